/*
 * Extends User with per-session presence data: avatar state, online flag, session id, and whether
 * the avatar is combined or belongs to the current user's session. Instances are built from
 * another avatar, a User, or a VendorWorkStatistic. updateInfoFromState then copies a
 * ConnectionAvatarSessionState into the avatar. Parceling appends these fields after User's own,
 * so fillFieldsFromParcel has to run User.fillFieldsFromParcel first.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatistic;

public class ConnectionAvatar extends User implements Parcelable {
    private boolean forCurrentUserSession;
    private boolean combined;
    private String sessionId;
    private GroupUserState.AvatarState state;
    private boolean online;

    /**
     * Only this constructor sets state to OFFLINE; the User and VendorWorkStatistic constructors
     * leave state null and online false.
     */
    public ConnectionAvatar() {
        this.state = GroupUserState.AvatarState.OFFLINE;
    }

    /**
     * The null check runs only after super(source) has already received the same argument. A null
     * source ends in a RuntimeException unless the superclass throws first.
     */
    public ConnectionAvatar(ConnectionAvatar source) {
        super(source);

        if (source != null) {
            this.state = source.getState();
            this.online = source.isOnline();
            this.forCurrentUserSession = source.isForCurrentUserSession();
            this.sessionId = source.getSessionId();
            this.combined = source.isCombined();
        } else {
            throw new RuntimeException("ConnectionAvatar(source) is wrong =" + source);
        }
    }

    /**
     * Copies the user fields one at a time. UserId and PhoneNo are rebuilt from the source's
     * values, and the phone is copied only when present. Session fields keep their Java defaults.
     */
    public ConnectionAvatar(User source) {
        this.setUserId(new UserId(source.getUserId()));
        this.setEmail(source.getEmail());
        if (source.getPhoneNumber() != null) this.setPhoneNumber(new PhoneNo(source.getPhoneNumber().getNumber()));
        this.setPassword(source.getPassword());
        this.setDisplayName(source.getDisplayName());
        this.setPicture(source.getPicture());
        this.setGrayedPicture(source.getGrayedPicture());
        this.setActive(source.getActive());
        this.setIsTransient(source.isTransient());
        this.setIsSFConnector(source.isSFConnector());
    }

    /**
     * Identity comes from the statistic's user id, and the display fields come from its vendor, so
     * a null getVendor() throws NullPointerException. Email, phone and password stay unset, and
     * the SF connector flag is forced to false.
     */
    public ConnectionAvatar(VendorWorkStatistic source) {
        this.setUserId(new UserId(source.getUserId()));
        this.setDisplayName(source.getVendor().getDisplayName());
        this.setPicture(source.getVendor().getPicture());
        this.setGrayedPicture(source.getVendor().getGrayedPicture());
        this.setActive(source.getVendor().getActive());
        this.setIsTransient(source.getVendor().isTransient());
        this.setIsSFConnector(false);
    }

    public GroupUserState.AvatarState getState() {
        return state;
    }

    public void setState(GroupUserState.AvatarState state) {
        this.state = state;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isForCurrentUserSession() {
        return forCurrentUserSession;
    }

    public void setForCurrentUserSession(boolean forCurrentUserSession) {
        this.forCurrentUserSession = forCurrentUserSession;
    }

    public boolean isCombined() {
        return combined;
    }

    public void setCombined(boolean combined) {
        this.combined = combined;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The session id is copied only when the state is not combined, so a combined avatar keeps its
     * previous id. For example, an avatar with sessionId "a" that receives a combined state with
     * id "b" still has "a".
     */
    public void updateInfoFromState(ConnectionAvatarSessionState sessionState) {
        this.state = sessionState.getState();
        this.combined = sessionState.isCombined();
        this.forCurrentUserSession = sessionState.isForCurrentUserSession();

        if (!combined) {
            this.sessionId = sessionState.getSessionId();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, so that fillFieldsFromParcel can delegate to User before
        // reading these. Keep this order in step with the reader.
        super.writeToParcel(dest, flags);
        dest.writeString(sessionId);
        dest.writeParcelable(state, flags);
        // The booleans are written as boxed values, and the reader casts readValue to Boolean. A
        // null read would throw when it is unboxed into the setter.
        dest.writeValue(online);
        dest.writeValue(combined);
        dest.writeValue(forCurrentUserSession);
    }

    public static void fillFieldsFromParcel(ConnectionAvatar target, Parcel source) {
        User.fillFieldsFromParcel(target, source);
        target.setSessionId(source.readString());
        target.setState(source.readParcelable(GroupUserState.AvatarState.class.getClassLoader()));
        target.setOnline((Boolean) source.readValue(Boolean.class.getClassLoader()));
        target.setCombined((Boolean) source.readValue(Boolean.class.getClassLoader()));
        target.setForCurrentUserSession((Boolean) source.readValue(Boolean.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConnectionAvatar> CREATOR = new Parcelable.Creator<ConnectionAvatar>() {
        public ConnectionAvatar createFromParcel(Parcel in) {
            ConnectionAvatar obj = new ConnectionAvatar();
            ConnectionAvatar.fillFieldsFromParcel(obj, in);
            return obj;
        }

        public ConnectionAvatar[] newArray(int size) {
            return new ConnectionAvatar[size];
        }
    };
}
