/*
 * Gson wrapper for a list of messages; an absent data key keeps the empty-list default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal class MessagesResponse(
    @SerializedName("data") val data: List<NMessageItem> = emptyList()
)
