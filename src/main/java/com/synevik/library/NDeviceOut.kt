/*
 * A Gson model whose getFirstValue walks the nested customer data to its userId and yields null if
 * any level is missing.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class NDeviceOut(
    @SerializedName("data") val data: DeviceOutData? = null
) {
    fun getFirstValue(): String? {
        return data
            ?.relationships
            ?.customer
            ?.data
            ?.attributes
            ?.userId
    }
}
