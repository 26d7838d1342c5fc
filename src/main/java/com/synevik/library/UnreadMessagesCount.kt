package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Socket payload: the unread message count of one chat.
 */
data class UnreadMessagesCount(
    @SerializedName("chat") val chat: Int = -1,
    @SerializedName("unreadMessagesCount") val unreadMessagesCount: Int = 0
)
