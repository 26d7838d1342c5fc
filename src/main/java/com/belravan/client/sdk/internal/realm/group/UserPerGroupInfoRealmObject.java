/*
 * Stores per-user data for one group, the element type of a group's usersSpecialInfos list: an
 * identifier, join and last-connect times as strings, and three flags. Each public getter and
 * setter forwards to a realmGet$ or realmSet$ method, which reads or writes the field directly on
 * an unmanaged instance and is overridden by Realm's proxy once the object is managed.
 */
package com.belravan.client.sdk.internal.realm.group;

import io.realm.UserPerGroupInfoRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The user per group info Realm object
 *
 */
public class UserPerGroupInfoRealmObject extends RealmObject implements UserPerGroupInfoRealmObjectRealmProxyInterface {
    private String identifier;

    /**
     * Both times are plain strings with no parsing in this class.
     */
    private String joinedToGroupAt;


    private String lastConnectedAt;


    /**
     * The three flags start false on a new unmanaged instance and are set separately.
     */
    private boolean isTransient;


    private boolean isSFConnector;


    private boolean isDeleted;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getJoinedToGroupAt() {
        return realmGet$joinedToGroupAt();
    }

    public void setJoinedToGroupAt(String joinedToGroupAt) {
        realmSet$joinedToGroupAt(joinedToGroupAt);
    }

    public String getLastConnectedAt() {
        return realmGet$lastConnectedAt();
    }

    public void setLastConnectedAt(String lastConnectedAt) {
        realmSet$lastConnectedAt(lastConnectedAt);
    }

    public boolean isTransient() {
        return realmGet$isTransient();
    }

    /**
     * The parameter is named transient1 because transient is a Java keyword.
     */
    public void setTransient(boolean transient1) {
        realmSet$isTransient(transient1);
    }

    public boolean isSFConnector() {
        return realmGet$isSFConnector();
    }

    public void setSFConnector(boolean SFConnector) {
        realmSet$isSFConnector(SFConnector);
    }

    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    /**
     * Field-level pairs behind the public accessors above; they touch the fields directly.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$joinedToGroupAt() { return joinedToGroupAt; }
    public void realmSet$joinedToGroupAt(String value) { joinedToGroupAt = value; }
    public String realmGet$lastConnectedAt() { return lastConnectedAt; }
    public void realmSet$lastConnectedAt(String value) { lastConnectedAt = value; }
    public boolean realmGet$isTransient() { return isTransient; }
    public void realmSet$isTransient(boolean value) { isTransient = value; }
    public boolean realmGet$isSFConnector() { return isSFConnector; }
    public void realmSet$isSFConnector(boolean value) { isSFConnector = value; }
    public boolean realmGet$isDeleted() { return isDeleted; }
    public void realmSet$isDeleted(boolean value) { isDeleted = value; }
}
