package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;

/**
 * Realm-persisted website entry for a vendor; url and type may be null when unset.
 */
public class VendorWebsiteRealmObject extends RealmObject {
    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
