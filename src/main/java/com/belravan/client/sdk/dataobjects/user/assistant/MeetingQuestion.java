/*
 * Models one booking question with an optional server identifier, its text, and required and
 * enabled flags. It has two outgoing map forms: toCreateMap without "_id" for a new question, and
 * toMap, which is the same map plus "_id". The type has a single constant and is never read from a
 * map or a parcel, so after from() or unparcelling it is always MULTI_LINE.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A question a meeting type asks the invitee when booking.
 */
public class MeetingQuestion implements Parcelable {

    /**
     * No parsing method exists, so the type comes only from the default or setType.
     */
    public enum Type {
        MULTI_LINE("multi_line");

        private final String text;

        Type(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private String identifier;
    private Type type = Type.MULTI_LINE;
    private String value;
    private boolean required;
    private boolean enabled;

    public MeetingQuestion() {
    }

    public MeetingQuestion(MeetingQuestion other) {
        identifier = other.identifier;
        type = other.type;
        value = other.value;
        required = other.required;
        enabled = other.enabled;
    }

    /**
     * The question text arrives under "text" and is stored in value; the map's type is not read,
     * so the default stays.
     */
    public static MeetingQuestion from(Map<String, Object> map) {
        MeetingQuestion question = new MeetingQuestion();
        question.identifier = StructContentUtil.getString(map, "_id");
        question.value = StructContentUtil.getString(map, "text");
        question.required = StructContentUtil.getBool(map, "required");
        question.enabled = StructContentUtil.getBool(map, "enabled");
        return question;
    }

    public Map<String, Object> toMap() {
        // Builds on toCreateMap so both forms share their keys; "_id" is added even when the
        // identifier is null.
        Map<String, Object> map = toCreateMap();
        map.put("_id", identifier);
        return map;
    }

    public Map<String, Object> toCreateMap() {
        Map<String, Object> map = new HashMap<>();
        // The type is written as its text, "multi_line", and the question text goes out under
        // "text".
        map.put("type", type.toString());
        map.put("text", value);
        map.put("required", required);
        map.put("enabled", enabled);
        return map;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MeetingQuestion)) {
            return false;
        }
        MeetingQuestion that = (MeetingQuestion) o;
        // All five fields take part, with two null identifiers or values counting as equal.
        return required == that.required && enabled == that.enabled && type == that.type
                && Objects.equals(identifier, that.identifier) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, type, value, required, enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is not parcelled and comes back as the default; fields are written in the order
        // CREATOR reads them.
        dest.writeString(identifier);
        dest.writeString(value);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<MeetingQuestion> CREATOR = new Creator<MeetingQuestion>() {
        @Override
        public MeetingQuestion createFromParcel(Parcel in) {
            MeetingQuestion question = new MeetingQuestion();
            question.identifier = in.readString();
            question.value = in.readString();
            question.required = in.readByte() != 0;
            question.enabled = in.readByte() != 0;
            return question;
        }

        @Override
        public MeetingQuestion[] newArray(int size) {
            return new MeetingQuestion[size];
        }
    };
}
