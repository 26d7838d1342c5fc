/*
 * Holds a category record deserialized by Gson, carrying its nested sections and articles. It has
 * value-based equals and hashCode over all fourteen properties and a toString that lists them.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the generated no-argument constructor lets keys absent from the
 * JSON keep these values.
 */
class KbCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("metaDescription") val metaDescription: String = "",
    @SerializedName("metaKeywords") val metaKeywords: String? = null,
    @SerializedName("ogDescription") val ogDescription: String? = null,
    @SerializedName("ogImage") val ogImage: String? = null,
    @SerializedName("ogTitle") val ogTitle: String? = null,
    @SerializedName("pageTitle") val pageTitle: String = "",
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("sections") val sections: List<CategoryItem> = emptyList(),
    @SerializedName("articles") val articles: List<NKbArticle> = emptyList()
) {

    /**
     * Compares all fields, including the nested lists, so equality depends on CategoryItem and
     * NKbArticle equality and on list order.
     */
    override fun equals(other: Any?): Boolean {
        // Returns early on the same reference before walking the fourteen comparisons.
        if (this === other) return true
        // KbCategory is final, so only exact KbCategory instances pass.
        if (other !is KbCategory) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (slug != other.slug) return false
        if (description != other.description) return false
        if (logo != other.logo) return false
        if (metaDescription != other.metaDescription) return false
        if (metaKeywords != other.metaKeywords) return false
        if (ogDescription != other.ogDescription) return false
        if (ogImage != other.ogImage) return false
        if (ogTitle != other.ogTitle) return false
        if (pageTitle != other.pageTitle) return false
        if (createdAt != other.createdAt) return false
        if (sections != other.sections) return false
        if (articles != other.articles) return false

        return true
    }

    /**
     * Uses the same fourteen properties as equals, with null counting as 0. For id 3 and an empty
     * title, the first two steps give 3 and then 93, since an empty String hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + metaDescription.hashCode()
        result = 31 * result + (metaKeywords?.hashCode() ?: 0)
        result = 31 * result + (ogDescription?.hashCode() ?: 0)
        result = 31 * result + (ogImage?.hashCode() ?: 0)
        result = 31 * result + (ogTitle?.hashCode() ?: 0)
        result = 31 * result + pageTitle.hashCode()
        result = 31 * result + createdAt.hashCode()
        // Each list hash combines its elements' hashCodes in order, so nested items need a
        // hashCode consistent with their equals.
        result = 31 * result + sections.hashCode()
        result = 31 * result + articles.hashCode()
        return result
    }

    /**
     * Includes the full sections and articles lists, so the output grows with the nested content.
     */
    override fun toString(): String {
        return "NKbCategory(id=$id, title=$title, slug=$slug, description=$description, logo=$logo, metaDescription=$metaDescription, metaKeywords=$metaKeywords, ogDescription=$ogDescription, ogImage=$ogImage, ogTitle=$ogTitle, pageTitle=$pageTitle, createdAt=$createdAt, sections=$sections, articles=$articles)"
    }

}
