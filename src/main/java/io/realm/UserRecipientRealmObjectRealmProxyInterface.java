/*
 * Declares realmGet$/realmSet$ pairs for a message recipient record: seven String fields, which
 * can hold null at this level, and a primitive int failureCode, which cannot be null.
 */
package io.realm;

public interface UserRecipientRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public int realmGet$failureCode();
    public void realmSet$failureCode(int value);
}
