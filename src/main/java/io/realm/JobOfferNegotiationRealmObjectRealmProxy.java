/*
 * Maps one negotiation record onto a row of a Realm table, so reads and writes go straight to the
 * stored columns instead of Java fields. Each accessor looks up its column through a set of
 * indices resolved once by field name, and each link field turns a stored row index back into a
 * managed object. Static helpers create the table together with the tables it links to, and check
 * an existing file against the twenty expected columns. Other helpers build or refresh records
 * from a JSONObject, a streaming JsonReader or an unmanaged instance, and turn managed records
 * back into unmanaged copies up to a depth limit. The accessors need `realm` and `row` set first,
 * which the lookup paths here do right after construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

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
 * The overridden realmGet$/realmSet$ methods replace plain field storage with column access on the
 * inherited `row`, checked against the inherited `realm`. The only state kept per instance is the
 * resolved column indices and one lazily built list wrapper.
 */
public class JobOfferNegotiationRealmObjectRealmProxy extends JobOfferNegotiationRealmObject
        implements RealmObjectProxy, JobOfferNegotiationRealmObjectRealmProxyInterface {

    /**
     * Holds the column position of each of the twenty persisted fields, found by name in the
     * actual table rather than assumed from declaration order. A file whose columns were added in
     * a different order still maps correctly.
     */
    static final class JobOfferNegotiationRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key. initTable creates it non-nullable and with a search index,
         * and validateTable requires both.
         */
        public final long identifierIndex;
        public final long topTextIndex;
        public final long isActiveIndex;
        public final long possibleActionsIndex;
        public final long organizationIdIndex;
        public final long createdAtIndex;
        public final long modifiedAtIndex;
        public final long giverIdIndex;
        public final long workerIdIndex;
        public final long statusRawIndex;
        public final long playerRoleRawIndex;
        public final long candidateTypeRawIndex;
        public final long offerDetailsIndex;
        public final long offeringIdIndex;
        public final long offeringNameIndex;
        public final long offeringTypeRawIndex;
        public final long metadataRawIndex;
        /**
         * The three link columns (offerDetails, category, skill) store a row index into another
         * class's table, not the linked data itself.
         */
        public final long categoryIndex;
        public final long skillIndex;
        public final long processTypeRawIndex;

        /**
         * Resolves every field name against the given table, passing the file path and class name
         * with each lookup, and stores each result both in a final field and in a name-to-index
         * map. Fields are looked up in the same order FIELD_NAMES lists them.
         */
        JobOfferNegotiationRealmObjectColumnInfo(String path, Table table) {
            // HashMap rounds the requested 20 up to 32 buckets, which gives a resize threshold of
            // 24 at the default load factor. The twenty puts below therefore never trigger a
            // rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            this.identifierIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.topTextIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "topText");
            indicesMap.put("topText", this.topTextIndex);

            this.isActiveIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "isActive");
            indicesMap.put("isActive", this.isActiveIndex);

            this.possibleActionsIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "possibleActions");
            indicesMap.put("possibleActions", this.possibleActionsIndex);

            this.organizationIdIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "organizationId");
            indicesMap.put("organizationId", this.organizationIdIndex);

            this.createdAtIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.modifiedAtIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "modifiedAt");
            indicesMap.put("modifiedAt", this.modifiedAtIndex);

            this.giverIdIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "giverId");
            indicesMap.put("giverId", this.giverIdIndex);

            this.workerIdIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "workerId");
            indicesMap.put("workerId", this.workerIdIndex);

            this.statusRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "statusRaw");
            indicesMap.put("statusRaw", this.statusRawIndex);

            this.playerRoleRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "playerRoleRaw");
            indicesMap.put("playerRoleRaw", this.playerRoleRawIndex);

            this.candidateTypeRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "candidateTypeRaw");
            indicesMap.put("candidateTypeRaw", this.candidateTypeRawIndex);

            this.offerDetailsIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "offerDetails");
            indicesMap.put("offerDetails", this.offerDetailsIndex);

            this.offeringIdIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "offeringId");
            indicesMap.put("offeringId", this.offeringIdIndex);

            this.offeringNameIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "offeringName");
            indicesMap.put("offeringName", this.offeringNameIndex);

            this.offeringTypeRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "offeringTypeRaw");
            indicesMap.put("offeringTypeRaw", this.offeringTypeRawIndex);

            this.metadataRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "metadataRaw");
            indicesMap.put("metadataRaw", this.metadataRawIndex);

            this.categoryIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "category");
            indicesMap.put("category", this.categoryIndex);

            this.skillIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "skill");
            indicesMap.put("skill", this.skillIndex);

            this.processTypeRawIndex = getValidColumnIndex(path, table, "JobOfferNegotiationRealmObject", "processTypeRaw");
            indicesMap.put("processTypeRaw", this.processTypeRawIndex);

            // Must run after every put so the published name-to-index map holds all twenty
            // entries.
            setIndicesMap(indicesMap);
        }
    }
    /**
     * Column positions supplied at construction and used by every accessor. They are taken from
     * the schema, as the lookup paths below do with realm.schema.getColumnInfo.
     */
    private final JobOfferNegotiationRealmObjectColumnInfo columnInfo;
    /**
     * Lazily built wrapper around this row's link list. Once set it is never replaced, so every
     * call to realmGet$possibleActions returns the same RealmList instance.
     */
    private RealmList<JobEntityActionRealmObject> possibleActionsRealmList;
    /**
     * Field names in the same order initTable adds the columns. The list is wrapped unmodifiable,
     * so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("topText");
        fieldNames.add("isActive");
        fieldNames.add("possibleActions");
        fieldNames.add("organizationId");
        fieldNames.add("createdAt");
        fieldNames.add("modifiedAt");
        fieldNames.add("giverId");
        fieldNames.add("workerId");
        fieldNames.add("statusRaw");
        fieldNames.add("playerRoleRaw");
        fieldNames.add("candidateTypeRaw");
        fieldNames.add("offerDetails");
        fieldNames.add("offeringId");
        fieldNames.add("offeringName");
        fieldNames.add("offeringTypeRaw");
        fieldNames.add("metadataRaw");
        fieldNames.add("category");
        fieldNames.add("skill");
        fieldNames.add("processTypeRaw");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column info. `realm` and `row` stay unset until the caller assigns them, and
     * any accessor called before that has nothing to read from.
     */
    JobOfferNegotiationRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (JobOfferNegotiationRealmObjectColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$identifier() {
        // Every accessor starts by checking that the owning Realm instance is still usable, before
        // it touches the row.
        realm.checkIfValid();
        return row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // The identifier column is non-nullable and is the primary key, so null is rejected here
        // before any write is attempted.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    public String realmGet$topText() {
        realm.checkIfValid();
        return row.getString(columnInfo.topTextIndex);
    }

    @Override
    public void realmSet$topText(String value) {
        realm.checkIfValid();
        // Nullable string columns take null through setNull, because setString is only reached
        // with a non-null value.
        if (value == null) {
            row.setNull(columnInfo.topTextIndex);
            return;
        }
        row.setString(columnInfo.topTextIndex, value);
    }

    @Override
    public boolean realmGet$isActive() {
        realm.checkIfValid();
        // Boolean column created non-nullable, so there is no null path in either direction for
        // this field.
        return row.getBoolean(columnInfo.isActiveIndex);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isActiveIndex, value);
    }

    @Override
    public RealmList<JobEntityActionRealmObject> realmGet$possibleActions() {
        realm.checkIfValid();
        // use the cached value if available
        if (possibleActionsRealmList != null) {
            return possibleActionsRealmList;
        } else {
            // The LinkView is a live view of this row's link column. The RealmList wraps it so
            // that adds and clears on the list write straight into the table.
            LinkView linkView = row.getLinkList(columnInfo.possibleActionsIndex);
            possibleActionsRealmList = new RealmList<JobEntityActionRealmObject>(JobEntityActionRealmObject.class, linkView, realm);
            return possibleActionsRealmList;
        }
    }

    @Override
    public void realmSet$possibleActions(RealmList<JobEntityActionRealmObject> value) {
        realm.checkIfValid();
        // Existing links are cleared before anything is checked, so passing null leaves an empty
        // list rather than the old contents.
        LinkView links = row.getLinkList(columnInfo.possibleActionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object belonging to this very Realm instance,
        // because only its row index is stored. If an element fails either check, the old links
        // are already gone and the elements before it are already linked.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The check compares references, not paths, so an object from another instance of the
            // same file is still rejected.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index of the linked object is recorded. The order of addition is the
            // order of the list.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String realmGet$organizationId() {
        realm.checkIfValid();
        // Returns null when the nullable column holds null. The same holds for each of the other
        // optional string getters.
        return row.getString(columnInfo.organizationIdIndex);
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

    @Override
    public String realmGet$createdAt() {
        realm.checkIfValid();
        // The timestamps are stored and returned as plain strings. No parsing or format check
        // happens on either read or write.
        return row.getString(columnInfo.createdAtIndex);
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
    public String realmGet$modifiedAt() {
        realm.checkIfValid();
        return row.getString(columnInfo.modifiedAtIndex);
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

    @Override
    public String realmGet$giverId() {
        realm.checkIfValid();
        return row.getString(columnInfo.giverIdIndex);
    }

    @Override
    public void realmSet$giverId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.giverIdIndex);
            return;
        }
        row.setString(columnInfo.giverIdIndex, value);
    }

    @Override
    public String realmGet$workerId() {
        realm.checkIfValid();
        return row.getString(columnInfo.workerIdIndex);
    }

    @Override
    public void realmSet$workerId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.workerIdIndex);
            return;
        }
        row.setString(columnInfo.workerIdIndex, value);
    }

    @Override
    public String realmGet$statusRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.statusRawIndex);
    }

    @Override
    public void realmSet$statusRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusRawIndex);
            return;
        }
        row.setString(columnInfo.statusRawIndex, value);
    }

    @Override
    public String realmGet$playerRoleRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.playerRoleRawIndex);
    }

    @Override
    public void realmSet$playerRoleRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.playerRoleRawIndex);
            return;
        }
        row.setString(columnInfo.playerRoleRawIndex, value);
    }

    @Override
    public String realmGet$candidateTypeRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.candidateTypeRawIndex);
    }

    @Override
    public void realmSet$candidateTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.candidateTypeRawIndex);
            return;
        }
        row.setString(columnInfo.candidateTypeRawIndex, value);
    }

    @Override
    public JobOfferRealmObject realmGet$offerDetails() {
        realm.checkIfValid();
        // An empty link yields null. Otherwise the stored row index is looked up in the
        // JobOfferRealmObject table through realm.get, giving a managed object.
        if (row.isNullLink(columnInfo.offerDetailsIndex)) {
            return null;
        }
        return realm.get(JobOfferRealmObject.class, row.getLink(columnInfo.offerDetailsIndex));
    }

    @Override
    public void realmSet$offerDetails(JobOfferRealmObject value) {
        realm.checkIfValid();
        // Null only clears this row's reference through nullifyLink. The same pattern is used for
        // category and skill.
        if (value == null) {
            row.nullifyLink(columnInfo.offerDetailsIndex);
            return;
        }
        // The linked object must already be managed and valid, since an unmanaged object has no
        // row index to store.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Reference comparison again: a link can only point at a row in the same Realm instance.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the linked row's index, so later reads resolve it through the target table.
        row.setLink(columnInfo.offerDetailsIndex, value.row.getIndex());
    }

    @Override
    public String realmGet$offeringId() {
        realm.checkIfValid();
        return row.getString(columnInfo.offeringIdIndex);
    }

    @Override
    public void realmSet$offeringId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringIdIndex);
            return;
        }
        row.setString(columnInfo.offeringIdIndex, value);
    }

    @Override
    public String realmGet$offeringName() {
        realm.checkIfValid();
        return row.getString(columnInfo.offeringNameIndex);
    }

    @Override
    public void realmSet$offeringName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringNameIndex);
            return;
        }
        row.setString(columnInfo.offeringNameIndex, value);
    }

    @Override
    public String realmGet$offeringTypeRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.offeringTypeRawIndex);
    }

    @Override
    public void realmSet$offeringTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringTypeRawIndex);
            return;
        }
        row.setString(columnInfo.offeringTypeRawIndex, value);
    }

    @Override
    public String realmGet$metadataRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.metadataRawIndex);
    }

    @Override
    public void realmSet$metadataRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.metadataRawIndex);
            return;
        }
        row.setString(columnInfo.metadataRawIndex, value);
    }

    @Override
    public BusinessCategoryRealmObject realmGet$category() {
        realm.checkIfValid();
        // Same null-link shortcut as offerDetails, resolving against the
        // BusinessCategoryRealmObject table instead.
        if (row.isNullLink(columnInfo.categoryIndex)) {
            return null;
        }
        return realm.get(BusinessCategoryRealmObject.class, row.getLink(columnInfo.categoryIndex));
    }

    @Override
    public void realmSet$category(BusinessCategoryRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.categoryIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.categoryIndex, value.row.getIndex());
    }

    @Override
    public UserSkillRealmObject realmGet$skill() {
        realm.checkIfValid();
        // Same null-link shortcut, resolving against the UserSkillRealmObject table.
        if (row.isNullLink(columnInfo.skillIndex)) {
            return null;
        }
        return realm.get(UserSkillRealmObject.class, row.getLink(columnInfo.skillIndex));
    }

    @Override
    public void realmSet$skill(UserSkillRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.skillIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.skillIndex, value.row.getIndex());
    }

    @Override
    public String realmGet$processTypeRaw() {
        realm.checkIfValid();
        return row.getString(columnInfo.processTypeRawIndex);
    }

    @Override
    public void realmSet$processTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.processTypeRawIndex);
            return;
        }
        row.setString(columnInfo.processTypeRawIndex, value);
    }

    /**
     * Creates the table only if the transaction does not already have it. The order of addColumn
     * calls fixes the physical column order, which ColumnInfo later maps back by name. An existing
     * table is returned without any check of its shape; validateTable does that separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobOfferNegotiationRealmObject")) {
            Table table = transaction.getTable("class_JobOfferNegotiationRealmObject");
            // The final argument is nullability: false here, so the primary key column can never
            // hold null.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            // true makes the column nullable, matching the setNull path in realmSet$topText. Every
            // optional string column below uses the same flag.
            table.addColumn(RealmFieldType.STRING, "topText", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isActive", false);
            // A link column needs its target table to exist first, so the linked class's own
            // initTable runs before addColumnLink. That call may in turn create further tables.
            if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
                JobEntityActionRealmObjectRealmProxy.initTable(transaction);
            }
            // LIST makes a to-many link column backing possibleActions.
            table.addColumnLink(RealmFieldType.LIST, "possibleActions", transaction.getTable("class_JobEntityActionRealmObject"));
            table.addColumn(RealmFieldType.STRING, "organizationId", true);
            table.addColumn(RealmFieldType.STRING, "createdAt", true);
            table.addColumn(RealmFieldType.STRING, "modifiedAt", true);
            table.addColumn(RealmFieldType.STRING, "giverId", true);
            table.addColumn(RealmFieldType.STRING, "workerId", true);
            table.addColumn(RealmFieldType.STRING, "statusRaw", true);
            table.addColumn(RealmFieldType.STRING, "playerRoleRaw", true);
            table.addColumn(RealmFieldType.STRING, "candidateTypeRaw", true);
            // Target table created first, as for the list, so the OBJECT link below can reference
            // it.
            if (!transaction.hasTable("class_JobOfferRealmObject")) {
                JobOfferRealmObjectRealmProxy.initTable(transaction);
            }
            // OBJECT makes a single-row link column, nullable by nature, which
            // realmGet$offerDetails checks with isNullLink.
            table.addColumnLink(RealmFieldType.OBJECT, "offerDetails", transaction.getTable("class_JobOfferRealmObject"));
            table.addColumn(RealmFieldType.STRING, "offeringId", true);
            table.addColumn(RealmFieldType.STRING, "offeringName", true);
            table.addColumn(RealmFieldType.STRING, "offeringTypeRaw", true);
            table.addColumn(RealmFieldType.STRING, "metadataRaw", true);
            // Both remaining link targets are created on demand in the same way before their link
            // columns are added.
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "category", transaction.getTable("class_BusinessCategoryRealmObject"));
            if (!transaction.hasTable("class_UserSkillRealmObject")) {
                UserSkillRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "skill", transaction.getTable("class_UserSkillRealmObject"));
            table.addColumn(RealmFieldType.STRING, "processTypeRaw", true);
            // The search index is added before the primary key is set, and validateTable later
            // insists on both for identifier.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // Reached when the table already exists, whatever columns it has.
        return transaction.getTable("class_JobOfferNegotiationRealmObject");
    }

    /**
     * Checks an existing file's table against what the accessors expect, and returns the resolved
     * column info if every check passes. The table must exist, and the column count must be
     * exactly 20. Then, for each field: it must be present, of the right type, and have the right
     * nullability. For link fields the target table must exist and match in schema. The first
     * mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static JobOfferNegotiationRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_JobOfferNegotiationRealmObject")) {
            Table table = transaction.getTable("class_JobOfferNegotiationRealmObject");
            // Exact count: a table with extra columns fails as surely as one with too few.
            if (table.getColumnCount() != 20) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reading indices 0 to 19 is in range only because the count check above has passed.
            for (long i = 0; i < 20; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks because the nullability and link-target checks
            // need resolved indices, not names.
            final JobOfferNegotiationRealmObjectColumnInfo columnInfo = new JobOfferNegotiationRealmObjectColumnInfo(transaction.getPath(), table);

            // Each string field goes through three checks in turn: present, STRING typed, and
            // nullable exactly as initTable would have made it.
            if (!columnTypes.containsKey("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("identifier") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
            }
            // The primary key must be non-nullable, the reverse of the optional strings below.
            if (table.isColumnNullable(columnInfo.identifierIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            // The table's primary key column must be the identifier column itself, not merely some
            // key.
            if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
            }
            // A missing search index on the key also fails, because initTable always creates one.
            if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("topText")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'topText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("topText") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'topText' in existing Realm file.");
            }
            // An optional string field found non-nullable in the file fails here, since the setter
            // may need to write null.
            if (!table.isColumnNullable(columnInfo.topTextIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'topText' is required. Either set @Required to field 'topText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("isActive")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isActive") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isActive' in existing Realm file.");
            }
            // The primitive boolean needs a non-nullable column, the same rule as identifier.
            if (table.isColumnNullable(columnInfo.isActiveIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActive' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("possibleActions")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'possibleActions'");
            }
            // possibleActions must be a to-many link, not a single-object link.
            if (columnTypes.get("possibleActions") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobEntityActionRealmObject' for field 'possibleActions'");
            }
            // The list's target table has to exist, or the link cannot be resolved to
            // JobEntityActionRealmObject.
            if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobEntityActionRealmObject' for field 'possibleActions'");
            }
            Table table_2 = transaction.getTable("class_JobEntityActionRealmObject");
            // The column's actual link target must have the same schema as the expected target
            // table, so a link to some other class is caught.
            if (!table.getLinkTarget(columnInfo.possibleActionsIndex).hasSameSchema(table_2)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'possibleActions': '" + table.getLinkTarget(columnInfo.possibleActionsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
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
            if (!columnTypes.containsKey("createdAt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
            if (!columnTypes.containsKey("giverId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'giverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("giverId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'giverId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.giverIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'giverId' is required. Either set @Required to field 'giverId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("workerId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("workerId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'workerId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.workerIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'workerId' is required. Either set @Required to field 'workerId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("statusRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'statusRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("statusRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'statusRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.statusRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'statusRaw' is required. Either set @Required to field 'statusRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("playerRoleRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'playerRoleRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("playerRoleRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'playerRoleRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.playerRoleRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'playerRoleRaw' is required. Either set @Required to field 'playerRoleRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("candidateTypeRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'candidateTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("candidateTypeRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'candidateTypeRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.candidateTypeRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'candidateTypeRaw' is required. Either set @Required to field 'candidateTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("offerDetails")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offerDetails' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // A single-object link must be typed OBJECT, and its target is then checked the same
            // way as the list's.
            if (columnTypes.get("offerDetails") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobOfferRealmObject' for field 'offerDetails'");
            }
            if (!transaction.hasTable("class_JobOfferRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobOfferRealmObject' for field 'offerDetails'");
            }
            Table table_3 = transaction.getTable("class_JobOfferRealmObject");
            if (!table.getLinkTarget(columnInfo.offerDetailsIndex).hasSameSchema(table_3)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'offerDetails': '" + table.getLinkTarget(columnInfo.offerDetailsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
            }
            if (!columnTypes.containsKey("offeringId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offeringId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("offeringId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'offeringId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.offeringIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offeringId' is required. Either set @Required to field 'offeringId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("offeringName")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offeringName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("offeringName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'offeringName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.offeringNameIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offeringName' is required. Either set @Required to field 'offeringName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("offeringTypeRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offeringTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("offeringTypeRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'offeringTypeRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.offeringTypeRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offeringTypeRaw' is required. Either set @Required to field 'offeringTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("metadataRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'metadataRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("metadataRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'metadataRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.metadataRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'metadataRaw' is required. Either set @Required to field 'metadataRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("category")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Same three-step link check (type, target table exists, same schema) for category.
            if (columnTypes.get("category") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BusinessCategoryRealmObject' for field 'category'");
            }
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BusinessCategoryRealmObject' for field 'category'");
            }
            Table table_4 = transaction.getTable("class_BusinessCategoryRealmObject");
            if (!table.getLinkTarget(columnInfo.categoryIndex).hasSameSchema(table_4)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'category': '" + table.getLinkTarget(columnInfo.categoryIndex).getName() + "' expected - was '" + table_4.getName() + "'");
            }
            if (!columnTypes.containsKey("skill")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skill' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Same three-step link check for skill.
            if (columnTypes.get("skill") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserSkillRealmObject' for field 'skill'");
            }
            if (!transaction.hasTable("class_UserSkillRealmObject")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserSkillRealmObject' for field 'skill'");
            }
            Table table_5 = transaction.getTable("class_UserSkillRealmObject");
            if (!table.getLinkTarget(columnInfo.skillIndex).hasSameSchema(table_5)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'skill': '" + table.getLinkTarget(columnInfo.skillIndex).getName() + "' expected - was '" + table_5.getName() + "'");
            }
            if (!columnTypes.containsKey("processTypeRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'processTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("processTypeRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'processTypeRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.processTypeRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'processTypeRaw' is required. Either set @Required to field 'processTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            // All twenty fields passed, so the indices are safe for the accessors to use.
            return columnInfo;
        } else {
            // With no table at all, the schema lacks this class entirely.
            throw new RealmMigrationNeededException(transaction.getPath(), "The JobOfferNegotiationRealmObject class is missing from the schema for this Realm.");
        }
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, in column creation order.
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one record from a JSONObject. With `update` set and a non-null
     * identifier that matches a row, that row is wrapped and edited; otherwise a new row is
     * created. Only keys present in the JSON are written, so on update any absent field keeps its
     * stored value. For example, {"identifier":"a","isActive":true} against an existing row "a"
     * changes just isActive. Linked objects recurse into their own class's method with the same
     * `update` flag.
     */
    @SuppressWarnings("cast")
    public static JobOfferNegotiationRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        JobOfferNegotiationRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(JobOfferNegotiationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true for a missing key, so JSON without an identifier
            // skips the lookup entirely.
            if (!json.isNull("identifier")) {
                // Searches the primary key column. A result of -1 means no row holds this
                // identifier.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                if (rowIndex != -1L) {
                    // The wrapper gets the schema's column info, and `realm` and `row` are set at
                    // once because every accessor needs both.
                    obj = new io.realm.JobOfferNegotiationRealmObjectRealmProxy(realm.schema.getColumnInfo(JobOfferNegotiationRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is off or no matching row was found, so a fresh row is needed.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    // An explicit JSON null is passed through as the primary key value.
                    obj = (io.realm.JobOfferNegotiationRealmObjectRealmProxy) realm.createObject(JobOfferNegotiationRealmObject.class, null);
                } else {
                    obj = (io.realm.JobOfferNegotiationRealmObjectRealmProxy) realm.createObject(JobOfferNegotiationRealmObject.class, json.getString("identifier"));
                }
            } else {
                // Without an identifier key the object is created without a key value.
                obj = (io.realm.JobOfferNegotiationRealmObjectRealmProxy) realm.createObject(JobOfferNegotiationRealmObject.class);
            }
        }
        // On the update path this rewrites the identifier that was just matched, so the value
        // stays the same.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("topText")) {
            if (json.isNull("topText")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$topText(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$topText((String) json.getString("topText"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                // isActive may be absent, but an explicit null is rejected because the column is
                // primitive and non-nullable.
                throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("possibleActions")) {
            // A JSON null empties the list through the setter. An array replaces the contents: the
            // existing links are cleared first, and then the elements are appended in array order.
            if (json.isNull("possibleActions")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$possibleActions(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().clear();
                JSONArray array = json.getJSONArray("possibleActions");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it is created or updated in its
                    // own table and then linked.
                    JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().add(item);
                }
            }
        }
        if (json.has("organizationId")) {
            if (json.isNull("organizationId")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) json.getString("organizationId"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("modifiedAt")) {
            if (json.isNull("modifiedAt")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) json.getString("modifiedAt"));
            }
        }
        if (json.has("giverId")) {
            if (json.isNull("giverId")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$giverId(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$giverId((String) json.getString("giverId"));
            }
        }
        if (json.has("workerId")) {
            if (json.isNull("workerId")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$workerId(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$workerId((String) json.getString("workerId"));
            }
        }
        if (json.has("statusRaw")) {
            if (json.isNull("statusRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$statusRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$statusRaw((String) json.getString("statusRaw"));
            }
        }
        if (json.has("playerRoleRaw")) {
            if (json.isNull("playerRoleRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw((String) json.getString("playerRoleRaw"));
            }
        }
        if (json.has("candidateTypeRaw")) {
            if (json.isNull("candidateTypeRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$candidateTypeRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$candidateTypeRaw((String) json.getString("candidateTypeRaw"));
            }
        }
        if (json.has("offerDetails")) {
            // A JSON null clears the link. An object is created or updated through the linked
            // class's method first, and then linked by its row.
            if (json.isNull("offerDetails")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(null);
            } else {
                JobOfferRealmObject offerDetailsObj = JobOfferRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("offerDetails"), update);
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(offerDetailsObj);
            }
        }
        if (json.has("offeringId")) {
            if (json.isNull("offeringId")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringId(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringId((String) json.getString("offeringId"));
            }
        }
        if (json.has("offeringName")) {
            if (json.isNull("offeringName")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringName(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringName((String) json.getString("offeringName"));
            }
        }
        if (json.has("offeringTypeRaw")) {
            if (json.isNull("offeringTypeRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw((String) json.getString("offeringTypeRaw"));
            }
        }
        if (json.has("metadataRaw")) {
            if (json.isNull("metadataRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw((String) json.getString("metadataRaw"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$category(null);
            } else {
                // Same pattern as offerDetails: the nested category is stored in its own table,
                // and only its row is linked here.
                BusinessCategoryRealmObject categoryObj = BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("category"), update);
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$category(categoryObj);
            }
        }
        if (json.has("skill")) {
            if (json.isNull("skill")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$skill(null);
            } else {
                // Same pattern again for skill.
                UserSkillRealmObject skillObj = UserSkillRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("skill"), update);
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$skill(skillObj);
            }
        }
        if (json.has("processTypeRaw")) {
            if (json.isNull("processTypeRaw")) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw(null);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw((String) json.getString("processTypeRaw"));
            }
        }
        // The returned object is managed, whether it was found or newly created.
        return obj;
    }

    /**
     * Creates a new record from a streaming reader in one pass, with no primary key lookup and no
     * update of existing rows. Names are handled in whatever order the stream gives them. Unknown
     * names are skipped, and nested objects and arrays are consumed by the linked classes' own
     * stream methods.
     */
    @SuppressWarnings("cast")
    public static JobOfferNegotiationRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a key argument, so the identifier is set only later, if the stream
        // carries one.
        JobOfferNegotiationRealmObject obj = realm.createObject(JobOfferNegotiationRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek does not consume the token, so a null must be skipped explicitly to keep
                // the reader positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("topText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$topText(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$topText((String) reader.nextString());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the throw ends the whole parse
                    // anyway.
                    throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$isActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("possibleActions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$possibleActions(null);
                } else {
                    // The linked class's method reads each element as a whole object, and the
                    // items are appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().add(item);
                    }
                    // Closing the array here leaves the reader on the next name of the outer
                    // object.
                    reader.endArray();
                }
            } else if (name.equals("organizationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("modifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) reader.nextString());
                }
            } else if (name.equals("giverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$giverId(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$giverId((String) reader.nextString());
                }
            } else if (name.equals("workerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$workerId(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$workerId((String) reader.nextString());
                }
            } else if (name.equals("statusRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$statusRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$statusRaw((String) reader.nextString());
                }
            } else if (name.equals("playerRoleRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw((String) reader.nextString());
                }
            } else if (name.equals("candidateTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$candidateTypeRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$candidateTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("offerDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(null);
                } else {
                    // The nested object is fully read and stored by JobOfferRealmObject's stream
                    // method before it is linked.
                    JobOfferRealmObject offerDetailsObj = JobOfferRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(offerDetailsObj);
                }
            } else if (name.equals("offeringId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringId(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringId((String) reader.nextString());
                }
            } else if (name.equals("offeringName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringName(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringName((String) reader.nextString());
                }
            } else if (name.equals("offeringTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("metadataRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$category(null);
                } else {
                    BusinessCategoryRealmObject categoryObj = BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$category(categoryObj);
                }
            } else if (name.equals("skill")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$skill(null);
                } else {
                    UserSkillRealmObject skillObj = UserSkillRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$skill(skillObj);
                }
            } else if (name.equals("processTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw(null);
                } else {
                    ((JobOfferNegotiationRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw((String) reader.nextString());
                }
            } else {
                // Extra keys are tolerated: their values, including nested structures, are skipped
                // whole.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading a surrounding array or object can
        // continue.
        reader.endObject();
        return obj;
    }

    /**
     * Stores an object in this Realm. An object already managed by the same file is returned
     * unchanged. With `update` set, a row whose identifier matches is overwritten through
     * update(). Otherwise copy() creates a new row. The cache maps each source object to its
     * managed counterpart, so objects reached more than once are stored once.
     */
    public static JobOfferNegotiationRealmObject copyOrUpdate(Realm realm, JobOfferNegotiationRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A non-null `realm` means the object is managed. Objects bound to another thread's
        // instance are refused before anything is written.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already stored there, so no copy is made and it is
        // returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        io.realm.JobOfferNegotiationRealmObjectRealmProxy realmObject = null;
        // canUpdate drops to false when no row matches, sending the object down the copy path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(JobOfferNegotiationRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((JobOfferNegotiationRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // Lookup by primary key needs a value. A null key cannot match and is rejected
            // outright.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                realmObject = new io.realm.JobOfferNegotiationRealmObjectRealmProxy(realm.schema.getColumnInfo(JobOfferNegotiationRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is cached before update() runs, so links back to this object during
                // the update reuse this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update() is only reached with a wrapped existing row.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's identifier and copies every field onto it. Link
     * fields reuse cached managed objects where possible and otherwise go through the linked
     * class's copyOrUpdate with the same `update` flag.
     */
    public static JobOfferNegotiationRealmObject copy(Realm realm, JobOfferNegotiationRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The primary key is passed at creation time, and the identifier setter below rewrites the
        // same value.
        JobOfferNegotiationRealmObject realmObject = realm.createObject(JobOfferNegotiationRealmObject.class, ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Cached right away, so a linked object pointing back to this one resolves to this new row
        // instead of creating a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$topText(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$topText());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$isActive(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$isActive());

        RealmList<JobEntityActionRealmObject> possibleActionsList = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$possibleActions();
        // A null source list leaves the new row's list empty.
        if (possibleActionsList != null) {
            RealmList<JobEntityActionRealmObject> possibleActionsRealmList = ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
            for (int i = 0; i < possibleActionsList.size(); i++) {
                JobEntityActionRealmObject possibleActionsItem = possibleActionsList.get(i);
                // The cache is keyed by the source object, so an element already copied during
                // this call is linked again, not copied again.
                JobEntityActionRealmObject cachePossibleActions = (JobEntityActionRealmObject) cache.get(possibleActionsItem);
                if (cachePossibleActions != null) {
                    possibleActionsRealmList.add(cachePossibleActions);
                } else {
                    // Elements not yet seen are stored or updated in their own table before being
                    // appended.
                    possibleActionsRealmList.add(JobEntityActionRealmObjectRealmProxy.copyOrUpdate(realm, possibleActionsList.get(i), update, cache));
                }
            }
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$giverId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$giverId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$workerId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$workerId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$statusRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$statusRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$playerRoleRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$playerRoleRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$candidateTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$candidateTypeRaw());

        JobOfferRealmObject offerDetailsObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offerDetails();
        // A null source link is written as null. A non-null one is resolved through the cache or
        // copied.
        if (offerDetailsObj != null) {
            JobOfferRealmObject cacheofferDetails = (JobOfferRealmObject) cache.get(offerDetailsObj);
            if (cacheofferDetails != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(cacheofferDetails);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.copyOrUpdate(realm, offerDetailsObj, update, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(null);
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringName(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringName());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringTypeRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$metadataRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$metadataRaw());

        BusinessCategoryRealmObject categoryObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$category();
        // Same cache-or-copy resolution for category.
        if (categoryObj != null) {
            BusinessCategoryRealmObject cachecategory = (BusinessCategoryRealmObject) cache.get(categoryObj);
            if (cachecategory != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(cachecategory);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoryObj, update, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(null);
        }

        UserSkillRealmObject skillObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$skill();
        // Same cache-or-copy resolution for skill.
        if (skillObj != null) {
            UserSkillRealmObject cacheskill = (UserSkillRealmObject) cache.get(skillObj);
            if (cacheskill != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(cacheskill);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillObj, update, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(null);
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$processTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$processTypeRaw());
        // Returns the managed row, not the source object.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy whose link depth is capped at maxDepth. Depth 0 is the object
     * itself, and each link or list step adds one. With maxDepth 0, the scalar fields are copied,
     * possibleActions is set to null, and the three single links become null because their calls
     * at depth 1 exceed the cap. With maxDepth 1, the linked objects are copied, but their own
     * links are cut.
     */
    public static JobOfferNegotiationRealmObject createDetachedCopy(JobOfferNegotiationRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past the cap, or on a null link, the result is null, which the link setters store as a
        // missing reference.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each managed source together with the shallowest depth at which it has
        // been copied.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        JobOfferNegotiationRealmObject standaloneObject;
        // A copy made at the same depth or shallower already holds at least as much. A source
        // reached now at a shallower depth is refilled in place so it gains the extra levels. For
        // example, an object first copied at depth 2 with maxDepth 2 has its links cut; meeting it
        // again at depth 1 refills it with one more level.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (JobOfferNegotiationRealmObject)cachedObject.object;
            }
            // The existing unmanaged instance is reused, so earlier references to it see the
            // deeper data.
            standaloneObject = (JobOfferNegotiationRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new instance is cached before its fields are filled, so cycles back to this source
            // return this same instance.
            standaloneObject = new JobOfferNegotiationRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$topText(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$topText());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$isActive(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$isActive());

        // Deep copy of possibleActions
        if (currentDepth == maxDepth) {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$possibleActions(null);
        } else {
            // This branch runs only when currentDepth is below maxDepth, so each element's copy at
            // nextDepth is within the cap.
            RealmList<JobEntityActionRealmObject> managedpossibleActionsList = ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
            // The fresh unmanaged list is attached first and filled afterwards; elements appear in
            // source order.
            RealmList<JobEntityActionRealmObject> standalonepossibleActionsList = new RealmList<JobEntityActionRealmObject>();
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$possibleActions(standalonepossibleActionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpossibleActionsList.size();
            for (int i = 0; i < size; i++) {
                // Elements share the cache, so an action already copied elsewhere in the graph is
                // reused under the same depth rule.
                JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createDetachedCopy(managedpossibleActionsList.get(i), nextDepth, maxDepth, cache);
                standalonepossibleActionsList.add(item);
            }
        }

        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$organizationId(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$organizationId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$createdAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$createdAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$modifiedAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$modifiedAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$giverId(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$giverId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$workerId(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$workerId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$statusRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$statusRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$playerRoleRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$playerRoleRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$candidateTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$candidateTypeRaw());

        // Deep copy of offerDetails
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.createDetachedCopy(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$offerDetails(), currentDepth + 1, maxDepth, cache));
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$offeringId(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$offeringId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$offeringName(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$offeringName());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$offeringTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$offeringTypeRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$metadataRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$metadataRaw());

        // Deep copy of category
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.createDetachedCopy(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$category(), currentDepth + 1, maxDepth, cache));

        // Deep copy of skill
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$skill(UserSkillRealmObjectRealmProxy.createDetachedCopy(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$skill(), currentDepth + 1, maxDepth, cache));
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) standaloneObject).realmSet$processTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$processTypeRaw());
        // Every field has been copied or cut according to the depth rule.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row from newObject, except the identifier,
     * which matched already. The list and the links are rebuilt through the cache. Nested objects
     * always go through copyOrUpdate with update set to true, whatever flag the outer call
     * received.
     */
    static JobOfferNegotiationRealmObject update(Realm realm, JobOfferNegotiationRealmObject realmObject, JobOfferNegotiationRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$topText(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$topText());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$isActive(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$isActive());
        RealmList<JobEntityActionRealmObject> possibleActionsList = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$possibleActions();
        RealmList<JobEntityActionRealmObject> possibleActionsRealmList = ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
        // Cleared before rebuilding, so a null source list leaves the stored list empty.
        possibleActionsRealmList.clear();
        if (possibleActionsList != null) {
            for (int i = 0; i < possibleActionsList.size(); i++) {
                JobEntityActionRealmObject possibleActionsItem = possibleActionsList.get(i);
                // Elements already handled in this operation are reused from the cache.
                JobEntityActionRealmObject cachePossibleActions = (JobEntityActionRealmObject) cache.get(possibleActionsItem);
                if (cachePossibleActions != null) {
                    possibleActionsRealmList.add(cachePossibleActions);
                } else {
                    // Nested list items are always merged by key, never forced to be new rows.
                    possibleActionsRealmList.add(JobEntityActionRealmObjectRealmProxy.copyOrUpdate(realm, possibleActionsList.get(i), true, cache));
                }
            }
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$giverId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$giverId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$workerId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$workerId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$statusRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$statusRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$playerRoleRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$playerRoleRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$candidateTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$candidateTypeRaw());
        JobOfferRealmObject offerDetailsObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offerDetails();
        // A null source link clears the stored link. Otherwise the target is merged by primary
        // key.
        if (offerDetailsObj != null) {
            JobOfferRealmObject cacheofferDetails = (JobOfferRealmObject) cache.get(offerDetailsObj);
            if (cacheofferDetails != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(cacheofferDetails);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.copyOrUpdate(realm, offerDetailsObj, true, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(null);
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringId(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringId());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringName(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringName());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$offeringTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$offeringTypeRaw());
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$metadataRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$metadataRaw());
        BusinessCategoryRealmObject categoryObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$category();
        // Same merge-or-clear handling for category.
        if (categoryObj != null) {
            BusinessCategoryRealmObject cachecategory = (BusinessCategoryRealmObject) cache.get(categoryObj);
            if (cachecategory != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(cachecategory);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoryObj, true, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$category(null);
        }
        UserSkillRealmObject skillObj = ((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$skill();
        // Same merge-or-clear handling for skill.
        if (skillObj != null) {
            UserSkillRealmObject cacheskill = (UserSkillRealmObject) cache.get(skillObj);
            if (cacheskill != null) {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(cacheskill);
            } else {
                ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillObj, true, cache));
            }
        } else {
            ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$skill(null);
        }
        ((JobOfferNegotiationRealmObjectRealmProxyInterface) realmObject).realmSet$processTypeRaw(((JobOfferNegotiationRealmObjectRealmProxyInterface) newObject).realmGet$processTypeRaw());
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Lists every field in column order inside braces. Links show only their class name or "null",
     * and the list shows only its size, so printing never walks into linked objects.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would otherwise be called on a row that can no
        // longer be read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobOfferNegotiationRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topText:");
        // Nullable strings print as the word null, so an empty string and a missing value stay
        // distinguishable.
        stringBuilder.append(realmGet$topText() != null ? realmGet$topText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possibleActions:");
        // For example, a row with three linked actions prints
        // RealmList<JobEntityActionRealmObject>[3].
        stringBuilder.append("RealmList<JobEntityActionRealmObject>[").append(realmGet$possibleActions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationId:");
        stringBuilder.append(realmGet$organizationId() != null ? realmGet$organizationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedAt:");
        stringBuilder.append(realmGet$modifiedAt() != null ? realmGet$modifiedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giverId:");
        stringBuilder.append(realmGet$giverId() != null ? realmGet$giverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workerId:");
        stringBuilder.append(realmGet$workerId() != null ? realmGet$workerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(realmGet$statusRaw() != null ? realmGet$statusRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playerRoleRaw:");
        stringBuilder.append(realmGet$playerRoleRaw() != null ? realmGet$playerRoleRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{candidateTypeRaw:");
        stringBuilder.append(realmGet$candidateTypeRaw() != null ? realmGet$candidateTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerDetails:");
        // Only presence is shown for the link, not the linked object's contents.
        stringBuilder.append(realmGet$offerDetails() != null ? "JobOfferRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offeringId:");
        stringBuilder.append(realmGet$offeringId() != null ? realmGet$offeringId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offeringName:");
        stringBuilder.append(realmGet$offeringName() != null ? realmGet$offeringName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offeringTypeRaw:");
        stringBuilder.append(realmGet$offeringTypeRaw() != null ? realmGet$offeringTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadataRaw:");
        stringBuilder.append(realmGet$metadataRaw() != null ? realmGet$metadataRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? "BusinessCategoryRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skill:");
        stringBuilder.append(realmGet$skill() != null ? "UserSkillRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processTypeRaw:");
        stringBuilder.append(realmGet$processTypeRaw() != null ? realmGet$processTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values equals compares (file path, table name and row index), so two
     * proxies on the same row hash alike. The fields are not part of the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation. Each step multiplies the running result by 31 and adds the
        // next part's hash, with 0 for a null part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 stays 5, while index 4294967297 (2^32 +
        // 1) becomes 1 XOR 2^32, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * even if they are distinct instances holding different cached state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain unmanaged record never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        JobOfferNegotiationRealmObjectRealmProxy aJobOfferNegotiationRealmObject = (JobOfferNegotiationRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aJobOfferNegotiationRealmObject.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aJobOfferNegotiationRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table have matched.
        if (row.getIndex() != aJobOfferNegotiationRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The "class_" prefix matches the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_JobOfferNegotiationRealmObject";
    }

}
