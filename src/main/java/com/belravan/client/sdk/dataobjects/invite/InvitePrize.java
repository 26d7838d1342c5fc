/*
 * Describes an invite prize by its points and name, and moves it between three forms. from()
 * builds it from a server map, the Realm constructor and setupRealmObject copy it to and from
 * stored objects, and writeToParcel with CREATOR carry it across a parcel. Every path copies the
 * same two fields.
 */
package com.belravan.client.sdk.dataobjects.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

/**
 * Invitation prize model object.
 */
public class InvitePrize implements Parcelable {
    private int points;
    private String name;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InvitePrize() {}

    /**
     * Returns null for a null or empty map. Note that the name comes from the "prize" key, not
     * "name".
     */
    public static InvitePrize from(Map<String, Object> structMap) {
        InvitePrize invitePrize = null;
        if(structMap != null && structMap.size() > 0) {
            invitePrize = new InvitePrize();
            invitePrize.setPoints(StructContentUtil.getInteger(structMap, "points"));
            invitePrize.setName(StructContentUtil.getString(structMap, "prize"));
        }
        return invitePrize;
    }

    public InvitePrize(InvitePrizeRealmObject realmObject) {
        this.points = realmObject.getPoints();
        this.name = realmObject.getName();
    }

    /**
     * Overwrites both fields of the given object with this prize's values. The Realm argument is
     * not read.
     */
    public void setupRealmObject(InvitePrizeRealmObject realmObject, Realm realm) {
        realmObject.setPoints(this.points);
        realmObject.setName(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points);
        dest.writeString(name);
    }

    /**
     * Reads an int and then a string, which is the same order writeToParcel writes them. The two
     * methods must change together.
     */
    public static void fillFieldsFromParcel(InvitePrize invitePrize, Parcel in) {
        invitePrize.points = in.readInt();
        invitePrize.name = in.readString();
    }

    public static final Creator<InvitePrize> CREATOR = new Creator<InvitePrize>() {
        @Override
        public InvitePrize createFromParcel(Parcel in) {
            InvitePrize invitePrize = new InvitePrize();
            InvitePrize.fillFieldsFromParcel(invitePrize, in);
            return invitePrize;
        }

        @Override
        public InvitePrize[] newArray(int size) {
            return new InvitePrize[size];
        }
    };
}
