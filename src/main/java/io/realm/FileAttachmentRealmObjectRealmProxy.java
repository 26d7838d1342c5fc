/*
 * Stores FileAttachmentRealmObject values in the Realm table class_FileAttachmentRealmObject,
 * which has eleven columns: ten nullable strings and one non-nullable boolean. initTable creates
 * that table when it is absent, and validateTable checks an existing one and returns the column
 * indices. Each proxy instance then keeps those indices in its columnInfo field. The realmGet$ and
 * realmSet$ accessors read and write the current row through those indices. The two JSON readers,
 * copy and createDetachedCopy move data only by calling those accessors. equals and hashCode
 * identify a proxy by Realm path, table name and row index, never by field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;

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
 * The fields realm and row are not declared here, so they come from the superclass. Every accessor
 * calls realm.checkIfValid() before it touches row, so both must be set before any accessor runs.
 */
public class FileAttachmentRealmObjectRealmProxy extends FileAttachmentRealmObject implements RealmObjectProxy, FileAttachmentRealmObjectRealmProxyInterface {

    /**
     * Holds the table position of every column, looked up once by name, so the accessors can
     * address cells by number instead of searching names on each call.
     */
    static final class FileAttachmentRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is whatever position the named column has in the given table, so these values
         * need not run 0 to 10 in declaration order.
         */
        public final long identifierIndex;
        public final long typeRawIndex;
        public final long captionIndex;
        public final long fileUrlIndex;
        public final long fileNameIndex;
        public final long isVideoIndex;
        public final long videoStreamURLIndex;
        public final long metadataIndex;
        public final long thumbnailIdentifierIndex;
        public final long thumbnailFileUrlIndex;
        public final long thumbnailOriginFileUrlIndex;

        FileAttachmentRealmObjectColumnInfo(String path, Table table) {
            // The capacity of 11 matches the eleven columns. Each put pairs a field name with the
            // same index stored in the matching field, so the map and the fields always agree.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            // All eleven lookups run inside the constructor, so a column info object exists only
            // after every name has been resolved against this table.
            this.identifierIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.typeRawIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);

            this.captionIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "caption");
            indicesMap.put("caption", this.captionIndex);

            this.fileUrlIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "fileUrl");
            indicesMap.put("fileUrl", this.fileUrlIndex);

            this.fileNameIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "fileName");
            indicesMap.put("fileName", this.fileNameIndex);

            this.isVideoIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "isVideo");
            indicesMap.put("isVideo", this.isVideoIndex);

            this.videoStreamURLIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "videoStreamURL");
            indicesMap.put("videoStreamURL", this.videoStreamURLIndex);

            this.metadataIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "metadata");
            indicesMap.put("metadata", this.metadataIndex);

            this.thumbnailIdentifierIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "thumbnailIdentifier");
            indicesMap.put("thumbnailIdentifier", this.thumbnailIdentifierIndex);

            this.thumbnailFileUrlIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "thumbnailFileUrl");
            indicesMap.put("thumbnailFileUrl", this.thumbnailFileUrlIndex);

            this.thumbnailOriginFileUrlIndex = getValidColumnIndex(path, table, "FileAttachmentRealmObject", "thumbnailOriginFileUrl");
            indicesMap.put("thumbnailOriginFileUrl", this.thumbnailOriginFileUrlIndex);

            // Runs after all eleven puts, so the base class receives the complete name-to-index
            // map in one step.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and read by every accessor. Nothing here refreshes it, so it
     * must describe the table the row belongs to.
     */
    private final FileAttachmentRealmObjectColumnInfo columnInfo;

    /**
     * Lists the names in the same order as the addColumn calls in initTable. It is wrapped as
     * unmodifiable, so getFieldNames can hand out this one shared list without callers changing
     * it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("typeRaw");
        fieldNames.add("caption");
        fieldNames.add("fileUrl");
        fieldNames.add("fileName");
        fieldNames.add("isVideo");
        fieldNames.add("videoStreamURL");
        fieldNames.add("metadata");
        fieldNames.add("thumbnailIdentifier");
        fieldNames.add("thumbnailFileUrl");
        fieldNames.add("thumbnailOriginFileUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException for any other ColumnInfo subclass. The object returned by
     * validateTable is the expected argument.
     */
    FileAttachmentRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FileAttachmentRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
      // The validity check comes before the row read in every getter and setter, so the Realm's
      // state is checked before any cell is touched.
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
      realm.checkIfValid();
        // Null goes through setNull rather than setString. The column accepts it because initTable
        // creates every String column nullable and validateTable rejects any that is not. The
        // other string setters follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.identifierIndex);
            return;
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$typeRaw() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    public void realmSet$typeRaw(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$caption() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.captionIndex);
    }

    public void realmSet$caption(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.captionIndex);
            return;
        }
        row.setString(columnInfo.captionIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fileUrl() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fileUrlIndex);
    }

    public void realmSet$fileUrl(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fileUrlIndex);
            return;
        }
        row.setString(columnInfo.fileUrlIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fileName() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fileNameIndex);
    }

    public void realmSet$fileName(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fileNameIndex);
            return;
        }
        row.setString(columnInfo.fileNameIndex, (String) value);
    }

    /**
     * This is the only primitive field, so there is no null branch. Its column is created and
     * validated as non-nullable.
     */
    public boolean realmGet$isVideo() {
      realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isVideoIndex);
    }

    /**
     * No null check is possible or needed. Both JSON readers reach this setter only after
     * rejecting a JSON null for isVideo.
     */
    public void realmSet$isVideo(boolean value) {
      realm.checkIfValid();
        row.setBoolean(columnInfo.isVideoIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$videoStreamURL() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.videoStreamURLIndex);
    }

    public void realmSet$videoStreamURL(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.videoStreamURLIndex);
            return;
        }
        row.setString(columnInfo.videoStreamURLIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$metadata() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.metadataIndex);
    }

    public void realmSet$metadata(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.metadataIndex);
            return;
        }
        row.setString(columnInfo.metadataIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailIdentifier() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnailIdentifierIndex);
    }

    public void realmSet$thumbnailIdentifier(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnailIdentifierIndex);
            return;
        }
        row.setString(columnInfo.thumbnailIdentifierIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailFileUrl() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnailFileUrlIndex);
    }

    public void realmSet$thumbnailFileUrl(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnailFileUrlIndex);
            return;
        }
        row.setString(columnInfo.thumbnailFileUrlIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailOriginFileUrl() {
      realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnailOriginFileUrlIndex);
    }

    public void realmSet$thumbnailOriginFileUrl(String value) {
      realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnailOriginFileUrlIndex);
            return;
        }
        row.setString(columnInfo.thumbnailOriginFileUrlIndex, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Builds the table only when it is absent. An existing table goes to the final return
        // untouched, so a table of a different shape is not caught here and must still pass
        // validateTable.
        if (!transaction.hasTable("class_FileAttachmentRealmObject")) {
            Table table = transaction.getTable("class_FileAttachmentRealmObject");
            // The third argument is nullability: true for the ten String columns and false for
            // isVideo, which is exactly what validateTable later demands of an existing file.
            table.addColumn(RealmFieldType.STRING, "identifier", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "caption", true);
            table.addColumn(RealmFieldType.STRING, "fileUrl", true);
            table.addColumn(RealmFieldType.STRING, "fileName", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isVideo", false);
            table.addColumn(RealmFieldType.STRING, "videoStreamURL", true);
            table.addColumn(RealmFieldType.STRING, "metadata", true);
            table.addColumn(RealmFieldType.STRING, "thumbnailIdentifier", true);
            table.addColumn(RealmFieldType.STRING, "thumbnailFileUrl", true);
            table.addColumn(RealmFieldType.STRING, "thumbnailOriginFileUrl", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FileAttachmentRealmObject");
    }

    /**
     * Checks run from coarse to fine: the table exists, then the exact column count, then each
     * field's presence, type and nullability. The first failure throws
     * RealmMigrationNeededException carrying the Realm path.
     */
    public static FileAttachmentRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FileAttachmentRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FileAttachmentRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FileAttachmentRealmObject");
        // The count must match exactly, so an extra column fails as surely as a missing one. For
        // example, a table with twelve columns stops here before any name is examined.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads columns 0 to 10, which the count check above guarantees exist. The resulting
        // name-to-type map lets the checks below find each field wherever it sits in the table.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need each column's
        // index.
        final FileAttachmentRealmObjectColumnInfo columnInfo = new FileAttachmentRealmObjectColumnInfo(transaction.getPath(), table);

        // Each String field gets three checks: the name must exist, the type must be STRING, and
        // the column must accept null. For example, a caption column stored as a non-nullable
        // string passes the first two checks and throws at the third.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' is required. Either set @Required to field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'caption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("caption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'caption' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.captionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'caption' is required. Either set @Required to field 'caption' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fileUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fileUrl' is required. Either set @Required to field 'fileUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fileName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fileName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fileName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fileName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fileNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fileName' is required. Either set @Required to field 'fileName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isVideo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isVideo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isVideo") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isVideo' in existing Realm file.");
        }
        // The nullability test is inverted for the boolean. isVideo must not accept null, because
        // the Java field is a primitive that cannot hold one.
        if (table.isColumnNullable(columnInfo.isVideoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isVideo' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVideo' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("videoStreamURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoStreamURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoStreamURL") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoStreamURL' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoStreamURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'videoStreamURL' is required. Either set @Required to field 'videoStreamURL' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("metadata")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'metadata' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("metadata") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'metadata' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.metadataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'metadata' is required. Either set @Required to field 'metadata' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("thumbnailIdentifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailIdentifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailIdentifier' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnailIdentifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailIdentifier' is required. Either set @Required to field 'thumbnailIdentifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("thumbnailFileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailFileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailFileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailFileUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnailFileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailFileUrl' is required. Either set @Required to field 'thumbnailFileUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("thumbnailOriginFileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailOriginFileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailOriginFileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailOriginFileUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnailOriginFileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailOriginFileUrl' is required. Either set @Required to field 'thumbnailOriginFileUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all eleven fields have passed. The returned object is what the proxy
        // constructor casts and keeps.
        return columnInfo;
    }

    /**
     * Returns the same unmodifiable list on every call; adding to or removing from it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static FileAttachmentRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed object is created before any key is read, so this needs an open write
        // transaction. A JSONException or IllegalArgumentException on a later key arrives after
        // the object already exists with the fields set so far.
        FileAttachmentRealmObject obj = realm.createObject(FileAttachmentRealmObject.class);
        final FileAttachmentRealmObjectRealmProxyInterface objProxy = (FileAttachmentRealmObjectRealmProxyInterface) obj;
        // Each key has three cases. An absent key leaves the new object's default, a JSON null
        // writes null, and anything else is read with getString. In org.json, getString turns
        // numbers and booleans into their text, so {"caption": 5} stores "5".
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                objProxy.realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                objProxy.realmSet$typeRaw(null);
            } else {
                objProxy.realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                objProxy.realmSet$caption((String) json.getString("caption"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                objProxy.realmSet$fileUrl(null);
            } else {
                objProxy.realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // A JSON null for isVideo throws IllegalArgumentException instead of storing false.
        // getBoolean also accepts the strings "true" and "false" and throws JSONException for any
        // other value.
        if (json.has("isVideo")) {
            if (json.isNull("isVideo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isVideo to null.");
            } else {
                objProxy.realmSet$isVideo((boolean) json.getBoolean("isVideo"));
            }
        }
        if (json.has("videoStreamURL")) {
            if (json.isNull("videoStreamURL")) {
                objProxy.realmSet$videoStreamURL(null);
            } else {
                objProxy.realmSet$videoStreamURL((String) json.getString("videoStreamURL"));
            }
        }
        if (json.has("metadata")) {
            if (json.isNull("metadata")) {
                objProxy.realmSet$metadata(null);
            } else {
                objProxy.realmSet$metadata((String) json.getString("metadata"));
            }
        }
        if (json.has("thumbnailIdentifier")) {
            if (json.isNull("thumbnailIdentifier")) {
                objProxy.realmSet$thumbnailIdentifier(null);
            } else {
                objProxy.realmSet$thumbnailIdentifier((String) json.getString("thumbnailIdentifier"));
            }
        }
        if (json.has("thumbnailFileUrl")) {
            if (json.isNull("thumbnailFileUrl")) {
                objProxy.realmSet$thumbnailFileUrl(null);
            } else {
                objProxy.realmSet$thumbnailFileUrl((String) json.getString("thumbnailFileUrl"));
            }
        }
        if (json.has("thumbnailOriginFileUrl")) {
            if (json.isNull("thumbnailOriginFileUrl")) {
                objProxy.realmSet$thumbnailOriginFileUrl(null);
            } else {
                objProxy.realmSet$thumbnailOriginFileUrl((String) json.getString("thumbnailOriginFileUrl"));
            }
        }
        // Only these eleven key names are consulted; any other key in the JSON object is ignored.
        return obj;
    }

    @SuppressWarnings("cast")
    public static FileAttachmentRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject variant, the object exists in the Realm before parsing starts, so a
        // failure midway leaves it partly filled.
        FileAttachmentRealmObject obj = realm.createObject(FileAttachmentRealmObject.class);
        final FileAttachmentRealmObjectRealmProxyInterface objProxy = (FileAttachmentRealmObjectRealmProxyInterface) obj;
        // beginObject requires the reader to be positioned at a JSON object. The loop accepts keys
        // in any order, and a repeated key overwrites the earlier value because each match just
        // calls the setter again.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null must be consumed with skipValue, or the null token would still be
                // pending when the next nextName runs. On the other branch, nextString also
                // accepts a number and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                } else {
                    objProxy.realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typeRaw(null);
                } else {
                    objProxy.realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("caption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                } else {
                    objProxy.realmSet$caption((String) reader.nextString());
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileUrl(null);
                } else {
                    objProxy.realmSet$fileUrl((String) reader.nextString());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                } else {
                    objProxy.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("isVideo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, then the exception ends parsing with the reader
                    // still inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field isVideo to null.");
                } else {
                    // nextBoolean throws IllegalStateException when the next token is not a
                    // boolean, so a quoted "true" is refused here.
                    objProxy.realmSet$isVideo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("videoStreamURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoStreamURL(null);
                } else {
                    objProxy.realmSet$videoStreamURL((String) reader.nextString());
                }
            } else if (name.equals("metadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$metadata(null);
                } else {
                    objProxy.realmSet$metadata((String) reader.nextString());
                }
            } else if (name.equals("thumbnailIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailIdentifier(null);
                } else {
                    objProxy.realmSet$thumbnailIdentifier((String) reader.nextString());
                }
            } else if (name.equals("thumbnailFileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailFileUrl(null);
                } else {
                    objProxy.realmSet$thumbnailFileUrl((String) reader.nextString());
                }
            } else if (name.equals("thumbnailOriginFileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailOriginFileUrl(null);
                } else {
                    objProxy.realmSet$thumbnailOriginFileUrl((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra fields in the stream are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object, for example ready
        // for the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    public static FileAttachmentRealmObject copyOrUpdate(Realm realm, FileAttachmentRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object managed on another thread is refused outright. An unmanaged object has a null
        // realm, so it skips both checks and is copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            // An object already managed by a Realm at the same path is returned unchanged, with no
            // new row and nothing added to cache.
            return object;
        }
        // The remaining cases are unmanaged objects and objects from a Realm at a different path
        // on this thread; both get a fresh row.
        return copy(realm, object, update, cache);
    }

    public static FileAttachmentRealmObject copy(Realm realm, FileAttachmentRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Inserts a new row on every call, so copying the same source twice yields two rows; the
        // caller must hold a write transaction.
        FileAttachmentRealmObject realmObject = realm.createObject(FileAttachmentRealmObject.class);
        // The source is mapped to its managed copy before any field is filled, so the cache entry
        // already exists while the values are being transferred.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$caption(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$caption());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$fileUrl(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$fileUrl());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$fileName(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$fileName());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$isVideo(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$isVideo());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$videoStreamURL(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$videoStreamURL());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$metadata(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$metadata());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailIdentifier(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailIdentifier());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailFileUrl(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailFileUrl());
        ((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailOriginFileUrl(((FileAttachmentRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailOriginFileUrl());
        // All eleven values, ten strings and the boolean, have been written into the new row
        // through the accessors by this point.
        return realmObject;
    }

    public static FileAttachmentRealmObject createDetachedCopy(FileAttachmentRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth counts levels from the root of the detached copy. Past maxDepth, or for a null
        // input, the result is null: for example, with maxDepth 2 a call at depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        FileAttachmentRealmObject unmanagedObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was seen before at the same or a shallower level, so the copy made
                // then already holds every value this call would write. It is returned without
                // reading the row: for example, cached at minDepth 1 and revisited at depth 2.
                return (FileAttachmentRealmObject)cachedObject.object;
            } else {
                unmanagedObject = (FileAttachmentRealmObject)cachedObject.object;
                // The object was seen before only at a deeper level. The cached instance is kept,
                // its minDepth is lowered (for example from 2 to 1), and the field copy below runs
                // again on it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Create unmanaged copy of the object and save it in the cache
            unmanagedObject = new FileAttachmentRealmObject();
            // Registered before the fields are filled and keyed by the managed object, so any
            // later visit to the same managed object resolves to this one unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeRaw(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$caption(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$caption());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$fileUrl(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$fileUrl());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$fileName(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$fileName());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isVideo(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$isVideo());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$videoStreamURL(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$videoStreamURL());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$metadata(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$metadata());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailIdentifier(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailIdentifier());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailFileUrl(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailFileUrl());
        ((FileAttachmentRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailOriginFileUrl(((FileAttachmentRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailOriginFileUrl());
        // None of these fields refers to another object, so depth only decides whether a copy is
        // produced at all, never how much of it is filled.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text without calling any getter.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output has the form FileAttachmentRealmObject =
        // [{identifier:a1},{typeRaw:null},...,{isVideo:false},...], with a null written as the
        // word null. Each non-null string getter is called twice, once for the test and once for
        // the value.
        StringBuilder stringBuilder = new StringBuilder("FileAttachmentRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUrl:");
        stringBuilder.append(realmGet$fileUrl() != null ? realmGet$fileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVideo:");
        // The boolean needs no null test and is appended as true or false.
        stringBuilder.append(realmGet$isVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoStreamURL:");
        stringBuilder.append(realmGet$videoStreamURL() != null ? realmGet$videoStreamURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadata:");
        stringBuilder.append(realmGet$metadata() != null ? realmGet$metadata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailIdentifier:");
        stringBuilder.append(realmGet$thumbnailIdentifier() != null ? realmGet$thumbnailIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailFileUrl:");
        stringBuilder.append(realmGet$thumbnailFileUrl() != null ? realmGet$thumbnailFileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailOriginFileUrl:");
        stringBuilder.append(realmGet$thumbnailOriginFileUrl() != null ? realmGet$thumbnailOriginFileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses row identity, the same three values equals compares, so two proxies for
        // one row hash alike even if the row's values change in between.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 multipliers; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves. Index 5 gives 5,
        // and index 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged FileAttachmentRealmObject never
        // equals a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        FileAttachmentRealmObjectRealmProxy aFileAttachmentRealmObject = (FileAttachmentRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFileAttachmentRealmObject.realm.getPath();
        // A null-aware comparison: two null paths count as equal, while one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFileAttachmentRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored row. Field contents are never
        // compared, so two rows holding identical values are still unequal.
        if (row.getIndex() != aFileAttachmentRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name initTable and validateTable use: the class name with the class_
     * prefix.
     */
    public static String getTableName() {
        return "class_FileAttachmentRealmObject";
    }
}
