// Stand-in for Realm's old (~0.88) Java API, in memory: sort order of query results.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
