package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;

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

public class LocationRealmObjectRealmProxy extends LocationRealmObject
    implements RealmObjectProxy, LocationRealmObjectRealmProxyInterface {

    static final class LocationRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long addressIndex;
        public final long latitudeIndex;
        public final long longitudeIndex;

        LocationRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.identifierIndex = getValidColumnIndex(path, table, "LocationRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.addressIndex = getValidColumnIndex(path, table, "LocationRealmObject", "address");
            indicesMap.put("address", this.addressIndex);

            this.latitudeIndex = getValidColumnIndex(path, table, "LocationRealmObject", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);

            this.longitudeIndex = getValidColumnIndex(path, table, "LocationRealmObject", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final LocationRealmObjectColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("address");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    LocationRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocationRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.identifierIndex);
            return;
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$address() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void realmSet$address(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$latitude() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latitudeIndex);
    }

    public void realmSet$latitude(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latitudeIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$longitude() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.longitudeIndex);
    }

    public void realmSet$longitude(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.longitudeIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocationRealmObject")) {
            Table table = transaction.getTable("class_LocationRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "address", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "latitude", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "longitude", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_LocationRealmObject");
    }

    public static LocationRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The LocationRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocationRealmObject");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final LocationRealmObjectColumnInfo columnInfo = new LocationRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' is required. Either set @Required to field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'latitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'longitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_LocationRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static LocationRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LocationRealmObject obj = realm.createObject(LocationRealmObject.class);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
            } else {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
            } else {
                ((LocationRealmObjectRealmProxyInterface) obj).realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        return obj;
    }

    public static LocationRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LocationRealmObject obj = realm.createObject(LocationRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$address(null);
                } else {
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
                } else {
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$latitude((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
                } else {
                    ((LocationRealmObjectRealmProxyInterface) obj).realmSet$longitude((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static LocationRealmObject copyOrUpdate(Realm realm, LocationRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static LocationRealmObject copy(Realm realm, LocationRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        LocationRealmObject realmObject = realm.createObject(LocationRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((LocationRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((LocationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((LocationRealmObjectRealmProxyInterface) realmObject).realmSet$address(((LocationRealmObjectRealmProxyInterface) newObject).realmGet$address());
        ((LocationRealmObjectRealmProxyInterface) realmObject).realmSet$latitude(((LocationRealmObjectRealmProxyInterface) newObject).realmGet$latitude());
        ((LocationRealmObjectRealmProxyInterface) realmObject).realmSet$longitude(((LocationRealmObjectRealmProxyInterface) newObject).realmGet$longitude());
        return realmObject;
    }

    public static LocationRealmObject createDetachedCopy(LocationRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        LocationRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocationRealmObject) cachedObject.object;
            } else {
                standaloneObject = (LocationRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new LocationRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((LocationRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((LocationRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((LocationRealmObjectRealmProxyInterface) standaloneObject).realmSet$address(((LocationRealmObjectRealmProxyInterface) realmObject).realmGet$address());
        ((LocationRealmObjectRealmProxyInterface) standaloneObject).realmSet$latitude(((LocationRealmObjectRealmProxyInterface) realmObject).realmGet$latitude());
        ((LocationRealmObjectRealmProxyInterface) standaloneObject).realmSet$longitude(((LocationRealmObjectRealmProxyInterface) realmObject).realmGet$longitude());
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocationRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationRealmObjectRealmProxy aLocationRealmObject = (LocationRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aLocationRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLocationRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aLocationRealmObject.row.getIndex()) return false;

        return true;
    }

}
