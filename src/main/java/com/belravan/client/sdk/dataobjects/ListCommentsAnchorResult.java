/*
 * A list result that adds two cursor strings and the id of a feed item. These are plain values set
 * after construction and stay null until set. The base is used raw, so the items are untyped.
 */
package com.belravan.client.sdk.dataobjects;

public class ListCommentsAnchorResult extends ListItemsResult {

    private String forwardCursor;
    private String backCursor;
    private String postFeedItemId;

    public ListCommentsAnchorResult() {
    }

    public String getForwardCursor() {
        return forwardCursor;
    }

    public void setForwardCursor(String forwardCursor) {
        this.forwardCursor = forwardCursor;
    }

    public String getBackCursor() {
        return backCursor;
    }

    public void setBackCursor(String backCursor) {
        this.backCursor = backCursor;
    }

    public String getPostFeedItemId() {
        return postFeedItemId;
    }

    public void setPostFeedItemId(String postFeedItemId) {
        this.postFeedItemId = postFeedItemId;
    }
}
