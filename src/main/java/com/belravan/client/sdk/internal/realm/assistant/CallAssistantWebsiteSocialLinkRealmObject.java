/*
 * Persists one social link of a website as a Realm record holding its text value, its type as an
 * unconverted string, and an enabled flag. The public accessors forward to the realmGet$/realmSet$
 * methods that Realm's proxy overrides for managed objects.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantWebsiteSocialLinkRealmObject extends RealmObject implements CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface {
    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    private String value;

    private String typeRaw;

    private boolean enabled;

    public String realmGet$value() { return value; }
    /**
     * The parameter has the same name as the field here, so the this qualifier is what makes the
     * assignment reach the field instead of the parameter.
     */
    public void realmSet$value(String value) { this.value = value; }
    public String realmGet$typeRaw() { return typeRaw; }
    public void realmSet$typeRaw(String value) { typeRaw = value; }
    public boolean realmGet$enabled() { return enabled; }
    public void realmSet$enabled(boolean value) { enabled = value; }
}
