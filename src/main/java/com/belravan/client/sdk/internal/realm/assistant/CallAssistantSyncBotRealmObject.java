/*
 * Holds one call-assistant bot configuration as a Realm model object. It keeps on/off switches,
 * reply texts, four session-reset durations, rating data, and links to a first step, a location
 * and a list of business categories. Every public getter and setter hands off to the matching
 * realmGet$ or realmSet$ accessor, and that accessor reads or writes one private field. Going
 * through the accessors lets a Realm-managed proxy replace them with database reads and writes,
 * while a plain instance uses its own fields. No method here checks, converts or parses a value,
 * so callers must validate data and interpret the string-encoded settings.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

import io.realm.RealmList;
import io.realm.CallAssistantSyncBotRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

import java.util.concurrent.TimeUnit;

/**
 * Implementing the proxy interface fixes the accessor names to realmGet$ or realmSet$ plus the
 * exact field name. Renaming a field means renaming its accessor pair, and the public getter and
 * setter that call them, in the same change.
 */
public class CallAssistantSyncBotRealmObject extends RealmObject implements CallAssistantSyncBotRealmObjectRealmProxyInterface {

    /**
     * Stored exactly as given. Nothing in this class rejects null or duplicate identifiers.
     */
    private String identifier;
    private String typeString;
    /**
     * Apart from the four durations below, this is the only field with an initializer. A fresh
     * instance starts enabled, and every other boolean starts false.
     */
    private boolean enabled = true;
    private String welcomeMessage;
    private boolean whenPeopleSendHi;
    private boolean whenContactsSendHi;
    private boolean whenMissingCallFromAll;
    private boolean whenMissingCallFromContacts;
    private boolean ignoreInternationCall;
    private boolean dontIgnoreLandline;
    private boolean customized;
    /**
     * The default is one day in milliseconds: TimeUnit.DAYS.toMillis(1) = 24 × 60 × 60 × 1000 =
     * 86,400,000. The next three durations get the same value, so a new instance starts with four
     * equal durations that can later be set on their own. Setters accept zero or negative values
     * without complaint.
     */
    private long resetSessionAfter = TimeUnit.DAYS.toMillis(1);
    private long resetSessionAfterForContacts = TimeUnit.DAYS.toMillis(1);
    private long resetSessionMessagesAfter = TimeUnit.DAYS.toMillis(1);
    private long resetSessionMessagesAfterForContacts = TimeUnit.DAYS.toMillis(1);
    /**
     * Kept as a String rather than a date type, so whatever text is stored comes back unchanged
     * and nothing checks its format.
     */
    private String updateAt;
    /**
     * Reference to another Realm model object. It is null on a new instance until the setter is
     * called.
     */
    private CallAssistantStepSyncRealmObject firstStep;
    private String userProfileUrl;
    private String userContactsAppId;
    private String userPhoneNumber;
    private String userDisplayName;
    private String userBusinessName;
    /**
     * Schedule, vacation mode and vacation end are plain strings. The class neither parses them
     * nor keeps them consistent with each other.
     */
    private String scheduleString;
    private String vacationModeTypeString;
    private String vacationUntilDate;
    private String overrideConditions;
    /**
     * Has no initializer, so on a plain instance it stays null until the setter is called. Code
     * reading it must handle null as well as an empty list.
     */
    private RealmList<BusinessCategoryRealmObject> userCategories;
    private LocationRealmObject userLocation;
    private String userReviewUrl;
    /**
     * Starts at 0.0f, and the count below starts at 0. No range is enforced, so negative values or
     * values above any rating scale are stored as given.
     */
    private float userStarRating;
    private int userRatingsCount;
    private String downloadLinkUrl;
    /**
     * The two fields differ only by a trailing "s" and have separate getters and setters. Using
     * the wrong one reads or writes a different stored value.
     */
    private String msTermMessage;
    private String msTermMessages;
    private String msTriggerMenuLabels;
    private boolean noStopMenuItem;
    /**
     * Whitelist, blacklist and blacklist reasons are three independent strings. Nothing here stops
     * a contact from appearing in both lists or keeps the reasons aligned with the blacklist.
     */
    private String replyToContactsWhitelist;
    private String replyToContactsBlacklist;
    private String replyToContactsBlacklistReasons;

    /**
     * These AI settings have no initializers. The switches start false and the messages start
     * null.
     */
    private boolean aiMode;
    private String aiWelcomeMessage;
    private boolean aiIntroEnabled;
    private String aiIntroMessage;
    private boolean aiPauseEnabled;

    private boolean followupEnabled;
    /**
     * Has no initializer, so it starts at 0, unlike the reset durations that default to one day.
     * Its unit comes only from its name, and nothing here converts it.
     */
    private long followupAfterMin;
    private String followupMessage;

    /**
     * Policy, reply-to type and modes are raw strings. Any value, including null or an unknown
     * type, is kept unchanged.
     */
    private String replyPolicyTypeString;
    private String replyToCallsMessagesTypeString;
    private String replyModes;


    /**
     * Reads through the accessor rather than the field, so on a managed proxy the value comes from
     * the stored record.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    /**
     * Writes through the accessor for the same reason. On a managed object this usually has to
     * happen inside a Realm write transaction.
     */
    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getTypeString() {
        return realmGet$typeString();
    }

    public void setTypeString(String typeString) {
        realmSet$typeString(typeString);
    }

    public String getWelcomeMessage() {
        return realmGet$welcomeMessage();
    }

    public void setWelcomeMessage(String welcomeMessage) {
        realmSet$welcomeMessage(welcomeMessage);
    }

    public boolean isWhenPeopleSendHi() {
        return realmGet$whenPeopleSendHi();
    }

    public void setWhenPeopleSendHi(boolean whenPeopleSendHi) {
        realmSet$whenPeopleSendHi(whenPeopleSendHi);
    }

    public boolean isWhenContactsSendHi() {
        return realmGet$whenContactsSendHi();
    }

    public void setWhenContactsSendHi(boolean whenContactsSendHi) {
        realmSet$whenContactsSendHi(whenContactsSendHi);
    }

    public boolean isWhenMissingCallFromAll() {
        return realmGet$whenMissingCallFromAll();
    }

    public void setWhenMissingCallFromAll(boolean whenMissingCallFromAll) {
        realmSet$whenMissingCallFromAll(whenMissingCallFromAll);
    }

    public boolean isWhenMissingCallFromContacts() {
        return realmGet$whenMissingCallFromContacts();
    }

    public void setWhenMissingCallFromContacts(boolean whenMissingCallFromContacts) {
        realmSet$whenMissingCallFromContacts(whenMissingCallFromContacts);
    }

    public boolean isIgnoreInternationCall() {
        return realmGet$ignoreInternationCall();
    }

    public void setIgnoreInternationCall(boolean ignoreInternationCall) {
        realmSet$ignoreInternationCall(ignoreInternationCall);
    }

    public boolean isDontIgnoreLandline() {
        return realmGet$dontIgnoreLandline();
    }

    public void setDontIgnoreLandline(boolean dontIgnoreLandline) {
        realmSet$dontIgnoreLandline(dontIgnoreLandline);
    }

    /**
     * Returns true on a fresh instance because of the field initializer. All the other is* getters
     * return false until they are set.
     */
    public boolean isEnabled() {
        return realmGet$enabled();
    }

    /**
     * Passing false is stored as is. Other settings are not cleared or changed when the bot is
     * disabled.
     */
    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public boolean isCustomized() {
        return realmGet$customized();
    }

    public void setCustomized(boolean customized) {
        realmSet$customized(customized);
    }

    /**
     * Returns 86,400,000 on a new instance unless the setter has been called.
     */
    public long getResetSessionAfter() {
        return realmGet$resetSessionAfter();
    }

    /**
     * Any long is accepted, including 0 and negative numbers. Callers decide what such values
     * mean.
     */
    public void setResetSessionAfter(long resetSessionAfter) {
        realmSet$resetSessionAfter(resetSessionAfter);
    }

    /**
     * Kept separate from the general reset duration, so changing one does not change the other.
     */
    public long getResetSessionAfterForContacts() {
        return realmGet$resetSessionAfterForContacts();
    }

    public void setResetSessionAfterForContacts(long resetSessionAfterForContacts) {
        realmSet$resetSessionAfterForContacts(resetSessionAfterForContacts);
    }

    public String getUpdateAt() {
        return realmGet$updateAt();
    }

    public void setUpdateAt(String updateAt) {
        realmSet$updateAt(updateAt);
    }

    /**
     * Returns the linked step or null. The step object itself is not copied.
     */
    public CallAssistantStepSyncRealmObject getFirstStep() {
        return realmGet$firstStep();
    }

    /**
     * Replaces the link. Passing null removes it, and no check ties the new step to this bot.
     */
    public void setFirstStep(CallAssistantStepSyncRealmObject firstStep) {
        realmSet$firstStep(firstStep);
    }

    public String getUserProfileUrl() {
        return realmGet$userProfileUrl();
    }

    public void setUserProfileUrl(String userProfileUrl) {
        realmSet$userProfileUrl(userProfileUrl);
    }

    public String getUserContactsAppId() {
        return realmGet$userContactsAppId();
    }

    public void setUserContactsAppId(String userContactsAppId) {
        realmSet$userContactsAppId(userContactsAppId);
    }

    public String getUserPhoneNumber() {
        return realmGet$userPhoneNumber();
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        realmSet$userPhoneNumber(userPhoneNumber);
    }

    public String getUserDisplayName() {
        return realmGet$userDisplayName();
    }

    public void setUserDisplayName(String userDisplayName) {
        realmSet$userDisplayName(userDisplayName);
    }

    public String getUserBusinessName() {
        return realmGet$userBusinessName();
    }

    public void setUserBusinessName(String userBusinessName) {
        realmSet$userBusinessName(userBusinessName);
    }

    /**
     * On a plain instance this returns the stored list itself, so any changes made through the
     * result appear on this object.
     */
    public RealmList<BusinessCategoryRealmObject> getUserCategories() {
        return realmGet$userCategories();
    }

    /**
     * Replaces the whole list reference rather than merging entries. Null is accepted.
     */
    public void setUserCategories(RealmList<BusinessCategoryRealmObject> userCategories) {
        realmSet$userCategories(userCategories);
    }

    /**
     * Returns the linked location or null if none has been set.
     */
    public LocationRealmObject getUserLocation() {
        return realmGet$userLocation();
    }

    public void setUserLocation(LocationRealmObject userLocation) {
        realmSet$userLocation(userLocation);
    }

    public String getUserReviewUrl() {
        return realmGet$userReviewUrl();
    }

    public void setUserReviewUrl(String userReviewUrl) {
        realmSet$userReviewUrl(userReviewUrl);
    }

    /**
     * Returns the stored float directly, with no rounding or clamping.
     */
    public float getUserStarRating() {
        return realmGet$userStarRating();
    }

    public void setUserStarRating(float userStarRating) {
        realmSet$userStarRating(userStarRating);
    }

    /**
     * Returns 0 on a new instance. Nothing ties this count to the star rating above.
     */
    public int getUserRatingsCount() {
        return realmGet$userRatingsCount();
    }

    public void setUserRatingsCount(int userRatingsCount) {
        realmSet$userRatingsCount(userRatingsCount);
    }

    public String getDownloadLinkUrl() {
        return realmGet$downloadLinkUrl();
    }

    public void setDownloadLinkUrl(String downloadLinkUrl) {
        realmSet$downloadLinkUrl(downloadLinkUrl);
    }

    /**
     * Returns the singular-named field, which is separate from the plural one below.
     */
    public String getMsTermMessage() {
        return realmGet$msTermMessage();
    }

    public void setMsTermMessage(String msTermMessage) {
        realmSet$msTermMessage(msTermMessage);
    }

    /**
     * Returns the plural-named field, which has its own separate stored value.
     */
    public String getMsTermMessages() {
        return realmGet$msTermMessages();
    }

    public void setMsTermMessages(String msTermMessages) {
        realmSet$msTermMessages(msTermMessages);
    }

    public String getMsTriggerMenuLabels() {
        return realmGet$msTriggerMenuLabels();
    }

    public void setMsTriggerMenuLabels(String msTriggerMenuLabels) {
        realmSet$msTriggerMenuLabels(msTriggerMenuLabels);
    }

    /**
     * Returns the raw whitelist string. Splitting or matching it against contacts is left to the
     * caller.
     */
    public String getReplyToContactsWhitelist() {
        return realmGet$replyToContactsWhitelist();
    }

    public void setReplyToContactsWhitelist(String replyToContactsWhitelist) {
        realmSet$replyToContactsWhitelist(replyToContactsWhitelist);
    }

    /**
     * Returns the raw blacklist string, unchanged by any whitelist value.
     */
    public String getReplyToContactsBlacklist() {
        return realmGet$replyToContactsBlacklist();
    }

    public void setReplyToContactsBlacklist(String replyToContactsBlacklist) {
        realmSet$replyToContactsBlacklist(replyToContactsBlacklist);
    }

    /**
     * Starts at the same one-day default as the session durations but is stored separately from
     * them.
     */
    public long getResetSessionMessagesAfter() {
        return realmGet$resetSessionMessagesAfter();
    }

    public void setResetSessionMessagesAfter(long resetSessionMessagesAfter) {
        realmSet$resetSessionMessagesAfter(resetSessionMessagesAfter);
    }

    /**
     * Contact-specific version of the message reset duration. It also defaults to 86,400,000.
     */
    public long getResetSessionMessagesAfterForContacts() {
        return realmGet$resetSessionMessagesAfterForContacts();
    }

    public void setResetSessionMessagesAfterForContacts(long resetSessionMessagesAfterForContacts) {
        realmSet$resetSessionMessagesAfterForContacts(resetSessionMessagesAfterForContacts);
    }

    /**
     * Returns the stored text unchanged. Nothing here evaluates it as conditions.
     */
    public String getOverrideConditions() {
        return realmGet$overrideConditions();
    }

    public void setOverrideConditions(String overrideConditions) {
        realmSet$overrideConditions(overrideConditions);
    }

    public String getScheduleString() {
        return realmGet$scheduleString();
    }

    public void setScheduleString(String scheduleString) {
        realmSet$scheduleString(scheduleString);
    }

    public String getVacationModeTypeString() {
        return realmGet$vacationModeTypeString();
    }

    public void setVacationModeTypeString(String vacationModeTypeString) {
        realmSet$vacationModeTypeString(vacationModeTypeString);
    }

    /**
     * Returns the stored string. Nothing compares it with the current time.
     */
    public String getVacationUntilDate() {
        return realmGet$vacationUntilDate();
    }

    public void setVacationUntilDate(String vacationUntilDate) {
        realmSet$vacationUntilDate(vacationUntilDate);
    }

    public String getReplyToContactsBlacklistReasons() {
        return realmGet$replyToContactsBlacklistReasons();
    }

    public void setReplyToContactsBlacklistReasons(String replyToContactsBlacklistReasons) {
        realmSet$replyToContactsBlacklistReasons(replyToContactsBlacklistReasons);
    }

    /**
     * Returns false on a new instance.
     */
    public boolean isNoStopMenuItem() {
        return realmGet$noStopMenuItem();
    }

    public void setNoStopMenuItem(boolean noStopMenuItem) {
        realmSet$noStopMenuItem(noStopMenuItem);
    }

    /**
     * Returns false on a new instance. Turning AI mode on does not set any of the other AI fields.
     */
    public boolean isAiMode() {
        return realmGet$aiMode();
    }

    public void setAiMode(boolean aiMode) {
        realmSet$aiMode(aiMode);
    }

    public String getAiWelcomeMessage() {
        return realmGet$aiWelcomeMessage();
    }

    public void setAiWelcomeMessage(String aiWelcomeMessage) {
        realmSet$aiWelcomeMessage(aiWelcomeMessage);
    }

    public boolean isAiIntroEnabled() {
        return realmGet$aiIntroEnabled();
    }

    public void setAiIntroEnabled(boolean aiIntroEnabled) {
        realmSet$aiIntroEnabled(aiIntroEnabled);
    }

    /**
     * May be null even when the intro switch is on, because the two are set separately.
     */
    public String getAiIntroMessage() {
        return realmGet$aiIntroMessage();
    }

    public void setAiIntroMessage(String aiIntroMessage) {
        realmSet$aiIntroMessage(aiIntroMessage);
    }

    public boolean isAiPauseEnabled() {
        return realmGet$aiPauseEnabled();
    }

    public void setAiPauseEnabled(boolean aiPauseEnabled) {
        realmSet$aiPauseEnabled(aiPauseEnabled);
    }

    public boolean isFollowupEnabled() {
        return realmGet$followupEnabled();
    }

    public void setFollowupEnabled(boolean followupEnabled) {
        realmSet$followupEnabled(followupEnabled);
    }

    /**
     * Returns 0 on a new instance unless the setter has been called.
     */
    public long getFollowupAfterMin() {
        return realmGet$followupAfterMin();
    }

    public void setFollowupAfterMin(long followupAfterMin) {
        realmSet$followupAfterMin(followupAfterMin);
    }

    /**
     * May be null while follow-ups are enabled. The switch and the message are independent.
     */
    public String getFollowupMessage() {
        return realmGet$followupMessage();
    }

    public void setFollowupMessage(String followupMessage) {
        realmSet$followupMessage(followupMessage);
    }

    /**
     * Returns the raw type string. Mapping it to a policy happens outside this class.
     */
    public String getReplyPolicyTypeString() {
        return realmGet$replyPolicyTypeString();
    }

    public void setReplyPolicyTypeString(String replyPolicyTypeString) {
        realmSet$replyPolicyTypeString(replyPolicyTypeString);
    }

    public String getReplyToCallsMessagesTypeString() {
        return realmGet$replyToCallsMessagesTypeString();
    }

    public void setReplyToCallsMessagesTypeString(String replyToCallsMessagesTypeString) {
        realmSet$replyToCallsMessagesTypeString(replyToCallsMessagesTypeString);
    }

    /**
     * Returns the raw modes string. Nothing here splits or validates it.
     */
    public String getReplyModes() {
        return realmGet$replyModes();
    }

    public void setReplyModes(String replyModes) {
        realmSet$replyModes(replyModes);
    }

    /**
     * From here on, accessor pairs implement the proxy interface and each one only reads or writes
     * its field. On managed objects Realm's proxy uses its own versions of these, so any logic
     * added here would not run for them.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$typeString() { return typeString; }
    public void realmSet$typeString(String value) { typeString = value; }
    /**
     * This pair backs isEnabled and setEnabled. The initial true value lives in the field, not in
     * these methods.
     */
    public boolean realmGet$enabled() { return enabled; }
    public void realmSet$enabled(boolean value) { enabled = value; }
    public String realmGet$welcomeMessage() { return welcomeMessage; }
    public void realmSet$welcomeMessage(String value) { welcomeMessage = value; }
    public boolean realmGet$whenPeopleSendHi() { return whenPeopleSendHi; }
    public void realmSet$whenPeopleSendHi(boolean value) { whenPeopleSendHi = value; }
    public boolean realmGet$whenContactsSendHi() { return whenContactsSendHi; }
    public void realmSet$whenContactsSendHi(boolean value) { whenContactsSendHi = value; }
    public boolean realmGet$whenMissingCallFromAll() { return whenMissingCallFromAll; }
    public void realmSet$whenMissingCallFromAll(boolean value) { whenMissingCallFromAll = value; }
    public boolean realmGet$whenMissingCallFromContacts() { return whenMissingCallFromContacts; }
    public void realmSet$whenMissingCallFromContacts(boolean value) { whenMissingCallFromContacts = value; }
    public boolean realmGet$ignoreInternationCall() { return ignoreInternationCall; }
    public void realmSet$ignoreInternationCall(boolean value) { ignoreInternationCall = value; }
    public boolean realmGet$dontIgnoreLandline() { return dontIgnoreLandline; }
    public void realmSet$dontIgnoreLandline(boolean value) { dontIgnoreLandline = value; }
    public boolean realmGet$customized() { return customized; }
    public void realmSet$customized(boolean value) { customized = value; }
    /**
     * These four long accessors back the reset durations. They pass values through without
     * converting units.
     */
    public long realmGet$resetSessionAfter() { return resetSessionAfter; }
    public void realmSet$resetSessionAfter(long value) { resetSessionAfter = value; }
    public long realmGet$resetSessionAfterForContacts() { return resetSessionAfterForContacts; }
    public void realmSet$resetSessionAfterForContacts(long value) { resetSessionAfterForContacts = value; }
    public long realmGet$resetSessionMessagesAfter() { return resetSessionMessagesAfter; }
    public void realmSet$resetSessionMessagesAfter(long value) { resetSessionMessagesAfter = value; }
    public long realmGet$resetSessionMessagesAfterForContacts() { return resetSessionMessagesAfterForContacts; }
    public void realmSet$resetSessionMessagesAfterForContacts(long value) { resetSessionMessagesAfterForContacts = value; }
    public String realmGet$updateAt() { return updateAt; }
    public void realmSet$updateAt(String value) { updateAt = value; }
    /**
     * Stores the object reference itself, with no copy.
     */
    public CallAssistantStepSyncRealmObject realmGet$firstStep() { return firstStep; }
    public void realmSet$firstStep(CallAssistantStepSyncRealmObject value) { firstStep = value; }
    public String realmGet$userProfileUrl() { return userProfileUrl; }
    public void realmSet$userProfileUrl(String value) { userProfileUrl = value; }
    public String realmGet$userContactsAppId() { return userContactsAppId; }
    public void realmSet$userContactsAppId(String value) { userContactsAppId = value; }
    public String realmGet$userPhoneNumber() { return userPhoneNumber; }
    public void realmSet$userPhoneNumber(String value) { userPhoneNumber = value; }
    public String realmGet$userDisplayName() { return userDisplayName; }
    public void realmSet$userDisplayName(String value) { userDisplayName = value; }
    public String realmGet$userBusinessName() { return userBusinessName; }
    public void realmSet$userBusinessName(String value) { userBusinessName = value; }
    public String realmGet$scheduleString() { return scheduleString; }
    public void realmSet$scheduleString(String value) { scheduleString = value; }
    public String realmGet$vacationModeTypeString() { return vacationModeTypeString; }
    public void realmSet$vacationModeTypeString(String value) { vacationModeTypeString = value; }
    public String realmGet$vacationUntilDate() { return vacationUntilDate; }
    public void realmSet$vacationUntilDate(String value) { vacationUntilDate = value; }
    public String realmGet$overrideConditions() { return overrideConditions; }
    public void realmSet$overrideConditions(String value) { overrideConditions = value; }
    /**
     * Returns and assigns the list reference directly. On a plain instance, both the caller and
     * this object hold the same list.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$userCategories() { return userCategories; }
    public void realmSet$userCategories(RealmList<BusinessCategoryRealmObject> value) { userCategories = value; }
    public LocationRealmObject realmGet$userLocation() { return userLocation; }
    public void realmSet$userLocation(LocationRealmObject value) { userLocation = value; }
    public String realmGet$userReviewUrl() { return userReviewUrl; }
    public void realmSet$userReviewUrl(String value) { userReviewUrl = value; }
    /**
     * Float and int are stored as given, so precision is that of the field types.
     */
    public float realmGet$userStarRating() { return userStarRating; }
    public void realmSet$userStarRating(float value) { userStarRating = value; }
    public int realmGet$userRatingsCount() { return userRatingsCount; }
    public void realmSet$userRatingsCount(int value) { userRatingsCount = value; }
    public String realmGet$downloadLinkUrl() { return downloadLinkUrl; }
    public void realmSet$downloadLinkUrl(String value) { downloadLinkUrl = value; }
    public String realmGet$msTermMessage() { return msTermMessage; }
    public void realmSet$msTermMessage(String value) { msTermMessage = value; }
    public String realmGet$msTermMessages() { return msTermMessages; }
    public void realmSet$msTermMessages(String value) { msTermMessages = value; }
    public String realmGet$msTriggerMenuLabels() { return msTriggerMenuLabels; }
    public void realmSet$msTriggerMenuLabels(String value) { msTriggerMenuLabels = value; }
    public boolean realmGet$noStopMenuItem() { return noStopMenuItem; }
    public void realmSet$noStopMenuItem(boolean value) { noStopMenuItem = value; }
    public String realmGet$replyToContactsWhitelist() { return replyToContactsWhitelist; }
    public void realmSet$replyToContactsWhitelist(String value) { replyToContactsWhitelist = value; }
    public String realmGet$replyToContactsBlacklist() { return replyToContactsBlacklist; }
    public void realmSet$replyToContactsBlacklist(String value) { replyToContactsBlacklist = value; }
    public String realmGet$replyToContactsBlacklistReasons() { return replyToContactsBlacklistReasons; }
    public void realmSet$replyToContactsBlacklistReasons(String value) { replyToContactsBlacklistReasons = value; }
    /**
     * These accessors back the AI settings, one field each, with no links between them.
     */
    public boolean realmGet$aiMode() { return aiMode; }
    public void realmSet$aiMode(boolean value) { aiMode = value; }
    public String realmGet$aiWelcomeMessage() { return aiWelcomeMessage; }
    public void realmSet$aiWelcomeMessage(String value) { aiWelcomeMessage = value; }
    public boolean realmGet$aiIntroEnabled() { return aiIntroEnabled; }
    public void realmSet$aiIntroEnabled(boolean value) { aiIntroEnabled = value; }
    public String realmGet$aiIntroMessage() { return aiIntroMessage; }
    public void realmSet$aiIntroMessage(String value) { aiIntroMessage = value; }
    public boolean realmGet$aiPauseEnabled() { return aiPauseEnabled; }
    public void realmSet$aiPauseEnabled(boolean value) { aiPauseEnabled = value; }
    public boolean realmGet$followupEnabled() { return followupEnabled; }
    public void realmSet$followupEnabled(boolean value) { followupEnabled = value; }
    /**
     * Returns or stores the raw long, 0 unless it has been set.
     */
    public long realmGet$followupAfterMin() { return followupAfterMin; }
    public void realmSet$followupAfterMin(long value) { followupAfterMin = value; }
    public String realmGet$followupMessage() { return followupMessage; }
    public void realmSet$followupMessage(String value) { followupMessage = value; }
    public String realmGet$replyPolicyTypeString() { return replyPolicyTypeString; }
    public void realmSet$replyPolicyTypeString(String value) { replyPolicyTypeString = value; }
    public String realmGet$replyToCallsMessagesTypeString() { return replyToCallsMessagesTypeString; }
    public void realmSet$replyToCallsMessagesTypeString(String value) { replyToCallsMessagesTypeString = value; }
    /**
     * This is the last accessor pair. It backs getReplyModes and setReplyModes.
     */
    public String realmGet$replyModes() { return replyModes; }
    public void realmSet$replyModes(String value) { replyModes = value; }
}
