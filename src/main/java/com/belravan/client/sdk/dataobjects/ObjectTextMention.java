/*
 * Represents a mention of an object (user, category, community or contact) inside a piece of text,
 * identified by id and type and placed by a start offset and a length. Instances come from a
 * mention map via from, from a followed-object map via fromFollowing, from the copy constructor or
 * from a Parcel. toPostMentions turns one back into a map with the same object_id, object_type,
 * offset and length keys that from reads. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. canBeFoundBy matches mentions by id and type only.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class ObjectTextMention implements Parcelable {
    public enum Type {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),

        @SerializedName("user")
        USER("user"),

        @SerializedName("business_category")
        CATEGORY("business_category"),

        @SerializedName("community")
        COMMUNITY("community"),

        @SerializedName("contact")
        CONTACT("contact");

        /**
         * Wire string for the constant; toString returns it, so both getEnum and toPostMentions
         * depend on it matching the server's value.
         */
        String type;

        Type(String type) {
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
         * Null or empty input gives NOT_DEFINED. Otherwise the first constant whose wire string
         * equals the input ignoring case wins, so "USER" and "user" both give USER, and an unknown
         * string such as "group" falls back to NOT_DEFINED instead of throwing.
         */
        public static Type getEnum(String stringValue) {
            if (Strings.isNullOrEmpty(stringValue)) {
                return NOT_DEFINED;
            }
            for (Type type : Type.values()) {
                if (type.toString().equalsIgnoreCase(stringValue)) {
                    return type;
                }
            }

            return NOT_DEFINED;
        }
    }

    protected String objectId;
    /**
     * Starts as NOT_DEFINED, so toPostMentions leaves object_type out when no type was ever set.
     */
    protected Type objectType = Type.NOT_DEFINED;
    protected String objectInfo;
    protected String text;


    /**
     * Position of the mention in the text, given as a start offset and a character count; from
     * stores an offset of -1 as 0.
     */
    protected int textRangeStart;
    protected int textRangeLength;


    public ObjectTextMention() {
    }

    protected ObjectTextMention(Parcel in) {
        this.objectId = in.readString();
        // The type travels as a generic value through writeValue and readValue and is cast back
        // here, matching the second write in writeToParcel.
        this.objectType = (Type) in.readValue(Type.class.getClassLoader());
        this.objectInfo = in.readString();
        this.text = in.readString();
        this.textRangeStart = in.readInt();
        this.textRangeLength = in.readInt();
    }

    public ObjectTextMention(ObjectTextMention textMention) {
        // A null source fails at once with NullPointerException before any field is copied.
        Preconditions.checkNotNull(textMention);

        this.objectId = textMention.getObjectId();
        this.objectType = textMention.getObjectType();
        this.objectInfo = textMention.getObjectInfo();
        this.text = textMention.getText();

        this.textRangeStart = textMention.getTextRangeStart();
        this.textRangeLength = textMention.getTextRangeLength();
    }

    /**
     * Sets only the id and the type; info and text stay null and the range stays 0 and 0.
     */
    public ObjectTextMention(String objectId, Type type) {
        this.objectId = objectId;
        this.objectType = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Type getObjectType() {
        return objectType;
    }

    public void setObjectType(Type objectType) {
        this.objectType = objectType;
    }

    public String getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(String objectInfo) {
        this.objectInfo = objectInfo;
    }

    public int getTextRangeStart() {
        return textRangeStart;
    }

    public void setTextRangeStart(int textRangeStart) {
        this.textRangeStart = textRangeStart;
    }

    public int getTextRangeLength() {
        return textRangeLength;
    }

    public void setTextRangeLength(int textRangeLength) {
        this.textRangeLength = textRangeLength;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("objectId", objectId)
                .add("objectType", objectType)
                .add("textRangeStart", textRangeStart)
                .add("textRangeLength", textRangeLength)
                .toString();
    }

    public static ObjectTextMention from(Map<String, Object> objectTextMentionResult) {
        // A null or empty map yields null rather than a blank mention, so callers must check the
        // result.
        if (objectTextMentionResult == null || objectTextMentionResult.isEmpty()) {
            return null;
        }

        ObjectTextMention objectTextMention = new ObjectTextMention();

        objectTextMention.setObjectId(StructContentUtil.getString(objectTextMentionResult, "object_id"));
        objectTextMention.setObjectType(ObjectTextMention.Type.getEnum(StructContentUtil.getString(objectTextMentionResult, "object_type")));

        // An offset of -1 is stored as 0, while the length on the next line is stored unchanged,
        // so a -1 there is kept as is.
        int startIndex = StructContentUtil.getIntegerFromIntString(objectTextMentionResult, "offset");
        objectTextMention.setTextRangeStart(startIndex == -1 ? 0 : startIndex);
        objectTextMention.setTextRangeLength(StructContentUtil.getIntegerFromIntString(objectTextMentionResult, "length"));

        return objectTextMention;
    }

    /**
     * Builds a mention from a followed-object map with no text range, so start and length stay 0.
     */
    public static ObjectTextMention fromFollowing(Map<String, Object> followingMap) {
        if (followingMap == null || followingMap.isEmpty()) {
            return null;
        }

        ObjectTextMention objectTextMention = new ObjectTextMention();
        objectTextMention.setObjectId(StructContentUtil.getString(followingMap, "object_id"));
        objectTextMention.setObjectType(ObjectTextMention.Type.getEnum(StructContentUtil.getString(followingMap, "object_type")));

        // Only CATEGORY takes its text from the name key of the nested object map; every other
        // type leaves text null.
        switch (objectTextMention.getObjectType()) {
            case CATEGORY:
                objectTextMention.setText(StructContentUtil.getString(StructContentUtil.getMap(followingMap, "object"), "name"));
                break;

        }

        return objectTextMention;
    }

    /**
     * Builds the request map. object_id is left out when it is null or empty and object_type when
     * it is NOT_DEFINED, but offset and length are always present. For example, a USER mention
     * with id u1 at 5 with length 4 gives object_id=u1, object_type=user, offset=5, length=4.
     */
    public Map<String, Object> toPostMentions() {
        Map<String, Object> result = new HashMap<>();

        if (!Strings.isNullOrEmpty(this.objectId)) {
            result.put("object_id", this.objectId);
        }

        if (this.objectType != Type.NOT_DEFINED) {
            result.put("object_type", this.objectType.toString());
        }

        result.put("offset", this.textRangeStart);
        result.put("length", this.textRangeLength);

        return result;
    }

    /**
     * Equality-style lookup on objectId and objectType alone, ignoring text and range. The class
     * must match exactly, so a subclass instance never matches a base instance, and this mention's
     * objectId must be non-null because equals is called on it.
     */
    public boolean canBeFoundBy(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ObjectTextMention that = (ObjectTextMention) o;

        if (!objectId.equals(that.objectId)) {
            return false;
        }

        return objectType == that.objectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor field by field.
        dest.writeString(this.objectId);
        dest.writeValue(this.objectType);
        dest.writeString(this.objectInfo);
        dest.writeString(this.text);
        dest.writeInt(this.textRangeStart);
        dest.writeInt(this.textRangeLength);
    }

    public static final Creator<ObjectTextMention> CREATOR = new Creator<ObjectTextMention>() {
        @Override
        public ObjectTextMention createFromParcel(Parcel source) {
            return new ObjectTextMention(source);
        }

        @Override
        public ObjectTextMention[] newArray(int size) {
            return new ObjectTextMention[size];
        }
    };
}
