/*
 * Maps each category item through fetchKbConfig on one KbConfigLoader built for the locale,
 * keeping input order.
 */
package com.synevik.library

internal class CategoryFetcher(private val kbLocale: String) {

    suspend fun translateAll(from: List<CategoryItem>): List<ArticleCategory> {
        return with(KbConfigLoader(kbLocale)) {
            from.map { fetchKbConfig(it) }
        }
    }
}
