/*
 * Log entries with an optional tag; the Nothing-typed message and tag entries fit any TaggedLog<T>
 * because T is covariant.
 */
package com.synevik.library

sealed class TaggedLog<out T>(private val tag: String?) {
    class MessageLog(tag: String?, private var message: String?) :
        TaggedLog<Nothing>(tag)

    class DataLog<T>(val data: T, tag: String? = null) : TaggedLog<T>(tag)

    class TagLog(tag: String? = null) :
        TaggedLog<Nothing>(tag)
}
