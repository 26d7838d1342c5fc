package com.synevik.library

/**
 * [DateFormatter] for a URL answer: the trimmed text, given the http protocol when it has none.
 */
class UrlFormatter : DateFormatter {
    override fun format(text: CharSequence?): String {
        val url = text?.toString()?.trim().orEmpty()
        return if (url.isEmpty()) "" else url.addProtocol() ?: url
    }
}
