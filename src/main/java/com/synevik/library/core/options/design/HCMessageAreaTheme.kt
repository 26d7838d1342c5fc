package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.synevik.library.R

/**
 * Legacy message input area theme: colors are color resource ids, icons drawable resource ids.
 */
class HCMessageAreaTheme private constructor(builder: Builder) {
    val buttonType = builder.buttonType
    @DrawableRes val attachmentsIcon = builder.attachmentsIcon
    @DrawableRes val buttonSendBackgroundSelector = builder.buttonSendBackgroundSelector
    @ColorRes val backgroundColor = builder.backgroundColor
    @ColorRes val navigationBarColor: Int? = builder.navigationBarColor
    @ColorRes val inputFieldTextColor = builder.inputFieldTextColor
    @ColorRes val inputFieldTextHintColor = builder.inputFieldTextHintColor
    @ColorRes val outlineColor = builder.outlineColor
    @ColorRes val messageMenuBackgroundColor = builder.messageMenuBackgroundColor
    @ColorRes val messageMenuSummaryTextColor = builder.messageMenuSummaryTextColor
    @ColorRes val messageMenuIconColor = builder.messageMenuIconColor
    @ColorRes val messageMenuTextColor = builder.messageMenuTextColor

    enum class ButtonType { TEXT, ICON }

    class Builder {
        var buttonType = ButtonType.ICON
            private set
        var attachmentsIcon = R.drawable.ic_hc_attach_file
            private set
        var buttonSendBackgroundSelector = R.drawable.bg_hc_selector_btn_send
            private set
        var backgroundColor = R.color.hc_color_white
            private set
        var navigationBarColor: Int? = null
            private set
        var inputFieldTextColor = R.color.hc_color_chats_text
            private set
        var inputFieldTextHintColor = R.color.hc_color_chats_text_hint
            private set
        var outlineColor = R.color.hc_color_chats_text_hint
            private set
        var messageMenuBackgroundColor = R.color.hc_color_white
            private set
        var messageMenuSummaryTextColor = R.color.hc_color_chats_text_hint
            private set
        var messageMenuIconColor = R.color.hc_color_chats_text
            private set
        var messageMenuTextColor = R.color.hc_color_chats_text
            private set

        fun build() = HCMessageAreaTheme(this)
    }
}
