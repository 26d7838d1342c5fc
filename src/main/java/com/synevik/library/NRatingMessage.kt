/*
 * Gson model carrying one info string, empty when absent.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NRatingMessage (
    @SerializedName("info")
    val info: String = ""
)
