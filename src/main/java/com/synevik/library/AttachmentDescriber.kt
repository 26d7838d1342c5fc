/*
 * Turns one message content item into a short CharSequence for display. Five kinds become an icon
 * span from buildIconSpan followed by a label, markdown text is rendered, and plain or formatted
 * text is returned as is. A list is described by its first element. The type and extension
 * parameters are only passed on in the recursion.
 */
package com.synevik.library

import android.content.Context

fun describeAttachment(
    context: Context,
    part: MessageContent,
    iconsColor: Int = ThemeColorRegistry.colorIconDefault,
    type: String? = "",
    extension: String = "",
    size: Float = context.dpToPx(15).toFloat()
): CharSequence {
    return when (part) {
        is MessageContent.FileContent -> {
            context.buildIconSpan(R.drawable.ic_hc_attach_file, iconsColor, context.getString(R.string.hc_attachment_file), size)
        }
        is MessageContent.LinkContent -> {
            context.buildIconSpan(R.drawable.ic_hc_image, iconsColor, context.getString(R.string.hc_attachment_image), size)
        }
        is MessageContent.UrlContent -> {
            context.buildIconSpan(R.drawable.ic_hc_play_circle, iconsColor, context.getString(R.string.hc_attachment_video), size)
        }
        is MessageContent.ArticleContent -> {
            // The article's own title wins when it is non-null; otherwise the generic article
            // label is shown.
            context.buildIconSpan(R.drawable.ic_drive_file, iconsColor, part.article.title ?: context.getString(R.string.hc_attachment_article), size)
        }
        is MessageContent.MessageText -> {
            // Renders with a default ChatConfig and plugins disabled, and falls back to "..." when
            // render returns null.
            MarkdownParser(context, ChatConfig.ChatConfigBuilder().build(), part.value).render(disablePlugins = true) ?: "..."
        }
        is MessageContent.TextValueContent -> {
            part.value
        }
        is MessageContent.FormattedTextContent -> {
            part.value
        }
        is MessageContent.LocationContent -> {
            context.buildIconSpan(R.drawable.ic_hc_place, iconsColor, context.getString(R.string.hc_attachment_location), size)
        }
        is MessageContent.ContentList -> {
            // Only the first element is described, recursing through nested lists; a null or empty
            // list yields "...".
            part.values?.firstOrNull()?.let { describeAttachment(context, it, iconsColor, type, extension, size) } ?: "..."
        }
    }
}
