/*
 * Turns chat system messages into styled text for display, falling back to the raw text when a
 * message's action is not recognised. parse looks up the current chat id and the user model for
 * the message's agent; formatSystemMessage then picks a display name, and formatStatusText builds
 * the sentence for the action, with medium-font spans around names, ratings and statuses.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import io.noties.markwon.core.spans.CustomTypefaceSpan

internal class ChatMessageFormatter(
    private val context: Context,
    private val customerAgentRepository: MessageSource,
) : LabelledSource {

    override var name: String = ""

    private val agentRepositoryId: Int?
        get() = customerAgentRepository.getCurrentChatId()


    override fun parse(
        role: ChatMessage.MessageRole,
        text: String,
        currentMessage: ChatMessage?
    ): List<MessageContent> {
        // Without a message there is nothing to format, so no content is produced.
        if (currentMessage == null) {
            return emptyList()
        }

        // The incoming text becomes this source's name on every call that has a message.
        name = text
        val agent = agentRepositoryId
        val customer: HcUserModel? =
            currentMessage.agent?.let { customerAgentRepository.getChatById(it) }

        // The current chat id goes in as userId and the looked-up user model as agent; a null
        // result selects the plain-text content below.
        val formattedText = formatSystemMessage(this.context, currentMessage, agent, customer)

        // fall back to plain text when the message could not be formatted
        return formattedText?.let {
            return listOf(MessageContent.FormattedTextContent(formattedText))
        } ?: listOf(MessageContent.MessageText(text))
    }

    private fun formatSystemMessage(
        context: Context,
        message: ChatMessage,
        userId: Int?,
        agent: HcUserModel?,
    ): CharSequence? {
        // returns null to fall back to the plain text if not handled
        return message.text?.let { action ->
            val link = message.link
            val resolvedAgentId = link?.agentId
            val youString = context.getString(R.string.hc_you)
            // When the link's agentId equals userId the viewer sees the "you" string; otherwise
            // the tech agent's name is preferred over the user model's name.
            val name = pickAgentName(
                userId,
                resolvedAgentId,
                youString,
                link?.techAgentName,
                agent?.name
            )
            formatStatusText(context, action, name, link?.rating, link?.status)
        }
    }

    private fun formatStatusText(
        context: Context,
        text: String,
        agentName: String?,
        rating: Int?,
        status: Int?
    ): CharSequence? {
        val mediumFont = ResourcesCompat.getFont(context, R.font.open_sans_medium)
        return when (text) {
            "request_rating" -> {
                context.getStyledString(
                    R.string.hc_tech_chat_rating_sent
                )
            }
            "set_rating" -> {
                // Ratings 1 to 3 map to poor, average and great; any other value, including null,
                // shows "Unknown".
                val ratingString = when (rating) {
                    1 -> context.getString(R.string.hc_tech_chat_rated_poor)
                    2 -> context.getString(R.string.hc_tech_chat_rated_average)
                    3 -> context.getString(R.string.hc_tech_chat_rated_great)
                    else -> "Unknown"
                }

                context.getStyledString(
                    R.string.hc_tech_chat_rated,
                    makeMediumSpan(ratingString, mediumFont)
                )
            }
            "chat_status_changed" -> {
                // With a name, a status outside 1..4 gives the closed-by sentence and one inside
                // gives the marked-by sentence; without a name only a non-null status gives text,
                // and a null status gives null.
                if (agentName != null) {
                    if (status == null || status !in 1..4) {
                        context.getStyledString(
                            R.string.hc_tech_someone_closed_chat,
                            makeMediumSpan(agentName, mediumFont)
                        )
                    } else {
                        context.getStyledString(
                            R.string.hc_tech_chat_marked_by,
                            makeMediumSpan(getChatStatusName(context, status), mediumFont),
                            makeMediumSpan(agentName, mediumFont)
                        )
                    }
                } else {
                    status?.let {
                        context.getStyledString(
                            R.string.hc_tech_chat_marked_as,
                            makeMediumSpan(getChatStatusName(context, status), mediumFont)
                        )
                    }
                }
            }
            else -> {
                // Unknown actions show their raw key only while logging is on; otherwise null
                // makes parse fall back to the message text.
                if (ConfigHolder.isLogging) {
                    text
                } else {
                    null
                }
            }
        }
    }

    private fun pickAgentName(
        currentUserId: Int?,
        agentId: Int?,
        youNamePlaceholder: String,
        techAgentName: String?,
        agentName: String?
    ): String? {
        // Two nulls compare equal, so a missing agent id with no current chat id also resolves to
        // the placeholder.
        return if (agentId != currentUserId) {
            techAgentName ?: agentName
        } else {
            youNamePlaceholder
        }
    }

    private fun getChatStatusName(context: Context, status: Int): String {
        val statuses = context.resources.getStringArray(R.array.hc_chat_statuses)
        // Statuses are 1-based: status 2 reads index 1, and an index past the end of the array
        // gives an empty string.
        return statuses.getOrNull(status - 1) ?: ""
    }

    private fun makeMediumSpan(string: String, typefaceMedium: Typeface?): SpannableString {
        val spannable = SpannableString(string)
        // Without the font the text is returned unstyled; otherwise the span covers the whole
        // string.
        if (typefaceMedium != null) {
            spannable.setSpan(
                CustomTypefaceSpan.create(typefaceMedium),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }
}
