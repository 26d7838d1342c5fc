/*
 * Draws a loading indicator of three circles centred in the drawable, each growing from nothing to
 * full size while fading from opaque to clear. createAnimators builds a scale and an alpha
 * animator per circle, all lasting 1000 ms and repeating forever, with starts staggered by 0, 200
 * and 400 ms. Their update listeners write into scales and alphas by circle index and invalidate,
 * and drawContent reads those arrays on the next frame.
 */
package com.synevik.library

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator

internal class ScaleCirclesIndicator(private val circleSpacing: Float) : AnimatedDrawable() {

    // default values for scales and alphas
    private var scales = floatArrayOf(1f, 1f, 1f)
    /**
     * Until the animators start, every circle draws at full size and full opacity.
     */
    private var alphas = intArrayOf(255, 255, 255)
    override fun drawContent(canvas: Canvas, paint: Paint) {
        for (i in 0 until 3) {
            paint.alpha = alphas[i]
            // Scales around the centre, so a circle grows outward from the middle rather than from
            // a corner.
            canvas.scale(scales[i], scales[i], width / 2f, height / 2f)
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                (width / 2 - circleSpacing).toFloat(),
                paint
            )
        }
    }

    override fun createAnimators(): ArrayList<ValueAnimator> {
        val animators: ArrayList<ValueAnimator> = ArrayList()
        // Staggered start delays give the ripple effect; each value feeds both animators of the
        // same circle so scale and fade stay in step.
        val delays = longArrayOf(0, 200, 400)
        for (i in 0 until 3) {
            val scaleAnim = ValueAnimator.ofFloat(0f, 1.0f)
            scaleAnim.interpolator = LinearInterpolator()
            scaleAnim.duration = 1000
            scaleAnim.repeatCount = ValueAnimator.INFINITE
            // Captures i, so this listener only ever writes scales[i].
            addUpdateListener(scaleAnim) { updateScale(i, it) }
            scaleAnim.startDelay = delays[i]
            val alphaAnim = ValueAnimator.ofInt(255, 0)
            alphaAnim.interpolator = LinearInterpolator()
            alphaAnim.duration = 1000
            alphaAnim.repeatCount = ValueAnimator.INFINITE
            addUpdateListener(alphaAnim) { updateAlpha(i, it) }
            alphaAnim.startDelay = delays[i]
            // Each circle adds a scale animator and then an alpha animator, so six are returned:
            // indices 0 and 1 for the first circle, 2 and 3 for the second, 4 and 5 for the third.
            animators.add(scaleAnim)
            animators.add(alphaAnim)
        }
        return animators
    }

    // update scale value
    private fun updateScale(i: Int, value: ValueAnimator) {
        // ofFloat yields Float values, so the cast matches; at 500 ms into a cycle the linear
        // value is 0.5.
        scales[i] = value.animatedValue as Float
        invalidate()
    }

    // update alpha value
    private fun updateAlpha(i: Int, value: ValueAnimator) {
        // ofInt yields Int values; halfway through a cycle the linear value is 255 + 0.5 × (0 −
        // 255) = 127.5, which the integer evaluator truncates to 127.
        alphas[i] = value.animatedValue as Int
        invalidate()
    }


}
