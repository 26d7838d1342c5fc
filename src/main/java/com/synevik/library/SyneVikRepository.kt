/*
 * Turns app-level actions into calls on remote endpoints: deviceApi handles chat, message, user
 * and event calls, productApi handles departments, applications and device registration, and kbApi
 * serves knowledge-base content and authentication. Most methods run their call inside retry and
 * then return either the whole response or one field of it, such as data, count, chats, category
 * or article. Only ping, updateArticleViewers and uploadFile make their call directly, without
 * retry. Apart from the API references passed to the constructor, the repository keeps no state
 * between calls.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import okhttp3.MultipartBody

internal class SyneVikRepository(
    private val deviceApi: HcApi,
    private val productApi: HcApi,
    private val kbApi: KbApi,
    private val botApi: BotApi
) {
    suspend fun ping() {
        deviceApi.pingOnlineAsync()
    }

    suspend fun getDepartments(chatId: Int) = retry { productApi.loadDepartments(chatId) }.data

    suspend fun setAutoMessageClicked(chatId: Int) {
        retry { deviceApi.setAutoMessageClickedAsync(chatId) }
    }

    suspend fun openAutoMessage(chatId: Int) {
        retry { deviceApi.openAutoMessageAsync(chatId) }
    }

    suspend fun setAutoMessageReplied(chatId: Int) {
        retry { deviceApi.setAutoMessageRepliedAsync(chatId) }
    }

    suspend fun setManualMessageClicked(chatId: Int) {
        retry { deviceApi.setManualMessageClickedAsync(chatId) }
    }

    suspend fun openManualMessage(chatId: Int) {
        retry { deviceApi.openManualMessageAsync(chatId) }
    }

    suspend fun setManualMessageReplied(chatId: Int) {
        retry { deviceApi.setManualMessageRepliedAsync(chatId) }
    }

    /**
     * The timestamp is computed once, before retry, so every attempt sends the same created_at
     * value. The body is nested as data, then a one-element array, then attributes holding name,
     * created_at and the caller's data map. The method returns eventName, not anything from the
     * response.
     */
    suspend fun sendCustomerEvent(chatId: Int, eventName: String, data: Map<String, Any>): String {
        val fullData: HashMap<String, Any> = hashMapOf(
            "name" to eventName,
            "created_at" to formatIsoTimestamp(getCurrentTimeMillis()),
            "data" to data
        )
        retry {
            deviceApi.customerEventAsync(chatId, hashMapOf("data" to arrayOf(hashMapOf("attributes" to fullData))))
        }
        return eventName
    }

    /**
     * The count is read from the data field of the response after retry returns.
     */
    suspend fun getUnreadChatsCount() = retry { deviceApi.getUnreadChatsCountAsync() }.data.count

    suspend fun getChatById(chatId: Int) = retry { deviceApi.getChatAsync(chatId) }

    suspend fun getApplication(chatId: Int) = retry { productApi.getApplicationAsync(chatId) }

    /**
     * kbApi takes locale before articleId, the reverse of this method's parameter order.
     */
    suspend fun updateArticleViewers(articleId: Int, locale: String) {
        kbApi.updateArticleViewers(locale, articleId)
    }

    suspend fun getBroadcastChat(chatId: Int) = retry { deviceApi.getBroadcastChatAsync(chatId) }

    suspend fun getKbCategory(categoryId: Int, locale: String): KbCategory =
        retry { kbApi.getKbCategoryAsync(locale, categoryId) }.category

    suspend fun getChatMessages(chatId: Int, params: HashMap<String, Any>) =
        retry { deviceApi.getChatMessagesAsync(chatId, params) }

    /**
     * This call passes an explicit argument of 5 to retry, while most methods here call retry
     * without one.
     */
    suspend fun getKbArticlePreview(articleId: Int, locale: String) =
        retry(5) { kbApi.getKbArticlePreviewAsync(articleId, locale) }

    /**
     * The caller's string is sent under the password key, and only the token field of the response
     * is returned.
     */
    suspend fun authenticate(info: String): String =
        retry { kbApi.authenticate(hashMapOf("password" to info)).token }

    suspend fun parseUrl(url: String) =
        retry { kbApi.parseUrlAsync(url) }

    suspend fun updateChatRating(chatId: Int, rating: Int) {
        retry { deviceApi.updateChatAsync(chatId, hashMapOf("rating" to rating)) }
    }

    suspend fun closeChat(chatId: Int) {
        // Closing uses the same update endpoint as rating, but sends only a status field instead
        // of a rating field.
        retry { deviceApi.updateChatAsync(chatId, hashMapOf("status" to 5)) }
    }

    suspend fun updateUser(chatId: Int, user: NDeviceOut) =
        retry { deviceApi.updateUserAsync(chatId, user) }

    suspend fun registerDevice(request: NDeviceOut) =
        retry { productApi.registerDeviceAsync(request) }

    suspend fun searchChats(filters: HashMap<String, Any>) =
        retry { deviceApi.searchChatsAsync(filters) }.chats

    /**
     * isBroadcast chooses between the broadcast and regular read endpoints inside one retry block,
     * so both paths go through the same retry.
     */
    suspend fun readChat(chatId: Int, isBroadcast: Boolean) {
        retry {
            if (isBroadcast) deviceApi.readBroadcastChatAsync(chatId) else deviceApi.readChatAsync(chatId)
        }
    }

    suspend fun getBroadcastChatMessages(chatId: Int, params: HashMap<String, Any>) =
        retry { deviceApi.getBroadcastChatMessagesAsync(chatId, params) }

    /**
     * first() runs inside the retry block, so an empty data list throws NoSuchElementException
     * there rather than after retry returns.
     */
    suspend fun getKnowledgeBaseConfig(): NKbConfigData =
        retry { kbApi.getKnowledgeBaseConfigAsync().data.first() }

    suspend fun getKbCategories(language: String) =
        retry { kbApi.getKbCategoriesAsync(language) }.data

    suspend fun getKbArticle(id: Int, language: String) =
        retry { kbApi.getKbArticleAsync(language, id) }.article

    suspend fun searchKbArticles(searchString: String, language: String) =
        retry { kbApi.searchKbArticlesAsync(language, hashMapOf("query" to searchString)) }

    /**
     * A positive ratingResponseId updates an existing rating and sends article, type and id. Zero
     * or a negative value creates a new rating keyed by language and article and sends only type.
     * For example, ratingResponseId 0 calls rateKbArticleAsync, while 12 calls
     * updateRateKbArticleAsync with 12.
     */
    suspend fun rateKbArticle(articleId: Int, liked: Int, language: String, ratingResponseId: Int) =
        retry(3) {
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
        retry { deviceApi.logoutAsync() }
    }

    suspend fun uploadFile(filePart: MultipartBody.Part) =
        deviceApi.uploadFileAsync(filePart)
}
