/*
 * Declares get/set pairs for seven fields: five strings and two timestamps, each timestamp
 * following the string it sits beside. The timestamps are boxed Long, so unlike a primitive long
 * they can hold null.
 */
package io.realm;

public interface GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface {
    public String realmGet$userRoomIdentifier();
    public void realmSet$userRoomIdentifier(String value);
    public String realmGet$roomJid();
    public void realmSet$roomJid(String value);
    public String realmGet$userIdentifier();
    public void realmSet$userIdentifier(String value);
    public String realmGet$recv();
    public void realmSet$recv(String value);
    /**
     * Long rather than long, so a missing timestamp can be stored as null.
     */
    public Long realmGet$recvTimestamp();
    public void realmSet$recvTimestamp(Long value);
    public String realmGet$read();
    public void realmSet$read(String value);
    public Long realmGet$readTimestamp();
    public void realmSet$readTimestamp(Long value);
}
