/*
 * Maps UserSyncContactRealmObject onto the table "class_UserSyncContactRealmObject", which has
 * five string columns: identifier is a non-null, indexed primary key and the other four are
 * nullable. initTable creates that table when it is absent. validateTable checks an existing table
 * and returns the column-index cache that each proxy instance uses, together with the inherited
 * realm and row fields, to read and write its fields. Static helpers build or update rows from a
 * JSONObject or a JsonReader stream, copy a standalone object into a Realm (copyOrUpdate chooses
 * between copy and update), and make detached standalone copies. Equality and hashing use Realm
 * path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;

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

public class UserSyncContactRealmObjectRealmProxy extends UserSyncContactRealmObject
    implements RealmObjectProxy, UserSyncContactRealmObjectRealmProxyInterface {

    /**
     * Resolves each column's index by name once, when built, and keeps it both in a final field
     * and in the map passed to setIndicesMap. The accessors below read these fields instead of
     * looking columns up by name on every call.
     */
    static final class UserSyncContactRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long firstNameIndex;
        public final long lastNameIndex;
        public final long phonesRawIndex;
        public final long emailsRawIndex;

        UserSyncContactRealmObjectColumnInfo(String path, Table table) {
            // Sized for the five columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.identifierIndex = getValidColumnIndex(path, table, "UserSyncContactRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.firstNameIndex = getValidColumnIndex(path, table, "UserSyncContactRealmObject", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.lastNameIndex = getValidColumnIndex(path, table, "UserSyncContactRealmObject", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.phonesRawIndex = getValidColumnIndex(path, table, "UserSyncContactRealmObject", "phonesRaw");
            indicesMap.put("phonesRaw", this.phonesRawIndex);
            this.emailsRawIndex = getValidColumnIndex(path, table, "UserSyncContactRealmObject", "emailsRaw");
            indicesMap.put("emailsRaw", this.emailsRawIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index cache shared with the accessors. The constructor casts its argument to this type, so
     * passing any other ColumnInfo subclass fails with ClassCastException.
     */
    private final UserSyncContactRealmObjectColumnInfo columnInfo;

    /**
     * Lists the field names in the same order as the columns that initTable creates. The list is
     * wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("phonesRaw");
        fieldNames.add("emailsRaw");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column cache. Callers such as createOrUpdateUsingJsonObject and copyOrUpdate
     * assign realm and row right after construction, and every accessor needs both to be set.
     */
    UserSyncContactRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserSyncContactRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$identifier() {
        // Each accessor runs the validity check before reading or writing the row. If realm has
        // not been assigned yet, the call fails here with NullPointerException.
        realm.checkIfValid();
        return row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the primary key and is created with nullable set to false. A null is
        // therefore refused with IllegalArgumentException and never reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    public String realmGet$firstName() {
        realm.checkIfValid();
        return row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public void realmSet$firstName(String value) {
        realm.checkIfValid();
        // The nullable columns store null through setNull instead of passing it to setString.
        // lastName, phonesRaw and emailsRaw below follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
            return;
        }
        row.setString(columnInfo.firstNameIndex, value);
    }

    @Override
    public String realmGet$lastName() {
        realm.checkIfValid();
        return row.getString(columnInfo.lastNameIndex);
    }

    @Override
    public void realmSet$lastName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
            return;
        }
        row.setString(columnInfo.lastNameIndex, value);
    }

    @Override
    public String realmGet$phonesRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.phonesRawIndex);
    }

    @Override
    public void realmSet$phonesRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phonesRawIndex);
            return;
        }
        row.setString(columnInfo.phonesRawIndex, value);
    }

    @Override
    public String realmGet$emailsRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.emailsRawIndex);
    }

    @Override
    public void realmSet$emailsRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailsRawIndex);
            return;
        }
        row.setString(columnInfo.emailsRawIndex, value);
    }

    /**
     * Creates and configures the table only when it is missing, and returns an existing table as
     * it is without checking it; validateTable does that check. The order of addColumn calls fixes
     * column positions 0 to 4 to match FIELD_NAMES. The boolean argument gives nullability: false
     * only for identifier.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserSyncContactRealmObject")) {
            Table table = transaction.getTable("class_UserSyncContactRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "firstName", true);
            table.addColumn(RealmFieldType.STRING, "lastName", true);
            table.addColumn(RealmFieldType.STRING, "phonesRaw", true);
            table.addColumn(RealmFieldType.STRING, "emailsRaw", true);
            // validateTable later requires both this search index and the primary key on
            // identifier, so removing either step makes a freshly created file fail validation.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_UserSyncContactRealmObject");
    }

    /**
     * Checks the stored schema against this class and throws RealmMigrationNeededException at the
     * first mismatch. The checks run in this order: table present, column count, then for each
     * field its presence, type and nullability, plus primary key and index for identifier. On
     * success it returns the column cache that proxies are constructed with.
     */
    public static UserSyncContactRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserSyncContactRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserSyncContactRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserSyncContactRealmObject");
        // The count check comes first so the loop below, which reads columns 0 to 4, stays in
        // range. A table with six columns fails here even if the five expected columns are
        // correct.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records name-to-type pairs so the field checks below do not depend on column order. For
        // example, a file where firstName sits at position 2 still passes.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks use its resolved
        // indexes.
        final UserSyncContactRealmObjectColumnInfo columnInfo = new UserSyncContactRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The primary key column must be non-nullable, the opposite of the four other fields.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column index with the index of the identifier column. A
        // key on any other column, or no key at all, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // The four optional fields must be nullable columns, so a file that stores firstName as a
        // required column is rejected.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phonesRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phonesRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phonesRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phonesRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phonesRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phonesRaw' is required. Either set @Required to field 'phonesRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("emailsRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emailsRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emailsRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emailsRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailsRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'emailsRaw' is required. Either set @Required to field 'emailsRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, looks up an existing row whose primary key equals json's identifier and
     * wraps it in a new proxy. Otherwise, or when no row matches, it creates a new object. It then
     * applies every key present in json, leaving absent keys untouched. Example: update=true, json
     * {"identifier":"a","firstName":null} and a row "a" already exists; that row is reused,
     * identifier is rewritten as "a", firstName is cleared, and the other three fields keep their
     * values.
     */
    public static UserSyncContactRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserSyncContactRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserSyncContactRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no matching row. org.json's isNull is true both for a JSON null and for a
            // missing key, so the lookup is skipped in both cases and a new object is created
            // below.
            long rowIndex = -1;
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != -1) {
                obj = new UserSyncContactRealmObjectRealmProxy(
                        realm.schema.getColumnInfo(UserSyncContactRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // A present identifier is passed to createObject as the primary key value, a JSON null
            // is passed as null, and an absent key uses the no-argument createObject.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (UserSyncContactRealmObjectRealmProxy) realm.createObject(UserSyncContactRealmObject.class, null);
                } else {
                    obj = (UserSyncContactRealmObjectRealmProxy) realm.createObject(UserSyncContactRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (UserSyncContactRealmObjectRealmProxy) realm.createObject(UserSyncContactRealmObject.class);
            }
        }

        if (json.has("identifier")) {
            // If reached, this branch calls realmSet$identifier with null, which throws
            // IllegalArgumentException.
            if (json.isNull("identifier")) {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(json.getString("identifier"));
            }
        }
        // For each optional field, a missing key leaves the stored value unchanged and a JSON null
        // clears it. The same rule applies to the three fields below.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(json.getString("lastName"));
            }
        }
        if (json.has("phonesRaw")) {
            if (json.isNull("phonesRaw")) {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$phonesRaw(null);
            } else {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$phonesRaw(json.getString("phonesRaw"));
            }
        }
        if (json.has("emailsRaw")) {
            if (json.isNull("emailsRaw")) {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$emailsRaw(null);
            } else {
                ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$emailsRaw(json.getString("emailsRaw"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object through the no-argument createObject; there is no lookup by
     * identifier or update path. The reader must be positioned at the start of a JSON object, and
     * the loop consumes that whole object. Keys may come in any order.
     */
    public static UserSyncContactRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserSyncContactRealmObject obj = realm.createObject(UserSyncContactRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null is consumed with skipValue before setting null, because
                // JsonReader.nextString cannot read a null token and the reader must still move
                // past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$identifier(reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$firstName(reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$lastName(reader.nextString());
                }
            } else if (name.equals("phonesRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$phonesRaw(null);
                } else {
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$phonesRaw(reader.nextString());
                }
            } else if (name.equals("emailsRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$emailsRaw(null);
                } else {
                    ((UserSyncContactRealmObjectRealmProxyInterface) obj).realmSet$emailsRaw(reader.nextString());
                }
            } else {
                // Unknown keys are skipped, nested values included, so the reader stays aligned on
                // the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Objects owned by a Realm on another thread are rejected. Objects already in a Realm at the
     * same path are returned unchanged. With update true, it looks for a row whose key equals the
     * object's identifier and overwrites that row through update when found; when not found, or
     * when update is false, it inserts a new row through copy.
     */
    public static UserSyncContactRealmObject copyOrUpdate(Realm realm, UserSyncContactRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Both this check and the path check below apply only when object already belongs to a
        // Realm; for a standalone object, realm is null and it goes straight to the copy logic.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path objects are already stored in this Realm, so no row is written.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // readyToInsert starts as update and becomes false when no row matches, which sends
        // control to copy. Example: update=true with identifier "x" and no row "x" gives
        // readyToInsert=false.
        boolean readyToInsert = update;
        UserSyncContactRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(UserSyncContactRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            UserSyncContactRealmObjectRealmProxyInterface objectWithPk = (UserSyncContactRealmObjectRealmProxyInterface) object;
            // In update mode a null identifier is refused before the lookup, because
            // findFirstString is called with that value.
            if (objectWithPk.realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, objectWithPk.realmGet$identifier());
            if (rowIndex == -1) {
                readyToInsert = false;
            } else {
                realmObject = new UserSyncContactRealmObjectRealmProxy(
                        realm.schema.getColumnInfo(UserSyncContactRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to the managed proxy for the existing row before its
                // fields are overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // The three outcomes are: update=true with a row found goes to update; update=true with no
        // row goes to copy; update=false always goes to copy.
        return (readyToInsert) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source object's identifier, records it in cache, then copies
     * all five fields, including identifier, from the source object onto it.
     */
    public static UserSyncContactRealmObject copy(Realm realm, UserSyncContactRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UserSyncContactRealmObject realmObject = realm.createObject(UserSyncContactRealmObject.class, ((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The source-to-managed mapping is stored before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$phonesRaw(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$phonesRaw());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$emailsRaw(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$emailsRaw());
        return realmObject;
    }

    /**
     * Builds a standalone UserSyncContactRealmObject holding the managed object's five field
     * values. It returns null for a null input or when currentDepth exceeds maxDepth. cache maps
     * each source object to its copy and to the smallest depth at which that copy was built, so a
     * source reached again is not copied into a second object.
     */
    public static UserSyncContactRealmObject createDetachedCopy(UserSyncContactRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmObject> cachedObject = cache.get(realmObject);
        final UserSyncContactRealmObject standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                // Cached at the same depth or shallower: return the cached copy.
                return (UserSyncContactRealmObject) cachedObject.object;
            } else {
                // Cached deeper: reuse the cached copy and record the shallower depth.
                standaloneObject = (UserSyncContactRealmObject) cachedObject.object;
                // Example: a copy cached with minDepth 2 and requested again at depth 1 is reused,
                // minDepth becomes 1, and its fields are copied again below. A request at depth 3
                // would have returned the cached copy unchanged.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Not cached yet: create a new standalone copy and cache it.
            standaloneObject = new UserSyncContactRealmObject();
            // The new copy is cached before its fields are filled, under the depth at which it was
            // first requested.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserSyncContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserSyncContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$firstName(((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmGet$firstName());
        ((UserSyncContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$lastName(((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmGet$lastName());
        ((UserSyncContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$phonesRaw(((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmGet$phonesRaw());
        ((UserSyncContactRealmObjectRealmProxyInterface) standaloneObject).realmSet$emailsRaw(((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmGet$emailsRaw());
        // The returned object is the standalone copy, not realmObject.
        return standaloneObject;
    }

    /**
     * Overwrites only the four non-key fields of the existing managed row with newObject's values.
     * identifier is left as it is, since copyOrUpdate found this row by that value.
     */
    static UserSyncContactRealmObject update(Realm realm, UserSyncContactRealmObject realmObject, UserSyncContactRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$phonesRaw(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$phonesRaw());
        ((UserSyncContactRealmObjectRealmProxyInterface) realmObject).realmSet$emailsRaw(((UserSyncContactRealmObjectRealmProxyInterface) newObject).realmGet$emailsRaw());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when isValid() is false. Otherwise it lists all five fields in
     * column order, for example UserSyncContactRealmObject =
     * [{identifier:a},{firstName:null},{lastName:B},{phonesRaw:null},{emailsRaw:null}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserSyncContactRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended without a null check because its column is non-nullable.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phonesRaw:");
        stringBuilder.append(realmGet$phonesRaw() != null ? realmGet$phonesRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailsRaw:");
        stringBuilder.append(realmGet$emailsRaw() != null ? realmGet$emailsRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index with the seeds 17 and 31, matching what equals
     * compares. The 64-bit row index is folded to 32 bits by XOR-ing its high and low halves; for
     * a small index such as 5 the high half is zero and the term is 5.
     */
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

    /**
     * Requires exactly the same runtime class, then compares Realm path, table name and row index.
     * Two proxies for the same row in the same file are equal, and field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserSyncContactRealmObjectRealmProxy aUserSyncContactRealmObject = (UserSyncContactRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserSyncContactRealmObject.realm.getPath();
        // Treats two null paths as equal and one null path as unequal; the table-name check below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserSyncContactRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserSyncContactRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Uses the same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_UserSyncContactRealmObject";
    }

}
