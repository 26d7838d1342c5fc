/*
 * Holds a place as a place identifier, an address, an optional GMT offset and coordinates, and
 * converts it between server key-value maps, preference maps, a Realm object and an Android
 * Parcel. The map readers and toPreferenceMap share the keys google_place_id, address, latitude
 * and longitude. A null or empty identifier marks a guessed residence, and equalsIgnoreAddress
 * then compares coordinates instead. The Parcel constructor and writeToParcel must keep the same
 * field order, or fields will be read into the wrong slots.
 */
package com.belravan.client.sdk.dataobjects.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Location implements Parcelable {

    /**
     * Identifier value that LocationArea.toParams treats like a missing place id, so it sends
     * address and coordinates instead of a place_id.
     */
    public static String CURRENT_LOCATION_ID = "-1";

    /**
     * Kind of location, mapped to lowercase wire strings both by Gson's SerializedName and by
     * getEnum.
     */
    public enum Type {
        @SerializedName("all")
        ALL("all"),
        @SerializedName("city")
        CITY("city"),
        @SerializedName("address")
        ADDRESS("address");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches value case-insensitively against each constant's string, so "CITY" gives CITY;
         * null, empty or unmatched input such as "region" falls back to ALL rather than throwing
         * as valueOf would.
         */
        public static Type getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return ALL;
            }

            for (Type e : Type.values()) {
                if (e.toString().equalsIgnoreCase(value)) {
                    return e;
                }
            }

            return ALL;
        }
    }

    private String identifier;
    private String address;
    /**
     * Boxed so it can be null; only the copy constructor and the Parcel path carry it, and no map
     * or Realm conversion sets it.
     */
    private Integer gmtOffsetInSeconds;
    private double latitude;
    private double longitude;

    public Location() {

    }

    public Location(String identifier, String address) {
        this.identifier = identifier;
        this.address = address;
    }

    /**
     * Field-by-field copy; Preconditions.checkNotNull throws NullPointerException on a null
     * argument before any field is read.
     */
    public Location(Location copy) {
        Preconditions.checkNotNull(copy);
        identifier = copy.identifier;
        address = copy.address;
        gmtOffsetInSeconds = copy.gmtOffsetInSeconds;
        latitude = copy.latitude;
        longitude = copy.longitude;
    }

    /**
     * Reads identifier, address and coordinates from the Realm object, so gmtOffsetInSeconds stays
     * null after this constructor.
     */
    public Location(LocationRealmObject locationRealmObject) {
        identifier = locationRealmObject.getIdentifier();
        address = locationRealmObject.getAddress();
        latitude = locationRealmObject.getLatitude();
        longitude = locationRealmObject.getLongitude();
    }

    /**
     * Writes into an existing Realm object the same four fields the Realm constructor reads back.
     */
    public void setupRealmObject(LocationRealmObject locationRealmObject, Realm realm) {
        locationRealmObject.setIdentifier(identifier);
        locationRealmObject.setAddress(address);
        locationRealmObject.setLatitude(latitude);
        locationRealmObject.setLongitude(longitude);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        identifier = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public Integer getGmtOffsetInSeconds() {
        return gmtOffsetInSeconds;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * True when identifier is null or empty, meaning the location carries no place id.
     */
    public boolean isGuessedResidence() {
        return Strings.isNullOrEmpty(identifier);
    }

    /**
     * Null-tolerant form, where a null location counts as not guessed.
     */
    public static boolean isGuessedResidence(Location location) {
        return location != null && location.isGuessedResidence();
    }

    /**
     * Reads only google_place_id and address from a flat map, leaving both coordinates at 0.0;
     * returns null for null or empty input.
     */
    public static Location from(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        Location clientLocation = new Location();

        clientLocation.setIdentifier(StructContentUtil.getString(data, "google_place_id"));
        clientLocation.setAddress(StructContentUtil.getString(data, "address"));

        return clientLocation;
    }

    /**
     * Looks up the nested map under key and parses it with fromMap, which also reads coordinates;
     * returns null when data is null or empty, key is null, or the nested map comes back null or
     * empty.
     */
    public static Location from(Map<String, Object> data, String key) {
        if (data == null || data.isEmpty() || key == null) {
            return null;
        }

        Map<String, Object> mappedLocation = StructContentUtil.getMap(data, key);

        Location location = fromMap(mappedLocation);

        if (location == null) {
            return null;
        }

        return location;
    }

    private static Location fromMap(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        Location clientLocation = new Location();

        clientLocation.setIdentifier(StructContentUtil.getString(data, "google_place_id"));
        clientLocation.setAddress(StructContentUtil.getString(data, "address"));
        clientLocation.setLatitude(StructContentUtil.getDoubleValue(data, "latitude"));
        clientLocation.setLongitude(StructContentUtil.getDoubleValue(data, "longitude"));

        return clientLocation;
    }

    /**
     * Builds a map with the same keys fromMap reads; latitude and longitude go in as boxed Double
     * values, and gmtOffsetInSeconds is left out.
     */
    public Map<String, Object> toPreferenceMap() {

        Map<String, Object> mappedLocation = new HashMap<>();
        mappedLocation.put("google_place_id", identifier);
        mappedLocation.put("address", address);
        mappedLocation.put("latitude", latitude);
        mappedLocation.put("longitude", longitude);

        return mappedLocation;
    }

    /**
     * Compares identifiers first with Objects.equals, so null and "" count as different. Equal
     * non-empty identifiers decide the match without looking at coordinates; when both are null or
     * both empty, exact coordinate equality decides, e.g. two null-id locations at 48.1, 11.5
     * match. Two null arguments match, and one null argument does not.
     */
    public static boolean equalsIgnoreAddress(Location l1, Location l2) {
        if (l1 == l2) {
            return true;
        }

        if (l1 != null && l2 != null) {
            if (!Objects.equals(l1.identifier, l2.identifier)) {
                return false;
            }

            if (!Strings.isNullOrEmpty(l1.identifier)) {
                return true;
            }

            if (l1.latitude != l2.latitude) {
                return false;
            }

            if (l1.longitude != l2.longitude) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Requires the exact same class and equal identifier, address, latitude and longitude; the GMT
     * offset takes no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        if (!Objects.equals(identifier, location.identifier)) {
            return false;
        }

        if (!Objects.equals(address, location.address)) {
            return false;
        }

        if (latitude != location.latitude) {
            return false;
        }

        if (longitude != location.longitude) {
            return false;
        }

        return true;
    }

    /**
     * Hashes only identifier and address, a subset of what equals compares, so equal locations
     * always hash alike.
     */
    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    /**
     * Reads in the order writeToParcel writes: identifier, address, GMT offset, latitude,
     * longitude; the coordinates come back as Double and are unboxed.
     */
    protected Location(Parcel in) {
        identifier = in.readString();
        address = in.readString();
        gmtOffsetInSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps a null offset null across the round trip; the order here must match the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(address);
        dest.writeValue(gmtOffsetInSeconds);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
