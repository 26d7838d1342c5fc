/*
 * Holds the toolbar's visibility, colours, back and close drawables and avatar theme, built the
 * same way as the alert theme. build runs a lambda on a fresh Builder whose apply-based setters
 * return the Builder for chaining, and Builder.build passes it to the private secondary
 * constructor. Defaults come from ThemeColorRegistry and the library's drawable resources.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.DrawableRes
import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R

/**
 * statusBarColor and outlineColor are nullable here. Because this constructor is private and the
 * Builder holds them as non-null Int, every built instance has both set.
 */
class HCToolbarAreaTheme private constructor(
    val agentsTextColor: Int,
    val isVisible: Boolean,
    val backgroundColor: Int,
    @DrawableRes val backButtonDrawableRes: Int,
    @DrawableRes val closeButtonDrawableRes: Int,
    val statusBarColor: Int?,
    val outlineColor: Int?,
    val avatarTheme: HCAvatarTheme,
) : HcThemeItem {
    /**
     * Not set by either constructor, so each toolbar theme starts with no custom main colour and
     * the flag false.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    companion object {
        inline fun build(builder: Builder.() -> Unit): HCToolbarAreaTheme {
            return Builder().apply(builder).build()
        }
    }

    /**
     * This is a positional copy, so the order must match the primary constructor, where
     * agentsTextColor precedes isVisible.
     */
    private constructor(builder: Builder) : this(
        builder.agentsTextColor,
        builder.isVisible,
        builder.backgroundColor,
        builder.backButtonDrawableRes,
        builder.closeButtonDrawableRes,
        builder.statusBarColor,
        builder.outlineColor,
        builder.avatarTheme
    )

    class Builder {
        var isVisible = true
            private set

        var agentsTextColor: Int = ThemeColorRegistry.colorInkAlias
            private set

        var backgroundColor: Int = ThemeColorRegistry.colorWhite
            private set

        // Defaults to the same registry white as backgroundColor and outlineColor.
        var statusBarColor: Int = ThemeColorRegistry.colorWhite
            private set

        var outlineColor: Int = ThemeColorRegistry.colorWhite
            private set

        var backButtonDrawableRes = R.drawable.ic_hc_arrow_back
            private set

        var closeButtonDrawableRes = R.drawable.ic_hc_close
            private set

        var isStatusBarLight = true
            private set

        // Each Builder gets its own avatar theme built with all defaults.
        var avatarTheme = HCAvatarTheme.build {}
            private set

        fun setAgentsTextColor(color: Int) = apply { agentsTextColor = color }

        fun setVisible(visible: Boolean) = apply { this.isVisible = visible }

        fun setBackgroundColor(color: Int) = apply { this.backgroundColor = color }

        fun setStatusBarColor(color: Int) = apply {
            this.statusBarColor = color
        }

        fun setOutlineColor(color: Int) = apply {
            this.outlineColor = color
        }

        fun setBackButtonDrawableRes(@DrawableRes res: Int) = apply {
            this.backButtonDrawableRes = res
        }

        fun setCloseButtonDrawableRes(@DrawableRes res: Int) = apply {
            this.closeButtonDrawableRes = res
        }

        fun setAvatarTheme(avatarTheme: HCAvatarTheme) = apply {
            this.avatarTheme = avatarTheme
        }

        fun build(): HCToolbarAreaTheme {
            // The named argument selects the Builder constructor rather than the primary one.
            return HCToolbarAreaTheme(builder = this)
        }
    }
}
