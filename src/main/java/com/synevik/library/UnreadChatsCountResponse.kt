/*
 * Gson model wrapping the "data" object of the unread chats count reply.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class UnreadChatsCountResponse(

        @SerializedName("data")
        val data: UnreadChatsData = UnreadChatsData()
) {
    override fun toString(): String = "HUnreadChatsCount(data=$data)"
}
