/*
 * Holds config fields that Gson reads from JSON keys of the same names.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Only cname is nullable, and no field has a default value.
 */
data class NKbConfigData(
    @SerializedName("cname")
    var cname: String?,
    @SerializedName("hasPublishedArticles")
    var hasPublishedArticles: Boolean,
    @SerializedName("headerText")
    var headerText: String,
    @SerializedName("languages")
    var languages: List<Language>
)
