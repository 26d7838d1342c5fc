/*
 * Maps a stored record with a string primary key and four nullable string columns onto a Realm
 * table. Proxy getters and setters read and write the bound row through column indices held in a
 * ColumnInfo, after checking that the owning Realm is still usable. Static helpers create or check
 * the table schema, build objects from JSON objects or streams, bring outside objects into a Realm
 * (merging by primary key when asked), and make unmanaged copies. validateTable yields the
 * ColumnInfo a proxy is built with, and each proxy then needs its realm and row assigned before
 * any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;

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
 * Bound to one table row: every accessor goes through row using the indices in columnInfo, and the
 * realm and row fields come from the base class, so the factory methods below assign both right
 * after construction.
 */
public class CallAssistantPhoneCacheRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject
    implements RealmObjectProxy, CallAssistantPhoneCacheRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields, resolved once by name for a table, so
     * accessors never look up a column by name on each call.
     */
    static final class CallAssistantPhoneCacheRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Index of the primary-key column, shared by every proxy built from the same ColumnInfo
         * instance.
         */
        public final long identifierIndex;
        public final long phoneNumbersWhiteListIndex;
        public final long phoneNumbersBlackListIndex;
        public final long phoneNumbersStoppedListIndex;
        public final long phoneNumbersResumedListIndex;

        CallAssistantPhoneCacheRealmObjectColumnInfo(String path, Table table) {
            // Initial capacity 5 matches the five fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantPhoneCacheRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.phoneNumbersWhiteListIndex = getValidColumnIndex(path, table, "CallAssistantPhoneCacheRealmObject", "phoneNumbersWhiteList");
            indicesMap.put("phoneNumbersWhiteList", this.phoneNumbersWhiteListIndex);
            this.phoneNumbersBlackListIndex = getValidColumnIndex(path, table, "CallAssistantPhoneCacheRealmObject", "phoneNumbersBlackList");
            indicesMap.put("phoneNumbersBlackList", this.phoneNumbersBlackListIndex);
            this.phoneNumbersStoppedListIndex = getValidColumnIndex(path, table, "CallAssistantPhoneCacheRealmObject", "phoneNumbersStoppedList");
            indicesMap.put("phoneNumbersStoppedList", this.phoneNumbersStoppedListIndex);
            this.phoneNumbersResumedListIndex = getValidColumnIndex(path, table, "CallAssistantPhoneCacheRealmObject", "phoneNumbersResumedList");
            indicesMap.put("phoneNumbersResumedList", this.phoneNumbersResumedListIndex);

            // Hands the name-to-index map to the base class; each key is the field name exactly as
            // used for the table column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once from the general ColumnInfo passed to the constructor; every getter and setter
     * reads its column index from here.
     */
    private final CallAssistantPhoneCacheRealmObjectColumnInfo columnInfo;
    /**
     * Field names in the column order initTable creates; wrapped unmodifiable so callers of
     * getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("phoneNumbersWhiteList");
        fieldNames.add("phoneNumbersBlackList");
        fieldNames.add("phoneNumbersStoppedList");
        fieldNames.add("phoneNumbersResumedList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores column indices; the caller must still assign realm and row, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do, before any getter or setter is called.
     */
    CallAssistantPhoneCacheRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantPhoneCacheRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$identifier() {
        // Checks the owning Realm instance before the row is read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is created non-nullable in initTable, so null is refused here with
        // IllegalArgumentException instead of being passed to the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phoneNumbersWhiteList() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumbersWhiteListIndex);
    }

    @Override
    public void realmSet$phoneNumbersWhiteList(String value) {
        realm.checkIfValid();
        if (value == null) {
            // The list columns are nullable, so null clears the cell with setNull; the return
            // skips the setString below.
            row.setNull(columnInfo.phoneNumbersWhiteListIndex);
            return;
        }
        row.setString(columnInfo.phoneNumbersWhiteListIndex, (String) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phoneNumbersBlackList() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumbersBlackListIndex);
    }

    @Override
    public void realmSet$phoneNumbersBlackList(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Same null handling as the white list setter: null clears the cell.
            row.setNull(columnInfo.phoneNumbersBlackListIndex);
            return;
        }
        row.setString(columnInfo.phoneNumbersBlackListIndex, (String) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phoneNumbersStoppedList() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumbersStoppedListIndex);
    }

    @Override
    public void realmSet$phoneNumbersStoppedList(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Null clears the cell, as for the other list columns.
            row.setNull(columnInfo.phoneNumbersStoppedListIndex);
            return;
        }
        row.setString(columnInfo.phoneNumbersStoppedListIndex, (String) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phoneNumbersResumedList() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumbersResumedListIndex);
    }

    @Override
    public void realmSet$phoneNumbersResumedList(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Null clears the cell, as for the other list columns.
            row.setNull(columnInfo.phoneNumbersResumedListIndex);
            return;
        }
        row.setString(columnInfo.phoneNumbersResumedListIndex, (String) value);
    }

    /**
     * Creates the table and its columns only when it does not exist yet; later calls return the
     * existing table unchanged, so editing the column list here does not alter an existing file,
     * and validateTable reports the difference instead.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantPhoneCacheRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantPhoneCacheRealmObject");
            // The key column is added non-nullable (false) while the four list columns accept null
            // (true); validateTable checks exactly these flags.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "phoneNumbersWhiteList", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumbersBlackList", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumbersStoppedList", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumbersResumedList", true);
            // identifier gets a search index and then becomes the primary key; validateTable
            // demands both, so dropping either line makes later validation throw.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_CallAssistantPhoneCacheRealmObject");
    }

    /**
     * Compares the stored table with the expected schema and throws RealmMigrationNeededException
     * at the first difference; on success returns the column indices that proxies are built with.
     */
    public static CallAssistantPhoneCacheRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantPhoneCacheRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantPhoneCacheRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantPhoneCacheRealmObject");
        // Exact count check: a table with a sixth column fails here even if the five expected
        // fields are intact.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 to 4; the count check above guarantees these
        // indices exist.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are looked up by name, so the checks below do not depend on the column
        // order in the file.
        final CallAssistantPhoneCacheRealmObjectColumnInfo columnInfo = new CallAssistantPhoneCacheRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable, the opposite of the rule for the four list columns
        // checked further down.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, compared here with the index looked up for
        // identifier; a primary key on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each list field gets the same three checks in turn: present, STRING typed, and nullable.
        if (!columnTypes.containsKey("phoneNumbersWhiteList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumbersWhiteList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumbersWhiteList") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumbersWhiteList' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumbersWhiteListIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumbersWhiteList' is required. Either set @Required to field 'phoneNumbersWhiteList' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumbersBlackList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumbersBlackList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumbersBlackList") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumbersBlackList' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumbersBlackListIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumbersBlackList' is required. Either set @Required to field 'phoneNumbersBlackList' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumbersStoppedList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumbersStoppedList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumbersStoppedList") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumbersStoppedList' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumbersStoppedListIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumbersStoppedList' is required. Either set @Required to field 'phoneNumbersStoppedList' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumbersResumedList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumbersResumedList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumbersResumedList") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumbersResumedList' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumbersResumedListIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumbersResumedList' is required. Either set @Required to field 'phoneNumbersResumedList' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Same name initTable and validateTable use: the model class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_CallAssistantPhoneCacheRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null identifier it looks the key up and binds a new proxy to the
     * found row; otherwise it creates a new object, keyed when the JSON holds identifier. It then
     * writes each key present in the JSON and leaves absent keys untouched, so a partial JSON only
     * changes the fields it names.
     */
    @SuppressWarnings("cast")
    public static CallAssistantPhoneCacheRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing key or JSON null skips the lookup, so obj stays null and the object is
            // created below instead of updated.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString gives -1 when no row holds this key; obj then stays null and
                // creation takes over.
                if (rowIndex != -1) {
                    // Built from the schema's ColumnInfo and then given realm and row; without
                    // these two assignments the accessors would have no row to work on.
                    obj = new io.realm.CallAssistantPhoneCacheRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The key value is passed to createObject when the JSON holds identifier; the keyless
            // overload is used only when the key is absent.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class, null);
                } else {
                    obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class);
            }
        }
        // For a row found by key this writes back the same identifier value it was found with.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // has tells an absent key (field left as is) apart from JSON null (field cleared through
        // the nullable setter).
        if (json.has("phoneNumbersWhiteList")) {
            if (json.isNull("phoneNumbersWhiteList")) {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersWhiteList(null);
            } else {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersWhiteList((String) json.getString("phoneNumbersWhiteList"));
            }
        }
        if (json.has("phoneNumbersBlackList")) {
            if (json.isNull("phoneNumbersBlackList")) {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersBlackList(null);
            } else {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersBlackList((String) json.getString("phoneNumbersBlackList"));
            }
        }
        if (json.has("phoneNumbersStoppedList")) {
            if (json.isNull("phoneNumbersStoppedList")) {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersStoppedList(null);
            } else {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersStoppedList((String) json.getString("phoneNumbersStoppedList"));
            }
        }
        if (json.has("phoneNumbersResumedList")) {
            if (json.isNull("phoneNumbersResumedList")) {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersResumedList(null);
            } else {
                ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersResumedList((String) json.getString("phoneNumbersResumedList"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a newly created object; keys are applied in stream
     * order and unknown keys are skipped, so extra properties do not stop parsing.
     */
    public static CallAssistantPhoneCacheRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any token is read and without a key argument; unlike
        // createOrUpdateUsingJsonObject, no existing row is looked up.
        final com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek tells JSON null apart from a string; the null token must still be consumed
                // with skipValue, or the next nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("phoneNumbersWhiteList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersWhiteList(null);
                } else {
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersWhiteList((String) reader.nextString());
                }
            } else if (name.equals("phoneNumbersBlackList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersBlackList(null);
                } else {
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersBlackList((String) reader.nextString());
                }
            } else if (name.equals("phoneNumbersStoppedList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersStoppedList(null);
                } else {
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersStoppedList((String) reader.nextString());
                }
            } else if (name.equals("phoneNumbersResumedList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersResumedList(null);
                } else {
                    ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) obj).realmSet$phoneNumbersResumedList((String) reader.nextString());
                }
            } else {
                // Consumes the whole value of an unknown key, nested objects or arrays included,
                // keeping the reader on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; beginObject and endObject must pair up for the reader to go
        // on with the enclosing document.
        reader.endObject();
        return obj;
    }

    /**
     * Objects already held by a Realm at the same path come back unchanged, objects from a Realm
     * on another thread are rejected, and the rest are either merged into the row with the same
     * identifier or copied into a new row.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Checked before the path test, so an object from the same file but another thread's Realm
        // still throws.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Returns the same instance without copying; the cache is not touched in this case.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject realmObject = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            CallAssistantPhoneCacheRealmObjectRealmProxyInterface pkValue = (CallAssistantPhoneCacheRealmObjectRealmProxyInterface) object;
            // Update mode needs the key to find the row, so a null identifier is rejected before
            // the lookup.
            if (pkValue.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, pkValue.realmGet$identifier());
            if (rowIndex != -1) {
                realmObject = new io.realm.CallAssistantPhoneCacheRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to its managed counterpart in the caller's cache before
                // update fills it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this key, so the call falls back to copy, which creates one; for
                // example update true with an identifier not yet in the table ends in copy with
                // update false.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // createObject receives the key so the row starts with its primary key set; the source is
        // cached right after, before the fields are filled.
        final com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject.class, ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersWhiteList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersWhiteList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersBlackList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersBlackList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersStoppedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersStoppedList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersResumedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersResumedList());
        // Returns the managed object, not the passed-in one; callers should keep using the result.
        return realmObject;
    }

    /**
     * Copies a managed object into a new unmanaged instance. The cache keyed by the managed object
     * keeps each copy with the smallest depth it was reached at, so meeting it again deeper reuses
     * the copy, while meeting it at a smaller depth refills it and lowers that depth.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit or nothing to copy gives null; for example currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2; 2 >= 1, so the
                // earlier copy is returned as it is.
                return (com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject)cachedObject.object;
            } else {
                // Example: cached at minDepth 3 and now reached at depth 1; the same instance is
                // reused, minDepth drops to 1, and its fields are written again below.
                unmanagedObject = (com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject();
            // Cached before the fields are filled, so any later lookup of this object in the same
            // cache finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumbersWhiteList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumbersWhiteList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumbersBlackList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumbersBlackList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumbersStoppedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumbersStoppedList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumbersResumedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumbersResumedList());
        return unmanagedObject;
    }

    /**
     * Overwrites the four list fields of the managed row with the source values, nulls included;
     * identifier is left alone because the row was found by that same value.
     */
    static com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject realmObject, com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersWhiteList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersWhiteList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersBlackList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersBlackList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersStoppedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersStoppedList());
        ((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumbersResumedList(((CallAssistantPhoneCacheRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumbersResumedList());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text without reading any field when isValid reports false.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like CallAssistantPhoneCacheRealmObject =
        // [{identifier:abc},{phoneNumbersWhiteList:null},...] with one brace pair per field,
        // separated by commas.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantPhoneCacheRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumbersWhiteList:");
        stringBuilder.append(realmGet$phoneNumbersWhiteList() != null ? realmGet$phoneNumbersWhiteList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumbersBlackList:");
        stringBuilder.append(realmGet$phoneNumbersBlackList() != null ? realmGet$phoneNumbersBlackList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumbersStoppedList:");
        stringBuilder.append(realmGet$phoneNumbersStoppedList() != null ? realmGet$phoneNumbersStoppedList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumbersResumedList:");
        stringBuilder.append(realmGet$phoneNumbersResumedList() != null ? realmGet$phoneNumbersResumedList() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the Realm path, table name and row index, the same three values equals compares,
     * so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Each term is added as result = 31 * result + term; with path and table hashes of 0 and
        // row index 5 the steps give 527, 16337, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; for index 5 the
        // high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so an object of another class never equals this proxy,
        // whatever its row index.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CallAssistantPhoneCacheRealmObjectRealmProxy aCallAssistantPhoneCacheRealmObject = (io.realm.CallAssistantPhoneCacheRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantPhoneCacheRealmObject.realm.getPath();
        // Null-aware comparison of the two paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantPhoneCacheRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index mean the same stored record, whatever the field
        // values are.
        if (row.getIndex() != aCallAssistantPhoneCacheRealmObject.row.getIndex()) return false;

        return true;
    }

}
