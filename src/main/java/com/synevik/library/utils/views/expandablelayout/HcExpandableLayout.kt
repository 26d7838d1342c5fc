/*
 * A frame layout whose measured height is its children's height times an expansion factor, 0 when
 * closed and 1 when open; the factor is animated over 300 ms.
 */
package com.synevik.library.utils.views.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * A container that opens and closes by animating its height; it starts closed. The callback of
 * expand or collapse runs once the layout is fully open or closed.
 */
open class HcExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var expansion = 0f
    private var animator: ValueAnimator? = null
    private var expansionListener: ((Float) -> Unit)? = null

    fun setOnExpansionUpdateListener(listener: ((Float) -> Unit)?) {
        expansionListener = listener
    }

    fun expand(onExpanded: (() -> Unit)? = null) = animateTo(1f, onExpanded)

    fun collapse(onCollapsed: (() -> Unit)? = null) = animateTo(0f, onCollapsed)

    private fun animateTo(target: Float, onEnd: (() -> Unit)?) {
        // A running animation is cancelled, and the new one starts from the factor reached so far.
        animator?.cancel()
        if (onEnd != null) {
            // The callback is wrapped in a one-shot listener that removes itself once the target
            // value arrives. It replaces any listener set before; with no callback, the earlier
            // listener stays.
            setOnExpansionUpdateListener { value ->
                if (value == target) {
                    setOnExpansionUpdateListener(null)
                    onEnd()
                }
            }
        }
        // When the factor is already at the target, the value is set once so that the callback
        // still runs right away.
        if (expansion == target) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        requestLayout()
        expansionListener?.invoke(value)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children measured at 200 px with an expansion of 0.25 give a height of 50 px.
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
    }
}
