/*
 * Binds VendorWebsiteRealmObject to a Realm table that has two nullable string columns, url and
 * type, so that its getters and setters read and write the bound row instead of Java fields.
 * initTable creates that table when it is absent, and validateTable checks an existing one and
 * returns the column indices that the constructor must receive. Static helpers make managed
 * objects from a JSONObject or a JsonReader, copy objects into a Realm, and build detached
 * standalone copies. equals and hashCode identify an object by Realm path, table name and row
 * index, never by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;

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

public class VendorWebsiteRealmObjectRealmProxy extends VendorWebsiteRealmObject
    implements RealmObjectProxy, VendorWebsiteRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each field, resolved by name against the live table, so accessors
     * do not depend on column order in the file.
     */
    static final class VendorWebsiteRealmObjectColumnInfo extends ColumnInfo {

        public final long urlIndex;
        public final long typeIndex;

        /**
         * getValidColumnIndex resolves each name against the table; the same indices are also
         * published by name through setIndicesMap.
         */
        VendorWebsiteRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.urlIndex = getValidColumnIndex(path, table, "VendorWebsiteRealmObject", "url");
            indicesMap.put("url", this.urlIndex);

            this.typeIndex = getValidColumnIndex(path, table, "VendorWebsiteRealmObject", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final VendorWebsiteRealmObjectColumnInfo columnInfo;
    /**
     * Field order here follows the column order that initTable creates.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("url");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast expects the VendorWebsiteRealmObjectColumnInfo that validateTable returns, so any
     * other ColumnInfo subtype throws ClassCastException.
     */
    VendorWebsiteRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VendorWebsiteRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        // Checks the owning Realm before reading the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlIndex);
    }

    public void realmSet$url(String value) {
        realm.checkIfValid();
        // The column is nullable, so a null value is stored as a null cell through setNull rather
        // than passed to setString.
        if (value == null) {
            row.setNull(columnInfo.urlIndex);
            return;
        }
        row.setString(columnInfo.urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * Works the same way as realmSet$url, but on the type column.
     */
    public void realmSet$type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is only built when it is absent; an existing table is returned unchecked,
        // because its shape is left to validateTable.
        if (!transaction.hasTable("class_VendorWebsiteRealmObject")) {
            Table table = transaction.getTable("class_VendorWebsiteRealmObject");
            table.addColumn(RealmFieldType.STRING, "url", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "type", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_VendorWebsiteRealmObject");
    }

    public static VendorWebsiteRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VendorWebsiteRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VendorWebsiteRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VendorWebsiteRealmObject");
        // The column count must be exactly 2, so a table with an extra column also requires a
        // migration.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to type for columns 0 and 1, which the checks below look
        // up by name.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the name checks below, which then use urlIndex and
        // typeIndex to test nullability.
        final VendorWebsiteRealmObjectColumnInfo columnInfo = new VendorWebsiteRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        // A non-nullable column is rejected because the Java field accepts null and the setter
        // writes it with setNull.
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_VendorWebsiteRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static VendorWebsiteRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always creates a new row; a key missing from the JSON leaves that column at its default,
        // while an explicit JSON null stores null.
        VendorWebsiteRealmObject obj = realm.createObject(VendorWebsiteRealmObject.class);
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        return obj;
    }

    public static VendorWebsiteRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VendorWebsiteRealmObject obj = realm.createObject(VendorWebsiteRealmObject.class);
        // Reads one JSON object; each known name sets its column, and any other name has its value
        // skipped so the reader stays aligned.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token is consumed with skipValue before null is stored; otherwise the
                    // next nextName call would land on the unread value.
                    reader.skipValue();
                    ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((VendorWebsiteRealmObjectRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static VendorWebsiteRealmObject copyOrUpdate(Realm realm, VendorWebsiteRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Managed objects are confined to their thread, so an object from a Realm on another
        // thread is refused outright.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged; standalone
        // objects and objects from other paths are copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static VendorWebsiteRealmObject copy(Realm realm, VendorWebsiteRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        VendorWebsiteRealmObject realmObject = realm.createObject(VendorWebsiteRealmObject.class);
        // Records the source against its new managed copy in the cache that the caller passes in.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((VendorWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$url(((VendorWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$url());
        ((VendorWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$type(((VendorWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$type());
        return realmObject;
    }

    public static VendorWebsiteRealmObject createDetachedCopy(VendorWebsiteRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null is returned both for a null input and once the depth limit is passed, for example
        // currentDepth 3 with maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        VendorWebsiteRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 1 and met again at depth 2 is returned as
                // is; met at depth 0, its fields are copied again and minDepth drops to 0.
                return (VendorWebsiteRealmObject) cachedObject.object;
            } else {
                standaloneObject = (VendorWebsiteRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first encounter creates the standalone object and caches it at the current depth
            // before its fields are copied.
            standaloneObject = new VendorWebsiteRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((VendorWebsiteRealmObjectRealmProxyInterface) standaloneObject).realmSet$url(((VendorWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$url());
        ((VendorWebsiteRealmObjectRealmProxyInterface) standaloneObject).realmSet$type(((VendorWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$type());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A deleted or closed row is not read; the fixed text is returned instead.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VendorWebsiteRealmObject = [");
        stringBuilder.append("{url:");
        // A null field prints as the word null, so a row with url a and no type gives
        // "VendorWebsiteRealmObject = [{url:a},{type:null}]".
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines path, table name and row index with the 17 and 31 multipliers; the long row
        // index is folded to an int by XOR of its high and low 32 bits.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality means a standalone VendorWebsiteRealmObject never equals a proxy,
        // even with the same url and type.
        if (o == null || getClass() != o.getClass()) return false;
        VendorWebsiteRealmObjectRealmProxy aVendorWebsiteRealmObject = (VendorWebsiteRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aVendorWebsiteRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVendorWebsiteRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies for the same row in the same file and table are equal, whatever their field
        // values.
        if (row.getIndex() != aVendorWebsiteRealmObject.row.getIndex()) return false;

        return true;
    }

}
