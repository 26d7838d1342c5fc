/*
 * Holds one vendor link as a URL plus a Type and converts it between a Realm record (the Realm
 * constructor and setupRealmObject), a server key/value map (from and to), an Android Parcel
 * (writeToParcel, fillFieldsFromParcel and CREATOR) and in-memory copies. Type always travels as
 * its lowercase wire string and is read back through Type.getEnum, so missing or unknown values
 * become NOT_DEFINED instead of failing. tempLinkData is carried only by copies and parcels; the
 * Realm, map, toString and equality paths all ignore it.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

public class VendorWebsite implements Parcelable {

    private String url;
    /**
     * Starts as NOT_DEFINED so that even a bare instance has a type whose toString is non-null,
     * which writeToParcel, to and setupRealmObject all rely on.
     */
    private Type type = Type.NOT_DEFINED;
    private LinkData tempLinkData;

    public VendorWebsite() {
    }

    /**
     * Shallow copy: the tempLinkData reference is shared with the original, not duplicated.
     */
    public VendorWebsite(VendorWebsite original) {
        url = original.url;
        type = original.type;
        tempLinkData = original.tempLinkData;
    }

    /**
     * Stored type strings are matched case-insensitively, so an unrecognised value loads as
     * NOT_DEFINED; tempLinkData is not restored and stays null.
     */
    public VendorWebsite(VendorWebsiteRealmObject vendorWebsite) {
        url = vendorWebsite.getUrl();
        type = Type.getEnum(vendorWebsite.getType());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public LinkData getTempLinkData() {
        return tempLinkData;
    }

    public void setTempLinkData(LinkData tempLinkData) {
        this.tempLinkData = tempLinkData;
    }

    /**
     * DEFAULT is the plain-website type, whose wire string is "website"; url is the empty string
     * rather than null.
     */
    public static VendorWebsite createDefault() {
        VendorWebsite vendorWebsite = new VendorWebsite();

        vendorWebsite.setType(Type.DEFAULT);
        vendorWebsite.setUrl("");

        return vendorWebsite;
    }

    public void setupRealmObject(VendorWebsiteRealmObject realmObject, @SuppressWarnings("UnusedParameters") Realm realm) {
        realmObject.setUrl(getUrl());
        realmObject.setType(getType().toString());
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("url", url)
                .add("type", type)
                .toString();
    }

    public static VendorWebsite from(Map<String, Object> content) {
        VendorWebsite vendorWebsite = new VendorWebsite();

        vendorWebsite.setUrl(StructContentUtil.getString(content, "url"));
        vendorWebsite.setType(Type.getEnum(StructContentUtil.getString(content, "type")));

        return vendorWebsite;
    }

    /**
     * Guava's ImmutableMap rejects null values, so both url and type must be non-null here or
     * build throws NullPointerException.
     */
    public Map<String, String> to() {
        return new ImmutableMap.Builder<String, String>()
                .put("url", url)
                .put("type", type.toString())
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        VendorWebsite website = (VendorWebsite) o;

        if(url != null ? !url.equals(website.url) : website.url != null) {
            return false;
        }

        return type == website.type;

    }

    @Override
    public int hashCode() {
		// Uses the same two fields that equals compares. Enum.hashCode is identity-based, so the
		// result can differ between processes and should not be stored.
		return 31 * (url != null ? url.hashCode() : 0) + type.hashCode();
    }

    /**
     * Applies the same url and type test as equals, also ignoring tempLinkData.
     */
    public boolean canBeFoundBy(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        VendorWebsite website = (VendorWebsite) o;

        if(url != null ? !url.equals(website.url) : website.url != null) {
            return false;
        }

        return type == website.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (url, type string, tempLinkData) must match the read order in
        // fillFieldsFromParcel, or the fields will be read into the wrong slots.
        dest.writeString(url);
        dest.writeString(type.toString());

        dest.writeParcelable(tempLinkData, flags);
    }

    /**
     * Fills an existing instance in writeToParcel's order; the type string goes back through
     * getEnum, so an unrecognised string becomes NOT_DEFINED.
     */
    public static void fillFieldsFromParcel(VendorWebsite vendorWebsite, Parcel in) {
        vendorWebsite.setUrl(in.readString());
        vendorWebsite.setType(Type.getEnum(in.readString()));

        vendorWebsite.setTempLinkData((LinkData) in.readParcelable(LinkData.class.getClassLoader()));
    }

    public static final Parcelable.Creator<VendorWebsite> CREATOR = new Parcelable.Creator<VendorWebsite>() {
        public VendorWebsite createFromParcel(Parcel in) {
            VendorWebsite vendorWebsite = new VendorWebsite();

            fillFieldsFromParcel(vendorWebsite, in);

            return vendorWebsite;
        }

        public VendorWebsite[] newArray(int size) {
            return new VendorWebsite[size];
        }
    };

    public enum Type {
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("website") DEFAULT("website"),
        @SerializedName("google_maps_place") GOOGLE_MAPS_PLACE("google_maps_place"),
        @SerializedName("yelp_business") YELP_BUSINESS("yelp_business");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Looks up the constant by its wire string, ignoring case, so "WEBSITE" yields DEFAULT;
         * null, empty or unmatched input yields NOT_DEFINED.
         */
        public static Type getEnum(String value) {
            if(Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            for(Type obj : Type.values()) {
                if(obj.toString().equalsIgnoreCase(value)) {
                    return obj;
                }
            }

            return NOT_DEFINED;
        }
    }

}
