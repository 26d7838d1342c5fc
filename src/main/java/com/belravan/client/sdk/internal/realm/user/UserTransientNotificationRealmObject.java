/*
 * Stores a transient notification as a Realm model object: an identifier, the userId it belongs
 * to, a typeRaw text and createdAt text. Accessors go through realmGet$ and realmSet$ so a managed
 * proxy can override them while an unmanaged instance uses the fields.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.UserTransientNotificationRealmObjectRealmProxyInterface;

/**
 * A transient notification of a user, keyed by identifier (the vendor id).
 */
public class UserTransientNotificationRealmObject extends RealmObject implements UserTransientNotificationRealmObjectRealmProxyInterface {
    /**
     * identifier and userId are independent fields; nothing here checks that they differ or that
     * userId is set.
     */
    private String identifier;
    private String userId;
    /**
     * typeRaw is kept as plain text and never mapped to a type here, so any string, including null
     * or an unknown value, is stored and returned unchanged.
     */
    private String typeRaw;
    private String createdAt;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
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
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$typeRaw() {
        return typeRaw;
    }

    @Override
    public void realmSet$typeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
