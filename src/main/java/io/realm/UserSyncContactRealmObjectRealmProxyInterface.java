/*
 * UserSyncContactRealmObjectRealmProxy implements this interface, and its static JSON, copy,
 * update and detached-copy helpers cast objects to it to read and write the five string fields.
 */
package io.realm;

public interface UserSyncContactRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$phonesRaw();
    public void realmSet$phonesRaw(String value);
    public String realmGet$emailsRaw();
    public void realmSet$emailsRaw(String value);
}
