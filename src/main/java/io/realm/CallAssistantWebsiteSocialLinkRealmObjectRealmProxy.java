/*
 * Binds the social-link model to a table of three columns: value and typeRaw as nullable strings,
 * and enabled as a non-null boolean. validateTable checks an existing table and returns its column
 * indices, which the proxy constructor keeps and each accessor uses to address its row; initTable
 * creates the table when it is absent. The static helpers fill a new managed object from JSON,
 * copy an object into a Realm, or make a standalone copy, all through the proxy interface. equals
 * and hashCode identify an instance by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;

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

public class CallAssistantWebsiteSocialLinkRealmObjectRealmProxy extends CallAssistantWebsiteSocialLinkRealmObject
        implements RealmObjectProxy, CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface {

    /**
     * Looks up each field's column index by name in the given table, keeps it in a final field,
     * and registers all three through setIndicesMap.
     */
    static final class CallAssistantWebsiteSocialLinkRealmObjectColumnInfo extends ColumnInfo {
        public final long valueIndex;
        public final long typeRawIndex;
        public final long enabledIndex;

        CallAssistantWebsiteSocialLinkRealmObjectColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.valueIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteSocialLinkRealmObject", "value");
            indicesMap.put("value", this.valueIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteSocialLinkRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteSocialLinkRealmObject", "enabled");
            indicesMap.put("enabled", this.enabledIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Read on every accessor call; the constructor casts its argument into this field, so it fails
     * with ClassCastException if given another class's column info.
     */
    private final CallAssistantWebsiteSocialLinkRealmObjectColumnInfo columnInfo;

    /**
     * Field names in column order, wrapped unmodifiable because getFieldNames hands out this one
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("value");
        fieldNames.add("typeRaw");
        fieldNames.add("enabled");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CallAssistantWebsiteSocialLinkRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantWebsiteSocialLinkRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$value() {
        // Every accessor calls checkIfValid on the owning Realm before touching the row, then
        // reads or writes the column at the index held in columnInfo.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    @Override
    public void realmSet$value(String value) {
        realm.checkIfValid();
        // Null becomes an explicit null cell, which the column accepts because initTable creates
        // value as nullable and validateTable rejects a non-nullable value column; typeRaw below
        // follows the same rule.
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, (String) value);
    }

    @Override
    public String realmGet$typeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    @Override
    public void realmSet$typeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, (String) value);
    }

    @Override
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        // No null branch is needed: the primitive parameter cannot be null, and enabled is created
        // non-nullable.
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, (boolean) value);
    }

    /**
     * Creates the table and its three columns only when it is absent; an existing table is
     * returned as it is, with no column checks, which only validateTable performs.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject");
            // The third addColumn argument sets nullability: true for the two strings, false for
            // enabled, exactly what validateTable later demands.
            table.addColumn(RealmFieldType.STRING, "value", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject");
    }

    /**
     * Throws RealmMigrationNeededException, naming the Realm path, at the first mismatch: table
     * absent, a column count other than 3, or a field missing, of the wrong type or with the wrong
     * nullability. On success it returns the column info the proxy constructor needs.
     */
    public static CallAssistantWebsiteSocialLinkRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantWebsiteSocialLinkRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject");
        // The count is checked before any name, so a table with 4 columns fails here with expected
        // 3 but was 4, even if value, typeRaw and enabled are all present.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below address columns by
        // the indices it resolves.
        final CallAssistantWebsiteSocialLinkRealmObjectColumnInfo columnInfo = new CallAssistantWebsiteSocialLinkRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("typeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeRaw' is required. Either set @Required to field 'typeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        // Reversed nullability test: enabled must not allow null, since the primitive boolean
        // accessors cannot represent it.
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and writes only the keys present in json; an absent key leaves
     * that column as createObject set it, and a JSON null clears a string but is rejected for
     * enabled.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteSocialLinkRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object exists in the Realm before any key is read, so it has already been created
        // when a later key throws.
        CallAssistantWebsiteSocialLinkRealmObject obj = realm.createObject(CallAssistantWebsiteSocialLinkRealmObject.class);
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("enabled")) {
            // Example: {enabled: null} throws IllegalArgumentException here, while {value: null}
            // stores null through realmSet$value.
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object from the reader, from beginObject to endObject, setting
     * each recognized name on a new managed object in the order the names arrive.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteSocialLinkRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CallAssistantWebsiteSocialLinkRealmObject obj = realm.createObject(CallAssistantWebsiteSocialLinkRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                // A null token must be consumed with skipValue before the setter runs; otherwise
                // the reader would still sit on the null when nextName is called next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$value(null);
                } else {
                    ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$value((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else {
                // Any unrecognized name has its value skipped whole, nested objects and arrays
                // included, so extra keys do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Rejects an object whose Realm runs on another thread, returns one already managed by a Realm
     * at the same path unchanged, and copies everything else, including standalone objects whose
     * realm is null.
     */
    public static CallAssistantWebsiteSocialLinkRealmObject copyOrUpdate(Realm realm, CallAssistantWebsiteSocialLinkRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed row and copies the three values from newObject through the
     * interface; the source is entered into cache, mapped to its managed copy, before any value is
     * copied.
     */
    public static CallAssistantWebsiteSocialLinkRealmObject copy(Realm realm, CallAssistantWebsiteSocialLinkRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CallAssistantWebsiteSocialLinkRealmObject realmObject = realm.createObject(CallAssistantWebsiteSocialLinkRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmSet$value(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) newObject).realmGet$value());
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        return realmObject;
    }

    /**
     * Produces a standalone instance holding the row's current values. cache maps each managed
     * object to its standalone copy and the shallowest depth it was met at, so repeated visits
     * reuse one instance instead of building another.
     */
    public static CallAssistantWebsiteSocialLinkRealmObject createDetachedCopy(CallAssistantWebsiteSocialLinkRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example: with maxDepth 1, calls at depth 0 or 1 copy while depth 2 returns null; a null
        // realmObject also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantWebsiteSocialLinkRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantWebsiteSocialLinkRealmObject) cachedObject.object;
            }
            // Met at a shallower depth than recorded: the same standalone instance is refilled
            // below and its depth lowered, e.g. a minDepth of 3 becomes 1 when reached again at
            // depth 1.
            standaloneObject = (CallAssistantWebsiteSocialLinkRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new CallAssistantWebsiteSocialLinkRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) standaloneObject).realmSet$value(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmGet$value());
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) standaloneObject).realmSet$typeRaw(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) standaloneObject).realmSet$enabled(((CallAssistantWebsiteSocialLinkRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text, so none of the getters below is called on it.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantWebsiteSocialLinkRealmObject = [");
        stringBuilder.append("{value:");
        // A null string prints as null; e.g. value null, typeRaw x and enabled true give
        // CallAssistantWebsiteSocialLinkRealmObject = [{value:null},{typeRaw:x},{enabled:true}].
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity, not field values: Realm path, table name and row index are combined
     * with the 17 and 31 scheme, so two proxies on one row hash alike even after the row's values
     * change.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both objects are this exact proxy class on the same row index of a
     * same-named table in a Realm with the same path; field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantWebsiteSocialLinkRealmObjectRealmProxy aCallAssistantWebsiteSocialLinkRealmObject = (CallAssistantWebsiteSocialLinkRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantWebsiteSocialLinkRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantWebsiteSocialLinkRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCallAssistantWebsiteSocialLinkRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Same name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_CallAssistantWebsiteSocialLinkRealmObject";
    }

}
