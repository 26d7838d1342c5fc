package com.belravan.client.sdk.internal.realm.job;

import io.realm.RealmObject;

/**
 * Realm record for an action that can be taken on a job.
 */
public class JobEntityActionRealmObject extends RealmObject {

    /**
     * Stored as the raw string, so an action type unknown to this client still persists and
     * round-trips unchanged.
     */
    private String typeRaw;
    /**
     * Primitive booleans default to false, so a record written without these flags reads as a
     * non-primary, non-top, non-semi-auto action.
     */
    private boolean isPrimary;
    private boolean isTopAction;
    private boolean isSemiAuto;

    public String getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean isTopAction() {
        return isTopAction;
    }

    public void setTopAction(boolean topAction) {
        isTopAction = topAction;
    }

    public boolean isSemiAuto() {
        return isSemiAuto;
    }

    public void setSemiAuto(boolean semiAuto) {
        isSemiAuto = semiAuto;
    }
}
