// Stand-in for Realm's old (~0.88) Java API, in memory: attributes of a field added by a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
