/*
 * Gson model holding one private field, read from "notify" as EventData.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class NotifyPayload {

    @SerializedName("notify")
    @Expose
    private var notify: EventData? = null

}
