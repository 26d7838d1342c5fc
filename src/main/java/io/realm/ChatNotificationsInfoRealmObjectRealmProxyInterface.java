/*
 * Declares the getter and setter pairs a proxy exposes for a chat notifications record. It has
 * string identifier, chat group ids, removed group ids and group name, an int new-message count
 * and notification id, and a long show time in milliseconds.
 */
package io.realm;

public interface ChatNotificationsInfoRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$chatGroupIds();
    public void realmSet$chatGroupIds(String value);
    public void realmSet$removedGroupIds(String value);
    public String realmGet$removedGroupIds();
    public int realmGet$groupNewMessages();
    public void realmSet$groupNewMessages(int value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public int realmGet$notificationId();
    public void realmSet$notificationId(int value);
    public long realmGet$lastNotificationShowTimeMillis();
    public void realmSet$lastNotificationShowTimeMillis(long value);
}
