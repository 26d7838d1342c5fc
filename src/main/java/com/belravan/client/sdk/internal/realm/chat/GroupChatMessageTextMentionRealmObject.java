/*
 * Stores one mention inside a group chat message's text as a Realm record, and
 * GroupChatMessageRealmObject keeps a list of these. It holds an id and type string for the
 * mentioned object, a start and length pair, the text, and an element type string. Public getters
 * and setters forward to realmGet$/realmSet$ methods that read and write the fields, and Realm's
 * proxy overrides those for managed objects.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageTextMentionRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupChatMessageTextMentionRealmObject extends RealmObject
        implements GroupChatMessageTextMentionRealmObjectRealmProxyInterface {

    private String objectId;

    /**
     * Raw string form; nothing here maps it to a type or checks it, and elementTypeRaw below works
     * the same way.
     */
    private String objectTypeRaw;

    /**
     * Both range ints read 0 on a new unmanaged instance and accept any int, negatives included;
     * nothing here checks them against text or against the message body.
     */
    private int textRangeStart;

    private int textRangeLength;

    private String text;

    private String elementTypeRaw;

    /**
     * Uses the realmGet$ route and not the field, so a managed object's proxy can return the
     * stored value.
     */
    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getObjectTypeRaw() {
        return realmGet$objectTypeRaw();
    }

    public void setObjectTypeRaw(String objectTypeRaw) {
        realmSet$objectTypeRaw(objectTypeRaw);
    }

    public int getTextRangeStart() {
        return realmGet$textRangeStart();
    }

    public void setTextRangeStart(int textRangeStart) {
        realmSet$textRangeStart(textRangeStart);
    }

    public int getTextRangeLength() {
        return realmGet$textRangeLength();
    }

    public void setTextRangeLength(int textRangeLength) {
        realmSet$textRangeLength(textRangeLength);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getElementTypeRaw() {
        return realmGet$elementTypeRaw();
    }

    public void setElementTypeRaw(String elementTypeRaw) {
        realmSet$elementTypeRaw(elementTypeRaw);
    }

    @Override
    public String realmGet$elementTypeRaw() {
        return elementTypeRaw;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$objectTypeRaw() {
        return objectTypeRaw;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public int realmGet$textRangeLength() {
        return textRangeLength;
    }

    @Override
    public int realmGet$textRangeStart() {
        return textRangeStart;
    }

    @Override
    public void realmSet$elementTypeRaw(String elementTypeRaw) {
        this.elementTypeRaw = elementTypeRaw;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$objectTypeRaw(String objectTypeRaw) {
        this.objectTypeRaw = objectTypeRaw;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    /**
     * Stores the int as given; start and length are set independently, so a caller that changes
     * one must update the other itself.
     */
    @Override
    public void realmSet$textRangeLength(int textRangeLength) {
        this.textRangeLength = textRangeLength;
    }

    @Override
    public void realmSet$textRangeStart(int textRangeStart) {
        this.textRangeStart = textRangeStart;
    }
}
