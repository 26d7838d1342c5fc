/*
 * Binds MimeTypeFileDescriptionRealmObject to a Realm table of five string columns, with mimeType
 * as the non-null, indexed primary key. initTable creates that table when it is absent, and
 * validateTable checks an existing one and returns the column indices it resolved. Each proxy
 * instance holds those indices and reads or writes its bound row through them. Objects reach the
 * Realm from JSON (createOrUpdateUsingJsonObject, createUsingJsonStream) or from plain instances
 * (copyOrUpdate, copy, update), and createDetachedCopy copies them back out to plain instances.
 * Equality and hashing depend on where the row is stored, not on its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;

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

@SuppressWarnings("all")
public class MimeTypeFileDescriptionRealmObjectRealmProxy extends MimeTypeFileDescriptionRealmObject
    implements RealmObjectProxy, MimeTypeFileDescriptionRealmObjectRealmProxyInterface {

    /**
     * Looks up each column by name, so accessors keep working even when a table's columns are
     * stored in a different physical order than initTable adds them.
     */
    static final class MimeTypeFileDescriptionRealmObjectColumnInfo extends ColumnInfo {

        public final long mimeTypeIndex;
        public final long descriptionIndex;
        public final long extensionIndex;
        public final long typeRawIndex;
        public final long mediaTypeRawIndex;

        MimeTypeFileDescriptionRealmObjectColumnInfo(String path, Table table) {
            // Sized for the five persisted fields. Its keys must stay in step with FIELD_NAMES and
            // with the column names checked in validateTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.mimeTypeIndex = getValidColumnIndex(path, table, "MimeTypeFileDescriptionRealmObject", "mimeType");
            indicesMap.put("mimeType", this.mimeTypeIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "MimeTypeFileDescriptionRealmObject", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.extensionIndex = getValidColumnIndex(path, table, "MimeTypeFileDescriptionRealmObject", "extension");
            indicesMap.put("extension", this.extensionIndex);

            this.typeRawIndex = getValidColumnIndex(path, table, "MimeTypeFileDescriptionRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);

            this.mediaTypeRawIndex = getValidColumnIndex(path, table, "MimeTypeFileDescriptionRealmObject", "mediaTypeRaw");
            indicesMap.put("mediaTypeRaw", this.mediaTypeRawIndex);

            // Passes the name-to-index map to the ColumnInfo base, which keeps the lookup
            // available by field name as well as through the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the caller through the constructor, usually from realm.schema.getColumnInfo.
     * Every accessor indexes the row with it.
     */
    private final MimeTypeFileDescriptionRealmObjectColumnInfo columnInfo;
    /**
     * The order matches the order in which initTable adds columns. The list is unmodifiable, so
     * getFieldNames can hand out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mimeType");
        fieldNames.add("description");
        fieldNames.add("extension");
        fieldNames.add("typeRaw");
        fieldNames.add("mediaTypeRaw");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with ClassCastException if the caller passes ColumnInfo for another class.
     * The constructor sets neither realm nor row.
     */
    MimeTypeFileDescriptionRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MimeTypeFileDescriptionRealmObjectColumnInfo) columnInfo;
    }

    @Override

    public String realmGet$mimeType() {
        // checkIfValid runs before every row read or write, so an accessor on a proxy whose Realm
        // can no longer be used fails here and not inside the row call.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mimeTypeIndex);
    }

    @Override
    public void realmSet$mimeType(String value) {
        realm.checkIfValid();
        // mimeType is the primary key and is created non-nullable, so null is rejected here with
        // an exception. The other four setters store null instead.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field mimeType to null.");
        }
        row.setString(columnInfo.mimeTypeIndex, value);
    }

    @Override

    public String realmGet$description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        realm.checkIfValid();
        // description is nullable, so null is written as the column's null state and the setString
        // call is skipped. extension, typeRaw and mediaTypeRaw follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    @Override

    public String realmGet$extension() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.extensionIndex);
    }

    @Override
    public void realmSet$extension(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.extensionIndex);
            return;
        }
        row.setString(columnInfo.extensionIndex, value);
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
        row.setString(columnInfo.typeRawIndex, value);
    }

    @Override

    public String realmGet$mediaTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mediaTypeRawIndex);
    }

    @Override
    public void realmSet$mediaTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mediaTypeRawIndex);
            return;
        }
        row.setString(columnInfo.mediaTypeRawIndex, value);
    }

    /**
     * Creates and configures the table only when the transaction lacks it. An existing table is
     * returned as it is, without any column checks, so validateTable must be used to check that
     * its schema matches.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MimeTypeFileDescriptionRealmObject")) {
            Table table = transaction.getTable("class_MimeTypeFileDescriptionRealmObject");
            // The nullability flags here must agree with validateTable: false for mimeType and
            // true for the other four columns, or a freshly created file would fail validation.
            table.addColumn(RealmFieldType.STRING, "mimeType", false);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "extension", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "mediaTypeRaw", true);
            // validateTable requires both a search index and the primary key on mimeType, so both
            // are set when the table is created.
            table.addSearchIndex(table.getColumnIndex("mimeType"));
            table.setPrimaryKey("mimeType");
            return table;
        }
        return transaction.getTable("class_MimeTypeFileDescriptionRealmObject");
    }

    /**
     * Checks in a fixed order: the table exists, it has exactly five columns, then each field in
     * turn for presence, STRING type and the expected nullability. mimeType is also checked for
     * primary key and index. The first mismatch throws RealmMigrationNeededException carrying the
     * file path. On success the caller gets the resolved column indices.
     */
    public static MimeTypeFileDescriptionRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MimeTypeFileDescriptionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MimeTypeFileDescriptionRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MimeTypeFileDescriptionRealmObject");
        final long columnCount = table.getColumnCount();
        // An extra column fails the check just as a missing one does. For example, a table with
        // six columns gives "expected 5 but was 6" before any field name is examined.
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Builds a name-to-type map so the later checks look columns up by name and do not depend
        // on their positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below use its resolved
        // indices.
        final MimeTypeFileDescriptionRealmObjectColumnInfo columnInfo = new MimeTypeFileDescriptionRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("mimeType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mimeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mimeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mimeType' in existing Realm file.");
        }
        // A primary key column must reject null, so a nullable mimeType column needs migration.
        if (table.isColumnNullable(columnInfo.mimeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mimeType' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'mimeType' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so the check compares it with the index of the
        // mimeType column.
        if (table.getPrimaryKey() != table.getColumnIndex("mimeType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'mimeType' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mimeType"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'mimeType' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        // The non-key columns must be nullable, matching the true flag they get in initTable and
        // the setNull branches in their setters.
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("extension")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'extension' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("extension") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'extension' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.extensionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'extension' is required. Either set @Required to field 'extension' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("mediaTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mediaTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mediaTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mediaTypeRaw' is required. Either set @Required to field 'mediaTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * The same literal is used in initTable and validateTable, so all three must change together.
     */
    public static String getTableName() {
        return "class_MimeTypeFileDescriptionRealmObject";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null mimeType in the JSON, binds a proxy to the row that already
     * holds that key; otherwise a new object is created. Only keys present in the JSON are written
     * afterwards, so absent keys keep their stored values. For example, an existing row
     * "image/png" with description "PNG", updated with {"mimeType":"image/png","extension":"png"},
     * keeps "PNG" and gains extension "png".
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup and leads to creation.
            if (!json.isNull("mimeType")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mimeType"));
            }
            // When no row matches, obj stays null and the creation branch below runs, even though
            // update was requested.
            if (rowIndex != TableOrView.NO_MATCH) {
                final MimeTypeFileDescriptionRealmObjectColumnInfo columnInfo = (MimeTypeFileDescriptionRealmObjectColumnInfo) realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
                obj = new MimeTypeFileDescriptionRealmObjectRealmProxy(columnInfo);
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // The createObject overload that takes a key value is used whenever the JSON has a
            // mimeType key. An explicit null is passed through as the key argument.
            if (json.has("mimeType")) {
                if (json.isNull("mimeType")) {
                    obj = (MimeTypeFileDescriptionRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class, null);
                } else {
                    obj = (MimeTypeFileDescriptionRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class, json.getString("mimeType"));
                }
            } else {
                obj = (MimeTypeFileDescriptionRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
            }
        }
        // mimeType is written again even on a row found by that value. A JSON null reaches
        // realmSet$mimeType and throws IllegalArgumentException.
        if (json.has("mimeType")) {
            if (json.isNull("mimeType")) {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mimeType(null);
            } else {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("extension")) {
            if (json.isNull("extension")) {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$extension(null);
            } else {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$extension((String) json.getString("extension"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("mediaTypeRaw")) {
            if (json.isNull("mediaTypeRaw")) {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
            } else {
                ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) json.getString("mediaTypeRaw"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading anything and never looks for an existing row, so
     * it has no update mode. Fields are applied in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mimeType")) {
                // skipValue consumes the null token so the reader moves to the next name. A null
                // mimeType then throws from its setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mimeType(null);
                } else {
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mimeType((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                // For nullable fields a JSON null clears the column instead of leaving the value
                // the new object started with.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("extension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$extension(null);
                } else {
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$extension((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("mediaTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
                } else {
                    ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The reader must be positioned at an object's start on entry
        // because beginObject is called first.
        reader.endObject();
        return obj;
    }

    /**
     * Objects tied to a Realm on another thread are rejected. An object already stored in a Realm
     * at the same path is returned unchanged. When update is true, a row with the same mimeType is
     * updated in place; otherwise, or when no such row exists, a new row is copied in. Each source
     * object is recorded in cache against its stored counterpart.
     */
    public static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A null realm marks a plain, unmanaged instance, which skips both the thread check and
        // the same-path check.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // With update requested, a null primary key fails before any lookup, because
            // findFirstString needs a value to search for.
            if (((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) object).realmGet$mimeType() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) object).realmGet$mimeType());
            }
            // With no matching row, the method falls back to copy, which inserts a new row under
            // this key.
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                final MimeTypeFileDescriptionRealmObjectColumnInfo columnInfo = (MimeTypeFileDescriptionRealmObjectColumnInfo) realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class);
                realmObject = new MimeTypeFileDescriptionRealmObjectRealmProxy(columnInfo);
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached before update runs, so the mapping exists while its
                // fields are being written.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // For example, with update true and mimeType "text/plain" already stored, update
        // overwrites that row; with update false, copy creates a row for "text/plain" regardless.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary key value, then cached before the fields are
        // written.
        com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject.class, ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$mimeType());
        // The setter calls that follow copy all five fields, including mimeType again, from the
        // source's getters onto the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$mimeType(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$mimeType());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$description(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$description());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$extension(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$extension());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        return realmObject;
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. cache ensures one plain
     * copy per stored object. A cached copy is reused as it is when it was made at the same or a
     * shallower depth; otherwise it is refilled and its minDepth lowered. For example, first
     * reached at depth 3 and then at depth 1: 1 >= 3 is false, so the copy is refilled and
     * minDepth becomes 1.
     */
    public static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject)cachedObject.object;
            }
            standaloneObject = (com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new plain instance is cached before its fields are filled, tagged with the depth
            // at which it was first reached.
            standaloneObject = new com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) standaloneObject).realmSet$mimeType(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmGet$mimeType());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) standaloneObject).realmSet$description(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmGet$description());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) standaloneObject).realmSet$extension(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmGet$extension());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) standaloneObject).realmSet$typeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) standaloneObject).realmSet$mediaTypeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmGet$mediaTypeRaw());
        return standaloneObject;
    }

    /**
     * Copies only the four non-key fields onto the row found by copyOrUpdate. mimeType is left
     * alone because that row was located by the same value.
     */
    static com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject realmObject, com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$description(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$description());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$extension(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$extension());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((MimeTypeFileDescriptionRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        // Returns the same stored object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Produces, for example, MimeTypeFileDescriptionRealmObject =
     * [{mimeType:image/png},{description:null},...] with each field in FIELD_NAMES order.
     */
    @Override
    public String toString() {
        // A proxy whose object is no longer valid prints a fixed string instead of reading its
        // row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MimeTypeFileDescriptionRealmObject = [");
        stringBuilder.append("{mimeType:");
        // mimeType is appended without a null check because its setter never stores null.
        // StringBuilder would print "null" in any case.
        stringBuilder.append(realmGet$mimeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extension:");
        stringBuilder.append(realmGet$extension() != null ? realmGet$extension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaTypeRaw:");
        stringBuilder.append(realmGet$mediaTypeRaw() != null ? realmGet$mediaTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on row identity (Realm path, table name and row index), not on field
     * values. Two proxies bound to the same row therefore hash alike, and the hash stays in line
     * with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, the Realm path, the table name
     * and the row index. Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a proxy never equals a plain
        // MimeTypeFileDescriptionRealmObject, even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        MimeTypeFileDescriptionRealmObjectRealmProxy aMimeTypeFileDescriptionRealmObject = (MimeTypeFileDescriptionRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aMimeTypeFileDescriptionRealmObject.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null on one side only
        // does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMimeTypeFileDescriptionRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path and table match, the row index alone decides equality, so two proxies on the
        // same row are equal.
        if (row.getIndex() != aMimeTypeFileDescriptionRealmObject.row.getIndex()) return false;

        return true;
    }

}
