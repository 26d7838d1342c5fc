/*
 * Binds the UserSettingsRealmObject model to a Realm table of eight non-nullable boolean columns,
 * reading and writing each field straight through the row the proxy is attached to. The static
 * side creates that table in a file that lacks it (initTable) or checks an existing file against
 * the same eight columns (validateTable), which returns the column info this class's constructor
 * casts and keeps. Objects enter a Realm from a JSONObject, from a JSON stream or by copying a
 * plain instance, and leave it as detached plain copies; each of these paths moves values one
 * field at a time through the realmSet$ and realmGet$ accessors. Equality and hashing go by Realm
 * path, table name and row index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;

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

public class UserSettingsRealmObjectRealmProxy extends UserSettingsRealmObject
        implements RealmObjectProxy, UserSettingsRealmObjectRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the eight fields, looked up by name once per
     * table so the accessors never search for a column by name. The indexes are final, so a
     * different table layout needs a new instance.
     */
    static final class UserSettingsRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is a column position in the table, fixed for the lifetime of this info
         * object.
         */
        public final long consolidateDirectMessageNotificationsIndex;
        public final long consolidateGroupNotificationsIndex;
        public final long notifyMeWhenFriendHiresFriendIndex;
        public final long notifyMeWhenFriendshipRequestIndex;
        public final long notifyMeWhenFriendshipRequestAcceptedIndex;
        public final long notifyMeWhenUserIInvitedJoinsIndex;
        public final long notifyMeWhenProfileStarredIndex;
        public final long saveMediaToCameraRollIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex and records the same
         * index under the field name in an eight-entry map handed to setIndicesMap. A new field
         * needs both its final index field and its map entry here, or lookups by name will not
         * find it.
         */
        UserSettingsRealmObjectColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.consolidateDirectMessageNotificationsIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "consolidateDirectMessageNotifications");
            indicesMap.put("consolidateDirectMessageNotifications", this.consolidateDirectMessageNotificationsIndex);

            this.consolidateGroupNotificationsIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "consolidateGroupNotifications");
            indicesMap.put("consolidateGroupNotifications", this.consolidateGroupNotificationsIndex);

            this.notifyMeWhenFriendHiresFriendIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "notifyMeWhenFriendHiresFriend");
            indicesMap.put("notifyMeWhenFriendHiresFriend", this.notifyMeWhenFriendHiresFriendIndex);

            this.notifyMeWhenFriendshipRequestIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "notifyMeWhenFriendshipRequest");
            indicesMap.put("notifyMeWhenFriendshipRequest", this.notifyMeWhenFriendshipRequestIndex);

            this.notifyMeWhenFriendshipRequestAcceptedIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "notifyMeWhenFriendshipRequestAccepted");
            indicesMap.put("notifyMeWhenFriendshipRequestAccepted", this.notifyMeWhenFriendshipRequestAcceptedIndex);

            this.notifyMeWhenUserIInvitedJoinsIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "notifyMeWhenUserIInvitedJoins");
            indicesMap.put("notifyMeWhenUserIInvitedJoins", this.notifyMeWhenUserIInvitedJoinsIndex);

            this.notifyMeWhenProfileStarredIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "notifyMeWhenProfileStarred");
            indicesMap.put("notifyMeWhenProfileStarred", this.notifyMeWhenProfileStarredIndex);

            this.saveMediaToCameraRollIndex = getValidColumnIndex(path, table, "UserSettingsRealmObject", "saveMediaToCameraRoll");
            indicesMap.put("saveMediaToCameraRoll", this.saveMediaToCameraRollIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes used by every realmGet$ and realmSet$ call; assigned once in the constructor.
     */
    private final UserSettingsRealmObjectColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns initTable adds; wrapped unmodifiable so callers
     * of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("consolidateDirectMessageNotifications");
        fieldNames.add("consolidateGroupNotifications");
        fieldNames.add("notifyMeWhenFriendHiresFriend");
        fieldNames.add("notifyMeWhenFriendshipRequest");
        fieldNames.add("notifyMeWhenFriendshipRequestAccepted");
        fieldNames.add("notifyMeWhenUserIInvitedJoins");
        fieldNames.add("notifyMeWhenProfileStarred");
        fieldNames.add("saveMediaToCameraRoll");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the given info to this class's column info, so column info built for another model
     * fails here with a ClassCastException rather than at the first field access.
     */
    UserSettingsRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserSettingsRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Every getter and setter below follows one pattern: checkIfValid runs first so a closed Realm
     * or a removed object is reported before the row is touched, then the row is read or written
     * at the column index held in columnInfo.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$consolidateDirectMessageNotifications() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.consolidateDirectMessageNotificationsIndex);
    }

    /**
     * Writes to the row at this field's column instead of to a Java field, so the value lives in
     * the stored object.
     */
    public void realmSet$consolidateDirectMessageNotifications(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.consolidateDirectMessageNotificationsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$consolidateGroupNotifications() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.consolidateGroupNotificationsIndex);
    }

    public void realmSet$consolidateGroupNotifications(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.consolidateGroupNotificationsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$notifyMeWhenFriendHiresFriend() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notifyMeWhenFriendHiresFriendIndex);
    }

    public void realmSet$notifyMeWhenFriendHiresFriend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notifyMeWhenFriendHiresFriendIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$notifyMeWhenFriendshipRequest() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notifyMeWhenFriendshipRequestIndex);
    }

    public void realmSet$notifyMeWhenFriendshipRequest(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notifyMeWhenFriendshipRequestIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$notifyMeWhenFriendshipRequestAccepted() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notifyMeWhenFriendshipRequestAcceptedIndex);
    }

    public void realmSet$notifyMeWhenFriendshipRequestAccepted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notifyMeWhenFriendshipRequestAcceptedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$notifyMeWhenUserIInvitedJoins() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notifyMeWhenUserIInvitedJoinsIndex);
    }

    public void realmSet$notifyMeWhenUserIInvitedJoins(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notifyMeWhenUserIInvitedJoinsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$notifyMeWhenProfileStarred() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notifyMeWhenProfileStarredIndex);
    }

    public void realmSet$notifyMeWhenProfileStarred(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notifyMeWhenProfileStarredIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$saveMediaToCameraRoll() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.saveMediaToCameraRollIndex);
    }

    public void realmSet$saveMediaToCameraRoll(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.saveMediaToCameraRollIndex, value);
    }

    /**
     * Adds the table with its eight columns only when the file lacks it, so calling this on a file
     * that already has the table changes nothing.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserSettingsRealmObject")) {
            // Here getTable yields the new, empty table, which the calls below fill with columns
            // in the FIELD_NAMES order.
            Table table = transaction.getTable("class_UserSettingsRealmObject");
            // The false argument makes each column non-nullable, matching the primitive boolean
            // fields and the nullability check in validateTable.
            table.addColumn(RealmFieldType.BOOLEAN, "consolidateDirectMessageNotifications", false);
            table.addColumn(RealmFieldType.BOOLEAN, "consolidateGroupNotifications", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notifyMeWhenFriendHiresFriend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notifyMeWhenFriendshipRequest", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notifyMeWhenFriendshipRequestAccepted", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notifyMeWhenUserIInvitedJoins", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notifyMeWhenProfileStarred", false);
            table.addColumn(RealmFieldType.BOOLEAN, "saveMediaToCameraRoll", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as found; its columns are not checked here, which is left
        // to validateTable.
        return transaction.getTable("class_UserSettingsRealmObject");
    }

    /**
     * Checks an existing file against this model and returns its column info, throwing
     * RealmMigrationNeededException at the first mismatch so the caller can migrate instead of
     * reading the wrong columns. Checks run in a set order: table present, exactly eight columns,
     * then for each field its presence, BOOLEAN type and non-nullability.
     */
    public static UserSettingsRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserSettingsRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserSettingsRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserSettingsRealmObject");
        // Example: a table with nine columns, say one extra field, fails here with "expected 8 but
        // was 9" before any single field is checked; a table with seven fails the same way.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Keys column types by name, so the checks below do not depend on where each column sits
        // in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading indexes 0 to 7 covers every column, since the count check above has just
        // confirmed there are exactly eight.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // resolved column index.
        final UserSettingsRealmObjectColumnInfo columnInfo = new UserSettingsRealmObjectColumnInfo(transaction.getPath(), table);


        // consolidateDirectMessageNotifications
        if (!columnTypes.containsKey("consolidateDirectMessageNotifications")) {
            // Reached when eight columns exist but none carries this field's name, for example
            // when a column was renamed in the file.
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'consolidateDirectMessageNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each type check compares against BOOLEAN; a column with the right name but another type,
        // such as an integer, fails here.
        if (columnTypes.get("consolidateDirectMessageNotifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'consolidateDirectMessageNotifications' in existing Realm file.");
        }
        // A nullable column cannot back the primitive boolean field, because a stored null has no
        // boolean value to return.
        if (table.isColumnNullable(columnInfo.consolidateDirectMessageNotificationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'consolidateDirectMessageNotifications' does support null values in the existing Realm file. Use corresponding boxed type for field 'consolidateDirectMessageNotifications' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // consolidateGroupNotifications
        if (!columnTypes.containsKey("consolidateGroupNotifications")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'consolidateGroupNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("consolidateGroupNotifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'consolidateGroupNotifications' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.consolidateGroupNotificationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'consolidateGroupNotifications' does support null values in the existing Realm file. Use corresponding boxed type for field 'consolidateGroupNotifications' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // notifyMeWhenFriendHiresFriend
        if (!columnTypes.containsKey("notifyMeWhenFriendHiresFriend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyMeWhenFriendHiresFriend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyMeWhenFriendHiresFriend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifyMeWhenFriendHiresFriend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyMeWhenFriendHiresFriendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyMeWhenFriendHiresFriend' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyMeWhenFriendHiresFriend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // notifyMeWhenFriendshipRequest
        if (!columnTypes.containsKey("notifyMeWhenFriendshipRequest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyMeWhenFriendshipRequest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyMeWhenFriendshipRequest") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifyMeWhenFriendshipRequest' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyMeWhenFriendshipRequestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyMeWhenFriendshipRequest' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyMeWhenFriendshipRequest' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // notifyMeWhenFriendshipRequestAccepted
        if (!columnTypes.containsKey("notifyMeWhenFriendshipRequestAccepted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyMeWhenFriendshipRequestAccepted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyMeWhenFriendshipRequestAccepted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifyMeWhenFriendshipRequestAccepted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyMeWhenFriendshipRequestAcceptedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyMeWhenFriendshipRequestAccepted' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyMeWhenFriendshipRequestAccepted' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // notifyMeWhenUserIInvitedJoins
        if (!columnTypes.containsKey("notifyMeWhenUserIInvitedJoins")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyMeWhenUserIInvitedJoins' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyMeWhenUserIInvitedJoins") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifyMeWhenUserIInvitedJoins' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyMeWhenUserIInvitedJoinsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyMeWhenUserIInvitedJoins' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyMeWhenUserIInvitedJoins' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // notifyMeWhenProfileStarred
        if (!columnTypes.containsKey("notifyMeWhenProfileStarred")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyMeWhenProfileStarred' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyMeWhenProfileStarred") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifyMeWhenProfileStarred' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyMeWhenProfileStarredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyMeWhenProfileStarred' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyMeWhenProfileStarred' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // saveMediaToCameraRoll
        if (!columnTypes.containsKey("saveMediaToCameraRoll")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saveMediaToCameraRoll' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saveMediaToCameraRoll") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'saveMediaToCameraRoll' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saveMediaToCameraRollIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saveMediaToCameraRoll' does support null values in the existing Realm file. Use corresponding boxed type for field 'saveMediaToCameraRoll' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Only reached when all eight fields passed, so the returned indexes point at non-nullable
        // boolean columns.
        return columnInfo;
    }

    /**
     * Must stay equal to the table name used by initTable and validateTable, including its class_
     * prefix.
     */
    public static String getTableName() {
        return "class_UserSettingsRealmObject";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first and then sets only the fields whose keys appear in the JSON; absent
     * keys leave the new row's default values and keys not named here are ignored. Each call
     * creates a new row.
     */
    @SuppressWarnings("cast")
    public static UserSettingsRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final UserSettingsRealmObject obj = realm.createObject(UserSettingsRealmObject.class);
        // Keys are handled in this fixed order whatever their order in the JSON text; getBoolean
        // accepts a JSON boolean or the string "true" or "false" and throws JSONException for
        // anything else.
        if (json.has("consolidateDirectMessageNotifications")) {
            // An explicit JSON null throws IllegalArgumentException since the column is
            // non-nullable; the row created above already exists at that point, and fields handled
            // earlier in this method keep their values.
            if (json.isNull("consolidateDirectMessageNotifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "consolidateDirectMessageNotifications" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$consolidateDirectMessageNotifications((boolean) json.getBoolean("consolidateDirectMessageNotifications"));
            }
        }
        if (json.has("consolidateGroupNotifications")) {
            if (json.isNull("consolidateGroupNotifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "consolidateGroupNotifications" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$consolidateGroupNotifications((boolean) json.getBoolean("consolidateGroupNotifications"));
            }
        }
        if (json.has("notifyMeWhenFriendHiresFriend")) {
            if (json.isNull("notifyMeWhenFriendHiresFriend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendHiresFriend" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendHiresFriend((boolean) json.getBoolean("notifyMeWhenFriendHiresFriend"));
            }
        }
        if (json.has("notifyMeWhenFriendshipRequest")) {
            if (json.isNull("notifyMeWhenFriendshipRequest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendshipRequest" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendshipRequest((boolean) json.getBoolean("notifyMeWhenFriendshipRequest"));
            }
        }
        if (json.has("notifyMeWhenFriendshipRequestAccepted")) {
            if (json.isNull("notifyMeWhenFriendshipRequestAccepted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendshipRequestAccepted" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendshipRequestAccepted((boolean) json.getBoolean("notifyMeWhenFriendshipRequestAccepted"));
            }
        }
        if (json.has("notifyMeWhenUserIInvitedJoins")) {
            if (json.isNull("notifyMeWhenUserIInvitedJoins")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenUserIInvitedJoins" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenUserIInvitedJoins((boolean) json.getBoolean("notifyMeWhenUserIInvitedJoins"));
            }
        }
        if (json.has("notifyMeWhenProfileStarred")) {
            if (json.isNull("notifyMeWhenProfileStarred")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenProfileStarred" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenProfileStarred((boolean) json.getBoolean("notifyMeWhenProfileStarred"));
            }
        }
        if (json.has("saveMediaToCameraRoll")) {
            if (json.isNull("saveMediaToCameraRoll")) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "saveMediaToCameraRoll" + " to null.");
            } else {
                ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$saveMediaToCameraRoll((boolean) json.getBoolean("saveMediaToCameraRoll"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token, creating the row before reading anything. Unlike the
     * JSONObject version, fields are set in the order their names appear in the stream, and a name
     * repeated in the stream overwrites the earlier value because each occurrence calls the setter
     * again.
     */
    @SuppressWarnings("cast")
    public static UserSettingsRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final UserSettingsRealmObject obj = realm.createObject(UserSettingsRealmObject.class);
        // Expects the reader to be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A value that is not a JSON boolean, such as the string "true", makes nextBoolean
            // throw instead of being converted.
            if (name.equals("consolidateDirectMessageNotifications")) {
                // A null is consumed with skipValue before the throw, which leaves the reader just
                // past the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "consolidateDirectMessageNotifications" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$consolidateDirectMessageNotifications((boolean) reader.nextBoolean());
                }
            } else if (name.equals("consolidateGroupNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "consolidateGroupNotifications" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$consolidateGroupNotifications((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifyMeWhenFriendHiresFriend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendHiresFriend" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendHiresFriend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifyMeWhenFriendshipRequest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendshipRequest" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendshipRequest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifyMeWhenFriendshipRequestAccepted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenFriendshipRequestAccepted" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenFriendshipRequestAccepted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifyMeWhenUserIInvitedJoins")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenUserIInvitedJoins" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenUserIInvitedJoins((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifyMeWhenProfileStarred")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "notifyMeWhenProfileStarred" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$notifyMeWhenProfileStarred((boolean) reader.nextBoolean());
                }
            } else if (name.equals("saveMediaToCameraRoll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field " + "saveMediaToCameraRoll" + " to null.");
                } else {
                    ((UserSettingsRealmObjectRealmProxyInterface) obj).realmSet$saveMediaToCameraRoll((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra keys in the stream are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object, for
        // example at the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already lives in a Realm at the same path, and otherwise
     * copies it into a new row. The thread check runs before the path check, so an object tied to
     * a Realm on another thread is rejected instead of being returned as if it belonged here.
     */
    public static UserSettingsRealmObject copyOrUpdate(Realm realm, UserSettingsRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Plain objects have a null realm and pass both checks, so they always go on to copy.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Plain objects and objects from a Realm at another path both land here and get a new row;
        // the source is only read.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh row and copies the eight values from the given object through its accessors;
     * when the source is itself a proxy, each realmGet$ reads its own row.
     */
    public static UserSettingsRealmObject copy(Realm realm, UserSettingsRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UserSettingsRealmObject realmObject = realm.createObject(UserSettingsRealmObject.class);
        // Registering the source before copying lets callers that walk a graph of objects find
        // this managed copy instead of creating a second row for the same source.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$consolidateDirectMessageNotifications(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$consolidateDirectMessageNotifications());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$consolidateGroupNotifications(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$consolidateGroupNotifications());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$notifyMeWhenFriendHiresFriend(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$notifyMeWhenFriendHiresFriend());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$notifyMeWhenFriendshipRequest(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$notifyMeWhenFriendshipRequest());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$notifyMeWhenFriendshipRequestAccepted(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$notifyMeWhenFriendshipRequestAccepted());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$notifyMeWhenUserIInvitedJoins(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$notifyMeWhenUserIInvitedJoins());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$notifyMeWhenProfileStarred(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$notifyMeWhenProfileStarred());
        ((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmSet$saveMediaToCameraRoll(((UserSettingsRealmObjectRealmProxyInterface) newObject).realmGet$saveMediaToCameraRoll());
        // Returns the managed object, not the argument; later changes made to the argument do not
        // reach this row.
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged UserSettingsRealmObject holding the current values, returning null
     * past maxDepth or for a null input. The cache keyed by source object means one source yields
     * one detached object per call tree, and minDepth records the shallowest depth at which it was
     * filled.
     */
    public static UserSettingsRealmObject createDetachedCopy(UserSettingsRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example: with maxDepth 0 a call at depth 0 copies the object, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        UserSettingsRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached with minDepth 1 and reached again at depth 2, the existing copy
                // is returned unchanged.
                return (UserSettingsRealmObject) cachedObject.object;
            } else {
                // Example: cached at depth 1 and reached now at depth 0, the same instance is
                // refilled below and minDepth drops to 0, so any later visit at depth 0 or deeper
                // reuses it.
                standaloneObject = (UserSettingsRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new UserSettingsRealmObject();
            // The new copy is cached before its fields are filled, with minDepth set to the
            // current depth.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$consolidateDirectMessageNotifications(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$consolidateDirectMessageNotifications());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$consolidateGroupNotifications(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$consolidateGroupNotifications());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifyMeWhenFriendHiresFriend(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$notifyMeWhenFriendHiresFriend());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifyMeWhenFriendshipRequest(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$notifyMeWhenFriendshipRequest());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifyMeWhenFriendshipRequestAccepted(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$notifyMeWhenFriendshipRequestAccepted());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifyMeWhenUserIInvitedJoins(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$notifyMeWhenUserIInvitedJoins());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$notifyMeWhenProfileStarred(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$notifyMeWhenProfileStarred());
        ((UserSettingsRealmObjectRealmProxyInterface) standaloneObject).realmSet$saveMediaToCameraRoll(((UserSettingsRealmObjectRealmProxyInterface) realmObject).realmGet$saveMediaToCameraRoll());
        // The values are copied out, so later changes to the stored row do not show in the
        // returned object.
        return standaloneObject;
    }

    /**
     * Prints each field as {name:value}, joined by commas inside "UserSettingsRealmObject = [" and
     * "]", e.g. "UserSettingsRealmObject =
     * [{consolidateDirectMessageNotifications:true},{consolidateGroupNotifications:false},...]".
     * An invalid proxy returns "Invalid object" without reaching the getters.
     */
    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("UserSettingsRealmObject = [");
        stringBuilder.append("{consolidateDirectMessageNotifications:");
        stringBuilder.append(realmGet$consolidateDirectMessageNotifications());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consolidateGroupNotifications:");
        stringBuilder.append(realmGet$consolidateGroupNotifications());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyMeWhenFriendHiresFriend:");
        stringBuilder.append(realmGet$notifyMeWhenFriendHiresFriend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyMeWhenFriendshipRequest:");
        stringBuilder.append(realmGet$notifyMeWhenFriendshipRequest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyMeWhenFriendshipRequestAccepted:");
        stringBuilder.append(realmGet$notifyMeWhenFriendshipRequestAccepted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyMeWhenUserIInvitedJoins:");
        stringBuilder.append(realmGet$notifyMeWhenUserIInvitedJoins());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyMeWhenProfileStarred:");
        stringBuilder.append(realmGet$notifyMeWhenProfileStarred());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveMediaToCameraRoll:");
        stringBuilder.append(realmGet$saveMediaToCameraRoll());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three things equals compares, Realm path, table name and row index, combined
     * with the 17 and 31 multipliers, so proxies that are equal hash alike; field values play no
     * part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for example index
        // 5 gives 5, and index 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of a table with the same name in
     * a Realm at the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain UserSettingsRealmObject never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        UserSettingsRealmObjectRealmProxy aUserSettingsRealmObject = (UserSettingsRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aUserSettingsRealmObject.realm.getPath();
        // Null-aware comparison: two null paths count as equal, while a null path and a non-null
        // one do not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserSettingsRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserSettingsRealmObject.row.getIndex()) return false;

        return true;
    }

}
