package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.dataobjects.chat.LinkData;

/**
 * Text message content that may carry a link and the preview data extracted for it.
 */
public class ChatTextMessageContent extends ChatMessageContent {

    /**
     * Both fields are stored as given. Nothing here checks that linkData belongs to link, or that
     * either one is set.
     */
    private String link;
    private LinkData linkData;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }
}
