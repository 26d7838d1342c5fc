/*
 * Holds the toolbar's appearance settings as a fixed set of resource ids, flags and an avatar
 * theme. Both constructors are private, so callers chain setters on a Builder and call build(),
 * which hands the builder to the secondary constructor to read each value. Every builder field
 * starts with a library default, so Builder().build() alone yields a complete theme.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.synevik.library.R

/**
 * The customisation params of the toolbar
 * @property agentsTextColor - agents text color
 */
class HCToolbarAreaTheme private constructor(
    @ColorRes val agentsTextColor: Int,
    val isVisible: Boolean,
    @ColorRes val backgroundColor: Int?,
    @DrawableRes val backButtonDrawableRes: Int,
    @DrawableRes val closeButtonDrawableRes: Int,
    @ColorRes val statusBarColor: Int?,
    @ColorRes val outlineColor: Int?,
    val isStatusBarLight: Boolean,
    val avatarTheme: HCAvatarTheme
): HcThemeItem {

    /**
     * Not filled by the builder: it starts null and can be reassigned on the built instance.
     */
    override var customMainColor: Int? = null
    /**
     * Starts false next to a null customMainColor; nothing here keeps the two in step.
     */
    override var usesCustomMainColor: Boolean = false

    /**
     * Maps each builder getter to the matching primary parameter; the builder's colours are
     * non-null Ints, so a theme made through build() never holds a null colour.
     */
    private constructor(builder: Builder) : this(
        agentsTextColor = builder.getAgentsTextColor(),
        isVisible = builder.isVisible(),
        backgroundColor = builder.getBackgroundColor(),
        backButtonDrawableRes = builder.getBackButtonDrawableRes(),
        closeButtonDrawableRes = builder.getCloseButtonDrawableRes(),
        statusBarColor = builder.getStatusBarColor(),
        outlineColor = builder.getOutlineColor(),
        isStatusBarLight = builder.isStatusBarLight(),
        avatarTheme = builder.getAvatarTheme()
    )

    companion object

    /**
     * Each setter returns this so calls can be chained before build().
     */
    class Builder {
        @ColorRes
        private var agentsTextColor: Int = R.color.hc_color_chats_text

        private var isVisible: Boolean = true

        @DrawableRes
        private var backButtonDrawableRes: Int = R.drawable.ic_hc_arrow_back

        @DrawableRes
        private var closeButtonDrawableRes: Int = R.drawable.ic_hc_close

        @ColorRes
        private var backgroundColor: Int = R.color.hc_color_white

        @ColorRes
        private var statusBarColor: Int = R.color.hc_color_white

        @ColorRes
        private var outlineColor: Int = R.color.hc_color_white

        private var isStatusBarLight: Boolean = true

        /**
         * A default avatar theme is built eagerly for every new Builder and is only replaced
         * through setAvatarTheme.
         */
        private var avatarTheme: HCAvatarTheme = HCAvatarTheme.Builder().build()

        fun setAgentsTextColor(@ColorRes agentsTextColor: Int): Builder {
            this.agentsTextColor = agentsTextColor
            return this
        }

        fun setVisible(isVisible: Boolean): Builder {
            this.isVisible = isVisible
            return this
        }

        fun setBackButtonDrawableRes(@DrawableRes resource: Int): Builder {
            backButtonDrawableRes = resource
            return this
        }

        fun setCloseButtonDrawableRes(@DrawableRes resource: Int): Builder {
            closeButtonDrawableRes = resource
            return this
        }

        fun setBackgroundColor(@ColorRes color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun setStatusBarColor(@ColorRes color: Int): Builder {
            statusBarColor = color
            return this
        }

        fun setOutlineColor(@ColorRes color: Int): Builder {
            outlineColor = color
            return this
        }

        fun setAvatarTheme(avatarTheme: HCAvatarTheme): Builder {
            this.avatarTheme = avatarTheme
            return this
        }

        /**
         * Copies the values current at call time, so later setter calls on the same builder leave
         * themes already built unchanged.
         */
        fun build(): HCToolbarAreaTheme =
            HCToolbarAreaTheme(this)

        /**
         * These getters let the outer class's constructor read the values, since Kotlin hides a
         * nested class's private fields from its outer class.
         */
        fun getAgentsTextColor() = agentsTextColor
        fun isVisible() = isVisible
        fun getBackgroundColor() = backgroundColor
        fun getBackButtonDrawableRes() = backButtonDrawableRes
        fun getCloseButtonDrawableRes() = closeButtonDrawableRes
        fun getStatusBarColor() = statusBarColor
        fun getOutlineColor() = outlineColor
        fun isStatusBarLight() = isStatusBarLight
        fun getAvatarTheme() = avatarTheme
    }
}
