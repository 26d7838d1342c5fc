/*
 * Persists one location record in Realm: an identifier, an address string, and latitude and
 * longitude as doubles. Each is reached through realmGet$/realmSet$ so a managed proxy can back
 * it.
 */
package com.belravan.client.sdk.internal.realm.location;

import io.realm.LocationRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A stored location: address and coordinates.
 */
public class LocationRealmObject extends RealmObject implements LocationRealmObjectRealmProxyInterface {
    private String identifier;
    /**
     * Address is free text, null until set; nothing ties it to the coordinates.
     */
    private String address;
    /**
     * Primitive doubles defaulting to 0.0, so an unset location reads as 0, 0 and cannot be told
     * apart from a real point at those coordinates.
     */
    private double latitude;
    private double longitude;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    /**
     * No range check is made: a latitude outside -90 to 90 is stored as given.
     */
    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
