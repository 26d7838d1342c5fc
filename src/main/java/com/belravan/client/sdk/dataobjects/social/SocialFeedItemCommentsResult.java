package com.belravan.client.sdk.dataobjects.social;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

/**
 * A page of the comments on a social feed item, read forward or backward from a cursor.
 */
public class SocialFeedItemCommentsResult extends ListItemsPaginatedResult {

    private String postFeedItemId;

    /**
     * Picks the direction the page is read in from the cursor.
     */
    private boolean forward;

    private boolean hasMore;

    /**
     * Where the next read continues, in the direction given by forward; hasMore tells whether
     * there is more to read.
     */
    private String cursor;

    public void setPostFeedItemId(String postFeedItemId) {
        this.postFeedItemId = postFeedItemId;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
