/*
 * Accessor pairs for value, typeRaw and enabled, implemented by the social-link proxy and called
 * through casts by its helpers.
 */
package io.realm;

public interface CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
}
