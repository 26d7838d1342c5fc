package com.synevik.library.core.options.design

/**
 * Legacy notifications theme: only the avatar placeholder colors.
 */
class HCNotificationsTheme private constructor(builder: Builder) {
    val avatarTheme: HCAvatarTheme? = builder.avatarTheme

    class Builder {
        var avatarTheme: HCAvatarTheme? = null
            private set

        fun build() = HCNotificationsTheme(this)
    }
}
