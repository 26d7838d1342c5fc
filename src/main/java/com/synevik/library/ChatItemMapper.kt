/*
 * Flattens a Page into one ordered list of ArticleInfo rows. The list starts with a title row.
 * Each section then adds a header, its first three articles, the rest of its articles flagged
 * hidden, and a "more" row that carries the hidden count. The page's own articles come last.
 * Hidden rows and the more row store the section id as parentId, which links them to their header.
 */
package com.synevik.library

class ChatItemMapper {

    // item types: 0 title, 1 section header, 2 article, 3 "more" row
    suspend fun mapToItems(from: Page): List<ArticleInfo> {
        val result = mutableListOf<ArticleInfo>()
        result.add(
            ArticleInfo(
                0,
                from.title,
                from.description
            )
        )
        val sections = from.sections
        sections.forEach { section ->
            val slug = section.title
            val description = section.slug
            val sectionId = section.id
            result.add(
                ArticleInfo(
                    1,
                    slug,
                    description,
                    sectionId = sectionId
                )
            )


            val visibleArticles = section.articles.take(ARTICLE_LIMIT)
            // Example: a section with 5 articles gives visible indices 0..2 and hidden 3..4. With
            // 3 or fewer articles hidden is empty and take returns them all.
            val hiddenArticles = if (section.articles.size - ARTICLE_LIMIT > 0) {
                section.articles.subList(
                    ARTICLE_LIMIT,
                    section.articles.size
                )
            } else emptyList()

            visibleArticles.forEachIndexed { index, currentPage ->
                val last = index == visibleArticles.lastIndex && hiddenArticles.isEmpty()
                result.add(
                    ArticleInfo(
                        2,
                        currentPage.title,
                        currentPage.description,
                        articleId = currentPage.id,
                        isLastSectionArticle = last
                    )
                )
            }

            // Hidden rows carry parentId but never the last-article flag.
            hiddenArticles.forEach { currentPage ->
                result.add(
                    ArticleInfo(
                        2,
                        currentPage.title,
                        currentPage.description,
                        articleId = currentPage.id,
                        parentId = sectionId,
                        isHidden = true
                    )
                )
            }

            // Same condition as hiddenArticles being non-empty; 5 articles give a count of 2.
            if (section.articles.size > ARTICLE_LIMIT) {
                result.add(
                    ArticleInfo(
                        3,
                        parentId = sectionId,
                        articlesCount = section.articles.size - ARTICLE_LIMIT
                    )
                )
            }
        }

        // Page-level articles follow all sections. The first opens the additional block and the
        // last closes it, so a single article gets both flags.
        from.articles.forEachIndexed { index, currentPage ->
            result.add(
                ArticleInfo(
                    2,
                    currentPage.title,
                    currentPage.description,
                    articleId = currentPage.id,
                    isFirstAdditionalArticle = index == 0,
                    isLastSectionArticle = index == from.articles.lastIndex
                )
            )
        }

        return result
    }

    companion object {
        /**
         * Articles shown per section before the rest go behind the more row.
         */
        private const val ARTICLE_LIMIT: Int = 3
    }
}
