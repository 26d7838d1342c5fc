/*
 * Supplies DDraftMessage values by chat id on demand and as observable LiveData.
 */
package com.synevik.library

import androidx.lifecycle.LiveData

interface ChatDataSource : GenericCallback<DDraftMessage> {
    suspend fun fetchChat(chatId: Int): DDraftMessage?
    val liveData: LiveData<DDraftMessage>
}
