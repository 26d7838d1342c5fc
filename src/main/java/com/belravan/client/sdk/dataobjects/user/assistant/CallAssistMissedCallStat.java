/*
 * Records one call from a phone number at a time in milliseconds, flagged as missed or not, and
 * converts it to and from two Realm objects and a Parcel. The missed-call Realm object has no
 * flag, so building from it sets missedCall to true, while the all-types Realm object stores and
 * restores the flag. The no-argument and two-argument constructors also default the flag to true,
 * so the Parcel reader's fresh instance starts as a missed call. type, subId and countryIso live
 * only in memory.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantCallAllTypesStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject;

import io.realm.Realm;

public class CallAssistMissedCallStat implements Parcelable{

    private String phoneNumber;
    private long date;
    private boolean missedCall;

    //Additional call information (not parceled or stored)
    private int type;
    private int subId;
    private String countryIso;

    public CallAssistMissedCallStat() {
        missedCall = true;
    }

    /**
     * Copies only the three stored fields; type, subId and countryIso stay 0 and null in the copy.
     */
    public CallAssistMissedCallStat(CallAssistMissedCallStat src) {
        phoneNumber = src.phoneNumber;
        date = src.date;
        missedCall = src.missedCall;
    }

    public CallAssistMissedCallStat(CallAssistantCallAllTypesStatRealmObject src) {
        phoneNumber = src.getPhoneNumber();
        date = src.getDate();
        missedCall = src.isMissedCall();
    }

    public CallAssistMissedCallStat(CallAssistantMissedCallStatRealmObject src) {
        phoneNumber = src.getPhoneNumber();
        date = src.getDate();
        missedCall = true;
    }

    public CallAssistMissedCallStat(String phoneNumber, long date) {
        missedCall = true;
        this.phoneNumber = phoneNumber;
        this.date = date;
    }

    public CallAssistMissedCallStat(String phoneNumber, long date, boolean missedCall) {
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.missedCall = missedCall;
    }

    /**
     *
     * Setup realm's object with the entity data
     *
     */
    public void setupRealmObject(CallAssistantMissedCallStatRealmObject dst, Realm realm) {
        // Writes only number and date, since this Realm type holds missed calls only and the flag
        // is implied on the way back.
        dst.setPhoneNumber(phoneNumber);
        dst.setDate(date);
    }

    /**
     *
     * Setup realm's object with the entity data
     *
     */
    public void setupRealmObject(CallAssistantCallAllTypesStatRealmObject dst, Realm realm) {
        dst.setPhoneNumber(phoneNumber);
        dst.setDate(date);
        dst.setMissedCall(missedCall);
    }

    public static final Parcelable.Creator<CallAssistMissedCallStat> CREATOR
            = new Parcelable.Creator<CallAssistMissedCallStat>() {
        public CallAssistMissedCallStat createFromParcel(Parcel in) {
            CallAssistMissedCallStat obj = new CallAssistMissedCallStat();

            //Read data from parcel
            obj.setPhoneNumber(in.readString());
            obj.setDate(in.readLong());
            // readValue returns a boxed Boolean that is unboxed here, and must come third to match
            // the order writeToParcel uses.
            obj.setMissedCall((Boolean)in.readValue(Boolean.class.getClassLoader()));

            return obj;
        }

        public CallAssistMissedCallStat[] newArray(int size) {
            return new CallAssistMissedCallStat[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        //Write instance data into parcel
        dest.writeString(phoneNumber);
        dest.writeLong(date);
        // writeValue boxes the boolean, which is why CREATOR reads it with readValue and a Boolean
        // cast rather than a primitive read.
        dest.writeValue(missedCall);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isMissedCall() {
        return missedCall;
    }

    public void setMissedCall(boolean missedCall) {
        this.missedCall = missedCall;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }
}
