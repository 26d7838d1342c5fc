/*
 * Maps UserRecipientRealmObject onto a Realm table named class_UserRecipientRealmObject, which has
 * eight columns and is keyed by the non-null string identifier. initTable creates that table on
 * first use. validateTable checks an existing table against the same eight-column layout and
 * returns a column-info object, and every proxy instance uses its indices to read and write its
 * bound row. The static factories create or find rows from a JSONObject, a streaming JsonReader or
 * another object, copying values through the realmGet$/realmSet$ accessors, and createDetachedCopy
 * copies a managed object into a plain one. Each accessor calls realm.checkIfValid first, so a
 * proxy needs its inherited realm and row fields set before any get or set.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;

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
 * Subclass whose realmGet$/realmSet$ methods read and write the bound table row instead of
 * ordinary fields. The inherited realm and row fields are not set by the constructor; the
 * factories below assign them right after creating an instance.
 */
public class UserRecipientRealmObjectRealmProxy extends UserRecipientRealmObject
    implements RealmObjectProxy, UserRecipientRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the eight fields, resolved by name once per table, so that
     * the accessors never look a column up by name on each call.
     */
    static final class UserRecipientRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is the position of the named column in the table given to the constructor.
         * They are final, so a table with a different column layout needs a new instance.
         */
        public final long identifierIndex;
        public final long memberIdIndex;
        public final long displayNameIndex;
        public final long labelIndex;
        public final long phoneNumberIndex;
        public final long pictureUrlStringIndex;
        public final long statusIndex;
        public final long failureCodeIndex;

        UserRecipientRealmObjectColumnInfo(String path, Table table) {
            // Sized for the eight columns. The same name-to-index pairs stored in the final fields
            // are passed to the base class through setIndicesMap at the end.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            // Each lookup passes the Realm path, the table, the class name and the field name.
            // Since every index is found by column name, the order of these eight lookups does not
            // change the results.
            this.identifierIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.memberIdIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "memberId");
            indicesMap.put("memberId", this.memberIdIndex);

            this.displayNameIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "displayName");
            indicesMap.put("displayName", this.displayNameIndex);

            this.labelIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "label");
            indicesMap.put("label", this.labelIndex);

            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);

            this.pictureUrlStringIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "pictureUrlString");
            indicesMap.put("pictureUrlString", this.pictureUrlStringIndex);

            this.statusIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "status");
            indicesMap.put("status", this.statusIndex);

            this.failureCodeIndex = getValidColumnIndex(path, table, "UserRecipientRealmObject", "failureCode");
            indicesMap.put("failureCode", this.failureCodeIndex);

            // Called only after all eight entries are in the map, so the base class receives the
            // complete set at once.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Shared column indices for this class's table. They are set once in the constructor and read
     * by every accessor below.
     */
    private final UserRecipientRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped
     * unmodifiable, so callers of getFieldNames cannot change the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("memberId");
        fieldNames.add("displayName");
        fieldNames.add("label");
        fieldNames.add("phoneNumber");
        fieldNames.add("pictureUrlString");
        fieldNames.add("status");
        fieldNames.add("failureCode");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the generic ColumnInfo and casts it to this class's subtype. Column info that belongs
     * to another class fails here with ClassCastException rather than later inside an accessor.
     */
    UserRecipientRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserRecipientRealmObjectColumnInfo)columnInfo;
    }

    /**
     * Reads the primary-key column of the bound row. checkIfValid runs before the row is touched,
     * so an invalid Realm is reported before any read happens.
     */
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Null is rejected because identifier is the one string column that initTable creates
     * non-nullable and that validateTable requires to stay so. The other string setters store null
     * instead of throwing.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.memberIdIndex);
    }

    /**
     * Nullable column: a null value is written with setNull and the method returns early, so
     * setString here only ever receives a non-null value.
     */
    public void realmSet$memberId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.memberIdIndex);
            return;
        }
        row.setString(columnInfo.memberIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.displayNameIndex);
    }

    /**
     * Same null handling as memberId: null clears the column and any other value is stored as
     * given.
     */
    public void realmSet$displayName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.displayNameIndex);
            return;
        }
        row.setString(columnInfo.displayNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$label() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.labelIndex);
    }

    /**
     * Same null handling as memberId: null clears the column and any other value is stored as
     * given.
     */
    public void realmSet$label(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.labelIndex);
            return;
        }
        row.setString(columnInfo.labelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Same null handling as memberId: null clears the column and any other value is stored as
     * given.
     */
    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlStringIndex);
    }

    /**
     * Same null handling as memberId: null clears the column and any other value is stored as
     * given.
     */
    public void realmSet$pictureUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.pictureUrlStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.statusIndex);
    }

    /**
     * Same null handling as memberId: null clears the column and any other value is stored as
     * given.
     */
    public void realmSet$status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    /**
     * The column holds a 64-bit long, and the cast keeps only its low 32 bits, so a stored
     * 4294967297 would read back as 1. Values written through realmSet$failureCode always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$failureCode() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.failureCodeIndex);
    }

    /**
     * There is no null branch because the column is a non-nullable INTEGER. The int argument
     * widens to long on write without loss.
     */
    public void realmSet$failureCode(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.failureCodeIndex, value);
    }

    /**
     * Creates the table only when it does not exist yet, adding the eight columns in FIELD_NAMES
     * order. Of the string columns only identifier is non-nullable. An existing table is returned
     * as it is, without any of validateTable's checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserRecipientRealmObject")) {
            Table table = transaction.getTable("class_UserRecipientRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "memberId", true);
            table.addColumn(RealmFieldType.STRING, "displayName", true);
            table.addColumn(RealmFieldType.STRING, "label", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", true);
            table.addColumn(RealmFieldType.STRING, "status", true);
            table.addColumn(RealmFieldType.INTEGER, "failureCode", false);
            // identifier gets a search index and then becomes the primary key. validateTable later
            // demands both, so dropping either step here would make a fresh file fail validation
            // on the next open.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_UserRecipientRealmObject");
    }

    /**
     * Compares an existing table with the expected layout and throws RealmMigrationNeededException
     * at the first mismatch. The order of checks is table present, then exact column count, then
     * for each field its presence, type and nullability. Identifier also needs its primary key and
     * search index.
     */
    public static UserRecipientRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserRecipientRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserRecipientRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserRecipientRealmObject");
        // The count must be exactly 8, so a table with all expected columns plus one extra still
        // fails here.
        final long columnCount = table.getColumnCount();
        if (columnCount != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + columnCount);
        }
        // Maps each column name to its type so that the field checks below work by name, whatever
        // the position of each column in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because its indices are used for the nullability and
        // key tests that follow.
        final UserRecipientRealmObjectColumnInfo columnInfo = new UserRecipientRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The key column must not accept nulls, which matches the null rejection in
        // realmSet$identifier.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the identifier column itself, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, as initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("memberId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'memberId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'memberId' in existing Realm file.");
        }
        // memberId and the four string fields after it must be nullable. This matches their
        // setters, which call setNull for a null value.
        if (!table.isColumnNullable(columnInfo.memberIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'memberId' is required. Either set @Required to field 'memberId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("failureCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'failureCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // failureCode must be an INTEGER column.
        if (columnTypes.get("failureCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'failureCode' in existing Realm file.");
        }
        // failureCode must be non-nullable, since the int accessors have no way to carry a null.
        if (table.isColumnNullable(columnInfo.failureCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'failureCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'failureCode' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only when every check passed. The proxies of this Realm then use the returned
        // indices.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list. No copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row whose identifier equals the JSON value and binds
     * a new proxy to it. Otherwise, or when no row matches, it creates a new object. Each field
     * key present in the JSON is then written, and keys that are absent leave the row's current
     * values in place.
     */
    public static UserRecipientRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserRecipientRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserRecipientRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for an explicit null and for a missing key, so in
            // either case the lookup is skipped and a new object is created below.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString returns -1 when no row has this identifier, and obj then stays
                // null.
                if (rowIndex != -1L) {
                    // Binds a fresh proxy to the found row using this Realm's column info for the
                    // class. realm and row are assigned by hand because the constructor does not
                    // set them.
                    obj = new UserRecipientRealmObjectRealmProxy(realm.schema.getColumnInfo(UserRecipientRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched. When the identifier key is present its
        // value, or null, goes to createObject as the primary-key value. When the key is absent,
        // the one-argument createObject is used.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (UserRecipientRealmObjectRealmProxy) realm.createObject(UserRecipientRealmObject.class, null);
                } else {
                    obj = (UserRecipientRealmObjectRealmProxy) realm.createObject(UserRecipientRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (UserRecipientRealmObjectRealmProxy) realm.createObject(UserRecipientRealmObject.class);
            }
        }
        // The identifier is written again through its setter. A JSON null here reaches
        // realmSet$identifier(null), which throws IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // A key present with null clears the column, and a missing key leaves it unchanged. The
        // same rule applies to the string fields below.
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // A JSON null for failureCode throws because the column cannot hold null. getInt raises
        // JSONException when the value cannot be read as a number.
        if (json.has("failureCode")) {
            if (json.isNull("failureCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field failureCode to null.");
            } else {
                ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$failureCode((int) json.getInt("failureCode"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an object that is created before any name is
     * read. createObject gets no key argument, so the identifier from the stream only reaches the
     * row afterwards, through realmSet$identifier.
     */
    public static UserRecipientRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserRecipientRealmObject obj = realm.createObject(UserRecipientRealmObject.class);
        reader.beginObject();
        // Names may come in any order. A repeated name is written again, so the last value wins.
        // For example, two status entries "a" then "b" leave "b".
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek detects a JSON null. skipValue consumes it before the setter runs, which
                // keeps the reader positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("memberId")) {
                // Same null handling as identifier, but here the setter stores null instead of
                // throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$memberId(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$label(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$status(null);
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("failureCode")) {
                // Same null check as for the strings, but a null failureCode is an error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is already consumed when this throws, but the object created
                    // at the top remains.
                    throw new IllegalArgumentException("Trying to set non-nullable field failureCode to null.");
                } else {
                    ((UserRecipientRealmObjectRealmProxyInterface) obj).realmSet$failureCode((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped, so their values, including nested objects or arrays,
                // are consumed as a whole and the loop continues at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The reader must be at the start of an object when this
        // method is called, as beginObject requires.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path. Objects
     * from another thread's Realm are rejected. With update true, a row with a matching identifier
     * is overwritten through update; otherwise, or when none matches, copy inserts a new row.
     */
    public static UserRecipientRealmObject copyOrUpdate(Realm realm, UserRecipientRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from the same file but another
        // thread still throws.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserRecipientRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(UserRecipientRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In update mode a null identifier throws before the lookup, since findFirstString
            // needs a key value to search for.
            if (((UserRecipientRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((UserRecipientRealmObjectRealmProxyInterface) object).realmGet$identifier());
            if (rowIndex != -1L) {
                realmObject = new UserRecipientRealmObjectRealmProxy(realm.schema.getColumnInfo(UserRecipientRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against the bound proxy in the cache before its fields
                // are overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row switches to copy, so update=true with an identifier not yet
                // stored inserts a new row.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's identifier as its primary key and registers it in the
     * cache. It then copies all eight values, including identifier, through the accessors.
     */
    public static UserRecipientRealmObject copy(Realm realm, UserRecipientRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UserRecipientRealmObject realmObject = realm.createObject(UserRecipientRealmObject.class, ((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Registers the new row in the cache before the fields are set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$memberId(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$memberId());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$label(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$label());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$status(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$status());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$failureCode(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$failureCode());
        return realmObject;
    }

    /**
     * Builds a plain object holding the field values of a managed one. maxDepth bounds the depth,
     * and cache lets each source object map to a single plain copy.
     */
    public static UserRecipientRealmObject createDetachedCopy(UserRecipientRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth past the limit or a null input gives null. For example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        UserRecipientRealmObject unmanagedObject;
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is reused as it is. For example,
            // cached minDepth 1 and currentDepth 2 returns the cached object without refilling it.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserRecipientRealmObject)cachedObject.object;
            } else {
                // Reached at a shallower depth than before. The cached object is refilled below
                // and its minDepth is lowered, for example from 2 to 1.
                unmanagedObject = (UserRecipientRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain object is cached together with the depth at which it was
            // made.
            unmanagedObject = new UserRecipientRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$memberId(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$memberId());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$displayName(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$displayName());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$label(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$label());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$pictureUrlString(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$status(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$status());
        ((UserRecipientRealmObjectRealmProxyInterface) unmanagedObject).realmSet$failureCode(((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmGet$failureCode());
        // Every field is copied as a plain value, because this class has no links to other
        // objects.
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of the bound row with the new object's values.
     * identifier is left alone because the row was found by that value. Null strings clear their
     * columns, and the cache argument is not read here.
     */
    static UserRecipientRealmObject update(Realm realm, UserRecipientRealmObject realmObject, UserRecipientRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$memberId(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$memberId());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$label(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$label());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$status(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$status());
        ((UserRecipientRealmObjectRealmProxyInterface) realmObject).realmSet$failureCode(((UserRecipientRealmObjectRealmProxyInterface) newObject).realmGet$failureCode());
        return realmObject;
    }

    /**
     * Returns a fixed text for an invalid object, before any accessor could throw in checkIfValid.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as UserRecipientRealmObject =
        // [{identifier:a},{memberId:null},...,{failureCode:0}], with each field in its own braces
        // and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("UserRecipientRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        // A null string field prints as the word null.
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrlString:");
        stringBuilder.append(realmGet$pictureUrlString() != null ? realmGet$pictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failureCode:");
        stringBuilder.append(realmGet$failureCode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * two proxies for one row hash alike whatever their field values are.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 adds 5, and 4294967297 folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain UserRecipientRealmObject never equals a proxy,
        // even when all its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        UserRecipientRealmObjectRealmProxy aUserRecipientRealmObject = (UserRecipientRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserRecipientRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserRecipientRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserRecipientRealmObject.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Matches the table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserRecipientRealmObject";
    }
}
