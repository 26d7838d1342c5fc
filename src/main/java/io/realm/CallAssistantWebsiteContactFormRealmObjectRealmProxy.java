/*
 * Maps a nine-field contact-form model onto a Realm table whose columns are all nullable strings,
 * and converts between that table, JSON input and in-memory copies. initTable creates the table on
 * first use, and validateTable checks an existing file against the same nine-column layout and
 * returns the column-index lookup that the proxy constructor takes. Every accessor reads or writes
 * the bound row through those indices, so a proxy needs its realm, row and column info set before
 * any getter or setter is called. The static JSON, copy and detached-copy helpers all fill objects
 * through these same setters. equals and hashCode identify a proxy by Realm path, table name and
 * row index rather than by field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;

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

/**
 * Each realmGet$/realmSet$ pair here replaces a plain model field with a read or write against the
 * Realm row this proxy is bound to, using the inherited realm and row fields for that binding.
 */
public class CallAssistantWebsiteContactFormRealmObjectRealmProxy extends CallAssistantWebsiteContactFormRealmObject
    implements RealmObjectProxy, CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface {

    /**
     * Resolves the column index of each of the nine fields once per table, so accessors can
     * address cells by number instead of looking names up on every call.
     */
    static final class CallAssistantWebsiteContactFormRealmObjectColumnInfo extends ColumnInfo {

        /**
         * Column position of firstName in the table given to the constructor; this and the other
         * index fields are final, so a changed table layout needs a new info object.
         */
        public final long firstNameIndex;
        public final long lastNameIndex;
        public final long emailIndex;
        public final long email2Index;
        public final long jobTitleIndex;
        public final long businessNameIndex;
        public final long mobilePhoneIndex;
        public final long officePhoneIndex;
        public final long addressIndex;

        CallAssistantWebsiteContactFormRealmObjectColumnInfo(String path, Table table) {
            // Sized for the nine fields; the same name-to-index pairs are handed to setIndicesMap
            // once all of them have been resolved.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Every field repeats the same two steps: resolve its index, then record it under the
            // field's name. A field added to the model needs both steps here, a column in
            // initTable, an entry in FIELD_NAMES and checks in validateTable.
            this.firstNameIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);

            this.lastNameIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);

            this.emailIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "email");
            indicesMap.put("email", this.emailIndex);

            this.email2Index = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "email2");
            indicesMap.put("email2", this.email2Index);

            this.jobTitleIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "jobTitle");
            indicesMap.put("jobTitle", this.jobTitleIndex);

            this.businessNameIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "businessName");
            indicesMap.put("businessName", this.businessNameIndex);

            this.mobilePhoneIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "mobilePhone");
            indicesMap.put("mobilePhone", this.mobilePhoneIndex);

            this.officePhoneIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "officePhone");
            indicesMap.put("officePhone", this.officePhoneIndex);

            this.addressIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteContactFormRealmObject", "address");
            indicesMap.put("address", this.addressIndex);

            // Registered only after all nine lookups succeed, so the map never holds a partial set
            // of indices.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index lookup shared by every accessor of this proxy; it is narrowed once in the constructor,
     * so a mismatched ColumnInfo subclass fails there rather than on first field access.
     */
    private final CallAssistantWebsiteContactFormRealmObjectColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // Names are listed in the same order initTable adds the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("email");
        fieldNames.add("email2");
        fieldNames.add("jobTitle");
        fieldNames.add("businessName");
        fieldNames.add("mobilePhone");
        fieldNames.add("officePhone");
        fieldNames.add("address");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type, normally the object returned by validateTable, and narrows
     * it; info built for a different class throws ClassCastException here.
     */
    CallAssistantWebsiteContactFormRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantWebsiteContactFormRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        // The validity check runs before the row is touched, so a getter on a proxy whose Realm
        // can no longer be used fails early instead of reading the row.
        realm.checkIfValid();
        // A null cell comes back as null, which is why toString tests each getter before appending
        // its value.
        return (java.lang.String) row.getString(columnInfo.firstNameIndex);
    }

    public void realmSet$firstName(String value) {
        realm.checkIfValid();
        // Null is written as an explicit null cell, which the nullable columns created in
        // initTable and required by validateTable accept; any other value goes through setString.
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
            return;
        }
        row.setString(columnInfo.firstNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        // Same read path as firstName: validity check, then a read at the resolved lastName
        // column.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastNameIndex);
    }

    public void realmSet$lastName(String value) {
        realm.checkIfValid();
        // Same null handling as firstName; passing null clears the cell rather than leaving the
        // old value.
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
            return;
        }
        row.setString(columnInfo.lastNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void realmSet$email(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$email2() {
        // email2 has its own column, so reading or writing it never affects the email cell.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.email2Index);
    }

    public void realmSet$email2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.email2Index);
            return;
        }
        row.setString(columnInfo.email2Index, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$jobTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jobTitleIndex);
    }

    public void realmSet$jobTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.jobTitleIndex);
            return;
        }
        row.setString(columnInfo.jobTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$businessName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.businessNameIndex);
    }

    public void realmSet$businessName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.businessNameIndex);
            return;
        }
        row.setString(columnInfo.businessNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mobilePhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mobilePhoneIndex);
    }

    public void realmSet$mobilePhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mobilePhoneIndex);
            return;
        }
        row.setString(columnInfo.mobilePhoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$officePhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.officePhoneIndex);
    }

    public void realmSet$officePhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.officePhoneIndex);
            return;
        }
        row.setString(columnInfo.officePhoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$address() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void realmSet$address(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates and lays out the table only when the transaction lacks it; an existing table is
        // returned as found, without any column checks, which are left to validateTable.
        if (!transaction.hasTable("class_CallAssistantWebsiteContactFormRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantWebsiteContactFormRealmObject");
            // Columns are added in FIELD_NAMES order, all as nullable strings; validateTable later
            // rejects any file whose columns differ from this list in count, type or nullability.
            table.addColumn(RealmFieldType.STRING, "firstName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "email", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "email2", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "jobTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "businessName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "mobilePhone", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "officePhone", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "address", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        // Table already present: it is returned unchanged, even if its columns no longer match the
        // nine added above.
        return transaction.getTable("class_CallAssistantWebsiteContactFormRealmObject");
    }

    public static CallAssistantWebsiteContactFormRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // Fails first when the class has never been added to this file, reporting the file path
        // taken from the transaction.
        if (!transaction.hasTable("class_CallAssistantWebsiteContactFormRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantWebsiteContactFormRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantWebsiteContactFormRealmObject");
        // The count must be exact, so extra columns fail as well as missing ones: a file with ten
        // columns is rejected with "expected 9 but was 10".
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of columns 0 through 8; the count check above guarantees those
        // nine positions exist.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // resolved column index.
        final CallAssistantWebsiteContactFormRealmObjectColumnInfo columnInfo = new CallAssistantWebsiteContactFormRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field then passes three checks in order: the column exists, it holds strings, and
        // it accepts nulls. The first failure throws, so only one problem is reported per call.
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column found under the right name but with another type, say an integer firstName,
        // stops here.
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // A non-nullable string column is rejected because the setters write null cells when given
        // null.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // lastName and each later field repeat the same three checks in the same order.
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.email2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email2' is required. Either set @Required to field 'email2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jobTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jobTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jobTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobTitle' is required. Either set @Required to field 'jobTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("businessName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("businessName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.businessNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'businessName' is required. Either set @Required to field 'businessName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("mobilePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobilePhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobilePhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobilePhone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobilePhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobilePhone' is required. Either set @Required to field 'mobilePhone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("officePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'officePhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("officePhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'officePhone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.officePhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'officePhone' is required. Either set @Required to field 'officePhone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only after all nine fields pass; the caller hands this object to the proxy
        // constructor.
        return columnInfo;
    }

    public static String getTableName() {
        // Matches the table name literal used by initTable and validateTable.
        return "class_CallAssistantWebsiteContactFormRealmObject";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, with no new list built per call.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CallAssistantWebsiteContactFormRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call and no existing row is looked up, so two calls with
        // the same JSON leave two rows.
        CallAssistantWebsiteContactFormRealmObject obj = realm.createObject(CallAssistantWebsiteContactFormRealmObject.class);
        // Keys are handled one at a time: a missing key leaves the new row's value untouched, an
        // explicit JSON null stores null, and any other value is stored through getString.
        // Example: {"email":null,"jobTitle":"CTO"} sets email to null and jobTitle to "CTO" and
        // leaves the other seven fields alone.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("email2")) {
            if (json.isNull("email2")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email2(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email2((String) json.getString("email2"));
            }
        }
        if (json.has("jobTitle")) {
            if (json.isNull("jobTitle")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$jobTitle(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$jobTitle((String) json.getString("jobTitle"));
            }
        }
        if (json.has("businessName")) {
            if (json.isNull("businessName")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$businessName(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$businessName((String) json.getString("businessName"));
            }
        }
        if (json.has("mobilePhone")) {
            if (json.isNull("mobilePhone")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$mobilePhone(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$mobilePhone((String) json.getString("mobilePhone"));
            }
        }
        if (json.has("officePhone")) {
            if (json.isNull("officePhone")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$officePhone(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$officePhone((String) json.getString("officePhone"));
            }
        }
        // address is the last of the nine names; keys outside these nine are never read, so they
        // have no effect.
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        // The returned object is the managed row created above, so the values set are already
        // written to it.
        return obj;
    }

    public static CallAssistantWebsiteContactFormRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before the stream is read, so a parse error partway through leaves a
        // row holding only the fields set up to that point.
        CallAssistantWebsiteContactFormRealmObject obj = realm.createObject(CallAssistantWebsiteContactFormRealmObject.class);
        // The reader must be positioned at the start of a JSON object; beginObject consumes its
        // opening brace.
        reader.beginObject();
        // Fields may arrive in any order; if a name repeats, the later value wins because its
        // setter runs again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("firstName")) {
                // A null token has to be consumed with skipValue; otherwise the following nextName
                // call would find the null still pending and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("email2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email2(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$email2((String) reader.nextString());
                }
            } else if (name.equals("jobTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$jobTitle(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$jobTitle((String) reader.nextString());
                }
            } else if (name.equals("businessName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$businessName(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$businessName((String) reader.nextString());
                }
            } else if (name.equals("mobilePhone")) {
                // nextString also accepts a number token and returns its text, so
                // {"mobilePhone":5551234} stores the string "5551234".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$mobilePhone(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$mobilePhone((String) reader.nextString());
                }
            } else if (name.equals("officePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$officePhone(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$officePhone((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$address(null);
                } else {
                    ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                }
            } else {
                // An unknown name has its whole value skipped, nested objects and arrays included,
                // which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    public static CallAssistantWebsiteContactFormRealmObject copyOrUpdate(Realm realm, CallAssistantWebsiteContactFormRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is rejected before any copying; an
        // unmanaged object has a null realm and passes both checks.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same Realm file means the object is already stored there, so it is returned as is rather
        // than duplicated.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Every other case, including every unmanaged object, gets a new row; the update flag and
        // cache are passed through unchanged.
        return copy(realm, object, update, cache);
    }

    public static CallAssistantWebsiteContactFormRealmObject copy(Realm realm, CallAssistantWebsiteContactFormRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Always inserts a new row; nothing here checks whether a row with the same values already
        // exists.
        CallAssistantWebsiteContactFormRealmObject realmObject = realm.createObject(CallAssistantWebsiteContactFormRealmObject.class);
        // The source-to-copy pair is recorded before the fields are copied, so other callers
        // sharing this cache can find the managed copy of this source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$email(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$email());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$email2(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$email2());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$jobTitle(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$jobTitle());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$businessName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$businessName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$mobilePhone(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$mobilePhone());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$officePhone(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$officePhone());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmSet$address(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) newObject).realmGet$address());
        // The new managed row, holding all nine values read from the source.
        return realmObject;
    }

    public static CallAssistantWebsiteContactFormRealmObject createDetachedCopy(CallAssistantWebsiteContactFormRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth limit: with maxDepth 0, the top object at depth 0 is copied, while anything
        // reached at depth 1 returns null; null input returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantWebsiteContactFormRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached with minDepth 2 and met again at depth 3, the earlier copy is
                // returned untouched because it was already filled from an equal or shallower
                // depth.
                return (CallAssistantWebsiteContactFormRealmObject) cachedObject.object;
            } else {
                // Met again at depth 1 instead, the same instance is reused, its minDepth lowered
                // to 1, and its fields copied again below.
                standaloneObject = (CallAssistantWebsiteContactFormRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh model instance built with its plain constructor, registered
            // with its depth before filling so later visits find it.
            standaloneObject = new CallAssistantWebsiteContactFormRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$firstName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$firstName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$lastName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$lastName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$email(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$email());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$email2(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$email2());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobTitle(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$jobTitle());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$businessName(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$businessName());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$mobilePhone(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$mobilePhone());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$officePhone(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$officePhone());
        ((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) standaloneObject).realmSet$address(((CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface) realmObject).realmGet$address());
        // Repeated calls that share this cache get back the same instance for the same source
        // object.
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checked first so no getter runs against a deleted row or a closed Realm; such proxies
        // print "Invalid object" instead.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example for a row with only firstName "Ann" set:
        // CallAssistantWebsiteContactFormRealmObject =
        // [{firstName:Ann},{lastName:null},...,{address:null}]. Each getter runs twice when its
        // value is non-null.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantWebsiteContactFormRealmObject = [");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email2:");
        stringBuilder.append(realmGet$email2() != null ? realmGet$email2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobTitle:");
        stringBuilder.append(realmGet$jobTitle() != null ? realmGet$jobTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessName:");
        stringBuilder.append(realmGet$businessName() != null ? realmGet$businessName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhone:");
        stringBuilder.append(realmGet$mobilePhone() != null ? realmGet$mobilePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officePhone:");
        stringBuilder.append(realmGet$officePhone() != null ? realmGet$officePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        // No trailing comma, since the separator is appended only between fields.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies give equal hashes;
        // realm and row are dereferenced, so the proxy must be bound to a row.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half: index
        // 5 gives 5, while 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain model instance never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistantWebsiteContactFormRealmObjectRealmProxy aCallAssistantWebsiteContactFormRealmObject = (CallAssistantWebsiteContactFormRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aCallAssistantWebsiteContactFormRealmObject.realm.getPath();
        // Null-safe path comparison: two null paths count as equal, while exactly one null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantWebsiteContactFormRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is row position, not content: two rows in the same table holding the same nine
        // strings are still unequal.
        if (row.getIndex() != aCallAssistantWebsiteContactFormRealmObject.row.getIndex()) return false;

        return true;
    }

}
