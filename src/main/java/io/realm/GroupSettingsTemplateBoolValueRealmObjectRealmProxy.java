/*
 * Maps a two-field record, a text label and a nullable yes/no value, onto a Realm table and back.
 * validateTable checks the stored table against the expected schema and returns the column indices
 * that the constructor then receives. Every getter and setter reaches its row through those
 * indices after asking the inherited realm to check validity. Static helpers build managed objects
 * from JSON or from other objects, and createDetachedCopy turns a managed object into a new
 * in-memory instance. Equality and hashing follow where the row lives rather than its field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;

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

public class GroupSettingsTemplateBoolValueRealmObjectRealmProxy extends GroupSettingsTemplateBoolValueRealmObject
    implements RealmObjectProxy, GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface {

    /**
     * Holds each field's column index, resolved by name against the actual table, so field access
     * does not depend on the column order in the file.
     */
    static final class GroupSettingsTemplateBoolValueRealmObjectColumnInfo extends ColumnInfo {

        public final long textIndex;
        public final long valueIndex;

        GroupSettingsTemplateBoolValueRealmObjectColumnInfo(String path, Table table) {
            // The indices are also stored by field name through setIndicesMap; the capacity of two
            // matches the two fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.textIndex = getValidColumnIndex(path, table, "GroupSettingsTemplateBoolValueRealmObject", "text");
            indicesMap.put("text", this.textIndex);

            this.valueIndex = getValidColumnIndex(path, table, "GroupSettingsTemplateBoolValueRealmObject", "value");
            indicesMap.put("value", this.valueIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final GroupSettingsTemplateBoolValueRealmObjectColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped so callers of getFieldNames cannot change the
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the column info built for this class; info built for any other class fails the cast
     * with a ClassCastException.
     */
    GroupSettingsTemplateBoolValueRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupSettingsTemplateBoolValueRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$text() {
        // Lets the Realm reject the access before the row is touched; every accessor here does
        // this first.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    public void realmSet$text(String value) {
        realm.checkIfValid();
        // Null is written as a null cell, which the column accepts because initTable creates it
        // nullable.
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$value() {
        realm.checkIfValid();
        // Null has to be tested first because getBoolean yields a primitive; this way a stored
        // null comes back as null rather than false.
        if (row.isNull(columnInfo.valueIndex)) {
            return null;
        }
        return (boolean) row.getBoolean(columnInfo.valueIndex);
    }

    public void realmSet$value(Boolean value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setBoolean(columnInfo.valueIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates the table with both columns nullable only when it is absent; an existing table
        // is returned as is, without column checks, which validateTable performs separately.
        if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
            Table table = transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject");
            table.addColumn(RealmFieldType.STRING, "text", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "value", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject");
    }

    public static GroupSettingsTemplateBoolValueRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsTemplateBoolValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupSettingsTemplateBoolValueRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupSettingsTemplateBoolValueRealmObject");
        // The count must be exactly two, so an extra column fails here even when text and value
        // are correct.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 and 1, so the checks below find fields by name
        // regardless of position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here, before the per-field checks, which use them for the
        // nullability tests.
        final GroupSettingsTemplateBoolValueRealmObjectColumnInfo columnInfo = new GroupSettingsTemplateBoolValueRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field passes three checks in turn: present, right type, nullable. For example, a
        // file whose value column is BOOLEAN but not nullable passes the first two checks and
        // throws at the third.
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_GroupSettingsTemplateBoolValueRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static GroupSettingsTemplateBoolValueRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new object is created on every call. Keys absent from the JSON leave the object's
        // defaults, and explicit JSON nulls set null. For example, {"text":"Mute","value":null}
        // yields text Mute and value null.
        GroupSettingsTemplateBoolValueRealmObject obj = realm.createObject(GroupSettingsTemplateBoolValueRealmObject.class);
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$value((boolean) json.getBoolean("value"));
            }
        }
        return obj;
    }

    public static GroupSettingsTemplateBoolValueRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupSettingsTemplateBoolValueRealmObject obj = realm.createObject(GroupSettingsTemplateBoolValueRealmObject.class);
        // Consumes exactly one JSON object from its opening to its closing brace, leaving the
        // reader just after it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("text")) {
                // A null token must still be consumed; without skipValue the next nextName call
                // would meet the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$value(null);
                } else {
                    ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) obj).realmSet$value((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra input fields
                // are ignored rather than failing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static GroupSettingsTemplateBoolValueRealmObject copyOrUpdate(Realm realm, GroupSettingsTemplateBoolValueRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is rejected before anything is copied.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path comes back unchanged, not
        // duplicated. Only unmanaged objects, or objects from another file, reach copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static GroupSettingsTemplateBoolValueRealmObject copy(Realm realm, GroupSettingsTemplateBoolValueRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        GroupSettingsTemplateBoolValueRealmObject realmObject = realm.createObject(GroupSettingsTemplateBoolValueRealmObject.class);
        // Records the source-to-copy mapping before the fields are filled, so a caller copying a
        // larger graph can find this managed copy in the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) realmObject).realmSet$text(((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) newObject).realmGet$text());
        ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) realmObject).realmSet$value(((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) newObject).realmGet$value());
        return realmObject;
    }

    public static GroupSettingsTemplateBoolValueRealmObject createDetachedCopy(GroupSettingsTemplateBoolValueRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Stops descending once past the limit: with maxDepth 2, a call at depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupSettingsTemplateBoolValueRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupSettingsTemplateBoolValueRealmObject) cachedObject.object;
            } else {
                standaloneObject = (GroupSettingsTemplateBoolValueRealmObject) cachedObject.object;
                // For example, an object first cached at depth 3 and now reached at depth 1 gets
                // minDepth 1 and has its fields copied again below. Reached later at depth 4, it
                // is returned as is by the branch above.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new GroupSettingsTemplateBoolValueRealmObject();
            // New entries record the depth at which they were first reached, which later visits
            // compare against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) standaloneObject).realmSet$text(((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) realmObject).realmGet$text());
        ((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) standaloneObject).realmSet$value(((GroupSettingsTemplateBoolValueRealmObjectRealmProxyInterface) realmObject).realmGet$value());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text without reading the row; otherwise the result
        // looks like GroupSettingsTemplateBoolValueRealmObject = [{text:Mute},{value:true}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupSettingsTemplateBoolValueRealmObject = [");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same three things equals compares,
        // so two proxies for one row hash alike whatever their fields hold.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an instance of the base class
        // never is.
        if (o == null || getClass() != o.getClass()) return false;
        GroupSettingsTemplateBoolValueRealmObjectRealmProxy aGroupSettingsTemplateBoolValueRealmObject = (GroupSettingsTemplateBoolValueRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aGroupSettingsTemplateBoolValueRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupSettingsTemplateBoolValueRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ by row, so two distinct rows holding identical text and
        // value are not equal.
        if (row.getIndex() != aGroupSettingsTemplateBoolValueRealmObject.row.getIndex()) return false;

        return true;
    }

}
