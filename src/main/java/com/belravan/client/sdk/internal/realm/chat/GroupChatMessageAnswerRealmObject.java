/*
 * Stores one answer option of a chat message question in Realm: a position, a label and a value.
 * Each is reached through realmGet$/realmSet$ accessors so a managed proxy can back it.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageAnswerRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * One possible answer of a chat message question, ordered by position.
 */
public class GroupChatMessageAnswerRealmObject extends RealmObject implements GroupChatMessageAnswerRealmObjectRealmProxyInterface {
    /**
     * Primitive int defaulting to 0; the class neither sorts by it nor checks that positions are
     * distinct.
     */
    private int position;
    /**
     * Label and value are separate strings, both null until set, and are stored as given.
     */
    private String label;
    private String value;

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
