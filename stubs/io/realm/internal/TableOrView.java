// Stand-in for Realm's old (~0.88) Java API, in memory: the "no row" answer of the row searches.
package io.realm.internal;

public interface TableOrView {
    long NO_MATCH = -1;
}
