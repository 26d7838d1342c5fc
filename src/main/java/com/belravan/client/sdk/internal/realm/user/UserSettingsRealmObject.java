/*
 * Keeps a user's notification and media preferences as eight boolean flags in a Realm model
 * object. Each isX getter and setX setter delegates to the matching realmGet$ or realmSet$ method
 * of the proxy interface, so a managed Realm proxy overriding those reads and writes the stored
 * row, while an unmanaged instance keeps the values in these fields. The flags are independent: no
 * setter changes or checks another, so, for example, turning a consolidation flag on does not
 * alter any notifyMeWhen flag.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.UserSettingsRealmObjectRealmProxyInterface;

/**
 * The notification and media settings of a user.
 */
public class UserSettingsRealmObject extends RealmObject implements UserSettingsRealmObjectRealmProxyInterface {
    /**
     * Primitive booleans start false on a new unmanaged instance, so every preference is off until
     * set; they cannot be null, so "not set" and false look the same to readers.
     */
    private boolean notifyMeWhenProfileStarred;
    private boolean saveMediaToCameraRoll;
    private boolean notifyMeWhenFriendshipRequest;
    private boolean notifyMeWhenFriendshipRequestAccepted;
    private boolean notifyMeWhenFriendHiresFriend;
    /**
     * The two consolidate flags are separate, so group and direct-message settings can differ;
     * nothing here ties one to the other.
     */
    private boolean consolidateGroupNotifications;
    private boolean consolidateDirectMessageNotifications;
    private boolean notifyMeWhenUserIInvitedJoins;

    /**
     * Reads through realmGet$ rather than the field so an override in a managed proxy can supply
     * the stored value.
     */
    public boolean isNotifyMeWhenProfileStarred() {
        return realmGet$notifyMeWhenProfileStarred();
    }

    /**
     * Writes through realmSet$ so an override in a managed proxy can store the value; on an
     * unmanaged instance it only sets the field.
     */
    public void setNotifyMeWhenProfileStarred(boolean notifyMeWhenProfileStarred) {
        realmSet$notifyMeWhenProfileStarred(notifyMeWhenProfileStarred);
    }

    /**
     * Same delegation as the getter above; the returned value is the flag only, with no side
     * effect on media saving here.
     */
    public boolean isSaveMediaToCameraRoll() {
        return realmGet$saveMediaToCameraRoll();
    }

    public void setSaveMediaToCameraRoll(boolean saveMediaToCameraRoll) {
        realmSet$saveMediaToCameraRoll(saveMediaToCameraRoll);
    }

    public boolean isNotifyMeWhenFriendshipRequest() {
        return realmGet$notifyMeWhenFriendshipRequest();
    }

    /**
     * Stores the value with no check; setting it false does not touch the accepted-request flag,
     * which has its own setter.
     */
    public void setNotifyMeWhenFriendshipRequest(boolean notifyMeWhenFriendshipRequest) {
        realmSet$notifyMeWhenFriendshipRequest(notifyMeWhenFriendshipRequest);
    }

    public boolean isNotifyMeWhenFriendshipRequestAccepted() {
        return realmGet$notifyMeWhenFriendshipRequestAccepted();
    }

    public void setNotifyMeWhenFriendshipRequestAccepted(boolean notifyMeWhenFriendshipRequestAccepted) {
        realmSet$notifyMeWhenFriendshipRequestAccepted(notifyMeWhenFriendshipRequestAccepted);
    }

    public boolean isNotifyMeWhenFriendHiresFriend() {
        return realmGet$notifyMeWhenFriendHiresFriend();
    }

    public void setNotifyMeWhenFriendHiresFriend(boolean notifyMeWhenFriendHiresFriend) {
        realmSet$notifyMeWhenFriendHiresFriend(notifyMeWhenFriendHiresFriend);
    }

    public boolean isConsolidateGroupNotifications() {
        return realmGet$consolidateGroupNotifications();
    }

    public void setConsolidateGroupNotifications(boolean consolidateGroupNotifications) {
        realmSet$consolidateGroupNotifications(consolidateGroupNotifications);
    }

    public boolean isConsolidateDirectMessageNotifications() {
        return realmGet$consolidateDirectMessageNotifications();
    }

    public void setConsolidateDirectMessageNotifications(boolean consolidateDirectMessageNotifications) {
        realmSet$consolidateDirectMessageNotifications(consolidateDirectMessageNotifications);
    }

    /**
     * Reads the last of the eight flags; like the others it returns false until set.
     */
    public boolean isNotifyMeWhenUserIInvitedJoins() {
        return realmGet$notifyMeWhenUserIInvitedJoins();
    }

    public void setNotifyMeWhenUserIInvitedJoins(boolean notifyMeWhenUserIInvitedJoins) {
        realmSet$notifyMeWhenUserIInvitedJoins(notifyMeWhenUserIInvitedJoins);
    }

    /**
     * The overrides below are the plain field path used by an unmanaged instance; each returns or
     * assigns its own flag only.
     */
    @Override
    public boolean realmGet$notifyMeWhenProfileStarred() {
        return notifyMeWhenProfileStarred;
    }

    @Override
    public void realmSet$notifyMeWhenProfileStarred(boolean notifyMeWhenProfileStarred) {
        this.notifyMeWhenProfileStarred = notifyMeWhenProfileStarred;
    }

    @Override
    public boolean realmGet$saveMediaToCameraRoll() {
        return saveMediaToCameraRoll;
    }

    @Override
    public void realmSet$saveMediaToCameraRoll(boolean saveMediaToCameraRoll) {
        this.saveMediaToCameraRoll = saveMediaToCameraRoll;
    }

    @Override
    public boolean realmGet$notifyMeWhenFriendshipRequest() {
        return notifyMeWhenFriendshipRequest;
    }

    @Override
    public void realmSet$notifyMeWhenFriendshipRequest(boolean notifyMeWhenFriendshipRequest) {
        this.notifyMeWhenFriendshipRequest = notifyMeWhenFriendshipRequest;
    }

    @Override
    public boolean realmGet$notifyMeWhenFriendshipRequestAccepted() {
        return notifyMeWhenFriendshipRequestAccepted;
    }

    @Override
    public void realmSet$notifyMeWhenFriendshipRequestAccepted(boolean notifyMeWhenFriendshipRequestAccepted) {
        this.notifyMeWhenFriendshipRequestAccepted = notifyMeWhenFriendshipRequestAccepted;
    }

    @Override
    public boolean realmGet$notifyMeWhenFriendHiresFriend() {
        return notifyMeWhenFriendHiresFriend;
    }

    @Override
    public void realmSet$notifyMeWhenFriendHiresFriend(boolean notifyMeWhenFriendHiresFriend) {
        this.notifyMeWhenFriendHiresFriend = notifyMeWhenFriendHiresFriend;
    }

    @Override
    public boolean realmGet$consolidateGroupNotifications() {
        return consolidateGroupNotifications;
    }

    @Override
    public void realmSet$consolidateGroupNotifications(boolean consolidateGroupNotifications) {
        this.consolidateGroupNotifications = consolidateGroupNotifications;
    }

    @Override
    public boolean realmGet$consolidateDirectMessageNotifications() {
        return consolidateDirectMessageNotifications;
    }

    @Override
    public void realmSet$consolidateDirectMessageNotifications(boolean consolidateDirectMessageNotifications) {
        this.consolidateDirectMessageNotifications = consolidateDirectMessageNotifications;
    }

    @Override
    public boolean realmGet$notifyMeWhenUserIInvitedJoins() {
        return notifyMeWhenUserIInvitedJoins;
    }

    @Override
    public void realmSet$notifyMeWhenUserIInvitedJoins(boolean notifyMeWhenUserIInvitedJoins) {
        this.notifyMeWhenUserIInvitedJoins = notifyMeWhenUserIInvitedJoins;
    }
}
