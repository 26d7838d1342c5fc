/*
 * Describes one group setting template: its key, title, type, default value, enabled flag,
 * position and list of selectable values. It converts between a server map (from), boolean or
 * string Realm storage objects (the two constructors and the two setupRealmObject overloads), and
 * Android Parcels. defaultValue and each option's value are held as plain Objects, so the Realm
 * writers cast them to Boolean or String according to the overload called. Every construction path
 * except the no-arg constructor leaves settingValues as a non-null list.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupSettingsTemplate implements Parcelable {

    /**
     * Holds whatever the source supplied, typically a Boolean or String; its runtime type must
     * match the Realm overload later used to store it.
     */
    private Object defaultValue;
    private boolean enabled;
    private int positionIndex;
    private String settingTitle;
    private String settingKey;
    private Group.SettingsType settingType;
    private List<GroupSettingsTemplateValue> settingValues;

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(final Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(final int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public String getSettingTitle() {
        return settingTitle;
    }

    public void setSettingTitle(final String settingTitle) {
        this.settingTitle = settingTitle;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(final String settingKey) {
        this.settingKey = settingKey;
    }

    public Group.SettingsType getSettingType() {
        return settingType;
    }

    public void setSettingType(final Group.SettingsType settingType) {
        this.settingType = settingType;
    }

    public List<GroupSettingsTemplateValue> getSettingValues() {
        return settingValues;
    }

    public void setSettingValues(final List<GroupSettingsTemplateValue> settingValues) {
        this.settingValues = settingValues;
    }

    public GroupSettingsTemplate() {
    }

    /**
     * Copies a stored boolean template into a detached object; the options are rebuilt as new
     * GroupSettingsTemplateValue instances in a new list, so editing them here does not change the
     * Realm records.
     */
    public GroupSettingsTemplate(GroupSettingsBoolTemplateRealmObject realmObject) {
        this.setDefaultValue(realmObject.getDefaultValue());
        this.setEnabled(realmObject.isEnabled());
        this.setPositionIndex(realmObject.getPositionIndex());
        this.setSettingTitle(realmObject.getSettingTitle());
        this.setSettingKey(realmObject.getSettingKey());
        this.setSettingType(Group.SettingsType.getEnum(realmObject.getSettingType()));

        List<GroupSettingsTemplateValue> values = new ArrayList<>();
        for (GroupSettingsTemplateBoolValueRealmObject valueRealmObject : realmObject.getSettingValues()) {
            GroupSettingsTemplateValue value = new GroupSettingsTemplateValue();
            value.setText(valueRealmObject.getText());
            value.setValue(valueRealmObject.getValue());
            values.add(value);
        }
        this.setSettingValues(values);
    }

    /**
     * Same copy as the boolean constructor, for templates whose default and option values are
     * strings.
     */
    public GroupSettingsTemplate(GroupSettingsStringTemplateRealmObject realmObject) {
        this.setDefaultValue(realmObject.getDefaultValue());
        this.setEnabled(realmObject.isEnabled());
        this.setPositionIndex(realmObject.getPositionIndex());
        this.setSettingTitle(realmObject.getSettingTitle());
        this.setSettingKey(realmObject.getSettingKey());
        this.setSettingType(Group.SettingsType.getEnum(realmObject.getSettingType()));

        List<GroupSettingsTemplateValue> values = new ArrayList<>();
        for (GroupSettingsTemplateStringValueRealmObject valueRealmObject : realmObject.getSettingValues()) {
            GroupSettingsTemplateValue value = new GroupSettingsTemplateValue();
            value.setText(valueRealmObject.getText());
            value.setValue(valueRealmObject.getValue());
            values.add(value);
        }
        this.setSettingValues(values);
    }

    /**
     * Writes this template into a managed boolean Realm object. realm.createObject must run inside
     * an open Realm write transaction. Each option is appended to the existing values list without
     * clearing it, so calling this twice on the same object duplicates every option. A non-Boolean
     * default or option value throws ClassCastException, and a null settingType or settingValues
     * throws NullPointerException.
     */
    public void setupRealmObject(GroupSettingsBoolTemplateRealmObject realmObject, Realm realm) {
        realmObject.setDefaultValue((Boolean) this.getDefaultValue());
        realmObject.setEnabled(this.isEnabled());
        realmObject.setPositionIndex(this.getPositionIndex());
        realmObject.setSettingTitle(this.getSettingTitle());
        realmObject.setSettingKey(this.getSettingKey());
        realmObject.setSettingType(this.getSettingType().toString());

        for (GroupSettingsTemplateValue value : this.settingValues) {
            GroupSettingsTemplateBoolValueRealmObject valueRealmObject = realm.createObject(GroupSettingsTemplateBoolValueRealmObject.class);
            valueRealmObject.setText(value.getText());
            valueRealmObject.setValue((Boolean) value.getValue());
            realmObject.getSettingValues().add(valueRealmObject);
        }
    }

    /**
     * String counterpart of the boolean writer, with the same transaction, append and null rules
     * but casting to String.
     */
    public void setupRealmObject(GroupSettingsStringTemplateRealmObject realmObject, Realm realm) {
        realmObject.setDefaultValue((String) this.getDefaultValue());
        realmObject.setEnabled(this.isEnabled());
        realmObject.setPositionIndex(this.getPositionIndex());
        realmObject.setSettingTitle(this.getSettingTitle());
        realmObject.setSettingKey(this.getSettingKey());
        realmObject.setSettingType(this.getSettingType().toString());

        for (GroupSettingsTemplateValue value : this.settingValues) {
            GroupSettingsTemplateStringValueRealmObject valueRealmObject = realm.createObject(GroupSettingsTemplateStringValueRealmObject.class);
            valueRealmObject.setText(value.getText());
            valueRealmObject.setValue((String) value.getValue());
            realmObject.getSettingValues().add(valueRealmObject);
        }
    }

    /**
     * Parses a server map, returning null for a null or empty map, a missing or empty "key", or a
     * missing "settings_type". positionIndex is not read from the map and stays 0.
     */
    public static GroupSettingsTemplate from(Map<String, Object> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }

        String settingKey = StructContentUtil.getString(data, "key");
        String settingType = StructContentUtil.getString(data, "settings_type");
        if (Strings.isNullOrEmpty(settingKey) || settingType == null) {
            return null;
        }
        GroupSettingsTemplate settingsTemplate = new GroupSettingsTemplate();
        settingsTemplate.setSettingKey(settingKey);
        settingsTemplate.setSettingTitle(StructContentUtil.getString(data, "title"));
        settingsTemplate.setSettingType(Group.SettingsType.getEnum(settingType));
        settingsTemplate.setDefaultValue(StructContentUtil.getAbstractObject(data, "default_value"));
        settingsTemplate.setEnabled(StructContentUtil.getBoolean(data, "enabled"));

        List<Map<String, Object>> values = StructContentUtil.getListOfMaps(data, "values");
        // Options that GroupSettingsTemplateValue.from rejects are skipped, and a missing or empty
        // "values" list still yields an empty list rather than null.
        if (values != null && values.size() > 0) {
            List<GroupSettingsTemplateValue> settingsTemplateValues = new ArrayList<>(values.size());
            for (Map<String, Object> templateValue : values) {
                GroupSettingsTemplateValue value = GroupSettingsTemplateValue.from(templateValue);
                if (value != null) {
                    settingsTemplateValues.add(value);
                }
            }
            settingsTemplate.setSettingValues(settingsTemplateValues);
        } else {
            settingsTemplate.setSettingValues(new ArrayList<GroupSettingsTemplateValue>());
        }

        return settingsTemplate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with fillFieldsFromParcel, so both must change
     * together. A null settingType is written as an empty string, which is then passed to getEnum
     * when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.defaultValue);
        dest.writeValue(this.enabled);
        dest.writeInt(this.positionIndex);
        dest.writeString(this.settingTitle);
        dest.writeString(this.settingKey);
        dest.writeString(this.settingType == null ? "" : this.settingType.toString());
        dest.writeTypedList(this.settingValues);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; the enabled flag returns as a boxed
     * Boolean and is unboxed by setEnabled. readValue with a null class loader uses the default
     * loader, which covers platform types such as Boolean and String.
     */
    public static void fillFieldsFromParcel(GroupSettingsTemplate settingsTemplate, Parcel parcel) {
        settingsTemplate.setDefaultValue(parcel.readValue(null));
        settingsTemplate.setEnabled((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        settingsTemplate.setPositionIndex(parcel.readInt());
        settingsTemplate.setSettingTitle(parcel.readString());
        settingsTemplate.setSettingKey(parcel.readString());
        Group.SettingsType settingType = Group.SettingsType.getEnum(parcel.readString());
        settingsTemplate.setSettingType(settingType);

        // A fresh list is created here, so a template read from a parcel never has null
        // settingValues.
        List<GroupSettingsTemplateValue> settingValues = new ArrayList<>();
        parcel.readTypedList(settingValues, GroupSettingsTemplateValue.CREATOR);
        settingsTemplate.setSettingValues(settingValues);
    }

    public static final Parcelable.Creator<GroupSettingsTemplate> CREATOR = new Parcelable.Creator<GroupSettingsTemplate>() {
        public GroupSettingsTemplate createFromParcel(Parcel source) {
            // Starts from the no-arg constructor and relies on fillFieldsFromParcel to set every
            // field.
            GroupSettingsTemplate result = new GroupSettingsTemplate();
            fillFieldsFromParcel(result, source);
            return result;
        }

        @Override
        public GroupSettingsTemplate[] newArray(int size) {
            return new GroupSettingsTemplate[size];
        }
    };

}
