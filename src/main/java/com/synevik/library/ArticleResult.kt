/*
 * Models an article request as idle, loading, succeeded or failed.
 */
package com.synevik.library

sealed class ArticleResult {
    object Idle : ArticleResult()
    object Loading : ArticleResult()
    class Success(private val article: LanguageList): ArticleResult()
    class Failure(val exception: Exception): ArticleResult()
}
