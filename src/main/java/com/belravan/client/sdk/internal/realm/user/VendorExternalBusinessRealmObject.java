/*
 * Holds one vendor's external business listing as a Realm model: a business URL, a reviews URL, a
 * review count and a type string. Each public getter and setter goes through the matching
 * realmGet$/realmSet$ method rather than the field, so a Realm-managed proxy subclass can override
 * those methods to read and write the database.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.VendorExternalBusinessRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class VendorExternalBusinessRealmObject extends RealmObject implements VendorExternalBusinessRealmObjectRealmProxyInterface {
    private String businessUrl;
    private String reviewsUrl;
    private int reviewsCount;
    private String type;

    public String getBusinessUrl() {
        return realmGet$businessUrl();
    }

    public void setBusinessUrl(String businessUrl) {
        realmSet$businessUrl(businessUrl);
    }

    public String getReviewsUrl() {
        return realmGet$reviewsUrl();
    }

    public void setReviewsUrl(String reviewsUrl) {
        realmSet$reviewsUrl(reviewsUrl);
    }

    public int getReviewsCount() {
        return realmGet$reviewsCount();
    }

    public void setReviewsCount(int reviewsCount) {
        realmSet$reviewsCount(reviewsCount);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * These plain field accessors are what the public getters and setters reach on an object that
     * Realm does not manage.
     */
    public String realmGet$businessUrl() { return businessUrl; }
    public void realmSet$businessUrl(String value) { businessUrl = value; }
    public String realmGet$reviewsUrl() { return reviewsUrl; }
    public void realmSet$reviewsUrl(String value) { reviewsUrl = value; }
    public int realmGet$reviewsCount() { return reviewsCount; }
    public void realmSet$reviewsCount(int value) { reviewsCount = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { type = value; }
}
