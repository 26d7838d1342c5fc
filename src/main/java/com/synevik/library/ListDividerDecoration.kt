/*
 * Spaces out the items of a LinearLayoutManager list and paints a drawable divider between them,
 * optionally tinted with one colour and with a fixed thickness. getItemOffsets reads the
 * orientation from the layout manager and stores it in a field, and onDraw chooses the vertical or
 * horizontal drawing path from that stored value. An optional DividerFilter gets each child's
 * adapter position and can suppress that child's divider. Both drawing paths skip the last
 * attached child, so no divider follows the final visible item.
 */
package com.synevik.library

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
        private var divider: Drawable,
        private val leftInset: Int,
        private val rightInset: Int,
        private var color: Int?,
        private var height: Int?,
        private var listener: DividerFilter?
) : RecyclerView.ItemDecoration() {
    /**
     * Starts at 0, which equals RecyclerView.HORIZONTAL, until getItemOffsets stores the layout
     * manager's real orientation.
     */
    private var orientation: Int = 0

    interface DividerFilter {
        fun shouldSkip(position: Int): Boolean
    }

    fun setOrientation(orientation: Int) {
        // Any value set here is replaced by the layout manager's orientation on the next
        // getItemOffsets call.
        this.orientation = orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The first item gets no gap; every other item gets one before it, on the left or on top.
        if (position == 0) return

        val layoutManager = parent.layoutManager as LinearLayoutManager
        orientation = layoutManager.orientation

        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = divider.intrinsicWidth
            }
            RecyclerView.VERTICAL -> {
                // The gap uses the drawable's intrinsic height even when a custom height is given
                // for drawing.
                outRect.top = divider.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> drawHorizontal(canvas, parent)
            RecyclerView.VERTICAL -> drawVertical(canvas, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Every vertical divider has the same horizontal span, the list's padding plus both
        // insets.
        val left = leftInset + parent.paddingLeft
        val right = parent.width - parent.paddingRight - rightInset

        if (color != null) {
            // SRC_ATOP keeps the drawable's shape and alpha but paints it in the given colour; the
            // filter is set again on every draw.
            divider.colorFilter = PorterDuffColorFilter(color!!, PorterDuff.Mode.SRC_ATOP)
        }

        // Subtracting one skips the last child; with 5 children, dividers go under children 0 to
        // 3.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // A divider is drawn when there is no filter or when shouldSkip returns false for that
            // position.
            if (listener == null || !listener!!.shouldSkip(position)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                // For example, a child bottom of 200, a bottom margin of 4 and no custom height
                // with an intrinsic height of 1 give a divider from 204 to 205.
                val bottom = top + (height ?: divider.intrinsicHeight)
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        // Horizontal dividers fill the list's height inside its top and bottom padding.
        val bottom = parent.height - parent.paddingBottom

        if (color != null) {
            divider.colorFilter = PorterDuffColorFilter(color!!, PorterDuff.Mode.SRC_ATOP)
        }

        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            // This path passes the adapter position of the child to the filter.
            if (listener == null || !listener!!.shouldSkip(parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                val left = leftInset + child.right + params.rightMargin
                // For example, a leftInset of 16, a child right edge of 100, no margin, a
                // rightInset of 16 and an intrinsic width of 2 give left 116 and right 134.
                val right = left + rightInset + divider.intrinsicWidth

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
