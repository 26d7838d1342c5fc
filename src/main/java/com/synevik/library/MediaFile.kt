/*
 * Base for media items: an id defaulting to 0 and an optional SUri, both open so subclasses can
 * override them.
 */
package com.synevik.library

open class MediaFile (
    open val id: Long = 0,
    open val uri: SUri? = null
)
