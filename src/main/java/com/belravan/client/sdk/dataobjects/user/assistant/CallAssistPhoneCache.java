/*
 * Keeps four lists of phone numbers, named white, black, stopped and resumed, and moves them
 * between memory, a Parcel and a Realm object. Realm stores each list as one string with the
 * numbers joined by ';', and the Realm constructor splits that string back into a list. The Parcel
 * form writes the four lists as string lists in a fixed order that CREATOR reads back into the
 * lists of a fresh instance.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallAssistPhoneCache implements Parcelable {

    /**
     * Lists start empty rather than null so the Parcel reader and setupRealmObject can use them
     * directly.
     */
    private List<String> phoneNumbersWhiteList = new ArrayList<>();
    private List<String> phoneNumbersBlackList = new ArrayList<>();
    private List<String> phoneNumbersStoppedList = new ArrayList<>();
    private List<String> phoneNumbersResumedList = new ArrayList<>();

    /**
     * Also placed inside the split regex below, so it must stay a character with no regex meaning
     * or be quoted there.
     */
    private static final String PHONE_COMPONENTS_DIVIDER = ";";

    /**
     *
     * Default constructor
     *
     */
    public CallAssistPhoneCache() {
    }

    /**
     *
     * Constructor for copying
     *
     */
    public CallAssistPhoneCache(CallAssistPhoneCache src) {
        // A null source yields an instance with four empty lists, and a null list in src keeps the
        // empty default.
        if (src == null) {
            return;
        }
        if (src.phoneNumbersWhiteList != null) {
            // Each list is copied, so later changes to src or to this copy do not affect the
            // other.
            phoneNumbersWhiteList = new ArrayList<>(src.phoneNumbersWhiteList);
        }
        if (src.phoneNumbersBlackList != null) {
            phoneNumbersBlackList = new ArrayList<>(src.phoneNumbersBlackList);
        }
        if (src.phoneNumbersStoppedList != null) {
            phoneNumbersStoppedList = new ArrayList<>(src.phoneNumbersStoppedList);
        }
        if (src.phoneNumbersResumedList != null) {
            phoneNumbersResumedList = new ArrayList<>(src.phoneNumbersResumedList);
        }
    }

    /**
     *
     * Constructor for copying from realm object
     *
     */
    public CallAssistPhoneCache(CallAssistantPhoneCacheRealmObject src) {
        // A null stored string keeps the empty default list.
        if (src.getPhoneNumbersWhiteList() != null) {
            // The regex also trims spaces around each ';', so "123 ; 456" gives [123, 456]. A
            // stored empty string splits into one empty element, which the following remove drops,
            // giving an empty list.
            phoneNumbersWhiteList = new ArrayList<String>(Arrays.asList(src.getPhoneNumbersWhiteList().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*")));
            phoneNumbersWhiteList.remove("");
        }

        if (src.getPhoneNumbersBlackList() != null) {
            phoneNumbersBlackList = new ArrayList<String>(Arrays.asList(src.getPhoneNumbersBlackList().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*")));
            phoneNumbersBlackList.remove("");
        }

        if (src.getPhoneNumbersStoppedList() != null) {
            phoneNumbersStoppedList = new ArrayList<String>(Arrays.asList(src.getPhoneNumbersStoppedList().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*")));
            phoneNumbersStoppedList.remove("");
        }

        if (src.getPhoneNumbersResumedList() != null) {
            phoneNumbersResumedList = new ArrayList<String>(Arrays.asList(src.getPhoneNumbersResumedList().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*")));
            phoneNumbersResumedList.remove("");
        }
    }

    /**
     *
     * Setup realm's object with the entity data
     *
     */
    public void setupRealmObject(CallAssistantPhoneCacheRealmObject dst, Realm realm) {
        // TextUtils.join gives an empty string for an empty list, which the Realm constructor
        // reads back as an empty list.
        dst.setPhoneNumbersWhiteList(TextUtils.join(PHONE_COMPONENTS_DIVIDER, this.phoneNumbersWhiteList));
        dst.setPhoneNumbersBlackList(TextUtils.join(PHONE_COMPONENTS_DIVIDER, this.phoneNumbersBlackList));
        dst.setPhoneNumbersStoppedList(TextUtils.join(PHONE_COMPONENTS_DIVIDER, this.phoneNumbersStoppedList));
        dst.setPhoneNumbersResumedList(TextUtils.join(PHONE_COMPONENTS_DIVIDER, this.phoneNumbersResumedList));
    }

    public static final Creator<CallAssistPhoneCache> CREATOR = new Creator<CallAssistPhoneCache>() {
        @Override
        public CallAssistPhoneCache createFromParcel(Parcel in) {
            // readStringList fills the lists the getters return, so this relies on the constructor
            // having created them; the four reads follow writeToParcel's order.
            CallAssistPhoneCache obj = new CallAssistPhoneCache();

            //Read data from parcel
            in.readStringList(obj.getPhoneNumbersWhiteList());
            in.readStringList(obj.getPhoneNumbersBlackList());
            in.readStringList(obj.getPhoneNumbersStoppedList());
            in.readStringList(obj.getPhoneNumbersResumedList());

            return obj;
        }

        @Override
        public CallAssistPhoneCache[] newArray(int size) {
            return new CallAssistPhoneCache[size];
        }
    };

    /**
     * Returns the live list, not a copy, which is what lets CREATOR fill it in place.
     */
    public List<String> getPhoneNumbersWhiteList() {
        return phoneNumbersWhiteList;
    }

    public void setPhoneNumbersWhiteList(List<String> phoneNumbersWhiteList) {
        this.phoneNumbersWhiteList = phoneNumbersWhiteList;
    }

    public List<String> getPhoneNumbersBlackList() {
        return phoneNumbersBlackList;
    }

    public void setPhoneNumbersBlackList(List<String> phoneNumbersBlackList) {
        this.phoneNumbersBlackList = phoneNumbersBlackList;
    }

    public List<String> getPhoneNumbersStoppedList() {
        return phoneNumbersStoppedList;
    }

    public void setPhoneNumbersStoppedList(List<String> phoneNumbersStoppedList) {
        this.phoneNumbersStoppedList = phoneNumbersStoppedList;
    }

    public List<String> getPhoneNumbersResumedList() {
        return phoneNumbersResumedList;
    }

    public void setPhoneNumbersResumedList(List<String> phoneNumbersResumedList) {
        this.phoneNumbersResumedList = phoneNumbersResumedList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //Write instance data into parcel
        dest.writeStringList(phoneNumbersWhiteList);
        dest.writeStringList(phoneNumbersBlackList);
        dest.writeStringList(phoneNumbersStoppedList);
        dest.writeStringList(phoneNumbersResumedList);
    }
}
