/*
 * Value object for one avatar session: a session id, an avatar state that defaults to OFFLINE, and
 * combined and current-session flags, which ConnectionAvatar.updateInfoFromState copies from.
 * equals and hashCode both cover exactly these four fields, so equal instances hash alike in sets
 * and maps. The parcel methods write and read the same four fields in a fixed order.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class ConnectionAvatarSessionState implements Parcelable {
    private String sessionId;
    /**
     * This initializer runs for every constructor, including the no-arg one that CREATOR uses
     * before fillFieldsFromParcel overwrites the value.
     */
    private GroupUserState.AvatarState state = GroupUserState.AvatarState.OFFLINE;
    private boolean combined;
    private boolean forCurrentUserSession;

    public ConnectionAvatarSessionState() {
    }

    public ConnectionAvatarSessionState(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Throws RuntimeException for a null source and also for a source whose sessionId is null. An
     * instance made by the no-arg constructor therefore cannot be copied until its session id is
     * set.
     */
    public ConnectionAvatarSessionState(ConnectionAvatarSessionState source) {
        if (source != null && source.getSessionId() != null) {
            this.sessionId = source.getSessionId();
            this.state = source.getState();
            this.combined = source.isCombined();
            this.forCurrentUserSession = source.isForCurrentUserSession();
        } else {
            throw new RuntimeException("ConnectionAvatarSessionState(source) is wrong =" + source);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public GroupUserState.AvatarState getState() {
        return state;
    }

    public void setState(GroupUserState.AvatarState state) {
        this.state = state;
    }

    public boolean isCombined() {
        return combined;
    }

    public void setCombined(boolean combined) {
        this.combined = combined;
    }

    public boolean isForCurrentUserSession() {
        return forCurrentUserSession;
    }

    public void setForCurrentUserSession(boolean forCurrentUserSession) {
        this.forCurrentUserSession = forCurrentUserSession;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sessionId", sessionId)
                .add("state", state)
                .add("combined", combined)
                .add("forCurrentUserSession", forCurrentUserSession)
                .toString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // isAssignableFrom accepts subclasses, so a subclass instance can compare equal to a base
        // instance. hashCode is overridden alongside equals.
        if (!ConnectionAvatarSessionState.class.isAssignableFrom(obj.getClass()))
            return false;
        final ConnectionAvatarSessionState other = (ConnectionAvatarSessionState) obj;
        // Compares sessionId null-safely: two null ids are equal, and a null id never equals a
        // non-null one.
        if (this.sessionId == null) {
            if (other.getSessionId() != null)
                return false;
        } else if (!this.sessionId.equals(other.getSessionId()))
            return false;

        // state is compared by reference with !=, not with equals.
        if(this.getState() != other.getState())
            return false;

        if(this.isCombined() != other.isCombined())
            return false;

        if(this.isForCurrentUserSession() != other.isForCurrentUserSession())
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Guava's Objects.hashCode combines the same four fields that equals checks, with the
        // booleans boxed, which keeps the equals/hashCode contract.
        return Objects.hashCode(sessionId, state, combined, forCurrentUserSession);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeParcelable(state, flags);
        // The booleans are written boxed through writeValue, which matches the Boolean casts in
        // fillFieldsFromParcel.
        dest.writeValue(combined);
        dest.writeValue(forCurrentUserSession);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance in the order writeToParcel used: sessionId, state, combined,
     * forCurrentUserSession.
     */
    public static void fillFieldsFromParcel(ConnectionAvatarSessionState target, Parcel source) {
        target.setSessionId(source.readString());
        target.setState(source.readParcelable(GroupUserState.AvatarState.class.getClassLoader()));
        target.setCombined((Boolean) source.readValue(Boolean.class.getClassLoader()));
        target.setForCurrentUserSession((Boolean) source.readValue(Boolean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<ConnectionAvatarSessionState> CREATOR = new Parcelable.Creator<ConnectionAvatarSessionState>() {
        public ConnectionAvatarSessionState createFromParcel(Parcel in) {
            ConnectionAvatarSessionState obj = new ConnectionAvatarSessionState();
            ConnectionAvatarSessionState.fillFieldsFromParcel(obj, in);
            return obj;
        }

        public ConnectionAvatarSessionState[] newArray(int size) {
            return new ConnectionAvatarSessionState[size];
        }
    };
}
