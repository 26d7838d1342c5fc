/*
 * Binds BusinessCategoryRealmObject's two string fields, identifier and name, to the Realm table
 * class_BusinessCategoryRealmObject. A nested ColumnInfo resolves the column indices once. The
 * proxy's accessors then check that the Realm is usable and read or write the backing row through
 * those indices. Static helpers create or check the table schema and build managed objects from a
 * JSONObject, from a streaming JsonReader or by copying another object; they set fields through
 * the realmSet$ accessors. Another helper makes standalone detached copies. equals and hashCode
 * identify a proxy by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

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

public class BusinessCategoryRealmObjectRealmProxy extends BusinessCategoryRealmObject
        implements RealmObjectProxy, BusinessCategoryRealmObjectRealmProxyInterface {

    /**
     * Resolves the column indices for identifier and name from the table once, so the accessors
     * can index the row directly instead of looking up column names on each call.
     */
    static final class BusinessCategoryRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;

        BusinessCategoryRealmObjectColumnInfo(String path, Table table) {
            // The capacity of 2 matches the two columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.identifierIndex = getValidColumnIndex(path, table, "BusinessCategoryRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.nameIndex = getValidColumnIndex(path, table, "BusinessCategoryRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            // Hands the name-to-index map to the ColumnInfo base class.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * This is the ColumnInfo passed to the constructor, cast once; every accessor takes its column
     * indices from here.
     */
    private final BusinessCategoryRealmObjectColumnInfo columnInfo;
        /**
         * Holds the field names in column order and is shared by getFieldNames; the unmodifiable
         * wrapper stops callers from altering the shared list.
         */
        private static final List<String> FIELD_NAMES;
        static {
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("identifier");
            fieldNames.add("name");
            FIELD_NAMES = Collections.unmodifiableList(fieldNames);
        }

    /**
     * The argument must be a BusinessCategoryRealmObjectColumnInfo, such as the one validateTable
     * returns; any other ColumnInfo subtype fails here with a ClassCastException.
     */
    BusinessCategoryRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BusinessCategoryRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
                    // Checks that the owning Realm is still usable before the row is read.
                    realm.checkIfValid();
                return (java.lang.String) row.getString(columnInfo.identifierIndex);
            }

    public void realmSet$identifier(String value) {
                    realm.checkIfValid();
                            // initTable creates the identifier column as non-nullable, so null is
                            // rejected here with an IllegalArgumentException before it reaches the
                            // row.
                            if (value == null) {
                                throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
                            }
                            row.setString(columnInfo.identifierIndex, value);
                    
            }

    @SuppressWarnings("cast")
    public String realmGet$name() {
                    realm.checkIfValid();
                return (java.lang.String) row.getString(columnInfo.nameIndex);
            }

    public void realmSet$name(String value) {
                    realm.checkIfValid();
                            // The name column is nullable, so a null value clears the cell with
                            // setNull instead of writing a string.
                            if (value == null) {
                                row.setNull(columnInfo.nameIndex);
                                return;
                            }
                            row.setString(columnInfo.nameIndex, value);
                    
            }

    /**
     * When the table does not exist, this creates it with a non-nullable identifier column and a
     * nullable name column. When it already exists, the table is returned without any check of its
     * columns; validateTable performs that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
            Table table;
                    if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                        table = transaction.getTable("class_BusinessCategoryRealmObject");
                        // The nullable flags passed here (false for identifier, true for name) are
                        // the same rules that validateTable later enforces.
                        table.addColumn(RealmFieldType.STRING, "identifier", false);
                        table.addColumn(RealmFieldType.STRING, "name", true);
                        table.setPrimaryKey("");
                    } else {
                        table = transaction.getTable("class_BusinessCategoryRealmObject");
                    }
                    return table;
            }

    /**
     * Checks an existing table against the expected schema and returns its resolved column
     * indices, throwing RealmMigrationNeededException at the first mismatch. The checks run in
     * this order: the table exists, it has exactly 2 columns, and then each field is present, has
     * type STRING and has the right nullability.
     */
    public static BusinessCategoryRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
            Table table;
                    if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "The BusinessCategoryRealmObject class is missing from the schema for this Realm.");
                    }
                    table = transaction.getTable("class_BusinessCategoryRealmObject");
                    final long columnCount = table.getColumnCount();
                    // For example, a table with 3 columns fails here even if identifier and name
                    // are both present and correct.
                    if (columnCount != 2) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
                    }
                    Map<String, RealmFieldType> foundFields = new HashMap<String, RealmFieldType>();
                    // Records the type of every column by name, so the presence and type checks
                    // below become map lookups.
                    for (long i = 0; i < columnCount; i++) {
                        foundFields.put(table.getColumnName(i), table.getColumnType(i));
                    }
            
                    // This is built before the field checks because the nullability tests below
                    // need the resolved column indices.
                    final BusinessCategoryRealmObjectColumnInfo columnInfo = new BusinessCategoryRealmObjectColumnInfo(transaction.getPath(), table);

                    if (!foundFields.containsKey("identifier")) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    if (foundFields.get("identifier") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
                    }
                    if (table.isColumnNullable(columnInfo.identifierIndex)) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                    }
                    if (!foundFields.containsKey("name")) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    if (foundFields.get("name") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
                    }
                    // This is the opposite rule from identifier: name must allow null, which
                    // matches the setNull path in realmSet$name.
                    if (!table.isColumnNullable(columnInfo.nameIndex)) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                    }
                    return columnInfo;
            }

    /**
     * Returns the shared unmodifiable list, so callers cannot add to it.
     */
    public static List<String> getFieldNames() {
            return FIELD_NAMES;
    }

    public static String getTableName() {
            return "class_BusinessCategoryRealmObject";
        }

    /**
     * Creates a new managed object in realm, then sets only the keys present in json; absent keys
     * are left as they are. A JSON null for name clears it, while a JSON null for identifier
     * reaches realmSet$identifier(null), which throws an IllegalArgumentException.
     */
    public static BusinessCategoryRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
                BusinessCategoryRealmObject obj = realm.createObject(BusinessCategoryRealmObject.class);
                            if (json.has("identifier")) {
                                if (json.isNull("identifier")) {
                                    ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                                } else {
                                    ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
                                }
                            }
                            if (json.has("name")) {
                                if (json.isNull("name")) {
                                    ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                                } else {
                                    ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
                                }
                            }
                return obj;
    }

    /**
     * Reads exactly one JSON object, matching each name against the two fields. Unknown names are
     * skipped with skipValue, so the reader stays aligned for the next name.
     */
    public static BusinessCategoryRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
                BusinessCategoryRealmObject obj = realm.createObject(BusinessCategoryRealmObject.class);
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                                    if (name.equals("identifier")) {
                                        // peek does not consume the null token, so it is skipped
                                        // explicitly before the setter runs; otherwise the next
                                        // nextName call would land on a value. For identifier, the
                                        // null setter then throws.
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                                        } else {
                                            ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                                        }
                                    } else if (name.equals("name")) {
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                                        } else {
                                            ((BusinessCategoryRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                                        }
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                    // Consumes the closing brace, leaving the caller's reader just past this
                    // object, for example at the next element of an array.
                    reader.endObject();
            return obj;
            }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path, and rejects
     * objects from a Realm on another thread. Anything else, including a standalone object whose
     * realm is null, is copied into realm as a new row.
     */
    public static BusinessCategoryRealmObject copyOrUpdate(Realm realm, BusinessCategoryRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
                    if (object.realm != null) {
                                // The thread check comes first, so an object from another thread
                                // is rejected even when its path matches.
                                if (object.realm.threadId != realm.threadId) {
                                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                                }
                                if (object.realm.getPath().equals(realm.getPath())) {
                                    return object;
                                }
                            }
                            return copy(realm, object, update, cache);
            }

    /**
     * Creates a new row, maps the source to it in cache, then copies both fields through the proxy
     * getters and setters. If the source's identifier is null, the setter throws after the row has
     * already been created.
     */
    public static BusinessCategoryRealmObject copy(Realm realm, BusinessCategoryRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
                BusinessCategoryRealmObject realmObject = realm.createObject(BusinessCategoryRealmObject.class);
                cache.put(newObject, (RealmObjectProxy) realmObject);
                    ((BusinessCategoryRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((BusinessCategoryRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
                    ((BusinessCategoryRealmObjectRealmProxyInterface) realmObject).realmSet$name(((BusinessCategoryRealmObjectRealmProxyInterface) newObject).realmGet$name());
                return realmObject;
            }

    /**
     * Copies a managed object into a new standalone BusinessCategoryRealmObject. The cache maps
     * each source to its copy and the shallowest depth at which it was seen. The method returns
     * null when the source is null or currentDepth exceeds maxDepth; for example, depth 3 with
     * maxDepth 2 yields null.
     */
    public static BusinessCategoryRealmObject createDetachedCopy(BusinessCategoryRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
            if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        BusinessCategoryRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BusinessCategoryRealmObject)cachedObject.object;
            }
            // Here the object was seen before, but only at a deeper level. For example, it was
            // cached at minDepth 2 and is now reached at depth 1, so 1 >= 2 fails. The same copy
            // is reused, its recorded depth is lowered and its fields are refilled below.
            standaloneObject = (BusinessCategoryRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new BusinessCategoryRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
            ((BusinessCategoryRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((BusinessCategoryRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
            ((BusinessCategoryRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((BusinessCategoryRealmObjectRealmProxyInterface) realmObject).realmGet$name());
            return standaloneObject;
            }

    @Override
    public String toString() {
        // An invalid object prints a fixed placeholder instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output: BusinessCategoryRealmObject = [{identifier:abc},{name:null}], where a
        // null name prints as the literal text null.
        StringBuilder stringBuilder = new StringBuilder("BusinessCategoryRealmObject = [");
                stringBuilder.append("{");
                        stringBuilder.append("identifier:");
                        stringBuilder.append(realmGet$identifier());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{");
                        stringBuilder.append("name:");
                        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
                stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines Realm path, table name and row index, matching equals, and ignores
        // field values. Two rows with identical contents therefore hash differently.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a standalone
        // BusinessCategoryRealmObject never is.
        if (o == null || getClass() != o.getClass()) return false;

        BusinessCategoryRealmObjectRealmProxy aBusinessCategoryRealmObject = (BusinessCategoryRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBusinessCategoryRealmObject.realm.getPath();
        // This comparison is null-aware: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBusinessCategoryRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aBusinessCategoryRealmObject.row.getIndex()) return false;

        return true;
    }

}
