/*
 * Declares the getter and setter pairs for the four action fields; the copy, detached-copy and
 * JSON helpers cast objects to this interface to reach those fields.
 */
package io.realm;

public interface JobEntityActionRealmObjectRealmProxyInterface {
    public boolean realmGet$isTopAction();
    public void realmSet$isTopAction(boolean value);
    public boolean realmGet$isSemiAuto();
    public void realmSet$isSemiAuto(boolean value);
    public boolean realmGet$isPrimary();
    public void realmSet$isPrimary(boolean value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
}
