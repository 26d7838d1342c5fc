/*
 * Reformats a date typed as "MM / dd / yyyy" into "yyyy-MM-dd HH:mm:ss". Null input gives an empty
 * string.
 */
package com.synevik.library

class DateFormatter : InputFormatter {
    override fun format(text: CharSequence?): String {
        if (text == null) return ""
        return formatDate(
                parseDate(text.toString(), "MM / dd / yyyy"),
                "yyyy-MM-dd HH:mm:ss"
        )
    }
}
