package com.synevik.library.utils.views.fab_down

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The button that scrolls the chat down to its newest message.
 */
class FabDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
