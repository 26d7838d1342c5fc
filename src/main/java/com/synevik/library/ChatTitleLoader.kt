/*
 * Declares a suspending lookup of a chat's title by id, which may return null.
 */
package com.synevik.library

internal interface ChatTitleLoader {
    suspend fun loadChatTitle(chatId: Int): String?
}
