/*
 * Holds the settings of one auto-reply assistant and converts them between four forms. The first
 * is the server's nested maps: from and fromExtraPayload read them, and toUpdate and
 * toBlacklistUpdate write them. The second is two Realm record classes, read by the constructors
 * and written by the setupRealmObject overloads. The third is an Android Parcel. The nested enums
 * map wire strings to constants, each with a fallback for null, empty or unknown input. In Realm,
 * lists are flattened into delimited strings and maps into Gson JSON, then split or parsed back on
 * load.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantSyncBotRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class CallAssistBot implements Parcelable {

    /**
     * Divider for the two message-text lists kept in Realm. The split regex also swallows
     * whitespace around each divider, so a stored "a _ b" reads back as [a, b].
     */
    private static final String STRING_COMPONENTS_DIVIDER = "_";
    /**
     * Divider for every other list flattened into one Realm string: whitelist and blacklist
     * numbers, override conditions, allowed premium step types and reply modes.
     */
    private static final String PHONE_COMPONENTS_DIVIDER = ";";

    /**
     * Shared by every bot for the JSON held in Realm columns: blacklist reasons, the schedule and
     * the AI facts.
     */
    public static Gson sGson = new Gson();

    /**
     * Marker for "never reply again", compared with == in toUpdate so that it turns back into
     * NEVER. It is 100 years in minutes (365 × 100 = 36,500 days × 1,440 = 52,560,000) and is
     * stored unchanged in the reset fields, so it acts as a marker rather than a duration.
     */
    public static final long RESET_TIME_NEVER = TimeUnit.DAYS.toMinutes(365 * 100);

    public enum Type {
        @SerializedName("new_not_defined") NOT_DEFINED("new_not_defined"),
        /**
         * Old wire value. getEnum and both Realm constructors turn it into SMS, so parsing never
         * leaves it as a bot's type.
         */
        @SerializedName("not_defined") DEPRECATED_NOT_DEFINED("not_defined"),
        @SerializedName("sms") SMS("sms"),
        @SerializedName("sms_non_contacts") SMS_NONCONTACTS("sms_non_contacts"),
        @SerializedName("sms_incoming_messages") SMS_INCOMING("sms_incoming_messages"),
        @SerializedName("sms_incoming_messages_non_contacts") SMS_INCOMING_NONCONTACTS("sms_incoming_messages_non_contacts"),
        @SerializedName("sms_off_hours") SMS_OFF_HOURS("sms_off_hours"),
        @SerializedName("sms_vacation") SMS_VACATION("sms_vacation"),
        @SerializedName("sms_call_followup") FOLLOW_UP("sms_call_followup"),
        @SerializedName("whatsapp") WHATSAPP("whatsapp"),
        @SerializedName("whatsapp_business") WHATSAPP_BUSINESS("whatsapp_business"),
        @SerializedName("mini_website") MINI_WEBSITE("mini_website"),
        @SerializedName("bulk_message") MASS_MESSAGING("bulk_message");


        String type;

        Type(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        /**
         * Case-insensitive match against each constant's string. Null, empty or unmatched input
         * gives NOT_DEFINED, while the deprecated "not_defined" gives SMS. For example,
         * "SMS_VACATION" → SMS_VACATION, "Not_Defined" → SMS and "xyz" → NOT_DEFINED.
         */
        public static Type getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (Type t : Type.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    if (t == DEPRECATED_NOT_DEFINED) {
                        return SMS;
                    } else {
                        return t;
                    }
                }
            }
            return NOT_DEFINED;
        }

        /**
         * Returns the seven types SMS through FOLLOW_UP in declaration order. It skips both
         * undefined markers, the two WHATSAPP types, MINI_WEBSITE and MASS_MESSAGING. A constant
         * added later is included unless it is also added to this skip condition.
         */
        public static List<Type> getAllSyncTypes() {
            List<Type> types = new ArrayList<>();
            for (Type t : Type.values()) {
                if (t == NOT_DEFINED ||
                        t == DEPRECATED_NOT_DEFINED ||
                        t == WHATSAPP ||
                        t == WHATSAPP_BUSINESS ||
                        t == MINI_WEBSITE ||
                        t == MASS_MESSAGING) {
                    continue;
                }
                types.add(t);
            }
            return types;
        }

        /**
         * True for the same seven types getAllSyncTypes returns, plus DEPRECATED_NOT_DEFINED. from
         * reads the follow-up fields only for these types, and toUpdate sends AI, fact and
         * reply-mode keys only for them.
         */
        public boolean isOneOfSingleBotTypes() {
            return this == DEPRECATED_NOT_DEFINED ||
                    this == SMS ||
                    this == SMS_NONCONTACTS ||
                    this == SMS_INCOMING ||
                    this == SMS_INCOMING_NONCONTACTS ||
                    this == SMS_OFF_HOURS ||
                    this == SMS_VACATION ||
                    this == FOLLOW_UP;
        }
    }

    /**
     * Channels an assistant replies through, kept as strings in replyModes and converted by
     * getReplyModeTypes and setReplyModeTypes.
     */
    public enum ReplyModeType { // app assistants
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("default") DEFAULT("default"),
        @SerializedName("whatsapp") WHATSAPP("whatsapp"),
        @SerializedName("whatsapp_business") WHATSAPP_BUSINESS("whatsapp_business");

        String type;

        ReplyModeType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        /**
         * Null, empty or unmatched strings become NOT_DEFINED, which getReplyModeTypes then holds
         * in its set like any other mode.
         */
        public static ReplyModeType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (ReplyModeType t : ReplyModeType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * How often the SMS_INCOMING assistant replies. toUpdate sends it only for that type, and
     * Realm and the Parcel keep its string.
     */
    public enum ReplyPolicyType {
        @SerializedName("always") ALWAYS("always"),
        @SerializedName("first_message") FIRST_MESSAGE("first_message"),
        @SerializedName("once_a_day") ONCE_A_DAY("once_a_day"),
        @SerializedName("once_a_week") ONCE_A_WEEK("once_a_week");

        String type;

        ReplyPolicyType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        /**
         * Null, empty or unknown input falls back to FIRST_MESSAGE, the same value the field
         * starts with, so a missing key changes nothing.
         */
        public static ReplyPolicyType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return FIRST_MESSAGE;
            }
            for (ReplyPolicyType t : ReplyPolicyType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return FIRST_MESSAGE;
        }
    }

    /**
     * Whether the assistant answers calls, messages or both. canReplyToCalls and
     * canReplyToMessages derive from it, and toUpdate sends it as "reply_to" only for off-hours
     * and vacation bots.
     */
    public enum ReplyToCallsMessagesType {
        @SerializedName("calls_and_messages") CALLS_AND_MESSAGES("calls_and_messages"),
        @SerializedName("calls") CALLS("calls"),
        @SerializedName("messages") MESSAGES("messages");

        String type;

        ReplyToCallsMessagesType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        /**
         * Unknown or missing input falls back to CALLS_AND_MESSAGES, the widest setting and also
         * the field's default.
         */
        public static ReplyToCallsMessagesType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return CALLS_AND_MESSAGES;
            }
            for (ReplyToCallsMessagesType t : ReplyToCallsMessagesType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return CALLS_AND_MESSAGES;
        }
    }

    /**
     * Statistic event names. NOT_DEFINED is the fallback for unknown strings and is left out of
     * getEventValues.
     */
    public enum StatEvent {
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("autoreplied_to_number_at_least_once") PERSON_LEARNED("autoreplied_to_number_at_least_once"),
        @SerializedName("autoreplied_to_number_twice_or_more") PERSON_REMINDED("autoreplied_to_number_twice_or_more");

        String type;

        StatEvent(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        /**
         * values() is copied into an ArrayList so that NOT_DEFINED can be removed. The result is
         * mutable and holds PERSON_LEARNED then PERSON_REMINDED.
         */
        public static List<StatEvent> getEventValues() {
            List<StatEvent> events = new ArrayList<>(Arrays.asList(StatEvent.values()));
            events.remove(NOT_DEFINED);
            return events;
        }

        public static StatEvent getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (StatEvent t : StatEvent.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * Names of the conditions stored in overrideConditions. That list keeps raw strings, and
     * getEnum turns an entry into a constant, giving NOT_DEFINED for unknown ones.
     */
    public enum OverrideConditionType {
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("missed_calls") MISSED_CALLS("missed_calls"),
        @SerializedName("incoming_messages") INCOMING_MESSAGES("incoming_messages");

        String type;

        OverrideConditionType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        public static OverrideConditionType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (OverrideConditionType t : OverrideConditionType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * Why a number is on the blacklist, stored per number in replyToContactsBlacklistReasons.
     * Null, empty or unknown input reads as OWNER_SET, both from the server and from Realm JSON.
     */
    public enum BlacklistReasonType {
        @SerializedName("owner_set") OWNER_SET("owner_set"),
        @SerializedName("user_set") USER_SET("user_set");

        String type;

        BlacklistReasonType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        public static BlacklistReasonType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return OWNER_SET;
            }
            for (BlacklistReasonType t : BlacklistReasonType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return OWNER_SET;
        }
    }

    /**
     * State of the vacation assistant. toUpdate sends it as "mode" only for SMS_VACATION bots, and
     * unknown input reads as INACTIVE.
     */
    public enum VacationModeType {
        @SerializedName("inactive") INACTIVE("inactive"),
        @SerializedName("active") ACTIVE("active"),
        @SerializedName("schedule") SCHEDULE("schedule");

        String type;

        VacationModeType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        public static VacationModeType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return INACTIVE;
            }
            for (VacationModeType t : VacationModeType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return INACTIVE;
        }
    }

    /**
     * Wire form of the four reset intervals. ALWAYS pairs with 0 ms, NEVER with RESET_TIME_NEVER,
     * and ONCE_IN with the interval in "once_in_sec". from and toUpdate convert in both
     * directions, and unknown input reads as ALWAYS.
     */
    public enum ReplyToMultipleCallsType {
        @SerializedName("always") ALWAYS("always"),
        @SerializedName("never") NEVER("never"),
        @SerializedName("once_in") ONCE_IN("once_in");

        String type;

        ReplyToMultipleCallsType(String type) { this.type = type; }

        public String getType() { return type; }
        @Override
        public String toString() { return type; }

        public static ReplyToMultipleCallsType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return ALWAYS;
            }
            for (ReplyToMultipleCallsType t : ReplyToMultipleCallsType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return ALWAYS;
        }
    }

    /**
     * Bot id. It is also passed to CallAssistStep.convertId whenever step ids are built for this
     * bot, so it should be set before steps are parsed or created.
     */
    protected String identifier;
    /**
     * Defaults to SMS. writeToParcel, setupRealmObject and toUpdate call methods on it, so it must
     * not be null when they run.
     */
    protected Type type = Type.SMS;
    protected String welcomeMessage = "";
    protected boolean replyToNonContacts = true;
    protected boolean replyToContacts = true;
    /**
     * Both flags default to true. Realm stores ignoreLandline inverted as "dont ignore landline",
     * and each Realm read and write flips it.
     */
    protected boolean ignoreInternationCall = true;
    protected boolean ignoreLandline = true;
    protected boolean enabled = true;
    protected boolean customized = false;
    /**
     * Stored inverted in Realm as "no stop menu item"; the constructors and setupRealmObject
     * negate it on each crossing.
     */
    protected boolean addStopMenuItem = true;

    /**
     * Four reset intervals in milliseconds: how long before the same caller or sender gets another
     * reply, split by calls and messages, and by contacts and others. Each defaults to one day
     * (86,400,000 ms). 0 means reply every time, and RESET_TIME_NEVER means never again.
     */
    protected long resetSessionAfter = TimeUnit.DAYS.toMillis(1); // calls
    protected long resetSessionAfterForContacts = TimeUnit.DAYS.toMillis(1); // calls
    protected long resetSessionMessagesAfter = TimeUnit.DAYS.toMillis(1); // messages
    protected long resetSessionMessagesAfterForContacts = TimeUnit.DAYS.toMillis(1); // messages

    /**
     * Root of the step graph. toUpdate builds the server's steps map from it, and findNextId scans
     * it for the highest id.
     */
    protected CallAssistStep firstStep;
    /**
     * Server update time, parsed from the server date string and written back in the same format
     * for Realm.
     */
    protected DateTime updateAt;

    /**
     * Kept by the main Realm record, the Parcel and the copy constructor only. The sync Realm
     * record, from and toUpdate neither read nor write them.
     */
    protected boolean hasScheduleTimes;
    protected boolean meetingCanBeScheduled;
    /**
     * Owner profile and business details. fromExtraPayload fills them rather than from, and
     * toUpdate never sends them.
     */
    protected String downloadLinkUrl;
    protected String userProfileUrl;
    protected String userContactsAppId;
    protected String userPhoneNumber;
    protected String userDisplayName;
    protected String userBusinessName;
    protected List<BusinessCategory> userCategories = new ArrayList<>();
    protected Location userLocation;
    protected String userReviewUrl;
    protected float userStarRating;
    protected int userRatingsCount;

    /**
     * Filled by fromExtraPayload from top-level payload keys. The two lists are joined with "_" in
     * Realm.
     */
    private String msTermMessage;
    private List<String> msTermMessages = new ArrayList<>();
    private List<String> msTriggerMenuLabels = new ArrayList<>();

    /**
     * Phone numbers exactly as the server gave them. In Realm they are joined with ";", and
     * toUpdate sends each one as a map holding only "phone_number".
     */
    private List<String> replyToContactsWhitelist = new ArrayList<>();
    private List<String> replyToContactsBlacklist = new ArrayList<>();
    /**
     * Reason per blacklisted number, keyed by the same strings as replyToContactsBlacklist and
     * stored in Realm as Gson JSON. A listed number with no entry here is sent with a null reason.
     */
    private Map<String, BlacklistReasonType> replyToContactsBlacklistReasons = new HashMap<>();

    /**
     * Raw condition strings. toUpdate sends them only for SMS_OFF_HOURS and SMS_VACATION bots.
     */
    private List<String> overrideConditions = new ArrayList<>();

    /**
     * Weekly off-hours schedule. from fills it only for SMS_OFF_HOURS, and getOffHoursTimeForNow
     * and hasSetOffHoursSchedule read it.
     */
    private MeetingSetup schedule;
    private VacationModeType vacationModeType = VacationModeType.INACTIVE;
    /**
     * End date of the vacation. For SMS_VACATION, from reads it from the first schedule entry's
     * "date", and toUpdate writes it back as a one-entry schedule.
     */
    private DateTime vacationUntilDate;

    /**
     * Carried only by the Parcel and the copy constructor; neither Realm nor the server maps hold
     * it.
     */
    private List<CallAssistTitleTemplate> titleTemplates = new ArrayList<>();

    /**
     * Raw step type strings from "allowed_premium_step_types", which getAllowedPremiumTypes
     * converts. The sync Realm record does not store them.
     */
    private List<String> allowedPremiumTypes = new ArrayList<>();

    private boolean aiMode;
    private String aiWelcomeMessage;
    /**
     * Standard facts keyed by fact type, then custom facts in order, each custom fact's index
     * matching its list position. Neither collection is stored in the sync Realm record.
     */
    private Map<CallAssistAIFact.Type, CallAssistAIFact> facts = new HashMap<>();
    private List<CallAssistAIFact> customFacts = new ArrayList<>();
    private boolean aiIntroEnabled;
    private String aiIntroMessage;
    private boolean aiPauseEnabled;
    private boolean followupEnabled;
    private String followupMessage;
    /**
     * Minutes before the follow-up message goes out. from reads the follow-up fields for every
     * single-bot type, while toUpdate sends them only for SMS.
     */
    private long followupAfterMin;

    private ReplyPolicyType replyPolicyType = ReplyPolicyType.FIRST_MESSAGE;
    private ReplyToCallsMessagesType replyToCallsMessagesType = ReplyToCallsMessagesType.CALLS_AND_MESSAGES;

    /**
     * Reply channels as raw strings. The Realm constructors put "default" here when the column is
     * null, and the reply-mode helpers rewrite the list through ReplyModeType.
     */
    private List<String> replyModes = new ArrayList<>();

    private int recommendedVendorsCount;

    /**
     * Starts from the field defaults: SMS type, replies on for everyone, one-day intervals, and
     * empty lists and maps.
     */
    public CallAssistBot() {}

    /**
     * Collections get fresh ArrayList or HashMap containers whose elements are shared with the
     * source. firstStep, userLocation and schedule go through their own copy constructors. Adding
     * to or removing from a list here leaves the source alone, but changing a shared element, such
     * as a fact or a category, shows in both bots. Joda DateTime values are immutable, so sharing
     * them needs no copy.
     */
    public CallAssistBot(CallAssistBot other) {
        identifier = other.getIdentifier();
        type = other.getType();
        welcomeMessage = other.getWelcomeMessage();

        replyToNonContacts = other.replyToNonContacts;
        replyToContacts = other.replyToContacts;
        ignoreInternationCall = other.ignoreInternationCall;
        ignoreLandline = other.ignoreLandline;
        enabled = other.enabled;
        customized = other.customized;
        addStopMenuItem = other.addStopMenuItem;

        resetSessionAfter = other.resetSessionAfter;
        resetSessionAfterForContacts = other.resetSessionAfterForContacts;
        resetSessionMessagesAfter = other.resetSessionMessagesAfter;
        resetSessionMessagesAfterForContacts = other.resetSessionMessagesAfterForContacts;

        if (other.firstStep != null) {
            firstStep = new CallAssistStep(other.firstStep);
        }

        updateAt = other.updateAt;

        hasScheduleTimes = other.hasScheduleTimes;
        meetingCanBeScheduled = other.meetingCanBeScheduled;
        downloadLinkUrl = other.downloadLinkUrl;
        userProfileUrl = other.userProfileUrl;
        userContactsAppId = other.userContactsAppId;
        userPhoneNumber = other.userPhoneNumber;
        userDisplayName = other.userDisplayName;
        userBusinessName = other.userBusinessName;
        userCategories = new ArrayList<>(other.userCategories);
        if (other.userLocation != null) {
            userLocation = new Location(other.userLocation);
        }
        userReviewUrl = other.userReviewUrl;
        userStarRating = other.userStarRating;
        userRatingsCount = other.userRatingsCount;

        msTermMessage = other.msTermMessage;
        msTermMessages = new ArrayList<>(other.msTermMessages);
        msTriggerMenuLabels = new ArrayList<>(other.msTriggerMenuLabels);

        replyToContactsWhitelist = new ArrayList<>(other.replyToContactsWhitelist);
        replyToContactsBlacklist = new ArrayList<>(other.replyToContactsBlacklist);
        replyToContactsBlacklistReasons = new HashMap<>(other.replyToContactsBlacklistReasons);

        overrideConditions = new ArrayList<>(other.overrideConditions);

        if (other.schedule != null) {
            schedule = new MeetingSetup(other.schedule);
        }
        vacationModeType = other.vacationModeType;
        vacationUntilDate = other.vacationUntilDate;

        titleTemplates = new ArrayList<>(other.titleTemplates);

        allowedPremiumTypes = new ArrayList<>(other.allowedPremiumTypes);

        aiMode = other.aiMode;
        aiWelcomeMessage = other.aiWelcomeMessage;
        // A source whose facts or customFacts was set to null through the setters leaves this
        // bot's empty defaults in place instead of copying the null.
        if (other.facts != null) {
            facts = new HashMap<>(other.facts);
        }
        if (other.customFacts != null) {
            customFacts = new ArrayList<>(other.customFacts);
        }
        aiIntroEnabled = other.aiIntroEnabled;
        aiIntroMessage = other.aiIntroMessage;
        aiPauseEnabled = other.aiPauseEnabled;
        followupEnabled = other.followupEnabled;
        followupMessage = other.followupMessage;
        followupAfterMin = other.followupAfterMin;

        replyToCallsMessagesType = other.replyToCallsMessagesType;

        replyPolicyType = other.replyPolicyType;

        replyModes = new ArrayList<>(other.replyModes);
    }

    /**
     * Copies other, then replaces the copied first step with a copy of the given one. A null step
     * keeps the step copied from other.
     */
    public CallAssistBot(CallAssistBot other, CallAssistStep firstStep) {
        this(other);

        if (firstStep != null) {
            this.firstStep = new CallAssistStep(firstStep);
        }
    }

    /**
     * Loads from the main Realm record. Lists come from delimited strings and maps from Gson JSON.
     * A null column keeps the field default, except replyModes, which becomes ["default"].
     */
    public CallAssistBot(CallAssistantBotRealmObject botRealmObject) {
        identifier = botRealmObject.getIdentifier();
        // A missing type and the old "not_defined" value both load as SMS. Any other unknown
        // string goes through getEnum and loads as NOT_DEFINED.
        if (botRealmObject.getTypeString() != null && !Objects.equals(botRealmObject.getTypeString(), Type.DEPRECATED_NOT_DEFINED.toString())) {
            type = Type.getEnum(botRealmObject.getTypeString());
        } else {
            type = Type.SMS;
        }

        welcomeMessage = botRealmObject.getWelcomeMessage();

        replyToNonContacts = botRealmObject.isWhenMissingCallFromAll();
        replyToContacts = botRealmObject.isWhenMissingCallFromContacts();
        ignoreInternationCall = botRealmObject.isIgnoreInternationCall();
        // Realm holds the negated flag; setupRealmObject writes it back negated again.
        ignoreLandline = !botRealmObject.isDontIgnoreLandline();
        enabled = botRealmObject.isEnabled();
        customized = botRealmObject.isCustomized();
        addStopMenuItem = !botRealmObject.isNoStopMenuItem();

        resetSessionAfter = botRealmObject.getResetSessionAfter();
        resetSessionAfterForContacts = botRealmObject.getResetSessionAfterForContacts();
        resetSessionMessagesAfter = botRealmObject.getResetSessionMessagesAfter();
        resetSessionMessagesAfterForContacts = botRealmObject.getResetSessionMessagesAfterForContacts();

        if (botRealmObject.getFirstStep() != null) {
            firstStep = new CallAssistStep(botRealmObject.getFirstStep());
        }

        updateAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(botRealmObject.getUpdateAt());

        hasScheduleTimes = botRealmObject.hasScheduleTimes();
        meetingCanBeScheduled = botRealmObject.isMeetingCanBeScheduled();
        downloadLinkUrl = botRealmObject.getDownloadLinkUrl();
        userProfileUrl = botRealmObject.getUserProfileUrl();
        userContactsAppId = botRealmObject.getUserContactsAppId();
        userPhoneNumber = botRealmObject.getUserPhoneNumber();
        userDisplayName = botRealmObject.getUserDisplayName();
        userBusinessName = botRealmObject.getUserBusinessName();
        // Each category record is wrapped in a new BusinessCategory and appended to the list,
        // which starts empty from its initializer.
        for (BusinessCategoryRealmObject rObj : botRealmObject.getUserCategories()) {
            BusinessCategory bObj = new BusinessCategory(rObj);
            userCategories.add(bObj);
        }
        if (botRealmObject.getUserLocation() != null) {
            userLocation = new Location(botRealmObject.getUserLocation());
        }
        userReviewUrl = botRealmObject.getUserReviewUrl();
        userStarRating = botRealmObject.getUserStarRating();
        userRatingsCount = botRealmObject.getUserRatingsCount();

        msTermMessage = botRealmObject.getMsTermMessage();
        if (botRealmObject.getMsTermMessages() != null) {
            // Splitting "" yields [""], and remove("") then takes out that one element, so an
            // empty column loads as an empty list. remove drops only the first "" it finds. split
            // already drops trailing empty pieces, and "a__b" gives [a, "", b], which becomes [a,
            // b].
            String[] termMessages = botRealmObject.getMsTermMessages().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*");
            msTermMessages = new ArrayList<>(Arrays.asList(termMessages));
            msTermMessages.remove("");
        }
        if (botRealmObject.getMsTriggerMenuLabels() != null) {
            String[] triggerMenuLabels = botRealmObject.getMsTriggerMenuLabels().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*");
            msTriggerMenuLabels = new ArrayList<>(Arrays.asList(triggerMenuLabels));
            msTriggerMenuLabels.remove("");
        }

        if (botRealmObject.getReplyToContactsWhitelist() != null) {
            String[] phoneNumbers = botRealmObject.getReplyToContactsWhitelist().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyToContactsWhitelist = new ArrayList<>(Arrays.asList(phoneNumbers));
            replyToContactsWhitelist.remove("");
        }
        if (botRealmObject.getReplyToContactsBlacklist() != null) {
            String[] phoneNumbers = botRealmObject.getReplyToContactsBlacklist().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyToContactsBlacklist = new ArrayList<>(Arrays.asList(phoneNumbers));
            replyToContactsBlacklist.remove("");
        }
        if (!Strings.isNullOrEmpty(botRealmObject.getReplyToContactsBlacklistReasons())) {
            // The JSON was written from the enum map, so values arrive as wire strings such as
            // "owner_set". getEnum turns each back into its constant, and unknown strings become
            // OWNER_SET.
            Map<String, String> reasonMap = sGson.fromJson(botRealmObject.getReplyToContactsBlacklistReasons(), Map.class);
            for (Map.Entry<String, String> entry : reasonMap.entrySet()) {
                replyToContactsBlacklistReasons.put(entry.getKey(), BlacklistReasonType.getEnum(entry.getValue()));
            }
        }

        if (botRealmObject.getOverrideConditions() != null) {
            String[] overrideConditionArr = botRealmObject.getOverrideConditions().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            overrideConditions = new ArrayList<>(Arrays.asList(overrideConditionArr));
            overrideConditions.remove("");
        }

        if (!Strings.isNullOrEmpty(botRealmObject.getScheduleString())) {
            // The column holds the JSON of schedule.toMap(). It is parsed into a HashMap and
            // rebuilt by MeetingSetup.from, and an empty or null column leaves schedule null.
            schedule = MeetingSetup.from(new HashMap<String, Object>(sGson.fromJson(botRealmObject.getScheduleString(), Map.class)));
        }

        vacationModeType = VacationModeType.getEnum(botRealmObject.getVacationModeTypeString());

        vacationUntilDate = ApiConfiguration.parseServerSpecifiedDateTimeIso(botRealmObject.getVacationUntilDate());

        if (botRealmObject.getAllowedPremiumTypes() != null) {
            String[] factArr = botRealmObject.getAllowedPremiumTypes().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            allowedPremiumTypes = new ArrayList<>(Arrays.asList(factArr));
            allowedPremiumTypes.remove("");
        }

        aiMode = botRealmObject.isAiMode();
        aiWelcomeMessage = botRealmObject.getAiWelcomeMessage();
        // Each top-level key names a fact type, and its value is that fact's own map. The key
        // handed to CallAssistAIFact.from is an inner key that getEnum recognises, or else any
        // inner key. An empty inner map makes chosenKey.get() throw NoSuchElementException, so
        // each stored fact map needs at least one key.
        if (!Strings.isNullOrEmpty(botRealmObject.getAiFacts())) {
            Map<String, Map<String, Object>> factMap = new HashMap<>(sGson.fromJson(botRealmObject.getAiFacts(), Map.class));
            for (Map.Entry<String, Map<String, Object>> entry : factMap.entrySet()) {
                Optional<String> chosenKey = entry.getValue().keySet().stream()
                        .filter(s -> (CallAssistAIFact.Type.getEnum(s) != CallAssistAIFact.Type.UNKNOWN))
                        .findAny();
                if (!chosenKey.isPresent()) {
                    chosenKey = entry.getValue().keySet().stream().findAny();
                }
                String key = chosenKey.get();

                // The outer key picks the slot in facts, while the chosen inner key tells
                // CallAssistAIFact.from which part of the map to read.
                facts.put(CallAssistAIFact.Type.getEnum(entry.getKey()),
                        CallAssistAIFact.from(entry.getValue(), key));
            }
        }
        // Custom facts come from a JSON array. Each is parsed as CUSTOM_FACT and numbered by
        // position (0, 1, 2 …), so customFactIndex always equals its index in customFacts.
        if (!Strings.isNullOrEmpty(botRealmObject.getAiCustomFacts())) {
            List<Map<String, Object>> factsList = sGson.fromJson(botRealmObject.getAiCustomFacts(), List.class);
            int customIndex = 0;
            for (Map<String, Object> fact : factsList) {
                CallAssistAIFact aiFact = CallAssistAIFact.from(fact, CallAssistAIFact.Type.CUSTOM_FACT.toString());
                aiFact.setCustomFactIndex(customIndex);
                customFacts.add(aiFact);
                customIndex++;
            }
        }
        aiIntroEnabled = botRealmObject.isAiIntroEnabled();
        aiIntroMessage = botRealmObject.getAiIntroMessage();
        aiPauseEnabled = botRealmObject.isAiPauseEnabled();
        followupEnabled = botRealmObject.isFollowupEnabled();
        followupAfterMin = botRealmObject.getFollowupAfterMin();
        followupMessage = botRealmObject.getFollowupMessage();

        replyPolicyType = ReplyPolicyType.getEnum(botRealmObject.getReplyPolicyTypeString());

        replyToCallsMessagesType = ReplyToCallsMessagesType.getEnum(botRealmObject.getReplyToCallsMessagesTypeString());

        // Null means the column was never written and gives ["default"]. An empty string, which is
        // what setupRealmObject stores for an empty list, splits to [""] and ends as an empty
        // list, so "no modes" survives a reload.
        if (botRealmObject.getReplyModes() != null) {
            String[] defReplyMode = botRealmObject.getReplyModes().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyModes = new ArrayList<>(Arrays.asList(defReplyMode));
            replyModes.remove("");
        } else {
            replyModes = new ArrayList<>(new ImmutableList.Builder<String>()
                    .add(CallAssistBot.ReplyModeType.DEFAULT.toString())
                    .build());
        }
    }

    /**
     * Loads from the sync Realm record in the same way as the main constructor. hasScheduleTimes,
     * meetingCanBeScheduled, allowedPremiumTypes, facts and customFacts are not read here and keep
     * their defaults.
     */
    public CallAssistBot(CallAssistantSyncBotRealmObject botRealmObject) {
        identifier = botRealmObject.getIdentifier();
        // Same type rule as the main Realm constructor: null or "not_defined" loads as SMS, and
        // unknown strings load as NOT_DEFINED.
        if (botRealmObject.getTypeString() != null && !Objects.equals(botRealmObject.getTypeString(), Type.DEPRECATED_NOT_DEFINED.toString())) {
            type = Type.getEnum(botRealmObject.getTypeString());
        } else {
            type = Type.SMS;
        }

        welcomeMessage = botRealmObject.getWelcomeMessage();

        replyToNonContacts = botRealmObject.isWhenMissingCallFromAll();
        replyToContacts = botRealmObject.isWhenMissingCallFromContacts();
        ignoreInternationCall = botRealmObject.isIgnoreInternationCall();
        ignoreLandline = !botRealmObject.isDontIgnoreLandline();
        enabled = botRealmObject.isEnabled();
        customized = botRealmObject.isCustomized();
        addStopMenuItem = !botRealmObject.isNoStopMenuItem();

        resetSessionAfter = botRealmObject.getResetSessionAfter();
        resetSessionAfterForContacts = botRealmObject.getResetSessionAfterForContacts();
        resetSessionMessagesAfter = botRealmObject.getResetSessionMessagesAfter();
        resetSessionMessagesAfterForContacts = botRealmObject.getResetSessionMessagesAfterForContacts();

        if (botRealmObject.getFirstStep() != null) {
            firstStep = new CallAssistStep(botRealmObject.getFirstStep());
        }

        updateAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(botRealmObject.getUpdateAt());

        downloadLinkUrl = botRealmObject.getDownloadLinkUrl();
        userProfileUrl = botRealmObject.getUserProfileUrl();
        userContactsAppId = botRealmObject.getUserContactsAppId();
        userPhoneNumber = botRealmObject.getUserPhoneNumber();
        userDisplayName = botRealmObject.getUserDisplayName();
        userBusinessName = botRealmObject.getUserBusinessName();
        for (BusinessCategoryRealmObject rObj : botRealmObject.getUserCategories()) {
            BusinessCategory bObj = new BusinessCategory(rObj);
            userCategories.add(bObj);
        }
        if (botRealmObject.getUserLocation() != null) {
            userLocation = new Location(botRealmObject.getUserLocation());
        }
        userReviewUrl = botRealmObject.getUserReviewUrl();
        userStarRating = botRealmObject.getUserStarRating();
        userRatingsCount = botRealmObject.getUserRatingsCount();

        msTermMessage = botRealmObject.getMsTermMessage();
        if (botRealmObject.getMsTermMessages() != null) {
            // Same split-and-remove rule as in the main constructor: an empty column gives an
            // empty list, and whitespace around dividers is dropped.
            String[] termMessages = botRealmObject.getMsTermMessages().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*");
            msTermMessages = new ArrayList<>(Arrays.asList(termMessages));
            msTermMessages.remove("");
        }
        if (botRealmObject.getMsTriggerMenuLabels() != null) {
            String[] triggerMenuLabels = botRealmObject.getMsTriggerMenuLabels().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*");
            msTriggerMenuLabels = new ArrayList<>(Arrays.asList(triggerMenuLabels));
            msTriggerMenuLabels.remove("");
        }

        if (botRealmObject.getReplyToContactsWhitelist() != null) {
            String[] phoneNumbers = botRealmObject.getReplyToContactsWhitelist().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyToContactsWhitelist = new ArrayList<>(Arrays.asList(phoneNumbers));
            replyToContactsWhitelist.remove("");
        }
        if (botRealmObject.getReplyToContactsBlacklist() != null) {
            String[] phoneNumbers = botRealmObject.getReplyToContactsBlacklist().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyToContactsBlacklist = new ArrayList<>(Arrays.asList(phoneNumbers));
            replyToContactsBlacklist.remove("");
        }
        // Same reason handling as the main constructor: stored wire strings go back through
        // getEnum, and unknown ones become OWNER_SET.
        if (!Strings.isNullOrEmpty(botRealmObject.getReplyToContactsBlacklistReasons())) {
            Map<String, String> reasonMap = sGson.fromJson(botRealmObject.getReplyToContactsBlacklistReasons(), Map.class);
            for (Map.Entry<String, String> entry : reasonMap.entrySet()) {
                replyToContactsBlacklistReasons.put(entry.getKey(), BlacklistReasonType.getEnum(entry.getValue()));
            }
        }

        if (botRealmObject.getOverrideConditions() != null) {
            String[] overrideConditionArr = botRealmObject.getOverrideConditions().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            overrideConditions = new ArrayList<>(Arrays.asList(overrideConditionArr));
            overrideConditions.remove("");
        }

        if (!Strings.isNullOrEmpty(botRealmObject.getScheduleString())) {
            schedule = MeetingSetup.from(new HashMap<String, Object>(sGson.fromJson(botRealmObject.getScheduleString(), Map.class)));
        }

        vacationModeType = VacationModeType.getEnum(botRealmObject.getVacationModeTypeString());

        vacationUntilDate = ApiConfiguration.parseServerSpecifiedDateTimeIso(botRealmObject.getVacationUntilDate());

        aiMode = botRealmObject.isAiMode();
        aiWelcomeMessage = botRealmObject.getAiWelcomeMessage();
        aiIntroEnabled = botRealmObject.isAiIntroEnabled();
        aiIntroMessage = botRealmObject.getAiIntroMessage();
        aiPauseEnabled = botRealmObject.isAiPauseEnabled();
        followupEnabled = botRealmObject.isFollowupEnabled();
        followupAfterMin = botRealmObject.getFollowupAfterMin();
        followupMessage = botRealmObject.getFollowupMessage();

        replyPolicyType = ReplyPolicyType.getEnum(botRealmObject.getReplyPolicyTypeString());

        replyToCallsMessagesType = ReplyToCallsMessagesType.getEnum(botRealmObject.getReplyToCallsMessagesTypeString());

        // As in the main constructor, only a null column falls back to ["default"]; a stored empty
        // string stays an empty list.
        if (botRealmObject.getReplyModes() != null) {
            String[] defReplyMode = botRealmObject.getReplyModes().split("\\s*" + PHONE_COMPONENTS_DIVIDER + "\\s*");
            replyModes = new ArrayList<>(Arrays.asList(defReplyMode));
            replyModes.remove("");
        } else {
            replyModes = new ArrayList<>(new ImmutableList.Builder<String>()
                    .add(CallAssistBot.ReplyModeType.DEFAULT.toString())
                    .build());
        }
    }

    /**
     * Writes every field into the main Realm record, creating or reusing the linked step, category
     * and location records by identifier. It calls copyToRealm and changes managed records, which
     * Realm allows only inside a write transaction on that realm. Collections are flattened with
     * the same dividers and Gson calls the constructor uses to read them.
     */
    public void setupRealmObject(CallAssistantBotRealmObject botRealmObject, Realm realm) {
        botRealmObject.setIdentifier(identifier);
        botRealmObject.setTypeString(type.toString());

        botRealmObject.setWelcomeMessage(welcomeMessage);

        botRealmObject.setWhenMissingCallFromAll(replyToNonContacts);
        botRealmObject.setWhenMissingCallFromContacts(replyToContacts);
        botRealmObject.setIgnoreInternationCall(ignoreInternationCall);
        botRealmObject.setDontIgnoreLandline(!ignoreLandline);
        botRealmObject.setEnabled(enabled);
        botRealmObject.setCustomized(customized);
        botRealmObject.setNoStopMenuItem(!addStopMenuItem);

        botRealmObject.setResetSessionAfter(resetSessionAfter);
        botRealmObject.setResetSessionAfterForContacts(resetSessionAfterForContacts);
        botRealmObject.setResetSessionMessagesAfter(resetSessionMessagesAfter);
        botRealmObject.setResetSessionMessagesAfterForContacts(resetSessionMessagesAfterForContacts);

        // A null updateAt leaves whatever the record already holds instead of clearing it.
        if (updateAt != null) {
            botRealmObject.setUpdateAt(ApiConfiguration.stringFromServerSpecifiedDateTime(updateAt));
        }

        // A step record with the same identifier is reused and updated in place. Otherwise a new
        // unmanaged record is filled first and then copied into the realm, so the managed copy
        // already carries the filled values.
        if (firstStep != null) {
            CallAssistantStepRealmObject firstStepRealmObject = realm
                    .where(CallAssistantStepRealmObject.class)
                    .equalTo("identifier", firstStep.getIdentifier())
                    .findFirst();
            if (firstStepRealmObject == null) {
                firstStepRealmObject = new CallAssistantStepRealmObject();
                firstStep.setupRealmObject(firstStepRealmObject, realm);
                firstStepRealmObject = realm.copyToRealm(firstStepRealmObject);
            } else {
                firstStep.setupRealmObject(firstStepRealmObject, realm);
            }

            botRealmObject.setFirstStep(firstStepRealmObject);
        }

        botRealmObject.setMeetingCanBeScheduled(meetingCanBeScheduled);
        botRealmObject.setHasScheduleTimes(hasScheduleTimes);
        botRealmObject.setDownloadLinkUrl(downloadLinkUrl);
        botRealmObject.setUserProfileUrl(userProfileUrl);
        botRealmObject.setUserContactsAppId(userContactsAppId);
        botRealmObject.setUserPhoneNumber(userPhoneNumber);
        botRealmObject.setUserDisplayName(userDisplayName);
        botRealmObject.setUserBusinessName(userBusinessName);
        // A fresh list replaces the old links, so categories removed from the bot drop out. Each
        // category record is found by identifier and updated, or created new, before it is
        // appended.
        botRealmObject.setUserCategories(new RealmList<>());
        for (BusinessCategory bObj : userCategories) {
            BusinessCategoryRealmObject rObj = realm
                    .where(BusinessCategoryRealmObject.class)
                    .equalTo("identifier", bObj.getIdentifier())
                    .findFirst();

            if (rObj == null) {
                rObj = new BusinessCategoryRealmObject();
            }

            bObj.setupRealmObject(rObj, realm);

            botRealmObject.getUserCategories().add(rObj);
        }

        // The already linked location record is reused if there is one. Otherwise a managed one is
        // created with copyToRealm before being filled. A null userLocation unlinks the location.
        LocationRealmObject locationRealmObject = botRealmObject.getUserLocation();
        if (userLocation == null) {
            locationRealmObject = null;
        } else {
            if (locationRealmObject == null) {
                locationRealmObject = realm.copyToRealm(new LocationRealmObject());
            }
            userLocation.setupRealmObject(locationRealmObject, realm);
        }
        botRealmObject.setUserLocation(locationRealmObject);

        botRealmObject.setUserReviewUrl(userReviewUrl);
        botRealmObject.setUserStarRating(userStarRating);
        botRealmObject.setUserRatingsCount(userRatingsCount);

        botRealmObject.setMsTermMessage(msTermMessage);
        // Joined with the same dividers the constructors split on; an empty list is stored as "".
        botRealmObject.setMsTermMessages(TextUtils.join(STRING_COMPONENTS_DIVIDER, msTermMessages));
        botRealmObject.setMsTriggerMenuLabels(TextUtils.join(STRING_COMPONENTS_DIVIDER, msTriggerMenuLabels));

        botRealmObject.setReplyToContactsWhitelist(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyToContactsWhitelist));
        botRealmObject.setReplyToContactsBlacklist(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyToContactsBlacklist));
        // Gson writes each enum under its @SerializedName, for example OWNER_SET as "owner_set",
        // which the constructors pass back through getEnum.
        botRealmObject.setReplyToContactsBlacklistReasons(sGson.toJson(replyToContactsBlacklistReasons, Map.class));

        botRealmObject.setOverrideConditions(TextUtils.join(PHONE_COMPONENTS_DIVIDER, overrideConditions));

        // A null schedule clears the column, which the constructors read back as no schedule.
        if (schedule != null) {
            botRealmObject.setScheduleString(sGson.toJson(schedule.toMap(), Map.class));
        } else {
            botRealmObject.setScheduleString(null);
        }

        botRealmObject.setVacationModeTypeString(vacationModeType.toString());
        // As with updateAt, a null vacation date leaves the stored value untouched.
        if (vacationUntilDate != null) {
            botRealmObject.setVacationUntilDate(ApiConfiguration.stringFromServerSpecifiedDateTime(vacationUntilDate));
        }

        botRealmObject.setAllowedPremiumTypes(TextUtils.join(PHONE_COMPONENTS_DIVIDER, allowedPremiumTypes));

        botRealmObject.setAiMode(aiMode);
        botRealmObject.setAiWelcomeMessage(aiWelcomeMessage);
        // Maps.transformEntries gives a lazy view that Gson walks once during toJson. Each fact
        // becomes its toDBMap form under its type key, which is the layout the constructor's fact
        // parsing expects.
        if (facts != null) {
            Map<CallAssistAIFact.Type, Object> convertMap = Maps.transformEntries(facts, (key, value) -> {
                if (value instanceof CallAssistAIFact) {
                    return value.toDBMap();
                } else {
                    return value;
                }
            });

            botRealmObject.setAiFacts(sGson.toJson(convertMap, Map.class));
        }
        if (customFacts != null) {
            // Lists.transform is lazy as well; every custom fact becomes its toDBMap form in list
            // order, so the indexes assigned on load match.
            List<Map<String, Object>> customFactsMap = Lists.transform(customFacts, CallAssistAIFact::toDBMap);
            botRealmObject.setAiCustomFacts(sGson.toJson(customFactsMap, List.class));
        }
        botRealmObject.setAiIntroEnabled(aiIntroEnabled);
        botRealmObject.setAiIntroMessage(aiIntroMessage);
        botRealmObject.setAiPauseEnabled(aiPauseEnabled);
        botRealmObject.setFollowupEnabled(followupEnabled);
        botRealmObject.setFollowupAfterMin(followupAfterMin);
        botRealmObject.setFollowupMessage(followupMessage);

        botRealmObject.setReplyPolicyTypeString(replyPolicyType.toString());

        botRealmObject.setReplyToCallsMessagesTypeString(replyToCallsMessagesType.toString());

        // Joined with ";", so an empty list is stored as "" and reloads as empty rather than as
        // ["default"].
        botRealmObject.setReplyModes(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyModes));
    }

    /**
     * Writes the same fields as the main overload, but into the sync record and with sync step
     * records. It leaves out hasScheduleTimes, meetingCanBeScheduled, allowedPremiumTypes, facts
     * and customFacts, the same set the sync constructor skips.
     */
    public void setupRealmObject(CallAssistantSyncBotRealmObject botRealmObject, Realm realm) {
        botRealmObject.setIdentifier(identifier);
        botRealmObject.setTypeString(type.toString());

        botRealmObject.setWelcomeMessage(welcomeMessage);

        botRealmObject.setWhenMissingCallFromAll(replyToNonContacts);
        botRealmObject.setWhenMissingCallFromContacts(replyToContacts);
        botRealmObject.setIgnoreInternationCall(ignoreInternationCall);
        botRealmObject.setDontIgnoreLandline(!ignoreLandline);
        botRealmObject.setEnabled(enabled);
        botRealmObject.setCustomized(customized);
        botRealmObject.setNoStopMenuItem(!addStopMenuItem);

        botRealmObject.setResetSessionAfter(resetSessionAfter);
        botRealmObject.setResetSessionAfterForContacts(resetSessionAfterForContacts);
        botRealmObject.setResetSessionMessagesAfter(resetSessionMessagesAfter);
        botRealmObject.setResetSessionMessagesAfterForContacts(resetSessionMessagesAfterForContacts);

        if (updateAt != null) {
            botRealmObject.setUpdateAt(ApiConfiguration.stringFromServerSpecifiedDateTime(updateAt));
        }

        // Same reuse-or-create rule as the main overload, searched among
        // CallAssistantStepSyncRealmObject records by identifier.
        if (firstStep != null) {
            CallAssistantStepSyncRealmObject firstStepRealmObject = realm
                    .where(CallAssistantStepSyncRealmObject.class)
                    .equalTo("identifier", firstStep.getIdentifier())
                    .findFirst();
            if (firstStepRealmObject == null) {
                firstStepRealmObject = new CallAssistantStepSyncRealmObject();
                firstStep.setupRealmObject(firstStepRealmObject, realm);
                firstStepRealmObject = realm.copyToRealm(firstStepRealmObject);
            } else {
                firstStep.setupRealmObject(firstStepRealmObject, realm);
            }

            botRealmObject.setFirstStep(firstStepRealmObject);
        }

        botRealmObject.setDownloadLinkUrl(downloadLinkUrl);
        botRealmObject.setUserProfileUrl(userProfileUrl);
        botRealmObject.setUserContactsAppId(userContactsAppId);
        botRealmObject.setUserPhoneNumber(userPhoneNumber);
        botRealmObject.setUserDisplayName(userDisplayName);
        botRealmObject.setUserBusinessName(userBusinessName);
        // Same rebuild as in the main overload: a fresh list, with each category found by
        // identifier or created new.
        botRealmObject.setUserCategories(new RealmList<>());
        for (BusinessCategory bObj : userCategories) {
            BusinessCategoryRealmObject rObj = realm
                    .where(BusinessCategoryRealmObject.class)
                    .equalTo("identifier", bObj.getIdentifier())
                    .findFirst();

            if (rObj == null) {
                rObj = new BusinessCategoryRealmObject();
            }

            bObj.setupRealmObject(rObj, realm);

            botRealmObject.getUserCategories().add(rObj);
        }

        LocationRealmObject locationRealmObject = botRealmObject.getUserLocation();
        if (userLocation == null) {
            locationRealmObject = null;
        } else {
            if (locationRealmObject == null) {
                locationRealmObject = realm.copyToRealm(new LocationRealmObject());
            }
            userLocation.setupRealmObject(locationRealmObject, realm);
        }
        botRealmObject.setUserLocation(locationRealmObject);

        botRealmObject.setUserReviewUrl(userReviewUrl);
        botRealmObject.setUserStarRating(userStarRating);
        botRealmObject.setUserRatingsCount(userRatingsCount);

        botRealmObject.setMsTermMessage(msTermMessage);
        botRealmObject.setMsTermMessages(TextUtils.join(STRING_COMPONENTS_DIVIDER, msTermMessages));
        botRealmObject.setMsTriggerMenuLabels(TextUtils.join(STRING_COMPONENTS_DIVIDER, msTriggerMenuLabels));

        botRealmObject.setReplyToContactsWhitelist(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyToContactsWhitelist));
        botRealmObject.setReplyToContactsBlacklist(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyToContactsBlacklist));
        botRealmObject.setReplyToContactsBlacklistReasons(sGson.toJson(replyToContactsBlacklistReasons, Map.class));

        botRealmObject.setOverrideConditions(TextUtils.join(PHONE_COMPONENTS_DIVIDER, overrideConditions));

        if (schedule != null) {
            botRealmObject.setScheduleString(sGson.toJson(schedule.toMap(), Map.class));
        } else {
            botRealmObject.setScheduleString(null);
        }

        botRealmObject.setVacationModeTypeString(vacationModeType.toString());
        if (vacationUntilDate != null) {
            botRealmObject.setVacationUntilDate(ApiConfiguration.stringFromServerSpecifiedDateTime(vacationUntilDate));
        }

        botRealmObject.setAiMode(aiMode);
        botRealmObject.setAiWelcomeMessage(aiWelcomeMessage);
        
        botRealmObject.setAiIntroEnabled(aiIntroEnabled);
        botRealmObject.setAiIntroMessage(aiIntroMessage);
        botRealmObject.setAiPauseEnabled(aiPauseEnabled);
        botRealmObject.setFollowupEnabled(followupEnabled);
        botRealmObject.setFollowupAfterMin(followupAfterMin);
        botRealmObject.setFollowupMessage(followupMessage);

        botRealmObject.setReplyPolicyTypeString(replyPolicyType.toString());

        botRealmObject.setReplyToCallsMessagesTypeString(replyToCallsMessagesType.toString());

        botRealmObject.setReplyModes(TextUtils.join(PHONE_COMPONENTS_DIVIDER, replyModes));
    }

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }

    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }

    public String getWelcomeMessage() { return welcomeMessage; }
    public void setWelcomeMessage(String welcomeMessage) { this.welcomeMessage = welcomeMessage; }

    public boolean isReplyToNonContacts() { return replyToNonContacts; }
    public void setReplyToNonContacts(boolean replyToNonContacts) { this.replyToNonContacts = replyToNonContacts; }

    public boolean isReplyToContacts() { return replyToContacts; }
    public void setReplyToContacts(boolean replyToContacts) { this.replyToContacts = replyToContacts; }

    public boolean isIgnoreInternationCall() { return ignoreInternationCall; }
    public void setIgnoreInternationCall(boolean ignoreInternationCall) { this.ignoreInternationCall = ignoreInternationCall; }

    public boolean isIgnoreLandline() { return ignoreLandline; }
    public void setIgnoreLandline(boolean ignoreLandline) { this.ignoreLandline = ignoreLandline; }

    public boolean isAddStopMenuItem() { return addStopMenuItem; }
    public void setAddStopMenuItem(boolean addStopMenuItem) { this.addStopMenuItem = addStopMenuItem; }

    /**
     * Collection getters return the live field, so callers that change the returned list or map
     * change this bot directly.
     */
    public List<String> getReplyToContactsWhitelist() { return replyToContactsWhitelist; }
    public void setReplyToContactsWhitelist(List<String> replyToContactsWhitelist) { this.replyToContactsWhitelist = replyToContactsWhitelist; }

    public List<String> getReplyToContactsBlacklist() { return replyToContactsBlacklist; }
    public void setReplyToContactsBlacklist(List<String> replyToContactsBlacklist) { this.replyToContactsBlacklist = replyToContactsBlacklist; }

    public Map<String, BlacklistReasonType> getReplyToContactsBlacklistReasons() { return replyToContactsBlacklistReasons; }
    public void setReplyToContactsBlacklistReasons(Map<String, BlacklistReasonType> replyToContactsBlacklistReasons) { this.replyToContactsBlacklistReasons = replyToContactsBlacklistReasons; }

    public List<String> getOverrideConditions() { return overrideConditions; }
    public void setOverrideConditions(List<String> overrideConditions) { this.overrideConditions = overrideConditions; }

    public MeetingSetup getSchedule() { return schedule; }
    public void setSchedule(MeetingSetup schedule) { this.schedule = schedule; }

    /**
     * True only when a schedule exists and has at least one weekday. Times are not checked here,
     * unlike getOffHoursTimeForNow.
     */
    public boolean hasSetOffHoursSchedule() { return schedule != null && !schedule.getWeekdays().isEmpty(); }

    public VacationModeType getVacationModeType() { return vacationModeType; }
    public void setVacationModeType(VacationModeType vacationModeType) { this.vacationModeType = vacationModeType; }

    public DateTime getVacationUntilDate() { return vacationUntilDate; }
    public void setVacationUntilDate(DateTime vacationUntilDate) { this.vacationUntilDate = vacationUntilDate; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isCustomized() { return customized; }
    public void setCustomized(boolean customized) { this.customized = customized; }

    public long getResetSessionAfter() { return resetSessionAfter; }
    public void setResetSessionAfter(long resetSessionAfter) { this.resetSessionAfter = resetSessionAfter; }

    public long getResetSessionAfterForContacts() { return resetSessionAfterForContacts; }
    public void setResetSessionAfterForContacts(long resetSessionAfterForContacts) { this.resetSessionAfterForContacts = resetSessionAfterForContacts; }

    public long getResetSessionMessagesAfter() { return resetSessionMessagesAfter; }
    public void setResetSessionMessagesAfter(long resetSessionMessagesAfter) { this.resetSessionMessagesAfter = resetSessionMessagesAfter; }

    public long getResetSessionMessagesAfterForContacts() { return resetSessionMessagesAfterForContacts; }
    public void setResetSessionMessagesAfterForContacts(long resetSessionMessagesAfterForContacts) { this.resetSessionMessagesAfterForContacts = resetSessionMessagesAfterForContacts; }

    public DateTime getUpdateAt() { return updateAt; }
    public void setUpdateAt(DateTime updateAt) { this.updateAt = updateAt; }

    public CallAssistStep getFirstStep() { return firstStep; }
    public void setFirstStep(CallAssistStep firstStep) { this.firstStep = firstStep; }

    public boolean isHasScheduleTimes() { return hasScheduleTimes; }
    public void setHasScheduleTimes(boolean hasScheduleTimes) { this.hasScheduleTimes = hasScheduleTimes; }

    public boolean isMeetingCanBeScheduled() { return meetingCanBeScheduled; }
    public void setMeetingCanBeScheduled(boolean meetingCanBeScheduled) { this.meetingCanBeScheduled = meetingCanBeScheduled; }

    public String getDownloadLinkUrl() { return downloadLinkUrl; }
    public void setDownloadLinkUrl(String downloadLinkUrl) { this.downloadLinkUrl = downloadLinkUrl; }
    public String getDownloadUrlNoScheme() {
        return downloadLinkUrl != null ? downloadLinkUrl.replace("https://", "").replace("http://", "") : "";
    }

    public String getMsTermMessage() { return msTermMessage; }
    public void setMsTermMessage(String msTermMessage) { this.msTermMessage = msTermMessage; }

    public List<String> getMsTermMessages() { return msTermMessages; }
    public void setMsTermMessages(List<String> msTermMessages) { this.msTermMessages = msTermMessages; }

    public List<String> getMsTriggerMenuLabels() { return msTriggerMenuLabels; }
    public void setMsTriggerMenuLabels(List<String> msTriggerMenuLabels) { this.msTriggerMenuLabels = msTriggerMenuLabels; }

    public String getUserProfileUrl() { return userProfileUrl; }
    /**
     * Appends "?lng=" and the normalised language code when a locale is given. A null locale
     * returns the stored URL unchanged.
     */
    public String getUserProfileUrlWithLocale(Locale locale) {
        return userProfileUrl + (locale != null ? "?lng=" + UserLocale.isoNormalizedLanguageCode(locale) : "");
    }
    public void setUserProfileUrl(String userProfileUrl) { this.userProfileUrl = userProfileUrl; }

    public String getUserContactsAppId() { return userContactsAppId; }
    public void setUserContactsAppId(String userContactsAppId) { this.userContactsAppId = userContactsAppId; }

    public String getUserPhoneNumber() { return userPhoneNumber; }
    public void setUserPhoneNumber(String userPhoneNumber) { this.userPhoneNumber = userPhoneNumber; }

    public String getUserDisplayName() { return userDisplayName; }
    public void setUserDisplayName(String userDisplayName) { this.userDisplayName = userDisplayName; }

    public String getUserBusinessName() { return userBusinessName; }
    public void setUserBusinessName(String userBusinessName) { this.userBusinessName = userBusinessName; }

    public List<BusinessCategory> getUserCategories() { return userCategories; }
    public void setUserCategories(List<BusinessCategory> userCategories) { this.userCategories = userCategories; }

    public Location getUserLocation() { return userLocation; }
    public void setUserLocation(Location location) { this.userLocation = location; }

    public String getUserReviewUrl() { return userReviewUrl; }
    public void setUserReviewUrl(String userReviewUrl) { this.userReviewUrl = userReviewUrl; }

    /**
     * A null or empty review URL is returned as it is. Otherwise "+" is stripped from action, and
     * its UTF-8 bytes are Base64-encoded without padding and appended as p, plus an optional lng.
     * trim drops the line break Android's Base64 adds without NO_WRAP. For example, "+12" becomes
     * "12", then "MTI", giving url?p=MTI. action must be non-null when the URL is set.
     */
    public String getBase64VendorReviewUrl(String action, Locale locale) {
        if (Strings.isNullOrEmpty(userReviewUrl)) {
            return userReviewUrl;
        }
        byte[] data = action.replace("+", "").getBytes(StandardCharsets.UTF_8);
        return userReviewUrl + "?p=" + Base64.encodeToString(data, Base64.NO_PADDING).trim() +
                (locale != null ? "&lng=" + UserLocale.isoNormalizedLanguageCode(locale) : "");
    }

    public float getUserStarRating() { return userStarRating; }
    public void setUserStarRating(float userStarRating) { this.userStarRating = userStarRating; }

    public int getUserRatingsCount() { return userRatingsCount; }
    public void setUserRatingsCount(int userRatingsCount) { this.userRatingsCount = userRatingsCount; }

    public boolean isAiMode() { return aiMode; }
    public void setAiMode(boolean aiMode) { this.aiMode = aiMode; }

    public String getAiWelcomeMessage() { return aiWelcomeMessage; }
    public void setAiWelcomeMessage(String aiWelcomeMessage) { this.aiWelcomeMessage = aiWelcomeMessage; }

    public Map<CallAssistAIFact.Type, CallAssistAIFact> getFacts() { return facts; }
    public void setFacts(Map<CallAssistAIFact.Type, CallAssistAIFact> facts) { this.facts = facts; }

    public List<CallAssistAIFact> getCustomFacts() { return customFacts; }
    public void setCustomFacts(List<CallAssistAIFact> customFacts) { this.customFacts = customFacts; }

    /**
     * True as soon as one standard fact is enabled; an empty map gives false, and custom facts are
     * not checked.
     */
    public boolean hasEnabledFacts() {
        for (Map.Entry<CallAssistAIFact.Type, CallAssistAIFact> entry : facts.entrySet()) {
            if (entry.getValue().isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public boolean isAiIntroEnabled() { return aiIntroEnabled; }
    public void setAiIntroEnabled(boolean aiIntroEnabled) { this.aiIntroEnabled = aiIntroEnabled; }

    public String getAiIntroMessage() { return aiIntroMessage; }
    public void setAiIntroMessage(String aiIntroMessage) { this.aiIntroMessage = aiIntroMessage; }

    public boolean isAiPauseEnabled() { return aiPauseEnabled; }
    public void setAiPauseEnabled(boolean aiPauseEnabled) { this.aiPauseEnabled = aiPauseEnabled; }

    public boolean isFollowupEnabled() { return followupEnabled; }
    public void setFollowupEnabled(boolean followupEnabled) { this.followupEnabled = followupEnabled; }

    public long getFollowupAfterMin() { return followupAfterMin; }
    public void setFollowupAfterMin(long followupAfterMin) { this.followupAfterMin = followupAfterMin; }

    public String getFollowupMessage() { return followupMessage; }
    public void setFollowupMessage(String followupMessage) { this.followupMessage = followupMessage; }

    public ReplyPolicyType getReplyPolicyType() { return replyPolicyType; }
    public void setReplyPolicyType(ReplyPolicyType replyPolicyType) { this.replyPolicyType = replyPolicyType; }

    /**
     * The raw stored strings, which can include values ReplyModeType does not know.
     */
    public List<String> getReplyModes() { return replyModes; }
    private void setReplyModes(List<String> replyModes) { this.replyModes = replyModes; }

    /**
     * Each string goes through ReplyModeType.getEnum into a new HashSet, so duplicates collapse
     * and unknown strings become NOT_DEFINED. The set is a copy, so editing it leaves replyModes
     * unchanged until setReplyModeTypes is called.
     */
    public Set<ReplyModeType> getReplyModeTypes() {
        List<ReplyModeType> modes = Lists.transform(replyModes, ReplyModeType::getEnum);
        return new HashSet<>(modes);
    }
    /**
     * Rebuilds replyModes from the set's wire strings, and null gives an empty list. Order follows
     * the set's iteration. The outer ArrayList turns the lazy Lists.transform view into a plain,
     * independent list.
     */
    public void setReplyModeTypes(Set<ReplyModeType> replyModes) {
        if (replyModes == null) {
            this.replyModes = new ArrayList<>();
        } else {
            this.replyModes = new ArrayList<>(Lists.transform(new ArrayList<>(replyModes), ReplyModeType::getType));
        }
    }

    public boolean hasDefaultMessengerReplyMode() {
        return hasAppAssistantReplyMode(ReplyModeType.DEFAULT);
    }
    /**
     * Reads through getReplyModeTypes, so the check sees parsed constants and would find
     * NOT_DEFINED for any unknown string.
     */
    public boolean hasAppAssistantReplyMode(ReplyModeType replyModeType) {
        return getReplyModeTypes().contains(replyModeType);
    }

    /**
     * Looks at the raw list, so a list holding only unknown strings still counts as having modes.
     */
    public boolean hasNoReplyModes() { return replyModes.isEmpty(); }
    /**
     * The set is written back only when the mode was present, and the return value reports that.
     * Writing back also collapses duplicates and turns unknown strings into "not_defined".
     */
    public boolean removeReplyMode(CallAssistBot.ReplyModeType replyMode) {
        boolean removed = false;
        Set<ReplyModeType> replyModeTypes = getReplyModeTypes();
        if (replyModeTypes.remove(replyMode)) {
            setReplyModeTypes(replyModeTypes);
            removed = true;
        }
        return removed;
    }

    /**
     * Drops both WHATSAPP modes. Unless noDefaultModes is true, an emptied set gets DEFAULT so the
     * bot keeps a channel. For example, {whatsapp} with noDefaultModes false becomes {default} and
     * returns true. The list is rewritten even when nothing changed, which normalises its strings.
     */
    public boolean onMissingPermissionRemoveReplyModes(boolean noDefaultModes) {
        boolean removed = false;
        Set<ReplyModeType> replyModeTypes = getReplyModeTypes();
        // clear any modes that won't work
        removed |= replyModeTypes.remove(CallAssistBot.ReplyModeType.WHATSAPP);
        removed |= replyModeTypes.remove(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS);
        // fall back to default when nothing is left
        if (!noDefaultModes && replyModeTypes.isEmpty()) {
            replyModeTypes.add(CallAssistBot.ReplyModeType.DEFAULT);
            removed = true;
        }
        setReplyModeTypes(replyModeTypes);
        return removed;
    }
    // loses premium, back to default replies for premium modes
    public boolean onUnbecomePremiumReplyModes() {
        boolean result = false;
        Set<ReplyModeType> replyModeTypes = getReplyModeTypes();
        // more than one mode set
        if (replyModeTypes.size() > 1) {
            // return to default
            replyModeTypes.add(CallAssistBot.ReplyModeType.DEFAULT);
            replyModeTypes.remove(CallAssistBot.ReplyModeType.WHATSAPP);
            replyModeTypes.remove(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS);
            setReplyModeTypes(replyModeTypes);
            result = true;
        }
        return result;
    }

    public ReplyToCallsMessagesType getReplyToCallsMessagesType() { return replyToCallsMessagesType; }
    /**
     * CALLS_AND_MESSAGES allows both kinds; CALLS allows only calls here, and MESSAGES only
     * messages in canReplyToMessages.
     */
    public boolean canReplyToCalls() {
        return (replyToCallsMessagesType == ReplyToCallsMessagesType.CALLS_AND_MESSAGES) ||
                (replyToCallsMessagesType == ReplyToCallsMessagesType.CALLS);
    }
    public boolean canReplyToMessages() {
        return (replyToCallsMessagesType == ReplyToCallsMessagesType.CALLS_AND_MESSAGES) ||
                (replyToCallsMessagesType == ReplyToCallsMessagesType.MESSAGES);
    }
    public void setReplyToCallsMessagesType(ReplyToCallsMessagesType replyToCallsMessagesType) {
        this.replyToCallsMessagesType = replyToCallsMessagesType;
    }

    /**
     * Customized bots and the SMS, SMS_NONCONTACTS and SMS_INCOMING_NONCONTACTS types use their
     * own first step. Every other type takes baseBot's first step, converted to this bot's type
     * and identifier, so baseBot must be non-null in that case.
     */
    public CallAssistStep getFirstStepCustomized(CallAssistBot baseBot) {
        if (customized || type == CallAssistBot.Type.SMS ||
                type == CallAssistBot.Type.SMS_NONCONTACTS ||
                type == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
            return getFirstStep();
        } else {
            return CallAssistStep.convertStep(baseBot.getFirstStep(), type, identifier);
        }
    }

    /**
     * Takes the highest step id under firstStep, adds one and converts the result for this bot;
     * for example, a latest id of "7" gives "8" before conversion. firstStep must be set and
     * findLatestId must return a decimal integer string, or this throws.
     */
    public String findNextId() {
        int nextId = Integer.valueOf(firstStep.findLatestId()) + 1;
        String nextIdStr = String.valueOf(nextId);

        return CallAssistStep.convertId(nextIdStr, type, identifier);
    }

    /**
     * Counts as on whenever a first step exists; the other settings do not change the result.
     */
    public boolean isAssistantOn() {
        if (firstStep == null) {
            return false;
        }

        isReplyToNonContacts();
        return true;
    }

    /**
     * Only the two reply flags and the two call intervals count; the message intervals are not
     * checked. setReplySettingsSetToAlways sets exactly these four, so this check holds right
     * after it.
     */
    public boolean hasReplySettingsSetToAlways() {
        return replyToContacts && replyToNonContacts && (resetSessionAfter == 0) && (resetSessionAfterForContacts == 0);
    }

    public void setReplySettingsSetToAlways() {
        replyToContacts = true;
        replyToNonContacts = true;
        resetSessionAfter = 0;
        resetSessionAfterForContacts = 0;
    }

    public boolean isNonPremiumBot() {
        return isNonPremiumBot(type);
    }

    /**
     * SMS and MASS_MESSAGING count as non-premium; every other type, NOT_DEFINED included, does
     * not.
     */
    public static boolean isNonPremiumBot(CallAssistBot.Type type) {
        return type == Type.SMS || type == Type.MASS_MESSAGING;
    }

    public boolean isAskRCSForBot() {
        return isAskRCSForBot(type);
    }

    /**
     * True for SMS_INCOMING, SMS_OFF_HOURS and SMS_VACATION only.
     */
    public static boolean isAskRCSForBot(CallAssistBot.Type type) {
        return type == Type.SMS_INCOMING || (type == Type.SMS_OFF_HOURS) || (type == Type.SMS_VACATION);
    }

    /**
     * Returns a lazy view that reconverts the strings on each read and follows later changes to
     * the string list. It does not support adding elements.
     */
    public List<CallAssistStep.Type> getAllowedPremiumTypes() {
        return Lists.transform(allowedPremiumTypes, CallAssistStep.Type::getEnum);
    }

    /**
     * Finds the schedule slot covering the current local time, or returns null. Without a
     * schedule, weekdays or times, it returns null at once.
     */
    public MeetingTime getOffHoursTimeForNow() {
        MeetingTime time = null;

        if ((schedule == null) || schedule.getWeekdays().isEmpty() || schedule.getTimes().isEmpty()) {
            return time;
        }

        DateTime now = DateTime.now();
        int dayOfWeek = now.getDayOfWeek(); // MON(1) - SUN(7);
        // Joda numbers days Monday 1 to Sunday 7, while the schedule is keyed Sunday 1 to Saturday
        // 7. Sunday (7) becomes 1 and every other day moves up by one, for example Wednesday 3 →
        // 4.
        if (dayOfWeek == DateTimeConstants.SUNDAY) {
            dayOfWeek = 1; // SUN(1)
        } else {
            ++dayOfWeek; // sun(1) based total schedule map
        }
        // A day with no entry, or an empty one, skips the loop and yields null.
        List<MeetingTime> list = schedule.getTimes().get(dayOfWeek);

        int hourNow = now.getHourOfDay();
        int minuteNow = now.getMinuteOfHour();

        if ((list != null) && !list.isEmpty()) {
            // A slot matches when now lies between its start and end, both inclusive to the
            // minute. The four branches cover: now strictly between the hours, now in the start
            // hour, now in the end hour, and start and end in the same hour. For example,
            // 09:30–17:00 matches at 17:00 through the third branch, but nothing matches at 09:29.
            // The first matching slot wins.
            for (int i = 0; i < list.size(); ++i) {
                MeetingTime meetingTime = list.get(i);
                if ((meetingTime.getStart().getHourOfDay() < hourNow) &&
                        (meetingTime.getEnd().getHourOfDay() > hourNow)) {
                    time = meetingTime;
                } else if ((meetingTime.getStart().getHourOfDay() == hourNow) &&
                        (meetingTime.getEnd().getHourOfDay() > hourNow) &&
                        (meetingTime.getStart().getMinuteOfHour() <= minuteNow)) {
                    time = meetingTime;
                } else if ((meetingTime.getEnd().getHourOfDay() == hourNow) &&
                        (meetingTime.getStart().getHourOfDay() < hourNow) &&
                        (meetingTime.getEnd().getMinuteOfHour() >= minuteNow)) {
                    time = meetingTime;
                } else if ((meetingTime.getEnd().getHourOfDay() == hourNow) &&
                        (meetingTime.getStart().getHourOfDay() == hourNow) &&
                        (meetingTime.getStart().getMinuteOfHour() <= minuteNow) &&
                        (meetingTime.getEnd().getMinuteOfHour() >= minuteNow)) {
                    time = meetingTime;
                }

                if (time != null) {
                    break;
                }
            }
        }

        return time;
    }

    public List<CallAssistTitleTemplate> getTitleTemplates() { return titleTemplates; }
    public void setTitleTemplates(List<CallAssistTitleTemplate> titleTemplates) { this.titleTemplates = titleTemplates; }

    /**
     * Sets the offerings count only when a PRODUCTS fact exists; otherwise the number is dropped,
     * and setNumServices works the same way for SERVICES.
     */
    public void setNumProducts(int numProducts) {
        CallAssistAIFact fact = facts.get(CallAssistAIFact.Type.PRODUCTS);
        if (fact != null) {
            fact.setOfferingsCount(numProducts);
        }
    }

    public void setNumServices(int numServices) {
        CallAssistAIFact fact = facts.get(CallAssistAIFact.Type.SERVICES);
        if (fact != null) {
            fact.setOfferingsCount(numServices);
        }
    }

    /**
     * Builds a bot from a server map, or returns null for a null or empty map. Collections and the
     * four intervals are replaced only when their keys are present and non-empty; otherwise the
     * defaults stay. Profile and messaging fields come separately from fromExtraPayload.
     */
    public static CallAssistBot from(Map<String, Object> rawMap) {
        if (rawMap == null || rawMap.isEmpty()) {
            return null;
        }

        CallAssistBot result = new CallAssistBot();

        result.setIdentifier(StructContentUtil.getString(rawMap, "_id"));
        result.setType(Type.getEnum(StructContentUtil.getString(rawMap, "type")));

        result.setWelcomeMessage(StructContentUtil.getString(rawMap, "greeting_message"));

        result.setEnabled(StructContentUtil.getBool(rawMap, "enabled"));
        result.setCustomized(StructContentUtil.getBool(rawMap, "is_customized"));
        result.setAddStopMenuItem(StructContentUtil.getBool(rawMap, "add_stop_option"));

        // Each of the four "multiple" maps sets one interval: ALWAYS → 0, NEVER →
        // RESET_TIME_NEVER, ONCE_IN → once_in_sec × 1000, for example 3600 → 3,600,000 ms. An
        // unknown value reads as ALWAYS, and an absent or empty map keeps the one-day default.
        Map<String, Object> rawReplyMapForContacts = StructContentUtil.getMap(rawMap, "reply_to_contacts_multiple_calls");
        if ((rawReplyMapForContacts != null) && !rawReplyMapForContacts.isEmpty()) {
            ReplyToMultipleCallsType type = ReplyToMultipleCallsType.getEnum(StructContentUtil.getString(rawReplyMapForContacts, "value"));

            switch (type) {
                case ALWAYS:
                    result.setResetSessionAfterForContacts(0);
                    break;
                case NEVER:
                    result.setResetSessionAfterForContacts(RESET_TIME_NEVER);
                    break;
                case ONCE_IN:
                    long onceInSec = StructContentUtil.getLong(rawReplyMapForContacts, "once_in_sec");
                    result.setResetSessionAfterForContacts(TimeUnit.SECONDS.toMillis(onceInSec));
                    break;
            }
        }
        // The non-contacts call map drives resetSessionAfter, the interval without the ForContacts
        // suffix.
        Map<String, Object> rawReplyMapForNonContacts = StructContentUtil.getMap(rawMap, "reply_to_non_contacts_multiple_calls");
        if ((rawReplyMapForNonContacts != null) && !rawReplyMapForNonContacts.isEmpty()) {
            ReplyToMultipleCallsType type = ReplyToMultipleCallsType.getEnum(StructContentUtil.getString(rawReplyMapForNonContacts, "value"));

            switch (type) {
                case ALWAYS:
                    result.setResetSessionAfter(0);
                    break;
                case NEVER:
                    result.setResetSessionAfter(RESET_TIME_NEVER);
                    break;
                case ONCE_IN:
                    long onceInSec = StructContentUtil.getLong(rawReplyMapForNonContacts, "once_in_sec");
                    result.setResetSessionAfter(TimeUnit.SECONDS.toMillis(onceInSec));
                    break;
            }
        }

        result.setReplyToContacts(StructContentUtil.getBool(rawMap, "reply_to_contacts"));
        result.setReplyToNonContacts(StructContentUtil.getBool(rawMap, "reply_to_non_contacts"));

        // Message maps use the same mapping for resetSessionMessagesAfter and
        // resetSessionMessagesAfterForContacts.
        Map<String, Object> rawMessageMapForNonContacts = StructContentUtil.getMap(rawMap, "reply_to_non_contacts_multiple_messages");
        if ((rawMessageMapForNonContacts != null) && !rawMessageMapForNonContacts.isEmpty()) {
            ReplyToMultipleCallsType type = ReplyToMultipleCallsType.getEnum(StructContentUtil.getString(rawMessageMapForNonContacts, "value"));

            switch (type) {
                case ALWAYS:
                    result.setResetSessionMessagesAfter(0);
                    break;
                case NEVER:
                    result.setResetSessionMessagesAfter(RESET_TIME_NEVER);
                    break;
                case ONCE_IN:
                    long onceInSec = StructContentUtil.getLong(rawMessageMapForNonContacts, "once_in_sec");
                    result.setResetSessionMessagesAfter(TimeUnit.SECONDS.toMillis(onceInSec));
                    break;
            }
        }
        Map<String, Object> rawMessageMapForContacts = StructContentUtil.getMap(rawMap, "reply_to_contacts_multiple_messages");
        if ((rawMessageMapForContacts != null) && !rawMessageMapForContacts.isEmpty()) {
            ReplyToMultipleCallsType type = ReplyToMultipleCallsType.getEnum(StructContentUtil.getString(rawMessageMapForContacts, "value"));

            switch (type) {
                case ALWAYS:
                    result.setResetSessionMessagesAfterForContacts(0);
                    break;
                case NEVER:
                    result.setResetSessionMessagesAfterForContacts(RESET_TIME_NEVER);
                    break;
                case ONCE_IN:
                    long onceInSec = StructContentUtil.getLong(rawMessageMapForContacts, "once_in_sec");
                    result.setResetSessionMessagesAfterForContacts(TimeUnit.SECONDS.toMillis(onceInSec));
                    break;
            }
        }

        result.setIgnoreLandline(StructContentUtil.getBool(rawMap, "ignore_landline"));
        result.setIgnoreInternationCall(StructContentUtil.getBool(rawMap, "ignore_international"));

        // Each entry gives a number and a reason. A number listed twice appears twice in the list
        // but keeps only its last reason in the map.
        List<Map<String, Object>> rawBlacklist = StructContentUtil.getListOfMaps(rawMap, "reply_to_contacts_blacklist");
        if ((rawBlacklist != null) && !rawBlacklist.isEmpty()) {
            List<String> blacklist = new ArrayList<>();
            Map<String, BlacklistReasonType> reasons = new HashMap<>();

            for (Map<String, Object> b : rawBlacklist) {
                String number = StructContentUtil.getString(b, "phone_number");
                blacklist.add(number);
                BlacklistReasonType reason = BlacklistReasonType.getEnum(StructContentUtil.getString(b, "reason"));
                reasons.put(number, reason);
            }

            result.setReplyToContactsBlacklist(blacklist);
            result.setReplyToContactsBlacklistReasons(reasons);
        }

        List<Map<String, Object>> rawWhitelist = StructContentUtil.getListOfMaps(rawMap, "reply_to_contacts_whitelist");
        if ((rawWhitelist != null) && !rawWhitelist.isEmpty()) {
            List<String> whitelist = new ArrayList<>();

            for (Map<String, Object> w : rawWhitelist) {
                String number = StructContentUtil.getString(w, "phone_number");
                whitelist.add(number);
            }

            result.setReplyToContactsWhitelist(whitelist);
        }

        // Steps arrive as a map keyed by raw id, with the root named by "start". They are parsed
        // only when that id is in the map, starting from the root id converted for this bot. This
        // relies on type and identifier having been set above.
        String firstStepId = StructContentUtil.getString(rawMap, "start");
        Map<String, Object> rawSteps = StructContentUtil.getMap(rawMap, "steps");
        if ((rawSteps != null) && rawSteps.containsKey(firstStepId)) {
            CallAssistStep startStep = CallAssistStep.from(rawSteps,
                    CallAssistStep.convertId(firstStepId, result.getType(), result.getIdentifier()),
                    null);

            result.setFirstStep(startStep);
        }

        List<String> overrideConditions = StructContentUtil.getListOfStrings(rawMap, "override_conditions");
        if (overrideConditions != null) {
            result.setOverrideConditions(overrideConditions);
        }

        // The schedule array means different things by type. For SMS_OFF_HOURS it is the weekly
        // schedule; for SMS_VACATION only the first entry's date is used, as vacationUntilDate;
        // every other type ignores it.
        List<Map<String, Object>> schedule = StructContentUtil.getListOfMaps(rawMap, "schedule");
        if ((schedule != null) && !schedule.isEmpty()) {
            if (result.getType() == Type.SMS_OFF_HOURS) {
                result.setSchedule(MeetingSetup.fromBotSchedule(schedule));
            } else if (result.getType() == Type.SMS_VACATION) {
                Map<String, Object> futureVacation = schedule.get(0);

                result.setVacationUntilDate(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(futureVacation, "date")));
            }
        }

        result.setVacationModeType(VacationModeType.getEnum(StructContentUtil.getString(rawMap, "mode")));

        result.setUpdateAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(rawMap, "updated_at")));

        List<String> allowedTypes = StructContentUtil.getListOfStrings(rawMap, "allowed_premium_step_types");
        if (allowedTypes != null) {
            result.allowedPremiumTypes = allowedTypes;
        }

        // FOLLOW_UP bots never keep AI mode whatever the server sends, and toUpdate applies the
        // same rule when writing.
        result.setAiMode(StructContentUtil.getBool(rawMap, "ai_mode"));
        if (result.getType() == Type.FOLLOW_UP) {
            result.setAiMode(false);
        }
        result.setAiWelcomeMessage(StructContentUtil.getString(rawMap, "ai_greeting_message"));
        Map<String, Object> aiFactMap = StructContentUtil.getMap(rawMap, "ai_facts");
        // Each ai_facts key names a fact type. The whole ai_facts map is passed together with the
        // key so that CallAssistAIFact.from can pick out its part. Null results are skipped, and
        // facts is replaced only when the map is non-empty.
        if ((aiFactMap != null) && !aiFactMap.isEmpty()) {
            Map<CallAssistAIFact.Type, CallAssistAIFact> facts = new HashMap<>();

            for (String key : aiFactMap.keySet()) {
                CallAssistAIFact.Type type = CallAssistAIFact.Type.getEnum(key);
                CallAssistAIFact fact = CallAssistAIFact.from(aiFactMap, key);
                if (fact != null) {
                    facts.put(type, fact);
                }
            }

            result.setFacts(facts);
        }

        // Custom facts get indexes 0, 1, 2 … by position, as in the Realm constructor.
        List<Map<String, Object>> aiCustomFactsList = StructContentUtil.getListOfMaps(rawMap, "ai_custom_facts");
        if ((aiCustomFactsList != null) && !aiCustomFactsList.isEmpty()) {
            int customIndex = 0;
            List<CallAssistAIFact> facts = new ArrayList<>();

            for (Map<String, Object> customFact : aiCustomFactsList) {
                CallAssistAIFact fact = CallAssistAIFact.from(customFact, CallAssistAIFact.Type.CUSTOM_FACT.toString());
                fact.setCustomFactIndex(customIndex);
                facts.add(fact);
                customIndex++;
            }

            result.setCustomFacts(facts);
        }

        result.setAiIntroEnabled(StructContentUtil.getBool(rawMap, "ai_intro_enabled"));
        result.setAiIntroMessage(StructContentUtil.getString(rawMap, "ai_intro_message"));
        result.setAiPauseEnabled(StructContentUtil.getBool(rawMap, "ai_user_pause_enabled"));

        // Follow-up settings are read only for single-bot types; other types keep false, 0 and
        // null.
        CallAssistBot.Type resultType = result.getType();
        boolean isSingleType = resultType.isOneOfSingleBotTypes();
        if (isSingleType) {
            result.setFollowupEnabled(StructContentUtil.getBool(rawMap, "followup_enabled"));
            result.setFollowupAfterMin(StructContentUtil.getLongFromAnyValue(rawMap.get("followup_after_min")));
            result.setFollowupMessage(StructContentUtil.getString(rawMap, "followup_message"));
        }

        result.setReplyPolicyType(ReplyPolicyType.getEnum(StructContentUtil.getString(rawMap, "reply_policy")));

        result.setReplyToCallsMessagesType(ReplyToCallsMessagesType.getEnum(StructContentUtil.getString(rawMap, "reply_to")));

        // A missing reply_mode keeps the empty default list, unlike the Realm constructors, which
        // fall back to ["default"].
        List<String> defReplyMode = StructContentUtil.getListOfStrings(rawMap, "reply_mode");
        if (defReplyMode != null) {
            result.setReplyModes(defReplyMode);
        }

        return result;
    }

    /**
     * Fills profile and messaging fields on an existing bot from a user payload; it does not touch
     * the settings that from reads.
     */
    public static void fromExtraPayload(CallAssistBot bot, Map<String, Object> user) {
        // simple user vars exist outside of 'user' field
        Map<String, Object> modelUser = StructContentUtil.getMap(user, "user");
        // Profile and review URLs and the display name come from user first and may be overridden
        // below.
        if ((modelUser != null) && !modelUser.isEmpty()) {
            bot.setUserProfileUrl(StructContentUtil.getString(modelUser, "profile_url"));
            bot.setUserReviewUrl(StructContentUtil.getString(modelUser, "review_url"));
            bot.setUserDisplayName(StructContentUtil.getString(modelUser, "display_name"));

            Map<String, Object> rawContactsAppUser = StructContentUtil.getMap(modelUser, "contactsapp_user");
            if ((rawContactsAppUser != null) && !rawContactsAppUser.isEmpty()) {
                bot.setUserContactsAppId(StructContentUtil.getString(rawContactsAppUser, "_id"));

                // contactsapp_user overrides the review and profile URLs only when it holds a
                // non-null value for them, so the earlier values survive otherwise.
                if (rawContactsAppUser.get("review_url") != null) {
                    bot.setUserReviewUrl(StructContentUtil.getString(rawContactsAppUser, "review_url"));
                }
                if (rawContactsAppUser.get("profile2_url") != null) {
                    bot.setUserProfileUrl(StructContentUtil.getString(rawContactsAppUser, "profile2_url"));
                }

                bot.setUserPhoneNumber(StructContentUtil.getString(rawContactsAppUser, "vendor_business_phone_number"));
                bot.setUserBusinessName(StructContentUtil.getString(rawContactsAppUser, "vendor_business_name"));

                // Categories are replaced only when the key is present; the outer ArrayList
                // materialises the lazy transform.
                List<Map<String, Object>> rawBusinessCategories = StructContentUtil.getListOfMaps(rawContactsAppUser, "vendor_business_categories");
                if (rawBusinessCategories != null) {
                    bot.setUserCategories(new ArrayList<>(Lists.transform(rawBusinessCategories, BusinessCategory::from)));
                }

                // Replaced on every call that has contactsapp_user, with whatever Location.from
                // returns for that key.
                bot.userLocation = Location.from(rawContactsAppUser, "business_pickup_address");

                bot.setUserStarRating(StructContentUtil.getFloatValue(rawContactsAppUser, "vendor_star_rating"));
                bot.setUserRatingsCount(StructContentUtil.getInt(rawContactsAppUser, "vendor_num_ratings"));
            }
        }

        // These top-level keys are read whether or not the nested user map exists.
        bot.setDownloadLinkUrl(StructContentUtil.getString(user, "assistant_download_link"));

        bot.setMsTermMessage(StructContentUtil.getString(user, "ms_term_message"));
        List<String> termMessages = StructContentUtil.getListOfStrings(user, "ms_term_messages");
        // Missing lists become new empty lists, so these fields are never left null by this
        // method.
        bot.setMsTermMessages(termMessages != null ? termMessages : new ArrayList<>());
        List<String> triggerMenuLabels = StructContentUtil.getListOfStrings(user, "ms_trigger_menu_labels");
        bot.setMsTriggerMenuLabels(triggerMenuLabels != null ? triggerMenuLabels : new ArrayList<>());
    }

    /**
     * Writes the editable settings into the given map in server key form; identifier, type,
     * profile fields and title templates are not written. Type decides the extra keys: schedule
     * keys for off-hours and vacation, reply_policy for SMS_INCOMING, AI and reply_mode keys for
     * single-bot types, and follow-up keys for SMS only.
     */
    public void toUpdate(Map<String, Object> result) {
        result.put("greeting_message", welcomeMessage);

        result.put("enabled", enabled);
        result.put("is_customized", customized);
        result.put("add_stop_option", addStopMenuItem);

        // The call intervals also go out as plain seconds, for example the one-day default
        // 86,400,000 ms → 86,400. Message intervals are sent only through their maps below.
        result.put("reset_session_after_sec", TimeUnit.MILLISECONDS.toSeconds(resetSessionAfter));
        result.put("reset_session_after_sec_contacts", TimeUnit.MILLISECONDS.toSeconds(resetSessionAfterForContacts));

        result.put("reply_to_contacts", replyToContacts);
        result.put("reply_to_non_contacts", replyToNonContacts);
        result.put("ignore_landline", ignoreLandline);
        result.put("ignore_international", ignoreInternationCall);

        {
            // Each blacklisted number becomes a map, with a null reason when the reasons map has
            // no entry for it.
            List<Map<String, Object>> rawList = new ArrayList<>();

            for (String entry : replyToContactsBlacklist) {
                Map<String, Object> rawMap = new HashMap<>();
                rawMap.put("phone_number", entry);
                BlacklistReasonType reason = replyToContactsBlacklistReasons.get(entry);
                rawMap.put("reason", reason != null ? reason.toString() : null);

                rawList.add(rawMap);
            }

            result.put("reply_to_contacts_blacklist", rawList);
        }

        {
            // Whitelist entries carry only the number.
            List<Map<String, Object>> rawList = new ArrayList<>();

            for (String entry : replyToContactsWhitelist) {
                Map<String, Object> rawMap = new HashMap<>();
                rawMap.put("phone_number", entry);

                rawList.add(rawMap);
            }

            result.put("reply_to_contacts_whitelist", rawList);
        }

        {
            // Reverses the mapping in from: 0 → ALWAYS, RESET_TIME_NEVER → NEVER, and anything
            // else → ONCE_IN with once_in_sec, for example 3,600,000 ms → 3600. The value is the
            // enum constant itself, not its string.
            Map<String, Object> resultMap = new HashMap<>();
            if (resetSessionAfterForContacts == 0) {
                resultMap.put("value", ReplyToMultipleCallsType.ALWAYS);
            } else if (resetSessionAfterForContacts == RESET_TIME_NEVER) {
                resultMap.put("value", ReplyToMultipleCallsType.NEVER);
            } else {
                resultMap.put("once_in_sec", TimeUnit.MILLISECONDS.toSeconds(resetSessionAfterForContacts));
                resultMap.put("value", ReplyToMultipleCallsType.ONCE_IN);
            }
            result.put("reply_to_contacts_multiple_calls", resultMap);
        }
        {
            Map<String, Object> resultMap = new HashMap<>();
            if (resetSessionAfter == 0) {
                resultMap.put("value", ReplyToMultipleCallsType.ALWAYS);
            } else if (resetSessionAfter == RESET_TIME_NEVER) {
                resultMap.put("value", ReplyToMultipleCallsType.NEVER);
            } else {
                resultMap.put("once_in_sec", TimeUnit.MILLISECONDS.toSeconds(resetSessionAfter));
                resultMap.put("value", ReplyToMultipleCallsType.ONCE_IN);
            }
            result.put("reply_to_non_contacts_multiple_calls", resultMap);
        }

        // messaging replies
        {
            Map<String, Object> resultMap = new HashMap<>();
            if (resetSessionMessagesAfter == 0) {
                resultMap.put("value", ReplyToMultipleCallsType.ALWAYS);
            } else if (resetSessionMessagesAfter == RESET_TIME_NEVER) {
                resultMap.put("value", ReplyToMultipleCallsType.NEVER);
            } else {
                resultMap.put("once_in_sec", TimeUnit.MILLISECONDS.toSeconds(resetSessionMessagesAfter));
                resultMap.put("value", ReplyToMultipleCallsType.ONCE_IN);
            }
            result.put("reply_to_non_contacts_multiple_messages", resultMap);
        }
        {
            Map<String, Object> resultMap = new HashMap<>();
            if (resetSessionMessagesAfterForContacts == 0) {
                resultMap.put("value", ReplyToMultipleCallsType.ALWAYS);
            } else if (resetSessionMessagesAfterForContacts == RESET_TIME_NEVER) {
                resultMap.put("value", ReplyToMultipleCallsType.NEVER);
            } else {
                resultMap.put("once_in_sec", TimeUnit.MILLISECONDS.toSeconds(resetSessionMessagesAfterForContacts));
                resultMap.put("value", ReplyToMultipleCallsType.ONCE_IN);
            }
            result.put("reply_to_contacts_multiple_messages", resultMap);
        }

        // start/steps
        if (firstStep != null) {
            // The server uses the raw step number, so getIdOriginalNumber reduces the bot-specific
            // id back. allSteps is passed to toCallAssistStepMap so it can add further steps, and
            // the root's own map is added under its id afterwards.
            String firstStepId = CallAssistStep.getIdOriginalNumber(firstStep.getIdentifier());
            result.put("start", firstStepId);

            Map<String, Object> allSteps = new HashMap<>();
            Map<String, Object> firstStepMap = firstStep.toCallAssistStepMap(allSteps);
            allSteps.put(firstStepId, firstStepMap);

            result.put("steps", allSteps);
        }

        // Vacation bots send mode plus a schedule that holds either one entry, with the date
        // formatted by stringFromCustomDateTime and empty ranges, or nothing when there is no
        // date. Off-hours bots send the weekly schedule's update map, or an empty list.
        if ((type == Type.SMS_OFF_HOURS) || (type == Type.SMS_VACATION)) {
            result.put("override_conditions", overrideConditions);

            if (type == Type.SMS_VACATION) {
                List<Map<String, Object>> futureArr = new ArrayList<>();

                result.put("mode", vacationModeType.toString());

                if (vacationUntilDate != null) {
                    Map<String, Object> newVacation = new HashMap<>();
                    newVacation.put("date", ApiConfiguration.stringFromCustomDateTime(vacationUntilDate, 0));
                    newVacation.put("ranges", new ArrayList<>());

                    futureArr.add(newVacation);

                    result.put("schedule", futureArr);
                } else {
                    result.put("schedule", futureArr);
                }
            } else {
                if (schedule != null) {
                    result.put("schedule", schedule.toScheduleUpdateMap());
                } else {
                    result.put("schedule", new ArrayList<>());
                }
            }

            result.put("reply_to", replyToCallsMessagesType.toString());
        }
        // reply_policy is sent only for SMS_INCOMING, the type it applies to.
        if (type == Type.SMS_INCOMING) {
            result.put("reply_policy", replyPolicyType.toString());
        }

        // Standard facts are merged into one flat map with putAll, so a key produced by two facts
        // keeps the later one in HashMap iteration order. Custom facts are sent only when at least
        // one standard fact exists.
        if (type.isOneOfSingleBotTypes()) {
            // follow ups never use ai mode
            result.put("ai_mode", (type != Type.FOLLOW_UP) ? aiMode : false);
            result.put("ai_greeting_message", aiWelcomeMessage);
            if (!facts.isEmpty()) {
                Map<String, Object> resultFacts = new HashMap<>();
                for (Map.Entry<CallAssistAIFact.Type, CallAssistAIFact> entry : facts.entrySet()) {
                    Map<String, Object> subMap = entry.getValue().toMap();
                    resultFacts.putAll(subMap);
                }
                result.put("ai_facts", resultFacts);
                List<Map<String, Object>> customFactsMaps = Lists.transform(customFacts, CallAssistAIFact::toMap);
                result.put("ai_custom_facts", customFactsMaps);
            }
            result.put("ai_intro_enabled", aiIntroEnabled);
            result.put("ai_intro_message", aiIntroMessage);
            result.put("ai_user_pause_enabled", aiPauseEnabled);
            result.put("reply_mode", replyModes);
        }

        // Only SMS bots send follow-up settings.
        if (type == Type.SMS) {
            result.put("followup_enabled", followupEnabled);
            result.put("followup_after_min", followupAfterMin);
            result.put("followup_message", followupMessage);
        }
    }

    /**
     * Writes only the blacklist, in the same phone_number and reason form that toUpdate uses.
     */
    public void toBlacklistUpdate(Map<String, Object> result) {
        List<Map<String, Object>> rawList = new ArrayList<>();

        for (String entry : replyToContactsBlacklist) {
            Map<String, Object> rawMap = new HashMap<>();
            rawMap.put("phone_number", entry);
            BlacklistReasonType reason = replyToContactsBlacklistReasons.get(entry);
            rawMap.put("reason", reason != null ? reason.toString() : null);

            rawList.add(rawMap);
        }

        result.put("reply_to_contacts_blacklist", rawList);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one needs the same change in the other, or every later read is misaligned.
     */
    public static final Parcelable.Creator<CallAssistBot> CREATOR = new Parcelable.Creator<CallAssistBot>() {
        public CallAssistBot createFromParcel(Parcel in) {
            CallAssistBot object = new CallAssistBot();

            object.setIdentifier(in.readString());
            object.setType(Type.getEnum(in.readString()));
            object.setWelcomeMessage(in.readString());

            // Booleans travel as boxed values through writeValue and readValue and are unboxed by
            // the setters.
            object.setReplyToNonContacts((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setReplyToContacts((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setIgnoreInternationCall((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setIgnoreLandline((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setCustomized((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setAddStopMenuItem((Boolean) in.readValue(Boolean.class.getClassLoader()));

            object.setHasScheduleTimes((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setMeetingCanBeScheduled((Boolean) in.readValue(Boolean.class.getClassLoader()));

            object.setResetSessionAfter(in.readLong());
            object.setResetSessionAfterForContacts(in.readLong());
            object.setResetSessionMessagesAfter(in.readLong());
            object.setResetSessionMessagesAfterForContacts(in.readLong());

            // Joda DateTime is Serializable, so it travels with writeSerializable; a null written
            // there reads back as null.
            object.setUpdateAt((DateTime) in.readSerializable());
            object.setFirstStep((CallAssistStep) in.readParcelable(CallAssistStep.class.getClassLoader()));

            object.setDownloadLinkUrl(in.readString());
            object.setUserProfileUrl(in.readString());
            object.setUserContactsAppId(in.readString());
            object.setUserPhoneNumber(in.readString());
            object.setUserDisplayName(in.readString());
            object.setUserBusinessName(in.readString());
            // Typed lists are read into fresh lists using each element type's CREATOR.
            List<BusinessCategory> categories = new ArrayList<>();
            in.readTypedList(categories, BusinessCategory.CREATOR);
            object.setUserCategories(categories);
            object.setUserLocation((Location) in.readParcelable(Location.class.getClassLoader()));
            object.setUserReviewUrl(in.readString());
            object.setUserStarRating(in.readFloat());
            object.setUserRatingsCount(in.readInt());

            object.setMsTermMessage(in.readString());
            // These lists are filled in place: the new object already owns empty lists from its
            // field initialisers, and readStringList writes into them.
            in.readStringList(object.getMsTermMessages());
            in.readStringList(object.getMsTriggerMenuLabels());

            in.readStringList(object.getReplyToContactsWhitelist());
            in.readStringList(object.getReplyToContactsBlacklist());
            in.readStringList(object.getOverrideConditions());
            object.setSchedule((MeetingSetup) in.readParcelable(MeetingSetup.class.getClassLoader()));
            object.setVacationModeType(VacationModeType.getEnum(in.readString()));
            object.setVacationUntilDate((DateTime) in.readSerializable());

            // Filled in place for the same reason; this field has no setter.
            in.readStringList(object.allowedPremiumTypes);

            List<CallAssistTitleTemplate> templates = new ArrayList<>();
            in.readTypedList(templates, CallAssistTitleTemplate.CREATOR);
            object.setTitleTemplates(templates);
            object.setReplyPolicyType(ReplyPolicyType.getEnum(in.readString()));

            object.setReplyToCallsMessagesType(ReplyToCallsMessagesType.getEnum(in.readString()));

            // Blacklist reasons travel as a count followed by that many number and reason string
            // pairs.
            int size = in.readInt();
            Map<String, BlacklistReasonType> reasons = new HashMap<>();
            for (int i = 0; i < size; i++) {
                reasons.put(in.readString(), BlacklistReasonType.getEnum(in.readString()));
            }
            object.setReplyToContactsBlacklistReasons(reasons);

            object.setAiMode((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setAiWelcomeMessage(in.readString());
            // Facts travel as a count followed by pairs of a type string and a parcelled fact.
            int factsSize = in.readInt();
            Map<CallAssistAIFact.Type, CallAssistAIFact> facts = new HashMap<>();
            for (int i = 0; i < factsSize; i++) {
                facts.put(CallAssistAIFact.Type.getEnum(in.readString()), (CallAssistAIFact) in.readParcelable(CallAssistAIFact.class.getClassLoader()));
            }
            object.setFacts(facts);

            List<CallAssistAIFact> customFacts = new ArrayList<>();
            in.readTypedList(customFacts, CallAssistAIFact.CREATOR);
            object.setCustomFacts(customFacts);
            object.setAiIntroEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setAiIntroMessage(in.readString());
            object.setAiPauseEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setFollowupEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setFollowupAfterMin(in.readLong());
            object.setFollowupMessage(in.readString());

            // Filled in place like the other string lists; the field starts empty, so the result
            // holds exactly what was written.
            in.readStringList(object.replyModes);

            return object;
        }

        public CallAssistBot[] newArray(int size) {
            return new CallAssistBot[size];
        }
    };

    @Override
    public int describeContents() { return 0; }
    /**
     * type, vacationModeType, replyPolicyType and replyToCallsMessagesType are written through
     * toString, so none of them may be null here. The write order below defines the Parcel layout
     * that CREATOR reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identifier);
        out.writeString(type.toString());
        out.writeString(welcomeMessage);

        out.writeValue(replyToNonContacts);
        out.writeValue(replyToContacts);
        out.writeValue(ignoreInternationCall);
        out.writeValue(ignoreLandline);
        out.writeValue(enabled);
        out.writeValue(customized);
        out.writeValue(addStopMenuItem);

        // Written as boxed values so CREATOR can read them back with readValue.
        out.writeValue(hasScheduleTimes);
        out.writeValue(meetingCanBeScheduled);

        out.writeLong(resetSessionAfter);
        out.writeLong(resetSessionAfterForContacts);
        out.writeLong(resetSessionMessagesAfter);
        out.writeLong(resetSessionMessagesAfterForContacts);

        out.writeSerializable(updateAt);
        out.writeParcelable(firstStep, flags);

        out.writeString(downloadLinkUrl);
        out.writeString(userProfileUrl);
        out.writeString(userContactsAppId);
        out.writeString(userPhoneNumber);
        out.writeString(userDisplayName);
        out.writeString(userBusinessName);
        out.writeTypedList(userCategories);
        out.writeParcelable(userLocation, flags);
        out.writeString(userReviewUrl);
        out.writeFloat(userStarRating);
        out.writeInt(userRatingsCount);

        out.writeString(msTermMessage);
        out.writeStringList(msTermMessages);
        out.writeStringList(msTriggerMenuLabels);

        out.writeStringList(replyToContactsWhitelist);
        out.writeStringList(replyToContactsBlacklist);
        out.writeStringList(overrideConditions);
        out.writeParcelable(schedule, flags);
        out.writeString(vacationModeType.toString());
        out.writeSerializable(vacationUntilDate);
        out.writeStringList(allowedPremiumTypes);
        out.writeTypedList(titleTemplates);

        out.writeString(replyPolicyType.toString());

        out.writeString(replyToCallsMessagesType.toString());

        // The count comes first so the reader knows how many pairs follow; facts use the same
        // layout below.
        out.writeInt(replyToContactsBlacklistReasons.size());
        for (Map.Entry<String, BlacklistReasonType> entry : replyToContactsBlacklistReasons.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue().toString());
        }
        out.writeValue(aiMode);
        out.writeString(aiWelcomeMessage);
        out.writeInt(facts.size());
        for (Map.Entry<CallAssistAIFact.Type, CallAssistAIFact> entry : facts.entrySet()) {
            out.writeString(entry.getKey().toString());
            out.writeParcelable(entry.getValue(), flags);
        }
        out.writeTypedList(customFacts);
        out.writeValue(aiIntroEnabled);
        out.writeString(aiIntroMessage);
        out.writeValue(aiPauseEnabled);
        out.writeValue(followupEnabled);
        out.writeLong(followupAfterMin);
        out.writeString(followupMessage);

        // Last field, matching the final read in CREATOR.
        out.writeStringList(replyModes);
    }
}
