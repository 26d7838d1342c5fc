/*
 * Declares the getters and setters for GroupSettingRealmObject's three fields, which the proxy's
 * JSON, copy and detached-copy helpers cast objects to so they can read and write managed and
 * unmanaged instances alike.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;

public interface GroupSettingRealmObjectRealmProxyInterface {
    public String realmGet$settingType();
    public void realmSet$settingType(String value);
    public RealmList<GroupSettingsTemplateBoolValueRealmObject> realmGet$boolValueRealmObjects();
    public void realmSet$boolValueRealmObjects(RealmList<GroupSettingsTemplateBoolValueRealmObject> value);
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$stringValueRealmObjects();
    public void realmSet$stringValueRealmObjects(RealmList<GroupSettingsTemplateStringValueRealmObject> value);
}
