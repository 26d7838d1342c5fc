/*
 * Defines a string setting template with the same fields as GroupSettingsBoolTemplateRealmObject,
 * except that the default and the listed options carry strings. Options are
 * GroupSettingsTemplateStringValueRealmObject entries, each a display text and a string value, and
 * a GroupSettingRealmObject can hold the same entry type in its string list. The code does no
 * validation: defaultValue need not appear among the option values, and positionIndex is not
 * checked. Reads and writes go through realmGet$/realmSet$ so a managed proxy can back them with
 * the stored row.
 */
package com.belravan.client.sdk.internal.realm.group.settings;

import io.realm.GroupSettingsStringTemplateRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupSettingsStringTemplateRealmObject extends RealmObject
        implements GroupSettingsStringTemplateRealmObjectRealmProxyInterface {

    private String settingTitle;
    private String settingKey;
    private String settingType;
    /**
     * A nullable string that is not checked against the option list, so a default absent from
     * settingValues is stored as given.
     */
    private String defaultValue;
    /**
     * Primitive, so it reads false on an unmanaged instance until setEnabled is called.
     */
    private boolean enabled;
    /**
     * No range check is made; unset instances all start at 0, so their order among themselves
     * depends on whatever tie-break the reader applies.
     */
    private int positionIndex;
    /**
     * Null on an unmanaged instance until it is set, because the field has no initializer.
     */
    private RealmList<GroupSettingsTemplateStringValueRealmObject> settingValues;

    public String getDefaultValue() {
        return realmGet$defaultValue();
    }

    public void setDefaultValue(String defaultValue) {
        realmSet$defaultValue(defaultValue);
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public String getSettingTitle() {
        return realmGet$settingTitle();
    }

    public void setSettingTitle(String settingTitle) {
        realmSet$settingTitle(settingTitle);
    }

    public String getSettingKey() {
        return realmGet$settingKey();
    }

    public void setSettingKey(String settingKey) {
        realmSet$settingKey(settingKey);
    }

    public String getSettingType() {
        return realmGet$settingType();
    }

    public void setSettingType(String settingType) {
        realmSet$settingType(settingType);
    }

    public RealmList<GroupSettingsTemplateStringValueRealmObject> getSettingValues() {
        return realmGet$settingValues();
    }

    public void setSettingValues(RealmList<GroupSettingsTemplateStringValueRealmObject> settingValues) {
        realmSet$settingValues(settingValues);
    }

    public int getPositionIndex() {
        return realmGet$positionIndex();
    }

    public void setPositionIndex(int positionIndex) {
        realmSet$positionIndex(positionIndex);
    }

    @Override
    public String realmGet$defaultValue() {
        return defaultValue;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public int realmGet$positionIndex() {
        return positionIndex;
    }

    @Override
    public String realmGet$settingKey() {
        return settingKey;
    }

    @Override
    public String realmGet$settingTitle() {
        return settingTitle;
    }

    @Override
    public String realmGet$settingType() {
        return settingType;
    }

    /**
     * Declared raw; the typed getter above returns this list as a list of string entries through
     * an unchecked conversion.
     */
    @Override
    public RealmList realmGet$settingValues() {
        return settingValues;
    }

    @Override
    public void realmSet$defaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$positionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    @Override
    public void realmSet$settingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    @Override
    public void realmSet$settingTitle(String settingTitle) {
        this.settingTitle = settingTitle;
    }

    @Override
    public void realmSet$settingType(String settingType) {
        this.settingType = settingType;
    }

    @Override
    public void realmSet$settingValues(RealmList<GroupSettingsTemplateStringValueRealmObject> settingValues) {
        this.settingValues = settingValues;
    }
}
