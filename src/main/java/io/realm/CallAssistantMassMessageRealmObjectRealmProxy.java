/*
 * Maps CallAssistantMassMessageRealmObject onto a four-column Realm table: identifier (a non-null
 * string primary key with a search index), name (a nullable string), creationDate (a non-null
 * integer) and bot (a link to the bot table). The column info resolves each column index once, and
 * the instance accessors read and write the bound row only after realm.checkIfValid(). The static
 * methods create the schema (initTable), verify an existing schema (validateTable), build objects
 * from a JSON object or stream, copy unmanaged objects in (copyOrUpdate, then update or copy) and
 * copy managed objects out (createDetachedCopy). Each of them hands the bot link to the bot
 * proxy's method of the same name. Caches keyed by the source object map each source to a single
 * result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassMessageRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallAssistantMassMessageRealmObjectRealmProxy extends CallAssistantMassMessageRealmObject
    implements RealmObjectProxy, CallAssistantMassMessageRealmObjectRealmProxyInterface {

    /**
     * Resolves each field's column index by name once and keeps it in a final long, so the
     * accessors index the row directly instead of looking the name up on every call.
     */
    static final class CallAssistantMassMessageRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;
        public final long creationDateIndex;
        public final long botIndex;

        /**
         * The map is sized for the four fields, and setIndicesMap runs last, after the map holds
         * all four entries.
         */
        CallAssistantMassMessageRealmObjectColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantMassMessageRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.nameIndex = getValidColumnIndex(path, table, "CallAssistantMassMessageRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            this.creationDateIndex = getValidColumnIndex(path, table, "CallAssistantMassMessageRealmObject", "creationDate");
            indicesMap.put("creationDate", this.creationDateIndex);

            this.botIndex = getValidColumnIndex(path, table, "CallAssistantMassMessageRealmObject", "bot");
            indicesMap.put("bot", this.botIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The typed view of the ColumnInfo passed to the constructor. The constructor's cast throws
     * ClassCastException if it is given column info of another class.
     */
    private final CallAssistantMassMessageRealmObjectColumnInfo columnInfo;

    /**
     * Field names in declaration order, wrapped as unmodifiable so that getFieldNames can return
     * the same list to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("creationDate");
        fieldNames.add("bot");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor only stores the column info. The realm and row fields are assigned
     * afterwards by the caller, as createOrUpdateUsingJsonObject and copyOrUpdate do before they
     * use the proxy.
     */
    CallAssistantMassMessageRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantMassMessageRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the non-nullable primary key column, so a null value is rejected here
        // instead of being written.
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
        // name is a nullable column, so null is stored through setNull instead of setString.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$creationDate() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.creationDateIndex);
    }

    public void realmSet$creationDate(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.creationDateIndex, value);
    }

    public CallAssistantBotRealmObject realmGet$bot() {
        realm.checkIfValid();
        // An empty link reads back as null. Otherwise the stored row index is turned into a bot
        // object through realm.get.
        if (row.isNullLink(columnInfo.botIndex)) {
            return null;
        }
        return realm.get(CallAssistantBotRealmObject.class, row.getLink(columnInfo.botIndex));
    }

    public void realmSet$bot(CallAssistantBotRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.botIndex);
            return;
        }
        // The link stores only the target's row index, which identifies a row only within this
        // Realm. For that reason the bot must be a valid managed object of this same Realm
        // instance.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.botIndex, value.row.getIndex());
    }

    /**
     * Builds the table only when it does not exist yet. An existing table is returned as it is,
     * without any column check; validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMassMessageRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantMassMessageRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "creationDate", false);
            // The bot table has to exist before addColumnLink can point at it, so it is created
            // first when it is missing.
            if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
                CallAssistantBotRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "bot", transaction.getTable("class_CallAssistantBotRealmObject"));
            // Both the search index and the primary key on identifier are set here, and
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_CallAssistantMassMessageRealmObject");
    }

    /**
     * Compares an existing table with the expected schema and throws
     * RealmMigrationNeededException, carrying the file path, at the first mismatch. The checks run
     * in this order: the table exists, it has exactly four columns, and then each field's
     * presence, type and nullability. identifier must also be the primary key and have a search
     * index, and bot must link to a table with the bot schema. On success it returns the resolved
     * column info.
     */
    public static CallAssistantMassMessageRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantMassMessageRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantMassMessageRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantMassMessageRealmObject");
        // For example, a table with a fifth column fails here with "expected 4 but was 5", before
        // any per-field check runs.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Safe to read column positions 0 to 3 because the count check above has already passed,
        // so every column name maps to its stored type.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and link checks below use its
        // resolved indices.
        final CallAssistantMassMessageRealmObjectColumnInfo columnInfo = new CallAssistantMassMessageRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Comparing getPrimaryKey with the column index of identifier also fails when the table
        // has no primary key at all.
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
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("creationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creationDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'creationDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.creationDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creationDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'creationDate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("bot")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bot") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantBotRealmObject' for field 'bot'");
        }
        if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantBotRealmObject' for field 'bot'");
        }
        Table table_2 = transaction.getTable("class_CallAssistantBotRealmObject");
        // Compares the schema of the link column's actual target with the bot table found by name,
        // so a link to any other table is rejected.
        if (!table.getLinkTarget(columnInfo.botIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'bot': '" + table.getLinkTarget(columnInfo.botIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, looks up an existing row by identifier and binds a new proxy to it. If
     * no row matches, it creates a row, passing identifier as the primary key when the key is
     * present. Each key present in the JSON then overwrites its field, and each absent key leaves
     * its field unchanged.
     */
    @SuppressWarnings("cast")
    public static CallAssistantMassMessageRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantMassMessageRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CallAssistantMassMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // both cases rowIndex stays NO_MATCH and a new row is created.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                obj = new io.realm.CallAssistantMassMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantMassMessageRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            if (json.has("identifier")) {
                // An explicit null identifier is passed to createObject as the primary key value.
                // JSON without any identifier key uses the overload that takes no key.
                if (json.isNull("identifier")) {
                    obj = (io.realm.CallAssistantMassMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassMessageRealmObject.class, null);
                } else {
                    obj = (io.realm.CallAssistantMassMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassMessageRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (io.realm.CallAssistantMassMessageRealmObjectRealmProxy) realm.createObject(CallAssistantMassMessageRealmObject.class);
            }
        }
        // The identifier is written again even on a row found by that same value. A null here
        // makes realmSet$identifier throw IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // A null creationDate throws because the column is non-nullable. A missing key keeps the
        // current value, which is 0 on a new row.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field creationDate to null.");
            } else {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$creationDate((long) json.getLong("creationDate"));
            }
        }
        if (json.has("bot")) {
            if (json.isNull("bot")) {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(null);
            } else {
                // The nested bot JSON is imported recursively with the same update flag, and the
                // result is then linked.
                CallAssistantBotRealmObject botObj = CallAssistantBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bot"), update);
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(botObj);
            }
        }
        return obj;
    }

    /**
     * Always creates a new row without any primary key lookup. It then applies the name/value
     * pairs in the order they appear in the stream, and skips unknown names.
     */
    @SuppressWarnings("cast")
    public static CallAssistantMassMessageRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any identifier has been read, so the identifier comes only
        // from a later "identifier" pair in the stream.
        CallAssistantMassMessageRealmObject obj = realm.createObject(CallAssistantMassMessageRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed first to keep the reader in step. The setter then
                    // throws, because identifier is non-nullable.
                    reader.skipValue();
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw, so the reader is past the value
                    // when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field creationDate to null.");
                } else {
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$creationDate((long) reader.nextLong());
                }
            } else if (name.equals("bot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(null);
                } else {
                    // The reader is positioned at the start of the bot object, and the bot proxy
                    // consumes that object up to its end.
                    CallAssistantBotRealmObject botObj = CallAssistantBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantMassMessageRealmObjectRealmProxyInterface) obj).realmSet$bot(botObj);
                }
            } else {
                // Unknown fields are skipped whole, including nested objects or arrays, so the
                // next nextName call stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects managed by a Realm on another thread are rejected. An object already managed by a
     * Realm with the same path is returned unchanged. When update is true, a row with the same
     * identifier is updated; otherwise, or when no such row exists, a new row is created through
     * copy.
     */
    public static CallAssistantMassMessageRealmObject copyOrUpdate(Realm realm, CallAssistantMassMessageRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantMassMessageRealmObjectRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantMassMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            Object primaryKeyValue = ((CallAssistantMassMessageRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // The null primary key check applies only on the update path. The copy path passes the
            // identifier straight to createObject.
            if (primaryKeyValue == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            if (rowIndex != TableOrView.NO_MATCH) {
                realmObject = new io.realm.CallAssistantMassMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantMassMessageRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached before update runs, so any later reference to the
                // same source resolves to this row instead of producing another one.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, the code falls through to copy, but copy still receives
                // the original update flag, so a nested bot can still be updated.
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
     * Creates a row keyed by the source's identifier and caches it before the bot is copied. A bot
     * whose own links lead back to this source therefore finds the existing row.
     */
    public static CallAssistantMassMessageRealmObject copy(Realm realm, CallAssistantMassMessageRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        CallAssistantMassMessageRealmObject realmObject = (CallAssistantMassMessageRealmObject) realm.createObject(CallAssistantMassMessageRealmObject.class, ((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$creationDate(((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$creationDate());

        // A bot already in the cache is linked directly. Otherwise it is copied or updated
        // recursively, and a null bot clears the link.
        CallAssistantBotRealmObject botObj = ((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$bot();
        if (botObj != null) {
            CallAssistantBotRealmObject cachebot = (CallAssistantBotRealmObject) cache.get(botObj);
            if (cachebot != null) {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(cachebot);
            } else {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantBotRealmObject) botObj, update, cache));
            }
        } else {
            ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(null);
        }
        return realmObject;
    }

    /**
     * Copies a managed object into a new unmanaged instance, following links up to maxDepth. For
     * example, with currentDepth 3 and maxDepth 2 it returns null at once. The cache records, for
     * each source, the shallowest depth at which it was copied.
     */
    public static CallAssistantMassMessageRealmObject createDetachedCopy(CallAssistantMassMessageRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantMassMessageRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantMassMessageRealmObject)cachedObject.object;
            }
            // When the same source is reached again at a shallower depth, the existing instance is
            // refilled and minDepth is lowered, so its links are copied deeper than before.
            standaloneObject = (CallAssistantMassMessageRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new CallAssistantMassMessageRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$name(((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$creationDate(((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmGet$creationDate());

        // Deep copy of bot
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.createDetachedCopy(((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmGet$bot(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Overwrites name, creationDate and bot on the row that was found. identifier is left as it
     * is, since the row was located by that value. An uncached bot always goes through
     * copyOrUpdate with update true.
     */
    static CallAssistantMassMessageRealmObject update(Realm realm, CallAssistantMassMessageRealmObject realmObject, CallAssistantMassMessageRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$creationDate(((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$creationDate());
        CallAssistantBotRealmObject botObj = ((CallAssistantMassMessageRealmObjectRealmProxyInterface) newObject).realmGet$bot();
        if (botObj != null) {
            CallAssistantBotRealmObject cachebot = (CallAssistantBotRealmObject) cache.get(botObj);
            if (cachebot != null) {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(cachebot);
            } else {
                ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantBotRealmObject) botObj, true, cache));
            }
        } else {
            ((CallAssistantMassMessageRealmObjectRealmProxyInterface) realmObject).realmSet$bot(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantMassMessageRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bot:");
        // The bot is printed only as its class name or "null", not expanded into its own fields.
        stringBuilder.append(realmGet$bot() != null ? "CallAssistantBotRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the same three inputs that equals compares (Realm path, table name
     * and row index), so equal proxies get equal hashes. The 64-bit row index is folded to 32 bits
     * by XOR-ing its upper and lower halves; for example, row 5 contributes 5.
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
     * Two proxies are equal when they have the same class, Realm path, table name and row index.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantMassMessageRealmObjectRealmProxy aCallAssistantMassMessageRealmObject = (CallAssistantMassMessageRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantMassMessageRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantMassMessageRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCallAssistantMassMessageRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The "class_" prefix matches the table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_CallAssistantMassMessageRealmObject";
    }

}
