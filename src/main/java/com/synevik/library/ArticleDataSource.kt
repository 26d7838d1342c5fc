/*
 * Declares suspend reads and writes of viewing and rating records, each keyed by article id,
 * customer id and locale. The reads return nullable records, and the article update and delete
 * return an Int.
 */
package com.synevik.library

/**
 * Stored article views and ratings, per article, customer and locale.
 */
interface ArticleDataSource {
    suspend fun getViewingHistory(articleId: Int, customerId: Int, locale: String): DViewingHistory?
    suspend fun insertViewingHistory(data: DViewingHistory)
    suspend fun updateArticle(articleId: Int, customerId: Int, locale: String): Int
    suspend fun deleteArticle(articleId: Int, customerId: Int, locale: String): Int
    suspend fun getRatingHistory(articleId: Int, customerId: Int, locale: String): DRatingHistory?
    suspend fun insertRatingHistory(data: DRatingHistory)
}
