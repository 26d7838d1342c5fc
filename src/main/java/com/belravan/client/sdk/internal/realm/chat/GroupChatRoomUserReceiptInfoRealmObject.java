/*
 * Stores one user's read and receive receipt state for one group chat room as a Realm record. It
 * keeps a combined user-room identifier, the room jid, the user identifier, and read and recv
 * strings, each paired with a nullable Long timestamp. Public getters and setters forward to
 * realmGet$/realmSet$ methods, which read and write the private fields here and which Realm's
 * proxy overrides for managed objects. Each value is stored separately, so callers must keep the
 * related fields in step.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupChatRoomUserReceiptInfoRealmObject extends RealmObject
        implements GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface {

    /**
     * Stored as given; nothing here builds it from roomJid and userIdentifier, so keeping it
     * consistent with them is up to the caller.
     */
    private String userRoomIdentifier;

    private String roomJid;

    /**
     * A String rather than a boolean, stored without interpretation; recv below is handled the
     * same way.
     */
    private String read;

    /**
     * Boxed Long, so a missing timestamp stays null instead of reading as 0; recvTimestamp works
     * the same way.
     */
    private Long readTimestamp;

    private String recv;

    private Long recvTimestamp;

    private String userIdentifier;

    // region Getters and Setters

    public String getUserRoomIdentifier() {
        // Every accessor goes through realmGet$/realmSet$ so that a managed object's proxy can use
        // the stored row instead of the local field.
        return realmGet$userRoomIdentifier();
    }

    public void setUserRoomIdentifier(String userRoomIdentifier) {
        realmSet$userRoomIdentifier(userRoomIdentifier);
    }

    public String getRoomJid() {
        return realmGet$roomJid();
    }

    public void setRoomJid(String roomJid) {
        realmSet$roomJid(roomJid);
    }

    public String getRead() {
        return realmGet$read();
    }

    public void setRead(String read) {
        realmSet$read(read);
    }

    public Long getReadTimestamp() {
        return realmGet$readTimestamp();
    }

    public void setReadTimestamp(Long readTimestamp) {
        realmSet$readTimestamp(readTimestamp);
    }

    public String getRecv() {
        return realmGet$recv();
    }

    public void setRecv(String recv) {
        realmSet$recv(recv);
    }

    public Long getRecvTimestamp() {
        return realmGet$recvTimestamp();
    }

    public void setRecvTimestamp(Long recvTimestamp) {
        realmSet$recvTimestamp(recvTimestamp);
    }

    public String getUserIdentifier() {
        return realmGet$userIdentifier();
    }

    public void setUserIdentifier(String userIdentifier) {
        realmSet$userIdentifier(userIdentifier);
    }

    // endregion

    // region Realm proxy accessors

    @Override
    public String realmGet$read() {
        return read;
    }

    @Override
    public Long realmGet$readTimestamp() {
        return readTimestamp;
    }

    @Override
    public String realmGet$recv() {
        return recv;
    }

    @Override
    public Long realmGet$recvTimestamp() {
        return recvTimestamp;
    }

    @Override
    public String realmGet$roomJid() {
        return roomJid;
    }

    @Override
    public String realmGet$userIdentifier() {
        return userIdentifier;
    }

    @Override
    public String realmGet$userRoomIdentifier() {
        return userRoomIdentifier;
    }

    /**
     * Each setter writes only its own field, so setting read leaves readTimestamp unchanged;
     * callers update both when needed.
     */
    @Override
    public void realmSet$read(String read) {
        this.read = read;
    }

    @Override
    public void realmSet$readTimestamp(Long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    @Override
    public void realmSet$recv(String recv) {
        this.recv = recv;
    }

    @Override
    public void realmSet$recvTimestamp(Long recvTimestamp) {
        this.recvTimestamp = recvTimestamp;
    }

    @Override
    public void realmSet$roomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    @Override
    public void realmSet$userIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /**
     * Stores the combined identifier as given, null included, with no check against roomJid or
     * userIdentifier.
     */
    @Override
    public void realmSet$userRoomIdentifier(String userRoomIdentifier) {
        this.userRoomIdentifier = userRoomIdentifier;
    }

    // endregion

}
