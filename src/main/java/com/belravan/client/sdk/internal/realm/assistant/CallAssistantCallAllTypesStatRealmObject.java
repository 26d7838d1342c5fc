/*
 * Realm model row for a single call: the phone number, a long date value and whether the call was
 * missed. Each public getter and setter goes through the matching realmGet$/realmSet$ method of
 * the generated proxy interface. On an unmanaged instance those methods just read and write the
 * fields. On an object managed by Realm, the generated proxy subclass overrides them to use the
 * database, so code should go through the accessors rather than the fields.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantCallAllTypesStatRealmObject extends RealmObject implements CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface {

    private String phoneNumber;
    private long date;
    private boolean missedCall;

    public String getPhoneNumber() {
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

    public boolean isMissedCall() {
        return realmGet$missedCall();
    }

    public void setMissedCall(boolean missedCall) {
        realmSet$missedCall(missedCall);
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public boolean realmGet$missedCall() {
        return missedCall;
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
    public void realmSet$missedCall(boolean missedCall) {
        this.missedCall = missedCall;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
