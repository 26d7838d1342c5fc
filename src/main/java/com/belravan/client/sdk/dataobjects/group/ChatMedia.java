/*
 * Plain holder that pairs a chat message with the MIME type of its media and a flag saying whether
 * that media is a thumbnail; it has no logic beyond getters and setters.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;

public class ChatMedia {
    private String mime;
    private boolean isThumbnail;
    private ChatMessage chatMessage;

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public boolean isThumbnail() {
        return isThumbnail;
    }

    public void setThumbnail(boolean thumbnail) {
        isThumbnail = thumbnail;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
