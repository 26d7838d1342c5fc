package com.synevik.library.utils.views.debug

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible

/**
 * The debug menu over the chat input; a selected item is handed on as a Bundle with its "type".
 */
class DebugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onMenuItemSelected(item: Bundle)
    }

    private var listener: Listener? = null

    /**
     * Null removes the listener.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun show() {
        // Showing and hiding only change visibility; the listener stays as set.
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
