/*
 * Copies a knowledge-base category into a Page field by field, with its articles and sections
 * translated for the kbLocale passed in. Each call creates a new MessageTranslator and
 * CategoryFetcher, so no translation state is kept between calls.
 */
package com.synevik.library

internal class LocaleDataLoader(private val kbLocale: String) {
    suspend fun loadData(from: KbCategory): Page = Page(
        id = from.id,
        title = from.title,
        slug = from.slug,
        description = from.description,
        logo = from.logo,
        metaDescription = from.metaDescription,
        metaKeywords = from.metaKeywords,
        ogDescription = from.ogDescription,
        ogImage = from.ogImage,
        ogTitle = from.ogTitle,
        pageTitle = from.pageTitle,
        createdAt = from.createdAt,
        articles = MessageTranslator(kbLocale).translateMessages(from.articles),
        sections = CategoryFetcher(kbLocale).translateAll(from.sections)
    )
}
