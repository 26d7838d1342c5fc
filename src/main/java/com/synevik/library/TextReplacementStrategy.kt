package com.synevik.library

import com.synevik.library.ChatMessage.MessageRole
import com.synevik.library.MessageContent.MessageText

internal class TextReplacementStrategy(private val textReplacementData: Map<String, String?>) :
    TextResponder() {

    override fun parse(
        role: MessageRole,
        text: String,
        currentMessage: ChatMessage?
    ): List<MessageContent> {
        val messageContent = super.parse(role, text, currentMessage)
        // An empty list or a non-text first part yields no replacement.
        val content = messageContent.firstOrNull() as? MessageText
        // Looks up a replacement only when the first part is a text with a value
        val replacement = content?.value?.let { textReplacementData[it] }
        // Description falls back to the raw input text, not the parsed content, when no key
        // matches.
        name = replacement ?: text

        // A match replaces the whole parsed list with one text part.
        return if (replacement != null) {
            listOf(MessageText(replacement))
        } else {
            messageContent
        }
    }
}
