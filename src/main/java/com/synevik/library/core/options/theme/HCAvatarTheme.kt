/*
 * Holds avatar placeholder colours and display flags. Instances come from a Builder, either by
 * chaining setters and calling build() or through the companion build block, which runs the block
 * on a fresh Builder. The builder's properties are publicly readable but privately settable, so
 * the private constructor copies them directly.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorRes

/**
 * isCustomerAvatarVisible is the only property that can be reassigned after construction; the
 * placeholder colours stay null unless set on the builder.
 */
class HCAvatarTheme private constructor(
    var isCustomerAvatarVisible: Boolean,
    @ColorRes val avatarPlaceholderTextColor: Int?,
    @ColorRes val avatarPlaceholderBackgroundColor: Int?,
    val useDefaultAvatarColors: Boolean,
) : HcThemeItem {

    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    private constructor(builder: Builder) : this(
        isCustomerAvatarVisible = builder.isCustomerAvatarVisible,
        avatarPlaceholderTextColor = builder.avatarPlaceholderTextColor,
        avatarPlaceholderBackgroundColor = builder.avatarPlaceholderBackgroundColor,
        useDefaultAvatarColors = builder.useDefaultAvatarColors,
    )

    companion object {
        // For example, build { setPlaceholderTextColor(c) } gives text colour c, a null background
        // colour and useDefaultAvatarColors true.
        fun build(builderAction: Builder.() -> Unit): HCAvatarTheme =
            Builder().apply(builderAction).build()
    }

    class Builder {
        var isCustomerAvatarVisible: Boolean = false
            private set
        var avatarPlaceholderTextColor: Int? = null
            private set
        var avatarPlaceholderBackgroundColor: Int? = null
            private set
        /**
         * Defaults to true, so default avatar colours stay on until
         * setUseDefaultAvatarColors(false) is called.
         */
        var useDefaultAvatarColors: Boolean = true
            private set

        fun setPlaceholderTextColor(@ColorRes color: Int): Builder {
            avatarPlaceholderTextColor = color
            return this
        }

        fun setPlaceholderBackgroundColor(@ColorRes color: Int): Builder {
            avatarPlaceholderBackgroundColor = color
            return this
        }

        fun setUseDefaultAvatarColors(value: Boolean): Builder {
            useDefaultAvatarColors = value
            return this
        }

        fun build(): HCAvatarTheme =
            HCAvatarTheme(this)
    }
}
