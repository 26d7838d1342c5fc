// Stand-in for Realm's old (~0.88) Java API, in memory: base of the model classes. A managed object (a generated
// proxy) has its Realm and row; an unmanaged one has neither.
package io.realm;

import io.realm.internal.UncheckedRow;

public abstract class RealmObject {
    protected Realm realm;
    protected UncheckedRow row;

    public boolean isValid() {
        return row != null && row.isAttached() && (realm == null || !realm.isClosed());
    }

    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalArgumentException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (realm != null) {
            realm.checkIfValid();
        }
        row.remove();
    }
}
