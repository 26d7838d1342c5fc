/*
 * Lists the chat event kinds, each with a JSON name used by Gson annotations and an integer code.
 * fromString turns a text name into a constant and falls back to NONE when it cannot.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * rawValue is private, and fromString does not read it, because it matches constant names instead.
 */
internal enum class ChatEventType(private val rawValue: Int) {
    @SerializedName("none")
    NONE(-1),
    @SerializedName("conversation_closed")
    CONVERSATION_CLOSED(0),
    @SerializedName("conversation_reopened")
    CONVERSATION_REOPENED(1),
    @SerializedName("conversation_replied")
    CONVERSATION_REPLIED(2),
    @SerializedName("chat_transferred")
    CHAT_TRANSFERRED(3),
    @SerializedName("by")
    BY(4),
    @SerializedName("conversation_started")
    CONVERSATION_STARTED(5),
    @SerializedName("chat_assigned")
    CHAT_ASSIGNED(6),
    @SerializedName("chat_unassigned")
    CHAT_UNASSIGNED(7),
    @SerializedName("set_rating")
    SET_RATING(8),
    @SerializedName("request_rating")
    REQUEST_RATING(9),
    @SerializedName("transcript_sent")
    TRANSCRIPT_SENT(10),
    @SerializedName("client_blocked")
    CLIENT_BLOCKED(11),
    @SerializedName("client_unblocked")
    CLIENT_UNBLOCKED(12),
    @SerializedName("client_subscribed")
    CLIENT_SUBSCRIBED(13),
    @SerializedName("client_unsubscribed")
    CLIENT_UNSUBSCRIBED(14),
    @SerializedName("chat_status_changed")
    CHAT_STATUS_CHANGED(15),
    @SerializedName("resolution_time")
    RESOLUTION_TIME(16);

    companion object {
        /**
         * Upper-cases the input and matches it against constant names, so "chat_assigned" gives
         * CHAT_ASSIGNED. Null becomes "NONE", which gives NONE. An unknown name such as "foo"
         * makes valueOf throw, which also gives NONE.
         */
        fun fromString(textString: String?): ChatEventType = try {
            valueOf(textString?.uppercase(Locale.ROOT) ?: "NONE")
        } catch (e: IllegalArgumentException) {
            NONE
        }
    }
}
