package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

data class NDeviceCustomer(
    @SerializedName("data")
    val data: NDeviceCustomerData? = null
) {
    /**
     * Wraps an HCUser in NDeviceCustomerData for the "data" envelope.
     */
    constructor(data: HCUser) : this(NDeviceCustomerData(data))
}
