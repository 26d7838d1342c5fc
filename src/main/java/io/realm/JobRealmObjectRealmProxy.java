/*
 * Maps JobRealmObject onto one row of the class_JobRealmObject table, so each field read or write
 * goes straight to the stored row through column positions resolved once per schema. Static
 * methods create that table with its 20 columns and its primary key, check an existing file
 * against the same layout, and fill managed rows from JSON objects, streamed JSON or unmanaged
 * instances. Linked action, offer, category and skill objects go through the matching proxy
 * classes' methods of the same names, and these share one cache so a source object met twice maps
 * to the same result. createDetachedCopy goes the other way and builds unmanaged copies down to a
 * chosen link depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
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
 * A managed view of one JobRealmObject row. Every accessor reads or writes through the inherited
 * realm and row fields, which whoever builds the proxy must assign. Apart from a cached list
 * wrapper, the proxy holds no field values of its own, so two proxies on the same row always see
 * the same data.
 */
public class JobRealmObjectRealmProxy extends JobRealmObject implements RealmObjectProxy, JobRealmObjectRealmProxyInterface {

    /**
     * Holds the column position of each of the 20 stored fields, looked up by name in the actual
     * table. Positions come from the file rather than from fixed numbers, so accessors stay
     * correct even if columns sit in a different order than initTable would create them.
     */
    static final class JobRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Each index is final and assigned once in the constructor. A proxy keeps a reference to
         * the instance it was given, so proxies built from the same info read the same positions.
         */
        public final long identifierIndex;
        public final long topTextIndex;
        public final long isActiveIndex;
        public final long possibleActionsIndex;
        public final long organizationIdIndex;
        public final long createdAtIndex;
        public final long modifiedAtIndex;
        public final long inquiryCreatedAtIndex;
        public final long giverIdIndex;
        public final long workerIdIndex;
        public final long statusRawIndex;
        public final long playerRoleRawIndex;
        /**
         * For link columns such as offerDetails, category and skill, the index selects the link
         * column in this table, not a row in the target table.
         */
        public final long offerDetailsIndex;
        public final long offeringIdIndex;
        public final long offeringNameIndex;
        public final long offeringTypeRawIndex;
        public final long metadataRawIndex;
        public final long categoryIndex;
        public final long skillIndex;
        public final long processTypeRawIndex;

        /**
         * Resolves every field name through getValidColumnIndex, which receives the file path, the
         * class name and the field name. Each result is kept both in a named field, for quick use
         * by accessors, and in a name-keyed map that is handed to the base class at the end.
         */
        JobRealmObjectColumnInfo(String path, Table table) {
            // Initial capacity 20 matches the number of fields registered below, so the map never
            // has to grow while it is being filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            this.identifierIndex = getValidColumnIndex(path, table, "JobRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.topTextIndex = getValidColumnIndex(path, table, "JobRealmObject", "topText");
            indicesMap.put("topText", this.topTextIndex);

            this.isActiveIndex = getValidColumnIndex(path, table, "JobRealmObject", "isActive");
            indicesMap.put("isActive", this.isActiveIndex);

            this.possibleActionsIndex = getValidColumnIndex(path, table, "JobRealmObject", "possibleActions");
            indicesMap.put("possibleActions", this.possibleActionsIndex);

            this.organizationIdIndex = getValidColumnIndex(path, table, "JobRealmObject", "organizationId");
            indicesMap.put("organizationId", this.organizationIdIndex);

            this.createdAtIndex = getValidColumnIndex(path, table, "JobRealmObject", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.modifiedAtIndex = getValidColumnIndex(path, table, "JobRealmObject", "modifiedAt");
            indicesMap.put("modifiedAt", this.modifiedAtIndex);

            this.inquiryCreatedAtIndex = getValidColumnIndex(path, table, "JobRealmObject", "inquiryCreatedAt");
            indicesMap.put("inquiryCreatedAt", this.inquiryCreatedAtIndex);

            this.giverIdIndex = getValidColumnIndex(path, table, "JobRealmObject", "giverId");
            indicesMap.put("giverId", this.giverIdIndex);

            this.workerIdIndex = getValidColumnIndex(path, table, "JobRealmObject", "workerId");
            indicesMap.put("workerId", this.workerIdIndex);

            this.statusRawIndex = getValidColumnIndex(path, table, "JobRealmObject", "statusRaw");
            indicesMap.put("statusRaw", this.statusRawIndex);

            this.playerRoleRawIndex = getValidColumnIndex(path, table, "JobRealmObject", "playerRoleRaw");
            indicesMap.put("playerRoleRaw", this.playerRoleRawIndex);

            this.offerDetailsIndex = getValidColumnIndex(path, table, "JobRealmObject", "offerDetails");
            indicesMap.put("offerDetails", this.offerDetailsIndex);

            this.offeringIdIndex = getValidColumnIndex(path, table, "JobRealmObject", "offeringId");
            indicesMap.put("offeringId", this.offeringIdIndex);

            this.offeringNameIndex = getValidColumnIndex(path, table, "JobRealmObject", "offeringName");
            indicesMap.put("offeringName", this.offeringNameIndex);

            this.offeringTypeRawIndex = getValidColumnIndex(path, table, "JobRealmObject", "offeringTypeRaw");
            indicesMap.put("offeringTypeRaw", this.offeringTypeRawIndex);

            this.metadataRawIndex = getValidColumnIndex(path, table, "JobRealmObject", "metadataRaw");
            indicesMap.put("metadataRaw", this.metadataRawIndex);

            this.categoryIndex = getValidColumnIndex(path, table, "JobRealmObject", "category");
            indicesMap.put("category", this.categoryIndex);

            this.skillIndex = getValidColumnIndex(path, table, "JobRealmObject", "skill");
            indicesMap.put("skill", this.skillIndex);

            this.processTypeRawIndex = getValidColumnIndex(path, table, "JobRealmObject", "processTypeRaw");
            indicesMap.put("processTypeRaw", this.processTypeRawIndex);

            // Called only after all 20 lookups above have run, so the base class receives the
            // complete name-to-index map in a single call.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions used by every accessor. The constructor casts the ColumnInfo it receives,
     * so the argument must be a JobRealmObjectColumnInfo or a ClassCastException is thrown.
     */
    private final JobRealmObjectColumnInfo columnInfo;

    /**
     * Lazily built wrapper over the possibleActions link list. It is created on the first
     * realmGet$possibleActions call and then returned on every later call, so all callers of one
     * proxy share the same RealmList instance.
     */
    private RealmList<JobEntityActionRealmObject> possibleActionsRealmList;

    /**
     * Field names in the same order as the columns added by initTable. getFieldNames exposes them
     * read-only.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> realmFieldNames = new ArrayList<String>();
        realmFieldNames.add("identifier");
        realmFieldNames.add("topText");
        realmFieldNames.add("isActive");
        realmFieldNames.add("possibleActions");
        realmFieldNames.add("organizationId");
        realmFieldNames.add("createdAt");
        realmFieldNames.add("modifiedAt");
        realmFieldNames.add("inquiryCreatedAt");
        realmFieldNames.add("giverId");
        realmFieldNames.add("workerId");
        realmFieldNames.add("statusRaw");
        realmFieldNames.add("playerRoleRaw");
        realmFieldNames.add("offerDetails");
        realmFieldNames.add("offeringId");
        realmFieldNames.add("offeringName");
        realmFieldNames.add("offeringTypeRaw");
        realmFieldNames.add("metadataRaw");
        realmFieldNames.add("category");
        realmFieldNames.add("skill");
        realmFieldNames.add("processTypeRaw");
        // Wrapping the list with unmodifiableList means callers of getFieldNames get a view they
        // cannot change, so the shared static list stays intact.
        FIELD_NAMES = Collections.unmodifiableList(realmFieldNames);
    }

    /**
     * Package-private, and it sets only the column info. Callers must assign realm and row
     * themselves before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do
     * right after calling this.
     */
    JobRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (JobRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // checkIfValid runs first in every accessor, so an unusable Realm instance is reported
        // before the row is touched. Strings come back as stored, including null for optional
        // columns.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * identifier is the primary key and is created non-nullable, so null is refused with
     * IllegalArgumentException instead of being written. The optional string setters below clear
     * the cell instead.
     */
    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$topText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.topTextIndex);
    }

    /**
     * A null value becomes a null cell through setNull, and any other string is written unchanged.
     * organizationId, the timestamp strings, the ids, the Raw fields and offeringName all follow
     * this same pattern.
     */
    @Override
    public void realmSet$topText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.topTextIndex);
            return;
        }
        row.setString(columnInfo.topTextIndex, (String) value);
    }

    /**
     * A primitive boolean column created non-nullable, so it always yields true or false and needs
     * no null handling.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isActiveIndex);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isActiveIndex, (boolean) value);
    }

    /**
     * Returns the cached wrapper when there is one. Otherwise it fetches the LinkView for the
     * column and wraps it. Adding to the wrapper changes the stored links, which the JSON and copy
     * methods rely on when they append items through this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<JobEntityActionRealmObject> realmGet$possibleActions() {
        realm.checkIfValid();
        if(possibleActionsRealmList != null) {
            return possibleActionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.possibleActionsIndex);
            possibleActionsRealmList = new RealmList<JobEntityActionRealmObject>(JobEntityActionRealmObject.class, linkView, realm);
            return possibleActionsRealmList;
        }
    }

    /**
     * Replaces the whole list. The stored links are cleared first, so passing null or an empty
     * list leaves the field with no actions.
     */
    @Override
    public void realmSet$possibleActions(RealmList<JobEntityActionRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.possibleActionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one as they are appended. An invalid element partway through
        // therefore throws after the earlier elements have already been linked and after the old
        // links have been cleared.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The check compares Realm instances by reference, so an object from a different
            // instance is refused even if that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored. The table it points into is fixed by the link
            // column that initTable created.
            links.add(linkedObject.row.getIndex());
        }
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
        row.setString(columnInfo.organizationIdIndex, (String) value);
    }

    /**
     * Timestamp fields such as createdAt, modifiedAt and inquiryCreatedAt are held as plain
     * strings. This class does no parsing or format checking on them.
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
        row.setString(columnInfo.createdAtIndex, (String) value);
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
        row.setString(columnInfo.modifiedAtIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$inquiryCreatedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.inquiryCreatedAtIndex);
    }

    @Override
    public void realmSet$inquiryCreatedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.inquiryCreatedAtIndex);
            return;
        }
        row.setString(columnInfo.inquiryCreatedAtIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$giverId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.giverIdIndex);
    }

    @Override
    public void realmSet$giverId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.giverIdIndex);
            return;
        }
        row.setString(columnInfo.giverIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$workerId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.workerIdIndex);
    }

    @Override
    public void realmSet$workerId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.workerIdIndex);
            return;
        }
        row.setString(columnInfo.workerIdIndex, (String) value);
    }

    /**
     * statusRaw and the other fields ending in Raw are stored as free strings. Nothing in this
     * class checks them against a set of allowed values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$statusRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.statusRawIndex);
    }

    @Override
    public void realmSet$statusRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusRawIndex);
            return;
        }
        row.setString(columnInfo.statusRawIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$playerRoleRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.playerRoleRawIndex);
    }

    @Override
    public void realmSet$playerRoleRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.playerRoleRawIndex);
            return;
        }
        row.setString(columnInfo.playerRoleRawIndex, (String) value);
    }

    @Override
    public JobOfferRealmObject realmGet$offerDetails() {
        realm.checkIfValid();
        // An empty link gives null. Otherwise the stored target row index is resolved through
        // realm.get on the JobOfferRealmObject class.
        if (row.isNullLink(columnInfo.offerDetailsIndex)) {
            return null;
        }
        return realm.get(JobOfferRealmObject.class, row.getLink(columnInfo.offerDetailsIndex));
    }

    @Override
    public void realmSet$offerDetails(JobOfferRealmObject value) {
        realm.checkIfValid();
        // null clears the link with nullifyLink and leaves the target row itself in place. A
        // non-null value must be a valid managed object of this same Realm instance, compared by
        // reference.
        if (value == null) {
            row.nullifyLink(columnInfo.offerDetailsIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index. The column's link target, the offer table, was fixed when
        // initTable created the column.
        row.setLink(columnInfo.offerDetailsIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$offeringId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.offeringIdIndex);
    }

    @Override
    public void realmSet$offeringId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringIdIndex);
            return;
        }
        row.setString(columnInfo.offeringIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$offeringName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.offeringNameIndex);
    }

    @Override
    public void realmSet$offeringName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringNameIndex);
            return;
        }
        row.setString(columnInfo.offeringNameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$offeringTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.offeringTypeRawIndex);
    }

    @Override
    public void realmSet$offeringTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringTypeRawIndex);
            return;
        }
        row.setString(columnInfo.offeringTypeRawIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$metadataRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.metadataRawIndex);
    }

    @Override
    public void realmSet$metadataRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.metadataRawIndex);
            return;
        }
        row.setString(columnInfo.metadataRawIndex, (String) value);
    }

    /**
     * Same null-link handling as offerDetails, resolved against the BusinessCategoryRealmObject
     * class.
     */
    @Override
    public BusinessCategoryRealmObject realmGet$category() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.categoryIndex)) {
            return null;
        }
        return realm.get(BusinessCategoryRealmObject.class, row.getLink(columnInfo.categoryIndex));
    }

    /**
     * Same rules as realmSet$offerDetails: null unlinks, and otherwise the value must be valid and
     * come from this Realm instance.
     */
    @Override
    public void realmSet$category(BusinessCategoryRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.categoryIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.categoryIndex, value.row.getIndex());
    }

    /**
     * Same null-link handling as offerDetails, resolved against the UserSkillRealmObject class.
     */
    @Override
    public UserSkillRealmObject realmGet$skill() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.skillIndex)) {
            return null;
        }
        return realm.get(UserSkillRealmObject.class, row.getLink(columnInfo.skillIndex));
    }

    /**
     * Same rules as the other single-link setters: null unlinks, and otherwise the value must be
     * valid and come from this Realm instance.
     */
    @Override
    public void realmSet$skill(UserSkillRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.skillIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.skillIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$processTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.processTypeRawIndex);
    }

    @Override
    public void realmSet$processTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.processTypeRawIndex);
            return;
        }
        row.setString(columnInfo.processTypeRawIndex, (String) value);
    }

    /**
     * Creates the class_JobRealmObject table if it is missing and returns the existing table
     * otherwise, without checking an existing table's layout; validateTable does that check.
     * Columns are added in the same order as FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_JobRealmObject")) {
            Table table = transaction.getTable("class_JobRealmObject");
            // The boolean argument marks nullability. identifier and isActive are created
            // non-nullable, and every other plain column is created nullable.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "topText", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isActive", false);
            // A link column needs its target table to exist, so the target is initialised on
            // demand just before each addColumnLink. The hasTable check keeps an already existing
            // target table from being initialised again.
            if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
                JobEntityActionRealmObjectRealmProxy.initTable(transaction);
            }
            // A LIST link holds zero or more action rows per job, stored as an ordered list of row
            // indexes.
            table.addColumnLink(RealmFieldType.LIST, "possibleActions", transaction.getTable("class_JobEntityActionRealmObject"));
            table.addColumn(RealmFieldType.STRING, "organizationId", true);
            table.addColumn(RealmFieldType.STRING, "createdAt", true);
            table.addColumn(RealmFieldType.STRING, "modifiedAt", true);
            table.addColumn(RealmFieldType.STRING, "inquiryCreatedAt", true);
            table.addColumn(RealmFieldType.STRING, "giverId", true);
            table.addColumn(RealmFieldType.STRING, "workerId", true);
            table.addColumn(RealmFieldType.STRING, "statusRaw", true);
            table.addColumn(RealmFieldType.STRING, "playerRoleRaw", true);
            if (!transaction.hasTable("class_JobOfferRealmObject")) {
                JobOfferRealmObjectRealmProxy.initTable(transaction);
            }
            // An OBJECT link holds at most one offer row per job. category and skill below are
            // links of the same kind.
            table.addColumnLink(RealmFieldType.OBJECT, "offerDetails", transaction.getTable("class_JobOfferRealmObject"));
            table.addColumn(RealmFieldType.STRING, "offeringId", true);
            table.addColumn(RealmFieldType.STRING, "offeringName", true);
            table.addColumn(RealmFieldType.STRING, "offeringTypeRaw", true);
            table.addColumn(RealmFieldType.STRING, "metadataRaw", true);
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "category", transaction.getTable("class_BusinessCategoryRealmObject"));
            if (!transaction.hasTable("class_UserSkillRealmObject")) {
                UserSkillRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "skill", transaction.getTable("class_UserSkillRealmObject"));
            table.addColumn(RealmFieldType.STRING, "processTypeRaw", true);
            // identifier gets a search index and becomes the primary key. The findFirstString
            // lookups in createOrUpdateUsingJsonObject and copyOrUpdate search this column, and
            // validateTable later requires both the key and the index.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_JobRealmObject");
    }

    /**
     * Compares an existing table with the expected layout and returns the resolved column
     * positions if it matches. Any mismatch throws RealmMigrationNeededException with the file
     * path. Fields are checked in declaration order, so the first failing field decides which
     * message is raised.
     */
    public static JobRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_JobRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The JobRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_JobRealmObject");
        // Exactly 20 columns are required. An extra column fails here just as a missing one does,
        // before any per-field check runs.
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map of the existing columns, so each field below is checked by
        // name no matter where it sits in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved before the per-field checks because the nullability and
        // link-target checks below need them.
        final JobRealmObjectColumnInfo columnInfo = new JobRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A field that exists under the right name but has another type, for example identifier
        // stored as an integer column, fails here.
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable, must be the primary key and must carry a search index,
        // matching what initTable creates.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column position, so this compares positions: the identifier
        // column must be the table's primary key column.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("topText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'topText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("topText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'topText' in existing Realm file.");
        }
        // Optional string fields must be nullable in the file, and a non-nullable column fails
        // here. The same three checks (present, STRING type, nullable) repeat below for every
        // optional string field.
        if (!table.isColumnNullable(columnInfo.topTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'topText' is required. Either set @Required to field 'topText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isActive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isActive' in existing Realm file.");
        }
        // isActive must be non-nullable, matching its primitive Java type.
        if (table.isColumnNullable(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActive' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("possibleActions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'possibleActions'");
        }
        // possibleActions must be a LIST link column, its target class table must exist, and the
        // column's link target must match that table.
        if (columnTypes.get("possibleActions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobEntityActionRealmObject' for field 'possibleActions'");
        }
        if (!transaction.hasTable("class_JobEntityActionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobEntityActionRealmObject' for field 'possibleActions'");
        }
        Table possibleActionsTable = transaction.getTable("class_JobEntityActionRealmObject");
        // hasSameSchema compares the column's actual link target with the expected table. A list
        // that links to a table of a different shape fails even though the expected table exists.
        if (!table.getLinkTarget(columnInfo.possibleActionsIndex).hasSameSchema(possibleActionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'possibleActions': '" + table.getLinkTarget(columnInfo.possibleActionsIndex).getName() + "' expected - was '" + possibleActionsTable.getName() + "'");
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
        if (!columnTypes.containsKey("inquiryCreatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inquiryCreatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inquiryCreatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'inquiryCreatedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.inquiryCreatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inquiryCreatedAt' is required. Either set @Required to field 'inquiryCreatedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("offerDetails")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offerDetails' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // offerDetails, category and skill are OBJECT links. Each gets the same target-existence
        // and target-schema checks as possibleActions, and none of them gets a nullability check.
        if (columnTypes.get("offerDetails") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'JobOfferRealmObject' for field 'offerDetails'");
        }
        if (!transaction.hasTable("class_JobOfferRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_JobOfferRealmObject' for field 'offerDetails'");
        }
        Table offerDetailsTable = transaction.getTable("class_JobOfferRealmObject");
        if (!table.getLinkTarget(columnInfo.offerDetailsIndex).hasSameSchema(offerDetailsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'offerDetails': '" + table.getLinkTarget(columnInfo.offerDetailsIndex).getName() + "' expected - was '" + offerDetailsTable.getName() + "'");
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
        if (columnTypes.get("category") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BusinessCategoryRealmObject' for field 'category'");
        }
        if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BusinessCategoryRealmObject' for field 'category'");
        }
        Table categoryTable = transaction.getTable("class_BusinessCategoryRealmObject");
        if (!table.getLinkTarget(columnInfo.categoryIndex).hasSameSchema(categoryTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'category': '" + table.getLinkTarget(columnInfo.categoryIndex).getName() + "' expected - was '" + categoryTable.getName() + "'");
        }
        if (!columnTypes.containsKey("skill")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skill' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skill") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserSkillRealmObject' for field 'skill'");
        }
        if (!transaction.hasTable("class_UserSkillRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserSkillRealmObject' for field 'skill'");
        }
        Table skillTable = transaction.getTable("class_UserSkillRealmObject");
        if (!table.getLinkTarget(columnInfo.skillIndex).hasSameSchema(skillTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'skill': '" + table.getLinkTarget(columnInfo.skillIndex).getName() + "' expected - was '" + skillTable.getName() + "'");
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
        // Reached only when all 20 fields have passed every check above.
        return columnInfo;
    }

    /**
     * The backing table name, the same literal that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_JobRealmObject";
    }

    /**
     * Returns the shared read-only list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static JobRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When update is true, an existing row whose identifier matches the JSON value is reused
        // and overwritten; otherwise, or when no row matches, a new row is created. Only keys
        // present in the JSON are written. Absent keys therefore keep a reused row's old values
        // and leave a new row's columns as createObject set them.
        JobRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(JobRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is true both for an absent key and for a JSON null, so either
            // case skips the lookup and goes on to create a new row.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString returns -1 when no row has the key. For example, identifier "a1"
                // with no stored "a1" row gives -1, obj stays null, and a new row is created
                // below.
                if (rowIndex != -1) {
                    // The proxy is assembled by hand here: column info comes from the schema, and
                    // then realm and row are assigned before any accessor is used.
                    JobRealmObjectRealmProxy proxy = new JobRealmObjectRealmProxy(realm.schema.getColumnInfo(JobRealmObject.class));
                    proxy.realm = realm;
                    proxy.row = table.getUncheckedRow(rowIndex);
                    obj = proxy;
                }
            }
        }
        if (obj == null) {
            // When the JSON has an identifier, the new row receives that key at creation; a JSON
            // null identifier is passed on as a null key.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = realm.createObject(JobRealmObject.class, null);
                } else {
                    obj = realm.createObject(JobRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = realm.createObject(JobRealmObject.class);
            }
        }
        // identifier is written again on every path, including right after creating the row with
        // that key. A JSON null reaches realmSet$identifier, which throws
        // IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("topText")) {
            if (json.isNull("topText")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$topText(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$topText((String) json.getString("topText"));
            }
        }
        // isActive is a primitive, so a JSON null is refused explicitly instead of silently
        // becoming false.
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        // A JSON null clears the link list. Otherwise the list is emptied first, and each array
        // element becomes a JobEntityActionRealmObject through that class's own JSON method,
        // called with the same update flag.
        if (json.has("possibleActions")) {
            if (json.isNull("possibleActions")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$possibleActions(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().clear();
                // getJSONArray throws JSONException when the value is not an array, and
                // getJSONObject does the same for an element that is not an object.
                JSONArray array = json.getJSONArray("possibleActions");
                for (int i = 0; i < array.length(); i++) {
                    JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((JobRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().add(item);
                }
            }
        }
        if (json.has("organizationId")) {
            if (json.isNull("organizationId")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) json.getString("organizationId"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("modifiedAt")) {
            if (json.isNull("modifiedAt")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) json.getString("modifiedAt"));
            }
        }
        if (json.has("inquiryCreatedAt")) {
            if (json.isNull("inquiryCreatedAt")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$inquiryCreatedAt(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$inquiryCreatedAt((String) json.getString("inquiryCreatedAt"));
            }
        }
        if (json.has("giverId")) {
            if (json.isNull("giverId")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$giverId(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$giverId((String) json.getString("giverId"));
            }
        }
        if (json.has("workerId")) {
            if (json.isNull("workerId")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$workerId(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$workerId((String) json.getString("workerId"));
            }
        }
        if (json.has("statusRaw")) {
            if (json.isNull("statusRaw")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$statusRaw(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$statusRaw((String) json.getString("statusRaw"));
            }
        }
        if (json.has("playerRoleRaw")) {
            if (json.isNull("playerRoleRaw")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw((String) json.getString("playerRoleRaw"));
            }
        }
        if (json.has("offerDetails")) {
            if (json.isNull("offerDetails")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(null);
            } else {
                // The nested offer is built or updated first, with the same update flag, and only
                // linked afterwards. category and skill below follow the same order.
                JobOfferRealmObject offerDetailsObj = JobOfferRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("offerDetails"), update);
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(offerDetailsObj);
            }
        }
        if (json.has("offeringId")) {
            if (json.isNull("offeringId")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringId(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringId((String) json.getString("offeringId"));
            }
        }
        if (json.has("offeringName")) {
            if (json.isNull("offeringName")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringName(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringName((String) json.getString("offeringName"));
            }
        }
        if (json.has("offeringTypeRaw")) {
            if (json.isNull("offeringTypeRaw")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw((String) json.getString("offeringTypeRaw"));
            }
        }
        if (json.has("metadataRaw")) {
            if (json.isNull("metadataRaw")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw((String) json.getString("metadataRaw"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$category(null);
            } else {
                BusinessCategoryRealmObject categoryObj = BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("category"), update);
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$category(categoryObj);
            }
        }
        if (json.has("skill")) {
            if (json.isNull("skill")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$skill(null);
            } else {
                UserSkillRealmObject skillObj = UserSkillRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("skill"), update);
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$skill(skillObj);
            }
        }
        if (json.has("processTypeRaw")) {
            if (json.isNull("processTypeRaw")) {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw(null);
            } else {
                ((JobRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw((String) json.getString("processTypeRaw"));
            }
        }
        // The result is always managed: either the proxy found by key or the object that
        // createObject returned.
        return obj;
    }

    @SuppressWarnings("cast")
    public static JobRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row without a primary key argument, and has no lookup or update
        // path. Fields are then applied in whatever order the stream gives them, so identifier is
        // set only when its name is read.
        JobRealmObject obj = realm.createObject(JobRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is compared with the known field names. An unknown name falls to the last
            // branch, where skipValue discards its value together with any nested structure.
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null has to be consumed with skipValue before the setter runs, or the
                // next nextName call would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("topText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$topText(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$topText((String) reader.nextString());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed first, and then the non-nullable isActive field
                    // is refused with IllegalArgumentException.
                    throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$isActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("possibleActions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$possibleActions(null);
                } else {
                    // Items are appended in stream order to the new row's list. Each one is parsed
                    // by the action proxy from the reader positioned at that array element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((JobRealmObjectRealmProxyInterface) obj).realmGet$possibleActions().add(item);
                    }
                    // endArray closes the array opened above and leaves the reader at the next
                    // name or at the end of the object.
                    reader.endArray();
                }
            } else if (name.equals("organizationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$organizationId(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$organizationId((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$createdAt(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("modifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$modifiedAt((String) reader.nextString());
                }
            } else if (name.equals("inquiryCreatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$inquiryCreatedAt(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$inquiryCreatedAt((String) reader.nextString());
                }
            } else if (name.equals("giverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$giverId(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$giverId((String) reader.nextString());
                }
            } else if (name.equals("workerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$workerId(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$workerId((String) reader.nextString());
                }
            } else if (name.equals("statusRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$statusRaw(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$statusRaw((String) reader.nextString());
                }
            } else if (name.equals("playerRoleRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$playerRoleRaw((String) reader.nextString());
                }
            } else if (name.equals("offerDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(null);
                } else {
                    // The nested parser reads the whole nested object from the same reader and
                    // leaves it on the next name of this object. category and skill below work the
                    // same way.
                    JobOfferRealmObject offerDetailsObj = JobOfferRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offerDetails(offerDetailsObj);
                }
            } else if (name.equals("offeringId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringId(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringId((String) reader.nextString());
                }
            } else if (name.equals("offeringName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringName(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringName((String) reader.nextString());
                }
            } else if (name.equals("offeringTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$offeringTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("metadataRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$metadataRaw((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$category(null);
                } else {
                    BusinessCategoryRealmObject categoryObj = BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$category(categoryObj);
                }
            } else if (name.equals("skill")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$skill(null);
                } else {
                    UserSkillRealmObject skillObj = UserSkillRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$skill(skillObj);
                }
            } else if (name.equals("processTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw(null);
                } else {
                    ((JobRealmObjectRealmProxyInterface) obj).realmSet$processTypeRaw((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Closes this object and leaves the reader just after it, so a caller parsing an enclosing
        // array can continue.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a JobRealmObject into this Realm. It rejects objects owned by a Realm on another
     * thread, returns objects already stored in a file with the same path unchanged, and otherwise
     * updates an existing row found by key or copies the object into a new one. The cache maps
     * each source object to its managed counterpart across the whole object graph.
     */
    public static JobRealmObject copyOrUpdate(Realm realm, JobRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An unmanaged object has a null realm field, so it passes this check and the next one.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this file, so no copy is made. It is
        // returned as is even when it came from a different Realm instance on the same thread.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        io.realm.JobRealmObjectRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and is switched off when no row has the key, so
        // the call then goes to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(JobRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key must be non-null only when update is requested; without update, this method
            // does no such check.
            if (((JobRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((JobRealmObjectRealmProxyInterface) object).realmGet$identifier());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.JobRealmObjectRealmProxy(realm.schema.getColumnInfo(JobRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is registered before update recurses, so a link that leads back to
                // this source object resolves to the same row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // copy still receives the caller's original update flag, so nested objects may be updated
        // even when this one is new. Example: update true, key "j1" not found, canUpdate becomes
        // false, and copy(realm, object, true, cache) runs.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static JobRealmObject copy(Realm realm, JobRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Creates the row with the source's identifier as its key. The row is added to the cache
        // right away, so a nested object that points back to this source reuses the new row
        // instead of copying it again.
        JobRealmObject realmObject = realm.createObject(JobRealmObject.class, ((JobRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((JobRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$topText(((JobRealmObjectRealmProxyInterface) newObject).realmGet$topText());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$isActive(((JobRealmObjectRealmProxyInterface) newObject).realmGet$isActive());
        // For each list item the cache is checked first. Items not seen yet go through the action
        // proxy's copyOrUpdate with the same update flag. A null source list leaves the new row's
        // list untouched.
        RealmList<JobEntityActionRealmObject> possibleActionsList = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$possibleActions();
        if (possibleActionsList != null) {
            RealmList<JobEntityActionRealmObject> possibleActionsRealmList = ((JobRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
            for (int i = 0; i < possibleActionsList.size(); i++) {
                JobEntityActionRealmObject possibleActionsItem = possibleActionsList.get(i);
                JobEntityActionRealmObject cachepossibleActions = (JobEntityActionRealmObject) cache.get(possibleActionsItem);
                if (cachepossibleActions != null) {
                    possibleActionsRealmList.add(cachepossibleActions);
                } else {
                    possibleActionsRealmList.add(JobEntityActionRealmObjectRealmProxy.copyOrUpdate(realm, possibleActionsItem, update, cache));
                }
            }
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$inquiryCreatedAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$inquiryCreatedAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$giverId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$giverId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$workerId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$workerId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$statusRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$statusRaw());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$playerRoleRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$playerRoleRaw());
        // Single links follow the same cache-first rule. A null source link sets the link to null
        // explicitly, and category and skill below are handled the same way.
        JobOfferRealmObject offerDetailsObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$offerDetails();
        if (offerDetailsObj != null) {
            JobOfferRealmObject cacheofferDetails = (JobOfferRealmObject) cache.get(offerDetailsObj);
            if (cacheofferDetails != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(cacheofferDetails);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.copyOrUpdate(realm, offerDetailsObj, update, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(null);
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringName(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringName());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringTypeRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringTypeRaw());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$metadataRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$metadataRaw());
        BusinessCategoryRealmObject categoryObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$category();
        if (categoryObj != null) {
            BusinessCategoryRealmObject cachecategory = (BusinessCategoryRealmObject) cache.get(categoryObj);
            if (cachecategory != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(cachecategory);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoryObj, update, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(null);
        }
        UserSkillRealmObject skillObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$skill();
        if (skillObj != null) {
            UserSkillRealmObject cacheskill = (UserSkillRealmObject) cache.get(skillObj);
            if (cacheskill != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(cacheskill);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillObj, update, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(null);
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$processTypeRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$processTypeRaw());
        // Returns the managed row created above, now filled from the source object.
        return realmObject;
    }

    /**
     * Builds an unmanaged JobRealmObject from a managed one, copying plain fields and following
     * links up to maxDepth. Depth counts link hops from the starting object. Links reached beyond
     * maxDepth become null, and at exactly maxDepth the list field is set to null rather than to
     * an empty list. Example with maxDepth 1: the job at depth 0 copies its actions at depth 1,
     * and those actions follow none of their own links.
     */
    public static JobRealmObject createDetachedCopy(JobRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null both for a null link and for any object reached beyond the limit, for
        // example currentDepth 2 with maxDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and the smallest depth at which
        // that copy was filled.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        JobRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 1 and met again at depth 2 gives 2 >=
                // 1, so the existing copy is returned without refilling it.
                return (JobRealmObject)cachedObject.object;
            }
            // An object met now at a shallower depth than before, for example depth 0 after depth
            // 1, has the same instance refilled below so its links can reach one level further.
            // minDepth is lowered to record that.
            unmanagedObject = (JobRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new JobRealmObject();
            // The new copy is cached before its fields are filled, so a link that leads back to
            // this object during the recursion finds the entry instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$topText(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$topText());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$isActive(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$isActive());

        // Deep copy of possibleActions
        if (currentDepth == maxDepth) {
            ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$possibleActions(null);
        } else {
            // A fresh unmanaged list is attached before it is filled. Each item is copied at
            // nextDepth, which is at most maxDepth here because the equal case was handled above.
            RealmList<JobEntityActionRealmObject> managedpossibleActionsList = ((JobRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
            RealmList<JobEntityActionRealmObject> unmanagedpossibleActionsList = new RealmList<JobEntityActionRealmObject>();
            ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$possibleActions(unmanagedpossibleActionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpossibleActionsList.size();
            for (int i = 0; i < size; i++) {
                JobEntityActionRealmObject item = JobEntityActionRealmObjectRealmProxy.createDetachedCopy(managedpossibleActionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpossibleActionsList.add(item);
            }
        }

        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$organizationId(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$organizationId());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$createdAt(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$createdAt());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$modifiedAt(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$modifiedAt());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$inquiryCreatedAt(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$inquiryCreatedAt());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$giverId(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$giverId());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$workerId(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$workerId());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$statusRaw(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$statusRaw());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$playerRoleRaw(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$playerRoleRaw());

        // Deep copy of offerDetails
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.createDetachedCopy(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$offerDetails(), currentDepth + 1, maxDepth, cache));
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$offeringId(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$offeringId());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$offeringName(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$offeringName());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$offeringTypeRaw(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$offeringTypeRaw());
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$metadataRaw(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$metadataRaw());

        // Deep copy of category
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.createDetachedCopy(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$category(), currentDepth + 1, maxDepth, cache));

        // Deep copy of skill
        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$skill(UserSkillRealmObjectRealmProxy.createDetachedCopy(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$skill(), currentDepth + 1, maxDepth, cache));

        ((JobRealmObjectRealmProxyInterface) unmanagedObject).realmSet$processTypeRaw(((JobRealmObjectRealmProxyInterface) realmObject).realmGet$processTypeRaw());
        // Returns the unmanaged copy. Through the cache, the same instance may also be referenced
        // from other places in the copied graph.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source's values, except
     * identifier, which already matched during the lookup. Nested objects are brought in with
     * update passed as true, whatever the caller originally asked for.
     */
    static JobRealmObject update(Realm realm, JobRealmObject realmObject, JobRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$topText(((JobRealmObjectRealmProxyInterface) newObject).realmGet$topText());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$isActive(((JobRealmObjectRealmProxyInterface) newObject).realmGet$isActive());
        RealmList<JobEntityActionRealmObject> possibleActionsList = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$possibleActions();
        RealmList<JobEntityActionRealmObject> possibleActionsRealmList = ((JobRealmObjectRealmProxyInterface) realmObject).realmGet$possibleActions();
        // The managed list is always cleared, so a null source list leaves the row with no actions
        // instead of keeping the old ones.
        possibleActionsRealmList.clear();
        if (possibleActionsList != null) {
            for (int i = 0; i < possibleActionsList.size(); i++) {
                JobEntityActionRealmObject possibleActionsItem = possibleActionsList.get(i);
                JobEntityActionRealmObject cachepossibleActions = (JobEntityActionRealmObject) cache.get(possibleActionsItem);
                if (cachepossibleActions != null) {
                    possibleActionsRealmList.add(cachepossibleActions);
                } else {
                    possibleActionsRealmList.add(JobEntityActionRealmObjectRealmProxy.copyOrUpdate(realm, possibleActionsItem, true, cache));
                }
            }
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$organizationId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$organizationId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$createdAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$createdAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$modifiedAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$modifiedAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$inquiryCreatedAt(((JobRealmObjectRealmProxyInterface) newObject).realmGet$inquiryCreatedAt());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$giverId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$giverId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$workerId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$workerId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$statusRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$statusRaw());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$playerRoleRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$playerRoleRaw());
        // Single links use the same cache-first rule as in copy, and a null source value unlinks.
        // category and skill below behave the same way.
        JobOfferRealmObject offerDetailsObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$offerDetails();
        if (offerDetailsObj != null) {
            JobOfferRealmObject cacheofferDetails = (JobOfferRealmObject) cache.get(offerDetailsObj);
            if (cacheofferDetails != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(cacheofferDetails);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(JobOfferRealmObjectRealmProxy.copyOrUpdate(realm, offerDetailsObj, true, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offerDetails(null);
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringId(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringId());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringName(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringName());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$offeringTypeRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$offeringTypeRaw());
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$metadataRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$metadataRaw());
        BusinessCategoryRealmObject categoryObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$category();
        if (categoryObj != null) {
            BusinessCategoryRealmObject cachecategory = (BusinessCategoryRealmObject) cache.get(categoryObj);
            if (cachecategory != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(cachecategory);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, categoryObj, true, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$category(null);
        }
        UserSkillRealmObject skillObj = ((JobRealmObjectRealmProxyInterface) newObject).realmGet$skill();
        if (skillObj != null) {
            UserSkillRealmObject cacheskill = (UserSkillRealmObject) cache.get(skillObj);
            if (cacheskill != null) {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(cacheskill);
            } else {
                ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillObj, true, cache));
            }
        } else {
            ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$skill(null);
        }
        ((JobRealmObjectRealmProxyInterface) realmObject).realmSet$processTypeRaw(((JobRealmObjectRealmProxyInterface) newObject).realmGet$processTypeRaw());
        // Returns the same managed row that was passed in.
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that the accessors, which would call checkIfValid and read the row, are
        // never reached for an object that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output lists the fields in declaration order as {name:value} pairs joined by commas
        // inside "JobRealmObject = [ ]". Null strings print as the word null.
        StringBuilder stringBuilder = new StringBuilder("JobRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topText:");
        stringBuilder.append(realmGet$topText() != null ? realmGet$topText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possibleActions:");
        // The list prints only its size, for example RealmList<JobEntityActionRealmObject>[3], and
        // not its contents.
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
        stringBuilder.append("{inquiryCreatedAt:");
        stringBuilder.append(realmGet$inquiryCreatedAt() != null ? realmGet$inquiryCreatedAt() : "null");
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
        stringBuilder.append("{offerDetails:");
        // Linked objects print only their class name or null, so printing never walks into linked
        // rows.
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

    @Override
    public int hashCode() {
        // Identity is the Realm file path, the table name and the row index, the same parts equals
        // compares. Two proxies on the same row therefore hash alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its two halves, as Long.hashCode does. For
        // example, index 5 gives 5, and index 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same file path, the same table name and the same row index. Field
        // values are not compared, so two separately obtained proxies on the same row are equal.
        if (this == o) return true;
        // Because getClass is compared, a plain unmanaged JobRealmObject is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        JobRealmObjectRealmProxy aJobRealmObject = (JobRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aJobRealmObject.realm.getPath();
        // A null-safe path comparison, under which two null paths count as equal. Table names are
        // compared the same way below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aJobRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only after the path and the table name have matched.
        if (row.getIndex() != aJobRealmObject.row.getIndex()) return false;

        return true;
    }
}
