/*
 * Gson model with optional data, printed by toString under the NDeviceApplication label.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class DeviceApplicationResponse(
    @SerializedName("data")
    private val data: DeviceApplicationData? = null
) {

    override fun toString() = "NDeviceApplication(data=$data)"
}
