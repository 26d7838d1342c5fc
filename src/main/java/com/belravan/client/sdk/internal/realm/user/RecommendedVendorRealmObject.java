/*
 * Holds a recommended vendor's identifier, name, phone, notifiedAt text and a list of
 * BusinessCategoryRealmObject entries as a Realm model object. Public accessors delegate to the
 * realmGet$ and realmSet$ methods of the proxy interface, letting a managed proxy override them to
 * reach the stored row while an unmanaged instance uses the fields. The categories list links to
 * category objects, so each category's identifier and name live in its own object.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RecommendedVendorRealmObjectRealmProxyInterface;

/**
 * A vendor recommended by the assistant, keyed by identifier, with its categories.
 */
public class RecommendedVendorRealmObject extends RealmObject implements RecommendedVendorRealmObjectRealmProxyInterface {
    private String identifier;
    private String name;
    private String phone;
    /**
     * Null until a list is set; on an unmanaged instance the getter returns the held list itself,
     * so adding to it changes this vendor's categories.
     */
    private RealmList<BusinessCategoryRealmObject> categories;
    /**
     * notifiedAt is kept as plain text; nothing here parses or orders it as a time.
     */
    private String notifiedAt;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Returned exactly as stored; no formatting or validation of the number happens here.
     */
    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public RealmList<BusinessCategoryRealmObject> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<BusinessCategoryRealmObject> categories) {
        realmSet$categories(categories);
    }

    public String getNotifiedAt() {
        return realmGet$notifiedAt();
    }

    public void setNotifiedAt(String notifiedAt) {
        realmSet$notifiedAt(notifiedAt);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public RealmList<BusinessCategoryRealmObject> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<BusinessCategoryRealmObject> categories) {
        this.categories = categories;
    }

    @Override
    public String realmGet$notifiedAt() {
        return notifiedAt;
    }

    @Override
    public void realmSet$notifiedAt(String notifiedAt) {
        this.notifiedAt = notifiedAt;
    }
}
