/*
 * Maps a chat bot user model onto the Realm table class_ChatBotUserRealmObject, which has four
 * string columns, with identifier as a non-null, indexed primary key. initTable creates that table
 * when it is absent, and validateTable checks an existing one and builds the column-index info.
 * The constructor receives that info, and every getter and setter reads or writes the bound row by
 * those indices after calling realm.checkIfValid. Static helpers build objects from a JSON object
 * or stream, copy unmanaged objects into a Realm (reusing the row with the same identifier when
 * asked to update), and make detached plain copies. Equality and hashing depend on the Realm path,
 * table name and row index, not on field values.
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

public class ChatBotUserRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject
    implements RealmObjectProxy, ChatBotUserRealmObjectRealmProxyInterface {

    /**
     * Looks up each field's column position by name once per table, so the accessors index the row
     * directly instead of searching names on every call.
     */
    static final class ChatBotUserRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long displayNameIndex;
        public final long ejabberdNickNameIndex;
        public final long pictureUrlStringIndex;

        ChatBotUserRealmObjectColumnInfo(String path, Table table) {
            // Sized for the four fields, and handed to setIndicesMap so the name-to-index mapping
            // is registered with the base ColumnInfo.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            identifierIndex = getValidColumnIndex(path, table, "ChatBotUserRealmObject", "identifier");
            indicesMap.put("identifier", identifierIndex);
            displayNameIndex = getValidColumnIndex(path, table, "ChatBotUserRealmObject", "displayName");
            indicesMap.put("displayName", displayNameIndex);
            ejabberdNickNameIndex = getValidColumnIndex(path, table, "ChatBotUserRealmObject", "ejabberdNickName");
            indicesMap.put("ejabberdNickName", ejabberdNickNameIndex);
            pictureUrlStringIndex = getValidColumnIndex(path, table, "ChatBotUserRealmObject", "pictureUrlString");
            indicesMap.put("pictureUrlString", pictureUrlStringIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column positions from the schema, used by every accessor.
     */
    private final ChatBotUserRealmObjectColumnInfo columnInfo;

    /**
     * Same names and order as the columns added in initTable. Wrapped as unmodifiable, so callers
     * of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("displayName");
        fieldNames.add("ejabberdNickName");
        fieldNames.add("pictureUrlString");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }




    /**
     * The cast fails with ClassCastException unless the schema supplies this class's own
     * ColumnInfo subclass. Only the column info is set here. Callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate assign realm and row right afterwards, and
     * every accessor needs both.
     */
    ChatBotUserRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ChatBotUserRealmObjectColumnInfo) columnInfo;

    }

    @Override
    public String realmGet$identifier() {
        // checkIfValid runs before each row access, so a read or write through an unusable Realm
        // instance stops before it reaches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is created non-nullable, so null is rejected with
        // IllegalArgumentException instead of being written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        } else {
            row.setString(columnInfo.identifierIndex, (String) value);
        }
    }

    @Override
    public String realmGet$displayName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.displayNameIndex);
    }

    @Override
    public void realmSet$displayName(String value) {
        realm.checkIfValid();
        if (value == null) {
            // displayName, ejabberdNickName and pictureUrlString are nullable columns, so a null
            // value clears the cell with setNull.
            row.setNull(columnInfo.displayNameIndex);
        } else {
            row.setString(columnInfo.displayNameIndex, (String) value);
        }
    }

    @Override
    public String realmGet$ejabberdNickName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ejabberdNickNameIndex);
    }

    @Override
    public void realmSet$ejabberdNickName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ejabberdNickNameIndex);
        } else {
            row.setString(columnInfo.ejabberdNickNameIndex, (String) value);
        }
    }

    @Override
    public String realmGet$pictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlStringIndex);
    }

    @Override
    public void realmSet$pictureUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pictureUrlStringIndex);
        } else {
            row.setString(columnInfo.pictureUrlStringIndex, (String) value);
        }
    }

    /**
     * Builds the table only when it is missing. An existing table is returned unchanged with no
     * column checks, because checking it is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatBotUserRealmObject")) {
            Table table = transaction.getTable("class_ChatBotUserRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "displayName", true);
            table.addColumn(RealmFieldType.STRING, "ejabberdNickName", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", true);
            // A table created here gets the search index and the primary key on identifier, which
            // are the two conditions validateTable later demands.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_ChatBotUserRealmObject");
    }

    public static ChatBotUserRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatBotUserRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatBotUserRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ChatBotUserRealmObject");
        // The count must be exactly 4, so an extra column fails as well. For example, a table with
        // 5 columns throws "expected 4 but was 5".
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // This reads columns 0 to 3 into a name-to-type map. It is only valid because the count
        // was just confirmed to be 4.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved by name before the per-field checks run. The nullability checks
        // below then use those indices.
        final ChatBotUserRealmObjectColumnInfo columnInfo = new ChatBotUserRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable, the opposite of the other three fields. A nullable
        // identifier column fails.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the identifier column itself, not just some primary key.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        // The remaining three columns must accept null, matching the setters that call setNull. A
        // column marked required fails here.
        if (!table.isColumnNullable(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ejabberdNickName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ejabberdNickName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ejabberdNickName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ejabberdNickName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ejabberdNickNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ejabberdNickName' is required. Either set @Required to field 'ejabberdNickName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pictureUrlString' is required. Either set @Required to field 'pictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, this first looks for an existing row whose primary key equals the JSON
     * identifier and binds a proxy to it. Otherwise it creates a new object, then copies each key
     * present in the JSON. Keys that are absent leave the column untouched. For example, with
     * update true, JSON {"identifier":"a","displayName":null}, and an existing row "a",
     * displayName becomes null while the other two fields keep their stored values.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is absent, so a missing identifier skips
            // the lookup entirely.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // A result of -1 means no matching row, so obj stays null and the creation branch
                // below runs.
                if (rowIndex != -1L) {
                    obj = new io.realm.ChatBotUserRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // When the JSON has an identifier, it is passed to createObject so the new row gets its
        // primary key at creation. An explicit JSON null is passed through as a null key. With no
        // identifier key at all, the keyless createObject is used.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (io.realm.ChatBotUserRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class, null);
                } else {
                    obj = (io.realm.ChatBotUserRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (io.realm.ChatBotUserRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class);
            }
        }
        // The identifier is written again even on a row that was found or created with it. A JSON
        // null here reaches realmSet$identifier, which throws IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("ejabberdNickName")) {
            if (json.isNull("ejabberdNickName")) {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$ejabberdNickName(null);
            } else {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$ejabberdNickName((String) json.getString("ejabberdNickName"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        return obj;
    }

    /**
     * The object is created first, without a primary key and with no lookup of an existing row.
     * Then keys are applied in whatever order the stream gives them. The reader must be positioned
     * at the start of an object, and it is left just after that object's end.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null still has to be consumed with skipValue so the next nextName call
                // lines up. For identifier, the null setter then throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("ejabberdNickName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$ejabberdNickName(null);
                } else {
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$ejabberdNickName((String) reader.nextString());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((ChatBotUserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped with their whole value, so the reader stays aligned on
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects already managed by a Realm at the same path are returned as they are. With update
     * set, an object whose identifier matches an existing row has its other fields written onto
     * that row. In every other case a new row is created by copy. The cache records each source
     * object against its managed counterpart.
     */
    public static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject object, boolean update, Map<RealmObject,
        RealmObjectProxy> cache) {
        // An unmanaged object has a null realm, so it passes this check and the same-path check
        // below.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ChatBotUserRealmObjectRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating requires a primary key to search by, so a null identifier is rejected
            // before any lookup.
            if (((ChatBotUserRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((ChatBotUserRealmObjectRealmProxyInterface) object).realmGet$identifier());
            // No match is found, so the update falls back to copy, which inserts a new row under
            // this identifier.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.ChatBotUserRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * The row is created with the source's identifier as primary key, and it is cached before the
     * fields are copied. All four fields are then copied, including identifier.
     */
    public static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject.class, ((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$ejabberdNickName(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$ejabberdNickName());
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        return realmObject;
    }

    /**
     * Returns a plain, unmanaged ChatBotUserRealmObject holding the row's values. The cache stores
     * the shallowest depth at which each source was copied. For example, a cached entry with
     * minDepth 2 reached again at depth 3 is returned as-is. Reached at depth 1, the same instance
     * is reused, its minDepth is lowered to 1 and its fields are refilled.
     */
    public static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth beyond maxDepth, or a null source, yields null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject) cachedObject.object;
            }
            standaloneObject = (com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject();
            // The new instance is cached before its fields are filled, so a later visit to the
            // same source object finds this instance.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((ChatBotUserRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((ChatBotUserRealmObjectRealmProxyInterface) standaloneObject).realmSet$displayName(((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmGet$displayName());
        ((ChatBotUserRealmObjectRealmProxyInterface) standaloneObject).realmSet$ejabberdNickName(((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmGet$ejabberdNickName());
        ((ChatBotUserRealmObjectRealmProxyInterface) standaloneObject).realmSet$pictureUrlString(((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
        return standaloneObject;
    }

    /**
     * identifier is not written, because realmObject was found by that same primary key value. The
     * other three are overwritten from newObject, including any nulls.
     */
    static com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject realmObject, com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$ejabberdNickName(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$ejabberdNickName());
        ((ChatBotUserRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((ChatBotUserRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        return realmObject;
    }

    @Override
    public String toString() {
        // On an invalid object this returns a fixed text without touching the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatBotUserRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended directly because its column is non-nullable. The nullable fields
        // below print the word null when empty.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ejabberdNickName:");
        stringBuilder.append(realmGet$ejabberdNickName() != null ? realmGet$ejabberdNickName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrlString:");
        stringBuilder.append(realmGet$pictureUrlString() != null ? realmGet$pictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 multiply-add pattern, so
     * field values play no part. The long row index is folded by XOR-ing its high and low halves.
     * For example, row 5 contributes (int)(5 ^ 0) = 5.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a plain model object
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ChatBotUserRealmObjectRealmProxy aChatBotUserRealmObject = (ChatBotUserRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aChatBotUserRealmObject.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChatBotUserRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxy instances bound to the same row of the same table in the same Realm
        // path compare equal.
        if (row.getIndex() != aChatBotUserRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the table name used as a literal in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ChatBotUserRealmObject";
    }
}
