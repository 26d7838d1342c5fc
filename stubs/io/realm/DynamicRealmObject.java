// Stand-in for Realm's old (~0.88) Java API, in memory: an object read and written by field name, as migrations
// use it.
package io.realm;

import io.realm.internal.UncheckedRow;

public class DynamicRealmObject extends RealmObject {
    DynamicRealmObject(UncheckedRow row) {
        this.row = row;
    }

    private long column(String fieldName) {
        long column = row.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return column;
    }

    public Object get(String fieldName) {
        long column = column(fieldName);
        if (row.getColumnType(column) == RealmFieldType.OBJECT) {
            return row.isNullLink(column) ? null : new DynamicRealmObject(row.getTable().getLinkTarget(column).getUncheckedRow(row.getLink(column)));
        }
        return row.get(column);
    }

    public String getString(String fieldName) {
        return row.getString(column(fieldName));
    }

    public void set(String fieldName, Object value) {
        long column = column(fieldName);
        if (value == null) {
            row.setNull(column);
        } else if (value instanceof DynamicRealmObject) {
            row.setLink(column, ((DynamicRealmObject) value).row.getIndex());
        } else if (value instanceof String) {
            row.setString(column, (String) value);
        } else if (value instanceof Boolean) {
            row.setBoolean(column, (Boolean) value);
        } else {
            // Any other number is stored as a long, so a float or double loses its fraction; Realm
            // keeps those as float or double.
            row.setLong(column, ((Number) value).longValue());
        }
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }
}
