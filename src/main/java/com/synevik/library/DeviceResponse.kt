/*
 * Pairs a device payload under "data" with the "included" users, each defaulting to empty values.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("data")
    val data: NDeviceData = NDeviceData(),

    @SerializedName("included")
    val included: List<IncludedUser> = emptyList()
) {
    override fun toString(): String {
        return "NDeviceResponse(data=$data, included=$included)"
    }
}
