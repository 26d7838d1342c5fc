/*
 * Binds the pre-chat consent row: a checkbox and a sentence with an embedded clickable link. The
 * holder keeps the checked state itself. A tap on the checkbox, or on the text outside the link,
 * toggles that state and reports it to the ActionListener, while a tap on the link reports the
 * field's placeholder as a URL. applyColor, setColor and resetColor recolour both the checkbox and
 * the text, with resetColor applying a fixed orange-red tint.
 */
package com.synevik.library

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.PreChatFormAdapter.ActionListener
import com.synevik.library.core.options.theme.HCTheme

internal class PreChatGdprViewHolder(itemView: View, private val theme: HCTheme) :
    RecyclerView.ViewHolder(itemView) {
    private val binding = PreChatGdprBinding.bind(itemView)
    /**
     * The state lives only in this holder and is not read from the FormField, so bind keeps
     * whatever value the holder already had.
     */
    private var checked: Boolean = false

    fun bind(item: FormField, listener: ActionListener) {
        with(binding) {
            val preChatTheme = theme.preChatTheme
            val inputTextColor = preChatTheme.inputFieldTextColor
            checkbox.setColorFilter(PorterDuffColorFilter(inputTextColor, PorterDuff.Mode.SRC_IN))
            checkbox.setOnClickListener {
                toggleAndNotify(listener, item)
            }
            // The link text is inserted into the full sentence as a format argument, and indexOf
            // then finds where it landed so the spans cover only that substring.
            val linkText = root.context.getString(R.string.hc_pre_chat_gdpr_link_text)
            val textWithLink =
                SpannableStringBuilder(root.context.getString(R.string.hc_pre_chat_gdpr, linkText))
            val linkTextStart = textWithLink.indexOf(linkText)
            // The elvis applies inside the else branch. A custom main colour wins, otherwise the
            // theme's link colour is used, otherwise the input text colour.
            val mainColor =
                if (theme.usesCustomMainColor()) theme.mainColor else theme.preChatTheme.gdprLinkTextColor
                    ?: preChatTheme.inputFieldTextColor
            // The click span and the colour span cover the same range, from linkTextStart up to
            // but not including linkTextStart plus the link length.
            textWithLink.setSpan(
                GdprLinkSpan(item, listener),
                linkTextStart,
                linkTextStart + linkText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textWithLink.setSpan(
                ForegroundColorSpan(mainColor),
                linkTextStart,
                linkTextStart + linkText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            with(gdprText) {
                text = textWithLink
                setTextColor(preChatTheme.inputFieldTextColor)
                setHintTextColor(preChatTheme.inputFieldTextHintColor)
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener {
                    if (selectionStart == -1 && selectionEnd == -1) { // a touch on the link must not toggle the checkbox
                        toggleAndNotify(listener, item)
                        // When a text tap leaves the box checked, the input text colour is
                        // reapplied, replacing any tint set earlier by resetColor.
                        if (checked) setColor(inputTextColor)
                    }
                }
            }
            // Redraws the checkbox icon from the holder's current flag after the views are set up.
            setChecked(checked)
        }
    }

    fun applyColor(color: Int) {
        with(binding) {
            checkbox.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
            gdprText.setTextColor(color)
        }
    }

    /**
     * The state is toggled before notifying, so the listener receives the new value.
     */
    private fun toggleAndNotify(listener: ActionListener, item: FormField) {
        toggleChecked()
        listener.onItemChecked(item, checked)
    }

    private fun toggleChecked() {
        setChecked(!checked)
    }

    fun setChecked(checked: Boolean) {
        with(binding) {
            // The flag and the icon are updated together, so the drawable always reflects the
            // stored state.
            this@PreChatGdprViewHolder.checked = checked
            checkbox.setImageResource(if (checked) R.drawable.ic_check_box else R.drawable.ic_check_box_blank)
        }
    }

    fun resetColor() {
        applyColor(ThemeColorRegistry.colorOrangeRedAlpha90)
    }

    fun setColor(color: Int) {
        applyColor(color)
    }

    class GdprLinkSpan(
        private val item: FormField,
        private val listener: ActionListener
    ) :
        ClickableSpan() {
        /**
         * The field's placeholder serves as the URL. When it is null, a tap on the link does
         * nothing.
         */
        override fun onClick(widget: View) {
            item.placeholder?.let { listener.onUrlClicked(it) }
        }
    }
}
