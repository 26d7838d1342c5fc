/*
 * Maps a notification record with four string fields onto a Realm table row: identifier is the
 * non-null primary key, while userId, typeRaw and createdAt may be null. initTable creates the
 * table, and validateTable checks an existing one and returns a column-info holder whose indices
 * the accessors use to read and write the bound row. Static helpers build or refresh rows from a
 * JSONObject, a streaming JsonReader or another instance; copyOrUpdate chooses between copy and
 * update by looking up the primary key. createDetachedCopy turns a row back into a plain object.
 * Every accessor calls realm.checkIfValid first, so a proxy needs its realm and row assigned
 * before any get or set.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass that redirects each field of the model to a column of the current row; the realm
 * and row fields it uses are inherited and are assigned by whoever wraps a row, as the JSON and
 * copy helpers below do.
 */
public class UserTransientNotificationRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject
    implements RealmObjectProxy, UserTransientNotificationRealmObjectRealmProxyInterface {

    /**
     * Holds the column positions of the four fields as they are in the opened file, so the
     * accessors never depend on a fixed column order.
     */
    static final class UserTransientNotificationRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Resolved once in the constructor and final afterwards; every identifier getter and
         * setter passes this index to the row.
         */
        public final long identifierIndex;
        public final long userIdIndex;
        public final long typeRawIndex;
        public final long createdAtIndex;

        /**
         * Looks up each column by field name through getValidColumnIndex, then records the same
         * name-to-index pairs for the base class. The map is sized for exactly the four fields.
         */
        UserTransientNotificationRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.identifierIndex = getValidColumnIndex(path, table, "UserTransientNotificationRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "UserTransientNotificationRealmObject", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "UserTransientNotificationRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "UserTransientNotificationRealmObject", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            // Registers the name lookup with ColumnInfo after all four indices are filled, so the
            // map is complete when it is published.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared per class through the schema and cast once here; every accessor reads its indices
     * from this instance.
     */
    private final UserTransientNotificationRealmObjectColumnInfo columnInfo;

    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("userId");
        fieldNames.add("typeRaw");
        fieldNames.add("createdAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be the column-info type of this class; any other ColumnInfo fails the cast
     * with ClassCastException at construction.
     */
    UserTransientNotificationRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserTransientNotificationRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$identifier() {
        // Fails before touching the row if the realm is closed or otherwise unusable, instead of
        // reading native memory that is no longer open.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the primary key and its column is created non-nullable in initTable, so
        // null is rejected here before reaching the row.
        if (value == null)
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    public String realmGet$userId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        realm.checkIfValid();
        // The three optional columns store null through setNull, because setString is only called
        // with a non-null value.
        if (value == null) {
            row.setNull(columnInfo.userIdIndex);
            return;
        }
        row.setString(columnInfo.userIdIndex, value);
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
        row.setString(columnInfo.typeRawIndex, value);
    }

    /**
     * Returns whatever text was stored; no date parsing happens here, createdAt is kept as a plain
     * string.
     */
    @Override
    public String realmGet$createdAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdAtIndex);
            return;
        }
        row.setString(columnInfo.createdAtIndex, value);
    }

    /**
     * Idempotent schema step: the table is only built when it is absent, and an existing table is
     * returned as-is without any schema check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserTransientNotificationRealmObject")) {
            Table table = transaction.getTable("class_UserTransientNotificationRealmObject");
            // Columns are added in the same order as FIELD_NAMES; only identifier is non-nullable,
            // matching the null rejection in its setter.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "createdAt", true);
            // The search index is added before the column is made the primary key, and
            // validateTable later requires both to be present.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_UserTransientNotificationRealmObject");
    }

    /**
     * Compares the stored table with the expected model and throws RealmMigrationNeededException
     * on the first mismatch, returning the resolved column info only if every check passes.
     */
    public static UserTransientNotificationRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserTransientNotificationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserTransientNotificationRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserTransientNotificationRealmObject");
        // Checks the column count first, so any extra or missing column fails here before the
        // per-field checks run; for example a table with five columns fails with "expected 4 but
        // was 5".
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Name-to-type map used by the per-field checks below, so they do not depend on column
        // positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks need the resolved indices
        // it holds.
        final UserTransientNotificationRealmObjectColumnInfo columnInfo = new UserTransientNotificationRealmObjectColumnInfo(transaction.getPath(), table);

        // For identifier, the checks run in order: present, of string type, not nullable, primary
        // key and search index. The other three fields are only checked for presence, type and
        // nullability.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions, so the table's primary key must be exactly the identifier
        // column.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // The optional fields must be nullable in the file, so that their setters can store null
        // through setNull.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null identifier in the JSON, an existing row with that key is
     * reused; otherwise a new row is created. Only keys present in the JSON are then written, so
     * absent fields keep their stored values.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // A missing or JSON-null identifier leaves rowIndex at NO_MATCH, so the lookup is
            // skipped and a new object is created below.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            // Wraps the found row in a fresh proxy, using the same schema column info as every
            // other proxy of this class.
            if (rowIndex != TableOrView.NO_MATCH) {
                obj = new UserTransientNotificationRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched; the key from the JSON, if any, is passed
        // to createObject so the new row has its primary key at creation.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (UserTransientNotificationRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class, null);
                } else {
                    obj = (UserTransientNotificationRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class, json.getString("identifier"));
                }
            } else {
                // Without an identifier key in the JSON, the object is created without a primary
                // key value.
                obj = (UserTransientNotificationRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class);
            }
        }
        // An explicit JSON null for identifier reaches the setter, which throws
        // IllegalArgumentException; for the optional fields a null clears the column.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Example: {"identifier":"a","userId":null} with update true and an existing row "a"
        // clears userId, while typeRaw and createdAt keep their stored values.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row first, with no primary-key lookup, and then fills fields in the
     * order the stream supplies them.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A NULL token must still be consumed with skipValue, or the next nextName call
                // would find a value where a name is expected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
                } else {
                    ((UserTransientNotificationRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, nested values included, so the reader stays positioned
                // on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for a caller
        // reading an enclosing array or object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a realm at the same path. Otherwise it
     * either updates an existing row with the same identifier (update true) or copies it into a
     * new row.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject object, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        // A standalone object has a null realm and passes this check; only managed objects from
        // another thread are refused.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects of the same realm file need no copy; the argument is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserTransientNotificationRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // Primary-key lookups need a non-null identifier, so a null key fails here rather than
            // searching for it.
            Object primaryKeyValue = ((UserTransientNotificationRealmObjectRealmProxyInterface) object).realmGet$identifier();
            if (primaryKeyValue == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            // The cache is filled before update runs, mapping the source object to the proxy over
            // the existing row.
            if (rowIndex != TableOrView.NO_MATCH) {
                realmObject = new UserTransientNotificationRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so control falls through to copy and a new row is inserted.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Inserts a new row keyed by the source identifier, then copies all four fields across. The
     * cache entry is written right after creation, before the field copies, so the source maps to
     * its new row from that point.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject newObject, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject.class, ((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$userId(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$userId());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy while sharing a cache across a traversal so each row is copied
     * once. currentDepth beyond maxDepth yields null; for example, with maxDepth 0 the top object
     * at depth 0 is copied.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject realmObject, int currentDepth, int maxDepth,
                                                           Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject standaloneObject;
        // A cached copy found at a shallower or equal depth is returned untouched. One first seen
        // deeper is reused, but its minDepth is lowered and its fields are re-copied; for example,
        // minDepth 2 met again at depth 1 becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject)cachedObject.object;
            } else {
                standaloneObject = (com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain instance is cached with the depth at which it was first reached, before
            // its fields are filled.
            standaloneObject = new com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserTransientNotificationRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) standaloneObject).realmSet$userId(((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmGet$userId());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) standaloneObject).realmSet$typeRaw(((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) standaloneObject).realmSet$createdAt(((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmGet$createdAt());
        return standaloneObject;
    }

    /**
     * Overwrites only the three non-key fields of an existing row; identifier is left alone
     * because the row was found by that value.
     */
    static com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject realmObject, com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$userId(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$userId());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((UserTransientNotificationRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((UserTransientNotificationRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed placeholder for a deleted or closed row instead of reading its fields.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as UserTransientNotificationRealmObject =
        // [{identifier:a},{userId:null},{typeRaw:x},{createdAt:null}]. identifier is appended
        // without a null check since its column is non-nullable.
        StringBuilder stringBuilder = new StringBuilder("UserTransientNotificationRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity (realm path, table name and row index), not field values, so it agrees
     * with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its two halves; for index 5 the high half
        // is zero and the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, even if they are separate proxy instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so a plain unmanaged instance of the model class is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UserTransientNotificationRealmObjectRealmProxy aUserTransientNotificationRealmObject = (UserTransientNotificationRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserTransientNotificationRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserTransientNotificationRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserTransientNotificationRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Carries the "class_" prefix used by initTable and validateTable when they look up the table.
     */
    public static String getTableName() {
        return "class_UserTransientNotificationRealmObject";
    }
}
