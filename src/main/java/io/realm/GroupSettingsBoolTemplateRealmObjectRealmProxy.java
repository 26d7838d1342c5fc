/*
 * Binds the GroupSettingsBoolTemplateRealmObject model to one row of a Realm table. Every accessor
 * first checks that the owning Realm is still usable, then reads or writes a single column of the
 * inherited row, using column positions held in columnInfo. Static helpers set up the schema:
 * initTable builds the table, and validateTable checks an existing one and produces the column
 * info the constructor needs. Other static helpers build managed objects from a JSONObject or a
 * streaming JsonReader, copy unmanaged objects into a Realm, and make detached copies down to a
 * depth limit. The settingValues column links to rows of the
 * GroupSettingsTemplateBoolValueRealmObject table, and every path that touches it hands each
 * element to that type's proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;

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
 * Relies on the realm and row fields reached through the model class, which every accessor,
 * toString, hashCode and equals dereference, so a proxy is only usable once both are set.
 */
public class GroupSettingsBoolTemplateRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject
    implements RealmObjectProxy, GroupSettingsBoolTemplateRealmObjectRealmProxyInterface {

    /**
     * Caches the table position of each field, resolved by name once, so accessors never look
     * columns up by name on each read or write.
     */
    static final class GroupSettingsBoolTemplateRealmObjectColumnInfo extends ColumnInfo {

        public final long defaultValueIndex;
        public final long enabledIndex;
        public final long settingTitleIndex;
        public final long settingKeyIndex;
        public final long settingTypeIndex;
        public final long positionIndexIndex;
        public final long settingValuesIndex;

        /**
         * Resolves each of the seven field names against the table through getValidColumnIndex. It
         * records the same positions in a name-to-index map, so lookups by field name and the
         * typed fields below agree.
         */
        GroupSettingsBoolTemplateRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 7 matches the seven columns resolved below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.defaultValueIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "defaultValue");
            indicesMap.put("defaultValue", defaultValueIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "enabled");
            indicesMap.put("enabled", enabledIndex);
            this.settingTitleIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "settingTitle");
            indicesMap.put("settingTitle", settingTitleIndex);
            this.settingKeyIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "settingKey");
            indicesMap.put("settingKey", settingKeyIndex);
            this.settingTypeIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "settingType");
            indicesMap.put("settingType", settingTypeIndex);
            this.positionIndexIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "positionIndex");
            indicesMap.put("positionIndex", positionIndexIndex);
            this.settingValuesIndex = getValidColumnIndex(path, table, "GroupSettingsBoolTemplateRealmObject", "settingValues");
            indicesMap.put("settingValues", settingValuesIndex);

            // Hands the name-to-index map to the ColumnInfo base class so code that only knows a
            // field name can find its column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the constructor argument. The cast means a ColumnInfo built for a different
     * class fails with ClassCastException when the proxy is created rather than on a later row
     * access.
     */
    private final GroupSettingsBoolTemplateRealmObjectColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the row's link list, kept so repeated realmGet$settingValues
     * calls return the same RealmList instance.
     */
    private RealmList<GroupSettingsTemplateBoolValueRealmObject> settingValuesRealmList;
    /**
     * Lists the field names in the same order that initTable creates the columns.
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
        // Wrapped as unmodifiable because getFieldNames returns this same list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GroupSettingsBoolTemplateRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupSettingsBoolTemplateRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$defaultValue() {
        // The validity check runs before the row is touched, so an unusable Realm instance fails
        // here instead of during the native read.
        realm.checkIfValid();
        // The stored value is boxed into a Boolean. Because initTable creates this column as
        // non-nullable, a row built by it always holds a real true or false here.
        return (java.lang.Boolean) row.getBoolean(columnInfo.defaultValueIndex);
    }

    public void realmSet$defaultValue(Boolean value) {
        realm.checkIfValid();
        // Null is rejected before any write because the defaultValue column is created
        // non-nullable, so a null Boolean has no stored form.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field defaultValue to null.");
        }
        row.setBoolean(columnInfo.defaultValueIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        // enabled is a primitive boolean on both sides, so no null handling is needed.
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$settingTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingTitleIndex);
    }

    public void realmSet$settingTitle(String value) {
        realm.checkIfValid();
        // The string columns are created nullable, so null is stored as a real null through
        // setNull rather than as an empty string.
        if (value == null) {
            row.setNull(columnInfo.settingTitleIndex);
            return;
        }
        row.setString(columnInfo.settingTitleIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$settingKey() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingKeyIndex);
    }

    public void realmSet$settingKey(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.settingKeyIndex);
            return;
        }
        row.setString(columnInfo.settingKeyIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$settingType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingTypeIndex);
    }

    public void realmSet$settingType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.settingTypeIndex);
            return;
        }
        row.setString(columnInfo.settingTypeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$positionIndex() {
        realm.checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits. For example,
        // a stored 4294967301 (2^32 + 5) would read back as 5.
        return (int) row.getLong(columnInfo.positionIndexIndex);
    }

    public void realmSet$positionIndex(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so every int written here reads back unchanged through
        // the getter.
        row.setLong(columnInfo.positionIndexIndex, (long) value);
    }

    public RealmList<GroupSettingsTemplateBoolValueRealmObject> realmGet$settingValues() {
        realm.checkIfValid();
        // Returns the cached wrapper when there is one. On the first call it wraps the row's
        // native link list, so later changes to the list go straight to the stored links.
        if (settingValuesRealmList != null) {
            return settingValuesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.settingValuesIndex);
            settingValuesRealmList = new RealmList<GroupSettingsTemplateBoolValueRealmObject>(GroupSettingsTemplateBoolValueRealmObject.class, linkView, realm);
            return settingValuesRealmList;
        }
    }

    public void realmSet$settingValues(RealmList<GroupSettingsTemplateBoolValueRealmObject> value) {
        realm.checkIfValid();
        // The setter replaces the whole list. The stored links are cleared first, so passing null
        // leaves an empty list rather than a null field.
        LinkView links = row.getLinkList(columnInfo.settingValuesIndex);
        // Clearing happens before any element is checked. If the third element fails a check, the
        // first two stay linked and the rest are never added.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object, and it must belong to this exact Realm
        // instance: the check compares references, not paths.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index is stored as a link; the linked object itself is not
            // copied.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table and its columns only when the table is absent. An existing table is
     * returned as is, without any schema check; validateTable does that separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsBoolTemplateRealmObject")) {
            Table table = transaction.getTable("class_GroupSettingsBoolTemplateRealmObject");
            // The third argument sets nullability: false for the boolean and integer columns, true
            // for the three string columns. This matches the null handling in the setters.
            table.addColumn(RealmFieldType.BOOLEAN, "defaultValue", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.STRING, "settingTitle", true);
            table.addColumn(RealmFieldType.STRING, "settingKey", true);
            table.addColumn(RealmFieldType.STRING, "settingType", true);
            table.addColumn(RealmFieldType.INTEGER, "positionIndex", false);
            // The link column below needs its target table to exist, so the target proxy's
            // initTable runs first when that table is missing.
            if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
                GroupSettingsTemplateBoolValueRealmObjectRealmProxy.initTable(transaction);
            }
            // Adds settingValues last, so it takes the seventh column position after the six plain
            // columns.
            table.addColumnLink(RealmFieldType.LIST, "settingValues", transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupSettingsBoolTemplateRealmObject");
    }

    /**
     * Checks an existing table against this model and returns the column info for constructing
     * proxies. Each mismatch throws RealmMigrationNeededException with the Realm path, and the
     * checks run in field order, so only the first problem found is reported.
     */
    public static GroupSettingsBoolTemplateRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsBoolTemplateRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupSettingsBoolTemplateRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupSettingsBoolTemplateRealmObject");
        // Requires exactly seven columns, so a table with an extra column is rejected as well as
        // one that is missing a column.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to type over all seven columns, so the checks below can
        // find fields by name whatever their order in the table.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability and
        // link-target checks below need its column positions.
        final GroupSettingsBoolTemplateRealmObjectColumnInfo columnInfo = new GroupSettingsBoolTemplateRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("defaultValue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultValue") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'defaultValue' in existing Realm file.");
        }
        // Boolean and integer columns must be non-nullable to match the primitive-style setters. A
        // nullable column here fails validation even though its type is correct.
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
        // String columns have the reverse rule: they must be nullable, because the string setters
        // store null through setNull.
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
        if (!columnTypes.containsKey("settingValues")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingValues'");
        }
        if (columnTypes.get("settingValues") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateBoolValueRealmObject' for field 'settingValues'");
        }
        // The linked class's table must exist before its schema can be compared with the link
        // column's target.
        if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateBoolValueRealmObject' for field 'settingValues'");
        }
        Table table_2 = transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject");
        // Compares the link column's actual target table with the table found under the expected
        // class name. If their schemas differ, the list would point at rows of the wrong shape.
        if (!table.getLinkTarget(columnInfo.settingValuesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'settingValues': '" + table.getLinkTarget(columnInfo.settingValuesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed object from a JSONObject. It always starts from a new row created by
     * realm.createObject; the update flag is only forwarded to the nested settingValues elements.
     */
    @SuppressWarnings("cast")
    public static GroupSettingsBoolTemplateRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupSettingsBoolTemplateRealmObject obj = realm.createObject(GroupSettingsBoolTemplateRealmObject.class);
        // Keys missing from the JSON are skipped, so those columns keep the new row's initial
        // values.
        if (json.has("defaultValue")) {
            // A JSON null for defaultValue is passed to realmSet$defaultValue as null, and that
            // setter throws IllegalArgumentException.
            if (json.isNull("defaultValue")) {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$defaultValue(null);
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$defaultValue((boolean) json.getBoolean("defaultValue"));
            }
        }
        // A JSON null for enabled throws before any write, so the row created above stays in the
        // Realm with the fields set so far.
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("settingTitle")) {
            if (json.isNull("settingTitle")) {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingTitle(null);
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingTitle((String) json.getString("settingTitle"));
            }
        }
        if (json.has("settingKey")) {
            if (json.isNull("settingKey")) {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingKey(null);
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingKey((String) json.getString("settingKey"));
            }
        }
        if (json.has("settingType")) {
            if (json.isNull("settingType")) {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingType(null);
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingType((String) json.getString("settingType"));
            }
        }
        // JSONObject.getInt accepts numbers and numeric strings and truncates fractions, so 7.9 or
        // "7" both store 7.
        if (json.has("positionIndex")) {
            if (json.isNull("positionIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field positionIndex to null.");
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$positionIndex((int) json.getInt("positionIndex"));
            }
        }
        // A JSON null clears the list through the setter. An array replaces the list's contents
        // instead of appending to them.
        if (json.has("settingValues")) {
            if (json.isNull("settingValues")) {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingValues(null);
            } else {
                ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmGet$settingValues().clear();
                JSONArray array = json.getJSONArray("settingValues");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array element is not an object,
                    // leaving the elements already appended in place.
                    GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmGet$settingValues().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the reader, which must be positioned at its opening
     * brace, and fills a newly created row field by field in stream order.
     */
    @SuppressWarnings("cast")
    public static GroupSettingsBoolTemplateRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupSettingsBoolTemplateRealmObject obj = realm.createObject(GroupSettingsBoolTemplateRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are matched exactly and case-sensitively. Any other name has its value
            // skipped further down, so unknown keys are ignored.
            String name = reader.nextName();
            if (name.equals("defaultValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs, keeping the reader
                    // aligned with the next name; realmSet$defaultValue then throws on the null.
                    reader.skipValue();
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$defaultValue(null);
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$defaultValue((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, so the reader has moved past this value when the
                    // exception propagates.
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("settingTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingTitle(null);
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingTitle((String) reader.nextString());
                }
            } else if (name.equals("settingKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingKey(null);
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingKey((String) reader.nextString());
                }
            } else if (name.equals("settingType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingType(null);
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingType((String) reader.nextString());
                }
            } else if (name.equals("positionIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // positionIndex is an int column, so a JSON null is rejected after being
                    // consumed, just as for enabled.
                    throw new IllegalArgumentException("Trying to set non-nullable field positionIndex to null.");
                } else {
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$positionIndex((int) reader.nextInt());
                }
            } else if (name.equals("settingValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmSet$settingValues(null);
                } else {
                    // Each array element is read in turn by the nested proxy's
                    // createUsingJsonStream, which consumes one whole object, so hasNext can then
                    // test for the next element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) obj).realmGet$settingValues().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skips the whole value of an unknown name, including nested objects or arrays, so
                // parsing continues at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object finds the
        // reader at the following token.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object equal in content to the given one. An object already managed by a
     * Realm at the same path is returned unchanged instead of being copied.
     */
    public static GroupSettingsBoolTemplateRealmObject copyOrUpdate(Realm realm, GroupSettingsBoolTemplateRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A null realm marks an unmanaged object, which skips both checks and is always copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects are matched by Realm file path, not by instance, so an object from another
        // instance of the same file on this thread is returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static GroupSettingsBoolTemplateRealmObject copy(Realm realm, GroupSettingsBoolTemplateRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Creates the destination row first and records the source-to-managed pairing in the cache
        // before any field is copied. A nested element that leads back to this source during the
        // list copy then finds the existing row.
        GroupSettingsBoolTemplateRealmObject realmObject = realm.createObject(GroupSettingsBoolTemplateRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$defaultValue(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$defaultValue());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$settingTitle(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$settingTitle());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$settingKey(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$settingKey());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$settingType(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$settingType());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmSet$positionIndex(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$positionIndex());

        // A source whose list is null gets nothing added, leaving the new row's list empty.
        RealmList<GroupSettingsTemplateBoolValueRealmObject> settingValuesList = ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) newObject).realmGet$settingValues();
        if (settingValuesList != null) {
            RealmList<GroupSettingsTemplateBoolValueRealmObject> settingValuesRealmList = ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$settingValues();
            for (int i = 0; i < settingValuesList.size(); i++) {
                // Checking the cache keeps shared elements from being duplicated. If one element
                // sits at positions 0 and 2, the second lookup finds the managed row made for
                // position 0, and that row is linked twice.
                GroupSettingsTemplateBoolValueRealmObject cacheitem = (GroupSettingsTemplateBoolValueRealmObject) cache.get(settingValuesList.get(i));
                if (cacheitem != null) {
                    settingValuesRealmList.add(cacheitem);
                } else {
                    settingValuesRealmList.add(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.copyOrUpdate(realm, settingValuesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy whose links are followed at most maxDepth levels down. With
     * maxDepth 1, the root at depth 0 gets its list, and each element at depth 1 is copied with
     * its own links cut.
     */
    public static GroupSettingsBoolTemplateRealmObject createDetachedCopy(GroupSettingsBoolTemplateRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed, or for a null source, so callers can stop
        // recursing.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth it was
        // copied at. This keeps shared or cyclic references as a single copy.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupSettingsBoolTemplateRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupSettingsBoolTemplateRealmObject)cachedObject.object;
            } else {
                // A copy made deeper than now reaches fewer levels, so the same instance is
                // refilled from this shallower depth and its recorded minDepth is lowered.
                unmanagedObject = (GroupSettingsBoolTemplateRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GroupSettingsBoolTemplateRealmObject();
            // The new copy is cached before its list is filled, so a cycle through settingValues
            // returns this instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$defaultValue(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$defaultValue());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$enabled(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingTitle(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$settingTitle());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingKey(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$settingKey());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingType(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$settingType());
        ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$positionIndex(((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$positionIndex());

        // Deep copy of settingValues
        if (currentDepth == maxDepth) {
            ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingValues(null);
        } else {
            // Reached only when currentDepth is below maxDepth. At the limit the list is set to
            // null instead, which tells it apart from an empty list.
            RealmList<GroupSettingsTemplateBoolValueRealmObject> managedsettingValuesList = ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) realmObject).realmGet$settingValues();
            // A fresh unmanaged list is attached before it is filled, so each nested copy is added
            // to the list the copy already holds.
            RealmList<GroupSettingsTemplateBoolValueRealmObject> unmanagedsettingValuesList = new RealmList<GroupSettingsTemplateBoolValueRealmObject>();
            ((GroupSettingsBoolTemplateRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingValues(unmanagedsettingValuesList);
            // Each element is copied one level deeper, and that element's own links are cut once
            // its depth reaches maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedsettingValuesList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createDetachedCopy(managedsettingValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsettingValuesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted row or a closed Realm, returns fixed text
        // without reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupSettingsBoolTemplateRealmObject = [");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingTitle:");
        // Null strings are shown as the text null, so each field always appears between its
        // braces.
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
        // Only the list's size is printed, not its elements; a three-element list shows as
        // RealmList<GroupSettingsTemplateBoolValueRealmObject>[3].
        stringBuilder.append("RealmList<GroupSettingsTemplateBoolValueRealmObject>[").append(realmGet$settingValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm path, table name and row index, the same three values
        // equals compares, so equal proxies always hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts from 17 and multiplies by 31 before adding each part, so the same parts in a
        // different order give different hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half
        // before narrowing.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an unmanaged model instance is never equal to
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        GroupSettingsBoolTemplateRealmObjectRealmProxy aGroupSettingsBoolTemplateRealmObject = (GroupSettingsBoolTemplateRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupSettingsBoolTemplateRealmObject.realm.getPath();
        // Two proxies count as the same object only if they share Realm path, table name and row
        // index; field values are never compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupSettingsBoolTemplateRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aGroupSettingsBoolTemplateRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the name, with its class_ prefix, that initTable and validateTable use to find this
     * model's table.
     */
    public static String getTableName() {
        return "class_GroupSettingsBoolTemplateRealmObject";
    }
}
