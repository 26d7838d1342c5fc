/*
 * Turns a tree of content blocks into message content entries by block type. Text, code and images
 * each become one entry, and blockquotes recurse and wrap their results in a single list entry.
 * Plain blocks have their inline children joined into one markdown string, which is then parsed as
 * customer message text. Bot parameters are passed down so placeholders in inline text are
 * resolved before styling.
 */
package com.synevik.library

internal class MarkdownBlockConverter(
    private val textParserFactory: PlaceholderResolver,
) {

    suspend fun convertItems(items: List<NContentItem>, botParameters: ChatMessage.BotParameters? = null): List<MessageContent> {
        return convertPair(items to botParameters)
    }

    suspend fun convertPair(from: Pair<List<NContentItem>, ChatMessage.BotParameters?>): List<MessageContent> {
        val (items, botParameters) = from
        // Items mapped to null, such as NONE blocks or images without a source, are dropped, and
        // the remaining per-item lists are joined in order.
        return items.mapNotNull { content ->
            convertItem(content, botParameters)
        }.flatten()
    }

    private fun convertItem(
        from: NContentItem,
        botParameters: ChatMessage.BotParameters?
    ): List<MessageContent>? {
        val type = BlockType.fromValue(from.type)
        return when (type) {
            BlockType.NONE -> null
            BlockType.TEXT -> from.text?.let { listOf(MessageContent.MessageText(it)) } ?: emptyList()
            BlockType.BLOCK -> convertChildren(from, botParameters)
            BlockType.CODE-> from.code?.let { listOf(MessageContent.TextValueContent(it)) } ?: emptyList()
            BlockType.IMAGE -> from.src?.let { listOf(MessageContent.LinkContent(it)) }
            // Children follow the same rules and are flattened, so a quote holding two text blocks
            // becomes one ContentList of two entries; a quote with no children gives null.
            BlockType.BLOCKQUOTE -> from.children?.mapNotNull {
                convertItem(it, botParameters)
            }?.flatten()?.let { listOf(MessageContent.ContentList(it)) }
            BlockType.KNOWLEDGE_BASE-> {
                from.id?.let {
                    MessageContent.ArticleContent(
                        ChatMessage.MessageArticle(
                            it.toInt()
                        )
                    )
                }?.let {
                    listOf(it)
                }
            }
        }
    }

    private fun convertChildren(
        from: NContentItem,
        botParameters: ChatMessage.BotParameters?
    ): List<MessageContent>? {
        val children = from.children ?: return null
        // Inline children are rendered to markdown fragments and appended in order, so the text is
        // parsed once as a whole.
        val builder = StringBuilder()
        children.forEach {
            val content = when(MessageType.fromValue(it.type)) {
                MessageType.TEXT -> {
                    val text = textParserFactory.resolveCustomerText(it.text ?: "", botParameters)
                    applyStyles(text.orEmpty(), it.format)
                }
                MessageType.CODE -> formatCode(it.code, it.inline)
                MessageType.LINK -> formatLink(it.href, it.children)
            }
            builder.append(content)
        }
        return builder.toString().parseMessageText(ChatMessage.MessageRole.CUSTOMER)
    }

    private fun formatCode(code: String?, inline: Boolean?): String? {
        return code?.let {
            // Only an explicit true gives single backticks; false or null gives a triple-backtick
            // block.
            if (inline == true) {
                "`$code`"
            } else {
                "```$code```"
            }
        }
    }

    private fun formatLink(href: String?, children: List<NContentItem>?): String {
        return if (href == null) return ""
        else {
            // Link text comes from the first child only; with no children, or a first child
            // without text, the href h is its own label, giving [h](h).
            val text = children?.firstOrNull()?.text ?: href
            return "[$text]($href)"
        }
    }

    private fun applyStyles(text: String, format: String?): String {
        if (format.isNullOrBlank()) return text
        // Leading and trailing whitespace is kept outside the markers, which go tight around the
        // trimmed text.
        val firstNonSpaceIndex = text.indexOfFirst { !it.isWhitespace() }
        val lastNonSpaceIndex = text.indexOfLast { !it.isWhitespace() }
        val prefix = if (firstNonSpaceIndex != -1) text.substring(0, firstNonSpaceIndex) else ""
        val postfix = if (firstNonSpaceIndex != -1) text.substring(lastNonSpaceIndex + 1 ) else ""
        val stringBuilder = StringBuilder(text.trim()).apply {
            // Each letter wraps the current text, so later letters end up outermost: "  hi " with
            // format "bi" becomes "  ***hi*** ". Letters other than i, b and s are ignored.
            format.forEach {
                if (it == 'i') {
                    insert(0, "*")
                    append("*")
                } else if (it == 'b') {
                    insert(0, "**")
                    append("**")
                } else if (it == 's') {
                    insert(0, "~~")
                    append("~~")
                }
            }
            insert(0, prefix)
            append(postfix)
        }
        return stringBuilder.toString()
    }
}
