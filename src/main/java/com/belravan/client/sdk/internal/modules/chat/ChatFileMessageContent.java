/*
 * Content of a chat message that carries a file or media item. It adds a local URI, a content type
 * and media type, thumbnail size and content metadata to the base text and mention fields. The
 * two-argument constructor sets only the group and content type. The media constructor uses MEDIA
 * with the caller's media type and a comment as text. The file constructor uses FILE with media
 * type TEXT.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.net.Uri;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.group.GroupId;

public class ChatFileMessageContent extends ChatMessageContent {

    private Uri uri;
    private ContentItem.Type contentType;
    /**
     * Stays NOT_DEFINED when only the two-argument constructor is used and no setter is called.
     */
    private ChatMessage.MediaType mediaType = ChatMessage.MediaType.NOT_DEFINED;

    private Uri thumbnailUri;
    /**
     * Thumbnail size is 0 until set.
     */
    private float thumbnailWidth;
    private float thumbnailHeight;

    private String contentDescription;
    private long contentSize;
    private String contentMimeType;
    private long contentLength;

    public ChatFileMessageContent(GroupId groupId, ContentItem.Type contentType) {
        this.groupId = groupId;
        this.contentType = contentType;
    }

    /**
     * Delegates so that the group and MEDIA type are set before the URI, media type and comment.
     */
    public ChatFileMessageContent(Uri localUri, GroupId groupId, ChatMessage.MediaType mediaType, String comment) {
        this(groupId, ContentItem.Type.MEDIA);
        this.uri = localUri;
        this.mediaType = mediaType;
        this.text = comment;
    }

    /**
     * File attachments are tagged with media type TEXT, and the comment becomes the message text.
     */
    public ChatFileMessageContent(Uri localUri, GroupId groupId, String comment) {
        this(groupId, ContentItem.Type.FILE);
        this.uri = localUri;
        this.mediaType = ChatMessage.MediaType.TEXT;
        this.text = comment;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ContentItem.Type getContentType() {
        return contentType;
    }

    public void setContentType(ContentItem.Type contentType) {
        this.contentType = contentType;
    }

    public ChatMessage.MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(ChatMessage.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public float getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(float thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public float getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(float thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public String getContentMimeType() {
        return contentMimeType;
    }

    public void setContentMimeType(String contentMimeType) {
        this.contentMimeType = contentMimeType;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
