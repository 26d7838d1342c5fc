/*
 * Drawable showing a circle that grows from nothing to full size while fading from opaque to
 * transparent, repeating every second. createAnimators supplies two infinite linear animators,
 * scale 0 to 1 and alpha 255 to 0. Their update listeners store the value in scale or alpha and
 * invalidate. drawContent reads those fields, scales the canvas about the centre and draws the
 * circle. Both animators share the 1000 ms duration, so growth and fading stay in step.
 */
package com.synevik.library

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator

internal open class PulsingCircle(
        protected val strokeWidth: Float
) : AnimatedDrawable() {

    /**
     * Stays at 1 until the animators run, so the circle is drawn at full size before the pulse
     * starts.
     */
    private var scale = 1f

    private var alpha = INITIAL_ALPHA

    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * While the alpha animator runs, any value set here is overwritten on its next frame.
     */
    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun createAnimators(): ArrayList<ValueAnimator> = arrayListOf<ValueAnimator>().apply {
        add(ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 1000
                    it.repeatCount = ValueAnimator.INFINITE
                    addUpdateListener(it) { animator -> updateScale(this@PulsingCircle, animator) }
                })

        add(ValueAnimator.ofInt(INITIAL_ALPHA, 0)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 1000
                    it.repeatCount = ValueAnimator.INFINITE
                    addUpdateListener(it) { animator -> updateAlpha(this@PulsingCircle, animator) }
                })
    }

    override fun drawContent(canvas: Canvas, paint: Paint) {
        // Inset by strokeWidth: a width of 100 with strokeWidth 4 gives radius 46.
        val radius = width / 2 - strokeWidth
        with(paint) {
            alpha = this@PulsingCircle.alpha
            // Scales about the centre, so at scale 0.5 the circle is drawn at half its radius
            // around the same point.
            canvas.scale(scale, scale, width / 2f, height / 2f)
            alpha = this@PulsingCircle.alpha
            canvas.drawCircle(width / 2f, height / 2f, radius, this)
        }
    }

    companion object {
        private const val INITIAL_ALPHA = 255

        private fun updateScale(circle: PulsingCircle, animator: ValueAnimator) {
            // The cast matches ofFloat. Pairing this with the ofInt animator would throw
            // ClassCastException.
            circle.scale = animator.animatedValue as Float
            circle.invalidate()
        }

        private fun updateAlpha(circle: PulsingCircle, animator: ValueAnimator) {
            // The cast matches ofInt, whose values run from 255 down to 0.
            circle.alpha = animator.animatedValue as Int
            circle.invalidate()
        }
    }
}
