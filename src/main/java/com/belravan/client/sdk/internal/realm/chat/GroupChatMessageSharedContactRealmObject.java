/*
 * Stores one contact shared inside a group chat message as a Realm record;
 * GroupChatMessageRealmObject holds a list of these. The record keeps an id and a type string,
 * display name, email, phone, a picture location, and vendor fields with a pending flag. Public
 * getters and setters forward to realmGet$/realmSet$ methods that read and write the private
 * fields. Realm's proxy overrides those methods for managed objects, so callers must use the
 * accessors and not the fields.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageSharedContactRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupChatMessageSharedContactRealmObject extends RealmObject
        implements GroupChatMessageSharedContactRealmObjectRealmProxyInterface {

    /**
     * Plain String with no format or uniqueness check here; it is stored exactly as given.
     */
    private String objectId;

    /**
     * Kept in raw string form; this class neither maps it to a type nor checks it.
     */
    private String objectTypeRaw;

    private String displayName;

    private String email;

    private String phone;

    private String pictureUrlString;

    /**
     * The vendor fields are separate strings; nothing here ties them to objectTypeRaw, so any of
     * them may be null whatever the type string holds.
     */
    private String vendorBusinessName;

    private String vendorCoverPictureUrlString;

    /**
     * All categories live in this one String; any joining or splitting is done outside this class.
     */
    private String vendorCategories;

    /**
     * Primitive, so it reads false on any instance where it was never set.
     */
    private boolean isPendingVendor;

    public String getObjectId() {
        // Goes through realmGet$ rather than the field so that a managed object's proxy can supply
        // the stored value; every other accessor here follows the same route.
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getObjectTypeRaw() {
        return realmGet$objectTypeRaw();
    }

    public void setObjectTypeRaw(String objectTypeRaw) {
        realmSet$objectTypeRaw(objectTypeRaw);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    public String getVendorBusinessName() {
        return realmGet$vendorBusinessName();
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        realmSet$vendorBusinessName(vendorBusinessName);
    }

    public String getVendorCoverPictureUrlString() {
        return realmGet$vendorCoverPictureUrlString();
    }

    public void setVendorCoverPictureUrlString(String vendorCoverPictureUrlString) {
        realmSet$vendorCoverPictureUrlString(vendorCoverPictureUrlString);
    }

    public String getVendorCategories() {
        return realmGet$vendorCategories();
    }

    public void setVendorCategories(String vendorCategories) {
        realmSet$vendorCategories(vendorCategories);
    }

    public boolean isPendingVendor() {
        return realmGet$isPendingVendor();
    }

    /**
     * The setter drops the is prefix while the accessor it calls keeps it; both work on the
     * isPendingVendor field.
     */
    public void setPendingVendor(boolean pendingVendor) {
        realmSet$isPendingVendor(pendingVendor);
    }

    @Override
    public String realmGet$displayName() {
        // In this class each realmGet$ method is a plain field read, and Realm's proxy replaces it
        // for managed objects.
        return displayName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$isPendingVendor() {
        return isPendingVendor;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$objectTypeRaw() {
        return objectTypeRaw;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$pictureUrlString() {
        return pictureUrlString;
    }

    @Override
    public String realmGet$vendorBusinessName() {
        return vendorBusinessName;
    }

    @Override
    public String realmGet$vendorCategories() {
        return vendorCategories;
    }

    @Override
    public String realmGet$vendorCoverPictureUrlString() {
        return vendorCoverPictureUrlString;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        // Each realmSet$ method stores its argument as given, null included, with no checks.
        this.displayName = displayName;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$isPendingVendor(boolean isPendingVendor) {
        this.isPendingVendor = isPendingVendor;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$objectTypeRaw(String objectTypeRaw) {
        this.objectTypeRaw = objectTypeRaw;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$pictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }

    @Override
    public void realmSet$vendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    @Override
    public void realmSet$vendorCategories(String vendorCategories) {
        this.vendorCategories = vendorCategories;
    }

    @Override
    public void realmSet$vendorCoverPictureUrlString(String vendorCoverPictureUrlString) {
        this.vendorCoverPictureUrlString = vendorCoverPictureUrlString;
    }
}
