// Stand-in for Realm's old (~0.88) Java API, in memory: the step that brings a store from an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
