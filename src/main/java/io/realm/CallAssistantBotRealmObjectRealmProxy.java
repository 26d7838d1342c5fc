/*
 * Maps CallAssistantBotRealmObject onto the Realm table class_CallAssistantBotRealmObject, which
 * has 55 columns: a primary-key string identifier that takes no nulls, 29 nullable strings, 15
 * booleans, 6 integers, one float, two single links and one list link. The column-info class
 * resolves each column's index once, and the realmGet$ and realmSet$ accessors read and write the
 * proxy's row through those indices. Static methods create or check the table, fill rows from
 * JSON, copy objects into the Realm and out of it, and pass an identity cache through nested
 * links. The field list, the column order and the count 55 recur in several places and must change
 * together.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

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
 * Each proxy instance stands for one row. Every accessor goes through the inherited realm and row
 * fields, which the creating code fills in after construction, so they must be set before any
 * accessor runs.
 */
public class CallAssistantBotRealmObjectRealmProxy extends CallAssistantBotRealmObject
    implements RealmObjectProxy, CallAssistantBotRealmObjectRealmProxyInterface {

    /**
     * Resolves the column index of every field by name once. The accessors, validateTable and the
     * copy methods then work with these numeric indices instead of looking columns up by name on
     * each access.
     */
    static final class CallAssistantBotRealmObjectColumnInfo extends ColumnInfo {

        /**
         * One final index per field, in the same order as FIELD_NAMES and as the columns added by
         * initTable. firstStep is a single link into the step table.
         */
        public final long firstStepIndex;
        /**
         * Index of the primary-key column. validateTable uses it for the nullability check, while
         * key lookups ask the table for its primary key instead.
         */
        public final long identifierIndex;
        public final long typeStringIndex;
        public final long vacationUntilDateIndex;
        public final long vacationModeTypeStringIndex;
        public final long welcomeMessageIndex;
        public final long aiIntroMessageIndex;
        public final long aiWelcomeMessageIndex;
        public final long aiFactsIndex;
        public final long aiCustomFactsIndex;
        public final long replyModesIndex;
        /**
         * The list column. Reading it yields a LinkView of row references rather than a plain
         * value.
         */
        public final long userCategoriesIndex;
        public final long scheduleStringIndex;
        public final long msTermMessagesIndex;
        public final long msTermMessageIndex;
        public final long msTriggerMenuLabelsIndex;
        public final long hasScheduleTimesIndex;
        public final long updateAtIndex;
        public final long customizedIndex;
        public final long resetSessionAfterIndex;
        public final long resetSessionMessagesAfterIndex;
        public final long resetSessionAfterForContactsIndex;
        public final long resetSessionMessagesAfterForContactsIndex;
        public final long replyPolicyTypeStringIndex;
        public final long replyToCallsMessagesTypeStringIndex;
        public final long whenMissingCallFromAllIndex;
        public final long whenMissingCallFromContactsIndex;
        public final long whenPeopleSendHiIndex;
        public final long whenContactsSendHiIndex;
        public final long replyToContactsWhitelistIndex;
        public final long replyToContactsBlacklistIndex;
        public final long allowedPremiumTypesIndex;
        public final long enabledIndex;
        public final long aiModeIndex;
        public final long userDisplayNameIndex;
        public final long userPhoneNumberIndex;
        public final long userContactsAppIdIndex;
        public final long userBusinessNameIndex;
        public final long userProfileUrlIndex;
        /**
         * An INTEGER column like the long fields, although the Java field it serves is an int.
         */
        public final long userRatingsCountIndex;
        /**
         * The only FLOAT column; its values keep single precision.
         */
        public final long userStarRatingIndex;
        public final long followupEnabledIndex;
        public final long followupAfterMinIndex;
        public final long followupMessageIndex;
        public final long dontIgnoreLandlineIndex;
        public final long aiIntroEnabledIndex;
        public final long downloadLinkUrlIndex;
        public final long overrideConditionsIndex;
        public final long aiPauseEnabledIndex;
        public final long replyToContactsBlacklistReasonsIndex;
        public final long ignoreInternationCallIndex;
        public final long noStopMenuItemIndex;
        public final long meetingCanBeScheduledIndex;
        public final long userReviewUrlIndex;
        /**
         * A single link into the location table; an empty link means no location.
         */
        public final long userLocationIndex;

        /**
         * For each of the 55 fields, asks getValidColumnIndex for the column of that name under
         * this class name. The index goes into the field's final member and, with the same name,
         * into indicesMap. The full map is handed to the base class at the end.
         */
        CallAssistantBotRealmObjectColumnInfo(String path, Table table) {
            // The initial capacity equals the 55 entries put in below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(55);
            this.firstStepIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "firstStep");
            indicesMap.put("firstStep", this.firstStepIndex);

            this.identifierIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.typeStringIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "typeString");
            indicesMap.put("typeString", this.typeStringIndex);

            this.vacationUntilDateIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "vacationUntilDate");
            indicesMap.put("vacationUntilDate", this.vacationUntilDateIndex);

            this.vacationModeTypeStringIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "vacationModeTypeString");
            indicesMap.put("vacationModeTypeString", this.vacationModeTypeStringIndex);

            this.welcomeMessageIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "welcomeMessage");
            indicesMap.put("welcomeMessage", this.welcomeMessageIndex);

            this.aiIntroMessageIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiIntroMessage");
            indicesMap.put("aiIntroMessage", this.aiIntroMessageIndex);

            this.aiWelcomeMessageIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiWelcomeMessage");
            indicesMap.put("aiWelcomeMessage", this.aiWelcomeMessageIndex);

            this.aiFactsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiFacts");
            indicesMap.put("aiFacts", this.aiFactsIndex);

            this.aiCustomFactsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiCustomFacts");
            indicesMap.put("aiCustomFacts", this.aiCustomFactsIndex);

            this.replyModesIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyModes");
            indicesMap.put("replyModes", this.replyModesIndex);

            // The list column is resolved the same way as the value columns; only its later use
            // differs.
            this.userCategoriesIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userCategories");
            indicesMap.put("userCategories", this.userCategoriesIndex);

            this.scheduleStringIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "scheduleString");
            indicesMap.put("scheduleString", this.scheduleStringIndex);

            this.msTermMessagesIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "msTermMessages");
            indicesMap.put("msTermMessages", this.msTermMessagesIndex);

            this.msTermMessageIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "msTermMessage");
            indicesMap.put("msTermMessage", this.msTermMessageIndex);

            this.msTriggerMenuLabelsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "msTriggerMenuLabels");
            indicesMap.put("msTriggerMenuLabels", this.msTriggerMenuLabelsIndex);

            this.hasScheduleTimesIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "hasScheduleTimes");
            indicesMap.put("hasScheduleTimes", this.hasScheduleTimesIndex);

            this.updateAtIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "updateAt");
            indicesMap.put("updateAt", this.updateAtIndex);

            this.customizedIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "customized");
            indicesMap.put("customized", this.customizedIndex);

            this.resetSessionAfterIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "resetSessionAfter");
            indicesMap.put("resetSessionAfter", this.resetSessionAfterIndex);

            this.resetSessionMessagesAfterIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "resetSessionMessagesAfter");
            indicesMap.put("resetSessionMessagesAfter", this.resetSessionMessagesAfterIndex);

            this.resetSessionAfterForContactsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "resetSessionAfterForContacts");
            indicesMap.put("resetSessionAfterForContacts", this.resetSessionAfterForContactsIndex);

            this.resetSessionMessagesAfterForContactsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "resetSessionMessagesAfterForContacts");
            indicesMap.put("resetSessionMessagesAfterForContacts", this.resetSessionMessagesAfterForContactsIndex);

            this.replyPolicyTypeStringIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyPolicyTypeString");
            indicesMap.put("replyPolicyTypeString", this.replyPolicyTypeStringIndex);

            this.replyToCallsMessagesTypeStringIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyToCallsMessagesTypeString");
            indicesMap.put("replyToCallsMessagesTypeString", this.replyToCallsMessagesTypeStringIndex);

            this.whenMissingCallFromAllIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "whenMissingCallFromAll");
            indicesMap.put("whenMissingCallFromAll", this.whenMissingCallFromAllIndex);

            this.whenMissingCallFromContactsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "whenMissingCallFromContacts");
            indicesMap.put("whenMissingCallFromContacts", this.whenMissingCallFromContactsIndex);

            this.whenPeopleSendHiIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "whenPeopleSendHi");
            indicesMap.put("whenPeopleSendHi", this.whenPeopleSendHiIndex);

            this.whenContactsSendHiIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "whenContactsSendHi");
            indicesMap.put("whenContactsSendHi", this.whenContactsSendHiIndex);

            this.replyToContactsWhitelistIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyToContactsWhitelist");
            indicesMap.put("replyToContactsWhitelist", this.replyToContactsWhitelistIndex);

            this.replyToContactsBlacklistIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyToContactsBlacklist");
            indicesMap.put("replyToContactsBlacklist", this.replyToContactsBlacklistIndex);

            this.allowedPremiumTypesIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "allowedPremiumTypes");
            indicesMap.put("allowedPremiumTypes", this.allowedPremiumTypesIndex);

            this.enabledIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "enabled");
            indicesMap.put("enabled", this.enabledIndex);

            this.aiModeIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiMode");
            indicesMap.put("aiMode", this.aiModeIndex);

            this.userDisplayNameIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userDisplayName");
            indicesMap.put("userDisplayName", this.userDisplayNameIndex);

            this.userPhoneNumberIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userPhoneNumber");
            indicesMap.put("userPhoneNumber", this.userPhoneNumberIndex);

            this.userContactsAppIdIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userContactsAppId");
            indicesMap.put("userContactsAppId", this.userContactsAppIdIndex);

            this.userBusinessNameIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userBusinessName");
            indicesMap.put("userBusinessName", this.userBusinessNameIndex);

            this.userProfileUrlIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userProfileUrl");
            indicesMap.put("userProfileUrl", this.userProfileUrlIndex);

            this.userRatingsCountIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userRatingsCount");
            indicesMap.put("userRatingsCount", this.userRatingsCountIndex);

            this.userStarRatingIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userStarRating");
            indicesMap.put("userStarRating", this.userStarRatingIndex);

            this.followupEnabledIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "followupEnabled");
            indicesMap.put("followupEnabled", this.followupEnabledIndex);

            this.followupAfterMinIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "followupAfterMin");
            indicesMap.put("followupAfterMin", this.followupAfterMinIndex);

            this.followupMessageIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "followupMessage");
            indicesMap.put("followupMessage", this.followupMessageIndex);

            this.dontIgnoreLandlineIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "dontIgnoreLandline");
            indicesMap.put("dontIgnoreLandline", this.dontIgnoreLandlineIndex);

            this.aiIntroEnabledIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiIntroEnabled");
            indicesMap.put("aiIntroEnabled", this.aiIntroEnabledIndex);

            this.downloadLinkUrlIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "downloadLinkUrl");
            indicesMap.put("downloadLinkUrl", this.downloadLinkUrlIndex);

            this.overrideConditionsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "overrideConditions");
            indicesMap.put("overrideConditions", this.overrideConditionsIndex);

            this.aiPauseEnabledIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "aiPauseEnabled");
            indicesMap.put("aiPauseEnabled", this.aiPauseEnabledIndex);

            this.replyToContactsBlacklistReasonsIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "replyToContactsBlacklistReasons");
            indicesMap.put("replyToContactsBlacklistReasons", this.replyToContactsBlacklistReasonsIndex);

            this.ignoreInternationCallIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "ignoreInternationCall");
            indicesMap.put("ignoreInternationCall", this.ignoreInternationCallIndex);

            this.noStopMenuItemIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "noStopMenuItem");
            indicesMap.put("noStopMenuItem", this.noStopMenuItemIndex);

            this.meetingCanBeScheduledIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "meetingCanBeScheduled");
            indicesMap.put("meetingCanBeScheduled", this.meetingCanBeScheduledIndex);

            this.userReviewUrlIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userReviewUrl");
            indicesMap.put("userReviewUrl", this.userReviewUrlIndex);

            this.userLocationIndex = getValidColumnIndex(path, table, "CallAssistantBotRealmObject", "userLocation");
            indicesMap.put("userLocation", this.userLocationIndex);

            // Called last, once all 55 names are in, so the base class receives the complete
            // name-to-index map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The shared layout of this class's columns in the open Realm, cast from the generic
     * ColumnInfo the constructor receives. All row access goes through its indices.
     */
    private final CallAssistantBotRealmObjectColumnInfo columnInfo;
    /**
     * Created on the first read of userCategories and reused afterwards, so every later read
     * returns the same RealmList wrapping the same row's links.
     */
    private RealmList<BusinessCategoryRealmObject> userCategoriesRealmList;
    /**
     * Field names in column order. The list is built once in the static block and wrapped
     * unmodifiable, so getFieldNames can hand out the list itself.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        // The sequence below follows the column sequence of initTable, starting with the firstStep
        // link and ending with the userLocation link.
        fieldNames.add("firstStep");
        fieldNames.add("identifier");
        fieldNames.add("typeString");
        fieldNames.add("vacationUntilDate");
        fieldNames.add("vacationModeTypeString");
        fieldNames.add("welcomeMessage");
        fieldNames.add("aiIntroMessage");
        fieldNames.add("aiWelcomeMessage");
        fieldNames.add("aiFacts");
        fieldNames.add("aiCustomFacts");
        fieldNames.add("replyModes");
        // userCategories is the only list field in the sequence; its neighbours are plain strings.
        fieldNames.add("userCategories");
        fieldNames.add("scheduleString");
        fieldNames.add("msTermMessages");
        fieldNames.add("msTermMessage");
        fieldNames.add("msTriggerMenuLabels");
        fieldNames.add("hasScheduleTimes");
        fieldNames.add("updateAt");
        fieldNames.add("customized");
        fieldNames.add("resetSessionAfter");
        fieldNames.add("resetSessionMessagesAfter");
        fieldNames.add("resetSessionAfterForContacts");
        fieldNames.add("resetSessionMessagesAfterForContacts");
        fieldNames.add("replyPolicyTypeString");
        fieldNames.add("replyToCallsMessagesTypeString");
        fieldNames.add("whenMissingCallFromAll");
        fieldNames.add("whenMissingCallFromContacts");
        fieldNames.add("whenPeopleSendHi");
        fieldNames.add("whenContactsSendHi");
        fieldNames.add("replyToContactsWhitelist");
        fieldNames.add("replyToContactsBlacklist");
        fieldNames.add("allowedPremiumTypes");
        fieldNames.add("enabled");
        fieldNames.add("aiMode");
        fieldNames.add("userDisplayName");
        fieldNames.add("userPhoneNumber");
        fieldNames.add("userContactsAppId");
        fieldNames.add("userBusinessName");
        fieldNames.add("userProfileUrl");
        fieldNames.add("userRatingsCount");
        fieldNames.add("userStarRating");
        fieldNames.add("followupEnabled");
        fieldNames.add("followupAfterMin");
        fieldNames.add("followupMessage");
        fieldNames.add("dontIgnoreLandline");
        fieldNames.add("aiIntroEnabled");
        fieldNames.add("downloadLinkUrl");
        fieldNames.add("overrideConditions");
        fieldNames.add("aiPauseEnabled");
        fieldNames.add("replyToContactsBlacklistReasons");
        fieldNames.add("ignoreInternationCall");
        fieldNames.add("noStopMenuItem");
        fieldNames.add("meetingCanBeScheduled");
        fieldNames.add("userReviewUrl");
        fieldNames.add("userLocation");
        // Once wrapped, any attempt to add or remove names throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column layout. realm and row are set afterwards by the creator, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do by hand.
     */
    CallAssistantBotRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CallAssistantBotRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Returns null for an empty link. Otherwise the linked row index is turned into a managed step
     * object through realm.get.
     */
    public CallAssistantStepRealmObject realmGet$firstStep() {
        // Every accessor begins with this check of the owning Realm, before the row is read or
        // written.
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.firstStepIndex)) {
            return null;
        }
        return realm.get(CallAssistantStepRealmObject.class, row.getLink(columnInfo.firstStepIndex));
    }

    /**
     * null clears the link. Any other value must be valid, managed and owned by this very Realm
     * instance; otherwise IllegalArgumentException is thrown and the link keeps its old target.
     */
    public void realmSet$firstStep(CallAssistantStepRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.firstStepIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Instances are compared by reference, so an object read through a second instance opened
        // on the same file is refused as well.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target row's index is stored, so the link follows that row and not the Java
        // object passed in.
        row.setLink(columnInfo.firstStepIndex, value.row.getIndex());
    }

    /**
     * identifier's column takes no nulls, so a valid row yields a string here; the cast to String
     * changes nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * As the primary key, identifier refuses null before the row is touched. Any other string,
     * including the empty string, is written as given.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    /**
     * In a nullable string column an empty cell reads as null, which toString prints as the word
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$typeString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeStringIndex);
    }

    /**
     * All 29 nullable string setters follow this pattern: null empties the cell with setNull, any
     * other value is stored as given, and length and format are not checked.
     */
    public void realmSet$typeString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeStringIndex);
            return;
        }
        row.setString(columnInfo.typeStringIndex, value);
    }

    /**
     * The value is plain text. Nothing in this class parses it as a date, so it reads back exactly
     * as it was written.
     */
    @SuppressWarnings("cast")
    public String realmGet$vacationUntilDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vacationUntilDateIndex);
    }

    public void realmSet$vacationUntilDate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vacationUntilDateIndex);
            return;
        }
        row.setString(columnInfo.vacationUntilDateIndex, value);
    }

    /**
     * Stored as a free string; no set of allowed values is enforced here.
     */
    @SuppressWarnings("cast")
    public String realmGet$vacationModeTypeString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vacationModeTypeStringIndex);
    }

    public void realmSet$vacationModeTypeString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vacationModeTypeStringIndex);
            return;
        }
        row.setString(columnInfo.vacationModeTypeStringIndex, value);
    }

    /**
     * The empty string and null stay distinct: "" is stored as text, while null empties the cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$welcomeMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.welcomeMessageIndex);
    }

    public void realmSet$welcomeMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.welcomeMessageIndex);
            return;
        }
        row.setString(columnInfo.welcomeMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$aiIntroMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiIntroMessageIndex);
    }

    public void realmSet$aiIntroMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiIntroMessageIndex);
            return;
        }
        row.setString(columnInfo.aiIntroMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$aiWelcomeMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiWelcomeMessageIndex);
    }

    public void realmSet$aiWelcomeMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiWelcomeMessageIndex);
            return;
        }
        row.setString(columnInfo.aiWelcomeMessageIndex, value);
    }

    /**
     * The whole value is one string cell; any structure inside it is left to the callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$aiFacts() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiFactsIndex);
    }

    public void realmSet$aiFacts(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiFactsIndex);
            return;
        }
        row.setString(columnInfo.aiFactsIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$aiCustomFacts() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiCustomFactsIndex);
    }

    public void realmSet$aiCustomFacts(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiCustomFactsIndex);
            return;
        }
        row.setString(columnInfo.aiCustomFactsIndex, value);
    }

    /**
     * A single string column despite the plural name; the only list among the fields is
     * userCategories.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyModes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyModesIndex);
    }

    public void realmSet$replyModes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyModesIndex);
            return;
        }
        row.setString(columnInfo.replyModesIndex, value);
    }

    /**
     * The first call wraps the row's LinkView in a RealmList and caches it. Later calls return
     * that same list, and adding or removing through it changes the row's links directly.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$userCategories() {
        realm.checkIfValid();
        if (userCategoriesRealmList != null) {
            return userCategoriesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.userCategoriesIndex);
            userCategoriesRealmList = new RealmList<BusinessCategoryRealmObject>(BusinessCategoryRealmObject.class, linkView, realm);
            return userCategoriesRealmList;
        }
    }

    /**
     * Replaces the row's links with those in value, in order. The clear runs before any check, so
     * null leaves the list empty. An element that fails a check stops the loop, with the elements
     * before it already linked.
     */
    public void realmSet$userCategories(RealmList<BusinessCategoryRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.userCategoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object of this same Realm instance. Only its row
        // index is linked, so the list refers to existing category rows and copies nothing.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adding the same element twice links the same row twice; the list keeps duplicates.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$scheduleString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.scheduleStringIndex);
    }

    public void realmSet$scheduleString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.scheduleStringIndex);
            return;
        }
        row.setString(columnInfo.scheduleStringIndex, value);
    }

    /**
     * Another single string despite the plural name; msTermMessage next to it is a separate
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$msTermMessages() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.msTermMessagesIndex);
    }

    public void realmSet$msTermMessages(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.msTermMessagesIndex);
            return;
        }
        row.setString(columnInfo.msTermMessagesIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$msTermMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.msTermMessageIndex);
    }

    public void realmSet$msTermMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.msTermMessageIndex);
            return;
        }
        row.setString(columnInfo.msTermMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$msTriggerMenuLabels() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.msTriggerMenuLabelsIndex);
    }

    public void realmSet$msTriggerMenuLabels(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.msTriggerMenuLabelsIndex);
            return;
        }
        row.setString(columnInfo.msTriggerMenuLabelsIndex, value);
    }

    /**
     * All 15 boolean fields follow this pattern: the column takes no nulls, so the getter returns
     * a primitive and the setter has no null branch.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasScheduleTimes() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasScheduleTimesIndex);
    }

    public void realmSet$hasScheduleTimes(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasScheduleTimesIndex, value);
    }

    /**
     * Kept as a string rather than a date column, so ordering or comparing values depends on the
     * text format the callers use.
     */
    @SuppressWarnings("cast")
    public String realmGet$updateAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.updateAtIndex);
    }

    public void realmSet$updateAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updateAtIndex);
            return;
        }
        row.setString(columnInfo.updateAtIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$customized() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.customizedIndex);
    }

    public void realmSet$customized(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.customizedIndex, value);
    }

    /**
     * The 64-bit integer fields (the four reset-session counts and followupAfterMin) follow this
     * pattern: they are read and written as long, with no unit conversion or range check.
     */
    @SuppressWarnings("cast")
    public long realmGet$resetSessionAfter() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.resetSessionAfterIndex);
    }

    public void realmSet$resetSessionAfter(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.resetSessionAfterIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$resetSessionMessagesAfter() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.resetSessionMessagesAfterIndex);
    }

    public void realmSet$resetSessionMessagesAfter(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.resetSessionMessagesAfterIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$resetSessionAfterForContacts() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.resetSessionAfterForContactsIndex);
    }

    public void realmSet$resetSessionAfterForContacts(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.resetSessionAfterForContactsIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$resetSessionMessagesAfterForContacts() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.resetSessionMessagesAfterForContactsIndex);
    }

    public void realmSet$resetSessionMessagesAfterForContacts(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.resetSessionMessagesAfterForContactsIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$replyPolicyTypeString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyPolicyTypeStringIndex);
    }

    public void realmSet$replyPolicyTypeString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyPolicyTypeStringIndex);
            return;
        }
        row.setString(columnInfo.replyPolicyTypeStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$replyToCallsMessagesTypeString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyToCallsMessagesTypeStringIndex);
    }

    public void realmSet$replyToCallsMessagesTypeString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyToCallsMessagesTypeStringIndex);
            return;
        }
        row.setString(columnInfo.replyToCallsMessagesTypeStringIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$whenMissingCallFromAll() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.whenMissingCallFromAllIndex);
    }

    public void realmSet$whenMissingCallFromAll(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.whenMissingCallFromAllIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$whenMissingCallFromContacts() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.whenMissingCallFromContactsIndex);
    }

    public void realmSet$whenMissingCallFromContacts(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.whenMissingCallFromContactsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$whenPeopleSendHi() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.whenPeopleSendHiIndex);
    }

    public void realmSet$whenPeopleSendHi(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.whenPeopleSendHiIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$whenContactsSendHi() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.whenContactsSendHiIndex);
    }

    public void realmSet$whenContactsSendHi(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.whenContactsSendHiIndex, value);
    }

    /**
     * One nullable string; any list it encodes is neither split nor checked here.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyToContactsWhitelist() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyToContactsWhitelistIndex);
    }

    public void realmSet$replyToContactsWhitelist(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyToContactsWhitelistIndex);
            return;
        }
        row.setString(columnInfo.replyToContactsWhitelistIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$replyToContactsBlacklist() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyToContactsBlacklistIndex);
    }

    public void realmSet$replyToContactsBlacklist(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyToContactsBlacklistIndex);
            return;
        }
        row.setString(columnInfo.replyToContactsBlacklistIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$allowedPremiumTypes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.allowedPremiumTypesIndex);
    }

    public void realmSet$allowedPremiumTypes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.allowedPremiumTypesIndex);
            return;
        }
        row.setString(columnInfo.allowedPremiumTypesIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    public void realmSet$enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$aiMode() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.aiModeIndex);
    }

    public void realmSet$aiMode(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.aiModeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userDisplayName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userDisplayNameIndex);
    }

    public void realmSet$userDisplayName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userDisplayNameIndex);
            return;
        }
        row.setString(columnInfo.userDisplayNameIndex, value);
    }

    /**
     * Stored as text, so leading zeros and a plus sign survive unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$userPhoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userPhoneNumberIndex);
    }

    public void realmSet$userPhoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userPhoneNumberIndex);
            return;
        }
        row.setString(columnInfo.userPhoneNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userContactsAppId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userContactsAppIdIndex);
    }

    public void realmSet$userContactsAppId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userContactsAppIdIndex);
            return;
        }
        row.setString(columnInfo.userContactsAppIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userBusinessName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userBusinessNameIndex);
    }

    public void realmSet$userBusinessName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userBusinessNameIndex);
            return;
        }
        row.setString(columnInfo.userBusinessNameIndex, value);
    }

    /**
     * Stored as text; the accessor does no URL parsing or validation.
     */
    @SuppressWarnings("cast")
    public String realmGet$userProfileUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userProfileUrlIndex);
    }

    public void realmSet$userProfileUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userProfileUrlIndex);
            return;
        }
        row.setString(columnInfo.userProfileUrlIndex, value);
    }

    /**
     * The column holds 64-bit values but the field is an int, so the value is narrowed on read: a
     * stored 4294967297 comes back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$userRatingsCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userRatingsCountIndex);
    }

    /**
     * Writing widens the int to long, so any value written through this setter reads back
     * unchanged.
     */
    public void realmSet$userRatingsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userRatingsCountIndex, value);
    }

    /**
     * The only float field. Because of single precision, 4.35 reads back as the nearest float,
     * about 4.3499999.
     */
    @SuppressWarnings("cast")
    public float realmGet$userStarRating() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.userStarRatingIndex);
    }

    public void realmSet$userStarRating(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.userStarRatingIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$followupEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.followupEnabledIndex);
    }

    public void realmSet$followupEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.followupEnabledIndex, value);
    }

    /**
     * Stored as a plain long; no unit or lower bound is applied here.
     */
    @SuppressWarnings("cast")
    public long realmGet$followupAfterMin() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.followupAfterMinIndex);
    }

    public void realmSet$followupAfterMin(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.followupAfterMinIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$followupMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.followupMessageIndex);
    }

    public void realmSet$followupMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.followupMessageIndex);
            return;
        }
        row.setString(columnInfo.followupMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$dontIgnoreLandline() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.dontIgnoreLandlineIndex);
    }

    public void realmSet$dontIgnoreLandline(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.dontIgnoreLandlineIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$aiIntroEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.aiIntroEnabledIndex);
    }

    public void realmSet$aiIntroEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.aiIntroEnabledIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$downloadLinkUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.downloadLinkUrlIndex);
    }

    public void realmSet$downloadLinkUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.downloadLinkUrlIndex);
            return;
        }
        row.setString(columnInfo.downloadLinkUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$overrideConditions() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.overrideConditionsIndex);
    }

    public void realmSet$overrideConditions(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.overrideConditionsIndex);
            return;
        }
        row.setString(columnInfo.overrideConditionsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$aiPauseEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.aiPauseEnabledIndex);
    }

    public void realmSet$aiPauseEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.aiPauseEnabledIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$replyToContactsBlacklistReasons() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.replyToContactsBlacklistReasonsIndex);
    }

    public void realmSet$replyToContactsBlacklistReasons(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.replyToContactsBlacklistReasonsIndex);
            return;
        }
        row.setString(columnInfo.replyToContactsBlacklistReasonsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$ignoreInternationCall() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.ignoreInternationCallIndex);
    }

    public void realmSet$ignoreInternationCall(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.ignoreInternationCallIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$noStopMenuItem() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.noStopMenuItemIndex);
    }

    public void realmSet$noStopMenuItem(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.noStopMenuItemIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$meetingCanBeScheduled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.meetingCanBeScheduledIndex);
    }

    public void realmSet$meetingCanBeScheduled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.meetingCanBeScheduledIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userReviewUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userReviewUrlIndex);
    }

    public void realmSet$userReviewUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userReviewUrlIndex);
            return;
        }
        row.setString(columnInfo.userReviewUrlIndex, value);
    }

    /**
     * Same link pattern as firstStep, resolved through realm.get against the location class.
     */
    public LocationRealmObject realmGet$userLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.userLocationIndex)) {
            return null;
        }
        return realm.get(LocationRealmObject.class, row.getLink(columnInfo.userLocationIndex));
    }

    /**
     * The link points at an existing location row, so several bot rows may share one location row.
     * Clearing the link leaves that row in place.
     */
    public void realmSet$userLocation(LocationRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userLocationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userLocationIndex, value.row.getIndex());
    }

    /**
     * Creates this class's table and its columns when the file lacks them. An existing table is
     * returned untouched; checking it is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
            Table table = transaction.getTable("class_CallAssistantBotRealmObject");
            // A link column needs its target table, so the step table is created first when it is
            // missing. Categories and locations get the same treatment further down.
            if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
                CallAssistantStepRealmObjectRealmProxy.initTable(transaction);
            }
            // Columns are added in FIELD_NAMES order, and the link column records the step table
            // as its target.
            table.addColumnLink(RealmFieldType.OBJECT, "firstStep", transaction.getTable("class_CallAssistantStepRealmObject"));
            // identifier is the only string column created NOT_NULLABLE; the other 29 string
            // columns accept nulls.
            table.addColumn(RealmFieldType.STRING, "identifier", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "typeString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vacationUntilDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vacationModeTypeString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "welcomeMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiIntroMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiWelcomeMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiFacts", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiCustomFacts", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyModes", Table.NULLABLE);
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
            }
            // A LIST link column: each cell holds an ordered list of references into the category
            // table.
            table.addColumnLink(RealmFieldType.LIST, "userCategories", transaction.getTable("class_BusinessCategoryRealmObject"));
            table.addColumn(RealmFieldType.STRING, "scheduleString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "msTermMessages", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "msTermMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "msTriggerMenuLabels", Table.NULLABLE);
            // Boolean, integer and float columns are all created NOT_NULLABLE, matching the
            // primitive Java types that hold them.
            table.addColumn(RealmFieldType.BOOLEAN, "hasScheduleTimes", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "updateAt", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "customized", Table.NOT_NULLABLE);
            // INTEGER columns hold 64-bit values; the int field userRatingsCount uses the same
            // type.
            table.addColumn(RealmFieldType.INTEGER, "resetSessionAfter", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "resetSessionMessagesAfter", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "resetSessionAfterForContacts", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "resetSessionMessagesAfterForContacts", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyPolicyTypeString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyToCallsMessagesTypeString", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "whenMissingCallFromAll", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "whenMissingCallFromContacts", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "whenPeopleSendHi", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "whenContactsSendHi", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyToContactsWhitelist", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyToContactsBlacklist", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "allowedPremiumTypes", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "aiMode", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userDisplayName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userPhoneNumber", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userContactsAppId", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userBusinessName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userProfileUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userRatingsCount", Table.NOT_NULLABLE);
            // FLOAT is single precision, matching the float field.
            table.addColumn(RealmFieldType.FLOAT, "userStarRating", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "followupEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "followupAfterMin", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "followupMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "dontIgnoreLandline", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "aiIntroEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "downloadLinkUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "overrideConditions", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "aiPauseEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "replyToContactsBlacklistReasons", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "ignoreInternationCall", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "noStopMenuItem", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "meetingCanBeScheduled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userReviewUrl", Table.NULLABLE);
            if (!transaction.hasTable("class_LocationRealmObject")) {
                LocationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "userLocation", transaction.getTable("class_LocationRealmObject"));
            // The search index on identifier is added before identifier becomes the primary key;
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            table.setPrimaryKey("identifier");
            // A new table has exactly the 55 columns that validateTable counts.
            return table;
        }
        // An existing table is returned without looking at its columns.
        return transaction.getTable("class_CallAssistantBotRealmObject");
    }

    /**
     * Checks an existing table against this class and returns its column layout. The column count
     * must be exactly 55. Then each field is checked, in field order, for presence, type and
     * nullability; identifier is also checked for primary key and index, and the three links for
     * their target tables. The first mismatch throws RealmMigrationNeededException carrying the
     * file path.
     */
    public static CallAssistantBotRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without this class's table needs a migration before it can be used.
        if (!transaction.hasTable("class_CallAssistantBotRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CallAssistantBotRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CallAssistantBotRealmObject");
        // The count must be exactly 55: one extra column is refused as surely as a missing one,
        // even when every expected field is present.
        if (table.getColumnCount() != 55) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 55 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column's name to its type, so the checks below find fields by name whatever
        // their position.
        for (long i = 0; i < 55; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, and these are the indices
        // that the nullability, key and link checks read.
        final CallAssistantBotRealmObjectColumnInfo columnInfo = new CallAssistantBotRealmObjectColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: the name must exist, its stored type must match,
        // and then its nullability or link target must agree.
        if (!columnTypes.containsKey("firstStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstStep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // firstStep must be a single OBJECT link; a list link of that name fails here.
        if (columnTypes.get("firstStep") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantStepRealmObject' for field 'firstStep'");
        }
        // The step table itself must exist for the link to be usable.
        if (!transaction.hasTable("class_CallAssistantStepRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantStepRealmObject' for field 'firstStep'");
        }
        Table table_firstStep = transaction.getTable("class_CallAssistantStepRealmObject");
        // hasSameSchema compares the link column's actual target with the step table, so a link
        // pointing at another table is refused.
        if (!table.getLinkTarget(columnInfo.firstStepIndex).hasSameSchema(table_firstStep)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'firstStep': '" + table.getLinkTarget(columnInfo.firstStepIndex).getName() + "' expected - was '" + table_firstStep.getName() + "'");
        }
        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // identifier must be a STRING column; a numeric key of the same name fails.
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must refuse nulls, in line with how it is created and with its setter.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be identifier itself. Key lookups elsewhere ask the table
        // for its primary key and rely on this.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index that initTable adds must still be present.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("typeString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeString' in existing Realm file.");
        }
        // A String field must sit in a nullable column; a required column would clash with setters
        // that write nulls.
        if (!table.isColumnNullable(columnInfo.typeStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeString' is required. Either set @Required to field 'typeString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // A column of this name holding another type, such as a date type, fails the type check
        // even though the name exists.
        if (!columnTypes.containsKey("vacationUntilDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vacationUntilDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vacationUntilDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vacationUntilDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vacationUntilDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vacationUntilDate' is required. Either set @Required to field 'vacationUntilDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vacationModeTypeString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vacationModeTypeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vacationModeTypeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vacationModeTypeString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vacationModeTypeStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vacationModeTypeString' is required. Either set @Required to field 'vacationModeTypeString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("welcomeMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'welcomeMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("welcomeMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'welcomeMessage' in existing Realm file.");
        }
        // Only the column's declared nullability is checked. A column that refuses nulls fails
        // with the "is required" message even if every stored value is non-null.
        if (!table.isColumnNullable(columnInfo.welcomeMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'welcomeMessage' is required. Either set @Required to field 'welcomeMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiIntroMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiIntroMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiIntroMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiIntroMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiIntroMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiIntroMessage' is required. Either set @Required to field 'aiIntroMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiWelcomeMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiWelcomeMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiWelcomeMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiWelcomeMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiWelcomeMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiWelcomeMessage' is required. Either set @Required to field 'aiWelcomeMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiFacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiFacts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiFacts") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiFacts' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiFactsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiFacts' is required. Either set @Required to field 'aiFacts' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiCustomFacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiCustomFacts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiCustomFacts") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiCustomFacts' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiCustomFactsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiCustomFacts' is required. Either set @Required to field 'aiCustomFacts' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("replyModes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyModes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // replyModes must be a single STRING column, so a LIST column of that name fails despite
        // the name.
        if (columnTypes.get("replyModes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyModes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyModesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyModes' is required. Either set @Required to field 'replyModes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // userCategories must be a LIST link; a single OBJECT link fails here.
        if (columnTypes.get("userCategories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BusinessCategoryRealmObject' for field 'userCategories'");
        }
        // The category table must exist before the list's target can be compared with it.
        if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BusinessCategoryRealmObject' for field 'userCategories'");
        }
        Table table_userCategories = transaction.getTable("class_BusinessCategoryRealmObject");
        // The list's target must have the same schema as the category table; otherwise the message
        // names both tables.
        if (!table.getLinkTarget(columnInfo.userCategoriesIndex).hasSameSchema(table_userCategories)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'userCategories': '" + table.getLinkTarget(columnInfo.userCategoriesIndex).getName() + "' expected - was '" + table_userCategories.getName() + "'");
        }
        if (!columnTypes.containsKey("scheduleString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scheduleString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scheduleString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scheduleString' is required. Either set @Required to field 'scheduleString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("msTermMessages")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'msTermMessages' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Though plural, msTermMessages is checked as one STRING column, separate from
        // msTermMessage below.
        if (columnTypes.get("msTermMessages") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'msTermMessages' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.msTermMessagesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'msTermMessages' is required. Either set @Required to field 'msTermMessages' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("msTermMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'msTermMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("msTermMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'msTermMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.msTermMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'msTermMessage' is required. Either set @Required to field 'msTermMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("msTriggerMenuLabels")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'msTriggerMenuLabels' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("msTriggerMenuLabels") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'msTriggerMenuLabels' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.msTriggerMenuLabelsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'msTriggerMenuLabels' is required. Either set @Required to field 'msTriggerMenuLabels' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasScheduleTimes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasScheduleTimes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // hasScheduleTimes must be BOOLEAN; the message names the Java type boolean rather than
        // the column type.
        if (columnTypes.get("hasScheduleTimes") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasScheduleTimes' in existing Realm file.");
        }
        // A primitive field cannot hold null, so a column that accepts nulls is refused; such a
        // column would need a boxed Boolean field instead.
        if (table.isColumnNullable(columnInfo.hasScheduleTimesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasScheduleTimes' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasScheduleTimes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("updateAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // updateAt must be a text column, not a date column, in line with its String field.
        if (columnTypes.get("updateAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updateAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateAt' is required. Either set @Required to field 'updateAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customized")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customized' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customized") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'customized' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.customizedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customized' does support null values in the existing Realm file. Use corresponding boxed type for field 'customized' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("resetSessionAfter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resetSessionAfter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A long field maps to an INTEGER column; the message names the Java type long.
        if (columnTypes.get("resetSessionAfter") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'resetSessionAfter' in existing Realm file.");
        }
        // Integer columns follow the same rule as booleans: the column must refuse nulls.
        if (table.isColumnNullable(columnInfo.resetSessionAfterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'resetSessionAfter' does support null values in the existing Realm file. Use corresponding boxed type for field 'resetSessionAfter' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("resetSessionMessagesAfter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resetSessionMessagesAfter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resetSessionMessagesAfter") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'resetSessionMessagesAfter' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.resetSessionMessagesAfterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'resetSessionMessagesAfter' does support null values in the existing Realm file. Use corresponding boxed type for field 'resetSessionMessagesAfter' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("resetSessionAfterForContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resetSessionAfterForContacts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resetSessionAfterForContacts") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'resetSessionAfterForContacts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.resetSessionAfterForContactsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'resetSessionAfterForContacts' does support null values in the existing Realm file. Use corresponding boxed type for field 'resetSessionAfterForContacts' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("resetSessionMessagesAfterForContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resetSessionMessagesAfterForContacts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resetSessionMessagesAfterForContacts") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'resetSessionMessagesAfterForContacts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.resetSessionMessagesAfterForContactsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'resetSessionMessagesAfterForContacts' does support null values in the existing Realm file. Use corresponding boxed type for field 'resetSessionMessagesAfterForContacts' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("replyPolicyTypeString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyPolicyTypeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyPolicyTypeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyPolicyTypeString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyPolicyTypeStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyPolicyTypeString' is required. Either set @Required to field 'replyPolicyTypeString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("replyToCallsMessagesTypeString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyToCallsMessagesTypeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyToCallsMessagesTypeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyToCallsMessagesTypeString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyToCallsMessagesTypeStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyToCallsMessagesTypeString' is required. Either set @Required to field 'replyToCallsMessagesTypeString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("whenMissingCallFromAll")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'whenMissingCallFromAll' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whenMissingCallFromAll") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'whenMissingCallFromAll' in existing Realm file.");
        }
        // The flag columns after the reset counts follow the boolean rules: BOOLEAN type and no
        // nulls.
        if (table.isColumnNullable(columnInfo.whenMissingCallFromAllIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'whenMissingCallFromAll' does support null values in the existing Realm file. Use corresponding boxed type for field 'whenMissingCallFromAll' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("whenMissingCallFromContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'whenMissingCallFromContacts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whenMissingCallFromContacts") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'whenMissingCallFromContacts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.whenMissingCallFromContactsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'whenMissingCallFromContacts' does support null values in the existing Realm file. Use corresponding boxed type for field 'whenMissingCallFromContacts' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("whenPeopleSendHi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'whenPeopleSendHi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whenPeopleSendHi") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'whenPeopleSendHi' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.whenPeopleSendHiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'whenPeopleSendHi' does support null values in the existing Realm file. Use corresponding boxed type for field 'whenPeopleSendHi' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("whenContactsSendHi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'whenContactsSendHi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whenContactsSendHi") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'whenContactsSendHi' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.whenContactsSendHiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'whenContactsSendHi' does support null values in the existing Realm file. Use corresponding boxed type for field 'whenContactsSendHi' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("replyToContactsWhitelist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyToContactsWhitelist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyToContactsWhitelist") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyToContactsWhitelist' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyToContactsWhitelistIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyToContactsWhitelist' is required. Either set @Required to field 'replyToContactsWhitelist' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("replyToContactsBlacklist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyToContactsBlacklist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyToContactsBlacklist") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyToContactsBlacklist' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyToContactsBlacklistIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyToContactsBlacklist' is required. Either set @Required to field 'replyToContactsBlacklist' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("allowedPremiumTypes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allowedPremiumTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // allowedPremiumTypes is a nullable STRING like the other text fields, so a list column
        // would fail the type check.
        if (columnTypes.get("allowedPremiumTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'allowedPremiumTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.allowedPremiumTypesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allowedPremiumTypes' is required. Either set @Required to field 'allowedPremiumTypes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("aiMode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiMode") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'aiMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiModeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiMode' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userDisplayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userDisplayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userDisplayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userDisplayName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userDisplayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userDisplayName' is required. Either set @Required to field 'userDisplayName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userPhoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userPhoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userPhoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userPhoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userPhoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userPhoneNumber' is required. Either set @Required to field 'userPhoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userContactsAppId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userContactsAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userContactsAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userContactsAppId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userContactsAppIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userContactsAppId' is required. Either set @Required to field 'userContactsAppId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userBusinessName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userBusinessName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userBusinessName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userBusinessName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userBusinessNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userBusinessName' is required. Either set @Required to field 'userBusinessName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userProfileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userProfileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userProfileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userProfileUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userProfileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userProfileUrl' is required. Either set @Required to field 'userProfileUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userRatingsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userRatingsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // An int field also maps to INTEGER, as there is no separate 32-bit column type to check
        // against.
        if (columnTypes.get("userRatingsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userRatingsCount' in existing Realm file.");
        }
        // userRatingsCount must refuse nulls, like the other primitive columns.
        if (table.isColumnNullable(columnInfo.userRatingsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userRatingsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'userRatingsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userStarRating")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userStarRating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // userStarRating must be FLOAT; a DOUBLE column of that name fails, even though it could
        // hold the value.
        if (columnTypes.get("userStarRating") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'userStarRating' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userStarRatingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userStarRating' does support null values in the existing Realm file. Use corresponding boxed type for field 'userStarRating' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("followupEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followupEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followupEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'followupEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followupEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followupEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'followupEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("followupAfterMin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followupAfterMin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // followupAfterMin, a long, is checked in the same way as the reset counts.
        if (columnTypes.get("followupAfterMin") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'followupAfterMin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followupAfterMinIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followupAfterMin' does support null values in the existing Realm file. Use corresponding boxed type for field 'followupAfterMin' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("followupMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followupMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followupMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'followupMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.followupMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followupMessage' is required. Either set @Required to field 'followupMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("dontIgnoreLandline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dontIgnoreLandline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dontIgnoreLandline") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dontIgnoreLandline' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dontIgnoreLandlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dontIgnoreLandline' does support null values in the existing Realm file. Use corresponding boxed type for field 'dontIgnoreLandline' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiIntroEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiIntroEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiIntroEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'aiIntroEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiIntroEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiIntroEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiIntroEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("downloadLinkUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'downloadLinkUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("downloadLinkUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'downloadLinkUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.downloadLinkUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'downloadLinkUrl' is required. Either set @Required to field 'downloadLinkUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("overrideConditions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'overrideConditions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("overrideConditions") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'overrideConditions' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.overrideConditionsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'overrideConditions' is required. Either set @Required to field 'overrideConditions' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiPauseEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiPauseEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiPauseEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'aiPauseEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiPauseEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiPauseEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiPauseEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("replyToContactsBlacklistReasons")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'replyToContactsBlacklistReasons' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyToContactsBlacklistReasons") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'replyToContactsBlacklistReasons' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyToContactsBlacklistReasonsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'replyToContactsBlacklistReasons' is required. Either set @Required to field 'replyToContactsBlacklistReasons' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ignoreInternationCall")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ignoreInternationCall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ignoreInternationCall") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'ignoreInternationCall' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ignoreInternationCallIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ignoreInternationCall' does support null values in the existing Realm file. Use corresponding boxed type for field 'ignoreInternationCall' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("noStopMenuItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'noStopMenuItem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("noStopMenuItem") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'noStopMenuItem' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.noStopMenuItemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'noStopMenuItem' does support null values in the existing Realm file. Use corresponding boxed type for field 'noStopMenuItem' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("userReviewUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userReviewUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userReviewUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userReviewUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userReviewUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userReviewUrl' is required. Either set @Required to field 'userReviewUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // userLocation must be a single OBJECT link.
        if (columnTypes.get("userLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocationRealmObject' for field 'userLocation'");
        }
        // The location table must exist before the link target is compared with it.
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocationRealmObject' for field 'userLocation'");
        }
        Table table_userLocation = transaction.getTable("class_LocationRealmObject");
        // The link must point at a table with the location schema; the message names the expected
        // and the actual table.
        if (!table.getLinkTarget(columnInfo.userLocationIndex).hasSameSchema(table_userLocation)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userLocation': '" + table.getLinkTarget(columnInfo.userLocationIndex).getName() + "' expected - was '" + table_userLocation.getName() + "'");
        }
        // Returned only when every check has passed; the indices in it are the ones resolved
        // above.
        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix; initTable and validateTable use the
     * same literal.
     */
    public static String getTableName() {
        return "class_CallAssistantBotRealmObject";
    }

    /**
     * Hands out the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed object from a JSONObject. With update set, an existing row
     * with the same identifier is reused; otherwise a new row is created. Each key present in the
     * JSON is then written through its setter. A key missing from the JSON leaves the row's
     * current value as it was, so an updated row keeps its stored value.
     */
    @SuppressWarnings("cast")
    public static CallAssistantBotRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CallAssistantBotRealmObjectRealmProxy obj = null;
        // Only update mode looks the key up; otherwise a new object is always created, whatever
        // identifier the JSON carries.
        if (update) {
            Table table = realm.getTable(CallAssistantBotRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // isNull is true for a missing key as well as for JSON null, so either case leaves
            // rowIndex at NO_MATCH and a new object follows.
            if (!json.isNull("identifier")) {
                // findFirstString matches the key text exactly, with no trimming.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                // The existing row is wrapped in a proxy by hand: the column layout comes from the
                // schema, then realm and row are set, as copyOrUpdate also does.
                obj = new CallAssistantBotRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantBotRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is off or no row matched. has() separates a missing key, which
        // creates an object without a key argument, from an explicit JSON null, which passes null
        // as the key.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (CallAssistantBotRealmObjectRealmProxy) realm.createObject(CallAssistantBotRealmObject.class, null);
                } else {
                    obj = (CallAssistantBotRealmObjectRealmProxy) realm.createObject(CallAssistantBotRealmObject.class, json.getString("identifier"));
                }
            } else {
                obj = (CallAssistantBotRealmObjectRealmProxy) realm.createObject(CallAssistantBotRealmObject.class);
            }
        }
        // A nested step object goes through the step proxy's own createOrUpdateUsingJsonObject
        // with the same update flag, and the managed result is linked.
        if (json.has("firstStep")) {
            // JSON null only clears the link; this code does not remove the step row that was
            // linked before.
            if (json.isNull("firstStep")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$firstStep(null);
            } else {
                CallAssistantStepRealmObject firstStepObj = CallAssistantStepRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("firstStep"), update);
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$firstStep(firstStepObj);
            }
        }
        // identifier is written again even though the row was just found or created with that key,
        // so the same value is stored a second time.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // getString also accepts a non-string JSON value and stores its text, so a number 7
        // becomes "7". JSON null empties the cell rather than storing the text null.
        if (json.has("typeString")) {
            if (json.isNull("typeString")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$typeString(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$typeString((String) json.getString("typeString"));
            }
        }
        // The date text is stored exactly as sent; a JSON number here would be stored as its
        // digits.
        if (json.has("vacationUntilDate")) {
            if (json.isNull("vacationUntilDate")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationUntilDate(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationUntilDate((String) json.getString("vacationUntilDate"));
            }
        }
        if (json.has("vacationModeTypeString")) {
            if (json.isNull("vacationModeTypeString")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationModeTypeString(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationModeTypeString((String) json.getString("vacationModeTypeString"));
            }
        }
        // An empty JSON string is stored as an empty string; only JSON null empties the cell.
        if (json.has("welcomeMessage")) {
            if (json.isNull("welcomeMessage")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$welcomeMessage(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$welcomeMessage((String) json.getString("welcomeMessage"));
            }
        }
        if (json.has("aiIntroMessage")) {
            if (json.isNull("aiIntroMessage")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroMessage(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroMessage((String) json.getString("aiIntroMessage"));
            }
        }
        if (json.has("aiWelcomeMessage")) {
            if (json.isNull("aiWelcomeMessage")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiWelcomeMessage(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiWelcomeMessage((String) json.getString("aiWelcomeMessage"));
            }
        }
        if (json.has("aiFacts")) {
            if (json.isNull("aiFacts")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiFacts(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiFacts((String) json.getString("aiFacts"));
            }
        }
        if (json.has("aiCustomFacts")) {
            if (json.isNull("aiCustomFacts")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiCustomFacts(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiCustomFacts((String) json.getString("aiCustomFacts"));
            }
        }
        // A JSON array given here would be stored as its JSON text, since getString turns any
        // non-null value into a string.
        if (json.has("replyModes")) {
            if (json.isNull("replyModes")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyModes(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyModes((String) json.getString("replyModes"));
            }
        }
        // The category list is replaced, not merged. The current links are cleared, then each
        // array element becomes a managed category through its own proxy, with the same update
        // flag, and is appended in array order.
        if (json.has("userCategories")) {
            if (json.isNull("userCategories")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userCategories(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmGet$userCategories().clear();
                // getJSONArray throws JSONException when the value is not an array, after the list
                // has already been cleared.
                JSONArray array = json.getJSONArray("userCategories");
                // An empty array leaves the list empty. An element that resolves to a row already
                // linked adds a second link to that row.
                for (int i = 0; i < array.length(); i++) {
                    BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmGet$userCategories().add(item);
                }
            }
        }
        if (json.has("scheduleString")) {
            if (json.isNull("scheduleString")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$scheduleString(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$scheduleString((String) json.getString("scheduleString"));
            }
        }
        if (json.has("msTermMessages")) {
            if (json.isNull("msTermMessages")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessages(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessages((String) json.getString("msTermMessages"));
            }
        }
        if (json.has("msTermMessage")) {
            if (json.isNull("msTermMessage")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessage(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessage((String) json.getString("msTermMessage"));
            }
        }
        if (json.has("msTriggerMenuLabels")) {
            if (json.isNull("msTriggerMenuLabels")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTriggerMenuLabels(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTriggerMenuLabels((String) json.getString("msTriggerMenuLabels"));
            }
        }
        // For a primitive field, JSON null throws IllegalArgumentException, whereas for a string
        // field null empties the cell. Fields written earlier in this call keep their new values.
        if (json.has("hasScheduleTimes")) {
            if (json.isNull("hasScheduleTimes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasScheduleTimes to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$hasScheduleTimes((boolean) json.getBoolean("hasScheduleTimes"));
            }
        }
        if (json.has("updateAt")) {
            if (json.isNull("updateAt")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$updateAt(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$updateAt((String) json.getString("updateAt"));
            }
        }
        // getBoolean accepts JSON true and false and also the strings "true" and "false" in any
        // case; any other value throws JSONException.
        if (json.has("customized")) {
            if (json.isNull("customized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field customized to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$customized((boolean) json.getBoolean("customized"));
            }
        }
        // getLong truncates a fractional number, so 90.9 is stored as 90, and it also parses
        // numeric strings such as "90".
        if (json.has("resetSessionAfter")) {
            if (json.isNull("resetSessionAfter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field resetSessionAfter to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionAfter((long) json.getLong("resetSessionAfter"));
            }
        }
        // A value such as "thirty" cannot be parsed and makes getLong throw JSONException.
        if (json.has("resetSessionMessagesAfter")) {
            if (json.isNull("resetSessionMessagesAfter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field resetSessionMessagesAfter to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionMessagesAfter((long) json.getLong("resetSessionMessagesAfter"));
            }
        }
        if (json.has("resetSessionAfterForContacts")) {
            if (json.isNull("resetSessionAfterForContacts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field resetSessionAfterForContacts to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionAfterForContacts((long) json.getLong("resetSessionAfterForContacts"));
            }
        }
        if (json.has("resetSessionMessagesAfterForContacts")) {
            if (json.isNull("resetSessionMessagesAfterForContacts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field resetSessionMessagesAfterForContacts to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionMessagesAfterForContacts((long) json.getLong("resetSessionMessagesAfterForContacts"));
            }
        }
        if (json.has("replyPolicyTypeString")) {
            if (json.isNull("replyPolicyTypeString")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyPolicyTypeString(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyPolicyTypeString((String) json.getString("replyPolicyTypeString"));
            }
        }
        if (json.has("replyToCallsMessagesTypeString")) {
            if (json.isNull("replyToCallsMessagesTypeString")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToCallsMessagesTypeString(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToCallsMessagesTypeString((String) json.getString("replyToCallsMessagesTypeString"));
            }
        }
        if (json.has("whenMissingCallFromAll")) {
            if (json.isNull("whenMissingCallFromAll")) {
                throw new IllegalArgumentException("Trying to set non-nullable field whenMissingCallFromAll to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenMissingCallFromAll((boolean) json.getBoolean("whenMissingCallFromAll"));
            }
        }
        if (json.has("whenMissingCallFromContacts")) {
            if (json.isNull("whenMissingCallFromContacts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field whenMissingCallFromContacts to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenMissingCallFromContacts((boolean) json.getBoolean("whenMissingCallFromContacts"));
            }
        }
        if (json.has("whenPeopleSendHi")) {
            if (json.isNull("whenPeopleSendHi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field whenPeopleSendHi to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenPeopleSendHi((boolean) json.getBoolean("whenPeopleSendHi"));
            }
        }
        if (json.has("whenContactsSendHi")) {
            if (json.isNull("whenContactsSendHi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field whenContactsSendHi to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenContactsSendHi((boolean) json.getBoolean("whenContactsSendHi"));
            }
        }
        if (json.has("replyToContactsWhitelist")) {
            if (json.isNull("replyToContactsWhitelist")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsWhitelist(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsWhitelist((String) json.getString("replyToContactsWhitelist"));
            }
        }
        if (json.has("replyToContactsBlacklist")) {
            if (json.isNull("replyToContactsBlacklist")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklist(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklist((String) json.getString("replyToContactsBlacklist"));
            }
        }
        if (json.has("allowedPremiumTypes")) {
            if (json.isNull("allowedPremiumTypes")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$allowedPremiumTypes(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$allowedPremiumTypes((String) json.getString("allowedPremiumTypes"));
            }
        }
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("aiMode")) {
            if (json.isNull("aiMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiMode to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiMode((boolean) json.getBoolean("aiMode"));
            }
        }
        if (json.has("userDisplayName")) {
            if (json.isNull("userDisplayName")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userDisplayName(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userDisplayName((String) json.getString("userDisplayName"));
            }
        }
        if (json.has("userPhoneNumber")) {
            if (json.isNull("userPhoneNumber")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userPhoneNumber(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userPhoneNumber((String) json.getString("userPhoneNumber"));
            }
        }
        if (json.has("userContactsAppId")) {
            if (json.isNull("userContactsAppId")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userContactsAppId(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userContactsAppId((String) json.getString("userContactsAppId"));
            }
        }
        if (json.has("userBusinessName")) {
            if (json.isNull("userBusinessName")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userBusinessName(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userBusinessName((String) json.getString("userBusinessName"));
            }
        }
        if (json.has("userProfileUrl")) {
            if (json.isNull("userProfileUrl")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userProfileUrl(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userProfileUrl((String) json.getString("userProfileUrl"));
            }
        }
        // getInt truncates like getLong but to an int, which is then widened for the 64-bit
        // column.
        if (json.has("userRatingsCount")) {
            if (json.isNull("userRatingsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userRatingsCount to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userRatingsCount((int) json.getInt("userRatingsCount"));
            }
        }
        // getDouble is narrowed to float: 4.35 is stored as the nearest float, and a value beyond
        // the float range becomes infinity.
        if (json.has("userStarRating")) {
            if (json.isNull("userStarRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userStarRating to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userStarRating((float) json.getDouble("userStarRating"));
            }
        }
        // A JSON number such as 1 is not taken as true; getBoolean throws JSONException for it.
        if (json.has("followupEnabled")) {
            if (json.isNull("followupEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field followupEnabled to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupEnabled((boolean) json.getBoolean("followupEnabled"));
            }
        }
        // A numeric string with a fraction, such as "15.5", is parsed as a double and truncated to
        // 15.
        if (json.has("followupAfterMin")) {
            if (json.isNull("followupAfterMin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field followupAfterMin to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupAfterMin((long) json.getLong("followupAfterMin"));
            }
        }
        if (json.has("followupMessage")) {
            if (json.isNull("followupMessage")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupMessage(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupMessage((String) json.getString("followupMessage"));
            }
        }
        if (json.has("dontIgnoreLandline")) {
            if (json.isNull("dontIgnoreLandline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field dontIgnoreLandline to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$dontIgnoreLandline((boolean) json.getBoolean("dontIgnoreLandline"));
            }
        }
        if (json.has("aiIntroEnabled")) {
            if (json.isNull("aiIntroEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiIntroEnabled to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroEnabled((boolean) json.getBoolean("aiIntroEnabled"));
            }
        }
        if (json.has("downloadLinkUrl")) {
            if (json.isNull("downloadLinkUrl")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$downloadLinkUrl(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$downloadLinkUrl((String) json.getString("downloadLinkUrl"));
            }
        }
        if (json.has("overrideConditions")) {
            if (json.isNull("overrideConditions")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$overrideConditions(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$overrideConditions((String) json.getString("overrideConditions"));
            }
        }
        if (json.has("aiPauseEnabled")) {
            if (json.isNull("aiPauseEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiPauseEnabled to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiPauseEnabled((boolean) json.getBoolean("aiPauseEnabled"));
            }
        }
        if (json.has("replyToContactsBlacklistReasons")) {
            if (json.isNull("replyToContactsBlacklistReasons")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklistReasons(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklistReasons((String) json.getString("replyToContactsBlacklistReasons"));
            }
        }
        if (json.has("ignoreInternationCall")) {
            if (json.isNull("ignoreInternationCall")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ignoreInternationCall to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$ignoreInternationCall((boolean) json.getBoolean("ignoreInternationCall"));
            }
        }
        if (json.has("noStopMenuItem")) {
            if (json.isNull("noStopMenuItem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field noStopMenuItem to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$noStopMenuItem((boolean) json.getBoolean("noStopMenuItem"));
            }
        }
        if (json.has("meetingCanBeScheduled")) {
            if (json.isNull("meetingCanBeScheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field meetingCanBeScheduled to null.");
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$meetingCanBeScheduled((boolean) json.getBoolean("meetingCanBeScheduled"));
            }
        }
        if (json.has("userReviewUrl")) {
            if (json.isNull("userReviewUrl")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userReviewUrl(null);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userReviewUrl((String) json.getString("userReviewUrl"));
            }
        }
        // Same nested handling as firstStep, through the location proxy with the same update flag.
        if (json.has("userLocation")) {
            if (json.isNull("userLocation")) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userLocation(null);
            } else {
                LocationRealmObject userLocationObj = LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userLocation"), update);
                ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userLocation(userLocationObj);
            }
        }
        // The managed proxy is returned. This method opens no write transaction, and Realm only
        // allows these writes inside one, so the caller must hold it.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new row. There is no primary-key lookup, so an
     * existing identifier is never updated here. Each known name is written through its setter as
     * it arrives, so the JSON's key order is the order of the writes; unknown names are skipped.
     */
    public static CallAssistantBotRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created without a key, before identifier has been read from the stream.
        CallAssistantBotRealmObject obj = realm.createObject(CallAssistantBotRealmObject.class);
        // beginObject requires the next token to start an object; anything else throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared in a fixed chain, one equals call per candidate, until one
            // matches.
            if (name.equals("firstStep")) {
                // peek looks at the token without consuming it. For null, skipValue consumes the
                // token before the link is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$firstStep(null);
                } else {
                    // The step proxy reads the step's object from the same reader before the next
                    // name is taken.
                    CallAssistantStepRealmObject firstStepObj = CallAssistantStepRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$firstStep(firstStepObj);
                }
            } else if (name.equals("identifier")) {
                // A JSON null identifier reaches realmSet$identifier(null), which refuses it with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("typeString")) {
                // nextString also accepts a JSON number and returns its text, but a boolean here
                // throws IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$typeString(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$typeString((String) reader.nextString());
                }
            } else if (name.equals("vacationUntilDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationUntilDate(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationUntilDate((String) reader.nextString());
                }
            } else if (name.equals("vacationModeTypeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationModeTypeString(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$vacationModeTypeString((String) reader.nextString());
                }
            } else if (name.equals("welcomeMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$welcomeMessage(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$welcomeMessage((String) reader.nextString());
                }
            } else if (name.equals("aiIntroMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroMessage(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroMessage((String) reader.nextString());
                }
            } else if (name.equals("aiWelcomeMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiWelcomeMessage(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiWelcomeMessage((String) reader.nextString());
                }
            } else if (name.equals("aiFacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiFacts(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiFacts((String) reader.nextString());
                }
            } else if (name.equals("aiCustomFacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiCustomFacts(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiCustomFacts((String) reader.nextString());
                }
            } else if (name.equals("replyModes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyModes(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyModes((String) reader.nextString());
                }
            } else if (name.equals("userCategories")) {
                // Array elements are appended to the new row's list; unlike the JSONObject path,
                // the list is not cleared first.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userCategories(null);
                } else {
                    // beginArray and endArray bracket the elements, and the category proxy reads
                    // each element from the same reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmGet$userCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scheduleString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$scheduleString(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$scheduleString((String) reader.nextString());
                }
            } else if (name.equals("msTermMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessages(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessages((String) reader.nextString());
                }
            } else if (name.equals("msTermMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessage(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTermMessage((String) reader.nextString());
                }
            } else if (name.equals("msTriggerMenuLabels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTriggerMenuLabels(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$msTriggerMenuLabels((String) reader.nextString());
                }
            } else if (name.equals("hasScheduleTimes")) {
                // For a primitive field the null token is consumed before the exception, and
                // fields written earlier in the stream keep their values.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasScheduleTimes to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$hasScheduleTimes((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updateAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$updateAt(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$updateAt((String) reader.nextString());
                }
            } else if (name.equals("customized")) {
                // nextBoolean accepts only a JSON boolean, so the string "true" throws
                // IllegalStateException here, although the JSONObject path accepts it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field customized to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$customized((boolean) reader.nextBoolean());
                }
            } else if (name.equals("resetSessionAfter")) {
                // nextLong accepts numbers and numeric strings but throws NumberFormatException
                // for a fractional value such as 90.5, where the JSONObject path would store 90.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field resetSessionAfter to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionAfter((long) reader.nextLong());
                }
            } else if (name.equals("resetSessionMessagesAfter")) {
                // A quoted number such as "30" is accepted by nextLong as well.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field resetSessionMessagesAfter to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionMessagesAfter((long) reader.nextLong());
                }
            } else if (name.equals("resetSessionAfterForContacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field resetSessionAfterForContacts to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionAfterForContacts((long) reader.nextLong());
                }
            } else if (name.equals("resetSessionMessagesAfterForContacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field resetSessionMessagesAfterForContacts to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$resetSessionMessagesAfterForContacts((long) reader.nextLong());
                }
            } else if (name.equals("replyPolicyTypeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyPolicyTypeString(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyPolicyTypeString((String) reader.nextString());
                }
            } else if (name.equals("replyToCallsMessagesTypeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToCallsMessagesTypeString(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToCallsMessagesTypeString((String) reader.nextString());
                }
            } else if (name.equals("whenMissingCallFromAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field whenMissingCallFromAll to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenMissingCallFromAll((boolean) reader.nextBoolean());
                }
            } else if (name.equals("whenMissingCallFromContacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field whenMissingCallFromContacts to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenMissingCallFromContacts((boolean) reader.nextBoolean());
                }
            } else if (name.equals("whenPeopleSendHi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field whenPeopleSendHi to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenPeopleSendHi((boolean) reader.nextBoolean());
                }
            } else if (name.equals("whenContactsSendHi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field whenContactsSendHi to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$whenContactsSendHi((boolean) reader.nextBoolean());
                }
            } else if (name.equals("replyToContactsWhitelist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsWhitelist(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsWhitelist((String) reader.nextString());
                }
            } else if (name.equals("replyToContactsBlacklist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklist(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklist((String) reader.nextString());
                }
            } else if (name.equals("allowedPremiumTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$allowedPremiumTypes(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$allowedPremiumTypes((String) reader.nextString());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("aiMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiMode to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiMode((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userDisplayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userDisplayName(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userDisplayName((String) reader.nextString());
                }
            } else if (name.equals("userPhoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userPhoneNumber(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("userContactsAppId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userContactsAppId(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userContactsAppId((String) reader.nextString());
                }
            } else if (name.equals("userBusinessName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userBusinessName(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userBusinessName((String) reader.nextString());
                }
            } else if (name.equals("userProfileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userProfileUrl(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userProfileUrl((String) reader.nextString());
                }
            } else if (name.equals("userRatingsCount")) {
                // nextInt also refuses fractions and values outside the int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userRatingsCount to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userRatingsCount((int) reader.nextInt());
                }
            } else if (name.equals("userStarRating")) {
                // nextDouble accepts numbers and numeric strings, and the result is then narrowed
                // to float.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userStarRating to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userStarRating((float) reader.nextDouble());
                }
            } else if (name.equals("followupEnabled")) {
                // A JSON number 1 is not a boolean token and throws IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field followupEnabled to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("followupAfterMin")) {
                // 15.0 is accepted because it equals a whole number; 15.5 throws
                // NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field followupAfterMin to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupAfterMin((long) reader.nextLong());
                }
            } else if (name.equals("followupMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupMessage(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$followupMessage((String) reader.nextString());
                }
            } else if (name.equals("dontIgnoreLandline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dontIgnoreLandline to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$dontIgnoreLandline((boolean) reader.nextBoolean());
                }
            } else if (name.equals("aiIntroEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiIntroEnabled to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiIntroEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("downloadLinkUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$downloadLinkUrl(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$downloadLinkUrl((String) reader.nextString());
                }
            } else if (name.equals("overrideConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$overrideConditions(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$overrideConditions((String) reader.nextString());
                }
            } else if (name.equals("aiPauseEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiPauseEnabled to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$aiPauseEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("replyToContactsBlacklistReasons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklistReasons(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$replyToContactsBlacklistReasons((String) reader.nextString());
                }
            } else if (name.equals("ignoreInternationCall")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ignoreInternationCall to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$ignoreInternationCall((boolean) reader.nextBoolean());
                }
            } else if (name.equals("noStopMenuItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field noStopMenuItem to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$noStopMenuItem((boolean) reader.nextBoolean());
                }
            } else if (name.equals("meetingCanBeScheduled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field meetingCanBeScheduled to null.");
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$meetingCanBeScheduled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userReviewUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userReviewUrl(null);
                } else {
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userReviewUrl((String) reader.nextString());
                }
            } else if (name.equals("userLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userLocation(null);
                } else {
                    LocationRealmObject userLocationObj = LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((CallAssistantBotRealmObjectRealmProxyInterface) obj).realmSet$userLocation(userLocationObj);
                }
            } else {
                // Any name not matched above is skipped together with its whole value, nested or
                // not.
                reader.skipValue();
            }
        }
        // endObject needs the object to be fully consumed, which the loop ensures by reading every
        // name and value.
        reader.endObject();
        // Like the JSONObject path, this method writes without opening a transaction of its own.
        return obj;
    }

    /**
     * Makes an object managed by this Realm. An object already managed at the same file path is
     * returned unchanged. Otherwise, with update set, a row with the same identifier is
     * overwritten through update, and every other case goes to copy for a new row. The cache maps
     * each source object to its managed result, so objects linked more than once resolve to one
     * row.
     */
    public static CallAssistantBotRealmObject copyOrUpdate(Realm realm, CallAssistantBotRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused before anything is written.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path counts as already in place, whichever instance the object came from,
        // and the object is returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CallAssistantBotRealmObject realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, so the object
        // goes to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CallAssistantBotRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((CallAssistantBotRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // In update mode, an object without an identifier cannot be matched and is refused.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new CallAssistantBotRealmObjectRealmProxy(realm.schema.getColumnInfo(CallAssistantBotRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row before update runs, so a link cycle
                // back to this object resolves to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        // copy still gets the caller's update flag, so linked objects may be updated by key even
        // when this object itself is new.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's identifier and copies every field across in column
     * order. Each link target is taken from the cache when it was already handled in this pass,
     * and otherwise from that class's copyOrUpdate.
     */
    public static CallAssistantBotRealmObject copy(Realm realm, CallAssistantBotRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The key goes to createObject, so identifier is in place before any other field is set.
        CallAssistantBotRealmObject realmObject = realm.createObject(CallAssistantBotRealmObject.class, ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Caching right after creation lets nested copies that link back here find this row
        // instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CallAssistantStepRealmObject firstStepObj = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$firstStep();
        if (firstStepObj != null) {
            // A step already handled in this pass is reused from the cache rather than copied
            // again.
            CallAssistantStepRealmObject cachefirstStep = (CallAssistantStepRealmObject) cache.get(firstStepObj);
            if (cachefirstStep != null) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(cachefirstStep);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, firstStepObj, update, cache));
            }
        } else {
            ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(null);
        }
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$typeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$typeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$vacationUntilDate(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$vacationUntilDate());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$vacationModeTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$vacationModeTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$welcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$welcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiIntroMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiIntroMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiWelcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiWelcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiFacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiCustomFacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiCustomFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyModes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyModes());

        // A null source list leaves the new row's list empty; otherwise the items are appended in
        // source order.
        RealmList<BusinessCategoryRealmObject> userCategoriesList = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userCategories();
        if (userCategoriesList != null) {
            RealmList<BusinessCategoryRealmObject> userCategoriesRealmList = ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userCategories();
            for (int i = 0; i < userCategoriesList.size(); i++) {
                BusinessCategoryRealmObject userCategoriesItem = userCategoriesList.get(i);
                BusinessCategoryRealmObject cacheuserCategories = (BusinessCategoryRealmObject) cache.get(userCategoriesItem);
                // A category handled earlier in this pass is linked directly from the cache.
                if (cacheuserCategories != null) {
                    userCategoriesRealmList.add(cacheuserCategories);
                } else {
                    userCategoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, userCategoriesList.get(i), update, cache));
                }
            }
        }
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$scheduleString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTermMessages(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTermMessages());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTermMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTermMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTriggerMenuLabels(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTriggerMenuLabels());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$hasScheduleTimes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$hasScheduleTimes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$updateAt(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$updateAt());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$customized(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$customized());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionAfter(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionMessagesAfter(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionMessagesAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionMessagesAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionMessagesAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyPolicyTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyPolicyTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToCallsMessagesTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToCallsMessagesTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenMissingCallFromAll(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenMissingCallFromAll());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenMissingCallFromContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenMissingCallFromContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenPeopleSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenPeopleSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenContactsSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenContactsSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsWhitelist(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsWhitelist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsBlacklist(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsBlacklist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$allowedPremiumTypes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$allowedPremiumTypes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiMode(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiMode());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userDisplayName(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userDisplayName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userPhoneNumber(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userPhoneNumber());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userContactsAppId(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userContactsAppId());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userBusinessName(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userBusinessName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userProfileUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userProfileUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userRatingsCount(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userRatingsCount());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userStarRating(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userStarRating());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupAfterMin(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupAfterMin());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$dontIgnoreLandline(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$dontIgnoreLandline());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiIntroEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiIntroEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$downloadLinkUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$downloadLinkUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$overrideConditions(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$overrideConditions());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiPauseEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiPauseEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsBlacklistReasons(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsBlacklistReasons());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$ignoreInternationCall(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$ignoreInternationCall());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$noStopMenuItem(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$noStopMenuItem());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$meetingCanBeScheduled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$meetingCanBeScheduled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userReviewUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userReviewUrl());

        // The location link is handled like firstStep: the cache first, then the location proxy's
        // copyOrUpdate, and null clears the link.
        LocationRealmObject userLocationObj = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userLocation();
        if (userLocationObj != null) {
            LocationRealmObject cacheuserLocation = (LocationRealmObject) cache.get(userLocationObj);
            if (cacheuserLocation != null) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(cacheuserLocation);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, userLocationObj, update, cache));
            }
        } else {
            ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(null);
        }
        // Returns the managed object; newObject itself stays unmanaged, and this method only reads
        // from it.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. currentDepth
     * counts link steps from the root. A link followed past maxDepth comes back null, and at
     * maxDepth itself the category list is set to null. With maxDepth 1, the root at depth 0 gets
     * its step, location and categories copied at depth 1, each called with no depth left below
     * it.
     */
    public static CallAssistantBotRealmObject createDetachedCopy(CallAssistantBotRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null link or a depth past the limit yields null, which the caller stores as an empty
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds one detached copy per managed object, together with the smallest depth
        // at which that copy was filled.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CallAssistantBotRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was seen before at the same or a shallower depth, the earlier copy
                // already holds at least as many levels, so it is reused.
                return (CallAssistantBotRealmObject) cachedObject.object;
            } else {
                // If the object was seen before only deeper down, the same copy is refilled from
                // here and its recorded depth lowered, so it gains the levels it was cut off at.
                standaloneObject = (CallAssistantBotRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit caches the empty copy before any field is filled, so a cycle back to
            // this object finds it.
            standaloneObject = new CallAssistantBotRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        // Deep copy of firstStep
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.createDetachedCopy(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$firstStep(), currentDepth + 1, maxDepth, cache));
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$typeString(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$typeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$vacationUntilDate(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$vacationUntilDate());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$vacationModeTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$vacationModeTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$welcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$welcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiIntroMessage(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiIntroMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiWelcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiWelcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiFacts(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiCustomFacts(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiCustomFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyModes(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyModes());

        // Deep copy of userCategories
        if (currentDepth == maxDepth) {
            ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userCategories(null);
        } else {
            // The list is rebuilt as a plain unmanaged RealmList, which is set on the copy before
            // it is filled.
            RealmList<BusinessCategoryRealmObject> manageduserCategoriesList = ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userCategories();
            RealmList<BusinessCategoryRealmObject> standaloneuserCategoriesList = new RealmList<BusinessCategoryRealmObject>();
            ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userCategories(standaloneuserCategoriesList);
            int nextDepth = currentDepth + 1;
            int size = manageduserCategoriesList.size();
            for (int i = 0; i < size; i++) {
                // Here nextDepth is at most maxDepth, so elements are copied rather than cut off;
                // each goes through the category proxy with the shared cache.
                BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createDetachedCopy(manageduserCategoriesList.get(i), nextDepth, maxDepth, cache);
                standaloneuserCategoriesList.add(item);
            }
        }
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$scheduleString(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$scheduleString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$msTermMessages(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$msTermMessages());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$msTermMessage(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$msTermMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$msTriggerMenuLabels(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$msTriggerMenuLabels());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasScheduleTimes(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$hasScheduleTimes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$updateAt(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$updateAt());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$customized(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$customized());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$resetSessionAfter(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$resetSessionAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$resetSessionMessagesAfter(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$resetSessionMessagesAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$resetSessionAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$resetSessionAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$resetSessionMessagesAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$resetSessionMessagesAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyPolicyTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyPolicyTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyToCallsMessagesTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyToCallsMessagesTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$whenMissingCallFromAll(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$whenMissingCallFromAll());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$whenMissingCallFromContacts(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$whenMissingCallFromContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$whenPeopleSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$whenPeopleSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$whenContactsSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$whenContactsSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyToContactsWhitelist(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyToContactsWhitelist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyToContactsBlacklist(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyToContactsBlacklist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$allowedPremiumTypes(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$allowedPremiumTypes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$enabled(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$enabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiMode(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiMode());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userDisplayName(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userDisplayName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userPhoneNumber(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userPhoneNumber());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userContactsAppId(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userContactsAppId());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userBusinessName(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userBusinessName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userProfileUrl(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userProfileUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userRatingsCount(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userRatingsCount());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userStarRating(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userStarRating());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$followupEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$followupEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$followupAfterMin(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$followupAfterMin());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$followupMessage(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$followupMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$dontIgnoreLandline(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$dontIgnoreLandline());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiIntroEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiIntroEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$downloadLinkUrl(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$downloadLinkUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$overrideConditions(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$overrideConditions());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiPauseEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$aiPauseEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$replyToContactsBlacklistReasons(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$replyToContactsBlacklistReasons());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$ignoreInternationCall(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$ignoreInternationCall());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$noStopMenuItem(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$noStopMenuItem());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$meetingCanBeScheduled(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$meetingCanBeScheduled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userReviewUrl(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userReviewUrl());

        // Deep copy of userLocation
        ((CallAssistantBotRealmObjectRealmProxyInterface) standaloneObject).realmSet$userLocation(LocationRealmObjectRealmProxy.createDetachedCopy(((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userLocation(), currentDepth + 1, maxDepth, cache));
        // This is the same object that was cached, so every path to this managed object returns
        // it.
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, field by field. identifier is
     * skipped, since the row was found by that very value. Each link goes through the cache, and
     * otherwise through copyOrUpdate with update forced to true.
     */
    static CallAssistantBotRealmObject update(Realm realm, CallAssistantBotRealmObject realmObject, CallAssistantBotRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {

        // A null step in newObject clears the row's link.
        CallAssistantStepRealmObject firstStepObj = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$firstStep();
        if (firstStepObj != null) {
            CallAssistantStepRealmObject cachefirstStep = (CallAssistantStepRealmObject) cache.get(firstStepObj);
            if (cachefirstStep != null) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(cachefirstStep);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, firstStepObj, true, cache));
            }
        } else {
            ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$firstStep(null);
        }
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$typeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$typeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$vacationUntilDate(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$vacationUntilDate());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$vacationModeTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$vacationModeTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$welcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$welcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiIntroMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiIntroMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiWelcomeMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiWelcomeMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiFacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiCustomFacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiCustomFacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyModes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyModes());

        // Both lists are fetched before the clear. The row's list is emptied so that the result
        // mirrors newObject's list exactly, and a null list leaves the row with no categories.
        RealmList<BusinessCategoryRealmObject> userCategoriesList = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userCategories();
        RealmList<BusinessCategoryRealmObject> userCategoriesRealmList = ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmGet$userCategories();
        userCategoriesRealmList.clear();
        if (userCategoriesList != null) {
            for (int i = 0; i < userCategoriesList.size(); i++) {
                BusinessCategoryRealmObject userCategoriesItem = userCategoriesList.get(i);
                BusinessCategoryRealmObject cacheuserCategories = (BusinessCategoryRealmObject) cache.get(userCategoriesItem);
                if (cacheuserCategories != null) {
                    userCategoriesRealmList.add(cacheuserCategories);
                } else {
                    // true is passed rather than a caller's flag, so the category proxy runs in
                    // update mode too.
                    userCategoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, userCategoriesList.get(i), true, cache));
                }
            }
        }
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$scheduleString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$scheduleString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTermMessages(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTermMessages());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTermMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTermMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$msTriggerMenuLabels(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$msTriggerMenuLabels());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$hasScheduleTimes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$hasScheduleTimes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$updateAt(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$updateAt());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$customized(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$customized());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionAfter(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionMessagesAfter(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionMessagesAfter());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$resetSessionMessagesAfterForContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$resetSessionMessagesAfterForContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyPolicyTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyPolicyTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToCallsMessagesTypeString(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToCallsMessagesTypeString());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenMissingCallFromAll(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenMissingCallFromAll());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenMissingCallFromContacts(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenMissingCallFromContacts());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenPeopleSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenPeopleSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$whenContactsSendHi(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$whenContactsSendHi());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsWhitelist(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsWhitelist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsBlacklist(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsBlacklist());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$allowedPremiumTypes(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$allowedPremiumTypes());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$enabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$enabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiMode(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiMode());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userDisplayName(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userDisplayName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userPhoneNumber(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userPhoneNumber());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userContactsAppId(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userContactsAppId());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userBusinessName(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userBusinessName());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userProfileUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userProfileUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userRatingsCount(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userRatingsCount());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userStarRating(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userStarRating());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupAfterMin(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupAfterMin());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$followupMessage(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$followupMessage());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$dontIgnoreLandline(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$dontIgnoreLandline());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiIntroEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiIntroEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$downloadLinkUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$downloadLinkUrl());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$overrideConditions(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$overrideConditions());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$aiPauseEnabled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$aiPauseEnabled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$replyToContactsBlacklistReasons(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$replyToContactsBlacklistReasons());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$ignoreInternationCall(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$ignoreInternationCall());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$noStopMenuItem(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$noStopMenuItem());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$meetingCanBeScheduled(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$meetingCanBeScheduled());
        ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userReviewUrl(((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userReviewUrl());

        // Same location handling as in copy, with update forced to true.
        LocationRealmObject userLocationObj = ((CallAssistantBotRealmObjectRealmProxyInterface) newObject).realmGet$userLocation();
        if (userLocationObj != null) {
            LocationRealmObject cacheuserLocation = (LocationRealmObject) cache.get(userLocationObj);
            if (cacheuserLocation != null) {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(cacheuserLocation);
            } else {
                ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, userLocationObj, true, cache));
            }
        } else {
            ((CallAssistantBotRealmObjectRealmProxyInterface) realmObject).realmSet$userLocation(null);
        }
        // Returns the same managed object it was given.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints "Invalid object" instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output reads CallAssistantBotRealmObject = [{firstStep:null},{identifier:abc},...],
        // with one {name:value} group per field in column order.
        StringBuilder stringBuilder = new StringBuilder("CallAssistantBotRealmObject = [");
        stringBuilder.append("{firstStep:");
        // Links print only the target class name, so nested objects are never expanded.
        stringBuilder.append(realmGet$firstStep() != null ? "CallAssistantStepRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifier:");
        // identifier is appended without a null check, as its column holds no nulls.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeString:");
        // Nullable strings print the word null for an empty cell, so an empty cell and the stored
        // text "null" look alike.
        stringBuilder.append(realmGet$typeString() != null ? realmGet$typeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vacationUntilDate:");
        stringBuilder.append(realmGet$vacationUntilDate() != null ? realmGet$vacationUntilDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vacationModeTypeString:");
        stringBuilder.append(realmGet$vacationModeTypeString() != null ? realmGet$vacationModeTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welcomeMessage:");
        stringBuilder.append(realmGet$welcomeMessage() != null ? realmGet$welcomeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiIntroMessage:");
        stringBuilder.append(realmGet$aiIntroMessage() != null ? realmGet$aiIntroMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiWelcomeMessage:");
        stringBuilder.append(realmGet$aiWelcomeMessage() != null ? realmGet$aiWelcomeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiFacts:");
        stringBuilder.append(realmGet$aiFacts() != null ? realmGet$aiFacts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiCustomFacts:");
        stringBuilder.append(realmGet$aiCustomFacts() != null ? realmGet$aiCustomFacts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyModes:");
        stringBuilder.append(realmGet$replyModes() != null ? realmGet$replyModes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCategories:");
        // The list prints only its size, as in RealmList<BusinessCategoryRealmObject>[3].
        stringBuilder.append("RealmList<BusinessCategoryRealmObject>[").append(realmGet$userCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleString:");
        stringBuilder.append(realmGet$scheduleString() != null ? realmGet$scheduleString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msTermMessages:");
        stringBuilder.append(realmGet$msTermMessages() != null ? realmGet$msTermMessages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msTermMessage:");
        stringBuilder.append(realmGet$msTermMessage() != null ? realmGet$msTermMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msTriggerMenuLabels:");
        stringBuilder.append(realmGet$msTriggerMenuLabels() != null ? realmGet$msTriggerMenuLabels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasScheduleTimes:");
        // Primitive values are appended directly, as in {hasScheduleTimes:true}.
        stringBuilder.append(realmGet$hasScheduleTimes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateAt:");
        stringBuilder.append(realmGet$updateAt() != null ? realmGet$updateAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customized:");
        stringBuilder.append(realmGet$customized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resetSessionAfter:");
        stringBuilder.append(realmGet$resetSessionAfter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resetSessionMessagesAfter:");
        stringBuilder.append(realmGet$resetSessionMessagesAfter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resetSessionAfterForContacts:");
        stringBuilder.append(realmGet$resetSessionAfterForContacts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resetSessionMessagesAfterForContacts:");
        stringBuilder.append(realmGet$resetSessionMessagesAfterForContacts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyPolicyTypeString:");
        stringBuilder.append(realmGet$replyPolicyTypeString() != null ? realmGet$replyPolicyTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyToCallsMessagesTypeString:");
        stringBuilder.append(realmGet$replyToCallsMessagesTypeString() != null ? realmGet$replyToCallsMessagesTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenMissingCallFromAll:");
        stringBuilder.append(realmGet$whenMissingCallFromAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenMissingCallFromContacts:");
        stringBuilder.append(realmGet$whenMissingCallFromContacts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenPeopleSendHi:");
        stringBuilder.append(realmGet$whenPeopleSendHi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenContactsSendHi:");
        stringBuilder.append(realmGet$whenContactsSendHi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyToContactsWhitelist:");
        stringBuilder.append(realmGet$replyToContactsWhitelist() != null ? realmGet$replyToContactsWhitelist() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyToContactsBlacklist:");
        stringBuilder.append(realmGet$replyToContactsBlacklist() != null ? realmGet$replyToContactsBlacklist() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowedPremiumTypes:");
        stringBuilder.append(realmGet$allowedPremiumTypes() != null ? realmGet$allowedPremiumTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiMode:");
        stringBuilder.append(realmGet$aiMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDisplayName:");
        stringBuilder.append(realmGet$userDisplayName() != null ? realmGet$userDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPhoneNumber:");
        stringBuilder.append(realmGet$userPhoneNumber() != null ? realmGet$userPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userContactsAppId:");
        stringBuilder.append(realmGet$userContactsAppId() != null ? realmGet$userContactsAppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBusinessName:");
        stringBuilder.append(realmGet$userBusinessName() != null ? realmGet$userBusinessName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userProfileUrl:");
        stringBuilder.append(realmGet$userProfileUrl() != null ? realmGet$userProfileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userRatingsCount:");
        stringBuilder.append(realmGet$userRatingsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userStarRating:");
        // Floats use Java's formatting: 4.5 prints as 4.5 and 1e10 as 1.0E10.
        stringBuilder.append(realmGet$userStarRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followupEnabled:");
        stringBuilder.append(realmGet$followupEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followupAfterMin:");
        stringBuilder.append(realmGet$followupAfterMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followupMessage:");
        stringBuilder.append(realmGet$followupMessage() != null ? realmGet$followupMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dontIgnoreLandline:");
        stringBuilder.append(realmGet$dontIgnoreLandline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiIntroEnabled:");
        stringBuilder.append(realmGet$aiIntroEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadLinkUrl:");
        stringBuilder.append(realmGet$downloadLinkUrl() != null ? realmGet$downloadLinkUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{overrideConditions:");
        stringBuilder.append(realmGet$overrideConditions() != null ? realmGet$overrideConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiPauseEnabled:");
        stringBuilder.append(realmGet$aiPauseEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyToContactsBlacklistReasons:");
        stringBuilder.append(realmGet$replyToContactsBlacklistReasons() != null ? realmGet$replyToContactsBlacklistReasons() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ignoreInternationCall:");
        stringBuilder.append(realmGet$ignoreInternationCall());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noStopMenuItem:");
        stringBuilder.append(realmGet$noStopMenuItem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingCanBeScheduled:");
        stringBuilder.append(realmGet$meetingCanBeScheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userReviewUrl:");
        stringBuilder.append(realmGet$userReviewUrl() != null ? realmGet$userReviewUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLocation:");
        stringBuilder.append(realmGet$userLocation() != null ? "LocationRealmObject" : "null");
        stringBuilder.append("}");
        // The closing bracket ends the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the row, not the field values. The hash mixes the Realm file path, the table
     * name and the row index with the 17/31 scheme, in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // With a path hash p, a table hash t and row index r, the result is 31*(31*(31*17 + p) +
        // t) + r, for r below 2^32.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR of its high and low halves; for row 5
        // the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and at the same row index of the same
     * table in the same file. Field values are not compared, and an unmanaged
     * CallAssistantBotRealmObject never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistantBotRealmObjectRealmProxy aCallAssistantBotRealmObject = (CallAssistantBotRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aCallAssistantBotRealmObject.realm.getPath();
        // A null-safe comparison of the file paths; two instances opened on one file pass this
        // check.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCallAssistantBotRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and the table name have matched.
        if (row.getIndex() != aCallAssistantBotRealmObject.row.getIndex()) return false;

        return true;
    }

}
