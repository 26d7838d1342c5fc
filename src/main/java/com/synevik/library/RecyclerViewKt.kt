/*
 * RecyclerView extensions. addScrollProgressListener reports after each scroll how much of the
 * last adapter item is visible, as a value from 0 to 1, and uses the first item instead when the
 * layout is reversed. bindProgressVisibility uses that value to show a view. disableItemAnimator
 * removes change animations.
 */
package com.synevik.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The visible flag is fixed when this is called; when false the listener is still added but never
 * touches the view. The view shows only above 0.95 and is hidden otherwise.
 */
internal fun RecyclerView.bindProgressVisibility(view: View?, visible: Boolean) {
    addScrollProgressListener { progress ->
        if (!visible) return@addScrollProgressListener

        view?.visibility = if (progress > 0.95f) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

internal fun RecyclerView.addScrollProgressListener(progress: (Float) -> Unit) {
    addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The cast assumes a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            val layoutManager = this@addScrollProgressListener.layoutManager as LinearLayoutManager
            val view = if (layoutManager.reverseLayout) {
                layoutManager.findViewByPosition(0)
            } else {
                // An empty adapter gives position -1, which has no laid-out view, so 0 is
                // reported.
                layoutManager.findViewByPosition(this@addScrollProgressListener.adapter?.itemCount?.minus(1) ?: 0)
            }

            if (view != null) {
                val rect = Rect()
                this@addScrollProgressListener.getHitRect(rect)
                view.getLocalVisibleRect(rect)

                // The visible bottom over the item height: a 200 px item showing its top 190 px
                // gives 0.95, which is not yet above the show threshold.
                progress(
                    (rect.bottom.toFloat() / view.height).coerceIn(0f, 1f)
                )
            } else {
                // The target item is not laid out, meaning it is off screen, so progress is 0.
                progress(0f)
            }
        }
    })
}

internal fun RecyclerView.disableItemAnimator() {
    this.itemAnimator = null
}
