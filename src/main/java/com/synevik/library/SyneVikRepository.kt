package com.synevik.library

import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import okhttp3.MultipartBody

/**
 * Wraps the remote APIs. deviceApi and productApi share the HcApi type and are never swapped: each
 * call picks one explicitly, so moving a call to the other instance changes which client sends it.
 */
internal class SyneVikRepository(
    private val deviceApi: HcApi,
    private val productApi: HcApi,
    private val kbApi: KbApi,
    private val botApi: BotApi
) {
    /**
     * Not wrapped in RequestExecutor, so any failure from the ping reaches the caller directly.
     */
    suspend fun ping() {
        deviceApi.pingOnlineAsync()
    }

    suspend fun getDepartments(chatId: Int) = RequestExecutor.execute { productApi.loadDepartments(chatId) }.data

    suspend fun setAutoMessageClicked(chatId: Int) {
        RequestExecutor.execute { deviceApi.setAutoMessageClickedAsync(chatId) }
    }

    suspend fun openAutoMessage(chatId: Int) {
        RequestExecutor.execute { deviceApi.openAutoMessageAsync(chatId) }
    }

    suspend fun setAutoMessageReplied(chatId: Int) {
        RequestExecutor.execute { deviceApi.setAutoMessageRepliedAsync(chatId) }
    }

    suspend fun setManualMessageClicked(chatId: Int) {
        RequestExecutor.execute { deviceApi.setManualMessageClickedAsync(chatId) }
    }

    suspend fun openManualMessage(chatId: Int) {
        RequestExecutor.execute { deviceApi.openManualMessageAsync(chatId) }
    }

    suspend fun setManualMessageReplied(chatId: Int) {
        RequestExecutor.execute { deviceApi.setManualMessageRepliedAsync(chatId) }
    }

    /**
     * Returns the event name it was given, not a value from the response.
     */
    suspend fun sendCustomerEvent(chatId: Int, eventName: String, data: Map<String, Any>): String {
        // The created_at timestamp is taken on the client when the event is built, before the
        // request runs.
        val fullData: HashMap<String, Any> = hashMapOf(
            "name" to eventName,
            "created_at" to formatIsoTimestamp(getCurrentTimeMillis()),
            "data" to data
        )
        RequestExecutor.execute {
            // The event is nested as data -> array of one element -> attributes; the body keeps
            // that envelope even though only one event is sent.
            deviceApi.customerEventAsync(chatId, hashMapOf("data" to arrayOf(hashMapOf("attributes" to fullData))))
        }
        return eventName
    }

    suspend fun getUnreadChatsCount() = RequestExecutor.execute { deviceApi.getUnreadChatsCountAsync() }.data.count

    suspend fun getChatById(chatId: Int) = RequestExecutor.execute { deviceApi.getChatAsync(chatId) }

    suspend fun getApplication(chatId: Int) = RequestExecutor.execute { productApi.getApplicationAsync(chatId) }

    suspend fun updateArticleViewers(articleId: Int, locale: String) {
        // Called outside RequestExecutor, unlike most calls here. The kbApi arguments are locale
        // first, then article id, the reverse of this method's parameters.
        kbApi.updateArticleViewers(locale, articleId)
    }

    suspend fun getBroadcastChat(chatId: Int) = RequestExecutor.execute { deviceApi.getBroadcastChatAsync(chatId) }

    suspend fun getKbCategory(categoryId: Int, locale: String): KbCategory =
        RequestExecutor.execute { kbApi.getKbCategoryAsync(locale, categoryId) }.category

    suspend fun getChatMessages(chatId: Int, params: HashMap<String, Any>) =
        RequestExecutor.execute { deviceApi.getChatMessagesAsync(chatId, params) }

    /**
     * Passes 5 to execute, where the other calls use the default.
     */
    suspend fun getKbArticlePreview(articleId: Int, locale: String) =
        RequestExecutor.execute(5) { kbApi.getKbArticlePreviewAsync(articleId, locale) }

    suspend fun authenticate(info: String): String =
        RequestExecutor.execute { kbApi.authenticate(hashMapOf("password" to info)).token }

    suspend fun parseUrl(url: String) =
        RequestExecutor.execute { kbApi.parseUrlAsync(url) }

    suspend fun updateChatRating(chatId: Int, rating: Int) {
        RequestExecutor.execute { deviceApi.updateChatAsync(chatId, hashMapOf("rating" to rating)) }
    }

    suspend fun closeChat(chatId: Int) {
        // Closing is a chat update whose status is set to 5, through the same endpoint as rating.
        RequestExecutor.execute { deviceApi.updateChatAsync(chatId, hashMapOf("status" to 5)) }
    }

    suspend fun updateUser(chatId: Int, user: UserRequest) =
        RequestExecutor.execute { deviceApi.updateUserAsync(chatId, user) }

    suspend fun registerDevice(request: UserRequest) =
        RequestExecutor.execute { productApi.registerDeviceAsync(request) }

    suspend fun searchChats(filters: HashMap<String, Any>) =
        RequestExecutor.execute { deviceApi.searchChatsAsync(filters) }.chats

    suspend fun readChat(chatId: Int, isBroadcast: Boolean) {
        RequestExecutor.execute {
            if (isBroadcast) deviceApi.readBroadcastChatAsync(chatId) else deviceApi.readChatAsync(chatId)
        }
    }

    suspend fun getBroadcastChatMessages(chatId: Int, params: HashMap<String, Any>) =
        RequestExecutor.execute { deviceApi.getBroadcastChatMessagesAsync(chatId, params) }

    suspend fun getKnowledgeBaseConfig(): KbConfigData =
        RequestExecutor.execute { kbApi.getKnowledgeBaseConfigAsync().data.first() }

    suspend fun getKbCategories(language: String) =
        RequestExecutor.execute { kbApi.getKbCategoriesAsync(language) }.data

    suspend fun getKbArticle(id: Int, language: String) =
        RequestExecutor.execute { kbApi.getKbArticleAsync(language, id) }.article

    suspend fun searchKbArticles(searchString: String, language: String) =
        RequestExecutor.execute { kbApi.searchKbArticlesAsync(language, hashMapOf("query" to searchString)) }

    /**
     * ratingResponseId above zero updates the existing rating response; zero or negative creates a
     * new one, and only that path uses language.
     */
    suspend fun rateKbArticle(articleId: Int, liked: Int, language: String, ratingResponseId: Int) =
        RequestExecutor.execute(3) {
            if (ratingResponseId > 0) {
                val params: HashMap<String, Any> = hashMapOf(
                    "article" to articleId,
                    "type" to liked,
                    "id" to ratingResponseId
                )

                kbApi.updateRateKbArticleAsync(ratingResponseId, params)
            } else {
                val params: HashMap<String, Any> = hashMapOf("type" to liked)

                kbApi.rateKbArticleAsync(language, articleId, params)
            }
        }

    suspend fun logout() {
        RequestExecutor.execute { deviceApi.logoutAsync() }
    }

    /**
     * Upload bypasses RequestExecutor, so errors from it propagate to the caller.
     */
    suspend fun uploadFile(filePart: MultipartBody.Part) =
        deviceApi.uploadFileAsync(filePart)
}
