/*
 * Maps the CallAssistantWebsiteRealmObject model onto a Realm table named
 * class_CallAssistantWebsiteRealmObject. On a managed instance, each getter or setter reads or
 * writes one column of the row the proxy points at, using column indices resolved once by the
 * nested column-info class. Static methods create the table and the tables it links to, check an
 * existing file's schema against the fifteen expected columns, and build or update rows from a
 * JSONObject, a streaming JsonReader or an unmanaged object. Copy paths recurse into the linked
 * step, theme and social-link objects through a shared cache map, so a source object reached twice
 * in one call maps to one result. The inherited realm and row fields must be assigned after
 * construction and before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;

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
 * A managed view of one row. It overrides the realmGet$ and realmSet$ accessors of all fifteen
 * fields, so values come from the database columns and not from the superclass fields.
 */
public class CallAssistantWebsiteRealmObjectRealmProxy extends CallAssistantWebsiteRealmObject
        implements RealmObjectProxy, CallAssistantWebsiteRealmObjectRealmProxyInterface {

    /**
     * Resolves and holds the column index of each field in the table. Accessors then address
     * columns by number on every call instead of looking up a name. Each index comes from
     * getValidColumnIndex, called with the file path, the table, the class name and the field
     * name.
     */
    static final class CallAssistantWebsiteRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long typeStringIndex;
        public final long titleIndex;
        public final long placeholderTitleIndex;
        public final long bioIndex;
        public final long placeholderBioIndex;
        public final long enabledIndex;
        public final long updateAtIndex;
        public final long hasScheduleTimesIndex;
        public final long meetingCanBeScheduledIndex;
        public final long firstStepIndex;
        public final long themeIndex;
        public final long socialLinkPositionIndex;
        public final long socialLinksIndex;
        public final long trialLeftIndex;

        CallAssistantWebsiteRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of fifteen matches the number of fields put into the map below.
            // The map never needs to grow while it is filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            // Each index is stored twice: in a final field for direct use by the accessors, and in
            // the name-keyed map for code that only holds the base ColumnInfo type.
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);
            this.typeStringIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "typeString");
            indicesMap.put("typeString", this.typeStringIndex);
            this.titleIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "title");
            indicesMap.put("title", this.titleIndex);
            this.placeholderTitleIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "placeholderTitle");
            indicesMap.put("placeholderTitle", this.placeholderTitleIndex);
            this.bioIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "bio");
            indicesMap.put("bio", this.bioIndex);
            this.placeholderBioIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "placeholderBio");
            indicesMap.put("placeholderBio", this.placeholderBioIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "enabled");
            indicesMap.put("enabled", this.enabledIndex);
            this.updateAtIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "updateAt");
            indicesMap.put("updateAt", this.updateAtIndex);
            this.hasScheduleTimesIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "hasScheduleTimes");
            indicesMap.put("hasScheduleTimes", this.hasScheduleTimesIndex);
            this.meetingCanBeScheduledIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "meetingCanBeScheduled");
            indicesMap.put("meetingCanBeScheduled", this.meetingCanBeScheduledIndex);
            this.firstStepIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "firstStep");
            indicesMap.put("firstStep", this.firstStepIndex);
            this.themeIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "theme");
            indicesMap.put("theme", this.themeIndex);
            this.socialLinkPositionIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "socialLinkPosition");
            indicesMap.put("socialLinkPosition", this.socialLinkPositionIndex);
            this.socialLinksIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "socialLinks");
            indicesMap.put("socialLinks", this.socialLinksIndex);
            this.trialLeftIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteRealmObject", "trialLeft");
            indicesMap.put("trialLeft", this.trialLeftIndex);

            // Hands the name-to-index map to the ColumnInfo base class. Callers that know only a
            // field name can then find its column without the typed fields of this subclass.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in declaration order, which is also the order in which initTable adds the
     * columns. Wrapping the list as unmodifiable lets getFieldNames return the one shared instance
     * without any caller being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("typeString");
        fieldNames.add("title");
        fieldNames.add("placeholderTitle");
        fieldNames.add("bio");
        fieldNames.add("placeholderBio");
        fieldNames.add("enabled");
        fieldNames.add("updateAt");
        fieldNames.add("hasScheduleTimes");
        fieldNames.add("meetingCanBeScheduled");
        fieldNames.add("firstStep");
        fieldNames.add("theme");
        fieldNames.add("socialLinkPosition");
        fieldNames.add("socialLinks");
        fieldNames.add("trialLeft");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Typed column indices shared by every accessor of this proxy. They are set once in the
     * constructor and never changed.
     */
    private final CallAssistantWebsiteRealmObjectColumnInfo columnInfo;
    /**
     * Created on the first realmGet$socialLinks call and reused for the rest of this proxy's life.
     * realmSet$socialLinks works through a freshly fetched LinkView and does not touch this field.
     */
    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList;

    /**
     * Stores only the column info. The cast fails with ClassCastException if a ColumnInfo of
     * another model class is passed. The realm and row fields stay unset until the caller assigns
     * them, as createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
     */
    CallAssistantWebsiteRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantWebsiteRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // checkIfValid runs first in every accessor, before the row is read or written. Use of
        // this object after its Realm is no longer usable is therefore reported by Realm itself,
        // before any native row call.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // identifier is created as a non-nullable primary-key column in initTable. A null is
        // rejected here with IllegalArgumentException before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$typeString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeStringIndex);
    }

    @Override
    public void realmSet$typeString(String value) {
        realm.checkIfValid();
        if (value == null) {
            // typeString is a nullable column, so null is stored as a column null through setNull,
            // and the method returns before setString could be reached.
            row.setNull(columnInfo.typeStringIndex);
            return;
        }
        row.setString(columnInfo.typeStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        realm.checkIfValid();
        if (value == null) {
            // The same null handling as typeString: title was added with nullable true, so a null
            // argument clears the column instead of being refused.
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public boolean realmGet$placeholderTitle() {
        realm.checkIfValid();
        // The boolean columns are created non-nullable. The getter needs no null case and always
        // returns true or false.
        return (boolean) row.getBoolean(columnInfo.placeholderTitleIndex);
    }

    @Override
    public void realmSet$placeholderTitle(boolean value) {
        realm.checkIfValid();
        // The primitive parameter cannot be null, so the setter writes straight through, with no
        // check beyond checkIfValid.
        row.setBoolean(columnInfo.placeholderTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$bio() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bioIndex);
    }

    @Override
    public void realmSet$bio(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bioIndex);
            return;
        }
        row.setString(columnInfo.bioIndex, value);
    }

    @Override
    public boolean realmGet$placeholderBio() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.placeholderBioIndex);
    }

    @Override
    public void realmSet$placeholderBio(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.placeholderBioIndex, value);
    }

    @Override
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateAt() {
        realm.checkIfValid();
        // updateAt is kept as a plain nullable string column. Any format is up to the callers,
        // because nothing here parses or checks the text.
        return (java.lang.String) row.getString(columnInfo.updateAtIndex);
    }

    @Override
    public void realmSet$updateAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updateAtIndex);
            return;
        }
        row.setString(columnInfo.updateAtIndex, value);
    }

    @Override
    public boolean realmGet$hasScheduleTimes() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasScheduleTimesIndex);
    }

    @Override
    public void realmSet$hasScheduleTimes(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasScheduleTimesIndex, value);
    }

    @Override
    public boolean realmGet$meetingCanBeScheduled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.meetingCanBeScheduledIndex);
    }

    @Override
    public void realmSet$meetingCanBeScheduled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.meetingCanBeScheduledIndex, value);
    }

    @Override
    public CallAssistantStepRealmObject realmGet$firstStep() {
        realm.checkIfValid();
        // An unset link has no target row. It reads as null instead of being passed to realm.get
        // with a meaningless row index.
        if (row.isNullLink(columnInfo.firstStepIndex)) {
            return null;
        }
        // getLink returns the row index in the target table. realm.get wraps that row in a managed
        // CallAssistantStepRealmObject of this same Realm.
        return realm.get(CallAssistantStepRealmObject.class, row.getLink(columnInfo.firstStepIndex));
    }

    @Override
    public void realmSet$firstStep(CallAssistantStepRealmObject value) {
        realm.checkIfValid();
        // Passing null clears the link, and the step row it pointed to stays in its own table.
        if (value == null) {
            row.nullifyLink(columnInfo.firstStepIndex);
            return;
        }
        // Only managed, valid objects can be linked, because the link stores a row index. An
        // unmanaged object has no row to point to.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realm instances are compared by reference. An object from a different Realm instance
        // is rejected even when both instances open the same file.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link column stores only the target's row index in the step table. No field values
        // are copied into this row.
        row.setLink(columnInfo.firstStepIndex, value.row.getIndex());
    }

    @Override
    public CallAssistantWebsiteThemeRealmObject realmGet$theme() {
        realm.checkIfValid();
        // theme follows the same null-link rule as firstStep, but reads from the website theme
        // table.
        if (row.isNullLink(columnInfo.themeIndex)) {
            return null;
        }
        return realm.get(CallAssistantWebsiteThemeRealmObject.class, row.getLink(columnInfo.themeIndex));
    }

    @Override
    public void realmSet$theme(CallAssistantWebsiteThemeRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            // Clearing the theme link leaves the theme row itself in place in its table.
            row.nullifyLink(columnInfo.themeIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.themeIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialLinkPosition() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialLinkPositionIndex);
    }

    @Override
    public void realmSet$socialLinkPosition(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialLinkPositionIndex);
            return;
        }
        row.setString(columnInfo.socialLinkPositionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks() {
        // The validity check runs even when a cached list exists. A stale Realm is caught before
        // the cached list is handed out.
        realm.checkIfValid();
        // use the cached value if available
        if (socialLinksRealmList != null) {
            return socialLinksRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.socialLinksIndex);
            // The RealmList is built on the row's LinkView. Adding to or removing from the
            // returned list writes directly to this row's link list, and the class literal is cast
            // only to satisfy the generic constructor.
            socialLinksRealmList = new RealmList<CallAssistantWebsiteSocialLinkRealmObject>((Class<CallAssistantWebsiteSocialLinkRealmObject>) CallAssistantWebsiteSocialLinkRealmObject.class, linkView, realm);
            return socialLinksRealmList;
        }
    }

    @Override
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value) {
        realm.checkIfValid();
        // Fetches a fresh LinkView for the row instead of using socialLinksRealmList, so this
        // setter works whether or not the getter has run before.
        LinkView links = row.getLinkList(columnInfo.socialLinksIndex);
        // Clearing first makes the call a replacement, not an append. For a null argument the link
        // list is left empty rather than null, because a list column holds a list in every row.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked only as it is reached. If, say, the third of five elements is
        // invalid, the first two are already linked, the old contents are gone and the exception
        // ends the loop.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is added. The list therefore refers to existing
            // social-link rows and creates none.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public int realmGet$trialLeft() {
        realm.checkIfValid();
        // The INTEGER column is read as a long and narrowed to int. Values written through
        // realmSet$trialLeft fit in an int and come back unchanged, while a larger stored value
        // would keep only its low 32 bits; for example, 4294967297 reads as 1.
        return (int) row.getLong(columnInfo.trialLeftIndex);
    }

    @Override
    public void realmSet$trialLeft(int value) {
        realm.checkIfValid();
        // The int argument widens to long with no loss, so every int value, including negatives,
        // is stored exactly.
        row.setLong(columnInfo.trialLeftIndex, value);
    }

    /**
     * Returns the table for this class and creates it only when the transaction does not yet have
     * it. Columns are added in the same order as FIELD_NAMES. An existing table is returned
     * untouched, with no column check; schema checking is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The name is the class name prefixed with class_, the same string getTableName returns
        // and validateTable looks up.
        if (!transaction.hasTable("class_CallAssistantWebsiteRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantWebsiteRealmObject");
            // The third argument sets nullability: false for identifier and for the boolean and
            // int fields, true for every other String field. validateTable later demands exactly
            // these settings.
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "typeString", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.BOOLEAN, "placeholderTitle", false);
            table.addColumn(RealmFieldType.STRING, "bio", true);
            table.addColumn(RealmFieldType.BOOLEAN, "placeholderBio", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.STRING, "updateAt", true);
            table.addColumn(RealmFieldType.BOOLEAN, "hasScheduleTimes", false);
            table.addColumn(RealmFieldType.BOOLEAN, "meetingCanBeScheduled", false);
            // The target table has to exist before addColumnLink can point a column at it, so the
            // step table is created through its own proxy first when it is absent.
            if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
                CallAssistantStepRealmObjectRealmProxy.initTable(transaction);
            }
            // An OBJECT link column holds at most one target row, here a row of the step table.
            table.addColumnLink(RealmFieldType.OBJECT, "firstStep", transaction.getTable("class_CallAssistantStepRealmObject"));
            if (!transaction.hasTable("class_CallAssistantWebsiteThemeRealmObject")) {
                CallAssistantWebsiteThemeRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "theme", transaction.getTable("class_CallAssistantWebsiteThemeRealmObject"));
            table.addColumn(RealmFieldType.STRING, "socialLinkPosition", true);
            if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
                CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.initTable(transaction);
            }
            // A LIST link column holds an ordered list of social-link row indices. Duplicates are
            // possible because the list stores indices, not distinct objects.
            table.addColumnLink(RealmFieldType.LIST, "socialLinks", transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject"));
            table.addColumn(RealmFieldType.INTEGER, "trialLeft", false);
            // The search index is added before identifier is made the primary key. validateTable
            // later fails the file if either the index or the primary key is absent.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            return table;
        }
        // An already existing table is returned as it is, even if its columns differ from the ones
        // this method would have added.
        return transaction.getTable("class_CallAssistantWebsiteRealmObject");
    }

    /**
     * Checks an existing file against the expected schema and returns the resolved column indices
     * on success. It checks, in order: the table exists, the column count is exactly fifteen, then
     * each field's presence, type and nullability. identifier must also be the indexed primary
     * key, and the link fields must have existing target tables with the same schema. The first
     * mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static CallAssistantWebsiteRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantWebsiteRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantWebsiteRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantWebsiteRealmObject");
        // The count must match exactly. A file with all fifteen expected columns plus one extra
        // still fails here, before any per-field check runs.
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        Map<String,RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The name-to-type map is built from the fifteen column positions, and the later checks
        // look fields up by name. A file whose columns are in another order therefore passes these
        // checks.
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability,
        // primary-key and link-target checks below address columns by index.
        final CallAssistantWebsiteRealmObjectColumnInfo columnInfo = new CallAssistantWebsiteRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be non-nullable in the file, the reverse of the rule for the other
        // String fields checked below.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary-key column index must equal the index of identifier. A table keyed
        // on another column, or with no key, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on identifier is required as well. This matches the addSearchIndex call
        // that initTable makes before setting the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("typeString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeString' in existing Realm file.");
        }
        // String fields other than identifier must be nullable in the file, matching the true
        // passed to addColumn for them in initTable.
        if (!table.isColumnNullable(columnInfo.typeStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeString' is required. Either set @Required to field 'typeString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("placeholderTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'placeholderTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("placeholderTitle") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'placeholderTitle' in existing Realm file.");
        }
        // The boolean fields map to primitive Java booleans, so their columns must be non-nullable
        // in the file.
        if (table.isColumnNullable(columnInfo.placeholderTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'placeholderTitle' does support null values in the existing Realm file. Use corresponding boxed type for field 'placeholderTitle' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bio")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bio' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bio") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bio' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bioIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bio' is required. Either set @Required to field 'bio' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("placeholderBio")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'placeholderBio' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("placeholderBio") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'placeholderBio' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.placeholderBioIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'placeholderBio' does support null values in the existing Realm file. Use corresponding boxed type for field 'placeholderBio' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("updateAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updateAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateAt' is required. Either set @Required to field 'updateAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasScheduleTimes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasScheduleTimes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasScheduleTimes") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasScheduleTimes' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasScheduleTimesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasScheduleTimes' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasScheduleTimes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("meetingCanBeScheduled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'meetingCanBeScheduled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("meetingCanBeScheduled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'meetingCanBeScheduled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.meetingCanBeScheduledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'meetingCanBeScheduled' does support null values in the existing Realm file. Use corresponding boxed type for field 'meetingCanBeScheduled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("firstStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstStep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A link field is checked in three steps: its column type must be OBJECT, the step table
        // must exist, and the link's actual target must have the same schema as that table.
        if (columnTypes.get("firstStep") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantStepRealmObject' for field 'firstStep'");
        }
        if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantStepRealmObject' for field 'firstStep'");
        }
        Table table_2 = transaction.getTable("class_CallAssistantStepRealmObject");
        // hasSameSchema compares the table the link actually points to with the expected step
        // table. A link column aimed at a different class fails even though its type is OBJECT.
        if (!table.getLinkTarget(columnInfo.firstStepIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'firstStep': '" + table.getLinkTarget(columnInfo.firstStepIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("theme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'theme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("theme") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantWebsiteThemeRealmObject' for field 'theme'");
        }
        if (!transaction.hasTable("class_CallAssistantWebsiteThemeRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantWebsiteThemeRealmObject' for field 'theme'");
        }
        Table table_3 = transaction.getTable("class_CallAssistantWebsiteThemeRealmObject");
        if (!table.getLinkTarget(columnInfo.themeIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'theme': '" + table.getLinkTarget(columnInfo.themeIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("socialLinkPosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialLinkPosition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialLinkPosition") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialLinkPosition' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialLinkPositionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialLinkPosition' is required. Either set @Required to field 'socialLinkPosition' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialLinks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialLinks'");
        }
        if (columnTypes.get("socialLinks") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantWebsiteSocialLinkRealmObject' for field 'socialLinks'");
        }
        if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantWebsiteSocialLinkRealmObject' for field 'socialLinks'");
        }
        Table table_4 = transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject");
        // For the list field, the LinkView's target table is compared with the social-link table
        // in the same way as for the single links.
        if (!table.getLinkTarget(columnInfo.socialLinksIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'socialLinks': '" + table.getLinkTarget(columnInfo.socialLinksIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("trialLeft")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trialLeft' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trialLeft") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'trialLeft' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.trialLeftIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trialLeft' does support null values in the existing Realm file. Use corresponding boxed type for field 'trialLeft' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all fifteen fields pass. The returned indices are the same ones the
        // proxy constructor receives through the schema.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed object from a JSONObject. With update true, a row whose identifier matches
     * the JSON value is reused; otherwise a new row is created. Only keys present in the JSON are
     * applied, so absent keys keep the existing or default values. An explicit null for a
     * primitive field throws IllegalArgumentException, and nested objects go through their own
     * proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantWebsiteRealmObjectRealmProxy obj = null;
        // With update false, no lookup is made and a new row is always created below. A clash with
        // an existing identifier is then left to createObject.
        if (update) {
            Table table = realm.getTable(CallAssistantWebsiteRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json isNull is also true when the key is absent. So the lookup runs only for a
            // present, non-null identifier, and any other case falls through to creation.
            if (!json.isNull("identifier")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // findFirstString returns -1 when no row has that identifier. obj then stays null
                // and the creation branch below runs.
                if (rowIndex != -1L) {
                    // The row already exists, so the proxy is built directly and wired to it.
                    // Creating an object here would add a second row instead of updating this one.
                    obj = new CallAssistantWebsiteRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantWebsiteRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                } 
            }
        }
        // Creation runs when update is false or when the lookup found no row. When identifier is
        // present, its value is passed as the primary key so the row is keyed from the start.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantWebsiteRealmObjectRealmProxy) realm.createObject(CallAssistantWebsiteRealmObject.class, null);
                } else {
                    obj = (CallAssistantWebsiteRealmObjectRealmProxy) realm.createObject(CallAssistantWebsiteRealmObject.class, json.getString("identifier"));
                }
            } else {
                // With no identifier key at all, the row is created without a primary-key value.
                obj = (CallAssistantWebsiteRealmObjectRealmProxy) realm.createObject(CallAssistantWebsiteRealmObject.class);
            }
        }
        // identifier is written again after creation or lookup. It carries the same value here,
        // and a JSON null reaches realmSet$identifier, which refuses it with
        // IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("typeString")) {
            if (json.isNull("typeString")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$typeString(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$typeString((String) json.getString("typeString"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // A JSON null for a primitive boolean cannot be stored, so it aborts the whole call.
        // Fields applied before this point stay written in the open transaction.
        if (json.has("placeholderTitle")) {
            if (json.isNull("placeholderTitle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field placeholderTitle to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$placeholderTitle((boolean) json.getBoolean("placeholderTitle"));
            }
        }
        if (json.has("bio")) {
            if (json.isNull("bio")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$bio(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$bio((String) json.getString("bio"));
            }
        }
        if (json.has("placeholderBio")) {
            if (json.isNull("placeholderBio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field placeholderBio to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$placeholderBio((boolean) json.getBoolean("placeholderBio"));
            }
        }
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("updateAt")) {
            if (json.isNull("updateAt")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$updateAt(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$updateAt((String) json.getString("updateAt"));
            }
        }
        if (json.has("hasScheduleTimes")) {
            if (json.isNull("hasScheduleTimes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasScheduleTimes to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$hasScheduleTimes((boolean) json.getBoolean("hasScheduleTimes"));
            }
        }
        if (json.has("meetingCanBeScheduled")) {
            if (json.isNull("meetingCanBeScheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field meetingCanBeScheduled to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$meetingCanBeScheduled((boolean) json.getBoolean("meetingCanBeScheduled"));
            }
        }
        if (json.has("firstStep")) {
            if (json.isNull("firstStep")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$firstStep(null);
            } else {
                // The nested step is created or updated first, with the same update flag, and only
                // then linked. A nested identifier match therefore reuses that step row instead of
                // adding one.
                CallAssistantStepRealmObject firstStepObj = CallAssistantStepRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("firstStep"), update);
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$firstStep(firstStepObj);
            }
        }
        if (json.has("theme")) {
            if (json.isNull("theme")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$theme(null);
            } else {
                CallAssistantWebsiteThemeRealmObject themeObj = CallAssistantWebsiteThemeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("theme"), update);
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$theme(themeObj);
            }
        }
        if (json.has("socialLinkPosition")) {
            if (json.isNull("socialLinkPosition")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinkPosition(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinkPosition((String) json.getString("socialLinkPosition"));
            }
        }
        if (json.has("socialLinks")) {
            // A JSON null for socialLinks goes through realmSet$socialLinks(null), which leaves
            // the list empty. It does not remove the social-link rows themselves.
            if (json.isNull("socialLinks")) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinks(null);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().clear();
                // The JSON array replaces the list: the clear above drops the old links, and each
                // element is then appended in array order. An empty array leaves the list empty.
                JSONArray array = json.getJSONArray("socialLinks");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is itself a JSON object handled by the social-link proxy with
                    // the same update flag. Two elements with the same nested key can resolve to
                    // one row that is then linked twice.
                    CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().add(item);
                }
            }
        }
        // trialLeft is a primitive int, so a JSON null is refused with IllegalArgumentException,
        // as for the boolean fields.
        if (json.has("trialLeft")) {
            if (json.isNull("trialLeft")) {
                throw new IllegalArgumentException("Trying to set non-nullable field trialLeft to null.");
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$trialLeft((int) json.getInt("trialLeft"));
            }
        }
        // The returned object is the managed proxy, whether it was created here or found by
        // identifier.
        return obj;
    }

    /**
     * Builds a new managed object from a streaming JsonReader that must be positioned at the start
     * of an object. This path never looks up an existing row. Fields are applied in stream order,
     * so a key that appears twice keeps its last value, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read, so no primary-key value is passed.
        // identifier is filled later, when its key comes up in the stream.
        CallAssistantWebsiteRealmObject obj = realm.createObject(CallAssistantWebsiteRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // The next token is peeked before it is consumed. For a null, skipValue consumes
                // the null token, which leaves the reader at the next name and not in the middle
                // of a value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("typeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$typeString(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$typeString((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("placeholderTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown. Parsing still
                    // stops here, and the fields already set stay on the new row.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field placeholderTitle to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$placeholderTitle((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$bio(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$bio((String) reader.nextString());
                }
            } else if (name.equals("placeholderBio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field placeholderBio to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$placeholderBio((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updateAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$updateAt(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$updateAt((String) reader.nextString());
                }
            } else if (name.equals("hasScheduleTimes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasScheduleTimes to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$hasScheduleTimes((boolean) reader.nextBoolean());
                }
            } else if (name.equals("meetingCanBeScheduled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field meetingCanBeScheduled to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$meetingCanBeScheduled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("firstStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$firstStep(null);
                } else {
                    // The step proxy reads the whole nested object from the same reader, including
                    // its opening and closing braces. This loop then resumes at the next name.
                    CallAssistantStepRealmObject firstStepObj = CallAssistantStepRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$firstStep(firstStepObj);
                }
            } else if (name.equals("theme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$theme(null);
                } else {
                    CallAssistantWebsiteThemeRealmObject themeObj = CallAssistantWebsiteThemeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$theme(themeObj);
                }
            } else if (name.equals("socialLinkPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinkPosition(null);
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinkPosition((String) reader.nextString());
                }
            } else if (name.equals("socialLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$socialLinks(null);
                } else {
                    // Array items are appended without clearing first. The row is new, so the list
                    // starts out empty; only a repeated socialLinks key would leave items from
                    // both arrays in it.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array item is read as a whole nested object by the social-link
                        // proxy, which always creates a new social-link row.
                        CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().add(item);
                    }
                    // Closes the array after the last item, so the outer loop continues with the
                    // next name of this object.
                    reader.endArray();
                }
            } else if (name.equals("trialLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field trialLeft to null.");
                } else {
                    ((CallAssistantWebsiteRealmObjectRealmProxyInterface) obj).realmSet$trialLeft((int) reader.nextInt());
                }
            } else {
                // A value under an unknown name is skipped whole, even when it is a nested object
                // or array, so the reader stays aligned with the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object, so a caller parsing an enclosing object can
        // go on reading the next name.
        reader.endObject();
        return obj;
    }

    /**
     * Puts a model object into this Realm. An object already managed by a Realm with the same file
     * path is returned unchanged. With update true, a row with the same identifier is overwritten
     * through update; otherwise a new row is built through copy. The cache maps each source object
     * to its managed result, so shared or cyclic links resolve to one row.
     */
    public static CallAssistantWebsiteRealmObject copyOrUpdate(Realm realm, CallAssistantWebsiteRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only objects that are unmanaged or belong to a Realm on this thread are accepted. The
        // thread ids of the two Realm instances are compared.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // File paths are compared, not instances. An object from another instance of the same file
        // on this thread is returned as it is, with no copy made.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantWebsiteRealmObjectRealmProxy realmObject = null;
        // canUpdate starts as the requested flag and is turned off when no row matches. The update
        // flag itself is kept for the copy path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantWebsiteRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            Object primaryKeyValue = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // update mode needs a primary key to search by, so a null identifier is refused before
            // any lookup.
            if (primaryKeyValue == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // The search runs on the primary-key column, which validateTable requires to be the
            // identifier column.
            rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            if (rowIndex == -1L) {
                // No row matches, so copy runs instead. copy still receives the original update
                // flag, so the linked step, theme and social links can match existing rows.
                canUpdate = false;
            } else {
                realmObject = new CallAssistantWebsiteRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantWebsiteRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is registered before update follows its links. A nested object that
                // refers back to this one then finds this row in the cache instead of being copied
                // again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // The ternary picks update only when a matching row was found. In every other case a new
        // row is created by copy.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's identifier and copies every field into it. Each link
     * or list item is first looked up in the cache and otherwise passed to its own proxy's
     * copyOrUpdate with the same update flag. The source object is only read.
     */
    public static CallAssistantWebsiteRealmObject copy(Realm realm, CallAssistantWebsiteRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CallAssistantWebsiteRealmObject realmObject = realm.createObject(CallAssistantWebsiteRealmObject.class, ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // The new row is registered in the cache before links are followed. A linked object
        // pointing back to newObject therefore reuses this row instead of creating a second row
        // with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$typeString(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$typeString());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$title(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$title());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$placeholderTitle(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$placeholderTitle());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$bio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$bio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$placeholderBio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$placeholderBio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$updateAt(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$updateAt());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$hasScheduleTimes(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$hasScheduleTimes());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$meetingCanBeScheduled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$meetingCanBeScheduled());
        // For a null firstStep the link is explicitly cleared. Otherwise the linked step is reused
        // from the cache or passed to its own proxy's copyOrUpdate.
        CallAssistantStepRealmObject firstStepObj = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$firstStep();
        if (firstStepObj != null) {
            // The cache holds RealmObjectProxy values keyed by the source object. The cast turns a
            // hit back into the model type for the setter.
            CallAssistantStepRealmObject cachefirstStep = (CallAssistantStepRealmObject) cache.get(firstStepObj);
            if (cachefirstStep != null) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(cachefirstStep);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, firstStepObj, update, cache));
            }
        } else {
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(null);
        }
        CallAssistantWebsiteThemeRealmObject themeObj = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$theme();
        if (themeObj != null) {
            CallAssistantWebsiteThemeRealmObject cachetheme = (CallAssistantWebsiteThemeRealmObject) cache.get(themeObj);
            if (cachetheme != null) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(cachetheme);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(CallAssistantWebsiteThemeRealmObjectRealmProxy.copyOrUpdate(realm, themeObj, update, cache));
            }
        } else {
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(null);
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$socialLinkPosition(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$socialLinkPosition());
        // A null source list leaves the new row's list as createObject made it. Otherwise items
        // are appended in source order, with no clear beforehand.
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksList = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$socialLinks();
        if (socialLinksList != null) {
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
            // The loop goes by index and keeps the source's order. If the same source item appears
            // twice, the second pass hits the cache, and the same managed row is linked twice.
            for (int i = 0; i < socialLinksList.size(); i++) {
                CallAssistantWebsiteSocialLinkRealmObject socialLinksItem = socialLinksList.get(i);
                CallAssistantWebsiteSocialLinkRealmObject cachesocialLinks = (CallAssistantWebsiteSocialLinkRealmObject) cache.get(socialLinksItem);
                if (cachesocialLinks != null) {
                    socialLinksRealmList.add(cachesocialLinks);
                } else {
                    // An item not yet in the cache goes through copyOrUpdate. An item already
                    // managed by this Realm's file comes back as it is and is linked directly.
                    socialLinksRealmList.add(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteSocialLinkRealmObject) socialLinksList.get(i), update, cache));
                }
            }
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$trialLeft(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$trialLeft());
        // Returns the managed object created at the start of copy, not the source passed in.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, with links followed to at most maxDepth
     * levels. This object is at currentDepth, and its links are copied at currentDepth plus one.
     * Beyond maxDepth a link becomes null. For example, with maxDepth 1 and currentDepth 0,
     * firstStep is copied, but firstStep's own links come out null.
     */
    public static CallAssistantWebsiteRealmObject createDetachedCopy(CallAssistantWebsiteRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null input, or a call past the depth limit, gives null. That is how a link becomes
        // null in the copy once the limit is reached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and shared across the whole recursive copy, so
        // an object reached twice maps to one unmanaged instance.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantWebsiteRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so its links
                // already go at least as deep as this call would take them, and it is returned as
                // it is.
                return (CallAssistantWebsiteRealmObject)cachedObject.object;
            } else {
                // Example: the object was first reached at depth 2 with maxDepth 2, so its links
                // were cut off. Reached again at depth 1, it is refilled in place, so every holder
                // of this instance sees the deeper links.
                unmanagedObject = (CallAssistantWebsiteRealmObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged instance is used only the first time this managed object is reached
            // in the current copy.
            unmanagedObject = new CallAssistantWebsiteRealmObject();
            // The new instance is registered with its depth before any field is copied. A cycle
            // that leads back to this object then gets this instance instead of recursing without
            // end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeString(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$typeString());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$title(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$title());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$placeholderTitle(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$placeholderTitle());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$bio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$bio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$placeholderBio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$placeholderBio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$enabled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$updateAt(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$updateAt());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$hasScheduleTimes(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$hasScheduleTimes());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$meetingCanBeScheduled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$meetingCanBeScheduled());

        // Deep copy of firstStep
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.createDetachedCopy(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$firstStep(), currentDepth + 1, maxDepth, cache));

        // Deep copy of theme
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$theme(CallAssistantWebsiteThemeRealmObjectRealmProxy.createDetachedCopy(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$theme(), currentDepth + 1, maxDepth, cache));
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$socialLinkPosition(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinkPosition());

        // Deep copy of socialLinks
        if (currentDepth == maxDepth) {
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$socialLinks(null);
        } else {
            // This branch runs only while currentDepth is below maxDepth. At the limit the list
            // field is set to null, not to an empty list.
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> managedsocialLinksList = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
            // A new unmanaged RealmList is created and attached before it is filled, so the copy
            // never shares the managed list.
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> unmanagedsocialLinksList = new RealmList<CallAssistantWebsiteSocialLinkRealmObject>();
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$socialLinks(unmanagedsocialLinksList);
            // nextDepth is at most maxDepth here, so createDetachedCopy returns a copy for each
            // item. With maxDepth 1 at depth 0, for example, each social link is copied at depth 1
            // with its own links cut off.
            int nextDepth = currentDepth + 1;
            int size = managedsocialLinksList.size();
            for (int i = 0; i < size; i++) {
                // Items go through the shared cache, so a social link that is also reached another
                // way in the graph becomes one unmanaged instance in both places.
                CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createDetachedCopy(managedsocialLinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedsocialLinksList.add(item);
            }
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) unmanagedObject).realmSet$trialLeft(((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$trialLeft());
        // The unmanaged copy has no Realm, so later changes to it do not reach the database unless
        // it is copied back in.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with values from newObject, except
     * identifier. identifier is the key the row was matched by and stays as it is. Links are
     * resolved through the cache or through copyOrUpdate with update forced to true, so nested
     * objects also match existing rows by their keys.
     */
    static CallAssistantWebsiteRealmObject update(Realm realm, CallAssistantWebsiteRealmObject realmObject, CallAssistantWebsiteRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$typeString(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$typeString());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$title(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$title());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$placeholderTitle(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$placeholderTitle());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$bio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$bio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$placeholderBio(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$placeholderBio());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$updateAt(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$updateAt());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$hasScheduleTimes(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$hasScheduleTimes());
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$meetingCanBeScheduled(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$meetingCanBeScheduled());
        // For a null firstStep in newObject the link on the row is cleared. It is not kept at its
        // old value.
        CallAssistantStepRealmObject firstStepObj = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$firstStep();
        if (firstStepObj != null) {
            // A step already converted in this call is reused from the cache. This keeps one
            // managed row per source object even when several parents refer to it.
            CallAssistantStepRealmObject cachefirstStep = (CallAssistantStepRealmObject) cache.get(firstStepObj);
            // On a cache miss, copyOrUpdate is called with update true regardless of how the outer
            // call began. A step with a matching key is overwritten, not duplicated.
            if (cachefirstStep != null) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(cachefirstStep);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, firstStepObj, true, cache));
            }
        } else {
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(null);
        }
        // The theme follows the same rules as firstStep: null clears the link, a cache hit is
        // reused and a miss is passed to copyOrUpdate with update true.
        CallAssistantWebsiteThemeRealmObject themeObj = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$theme();
        if (themeObj != null) {
            CallAssistantWebsiteThemeRealmObject cachetheme = (CallAssistantWebsiteThemeRealmObject) cache.get(themeObj);
            if (cachetheme != null) {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(cachetheme);
            } else {
                ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(CallAssistantWebsiteThemeRealmObjectRealmProxy.copyOrUpdate(realm, themeObj, true, cache));
            }
        } else {
            ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$theme(null);
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$socialLinkPosition(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$socialLinkPosition());
        // Both lists are read before any change. The managed list belongs to the row being
        // updated, while newObject's list is the source.
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksList = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$socialLinks();
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList = ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
        // Clearing makes the source list replace the old links. A null source list leaves the row
        // with an empty list, and the social-link rows themselves are not deleted.
        socialLinksRealmList.clear();
        if (socialLinksList != null) {
            // Items are added in source order. A repeated item is linked once for each time it
            // appears.
            for (int i = 0; i < socialLinksList.size(); i++) {
                CallAssistantWebsiteSocialLinkRealmObject socialLinksItem = socialLinksList.get(i);
                // The cache is checked first, so an item already converted in this call adds the
                // same managed row again.
                CallAssistantWebsiteSocialLinkRealmObject cachesocialLinks = (CallAssistantWebsiteSocialLinkRealmObject) cache.get(socialLinksItem);
                if (cachesocialLinks != null) {
                    socialLinksRealmList.add(cachesocialLinks);
                } else {
                    // An uncached item goes through copyOrUpdate with update true. An existing
                    // social-link row with the same key is overwritten and linked, and no new row
                    // is made.
                    socialLinksRealmList.add(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteSocialLinkRealmObject) socialLinksList.get(i), true, cache));
                }
            }
        }
        ((CallAssistantWebsiteRealmObjectRealmProxyInterface) realmObject).realmSet$trialLeft(((CallAssistantWebsiteRealmObjectRealmProxyInterface) newObject).realmGet$trialLeft());
        // Returns the same managed instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line summary for debugging. Scalar fields show their values, link fields show
     * only the target class name or null, and the list shows only its size, so nested objects are
     * never walked.
     */
    @Override
    public String toString() {
        // An invalid object is reported instead of read, because every getter below starts with
        // checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field is written as a {name:value} group, separated by commas, inside brackets that
        // open with the model class name.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantWebsiteRealmObject = [");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeString:");
        stringBuilder.append(realmGet$typeString() != null ? realmGet$typeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeholderTitle:");
        stringBuilder.append(realmGet$placeholderTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bio:");
        stringBuilder.append(realmGet$bio() != null ? realmGet$bio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeholderBio:");
        stringBuilder.append(realmGet$placeholderBio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateAt:");
        stringBuilder.append(realmGet$updateAt() != null ? realmGet$updateAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasScheduleTimes:");
        stringBuilder.append(realmGet$hasScheduleTimes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingCanBeScheduled:");
        stringBuilder.append(realmGet$meetingCanBeScheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstStep:");
        // Only the presence of the step is shown, by class name. Its fields are not read, so
        // printing never follows links.
        stringBuilder.append(realmGet$firstStep() != null ? "CallAssistantStepRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theme:");
        stringBuilder.append(realmGet$theme() != null ? "CallAssistantWebsiteThemeRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialLinkPosition:");
        stringBuilder.append(realmGet$socialLinkPosition() != null ? realmGet$socialLinkPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialLinks:");
        // The list is summarised by its element count; for example, three links print as
        // RealmList<CallAssistantWebsiteSocialLinkRealmObject>[3].
        stringBuilder.append("RealmList<CallAssistantWebsiteSocialLinkRealmObject>[").append(realmGet$socialLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trialLeft:");
        stringBuilder.append(realmGet$trialLeft());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends only on which row this is: the Realm path, the table name and the row
     * index. Changing field values leaves it unchanged, and two proxies for the same row hash
     * alike.
     */
    @Override
    public int hashCode() {
        // Reads realm and row with no validity check, so the proxy must already be wired to a
        // Realm and a row.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The hashes are combined with the usual start value 17 and multiplier 31. A null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. For
        // row 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row: the same Realm path, the same table
     * name and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself without any Realm access.
        if (this == o) return true;
        // The exact classes must match, so an unmanaged CallAssistantWebsiteRealmObject is never
        // equal to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantWebsiteRealmObjectRealmProxy aCallAssistantWebsiteRealmObject = (CallAssistantWebsiteRealmObjectRealmProxy)o;

        // Paths are compared, not Realm instances. Proxies from two instances on the same file and
        // row are equal.
        String path = realm.getPath();
        String otherPath = aCallAssistantWebsiteRealmObject.realm.getPath();
        // Null paths are handled on both sides. Two null paths count as equal, while one null path
        // against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantWebsiteRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only after the path and table name have already matched.
        if (row.getIndex() != aCallAssistantWebsiteRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable creates and validateTable checks. It is the class name
     * prefixed with class_.
     */
    public static String getTableName() {
        return "class_CallAssistantWebsiteRealmObject";
    }

}
