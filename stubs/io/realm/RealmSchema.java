// Stand-in for Realm's old (~0.88) Java API, in memory: the classes of a store, looked up and created by name in
// migrations, and the column indices of each model class for the generated proxies.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

public class RealmSchema {
    private final ImplicitTransaction store;

    RealmSchema(ImplicitTransaction store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        String name = "class_" + className;
        return store.hasTable(name) ? new RealmObjectSchema(store.getTable(name)) : null;
    }

    public RealmObjectSchema create(String className) {
        String name = "class_" + className;
        if (store.hasTable(name)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(store.getTable(name));
    }

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        ColumnInfo info = store.columnInfos.get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return info;
    }
}
