/*
 * Turns a knowledge-base config into a LanguageList by copying three fields and mapping each
 * language name through one TextMapper, keeping the list order.
 */
package com.synevik.library

class LanguageMapper {

    suspend fun buildSettings(from: NKbConfigData) = LanguageList(
        cname = from.cname,
        hasPublishedArticles = from.hasPublishedArticles,
        headerText = from.headerText,
        languages = mapLanguages(from.languages)
    )

    private suspend fun mapLanguages(
        languages: List<Language>
    ): List<LanguageList.Language> {
        // One mapper instance serves every language in this call.
        val translationMapper = TextMapper()
        return languages.map { language ->
            translationMapper.map(
                from = language.name
            )
        }
    }

}
