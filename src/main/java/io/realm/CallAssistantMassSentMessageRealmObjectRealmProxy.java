/*
 * Maps CallAssistantMassSentMessageRealmObject onto one row of the
 * class_CallAssistantMassSentMessageRealmObject table. Every realmGet$/realmSet$ accessor first
 * checks the owning Realm, then reads or writes one column of the bound row, using positions held
 * in the nested column-info type. On the static side, initTable builds the eight-column table and
 * validateTable checks an existing one; the column info that validateTable returns is what the
 * proxy constructor expects. Objects enter a Realm in three ways: from a JSONObject, from a
 * streaming JsonReader, or by copyOrUpdate. copyOrUpdate branches to update when the primary key
 * already has a row and to copy otherwise. Linked recipients and bot objects recurse into their
 * own proxies, sharing a map from source object to managed object, and createDetachedCopy walks
 * the same links back out to unmanaged copies, limited by depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassSentMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;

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
 * An instance needs its inherited realm and row set before any accessor runs, because the
 * constructor stores only the column info. createOrUpdateUsingJsonObject and copyOrUpdate assign
 * both right after construction when they bind an existing row.
 */
public class CallAssistantMassSentMessageRealmObjectRealmProxy extends CallAssistantMassSentMessageRealmObject
    implements RealmObjectProxy, CallAssistantMassSentMessageRealmObjectRealmProxyInterface {

    /**
     * Resolves each column's position by name once per table, so accessors can index the row by
     * number instead of looking a name up on every call. Each position is stored twice: in a final
     * field and in a name-to-index map that is handed to setIndicesMap.
     */
    static final class CallAssistantMassSentMessageRealmObjectColumnInfo extends ColumnInfo {
        public final long identifierIndex;
        public final long nameIndex;
        public final long statusIndex;
        public final long creationDateIndex;
        public final long updateDateIndex;
        public final long recipientsIndex;
        public final long botIndex;
        public final long origMessageIdIndex;

        CallAssistantMassSentMessageRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 8 matches the eight columns registered below, one entry per
            // field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);

            // The same "path, table, class name, field name" pattern repeats for all eight
            // columns. Adding a field means adding a field here, a put into the map, a column in
            // initTable, a check in validateTable and a name in FIELD_NAMES.
            identifierIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "identifier");
            indicesMap.put("identifier", identifierIndex);
            nameIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "name");
            indicesMap.put("name", nameIndex);
            statusIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "status");
            indicesMap.put("status", statusIndex);
            creationDateIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "creationDate");
            indicesMap.put("creationDate", creationDateIndex);
            updateDateIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "updateDate");
            indicesMap.put("updateDate", updateDateIndex);
            recipientsIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "recipients");
            indicesMap.put("recipients", recipientsIndex);
            botIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "bot");
            indicesMap.put("bot", botIndex);
            origMessageIdIndex = getValidColumnIndex(path, table, "CallAssistantMassSentMessageRealmObject", "origMessageId");
            indicesMap.put("origMessageId", origMessageIdIndex);

            // Called only after all eight entries are in the map, so the map it receives is
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the positions that every accessor of this instance uses. The constructor casts into
     * it, so any ColumnInfo passed in must be the nested type above, or construction fails with
     * ClassCastException.
     */
    private final CallAssistantMassSentMessageRealmObjectColumnInfo columnInfo;
    /**
     * Starts null. realmGet$recipients fills it on the first read and returns it on every later
     * read. Neither the setter nor the copy code ever reassigns it.
     */
    private RealmList<UserRecipientRealmObject> recipientsRealmList;

    /**
     * Lists the names in the same order in which initTable creates the columns. It is wrapped as
     * unmodifiable because getFieldNames hands the same list to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("status");
        fieldNames.add("creationDate");
        fieldNames.add("updateDate");
        fieldNames.add("recipients");
        fieldNames.add("bot");
        fieldNames.add("origMessageId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info. realm and row stay unset until the caller assigns them, as the
     * JSON and copy paths do right after construction.
     */
    CallAssistantMassSentMessageRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantMassSentMessageRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Each accessor runs checkIfValid on the owning Realm before touching row, so no column is
        // read or written without it.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the primary key column, and initTable creates it as not nullable. A null
        // is therefore rejected here, before any write reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        // name is a nullable column, so null becomes an explicit setNull instead of a string
        // write. status and origMessageId follow the same rule.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    @Override
    public long realmGet$creationDate() {
        realm.checkIfValid();
        // creationDate is stored as a non-nullable INTEGER column and exposed as a primitive long,
        // so no null case exists on read or write.
        return (long) row.getLong(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(long value) {
        realm.checkIfValid();
        // Writes the value as given. Nothing here checks it against updateDate or any range.
        row.setLong(columnInfo.creationDateIndex, value);
    }

    @Override
    public long realmGet$updateDate() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$updateDate(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.updateDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<UserRecipientRealmObject> realmGet$recipients() {
        // The first call wraps the row's link list in a RealmList bound to this Realm. Later calls
        // return that same instance, so repeated reads do not allocate.
        realm.checkIfValid();
        // use the cached value if available
        if (recipientsRealmList != null) {
            return recipientsRealmList;
        } else {
            // getLinkList returns the link-list view of the recipients column of the bound row,
            // and the RealmList built from it holds UserRecipientRealmObject entries.
            LinkView linkView = row.getLinkList(columnInfo.recipientsIndex);
            recipientsRealmList = new RealmList<UserRecipientRealmObject>(UserRecipientRealmObject.class, linkView, realm);
            return recipientsRealmList;
        }
    }

    @Override
    public void realmSet$recipients(RealmList<UserRecipientRealmObject> value) {
        realm.checkIfValid();
        // The setter works on the row's link list directly, not through the cached
        // recipientsRealmList. It clears the list first, so passing null leaves the list empty
        // rather than unchanged. For example, with three existing links and value null, the result
        // has zero links.
        LinkView links = row.getLinkList(columnInfo.recipientsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must be managed and valid. clear has already run, so if the third
            // element fails, the first two stay linked when the exception leaves.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The comparison uses reference equality on the Realm instance, so an element from
            // another instance of the same file is also rejected.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored, which is why the checks above require the
            // element to belong to this Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public CallAssistantBotRealmObject realmGet$bot() {
        realm.checkIfValid();
        // An empty link reads as null. Otherwise realm.get wraps the target row index as a
        // CallAssistantBotRealmObject.
        if (row.isNullLink(columnInfo.botIndex)) {
            return null;
        }
        return realm.get(CallAssistantBotRealmObject.class, row.getLink(columnInfo.botIndex));
    }

    @Override
    public void realmSet$bot(CallAssistantBotRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            // null clears the link with nullifyLink, and the target row itself is left in place.
            row.nullifyLink(columnInfo.botIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // As with recipients, the link is stored as a row index, so the value must be managed by
        // this very Realm instance.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.botIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$origMessageId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.origMessageIdIndex);
    }

    @Override
    public void realmSet$origMessageId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.origMessageIdIndex);
            return;
        }
        row.setString(columnInfo.origMessageIdIndex, value);
    }

    /**
     * Creates the table only when it is absent. The column order here is the order that
     * FIELD_NAMES lists. Returns the table either way.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMassSentMessageRealmObject")) {
            // hasTable has just returned false, so getTable yields the fresh table that the
            // columns below are added to.
            Table table = transaction.getTable("class_CallAssistantMassSentMessageRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            // The third argument marks the column nullable. Only name, status and origMessageId
            // are nullable, while identifier and the two longs are not. validateTable checks
            // exactly this split.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "status", true);
            table.addColumn(RealmFieldType.INTEGER, "creationDate", false);
            table.addColumn(RealmFieldType.INTEGER, "updateDate", false);
            // addColumnLink needs the target Table object, so the target table is initialised
            // before the link column is added. The same applies to bot below.
            if (!transaction.hasTable("class_UserRecipientRealmObject")) {
                UserRecipientRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "recipients", transaction.getTable("class_UserRecipientRealmObject"));
            if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
                CallAssistantBotRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "bot", transaction.getTable("class_CallAssistantBotRealmObject"));
            table.addColumn(RealmFieldType.STRING, "origMessageId", true);
            // The search index is added before setPrimaryKey, and validateTable later requires
            // both on identifier.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // An existing table is returned without checking its columns, since validateTable is the
        // step that compares schemas.
        return transaction.getTable("class_CallAssistantMassSentMessageRealmObject");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch with the expected schema. If all
     * checks pass, it returns the column info that the proxy constructor needs.
     */
    public static CallAssistantMassSentMessageRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMassSentMessageRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantMassSentMessageRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantMassSentMessageRealmObject");
        // The count must be exactly 8, so an extra column fails as surely as a missing one. For
        // example, a table with 9 columns produces "expected 8 but was 9".
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for columns 0 to 7. The count check above guarantees that
        // these eight indices exist.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, and those checks use its indices
        // to test nullability.
        final CallAssistantMassSentMessageRealmObjectColumnInfo columnInfo = new CallAssistantMassSentMessageRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be not nullable, the primary key and indexed, which mirrors how
        // initTable creates it. Each condition has its own message.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The nullable string fields must be nullable in the file, so a required column fails here
        // even when its type is right.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("creationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creationDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'creationDate' in existing Realm file.");
        }
        // The long fields have the opposite rule: a nullable INTEGER column fails because the
        // model uses a primitive long.
        if (table.isColumnNullable(columnInfo.creationDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creationDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'creationDate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("updateDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'updateDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateDate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("recipients")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipients'");
        }
        if (columnTypes.get("recipients") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserRecipientRealmObject' for field 'recipients'");
        }
        if (!transaction.hasTable("class_UserRecipientRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserRecipientRealmObject' for field 'recipients'");
        }
        Table recipientsTable = transaction.getTable("class_UserRecipientRealmObject");
        // It is not enough for the link column to be a LIST. Its target table must have the same
        // schema as class_UserRecipientRealmObject.
        if (!table.getLinkTarget(columnInfo.recipientsIndex).hasSameSchema(recipientsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'recipients': '" + table.getLinkTarget(columnInfo.recipientsIndex).getName() + "' expected - was '" + recipientsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("bot")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bot") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantBotRealmObject' for field 'bot'");
        }
        if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantBotRealmObject' for field 'bot'");
        }
        Table botTable = transaction.getTable("class_CallAssistantBotRealmObject");
        // The same target check applies to the single-object link bot, against
        // class_CallAssistantBotRealmObject.
        if (!table.getLinkTarget(columnInfo.botIndex).hasSameSchema(botTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'bot': '" + table.getLinkTarget(columnInfo.botIndex).getName() + "' expected - was '" + botTable.getName() + "'");
        }
        if (!columnTypes.containsKey("origMessageId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'origMessageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("origMessageId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'origMessageId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.origMessageIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'origMessageId' is required. Either set @Required to field 'origMessageId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only if every check passed, so the returned indices match the eight expected
        // columns.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CallAssistantMassSentMessageRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CallAssistantMassSentMessageRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj stays null unless update is true and a row with the given identifier already exists,
        // in which case the existing row is reused instead of creating one.
        CallAssistantMassSentMessageRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CallAssistantMassSentMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means "not found". A JSON null identifier skips the search, so the lookup keeps
            // -1 and falls through to creation.
            long rowIndex = -1L;
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != -1L) {
                // Binds a fresh proxy to the existing row by setting realm and row by hand, which
                // is the state the accessors need.
                obj = new CallAssistantMassSentMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantMassSentMessageRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // A new row is created with the identifier as its key argument: JSON null is passed
            // through as null, and the one-argument createObject is used when the key is absent.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantMassSentMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassSentMessageRealmObject.class, null);
                } else {
                    obj = (CallAssistantMassSentMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassSentMessageRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (CallAssistantMassSentMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassSentMessageRealmObject.class);
            }
        }
        // Each field is written only when its key is present in the JSON. For an existing row,
        // absent keys keep their stored values. For example, {"identifier":"a","name":null} with
        // update true nulls name and leaves status and both dates as they were.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // A JSON null for a long field throws IllegalArgumentException. By then the object has
        // already been created or bound above, and fields earlier in this list have been written.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field creationDate to null.");
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$creationDate((long) json.getLong("creationDate"));
            }
        }
        if (json.has("updateDate")) {
            if (json.isNull("updateDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field updateDate to null.");
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$updateDate((long) json.getLong("updateDate"));
            }
        }
        // A JSON null goes through realmSet$recipients(null), which empties the list. An array
        // replaces the list: it is cleared, then each element is built by the
        // UserRecipientRealmObject proxy with the same update flag and appended in array order.
        if (json.has("recipients")) {
            if (json.isNull("recipients")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$recipients(null);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmGet$recipients().clear();
                // getJSONArray throws JSONException when the value is not an array. In that case
                // the list has already been cleared by the line above.
                JSONArray array = json.getJSONArray("recipients");
                for (int i = 0; i < array.length(); i++) {
                    UserRecipientRealmObject item = UserRecipientRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmGet$recipients().add(item);
                }
            }
        }
        if (json.has("bot")) {
            if (json.isNull("bot")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(null);
            } else {
                // The nested object is created or updated by its own proxy with the same update
                // flag, and is then linked through realmSet$bot.
                CallAssistantBotRealmObject bot = CallAssistantBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bot"), update);
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(bot);
            }
        }
        if (json.has("origMessageId")) {
            if (json.isNull("origMessageId")) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$origMessageId(null);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$origMessageId((String) json.getString("origMessageId"));
            }
        }
        // Returns the proxy, whether it was found by key or newly created, with all present JSON
        // fields applied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream. The reader must be positioned at the object's start
     * because beginObject runs first.
     */
    public static CallAssistantMassSentMessageRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read and without a primary-key argument, and
        // no lookup by identifier happens. Fields are then applied in the order they appear in the
        // stream.
        CallAssistantMassSentMessageRealmObject obj = realm.createObject(CallAssistantMassSentMessageRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched by exact name, so a key in a different case falls through to the
            // skip branch at the end.
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The NULL token must be consumed with skipValue before the setter runs, or
                    // the next nextName would land on the unread null.
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$status(null);
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, so the exception leaves the reader
                    // just past the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field creationDate to null.");
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$creationDate((long) reader.nextLong());
                }
            } else if (name.equals("updateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field updateDate to null.");
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$updateDate((long) reader.nextLong());
                }
            } else if (name.equals("recipients")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$recipients(null);
                } else {
                    // Array elements are built one at a time by the nested proxy, which reads each
                    // element's object from the same reader, and are appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserRecipientRealmObject item = UserRecipientRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmGet$recipients().add(item);
                    }
                    // endArray consumes the closing bracket, so the loop over the outer object can
                    // continue with the next name.
                    reader.endArray();
                }
            } else if (name.equals("bot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(null);
                } else {
                    // The nested call consumes the whole bot object from the reader before the
                    // link is set.
                    CallAssistantBotRealmObject bot = CallAssistantBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(bot);
                }
            } else if (name.equals("origMessageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$origMessageId(null);
                } else {
                    ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) obj).realmSet$origMessageId((String) reader.nextString());
                }
            } else {
                // Unknown keys have their value skipped, so extra fields in the stream do not stop
                // the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * cache maps each source object to the managed object made for it. copy and update consult it
     * for linked items and register objects in it.
     */
    public static CallAssistantMassSentMessageRealmObject copyOrUpdate(Realm realm, CallAssistantMassSentMessageRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A source object managed by a Realm on another thread is rejected outright.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as is, with nothing
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantMassSentMessageRealmObject realmObject = null;
        // canUpdate starts as the caller's flag and is switched off when no row has the key, so a
        // missing key falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantMassSentMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            Object value = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // The key is read from the source object. A null key fails here, but only when update
            // is true, because only this branch looks it up.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // findFirstString returns -1 when no row holds this identifier.
            long rowIndex = table.findFirstString(pkColumnIndex, (String) value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new CallAssistantMassSentMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantMassSentMessageRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is registered in the cache before update runs, so any link back to it
                // during the update resolves to this row instead of another copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // A found row goes to update, which overwrites its fields. Otherwise copy creates a new
        // row keyed by the source's identifier.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static CallAssistantMassSentMessageRealmObject copy(Realm realm, CallAssistantMassSentMessageRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The new row is created with the identifier as its key, taken directly from the source
        // object.
        CallAssistantMassSentMessageRealmObject realmObject = realm.createObject(CallAssistantMassSentMessageRealmObject.class, ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The cache entry is added before links are followed. If a recipient or bot links back to
        // newObject, the recursion finds this row and does not create a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$status(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$status());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$creationDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$creationDate());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$updateDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$updateDate());

        RealmList<UserRecipientRealmObject> recipientsList = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$recipients();
        // A null source list adds nothing, which leaves the new row's list as it came from
        // createObject.
        if (recipientsList != null) {
            RealmList<UserRecipientRealmObject> recipientsRealmList = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$recipients();
            for (int i = 0; i < recipientsList.size(); i++) {
                UserRecipientRealmObject recipientsItem = recipientsList.get(i);
                // A recipient copied earlier in the same operation is reused from the cache, so a
                // recipient shared by two lists maps to one managed row.
                UserRecipientRealmObject cacherecipients = (UserRecipientRealmObject) cache.get(recipientsItem);
                if (cacherecipients != null) {
                    recipientsRealmList.add(cacherecipients);
                } else {
                    // Uncached recipients are copied by their own proxy with the same update flag,
                    // and the result is appended in source order.
                    recipientsRealmList.add(UserRecipientRealmObjectRealmProxy.copyOrUpdate(realm, recipientsList.get(i), update, cache));
                }
            }
        }

        CallAssistantBotRealmObject botObj = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$bot();
        if (botObj != null) {
            // The bot follows the same rule: reuse a cached managed object, otherwise copy it
            // through the bot proxy. A null bot clears the link.
            CallAssistantBotRealmObject cachebot = (CallAssistantBotRealmObject) cache.get(botObj);
            if (cachebot != null) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(cachebot);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, botObj, update, cache));
            }
        } else {
            ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(null);
        }
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$origMessageId(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$origMessageId());
        // Returns the new managed object with every field copied, including the links.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, following links until currentDepth exceeds maxDepth. The cache
     * maps each managed object to its copy and the shallowest depth at which it was filled.
     */
    public static CallAssistantMassSentMessageRealmObject createDetachedCopy(CallAssistantMassSentMessageRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit, or for a null input, the result is null, so the parent's link or
        // list entry stays empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantMassSentMessageRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was already filled at this depth or a shallower one, so its
                // links reach at least as deep as a refill would, and it is returned unchanged.
                return (CallAssistantMassSentMessageRealmObject)cachedObject.object;
            } else {
                // The object was first met deeper, where fewer links fit. The same instance is
                // refilled from this shallower depth. For example, with maxDepth 2, an object
                // first reached at depth 2 has null recipients; met again at depth 1, it gets its
                // list filled.
                standaloneObject = (CallAssistantMassSentMessageRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new standalone object is registered before its fields are filled, so a link cycle
            // back to this object returns it instead of recursing forever.
            standaloneObject = new CallAssistantMassSentMessageRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$status(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$status());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$creationDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$creationDate());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$updateDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$updateDate());

        // Deep copy of recipients
        if (currentDepth == maxDepth) {
            ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$recipients(null);
        } else {
            // Below the limit, a fresh unmanaged list replaces the field, and each managed
            // recipient is copied at the next depth.
            RealmList<UserRecipientRealmObject> managedrecipientsList = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$recipients();
            RealmList<UserRecipientRealmObject> standalonerecipientsList = new RealmList<UserRecipientRealmObject>();
            ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$recipients(standalonerecipientsList);
            // Every recipient is copied one level deeper than this object. With currentDepth 0 and
            // maxDepth 1, the recipients are copied at depth 1 and their own lists come out null.
            int nextDepth = currentDepth + 1;
            int size = managedrecipientsList.size();
            for (int i = 0; i < size; i++) {
                UserRecipientRealmObject item = UserRecipientRealmObjectRealmProxy.createDetachedCopy(managedrecipientsList.get(i), nextDepth, maxDepth, cache);
                standalonerecipientsList.add(item);
            }
        }

        // Deep copy of bot
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.createDetachedCopy(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface)realmObject).realmGet$bot(), currentDepth + 1, maxDepth, cache));
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$origMessageId(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$origMessageId());
        // Returns the cached or new standalone object, now holding the copied fields.
        return standaloneObject;
    }

    /**
     * Writes every field of newObject into realmObject except identifier, since realmObject was
     * found by that very value in copyOrUpdate.
     */
    static CallAssistantMassSentMessageRealmObject update(Realm realm, CallAssistantMassSentMessageRealmObject realmObject, CallAssistantMassSentMessageRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$status(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$status());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$creationDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$creationDate());
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$updateDate(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$updateDate());
        RealmList<UserRecipientRealmObject> recipientsList = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$recipients();
        RealmList<UserRecipientRealmObject> recipientsRealmList = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmGet$recipients();
        // The managed list is cleared before the refill, so the result holds exactly the source's
        // recipients in order. A null source list leaves it empty.
        recipientsRealmList.clear();
        if (recipientsList != null) {
            for (int i = 0; i < recipientsList.size(); i++) {
                UserRecipientRealmObject recipientsItem = recipientsList.get(i);
                UserRecipientRealmObject cacherecipients = (UserRecipientRealmObject) cache.get(recipientsItem);
                if (cacherecipients != null) {
                    recipientsRealmList.add(cacherecipients);
                } else {
                    // Nested recipients are always copied with update true here, whatever flag the
                    // outer call received, so existing recipient rows are updated in place.
                    recipientsRealmList.add(UserRecipientRealmObjectRealmProxy.copyOrUpdate(realm, recipientsList.get(i), true, cache));
                }
            }
        }

        CallAssistantBotRealmObject botObj = ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$bot();
        if (botObj != null) {
            // The bot uses the cache first, then copyOrUpdate with update true. A null bot nulls
            // the link.
            CallAssistantBotRealmObject cachebot = (CallAssistantBotRealmObject) cache.get(botObj);
            if (cachebot != null) {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(cachebot);
            } else {
                ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, botObj, true, cache));
            }
        } else {
            ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(null);
        }
        ((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) realmObject).realmSet$origMessageId(((CallAssistantMassSentMessageRealmObjectRealmProxyInterface) newObject).realmGet$origMessageId());
        // Returns the same managed object it was given, with the fields overwritten.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of reading any
        // column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantMassSentMessageRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A null name is printed as the literal text "null". status and origMessageId are handled
        // the same way.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipients:");
        // Only the list size is printed, so building the string never visits the linked recipient
        // rows.
        stringBuilder.append("RealmList<UserRecipientRealmObject>[").append(realmGet$recipients().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bot:");
        // Only whether bot is set is shown, as the class name or "null", without printing the
        // linked object.
        stringBuilder.append(realmGet$bot() != null ? "CallAssistantBotRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origMessageId:");
        stringBuilder.append(realmGet$origMessageId() != null ? realmGet$origMessageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash combines the Realm path, table name and row index, the same three values that
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Row 5 gives 5 ^ 0 = 5, and row 4294967296 gives
        // 4294967297 cast to int, which is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so only another proxy of this class can be equal. An
        // unmanaged CallAssistantMassSentMessageRealmObject never is.
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantMassSentMessageRealmObjectRealmProxy otherMessage = (CallAssistantMassSentMessageRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherMessage.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherMessage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table match, the row index alone decides equality. Field values are
        // never compared.
        if (row.getIndex() != otherMessage.row.getIndex()) return false;

        return true;
    }

}
