/*
 * Holds an immutable set of chat-area colours plus branding and avatar options, built by
 * configuring a mutable Builder and then freezing it into HCChatAreaTheme. Callers usually go
 * through the companion build, which runs a lambda on a fresh Builder and calls Builder.build.
 * That call hands the Builder to the private secondary constructor, which copies every field into
 * the primary constructor. The only state that can change after construction is the pair
 * usesCustomMainColor and customMainColor. getRoundedBackground reads that pair to choose the
 * stroke colour of an outlined rounded drawable made with DrawableBuilder.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import android.graphics.drawable.Drawable
import com.synevik.library.ThemeColorRegistry
import com.synevik.library.ColorUtils2
import com.synevik.library.dpToPx
import com.synevik.library.toPixels
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * The primary constructor is private, so a theme can only be created from a Builder. The three
 * fabDown colours are nullable here, but the Builder always supplies non-null Ints, so built
 * themes never hold null in them.
 */
class HCChatAreaTheme private constructor(
    val backgroundColor: Int,
    val additionalMessagesBackgroundColor: Int,
    val incomingBubbleColor: Int,
    val outcomingBubbleColor: Int,
    val incomingBubbleTextColor: Int,
    val outcomingBubbleTextColor: Int,
    val incomingBubbleLinkColor: Int,
    val outcomingBubbleLinkColor: Int,
    val systemMessageColor: Int,
    val timeTextColor: Int,
    val progressViewsColor: Int,
    val fabDownBackgroundColor: Int?,
    val fabDownBatchBackgroundColor: Int?,
    val fabDownBatchTextColor: Int?,
    val incomingFileTextColor: Int,
    val outcomingFileTextColor: Int,
    val incomingFileBackgroundColor: Int,
    val outcomingFileBackgroundColor: Int,
    val incomingFileIconColor: Int,
    val outcomingFileIconColor: Int,
    val incomingMarkdownCodeBackgroundColor: Int,
    val outcomingMarkdownCodeBackgroundColor: Int,
    val incomingMarkdownCodeTextColor: Int,
    val outcomingMarkdownCodeTextColor: Int,
    val incomingBlockQuoteColor: Int,
    val outcomingBlockQuoteColor: Int,
    val attachmentIconsColor: Int,
    val authorNameColor: Int,
    val branding: Branding?,
    val avatarTheme: HCAvatarTheme?
) : HcThemeItem {

    /**
     * Arguments are passed by position, and almost all are Int, so swapping two lines still
     * compiles but silently assigns a colour to the wrong property. Keep this list in the primary
     * constructor's parameter order. The Builder declares its fields in a different order.
     */
    private constructor(builder: Builder) : this(
        builder.backgroundColor,
        builder.additionalMessagesBackgroundColor,
        builder.incomingBubbleColor,
        builder.outcomingBubbleColor,
        builder.incomingBubbleTextColor,
        builder.outcomingBubbleTextColor,
        builder.incomingBubbleLinkColor,
        builder.outcomingBubbleLinkColor,
        builder.systemMessageColor,
        builder.timeTextColor,
        builder.progressViewsColor,
        builder.fabDownBackgroundColor,
        builder.fabDownBatchBackgroundColor,
        builder.fabDownBatchTextColor,
        builder.incomingFileTextColor,
        builder.outcomingFileTextColor,
        builder.incomingFileBackgroundColor,
        builder.outcomingFileBackgroundColor,
        builder.incomingFileIconColor,
        builder.outcomingFileIconColor,
        builder.incomingMarkdownCodeBackgroundColor,
        builder.outcomingMarkdownCodeBackgroundColor,
        builder.incomingMarkdownCodeTextColor,
        builder.outcomingMarkdownCodeTextColor,
        builder.incomingBlockQuoteColor,
        builder.outcomingBlockQuoteColor,
        builder.attachmentIconsColor,
        builder.authorNameColor,
        builder.branding,
        builder.avatarTheme
    )

    /**
     * The Builder leaves branding null unless setBrandingType is called, so consumers must handle
     * the no-branding case.
     */
    enum class Branding { LIGHT, DARK }

    /**
     * Setters return the Builder for chaining. Fields are readable but only writable through those
     * setters, and every colour starts from a ThemeColorRegistry default.
     */
    class Builder {
        var backgroundColor = ThemeColorRegistry.colorWhite
            private set
        var additionalMessagesBackgroundColor = ThemeColorRegistry.colorWhite
            private set
        var incomingBubbleColor = ThemeColorRegistry.colorMist
            private set
        var outcomingBubbleColor = ThemeColorRegistry.colorEfeeef
            private set
        var incomingBubbleTextColor = ThemeColorRegistry.colorInkAlias
            private set
        var outcomingBubbleTextColor = ThemeColorRegistry.colorWhiteTer
            private set
        var incomingBubbleLinkColor = ThemeColorRegistry.colorMuted
            private set
        var outcomingBubbleLinkColor = ThemeColorRegistry.colorWhiteQuat
            private set
        var systemMessageColor = ThemeColorRegistry.colorSilver
            private set
        var outcomingFileIconColor = ThemeColorRegistry.colorWhiteQuat
            private set
        var incomingFileIconColor = ThemeColorRegistry.colorWhiteQuat
            private set
        var incomingFileTextColor = ThemeColorRegistry.colorInkAlias
            private set
        var outcomingFileTextColor = ThemeColorRegistry.colorInkAlias
            private set
        var outcomingFileBackgroundColor = ThemeColorRegistry.colorWhiteQuat
            private set
        var incomingFileBackgroundColor = ThemeColorRegistry.colorWhiteQuat
            private set
        var incomingMarkdownCodeBackgroundColor = ThemeColorRegistry.colorSilver
            private set
        var outcomingMarkdownCodeBackgroundColor = ThemeColorRegistry.colorSilver
            private set
        var incomingMarkdownCodeTextColor = ThemeColorRegistry.colorInkAlias
            private set
        var outcomingMarkdownCodeTextColor = ThemeColorRegistry.colorInkAlias
            private set
        var incomingBlockQuoteColor = ThemeColorRegistry.colorInkAlias
            private set
        var outcomingBlockQuoteColor = ThemeColorRegistry.colorInkAlias
            private set
        var progressViewsColor = ThemeColorRegistry.colorWhiteQuat
            private set
        /**
         * The type is inferred as non-null Int from the registry value, so this feeds the nullable
         * theme field with a value that is never null. The same holds for the two fabDownBatch
         * fields below.
         */
        var fabDownBackgroundColor = ThemeColorRegistry.colorMuted
            private set
        var attachmentIconsColor = ThemeColorRegistry.colorMuted
            private set
        var authorNameColor = ThemeColorRegistry.colorInk
            private set
        var fabDownBatchBackgroundColor = ThemeColorRegistry.colorMuted
            private set
        var fabDownBatchTextColor = ThemeColorRegistry.colorWhite
            private set
        var timeTextColor = ThemeColorRegistry.colorWhiteQuat
            private set
        /**
         * setBrandingType only accepts a non-null Branding, so once branding is set on a Builder,
         * it cannot be reset to null.
         */
        var branding: Branding? = null
            private set
        /**
         * The default is a real avatar theme built from an empty configuration block, not null.
         * setAvatarTheme(null) is the only way to clear it.
         */
        var avatarTheme: HCAvatarTheme? = HCAvatarTheme.build {}
            private set

        fun setProgressViewsColor(color: Int) = apply {
            progressViewsColor = color
        }

        fun setSystemMessageColor(color: Int) = apply {
            systemMessageColor = color
        }

        fun setOutcomingBubbleColor(color: Int)= apply {
            outcomingBubbleColor = color
        }

        fun setIncomingBubbleColor(color: Int)= apply {
            incomingBubbleColor = color
        }

        /**
         * Not used anymore
         */
        @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "Not used anymore", replaceWith = ReplaceWith("setIncomingFileBackgroundColor(color)")
        )
        /**
         * This forwards to setIncomingFileBackgroundColor, so calling it overwrites
         * incomingFileBackgroundColor. It does not touch any icon colour.
         */
        fun setIncomingFileIconBackgroundColor(color: Int) = apply {
            setIncomingFileBackgroundColor(color)
        }

        /**
         * Not used anymore
         */
        @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "Not used anymore", replaceWith = ReplaceWith("setOutcomingFileBackgroundColor(color)")
        )
        /**
         * This forwards to setOutcomingFileBackgroundColor and overwrites
         * outcomingFileBackgroundColor, just as the incoming variant does.
         */
        fun setOutcomingFileIconBackgroundColor(color: Int) = apply {
            setOutcomingFileBackgroundColor(color)
        }

        fun setOutcomingBubbleLinkColor(color: Int) = apply {
            outcomingBubbleLinkColor = color
        }

        fun setIncomingBubbleLinkColor(color: Int) = apply {
            incomingBubbleLinkColor = color
        }

        fun setOutcomingBubbleTextColor(color: Int) = apply {
            outcomingBubbleTextColor = color
        }

        fun setIncomingBubbleTextColor(color: Int) = apply {
            incomingBubbleTextColor = color
        }

        fun setOutcomingFileTextColor(color: Int) = apply {
            outcomingFileTextColor = color
        }

        fun setIncomingFileTextColor(color: Int) = apply {
            incomingFileTextColor = color
        }

        fun setTimeTextColor(color: Int) = apply {
            timeTextColor = color
        }

        fun setBackgroundColor(color: Int) = apply {
            backgroundColor = color
        }

        fun setAdditionalMessagesBackgroundColor(color: Int) = apply {
            additionalMessagesBackgroundColor = color
        }

        fun setBrandingType(branding: Branding) = apply {
            this.branding = branding
        }

        fun setOutcomingFileIconColor(color: Int) = apply {
            outcomingFileIconColor = color
        }

        fun setIncomingFileIconColor(color: Int) = apply {
            incomingFileIconColor = color
        }

        fun setOutcomingFileBackgroundColor(color: Int) = apply {
            outcomingFileBackgroundColor = color
        }

        fun setIncomingFileBackgroundColor(color: Int) = apply {
            incomingFileBackgroundColor = color
        }

        fun setIncomingCodeBackgroundColor(color: Int) = apply {
            incomingMarkdownCodeBackgroundColor = color
        }

        fun setOutcomingCodeBackgroundColor(color: Int) = apply {
            outcomingMarkdownCodeBackgroundColor = color
        }

        fun setIncomingCodeTextColor(color: Int) = apply {
            incomingMarkdownCodeTextColor = color
        }

        fun setOutcomingCodeTextColor(color: Int) = apply {
            outcomingMarkdownCodeTextColor = color
        }

        fun setIncomingBlockQuoteColor(color: Int) = apply {
            incomingBlockQuoteColor = color
        }

        fun setOutcomingBlockQuoteColor(color: Int) = apply {
            outcomingBlockQuoteColor = color
        }

        fun setFabDownBackgroundColor(color: Int) = apply {
            fabDownBackgroundColor = color
        }

        /**
         * The setter name drops "Down", but it writes fabDownBatchBackgroundColor.
         * setFabBatchTextColor likewise writes fabDownBatchTextColor.
         */
        fun setFabBatchBackgroundColor(color: Int) = apply {
            fabDownBatchBackgroundColor = color
        }

        fun setFabBatchTextColor(color: Int) = apply {
            fabDownBatchTextColor = color
        }

        fun setAttachmentIconsColor(color: Int) = apply {
            this.attachmentIconsColor = color
        }

        fun setAuthorNameColor(color: Int) = apply {
            this.authorNameColor = color
        }

        fun setAvatarTheme(theme: HCAvatarTheme?) = apply {
            this.avatarTheme = theme
        }

        /**
         * Each call produces a new theme from the Builder's current values. Calling setters
         * afterwards changes only themes built later, because the colours are plain Int values.
         * The avatarTheme reference is passed through as is.
         */
        fun build() = HCChatAreaTheme(this)
    }

    /**
     * No Builder setter covers these two fields, and both stay at their defaults until something
     * assigns them on the built theme. getRoundedBackground reads them each time it runs, so a
     * change takes effect on the next call.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    /**
     * side = true picks the outcoming colours. Without a custom main colour, the stroke is
     * outcomingBubbleTextColor or incomingBubbleTextColor. With one, the true side gets a darkened
     * custom colour and the false side keeps incomingBubbleTextColor. The drawable has no ripple,
     * is solid, and uses a 5 dp corner radius.
     */
    fun getRoundedBackground(context: Context, side: Boolean): Drawable {
        return buildDrawable(
            context,
            when {
                !usesCustomMainColor -> if (side) outcomingBubbleTextColor else incomingBubbleTextColor
                // If usesCustomMainColor is true but customMainColor is still null, this falls
                // back to outcomingBubbleColor. The darkening comes from ColorUtils2.darkenColor
                // either way.
                side -> ColorUtils2.darkenColor(customMainColor ?: outcomingBubbleColor)
                else -> incomingBubbleTextColor
            },
            null,
            false,
            context.dpToPx(5)
        )
    }

    /**
     * This produces a rectangle with a 1.5 stroke converted by toPixels. The ripple and dash
     * settings are added only when rippleColor is non-null or dotted is true, respectively.
     * getRoundedBackground passes every argument explicitly, so the defaults here matter only to
     * other callers.
     */
    private fun buildDrawable(
        context: Context,
        strokeColor: Int,
        rippleColor: Int? = null,
        dotted: Boolean = false,
        cornerRadius: Int = context.dpToPx(5)
    ): Drawable {
        // The ripple colour is set to the stroke colour up front, but the ripple itself is enabled
        // only in the block below, so this value only matters if a ripple colour is also supplied.
        val builder =
            DrawableBuilder().rectangle().strokeWidth(context.toPixels(1.5f))
                .cornerRadius(cornerRadius)
                .strokeColor(strokeColor)
                .rippleColor(strokeColor)

        // When a ripple colour is given, this turns the ripple on and replaces the stroke-based
        // ripple colour set above.
        rippleColor?.run {
            builder.ripple(true)
                .rippleColor(this)
        }
        // A dotted outline uses equal 2 dp dashes and gaps, converted once through dpToPx and
        // reused for both.
        if (dotted) {
            val dpConst = context.dpToPx(2)
            builder.dashWidth(dpConst)
                .dashGap(dpConst)
        }
        return builder.build()
    }

    companion object {
        /**
         * The block runs against a fresh Builder, so any property the block does not set keeps its
         * ThemeColorRegistry default. For example, build { setBackgroundColor(c) } changes only
         * backgroundColor.
         */
        fun build(block: Builder.() -> Unit): HCChatAreaTheme {
            return Builder().apply(block).build()
        }
    }
}
