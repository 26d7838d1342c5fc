/*
 * Rows of a search result list: section headers, articles, categories, and one shared placeholder
 * object.
 */
package com.synevik.library

sealed class SearchResultItem {
    class SectionItem(val section: ArticleCategory) : SearchResultItem()
    class ArticleItem(val article: Article) : SearchResultItem()
    class CategoryItem(val category: Page) :
        SearchResultItem()

    object Placeholder : SearchResultItem()
}
