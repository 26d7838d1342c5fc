/*
 * Maps the GroupChatMessageSharedContactRealmObject model onto a Realm table of ten columns: nine
 * nullable strings and one non-null boolean. initTable creates that table when it is absent.
 * validateTable checks an existing table and returns a column-info object whose column indices
 * every proxy instance then uses for its row reads and writes. Each accessor checks the inherited
 * realm before touching the inherited row. The static factories build managed objects from a
 * JSONObject, a JsonReader or another instance, createDetachedCopy builds unmanaged copies, and
 * equality and hashing go by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;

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
 * The proxy overrides each realmGet$ and realmSet$ accessor so that field access reads and writes
 * the bound table row; the proxy keeps no copies of field values itself.
 */
public class GroupChatMessageSharedContactRealmObjectRealmProxy extends GroupChatMessageSharedContactRealmObject
    implements RealmObjectProxy, GroupChatMessageSharedContactRealmObjectRealmProxyInterface {

    /**
     * Resolves the column index of each of the ten fields by name, once per table, so accessors
     * never look columns up by name. Each index is kept in a final field for direct use and also
     * in the map handed to setIndicesMap, under the same field name.
     */
    static final class GroupChatMessageSharedContactRealmObjectColumnInfo extends ColumnInfo {
        
        /**
         * Indices are fixed at construction, so one instance describes one table layout; a schema
         * change needs a new instance.
         */
        public final long objectIdIndex;
        public final long objectTypeRawIndex;
        public final long displayNameIndex;
        public final long emailIndex;
        public final long phoneIndex;
        public final long pictureUrlStringIndex;
        public final long vendorBusinessNameIndex;
        public final long vendorCoverPictureUrlStringIndex;
        public final long vendorCategoriesIndex;
        public final long isPendingVendorIndex;
        
        GroupChatMessageSharedContactRealmObjectColumnInfo(String path, Table table) {
            // Sized for the ten entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            indicesMap.put("objectId", this.objectIdIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "objectId"));
            indicesMap.put("objectTypeRaw", this.objectTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "objectTypeRaw"));
            indicesMap.put("displayName", this.displayNameIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "displayName"));
            indicesMap.put("email", this.emailIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "email"));
            indicesMap.put("phone", this.phoneIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "phone"));
            indicesMap.put("pictureUrlString", this.pictureUrlStringIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "pictureUrlString"));
            indicesMap.put("vendorBusinessName", this.vendorBusinessNameIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "vendorBusinessName"));
            indicesMap.put("vendorCoverPictureUrlString", this.vendorCoverPictureUrlStringIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "vendorCoverPictureUrlString"));
            indicesMap.put("vendorCategories", this.vendorCategoriesIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "vendorCategories"));
            indicesMap.put("isPendingVendor", this.isPendingVendorIndex = getValidColumnIndex(path, table, "GroupChatMessageSharedContactRealmObject", "isPendingVendor"));

            // Runs after all ten puts, so the registered map holds every field.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor; every accessor takes its column index from here.
     */
    private final GroupChatMessageSharedContactRealmObjectColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added by initTable, wrapped unmodifiable
     * because the one shared list is handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("objectTypeRaw");
        fieldNames.add("displayName");
        fieldNames.add("email");
        fieldNames.add("phone");
        fieldNames.add("pictureUrlString");
        fieldNames.add("vendorBusinessName");
        fieldNames.add("vendorCoverPictureUrlString");
        fieldNames.add("vendorCategories");
        fieldNames.add("isPendingVendor");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a GroupChatMessageSharedContactRealmObjectColumnInfo, or the cast
     * throws ClassCastException; validateTable returns exactly that type.
     */
    GroupChatMessageSharedContactRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageSharedContactRealmObjectColumnInfo) columnInfo;
    }

    /**
     * @return The names of the fields in this class.
     */
    public static List<String> getFieldNames() {
        // Returns the same shared list on every call; add or remove on it throws
        // UnsupportedOperationException.
        return FIELD_NAMES;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // checkIfValid runs before every row access in these accessors, so the Realm's validity
        // check guards each read and write.
        realm.checkIfValid();
        // Reads the cell at the index resolved in columnInfo; nothing is cached in the proxy, so
        // each call sees the row's current content.
        return (java.lang.String) row.getString(columnInfo.objectIdIndex);
    }

    @Override
    public void realmSet$objectId(String value) {
        realm.checkIfValid();
        // Null goes through setNull rather than setString; initTable creates the string columns
        // nullable and validateTable rejects non-nullable ones, so null is a legal value here and
        // in the other string setters.
        if (value == null) {
            row.setNull(columnInfo.objectIdIndex);
            return;
        }
        row.setString(columnInfo.objectIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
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
        row.setString(columnInfo.objectTypeRawIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.displayNameIndex);
    }

    @Override
    public void realmSet$displayName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.displayNameIndex);
            return;
        }
        row.setString(columnInfo.displayNameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    @Override
    public void realmSet$email(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlStringIndex);
    }

    @Override
    public void realmSet$pictureUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.pictureUrlStringIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorBusinessName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorBusinessNameIndex);
    }

    @Override
    public void realmSet$vendorBusinessName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorBusinessNameIndex);
            return;
        }
        row.setString(columnInfo.vendorBusinessNameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorCoverPictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorCoverPictureUrlStringIndex);
    }

    @Override
    public void realmSet$vendorCoverPictureUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorCoverPictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.vendorCoverPictureUrlStringIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorCategories() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorCategoriesIndex);
    }

    @Override
    public void realmSet$vendorCategories(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorCategoriesIndex);
            return;
        }
        row.setString(columnInfo.vendorCategoriesIndex, (String) value);
    }

    @Override
    public boolean realmGet$isPendingVendor() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPendingVendorIndex);
    }

    @Override
    public void realmSet$isPendingVendor(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPendingVendorIndex, (boolean) value);
    }

    /**
     * Creates and populates the table only when the transaction lacks it; an existing table is
     * returned without any column check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Inside this branch getTable yields the table that the ten columns are then added to.
        if (!transaction.hasTable("class_GroupChatMessageSharedContactRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageSharedContactRealmObject");
            // The third argument is the nullable flag: true for every string column, false for the
            // boolean at the end, the same nullability validateTable later insists on.
            table.addColumn(RealmFieldType.STRING, "objectId", true);
            table.addColumn(RealmFieldType.STRING, "objectTypeRaw", true);
            table.addColumn(RealmFieldType.STRING, "displayName", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", true);
            table.addColumn(RealmFieldType.STRING, "vendorBusinessName", true);
            table.addColumn(RealmFieldType.STRING, "vendorCoverPictureUrlString", true);
            table.addColumn(RealmFieldType.STRING, "vendorCategories", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isPendingVendor", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table gets no columns added, so a table with an older layout is returned as
        // is.
        return transaction.getTable("class_GroupChatMessageSharedContactRealmObject");
    }

    /**
     * Checks that the table exists, then that it has exactly ten columns, then each field's
     * presence, type and nullability in turn. The first mismatch throws
     * RealmMigrationNeededException carrying the Realm path; success returns the column info used
     * to construct proxies.
     */
    public static GroupChatMessageSharedContactRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageSharedContactRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageSharedContactRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageSharedContactRealmObject");
        // The count check runs before any per-field check, so a table with eleven columns fails
        // here with "expected 10 but was 11".
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only columns 0 to 9 is enough because the count was just confirmed to be ten;
        // the map from column name to type drives the name-based checks below.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // column indices.
        final GroupChatMessageSharedContactRealmObjectColumnInfo columnInfo = new GroupChatMessageSharedContactRealmObjectColumnInfo(transaction.getPath(), table);

        // Each string field goes through the same three steps: present by name, typed STRING, and
        // nullable.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A string column that does not accept null is rejected, since the setters write null into
        // these columns.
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
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("vendorBusinessName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorBusinessName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vendorBusinessNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessName' is required. Either set @Required to field 'vendorBusinessName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorCoverPictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorCoverPictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorCoverPictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorCoverPictureUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vendorCoverPictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorCoverPictureUrlString' is required. Either set @Required to field 'vendorCoverPictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorCategories") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorCategories' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vendorCategoriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorCategories' is required. Either set @Required to field 'vendorCategories' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The boolean field reverses the nullability rule: its column must be non-nullable,
        // matching the primitive boolean accessors.
        if (!columnTypes.containsKey("isPendingVendor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPendingVendor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column named isPendingVendor but of any type other than BOOLEAN, such as STRING, fails
        // here.
        if (columnTypes.get("isPendingVendor") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPendingVendor' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPendingVendorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPendingVendor' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPendingVendor' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only after all ten fields pass, so the returned indices cover the whole schema.
        return columnInfo;
    }

    /**
     * The same "class_"-prefixed name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_GroupChatMessageSharedContactRealmObject";
    }

    @SuppressWarnings("cast")
    public static GroupChatMessageSharedContactRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A fresh managed object is created first, and then only the keys present in json are
        // copied over; absent keys leave the fields as createObject set them.
        GroupChatMessageSharedContactRealmObject obj = realm.createObject(GroupChatMessageSharedContactRealmObject.class);
        // has and isNull are tested separately: a key absent from json leaves the field alone,
        // while a key present with JSON null writes null.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("objectTypeRaw")) {
            if (json.isNull("objectTypeRaw")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw((String) json.getString("objectTypeRaw"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$phone(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        if (json.has("vendorBusinessName")) {
            if (json.isNull("vendorBusinessName")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName((String) json.getString("vendorBusinessName"));
            }
        }
        if (json.has("vendorCoverPictureUrlString")) {
            if (json.isNull("vendorCoverPictureUrlString")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString((String) json.getString("vendorCoverPictureUrlString"));
            }
        }
        if (json.has("vendorCategories")) {
            if (json.isNull("vendorCategories")) {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories(null);
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories((String) json.getString("vendorCategories"));
            }
        }
        // A present-but-null value for the boolean throws IllegalArgumentException after the
        // managed object was created and earlier fields were set; the object is not removed here.
        // A non-null value that getBoolean cannot turn into a boolean makes it throw
        // JSONException, which leaves through the throws clause.
        if (json.has("isPendingVendor")) {
            if (json.isNull("isPendingVendor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPendingVendor to null.");
            } else {
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$isPendingVendor((boolean) json.getBoolean("isPendingVendor"));
            }
        }
        // The returned object is the managed one, so later setter calls on it write straight to
        // the table.
        return obj;
    }

    @SuppressWarnings("cast")
    public static GroupChatMessageSharedContactRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the reader is touched, so input that throws partway through
        // still leaves a created object behind.
        GroupChatMessageSharedContactRealmObject obj = realm.createObject(GroupChatMessageSharedContactRealmObject.class);
        // The reader must be positioned at the start of a JSON object; the loop then consumes name
        // and value pairs until hasNext reports the end of that object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are handled in the order the stream gives them; a repeated key is applied
            // again, so its last value wins.
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek inspects the token without consuming it; a null token must still be
                // consumed with skipValue so that the next nextName call finds a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("objectTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$objectTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$phone(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$phone((String) reader.nextString());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("vendorBusinessName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName((String) reader.nextString());
                }
            } else if (name.equals("vendorCoverPictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("vendorCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories(null);
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories((String) reader.nextString());
                }
            } else if (name.equals("isPendingVendor")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but endObject is never reached and the
                    // created object stays.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPendingVendor to null.");
                } else {
                    ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) obj).realmSet$isPendingVendor((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key has its value skipped, including a nested object or array, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; reached only when every pair was read without a throw.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path; otherwise
     * it builds a managed copy through copy.
     */
    public static GroupChatMessageSharedContactRealmObject copyOrUpdate(Realm realm, GroupChatMessageSharedContactRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The thread check comes before the path check, so an object from the same file but held
        // by a Realm instance on another thread is rejected rather than returned as is.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose realm is null skips both checks and is copied, as is one from a
        // different path on the same thread.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed object, records it in cache under the source object, and then copies
     * all ten fields through the accessor interface.
     */
    public static GroupChatMessageSharedContactRealmObject copy(Realm realm, GroupChatMessageSharedContactRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        GroupChatMessageSharedContactRealmObject realmObject = realm.createObject(GroupChatMessageSharedContactRealmObject.class);
        // The cache entry is added before the fields are copied, so the mapping from source to
        // managed copy is already in the caller's map even if a later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$objectId(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$objectId());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$objectTypeRaw(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$objectTypeRaw());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$email(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$email());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$phone(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$phone());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessName(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessName());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$vendorCoverPictureUrlString(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$vendorCoverPictureUrlString());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$vendorCategories(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$vendorCategories());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmSet$isPendingVendor(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) newObject).realmGet$isPendingVendor());
            // The source object is read only; all writes go to the new managed object.
            return realmObject;
    }

    /**
     * Builds an unmanaged instance holding the field values of realmObject, using the cache so
     * each source object maps to one copy within a single detach pass.
     */
    public static GroupChatMessageSharedContactRealmObject createDetachedCopy(GroupChatMessageSharedContactRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example: with maxDepth 1, a call at currentDepth 2 returns null; a null realmObject also
        // returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        GroupChatMessageSharedContactRealmObject unmanagedObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        // minDepth records the shallowest depth at which this object was copied. Example: cached
        // at minDepth 1 and revisited at currentDepth 3, the cached copy is returned untouched;
        // cached at minDepth 3 and revisited at currentDepth 1, minDepth drops to 1 and the same
        // copy is refilled below.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupChatMessageSharedContactRealmObject)cachedObject.object;
            } else {
                unmanagedObject = (GroupChatMessageSharedContactRealmObject) cachedObject.object;
                // After lowering, any later visit at depth 1 or deeper reuses this copy without
                // refilling it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged instance from the model's no-argument constructor, registered in the
            // cache before its fields are filled.
            unmanagedObject = new GroupChatMessageSharedContactRealmObject();
            // The cache key is the source object; the value pairs the current depth with the
            // unmanaged copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$objectId(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$objectId());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$objectTypeRaw(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$objectTypeRaw());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$displayName(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$displayName());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$email(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$email());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phone(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$phone());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$pictureUrlString(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$vendorBusinessName(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessName());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$vendorCoverPictureUrlString(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCoverPictureUrlString());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$vendorCategories(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCategories());
                ((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isPendingVendor(((GroupChatMessageSharedContactRealmObjectRealmProxyInterface) realmObject).realmGet$isPendingVendor());
        // Every path that reaches here has copied all ten fields, whether the copy is new or a
        // cached one revisited at a shallower depth.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object returns a fixed text instead of reading the row, because every getter
        // calls realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output with objectId "a", the other strings null and the flag false:
        // GroupChatMessageSharedContactRealmObject =
        // [{objectId:a},{objectTypeRaw:null},...,{isPendingVendor:false}].
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageSharedContactRealmObject = [");
        stringBuilder.append("{objectId:");
        // A non-null value is read from the row twice, once for the test and once to append; a
        // null value prints as the text null.
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objectTypeRaw:");
        stringBuilder.append(realmGet$objectTypeRaw() != null ? realmGet$objectTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrlString:");
        stringBuilder.append(realmGet$pictureUrlString() != null ? realmGet$pictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessName:");
        stringBuilder.append(realmGet$vendorBusinessName() != null ? realmGet$vendorBusinessName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorCoverPictureUrlString:");
        stringBuilder.append(realmGet$vendorCoverPictureUrlString() != null ? realmGet$vendorCoverPictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorCategories:");
        stringBuilder.append(realmGet$vendorCategories() != null ? realmGet$vendorCategories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPendingVendor:");
        // The primitive is appended directly, as true or false, with no null case.
        stringBuilder.append(realmGet$isPendingVendor());
        stringBuilder.append("}");
        // The last field block has no trailing comma, only the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from where the row is stored (Realm path, table name, row index) and not
     * from field values, which keeps it in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 combining; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: rowIndex 4294967299 (2^32 + 3) XOR 1
        // gives 4294967298, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only proxies of exactly this class can be equal; a plain model
        // instance is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatMessageSharedContactRealmObjectRealmProxy aGroupChatMessageSharedContactRealmObject = (GroupChatMessageSharedContactRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatMessageSharedContactRealmObject.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageSharedContactRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy objects over the same row of the same table in the same Realm file
        // compare equal.
        if (row.getIndex() != aGroupChatMessageSharedContactRealmObject.row.getIndex()) return false;

        // Field values are never compared, so two rows with identical content but different
        // indices are unequal.
        return true;
    }

}
