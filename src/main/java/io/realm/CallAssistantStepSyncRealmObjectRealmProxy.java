/*
 * Binds the step model to the Realm table class_CallAssistantStepSyncRealmObject: sixteen scalar
 * columns keyed by a non-null string identifier, plus a steps link list pointing back into the
 * same table so steps can nest. Proxy getters and setters check that the Realm is valid, then read
 * or write the inherited row through column indices held in a shared ColumnInfo. Static methods
 * create or validate the table, build rows from JSON, copy unmanaged objects in and copy managed
 * rows out. The copy paths share a cache keyed by source object, so nested or repeated steps map
 * to one row rather than recursing endlessly.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one row: it extends the model so it can be used wherever a
 * CallAssistantStepSyncRealmObject is expected, and overrides each accessor to go to the database
 * instead of Java fields. The realm and row it works on are inherited fields assigned by whoever
 * builds the proxy, as the static methods below do right after calling the constructor.
 */
public class CallAssistantStepSyncRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject
        implements RealmObjectProxy, CallAssistantStepSyncRealmObjectRealmProxyInterface {

    /**
     * Holds the position of each of the 17 columns, looked up by name once per table so accessors
     * can index the row by number instead of by name. The code here obtains an instance either
     * from validateTable or from realm.schema.getColumnInfo.
     */
    static final class CallAssistantStepSyncRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary-key string. All index fields are final, so a changed schema
         * needs a new ColumnInfo rather than a change to this one.
         */
        public final long identifierIndex;
        public final long nameIndex;
        public final long openingMessageIndex;
        public final long closingMessageIndex;
        public final long enabledIndex;
        public final long inactiveIndex;
        public final long typeRawIndex;
        public final long serverUnknownTypeIndex;
        public final long scheduleIdIndex;
        public final long parentIdIndex;
        public final long deactivatedAtIndex;
        public final long deactivationReasonCodesIndex;
        public final long dealNameDefaultIndex;
        public final long dealDescriptionIndex;
        public final long dealExpirationIndex;
        public final long phoneNumberIndex;
        /**
         * Index of the link-list column; its targets are rows of this same table.
         */
        public final long stepsIndex;

        /**
         * Resolves each column by name through getValidColumnIndex, passing the path and class
         * name for its error reporting, and stores the index both in a typed field for the
         * accessors and in a name-keyed map handed to the base class.
         */
        CallAssistantStepSyncRealmObjectColumnInfo(String path, Table table) {
            // Initial capacity matches the 17 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "name");
            indicesMap.put("name", this.nameIndex);
            this.openingMessageIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "openingMessage");
            indicesMap.put("openingMessage", this.openingMessageIndex);
            this.closingMessageIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "closingMessage");
            indicesMap.put("closingMessage", this.closingMessageIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "enabled");
            indicesMap.put("enabled", this.enabledIndex);
            this.inactiveIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "inactive");
            indicesMap.put("inactive", this.inactiveIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);
            this.serverUnknownTypeIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "serverUnknownType");
            indicesMap.put("serverUnknownType", this.serverUnknownTypeIndex);
            this.scheduleIdIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "scheduleId");
            indicesMap.put("scheduleId", this.scheduleIdIndex);
            this.parentIdIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "parentId");
            indicesMap.put("parentId", this.parentIdIndex);
            this.deactivatedAtIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "deactivatedAt");
            indicesMap.put("deactivatedAt", this.deactivatedAtIndex);
            this.deactivationReasonCodesIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "deactivationReasonCodes");
            indicesMap.put("deactivationReasonCodes", this.deactivationReasonCodesIndex);
            this.dealNameDefaultIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "dealNameDefault");
            indicesMap.put("dealNameDefault", this.dealNameDefaultIndex);
            this.dealDescriptionIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "dealDescription");
            indicesMap.put("dealDescription", this.dealDescriptionIndex);
            this.dealExpirationIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "dealExpiration");
            indicesMap.put("dealExpiration", this.dealExpirationIndex);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.stepsIndex = getValidColumnIndex(path, table, "CallAssistantStepSyncRealmObject", "steps");
            indicesMap.put("steps", this.stepsIndex);

            // Registers the name-to-index map with the ColumnInfo base so code holding only a
            // field name can find the column; it runs after all 17 entries are in the map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor; set once from the constructor argument.
     */
    private final CallAssistantStepSyncRealmObjectColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the steps link list, reused by later realmGet$steps calls on
     * this proxy. realmSet$steps does not reset it; it edits the links through a fresh LinkView of
     * the same column.
     */
    private RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> stepsRealmList;

    /**
     * Field names in column order, matching the order initTable adds the columns and the 17
     * indices in ColumnInfo; getFieldNames exposes it read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once at class load and wrapped unmodifiable at the end, so callers of
        // getFieldNames cannot add or remove names.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("openingMessage");
        fieldNames.add("closingMessage");
        fieldNames.add("enabled");
        fieldNames.add("inactive");
        fieldNames.add("typeRaw");
        fieldNames.add("serverUnknownType");
        fieldNames.add("scheduleId");
        fieldNames.add("parentId");
        fieldNames.add("deactivatedAt");
        fieldNames.add("deactivationReasonCodes");
        fieldNames.add("dealNameDefault");
        fieldNames.add("dealDescription");
        fieldNames.add("dealExpiration");
        fieldNames.add("phoneNumber");
        fieldNames.add("steps");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type and casts it, so a ColumnInfo belonging to another class
     * fails here with ClassCastException rather than later with wrong column indices.
     */
    CallAssistantStepSyncRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantStepSyncRealmObjectColumnInfo)columnInfo;
    }

    /**
     * Reads the primary key. The column is created non-nullable by initTable, and validateTable
     * rejects a nullable one.
     */
    @Override
    public String realmGet$identifier() {
        // Fails fast when the owning Realm is no longer valid, before the row is touched; every
        // accessor in this class begins the same way.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Writes the primary key in place. Unlike the other string setters, which store null as a
     * database null, this one rejects null.
     */
    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // Checked in Java because the column cannot hold null. Both JSON loaders pass null here
        // for a JSON null identifier, so such input ends in this exception.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @Override
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter; every optional string column follows this pattern: null clears the
     * cell with setNull and returns early, any other value is stored with setString.
     */
    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    @Override
    public String realmGet$openingMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.openingMessageIndex);
    }

    @Override
    public void realmSet$openingMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.openingMessageIndex);
            return;
        }
        row.setString(columnInfo.openingMessageIndex, (String) value);
    }

    @Override
    public String realmGet$closingMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.closingMessageIndex);
    }

    @Override
    public void realmSet$closingMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.closingMessageIndex);
            return;
        }
        row.setString(columnInfo.closingMessageIndex, (String) value);
    }

    /**
     * Boolean columns are non-nullable, so the getter returns a primitive and the setter has no
     * null branch; the same holds for enabled, inactive and dealNameDefault.
     */
    @Override
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    /**
     * Stores the primitive directly. The JSON loaders reject a JSON null for this field before
     * reaching this setter.
     */
    @Override
    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, (boolean) value);
    }

    @Override
    public boolean realmGet$inactive() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.inactiveIndex);
    }

    @Override
    public void realmSet$inactive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.inactiveIndex, (boolean) value);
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
        row.setString(columnInfo.typeRawIndex, (String) value);
    }

    @Override
    public String realmGet$serverUnknownType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.serverUnknownTypeIndex);
    }

    @Override
    public void realmSet$serverUnknownType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.serverUnknownTypeIndex);
            return;
        }
        row.setString(columnInfo.serverUnknownTypeIndex, (String) value);
    }

    @Override
    public String realmGet$scheduleId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.scheduleIdIndex);
    }

    @Override
    public void realmSet$scheduleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.scheduleIdIndex);
            return;
        }
        row.setString(columnInfo.scheduleIdIndex, (String) value);
    }

    @Override
    public String realmGet$parentId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parentIdIndex);
    }

    @Override
    public void realmSet$parentId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentIdIndex);
            return;
        }
        row.setString(columnInfo.parentIdIndex, (String) value);
    }

    @Override
    public String realmGet$deactivatedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.deactivatedAtIndex);
    }

    @Override
    public void realmSet$deactivatedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.deactivatedAtIndex);
            return;
        }
        row.setString(columnInfo.deactivatedAtIndex, (String) value);
    }

    @Override
    public String realmGet$deactivationReasonCodes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.deactivationReasonCodesIndex);
    }

    @Override
    public void realmSet$deactivationReasonCodes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.deactivationReasonCodesIndex);
            return;
        }
        row.setString(columnInfo.deactivationReasonCodesIndex, (String) value);
    }

    /**
     * Third non-nullable boolean column, handled the same way as enabled and inactive.
     */
    @Override
    public boolean realmGet$dealNameDefault() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.dealNameDefaultIndex);
    }

    @Override
    public void realmSet$dealNameDefault(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.dealNameDefaultIndex, (boolean) value);
    }

    @Override
    public String realmGet$dealDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dealDescriptionIndex);
    }

    @Override
    public void realmSet$dealDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dealDescriptionIndex);
            return;
        }
        row.setString(columnInfo.dealDescriptionIndex, (String) value);
    }

    @Override
    public String realmGet$dealExpiration() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dealExpirationIndex);
    }

    @Override
    public void realmSet$dealExpiration(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dealExpirationIndex);
            return;
        }
        row.setString(columnInfo.dealExpirationIndex, (String) value);
    }

    @Override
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
        row.setString(columnInfo.phoneNumberIndex, (String) value);
    }

    /**
     * Returns the steps link list as a RealmList bound to this Realm, building the wrapper on the
     * first call and reusing it afterwards.
     */
    @Override
    public RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> realmGet$steps() {
        realm.checkIfValid();
        // use the cached value if available
        if (stepsRealmList != null) {
            // The cached wrapper is returned without re-reading the row, so repeated calls give
            // back the same RealmList instance.
            return stepsRealmList;
        } else {
            // Fetches the native link list for the steps column of this row; the RealmList built
            // around it reads and writes those links rather than holding its own copy of the
            // elements.
            LinkView linkView = row.getLinkList(columnInfo.stepsIndex);
            stepsRealmList = new RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject>(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class, linkView, realm);
            return stepsRealmList;
        }
    }

    /**
     * Replaces the whole link list: existing links are cleared first, then each element's row
     * index is appended in iteration order. Passing null therefore leaves the list empty rather
     * than unchanged.
     */
    @Override
    public void realmSet$steps(RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> value) {
        realm.checkIfValid();
        // Takes a fresh LinkView of the same column instead of going through the cached wrapper,
        // which is left in place.
        LinkView links = row.getLinkList(columnInfo.stepsIndex);
        // Cleared before the new elements are checked, so if an element fails a check below, the
        // list keeps only the links appended before that element.
        links.clear();
        if (value == null) {
            return;
        }
        // Links store row indices only, so each element must already be a managed row of this
        // Realm; an unmanaged object has no row to point to.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by reference, so an element from a different Realm instance is rejected
            // even if that instance opens the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends by row index; nothing here filters duplicates, so an element listed twice is
            // added twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table and its columns when the transaction does not have it yet, otherwise
     * returns the existing table untouched. It does not compare an existing table's columns;
     * validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantStepSyncRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantStepSyncRealmObject");
            // Column order here fixes the column indices: identifier first, then the fifteen other
            // scalar columns in FIELD_NAMES order, and steps last at index 16 of 17. The third
            // argument is nullability: false for identifier and the three booleans, true for every
            // other string.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "openingMessage", true);
            table.addColumn(RealmFieldType.STRING, "closingMessage", true);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.BOOLEAN, "inactive", false);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "serverUnknownType", true);
            table.addColumn(RealmFieldType.STRING, "scheduleId", true);
            table.addColumn(RealmFieldType.STRING, "parentId", true);
            table.addColumn(RealmFieldType.STRING, "deactivatedAt", true);
            table.addColumn(RealmFieldType.STRING, "deactivationReasonCodes", true);
            table.addColumn(RealmFieldType.BOOLEAN, "dealNameDefault", false);
            table.addColumn(RealmFieldType.STRING, "dealDescription", true);
            table.addColumn(RealmFieldType.STRING, "dealExpiration", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", true);
            // Makes sure the link target table exists before the link column is added. Here the
            // target is this very table, which was obtained above.
            if (!transaction.hasTable("class_CallAssistantStepSyncRealmObject")) {
                CallAssistantStepSyncRealmObjectRealmProxy.initTable(transaction);
            }
            // Adds steps as a list of links into this same table, so a step's children are rows of
            // the same type and may nest to any depth.
            table.addColumnLink(RealmFieldType.LIST, "steps", transaction.getTable("class_CallAssistantStepSyncRealmObject"));
            // Search index and primary key both go on identifier. validateTable later requires
            // both, and the update paths find rows by this column with findFirstString.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // An existing table is returned as is, even if its columns differ from the ones added
        // above.
        return transaction.getTable("class_CallAssistantStepSyncRealmObject");
    }

    /**
     * Checks that an existing table matches this model and, on the first mismatch, throws
     * RealmMigrationNeededException with a description. Checks run in this order: table present,
     * column count, then for each field its presence, type and nullability, plus primary key and
     * search index for identifier, ending with the link target of steps. On success it returns the
     * ColumnInfo for the accessors.
     */
    public static CallAssistantStepSyncRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantStepSyncRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantStepSyncRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantStepSyncRealmObject");
        // Requires exactly 17 columns: an extra column fails the same way as a missing one, before
        // any names are compared.
        if (table.getColumnCount() != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type for the per-field checks. The loop bound of 17 cannot
        // overrun because the count was just checked.
        for (long i = 0; i < 17; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the column
        // indices it resolves.
        final CallAssistantStepSyncRealmObjectColumnInfo columnInfo = new CallAssistantStepSyncRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field is first looked up by name, so a renamed column is reported as missing under
        // the model's field name.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // This is the reverse of the optional-string checks: identifier and the boolean columns
        // must be non-nullable, while each other string column must be nullable, matching the
        // flags initTable uses.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Both sides are column indices, so this passes only when the primary key is the
        // identifier column itself.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index is required alongside the primary key; initTable adds both.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Each optional string field gets the same three checks in turn: present, STRING type,
        // nullable.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("openingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'openingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'openingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.openingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'openingMessage' is required. Either set @Required to field 'openingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("closingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'closingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("closingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'closingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.closingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'closingMessage' is required. Either set @Required to field 'closingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        // Booleans are checked the other way round: a nullable boolean column fails, because the
        // model's primitive field cannot hold null.
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inactive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inactive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inactive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inactiveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inactive' does support null values in the existing Realm file. Use corresponding boxed type for field 'inactive' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("serverUnknownType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serverUnknownType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverUnknownType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'serverUnknownType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.serverUnknownTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serverUnknownType' is required. Either set @Required to field 'serverUnknownType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("scheduleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scheduleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scheduleId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scheduleId' is required. Either set @Required to field 'scheduleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentId' is required. Either set @Required to field 'parentId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deactivatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deactivatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deactivatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deactivatedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deactivatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deactivatedAt' is required. Either set @Required to field 'deactivatedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deactivationReasonCodes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deactivationReasonCodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deactivationReasonCodes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deactivationReasonCodes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deactivationReasonCodesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deactivationReasonCodes' is required. Either set @Required to field 'deactivationReasonCodes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("dealNameDefault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealNameDefault' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealNameDefault") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dealNameDefault' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dealNameDefaultIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealNameDefault' does support null values in the existing Realm file. Use corresponding boxed type for field 'dealNameDefault' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("dealDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dealDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dealDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealDescription' is required. Either set @Required to field 'dealDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("dealExpiration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealExpiration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealExpiration") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dealExpiration' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dealExpirationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealExpiration' is required. Either set @Required to field 'dealExpiration' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // The link field gets shorter messages and, in place of a nullability test, checks that it
        // is a LIST whose target table has this table's schema.
        if (!columnTypes.containsKey("steps")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'steps'");
        }
        // Type LIST shows the column is a link list; the checks below decide what it links to.
        if (columnTypes.get("steps") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantStepSyncRealmObject' for field 'steps'");
        }
        // The link target is this table itself, whose presence the first check of this method
        // already required.
        if (!transaction.hasTable("class_CallAssistantStepSyncRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantStepSyncRealmObject' for field 'steps'");
        }
        Table stepsTargetTable = transaction.getTable("class_CallAssistantStepSyncRealmObject");
        // Compares the table the column actually links to with the expected target, so a LIST
        // column pointing at a table of another shape is rejected.
        if (!table.getLinkTarget(columnInfo.stepsIndex).hasSameSchema(stepsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'steps': '" + table.getLinkTarget(columnInfo.stepsIndex).getName() + "' expected - was '" + stepsTargetTable.getName() + "'");
        }

        // Reached only after every check has passed.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed row from a JSONObject and returns it, recursing into the steps
     * array. With update true it first looks for a row holding the JSON identifier and writes over
     * it; otherwise, or when no such row exists, it creates one. Keys absent from the JSON leave
     * the field untouched, so an updated row keeps its old value and a new row keeps its initial
     * one.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject obj = null;
        // The primary-key lookup happens only in update mode; with update false no lookup is done
        // and creation is attempted directly.
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class);
            // Reads the primary-key column index from the table rather than assuming it, then uses
            // it for the lookup.
            long pkColumnIndex = table.getPrimaryKey();
            // A missing identifier key also skips the lookup, because org.json isNull is true for
            // an absent key as well as for an explicit null.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // -1 means no row holds this identifier; obj stays null and the creation branch
                // below runs.
                if (rowIndex != -1L) {
                    // Wraps the found row in a new proxy by hand: construct with the schema's
                    // ColumnInfo, then set realm and row, the two fields every accessor depends
                    // on.
                    obj = new CallAssistantStepSyncRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation chooses the createObject overload by whether the JSON carries an identifier:
        // with the key it passes the value, or null, as the primary key; without the key it uses
        // the overload that takes no key.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantStepSyncRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class, null);
                } else {
                    obj = (CallAssistantStepSyncRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class, json.getString("identifier"));
                }
            } else {
                // No identifier key: the row is created without a primary-key argument, and no
                // identifier is written later in this call.
                obj = (CallAssistantStepSyncRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class);
            }
        }
        // Fields are applied in FIELD_NAMES order. For a row found by identifier, this writes the
        // same identifier back.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Optional string fields share one pattern: an absent key is skipped, a JSON null clears
        // the column, and anything else is read with getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("openingMessage")) {
            if (json.isNull("openingMessage")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$openingMessage(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$openingMessage((String) json.getString("openingMessage"));
            }
        }
        if (json.has("closingMessage")) {
            if (json.isNull("closingMessage")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$closingMessage(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$closingMessage((String) json.getString("closingMessage"));
            }
        }
        // Boolean fields reject an explicit JSON null with IllegalArgumentException because their
        // columns cannot hold null. Fields earlier in the order have already been written when
        // this throws.
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("inactive")) {
            if (json.isNull("inactive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inactive to null.");
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$inactive((boolean) json.getBoolean("inactive"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("serverUnknownType")) {
            if (json.isNull("serverUnknownType")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType((String) json.getString("serverUnknownType"));
            }
        }
        if (json.has("scheduleId")) {
            if (json.isNull("scheduleId")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$scheduleId(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$scheduleId((String) json.getString("scheduleId"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$parentId(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$parentId((String) json.getString("parentId"));
            }
        }
        if (json.has("deactivatedAt")) {
            if (json.isNull("deactivatedAt")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt((String) json.getString("deactivatedAt"));
            }
        }
        if (json.has("deactivationReasonCodes")) {
            if (json.isNull("deactivationReasonCodes")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes((String) json.getString("deactivationReasonCodes"));
            }
        }
        if (json.has("dealNameDefault")) {
            if (json.isNull("dealNameDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field dealNameDefault to null.");
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealNameDefault((boolean) json.getBoolean("dealNameDefault"));
            }
        }
        if (json.has("dealDescription")) {
            if (json.isNull("dealDescription")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealDescription(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealDescription((String) json.getString("dealDescription"));
            }
        }
        if (json.has("dealExpiration")) {
            if (json.isNull("dealExpiration")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration((String) json.getString("dealExpiration"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // For steps, a JSON null empties the list through realmSet$steps, and an array replaces
        // the list contents.
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$steps(null);
            } else {
                ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmGet$steps().clear();
                // The existing links were cleared just above, so the list ends up holding exactly
                // the array's elements in array order.
                JSONArray array = json.getJSONArray("steps");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated recursively with the same update flag.
                    // Example with update true: for an array of two objects whose identifiers are
                    // a and b, where only a exists, a's row is rewritten, b's row is created, and
                    // the list becomes [a, b].
                    com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject item = CallAssistantStepSyncRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmGet$steps().add(item);
                }
            }
        }
        // The returned object is a managed proxy, either found or created above.
        return obj;
    }

    /**
     * Streams one JSON object from the reader into a new row, recursing for each steps element.
     * There is no update mode: the row is always created first, before any field is read, and
     * fields are then set in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with the overload that takes no key, so the identifier is written afterwards
        // through realmSet$identifier, whenever its key comes up in the stream.
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class);
        // Expects the reader positioned at the start of an object; endObject below consumes the
        // matching closing brace.
        reader.beginObject();
        // Reads names one at a time, so a key that appears twice is applied twice and the later
        // value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("openingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$openingMessage(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$openingMessage((String) reader.nextString());
                }
            } else if (name.equals("closingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$closingMessage(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$closingMessage((String) reader.nextString());
                }
            } else if (name.equals("enabled")) {
                // For a non-nullable boolean, the null token is consumed first and the exception
                // thrown after, so the reader is already past the value when the caller sees the
                // error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inactive to null.");
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$inactive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("serverUnknownType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType((String) reader.nextString());
                }
            } else if (name.equals("scheduleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$scheduleId(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$scheduleId((String) reader.nextString());
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$parentId(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$parentId((String) reader.nextString());
                }
            } else if (name.equals("deactivatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt((String) reader.nextString());
                }
            } else if (name.equals("deactivationReasonCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes((String) reader.nextString());
                }
            } else if (name.equals("dealNameDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dealNameDefault to null.");
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealNameDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dealDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealDescription(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealDescription((String) reader.nextString());
                }
            } else if (name.equals("dealExpiration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("steps")) {
                // A null list empties steps; an array is read element by element, each element
                // being a full nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmSet$steps(null);
                } else {
                    // Unlike the JSONObject path, steps is not cleared before appending; the row
                    // was created at the top of this call.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each recursive call consumes exactly one object from the stream, leaving
                        // the reader at the next element or at the end of the array.
                        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject item = CallAssistantStepSyncRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) obj).realmGet$steps().add(item);
                    }
                    // Consumes the closing bracket so the outer loop resumes at the next key.
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their values, so extra JSON fields do not
                // fail the import.
                reader.skipValue();
            }
        }
        // Closes the object opened above; without it the caller's reader would still be inside
        // this object.
        reader.endObject();

        return obj;
    }

    /**
     * Entry point for putting an object into this Realm. It rejects objects owned by a Realm on
     * another thread and returns an object already in this Realm file unchanged. Otherwise it
     * either updates the existing row with the same identifier, when update is true and such a row
     * exists, or copies the object into a new row. The cache maps source objects to their managed
     * rows for the whole operation.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from another thread is rejected even when it
        // belongs to the same file.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object is already a row in this file, so no copy is made and the
        // cache is left unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject realmObject = null;
        // Starts as the caller's flag and becomes false when no row has this identifier, which
        // turns the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null identifier cannot be looked up in the non-nullable key column, so update mode
            // refuses it here.
            if (((CallAssistantStepSyncRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // findFirstString returns -1 when no row matches, which is tested next.
            long rowIndex = table.findFirstString(pkColumnIndex, ((CallAssistantStepSyncRealmObjectRealmProxyInterface) object).realmGet$identifier());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // Proxy over the existing row, built the same way as in the JSON path.
                realmObject = new CallAssistantStepSyncRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so a steps list that refers back to this object
                // resolves to this row through the cache instead of calling copyOrUpdate again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Both paths recurse into steps: update passes true to the nested copyOrUpdate calls,
        // while copy passes the caller's flag through.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source identifier and copies every field into it, recursing
     * into steps. The source is read through the interface getters, so it may be an unmanaged
     * model object.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary key, so the key is in place from the start; the
        // identifier setter below writes the same value again.
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject.class, ((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Cached before fields and children are copied, so a cycle in steps, such as a step
        // listing itself or an ancestor, finds this row and stops recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$openingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$openingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$closingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$closingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$inactive(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$inactive());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$serverUnknownType(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$serverUnknownType());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$scheduleId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$parentId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$parentId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$deactivatedAt(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$deactivatedAt());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$deactivationReasonCodes(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$deactivationReasonCodes());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealNameDefault(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealNameDefault());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealDescription(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealDescription());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealExpiration(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealExpiration());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());

        // A null source list is skipped and the new row keeps its steps as created; a non-null
        // list is appended in order.
        RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> stepsList = ((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$steps();
        if (stepsList != null) {
            RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> stepsRealmList = ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
            for (int i = 0; i < stepsList.size(); i++) {
                // Children already copied in this operation are reused from the cache. Example:
                // for a source list [x, x], the first element copies x and caches its row, and the
                // second finds that row, so both entries link to one row.
                com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject stepsItem = (com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject) cache.get(stepsList.get(i));
                if (stepsItem != null) {
                    stepsRealmList.add(stepsItem);
                } else {
                    // Uncached children go through copyOrUpdate, which returns an element
                    // unchanged when it already lives in this Realm file.
                    stepsRealmList.add(CallAssistantStepSyncRealmObjectRealmProxy.copyOrUpdate(realm, stepsList.get(i), update, cache));
                }
            }
        }

        // The returned row is also the value cached for newObject.
        return realmObject;
    }

    /**
     * Makes an unmanaged copy of a managed row and, down to maxDepth, of its steps. currentDepth
     * counts from the starting object. The cache maps each managed object to its copy and to the
     * smallest depth at which it was filled, so shared and cyclic steps yield one copy each.
     */
    public static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past the depth limit, or for a null element, the result is null, and a caller adding it
        // to a list therefore adds null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup separates three cases: first visit, revisit at the same or a deeper level,
        // and revisit at a shallower level.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject unmanagedObject;
        if (cachedObject == null) {
            // First visit: a plain model object is created and cached with the current depth
            // before its children are visited, so a cycle back to it hits the cache.
            unmanagedObject = new com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or a shallower one, so its children already reach at
            // least as deep; the cached copy is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject) cachedObject.object;
            }
            // Met again at a shallower depth, so the existing copy is refilled from here and its
            // steps go deeper. Example with maxDepth 2: first seen at depth 2, its steps were set
            // to null; met again at depth 1, minDepth becomes 1 and its steps are copied down to
            // depth 2.
            unmanagedObject = (com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$name(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$openingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$openingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$closingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$closingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$enabled(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$inactive(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$inactive());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeRaw(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$serverUnknownType(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$serverUnknownType());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$scheduleId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$scheduleId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$parentId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$parentId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$deactivatedAt(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$deactivatedAt());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$deactivationReasonCodes(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$deactivationReasonCodes());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealNameDefault(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$dealNameDefault());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealDescription(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$dealDescription());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealExpiration(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$dealExpiration());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());

        // At the depth limit the copy's steps are set to null rather than to an empty list. With
        // maxDepth 0, only the starting object is copied, and its steps are null.
        if (currentDepth == maxDepth) {
            ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$steps(null);
        } else {
            // The managed source list, whose size is read once before the loop.
            RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> managedstepsList = ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
            // A standalone RealmList with no Realm behind it. The setters used on unmanagedObject
            // are the model's own, because it is a plain model instance and not a proxy.
            RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> unmanagedstepsList = new RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject>();
            ((CallAssistantStepSyncRealmObjectRealmProxyInterface) unmanagedObject).realmSet$steps(unmanagedstepsList);
            // Children sit one level deeper. Example with maxDepth 1: the root at depth 0 gets a
            // list, each child at depth 1 hits the limit and gets null steps, and grandchildren
            // are not copied.
            int nextDepth = currentDepth + 1;
            int size = managedstepsList.size();
            for (int i = 0; i < size; i++) {
                // Every element is copied through the same cache, so a step that appears in
                // several lists is copied once and shared between them.
                com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject item = CallAssistantStepSyncRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject) managedstepsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepsList.add(item);
            }
        }

        // The result is a plain model instance, not a proxy, and has no realm or row assigned
        // here.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject, for every field except
     * identifier, which already matches because the row was found by it. steps is cleared and
     * rebuilt, and nested items go through copyOrUpdate with update set to true.
     */
    static com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject realmObject, com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$openingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$openingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$closingMessage(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$closingMessage());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$inactive(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$inactive());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$serverUnknownType(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$serverUnknownType());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$scheduleId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$parentId(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$parentId());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$deactivatedAt(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$deactivatedAt());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$deactivationReasonCodes(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$deactivationReasonCodes());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealNameDefault(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealNameDefault());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealDescription(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealDescription());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$dealExpiration(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$dealExpiration());
        ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());

        // newObject's list may be managed or unmanaged; it is read through the interface getter.
        RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> stepsList = ((CallAssistantStepSyncRealmObjectRealmProxyInterface) newObject).realmGet$steps();
        RealmList<com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject> stepsRealmList = ((CallAssistantStepSyncRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
        // Cleared even when the source list is null, so a null source list leaves the row with no
        // steps; copy, by contrast, skips a null list.
        stepsRealmList.clear();
        if (stepsList != null) {
            for (int i = 0; i < stepsList.size(); i++) {
                // The cache reuses rows already produced in this operation, including realmObject
                // itself when a step lists its own parent, since copyOrUpdate cached it before
                // calling update.
                com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject stepsItem = (com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject) cache.get(stepsList.get(i));
                if (stepsItem != null) {
                    stepsRealmList.add(stepsItem);
                } else {
                    // Passes true, matching the update mode that led to this method.
                    stepsRealmList.add(CallAssistantStepSyncRealmObjectRealmProxy.copyOrUpdate(realm, stepsList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed row it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a one-line dump: each field as {name:value}, comma-separated, inside
     * "CallAssistantStepSyncRealmObject = [" and "]". For a row with two steps, the text ends with
     * {steps:RealmList<CallAssistantStepSyncRealmObject>[2]}].
     */
    @Override
    public String toString() {
        // An invalid proxy cannot read its row, so a fixed text is returned instead of letting the
        // getters throw.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantStepSyncRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended without a null guard because its column is non-nullable.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable strings print the text null when the column holds null.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openingMessage:");
        stringBuilder.append(realmGet$openingMessage() != null ? realmGet$openingMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closingMessage:");
        stringBuilder.append(realmGet$closingMessage() != null ? realmGet$closingMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactive:");
        stringBuilder.append(realmGet$inactive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverUnknownType:");
        stringBuilder.append(realmGet$serverUnknownType() != null ? realmGet$serverUnknownType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleId:");
        stringBuilder.append(realmGet$scheduleId() != null ? realmGet$scheduleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deactivatedAt:");
        stringBuilder.append(realmGet$deactivatedAt() != null ? realmGet$deactivatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deactivationReasonCodes:");
        stringBuilder.append(realmGet$deactivationReasonCodes() != null ? realmGet$deactivationReasonCodes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealNameDefault:");
        stringBuilder.append(realmGet$dealNameDefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealDescription:");
        stringBuilder.append(realmGet$dealDescription() != null ? realmGet$dealDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealExpiration:");
        stringBuilder.append(realmGet$dealExpiration() != null ? realmGet$dealExpiration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{steps:");
        // steps prints only the list length, not its elements, which keeps the text short and
        // avoids walking nested or cyclic steps.
        stringBuilder.append("RealmList<CallAssistantStepSyncRealmObject>[").append(realmGet$steps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index,
     * combined with the usual 17 and 31 scheme. The long row index is folded by xoring its high
     * and low halves; for example, index 4294967297 gives 4294967297 ^ 1 = 4294967296, whose int
     * cast is 0.
     */
    @Override
    public int hashCode() {
        // A null path or table name contributes 0, so the hash can still be computed when either
        // is null.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index,
     * consistent with hashCode. Field values are not compared, so two rows holding identical data
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain model instance passed in is not equal to this
        // proxy, whatever data it holds.
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantStepSyncRealmObjectRealmProxy aCallAssistantStepSyncRealmObject = (CallAssistantStepSyncRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantStepSyncRealmObject.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantStepSyncRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file and table matching, the row index decides.
        if (row.getIndex() != aCallAssistantStepSyncRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_CallAssistantStepSyncRealmObject";
    }

}
