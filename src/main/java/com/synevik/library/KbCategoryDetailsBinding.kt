/*
 * Builds a category screen's views in code rather than from a layout. A FrameLayout holds a
 * RecyclerView and a placeholder, both filling the frame. The placeholder is added second, so it
 * draws over the list wherever it is visible. As with layout inflation, the root is attached to
 * the parent only when asked.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

/**
 * A category's screen: its list under the placeholder.
 */
class KbCategoryDetailsBinding private constructor(
    val rootContainer: FrameLayout,
    val recyclerView: RecyclerView,
    val placeholder: HcPlaceholderView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootContainer

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KbCategoryDetailsBinding {
            val context = inflater.context
            val list = RecyclerView(context)
            val placeholder = HcPlaceholderView(context)
            val root = FrameLayout(context).apply {
                addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                addView(placeholder, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // The root attaches only when both attachToParent is true and a parent is given.
            // Otherwise the caller must add it.
            if (attachToParent) parent?.addView(root)
            return KbCategoryDetailsBinding(root, list, placeholder)
        }
    }
}
