package com.synevik.library

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The SDK's toast: a rounded container with one text.
 */
class ToastLayoutBinding private constructor(
    private val rootView: FrameLayout,
    val container: FrameLayout,
    val textView: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToastLayoutBinding {
            val context = inflater.context
            val padding = context.dpToPx(12)
            val text = TextView(context).apply { setPadding(padding, padding, padding, padding) }
            val container = FrameLayout(context).apply {
                background = GradientDrawable().apply { cornerRadius = context.dpToPx(8).toFloat() }
                addView(text)
            }
            val root = FrameLayout(context).apply { addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
            if (attachToParent) parent?.addView(root)
            return ToastLayoutBinding(root, container, text)
        }
    }
}
