/*
 * Runs fire-and-forget repository calls on Dispatchers.Default for one broadcast, choosing the
 * ChatSessionManager method by BroadcastType. fetchData and fetchAndNotify act on the
 * broadcastData given at construction, while sendBroadcast acts on a type and id passed with each
 * call. Types other than TARGETED and MANUAL_CHAT do nothing, and any exception is only printed,
 * so callers never see a failure.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.BroadcastData.BroadcastType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BroadcastLoader(
    private val repository: ChatSessionManager,
    private val broadcastData: ChatMessage.BroadcastData,
    private val listener: Listener
) : CoroutineScope {

    /**
     * Only fetchAndNotify calls onFinished, and it does so from a background coroutine rather than
     * the caller's thread.
     */
    interface Listener {
        fun onFinished()
    }

    /**
     * Each launch in this class starts on this context, so repository calls run off the calling
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    // region Public Methods

    fun fetchData() {
        launch {
            try {
                when (broadcastData.type) {
                    BroadcastType.TARGETED -> repository.markChatAsRead(broadcastData.id)
                    BroadcastType.MANUAL_CHAT -> repository.pauseBroadcast(broadcastData.id)
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendBroadcast(broadcastType: BroadcastType?, broadcastId: Int?) {
        // A null id or a null type returns before any coroutine starts.
        val id = broadcastId ?: return
        val type = broadcastType ?: return

        launch {
            try {
                when (type) {
                    BroadcastType.TARGETED -> repository.deleteBroadcast(id)
                    BroadcastType.MANUAL_CHAT -> repository.archiveBroadcast(id)
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onFinished is reached whether the repository call succeeds or throws.
     */
    fun fetchAndNotify() {
        launch {
            try {
                when (broadcastData.type) {
                    BroadcastType.TARGETED -> repository.resumeBroadcast(broadcastData.id)
                    BroadcastType.MANUAL_CHAT -> repository.cancelBroadcast(broadcastData.id)
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                listener.onFinished()
            }
        }
    }

    // endregion
}
