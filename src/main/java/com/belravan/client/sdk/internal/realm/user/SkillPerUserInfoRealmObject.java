/*
 * Records, as a Realm model object, one user's link to a skill: an identifier, a count of
 * completed jobs and the addedAt text. Accessors route through realmGet$ and realmSet$ so a
 * managed proxy can override them to use the stored row.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.SkillPerUserInfoRealmObjectRealmProxyInterface;

/**
 * What one user adds to a skill: when it was added and the jobs completed.
 */
public class SkillPerUserInfoRealmObject extends RealmObject implements SkillPerUserInfoRealmObjectRealmProxyInterface {
    private String identifier;
    /**
     * A primitive int, so it starts at 0 and can never be null; the setter accepts any int,
     * negative values included, with no range check.
     */
    private int jobCompleted;
    private String addedAt;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public int getJobCompleted() {
        return realmGet$jobCompleted();
    }

    public void setJobCompleted(int jobCompleted) {
        realmSet$jobCompleted(jobCompleted);
    }

    public String getAddedAt() {
        return realmGet$addedAt();
    }

    public void setAddedAt(String addedAt) {
        realmSet$addedAt(addedAt);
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
    public int realmGet$jobCompleted() {
        return jobCompleted;
    }

    @Override
    public void realmSet$jobCompleted(int jobCompleted) {
        this.jobCompleted = jobCompleted;
    }

    @Override
    public String realmGet$addedAt() {
        return addedAt;
    }

    @Override
    public void realmSet$addedAt(String addedAt) {
        this.addedAt = addedAt;
    }
}
