/*
 * Declares a getter and setter pair for each of the six persisted fields. The proxy implements it,
 * and its static helpers cast objects to this interface to read or write fields.
 */
package io.realm;

public interface UserPerGroupInfoRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$joinedToGroupAt();
    public void realmSet$joinedToGroupAt(String value);
    public String realmGet$lastConnectedAt();
    public void realmSet$lastConnectedAt(String value);
    public boolean realmGet$isTransient();
    public void realmSet$isTransient(boolean value);
    public boolean realmGet$isSFConnector();
    public void realmSet$isSFConnector(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
