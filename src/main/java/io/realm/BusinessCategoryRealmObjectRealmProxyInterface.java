/*
 * Declares the get and set accessor pair for each of the identifier and name fields, which
 * BusinessCategoryRealmObjectRealmProxy implements.
 */
package io.realm;

public interface BusinessCategoryRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
