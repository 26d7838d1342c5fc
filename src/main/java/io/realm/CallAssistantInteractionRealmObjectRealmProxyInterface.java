/*
 * Declares a getter and a setter, named realmGet$ and realmSet$, for each of fifteen persisted
 * fields of a call-assistant interaction record. The fields are string identifiers and texts,
 * boolean status flags, a long sent timestamp and an int notification id. Code that casts an
 * object to this interface can read and write every field through these pairs.
 */
package io.realm;

public interface CallAssistantInteractionRealmObjectRealmProxyInterface {
    String realmGet$identifier();

    void realmSet$identifier(String value);

    String realmGet$senderPhoneNumber();

    void realmSet$senderPhoneNumber(String value);

    String realmGet$senderNameOrNumber();

    void realmSet$senderNameOrNumber(String value);

    boolean realmGet$senderIsContact();

    void realmSet$senderIsContact(boolean value);

    boolean realmGet$afterSessionExpired();

    void realmSet$afterSessionExpired(boolean value);

    /**
     * sentTimestamp is the only long-typed field, and notificationId below is the only int.
     */
    long realmGet$sentTimestamp();

    void realmSet$sentTimestamp(long value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$interactionType();

    void realmSet$interactionType(String value);

    boolean realmGet$isRead();

    void realmSet$isRead(boolean value);

    boolean realmGet$isMissedCall();

    void realmSet$isMissedCall(boolean value);

    String realmGet$menuId();

    void realmSet$menuId(String value);

    String realmGet$menuParentId();

    void realmSet$menuParentId(String value);

    int realmGet$notificationId();

    void realmSet$notificationId(int value);

    String realmGet$botType();

    void realmSet$botType(String value);
}
