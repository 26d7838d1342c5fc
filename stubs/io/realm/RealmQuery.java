// Stand-in for Realm's old (~0.88) Java API, in memory: a query over a table (or over results or a list): field
// conditions joined by AND, or(), groups; findAll gives live results, findFirst the first match.
package io.realm;

import io.realm.internal.Table;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E extends RealmObject> {
    private static final Object OR = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Supplier<List<Table.RowData>> base;
    private final List<Object> tokens = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Table table, Supplier<List<Table.RowData>> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.base = base != null ? base : table::rows;
    }

    /**
     * A dotted path through a link field is looked up here as one column name and so throws; Realm
     * follows such a path into the linked class.
     */
    private int column(String field) {
        long column = table.getColumnIndex(field);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + field + "' does not exist.");
        }
        return (int) column;
    }

    /**
     * A value of the wrong type for the column simply matches no row here, because same and
     * compare return false; Realm throws IllegalArgumentException for such a type mismatch.
     */
    private RealmQuery<E> where(String field, Predicate<Object> test) {
        int column = column(field);
        tokens.add((Predicate<Table.RowData>) row -> test.test(row.cell(column)));
        return this;
    }

    private static boolean same(Object cell, Object value) {
        if (cell instanceof Number && value instanceof Number) {
            return ((Number) cell).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(cell, value);
    }

    private RealmQuery<E> compare(String field, double value, Predicate<Integer> accept) {
        return where(field, cell -> cell instanceof Number && accept.test(Double.compare(((Number) cell).doubleValue(), value)));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, cell -> same(cell, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, cell -> same(cell, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return where(field, cell -> same(cell, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return where(field, cell -> !same(cell, value));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return compare(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return compare(field, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return compare(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return compare(field, value, c -> c <= 0);
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END);
        return this;
    }

    // AND binds tighter than OR: a.b.or().c is (a AND b) OR c.
    private boolean any(Table.RowData row, int[] at) {
        boolean match = all(row, at);
        while (at[0] < tokens.size() && tokens.get(at[0]) == OR) {
            at[0]++;
            match = all(row, at) | match;
        }
        return match;
    }

    private boolean all(Table.RowData row, int[] at) {
        boolean match = true;
        while (at[0] < tokens.size() && tokens.get(at[0]) != OR && tokens.get(at[0]) != END) {
            match = one(row, at) & match;
        }
        return match;
    }

    @SuppressWarnings("unchecked")
    private boolean one(Table.RowData row, int[] at) {
        Object token = tokens.get(at[0]++);
        if (token == BEGIN) {
            boolean match = any(row, at);
            at[0]++;
            return match;
        }
        return ((Predicate<Table.RowData>) token).test(row);
    }

    private List<Table.RowData> matches(Comparator<Table.RowData> order) {
        List<Table.RowData> found = new ArrayList<>();
        table.getGroup().read(() -> {
            for (Table.RowData row : base.get()) {
                if (any(row, new int[] {0})) {
                    found.add(row);
                }
            }
            if (order != null) {
                found.sort(order);
            }
            return null;
        });
        return found;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, () -> matches(null));
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        realm.checkIfValid();
        int column = column(field);
        Comparator<Table.RowData> order = (a, b) -> compareCells(a.cell(column), b.cell(column));
        Comparator<Table.RowData> sorted = sort == Sort.DESCENDING ? order.reversed() : order;
        return new RealmResults<>(realm, clazz, table, () -> matches(sorted));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareCells(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Table.RowData> found = matches(null);
        return found.isEmpty() ? null : realm.get(clazz, found.get(0).index());
    }
}
