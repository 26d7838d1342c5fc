/*
 * Reports whether a possibly null LanguageList holds more than one language.
 */
package com.synevik.library

fun LanguageList?.hasMultipleItems(): Boolean {
    if (this == null) return false
    return this.languages.size > 1
}
