/*
 * Maps the chat question model onto rows of the Realm table
 * "class_GroupChatMessageQuestionRealmObject", with a string identifier as primary key, scalar
 * string fields and a link list of answer objects. initTable creates that table and validateTable
 * checks an existing one, returning the column indices that every proxy instance then uses to read
 * and write its row. Static helpers build managed objects from JSON objects or JSON streams, copy
 * or upsert unmanaged objects by identifier, and make depth-limited unmanaged copies, handing each
 * answer element to the answer proxy's matching helper. Each accessor calls realm.checkIfValid
 * before touching row, so realm and row must be assigned before any field is read or written.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmObject;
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

public class GroupChatMessageQuestionRealmObjectRealmProxy extends GroupChatMessageQuestionRealmObject
    implements RealmObjectProxy, GroupChatMessageQuestionRealmObjectRealmProxyInterface {

    /**
     * Looks up each of the five field names in the given table once, through getValidColumnIndex,
     * so accessors can address cells by a stored index instead of by name; the same name-to-index
     * pairs are also handed to setIndicesMap.
     */
    static final class GroupChatMessageQuestionRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long actionTextIndex;
        public final long questionTypeIndex;
        public final long answerTypeRawIndex;
        public final long possibleAnswersIndex;

        GroupChatMessageQuestionRealmObjectColumnInfo(String path, Table table) {
            // Sized for the five persisted fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.identifierIndex = getValidColumnIndex(path, table, "GroupChatMessageQuestionRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.actionTextIndex = getValidColumnIndex(path, table, "GroupChatMessageQuestionRealmObject", "actionText");
            indicesMap.put("actionText", this.actionTextIndex);

            this.questionTypeIndex = getValidColumnIndex(path, table, "GroupChatMessageQuestionRealmObject", "questionType");
            indicesMap.put("questionType", this.questionTypeIndex);

            this.answerTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageQuestionRealmObject", "answerTypeRaw");
            indicesMap.put("answerTypeRaw", this.answerTypeRawIndex);

            this.possibleAnswersIndex = getValidColumnIndex(path, table, "GroupChatMessageQuestionRealmObject", "possibleAnswers");
            indicesMap.put("possibleAnswers", this.possibleAnswersIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Shared by every accessor of this proxy; the constructor casts the ColumnInfo it receives, so
     * passing column info built for another class fails there with a ClassCastException.
     */
    private final GroupChatMessageQuestionRealmObjectColumnInfo columnInfo;

    /**
     * Lazily filled by realmGet$possibleAnswers and then reused, so repeated reads on one proxy
     * return the same RealmList instance.
     */
    private RealmList<GroupChatMessageAnswerRealmObject> possibleAnswersRealmList;

    /**
     * Field names in the same order as the columns created by initTable, wrapped as unmodifiable
     * so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("actionText");
        fieldNames.add("questionType");
        fieldNames.add("answerTypeRaw");
        fieldNames.add("possibleAnswers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column indices; callers such as createOrUpdateUsingJsonObject and copyOrUpdate
     * assign realm and row right after construction, and no accessor may run before that.
     */
    GroupChatMessageQuestionRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageQuestionRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * identifier is created non-nullable in initTable and serves as primary key, so a null is
     * rejected here with IllegalArgumentException instead of being written.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$actionText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.actionTextIndex);
    }

    /**
     * The three nullable string columns store Java null as an explicit null cell via setNull, not
     * as an empty string.
     */
    public void realmSet$actionText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.actionTextIndex);
            return;
        }
        row.setString(columnInfo.actionTextIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$questionType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.questionTypeIndex);
    }

    public void realmSet$questionType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.questionTypeIndex);
            return;
        }
        row.setString(columnInfo.questionTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$answerTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.answerTypeRawIndex);
    }

    public void realmSet$answerTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.answerTypeRawIndex);
            return;
        }
        row.setString(columnInfo.answerTypeRawIndex, value);
    }

    /**
     * Wraps the row's link list for possibleAnswers on the first call and caches it; because the
     * RealmList is backed by the LinkView, adding to or clearing it writes straight to the stored
     * links.
     */
    public RealmList<GroupChatMessageAnswerRealmObject> realmGet$possibleAnswers() {
        realm.checkIfValid();
        // use the cached value if available
        if (possibleAnswersRealmList != null) {
            return possibleAnswersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.possibleAnswersIndex);
            possibleAnswersRealmList = new RealmList<GroupChatMessageAnswerRealmObject>(GroupChatMessageAnswerRealmObject.class, linkView, realm);
            return possibleAnswersRealmList;
        }
    }

    /**
     * Replaces the whole list: the existing links are cleared first, so a null argument leaves an
     * empty list rather than a null one. Each element must be a valid managed object from this
     * very Realm instance (compared by reference); if one fails, the old links are already gone
     * and the elements before it stay linked.
     */
    public void realmSet$possibleAnswers(RealmList<GroupChatMessageAnswerRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.possibleAnswersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link list stores only the target row's index, which is why the element must
            // already live in this Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table and its columns only when absent, otherwise returns the existing table
     * untouched; its column order, identifier, actionText, questionType, answerTypeRaw,
     * possibleAnswers, and nullability flags are what validateTable later expects.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageQuestionRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageQuestionRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "actionText", true);
            table.addColumn(RealmFieldType.STRING, "questionType", true);
            table.addColumn(RealmFieldType.STRING, "answerTypeRaw", true);
            // The link column needs its target table to exist, so the answer table is created
            // first when it is missing.
            if (!transaction.hasTable("class_GroupChatMessageAnswerRealmObject")) {
                GroupChatMessageAnswerRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "possibleAnswers", transaction.getTable("class_GroupChatMessageAnswerRealmObject"));
            // The search index and primary key on identifier are what findFirstString relies on in
            // the update paths of createOrUpdateUsingJsonObject and copyOrUpdate.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_GroupChatMessageQuestionRealmObject");
    }

    /**
     * Compares the stored table with the model and throws RealmMigrationNeededException, carrying
     * the file path, on the first mismatch: missing table, column count, then for each field its
     * presence, type and nullability, plus the primary key and index on identifier and the link
     * target of possibleAnswers. On success the returned column info is what proxies are built
     * with.
     */
    public static GroupChatMessageQuestionRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupChatMessageQuestionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageQuestionRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageQuestionRealmObject");
        // Requires exactly five columns, so an extra column fails here just as a missing one does.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        // Collects name-to-type pairs for column positions 0 to 4; the count check above
        // guarantees each position exists.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the per-field checks because the nullability and link-target checks below
        // address columns through its indices.
        final GroupChatMessageQuestionRealmObjectColumnInfo columnInfo = new GroupChatMessageQuestionRealmObjectColumnInfo(transaction.getPath(), table);
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable; the other three string columns are checked the opposite
        // way below and must be nullable.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // identifier must be both the primary key column and indexed, matching what initTable sets
        // up.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("actionText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'actionText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'actionText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.actionTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'actionText' is required. Either set @Required to field 'actionText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("questionType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'questionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'questionType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.questionTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'questionType' is required. Either set @Required to field 'questionType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("answerTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answerTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("answerTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'answerTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.answerTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'answerTypeRaw' is required. Either set @Required to field 'answerTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("possibleAnswers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'possibleAnswers'");
        }
        if (columnTypes.get("possibleAnswers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupChatMessageAnswerRealmObject' for field 'possibleAnswers'");
        }
        // The list's target class must exist and have the same schema as the answer table,
        // otherwise links would point at rows of another shape.
        if (!transaction.hasTable("class_GroupChatMessageAnswerRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupChatMessageAnswerRealmObject' for field 'possibleAnswers'");
        }
        Table answerTable = transaction.getTable("class_GroupChatMessageAnswerRealmObject");
        if (!table.getLinkTarget(columnInfo.possibleAnswersIndex).hasSameSchema(answerTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'possibleAnswers': '" + table.getLinkTarget(columnInfo.possibleAnswersIndex).getName() + "' expected - was '" + answerTable.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed object from a JSONObject. With update true and a non-null
     * identifier it looks the key up and, when found, wraps the existing row in a new proxy;
     * otherwise it creates a new object, keyed by identifier when that key is present. Afterwards
     * only keys present in the JSON are written: absent keys leave fields as they are, and an
     * explicit null clears a nullable field. Example: {"identifier":"q1","actionText":null} with
     * update true and row q1 stored reuses that row, clears actionText and leaves questionType,
     * answerTypeRaw and possibleAnswers unchanged.
     */
    @SuppressWarnings("cast")
    public static GroupChatMessageQuestionRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupChatMessageQuestionRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(GroupChatMessageQuestionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so JSON without identifier skips
            // the lookup and always creates a new object below.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                if (rowIndex != -1L) {
                    obj = new io.realm.GroupChatMessageQuestionRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatMessageQuestionRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Three creation cases: identifier present and null, present with a value used as
            // primary key, or absent, where createObject runs without a key value.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (io.realm.GroupChatMessageQuestionRealmObjectRealmProxy) realm.createObject(GroupChatMessageQuestionRealmObject.class, null);
                } else {
                    obj = (io.realm.GroupChatMessageQuestionRealmObjectRealmProxy) realm.createObject(GroupChatMessageQuestionRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (io.realm.GroupChatMessageQuestionRealmObjectRealmProxy) realm.createObject(GroupChatMessageQuestionRealmObject.class);
            }
        }
        // Writes the identifier again even on a row found or created with it, which stores the
        // same value; a JSON null here reaches the setter and throws IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("actionText")) {
            if (json.isNull("actionText")) {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$actionText(null);
            } else {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$actionText((String) json.getString("actionText"));
            }
        }
        if (json.has("questionType")) {
            if (json.isNull("questionType")) {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$questionType(null);
            } else {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$questionType((String) json.getString("questionType"));
            }
        }
        if (json.has("answerTypeRaw")) {
            if (json.isNull("answerTypeRaw")) {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$answerTypeRaw(null);
            } else {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$answerTypeRaw((String) json.getString("answerTypeRaw"));
            }
        }
        // A JSON null clears the links; an array first clears the existing list, then builds each
        // element with the answer proxy's JSON helper using the same update flag and appends it in
        // array order, so every element must be a JSON object or getJSONObject throws.
        if (json.has("possibleAnswers")) {
            if (json.isNull("possibleAnswers")) {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$possibleAnswers(null);
            } else {
                ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmGet$possibleAnswers().clear();
                JSONArray array = json.getJSONArray("possibleAnswers");
                for (int i = 0; i < array.length(); i++) {
                    GroupChatMessageAnswerRealmObject item = GroupChatMessageAnswerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmGet$possibleAnswers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created object with no primary-key
     * lookup, so it never updates an existing row. Fields are set as their names arrive; a
     * repeated scalar name keeps its last value, but a repeated possibleAnswers array appends to
     * the list because it is not cleared first.
     */
    @SuppressWarnings("cast")
    public static GroupChatMessageQuestionRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupChatMessageQuestionRealmObject obj = realm.createObject(GroupChatMessageQuestionRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null must be consumed with skipValue before moving on, or the next
                // nextName call would find the null token still pending.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }

            } else if (name.equals("actionText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$actionText(null);
                } else {
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$actionText((String) reader.nextString());
                }

            } else if (name.equals("questionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$questionType(null);
                } else {
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$questionType((String) reader.nextString());
                }

            } else if (name.equals("answerTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$answerTypeRaw(null);
                } else {
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$answerTypeRaw((String) reader.nextString());
                }

            } else if (name.equals("possibleAnswers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmSet$possibleAnswers(null);
                } else {
                    // Each nested answer object is consumed from the same reader by the answer
                    // proxy, leaving the reader positioned for the next element or the array's
                    // end.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupChatMessageAnswerRealmObject item = GroupChatMessageAnswerRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) obj).realmGet$possibleAnswers().add(item);
                    }
                    reader.endArray();
                }

            } else {
                // Values under names this model does not know are skipped so the reader stays
                // aligned for the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for saving an object into this Realm. A managed object from another thread is
     * rejected, and one already in a Realm with this file path is returned unchanged. With update
     * true the identifier must be non-null; an existing row with that key is overwritten through
     * update, and when no row matches the object is copied instead. Example: update true,
     * identifier "q1" not stored, so canUpdate becomes false and copy runs with update still true,
     * so its answers are still upserted.
     */
    public static GroupChatMessageQuestionRealmObject copyOrUpdate(Realm realm, GroupChatMessageQuestionRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An unmanaged object has a null realm and skips both checks.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GroupChatMessageQuestionRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupChatMessageQuestionRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) object).realmGet$identifier();
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.GroupChatMessageQuestionRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatMessageQuestionRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Registered in the cache before update runs, so the rest of this copy pass maps
                // the same source object to this row rather than creating another.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source identifier and caches it before copying fields. Each
     * answer already in the cache is linked as the cached managed copy; others go through the
     * answer proxy's copyOrUpdate with the same update flag. A null source list is skipped, which
     * leaves the new object's list empty.
     */
    public static GroupChatMessageQuestionRealmObject copy(Realm realm, GroupChatMessageQuestionRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        GroupChatMessageQuestionRealmObject realmObject = realm.createObject(GroupChatMessageQuestionRealmObject.class, ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Cached before the answer list is walked, so any path in the graph that leads back to
        // this source object reuses this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$actionText(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$actionText());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$questionType(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$questionType());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$answerTypeRaw(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$answerTypeRaw());

        RealmList<GroupChatMessageAnswerRealmObject> possibleAnswersList = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$possibleAnswers();
        if (possibleAnswersList != null) {
            RealmList<GroupChatMessageAnswerRealmObject> possibleAnswersRealmList = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$possibleAnswers();
            for (int i = 0; i < possibleAnswersList.size(); i++) {
                GroupChatMessageAnswerRealmObject possibleAnswersItem = possibleAnswersList.get(i);
                GroupChatMessageAnswerRealmObject cachepossibleAnswers = (GroupChatMessageAnswerRealmObject) cache.get(possibleAnswersItem);
                if (cachepossibleAnswers != null) {
                    possibleAnswersRealmList.add(cachepossibleAnswers);
                } else {
                    possibleAnswersRealmList.add(GroupChatMessageAnswerRealmObjectRealmProxy.copyOrUpdate(realm, possibleAnswersList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged copy down to maxDepth levels of links. The cache records for each managed
     * object its copy and the smallest depth it was reached at: a hit at the same or a deeper
     * level returns the copy as is, while a hit at a shallower level refills the existing copy
     * because more depth is now available for its links. Example: with maxDepth 0 the question's
     * scalars are copied and possibleAnswers is set to null; with maxDepth 1 each answer is copied
     * at depth 1.
     */
    public static GroupChatMessageQuestionRealmObject createDetachedCopy(GroupChatMessageQuestionRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit, or with a null source, null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupChatMessageQuestionRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupChatMessageQuestionRealmObject)cachedObject.object;
            } else {
                unmanagedObject = (GroupChatMessageQuestionRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GroupChatMessageQuestionRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$actionText(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$actionText());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$questionType(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$questionType());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$answerTypeRaw(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$answerTypeRaw());

        // Deep copy of possibleAnswers
        if (currentDepth == maxDepth) {
            ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$possibleAnswers(null);
        } else {
            // A fresh unmanaged RealmList is attached before it is filled; each answer is copied
            // one level deeper through the answer proxy with the same cache, so an answer shared
            // by several questions becomes one shared unmanaged copy.
            RealmList<GroupChatMessageAnswerRealmObject> managedpossibleAnswersList = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$possibleAnswers();
            RealmList<GroupChatMessageAnswerRealmObject> unmanagedpossibleAnswersList = new RealmList<GroupChatMessageAnswerRealmObject>();
            ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) unmanagedObject).realmSet$possibleAnswers(unmanagedpossibleAnswersList);
            int nextDepth = currentDepth + 1;
            int size = managedpossibleAnswersList.size();
            for (int i = 0; i < size; i++) {
                GroupChatMessageAnswerRealmObject item = GroupChatMessageAnswerRealmObjectRealmProxy.createDetachedCopy(managedpossibleAnswersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpossibleAnswersList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites every field except identifier, which already matches since the row was found by
     * it, and replaces the answer list with exactly the source's elements. Answers not already in
     * the cache are always upserted with update true, whatever flag started the pass; a null
     * source list leaves the stored list empty.
     */
    static GroupChatMessageQuestionRealmObject update(Realm realm, GroupChatMessageQuestionRealmObject realmObject, GroupChatMessageQuestionRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$actionText(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$actionText());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$questionType(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$questionType());
        ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmSet$answerTypeRaw(((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$answerTypeRaw());
        RealmList<GroupChatMessageAnswerRealmObject> possibleAnswersList = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) newObject).realmGet$possibleAnswers();
        RealmList<GroupChatMessageAnswerRealmObject> possibleAnswersRealmList = ((GroupChatMessageQuestionRealmObjectRealmProxyInterface) realmObject).realmGet$possibleAnswers();
        // Clearing first means stored answers missing from the source are unlinked, not kept
        // alongside the new ones.
        possibleAnswersRealmList.clear();
        if (possibleAnswersList != null) {
            for (int i = 0; i < possibleAnswersList.size(); i++) {
                GroupChatMessageAnswerRealmObject possibleAnswersItem = possibleAnswersList.get(i);
                GroupChatMessageAnswerRealmObject cachepossibleAnswers = (GroupChatMessageAnswerRealmObject) cache.get(possibleAnswersItem);
                if (cachepossibleAnswers != null) {
                    possibleAnswersRealmList.add(cachepossibleAnswers);
                } else {
                    possibleAnswersRealmList.add(GroupChatMessageAnswerRealmObjectRealmProxy.copyOrUpdate(realm, possibleAnswersList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object"; otherwise fields are printed in order with nulls
     * spelled out and the answer list shown only by size. Example:
     * GroupChatMessageQuestionRealmObject =
     * [{identifier:q1},{actionText:null},{questionType:null},{answerTypeRaw:null},{possibleAnswers:RealmList<GroupChatMessageAnswerRealmObject>[2]}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageQuestionRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionText:");
        stringBuilder.append(realmGet$actionText() != null ? realmGet$actionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionType:");
        stringBuilder.append(realmGet$questionType() != null ? realmGet$questionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerTypeRaw:");
        stringBuilder.append(realmGet$answerTypeRaw() != null ? realmGet$answerTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possibleAnswers:");
        stringBuilder.append("RealmList<GroupChatMessageAnswerRealmObject>[").append(realmGet$possibleAnswers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the stored row, namely file path, table name and row index, not the
     * field values, matching what equals compares; two proxies over one row hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the class, Realm file path, table name and row index,
     * so different proxy instances over the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupChatMessageQuestionRealmObjectRealmProxy aGroupChatMessageQuestionRealmObject = (GroupChatMessageQuestionRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatMessageQuestionRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageQuestionRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aGroupChatMessageQuestionRealmObject.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * The same table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_GroupChatMessageQuestionRealmObject";
    }
}
