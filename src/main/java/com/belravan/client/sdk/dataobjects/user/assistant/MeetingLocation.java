/*
 * Describes where a meeting type takes place: a location kind, an optional value, and whether the
 * invitee rather than the host supplies it. It converts between the server map, which uses the key
 * "kind" for the type, a plain map, an update map and a Parcel. Unknown or missing kind text falls
 * back to PHONE_CALL. toUpdateApiMap builds on toMap and swaps in a phone account identifier for
 * phone calls the host places.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Where a meeting type takes place; requiredByInvitee means the invitee supplies the number or
 * address.
 */
public class MeetingLocation implements Parcelable {

    public enum Type {
        PHONE_CALL("phone_call"),
        IN_PERSON("in_person"),
        GOOGLE_MEET("google_meet");

        private final String text;

        Type(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Matching ignores case; text no constant matches, including null, gives PHONE_CALL
         * instead of failing.
         */
        public static Type getEnum(String text) {
            for (Type type : values()) {
                if (type.text.equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return PHONE_CALL;
        }
    }

    /**
     * The choices the location editor lists per type: 0 = the host gives the details, 1 = the
     * invitee does.
     */
    public static final Map<Type, List<Integer>> locationOptions = ImmutableMap.of(
            Type.PHONE_CALL, ImmutableList.of(0, 1),
            Type.IN_PERSON, ImmutableList.of(0, 1),
            Type.GOOGLE_MEET, ImmutableList.<Integer>of());

    /**
     * The default matches the fallback of getEnum, so a fresh object and one parsed from missing
     * text agree.
     */
    private Type type = Type.PHONE_CALL;
    private String value;
    private boolean requiredByInvitee;

    public MeetingLocation() {
    }

    public MeetingLocation(MeetingLocation other) {
        type = other.type;
        value = other.value;
        requiredByInvitee = other.requiredByInvitee;
    }

    public static MeetingLocation from(Map<String, Object> map) {
        MeetingLocation location = new MeetingLocation();
        // The server names the type "kind", and toMap writes the same key back.
        location.type = Type.getEnum(StructContentUtil.getString(map, "kind"));
        location.value = StructContentUtil.getString(map, "value");
        location.requiredByInvitee = StructContentUtil.getBool(map, "required_by_invitee");
        return location;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", type.toString());
        // The value is put as is and may be null, unlike the social link and contact form updates,
        // which turn null into "".
        map.put("value", value);
        map.put("required_by_invitee", requiredByInvitee);
        return map;
    }

    /**
     * A phone call the host places is made from the given phone account.
     */
    public Map<String, Object> toUpdateApiMap(String phoneAccountIdentifier) {
        Map<String, Object> map = toMap();
        // Only a phone call the host provides has its value replaced; for PHONE_CALL with
        // requiredByInvitee false and value "x" the map gets the identifier, while IN_PERSON or an
        // invitee-supplied number keeps its own value. The swap touches only the new map, not this
        // object.
        if (type == Type.PHONE_CALL && !requiredByInvitee) {
            map.put("value", phoneAccountIdentifier);
        }
        return map;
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

    public boolean isRequiredByInvitee() {
        return requiredByInvitee;
    }

    public void setRequiredByInvitee(boolean requiredByInvitee) {
        this.requiredByInvitee = requiredByInvitee;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MeetingLocation)) {
            return false;
        }
        MeetingLocation that = (MeetingLocation) o;
        // Equality covers all three fields, with two null values counting as equal.
        return type == that.type && requiredByInvitee == that.requiredByInvitee && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value, requiredByInvitee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type text, value, then a byte, in the order CREATOR reads them; the type is
        // restored through getEnum.
        dest.writeString(type.toString());
        dest.writeString(value);
        dest.writeByte((byte) (requiredByInvitee ? 1 : 0));
    }

    public static final Creator<MeetingLocation> CREATOR = new Creator<MeetingLocation>() {
        @Override
        public MeetingLocation createFromParcel(Parcel in) {
            MeetingLocation location = new MeetingLocation();
            location.type = Type.getEnum(in.readString());
            location.value = in.readString();
            location.requiredByInvitee = in.readByte() != 0;
            return location;
        }

        @Override
        public MeetingLocation[] newArray(int size) {
            return new MeetingLocation[size];
        }
    };
}
