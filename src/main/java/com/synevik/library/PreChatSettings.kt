package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The pre-chat form of one organisation state (online or offline).
 */
class PreChatSettings(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("fields") val settings: List<PreChatSettingItem> = emptyList()
)
