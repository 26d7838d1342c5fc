/*
 * Binds ChatNotificationsInfoRealmObject to a seven-column Realm table. Each instance holds a
 * realm and a row, and each realmGet$/realmSet$ accessor checks that the realm is valid before it
 * reads or writes one column, using indices cached in ChatNotificationsInfoRealmObjectColumnInfo.
 * initTable creates the table with identifier as an indexed primary key. validateTable checks an
 * existing table's column count, names, types, nullability, key and index, then returns the column
 * info that proxies are built with. Static helpers fill rows from a JSONObject or a JsonReader
 * stream, copy or update objects into a Realm by identifier, and make depth-bounded detached
 * copies; equals and hashCode use Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.ChatNotificationsInfoRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes go to the underlying table row, not to Java fields, so a proxy is usable only
 * once realm and row have been assigned by the static helpers or by the Realm itself.
 */
public class ChatNotificationsInfoRealmObjectRealmProxy extends ChatNotificationsInfoRealmObject
        implements RealmObjectProxy, ChatNotificationsInfoRealmObjectRealmProxyInterface {

    /**
     * Resolves each of the seven column names to its index in the table once, so accessors can
     * address columns by number instead of looking names up on every call.
     */
    static final class ChatNotificationsInfoRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long chatGroupIdsIndex;
        public final long removedGroupIdsIndex;
        public final long groupNewMessagesIndex;
        public final long groupNameIndex;
        public final long notificationIdIndex;
        public final long lastNotificationShowTimeMillisIndex;

        /**
         * Indices are resolved in the same order as FIELD_NAMES. The name-to-index map is handed
         * to the base class through setIndicesMap, which keeps the typed fields and the map in
         * step.
         */
        ChatNotificationsInfoRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 7 matches the seven columns put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.identifierIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "identifier");
            indicesMap.put("identifier", identifierIndex);
            this.chatGroupIdsIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "chatGroupIds");
            indicesMap.put("chatGroupIds", chatGroupIdsIndex);
            this.removedGroupIdsIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "removedGroupIds");
            indicesMap.put("removedGroupIds", removedGroupIdsIndex);
            this.groupNewMessagesIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "groupNewMessages");
            indicesMap.put("groupNewMessages", groupNewMessagesIndex);
            this.groupNameIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "groupName");
            indicesMap.put("groupName", groupNameIndex);
            this.notificationIdIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "notificationId");
            indicesMap.put("notificationId", notificationIdIndex);
            this.lastNotificationShowTimeMillisIndex = getValidColumnIndex(path, table, "ChatNotificationsInfoRealmObject", "lastNotificationShowTimeMillis");
            indicesMap.put("lastNotificationShowTimeMillis", lastNotificationShowTimeMillisIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices for every accessor of this instance; they come from validateTable
     * through the schema, so they describe the table as it was checked.
     */
    private final ChatNotificationsInfoRealmObjectColumnInfo columnInfo;
    /**
     * Field names in declared column order, exposed read-only through getFieldNames; wrapping the
     * list in unmodifiableList keeps callers from changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("chatGroupIds");
        fieldNames.add("removedGroupIds");
        fieldNames.add("groupNewMessages");
        fieldNames.add("groupName");
        fieldNames.add("notificationId");
        fieldNames.add("lastNotificationShowTimeMillis");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the ColumnInfo built for this table; passing any other ColumnInfo subclass
     * throws ClassCastException here rather than at the first field access.
     */
    ChatNotificationsInfoRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ChatNotificationsInfoRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // checkIfValid runs before every row access, so a closed realm or a wrong-thread call
        // fails here instead of touching the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * identifier is the non-nullable primary key column, so null is rejected before the row is
     * written, unlike the nullable string setters below.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$chatGroupIds() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.chatGroupIdsIndex);
    }

    /**
     * A null argument is stored as a column null through setNull, so a later realmGet$chatGroupIds
     * returns null instead of an empty string.
     */
    public void realmSet$chatGroupIds(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.chatGroupIdsIndex);
            return;
        }
        row.setString(columnInfo.chatGroupIdsIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$removedGroupIds() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.removedGroupIdsIndex);
    }

    /**
     * Same null handling as chatGroupIds: null goes through setNull, any other value is written as
     * a string.
     */
    public void realmSet$removedGroupIds(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.removedGroupIdsIndex);
            return;
        }
        row.setString(columnInfo.removedGroupIdsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupNewMessages() {
        realm.checkIfValid();
        // Integer columns are read as long and narrowed. A stored value outside the int range
        // wraps, so 4294967297 (2^32 + 1) reads back as 1.
        return (int) row.getLong(columnInfo.groupNewMessagesIndex);
    }

    /**
     * Widening the int to long is lossless, so any int written here reads back unchanged through
     * realmGet$groupNewMessages.
     */
    public void realmSet$groupNewMessages(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupNewMessagesIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.groupNameIndex);
    }

    /**
     * groupName is a nullable column, so null clears the cell with setNull and returns before
     * setString.
     */
    public void realmSet$groupName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.groupNameIndex);
            return;
        }
        row.setString(columnInfo.groupNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$notificationId() {
        realm.checkIfValid();
        // Narrowed from long like groupNewMessages; values written through realmSet$notificationId
        // always fit, because they start as int.
        return (int) row.getLong(columnInfo.notificationIdIndex);
    }

    public void realmSet$notificationId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.notificationIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastNotificationShowTimeMillis() {
        realm.checkIfValid();
        // The column holds a full long, so no narrowing happens and any long written is returned
        // exactly.
        return (long) row.getLong(columnInfo.lastNotificationShowTimeMillisIndex);
    }

    public void realmSet$lastNotificationShowTimeMillis(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.lastNotificationShowTimeMillisIndex, (long) value);
    }

    /**
     * Builds the table only when it is absent; an existing table is returned as is, without
     * checking its schema, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatNotificationsInfoRealmObject")) {
            Table table = transaction.getTable("class_ChatNotificationsInfoRealmObject");
            // Columns are added in the same order as FIELD_NAMES. Nullability follows the setters:
            // identifier and the three integer columns are NOT_NULLABLE, and the other three
            // strings are NULLABLE.
            table.addColumn(RealmFieldType.STRING, "identifier", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "chatGroupIds", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "removedGroupIds", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "groupNewMessages", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "groupName", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "notificationId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "lastNotificationShowTimeMillis", Table.NOT_NULLABLE);
            // The search index and primary key on identifier are both required later by
            // validateTable, which throws if either is missing on an existing table.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_ChatNotificationsInfoRealmObject");
    }

    /**
     * Checks are done in order, and the first mismatch throws RealmMigrationNeededException with
     * the Realm path. The result is the column-index cache that proxies for this table are built
     * with.
     */
    public static ChatNotificationsInfoRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatNotificationsInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatNotificationsInfoRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ChatNotificationsInfoRealmObject");
        // The count check comes first, so the loop below can read exactly columns 0 to 6 without
        // running past the end of the table.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Maps each existing column name to its stored type, so each field's presence and type can
        // be checked by name whatever order the columns are in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below address columns
        // through its resolved indices.
        final ChatNotificationsInfoRealmObjectColumnInfo columnInfo = new ChatNotificationsInfoRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type must match exactly; a column of the right name with, say, INTEGER type fails
        // here even though the name check passed.
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The primary key column must be non-nullable, so a nullable identifier column is refused.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key index with the index of the identifier column; a key on
        // any other column, or no key at all, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("chatGroupIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chatGroupIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chatGroupIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'chatGroupIds' in existing Realm file.");
        }
        // For the nullable string fields the rule is reversed: the stored column must allow null,
        // to match setters that call setNull.
        if (!table.isColumnNullable(columnInfo.chatGroupIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'chatGroupIds' is required. Either set @Required to field 'chatGroupIds' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("removedGroupIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'removedGroupIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removedGroupIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'removedGroupIds' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.removedGroupIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'removedGroupIds' is required. Either set @Required to field 'removedGroupIds' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("groupNewMessages")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupNewMessages' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupNewMessages") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupNewMessages' in existing Realm file.");
        }
        // Primitive int fields cannot hold null, so their columns must be non-nullable, the same
        // rule as identifier.
        if (table.isColumnNullable(columnInfo.groupNewMessagesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupNewMessages' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupNewMessages' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'groupName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupName' is required. Either set @Required to field 'groupName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("notificationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notificationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'notificationId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notificationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastNotificationShowTimeMillis")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastNotificationShowTimeMillis' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The long field is stored in an INTEGER column as well; only the nullability check below
        // tells these columns apart from the int ones.
        if (columnTypes.get("lastNotificationShowTimeMillis") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'lastNotificationShowTimeMillis' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastNotificationShowTimeMillisIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastNotificationShowTimeMillis' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastNotificationShowTimeMillis' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every one of the seven fields passed its presence, type and
        // nullability checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a row whose identifier matches the JSON's identifier is reused; otherwise
     * a new row is created. Then each key present in the JSON is written, and keys that are absent
     * leave the row's current values untouched.
     */
    @SuppressWarnings("cast")
    public static ChatNotificationsInfoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ChatNotificationsInfoRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(ChatNotificationsInfoRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // A missing or null identifier leaves rowIndex at NO_MATCH, so the lookup is skipped
            // and the code below creates a new object instead.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                // Wraps the found row in a fresh proxy that uses the schema's cached column info,
                // so no new row is created for an existing identifier.
                final ChatNotificationsInfoRealmObjectRealmProxy objProxy = new ChatNotificationsInfoRealmObjectRealmProxy(realm.schema.getColumnInfo(ChatNotificationsInfoRealmObject.class));
                objProxy.realm = realm;
                objProxy.row = table.getUncheckedRow(rowIndex);
                obj = objProxy;
            }
        }
        // Reached when update is false or no row matched. The primary key is passed to
        // createObject when the JSON has one, and the plain overload is used when it does not.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (ChatNotificationsInfoRealmObjectRealmProxy) realm.createObject(ChatNotificationsInfoRealmObject.class, null);
                } else {
                    obj = (ChatNotificationsInfoRealmObjectRealmProxy) realm.createObject(ChatNotificationsInfoRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (ChatNotificationsInfoRealmObjectRealmProxy) realm.createObject(ChatNotificationsInfoRealmObject.class);
            }
        }
        // The identifier is written again even after createObject got it. A JSON null here reaches
        // realmSet$identifier(null), which throws IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // For nullable strings, a JSON null clears the column and a present value is stored with
        // getString.
        if (json.has("chatGroupIds")) {
            if (json.isNull("chatGroupIds")) {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$chatGroupIds(null);
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$chatGroupIds((String) json.getString("chatGroupIds"));
            }
        }
        if (json.has("removedGroupIds")) {
            if (json.isNull("removedGroupIds")) {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$removedGroupIds(null);
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$removedGroupIds((String) json.getString("removedGroupIds"));
            }
        }
        // JSON null is refused for the primitive columns. Fields handled earlier in this method
        // stay written on the row when the exception is thrown.
        if (json.has("groupNewMessages")) {
            if (json.isNull("groupNewMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupNewMessages to null.");
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupNewMessages((int) json.getInt("groupNewMessages"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupName(null);
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupName((String) json.getString("groupName"));
            }
        }
        // getInt is cast to int and stored as long. Absent keys keep the row's existing value, as
        // with every other field.
        if (json.has("notificationId")) {
            if (json.isNull("notificationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field notificationId to null.");
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$notificationId((int) json.getInt("notificationId"));
            }
        }
        // Read with getLong so values beyond the int range are kept in full.
        if (json.has("lastNotificationShowTimeMillis")) {
            if (json.isNull("lastNotificationShowTimeMillis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastNotificationShowTimeMillis to null.");
            } else {
                ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$lastNotificationShowTimeMillis((long) json.getLong("lastNotificationShowTimeMillis"));
            }
        }
        // The returned object is the proxy, new or found, with all JSON-supplied fields applied.
        return obj;
    }

    /**
     * Creates a row first and then streams name/value pairs into it in whatever order they arrive.
     * Unlike the JSONObject path, there is no lookup by identifier, so each call adds a new row.
     */
    @SuppressWarnings("cast")
    public static ChatNotificationsInfoRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ChatNotificationsInfoRealmObject obj = realm.createObject(ChatNotificationsInfoRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek shows whether the next token is null, so either the null is consumed with
                // skipValue or the string is read with nextString, and the reader stays aligned on
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("chatGroupIds")) {
                // A null token clears the nullable column after it has been consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$chatGroupIds(null);
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$chatGroupIds((String) reader.nextString());
                }
            } else if (name.equals("removedGroupIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$removedGroupIds(null);
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$removedGroupIds((String) reader.nextString());
                }
            } else if (name.equals("groupNewMessages")) {
                // The null token is consumed before throwing, so the reader sits after the value
                // when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupNewMessages to null.");
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupNewMessages((int) reader.nextInt());
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupName(null);
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$groupName((String) reader.nextString());
                }
            } else if (name.equals("notificationId")) {
                // Same as groupNewMessages: skip the null, then reject it for the non-nullable
                // column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field notificationId to null.");
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$notificationId((int) reader.nextInt());
                }
            } else if (name.equals("lastNotificationShowTimeMillis")) {
                // nextLong reads the whole value without narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastNotificationShowTimeMillis to null.");
                } else {
                    ((ChatNotificationsInfoRealmObjectRealmProxyInterface) obj).realmSet$lastNotificationShowTimeMillis((long) reader.nextLong());
                }
            } else {
                // Unknown names have their value skipped, including nested objects or arrays, so
                // extra JSON keys do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; a stream with unbalanced braces fails here with
        // the reader's own exception.
        reader.endObject();
        return obj;
    }

    /**
     * Copies an object into this Realm, or updates the row that has the same identifier when
     * update is true. The cache maps each source object to its managed proxy for the caller.
     */
    public static ChatNotificationsInfoRealmObject copyOrUpdate(Realm realm, ChatNotificationsInfoRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object held by a Realm on another thread is refused before any lookup or write.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged, with no
        // copy and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ChatNotificationsInfoRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(ChatNotificationsInfoRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            ChatNotificationsInfoRealmObjectRealmProxyInterface pkObj = (ChatNotificationsInfoRealmObjectRealmProxyInterface) object;
            // Matching by primary key needs a key, so a null identifier is refused before
            // findFirstString is called.
            if (pkObj.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, pkObj.realmGet$identifier());
            // With no existing row, update is switched to false, so the call falls through to copy
            // and a new row is created.
            if (rowIndex == TableOrView.NO_MATCH) {
                update = false;
            } else {
                // Wraps the matched row in a proxy and records it in the cache before update fills
                // in the fields.
                final ChatNotificationsInfoRealmObjectRealmProxy objProxy = new ChatNotificationsInfoRealmObjectRealmProxy(realm.schema.getColumnInfo(ChatNotificationsInfoRealmObject.class));
                objProxy.realm = realm;
                objProxy.row = table.getUncheckedRow(rowIndex);
                cache.put(object, objProxy);
                realmObject = objProxy;
            }
        }
        // update overwrites the fields on the found row; copy creates a new row keyed by the
        // source identifier.
        return update ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * createObject receives the source identifier as the primary key, and the cache entry is made
     * before the fields are copied, so callers that look the source up find the new proxy.
     */
    public static ChatNotificationsInfoRealmObject copy(Realm realm, ChatNotificationsInfoRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The cast of the result to RealmObjectProxy on the next line relies on createObject
        // returning a managed proxy, as the other helpers here assume.
        ChatNotificationsInfoRealmObject realmObject = realm.createObject(ChatNotificationsInfoRealmObject.class, ((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$chatGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$chatGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$removedGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$removedGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$groupNewMessages(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$groupNewMessages());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$groupName(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$groupName());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$notificationId(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$notificationId());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$lastNotificationShowTimeMillis(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$lastNotificationShowTimeMillis());
        // All seven fields have been copied, including identifier, which is set again to the value
        // the row was created with.
        return realmObject;
    }

    /**
     * Builds a plain ChatNotificationsInfoRealmObject holding the field values. The cache records
     * the shallowest depth at which each source was copied, and anything past maxDepth, or a null
     * source, gives null.
     */
    public static ChatNotificationsInfoRealmObject createDetachedCopy(ChatNotificationsInfoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        ChatNotificationsInfoRealmObject unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or shallower is reused as is. For example, a copy cached
            // with minDepth 1 is returned directly for a later request at depth 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatNotificationsInfoRealmObject) cachedObject.object;
            }
            // A shallower request reuses the same instance and lowers minDepth. For example, a
            // copy first made at depth 2 and met again at depth 1 gets minDepth 1 and has its
            // fields written again below.
            unmanagedObject = (ChatNotificationsInfoRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new instance is cached before its fields are filled, so a repeated lookup of the
            // same source finds this copy.
            unmanagedObject = new ChatNotificationsInfoRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$chatGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$chatGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$removedGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$removedGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$groupNewMessages(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$groupNewMessages());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$groupName(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$groupName());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$notificationId(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$notificationId());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) unmanagedObject).realmSet$lastNotificationShowTimeMillis(((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmGet$lastNotificationShowTimeMillis());
        // Every field is a scalar or string, so currentDepth affects only whether a copy is made,
        // not what is copied.
        return unmanagedObject;
    }

    /**
     * Copies six fields from newObject onto an existing managed row. identifier is left out,
     * because the row was found by that same value.
     */
    static ChatNotificationsInfoRealmObject update(Realm realm, ChatNotificationsInfoRealmObject realmObject, ChatNotificationsInfoRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$chatGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$chatGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$removedGroupIds(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$removedGroupIds());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$groupNewMessages(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$groupNewMessages());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$groupName(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$groupName());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$notificationId(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$notificationId());
        ((ChatNotificationsInfoRealmObjectRealmProxyInterface) realmObject).realmSet$lastNotificationShowTimeMillis(((ChatNotificationsInfoRealmObjectRealmProxyInterface) newObject).realmGet$lastNotificationShowTimeMillis());
        // Returns the managed object that was passed in, now holding the new values; the cache is
        // not read or changed here.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading columns, which would fail the
        // checkIfValid calls in the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatNotificationsInfoRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended directly because its column is non-nullable; the nullable strings
        // below are printed as "null" when unset.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatGroupIds:");
        stringBuilder.append(realmGet$chatGroupIds() != null ? realmGet$chatGroupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removedGroupIds:");
        stringBuilder.append(realmGet$removedGroupIds() != null ? realmGet$removedGroupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupNewMessages:");
        stringBuilder.append(realmGet$groupNewMessages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationId:");
        stringBuilder.append(realmGet$notificationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNotificationShowTimeMillis:");
        stringBuilder.append(realmGet$lastNotificationShowTimeMillis());
        stringBuilder.append("}");
        // For example, an object with identifier "a", no group data, 2 new messages, id 5 and time
        // 0 prints as ChatNotificationsInfoRealmObject =
        // [{identifier:a},{chatGroupIds:null},{removedGroupIds:null},{groupNewMessages:2},{groupName:null},{notificationId:5},{lastNotificationShowTimeMillis:0}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from Realm path, table name and row index, matching what equals
        // compares, and is not built from field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its high half into its low half. For
        // example, 5 hashes as 5, and 4294967297 gives (2^32 + 1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged
        // ChatNotificationsInfoRealmObject never equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ChatNotificationsInfoRealmObjectRealmProxy aChatNotificationsInfoRealmObject = (ChatNotificationsInfoRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aChatNotificationsInfoRealmObject.realm.getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChatNotificationsInfoRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path and table match, the row index decides. Two proxies for the same row are
        // equal even if they are different Java objects.
        if (row.getIndex() != aChatNotificationsInfoRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same "class_"-prefixed name used by initTable and validateTable to find the table in a
     * transaction.
     */
    public static String getTableName() {
        return "class_ChatNotificationsInfoRealmObject";
    }

}
