/*
 * Keeps a group's call-time picture in one mutable object: the Group itself, who is online (as
 * OnlineUserId entries), shared media, balancer data, per-user GroupUserState and per-user lists
 * of avatar session states. Constructors build it from a Group, a Realm row or another SdkGroup;
 * setupRealmObject writes the persistent part back, while writeToParcel and CREATOR move every
 * field across a Parcel in one fixed order. Query methods such as isUserAvatarOnline,
 * isAvatarStatePresent and sortedUsersAvatars read onlineUserIds and avatarStates together, so a
 * user counts as present if listed online or if one of their sessions is MUTED or ONLINE.
 * setOffline resets the call fields and the user states back to defaults.
 */
package com.belravan.client.sdk.dataobjects.group;

import static com.belravan.client.sdk.dataobjects.group.Group.GroupType.ONE_ON_ONE;
import static com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState.IN_PHONE_CALL;
import static com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState.MUTED;
import static com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState.ONLINE;
import static com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState.RINGING;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.Filterable;
import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeComparator;

public class SdkGroup implements Parcelable, Filterable<String> {

    private Group group;
    //  The list is sorted by connect online date
    private List<OnlineUserId> onlineUserIds;
    private SharedMediaInfo sharedMediaInfo;
    private BalancerInfo balancerInfo;
    /**
     * Keyed by user id; filled with default states for every group member by the Group and Realm
     * constructors, and left null by the no-arg constructor until set.
     */
    private Map<UserId, GroupUserState> usersStates;
    /**
     * Each user maps to one or more session states; the first entry drives the main avatar and
     * later entries become extra avatars in sortedUsersAvatars. Null means no avatar data, which
     * several queries treat as "nobody".
     */
    private Map<UserId, List<ConnectionAvatarSessionState>> avatarStates;

    //  "Silence" group constant.
    public static final SdkGroup SILENCE = new SdkGroup()
            .setGroup(Group.SILENCE)
            .setOnlineUserIds(ImmutableList.<OnlineUserId>of());

    //  convertation functions

    public static final Function<Group, SdkGroup> FROM_GROUP = (Group group) -> new SdkGroup(group);

    public SdkGroup() {}

    /**
     * The copy gets its own list and maps, but the entries inside them (OnlineUserId objects,
     * GroupUserState values, the session-state lists) are the same objects as the source, so
     * updateAvatarStateForUser on the copy also changes the source.
     */
    public SdkGroup(SdkGroup sdkGroup) {
        if (sdkGroup == null || sdkGroup.isSilenceGroup()) {
            throw new RuntimeException("Cloning Silence or null sdkGroup object is forbidden: source =" + sdkGroup);
        }
        this.group = new Group(sdkGroup.getGroup());
        if (sdkGroup.getOnlineUserIds() != null) {
            // Assigned directly rather than through setOnlineUserIds, so the source order is kept
            // without re-sorting.
            this.onlineUserIds = new ArrayList<>(sdkGroup.getOnlineUserIds());
        }
        if (sdkGroup.getSharedMediaInfo() != null) {
            setSharedMediaInfo(new SharedMediaInfo(sdkGroup.getSharedMediaInfo()));
        }
        if (sdkGroup.getBalancerInfo() != null) {
            setBalancerInfo(new BalancerInfo(sdkGroup.getBalancerInfo()));
        }
        if (sdkGroup.getUsersStates() != null) {
            setUsersStates(new HashMap<>(sdkGroup.getUsersStates()));
        }
        if (sdkGroup.getAvatarStates() != null) {
            setAvatarStates(new HashMap<>(sdkGroup.getAvatarStates()));
        }
    }

    /**
     * Starts with nobody online and a default state for each member; a member listed twice just
     * overwrites the same default entry.
     */
    public SdkGroup(Group group) {
        this.group = group;
        this.onlineUserIds = new ArrayList<>();
        this.usersStates = new HashMap<>();
        for (User u : group.getUsers()) {
            this.usersStates.put(u.getUserId(), GroupUserState.defaultUserState(u.getUserId()));
        }
    }

    public SdkGroup(SdkGroupRealmObject realmObj) {
        this.group = new Group(realmObj.getGroup());
        this.onlineUserIds = new ArrayList<>();
        for (OnlineUserIdRealmObject onlineId : realmObj.getOnlineUserIds()) {
            onlineUserIds.add(new OnlineUserId(onlineId));
        }
        this.usersStates = new HashMap<>();
        for (User u : group.getUsers()) {
            // Null ids are skipped and the first occurrence of a repeated id wins.
            if (u.getUserId() != null && !usersStates.containsKey(u.getUserId())) {
                usersStates.put(u.getUserId(), GroupUserState.defaultUserState(u.getUserId()));
            }
        }
    }

    /**
     * Writes the group and its online ids into the Realm object passed in; balancer, shared media
     * and the state maps are not stored.
     */
    public void setupRealmObject(SdkGroupRealmObject object, Realm realm) {
        object.setIdentifier(group.getGroupId().getIdentifier());
        GroupRealmObject groupRealmObject = new GroupRealmObject();
        group.setupRealmObject(groupRealmObject, realm);
        object.setGroup(groupRealmObject);
        // Read after group.setupRealmObject has filled the group row, so the sort order copied
        // here is the one that call just set.
        object.setSortOrder(groupRealmObject.getSortOrder());
        // With a null online list the Realm list is left as it was instead of being replaced by an
        // empty one.
        if (onlineUserIds != null) {
            object.setOnlineUserIds(new RealmList<>());
            for (OnlineUserId id : onlineUserIds) {
                OnlineUserIdRealmObject idRealmObject = new OnlineUserIdRealmObject();
                id.setupRealmObject(idRealmObject);
                object.getOnlineUserIds().add(idRealmObject);
            }
        }
    }

    //  group getter

    public Group getGroup() {
        return group;
    }

    public GroupId getGroupId() {
        return this.group.getGroupId();
    }

    public boolean isOneOnOne() {
        return group.getType() == ONE_ON_ONE;
    }

    //  group setter
    public SdkGroup setGroup(Group group) {
        this.group = group;
        return this;
    }

    //  onlineIds getter
    public List<OnlineUserId> getOnlineUserIds() {
        return onlineUserIds;
    }

    //  onlineIds setter
    public SdkGroup setOnlineUserIds(List<OnlineUserId> onlineUserIds) {
        // Works on a copy, so the caller's list is never reordered, and an immutable input is
        // accepted.
        ArrayList<OnlineUserId> ids = null;
        if (onlineUserIds != null) {
            ids = new ArrayList<>(onlineUserIds);
            // Ascending by connect date, earliest connection first; e.g. connections at 10:05,
            // 10:01, 10:03 end up as 10:01, 10:03, 10:05.
            Collections.sort(ids, new Comparator<OnlineUserId>() {
                        @Override
                        public int compare(OnlineUserId o1, OnlineUserId o2) {
                            return DateTimeComparator.getInstance().compare(o1.getConnectOnlineDate(), o2.getConnectOnlineDate());
                        }
                    });
        }
        this.onlineUserIds = ids;
        return this;
    }

    public BalancerInfo getBalancerInfo() {
        return balancerInfo;
    }

    public SdkGroup setBalancerInfo(BalancerInfo balancerInfo) {
        this.balancerInfo = balancerInfo;
        return this;
    }

    public SharedMediaInfo getSharedMediaInfo() {
        return sharedMediaInfo;
    }

    public SdkGroup setSharedMediaInfo(SharedMediaInfo sharedMediaInfo) {
        this.sharedMediaInfo = sharedMediaInfo;
        return this;
    }

    //  Get the state of each user in the group
    public Map<UserId, GroupUserState> getUsersStates() {
        return usersStates;
    }

    /**
     * Stores the map by reference; later changes by the caller show up here.
     */
    public void setUsersStates(Map<UserId, GroupUserState> usersStates) {
        this.usersStates = usersStates;
    }

    /**
     * Sets avatars sessions states to sdkGroup object
     * @param avatarStates - map of with users as key and array of connexion avatar session states of each user
     */
    public void setAvatarStates(Map<UserId, List<ConnectionAvatarSessionState>> avatarStates) {
        this.avatarStates = avatarStates;
    }

    public Map<UserId, List<ConnectionAvatarSessionState>> getAvatarStates() {
        return avatarStates;
    }

    /**
     * All users that are online.
     */
    public List<User> onlineUsers() {
        // Builds an id-to-user index once so each online id is a map lookup; without a group or
        // user list every online id misses and the result is empty.
        Map<UserId, User> usersById = getGroup() != null && getGroup().getUsers() != null
                ? usersMapFromUsers(getGroup().getUsers()) : ImmutableMap.<UserId, User>of();
        ImmutableList.Builder<User> onlineUsers = ImmutableList.builder();
        if (onlineUserIds != null) {
            // OnlineUserId is used directly as a UserId key, so it must be a UserId subtype; ids
            // with no matching group member are dropped, and the result keeps the online
            // (connect-date) order.
            for (UserId onlineUserId : onlineUserIds) {
                User user = usersById.get(onlineUserId);
                if (user != null) {
                    onlineUsers.add(user);
                }
            }
        }
        return onlineUsers.build();
    }

    private Map<UserId, User> usersMapFromUsers(List<User> users) {
        Map<UserId, User> usersById = new HashMap<>();
        for (User user : users) {
            usersById.put(user.getUserId(), user);
        }
        return usersById;
    }

    /*
     Convenience methods
     */

    /**
     * Will set group in offline state, after which current call information will be lost.
     */
    public void setOffline() {
        // An existing empty list is kept as is; a null or non-empty list is replaced by a fresh
        // empty one.
        if(this.onlineUserIds == null || this.onlineUserIds.size() > 0)
            this.onlineUserIds = new ArrayList<>();
        this.balancerInfo = null;
        this.sharedMediaInfo = null;
        // Builds a new map and installs a copy of it, so maps handed out earlier by getUsersStates
        // are not changed by going offline.
        HashMap<UserId, GroupUserState> newUsersStates = new HashMap<>(usersStates);
        for (Map.Entry<UserId, GroupUserState> entry : usersStates.entrySet()) {
            // The fresh default state uses the user id stored inside the old state value, not the
            // map key.
            newUsersStates.put(entry.getKey(), GroupUserState.defaultUserState(entry.getValue().getUserId()));
        }
        this.usersStates = new HashMap<>(newUsersStates);
        this.avatarStates = null;
    }

    /**
     * Returns all users connection avatars sorted by status, ONLINE, IN CALL, RINGING, OFFLINE.
     */
    public List<ConnectionAvatar> sortedUsersAvatars() {
        // In order of "status importance" to have order : ONLINE (not in any call), IN CALL, RINGING, OFFLINE.
        List<ConnectionAvatar> onlineAvatars = new ArrayList<>();
        List<ConnectionAvatar> ringingAvatars = new ArrayList<>();
        List<ConnectionAvatar> inCallAvatars = new ArrayList<>();
        List<ConnectionAvatar> otherAvatars = new ArrayList<>();
        List<User> users = group.getUsers();
        for (User user : users) {
            final ConnectionAvatar protoAvatar = new ConnectionAvatar(user);
            // Users not counted online go through this branch; any exception here, such as
            // avatarStates being null, the user having no entry, or an empty list, lands in the
            // catch and the user is shown as OFFLINE.
            if (!isUserAvatarOnline(protoAvatar.getUserId())) {
                try {
                    List<ConnectionAvatarSessionState> managedSessions = this.avatarStates.get(protoAvatar.getUserId());
                    // Only the first session sets the main avatar's state and decides its bucket.
                    protoAvatar.updateInfoFromState(managedSessions.get(0));
                    boolean isRinging = protoAvatar.getState() == GroupUserState.AvatarState.RINGING;
                    if (isRinging)
                        ringingAvatars.add(protoAvatar);
                    else {
                        if (protoAvatar.getState() == GroupUserState.AvatarState.IN_PHONE_CALL) {
                            inCallAvatars.add(protoAvatar);
                        } else {
                            otherAvatars.add(protoAvatar);
                        }
                    }
                    // A combined avatar already stands for all sessions, so extra avatars are made
                    // only for non-combined users with more than one session; each one starts as a
                    // copy of the main avatar and then takes its own session's state.
                    if (!protoAvatar.isCombined() && managedSessions.size() > 1) {
                        for (int i = 1; i < managedSessions.size(); i++) {
                            ConnectionAvatarSessionState sessionState = managedSessions.get(i);
                            ConnectionAvatar itemAvatar = new ConnectionAvatar(protoAvatar);
                            itemAvatar.updateInfoFromState(sessionState);
                            if (itemAvatar.getState() == GroupUserState.AvatarState.RINGING)
                                ringingAvatars.add(itemAvatar);
                            else {
                                if (itemAvatar.getState() == GroupUserState.AvatarState.IN_PHONE_CALL)
                                    inCallAvatars.add(itemAvatar);
                                else
                                    otherAvatars.add(itemAvatar);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The avatar may already hold a state from a partly done update, so it is
                    // forced to OFFLINE before going into the last bucket.
                    protoAvatar.setState(GroupUserState.AvatarState.OFFLINE);
                    otherAvatars.add(protoAvatar);
                }
            } else {
                // Online users with no avatar data at all are shown as plain ONLINE.
                if (this.avatarStates == null) {
                    protoAvatar.setState(GroupUserState.AvatarState.ONLINE);
                    protoAvatar.setOnline(true);
                    onlineAvatars.add(protoAvatar);
                    continue;
                }
                List<ConnectionAvatarSessionState> userStates = this.avatarStates.get(protoAvatar.getUserId());
                protoAvatar.setOnline(true);
                if (userStates == null || userStates.isEmpty())
                    protoAvatar.setState(GroupUserState.AvatarState.ONLINE);
                else {
                    protoAvatar.updateInfoFromState(userStates.get(0));
                }
                onlineAvatars.add(protoAvatar);
                // Every extra session of an online user is listed with the online avatars,
                // whatever its state, so it never lands in the in-call or ringing buckets.
                if (userStates != null && userStates.size() > 1) {
                    for (int i = 1; i < userStates.size(); i++) {
                        ConnectionAvatarSessionState sessionState = userStates.get(i);
                        ConnectionAvatar itemAvatar = new ConnectionAvatar(protoAvatar);
                        itemAvatar.updateInfoFromState(sessionState);
                        onlineAvatars.add(itemAvatar);
                    }
                }
            }
        }

        // Buckets are joined in order online, in call, ringing, other; e.g. A online, B ringing, C
        // in a call and D offline give [A, C, B, D], each bucket keeping group member order.
        onlineAvatars.addAll(inCallAvatars);
        onlineAvatars.addAll(ringingAvatars);
        onlineAvatars.addAll(otherAvatars);

        return onlineAvatars;
    }

    /*
     * Utility methods
     */

    @Override
    public String toString() {
        // balancerInfo and the two state maps are left out of the text.
        return "SdkGroup{" +
                "group=" + group +
                ", onlineUserIds=" + onlineUserIds +
                ", sharedMediaInfo=" + sharedMediaInfo +
                '}';
    }

    /**
     * Guava predicate that matches on the group id through GroupId.equals, for finding one group
     * in a collection.
     */
    public static Predicate<SdkGroup> equalsIdPredicate(final GroupId id) {
        return new Predicate<SdkGroup>() {
            @Override
            public boolean apply(SdkGroup input) {
                return id.equals(input.getGroup().getGroupId());
            }
        };
    }

    public boolean isSilenceGroup() {
        return group.isSilenceGroup();
    }

    /**
     * @param groups a list of SdkGroup objects.
     * @return Returns a list of SdkGroup objects sorted by sort order and then alphabetical
     */
    public static List<SdkGroup> sortedGroups(List<SdkGroup> groups) {
        // Sorts a copy; the caller's list keeps its order.
        List<SdkGroup> sortedGroups = new ArrayList<>(groups);
        Collections.sort(sortedGroups, new Comparator<SdkGroup>() {
            @Override
            public int compare(SdkGroup lhs, SdkGroup rhs) {
                // Higher sort order comes first
                int comparison = 0;
                // Sort orders 2 "beta", 5 "Zed" and 2 "Alpha" give Zed, Alpha, beta: the larger
                // order comes first, then names compare ignoring case.
                if (rhs.getGroup().getSortOrder() > lhs.getGroup().getSortOrder()) {
                    comparison = 1;
                } else if (rhs.getGroup().getSortOrder() < lhs.getGroup().getSortOrder()) {
                    comparison = -1;
                }
                if (comparison == 0) {
                    comparison = lhs.getGroup().getName().compareToIgnoreCase(rhs.getGroup().getName());
                }
                return comparison;
            }
        });

        return sortedGroups;
    }

    public static boolean isUserSessionOnline(String sessionId, UserId userId, List<OnlineUserId> onlineUserIds) {
        boolean onlineStatus = false;

        // Any null argument gives false.
        if (userId != null && sessionId != null && onlineUserIds != null) {
            // indexOf calls equals on the passed UserId against each OnlineUserId, and only the
            // first match is checked for the session.
            int oidIndex = onlineUserIds.indexOf(userId);
            if (oidIndex != -1) {
                OnlineUserId oid = onlineUserIds.get(oidIndex);
                if (oid.userSessionInfoBySessionId(sessionId) != null) {
                    onlineStatus = true;
                }
            }
        }
        return onlineStatus;
    }

    /**
     * Check if user sessions is published in call as online
     * @param sessionId session id to check against
     * @param userId user id to check agains
     * @return true if user sessions are online
     */
    public boolean isUserSessionOnline(String sessionId, UserId userId) {
      return SdkGroup.isUserSessionOnline(sessionId, userId, onlineUserIds);
    }

    public boolean isUserOnline(UserId userId) {
        if (userId == null) return false;
        // Matches through equals of the entries; expects onlineUserIds to be non-null, as after
        // the Group, Realm and copy constructors or setOffline.
        return onlineUserIds.contains(userId);
    }

    public boolean isUserAvatarOnline(UserId userId) {
        final boolean isOnline = isUserOnline(userId);
        if (!isOnline) {
            // A user not in the online list still counts as present when any of their sessions is
            // MUTED or ONLINE.
            return isAvatarStatePresent(new ImmutableList.Builder<AvatarState>()
                    .add(MUTED)
                    .add(ONLINE)
                    .build(), userId);
        }
        return isOnline;
    }

    public boolean isSharingSessionStarted() {
        SharedMediaInfo sharedMediaInfo = getSharedMediaInfo();
        // A session counts as started only once the shared media names a user.
        return sharedMediaInfo != null && sharedMediaInfo.getUserId() != null;
    }

    public boolean hasRunningSharedPhoto() {
        return isSharingSessionStarted() && getSharedMediaInfo().getSharedPhoto() != null
                && getSharedMediaInfo().getSharedPhoto().isHoldingAnyPictures();
    }

    public boolean hasRunningOrPausedSharedVideo() {
        return isSharingSessionStarted() && getSharedMediaInfo().getSharedVideo() != null;
    }

    public boolean hasRunningSharedVideo() {
        // Same as hasRunningOrPausedSharedVideo but excludes the paused case.
        return hasRunningOrPausedSharedVideo() && !getSharedMediaInfo().isPaused();
    }

    /**
     * Check if specified avatar state is present in list of avatar states
     * @param avatarStates List of avatar states to check
     * @param userId User owner of states
     * @return true if state is present else false
     */
    public boolean isAvatarStatePresent(List<AvatarState> avatarStates, UserId userId) {
        // Returns false at once for a null user, an empty query list, or no avatar data at all.
        if (userId == null || avatarStates.isEmpty() || this.avatarStates == null || this.avatarStates.isEmpty())
            return false;
        List<ConnectionAvatarSessionState> managedAvatarStates = this.avatarStates.get(userId);
        if (managedAvatarStates == null)
            return false;
        // True on the first session whose state is one of the requested states; a user with an
        // empty session list gives false.
        for (ConnectionAvatarSessionState avatarSessionInfo : managedAvatarStates) {
            if (avatarStates.contains(avatarSessionInfo.getState()))
                return true;
        }
        return false;
    }

    /**
     * Check if anyone is ringing
     * @return true if anyone of the member is ringing
     */
    public boolean isAnyoneRinging() {
        List<AvatarState> avatarStates = new ArrayList<>();
        avatarStates.add(RINGING);
        // Returns false when avatar states are null, as after construction or setOffline.
        if (this.avatarStates == null) return false;
        // Stops at the first user with a RINGING session.
        for (UserId id : this.avatarStates.keySet()) {
            if (isAvatarStatePresent(avatarStates, id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if anyone is in a phone call
     * @return true if anyone is in a phone call
     */
    public boolean isAnyoneInPhoneCall() {
        List<AvatarState> avatarStates = new ArrayList<>();
        avatarStates.add(IN_PHONE_CALL);
        // Same null handling as isAnyoneRinging.
        if (this.avatarStates == null) return false;
        for (UserId id : this.avatarStates.keySet()) {
            if (isAvatarStatePresent(avatarStates, id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Update information for avatar state, identified by userId and sessionId
     * @param userId user id of the state owner
     * @param sessionId session id of the state to update
     * @param newState new state informations
     * @return true if the user has no states or a combined state differs from the new state, else false
     */
    public boolean updateAvatarStateForUser(UserId userId, String sessionId, AvatarState newState) {
        // Session states are changed in place, so every SdkGroup sharing these list objects sees
        // the update.
        List<ConnectionAvatarSessionState> managedStates = null;
        if (this.avatarStates != null)
            managedStates = this.avatarStates.get(userId);
        boolean isCombined = false;
        // No known sessions reports true without storing anything.
        if (managedStates == null || managedStates.isEmpty()) {
            return true;
        } else {
            for (int i = 0 ; i < managedStates.size() ; i++) {
                ConnectionAvatarSessionState sessionState = managedStates.get(i);
                // The combined check runs before the session id check, so a combined entry met
                // earlier in the list with a different state stops the loop with true and leaves
                // the matching session unchanged.
                if (sessionState.isCombined() && sessionState.getState() != newState) {
                    isCombined = true;
                    break;
                }
                // A match is updated and the loop ends with false; an unknown session id also
                // gives false and changes nothing.
                if ( sessionState.getSessionId().equals(sessionId)) {
                    sessionState.setState(newState);
                    break;
                }
            }
        }

        return isCombined;

    }

    /**
     * Method used to fetch caller name
     * @return the display name of the group user connected at the same time as the group, or an empty string
     */
    public String getCallFromUserName() {
        // Returns an empty string when the group has no lastOnlineAt or no user's lastConnectedAt
        // equals it; otherwise the first matching user in member order.
        String fromUserName = "";
        for (User user : getGroup().getUsers()) {
            if (user.getLastConnectedAt() != null && getGroup().getLastOnlineAt() != null
                    && user.getLastConnectedAt().equals(getGroup().getLastOnlineAt())) {
                fromUserName = user.getDisplayName();
                break;
            }
        }

        return fromUserName;
    }

    /**
     * Returns the largest re-connection timeout out of all the call participants.
     * @return the largest re-connection timeout out of all the call participants if exists, -1 otherwise.
     */
    public int largestOtherUserReconnectTimeout() {
        int largestTimeout = -1;
        if (this.usersStates != null)
            for (Map.Entry<UserId, GroupUserState> state : new HashMap<>(this.usersStates).entrySet()) {
                // Negative timeouts are skipped; e.g. timeouts -1, 30 and 10 give 30, and all
                // negative or no states give -1.
                if (state.getValue().getCurrentReconnectTimeout() >= 0)
                    largestTimeout = Math.max(largestTimeout, state.getValue().getCurrentReconnectTimeout());
            }

        return largestTimeout;
    }

    /*
     Parcelable required methods
    */

    public static final Creator<SdkGroup> CREATOR = new Creator<SdkGroup>() {
        @Override
        public SdkGroup createFromParcel(Parcel source) {
            // Fields are read in exactly the order writeToParcel wrote them; anything not read
            // stays as the no-arg constructor left it.
            SdkGroup sdkGroup = new SdkGroup();

            sdkGroup.setGroup(source.<Group>readParcelable(Group.class.getClassLoader()));

            List<OnlineUserId> onlineUsers = new ArrayList<>();
            source.readTypedList(onlineUsers, OnlineUserId.CREATOR);
            // Goes through setOnlineUserIds, so the restored list is sorted again by connect date.
            sdkGroup.setOnlineUserIds(onlineUsers);

            sdkGroup.setSharedMediaInfo(source.<SharedMediaInfo>readParcelable(SharedMediaInfo.class.getClassLoader()));
            sdkGroup.setBalancerInfo(source.<BalancerInfo>readParcelable(BalancerInfo.class.getClassLoader()));
            // -1 marks a map that was null when written, and it stays null here; otherwise this
            // many key/value pairs follow.
            int usersStatesSize = source.readInt();
            if (usersStatesSize != -1) {
                Map<UserId, GroupUserState> userStateMap = new HashMap<>();
                for (int i = 0; i < usersStatesSize; i++) {
                    UserId userId = source.readParcelable(UserId.class.getClassLoader());
                    GroupUserState state = source.readParcelable(GroupUserState.class.getClassLoader());
                    userStateMap.put(userId, state);
                }
                sdkGroup.setUsersStates(userStateMap);
            }

            // Same -1 convention as the user states; each key is followed by its whole typed list
            // of session states.
            int avatarStatesSize = source.readInt();
            if (avatarStatesSize != -1) {
                Map<UserId, List<ConnectionAvatarSessionState>> avatarStateMap = new HashMap<>();
                for (int i = 0; i < avatarStatesSize; i++) {
                    UserId userId = source.readParcelable(UserId.class.getClassLoader());
                    List<ConnectionAvatarSessionState> avatarStates = new ArrayList<>();
                    source.readTypedList(avatarStates, ConnectionAvatarSessionState.CREATOR);
                    avatarStateMap.put(userId, avatarStates);
                }
                sdkGroup.setAvatarStates(avatarStateMap);
            }

            return sdkGroup;
        }

        @Override
        public SdkGroup[] newArray(int size) {
            return new SdkGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match createFromParcel exactly: group, online ids, shared media,
        // balancer, user states, avatar states.
        dest.writeParcelable(group, flags);
        dest.writeTypedList(onlineUserIds);
        dest.writeParcelable(sharedMediaInfo, flags);
        dest.writeParcelable(balancerInfo, flags);
        if (usersStates == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(usersStates.size());
            for (Map.Entry<UserId, GroupUserState> entry : usersStates.entrySet()) {
                dest.writeParcelable(entry.getKey(), flags);
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        if (avatarStates == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(avatarStates.size());
            for (Map.Entry<UserId, List<ConnectionAvatarSessionState>> entry : avatarStates.entrySet()) {
                dest.writeParcelable(entry.getKey(), flags);
                dest.writeTypedList(entry.getValue());
            }
        }
    }

    /*
    equals(), hashCode()
     */

    public boolean isEqualById(SdkGroup sdkGroup) {
        // Delegates to Group.isEqualById, comparing only the ids of the two groups.
        return getGroup().isEqualById(sdkGroup.getGroup());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SdkGroup sdkGroup = (SdkGroup) o;

        // Only the group takes part in equality and the hash, so two SdkGroups with the same group
        // but different online or avatar data are equal.
        return group != null ? group.equals(sdkGroup.group) : sdkGroup.group == null;
    }

    @Override
    public int hashCode() {
        return group != null ? group.hashCode() : 0;
    }

    /*
     Filterable interface methods
    */

    @Override
    public boolean filter(String keyword) {
        // The name is lower-cased but the keyword is used as passed, so callers must give it in
        // lower case to get a match; this is a prefix test.
        return  group.getName().toLowerCase().startsWith(keyword);
    }

    @Override
    public String imagePath() {
        // Null when the group has no picture.
        return group.getPicture() == null ? null : group.getPicture().getUrlString();
    }

    @Override
    public String name() {
        return group.getName();
    }

    @Override
    public String email() {
        // Groups have no e-mail or single user id, so both Filterable fields are null.
        return null;
    }

    @Override
    public String userId() {
        return null;
    }
}
