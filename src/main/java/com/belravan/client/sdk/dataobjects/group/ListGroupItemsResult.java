/*
 * Extends ListItemsPaginatedResult with one Group.Filter value, read and written through a plain
 * getter and setter.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

public class ListGroupItemsResult extends ListItemsPaginatedResult {
    private Group.Filter filter;

    public Group.Filter getFilter() {
        return filter;
    }

    public void setFilter(Group.Filter filter) {
        this.filter = filter;
    }
}
