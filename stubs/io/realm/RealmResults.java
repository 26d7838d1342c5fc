// Stand-in for Realm's old (~0.88) Java API, in memory: the live result of a query, computed again whenever the
// store changed since it was last read; iteration walks the rows found when it starts.
package io.realm;

import io.realm.internal.Table;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Table table;
    private final Supplier<List<Table.RowData>> query;
    private final Function<Table.RowData, E> maker;
    private List<Table.RowData> rows;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, Table table, Supplier<List<Table.RowData>> query) {
        this(realm, table, query, row -> realm.get(clazz, row.index()));
    }

    RealmResults(Realm realm, Table table, Supplier<List<Table.RowData>> query, Function<Table.RowData, E> maker) {
        this.realm = realm;
        this.table = table;
        this.query = query;
        this.maker = maker;
    }

    List<Table.RowData> rows() {
        if (realm != null) {
            realm.checkIfValid();
        }
        long now = table.getGroup().getVersion();
        if (rows == null || version != now) {
            rows = query.get();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return maker.apply(rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        // The copy means changes made while iterating go unnoticed here; Realm's iterator throws
        // ConcurrentModificationException when the Realm changes during iteration.
        List<E> snapshot = new ArrayList<>();
        for (Table.RowData row : rows()) {
            snapshot.add(maker.apply(row));
        }
        return snapshot.iterator();
    }

    public E first() {
        if (rows().isEmpty()) {
            throw new ArrayIndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /** Removes every object of the results from the Realm. */
    public boolean deleteAllFromRealm() {
        List<Table.RowData> found = new ArrayList<>(rows());
        for (Table.RowData row : found) {
            table.getUncheckedRow(row.index()).remove();
        }
        return !found.isEmpty();
    }

    @Override
    public void clear() {
        deleteAllFromRealm();
    }
}
