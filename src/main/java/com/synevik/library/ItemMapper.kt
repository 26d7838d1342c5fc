/*
 * Converts knowledge-base categories, in order, to pages through one shared locale loader.
 */
package com.synevik.library

internal class ItemMapper(private val kbLocale: String) {
    suspend fun mapItems(from: List<KbCategory>): List<Page> {
        val loader = LocaleDataLoader(kbLocale)
        return from.map { loader.loadData(it) }
    }
}
