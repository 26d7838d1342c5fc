/*
 * Null, empty and all-whitespace input give an empty string; otherwise the result is addProtocol's
 * value, or the trimmed text when addProtocol returns null.
 */
package com.synevik.library

/**
 * [InputFormatter] for a URL answer: the trimmed text, given the http protocol when it has none.
 */
class UrlFormatter : InputFormatter {
    override fun format(text: CharSequence?): String {
        val url = text?.toString()?.trim().orEmpty()
        return if (url.isEmpty()) "" else url.addProtocol() ?: url
    }
}
