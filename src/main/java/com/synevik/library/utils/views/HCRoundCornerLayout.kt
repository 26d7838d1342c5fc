/*
 * A frame layout that clips its children's drawing to a rounded rectangle; setRoundedCorners makes
 * each corner either 12 dp round or square.
 */
package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.synevik.library.dpToPx

/**
 * The bubble of a chat message: its content is clipped to the corners set rounded.
 */
class HCRoundCornerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val radius = context.dpToPx(12).toFloat()
    private val radii = FloatArray(8)
    private val clip = Path()

    fun setRoundedCorners(topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean) {
        // radii holds an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so corner 2 (bottom-right) fills indices 4 and 5.
        listOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { corner, rounded ->
            radii.fill(if (rounded) radius else 0f, corner * 2, corner * 2 + 2)
        }
        invalidate()
    }

    /**
     * The layout's own background is drawn before dispatchDraw and stays unclipped; only the
     * children are clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        clip.reset()
        clip.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radii, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
