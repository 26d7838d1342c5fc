/*
 * Converts an NKbArticle into an Article for the locale given at construction. convert copies the
 * fields one by one, filling defaults for some nullable ones. It calls buildLanguages to map each
 * translation code through TextMapper, and hasKbLocale to test whether the configured locale is
 * among the article's translations.
 */
package com.synevik.library

class KbLocaleMapper(private val kbLocale: String) {

    /**
     * A null section becomes -1 and a null previewKey becomes an empty string. The string
     * templates turn a null metaKeywords or ogImage into the text "null".
     */
    suspend fun convert(from: NKbArticle): Article {
        return Article(
            from.id,
            from.title,
            from.slug,
            from.viewers,
            from.section ?: -1,
            from.category,
            from.preview,
            from.author,
            from.content,
            from.createdAt,
            from.description,
            from.metaDescription,
            "${from.metaKeywords}",
            from.ogDescription,
            "${from.ogImage}",
            from.ogTitle,
            from.pageTitle,
            from.previewKey ?: "",
            from.seoVisible,
            from.status,
            from.updatedAt,
            from.ratingsCount?.let { RatingsParcel(it) },
            translations = buildLanguages(from.hasTranslates),
            isArticleTranslated = hasKbLocale(from)
        )
    }

    // True when no translations are listed or kbLocale is one of them
    private fun hasKbLocale(from: NKbArticle): Boolean {
        // A null list gives true, but an empty list gives false because any finds no match.
        return from.hasTranslates?.any { it == kbLocale } ?: true
    }

    /**
     * Null or empty input returns an empty list without creating a TextMapper; otherwise the order
     * and any duplicates are kept.
     */
    private suspend fun buildLanguages(languages: List<String>?): List<LanguageList.Language> {
        if (languages.isNullOrEmpty()) {
            return listOf()
        }
        val languageMapper = TextMapper()
        return languages.map { languageName -> languageMapper.map(languageName) }
    }
}
