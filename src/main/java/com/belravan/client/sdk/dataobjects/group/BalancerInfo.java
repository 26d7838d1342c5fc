/*
 * Holds the addresses handed out for a group: a SIP address, a WSS address and a destination. It
 * converts between three forms: a parsed response map read by from, an outgoing map built by
 * mediaConnectData, and an Android Parcel. writeToParcel and initFieldsFromParcel must handle the
 * fields in the same order, because both CREATOR and the copy constructor depend on that pairing.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class BalancerInfo implements Parcelable {
    private GroupId groupId;
    private String sipAddress;
    private String wssAddress;
    private String wssDestination;

    public BalancerInfo() {
    }

    /**
     * Copies by writing source into a temporary Parcel and reading it back, so the copy goes as
     * deep as GroupId's own parceling. A null source throws NullPointerException at writeToParcel.
     */
    public BalancerInfo(BalancerInfo source) {
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);

        // Rewinds the parcel so the reads start at the first written field instead of past the end
        // of the written data.
        parcel.setDataPosition(0);
        initFieldsFromParcel(parcel, this);

        // Returns the pooled Parcel, so it must not be touched after this line.
        parcel.recycle();
    }


    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public String getWssAddress() {
        return wssAddress;
    }

    public void setWssAddress(String wssAddress) {
        this.wssAddress = wssAddress;
    }

    public String getWssDestination() {
        return wssDestination;
    }

    public void setWssDestination(String wssDestination) {
        this.wssDestination = wssDestination;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                          .add("groupId", groupId)
                          .add("sipAddress", sipAddress)
                          .add("wssAddress", wssAddress)
                          .add("wssDestination", wssDestination)
                          .toString();
    }

    /**
     * The response keys wssUri and destination differ from the field names and from the keys
     * mediaConnectData writes. A null or empty groupId string leaves groupId null instead of
     * creating a GroupId with an empty identifier.
     */
    public static BalancerInfo from(Map<String, Object> source) {
        String groupStringId = StructContentUtil.getString(source, "groupId");
        GroupId groupId = null;
        if (!Strings.isNullOrEmpty(groupStringId)) {
            groupId = new GroupId();
            groupId.setIdentifier(groupStringId);
        }
        BalancerInfo balancerInfo = new BalancerInfo();
        balancerInfo.setGroupId(groupId);
        balancerInfo.setSipAddress(StructContentUtil.getString(source, "sipAddress"));
        balancerInfo.setWssAddress(StructContentUtil.getString(source, "wssUri"));
        balancerInfo.setWssDestination(StructContentUtil.getString(source, "destination"));

        return balancerInfo;
    }

    /**
     * Builds a new map keyed by field names such as wssAddress and wssDestination, not by the
     * response keys that from reads, so this output cannot be passed back to from unchanged.
     * groupId is stored as the GroupId object and may be null.
     */
    public Map<String, Object> mediaConnectData() {
        Map<String, Object> outMap = new HashMap<>();

        outMap.put("groupId", getGroupId());
        outMap.put("sipAddress", getSipAddress());
        outMap.put("wssAddress", getWssAddress());
        outMap.put("wssDestination", getWssDestination());

        return outMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (groupId, sipAddress, wssAddress, wssDestination) is the contract that
        // initFieldsFromParcel reads back.
        dest.writeParcelable(groupId, flags);
        dest.writeString(sipAddress);
        dest.writeString(wssAddress);
        dest.writeString(wssDestination);
    }

    /**
     * It is static and fills an existing instance, which lets both CREATOR and the copy
     * constructor reuse it. The reads must follow writeToParcel's order exactly.
     */
    public static void initFieldsFromParcel(Parcel source, BalancerInfo target) {
        target.setGroupId(source.readParcelable(GroupId.class.getClassLoader()));
        target.setSipAddress(source.readString());
        target.setWssAddress(source.readString());
        target.setWssDestination(source.readString());
    }

    public static final Parcelable.Creator<BalancerInfo> CREATOR = new Parcelable.Creator<BalancerInfo>() {
        public BalancerInfo createFromParcel(Parcel in) {
            BalancerInfo obj = new BalancerInfo();
            BalancerInfo.initFieldsFromParcel(in, obj);
            return obj;
        }

        public BalancerInfo[] newArray(int size) {
            return new BalancerInfo[size];
        }
    };
}
