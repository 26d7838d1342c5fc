/*
 * Stores a phone-number cache record as a Realm model: an identifier plus four lists, white,
 * black, stopped and resumed, each kept as a single String. Every public getter and setter
 * delegates to the matching realmGet$ or realmSet$ method. A managed proxy can therefore redirect
 * reads and writes to the database, while an unmanaged instance uses its own fields. The class
 * does no parsing or validation, so strings, including null, are stored and returned exactly as
 * given.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantPhoneCacheRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantPhoneCacheRealmObject extends RealmObject implements CallAssistantPhoneCacheRealmObjectRealmProxyInterface{

    //region realm fields
    private String identifier;
    /**
     * Each list is one String column rather than a RealmList, so its entry format is opaque to
     * this class. Changing one entry means replacing the whole string.
     */
    private String phoneNumbersWhiteList;
    private String phoneNumbersBlackList;
    private String phoneNumbersStoppedList;
    private String phoneNumbersResumedList;
    //endregion

    //region Getters and Setters
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }


    public String getPhoneNumbersWhiteList() {
        return realmGet$phoneNumbersWhiteList();
    }

    public void setPhoneNumbersWhiteList(String phoneNumbersWhiteList) {
        realmSet$phoneNumbersWhiteList(phoneNumbersWhiteList);
    }

    public String getPhoneNumbersBlackList() {
        return realmGet$phoneNumbersBlackList();
    }

    public void setPhoneNumbersBlackList(String phoneNumbersBlackList) {
        realmSet$phoneNumbersBlackList(phoneNumbersBlackList);
    }

    public String getPhoneNumbersStoppedList() {
        return realmGet$phoneNumbersStoppedList();
    }

    public void setPhoneNumbersStoppedList(String phoneNumbersStoppedList) {
        realmSet$phoneNumbersStoppedList(phoneNumbersStoppedList);
    }

    public String getPhoneNumbersResumedList() {
        return realmGet$phoneNumbersResumedList();
    }

    public void setPhoneNumbersResumedList(String phoneNumbersResumedList) {
        realmSet$phoneNumbersResumedList(phoneNumbersResumedList);
    }


    //endregion

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$phoneNumbersBlackList() {
        return phoneNumbersBlackList;
    }

    @Override
    public String realmGet$phoneNumbersResumedList() {
        return phoneNumbersResumedList;
    }

    @Override
    public String realmGet$phoneNumbersStoppedList() {
        return phoneNumbersStoppedList;
    }

    @Override
    public String realmGet$phoneNumbersWhiteList() {
        return phoneNumbersWhiteList;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$phoneNumbersBlackList(String phoneNumbersBlackList) {
        this.phoneNumbersBlackList = phoneNumbersBlackList;
    }

    @Override
    public void realmSet$phoneNumbersResumedList(String phoneNumbersResumedList) {
        this.phoneNumbersResumedList = phoneNumbersResumedList;
    }

    @Override
    public void realmSet$phoneNumbersStoppedList(String phoneNumbersStoppedList) {
        this.phoneNumbersStoppedList = phoneNumbersStoppedList;
    }

    @Override
    public void realmSet$phoneNumbersWhiteList(String phoneNumbersWhiteList) {
        this.phoneNumbersWhiteList = phoneNumbersWhiteList;
    }


    /**
     * Because it is static, it is held once for the class rather than in each record. It is also
     * public and not final, so any assignment changes the value seen by every caller.
     */
    public static String UniqueId = "11111";

}
