/*
 * Shows the chat's confirmation dialog and bottom-sheet menus as extension functions on a nullable
 * Context, and each function returns without doing anything when the context is null. The
 * message-menu colors come from the theme controller's message-area settings, and the fonts come
 * from the bundled Open Sans resources. showMessageMenu resolves these values and passes them to
 * showMessageMenuStyled, which configures and shows the BottomMenu. showThemedMenu builds its
 * BottomMenu directly.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Builds a ConfirmDialog from the four end-chat string resources and passes okAction through
 * unchanged, even when it is null.
 */
internal fun Context?.showEndChatDialog(okAction: (() -> Unit)?) {
    if (this == null) return
    ConfirmDialog(
        context = this,
        title = getString(R.string.hc_end_chat_dialog_title),
        message = getString(R.string.hc_end_chat_dialog_message),
        ok = getString(R.string.hc_end_chat_dialog_ok),
        cancel = getString(R.string.hc_end_chat_dialog_cancel),
        okAction = okAction
    ).show()
}

internal fun Context?.showThemedMenu(
    menuData: BottomMenu.Menu,
    themeController: ChatThemeController,
    listener: BottomMenu.MenuListener
) {
    if (this == null) return
    val theme = themeController.theme
    // With a custom main color, the icons use the controller's contrasting main color, computed
    // against the menu background. Otherwise they use the theme's fixed menu icon color.
    val textColor = when (theme.usesCustomMainColor) {
        true -> themeController.getContrastingMainColor(theme.messageArea.messageMenuBackgroundColor)
        else -> theme.messageArea.messageMenuIconColor
    }
    // Items and summary use the regular weight and the title uses the medium weight. The typefaces
    // are nullable and reach the builder without any check.
    val itemsTypeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)
    val summaryTypeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)
    val titleTypeface = ResourcesCompat.getFont(this, R.font.open_sans_medium)
    BottomMenu.Builder(this).apply {
        setMenu(menuData)
        setTitleTextColor(theme.messageArea.messageMenuSummaryTextColor)
        setItemTextColor(theme.messageArea.messageMenuTextColor)
        setIconsColor(textColor)
        setBackgroundColor(theme.messageArea.messageMenuBackgroundColor)
        setItemsTypeface(itemsTypeface)
        setTitleTypeface(titleTypeface)
        setSummaryTypeface(summaryTypeface)
        setListener(listener)
    }.build().show()
}

internal fun Context?.showMessageMenu(
    menuData: BottomMenu.Menu,
    themeController: ChatThemeController,
    listener: BottomMenu.MenuListener
) {
    if (this == null) return
    val theme = themeController.theme
    val summaryTextColor = theme.messageArea.messageMenuSummaryTextColor
    val itemTextColor = theme.messageArea.messageMenuTextColor
    val iconsColor = when (theme.usesCustomMainColor) {
        true -> themeController.getContrastingMainColor(theme.messageArea.messageMenuBackgroundColor)
        else -> theme.messageArea.messageMenuIconColor
    }
    val backgroundColor = theme.messageArea.messageMenuBackgroundColor
    val itemsTypeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)
    val summaryTypeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)
    // The three colors and the three typefaces share types and are passed by position, so this
    // argument order must match showMessageMenuStyled's parameter list.
    showMessageMenuStyled(
        menuData,
        summaryTextColor,
        itemTextColor,
        iconsColor,
        backgroundColor,
        itemsTypeface,
        ResourcesCompat.getFont(this, R.font.open_sans_medium),
        summaryTypeface,
        listener
    )
}

internal fun Context?.showMessageMenuStyled(
    menuData: BottomMenu.Menu,
    summaryTextColor: Int,
    itemTextColor: Int,
    iconsColor: Int,
    backgroundColor: Int,
    itemsTypeface: Typeface?,
    titleTypeface: Typeface?,
    summaryTypeface: Typeface?,
    listener: BottomMenu.MenuListener
) {
    // Applies every style value exactly as given, with no theme lookup, so callers can style the
    // menu without a ChatThemeController.
    if (this == null) return
    BottomMenu.Builder(this).apply {
        setMenu(menuData)
        setSummaryTextColor(summaryTextColor)
        setItemTextColor(itemTextColor)
        setIconsColor(iconsColor)
        setBackgroundColor(backgroundColor)
        setItemsTypeface(itemsTypeface)
        setTitleTypeface(titleTypeface)
        setSummaryTypeface(summaryTypeface)
        setListener(listener)
    }.build().show()
}
