/*
 * An image view that shows the library's logo from construction on; setTheme only paints the
 * background in the theme's chat-area background colour.
 */
package com.synevik.library.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme

/**
 * The "powered by" logo at the bottom of the SDK's screens.
 */
class HCBrandingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.hc_logo)
    }

    fun setTheme(theme: HCTheme) {
        setBackgroundColor(theme.chatArea.backgroundColor)
    }
}
