/*
 * Gson wrapper whose single private field holds the JSON "application" object.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplicationPayload {
    @SerializedName("application")
    @Expose
    private var application: DeviceApplicationResponse? = null
}
