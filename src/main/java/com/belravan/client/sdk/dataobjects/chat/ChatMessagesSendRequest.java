package com.belravan.client.sdk.dataobjects.chat;

import java.util.List;

/**
 * Holds request parameters for a request to send chat messages.
 */
public class ChatMessagesSendRequest {

    /**
     * The id of the group of the messages.
     */
    private String group_id;

    /**
     * Collection of messages to send.
     */
    private List<ChatMessageParsedTextBody> messages;

    /**
     * Initializes a new chat messages instance based on the group id and the collection of messages to send.
     */
    public ChatMessagesSendRequest(String group_id, List<ChatMessageParsedTextBody> messages) {
        // Both references are stored as given and neither is null-checked. Later changes the
        // caller makes to the list become part of this request.
        this.group_id = group_id;
        this.messages = messages;
    }

    /**
     * Returns the group id.
     */
    public String getGroupId() {
        return group_id;
    }

    /**
     * Updates the group id.
     */
    public void setGroupId(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns a collection of messages to send.
     */
    public List<ChatMessageParsedTextBody> getMessages() {
        return messages;
    }

    /**
     * Updates a collection of messages to send.
     */
    public void setMessages(List<ChatMessageParsedTextBody> messages) {
        this.messages = messages;
    }
}
