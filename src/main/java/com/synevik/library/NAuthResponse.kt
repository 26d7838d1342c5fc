package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Gson response. When "data" is absent, data is an empty NAuthData and customerId is null.
 */
data class NAuthResponse(
        @SerializedName("data")
        val data: NAuthData = NAuthData(),

        @SerializedName("customer_id")
        val customerId: Int? = null
)
