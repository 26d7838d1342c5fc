/*
 * Holds application settings that Gson reads from JSON. Each field takes the JSON key in its
 * SerializedName annotation. Every field is nullable and defaults to null, so a key missing from
 * the payload stays null.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class ApplicationSettings(
    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("allowFileAttachment")
    val allowFileAttachment: Boolean? = null,
    @SerializedName("androidWaitingMessage")
    val waitingMessage: Boolean? = null,
    @SerializedName("disableEndChatOption")
    val endChatDisabled: Boolean? = null,
    @SerializedName("whiteLabel")
    val brandingDisabled: Boolean? = null
) {
    override fun toString(): String {
        return "SApplicationSettings(displayName=$displayName, allowFileAttachment=$allowFileAttachment, " +
                "waitingMessage=$waitingMessage, endChatDisabled=$endChatDisabled, brandingDisabled=$brandingDisabled)"
    }
}
