/*
 * Backs the missed-call stat model with a two-column Realm table: phoneNumber, a nullable string,
 * and date, a non-null long. initTable creates the table and validateTable checks an existing one,
 * returning the column indices that every accessor then reads through columnInfo. Accessors check
 * that the inherited realm is valid, then read or write the inherited row. Static helpers build
 * managed objects from a JSONObject, a JSON stream or another instance, and createDetachedCopy
 * builds an unmanaged copy. equals and hashCode identify an object by Realm path, table name and
 * row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallAssistantMissedCallStatRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject
    implements RealmObjectProxy, CallAssistantMissedCallStatRealmObjectRealmProxyInterface {

    /**
     * Looks up each field's column index once per table so accessors need no name lookups. It also
     * hands the base class a map from field name to index through setIndicesMap.
     */
    static final class CallAssistantMissedCallStatRealmObjectColumnInfo extends ColumnInfo {

        public final long phoneNumberIndex;
        public final long dateIndex;

        CallAssistantMissedCallStatRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantMissedCallStatRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.dateIndex = getValidColumnIndex(path, table, "CallAssistantMissedCallStatRealmObject", "date");
            indicesMap.put("date", this.dateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by all accessors of this instance, set only in the constructor. The
     * constructor casts its argument, so a ColumnInfo built for another model fails there with
     * ClassCastException.
     */
    private final CallAssistantMissedCallStatRealmObjectColumnInfo columnInfo;

    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("phoneNumber");
        fieldNames.add("date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CallAssistantMissedCallStatRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantMissedCallStatRealmObjectColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        // Checks the owning Realm before the row is touched, so reads through a Realm that is no
        // longer usable stop here instead of reaching the table.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        // A null value clears the cell instead of storing a string; the phoneNumber column is
        // created nullable in initTable, which permits this.
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$date() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.dateIndex);
    }

    public void realmSet$date(long value) {
        realm.checkIfValid();
        // No null branch is needed because date is a primitive long and its column is created
        // non-nullable.
        row.setLong(columnInfo.dateIndex, (long) value);
    }

    /**
     * Creates the table only when it is missing. An existing table is returned as it is, without
     * checking its columns; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMissedCallStatRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantMissedCallStatRealmObject");
            // The third argument sets nullability: phoneNumber accepts null and date does not,
            // matching the String and primitive long accessors.
            table.addColumn(RealmFieldType.STRING, "phoneNumber", true);
            table.addColumn(RealmFieldType.INTEGER, "date", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CallAssistantMissedCallStatRealmObject");
    }

    /**
     * Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException: the
     * table must exist and have exactly two columns, then each field's presence, type and
     * nullability is checked. For example, a table with a third column fails at the count check
     * before any field is examined.
     */
    public static CallAssistantMissedCallStatRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMissedCallStatRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantMissedCallStatRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantMissedCallStatRealmObject");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below find fields by name whatever
        // their column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CallAssistantMissedCallStatRealmObjectColumnInfo columnInfo = new CallAssistantMissedCallStatRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        // This is the reverse of the phoneNumber check: date must be stored as not nullable to
        // match the primitive long accessor.
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first, then sets only the keys present in the JSON, so absent keys keep
     * the column defaults. For {"date":5}, phoneNumber stays unset and date becomes 5. For
     * {"date":null}, IllegalArgumentException is thrown after the row has been created.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject.class);
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject.class);
        // Reads exactly one JSON object, so the reader must be positioned at its opening brace;
        // endObject later consumes the closing one.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                }
            } else {
                // Skipping the value of an unknown key keeps the reader aligned, so the next
                // nextName call lands on a name and not on a value.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Rejects an object whose Realm runs on another thread. An object already in a Realm with
        // the same path is returned unchanged, so only objects outside this Realm file are copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject copy = copy(realm, object, update, cache);
        return copy;
    }

    /**
     * Makes a new row each time. The source is mapped to its managed copy in the cache before its
     * fields are copied across.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) realmObject).realmSet$date(((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) newObject).realmGet$date());
        return realmObject;
    }

    /**
     * Builds an unmanaged object holding the field values. It returns null past maxDepth or for a
     * null input; with maxDepth 0, an object at depth 0 is copied and one at depth 1 gives null.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject standaloneObject;
        // A cached copy is reused as it is when it was made at this depth or a shallower one. If
        // it was made deeper (minDepth 2, now depth 1), its fields are copied again and minDepth
        // drops to 1.
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject)cachedObject.object;
            }
            standaloneObject = (com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) standaloneObject).realmSet$date(((CallAssistantMissedCallStatRealmObjectRealmProxyInterface) realmObject).realmGet$date());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a placeholder instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantMissedCallStatRealmObject = [");
        stringBuilder.append("{phoneNumber:");
        // A null phoneNumber prints as the text null, giving for example
        // CallAssistantMissedCallStatRealmObject = [{phoneNumber:null},{date:0}].
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with multiplier 31, the same three things
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing the upper 32 bits into the lower ones; for
        // rowIndex 5 the upper half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so only instances of this proxy class can be equal; a plain
        // unmanaged model object never is.
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistantMissedCallStatRealmObjectRealmProxy aCallAssistantMissedCallStatRealmObject = (CallAssistantMissedCallStatRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantMissedCallStatRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantMissedCallStatRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCallAssistantMissedCallStatRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same "class_"-prefixed name that initTable and validateTable use to find the table.
     */
    public static String getTableName() {
        return "class_CallAssistantMissedCallStatRealmObject";
    }
}
