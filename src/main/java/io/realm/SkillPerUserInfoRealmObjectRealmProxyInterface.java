/*
 * Declares getter and setter pairs for the three stored fields, through which the proxy's static
 * helpers read and write objects.
 */
package io.realm;

public interface SkillPerUserInfoRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public int realmGet$jobCompleted();
    public void realmSet$jobCompleted(int value);
    public String realmGet$addedAt();
    public void realmSet$addedAt(String value);
}
