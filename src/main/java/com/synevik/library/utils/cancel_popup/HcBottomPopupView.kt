package com.synevik.library.utils.cancel_popup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

/**
 * A short note at the bottom of the chat: an icon and a message, in the colours set on it.
 */
class HcBottomPopupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    fun show(@DrawableRes icon: Int, message: CharSequence) {
        // The icon goes on the start side, so it follows right-to-left layouts; 0 shows no icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        text = message
        isVisible = true
    }

    fun setIconColor(color: Int) {
        // Only the drawables set now are tinted; an icon from a later show keeps its own colour
        // until this runs again.
        compoundDrawablesRelative.forEach { it?.setTint(color) }
    }
}
