package com.synevik.library

/**
 * Writes of one stored record type.
 */
interface GenericCallback<T> {
    /**
     * Both suspend, so they must be called from a coroutine.
     */
    suspend fun insert(item: T)
    suspend fun delete(item: T)
}
