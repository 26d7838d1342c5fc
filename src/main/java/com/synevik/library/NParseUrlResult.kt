/*
 * A Gson model for a response whose data object holds an id and a kind string.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NParseUrlResult(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("id") val id: Int,
        @SerializedName("kind") val kind: String
    )
}
