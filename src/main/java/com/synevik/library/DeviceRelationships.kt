/*
 * Gson-mapped pair of a device's customer and application; both fields take part in equals,
 * hashCode and toString even though application is private.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class DeviceRelationships(
    @SerializedName("customer")
    val customer: NDeviceCustomer? = null,
    @SerializedName("application")
    private val application: DeviceApplicationResponse? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRelationships) return false

        if (customer != other.customer) return false
        if (application != other.application) return false

        return true
    }

    /**
     * Null fields count as 0, so with customer null the result is 31 * 0 + h, which is just the
     * application's hash h.
     */
    override fun hashCode(): Int {
        var result = customer?.hashCode() ?: 0
        result = 31 * result + (application?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NDeviceRelationships(customer=$customer, application=$application)"
    }


}
