package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.storage.database.HcSdkDatabase

internal class ChatRepository(private val db: HcSdkDatabase) {

    // region Public Methods

    fun observeChats(): LiveData<DraftMessage> = db.getSessionDao().observeDraft()

    suspend fun getChat(chatId: Int): DraftMessage? = db.getSessionDao().getDraft(chatId)

    suspend fun insertMessage(chatId: Int, text: String) {
        db.getSessionDao().insert(DraftMessage(chatId, text))
    }

    /**
     * Missing drafts return quietly, so calling this twice for the same chat is harmless.
     */
    suspend fun syncChat(chatId: Int) {
        val chat = getChat(chatId) ?: return
        val sender = db.getSessionDao()
        sender.delete(chat)
    }

    // endregion

    // region ArticlesViewed Methods

    suspend fun loadArticle(articleId: Int, customerId: Int, locale: String): ViewingHistory =
        db.getEventDao().getViewingHistory(articleId, customerId, locale)

    suspend fun insertItem(data: ViewingHistory) {
        db.getEventDao().insertViewingHistory(data)
    }

    /**
     * The returned Int comes straight from the DAO call for this article, customer and locale.
     */
    suspend fun updateArticle(articleId: Int, customerId: Int, locale: String): Int =
        db.getEventDao().updateArticle(articleId, customerId, locale)

    suspend fun deleteArticle(articleId: Int, customerId: Int, locale: String): Int =
        db.getEventDao().deleteArticle(articleId, customerId, locale)

    // endregion

    // region ArticlesRated Methods

    suspend fun insertArticle(data: RatingHistory) {
        db.getEventDao().insertRatingHistory(data)
    }

    // endregion
}
