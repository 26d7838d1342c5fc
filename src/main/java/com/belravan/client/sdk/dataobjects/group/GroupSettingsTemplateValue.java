/*
 * Holds one selectable option of a settings template, pairing display text with a raw value. It is
 * parsed from a server map and passed through Parcels alongside its template.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class GroupSettingsTemplateValue implements Parcelable {

    private String text;
    private Object value;

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    /**
     * Returns null for a null or empty map and when the "value" lookup gives null, which is how
     * GroupSettingsTemplate.from drops such options; text may still be null.
     */
    public static GroupSettingsTemplateValue from(Map<String, Object> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }
        Object value = StructContentUtil.getAbstractObject(data, "value");
        if (value == null) {
            return null;
        }
        GroupSettingsTemplateValue valueTemplate = new GroupSettingsTemplateValue();
        valueTemplate.setValue(value);
        valueTemplate.setText(StructContentUtil.getString(data, "text"));
        return valueTemplate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue accepts only types a Parcel can marshal, such as Boolean and String. The order,
     * text then value, must match fillFieldsFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeValue(this.value);
    }

    /**
     * Assigns the fields directly, in the order writeToParcel wrote them.
     */
    public static void fillFieldsFromParcel(GroupSettingsTemplateValue settingTemplateValue, Parcel parcel) {
        settingTemplateValue.text = parcel.readString();
        settingTemplateValue.value = parcel.readValue(null);
    }

    public static final Parcelable.Creator<GroupSettingsTemplateValue> CREATOR = new Parcelable.Creator<GroupSettingsTemplateValue>() {
        public GroupSettingsTemplateValue createFromParcel(Parcel source) {
            GroupSettingsTemplateValue result = new GroupSettingsTemplateValue();
            fillFieldsFromParcel(result, source);
            return result;
        }

        @Override
        public GroupSettingsTemplateValue[] newArray(int size) {
            return new GroupSettingsTemplateValue[size];
        }
    };

}
