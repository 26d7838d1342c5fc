/*
 * Mutable record linking an article id and a customer id with a locale.
 */
package com.synevik.library

data class DViewingHistory(
    var id: Int = 0,
    var article: Int = 0,
    var customer: Int = 0,
    var locale: String = ""
)
