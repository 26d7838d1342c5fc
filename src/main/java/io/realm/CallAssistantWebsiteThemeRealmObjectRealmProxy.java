/*
 * Maps CallAssistantWebsiteThemeRealmObject onto a Realm table of seventeen nullable string
 * columns, so each property read or write goes to a stored row instead of a Java field. The nested
 * column-info class resolves each column's position by name, and the accessor pairs use those
 * positions with the inherited realm and row, calling checkIfValid before touching the row. Static
 * helpers create the table when it is absent, check an existing table against the expected schema,
 * build managed objects from a JSON object or a JSON stream, copy objects into a Realm, and make
 * unmanaged copies out of one. Identity for equals and hashCode is the Realm path, table name and
 * row index, so two proxies over the same row compare equal.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;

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
 * Managed subclass whose instances keep no property values of their own. Every override below
 * reads or writes the row the proxy is attached to. The static helpers are the paths by which such
 * rows are created, checked or copied.
 */
public class CallAssistantWebsiteThemeRealmObjectRealmProxy extends CallAssistantWebsiteThemeRealmObject
        implements RealmObjectProxy, CallAssistantWebsiteThemeRealmObjectRealmProxyInterface {

    /**
     * Holds the table position of each of the seventeen columns, looked up by column name rather
     * than assumed from declaration order. A table whose columns sit in another order still maps
     * each property to the right column. An instance is built by validateTable for a checked table
     * and handed to a proxy through its constructor.
     */
    static final class CallAssistantWebsiteThemeRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Each index is final and set once in the constructor below, and the accessors read it on
         * every call. Because every column is a string column, a wrong position would make an
         * accessor read or write a neighbouring property's column instead of failing.
         */
        public final long identifierIndex;
        public final long nameIndex;
        public final long typeRawIndex;
        public final long backgroundStyleRawIndex;
        public final long backgroundColorIndex;
        public final long backgroundGradientEndColorIndex;
        public final long backgroundImageUrlIndex;
        public final long backgroundImageFileIdIndex;
        public final long backgroundGradientDirectionRawIndex;
        public final long buttonFontColorIndex;
        public final long buttonStyleRawIndex;
        public final long layoutIndex;
        public final long buttonColorIndex;
        public final long buttonShadowColorIndex;
        public final long fontColorIndex;
        public final long fontIndex;
        public final long deltaFromOriginalThemeIndex;

        /**
         * path and the class name are only forwarded to getValidColumnIndex; table is the table
         * whose column positions are resolved.
         */
        CallAssistantWebsiteThemeRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity of 17 matches the seventeen entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            // Every property follows the same two steps: resolve its column position by name, then
            // record that same position in indicesMap under the property name. Because of this the
            // final field and the map entry for a name always agree.
            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.nameIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "name");
            indicesMap.put("name", this.nameIndex);

            this.typeRawIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "typeRaw");
            indicesMap.put("typeRaw", this.typeRawIndex);

            this.backgroundStyleRawIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundStyleRaw");
            indicesMap.put("backgroundStyleRaw", this.backgroundStyleRawIndex);

            this.backgroundColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundColor");
            indicesMap.put("backgroundColor", this.backgroundColorIndex);

            this.backgroundGradientEndColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundGradientEndColor");
            indicesMap.put("backgroundGradientEndColor", this.backgroundGradientEndColorIndex);

            this.backgroundImageUrlIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundImageUrl");
            indicesMap.put("backgroundImageUrl", this.backgroundImageUrlIndex);

            this.backgroundImageFileIdIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundImageFileId");
            indicesMap.put("backgroundImageFileId", this.backgroundImageFileIdIndex);

            this.backgroundGradientDirectionRawIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "backgroundGradientDirectionRaw");
            indicesMap.put("backgroundGradientDirectionRaw", this.backgroundGradientDirectionRawIndex);

            this.buttonFontColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "buttonFontColor");
            indicesMap.put("buttonFontColor", this.buttonFontColorIndex);

            this.buttonStyleRawIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "buttonStyleRaw");
            indicesMap.put("buttonStyleRaw", this.buttonStyleRawIndex);

            this.layoutIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "layout");
            indicesMap.put("layout", this.layoutIndex);

            this.buttonColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "buttonColor");
            indicesMap.put("buttonColor", this.buttonColorIndex);

            this.buttonShadowColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "buttonShadowColor");
            indicesMap.put("buttonShadowColor", this.buttonShadowColorIndex);

            this.fontColorIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "fontColor");
            indicesMap.put("fontColor", this.fontColorIndex);

            this.fontIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "font");
            indicesMap.put("font", this.fontIndex);

            this.deltaFromOriginalThemeIndex = getValidColumnIndex(path, table, "CallAssistantWebsiteThemeRealmObject", "deltaFromOriginalTheme");
            // Final entry; the map now holds one position for each name listed in FIELD_NAMES.
            indicesMap.put("deltaFromOriginalTheme", this.deltaFromOriginalThemeIndex);

            // Registers the completed name-to-position map with the ColumnInfo base class. It is
            // called last, so the map already holds all seventeen entries when it is handed over.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for the table this proxy's row lives in. It is set once in the constructor
     * and read by every accessor.
     */
    private final CallAssistantWebsiteThemeRealmObjectColumnInfo columnInfo;
    /**
     * Property names in the same order as the columns created by initTable and resolved by the
     * column-info class. The list is shared by every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once when the class is initialised. A new persisted property has to appear here,
        // in initTable, in validateTable and in the column-info class. The count of seventeen that
        // validateTable checks has to change with it, or every table built by the new initTable
        // would fail validation.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("name");
        fieldNames.add("typeRaw");
        fieldNames.add("backgroundStyleRaw");
        fieldNames.add("backgroundColor");
        fieldNames.add("backgroundGradientEndColor");
        fieldNames.add("backgroundImageUrl");
        fieldNames.add("backgroundImageFileId");
        fieldNames.add("backgroundGradientDirectionRaw");
        fieldNames.add("buttonFontColor");
        fieldNames.add("buttonStyleRaw");
        fieldNames.add("layout");
        fieldNames.add("buttonColor");
        fieldNames.add("buttonShadowColor");
        fieldNames.add("fontColor");
        fieldNames.add("font");
        fieldNames.add("deltaFromOriginalTheme");
        // Wrapping makes the shared list read-only, so an add or remove by a caller of
        // getFieldNames throws UnsupportedOperationException. The ArrayList itself is no longer
        // referenced after this point.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the argument to be the nested column-info type of this class; any other
     * ColumnInfo subclass makes the constructor throw ClassCastException. The constructor does not
     * set realm or row, yet every accessor dereferences both.
     */
    CallAssistantWebsiteThemeRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantWebsiteThemeRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Every getter first calls realm.checkIfValid, so an invalid Realm is caught before the row is
     * read. The value then comes from the row at the cached column position. Nothing is cached in
     * the proxy, so each call returns what the row holds at that moment, including null for a null
     * cell.
     */
    @Override
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Setters also check validity first. A null argument is stored with setNull instead of
     * setString. This relies on initTable creating every column nullable and on validateTable
     * rejecting any table whose column is not nullable.
     */
    @Override
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.identifierIndex);
            return;
        }
        row.setString(columnInfo.identifierIndex, (String) value);
    }

    /**
     * Reads the name column at its cached position. Like the other getters, it does no conversion
     * beyond returning the stored string.
     */
    @Override
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Stores name at its cached position; null clears the cell rather than writing any text.
     */
    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    /**
     * typeRaw is returned as the raw stored text; nothing in this accessor converts it to another
     * type.
     */
    @Override
    public String realmGet$typeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeRawIndex);
    }

    /**
     * Writes typeRaw exactly as given. This accessor has no list of accepted values, so any
     * non-null string is stored.
     */
    @Override
    public void realmSet$typeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeRawIndex);
            return;
        }
        row.setString(columnInfo.typeRawIndex, (String) value);
    }

    /**
     * backgroundStyleRaw is read back as raw text from its column.
     */
    @Override
    public String realmGet$backgroundStyleRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundStyleRawIndex);
    }

    /**
     * No validation of backgroundStyleRaw happens here; the null branch and setString are the only
     * two outcomes.
     */
    @Override
    public void realmSet$backgroundStyleRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundStyleRawIndex);
            return;
        }
        row.setString(columnInfo.backgroundStyleRawIndex, (String) value);
    }

    /**
     * The colour is returned as stored text; no colour parsing takes place in this accessor.
     */
    @Override
    public String realmGet$backgroundColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundColorIndex);
    }

    /**
     * Any string is written to the backgroundColor column as is; a format check, if one exists, is
     * not done here.
     */
    @Override
    public void realmSet$backgroundColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundColorIndex);
            return;
        }
        row.setString(columnInfo.backgroundColorIndex, (String) value);
    }

    /**
     * Returns the gradient end colour text, or null when the cell holds null.
     */
    @Override
    public String realmGet$backgroundGradientEndColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundGradientEndColorIndex);
    }

    /**
     * backgroundGradientEndColor is stored independently of backgroundColor; setting one never
     * changes the other column.
     */
    @Override
    public void realmSet$backgroundGradientEndColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundGradientEndColorIndex);
            return;
        }
        row.setString(columnInfo.backgroundGradientEndColorIndex, (String) value);
    }

    /**
     * Returns the stored URL text unchanged.
     */
    @Override
    public String realmGet$backgroundImageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundImageUrlIndex);
    }

    /**
     * No URL parsing or validation happens before the write; null clears the cell.
     */
    @Override
    public void realmSet$backgroundImageUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundImageUrlIndex);
            return;
        }
        row.setString(columnInfo.backgroundImageUrlIndex, (String) value);
    }

    /**
     * Returns the stored file identifier text.
     */
    @Override
    public String realmGet$backgroundImageFileId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundImageFileIdIndex);
    }

    /**
     * backgroundImageFileId and backgroundImageUrl are separate columns, and this setter writes
     * only the former.
     */
    @Override
    public void realmSet$backgroundImageFileId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundImageFileIdIndex);
            return;
        }
        row.setString(columnInfo.backgroundImageFileIdIndex, (String) value);
    }

    /**
     * Returns the raw gradient direction text as stored.
     */
    @Override
    public String realmGet$backgroundGradientDirectionRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundGradientDirectionRawIndex);
    }

    /**
     * Writes the raw direction text with no mapping to any direction type.
     */
    @Override
    public void realmSet$backgroundGradientDirectionRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundGradientDirectionRawIndex);
            return;
        }
        row.setString(columnInfo.backgroundGradientDirectionRawIndex, (String) value);
    }

    /**
     * Returns the stored button font colour text.
     */
    @Override
    public String realmGet$buttonFontColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.buttonFontColorIndex);
    }

    /**
     * Writes buttonFontColor verbatim; null goes through setNull.
     */
    @Override
    public void realmSet$buttonFontColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buttonFontColorIndex);
            return;
        }
        row.setString(columnInfo.buttonFontColorIndex, (String) value);
    }

    /**
     * Returns the raw button style text as stored.
     */
    @Override
    public String realmGet$buttonStyleRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.buttonStyleRawIndex);
    }

    /**
     * Writes buttonStyleRaw with no check against any set of known styles.
     */
    @Override
    public void realmSet$buttonStyleRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buttonStyleRawIndex);
            return;
        }
        row.setString(columnInfo.buttonStyleRawIndex, (String) value);
    }

    /**
     * Returns the stored layout text.
     */
    @Override
    public String realmGet$layout() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.layoutIndex);
    }

    /**
     * Writes layout verbatim; null clears the cell rather than storing text.
     */
    @Override
    public void realmSet$layout(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.layoutIndex);
            return;
        }
        row.setString(columnInfo.layoutIndex, (String) value);
    }

    /**
     * Returns the stored button colour text.
     */
    @Override
    public String realmGet$buttonColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.buttonColorIndex);
    }

    /**
     * Writes buttonColor verbatim to its own column.
     */
    @Override
    public void realmSet$buttonColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buttonColorIndex);
            return;
        }
        row.setString(columnInfo.buttonColorIndex, (String) value);
    }

    /**
     * Returns the stored button shadow colour text.
     */
    @Override
    public String realmGet$buttonShadowColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.buttonShadowColorIndex);
    }

    /**
     * Writes buttonShadowColor verbatim; it is independent of buttonColor.
     */
    @Override
    public void realmSet$buttonShadowColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buttonShadowColorIndex);
            return;
        }
        row.setString(columnInfo.buttonShadowColorIndex, (String) value);
    }

    /**
     * Returns the stored font colour text.
     */
    @Override
    public String realmGet$fontColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fontColorIndex);
    }

    /**
     * Writes fontColor verbatim to its own column.
     */
    @Override
    public void realmSet$fontColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fontColorIndex);
            return;
        }
        row.setString(columnInfo.fontColorIndex, (String) value);
    }

    /**
     * Returns the stored font text.
     */
    @Override
    public String realmGet$font() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fontIndex);
    }

    /**
     * Writes font verbatim; fontColor is a separate column and is not affected.
     */
    @Override
    public void realmSet$font(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fontIndex);
            return;
        }
        row.setString(columnInfo.fontIndex, (String) value);
    }

    /**
     * Returns the stored deltaFromOriginalTheme text. It is kept as one opaque string, with no
     * parsing of its contents in this class.
     */
    @Override
    public String realmGet$deltaFromOriginalTheme() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.deltaFromOriginalThemeIndex);
    }

    /**
     * Writes deltaFromOriginalTheme as one string; null clears the cell.
     */
    @Override
    public void realmSet$deltaFromOriginalTheme(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.deltaFromOriginalThemeIndex);
            return;
        }
        row.setString(columnInfo.deltaFromOriginalThemeIndex, (String) value);
    }

    /**
     * When the table already exists it is returned without inspecting its columns, which is
     * validateTable's job. When the table does not exist, the table obtained from getTable
     * receives seventeen string columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantWebsiteThemeRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantWebsiteThemeRealmObject");
            // Column order here fixes positions 0 to 16 of a new table and matches FIELD_NAMES.
            // The third argument true marks each column nullable, which the null branch of every
            // setter depends on.
            table.addColumn(RealmFieldType.STRING, "identifier", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "typeRaw", true);
            table.addColumn(RealmFieldType.STRING, "backgroundStyleRaw", true);
            table.addColumn(RealmFieldType.STRING, "backgroundColor", true);
            table.addColumn(RealmFieldType.STRING, "backgroundGradientEndColor", true);
            table.addColumn(RealmFieldType.STRING, "backgroundImageUrl", true);
            table.addColumn(RealmFieldType.STRING, "backgroundImageFileId", true);
            table.addColumn(RealmFieldType.STRING, "backgroundGradientDirectionRaw", true);
            table.addColumn(RealmFieldType.STRING, "buttonFontColor", true);
            table.addColumn(RealmFieldType.STRING, "buttonStyleRaw", true);
            table.addColumn(RealmFieldType.STRING, "layout", true);
            table.addColumn(RealmFieldType.STRING, "buttonColor", true);
            table.addColumn(RealmFieldType.STRING, "buttonShadowColor", true);
            table.addColumn(RealmFieldType.STRING, "fontColor", true);
            table.addColumn(RealmFieldType.STRING, "font", true);
            table.addColumn(RealmFieldType.STRING, "deltaFromOriginalTheme", true);
            table.setPrimaryKey("");
            return table;
        }
        // Existing-table path: no columns are added or changed, so any mismatch with the expected
        // columns is left for validateTable to report.
        return transaction.getTable("class_CallAssistantWebsiteThemeRealmObject");
    }

    /**
     * Checks an existing table against the expected schema and returns the resolved column
     * positions. Every mismatch throws RealmMigrationNeededException carrying the Realm path. A
     * missing table throws the same exception from the else branch; this method never creates it.
     */
    public static CallAssistantWebsiteThemeRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_CallAssistantWebsiteThemeRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantWebsiteThemeRealmObject");
            // Column count is checked first. A table with 16 columns fails here with "expected 17
            // but was 16" before any name, type or nullability is examined.
            if (table.getColumnCount() != 17) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
            }
            // Builds a name-to-type map over positions 0 to 16. The loop bound stays within the
            // table because the count check above has already required exactly seventeen columns.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 17; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Positions are resolved by name before the per-field checks, because the nullability
            // checks below ask the table about columnInfo's positions rather than about loop
            // indices. The same object is what the method returns once every check passes.
            final CallAssistantWebsiteThemeRealmObjectColumnInfo columnInfo = new CallAssistantWebsiteThemeRealmObjectColumnInfo(transaction.getPath(), table);

            // Each field gets three checks in a fixed order, and the first failure stops the
            // method: the name must exist, its type must be STRING, and the column must be
            // nullable. For example, an identifier column stored as INTEGER fails at the second
            // check even when it is nullable.
            if (!columnTypes.containsKey("identifier")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Reference comparison is correct for enum constants. The lookup cannot return null
            // here because containsKey has already passed for the same name.
            if (columnTypes.get("identifier") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
            }
            // Nullability is read from the table at the resolved position. A column created
            // non-nullable fails here even when its name and type match.
            if (!table.isColumnNullable(columnInfo.identifierIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' is required. Either set @Required to field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

            if (!columnTypes.containsKey("typeRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("typeRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.typeRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeRaw' is required. Either set @Required to field 'typeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundStyleRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundStyleRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundStyleRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundStyleRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundStyleRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundStyleRaw' is required. Either set @Required to field 'backgroundStyleRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundColor' is required. Either set @Required to field 'backgroundColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundGradientEndColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundGradientEndColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundGradientEndColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundGradientEndColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundGradientEndColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundGradientEndColor' is required. Either set @Required to field 'backgroundGradientEndColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundImageUrl")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundImageUrl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundImageUrl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundImageUrlIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundImageUrl' is required. Either set @Required to field 'backgroundImageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundImageFileId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundImageFileId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundImageFileId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundImageFileId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundImageFileIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundImageFileId' is required. Either set @Required to field 'backgroundImageFileId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("backgroundGradientDirectionRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundGradientDirectionRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundGradientDirectionRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundGradientDirectionRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.backgroundGradientDirectionRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundGradientDirectionRaw' is required. Either set @Required to field 'backgroundGradientDirectionRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("buttonFontColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonFontColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("buttonFontColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buttonFontColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.buttonFontColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buttonFontColor' is required. Either set @Required to field 'buttonFontColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("buttonStyleRaw")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonStyleRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("buttonStyleRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buttonStyleRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.buttonStyleRawIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buttonStyleRaw' is required. Either set @Required to field 'buttonStyleRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("layout")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'layout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("layout") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'layout' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.layoutIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'layout' is required. Either set @Required to field 'layout' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("buttonColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("buttonColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buttonColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.buttonColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buttonColor' is required. Either set @Required to field 'buttonColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("buttonShadowColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonShadowColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("buttonShadowColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buttonShadowColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.buttonShadowColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buttonShadowColor' is required. Either set @Required to field 'buttonShadowColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("fontColor")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fontColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("fontColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fontColor' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.fontColorIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fontColor' is required. Either set @Required to field 'fontColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("font")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'font' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("font") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'font' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.fontIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'font' is required. Either set @Required to field 'font' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            // The last of the seventeen field checks. columnInfo is returned only after all of
            // them pass, so a caller never receives positions for a table that failed any check.
            if (!columnTypes.containsKey("deltaFromOriginalTheme")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deltaFromOriginalTheme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("deltaFromOriginalTheme") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deltaFromOriginalTheme' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.deltaFromOriginalThemeIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deltaFromOriginalTheme' is required. Either set @Required to field 'deltaFromOriginalTheme' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            return columnInfo;
        } else {
            // Reached only when the table is absent. Unlike initTable, this branch does not create
            // the table and reports the missing class instead.
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantWebsiteThemeRealmObject class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared read-only list itself, not a new list per call, so every caller sees the
     * same seventeen names in column order.
     */
    @SuppressWarnings("cast")
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Inserts a new row through realm.createObject before any JSON is read. If a JSONException is
     * thrown part-way through, the new row holds only the values for keys handled before the
     * failure.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteThemeRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantWebsiteThemeRealmObject obj = realm.createObject(CallAssistantWebsiteThemeRealmObject.class);
        // Each key has three outcomes. If the key is absent, the column keeps whatever the new row
        // holds. If it is JSON null, null is stored. Anything else goes through getString, which
        // in Android's org.json coerces non-string values, so a JSON number 12 is stored as the
        // text "12".
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // The name key follows the same three-way handling as identifier, writing through the
        // proxy interface so the value goes to the new row.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("typeRaw")) {
            if (json.isNull("typeRaw")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) json.getString("typeRaw"));
            }
        }
        if (json.has("backgroundStyleRaw")) {
            if (json.isNull("backgroundStyleRaw")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundStyleRaw(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundStyleRaw((String) json.getString("backgroundStyleRaw"));
            }
        }
        if (json.has("backgroundColor")) {
            if (json.isNull("backgroundColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundColor((String) json.getString("backgroundColor"));
            }
        }
        if (json.has("backgroundGradientEndColor")) {
            if (json.isNull("backgroundGradientEndColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientEndColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientEndColor((String) json.getString("backgroundGradientEndColor"));
            }
        }
        if (json.has("backgroundImageUrl")) {
            if (json.isNull("backgroundImageUrl")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageUrl(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageUrl((String) json.getString("backgroundImageUrl"));
            }
        }
        if (json.has("backgroundImageFileId")) {
            if (json.isNull("backgroundImageFileId")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageFileId(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageFileId((String) json.getString("backgroundImageFileId"));
            }
        }
        if (json.has("backgroundGradientDirectionRaw")) {
            if (json.isNull("backgroundGradientDirectionRaw")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientDirectionRaw(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientDirectionRaw((String) json.getString("backgroundGradientDirectionRaw"));
            }
        }
        if (json.has("buttonFontColor")) {
            if (json.isNull("buttonFontColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonFontColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonFontColor((String) json.getString("buttonFontColor"));
            }
        }
        if (json.has("buttonStyleRaw")) {
            if (json.isNull("buttonStyleRaw")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonStyleRaw(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonStyleRaw((String) json.getString("buttonStyleRaw"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$layout(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$layout((String) json.getString("layout"));
            }
        }
        if (json.has("buttonColor")) {
            if (json.isNull("buttonColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonColor((String) json.getString("buttonColor"));
            }
        }
        if (json.has("buttonShadowColor")) {
            if (json.isNull("buttonShadowColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonShadowColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonShadowColor((String) json.getString("buttonShadowColor"));
            }
        }
        if (json.has("fontColor")) {
            if (json.isNull("fontColor")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$fontColor(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$fontColor((String) json.getString("fontColor"));
            }
        }
        if (json.has("font")) {
            if (json.isNull("font")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$font(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$font((String) json.getString("font"));
            }
        }
        // This is the last key handled. Keys other than these seventeen names are ignored because
        // they are never looked up, and the order of keys in the JSON does not affect the result
        // since each key is tested independently.
        if (json.has("deltaFromOriginalTheme")) {
            if (json.isNull("deltaFromOriginalTheme")) {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$deltaFromOriginalTheme(null);
            } else {
                ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$deltaFromOriginalTheme((String) json.getString("deltaFromOriginalTheme"));
            }
        }
        // Returns the managed object created at the start, with values only for the keys that were
        // present.
        return obj;
    }

    /**
     * Streaming counterpart of the JSON-object method. It creates the row first, then consumes
     * exactly one JSON object from reader, from beginObject to endObject. Keys may arrive in any
     * order, and a repeated key overwrites the column because the last setter call wins.
     */
    @SuppressWarnings("cast")
    public static CallAssistantWebsiteThemeRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CallAssistantWebsiteThemeRealmObject obj = realm.createObject(CallAssistantWebsiteThemeRealmObject.class);
        // The row already exists at this point. If the stream throws from here on, the row holds
        // only the properties read before the failure.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // nextString also accepts a JSON number and returns its text, so 3 is stored as "3". A
            // boolean, nested object or array at one of these keys makes nextString throw
            // IllegalStateException.
            if (name.equals("identifier")) {
                // A JSON null must still be consumed with skipValue before the loop continues;
                // otherwise the next nextName call would meet the null token instead of a name.
                // After skipping, null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // Same null handling for name: the null token is consumed first, then the cell is
                // set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("typeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$typeRaw(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$typeRaw((String) reader.nextString());
                }
            } else if (name.equals("backgroundStyleRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundStyleRaw(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundStyleRaw((String) reader.nextString());
                }
            } else if (name.equals("backgroundColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundColor((String) reader.nextString());
                }
            } else if (name.equals("backgroundGradientEndColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientEndColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientEndColor((String) reader.nextString());
                }
            } else if (name.equals("backgroundImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageUrl(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageUrl((String) reader.nextString());
                }
            } else if (name.equals("backgroundImageFileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageFileId(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundImageFileId((String) reader.nextString());
                }
            } else if (name.equals("backgroundGradientDirectionRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientDirectionRaw(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$backgroundGradientDirectionRaw((String) reader.nextString());
                }
            } else if (name.equals("buttonFontColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonFontColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonFontColor((String) reader.nextString());
                }
            } else if (name.equals("buttonStyleRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonStyleRaw(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonStyleRaw((String) reader.nextString());
                }
            } else if (name.equals("layout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$layout(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$layout((String) reader.nextString());
                }
            } else if (name.equals("buttonColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonColor((String) reader.nextString());
                }
            } else if (name.equals("buttonShadowColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonShadowColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$buttonShadowColor((String) reader.nextString());
                }
            } else if (name.equals("fontColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$fontColor(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$fontColor((String) reader.nextString());
                }
            } else if (name.equals("font")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$font(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$font((String) reader.nextString());
                }
            } else if (name.equals("deltaFromOriginalTheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$deltaFromOriginalTheme(null);
                } else {
                    ((CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) obj).realmSet$deltaFromOriginalTheme((String) reader.nextString());
                }
            } else {
                // An unknown name has its entire value skipped, including nested objects or
                // arrays, so extra keys in the stream do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. Without this call, the caller's reader would still be
        // positioned inside this object.
        reader.endObject();
        // Returns the managed object, holding only the properties that appeared in the stream.
        return obj;
    }

    /**
     * Decides between reusing and copying. An object from a Realm on another thread is rejected.
     * An object already in a Realm at the same path is returned as it is. Everything else,
     * including an unmanaged object whose realm field is null, is copied in as a new row.
     */
    public static CallAssistantWebsiteThemeRealmObject copyOrUpdate(Realm realm, CallAssistantWebsiteThemeRealmObject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The thread check comes before the path check, so an object from the same file but
        // another thread's Realm instance throws instead of being returned.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm's file, so no new row is made and
        // cache is left untouched.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Any object reaching this line is managed by a Realm at another path or is unmanaged;
        // either way it is copied into a new row.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row unconditionally; nothing here looks for an existing row holding the same
     * values. The source is read through its realmGet$ accessors, so it can be a managed or an
     * unmanaged object.
     */
    public static CallAssistantWebsiteThemeRealmObject copy(Realm realm, CallAssistantWebsiteThemeRealmObject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CallAssistantWebsiteThemeRealmObject realmObject = realm.createObject(CallAssistantWebsiteThemeRealmObject.class);
        // The source-to-copy pair is put into cache before any field is copied, so callers that
        // share the cache during one copy operation can find this copy by its source. All
        // seventeen properties are plain strings, so no nested copy reads the cache here.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CallAssistantWebsiteThemeRealmObjectRealmProxyInterface realmObjectSource = (CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) newObject;
        CallAssistantWebsiteThemeRealmObjectRealmProxyInterface realmObjectCopy = (CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) realmObject;
        // Copies field by field through the proxy interface. Each realmSet$ on the copy writes the
        // new row, and a null source value is carried over as a null cell through the setter's
        // null branch.
        realmObjectCopy.realmSet$identifier(realmObjectSource.realmGet$identifier());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$typeRaw(realmObjectSource.realmGet$typeRaw());
        realmObjectCopy.realmSet$backgroundStyleRaw(realmObjectSource.realmGet$backgroundStyleRaw());
        realmObjectCopy.realmSet$backgroundColor(realmObjectSource.realmGet$backgroundColor());
        realmObjectCopy.realmSet$backgroundGradientEndColor(realmObjectSource.realmGet$backgroundGradientEndColor());
        realmObjectCopy.realmSet$backgroundImageUrl(realmObjectSource.realmGet$backgroundImageUrl());
        realmObjectCopy.realmSet$backgroundImageFileId(realmObjectSource.realmGet$backgroundImageFileId());
        realmObjectCopy.realmSet$backgroundGradientDirectionRaw(realmObjectSource.realmGet$backgroundGradientDirectionRaw());
        realmObjectCopy.realmSet$buttonFontColor(realmObjectSource.realmGet$buttonFontColor());
        realmObjectCopy.realmSet$buttonStyleRaw(realmObjectSource.realmGet$buttonStyleRaw());
        realmObjectCopy.realmSet$layout(realmObjectSource.realmGet$layout());
        realmObjectCopy.realmSet$buttonColor(realmObjectSource.realmGet$buttonColor());
        realmObjectCopy.realmSet$buttonShadowColor(realmObjectSource.realmGet$buttonShadowColor());
        realmObjectCopy.realmSet$fontColor(realmObjectSource.realmGet$fontColor());
        realmObjectCopy.realmSet$font(realmObjectSource.realmGet$font());
        realmObjectCopy.realmSet$deltaFromOriginalTheme(realmObjectSource.realmGet$deltaFromOriginalTheme());
        // Returns the new managed object, not the argument; callers must use the returned instance
        // to work with the stored row.
        return realmObject;
    }

    /**
     * Builds an unmanaged object holding the same seventeen values. currentDepth and maxDepth
     * bound how deep a caller's traversal goes. cache maps each managed source to the copy made
     * for it, together with the smallest depth at which that source was reached.
     */
    public static CallAssistantWebsiteThemeRealmObject createDetachedCopy(CallAssistantWebsiteThemeRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit, or for a null input, the result is null rather than a partial
        // object. For example, with maxDepth 0 a call at depth 0 copies and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantWebsiteThemeRealmObject standaloneObject;
        // Worked case: a source first reached at depth 2 is cached with minDepth 2. Reached again
        // at depth 3, the cached copy is returned unchanged. Reached at depth 1, the same instance
        // is refilled and minDepth drops to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CallAssistantWebsiteThemeRealmObject)cachedObject.object;
            }
            standaloneObject = (CallAssistantWebsiteThemeRealmObject)cachedObject.object;
            // Lowering minDepth records the shallower visit, so any later visit at that depth or
            // deeper returns the cached copy without reading the source again.
            cachedObject.minDepth = currentDepth;
        } else {
            // A fresh unmanaged instance is cached before its fields are filled, keyed by the
            // managed source, so any later visit to the same source during this traversal gets
            // this same instance.
            standaloneObject = new CallAssistantWebsiteThemeRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values are read from the source with realmGet$ and written to the copy with realmSet$,
        // one property at a time. When the source is a proxy of this class, each read first runs
        // realm.checkIfValid and then reads its row.
        CallAssistantWebsiteThemeRealmObjectRealmProxyInterface standaloneObjectProxy = (CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) standaloneObject;
        CallAssistantWebsiteThemeRealmObjectRealmProxyInterface realmObjectProxy = (CallAssistantWebsiteThemeRealmObjectRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$identifier(realmObjectProxy.realmGet$identifier());
        standaloneObjectProxy.realmSet$name(realmObjectProxy.realmGet$name());
        standaloneObjectProxy.realmSet$typeRaw(realmObjectProxy.realmGet$typeRaw());
        standaloneObjectProxy.realmSet$backgroundStyleRaw(realmObjectProxy.realmGet$backgroundStyleRaw());
        standaloneObjectProxy.realmSet$backgroundColor(realmObjectProxy.realmGet$backgroundColor());
        standaloneObjectProxy.realmSet$backgroundGradientEndColor(realmObjectProxy.realmGet$backgroundGradientEndColor());
        standaloneObjectProxy.realmSet$backgroundImageUrl(realmObjectProxy.realmGet$backgroundImageUrl());
        standaloneObjectProxy.realmSet$backgroundImageFileId(realmObjectProxy.realmGet$backgroundImageFileId());
        standaloneObjectProxy.realmSet$backgroundGradientDirectionRaw(realmObjectProxy.realmGet$backgroundGradientDirectionRaw());
        standaloneObjectProxy.realmSet$buttonFontColor(realmObjectProxy.realmGet$buttonFontColor());
        standaloneObjectProxy.realmSet$buttonStyleRaw(realmObjectProxy.realmGet$buttonStyleRaw());
        standaloneObjectProxy.realmSet$layout(realmObjectProxy.realmGet$layout());
        standaloneObjectProxy.realmSet$buttonColor(realmObjectProxy.realmGet$buttonColor());
        standaloneObjectProxy.realmSet$buttonShadowColor(realmObjectProxy.realmGet$buttonShadowColor());
        standaloneObjectProxy.realmSet$fontColor(realmObjectProxy.realmGet$fontColor());
        standaloneObjectProxy.realmSet$font(realmObjectProxy.realmGet$font());
        standaloneObjectProxy.realmSet$deltaFromOriginalTheme(realmObjectProxy.realmGet$deltaFromOriginalTheme());
        // Returns the unmanaged copy. When a cached copy is refilled, this is the same instance
        // returned on an earlier visit, now holding values reread from the source.
        return standaloneObject;
    }

    /**
     * isValid is checked first, so an invalid object produces the fixed text instead of reaching
     * accessors that would try to read its row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Output shape, traced for identifier abc and a null name:
        // CallAssistantWebsiteThemeRealmObject = [{identifier:abc},{name:null},...]. Every
        // property appears in column order, separated by commas, and the whole text is closed by
        // ].
        StringBuilder stringBuilder = new StringBuilder("CallAssistantWebsiteThemeRealmObject = [");
        stringBuilder.append("{identifier:");
        // A non-null getter is called twice, once for the test and once for the append, so the row
        // is read twice for that property. A null value becomes the text null, which cannot be
        // told apart from a stored string null.
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeRaw:");
        stringBuilder.append(realmGet$typeRaw() != null ? realmGet$typeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundStyleRaw:");
        stringBuilder.append(realmGet$backgroundStyleRaw() != null ? realmGet$backgroundStyleRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor() != null ? realmGet$backgroundColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundGradientEndColor:");
        stringBuilder.append(realmGet$backgroundGradientEndColor() != null ? realmGet$backgroundGradientEndColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImageUrl:");
        stringBuilder.append(realmGet$backgroundImageUrl() != null ? realmGet$backgroundImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImageFileId:");
        stringBuilder.append(realmGet$backgroundImageFileId() != null ? realmGet$backgroundImageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundGradientDirectionRaw:");
        stringBuilder.append(realmGet$backgroundGradientDirectionRaw() != null ? realmGet$backgroundGradientDirectionRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonFontColor:");
        stringBuilder.append(realmGet$buttonFontColor() != null ? realmGet$buttonFontColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonStyleRaw:");
        stringBuilder.append(realmGet$buttonStyleRaw() != null ? realmGet$buttonStyleRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(realmGet$layout() != null ? realmGet$layout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonColor:");
        stringBuilder.append(realmGet$buttonColor() != null ? realmGet$buttonColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonShadowColor:");
        stringBuilder.append(realmGet$buttonShadowColor() != null ? realmGet$buttonShadowColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontColor:");
        stringBuilder.append(realmGet$fontColor() != null ? realmGet$fontColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font:");
        stringBuilder.append(realmGet$font() != null ? realmGet$font() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deltaFromOriginalTheme:");
        stringBuilder.append(realmGet$deltaFromOriginalTheme() != null ? realmGet$deltaFromOriginalTheme() : "null");
        stringBuilder.append("}");
        // No comma follows the last property, so the closing bracket comes straight after
        // deltaFromOriginalTheme's closing brace.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike: the Realm
     * path, the table name and the row index, combined with the usual 17 and 31 multipliers. A
     * null path or null table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves, as
        // Long.hashCode does. Row 5 gives 5, and row 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares stored rows, not values. Two proxies are equal only if they are the same class, in
     * Realms at the same path, over the same table and row index. Two rows holding identical
     * strings are therefore not equal, and an unmanaged base-class instance passed in is rejected
     * by the getClass test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistantWebsiteThemeRealmObjectRealmProxy aCallAssistantWebsiteThemeRealmObject = (CallAssistantWebsiteThemeRealmObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCallAssistantWebsiteThemeRealmObject.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantWebsiteThemeRealmObject.row.getTable().getName();
        // Table names are compared with the same null-safe rule as paths before the row index is
        // considered.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the final test; the same path and table with a different row means a
        // different object.
        if (row.getIndex() != aCallAssistantWebsiteThemeRealmObject.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class_-prefixed literal used by initTable and validateTable. Changing one
     * without the others would make validation look for a table that initTable did not create.
     */
    public static String getTableName() {
        return "class_CallAssistantWebsiteThemeRealmObject";
    }
}
