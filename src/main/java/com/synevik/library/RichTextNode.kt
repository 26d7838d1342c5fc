/*
 * Describes one node of a recursive rich-text tree that Gson fills from JSON, and each node can
 * hold child nodes of the same type.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every property is private and defaults to null, so absent keys stay null.
 */
class RichTextNode(
    @SerializedName("text") private val text: String? = null,
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("kind") private val kind: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("href") private val href: String? = null,
    @SerializedName("src") private val src: String? = null,
    @SerializedName("code") private val code: String? = null,
    @SerializedName("inline") private val inline: Boolean? = null,
    @SerializedName("format") private val format: String? = null,
    @SerializedName("children") private val children: List<RichTextNode>? = null
)
