/*
 * Gson binds the JSON "state" string here; the class is open for subclasses.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

open class DeviceState {
    @SerializedName("state")
    private var state: String? = null
}
