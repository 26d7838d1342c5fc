/*
 * Turns text edits into typing start and stop reports and into an enabled flag for whatever the
 * listener controls. Each edit removes the pending stop task and posts a new one on the main
 * looper after delay ms, so stop is reported only after a quiet period, while continued typing
 * re-sends true about every resendDelay. The listener is told enabled is false at construction,
 * and cancel drops all pending callbacks.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

class TypingWatcher(
    private val delay: Long = 1000,
    private val resendDelay: Long = 2000,
    private val listener: TypingListener,
) : TextWatcher {

    private var sessionActive: Boolean = false
    private var lastInputTime: Long = 0
    private var sessionStartTime: Long = 0
    private var hasText: Boolean = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The 500 ms slack lets the on-time run pass: with delay 1000 and last input at t, it runs
     * near t+1000, above t+500.
     */
    private val stopTask = Runnable { if (System.currentTimeMillis() > lastInputTime + delay - 500) {
        onTimeout()
    } }

    init {
        listener.onEnableChanged(false)
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(stopTask)
    }

    override fun afterTextChanged(editable: Editable) {
        // Typing true is sent at session start only for non-empty text, and the start time is
        // reset so the resend check waits.
        if (editable.isNotEmpty() && !sessionActive) {
            listener.onTypingChanged(true)
        }
        if (!sessionActive) {
            sessionStartTime = System.currentTimeMillis()
        }
        // With the default 2000, an ongoing session sends true again once more than 1500 ms pass
        // since the last send, even for empty text.
        if (System.currentTimeMillis() > sessionStartTime + resendDelay - 500) {
            sessionStartTime = System.currentTimeMillis()
            listener.onTypingChanged(true)
        }
        
        sessionActive = true
        lastInputTime = System.currentTimeMillis()
        handler.postDelayed(stopTask, delay)
        // Enabled state is reported only on transitions between blank and non-blank text, and
        // whitespace-only text counts as blank.
        if (editable.isBlank() && hasText) {
            hasText = false
            listener.onEnableChanged(false)
        } else if (!editable.isBlank() && !hasText) {
            hasText = true
            listener.onEnableChanged(true)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    private fun onTimeout() {
        sessionActive = false
        listener.onTypingChanged(false)
    }

    interface TypingListener {
        fun onTypingChanged(isTyping: Boolean)
        fun onEnableChanged(isEnable: Boolean)
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}
