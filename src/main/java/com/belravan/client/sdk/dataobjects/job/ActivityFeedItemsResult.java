/*
 * Extends a paginated list result with the context of one feed request. That context is the other
 * user's id, the filter applied, whether contacts are enabled, and the requesting user's latest
 * review item. All four are plain mutable fields set by whoever builds the result.
 */
package com.belravan.client.sdk.dataobjects.job;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * Wrapper object for result from fetching activity feed items
 */
public class ActivityFeedItemsResult extends ListItemsPaginatedResult {
    private UserId otherUserId;

    private ActivityFeedItem.Filter filter;
    /**
     * Defaults to false until it is set.
     */
    private boolean isContactsEnabled;
    private ActivityFeedItem myLatestReview;

    public UserId getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(UserId otherUserId) {
        this.otherUserId = otherUserId;
    }

    public ActivityFeedItem.Filter getFilter() {
        return filter;
    }

    public void setFilter(ActivityFeedItem.Filter filter) {
        this.filter = filter;
    }

    public boolean isContactsEnabled() {
        return isContactsEnabled;
    }

    public void setContactsEnabled(boolean contactsEnabled) {
        isContactsEnabled = contactsEnabled;
    }

    public ActivityFeedItem getMyLatestReview() {
        return myLatestReview;
    }

    public void setMyLatestReview(ActivityFeedItem myLatestReview) {
        this.myLatestReview = myLatestReview;
    }
}
