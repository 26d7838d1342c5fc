package com.synevik.library.utils.views.waiting_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shown in the chat while the customer waits for an agent.
 */
class HCWaitingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
