/*
 * Stores an invite prize, an integer points value and a nullable name, as a row of its own Realm
 * table. Its accessors check the Realm before each row access. validateTable checks an existing
 * table against the two expected columns and returns the column positions the constructor needs;
 * initTable creates the table when it is absent. Static helpers fill new managed rows from a
 * JSONObject, a JsonReader stream or another object, and build detached copies with a depth-aware
 * cache. Proxies compare and hash by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;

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

public class InvitePrizeRealmObjectRealmProxy extends InvitePrizeRealmObject
    implements RealmObjectProxy, InvitePrizeRealmObjectRealmProxyInterface {

    /**
     * Resolves the two column positions once per opened table. It keeps them as fields for the
     * accessors and registers them by name with setIndicesMap.
     */
    static final class InvitePrizeRealmObjectColumnInfo extends ColumnInfo {

        public final long pointsIndex;
        public final long nameIndex;

        InvitePrizeRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.pointsIndex = getValidColumnIndex(path, table, "InvitePrizeRealmObject", "points");
            indicesMap.put("points", this.pointsIndex);

            this.nameIndex = getValidColumnIndex(path, table, "InvitePrizeRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final InvitePrizeRealmObjectColumnInfo columnInfo;
    /**
     * Unmodifiable and in initTable's column order; getFieldNames hands out this same shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("points");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires the column info built by this class's validateTable; another ColumnInfo subtype
     * fails the cast.
     */
    InvitePrizeRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (InvitePrizeRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int realmGet$points() {
        // checkIfValid runs before each read or write of the inherited row.
        realm.checkIfValid();
        // The column holds a long, and the cast keeps its low 32 bits, so a stored 4294967301
        // would read as 5. Values written through realmSet$points always fit, since an int widens
        // to a long exactly.
        return (int) row.getLong(columnInfo.pointsIndex);
    }

    public void realmSet$points(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.pointsIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        realm.checkIfValid();
        // name is nullable, so null becomes a database null and the method returns before
        // setString is reached.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is created, with points as a non-nullable integer and name as a
        // nullable string. An existing table is returned without any check; validateTable does the
        // checking.
        if (!transaction.hasTable("class_InvitePrizeRealmObject")) {
            Table table = transaction.getTable("class_InvitePrizeRealmObject");
            table.addColumn(RealmFieldType.INTEGER, "points", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_InvitePrizeRealmObject");
    }

    public static InvitePrizeRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InvitePrizeRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The InvitePrizeRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_InvitePrizeRealmObject");
        // Checks go from table presence to column count to each field's name, type and
        // nullability, and the first failure is thrown. For example, a table with only a points
        // column fails here with 'expected 2 but was 1'.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        // Keys column types by name so the checks below don't depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final InvitePrizeRealmObjectColumnInfo columnInfo = new InvitePrizeRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("points")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("points") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'points' in existing Realm file.");
        }
        // The reverse of the name check: points maps to a primitive int, which cannot hold null,
        // so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.pointsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'points' does support null values in the existing Realm file. Use corresponding boxed type for field 'points' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_InvitePrizeRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static InvitePrizeRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call, before any JSON key is read.
        InvitePrizeRealmObject obj = realm.createObject(InvitePrizeRealmObject.class);
        // A missing key leaves the new row's default in place. Points given as JSON null is
        // refused with IllegalArgumentException, while name accepts null.
        if (json.has("points")) {
            if (json.isNull("points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field points to null.");
            } else {
                ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$points((int) json.getInt("points"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        return obj;
    }

    public static InvitePrizeRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InvitePrizeRealmObject obj = realm.createObject(InvitePrizeRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Follows the same rules as the JSONObject path: a null points value throws, while a
            // null name is stored. nextInt fails when the token cannot be read as an int.
            if (name.equals("points")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field points to null.");
                } else {
                    ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$points((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((InvitePrizeRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped together with their value, so extra fields in the
                // stream don't break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader stays aligned after this object.
        reader.endObject();
        return obj;
    }

    public static InvitePrizeRealmObject copyOrUpdate(Realm realm, InvitePrizeRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object whose Realm instance has a different thread id from the target is
        // refused before any row is created.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already in a Realm at the same path is returned as is. A standalone object,
        // whose realm is null, always goes on to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static InvitePrizeRealmObject copy(Realm realm, InvitePrizeRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        InvitePrizeRealmObject realmObject = realm.createObject(InvitePrizeRealmObject.class);
        // The source is cached before its fields are copied, so it maps to this new managed row
        // for the caller.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((InvitePrizeRealmObjectRealmProxyInterface) realmObject).realmSet$points(((InvitePrizeRealmObjectRealmProxyInterface) newObject).realmGet$points());
        ((InvitePrizeRealmObjectRealmProxyInterface) realmObject).realmSet$name(((InvitePrizeRealmObjectRealmProxyInterface) newObject).realmGet$name());
        return realmObject;
    }

    public static InvitePrizeRealmObject createDetachedCopy(InvitePrizeRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past the depth limit or for a null source; otherwise both fields are copied
        // at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        InvitePrizeRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InvitePrizeRealmObject) cachedObject.object;
            } else {
                standaloneObject = (InvitePrizeRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new InvitePrizeRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((InvitePrizeRealmObjectRealmProxyInterface) standaloneObject).realmSet$points(((InvitePrizeRealmObjectRealmProxyInterface) realmObject).realmGet$points());
        ((InvitePrizeRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((InvitePrizeRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker rather than reading a row whose getters would
        // fail the validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces output such as InvitePrizeRealmObject = [{points:5},{name:null}].
        StringBuilder stringBuilder = new StringBuilder("InvitePrizeRealmObject = [");
        stringBuilder.append("{points:");
        stringBuilder.append(realmGet$points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Identity comes from location, not content: the path, the table name and the row index
        // are combined with 17 and 31. The index's high and low halves are XORed, so row 5 adds 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        InvitePrizeRealmObjectRealmProxy aInvitePrizeRealmObject = (InvitePrizeRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aInvitePrizeRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInvitePrizeRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row in the same table and Realm file makes two proxies equal even when their
        // instances differ. Fields are not compared, which keeps equals consistent with hashCode.
        if (row.getIndex() != aInvitePrizeRealmObject.row.getIndex()) return false;

        return true;
    }

}
