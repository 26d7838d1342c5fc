/*
 * Holds notification settings: a channel title given as text or as a resource, a small icon, a
 * messages counter flag, an optional color and an optional avatar theme. It is built through a
 * Builder or a block passed to build. getNotificationTheme later derives placeholder colors from
 * the stored avatar theme on demand.
 */
package com.synevik.library.core.options.theme

import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R

class HCNotificationsTheme private constructor(
        val channelTitle: String?,
        val channelTitleRes: Int?,
        val smallIcon: Int,
        val messagesCounterEnabled: Boolean,
        val color: Int?,
        val avatarTheme: HCAvatarTheme?
) : HcThemeItem {

    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    /**
     * Plain holder returned by getNotificationTheme; backgroundPlaceholderColor may be null, but
     * textColor never is.
     */
    class HcNotificationTheme(
        val backgroundPlaceholderColor: Int?,
        val textColor: Int
    )

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * channelTitle and channelTitleRes are stored independently; both can be set, and this
         * class does not choose between them.
         */
        var channelTitle: String? = null
            private set
        var channelTitleRes: Int? = null
            private set
        var smallIcon: Int = R.drawable.hc_logo
            private set
        var messagesCounterEnabled: Boolean = true
            private set
        var color: Int? = null
            private set
        var avatarTheme: HCAvatarTheme? = null
            private set

        fun setChannelTitle(title: String): Builder {
            this.channelTitle = title
            return this
        }

        fun setChannelTitleRes(resource: Int): Builder {
            this.channelTitleRes = resource
            return this
        }

        fun setSmallIconRes(resource: Int): Builder {
            this.smallIcon = resource
            return this
        }

        fun setMessagesCounterEnabled(enabled: Boolean): Builder {
            this.messagesCounterEnabled = enabled
            return this
        }

        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        /**
         * Unlike the other setters, this one accepts null, so an avatar theme set earlier can be
         * cleared.
         */
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?): Builder {
            this.avatarTheme = avatarTheme
            return this
        }

        fun build(): HCNotificationsTheme {
            return HCNotificationsTheme(channelTitle, channelTitleRes, smallIcon, messagesCounterEnabled, color, avatarTheme)
        }
    }

    /**
     * Builds a new holder on every call. With no avatar theme the result is a null background with
     * ThemeColorRegistry.colorWhite text. If the avatar theme's placeholder text color is null,
     * the text also falls back to colorWhite.
     */
    fun getNotificationTheme(): HcNotificationTheme {
        return HcNotificationTheme(
            backgroundPlaceholderColor = avatarTheme?.avatarPlaceholderBackgroundColor,
            textColor = avatarTheme?.avatarPlaceholderTextColor ?: ThemeColorRegistry.colorWhite
        )
    }
}
