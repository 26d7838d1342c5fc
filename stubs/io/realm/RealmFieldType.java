// Stand-in for Realm's old (~0.88) Java API, in memory: the column types.
package io.realm;

public enum RealmFieldType {
    /**
     * There is no BINARY or DATE type here; Realm has both.
     */
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE, OBJECT, LIST
}
