/*
 * Holds the colour settings for a chat screen: two dozen-plus Int values for bubbles, links, file
 * cards, markdown code, block quotes, progress views and the scroll-down button, plus an optional
 * Branding and avatar theme. HCChatAreaTheme cannot be built directly; callers fill a nested
 * Builder through chained setters and call build(), which copies the builder's current values into
 * the theme's read-only properties. Each builder property starts from a default drawn from the
 * library's R resources, so a theme built with no setter calls is still complete. After building,
 * only the two HcThemeItem properties stay writable.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import com.synevik.library.R

/**
 * Both constructors are private, so Builder.build() is the only way to get an instance. Every
 * colour property is a read-only Int, which fixes the palette once the theme exists.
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
    val fabDownBackgroundColor: Int,
    val fabDownTextColor: Int,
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
     * Like usesCustomMainColor below, this is required by HcThemeItem and starts empty (null
     * here). The Builder never sets it, and nothing in this class keeps the pair consistent with
     * each other.
     */
    override var customMainColor: Int? = null
    /**
     * This is a var, so it can be changed on an already built theme, unlike the constructor
     * properties.
     */
    override var usesCustomMainColor: Boolean = false

    /**
     * This has two values. On the theme, a null branding means none was chosen.
     */
    enum class Branding { LIGHT, DARK }

    /**
     * Copies each builder property into the matching primary-constructor parameter by name. Adding
     * a colour means adding it to the primary constructor, to Builder and to this list; leaving
     * this list out would not compile, because the primary constructor has no defaults.
     */
    private constructor(builder: Builder) : this(
        backgroundColor = builder.backgroundColor,
        additionalMessagesBackgroundColor = builder.additionalMessagesBackgroundColor,
        incomingBubbleColor = builder.incomingBubbleColor,
        outcomingBubbleColor = builder.outcomingBubbleColor,
        incomingBubbleTextColor = builder.incomingBubbleTextColor,
        outcomingBubbleTextColor = builder.outcomingBubbleTextColor,
        incomingBubbleLinkColor = builder.incomingBubbleLinkColor,
        outcomingBubbleLinkColor = builder.outcomingBubbleLinkColor,
        systemMessageColor = builder.systemMessageColor,
        timeTextColor = builder.timeTextColor,
        progressViewsColor = builder.progressViewsColor,
        fabDownBackgroundColor = builder.fabDownBackgroundColor,
        fabDownTextColor = builder.fabDownTextColor,
        incomingFileTextColor = builder.incomingFileTextColor,
        outcomingFileTextColor = builder.outcomingFileTextColor,
        incomingFileBackgroundColor = builder.incomingFileBackgroundColor,
        outcomingFileBackgroundColor = builder.outcomingFileBackgroundColor,
        incomingFileIconColor = builder.incomingFileIconColor,
        outcomingFileIconColor = builder.outcomingFileIconColor,
        incomingMarkdownCodeBackgroundColor = builder.incomingMarkdownCodeBackgroundColor,
        outcomingMarkdownCodeBackgroundColor = builder.outcomingMarkdownCodeBackgroundColor,
        incomingMarkdownCodeTextColor = builder.incomingMarkdownCodeTextColor,
        outcomingMarkdownCodeTextColor = builder.outcomingMarkdownCodeTextColor,
        incomingBlockQuoteColor = builder.incomingBlockQuoteColor,
        outcomingBlockQuoteColor = builder.outcomingBlockQuoteColor,
        attachmentIconsColor = builder.attachmentIconsColor,
        authorNameColor = builder.authorNameColor,
        branding = builder.branding,
        avatarTheme = builder.avatarTheme
    )

    /**
     * Properties have private setters, so outside code can read but change them only through the
     * setX methods below.
     */
    class Builder {

        // The default is null. setBrandingType accepts only a non-null value, so once a branding
        // is set, this builder cannot be put back to null.
        var branding: Branding? = null
            private set

        // Defaults are R.color resource ids, and several share one id. For example,
        // hc_color_group_chat_text_me_link seeds the outgoing link, time text, both file
        // backgrounds, both file icons and progress views, so changing that resource shifts all of
        // them together.
        var authorNameColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var backgroundColor: Int = R.color.hc_color_white
            private set

        var additionalMessagesBackgroundColor: Int = R.color.hc_color_white
            private set

        var incomingBubbleColor: Int = R.color.hc_color_chat_bubble_other
            private set

        // hc_main_color is also the default for the incoming link, the attachment icons and the
        // scroll-down button background.
        var outcomingBubbleColor: Int = R.color.hc_main_color
            private set

        var incomingBubbleTextColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var outcomingBubbleTextColor: Int = R.color.hc_color_group_chat_text_me
            private set

        var incomingBubbleLinkColor: Int = R.color.hc_main_color
            private set

        var outcomingBubbleLinkColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var systemMessageColor: Int = R.color.hc_color_chats_text_hint
            private set

        var timeTextColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var incomingFileBackgroundColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var outcomingFileBackgroundColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var incomingFileIconColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var outcomingFileIconColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var incomingFileTextColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var attachmentIconsColor: Int = R.color.hc_main_color
            private set

        var outcomingFileTextColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var incomingMarkdownCodeBackgroundColor: Int = R.color.hc_color_chats_text_hint
            private set

        var outcomingMarkdownCodeBackgroundColor: Int = R.color.hc_color_chats_text_hint
            private set

        var incomingMarkdownCodeTextColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var outcomingMarkdownCodeTextColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var incomingBlockQuoteColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var outcomingBlockQuoteColor: Int = R.color.hc_color_group_chat_text_other
            private set

        var progressViewsColor: Int = R.color.hc_color_group_chat_text_me_link
            private set

        var fabDownBackgroundColor: Int = R.color.hc_main_color
            private set

        // This and fabDownBatchBackgroundRes hold R.drawable ids rather than colours.
        var fabDownIconRes: Int = R.drawable.ic_hc_down
            private set

        var fabDownBatchBackgroundRes: Int = R.drawable.hc_bg_batch
            private set

        var fabDownTextColor: Int = R.color.hc_color_white
            private set

        // Created once, when the Builder is constructed. Every build() from the same builder
        // therefore passes the same HCAvatarTheme instance unless setAvatarTheme replaces it.
        var avatarTheme: HCAvatarTheme? = HCAvatarTheme.Builder().build()
            private set

        // Reads the builder's state at the moment of the call. Int values are copied, so later
        // setter calls do not touch a theme that was already built, and the builder can be reused
        // to make variants.
        fun build() = HCChatAreaTheme(this)

        // Every setter follows this pattern. apply stores the argument without any check and
        // returns this same Builder for chaining, and if one setter is called twice, the last
        // value wins.
        fun setAdditionalMessagesBackgroundColor(additionalMessagesBackgroundColor: Int): Builder = apply {
            this.additionalMessagesBackgroundColor = additionalMessagesBackgroundColor
        }

        fun setAttachmentIconsColor(attachmentIconsColor: Int): Builder = apply {
            this.attachmentIconsColor = attachmentIconsColor
        }

        fun setAuthorNameColor(authorNameColor: Int): Builder = apply {
            this.authorNameColor = authorNameColor
        }

        // Unlike the other setters, this takes a nullable value. Passing null drops the default
        // avatar theme, so the built theme's avatarTheme is null.
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?): Builder = apply {
            this.avatarTheme = avatarTheme
        }

        fun setBackgroundColor(backgroundColor: Int): Builder = apply {
            this.backgroundColor = backgroundColor
        }

        // The setter name differs from the property name "branding" that it writes.
        fun setBrandingType(branding: Branding): Builder = apply {
            this.branding = branding
        }

        fun setFabDownBackgroundColor(fabDownBackgroundColor: Int): Builder = apply {
            this.fabDownBackgroundColor = fabDownBackgroundColor
        }

        @Deprecated("Not used anymore")
        fun setFabDownBatchBackgroundRes(resource: Int): Builder = apply {
            fabDownBatchBackgroundRes = resource
        }

        @Deprecated("Not used anymore")
        fun setFabDownTextColor(fabDownTextColor: Int): Builder = apply {
            this.fabDownTextColor = fabDownTextColor
        }

        @Deprecated("Not used anymore")
        fun setFabIconRes(resource: Int): Builder = apply {
            fabDownIconRes = resource
        }

        fun setIncomingBlockQuoteColor(incomingBlockQuoteColor: Int): Builder = apply {
            this.incomingBlockQuoteColor = incomingBlockQuoteColor
        }

        fun setIncomingBubbleColor(incomingBubbleColor: Int): Builder = apply {
            this.incomingBubbleColor = incomingBubbleColor
        }

        fun setIncomingBubbleLinkColor(incomingBubbleLinkColor: Int): Builder = apply {
            this.incomingBubbleLinkColor = incomingBubbleLinkColor
        }

        fun setIncomingBubbleTextColor(incomingBubbleTextColor: Int): Builder = apply {
            this.incomingBubbleTextColor = incomingBubbleTextColor
        }

        // Writes incomingMarkdownCodeBackgroundColor even though the method name leaves out
        // "Markdown". The other three Code setters follow the same naming.
        fun setIncomingCodeBackgroundColor(incomingMarkdownCodeBackgroundColor: Int): Builder = apply {
            this.incomingMarkdownCodeBackgroundColor = incomingMarkdownCodeBackgroundColor
        }

        fun setIncomingCodeTextColor(incomingMarkdownCodeTextColor: Int): Builder = apply {
            this.incomingMarkdownCodeTextColor = incomingMarkdownCodeTextColor
        }

        fun setIncomingFileBackgroundColor(incomingFileBackgroundColor: Int): Builder = apply {
            this.incomingFileBackgroundColor = incomingFileBackgroundColor
        }

        // Delegates to setIncomingFileBackgroundColor, so both methods write the same property. In
        // a chain, whichever of the two runs last decides the colour.
        @Deprecated("Not used anymore", ReplaceWith("setIncomingFileBackgroundColor(color)"))
        fun setIncomingFileIconBackgroundColor(color: Int): Builder = setIncomingFileBackgroundColor(color)

        fun setIncomingFileIconColor(incomingFileIconColor: Int): Builder = apply {
            this.incomingFileIconColor = incomingFileIconColor
        }

        fun setIncomingFileTextColor(incomingFileTextColor: Int): Builder = apply {
            this.incomingFileTextColor = incomingFileTextColor
        }

        fun setOutcomingBlockQuoteColor(outcomingBlockQuoteColor: Int): Builder = apply {
            this.outcomingBlockQuoteColor = outcomingBlockQuoteColor
        }

        fun setOutcomingBubbleColor(outcomingBubbleColor: Int): Builder = apply {
            this.outcomingBubbleColor = outcomingBubbleColor
        }

        fun setOutcomingBubbleLinkColor(outcomingBubbleLinkColor: Int): Builder = apply {
            this.outcomingBubbleLinkColor = outcomingBubbleLinkColor
        }

        fun setOutcomingBubbleTextColor(outcomingBubbleTextColor: Int): Builder = apply {
            this.outcomingBubbleTextColor = outcomingBubbleTextColor
        }

        fun setOutcomingCodeBackgroundColor(outcomingMarkdownCodeBackgroundColor: Int): Builder = apply {
            this.outcomingMarkdownCodeBackgroundColor = outcomingMarkdownCodeBackgroundColor
        }

        fun setOutcomingCodeTextColor(outcomingMarkdownCodeTextColor: Int): Builder = apply {
            this.outcomingMarkdownCodeTextColor = outcomingMarkdownCodeTextColor
        }

        fun setOutcomingFileBackgroundColor(outcomingFileBackgroundColor: Int): Builder = apply {
            this.outcomingFileBackgroundColor = outcomingFileBackgroundColor
        }

        // Works the same way for the outgoing side and writes outcomingFileBackgroundColor.
        @Deprecated("Not used anymore", ReplaceWith("setOutcomingFileBackgroundColor(color)"))
        fun setOutcomingFileIconBackgroundColor(color: Int): Builder = setOutcomingFileBackgroundColor(color)

        fun setOutcomingFileIconColor(outcomingFileIconColor: Int): Builder = apply {
            this.outcomingFileIconColor = outcomingFileIconColor
        }

        fun setOutcomingFileTextColor(outcomingFileTextColor: Int): Builder = apply {
            this.outcomingFileTextColor = outcomingFileTextColor
        }

        fun setProgressViewsColor(progressViewsColor: Int): Builder = apply {
            this.progressViewsColor = progressViewsColor
        }

        fun setSystemMessageColor(systemMessageColor: Int): Builder = apply {
            this.systemMessageColor = systemMessageColor
        }

        fun setTimeTextColor(timeTextColor: Int): Builder = apply {
            this.timeTextColor = timeTextColor
        }
    }

    /**
     * Empty, but it still lets extension functions be declared on HCChatAreaTheme.Companion and
     * called on the class name.
     */
    companion object
}
