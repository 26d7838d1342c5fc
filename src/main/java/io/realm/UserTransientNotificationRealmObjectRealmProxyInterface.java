/*
 * Accessor contract for the four string fields, which the proxy and the unmanaged model both
 * satisfy for copying.
 */
package io.realm;

public interface UserTransientNotificationRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
}
