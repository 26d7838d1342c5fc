package com.synevik.library.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bubble of a chat message.
 */
class HCRoundCornerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
