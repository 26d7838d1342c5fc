/*
 * Declares one get/set pair per stored field for proxy classes to implement. defaultValue is a
 * boxed Boolean and so may be null, while enabled is a primitive boolean and is always true or
 * false.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;

/**
 * Accessors of a yes/no group setting template and its values.
 */
public interface GroupSettingsBoolTemplateRealmObjectRealmProxyInterface {
    public Boolean realmGet$defaultValue();
    public void realmSet$defaultValue(Boolean value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public String realmGet$settingTitle();
    public void realmSet$settingTitle(String value);
    public String realmGet$settingKey();
    public void realmSet$settingKey(String value);
    public String realmGet$settingType();
    public void realmSet$settingType(String value);
    public int realmGet$positionIndex();
    public void realmSet$positionIndex(int value);
    /**
     * Each template holds a list of bool value objects rather than a single value.
     */
    public RealmList<GroupSettingsTemplateBoolValueRealmObject> realmGet$settingValues();
    public void realmSet$settingValues(RealmList<GroupSettingsTemplateBoolValueRealmObject> value);
}
