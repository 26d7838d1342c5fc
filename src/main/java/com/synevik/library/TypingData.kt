package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Socket payload of the navigation counters: how many chats have unread messages.
 */
data class TypingData(
    @SerializedName("unreadChats") val unreadCount: Int = 0
) {
    fun getUnreadChats(): Int = unreadCount
}
