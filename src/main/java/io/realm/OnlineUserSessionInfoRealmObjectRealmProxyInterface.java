/*
 * Declares the getter and setter pairs for both string fields, which the proxy helpers use through
 * casts to read and write objects.
 */
package io.realm;

public interface OnlineUserSessionInfoRealmObjectRealmProxyInterface {

    public String realmGet$sessionIdentifier();
    public void realmSet$sessionIdentifier(String value);
    public String realmGet$connectOnlineDate();
    public void realmSet$connectOnlineDate(String value);
}
