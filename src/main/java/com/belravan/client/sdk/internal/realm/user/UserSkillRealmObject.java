/*
 * Holds a skill's identifier, name and createdAt text as a Realm model object. Accessors go
 * through realmGet$ and realmSet$ so a managed proxy can override them to reach the stored row; an
 * unmanaged instance uses the fields.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.UserSkillRealmObjectRealmProxyInterface;

/**
 * A skill shared by the users that have it.
 */
public class UserSkillRealmObject extends RealmObject implements UserSkillRealmObjectRealmProxyInterface {
    private String identifier;
    private String name;
    /**
     * createdAt is plain text; nothing here parses it or compares it with
     * SkillPerUserInfoRealmObject's addedAt.
     */
    private String createdAt;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    /**
     * Returns the name as stored, null until set, with no trimming or case change.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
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
