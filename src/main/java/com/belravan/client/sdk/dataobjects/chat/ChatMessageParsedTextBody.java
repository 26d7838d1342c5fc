package com.belravan.client.sdk.dataobjects.chat;

/**
 * The JSON body of a chat message as sent over XMPP and the chat API: its text and content type.
 */
public class ChatMessageParsedTextBody {

    private String body;
    /**
     * Not set by the constructor; stays null until setType.
     */
    private String type;

    public ChatMessageParsedTextBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
