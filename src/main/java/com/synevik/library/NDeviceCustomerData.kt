/*
 * Wraps customer attributes with a fixed type, "customer", for a device request body.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

data class NDeviceCustomerData(

    @SerializedName("attributes")
    var attributes: NDeviceCustomerAttributes? = null,

    @SerializedName("type")
    val type: String = "customer"

) {
    /**
     * Builds the attributes from the user and keeps the default type.
     */
    constructor(user: HCUser) : this(NDeviceCustomerAttributes(user))
}
