/*
 * A paginated list result that adds a total count and a list of suggested business categories. The
 * categories list starts empty. The copy constructor gives the copy its own categories list.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.BusinessCategory;

import java.util.ArrayList;
import java.util.List;

public class ListSuggestedVendorsResult extends ListItemsPaginatedResult {

    private int total;
    private List<BusinessCategory> suggestedCategories = new ArrayList<>();

    public ListSuggestedVendorsResult() {
        super();
    }

    /**
     * Items and the paginated flag come from the parent copy constructors. total is copied by
     * value, and categories go into a new list holding the same elements; if the source's
     * categories were set to null, the ArrayList constructor throws NullPointerException.
     */
    public ListSuggestedVendorsResult(ListSuggestedVendorsResult source) {
        super(source);
        this.total = source.total;
        this.suggestedCategories = new ArrayList<>(source.suggestedCategories);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BusinessCategory> getSuggestedCategories() {
        return suggestedCategories;
    }

    public void setSuggestedCategories(List<BusinessCategory> suggestedCategories) {
        this.suggestedCategories = suggestedCategories;
    }
}
