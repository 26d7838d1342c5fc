/*
 * Turns one server NMessageItem into the ChatMessage the chat screen shows. It copies the plain
 * fields, picks one body, and builds content blocks in one of two ways: it parses that body with
 * PlaceholderResolver, or it converts the structured items with MarkdownBlockConverter. It then
 * classifies the message with MessageTypeResolver. Attachments, the broadcast label and the
 * knowledge-base article are applied last, in that order, because each of these later steps may
 * clear blocks that an earlier step added.
 */
package com.synevik.library

import com.gapps.library.utils.isVideoUrl
import com.synevik.library.ChatMessage.MessageArticle
import com.synevik.library.MessageContent.ArticleContent

/**
 * NetworkConfig's moduleH builds this as a Koin single, so one instance serves every conversion;
 * convert only forwards to convertMessage.
 */
internal class MessageItemMapper(private val textParserFactory: PlaceholderResolver,
                              private val techToMessageTechMapper: ReminderMapper,
                              private val contentMapper: MarkdownBlockConverter) : MessageFactory() {

    suspend fun convert(from: NMessageItem): ChatMessage = convertMessage(from)

    suspend fun convertMessage(message: NMessageItem): ChatMessage {
        val result = ChatMessage()
        // A null cid falls back to the option in the parameters, then to an empty string, so
        // setCid never receives null.
        result.cid = (if (message.cid == null) message.parameters?.option else message.cid) ?: ""
        result.timestamp = message.createdAt.timestamp
        result.agent = message.agent
        // isAccessibleByCustomers defaults to true, so a message without that key is not
        // agent-only.
        result.agentOnly = !message.isAccessibleByCustomers
        // Either a bot reply object or the reply type on its own marks the message as an option
        // selection.
        result.optionSelection = message.botReply != null || message.type == "optionSelectionReply"
        result.id = message.id
        result.type = message.type
        result.subject = message.subject
        // The bot parameters are built before the body, so both content paths below can receive
        // them.
        result.botParameters = buildMessage(message.parameters, message.externalId, message.type)
        result.link = message.messageMeta?.let { techToMessageTechMapper.map(it) }
        // A tech message gets the role "tech" whatever its sender says; for example, type "tech"
        // with from "agent" parses "tech".
        val role = if (message.isTech) "tech" else message.from
        result.role = ChatMessage.MessageRole.parse(role)
        // The first body that is not null wins, in this order: markdown, plain text, HTML, e-mail;
        // an empty string is used if all four are null.
        result.text = 
            when {
                // This relies on NMessageItem's getters returning null for blank text:
                // markdownText "  " together with text "Hi" picks "Hi".
                message.markdownText != null -> message.markdownText
                message.text != null -> message.text
                message.htmlText != null -> message.htmlText
                message.emailText != null -> message.emailText
                else -> ""
            }
        // Without structured content, the blocks are built by parsing the chosen text; otherwise
        // the given content items are converted.
        val content = if (message.content.isNullOrEmpty()) {
            textParserFactory.buildMessages(result, result.contentText ?: "", result.role, result.botParameters)
        } else {
            contentMapper.convertItems(message.content, result.botParameters)
        }
        // contents is nullable; when it is null, the blocks built above are not stored anywhere.
        result.contents?.addAll(content)
        // A null content is the test here, while an empty list only counts as "no content" in the
        // checks above and below. Only the null case sets the knowledge-base flag.
        result.itemType = if (message.content == null) {
            // Two or more blocks set withParts; one block, or a null contents, leaves it false.
            MessageTypeResolver.MessageTypeBuilder(result.contentText?.trimIndent())
                .withRole(role)
                .withParts(result.contents?.size ?: 0 > 1)
                .withKnowledgeBase(message.isKnowledgeBase)
                .build()
        } else {
            // This branch reads message.text rather than the chosen body, so a message that has
            // only markdown passes null here.
            MessageTypeResolver.MessageTypeBuilder(message.text?.trimIndent())
                .withRole(role)
                .withParts(result.contents?.size ?: 0 > 1)
                .build()
        }
        val imageConverter = TextTranslation(result.contentText ?: "")
        // Attachments for which translate returns null are dropped by mapNotNull; a null
        // attachment list stays null.
        val files = message.attachments?.mapNotNull { imageConverter.translate(it) }
        // A message with attachments but no structured content and not an e-mail shows only the attachments
        if (!files.isNullOrEmpty() && message.content.isNullOrEmpty() && !message.isEmail) {
            result.contents?.clear()
        }
        // Attachments go after the text blocks, or replace them when the text blocks were cleared
        // above.
        if (files != null && files.isNotEmpty()) {
            result.contents?.addAll(toAttachments(files))
        }
        // Checks message.text only, not the markdown, HTML or e-mail bodies.
        result.isVideo = isVideoUrl(message.text)
        // Formats the timestamp that was copied from createdAt at the top.
        result.formattedTime = formatTime(result.timestamp)
        result.isEdited = message.isEdited
        result.isRead = message.isRead
        result.isEmail = message.isEmail
        // A missing broadcast gives -1 as its id.
        result.messageInfo = parseMessageLabel(
            message.broadcast?.id ?: -1,
            result.isSent && !result.agentOnly,
            message.isAgentBroadcast,
            message.isBroadcastCanceled,
            message.isInteractiveBroadcast,
            message.isBroadcastAnsweredByCustomer,
            message.isBroadcastSentAndAnswered,
            message.isEmail,
            message.isCustomerNotifiedAgentMessage)
        // An article message drops every block built above, including attachments, and keeps only
        // one ArticleContent; missing knowledge-base data gives id 0.
        if (result.itemType.isKnowledgeBase) {
            result.contents?.clear()
            result.contents?.add(ArticleContent(MessageArticle(
                message.knowledgeBase?.id ?: 0,
                message.knowledgeBase?.title,
                message.knowledgeBase?.preview)))
        }
        return result
    }
}
