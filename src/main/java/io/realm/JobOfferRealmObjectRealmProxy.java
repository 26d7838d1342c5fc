/*
 * Maps the fields of a JobOfferRealmObject onto the columns of the "class_JobOfferRealmObject"
 * table in a Realm file, so each getter and setter reads or writes the backing row instead of Java
 * fields. initTable creates that table with six columns and a string primary key on identifier.
 * validateTable checks an existing table against the same layout and returns the column-index
 * cache that the proxy constructor needs. Managed objects are produced from a JSONObject, from a
 * JsonReader stream, or by copying a standalone object in through copyOrUpdate, copy and update;
 * createDetachedCopy goes the other way. Every accessor expects realm and row to have been
 * assigned first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;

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

public class JobOfferRealmObjectRealmProxy extends JobOfferRealmObject
        implements RealmObjectProxy, JobOfferRealmObjectRealmProxyInterface {

    /**
     * Caches the position of each of the six columns so accessors index the row directly instead
     * of looking up columns by name on every access.
     */
    static final class JobOfferRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is resolved by name against the actual table, so these positions follow the
         * file's real column order, which need not match FIELD_NAMES.
         */
        public final long identifierIndex;
        public final long subjectIndex;
        public final long bodyIndex;
        public final long paymentOptionRawIndex;
        public final long paymentAmountIndex;
        public final long modifiedAtIndex;

        /**
         * Resolves all six column names through the base class helper, and registers the same
         * name-to-index pairs with setIndicesMap so the base class can answer lookups by field
         * name too.
         */
        JobOfferRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.identifierIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.subjectIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "subject");
            indicesMap.put("subject", this.subjectIndex);
            this.bodyIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "body");
            indicesMap.put("body", this.bodyIndex);
            this.paymentOptionRawIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "paymentOptionRaw");
            indicesMap.put("paymentOptionRaw", this.paymentOptionRawIndex);
            this.paymentAmountIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "paymentAmount");
            indicesMap.put("paymentAmount", this.paymentAmountIndex);
            this.modifiedAtIndex = getValidColumnIndex(path, table, "JobOfferRealmObject", "modifiedAt");
            indicesMap.put("modifiedAt", this.modifiedAtIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Supplied by the constructor and shared by every accessor of this instance; it must describe
     * the table that row belongs to.
     */
    private final JobOfferRealmObjectColumnInfo columnInfo;

    /**
     * Lists the six persisted field names in the same order initTable adds the columns; wrapping
     * it unmodifiable lets getFieldNames return this single list without callers being able to
     * change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("subject");
        fieldNames.add("body");
        fieldNames.add("paymentOptionRaw");
        fieldNames.add("paymentAmount");
        fieldNames.add("modifiedAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with ClassCastException if a ColumnInfo built for another class is passed.
     * realm and row stay unset here, so callers assign both before any accessor runs, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    JobOfferRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (JobOfferRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Checks the owning Realm before the row is touched; every accessor below starts with the
        // same check.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // Null values are not allowed on primary key / index fields, so throw an exception if anyone tries
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        // This column is the primary key, so a new value changes what findFirstString lookups in
        // copyOrUpdate and createOrUpdateUsingJsonObject will match for this row.
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subject() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        realm.checkIfValid();
        // subject, body, paymentOptionRaw and modifiedAt are created nullable by initTable, so a
        // null argument is stored with setNull rather than passed to setString.
        if (value == null) {
            row.setNull(columnInfo.subjectIndex);
            return;
        }
        row.setString(columnInfo.subjectIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bodyIndex);
    }

    @Override
    public void realmSet$body(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bodyIndex);
            return;
        }
        row.setString(columnInfo.bodyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$paymentOptionRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.paymentOptionRawIndex);
    }

    @Override
    public void realmSet$paymentOptionRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.paymentOptionRawIndex);
            return;
        }
        row.setString(columnInfo.paymentOptionRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$paymentAmount() {
        realm.checkIfValid();
        // The column type is FLOAT, matching the primitive field, so no null check is needed when
        // reading.
        return (float) row.getFloat(columnInfo.paymentAmountIndex);
    }

    @Override
    public void realmSet$paymentAmount(float value) {
        // The parameter is a primitive float, so unlike the string setters there is no null case;
        // the column is created non-nullable to match.
        realm.checkIfValid();
        row.setFloat(columnInfo.paymentAmountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$modifiedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.modifiedAtIndex);
    }

    @Override
    public void realmSet$modifiedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.modifiedAtIndex);
            return;
        }
        row.setString(columnInfo.modifiedAtIndex, value);
    }

    /**
     * Creates and lays out the table only when it is absent; an existing table is returned
     * unchanged, and checking its layout is left to validateTable. Only identifier and
     * paymentAmount are non-nullable; the other four string columns allow null.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobOfferRealmObject")) {
            Table table = transaction.getTable("class_JobOfferRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "subject", true);
            table.addColumn(RealmFieldType.STRING, "body", true);
            table.addColumn(RealmFieldType.STRING, "paymentOptionRaw", true);
            table.addColumn(RealmFieldType.FLOAT, "paymentAmount", false);
            table.addColumn(RealmFieldType.STRING, "modifiedAt", true);
            // Adds the search index and then marks identifier as primary key; validateTable later
            // demands both, so removing either line would make a freshly created table fail
            // validation.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_JobOfferRealmObject");
    }

    /**
     * Checks in order that the table exists, that it has exactly six columns, and then for each
     * field its presence, type and nullability, plus the primary key and search index on
     * identifier. The first mismatch throws RealmMigrationNeededException carrying the file path;
     * on success the returned column info is what the proxy constructor expects.
     */
    public static JobOfferRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobOfferRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The JobOfferRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_JobOfferRealmObject");
        // The count must be exact, so a table with all six expected columns plus one more still
        // fails, for example with the message "expected 6 but was 7".
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 to 5; the exact count check above guarantees these
        // indices exist.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below read column
        // indices from it.
        final JobOfferRealmObjectColumnInfo columnInfo = new JobOfferRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The nullability rules are reversed by field: identifier and paymentAmount must be
        // non-nullable, while subject, body, paymentOptionRaw and modifiedAt must be nullable.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices, so a primary key set on any other column fails here even if
        // identifier exists with the right type.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subjectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("body")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'body' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("body") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'body' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bodyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'body' is required. Either set @Required to field 'body' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("paymentOptionRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentOptionRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentOptionRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paymentOptionRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paymentOptionRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentOptionRaw' is required. Either set @Required to field 'paymentOptionRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("paymentAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentAmount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'paymentAmount' in existing Realm file.");
        }
        // paymentAmount backs a primitive float, so a nullable column here is rejected.
        if (table.isColumnNullable(columnInfo.paymentAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("modifiedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modifiedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modifiedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'modifiedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modifiedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'modifiedAt' is required. Either set @Required to field 'modifiedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers get the same instance each time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, first searches for a row whose identifier equals the JSON value and, when
     * found, wraps that row; otherwise a new object is created. Afterwards only the keys present
     * in the JSON are written, so absent keys keep the existing row's values. Example: update
     * true, an existing row "a1", and {"identifier":"a1","body":null} set body to null and leave
     * subject untouched.
     */
    @SuppressWarnings("cast")
    public static JobOfferRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        JobOfferRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(JobOfferRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Stays -1 when no row matches; org.json's isNull is also true for a missing key, so
            // an absent identifier skips the lookup and falls through to creating a new object.
            long rowIndex = -1L;
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != -1L) {
                // The proxy is assembled by hand: column info comes from the schema, then realm
                // and row are assigned so the setters below can run against the found row.
                obj = new JobOfferRealmObjectRealmProxy(realm.schema.getColumnInfo(JobOfferRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // Three creation paths: an explicit JSON null passes null as the key, a string passes
            // that key, and a missing identifier key uses the overload without a key.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (JobOfferRealmObjectRealmProxy) realm.createObject(JobOfferRealmObject.class, null);
                } else {
                obj = (JobOfferRealmObjectRealmProxy) realm.createObject(JobOfferRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (JobOfferRealmObjectRealmProxy) realm.createObject(JobOfferRealmObject.class);
            }
        }
        // Runs for both found and new objects; for a found row it writes back the same identifier
        // that was used to find it.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$subject(null);
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$body(null);
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("paymentOptionRaw")) {
            if (json.isNull("paymentOptionRaw")) {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentOptionRaw(null);
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentOptionRaw((String) json.getString("paymentOptionRaw"));
            }
        }
        // A JSON null cannot be stored in the non-nullable float column, so this throws; by then
        // the object has been created and any earlier keys in this method have already been
        // written.
        if (json.has("paymentAmount")) {
            if (json.isNull("paymentAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentAmount to null.");
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentAmount((float) json.getDouble("paymentAmount"));
            }
        }
        if (json.has("modifiedAt")) {
            if (json.isNull("modifiedAt")) {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
            } else {
                ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) json.getString("modifiedAt"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading anything, with no primary key lookup and no
     * update path. Fields are applied in whatever order the stream delivers them, and names other
     * than the six known ones are skipped. The reader must be positioned at the start of an
     * object.
     */
    @SuppressWarnings("cast")
    public static JobOfferRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        JobOfferRealmObject obj = realm.createObject(JobOfferRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // skipValue consumes the null token so the reader stays aligned on the next name
                // before the null is applied.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("subject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$subject(null);
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$subject((String) reader.nextString());
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$body(null);
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$body((String) reader.nextString());
                }
            } else if (name.equals("paymentOptionRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentOptionRaw(null);
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentOptionRaw((String) reader.nextString());
                }
            } else if (name.equals("paymentAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left just past
                    // that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentAmount to null.");
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$paymentAmount((float) reader.nextDouble());
                }
            } else if (name.equals("modifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
                } else {
                    ((JobOfferRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown name, including any nested object or array,
                // so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace matching beginObject, leaving the reader after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Rejects objects owned by a Realm on another thread and returns the argument as is when it
     * already belongs to a Realm at this same path. Otherwise, with update true, it looks up the
     * row by identifier and overwrites it through update, falling back to copy when no row
     * matches. The cache records the mapping from the source object to its managed counterpart.
     */
    public static JobOfferRealmObject copyOrUpdate(Realm realm, JobOfferRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching paths mean the object already lives in this file, so no copy is made and the
        // cache is left untouched.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        JobOfferRealmObject realmObject = null;
        if (update) {
            Table table = realm.getTable(JobOfferRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            JobOfferRealmObjectRealmProxyInterface objectWithPk = (JobOfferRealmObjectRealmProxyInterface) object;
            // A null key is rejected only on the update path, before the lookup; the copy path
            // passes the identifier straight to createObject.
            if (objectWithPk.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, objectWithPk.realmGet$identifier());
            if (rowIndex != -1L) {
                realmObject = new JobOfferRealmObjectRealmProxy(realm.schema.getColumnInfo(JobOfferRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Registered before update writes the fields, so the cache already maps the source
                // to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // Clearing the flag sends a missing key to copy, and copy then receives false.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's identifier as primary key, then writes all six fields,
     * identifier included, from the source object. The source is put into the cache before the
     * fields are copied.
     */
    public static JobOfferRealmObject copy(Realm realm, JobOfferRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        JobOfferRealmObject realmObject = realm.createObject(JobOfferRealmObject.class, ((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$subject(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$subject());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$body(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$body());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$paymentOptionRaw(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$paymentOptionRaw());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$paymentAmount(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$paymentAmount());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        return realmObject;
    }

    /**
     * Produces a standalone JobOfferRealmObject holding the current field values. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth; for example maxDepth 0 copies at
     * depth 0 but yields null at depth 1. The cache makes repeated encounters of the same source
     * return one instance.
     */
    public static JobOfferRealmObject createDetachedCopy(JobOfferRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        JobOfferRealmObject unmanagedObject;
        // Example: an entry cached with minDepth 2 met again at depth 3 is returned as is, while
        // at depth 1 its fields are rewritten into the same instance and minDepth becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (JobOfferRealmObject)cachedObject.object;
            } else {
                unmanagedObject = (JobOfferRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new JobOfferRealmObject();
            // New entries record the depth they were first reached at, which the minDepth test
            // above later compares against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$subject(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$subject());
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$body(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$body());
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$paymentOptionRaw(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$paymentOptionRaw());
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$paymentAmount(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$paymentAmount());
        ((JobOfferRealmObjectRealmProxyInterface) unmanagedObject).realmSet$modifiedAt(((JobOfferRealmObjectRealmProxyInterface) realmObject).realmGet$modifiedAt());
        return unmanagedObject;
    }

    /**
     * Writes every field except identifier into the managed row that copyOrUpdate found by that
     * same identifier, so the key is left as it is. Returns the managed object, not newObject.
     */
    static JobOfferRealmObject update(Realm realm, JobOfferRealmObject realmObject, JobOfferRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$subject(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$subject());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$body(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$body());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$paymentOptionRaw(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$paymentOptionRaw());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$paymentAmount(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$paymentAmount());
        ((JobOfferRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobOfferRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns this fixed text without reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output: "JobOfferRealmObject =
        // [{identifier:a1},{subject:null},{body:Hi},{paymentOptionRaw:null},{paymentAmount:12.5},{modifiedAt:null}]".
        StringBuilder stringBuilder = new StringBuilder("JobOfferRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentOptionRaw:");
        stringBuilder.append(realmGet$paymentOptionRaw() != null ? realmGet$paymentOptionRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentAmount:");
        // A float is appended in Java's float text form, so 12.5f prints as "12.5".
        stringBuilder.append(realmGet$paymentAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedAt:");
        stringBuilder.append(realmGet$modifiedAt() != null ? realmGet$modifiedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, table name and row index, which identify the
        // stored row, not the field values, so it stays equal for proxies that equals treats as
        // equal.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; a row index of
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a standalone JobOfferRealmObject never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        JobOfferRealmObjectRealmProxy aJobOfferRealmObject = (JobOfferRealmObjectRealmProxy)o;

        // Two proxies are equal when they point at the same file path, table and row index, even
        // if they were created separately, for example one by createOrUpdateUsingJsonObject and
        // one by copyOrUpdate.
        String path = realm.getPath();
        String otherPath = aJobOfferRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aJobOfferRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aJobOfferRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_JobOfferRealmObject";
    }
}
