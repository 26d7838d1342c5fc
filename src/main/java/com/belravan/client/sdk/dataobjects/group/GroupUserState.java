/*
 * Models one user's state within a group: its user id, a list of per-session states, a
 * connect-call state, and a reconnect timeout that starts at -1. States are built from a server
 * map by from(), as an idle default with an empty session list, by deep copy, or from a Parcel.
 * Session lookups and removals go by session id and expect a non-null list, which from(),
 * defaultUserState and createFromParcel each set. Equality matches sessions by id regardless of
 * order, while hashCode leaves sessions out.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupUserState implements Parcelable {
    private UserId userId;

    private List<GroupUserSessionState> sessionStates;
    private ConnectCallState callState;
    /**
     * -1 is the starting value. It is carried through equals, hashCode and the Parcel, but not
     * through the copy constructor.
     */
    private int currentReconnectTimeout = -1;

    public enum ConnectCallState {
        /**
         * Each constant carries the text used in server maps and the Parcel; toString returns that
         * text, not the constant name.
         */
        NOT_DEFINED("not_defined"), IDLE("idle"),
        SENT("sent"), RECEIVED("received"), TOOK_ACTION("acted");

        /**
         * Built once at class load and maps each constant's text to the constant, for example
         * "acted" to TOOK_ACTION.
         */
        private static final Map<String, ConnectCallState> CONNECT_CALL_STATES = new HashMap<String, ConnectCallState>() {
            {
                for (ConnectCallState call : ConnectCallState.values()) {
                    put(call.toString(), call);
                }
            }
        };

        private final String text;


        ConnectCallState(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null or empty text gives NOT_DEFINED. Any text absent from the map, such as "IDLE" in
         * capitals, gives null.
         */
        public static ConnectCallState getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            return CONNECT_CALL_STATES.get(value);
        }
    }

    /**
     * Written to a Parcel as its ordinal, so MISSED_CALL travels as 2; reordering or inserting
     * constants changes how already written values decode.
     */
    public enum AvatarState implements Parcelable {
        OFFLINE,
        RINGING,
        MISSED_CALL,
        ONLINE,
        IN_PHONE_CALL,
        MUTED;

        public static final Creator<AvatarState> CREATOR
                = new Creator<AvatarState>() {

            @Override
            public AvatarState createFromParcel(Parcel in) {
                // values() is indexed directly, so an ordinal outside 0..5 throws
                // ArrayIndexOutOfBoundsException.
                return AvatarState.values()[in.readInt()];
            }

            @Override
            public AvatarState[] newArray(int size) {
                return new AvatarState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    public GroupUserState() {
    }

    /**
     * Starts in IDLE with an empty session list. A given user id is rebuilt from its identifier
     * rather than shared, and a null one leaves userId null.
     */
    public static GroupUserState defaultUserState(UserId userId) {
        GroupUserState defaultUserState = new GroupUserState(ConnectCallState.IDLE);
        if (userId != null) {
            defaultUserState.setUserId(new UserId(userId.getIdentifier()));
        }
        defaultUserState.setSessionStates(new ArrayList<>());
        return defaultUserState;
    }

    public GroupUserState(ConnectCallState callState) {
        this.callState = callState;
    }

    /**
     * Throws RuntimeException when source or its user id is null. Each session state is copied
     * through its own copy constructor, which throws on a null entry or one with a null session
     * id. A null list stays null, and currentReconnectTimeout is not copied, so the copy starts at
     * -1.
     */
    public GroupUserState(GroupUserState source) {
        if (source == null || source.getUserId() == null) {
            throw new RuntimeException("GroupUserState is wrong groupUserState=" + source);
        }
        this.userId = new UserId(source.getUserId().getIdentifier());
        if (source.getSessionStates() != null) {
            this.sessionStates = new ArrayList<>();
            for (GroupUserSessionState state : source.getSessionStates()) {
                sessionStates.add(new GroupUserSessionState(state));
            }
        }
        this.callState = source.getCallState();
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * True for SENT, RECEIVED and TOOK_ACTION; null, IDLE and NOT_DEFINED count as inactive.
     */
    public static boolean isActiveCallState(ConnectCallState callState) {
        return callState != null
                && callState != ConnectCallState.IDLE
                && callState != ConnectCallState.NOT_DEFINED;
    }

    public List<GroupUserSessionState> getSessionStates() {
        return sessionStates;
    }

    public void setSessionStates(List<GroupUserSessionState> sessionStates) {
        this.sessionStates = sessionStates;
    }

    public ConnectCallState getCallState() {
        return callState;
    }

    public void setCallState(ConnectCallState callState) {
        this.callState = callState;
    }

    public int getCurrentReconnectTimeout() {
        return currentReconnectTimeout;
    }

    public void setCurrentReconnectTimeout(int currentReconnectTimeout) {
        this.currentReconnectTimeout = currentReconnectTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!GroupUserState.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        final GroupUserState other = (GroupUserState) o;
        if (userId == null) {
            if (other.getUserId() != null) {
                return false;
            }
        } else if (!userId.equals(other.getUserId())) {
            return false;
        }

        if (getCallState() != other.getCallState()) {
            return false;
        }

        if (getCurrentReconnectTimeout() != other.getCurrentReconnectTimeout()) {
            return false;
        }

        if (sessionStates == null) {
            if (other.getSessionStates() != null) {
                return false;
            }
        } else {
            // Sizes must match first. The loop then checks that every local session has an equal
            // counterpart with the same id in the other list, so list order does not matter.
            if (other.getSessionStates() == null || sessionStates.size() != other.getSessionStates().size()) {
                return false;
            }

            for (GroupUserSessionState oneState : sessionStates) {
                // sessionStateBySessionId on the other object also needs that object's list to be
                // non-null, which the check above ensures.
                GroupUserSessionState otherState = other.sessionStateBySessionId(oneState.getSessionId());
                if (otherState == null || !otherState.equals(oneState)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Session states are left out of the hash. This stays consistent with equals, because
        // equal objects still share userId, callState and the timeout.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (callState != null ? callState.hashCode() : 0);
        result = 31 * result + currentReconnectTimeout;
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("sessionStates", sessionStates)
                .add("callState", callState)
                .toString();
    }


    /**
     * Returns null for a null or empty map. A missing or empty "user_id" leaves userId null.
     */
    public static GroupUserState from(@SuppressWarnings("ConstantConditions") Map<String, Object> content) {
        if (content == null || content.size() <= 0) {
            return null;
        }

        GroupUserState groupUserState = new GroupUserState();
        String userIdIdentifier = StructContentUtil.getString(content, "user_id");
        if (!Strings.isNullOrEmpty(userIdIdentifier)) {
            UserId userId = new UserId();
            userId.setIdentifier(userIdIdentifier);
            groupUserState.setUserId(userId);
        }

        // NOT_DEFINED is the fallback for a missing or empty "connect_call_state"; unrecognised
        // text still becomes null through getEnum.
        groupUserState.setCallState(ConnectCallState.NOT_DEFINED);
        String connectedCallState = StructContentUtil.getString(content, "connect_call_state");
        if (!Strings.isNullOrEmpty(connectedCallState)) {
            groupUserState.setCallState(ConnectCallState.getEnum(connectedCallState));
        }

        List<GroupUserSessionState> groupUserSessionState = new ArrayList<>();
        List<Map<String, Object>> sessionStatesList = StructContentUtil.getListOfMaps(content, "session_states");
        // Entries that parse to null or lack a session id are dropped, so every kept state has a
        // non-empty session id. currentReconnectTimeout keeps its -1.
        for (Map<String, Object> currentSession : sessionStatesList) {
            GroupUserSessionState session = GroupUserSessionState.from(currentSession);
            if (session != null && !Strings.isNullOrEmpty(session.getSessionId())) {
                groupUserSessionState.add(session);
            }
        }
        groupUserState.setSessionStates(groupUserSessionState);

        return groupUserState;
    }

    /**
     * Returns the first state whose id equals sessionId, or null. Requires a non-null list, and an
     * entry with a null session id throws on the equals call.
     */
    public GroupUserSessionState sessionStateBySessionId(String sessionId) {
        for (GroupUserSessionState state : sessionStates) {
            if (state != null && state.getSessionId().equals(sessionId)) {
                return state;
            }
        }

        return null;
    }

    /**
     * A null or empty id returns false at once. Otherwise the first entry with a matching id is
     * removed and true is returned; with no match the result is false.
     */
    public boolean removeSessionStateBySessionId(String sessionId) {
        if (Strings.isNullOrEmpty(sessionId)) {
            return false;
        }

        int appConnectSessionsSize = sessionStates.size();
        for (int index = 0; index < appConnectSessionsSize; index++) {
            if (sessionStates.get(index).getSessionId().equals(sessionId)) {
                try {
                    sessionStates.remove(index);
                    return true;
                } catch (Exception ignore) {
                    return removeSessionStateBySessionId(sessionId);
                }
            }
        }

        return false;
    }

    public static final Creator<GroupUserState> CREATOR = new Creator<GroupUserState>() {
        @Override
        public GroupUserState createFromParcel(Parcel source) {
            // Reads in writeToParcel's order: user id, session list, call-state text, then
            // timeout. An empty call-state string becomes NOT_DEFINED.
            GroupUserState state = new GroupUserState();
            state.setUserId(source.readParcelable(UserId.class.getClassLoader()));
            List<GroupUserSessionState> sessionStateList = new ArrayList<>();
            source.readTypedList(sessionStateList, GroupUserSessionState.CREATOR);
            state.setSessionStates(sessionStateList);
            state.setCallState(ConnectCallState.getEnum(source.readString()));
            state.setCurrentReconnectTimeout(source.readInt());
            return state;
        }

        @Override
        public GroupUserState[] newArray(int size) {
            return new GroupUserState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userId, flags);
        dest.writeTypedList(sessionStates);
        // A null call state is written as "", which getEnum reads back as NOT_DEFINED, so null
        // does not survive the round trip.
        dest.writeString(callState == null ? "" : callState.toString());
        dest.writeInt(currentReconnectTimeout);
    }
}
