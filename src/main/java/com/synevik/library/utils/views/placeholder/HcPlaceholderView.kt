/*
 * A full-size overlay holding a centred progress wheel and a centred message; the show methods
 * make exactly one of the two visible. showLoader, showProgress, applyTheme and setup only forward
 * to showLoading and setTheme.
 */
package com.synevik.library.utils.views.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.synevik.library.ChatThemeController

/**
 * Covers a screen's content while it loads or failed: a progress wheel or a message.
 */
class HcPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val progress = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    private val message = TextView(context).apply { gravity = Gravity.CENTER }.also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading(visible: Boolean = true) {
        // showLoading(false) hides the whole overlay, but it still switches the children so that
        // the wheel is the visible one.
        isVisible = visible
        progress.isVisible = true
        message.isVisible = false
    }

    fun showLoader() = showLoading()

    fun showProgress() = showLoading()

    fun showError(@StringRes text: Int) = showMessage(context.getText(text))

    fun showMessage(text: CharSequence, subtitleText: CharSequence? = null, @DrawableRes icon: Int = 0) {
        isVisible = true
        progress.isVisible = false
        message.isVisible = true
        // The subtitle goes on a second line of the same text, so "Nothing here" and "Try again"
        // show as two lines.
        message.text = if (subtitleText != null) TextUtils.concat(text, "\n", subtitleText) else text
        // An icon of 0 removes any earlier top drawable.
        message.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }

    fun hide() {
        isVisible = false
    }

    fun setTheme(themeController: ChatThemeController) {
        // Both colours come from the theme controller by key: the chat background for the overlay
        // and the system-message colour for the text.
        setBackgroundColor(themeController.getColor("chatArea.backgroundColor"))
        message.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
    }

    fun applyTheme(themeController: ChatThemeController) = setTheme(themeController)

    fun setup(themeController: ChatThemeController) = setTheme(themeController)
}
