/*
 * Stores one group chat room as a Realm record with an identifier, a jabberRoom string and a name.
 * The public getters and setters forward to realmGet$/realmSet$ methods, which read and write the
 * fields here and which Realm's proxy overrides for managed objects.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatRoomRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupChatRoomRealmObject extends RealmObject implements GroupChatRoomRealmObjectRealmProxyInterface {

    private String identifier;

    /**
     * A separate String from identifier; nothing here keeps the two consistent or matches either
     * one to the roomJid stored on messages.
     */
    private String jabberRoom;

    private String name;

    // region Getters and Setters

    public String getIdentifier() {
        // Uses realmGet$ rather than the field, so a managed object's proxy can supply the stored
        // value.
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getJabberRoom() {
        return realmGet$jabberRoom();
    }

    public void setJabberRoom(String jabberRoom) {
        realmSet$jabberRoom(jabberRoom);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    // endregion

    // region Realm proxy accessors

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$jabberRoom() {
        return jabberRoom;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$jabberRoom(String jabberRoom) {
        this.jabberRoom = jabberRoom;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    // endregion
}
