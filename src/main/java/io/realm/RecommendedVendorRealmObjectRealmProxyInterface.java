/*
 * Lists getter and setter pairs for a recommended vendor: identifier, name, phone, notifiedAt as
 * Strings, and categories as a RealmList of BusinessCategoryRealmObject, so list contents are read
 * and written as a whole.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

public interface RecommendedVendorRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public RealmList<BusinessCategoryRealmObject> realmGet$categories();
    public void realmSet$categories(RealmList<BusinessCategoryRealmObject> value);
    public String realmGet$notifiedAt();
    public void realmSet$notifiedAt(String value);
}
