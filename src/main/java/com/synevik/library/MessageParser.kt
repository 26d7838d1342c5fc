/*
 * Implementations return the display blocks for one text; name is mutable, and currentMessage is
 * optional.
 */
package com.synevik.library

/**
 * Splits a message text into the parts the chat screen shows.
 */
interface MessageParser {
    var name: String
    fun parse(role: ChatMessage.MessageRole, text: String, currentMessage: ChatMessage? = null): List<MessageContent>
}
