/*
 * Backs a Realm-managed answer record with three columns, stored in the table
 * class_GroupChatMessageAnswerRealmObject: an int position and nullable string label and value.
 * initTable creates that table and validateTable checks an existing one, returning the
 * column-index holder the constructor needs. With that holder, each accessor reads or writes the
 * inherited row directly after checking that the Realm is still valid. Objects enter the Realm
 * through the JSON builders or copyOrUpdate and copy, which create a row first and then fill it
 * through the accessor interface; createDetachedCopy goes the other way, into a plain unmanaged
 * instance. Identity for equals and hashCode is the Realm path, table name and row index, not the
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;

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

public class GroupChatMessageAnswerRealmObjectRealmProxy extends GroupChatMessageAnswerRealmObject
        implements RealmObjectProxy, GroupChatMessageAnswerRealmObjectRealmProxyInterface {

    /**
     * Resolves each field's column index once per table so accessors avoid name lookups; the map
     * built here ties each field name to the same index held in the matching public field.
     */
    static final class GroupChatMessageAnswerRealmObjectColumnInfo extends ColumnInfo {

        public final long positionIndex;
        public final long labelIndex;
        public final long valueIndex;

        /**
         * The indices come from the table actually opened at path, so their values follow the
         * stored column order rather than the order listed here.
         */
        GroupChatMessageAnswerRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.positionIndex = getValidColumnIndex(path, table, "GroupChatMessageAnswerRealmObject", "position");
            indicesMap.put("position", this.positionIndex);
            this.labelIndex = getValidColumnIndex(path, table, "GroupChatMessageAnswerRealmObject", "label");
            indicesMap.put("label", this.labelIndex);
            this.valueIndex = getValidColumnIndex(path, table, "GroupChatMessageAnswerRealmObject", "value");
            indicesMap.put("value", this.valueIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the column indices that every getter and setter uses to address the row.
     */
    private final GroupChatMessageAnswerRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns added by initTable, wrapped unmodifiable so
     * callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("position");
        fieldNames.add("label");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast needs the subclass instance produced by validateTable; passing any other ColumnInfo
     * makes construction fail with a ClassCastException.
     */
    GroupChatMessageAnswerRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageAnswerRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int realmGet$position() {
        // Every accessor calls checkIfValid first, so the check runs before the row is touched.
        this.realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits, so a stored value of
        // 4294967297 reads back as 1.
        return (int) this.row.getLong(this.columnInfo.positionIndex);
    }

    public void realmSet$position(int value) {
        this.realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through the getter.
        this.row.setLong(this.columnInfo.positionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$label() {
        this.realm.checkIfValid();
        return (java.lang.String) this.row.getString(this.columnInfo.labelIndex);
    }

    public void realmSet$label(java.lang.String value) {
        this.realm.checkIfValid();
        // A null label is stored as a null cell, which initTable allows by making this column
        // nullable.
        if (value == null) {
            this.row.setNull(this.columnInfo.labelIndex);
        } else {
            this.row.setString(this.columnInfo.labelIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$value() {
        this.realm.checkIfValid();
        return (java.lang.String) this.row.getString(this.columnInfo.valueIndex);
    }

    public void realmSet$value(java.lang.String value) {
        this.realm.checkIfValid();
        // Same null handling as label: null becomes a null cell, any other string is written as
        // is.
        if (value == null) {
            this.row.setNull(this.columnInfo.valueIndex);
        } else {
            this.row.setString(this.columnInfo.valueIndex, (String) value);
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built; an existing one is returned as is, with no check of its
        // columns, since checking is left to validateTable.
        if (!transaction.hasTable("class_GroupChatMessageAnswerRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageAnswerRealmObject");
            // position is added non-nullable and the two strings nullable, which is exactly the
            // nullability validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "position", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "label", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "value", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_GroupChatMessageAnswerRealmObject");
    }

    public static GroupChatMessageAnswerRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageAnswerRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageAnswerRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageAnswerRealmObject");
        final long columnCount = table.getColumnCount();
        // An exact count of three is required, so an extra column fails as surely as a missing
        // one.
        if (columnCount != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected " + 3 + " but was " + columnCount);
        }
        // Maps each stored column name to its type so that the presence and type checks below do
        // not depend on column order.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability tests below can address the
        // columns by index.
        final GroupChatMessageAnswerRealmObjectColumnInfo columnInfo = new GroupChatMessageAnswerRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // position must be non-nullable because the getter returns a primitive int, so a nullable
        // column is refused.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        // The reverse rule applies to strings: label must be nullable, since the setter writes a
        // null cell for a null value.
        if (!table.isColumnNullable(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first, then sets only the keys present in json, so absent keys leave the
     * row's default values; an explicit null is stored for label and value but rejected for
     * position.
     */
    @SuppressWarnings("cast")
    public static GroupChatMessageAnswerRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        GroupChatMessageAnswerRealmObject obj = realm.createObject(GroupChatMessageAnswerRealmObject.class);
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static GroupChatMessageAnswerRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        GroupChatMessageAnswerRealmObject obj = realm.createObject(GroupChatMessageAnswerRealmObject.class);
        // The reader must sit at the start of a JSON object; the loop consumes every name in it
        // and endObject closes it, leaving the reader just past that object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$label(null);
                } else {
                    ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$value(null);
                } else {
                    ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) obj).realmSet$value((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static GroupChatMessageAnswerRealmObject copyOrUpdate(Realm realm, GroupChatMessageAnswerRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A source managed by a Realm on another thread is refused, while an unmanaged source has
        // a null realm and passes both checks.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // A source already managed by a Realm with the same path is returned unchanged instead of
        // being duplicated.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static GroupChatMessageAnswerRealmObject copy(Realm realm, GroupChatMessageAnswerRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        GroupChatMessageAnswerRealmObject realmObject = realm.createObject(GroupChatMessageAnswerRealmObject.class);
        // The mapping from the source to its new managed row is recorded before the fields are
        // filled, so lookups in the shared cache during the same copy find this row instead of
        // creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmSet$position(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) newObject).realmGet$position());
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmSet$label(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) newObject).realmGet$label());
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmSet$value(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) newObject).realmGet$value());
        return realmObject;
    }

    public static GroupChatMessageAnswerRealmObject createDetachedCopy(GroupChatMessageAnswerRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Beyond maxDepth, or for a null source, the result is null; for example, with maxDepth 0
        // a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupChatMessageAnswerRealmObject standaloneObject;
        if (cachedObject != null) {
            // A copy cached at minDepth 3 is reused as is for any request at depth 3 or deeper,
            // because it was already filled from a depth at least that shallow.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupChatMessageAnswerRealmObject)cachedObject.object;
            }
            // A shallower request, say depth 1 against a cached minDepth of 3, keeps the same
            // instance but refills it and lowers minDepth to 1.
            standaloneObject = (GroupChatMessageAnswerRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new GroupChatMessageAnswerRealmObject();
            // A new unmanaged instance is cached with the current depth before its fields are
            // copied, so later visits to this source find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) standaloneObject).realmSet$position(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmGet$position());
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) standaloneObject).realmSet$label(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmGet$label());
        ((GroupChatMessageAnswerRealmObjectRealmProxyInterface) standaloneObject).realmSet$value(((GroupChatMessageAnswerRealmObjectRealmProxyInterface) realmObject).realmGet$value());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Invalid objects are reported with fixed text, and no field is read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, GroupChatMessageAnswerRealmObject =
        // [{position:2},{label:null},{value:yes}], with null strings written as the word null.
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageAnswerRealmObject = [");
        stringBuilder.append("{");
        stringBuilder.append("position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's location rather than its contents, so two proxies of the same row hash
        // alike even after field changes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Each part is combined as 31 * result + part, starting from 17; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XOR of its two halves; for row 5 the high half is 0,
        // so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged model instance
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatMessageAnswerRealmObjectRealmProxy aGroupChatMessageAnswerRealmObject = (GroupChatMessageAnswerRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatMessageAnswerRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageAnswerRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The index is compared only after path and table already match, which completes the
        // location comparison.
        if (row.getIndex() != aGroupChatMessageAnswerRealmObject.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same name that initTable and validateTable use to find the table.
        return "class_GroupChatMessageAnswerRealmObject";
    }
}
