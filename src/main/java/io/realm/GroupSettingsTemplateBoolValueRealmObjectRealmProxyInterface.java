package io.realm;

/**
 * Accessors of one value of a yes/no group setting template.
 */
public interface GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public Boolean realmGet$value();
    public void realmSet$value(Boolean value);
}
