package com.synevik.library.utils.views.toolbar.avatar_view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * The dot on an agent's avatar that tells the agent is online.
 */
class HCOnlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Colours of the outer border, the border and the centre of the dot. */
    fun a(defaultBorderColor: Int, borderColor: Int, centerColor: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(centerColor)
            setStroke(2, borderColor)
        }
    }
}
