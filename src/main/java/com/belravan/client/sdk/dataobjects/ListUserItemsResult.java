/*
 * Adds only the id of the user whose items the page lists, set through setUserId.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * Items listed for one user.
 */
public class ListUserItemsResult extends ListItemsPaginatedResult {

    private UserId userId;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }
}
