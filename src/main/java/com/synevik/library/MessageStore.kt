package com.synevik.library

/**
 * Storage for ChatItem items, keyed by a nullable chat id.
 */
internal interface MessageStore {
    fun pollForChat(currentChatId: Int?): ChatItem?

    fun poll(): ChatItem?

    fun messagesForChat(chatId: Int?): List<ChatItem>

    fun enqueue(message: ChatItem)
}
