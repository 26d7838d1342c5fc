package com.synevik.library

import androidx.lifecycle.LiveData

/**
 * Exposes one-shot fetching plus an observable stream of the same draft type.
 */
interface ChatDataSource : GenericCallback<DraftMessage> {
    suspend fun fetchChat(chatId: Int): DraftMessage
    val liveData: LiveData<DraftMessage>
}
