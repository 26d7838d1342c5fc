/*
 * Translates a file attachment into a chat message attachment by passing its fields unchanged to
 * buildAttachment, together with the text given at construction.
 */
package com.synevik.library

internal class TextTranslation(
    private val text: String
) : TranslationBase() {

    override suspend fun translate(from: ChatItem.FileAttachment): ChatMessage.FileAttachment {
        return buildAttachment(
            text = text,
            originalName = from.originalName,
            cdnName = from.cdnName,
            resourceType = from.resourceType,
            extension = from.extension,
            size = from.size,
            uri = from.uri
        )
    }

}
