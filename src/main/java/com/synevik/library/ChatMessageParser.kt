/*
 * Maps a ChatItem into a ChatMessage in one pass. Header fields are copied, and the text is taken
 * from the first non-null of four text fields. PlaceholderResolver then splits that text into
 * content parts, and the part count and the article's presence set the item type. Any attached
 * file is translated and appended, the read and sent flags start false, and a knowledge-base item
 * discards every part for a single article content.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.MessageRole

import com.gapps.library.utils.isVideoUrl

internal class ChatMessageParser(
        private val textParserFactory: PlaceholderResolver,
) : MessageFactory() {

    suspend fun parseMessage(from: ChatItem): ChatMessage {
        return buildMessage(from)
    }

    private suspend fun buildMessage(
            message: ChatItem,
    ): ChatMessage {
        return ChatMessage().apply {
            uuid = message.uuid
            // A missing message id becomes -1.
            messageId = message.messageId ?: -1
            timestamp = message.timestamp
            agent = message.agentId
            subject = message.subject

            role = MessageRole.parse(message.from)

            botParameters = buildDataCollectionReply(message.answer)

            text = message.markdownText ?: message.text ?: message.htmlText ?: message.emailText ?: ""

            // Must run after role and botParameters are set, since both are passed in.
            val messages = textParserFactory.buildMessages(this, text.orEmpty(), role, botParameters)
            contents.addAll(messages)

            // More than one content part marks the message as multi-part; the file appended below
            // is not counted.
            itemType = MessageTypeResolver.MessageTypeBuilder(message.text?.trimIndent())
                    .withRole(message.from)
                    .withParts(contents.size > 1)
                    .withKnowledgeBase(message.article != null)
                    .build()

            val translation = TextTranslation(text.orEmpty())
            // A single file is wrapped in a one-element list so the list-based translation and
            // attachment mapping can be reused.
            val files = message.file?.let { listOf(it) }?.map { translation.translate(it) }
            if (files != null) {
                contents.addAll(toAttachments(files))
            }

            role = MessageRole.parse(message.from)
            link = null
            isVideo = message.text.isVideoUrl()
            formattedTime = formatTime(timestamp)
            isRead = false
            isSent = false
            isEmail = message.isEmail()
            if (itemType.isKnowledgeBase) {
                contents.clear()
                // The article id falls back to 0 when the article or its id is null.
                contents.add(
                        MessageContent.ArticleContent(
                                ChatMessage.MessageArticle(message.article?.id ?: 0, message.article?.title, message.article?.preview)
                        )
                )
            }
        }
    }
}
