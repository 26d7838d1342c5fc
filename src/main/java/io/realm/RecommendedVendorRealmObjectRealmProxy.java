/*
 * Binds a vendor model object to one row of the class_RecommendedVendorRealmObject table, reading
 * and writing its five columns through the column indices held by the nested column-info class.
 * The static methods create the table (initTable), check an existing file against the expected
 * layout (validateTable), and fill rows from a JSON object, a JSON stream or an unmanaged
 * instance. copyOrUpdate, copy and update share an identity cache, so an object reached twice maps
 * to one managed row. createDetachedCopy works the other way, building unmanaged copies down to a
 * depth limit. Category links are handed to BusinessCategoryRealmObjectRealmProxy at every step,
 * and the category table must exist before the link column is made or checked.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps a single row. The realm and row it reads are fields of the base object and
 * must be set before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right
 * after construction.
 */
@SuppressWarnings("all")
public class RecommendedVendorRealmObjectRealmProxy extends com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject
    implements RealmObjectProxy, RecommendedVendorRealmObjectRealmProxyInterface {

    /**
     * Resolves each field's column index once for a given table, so accessors can address the row
     * by number instead of by name. The same indices are also registered by field name through
     * setIndicesMap.
     */
    static final class RecommendedVendorRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;
        public final long phoneIndex;
        public final long categoriesIndex;
        public final long notifiedAtIndex;

        RecommendedVendorRealmObjectColumnInfo(String path, Table table) {
            // Sized for the five fields. Each resolved index is stored both in its own field and
            // under its field name in this map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.identifierIndex = getValidColumnIndex(path, table, "RecommendedVendorRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.nameIndex = getValidColumnIndex(path, table, "RecommendedVendorRealmObject", "name");
            indicesMap.put("name", this.nameIndex);
            this.phoneIndex = getValidColumnIndex(path, table, "RecommendedVendorRealmObject", "phone");
            indicesMap.put("phone", this.phoneIndex);
            this.categoriesIndex = getValidColumnIndex(path, table, "RecommendedVendorRealmObject", "categories");
            indicesMap.put("categories", this.categoriesIndex);
            this.notifiedAtIndex = getValidColumnIndex(path, table, "RecommendedVendorRealmObject", "notifiedAt");
            indicesMap.put("notifiedAt", this.notifiedAtIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed at construction. Every accessor indexes the row through it, so it must describe the
     * same table the row belongs to.
     */
    private final RecommendedVendorRealmObjectColumnInfo columnInfo;
    /**
     * Built lazily by realmGet$categories and then reused, so repeated calls return the same
     * RealmList wrapper over the row's link list.
     */
    private RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> categoriesRealmList;

    /**
     * Field names in the same order initTable adds the columns: identifier, name, phone,
     * categories, notifiedAt.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("phone");
        fieldNames.add("categories");
        fieldNames.add("notifiedAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the ColumnInfo passed in to be the subclass above, which is what
     * validateTable returns and what realm.schema.getColumnInfo is asked for in this file.
     */
    RecommendedVendorRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RecommendedVendorRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Each accessor calls checkIfValid first, so a misuse of the Realm is reported before the
        // row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is created non-nullable and is the primary key, so null is refused
        // here rather than written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        realm.checkIfValid();
        // Unlike identifier, name is a nullable column, so null is stored as a real null with
        // setNull.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$phone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    public void realmSet$phone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> realmGet$categories() {
        // The first call wraps the row's LinkView in a RealmList and caches it. Later calls return
        // that same wrapper, which stays live against the row.
        realm.checkIfValid();
        // use the cached value if available
        if (categoriesRealmList != null) {
            return categoriesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.categoriesIndex);
            categoriesRealmList = new RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject>(com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject.class, linkView, realm);
            return categoriesRealmList;
        }
    }

    public void realmSet$categories(RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> value) {
        realm.checkIfValid();
        // The stored links are cleared first, so the call replaces the list rather than appending
        // to it. A null value therefore leaves an empty list.
        LinkView links = row.getLinkList(columnInfo.categoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject object : value) {
            // Only rows can be linked, so every element must be a live managed object.
            if (!object.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The same-Realm check compares instances by identity, not by file path.
            if (object.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is stored as the target's row index in the category table.
            links.add(object.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$notifiedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.notifiedAtIndex);
    }

    public void realmSet$notifiedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.notifiedAtIndex);
            return;
        }
        row.setString(columnInfo.notifiedAtIndex, value);
    }

    /**
     * Creates the table only when it is absent and otherwise returns the existing one untouched.
     * Columns are added in the order identifier, name, phone, categories, notifiedAt;
     * validateTable's five-column count and FIELD_NAMES follow that order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RecommendedVendorRealmObject")) {
            Table table = transaction.getTable("class_RecommendedVendorRealmObject");
            // The third argument is nullability: identifier is required, while name, phone and
            // notifiedAt accept null.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            // A link column needs its target table to exist, so the category table is created
            // first when missing.
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "categories", transaction.getTable("class_BusinessCategoryRealmObject"));
            table.addColumn(RealmFieldType.STRING, "notifiedAt", true);
            // identifier gets a search index and is then made the primary key. validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_RecommendedVendorRealmObject");
    }

    /**
     * Checks the on-disk table against the expected layout: its presence, exactly five columns,
     * each field's name, type and nullability, the primary key and index on identifier, and the
     * link target of categories. The first mismatch found is thrown as
     * RealmMigrationNeededException. On success it returns the resolved column info used to build
     * proxies.
     */
    public static RecommendedVendorRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RecommendedVendorRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RecommendedVendorRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RecommendedVendorRealmObject");
        // A file with more or fewer columns is rejected before any column is inspected. For
        // example, a table with six columns fails here with "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects a name-to-type map over the five column positions, so each field can then be
        // checked by name whatever its position.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves every field's column index against this table. The nullability and link checks
        // below read these indices.
        final RecommendedVendorRealmObjectColumnInfo columnInfo = new RecommendedVendorRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The primary key column must be non-nullable, the opposite of the rule for the other
        // string columns.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be exactly the identifier column, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must be nullable, matching the true flag initTable gives it.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categories'");
        }
        if (columnTypes.get("categories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BusinessCategoryRealmObject' for field 'categories'");
        }
        // The category table itself must exist before the link's target can be compared with it.
        if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BusinessCategoryRealmObject' for field 'categories'");
        }
        Table table_2 = transaction.getTable("class_BusinessCategoryRealmObject");
        // The link column's target table must have the same schema as the category table found in
        // this file.
        if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("notifiedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifiedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifiedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notifiedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.notifiedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifiedAt' is required. Either set @Required to field 'notifiedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot alter it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a non-null identifier in the JSON, an existing row with that key is
     * reused. Otherwise a new row is created. Only keys present in the JSON are then written, so
     * fields absent from the JSON keep their stored values on a reused row.
     */
    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RecommendedVendorRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true when the key is missing, so a JSON object without
            // identifier skips the lookup.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString returns -1 when no row has that key, leaving obj null so a new
                // row is created below.
                if (rowIndex != -1L) {
                    obj = new RecommendedVendorRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row receives its key at creation when the JSON has one. Without the key it is
        // created with the no-key createObject overload.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (RecommendedVendorRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class, null);
                } else {
                    obj = (RecommendedVendorRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (RecommendedVendorRealmObjectRealmProxy) realm.createObject(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class);
            }
        }
        // A JSON null sends null to the setter, and for identifier that setter refuses null.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$phone(null);
            } else {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$categories(null);
            } else {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmGet$categories().clear();
                JSONArray array = json.getJSONArray("categories");
                for (int i = 0; i < array.length(); i++) {
                    com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmGet$categories().add(item);
                }
            }
        }
        if (json.has("notifiedAt")) {
            if (json.isNull("notifiedAt")) {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$notifiedAt(null);
            } else {
                ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$notifiedAt((String) json.getString("notifiedAt"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any name is read, because a stream can only be read once, in
        // order. Each field is then written as its name is met in the stream.
        com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject obj = realm.createObject(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class);
        reader.beginObject();
        // Each property name is matched against the five fields. A JSON null token is consumed
        // with skipValue before the field is set to null.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$phone(null);
                } else {
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$phone((String) reader.nextString());
                }
            } else if (name.equals("categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$categories(null);
                } else {
                    // Each array element is a whole JSON object that the category proxy's
                    // createUsingJsonStream reads from the same reader and turns into a row, which
                    // is appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmGet$categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("notifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$notifiedAt(null);
                } else {
                    ((RecommendedVendorRealmObjectRealmProxyInterface) obj).realmSet$notifiedAt((String) reader.nextString());
                }
            } else {
                // Unknown property names have their values skipped, so extra keys in the stream
                // are ignored.
                reader.skipValue();
            }
        }
        // Closes the object, leaving the reader positioned after it for any enclosing array or
        // object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to this Realm's file. Otherwise, with
     * update set, it looks for a row whose primary key equals the object's identifier: a match is
     * overwritten through update, and no match falls back to copy, which creates a new row.
     */
    public static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject copyOrUpdate(Realm realm, com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is refused before anything is read from
        // it.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already managed here, so it is returned unchanged and
        // no row is written.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RecommendedVendorRealmObjectRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The primary key is needed for the lookup, so a null identifier throws before the
            // table is searched.
            if (((RecommendedVendorRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((RecommendedVendorRealmObjectRealmProxyInterface) object).realmGet$identifier());
            if (rowIndex != -1L) {
                realmObject = new RecommendedVendorRealmObjectRealmProxy(realm.schema.getColumnInfo(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is cached before update runs, so a later reference to the same
                // source object resolves to this row instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object is inserted as new even though update was
                // asked for.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source identifier, then copies each field across. Categories
     * already in the cache are linked directly, and the rest go through the category proxy's
     * copyOrUpdate with the same update flag.
     */
    public static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject copy(Realm realm, com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject realmObject = realm.createObject(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject.class, ((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The source is cached before its fields are copied, so a reference back to it from within
        // the categories resolves to this new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$name(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$phone(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$phone());
        RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> categoriesList = ((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$categories();
        if (categoriesList != null) {
            RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> categoriesRealmList = ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$categories();
            for (int i = 0; i < categoriesList.size(); i++) {
                com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject categoriesItem = categoriesList.get(i);
                // The cache is keyed by the source object, so the same category met twice links to
                // one managed row instead of two.
                com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject cachecategories = (com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoriesList.get(i), update, cache));
                }
            }
        }
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$notifiedAt(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$notifiedAt());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed vendor, following category links down to maxDepth and
     * returning null past it. The cache maps each managed object to its copy and the shallowest
     * depth at which it was copied.
     */
    public static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject createDetachedCopy(com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null input, or one reached past maxDepth, gives null, which ends the recursion.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a different depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject) cachedObject.object;
            } else {
                standaloneObject = (com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject) cachedObject.object;
                // The object was first copied deeper, where its links were cut shorter. It is
                // refilled from this shallower depth so the copy includes the links now in reach.
                // For example, first seen at depth 2 with maxDepth 2, its categories were null;
                // seen again at depth 1, they are filled.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$phone(((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$phone());

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$categories(null);
        } else {
            // At maxDepth the categories are set to null above instead of copied. Below it, each
            // linked category is copied at currentDepth + 1 into a fresh unmanaged list.
            RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> managedcategoriesList = ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$categories();
            RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> standalonecategoriesList = new RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject>();
            ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$categories(standalonecategoriesList);
            // With maxDepth 1 and a top call at depth 0, the categories are copied at depth 1,
            // which equals maxDepth, so their own links are cut there.
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0 ; i < size ; i++) {
                com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                standalonecategoriesList.add(item);
            }
        }
        ((RecommendedVendorRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifiedAt(((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$notifiedAt());
        return standaloneObject;
    }

    /**
     * Writes name, phone, categories and notifiedAt from newObject onto the existing row.
     * identifier is left alone because the row was found by that same key.
     */
    static com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject update(Realm realm, com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject realmObject, com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$name(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$phone(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$phone());
        RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> categoriesList = ((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$categories();
        // The managed list is cleared before the new list is added, so the row ends with exactly
        // newObject's categories, or none when that list is null.
        RealmList<com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject> categoriesRealmList = ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmGet$categories();
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject categoriesItem = categoriesList.get(i);
                com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject cachecategories = (com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    // Unlike copy, which passes its own flag, update always passes true, so linked
                    // categories are also matched to existing rows by their keys.
                    categoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoriesList.get(i), true, cache));
                }
            }
        }
        ((RecommendedVendorRealmObjectRealmProxyInterface) realmObject).realmSet$notifiedAt(((RecommendedVendorRealmObjectRealmProxyInterface) newObject).realmGet$notifiedAt());
        return realmObject;
    }

    /**
     * An invalid object is shown as "Invalid object" without touching the row. Null strings print
     * as "null".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecommendedVendorRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended directly since its column cannot hold null.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        // Only the list's size is printed, as in "RealmList<BusinessCategoryRealmObject>[3]" for
        // three links, so linked rows are not traversed.
        stringBuilder.append("RealmList<BusinessCategoryRealmObject>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifiedAt:");
        stringBuilder.append(realmGet$notifiedAt() != null ? realmGet$notifiedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash combines the file path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an instance of any other class never equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RecommendedVendorRealmObjectRealmProxy aRecommendedVendorRealmObject = (RecommendedVendorRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aRecommendedVendorRealmObject.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRecommendedVendorRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRecommendedVendorRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RecommendedVendorRealmObject";
    }
}
