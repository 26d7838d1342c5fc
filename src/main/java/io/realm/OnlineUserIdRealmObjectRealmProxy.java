/*
 * Binds the OnlineUserIdRealmObject model to a Realm table with a nullable string column
 * "identifier" and a link-list column "onlineSessionInfos" that points at the session-info table.
 * Schema setup goes through initTable or validateTable, and validateTable returns the column-index
 * holder that the constructor receives. Every accessor checks the Realm first and then reads or
 * writes the current row through those indices. Static helpers build managed objects from JSON
 * objects or streams, copy standalone objects into a Realm, and make detached copies up to a depth
 * limit; each hands list elements to the matching helper of the session-info proxy. equals and
 * hashCode identify an object by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;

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

public class OnlineUserIdRealmObjectRealmProxy extends OnlineUserIdRealmObject
        implements RealmObjectProxy, OnlineUserIdRealmObjectRealmProxyInterface {

    /**
     * Resolves the column indices of the two fields for one table once, so accessors never look
     * columns up by name.
     */
    static final class OnlineUserIdRealmObjectColumnInfo extends ColumnInfo {
        public final long identifierIndex;
        public final long onlineSessionInfosIndex;

        /**
         * Each index comes from getValidColumnIndex using the table and field name, and the filled
         * map is registered with setIndicesMap so name-to-index lookup also works through the base
         * class.
         */
        OnlineUserIdRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.identifierIndex = getValidColumnIndex(path, table, "OnlineUserIdRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.onlineSessionInfosIndex = getValidColumnIndex(path, table, "OnlineUserIdRealmObject", "onlineSessionInfos");
            indicesMap.put("onlineSessionInfos", this.onlineSessionInfosIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed at construction by casting the ColumnInfo passed in, so the getters and setters always
     * use the indices of the table that was validated.
     */
    private final OnlineUserIdRealmObjectColumnInfo columnInfo;
    /**
     * Built on the first getter call and reused afterwards, so repeated calls return the same
     * RealmList instance instead of wrapping the link list again.
     */
    private RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfosRealmList;

    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("onlineSessionInfos");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be an OnlineUserIdRealmObjectColumnInfo, such as the one validateTable
     * returns; any other ColumnInfo type makes the cast throw ClassCastException.
     */
    OnlineUserIdRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OnlineUserIdRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$identifier() {
        // Checked before each row access, so a Realm that is no longer valid fails here rather
        // than inside the row read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // Null is stored as an explicit null, which relies on the column being nullable, as
        // initTable creates it.
        if (value == null) {
            row.setNull(columnInfo.identifierIndex);
        } else {
            row.setString(columnInfo.identifierIndex, (String) value);
        }
    }

    @Override
    public RealmList<OnlineUserSessionInfoRealmObject> realmGet$onlineSessionInfos() {
        realm.checkIfValid();
        // use the cached value if available
        if (onlineSessionInfosRealmList != null) {
            return onlineSessionInfosRealmList;
        } else {
            // Reached only on the first call: wraps this row's link list in a RealmList of
            // session-info objects and caches it in the field.
            LinkView linkView = row.getLinkList(columnInfo.onlineSessionInfosIndex);
            onlineSessionInfosRealmList = new RealmList<OnlineUserSessionInfoRealmObject>(OnlineUserSessionInfoRealmObject.class, linkView, realm);
            return onlineSessionInfosRealmList;
        }
    }

    @Override
    public void realmSet$onlineSessionInfos(RealmList<OnlineUserSessionInfoRealmObject> value) {
        realm.checkIfValid();
        // Existing links are cleared first, so passing null empties the list rather than leaving
        // it unchanged.
        LinkView links = row.getLinkList(columnInfo.onlineSessionInfosIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is stored as a link to its row index, so it must already be a managed
        // object. An element that fails a check throws after earlier elements were already linked,
        // so the list is left partly filled.
        for (RealmObject linkedObject : value) {
            if (!(linkedObject.isValid())){
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by reference, so an object from a different Realm instance is rejected even
            // if it opens the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table and its columns only when the table is absent; an existing table is
     * returned as it is, without any schema check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OnlineUserIdRealmObject")) {
            Table table = transaction.getTable("class_OnlineUserIdRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", true);
            // The link column needs its target table to exist, so the session-info table is
            // created first when it is missing.
            if (!transaction.hasTable("class_OnlineUserSessionInfoRealmObject")) {
                OnlineUserSessionInfoRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "onlineSessionInfos", transaction.getTable("class_OnlineUserSessionInfoRealmObject"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_OnlineUserIdRealmObject");
    }

    /**
     * Checks in this order: the table exists, it has exactly two columns, and each field has the
     * expected name, type, nullability and link target. The first mismatch throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static OnlineUserIdRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OnlineUserIdRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OnlineUserIdRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OnlineUserIdRealmObject");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so fields are checked by name regardless of column
        // order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the per-field checks because the nullability and link-target checks below
        // need indices resolved by name.
        final OnlineUserIdRealmObjectColumnInfo columnInfo = new OnlineUserIdRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' is required. Either set @Required to field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("onlineSessionInfos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'onlineSessionInfos'");
        }
        if (columnTypes.get("onlineSessionInfos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'OnlineUserSessionInfoRealmObject' for field 'onlineSessionInfos'");
        }
        if (!transaction.hasTable("class_OnlineUserSessionInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_OnlineUserSessionInfoRealmObject' for field 'onlineSessionInfos'");
        }
        Table linkedTable = transaction.getTable("class_OnlineUserSessionInfoRealmObject");
        // The link column must point at a table whose schema matches the current session-info
        // table.
        if (!table.getLinkTarget(columnInfo.onlineSessionInfosIndex).hasSameSchema(linkedTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'onlineSessionInfos': '" + table.getLinkTarget(columnInfo.onlineSessionInfosIndex).getName() + "' expected - was '" + linkedTable.getName() + "'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new object with createObject, and the update flag is only passed on to
     * nested session-info objects. Keys absent from the JSON leave fields at their defaults; an
     * explicit JSON null sets identifier to null and empties the list.
     */
    public static OnlineUserIdRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final OnlineUserIdRealmObject obj = realm.createObject(OnlineUserIdRealmObject.class);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("onlineSessionInfos")) {
            if (json.isNull("onlineSessionInfos")) {
                ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$onlineSessionInfos(null);
            } else {
                ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmGet$onlineSessionInfos().clear();
                // After the clear above, each array element becomes a session-info object appended
                // in array order.
                JSONArray array = json.getJSONArray("onlineSessionInfos");
                for (int i = 0; i < array.length(); i++) {
                    OnlineUserSessionInfoRealmObject item = OnlineUserSessionInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmGet$onlineSessionInfos().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new managed object. The reader must be
     * positioned at the start of an object and ends past its closing brace; unknown names are
     * consumed with skipValue, so extra keys do not break parsing.
     */
    public static OnlineUserIdRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        OnlineUserIdRealmObject obj = realm.createObject(OnlineUserIdRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek lets a JSON null be consumed and mapped to a null field before nextString
                // is called on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("onlineSessionInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmSet$onlineSessionInfos(null);
                } else {
                    // Each element is read by the session-info proxy's stream helper, which must
                    // leave the reader after that element so hasNext can see the next one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OnlineUserSessionInfoRealmObject item = OnlineUserSessionInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((OnlineUserIdRealmObjectRealmProxyInterface) obj).realmGet$onlineSessionInfos().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument itself when it already belongs to a Realm with the same path; otherwise
     * it copies it. An object tied to a Realm on another thread throws before anything is copied.
     */
    public static OnlineUserIdRealmObject copyOrUpdate(Realm realm, OnlineUserIdRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a managed object and records it in cache under the source before the links are
     * copied. As a result, repeated references within one copy run reuse a single copy. The update
     * flag is only forwarded to nested copies.
     */
    public static OnlineUserIdRealmObject copy(Realm realm, OnlineUserIdRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        OnlineUserIdRealmObject realmObject = realm.createObject(OnlineUserIdRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OnlineUserIdRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((OnlineUserIdRealmObjectRealmProxyInterface) newObject).realmGet$identifier());

        // A standalone source may have a null list, in which case the new object keeps an empty
        // list.
        RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfosList = ((OnlineUserIdRealmObjectRealmProxyInterface) newObject).realmGet$onlineSessionInfos();
        if (onlineSessionInfosList != null) {
            RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfosRealmList = ((OnlineUserIdRealmObjectRealmProxyInterface) realmObject).realmGet$onlineSessionInfos();
            for (int i = 0; i < onlineSessionInfosList.size(); i++) {
                OnlineUserSessionInfoRealmObject item = onlineSessionInfosList.get(i);
                // A session-info object that was already copied earlier in this run is linked
                // again instead of being duplicated.
                OnlineUserSessionInfoRealmObject cacheonlineSessionInfos = (OnlineUserSessionInfoRealmObject) cache.get(item);
                if (cacheonlineSessionInfos != null) {
                    onlineSessionInfosRealmList.add(cacheonlineSessionInfos);
                } else {
                    onlineSessionInfosRealmList.add(OnlineUserSessionInfoRealmObjectRealmProxy.copyOrUpdate(realm, onlineSessionInfosList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy and follows links down to maxDepth; it returns null past the limit
     * or for null input. cache maps each source to its copy and to the shallowest depth at which
     * the copy was built, so shared or cyclic references resolve to one copy.
     */
    public static OnlineUserIdRealmObject createDetachedCopy(OnlineUserIdRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        OnlineUserIdRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OnlineUserIdRealmObject)cachedObject.object;
            } else {
                standaloneObject = (OnlineUserIdRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Object wasn't in cache. Create the copy.
            standaloneObject = new OnlineUserIdRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((OnlineUserIdRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((OnlineUserIdRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        // Deep copy of onlineSessionInfos
        if (currentDepth == maxDepth) {
            ((OnlineUserIdRealmObjectRealmProxyInterface) standaloneObject).realmSet$onlineSessionInfos(null);
        } else {
            RealmList<OnlineUserSessionInfoRealmObject> managedonlineSessionInfosList = ((OnlineUserIdRealmObjectRealmProxyInterface) realmObject).realmGet$onlineSessionInfos();
            RealmList<OnlineUserSessionInfoRealmObject> standalonedonlineSessionInfosList = new RealmList<OnlineUserSessionInfoRealmObject>();
            ((OnlineUserIdRealmObjectRealmProxyInterface) standaloneObject).realmSet$onlineSessionInfos(standalonedonlineSessionInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedonlineSessionInfosList.size();
            for (int i = 0; i < size; i++) {
                // Children are built at currentDepth + 1, which never exceeds maxDepth here
                // because the limit case was handled above.
                OnlineUserSessionInfoRealmObject item = OnlineUserSessionInfoRealmObjectRealmProxy.createDetachedCopy(managedonlineSessionInfosList.get(i), nextDepth, maxDepth, cache);
                standalonedonlineSessionInfosList.add(item);
            }
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object gets fixed text, so toString never reads from a row that is no longer
        // valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnlineUserIdRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineSessionInfos:");
        // Only the list size is printed, for example
        // "RealmList<OnlineUserSessionInfoRealmObject>[3]".
        stringBuilder.append("RealmList<OnlineUserSessionInfoRealmObject>[").append(realmGet$onlineSessionInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so two proxies for the same row
        // always hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so a standalone OnlineUserIdRealmObject
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        OnlineUserIdRealmObjectRealmProxy aOnlineUserIdRealmObject = (OnlineUserIdRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOnlineUserIdRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOnlineUserIdRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index means the same stored object, even when the proxy
        // instances differ.
        if (row.getIndex() != aOnlineUserIdRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_OnlineUserIdRealmObject";
    }
}
