/*
 * A list result whose items are mass messages, with a second, untyped list of sent messages and a
 * has-more flag for each list. sentMessages stays null until set, and both flags default to false.
 * Each flag is stored as given and is never worked out from the lists.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import java.util.List;

public class ListMassMessagingItemsResult extends ListItemsResult<CallAssistMassMessage> {

    /**
     * Kept apart from the inherited items list; hasMoreSentMessages describes this list, and
     * hasMoreMessages describes items.
     */
    private List sentMessages;
    private boolean hasMoreMessages;
    private boolean hasMoreSentMessages;

    public List getSentMessages() {
        return sentMessages;
    }

    public void setSentMessages(List sentMessages) {
        this.sentMessages = sentMessages;
    }

    public boolean isHasMoreMessages() {
        return hasMoreMessages;
    }

    public void setHasMoreMessages(boolean hasMoreMessages) {
        this.hasMoreMessages = hasMoreMessages;
    }

    public boolean isHasMoreSentMessages() {
        return hasMoreSentMessages;
    }

    public void setHasMoreSentMessages(boolean hasMoreSentMessages) {
        this.hasMoreSentMessages = hasMoreSentMessages;
    }
}
