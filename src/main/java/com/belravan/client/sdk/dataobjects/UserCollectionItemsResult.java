/*
 * Adds the owning user's id and a total count to the paginated result. Both are set through
 * setters and have no getters here.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * A page of a user's file collection.
 */
public class UserCollectionItemsResult extends ListItemsPaginatedResult {

    private UserId userId;

    private int total;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
