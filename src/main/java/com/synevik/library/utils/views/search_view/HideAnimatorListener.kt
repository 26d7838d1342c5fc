/*
 * Reports an animation's outcome to an optional callback: a cancel reports true and sets a flag so
 * the end event Android sends right after it is dropped, and a normal end reports false.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator

class HideAnimatorListener(
    private val onFinish: ((Boolean) -> Unit)?
) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        onFinish?.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        onFinish?.invoke(true)
    }

    override fun onAnimationStart(animation: Animator) = Unit
}
