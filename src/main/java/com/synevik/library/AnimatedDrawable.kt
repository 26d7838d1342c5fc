/*
 * Base drawable for looping animations that a subclass draws through drawContent, using one shared
 * white, anti-aliased fill paint. The subclass builds its ValueAnimator list in createAnimators,
 * and that list is created lazily, once, on the first start(). Update listeners registered with
 * addUpdateListener are attached each time the animators start. stop() ends the started animators
 * and strips all their listeners, so the next start() has to attach them again. Width and height
 * come from the last bounds passed to onBoundsChange.
 */
package com.synevik.library

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import java.util.ArrayList
import java.util.HashMap

internal abstract class AnimatedDrawable : Drawable(), Animatable {
    /**
     * Starts as a shared empty Rect, so width and height read 0 until the first onBoundsChange.
     */
    private var bounds = EMPTY_BOUNDS
    private var alpha = 255
    private var initialized = false
    private var animators: ArrayList<ValueAnimator>? = null
    /**
     * Listeners are kept here so they can be attached again on every start, because endAnimators
     * removes all of them.
     */
    private val updateListeners = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    abstract fun drawContent(canvas: Canvas, paint : Paint)

    abstract fun createAnimators(): ArrayList<ValueAnimator>

    override fun getOpacity() = PixelFormat.OPAQUE

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    fun setPaintColor(color: Int) {
        paint.color = color
    }

    val height: Int get() = bounds.height()

    val width: Int get() = bounds.width()

    override fun draw(canvas: Canvas) {
        drawContent(canvas, paint)
    }

    fun invalidate() {
        invalidateSelf()
    }

    override fun getAlpha(): Int {
        return alpha
    }

    override fun isRunning(): Boolean {
        // Reports false if called before start(), since animators stays null until ensureAnimators runs.
        val animators = animators ?: return false

        // Only the first animator is checked
        for (animator in animators) {
            return animator.isRunning()
        }

        return false
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds = bounds
    }

    override fun setAlpha(a: Int) {
        alpha = a
    }

    /**
     * Precondition: animators must be non-null, or the !! throws; start() runs ensureAnimators
     * before calling this.
     */
    private fun isAnyAnimatorStarted(): Boolean {
        val animators = animators!!

        // Only the first animator is checked
        for (animator in animators) {
            return animator.isStarted()
        }

        return false
    }

    private fun startAnimators() {
        val nanimators = animators!!.size

        for (i in 0 until nanimators) {
            val animator = animators!![i]
            // Added on every start because endAnimators clears all listeners; an animator with no
            // registered listener starts without one.
            updateListeners[animator]?.let { animator.addUpdateListener(it) }
            animator.start()
        }
    }

    /**
     * Only started animators are touched, and end() moves each one to its final value.
     */
    private fun endAnimators() {
        val animators = animators
        if (animators != null) {
            for (animator in animators) {
                if (animator.isStarted()) {
                    animator.removeAllUpdateListeners()
                    animator.end()
                }
            }
        }
    }

     /**
      * If the first animator is already started, a repeated start() returns early instead of
      * restarting it; invalidateSelf then asks for the first frame.
      */
     override fun start() {
        ensureAnimators()
        if (animators == null)
            return
        if (isAnyAnimatorStarted())
            return

        startAnimators()
        invalidateSelf()
    }

    override fun stop() {
        endAnimators()
    }

    private fun ensureAnimators() {
        if (!initialized) {
            animators = createAnimators()
            initialized = true
        }
    }

    /**
     * To affect a run, register before start(). Registering again for the same animator replaces
     * its earlier listener.
     */
    fun addUpdateListener(animator : ValueAnimator, updateListener : ValueAnimator.AnimatorUpdateListener) {
        updateListeners[animator] = updateListener
    }

    companion object {
        private val EMPTY_BOUNDS = Rect()
    }
}
