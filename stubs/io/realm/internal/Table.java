// Stand-in for Realm's old (~0.88) Java API, in memory: a table of rows (cells by column index), with link and
// link-list columns to other tables, a primary key and the changes recorded for rollback.
package io.realm.internal;

import io.realm.RealmFieldType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Table implements TableOrView {
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;
    static final long NO_PRIMARY_KEY = -2;

    static final class Column {
        String name;
        final RealmFieldType type;
        boolean nullable;
        boolean indexed;
        final Table target;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }
    }

    /** One row: its cells, its place in the table and whether it is still in it. */
    public static final class RowData {
        final ArrayList<Object> cells = new ArrayList<>();
        int index;
        boolean attached = true;

        public Object cell(int column) {
            return cells.get(column);
        }

        public int index() {
            return index;
        }
    }

    final ImplicitTransaction group;
    private final String name;
    final ArrayList<Column> columns = new ArrayList<>();
    final ArrayList<RowData> rows = new ArrayList<>();
    private long primaryKey = NO_PRIMARY_KEY;

    Table(ImplicitTransaction group, String name) {
        this.group = group;
        this.name = name;
    }

    public ImplicitTransaction getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    // Schema

    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        return add(new Column(name, type, nullable, null));
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        return add(new Column(name, type, type == RealmFieldType.OBJECT, target));
    }

    private long add(Column column) {
        group.checkWrite();
        if (getColumnIndex(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + column.name);
        }
        columns.add(column);
        for (RowData row : rows) {
            row.cells.add(defaultValue(column));
        }
        group.changed(() -> { });
        return columns.size() - 1;
    }

    public void removeColumn(long columnIndex) {
        group.checkWrite();
        int c = (int) columnIndex;
        columns.remove(c);
        for (RowData row : rows) {
            row.cells.remove(c);
        }
        if (primaryKey == c) {
            primaryKey = NO_PRIMARY_KEY;
        } else if (primaryKey > c) {
            primaryKey--;
        }
        group.changed(() -> { });
    }

    public void renameColumn(long columnIndex, String newName) {
        group.checkWrite();
        columns.get((int) columnIndex).name = newName;
    }

    public long getColumnCount() {
        return group.read(columns::size);
    }

    public String getColumnName(long columnIndex) {
        return group.read(() -> columns.get((int) columnIndex).name);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return group.read(() -> columns.get((int) columnIndex).type);
    }

    public long getColumnIndex(String columnName) {
        return group.read(() -> {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).name.equals(columnName)) {
                    return (long) i;
                }
            }
            return NO_MATCH;
        });
    }

    public boolean isColumnNullable(long columnIndex) {
        return group.read(() -> columns.get((int) columnIndex).nullable);
    }

    public void addSearchIndex(long columnIndex) {
        group.checkWrite();
        columns.get((int) columnIndex).indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return group.read(() -> columns.get((int) columnIndex).indexed);
    }

    public void setPrimaryKey(String columnName) {
        group.checkWrite();
        primaryKey = columnName == null || columnName.isEmpty() ? NO_PRIMARY_KEY : getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != NO_PRIMARY_KEY;
    }

    public Table getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).target;
    }

    public boolean hasSameSchema(Table other) {
        // This stub compares only the table names, while Realm's hasSameSchema compares the
        // tables' column layouts, so two tables that share a name but differ in columns pass here.
        return other != null && name.equals(other.name);
    }

    private static Object defaultValue(Column column) {
        if (column.type == RealmFieldType.LIST) {
            return new ArrayList<RowData>();
        }
        if (column.nullable || column.type == RealmFieldType.OBJECT) {
            return null;
        }
        switch (column.type) {
            case STRING: return "";
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case FLOAT: return 0f;
            // Every other non-nullable type, date and binary columns included, starts as a Double
            // zero in this stub, whereas Realm gives a new cell a default of the column's own
            // type.
            default: return 0d;
        }
    }

    // Rows

    public long size() {
        return group.read(rows::size);
    }

    public List<RowData> rows() {
        return group.read(() -> new ArrayList<>(rows));
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return group.read(() -> new UncheckedRow(this, rows.get((int) rowIndex)));
    }

    public long addEmptyRow() {
        RowData row = new RowData();
        for (Column column : columns) {
            row.cells.add(defaultValue(column));
        }
        row.index = rows.size();
        group.changed(() -> { rows.remove(row.index); row.attached = false; });
        rows.add(row);
        return row.index;
    }

    public long addEmptyRowWithPrimaryKey(Object value) {
        if (!hasPrimaryKey()) {
            throw new IllegalStateException(name + " has no primary key defined");
        }
        int c = (int) primaryKey;
        if (value == null && !columns.get(c).nullable) {
            throw new IllegalArgumentException("Primary key value must not be null.");
        }
        Object cell = value instanceof Number ? ((Number) value).longValue() : value;
        if (findFirst(c, cell) != NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + value);
        }
        long index = addEmptyRow();
        rows.get((int) index).cells.set(c, cell);
        return index;
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst((int) columnIndex, value);
    }

    private long findFirst(int c, Object value) {
        return group.read(() -> {
            for (RowData row : rows) {
                if (Objects.equals(row.cells.get(c), value)) {
                    return (long) row.index;
                }
            }
            return NO_MATCH;
        });
    }

    /** Removes all rows, as Realm.clear does. */
    public void clear() {
        for (int i = rows.size() - 1; i >= 0; i--) {
            remove(rows.get(i));
        }
    }

    /** Removes a row; links to it become null and link lists drop it. */
    void remove(RowData row) {
        group.checkWrite();
        if (!row.attached) {
            return;
        }
        for (Table table : group.tables.values()) {
            for (int c = 0; c < table.columns.size(); c++) {
                if (table.columns.get(c).target != this) {
                    continue;
                }
                for (RowData other : table.rows) {
                    Object cell = other.cells.get(c);
                    if (cell == row) {
                        table.set(other, c, null);
                    } else if (cell instanceof List && ((List<?>) cell).contains(row)) {
                        @SuppressWarnings("unchecked") List<RowData> list = (List<RowData>) cell;
                        table.listChanging(list);
                        list.removeIf(r -> r == row);
                    }
                }
            }
        }
        int at = row.index;
        group.changed(() -> { rows.add(at, row); row.attached = true; reindex(at); });
        rows.remove(at);
        row.attached = false;
        reindex(at);
    }

    private void reindex(int from) {
        for (int i = from; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
    }

    // Cells

    Object get(RowData row, long columnIndex) {
        return group.read(() -> {
            checkAttached(row);
            return row.cells.get((int) columnIndex);
        });
    }

    void set(RowData row, long columnIndex, Object value) {
        checkAttached(row);
        int c = (int) columnIndex;
        Column column = columns.get(c);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        if (c == primaryKey && !Objects.equals(row.cells.get(c), value) && findFirst(c, value) != NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + value);
        }
        Object old = row.cells.get(c);
        group.changed(() -> row.cells.set(c, old));
        row.cells.set(c, value);
    }

    void listChanging(List<RowData> list) {
        List<RowData> old = new ArrayList<>(list);
        group.changed(() -> { list.clear(); list.addAll(old); });
    }

    private static void checkAttached(RowData row) {
        if (!row.attached) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }
}
