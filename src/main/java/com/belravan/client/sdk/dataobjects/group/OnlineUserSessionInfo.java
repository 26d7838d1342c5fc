/*
 * Records one online session of a user: the user identifier, the session identifier, and when the
 * session connected. Instances are parsed from a server map, converted to and from a Realm object
 * with the date stored as a server-format string through ApiConfiguration, and parcelled as two
 * strings followed by the serialized DateTime. Equality and hashing use only the two identifiers,
 * so two records of the same session with different connect dates compare equal.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

public class OnlineUserSessionInfo implements Parcelable {
    private String userIdentifier;
    private String sessionIdentifier;
    private DateTime connectOnlineDate;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public DateTime getConnectOnlineDate() {
        return connectOnlineDate;
    }

    public void setConnectOnlineDate(DateTime connectOnlineDate) {
        this.connectOnlineDate = connectOnlineDate;
    }

    public OnlineUserSessionInfo() {

    }

    /**
     * Copies the three fields by reference.
     */
    public OnlineUserSessionInfo(OnlineUserSessionInfo source) {
        this.userIdentifier = source.getUserIdentifier();
        this.sessionIdentifier = source.getSessionIdentifier();
        this.connectOnlineDate = source.getConnectOnlineDate();
    }

    /**
     * Only the session identifier and date come from the Realm object, and userIdentifier stays
     * null; setupRealmObject likewise writes only those two fields.
     */
    public OnlineUserSessionInfo(OnlineUserSessionInfoRealmObject source) {
        setSessionIdentifier(source.getSessionIdentifier());
        setConnectOnlineDate(ApiConfiguration.parseServerSpecifiedDateTimeIso(source.getConnectOnlineDate()));
    }

    public void setupRealmObject(OnlineUserSessionInfoRealmObject objectToFill) {
        objectToFill.setSessionIdentifier(getSessionIdentifier());
        String serverSpecifiedDateString = ApiConfiguration.stringFromServerSpecifiedDateTime(connectOnlineDate);
        objectToFill.setConnectOnlineDate(serverSpecifiedDateString);
    }

    /**
     * Returns null when "user_id" or "session_id" is missing or empty. The timestamp is passed as
     * is to ApiConfiguration's ISO parser, even when it is absent.
     */
    public static OnlineUserSessionInfo from(@SuppressWarnings("ConstantConditions") Map<String, Object> content) {
        String userId = StructContentUtil.getString(content, "user_id");
        if (Strings.isNullOrEmpty(userId)) {
            return null;
        }

        OnlineUserSessionInfo sessionInfo = new OnlineUserSessionInfo();
        sessionInfo.setUserIdentifier(userId);

        String sessionId = StructContentUtil.getString(content, "session_id");
        if (Strings.isNullOrEmpty(sessionId)) {
            return null;
        }

        sessionInfo.setSessionIdentifier(sessionId);

        String serverTimestamp = StructContentUtil.getString(content, "timestamp");
        DateTime parsedServerDate = ApiConfiguration.parseServerSpecifiedDateTimeIso(serverTimestamp);

        sessionInfo.setConnectOnlineDate(parsedServerDate);

        return sessionInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OnlineUserSessionInfo)) {
            return false;
        }

        OnlineUserSessionInfo otherOnlineSessionInfo = (OnlineUserSessionInfo) other;
        // Requires a non-null userIdentifier on this object; if the other object's identifier is
        // null, the two compare unequal.
        if (!userIdentifier.equals(otherOnlineSessionInfo.userIdentifier)) {
            return false;
        }

        if (sessionIdentifier != null) {
            return sessionIdentifier.equals(otherOnlineSessionInfo.sessionIdentifier);
        } else if (otherOnlineSessionInfo.sessionIdentifier != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Has the same precondition as equals. For example, identifiers "u" and null give
        // 31*"u".hashCode()+0.
        int result = userIdentifier.hashCode();
        result = 31 * result + (sessionIdentifier != null ? sessionIdentifier.hashCode() : 0);
        return result;
    }

    public static final Creator<OnlineUserSessionInfo> CREATOR = new Creator<OnlineUserSessionInfo>() {
        public OnlineUserSessionInfo createFromParcel(Parcel source) {
            OnlineUserSessionInfo userSessionInfo = new OnlineUserSessionInfo();
            fillFieldsFromParcel(userSessionInfo, source);
            return userSessionInfo;
        }

        public OnlineUserSessionInfo[] newArray(int size) {
            return new OnlineUserSessionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userIdentifier);
        dest.writeString(this.sessionIdentifier);
        // The order must match fillFieldsFromParcel: user identifier, session identifier, then the
        // serialized DateTime.
        dest.writeSerializable(this.connectOnlineDate);
    }

    /**
     * Public and static so any reader of a parcel holding this layout can fill an existing
     * instance; it consumes exactly the three values writeToParcel writes.
     */
    public static void fillFieldsFromParcel(OnlineUserSessionInfo userSessionInfo, Parcel source) {
        userSessionInfo.setUserIdentifier(source.readString());
        userSessionInfo.setSessionIdentifier(source.readString());
        userSessionInfo.setConnectOnlineDate((DateTime) source.readSerializable());
    }
}
