// Stand-in for Realm's old (~0.88) Java API, in memory: one row of a Table, read and written by column index.
package io.realm.internal;

import io.realm.RealmFieldType;
import java.util.List;

public class UncheckedRow {
    private final Table table;
    final Table.RowData data;

    UncheckedRow(Table table, Table.RowData data) {
        this.table = table;
        this.data = data;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return data.attached ? data.index : TableOrView.NO_MATCH;
    }

    public boolean isAttached() {
        return data.attached;
    }

    public long getColumnIndex(String name) {
        return table.getColumnIndex(name);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return table.getColumnType(columnIndex);
    }

    public Object get(long columnIndex) {
        return table.get(data, columnIndex);
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public long getLong(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Long) value;
    }

    public boolean getBoolean(long columnIndex) {
        Object value = get(columnIndex);
        return value != null && (Boolean) value;
    }

    public float getFloat(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Float) value;
    }

    public double getDouble(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Double) value;
    }

    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    public long getLink(long columnIndex) {
        Table.RowData target = (Table.RowData) get(columnIndex);
        return target == null ? TableOrView.NO_MATCH : target.index;
    }

    public LinkView getLinkList(long columnIndex) {
        @SuppressWarnings("unchecked") List<Table.RowData> list = (List<Table.RowData>) get(columnIndex);
        return new LinkView(table, table.getLinkTarget(columnIndex), list);
    }

    public void setString(long columnIndex, String value) {
        table.set(data, columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        table.set(data, columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(data, columnIndex, value);
    }

    public void setFloat(long columnIndex, float value) {
        table.set(data, columnIndex, value);
    }

    public void setDouble(long columnIndex, double value) {
        table.set(data, columnIndex, value);
    }

    public void setNull(long columnIndex) {
        table.set(data, columnIndex, null);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        Table target = table.getLinkTarget(columnIndex);
        table.set(data, columnIndex, target.rows.get((int) targetRowIndex));
    }

    public void nullifyLink(long columnIndex) {
        table.set(data, columnIndex, null);
    }

    /** Removes this row from its table. */
    public void remove() {
        table.remove(data);
    }
}
