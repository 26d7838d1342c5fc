/*
 * A list result that adds an untyped massMessages list, which stays null until it is set.
 */
package com.belravan.client.sdk.dataobjects;

import java.util.List;

public class ListBotsAndMessagingItemsResult extends ListItemsResult {

    private List massMessages;

    public ListBotsAndMessagingItemsResult() {
    }

    public List getMassMessages() {
        return massMessages;
    }

    public void setMassMessages(List massMessages) {
        this.massMessages = massMessages;
    }

}
