/*
 * Holds chat widget flags and view-type numbers read from JSON by Gson, with each property mapped
 * to a differently named key.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal class ChatWidgetSettings(
    @field:SerializedName("allowErrorLogging") val isErrorLoggingEnabled: Boolean = false,
    @SerializedName("allowBranding") val isBrandingAllowed: Boolean? = null,
    @SerializedName("allowAttachments") val isAttachmentsAllowed: Boolean? = null,
    @SerializedName("allowNetworkLogging") val isNetworkLoggingEnabled: Boolean = false,
    @SerializedName("allowPing") val isPingEnabled: Boolean = true,
    @SerializedName("allAgentsOnline") val isAllAgentsOnline: Boolean = false,
    @SerializedName("messageTypeLogEnabled") val isMessageTypeLogEnabled: Boolean = false,
    @SerializedName("chatViewType") val chatViewType: Int = -1,
    @SerializedName("defaultViewType") val defaultChatViewType: Int = -1,
)
