/*
 * Maps GroupRealmObject onto a Realm table named class_GroupRealmObject: each proxy instance wraps
 * one row, and every field read and write goes through column indexes held in a
 * GroupRealmObjectColumnInfo. initTable creates that table with 35 columns, linking it to the
 * user, per-group info, contact, chat bot, job and job offer negotiation tables. validateTable
 * checks an existing file against the same layout and returns the resolved column indexes. Static
 * helpers fill rows from org.json objects or an android JsonReader stream, copy or update objects
 * into a Realm keyed by identifier, and build unmanaged copies down to a chosen depth. Proxies are
 * built from such a column-info object and then get their inherited realm and row fields assigned,
 * so indexes must be resolved before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;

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
 * Subclass that overrides every accessor of GroupRealmObject with a row-backed version. Its
 * inherited realm and row fields are assigned by the static helpers after construction, and both
 * must be set before any realmGet$ or realmSet$ call, because each accessor uses them with no null
 * check of its own.
 */
public class GroupRealmObjectRealmProxy extends GroupRealmObject
    implements RealmObjectProxy, GroupRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the 35 persisted fields, resolved by name against a live
     * table so accessors never look a name up while reading or writing. The indexes are final,
     * fixed when the object is built, so a later change to the table's columns is not reflected in
     * an existing instance.
     */
    static final class GroupRealmObjectColumnInfo extends ColumnInfo {
        /**
         * One long per field. The values are whatever positions the table reports for each name,
         * not the order of declaration, so code reaches a column through these fields rather than
         * by assuming a position.
         */
        public final long identifierIndex;
        public final long nameIndex;
        public final long subtitleIndex;
        public final long creatorIdIndex;
        public final long isCreatorDeletedIndex;
        public final long organizationIdIndex;
        public final long jabberRoomIndex;
        public final long createdAtIndex;
        public final long lastOnlineAtIndex;
        public final long lastMessageAtIndex;
        public final long sortOrderIndex;
        public final long settingsRawIndex;
        public final long relatedObjectIdIndex;
        public final long relatedObjectTypeIndex;
        public final long relatedObjectLinkIndex;
        public final long relatedObjectAccountNameIndex;
        public final long relatedObjectAccountLinkIndex;
        public final long groupDescriptionIndex;
        public final long pictureUrlStringIndex;
        public final long typeRawIndex;
        public final long isPublicIndex;
        public final long publicTypeRawIndex;
        public final long isAnnouncementsOnlyIndex;
        public final long maxUsersIndex;
        public final long spotsLeftIndex;
        public final long usersIndex;
        public final long usersSpecialInfosIndex;
        public final long contactsIndex;
        public final long chatBotsIndex;
        public final long userIdsToCallIndex;
        public final long jobIndex;
        public final long jobOfferNegotiationIndex;
        public final long isReferenceOneOnOneIndex;
        public final long isIntroOneOnOneIndex;
        public final long isTerminatedIndex;

        /**
         * Resolves each field name to its column index in the table at path, storing it in the
         * matching final field and in a name-to-index map that is handed to the ColumnInfo base
         * class at the end. Every lookup goes through getValidColumnIndex with the class name
         * GroupRealmObject, so the handling of a name absent from the table is left to that
         * helper.
         */
        GroupRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 35 matches the field count. Adding a persisted field means
            // adding both a final index field above and a matching lookup and put below, or the
            // typed index and the map will disagree.
            final Map<String, Long> indicies = new HashMap<String, Long>(35);
            this.identifierIndex = getValidColumnIndex(path, table, "GroupRealmObject", "identifier");
            indicies.put("identifier", this.identifierIndex);
            this.nameIndex = getValidColumnIndex(path, table, "GroupRealmObject", "name");
            indicies.put("name", this.nameIndex);
            this.subtitleIndex = getValidColumnIndex(path, table, "GroupRealmObject", "subtitle");
            indicies.put("subtitle", this.subtitleIndex);
            this.creatorIdIndex = getValidColumnIndex(path, table, "GroupRealmObject", "creatorId");
            indicies.put("creatorId", this.creatorIdIndex);
            this.isCreatorDeletedIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isCreatorDeleted");
            indicies.put("isCreatorDeleted", this.isCreatorDeletedIndex);
            this.organizationIdIndex = getValidColumnIndex(path, table, "GroupRealmObject", "organizationId");
            indicies.put("organizationId", this.organizationIdIndex);
            this.jabberRoomIndex = getValidColumnIndex(path, table, "GroupRealmObject", "jabberRoom");
            indicies.put("jabberRoom", this.jabberRoomIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "GroupRealmObject", "createdAt");
            indicies.put("createdAt", this.createdAtIndex);
            this.lastOnlineAtIndex = getValidColumnIndex(path, table, "GroupRealmObject", "lastOnlineAt");
            indicies.put("lastOnlineAt", this.lastOnlineAtIndex);
            this.lastMessageAtIndex = getValidColumnIndex(path, table, "GroupRealmObject", "lastMessageAt");
            indicies.put("lastMessageAt", this.lastMessageAtIndex);
            this.sortOrderIndex = getValidColumnIndex(path, table, "GroupRealmObject", "sortOrder");
            indicies.put("sortOrder", this.sortOrderIndex);
            this.settingsRawIndex = getValidColumnIndex(path, table, "GroupRealmObject", "settingsRaw");
            indicies.put("settingsRaw", this.settingsRawIndex);
            this.relatedObjectIdIndex = getValidColumnIndex(path, table, "GroupRealmObject", "relatedObjectId");
            indicies.put("relatedObjectId", this.relatedObjectIdIndex);
            this.relatedObjectTypeIndex = getValidColumnIndex(path, table, "GroupRealmObject", "relatedObjectType");
            indicies.put("relatedObjectType", this.relatedObjectTypeIndex);
            this.relatedObjectLinkIndex = getValidColumnIndex(path, table, "GroupRealmObject", "relatedObjectLink");
            indicies.put("relatedObjectLink", this.relatedObjectLinkIndex);
            this.relatedObjectAccountNameIndex = getValidColumnIndex(path, table, "GroupRealmObject", "relatedObjectAccountName");
            indicies.put("relatedObjectAccountName", this.relatedObjectAccountNameIndex);
            this.relatedObjectAccountLinkIndex = getValidColumnIndex(path, table, "GroupRealmObject", "relatedObjectAccountLink");
            indicies.put("relatedObjectAccountLink", this.relatedObjectAccountLinkIndex);
            this.groupDescriptionIndex = getValidColumnIndex(path, table, "GroupRealmObject", "groupDescription");
            indicies.put("groupDescription", this.groupDescriptionIndex);
            this.pictureUrlStringIndex = getValidColumnIndex(path, table, "GroupRealmObject", "pictureUrlString");
            indicies.put("pictureUrlString", this.pictureUrlStringIndex);
            this.typeRawIndex = getValidColumnIndex(path, table, "GroupRealmObject", "typeRaw");
            indicies.put("typeRaw", this.typeRawIndex);
            this.isPublicIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isPublic");
            indicies.put("isPublic", this.isPublicIndex);
            this.publicTypeRawIndex = getValidColumnIndex(path, table, "GroupRealmObject", "publicTypeRaw");
            indicies.put("publicTypeRaw", this.publicTypeRawIndex);
            this.isAnnouncementsOnlyIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isAnnouncementsOnly");
            indicies.put("isAnnouncementsOnly", this.isAnnouncementsOnlyIndex);
            this.maxUsersIndex = getValidColumnIndex(path, table, "GroupRealmObject", "maxUsers");
            indicies.put("maxUsers", this.maxUsersIndex);
            this.spotsLeftIndex = getValidColumnIndex(path, table, "GroupRealmObject", "spotsLeft");
            indicies.put("spotsLeft", this.spotsLeftIndex);
            this.usersIndex = getValidColumnIndex(path, table, "GroupRealmObject", "users");
            indicies.put("users", this.usersIndex);
            this.usersSpecialInfosIndex = getValidColumnIndex(path, table, "GroupRealmObject", "usersSpecialInfos");
            indicies.put("usersSpecialInfos", this.usersSpecialInfosIndex);
            this.contactsIndex = getValidColumnIndex(path, table, "GroupRealmObject", "contacts");
            indicies.put("contacts", this.contactsIndex);
            this.chatBotsIndex = getValidColumnIndex(path, table, "GroupRealmObject", "chatBots");
            indicies.put("chatBots", this.chatBotsIndex);
            this.userIdsToCallIndex = getValidColumnIndex(path, table, "GroupRealmObject", "userIdsToCall");
            indicies.put("userIdsToCall", this.userIdsToCallIndex);
            this.jobIndex = getValidColumnIndex(path, table, "GroupRealmObject", "job");
            indicies.put("job", this.jobIndex);
            this.jobOfferNegotiationIndex = getValidColumnIndex(path, table, "GroupRealmObject", "jobOfferNegotiation");
            indicies.put("jobOfferNegotiation", this.jobOfferNegotiationIndex);
            this.isReferenceOneOnOneIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isReferenceOneOnOne");
            indicies.put("isReferenceOneOnOne", this.isReferenceOneOnOneIndex);
            this.isIntroOneOnOneIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isIntroOneOnOne");
            indicies.put("isIntroOneOnOne", this.isIntroOneOnOneIndex);
            this.isTerminatedIndex = getValidColumnIndex(path, table, "GroupRealmObject", "isTerminated");
            indicies.put("isTerminated", this.isTerminatedIndex);

            // Publishes the name-to-index map through the base class, so lookups by field name use
            // the same indexes as the typed fields. It runs last so the map is complete when
            // handed over.
            setIndicesMap(indicies);
        }
    }

    /**
     * Column indexes shared by every accessor of this proxy; final and set once in the
     * constructor, which ties each proxy to the schema layout it was built with.
     */
    private final GroupRealmObjectColumnInfo columnInfo;
    /**
     * Lazily built wrappers around the four link-list columns (users, usersSpecialInfos, contacts,
     * chatBots). Each is created on the first realmGet$ call for its field and then returned
     * unchanged, so repeated reads on one proxy yield the same RealmList instance.
     */
    private RealmList<UserRealmObject> usersRealmList;
    private RealmList<UserPerGroupInfoRealmObject> usersSpecialInfosRealmList;
    private RealmList<UserContactRealmObject> contactsRealmList;
    private RealmList<ChatBotUserRealmObject> chatBotsRealmList;

    /**
     * Persisted field names in column-creation order, returned by getFieldNames. Filled once in
     * the static block and wrapped as unmodifiable, so callers cannot alter the list shared by
     * every proxy of this class.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the addColumn calls in initTable and the field declarations of
        // the column-info class. Keeping the three in step keeps getFieldNames consistent with the
        // table a fresh file receives.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("subtitle");
        fieldNames.add("creatorId");
        fieldNames.add("isCreatorDeleted");
        fieldNames.add("organizationId");
        fieldNames.add("jabberRoom");
        fieldNames.add("createdAt");
        fieldNames.add("lastOnlineAt");
        fieldNames.add("lastMessageAt");
        fieldNames.add("sortOrder");
        fieldNames.add("settingsRaw");
        fieldNames.add("relatedObjectId");
        fieldNames.add("relatedObjectType");
        fieldNames.add("relatedObjectLink");
        fieldNames.add("relatedObjectAccountName");
        fieldNames.add("relatedObjectAccountLink");
        fieldNames.add("groupDescription");
        fieldNames.add("pictureUrlString");
        fieldNames.add("typeRaw");
        fieldNames.add("isPublic");
        fieldNames.add("publicTypeRaw");
        fieldNames.add("isAnnouncementsOnly");
        fieldNames.add("maxUsers");
        fieldNames.add("spotsLeft");
        fieldNames.add("users");
        fieldNames.add("usersSpecialInfos");
        fieldNames.add("contacts");
        fieldNames.add("chatBots");
        fieldNames.add("userIdsToCall");
        fieldNames.add("job");
        fieldNames.add("jobOfferNegotiation");
        fieldNames.add("isReferenceOneOnOne");
        fieldNames.add("isIntroOneOnOne");
        fieldNames.add("isTerminated");
        // Wrapping happens after the last add, so the published list always holds all 35 names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the argument to be a GroupRealmObjectColumnInfo; column info of another
     * class fails here with a ClassCastException rather than later inside an accessor. The realm
     * and row fields stay unset until the caller assigns them.
     */
    GroupRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GroupRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column. The Realm check runs first, as in every accessor of this
     * class, so an unusable Realm is reported before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Writes the primary-key column. Unlike the other string setters it rejects null with
     * IllegalArgumentException, matching the non-nullable column that initTable creates for
     * identifier and that validateTable demands.
     */
    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter: a null argument clears the cell through setNull and returns early,
     * and any other value, including an empty string, is stored as given. For example
     * realmSet$name(null) followed by realmSet$name("") leaves a name that is empty but not null.
     * Every nullable string field of this class follows the same pattern.
     */
    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        // The early return keeps setString from ever receiving null.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.subtitleIndex);
    }

    @Override
    public void realmSet$subtitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.subtitleIndex);
            return;
        }
        row.setString(columnInfo.subtitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatorId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.creatorIdIndex);
    }

    @Override
    public void realmSet$creatorId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.creatorIdIndex);
            return;
        }
        row.setString(columnInfo.creatorIdIndex, value);
    }

    /**
     * The boolean column is non-nullable, so the getter returns the stored value directly with no
     * null branch. The cast is a no-op, which is why the cast warning is suppressed on these
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCreatorDeleted() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isCreatorDeletedIndex);
    }

    /**
     * A primitive argument cannot carry null, so no null handling is needed, and the column
     * initTable creates for it does not accept null either.
     */
    @Override
    public void realmSet$isCreatorDeleted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isCreatorDeletedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$organizationId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.organizationIdIndex);
    }

    @Override
    public void realmSet$organizationId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.organizationIdIndex);
            return;
        }
        row.setString(columnInfo.organizationIdIndex, value);
    }

    /**
     * jabberRoom is stored and returned as a plain nullable string; this class attaches no meaning
     * to its contents.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jabberRoom() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jabberRoomIndex);
    }

    @Override
    public void realmSet$jabberRoom(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.jabberRoomIndex);
            return;
        }
        row.setString(columnInfo.jabberRoomIndex, value);
    }

    /**
     * Timestamps such as createdAt are kept as plain strings. No parsing or format check happens
     * here, so whatever text the caller stored comes back unchanged, and sorting or comparing them
     * is left to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdAtIndex);
            return;
        }
        row.setString(columnInfo.createdAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastOnlineAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastOnlineAtIndex);
    }

    @Override
    public void realmSet$lastOnlineAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastOnlineAtIndex);
            return;
        }
        row.setString(columnInfo.lastOnlineAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastMessageAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastMessageAtIndex);
    }

    @Override
    public void realmSet$lastMessageAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastMessageAtIndex);
            return;
        }
        row.setString(columnInfo.lastMessageAtIndex, value);
    }

    /**
     * sortOrder lives in an INTEGER column read as a long, so the full 64-bit range round-trips
     * without narrowing; the cast only restates the type.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$sortOrder() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.sortOrderIndex);
    }

    @Override
    public void realmSet$sortOrder(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sortOrderIndex, value);
    }

    /**
     * Raw settings text is stored and returned as is; this class does no decoding of it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$settingsRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.settingsRawIndex);
    }

    @Override
    public void realmSet$settingsRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.settingsRawIndex);
            return;
        }
        row.setString(columnInfo.settingsRawIndex, value);
    }

    /**
     * The related-object fields are five independent nullable strings; nothing here keeps them
     * consistent with one another, so setting one leaves the others as they were.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$relatedObjectId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relatedObjectIdIndex);
    }

    @Override
    public void realmSet$relatedObjectId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relatedObjectIdIndex);
            return;
        }
        row.setString(columnInfo.relatedObjectIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relatedObjectType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relatedObjectTypeIndex);
    }

    @Override
    public void realmSet$relatedObjectType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relatedObjectTypeIndex);
            return;
        }
        row.setString(columnInfo.relatedObjectTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relatedObjectLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relatedObjectLinkIndex);
    }

    @Override
    public void realmSet$relatedObjectLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relatedObjectLinkIndex);
            return;
        }
        row.setString(columnInfo.relatedObjectLinkIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relatedObjectAccountName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relatedObjectAccountNameIndex);
    }

    @Override
    public void realmSet$relatedObjectAccountName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relatedObjectAccountNameIndex);
            return;
        }
        row.setString(columnInfo.relatedObjectAccountNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relatedObjectAccountLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relatedObjectAccountLinkIndex);
    }

    @Override
    public void realmSet$relatedObjectAccountLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relatedObjectAccountLinkIndex);
            return;
        }
        row.setString(columnInfo.relatedObjectAccountLinkIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.groupDescriptionIndex);
    }

    @Override
    public void realmSet$groupDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.groupDescriptionIndex);
            return;
        }
        row.setString(columnInfo.groupDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlStringIndex);
    }

    @Override
    public void realmSet$pictureUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.pictureUrlStringIndex, value);
    }

    /**
     * typeRaw is the raw stored string; this class never maps it to another type or checks it
     * against a set of values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$typeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    @Override
    public void realmSet$typeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPublic() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPublicIndex);
    }

    @Override
    public void realmSet$isPublic(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPublicIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$publicTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.publicTypeRawIndex);
    }

    @Override
    public void realmSet$publicTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.publicTypeRawIndex);
            return;
        }
        row.setString(columnInfo.publicTypeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAnnouncementsOnly() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isAnnouncementsOnlyIndex);
    }

    @Override
    public void realmSet$isAnnouncementsOnly(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isAnnouncementsOnlyIndex, value);
    }

    /**
     * maxUsers shares the INTEGER column type with sortOrder but is narrowed to int on read. A
     * stored value outside the int range would wrap, for example 2147483648 comes back as
     * -2147483648. Values written through this class always come from an int, so they round-trip
     * exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxUsers() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxUsersIndex);
    }

    /**
     * The int widens to long implicitly for setLong, so no range check is needed on the way in.
     */
    @Override
    public void realmSet$maxUsers(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxUsersIndex, value);
    }

    /**
     * spotsLeft follows the same narrowing rule as maxUsers: stored as a long, returned as an int.
     * Nothing here ties it to maxUsers or to the size of the users list.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$spotsLeft() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.spotsLeftIndex);
    }

    @Override
    public void realmSet$spotsLeft(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.spotsLeftIndex, value);
    }

    /**
     * Returns a RealmList over the users link column rather than a detached snapshot. The first
     * call builds it from the row's LinkView and caches it in usersRealmList, and later calls
     * reuse it. Because the cache lives on the proxy instance, two proxies for the same row hold
     * separate list objects over the same link column.
     */
    @Override
    public RealmList<UserRealmObject> realmGet$users() {
        realm.checkIfValid();
        // use the cached value if available
        if (usersRealmList != null) {
            return usersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.usersIndex);
            // The element class and the owning Realm are passed so the list knows which class and
            // Realm its items belong to.
            usersRealmList = new RealmList<UserRealmObject>(UserRealmObject.class, linkView, realm);
            return usersRealmList;
        }
    }

    /**
     * Replaces the whole users link list: existing links are cleared first, then each element of
     * value is appended in iteration order. A null value therefore leaves the list empty rather
     * than unchanged. Each element must be a valid managed object of this same Realm instance; the
     * first element that fails either test stops the loop with IllegalArgumentException.
     */
    @Override
    public void realmSet$users(RealmList<UserRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.usersIndex);
        // Clearing before the null check means both a null and an empty value end with zero links.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // An element must pass isValid because its row index is what gets stored; the error
            // text names this as the valid managed object rule.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element from a different Realm
            // instance is refused even when both instances use the same file path.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored; for example an element at row 7 of the user
            // table appends the index 7 to this group's link list.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Same lazy, cached pattern as realmGet$users, here for the usersSpecialInfos column with
     * UserPerGroupInfoRealmObject as element class.
     */
    @Override
    public RealmList<UserPerGroupInfoRealmObject> realmGet$usersSpecialInfos() {
        realm.checkIfValid();
        // use the cached value if available
        if (usersSpecialInfosRealmList != null) {
            return usersSpecialInfosRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.usersSpecialInfosIndex);
            usersSpecialInfosRealmList = new RealmList<UserPerGroupInfoRealmObject>(UserPerGroupInfoRealmObject.class, linkView, realm);
            return usersSpecialInfosRealmList;
        }
    }

    /**
     * Same replace-all rule as realmSet$users: clear first, leave an empty list for null, and stop
     * with IllegalArgumentException at the first element that is invalid or belongs to another
     * Realm instance.
     */
    @Override
    public void realmSet$usersSpecialInfos(RealmList<UserPerGroupInfoRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.usersSpecialInfosIndex);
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
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Lazily builds and caches the contacts list over the UserContactRealmObject link column, in
     * the same way as the users getter.
     */
    @Override
    public RealmList<UserContactRealmObject> realmGet$contacts() {
        realm.checkIfValid();
        // use the cached value if available
        if (contactsRealmList != null) {
            return contactsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.contactsIndex);
            contactsRealmList = new RealmList<UserContactRealmObject>(UserContactRealmObject.class, linkView, realm);
            return contactsRealmList;
        }
    }

    /**
     * Replace-all setter for contacts with the same validity and same-Realm checks on each element
     * as the other list setters.
     */
    @Override
    public void realmSet$contacts(RealmList<UserContactRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.contactsIndex);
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
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Lazily builds and caches the chatBots list over the ChatBotUserRealmObject link column;
     * later calls on this proxy return the cached instance.
     */
    @Override
    public RealmList<ChatBotUserRealmObject> realmGet$chatBots() {
        realm.checkIfValid();
        // use the cached value if available
        if (chatBotsRealmList != null) {
            return chatBotsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.chatBotsIndex);
            chatBotsRealmList = new RealmList<ChatBotUserRealmObject>(ChatBotUserRealmObject.class, linkView, realm);
            return chatBotsRealmList;
        }
    }

    /**
     * Replace-all setter for chatBots; a null value leaves the list empty and each element must be
     * a valid managed object of this Realm instance.
     */
    @Override
    public void realmSet$chatBots(RealmList<ChatBotUserRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.chatBotsIndex);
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
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * userIdsToCall is one nullable string column, not a link list; this class stores and returns
     * it whole without splitting it into ids.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userIdsToCall() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userIdsToCallIndex);
    }

    @Override
    public void realmSet$userIdsToCall(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userIdsToCallIndex);
            return;
        }
        row.setString(columnInfo.userIdsToCallIndex, value);
    }

    /**
     * Follows the single job link: an empty link yields null, otherwise the stored target row
     * index is turned into a JobRealmObject through realm.get. Unlike the list getters nothing is
     * cached, so each call asks the Realm again and may return a new instance for the same row.
     */
    @Override
    public JobRealmObject realmGet$job() {
        realm.checkIfValid();
        // Tested first so realm.get is only reached when the link actually holds a row index.
        if (row.isNullLink(columnInfo.jobIndex)) {
            return null;
        }
        return realm.get(JobRealmObject.class, row.getLink(columnInfo.jobIndex));
    }

    /**
     * A null value removes the link through nullifyLink. Otherwise the target must be a valid
     * managed object of this very Realm instance, and only its row index is stored in the job
     * column, so the job object itself is not copied.
     */
    @Override
    public void realmSet$job(JobRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.jobIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Reference comparison of Realm instances, as in the list setters; a job that is not yet
        // managed here has to be brought into this Realm before it can be linked.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.jobIndex, value.row.getIndex());
    }

    /**
     * Same follow-the-link logic as realmGet$job, for the jobOfferNegotiation column; no instance
     * is cached between calls.
     */
    @Override
    public JobOfferNegotiationRealmObject realmGet$jobOfferNegotiation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.jobOfferNegotiationIndex)) {
            return null;
        }
        return realm.get(JobOfferNegotiationRealmObject.class, row.getLink(columnInfo.jobOfferNegotiationIndex));
    }

    /**
     * Same rules as realmSet$job: null unlinks, and a non-null value must be valid and owned by
     * this Realm instance before its row index is stored.
     */
    @Override
    public void realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.jobOfferNegotiationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.jobOfferNegotiationIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isReferenceOneOnOne() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isReferenceOneOnOneIndex);
    }

    @Override
    public void realmSet$isReferenceOneOnOne(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isReferenceOneOnOneIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isIntroOneOnOne() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isIntroOneOnOneIndex);
    }

    @Override
    public void realmSet$isIntroOneOnOne(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isIntroOneOnOneIndex, value);
    }

    /**
     * Like the other flags, isTerminated reads a non-nullable BOOLEAN column, so a row always
     * yields true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTerminated() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isTerminatedIndex);
    }

    @Override
    public void realmSet$isTerminated(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isTerminatedIndex, value);
    }

    /**
     * Creates the class_GroupRealmObject table inside the given transaction if it is absent, or
     * returns the existing one untouched. On creation, columns are added in a fixed order, each
     * link column only after its target table exists, and the search index and primary key on
     * identifier are set last. An existing table is not inspected here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Existence is tested before getTable because on the creation path getTable is what yields
        // the new table to which all columns are then added; on the other path the existing table
        // is fetched as is.
        if (!transaction.hasTable("class_GroupRealmObject")) {
            Table table = transaction.getTable("class_GroupRealmObject");
            // The third argument is nullability: identifier and the boolean and integer columns
            // get false, every other string column gets true. That is the same layout
            // validateTable later checks field by field.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "subtitle", true);
            table.addColumn(RealmFieldType.STRING, "creatorId", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isCreatorDeleted", false);
            table.addColumn(RealmFieldType.STRING, "organizationId", true);
            table.addColumn(RealmFieldType.STRING, "jabberRoom", true);
            table.addColumn(RealmFieldType.STRING, "createdAt", true);
            table.addColumn(RealmFieldType.STRING, "lastOnlineAt", true);
            table.addColumn(RealmFieldType.STRING, "lastMessageAt", true);
            table.addColumn(RealmFieldType.INTEGER, "sortOrder", false);
            table.addColumn(RealmFieldType.STRING, "settingsRaw", true);
            table.addColumn(RealmFieldType.STRING, "relatedObjectId", true);
            table.addColumn(RealmFieldType.STRING, "relatedObjectType", true);
            table.addColumn(RealmFieldType.STRING, "relatedObjectLink", true);
            table.addColumn(RealmFieldType.STRING, "relatedObjectAccountName", true);
            table.addColumn(RealmFieldType.STRING, "relatedObjectAccountLink", true);
            table.addColumn(RealmFieldType.STRING, "groupDescription", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isPublic", false);
            table.addColumn(RealmFieldType.STRING, "publicTypeRaw", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isAnnouncementsOnly", false);
            table.addColumn(RealmFieldType.INTEGER, "maxUsers", false);
            table.addColumn(RealmFieldType.INTEGER, "spotsLeft", false);
            // A link column needs its target table to exist, so the target class's own initTable
            // runs first when that table is missing.
            if (!transaction.hasTable("class_UserRealmObject")) {
                UserRealmObjectRealmProxy.initTable(transaction);
            }
            // LIST makes users a to-many link into the user table; usersSpecialInfos, contacts and
            // chatBots below follow the same pattern with their own target tables.
            table.addColumnLink(RealmFieldType.LIST, "users", transaction.getTable("class_UserRealmObject"));
            if (!transaction.hasTable("class_UserPerGroupInfoRealmObject")) {
                UserPerGroupInfoRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "usersSpecialInfos", transaction.getTable("class_UserPerGroupInfoRealmObject"));
            if (!transaction.hasTable("class_UserContactRealmObject")) {
                UserContactRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "contacts", transaction.getTable("class_UserContactRealmObject"));
            if (!transaction.hasTable("class_ChatBotUserRealmObject")) {
                ChatBotUserRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "chatBots", transaction.getTable("class_ChatBotUserRealmObject"));
            table.addColumn(RealmFieldType.STRING, "userIdsToCall", true);
            if (!transaction.hasTable("class_JobRealmObject")) {
                JobRealmObjectRealmProxy.initTable(transaction);
            }
            // OBJECT makes job a single link to at most one row of the job table, which the job
            // accessors read with isNullLink and clear with nullifyLink.
            table.addColumnLink(RealmFieldType.OBJECT, "job", transaction.getTable("class_JobRealmObject"));
            if (!transaction.hasTable("class_JobOfferNegotiationRealmObject")) {
                JobOfferNegotiationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "jobOfferNegotiation", transaction.getTable("class_JobOfferNegotiationRealmObject"));
            table.addColumn(RealmFieldType.BOOLEAN, "isReferenceOneOnOne", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isIntroOneOnOne", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isTerminated", false);
            // The primary-key column gets a search index, which validateTable later requires;
            // setPrimaryKey then marks identifier as the key column that the update paths search
            // with findFirstString.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // Existing table: returned as found, with no column added or checked.
        return transaction.getTable("class_GroupRealmObject");
    }

    /**
     * Checks that an existing file still matches this class and, if so, returns the resolved
     * column indexes. Any mismatch throws RealmMigrationNeededException carrying the file path: a
     * missing table, a column count other than 35, or for a field a missing name, wrong type,
     * wrong nullability, or a link target whose schema differs. identifier must also be the
     * primary key and carry a search index. Checks run in field order and stop at the first
     * failure.
     */
    public static GroupRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GroupRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GroupRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GroupRealmObject");
        // The count check comes before any field check, so an added or dropped column is reported
        // with both numbers, for example "expected 35 but was 36".
        final long columnCount = table.getColumnCount();
        if (columnCount != 35) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 35 but was " + columnCount);
        }
        // Builds a name-to-type map over columns 0 to 34; that range stays within the table only
        // because the count has just been confirmed as 35.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 35; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the per-field checks so the nullability and
        // link-target tests below can address columns by index.
        final GroupRealmObjectColumnInfo columnInfo = new GroupRealmObjectColumnInfo(transaction.getPath(), table);

        // Each plain field goes through the same three steps: the name exists, the stored type
        // matches, then nullability matches. A failing step throws and nothing after it runs.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable; a nullable identifier column throws here before the
        // primary key and index are examined.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the identifier column itself; a key on any other column
        // index fails this comparison.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on identifier is required as well, matching what initTable adds before
        // setting the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Nullable string fields are checked the other way round from identifier: the column must
        // allow null, so a column that refuses null fails validation.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subtitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subtitle' is required. Either set @Required to field 'subtitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("creatorId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creatorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatorId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'creatorId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.creatorIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creatorId' is required. Either set @Required to field 'creatorId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isCreatorDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isCreatorDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isCreatorDeleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isCreatorDeleted' in existing Realm file.");
        }
        // Primitive-backed fields such as isCreatorDeleted must be non-nullable columns, since the
        // boolean getter has no way to return null.
        if (table.isColumnNullable(columnInfo.isCreatorDeletedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isCreatorDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isCreatorDeleted' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("organizationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organizationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'organizationId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.organizationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organizationId' is required. Either set @Required to field 'organizationId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jabberRoom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jabberRoom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jabberRoom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jabberRoom' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jabberRoomIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jabberRoom' is required. Either set @Required to field 'jabberRoom' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastOnlineAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastOnlineAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastOnlineAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastOnlineAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastOnlineAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastOnlineAt' is required. Either set @Required to field 'lastOnlineAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastMessageAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastMessageAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessageAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastMessageAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastMessageAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastMessageAt' is required. Either set @Required to field 'lastMessageAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sortOrder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sortOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // sortOrder must be an INTEGER column; maxUsers and spotsLeft later pass the same INTEGER
        // test even though their accessors use int.
        if (columnTypes.get("sortOrder") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sortOrder' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sortOrderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sortOrder' does support null values in the existing Realm file. Use corresponding boxed type for field 'sortOrder' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("settingsRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settingsRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("settingsRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'settingsRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.settingsRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'settingsRaw' is required. Either set @Required to field 'settingsRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relatedObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relatedObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relatedObjectId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relatedObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relatedObjectId' is required. Either set @Required to field 'relatedObjectId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relatedObjectType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedObjectType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relatedObjectType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relatedObjectType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relatedObjectTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relatedObjectType' is required. Either set @Required to field 'relatedObjectType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relatedObjectLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedObjectLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relatedObjectLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relatedObjectLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relatedObjectLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relatedObjectLink' is required. Either set @Required to field 'relatedObjectLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relatedObjectAccountName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedObjectAccountName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relatedObjectAccountName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relatedObjectAccountName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relatedObjectAccountNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relatedObjectAccountName' is required. Either set @Required to field 'relatedObjectAccountName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relatedObjectAccountLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedObjectAccountLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relatedObjectAccountLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relatedObjectAccountLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relatedObjectAccountLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relatedObjectAccountLink' is required. Either set @Required to field 'relatedObjectAccountLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("groupDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'groupDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupDescription' is required. Either set @Required to field 'groupDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pictureUrlString' is required. Either set @Required to field 'pictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("typeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeRaw' is required. Either set @Required to field 'typeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isPublic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPublic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPublic") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPublic' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPublicIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPublic' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPublic' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("publicTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'publicTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicTypeRaw' is required. Either set @Required to field 'publicTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isAnnouncementsOnly")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isAnnouncementsOnly' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isAnnouncementsOnly") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isAnnouncementsOnly' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isAnnouncementsOnlyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isAnnouncementsOnly' does support null values in the existing Realm file. Use corresponding boxed type for field 'isAnnouncementsOnly' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxUsers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxUsers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxUsers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxUsers' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxUsersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxUsers' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxUsers' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("spotsLeft")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'spotsLeft' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spotsLeft") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'spotsLeft' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.spotsLeftIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'spotsLeft' does support null values in the existing Realm file. Use corresponding boxed type for field 'spotsLeft' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link-list fields use a different sequence: the name and the LIST type, then the target
        // class table must exist, then the column's actual link target must have the same schema
        // as that table.
        if (!columnTypes.containsKey("users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'users'");
        }
        if (columnTypes.get("users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserRealmObject' for field 'users'");
        }
        if (!transaction.hasTable("class_UserRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserRealmObject' for field 'users'");
        }
        Table table_35 = transaction.getTable("class_UserRealmObject");
        // hasSameSchema compares the column's link target with the table found under
        // class_UserRealmObject, so a link pointing at a table of another shape is refused even
        // though the field name matches.
        if (!table.getLinkTarget(columnInfo.usersIndex).hasSameSchema(table_35)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'users': '" + table.getLinkTarget(columnInfo.usersIndex).getName() + "' expected - was '" + table_35.getName() + "'");
        }
        if (!columnTypes.containsKey("usersSpecialInfos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usersSpecialInfos'");
        }
        if (columnTypes.get("usersSpecialInfos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserPerGroupInfoRealmObject' for field 'usersSpecialInfos'");
        }
        if (!transaction.hasTable("class_UserPerGroupInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserPerGroupInfoRealmObject' for field 'usersSpecialInfos'");
        }
        Table table_36 = transaction.getTable("class_UserPerGroupInfoRealmObject");
        if (!table.getLinkTarget(columnInfo.usersSpecialInfosIndex).hasSameSchema(table_36)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'usersSpecialInfos': '" + table.getLinkTarget(columnInfo.usersSpecialInfosIndex).getName() + "' expected - was '" + table_36.getName() + "'");
        }
        if (!columnTypes.containsKey("contacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contacts'");
        }
        if (columnTypes.get("contacts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserContactRealmObject' for field 'contacts'");
        }
        if (!transaction.hasTable("class_UserContactRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserContactRealmObject' for field 'contacts'");
        }
        Table table_37 = transaction.getTable("class_UserContactRealmObject");
        if (!table.getLinkTarget(columnInfo.contactsIndex).hasSameSchema(table_37)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'contacts': '" + table.getLinkTarget(columnInfo.contactsIndex).getName() + "' expected - was '" + table_37.getName() + "'");
        }
        if (!columnTypes.containsKey("chatBots")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chatBots'");
        }
        if (columnTypes.get("chatBots") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ChatBotUserRealmObject' for field 'chatBots'");
        }
        if (!transaction.hasTable("class_ChatBotUserRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ChatBotUserRealmObject' for field 'chatBots'");
        }
        Table table_38 = transaction.getTable("class_ChatBotUserRealmObject");
        if (!table.getLinkTarget(columnInfo.chatBotsIndex).hasSameSchema(table_38)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'chatBots': '" + table.getLinkTarget(columnInfo.chatBotsIndex).getName() + "' expected - was '" + table_38.getName() + "'");
        }
        if (!columnTypes.containsKey("userIdsToCall")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userIdsToCall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userIdsToCall") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userIdsToCall' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdsToCallIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userIdsToCall' is required. Either set @Required to field 'userIdsToCall' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("job")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'job' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Single links must be OBJECT columns; the target-table and schema checks below mirror
        // those done for the lists.
        if (columnTypes.get("job") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobRealmObject' for field 'job'");
        }
        if (!transaction.hasTable("class_JobRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobRealmObject' for field 'job'");
        }
        Table table_39 = transaction.getTable("class_JobRealmObject");
        // The schema comparison backs realmGet$job, which turns a stored row index into a
        // JobRealmObject of the job table.
        if (!table.getLinkTarget(columnInfo.jobIndex).hasSameSchema(table_39)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'job': '" + table.getLinkTarget(columnInfo.jobIndex).getName() + "' expected - was '" + table_39.getName() + "'");
        }
        if (!columnTypes.containsKey("jobOfferNegotiation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobOfferNegotiation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobOfferNegotiation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobOfferNegotiationRealmObject' for field 'jobOfferNegotiation'");
        }
        if (!transaction.hasTable("class_JobOfferNegotiationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobOfferNegotiationRealmObject' for field 'jobOfferNegotiation'");
        }
        Table table_40 = transaction.getTable("class_JobOfferNegotiationRealmObject");
        if (!table.getLinkTarget(columnInfo.jobOfferNegotiationIndex).hasSameSchema(table_40)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'jobOfferNegotiation': '" + table.getLinkTarget(columnInfo.jobOfferNegotiationIndex).getName() + "' expected - was '" + table_40.getName() + "'");
        }
        if (!columnTypes.containsKey("isReferenceOneOnOne")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isReferenceOneOnOne' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isReferenceOneOnOne") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isReferenceOneOnOne' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isReferenceOneOnOneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isReferenceOneOnOne' does support null values in the existing Realm file. Use corresponding boxed type for field 'isReferenceOneOnOne' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isIntroOneOnOne")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isIntroOneOnOne' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isIntroOneOnOne") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isIntroOneOnOne' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isIntroOneOnOneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isIntroOneOnOne' does support null values in the existing Realm file. Use corresponding boxed type for field 'isIntroOneOnOne' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isTerminated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isTerminated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isTerminated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isTerminated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isTerminatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isTerminated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isTerminated' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every check passed, so the returned indexes belong to a table that
        // matched all 35 fields.
        return columnInfo;
    }

    /**
     * The fixed table name, the class name prefixed with class_, also written literally throughout
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_GroupRealmObject";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed GroupRealmObject. With update
     * true and a non-null identifier that matches a row, that row is reused; otherwise a new
     * object is created, keyed by the identifier when the JSON has one. Each key present in the
     * JSON then overwrites its field, absent keys leave fields as they are, and nested objects and
     * arrays go through the linked classes' own createOrUpdateUsingJsonObject with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static GroupRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GroupRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(GroupRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("identifier")) {
                // findFirstString returns -1 when no row holds that identifier, which leaves obj
                // null and falls through to creation below. For example an identifier "g1" stored
                // at row 3 yields rowIndex 3, and that row is edited in place.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                if (rowIndex != -1) {
                    // An existing row gets a fresh proxy built from the schema's column info;
                    // realm and row are assigned right after, which the accessors need before
                    // their first use.
                    obj = new GroupRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path, taken when update is false or no matching row was found. A present
        // identifier is passed as the primary-key value, JSON null is passed as a null key, and a
        // missing key creates the object without one.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = realm.createObject(GroupRealmObject.class, null);
                } else {
                    obj = realm.createObject(GroupRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = realm.createObject(GroupRealmObject.class);
            }
        }
        // identifier is written again even on a new object, so every present key follows the same
        // rule; a JSON null here reaches realmSet$identifier, which rejects null with
        // IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Nullable string fields copy JSON null as a null value. Any other value goes through
        // getString, which in the Android org.json classes also turns a JSON number such as 5 into
        // the text "5".
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$subtitle(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$creatorId(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$creatorId((String) json.getString("creatorId"));
            }
        }
        // Non-nullable primitive fields throw IllegalArgumentException on JSON null instead of
        // writing a default, so an explicit null for isCreatorDeleted stops the method here, after
        // the earlier fields were already written.
        if (json.has("isCreatorDeleted")) {
            if (json.isNull("isCreatorDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isCreatorDeleted to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isCreatorDeleted((boolean) json.getBoolean("isCreatorDeleted"));
            }
        }
        if (json.has("organizationId")) {
            if (json.isNull("organizationId")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) json.getString("organizationId"));
            }
        }
        if (json.has("jabberRoom")) {
            if (json.isNull("jabberRoom")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom((String) json.getString("jabberRoom"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("lastOnlineAt")) {
            if (json.isNull("lastOnlineAt")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastOnlineAt(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastOnlineAt((String) json.getString("lastOnlineAt"));
            }
        }
        if (json.has("lastMessageAt")) {
            if (json.isNull("lastMessageAt")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastMessageAt(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastMessageAt((String) json.getString("lastMessageAt"));
            }
        }
        // getLong in the Android org.json classes accepts numbers and numeric strings; a value it
        // cannot convert raises JSONException, which this method declares.
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sortOrder to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$sortOrder((long) json.getLong("sortOrder"));
            }
        }
        if (json.has("settingsRaw")) {
            if (json.isNull("settingsRaw")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$settingsRaw(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$settingsRaw((String) json.getString("settingsRaw"));
            }
        }
        if (json.has("relatedObjectId")) {
            if (json.isNull("relatedObjectId")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectId(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectId((String) json.getString("relatedObjectId"));
            }
        }
        if (json.has("relatedObjectType")) {
            if (json.isNull("relatedObjectType")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectType(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectType((String) json.getString("relatedObjectType"));
            }
        }
        if (json.has("relatedObjectLink")) {
            if (json.isNull("relatedObjectLink")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectLink(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectLink((String) json.getString("relatedObjectLink"));
            }
        }
        if (json.has("relatedObjectAccountName")) {
            if (json.isNull("relatedObjectAccountName")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountName(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountName((String) json.getString("relatedObjectAccountName"));
            }
        }
        if (json.has("relatedObjectAccountLink")) {
            if (json.isNull("relatedObjectAccountLink")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountLink(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountLink((String) json.getString("relatedObjectAccountLink"));
            }
        }
        if (json.has("groupDescription")) {
            if (json.isNull("groupDescription")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$groupDescription(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$groupDescription((String) json.getString("groupDescription"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("isPublic")) {
            if (json.isNull("isPublic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPublic to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isPublic((boolean) json.getBoolean("isPublic"));
            }
        }
        if (json.has("publicTypeRaw")) {
            if (json.isNull("publicTypeRaw")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$publicTypeRaw(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$publicTypeRaw((String) json.getString("publicTypeRaw"));
            }
        }
        if (json.has("isAnnouncementsOnly")) {
            if (json.isNull("isAnnouncementsOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isAnnouncementsOnly to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isAnnouncementsOnly((boolean) json.getBoolean("isAnnouncementsOnly"));
            }
        }
        // maxUsers is read with getInt, so a JSON number with a fraction such as 3.9 is truncated
        // to 3 before the setter sees it.
        if (json.has("maxUsers")) {
            if (json.isNull("maxUsers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxUsers to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$maxUsers((int) json.getInt("maxUsers"));
            }
        }
        if (json.has("spotsLeft")) {
            if (json.isNull("spotsLeft")) {
                throw new IllegalArgumentException("Trying to set non-nullable field spotsLeft to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$spotsLeft((int) json.getInt("spotsLeft"));
            }
        }
        // A JSON null list clears the users links through the setter. An array first empties the
        // current list, then appends one element per array item in array order, each created or
        // updated by the user class with the same update flag, so an empty array leaves an empty
        // list.
        if (json.has("users")) {
            if (json.isNull("users")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$users(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmGet$users().clear();
                JSONArray array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject requires each array item to be a JSON object; any other item
                    // type raises JSONException partway through the list.
                    UserRealmObject item = UserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmGet$users().add(item);
                }
            }
        }
        if (json.has("usersSpecialInfos")) {
            if (json.isNull("usersSpecialInfos")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$usersSpecialInfos(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmGet$usersSpecialInfos().clear();
                JSONArray array = json.getJSONArray("usersSpecialInfos");
                for (int i = 0; i < array.length(); i++) {
                    UserPerGroupInfoRealmObject item = UserPerGroupInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmGet$usersSpecialInfos().add(item);
                }
            }
        }
        if (json.has("contacts")) {
            if (json.isNull("contacts")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$contacts(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmGet$contacts().clear();
                JSONArray array = json.getJSONArray("contacts");
                for (int i = 0; i < array.length(); i++) {
                    UserContactRealmObject item = UserContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmGet$contacts().add(item);
                }
            }
        }
        if (json.has("chatBots")) {
            if (json.isNull("chatBots")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$chatBots(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmGet$chatBots().clear();
                JSONArray array = json.getJSONArray("chatBots");
                for (int i = 0; i < array.length(); i++) {
                    ChatBotUserRealmObject item = ChatBotUserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmGet$chatBots().add(item);
                }
            }
        }
        if (json.has("userIdsToCall")) {
            if (json.isNull("userIdsToCall")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$userIdsToCall(null);
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$userIdsToCall((String) json.getString("userIdsToCall"));
            }
        }
        if (json.has("job")) {
            if (json.isNull("job")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$job(null);
            } else {
                // The nested job object is created or updated through the job class and then
                // linked, replacing any earlier job link on this group.
                JobRealmObject jobObj = JobRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("job"), update);
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$job(jobObj);
            }
        }
        if (json.has("jobOfferNegotiation")) {
            if (json.isNull("jobOfferNegotiation")) {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jobOfferNegotiation(null);
            } else {
                JobOfferNegotiationRealmObject jobOfferNegotiationObj = JobOfferNegotiationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("jobOfferNegotiation"), update);
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jobOfferNegotiation(jobOfferNegotiationObj);
            }
        }
        if (json.has("isReferenceOneOnOne")) {
            if (json.isNull("isReferenceOneOnOne")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isReferenceOneOnOne to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isReferenceOneOnOne((boolean) json.getBoolean("isReferenceOneOnOne"));
            }
        }
        if (json.has("isIntroOneOnOne")) {
            if (json.isNull("isIntroOneOnOne")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isIntroOneOnOne to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isIntroOneOnOne((boolean) json.getBoolean("isIntroOneOnOne"));
            }
        }
        if (json.has("isTerminated")) {
            if (json.isNull("isTerminated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isTerminated to null.");
            } else {
                ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isTerminated((boolean) json.getBoolean("isTerminated"));
            }
        }
        // Returns the managed instance that was found or created above, now carrying every field
        // present in the JSON.
        return obj;
    }

    /**
     * Streaming variant: always creates a new object first, without a primary-key value and
     * without looking for an existing row, then reads one JSON object token by token and applies
     * each recognised key through the setters. Unknown keys are skipped, so extra fields in the
     * stream are ignored. Nested objects and arrays are read from the same reader by the linked
     * classes' createUsingJsonStream methods.
     */
    @SuppressWarnings("cast")
    public static GroupRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupRealmObject obj = realm.createObject(GroupRealmObject.class);
        reader.beginObject();
        // The loop runs until the reader reports the end of the current object; each branch has to
        // consume exactly one value so the next nextName call lands on a key.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null must be consumed with skipValue before the setter runs; leaving
                    // it unread would make the next nextName call fail on the pending null token.
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$subtitle(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("creatorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$creatorId(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$creatorId((String) reader.nextString());
                }
            } else if (name.equals("isCreatorDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Primitive fields reject null here just as the JSONObject path does, after
                    // the null token was consumed; the exception ends the read with the reader
                    // still inside this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field isCreatorDeleted to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isCreatorDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("organizationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) reader.nextString());
                }
            } else if (name.equals("jabberRoom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jabberRoom((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("lastOnlineAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastOnlineAt(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastOnlineAt((String) reader.nextString());
                }
            } else if (name.equals("lastMessageAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastMessageAt(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$lastMessageAt((String) reader.nextString());
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sortOrder to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$sortOrder((long) reader.nextLong());
                }
            } else if (name.equals("settingsRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$settingsRaw(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$settingsRaw((String) reader.nextString());
                }
            } else if (name.equals("relatedObjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectId(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectId((String) reader.nextString());
                }
            } else if (name.equals("relatedObjectType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectType(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectType((String) reader.nextString());
                }
            } else if (name.equals("relatedObjectLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectLink(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectLink((String) reader.nextString());
                }
            } else if (name.equals("relatedObjectAccountName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountName(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountName((String) reader.nextString());
                }
            } else if (name.equals("relatedObjectAccountLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountLink(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$relatedObjectAccountLink((String) reader.nextString());
                }
            } else if (name.equals("groupDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$groupDescription(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$groupDescription((String) reader.nextString());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("isPublic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPublic to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isPublic((boolean) reader.nextBoolean());
                }
            } else if (name.equals("publicTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$publicTypeRaw(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$publicTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("isAnnouncementsOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isAnnouncementsOnly to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isAnnouncementsOnly((boolean) reader.nextBoolean());
                }
            } else if (name.equals("maxUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // nextInt throws NumberFormatException when the number has a fraction or does
                    // not fit an int, so 3.9 for maxUsers fails here, whereas the JSONObject path
                    // truncates it to 3.
                    throw new IllegalArgumentException("Trying to set non-nullable field maxUsers to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$maxUsers((int) reader.nextInt());
                }
            } else if (name.equals("spotsLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field spotsLeft to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$spotsLeft((int) reader.nextInt());
                }
            } else if (name.equals("users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$users(null);
                } else {
                    // Array items are appended to the users list as they are read, so it ends with
                    // the stream's items in stream order; unlike the JSONObject path nothing
                    // clears the list first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each item call consumes one whole nested object from the same reader,
                        // leaving it at the next array element or the closing bracket.
                        UserRealmObject item = UserRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupRealmObjectRealmProxyInterface) obj).realmGet$users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("usersSpecialInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$usersSpecialInfos(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserPerGroupInfoRealmObject item = UserPerGroupInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupRealmObjectRealmProxyInterface) obj).realmGet$usersSpecialInfos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("contacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$contacts(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserContactRealmObject item = UserContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupRealmObjectRealmProxyInterface) obj).realmGet$contacts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("chatBots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$chatBots(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChatBotUserRealmObject item = ChatBotUserRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupRealmObjectRealmProxyInterface) obj).realmGet$chatBots().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userIdsToCall")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$userIdsToCall(null);
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$userIdsToCall((String) reader.nextString());
                }
            } else if (name.equals("job")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$job(null);
                } else {
                    // The nested job is read from the stream as a new job object and then linked,
                    // replacing any job link set earlier in the loop.
                    JobRealmObject jobObj = JobRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$job(jobObj);
                }
            } else if (name.equals("jobOfferNegotiation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jobOfferNegotiation(null);
                } else {
                    JobOfferNegotiationRealmObject jobOfferNegotiationObj = JobOfferNegotiationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$jobOfferNegotiation(jobOfferNegotiationObj);
                }
            } else if (name.equals("isReferenceOneOnOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isReferenceOneOnOne to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isReferenceOneOnOne((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isIntroOneOnOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isIntroOneOnOne to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isIntroOneOnOne((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isTerminated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isTerminated to null.");
                } else {
                    ((GroupRealmObjectRealmProxyInterface) obj).realmSet$isTerminated((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised key: its value, scalar or nested, is skipped whole so the loop
                // stays aligned on the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues
        // right after this one.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a GroupRealmObject into this Realm and returns the managed version. An object from a
     * Realm on another thread is refused, and one already managed in a Realm with the same file
     * path is returned as is. With update true, a matching identifier sends it to update, which
     * overwrites that row; otherwise copy creates a new row. cache maps source objects to their
     * managed result across the whole object graph, so shared or cyclic references end up on one
     * row.
     */
    public static GroupRealmObject copyOrUpdate(Realm realm, GroupRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Thread ids are compared only for managed objects; an unmanaged object has a null realm
        // and skips both this and the path check.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object already lives here; for example two instances
        // opened on one file on the same thread get the argument back untouched rather than a
        // copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GroupRealmObjectRealmProxy realmObject = null;
        // canUpdate starts from update and drops to false when no row matches, while the original
        // update flag is still passed on to copy and to nested copies.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a key to search by, so a null identifier throws before any lookup.
            if (((GroupRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((GroupRealmObjectRealmProxyInterface) object).realmGet$identifier());
            // No row with this identifier: fall back to creating one, for example an object with
            // identifier "g2" in a table holding only "g1" is copied as new.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new GroupRealmObjectRealmProxy(realm.schema.getColumnInfo(GroupRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is registered in the cache before update runs, so nested
                // objects pointing back at this group reuse it instead of creating a second row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Exactly one of the two paths runs: update when a row was found, copy otherwise.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source identifier and copies every field into it,
     * reaching linked objects through the cache or through their own copyOrUpdate with the same
     * update flag. Links are appended to the new row's lists in source order; a null source list
     * is skipped and a null single link is written as null.
     */
    public static GroupRealmObject copy(Realm realm, GroupRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        GroupRealmObject realmObject = realm.createObject(GroupRealmObject.class, ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Registered before any field is copied, so a cycle leading back to newObject finds this
        // row in the cache instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$name(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$subtitle(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$subtitle());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$creatorId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$creatorId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isCreatorDeleted(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isCreatorDeleted());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jabberRoom(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$jabberRoom());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$lastOnlineAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$lastOnlineAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$lastMessageAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$lastMessageAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$sortOrder(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$sortOrder());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$settingsRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$settingsRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectType(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectType());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectLink(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectLink());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectAccountName(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectAccountName());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectAccountLink(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectAccountLink());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$groupDescription(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$groupDescription());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isPublic(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isPublic());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$publicTypeRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$publicTypeRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isAnnouncementsOnly(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isAnnouncementsOnly());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$maxUsers(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$maxUsers());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$spotsLeft(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$spotsLeft());

        // The source list may be null on an unmanaged object, hence the null check before the
        // loop; the managed list is fetched once and appended to in index order.
        RealmList<UserRealmObject> usersList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$users();
        if (usersList != null) {
            RealmList<UserRealmObject> usersRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$users();
            for (int i = 0; i < usersList.size(); i++) {
                UserRealmObject usersItem = usersList.get(i);
                // A cache hit means this user was already copied or matched during the current
                // call, so its managed row is linked again instead of being processed twice.
                UserRealmObject cacheusers = (UserRealmObject) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    // A user seen for the first time goes through its own class's copyOrUpdate,
                    // which records it in the same cache for later hits.
                    usersRealmList.add(UserRealmObjectRealmProxy.copyOrUpdate(realm, usersList.get(i), update, cache));
                }
            }
        }

        RealmList<UserPerGroupInfoRealmObject> usersSpecialInfosList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$usersSpecialInfos();
        if (usersSpecialInfosList != null) {
            RealmList<UserPerGroupInfoRealmObject> usersSpecialInfosRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$usersSpecialInfos();
            for (int i = 0; i < usersSpecialInfosList.size(); i++) {
                UserPerGroupInfoRealmObject usersSpecialInfosItem = usersSpecialInfosList.get(i);
                UserPerGroupInfoRealmObject cacheusersSpecialInfos = (UserPerGroupInfoRealmObject) cache.get(usersSpecialInfosItem);
                if (cacheusersSpecialInfos != null) {
                    usersSpecialInfosRealmList.add(cacheusersSpecialInfos);
                } else {
                    usersSpecialInfosRealmList.add(UserPerGroupInfoRealmObjectRealmProxy.copyOrUpdate(realm, usersSpecialInfosList.get(i), update, cache));
                }
            }
        }

        RealmList<UserContactRealmObject> contactsList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$contacts();
        if (contactsList != null) {
            RealmList<UserContactRealmObject> contactsRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$contacts();
            for (int i = 0; i < contactsList.size(); i++) {
                UserContactRealmObject contactsItem = contactsList.get(i);
                UserContactRealmObject cachecontacts = (UserContactRealmObject) cache.get(contactsItem);
                if (cachecontacts != null) {
                    contactsRealmList.add(cachecontacts);
                } else {
                    contactsRealmList.add(UserContactRealmObjectRealmProxy.copyOrUpdate(realm, contactsList.get(i), update, cache));
                }
            }
        }

        RealmList<ChatBotUserRealmObject> chatBotsList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$chatBots();
        if (chatBotsList != null) {
            RealmList<ChatBotUserRealmObject> chatBotsRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$chatBots();
            for (int i = 0; i < chatBotsList.size(); i++) {
                ChatBotUserRealmObject chatBotsItem = chatBotsList.get(i);
                ChatBotUserRealmObject cachechatBots = (ChatBotUserRealmObject) cache.get(chatBotsItem);
                if (cachechatBots != null) {
                    chatBotsRealmList.add(cachechatBots);
                } else {
                    chatBotsRealmList.add(ChatBotUserRealmObjectRealmProxy.copyOrUpdate(realm, chatBotsList.get(i), update, cache));
                }
            }
        }

        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$userIdsToCall(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$userIdsToCall());

        // Single links follow the same cache-first rule as the lists; a null source link is
        // written as null explicitly.
        JobRealmObject jobObj = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$job();
        if (jobObj != null) {
            JobRealmObject cachejob = (JobRealmObject) cache.get(jobObj);
            if (cachejob != null) {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(cachejob);
            } else {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(JobRealmObjectRealmProxy.copyOrUpdate(realm, jobObj, update, cache));
            }
        } else {
            ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(null);
        }

        JobOfferNegotiationRealmObject jobOfferNegotiationObj = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferNegotiation();
        if (jobOfferNegotiationObj != null) {
            JobOfferNegotiationRealmObject cachejobOfferNegotiation = (JobOfferNegotiationRealmObject) cache.get(jobOfferNegotiationObj);
            if (cachejobOfferNegotiation != null) {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(cachejobOfferNegotiation);
            } else {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObjectRealmProxy.copyOrUpdate(realm, jobOfferNegotiationObj, update, cache));
            }
        } else {
            ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(null);
        }

        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isReferenceOneOnOne(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isReferenceOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isIntroOneOnOne(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isIntroOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isTerminated(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isTerminated());
        // Returns the new managed object; the source argument is only read, not modified.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a group, following links down to maxDepth. currentDepth says how
     * far this object sits from the root call; at maxDepth link lists are set to null instead of
     * copied, and single links come back null because their copy is requested one level deeper.
     * cache maps each managed object to its copy and the shallowest depth at which it was built,
     * so a shared object is copied once unless a shallower path reaches it later.
     */
    public static GroupRealmObject createDetachedCopy(GroupRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Beyond maxDepth or with no object there is nothing to copy; for example a job reached at
        // depth 2 with maxDepth 1 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up whether this managed object was already copied during the current call.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        GroupRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so that copy already holds at
                // least as many levels as this path could add.
                return (GroupRealmObject) cachedObject.object;
            } else {
                unmanagedObject = (GroupRealmObject) cachedObject.object;
                // Reached at a shallower depth than before: the existing copy is refilled below
                // with one more level of links, for example first built at depth 2 and now reached
                // at depth 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain GroupRealmObject instance rather than a proxy, so it is not
            // backed by any row.
            unmanagedObject = new GroupRealmObject();
            // Cached before its fields are filled, so a cycle leading back here returns this copy
            // instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$name(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$name());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$subtitle(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$subtitle());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$creatorId(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$creatorId());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isCreatorDeleted(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isCreatorDeleted());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$organizationId(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$organizationId());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$jabberRoom(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$jabberRoom());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$createdAt(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$createdAt());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$lastOnlineAt(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$lastOnlineAt());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$lastMessageAt(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$lastMessageAt());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$sortOrder(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$sortOrder());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$settingsRaw(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$settingsRaw());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$relatedObjectId(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$relatedObjectId());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$relatedObjectType(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$relatedObjectType());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$relatedObjectLink(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$relatedObjectLink());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$relatedObjectAccountName(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$relatedObjectAccountName());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$relatedObjectAccountLink(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$relatedObjectAccountLink());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$groupDescription(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$groupDescription());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$pictureUrlString(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeRaw(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isPublic(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isPublic());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$publicTypeRaw(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$publicTypeRaw());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isAnnouncementsOnly(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isAnnouncementsOnly());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$maxUsers(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$maxUsers());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$spotsLeft(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$spotsLeft());

        // Deep copy of users
        if (currentDepth == maxDepth) {
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$users(null);
        } else {
            // The unmanaged list is attached to the copy before it is filled, and each element is
            // copied one level deeper; with maxDepth 1 and this group at depth 0, users are copied
            // at depth 1, where their own link lists become null.
            RealmList<UserRealmObject> managedusersList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$users();
            RealmList<UserRealmObject> unmanagedusersList = new RealmList<UserRealmObject>();
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$users(unmanagedusersList);
            int nextDepth = currentDepth + 1;
            int size = managedusersList.size();
            for (int i = 0; i < size; i++) {
                UserRealmObject item = UserRealmObjectRealmProxy.createDetachedCopy(managedusersList.get(i), nextDepth, maxDepth, cache);
                unmanagedusersList.add(item);
            }
        }

        // Deep copy of usersSpecialInfos
        if (currentDepth == maxDepth) {
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$usersSpecialInfos(null);
        } else {
            // The usersSpecialInfos, contacts and chatBots blocks repeat the users pattern with
            // their own element classes.
            RealmList<UserPerGroupInfoRealmObject> managedusersSpecialInfosList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$usersSpecialInfos();
            RealmList<UserPerGroupInfoRealmObject> unmanagedusersSpecialInfosList = new RealmList<UserPerGroupInfoRealmObject>();
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$usersSpecialInfos(unmanagedusersSpecialInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedusersSpecialInfosList.size();
            for (int i = 0; i < size; i++) {
                UserPerGroupInfoRealmObject item = UserPerGroupInfoRealmObjectRealmProxy.createDetachedCopy(managedusersSpecialInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedusersSpecialInfosList.add(item);
            }
        }

        // Deep copy of contacts
        if (currentDepth == maxDepth) {
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$contacts(null);
        } else {
            RealmList<UserContactRealmObject> managedcontactsList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$contacts();
            RealmList<UserContactRealmObject> unmanagedcontactsList = new RealmList<UserContactRealmObject>();
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$contacts(unmanagedcontactsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactsList.size();
            for (int i = 0; i < size; i++) {
                UserContactRealmObject item = UserContactRealmObjectRealmProxy.createDetachedCopy(managedcontactsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontactsList.add(item);
            }
        }

        // Deep copy of chatBots
        if (currentDepth == maxDepth) {
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$chatBots(null);
        } else {
            RealmList<ChatBotUserRealmObject> managedchatBotsList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$chatBots();
            RealmList<ChatBotUserRealmObject> unmanagedchatBotsList = new RealmList<ChatBotUserRealmObject>();
            ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$chatBots(unmanagedchatBotsList);
            int nextDepth = currentDepth + 1;
            int size = managedchatBotsList.size();
            for (int i = 0; i < size; i++) {
                ChatBotUserRealmObject item = ChatBotUserRealmObjectRealmProxy.createDetachedCopy(managedchatBotsList.get(i), nextDepth, maxDepth, cache);
                unmanagedchatBotsList.add(item);
            }
        }

        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$userIdsToCall(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$userIdsToCall());

        // Deep copy of job
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$job(JobRealmObjectRealmProxy.createDetachedCopy(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$job(), currentDepth + 1, maxDepth, cache));

        // Deep copy of jobOfferNegotiation
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObjectRealmProxy.createDetachedCopy(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$jobOfferNegotiation(), currentDepth + 1, maxDepth, cache));
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isReferenceOneOnOne(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isReferenceOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isIntroOneOnOne(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isIntroOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isTerminated(((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$isTerminated());
        // Returns the unmanaged copy, which may be the same instance as one cached from an earlier
        // visit in this call.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row except identifier, which already matches,
     * taking values from newObject. Link lists are cleared and rebuilt in source order, and linked
     * objects not yet in the cache go through their own copyOrUpdate with update true, so they too
     * update by key when they can. A null source list leaves the managed list empty; a null single
     * link clears the link.
     */
    static GroupRealmObject update(Realm realm, GroupRealmObject realmObject, GroupRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$name(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$name());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$subtitle(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$subtitle());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$creatorId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$creatorId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isCreatorDeleted(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isCreatorDeleted());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jabberRoom(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$jabberRoom());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$lastOnlineAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$lastOnlineAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$lastMessageAt(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$lastMessageAt());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$sortOrder(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$sortOrder());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$settingsRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$settingsRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectId(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectId());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectType(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectType());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectLink(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectLink());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectAccountName(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectAccountName());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$relatedObjectAccountLink(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$relatedObjectAccountLink());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$groupDescription(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$groupDescription());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isPublic(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isPublic());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$publicTypeRaw(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$publicTypeRaw());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isAnnouncementsOnly(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isAnnouncementsOnly());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$maxUsers(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$maxUsers());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$spotsLeft(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$spotsLeft());
        RealmList<UserRealmObject> usersList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$users();
        RealmList<UserRealmObject> usersRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$users();
        // Cleared before the null check, so a source without a users list ends with an empty list
        // rather than keeping the old links.
        usersRealmList.clear();
        if (usersList != null) {
            for (int i = 0; i < usersList.size(); i++) {
                UserRealmObject usersItem = usersList.get(i);
                UserRealmObject cacheusers = (UserRealmObject) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    // Nested copies in this method are always made with update true, whatever flag
                    // the outer caller used.
                    usersRealmList.add(UserRealmObjectRealmProxy.copyOrUpdate(realm, usersList.get(i), true, cache));
                }
            }
        }
        RealmList<UserPerGroupInfoRealmObject> usersSpecialInfosList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$usersSpecialInfos();
        RealmList<UserPerGroupInfoRealmObject> usersSpecialInfosRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$usersSpecialInfos();
        usersSpecialInfosRealmList.clear();
        if (usersSpecialInfosList != null) {
            for (int i = 0; i < usersSpecialInfosList.size(); i++) {
                UserPerGroupInfoRealmObject usersSpecialInfosItem = usersSpecialInfosList.get(i);
                UserPerGroupInfoRealmObject cacheusersSpecialInfos = (UserPerGroupInfoRealmObject) cache.get(usersSpecialInfosItem);
                if (cacheusersSpecialInfos != null) {
                    usersSpecialInfosRealmList.add(cacheusersSpecialInfos);
                } else {
                    usersSpecialInfosRealmList.add(UserPerGroupInfoRealmObjectRealmProxy.copyOrUpdate(realm, usersSpecialInfosList.get(i), true, cache));
                }
            }
        }
        RealmList<UserContactRealmObject> contactsList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$contacts();
        RealmList<UserContactRealmObject> contactsRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$contacts();
        contactsRealmList.clear();
        if (contactsList != null) {
            for (int i = 0; i < contactsList.size(); i++) {
                UserContactRealmObject contactsItem = contactsList.get(i);
                UserContactRealmObject cachecontacts = (UserContactRealmObject) cache.get(contactsItem);
                if (cachecontacts != null) {
                    contactsRealmList.add(cachecontacts);
                } else {
                    contactsRealmList.add(UserContactRealmObjectRealmProxy.copyOrUpdate(realm, contactsList.get(i), true, cache));
                }
            }
        }
        RealmList<ChatBotUserRealmObject> chatBotsList = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$chatBots();
        RealmList<ChatBotUserRealmObject> chatBotsRealmList = ((GroupRealmObjectRealmProxyInterface) realmObject).realmGet$chatBots();
        chatBotsRealmList.clear();
        if (chatBotsList != null) {
            for (int i = 0; i < chatBotsList.size(); i++) {
                ChatBotUserRealmObject chatBotsItem = chatBotsList.get(i);
                ChatBotUserRealmObject cachechatBots = (ChatBotUserRealmObject) cache.get(chatBotsItem);
                if (cachechatBots != null) {
                    chatBotsRealmList.add(cachechatBots);
                } else {
                    chatBotsRealmList.add(ChatBotUserRealmObjectRealmProxy.copyOrUpdate(realm, chatBotsList.get(i), true, cache));
                }
            }
        }
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$userIdsToCall(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$userIdsToCall());
        // The single links here follow the same cache-first choice as in copy, but a nested job
        // not yet cached is always updated by key.
        JobRealmObject jobObj = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$job();
        if (jobObj != null) {
            JobRealmObject cachejob = (JobRealmObject) cache.get(jobObj);
            if (cachejob != null) {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(cachejob);
            } else {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(JobRealmObjectRealmProxy.copyOrUpdate(realm, jobObj, true, cache));
            }
        } else {
            ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$job(null);
        }
        JobOfferNegotiationRealmObject jobOfferNegotiationObj = ((GroupRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferNegotiation();
        if (jobOfferNegotiationObj != null) {
            JobOfferNegotiationRealmObject cachejobOfferNegotiation = (JobOfferNegotiationRealmObject) cache.get(jobOfferNegotiationObj);
            if (cachejobOfferNegotiation != null) {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(cachejobOfferNegotiation);
            } else {
                ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObjectRealmProxy.copyOrUpdate(realm, jobOfferNegotiationObj, true, cache));
            }
        } else {
            ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferNegotiation(null);
        }
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isReferenceOneOnOne(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isReferenceOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isIntroOneOnOne(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isIntroOneOnOne());
        ((GroupRealmObjectRealmProxyInterface) realmObject).realmSet$isTerminated(((GroupRealmObjectRealmProxyInterface) newObject).realmGet$isTerminated());
        // Returns the managed row passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Readable dump of every field: strings and flags by value, link lists as element type and
     * size, single links only as a type name or null, so printing never walks into linked objects'
     * fields. An invalid object prints only "Invalid object".
     */
    @Override
    public String toString() {
        // Checked first so the getters below only run on a valid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupRealmObject = [");
        stringBuilder.append("{identifier:");
        // identifier is appended with no fallback; StringBuilder.append prints a null string as
        // "null", so the ternaries below give the same text as a plain append would.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorId:");
        stringBuilder.append(realmGet$creatorId() != null ? realmGet$creatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreatorDeleted:");
        stringBuilder.append(realmGet$isCreatorDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationId:");
        stringBuilder.append(realmGet$organizationId() != null ? realmGet$organizationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jabberRoom:");
        stringBuilder.append(realmGet$jabberRoom() != null ? realmGet$jabberRoom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastOnlineAt:");
        stringBuilder.append(realmGet$lastOnlineAt() != null ? realmGet$lastOnlineAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageAt:");
        stringBuilder.append(realmGet$lastMessageAt() != null ? realmGet$lastMessageAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingsRaw:");
        stringBuilder.append(realmGet$settingsRaw() != null ? realmGet$settingsRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedObjectId:");
        stringBuilder.append(realmGet$relatedObjectId() != null ? realmGet$relatedObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedObjectType:");
        stringBuilder.append(realmGet$relatedObjectType() != null ? realmGet$relatedObjectType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedObjectLink:");
        stringBuilder.append(realmGet$relatedObjectLink() != null ? realmGet$relatedObjectLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedObjectAccountName:");
        stringBuilder.append(realmGet$relatedObjectAccountName() != null ? realmGet$relatedObjectAccountName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedObjectAccountLink:");
        stringBuilder.append(realmGet$relatedObjectAccountLink() != null ? realmGet$relatedObjectAccountLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupDescription:");
        stringBuilder.append(realmGet$groupDescription() != null ? realmGet$groupDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrlString:");
        stringBuilder.append(realmGet$pictureUrlString() != null ? realmGet$pictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPublic:");
        stringBuilder.append(realmGet$isPublic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicTypeRaw:");
        stringBuilder.append(realmGet$publicTypeRaw() != null ? realmGet$publicTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAnnouncementsOnly:");
        stringBuilder.append(realmGet$isAnnouncementsOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxUsers:");
        stringBuilder.append(realmGet$maxUsers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spotsLeft:");
        stringBuilder.append(realmGet$spotsLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{users:");
        // Only the list size is printed, for example "RealmList<UserRealmObject>[3]" for three
        // linked users.
        stringBuilder.append("RealmList<UserRealmObject>[").append(realmGet$users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usersSpecialInfos:");
        stringBuilder.append("RealmList<UserPerGroupInfoRealmObject>[").append(realmGet$usersSpecialInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contacts:");
        stringBuilder.append("RealmList<UserContactRealmObject>[").append(realmGet$contacts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatBots:");
        stringBuilder.append("RealmList<ChatBotUserRealmObject>[").append(realmGet$chatBots().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userIdsToCall:");
        stringBuilder.append(realmGet$userIdsToCall() != null ? realmGet$userIdsToCall() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job:");
        // Prints the class name when a job is linked rather than its contents, which keeps the
        // dump from following links.
        stringBuilder.append(realmGet$job() != null ? "JobRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobOfferNegotiation:");
        stringBuilder.append(realmGet$jobOfferNegotiation() != null ? "JobOfferNegotiationRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReferenceOneOnOne:");
        stringBuilder.append(realmGet$isReferenceOneOnOne());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIntroOneOnOne:");
        stringBuilder.append(realmGet$isIntroOneOnOne());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTerminated:");
        stringBuilder.append(realmGet$isTerminated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash built from the Realm file path, the table name and the row index with the usual 31
     * multiplier, the same three values equals compares, so equal proxies get equal hashes.
     * Because the row index is part of it, the hash changes whenever the row's reported index
     * changes.
     */
    @Override
    public int hashCode() {
        // Starting from 17, each part is folded in as result times 31 plus its hash; with both
        // names null and row index 5 the result is (17 * 31) * 31 + 5 = 16342.
        int result = 17;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the long index into the lower ones before narrowing; index
        // 4294967297 (2^32 + 1) becomes 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in Realms with
     * the same file path, whatever their field values; a plain GroupRealmObject never equals a
     * proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupRealmObjectRealmProxy aGroupRealmObject = (GroupRealmObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aGroupRealmObject.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, one null path against a
        // non-null one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGroupRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means different objects.
        if (row.getIndex() != aGroupRealmObject.row.getIndex()) return false;

        return true;
    }

}
