/*
 * Maps a call statistic with a phone number, a long date and a missed-call flag onto a
 * three-column Realm table and back. initTable creates the table when it is absent. validateTable
 * checks an existing file against the same columns and returns the column-index holder that the
 * constructor takes. Instance accessors read and write the proxy's row through those indices after
 * confirming the Realm is usable. Static helpers build managed rows from JSON objects or streams,
 * copy standalone objects in, and make detached copies. equals and hashCode identify a proxy by
 * Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantCallAllTypesStatRealmObject;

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

/**
 * Managed form of the statistic object. Every getter and setter below works directly on the row
 * and keeps no copy of the value, so reads see the row's current content.
 */
public class CallAssistantCallAllTypesStatRealmObjectRealmProxy extends CallAssistantCallAllTypesStatRealmObject
    implements RealmObjectProxy, CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface {

    /**
     * Resolves the three field names to column indices in the given table once, so that accessors
     * can index the row by number. The same pairs are also passed to setIndicesMap for lookups by
     * field name.
     */
    static final class CallAssistantCallAllTypesStatRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Indices come from looking up each column by name, so they stay correct whatever position
         * the column has in the table.
         */
        public final long phoneNumberIndex;
        public final long dateIndex;
        public final long missedCallIndex;

        CallAssistantCallAllTypesStatRealmObjectColumnInfo(String path, Table table) {
            // Capacity hint for the three entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantCallAllTypesStatRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);

            this.dateIndex = getValidColumnIndex(path, table, "CallAssistantCallAllTypesStatRealmObject", "date");
            indicesMap.put("date", this.dateIndex);

            this.missedCallIndex = getValidColumnIndex(path, table, "CallAssistantCallAllTypesStatRealmObject", "missedCall");
            indicesMap.put("missedCall", this.missedCallIndex);

            // Reached only after all three lookups have returned, so the map holds every field.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Indices used by every accessor of this proxy; they are fixed at construction.
     */
    private final CallAssistantCallAllTypesStatRealmObjectColumnInfo columnInfo;
    /**
     * Field names in the same order that initTable adds the columns. The list is wrapped as
     * unmodifiable because getFieldNames hands this same instance to callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("phoneNumber");
        fieldNames.add("date");
        fieldNames.add("missedCall");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts the general ColumnInfo type but needs this class's nested subtype; any other
     * ColumnInfo fails the cast with ClassCastException.
     */
    CallAssistantCallAllTypesStatRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantCallAllTypesStatRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Returns null when the nullable column holds null. checkIfValid runs before the read, so an
     * unusable Realm instance is reported instead of the row being read.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    /**
     * A null argument clears the column with setNull instead of being rejected, which matches the
     * nullable column that initTable creates.
     */
    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Read as a raw 64-bit integer; no time unit or conversion is applied here.
     */
    @SuppressWarnings("cast")
    public long realmGet$date() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.dateIndex);
    }

    /**
     * Any long value is accepted. The column is non-nullable, so there is no null path.
     */
    public void realmSet$date(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.dateIndex, value);
    }

    /**
     * The boolean column is non-nullable, so the primitive return needs no null handling.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$missedCall() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.missedCallIndex);
    }

    public void realmSet$missedCall(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.missedCallIndex, value);
    }

    /**
     * Creates the table and its three columns only when the table is absent. An existing table is
     * returned unchanged, so any differences in an existing file are left for validateTable to
     * report.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantCallAllTypesStatRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantCallAllTypesStatRealmObject");
            // Only phoneNumber is nullable. date and missedCall are created non-nullable, which is
            // exactly what validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "phoneNumber", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "date", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "missedCall", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CallAssistantCallAllTypesStatRealmObject");
    }

    /**
     * Checks an existing table against this class and throws RealmMigrationNeededException at the
     * first mismatch. The checks run in this order: table missing, then column count, then
     * presence, type and nullability for each field.
     */
    public static CallAssistantCallAllTypesStatRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantCallAllTypesStatRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantCallAllTypesStatRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantCallAllTypesStatRealmObject");
        // The count must match exactly, so a file with 4 columns fails here even when the three
        // expected columns are all present.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads only positions 0 to 2, which the count check guarantees exist.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks use its indices.
        final CallAssistantCallAllTypesStatRealmObjectColumnInfo columnInfo = new CallAssistantCallAllTypesStatRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Types are compared through the name map, so a column with the right name but another
        // type, such as INTEGER, fails here.
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        // phoneNumber must be nullable in the file; a non-nullable column is treated as a
        // mismatch.
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        // date must be non-nullable because its Java field is a primitive long.
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("missedCall")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'missedCall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("missedCall") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'missedCall' in existing Realm file.");
        }
        // Same rule for missedCall: a nullable boolean column cannot back a primitive boolean.
        if (table.isColumnNullable(columnInfo.missedCallIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'missedCall' does support null values in the existing Realm file. Use corresponding boxed type for field 'missedCall' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Internal table name, made of the class name with a class_ prefix, as used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_CallAssistantCallAllTypesStatRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row, then copies each key that is present in json; absent keys keep the new
     * row's default values. A JSON null for date or missedCall throws after the row has been
     * created, and by then phoneNumber may already be set.
     */
    @SuppressWarnings("cast")
    public static CallAssistantCallAllTypesStatRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantCallAllTypesStatRealmObject obj = realm.createObject(CallAssistantCallAllTypesStatRealmObject.class);
        if (json.has("phoneNumber")) {
            // has confirmed the key exists; isNull then tells a JSON null apart from a real string
            // value.
            if (json.isNull("phoneNumber")) {
                ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("missedCall")) {
            if (json.isNull("missedCall")) {
                throw new IllegalArgumentException("Trying to set non-nullable field missedCall to null.");
            } else {
                ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$missedCall((boolean) json.getBoolean("missedCall"));
            }
        }
        return obj;
    }

    /**
     * Creates the row first, then consumes exactly one JSON object from reader and writes each
     * recognised key as it arrives. A key repeated in the stream overwrites the earlier value.
     */
    public static CallAssistantCallAllTypesStatRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CallAssistantCallAllTypesStatRealmObject obj = realm.createObject(CallAssistantCallAllTypesStatRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("phoneNumber")) {
                // The null token is consumed with skipValue before the field is cleared, so the
                // reader is positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For both non-nullable fields, the null token is consumed before the
                    // exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("missedCall")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field missedCall to null.");
                } else {
                    ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) obj).realmSet$missedCall((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so the loop stays on property names.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, leaving the reader after its closing brace.
        reader.endObject();
        return obj;
    }

    /**
     * Copies into realm unless the object is already managed there. An object from a Realm on
     * another thread is rejected. One whose Realm has the same file path is returned unchanged.
     * Anything else, including a standalone object with a null realm, goes to copy.
     */
    public static CallAssistantCallAllTypesStatRealmObject copyOrUpdate(Realm realm, CallAssistantCallAllTypesStatRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new row in cache under the source object before copying fields, so later
     * lookups in the same copy operation map the source to this row.
     */
    public static CallAssistantCallAllTypesStatRealmObject copy(Realm realm, CallAssistantCallAllTypesStatRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        CallAssistantCallAllTypesStatRealmObject realmObject = realm.createObject(CallAssistantCallAllTypesStatRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmSet$date(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) newObject).realmGet$date());
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmSet$missedCall(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) newObject).realmGet$missedCall());
        return realmObject;
    }

    /**
     * Returns an unmanaged object holding the row's three values, or null when realmObject is null
     * or currentDepth exceeds maxDepth. For example, with maxDepth 0 a call at depth 0 copies, and
     * a call at depth 1 returns null.
     */
    public static CallAssistantCallAllTypesStatRealmObject createDetachedCopy(CallAssistantCallAllTypesStatRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantCallAllTypesStatRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the same instance is
                // returned as is.
                return (CallAssistantCallAllTypesStatRealmObject) cachedObject.object;
            } else {
                // Reached from a shallower depth than before: the same instance is refilled below
                // and its recorded depth is lowered, for example from 3 to 1.
                standaloneObject = (CallAssistantCallAllTypesStatRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CallAssistantCallAllTypesStatRealmObject();
            // Recorded before the fields are copied, together with the depth at which the row was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) standaloneObject).realmSet$date(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmGet$date());
        ((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) standaloneObject).realmSet$missedCall(((CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface) realmObject).realmGet$missedCall());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A row that is no longer valid prints as Invalid object instead of its columns being
        // read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as CallAssistantCallAllTypesStatRealmObject =
        // [{phoneNumber:null},{date:0},{missedCall:false}] for a row with a null number, date 0
        // and the flag unset.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantCallAllTypesStatRealmObject = [");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{missedCall:");
        stringBuilder.append(realmGet$missedCall());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hash combines Realm path, table name and row index with the usual 31 multiplier,
        // consistent with equals. The index is folded to 32 bits by XOR of its halves: index 5
        // gives 5, while 4294967297 gives 4294967296, which casts to 0.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class and point at the same row index
        // of the same table in a Realm with the same path; field values are not compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistantCallAllTypesStatRealmObjectRealmProxy aCallAssistantCallAllTypesStatRealmObject = (CallAssistantCallAllTypesStatRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aCallAssistantCallAllTypesStatRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantCallAllTypesStatRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCallAssistantCallAllTypesStatRealmObject.row.getIndex()) return false;

        return true;
    }

}
