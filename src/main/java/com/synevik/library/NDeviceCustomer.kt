package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

data class NDeviceCustomer(
    @SerializedName("data")
    val data: DeviceCustomerData? = null
) {
    /**
     * Wraps an HCUser in DeviceCustomerData for the "data" envelope.
     */
    constructor(data: HCUser) : this(DeviceCustomerData(data))
}
