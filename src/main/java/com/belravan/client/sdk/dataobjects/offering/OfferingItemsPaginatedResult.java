package com.belravan.client.sdk.dataobjects.offering;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.UserId;
import java.util.List;

/**
 * A page of a user's offering items of the given types.
 */
public class OfferingItemsPaginatedResult extends ListItemsPaginatedResult {

    private UserId userId;

    /**
     * The types this page was filtered by, kept as the list given, not copied.
     */
    private List<OfferingProfileItem.Type> types;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setTypes(List<OfferingProfileItem.Type> types) {
        this.types = types;
    }
}
