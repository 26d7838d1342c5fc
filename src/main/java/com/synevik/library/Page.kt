/*
 * An immutable holder in which every field is set once through the constructor, with nullable
 * types marking the texts a category may lack; pageId reads id, so the two never differ.
 */
package com.synevik.library

/**
 * A knowledge base category as its screens show it: its texts, its sections and the articles
 * outside any section.
 */
class Page(
    val id: Int,
    val title: String,
    val slug: String,
    val description: String?,
    val logo: String?,
    val metaDescription: String,
    val metaKeywords: String?,
    val ogDescription: String?,
    val ogImage: String?,
    val ogTitle: String?,
    val pageTitle: String,
    val createdAt: String,
    val articles: List<Article>,
    val sections: List<ArticleCategory>
) {
    val pageId: Int get() = id
}
