package com.synevik.library

/**
 * Exposes only an enabled state to callers.
 */
internal interface Toggleable {
    val isEnabled: Boolean
}
