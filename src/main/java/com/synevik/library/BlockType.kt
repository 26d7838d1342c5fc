/*
 * Maps stored block type strings to enum constants, with NONE for null or unknown strings.
 */
package com.synevik.library

internal enum class BlockType(val value: String) {
    NONE(""),
    BLOCK("block"),
    TEXT("text"),
    CODE("code"),
    IMAGE("image"),
    BLOCKQUOTE("blockquote"),
    KNOWLEDGE_BASE("knowledgeBase");

    companion object {
        fun fromValue(value: String?) = values().find { it.value == value } ?: NONE
    }
}
