/*
 * Gson model with optional rating data and message, both null by default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NRatingResponse(
    @SerializedName("data")
    val data: RatingData? = null,
    @SerializedName("message")
    val message: NRatingMessage? = null
)
