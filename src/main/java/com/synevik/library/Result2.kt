package com.synevik.library

/**
 * State of a background action; only Failure carries data.
 */
sealed class Result2 {

    class Failure(val e: Exception) : Result2()

    object Idle : Result2()
    object Completed : Result2()
    object Loading : Result2()
}
