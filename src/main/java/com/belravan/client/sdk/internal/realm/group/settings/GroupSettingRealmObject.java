/*
 * Describes one group setting as a type string plus two value lists, one of boolean-valued and one
 * of string-valued template entries. Nothing here ties settingType to which list is filled, so
 * readers must decide from the type which list applies, and either list may be present, empty or
 * null. Accessors forward through realmGet$/realmSet$ so Realm's managed proxy can supply and
 * persist the values.
 */
package com.belravan.client.sdk.internal.realm.group.settings;

import io.realm.GroupSettingRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupSettingRealmObject extends RealmObject implements GroupSettingRealmObjectRealmProxyInterface {

    private String settingType;
    /**
     * The elements are the same GroupSettingsTemplateBoolValueRealmObject type that
     * GroupSettingsBoolTemplateRealmObject uses for its options.
     */
    private RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueRealmObjects;
    private RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueRealmObjects;

    public String getSettingType() {
        return realmGet$settingType();
    }

    public void setSettingType(String settingType) {
        realmSet$settingType(settingType);
    }

    public RealmList<GroupSettingsTemplateBoolValueRealmObject> getBoolValueRealmObjects() {
        return realmGet$boolValueRealmObjects();
    }

    public void setBoolValueRealmObjects(RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueRealmObjects) {
        realmSet$boolValueRealmObjects(boolValueRealmObjects);
    }

    public RealmList<GroupSettingsTemplateStringValueRealmObject> getStringValueRealmObjects() {
        return realmGet$stringValueRealmObjects();
    }

    public void setStringValueRealmObjects(RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueRealmObjects) {
        realmSet$stringValueRealmObjects(stringValueRealmObjects);
    }

    /**
     * Declared with the raw RealmList type; the typed getter above returns this list as a list of
     * bool entries through an unchecked conversion, which is how callers see the element type.
     */
    @Override
    public RealmList realmGet$boolValueRealmObjects() {
        return boolValueRealmObjects;
    }

    @Override
    public String realmGet$settingType() {
        return settingType;
    }

    @Override
    public RealmList realmGet$stringValueRealmObjects() {
        return stringValueRealmObjects;
    }

    @Override
    public void realmSet$boolValueRealmObjects(RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueRealmObjects) {
        this.boolValueRealmObjects = boolValueRealmObjects;
    }

    @Override
    public void realmSet$settingType(String settingType) {
        this.settingType = settingType;
    }

    @Override
    public void realmSet$stringValueRealmObjects(RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueRealmObjects) {
        this.stringValueRealmObjects = stringValueRealmObjects;
    }
}
