/*
 * Getter and setter pairs for an invite prize's points and name, implemented by
 * InvitePrizeRealmObjectRealmProxy.
 */
package io.realm;

/**
 * Accessors of an invite prize.
 */
public interface InvitePrizeRealmObjectRealmProxyInterface {
    public int realmGet$points();
    public void realmSet$points(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
