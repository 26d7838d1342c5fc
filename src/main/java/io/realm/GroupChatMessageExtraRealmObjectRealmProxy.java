/*
 * Binds a chat message extra record to one row of a Realm table. Typed getters and setters read
 * and write that row through column indices held in a ColumnInfo, and static helpers create or
 * check the table layout. Factory methods build managed objects from a JSONObject, from a
 * JsonReader stream or from another model instance. validateTable resolves the column indices once
 * and hands them to the proxy constructor, so each accessor reaches its column by position rather
 * than by name. Each accessor first runs the owning Realm's validity check and then uses the
 * inherited row, so a proxy can be used only after its realm and row fields are set. The
 * identifier column is the non-null, indexed primary key that both update paths search.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;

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
 * Each realmGet$/realmSet$ pair below redirects one field of the model class to its column in the
 * bound row, so values live in the Realm file rather than in Java fields of this object.
 */
public class GroupChatMessageExtraRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject
    implements RealmObjectProxy, GroupChatMessageExtraRealmObjectRealmProxyInterface {

    /**
     * Holds the position of each of the sixteen model fields inside one concrete table. The
     * positions are resolved once in the constructor, so reads and writes never need a name
     * lookup, and they stay correct only for the table layout they were built from.
     */
    static final class GroupChatMessageExtraRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index field is a column position in the table given to the constructor. A different
         * table with another column order would need its own ColumnInfo.
         */
        public final long identifierIndex;
        public final long itemTitleIndex;
        public final long itemDescriptionIndex;
        public final long urlIndex;
        public final long localPathIndex;
        public final long localThumbnailPathIndex;
        public final long providerNameIndex;
        public final long providerUrlIndex;
        public final long mimeTypeIndex;
        public final long sizeIndex;
        public final long thumbnailUrlIndex;
        public final long thumbnailWidthIndex;
        public final long thumbnailHeightIndex;
        public final long typeRawIndex;
        public final long linkTypeRawIndex;
        public final long mediaTypeRawIndex;

        /**
         * Looks up every field name in the table and stores the result both in a typed field and
         * in a name-to-index map. The Realm path goes along with each lookup, and the class name
         * passed is the model name without the table prefix.
         */
        GroupChatMessageExtraRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 16 matches the number of entries put below, one per model
            // field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.identifierIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.itemTitleIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "itemTitle");
            indicesMap.put("itemTitle", this.itemTitleIndex);
            this.itemDescriptionIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "itemDescription");
            indicesMap.put("itemDescription", this.itemDescriptionIndex);
            this.urlIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "url");
            indicesMap.put("url", this.urlIndex);
            this.localPathIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "localPath");
            indicesMap.put("localPath", this.localPathIndex);
            this.localThumbnailPathIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "localThumbnailPath");
            indicesMap.put("localThumbnailPath", this.localThumbnailPathIndex);
            this.providerNameIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "providerName");
            indicesMap.put("providerName", this.providerNameIndex);
            this.providerUrlIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "providerUrl");
            indicesMap.put("providerUrl", this.providerUrlIndex);
            this.mimeTypeIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "mimeType");
            indicesMap.put("mimeType", this.mimeTypeIndex);
            this.sizeIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "size");
            indicesMap.put("size", this.sizeIndex);
            this.thumbnailUrlIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "thumbnailUrl");
            indicesMap.put("thumbnailUrl", this.thumbnailUrlIndex);
            this.thumbnailWidthIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "thumbnailWidth");
            indicesMap.put("thumbnailWidth", this.thumbnailWidthIndex);
            this.thumbnailHeightIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "thumbnailHeight");
            indicesMap.put("thumbnailHeight", this.thumbnailHeightIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);
            this.linkTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "linkTypeRaw");
            indicesMap.put("linkTypeRaw", this.linkTypeRawIndex);
            this.mediaTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageExtraRealmObject", "mediaTypeRaw");
            indicesMap.put("mediaTypeRaw", this.mediaTypeRawIndex);

            // Registers the map with the base ColumnInfo so a column can also be found by field
            // name, in addition to the typed index fields above.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * The column layout this proxy reads through. The constructor casts the general ColumnInfo it
     * receives to this type, and every accessor uses it to turn a field into a column position.
     */
    private final GroupChatMessageExtraRealmObjectColumnInfo columnInfo;
    /**
     * The sixteen field names in the same order as initTable adds their columns and as ColumnInfo
     * resolves them. A field added to the model would need an entry here as well as in initTable
     * and validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("itemTitle");
        fieldNames.add("itemDescription");
        fieldNames.add("url");
        fieldNames.add("localPath");
        fieldNames.add("localThumbnailPath");
        fieldNames.add("providerName");
        fieldNames.add("providerUrl");
        fieldNames.add("mimeType");
        fieldNames.add("size");
        fieldNames.add("thumbnailUrl");
        fieldNames.add("thumbnailWidth");
        fieldNames.add("thumbnailHeight");
        fieldNames.add("typeRaw");
        fieldNames.add("linkTypeRaw");
        fieldNames.add("mediaTypeRaw");
        // The list is wrapped as unmodifiable, so callers of getFieldNames cannot change the
        // shared static list that every proxy of this class sees.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column layout; the inherited realm and row are still unset after this call.
     * Callers such as createOrUpdateUsingJsonObject and copyOrUpdate assign both right away.
     * Passing a ColumnInfo that belongs to another model class fails at the cast with a
     * ClassCastException.
     */
    GroupChatMessageExtraRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageExtraRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Every getter starts with this check, so reading a proxy whose Realm can no longer be
        // used fails before the row is touched.
        realm.checkIfValid();
        // No null handling is needed here, because the setter below and initTable both keep this
        // column non-nullable.
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // The validity check runs before the null test, so an unusable Realm is reported ahead of
        // a bad argument.
        realm.checkIfValid();
        // identifier is the primary-key column, created with nullable set to false, so null is
        // refused here instead of being written with setNull as the optional string fields do.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.itemTitleIndex);
    }

    @Override
    public void realmSet$itemTitle(String value) {
        realm.checkIfValid();
        // Nullable string columns store null through setNull. The early return keeps setString
        // from ever receiving a null value.
        if (value == null) {
            // An explicit null clears the column. A later realmGet$itemTitle then returns null,
            // which toString prints as "null".
            row.setNull(columnInfo.itemTitleIndex);
            return;
        }
        row.setString(columnInfo.itemTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.itemDescriptionIndex);
    }

    @Override
    public void realmSet$itemDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.itemDescriptionIndex);
            return;
        }
        row.setString(columnInfo.itemDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        realm.checkIfValid();
        // Same pattern as the other optional strings: null goes through setNull and any other
        // value, including an empty string, goes through setString.
        if (value == null) {
            row.setNull(columnInfo.urlIndex);
            return;
        }
        row.setString(columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localPath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localPathIndex);
    }

    @Override
    public void realmSet$localPath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localPathIndex);
            return;
        }
        row.setString(columnInfo.localPathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localThumbnailPath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localThumbnailPathIndex);
    }

    @Override
    public void realmSet$localThumbnailPath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localThumbnailPathIndex);
            return;
        }
        row.setString(columnInfo.localThumbnailPathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$providerName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.providerNameIndex);
    }

    @Override
    public void realmSet$providerName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.providerNameIndex);
            return;
        }
        row.setString(columnInfo.providerNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$providerUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.providerUrlIndex);
    }

    @Override
    public void realmSet$providerUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.providerUrlIndex);
            return;
        }
        row.setString(columnInfo.providerUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mimeType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mimeTypeIndex);
    }

    @Override
    public void realmSet$mimeType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mimeTypeIndex);
            return;
        }
        row.setString(columnInfo.mimeTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$size() {
        // size is an INTEGER column created non-nullable, so a primitive long is returned and no
        // null case exists.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(long value) {
        // Primitive setters have no null branch; the long value is written as given, so zero and
        // negative values are stored as they are.
        realm.checkIfValid();
        row.setLong(columnInfo.sizeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnailUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnailUrlIndex);
    }

    @Override
    public void realmSet$thumbnailUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnailUrlIndex);
            return;
        }
        row.setString(columnInfo.thumbnailUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$thumbnailWidth() {
        realm.checkIfValid();
        // thumbnailWidth is a non-nullable FLOAT column; the stored value comes back as a Java
        // float.
        return (float) row.getFloat(columnInfo.thumbnailWidthIndex);
    }

    @Override
    public void realmSet$thumbnailWidth(float value) {
        realm.checkIfValid();
        // The float is written as given; narrowing from double, when there is one, happens in the
        // JSON factories before this call.
        row.setFloat(columnInfo.thumbnailWidthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$thumbnailHeight() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.thumbnailHeightIndex);
    }

    @Override
    public void realmSet$thumbnailHeight(float value) {
        realm.checkIfValid();
        // Same as thumbnailWidth: a non-nullable float column written without any range check.
        row.setFloat(columnInfo.thumbnailHeightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
    public String realmGet$linkTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.linkTypeRawIndex);
    }

    @Override
    public void realmSet$linkTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.linkTypeRawIndex);
            return;
        }
        row.setString(columnInfo.linkTypeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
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
     * Creates the backing table only when the transaction has none under this name, adding the
     * sixteen columns in FIELD_NAMES order. When the table already exists it is returned without
     * any check of its columns; validateTable does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The table name carries a "class_" prefix in front of the model name; getTableName
        // returns the same string.
        if (!transaction.hasTable("class_GroupChatMessageExtraRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageExtraRealmObject");
            // The third argument is the nullable flag: identifier is required, and most string
            // columns after it accept null.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "itemTitle", true);
            table.addColumn(RealmFieldType.STRING, "itemDescription", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "localPath", true);
            table.addColumn(RealmFieldType.STRING, "localThumbnailPath", true);
            table.addColumn(RealmFieldType.STRING, "providerName", true);
            table.addColumn(RealmFieldType.STRING, "providerUrl", true);
            table.addColumn(RealmFieldType.STRING, "mimeType", true);
            // The numeric columns (size, thumbnailWidth, thumbnailHeight) are created non-nullable
            // to match the primitive long and float fields of the model.
            table.addColumn(RealmFieldType.INTEGER, "size", false);
            table.addColumn(RealmFieldType.STRING, "thumbnailUrl", true);
            table.addColumn(RealmFieldType.FLOAT, "thumbnailWidth", false);
            table.addColumn(RealmFieldType.FLOAT, "thumbnailHeight", false);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "linkTypeRaw", true);
            table.addColumn(RealmFieldType.STRING, "mediaTypeRaw", true);
            // The search index and the primary key are both placed on identifier. validateTable
            // later demands both, and the JSON and copy update paths find rows through
            // findFirstString on this key column.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // The existing table is returned as it stands; a layout left by an older schema is caught
        // only when validateTable runs.
        return transaction.getTable("class_GroupChatMessageExtraRealmObject");
    }

    /**
     * Checks an existing table against the model, field by field, and throws
     * RealmMigrationNeededException at the first mismatch. The order is table presence, column
     * count, then for each field its presence, type and nullability, plus key and index for
     * identifier. On success it returns the resolved ColumnInfo that proxies are built with.
     */
    public static GroupChatMessageExtraRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageExtraRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageExtraRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageExtraRealmObject");
        // The count must be exactly 16, so a table with an extra column fails here just as one
        // with a missing column does.
        if (table.getColumnCount() != 16) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 16 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for columns 0 through 15. The count check above guarantees
        // that each of these positions exists.
        for (long i = 0; i < 16; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests below need the resolved
        // column positions, not only the names.
        final GroupChatMessageExtraRealmObjectColumnInfo columnInfo = new GroupChatMessageExtraRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field gets the same three checks in a row: the column exists, its type matches the
        // Java type, and its nullability matches what the model allows.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable, matching the false flag in initTable and the null
        // rejection in realmSet$identifier.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the identifier column itself. A key on any other column
        // makes the update paths search the wrong column, so it is refused here.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on identifier is also required, matching the addSearchIndex call in
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("itemTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'itemTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'itemTitle' in existing Realm file.");
        }
        // Optional strings must be nullable columns; a required column would reject the nulls that
        // realmSet$itemTitle writes through setNull.
        if (!table.isColumnNullable(columnInfo.itemTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'itemTitle' is required. Either set @Required to field 'itemTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("itemDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'itemDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'itemDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'itemDescription' is required. Either set @Required to field 'itemDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localPath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localPathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localPath' is required. Either set @Required to field 'localPath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localThumbnailPath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localThumbnailPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localThumbnailPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localThumbnailPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localThumbnailPathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localThumbnailPath' is required. Either set @Required to field 'localThumbnailPath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("providerName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'providerName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("providerName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'providerName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.providerNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'providerName' is required. Either set @Required to field 'providerName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("providerUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'providerUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("providerUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'providerUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.providerUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'providerUrl' is required. Either set @Required to field 'providerUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("mimeType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mimeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mimeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mimeType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mimeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mimeType' is required. Either set @Required to field 'mimeType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // size must be an INTEGER column, the storage type initTable uses for the Java long field.
        if (columnTypes.get("size") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'size' in existing Realm file.");
        }
        // The reverse of the string rule: a primitive field needs a non-nullable column, so a
        // nullable one is rejected.
        if (table.isColumnNullable(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size' does support null values in the existing Realm file. Use corresponding boxed type for field 'size' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("thumbnailUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnailUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailUrl' is required. Either set @Required to field 'thumbnailUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("thumbnailWidth")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both thumbnail dimensions must be FLOAT columns that do not accept null, matching the
        // primitive float fields.
        if (columnTypes.get("thumbnailWidth") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'thumbnailWidth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnailWidthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'thumbnailWidth' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("thumbnailHeight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailHeight") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'thumbnailHeight' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnailHeightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'thumbnailHeight' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("linkTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'linkTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("linkTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'linkTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.linkTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'linkTypeRaw' is required. Either set @Required to field 'linkTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // All checks passed; the caller hands this object to the proxy constructor, which stores
        // it as its column layout.
        return columnInfo;
    }

    /**
     * The same prefixed name that initTable and validateTable look up in the transaction.
     */
    public static String getTableName() {
        return "class_GroupChatMessageExtraRealmObject";
    }

    /**
     * Returns the shared unmodifiable list, so every caller sees the same field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed object from a JSONObject. With update true and a non-null identifier already
     * in the table, the existing row is bound and overwritten; otherwise a new object is created.
     * Only keys present in the JSON are written, so absent fields keep their stored values on
     * update and their defaults on create. An explicit JSON null clears a nullable field, while a
     * null for size, thumbnailWidth or thumbnailHeight throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        io.realm.GroupChatMessageExtraRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class);
            // Returns the position of the identifier column, since initTable made it the primary
            // key.
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for a JSON null, so in either
            // case the lookup is skipped and a new object is created below.
            if (!json.isNull("identifier")) {
                // findFirstString matches the whole string exactly; for example "a1" does not
                // match a stored "A1".
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // -1 means no row holds this key; obj stays null and the creation branch below
                // runs instead.
                if (rowIndex != -1) {
                    // A fresh proxy is bound to the found row by setting both inherited fields.
                    // Until row is set, any accessor call on it would fail.
                    obj = new io.realm.GroupChatMessageExtraRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or the key was not found. For example, update true with
        // identifier "a1" absent from the table leaves obj null, so a new object keyed "a1" is
        // created here.
        if (obj == null) {
            // When the JSON carries the identifier, its value, possibly null, is passed to
            // createObject as the primary key. Otherwise the keyless overload below is used.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (io.realm.GroupChatMessageExtraRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class, null);
                } else {
                    obj = (io.realm.GroupChatMessageExtraRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (io.realm.GroupChatMessageExtraRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class);
            }
        }
        // identifier is written again even for a row just created or found with this same value,
        // so the stored key is left as it was.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Each key below follows one pattern: skipped if absent, cleared with null if JSON null,
        // and otherwise read with getString, which also converts non-string JSON values to text.
        if (json.has("itemTitle")) {
            if (json.isNull("itemTitle")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemTitle(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemTitle((String) json.getString("itemTitle"));
            }
        }
        if (json.has("itemDescription")) {
            if (json.isNull("itemDescription")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemDescription(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemDescription((String) json.getString("itemDescription"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("localPath")) {
            if (json.isNull("localPath")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localPath(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localPath((String) json.getString("localPath"));
            }
        }
        if (json.has("localThumbnailPath")) {
            if (json.isNull("localThumbnailPath")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localThumbnailPath(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localThumbnailPath((String) json.getString("localThumbnailPath"));
            }
        }
        if (json.has("providerName")) {
            if (json.isNull("providerName")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerName(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerName((String) json.getString("providerName"));
            }
        }
        if (json.has("providerUrl")) {
            if (json.isNull("providerUrl")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerUrl(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerUrl((String) json.getString("providerUrl"));
            }
        }
        if (json.has("mimeType")) {
            if (json.isNull("mimeType")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mimeType(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
            }
        }
        // A JSON null cannot go into the primitive size column. The exception leaves every field
        // written so far in place on the managed object.
        if (json.has("size")) {
            if (json.isNull("size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field size to null.");
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$size((long) json.getLong("size"));
            }
        }
        if (json.has("thumbnailUrl")) {
            if (json.isNull("thumbnailUrl")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailUrl(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailUrl((String) json.getString("thumbnailUrl"));
            }
        }
        // Float fields are read through getDouble and narrowed, so a value such as 0.1 is stored
        // as the nearest float, not the exact double.
        if (json.has("thumbnailWidth")) {
            if (json.isNull("thumbnailWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field thumbnailWidth to null.");
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailWidth((float) json.getDouble("thumbnailWidth"));
            }
        }
        // Same null rule as thumbnailWidth: a JSON null throws instead of storing zero.
        if (json.has("thumbnailHeight")) {
            if (json.isNull("thumbnailHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field thumbnailHeight to null.");
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailHeight((float) json.getDouble("thumbnailHeight"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("linkTypeRaw")) {
            if (json.isNull("linkTypeRaw")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$linkTypeRaw(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$linkTypeRaw((String) json.getString("linkTypeRaw"));
            }
        }
        if (json.has("mediaTypeRaw")) {
            if (json.isNull("mediaTypeRaw")) {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
            } else {
                ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) json.getString("mediaTypeRaw"));
            }
        }
        // The returned object is the managed proxy, whether it was bound to an existing row or
        // newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created managed object. Fields are
     * assigned as they appear in the stream, so when a key repeats the last value wins. The object
     * is created before any key is read, using the keyless createObject overload, and the reader
     * must be positioned at the start of an object.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class);
        // Consumes the opening brace; any other token here makes the reader throw before any field
        // is written.
        reader.beginObject();
        // Loops until the closing brace. Each iteration reads exactly one name and consumes
        // exactly one value, which keeps the reader aligned with the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek looks at the next token without consuming it; a JSON null is then consumed
                // with skipValue so the reader advances before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("itemTitle")) {
                // Optional strings take the same path: a null token is skipped and clears the
                // field, and any other value is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemTitle(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemTitle((String) reader.nextString());
                }
            } else if (name.equals("itemDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemDescription(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$itemDescription((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("localPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localPath(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localPath((String) reader.nextString());
                }
            } else if (name.equals("localThumbnailPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localThumbnailPath(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$localThumbnailPath((String) reader.nextString());
                }
            } else if (name.equals("providerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerName(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerName((String) reader.nextString());
                }
            } else if (name.equals("providerUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerUrl(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$providerUrl((String) reader.nextString());
                }
            } else if (name.equals("mimeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mimeType(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mimeType((String) reader.nextString());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, but the loop stops here. The
                    // object keeps every field assigned so far and the stream is left inside the
                    // object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field size to null.");
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$size((long) reader.nextLong());
                }
            } else if (name.equals("thumbnailUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailUrl(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailUrl((String) reader.nextString());
                }
            } else if (name.equals("thumbnailWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Both float fields read with nextDouble and are narrowed to float, as in the
                    // JSONObject path.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field thumbnailWidth to null.");
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailWidth((float) reader.nextDouble());
                }
            } else if (name.equals("thumbnailHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same null handling as thumbnailWidth: the token is consumed and the
                    // exception propagates out of the loop.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field thumbnailHeight to null.");
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$thumbnailHeight((float) reader.nextDouble());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("linkTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$linkTypeRaw(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$linkTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("mediaTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
                } else {
                    ((GroupChatMessageExtraRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole; skipValue also steps over a nested object or
                // array, so the loop stays in step.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader ends just after this object and the caller can
        // continue with the next token.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into one managed by this Realm. An object from a Realm on another thread is
     * refused, and one already in a Realm at the same path is returned unchanged. With update
     * true, a row whose identifier matches is overwritten field by field; otherwise, or when no
     * row matches, a new row is created through copy.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects tied to a Realm with a different thread id are refused before any table access.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A Realm with the same file path means the object is already stored in this Realm, so it
        // is returned as is with no copy and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GroupChatMessageExtraRealmObjectRealmProxy realmObject = null;
        // Starts as the caller's update flag and is cleared when no matching row exists, which
        // sends control to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((GroupChatMessageExtraRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // The key is required for the lookup; a null identifier throws here instead of
            // searching for a null key.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            // -1 means no stored row has this key. For example, update true with identifier "x"
            // absent leads to copy, which creates a row keyed "x".
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // Binds a new proxy to the matching row, the same way
                // createOrUpdateUsingJsonObject does.
                realmObject = new io.realm.GroupChatMessageExtraRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records that the source object maps to this managed proxy, and it is stored
                // before update writes any field.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Selects between overwriting the bound row and creating a new one, according to the
        // lookup result above.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source identifier, then copies all sixteen fields into it
     * through the proxy setters. The cache entry is added before the fields are written. Nullable
     * fields carry null across as null, and a null identifier makes realmSet$identifier throw.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class, ((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The source object is mapped to the new managed copy, so a later lookup for the same
        // source can find it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$itemTitle(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$itemTitle());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$itemDescription(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$itemDescription());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$url(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$url());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$localPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$localPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$localThumbnailPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$localThumbnailPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$providerName(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$providerName());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$providerUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$providerUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$mimeType(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$mimeType());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$size(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$size());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailWidth(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailWidth());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailHeight(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailHeight());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$linkTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$linkTypeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        // Returns the managed object created above, not the source that was passed in.
        return realmObject;
    }

    /**
     * Builds a plain object that is not bound to any row and holds a copy of every stored field.
     * The cache keyed by managed object, with the depth it was first reached at, lets repeated
     * references share one copy. For example, if a cached copy has minDepth 2 and this call is at
     * depth 3, it is returned as is; at depth 1 the same instance is refilled and its minDepth
     * becomes 1.
     */
    public static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Beyond the depth limit, or for a null input, no copy is made and null is returned. For
        // example, currentDepth 2 with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject unmanagedObject;
        if (cachedObject != null) {
            // A copy first made at the same or a smaller depth already holds everything reachable
            // from here, so it is reused without copying again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject) cachedObject.object;
            }
            // A copy first reached deeper than now is reused but filled again below, and its
            // recorded depth is lowered to the current one.
            unmanagedObject = (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain model instance with no Realm or row; its setters below store values on the
            // object itself rather than in a table.
            unmanagedObject = new com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject();
            // The cache entry is stored before the fields are copied, with the current depth as
            // its minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$itemTitle(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$itemTitle());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$itemDescription(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$itemDescription());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$url(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$url());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$localPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$localPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$localThumbnailPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$localThumbnailPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$providerName(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$providerName());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$providerUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$providerUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$mimeType(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$mimeType());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$size(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$size());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailWidth(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailWidth());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$thumbnailHeight(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$thumbnailHeight());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$linkTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$linkTypeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) unmanagedObject).realmSet$mediaTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmGet$mediaTypeRaw());
        // The caller gets the plain object, which remains readable after the Realm that held the
        // source is closed.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a row already bound to a proxy with values read from newObject.
     * identifier is not copied, because copyOrUpdate found this row by that same key value. Like
     * copy, nullable fields take nulls and the primitive fields take their values directly.
     */
    static com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject realmObject, com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$itemTitle(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$itemTitle());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$itemDescription(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$itemDescription());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$url(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$url());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$localPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$localPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$localThumbnailPath(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$localThumbnailPath());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$providerName(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$providerName());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$providerUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$providerUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$mimeType(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$mimeType());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$size(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$size());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailUrl(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailUrl());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailWidth(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailWidth());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$thumbnailHeight(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$thumbnailHeight());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$linkTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$linkTypeRaw());
        ((GroupChatMessageExtraRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((GroupChatMessageExtraRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        // Returns the proxy bound to the existing row; the source object is left unchanged.
        return realmObject;
    }

    /**
     * Builds a bracketed list of all sixteen fields in column order. An object whose Realm or row
     * is no longer valid yields only the text "Invalid object".
     */
    @Override
    public String toString() {
        // Without this check the getters below would run the Realm validity check and throw
        // instead of returning text.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageExtraRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended without a null test, since its column never holds null.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemTitle:");
        // Nullable strings are written as the text "null" when absent, so output such as
        // {itemTitle:null} does not tell a missing value apart from a stored string "null".
        stringBuilder.append(realmGet$itemTitle() != null ? realmGet$itemTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDescription:");
        stringBuilder.append(realmGet$itemDescription() != null ? realmGet$itemDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPath:");
        stringBuilder.append(realmGet$localPath() != null ? realmGet$localPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localThumbnailPath:");
        stringBuilder.append(realmGet$localThumbnailPath() != null ? realmGet$localThumbnailPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerName:");
        stringBuilder.append(realmGet$providerName() != null ? realmGet$providerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerUrl:");
        stringBuilder.append(realmGet$providerUrl() != null ? realmGet$providerUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        // Numeric fields go through StringBuilder's own formatting; for example a size of 2048
        // prints as {size:2048} and a width of 120f as {thumbnailWidth:120.0}.
        stringBuilder.append(realmGet$size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailUrl:");
        stringBuilder.append(realmGet$thumbnailUrl() != null ? realmGet$thumbnailUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailWidth:");
        stringBuilder.append(realmGet$thumbnailWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailHeight:");
        stringBuilder.append(realmGet$thumbnailHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkTypeRaw:");
        stringBuilder.append(realmGet$linkTypeRaw() != null ? realmGet$linkTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaTypeRaw:");
        stringBuilder.append(realmGet$mediaTypeRaw() != null ? realmGet$mediaTypeRaw() : "null");
        stringBuilder.append("}");
        // Closes the list opened in the StringBuilder constructor; fields are separated by commas
        // with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the stored row's identity, not the field values: the Realm path, the table name and
     * the row index, the same three parts that equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 multiply-and-add pattern, so each of the three parts changes
        // the result.
        int result = 17;
        // A null path or table name adds 0 instead of throwing, which mirrors the null-tolerant
        // comparisons in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its upper and lower halves. For
        // example, 5 stays 5, while 4294967297, that is 2^32 plus 1, gives (2^32+1) xor 1 = 2^32,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file. Their field values are not compared, so separate proxies made by different factory
     * methods for one stored row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain detached model object never equals a proxy, even
        // when their field values agree.
        if (o == null || getClass() != o.getClass()) return false;

        GroupChatMessageExtraRealmObjectRealmProxy aGroupChatMessageExtraRealmObject = (GroupChatMessageExtraRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatMessageExtraRealmObject.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageExtraRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and the table name match, completing the
        // three-part identity that hashCode also uses.
        if (row.getIndex() != aGroupChatMessageExtraRealmObject.row.getIndex()) return false;

        return true;
    }

}
