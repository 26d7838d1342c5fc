/*
 * Holds one option of a string setting, a display text paired with a string value, used in the
 * lists of GroupSettingsStringTemplateRealmObject and GroupSettingRealmObject. Accessors forward
 * to realmGet$/realmSet$ so a managed proxy can read and write the stored row.
 */
package com.belravan.client.sdk.internal.realm.group.settings;

import io.realm.GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class GroupSettingsTemplateStringValueRealmObject extends RealmObject
        implements GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface {


    private String text;
    /**
     * The stored value, kept separate from text, and nothing requires the two to match.
     */
    private String value;

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) { realmSet$value(value); }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
