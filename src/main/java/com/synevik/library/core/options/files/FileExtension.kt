/*
 * Pairs a display title with one or more file extensions and is serializable; the secondary
 * constructor wraps a single extension in a one-element array.
 */
package com.synevik.library.core.options.files

import java.io.Serializable

/**
 * Class describing a list of allowed file extensions.
 * */
data class FileExtension(
    val title: String,
    val extensions: Array<String>,
) : Serializable {
    constructor(
        title: String,
        extension: String,
    ): this(
        title,
        arrayOf(extension),
    )

    /**
     * A data class compares arrays by reference, so this compares extensions element by element:
     * same title plus the same extensions in the same order means equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileExtension

        if (title != other.title) return false
        if (!extensions.contentEquals(other.extensions)) return false

        return true
    }

    /**
     * Uses contentHashCode to match the content-based equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + extensions.contentHashCode()
        return result
    }
}
