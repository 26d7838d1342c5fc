/*
 * Immutable value holder for one list entry, keyed by an integer type, with ids defaulting to -1
 * and count and parent defaulting to 0.
 */
package com.synevik.library

class ArticleInfo(
    val type: Int,
    val title: String? = null,
    val description: String? = null,
    val articleId: Int = -1,
    val sectionId: Int = -1,
    val articlesCount: Int = 0,
    val parentId: Int = 0,
    val isFirstAdditionalArticle: Boolean = false,
    val isLastSectionArticle: Boolean = false,
    val isHidden: Boolean = false
) {
    companion object
}
