/*
 * Builds a string-keyed table of ARGB color ints from an HCTheme and answers lookups on it, next
 * to a set of fixed palette constants. applyTheme walks the theme's chat, toolbar, pre-chat,
 * message and alert sections and writes each color under a dotted key through three private
 * writers: putColor and putLazyColor skip null values, while putColorInt always writes a value
 * passed through resolveColor. Some entries are chosen by a branch, and one reads back a key
 * written earlier in the same call, so the order of writes inside applyTheme matters. Readers call
 * getColorValue for a nullable result, or getColor, which returns colorNavy for a missing key.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color

import com.synevik.library.core.options.theme.HCTheme

class ThemeColorRegistry(private val context: Context) {
  companion object {
    @JvmField val colorEfeeef = Color.parseColor("#efeeef")
    @JvmField val colorNavy = Color.parseColor("#171B24")
    /**
     * Eight-digit literals are #AARRGGBB: here the alpha is 0x1A = 26 of 255, about 10% opacity
     * over the same navy as colorNavy, while a six-digit literal such as colorNavy gets alpha
     * 0xFF.
     */
    @JvmField val colorNavyAlpha10 = Color.parseColor("#1A171B24")
    @JvmField val colorNavyAlpha40 = Color.parseColor("#66171B24")
    @JvmField val colorNavyAlpha50 = Color.parseColor("#80171B24")
    @JvmField val colorNavyAlpha70 = Color.parseColor("#B3171B24")
    @JvmField val colorWhite = Color.parseColor("#FFFFFF")
    @JvmField val colorWhiteAlpha87 = Color.parseColor("#DEFFFFFF")
    @JvmField val colorWhiteAlpha40 = Color.parseColor("#66FFFFFF")
    @JvmField val colorWhiteAlpha50 = Color.parseColor("#80FFFFFF")
    @JvmField val colorWhiteAlpha70 = Color.parseColor("#B3FFFFFF")
    @JvmField val colorWhiteAlpha90 = Color.parseColor("#E6FFFFFF")
    @JvmField val colorOrangeRedAlpha90 = Color.parseColor("#E6E63F24")
    @JvmField val colorBlue = Color.parseColor("#4C82F8")
    @JvmField val colorSlate = Color.parseColor("#3B444F")
    /**
     * #FF1D1D26 is fully opaque, so it parses to the same int as colorInkDark's six-digit #1D1D26.
     */
    @JvmField val colorInk = Color.parseColor("#FF1D1D26")
    @JvmField val colorGray40 = Color.parseColor("#666666")
    @JvmField val colorSilver = Color.parseColor("#CACCCF")
    @JvmField val colorWhiteBis = Color.parseColor("#FFFFFF")
    @JvmField val colorLightGray = Color.parseColor("#C9C9C9")
    @JvmField val colorInkAlpha7 = Color.parseColor("#111D1D26")
    @JvmField val colorWhiteAlpha30 = Color.parseColor("#4DFFFFFF")
    @JvmField val colorWhiteAlpha68 = Color.parseColor("#AEFFFFFF")
    @JvmField val colorIndigo = Color.parseColor("#2E2E4A")
    @JvmField val colorIndigoLight = Color.parseColor("#4D4D7F")
    @JvmField val colorPeriwinkle = Color.parseColor("#7D7DA3")
    @JvmField val colorLightGrayDD = Color.parseColor("#DDDDDD")
    @JvmField val colorWhiteAlpha48 = Color.parseColor("#7AFFFFFF")
    @JvmField val colorWhiteAlpha48Bis = Color.parseColor("#7AFFFFFF")
    @JvmField val colorOffWhite = Color.parseColor("#F3F3F3")
    @JvmField val colorPink = Color.parseColor("#F8B4B6")
    @JvmField val colorRed = Color.parseColor("#ED5558")
    @JvmField val colorWarmWhite = Color.parseColor("#F9F8F8")
    @JvmField val colorDeepNavy = Color.parseColor("#161627")
    @JvmField val colorLavender = Color.parseColor("#AAAAE2")
    @JvmField val colorIndigoBis = Color.parseColor("#2E2E4A")
    @JvmField val colorNearBlack = Color.parseColor("#090916")
    @JvmField val colorWhiteTer = Color.parseColor("#FFFFFF")
    /**
     * Aliases copy the int of an earlier constant; companion properties initialize top to bottom,
     * so each alias must stay below the value it names.
     */
    @JvmField val colorInkAlias = colorInk
    @JvmField val colorWhiteQuat = Color.parseColor("#FFFFFF")
    @JvmField val colorBlueAccent = Color.parseColor("#4C82F8")
    @JvmField val colorBlueTer = Color.parseColor("#4C82F8")
    @JvmField val colorMist = Color.parseColor("#EFEEEF")
    @JvmField val colorIndigoQuat = Color.parseColor("#2E2E4A")
    @JvmField val colorIndigoLightBis = Color.parseColor("#4D4D7F")
    @JvmField val colorWhiteQuint = Color.parseColor("#FFFFFF")
    @JvmField val colorBlueQuat = Color.parseColor("#4C82F8")
    @JvmField val colorIosGray = Color.parseColor("#8E8E93")
    @JvmField val colorInkDark = Color.parseColor("#1D1D26")
    @JvmField val colorInkAlpha34 = Color.parseColor("#571D1D26")
    @JvmField val colorWhiteSext = Color.parseColor("#FFFFFF")
    @JvmField val colorBlueQuint = Color.parseColor("#4C82F8")
    @JvmField val colorGray40Bis = Color.parseColor("#666666")
    @JvmField val colorGreen = Color.parseColor("#5AD782")
    @JvmField val colorLightGrayEB = Color.parseColor("#EBEBEB")
    @JvmField val colorLightGrayEC = Color.parseColor("#ECEDEF")
    @JvmField val colorBrownAlpha58 = Color.parseColor("#94333232")
    @JvmField val colorCoral = Color.parseColor("#FB4846")
    @JvmField val colorSalmon = Color.parseColor("#FF6464")
    @JvmField val colorLightGrayDF = Color.parseColor("#DFDFDF")
    @JvmField val colorBlackAlpha50 = Color.parseColor("#80000000")
    @JvmField val colorBlackAlpha65 = Color.parseColor("#A6000000")
    @JvmField val colorBlackAlpha3 = Color.parseColor("#08000000")
    @JvmField val colorBlackAlpha5 = Color.parseColor("#0D000000")
    @JvmField val colorRedBis = Color.parseColor("#ED5558")
    @JvmField val colorAmber = Color.parseColor("#EA9C00")
    @JvmField val colorGreenBis = Color.parseColor("#5AD782")
    @JvmField val colorSteelBlue = Color.parseColor("#5494DB")
    @JvmField val colorRoseRed = Color.parseColor("#F86D7D")
    @JvmField val colorYellow = Color.parseColor("#F9C741")
    @JvmField val colorLeafGreen = Color.parseColor("#4EC96E")
    @JvmField val colorInkBis = Color.parseColor("#FF1D1D26")
    /**
     * Resolves to colorBlue, and DEFAULT_MAIN_COLOR below repeats the same int under a
     * constant-style name.
     */
    @JvmField val colorDefaultMain = colorBlue
    @JvmField val DEFAULT_MAIN_COLOR = colorDefaultMain
    @JvmField val colorMuted = Color.parseColor("#8A8A99")
    /**
     * Role-named entries reuse palette values, so changing the colorIosGray literal also changes
     * the input hint and default icon colors.
     */
    @JvmField val colorInputHint = colorIosGray
    @JvmField val colorIconDefault = colorIosGray
    @JvmField val colorMessageMenuIcon = colorGray40
    @JvmField val colorToastBackground = colorNavyAlpha70
  }

  /**
   * Holds the theme colors by dotted key. It is never cleared, so a key whose new value is null on
   * a later applyTheme keeps the value from the earlier call, and a key written twice keeps its
   * last write.
   */
  private val colorValues = mutableMapOf<String, Int>()

  /**
   * Copies the theme into colorValues one section at a time, and each write replaces any earlier
   * value under its key.
   */
  fun applyTheme(theme: HCTheme) {
    putColor("mainColor", theme.mainColor)
    // These two keys store theme.mainColor after resolveColor, so they may differ from the raw
    // value stored under mainColor just above.
    putColorInt("chatArea.mainColorPrimaryTextColor", theme.mainColor)
    putColorInt("chatArea.mainColorPrimaryIconColor", theme.mainColor)

    val chatArea = theme.chatArea
    putColor("chatArea.additionalMessagesBackgroundColor", chatArea.additionalMessagesBackgroundColor)
    putColor("chatArea.backgroundColor", chatArea.backgroundColor)
    putColor("chatArea.systemMessageColor", chatArea.systemMessageColor)
    putColor("chatArea.timeTextColor", chatArea.timeTextColor)
    putColor("chatArea.outcomingBubbleColor", chatArea.outcomingBubbleColor)
    putColor("chatArea.incomingBubbleColor", chatArea.incomingBubbleColor)

    // The block runs right away, not on first read. When usesCustomMainColor is set, the outgoing
    // bubble color wins; otherwise an explicit fabDownBackgroundColor is used and the bubble color
    // is only the fallback. A null result leaves the key unwritten.
    putLazyColor("chatArea.fabDownBackgroundColor") {
      if (chatArea.usesCustomMainColor) {
        chatArea.outcomingBubbleColor
      } else {
        chatArea.fabDownBackgroundColor ?: chatArea.outcomingBubbleColor
      }
    }
    putLazyColor("messageArea.fabDownBatchBackgroundColor") {
      if (chatArea.usesCustomMainColor) {
        chatArea.outcomingBubbleColor
      } else {
        chatArea.fabDownBatchBackgroundColor ?: chatArea.outcomingBubbleColor
      }
    }
    // Depends on messageArea.fabDownBatchBackgroundColor having been stored by the block above; if
    // that block produced null, getColor returns colorNavy and the text color becomes colorNavy
    // passed through resolveColor.
    putLazyColor("messageArea.fabDownTextColor") {
      if (chatArea.usesCustomMainColor) {
        getColor("messageArea.fabDownBatchBackgroundColor").resolveColor()
      } else {
        // Example: with usesCustomMainColor false and fabDownBatchTextColor null, the text color
        // is derived from the batch background key, just as in the custom-main-color branch.
        chatArea.fabDownBatchTextColor ?: getColor("messageArea.fabDownBatchBackgroundColor").resolveColor()
      }
    }

    putColor("chatArea.authorNameColor", chatArea.authorNameColor)
    putColor("chatArea.progressViewsColor", chatArea.progressViewsColor)

    putColor("chatArea.incomingBubbleLinkColor", chatArea.incomingBubbleLinkColor)
    putColor("chatArea.incomingBubbleTextColor", chatArea.incomingBubbleTextColor)
    putColor("chatArea.incomingMarkdownCodeTextColor", chatArea.incomingMarkdownCodeTextColor)
    putColor("chatArea.incomingMarkdownCodeBackgroundColor", chatArea.incomingMarkdownCodeBackgroundColor)
    putColor("chatArea.incomingBlockQuoteColor", chatArea.incomingBlockQuoteColor)

    putColor("chatArea.outcomingBubbleTextColor", chatArea.outcomingBubbleTextColor)
    putColor("chatArea.outcomingBubbleLinkColor", chatArea.outcomingBubbleLinkColor)
    putColor("chatArea.outcomingMarkdownCodeTextColor", chatArea.outcomingMarkdownCodeTextColor)
    putColor("chatArea.outcomingMarkdownCodeBackgroundColor", chatArea.outcomingMarkdownCodeBackgroundColor)
    putColor("chatArea.outcomingBlockQuoteColor", chatArea.outcomingBlockQuoteColor)
    putColor("chatArea.outcomingFileTextColor", chatArea.outcomingFileTextColor)
    putColor("chatArea.incomingFileTextColor", chatArea.incomingFileTextColor)
    putColor("chatArea.incomingFileBackgroundColor", chatArea.incomingFileBackgroundColor)
    putColor("chatArea.outcomingFileBackgroundColor", chatArea.outcomingFileBackgroundColor)
    putColor("chatArea.outcomingFileIconColor", chatArea.outcomingFileIconColor)
    putColor("chatArea.incomingFileIconColor", chatArea.incomingFileIconColor)
    putColor("chatArea.attachmentIconsColor", chatArea.attachmentIconsColor)

    val toolbarArea = theme.toolbarArea
    putColor("toolbarArea.backgroundColor", toolbarArea.backgroundColor)
    putColor("toolbarArea.toolbarOutline", toolbarArea.outlineColor)

    // Written unconditionally through putColorInt, which takes a non-null Int, so this key is
    // present after every applyTheme.
    putColorInt("preChatTheme.backgroundColor", theme.preChatTheme.backgroundColor)

    val messageArea = theme.messageArea
    putColor("messageArea.inputFieldTextColor", messageArea.inputFieldTextColor)
    putColor("messageArea.inputFieldTextHintColor", messageArea.inputFieldTextHintColor)
    putColor("messageArea.messageMenuSummaryTextColor", messageArea.messageMenuSummaryTextColor)
    putColor("messageArea.messageMenuTextColor", messageArea.messageMenuTextColor)
    putColor("messageArea.messageMenuIconColor", messageArea.messageMenuIconColor)
    putColor("messageArea.outlineColor", messageArea.outlineColor)
    putColor("messageArea.messageMenuBackgroundColor", messageArea.messageMenuBackgroundColor)
    putColor("messageArea.messageMenuBackgroundColor", messageArea.messageMenuBackgroundColor)
    putColor("messageArea.backgroundColor", messageArea.backgroundColor)
    putColor("messageArea.buttonTextColor", messageArea.buttonTextColor)

    val systemAlerts = theme.systemAlerts
    putColor("systemAlerts.toastsBackgroundColor", systemAlerts.toastsBackgroundColor)
    putColor("systemAlerts.toastsTextColor", systemAlerts.toastsTextColor)
    putColor("systemAlerts.backgroundColor", systemAlerts.backgroundColor)
    putColor("systemAlerts.messageTextColor", systemAlerts.messageTextColor)
    putColor("systemAlerts.cancelTextColor", systemAlerts.cancelButtonTextColor)
    putColor("systemAlerts.okTextColor", systemAlerts.acceptButtonTextColor)

    // When the alerts use the custom main color, the radio tint follows theme.mainColor; otherwise
    // it is the contrastColor of the alert background.
    putLazyColor("systemAlerts.radioButtonTint") {
      if (systemAlerts.usesCustomMainColor) {
        theme.mainColor
      } else {
        systemAlerts.backgroundColor.contrastColor()
      }
    }
  }

  /**
   * Returns null for any key that applyTheme never stored, which includes keys whose theme value
   * was null.
   */
  fun getColorValue(key: String): Int? = colorValues[key]
  /**
   * Never returns null: a missing key yields colorNavy, so callers cannot tell a stored navy from
   * an absent entry.
   */
  fun getColor(key: String): Int = getColorValue(key) ?: colorNavy

  /**
   * A null color writes nothing, and the early return keeps any existing entry for the key instead
   * of removing it.
   */
  private fun putColor(key: String, color: Int?) {
    val resolved = color ?: return
    colorValues[key] = resolved
  }

  /**
   * Follows the same null rule as putColor, but the value comes from a block that is evaluated
   * once, at call time.
   */
  private fun putLazyColor(key: String, block: () -> Int?) {
    val resolved = block() ?: return
    colorValues[key] = resolved
  }

  /**
   * Takes a non-null Int and always writes, storing the resolveColor result rather than the raw
   * value.
   */
  private fun putColorInt(key: String, color: Int) {
    colorValues[key] = color.resolveColor()
  }
}
