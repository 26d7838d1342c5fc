/*
 * Turns raw chat data into message-level descriptors. It maps a set of label flags to a broadcast
 * classification, maps bot parameters and data-collection replies to BotParameters with a resolved
 * input type, and maps file attachments to message content. The two BotParameters builders share
 * resolveFieldType, which picks an input type from an explicit field-type name, or from the reply
 * value or the presence of options and a workflow.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.BotOption
import com.synevik.library.ChatMessage.BotParameters
import com.synevik.library.ChatMessage.BroadcastData.BroadcastType
import com.synevik.library.ChatMessage.FileAttachment

/**
 * Factory class for messages
 */
internal abstract class MessageFactory {
    fun parseMessageLabel(
        id: Int = -1,
        isPrivateMessage: Boolean = false,
        isBroadcastMessage: Boolean = false,
        isTriggerMessage: Boolean = false,
        isTargetedAutoMessage: Boolean = false,
        isChatManualMessage: Boolean = false,
        isEmailManualMessage: Boolean = false,
        isEmailMessage: Boolean = false,
        isResentIfUnseen: Boolean = false
    ): ChatMessage.BroadcastData? {
        // The branches are checked top to bottom, so order decides overlaps. A private flag wins
        // over everything, and a broadcast counts only together with one of its sub-flags. For
        // example, isBroadcastMessage plus isEmailMessage without a sub-flag falls through to
        // SENT_BY_EMAIL_REPLY, and isBroadcastMessage alone yields null.
        return when {
            isPrivateMessage -> ChatMessage.BroadcastData(id, BroadcastType.PRIVATE)
            isBroadcastMessage && isTriggerMessage -> ChatMessage.BroadcastData(
                id,
                BroadcastType.PROACTIVE
            )
            isBroadcastMessage && isTargetedAutoMessage -> ChatMessage.BroadcastData(
                id,
                BroadcastType.TARGETED
            )
            isBroadcastMessage && isChatManualMessage -> ChatMessage.BroadcastData(
                id,
                BroadcastType.MANUAL_CHAT
            )
            isBroadcastMessage && isEmailManualMessage -> ChatMessage.BroadcastData(
                id,
                BroadcastType.MANUAL_EMAIL
            )
            isResentIfUnseen -> ChatMessage.BroadcastData(id, BroadcastType.UNSEEN_RESENT)
            isEmailMessage -> ChatMessage.BroadcastData(
                id,
                BroadcastType.SENT_BY_EMAIL_REPLY
            )
            else -> null
        }
    }

    fun buildMessage(
        parameters: ChatBotParameters?,
        externalId: String?,
        messageType: String?
    ): BotParameters? {
        if (parameters == null) return null

        // A null options list stays null here, rather than becoming an empty list.
        val options = parameters.options?.map {
            BotOption(
                id = it.id,
                value = it.value
            )
        }
        // The parameters' own fieldType takes precedence over messageType, and a null value
        // becomes an empty string, which resolves to no specific type.
        val fieldType = resolveFieldType(
            fieldType = parameters.fieldType ?: messageType,
            hasOptions = !parameters.options.isNullOrEmpty(),
            hasWorkflow = !parameters.workflow.isNullOrBlank(),
            value = parameters.value ?: ""
        )
        return BotParameters(
            options = options,
            placeholder = parameters.placeholder,
            workflow = parameters.workflow,
            externalId = externalId,
            fieldType = fieldType,
            path = parameters.path
        )
    }

    fun buildDataCollectionReply(parameters: ChatItem.GraphQuery?): BotParameters? {
        if (parameters == null) return null

        // Because the field type is fixed to dataCollectionReply, only the reply value decides the
        // input type. An absent reply value becomes an empty string and resolves to NONE.
        val isChoice = parameters.variables?.reply?.option != null
        val value = parameters.variables?.reply?.value ?: ""

        return BotParameters(
            fieldType = resolveFieldType(
                fieldType = "dataCollectionReply",
                hasOptions = isChoice,
                hasWorkflow = false,
                value = value
            ),
            options = null,
            placeholder = null,
            workflow = null,
            externalId = "",
            path = emptyList()
        )
    }

    private fun resolveFieldType(
        fieldType: String?,
        hasOptions: Boolean,
        hasWorkflow: Boolean,
        value: String
    ): BotParameters.InputType {
        // Known field-type names map directly. For any other name, including null, options take
        // precedence over a workflow. For example, an unknown type with both options and a
        // workflow resolves to COLLECTION.
        return when (fieldType) {
            "optionSelection" -> BotParameters.InputType.COLLECTION
            "string" -> BotParameters.InputType.STRING
            "dataCollectionReply" -> when {
                // Only the exact lowercase strings "true" and "false" count as boolean, so "True"
                // falls through to the date check.
                value == "true" || value == "false" -> BotParameters.InputType.BOOLEAN
                // matches requires the whole string to fit a date-time shape: four digits, a dash,
                // two digits, a dash, two digits, a separator character, then hours and minutes
                // with optional seconds. Anything extra, such as a trailing zone offset, gives
                // NONE.
                value.matches(Regex("\\d{4}-\\d{2}-\\d{2}[T|\\s]\\d{2}:\\d{2}(?::\\d{2})?")) -> BotParameters.InputType.DATE
                else -> BotParameters.InputType.NONE
            }
            "url" -> BotParameters.InputType.URL
            "date" -> BotParameters.InputType.DATE
            "boolean" -> BotParameters.InputType.BOOLEAN
            "float" -> BotParameters.InputType.FLOAT
            "integer" -> BotParameters.InputType.INT
            else -> {
                when {
                    hasOptions -> BotParameters.InputType.COLLECTION
                    hasWorkflow -> BotParameters.InputType.BLOCK_INPUT
                    else -> BotParameters.InputType.NONE
                }
            }
        }
    }

    fun toAttachments(files: List<ChatMessage.FileAttachment>): List<MessageContent> {
        // The output keeps the input's order and count. Images become link content built from
        // their url and uri, and every other type wraps the whole attachment.
        return files.map {
            when (it.type) {
                ChatMessage.FileAttachment.FileType.IMAGE -> MessageContent.LinkContent(it.url, it.uri)
                else -> MessageContent.FileContent(it)
            }
        }
    }
}
