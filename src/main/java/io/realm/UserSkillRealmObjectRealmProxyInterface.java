/*
 * Declares getter and setter pairs for three string fields: identifier, name and createdAt.
 */
package io.realm;

public interface UserSkillRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
}
