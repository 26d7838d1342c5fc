package com.synevik.library

/**
 * [InputFormatter] that returns the received text with its indent trimmed,
 * or an empty string when there is no text.
 */
internal class TrimIndentFormatter : InputFormatter {
    override fun format(text: CharSequence?): String {
        // A null text gives an empty string instead of null.
        return text?.toString()?.trimIndent() ?: ""
    }
}
