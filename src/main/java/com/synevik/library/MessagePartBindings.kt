/*
 * These hand-built ViewBindings stand in for layouts for message parts. CodeBinding differs from
 * the other two. It appends its text view straight to the given parent and returns that parent as
 * its root. The image and video bindings build their own container and attach it only when asked.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A code part: one monospace text, added straight to the parent. */
class CodeBinding private constructor(private val rootView: ViewGroup, val codeText: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The parent is required, because the text view is always added to it. A second call on
         * the same parent adds another code text under the same root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CodeBinding {
            val context = inflater.context
            // The 8 dp padding applies on all four sides of the code text.
            val padding = context.dpToPx(8)
            val text = TextView(context).apply {
                typeface = android.graphics.Typeface.MONOSPACE
                setPadding(padding, padding, padding, padding)
            }
            parent.addView(text)
            return CodeBinding(parent, text)
        }
    }
}

/** An image part: one image of the preview height. */
class ImageMessageBinding private constructor(private val rootView: FrameLayout, val hcImage: ImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageMessageBinding {
            val context = inflater.context
            // The image is cropped to fill its box. The height is fixed at the video preview
            // height and the width wraps the image.
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; adjustViewBounds = true }
            val root = FrameLayout(context).apply {
                addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.dimensionPixelSize(R.dimen.hc_video_preview_height)))
            }
            if (attachToParent) parent?.addView(root)
            return ImageMessageBinding(root, image)
        }
    }
}

/** A video part: the thumbnail and, under it, the title (hidden until known). */
class VideoMessageBinding private constructor(private val rootView: LinearLayout, val hcImage: ImageView, val title: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoMessageBinding {
            val context = inflater.context
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // The title is GONE, so it takes no space until a caller makes it visible.
            val title = TextView(context).apply { visibility = View.GONE }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The thumbnail spans the full width at the fixed preview height. The title sits
                // below it in the vertical layout.
                addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dimensionPixelSize(R.dimen.hc_video_preview_height)))
                addView(title)
            }
            // The root attaches only when attachToParent is true and a parent is given.
            if (attachToParent) parent?.addView(root)
            return VideoMessageBinding(root, image, title)
        }
    }
}
