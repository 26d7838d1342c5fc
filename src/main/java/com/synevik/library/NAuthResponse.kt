package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Gson response. When "data" is absent, data is an empty AuthData and customerId is null.
 */
data class NAuthResponse(
        @SerializedName("data")
        val data: AuthData = AuthData(),

        @SerializedName("customer_id")
        val customerId: Int? = null
)
