/*
 * Declares one get/set pair per stored field, matching the yes/no template's accessors except that
 * defaultValue is a String and the value list holds string value objects.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;

/**
 * Accessors of a text group setting template and its values.
 */
public interface GroupSettingsStringTemplateRealmObjectRealmProxyInterface {
    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);
    /**
     * enabled stays a primitive boolean, so unlike defaultValue it can never be null.
     */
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
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$settingValues();
    public void realmSet$settingValues(RealmList<GroupSettingsTemplateStringValueRealmObject> value);
}
