/*
 * Inflates a keypad layout, then sends taps on its text keys to one registered listener as typed
 * values and taps on its image keys as deletions. Click handlers are bound once at construction,
 * so keys added to the container later get no handler. Theme changes restyle the same children,
 * and a haptic pulse follows each tap that handleClick receives.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class NumericKeyboard(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ChatThemeController.ThemeChangeListener {
    private var listener: KeyListener? = null
    private var themeController: ChatThemeController? = null

    interface KeyListener {
        fun onKeyPressed(value: String)
        fun onDeletePressed()
    }

    init {
        inflate(context,  R.layout.layout_hc_numeric_keyboard, this)
        // Must run after inflate, because binding looks up the container that inflate has just
        // added.
        bindKeys()
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        this.themeController = themeController
        val imageColor = themeController.getFileBackgroundColor(false)
        val textColor = themeController.getColor("messageArea.inputFieldTextColor")
        // Text keys get the input text colour and image keys are tinted with the file background
        // colour, while other child types keep their styling.
        findViewById<ConstraintLayout>(R.id.hc_keyboard_container).children.forEach { view ->
            when (view) {
                is TextView -> {
                    view.background = themeController.createRippledFileBackground(false)
                    view.setTextColor(textColor)
                }
                is ImageView -> {
                    view.background = themeController.createRippledFileBackground(false)
                    view.colorFilter = PorterDuffColorFilter(imageColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    fun setListener(listener: KeyListener) {
        this.listener = listener
    }

    fun setDecimalVisible(isDecimal: Boolean) {
        // INVISIBLE, unlike GONE, keeps the dot key's space in the layout when it is hidden.
        findViewById<TextView>(R.id.hc_num_dot).visibility = if (isDecimal) View.VISIBLE else View.INVISIBLE
    }

    private fun bindKeys() {
        findViewById<ConstraintLayout>(R.id.hc_keyboard_container).children.forEach {
            // Only text and image children become keys, and handleClick uses the same type split
            // to choose the callback.
            if (it is TextView || it is ImageView) it.setOnClickListener(::handleClick)
        }
    }

    private fun handleClick(view: View) {
        // A key's label is sent as its value, so a "7" key sends "7"; with no listener set, the
        // tap is dropped but still vibrates.
        when (view) {
            is TextView -> listener?.onKeyPressed(view.text?.toString() ?: "")
            is ImageView -> listener?.onDeletePressed()
        }

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
