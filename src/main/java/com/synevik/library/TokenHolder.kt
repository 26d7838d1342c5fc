/*
 * Keeps one token in process memory.
 */
package com.synevik.library

internal object TokenHolder {

    private var cachedValue: String? = null

    fun set(token: String?) {
        cachedValue = token
    }

    fun get(): String? {
        return cachedValue
    }

}
