/*
 * Shows a quoted message as an indicator drawable beside an HcMessageView that renders the quoted
 * parts. Callers set typeface, textListener, maxWidthParent and the author flag before setParts or
 * onThemeChanged, because those calls copy the current values into the inner view.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.ChatThemeController
import com.synevik.library.MessageContent
import com.synevik.library.R

@SuppressLint("ViewConstructor")
class QuoteMessageView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ChatThemeController.ThemeChangeListener {

    private val quoteIndicator: ImageView
    private val textView: HcMessageView

    var typeface: Typeface? = null
    var textListener: HcMessageView.TextListener? = null
    var maxWidthParent: Int = 0
    var maxWidthPercent: Float = 0.66666667f
    private var author: Boolean = false

    init {
        inflate(context, R.layout.layout_hc_quote_item, this)
        quoteIndicator = findViewById(R.id.quote_indicator)
        textView = findViewById(R.id.text)
    }

    override fun onThemeChanged(controller: ChatThemeController) {
        textView.author = author
        textView.onThemeChanged(controller)
        quoteIndicator.setImageDrawable(controller.createQuoteBackground(author))
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    fun setParts(parts: List<MessageContent>?) {
        textView.textListener = textListener
        textView.typeface = typeface
        textView.maxWidth = getTextMaxWidth()
        textView.maxWidthPercent = 0.7f
        textView.setParts(parts)
    }

    private fun getTextMaxWidth(): Int {

        val gap = context.resources.getDimensionPixelSize(R.dimen.hc_spacing_large)

        // Width left for the text after the indicator and a large spacing gap, e.g. 900 - 12 - 24
        // = 864 px; before layout the indicator width is 0, and with maxWidthParent left at 0 the
        // result is negative.
        return (maxWidthParent) - quoteIndicator.width - gap
    }

}
