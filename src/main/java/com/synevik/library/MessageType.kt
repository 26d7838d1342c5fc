/*
 * Lists the three message kinds, each tied to its wire string.
 */
package com.synevik.library

enum class MessageType(val value: String) {
    TEXT("text"),
    CODE("code"),
    LINK("link");

    companion object {
        /**
         * Any value that matches no entry, null included, maps to TEXT; for example "link" gives
         * LINK and "image" gives TEXT.
         */
        fun fromValue(value: String?): MessageType {
            return values().firstOrNull { it.value == value } ?: TEXT
        }
    }
}
