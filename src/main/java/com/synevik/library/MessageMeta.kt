package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * A message's tech data: the preview of a link or video it carries.
 */
class MessageMeta(
    @SerializedName("url") val url: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("linkText") val linkText: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("imageSize") val imageSize: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("videoWidth") val videoWidth: Int? = null,
    @SerializedName("timeUnit") val timeUnit: String? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("isEmbed") val isEmbed: Boolean = false
)
