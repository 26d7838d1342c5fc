/*
 * Builds the article screen's view hierarchy in code and exposes it as a ViewBinding: inflate
 * creates a vertical LinearLayout holding an HCToolbarView and a FrameLayout with id
 * fragmentContainer. Only the root and toolbar are kept as properties.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.toolbar.HCToolbarView

/**
 * The article screen: the toolbar over the fragment container.
 */
class ActivityHcKbArticleBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: HCToolbarView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityHcKbArticleBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val toolbar = HCToolbarView(context)
            root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 makes the container fill the space left below the
            // wrap-content toolbar.
            root.addView(FrameLayout(context).apply { id = R.id.fragmentContainer }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return ActivityHcKbArticleBinding(root, toolbar)
        }
    }
}
