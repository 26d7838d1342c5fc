/*
 * Maps GroupSettingRealmObject onto a Realm table row that has one nullable string column and two
 * link-list columns, which point at the bool-value and string-value template tables. initTable
 * builds the schema and validateTable checks it, and validateTable returns the column indices that
 * every instance accessor reads through columnInfo. Each accessor checks the Realm before it
 * touches the row. Static helpers build managed objects from a JSONObject or a JsonReader, copy an
 * object graph into a Realm with a cache that shares repeated elements, and make depth-limited
 * unmanaged copies, handing each list element to its own element proxy. Equality and hashing go by
 * Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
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

@SuppressWarnings("all")
public class GroupSettingRealmObjectRealmProxy extends GroupSettingRealmObject
        implements RealmObjectProxy, GroupSettingRealmObjectRealmProxyInterface {

    /**
     * Holds column indices resolved once per table, so accessors never look a column up by name;
     * the indices map also lets a caller find an index from a field name.
     */
    static final class GroupSettingRealmObjectColumnInfo extends ColumnInfo {

        public final long settingTypeIndex;
        public final long boolValueRealmObjectsIndex;
        public final long stringValueRealmObjectsIndex;

        /**
         * The map is filled in the same order as FIELD_NAMES and initTable's columns: settingType,
         * then the bool-value list, then the string-value list.
         */
        GroupSettingRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.settingTypeIndex = getValidColumnIndex(path, table, "GroupSettingRealmObject", "settingType");
            indicesMap.put("settingType", this.settingTypeIndex);
            this.boolValueRealmObjectsIndex = getValidColumnIndex(path, table, "GroupSettingRealmObject", "boolValueRealmObjects");
            indicesMap.put("boolValueRealmObjects", this.boolValueRealmObjectsIndex);
            this.stringValueRealmObjectsIndex = getValidColumnIndex(path, table, "GroupSettingRealmObject", "stringValueRealmObjects");
            indicesMap.put("stringValueRealmObjects", this.stringValueRealmObjectsIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and read by every getter and setter for its column index.
     */
    private final GroupSettingRealmObjectColumnInfo columnInfo;

    /**
     * Built lazily by the getter and then reused, so repeated calls return the same RealmList
     * instance over the row's link list.
     */
    private RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueRealmObjectsRealmList;
    private RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueRealmObjectsRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("settingType");
        fieldNames.add("boolValueRealmObjects");
        fieldNames.add("stringValueRealmObjects");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast needs a GroupSettingRealmObjectColumnInfo, as returned by validateTable; any other
     * ColumnInfo subtype gives a ClassCastException here.
     */
    GroupSettingRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupSettingRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$settingType() {
        // Runs before any row access, so a Realm that can no longer be used fails here rather than
        // part way through the read.
        realm.checkIfValid();
        // Returns null for a null cell; the column can hold null because initTable adds it as
        // nullable.
        return (java.lang.String) row.getString(columnInfo.settingTypeIndex);
    }

    @Override
    public void realmSet$settingType(String value) {
        realm.checkIfValid();
        // Null is written as a null cell, not as an empty string.
        if (value == null) {
            row.setNull(columnInfo.settingTypeIndex);
        } else {
            row.setString(columnInfo.settingTypeIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<GroupSettingsTemplateBoolValueRealmObject> realmGet$boolValueRealmObjects() {
        realm.checkIfValid();
        // After the first call the wrapper is cached, so later calls skip the link-list lookup.
        if (boolValueRealmObjectsRealmList != null) {
            return boolValueRealmObjectsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.boolValueRealmObjectsIndex);
            boolValueRealmObjectsRealmList = new RealmList<GroupSettingsTemplateBoolValueRealmObject>(GroupSettingsTemplateBoolValueRealmObject.class, linkView, realm);
            return boolValueRealmObjectsRealmList;
        }
    }

    @Override
    public void realmSet$boolValueRealmObjects(RealmList<GroupSettingsTemplateBoolValueRealmObject> value) {
        realm.checkIfValid();
        // The setter replaces the whole list: existing links are cleared first, so null leaves an
        // empty list, and an exception part way through leaves only the elements added before the
        // failing one.
        LinkView links = row.getLinkList(columnInfo.boolValueRealmObjectsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Only row indices are stored, so every element must be a managed row of this same Realm;
        // for example, a list of two valid objects from this Realm stores their two row indices in
        // list order.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so another instance opened on the same file is
            // rejected too.
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$stringValueRealmObjects() {
        realm.checkIfValid();
        // Same lazy caching as the bool-value getter.
        if (stringValueRealmObjectsRealmList != null) {
            return stringValueRealmObjectsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.stringValueRealmObjectsIndex);
            stringValueRealmObjectsRealmList = new RealmList<GroupSettingsTemplateStringValueRealmObject>(GroupSettingsTemplateStringValueRealmObject.class, linkView, realm);
            return stringValueRealmObjectsRealmList;
        }
    }

    @Override
    public void realmSet$stringValueRealmObjects(RealmList<GroupSettingsTemplateStringValueRealmObject> value) {
        realm.checkIfValid();
        // Same replace-all rule as the bool-value setter: cleared first, null leaves it empty, and
        // each element must be valid and from this Realm instance.
        LinkView links = row.getLinkList(columnInfo.stringValueRealmObjectsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates and lays out the table only when it is absent; an existing table is returned as is,
     * with its columns left unchecked, since validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The presence check decides whether columns still need to be added, so they are never
        // added twice.
        if (!transaction.hasTable("class_GroupSettingRealmObject")) {
            Table table = transaction.getTable("class_GroupSettingRealmObject");
            table.addColumn(RealmFieldType.STRING, "settingType", true);
            // A link column needs its target table to exist first, so the element proxy's
            // initTable runs before addColumnLink when that table is missing.
            if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
                GroupSettingsTemplateBoolValueRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "boolValueRealmObjects", transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject"));
            if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
                GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "stringValueRealmObjects", transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupSettingRealmObject");
    }

    /**
     * Checks the existing table against the three expected columns and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the column
     * indices that proxies are built with.
     */
    public static GroupSettingRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupSettingRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupSettingRealmObject");
        // The count must be exact, so an extra column fails too; a table with 4 columns gives
        // "expected 3 but was 4".
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop runs over indices 0 to 2 only, which is valid because the count was just
        // checked to be 3; it collects each column's name and type for the lookups below.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final GroupSettingRealmObjectColumnInfo columnInfo = new GroupSettingRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("settingType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("settingType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'settingType' in existing Realm file.");
        }
        // settingType must be a nullable column, matching the way initTable adds it.
        if (!table.isColumnNullable(columnInfo.settingTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'settingType' is required. Either set @Required to field 'settingType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("boolValueRealmObjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'boolValueRealmObjects'");
        }
        if (columnTypes.get("boolValueRealmObjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateBoolValueRealmObject' for field 'boolValueRealmObjects'");
        }
        if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateBoolValueRealmObject' for field 'boolValueRealmObjects'");
        }
        Table boolValueTable = transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject");
        // Compares the layout of the table the link actually targets with the expected element
        // table, so a list that links to a table of a different shape is rejected.
        if (!table.getLinkTarget(columnInfo.boolValueRealmObjectsIndex).hasSameSchema(boolValueTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'boolValueRealmObjects': '" + table.getLinkTarget(columnInfo.boolValueRealmObjectsIndex).getName() + "' expected - was '" + boolValueTable.getName() + "'");
        }
        if (!columnTypes.containsKey("stringValueRealmObjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stringValueRealmObjects'");
        }
        if (columnTypes.get("stringValueRealmObjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateStringValueRealmObject' for field 'stringValueRealmObjects'");
        }
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateStringValueRealmObject' for field 'stringValueRealmObjects'");
        }
        Table stringValueTable = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
        if (!table.getLinkTarget(columnInfo.stringValueRealmObjectsIndex).hasSameSchema(stringValueTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'stringValueRealmObjects': '" + table.getLinkTarget(columnInfo.stringValueRealmObjectsIndex).getName() + "' expected - was '" + stringValueTable.getName() + "'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object and fills it from json; update is used only when it is
     * passed on to the element proxies for list items.
     */
    @SuppressWarnings("cast")
    public static GroupSettingRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        GroupSettingRealmObject obj = realm.createObject(GroupSettingRealmObject.class);
        // A missing key leaves the field as created, while an explicit JSON null sets it to null.
        if (json.has("settingType")) {
            if (json.isNull("settingType")) {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$settingType(null);
            } else {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$settingType((String) json.getString("settingType"));
            }
        }
        if (json.has("boolValueRealmObjects")) {
            if (json.isNull("boolValueRealmObjects")) {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$boolValueRealmObjects(null);
            } else {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$boolValueRealmObjects().clear();
                // The list is cleared first, so it ends up holding exactly the array's elements in
                // array order; an array of three objects adds three items, each built by the
                // element proxy.
                JSONArray array = json.getJSONArray("boolValueRealmObjects");
                // getJSONObject throws JSONException when an array entry is not an object, leaving
                // the items added so far in the list.
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$boolValueRealmObjects().add(item);
                }
            }
        }
        if (json.has("stringValueRealmObjects")) {
            if (json.isNull("stringValueRealmObjects")) {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$stringValueRealmObjects(null);
            } else {
                ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$stringValueRealmObjects().clear();
                JSONArray array = json.getJSONArray("stringValueRealmObjects");
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$stringValueRealmObjects().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object; the reader must be positioned at its start and is left just after its
     * end.
     */
    @SuppressWarnings("cast")
    public static GroupSettingRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        GroupSettingRealmObject obj = realm.createObject(GroupSettingRealmObject.class);
        reader.beginObject();
        // Keys may come in any order; any key not handled here is skipped at the end of the chain.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("settingType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed so that the next nextName call sees a name
                    // rather than the unread value.
                    reader.skipValue();
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$settingType(null);
                } else {
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$settingType((String) reader.nextString());
                }
            } else if (name.equals("boolValueRealmObjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$boolValueRealmObjects(null);
                } else {
                    // The object was just created, so its list is not cleared first; each element
                    // proxy call reads one whole object, and the loop stops at the array's end.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$boolValueRealmObjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stringValueRealmObjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingRealmObjectRealmProxyInterface) obj).realmSet$stringValueRealmObjects(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupSettingRealmObjectRealmProxyInterface) obj).realmGet$stringValueRealmObjects().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue passes over the whole value, including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when its Realm has the same path; otherwise it copies it into
     * realm. Objects from a Realm on another thread are rejected before that.
     */
    public static GroupSettingRealmObject copyOrUpdate(Realm realm, GroupSettingRealmObject object, boolean update,
            Map<RealmObject,RealmObjectProxy> cache) {
        // A null realm field marks an unmanaged object, which passes both checks and is copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // Same path means the same Realm file, and the check above already ensures the same
        // thread, so no copy is made.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies settingType and both lists into it; cache maps each source
     * object to its copy, so an element already copied during this call is linked again rather
     * than copied twice.
     */
    public static GroupSettingRealmObject copy(Realm realm, GroupSettingRealmObject newObject, boolean update,
            Map<RealmObject,RealmObjectProxy> cache) {
        GroupSettingRealmObject realmObject = realm.createObject(GroupSettingRealmObject.class);
        // Registered before the lists are walked, so a later lookup of newObject in the cache
        // finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmSet$settingType(((GroupSettingRealmObjectRealmProxyInterface) newObject).realmGet$settingType());
        RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueList = ((GroupSettingRealmObjectRealmProxyInterface) newObject).realmGet$boolValueRealmObjects();
        // A null source list leaves the copy's list as the empty list it was created with.
        if (boolValueList != null) {
            RealmList<GroupSettingsTemplateBoolValueRealmObject> boolValueListCopy = ((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmGet$boolValueRealmObjects();
            for (int i = 0; i < boolValueList.size(); i++) {
                GroupSettingsTemplateBoolValueRealmObject boolValueItem = boolValueList.get(i);
                // When the cache already holds a copy of this element, that copy is linked;
                // otherwise the element proxy's copyOrUpdate handles it.
                GroupSettingsTemplateBoolValueRealmObject cacheboolValueRealmObjects = (GroupSettingsTemplateBoolValueRealmObject) cache.get(boolValueItem);
                if (cacheboolValueRealmObjects != null) {
                    boolValueListCopy.add(cacheboolValueRealmObjects);
                } else {
                    boolValueListCopy.add(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.copyOrUpdate(realm, boolValueList.get(i), update, cache));
                }
            }
        }
        RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueList = ((GroupSettingRealmObjectRealmProxyInterface) newObject).realmGet$stringValueRealmObjects();
        if (stringValueList != null) {
            RealmList<GroupSettingsTemplateStringValueRealmObject> stringValueListCopy = ((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmGet$stringValueRealmObjects();
            for (int i = 0; i < stringValueList.size(); i++) {
                GroupSettingsTemplateStringValueRealmObject stringValueItem = stringValueList.get(i);
                GroupSettingsTemplateStringValueRealmObject cachestringValueRealmObjects = (GroupSettingsTemplateStringValueRealmObject) cache.get(stringValueItem);
                if (cachestringValueRealmObjects != null) {
                    stringValueListCopy.add(cachestringValueRealmObjects);
                } else {
                    stringValueListCopy.add(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, stringValueList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of realmObject; depth counts link hops from the first call, and
     * lists are followed only while currentDepth is below maxDepth. The cache makes an object
     * reached along several paths come out as one unmanaged instance.
     */
    public static GroupSettingRealmObject createDetachedCopy(GroupSettingRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null object, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        GroupSettingRealmObject unmanagedObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupSettingRealmObject)cachedObject.object;
            } else {
                // Seen now at a shallower depth than before, so the same instance is refilled with
                // more depth to spare; for example, cached with minDepth 3 and now reached at
                // depth 1, its lists are rebuilt from depth 1.
                unmanagedObject = (GroupSettingRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GroupSettingRealmObject();
            // The cache is keyed by the managed object and records the depth at which it was first
            // copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupSettingRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingType(((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmGet$settingType());
        // At maxDepth the links are cut: both lists become null rather than empty.
        if (currentDepth == maxDepth) {
            ((GroupSettingRealmObjectRealmProxyInterface) unmanagedObject).realmSet$boolValueRealmObjects(null);
        } else {
            RealmList<GroupSettingsTemplateBoolValueRealmObject> managedboolValueRealmObjectsList = ((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmGet$boolValueRealmObjects();
            // The new list is attached before it is filled, so the copy holds this same instance.
            RealmList<GroupSettingsTemplateBoolValueRealmObject> unmanagedboolValueRealmObjectsList = new RealmList<GroupSettingsTemplateBoolValueRealmObject>();
            ((GroupSettingRealmObjectRealmProxyInterface) unmanagedObject).realmSet$boolValueRealmObjects(unmanagedboolValueRealmObjectsList);
            // Elements are copied one level deeper; for example, with currentDepth 0 and maxDepth
            // 1 the elements are requested at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedboolValueRealmObjectsList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateBoolValueRealmObject item = GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createDetachedCopy(managedboolValueRealmObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedboolValueRealmObjectsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((GroupSettingRealmObjectRealmProxyInterface) unmanagedObject).realmSet$stringValueRealmObjects(null);
        } else {
            RealmList<GroupSettingsTemplateStringValueRealmObject> managedstringValueRealmObjectsList = ((GroupSettingRealmObjectRealmProxyInterface) realmObject).realmGet$stringValueRealmObjects();
            RealmList<GroupSettingsTemplateStringValueRealmObject> unmanagedstringValueRealmObjectsList = new RealmList<GroupSettingsTemplateStringValueRealmObject>();
            ((GroupSettingRealmObjectRealmProxyInterface) unmanagedObject).realmSet$stringValueRealmObjects(unmanagedstringValueRealmObjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedstringValueRealmObjectsList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy(managedstringValueRealmObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstringValueRealmObjectsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Shows settingType and only the sizes of the two lists, never their elements; an object that
     * is no longer valid prints "Invalid object".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupSettingRealmObject = [");
        stringBuilder.append("{settingType:");
        stringBuilder.append(realmGet$settingType() != null ? realmGet$settingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boolValueRealmObjects:");
        stringBuilder.append("RealmList<GroupSettingsTemplateBoolValueRealmObject>[").append(realmGet$boolValueRealmObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stringValueRealmObjects:");
        stringBuilder.append("RealmList<GroupSettingsTemplateStringValueRealmObject>[").append(realmGet$stringValueRealmObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so two proxies for the same row hash
        // alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; a row index of 5 adds 5, since its upper half is
        // zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, table name and
     * row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged GroupSettingRealmObject is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        GroupSettingRealmObjectRealmProxy aGroupSettingRealmObject = (GroupSettingRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupSettingRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupSettingRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aGroupSettingRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the table name that initTable and validateTable use, with its class_ prefix.
     */
    public static String getTableName() {
        return "class_GroupSettingRealmObject";
    }

}
