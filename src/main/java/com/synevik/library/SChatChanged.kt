/*
 * Gson model of a chat-changed payload. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor, and fields absent from the JSON keep these values: a
 * default Timestamp, id -1 and null elsewhere.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class SChatChanged(
    @SerializedName("lastMessageAt")
    val lastMessageAt: Timestamp = Timestamp(),
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("agent")
    val agent: Int? = null,
    @SerializedName("lastMessageText")
    val lastMessageText: String? = null,
    @SerializedName("lastMessageId")
    val lastMessageId: Int? = null,
    @SerializedName("department")
    val department: Int? = null,
    @SerializedName("lastCommunicatedAgentId")
    val lastCommunicatedAgentId: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
)
