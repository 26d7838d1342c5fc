package io.realm;

/**
 * Accessors of a vendor website: its url and type.
 */
public interface VendorWebsiteRealmObjectRealmProxyInterface {
    /**
     * Realm's proxy classes implement these accessors; the names follow its realmGet$/realmSet$
     * pattern.
     */
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
