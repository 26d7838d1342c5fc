package com.synevik.library

internal interface DateFormatter {
    /**
     * Takes any CharSequence, such as styled text, and returns a String.
     */
    fun sanitize(text: CharSequence): String
}
