package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

/**
 *  A user with a pending request and the time it was requested at
 */
public class PendingUser extends User {

    /** gets when the pending user was requested */
    public DateTime getRequestedAt() {
        return requestedAt;
    }

    /** sets when the pending user was requested */
    public void setRequestedAt(DateTime requestedAt) {
        this.requestedAt = requestedAt;
    }

    private DateTime requestedAt;

    // for details on the date parsing, see ApiConfiguration.java
    public static PendingUser from(Map<String, Object> pendingUserContent) {

        // Only the pending user id is taken from this map; the other User fields stay at their
        // defaults.
        String pendingUserId = StructContentUtil.getString(pendingUserContent, "pending_user_id");
        UserId uid = null;
        // A missing or empty id leaves userId null instead of an empty UserId.
        if (!Strings.isNullOrEmpty(pendingUserId)) {
            uid = new UserId();
            uid.setIdentifier(pendingUserId);
        }

        PendingUser pu = new PendingUser();
        pu.setUserId(uid);

        // requested_at is parsed as an ISO date-time string by ApiConfiguration.
        pu.setRequestedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                                                StructContentUtil.getString(pendingUserContent, "requested_at")));
        return pu;
    }

    //////////////////////////////////////////////////////////

    /** provides full user parsing from the nested "user" map */
    public static PendingUser fullUserFrom(Map<String, Object> pendingUserContent) {

        PendingUser pu = new PendingUser();
        // The User fields come from the nested "user" map, while requested_at is read from the
        // outer map.
        User.fillFieldsFrom(StructContentUtil.getMap(pendingUserContent, "user"), pu);

        pu.setRequestedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                                                StructContentUtil.getString(pendingUserContent, "requested_at")));
        return pu;
    }

    //////////////////////////////////////////////////////////

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write out the parent nodes
        super.writeToParcel(dest, flags);

        // write out remaining nodes
        dest.writeSerializable(requestedAt);
    }

    // static version because implementation class attempts to fill from self and/or parent
    public static void fillFieldsFromParcel(PendingUser pu, Parcel source) {

        User.fillFieldsFromParcel(pu, source);

        // requestedAt goes through Java serialization and must be read after all User fields,
        // matching writeToParcel.
        pu.setRequestedAt((DateTime)source.readSerializable());
    }

    // method for parcelable interface
    public static final Parcelable.Creator<PendingUser> CREATOR
        = new Parcelable.Creator<PendingUser>() {
        public PendingUser createFromParcel(Parcel source) {
            PendingUser pu = new PendingUser();
            fillFieldsFromParcel(pu, source);
            return pu;
        }

        public PendingUser[] newArray(int size) {
            return new PendingUser[size];
        }
    };



    //////////// generic stuff ////////////

    /** suitable for use as input to guava methods such as transform */
    public static final Function<Map<String, Object>, PendingUser> FROM =
                                                        new Function<Map<String, Object>, PendingUser>() {
        // Wraps from() so it can be passed to Guava transform; it uses only the id-and-time
        // parsing.
        public PendingUser apply(Map<String, Object> pendingUserContent) {
            return from(pendingUserContent);
        }
    };

    /** suitable for use as input to guava methods such as transform */
    public static final Function<Map<String, Object>, PendingUser> FULL_FROM =
                                                        new Function<Map<String, Object>, PendingUser>() {
        // Wraps fullUserFrom(), which expects the nested "user" map.
        public PendingUser apply(Map<String, Object> pendingUserContent) {
            return fullUserFrom(pendingUserContent);
        }
    };
}
