/*
 * Picks one of four parser strategies for a message text and runs it. TECH messages always go to
 * the system parser. Other roles are routed by the bot parameters' input type, with the default
 * parser used for null parameters or any other type. After parsing, the chosen parser's name is
 * read as a label.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.BotParameters
import com.synevik.library.ChatMessage.MessageRole

internal class PlaceholderResolver(
    private val booleanParserPlaceholderStrategy: TextReplacementStrategy,
    private val dateParserPlaceholderStrategy: CustomerDateMessageProcessor,
    private val systemParserPlaceholderStrategy: LabelledSource,
    private val defaultParserPlaceholderStrategy: TextResponder
) {
    fun buildMessages(
        currentMessage: ChatMessage,
        text: String,
        role: MessageRole,
        parameters: BotParameters?
    ): List<MessageContent> {
        val parser = if (role == MessageRole.TECH) {
            systemParserPlaceholderStrategy
        } else {
            when (parameters?.inputType) {
                BotParameters.InputType.BOOLEAN -> booleanParserPlaceholderStrategy
                BotParameters.InputType.DATE -> dateParserPlaceholderStrategy
                else -> defaultParserPlaceholderStrategy
            }
        }
        val result = parser.parse(role, text)
        // The name is read after parse because a strategy may set it while parsing;
        // TextReplacementStrategy sets it to the looked-up replacement or the original text.
        currentMessage.description = parser.name
        return result
    }

    /**
     * The parse result is discarded, and only the name the parser holds afterwards is returned.
     * For a BOOLEAN input whose text has a map entry, that name is the replacement.
     */
    fun resolveCustomerText(text: String, botParameters: BotParameters?): String? {
        val parser = when (botParameters?.inputType) {
            BotParameters.InputType.BOOLEAN -> booleanParserPlaceholderStrategy
            BotParameters.InputType.DATE -> dateParserPlaceholderStrategy
            else -> defaultParserPlaceholderStrategy
        }
        parser.parse(MessageRole.CUSTOMER, text)
        return parser.name
    }
}
