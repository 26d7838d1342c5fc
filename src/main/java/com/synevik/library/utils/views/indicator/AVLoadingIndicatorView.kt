/*
 * A stock ProgressBar plus setIndicatorColor, which tints its indeterminate drawable with one
 * colour for every state.
 */
package com.synevik.library.utils.views.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The progress indicator of the SDK's lists and forms.
 */
class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun setIndicatorColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
