package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.synevik.library.R

/**
 * Legacy pre-chat form theme: colors are color resource ids, backgrounds drawable resource ids.
 */
class HCPreChatTheme private constructor(builder: Builder) {
    @DrawableRes val buttonContinueBackgroundSelector = builder.buttonContinueBackgroundSelector
    @ColorRes val inputFieldTextColor = builder.inputFieldTextColor
    @ColorRes val inputFieldTextHintColor = builder.inputFieldTextHintColor
    @DrawableRes val inputFieldBackgroundDrawableRes = builder.inputFieldBackgroundDrawableRes
    @ColorRes val backgroundColor: Int? = builder.backgroundColor
    @ColorRes val messageBackgroundColor = builder.messageBackgroundColor
    @ColorRes val messageTextColor = builder.messageTextColor

    class Builder {
        var buttonContinueBackgroundSelector = R.drawable.btn_hc_rounded_default
            private set
        var inputFieldTextColor = R.color.hc_color_chats_text
            private set
        var inputFieldTextHintColor = R.color.hc_color_chats_text_hint
            private set
        var inputFieldBackgroundDrawableRes = R.drawable.bg_hc_chat_field
            private set
        var backgroundColor: Int? = null
            private set
        var messageBackgroundColor = R.color.hc_color_chat_bubble_other
            private set
        var messageTextColor = R.color.hc_color_chats_text
            private set

        fun build() = HCPreChatTheme(this)
    }
}
