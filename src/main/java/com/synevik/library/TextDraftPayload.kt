/*
 * Turns a chat-item file attachment into a chat-message attachment through buildAttachment,
 * passing the stored text first and then the source's name, resource type, extension and size
 * fields.
 */
package com.synevik.library

class TextDraftPayload(private val text: String) : TranslationBase() {

    override suspend fun translate(from: ChatItem.FileAttachment): ChatMessage.FileAttachment {
        return buildAttachment(
            text,
            from.originalName,
            from.cdnName,
            from.resourceType,
            from.extension,
            from.size
        )
    }

}
