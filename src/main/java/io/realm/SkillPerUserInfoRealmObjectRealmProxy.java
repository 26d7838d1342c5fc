/*
 * Maps the three stored fields of SkillPerUserInfoRealmObject (identifier, jobCompleted and
 * addedAt) onto the columns of the Realm table "class_SkillPerUserInfoRealmObject". initTable
 * creates that table when it is absent. validateTable checks an existing table and returns the
 * column positions that a proxy needs at construction. Each proxy getter and setter first checks
 * its Realm and then reads or writes the inherited row at those positions. The static helpers
 * build managed objects from JSON or from other objects, and createDetachedCopy copies values back
 * out into a plain instance; equality and hashing go by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;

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

public class SkillPerUserInfoRealmObjectRealmProxy extends SkillPerUserInfoRealmObject
    implements RealmObjectProxy, SkillPerUserInfoRealmObjectRealmProxyInterface {

    /**
     * Holds the column position of each field, resolved by name against a given table, so the
     * accessors read fixed positions instead of looking columns up by name.
     */
    static final class SkillPerUserInfoRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long jobCompletedIndex;
        public final long addedAtIndex;

        /**
         * Each position comes from getValidColumnIndex for the given table and path, and the same
         * values also go into a name-to-position map handed to setIndicesMap.
         */
        SkillPerUserInfoRealmObjectColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.identifierIndex = getValidColumnIndex(path, table, "SkillPerUserInfoRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.jobCompletedIndex = getValidColumnIndex(path, table, "SkillPerUserInfoRealmObject", "jobCompleted");
            indicesMap.put("jobCompleted", this.jobCompletedIndex);
            this.addedAtIndex = getValidColumnIndex(path, table, "SkillPerUserInfoRealmObject", "addedAt");
            indicesMap.put("addedAt", this.addedAtIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The positions used by every accessor of this proxy; the constructor casts its argument, so
     * passing any other ColumnInfo subclass fails there with ClassCastException.
     */
    private final SkillPerUserInfoRealmObjectColumnInfo columnInfo;

    private static final List<String> FIELD_NAMES;
    static {
        // Listed in the same order as initTable adds the columns; the list is wrapped as
        // unmodifiable, so callers of getFieldNames cannot change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("jobCompleted");
        fieldNames.add("addedAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SkillPerUserInfoRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SkillPerUserInfoRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Checks the owning Realm before reading; identifier lives in a string column that initTable
     * creates and validateTable requires to be non-nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Rejects null before touching the row, because the identifier column is non-nullable.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    public int realmGet$jobCompleted() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; values written through
        // realmSet$jobCompleted always fit, since that setter widens an int.
        return (int) row.getLong(columnInfo.jobCompletedIndex);
    }

    public void realmSet$jobCompleted(int value) {
        realm.checkIfValid();
        // Widening to long loses nothing, so the getter's narrowing cast gives back the same int.
        row.setLong(columnInfo.jobCompletedIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$addedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addedAtIndex);
    }

    public void realmSet$addedAt(String value) {
        realm.checkIfValid();
        // Unlike identifier, a null here is stored as a null cell, which the nullable addedAt
        // column allows.
        if (value == null) {
            row.setNull(columnInfo.addedAtIndex);
            return;
        }
        row.setString(columnInfo.addedAtIndex, value);
    }

    /**
     * Creates and fills the table only when the transaction lacks it; an existing table is
     * returned as it is, without any check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SkillPerUserInfoRealmObject")) {
            Table table = transaction.getTable("class_SkillPerUserInfoRealmObject");
            // The order of these calls fixes positions 0, 1 and 2, and the third argument is the
            // nullable flag, true only for addedAt.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.INTEGER, "jobCompleted", false);
            table.addColumn(RealmFieldType.STRING, "addedAt", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SkillPerUserInfoRealmObject");
    }

    /**
     * Accepts an existing table only if it has exactly three columns with the expected names,
     * types and nullability, and throws RealmMigrationNeededException at the first mismatch.
     */
    public static SkillPerUserInfoRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_SkillPerUserInfoRealmObject")) {
            Table table = transaction.getTable("class_SkillPerUserInfoRealmObject");
            if (table.getColumnCount() != 3) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reads the name and type at positions 0 to 2; the count check above ensures these
            // positions exist.
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the per-field checks because nullability is tested by position, which
            // this object resolves from the column names.
            final SkillPerUserInfoRealmObjectColumnInfo columnInfo = new SkillPerUserInfoRealmObjectColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if ( columnTypes.get("identifier") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
            }
            // identifier and jobCompleted must be non-nullable while addedAt below must be
            // nullable, matching the flags passed in initTable.
            if (table.isColumnNullable(columnInfo.identifierIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("jobCompleted")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobCompleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if ( columnTypes.get("jobCompleted") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'jobCompleted' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.jobCompletedIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobCompleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobCompleted' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("addedAt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'addedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if ( columnTypes.get("addedAt") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'addedAt' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.addedAtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'addedAt' is required. Either set @Required to field 'addedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            return columnInfo;
        }
        // Reached only when the table does not exist at all.
        throw new RealmMigrationNeededException(transaction.getPath(), "The SkillPerUserInfoRealmObject class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new object first and then sets only the keys present in json, leaving absent keys
     * untouched. A JSON null for identifier reaches realmSet$identifier, which throws
     * IllegalArgumentException.
     */
    public static SkillPerUserInfoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SkillPerUserInfoRealmObject obj = realm.createObject(SkillPerUserInfoRealmObject.class);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("jobCompleted")) {
            // jobCompleted is checked here because its int setter cannot receive null.
            if (json.isNull("jobCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobCompleted to null.");
            } else {
                ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$jobCompleted((int) json.getInt("jobCompleted"));
            }
        }
        if (json.has("addedAt")) {
            if (json.isNull("addedAt")) {
                ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$addedAt(null);
            } else {
                ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$addedAt((String) json.getString("addedAt"));
            }
        }
        return obj;
    }

    public static SkillPerUserInfoRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any key is read, so an empty JSON object still yields a new
        // object with no field set here.
        SkillPerUserInfoRealmObject obj = realm.createObject(SkillPerUserInfoRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // The null token is consumed first so the reader stays in step; a null identifier
                // then throws in the setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("jobCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, as for the other fields.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobCompleted to null.");
                } else {
                    ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$jobCompleted((int) reader.nextInt());
                }
            } else if (name.equals("addedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$addedAt(null);
                } else {
                    ((SkillPerUserInfoRealmObjectRealmProxyInterface) obj).realmSet$addedAt((String) reader.nextString());
                }
            } else {
                // Any other key is skipped with its whole value, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object after hasNext returns false; the reader must have been at an object
        // start for beginObject above.
        reader.endObject();
        return obj;
    }

    /**
     * Objects from a Realm on another thread are rejected first. One already managed by a Realm
     * with the same path is returned as it is, and anything else, including an object whose realm
     * is null, is copied.
     */
    public static SkillPerUserInfoRealmObject copyOrUpdate(Realm realm, SkillPerUserInfoRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed object and records it in cache under the source before the values are
     * copied through the proxy interface; a null identifier in the source makes
     * realmSet$identifier throw.
     */
    public static SkillPerUserInfoRealmObject copy(Realm realm, SkillPerUserInfoRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        SkillPerUserInfoRealmObject realmObject = realm.createObject(SkillPerUserInfoRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((SkillPerUserInfoRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmSet$jobCompleted(((SkillPerUserInfoRealmObjectRealmProxyInterface) newObject).realmGet$jobCompleted());
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmSet$addedAt(((SkillPerUserInfoRealmObjectRealmProxyInterface) newObject).realmGet$addedAt());
        return realmObject;
    }

    /**
     * Builds an unmanaged instance holding the same three values, returning null past maxDepth or
     * for a null input. Example: with maxDepth 0, a call at depth 1 returns null.
     */
    public static SkillPerUserInfoRealmObject createDetachedCopy(SkillPerUserInfoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        SkillPerUserInfoRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SkillPerUserInfoRealmObject)cachedObject.object;
            } else {
                standaloneObject = (SkillPerUserInfoRealmObject)cachedObject.object;
                // Example: first seen at depth 2 and now met at depth 1, the same instance is
                // refilled below and minDepth becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new SkillPerUserInfoRealmObject();
            // The new entry records the depth at which this source was first met.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobCompleted(((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmGet$jobCompleted());
            ((SkillPerUserInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$addedAt(((SkillPerUserInfoRealmObjectRealmProxyInterface) realmObject).realmGet$addedAt());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text instead of reading the row when isValid is false. Otherwise the
        // output looks like SkillPerUserInfoRealmObject =
        // [{identifier:a},{jobCompleted:3},{addedAt:null}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SkillPerUserInfoRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobCompleted:");
        stringBuilder.append(realmGet$jobCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedAt:");
        stringBuilder.append(realmGet$addedAt() != null ? realmGet$addedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, table name and row index with the usual multiply-by-31 scheme,
        // so proxies that are equal under equals hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for example, index 4294967297 gives 4294967297 ^ 1
        // = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain SkillPerUserInfoRealmObject never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SkillPerUserInfoRealmObjectRealmProxy aSkillPerUserInfoRealmObject = (SkillPerUserInfoRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSkillPerUserInfoRealmObject.realm.getPath();
        // Two proxies are equal only if they point to the same row index of the same table in the
        // same Realm file; field values are not compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = aSkillPerUserInfoRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSkillPerUserInfoRealmObject.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same table name that initTable and validateTable use.
        return "class_SkillPerUserInfoRealmObject";
    }

}
