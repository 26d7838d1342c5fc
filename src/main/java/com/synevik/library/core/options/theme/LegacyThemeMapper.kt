/*
 * Converts a theme description from the design package into the library's own HCTheme, turning
 * each color reference into a concrete color through getColor with the held Android Context. The
 * public map call picks the theme type, then fills every area theme inside the HCTheme builder
 * block by calling one private mapper per area. Both the chat area mapper and the notifications
 * mapper reuse the avatar mapper. A nullable legacy color is set only when present, and the setter
 * is skipped otherwise. Non-null colors are always resolved and set, while drawable and selector
 * references pass through unchanged.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import com.synevik.library.getColor
import com.synevik.library.core.options.design.HCAvatarTheme as DesignHCAvatarTheme
import com.synevik.library.core.options.design.HCChatAreaTheme as DesignHCChatAreaTheme
import com.synevik.library.core.options.design.HCMessageAreaTheme as DesignHCMessageAreaTheme
import com.synevik.library.core.options.design.HCNotificationsTheme as DesignHCNotificationsTheme
import com.synevik.library.core.options.design.HCPreChatTheme as DesignHCPreChatTheme
import com.synevik.library.core.options.design.HCSystemAlertsTheme as DesignHCSystemAlertsTheme
import com.synevik.library.core.options.design.HCTheme as DesignHCTheme
import com.synevik.library.core.options.design.HCToolbarAreaTheme as DesignHCToolbarAreaTheme

/**
 * The context is used only as the first argument to getColor, so every color in the result is
 * resolved against this context's resources and configuration.
 */
internal class LegacyThemeMapper (private val context: Context) {

    /**
     * The type is computed before build is called because it is an argument, while the area
     * mappers run inside the block, so any error from getColor surfaces while the builder block
     * executes.
     */
    suspend fun map(from: DesignHCTheme): HCTheme {
        return HCTheme.build (
            type = mapThemeType(from.theme),
            block = {
                setChatAreaTheme(mapChatAreaTheme(from.chatArea))
                setMessageAreaTheme(mapMessageTheme(from.messageArea))
                setToolbarAreaTheme(mapToolbarAreaTheme(from.toolbarArea))
                setSystemAlertsTheme(mapSystemAlertsTheme(from.systemAlerts))
                setPreChatTheme(mapPreChatTheme(from.preChatTheme))
                setNotificationsTheme(mapNotificationsTheme(from.notifications))
            }
        )
    }

    /**
     * The when is an exhaustive expression with no else branch, so adding a value to the legacy
     * Type enum stops compilation here until it is given a mapping.
     */
    private fun mapThemeType(legacyType: DesignHCTheme.Type): HCTheme.Type {
        return when (legacyType) {
            DesignHCTheme.Type.DEFAULT -> HCTheme.Type.DEFAULT
            DesignHCTheme.Type.DARK -> HCTheme.Type.DARK
            DesignHCTheme.Type.CUSTOM -> HCTheme.Type.CUSTOM
        }
    }

    /**
     * Accepts null because the chat area and notifications themes both pass a nullable
     * avatarTheme; a null input, or null colors inside it, produces an avatar theme built with
     * neither placeholder setter called.
     */
    private fun mapAvatarTheme(legacyAvatarTheme: DesignHCAvatarTheme?): HCAvatarTheme {
        return HCAvatarTheme.build {
            // Each placeholder color is checked on its own, so a legacy theme can supply the
            // background without the text color, or the reverse.
            legacyAvatarTheme?.avatarPlaceholderBackgroundColor?.let {
                setPlaceholderBackgroundColor(
                    getColor(context, it)
                )
            }
            legacyAvatarTheme?.avatarPlaceholderTextColor?.let {
                setPlaceholderTextColor(
                    getColor(context, it)
                )
            }
        }
    }

    /**
     * The background, status bar and outline colors are each optional and resolved only when
     * non-null, while the two button drawable references are always forwarded.
     */
    private fun mapToolbarAreaTheme(legacyToolbarTheme: DesignHCToolbarAreaTheme): HCToolbarAreaTheme {
        return HCToolbarAreaTheme.build {
            legacyToolbarTheme.backgroundColor?.let {
                setBackgroundColor(
                    getColor(context, it)
                )
            }
            legacyToolbarTheme.statusBarColor?.let {
                setStatusBarColor(
                    getColor(context, it)
                )
            }

            legacyToolbarTheme.outlineColor?.let {
                setOutlineColor(
                    getColor(context, it)
                )
            }

            // Drawable references are handed over as they are, without going through the context,
            // so resolving them is left to whatever consumes the built theme.
            setBackButtonDrawableRes(legacyToolbarTheme.backButtonDrawableRes)
            setCloseButtonDrawableRes(legacyToolbarTheme.closeButtonDrawableRes)
        }
    }

    /**
     * Only the toast text color is nullable here; every other alert and dialog color is resolved
     * and set unconditionally.
     */
    private fun mapSystemAlertsTheme(legacySystemAlertsTheme: DesignHCSystemAlertsTheme): HCSystemAlertsTheme {
        return HCSystemAlertsTheme.build {
            setToastsBackgroundColor(
                getColor(context, legacySystemAlertsTheme.toastsBackgroundColor)
            )
            legacySystemAlertsTheme.toastsTextColor?.let {
                setToastsTextColor(
                getColor(context, it))
            }

            // The legacy welcomeScreen fields feed the WelcomeMessage setters, so the names differ
            // across the two models for the same value.
            setWelcomeMessageBackgroundColor(
                getColor(context, legacySystemAlertsTheme.welcomeScreenBackgroundColor)
            )

            setWelcomeMessageTextColor(
                getColor(context, legacySystemAlertsTheme.welcomeScreenTextColor)
            )

            setWarningDialogsHeaderColor(
                getColor(context, legacySystemAlertsTheme.warningDialogsHeaderColor)
            )

            // The legacy field headerColor maps to the dialogs header, while warning dialogs take
            // their header color from a separate field.
            setDialogsHeaderColor(
                getColor(context, legacySystemAlertsTheme.headerColor)
            )

            setDialogAcceptButtonTextColor(
                getColor(context, legacySystemAlertsTheme.acceptButtonTextColor)
            )

            setDialogCancelButtonTextColor(
                getColor(context, legacySystemAlertsTheme.cancelButtonTextColor)
            )

            setDialogMessageTextColor(
                getColor(context, legacySystemAlertsTheme.messageTextColor)
            )

            setDialogBackgroundColor(
                getColor(context, legacySystemAlertsTheme.backgroundColor)
            )
        }
    }

    /**
     * Most message area colors are required, and only the navigation bar color is optional.
     */
    private fun mapMessageTheme(legacyMessageTheme: DesignHCMessageAreaTheme): HCMessageAreaTheme {
        return HCMessageAreaTheme.build {
            // The button type is translated with an exhaustive when, so a new legacy ButtonType
            // value must be mapped here before the code compiles.
            setButtonType(
                when(legacyMessageTheme.buttonType) {
                    DesignHCMessageAreaTheme.ButtonType.TEXT -> HCMessageAreaTheme.ButtonType.TEXT
                    DesignHCMessageAreaTheme.ButtonType.ICON -> HCMessageAreaTheme.ButtonType.ICON
                }
            )

            // The attachments icon and send button selector are forwarded unchanged and are not
            // resolved through getColor.
            setAttachmentsIcon(legacyMessageTheme.attachmentsIcon)

            setButtonSendBackgroundSelector(legacyMessageTheme.buttonSendBackgroundSelector)

            setBackgroundColor(
                getColor(context, legacyMessageTheme.backgroundColor)
            )

            // When the legacy navigation bar color is null, setNavigationBarColor is never called
            // for this theme.
            legacyMessageTheme.navigationBarColor?.let {
                setNavigationBarColor(
                    getColor(context, it)
                )
            }

            setInputFieldTextColor(
                getColor(context, legacyMessageTheme.inputFieldTextColor)
            )

            setInputFieldTextHintColor(
                getColor(context, legacyMessageTheme.inputFieldTextHintColor)
            )

            // The legacy field outlineColor becomes the input outline color in the new model.
            setInputOutlineColor(
                getColor(context, legacyMessageTheme.outlineColor)
            )

            setMessageMenuBackgroundColor(
                getColor(context, legacyMessageTheme.messageMenuBackgroundColor)
            )

            setMessageMenuSummaryTextColor(
                getColor(context, legacyMessageTheme.messageMenuSummaryTextColor)
            )

            setMessageMenuIconColor(
                getColor(context, legacyMessageTheme.messageMenuIconColor)
            )

            setMessageMenuTextColor(
                getColor(context, legacyMessageTheme.messageMenuTextColor)
            )
        }
    }

    /**
     * Maps the chat area by first nesting the avatar theme and then resolving each bubble, file,
     * code, quote and label color; branding is the only optional value here.
     */
    private fun mapChatAreaTheme(legacyChatTheme: DesignHCChatAreaTheme): HCChatAreaTheme {
        return HCChatAreaTheme.build {
            // The avatar theme may be null in the legacy model, and mapAvatarTheme still returns a
            // built theme in that case.
            setAvatarTheme(mapAvatarTheme(legacyChatTheme.avatarTheme))

            setIncomingBubbleTextColor(
                getColor(context, legacyChatTheme.incomingBubbleTextColor)
            )

            setOutcomingBubbleTextColor(
                getColor(context, legacyChatTheme.outcomingBubbleTextColor)
            )

            setIncomingBubbleLinkColor(
                getColor(context, legacyChatTheme.incomingBubbleLinkColor)
            )

            setOutcomingBubbleLinkColor(
                getColor(context, legacyChatTheme.outcomingBubbleLinkColor)
            )

            setAdditionalMessagesBackgroundColor(
                getColor(context, legacyChatTheme.additionalMessagesBackgroundColor)
            )

            setSystemMessageColor(
                getColor(context, legacyChatTheme.systemMessageColor)
            )

            setTimeTextColor(
                getColor(context, legacyChatTheme.timeTextColor)
            )

            setProgressViewsColor(
                getColor(context, legacyChatTheme.progressViewsColor)
            )

            setBackgroundColor(
                getColor(context, legacyChatTheme.backgroundColor)
            )

            setIncomingBubbleColor(
                getColor(context, legacyChatTheme.incomingBubbleColor)
            )

            setOutcomingBubbleColor(
                getColor(context, legacyChatTheme.outcomingBubbleColor)
            )

            setFabDownBackgroundColor(
                getColor(context, legacyChatTheme.fabDownBackgroundColor)
            )

            // Branding is set only when present, and the inner when covers both legacy values,
            // LIGHT and DARK, one to one.
            legacyChatTheme.branding?.let {
                setBrandingType(
                    when (it) {
                        DesignHCChatAreaTheme.Branding.LIGHT -> HCChatAreaTheme.Branding.LIGHT
                        DesignHCChatAreaTheme.Branding.DARK -> HCChatAreaTheme.Branding.DARK
                    }
                )
            }

            setIncomingFileTextColor(
                getColor(context, legacyChatTheme.incomingFileTextColor)
            )

            setOutcomingFileTextColor(
                getColor(context, legacyChatTheme.outcomingFileTextColor)
            )

            setIncomingFileBackgroundColor(
                getColor(context, legacyChatTheme.incomingFileBackgroundColor)
            )

            setOutcomingFileBackgroundColor(
                getColor(context, legacyChatTheme.outcomingFileBackgroundColor)
            )

            setIncomingFileIconColor(
                getColor(context, legacyChatTheme.incomingFileIconColor)
            )

            setOutcomingFileIconColor(
                getColor(context, legacyChatTheme.outcomingFileIconColor)
            )

            setAttachmentIconsColor(
                getColor(context, legacyChatTheme.attachmentIconsColor)
            )

            // The legacy markdown code colors feed the plain Code setters, for both the incoming
            // and outcoming sides.
            setIncomingCodeBackgroundColor(
                getColor(context, legacyChatTheme.incomingMarkdownCodeBackgroundColor)
            )

            setOutcomingCodeBackgroundColor(
                getColor(context, legacyChatTheme.outcomingMarkdownCodeBackgroundColor)
            )

            setIncomingCodeTextColor(
                getColor(context, legacyChatTheme.incomingMarkdownCodeTextColor)
            )

            setOutcomingCodeTextColor(
                getColor(context, legacyChatTheme.outcomingMarkdownCodeTextColor)
            )

            setIncomingBlockQuoteColor(
                getColor(context, legacyChatTheme.incomingBlockQuoteColor)
            )

            setOutcomingBlockQuoteColor(
                getColor(context, legacyChatTheme.outcomingBlockQuoteColor)
            )

            setAuthorNameColor(
                getColor(context, legacyChatTheme.authorNameColor)
            )
        }
    }

    /**
     * In the pre-chat theme only the background color is optional; the button selector and input
     * field drawable pass through unresolved.
     */
    private fun mapPreChatTheme(legacyPreChatTheme: DesignHCPreChatTheme): HCPreChatTheme {
        return HCPreChatTheme.build {
            setButtonContinueBackgroundSelector(legacyPreChatTheme.buttonContinueBackgroundSelector)

            setInputFieldTextColor(
                getColor(context, legacyPreChatTheme.inputFieldTextColor)
            )

            setInputFieldTextHintColor(
                getColor(context, legacyPreChatTheme.inputFieldTextHintColor)
            )

            // The input field background is a drawable reference and is forwarded as is, unlike
            // the surrounding color values.
            setInputFieldBackgroundDrawableRes(legacyPreChatTheme.inputFieldBackgroundDrawableRes)

            legacyPreChatTheme.backgroundColor?.let {
                setBackgroundColor(
                    getColor(context, it)
                )
            }

            setMessageBackgroundColor(
                getColor(context, legacyPreChatTheme.messageBackgroundColor)
            )

            setMessageTextColor(
                getColor(context, legacyPreChatTheme.messageTextColor)
            )
        }
    }

    /**
     * The notifications theme carries only an avatar theme, built by the same mapper as the chat
     * area's, so a null legacy avatar yields an avatar theme with no placeholder colors set.
     */
    private fun mapNotificationsTheme(legacyNotificationsTheme: DesignHCNotificationsTheme): HCNotificationsTheme {
        return HCNotificationsTheme.build {
            setAvatarTheme(mapAvatarTheme(legacyNotificationsTheme.avatarTheme))
        }
    }
}
