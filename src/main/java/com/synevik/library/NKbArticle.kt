/*
 * Gson model of a knowledge-base article. Every field has a default, so Kotlin generates a
 * no-argument constructor and Gson keeps the defaults for fields missing from the JSON.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The author is read from either "author" or "authorId". Date fields stay raw strings, and
 * metaKeywords and ogImage are untyped Any values.
 */
data class NKbArticle(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("viewers")
    val viewers: Int = 0,
    @SerializedName("section")
    val section: Int? = null,
    @SerializedName("category")
    val category: Int = 0,
    @SerializedName("preview")
    val preview: String = "",
    @SerializedName("author", alternate = ["authorId"])
    val author: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("metaDescription")
    val metaDescription: String = "",
    @SerializedName("metaKeywords")
    val metaKeywords: Any? = null,
    @SerializedName("ogDescription")
    val ogDescription: String = "",
    @SerializedName("ogImage")
    val ogImage: Any? = null,
    @SerializedName("ogTitle")
    val ogTitle: String = "",
    @SerializedName("pageTitle")
    val pageTitle: String = "",
    @SerializedName("previewKey")
    val previewKey: String? = null,
    @SerializedName("seoVisible")
    val seoVisible: Boolean = false,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("ratingsCount")
    val ratingsCount: KbRatingsCount? = null,
    @SerializedName("hasTranslates")
    val hasTranslates: List<String>? = null
)
