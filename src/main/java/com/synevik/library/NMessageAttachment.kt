package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * SUri entry; missing JSON fields default to 0 or empty strings.
 */
data class NMessageAttachment(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("preview") val preview: String = "",
    @SerializedName("title") val title: String = ""
)
