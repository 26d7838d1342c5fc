/*
 * Maps one receipt record per user-and-room key onto a Realm table row with seven columns: a
 * non-nullable string primary key, four nullable strings and two nullable longs. initTable creates
 * the table with that schema, and validateTable checks an existing file against it and returns the
 * ColumnInfo whose column indices every proxy instance reads through. Every getter and setter
 * first checks that the owning Realm is still usable, then reads or writes the bound row directly,
 * so a proxy works only once its realm and row are set. The static factories build managed objects
 * from a JSONObject, from a streaming JsonReader, or from an unmanaged object (by copy, or by
 * updating an existing row found by primary key), and createDetachedCopy goes the other way into a
 * plain instance. Identity in equals and hashCode comes from Realm path, table name and row index,
 * never from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject;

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
 * Subclass of the model type, so it can stand wherever the model is expected; the realm and row
 * fields it uses are inherited rather than declared here and must be assigned before any accessor
 * runs.
 */
@SuppressWarnings("all")
public class GroupChatRoomUserReceiptInfoRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject
    implements RealmObjectProxy, GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each persisted field in the current table, looked up by column
     * name, so the accessors do not depend on the position a column has in the file.
     */
    static final class GroupChatRoomUserReceiptInfoRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; each of the six fields below holds the index of one
         * more persisted field in the same way.
         */
        public final long userRoomIdentifierIndex;
        public final long userIdentifierIndex;
        public final long roomJidIndex;
        public final long readIndex;
        public final long readTimestampIndex;
        public final long recvIndex;
        public final long recvTimestampIndex;

        GroupChatRoomUserReceiptInfoRealmObjectColumnInfo(String path, Table table) {
            // Capacity of 7 matches the seven fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each index is stored twice: in a final field that the accessors read directly, and
            // in the name map handed to the base class at the end.
            this.userRoomIdentifierIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "userRoomIdentifier");
            indicesMap.put("userRoomIdentifier", this.userRoomIdentifierIndex);
            this.userIdentifierIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "userIdentifier");
            indicesMap.put("userIdentifier", this.userIdentifierIndex);
            this.roomJidIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "roomJid");
            indicesMap.put("roomJid", this.roomJidIndex);
            this.readIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "read");
            indicesMap.put("read", this.readIndex);
            this.readTimestampIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "readTimestamp");
            indicesMap.put("readTimestamp", this.readTimestampIndex);
            this.recvIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "recv");
            indicesMap.put("recv", this.recvIndex);
            this.recvTimestampIndex = getValidColumnIndex(path, table, "GroupChatRoomUserReceiptInfoRealmObject", "recvTimestamp");
            indicesMap.put("recvTimestamp", this.recvTimestampIndex);

            // Registers the name-to-index map with the base ColumnInfo; it runs after all seven
            // puts so the map is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the caller; the factories below take it from realm.schema.getColumnInfo for this
     * model class, so the indices match the open file.
     */
    private final GroupChatRoomUserReceiptInfoRealmObjectColumnInfo columnInfo;

    /**
     * Persisted field names in the same order in which initTable adds the columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userRoomIdentifier");
        fieldNames.add("userIdentifier");
        fieldNames.add("roomJid");
        fieldNames.add("read");
        fieldNames.add("readTimestamp");
        fieldNames.add("recv");
        fieldNames.add("recvTimestamp");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means the argument must be this class's nested ColumnInfo type; any other
     * ColumnInfo subclass fails here with ClassCastException.
     */
    GroupChatRoomUserReceiptInfoRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatRoomUserReceiptInfoRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userRoomIdentifier() {
        // Guards against using a Realm that is no longer usable; the same check opens every getter
        // and setter in this class.
        realm.checkIfValid();
        // The primary key column is created non-nullable, so this returns the stored key string.
        return (java.lang.String) row.getString(columnInfo.userRoomIdentifierIndex);
    }

    @Override
    public void realmSet$userRoomIdentifier(String value) {
        realm.checkIfValid();
        // The primary key column cannot hold null, so null is refused with
        // IllegalArgumentException before the row is touched; the JSON factories reach this when
        // the key is given as JSON null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field userRoomIdentifier to null.");
        }

        // The key is written straight into the row; this method does no lookup for another row
        // holding the same key.
        row.setString(columnInfo.userRoomIdentifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userIdentifier() {
        realm.checkIfValid();
        // userIdentifier is a nullable column, so this can return null.
        return (java.lang.String) row.getString(columnInfo.userIdentifierIndex);
    }

    @Override
    public void realmSet$userIdentifier(String value) {
        realm.checkIfValid();
        // Null clears the cell with setNull and returns early; every nullable setter below follows
        // the same pattern.
        if (value == null) {
            row.setNull(columnInfo.userIdentifierIndex);
            return;
        }

        row.setString(columnInfo.userIdentifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomJid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.roomJidIndex);
    }

    @Override
    public void realmSet$roomJid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.roomJidIndex);
            return;
        }

        row.setString(columnInfo.roomJidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$read() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.readIndex);
            return;
        }

        row.setString(columnInfo.readIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$readTimestamp() {
        realm.checkIfValid();
        // This check has to come first because getLong yields a primitive long, which cannot
        // represent a missing value.
        if (row.isNull(columnInfo.readTimestampIndex)) {
            return null;
        }

        // The primitive value is boxed on return, so a stored 1500 comes back as a Long of 1500.
        return (java.lang.Long) row.getLong(columnInfo.readTimestampIndex);
    }

    @Override
    public void realmSet$readTimestamp(Long value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.readTimestampIndex);
            return;
        }

        // Unboxing cannot throw here, because the null case has already returned.
        row.setLong(columnInfo.readTimestampIndex, (long)value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$recv() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.recvIndex);
    }

    @Override
    public void realmSet$recv(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.recvIndex);
            return;
        }

        row.setString(columnInfo.recvIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$recvTimestamp() {
        realm.checkIfValid();
        // Same null handling as readTimestamp: a null cell returns null instead of a number.
        if (row.isNull(columnInfo.recvTimestampIndex)) {
            return null;
        }

        return (java.lang.Long) row.getLong(columnInfo.recvTimestampIndex);
    }

    @Override
    public void realmSet$recvTimestamp(Long value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.recvTimestampIndex);
            return;
        }

        row.setLong(columnInfo.recvTimestampIndex, (long)value);
    }

    /**
     * Builds the table with the full schema only when it does not exist yet; an existing table is
     * returned as it is, and a layout that differs is left for validateTable to report.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatRoomUserReceiptInfoRealmObject")) {
            // Here getTable yields the new, empty table that the columns are added to.
            Table table = transaction.getTable("class_GroupChatRoomUserReceiptInfoRealmObject");
            // The third argument is nullability: only the primary key column is non-nullable, and
            // the other six accept null, matching the setters' null handling.
            table.addColumn(RealmFieldType.STRING, "userRoomIdentifier", false);
            table.addColumn(RealmFieldType.STRING, "userIdentifier", true);
            table.addColumn(RealmFieldType.STRING, "roomJid", true);
            table.addColumn(RealmFieldType.STRING, "read", true);
            table.addColumn(RealmFieldType.INTEGER, "readTimestamp", true);
            table.addColumn(RealmFieldType.STRING, "recv", true);
            table.addColumn(RealmFieldType.INTEGER, "recvTimestamp", true);
            // The key column gets a search index, which validateTable later requires, and is then
            // made the primary key; the update paths find rows through the column returned by
            // getPrimaryKey.
            table.addSearchIndex(table.getColumnIndex("userRoomIdentifier"));
            table.setPrimaryKey("userRoomIdentifier");
            return table;
        }
        return transaction.getTable("class_GroupChatRoomUserReceiptInfoRealmObject");
    }

    /**
     * Compares an existing table with the expected schema and throws RealmMigrationNeededException
     * at the first mismatch; on success it returns the ColumnInfo that proxy instances are built
     * with.
     */
    public static GroupChatRoomUserReceiptInfoRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatRoomUserReceiptInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatRoomUserReceiptInfoRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatRoomUserReceiptInfoRealmObject");
        // The count must be exact: an extra column fails just as a missing one does, so 8 columns
        // gives "expected 7 but was 8".
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Name-to-type map of the seven columns, used by the presence and type checks below
        // whatever the column order is.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by name before the per-field checks, because the nullability checks
        // below address columns by index.
        final GroupChatRoomUserReceiptInfoRealmObjectColumnInfo columnInfo = new GroupChatRoomUserReceiptInfoRealmObjectColumnInfo(transaction.getPath(), table);

        // For each field the order is presence, then type, then nullability; the primary key must
        // also be the table's primary key and carry a search index.
        if (!columnTypes.containsKey("userRoomIdentifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userRoomIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userRoomIdentifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userRoomIdentifier' in existing Realm file.");
        }
        // Reversed compared with the other fields: here a nullable column is the mismatch,
        // matching the non-null flag set in initTable.
        if (table.isColumnNullable(columnInfo.userRoomIdentifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userRoomIdentifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'userRoomIdentifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("userRoomIdentifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'userRoomIdentifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("userRoomIdentifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'userRoomIdentifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userIdentifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userIdentifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userIdentifier' in existing Realm file.");
        }
        // For the non-key fields a non-nullable column is the mismatch, since their setters write
        // null into them.
        if (!table.isColumnNullable(columnInfo.userIdentifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userIdentifier' is required. Either set @Required to field 'userIdentifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("roomJid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomJid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomJid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomJid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomJidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomJid' is required. Either set @Required to field 'roomJid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("read")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'read' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("read") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'read' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.readIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'read' is required. Either set @Required to field 'read' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("readTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'readTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Timestamps are stored in INTEGER columns, matching the Long accessors.
        if (columnTypes.get("readTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'readTimestamp' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.readTimestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'readTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'readTimestamp' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("recv")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recv' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recv") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recv' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recvIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'recv' is required. Either set @Required to field 'recv' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("recvTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recvTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recvTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'recvTimestamp' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recvTimestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'recvTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'recvTimestamp' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all seven fields have passed every check.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. Keys missing from the JSON leave their
     * fields untouched, which on update keeps the existing values; JSON nulls set null. A null
     * primary key value is passed to createObject and then to the key setter, which refuses null.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true when the key is missing, so without a key no lookup
            // happens and a new object is created below.
            if (!json.isNull("userRoomIdentifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("userRoomIdentifier"));
                // -1 means no row holds this key; obj stays null and falls through to creation
                // below.
                if (rowIndex != -1L) {
                    // A fresh proxy is bound to the existing row by assigning realm and row
                    // directly, with the ColumnInfo taken from the schema.
                    obj = new io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or when no existing row matched the key.
        if (obj == null) {
            if (json.has("userRoomIdentifier")) {
                if (json.isNull("userRoomIdentifier")) {
                    obj = (io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class, null);
                } else {
                    obj = (io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class, json.getString("userRoomIdentifier"));
                }
            } else {
                // Without the key in the JSON, the object is created with no primary key value.
                obj = (io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class);
            }
        }
        // The key is set again here; for a row found above or created with this key, the value
        // written is the same one.
        if (json.has("userRoomIdentifier")) {
            if (json.isNull("userRoomIdentifier")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userRoomIdentifier(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userRoomIdentifier((String) json.getString("userRoomIdentifier"));
            }
        }
        // Each of the remaining fields repeats this present, null or value branching on its own
        // key.
        if (json.has("userIdentifier")) {
            if (json.isNull("userIdentifier")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userIdentifier(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userIdentifier((String) json.getString("userIdentifier"));
            }
        }
        if (json.has("roomJid")) {
            if (json.isNull("roomJid")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$roomJid(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$roomJid((String) json.getString("roomJid"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$read(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$read((String) json.getString("read"));
            }
        }
        // getLong's result is boxed for the Long setter, so a JSON 1500 is stored as 1500.
        if (json.has("readTimestamp")) {
            if (json.isNull("readTimestamp")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$readTimestamp(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$readTimestamp((long) json.getLong("readTimestamp"));
            }
        }
        if (json.has("recv")) {
            if (json.isNull("recv")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recv(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recv((String) json.getString("recv"));
            }
        }
        if (json.has("recvTimestamp")) {
            if (json.isNull("recvTimestamp")) {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recvTimestamp(null);
            } else {
                ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recvTimestamp((long) json.getLong("recvTimestamp"));
            }
        }
        // obj is never null here: a matched row or one of the createObject calls above has
        // assigned it.
        return obj;
    }

    /**
     * Always creates a new object before reading anything, so there is no update-by-key path here;
     * fields are set in the order their names appear in the stream.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with no primary key value; a key present in the stream is set later through its
        // setter.
        com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userRoomIdentifier")) {
                // A null token must be consumed with skipValue; otherwise the next nextName call
                // would find the reader still on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userRoomIdentifier(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userRoomIdentifier((String) reader.nextString());
                }
            } else if (name.equals("userIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userIdentifier(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$userIdentifier((String) reader.nextString());
                }
            } else if (name.equals("roomJid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$roomJid(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$roomJid((String) reader.nextString());
                }
            } else if (name.equals("read")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$read(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$read((String) reader.nextString());
                }
            } else if (name.equals("readTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$readTimestamp(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$readTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("recv")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recv(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recv((String) reader.nextString());
                }
            } else if (name.equals("recvTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recvTimestamp(null);
                } else {
                    ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) obj).realmSet$recvTimestamp((long) reader.nextLong());
                }
            } else {
                // Values of unknown names are skipped whole, nested objects and arrays included,
                // so extra JSON properties are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object that was opened by beginObject.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one: it is returned unchanged if it already belongs
     * to a Realm at the same path, written over an existing row if update finds its key, and
     * copied into a new row otherwise. The cache maps source objects to the managed proxies
     * created for them.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Objects bound to a Realm on another thread are refused before anything is read from
        // them.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already managed there, so no copy is made; the
        // thread check above has already run.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row holds the key, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key is refused here only on the update path; copy passes the key straight to
            // createObject.
            if (((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) object).realmGet$userRoomIdentifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) object).realmGet$userRoomIdentifier());
            // For example, a key "k" absent from the table gives -1, so copy inserts a new row
            // with key "k".
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.GroupChatRoomUserReceiptInfoRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is mapped to the found row before update copies the fields.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        // update overwrites the row found above; copy inserts a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's primary key, then copies all seven fields, the key
     * included, through the source's getters.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class, ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$userRoomIdentifier());
        // The source is registered in the cache before its fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$userRoomIdentifier(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$userRoomIdentifier());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$userIdentifier(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$userIdentifier());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$roomJid(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$roomJid());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$read(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$read());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$readTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$readTimestamp());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$recv(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$recv());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$recvTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$recvTimestamp());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object. The cache, keyed by managed object, makes one
     * managed object map to one copy, and depth limits stop the walk: a null input, or
     * currentDepth 2 with maxDepth 1, returns null.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an entry cached at minDepth 1 and met again at depth 2 is returned
                // as it is, without refilling.
                return (com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject) cachedObject.object;
            } else {
                unmanagedObject = (com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject) cachedObject.object;
                // For example, an entry cached at minDepth 2 and met at depth 1 keeps the same
                // instance, lowers minDepth to 1 and has its fields refilled below.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain model instance is created and cached with the current depth
            // before its fields are filled.
            unmanagedObject = new com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$userRoomIdentifier(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$userRoomIdentifier());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$userIdentifier(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$userIdentifier());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$roomJid(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$roomJid());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$read(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$read());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$readTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$readTimestamp());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$recv(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$recv());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$recvTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmGet$recvTimestamp());
        // When the source is a proxy of this class, each getter above ran the Realm check, so the
        // source must still be valid during the copy.
        return unmanagedObject;
    }

    /**
     * Overwrites the six non-key fields of the managed row with the source's values; the key is
     * skipped because the row was found by it. Nulls from the source clear the cells.
     */
    static com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject realmObject, com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$userIdentifier(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$userIdentifier());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$roomJid(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$roomJid());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$read(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$read());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$readTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$readTimestamp());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$recv(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$recv());
        ((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) realmObject).realmSet$recvTimestamp(((GroupChatRoomUserReceiptInfoRealmObjectRealmProxyInterface) newObject).realmGet$recvTimestamp());
        // Returns the same managed object that was passed in.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields this fixed text without calling the getters and their Realm
        // checks.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like "GroupChatRoomUserReceiptInfoRealmObject =
        // [{userRoomIdentifier:k},{userIdentifier:null},...,{recvTimestamp:1500}]".
        StringBuilder stringBuilder = new StringBuilder("GroupChatRoomUserReceiptInfoRealmObject = [");
        stringBuilder.append("{userRoomIdentifier:");
        stringBuilder.append(realmGet$userRoomIdentifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userIdentifier:");
        // Null fields print as the word null; a non-null value makes the getter run twice.
        stringBuilder.append(realmGet$userIdentifier() != null ? realmGet$userIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomJid:");
        stringBuilder.append(realmGet$roomJid() != null ? realmGet$roomJid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readTimestamp:");
        stringBuilder.append(realmGet$readTimestamp() != null ? realmGet$readTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recv:");
        stringBuilder.append(realmGet$recv() != null ? realmGet$recv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recvTimestamp:");
        stringBuilder.append(realmGet$recvTimestamp() != null ? realmGet$recvTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of Realm path, table name and row index, the same parts equals compares, so two proxies
     * of the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: rowIndex 2^32+3 gives (2^32+3) ^ 1 = 2^32+2, cast
        // to int 2, while a small index such as 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for proxies of exactly this class bound to the same row index of a table with the
     * same name, in a Realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain unmanaged model instance is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        GroupChatRoomUserReceiptInfoRealmObjectRealmProxy aGroupChatRoomUserReceiptInfoRealmObject = (GroupChatRoomUserReceiptInfoRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatRoomUserReceiptInfoRealmObject.realm.getPath();
        // The comparison tolerates null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatRoomUserReceiptInfoRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same path and table but different row indices are distinct objects.
        if (row.getIndex() != aGroupChatRoomUserReceiptInfoRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_GroupChatRoomUserReceiptInfoRealmObject";
    }

}
