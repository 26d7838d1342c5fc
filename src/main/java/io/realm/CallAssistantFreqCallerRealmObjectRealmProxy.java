/*
 * Maps a caller record with five fields (phone number, date, seen flag, conversation count and
 * missed-call count) onto the Realm table class_CallAssistantFreqCallerRealmObject, with
 * phoneNumber as an indexed, non-nullable string primary key. initTable creates that schema when
 * it is absent. validateTable checks an existing schema and returns the column info that every
 * proxy then uses to reach its columns. The instance getters and setters read and write the
 * current row through the inherited realm and row references, checking validity first. Static
 * helpers build managed objects from a JSONObject or a streaming JsonReader, copy or upsert
 * objects into a Realm keyed by phone number, and produce detached standalone copies. Equality and
 * hashing depend on the Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantFreqCallerRealmObject;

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

public class CallAssistantFreqCallerRealmObjectRealmProxy extends CallAssistantFreqCallerRealmObject
    implements RealmObjectProxy, CallAssistantFreqCallerRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields, resolved by name once per table so
     * accessors never look columns up by name on each call.
     */
    static final class CallAssistantFreqCallerRealmObjectColumnInfo extends ColumnInfo {

        public final long phoneNumberIndex;
        public final long dateIndex;
        public final long seenIndex;
        public final long conversationsCountIndex;
        public final long missedCallsCountIndex;

        /**
         * Looks up each field's column in the given table by name, storing the index both in its
         * own final field and in a name-to-index map passed to setIndicesMap; the map is sized for
         * exactly these five entries.
         */
        CallAssistantFreqCallerRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantFreqCallerRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.dateIndex = getValidColumnIndex(path, table, "CallAssistantFreqCallerRealmObject", "date");
            indicesMap.put("date", this.dateIndex);
            this.seenIndex = getValidColumnIndex(path, table, "CallAssistantFreqCallerRealmObject", "seen");
            indicesMap.put("seen", this.seenIndex);
            this.conversationsCountIndex = getValidColumnIndex(path, table, "CallAssistantFreqCallerRealmObject", "conversationsCount");
            indicesMap.put("conversationsCount", this.conversationsCountIndex);
            this.missedCallsCountIndex = getValidColumnIndex(path, table, "CallAssistantFreqCallerRealmObject", "missedCallsCount");
            indicesMap.put("missedCallsCount", this.missedCallsCountIndex);
            
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes supplied at construction; every getter and setter reads them, so they must
     * describe the same table the row belongs to.
     */
    private final CallAssistantFreqCallerRealmObjectColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped as unmodifiable so callers of getFieldNames share
     * one list without being able to alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("phoneNumber");
        fieldNames.add("date");
        fieldNames.add("seen");
        fieldNames.add("conversationsCount");
        fieldNames.add("missedCallsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
    
    /**
     * The cast requires the column info built for this class; any other ColumnInfo subtype raises
     * ClassCastException here.
     */
    CallAssistantFreqCallerRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantFreqCallerRealmObjectColumnInfo) columnInfo;
    }
    
    @Override
    public String realmGet$phoneNumber() {
        // checkIfValid runs before each row access; the same guard opens every getter and setter
        // below.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        // The column is created non-nullable and serves as the primary key, so null is rejected
        // here before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field phoneNumber to null.");
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    @Override
    public long realmGet$date() {
        realm.checkIfValid();
        // INTEGER columns hold long values, so date is returned without narrowing.
        return (long) row.getLong(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.dateIndex, value);
    }

    @Override
    public boolean realmGet$seen() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.seenIndex);
    }

    @Override
    public void realmSet$seen(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.seenIndex, value);
    }

    @Override
    public int realmGet$conversationsCount() {
        realm.checkIfValid();
        // Stored as a long and narrowed to int on read; a stored value outside int range keeps
        // only its low 32 bits.
        return (int) row.getLong(columnInfo.conversationsCountIndex);
    }

    @Override
    public void realmSet$conversationsCount(int value) {
        realm.checkIfValid();
        // The int is widened to long for the INTEGER column, so writes never lose range.
        row.setLong(columnInfo.conversationsCountIndex, value);
    }

    @Override
    public int realmGet$missedCallsCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.missedCallsCountIndex);
    }

    @Override
    public void realmSet$missedCallsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.missedCallsCountIndex, value);
    }

    /**
     * Creates the table and its five non-nullable columns only when the table is absent; an
     * existing table is returned as is, and its columns are checked only by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantFreqCallerRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantFreqCallerRealmObject");
            table.addColumn(RealmFieldType.STRING, "phoneNumber", false);
            table.addColumn(RealmFieldType.INTEGER, "date", false);
            table.addColumn(RealmFieldType.BOOLEAN, "seen", false);
            table.addColumn(RealmFieldType.INTEGER, "conversationsCount", false);
            table.addColumn(RealmFieldType.INTEGER, "missedCallsCount", false);
            // The search index is added before phoneNumber is made the primary key; validateTable
            // later requires both.
            table.addSearchIndex(table.getColumnIndex("phoneNumber"));
            table.setPrimaryKey("phoneNumber");
            return table;
        }
        return transaction.getTable("class_CallAssistantFreqCallerRealmObject");
    }

    /**
     * Checks the existing table against this class: exactly five columns, each present by name
     * with the expected type and non-nullable, plus phoneNumber as primary key with a search
     * index. The first mismatch throws RealmMigrationNeededException carrying the Realm path. On
     * success, returns the resolved column info for constructing proxies.
     */
    public static CallAssistantFreqCallerRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantFreqCallerRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantFreqCallerRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantFreqCallerRealmObject");
        // Any count other than five fails early, before individual names are checked.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        // Maps each existing column name to its type, so the checks below test presence and type
        // by name, independent of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        
        // Built before the name checks because the nullability checks below read their column
        // indexes from it.
        final CallAssistantFreqCallerRealmObjectColumnInfo columnInfo = new CallAssistantFreqCallerRealmObjectColumnInfo(transaction.getPath(), table);
        
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, which is compared with phoneNumber's index.
        if (table.getPrimaryKey() != table.getColumnIndex("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'phoneNumber' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("phoneNumber"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'phoneNumber' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("seen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'seen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seen") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'seen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.seenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'seen' does support null values in the existing Realm file. Use corresponding boxed type for field 'seen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("conversationsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'conversationsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conversationsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'conversationsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.conversationsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'conversationsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'conversationsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("missedCallsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'missedCallsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("missedCallsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'missedCallsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.missedCallsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'missedCallsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'missedCallsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }
    
    /**
     * Upsert from a JSONObject. When update is true and phoneNumber is non-null, an existing row
     * with that key is reused. Otherwise a new object is created, keyed by the JSON phone number
     * when that key is present. Each field named in the JSON is then written. Absent keys leave
     * the stored values unchanged, and a JSON null for date, seen or either count throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static CallAssistantFreqCallerRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantFreqCallerRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(CallAssistantFreqCallerRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no matching row; it stays -1 when phoneNumber is missing or null, which
            // falls through to creation below.
            long rowIndex = -1L;
            if (!json.isNull("phoneNumber")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("phoneNumber"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a fresh proxy bound to this Realm rather than creating a
                // new row.
                final CallAssistantFreqCallerRealmObjectRealmProxy realmObject = new CallAssistantFreqCallerRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantFreqCallerRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                obj = realmObject;
            }
        }
        if (obj == null) {
            // Three creation paths: key present as JSON null, key present as a string, or no
            // phoneNumber key at all.
            if (json.has("phoneNumber")) {
                if (json.isNull("phoneNumber")) {
                    obj = (CallAssistantFreqCallerRealmObjectRealmProxy) realm.createObject(CallAssistantFreqCallerRealmObject.class, null);
                } else {
                    obj = (CallAssistantFreqCallerRealmObjectRealmProxy) realm.createObject(CallAssistantFreqCallerRealmObject.class, json.getString("phoneNumber"));
                }
            } else {
                obj = (CallAssistantFreqCallerRealmObjectRealmProxy) realm.createObject(CallAssistantFreqCallerRealmObject.class);
            }
        }
        // Writes the JSON phone number onto the object; for a row found or created with that key,
        // it is the same value used for the lookup or creation.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // The has() guard on each field means a partial JSON object changes only the fields it
        // names.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("seen")) {
            if (json.isNull("seen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field seen to null.");
            } else {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$seen((boolean) json.getBoolean("seen"));
            }
        }
        if (json.has("conversationsCount")) {
            if (json.isNull("conversationsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field conversationsCount to null.");
            } else {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$conversationsCount((int) json.getInt("conversationsCount"));
            }
        }
        if (json.has("missedCallsCount")) {
            if (json.isNull("missedCallsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field missedCallsCount to null.");
            } else {
                ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$missedCallsCount((int) json.getInt("missedCallsCount"));
            }
        }
        return obj;
    }
    
    /**
     * Reads one JSON object token by token, creating the managed object first and setting fields
     * in the order their names appear. Unknown names are skipped. A null for date, seen or either
     * count throws after its token is consumed.
     */
    @SuppressWarnings("cast")
    public static CallAssistantFreqCallerRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a primary key value; phoneNumber is assigned only if the stream contains
        // it.
        CallAssistantFreqCallerRealmObject obj = realm.createObject(CallAssistantFreqCallerRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs, so the reader sits on the
                    // next name.
                    reader.skipValue();
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("seen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field seen to null.");
                } else {
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$seen((boolean) reader.nextBoolean());
                }
            } else if (name.equals("conversationsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field conversationsCount to null.");
                } else {
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$conversationsCount((int) reader.nextInt());
                }
            } else if (name.equals("missedCallsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field missedCallsCount to null.");
                } else {
                    ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) obj).realmSet$missedCallsCount((int) reader.nextInt());
                }
            } else {
                // Skipping the values of unrecognised names keeps the loop aligned on name/value
                // pairs.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which requires the loop to have ended at the end of this
        // same object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. An object already managed by a Realm at
     * the same path is returned unchanged, and one owned by a Realm on another thread is rejected.
     * With update true, an existing row with the same phone number is overwritten through update.
     * If no such row exists, update falls back to false and copy inserts a new row.
     */
    public static CallAssistantFreqCallerRealmObject copyOrUpdate(Realm realm, CallAssistantFreqCallerRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The thread check runs first, so an object from another thread is rejected even when its
        // path matches.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantFreqCallerRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(CallAssistantFreqCallerRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Null keys are rejected only on the update path; copy passes the key straight to
            // createObject.
            if (((CallAssistantFreqCallerRealmObjectRealmProxyInterface) object).realmGet$phoneNumber() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) object).realmGet$phoneNumber());
            if (rowIndex != -1L) {
                final CallAssistantFreqCallerRealmObjectRealmProxy realmObjectTemp = new CallAssistantFreqCallerRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantFreqCallerRealmObject.class));
                realmObjectTemp.realm = realm;
                realmObjectTemp.row = table.getUncheckedRow(rowIndex);
                // Records the source object against the managed proxy for its existing row.
                cache.put(object, (RealmObjectProxy) realmObjectTemp);
                realmObject = realmObjectTemp;
            } else {
                // No existing row, so the ternary below takes the insert branch.
                update = false;
            }
        }

        // Example: with update true and a phone number already in the table, update overwrites
        // that row; with a number not in the table, update is false by now and copy creates a row.
        return update ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a managed row keyed by the source's phone number, records it in the cache, then
     * copies all five fields across through the proxy interface. The update flag is not read here.
     */
    public static CallAssistantFreqCallerRealmObject copy(Realm realm, CallAssistantFreqCallerRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        final CallAssistantFreqCallerRealmObject realmObject = realm.createObject(CallAssistantFreqCallerRealmObject.class, ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        // The cache entry is made before any field is copied, mapping the source to its new
        // managed object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$date(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$date());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$seen(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$seen());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$conversationsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$conversationsCount());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$missedCallsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$missedCallsCount());
        return realmObject;
    }

    /**
     * Builds a standalone instance holding the current field values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache, keyed by the source object,
     * keeps one copy per source with the smallest depth at which it was reached. Example: first
     * reached at depth 2, it is cached with minDepth 2; a later visit at depth 1 reuses that
     * instance, lowers minDepth to 1 and refills its fields, while a visit at depth 3 returns the
     * cached copy untouched.
     */
    public static CallAssistantFreqCallerRealmObject createDetachedCopy(CallAssistantFreqCallerRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache. Return immediately if it is.
        // Else, create a new object and add to cache
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantFreqCallerRealmObject standaloneObject;
        if (cachedObject != null) {
            // Already filled at this depth or a shallower one, so nothing needs refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantFreqCallerRealmObject) cachedObject.object;
            } else {
                standaloneObject = (CallAssistantFreqCallerRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain new instance, not bound to any row, registered in the cache before its
            // fields are set.
            standaloneObject = new CallAssistantFreqCallerRealmObject();
            cachedObject = new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject);
            cache.put(realmObject, cachedObject);
        }
            ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
            ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) standaloneObject).realmSet$date(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmGet$date());
            ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) standaloneObject).realmSet$seen(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmGet$seen());
            ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) standaloneObject).realmSet$conversationsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmGet$conversationsCount());
            ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) standaloneObject).realmSet$missedCallsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmGet$missedCallsCount());
        return standaloneObject;
    }

    /**
     * Overwrites the four non-key fields of an existing managed object with newObject's values and
     * returns that same managed object. phoneNumber is left alone because the row was found by
     * that key.
     */
    static CallAssistantFreqCallerRealmObject update(Realm realm, CallAssistantFreqCallerRealmObject realmObject, CallAssistantFreqCallerRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$date(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$date());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$seen(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$seen());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$conversationsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$conversationsCount());
        ((CallAssistantFreqCallerRealmObjectRealmProxyInterface) realmObject).realmSet$missedCallsCount(((CallAssistantFreqCallerRealmObjectRealmProxyInterface) newObject).realmGet$missedCallsCount());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every accessor below requires a valid Realm and row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output shape: CallAssistantFreqCallerRealmObject =
        // [{phoneNumber:...},{date:...},{seen:...},...], with each field in its own braces.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantFreqCallerRealmObject = [");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seen:");
        stringBuilder.append(realmGet$seen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversationsCount:");
        stringBuilder.append(realmGet$conversationsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{missedCallsCount:");
        stringBuilder.append(realmGet$missedCallsCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index in the usual 17/31 scheme, matching what
     * equals compares; field values play no part, so editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CallAssistantFreqCallerRealmObjectRealmProxy aCallAssistantFreqCallerRealmObject = (io.realm.CallAssistantFreqCallerRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantFreqCallerRealmObject.realm.getPath();
        // Null-safe path comparison; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantFreqCallerRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCallAssistantFreqCallerRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The internal table name: the class name with the class_ prefix also used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_CallAssistantFreqCallerRealmObject";
    }
}
