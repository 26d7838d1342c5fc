package com.synevik.library.core.options.theme

import com.synevik.library.ColorConstants
import com.synevik.library.R

class HCTheme private constructor(
    val theme: Type,
    val mainColor: Int,
    val shouldPaintIconsAutomatically: Boolean,
    val chatArea: HCChatAreaTheme,
    val messageArea: HCMessageAreaTheme,
    val toolbarArea: HCToolbarAreaTheme,
    val systemAlerts: HCSystemAlertsTheme,
    val preChatTheme: HCPreChatTheme,
    val notifications: HCNotificationsTheme,
    var usesCustomMainColor: Boolean
) {

    init {
        // Runs once at construction, so every area theme holds the final usesCustomMainColor
        // before the HCTheme is returned. Changing the public usesCustomMainColor later has no
        // effect on the areas until invalidate() is called again.
        invalidate()
    }

    enum class Type {
        DEFAULT, DARK, CUSTOM
    }

    class Builder {
        var theme: Type = Type.DEFAULT
            private set
        var mainColor: Int = ColorConstants.colorDefaultMain
            private set
        var shouldPaintIconsAutomatically: Boolean = true
            private set
        /**
         * Unlike the other builder fields this one has a public setter, so a caller can change it
         * after the preset constructor has run; build() takes whatever value it holds at that
         * moment.
         */
        var usesCustomMainColor: Boolean = false

        var chatAreaTheme: HCChatAreaTheme = HCChatAreaTheme.Builder().build()
            private set

        var messageAreaTheme: HCMessageAreaTheme = HCMessageAreaTheme.Builder().build()
            private set

        var toolbarAreaTheme: HCToolbarAreaTheme = HCToolbarAreaTheme.Builder().build()
            private set

        var systemAlerts: HCSystemAlertsTheme = HCSystemAlertsTheme.Builder().build()
            private set

        var notificationsTheme: HCNotificationsTheme = HCNotificationsTheme.Builder().build()
            private set

        var preChatTheme: HCPreChatTheme = HCPreChatTheme.Builder().build()
            private set

        constructor()

        /**
         * The preset replaces all six area themes, so area themes set before this point are
         * discarded; use the setters afterwards to override them.
         */
        constructor(theme: Type) {
            when (theme) {
                // Type.CUSTOM and any other value fall through to the light preset with
                // colorDefaultMain.
                Type.DEFAULT -> getDefaultTheme(theme)
                Type.DARK -> getDarkTheme()
                else -> getDefaultTheme(theme)
            }
        }

        @JvmOverloads
        constructor(mainColor: Int, shouldPaintIconsAutomatically: Boolean = true) {
            // mainColor is passed here as well as stored below, because the area themes are built
            // inside getDefaultTheme() and read its parameter, not the builder field.
            getDefaultTheme(Type.CUSTOM, mainColor)
            // Set after getDefaultTheme(), which would otherwise leave it false for Type.CUSTOM;
            // with it false, invalidate() would never hand mainColor to the area themes.
            this.usesCustomMainColor = true
            // Without this line the builder would keep colorDefaultMain even though every area
            // theme was built with the custom colour.
            this.mainColor = mainColor
            this.shouldPaintIconsAutomatically = shouldPaintIconsAutomatically
        }

        /**
         * Unlike getDefaultTheme(), this never touches mainColor or usesCustomMainColor, so a dark
         * theme keeps colorDefaultMain with the flag false and invalidate() leaves the dark
         * colours unchanged.
         */
        private fun getDarkTheme() {
            theme = Type.DARK

            // The same avatar theme instance is shared by the chat area, the toolbar and
            // notifications.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(ColorConstants.colorIndigoLightBis)
                setPlaceholderTextColor(ColorConstants.colorWhiteAlpha87)
            }

            setChatAreaTheme(HCChatAreaTheme.build {
                setBackgroundColor(ColorConstants.colorDeepNavy)
                setAdditionalMessagesBackgroundColor(ColorConstants.colorIndigoLightBis)
                setIncomingBubbleColor(ColorConstants.colorIndigoLightBis)
                setOutcomingBubbleColor(ColorConstants.colorIndigoQuat)
                setIncomingBubbleTextColor(ColorConstants.colorWhiteAlpha87)
                setOutcomingBubbleTextColor(ColorConstants.colorWhiteAlpha87)
                setIncomingBubbleLinkColor(ColorConstants.colorWhiteAlpha87)
                setOutcomingBubbleLinkColor(ColorConstants.colorWhiteAlpha87)
                setSystemMessageColor(ColorConstants.colorWhiteAlpha87)
                setTimeTextColor(ColorConstants.colorWhiteAlpha40)
                setProgressViewsColor(ColorConstants.colorWhiteAlpha87)
                setFabDownBackgroundColor(ColorConstants.colorIndigoBis)
                setBrandingType(HCChatAreaTheme.Branding.DARK)
                setAvatarTheme(avatarTheme)
                setIncomingCodeBackgroundColor(ColorConstants.colorIndigo)
                setOutcomingCodeBackgroundColor(ColorConstants.colorIndigoLight)
                setIncomingCodeTextColor(ColorConstants.colorWhiteAlpha68)
                setOutcomingCodeTextColor(ColorConstants.colorWhiteAlpha68)
                setIncomingBlockQuoteColor(ColorConstants.colorWhiteAlpha48)
                setOutcomingBlockQuoteColor(ColorConstants.colorWhiteAlpha48Bis)
                setIncomingFileTextColor(ColorConstants.colorWhite)
                setOutcomingFileTextColor(ColorConstants.colorWhite)
                setOutcomingFileBackgroundColor(ColorConstants.colorWhiteAlpha68)
                setIncomingFileBackgroundColor(ColorConstants.colorWhiteAlpha68)
                setOutcomingFileIconColor(ColorConstants.colorWhiteAlpha68)
                setIncomingFileIconColor(ColorConstants.colorWhite)
                setAttachmentIconsColor(ColorConstants.colorIndigoLightBis)
                setAuthorNameColor(ColorConstants.colorWhiteAlpha87)
            })

            setMessageAreaTheme(HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(R.drawable.ic_hc_attach_file)
                setButtonSendBackgroundSelector(R.drawable.bg_hc_selector_btn_send_dark)
                setInputFieldTextColor(ColorConstants.colorWhiteBis)
                setInputFieldTextHintColor(ColorConstants.colorLightGray)
                setInputOutlineColor(ColorConstants.colorIndigoBis)
                setBackgroundColor(ColorConstants.colorNearBlack)
                setMessageMenuBackgroundColor(ColorConstants.colorDeepNavy)
                setMessageMenuSummaryTextColor(ColorConstants.colorLavender)
                setMessageMenuIconColor(ColorConstants.colorLavender)
                setMessageMenuTextColor(ColorConstants.colorWhiteAlpha87)
            })

            setToolbarAreaTheme(HCToolbarAreaTheme.build {
                setBackgroundColor(ColorConstants.colorIndigoBis)
                setAgentsTextColor(ColorConstants.colorWhiteAlpha87)
                setStatusBarColor(ColorConstants.colorIndigoBis)
                setOutlineColor(ColorConstants.colorDeepNavy)
                setBackButtonDrawableRes(R.drawable.ic_hc_arrow_back)
                setAvatarTheme(avatarTheme)
            })

            setSystemAlertsTheme(HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ColorConstants.colorWhiteAlpha90)
                setToastsTextColor(ColorConstants.colorNavy)
                setDialogsHeaderColor(ColorConstants.colorIndigoBis)
                setWelcomeMessageBackgroundColor(ColorConstants.colorIndigoBis)
                setWelcomeMessageTextColor(ColorConstants.colorWhiteAlpha87)
                setWarningDialogsHeaderColor(ColorConstants.colorRed)
                setDialogAcceptButtonTextColor(ColorConstants.colorWhiteAlpha87)
                setDialogCancelButtonTextColor(ColorConstants.colorWhiteAlpha87)
                setDialogBackgroundColor(ColorConstants.colorDeepNavy)
                setDialogMessageTextColor(ColorConstants.colorWhiteAlpha87)
            })

            setPreChatTheme(HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(R.drawable.btn_hc_rounded_dark)
                setInputFieldTextColor(ColorConstants.colorWhiteBis)
                setInputFieldTextHintColor(ColorConstants.colorLightGray)
                setInputFieldBackgroundDrawableRes(R.drawable.bg_hc_chat_field_dark)
                setBackgroundColor(ColorConstants.colorDeepNavy)
                setMessageBackgroundColor(ColorConstants.colorIndigoBis)
                setMessageTextColor(ColorConstants.colorWhiteAlpha87)
            })

            setNotificationsTheme(HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
                setColor(ColorConstants.colorIndigoLightBis)
            })
        }

        /**
         * mainColor defaults to colorDefaultMain; only the colour constructor passes a caller
         * value, which then flows into the avatar placeholder, the outgoing bubble, links,
         * progress views, the FAB, the toolbar and the dialog headers.
         */
        private fun getDefaultTheme(type: Type, mainColor: Int = ColorConstants.colorDefaultMain) {
            theme = type
            // DEFAULT leaves this true while CUSTOM (reached from the colour constructor and from
            // other Type values) leaves it false, so a theme built from Builder(Type.DEFAULT)
            // pushes colorDefaultMain into every area through invalidate(), and one built from
            // Builder(Type.CUSTOM) does not.
            usesCustomMainColor = (type == Type.DEFAULT)

            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(mainColor)
                setPlaceholderTextColor(ColorConstants.colorWhite)
            }

            setChatAreaTheme(HCChatAreaTheme.build {
                setAvatarTheme(avatarTheme)
                setIncomingBubbleTextColor(ColorConstants.colorInk)
                setOutcomingBubbleTextColor(ColorConstants.colorWhite)
                setIncomingBubbleLinkColor(mainColor)
                setAdditionalMessagesBackgroundColor(ColorConstants.colorWhite)
                setOutcomingBubbleLinkColor(ColorConstants.colorWhite)
                setSystemMessageColor(ColorConstants.colorGray40)
                setTimeTextColor(ColorConstants.colorSilver)
                setProgressViewsColor(mainColor)
                setBackgroundColor(ColorConstants.colorWarmWhite)
                setIncomingBubbleColor(ColorConstants.colorEfeeef)
                setOutcomingBubbleColor(mainColor)
                setFabDownBackgroundColor(mainColor)
                setBrandingType(HCChatAreaTheme.Branding.LIGHT)
                setIncomingFileTextColor(ColorConstants.colorWhite)
                setOutcomingFileTextColor(ColorConstants.colorWhite)
                setOutcomingFileBackgroundColor(ColorConstants.colorWhite)
                setIncomingFileBackgroundColor(ColorConstants.colorWhite)
                setOutcomingFileIconColor(ColorConstants.colorWhite)
                setIncomingFileIconColor(ColorConstants.colorWhite)
                setAttachmentIconsColor(mainColor)
                setIncomingCodeBackgroundColor(ColorConstants.colorWhiteAlpha30)
                setOutcomingCodeBackgroundColor(ColorConstants.colorWhiteAlpha30)
                setOutcomingCodeTextColor(ColorConstants.colorWhite)
                setIncomingCodeTextColor(ColorConstants.colorInk)
                setIncomingBlockQuoteColor(ColorConstants.colorPeriwinkle)
                setOutcomingBlockQuoteColor(ColorConstants.colorLightGrayDD)
                setAuthorNameColor(ColorConstants.colorInk)
            })

            setMessageAreaTheme(HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(R.drawable.ic_hc_attach_file)
                setButtonSendBackgroundSelector(R.drawable.bg_hc_selector_btn_send)
                setBackgroundColor(ColorConstants.colorWhite)
                setInputFieldTextColor(ColorConstants.colorInk)
                setInputFieldTextHintColor(ColorConstants.colorInputHint)
                setInputOutlineColor(ColorConstants.colorLightGrayEB)
                setMessageMenuBackgroundColor(ColorConstants.colorWhite)
                setMessageMenuSummaryTextColor(ColorConstants.colorInk)
                setMessageMenuIconColor(mainColor)
                setMessageMenuTextColor(ColorConstants.colorInk)
            })

            setToolbarAreaTheme(HCToolbarAreaTheme.build {
                setBackgroundColor(mainColor)
                setStatusBarColor(mainColor)
                setOutlineColor(ColorConstants.colorWhite)
                setBackButtonDrawableRes(R.drawable.ic_hc_arrow_back)
                setCloseButtonDrawableRes(R.drawable.ic_hc_close)
            })

            setSystemAlertsTheme(HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ColorConstants.colorToastBackground)
                setToastsTextColor(ColorConstants.colorWhite)
                setWelcomeMessageBackgroundColor(ColorConstants.colorWhite)
                setWelcomeMessageTextColor(ColorConstants.colorInk)
                setWarningDialogsHeaderColor(ColorConstants.colorRed)
                setDialogsHeaderColor(mainColor)
                setDialogAcceptButtonTextColor(ColorConstants.colorNavy)
                setDialogCancelButtonTextColor(ColorConstants.colorNavy)
                setDialogMessageTextColor(ColorConstants.colorNavy)
            })

            setPreChatTheme(HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(R.drawable.btn_hc_rounded_default)
                setInputFieldTextColor(ColorConstants.colorInk)
                setInputFieldTextHintColor(ColorConstants.colorInputHint)
                setInputFieldBackgroundDrawableRes(R.drawable.bg_hc_chat_field)
                setBackgroundColor(ColorConstants.colorWarmWhite)
                setMessageBackgroundColor(ColorConstants.colorWhite)
                setMessageTextColor(ColorConstants.colorInk)
            })

            setNotificationsTheme(HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
            })
        }

        /**
         * Copies the builder's current values, so later setter calls on the same builder do not
         * change a theme that was already built.
         */
        fun build() = HCTheme(this)

        /**
         * Each setter returns the builder so calls can be chained from Java.
         */
        fun setChatAreaTheme(theme: HCChatAreaTheme) = this.also { this.chatAreaTheme = theme }
        fun setMessageAreaTheme(theme: HCMessageAreaTheme) =
            this.also { this.messageAreaTheme = theme }

        fun setNotificationsTheme(theme: HCNotificationsTheme) =
            this.also { this.notificationsTheme = theme }

        fun setPreChatTheme(theme: HCPreChatTheme) = this.also { this.preChatTheme = theme }
        fun setSystemAlertsTheme(theme: HCSystemAlertsTheme) =
            this.also { this.systemAlerts = theme }

        fun setToolbarAreaTheme(theme: HCToolbarAreaTheme) =
            this.also { this.toolbarAreaTheme = theme }
    }

    fun usesCustomMainColor(): Boolean = usesCustomMainColor

    /**
     * Passes the custom main color setting on to every area theme
     */
    fun invalidate() {
        // Each area theme is told the flag even when it is false, so an area reused from an
        // earlier theme that had it set to true is switched back off.
        listOf(
            chatArea, messageArea, toolbarArea,
            systemAlerts, preChatTheme, notifications
        ).forEach {
            it.setUsesCustomMainColor(usesCustomMainColor)
            // mainColor is pushed only when the flag is true, so a false flag keeps each area's
            // own colours untouched.
            if (usesCustomMainColor) {
                it.setCustomMainColor(mainColor)
            }
        }
    }

    /**
     * Every field is copied from the builder by name; the primary constructor's init block then
     * calls invalidate().
     */
    private constructor(builder: Builder) : this(
        theme = builder.theme,
        mainColor = builder.mainColor,
        shouldPaintIconsAutomatically = builder.shouldPaintIconsAutomatically,
        chatArea = builder.chatAreaTheme,
        messageArea = builder.messageAreaTheme,
        toolbarArea = builder.toolbarAreaTheme,
        systemAlerts = builder.systemAlerts,
        preChatTheme = builder.preChatTheme,
        notifications = builder.notificationsTheme,
        usesCustomMainColor = builder.usesCustomMainColor
    )


    companion object {

        // type defaults to CUSTOM, and Builder(Type) sends CUSTOM through getDefaultTheme(), so
        // the starting point is the light theme with colorDefaultMain and usesCustomMainColor
        // false. The block runs after the preset, so its setters override the preset values.
        fun build(type: Type = Type.CUSTOM, block: Builder.() -> Unit): HCTheme {
            return Builder(type).apply(block).build()
        }

    }


    /**
     * Colour fields default to 0, which is a fully transparent ARGB value in an Android colour
     * int.
     */
    class CardTitleDescriptionTheme(
        val titleColor: Int = 0,
        val titleAccentColor: Int = 0,
        val descriptionColor: Int = 0,
        val backgroundColor: Int = 0
    )
}
