/*
 * Assembles a full chat UI theme from six area theme objects (chat area, message area, toolbar,
 * system alerts, pre-chat and notifications), plus a main color and an icon-painting flag. Callers
 * set up the nested Builder and then call build(). The Builder can be set up by a constructor that
 * fills every area from a light or dark preset, or through the companion build block. build()
 * hands the builder's fields to the private constructor. Construction runs invalidate(), which
 * writes the custom-main-color flag into all six area objects, and writes the main color into them
 * when that flag is set. Those are the same objects the builder held, so the builder's areas
 * change too.
 */
package com.synevik.library.core.options.theme

import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R

/**
 * The primary constructor is private, so instances come only from Builder.build() or the companion
 * build(). usesCustomMainColor is the only var field, and the areas see a new value only after
 * invalidate() is called again.
 */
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

    /**
     * Runs after all constructor properties are assigned, so invalidate() works on the final area
     * objects and flag.
     */
    init {
        invalidate()
    }

    /**
     * Picks the preset in Builder(Type): DARK uses the dark palette, while DEFAULT and CUSTOM both
     * use the light palette and differ only in the custom-main-color flag they leave set.
     */
    enum class Type {
        DEFAULT, DARK, CUSTOM
    }

    /**
     * Fields with private setters change only through the constructors or the set methods below.
     * usesCustomMainColor has a public setter, so a companion build block may flip it.
     */
    class Builder {
        var theme: Type = Type.DEFAULT
            private set
        /**
         * Only the color constructor assigns this, so builders made from a Type keep
         * colorDefaultMain here.
         */
        var mainColor: Int = ThemeColorRegistry.colorDefaultMain
            private set
        var shouldPaintIconsAutomatically: Boolean = true
            private set
        /**
         * Starts false. getDefaultTheme sets it to true only for Type.DEFAULT, and the color
         * constructor forces it to true. getDarkTheme never touches it, so a DARK builder ends
         * with false.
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

        /**
         * Keeps theme DEFAULT but skips getDefaultTheme, so the areas stay their own builders'
         * defaults and usesCustomMainColor stays false, unlike Builder(Type.DEFAULT), which
         * applies the light palette and ends with the flag true.
         */
        constructor()

        constructor(theme: Type) {
            // Example: Builder(Type.CUSTOM) falls to the else branch and runs
            // getDefaultTheme(CUSTOM) with colorDefaultMain, ending with theme CUSTOM and
            // usesCustomMainColor false.
            when (theme) {
                Type.DEFAULT -> getDefaultTheme(theme)
                Type.DARK -> getDarkTheme()
                else -> getDefaultTheme(theme)
            }
        }

        @JvmOverloads
        constructor(mainColor: Int, shouldPaintIconsAutomatically: Boolean = true) {
            // Must come first, because getDefaultTheme writes false to usesCustomMainColor for
            // CUSTOM and the true assignment below has to follow it. The color passed here tints
            // the avatar placeholder, incoming links, outgoing bubbles, the toolbar, the status
            // bar, the menu icons and the dialog headers.
            getDefaultTheme(Type.CUSTOM, mainColor)
            this.usesCustomMainColor = true
            // getDefaultTheme uses the color only for area values and never stores it, so it is
            // recorded here for invalidate() to pass on as customMainColor.
            this.mainColor = mainColor
            this.shouldPaintIconsAutomatically = shouldPaintIconsAutomatically
        }

        /**
         * Replaces all six areas with a fixed palette taken only from ThemeColorRegistry. It
         * ignores mainColor and leaves usesCustomMainColor as it was.
         */
        private fun getDarkTheme() {
            theme = Type.DARK

            // A single avatar theme instance goes to the chat area, the toolbar and the
            // notifications, so their avatar placeholders match.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(ThemeColorRegistry.colorIndigoLightBis)
                setPlaceholderTextColor(ThemeColorRegistry.colorWhiteAlpha87)
            }

            setChatAreaTheme(HCChatAreaTheme.build {
                setBackgroundColor(ThemeColorRegistry.colorDeepNavy)
                setAdditionalMessagesBackgroundColor(ThemeColorRegistry.colorIndigoLightBis)
                setIncomingBubbleColor(ThemeColorRegistry.colorIndigoLightBis)
                setOutcomingBubbleColor(ThemeColorRegistry.colorIndigoQuat)
                setIncomingBubbleTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setOutcomingBubbleTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setIncomingBubbleLinkColor(ThemeColorRegistry.colorWhiteAlpha87)
                setOutcomingBubbleLinkColor(ThemeColorRegistry.colorWhiteAlpha87)
                setSystemMessageColor(ThemeColorRegistry.colorWhiteAlpha87)
                setTimeTextColor(ThemeColorRegistry.colorWhiteAlpha40)
                setProgressViewsColor(ThemeColorRegistry.colorWhiteAlpha87)
                setFabDownBackgroundColor(ThemeColorRegistry.colorIndigoBis)
                setBrandingType(HCChatAreaTheme.Branding.DARK)
                setAvatarTheme(avatarTheme)
                setIncomingCodeBackgroundColor(ThemeColorRegistry.colorIndigo)
                setOutcomingCodeBackgroundColor(ThemeColorRegistry.colorIndigoLight)
                setIncomingCodeTextColor(ThemeColorRegistry.colorWhiteAlpha68)
                setOutcomingCodeTextColor(ThemeColorRegistry.colorWhiteAlpha68)
                setIncomingBlockQuoteColor(ThemeColorRegistry.colorWhiteAlpha48)
                setOutcomingBlockQuoteColor(ThemeColorRegistry.colorWhiteAlpha48Bis)
                setIncomingFileTextColor(ThemeColorRegistry.colorWhite)
                setOutcomingFileTextColor(ThemeColorRegistry.colorWhite)
                setOutcomingFileBackgroundColor(ThemeColorRegistry.colorWhiteAlpha68)
                setIncomingFileBackgroundColor(ThemeColorRegistry.colorWhiteAlpha68)
                setOutcomingFileIconColor(ThemeColorRegistry.colorWhiteAlpha68)
                setIncomingFileIconColor(ThemeColorRegistry.colorWhite)
                setAttachmentIconsColor(ThemeColorRegistry.colorIndigoLightBis)
                setAuthorNameColor(ThemeColorRegistry.colorWhiteAlpha87)
            })

            setMessageAreaTheme(HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(R.drawable.ic_hc_attach_file)
                setButtonSendBackgroundSelector(R.drawable.bg_hc_selector_btn_send_dark)
                setInputFieldTextColor(ThemeColorRegistry.colorWhiteBis)
                setInputFieldTextHintColor(ThemeColorRegistry.colorLightGray)
                setInputOutlineColor(ThemeColorRegistry.colorIndigoBis)
                setBackgroundColor(ThemeColorRegistry.colorNearBlack)
                setMessageMenuBackgroundColor(ThemeColorRegistry.colorDeepNavy)
                setMessageMenuSummaryTextColor(ThemeColorRegistry.colorLavender)
                setMessageMenuIconColor(ThemeColorRegistry.colorLavender)
                setMessageMenuTextColor(ThemeColorRegistry.colorWhiteAlpha87)
            })

            // Unlike the light preset, which sets ic_hc_close, this toolbar sets no close button
            // drawable.
            setToolbarAreaTheme(HCToolbarAreaTheme.build {
                setBackgroundColor(ThemeColorRegistry.colorIndigoBis)
                setAgentsTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setStatusBarColor(ThemeColorRegistry.colorIndigoBis)
                setOutlineColor(ThemeColorRegistry.colorDeepNavy)
                setBackButtonDrawableRes(R.drawable.ic_hc_arrow_back)
                setAvatarTheme(avatarTheme)
            })

            setSystemAlertsTheme(HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ThemeColorRegistry.colorWhiteAlpha90)
                setToastsTextColor(ThemeColorRegistry.colorNavy)
                setDialogsHeaderColor(ThemeColorRegistry.colorIndigoBis)
                setWelcomeMessageBackgroundColor(ThemeColorRegistry.colorIndigoBis)
                setWelcomeMessageTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setWarningDialogsHeaderColor(ThemeColorRegistry.colorRed)
                setDialogAcceptButtonTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setDialogCancelButtonTextColor(ThemeColorRegistry.colorWhiteAlpha87)
                setDialogBackgroundColor(ThemeColorRegistry.colorDeepNavy)
                setDialogMessageTextColor(ThemeColorRegistry.colorWhiteAlpha87)
            })

            setPreChatTheme(HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(R.drawable.btn_hc_rounded_dark)
                setInputFieldTextColor(ThemeColorRegistry.colorWhiteBis)
                setInputFieldTextHintColor(ThemeColorRegistry.colorLightGray)
                setInputFieldBackgroundDrawableRes(R.drawable.bg_hc_chat_field_dark)
                setBackgroundColor(ThemeColorRegistry.colorDeepNavy)
                setMessageBackgroundColor(ThemeColorRegistry.colorIndigoBis)
                setMessageTextColor(ThemeColorRegistry.colorWhiteAlpha87)
            })

            // Only the dark preset sets a notification color. The light preset sets just the
            // avatar theme.
            setNotificationsTheme(HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
                setColor(ThemeColorRegistry.colorIndigoLightBis)
            })
        }

        /**
         * Fills all six areas with the light palette, and mainColor (colorDefaultMain unless
         * passed) tints the accent parts. The flag becomes true only for DEFAULT. For example, a
         * call with CUSTOM from the color constructor writes false, which that constructor then
         * overrides.
         */
        private fun getDefaultTheme(type: Type, mainColor: Int = ThemeColorRegistry.colorDefaultMain) {
            theme = type
            usesCustomMainColor = (type == Type.DEFAULT)

            // The placeholder background follows mainColor. This instance is shared by the chat
            // area and the notifications, while the light toolbar gets no avatar theme.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(mainColor)
                setPlaceholderTextColor(ThemeColorRegistry.colorWhite)
            }

            setChatAreaTheme(HCChatAreaTheme.build {
                setAvatarTheme(avatarTheme)
                setIncomingBubbleTextColor(ThemeColorRegistry.colorInk)
                setOutcomingBubbleTextColor(ThemeColorRegistry.colorWhite)
                setIncomingBubbleLinkColor(mainColor)
                setAdditionalMessagesBackgroundColor(ThemeColorRegistry.colorWhite)
                setOutcomingBubbleLinkColor(ThemeColorRegistry.colorWhite)
                setSystemMessageColor(ThemeColorRegistry.colorGray40)
                setTimeTextColor(ThemeColorRegistry.colorSilver)
                setProgressViewsColor(mainColor)
                setBackgroundColor(ThemeColorRegistry.colorWarmWhite)
                setIncomingBubbleColor(ThemeColorRegistry.colorEfeeef)
                setOutcomingBubbleColor(mainColor)
                setFabDownBackgroundColor(mainColor)
                setBrandingType(HCChatAreaTheme.Branding.LIGHT)
                setIncomingFileTextColor(ThemeColorRegistry.colorWhite)
                setOutcomingFileTextColor(ThemeColorRegistry.colorWhite)
                setOutcomingFileBackgroundColor(ThemeColorRegistry.colorWhite)
                setIncomingFileBackgroundColor(ThemeColorRegistry.colorWhite)
                setOutcomingFileIconColor(ThemeColorRegistry.colorWhite)
                setIncomingFileIconColor(ThemeColorRegistry.colorWhite)
                setAttachmentIconsColor(mainColor)
                setIncomingCodeBackgroundColor(ThemeColorRegistry.colorWhiteAlpha30)
                setOutcomingCodeBackgroundColor(ThemeColorRegistry.colorWhiteAlpha30)
                setOutcomingCodeTextColor(ThemeColorRegistry.colorWhite)
                setIncomingCodeTextColor(ThemeColorRegistry.colorInk)
                setIncomingBlockQuoteColor(ThemeColorRegistry.colorPeriwinkle)
                setOutcomingBlockQuoteColor(ThemeColorRegistry.colorLightGrayDD)
                setAuthorNameColor(ThemeColorRegistry.colorInk)
            })

            setMessageAreaTheme(HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(R.drawable.ic_hc_attach_file)
                setButtonSendBackgroundSelector(R.drawable.bg_hc_selector_btn_send)
                setBackgroundColor(ThemeColorRegistry.colorWhite)
                setInputFieldTextColor(ThemeColorRegistry.colorInk)
                setInputFieldTextHintColor(ThemeColorRegistry.colorInputHint)
                setInputOutlineColor(ThemeColorRegistry.colorLightGrayEB)
                setMessageMenuBackgroundColor(ThemeColorRegistry.colorWhite)
                setMessageMenuSummaryTextColor(ThemeColorRegistry.colorInk)
                setMessageMenuIconColor(mainColor)
                setMessageMenuTextColor(ThemeColorRegistry.colorInk)
            })

            setToolbarAreaTheme(HCToolbarAreaTheme.build {
                setBackgroundColor(mainColor)
                setStatusBarColor(mainColor)
                setOutlineColor(ThemeColorRegistry.colorWhite)
                setBackButtonDrawableRes(R.drawable.ic_hc_arrow_back)
                setCloseButtonDrawableRes(R.drawable.ic_hc_close)
            })

            setSystemAlertsTheme(HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ThemeColorRegistry.colorToastBackground)
                setToastsTextColor(ThemeColorRegistry.colorWhite)
                setWelcomeMessageBackgroundColor(ThemeColorRegistry.colorWhite)
                setWelcomeMessageTextColor(ThemeColorRegistry.colorInk)
                setWarningDialogsHeaderColor(ThemeColorRegistry.colorRed)
                setDialogsHeaderColor(mainColor)
                setDialogAcceptButtonTextColor(ThemeColorRegistry.colorNavy)
                setDialogCancelButtonTextColor(ThemeColorRegistry.colorNavy)
                setDialogMessageTextColor(ThemeColorRegistry.colorNavy)
            })

            setPreChatTheme(HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(R.drawable.btn_hc_rounded_default)
                setInputFieldTextColor(ThemeColorRegistry.colorInk)
                setInputFieldTextHintColor(ThemeColorRegistry.colorInputHint)
                setInputFieldBackgroundDrawableRes(R.drawable.bg_hc_chat_field)
                setBackgroundColor(ThemeColorRegistry.colorWarmWhite)
                setMessageBackgroundColor(ThemeColorRegistry.colorWhite)
                setMessageTextColor(ThemeColorRegistry.colorInk)
            })

            setNotificationsTheme(HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
            })
        }

        /**
         * The builder's area objects go over by reference. Two build() calls on one builder
         * therefore yield themes that share, and both mutate through invalidate(), the same area
         * instances.
         */
        fun build() = HCTheme(this)

        /**
         * Each setter replaces one area object and returns this builder for chaining. Calling one
         * after a preset constructor overrides only that area of the preset.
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

    /**
     * Returns the same field as the usesCustomMainColor property, as a plain function call.
     */
    fun usesCustomMainColor(): Boolean = usesCustomMainColor

    /**
     * Passes the custom main color setting on to every area theme
     */
    fun invalidate() {
        // When the flag is false, each area's flag is set to false but its customMainColor is left
        // as it was, not cleared. Example: a Builder(Type.DEFAULT) theme has the flag true, so
        // every area receives colorDefaultMain, while a DARK theme pushes only false.
        listOf(
            chatArea, messageArea, toolbarArea,
            systemAlerts, preChatTheme, notifications
        ).forEach {
            it.usesCustomMainColor = usesCustomMainColor
            if (usesCustomMainColor) {
                it.customMainColor = mainColor
            }
        }
    }

    /**
     * Copies each builder field to the matching primary-constructor parameter, after which init
     * runs invalidate().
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

        // Builder(type) applies the preset first, and the block's calls then override parts of it.
        // The default CUSTOM gives the light palette with the flag false. The block cannot change
        // theme or mainColor, whose setters are private, but it may set usesCustomMainColor or
        // replace areas.
        fun build(type: Type = Type.CUSTOM, block: Builder.() -> Unit): HCTheme {
            // apply runs the block with the builder as receiver and returns the builder itself, so
            // build() sees every change the block made.
            return Builder(type).apply(block).build()
        }

    }


    /**
     * A plain holder of four color ints, each 0 unless given, with no behavior of its own.
     */
    class CardTitleDescriptionTheme(
        val titleColor: Int = 0,
        val titleAccentColor: Int = 0,
        val descriptionColor: Int = 0,
        val backgroundColor: Int = 0
    )
}
