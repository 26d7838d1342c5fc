/*
 * A base result that holds one list of items. The list is null unless a constructor or setItems
 * sets it. Subclasses add their own fields and chain to the copy constructor.
 */
package com.belravan.client.sdk.dataobjects;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base result object holding a list of items.
 */
public class ListItemsResult<T> {
    public static int DEFAULT_NO_FULL_REFRESH_VALUE = 0;

    protected List<T> items;


    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public ListItemsResult() {
    }

    public ListItemsResult(List<T> items) {
        this.items = items;
    }

    /**
     * Shallow copy: a new ArrayList holding the same element references, so adding or removing
     * items in the copy leaves the source list alone, but changes to an element show in both. A
     * null source list stays null, and a null source throws NullPointerException.
     */
    public ListItemsResult(ListItemsResult source) {
        Preconditions.checkNotNull(source);
        if (source.items != null) {
            this.items = new ArrayList<>(source.items);
        }
    }
}
