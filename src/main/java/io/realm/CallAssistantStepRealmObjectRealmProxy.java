/*
 * Binds the CallAssistantStepRealmObject model to the Realm table
 * class_CallAssistantStepRealmObject, reading and writing one table row through column indices
 * resolved by name. The nested column-info class maps each of the 24 field names to its column
 * index, and every realmGet$/realmSet$ override uses those indices on the row bound to the proxy.
 * Static helpers create the table schema, check an existing file against it, build managed objects
 * from JSON objects or streamed JSON, copy or merge unmanaged objects keyed on the identifier
 * primary key, and make depth-limited detached copies. A proxy needs its realm and row assigned
 * before any accessor runs, and equality and hashing use the Realm path, table name and row index
 * rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;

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

public class CallAssistantStepRealmObjectRealmProxy extends CallAssistantStepRealmObject  implements RealmObjectProxy, CallAssistantStepRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved once by name so the accessors never
     * search for columns on each call. All 24 index fields are final and set only in the
     * constructor, so an instance stays tied to the column layout of the table it was built from.
     */
    static final class CallAssistantStepRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long nameIndex;
        public final long openingMessageIndex;
        public final long closingMessageIndex;
        public final long enabledIndex;
        public final long inactiveIndex;
        public final long typeRawIndex;
        public final long serverUnknownTypeIndex;
        public final long websiteTypeRawIndex;
        public final long scheduleIdIndex;
        public final long parentIdIndex;
        public final long deactivatedAtIndex;
        public final long deactivationReasonCodesIndex;
        public final long stepsIndex;
        public final long albumAttachmentsIndex;
        public final long contactFormIndex;
        public final long deliverEmailIndex;
        public final long requiredIndex;
        public final long formInitContactIndex;
        public final long questionTypeRawIndex;
        public final long dealNameDefaultIndex;
        public final long dealDescriptionIndex;
        public final long dealExpirationIndex;
        public final long phoneNumberIndex;

        /**
         * Each index comes from getValidColumnIndex, which is given the file path, the table, the
         * class name and the field name, and is stored both in its own field and in a
         * name-to-index map. The map keys must spell the same names as FIELD_NAMES and the columns
         * added by initTable, or lookups by name through the base class would not find the field.
         */
        CallAssistantStepRealmObjectColumnInfo(String path, Table table) {
            // Sized for the 24 entries put into it below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            // identifier is the primary-key column; its index is used by every getter and setter
            // of that field and by the nullability check in validateTable.
            indicesMap.put("identifier", this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "identifier"));
            indicesMap.put("name", this.nameIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "name"));
            indicesMap.put("openingMessage", this.openingMessageIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "openingMessage"));
            indicesMap.put("closingMessage", this.closingMessageIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "closingMessage"));
            indicesMap.put("enabled", this.enabledIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "enabled"));
            indicesMap.put("inactive", this.inactiveIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "inactive"));
            indicesMap.put("typeRaw", this.typeRawIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "typeRaw"));
            indicesMap.put("serverUnknownType", this.serverUnknownTypeIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "serverUnknownType"));
            indicesMap.put("websiteTypeRaw", this.websiteTypeRawIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "websiteTypeRaw"));
            indicesMap.put("scheduleId", this.scheduleIdIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "scheduleId"));
            indicesMap.put("parentId", this.parentIdIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "parentId"));
            indicesMap.put("deactivatedAt", this.deactivatedAtIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "deactivatedAt"));
            indicesMap.put("deactivationReasonCodes", this.deactivationReasonCodesIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "deactivationReasonCodes"));
            // steps links back into this same table, so a step row can hold a list of child step
            // rows.
            indicesMap.put("steps", this.stepsIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "steps"));
            // albumAttachments links to rows of the file attachment table as a list.
            indicesMap.put("albumAttachments", this.albumAttachmentsIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "albumAttachments"));
            // contactForm is a single link to one row of the website contact form table, or no
            // row.
            indicesMap.put("contactForm", this.contactFormIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "contactForm"));
            indicesMap.put("deliverEmail", this.deliverEmailIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "deliverEmail"));
            indicesMap.put("required", this.requiredIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "required"));
            indicesMap.put("formInitContact", this.formInitContactIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "formInitContact"));
            indicesMap.put("questionTypeRaw", this.questionTypeRawIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "questionTypeRaw"));
            indicesMap.put("dealNameDefault", this.dealNameDefaultIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "dealNameDefault"));
            indicesMap.put("dealDescription", this.dealDescriptionIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "dealDescription"));
            indicesMap.put("dealExpiration", this.dealExpirationIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "dealExpiration"));
            indicesMap.put("phoneNumber", this.phoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantStepRealmObject", "phoneNumber"));

            // Hands the completed name-to-index map to the ColumnInfo base class; a field given an
            // index field above but not put into the map would be missing from name-based lookups.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by all accessors of this proxy; the constructor casts to this concrete
     * type, so supplying any other ColumnInfo subclass fails there with a ClassCastException.
     */
    private final CallAssistantStepRealmObjectColumnInfo columnInfo;
    /**
     * Wrapper over the steps link list, built on the first realmGet$steps call and returned again
     * on later calls of the same proxy instance; null until then.
     */
    private RealmList<CallAssistantStepRealmObject> stepsRealmList;
    /**
     * Wrapper over the albumAttachments link list, created lazily on the first read the same way
     * as the steps wrapper.
     */
    private RealmList<FileAttachmentRealmObject> albumAttachmentsRealmList;
    /**
     * Field names in the same order as the columns added by initTable; callers get the list
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("openingMessage");
        fieldNames.add("closingMessage");
        fieldNames.add("enabled");
        fieldNames.add("inactive");
        fieldNames.add("typeRaw");
        fieldNames.add("serverUnknownType");
        fieldNames.add("websiteTypeRaw");
        fieldNames.add("scheduleId");
        fieldNames.add("parentId");
        fieldNames.add("deactivatedAt");
        fieldNames.add("deactivationReasonCodes");
        fieldNames.add("steps");
        fieldNames.add("albumAttachments");
        fieldNames.add("contactForm");
        fieldNames.add("deliverEmail");
        fieldNames.add("required");
        fieldNames.add("formInitContact");
        fieldNames.add("questionTypeRaw");
        fieldNames.add("dealNameDefault");
        fieldNames.add("dealDescription");
        fieldNames.add("dealExpiration");
        fieldNames.add("phoneNumber");
        // Wrapping in an unmodifiable list stops callers of getFieldNames from changing the shared
        // static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column indices are supplied here; the realm and row fields are assigned afterwards
     * by the creating code, as createOrUpdateUsingJsonObject and copyOrUpdate do, and every
     * accessor dereferences both.
     */
    CallAssistantStepRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantStepRealmObjectColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Every accessor in the class starts by asking the owning Realm to check itself before the
        // row is touched.
        realm.checkIfValid();
        // The identifier column is created non-nullable by initTable and validateTable insists on
        // that, so a stored row holds a string here.
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // Validity is checked before the null test, so a closed Realm is reported even when the
        // value is also null.
        realm.checkIfValid();
        // identifier is the primary key and its column is non-nullable, so null is rejected with
        // IllegalArgumentException instead of being written; the nullable string setters below
        // call setNull instead.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        // name is a nullable string column, so this returns null for a row whose name was never
        // set or was cleared.
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        // A null name clears the cell with setNull and returns early; without the return,
        // setString would be reached with null.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$openingMessage() {
        realm.checkIfValid();
        // openingMessage is nullable; a JSON null for this key, in either JSON reader, reaches
        // this field as a cleared value.
        return (java.lang.String) row.getString(columnInfo.openingMessageIndex);
    }

    @Override
    public void realmSet$openingMessage(String value) {
        realm.checkIfValid();
        // Null writes a cleared cell rather than an empty string, so a later read returns null.
        if (value == null) {
            row.setNull(columnInfo.openingMessageIndex);
            return;
        }
        row.setString(columnInfo.openingMessageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$closingMessage() {
        realm.checkIfValid();
        // closingMessage reads as null when cleared; toString prints it as the text null in that
        // case.
        return (java.lang.String) row.getString(columnInfo.closingMessageIndex);
    }

    @Override
    public void realmSet$closingMessage(String value) {
        realm.checkIfValid();
        // Same clear-on-null rule as the other nullable string columns; the early return keeps
        // setString from running.
        if (value == null) {
            row.setNull(columnInfo.closingMessageIndex);
            return;
        }
        row.setString(columnInfo.closingMessageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        // enabled is a primitive boolean column, non-nullable in both initTable and validateTable,
        // so there is no null case to handle.
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        // A primitive parameter cannot be null, which is why both JSON readers throw on a JSON
        // null for enabled before this setter is reached.
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$inactive() {
        realm.checkIfValid();
        // inactive is stored separately from enabled; both are independent non-nullable boolean
        // columns and neither is derived from the other here.
        return (boolean) row.getBoolean(columnInfo.inactiveIndex);
    }

    @Override
    public void realmSet$inactive(boolean value) {
        realm.checkIfValid();
        // Writes the primitive straight to the row; a JSON null for inactive is rejected earlier
        // with IllegalArgumentException.
        row.setBoolean(columnInfo.inactiveIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$typeRaw() {
        realm.checkIfValid();
        // typeRaw holds the raw string as stored; no parsing or conversion happens in this
        // accessor.
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    @Override
    public void realmSet$typeRaw(String value) {
        realm.checkIfValid();
        // A null typeRaw clears the cell; the other string fields follow the same two-branch
        // pattern.
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverUnknownType() {
        realm.checkIfValid();
        // serverUnknownType is a nullable string column read directly from the row.
        return (java.lang.String) row.getString(columnInfo.serverUnknownTypeIndex);
    }

    @Override
    public void realmSet$serverUnknownType(String value) {
        realm.checkIfValid();
        // Null clears the serverUnknownType cell instead of writing a string.
        if (value == null) {
            row.setNull(columnInfo.serverUnknownTypeIndex);
            return;
        }
        row.setString(columnInfo.serverUnknownTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$websiteTypeRaw() {
        realm.checkIfValid();
        // websiteTypeRaw is returned exactly as stored, with no mapping applied.
        return (java.lang.String) row.getString(columnInfo.websiteTypeRawIndex);
    }

    @Override
    public void realmSet$websiteTypeRaw(String value) {
        realm.checkIfValid();
        // Null for websiteTypeRaw is written as a cleared cell.
        if (value == null) {
            row.setNull(columnInfo.websiteTypeRawIndex);
            return;
        }
        row.setString(columnInfo.websiteTypeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$scheduleId() {
        realm.checkIfValid();
        // scheduleId is stored as a plain nullable string, not as a link to another table.
        return (java.lang.String) row.getString(columnInfo.scheduleIdIndex);
    }

    @Override
    public void realmSet$scheduleId(String value) {
        realm.checkIfValid();
        // Clearing scheduleId only empties this cell; no other row is touched.
        if (value == null) {
            row.setNull(columnInfo.scheduleIdIndex);
            return;
        }
        row.setString(columnInfo.scheduleIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        realm.checkIfValid();
        // parentId is a nullable string; the parent-child structure held by the steps link list is
        // kept separately from it.
        return (java.lang.String) row.getString(columnInfo.parentIdIndex);
    }

    @Override
    public void realmSet$parentId(String value) {
        realm.checkIfValid();
        // Null clears parentId; copy and update pass the source value through this setter, so a
        // null in the source clears the target.
        if (value == null) {
            row.setNull(columnInfo.parentIdIndex);
            return;
        }
        row.setString(columnInfo.parentIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deactivatedAt() {
        realm.checkIfValid();
        // deactivatedAt is kept as a string column, so any date format is whatever the writer
        // stored.
        return (java.lang.String) row.getString(columnInfo.deactivatedAtIndex);
    }

    @Override
    public void realmSet$deactivatedAt(String value) {
        realm.checkIfValid();
        // A null deactivatedAt clears the cell.
        if (value == null) {
            row.setNull(columnInfo.deactivatedAtIndex);
            return;
        }
        row.setString(columnInfo.deactivatedAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deactivationReasonCodes() {
        realm.checkIfValid();
        // deactivationReasonCodes is a single nullable string column, not a list.
        return (java.lang.String) row.getString(columnInfo.deactivationReasonCodesIndex);
    }

    @Override
    public void realmSet$deactivationReasonCodes(String value) {
        realm.checkIfValid();
        // Clearing deactivationReasonCodes writes null to the cell.
        if (value == null) {
            row.setNull(columnInfo.deactivationReasonCodesIndex);
            return;
        }
        row.setString(columnInfo.deactivationReasonCodesIndex, value);
    }

    @Override
    public RealmList<CallAssistantStepRealmObject> realmGet$steps() {
        // The Realm is checked even when a cached wrapper exists, so a closed Realm is still
        // reported on later calls.
        realm.checkIfValid();
        // use the cached value if available
        if (stepsRealmList != null) {
            // Later calls on this proxy return the same wrapper object instead of building a new
            // one.
            return stepsRealmList;
        } else {
            // The wrapper is built over the row's link list for the steps column rather than over
            // a copy of its elements.
            LinkView linkView = row.getLinkList(columnInfo.stepsIndex);
            stepsRealmList = new RealmList<CallAssistantStepRealmObject>(CallAssistantStepRealmObject.class, linkView, realm);
            return stepsRealmList;
        }
    }

    /**
     * Replaces the whole steps list: the link list is cleared first, so passing null or an empty
     * list leaves the step with no child steps.
     */
    @Override
    public void realmSet$steps(RealmList<CallAssistantStepRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.stepsIndex);
        // Clearing happens before validation, so if an element is rejected the list keeps only the
        // elements added before it.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are cast to RealmObject to reach their realm and row, which are needed to store
        // a link by row index.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Only managed objects can be linked, because the link stores a row index and an
            // unmanaged object has no row.
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The element must belong to this exact Realm instance, compared by reference, since
            // its row index only has meaning in this Realm's table.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the target row index; adding the same object twice stores two links to one
            // row.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<FileAttachmentRealmObject> realmGet$albumAttachments() {
        // The validity check runs before the cached wrapper is returned, as in realmGet$steps.
        realm.checkIfValid();
        // use the cached value if available
        if (albumAttachmentsRealmList != null) {
            return albumAttachmentsRealmList;
        } else {
            // Wraps the link list of the albumAttachments column, typed as
            // FileAttachmentRealmObject.
            LinkView linkView = row.getLinkList(columnInfo.albumAttachmentsIndex);
            albumAttachmentsRealmList = new RealmList<FileAttachmentRealmObject>(FileAttachmentRealmObject.class, linkView, realm);
            return albumAttachmentsRealmList;
        }
    }

    /**
     * Replaces every attachment link; null leaves the list empty because the clear at the start
     * has already run.
     */
    @Override
    public void realmSet$albumAttachments(RealmList<FileAttachmentRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.albumAttachmentsIndex);
        // Cleared before the loop, so a rejected element leaves only the attachments linked before
        // it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Each attachment must be managed and valid so it has a row index to link to.
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Attachments from a different Realm instance are rejected, compared by reference.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index into the file attachment table.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public CallAssistantWebsiteContactFormRealmObject realmGet$contactForm() {
        realm.checkIfValid();
        // An unset link is returned as null rather than passed on as a row index.
        if (row.isNullLink(columnInfo.contactFormIndex)) {
            return null;
        }
        // Asks the Realm for a CallAssistantWebsiteContactFormRealmObject bound to the row index
        // stored in the link.
        return realm.get(CallAssistantWebsiteContactFormRealmObject.class, row.getLink(columnInfo.contactFormIndex));
    }

    @Override
    public void realmSet$contactForm(CallAssistantWebsiteContactFormRealmObject value) {
        realm.checkIfValid();
        // Null removes the link through nullifyLink and returns before the validity checks, which
        // would fail on null.
        if (value == null) {
            row.nullifyLink(columnInfo.contactFormIndex);
            return;
        }
        // A contact form that is unmanaged or no longer valid has no usable row index, so it is
        // rejected.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The contact form must come from this same Realm instance, compared by reference.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the row index of the contact form, so the link points at that existing row.
        row.setLink(columnInfo.contactFormIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deliverEmail() {
        realm.checkIfValid();
        // deliverEmail is a nullable string column read as stored.
        return (java.lang.String) row.getString(columnInfo.deliverEmailIndex);
    }

    @Override
    public void realmSet$deliverEmail(String value) {
        realm.checkIfValid();
        // A null deliverEmail clears the cell.
        if (value == null) {
            row.setNull(columnInfo.deliverEmailIndex);
            return;
        }
        row.setString(columnInfo.deliverEmailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$required() {
        realm.checkIfValid();
        // required is a non-nullable primitive boolean column.
        return (boolean) row.getBoolean(columnInfo.requiredIndex);
    }

    @Override
    public void realmSet$required(boolean value) {
        realm.checkIfValid();
        // Writes the primitive directly; a JSON null for required throws before this setter is
        // called.
        row.setBoolean(columnInfo.requiredIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$formInitContact() {
        realm.checkIfValid();
        // formInitContact is a non-nullable boolean column.
        return (boolean) row.getBoolean(columnInfo.formInitContactIndex);
    }

    @Override
    public void realmSet$formInitContact(boolean value) {
        realm.checkIfValid();
        // Writes the primitive directly; null is impossible for this parameter type.
        row.setBoolean(columnInfo.formInitContactIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$questionTypeRaw() {
        realm.checkIfValid();
        // questionTypeRaw holds the raw string with no conversion.
        return (java.lang.String) row.getString(columnInfo.questionTypeRawIndex);
    }

    @Override
    public void realmSet$questionTypeRaw(String value) {
        realm.checkIfValid();
        // A null questionTypeRaw clears the cell.
        if (value == null) {
            row.setNull(columnInfo.questionTypeRawIndex);
            return;
        }
        row.setString(columnInfo.questionTypeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$dealNameDefault() {
        realm.checkIfValid();
        // dealNameDefault is a non-nullable boolean column.
        return (boolean) row.getBoolean(columnInfo.dealNameDefaultIndex);
    }

    @Override
    public void realmSet$dealNameDefault(boolean value) {
        realm.checkIfValid();
        // Writes the primitive directly; JSON null for this key is rejected by both JSON readers.
        row.setBoolean(columnInfo.dealNameDefaultIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dealDescription() {
        realm.checkIfValid();
        // dealDescription is a nullable string column.
        return (java.lang.String) row.getString(columnInfo.dealDescriptionIndex);
    }

    @Override
    public void realmSet$dealDescription(String value) {
        realm.checkIfValid();
        // A null dealDescription clears the cell.
        if (value == null) {
            row.setNull(columnInfo.dealDescriptionIndex);
            return;
        }
        row.setString(columnInfo.dealDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dealExpiration() {
        realm.checkIfValid();
        // dealExpiration is kept as a string column, so its contents are whatever the writer
        // stored.
        return (java.lang.String) row.getString(columnInfo.dealExpirationIndex);
    }

    @Override
    public void realmSet$dealExpiration(String value) {
        realm.checkIfValid();
        // A null dealExpiration clears the cell.
        if (value == null) {
            row.setNull(columnInfo.dealExpirationIndex);
            return;
        }
        row.setString(columnInfo.dealExpirationIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        realm.checkIfValid();
        // phoneNumber is a nullable string, stored without formatting by this accessor.
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        // A null phoneNumber clears the cell.
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Creates the table and all 24 columns only when the transaction lacks the table, and
     * otherwise returns the existing table without changing it. The third argument of addColumn is
     * the nullable flag: true for every string except identifier, false for identifier and the
     * five booleans. Linked tables are created first through their own proxies when missing,
     * because a link column needs its target table.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
            // getTable is used here while hasTable was false and columns are then added to its
            // result, so this call yields a new empty table to fill.
            Table table = transaction.getTable("class_CallAssistantStepRealmObject");
            table.addColumn(RealmFieldType.STRING, "identifier", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "openingMessage", true);
            table.addColumn(RealmFieldType.STRING, "closingMessage", true);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.BOOLEAN, "inactive", false);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "serverUnknownType", true);
            table.addColumn(RealmFieldType.STRING, "websiteTypeRaw", true);
            table.addColumn(RealmFieldType.STRING, "scheduleId", true);
            table.addColumn(RealmFieldType.STRING, "parentId", true);
            table.addColumn(RealmFieldType.STRING, "deactivatedAt", true);
            table.addColumn(RealmFieldType.STRING, "deactivationReasonCodes", true);
            // For the self-referencing steps link the table requested above already exists by now,
            // so this check does not re-enter initTable for the same class.
            if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
                CallAssistantStepRealmObjectRealmProxy.initTable(transaction);
            }
            // The steps list column points back at this same table.
            table.addColumnLink(RealmFieldType.LIST, "steps", transaction.getTable("class_CallAssistantStepRealmObject"));
            // The file attachment table must exist before a link column can target it, so its own
            // initTable runs first when it is missing.
            if (!transaction.hasTable("class_FileAttachmentRealmObject")) {
                FileAttachmentRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "albumAttachments", transaction.getTable("class_FileAttachmentRealmObject"));
            // Same ordering rule for the contact form table: created first, then linked.
            if (!transaction.hasTable("class_CallAssistantWebsiteContactFormRealmObject")) {
                CallAssistantWebsiteContactFormRealmObjectRealmProxy.initTable(transaction);
            }
            // OBJECT type makes contactForm a single link, unlike the two LIST columns above.
            table.addColumnLink(RealmFieldType.OBJECT, "contactForm", transaction.getTable("class_CallAssistantWebsiteContactFormRealmObject"));
            table.addColumn(RealmFieldType.STRING, "deliverEmail", true);
            table.addColumn(RealmFieldType.BOOLEAN, "required", false);
            table.addColumn(RealmFieldType.BOOLEAN, "formInitContact", false);
            table.addColumn(RealmFieldType.STRING, "questionTypeRaw", true);
            table.addColumn(RealmFieldType.BOOLEAN, "dealNameDefault", false);
            table.addColumn(RealmFieldType.STRING, "dealDescription", true);
            table.addColumn(RealmFieldType.STRING, "dealExpiration", true);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", true);
            // The search index is added before the primary key is set; validateTable rejects a
            // file whose identifier column has no search index.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            // identifier becomes the primary key, which copyOrUpdate and
            // createOrUpdateUsingJsonObject rely on for findFirstString lookups.
            table.setPrimaryKey("identifier");
            return table;
        }
        // An existing table is returned as is; its layout is only checked later by validateTable.
        return transaction.getTable("class_CallAssistantStepRealmObject");
    }

    /**
     * Compares an existing file against the layout the accessors expect and returns the resolved
     * column indices. Every mismatch throws RealmMigrationNeededException with the file path and a
     * message naming the field, so the Realm is not opened with a layout the accessors would
     * misread. Checks run field by field in FIELD_NAMES order and stop at the first failure.
     */
    public static CallAssistantStepRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the table fails at once, before any column is read.
        if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantStepRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantStepRealmObject");
        // The column count must be exactly 24; a file with one extra column fails here even if
        // every expected field is present.
        if (table.getColumnCount() != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the columns actually in the file, so each expected field is
        // checked by name regardless of its position.
        for (long i = 0; i < 24; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary key and link checks
        // below read its indices.
        final CallAssistantStepRealmObjectColumnInfo columnInfo = new CallAssistantStepRealmObjectColumnInfo(transaction.getPath(), table);

        // identifier gets five checks in order: present, STRING, not nullable, the primary key,
        // and search-indexed.
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // Unlike the other strings, identifier must not be nullable, matching the false flag given
        // in initTable.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with the identifier column index; any other
        // primary key, or none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The nullable string fields need three checks each: present, STRING, and nullable, the
        // opposite nullability rule from identifier.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // A non-nullable name column in the file fails, because realmSet$name writes null with
        // setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("openingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'openingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'openingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.openingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'openingMessage' is required. Either set @Required to field 'openingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("closingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'closingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("closingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'closingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.closingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'closingMessage' is required. Either set @Required to field 'closingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Boolean fields must be BOOLEAN and not nullable, since their accessors use primitive
        // booleans.
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inactive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inactive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inactive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inactiveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inactive' does support null values in the existing Realm file. Use corresponding boxed type for field 'inactive' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("serverUnknownType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serverUnknownType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverUnknownType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'serverUnknownType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.serverUnknownTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serverUnknownType' is required. Either set @Required to field 'serverUnknownType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("websiteTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'websiteTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("websiteTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'websiteTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.websiteTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'websiteTypeRaw' is required. Either set @Required to field 'websiteTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("scheduleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scheduleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scheduleId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scheduleId' is required. Either set @Required to field 'scheduleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentId' is required. Either set @Required to field 'parentId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deactivatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deactivatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deactivatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deactivatedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deactivatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deactivatedAt' is required. Either set @Required to field 'deactivatedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deactivationReasonCodes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deactivationReasonCodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deactivationReasonCodes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deactivationReasonCodes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deactivationReasonCodesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deactivationReasonCodes' is required. Either set @Required to field 'deactivationReasonCodes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // List fields are checked for type LIST, for the existence of the target table, and for
        // the link target having the same schema as that table.
        if (!columnTypes.containsKey("steps")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'steps'");
        }
        if (columnTypes.get("steps") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantStepRealmObject' for field 'steps'");
        }
        // For steps the target table is this class's own table, which has already been found at
        // the start, so this check passes whenever the method gets this far.
        if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantStepRealmObject' for field 'steps'");
        }
        Table stepsTable = transaction.getTable("class_CallAssistantStepRealmObject");
        // hasSameSchema compares the table the column actually links to with the expected target
        // table.
        if (!table.getLinkTarget(columnInfo.stepsIndex).hasSameSchema(stepsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'steps': '" + table.getLinkTarget(columnInfo.stepsIndex).getName() + "' expected - was '" + stepsTable.getName() + "'");
        }
        // albumAttachments gets the same three list checks, against the file attachment table.
        if (!columnTypes.containsKey("albumAttachments")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'albumAttachments'");
        }
        if (columnTypes.get("albumAttachments") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FileAttachmentRealmObject' for field 'albumAttachments'");
        }
        if (!transaction.hasTable("class_FileAttachmentRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FileAttachmentRealmObject' for field 'albumAttachments'");
        }
        Table albumAttachmentsTable = transaction.getTable("class_FileAttachmentRealmObject");
        if (!table.getLinkTarget(columnInfo.albumAttachmentsIndex).hasSameSchema(albumAttachmentsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'albumAttachments': '" + table.getLinkTarget(columnInfo.albumAttachmentsIndex).getName() + "' expected - was '" + albumAttachmentsTable.getName() + "'");
        }
        // contactForm must be an OBJECT link whose target matches the contact form table.
        if (!columnTypes.containsKey("contactForm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactForm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactForm") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantWebsiteContactFormRealmObject' for field 'contactForm'");
        }
        if (!transaction.hasTable("class_CallAssistantWebsiteContactFormRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantWebsiteContactFormRealmObject' for field 'contactForm'");
        }
        Table contactFormTable = transaction.getTable("class_CallAssistantWebsiteContactFormRealmObject");
        if (!table.getLinkTarget(columnInfo.contactFormIndex).hasSameSchema(contactFormTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'contactForm': '" + table.getLinkTarget(columnInfo.contactFormIndex).getName() + "' expected - was '" + contactFormTable.getName() + "'");
        }
        if (!columnTypes.containsKey("deliverEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deliverEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deliverEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deliverEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deliverEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deliverEmail' is required. Either set @Required to field 'deliverEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // required, formInitContact and dealNameDefault follow the same boolean rule as enabled
        // and inactive.
        if (!columnTypes.containsKey("required")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'required' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("required") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'required' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.requiredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'required' does support null values in the existing Realm file. Use corresponding boxed type for field 'required' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("formInitContact")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'formInitContact' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("formInitContact") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'formInitContact' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.formInitContactIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'formInitContact' does support null values in the existing Realm file. Use corresponding boxed type for field 'formInitContact' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("questionTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'questionTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'questionTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.questionTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'questionTypeRaw' is required. Either set @Required to field 'questionTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("dealNameDefault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealNameDefault' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealNameDefault") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dealNameDefault' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dealNameDefaultIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealNameDefault' does support null values in the existing Realm file. Use corresponding boxed type for field 'dealNameDefault' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("dealDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dealDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dealDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealDescription' is required. Either set @Required to field 'dealDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("dealExpiration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealExpiration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealExpiration") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dealExpiration' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dealExpirationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealExpiration' is required. Either set @Required to field 'dealExpiration' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Only reached when all 24 fields pass; callers get indices that match this file.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject, recursing into nested steps,
     * attachments and the contact form. With update true it first looks for an existing row with
     * the same identifier and writes onto it; otherwise, or when no row matches, it creates a new
     * object. Keys absent from the JSON leave fields unchanged, JSON null clears nullable strings,
     * lists and the link, and JSON null for a boolean throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static CallAssistantStepRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update lookup finds a row, which decides between reuse and
        // creation below.
        CallAssistantStepRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CallAssistantStepRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true both for a missing identifier and for a JSON null, so either case
            // skips the lookup.
            if (!json.isNull("identifier")) {
                // Searches the primary key column for the identifier string; for example,
                // identifier a1 with no such row returns -1.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
                // Only a found row is reused; -1 leaves obj null so a new object is created below.
                if (rowIndex != -1L) {
                    // A proxy is assembled by hand from the schema's column info, then given its
                    // realm and the found row, the two fields every accessor needs.
                    obj = new CallAssistantStepRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantStepRealmObject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation passes the identifier to createObject as the primary key value when the key is
        // present, and calls the keyless form when it is absent.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantStepRealmObjectRealmProxy) realm.createObject(CallAssistantStepRealmObject.class, null);
                } else {
                    obj = (CallAssistantStepRealmObjectRealmProxy) realm.createObject(CallAssistantStepRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (CallAssistantStepRealmObjectRealmProxy) realm.createObject(CallAssistantStepRealmObject.class);
            }
        }
        // Writes the identifier again through the setter; on a found or just-created row this is
        // the same value, and a JSON null reaches the setter's null check.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$identifier((java.lang.String) json.getString("identifier"));
            }
        }
        // Each remaining key is handled the same way: skipped when absent, cleared when JSON null,
        // written when present.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("openingMessage")) {
            if (json.isNull("openingMessage")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$openingMessage(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$openingMessage((java.lang.String) json.getString("openingMessage"));
            }
        }
        if (json.has("closingMessage")) {
            if (json.isNull("closingMessage")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$closingMessage(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$closingMessage((java.lang.String) json.getString("closingMessage"));
            }
        }
        // enabled is primitive, so a JSON null throws instead of clearing; getBoolean converts the
        // present value.
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("inactive")) {
            if (json.isNull("inactive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inactive to null.");
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$inactive((boolean) json.getBoolean("inactive"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((java.lang.String) json.getString("typeRaw"));
            }
        }
        if (json.has("serverUnknownType")) {
            if (json.isNull("serverUnknownType")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType((java.lang.String) json.getString("serverUnknownType"));
            }
        }
        if (json.has("websiteTypeRaw")) {
            if (json.isNull("websiteTypeRaw")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$websiteTypeRaw(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$websiteTypeRaw((java.lang.String) json.getString("websiteTypeRaw"));
            }
        }
        if (json.has("scheduleId")) {
            if (json.isNull("scheduleId")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$scheduleId(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$scheduleId((java.lang.String) json.getString("scheduleId"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$parentId(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$parentId((java.lang.String) json.getString("parentId"));
            }
        }
        if (json.has("deactivatedAt")) {
            if (json.isNull("deactivatedAt")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt((java.lang.String) json.getString("deactivatedAt"));
            }
        }
        if (json.has("deactivationReasonCodes")) {
            if (json.isNull("deactivationReasonCodes")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes((java.lang.String) json.getString("deactivationReasonCodes"));
            }
        }
        // steps: JSON null clears the list; an array empties the existing list first, so the
        // result holds exactly the array's items in array order.
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$steps(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$steps().clear();
                // Each element is passed through this same method with the same update flag, so
                // with update true a nested step whose identifier already exists is updated in
                // place and then linked; for example, a two-item array leaves the list at size
                // two.
                JSONArray array = json.getJSONArray("steps");
                for (int i = 0; i < array.length(); i++) {
                    CallAssistantStepRealmObject item = CallAssistantStepRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$steps().add(item);
                }
            }
        }
        // albumAttachments follows the same clear-then-append rule, with each element built by the
        // file attachment proxy.
        if (json.has("albumAttachments")) {
            if (json.isNull("albumAttachments")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$albumAttachments(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$albumAttachments().clear();
                JSONArray array = json.getJSONArray("albumAttachments");
                for (int i = 0; i < array.length(); i++) {
                    // The attachment proxy decides for itself whether a matching row is reused.
                    FileAttachmentRealmObject item = FileAttachmentRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$albumAttachments().add(item);
                }
            }
        }
        // A JSON null removes the contact form link; an object is built or updated by the contact
        // form proxy and then linked.
        if (json.has("contactForm")) {
            if (json.isNull("contactForm")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$contactForm(null);
            } else {
                CallAssistantWebsiteContactFormRealmObject contactFormObj = CallAssistantWebsiteContactFormRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("contactForm"), update);
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$contactForm(contactFormObj);
            }
        }
        if (json.has("deliverEmail")) {
            if (json.isNull("deliverEmail")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deliverEmail(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deliverEmail((java.lang.String) json.getString("deliverEmail"));
            }
        }
        // required, formInitContact and dealNameDefault reject JSON null with
        // IllegalArgumentException, like enabled and inactive.
        if (json.has("required")) {
            if (json.isNull("required")) {
                throw new IllegalArgumentException("Trying to set non-nullable field required to null.");
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$required((boolean) json.getBoolean("required"));
            }
        }
        if (json.has("formInitContact")) {
            if (json.isNull("formInitContact")) {
                throw new IllegalArgumentException("Trying to set non-nullable field formInitContact to null.");
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$formInitContact((boolean) json.getBoolean("formInitContact"));
            }
        }
        if (json.has("questionTypeRaw")) {
            if (json.isNull("questionTypeRaw")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$questionTypeRaw(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$questionTypeRaw((java.lang.String) json.getString("questionTypeRaw"));
            }
        }
        if (json.has("dealNameDefault")) {
            if (json.isNull("dealNameDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field dealNameDefault to null.");
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealNameDefault((boolean) json.getBoolean("dealNameDefault"));
            }
        }
        if (json.has("dealDescription")) {
            if (json.isNull("dealDescription")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealDescription(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealDescription((java.lang.String) json.getString("dealDescription"));
            }
        }
        if (json.has("dealExpiration")) {
            if (json.isNull("dealExpiration")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration((java.lang.String) json.getString("dealExpiration"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((java.lang.String) json.getString("phoneNumber"));
            }
        }
        // Returns the proxy; it is already managed, so the caller needs no further copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream and always creates a new object, with no primary-key
     * lookup and no update path. Keys may come in any order because each name is matched as it
     * arrives, and unknown keys are skipped so the reader stays aligned. Nested steps, attachments
     * and the contact form are read by recursive stream calls that each consume one whole object.
     */
    @SuppressWarnings("cast")
    public static CallAssistantStepRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a primary key value; the identifier is written later if and when its key
        // appears in the stream.
        CallAssistantStepRealmObject obj = realm.createObject(CallAssistantStepRealmObject.class);
        // Consumes the opening brace, so the reader must be positioned at an object when this is
        // called.
        reader.beginObject();
        // Loops until the closing brace, reading one name and then its value each time.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // The next token is peeked before reading, so a JSON null is consumed with
                // skipValue and never passed to nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$identifier((java.lang.String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("openingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$openingMessage(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$openingMessage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("closingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$closingMessage(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$closingMessage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("enabled")) {
                // For a boolean key a null token is skipped and then rejected, because the field
                // is a primitive.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inactive to null.");
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$inactive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serverUnknownType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$serverUnknownType((java.lang.String) reader.nextString());
                }
            } else if (name.equals("websiteTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$websiteTypeRaw(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$websiteTypeRaw((java.lang.String) reader.nextString());
                }
            } else if (name.equals("scheduleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$scheduleId(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$scheduleId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$parentId(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$parentId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("deactivatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivatedAt((java.lang.String) reader.nextString());
                }
            } else if (name.equals("deactivationReasonCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deactivationReasonCodes((java.lang.String) reader.nextString());
                }
            } else if (name.equals("steps")) {
                // A JSON null for steps clears the list; an array is read element by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$steps(null);
                } else {
                    // Unlike the JSONObject path, the list is not cleared first, but the object is
                    // new so it starts empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each recursive call consumes one full nested object, so hasNext turns
                        // false at the closing bracket.
                        CallAssistantStepRealmObject item = CallAssistantStepRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$steps().add(item);
                    }
                    // Consumes the closing bracket so the outer loop continues with the next name.
                    reader.endArray();
                }
            } else if (name.equals("albumAttachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$albumAttachments(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each attachment is read by the file attachment proxy's stream reader.
                        FileAttachmentRealmObject item = FileAttachmentRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmGet$albumAttachments().add(item);
                    }
                    // Closes the attachment array before the next key.
                    reader.endArray();
                }
            } else if (name.equals("contactForm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$contactForm(null);
                } else {
                    // The nested object is consumed by the contact form proxy's reader and then
                    // linked.
                    CallAssistantWebsiteContactFormRealmObject contactFormObj = CallAssistantWebsiteContactFormRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$contactForm(contactFormObj);
                }
            } else if (name.equals("deliverEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deliverEmail(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$deliverEmail((java.lang.String) reader.nextString());
                }
            } else if (name.equals("required")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field required to null.");
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$required((boolean) reader.nextBoolean());
                }
            } else if (name.equals("formInitContact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field formInitContact to null.");
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$formInitContact((boolean) reader.nextBoolean());
                }
            } else if (name.equals("questionTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$questionTypeRaw(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$questionTypeRaw((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealNameDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dealNameDefault to null.");
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealNameDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dealDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealDescription(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealDescription((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealExpiration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$dealExpiration((java.lang.String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((CallAssistantStepRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the next
                // nextName call stays aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one: objects already managed by this same file are
     * returned unchanged, and others are either merged into the row with the same identifier or
     * copied into a new row. The cache maps source objects to the managed objects made for them,
     * so shared or circular references in a graph map to one row. The update flag only turns into
     * an update when a row with the identifier already exists.
     */
    public static CallAssistantStepRealmObject copyOrUpdate(Realm realm, CallAssistantStepRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is rejected before any of its fields are
        // read.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already managed here, so it is returned with no copy
        // or update.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantStepRealmObjectRealmProxy realmObject = null;
        boolean canUpdate = update;
        // The primary key lookup only runs when updating; plain copies go straight to copy.
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantStepRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a non-null identifier to search by, so null fails with
            // IllegalArgumentException.
            if (((CallAssistantStepRealmObjectRealmProxyInterface) object).realmGet$identifier() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // findFirstString returns -1 when no row has this identifier.
            long rowIndex = table.findFirstString(pkColumnIndex, ((CallAssistantStepRealmObjectRealmProxyInterface) object).realmGet$identifier());
            if (rowIndex != -1L) {
                realmObject = new CallAssistantStepRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantStepRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached before update runs, so a nested reference back to it
                // resolves to this row instead of being processed again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row: the flag drops to false so a new row is created, while the
                // original update flag is still passed on for nested objects.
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
     * Creates a new row with the source identifier as primary key and copies every field onto it,
     * recursing for linked objects. The new object is cached before any link is followed, so a
     * cycle back to the source finds this row instead of creating another.
     */
    public static CallAssistantStepRealmObject copy(Realm realm, CallAssistantStepRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CallAssistantStepRealmObject realmObject = realm.createObject(CallAssistantStepRealmObject.class, ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Cached here, before the lists and link below are copied; without it a step that lists
        // itself would recurse without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$name());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$openingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$openingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$closingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$closingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$inactive(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$inactive());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$serverUnknownType(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$serverUnknownType());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$websiteTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$websiteTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleId(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$scheduleId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$parentId(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$parentId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deactivatedAt(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deactivatedAt());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deactivationReasonCodes(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deactivationReasonCodes());
        // An unmanaged source may have a null list, in which case the new row's list stays empty.
        RealmList<CallAssistantStepRealmObject> stepsList = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$steps();
        if (stepsList != null) {
            RealmList<CallAssistantStepRealmObject> stepsRealmList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
            // Each element is looked up in the cache first; for example, if the same step appears
            // twice, the first pass copies it and caches it, and the second pass adds that cached
            // managed object.
            for (int i = 0; i < stepsList.size(); i++) {
                CallAssistantStepRealmObject stepsItem = (CallAssistantStepRealmObject) cache.get(stepsList.get(i));
                if (stepsItem != null) {
                    stepsRealmList.add(stepsItem);
                } else {
                    // Uncached elements go through copyOrUpdate with the caller's update flag, so
                    // they may be merged into existing rows.
                    stepsRealmList.add(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, stepsList.get(i), update, cache));
                }
            }
        }
        RealmList<FileAttachmentRealmObject> albumAttachmentsList = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$albumAttachments();
        if (albumAttachmentsList != null) {
            RealmList<FileAttachmentRealmObject> albumAttachmentsRealmList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$albumAttachments();
            // Attachments follow the same cache-then-copyOrUpdate order as the steps.
            for (int i = 0; i < albumAttachmentsList.size(); i++) {
                FileAttachmentRealmObject albumAttachmentsItem = (FileAttachmentRealmObject) cache.get(albumAttachmentsList.get(i));
                if (albumAttachmentsItem != null) {
                    albumAttachmentsRealmList.add(albumAttachmentsItem);
                } else {
                    albumAttachmentsRealmList.add(FileAttachmentRealmObjectRealmProxy.copyOrUpdate(realm, albumAttachmentsList.get(i), update, cache));
                }
            }
        }
        // A non-null contact form is taken from the cache or copied; a null one explicitly clears
        // the link.
        CallAssistantWebsiteContactFormRealmObject contactFormObj = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$contactForm();
        if (contactFormObj != null) {
            CallAssistantWebsiteContactFormRealmObject cachecontactForm = (CallAssistantWebsiteContactFormRealmObject) cache.get(contactFormObj);
            if (cachecontactForm != null) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(cachecontactForm);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(CallAssistantWebsiteContactFormRealmObjectRealmProxy.copyOrUpdate(realm, contactFormObj, update, cache));
            }
        } else {
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(null);
        }
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deliverEmail(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deliverEmail());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$required(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$required());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$formInitContact(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$formInitContact());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$questionTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$questionTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealNameDefault(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealNameDefault());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealDescription(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealDescription());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealExpiration(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealExpiration());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        // Returns the new managed object with all fields and links filled in.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * repeated references share one copy. At maxDepth the lists are set to null, and the contact
     * form returns null once its depth passes maxDepth.
     */
    public static CallAssistantStepRealmObject createDetachedCopy(CallAssistantStepRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null object, there is nothing to copy and null is returned to
        // the caller.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks for a copy already made of this managed object during the same detach.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantStepRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantStepRealmObject)cachedObject.object;
            }
            // Seen before only at a deeper level: the same unmanaged object is refilled from this
            // shallower depth; for example, first met at depth 3 with maxDepth 4, now met at depth
            // 1, so its lists can now hold three further levels.
            unmanagedObject = (CallAssistantStepRealmObject)cachedObject.object;
            // Records the shallower depth so later visits at depth 1 or deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CallAssistantStepRealmObject();
            // New copies are cached with their depth before links are followed, so a cycle back to
            // this object returns the cached copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$identifier(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$name(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$name());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$openingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$openingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$closingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$closingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$enabled(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$inactive(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$inactive());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$typeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$typeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$serverUnknownType(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$serverUnknownType());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$websiteTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$websiteTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$scheduleId(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$scheduleId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$parentId(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$parentId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$deactivatedAt(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$deactivatedAt());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$deactivationReasonCodes(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$deactivationReasonCodes());
        // At maxDepth the children would exceed the limit, so the lists are left null rather than
        // empty.
        if (currentDepth == maxDepth) {
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$steps(null);
        } else {
            RealmList<CallAssistantStepRealmObject> managedstepsList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
            // A fresh unmanaged list is attached before it is filled, so the copy already holds it
            // if a cycle reaches this object again.
            RealmList<CallAssistantStepRealmObject> unmanagedstepsList = new RealmList<CallAssistantStepRealmObject>();
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$steps(unmanagedstepsList);
            // Children are copied one level deeper; with currentDepth 0 and maxDepth 1, each child
            // is copied at depth 1 and gets null lists itself.
            int nextDepth = currentDepth + 1;
            int size = managedstepsList.size();
            // A child beyond the limit would come back as null, but the maxDepth check above keeps
            // this loop from running in that case.
            for (int i = 0; i < size; i++) {
                CallAssistantStepRealmObject item =  CallAssistantStepRealmObjectRealmProxy.createDetachedCopy(managedstepsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepsList.add(item);
            }
        }
        // Attachments follow the same depth rule as the steps.
        if (currentDepth == maxDepth) {
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$albumAttachments(null);
        } else {
            RealmList<FileAttachmentRealmObject> managedalbumAttachmentsList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$albumAttachments();
            RealmList<FileAttachmentRealmObject> unmanagedalbumAttachmentsList = new RealmList<FileAttachmentRealmObject>();
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$albumAttachments(unmanagedalbumAttachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedalbumAttachmentsList.size();
            for (int i = 0; i < size; i++) {
                FileAttachmentRealmObject item =  FileAttachmentRealmObjectRealmProxy.createDetachedCopy(managedalbumAttachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedalbumAttachmentsList.add(item);
            }
        }
            // The contact form is not guarded by the maxDepth check; at maxDepth nextDepth is one
            // past the limit, so the recursive call returns null and the link ends up null.
            int nextDepth = currentDepth + 1;
            CallAssistantWebsiteContactFormRealmObject contactFormObj = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$contactForm();
            // A null managed contact form also comes back as null from the first check of the
            // contact form proxy.
            CallAssistantWebsiteContactFormRealmObject unmanagedcontactForm = CallAssistantWebsiteContactFormRealmObjectRealmProxy.createDetachedCopy(contactFormObj, nextDepth, maxDepth, cache);
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$contactForm(unmanagedcontactForm);
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$deliverEmail(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$deliverEmail());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$required(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$required());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$formInitContact(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$formInitContact());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$questionTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$questionTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealNameDefault(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$dealNameDefault());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealDescription(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$dealDescription());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$dealExpiration(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$dealExpiration());
            ((CallAssistantStepRealmObjectRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        // Returns the cached or newly made unmanaged copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed object with the values of newObject, except
     * identifier, which is the primary key and already matches. Both lists are cleared and
     * rebuilt, and nested objects are always passed on with update true, so nested rows with known
     * identifiers are merged rather than duplicated.
     */
    static CallAssistantStepRealmObject update(Realm realm, CallAssistantStepRealmObject realmObject, CallAssistantStepRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$name(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$name());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$openingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$openingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$closingMessage(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$closingMessage());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$inactive(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$inactive());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$typeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$typeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$serverUnknownType(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$serverUnknownType());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$websiteTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$websiteTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleId(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$scheduleId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$parentId(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$parentId());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deactivatedAt(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deactivatedAt());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deactivationReasonCodes(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deactivationReasonCodes());
        // The source list may be null for an unmanaged object; the managed list is cleared either
        // way.
        RealmList<CallAssistantStepRealmObject> stepsList = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$steps();
        RealmList<CallAssistantStepRealmObject> stepsRealmList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$steps();
        // Clearing first makes the result equal to the source list, in order, with no old links
        // left over.
        stepsRealmList.clear();
        if (stepsList != null) {
            for (int i = 0; i < stepsList.size(); i++) {
                // Cached items reuse the managed object already made for them in this pass.
                CallAssistantStepRealmObject stepsItem = (CallAssistantStepRealmObject) cache.get(stepsList.get(i));
                if (stepsItem != null) {
                    stepsRealmList.add(stepsItem);
                } else {
                    // Uncached items are always merged with update true, whatever flag the outer
                    // call started with.
                    stepsRealmList.add(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, stepsList.get(i), true, cache));
                }
            }
        }
        RealmList<FileAttachmentRealmObject> albumAttachmentsList = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$albumAttachments();
        RealmList<FileAttachmentRealmObject> albumAttachmentsRealmList = ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmGet$albumAttachments();
        // Attachments are cleared and rebuilt the same way as steps.
        albumAttachmentsRealmList.clear();
        if (albumAttachmentsList != null) {
            for (int i = 0; i < albumAttachmentsList.size(); i++) {
                FileAttachmentRealmObject albumAttachmentsItem = (FileAttachmentRealmObject) cache.get(albumAttachmentsList.get(i));
                if (albumAttachmentsItem != null) {
                    albumAttachmentsRealmList.add(albumAttachmentsItem);
                } else {
                    // Attachments are also merged with update true.
                    albumAttachmentsRealmList.add(FileAttachmentRealmObjectRealmProxy.copyOrUpdate(realm, albumAttachmentsList.get(i), true, cache));
                }
            }
        }
        // A null contact form in the source clears the link; otherwise the cached or merged form
        // is linked.
        CallAssistantWebsiteContactFormRealmObject contactFormObj = ((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$contactForm();
        if (contactFormObj != null) {
            CallAssistantWebsiteContactFormRealmObject cachecontactForm = (CallAssistantWebsiteContactFormRealmObject) cache.get(contactFormObj);
            if (cachecontactForm != null) {
                ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(cachecontactForm);
            } else {
                ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(CallAssistantWebsiteContactFormRealmObjectRealmProxy.copyOrUpdate(realm, contactFormObj, true, cache));
            }
        } else {
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$contactForm(null);
        }
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$deliverEmail(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$deliverEmail());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$required(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$required());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$formInitContact(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$formInitContact());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$questionTypeRaw(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$questionTypeRaw());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealNameDefault(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealNameDefault());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealDescription(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealDescription());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$dealExpiration(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$dealExpiration());
            ((CallAssistantStepRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((CallAssistantStepRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        // Returns the same managed object it was given, now updated.
        return realmObject;
    }

    /**
     * Prints each field as {name:value} in column order. Lists are shown only as their type and
     * size and the contact form only as its type name or null, so printing never walks into linked
     * objects.
     */
    @Override
    public String toString() {
        // An invalid object is reported by a fixed string instead of reading fields that would
        // fail the validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallAssistantStepRealmObject = [");
                stringBuilder.append("{identifier:");
                // identifier is non-nullable, so no null substitution is needed here.
                stringBuilder.append(realmGet$identifier());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{name:");
                stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{openingMessage:");
                stringBuilder.append(realmGet$openingMessage() != null ? realmGet$openingMessage() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{closingMessage:");
                stringBuilder.append(realmGet$closingMessage() != null ? realmGet$closingMessage() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{enabled:");
                stringBuilder.append(realmGet$enabled());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{inactive:");
                stringBuilder.append(realmGet$inactive());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{typeRaw:");
                stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{serverUnknownType:");
                stringBuilder.append(realmGet$serverUnknownType() != null ? realmGet$serverUnknownType() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{websiteTypeRaw:");
                stringBuilder.append(realmGet$websiteTypeRaw() != null ? realmGet$websiteTypeRaw() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{scheduleId:");
                stringBuilder.append(realmGet$scheduleId() != null ? realmGet$scheduleId() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{parentId:");
                stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{deactivatedAt:");
                stringBuilder.append(realmGet$deactivatedAt() != null ? realmGet$deactivatedAt() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{deactivationReasonCodes:");
                stringBuilder.append(realmGet$deactivationReasonCodes() != null ? realmGet$deactivationReasonCodes() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{steps:");
                // For example, a step with three children prints
                // {steps:RealmList<CallAssistantStepRealmObject>[3]}.
                stringBuilder.append("RealmList<CallAssistantStepRealmObject>[").append(realmGet$steps().size()).append("]");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{albumAttachments:");
                stringBuilder.append("RealmList<FileAttachmentRealmObject>[").append(realmGet$albumAttachments().size()).append("]");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{contactForm:");
                // Only whether a contact form is linked is shown, not its contents.
                stringBuilder.append(realmGet$contactForm()!= null ? "CallAssistantWebsiteContactFormRealmObject" : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{deliverEmail:");
                stringBuilder.append(realmGet$deliverEmail() != null ? realmGet$deliverEmail() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{required:");
                stringBuilder.append(realmGet$required());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{formInitContact:");
                stringBuilder.append(realmGet$formInitContact());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{questionTypeRaw:");
                stringBuilder.append(realmGet$questionTypeRaw() != null ? realmGet$questionTypeRaw() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{dealNameDefault:");
                stringBuilder.append(realmGet$dealNameDefault());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{dealDescription:");
                stringBuilder.append(realmGet$dealDescription() != null ? realmGet$dealDescription() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{dealExpiration:");
                stringBuilder.append(realmGet$dealExpiration() != null ? realmGet$dealExpiration() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{phoneNumber:");
                stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
                stringBuilder.append("}");
        // Closes the bracket opened with the class name.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index in the usual 31-times pattern
     * starting at 17. Field values are left out, so the hash does not change when fields are
     * edited but two proxies of the same row hash alike.
     */
    @Override
    public int hashCode() {
        // A null path or table name counts as 0 in the combination below.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for example,
        // row index 5 has a zero high half and adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row index of
     * the same table in the same Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only another instance of this exact proxy class can
        // be equal.
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantStepRealmObjectRealmProxy aCallAssistantStepRealmObject = (CallAssistantStepRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantStepRealmObject.realm.getPath();
        // Compares paths with null on either side handled, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantStepRealmObject.row.getTable().getName();
        // Table names are compared the same null-aware way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once the file and table match.
        if (row.getIndex() != aCallAssistantStepRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class_ prefixed name that initTable and validateTable use as a literal.
     */
    public static String getTableName() {
        return "class_CallAssistantStepRealmObject";
    }

}
