/*
 * Holds one pre-chat setting read from JSON: the attribute it concerns, whether it is shown and
 * required, and its phrase key, each defaulting to empty or false.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class PreChatSettingItem(

    @SerializedName("attribute")
    val attribute: String = "",

    @SerializedName("visible")
    val visible: Boolean = false,

    @SerializedName("required")
    val required: Boolean = false,

    @SerializedName("phrase_key")
    val phraseKey: String = ""
) {
    override fun toString(): String {
        return "NPreChatSettingItem(attribute=$attribute, visible=$visible, required=$required, phraseKey=$phraseKey)"
    }
}
