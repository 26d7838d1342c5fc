/*
 * Holds avatar display settings for a theme. A nested Builder collects the values with defaults,
 * and the private builder constructor passes them in order to the primary constructor. The class
 * also implements HcThemeItem, with a main-color override that starts unset.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import com.synevik.library.R

class HCAvatarTheme private constructor(
    isCustomerAvatarVisible: Boolean,
    val avatarPlaceholderTextColor: Int?,
    val avatarPlaceholderBackgroundColor: Int?,
    val useDefaultAvatarColors: Boolean
) : HcThemeItem {
    /**
     * The only mutable avatar setting, so visibility can change after build() while the color
     * values stay read-only.
     */
    var isCustomerAvatarVisible = isCustomerAvatarVisible

    class Builder {
        /**
         * Null means no placeholder background color was chosen, unlike the text color, which
         * always has a resource default.
         */
        var avatarPlaceholderBackgroundColor: Int? = null
            private set
        var avatarPlaceholderTextColor = R.color.hc_color_group_chat_text_me_link
            private set
        var isCustomerAvatarVisible = false
            private set
        var useDefaultAvatarColors = true
            private set

        fun setPlaceholderTextColor(color: Int): Builder {
            avatarPlaceholderTextColor = color
            return this
        }

        fun setPlaceholderBackgroundColor(color: Int): Builder {
            avatarPlaceholderBackgroundColor = color
            return this
        }

        fun setUseDefaultAvatarColors(enabled: Boolean): Builder {
            useDefaultAvatarColors = enabled
            return this
        }

        fun build() = HCAvatarTheme(this)
    }

    private constructor(builder: Builder) : this(
        builder.isCustomerAvatarVisible,
        builder.avatarPlaceholderTextColor,
        builder.avatarPlaceholderBackgroundColor,
        builder.useDefaultAvatarColors,
    )

    /**
     * Both HcThemeItem overrides start unset and have no Builder setters, so they can only be
     * changed on the built instance.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    companion object
}
