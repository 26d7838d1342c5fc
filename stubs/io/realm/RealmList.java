// Stand-in for Realm's old (~0.88) Java API, in memory: a list of objects; unmanaged it is a plain list, managed it
// is the link-list cell of a row (adding an unmanaged object copies it into the Realm first).
package io.realm;

import io.realm.internal.LinkView;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    public RealmList() {
        unmanaged = new ArrayList<>();
        clazz = null;
        view = null;
        realm = null;
    }

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        unmanaged = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    private boolean managed() {
        if (view != null) {
            realm.checkIfValid();
        }
        return view != null;
    }

    private long rowOf(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        if (object.row == null || object.realm == null || !object.realm.getPath().equals(realm.getPath())) {
            object = realm.getTable(Realm.modelClass(object)).hasPrimaryKey() ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
        }
        return object.row.getIndex();
    }

    @Override
    public E get(int location) {
        return managed() ? realm.get(clazz, view.getTargetRowIndex(location)) : unmanaged.get(location);
    }

    @Override
    public int size() {
        return managed() ? (int) view.size() : unmanaged.size();
    }

    @Override
    public void add(int location, E object) {
        if (managed()) {
            view.insert(location, rowOf(object));
        } else {
            // An unmanaged list here takes null; Realm checks every added object and throws
            // IllegalArgumentException for null in unmanaged mode too.
            unmanaged.add(location, object);
        }
    }

    @Override
    public E set(int location, E object) {
        E old = get(location);
        if (managed()) {
            view.set(location, rowOf(object));
        } else {
            unmanaged.set(location, object);
        }
        return old;
    }

    @Override
    public E remove(int location) {
        E old = get(location);
        if (managed()) {
            view.remove(location);
        } else {
            unmanaged.remove(location);
        }
        return old;
    }

    @Override
    public void clear() {
        if (managed()) {
            view.clear();
        } else {
            unmanaged.clear();
        }
    }

    /** Removes every object of the list from the Realm. */
    public void deleteAllFromRealm() {
        if (!managed()) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        view.removeAllTargetRows();
    }
}
