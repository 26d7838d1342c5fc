/*
 * Subclasses implement translate and build their result through buildAttachment. buildAttachment
 * picks the displayed file type from the resource type's prefix and gets the link from
 * resolveImageUrl, which is called one way for plain files and another for images and videos.
 */
package com.synevik.library

/**
 * Turns an attachment of a server or outgoing message into the file the chat screen shows: images
 * and videos by their resource type, the rest as files; uploaded ones get their CDN link.
 */
abstract class TranslationBase {

    abstract suspend fun translate(from: ChatItem.FileAttachment): ChatMessage.FileAttachment

    protected fun buildAttachment(
        text: String?,
        originalName: String?,
        cdnName: String?,
        resourceType: String?,
        extension: String?,
        size: Long?,
        uri: SUri? = null
    ): ChatMessage.FileAttachment {
        // Only the text before the first slash counts. "image/png" gives IMAGE and "video/mp4"
        // gives VIDEO; null, "application/pdf" or a bare "text" gives FILE.
        val type = when (resourceType?.substringBefore("/")) {
            "image" -> ChatMessage.FileAttachment.FileType.IMAGE
            "video" -> ChatMessage.FileAttachment.FileType.VIDEO
            else -> ChatMessage.FileAttachment.FileType.FILE
        }
        // Plain files also hand their original name to resolveImageUrl, while images and videos
        // pass only the CDN name.
        val url = if (type == ChatMessage.FileAttachment.FileType.FILE) {
            resolveImageUrl(4, cdnName, originalName)
        } else {
            resolveImageUrl(2, cdnName)
        }
        // The shown name falls back to text when originalName is null, and a null size becomes 0.
        return ChatMessage.FileAttachment(originalName ?: text, url, resourceType, extension, size ?: 0, type, uri)
    }
}
