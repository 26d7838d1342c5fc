/*
 * Maps a Realm table with two nullable string columns onto the model class, so each instance reads
 * and writes sessionIdentifier and connectOnlineDate on the row it is bound to. The nested
 * ColumnInfo looks up each column index by name once. The constructor keeps that ColumnInfo, and
 * every accessor uses its indexes. Static helpers create the table, check an existing file's
 * schema, build managed objects from a JSONObject or a JsonReader stream, copy plain objects into
 * a Realm and make detached copies. Equality and hashing use the Realm path, the table name and
 * the row index, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;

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

public class OnlineUserSessionInfoRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject
    implements RealmObjectProxy, OnlineUserSessionInfoRealmObjectRealmProxyInterface {

    /**
     * Finds each field's column by name instead of assuming column order. It also gives the base
     * class a map from the same two field names to those indexes.
     */
    static final class OnlineUserSessionInfoRealmObjectColumnInfo extends ColumnInfo {

        public final long sessionIdentifierIndex;
        public final long connectOnlineDateIndex;

        OnlineUserSessionInfoRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.sessionIdentifierIndex = getValidColumnIndex(path, table, "OnlineUserSessionInfoRealmObject", "sessionIdentifier");
            indicesMap.put("sessionIdentifier", this.sessionIdentifierIndex);
            this.connectOnlineDateIndex = getValidColumnIndex(path, table, "OnlineUserSessionInfoRealmObject", "connectOnlineDate");
            indicesMap.put("connectOnlineDate", this.connectOnlineDateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts the ColumnInfo it is given to this subtype, so passing any other
     * ColumnInfo subtype fails with a ClassCastException at construction.
     */
    private final OnlineUserSessionInfoRealmObjectColumnInfo columnInfo;

    OnlineUserSessionInfoRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OnlineUserSessionInfoRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$sessionIdentifier() {
        // Checks that the owning Realm instance is still usable before the inherited row is read.
        // The setters and the other getter make the same check.
        realm.checkIfValid();
        return row.getString(columnInfo.sessionIdentifierIndex);
    }

    @Override
    public void realmSet$sessionIdentifier(String value) {
        realm.checkIfValid();
        // Null is stored as a column null, so this column has to be nullable; validateTable
        // rejects a file where it is not.
        if (value == null) {
            row.setNull(columnInfo.sessionIdentifierIndex);
        } else {
            row.setString(columnInfo.sessionIdentifierIndex, value);
        }
    }

    @Override
    public String realmGet$connectOnlineDate() {
        realm.checkIfValid();
        return row.getString(columnInfo.connectOnlineDateIndex);
    }

    @Override
    public void realmSet$connectOnlineDate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.connectOnlineDateIndex);
        } else {
            row.setString(columnInfo.connectOnlineDateIndex, value);
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table gets columns added. An existing table is returned as it is, with no
        // schema check here; validateTable does that check separately.
        if (!transaction.hasTable("class_OnlineUserSessionInfoRealmObject")) {
            Table table = transaction.getTable("class_OnlineUserSessionInfoRealmObject");
            // The third argument makes the column nullable, which matches the setters writing
            // null.
            table.addColumn(RealmFieldType.STRING, "sessionIdentifier", true);
            table.addColumn(RealmFieldType.STRING, "connectOnlineDate", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_OnlineUserSessionInfoRealmObject");
    }

    public static OnlineUserSessionInfoRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OnlineUserSessionInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OnlineUserSessionInfoRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OnlineUserSessionInfoRealmObject");
        // Requires exactly two columns, so an extra column fails as well as a missing one.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check these two positions are all the columns, keyed by name for the
        // lookups below.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Created before the field checks because the nullability tests below need the column
        // indexes it resolves.
        final OnlineUserSessionInfoRealmObjectColumnInfo columnInfo = new OnlineUserSessionInfoRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field goes through three checks in turn: the column is present, its type is STRING,
        // and it is nullable. The first failure throws, and later fields are not checked.
        if (!columnTypes.containsKey("sessionIdentifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sessionIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sessionIdentifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sessionIdentifier' in existing Realm file.");
        }
        // A non-nullable column is rejected because the setter writes null when given null.
        if (!table.isColumnNullable(columnInfo.sessionIdentifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sessionIdentifier' is required. Either set @Required to field 'sessionIdentifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("connectOnlineDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'connectOnlineDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("connectOnlineDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'connectOnlineDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.connectOnlineDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'connectOnlineDate' is required. Either set @Required to field 'connectOnlineDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_OnlineUserSessionInfoRealmObject";
    }

    /**
     * Lists the names in column order. It is wrapped unmodifiable because the same list instance
     * goes to every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sessionIdentifier");
        fieldNames.add("connectOnlineDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each call creates a new row first, then sets only the keys present in the JSON. A
        // missing key leaves that column as the new row holds it, and an explicit JSON null writes
        // null.
        com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject.class);
        if (json.has("sessionIdentifier")) {
            // has is true for a key whose value is JSON null, so null is tested separately before
            // reading the value as a string.
            if (json.isNull("sessionIdentifier")) {
                ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$sessionIdentifier(null);
            } else {
                ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$sessionIdentifier((String) json.getString("sessionIdentifier"));
            }
        }
        if (json.has("connectOnlineDate")) {
            if (json.isNull("connectOnlineDate")) {
                ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$connectOnlineDate(null);
            } else {
                ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$connectOnlineDate((String) json.getString("connectOnlineDate"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject.class);
        // The reader must be positioned at the start of an object; this call consumes it up to the
        // matching endObject.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sessionIdentifier")) {
                // A JSON null token has to be consumed with skipValue before the next name can be
                // read, because nextString does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$sessionIdentifier(null);
                } else {
                    ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$sessionIdentifier((String) reader.nextString());
                }
            } else if (name.equals("connectOnlineDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$connectOnlineDate(null);
                } else {
                    ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) obj).realmSet$connectOnlineDate((String) reader.nextString());
                }
            } else {
                // Skips unknown keys together with their whole value, nested or not, so extra JSON
                // fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An unmanaged object has a null realm and skips both checks. A managed object from
        // another thread is refused. A managed object whose Realm has the same path is returned
        // unchanged, and no copy is made.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject.class);
        // Records the mapping from the source object to its managed copy before the fields are
        // copied, so the caller's cache holds every object created.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) realmObject).realmSet$sessionIdentifier(((OnlineUserSessionInfoRealmObjectRealmProxyInterface) newObject).realmGet$sessionIdentifier());
        ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) realmObject).realmSet$connectOnlineDate(((OnlineUserSessionInfoRealmObjectRealmProxyInterface) newObject).realmGet$connectOnlineDate());
        return realmObject;
    }

    public static com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth 0 is the top-level call. For example, with maxDepth 0 the object at depth 0 is
        // copied, but a request at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject standaloneObject;
        if (cachedObject != null) {
            // A cached copy reached again at the same or a deeper depth is reused as it is. If it
            // is reached shallower, for example cached at minDepth 2 and now at depth 1, the same
            // instance is filled again and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject)cachedObject.object;
            }
            standaloneObject = (com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged instance is created and cached with its depth before the fields are
            // filled in.
            standaloneObject = new com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$sessionIdentifier(((OnlineUserSessionInfoRealmObjectRealmProxyInterface) realmObject).realmGet$sessionIdentifier());
        ((OnlineUserSessionInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$connectOnlineDate(((OnlineUserSessionInfoRealmObjectRealmProxyInterface) realmObject).realmGet$connectOnlineDate());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading fields, because those reads would
        // fail the checkIfValid call.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnlineUserSessionInfoRealmObject = [");
        stringBuilder.append("{sessionIdentifier:");
        // A null field prints as the text null, so an instance prints like
        // OnlineUserSessionInfoRealmObject = [{sessionIdentifier:abc},{connectOnlineDate:null}].
        stringBuilder.append(realmGet$sessionIdentifier() != null ? realmGet$sessionIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connectOnlineDate:");
        stringBuilder.append(realmGet$connectOnlineDate() != null ? realmGet$connectOnlineDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's location rather than its contents, which matches equals, so changing a
        // field never changes the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines with the usual 17 and 31 multipliers, with 0 standing in for a null path or
        // table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its upper and lower halves. For row index
        // 5 the upper half is 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class comparison means a proxy never equals a plain model instance, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        OnlineUserSessionInfoRealmObjectRealmProxy aOnlineUserSessionInfoRealmObject = (OnlineUserSessionInfoRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOnlineUserSessionInfoRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOnlineUserSessionInfoRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxy instances on the same row index of the same table and Realm path
        // count as equal.
        if (row.getIndex() != aOnlineUserSessionInfoRealmObject.row.getIndex()) return false;

        return true;
    }

}
