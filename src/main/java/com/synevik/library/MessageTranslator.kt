/*
 * Maps each NKbArticle to an Article through a KbLocaleMapper created per call from kbLocale,
 * keeping the input order.
 */
package com.synevik.library

class MessageTranslator(
    private val kbLocale: String
) {
    suspend fun translateMessages(
        from: List<NKbArticle>
    ): List<Article> {
        val converter = KbLocaleMapper(kbLocale)
        return from.map { converter.convert(it) }
    }
}
