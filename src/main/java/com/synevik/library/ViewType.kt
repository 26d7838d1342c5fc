/*
 * Wraps an Int view type; toString shows the wrapped value.
 */
package com.synevik.library

import kotlin.jvm.JvmInline

@JvmInline
private value class ViewType(val viewType: Int) {

    override fun toString(): String {
        return "ViewType(viewType=$viewType)"
    }
}
