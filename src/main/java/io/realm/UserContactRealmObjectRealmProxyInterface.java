package io.realm;

/**
 * Accessors of a group contact row.
 */
public interface UserContactRealmObjectRealmProxyInterface {
    /**
     * Ten string fields with matching getter and setter pairs. Whether each one accepts null is
     * decided by the implementing proxy, not by this interface.
     */
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
    public String realmGet$invitedAt();
    public void realmSet$invitedAt(String value);
}
