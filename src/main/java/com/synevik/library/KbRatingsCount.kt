/*
 * Gson model of poor, average and great rating counts, each 0 when absent.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class KbRatingsCount(
        @SerializedName("poor") val poor: Int = 0,
        @SerializedName("average") val average: Int = 0,
        @SerializedName("great") val great: Int = 0
) {
    override fun toString(): String = "NKbRatingsCount(poor=$poor, average=$average, great=$great)"
}
