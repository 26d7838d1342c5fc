/*
 * Tells whether something is ready, pending, or failed, carrying the failure's exception.
 */
package com.synevik.library

sealed class Outcome {

    object Ready : Outcome()

    object Pending : Outcome()

    class Failure(val error: java.lang.Exception) : Outcome()
}
