/*
 * Maps the GroupSettingsStringTemplateRealmObject model onto a Realm table row: the realmGet$ and
 * realmSet$ accessors read and write the row's columns through indices resolved once by the nested
 * column-info class. The static side builds the table (initTable) or checks an existing one
 * against the expected seven columns (validateTable) before any proxy is made. New managed objects
 * are filled from a JSONObject, a streaming JsonReader, or an unmanaged instance (copy).
 * createDetachedCopy goes the other way, producing an unmanaged snapshot down to a given depth.
 * The settingValues link list is recursed into through
 * GroupSettingsTemplateStringValueRealmObjectRealmProxy in each of these paths, sharing the
 * caller's cache map so repeated children are handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;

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
 * Managed subclass whose accessors override the model's fields with reads and writes against the
 * backing row; every accessor first calls realm.checkIfValid(), so using a proxy after its Realm
 * is closed fails there rather than on the row.
 */
public class GroupSettingsStringTemplateRealmObjectRealmProxy extends GroupSettingsStringTemplateRealmObject
    implements RealmObjectProxy, GroupSettingsStringTemplateRealmObjectRealmProxyInterface {

    /**
     * Column indices of the seven fields, looked up by name in the given table once, so accessors
     * index the row directly instead of resolving names on every call.
     */
    static final class GroupSettingsStringTemplateRealmObjectColumnInfo extends ColumnInfo {

        public final long defaultValueIndex;
        public final long enabledIndex;
        public final long settingTitleIndex;
        public final long settingKeyIndex;
        public final long settingTypeIndex;
        public final long positionIndexIndex;
        public final long settingValuesIndex;

        /**
         * Each index is taken from getValidColumnIndex with the file path and class name as
         * context; the same value is stored in its field and in the name-keyed map.
         */
        GroupSettingsStringTemplateRealmObjectColumnInfo(String path, Table table) {
            // Capacity 7 matches the seven fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.defaultValueIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "defaultValue");
            indicesMap.put("defaultValue", this.defaultValueIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "enabled");
            indicesMap.put("enabled", this.enabledIndex);
            this.settingTitleIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "settingTitle");
            indicesMap.put("settingTitle", this.settingTitleIndex);
            this.settingKeyIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "settingKey");
            indicesMap.put("settingKey", this.settingKeyIndex);
            this.settingTypeIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "settingType");
            indicesMap.put("settingType", this.settingTypeIndex);
            this.positionIndexIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "positionIndex");
            indicesMap.put("positionIndex", this.positionIndexIndex);
            this.settingValuesIndex = getValidColumnIndex(path, table, "GroupSettingsStringTemplateRealmObject", "settingValues");
            indicesMap.put("settingValues", this.settingValuesIndex);

            // Hands the name-to-index map to the ColumnInfo base, so lookups by field name see the
            // same indices as the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor from the value validateTable returns; all accessors depend on
     * it.
     */
    private final GroupSettingsStringTemplateRealmObjectColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the settingValues link list; kept so repeated reads return one
     * RealmList instance.
     */
    private RealmList<GroupSettingsTemplateStringValueRealmObject> settingValuesRealmList;

    /**
     * Field names in the same order as initTable creates the columns; exposed read-only through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("defaultValue");
        fieldNames.add("enabled");
        fieldNames.add("settingTitle");
        fieldNames.add("settingKey");
        fieldNames.add("settingType");
        fieldNames.add("positionIndex");
        fieldNames.add("settingValues");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the ColumnInfo passed in to be the nested column-info type, as returned by
     * validateTable; any other subtype throws ClassCastException here.
     */
    GroupSettingsStringTemplateRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupSettingsStringTemplateRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String realmGet$defaultValue() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultValueIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$defaultValue(String value) {
        realm.checkIfValid();
        // defaultValue is a non-nullable column (initTable creates it with nullable false), so
        // null is refused here instead of reaching the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field defaultValue to null.");
        }
        row.setString(columnInfo.defaultValueIndex, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        // The cast only restates the getBoolean type; enabled is a non-nullable boolean column.
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String realmGet$settingTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingTitleIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$settingTitle(String value) {
        realm.checkIfValid();
        // settingTitle, settingKey and settingType are nullable columns, so null is stored as a
        // real null cell through setNull rather than as a string.
        if (value == null) {
            row.setNull(columnInfo.settingTitleIndex);
            return;
        }
        row.setString(columnInfo.settingTitleIndex, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String realmGet$settingKey() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingKeyIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$settingKey(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.settingKeyIndex);
            return;
        }
        row.setString(columnInfo.settingKeyIndex, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String realmGet$settingType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingTypeIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$settingType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.settingTypeIndex);
            return;
        }
        row.setString(columnInfo.settingTypeIndex, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int realmGet$positionIndex() {
        realm.checkIfValid();
        // The column holds a long; the narrowing cast keeps only the low 32 bits, so a stored
        // value outside the int range comes back changed.
        return (int) row.getLong(columnInfo.positionIndexIndex);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$positionIndex(int value) {
        realm.checkIfValid();
        // Widening an int to long is lossless, so every int value round-trips through this column.
        row.setLong(columnInfo.positionIndexIndex, (long) value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$settingValues() {
        realm.checkIfValid();
        // use the cached value if available
        if (settingValuesRealmList != null) {
            return settingValuesRealmList;
        } else {
            // First read only: the row's LinkView for the column is wrapped in a RealmList bound
            // to this Realm, and later reads return the cached wrapper from the field.
            LinkView linkView = row.getLinkList(columnInfo.settingValuesIndex);
            settingValuesRealmList = new RealmList<GroupSettingsTemplateStringValueRealmObject>(GroupSettingsTemplateStringValueRealmObject.class, linkView, realm);
            return settingValuesRealmList;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$settingValues(RealmList<GroupSettingsTemplateStringValueRealmObject> value) {
        realm.checkIfValid();
        // The setter replaces the whole list: existing links are removed before anything is added.
        LinkView links = row.getLinkList(columnInfo.settingValuesIndex);
        links.clear();
        // Because clearing happens first, passing null leaves an empty link list rather than a
        // null column.
        if (value == null) {
            return;
        }
        // Each element is checked before linking: it must be a valid managed object of this same
        // Realm, otherwise IllegalArgumentException is thrown; links added before a failing
        // element stay in the list.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the target's row index, not the object, which is why the element
            // must already be managed in this Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table with its columns only when it does not exist yet; an existing table is
     * returned as is, and checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsStringTemplateRealmObject")) {
            Table table = transaction.getTable("class_GroupSettingsStringTemplateRealmObject");
            table.addColumn(RealmFieldType.STRING, "defaultValue", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.STRING, "settingTitle", true);
            table.addColumn(RealmFieldType.STRING, "settingKey", true);
            table.addColumn(RealmFieldType.STRING, "settingType", true);
            table.addColumn(RealmFieldType.INTEGER, "positionIndex", false);
            // The link column needs its target table, so the
            // GroupSettingsTemplateStringValueRealmObject table is created first when it is
            // absent.
            if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
                GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
            }
            // settingValues is added last, as the seventh column, after the six scalar columns,
            // matching the order of FIELD_NAMES.
            table.addColumnLink(RealmFieldType.LIST, "settingValues", transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupSettingsStringTemplateRealmObject");
    }

    /**
     * Checks an existing table column by column (presence, type, nullability, and link target) and
     * throws RealmMigrationNeededException with the Realm path on the first mismatch; on success
     * returns the column indices for proxies.
     */
    public static GroupSettingsStringTemplateRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsStringTemplateRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupSettingsStringTemplateRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupSettingsStringTemplateRealmObject");
        // Exactly seven columns are required; a table with an extra column fails here even if all
        // expected fields are present.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the seven columns so each field can then be checked by
        // name regardless of its position.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the nullability checks
        // below read isColumnNullable by index.
        final GroupSettingsStringTemplateRealmObjectColumnInfo columnInfo = new GroupSettingsStringTemplateRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("defaultValue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultValue' in existing Realm file.");
        }
        // Nullability must match the accessors: defaultValue, enabled and positionIndex must be
        // non-nullable, while the three other string fields must be nullable.
        if (table.isColumnNullable(columnInfo.defaultValueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultValue' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'defaultValue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("settingTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("settingTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'settingTitle' in existing Realm file.");
        }
        // Opposite rule to defaultValue: a non-nullable settingTitle column is rejected, because
        // the setter writes nulls to it.
        if (!table.isColumnNullable(columnInfo.settingTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'settingTitle' is required. Either set @Required to field 'settingTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("settingKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("settingKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'settingKey' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.settingKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'settingKey' is required. Either set @Required to field 'settingKey' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("settingType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("settingType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'settingType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.settingTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'settingType' is required. Either set @Required to field 'settingType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("positionIndex")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'positionIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("positionIndex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'positionIndex' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndexIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'positionIndex' does support null values in the existing Realm file. Use corresponding boxed type for field 'positionIndex' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // For the link list, the column must exist, be of LIST type, and point at a table with the
        // same schema as the GroupSettingsTemplateStringValueRealmObject table.
        if (!columnTypes.containsKey("settingValues")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingValues'");
        }
        if (columnTypes.get("settingValues") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateStringValueRealmObject' for field 'settingValues'");
        }
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateStringValueRealmObject' for field 'settingValues'");
        }
        Table settingValuesTable = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
        // Compares the schema of the table the column actually links to with the expected target
        // table, so a list linking a different class is caught.
        if (!table.getLinkTarget(columnInfo.settingValuesIndex).hasSameSchema(settingValuesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'settingValues': '" + table.getLinkTarget(columnInfo.settingValuesIndex).getName() + "' expected - was '" + settingValuesTable.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object and fills it from the fields present in the JSON; absent
     * keys leave the new row's defaults, and update is only passed on to the settingValues
     * children.
     */
    @SuppressWarnings("cast")
    public static GroupSettingsStringTemplateRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupSettingsStringTemplateRealmObject obj = realm.createObject(GroupSettingsStringTemplateRealmObject.class);
        final GroupSettingsStringTemplateRealmObjectRealmProxyInterface objProxy = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) obj;
        // For defaultValue, a JSON null is forwarded to the setter, which throws
        // IllegalArgumentException because that column is non-nullable.
        if (json.has("defaultValue")) {
            if (json.isNull("defaultValue")) {
                objProxy.realmSet$defaultValue(null);
            } else {
                objProxy.realmSet$defaultValue((String) json.getString("defaultValue"));
            }
        }
        // enabled and positionIndex are primitives, so a JSON null is rejected here with
        // IllegalArgumentException before any write.
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                objProxy.realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("settingTitle")) {
            if (json.isNull("settingTitle")) {
                objProxy.realmSet$settingTitle(null);
            } else {
                objProxy.realmSet$settingTitle((String) json.getString("settingTitle"));
            }
        }
        if (json.has("settingKey")) {
            if (json.isNull("settingKey")) {
                objProxy.realmSet$settingKey(null);
            } else {
                objProxy.realmSet$settingKey((String) json.getString("settingKey"));
            }
        }
        if (json.has("settingType")) {
            if (json.isNull("settingType")) {
                objProxy.realmSet$settingType(null);
            } else {
                objProxy.realmSet$settingType((String) json.getString("settingType"));
            }
        }
        if (json.has("positionIndex")) {
            if (json.isNull("positionIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field positionIndex to null.");
            } else {
                objProxy.realmSet$positionIndex((int) json.getInt("positionIndex"));
            }
        }
        // A JSON null clears the list through the setter; an array replaces the list contents in
        // array order.
        if (json.has("settingValues")) {
            if (json.isNull("settingValues")) {
                objProxy.realmSet$settingValues(null);
            } else {
                // Clearing first makes the array the full contents of the list, even though the
                // object was just created.
                objProxy.realmGet$settingValues().clear();
                JSONArray array = json.getJSONArray("settingValues");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array item must be a JSON object; it becomes a new child through the
                    // child proxy, receiving the same realm and update flag.
                    GroupSettingsTemplateStringValueRealmObject settingValuesItem = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$settingValues().add(settingValuesItem);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes each known field to a newly created managed
     * object as it is read; the reader must be positioned at the start of that object.
     */
    public static GroupSettingsStringTemplateRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupSettingsStringTemplateRealmObject obj = realm.createObject(GroupSettingsStringTemplateRealmObject.class);
        final GroupSettingsStringTemplateRealmObjectRealmProxyInterface objProxy = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) obj;
        // beginObject and the matching endObject consume the braces, leaving the reader just after
        // this object for the caller.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("defaultValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue before the setter runs, or
                    // the reader would stay on it; for defaultValue the setter then throws.
                    reader.skipValue();
                    objProxy.realmSet$defaultValue(null);
                } else {
                    objProxy.realmSet$defaultValue((String) reader.nextString());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    objProxy.realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("settingTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settingTitle(null);
                } else {
                    objProxy.realmSet$settingTitle((String) reader.nextString());
                }
            } else if (name.equals("settingKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settingKey(null);
                } else {
                    objProxy.realmSet$settingKey((String) reader.nextString());
                }
            } else if (name.equals("settingType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settingType(null);
                } else {
                    objProxy.realmSet$settingType((String) reader.nextString());
                }
            } else if (name.equals("positionIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field positionIndex to null.");
                } else {
                    objProxy.realmSet$positionIndex((int) reader.nextInt());
                }
            } else if (name.equals("settingValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settingValues(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child proxy reads one object from the open array per call; hasNext
                        // ends the loop at the closing bracket, so an empty array adds nothing.
                        GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$settingValues().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path as realm;
     * otherwise makes a new managed copy.
     */
    public static GroupSettingsStringTemplateRealmObject copyOrUpdate(Realm realm, GroupSettingsStringTemplateRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Checked first: an object tied to a Realm on another thread is refused even if the paths
        // are equal.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path is treated as the same Realm, so no duplicate row is created for an
        // object that is already managed there.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in realm and copies every field from newObject into it, recursing into
     * settingValues.
     */
    public static GroupSettingsStringTemplateRealmObject copy(Realm realm, GroupSettingsStringTemplateRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        GroupSettingsStringTemplateRealmObject realmObject = realm.createObject(GroupSettingsStringTemplateRealmObject.class);
        // The new object is registered in the cache before the list is copied, so a child that
        // refers back to newObject finds this copy instead of starting another one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final GroupSettingsStringTemplateRealmObjectRealmProxyInterface realmObjectSource = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) newObject;
        final GroupSettingsStringTemplateRealmObjectRealmProxyInterface realmObjectCopy = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$defaultValue(realmObjectSource.realmGet$defaultValue());
        realmObjectCopy.realmSet$enabled(realmObjectSource.realmGet$enabled());
        realmObjectCopy.realmSet$settingTitle(realmObjectSource.realmGet$settingTitle());
        realmObjectCopy.realmSet$settingKey(realmObjectSource.realmGet$settingKey());
        realmObjectCopy.realmSet$settingType(realmObjectSource.realmGet$settingType());
        realmObjectCopy.realmSet$positionIndex(realmObjectSource.realmGet$positionIndex());

        RealmList<GroupSettingsTemplateStringValueRealmObject> settingValuesList = realmObjectSource.realmGet$settingValues();
        // For each element, a copy already in the cache is reused; otherwise the child proxy's
        // copyOrUpdate either returns it or copies it, with the same cache.
        if (settingValuesList != null) {
            RealmList<GroupSettingsTemplateStringValueRealmObject> settingValuesRealmList = realmObjectCopy.realmGet$settingValues();
            for (int i = 0; i < settingValuesList.size(); i++) {
                GroupSettingsTemplateStringValueRealmObject settingValuesItem = settingValuesList.get(i);
                // Lookup is by the source element, so an element that occurs twice in the list, or
                // was reached through another object, maps to one managed copy.
                GroupSettingsTemplateStringValueRealmObject cacheSettingValues = (GroupSettingsTemplateStringValueRealmObject) cache.get(settingValuesItem);
                if (cacheSettingValues != null) {
                    settingValuesRealmList.add(cacheSettingValues);
                } else {
                    settingValuesRealmList.add(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, settingValuesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged instance holding this object's values, following settingValues down to
     * maxDepth; objects deeper than that are left out, and the cache keeps one unmanaged copy per
     * managed object.
     */
    public static GroupSettingsStringTemplateRealmObject createDetachedCopy(GroupSettingsStringTemplateRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past the depth limit, and for a null source, null is returned; the list loop below then
        // adds that null as the element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupSettingsStringTemplateRealmObject unmanagedObject;
        // Example: with maxDepth 2, an object first met at depth 2 gets a null list; met again at
        // depth 1, 1 < 2, so its fields are refilled and its list is now copied one level further.
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupSettingsStringTemplateRealmObject)cachedObject.object;
            } else {
                unmanagedObject = (GroupSettingsStringTemplateRealmObject)cachedObject.object;
                // The lower depth is recorded so a later visit at this depth or deeper returns the
                // cached copy without refilling.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GroupSettingsStringTemplateRealmObject();
            // Cached before its fields and list are filled, so a cycle that leads back to this
            // object returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        GroupSettingsStringTemplateRealmObjectRealmProxyInterface unmanagedCopy = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) unmanagedObject;
        GroupSettingsStringTemplateRealmObjectRealmProxyInterface realmSource = (GroupSettingsStringTemplateRealmObjectRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$defaultValue(realmSource.realmGet$defaultValue());
        unmanagedCopy.realmSet$enabled(realmSource.realmGet$enabled());
        unmanagedCopy.realmSet$settingTitle(realmSource.realmGet$settingTitle());
        unmanagedCopy.realmSet$settingKey(realmSource.realmGet$settingKey());
        unmanagedCopy.realmSet$settingType(realmSource.realmGet$settingType());
        unmanagedCopy.realmSet$positionIndex(realmSource.realmGet$positionIndex());

        // Deep copy of settingValues
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$settingValues(null);
        } else {
            RealmList<GroupSettingsTemplateStringValueRealmObject> managedsettingValuesList = realmSource.realmGet$settingValues();
            RealmList<GroupSettingsTemplateStringValueRealmObject> unmanagedsettingValuesList = new RealmList<GroupSettingsTemplateStringValueRealmObject>();
            unmanagedCopy.realmSet$settingValues(unmanagedsettingValuesList);
            // Children are one level deeper; with currentDepth 0 and maxDepth 1, the children are
            // copied at depth 1 and their own lists become null.
            int nextDepth = currentDepth + 1;
            int size = managedsettingValuesList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy(managedsettingValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsettingValuesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Requires a valid object; an invalid one prints only the text Invalid object. Example with
     * two linked values: GroupSettingsStringTemplateRealmObject =
     * [{defaultValue:a},{enabled:true},{settingTitle:null},...,{settingValues:RealmList<GroupSettingsTemplateStringValueRealmObject>[2]}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupSettingsStringTemplateRealmObject = [");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingTitle:");
        stringBuilder.append(realmGet$settingTitle() != null ? realmGet$settingTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingKey:");
        stringBuilder.append(realmGet$settingKey() != null ? realmGet$settingKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingType:");
        stringBuilder.append(realmGet$settingType() != null ? realmGet$settingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionIndex:");
        stringBuilder.append(realmGet$positionIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingValues:");
        // Only the list size is printed, so the linked objects are not read or printed.
        stringBuilder.append("RealmList<GroupSettingsTemplateStringValueRealmObject>[").append(realmGet$settingValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5
        // contributes 5, and row 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index; field values are not compared.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this proxy class can be equal, so a proxy never equals an
        // unmanaged model instance with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        GroupSettingsStringTemplateRealmObjectRealmProxy aGroupSettingsStringTemplateRealmObject = (GroupSettingsStringTemplateRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupSettingsStringTemplateRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupSettingsStringTemplateRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (row.getIndex() != aGroupSettingsStringTemplateRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Same name used by initTable and validateTable for this class's table.
     */
    public static String getTableName() {
        return "class_GroupSettingsStringTemplateRealmObject";
    }
}
