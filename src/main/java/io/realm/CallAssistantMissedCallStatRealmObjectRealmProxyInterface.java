/*
 * Declares the accessor pairs for phoneNumber, a string, and date, a primitive long.
 */
package io.realm;

public interface CallAssistantMissedCallStatRealmObjectRealmProxyInterface {
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
