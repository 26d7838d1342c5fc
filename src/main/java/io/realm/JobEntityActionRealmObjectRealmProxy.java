/*
 * Backs the job entity action model with a Realm table row that has four columns: three non-null
 * booleans and one nullable string, each read and written through the row after a validity check
 * on the owning Realm. Static helpers either build the table schema (initTable) or check an
 * existing one (validateTable), and validateTable yields the column indices the proxy constructor
 * takes as its ColumnInfo. Objects enter the Realm from a JSONObject, from a streaming JsonReader,
 * or by copying another instance, and createDetachedCopy copies a managed object back out to a
 * plain instance. Equality and hashing follow the row's location, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Each instance stands for one managed row, and overrides the model's accessor methods so that
 * reads and writes go to the inherited row through the column indices held in columnInfo.
 */
public class JobEntityActionRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject
    implements RealmObjectProxy, JobEntityActionRealmObjectRealmProxyInterface {

    /**
     * Holds the position of each of the four columns in the table, looked up by column name, so
     * that accessors address columns by index instead of by name on every call.
     */
    static final class JobEntityActionRealmObjectColumnInfo extends ColumnInfo {
        public final long isTopActionIndex;
        public final long isSemiAutoIndex;
        public final long isPrimaryIndex;
        public final long typeRawIndex;

        JobEntityActionRealmObjectColumnInfo(String path, Table table) {
            // Sized for the four entries; the map handed to setIndicesMap pairs each field name
            // with the same index stored in the matching final field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.isTopActionIndex = getValidColumnIndex(path, table, "JobEntityActionRealmObject", "isTopAction");
            indicesMap.put("isTopAction", this.isTopActionIndex);
            this.isSemiAutoIndex = getValidColumnIndex(path, table, "JobEntityActionRealmObject", "isSemiAuto");
            indicesMap.put("isSemiAuto", this.isSemiAutoIndex);
            this.isPrimaryIndex = getValidColumnIndex(path, table, "JobEntityActionRealmObject", "isPrimary");
            indicesMap.put("isPrimary", this.isPrimaryIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "JobEntityActionRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor; every accessor takes its column index from here.
     */
    private final JobEntityActionRealmObjectColumnInfo columnInfo;

    private static final List<String> FIELD_NAMES;
    static {
        // Listed in the same order as the columns that initTable adds; the list is wrapped
        // unmodifiable so callers of getFieldNames cannot change the shared static list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isTopAction");
        fieldNames.add("isSemiAuto");
        fieldNames.add("isPrimary");
        fieldNames.add("typeRaw");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the ColumnInfo built by validateTable; any other ColumnInfo subclass fails this cast
     * with a ClassCastException.
     */
    JobEntityActionRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (JobEntityActionRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTopAction() {
        // Each accessor calls checkIfValid on the inherited realm before touching row, so the row
        // is only used once that check has passed.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isTopActionIndex);
    }

    @Override
    public void realmSet$isTopAction(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isTopActionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isSemiAuto() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isSemiAutoIndex);
    }

    @Override
    public void realmSet$isSemiAuto(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isSemiAutoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPrimary() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPrimaryIndex);
    }

    @Override
    public void realmSet$isPrimary(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPrimaryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$typeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    @Override
    public void realmSet$typeRaw(String value) {
        realm.checkIfValid();
        // Null is routed to setNull instead of setString; initTable creates this column as
        // nullable, and validateTable rejects a file where it is not.
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, (String) value);
    }

    /**
     * Creates the table with its four columns only when the transaction lacks it; an existing
     * table is returned as is, without any check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
            Table table = transaction.getTable("class_JobEntityActionRealmObject");
            // The third argument gives nullability: the three booleans are non-null and typeRaw is
            // nullable, matching what validateTable later requires.
            table.addColumn(RealmFieldType.BOOLEAN, "isTopAction", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isSemiAuto", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPrimary", false);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_JobEntityActionRealmObject");
    }

    /**
     * Checks an existing table against the model in a fixed order: the table is present, it has
     * exactly four columns, and then each field is checked for presence, type and nullability. The
     * first mismatch throws a RealmMigrationNeededException that carries the file path; on success
     * it returns the resolved column indices for the proxy constructor.
     */
    public static JobEntityActionRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The JobEntityActionRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_JobEntityActionRealmObject");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads column indices 0 to 3, which the count check above guarantees exist, mapping each
        // column name to its type.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here, before the per-field checks, because the nullability checks
        // below query the table by column index.
        final JobEntityActionRealmObjectColumnInfo columnInfo = new JobEntityActionRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("isTopAction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isTopAction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isTopAction") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isTopAction' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isTopActionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isTopAction' does support null values in the existing Realm file. Use corresponding boxed type for field 'isTopAction' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isSemiAuto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSemiAuto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSemiAuto") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSemiAuto' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSemiAutoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSemiAuto' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSemiAuto' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isPrimary")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPrimary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPrimary") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPrimary' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPrimaryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPrimary' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPrimary' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("typeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeRaw' in existing Realm file.");
        }
        // Unlike the three booleans, typeRaw must be nullable, so a non-nullable typeRaw column in
        // the file is rejected.
        if (!table.isColumnNullable(columnInfo.typeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeRaw' is required. Either set @Required to field 'typeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first, then applies only the keys present in the JSON; absent keys leave
     * the row's column defaults. A JSON null for a boolean throws IllegalArgumentException, while
     * a null typeRaw is stored as null. Example: {"isPrimary":true} sets isPrimary to true and
     * leaves the other three columns untouched.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject.class);
        if (json.has("isTopAction")) {
            if (json.isNull("isTopAction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isTopAction to null.");
            } else {
                ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isTopAction((boolean) json.getBoolean("isTopAction"));
            }
        }
        if (json.has("isSemiAuto")) {
            if (json.isNull("isSemiAuto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSemiAuto to null.");
            } else {
                ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isSemiAuto((boolean) json.getBoolean("isSemiAuto"));
            }
        }
        if (json.has("isPrimary")) {
            if (json.isNull("isPrimary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPrimary to null.");
            } else {
                ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isPrimary((boolean) json.getBoolean("isPrimary"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token, so keys may arrive in any order; unknown keys are
     * skipped with skipValue, so extra fields in the input do not fail the parse.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isTopAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isTopAction to null.");
                } else {
                    ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isTopAction((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSemiAuto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSemiAuto to null.");
                } else {
                    ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isSemiAuto((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPrimary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPrimary to null.");
                } else {
                    ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$isPrimary((boolean) reader.nextBoolean());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((JobEntityActionRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; reaching this line means every name-value pair
        // has been read.
        reader.endObject();
        return obj;
    }

    /**
     * Rejects an object managed by a Realm on another thread. An object already managed by a Realm
     * with the same path is returned unchanged, and anything else, such as an unmanaged instance,
     * is copied into a new row.
     */
    public static com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject.class);
        // The source is mapped to its new managed copy in the cache before any field is copied;
        // the values then move across through the accessor interface of each object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmSet$isTopAction(((JobEntityActionRealmObjectRealmProxyInterface) newObject).realmGet$isTopAction());
        ((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmSet$isSemiAuto(((JobEntityActionRealmObjectRealmProxyInterface) newObject).realmGet$isSemiAuto());
        ((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmSet$isPrimary(((JobEntityActionRealmObjectRealmProxyInterface) newObject).realmGet$isPrimary());
        ((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((JobEntityActionRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain instance, and one cache is shared across a whole
     * copy graph. A depth beyond maxDepth, or a null input, yields null.
     */
    public static com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject standaloneObject;
        if (cachedObject != null) {
            // A copy cached at this depth or a shallower one is reused as is. If this visit is
            // shallower, for example cached at minDepth 3 and now reached at depth 1, the same
            // instance is reused, minDepth drops to 1, and its fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject) cachedObject.object;
            }
            standaloneObject = (com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((JobEntityActionRealmObjectRealmProxyInterface) standaloneObject).realmSet$isTopAction(((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmGet$isTopAction());
        ((JobEntityActionRealmObjectRealmProxyInterface) standaloneObject).realmSet$isSemiAuto(((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmGet$isSemiAuto());
        ((JobEntityActionRealmObjectRealmProxyInterface) standaloneObject).realmSet$isPrimary(((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmGet$isPrimary());
        ((JobEntityActionRealmObjectRealmProxyInterface) standaloneObject).realmSet$typeRaw(((JobEntityActionRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object gives fixed text instead of reading its row. Otherwise the output
        // looks like JobEntityActionRealmObject =
        // [{isTopAction:true},{isSemiAuto:false},{isPrimary:false},{typeRaw:null}], with a null
        // typeRaw shown as the word null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobEntityActionRealmObject = [");
        stringBuilder.append("{isTopAction:");
        stringBuilder.append(realmGet$isTopAction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSemiAuto:");
        stringBuilder.append(realmGet$isSemiAuto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrimary:");
        stringBuilder.append(realmGet$isPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's location (Realm path, table name and row index), so two proxies for the
     * same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Index 5 contributes 5, while index 4294967297 (high
        // word 1, low word 1) contributes 0, because the two halves cancel out in the XOR.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and share Realm path, table name
     * and row index; field values are not compared, which keeps this consistent with hashCode.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobEntityActionRealmObjectRealmProxy aJobEntityActionRealmObject = (JobEntityActionRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aJobEntityActionRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aJobEntityActionRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aJobEntityActionRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_JobEntityActionRealmObject";
    }
}
