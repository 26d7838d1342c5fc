/*
 * Inflates a single text part of a message, colouring it from the ChatConfig and routing long
 * presses on the text to the text listener.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView
import com.synevik.library.ChatConfig
import com.synevik.library.R

@SuppressLint("ViewConstructor")
class TextMessageView(
    context: Context,
    private val typeface: Typeface?,
    private val theme: ChatConfig,
    private val textListener: HcMessageView.TextListener?
) : FrameLayout(context) {

    val textView: TextView

    init {
        inflate(context, R.layout.layout_hc_part_text, this)
        textView = findViewById(R.id.hc_text_group_chat_message)
        applyStyle()
    }

    private fun applyStyle() {
        with(textView) {
            setTextColor(theme.textColor)
            // The custom typeface is applied only when the text view already has one
            if (typeface != null) {
                setTypeface(this@TextMessageView.typeface)
            }
            setOnLongClickListener {
                // Returning true consumes the long press so it does not also trigger a click.
                textListener?.onTextLongClick()
                return@setOnLongClickListener true
            }
        }
    }
}
