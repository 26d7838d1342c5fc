/*
 * Holds one session's state within a group user: a session id plus muted and in-phone-call flags.
 * Instances come from a server map via from(), from defaultUserSessionState with both flags false,
 * from a copy constructor, or from a Parcel. equals and hashCode use all three fields, so
 * GroupUserState can compare its session lists entry by entry.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class GroupUserSessionState implements Parcelable {
    private String sessionId;
    private boolean muted;
    private boolean inPhoneCall;

    /**
     * Both flags keep their Java defaults of false, and the session id may be null here, unlike in
     * the copy constructor.
     */
    public static GroupUserSessionState defaultUserSessionState(String sessionId) {
        GroupUserSessionState defaultUserSessionState = new GroupUserSessionState();
        defaultUserSessionState.setSessionId(sessionId);
        return defaultUserSessionState;
    }

    public GroupUserSessionState() {

    }

    /**
     * Requires a non-null source with a non-null session id and throws RuntimeException otherwise;
     * GroupUserState's copy constructor relies on this check for each entry it copies.
     */
    public GroupUserSessionState(GroupUserSessionState source) {
        if (source == null || source.getSessionId() == null) {
            throw new RuntimeException("GroupUserSessionState(source) is wrong =" + source);
        }
        this.sessionId = source.getSessionId();
        this.muted = source.isMuted();
        this.inPhoneCall = source.isInPhoneCall();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isInPhoneCall() {
        return inPhoneCall;
    }

    public void setInPhoneCall(boolean inPhoneCall) {
        this.inPhoneCall = inPhoneCall;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sessionId", sessionId)
                .add("isMuted", muted)
                .add("isInPhoneCall", inPhoneCall)
                .toString();
    }

    /**
     * Returns null for a null or empty map. Only "session_id" and "mute_state" are read, so
     * inPhoneCall stays false on every parsed state.
     */
    public static GroupUserSessionState from(@SuppressWarnings("ConstantConditions") Map<String, Object> content) {
        if (content == null || content.size() <= 0) {
            return null;
        }

        GroupUserSessionState groupUserSessionState = new GroupUserSessionState();
        groupUserSessionState.setSessionId(StructContentUtil.getString(content, "session_id"));
        groupUserSessionState.setMuted(StructContentUtil.getBoolean(content, "mute_state"));

        return groupUserSessionState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // isAssignableFrom also accepts subclasses, so a subclass instance with the same three
        // fields compares equal.
        if (!GroupUserSessionState.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        final GroupUserSessionState other = (GroupUserSessionState) o;
        if (sessionId == null) {
            if (other.getSessionId() != null) {
                return false;
            }
        } else if (!sessionId.equals(other.getSessionId())) {
            return false;
        }
        if (isMuted() != other.isMuted()) {
            return false;
        }
        if (isInPhoneCall() != other.isInPhoneCall()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null session id, muted true and inPhoneCall false give 31*(31*0+1)+0 = 31.
        int result = sessionId != null ? sessionId.hashCode() : 0;
        result = 31 * result + (isMuted() ? 1 : 0);
        result = 31 * result + (isInPhoneCall() ? 1 : 0);
        return result;
    }

    public static final Creator<GroupUserSessionState> CREATOR = new Creator<GroupUserSessionState>() {
        @Override
        public GroupUserSessionState createFromParcel(Parcel source) {
            // Reads in the same order writeToParcel writes: session id, then muted, then
            // inPhoneCall.
            GroupUserSessionState state = new GroupUserSessionState();
            state.setSessionId(source.readString());
            state.setMuted((Boolean) source.readValue(Boolean.class.getClassLoader()));
            state.setInPhoneCall((Boolean) source.readValue(Boolean.class.getClassLoader()));
            return state;
        }

        @Override
        public GroupUserSessionState[] newArray(int size) {
            return new GroupUserSessionState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        // writeValue boxes each boolean, so createFromParcel reads it back with readValue and a
        // Boolean cast; changing one side alone breaks the stream.
        dest.writeValue(muted);
        dest.writeValue(inPhoneCall);
    }
}
