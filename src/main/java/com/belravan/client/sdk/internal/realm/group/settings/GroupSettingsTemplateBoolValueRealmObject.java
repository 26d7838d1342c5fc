/*
 * Holds one option of a boolean setting, a label text paired with a Boolean value, used in the
 * lists of GroupSettingsBoolTemplateRealmObject and GroupSettingRealmObject. Accessors forward to
 * realmGet$/realmSet$ so Realm's proxy can supply the stored values.
 */
package com.belravan.client.sdk.internal.realm.group.settings;

import io.realm.GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupSettingsTemplateBoolValueRealmObject extends RealmObject
        implements GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface {


    private String text;
    /**
     * Boxed, so null can be stored, and unboxing a null value throws.
     */
    private Boolean value;

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public Boolean getValue() {
        return realmGet$value();
    }

    public void setValue(Boolean value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public Boolean realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$value(Boolean value) {
        this.value = value;
    }
}
