/*
 * Call parse before reading markwon or parsedMarkdown. Both are lateinit, so reading them earlier
 * throws. render builds a fresh Markwon on every call and returns null for null text. With plugins
 * on, build applies the ChatConfig colours and routes link taps by scheme to the LinkListener.
 * With plugins off, it gives a default Markwon that has neither.
 */
package com.synevik.library

import android.content.Context
import android.text.Spanned
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme

/**
 * Renders a message's markdown with the chat's colours; links, e-mails and phone numbers go to
 * the [LinkListener].
 */
class MarkdownParser(
    private val context: Context,
    private val config: ChatConfig,
    private val text: String?,
    private val linkListener: LinkListener? = null
) {

    interface LinkListener {
        fun onEmailClick(email: String)
        fun onPhoneClick(phone: String)
        fun onLinkClick(link: String)
    }

    /**
     * Only parse sets these properties.
     */
    lateinit var markwon: Markwon
        private set
    lateinit var parsedMarkdown: Spanned
        private set

    /** True when the text holds emoji and spaces only. */
    val isOnlyEmoji: Boolean
        get() = !text.isNullOrBlank() && text.codePoints().allMatch {
            // The text counts as emoji only when every code point is whitespace, or of type other
            // symbol, surrogate, non-spacing mark or format. "👍 👍" passes, "a👍" fails on the "a",
            // and null or blank text is false.
            Character.isWhitespace(it) || Character.getType(it).toByte().let { t ->
                t == Character.OTHER_SYMBOL || t == Character.SURROGATE || t == Character.NON_SPACING_MARK || t == Character.FORMAT
            }
        }

    fun parse() {
        markwon = build(false)
        // Null text is parsed as an empty string, so parsedMarkdown is always set after this call.
        parsedMarkdown = markwon.toMarkdown(text.orEmpty())
    }

    fun render(disablePlugins: Boolean): CharSequence? =
        text?.let { build(disablePlugins).toMarkdown(it) }

    private fun build(disablePlugins: Boolean): Markwon {
        // The default Markwon has no theme colours, and no link resolver is set here, so the
        // LinkListener is never called.
        if (disablePlugins) return Markwon.create(context)
        return Markwon.builder(context).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.linkColor(config.linkColor)
                    .codeTextColor(config.codeColor)
                    .codeBackgroundColor(config.codeBgColor)
                    .blockQuoteColor(config.quoteBlockColor)
            }

            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver { _, link ->
                    when {
                        // "mailto:a@b" calls onEmailClick("a@b"), and "tel:123" calls
                        // onPhoneClick("123"). The prefix check is case-sensitive, so "MAILTO:"
                        // goes to onLinkClick whole. With no listener, the tap does nothing.
                        link.startsWith("mailto:") -> linkListener?.onEmailClick(link.removePrefix("mailto:"))
                        link.startsWith("tel:") -> linkListener?.onPhoneClick(link.removePrefix("tel:"))
                        else -> linkListener?.onLinkClick(link)
                    }
                }
            }
        }).build()
    }
}
