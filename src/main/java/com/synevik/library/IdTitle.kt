/*
 * Holds a read-only integer id together with its title string.
 */
package com.synevik.library

class IdTitle(
    val id: Int,
    val title: String,
)
