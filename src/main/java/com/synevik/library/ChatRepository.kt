/*
 * Wraps the session and event DAOs of HcSdkDatabase: DDraftMessage rows keyed by chat id, and
 * viewing and rating history keyed by article, customer and locale. The ArticlesRated lookups take
 * their customer from a field set through setChatId, so that call must come first or they query
 * customer 0.
 */
package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.storage.database.HcSdkDatabase

internal class ChatRepository(private val db: HcSdkDatabase) {

    // region Public Methods

    fun observeChats(): LiveData<DDraftMessage> = db.getSessionDao().liveData

    suspend fun getChat(chatId: Int): DDraftMessage? = db.getSessionDao().fetchChat(chatId)

    suspend fun insertMessage(chatId: Int, text: String) {
        db.getSessionDao().insert(DDraftMessage(chatId, text))
    }

    /**
     * Reads the row first and deletes that loaded entity; a missing row returns without touching
     * the DAO.
     */
    suspend fun syncChat(chatId: Int) {
        val chat = getChat(chatId) ?: return
        val sender = db.getSessionDao()
        sender.delete(chat)
    }

    // endregion

    // region ArticlesViewed Methods

    suspend fun loadArticle(articleId: Int, customerId: Int, locale: String): DViewingHistory? =
        db.getEventDao().getViewingHistory(articleId, customerId, locale)

    suspend fun insertItem(data: DViewingHistory) {
        db.getEventDao().insertViewingHistory(data)
    }

    /**
     * Returns the DAO's Int unchanged; this class does not interpret it.
     */
    suspend fun updateArticle(articleId: Int, customerId: Int, locale: String): Int =
        db.getEventDao().updateArticle(articleId, customerId, locale)

    suspend fun deleteArticle(articleId: Int, customerId: Int, locale: String): Int =
        db.getEventDao().deleteArticle(articleId, customerId, locale)

    // endregion

    // region ArticlesRated Methods

    /** The customer whose article views and ratings the lookups below read. */
    private var customerId = 0

    /**
     * Stores the id as customerId, not as a chat id, and it stays until set again.
     */
    fun setChatId(id: Int) {
        customerId = id
    }

    suspend fun loadArticleCountLocal(articleId: Int, locale: String): DViewingHistory? =
        db.getEventDao().getViewingHistory(articleId, customerId, locale)

    suspend fun loadRating(articleId: Int, locale: String): DRatingHistory? =
        db.getEventDao().getRatingHistory(articleId, customerId, locale)

    /**
     * Yields the id of the rating row, or null when loadRating finds none.
     */
    suspend fun loadArticleCount(articleId: Int, locale: String): Int? = loadRating(articleId, locale)?.id

    suspend fun insertArticle(data: DRatingHistory) {
        db.getEventDao().insertRatingHistory(data)
    }

    // endregion
}
