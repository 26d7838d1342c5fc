/*
 * Internal contract for objects that report whether they are enabled.
 */
package com.synevik.library

internal interface Toggleable {
    fun isEnabled(): Boolean
}
