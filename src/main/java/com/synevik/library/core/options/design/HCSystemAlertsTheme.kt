package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import com.synevik.library.R

/**
 * Legacy toasts, welcome message and dialogs theme; every color is a color resource id.
 */
class HCSystemAlertsTheme private constructor(builder: Builder) {
    @ColorRes val toastsBackgroundColor = builder.toastsBackgroundColor
    @ColorRes val toastsTextColor: Int? = builder.toastsTextColor
    @ColorRes val welcomeScreenBackgroundColor = builder.welcomeScreenBackgroundColor
    @ColorRes val welcomeScreenTextColor = builder.welcomeScreenTextColor
    @ColorRes val warningDialogsHeaderColor = builder.warningDialogsHeaderColor
    @ColorRes val headerColor = builder.headerColor
    @ColorRes val acceptButtonTextColor = builder.acceptButtonTextColor
    @ColorRes val cancelButtonTextColor = builder.cancelButtonTextColor
    @ColorRes val messageTextColor = builder.messageTextColor
    @ColorRes val backgroundColor = builder.backgroundColor

    class Builder {
        var toastsBackgroundColor = R.color.hc_color_chats_text
            private set
        var toastsTextColor: Int? = null
            private set
        var welcomeScreenBackgroundColor = R.color.hc_color_chat_bubble_other
            private set
        var welcomeScreenTextColor = R.color.hc_color_chats_text
            private set
        var warningDialogsHeaderColor = R.color.hc_color_chats_text
            private set
        var headerColor = R.color.hc_color_chats_text
            private set
        var acceptButtonTextColor = R.color.hc_main_color
            private set
        var cancelButtonTextColor = R.color.hc_color_chats_text_hint
            private set
        var messageTextColor = R.color.hc_color_chats_text
            private set
        var backgroundColor = R.color.hc_color_white
            private set

        fun build() = HCSystemAlertsTheme(this)
    }
}
