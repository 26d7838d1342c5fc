/*
 * Describes an app's chat configuration as delivered in JSON, with every Kotlin property tied to
 * its wire key through Gson's @SerializedName; several keys differ from the property names, such
 * as white_label becoming brandingDisabled and waiting_message becoming isWaitingMessageEnabled.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and keys absent from the JSON keep these defaults: false for flags, empty strings
 * for text, null for icon, policy link and pre-chat data, and 1 for tabsOption and showDefault.
 * Values inside preChatData may themselves be null.
 */
data class AppAttributes(

        @SerializedName("allow_file_attachment")
        val allowFileAttachment: Boolean = false,

        @SerializedName("api_code")
        val apiCode: String = "",

        @SerializedName("api_instruction")
        val apiInstruction: String = "",

        @SerializedName("api_instruction_subject")
        val apiInstructionSubject: String = "",

        @SerializedName("display_name")
        val displayName: String = "",

        @SerializedName("gcm_api_key")
        val gcmApiKey: String = "",

        @SerializedName("tabs_option")
        val tabsOption: Int = 1,

        @SerializedName("show_default")
        val showDefault: Int = 1,

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("is_active")
        val isActive: Boolean = false,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("platform")
        val platform: String = "",

        @SerializedName("secret")
        val secret: String = "",

        @SerializedName("sound_disabled")
        val soundDisabled: Boolean = false,

        @SerializedName("white_label")
        val brandingDisabled: Boolean = false,

        @SerializedName("gdpr_acceptance")
        val gdprAcceptance: Boolean = false,

        @SerializedName("gdpr_acceptance_offline")
        val gdprAcceptanceOffline: Boolean = false,

        @SerializedName("gdpr_policy_link")
        val gdprPolicyLink: String? = null,

        @SerializedName("disable_end_chat_option")
        val isEndChatDisabled: Boolean = false,

        @SerializedName("waiting_message")
        val isWaitingMessageEnabled: Boolean = false,

        @SerializedName("chat_customer_profile")
        val preChatData: Map<String, PreChatSettings?>? = null
)
