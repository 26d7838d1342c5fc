/*
 * Declares the accessor pairs for an identifier and four phone number lists (stopped, black, white
 * and resumed), each held as one String and not as a RealmList.
 */
package io.realm;

public interface CallAssistantPhoneCacheRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$phoneNumbersStoppedList();
    public void realmSet$phoneNumbersStoppedList(String value);
    public String realmGet$phoneNumbersBlackList();
    public void realmSet$phoneNumbersBlackList(String value);
    public String realmGet$phoneNumbersWhiteList();
    public void realmSet$phoneNumbersWhiteList(String value);
    public String realmGet$phoneNumbersResumedList();
    public void realmSet$phoneNumbersResumedList(String value);
}
