/*
 * Binds the UserContactRealmObject model to a Realm table of ten string columns: identifier is the
 * non-nullable, indexed primary key and the other nine columns are nullable. The static side
 * creates or checks that table (initTable, validateTable) and resolves column positions into a
 * ColumnInfo. It also turns JSON objects, JSON streams and unmanaged instances into managed rows.
 * An instance wraps one table row through the inherited realm and row fields, which must be set
 * before any accessor runs, and every accessor first calls realm.checkIfValid(). Copying in either
 * direction moves values through the realmGet$/realmSet$ interface methods, with identity maps
 * that guard against visiting the same object twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;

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
 * Managed subclass of the model: every property read or write goes straight to the underlying
 * table row instead of to Java fields. Equality and hashing depend on where the row is (Realm
 * path, table name, row index), not on the values stored in it.
 */
public class UserContactRealmObjectRealmProxy extends UserContactRealmObject
        implements RealmObjectProxy, UserContactRealmObjectRealmProxyInterface {

    /**
     * Holds the numeric column index of each of the ten fields for one table, so the accessors
     * never look a column up by name on each call. The proxy constructor and
     * createOrUpdateUsingJsonObject receive it from realm.schema.getColumnInfo.
     */
    static final class UserContactRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Column index of the primary key. The accessors and the nullability check in
         * validateTable use this field, while the primary-key and search-index checks look the
         * column up by name with table.getColumnIndex("identifier").
         */
        public final long identifierIndex;
        public final long memberIdIndex;
        public final long firstNameIndex;
        public final long lastNameIndex;
        public final long displayNameIndex;
        public final long labelIndex;
        public final long emailIndex;
        public final long phoneNumberIndex;
        public final long pictureUrlStringIndex;
        public final long invitedAtIndex;

        /**
         * Resolves each field name against the table through getValidColumnIndex, passing the file
         * path and the class name along with it. Each result is stored twice: once in its typed
         * final field and once in a name-to-index map.
         */
        UserContactRealmObjectColumnInfo(String path, Table table) {
            // Sized for the ten fields. Its keys are exactly the names in FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.identifierIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.memberIdIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "memberId");
            indicesMap.put("memberId", this.memberIdIndex);
            this.firstNameIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.lastNameIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.displayNameIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "displayName");
            indicesMap.put("displayName", this.displayNameIndex);
            this.labelIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "label");
            indicesMap.put("label", this.labelIndex);
            this.emailIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "email");
            indicesMap.put("email", this.emailIndex);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.pictureUrlStringIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "pictureUrlString");
            indicesMap.put("pictureUrlString", this.pictureUrlStringIndex);
            this.invitedAtIndex = getValidColumnIndex(path, table, "UserContactRealmObject", "invitedAt");
            indicesMap.put("invitedAt", this.invitedAtIndex);

            // Runs only after all ten entries are in place, so the base class receives the
            // complete field-to-column mapping.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Cast from the ColumnInfo given to the constructor. Every getter and setter reads its column
     * index from here.
     */
    private final UserContactRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order in which initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("memberId");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("displayName");
        fieldNames.add("label");
        fieldNames.add("email");
        fieldNames.add("phoneNumber");
        fieldNames.add("pictureUrlString");
        fieldNames.add("invitedAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds an unbound proxy: realm and row are still unset. Callers must assign both before any
     * accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right after
     * construction.
     */
    UserContactRealmObjectRealmProxy(ColumnInfo columnInfo) {
        // The cast fails with ClassCastException at construction if the column info belongs to a
        // different model class.
        this.columnInfo = (UserContactRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key straight from the row. checkIfValid comes first so that use through a
     * closed or invalid Realm is rejected before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * identifier is the only setter that refuses null. This matches the non-nullable primary key
     * column created by initTable. The other setters write a database null instead.
     */
    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The check comes before any write, so the row is left unchanged when the call fails.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    /**
     * Returns null when the column holds a database null. The nullable getters below behave the
     * same way.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.memberIdIndex);
    }

    /**
     * A null argument is stored as a real null via setNull, because the column is nullable. The
     * early return keeps setString from ever receiving null. The firstName through invitedAt
     * setters repeat this pattern.
     */
    @Override
    public void realmSet$memberId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.memberIdIndex);
            return;
        }
        row.setString(columnInfo.memberIdIndex, value);
    }

    /**
     * firstName, lastName and displayName are independent nullable columns. No setter here derives
     * one from another, so displayName is stored exactly as written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public void realmSet$firstName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
            return;
        }
        row.setString(columnInfo.firstNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastNameIndex);
    }

    @Override
    public void realmSet$lastName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
            return;
        }
        row.setString(columnInfo.lastNameIndex, value);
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
        row.setString(columnInfo.displayNameIndex, value);
    }

    /**
     * label is stored as free text, with no restriction on its values in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$label() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.labelIndex);
            return;
        }
        row.setString(columnInfo.labelIndex, value);
    }

    /**
     * email and phoneNumber are stored exactly as given; nothing in this class checks their
     * format.
     */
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
        row.setString(columnInfo.emailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Stored as plain text; the proxy neither parses nor checks the URL.
     */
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
        row.setString(columnInfo.pictureUrlStringIndex, value);
    }

    /**
     * invitedAt is a string column, so callers choose its text format; no date conversion happens
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$invitedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.invitedAtIndex);
    }

    @Override
    public void realmSet$invitedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.invitedAtIndex);
            return;
        }
        row.setString(columnInfo.invitedAtIndex, value);
    }

    /**
     * Creates the table on first use and returns it. When the table already exists, it is returned
     * without checking its columns; that check is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is tested first because this branch relies on getTable returning a new, empty
        // table, which the following lines fill with columns.
        if (!transaction.hasTable("class_UserContactRealmObject")) {
            Table table = transaction.getTable("class_UserContactRealmObject");
            // Column order here fixes the indices on a fresh table, matching FIELD_NAMES:
            // identifier is column 0 and invitedAt is column 9. The third argument is nullability,
            // false only for identifier.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "memberId", true);
            table.addColumn(RealmFieldType.STRING, "firstName", true);
            table.addColumn(RealmFieldType.STRING, "lastName", true);
            table.addColumn(RealmFieldType.STRING, "displayName", true);
            table.addColumn(RealmFieldType.STRING, "label", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", true);
            table.addColumn(RealmFieldType.STRING, "invitedAt", true);
            // validateTable later requires both the search index and the primary key on
            // identifier. Dropping either line would make a freshly created file fail its own
            // validation.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // Existing table: no columns are added, so a file with an older layout reaches
        // validateTable unchanged.
        return transaction.getTable("class_UserContactRealmObject");
    }

    /**
     * Checks an existing table against the expected schema and returns its resolved column info.
     * It throws RealmMigrationNeededException, carrying the file path, at the first mismatch. The
     * order of checks is: table present, column count, then for each field its presence, type and
     * nullability.
     */
    public static UserContactRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserContactRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserContactRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserContactRealmObject");
        // Exactly ten columns are required, so an extra column fails just as a missing one does.
        // For example, eleven columns produce "expected 10 but was 11".
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(
                transaction.getPath(),
                "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so the per-field checks below look fields up by name
        // and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop bound of 10 relies on the count check above having passed.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability
        // checks below read them from columnInfo.
        final UserContactRealmObjectColumnInfo columnInfo = new UserContactRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field gets the same checks in turn: the column exists, its type is STRING, and its
        // nullability matches the model. identifier also gets the primary-key and index checks.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'identifier' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier is the one column that must not be nullable. For the nine fields that follow,
        // the check is reversed.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'identifier' does support null values in the existing Realm file. " +
                            "Remove @Required or @PrimaryKey from field 'identifier' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the identifier column; a key on any other column, or no
        // key at all, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary-key column must also carry a search index, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("memberId")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'memberId' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'memberId' in existing Realm file.");
        }
        // memberId must be nullable, because realmSet$memberId stores null through setNull. The
        // same rule is applied to each later field.
        if (!table.isColumnNullable(columnInfo.memberIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'memberId' is required. Either set @Required to field 'memberId' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'firstName' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'firstName' is required. Either set @Required to field 'firstName' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'lastName' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'lastName' is required. Either set @Required to field 'lastName' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'displayName' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'displayName' is required. Either set @Required to field 'displayName' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'label' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'label' is required. Either set @Required to field 'label' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'email' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'email' is required. Either set @Required to field 'email' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'phoneNumber' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'pictureUrlString' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'pictureUrlString' is required. Either set @Required to field 'pictureUrlString' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("invitedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'invitedAt' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invitedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'invitedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.invitedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'invitedAt' is required. Either set @Required to field 'invitedAt' " +
                            "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Reached only after all ten fields pass. The caller receives the indices resolved before
        // the checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. Only keys present in the JSON are
     * written, so absent keys keep whatever the row already holds. For example,
     * {"identifier":"a","email":null} with update true and an existing row "a" reuses that row. It
     * writes "a" again, clears email and leaves the other eight columns untouched.
     */
    @SuppressWarnings("cast")
    public static UserContactRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserContactRealmObjectRealmProxy obj = null;
        // The lookup happens only in update mode. With update false, the code always goes on to
        // createObject.
        if (update) {
            Table table = realm.getTable(UserContactRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json isNull is true both for a missing key and for a JSON null, so either case
            // skips the lookup and falls through to creation.
            if (!json.isNull("identifier")) {
                // findFirstString returns -1 when no row has that identifier, and that case also
                // falls through to creating a row.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                if (rowIndex != -1L) {
                    // Wraps the existing row in a new proxy. realm and row are assigned right
                    // after because the constructor leaves them unset.
                    obj = new UserContactRealmObjectRealmProxy(realm.schema.getColumnInfo(UserContactRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path, taken when update is false, when the key is null or absent, or when no
        // row matched.
        if (obj == null) {
            if (json.has("identifier")) {
                // An explicit JSON null is passed to createObject as a null primary-key value.
                if (json.isNull("identifier")) {
                    obj = (UserContactRealmObjectRealmProxy) realm.createObject(UserContactRealmObject.class, null);
                } else {
                    obj = (UserContactRealmObjectRealmProxy) realm.createObject(UserContactRealmObject.class, json.getString("identifier"));
                }
            } else {
                // With no identifier key at all, the object is created without a primary-key
                // argument.
                obj = (UserContactRealmObjectRealmProxy) realm.createObject(UserContactRealmObject.class);
            }
        }
        // identifier is written again even on a reused row. A JSON null here reaches
        // realmSet$identifier, which throws IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Each remaining field follows one rule: an absent key leaves the column as it is, a JSON
        // null clears it through setNull, and any other value is stored as returned by getString.
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        if (json.has("invitedAt")) {
            if (json.isNull("invitedAt")) {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$invitedAt(null);
            } else {
                ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$invitedAt((String) json.getString("invitedAt"));
            }
        }
        // Returns the same proxy whether it was reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a brand-new managed object. Unlike the
     * JSONObject path, it never looks up an existing row, and it creates the object before reading
     * any field, so no primary key is passed to createObject. Fields may arrive in any order, and
     * a field repeated in the stream is written again, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static UserContactRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserContactRealmObject obj = realm.createObject(UserContactRealmObject.class);
        // The reader must be positioned at the start of an object. beginObject and the matching
        // endObject consume the braces, leaving the reader just past this object.
        reader.beginObject();
        // Loops over name/value pairs. Each branch consumes exactly one value; otherwise the next
        // nextName call would be out of step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null is consumed with skipValue rather than nextString, which does not
                // accept a null token. Because identifier rejects null, this branch ends in
                // IllegalArgumentException from realmSet$identifier.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("memberId")) {
                // Each nullable field handles a JSON null the same way: skipValue consumes the
                // token, then the setter stores a database null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$memberId(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$label(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("invitedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$invitedAt(null);
                } else {
                    ((UserContactRealmObjectRealmProxyInterface) obj).realmSet$invitedAt((String) reader.nextString());
                }
            } else {
                // Unknown names are dropped. skipValue consumes their whole value, including any
                // nested object or array.
                reader.skipValue();
            }
        }
        // Leaves the reader after the closing brace, so a caller iterating an enclosing array can
        // continue.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. An object already managed by a Realm with the same path is
     * returned unchanged, and a managed object from another thread is refused. Otherwise, with
     * update true, an existing row with the same identifier is overwritten through update; in
     * every other case copy adds a new row. The cache maps each source object to its managed
     * counterpart.
     */
    public static UserContactRealmObject copyOrUpdate(Realm realm, UserContactRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from another thread is refused
        // even when it belongs to the same file.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file and same thread: the object is already managed here, so it is returned without
        // copying or touching the cache.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserContactRealmObjectRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row matches, which
        // switches the final call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserContactRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            UserContactRealmObjectRealmProxyInterface objProxy = (UserContactRealmObjectRealmProxyInterface) object;
            // Update mode needs the key for the lookup, so a null identifier fails here with
            // IllegalArgumentException before any row is touched.
            if (objProxy.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, objProxy.realmGet$identifier());
            // No row has this identifier, so the call falls back to inserting a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new UserContactRealmObjectRealmProxy(realm.schema.getColumnInfo(UserContactRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before update runs, mapping the source object to the
                // reused row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Examples: update true with identifier "x" already stored sends the call to update, which
        // rewrites that row. update true with "x" absent, or update false, sends it to copy, which
        // creates a row keyed "x".
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's identifier and writes all ten fields into it, the key
     * included.
     */
    public static UserContactRealmObject copy(Realm realm, UserContactRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Passing the identifier to createObject sets the primary-key value at the moment the row
        // is made.
        UserContactRealmObject realmObject = realm.createObject(UserContactRealmObject.class, ((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Recorded immediately after creation, so the source maps to its new row while the fields
        // are still being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$memberId(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$memberId());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$label(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$label());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$email(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$email());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$invitedAt(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$invitedAt());
        return realmObject;
    }

    /**
     * Makes an unmanaged copy holding plain field values. currentDepth and maxDepth bound the
     * copy, and the cache stores, for each managed object, its unmanaged copy and the shallowest
     * depth at which it was reached. For example, maxDepth 0 with currentDepth 0 copies the
     * object, while currentDepth 1 returns null.
     */
    public static UserContactRealmObject createDetachedCopy(UserContactRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Returns null rather than a copy when past maxDepth or when given null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        UserContactRealmObject standaloneObject;
        // A cached copy reached at the same or a greater depth is returned as is. For example,
        // with minDepth 2, a visit at depth 3 returns the cached copy, while a visit at depth 1
        // refills it and lowers minDepth to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserContactRealmObject)cachedObject.object;
            }
            // Refills the existing unmanaged instance instead of making a new one, so anything
            // already holding it sees the refreshed values.
            standaloneObject = (UserContactRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new unmanaged instance is recorded at the current depth before its
            // fields are copied.
            standaloneObject = new UserContactRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$memberId(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$memberId());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$firstName(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$firstName());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$lastName(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$lastName());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$displayName(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$displayName());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$label(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$label());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$email(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$email());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$pictureUrlString(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
        ((UserContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$invitedAt(((UserContactRealmObjectRealmProxyInterface) realmObject).realmGet$invitedAt());
        // All ten fields have been copied, identifier included.
        return standaloneObject;
    }

    /**
     * Overwrites the nine non-key columns of a managed row with the source's values, nulls
     * included. identifier is not written because the row was found by that value and already
     * matches. Returns the managed object that was passed in.
     */
    static UserContactRealmObject update(Realm realm, UserContactRealmObject realmObject, UserContactRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$memberId(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$memberId());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$label(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$label());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$email(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$email());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserContactRealmObjectRealmProxyInterface) realmObject).realmSet$invitedAt(((UserContactRealmObjectRealmProxyInterface) newObject).realmGet$invitedAt());
        // The managed object, not the source, is returned, so the caller continues with the row in
        // this Realm.
        return realmObject;
    }

    /**
     * An invalid proxy prints "Invalid object" instead of reading its row. Otherwise the output
     * looks like UserContactRealmObject = [{identifier:a},{memberId:null},...,{invitedAt:null}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserContactRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended directly, since its column cannot hold null. The nullable fields
        // below write the text "null" when empty.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call repeats checkIfValid.
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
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
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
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
        stringBuilder.append("{invitedAt:");
        stringBuilder.append(realmGet$invitedAt() != null ? realmGet$invitedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's location rather than its values: Realm path, table name and row index,
     * combined in the 17/31 style. Two proxies built separately over the same row therefore hash
     * the same, in agreement with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into its low half; the cast
        // keeps the low 32 bits. For rowIndex 5 this contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same proxy class over the same Realm path, table
     * name and row index. Stored values are not compared, so two rows holding identical values are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass excludes the plain model class, so an unmanaged instance never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UserContactRealmObjectRealmProxy aUserContactRealmObject = (UserContactRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserContactRealmObject.realm.getPath();
        // Path comparison that tolerates null on either side: two null paths count as equal, and a
        // null path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserContactRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared only after the path and table match, since an index alone does
        // not identify a row.
        if (row.getIndex() != aUserContactRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same name that initTable creates and validateTable looks up: the model class name with a
     * "class_" prefix.
     */
    public static String getTableName() {
        return "class_UserContactRealmObject";
    }

}
