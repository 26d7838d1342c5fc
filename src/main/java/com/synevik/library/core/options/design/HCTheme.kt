package com.synevik.library.core.options.design

import androidx.annotation.ColorRes

/**
 * Legacy chat screen theme built from resource ids; HCOptions keeps it as themeLegacy and
 * LegacyThemeMapper turns it into a theme.HCTheme when the options are applied.
 */
class HCTheme private constructor(builder: Builder) {
    val theme = builder.theme
    @ColorRes val mainColor: Int? = builder.mainColor
    val shouldPaintIconsAutomatically = builder.shouldPaintIconsAutomatically
    val chatArea = builder.chatArea
    val messageArea = builder.messageArea
    val toolbarArea = builder.toolbarArea
    val systemAlerts = builder.systemAlerts
    val preChatTheme = builder.preChatTheme
    val notifications = builder.notifications

    enum class Type { DEFAULT, DARK, CUSTOM }

    class Builder(val theme: Type = Type.DEFAULT) {
        @ColorRes var mainColor: Int? = null
            private set
        var shouldPaintIconsAutomatically = true
            private set
        var chatArea = HCChatAreaTheme.Builder().build()
            private set
        var messageArea = HCMessageAreaTheme.Builder().build()
            private set
        var toolbarArea = HCToolbarAreaTheme.Builder().build()
            private set
        var systemAlerts = HCSystemAlertsTheme.Builder().build()
            private set
        var preChatTheme = HCPreChatTheme.Builder().build()
            private set
        var notifications = HCNotificationsTheme.Builder().build()
            private set

        @JvmOverloads
        constructor(@ColorRes mainColor: Int, shouldPaintIconsAutomatically: Boolean = true) : this(Type.CUSTOM) {
            this.mainColor = mainColor
            this.shouldPaintIconsAutomatically = shouldPaintIconsAutomatically
        }

        fun setMessageAreaTheme(theme: HCMessageAreaTheme): Builder {
            messageArea = theme
            return this
        }

        fun build() = HCTheme(this)
    }
}
