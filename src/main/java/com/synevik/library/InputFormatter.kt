/*
 * Implementations must accept null, since the parameter is nullable, and still return a non-null
 * String.
 */
package com.synevik.library

interface InputFormatter {
    /**
     * Takes any CharSequence, such as styled text, and returns a String.
     */
    fun format(text: CharSequence?): String
}
