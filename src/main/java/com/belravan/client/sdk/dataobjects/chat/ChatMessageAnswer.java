/*
 * Models one selectable answer of a chat question as a position, a label and a value, and converts
 * it between a raw map, a copy, a Realm object and a Parcel. Position drives ordering through
 * compareTo, which ChatMessageQuestion uses to sort answers loaded from Realm. Parcel reading and
 * writing use the same field order.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;
import com.google.common.base.MoreObjects;

import io.realm.Realm;

import java.util.Map;

public class ChatMessageAnswer implements Parcelable, Comparable<ChatMessageAnswer> {
    public static final Parcelable.Creator<ChatMessageAnswer> CREATOR = new Parcelable.Creator<ChatMessageAnswer>() {
        @Override
        public ChatMessageAnswer createFromParcel(Parcel source) {
            return new ChatMessageAnswer(source);
        }

        @Override
        public ChatMessageAnswer[] newArray(int size) {
            return new ChatMessageAnswer[size];
        }
    };
    private int position;
    private String label;
    private String value;

    /**
     * A missing key leaves its field null, and a non-String value is turned into text, so an
     * Integer 3 under "value" becomes "3"; position is not read from the map and stays 0.
     */
    public ChatMessageAnswer(Map<String, ?> map) {
        Object label = map.get("label");
        if (label != null) {
            this.label = label instanceof String ? (String) label : label.toString();
        }
        Object value = map.get("value");
        if (value != null) {
            this.value = value instanceof String ? (String) value : value.toString();
        }
    }

    public ChatMessageAnswer(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Copies position, label and value into a new object; ChatMessageQuestion uses this to
     * deep-copy its answer list.
     */
    public ChatMessageAnswer(ChatMessageAnswer chatMessageAnswer) {
        this.label = chatMessageAnswer.getLabel();
        this.value = chatMessageAnswer.getValue();
        this.position = chatMessageAnswer.getPosition();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("position", position)
                .add("label", label)
                .add("value", value)
                .toString();
    }

    ChatMessageAnswer(GroupChatMessageAnswerRealmObject realmObject) {
        position = realmObject.getPosition();
        label = realmObject.getLabel();
        value = realmObject.getValue();
    }

    /**
     * Builds a new Realm object holding this answer's three fields; it is not added to any Realm
     * here.
     */
    GroupChatMessageAnswerRealmObject toRealmObject() {
        GroupChatMessageAnswerRealmObject realmObject = new GroupChatMessageAnswerRealmObject();
        setupRealmObject(realmObject, null);
        return realmObject;
    }

    private void setupRealmObject(GroupChatMessageAnswerRealmObject realmObject, Realm realm) {
        realmObject.setPosition(position);
        realmObject.setLabel(label);
        realmObject.setValue(value);
    }

    /**
     * Orders by position ascending, so answers at positions 2, 0, 1 sort as 0, 1, 2, and equal
     * positions compare as 0.
     */
    @Override
    public int compareTo(ChatMessageAnswer other) {
        return Integer.valueOf(position).compareTo(other.getPosition());
    }

    private ChatMessageAnswer(Parcel parcel) {
        // Reads the fields in the order writeToParcel writes them: position, then label, then
        // value.
        position = parcel.readInt();
        label = parcel.readString();
        value = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(label);
        dest.writeString(value);
    }
}
