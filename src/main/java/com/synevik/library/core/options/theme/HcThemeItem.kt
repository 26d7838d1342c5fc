/*
 * Gives theme items a mutable, optional custom main colour and a usage flag.
 */
package com.synevik.library.core.options.theme

interface HcThemeItem {
    var customMainColor: Int?
    var usesCustomMainColor: Boolean
}
