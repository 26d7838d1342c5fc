/*
 * A NumberPicker whose values are the positions 0..size-1 of a data list, each labelled by its
 * item's toString. The wheel does not wrap, its text field takes no focus, and the listener
 * reports the item at the chosen position.
 */
package com.synevik.library.utils.views.chat_bot_views.date

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of items shown by their toString; positions index the data list.
 */
open class WheelPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NumberPicker(context, attrs, defStyleAttr) {

    interface OnWheelChangeListener<T> {
        fun onItemSelected(item: T, position: Int)
    }

    private var items: List<T> = emptyList()

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    fun setDataList(list: List<T>) {
        items = list
        // Labels are cleared before the range changes, so old labels are never held against the
        // new range. An empty list leaves a single position with no labels.
        displayedValues = null
        minValue = 0
        maxValue = (list.size - 1).coerceAtLeast(0)
        displayedValues = list.map { it.toString() }.toTypedArray().takeIf { it.isNotEmpty() }
    }

    fun selectPosition(position: Int, animated: Boolean) {
        value = position
    }

    fun setItemMaximumWidthText(text: String) {
        minimumWidth = Paint().apply { textSize = 16 * resources.displayMetrics.scaledDensity }.measureText(text).toInt() +
            paddingLeft + paddingRight
    }

    fun setOnWheelChangeListener(listener: OnWheelChangeListener<T>?) {
        setOnValueChangedListener { _, _, position ->
            items.getOrNull(position)?.let { listener?.onItemSelected(it, position) }
        }
    }
}
