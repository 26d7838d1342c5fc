/*
 * Maps a search response's categories, sections and articles with the configured locale, each by
 * its own mapper, and concatenates them into one list of results: categories first, then sections,
 * then articles.
 */
package com.synevik.library

class KbSearchLoader(
    private val kbLocale: String,
) {

    suspend fun loadContent(from: SearchResponse): List<SearchResultItem> {

        val categories = ItemMapper(kbLocale).let { loader ->
            loader.mapItems(from.data.entities.categories)
        }

        val sections = CategoryFetcher(kbLocale).let { loader ->
            loader.translateAll(from.data.entities.sections)
        }

        val articles = MessageTranslator(kbLocale).run {
            translateMessages(from.data.entities.articles)
        }

        val items by lazy { categories.map { SearchResultItem.CategoryItem(it) } + sections.map { SearchResultItem.SectionItem(it) } + articles.map { SearchResultItem.ArticleItem(it) } }
        return items
    }
}
