/*
 * Adds a paginated flag, false by default, to a typed list result. The copy constructor also
 * carries the flag over.
 */
package com.belravan.client.sdk.dataobjects;

public class ListItemsPaginatedResult<T> extends ListItemsResult<T> {

    protected boolean isPaginated;

    public boolean isPaginated() {
        return isPaginated;
    }

    public void setPaginated(boolean isPaginated) {
        this.isPaginated = isPaginated;
    }

    public ListItemsPaginatedResult() {
        super();
    }

    /**
     * super(source) copies the items into a new list and throws if source is null, so the flag is
     * only read from a non-null source.
     */
    public ListItemsPaginatedResult(ListItemsPaginatedResult source) {
        super(source);
        this.isPaginated = source.isPaginated;
    }
}
