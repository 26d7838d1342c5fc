/*
 * Idle, Loading and Completed are shared singletons; only Failure is built per failure and wraps
 * the caught exception.
 */
package com.synevik.library

/**
 * State of a background action; only Failure carries data.
 */
sealed class SearchState {

    class Failure(val e: Exception) : SearchState()

    object Idle : SearchState()
    object Completed : SearchState()
    object Loading : SearchState()
}
