package com.synevik.library

/**
 * Storage for ChatMessage4 items, keyed by a nullable chat id.
 */
internal interface MessageStore {
    fun getLastMessageInChat(currentChatId: Int?): ChatMessage4?

    fun getLastMessage(): ChatMessage4?

    fun getMessages(chatId: Int?): List<ChatMessage4>

    fun saveMessage(message: ChatMessage4)
}
