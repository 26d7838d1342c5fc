/*
 * Extends the base text mention with an element type and converts it between a compact chat wire
 * map, a Realm row and an Android Parcel. The wire map uses the short keys oid, otype, etype and
 * r, where r holds the start and length of the mentioned text range; from reads it and
 * toChatMessageMention writes it. The text field is copied to and from the Realm row but is not
 * part of the wire map.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class represents an object mentioned in chat message text.
 */
public class ChatTextMention extends ObjectTextMention {

    public enum ElementType {
        NOT_DEFINED("not_defined"),
        DEFAULT("mention");

        String type;

        ElementType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches case-insensitively on the wire string, so "Mention" gives DEFAULT; null, empty
         * or unrecognised values give NOT_DEFINED.
         */
        public static ElementType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            for (ElementType it : values()) {
                if (it.toString().equalsIgnoreCase(type)) {
                    return it;
                }
            }
            return NOT_DEFINED;
        }
    }

    private ElementType elementType = ElementType.NOT_DEFINED;

    public ChatTextMention() {
    }

    /**
     * Creates a new instance of the ChatTextMention instance by the specified text mention instance as prototype.
     * <p>
     *
     * @param textMention TextMention instance defines new instance values
     */
    public ChatTextMention(ChatTextMention textMention) {
        super(textMention);
        this.elementType = textMention.getElementType();
    }

    /**
     * Restores a mention from its Realm row, including the text; the raw type strings go back
     * through each enum's getEnum.
     */
    ChatTextMention(GroupChatMessageTextMentionRealmObject textMentionRealm) {
        super();

        objectId = textMentionRealm.getObjectId();
        objectType = Type.getEnum(textMentionRealm.getObjectTypeRaw());
        elementType = ElementType.getEnum(textMentionRealm.getElementTypeRaw());
        text = textMentionRealm.getText();
        textRangeStart = textMentionRealm.getTextRangeStart();
        textRangeLength = textMentionRealm.getTextRangeLength();
    }

    public ElementType getElementType() {
        return elementType;
    }

    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("elementType", elementType)
                .toString();
    }

    /**
     * Parses a wire map and returns null when the range length is zero, so callers must skip null
     * results.
     */
    public static ChatTextMention from(Map<String, Object> structContent) {
        ChatTextMention chatTextMention = new ChatTextMention();

        List r = StructContentUtil.getListOfStrings(structContent, "r");
        if (r != null && r.size() >= 2) {
            // Each range entry is turned into text and parsed as a double, then truncated to int,
            // so 4.0 becomes 4 and 4.9 also becomes 4. If r is absent or has fewer than two
            // entries, the range keeps the value the base constructor gave it.
            chatTextMention.textRangeStart = (int) Double.parseDouble(String.valueOf(r.get(0)));
            chatTextMention.textRangeLength = (int) Double.parseDouble(String.valueOf(r.get(1)));
        }

        // A zero-length range, for example r = [5, 0], yields no mention object.
        if (chatTextMention.textRangeLength == 0) {
            return null;
        }

        chatTextMention.objectId = StructContentUtil.getString(structContent, "oid");
        chatTextMention.objectType = Type.getEnum(StructContentUtil.getString(structContent, "otype"));
        chatTextMention.elementType = ElementType.getEnum(StructContentUtil.getString(structContent, "etype"));

        return chatTextMention;
    }

    /**
     * Writes the map read by from, leaving out oid when it is empty and otype or etype when
     * NOT_DEFINED; r is always written. For example, an unset id and object type with element type
     * DEFAULT and range 3, 5 give {etype: mention, r: [3, 5]}.
     */
    Map<String, Object> toChatMessageMention() {
        Map<String, Object> structContent = new HashMap<>();

        if (!Strings.isNullOrEmpty(objectId)) {
            structContent.put("oid", objectId);
        }

        if (objectType != Type.NOT_DEFINED) {
            structContent.put("otype", objectType.toString());
        }

        if (elementType != ElementType.NOT_DEFINED) {
            structContent.put("etype", elementType.toString());
        }

        structContent.put("r", new ImmutableList.Builder<Integer>()
                .add(textRangeStart)
                .add(textRangeLength)
                .build());

        return structContent;
    }

    GroupChatMessageTextMentionRealmObject toRealmObject() {
        GroupChatMessageTextMentionRealmObject realmObject = new GroupChatMessageTextMentionRealmObject();
        setupRealmObject(realmObject, null);
        return realmObject;
    }

    /**
     * Stores the enums as their wire strings so the Realm constructor can map them back with
     * getEnum; toRealmObject passes null for the Realm argument.
     */
    private void setupRealmObject(GroupChatMessageTextMentionRealmObject realmObject, Realm realm) {
        realmObject.setObjectId(objectId);
        realmObject.setObjectTypeRaw(objectType.toString());
        realmObject.setElementTypeRaw(elementType.toString());
        realmObject.setText(text);
        realmObject.setTextRangeStart(textRangeStart);
        realmObject.setTextRangeLength(textRangeLength);
    }

    /**
     * The base class reads its fields first and the element type comes last, matching the order in
     * which writeToParcel writes them.
     */
    private ChatTextMention(Parcel in) {
        super(in);

        elementType = (ElementType) in.readValue(ElementType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeValue(elementType);
    }

    public static final Parcelable.Creator<ChatTextMention> CREATOR = new Parcelable.Creator<ChatTextMention>() {
        @Override
        public ChatTextMention createFromParcel(Parcel in) {
            return new ChatTextMention(in);
        }

        @Override
        public ChatTextMention[] newArray(int size) {
            return new ChatTextMention[size];
        }
    };
}
