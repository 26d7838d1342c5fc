/*
 * Maps the fields of GroupChatMessageRealmObject onto one row of a Realm table. Each accessor
 * first checks that the Realm can still be used, then reads or writes one column through indices
 * that the nested column-info class resolves once per table. Static helpers either create the
 * table schema (initTable) or check an existing file against it (validateTable). The constructor
 * expects the column-info type that validateTable returns. Other statics build managed objects
 * from a JSONObject or a JsonReader, copy unmanaged objects in by their identifier key, and make
 * detached copies down to a depth limit. The question, extras, mentions and sharedContacts values
 * are handed to the proxies of those types, and a shared cache map lets an object reached twice be
 * handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;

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
 * Proxy subclass whose accessors replace plain field storage with reads and writes on one table
 * row. The inherited realm and row fields must be assigned before any accessor runs.
 * createOrUpdateUsingJsonObject and copyOrUpdate do this right after construction, and the other
 * paths get the object from realm.createObject.
 */
public class GroupChatMessageRealmObjectRealmProxy extends GroupChatMessageRealmObject
        implements RealmObjectProxy, GroupChatMessageRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the 22 persisted fields of one opened table, so accessors
     * address columns by number instead of looking up a name on every call. The indices come from
     * a concrete Table and only fit that table's layout.
     */
    static final class GroupChatMessageRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key. initTable creates it non-nullable, gives it a search index
         * and makes it the primary key, and the JSON and copy paths find existing rows by its
         * string value.
         */
        public final long identifierIndex;
        public final long serverIdIndex;
        public final long bodyIndex;
        public final long senderIdIndex;
        public final long roomJidIndex;
        /**
         * sentDate, deliveredDate and readDate are nullable INTEGER columns that the getters read
         * back as boxed Long, so an unset date comes back as null and not as a number.
         */
        public final long sentDateIndex;
        public final long deliveredDateIndex;
        public final long readDateIndex;
        public final long senderNameIndex;
        /**
         * deliveryStatusRaw, readStatusRaw, messageTypeRaw and mediaTypeRaw are stored as plain
         * nullable strings; nothing in this class parses or checks their content.
         */
        public final long deliveryStatusRawIndex;
        public final long readStatusRawIndex;
        public final long messageTypeRawIndex;
        /**
         * Boolean column that initTable creates non-nullable. Both JSON readers throw
         * IllegalArgumentException when it is given as JSON null instead of storing anything.
         */
        public final long isChatBotMessageIndex;
        public final long serverUrlIndex;
        public final long localUrlIndex;
        /**
         * Non-nullable INTEGER column that holds a Java int; the getter narrows the stored long
         * back to int.
         */
        public final long localPathVersionIndex;
        public final long mediaTypeRawIndex;
        /**
         * Single-object link column whose target is the question table. A cell holds either no
         * link or the row index of one question row.
         */
        public final long questionIndex;
        /**
         * extras, mentions and sharedContacts are link-list columns. Each cell is an ordered list
         * of row indices into the target table, read and written through a LinkView.
         */
        public final long extrasIndex;
        public final long mentionsIndex;
        public final long sharingUserIDIndex;
        public final long sharedContactsIndex;

        /**
         * Resolves every column by name against the given table and file path, so each index is
         * whatever position the table reports for that name, not the position in FIELD_NAMES. The
         * path and class name go along with each lookup.
         */
        GroupChatMessageRealmObjectColumnInfo(String path, Table table) {
            // The capacity of 22 matches the number of entries put below. The map lets an index be
            // found by field name once it is handed over by setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);
            // Each step resolves one index into its final field and records it in the map under
            // the same name; the pair repeats for all 22 fields.
            this.identifierIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.serverIdIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "serverId");
            indicesMap.put("serverId", this.serverIdIndex);
            this.bodyIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "body");
            indicesMap.put("body", this.bodyIndex);
            this.senderIdIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "senderId");
            indicesMap.put("senderId", this.senderIdIndex);
            this.roomJidIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "roomJid");
            indicesMap.put("roomJid", this.roomJidIndex);
            this.sentDateIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "sentDate");
            indicesMap.put("sentDate", this.sentDateIndex);
            this.deliveredDateIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "deliveredDate");
            indicesMap.put("deliveredDate", this.deliveredDateIndex);
            this.readDateIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "readDate");
            indicesMap.put("readDate", this.readDateIndex);
            this.senderNameIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "senderName");
            indicesMap.put("senderName", this.senderNameIndex);
            this.deliveryStatusRawIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "deliveryStatusRaw");
            indicesMap.put("deliveryStatusRaw", this.deliveryStatusRawIndex);
            this.readStatusRawIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "readStatusRaw");
            indicesMap.put("readStatusRaw", this.readStatusRawIndex);
            this.messageTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "messageTypeRaw");
            indicesMap.put("messageTypeRaw", this.messageTypeRawIndex);
            this.isChatBotMessageIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "isChatBotMessage");
            indicesMap.put("isChatBotMessage", this.isChatBotMessageIndex);
            this.serverUrlIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "serverUrl");
            indicesMap.put("serverUrl", this.serverUrlIndex);
            this.localUrlIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "localUrl");
            indicesMap.put("localUrl", this.localUrlIndex);
            this.localPathVersionIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "localPathVersion");
            indicesMap.put("localPathVersion", this.localPathVersionIndex);
            this.mediaTypeRawIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "mediaTypeRaw");
            indicesMap.put("mediaTypeRaw", this.mediaTypeRawIndex);
            // Link columns are resolved like scalar columns; the type of their target table is
            // checked separately in validateTable.
            this.questionIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "question");
            indicesMap.put("question", this.questionIndex);
            this.extrasIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "extras");
            indicesMap.put("extras", this.extrasIndex);
            this.mentionsIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "mentions");
            indicesMap.put("mentions", this.mentionsIndex);
            this.sharingUserIDIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "sharingUserID");
            indicesMap.put("sharingUserID", this.sharingUserIDIndex);
            this.sharedContactsIndex = getValidColumnIndex(path, table, "GroupChatMessageRealmObject", "sharedContacts");
            indicesMap.put("sharedContacts", this.sharedContactsIndex);

            // Called last, so the map it hands over already holds all 22 name-to-index entries.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and used by every accessor to address the row. It must describe
     * the same table the row belongs to, or the reads and writes land on the wrong columns.
     */
    private final GroupChatMessageRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order in which initTable adds the columns. The list is wrapped
     * unmodifiable, so callers of getFieldNames cannot change the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("serverId");
        fieldNames.add("body");
        fieldNames.add("senderId");
        fieldNames.add("roomJid");
        fieldNames.add("sentDate");
        fieldNames.add("deliveredDate");
        fieldNames.add("readDate");
        fieldNames.add("senderName");
        fieldNames.add("deliveryStatusRaw");
        fieldNames.add("readStatusRaw");
        fieldNames.add("messageTypeRaw");
        fieldNames.add("isChatBotMessage");
        fieldNames.add("serverUrl");
        fieldNames.add("localUrl");
        fieldNames.add("localPathVersion");
        fieldNames.add("mediaTypeRaw");
        fieldNames.add("question");
        fieldNames.add("extras");
        fieldNames.add("mentions");
        fieldNames.add("sharingUserID");
        fieldNames.add("sharedContacts");
        // Assigned once in the static initializer, before any caller can reach getFieldNames.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Lazily built wrappers over the row's link lists, one per list field. The getter creates each
     * wrapper on first use and returns the same instance on every later call for this proxy.
     */
    private RealmList<GroupChatMessageExtraRealmObject> extrasRealmList;
    private RealmList<GroupChatMessageTextMentionRealmObject> mentionsRealmList;
    private RealmList<GroupChatMessageSharedContactRealmObject> sharedContactsRealmList;

    /**
     * Casts the generic column info to this class's type. Column info from another model class
     * fails here with ClassCastException instead of at the first accessor.
     */
    GroupChatMessageRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupChatMessageRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Every accessor starts with this check, so a Realm that can no longer be used fails
        // before the row is read or written.
        realm.checkIfValid();
        // The cast only restates the String type. identifier is created non-nullable, and there is
        // no isNull branch here as there is for the dates.
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is the non-nullable primary key, so null is rejected before the row is
        // touched. A JSON null identifier that reaches this setter ends in this exception.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        // Writes straight into the primary key column of this row. copyOrUpdate and the JSON
        // update path find rows by this value with findFirstString.
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverId() {
        realm.checkIfValid();
        // serverId is nullable in the schema. The value comes back exactly as row.getString gives
        // it, with no extra null handling in this getter.
        return (java.lang.String) row.getString(columnInfo.serverIdIndex);
    }

    @Override
    public void realmSet$serverId(String value) {
        realm.checkIfValid();
        // Null is routed to setNull instead of being passed to setString. serverId is created
        // nullable, so both branches are legal writes.
        if (value == null) {
            row.setNull(columnInfo.serverIdIndex);
        } else {
            row.setString(columnInfo.serverIdIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        realm.checkIfValid();
        // body follows the same nullable-string pattern as serverId: it is read with no isNull
        // branch, and null is written with setNull.
        return (java.lang.String) row.getString(columnInfo.bodyIndex);
    }

    @Override
    public void realmSet$body(String value) {
        realm.checkIfValid();
        // Clearing body with null is allowed because initTable creates the column with nullable
        // set to true.
        if (value == null) {
            row.setNull(columnInfo.bodyIndex);
        } else {
            row.setString(columnInfo.bodyIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$senderId() {
        realm.checkIfValid();
        // senderId is a nullable string column; it is read the same way as serverId.
        return (java.lang.String) row.getString(columnInfo.senderIdIndex);
    }

    @Override
    public void realmSet$senderId(String value) {
        realm.checkIfValid();
        // A null senderId clears the cell; any other value replaces it.
        if (value == null) {
            row.setNull(columnInfo.senderIdIndex);
        } else {
            row.setString(columnInfo.senderIdIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomJid() {
        realm.checkIfValid();
        // roomJid is stored as an opaque nullable string; nothing here checks its format.
        return (java.lang.String) row.getString(columnInfo.roomJidIndex);
    }

    @Override
    public void realmSet$roomJid(String value) {
        realm.checkIfValid();
        // A null roomJid clears the cell through setNull.
        if (value == null) {
            row.setNull(columnInfo.roomJidIndex);
        } else {
            row.setString(columnInfo.roomJidIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$sentDate() {
        realm.checkIfValid();
        // The isNull check comes first, so an empty cell is returned as null instead of being read
        // as a primitive long.
        if (row.isNull(columnInfo.sentDateIndex)) {
            return null;
        }
        // The primitive long is boxed into Long. For example, a stored 1500 comes back as
        // Long.valueOf(1500).
        return (java.lang.Long) row.getLong(columnInfo.sentDateIndex);
    }

    @Override
    public void realmSet$sentDate(Long value) {
        realm.checkIfValid();
        // null clears the date cell, which initTable creates nullable.
        if (value == null) {
            row.setNull(columnInfo.sentDateIndex);
        } else {
            // Unboxes the Long before storing. For example, Long 1500 is written as the primitive
            // 1500.
            row.setLong(columnInfo.sentDateIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$deliveredDate() {
        realm.checkIfValid();
        // Same null-first read as sentDate, so an undelivered message with no date yields null.
        if (row.isNull(columnInfo.deliveredDateIndex)) {
            return null;
        }
        return (java.lang.Long) row.getLong(columnInfo.deliveredDateIndex);
    }

    @Override
    public void realmSet$deliveredDate(Long value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.deliveredDateIndex);
        } else {
            // Writes the boxed date as a primitive long once null has been handled above.
            row.setLong(columnInfo.deliveredDateIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$readDate() {
        realm.checkIfValid();
        // Same null-first read as the other two dates.
        if (row.isNull(columnInfo.readDateIndex)) {
            return null;
        }
        return (java.lang.Long) row.getLong(columnInfo.readDateIndex);
    }

    @Override
    public void realmSet$readDate(Long value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.readDateIndex);
        } else {
            // Stores readDate as a plain long; nothing here checks its range or relation to the
            // other dates.
            row.setLong(columnInfo.readDateIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$senderName() {
        realm.checkIfValid();
        // senderName is a nullable string column and is returned as read.
        return (java.lang.String) row.getString(columnInfo.senderNameIndex);
    }

    @Override
    public void realmSet$senderName(String value) {
        realm.checkIfValid();
        // A null senderName clears the cell instead of storing an empty string.
        if (value == null) {
            row.setNull(columnInfo.senderNameIndex);
        } else {
            row.setString(columnInfo.senderNameIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deliveryStatusRaw() {
        realm.checkIfValid();
        // The raw delivery status is returned as stored, without mapping it to any enum.
        return (java.lang.String) row.getString(columnInfo.deliveryStatusRawIndex);
    }

    @Override
    public void realmSet$deliveryStatusRaw(String value) {
        realm.checkIfValid();
        // Null clears the raw delivery status; any string is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.deliveryStatusRawIndex);
        } else {
            row.setString(columnInfo.deliveryStatusRawIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$readStatusRaw() {
        realm.checkIfValid();
        // The raw read status string is returned as stored.
        return (java.lang.String) row.getString(columnInfo.readStatusRawIndex);
    }

    @Override
    public void realmSet$readStatusRaw(String value) {
        realm.checkIfValid();
        // Null clears the raw read status cell.
        if (value == null) {
            row.setNull(columnInfo.readStatusRawIndex);
        } else {
            row.setString(columnInfo.readStatusRawIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageTypeRaw() {
        realm.checkIfValid();
        // The raw message type string is returned as stored; callers interpret it.
        return (java.lang.String) row.getString(columnInfo.messageTypeRawIndex);
    }

    @Override
    public void realmSet$messageTypeRaw(String value) {
        realm.checkIfValid();
        // Null clears the raw message type cell.
        if (value == null) {
            row.setNull(columnInfo.messageTypeRawIndex);
        } else {
            row.setString(columnInfo.messageTypeRawIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isChatBotMessage() {
        realm.checkIfValid();
        // No null branch is needed, because the column is non-nullable and the return type is
        // primitive.
        return (boolean) row.getBoolean(columnInfo.isChatBotMessageIndex);
    }

    @Override
    public void realmSet$isChatBotMessage(boolean value) {
        realm.checkIfValid();
        // Writes the primitive flag directly; a primitive parameter can never carry null.
        row.setBoolean(columnInfo.isChatBotMessageIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverUrl() {
        realm.checkIfValid();
        // serverUrl is a nullable string column returned as read.
        return (java.lang.String) row.getString(columnInfo.serverUrlIndex);
    }

    @Override
    public void realmSet$serverUrl(String value) {
        realm.checkIfValid();
        // Null clears serverUrl with setNull.
        if (value == null) {
            row.setNull(columnInfo.serverUrlIndex);
        } else {
            row.setString(columnInfo.serverUrlIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localUrl() {
        realm.checkIfValid();
        // localUrl is a nullable string column, independent of serverUrl.
        return (java.lang.String) row.getString(columnInfo.localUrlIndex);
    }

    @Override
    public void realmSet$localUrl(String value) {
        realm.checkIfValid();
        // Null clears localUrl; the stored string is not checked as a path or URL.
        if (value == null) {
            row.setNull(columnInfo.localUrlIndex);
        } else {
            row.setString(columnInfo.localUrlIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$localPathVersion() {
        realm.checkIfValid();
        // The column is stored as long and narrowed to int. Java narrowing keeps the low 32 bits,
        // so a stored 4294967297 would read as 1. Values written through the setter below always
        // fit.
        return (int) row.getLong(columnInfo.localPathVersionIndex);
    }

    @Override
    public void realmSet$localPathVersion(int value) {
        realm.checkIfValid();
        // Widens the int to long for storage, so values from this setter always read back
        // unchanged.
        row.setLong(columnInfo.localPathVersionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mediaTypeRaw() {
        realm.checkIfValid();
        // The raw media type string is returned as stored.
        return (java.lang.String) row.getString(columnInfo.mediaTypeRawIndex);
    }

    @Override
    public void realmSet$mediaTypeRaw(String value) {
        realm.checkIfValid();
        // Null clears the raw media type cell.
        if (value == null) {
            row.setNull(columnInfo.mediaTypeRawIndex);
        } else {
            row.setString(columnInfo.mediaTypeRawIndex, (String) value);
        }
    }

    @Override
    public GroupChatMessageQuestionRealmObject realmGet$question() {
        realm.checkIfValid();
        // isNullLink is checked first, so a message without a question yields null instead of a
        // lookup on an empty link.
        if (row.isNullLink(columnInfo.questionIndex)) {
            return null;
        }
        // Reads the linked row index and asks the Realm for a managed question object on that row
        // of the question table.
        return realm.get(GroupChatMessageQuestionRealmObject.class, row.getLink(columnInfo.questionIndex));
    }

    @Override
    public void realmSet$question(GroupChatMessageQuestionRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            // Null removes the link. The question row it pointed to stays in its table; only this
            // message's reference is dropped.
            row.nullifyLink(columnInfo.questionIndex);
            return;
        }
        // Only managed objects can be linked, because the link stores a row index. An unmanaged or
        // deleted question is rejected here.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by identity. A question from another Realm instance is rejected
        // even if it has a row, because its row index would point into another table.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the question's row index in the link column of this row.
        row.setLink(columnInfo.questionIndex, value.row.getIndex());
    }

    @Override
    public RealmList<GroupChatMessageExtraRealmObject> realmGet$extras() {
        realm.checkIfValid();
        // use the cached value if available
        if (extrasRealmList != null) {
            // Returns the cached wrapper, so callers keep getting the same RealmList instance for
            // this proxy.
            return extrasRealmList;
        } else {
            // Fetches the live link list for this row's extras column; the wrapper below reads and
            // writes through it.
            LinkView linkView = row.getLinkList(columnInfo.extrasIndex);
            // Wraps the link view in a managed RealmList bound to this Realm and caches it for
            // later calls.
            extrasRealmList = new RealmList<GroupChatMessageExtraRealmObject>(GroupChatMessageExtraRealmObject.class, linkView, realm);
            return extrasRealmList;
        }
    }

    @Override
    public void realmSet$extras(RealmList<GroupChatMessageExtraRealmObject> value) {
        realm.checkIfValid();
        // The existing link list is cleared before anything is checked. Passing null therefore
        // empties the list, and a rejected element leaves only the links added before it.
        LinkView links = row.getLinkList(columnInfo.extrasIndex);
        links.clear();
        if (value == null) {
            // Delete all links if value is null
            return;
        }
        // Each element must be a valid managed object of this same Realm instance, because only
        // its row index is stored.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index, so list order follows the order of the given
            // RealmList and duplicates stay duplicates.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<GroupChatMessageTextMentionRealmObject> realmGet$mentions() {
        realm.checkIfValid();
        // use the cached value if available
        if (mentionsRealmList != null) {
            // Returns the cached mentions wrapper on calls after the first.
            return mentionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.mentionsIndex);
            // Builds and caches the managed mentions list over the row's link view.
            mentionsRealmList = new RealmList<GroupChatMessageTextMentionRealmObject>(GroupChatMessageTextMentionRealmObject.class, linkView, realm);
            return mentionsRealmList;
        }
    }

    @Override
    public void realmSet$mentions(RealmList<GroupChatMessageTextMentionRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.mentionsIndex);
        // Mentions are replaced as a whole: the old links are cleared, and null leaves the list
        // empty.
        links.clear();
        if (value == null) {
            // Delete all links if value is null
            return;
        }
        // Each mention must be a valid managed object of this same Realm before its row index is
        // appended.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sharingUserID() {
        realm.checkIfValid();
        // sharingUserID is a nullable string column returned as read.
        return (java.lang.String) row.getString(columnInfo.sharingUserIDIndex);
    }

    @Override
    public void realmSet$sharingUserID(String value) {
        realm.checkIfValid();
        // Null clears sharingUserID with setNull.
        if (value == null) {
            row.setNull(columnInfo.sharingUserIDIndex);
        } else {
            row.setString(columnInfo.sharingUserIDIndex, (String) value);
        }
    }

    @Override
    public RealmList<GroupChatMessageSharedContactRealmObject> realmGet$sharedContacts() {
        realm.checkIfValid();
        // use the cached value if available
        if (sharedContactsRealmList != null) {
            // Returns the cached sharedContacts wrapper on calls after the first.
            return sharedContactsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sharedContactsIndex);
            // Builds and caches the managed sharedContacts list over the row's link view.
            sharedContactsRealmList = new RealmList<GroupChatMessageSharedContactRealmObject>(GroupChatMessageSharedContactRealmObject.class, linkView, realm);
            return sharedContactsRealmList;
        }
    }

    @Override
    public void realmSet$sharedContacts(RealmList<GroupChatMessageSharedContactRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sharedContactsIndex);
        // sharedContacts are replaced as a whole: the old links are cleared first, and null leaves
        // the list empty.
        links.clear();
        if (value == null) {
            // Delete all links if value is null
            return;
        }
        // Each shared contact must be a valid managed object of this same Realm before its row
        // index is appended.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table on first use and returns the existing one otherwise. An existing table is
     * returned as it is, without checking its columns; that is validateTable's job. Columns are
     * added in the same order as FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Creates columns only when the table did not exist before this call; the getTable on the
        // next line is what brings it into being.
        if (!transaction.hasTable("class_GroupChatMessageRealmObject")) {
            Table table = transaction.getTable("class_GroupChatMessageRealmObject");
            // The last argument is nullability. identifier, isChatBotMessage and localPathVersion
            // are the only columns created non-nullable; the other scalar columns accept null.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "serverId", true);
            table.addColumn(RealmFieldType.STRING, "body", true);
            table.addColumn(RealmFieldType.STRING, "senderId", true);
            table.addColumn(RealmFieldType.STRING, "roomJid", true);
            table.addColumn(RealmFieldType.INTEGER, "sentDate", true);
            table.addColumn(RealmFieldType.INTEGER, "deliveredDate", true);
            table.addColumn(RealmFieldType.INTEGER, "readDate", true);
            table.addColumn(RealmFieldType.STRING, "senderName", true);
            table.addColumn(RealmFieldType.STRING, "deliveryStatusRaw", true);
            table.addColumn(RealmFieldType.STRING, "readStatusRaw", true);
            table.addColumn(RealmFieldType.STRING, "messageTypeRaw", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isChatBotMessage", false);
            table.addColumn(RealmFieldType.STRING, "serverUrl", true);
            table.addColumn(RealmFieldType.STRING, "localUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "localPathVersion", false);
            table.addColumn(RealmFieldType.STRING, "mediaTypeRaw", true);
            // A link column needs its target table to exist, so the question table is created
            // first when it is missing. Each linked type's own initTable is reused for that.
            if (!transaction.hasTable("class_GroupChatMessageQuestionRealmObject")) {
                GroupChatMessageQuestionRealmObjectRealmProxy.initTable(transaction);
            }
            // Adds the single-object link column that points at the question table.
            table.addColumnLink(RealmFieldType.OBJECT, "question", transaction.getTable("class_GroupChatMessageQuestionRealmObject"));
            if (!transaction.hasTable("class_GroupChatMessageExtraRealmObject")) {
                GroupChatMessageExtraRealmObjectRealmProxy.initTable(transaction);
            }
            // Adds a list link column. The extras table is ensured first, for the same reason as
            // the question table.
            table.addColumnLink(RealmFieldType.LIST, "extras", transaction.getTable("class_GroupChatMessageExtraRealmObject"));
            if (!transaction.hasTable("class_GroupChatMessageTextMentionRealmObject")) {
                GroupChatMessageTextMentionRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mentions", transaction.getTable("class_GroupChatMessageTextMentionRealmObject"));
            // sharingUserID is added between the link columns so the column order still matches
            // FIELD_NAMES.
            table.addColumn(RealmFieldType.STRING, "sharingUserID", true);
            if (!transaction.hasTable("class_GroupChatMessageSharedContactRealmObject")) {
                GroupChatMessageSharedContactRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "sharedContacts", transaction.getTable("class_GroupChatMessageSharedContactRealmObject"));
            // The search index is added before the primary key is set. validateTable later
            // requires both on identifier.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // An existing table is returned unchanged, so schema drift in old files shows up only in
        // validateTable.
        return transaction.getTable("class_GroupChatMessageRealmObject");
    }

    /**
     * Checks an existing file's table against this model and returns the column info accessors
     * need. Any mismatch throws RealmMigrationNeededException with the file path and a message
     * naming the field. Nothing is changed on success.
     */
    public static GroupChatMessageRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file predates this model, so it must be migrated.
        if (!transaction.hasTable("class_GroupChatMessageRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupChatMessageRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupChatMessageRealmObject");
        // The exact column count is checked first. For example, a file with 21 or 23 columns fails
        // here before any single field is examined.
        if (table.getColumnCount() != 22) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 22 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the table's 22 columns so each field below can be checked
        // by name whatever its position.
        for (long i = 0; i < 22; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks; the nullability and link-target
        // checks below use its indices.
        final GroupChatMessageRealmObjectColumnInfo columnInfo = new GroupChatMessageRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type check: identifier must be a STRING column.
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // The primary key must be non-nullable; a nullable identifier column in the file fails
        // here.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. "
                    + "Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column index with the index of identifier, so a key set
        // on another column also fails.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on identifier is required as well as the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serverId' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'serverId' in existing Realm file.");
        }
        // For serverId and the other nullable strings, a column created non-nullable in the file
        // is rejected, because the model's setters write null into it.
        if (!table.isColumnNullable(columnInfo.serverIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serverId' is required. "
                    + "Either set @Required to field 'serverId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("body")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'body' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("body") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'body' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bodyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'body' is required. "
                    + "Either set @Required to field 'body' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("senderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'senderId' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("senderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'senderId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.senderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'senderId' is required. "
                    + "Either set @Required to field 'senderId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("roomJid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomJid' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomJid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomJid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomJidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomJid' is required. "
                    + "Either set @Required to field 'roomJid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sentDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentDate' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'sentDate' in existing Realm file.");
        }
        // The dates must be nullable INTEGER columns, because the model uses boxed Long and the
        // getters return null for empty cells.
        if (!table.isColumnNullable(columnInfo.sentDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentDate' does not support null values in the existing Realm file. "
                    + "Either set @Required, use the primitive type for field 'sentDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deliveredDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deliveredDate' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deliveredDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'deliveredDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deliveredDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deliveredDate' does not support null values in the existing Realm file. "
                    + "Either set @Required, use the primitive type for field 'deliveredDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("readDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'readDate' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("readDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'readDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.readDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'readDate' does not support null values in the existing Realm file. "
                    + "Either set @Required, use the primitive type for field 'readDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("senderName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'senderName' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("senderName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'senderName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.senderNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'senderName' is required. "
                    + "Either set @Required to field 'senderName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deliveryStatusRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deliveryStatusRaw' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deliveryStatusRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deliveryStatusRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deliveryStatusRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deliveryStatusRaw' is required. "
                    + "Either set @Required to field 'deliveryStatusRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("readStatusRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'readStatusRaw' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("readStatusRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'readStatusRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.readStatusRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'readStatusRaw' is required. "
                    + "Either set @Required to field 'readStatusRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("messageTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messageTypeRaw' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'messageTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'messageTypeRaw' is required. "
                    + "Either set @Required to field 'messageTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isChatBotMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isChatBotMessage' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isChatBotMessage") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isChatBotMessage' in existing Realm file.");
        }
        // isChatBotMessage is the reverse case: a nullable column is rejected, because the
        // primitive boolean getter has no way to return null.
        if (table.isColumnNullable(columnInfo.isChatBotMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isChatBotMessage' does support null values in the existing Realm file. "
                    + "Use corresponding boxed type for field 'isChatBotMessage' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("serverUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serverUrl' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'serverUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.serverUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serverUrl' is required. "
                    + "Either set @Required to field 'serverUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localUrl' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localUrl' is required. "
                    + "Either set @Required to field 'localUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localPathVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localPathVersion' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localPathVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'localPathVersion' in existing Realm file.");
        }
        // localPathVersion must also be non-nullable, because its getter returns a primitive int.
        if (table.isColumnNullable(columnInfo.localPathVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localPathVersion' does support null values in the existing Realm file. "
                    + "Use corresponding boxed type for field 'localPathVersion' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("mediaTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaTypeRaw' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mediaTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mediaTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mediaTypeRaw' is required. "
                    + "Either set @Required to field 'mediaTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("question")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'question' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // question must be a single-object link column, not a list or a scalar.
        if (columnTypes.get("question") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupChatMessageQuestionRealmObject' for field 'question'");
        }
        // The target table has to exist before the link target can be compared with it.
        if (!transaction.hasTable("class_GroupChatMessageQuestionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupChatMessageQuestionRealmObject' for field 'question'");
        }
        Table questionTable = transaction.getTable("class_GroupChatMessageQuestionRealmObject");
        // The link column's actual target table must have the same schema as the question table in
        // this file; otherwise the link would resolve to rows of another shape.
        if (!table.getLinkTarget(columnInfo.questionIndex).hasSameSchema(questionTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'question': '" + table.getLinkTarget(columnInfo.questionIndex).getName() + "' expected - was '" + questionTable.getName() + "'");
        }
        if (!columnTypes.containsKey("extras")) {
            // List fields are checked in the same order: presence, LIST type, target table
            // presence, then target schema.
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'extras'");
        }
        // extras must be a LIST column; a single-object link with the same name fails here.
        if (columnTypes.get("extras") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupChatMessageExtraRealmObject' for field 'extras'");
        }
        if (!transaction.hasTable("class_GroupChatMessageExtraRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupChatMessageExtraRealmObject' for field 'extras'");
        }
        Table extrasTable = transaction.getTable("class_GroupChatMessageExtraRealmObject");
        // Compares the extras link target with the extras table in this file.
        if (!table.getLinkTarget(columnInfo.extrasIndex).hasSameSchema(extrasTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'extras': '" + table.getLinkTarget(columnInfo.extrasIndex).getName() + "' expected - was '" + extrasTable.getName() + "'");
        }
        if (!columnTypes.containsKey("mentions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mentions'");
        }
        if (columnTypes.get("mentions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupChatMessageTextMentionRealmObject' for field 'mentions'");
        }
        if (!transaction.hasTable("class_GroupChatMessageTextMentionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupChatMessageTextMentionRealmObject' for field 'mentions'");
        }
        Table mentionsTable = transaction.getTable("class_GroupChatMessageTextMentionRealmObject");
        // Compares the mentions link target with the mentions table in this file.
        if (!table.getLinkTarget(columnInfo.mentionsIndex).hasSameSchema(mentionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mentions': '" + table.getLinkTarget(columnInfo.mentionsIndex).getName() + "' expected - was '" + mentionsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("sharingUserID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingUserID' in existing Realm file. "
                    + "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingUserID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sharingUserID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sharingUserIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingUserID' is required. "
                    + "Either set @Required to field 'sharingUserID' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // sharedContacts gets the same four-step list check as extras and mentions.
        if (!columnTypes.containsKey("sharedContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharedContacts'");
        }
        if (columnTypes.get("sharedContacts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupChatMessageSharedContactRealmObject' for field 'sharedContacts'");
        }
        if (!transaction.hasTable("class_GroupChatMessageSharedContactRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupChatMessageSharedContactRealmObject' for field 'sharedContacts'");
        }
        Table sharedContactsTable = transaction.getTable("class_GroupChatMessageSharedContactRealmObject");
        if (!table.getLinkTarget(columnInfo.sharedContactsIndex).hasSameSchema(sharedContactsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sharedContacts': '" + table.getLinkTarget(columnInfo.sharedContactsIndex).getName() + "' expected - was '" + sharedContactsTable.getName() + "'");
        }
        // Returned only after every field passed, so callers get column info for a table known to
        // match this model.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills one message from a JSONObject, either into a new row or, with update true, into the
     * row whose identifier matches. Only keys present in the JSON are written; absent keys leave
     * the row's values as they were. Nested objects and list items are handled recursively with
     * the same update flag.
     */
    @SuppressWarnings("cast")
    public static GroupChatMessageRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        GroupChatMessageRealmObjectRealmProxy obj = null;
        // The lookup by key runs only in update mode; otherwise a new row is always created below.
        if (update) {
            Table table = realm.getTable(GroupChatMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A null or absent identifier skips the lookup, so rowIndex stays -1 and a new object
            // is created.
            if (!json.isNull("identifier")) {
                // Searches the primary key column for the JSON identifier. Not found leaves -1.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            // A found row is wrapped in a fresh proxy instead of going through createObject, so no
            // second row with the same key is made.
            if (rowIndex != -1L) {
                obj = new GroupChatMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatMessageRealmObject.class));
                obj.realm = realm;
                // Binds the proxy to the found row; realm and row must both be set before any
                // accessor is used.
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched. The new row gets its key at creation
        // when the JSON has an identifier.
        if (obj == null) {
            if (json.has("identifier")) {
                // A JSON null identifier is passed to createObject as null; the later call to
                // realmSet$identifier(null) would throw in any case.
                if (json.isNull("identifier")) {
                    obj = (GroupChatMessageRealmObjectRealmProxy) realm.createObject(GroupChatMessageRealmObject.class, null);
                } else {
                    obj = (GroupChatMessageRealmObjectRealmProxy) realm.createObject(GroupChatMessageRealmObject.class, json.getString("identifier"));
                }
            } else {
                // Without an identifier key, the object is created through the overload that takes
                // no key value.
                obj = (GroupChatMessageRealmObjectRealmProxy) realm.createObject(GroupChatMessageRealmObject.class);
            }
        }
        // Every field below follows the same rule: an absent key is left alone, JSON null clears
        // the field where the column allows it, and any other value is converted and written.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("serverId")) {
            if (json.isNull("serverId")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverId(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverId((String) json.getString("serverId"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$body(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("senderId")) {
            if (json.isNull("senderId")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderId(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderId((String) json.getString("senderId"));
            }
        }
        if (json.has("roomJid")) {
            if (json.isNull("roomJid")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$roomJid(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$roomJid((String) json.getString("roomJid"));
            }
        }
        // Numeric dates are read with getLong. For example, "sentDate": 1500 is stored as 1500,
        // and "sentDate": null clears the cell.
        if (json.has("sentDate")) {
            if (json.isNull("sentDate")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sentDate(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sentDate((long) json.getLong("sentDate"));
            }
        }
        if (json.has("deliveredDate")) {
            if (json.isNull("deliveredDate")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveredDate(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveredDate((long) json.getLong("deliveredDate"));
            }
        }
        if (json.has("readDate")) {
            if (json.isNull("readDate")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readDate(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readDate((long) json.getLong("readDate"));
            }
        }
        if (json.has("senderName")) {
            if (json.isNull("senderName")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderName(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderName((String) json.getString("senderName"));
            }
        }
        if (json.has("deliveryStatusRaw")) {
            if (json.isNull("deliveryStatusRaw")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveryStatusRaw(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveryStatusRaw((String) json.getString("deliveryStatusRaw"));
            }
        }
        if (json.has("readStatusRaw")) {
            if (json.isNull("readStatusRaw")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readStatusRaw(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readStatusRaw((String) json.getString("readStatusRaw"));
            }
        }
        if (json.has("messageTypeRaw")) {
            if (json.isNull("messageTypeRaw")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$messageTypeRaw(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$messageTypeRaw((String) json.getString("messageTypeRaw"));
            }
        }
        // A JSON null here throws instead of clearing, because the column is non-nullable. Fields
        // handled earlier in this method have already been written by then.
        if (json.has("isChatBotMessage")) {
            if (json.isNull("isChatBotMessage")) {
                // The exception leaves this method partway through; the fields before this one are
                // already written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field isChatBotMessage to null.");
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$isChatBotMessage((boolean) json.getBoolean("isChatBotMessage"));
            }
        }
        if (json.has("serverUrl")) {
            if (json.isNull("serverUrl")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverUrl(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverUrl((String) json.getString("serverUrl"));
            }
        }
        if (json.has("localUrl")) {
            if (json.isNull("localUrl")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localUrl(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localUrl((String) json.getString("localUrl"));
            }
        }
        // localPathVersion is read with getInt; JSON null throws for the same non-nullable reason
        // as isChatBotMessage.
        if (json.has("localPathVersion")) {
            if (json.isNull("localPathVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field localPathVersion to null.");
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localPathVersion((int) json.getInt("localPathVersion"));
            }
        }
        if (json.has("mediaTypeRaw")) {
            if (json.isNull("mediaTypeRaw")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) json.getString("mediaTypeRaw"));
            }
        }
        // A nested question object is built or updated by the question proxy, then linked to this
        // message.
        if (json.has("question")) {
            if (json.isNull("question")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$question(null);
            } else {
                // Passes on the same update flag, so an existing question row can be found by its
                // key and reused.
                GroupChatMessageQuestionRealmObject questionObj = GroupChatMessageQuestionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("question"), update);
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$question(questionObj);
            }
        }
        // A JSON null list empties the link list. A JSON array replaces the whole list: it is
        // cleared first, then every item is appended in array order.
        if (json.has("extras")) {
            if (json.isNull("extras")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$extras(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$extras().clear();
                // An empty array leaves the list empty after the clear above.
                JSONArray array = json.getJSONArray("extras");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it is created or updated by the
                    // extras proxy and appended in order.
                    GroupChatMessageExtraRealmObject item = GroupChatMessageExtraRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$extras().add(item);
                }
            }
        }
        if (json.has("mentions")) {
            if (json.isNull("mentions")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mentions(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$mentions().clear();
                JSONArray array = json.getJSONArray("mentions");
                for (int i = 0; i < array.length(); i++) {
                    // Mentions are rebuilt the same way, one proxy call per array element.
                    GroupChatMessageTextMentionRealmObject item = GroupChatMessageTextMentionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$mentions().add(item);
                }
            }
        }
        if (json.has("sharingUserID")) {
            if (json.isNull("sharingUserID")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharingUserID(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharingUserID((String) json.getString("sharingUserID"));
            }
        }
        if (json.has("sharedContacts")) {
            if (json.isNull("sharedContacts")) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharedContacts(null);
            } else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$sharedContacts().clear();
                JSONArray array = json.getJSONArray("sharedContacts");
                for (int i = 0; i < array.length(); i++) {
                    // Shared contacts are rebuilt the same way, one proxy call per array element.
                    GroupChatMessageSharedContactRealmObject item = GroupChatMessageSharedContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$sharedContacts().add(item);
                }
            }
        }
        // Returns the proxy bound to the found or created row.
        return obj;
    }

    /**
     * Streams one JSON object into a new message row, with no key lookup. Fields are applied in
     * stream order, unknown names are skipped, and nested objects and arrays are read from the
     * same reader by the child proxies. The reader must sit at the start of an object.
     */
    @SuppressWarnings("cast")
    public static GroupChatMessageRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object is created before its identifier is known, because the key may appear
        // anywhere in the stream; it is set later through realmSet$identifier.
        GroupChatMessageRealmObject obj = realm.createObject(GroupChatMessageRealmObject.class);
        // Consumes the opening brace; endObject below must match it.
        reader.beginObject();
        while (reader.hasNext()) {
            // Reads the next field name; the branches below must each consume exactly one value so
            // the reader stays aligned.
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A NULL token still has to be consumed with skipValue before the field is
                // cleared, or the next nextName call would find a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("serverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverId(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverId((String) reader.nextString());
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$body(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$body((String) reader.nextString());
                }
            } else if (name.equals("senderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderId(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderId((String) reader.nextString());
                }
            } else if (name.equals("roomJid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$roomJid(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$roomJid((String) reader.nextString());
                }
            } else if (name.equals("sentDate")) {
                // Dates are read with nextLong. For example, a token 1500 is stored as 1500.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sentDate(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sentDate((long) reader.nextLong());
                }
            } else if (name.equals("deliveredDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveredDate(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveredDate((long) reader.nextLong());
                }
            } else if (name.equals("readDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readDate(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readDate((long) reader.nextLong());
                }
            } else if (name.equals("senderName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderName(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$senderName((String) reader.nextString());
                }
            } else if (name.equals("deliveryStatusRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveryStatusRaw(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$deliveryStatusRaw((String) reader.nextString());
                }
            } else if (name.equals("readStatusRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readStatusRaw(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$readStatusRaw((String) reader.nextString());
                }
            } else if (name.equals("messageTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$messageTypeRaw(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$messageTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("isChatBotMessage")) {
                // The null token is skipped first and then rejected, because isChatBotMessage
                // cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isChatBotMessage to null.");
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$isChatBotMessage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("serverUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverUrl(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$serverUrl((String) reader.nextString());
                }
            } else if (name.equals("localUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localUrl(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localUrl((String) reader.nextString());
                }
            } else if (name.equals("localPathVersion")) {
                // localPathVersion is read with nextInt; a null token is skipped and then rejected
                // like isChatBotMessage.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field localPathVersion to null.");
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$localPathVersion((int) reader.nextInt());
                }
            } else if (name.equals("mediaTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mediaTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("question")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$question(null);
                } else {
                    // The question proxy reads the nested object from the same reader, consuming
                    // its braces, then the result is linked.
                    GroupChatMessageQuestionRealmObject questionObj = GroupChatMessageQuestionRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$question(questionObj);
                }
            } else if (name.equals("extras")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$extras(null);
                } else {
                    // Array items are appended one by one to the managed list. Unlike the
                    // JSONObject path, the list is not cleared first, which matters little here
                    // because the object was just created.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read as a complete nested object by the extras proxy.
                        GroupChatMessageExtraRealmObject item = GroupChatMessageExtraRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$extras().add(item);
                    }
                    // Consumes the closing bracket so the outer loop resumes at the next name.
                    reader.endArray();
                }
            } else if (name.equals("mentions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$mentions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupChatMessageTextMentionRealmObject item = GroupChatMessageTextMentionRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$mentions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sharingUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharingUserID(null);
                } else {
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharingUserID((String) reader.nextString());
                }
            } else if (name.equals("sharedContacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmSet$sharedContacts(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupChatMessageSharedContactRealmObject item = GroupChatMessageSharedContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupChatMessageRealmObjectRealmProxyInterface) obj).realmGet$sharedContacts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names not in this model are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader is left after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Puts an object into this Realm and returns the managed result. A managed object of the same
     * file is returned as is. In update mode, an existing row with the same identifier is
     * overwritten; otherwise a new row is made. The cache maps source objects to their managed
     * copies for the whole object graph.
     */
    public static GroupChatMessageRealmObject copyOrUpdate(Realm realm, GroupChatMessageRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only managed objects have a Realm to compare. One from a Realm on another thread is
        // rejected before anything is read from it.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by the same file is returned unchanged, with no copy and no
        // update, even when update is true.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GroupChatMessageRealmObjectRealmProxy realmObject = null;
        // Becomes false below when no row has the key, so the call falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupChatMessageRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            Object primaryKeyValue = ((GroupChatMessageRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // Update mode needs a key to search by, so a null identifier throws before any write.
            if (primaryKeyValue == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Searches the primary key column. For example, identifier "a1" with no matching row
            // gives -1 and leads to copy.
            rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // Wraps the matching row in a proxy, the same way the JSON update path does.
                realmObject = new GroupChatMessageRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupChatMessageRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached before update runs, so a nested object that refers back to
                // this message resolves to this managed proxy instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // With no matching row, copy still receives update true, so nested objects can update
        // existing rows by their own keys.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source identifier and copies every field into it. Linked
     * objects are taken from the cache when already handled, or copied through their own proxy's
     * copyOrUpdate.
     */
    public static GroupChatMessageRealmObject copy(Realm realm, GroupChatMessageRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The key is given at creation, so the primary key is set before the other fields.
        GroupChatMessageRealmObject realmObject = realm.createObject(GroupChatMessageRealmObject.class, ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Caches the new object before its links are copied, so cycles in the graph end at this
        // object instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$serverId(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$serverId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$body(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$body());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$senderId(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$senderId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$roomJid(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$roomJid());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$sentDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sentDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$deliveredDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$deliveredDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$readDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$readDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$senderName(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$senderName());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$deliveryStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$deliveryStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$readStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$readStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$messageTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$messageTypeRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$isChatBotMessage(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$isChatBotMessage());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$serverUrl(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$serverUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$localUrl(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$localUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$localPathVersion(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$localPathVersion());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        // A null question on the source clears the link; otherwise the question is copied or
        // reused.
        GroupChatMessageQuestionRealmObject questionObj = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$question();
        if (questionObj != null) {
            // The cache is keyed by source object, so a question shared by several messages is
            // copied once and linked from each.
            GroupChatMessageQuestionRealmObject cachequestion = (GroupChatMessageQuestionRealmObject) cache.get(questionObj);
            if (cachequestion != null) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(cachequestion);
            }
            else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(GroupChatMessageQuestionRealmObjectRealmProxy.copyOrUpdate(realm, questionObj, update, cache));
            }
        }
        else {
            ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(null);
        }
        RealmList<GroupChatMessageExtraRealmObject> extrasList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$extras();
        // A null source list copies no links; the new row's list is left as created.
        if (extrasList != null) {
            // Items are appended to the managed extras list of the new row.
            RealmList<GroupChatMessageExtraRealmObject> extrasRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$extras();
            for (int j = 0; j < extrasList.size(); j++) {
                GroupChatMessageExtraRealmObject extrasItem = extrasList.get(j);
                // An item already copied earlier in this graph is reused from the cache.
                GroupChatMessageExtraRealmObject cacheextras = (GroupChatMessageExtraRealmObject) cache.get(extrasItem);
                if (cacheextras != null) {
                    extrasRealmList.add(cacheextras);
                }
                else {
                    // An item not seen yet is copied or updated through the extras proxy with the
                    // caller's update flag.
                    extrasRealmList.add(GroupChatMessageExtraRealmObjectRealmProxy.copyOrUpdate(realm, extrasList.get(j), update, cache));
                }
            }
        }
        // Mentions are copied with the same cache-or-copy rule as extras.
        RealmList<GroupChatMessageTextMentionRealmObject> mentionsList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$mentions();
        if (mentionsList != null) {
            RealmList<GroupChatMessageTextMentionRealmObject> mentionsRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$mentions();
            for (int j = 0; j < mentionsList.size(); j++) {
                GroupChatMessageTextMentionRealmObject mentionsItem = mentionsList.get(j);
                GroupChatMessageTextMentionRealmObject cachementions = (GroupChatMessageTextMentionRealmObject) cache.get(mentionsItem);
                if (cachementions != null) {
                    mentionsRealmList.add(cachementions);
                }
                else {
                    mentionsRealmList.add(GroupChatMessageTextMentionRealmObjectRealmProxy.copyOrUpdate(realm, mentionsList.get(j), update, cache));
                }
            }
        }
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$sharingUserID(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sharingUserID());
        // Shared contacts are copied with the same cache-or-copy rule.
        RealmList<GroupChatMessageSharedContactRealmObject> sharedContactsList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sharedContacts();
        if (sharedContactsList != null) {
            RealmList<GroupChatMessageSharedContactRealmObject> sharedContactsRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$sharedContacts();
            for (int j = 0; j < sharedContactsList.size(); j++) {
                GroupChatMessageSharedContactRealmObject sharedContactsItem = sharedContactsList.get(j);
                GroupChatMessageSharedContactRealmObject cachesharedContacts = (GroupChatMessageSharedContactRealmObject) cache.get(sharedContactsItem);
                if (cachesharedContacts != null) {
                    sharedContactsRealmList.add(cachesharedContacts);
                }
                else {
                    sharedContactsRealmList.add(GroupChatMessageSharedContactRealmObjectRealmProxy.copyOrUpdate(realm, sharedContactsList.get(j), update, cache));
                }
            }
        }
        // Returns the new managed object, which is also the cache entry for the source.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed message, following links only down to maxDepth. The
     * cache maps each managed object to its copy and the smallest depth it was copied at, so
     * shared or cyclic objects produce one copy each. Returns null past the depth limit or for
     * null input.
     */
    public static GroupChatMessageRealmObject createDetachedCopy(GroupChatMessageRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // The depth cut-off. For example, with maxDepth 0, the question of a depth-0 message is
        // asked for at depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up an earlier copy of this same managed object made during this call tree.
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        GroupChatMessageRealmObject standaloneObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is already complete enough to return.
            // For example, an object copied at depth 1 and met again at depth 2 is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupChatMessageRealmObject) cachedObject.object;
            }
            // The object was first copied deeper than now. For example, first met at depth 3 and
            // now at depth 1, the same copy is refilled so its links reach further, and minDepth
            // becomes 1.
            standaloneObject = (GroupChatMessageRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: creates the unmanaged object and caches it with this depth before
            // filling it, so cycles find it.
            standaloneObject = new GroupChatMessageRealmObject();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$serverId(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$serverId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$body(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$body());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$senderId(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$senderId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$roomJid(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$roomJid());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$sentDate(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$sentDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$deliveredDate(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$deliveredDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$readDate(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$readDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$senderName(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$senderName());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$deliveryStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$deliveryStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$readStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$readStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$messageTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$messageTypeRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$isChatBotMessage(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$isChatBotMessage());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$serverUrl(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$serverUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$localUrl(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$localUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$localPathVersion(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$localPathVersion());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$mediaTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$mediaTypeRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$question(GroupChatMessageQuestionRealmObjectRealmProxy.createDetachedCopy(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$question(), currentDepth + 1, maxDepth, cache));
        // At the depth limit, list fields are set to null instead of to empty lists, so a null
        // list on the copy means it was not loaded. Below the limit, each list gets a fresh
        // unmanaged RealmList.
        if (currentDepth == maxDepth) {
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$extras(null);
        } else {
            // create standalone RealmList for standaloneObject
            RealmList<GroupChatMessageExtraRealmObject> managedextrasList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$extras();
            // The new unmanaged list is set on the copy first and then filled in source order.
            RealmList<GroupChatMessageExtraRealmObject> standaloneextrasList = new RealmList<GroupChatMessageExtraRealmObject>();
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$extras(standaloneextrasList);

            // Children are copied one level deeper, which is how maxDepth bounds the recursion.
            int nextDepth = currentDepth + 1;
            int size = managedextrasList.size();
            for (int i = 0; i < size; i++) {
                // An item that comes back null because of the depth limit is still added as null.
                GroupChatMessageExtraRealmObject item = GroupChatMessageExtraRealmObjectRealmProxy.createDetachedCopy(managedextrasList.get(i), nextDepth, maxDepth, cache);
                standaloneextrasList.add(item);
            }
        }
        // Mentions follow the same depth rule as extras.
        if (currentDepth == maxDepth) {
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$mentions(null);
        } else {
            // create standalone RealmList for standaloneObject
            RealmList<GroupChatMessageTextMentionRealmObject> managedmentionsList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$mentions();
            RealmList<GroupChatMessageTextMentionRealmObject> standalonementionsList = new RealmList<GroupChatMessageTextMentionRealmObject>();
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$mentions(standalonementionsList);

            int nextDepth = currentDepth + 1;
            int size = managedmentionsList.size();
            for (int i = 0; i < size; i++) {
                GroupChatMessageTextMentionRealmObject item = GroupChatMessageTextMentionRealmObjectRealmProxy.createDetachedCopy(managedmentionsList.get(i), nextDepth, maxDepth, cache);
                standalonementionsList.add(item);
            }
        }
        ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingUserID(((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$sharingUserID());
        // Shared contacts follow the same depth rule as extras.
        if (currentDepth == maxDepth) {
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharedContacts(null);
        } else {
            // create standalone RealmList for standaloneObject
            RealmList<GroupChatMessageSharedContactRealmObject> managedsharedContactsList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$sharedContacts();
            RealmList<GroupChatMessageSharedContactRealmObject> standalonesharedContactsList = new RealmList<GroupChatMessageSharedContactRealmObject>();
            ((GroupChatMessageRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharedContacts(standalonesharedContactsList);

            int nextDepth = currentDepth + 1;
            int size = managedsharedContactsList.size();
            for (int i = 0; i < size; i++) {
                GroupChatMessageSharedContactRealmObject item = GroupChatMessageSharedContactRealmObjectRealmProxy.createDetachedCopy(managedsharedContactsList.get(i), nextDepth, maxDepth, cache);
                standalonesharedContactsList.add(item);
            }
        }
        // Returns the copy, which may be the cached instance refilled above.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source object's values, except
     * identifier, which already matches because the row was found by it. Nested objects always go
     * through copyOrUpdate with update true, whatever flag the caller began with.
     */
    static GroupChatMessageRealmObject update(Realm realm, GroupChatMessageRealmObject realmObject, GroupChatMessageRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$serverId(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$serverId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$body(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$body());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$senderId(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$senderId());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$roomJid(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$roomJid());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$sentDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sentDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$deliveredDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$deliveredDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$readDate(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$readDate());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$senderName(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$senderName());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$deliveryStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$deliveryStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$readStatusRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$readStatusRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$messageTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$messageTypeRaw());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$isChatBotMessage(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$isChatBotMessage());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$serverUrl(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$serverUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$localUrl(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$localUrl());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$localPathVersion(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$localPathVersion());
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$mediaTypeRaw(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$mediaTypeRaw());
        // A null source question removes the link; otherwise a cached or copied question is
        // linked.
        GroupChatMessageQuestionRealmObject questionObj = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$question();
        if (questionObj != null) {
            // Reuses a question already handled in this graph before copying it.
            GroupChatMessageQuestionRealmObject cachequestion = (GroupChatMessageQuestionRealmObject) cache.get(questionObj);
            if (cachequestion != null) {
                ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(cachequestion);
            }
            else {
                ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(GroupChatMessageQuestionRealmObjectRealmProxy.copyOrUpdate(realm, questionObj, true, cache));
            }
        }
        else {
            ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$question(null);
        }
        RealmList<GroupChatMessageExtraRealmObject> extrasList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$extras();
        RealmList<GroupChatMessageExtraRealmObject> extrasRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$extras();
        // The row's current links are cleared first, so the list ends up matching the source. A
        // null source list leaves it empty.
        extrasRealmList.clear();
        if (extrasList != null) {
            for (int i = 0; i < extrasList.size(); i++) {
                GroupChatMessageExtraRealmObject extrasItem = extrasList.get(i);
                GroupChatMessageExtraRealmObject cacheextras = (GroupChatMessageExtraRealmObject) cache.get(extrasItem);
                if (cacheextras != null) {
                    extrasRealmList.add(cacheextras);
                }
                else {
                    // Items not in the cache are copied or updated with update true, so existing
                    // rows with the same keys are overwritten.
                    extrasRealmList.add(GroupChatMessageExtraRealmObjectRealmProxy.copyOrUpdate(realm, extrasList.get(i), true, cache));
                }
            }
        }
        RealmList<GroupChatMessageTextMentionRealmObject> mentionsList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$mentions();
        RealmList<GroupChatMessageTextMentionRealmObject> mentionsRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$mentions();
        // Mentions are replaced as a whole, in the same way as extras.
        mentionsRealmList.clear();
        if (mentionsList != null) {
            for (int i = 0; i < mentionsList.size(); i++) {
                GroupChatMessageTextMentionRealmObject mentionsItem = mentionsList.get(i);
                GroupChatMessageTextMentionRealmObject cachementions = (GroupChatMessageTextMentionRealmObject) cache.get(mentionsItem);
                if (cachementions != null) {
                    mentionsRealmList.add(cachementions);
                }
                else {
                    mentionsRealmList.add(GroupChatMessageTextMentionRealmObjectRealmProxy.copyOrUpdate(realm, mentionsList.get(i), true, cache));
                }
            }
        }
        ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmSet$sharingUserID(((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sharingUserID());
        RealmList<GroupChatMessageSharedContactRealmObject> sharedContactsList = ((GroupChatMessageRealmObjectRealmProxyInterface) newObject).realmGet$sharedContacts();
        RealmList<GroupChatMessageSharedContactRealmObject> sharedContactsRealmList = ((GroupChatMessageRealmObjectRealmProxyInterface) realmObject).realmGet$sharedContacts();
        // Shared contacts are replaced as a whole, in the same way as extras.
        sharedContactsRealmList.clear();
        if (sharedContactsList != null) {
            for (int i = 0; i < sharedContactsList.size(); i++) {
                GroupChatMessageSharedContactRealmObject sharedContactsItem = sharedContactsList.get(i);
                GroupChatMessageSharedContactRealmObject cachesharedContacts = (GroupChatMessageSharedContactRealmObject) cache.get(sharedContactsItem);
                if (cachesharedContacts != null) {
                    sharedContactsRealmList.add(cachesharedContacts);
                }
                else {
                    sharedContactsRealmList.add(GroupChatMessageSharedContactRealmObjectRealmProxy.copyOrUpdate(realm, sharedContactsList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Describes the row field by field in schema order. Links show only their type name or list
     * size, so nested objects are never expanded.
     */
    @Override
    public String toString() {
        // A deleted or unusable row gives a fixed text instead of failing in the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output has the form GroupChatMessageRealmObject =
        // [{identifier:a1},{serverId:null},...], with one braced pair per field, separated by
        // commas.
        StringBuilder stringBuilder = new StringBuilder("GroupChatMessageRealmObject = [");
        stringBuilder.append("{");
        stringBuilder.append("identifier:");
        // identifier is appended with no null branch because the column is non-nullable.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("serverId:");
        // Nullable fields print the word null when unset. Each getter is called twice here, once
        // for the test and once for the value.
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("senderId:");
        stringBuilder.append(realmGet$senderId() != null ? realmGet$senderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomJid:");
        stringBuilder.append(realmGet$roomJid() != null ? realmGet$roomJid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sentDate:");
        stringBuilder.append(realmGet$sentDate() != null ? realmGet$sentDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deliveredDate:");
        stringBuilder.append(realmGet$deliveredDate() != null ? realmGet$deliveredDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("readDate:");
        stringBuilder.append(realmGet$readDate() != null ? realmGet$readDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("senderName:");
        stringBuilder.append(realmGet$senderName() != null ? realmGet$senderName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deliveryStatusRaw:");
        stringBuilder.append(realmGet$deliveryStatusRaw() != null ? realmGet$deliveryStatusRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("readStatusRaw:");
        stringBuilder.append(realmGet$readStatusRaw() != null ? realmGet$readStatusRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("messageTypeRaw:");
        stringBuilder.append(realmGet$messageTypeRaw() != null ? realmGet$messageTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isChatBotMessage:");
        // Primitive fields are appended directly; they cannot be null.
        stringBuilder.append(realmGet$isChatBotMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("serverUrl:");
        stringBuilder.append(realmGet$serverUrl() != null ? realmGet$serverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("localUrl:");
        stringBuilder.append(realmGet$localUrl() != null ? realmGet$localUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("localPathVersion:");
        stringBuilder.append(realmGet$localPathVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mediaTypeRaw:");
        stringBuilder.append(realmGet$mediaTypeRaw() != null ? realmGet$mediaTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("question:");
        // Only the presence of a question is shown, so toString does not walk into the linked
        // object.
        stringBuilder.append(realmGet$question() != null ? "GroupChatMessageQuestionRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("extras:");
        // Lists are shown by size alone. For example, three extras print as
        // RealmList<GroupChatMessageExtraRealmObject>[3].
        stringBuilder.append("RealmList<GroupChatMessageExtraRealmObject>[").append(realmGet$extras().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mentions:");
        stringBuilder.append("RealmList<GroupChatMessageTextMentionRealmObject>[").append(realmGet$mentions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sharingUserID:");
        stringBuilder.append(realmGet$sharingUserID() != null ? realmGet$sharingUserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sharedContacts:");
        stringBuilder.append("RealmList<GroupChatMessageSharedContactRealmObject>[").append(realmGet$sharedContacts().size()).append("]");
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

        // Starts from 17 and multiplies by 31 before adding each part, so the order of the parts
        // affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, row 5 gives 5 ^ 0 = 5, and 2^32 +
        // 5 gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same file path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an unmanaged GroupChatMessageRealmObject is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatMessageRealmObjectRealmProxy aGroupChatMessageRealmObject = (GroupChatMessageRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGroupChatMessageRealmObject.realm.getPath();
        // Null-aware comparison of the paths: two null paths count as equal, and one null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupChatMessageRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object.
        if (row.getIndex() != aGroupChatMessageRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The table name used by initTable and validateTable; the model name prefixed with class_.
     */
    public static String getTableName() {
        return "class_GroupChatMessageRealmObject";
    }
}
