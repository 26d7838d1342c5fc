/*
 * Holds one day's group of social activity items: a label, a timestamp set at construction, and a
 * raw list that grows as callers append to the list getItems returns.
 */
package com.belravan.client.sdk.dataobjects;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SocialActivityLogSectionResult {
    private String identifier;
    private DateTime createdAt;
    /**
     * Starts empty and is handed out by reference, so callers add items straight into it with no
     * setter call.
     */
    private List items = new ArrayList();

    public SocialActivityLogSectionResult(String identifier, DateTime createdAt) {
        this.identifier = identifier;
        this.createdAt = createdAt;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }
}
