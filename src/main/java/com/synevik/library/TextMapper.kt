/*
 * Wraps a language string, unchanged, in a LanguageList.Language.
 */
package com.synevik.library

class TextMapper {
    suspend fun map(from: String): LanguageList.Language {
        return LanguageList.Language(from)
    }
}
