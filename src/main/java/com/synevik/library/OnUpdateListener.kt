/*
 * A callback with no arguments, used to signal an update.
 */
package com.synevik.library

interface OnUpdateListener {
    fun onUpdate()
}
