package io.realm;

/**
 * Accessors of a theme identifier.
 */
public interface ThemeIdRealmObjectRealmProxyInterface {
    /**
     * The copy and JSON code casts to this interface to reach the row-backed accessors.
     */
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
}
