/*
 * Holds a category's identifier and name as a Realm model object. Each public getter and setter
 * goes through the matching realmGet$ or realmSet$ method, so a managed Realm proxy that overrides
 * those reads and writes the stored row, while an unmanaged instance just uses the two fields.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.BusinessCategoryRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A business category kept with a user, bot or vendor: identifier and name only.
 */
public class BusinessCategoryRealmObject extends RealmObject implements BusinessCategoryRealmObjectRealmProxyInterface {
    /**
     * Null until set; the setter takes any value, null included, without checks.
     */
    private String identifier;
    private String name;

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
}
