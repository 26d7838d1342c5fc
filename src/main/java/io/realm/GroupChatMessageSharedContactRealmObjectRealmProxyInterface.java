/*
 * Declares accessor pairs for a shared contact's fields: nine strings for the contact and its
 * vendor details, and one boolean isPendingVendor.
 */
package io.realm;

public interface GroupChatMessageSharedContactRealmObjectRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$objectTypeRaw();
    public void realmSet$objectTypeRaw(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * isPendingVendor is a primitive boolean, so it always reads as true or false, never null,
     * unlike the string fields.
     */
    public boolean realmGet$isPendingVendor();
    public void realmSet$isPendingVendor(boolean value);
    public String realmGet$vendorBusinessName();
    public void realmSet$vendorBusinessName(String value);
    /**
     * vendorCategories is typed as a single string, not a list.
     */
    public String realmGet$vendorCategories();
    public void realmSet$vendorCategories(String value);
    public String realmGet$vendorCoverPictureUrlString();
    public void realmSet$vendorCoverPictureUrlString(String value);
}
