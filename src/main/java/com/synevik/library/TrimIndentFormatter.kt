package com.synevik.library

/**
 * [DateFormatter] that returns the received text with its indent trimmed,
 * or an empty string when there is no text.
 */
internal class TrimIndentFormatter : DateFormatter {
    override fun format(text: CharSequence?): String {
        // A null text gives an empty string instead of null.
        return text?.toString()?.trimIndent() ?: ""
    }
}
