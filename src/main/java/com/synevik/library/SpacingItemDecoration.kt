/*
 * RecyclerView decoration that asks an OffsetProvider for each side's spacing by adapter position
 * and writes it into the item's offsets. A side is set only when it is enabled; a disabled side
 * keeps whatever outRect already holds.
 */
package com.synevik.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
        private val listener: OffsetProvider,
        private val topEnabled: Boolean = true,
        private val bottomEnabled: Boolean = true,
        private val leftEnabled: Boolean = true,
        private val rightEnabled: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition can return NO_POSITION (-1), for example while an item is being
        // removed, and that value is passed to the provider as is.
        val position = parent.getChildAdapterPosition(view)
        if (topEnabled) outRect.top = listener.getTopOffset(position)
        if (bottomEnabled) outRect.bottom = listener.getBottomOffset(position)
        if (leftEnabled) outRect.left = listener.getLeftOffset(position)
        if (rightEnabled) outRect.right = listener.getRightOffset(position)
    }

    interface OffsetProvider {
        fun getHorizontalOffset(position: Int): Int = 0
        fun getVerticalOffset(position: Int): Int = 0

        /**
         * By default there is no space above, bottom follows the vertical offset, and left and
         * right follow the horizontal one. A provider returning 8 from getVerticalOffset therefore
         * puts 8 px between consecutive items and none above the first.
         */
        fun getTopOffset(position: Int): Int = 0
        fun getBottomOffset(position: Int): Int = getVerticalOffset(position)
        fun getLeftOffset(position: Int): Int = getHorizontalOffset(position)
        fun getRightOffset(position: Int): Int = getHorizontalOffset(position)
    }

}
