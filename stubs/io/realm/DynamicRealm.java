// Stand-in for Realm's old (~0.88) Java API, in memory: a store seen by class and field names, as migrations use it.
package io.realm;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

public class DynamicRealm {
    private final ImplicitTransaction store;
    private final RealmSchema schema;

    DynamicRealm(ImplicitTransaction store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    private Table table(String className) {
        if (!store.hasTable("class_" + className)) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return store.getTable("class_" + className);
    }

    public RealmResults<DynamicRealmObject> allObjects(String className) {
        Table table = table(className);
        return new RealmResults<>(null, table, table::rows, row -> new DynamicRealmObject(table.getUncheckedRow(row.index())));
    }

    /**
     * Realm's own createObject fails outside a write transaction; this stub adds the row
     * regardless.
     */
    public DynamicRealmObject createObject(String className) {
        Table table = table(className);
        return new DynamicRealmObject(table.getUncheckedRow(table.addEmptyRow()));
    }
}
