/*
 * Holds the colors and drawable resource ids for a message input area: a send button, an
 * attachments icon, an input field and a message menu. The private constructor means every theme
 * comes from the nested Builder. Callers either chain the Builder's set methods or pass a block to
 * build, which runs the block on a fresh Builder and then calls Builder.build. Each Builder
 * property starts at a default from ThemeColorRegistry or R.drawable, and build copies all current
 * values into one immutable theme.
 */
package com.synevik.library.core.options.theme

import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R

class HCMessageAreaTheme private constructor(
        val buttonType: ButtonType,
        val buttonTextColor: Int,
        val backgroundColor: Int,
        val navigationBarColor: Int?,
        val buttonSendBackgroundSelector: Int,
        val attachmentsIcon: Int,
        val inputFieldTextColor: Int,
        val inputFieldTextHintColor: Int,
        val messageMenuBackgroundColor: Int,
        val messageMenuTextColor: Int,
        val messageMenuIconColor: Int,
        val messageMenuSummaryTextColor: Int,
        val outlineColor: Int,
        val buttonIcon: Int,
        val backgroundDrawableRes: Int?
) : HcThemeItem {

    /**
     * Both HcThemeItem properties start as null and false, and nothing in this class assigns them;
     * they are the only state that can change after build.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    enum class ButtonType {
        TEXT, ICON
    }

    companion object {
        /**
         * Runs the block with a new Builder as receiver, then builds. The Builder's setters are
         * private, so the block must call the set methods: build { setButtonType(ButtonType.TEXT)
         * } gives a theme that differs from the defaults only in buttonType.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    /**
     * The getters are public but the setters are private, so values change only through the set
     * methods; each returns this, which lets calls be chained.
     */
    class Builder {
        var buttonType: ButtonType = ButtonType.ICON
            private set
        var buttonTextColor: Int = ThemeColorRegistry.colorInk
            private set
        var backgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        /**
         * Stays null unless setNavigationBarColor is called, and that method takes a non-null Int,
         * so once set it cannot go back to null.
         */
        var navigationBarColor: Int? = null
            private set
        /**
         * Passed to the constructor as buttonSendBackgroundSelector.
         */
        var buttonBackgroundSelector = R.drawable.bg_hc_selector_btn_send
            private set
        var buttonIcon = R.drawable.ic_hc_send
            private set
        var attachmentsIcon = R.drawable.ic_hc_attach_file
            private set
        var inputFieldTextColor: Int = ThemeColorRegistry.colorInk
            private set
        var inputFieldTextHintColor: Int = ThemeColorRegistry.colorSilver
            private set
        /**
         * Same rule as navigationBarColor: null until set, with no way back to null.
         */
        var backgroundDrawableRes: Int? = null
            private set
        var messageMenuBackgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        var messageMenuIconColor: Int = ThemeColorRegistry.colorMessageMenuIcon
            private set
        var messageMenuTextColor: Int = ThemeColorRegistry.colorInk
            private set
        var messageMenuSummaryTextColor: Int = ThemeColorRegistry.colorInk
            private set
        /**
         * Ends up in the theme as outlineColor.
         */
        var inputOutlineColor: Int = ThemeColorRegistry.colorLightGrayEB
            private set

        fun setButtonType(type: ButtonType): Builder {
            this.buttonType = type
            return this
        }

        fun setButtonTextColorList(resource: Int): Builder {
            this.buttonTextColor = resource
            return this
        }

        /**
         * Calling this leaves buttonTextColor unchanged; only setButtonTextColorList stores a
         * value.
         */
        @Deprecated(replaceWith = ReplaceWith("setButtonTextColorList"), message = "Not used anymore", level = DeprecationLevel.WARNING)
        fun setButtonTextColorStateList(resource: Int): Builder {
            // no-op
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            this.backgroundColor = color
            return this
        }

        fun setNavigationBarColor(color: Int): Builder {
            this.navigationBarColor = color
            return this
        }

        fun setButtonIcon(resource: Int): Builder {
            this.buttonIcon = resource
            return this
        }

        fun setAttachmentsIcon(resource: Int): Builder {
            this.attachmentsIcon = resource
            return this
        }

        fun setButtonSendBackgroundSelector(resource: Int): Builder {
            this.buttonBackgroundSelector = resource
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

        fun setBackgroundDrawableRes(resource: Int): Builder {
            this.backgroundDrawableRes = resource
            return this
        }

        fun setMessageMenuBackgroundColor(color: Int): Builder {
            this.messageMenuBackgroundColor = color
            return this
        }

        fun setMessageMenuIconColor(color: Int): Builder {
            this.messageMenuIconColor = color
            return this
        }

        fun setMessageMenuSummaryTextColor(color: Int): Builder {
            this.messageMenuSummaryTextColor = color
            return this
        }

        fun setMessageMenuTextColor(color: Int): Builder {
            this.messageMenuTextColor = color
            return this
        }

        fun setInputOutlineColor(color: Int): Builder {
            this.inputOutlineColor = color
            return this
        }

        /**
         * Arguments are positional, and every one except buttonType accepts an Int, so swapping
         * two would still compile but put values in the wrong fields; the order here matches the
         * constructor one to one. Each call makes a new theme, so one Builder can produce several
         * independent themes.
         */
        fun build(): HCMessageAreaTheme {
            return HCMessageAreaTheme(
                    buttonType,
                    buttonTextColor,
                    backgroundColor,
                    navigationBarColor,
                    buttonBackgroundSelector,
                    attachmentsIcon,
                    inputFieldTextColor,
                    inputFieldTextHintColor,
                    messageMenuBackgroundColor,
                    messageMenuTextColor,
                    messageMenuIconColor,
                    messageMenuSummaryTextColor,
                    inputOutlineColor,
                    buttonIcon,
                    backgroundDrawableRes
            )
        }
    }
}
