/*
 * Device record read by Gson from the type, id and attributes keys, each with a Kotlin default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDeviceData(
        @SerializedName("type") val type: String = "",
        @SerializedName("id") val id: Int = 0,
        @SerializedName("attributes") val attributes: DeviceAttributes = DeviceAttributes()
)
