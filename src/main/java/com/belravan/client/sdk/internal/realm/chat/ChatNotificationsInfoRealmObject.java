/*
 * Persists the state of chat notifications as one Realm record. It holds two group id strings, a
 * new-message count, a group name, a notification id and a show time. Public getters and setters
 * go through the realmGet$/realmSet$ accessors, so a Realm proxy can back a managed instance while
 * an unmanaged one uses the fields.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.ChatNotificationsInfoRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The single stored state of the chat notifications, keyed by ChatNotificationsInfoUniqueId; the group id lists are kept as ';'-joined strings.
 */
public class ChatNotificationsInfoRealmObject extends RealmObject implements ChatNotificationsInfoRealmObjectRealmProxyInterface {
    /**
     * Gives callers one fixed identifier to store and look up the record by. This class never
     * assigns it to identifier itself, so a caller must pass it to setIdentifier.
     */
    public static final String ChatNotificationsInfoUniqueId = "chat_notifications_info";

    private String identifier;
    /**
     * Both id fields are single strings. This class does no splitting or joining, so readers must
     * parse them and treat null as never set.
     */
    private String chatGroupIds;
    private String removedGroupIds;
    /**
     * Primitive int defaulting to 0 until set; the class keeps no count itself, only what callers
     * store.
     */
    private int groupNewMessages;
    private String groupName;
    /**
     * Defaults to 0 until set and is stored as given, with no uniqueness check.
     */
    private int notificationId;
    /**
     * Long defaulting to 0 until first set; the class records whatever value callers pass and
     * never updates it itself.
     */
    private long lastNotificationShowTimeMillis;

    /**
     * Getters read through realmGet$ rather than the field, so a managed proxy returns the stored
     * value instead of the unmanaged default.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getChatGroupIds() {
        return realmGet$chatGroupIds();
    }

    public void setChatGroupIds(String chatGroupIds) {
        realmSet$chatGroupIds(chatGroupIds);
    }

    public String getRemovedGroupIds() {
        return realmGet$removedGroupIds();
    }

    public void setRemovedGroupIds(String removedGroupIds) {
        realmSet$removedGroupIds(removedGroupIds);
    }

    public int getGroupNewMessages() {
        return realmGet$groupNewMessages();
    }

    public void setGroupNewMessages(int groupNewMessages) {
        realmSet$groupNewMessages(groupNewMessages);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public int getNotificationId() {
        return realmGet$notificationId();
    }

    public void setNotificationId(int notificationId) {
        realmSet$notificationId(notificationId);
    }

    /**
     * Returns 0 for a record whose show time was never set.
     */
    public long getLastNotificationShowTimeMillis() {
        return realmGet$lastNotificationShowTimeMillis();
    }

    public void setLastNotificationShowTimeMillis(long lastNotificationShowTimeMillis) {
        realmSet$lastNotificationShowTimeMillis(lastNotificationShowTimeMillis);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$chatGroupIds() {
        return chatGroupIds;
    }

    @Override
    public void realmSet$chatGroupIds(String chatGroupIds) {
        this.chatGroupIds = chatGroupIds;
    }

    @Override
    public String realmGet$removedGroupIds() {
        return removedGroupIds;
    }

    @Override
    public void realmSet$removedGroupIds(String removedGroupIds) {
        this.removedGroupIds = removedGroupIds;
    }

    @Override
    public int realmGet$groupNewMessages() {
        return groupNewMessages;
    }

    @Override
    public void realmSet$groupNewMessages(int groupNewMessages) {
        this.groupNewMessages = groupNewMessages;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int realmGet$notificationId() {
        return notificationId;
    }

    @Override
    public void realmSet$notificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public long realmGet$lastNotificationShowTimeMillis() {
        return lastNotificationShowTimeMillis;
    }

    @Override
    public void realmSet$lastNotificationShowTimeMillis(long lastNotificationShowTimeMillis) {
        this.lastNotificationShowTimeMillis = lastNotificationShowTimeMillis;
    }
}
