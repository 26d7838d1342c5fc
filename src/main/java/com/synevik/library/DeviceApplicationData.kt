/*
 * Refers to an application by id as a JSON resource, with the type defaulting to "applications".
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class DeviceApplicationData(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String = "applications"
)
