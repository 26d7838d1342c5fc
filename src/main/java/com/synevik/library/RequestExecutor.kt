/*
 * Runs a suspending block with retries and capped exponential backoff, returning the first
 * success.
 */
package com.synevik.library

import kotlinx.coroutines.delay
import retrofit2.HttpException

suspend fun <T> retry(
        times: Int = 20,
        initialDelay: Long = 500L,
        maxDelay: Long = 1000L,
        factor: Double = 2.0,
        block: suspend () -> T): T {
    var currentDelay = initialDelay
    // With the defaults, the delays run 500 ms, then 1000 ms each time, and a times value of 1 or
    // less makes a single uncaught call.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            // Client and server errors stop the backoff loop: report them and make one last attempt
            if (e is HttpException &&
                    (e.code() / 400 == 1 || e.code() / 500 == 1)) {
                e.handleApiError()
                return block()
            } else {
                e.printStackTrace()
            }
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
