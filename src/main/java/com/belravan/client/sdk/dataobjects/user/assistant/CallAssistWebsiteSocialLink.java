/*
 * Represents one social link as a type, a string value and an enabled flag, converting between a
 * server map, a Realm object, an update map and a Parcel. The type travels as its lowercase text
 * and is parsed by Type.getEnum, which falls back to UNKNOWN, so unrecognised or null text never
 * fails. fromUserSocialLinks builds a link from one entry of a profile map, mapping the key
 * through CallAssistAIFact.Type and deriving the enabled flag from whether a value is present.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * One social link of the mini website or the user profile: a type, its value and an enabled flag.
 */
public class CallAssistWebsiteSocialLink implements Parcelable {

    public enum Type {
        UNKNOWN("unknown"),
        PHONE("phone"),
        WHATSAPP("whatsapp"),
        EMAIL("email"),
        INSTAGRAM("instagram"),
        FACEBOOK("facebook"),
        TIKTOK("tiktok"),
        TWITTER("twitter"),
        LINKEDIN("linkedin"),
        YOUTUBE("youtube"),
        AMAZON("amazon");

        private final String text;

        Type(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Matching ignores case, so "Instagram" gives INSTAGRAM; unmatched text, and null, for
         * which equalsIgnoreCase is false, give UNKNOWN.
         */
        public static Type getEnum(String text) {
            for (Type type : values()) {
                if (type.text.equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Defaults to UNKNOWN so toUpdate, setupRealmObject and writeToParcel have a type text even
     * when none was set.
     */
    private Type type = Type.UNKNOWN;
    private String value;
    private boolean enabled;

    public CallAssistWebsiteSocialLink() {
    }

    public CallAssistWebsiteSocialLink(CallAssistWebsiteSocialLink other) {
        type = other.type;
        value = other.value;
        enabled = other.enabled;
    }

    public CallAssistWebsiteSocialLink(CallAssistantWebsiteSocialLinkRealmObject realmObject) {
        type = Type.getEnum(realmObject.getTypeRaw());
        value = realmObject.getValue();
        enabled = realmObject.isEnabled();
    }

    public static CallAssistWebsiteSocialLink from(Map<String, Object> map) {
        CallAssistWebsiteSocialLink link = new CallAssistWebsiteSocialLink();
        link.type = Type.getEnum(StructContentUtil.getString(map, "type"));
        link.value = StructContentUtil.getString(map, "value");
        link.enabled = StructContentUtil.getBool(map, "enabled");
        return link;
    }

    /**
     * The user's "social_links" map is keyed by the fact names the user update sends
     * ("instagram_link" ...); keys that name no social link give null.
     */
    public static CallAssistWebsiteSocialLink fromUserSocialLinks(Map<String, Object> map, String key) {
        // The key is first read as an AI fact type, and that fact's socialLinkType decides the
        // link type; UNKNOWN is the signal that the key names no social link.
        Type type = CallAssistAIFact.Type.getEnum(key).socialLinkType();
        if (type == Type.UNKNOWN) {
            return null;
        }
        CallAssistWebsiteSocialLink link = new CallAssistWebsiteSocialLink();
        link.type = type;
        link.value = StructContentUtil.getString(map, key);
        // Enabled follows presence: a non-empty value gives true, while null or "" gives false.
        link.enabled = !Strings.isNullOrEmpty(link.value);
        return link;
    }

    public Map<String, Object> toUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The type goes out as its text and a null value as "", so all three keys are always
        // present.
        params.put("type", type.toString());
        params.put("value", value != null ? value : "");
        params.put("enabled", enabled);
        return params;
    }

    public void setupRealmObject(CallAssistantWebsiteSocialLinkRealmObject realmObject, Realm realm) {
        realmObject.setTypeRaw(type.toString());
        realmObject.setValue(value);
        realmObject.setEnabled(enabled);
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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as type text, value, then a byte, and CREATOR reads them in exactly
        // this order; an UNKNOWN type round-trips as "unknown".
        dest.writeString(type.toString());
        dest.writeString(value);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<CallAssistWebsiteSocialLink> CREATOR = new Creator<CallAssistWebsiteSocialLink>() {
        @Override
        public CallAssistWebsiteSocialLink createFromParcel(Parcel in) {
            CallAssistWebsiteSocialLink link = new CallAssistWebsiteSocialLink();
            // The type is parsed back through getEnum, so text no constant matches becomes UNKNOWN
            // rather than failing.
            link.type = Type.getEnum(in.readString());
            link.value = in.readString();
            link.enabled = in.readByte() != 0;
            return link;
        }

        @Override
        public CallAssistWebsiteSocialLink[] newArray(int size) {
            return new CallAssistWebsiteSocialLink[size];
        }
    };
}
