/*
 * Resolves colours and builds drawables for the chat UI from an HCTheme. setTheme passes the theme
 * through updateTheme to applyTheme, which loads it into a ThemeColorRegistry, and every colour
 * getter then looks up that registry by dotted key strings. Most getters branch on
 * usesCustomMainColor. When it is set, colours are derived from the main colour and the primary
 * text colour and corrected against the background by contrastingColor or invertedContrastColor.
 * Otherwise separate outcoming and incoming keys are read. The drawable helpers wrap
 * DrawableBuilder, using radii and stroke widths converted from dp.
 */
package com.synevik.library

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.views.messages.HcMessageView
import top.defaults.drawabletoolbox.DrawableBuilder

class ChatThemeController(
        private val context: Context, defaultThemeProvider: ThemeProvider
) {

	interface ThemeProvider {
		fun provideTheme(): HCTheme
	}

	interface ThemeChangeListener {
		fun onThemeChanged(themeController: ChatThemeController)
	}

	/**
	 * Assigned only in init and in updateTheme, so outside code changes it only through setTheme.
	 */
	var theme: HCTheme
		private set
	private val themeColors = ThemeColorRegistry(context)
	/**
	 * Both bubble caches are reset to null by applyTheme on every theme change.
	 */
	private var authorBubbleColors: HcMessageView.ThemeColors? = null
	private var incomingBubbleColors: HcMessageView.ThemeColors? = null

	/**
	 * setTheme fills the colour registry. The direct assignment that follows is needed because
	 * Kotlin does not count an assignment made inside a called function as initialising the
	 * non-null property.
	 */
	init {
		setTheme(defaultThemeProvider.provideTheme())
		theme = defaultThemeProvider.provideTheme()
	}

	private fun updateTheme(value: HCTheme) {
		theme = value
		applyTheme(value)
	}

	fun getMainColor(): Int {
		return themeColors.getColor("mainColor")
	}

	fun getPrimaryTextColor(): Int {
		return themeColors.getColor("chatArea.mainColorPrimaryTextColor")
	}

	/**
	 * Keeps the configured icon colour unless it falls in the same brightness group as the chat
	 * background, in which case the background's contrast colour is returned instead.
	 */
	fun getAttachmentColor(): Int {
		return contrastingColor(
				themeColors.getColor("chatArea.attachmentIconsColor"),
				themeColors.getColor("chatArea.backgroundColor")
		)
	}

	/**
	 * With a custom main colour, the author side gets the primary text colour and the other side
	 * gets the main colour corrected against the chat background.
	 */
	fun getFileIconColor(author: Boolean): Int {
		return if (theme.chatArea.usesCustomMainColor) {
			resolveMainColor(author)
		} else if (author) {
			themeColors.getColor("chatArea.outcomingFileIconColor")
		} else {
			themeColors.getColor("chatArea.incomingFileIconColor")
		}
	}

	fun getProgressColor(backgroundColor: Int): Int {
		return contrastingColor(getColor("chatArea.progressViewsColor"), backgroundColor)
	}

	/**
	 * Without a custom main colour this returns the background's contrastOf, while
	 * getMutedMainColor below falls back to invertedContrastOf; the two differ only in that
	 * fallback.
	 */
	fun getContrastingMainColor(backgroundColor: Int): Int {
		return if (usesCustomMainColor) {
			contrastingColor(getMainColor(), backgroundColor)
		} else {
			backgroundColor.contrastOf()
		}
	}

	fun getMutedMainColor(backgroundColor: Int): Int {
		return if (usesCustomMainColor) {
			contrastingColor(getMainColor(), backgroundColor)
		} else {
			backgroundColor.invertedContrastOf()
		}
	}

	/**
	 * Both null and 0 count as no colour. The fallback is the theme's avatar placeholder colour
	 * and then the fixed default.
	 */
	fun getAvatarBackgroundColor(defaultColor: Int?): Int {
		if (defaultColor != null && defaultColor != 0) {
			return defaultColor
		}

		return theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor
				?: defaultAvatarPlaceholderColor
	}

	/**
	 * Returns false when the theme has no avatarTheme.
	 */
	fun isAvatarVisible(): Boolean {
		return theme.chatArea.avatarTheme?.isCustomerAvatarVisible ?: false
	}

	fun getColor(key: String): Int {
		return themeColors.getColor(key)
	}

	/**
	 * Unlike getColor, this passes on the registry's nullable result, so callers can detect a key
	 * that has no value.
	 */
	fun getOptionalColor(key: String): Int? {
		return themeColors.getColorValue(key)
	}

	/**
	 * With a custom main colour, incoming file text uses the main colour, swapped for the
	 * background's inverted contrast when both share a brightness group.
	 */
	fun getFileTextColor(author: Boolean): Int {
		return if (theme.chatArea.usesCustomMainColor) {
			if (author) {
				getPrimaryTextColor()
			} else {
				invertedContrastColor(
						getMainColor(),
						themeColors.getColor("chatArea.backgroundColor")
				)
			}
		} else if (author) {
			themeColors.getColor("chatArea.outcomingFileTextColor")
		} else {
			themeColors.getColor("chatArea.incomingFileTextColor")
		}
	}

	fun getFileBackgroundColor(author: Boolean): Int {
		return if (theme.chatArea.usesCustomMainColor) {
			resolveMainColor(author)
		} else if (author) {
			themeColors.getColor("chatArea.outcomingFileBackgroundColor")
		} else {
			themeColors.getColor("chatArea.incomingFileBackgroundColor")
		}
	}

	/**
	 * The bubble colour only feeds mainColorTextColor, which is the primary text colour swapped
	 * for the bubble's inverted contrast when the two share a brightness group.
	 */
	fun getBubbleColors(isAuthor: Boolean): HcMessageView.ThemeColors {
		if (isAuthor) {
			authorBubbleColors?.let { return it }
		}
		if (!isAuthor) {
			incomingBubbleColors?.let { return it }
		}

		val bubbleColor = if (isAuthor) {
			themeColors.getColor("chatArea.outcomingBubbleColor")
		} else {
			themeColors.getColor("chatArea.incomingBubbleColor")
		}
		val mainColorTextColor = invertedContrastColor(getPrimaryTextColor(), bubbleColor)

		val textColor: Int
		val linkColor: Int
		val codeTextColor: Int
		val codeBgColor: Int
		val quoteColor: Int
		val fileTextColor: Int

		// On the author side every text-like colour is mainColorTextColor, with code background at
		// half alpha. The incoming side reads incoming keys, and only its link colour is corrected
		// against the bubble.
		if (usesCustomMainColor) {
			textColor = if (isAuthor) mainColorTextColor else {
				themeColors.getColor("chatArea.incomingBubbleTextColor")
			}
			linkColor = if (isAuthor) mainColorTextColor else {
				invertedContrastColor(
						themeColors.getColor("chatArea.incomingBubbleLinkColor"), bubbleColor
				)
			}
			codeTextColor = if (isAuthor) mainColorTextColor else {
				themeColors.getColor("chatArea.incomingMarkdownCodeTextColor")
			}
			codeBgColor = if (isAuthor) {
				mainColorTextColor.withAlpha(0.5f)
			} else {
				themeColors.getColor("chatArea.incomingMarkdownCodeBackgroundColor")
			}
			quoteColor = if (isAuthor) mainColorTextColor else {
				themeColors.getColor("chatArea.incomingBlockQuoteColor")
			}
			fileTextColor = if (isAuthor) mainColorTextColor else {
				themeColors.getColor("chatArea.incomingFileTextColor")
			}
		} else {
			textColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingBubbleTextColor")
			} else {
				themeColors.getColor("chatArea.incomingBubbleTextColor")
			}
			linkColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingBubbleLinkColor")
			} else {
				themeColors.getColor("chatArea.incomingBubbleLinkColor")
			}
			codeTextColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingMarkdownCodeTextColor")
			} else {
				themeColors.getColor("chatArea.incomingMarkdownCodeTextColor")
			}
			codeBgColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingMarkdownCodeBackgroundColor")
			} else {
				themeColors.getColor("chatArea.incomingMarkdownCodeBackgroundColor")
			}
			quoteColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingBlockQuoteColor")
			} else {
				themeColors.getColor("chatArea.incomingBlockQuoteColor")
			}
			fileTextColor = if (isAuthor) {
				themeColors.getColor("chatArea.outcomingFileTextColor")
			} else {
				themeColors.getColor("chatArea.incomingFileTextColor")
			}
		}

		return HcMessageView.ThemeColors(
				textColor,
				linkColor,
				codeTextColor,
				codeBgColor,
				quoteColor,
				fileTextColor
		)
	}

	/**
	 * Fills a 5dp rounded rectangle with the code background colour that getBubbleColors resolves
	 * for that side.
	 */
	fun createBubbleBackground(author: Boolean): Drawable {
		return createSolidBackground(getBubbleColors(author).codeBgColor)
	}

	/**
	 * Uses the same side-specific quote colour rule as the bubble colours, at half alpha.
	 */
	fun createQuoteBackground(author: Boolean): Drawable {
		val quoteColor = resolveBlockQuoteColor(author)
		return createSolidBackground(quoteColor.withAlpha(0.5f))
	}

	/**
	 * The background is the chat background under a custom main colour, otherwise the incoming
	 * bubble colour. Title and link both use that background's inverted contrast, and the
	 * description uses getMutedMainColor.
	 */
	fun createCardTheme(): HCTheme.CardTitleDescriptionTheme {
		val backgroundColor = if (usesCustomMainColor) {
			getColor("chatArea.backgroundColor")
		} else {
			getColor("chatArea.incomingBubbleColor")
		}
		val title = backgroundColor.invertedContrastOf()
		val description = getMutedMainColor(backgroundColor)
		val link = backgroundColor.invertedContrastOf()

		return HCTheme.CardTitleDescriptionTheme(
				title,
				description,
				link,
				backgroundColor
		)
	}

	fun setTheme(theme: HCTheme) {
		updateTheme(theme)
	}

	/**
	 * StateListDrawable uses the first state set that matches, so enabled-and-pressed must be
	 * added before enabled alone or the pressed fill would never show.
	 */
	fun createButtonBackground(): Drawable {
		val color = getFileBackgroundColor(false)
		val defaultColor: Drawable = createOutlineDrawable(color)
		val disabledColor = createOutlineDrawable(color.withAlpha(0.5f))
		val pressedColor: Drawable = createSolidBackground(color)

		return StateListDrawable().apply {
			addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), pressedColor)
			addState(intArrayOf(android.R.attr.state_enabled), defaultColor)
			addState(intArrayOf(-android.R.attr.state_enabled), disabledColor)
		}
	}

	fun createFileBackground(author: Boolean): Drawable {
		val color = getFileBackgroundColor(author)
		return createOutlineDrawable(color = color)
	}

	fun createRippledFileBackground(author: Boolean): Drawable {
		return createRippleBackground(getFileBackgroundColor(author))
	}

	/**
	 * The 2dp stroke width is converted to pixels from the context.
	 */
	fun createOvalBackground(
			strokeColor: Int, solidColor: Int, rippleColor: Int, ripple: Boolean
	): Drawable {
		return DrawableBuilder()
				.oval()
				.solidColor(solidColor)
				.strokeColor(strokeColor)
				.ripple(ripple)
				.rippleColor(rippleColor)
				.strokeWidth(context.dpToPx(2))
				.build()
	}

	/**
	 * The radius is in pixels and defaults to 5dp converted for this context.
	 */
	fun createSolidBackground(color: Int, radius: Int = context.dpToPx(5)): Drawable {
		return DrawableBuilder()
				.rectangle()
				.strokeWidth(0)
				.cornerRadius(radius)
				.solidColor(color)
				.build()
	}

	fun createRippleBackground(color: Int, radius: Int = context.dpToPx(5)): Drawable {
		return DrawableBuilder()
				.rectangle()
				.strokeWidth(0)
				.cornerRadius(radius)
				.ripple(true)
				.rippleColor(color)
				.build()
	}

	/**
	 * The ripple defaults to the outline colour at half alpha. Dashed outlines use equal 2dp
	 * dashes and gaps.
	 */
	fun createOutlineDrawable(
			color: Int,
			rippleColor: Int = color.withAlpha(.5f),
			isDashed: Boolean = false,
			radius: Int = context.dpToPx(5)
	): Drawable {
		val builder = DrawableBuilder()
				.rectangle()
				.strokeWidth(context.toPixels(1.5f))
				.cornerRadius(radius)
				.strokeColor(color)
				.rippleColor(rippleColor)
				.ripple(true)

		if (isDashed) {
			val dash: Int = context.dpToPx(2)
			builder.dashWidth(dash)
			builder.dashGap(dash)
		}

		return builder.build()
	}

	val usesCustomMainColor: Boolean
		get() = theme.usesCustomMainColor()

	/**
	 * Last fallback in getAvatarBackgroundColor when neither the caller nor the theme supplies a
	 * colour.
	 */
	private val defaultAvatarPlaceholderColor: Int
		get() = -12483341

	/**
	 * The registry is updated first, then the bubble caches are cleared.
	 */
	private fun applyTheme(value: HCTheme) {
		themeColors.applyTheme(value)
		authorBubbleColors = null
		incomingBubbleColors = null
	}

	/**
	 * Shared by the file icon and file background getters under a custom main colour.
	 */
	private fun resolveMainColor(author: Boolean): Int {
		return if (author) {
			getPrimaryTextColor()
		} else {
			contrastingColor(getMainColor(), themeColors.getColor("chatArea.backgroundColor"))
		}
	}

	private fun resolveBlockQuoteColor(isAuthor: Boolean): Int {
		return if (usesCustomMainColor) {
			if (isAuthor) {
				getPrimaryTextColor()
			} else {
				themeColors.getColor("chatArea.incomingBlockQuoteColor")
			}
		} else if (isAuthor) {
			themeColors.getColor("chatArea.outcomingBlockQuoteColor")
		} else {
			themeColors.getColor("chatArea.incomingBlockQuoteColor")
		}
	}

	/**
	 * Keeps the colour when its brightness group differs from the background's. Otherwise it
	 * returns the background's invertedContrastOf, where contrastingColor below returns
	 * contrastOf.
	 */
	private fun invertedContrastColor(color: Int, backgroundColor: Int): Int {
		return if (color.brightnessGroup() == backgroundColor.brightnessGroup()) {
			backgroundColor.invertedContrastOf()
		} else {
			color
		}
	}

	private fun contrastingColor(color: Int, backgroundColor: Int): Int {
		return if (color.brightnessGroup() == backgroundColor.brightnessGroup()) {
			backgroundColor.contrastOf()
		} else {
			color
		}
	}
}
