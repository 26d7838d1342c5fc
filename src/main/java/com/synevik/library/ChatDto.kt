package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * A chat as the server returns it, under a "chat" key.
 */
internal class ChatDto(
    @SerializedName("chat") val chat: ChatData
)
