/*
 * Tracks which users are typing and reports a typing text to a listener. Each user is dropped
 * after delayMillis with no new typing event. addTypingUser posts a per-user removal task on a
 * main-thread handler, or reschedules the existing one. The listener hears about every accepted
 * add and every timed removal. The text is rebuilt on each read, and clearTyping drops all state
 * without notifying.
 */
package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TypingIndicator(
    private val context: Context,
    private val listener: TypingListener,
    private val delayMillis: Long = 2000,
    private val textSpanColor: Int? = null
) {
    /**
     * The main looper means removal tasks and their listener callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val typingPluralRes = R.plurals.hc_typing
    private val ignoredIds = arrayListOf<Int>()
    private val typingIds = mutableListOf<Int>()
    private val typingUsers = arrayListOf<HcUserModel>()

    /**
     * Keyed by user id. An entry exists exactly while that user's removal task is scheduled.
     */
    private val pendingTasks = SparseArray<Runnable>()

    fun getTypingIds(): List<Int> = typingIds

    private val textProperty = TypingTextProperty()
    /**
     * Each read recomputes the text from typingUsers and the span colour, so it reflects the list
     * at the moment of the read.
     */
    private val agentTypingText by textProperty

    fun clearTyping() {
        typingIds.clear()
        ignoredIds.clear()
        pendingTasks.clear()
        typingUsers.clear()
        // A null token removes every callback, so no pending removal task fires after clearing.
        handler.removeCallbacksAndMessages(null)
    }


    fun addTypingUser(user: HcUserModel?) {
        if (user == null) return
        if (ignoredIds.contains(user.id)) return

        // Restart the removal timer for a user who is already typing
        pendingTasks[user.id]?.also {
            handler.removeCallbacks(it)
            handler.postDelayed(it, delayMillis)
        } ?: DeletingTypingAgentsTask(user).also {
            pendingTasks.put(user.id, it)
            handler.postDelayed(it, delayMillis)
            typingUsers.add(user)
        }

        listener.onTypingChanged(agentTypingText)
    }

    private fun formatTypingText(pluralsTyping: Int, count: Int): String =
        context.resources.getQuantityString(pluralsTyping, count)

    private inner class DeletingTypingAgentsTask(private val user: HcUserModel) : Runnable {
        override fun run() {
            typingUsers.remove(user)
            pendingTasks.remove(user.id)
            listener.onTypingChanged(agentTypingText)
        }
    }

    interface TypingListener {
        fun onTypingChanged(typingText: SpannableString?)
    }

    /**
     * Ids added here stay until clearTyping, and addTypingUser returns early for them without
     * notifying the listener.
     */
    fun addIgnoredIds(vararg ids: Int) {
        ignoredIds.addAll(ids.toList())
    }


    private inner class TypingTextProperty : ReadWriteProperty<Any?, SpannableString?> {
        private var lastText: SpannableString? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): SpannableString? {
            if (typingUsers.isEmpty()) return null
            val typingText: String =
                if (typingUsers.size == 1 && typingIds.contains(typingUsers[0].id))
                    formatTypingText(typingPluralRes, 0)
                else {
                    val fullUserList = StringBuilder()
                    typingUsers.forEachIndexed { listIndex, agentModel ->
                        fullUserList.append(agentModel.getDisplayName(true))
                        if (listIndex != typingUsers.size - 1) fullUserList.append(",")
                        fullUserList.append(" ")
                    }
                    fullUserList.append(formatTypingText(typingPluralRes, typingUsers.size))
                    fullUserList.toString()
                }

            return SpannableString(typingText).apply {
                textSpanColor?.let {
                    setSpan(
                        ForegroundColorSpan(it),
                        0,
                        typingText.length,
                        Spanned.SPAN_COMPOSING
                    )
                }
                // The result is stored in lastText, but each read still builds a fresh string.
                lastText = this
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SpannableString?) {
            value?.also {
                textSpanColor?.let {
                    value.setSpan(
                        ForegroundColorSpan(it),
                        0,
                        value.length,
                        Spanned.SPAN_COMPOSING
                    )
                }
            }
            lastText = value
        }
    }

    companion object
}
