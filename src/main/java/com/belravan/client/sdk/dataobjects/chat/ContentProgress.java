/*
 * Progress report for one chat message's content, adding the message id and the ContentItem
 * concerned to the inherited progress value.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.Progress;

public class ContentProgress extends Progress {
    private String messageId;
    private ContentItem item;

    public ContentProgress(float progress) {
        super(progress);
    }

    /**
     * Assigns the inherited progress field directly, after the superclass's no-argument
     * constructor has run.
     */
    public ContentProgress(String messageId, float progress) {
        this.messageId = messageId;
        this.progress = progress;
    }

    @SuppressWarnings("unused")
    public String getMessageId() {
        return messageId;
    }

    @SuppressWarnings("unused")
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public ContentItem getItem() {
        return item;
    }

    public void setItem(ContentItem item) {
        this.item = item;
    }

    /**
     * Leaves out item; prints only messageId, progress and isUpload.
     */
    @Override
    public String toString() {
        return "ContentProgress{" +
                "messageId='" + messageId + '\'' +
                ", progress=" + progress +
                ", isUpload=" + isUpload +
                '}';
    }
}
