/*
 * Carries eight per-user notification and media preferences and moves them between four forms.
 * These are a key/value map read by from, a Guava map builder filled by to, a Realm record through
 * the Realm constructor and setupRealmObject, and an Android Parcel through writeToParcel and
 * CREATOR. The paths do not cover the same fields. from reads seven keys and forces the
 * profile-starred flag to true, and to writes only five, while the Realm, copy and Parcel paths
 * carry all eight. equals compares all eight flags.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

public class UserSettings implements Parcelable {
    // region: members
    private boolean consolidateDirectMessageNotifications;
    private boolean consolidateGroupNotifications;
    private boolean notifyMeWhenFriendHiresFriend;
    private boolean notifyMeWhenFriendshipRequest;
    private boolean notifyMeWhenFriendshipRequestAccepted;
    private boolean notifyMeWhenUserIInvitedJoins;
    private boolean notifyMeWhenProfileStarred;
    private boolean saveMediaToCameraRoll;
    // endregion

    // region: constructors
    public UserSettings() {
    }

    /**
     * Copies all eight flags from the Realm object; setupRealmObject writes the same eight back,
     * so a round trip through Realm keeps every field.
     */
    public UserSettings(UserSettingsRealmObject object) {
        consolidateDirectMessageNotifications = object.isConsolidateDirectMessageNotifications();
        consolidateGroupNotifications = object.isConsolidateGroupNotifications();
        notifyMeWhenFriendHiresFriend = object.isNotifyMeWhenFriendHiresFriend();
        notifyMeWhenFriendshipRequest = object.isNotifyMeWhenFriendshipRequest();
        notifyMeWhenFriendshipRequestAccepted = object.isNotifyMeWhenFriendshipRequestAccepted();
        notifyMeWhenUserIInvitedJoins = object.isNotifyMeWhenUserIInvitedJoins();
        notifyMeWhenProfileStarred = object.isNotifyMeWhenProfileStarred();
        saveMediaToCameraRoll = object.isSaveMediaToCameraRoll();
    }

    /**
     * Writes every flag onto the given object; if toSetup is managed by Realm, the caller must
     * already be inside a Realm write transaction, since Realm rejects changes to managed objects
     * outside one.
     */
    public void setupRealmObject(UserSettingsRealmObject toSetup, Realm realm) {
        toSetup.setConsolidateDirectMessageNotifications(consolidateDirectMessageNotifications);
        toSetup.setConsolidateGroupNotifications(consolidateGroupNotifications);
        toSetup.setNotifyMeWhenFriendHiresFriend(notifyMeWhenFriendHiresFriend);
        toSetup.setNotifyMeWhenFriendshipRequest(notifyMeWhenFriendshipRequest);
        toSetup.setNotifyMeWhenFriendshipRequestAccepted(notifyMeWhenFriendshipRequestAccepted);
        toSetup.setNotifyMeWhenUserIInvitedJoins(notifyMeWhenUserIInvitedJoins);
        toSetup.setNotifyMeWhenProfileStarred(notifyMeWhenProfileStarred);
        toSetup.setSaveMediaToCameraRoll(saveMediaToCameraRoll);
    }

    /**
     * Copies all eight primitive flags, so the copy is fully independent of its source.
     */
    public UserSettings(UserSettings settings) {
        this.consolidateDirectMessageNotifications = settings.consolidateDirectMessageNotifications;
        this.consolidateGroupNotifications = settings.consolidateGroupNotifications;
        this.notifyMeWhenFriendHiresFriend = settings.notifyMeWhenFriendHiresFriend;
        this.notifyMeWhenFriendshipRequest = settings.notifyMeWhenFriendshipRequest;
        this.notifyMeWhenFriendshipRequestAccepted = settings.notifyMeWhenFriendshipRequestAccepted;
        this.notifyMeWhenUserIInvitedJoins = settings.notifyMeWhenUserIInvitedJoins;
        this.notifyMeWhenProfileStarred = settings.notifyMeWhenProfileStarred;
        this.saveMediaToCameraRoll = settings.isSaveMediaToCameraRoll();
    }

    // endregion

    // region: getters and setters
    private boolean isConsolidateDirectMessageNotifications() {
        return consolidateDirectMessageNotifications;
    }

    /**
     * This setter and its getter are private, as are the accessors for saveMediaToCameraRoll
     * below. Outside code can therefore change these two flags only through from, a Realm object,
     * a copy or a Parcel.
     */
    private void setConsolidateDirectMessageNotifications(boolean consolidateDirectMessageNotifications) {
        this.consolidateDirectMessageNotifications = consolidateDirectMessageNotifications;
    }

    public boolean isConsolidateGroupNotifications() {
        return consolidateGroupNotifications;
    }

    public void setConsolidateGroupNotifications(boolean consolidateGroupNotifications) {
        this.consolidateGroupNotifications = consolidateGroupNotifications;
    }

    public boolean isNotifyMeWhenFriendHiresFriend() {
        return notifyMeWhenFriendHiresFriend;
    }

    public void setNotifyMeWhenFriendHiresFriend(boolean notifyMeWhenFriendHiresFriend) {
        this.notifyMeWhenFriendHiresFriend = notifyMeWhenFriendHiresFriend;
    }

    public boolean isNotifyMeWhenFriendshipRequest() {
        return notifyMeWhenFriendshipRequest;
    }

    public void setNotifyMeWhenFriendshipRequest(boolean notifyMeWhenFriendshipRequest) {
        this.notifyMeWhenFriendshipRequest = notifyMeWhenFriendshipRequest;
    }

    public boolean isNotifyMeWhenFriendshipRequestAccepted() {
        return notifyMeWhenFriendshipRequestAccepted;
    }

    public void setNotifyMeWhenFriendshipRequestAccepted(boolean notifyMeWhenFriendshipRequestAccepted) {
        this.notifyMeWhenFriendshipRequestAccepted = notifyMeWhenFriendshipRequestAccepted;
    }

    public boolean isNotifyMeWhenUserIInvitedJoins() {
        return notifyMeWhenUserIInvitedJoins;
    }

    public void setNotifyMeWhenUserIInvitedJoins(boolean notifyMeWhenUserIInvitedJoins) {
        this.notifyMeWhenUserIInvitedJoins = notifyMeWhenUserIInvitedJoins;
    }

    public boolean isNotifyMeWhenProfileStarred() {
        return notifyMeWhenProfileStarred;
    }

    public void setNotifyMeWhenProfileStarred(boolean notifyMeWhenProfileStarred) {
        this.notifyMeWhenProfileStarred = notifyMeWhenProfileStarred;
    }

    private boolean isSaveMediaToCameraRoll() {
        return saveMediaToCameraRoll;
    }

    private void setSaveMediaToCameraRoll(boolean saveMediaToCameraRoll) {
        this.saveMediaToCameraRoll = saveMediaToCameraRoll;
    }

    // endregion

    // region: Compose

    public static UserSettings from(Map<String, Object> settings) {
        // Map keys differ from field names: notifyMeWhenFriendHiresFriend reads
        // "notify_when_friends_work_together", and notifyMeWhenUserIInvitedJoins reads
        // "notify_when_invited_contact_joins".
        UserSettings model = new UserSettings();
        model.setConsolidateGroupNotifications(StructContentUtil.getBool(settings, "consolidate_group_notifications"));
        model.setConsolidateDirectMessageNotifications(StructContentUtil.getBool(settings, "consolidate_direct_message_notifications"));
        model.setNotifyMeWhenFriendHiresFriend(StructContentUtil.getBool(settings, "notify_when_friends_work_together"));
        model.setNotifyMeWhenFriendshipRequest(StructContentUtil.getBool(settings, "notify_on_friend_request"));
        model.setNotifyMeWhenFriendshipRequestAccepted(StructContentUtil.getBool(settings, "notify_on_friend_request_accepted"));
        model.setNotifyMeWhenUserIInvitedJoins(StructContentUtil.getBool(settings, "notify_when_invited_contact_joins"));
        // Not read from the map, so every instance built here has this flag true; equals against a
        // Parcel- or Realm-built instance holding false therefore returns false.
        model.setNotifyMeWhenProfileStarred(true);
        model.setSaveMediaToCameraRoll(StructContentUtil.getBool(settings, "save_media_to_camera_roll"));
        return model;
    }
    /**
     * Adds five keys to the caller's builder and returns that same builder for chaining;
     * consolidate_direct_message_notifications, the profile-starred flag and
     * save_media_to_camera_roll are not written. Guava's build() throws IllegalArgumentException
     * on duplicate keys, so the builder must not already hold any of these five.
     */
    public ImmutableMap.Builder<String, Object> to(ImmutableMap.Builder<String, Object> params) {
        params.put("consolidate_group_notifications", isConsolidateGroupNotifications());
        params.put("notify_when_friends_work_together", isNotifyMeWhenFriendHiresFriend());
        params.put("notify_on_friend_request", isNotifyMeWhenFriendshipRequest());
        params.put("notify_on_friend_request_accepted", isNotifyMeWhenFriendshipRequestAccepted());
        params.put("notify_when_invited_contact_joins", isNotifyMeWhenUserIInvitedJoins());
        return params;
    }

    // endregion

    // region: equals
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserSettings settings = (UserSettings) o;

        // Reads the other instance through its getters, including the two private ones, which is
        // allowed inside the class; every one of the eight flags must match.
        if (consolidateDirectMessageNotifications != settings.isConsolidateDirectMessageNotifications()) {
            return false;
        }
        if (consolidateGroupNotifications != settings.isConsolidateGroupNotifications()) {
            return false;
        }
        if (notifyMeWhenFriendHiresFriend != settings.isNotifyMeWhenFriendHiresFriend()) {
            return false;
        }
        if (notifyMeWhenFriendshipRequest != settings.isNotifyMeWhenFriendshipRequest()) {
            return false;
        }
        if (notifyMeWhenFriendshipRequestAccepted != settings.isNotifyMeWhenFriendshipRequestAccepted()) {
            return false;
        }
        if (notifyMeWhenUserIInvitedJoins != settings.isNotifyMeWhenUserIInvitedJoins()) {
            return false;
        }
        if (notifyMeWhenProfileStarred != settings.isNotifyMeWhenProfileStarred()) {
            return false;
        }
        return saveMediaToCameraRoll == settings.isSaveMediaToCameraRoll();
    }
    // endregion

    // region: parcelable
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        // Starts from the default constructor and overwrites all eight flags from the Parcel, so
        // none of them keeps its default.
        @Override
        public UserSettings createFromParcel(Parcel in) {
            UserSettings model = new UserSettings();
            fillFieldsFromParcel(model, in);
            return model;
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all eight flags, boxed as Boolean, in field order; adding a field means putting
        // it at the same position here and in fillFieldsFromParcel.
        dest.writeValue(consolidateDirectMessageNotifications);
        dest.writeValue(consolidateGroupNotifications);
        dest.writeValue(notifyMeWhenFriendHiresFriend);
        dest.writeValue(notifyMeWhenFriendshipRequest);
        dest.writeValue(notifyMeWhenFriendshipRequestAccepted);
        dest.writeValue(notifyMeWhenUserIInvitedJoins);
        dest.writeValue(notifyMeWhenProfileStarred);
        dest.writeValue(saveMediaToCameraRoll);
    }

    /**
     * Each readValue returns the Boolean written above, and it is unboxed for the setter. Reads
     * are positional and every flag is a boolean, so a reordered writeToParcel would swap values
     * without any error.
     */
    public static void fillFieldsFromParcel(UserSettings model, Parcel in) {
        model.setConsolidateDirectMessageNotifications((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setConsolidateGroupNotifications((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setNotifyMeWhenFriendHiresFriend((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setNotifyMeWhenFriendshipRequest((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setNotifyMeWhenFriendshipRequestAccepted((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setNotifyMeWhenUserIInvitedJoins((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setNotifyMeWhenProfileStarred((Boolean)in.readValue(Boolean.class.getClassLoader()));
        model.setSaveMediaToCameraRoll((Boolean)in.readValue(Boolean.class.getClassLoader()));
    }
    // endregion
}
