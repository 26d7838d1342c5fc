/*
 * A ProgressBar that takes a fractional progress value and a tint for its progress drawable.
 */
package com.synevik.library.utils.views.progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The round progress of a file's upload or download.
 */
class HCCircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun setProgress(progress: Float) {
        // The fraction is truncated, so 42.9 shows as 42 on the default range of 0 to 100.
        this.progress = progress.toInt()
    }

    fun setForegroundStrokeColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }
}
