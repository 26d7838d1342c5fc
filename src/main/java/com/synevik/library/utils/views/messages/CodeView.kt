/*
 * Shows a code snippet in a text view whose bubble background and code color come from the theme
 * controller for the current author flag. setAuthor only stores the flag, so onThemeChanged has to
 * run after it for the colors to match the author. A long press is passed to the optional text
 * listener.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synevik.library.ChatThemeController
import com.synevik.library.CodeBinding

@SuppressLint("ViewConstructor")
class CodeView(
    context: Context,
    private val fontFamily: Typeface?,
    private val textListener: HcMessageView.TextListener?
) : FrameLayout(context), ChatThemeController.ThemeChangeListener {

    private val binding = CodeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var author = false

    init {
        initViews()
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        with(binding) {
            codeText.background = themeController.createBubbleBackground(author)
            codeText.setTextColor(themeController.getBubbleColors(author).codeColor)
        }
    }

    fun setCode(code: String) {
        binding.codeText.text = code
    }

    private fun initViews() {
        with(binding) {
            // The font is replaced only when a fontFamily is supplied. A null
            // fontFamily keeps the text view's current typeface.
            if (fontFamily != null) {
                codeText.typeface = fontFamily
            }

            binding.codeText.setOnLongClickListener {
                textListener?.onTextLongClick()
                // Returning true marks the long press as handled, even when no listener is set.
                true
            }
        }
    }

}
