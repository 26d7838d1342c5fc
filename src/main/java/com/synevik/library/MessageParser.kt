package com.synevik.library

/**
 * Splits a message text into the parts the chat screen shows.
 */
interface MessageParser {
    var name: String
    fun parse(role: ChatMessage4.MessageRole, text: String, currentMessage: ChatMessage4? = null): List<MessageContent>
}
