package com.synevik.library.core

/**
 * Result of an SDK call: onSuccess with the call's data (null for calls that return nothing), or
 * onError with a message such as "user_blocked".
 */
interface Callback<T> {
    fun onSuccess(data: T?)
    fun onError(message: String)
}
