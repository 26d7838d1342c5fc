package com.belravan.client.sdk.dataobjects.job;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

/**
 * Wrapper object for result from fetching feed item comments
 */
public class FeedItemCommentsResult extends ListItemsPaginatedResult {
    /**
     * Identifies which feed item the fetched comments belong to.
     */
    private String feedItemId;

    public String getFeedItemId() {
        return feedItemId;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }
}
