/*
 * Maps ThemeIdRealmObject onto a Realm table, class_ThemeIdRealmObject, which holds one nullable
 * string column, identifier. initTable creates the table and validateTable checks it;
 * validateTable returns the column-index info that the constructor stores, and the accessors use
 * it to read and write the current row by index. Objects come into the table from a JSONObject, a
 * streaming JsonReader or another object through copy. createDetachedCopy fills a plain
 * ThemeIdRealmObject from a managed one. Equality and hashing use the Realm path, table name and
 * row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;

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

public class ThemeIdRealmObjectRealmProxy extends ThemeIdRealmObject
    implements RealmObjectProxy, ThemeIdRealmObjectRealmProxyInterface {

    /**
     * Finds the position of the identifier column in a given table once, so the proxy's accessors
     * can work by index.
     */
    static final class ThemeIdRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;

        ThemeIdRealmObjectColumnInfo(String path, Table table) {
            // The map is sized for the single column and links each field name to its index before
            // setIndicesMap receives it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.identifierIndex = getValidColumnIndex(path, table, "ThemeIdRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ThemeIdRealmObjectColumnInfo columnInfo;
    /**
     * Lists the persisted field names in column order, wrapped as unmodifiable so callers of
     * getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the ColumnInfo that validateTable returns; the cast throws ClassCastException if
     * another model's info is passed.
     */
    ThemeIdRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ThemeIdRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Checks that the owning Realm is still usable before reading the stored column of the
        // current row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // A null value is stored as a database null, which the column accepts because initTable
        // creates it nullable.
        if (value == null) {
            row.setNull(columnInfo.identifierIndex);
            return;
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    /**
     * Builds the table and its one nullable string column only when the table is absent. An
     * existing table is returned as it is, and checking its columns is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ThemeIdRealmObject")) {
            Table table = transaction.getTable("class_ThemeIdRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ThemeIdRealmObject");
    }

    /**
     * Compares the stored table with the model and returns its column info. Any mismatch throws
     * RealmMigrationNeededException, which tells the caller the file must be migrated before use.
     */
    public static ThemeIdRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ThemeIdRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ThemeIdRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ThemeIdRealmObject");
        // Exactly one column is expected. For example, a table with two columns fails here with
        // 'expected 1 but was 2'.
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the name and type checks so that the nullability test below can use the
        // resolved identifier index.
        final ThemeIdRealmObjectColumnInfo columnInfo = new ThemeIdRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The model field is nullable, so a non-nullable identifier column in the file is rejected
        // as well.
        if (!table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' is required. Either set @Required to field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ThemeIdRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ThemeIdRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new object is always created. identifier is set only when the key is present: a JSON
        // null writes a database null, and a missing key leaves the new row's value unchanged.
        ThemeIdRealmObject obj = realm.createObject(ThemeIdRealmObject.class);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((ThemeIdRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((ThemeIdRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        return obj;
    }

    public static ThemeIdRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ThemeIdRealmObject obj = realm.createObject(ThemeIdRealmObject.class);
        // Reads exactly one JSON object. Unknown keys are passed over with skipValue so that the
        // reader stays aligned for the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before the null is stored; otherwise the
                    // next nextName call would meet it.
                    reader.skipValue();
                    ((ThemeIdRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((ThemeIdRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ThemeIdRealmObject copyOrUpdate(Realm realm, ThemeIdRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects that belong to a Realm on another thread are refused first. An object already
        // managed by a Realm at the same path is returned unchanged, so only standalone objects or
        // objects from another Realm file get copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static ThemeIdRealmObject copy(Realm realm, ThemeIdRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ThemeIdRealmObject realmObject = realm.createObject(ThemeIdRealmObject.class);
        // Maps the source to its copy in the cache before the fields are copied, so callers that
        // share the cache can find the copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ThemeIdRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((ThemeIdRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        return realmObject;
    }

    public static ThemeIdRealmObject createDetachedCopy(ThemeIdRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Stops past maxDepth and for a null input by returning null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        ThemeIdRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ThemeIdRealmObject) cachedObject.object;
            } else {
                standaloneObject = (ThemeIdRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ThemeIdRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((ThemeIdRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((ThemeIdRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints a fixed marker and never touches the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ThemeIdRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines path, table name and row index with the 17/31 scheme. The index's high 32 bits
        // are XORed into its low bits so that both halves affect the int.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only a proxy of exactly this class can be equal. Field values are never compared, so two
        // rows with the same identifier are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        ThemeIdRealmObjectRealmProxy aThemeIdRealmObject = (ThemeIdRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aThemeIdRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aThemeIdRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the path and table match, the row index alone decides whether the two objects are
        // the same.
        if (row.getIndex() != aThemeIdRealmObject.row.getIndex()) return false;

        return true;
    }

}
