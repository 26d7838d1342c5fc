/*
 * Describes the colors and drawables of a form with a continue button, an input field, a message
 * block and a GDPR link. Because it is a data class with a public constructor, it can be created
 * directly, through the Builder, or through build, which applies a block to a fresh Builder. The
 * Builder starts from ThemeColorRegistry and R.drawable defaults, and its build passes the eight
 * values positionally.
 */
package com.synevik.library.core.options.theme

import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R

data class HCPreChatTheme(
    val backgroundColor: Int,
    val buttonContinueBackgroundSelector: Int,
    val inputFieldTextColor: Int,
    val inputFieldBackgroundDrawableRes: Int,
    val inputFieldTextHintColor: Int,
    val messageBackgroundColor: Int,
    val messageTextColor: Int,
    val gdprLinkTextColor: Int?
) : HcThemeItem {
    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode,
     * toString and copy ignore them; a copy() starts again with null and false.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var backgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        /**
         * Becomes buttonContinueBackgroundSelector in the theme; its default is the same drawable
         * the message area uses for its send button.
         */
        var buttonBackgroundSelector = R.drawable.bg_hc_selector_btn_send
            private set
        var inputFieldTextColor: Int = ThemeColorRegistry.colorInk
            private set
        var inputFieldBackgroundDrawableRes = R.drawable.bg_hc_chat_field
            private set
        /**
         * Defaults to colorInk, the same color as inputFieldTextColor, so hint and typed text look
         * alike unless one is changed.
         */
        var inputFieldTextHintColor: Int = ThemeColorRegistry.colorInk
            private set
        var messageBackgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        var messageTextColor: Int = ThemeColorRegistry.colorInk
            private set
        /**
         * Null unless setGdprLinkTextColor is called, and the Builder offers no way to reset it to
         * null.
         */
        var gdprLinkTextColor: Int? = null
            private set

        fun setButtonContinueBackgroundSelector(selector: Int): Builder {
            this.buttonBackgroundSelector = selector
            return this
        }

        fun setInputFieldTextColor(color: Int): Builder {
            this.inputFieldTextColor = color
            return this
        }

        fun setInputFieldTextHintColor(color: Int): Builder {
            this.inputFieldTextHintColor = color
            return this
        }

        fun setInputFieldBackgroundDrawableRes(resource: Int): Builder {
            this.inputFieldBackgroundDrawableRes = resource
            return this
        }

        fun setMessageBackgroundColor(color: Int): Builder {
            this.messageBackgroundColor = color
            return this
        }

        fun setMessageTextColor(color: Int): Builder {
            this.messageTextColor = color
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            this.backgroundColor = color
            return this
        }

        fun setGdprLinkTextColor(color: Int): Builder {
            this.gdprLinkTextColor = color
            return this
        }

        /**
         * The order must follow the constructor: every parameter accepts an Int, so swapping two
         * arguments would compile silently but theme the wrong element.
         */
        fun build(): HCPreChatTheme {
            return HCPreChatTheme(
                backgroundColor,
                buttonBackgroundSelector,
                inputFieldTextColor,
                inputFieldBackgroundDrawableRes,
                inputFieldTextHintColor,
                messageBackgroundColor,
                messageTextColor,
                gdprLinkTextColor
            )
        }
    }
}
