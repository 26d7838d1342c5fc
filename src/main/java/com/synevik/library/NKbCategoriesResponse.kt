/*
 * Gson wrapper for the knowledge base categories listed under the data key.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class NKbCategoriesResponse (
    @SerializedName("data") val data: List<KbCategory> = listOf(),
)
