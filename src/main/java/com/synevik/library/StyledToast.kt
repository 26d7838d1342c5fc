/*
 * Shows a Toast whose view is an inflated ToastLayoutBinding root. Both setText overloads write to
 * that layout's textView, and applyTheme recolors the text and tints the container background.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

class StyledToast(
    context: Context
) : Toast(context) {

    /**
     * Inflated with no parent and not attached, so its root can become the toast's own view.
     */
    private val binding: ToastLayoutBinding =
        ToastLayoutBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        view = binding.root
    }

    fun applyTheme(theme: ToastStyle) {
        // default color - white
        val backgroundColor = theme.backgroundColor ?: 0xFFFFFFFF.toInt()
        // default color - adaptable to background color
        val textColor = theme.textColor ?: ColorUtils2.getContrastColor(backgroundColor)

        binding.textView.run {
            typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)
            setTextColor(textColor)
        }
        // A container with no background drawable gets no tint; SRC_IN keeps the drawable's shape
        // and paints it with backgroundColor.
        binding.container.background?.let {
            it.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun setText(resId: Int) {
        binding.textView.setText(resId)
    }

    override fun setText(text: CharSequence) {
        binding.textView.text = text
    }

    class ToastStyle(
        val backgroundColor: Int? = null,
        val textColor: Int? = null
    )
}
