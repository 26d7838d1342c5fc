/*
 * Gson fills these fields from the JSON keys named in @SerializedName, and the private setters
 * stop other code from changing them. The accessor methods read through data.attributes and fall
 * back to a fixed default whenever any link in that chain is null, so each one still returns a
 * value for an empty payload.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatSettingsResponse {
    @SerializedName("data")
    @Expose
    var data: ApiResource? = null
        private set

    @SerializedName("included")
    @Expose
    private var included: List<Any>? = null

    @SerializedName("agents")
    @Expose
    var agents: DataResponse? = null
        private set

    @SerializedName("is_mobile")
    @Expose
    private var isMobile: Boolean? = null

    @SerializedName("is_team_online")
    @Expose
    var teamOnline: Boolean? = null
        private set

    @SerializedName("is_chat_visible")
    @Expose
    var chatVisible: Boolean? = null
        private set

    @SerializedName("operating_hours")
    @Expose
    private var operatingHours: Any? = null

    /**
     * Picks the "online" or "offline" entry of preChatData; a missing data, attributes, container
     * or entry all yield a fresh default PreChatSettings.
     */
    fun getAgentStatus(isOnline: Boolean): PreChatSettings {
        return data?.attributes?.preChatData?.let {
            if (isOnline) it["online"] else it["offline"]
        } ?: PreChatSettings()
    }

    fun getSlotCount(): Int {
        // Returns tabsOption, or 1 when absent.
        return data?.attributes?.tabsOption ?: 1
    }

    fun getQueueLimit(): Int {
        return data?.attributes?.showDefault ?: 1
    }

    /**
     * Both GDPR flags default to true when absent, while the policy link stays null.
     */
    fun getChatAvailability(): OnlineUrlConfig {
        val attributes = data?.attributes
        val onlineAvailable = attributes?.gdprAcceptance ?: true
        val offlineAvailable = attributes?.gdprAcceptanceOffline ?: true
        val policyLink = attributes?.gdprPolicyLink
        return OnlineUrlConfig(onlineAvailable, offlineAvailable, policyLink)
    }

    fun isAvailable(): Boolean {
        return data?.attributes?.allowFileAttachment ?: true
    }

    fun isEnabled(): Boolean {
        return true
    }

    fun isBrandingEnabled(): Boolean {
        // An absent brandingDisabled counts as false, so the result is true.
        return !(data?.attributes?.brandingDisabled ?: false)
    }

    fun isOfflineMode(): Boolean {
        // An absent isEndChatDisabled defaults to true, giving false; only an explicit false
        // yields true.
        return !(data?.attributes?.isEndChatDisabled ?: true)
    }

    fun isRestricted(): Boolean {
        // Returns true when the flag is absent.
        return data?.attributes?.isWaitingMessageEnabled ?: true
    }
}
