/*
 * Runs an action on the main thread after text input pauses. onTextChanged cancels any pending
 * run, and afterTextChanged records the time and posts the runnable again, so only the last edit
 * in a burst leads to a run.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

internal class DebouncedTextWatcher(
    private val delayMillis: Long,
    private val action: () -> Unit
) : Handler(Looper.getMainLooper()), TextWatcher {

    private val delayedRunnable = Runnable {
        // With delayMillis 1000 and the last input at 10000, the action runs only when the time is
        // past 10500.
        if (System.currentTimeMillis() > lastInputTime + delayMillis - 500) {
            action()
        }
    }
    /**
     * Set by schedule before each post and read by delayedRunnable.
     */
    private var lastInputTime: Long = 0L

    private fun cancelPending() {
        removeCallbacks(delayedRunnable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        cancelPending()
    }

    override fun afterTextChanged(s: Editable?) {
        schedule()
    }

    private fun schedule() {
        lastInputTime = System.currentTimeMillis()
        postDelayed(delayedRunnable, delayMillis)
    }

    companion object
}
