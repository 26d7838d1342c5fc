/*
 * Declares realmGet$/realmSet$ pairs for eight on/off user settings. All of them are primitive
 * boolean, so none can be null and every read returns true or false.
 */
package io.realm;

public interface UserSettingsRealmObjectRealmProxyInterface {
    public boolean realmGet$notifyMeWhenProfileStarred();
    public void realmSet$notifyMeWhenProfileStarred(boolean value);
    public boolean realmGet$saveMediaToCameraRoll();
    public void realmSet$saveMediaToCameraRoll(boolean value);
    public boolean realmGet$notifyMeWhenFriendshipRequest();
    public void realmSet$notifyMeWhenFriendshipRequest(boolean value);
    public boolean realmGet$notifyMeWhenFriendshipRequestAccepted();
    public void realmSet$notifyMeWhenFriendshipRequestAccepted(boolean value);
    public boolean realmGet$notifyMeWhenFriendHiresFriend();
    public void realmSet$notifyMeWhenFriendHiresFriend(boolean value);
    /**
     * The two consolidate flags sit alongside the notify flags. Nothing here links them, so each
     * flag is read and written on its own.
     */
    public boolean realmGet$consolidateGroupNotifications();
    public void realmSet$consolidateGroupNotifications(boolean value);
    public boolean realmGet$consolidateDirectMessageNotifications();
    public void realmSet$consolidateDirectMessageNotifications(boolean value);
    public boolean realmGet$notifyMeWhenUserIInvitedJoins();
    public void realmSet$notifyMeWhenUserIInvitedJoins(boolean value);
}
