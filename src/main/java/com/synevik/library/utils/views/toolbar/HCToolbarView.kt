/*
 * A horizontal bar laid out as back button, title filling the spare width, agents view and close
 * button. Its properties and setters forward to those children. applyTheme passes the theme to the
 * agents view and colours the bar and the title.
 */
package com.synevik.library.utils.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.resolveColor

/**
 * The title bar of the SDK's screens: a back (home) button, the title, the agents and a close button.
 */
class HCToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val homeButton = ImageView(context).apply { setImageResource(R.drawable.ic_hc_arrow_back) }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val closeButton = ImageView(context).apply { setImageResource(R.drawable.ic_hc_close) }
    private val agentsView = HCAgentsView(context)

    var homeButtonListener: (() -> Unit)? = null

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var isHomeButtonVisible: Boolean
        get() = homeButton.isVisible
        set(value) {
            homeButton.isVisible = value
        }

    var isCloseButtonVisible: Boolean
        get() = closeButton.isVisible
        set(value) {
            closeButton.isVisible = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(homeButton)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(agentsView)
        addView(closeButton)
        // The listener property is read at click time, so it can be set or replaced after
        // construction.
        homeButton.setOnClickListener { homeButtonListener?.invoke() }
    }

    fun setCloseButtonListener(listener: () -> Unit) {
        // Each call replaces the earlier close listener.
        closeButton.setOnClickListener { listener() }
    }

    fun setTeamOnline(isOnline: Boolean) = agentsView.setTeamOnline(isOnline)

    fun applyTheme(theme: HCTheme) {
        agentsView.setDesign(theme)
        // When the theme has no toolbar colour, the bar falls back to the chat area's background
        // colour, and the title colour is derived from that same value.
        val background = theme.toolbarArea.backgroundColor ?: theme.chatArea.backgroundColor
        setBackgroundColor(background)
        titleView.setTextColor(background.resolveColor())
    }
}
