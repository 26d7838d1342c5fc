/*
 * Declares getter and setter pairs for the four stored fields, which the proxy implements and
 * which its JSON and copy helpers call through casts.
 */
package io.realm;

public interface VendorExternalBusinessRealmObjectRealmProxyInterface {
    public String realmGet$businessUrl();
    public void realmSet$businessUrl(String value);
    public String realmGet$reviewsUrl();
    public void realmSet$reviewsUrl(String value);
    public int realmGet$reviewsCount();
    public void realmSet$reviewsCount(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
