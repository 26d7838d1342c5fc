/*
 * Reaches into RecyclerView internals through reflection, calling hidden pool methods and writing
 * a view holder's view type.
 */
package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

/**
 * Any exception is swallowed, so on a platform without this method the call does nothing.
 */
internal fun RecyclerView.RecycledViewPool.attachViewPool() {
    try {
        val method = RecyclerView.RecycledViewPool::class.java
            .getDeclaredMethod("attach")
        method.isAccessible = true
        method.invoke(this)
    } catch (e: Exception) {
        // Ignored
    }
}

internal fun ViewPool.applyCreateTimeFactor(viewType: Int, createTimeNs: Long) {
    val params = arrayOf<Any>(viewType, createTimeNs)
    try {
        // Boxed arguments map to primitive classes so the lookup matches the declared signature;
        // for example (Int, Long) becomes (int, long).
        val method = RecyclerView.RecycledViewPool::class.java
            .getDeclaredMethod("factorInCreateTime", *params.map { it.javaClass.kotlin.javaPrimitiveType ?: it.javaClass }.toTypedArray())
        method.isAccessible = true
        method.invoke(this, *params)
    } catch (e: Exception) {
        // Ignored
    }
}

internal fun RecyclerView.ViewHolder.setViewType(value: Int) {
    // Unlike the pool helpers, this has no catch, so a missing field throws to the caller.
    RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").run {
        isAccessible = true
        set(this@setViewType, value)
    }
}

internal fun RecyclerView.ViewHolder.getViewType(): Int {
    // Reads the value that setViewType writes.
    return itemViewType
}
