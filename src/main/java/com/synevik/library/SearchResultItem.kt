package com.synevik.library

/**
 * Rows of the knowledge-base search list; Placeholder carries no data.
 */
sealed class SearchResultItem {
    class SectionItem(val section: SectionEntity) : SearchResultItem()
    class ArticleItem(val article: ArticleEntity) : SearchResultItem()
    class CategoryItem(val category: CategoryEntity) :
        SearchResultItem()

    object Placeholder : SearchResultItem()
}
