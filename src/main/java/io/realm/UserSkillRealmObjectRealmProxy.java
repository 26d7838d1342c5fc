/*
 * Maps a skill record with three String fields (identifier, name, createdAt) onto a Realm table
 * named class_UserSkillRealmObject. initTable creates that table, and validateTable checks an
 * existing table against the same layout. validateTable returns a column-info object whose indices
 * the proxy constructor stores; every accessor then checks the Realm and reads or writes its row
 * through those indices. The static helpers build managed objects from JSON, copy unmanaged
 * objects in, or make detached copies out, and all of them go through the accessor interface.
 * identifier is the only non-nullable column, and the setter, the schema and the validation all
 * enforce that.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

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

public class UserSkillRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject
    implements RealmObjectProxy, UserSkillRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each field, resolved once from an existing table so accessors need
     * no name lookups on each call.
     */
    static final class UserSkillRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;
        public final long createdAtIndex;

        /**
         * Indices are resolved in field order and also recorded in a name-to-index map that is
         * passed to the ColumnInfo base through setIndicesMap. The map is sized for exactly the
         * three fields.
         */
        UserSkillRealmObjectColumnInfo(
                String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.identifierIndex = getValidColumnIndex(path, table, "UserSkillRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.nameIndex = getValidColumnIndex(path, table, "UserSkillRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            this.createdAtIndex = getValidColumnIndex(path, table, "UserSkillRealmObject", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor. Every getter and setter indexes the row through it.
     */
    private final UserSkillRealmObjectColumnInfo columnInfo;

    /**
     * The parameter is declared as the base ColumnInfo but must be a
     * UserSkillRealmObjectColumnInfo, such as the one validateTable returns. Any other subtype
     * fails the cast with ClassCastException.
     */
    UserSkillRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserSkillRealmObjectColumnInfo)columnInfo;
    }

    @Override
    public String realmGet$identifier() {
        // Validity is checked before the row is touched, here and in every other accessor.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();

        // identifier is the only field that refuses null. Null is rejected with
        // IllegalArgumentException before any write, matching the non-nullable column that
        // initTable creates and validateTable requires.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();

        // name accepts null. A null is stored with setNull, and the method returns early so
        // setString never receives a null.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$createdAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        realm.checkIfValid();

        // Same null handling as name. createdAt is stored as text, not as a date type.
        if (value == null) {
            row.setNull(columnInfo.createdAtIndex);
            return;
        }
        row.setString(columnInfo.createdAtIndex, value);
    }

    /**
     * Creates the table on first use, with columns in the order identifier, name, createdAt. The
     * third addColumn argument matches the nullability that validateTable later demands: false for
     * identifier, true for the other two. If the table already exists, it is returned as is,
     * without checking its layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_UserSkillRealmObject")) {
            io.realm.internal.Table table = transaction.getTable("class_UserSkillRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "createdAt", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_UserSkillRealmObject");
    }

    /**
     * Checks run in a fixed order and stop at the first mismatch, throwing
     * RealmMigrationNeededException with the Realm path. The order is: the table is present, it
     * has exactly three columns, and then each field is present, of STRING type and of the
     * expected nullability.
     */
    public static UserSkillRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {

        if(!transaction.hasTable("class_UserSkillRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserSkillRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserSkillRealmObject");
        // A table with any other column count, for example 4, fails here even if all three
        // expected fields are present.
        if(table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over column positions 0 to 2, so the per-field checks below do
        // not depend on column order.
        for(long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info must be built before the nullability checks, because those checks use
        // its resolved indices.
        final UserSkillRealmObjectColumnInfo columnInfo = new UserSkillRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable, while name and createdAt must be nullable. A stored
        // column whose nullability differs in either direction fails validation.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Lists the fields in the same order as the columns created in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("createdAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Always inserts a new row first and then sets only the keys present in json; absent keys keep
     * the values the new row starts with. A key that is present but explicitly null reaches the
     * setter as null. For identifier, that makes realmSet$identifier throw
     * IllegalArgumentException after the row already exists.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject.class);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object, from beginObject to endObject, into a freshly created row.
     * Keys may come in any order, and a repeated key overwrites the value set earlier.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token must still be consumed with skipValue; otherwise the reader
                    // stays on the null and the next nextName call fails.
                    reader.skipValue();
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
                } else {
                    ((UserSkillRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) reader.nextString());
                }
            } else {
                // The whole value of an unknown key is skipped, including nested objects and
                // arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Decides between reusing and copying. An object tied to a Realm on another thread is
     * rejected, and one already in a Realm with the same path is returned unchanged. Everything
     * else, including an object whose realm is null, goes to copy.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Inserts a new row and copies the three fields across through the accessor interface. A null
     * identifier in the source makes the setter throw.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject.class);
        // The source-to-new mapping is recorded in cache before the fields are copied, so callers
        // that share the cache can find the managed counterpart of this source.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserSkillRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserSkillRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserSkillRealmObjectRealmProxyInterface) realmObject).realmSet$name(((UserSkillRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((UserSkillRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((UserSkillRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        return realmObject;
    }

    /**
     * Builds a new UserSkillRealmObject outside any Realm that holds the three field values. The
     * depth limit and cache let callers that walk linked objects stop at maxDepth and reuse a copy
     * already made.
     */
    public static com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null input, the result is null. For example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject standaloneObject;
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 1 that is met again at depth 2 is
                // returned without copying its fields again.
                return (com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject)cachedObject.object;
            }
            // The object was met at a shallower depth than before, for example cached at minDepth
            // 2 and now reached at depth 1. The same object is kept, minDepth drops to 1, and the
            // fields below are copied again.
            standaloneObject = (com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On a first visit, the new object is cached with the current depth before its fields
            // are filled.
            standaloneObject = new com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserSkillRealmObjectRealmProxyInterface)standaloneObject).realmSet$identifier(((UserSkillRealmObjectRealmProxyInterface)realmObject).realmGet$identifier());
        ((UserSkillRealmObjectRealmProxyInterface)standaloneObject).realmSet$name(((UserSkillRealmObjectRealmProxyInterface)realmObject).realmGet$name());
        ((UserSkillRealmObjectRealmProxyInterface)standaloneObject).realmSet$createdAt(((UserSkillRealmObjectRealmProxyInterface)realmObject).realmGet$createdAt());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker, so no field is read from its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example, a skill with identifier s1 and no name or date prints UserSkillRealmObject
        // = [{identifier:s1},{name:null},{createdAt:null}].
        StringBuilder stringBuilder = new StringBuilder("UserSkillRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes identity, not content: the Realm path, table name and row index are combined with
        // the usual 17/31 scheme. Two proxies for the same row therefore hash alike whatever their
        // field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. For example,
        // index 5 contributes 5, because its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another UserSkillRealmObjectRealmProxy can be equal,
        // so a detached UserSkillRealmObject never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UserSkillRealmObjectRealmProxy aUserSkillRealmObject = (UserSkillRealmObjectRealmProxy)o;

        // Equality uses the same three parts as hashCode (path, table name and row index), which
        // keeps the two consistent. Field values are not compared.
        String path = realm.getPath();
        String otherPath = aUserSkillRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserSkillRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserSkillRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserSkillRealmObject";
    }

}
