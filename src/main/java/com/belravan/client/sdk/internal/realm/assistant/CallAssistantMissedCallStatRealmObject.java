/*
 * Persists one record pairing a phone number with a long date value as a Realm model object; its
 * public accessors forward to realmGet$ and realmSet$ methods rather than touching the fields
 * directly.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantMissedCallStatRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantMissedCallStatRealmObject extends RealmObject implements CallAssistantMissedCallStatRealmObjectRealmProxyInterface{
    //region realm fields
    private String phoneNumber;
    private long date;
    //endregion

    //region Getters and Setters
    public String getPhoneNumber() {
        // Routing through realmGet$ lets a managed proxy subclass supply the stored value. On an
        // unmanaged instance it just returns the field, which may be null.
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public long getDate() {
        return realmGet$date();
    }

    public void setDate(long date) {
        realmSet$date(date);
    }
    //endregion

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
