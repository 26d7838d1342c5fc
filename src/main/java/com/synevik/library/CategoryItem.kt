/*
 * Holds one record that Gson builds from JSON, binding each property to the JSON key of the same
 * name through @SerializedName. Every parameter has a default, which gives a no-argument
 * constructor, so keys missing from the JSON keep zero, an empty string, an empty list or a null
 * ratingsCount.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("articlesCount")
    val articlesCount: Int = 0,
    @SerializedName("authors")
    val authors: List<Int> = emptyList(),
    @SerializedName("category")
    val category: Int = 0,
    @SerializedName("categorySlug")
    val categorySlug: String = "",
    @SerializedName("viewers")
    val viewers: Int = 0,
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("ratingsCount")
    val ratingsCount: KbRatingsCount? = null,
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("articles")
    val articles: List<NKbArticle> = emptyList()
) {
    /**
     * Builds the text by hand under the prefix NKbSection, listing every property in declaration
     * order; articles prints through each NKbArticle's own toString.
     */
    override fun toString(): String =
        "NKbSection(id=$id, title=$title, slug=$slug, articlesCount=$articlesCount, authors=$authors, " +
            "category=$category, categorySlug=$categorySlug, viewers=$viewers, updatedAt=$updatedAt, " +
            "ratingsCount=$ratingsCount, createdAt=$createdAt, articles=$articles)"
}
