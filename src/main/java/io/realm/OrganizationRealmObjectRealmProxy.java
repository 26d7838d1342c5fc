/*
 * Binds the organization model class to rows of the class_OrganizationRealmObject table. Accessors
 * read and write the bound row through column indexes cached in the nested column-info type,
 * checking first that the owning realm is still valid. Static helpers create or check that table's
 * schema, and build managed objects from a JSONObject, a JsonReader stream or an unmanaged
 * instance; copyOrUpdate picks between update and copy. createDetachedCopy goes the other way,
 * producing unmanaged copies. A proxy needs its realm and row fields assigned before any accessor
 * runs; equality and hashing use realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;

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
 * Each instance stands for exactly one table row, held in the inherited realm and row fields; the
 * overridden accessors go to that row rather than to Java fields.
 */
public class OrganizationRealmObjectRealmProxy extends OrganizationRealmObject
    implements RealmObjectProxy, OrganizationRealmObjectRealmProxyInterface {

    /**
     * Resolves each of the four column positions once, by column name, so the accessors can use
     * plain long indexes instead of looking names up on every call.
     */
    static final class OrganizationRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;
        public final long logoUrlStringIndex;
        public final long hasActiveInviteCampaignIndex;

        /**
         * getValidColumnIndex is given the realm path and class name along with the field name.
         * The name-to-index map built alongside the fields is handed to setIndicesMap, so callers
         * holding only the base ColumnInfo can still resolve a column by field name.
         */
        OrganizationRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.identifierIndex = getValidColumnIndex(path, table, "OrganizationRealmObject", "identifier");
            indicesMap.put("identifier", identifierIndex);

            this.nameIndex = getValidColumnIndex(path, table, "OrganizationRealmObject", "name");
            indicesMap.put("name", nameIndex);

            this.logoUrlStringIndex = getValidColumnIndex(path, table, "OrganizationRealmObject", "logoUrlString");
            indicesMap.put("logoUrlString", logoUrlStringIndex);

            this.hasActiveInviteCampaignIndex = getValidColumnIndex(path, table, "OrganizationRealmObject", "hasActiveInviteCampaign");
            indicesMap.put("hasActiveInviteCampaign", hasActiveInviteCampaignIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every getter and setter reads its column index from here.
     */
    private final OrganizationRealmObjectColumnInfo columnInfo;


    /**
     * Unmodifiable, so getFieldNames can return the same instance to all callers. The order
     * matches the column order that initTable creates.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("logoUrlString");
        fieldNames.add("hasActiveInviteCampaign");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with ClassCastException if the schema supplies column info built for some
     * other class.
     */
    OrganizationRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrganizationRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // checkIfValid runs before the row is touched, so a closed realm or wrong-thread use fails
        // here rather than inside the row read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the primary key and is created as a non-nullable column, so null is
        // rejected here instead of being stored with setNull.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, (String) value);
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
        // name is a nullable column: a null value clears the cell with setNull instead of passing
        // null to setString.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$logoUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logoUrlStringIndex);
    }

    @Override
    public void realmSet$logoUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logoUrlStringIndex);
            return;
        }
        row.setString(columnInfo.logoUrlStringIndex, (String) value);
    }

    /**
     * The boolean column is non-nullable, so neither this getter nor its setter has a null branch.
     */
    @Override
    public boolean realmGet$hasActiveInviteCampaign() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasActiveInviteCampaignIndex);
    }

    @Override
    public void realmSet$hasActiveInviteCampaign(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasActiveInviteCampaignIndex, (boolean) value);
    }

    /**
     * Creates the table only when the transaction lacks it; otherwise the existing table is
     * returned with its columns unchanged, so calling this twice adds no duplicate columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrganizationRealmObject")) {
            Table table = transaction.getTable("class_OrganizationRealmObject");
            // The last argument is nullability: identifier and hasActiveInviteCampaign are created
            // non-nullable, name and logoUrlString nullable, matching the checks in validateTable.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "logoUrlString", true);
            table.addColumn(RealmFieldType.BOOLEAN, "hasActiveInviteCampaign", false);
            // The identifier column gets a search index and then becomes the primary key;
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_OrganizationRealmObject");
    }

    /**
     * Confirms that an existing table matches this model and returns the resolved column info. Any
     * mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static OrganizationRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrganizationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OrganizationRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OrganizationRealmObject");
        final long columnCount = table.getColumnCount();
        // Exactly four columns are required, so an extra column fails here before any per-field
        // check runs.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Maps each column name to its type so each field's presence and type can be checked by
        // name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below read their indexes from it.
        final OrganizationRealmObjectColumnInfo columnInfo = new OrganizationRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The primary key must be non-nullable, must be the table's primary key column and must
        // have a search index, checked in that order.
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
        // The reverse rule to identifier: name and logoUrlString must allow null, since their
        // setters write null with setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logoUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logoUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logoUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logoUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logoUrlString' is required. Either set @Required to field 'logoUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasActiveInviteCampaign")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasActiveInviteCampaign' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasActiveInviteCampaign") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasActiveInviteCampaign' in existing Realm file.");
        }
        // Stored as a primitive boolean, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.hasActiveInviteCampaignIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasActiveInviteCampaign' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasActiveInviteCampaign' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null identifier, the existing row with that primary key is
     * reused. Otherwise a new object is created, keyed by the identifier when the JSON has one.
     * Each field present in the JSON is then written; absent keys leave the row's value untouched,
     * and a JSON null on the boolean field throws.
     */
    public static OrganizationRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        OrganizationRealmObject obj = null;
        // The lookup needs a non-null identifier; a missing or null key skips straight to creating
        // a new object.
        if (update) {
            Table table = realm.getTable(OrganizationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString returns -1 when no row has this key; on a hit the proxy is wired
                // by hand to that row rather than created.
                if (rowIndex != -1L) {
                    obj = new OrganizationRealmObjectRealmProxy(realm.schema.getColumnInfo(OrganizationRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached on insert mode or a missed lookup. createObject is handed the key when present
        // so the row is created with its primary key.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (OrganizationRealmObject) realm.createObject(OrganizationRealmObject.class, null);
                } else {
                    obj = (OrganizationRealmObject) realm.createObject(OrganizationRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (OrganizationRealmObject) realm.createObject(OrganizationRealmObject.class);
            }
        }
        // Only keys present in the JSON are written, so on an update a key missing from the JSON
        // keeps the stored value.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("logoUrlString")) {
            if (json.isNull("logoUrlString")) {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$logoUrlString(null);
            } else {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$logoUrlString((String) json.getString("logoUrlString"));
            }
        }
        // JSON null is rejected before any write, so the boolean keeps its previous value when
        // this throws.
        if (json.has("hasActiveInviteCampaign")) {
            if (json.isNull("hasActiveInviteCampaign")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasActiveInviteCampaign to null.");
            } else {
                ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$hasActiveInviteCampaign((boolean) json.getBoolean("hasActiveInviteCampaign"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field, writing each recognised key into a newly created
     * object as it arrives.
     */
    public static OrganizationRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, with no primary key argument; the
        // identifier is written only when its key appears in the stream.
        OrganizationRealmObject obj = realm.createObject(OrganizationRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null must be consumed with skipValue before moving on, or the next
                // nextName call would find the reader still on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("logoUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$logoUrlString(null);
                } else {
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$logoUrlString((String) reader.nextString());
                }
            } else if (name.equals("hasActiveInviteCampaign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasActiveInviteCampaign to null.");
                } else {
                    ((OrganizationRealmObjectRealmProxyInterface) obj).realmSet$hasActiveInviteCampaign((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped so extra JSON properties do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object holding the given object's values. An object already managed by a
     * realm with the same path is returned unchanged. With update true, a row found by primary key
     * is overwritten through update; otherwise copy inserts a new row.
     */
    public static OrganizationRealmObject copyOrUpdate(Realm realm, OrganizationRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A managed object from another thread's realm is refused before the path check, even when
        // both realms share a path.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at this path is returned as is, so no duplicate row
        // is written.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        OrganizationRealmObjectRealmProxy realmObject = null;
        // Starts as the caller's flag and is cleared when no row has the key, which sends the call
        // to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrganizationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((OrganizationRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // Update mode needs the key for the lookup, so a null identifier is rejected here.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new OrganizationRealmObjectRealmProxy(realm.schema.getColumnInfo(OrganizationRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed proxy, so the same source
                // reached again can resolve to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Example: update true and a matching row found, so canUpdate stays true and update
        // overwrites that row; no match, so canUpdate becomes false and copy creates a row with
        // the same key.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static OrganizationRealmObject copy(Realm realm, OrganizationRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's identifier as primary key. The cache entry is added
        // before the fields are copied, and the identifier is then written again through its
        // setter.
        OrganizationRealmObject realmObject = realm.createObject(OrganizationRealmObject.class, ((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$name(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$logoUrlString(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$logoUrlString());
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$hasActiveInviteCampaign(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$hasActiveInviteCampaign());
        return realmObject;
    }

    /**
     * Copies one managed object into a new unmanaged instance, reusing earlier copies from the
     * cache. Returns null for a null object or when currentDepth exceeds maxDepth. Example:
     * maxDepth 0 copies the object at depth 0; at depth 1 the result is null.
     */
    public static OrganizationRealmObject createDetachedCopy(OrganizationRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<OrganizationRealmObject> cachedObject = (CacheData) cache.get(realmObject);
        OrganizationRealmObject unmanagedObject;
        // An entry cached at minDepth 2 and met again at depth 3 is returned as is. Met at depth
        // 1, the same instance is refilled and minDepth drops to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.

            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                unmanagedObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first encounter creates a new unmanaged object and caches it at the current depth
            // before its fields are copied.
            unmanagedObject = new OrganizationRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((OrganizationRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((OrganizationRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((OrganizationRealmObjectRealmProxyInterface) unmanagedObject).realmSet$name(((OrganizationRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((OrganizationRealmObjectRealmProxyInterface) unmanagedObject).realmSet$logoUrlString(((OrganizationRealmObjectRealmProxyInterface) realmObject).realmGet$logoUrlString());
        ((OrganizationRealmObjectRealmProxyInterface) unmanagedObject).realmSet$hasActiveInviteCampaign(((OrganizationRealmObjectRealmProxyInterface) realmObject).realmGet$hasActiveInviteCampaign());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except identifier: the target row was found by that key, so it
     * already holds the same value.
     */
    static OrganizationRealmObject update(Realm realm, OrganizationRealmObject realmObject, OrganizationRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$name(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$logoUrlString(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$logoUrlString());
        ((OrganizationRealmObjectRealmProxyInterface) realmObject).realmSet$hasActiveInviteCampaign(((OrganizationRealmObjectRealmProxyInterface) newObject).realmGet$hasActiveInviteCampaign());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm yields the fixed text instead of reading columns that no
        // longer exist.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrganizationRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Example result: OrganizationRealmObject =
        // [{identifier:a1},{name:null},{logoUrlString:null},{hasActiveInviteCampaign:false}].
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrlString:");
        stringBuilder.append(realmGet$logoUrlString() != null ? realmGet$logoUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasActiveInviteCampaign:");
        stringBuilder.append(realmGet$hasActiveInviteCampaign());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, so proxies equal by path, table and row
     * index always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // row 5 the high half is zero, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two different proxy instances bound to the same row compare equal; field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain unmanaged organization object never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OrganizationRealmObjectRealmProxy aOrganizationRealmObject = (OrganizationRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOrganizationRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOrganizationRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after realm path and table name have matched.
        if (row.getIndex() != aOrganizationRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the name used by initTable and validateTable: the class name prefixed with class_.
     */
    public static String getTableName() {
        return "class_OrganizationRealmObject";
    }
}
