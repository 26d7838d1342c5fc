/*
 * Backs a chat-room model object with one row of the class_GroupChatRoomRealmObject table, so
 * reads and writes of its three string fields (identifier, jabberRoom, name) go straight to that
 * row through column indices. The static methods create or check the table's schema, build managed
 * objects from JSON or from plain objects, and make detached plain copies back out. validateTable
 * produces the column-index info the constructor needs, so the schema is checked before any proxy
 * is built, and each accessor checks its Realm before touching the row. Rows keyed by identifier
 * let copyOrUpdate and the JSON path reuse an existing row instead of adding another.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject;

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
 * A proxy is only usable once its realm and row fields are set, which the JSON and copy paths do
 * right after constructing one; until then the accessors have nothing to read or write.
 */
public class GroupChatRoomRealmObjectRealmProxy extends GroupChatRoomRealmObject implements RealmObjectProxy, GroupChatRoomRealmObjectRealmProxyInterface {

    /**
     * Resolves and holds the column index of each of the three fields in one table, checked
     * against the given path and table; the same numbers also go into the name-to-index map passed
     * to setIndicesMap.
     */
    static final class GroupChatRoomRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long jabberRoomIndex;
        public final long nameIndex;

        GroupChatRoomRealmObjectColumnInfo(String path, Table table) {
            // Capacity 3 matches the three columns put into it below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.identifierIndex = getValidColumnIndex(path, table, "GroupChatRoomRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.jabberRoomIndex = getValidColumnIndex(path, table, "GroupChatRoomRealmObject", "jabberRoom");
            indicesMap.put("jabberRoom", this.jabberRoomIndex);
            this.nameIndex = getValidColumnIndex(path, table, "GroupChatRoomRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared schema data, not per-row data; it comes from the ColumnInfo handed to the
     * constructor.
     */
    private final GroupChatRoomRealmObjectColumnInfo columnInfo;
    /**
     * Read-only list of the persisted field names, in the same order initTable adds the columns;
     * getFieldNames returns this one instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("jabberRoom");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GroupChatRoomRealmObjectRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException if handed column info built for another model class.
        this.columnInfo = (GroupChatRoomRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Checked on every access so the row is never read once its Realm stops being valid.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the primary key and its column is created non-nullable, so null is refused
        // here with IllegalArgumentException instead of reaching the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$jabberRoom() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jabberRoomIndex);
    }

    public void realmSet$jabberRoom(String value) {
        realm.checkIfValid();
        // jabberRoom's column is nullable, so null clears the cell instead of storing a string.
        if (value == null) {
            row.setNull(columnInfo.jabberRoomIndex);
            return;
        }
        row.setString(columnInfo.jabberRoomIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        realm.checkIfValid();
        // Same null handling as jabberRoom: the column is nullable, so the cell is set to null.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Creates the table with its three columns only when it is missing; an existing table is
     * returned as is, without any check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatRoomRealmObject")) {
            Table table = transaction.getTable("class_GroupChatRoomRealmObject");
            // The third argument is nullability: false for identifier, true for the other two,
            // which is exactly what validateTable later demands.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "jabberRoom", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            // The key column gets a search index, which validateTable also requires, so the
            // findFirstString lookups by identifier use it.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_GroupChatRoomRealmObject");
    }

    /**
     * Compares the stored table with this model and throws RealmMigrationNeededException at the
     * first mismatch: a missing table, a column count other than 3, or for any field a missing
     * column, wrong type or wrong nullability, plus the primary key and search index on
     * identifier. On success it returns the column indices the proxies use.
     */
    public static GroupChatRoomRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatRoomRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatRoomRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatRoomRealmObject");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only columns 0 to 2 are read, which covers the table because the count was just checked
        // to be exactly 3.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks; its constructor resolves each index by name through
        // getValidColumnIndex.
        final GroupChatRoomRealmObjectColumnInfo columnInfo = new GroupChatRoomRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey gives a column index, so it is compared with the index of the identifier
        // column.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("jabberRoom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jabberRoom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jabberRoom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jabberRoom' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jabberRoomIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jabberRoom' is required. Either set @Required to field 'jabberRoom' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed object from a JSONObject. With update true and a non-null identifier, a row
     * already holding that key is reused; otherwise a new row is created, keyed by the identifier
     * when the JSON has one. Each field is then written only if its key is present, so an absent
     * key leaves the row's value untouched while an explicit JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static GroupChatRoomRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupChatRoomRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(GroupChatRoomRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A missing or null identifier leaves rowIndex at -1, which falls through to creating
            // a new row.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != -1L) {
                // The found row is wrapped by hand: realm and row must both be set before any
                // accessor runs.
                obj = new GroupChatRoomRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatRoomRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    // An explicit JSON null is passed on to createObject as a null key.
                    obj = (GroupChatRoomRealmObjectRealmProxy) realm.createObject(GroupChatRoomRealmObject.class, null);
                } else {
                    obj = (GroupChatRoomRealmObjectRealmProxy) realm.createObject(GroupChatRoomRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (GroupChatRoomRealmObjectRealmProxy) realm.createObject(GroupChatRoomRealmObject.class);
            }
        }
        // Example: with update true, {"identifier":"r1","name":null} and a stored row r1, that row
        // is reused, identifier is set to r1 again, jabberRoom keeps its old value and name
        // becomes null.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("jabberRoom")) {
            if (json.isNull("jabberRoom")) {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom(null);
            } else {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom((String) json.getString("jabberRoom"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new managed object created without a key value;
     * every name other than the three fields is skipped.
     */
    public static GroupChatRoomRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupChatRoomRealmObject obj = realm.createObject(GroupChatRoomRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A null token still has to be consumed with skipValue before setting the field,
                // or the reader would stay on it and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("jabberRoom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom(null);
                } else {
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((GroupChatRoomRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else {
                // skipValue passes over the whole value, nested objects and arrays included, so
                // extra keys don't throw parsing off.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. An object from a Realm on another thread is refused, and
     * one already in a Realm at the same path is returned unchanged. With update true, an
     * identifier matching a stored row makes that row be overwritten through update; no match
     * falls back to copy, which creates a new row. The cache records which managed object each
     * source became.
     */
    public static GroupChatRoomRealmObject copyOrUpdate(Realm realm, GroupChatRoomRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path counts as the same Realm, so no copy is made.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GroupChatRoomRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupChatRoomRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((GroupChatRoomRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // Null is refused before the search because the key column can't hold null.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                realmObject = new GroupChatRoomRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatRoomRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so copy creates a new one instead.
                canUpdate = false;
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's identifier and records it in the cache before copying
     * the fields, then copies all three, the key included.
     */
    public static GroupChatRoomRealmObject copy(Realm realm, GroupChatRoomRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        GroupChatRoomRealmObject realmObject = realm.createObject(GroupChatRoomRealmObject.class, ((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmSet$jabberRoom(((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$jabberRoom());
        ((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmSet$name(((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$name());
        return realmObject;
    }

    /**
     * Makes a plain, unmanaged object holding the row's values, or returns null past maxDepth or
     * for a null input. The cache maps each managed object to its copy and the smallest depth it
     * was reached at: a copy met again at the same or a greater depth is returned as is, while one
     * met at a smaller depth is refilled and its minDepth lowered. For example, first met at depth
     * 2 and later at depth 1, the same copy is refilled and its minDepth becomes 1.
     */
    public static GroupChatRoomRealmObject createDetachedCopy(GroupChatRoomRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupChatRoomRealmObject standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new GroupChatRoomRealmObject();
            // Registered before its fields are filled so that a repeat visit finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupChatRoomRealmObject) cachedObject.object;
            }
            standaloneObject = (GroupChatRoomRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((GroupChatRoomRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((GroupChatRoomRealmObjectRealmProxyInterface) standaloneObject).realmSet$jabberRoom(((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmGet$jabberRoom());
        ((GroupChatRoomRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        return standaloneObject;
    }

    /**
     * Overwrites only jabberRoom and name; identifier is left as is because the row was found by
     * that very value, and the cache goes unused here.
     */
    static GroupChatRoomRealmObject update(Realm realm, GroupChatRoomRealmObject realmObject, GroupChatRoomRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmSet$jabberRoom(((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$jabberRoom());
        ((GroupChatRoomRealmObjectRealmProxyInterface) realmObject).realmSet$name(((GroupChatRoomRealmObjectRealmProxyInterface) newObject).realmGet$name());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that isn't valid yields a fixed text instead of reading its columns.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example: GroupChatRoomRealmObject = [{identifier:r1},{jabberRoom:null},{name:Team}].
        StringBuilder stringBuilder = new StringBuilder("GroupChatRoomRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jabberRoom:");
        stringBuilder.append(realmGet$jabberRoom() != null ? realmGet$jabberRoom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is the Realm path, table name and row index, matching equals, so two proxies on
        // the same row hash alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain GroupChatRoomRealmObject never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatRoomRealmObjectRealmProxy aGroupChatRoomRealmObject = (GroupChatRoomRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatRoomRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatRoomRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index mean the same stored record.
        if (row.getIndex() != aGroupChatRoomRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_GroupChatRoomRealmObject";
    }
}
