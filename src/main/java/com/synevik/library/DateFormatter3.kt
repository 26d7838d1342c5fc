package com.synevik.library

class DateFormatter3 : TextFormatter {
    override fun formatDate(text: CharSequence?): String {
        // Null input yields an empty string instead of parsing.
        if (text == null) return ""
        return TimestampUtils.formatDate(
                TimestampUtils.parseDate(text.toString(), "MM / dd / yyyy"),
                "yyyy-MM-dd hh:mm:ss"
        )
    }
}
