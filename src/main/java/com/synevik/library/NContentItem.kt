/*
 * Gson-mapped content node: each property reads the JSON key named in its SerializedName, all are
 * nullable with null defaults, and children holds nested nodes of the same type, forming a tree.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NContentItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("src") val src: String? = null,

    @SerializedName("code") val code: String? = null, // code content as string
    @SerializedName("inline") val inline: Boolean? = null,
    @SerializedName("format") val format: String? = null,

    @SerializedName("children") val children: List<NContentItem>? = null,

)
