/*
 * Holds one action that can be taken on a job as a Realm record: a raw type string plus three
 * flags. Each public getter and setter goes through the matching realmGet$ or realmSet$ method
 * instead of touching the field. A Realm proxy that overrides those methods can then serve a
 * managed record, while an unmanaged instance simply uses its own fields.
 */
package com.belravan.client.sdk.internal.realm.job;

import io.realm.JobEntityActionRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm record for an action that can be taken on a job.
 */
public class JobEntityActionRealmObject extends RealmObject implements JobEntityActionRealmObjectRealmProxyInterface {

    /**
     * Stored exactly as set, with no parsing or checking in this class; null on a new unmanaged
     * instance until setTypeRaw is called.
     */
    private String typeRaw;
    /**
     * All three flags start as false under Java defaults, so a fresh unmanaged action is neither
     * primary, top nor semi-automatic until a setter says so.
     */
    private boolean isPrimary;
    private boolean isTopAction;
    private boolean isSemiAuto;

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public boolean isPrimary() {
        return realmGet$isPrimary();
    }

    public void setPrimary(boolean primary) {
        realmSet$isPrimary(primary);
    }

    public boolean isTopAction() {
        return realmGet$isTopAction();
    }

    public void setTopAction(boolean topAction) {
        realmSet$isTopAction(topAction);
    }

    public boolean isSemiAuto() {
        return realmGet$isSemiAuto();
    }

    public void setSemiAuto(boolean semiAuto) {
        realmSet$isSemiAuto(semiAuto);
    }

    public String realmGet$typeRaw() { return typeRaw; }
    public void realmSet$typeRaw(String value) { typeRaw = value; }
    public boolean realmGet$isPrimary() { return isPrimary; }
    public void realmSet$isPrimary(boolean value) { isPrimary = value; }
    public boolean realmGet$isTopAction() { return isTopAction; }
    public void realmSet$isTopAction(boolean value) { isTopAction = value; }
    public boolean realmGet$isSemiAuto() { return isSemiAuto; }
    public void realmSet$isSemiAuto(boolean value) { isSemiAuto = value; }
}
