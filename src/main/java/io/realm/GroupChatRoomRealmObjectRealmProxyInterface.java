/*
 * Get/set pair per persisted chat-room field, implemented by the row-backed proxy and, as its copy
 * casts show, by the plain model.
 */
package io.realm;

public interface GroupChatRoomRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$jabberRoom();
    public void realmSet$jabberRoom(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
