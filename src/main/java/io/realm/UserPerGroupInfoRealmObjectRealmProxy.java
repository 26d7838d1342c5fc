/*
 * Maps a persistent object onto a row of the Realm table "class_UserPerGroupInfoRealmObject",
 * which has one non-nullable string column, two nullable string columns and three boolean flags.
 * initTable creates that table when it is absent, and validateTable checks an existing table and
 * returns the resolved column indexes that the constructor takes. Every accessor reads or writes
 * its row through those indexes, after first checking that the Realm is still valid. Static
 * helpers build managed objects from a JSONObject or a streaming JsonReader, copy an object into a
 * Realm, or make a detached unmanaged copy. Equality and hashing go by Realm path, table name and
 * row index.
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

public class UserPerGroupInfoRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject
        implements RealmObjectProxy, UserPerGroupInfoRealmObjectRealmProxyInterface {

    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped as
     * unmodifiable, so any caller of getFieldNames that tries to change it gets an
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("joinedToGroupAt");
        fieldNames.add("lastConnectedAt");
        fieldNames.add("isTransient");
        fieldNames.add("isSFConnector");
        fieldNames.add("isDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this table. The cast in the constructor means that passing any other
     * ColumnInfo subtype fails with ClassCastException when the proxy is built, not later at the
     * first field access.
     */
    private final UserPerGroupInfoRealmObjectColumnInfo columnInfo;

    UserPerGroupInfoRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserPerGroupInfoRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Every accessor starts with this check, so a Realm that can no longer be used fails here
        // before the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is created non-nullable and validateTable rejects a nullable one,
        // so null is refused here before it reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$joinedToGroupAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.joinedToGroupAtIndex);
    }

    @Override
    public void realmSet$joinedToGroupAt(String value) {
        realm.checkIfValid();
        // joinedToGroupAt is a nullable column, so null is stored as a null cell through setNull
        // instead of being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.joinedToGroupAtIndex);
            return;
        }
        row.setString(columnInfo.joinedToGroupAtIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastConnectedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastConnectedAtIndex);
    }

    @Override
    public void realmSet$lastConnectedAt(String value) {
        realm.checkIfValid();
        // Same null handling as joinedToGroupAt: a null clears the nullable lastConnectedAt cell.
        if (value == null) {
            row.setNull(columnInfo.lastConnectedAtIndex);
            return;
        }
        row.setString(columnInfo.lastConnectedAtIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTransient() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isTransientIndex);
    }

    @Override
    public void realmSet$isTransient(boolean value) {
        realm.checkIfValid();
        // A primitive boolean cannot be null, so the boolean setters have no null branch and write
        // straight to the non-nullable column.
        row.setBoolean(columnInfo.isTransientIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isSFConnector() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isSFConnectorIndex);
    }

    @Override
    public void realmSet$isSFConnector(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isSFConnectorIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDeleted() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isDeletedIndex);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isDeletedIndex, (boolean) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table does not exist yet. The third argument marks
        // nullability, and only joinedToGroupAt and lastConnectedAt are nullable. The column order
        // matches FIELD_NAMES.
        if (!transaction.hasTable("class_UserPerGroupInfoRealmObject")) {
            Table table = transaction.getTable("class_UserPerGroupInfoRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "joinedToGroupAt", true);
            table.addColumn(RealmFieldType.STRING, "lastConnectedAt", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isTransient", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isSFConnector", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isDeleted", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned unchanged. Its layout is checked by validateTable, not
        // here.
        return transaction.getTable("class_UserPerGroupInfoRealmObject");
    }

    public static UserPerGroupInfoRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserPerGroupInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserPerGroupInfoRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserPerGroupInfoRealmObject");
        final long columnCount = table.getColumnCount();
        // The count must match exactly, so an extra column fails just as a missing one does. For
        // example, a table with 7 columns throws "expected 6 but was 7".
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + columnCount);
        }
        // Collects a name-to-type map so that each field check below looks columns up by name,
        // whatever their position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves each field's column index. The nullability checks below use these indexes
        // rather than the map.
        final UserPerGroupInfoRealmObjectColumnInfo columnInfo = new UserPerGroupInfoRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: it must be present, it must have the right type,
        // and its nullability must match the Java field. The first mismatch throws
        // RealmMigrationNeededException carrying the Realm path. identifier must be non-nullable.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("joinedToGroupAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'joinedToGroupAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("joinedToGroupAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'joinedToGroupAt' in existing Realm file.");
        }
        // The two optional String fields are checked the other way round: their columns must be
        // nullable, matching the columns initTable creates.
        if (!table.isColumnNullable(columnInfo.joinedToGroupAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'joinedToGroupAt' is required. Either set @Required to field 'joinedToGroupAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("lastConnectedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastConnectedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastConnectedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastConnectedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastConnectedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastConnectedAt' is required. Either set @Required to field 'lastConnectedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("isTransient")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isTransient' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isTransient") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isTransient' in existing Realm file.");
        }
        // Fields of primitive boolean type need non-nullable columns, because a null cell has no
        // boolean value to return.
        if (table.isColumnNullable(columnInfo.isTransientIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isTransient' does support null values in the existing Realm file. Use corresponding boxed type for field 'isTransient' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isSFConnector")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSFConnector' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSFConnector") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSFConnector' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSFConnectorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSFConnector' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSFConnector' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isDeleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeletedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleted' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only when all six fields pass every check. This is the ColumnInfo subtype the
        // constructor casts to.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read. If a later key throws JSONException or
        // IllegalArgumentException, that row stays in the Realm with only the fields set so far.
        com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject.class);
        // Keys missing from the JSON are skipped, so the column keeps its default. A JSON null for
        // identifier is passed to the setter, which throws IllegalArgumentException because that
        // column is non-nullable.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // A JSON null for a nullable string field clears the cell, and a string value is stored as
        // given.
        if (json.has("joinedToGroupAt")) {
            if (json.isNull("joinedToGroupAt")) {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$joinedToGroupAt(null);
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$joinedToGroupAt((String) json.getString("joinedToGroupAt"));
            }
        }
        if (json.has("lastConnectedAt")) {
            if (json.isNull("lastConnectedAt")) {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$lastConnectedAt(null);
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$lastConnectedAt((String) json.getString("lastConnectedAt"));
            }
        }
        // A null for a boolean flag is rejected here because the primitive setter has no null
        // form. For example, {"isTransient": null} throws, while a missing isTransient key leaves
        // the column unchanged.
        if (json.has("isTransient")) {
            if (json.isNull("isTransient")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isTransient to null.");
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isTransient((boolean) json.getBoolean("isTransient"));
            }
        }
        if (json.has("isSFConnector")) {
            if (json.isNull("isSFConnector")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSFConnector to null.");
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isSFConnector((boolean) json.getBoolean("isSFConnector"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isDeleted to null.");
            } else {
                ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject.class);
        // The reader must be positioned at the start of a JSON object, and this call consumes its
        // opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order, and every branch consumes exactly one value so the
            // reader stays aligned with the next name.
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs, so the stream stays in
                    // step even though the setter then throws for identifier.
                    reader.skipValue();
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("joinedToGroupAt")) {
                // The null token is consumed first, then the nullable joinedToGroupAt cell is
                // cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$joinedToGroupAt(null);
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$joinedToGroupAt((String) reader.nextString());
                }
            } else if (name.equals("lastConnectedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$lastConnectedAt(null);
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$lastConnectedAt((String) reader.nextString());
                }
            } else if (name.equals("isTransient")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but the exception leaves the reader
                    // partway through the object, with the row already created.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isTransient to null.");
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isTransient((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSFConnector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSFConnector to null.");
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isSFConnector((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isDeleted to null.");
                } else {
                    ((UserPerGroupInfoRealmObjectRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object.
        reader.endObject();
        return obj;
    }

    public static com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A non-null realm marks a managed object. One from another thread is rejected, one
        // already in a Realm with the same path is returned as is without copying, and anything
        // else is copied as a new row.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // createObject adds a new row on every call, so copying the same unmanaged object twice
        // yields two rows.
        com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject.class);
        // The source is registered in the cache, mapped to its new managed proxy, before any field
        // is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$joinedToGroupAt(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$joinedToGroupAt());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$lastConnectedAt(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$lastConnectedAt());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$isTransient(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$isTransient());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$isSFConnector(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$isSFConnector());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmSet$isDeleted(((UserPerGroupInfoRealmObjectRealmProxyInterface) newObject).realmGet$isDeleted());
        return realmObject;
    }

    public static com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Objects deeper than maxDepth come back as null. For example, with maxDepth 0 an object
        // at depth 0 is copied, while a request at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the same detached instance is
                // returned without copying its fields again.
                return (com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject)cachedObject.object;
            }
            // Seen before, but only deeper, so the same instance is refilled and its minDepth
            // lowered. For example, an object first reached at depth 2 is cached with minDepth 2.
            // Reached again at depth 1, it is refilled and minDepth becomes 1. Reached later at
            // depth 3, it is returned as is.
            standaloneObject = (com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new unmanaged instance goes into the cache at the current depth before its
            // fields are copied.
            standaloneObject = new com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$joinedToGroupAt(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$joinedToGroupAt());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$lastConnectedAt(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$lastConnectedAt());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$isTransient(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$isTransient());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$isSFConnector(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$isSFConnector());
        ((UserPerGroupInfoRealmObjectRealmProxyInterface) standaloneObject).realmSet$isDeleted(((UserPerGroupInfoRealmObjectRealmProxyInterface) realmObject).realmGet$isDeleted());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // If the object is no longer valid, a placeholder is returned and the row is never read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds a string such as "UserPerGroupInfoRealmObject =
        // [{identifier:a},{joinedToGroupAt:null},{lastConnectedAt:null},{isTransient:false},{isSFConnector:false},{isDeleted:false}]".
        StringBuilder stringBuilder = new StringBuilder("UserPerGroupInfoRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinedToGroupAt:");
        // The nullable string fields are printed as the text "null" when their cell is null.
        stringBuilder.append(realmGet$joinedToGroupAt() != null ? realmGet$joinedToGroupAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastConnectedAt:");
        stringBuilder.append(realmGet$lastConnectedAt() != null ? realmGet$lastConnectedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTransient:");
        stringBuilder.append(realmGet$isTransient());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSFConnector:");
        stringBuilder.append(realmGet$isSFConnector());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from identity rather than field values: the Realm path, the table name
        // and the row index. Two proxies on the same row therefore hash alike, consistent with
        // equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half. For example, index 5
        // gives 5, and index 4294967297 (2^32 + 1) gives 1 XOR 1 in the low bits, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so only proxies of this class can be equal. A plain
        // unmanaged instance of the base type never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UserPerGroupInfoRealmObjectRealmProxy aUserPerGroupInfoRealmObject = (UserPerGroupInfoRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aUserPerGroupInfoRealmObject.realm.getPath();
        // A null-tolerant comparison: two null paths count as equal, and null against non-null
        // does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserPerGroupInfoRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Separate proxy instances on the same row of the same table in the same Realm file are
        // equal.
        if (row.getIndex() != aUserPerGroupInfoRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserPerGroupInfoRealmObject";
    }

    /**
     * Holds the column index of each of the six fields. The indexes are fixed once in the
     * constructor and used by every accessor.
     */
    static final class UserPerGroupInfoRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long joinedToGroupAtIndex;
        public final long lastConnectedAtIndex;
        public final long isTransientIndex;
        public final long isSFConnectorIndex;
        public final long isDeletedIndex;

        UserPerGroupInfoRealmObjectColumnInfo(String path, Table table) {
            // Sized for the six fields. Besides the typed fields above, the map is handed to the
            // base ColumnInfo so an index can be looked up by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.identifierIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "identifier");
            indicesMap.put("identifier", identifierIndex);
            this.joinedToGroupAtIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "joinedToGroupAt");
            indicesMap.put("joinedToGroupAt", joinedToGroupAtIndex);
            this.lastConnectedAtIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "lastConnectedAt");
            indicesMap.put("lastConnectedAt", lastConnectedAtIndex);
            this.isTransientIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "isTransient");
            indicesMap.put("isTransient", isTransientIndex);
            this.isSFConnectorIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "isSFConnector");
            indicesMap.put("isSFConnector", isSFConnectorIndex);
            this.isDeletedIndex = getValidColumnIndex(path, table, "UserPerGroupInfoRealmObject", "isDeleted");
            indicesMap.put("isDeleted", isDeletedIndex);

            // Registers the name-to-index map with the base ColumnInfo after all six indexes are
            // resolved.
            setIndicesMap(indicesMap);
        }
    }
}
