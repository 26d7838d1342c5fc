/*
 * A reviewers list result that adds two counts, a friends total and a network total. from() fills
 * them from a decoded response map.
 */
package com.belravan.client.sdk.dataobjects;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class ListNetworkReviewersResult extends ListVendorFullReviewersResult {
    private int friendsCount;
    private int netCount;

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public int getNetCount() {
        return netCount;
    }

    public void setNetCount(int netCount) {
        this.netCount = netCount;
    }


    /**
     * Reads only "total_friends" and "total_net" through StructContentUtil.getInt. Items and other
     * inherited fields stay at their defaults, so callers must fill them elsewhere.
     */
    public static ListNetworkReviewersResult from(Map<String, Object> content) {
        ListNetworkReviewersResult result = new ListNetworkReviewersResult();
        result.setFriendsCount(StructContentUtil.getInt(content, "total_friends"));
        result.setNetCount(StructContentUtil.getInt(content, "total_net"));

        return result;
    }
}
