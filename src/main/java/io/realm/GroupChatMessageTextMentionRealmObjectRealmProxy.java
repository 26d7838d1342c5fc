/*
 * Maps a persisted chat-mention record onto one row of the table
 * "class_GroupChatMessageTextMentionRealmObject", reading and writing its six columns through the
 * inherited row and the column indices held in columnInfo. initTable creates the table and its
 * columns when it is absent. validateTable checks an existing table's column count, names, types
 * and nullability, then returns the column-index holder that the proxy constructor takes; every
 * accessor depends on those indices. The static JSON, copy and detached-copy helpers fill objects
 * only through the realmSet$/realmGet$ interface methods. Equality and hashing use the Realm file
 * path, table name and row index, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;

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

public class GroupChatMessageTextMentionRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject
    implements RealmObjectProxy, GroupChatMessageTextMentionRealmObjectRealmProxyInterface {

    /**
     * Resolves each field's column position in the given table once, at construction, by calling
     * getValidColumnIndex. It keeps the positions both as named fields, which the accessors read
     * directly, and as a name-to-index map.
     */
    static final class GroupChatMessageTextMentionRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed after construction, and each accessor pair below uses exactly one of
         * them.
         */
        public final long objectIdIndex;
        public final long objectTypeRawIndex;
        public final long textRangeStartIndex;
        public final long textRangeLengthIndex;
        public final long textIndex;
        public final long elementTypeRawIndex;

        GroupChatMessageTextMentionRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 6 matches the six entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.objectIdIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.objectTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "objectTypeRaw");
            indicesMap.put("objectTypeRaw", this.objectTypeRawIndex);
            this.textRangeStartIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "textRangeStart");
            indicesMap.put("textRangeStart", this.textRangeStartIndex);
            this.textRangeLengthIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "textRangeLength");
            indicesMap.put("textRangeLength", this.textRangeLengthIndex);
            this.textIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "text");
            indicesMap.put("text", this.textIndex);
            this.elementTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageTextMentionRealmObject", "elementTypeRaw");
            indicesMap.put("elementTypeRaw", this.elementTypeRawIndex);

            // Hands the name-to-index map to the ColumnInfo base, so a lookup by field name gives
            // the same index as the matching named field.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast to the concrete holder type in the constructor, so the accessors can read the named
     * index fields without a map lookup.
     */
    private final GroupChatMessageTextMentionRealmObjectColumnInfo columnInfo;
    /**
     * Lists the field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable, so callers of getFieldNames share it but cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("objectTypeRaw");
        fieldNames.add("textRangeStart");
        fieldNames.add("textRangeLength");
        fieldNames.add("text");
        fieldNames.add("elementTypeRaw");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the holder built by validateTable; a ColumnInfo of any other type fails this cast
     * with a ClassCastException.
     */
    GroupChatMessageTextMentionRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageTextMentionRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$objectId() {
        // Each accessor first calls checkIfValid on the inherited realm reference, then reads or
        // writes the inherited row at this field's column index.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.objectIdIndex);
    }

    @Override
    public void realmSet$objectId(String value) {
        realm.checkIfValid();
        // A null value is written with setNull instead of setString. This works because initTable
        // creates every string column as nullable, and validateTable requires that on existing
        // files.
        if (value == null) {
            row.setNull(columnInfo.objectIdIndex);
            return;
        }
        row.setString(columnInfo.objectIdIndex, value);
    }

    @Override
    public String realmGet$objectTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.objectTypeRawIndex);
    }

    @Override
    public void realmSet$objectTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.objectTypeRawIndex);
            return;
        }
        row.setString(columnInfo.objectTypeRawIndex, value);
    }

    @Override
    public int realmGet$textRangeStart() {
        realm.checkIfValid();
        // Integers are stored as 64-bit longs, and the cast to int keeps only the low 32 bits. For
        // example, a stored 4294967296 (2^32) reads back as 0, and 2147483648 reads back as
        // -2147483648.
        return (int) row.getLong(columnInfo.textRangeStartIndex);
    }

    @Override
    public void realmSet$textRangeStart(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any int written here reads back unchanged through
        // the getter.
        row.setLong(columnInfo.textRangeStartIndex, (long) value);
    }

    @Override
    public int realmGet$textRangeLength() {
        realm.checkIfValid();
        // Same long-to-int narrowing as textRangeStart: only stored values within int range read
        // back unchanged.
        return (int) row.getLong(columnInfo.textRangeLengthIndex);
    }

    @Override
    public void realmSet$textRangeLength(int value) {
        realm.checkIfValid();
        // The primitive int parameter cannot be null, matching the non-nullable column that
        // initTable creates.
        row.setLong(columnInfo.textRangeLengthIndex, (long) value);
    }

    @Override
    public String realmGet$text() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @Override
    public String realmGet$elementTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.elementTypeRawIndex);
    }

    @Override
    public void realmSet$elementTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.elementTypeRawIndex);
            return;
        }
        row.setString(columnInfo.elementTypeRawIndex, value);
    }

    /**
     * Creates the table only when the transaction lacks it; otherwise the existing table is
     * returned untouched. An existing table is not checked here, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageTextMentionRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageTextMentionRealmObject");
            // The third argument marks nullability. The four string columns pass true and the two
            // integer columns pass false, so the int getters never meet a null cell.
            table.addColumn(RealmFieldType.STRING, "objectId", true);
            table.addColumn(RealmFieldType.STRING, "objectTypeRaw", true);
            table.addColumn(RealmFieldType.INTEGER, "textRangeStart", false);
            table.addColumn(RealmFieldType.INTEGER, "textRangeLength", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "elementTypeRaw", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupChatMessageTextMentionRealmObject");
    }

    /**
     * Checks run in a fixed order: table present, column count, then for each field its presence,
     * type and nullability. The first mismatch throws RealmMigrationNeededException carrying the
     * file path, so a file with several problems reports only the first one.
     */
    public static GroupChatMessageTextMentionRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageTextMentionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageTextMentionRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageTextMentionRealmObject");
        final long columnCount = table.getColumnCount();
        // The count is checked before any names. For example, a table that has all six expected
        // columns plus a seventh is rejected with "expected 6 but was 7".
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects column names and types into a map, so each presence and type check below is a
        // single lookup.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The holder is built before the per-field checks because the nullability checks below
        // need its column indices.
        final GroupChatMessageTextMentionRealmObjectColumnInfo columnInfo = new GroupChatMessageTextMentionRealmObjectColumnInfo(transaction.getPath(), table);

        // Check if all columns of the proxy interface are in the table.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // String fields must be nullable in the file, matching the nullable columns that initTable
        // creates.
        if (!table.isColumnNullable(columnInfo.objectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'objectId' is required. Either set @Required to field 'objectId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("objectTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.objectTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'objectTypeRaw' is required. Either set @Required to field 'objectTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("textRangeStart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'textRangeStart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("textRangeStart") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'textRangeStart' in existing Realm file.");
        }
        // Integer fields are the reverse of strings: a nullable column is rejected because the int
        // accessors cannot represent null.
        if (table.isColumnNullable(columnInfo.textRangeStartIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'textRangeStart' does support null values in the existing Realm file. Use corresponding boxed type for field 'textRangeStart' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("textRangeLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'textRangeLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("textRangeLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'textRangeLength' in existing Realm file.");
        }
        // Same non-null requirement as textRangeStart, applied to the second integer column.
        if (table.isColumnNullable(columnInfo.textRangeLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'textRangeLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'textRangeLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("elementTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elementTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elementTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'elementTypeRaw' in existing Realm file.");
        }
        // The last check. Reaching the return means all six columns matched by name, type and
        // nullability.
        if (!table.isColumnNullable(columnInfo.elementTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'elementTypeRaw' is required. Either set @Required to field 'elementTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The returned holder is what the proxy constructor casts and keeps for all later row
        // access.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row through realm.createObject, then sets only the keys present in the
     * JSON; absent keys leave the new row's values as createObject made them. A JSON null stores
     * null in a string field, but for an integer field it throws IllegalArgumentException after
     * the row has already been created.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class);
        // has() is checked before isNull() so that a missing key is skipped rather than written as
        // null.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("objectTypeRaw")) {
            if (json.isNull("objectTypeRaw")) {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw(null);
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw((String) json.getString("objectTypeRaw"));
            }
        }
        // JSONObject.getInt coerces numeric strings and doubles, so {"textRangeStart": "7"} stores
        // 7 and 7.9 stores 7. A non-numeric value throws JSONException.
        if (json.has("textRangeStart")) {
            if (json.isNull("textRangeStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field textRangeStart to null.");
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$textRangeStart((int) json.getInt("textRangeStart"));
            }
        }
        // Same null and coercion rules as textRangeStart.
        if (json.has("textRangeLength")) {
            if (json.isNull("textRangeLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field textRangeLength to null.");
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$textRangeLength((int) json.getInt("textRangeLength"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("elementTypeRaw")) {
            if (json.isNull("elementTypeRaw")) {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$elementTypeRaw(null);
            } else {
                ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$elementTypeRaw((String) json.getString("elementTypeRaw"));
            }
        }
        // The returned object is the managed instance that createObject made.
        return obj;
    }

    /**
     * Reads one JSON object token by token, in any key order, into a newly created row. If a key
     * appears twice, the later value wins because each occurrence calls the setter again. Integer
     * nulls throw IllegalArgumentException with the row already created.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class);
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the whole loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before the setter runs, so the
                    // reader moves on to the next name.
                    reader.skipValue();
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("objectTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw(null);
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("textRangeStart")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader on the next
                    // name if the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field textRangeStart to null.");
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$textRangeStart((int) reader.nextInt());
                }
            } else if (name.equals("textRangeLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field textRangeLength to null.");
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$textRangeLength((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("elementTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$elementTypeRaw(null);
                } else {
                    ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) obj).realmSet$elementTypeRaw((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading a JSON array can continue with the next
        // element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object as is when it already belongs to a Realm with the same file path.
     * Otherwise, including when object.realm is null, it delegates to copy, which always creates a
     * new row. The update flag is only passed through.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Rejects an object whose Realm instance belongs to a different thread. The comparison
        // uses threadId on the two Realm instances, and objects with no Realm skip this check.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already stored in this file, so no second row is
        // created.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row and copies all six values from the source object through the interface getters
     * and setters.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class);
        // Records the mapping from the source object to the new managed object in the caller's
        // cache before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$objectId(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$objectId());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$objectTypeRaw(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$objectTypeRaw());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$textRangeStart(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$textRangeStart());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$textRangeLength(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$textRangeLength());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$text(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$text());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmSet$elementTypeRaw(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) newObject).realmGet$elementTypeRaw());
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged copy whose fields are read from the managed object, limited by
     * depth. A null object, or a currentDepth above maxDepth, yields null. The cache maps each
     * managed object to its copy and the smallest depth at which it was filled.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if object is already cached and we have sufficient depth
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject standaloneObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused. For example, if it
            // was cached at depth 1 and is requested at depth 3, it is returned unchanged. If it
            // was cached at depth 2 and is requested at depth 1, it is refilled below and minDepth
            // drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject) cachedObject.object;
            }

            standaloneObject = (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject();
            // New copies are cached before their fields are filled, tagged with the depth they
            // were made at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, (RealmObject)standaloneObject));
        }

        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$objectId(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$objectId());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$objectTypeRaw(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$objectTypeRaw());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$textRangeStart(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$textRangeStart());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$textRangeLength(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$textRangeLength());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$text(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$text());
        ((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) standaloneObject).realmSet$elementTypeRaw(((GroupChatMessageTextMentionRealmObjectRealmProxyInterface) realmObject).realmGet$elementTypeRaw());
        // All six fields are plain values, so the copy is complete at any depth that passes the
        // first check.
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns a fixed string for an invalid object instead of calling accessors that would run
        // checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageTextMentionRealmObject = [");
        stringBuilder.append("{objectId:");
        // A null string field is printed as the literal text null, and the int fields are appended
        // as numbers, e.g. {textRangeStart:4}.
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objectTypeRaw:");
        stringBuilder.append(realmGet$objectTypeRaw() != null ? realmGet$objectTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textRangeStart:");
        stringBuilder.append(realmGet$textRangeStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textRangeLength:");
        stringBuilder.append(realmGet$textRangeLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementTypeRaw:");
        stringBuilder.append(realmGet$elementTypeRaw() != null ? realmGet$elementTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Builds the hash from identity only: file path, table name and row index. Two objects for
        // the same row hash alike even if one was read before the other's fields changed.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an unmanaged base-class instance is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        GroupChatMessageTextMentionRealmObjectRealmProxy aGroupChatMessageTextMentionRealmObject = (GroupChatMessageTextMentionRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aGroupChatMessageTextMentionRealmObject.realm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageTextMentionRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same file and table are equal only when they point at the same row index.
        if (row.getIndex() != aGroupChatMessageTextMentionRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_GroupChatMessageTextMentionRealmObject";
    }

}
