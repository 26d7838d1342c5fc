/*
 * Pairs a Location with a radius and turns them into a preference map or into request parameters,
 * either a plain map or an OkHttp form body. A radius of -1 means none is set and is left out of
 * every output, while 0 and above count as valid. The request writers send a place_id when the
 * location has a real identifier and address with coordinates otherwise. location must be set
 * before toPreferenceMap or either toParams runs, since they dereference it.
 */
package com.belravan.client.sdk.dataobjects.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

public class LocationArea implements Parcelable {

    private Location location;
    /**
     * -1 marks an unset radius; hasValidRadius accepts 0 and up, so RADIUS_EVERYWHERE is a valid
     * value.
     */
    private int radius = -1;

    public LocationArea() {
    }

    /**
     * Stores a copy of location through Location's copy constructor, which throws on null.
     */
    public LocationArea(Location location, int radius) {
        this.location = new Location(location);
        this.radius = radius;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location value) {
        location = value;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int value) {
        radius = value;
    }

    public boolean hasValidRadius() {
        return radius >= 0;
    }

    public String getLocationAddress() {
        return location != null ? location.getAddress() : null;
    }

    /**
     * Reads the nested map under "location" and reads the radius only if its key exists, so an
     * absent radius stays -1; returns null for null or empty data, while a missing location map
     * leaves location null.
     */
    public static LocationArea from(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        LocationArea locationArea = new LocationArea();

        Location clientLocation = Location.from(data, "location");
        locationArea.setLocation(clientLocation);

        if (data.containsKey("radius")) {
            locationArea.setRadius(StructContentUtil.getInt(data, "radius"));
        }

        return locationArea;
    }

    /**
     * Radius is stored as a decimal string formatted with Locale.US, e.g. 5 becomes "5", and is
     * omitted when -1.
     */
    public Map<String, Object> toPreferenceMap() {

        Map<String, Object> mappedLocationArea = new HashMap<>();
        mappedLocationArea.put("location", location.toPreferenceMap());
        if (hasValidRadius()) {
            mappedLocationArea.put("radius", String.format(Locale.US, "%d", getRadius()));
        }

        return mappedLocationArea;
    }

    /**
     * Puts coordinates as Double values and may put a null address; the place-id branch puts
     * neither address nor coordinates.
     */
    public void toParams(Map<String, Object> requestParams) {

        // Without a real place id the location is sent as address and coordinates
        if (Strings.isNullOrEmpty(location.getIdentifier()) || location.getIdentifier().equals(Location.CURRENT_LOCATION_ID)) {
            requestParams.put("address", location.getAddress());
            requestParams.put("longitude", location.getLongitude());
            requestParams.put("latitude", location.getLatitude());
        } else {
            requestParams.put("place_id", location.getIdentifier());
        }

        if (hasValidRadius()) {
            requestParams.put("radius", String.format(Locale.US, "%d", getRadius()));
        }
    }

    /**
     * Form bodies take strings, so coordinates are formatted with %f, which gives six decimals,
     * e.g. 13.4 becomes "13.400000"; a null or empty address is skipped.
     */
    public void toParams(FormBody.Builder builder) {
        if (Strings.isNullOrEmpty(location.getIdentifier()) || location.getIdentifier().equals(Location.CURRENT_LOCATION_ID)) {
            if (!Strings.isNullOrEmpty(location.getAddress())) {
                builder.add("address", location.getAddress());
            }
            builder.add("longitude", String.format(Locale.US, "%f", location.getLongitude()));
            builder.add("latitude", String.format(Locale.US, "%f", location.getLatitude()));
        } else {
            builder.add("place_id", location.getIdentifier());
        }

        if (hasValidRadius()) {
            builder.add("radius", String.format(Locale.US, "%d", getRadius()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Location is written as a nested Parcelable before the radius, and fillFieldsFromParcel reads
     * them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeInt(radius);
    }

    public static final Parcelable.Creator<LocationArea> CREATOR = new Parcelable.Creator<LocationArea>() {
        @Override
        public LocationArea createFromParcel(Parcel in) {
            LocationArea locationArea = new LocationArea();
            LocationArea.fillFieldsFromParcel(locationArea, in);
            return locationArea;
        }

        @Override
        public LocationArea[] newArray(int size) {
            return new LocationArea[size];
        }
    };

    /**
     * Fills an existing instance from a Parcel positioned at data written by writeToParcel.
     */
    public static void fillFieldsFromParcel(LocationArea locationArea, Parcel in) {
        locationArea.setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        locationArea.setRadius(in.readInt());
    }

    public static final int RADIUS_EVERYWHERE = 0;
}
