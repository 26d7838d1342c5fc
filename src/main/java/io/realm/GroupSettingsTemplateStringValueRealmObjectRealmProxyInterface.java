package io.realm;

/**
 * Accessors of one value of a text group setting template.
 */
public interface GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface {
    /**
     * Both fields accept null; the proxy stores it as a column null.
     */
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
