/*
 * Binds an SdkGroupRealmObject to one row of the class_SdkGroupRealmObject table. Each accessor
 * reads or writes one column of that row, using column indices that validateTable resolves and the
 * constructor receives as ColumnInfo. initTable creates the table with its four columns, first
 * creating the linked GroupRealmObject and OnlineUserIdRealmObject tables when they are missing,
 * and validateTable checks an existing file against that same layout. The static factories fill
 * managed rows from a JSONObject, from a streaming JsonReader or from another object, while
 * createDetachedCopy goes the other way and copies a managed row into plain objects up to a depth
 * limit. Every accessor first calls realm.checkIfValid, so a proxy needs its realm and row
 * assigned before any field is touched.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkGroupRealmObjectRealmProxy extends SdkGroupRealmObject
        implements RealmObjectProxy, SdkGroupRealmObjectRealmProxyInterface {

    /**
     * Resolves the column index of each of the four fields once per table, so the accessors can
     * address the row by number instead of by name on every call.
     */
    static final class SdkGroupRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long groupIndex;
        public final long sortOrderIndex;
        public final long onlineUserIdsIndex;

        SdkGroupRealmObjectColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four fields put below, and the same name-to-index
            // pairs are then handed to setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.identifierIndex = getValidColumnIndex(path, table, "SdkGroupRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.groupIndex = getValidColumnIndex(path, table, "SdkGroupRealmObject", "group");
            indicesMap.put("group", this.groupIndex);
            this.sortOrderIndex = getValidColumnIndex(path, table, "SdkGroupRealmObject", "sortOrder");
            indicesMap.put("sortOrder", this.sortOrderIndex);
            this.onlineUserIdsIndex = getValidColumnIndex(path, table, "SdkGroupRealmObject", "onlineUserIds");
            indicesMap.put("onlineUserIds", this.onlineUserIdsIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts whatever ColumnInfo it is given to this subclass, so passing indices
     * resolved for another class throws a ClassCastException.
     */
    private final SdkGroupRealmObjectColumnInfo columnInfo;
    /**
     * This field is created on the first call to realmGet$onlineUserIds and returned unchanged
     * after that. realmSet$onlineUserIds edits the row's LinkView directly and never replaces this
     * field.
     */
    private RealmList<OnlineUserIdRealmObject> onlineUserIdsRealmList;
    /**
     * Holds the field names in the order initTable adds the columns. It is wrapped as unmodifiable
     * because getFieldNames hands out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("group");
        fieldNames.add("sortOrder");
        fieldNames.add("onlineUserIds");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor sets neither realm nor row. createOrUpdateUsingJsonObject and copyOrUpdate
     * both assign these two fields right after they construct a proxy.
     */
    SdkGroupRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SdkGroupRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // initTable creates the identifier column as non-nullable, so a null value is refused here
        // before the row is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public GroupRealmObject realmGet$group() {
        realm.checkIfValid();
        // An empty link means that no group is set. Returning null here avoids asking the realm
        // for a row that does not exist.
        if (row.isNullLink(columnInfo.groupIndex)) {
            return null;
        }
        // getLink yields a row index in the linked table, and realm.get wraps that row as a
        // GroupRealmObject.
        return realm.get(GroupRealmObject.class, row.getLink(columnInfo.groupIndex));
    }

    @Override
    public void realmSet$group(GroupRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            // Setting null only clears the link; the GroupRealmObject row it pointed to stays in
            // its own table.
            row.nullifyLink(columnInfo.groupIndex);
            return;
        }
        // A link stores nothing but a row index, so the target has to be a valid managed row of
        // this same Realm. The index of an unmanaged object, or of an object from another Realm,
        // would have no meaning in this table.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.groupIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$sortOrder() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.sortOrderIndex);
    }

    @Override
    public void realmSet$sortOrder(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sortOrderIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<OnlineUserIdRealmObject> realmGet$onlineUserIds() {
        realm.checkIfValid();
        // use the cached value if available
        if (onlineUserIdsRealmList != null) {
            return onlineUserIdsRealmList;
        } else {
            // The row's LinkView is wrapped once and then cached, so repeated calls return the
            // same RealmList instance.
            LinkView linkView = row.getLinkList(columnInfo.onlineUserIdsIndex);
            onlineUserIdsRealmList = new RealmList<OnlineUserIdRealmObject>(OnlineUserIdRealmObject.class, linkView, realm);
            return onlineUserIdsRealmList;
        }
    }

    @Override
    public void realmSet$onlineUserIds(RealmList<OnlineUserIdRealmObject> value) {
        realm.checkIfValid();
        // The existing links are cleared before the new ones are added, so the new value replaces
        // the list instead of appending to it. A null value therefore leaves the list empty.
        LinkView links = row.getLinkList(columnInfo.onlineUserIdsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked only as the loop reaches it. If a later element fails the check,
        // the earlier elements are already linked and stay in the list when the exception is
        // thrown.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index is stored in the link list, not the object itself.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * The table is created only when it is absent. An existing table is returned as it is, with no
     * check of its columns; validateTable does that check. The order of the calls below sets the
     * column order to identifier, group, sortOrder and onlineUserIds.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SdkGroupRealmObject")) {
            Table table = transaction.getTable("class_SdkGroupRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            // A link column needs its target table to exist first, so the GroupRealmObject table
            // is created here when it is missing. The same is done for OnlineUserIdRealmObject
            // before the list column is added.
            if (!transaction.hasTable("class_GroupRealmObject")) {
                GroupRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "group", transaction.getTable("class_GroupRealmObject"));
            table.addColumn(RealmFieldType.INTEGER, "sortOrder", false);
            if (!transaction.hasTable("class_OnlineUserIdRealmObject")) {
                OnlineUserIdRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "onlineUserIds", transaction.getTable("class_OnlineUserIdRealmObject"));
            // identifier gets a search index and becomes the primary key. This is what lets the
            // update paths find an existing row with findFirstString on that column.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_SdkGroupRealmObject");
    }

    /**
     * Confirms that the stored table has the layout initTable would create and returns the
     * resolved column indices. Any mismatch throws RealmMigrationNeededException, which carries
     * the file path. The column count is checked first, so an extra or a missing column fails
     * before any per-field check runs.
     */
    public static SdkGroupRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_SdkGroupRealmObject")) {
            Table table = transaction.getTable("class_SdkGroupRealmObject");
            final long columnCount = table.getColumnCount();
            if (columnCount != 4) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
            }
            // Builds a map from each stored column's name to its type, which the presence and type
            // checks below use.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // The indices resolved here are used by the nullability and link-target checks further
            // down.
            final SdkGroupRealmObjectColumnInfo columnInfo = new SdkGroupRealmObjectColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("identifier") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.identifierIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            // The primary key must be exactly the identifier column. A table whose key is on
            // another column, or that has no key at all, fails here.
            if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("group")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("group") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupRealmObject' for field 'group'");
            }
            if (!transaction.hasTable("class_GroupRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupRealmObject' for field 'group'");
            }
            Table table_1 = transaction.getTable("class_GroupRealmObject");
            // The group column's link target is compared by schema with the table named
            // class_GroupRealmObject, so a group column that links to a table with a different
            // schema fails.
            if (!table.getLinkTarget(columnInfo.groupIndex).hasSameSchema(table_1)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'group': '" + table.getLinkTarget(columnInfo.groupIndex).getName() + "' expected - was '" + table_1.getName() + "'");
            }
            if (!columnTypes.containsKey("sortOrder")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sortOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sortOrder") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sortOrder' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.sortOrderIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sortOrder' does support null values in the existing Realm file. Use corresponding boxed type for field 'sortOrder' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            // onlineUserIds must be a LIST column whose target has the same schema as the
            // OnlineUserIdRealmObject table, mirroring the checks made for group above.
            if (!columnTypes.containsKey("onlineUserIds")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'onlineUserIds'");
            }
            if (columnTypes.get("onlineUserIds") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'OnlineUserIdRealmObject' for field 'onlineUserIds'");
            }
            if (!transaction.hasTable("class_OnlineUserIdRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_OnlineUserIdRealmObject' for field 'onlineUserIds'");
            }
            Table table_2 = transaction.getTable("class_OnlineUserIdRealmObject");
            if (!table.getLinkTarget(columnInfo.onlineUserIdsIndex).hasSameSchema(table_2)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'onlineUserIds': '" + table.getLinkTarget(columnInfo.onlineUserIdsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
            }
            return columnInfo;
        }
        // A missing table counts as a migration case; this method reports it and does not create
        // the table.
        throw new RealmMigrationNeededException(transaction.getPath(), "The SdkGroupRealmObject class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set to true, a row whose primary key equals the JSON identifier is reused;
     * otherwise a new row is created. After that, only the keys present in the JSON are written.
     * For example, {"identifier":"a","sortOrder":3} with update true and an existing row "a" sets
     * sortOrder to 3 and leaves group and onlineUserIds as they were.
     */
    @SuppressWarnings("cast")
    public static SdkGroupRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        SdkGroupRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SdkGroupRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for an explicit null. So when
            // the JSON has no identifier the lookup is skipped and a new row is created below.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                if (rowIndex != TableOrView.NO_MATCH) {
                    obj = new SdkGroupRealmObjectRealmProxy(realm.schema.getColumnInfo(SdkGroupRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The key value is passed to createObject because the primary key is given when the
            // row is made. The set call further down then writes the same identifier to the row a
            // second time.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (SdkGroupRealmObjectRealmProxy) realm.createObject(SdkGroupRealmObject.class, null);
                } else {
                    obj = (SdkGroupRealmObjectRealmProxy) realm.createObject(SdkGroupRealmObject.class, json.getString("identifier"));
                }
            } else {
                // When the JSON has no identifier key, createObject is called without any primary
                // key value.
                obj = (SdkGroupRealmObjectRealmProxy) realm.createObject(SdkGroupRealmObject.class);
            }
        }
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$group(null);
            } else {
                // The nested group object goes through the same create-or-update path with the
                // same update flag, and the object that comes back becomes the linked group.
                GroupRealmObject groupObj = GroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("group"), update);
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$group(groupObj);
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                // sortOrder is a primitive long column, so an explicit null is rejected with an
                // exception. A missing sortOrder key is simply skipped and the row keeps its
                // value.
                throw new IllegalArgumentException("Trying to set non-nullable field sortOrder to null.");
            } else {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$sortOrder((long) json.getLong("sortOrder"));
            }
        }
        if (json.has("onlineUserIds")) {
            if (json.isNull("onlineUserIds")) {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$onlineUserIds(null);
            } else {
                ((SdkGroupRealmObjectRealmProxyInterface) obj).realmGet$onlineUserIds().clear();
                // The list was cleared just before this, so the JSON array replaces the existing
                // links. Each element is created or updated and then appended in array order; for
                // example, an array of two objects leaves exactly two links.
                JSONArray array = json.getJSONArray("onlineUserIds");
                for (int i = 0; i < array.length(); i++) {
                    OnlineUserIdRealmObject item = OnlineUserIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmGet$onlineUserIds().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks up an existing one. It then fills each field as the
     * reader reaches that field's name, and skips any name it does not recognise.
     */
    @SuppressWarnings("cast")
    public static SdkGroupRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The row is created before the identifier has been read, with no primary key value. The
        // identifier is written later, when the reader reaches its name.
        SdkGroupRealmObject obj = realm.createObject(SdkGroupRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null token has to be consumed with skipValue so that the reader moves
                // past it to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$group(null);
                } else {
                    // The reader is handed over positioned at the start of the nested group
                    // object.
                    GroupRealmObject groupObj = GroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$group(groupObj);
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception is thrown. By this point the
                    // row has already been created by the call above.
                    throw new IllegalArgumentException("Trying to set non-nullable field sortOrder to null.");
                } else {
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$sortOrder((long) reader.nextLong());
                }
            } else if (name.equals("onlineUserIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SdkGroupRealmObjectRealmProxyInterface) obj).realmSet$onlineUserIds(null);
                } else {
                    // Items are appended to the row's list, and because this row is new the list
                    // is built up from empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OnlineUserIdRealmObject item = OnlineUserIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SdkGroupRealmObjectRealmProxyInterface) obj).realmGet$onlineUserIds().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping the value of an unrecognised name keeps the reader lined up on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm at this path. Otherwise it
     * copies the object into the Realm, or, with update set to true, first looks for a row with
     * the same identifier and overwrites that row. The cache maps each source object to its
     * managed counterpart so that an object referenced several times is copied only once.
     */
    public static SdkGroupRealmObject copyOrUpdate(Realm realm, SdkGroupRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from another thread is
        // rejected even when it comes from the same file.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already managed by this Realm, so it is returned
        // without a copy and without a cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        SdkGroupRealmObjectRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SdkGroupRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update set, the identifier is needed to look up the row, so a null key is
            // refused here instead of being matched.
            if (((SdkGroupRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((SdkGroupRealmObjectRealmProxyInterface) object).realmGet$identifier());
            // When no row has this key, the method falls back to copy, which creates the row.
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new SdkGroupRealmObjectRealmProxy(realm.schema.getColumnInfo(SdkGroupRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is added before update walks the links. A link that points back
                // to the source object then resolves to this same row.
                cache.put(object, realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's identifier as its primary key and records it in the cache
     * before copying any links. A link back to the source object therefore reuses this row instead
     * of creating another row with the same key.
     */
    public static SdkGroupRealmObject copy(Realm realm, SdkGroupRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        SdkGroupRealmObject realmObject = realm.createObject(SdkGroupRealmObject.class, ((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$identifier());

        // A linked group that was already copied during this call is taken from the cache.
        // Otherwise it goes through copyOrUpdate with the same update flag.
        GroupRealmObject groupObj = ((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$group();
        if (groupObj != null) {
            GroupRealmObject cachegroup = (GroupRealmObject) cache.get(groupObj);
            if (cachegroup != null) {
                ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(cachegroup);
            } else {
                ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(GroupRealmObjectRealmProxy.copyOrUpdate(realm, groupObj, update, cache));
            }
        } else {
            ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(null);
        }

        ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$sortOrder(((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$sortOrder());

        // Items are appended to the new row's list in source order. Each item comes from the cache
        // when it is there and is copied or updated otherwise.
        RealmList<OnlineUserIdRealmObject> onlineUserIdsList = ((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$onlineUserIds();
        // A null source list leaves the new row's list empty.
        if (onlineUserIdsList != null) {
            RealmList<OnlineUserIdRealmObject> onlineUserIdsRealmList = ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$onlineUserIds();
            for (int i = 0; i < onlineUserIdsList.size(); i++) {
                OnlineUserIdRealmObject _onlineUserId = onlineUserIdsList.get(i);
                OnlineUserIdRealmObject cacheonlineUserIds = (OnlineUserIdRealmObject) cache.get(_onlineUserId);
                if (cacheonlineUserIds != null) {
                    onlineUserIdsRealmList.add(cacheonlineUserIds);
                } else {
                    onlineUserIdsRealmList.add(OnlineUserIdRealmObjectRealmProxy.copyOrUpdate(realm, onlineUserIdsList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Copies a managed object into plain objects and follows links until currentDepth passes
     * maxDepth, at which point it returns null. With maxDepth 1, the top object at depth 0 copies
     * its group at depth 1, and that group's own links at depth 2 come back null. The cache
     * records the shallowest depth at which each source was copied.
     */
    public static SdkGroupRealmObject createDetachedCopy(SdkGroupRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        SdkGroupRealmObject unmanagedObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // The object was already copied at this depth or at a shallower one, so its links were
            // followed at least this far and the copy is reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (SdkGroupRealmObject) cachedObject.object;
            }
            // The object was seen before, but only at a deeper level. The same instance is filled
            // again from this shallower depth, which can reach further down its links, and
            // minDepth is lowered to match.
            unmanagedObject = (SdkGroupRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The copy is put in the cache before its fields are filled. A link cycle back to this
            // object then finds this instance at a deeper level and returns it, instead of
            // recursing without end.
            unmanagedObject = new SdkGroupRealmObject();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((SdkGroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((SdkGroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$group(GroupRealmObjectRealmProxy.createDetachedCopy(((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$group(), currentDepth + 1, maxDepth, cache));
        ((SdkGroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$sortOrder(((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$sortOrder());

        // At the depth limit the list is set to null instead of being filled. Its items would sit
        // at maxDepth plus one and would all come back null anyway.
        if (currentDepth == maxDepth) {
            ((SdkGroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$onlineUserIds(null);
        } else {
            RealmList<OnlineUserIdRealmObject> managedonlineUserIdsList = ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$onlineUserIds();
            // A new unmanaged RealmList is set on the copy and then filled in place.
            RealmList<OnlineUserIdRealmObject> unmanagedonlineUserIdsList = new RealmList<OnlineUserIdRealmObject>();
            ((SdkGroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$onlineUserIds(unmanagedonlineUserIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedonlineUserIdsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper, using the same shared cache.
                OnlineUserIdRealmObject item = OnlineUserIdRealmObjectRealmProxy.createDetachedCopy(managedonlineUserIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedonlineUserIdsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field except the primary key on an existing row, taking the values from
     * newObject. The nested group and the list items come from the cache when they are there, and
     * otherwise go through copyOrUpdate with update set to true.
     */
    static SdkGroupRealmObject update(Realm realm, SdkGroupRealmObject realmObject, SdkGroupRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        GroupRealmObject groupObj = ((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$group();
        if (groupObj != null) {
            GroupRealmObject cachegroup = (GroupRealmObject) cache.get(groupObj);
            if (cachegroup != null) {
                ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(cachegroup);
            } else {
                ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(GroupRealmObjectRealmProxy.copyOrUpdate(realm, groupObj, true, cache));
            }
        } else {
            ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$group(null);
        }
        ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmSet$sortOrder(((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$sortOrder());
        RealmList<OnlineUserIdRealmObject> onlineUserIdsList = ((SdkGroupRealmObjectRealmProxyInterface) newObject).realmGet$onlineUserIds();
        RealmList<OnlineUserIdRealmObject> onlineUserIdsRealmList = ((SdkGroupRealmObjectRealmProxyInterface) realmObject).realmGet$onlineUserIds();
        // Clearing the list first makes it match the source list instead of adding to it. A null
        // source list leaves the list empty.
        onlineUserIdsRealmList.clear();
        if (onlineUserIdsList != null) {
            for (int i = 0; i < onlineUserIdsList.size(); i++) {
                OnlineUserIdRealmObject _onlineUserId = onlineUserIdsList.get(i);
                OnlineUserIdRealmObject cacheonlineUserIds = (OnlineUserIdRealmObject) cache.get(_onlineUserId);
                if (cacheonlineUserIds != null) {
                    onlineUserIdsRealmList.add(cacheonlineUserIds);
                } else {
                    onlineUserIdsRealmList.add(OnlineUserIdRealmObjectRealmProxy.copyOrUpdate(realm, onlineUserIdsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text instead of having its row read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SdkGroupRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        // Linked values are not expanded: group shows only its class name or null, and the list
        // shows only its size. A result looks like SdkGroupRealmObject =
        // [{identifier:a},{group:null},{sortOrder:3},{onlineUserIds:RealmList<OnlineUserIdRealmObject>[2]}].
        stringBuilder.append(realmGet$group() != null ? "GroupRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineUserIds:");
        stringBuilder.append("RealmList<OnlineUserIdRealmObject>[").append(realmGet$onlineUserIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: the file path, the table name and the
        // row index. Two proxies for the same row therefore get the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does. For row 5 the term added is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, only another instance of this proxy class can be equal, so
        // a plain unmanaged SdkGroupRealmObject never is.
        if (o == null || getClass() != o.getClass()) return false;
        SdkGroupRealmObjectRealmProxy aSdkGroupRealmObject = (SdkGroupRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aSdkGroupRealmObject.realm.getPath();
        // Two proxies are equal when they point at the same row location: the same file path, the
        // same table and the same row index. Field values are not compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSdkGroupRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSdkGroupRealmObject.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // This is the same table name that initTable and validateTable use.
        return "class_SdkGroupRealmObject";
    }
}
