package com.synevik.library

import com.synevik.library.ChatMessage4.MessageRole

import com.gapps.library.utils.isVideoUrl

internal class ChatMessageParser(
        private val textParserFactory: PlaceholderResolver,
) : MessageFactory() {

    suspend fun parseMessage(from: ChatMessage4): ChatMessage4 {
        return buildMessage(from)
    }

    private suspend fun buildMessage(
            message: ChatMessage4,
    ): ChatMessage4 {
        return ChatMessage4().apply {
            uuid = message.uuid
            // A missing message id is stored as -1 so the field is never null.
            messageId = message.messageId ?: -1
            timestamp = message.timestamp
            agentId = message.agentId
            subject = message.subject

            role = MessageRole.parse(message.from)

            isPrivate = message.type == "private"
            hasAnswer = message.answer != null
            answer = resolveAnswer(message.answer)

            // Text falls back from markdown to plain, HTML and then email text, and ends as an
            // empty string when all four are null.
            text = message.markdownText ?: message.text ?: message.htmlText ?: message.emailText ?: ""

            // Parts must be built before the type is resolved, because the resolver reads
            // parts.size to detect multiple contents.
            val messages = textParserFactory.buildMessages(this, name.orEmpty(), contentType, parts)
            parts.addAll(messages)

            type = MessageTypeResolver.Builder(message.text?.trimIndent())
                    .from(message.from)
                    .hasMultipleContents(parts.size > 1)
                    .isKnowledgeBase(message.article != null)
                    .build()

            val translation = TextTranslation(name)
            // At most one file is attached. Entries whose translation returns null are dropped,
            // and no list is added when there is no file.
            val files = message.file?.let { listOf(it) }?.mapNotNull { translation.translate(it) }
            if (files != null) {
                parts.addAll(asContentList(files))
            }

            role = MessageRole.parse(message.from)
            link = null
            isVideo = message.text.isVideoUrl()
            formattedTimestamp = formatTimestamp(createdAt.time)
            isRead = false
            isPending = false
            isEmail = message.isEmail
            isBroadcast = true
            options = createMessage(showAgentInfo = isAgentMessage && !options.isHidden)
            // Article-only messages discard every part collected above and keep a single article
            // part. A missing article gives id 0 and null title and preview.
            if (options.isArticleOnly) {
                parts.clear()
                parts.add(
                        MessageContent2.ArticleContent(
                                ChatMessage4.Article(message.article?.id ?: 0, message.article?.title, message.article?.preview)
                        )
                )
            }
        }
    }
}
