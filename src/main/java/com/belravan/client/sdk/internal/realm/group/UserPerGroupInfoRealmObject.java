package com.belravan.client.sdk.internal.realm.group;

import io.realm.RealmObject;

/**
 * The user per group info Realm object
 *
 */
public class UserPerGroupInfoRealmObject extends RealmObject {
    private String identifier;

    private String joinedToGroupAt;


    private String lastConnectedAt;


    /**
     * A boolean flag stored here defaults to false until it is set.
     */
    private boolean isTransient;


    private boolean isSFConnector;


    private boolean isDeleted;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getJoinedToGroupAt() {
        return joinedToGroupAt;
    }

    public void setJoinedToGroupAt(String joinedToGroupAt) {
        this.joinedToGroupAt = joinedToGroupAt;
    }

    public String getLastConnectedAt() {
        return lastConnectedAt;
    }

    public void setLastConnectedAt(String lastConnectedAt) {
        this.lastConnectedAt = lastConnectedAt;
    }

    public boolean isTransient() {
        return isTransient;
    }

    /**
     * The parameter is named transient1 because transient is a reserved Java keyword.
     */
    public void setTransient(boolean transient1) {
        isTransient = transient1;
    }

    public boolean isSFConnector() {
        return isSFConnector;
    }

    public void setSFConnector(boolean SFConnector) {
        isSFConnector = SFConnector;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
