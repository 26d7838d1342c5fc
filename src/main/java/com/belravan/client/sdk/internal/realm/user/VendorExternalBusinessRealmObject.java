package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;

/**
 * Realm-persisted record of an external business listing for a vendor; field names are the stored
 * schema, so renaming one changes what Realm persists.
 */
public class VendorExternalBusinessRealmObject extends RealmObject {
    private String businessUrl;
    private String reviewsUrl;
    /**
     * Primitive int, so a missing count reads as 0 rather than null.
     */
    private int reviewsCount;
    private String type;

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getReviewsUrl() {
        return reviewsUrl;
    }

    public void setReviewsUrl(String reviewsUrl) {
        this.reviewsUrl = reviewsUrl;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
