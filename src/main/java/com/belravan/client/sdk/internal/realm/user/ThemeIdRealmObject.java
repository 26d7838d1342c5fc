/*
 * Wraps a single theme identifier in a Realm model object so it can be stored or linked;
 * getIdentifier and setIdentifier delegate to realmGet$ and realmSet$ so a managed proxy can
 * override them.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.ThemeIdRealmObjectRealmProxyInterface;

/**
 * The identifier of a theme.
 */
public class ThemeIdRealmObject extends RealmObject implements ThemeIdRealmObjectRealmProxyInterface {
    private String identifier;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }
}
