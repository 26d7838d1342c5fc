/*
 * Collects read message ids per chat and reports them once no new id has come for that chat within
 * the delay. Each chat has one pending Runnable on a main-looper Handler, and each markRead
 * restarts it. When it fires, the listener gets all ids and the batch removes itself.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.util.SparseArray

class ReadReceiptBatcher(private val delay: Long = 300L, private val listener: BatchListener) {

    companion object

    interface BatchListener {
        fun onRead(chatId: Int, ids: List<Int>)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val batches = SparseArray<PendingBatch>()

    private val removeCallback: (Int) -> Unit = { chatId ->
        try { batches.remove(chatId) } catch (ex: Exception) {}
    }

    fun markRead(chatId: Int, id: Int) {
        val batch = batches.get(chatId) ?: PendingBatch(chatId, listener, removeCallback).also { batches.put(chatId, it) }

        batch.addId(id)

        // Rescheduling here makes the delay restart: with 300 ms, ids marked at 0, 100 and 200 ms
        // arrive in one onRead at about 500 ms.
        handler.removeCallbacks(batch)
        handler.postDelayed(batch, delay)
    }

    class PendingBatch(private val chatId: Int, private val listener: BatchListener,
        private val removeItselfCallback: (Int) -> Unit) : Runnable {

        private val ids = mutableListOf<Int>()

        fun addId(id: Int) {
            ids.add(id)
        }

        override fun run() {
            listener.onRead(chatId, ids)
            removeItselfCallback(chatId)
            Logger.log("HCReadMessagesHandler", "messagesSent: $chatId, ids: $ids")
        }
    }
}
