package com.belravan.client.sdk.dataobjects;

/**
 * The business categories listed under one parent category (null for the root).
 */
public class ListCategoriesResult extends ListItemsPaginatedResult {

    private final String parentCategoryId;

    /**
     * Fixed at construction; there is no setter.
     */
    public ListCategoriesResult(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }
}
