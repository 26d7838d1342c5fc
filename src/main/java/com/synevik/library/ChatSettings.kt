/*
 * Holds per-site chat flags filled from JSON by Gson. Outside code can read the flags but not set
 * them.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal class ChatSettings {

    /**
     * Private and never read here; it is only filled during deserialization.
     */
    @SerializedName("id")
    private var siteId: Int = 0

    @SerializedName("team_online")
    var teamOnline: Boolean = false
        private set

    @SerializedName("chat_enabled")
    var chatEnabled: Boolean = false
        private set
}
