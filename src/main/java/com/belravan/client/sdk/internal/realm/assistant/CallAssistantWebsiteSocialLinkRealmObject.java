package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmObject;

/**
 * One social link entry; typeRaw is kept as the raw string so unknown types survive storage
 * without being rejected.
 */
public class CallAssistantWebsiteSocialLinkRealmObject extends RealmObject {
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String value;

    private String typeRaw;

    /**
     * Defaults to false, so a new link is disabled until set.
     */
    private boolean enabled;

}
