/*
 * Holds the colours for dialogs, the welcome screen and toasts as an immutable, serializable set
 * that can only be created through Builder. The build function runs a lambda against a fresh
 * Builder, whose chainable setters overwrite registry defaults. Builder.build then passes itself
 * to the private secondary constructor, which copies each field by position into the primary one.
 * Only customMainColor and usesCustomMainColor stay mutable after construction.
 */
package com.synevik.library.core.options.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import com.synevik.library.ThemeColorRegistry
import java.io.Serializable

/**
 * The primary constructor is private, so the Builder path is the only way in. toastsTextColor is
 * the one nullable colour and stays null unless setToastsTextColor was called.
 */
class HCSystemAlertsTheme private constructor(
    val headerColor: Int,
    val warningDialogsHeaderColor: Int,
    val messageTextColor: Int,
    val acceptButtonTextColor: Int,
    val cancelButtonTextColor: Int,
    val backgroundColor: Int,
    val welcomeScreenBackgroundColor: Int,
    val welcomeScreenTextColor: Int,
    val toastsBackgroundColor: Int,
    val toastsTextColor: Int?,
) : HcThemeItem, Serializable {
    /**
     * Neither field is in a constructor, so every instance starts with no custom main colour and
     * the flag false. Both are serialized with the colours because neither is transient.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    /**
     * Arguments go in by position, so their order must match the primary constructor.
     * messageTextColor comes before the accept button colour, and Builder names such as
     * dialogsHeaderColor feed headerColor.
     */
    private constructor(builder: Builder): this(
        builder.dialogsHeaderColor,
        builder.warningDialogsHeaderColor,
        builder.messageTextColor,
        builder.dialogAcceptButtonTextColor,
        builder.dialogCancelButtonTextColor,
        builder.backgroundColor,
        builder.welcomeScreenBackgroundColor,
        builder.welcomeScreenTextColor,
        builder.toastsBackgroundColor,
        builder.toastsTextColor
    )

    companion object {
        // For example, build { setToastsTextColor(c) } keeps every default except toastsTextColor,
        // which becomes c.
        inline fun build(builder: Builder.() -> Unit): HCSystemAlertsTheme {
            return Builder().apply(builder).build()
        }
    }

    class Builder {
        /**
         * Properties are readable but privately set, so the chainable setters below are the only
         * way to change them.
         */
        var dialogsHeaderColor: Int = ThemeColorRegistry.colorWhiteQuat
            private set
        /**
         * Copied once from the initial dialogsHeaderColor when the Builder is created. A later
         * setDialogsHeaderColor leaves this at colorWhiteQuat unless setWarningDialogsHeaderColor
         * is also called.
         */
        var warningDialogsHeaderColor: Int = dialogsHeaderColor
            private set
        var dialogAcceptButtonTextColor: Int = ThemeColorRegistry.colorNavy
            private set
        var messageTextColor: Int = ThemeColorRegistry.colorInk
            private set
        var dialogCancelButtonTextColor: Int = ThemeColorRegistry.colorNavy
            private set
        var backgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        var welcomeScreenBackgroundColor: Int = ThemeColorRegistry.colorWhite
            private set
        var welcomeScreenTextColor: Int = ThemeColorRegistry.colorInk
            private set
        /**
         * Uses the platform white constant rather than a registry colour.
         */
        var toastsBackgroundColor: Int = Color.WHITE
            private set
        var toastsTextColor: Int? = null
            private set

        fun setDialogsHeaderColor(color: Int): Builder {
            this.dialogsHeaderColor = color
            return this
        }

        fun setWarningDialogsHeaderColor(color: Int): Builder {
            this.warningDialogsHeaderColor = color
            return this
        }

        fun setDialogAcceptButtonTextColor(color: Int): Builder {
            this.dialogAcceptButtonTextColor = color
            return this
        }

        fun setDialogMessageTextColor(color: Int): Builder {
            this.messageTextColor = color
            return this
        }

        fun setDialogCancelButtonTextColor(color: Int): Builder {
            this.dialogCancelButtonTextColor = color
            return this
        }

        fun setDialogBackgroundColor(color: Int): Builder {
            // Feeds the theme's backgroundColor, which is separate from
            // welcomeScreenBackgroundColor.
            this.backgroundColor = color
            return this
        }

        fun setToastsBackgroundColor(@ColorInt color: Int): Builder {
            this.toastsBackgroundColor = color
            return this
        }

        /**
         * Takes a non-null Int, so once set, the colour cannot go back to null on the same
         * Builder.
         */
        fun setToastsTextColor(color: Int): Builder {
            this.toastsTextColor = color
            return this
        }

        fun setWelcomeMessageBackgroundColor(@ColorInt color: Int): Builder {
            this.welcomeScreenBackgroundColor = color
            return this
        }

        fun setWelcomeMessageTextColor(@ColorInt color: Int): Builder {
            this.welcomeScreenTextColor = color
            return this
        }

        /**
         * Each call makes a new theme from the Builder's current values, so one Builder can
         * produce several themes.
         */
        fun build(): HCSystemAlertsTheme {
            return HCSystemAlertsTheme(this)
        }
    }
}
