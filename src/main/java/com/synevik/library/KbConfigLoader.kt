/*
 * Builds an ArticleCategory from a CategoryItem by copying its fields in constructor order. A
 * non-null ratings count is wrapped in RatingsParcel, and the articles are translated for the
 * locale given at construction.
 */
package com.synevik.library

internal class KbConfigLoader(private val kbLocale: String) {

    suspend fun fetchKbConfig(section: CategoryItem): ArticleCategory {
        return ArticleCategory(
            section.id,
            section.title,
            section.slug,
            section.articlesCount,
            section.authors,
            section.category,
            section.categorySlug,
            section.viewers,
            section.updatedAt,
            section.ratingsCount?.let { RatingsParcel(it) },
            section.createdAt,
            MessageTranslator(kbLocale).translateMessages(section.articles)
        )
    }

}
