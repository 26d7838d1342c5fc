/*
 * Reports true once accumulated positive dy passes the threshold and false once negative dy passes
 * it or the first item comes into view.
 */
package com.synevik.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityListener(
    private val scrollThreshold: Float,
    private val visibilityCallback: ((Boolean) -> Unit)?
) : RecyclerView.OnScrollListener() {

    private var thresholdReached = false
    private var scrollDistance = 0f

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Requires a LinearLayoutManager, since any other manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            thresholdReached = false
            visibilityCallback?.invoke(false)
            return
        }

        // scrollDistance carries over between directions, so opposite scrolling cancels out: with
        // threshold 100, +60 then +50 reaches 110, reports true and resets to 0.
        if (dy > 0) {
            scrollDistance += dy
            if (scrollDistance > scrollThreshold) {
                scrollDistance = 0f
                thresholdReached = true
                visibilityCallback?.invoke(true)
            }
        } else {
            scrollDistance += dy
            if (scrollDistance < -scrollThreshold) {
                thresholdReached = false
                visibilityCallback?.invoke(false)
                scrollDistance = 0f
            }
        }
    }

    companion object
}
