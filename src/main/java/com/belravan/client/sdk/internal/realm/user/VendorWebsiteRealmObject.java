/*
 * Stores a vendor website as a Realm model with a URL and a type string; its getters and setters
 * delegate to realmGet$/realmSet$ so a managed Realm proxy can override them to use the database.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.VendorWebsiteRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class VendorWebsiteRealmObject extends RealmObject implements VendorWebsiteRealmObjectRealmProxyInterface {
    private String url;
    private String type;

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { type = value; }
}
