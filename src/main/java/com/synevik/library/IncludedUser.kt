package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

/**
 * A resource included with a device response; the "customers" one carries the customer.
 */
data class IncludedUser(
    @SerializedName("type") val type: String = "",
    @SerializedName("id") val id: String? = null,
    @SerializedName("attributes") val attributes: HCUser? = null
) {
    /**
     * Null when id is missing or not a whole number in Int range, e.g. "42" gives 42 and "4x"
     * gives null.
     */
    val intId: Int? get() = id?.toIntOrNull()
}
