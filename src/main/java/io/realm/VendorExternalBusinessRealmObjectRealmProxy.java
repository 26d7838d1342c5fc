/*
 * Maps an object with two URL strings, a review count and a type string onto a four-column Realm
 * table. initTable creates that table when it is absent, and validateTable checks an existing one
 * and resolves the column indices into a column-info object. The proxy is built with that column
 * info, and every accessor first checks that its realm is still valid, then reads or writes the
 * inherited row through those indices. Static helpers build managed objects from a JSONObject,
 * from a streamed JsonReader or from another instance, and make detached standalone copies up to a
 * depth limit. Equality and hashing use the realm path, table name and row index, not field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;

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

public class VendorExternalBusinessRealmObjectRealmProxy extends VendorExternalBusinessRealmObject
    implements RealmObjectProxy, VendorExternalBusinessRealmObjectRealmProxyInterface {

    /**
     * Resolves each field name to its column index once, so accessors index the row directly
     * instead of looking columns up by name; the same name-to-index map is also registered through
     * setIndicesMap.
     */
    static final class VendorExternalBusinessRealmObjectColumnInfo extends ColumnInfo {

        public final long businessUrlIndex;
        public final long reviewsUrlIndex;
        public final long reviewsCountIndex;
        public final long typeIndex;

        VendorExternalBusinessRealmObjectColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four fields put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.businessUrlIndex = getValidColumnIndex(path, table, "VendorExternalBusinessRealmObject", "businessUrl");
            indicesMap.put("businessUrl", this.businessUrlIndex);
            this.reviewsUrlIndex = getValidColumnIndex(path, table, "VendorExternalBusinessRealmObject", "reviewsUrl");
            indicesMap.put("reviewsUrl", this.reviewsUrlIndex);
            this.reviewsCountIndex = getValidColumnIndex(path, table, "VendorExternalBusinessRealmObject", "reviewsCount");
            indicesMap.put("reviewsCount", this.reviewsCountIndex);
            this.typeIndex = getValidColumnIndex(path, table, "VendorExternalBusinessRealmObject", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the indices every accessor in this instance uses; set once in the constructor.
     */
    private final VendorExternalBusinessRealmObjectColumnInfo columnInfo;

    /**
     * Same order as the columns added in initTable; wrapped as unmodifiable because getFieldNames
     * hands out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("businessUrl");
        fieldNames.add("reviewsUrl");
        fieldNames.add("reviewsCount");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Precondition: the argument must really be a VendorExternalBusinessRealmObjectColumnInfo,
     * otherwise the cast throws ClassCastException.
     */
    VendorExternalBusinessRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VendorExternalBusinessRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$businessUrl() {
        // Validity is checked before touching the row; the result may be null because the column
        // is created nullable.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.businessUrlIndex);
    }

    @Override
    public void realmSet$businessUrl(String value) {
        realm.checkIfValid();
        // A null goes through setNull rather than setString; the column accepts it because
        // initTable marks it nullable and validateTable requires that.
        if (value == null) {
            row.setNull(columnInfo.businessUrlIndex);
            return;
        }
        row.setString(columnInfo.businessUrlIndex, (String)value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$reviewsUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.reviewsUrlIndex);
    }

    @Override
    public void realmSet$reviewsUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.reviewsUrlIndex);
            return;
        }
        row.setString(columnInfo.reviewsUrlIndex, (String)value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$reviewsCount() {
        realm.checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits, e.g. a stored
        // 4294967297 reads back as 1; values written through the setter stay in int range.
        return (int) row.getLong(columnInfo.reviewsCountIndex);
    }

    @Override
    public void realmSet$reviewsCount(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing.
        row.setLong(columnInfo.reviewsCountIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        realm.checkIfValid();
        // Same null handling as businessUrl, relying on the column being nullable.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, (String)value);
    }

    /**
     * Creates the table only when absent: the three string columns are nullable and reviewsCount
     * is not, matching a primitive int. Both branches return the same named table, so the call can
     * be repeated.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VendorExternalBusinessRealmObject")) {
            Table table = transaction.getTable("class_VendorExternalBusinessRealmObject");
            table.addColumn(RealmFieldType.STRING, "businessUrl", true);
            table.addColumn(RealmFieldType.STRING, "reviewsUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "reviewsCount", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_VendorExternalBusinessRealmObject");
    }

    /**
     * Checks, in order, that the table exists, that it has exactly four columns, and then each
     * field's presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path; only a fully matching table yields
     * the column info.
     */
    public static VendorExternalBusinessRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VendorExternalBusinessRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VendorExternalBusinessRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VendorExternalBusinessRealmObject");
        final long columnCount = table.getColumnCount();
        // The count must be exact, so an extra column also fails; a table with 5 columns reports
        // "expected 4 but was 5".
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Keying types by column name lets the checks below find each field wherever its column
        // sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its resolved
        // indices.
        final VendorExternalBusinessRealmObjectColumnInfo columnInfo = new VendorExternalBusinessRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("businessUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("businessUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.businessUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'businessUrl' is required. Either set @Required to field 'businessUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("reviewsUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reviewsUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reviewsUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reviewsUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.reviewsUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reviewsUrl' is required. Either set @Required to field 'reviewsUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("reviewsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reviewsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reviewsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'reviewsCount' in existing Realm file.");
        }
        // The reverse of the string checks: reviewsCount must not be nullable, since an int cannot
        // hold null.
        if (table.isColumnNullable(columnInfo.reviewsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reviewsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'reviewsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Every caller gets the same unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static VendorExternalBusinessRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new object is always created first. Keys missing from the JSON leave that field
        // untouched, and an explicit JSON null sets a string field to null.
        VendorExternalBusinessRealmObject obj = realm.createObject(VendorExternalBusinessRealmObject.class);
        if (json.has("businessUrl")) {
            if (json.isNull("businessUrl")) {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$businessUrl(null);
            } else {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$businessUrl((String) json.getString("businessUrl"));
            }
        }
        if (json.has("reviewsUrl")) {
            if (json.isNull("reviewsUrl")) {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsUrl(null);
            } else {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsUrl((String) json.getString("reviewsUrl"));
            }
        }
        if (json.has("reviewsCount")) {
            if (json.isNull("reviewsCount")) {
                // Thrown after the object has been created and the preceding fields set, so those
                // changes are already applied when the exception leaves.
                throw new IllegalArgumentException("Trying to set non-nullable field reviewsCount to null.");
            } else {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsCount((int) json.getInt("reviewsCount"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static VendorExternalBusinessRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads exactly one JSON object. Keys may come in any order, unknown keys are skipped, and
        // if a key repeats, its last value wins because each occurrence calls the setter again.
        VendorExternalBusinessRealmObject obj = realm.createObject(VendorExternalBusinessRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("businessUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed before the setter runs; otherwise the
                    // reader would still sit on the value and the next nextName call would fail.
                    reader.skipValue();
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$businessUrl(null);
                } else {
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$businessUrl((String) reader.nextString());
                }
            } else if (name.equals("reviewsUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsUrl(null);
                } else {
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsUrl((String) reader.nextString());
                }
            } else if (name.equals("reviewsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the reader is left partway through
                    // the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field reviewsCount to null.");
                } else {
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$reviewsCount((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((VendorExternalBusinessRealmObjectRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else {
                // skipValue also skips nested arrays or objects under unknown keys.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader ends up positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Objects from a Realm on another thread are rejected. An object already in a Realm with the
     * same path is returned as it is. Anything else, whether standalone (realm null) or from a
     * different file, goes through copy.
     */
    public static VendorExternalBusinessRealmObject copyOrUpdate(Realm realm, VendorExternalBusinessRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the same file, so the same instance is returned and nothing is
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies the four fields across through the accessor interface,
     * returning the new managed object.
     */
    public static VendorExternalBusinessRealmObject copy(Realm realm, VendorExternalBusinessRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        VendorExternalBusinessRealmObject realmObject = realm.createObject(VendorExternalBusinessRealmObject.class);
        // The source-to-copy mapping is recorded before the fields are copied, so a caller passing
        // the same cache can find this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((VendorExternalBusinessRealmObjectRealmProxyInterface) realmObject).realmSet$businessUrl(((VendorExternalBusinessRealmObjectRealmProxyInterface) newObject).realmGet$businessUrl());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface) realmObject).realmSet$reviewsUrl(((VendorExternalBusinessRealmObjectRealmProxyInterface) newObject).realmGet$reviewsUrl());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface) realmObject).realmSet$reviewsCount(((VendorExternalBusinessRealmObjectRealmProxyInterface) newObject).realmGet$reviewsCount());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface) realmObject).realmSet$type(((VendorExternalBusinessRealmObjectRealmProxyInterface) newObject).realmGet$type());
        return realmObject;
    }

    public static VendorExternalBusinessRealmObject createDetachedCopy(VendorExternalBusinessRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null both past the depth limit and for a null input; e.g. with maxDepth 2, a
        // call at depth 3 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        VendorExternalBusinessRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VendorExternalBusinessRealmObject)cachedObject.object;
            } else {
                // Example: if the cached entry has minDepth 2 and this visit is at depth 1, the
                // same instance is refilled below and minDepth drops to 1; any later visit at
                // depth 1 or deeper returns it unchanged.
                standaloneObject = (VendorExternalBusinessRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new VendorExternalBusinessRealmObject();
            // A new entry records the depth of its first visit, which the reuse check above
            // compares against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((VendorExternalBusinessRealmObjectRealmProxyInterface)standaloneObject).realmSet$businessUrl(((VendorExternalBusinessRealmObjectRealmProxyInterface)realmObject).realmGet$businessUrl());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface)standaloneObject).realmSet$reviewsUrl(((VendorExternalBusinessRealmObjectRealmProxyInterface)realmObject).realmGet$reviewsUrl());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface)standaloneObject).realmSet$reviewsCount(((VendorExternalBusinessRealmObjectRealmProxyInterface)realmObject).realmGet$reviewsCount());
        ((VendorExternalBusinessRealmObjectRealmProxyInterface)standaloneObject).realmSet$type(((VendorExternalBusinessRealmObjectRealmProxyInterface)realmObject).realmGet$type());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Guards the getters below, which would otherwise hit checkIfValid on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as VendorExternalBusinessRealmObject =
        // [{businessUrl:null},{reviewsUrl:null},{reviewsCount:3},{type:null}], writing null
        // strings as the word null.
        StringBuilder stringBuilder = new StringBuilder("VendorExternalBusinessRealmObject = [");
        stringBuilder.append("{businessUrl:");
        stringBuilder.append(realmGet$businessUrl() != null ? realmGet$businessUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviewsUrl:");
        stringBuilder.append(realmGet$reviewsUrl() != null ? realmGet$reviewsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviewsCount:");
        stringBuilder.append(realmGet$reviewsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values equals compares, so equal proxies hash
        // equally; field contents play no part.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int, e.g. index 5 contributes 5, while higher bits
        // are XORed into the low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain standalone model instance never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        VendorExternalBusinessRealmObjectRealmProxy aVendorExternalBusinessRealmObject = (VendorExternalBusinessRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVendorExternalBusinessRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVendorExternalBusinessRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table name and row index mean both proxies point at the same stored row.
        if (row.getIndex() != aVendorExternalBusinessRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_VendorExternalBusinessRealmObject";
    }

}
