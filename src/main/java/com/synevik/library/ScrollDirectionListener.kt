/*
 * Scroll listener that adds up vertical scroll and calls action with true once downward scroll
 * passes the threshold. It calls action with false after upward scroll passes the threshold, or
 * whenever the first item is visible. The cast throws unless the layout manager is a
 * LinearLayoutManager.
 */
package com.synevik.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollDirectionListener(private val threshold: Float,
                                       private val action: ((Boolean) -> Unit)?) : RecyclerView.OnScrollListener() {
    companion object {

    }

    private var scrollAccumulator = 0f
    private var triggered = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // At the top, false is reported on every scroll event, and the accumulator is not reset.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            action?.invoke(false)
            triggered = false
        } else {
            // Both branches add to the same sum, so opposite scrolls cancel out. With threshold
            // 100, dy 60 then 60 reaches 120, fires true and resets to 0. dy 0 falls into the else
            // branch.
            if (dy > 0) {
                scrollAccumulator += dy
                if (scrollAccumulator > threshold) {
                    scrollAccumulator = 0f
                    action?.invoke(true)
                    triggered = true
                }
            } else {
                scrollAccumulator += dy
                if (scrollAccumulator < -threshold) {
                    action?.invoke(false)
                    triggered = false
                    scrollAccumulator = 0f
                }
            }
        }
    }
}
