/*
 * Message parser that stores the most recently parsed text in name and returns its parsed
 * contents.
 */
package com.synevik.library

open class TextResponder : MessageParser {
    override var name: String = ""

    override fun parse(
        role: ChatMessage.MessageRole, text: String, currentMessage: ChatMessage?
    ): List<MessageContent> {
        name = text
        val messages = text.parseMessageText(role)
        // Gives an empty list when parsing yields null.
        return messages ?: emptyList()
    }
}
