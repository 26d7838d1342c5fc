/*
 * Holds one rating record tying an article, type, customer and locale.
 */
package com.synevik.library

data class DRatingHistory(
    val id: Int = 0,

    val article: Int = 0,

    val type: Int = 0,

    var customer: Int = 0,

    val locale: String = ""
)
