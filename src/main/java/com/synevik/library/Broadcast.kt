package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The broadcast a message belongs to: type 1 sent, 2 initiated, 3 canceled; sendingType 1 read,
 * 2 answered.
 */
class Broadcast(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("sendingType") val sendingType: Int = 0,
    @SerializedName("chat") val chat: Int = 0
)
