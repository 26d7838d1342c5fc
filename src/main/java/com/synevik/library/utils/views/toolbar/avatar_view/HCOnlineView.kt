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
            // The stroke width is 2 raw pixels, not dp, so the ring looks thinner on dense
            // screens.
            setStroke(2, borderColor)
        }
    }

    /** Shows the dot when the agent is online and the chat itself is online. */
    fun a(isOnline: Boolean, chatOnline: Boolean) {
        visibility = if (isOnline && chatOnline) VISIBLE else GONE
    }

    /** Chat went online. */
    fun c() {
        alpha = 1f
    }

    /** Chat went offline. */
    fun a() {
        // Dims the dot instead of hiding it. The visibility set by a(isOnline, chatOnline) is
        // kept.
        alpha = 0.4f
    }
}
