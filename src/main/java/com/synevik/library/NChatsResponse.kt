/*
 * Gson model mapping the response's "data" array to chats, defaulting to an empty list.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NChatsResponse(
    @SerializedName("data")
    val chats: List<ChatData> = emptyList()
)
