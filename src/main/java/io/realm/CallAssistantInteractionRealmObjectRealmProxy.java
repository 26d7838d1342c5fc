/*
 * Maps CallAssistantInteractionRealmObject onto the Realm table
 * "class_CallAssistantInteractionRealmObject", which has fifteen columns and uses the string
 * "identifier" as its primary key. The nested column-info class resolves each field's column
 * position once. Each proxy instance holds that column info and sends every getter and setter to
 * the Realm row it is bound to through the inherited realm and row fields. Static helpers create
 * or verify the table schema, build managed objects from a JSONObject or a streaming JsonReader,
 * copy outside objects in (updating an existing row with the same identifier or inserting a new
 * one), and make detached copies. The column info that validateTable returns is what the proxy
 * constructor casts and stores, so the table must pass validation before proxies are built from
 * it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantInteractionRealmObject;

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
 * A managed proxy over one row of one Realm. Its accessors read and write the row's columns
 * directly instead of plain Java fields. The realm and row fields must both be set before any
 * accessor, toString, hashCode or equals runs. The static creators in this class set them right
 * after construction, either by assigning them by hand or through Realm's createObject.
 */
@SuppressWarnings("all")
public class CallAssistantInteractionRealmObjectRealmProxy extends CallAssistantInteractionRealmObject implements RealmObjectProxy, CallAssistantInteractionRealmObjectRealmProxyInterface {

    /**
     * Holds the column position of each of the fifteen fields, looked up by name against an
     * existing table. Proxies read these fields on every access, so names are resolved here once
     * rather than on each get or set.
     */
    static final class CallAssistantInteractionRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Each final long below is the column position of the field with the same name in the
         * table. They are set only in the constructor and never change afterwards.
         */
        public final long identifierIndex;
        public final long typeIndex;
        public final long interactionTypeIndex;
        public final long botTypeIndex;
        public final long senderIsContactIndex;
        public final long senderNameOrNumberIndex;
        public final long senderPhoneNumberIndex;
        public final long isMissedCallIndex;
        public final long afterSessionExpiredIndex;
        public final long textIndex;
        public final long menuIdIndex;
        public final long menuParentIdIndex;
        /**
         * sentTimestamp lives in an INTEGER column and is read and written as a full 64-bit long.
         */
        public final long sentTimestampIndex;
        public final long isReadIndex;
        /**
         * notificationId also lives in an INTEGER column. Its int width exists only in the
         * accessors, which narrow the value on read and widen it on write.
         */
        public final long notificationIdIndex;

        /**
         * Resolves all fifteen columns by name and passes the path, the table and the class name
         * with each lookup. Because every index comes from a name lookup, a table whose columns
         * appear in a different order from initTable still maps each field to the right column.
         */
        CallAssistantInteractionRealmObjectColumnInfo(String path, Table table) {
            // Collects the same name-to-position pairs as the fields above, so the base ColumnInfo
            // can answer lookups by field name as well as by the typed fields.
            Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.typeIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "type");
            indicesMap.put("type", this.typeIndex);

            this.interactionTypeIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "interactionType");
            indicesMap.put("interactionType", this.interactionTypeIndex);

            this.botTypeIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "botType");
            indicesMap.put("botType", this.botTypeIndex);

            this.senderIsContactIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "senderIsContact");
            indicesMap.put("senderIsContact", this.senderIsContactIndex);

            this.senderNameOrNumberIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "senderNameOrNumber");
            indicesMap.put("senderNameOrNumber", this.senderNameOrNumberIndex);

            this.senderPhoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "senderPhoneNumber");
            indicesMap.put("senderPhoneNumber", this.senderPhoneNumberIndex);

            this.isMissedCallIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "isMissedCall");
            indicesMap.put("isMissedCall", this.isMissedCallIndex);

            this.afterSessionExpiredIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "afterSessionExpired");
            indicesMap.put("afterSessionExpired", this.afterSessionExpiredIndex);

            this.textIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "text");
            indicesMap.put("text", this.textIndex);

            this.menuIdIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "menuId");
            indicesMap.put("menuId", this.menuIdIndex);

            this.menuParentIdIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "menuParentId");
            indicesMap.put("menuParentId", this.menuParentIdIndex);

            this.sentTimestampIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "sentTimestamp");
            indicesMap.put("sentTimestamp", this.sentTimestampIndex);

            this.isReadIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "isRead");
            indicesMap.put("isRead", this.isReadIndex);

            this.notificationIdIndex = getValidColumnIndex(path, table, "CallAssistantInteractionRealmObject", "notificationId");
            indicesMap.put("notificationId", this.notificationIdIndex);

            // Hands the completed name-to-index map to the base class only after all fifteen
            // lookups have succeeded.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column positions for this object's table. Every accessor uses it to find its cell in
     * the bound row.
     */
    private final CallAssistantInteractionRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped
     * unmodifiable, so getFieldNames can hand out this one instance without a copy and callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("type");
        fieldNames.add("interactionType");
        fieldNames.add("botType");
        fieldNames.add("senderIsContact");
        fieldNames.add("senderNameOrNumber");
        fieldNames.add("senderPhoneNumber");
        fieldNames.add("isMissedCall");
        fieldNames.add("afterSessionExpired");
        fieldNames.add("text");
        fieldNames.add("menuId");
        fieldNames.add("menuParentId");
        fieldNames.add("sentTimestamp");
        fieldNames.add("isRead");
        fieldNames.add("notificationId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the given ColumnInfo to this class's column info, so passing column info that belongs
     * to another model class throws ClassCastException. The constructor does not set realm or row.
     * Callers must assign both before using the proxy, as createOrUpdateUsingJsonObject and
     * copyOrUpdate do right after construction.
     */
    CallAssistantInteractionRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantInteractionRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Every accessor in this class starts with checkIfValid on the owning Realm instance
        // before it touches the row.
        realm.checkIfValid();
        // Reads the primary-key string straight from the row. The column is created and validated
        // as non-nullable, so no null branch is needed here.
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Setter for the primary-key column. It differs from the other string setters because it
     * rejects null instead of clearing the cell.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is non-nullable and serves as the primary key. Null is refused
        // here with IllegalArgumentException, before anything reaches the row, so the stored value
        // stays unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * Setter pattern shared by every nullable string field (type, interactionType, botType,
     * senderNameOrNumber, senderPhoneNumber, text, menuId, menuParentId): null clears the cell and
     * any other value is stored as given.
     */
    public void realmSet$type(String value) {
        realm.checkIfValid();
        // Null goes through setNull rather than setString. The early return keeps setString from
        // ever receiving null.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$interactionType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.interactionTypeIndex);
    }

    /**
     * Same nullable-string pattern as the type setter, applied to the interactionType column.
     */
    public void realmSet$interactionType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.interactionTypeIndex);
            return;
        }
        row.setString(columnInfo.interactionTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botTypeIndex);
    }

    /**
     * Same nullable-string pattern, applied to the botType column.
     */
    public void realmSet$botType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botTypeIndex);
            return;
        }
        row.setString(columnInfo.botTypeIndex, value);
    }

    /**
     * Primitive boolean fields have no null path. Their columns are validated as non-nullable, so
     * the row always holds true or false.
     */
    public boolean realmGet$senderIsContact() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.senderIsContactIndex);
    }

    public void realmSet$senderIsContact(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.senderIsContactIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$senderNameOrNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.senderNameOrNumberIndex);
    }

    /**
     * Nullable-string setter for senderNameOrNumber: null clears the column and any other string
     * is stored as given.
     */
    public void realmSet$senderNameOrNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.senderNameOrNumberIndex);
            return;
        }
        row.setString(columnInfo.senderNameOrNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$senderPhoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.senderPhoneNumberIndex);
    }

    /**
     * Nullable-string setter for senderPhoneNumber, following the same null-to-setNull rule.
     */
    public void realmSet$senderPhoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.senderPhoneNumberIndex);
            return;
        }
        row.setString(columnInfo.senderPhoneNumberIndex, value);
    }

    /**
     * Reads the non-nullable isMissedCall boolean column. The cast is a no-op because getBoolean
     * already returns a boolean.
     */
    public boolean realmGet$isMissedCall() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isMissedCallIndex);
    }

    public void realmSet$isMissedCall(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isMissedCallIndex, value);
    }

    /**
     * Reads the non-nullable afterSessionExpired boolean column the same way.
     */
    public boolean realmGet$afterSessionExpired() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.afterSessionExpiredIndex);
    }

    public void realmSet$afterSessionExpired(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.afterSessionExpiredIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$text() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    /**
     * Nullable-string setter for text. An empty string is stored as an empty string and is not
     * treated as null.
     */
    public void realmSet$text(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$menuId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.menuIdIndex);
    }

    /**
     * Nullable-string setter for menuId, following the same null-to-setNull rule.
     */
    public void realmSet$menuId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.menuIdIndex);
            return;
        }
        row.setString(columnInfo.menuIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$menuParentId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.menuParentIdIndex);
    }

    /**
     * Nullable-string setter for menuParentId, following the same null-to-setNull rule.
     */
    public void realmSet$menuParentId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.menuParentIdIndex);
            return;
        }
        row.setString(columnInfo.menuParentIdIndex, value);
    }

    /**
     * Reads the long straight from the INTEGER column, so any stored value comes back unchanged.
     */
    public long realmGet$sentTimestamp() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.sentTimestampIndex);
    }

    public void realmSet$sentTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sentTimestampIndex, value);
    }

    /**
     * Reads the non-nullable isRead boolean column.
     */
    public boolean realmGet$isRead() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isReadIndex);
    }

    public void realmSet$isRead(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isReadIndex, value);
    }

    /**
     * Reads a 64-bit integer and narrows it to int. A stored value outside the int range wraps;
     * for example, 2^32 + 5 reads back as 5.
     */
    public int realmGet$notificationId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.notificationIdIndex);
    }

    /**
     * Widens the int to long for storage, so any value written through this setter reads back
     * unchanged from the getter.
     */
    public void realmSet$notificationId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.notificationIdIndex, value);
    }

    /**
     * Creates the table only when it is absent, adding the fifteen columns in a fixed order with
     * their nullability flags, then indexing identifier and making it the primary key. When the
     * table already exists it is returned as found, with no schema check; that check is
     * validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantInteractionRealmObject")) {
            // getTable is used here to obtain the new, empty table that the columns below are
            // added to.
            Table table = transaction.getTable("class_CallAssistantInteractionRealmObject");
            // The third argument is the nullable flag. It is false for identifier, the booleans
            // and the integers, and true for the optional strings, which matches the nullability
            // each setter and validateTable expect.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "interactionType", true);
            table.addColumn(RealmFieldType.STRING, "botType", true);
            table.addColumn(RealmFieldType.BOOLEAN, "senderIsContact", false);
            table.addColumn(RealmFieldType.STRING, "senderNameOrNumber", true);
            table.addColumn(RealmFieldType.STRING, "senderPhoneNumber", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isMissedCall", false);
            table.addColumn(RealmFieldType.BOOLEAN, "afterSessionExpired", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "menuId", true);
            table.addColumn(RealmFieldType.STRING, "menuParentId", true);
            table.addColumn(RealmFieldType.INTEGER, "sentTimestamp", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isRead", false);
            table.addColumn(RealmFieldType.INTEGER, "notificationId", false);
            // The search index is added before the primary key is set. validateTable later
            // requires both the index and the primary key on identifier, so removing either line
            // would make a fresh table fail validation.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_CallAssistantInteractionRealmObject");
    }

    /**
     * Checks an existing table against the fields this proxy expects. In order, it checks that the
     * table exists, that it has exactly fifteen columns, and then that each field is present, has
     * the right type and has the right nullability. For identifier it also checks the primary key
     * and the search index. The first mismatch throws RealmMigrationNeededException with the file
     * path. On success it returns the column info that proxies use.
     */
    public static CallAssistantInteractionRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantInteractionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantInteractionRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantInteractionRealmObject");
        // The count check is exact in both directions. For example, a table with the fifteen
        // expected columns plus one more fails with "expected 15 but was 16" before any field is
        // examined.
        final long columnCount = table.getColumnCount();
        if (columnCount != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + columnCount);
        }
        // Builds a name-to-type map once, so each field check below is a hash lookup instead of a
        // scan over the columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability checks below address columns
        // through the positions it resolved.
        final CallAssistantInteractionRealmObjectColumnInfo columnInfo = new CallAssistantInteractionRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field runs the same three checks: the name exists, the stored type matches the Java
        // type, and the nullability matches. Types are compared as RealmFieldType, so for example
        // an INTEGER column named identifier fails the second check.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // Identifier must be non-nullable, because its setter rejects null and it serves as the
        // primary key.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column position with identifier's position, so a
        // primary key set on any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary-key column must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // Optional string fields need nullable columns, because their Java fields can hold null
        // and the setters write null through setNull. A non-nullable column here fails validation.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("interactionType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'interactionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("interactionType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'interactionType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.interactionTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'interactionType' is required. Either set @Required to field 'interactionType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botType' is required. Either set @Required to field 'botType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("senderIsContact")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'senderIsContact' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("senderIsContact") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'senderIsContact' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns, since a primitive Java field has no way to
        // represent a stored null.
        if (table.isColumnNullable(columnInfo.senderIsContactIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'senderIsContact' does support null values in the existing Realm file. Use corresponding boxed type for field 'senderIsContact' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("senderNameOrNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'senderNameOrNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("senderNameOrNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'senderNameOrNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.senderNameOrNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'senderNameOrNumber' is required. Either set @Required to field 'senderNameOrNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("senderPhoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'senderPhoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("senderPhoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'senderPhoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.senderPhoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'senderPhoneNumber' is required. Either set @Required to field 'senderPhoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isMissedCall")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isMissedCall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isMissedCall") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isMissedCall' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isMissedCallIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isMissedCall' does support null values in the existing Realm file. Use corresponding boxed type for field 'isMissedCall' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("afterSessionExpired")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afterSessionExpired' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afterSessionExpired") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'afterSessionExpired' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.afterSessionExpiredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afterSessionExpired' does support null values in the existing Realm file. Use corresponding boxed type for field 'afterSessionExpired' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("menuId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menuId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menuId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'menuId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.menuIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'menuId' is required. Either set @Required to field 'menuId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("menuParentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menuParentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menuParentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'menuParentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.menuParentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'menuParentId' is required. Either set @Required to field 'menuParentId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sentTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // sentTimestamp must be stored as INTEGER, the type initTable gives it.
        if (columnTypes.get("sentTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sentTimestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sentTimestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'sentTimestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isRead")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isRead' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isRead") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isRead' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isReadIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isRead' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRead' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("notificationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notificationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // notificationId is also checked against INTEGER. The long and int fields share one
        // storage type and differ only in the accessors.
        if (columnTypes.get("notificationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'notificationId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notificationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // All checks passed; the returned column info is what the proxy constructor later casts
        // and keeps.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the class name. The same literal appears in initTable and
     * validateTable, so all three must change together.
     */
    public static String getTableName() {
        return "class_CallAssistantInteractionRealmObject";
    }

    /**
     * Returns the shared unmodifiable list, in the column order initTable uses.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, this looks up an existing row by the JSON identifier and binds a new proxy
     * to it. Otherwise, or when no row matches, it creates a new object. It then applies only the
     * keys present in the JSON, so absent keys leave the row's current values in place. A JSON
     * null clears a nullable string but throws IllegalArgumentException for primitive fields, and
     * fields applied before the throw stay written.
     */
    @SuppressWarnings("cast")
    public static CallAssistantInteractionRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantInteractionRealmObjectRealmProxy obj = null;
        // The lookup happens only on request. With update false a new object is always created,
        // even if a row with that identifier exists.
        if (update) {
            Table table = realm.getTable(CallAssistantInteractionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Lookup is skipped when the identifier is null or missing. json.isNull is also true
            // for an absent key, so both cases fall through to creation below.
            if (!json.isNull("identifier")) {
                // findFirstString returns -1 when no row holds this identifier.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // A matching row exists, so the proxy is built and wired to that row by hand
                // instead of creating a new one.
                if (rowIndex != -1) {
                    obj = new CallAssistantInteractionRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantInteractionRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, or when the lookup found no row or was skipped.
        if (obj == null) {
            // A present identifier, even a JSON null, is passed to createObject as the primary-key
            // value. Only an absent key uses the overload without a key.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantInteractionRealmObjectRealmProxy) realm.createObject(CallAssistantInteractionRealmObject.class, null);
                } else {
                    obj = (CallAssistantInteractionRealmObjectRealmProxy) realm.createObject(CallAssistantInteractionRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (CallAssistantInteractionRealmObjectRealmProxy) realm.createObject(CallAssistantInteractionRealmObject.class);
            }
        }
        // Identifier is written again even on a row that was just found or created with it, so the
        // value equals the key already used. A JSON null here reaches realmSet$identifier(null),
        // which throws.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Nullable strings follow one rule: key absent means untouched, JSON null means cleared,
        // anything else is stored through getString.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("interactionType")) {
            if (json.isNull("interactionType")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$interactionType(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$interactionType((String) json.getString("interactionType"));
            }
        }
        if (json.has("botType")) {
            if (json.isNull("botType")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$botType(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$botType((String) json.getString("botType"));
            }
        }
        // Primitive fields follow a stricter rule: key absent means untouched, JSON null throws,
        // and anything else is converted by the JSONObject getter, which throws JSONException when
        // the value cannot be converted.
        if (json.has("senderIsContact")) {
            if (json.isNull("senderIsContact")) {
                throw new IllegalArgumentException("Trying to set non-nullable field senderIsContact to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderIsContact((boolean) json.getBoolean("senderIsContact"));
            }
        }
        // Nullable string: an absent key leaves senderNameOrNumber as it is and a JSON null clears
        // it.
        if (json.has("senderNameOrNumber")) {
            if (json.isNull("senderNameOrNumber")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderNameOrNumber(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderNameOrNumber((String) json.getString("senderNameOrNumber"));
            }
        }
        // Nullable string: an absent key leaves senderPhoneNumber as it is and a JSON null clears
        // it.
        if (json.has("senderPhoneNumber")) {
            if (json.isNull("senderPhoneNumber")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderPhoneNumber(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderPhoneNumber((String) json.getString("senderPhoneNumber"));
            }
        }
        // A JSON null for isMissedCall throws. Fields earlier in this sequence have already been
        // written by then.
        if (json.has("isMissedCall")) {
            if (json.isNull("isMissedCall")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isMissedCall to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$isMissedCall((boolean) json.getBoolean("isMissedCall"));
            }
        }
        // A JSON null for afterSessionExpired throws in the same way, after the fields before it
        // have been written.
        if (json.has("afterSessionExpired")) {
            if (json.isNull("afterSessionExpired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field afterSessionExpired to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$afterSessionExpired((boolean) json.getBoolean("afterSessionExpired"));
            }
        }
        // Nullable string: an absent key leaves text as it is and a JSON null clears it.
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        // Nullable string handling for menuId.
        if (json.has("menuId")) {
            if (json.isNull("menuId")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuId(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuId((String) json.getString("menuId"));
            }
        }
        // Nullable string handling for menuParentId.
        if (json.has("menuParentId")) {
            if (json.isNull("menuParentId")) {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuParentId(null);
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuParentId((String) json.getString("menuParentId"));
            }
        }
        // sentTimestamp is read through getLong and passed on at full 64-bit width.
        if (json.has("sentTimestamp")) {
            if (json.isNull("sentTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sentTimestamp to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$sentTimestamp((long) json.getLong("sentTimestamp"));
            }
        }
        // A JSON null for isRead throws; otherwise the value is read with getBoolean.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isRead to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        // notificationId is read through getInt and stored as the int field. A JSON null throws
        // like the other primitives.
        if (json.has("notificationId")) {
            if (json.isNull("notificationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field notificationId to null.");
            } else {
                ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$notificationId((int) json.getInt("notificationId"));
            }
        }
        // Returns the bound proxy, whether it was found by identifier or newly created.
        return obj;
    }

    /**
     * Always creates a new object; there is no lookup by identifier. It then reads the object's
     * name/value pairs in stream order. A key that appears twice is written twice, so the last
     * value wins. Unknown keys are skipped, and a null for a primitive field throws after the null
     * token has been consumed.
     */
    @SuppressWarnings("cast")
    public static CallAssistantInteractionRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created with the no-key overload before any value is read. The identifier,
        // wherever it appears in the stream, is set later through realmSet$identifier.
        CallAssistantInteractionRealmObject obj = realm.createObject(CallAssistantInteractionRealmObject.class);
        // Consumes the opening brace. The stream must be positioned at the start of a JSON object,
        // or beginObject throws.
        reader.beginObject();
        // Loops until the current object has no more names, so fields may come in any order.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek checks for null without consuming it. skipValue then consumes the null
                // token, so the next nextName call sees the following key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                // Nullable string: a null token clears type; a string is stored as given.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("interactionType")) {
                // Same null handling, applied to interactionType.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$interactionType(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$interactionType((String) reader.nextString());
                }
            } else if (name.equals("botType")) {
                // Same null handling, applied to botType.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$botType(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$botType((String) reader.nextString());
                }
            } else if (name.equals("senderIsContact")) {
                // For a non-nullable boolean the null token is consumed first and then the throw
                // leaves the reader inside the unfinished object, so endObject is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field senderIsContact to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderIsContact((boolean) reader.nextBoolean());
                }
            } else if (name.equals("senderNameOrNumber")) {
                // Nullable string handling for senderNameOrNumber.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderNameOrNumber(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderNameOrNumber((String) reader.nextString());
                }
            } else if (name.equals("senderPhoneNumber")) {
                // Nullable string handling for senderPhoneNumber.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderPhoneNumber(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$senderPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("isMissedCall")) {
                // Null throws for isMissedCall. A non-null value goes through nextBoolean, which
                // throws if the token is not a boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isMissedCall to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$isMissedCall((boolean) reader.nextBoolean());
                }
            } else if (name.equals("afterSessionExpired")) {
                // Null throws for afterSessionExpired, with the same nextBoolean conversion
                // otherwise.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field afterSessionExpired to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$afterSessionExpired((boolean) reader.nextBoolean());
                }
            } else if (name.equals("text")) {
                // Nullable string handling for text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("menuId")) {
                // Nullable string handling for menuId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuId(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuId((String) reader.nextString());
                }
            } else if (name.equals("menuParentId")) {
                // Nullable string handling for menuParentId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuParentId(null);
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$menuParentId((String) reader.nextString());
                }
            } else if (name.equals("sentTimestamp")) {
                // Null throws for sentTimestamp. Otherwise nextLong reads the number at full
                // width.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sentTimestamp to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$sentTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("isRead")) {
                // Null throws for isRead; otherwise nextBoolean reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isRead to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$isRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationId")) {
                // Null throws for notificationId. Otherwise nextInt reads the number, and nextInt
                // throws if it does not fit an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field notificationId to null.");
                } else {
                    ((CallAssistantInteractionRealmObjectRealmProxyInterface) obj).realmSet$notificationId((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, which keeps
                // the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object, for example ready
        // for the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. It rejects objects from another thread's Realm and returns
     * objects already stored in this Realm file as they are. When update is set and a row with the
     * same identifier exists, that row's fields are overwritten; otherwise a new row is created.
     * The cache records which managed object each source object became.
     */
    public static CallAssistantInteractionRealmObject copyOrUpdate(Realm realm, CallAssistantInteractionRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A null object.realm marks an object not bound to any Realm, which skips this check and
        // the next one.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal paths mean the object already lives in this Realm file, so it is returned without
        // copying. An object from a different file on the same thread falls through and is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantInteractionRealmObjectRealmProxy realmObject = null;
        // Starts from the caller's update flag, but is cleared when no row with the key exists, so
        // the method falls back to inserting.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantInteractionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            CallAssistantInteractionRealmObjectRealmProxyInterface pkValue = (CallAssistantInteractionRealmObjectRealmProxyInterface) object;
            // The identifier is the lookup key, so a null value throws before any row is read or
            // written.
            if (pkValue.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Searches the primary-key column for the source object's identifier; -1 means no
            // match.
            long rowIndex = table.findFirstString(pkColumnIndex, pkValue.realmGet$identifier());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // Binds a fresh proxy to the matching row and caches it before update writes any
                // field.
                realmObject = new CallAssistantInteractionRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantInteractionRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // For example, update=true with identifier "a1" already stored takes the update path; with
        // "a1" absent it takes the copy path.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source object's identifier, registers it in the cache at
     * once, then copies all fifteen fields from the source through the interface accessors.
     * Copying a null identifier reaches realmSet$identifier(null), which throws.
     */
    public static CallAssistantInteractionRealmObject copy(Realm realm, CallAssistantInteractionRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        CallAssistantInteractionRealmObject realmObject = realm.createObject(CallAssistantInteractionRealmObject.class, ((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The source-to-managed mapping is recorded before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$type(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$type());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$interactionType(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$interactionType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$botType(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$botType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderIsContact(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderIsContact());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderNameOrNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderNameOrNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderPhoneNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderPhoneNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$isMissedCall(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$isMissedCall());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$afterSessionExpired(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$afterSessionExpired());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$text(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$text());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$menuId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$menuId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$menuParentId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$menuParentId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$sentTimestamp(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$sentTimestamp());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$isRead(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$isRead());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$notificationId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$notificationId());
        // Returns the new managed object, which carries all fifteen values read from the source.
        return realmObject;
    }

    /**
     * Builds a plain copy that is not bound to any Realm, limited by depth. It returns null past
     * maxDepth or for a null input. The cache is keyed on the managed object and stores the copy
     * together with the smallest depth at which it was reached. This model has no link fields, so
     * currentDepth only decides whether this object is copied at all.
     */
    public static CallAssistantInteractionRealmObject createDetachedCopy(CallAssistantInteractionRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth runs from currentDepth up to maxDepth inclusive; for example, currentDepth 3 with
        // maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantInteractionRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Already copied at this depth or shallower, so the cached copy is returned as is. For
            // example, a cached minDepth of 1 and a visit at depth 2 returns the cached copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantInteractionRealmObject)cachedObject.object;
            } else {
                // Reached at a shallower depth than before. The same instance is reused, its
                // minDepth is lowered, and its fields are copied again below.
                unmanagedObject = (CallAssistantInteractionRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain instance is made and cached with the current depth before its
            // fields are filled.
            unmanagedObject = new CallAssistantInteractionRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$type(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$type());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$interactionType(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$interactionType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$botType(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$botType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$senderIsContact(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$senderIsContact());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$senderNameOrNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$senderNameOrNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$senderPhoneNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$senderPhoneNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isMissedCall(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$isMissedCall());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$afterSessionExpired(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$afterSessionExpired());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$text(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$text());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$menuId(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$menuId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$menuParentId(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$menuParentId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$sentTimestamp(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$sentTimestamp());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isRead(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$isRead());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$notificationId(((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmGet$notificationId());
        // Every field has been read from the managed object, so later changes to that row do not
        // affect this copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except identifier on an existing managed row with the values from
     * newObject. Identifier is left alone because it is the key that matched in copyOrUpdate.
     * Nothing is merged: a null string in newObject clears the stored value. The cache argument is
     * not read here.
     */
    static CallAssistantInteractionRealmObject update(Realm realm, CallAssistantInteractionRealmObject realmObject, CallAssistantInteractionRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$type(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$type());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$interactionType(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$interactionType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$botType(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$botType());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderIsContact(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderIsContact());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderNameOrNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderNameOrNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$senderPhoneNumber(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$senderPhoneNumber());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$isMissedCall(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$isMissedCall());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$afterSessionExpired(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$afterSessionExpired());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$text(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$text());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$menuId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$menuId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$menuParentId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$menuParentId());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$sentTimestamp(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$sentTimestamp());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$isRead(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$isRead());
        ((CallAssistantInteractionRealmObjectRealmProxyInterface) realmObject).realmSet$notificationId(((CallAssistantInteractionRealmObjectRealmProxyInterface) newObject).realmGet$notificationId());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Renders all fifteen fields in declaration order, for example
     * "CallAssistantInteractionRealmObject =
     * [{identifier:a1},{type:null},...,{notificationId:7}]", where a null string shows as the text
     * null.
     */
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid. An invalid object returns
        // the fixed text instead of reaching any getter.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantInteractionRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interactionType:");
        stringBuilder.append(realmGet$interactionType() != null ? realmGet$interactionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botType:");
        stringBuilder.append(realmGet$botType() != null ? realmGet$botType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderIsContact:");
        stringBuilder.append(realmGet$senderIsContact());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderNameOrNumber:");
        stringBuilder.append(realmGet$senderNameOrNumber() != null ? realmGet$senderNameOrNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderPhoneNumber:");
        stringBuilder.append(realmGet$senderPhoneNumber() != null ? realmGet$senderPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMissedCall:");
        stringBuilder.append(realmGet$isMissedCall());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afterSessionExpired:");
        stringBuilder.append(realmGet$afterSessionExpired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuId:");
        stringBuilder.append(realmGet$menuId() != null ? realmGet$menuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuParentId:");
        stringBuilder.append(realmGet$menuParentId() != null ? realmGet$menuParentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentTimestamp:");
        stringBuilder.append(realmGet$sentTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationId:");
        stringBuilder.append(realmGet$notificationId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the storage location (Realm path, table name and row index) rather than field values.
     * Two proxies on the same row hash alike, and changing fields does not change the hash. This
     * matches equals below.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation: each part multiplies the running result by 31 before adding
        // its own hash, so the order of the parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. For example,
        // index 5 contributes 5, while index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the exact class, the Realm path, the table name and
     * the row index. Field values are never compared, so two rows with identical data are still
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass requires the exact proxy class, so a plain CallAssistantInteractionRealmObject
        // never equals a proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantInteractionRealmObjectRealmProxy aCallAssistantInteractionRealmObject = (CallAssistantInteractionRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantInteractionRealmObject.realm.getPath();
        // Path comparison treats two null paths as equal and a null against a non-null path as
        // unequal. The table-name comparison that follows uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;            String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantInteractionRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Rows in the same table of the same file are told apart by row index alone.
        if (row.getIndex() != aCallAssistantInteractionRealmObject.row.getIndex()) return false;

        return true;
    }

}
