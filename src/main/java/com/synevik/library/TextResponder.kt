package com.synevik.library

/**
 * Also records the last parsed text in name; a null parse result becomes an empty list.
 */
open class TextResponder : MessageParser {
    override var name: String = ""

    override fun parse(
        role: ChatMessage4.MessageRole, text: String, currentMessage: ChatMessage4?
    ): List<MessageContent> {
        name = text
        val messages = text.parseMessageText(role)
        return messages ?: emptyList()
    }
}
