/*
 * Holds the title, text and bot type of one call-assistant title template and moves it between a
 * server map, a request map and an Android Parcel. from builds an instance from a map, toMap
 * writes one out, and the Parcel constructor and writeToParcel share one field order. equals
 * treats null and empty strings as the same, and hashCode stays consistent with that rule.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CallAssistTitleTemplate implements Parcelable {

    /**
     * Parcel data is turned back into a template by the private Parcel constructor.
     */
    public static final Creator<CallAssistTitleTemplate> CREATOR =
            new Creator<CallAssistTitleTemplate>() {
                @Override
                public CallAssistTitleTemplate createFromParcel(Parcel in) {
                    return new CallAssistTitleTemplate(in);
                }

                @Override
                public CallAssistTitleTemplate[] newArray(int size) {
                    return new CallAssistTitleTemplate[size];
                }
            };

    private CallAssistBot.Type type;

    private String text;

    private String title;

    public CallAssistTitleTemplate() {
    }

    public static CallAssistTitleTemplate initDefault() {
        return new CallAssistTitleTemplate();
    }

    /**
     * Copies all three fields; a null argument makes checkNotNull throw NullPointerException
     * before any field is touched.
     */
    public CallAssistTitleTemplate(CallAssistTitleTemplate template) {
        Preconditions.checkNotNull(template);
        this.title = template.title;
        this.text = template.text;
        this.type = template.type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CallAssistBot.Type getType() {
        return type;
    }

    public void setType(CallAssistBot.Type type) {
        this.type = type;
    }

    /**
     * A null or empty map gives null, not an empty template. The text is read from the template
     * key, while toMap writes it under text.
     */
    public static CallAssistTitleTemplate from(CallAssistBot.Type botType,
                                               Map<String, Object> templateMap) {
        if (templateMap != null && !templateMap.isEmpty()) {
            CallAssistTitleTemplate template = new CallAssistTitleTemplate();
            template.setText(StructContentUtil.getString(templateMap, "template"));
            template.setTitle(StructContentUtil.getString(templateMap, "title"));
            template.setType(botType);
            return template;
        }
        return null;
    }

    /**
     * Null text or title become empty strings, but type is turned into a string without a null
     * check, so it must be set first.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("text", text == null ? "" : text);
        map.put("title", title == null ? "" : title);
        map.put("type", type.toString());
        return map;
    }

    /**
     * Reads title, text and type in the same order writeToParcel writes them.
     */
    private CallAssistTitleTemplate(Parcel in) {
        title = in.readString();
        text = in.readString();
        type = CallAssistBot.Type.getEnum(in.readString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CallAssistTitleTemplate that = (CallAssistTitleTemplate) o;

        // Null and empty count as the same value, so a template with null text equals one whose
        // text is empty.
        boolean equalText;
        if (Strings.isNullOrEmpty(text)) {
            equalText = Strings.isNullOrEmpty(that.text);
        } else {
            equalText = Objects.equals(text, that.text);
        }

        boolean equalTitle;
        if (Strings.isNullOrEmpty(title)) {
            equalTitle = Strings.isNullOrEmpty(that.title);
        } else {
            equalTitle = Objects.equals(title, that.title);
        }
        // Enum constants are singletons, so an identity check is enough.
        boolean equalType = (type == that.type);

        return equalTitle && equalText && equalType;
    }

    @Override
    public int hashCode() {
        // type is left out of the hash, which is allowed because equal objects only need to share
        // a hash. A null field adds 0 and an empty string also hashes to 0, so two templates that
        // equals matches through its null-or-empty rule get the same hash.
        int result = 12775813 + (text != null ? text.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order is title, text, type. A null type is written as a null string and read
        // back as NOT_DEFINED.
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(type == null ? null : type.toString());
    }
}
