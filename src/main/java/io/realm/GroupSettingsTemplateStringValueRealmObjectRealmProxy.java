/*
 * Backs a template setting value, made of two nullable strings named text and value, with a row of
 * its own Realm table. validateTable checks an existing table and returns the column positions
 * that the constructor needs; initTable creates the table when it is absent. After that, the
 * accessors read and write the row at those positions, checking the Realm first. Static helpers
 * fill new managed rows from JSON or from another object, and build detached copies using a
 * depth-aware cache. Proxies compare and hash by Realm path, table name and row index, not by
 * field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;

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

public class GroupSettingsTemplateStringValueRealmObjectRealmProxy extends GroupSettingsTemplateStringValueRealmObject
    implements RealmObjectProxy, GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface {

    /**
     * Holds each field's column index for one opened table, so accessors don't look columns up by
     * name on every call. The same indices are also registered by name through setIndicesMap.
     */
    static final class GroupSettingsTemplateStringValueRealmObjectColumnInfo extends ColumnInfo {

        public final long textIndex;
        public final long valueIndex;

        GroupSettingsTemplateStringValueRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.textIndex = getValidColumnIndex(path, table, "GroupSettingsTemplateStringValueRealmObject", "text");
            indicesMap.put("text", this.textIndex);

            this.valueIndex = getValidColumnIndex(path, table, "GroupSettingsTemplateStringValueRealmObject", "value");
            indicesMap.put("value", this.valueIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final GroupSettingsTemplateStringValueRealmObjectColumnInfo columnInfo;
    /**
     * Lists the field names in the same order as the columns initTable adds. The list is
     * unmodifiable, so callers sharing it through getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the column info built by this class's validateTable; any other ColumnInfo
     * subtype fails here with a ClassCastException.
     */
    GroupSettingsTemplateStringValueRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupSettingsTemplateStringValueRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$text() {
        // Runs before every row access. The realm and row fields are inherited and set once the
        // proxy is bound to a stored row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    public void realmSet$text(String value) {
        realm.checkIfValid();
        // Both columns are created nullable, so null is written as a database null rather than
        // rejected. The early return keeps setString for non-null text only.
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    public void realmSet$value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates the table and its two nullable string columns only when the table is absent. An
        // existing table is returned as is, with no check of its columns; checking is
        // validateTable's job.
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            Table table = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
            table.addColumn(RealmFieldType.STRING, "text", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "value", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
    }

    public static GroupSettingsTemplateStringValueRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupSettingsTemplateStringValueRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
        // Checks run from coarse to fine: table present, exactly two columns, then each field's
        // name, type and nullability. The first mismatch is the one thrown; for example, a table
        // with text, value and one extra column fails here with 'expected 2 but was 3'.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Keys each column's stored type by its name, so the checks below find fields whatever
        // their column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability tests can use the resolved
        // column positions. On success, this object is what the constructor expects.
        final GroupSettingsTemplateStringValueRealmObjectColumnInfo columnInfo = new GroupSettingsTemplateStringValueRealmObjectColumnInfo(transaction.getPath(), table);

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
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_GroupSettingsTemplateStringValueRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static GroupSettingsTemplateStringValueRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupSettingsTemplateStringValueRealmObject obj = realm.createObject(GroupSettingsTemplateStringValueRealmObject.class);
        // A key absent from the JSON leaves that field as the new row holds it, while a key given
        // as JSON null writes null. So {"text":null} nulls text and leaves value untouched.
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        return obj;
    }

    public static GroupSettingsTemplateStringValueRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupSettingsTemplateStringValueRealmObject obj = realm.createObject(GroupSettingsTemplateStringValueRealmObject.class);
        reader.beginObject();
        // Keys may arrive in any order. A key repeated in the stream is applied each time, so its
        // last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("text")) {
                // A JSON null still has to be consumed with skipValue before the next name can be
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$value(null);
                } else {
                    ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) obj).realmSet$value((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their value, keeping the reader
                // positioned at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        return obj;
    }

    public static GroupSettingsTemplateStringValueRealmObject copyOrUpdate(Realm realm, GroupSettingsTemplateStringValueRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object whose Realm instance has a different thread id from the target is
        // rejected before anything is written.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already stored in a Realm at the same path is returned unchanged rather than
        // duplicated. Anything else, including a standalone object with no Realm, is copied into a
        // new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static GroupSettingsTemplateStringValueRealmObject copy(Realm realm, GroupSettingsTemplateStringValueRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        GroupSettingsTemplateStringValueRealmObject realmObject = realm.createObject(GroupSettingsTemplateStringValueRealmObject.class);
        // The source is registered in the cache before its fields are copied, mapping it to the
        // new managed object for the caller's later lookups.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) realmObject).realmSet$text(((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) newObject).realmGet$text());
        ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) realmObject).realmSet$value(((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) newObject).realmGet$value());
        return realmObject;
    }

    public static GroupSettingsTemplateStringValueRealmObject createDetachedCopy(GroupSettingsTemplateStringValueRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null when the depth limit is passed or there is nothing to copy. Both string
        // fields are copied at any accepted depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupSettingsTemplateStringValueRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupSettingsTemplateStringValueRealmObject) cachedObject.object;
            } else {
                standaloneObject = (GroupSettingsTemplateStringValueRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new GroupSettingsTemplateStringValueRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) standaloneObject).realmSet$text(((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) realmObject).realmGet$text());
        ((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) standaloneObject).realmSet$value(((GroupSettingsTemplateStringValueRealmObjectRealmProxyInterface) realmObject).realmGet$value());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading its row, which would fail the
        // getters' validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds output such as GroupSettingsTemplateStringValueRealmObject =
        // [{text:Size},{value:null}], with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder("GroupSettingsTemplateStringValueRealmObject = [");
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
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Hashes by location, not content: 17 and 31 combine the path, the table name and the row
        // index. The long index is folded by XORing its high and low halves, so index 5
        // contributes 5. Editing a field leaves the hash unchanged.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a standalone instance of the model
        // class never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GroupSettingsTemplateStringValueRealmObjectRealmProxy aGroupSettingsTemplateStringValueRealmObject = (GroupSettingsTemplateStringValueRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aGroupSettingsTemplateStringValueRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupSettingsTemplateStringValueRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies on the same row, table and Realm file are equal even when they are different
        // instances. Field values are never compared, which matches hashCode.
        if (row.getIndex() != aGroupSettingsTemplateStringValueRealmObject.row.getIndex()) return false;

        return true;
    }

}
