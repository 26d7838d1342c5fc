/*
 * Holds one call-assistant bot's settings as a Realm model. These include reply flags, welcome and
 * AI texts, follow-up and session-reset numbers, schedule and vacation strings, user profile
 * values, and a link to a first step. Each public getter or setter forwards to a matching
 * realmGet$ or realmSet$ method, and only those methods touch the fields. On an instance not
 * stored in a Realm they read and write the plain fields. On a stored instance Realm's proxy
 * subclass overrides them to use the database. No method validates, parses or derives a value, so
 * any rule about these values is kept by the callers.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

import io.realm.RealmList;
import io.realm.CallAssistantBotRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Extending RealmObject makes Realm persist each non-static, non-transient field. Adding, renaming
 * or retyping a field therefore changes the stored schema and needs a Realm migration for an
 * existing database. The proxy interface declares the realmGet$/realmSet$ pairs below, so a field
 * change must be matched there too.
 */
public class CallAssistantBotRealmObject extends RealmObject implements CallAssistantBotRealmObjectRealmProxyInterface {


  private String identifier;
  /**
   * Kept as raw text and never mapped to a type in this class, so an unknown or null value is
   * stored and returned unchanged.
   */
  private String typeString;
  /**
   * Like each primitive boolean here, this defaults to false, so a bot created with new and never
   * set returns false from isAiMode().
   */
  private boolean aiMode;
  private String welcomeMessage;
  private String aiWelcomeMessage;
  /**
   * A plain string; any list or encoding inside it is left to callers, and null and the empty
   * string are kept as different values.
   */
  private String replyModes;

  /**
   * Like the other ms-prefixed strings, this is held as one opaque string; splitting it into
   * parts, if needed, happens outside this class.
   */
  private String msTriggerMenuLabels;
  private String aiFacts;
  private String aiCustomFacts;

  /**
   * msTermMessages and msTermMessage are separate columns; writing one never changes the other, so
   * code that relies on both must set both.
   */
  private String msTermMessages;
  private String msTermMessage;

  private boolean aiIntroEnabled;
  private String aiIntroMessage;
  private boolean aiPauseEnabled;

  private boolean followupEnabled;
  /**
   * A long with no range check: zero and negative values are accepted as given, and a new instance
   * holds 0 until it is set.
   */
  private long followupAfterMin;
  private String followupMessage;

  private boolean whenPeopleSendHi;
  private boolean whenContactsSendHi;
  private boolean noStopMenuItem;
  private boolean whenMissingCallFromAll;
  private boolean whenMissingCallFromContacts;
  private boolean ignoreInternationCall;
  private boolean dontIgnoreLandline;
  private boolean enabled;
  private String replyToContactsWhitelist;
  private String replyToContactsBlacklist;
  private String replyToContactsBlacklistReasons;
  /**
   * The four reset fields are independent longs that all read 0 on a fresh object. Nothing here
   * orders or compares them: setResetSessionAfter(30) leaves getResetSessionAfterForContacts() at
   * 0.
   */
  private long resetSessionMessagesAfterForContacts;
  private long resetSessionAfter;
  private long resetSessionAfterForContacts;
  private long resetSessionMessagesAfter;
  private boolean customized;
  private String overrideConditions;
  /**
   * Held as a string rather than a date type, so its format is whatever the writer supplied, and
   * comparing two values compares text unless callers parse them.
   */
  private String updateAt;
  /**
   * A link to another Realm object; null means no first step is linked.
   */
  private CallAssistantStepRealmObject firstStep;

  /**
   * Schedule and vacation data are kept as strings. The hasScheduleTimes flag is stored
   * separately, so it can disagree with scheduleString unless callers set both together.
   */
  private String scheduleString;
  private String vacationUntilDate;
  private String vacationModeTypeString;
  private boolean hasScheduleTimes;

  private boolean meetingCanBeScheduled;

  private String downloadLinkUrl;

  /**
   * The user* fields are plain values stored on this row; no code here keeps them in step with any
   * other record.
   */
  private String userProfileUrl;
  private String userContactsAppId;
  private String userPhoneNumber;
  private String userDisplayName;
  private String userBusinessName;

  /**
   * A Realm list of category objects; on an unstored instance it stays null until
   * setUserCategories is called, so readers must handle null.
   */
  private RealmList<BusinessCategoryRealmObject> userCategories;
  /**
   * A single link to a location object; null when none is set.
   */
  private LocationRealmObject userLocation;
  private String userReviewUrl;
  /**
   * A float with no bounds check, 0.0f by default; for example, setUserStarRating(4.5f) followed
   * by getUserStarRating() returns 4.5f.
   */
  private float userStarRating;
  private int userRatingsCount;
  /**
   * Stored as one string; this class neither parses nor checks its contents.
   */
  private String allowedPremiumTypes;
  private String replyPolicyTypeString;
  private String replyToCallsMessagesTypeString;

  /**
   * Reads through realmGet$identifier() rather than the field, so the same call works for both
   * stored and unstored instances. On a stored object the field itself would not hold the database
   * value.
   */
  public String getIdentifier() {
    return realmGet$identifier();
  }

  /**
   * Like each setter here, on a stored instance this must run inside a Realm write transaction, or
   * Realm throws. On an unstored one it just assigns the field.
   */
  public void setIdentifier(String aIdentifier) {
    realmSet$identifier(aIdentifier);
  }

  public String getTypeString() {
    return realmGet$typeString();
  }

  public void setTypeString(String aTypeString) {
    realmSet$typeString(aTypeString);
  }

  public String getWelcomeMessage() {
    return realmGet$welcomeMessage();
  }

  public void setWelcomeMessage(String aWelcomeMessage) {
    realmSet$welcomeMessage(aWelcomeMessage);
  }

  /**
   * The boolean getters use the is prefix, except hasScheduleTimes(), which reuses the field name.
   * Realm maps fields through the realmGet$/realmSet$ methods, not through these public names.
   */
  public boolean isWhenPeopleSendHi() {
    return realmGet$whenPeopleSendHi();
  }

  public void setWhenPeopleSendHi(boolean aWhenPeopleSendHi) {
    realmSet$whenPeopleSendHi(aWhenPeopleSendHi);
  }

  public boolean isWhenContactsSendHi() {
    return realmGet$whenContactsSendHi();
  }

  public void setWhenContactsSendHi(boolean aWhenContactsSendHi) {
    realmSet$whenContactsSendHi(aWhenContactsSendHi);
  }

  public boolean isWhenMissingCallFromAll() {
    return realmGet$whenMissingCallFromAll();
  }

  public void setWhenMissingCallFromAll(boolean aWhenMissingCallFromAll) {
    realmSet$whenMissingCallFromAll(aWhenMissingCallFromAll);
  }

  public boolean isWhenMissingCallFromContacts() {
    return realmGet$whenMissingCallFromContacts();
  }

  public void setWhenMissingCallFromContacts(boolean aWhenMissingCallFromContacts) {
    realmSet$whenMissingCallFromContacts(aWhenMissingCallFromContacts);
  }

  public boolean isIgnoreInternationCall() {
    return realmGet$ignoreInternationCall();
  }

  public void setIgnoreInternationCall(boolean aIgnoreInternationCall) {
    realmSet$ignoreInternationCall(aIgnoreInternationCall);
  }

  public boolean isDontIgnoreLandline() {
    return realmGet$dontIgnoreLandline();
  }

  public void setDontIgnoreLandline(boolean aDontIgnoreLandline) {
    realmSet$dontIgnoreLandline(aDontIgnoreLandline);
  }

  public boolean isEnabled() {
    return realmGet$enabled();
  }

  public void setEnabled(boolean aEnabled) {
    realmSet$enabled(aEnabled);
  }

  public boolean isCustomized() {
    return realmGet$customized();
  }

  public void setCustomized(boolean aCustomized) {
    realmSet$customized(aCustomized);
  }

  /**
   * Returns the stored long unchanged; no unit conversion happens here, so the caller must use the
   * same unit the value was written in.
   */
  public long getResetSessionAfter() {
    return realmGet$resetSessionAfter();
  }

  public void setResetSessionAfter(long aResetSessionAfter) {
    realmSet$resetSessionAfter(aResetSessionAfter);
  }

  public long getResetSessionAfterForContacts() {
    return realmGet$resetSessionAfterForContacts();
  }

  public void setResetSessionAfterForContacts(long aResetSessionAfterForContacts) {
    realmSet$resetSessionAfterForContacts(aResetSessionAfterForContacts);
  }

  public String getUpdateAt() {
    return realmGet$updateAt();
  }

  public void setUpdateAt(String aUpdateAt) {
    realmSet$updateAt(aUpdateAt);
  }

  /**
   * Returns the linked step object, or null when no first step has been linked.
   */
  public CallAssistantStepRealmObject getFirstStep() {
    return realmGet$firstStep();
  }

  /**
   * Passing null removes the link to the first step.
   */
  public void setFirstStep(CallAssistantStepRealmObject aFirstStep) {
    realmSet$firstStep(aFirstStep);
  }

  /**
   * Returns only the stored flag, not a value computed from scheduleString, so a null or empty
   * schedule can still report true.
   */
  public boolean hasScheduleTimes() {
    return realmGet$hasScheduleTimes();
  }

  public void setHasScheduleTimes(boolean aHasScheduleTimes) {
    realmSet$hasScheduleTimes(aHasScheduleTimes);
  }

  public boolean isMeetingCanBeScheduled() {
    return realmGet$meetingCanBeScheduled();
  }

  public void setMeetingCanBeScheduled(boolean aMeetingCanBeScheduled) {
    realmSet$meetingCanBeScheduled(aMeetingCanBeScheduled);
  }

  public String getUserProfileUrl() {
    return realmGet$userProfileUrl();
  }

  public void setUserProfileUrl(String aUserProfileUrl) {
    realmSet$userProfileUrl(aUserProfileUrl);
  }

  public String getUserContactsAppId() {
    return realmGet$userContactsAppId();
  }

  public void setUserContactsAppId(String aUserContactsAppId) {
    realmSet$userContactsAppId(aUserContactsAppId);
  }

  public String getUserPhoneNumber() {
    return realmGet$userPhoneNumber();
  }

  public void setUserPhoneNumber(String aUserPhoneNumber) {
    realmSet$userPhoneNumber(aUserPhoneNumber);
  }

  public String getUserDisplayName() {
    return realmGet$userDisplayName();
  }

  public void setUserDisplayName(String aUserDisplayName) {
    realmSet$userDisplayName(aUserDisplayName);
  }

  public String getUserBusinessName() {
    return realmGet$userBusinessName();
  }

  public void setUserBusinessName(String aUserBusinessName) {
    realmSet$userBusinessName(aUserBusinessName);
  }

  /**
   * On an unstored instance this returns the same list object that was set, so changes made to
   * that list show up here; it returns null if the list was never set.
   */
  public RealmList<BusinessCategoryRealmObject> getUserCategories() {
    return realmGet$userCategories();
  }

  /**
   * Replaces the whole list reference. On an unstored instance, passing null makes later calls to
   * getUserCategories() return null.
   */
  public void setUserCategories(RealmList<BusinessCategoryRealmObject> aUserCategories) {
    realmSet$userCategories(aUserCategories);
  }

  /**
   * Returns null when no location has been linked.
   */
  public LocationRealmObject getUserLocation() {
    return realmGet$userLocation();
  }

  public void setUserLocation(LocationRealmObject aUserLocation) {
    realmSet$userLocation(aUserLocation);
  }

  public String getUserReviewUrl() {
    return realmGet$userReviewUrl();
  }

  public void setUserReviewUrl(String aUserReviewUrl) {
    realmSet$userReviewUrl(aUserReviewUrl);
  }

  public float getUserStarRating() {
    return realmGet$userStarRating();
  }

  public void setUserStarRating(float aUserStarRating) {
    realmSet$userStarRating(aUserStarRating);
  }

  /**
   * The count and the star rating are written and read separately, so a count of 0 with a rating
   * of 4.5f is stored without complaint.
   */
  public int getUserRatingsCount() {
    return realmGet$userRatingsCount();
  }

  public void setUserRatingsCount(int aUserRatingsCount) {
    realmSet$userRatingsCount(aUserRatingsCount);
  }

  public String getDownloadLinkUrl() {
    return realmGet$downloadLinkUrl();
  }

  public void setDownloadLinkUrl(String aDownloadLinkUrl) {
    realmSet$downloadLinkUrl(aDownloadLinkUrl);
  }

  /**
   * This is the singular counterpart of getMsTermMessages(); the two methods read different
   * fields.
   */
  public String getMsTermMessage() {
    return realmGet$msTermMessage();
  }

  public void setMsTermMessage(String msTermMessage) {
    realmSet$msTermMessage(msTermMessage);
  }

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

  public String getReplyToContactsWhitelist() {
    return realmGet$replyToContactsWhitelist();
  }

  public void setReplyToContactsWhitelist(String aReplyToContactsWhitelist) {
    realmSet$replyToContactsWhitelist(aReplyToContactsWhitelist);
  }

  /**
   * The whitelist, the blacklist and the blacklist reasons are three separate strings. This class
   * never cross-checks them, so any agreement between them is up to whoever writes them.
   */
  public String getReplyToContactsBlacklist() {
    return realmGet$replyToContactsBlacklist();
  }

  public void setReplyToContactsBlacklist(String aReplyToContactsBlacklist) {
    realmSet$replyToContactsBlacklist(aReplyToContactsBlacklist);
  }

  public long getResetSessionMessagesAfter() {
    return realmGet$resetSessionMessagesAfter();
  }

  public void setResetSessionMessagesAfter(long aResetSessionMessagesAfter) {
    realmSet$resetSessionMessagesAfter(aResetSessionMessagesAfter);
  }

  public long getResetSessionMessagesAfterForContacts() {
    return realmGet$resetSessionMessagesAfterForContacts();
  }

  public void setResetSessionMessagesAfterForContacts(long aResetSessionMessagesAfterForContacts) {
    realmSet$resetSessionMessagesAfterForContacts(aResetSessionMessagesAfterForContacts);
  }

  public String getOverrideConditions() {
    return realmGet$overrideConditions();
  }

  public void setOverrideConditions(String aOverrideConditions) {
    realmSet$overrideConditions(aOverrideConditions);
  }

  public String getScheduleString() {
    return realmGet$scheduleString();
  }

  public void setScheduleString(String aScheduleString) {
    realmSet$scheduleString(aScheduleString);
  }

  public String getVacationModeTypeString() {
    return realmGet$vacationModeTypeString();
  }

  public void setVacationModeTypeString(String aVacationModeTypeString) {
    realmSet$vacationModeTypeString(aVacationModeTypeString);
  }

  public String getVacationUntilDate() {
    return realmGet$vacationUntilDate();
  }

  public void setVacationUntilDate(String aVacationUntilDate) {
    realmSet$vacationUntilDate(aVacationUntilDate);
  }

  public String getAllowedPremiumTypes() {
    return realmGet$allowedPremiumTypes();
  }

  public void setAllowedPremiumTypes(String aAllowedPremiumTypes) {
    realmSet$allowedPremiumTypes(aAllowedPremiumTypes);
  }

  /**
   * The reasons are stored apart from the blacklist itself, so calling setReplyToContactsBlacklist
   * leaves this value unchanged.
   */
  public String getReplyToContactsBlacklistReasons() {
    return realmGet$replyToContactsBlacklistReasons();
  }

  public void setReplyToContactsBlacklistReasons(String replyToContactsBlacklistReasons) {
    realmSet$replyToContactsBlacklistReasons(replyToContactsBlacklistReasons);
  }

  public boolean isNoStopMenuItem() {
    return realmGet$noStopMenuItem();
  }

  public void setNoStopMenuItem(boolean aNoStopMenuItem) {
    realmSet$noStopMenuItem(aNoStopMenuItem);
  }

  public boolean isAiMode() {
    return realmGet$aiMode();
  }

  public void setAiMode(boolean aAiMode) {
    realmSet$aiMode(aAiMode);
  }

  public String getAiWelcomeMessage() {
    return realmGet$aiWelcomeMessage();
  }

  public void setAiWelcomeMessage(String aAiWelcomeMessage) {
    realmSet$aiWelcomeMessage(aAiWelcomeMessage);
  }

  public String getAiFacts() {
    return realmGet$aiFacts();
  }

  public void setAiFacts(String aAiFacts) {
    realmSet$aiFacts(aAiFacts);
  }

  public String getAiCustomFacts() {
    return realmGet$aiCustomFacts();
  }

  public void setAiCustomFacts(String aAiCustomFacts) {
    realmSet$aiCustomFacts(aAiCustomFacts);
  }

  public boolean isAiIntroEnabled() {
    return realmGet$aiIntroEnabled();
  }

  public void setAiIntroEnabled(boolean aAiIntroEnabled) {
    realmSet$aiIntroEnabled(aAiIntroEnabled);
  }

  public String getAiIntroMessage() {
    return realmGet$aiIntroMessage();
  }

  public void setAiIntroMessage(String aAiIntroMessage) {
    realmSet$aiIntroMessage(aAiIntroMessage);
  }

  public boolean isAiPauseEnabled() {
    return realmGet$aiPauseEnabled();
  }

  public void setAiPauseEnabled(boolean aAiPauseEnabled) {
    realmSet$aiPauseEnabled(aAiPauseEnabled);
  }

  public boolean isFollowupEnabled() {
    return realmGet$followupEnabled();
  }

  public void setFollowupEnabled(boolean aFollowupEnabled) {
    realmSet$followupEnabled(aFollowupEnabled);
  }

  /**
   * Returns the value exactly as stored; a fresh object returns 0.
   */
  public long getFollowupAfterMin() {
    return realmGet$followupAfterMin();
  }

  public void setFollowupAfterMin(long aFollowupAfterMin) {
    realmSet$followupAfterMin(aFollowupAfterMin);
  }

  public String getFollowupMessage() {
    return realmGet$followupMessage();
  }

  public void setFollowupMessage(String aFollowupMessage) {
    realmSet$followupMessage(aFollowupMessage);
  }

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

  public String getReplyModes() {
    return realmGet$replyModes();
  }

  public void setReplyModes(String aReplyModes) {
    realmSet$replyModes(aReplyModes);
  }

    /**
     * These accessors are the only code that touches the fields, and the public methods above go
     * through them. On an unstored instance they are plain field reads and writes:
     * realmSet$enabled(true) makes realmGet$enabled() return true. A stored instance is a Realm
     * proxy subclass whose overrides use the database instead. Each name and type here must
     * therefore match its field exactly.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$typeString() { return typeString; }
    public void realmSet$typeString(String value) { typeString = value; }
    public boolean realmGet$aiMode() { return aiMode; }
    public void realmSet$aiMode(boolean value) { aiMode = value; }
    public String realmGet$welcomeMessage() { return welcomeMessage; }
    public void realmSet$welcomeMessage(String value) { welcomeMessage = value; }
    public String realmGet$aiWelcomeMessage() { return aiWelcomeMessage; }
    public void realmSet$aiWelcomeMessage(String value) { aiWelcomeMessage = value; }
    public String realmGet$replyModes() { return replyModes; }
    public void realmSet$replyModes(String value) { replyModes = value; }
    public String realmGet$msTriggerMenuLabels() { return msTriggerMenuLabels; }
    public void realmSet$msTriggerMenuLabels(String value) { msTriggerMenuLabels = value; }
    public String realmGet$aiFacts() { return aiFacts; }
    public void realmSet$aiFacts(String value) { aiFacts = value; }
    public String realmGet$aiCustomFacts() { return aiCustomFacts; }
    public void realmSet$aiCustomFacts(String value) { aiCustomFacts = value; }
    public String realmGet$msTermMessages() { return msTermMessages; }
    public void realmSet$msTermMessages(String value) { msTermMessages = value; }
    public String realmGet$msTermMessage() { return msTermMessage; }
    public void realmSet$msTermMessage(String value) { msTermMessage = value; }
    public boolean realmGet$aiIntroEnabled() { return aiIntroEnabled; }
    public void realmSet$aiIntroEnabled(boolean value) { aiIntroEnabled = value; }
    public String realmGet$aiIntroMessage() { return aiIntroMessage; }
    public void realmSet$aiIntroMessage(String value) { aiIntroMessage = value; }
    public boolean realmGet$aiPauseEnabled() { return aiPauseEnabled; }
    public void realmSet$aiPauseEnabled(boolean value) { aiPauseEnabled = value; }
    public boolean realmGet$followupEnabled() { return followupEnabled; }
    public void realmSet$followupEnabled(boolean value) { followupEnabled = value; }
    public long realmGet$followupAfterMin() { return followupAfterMin; }
    public void realmSet$followupAfterMin(long value) { followupAfterMin = value; }
    public String realmGet$followupMessage() { return followupMessage; }
    public void realmSet$followupMessage(String value) { followupMessage = value; }
    public boolean realmGet$whenPeopleSendHi() { return whenPeopleSendHi; }
    public void realmSet$whenPeopleSendHi(boolean value) { whenPeopleSendHi = value; }
    public boolean realmGet$whenContactsSendHi() { return whenContactsSendHi; }
    public void realmSet$whenContactsSendHi(boolean value) { whenContactsSendHi = value; }
    public boolean realmGet$noStopMenuItem() { return noStopMenuItem; }
    public void realmSet$noStopMenuItem(boolean value) { noStopMenuItem = value; }
    public boolean realmGet$whenMissingCallFromAll() { return whenMissingCallFromAll; }
    public void realmSet$whenMissingCallFromAll(boolean value) { whenMissingCallFromAll = value; }
    public boolean realmGet$whenMissingCallFromContacts() { return whenMissingCallFromContacts; }
    public void realmSet$whenMissingCallFromContacts(boolean value) { whenMissingCallFromContacts = value; }
    public boolean realmGet$ignoreInternationCall() { return ignoreInternationCall; }
    public void realmSet$ignoreInternationCall(boolean value) { ignoreInternationCall = value; }
    public boolean realmGet$dontIgnoreLandline() { return dontIgnoreLandline; }
    public void realmSet$dontIgnoreLandline(boolean value) { dontIgnoreLandline = value; }
    public boolean realmGet$enabled() { return enabled; }
    public void realmSet$enabled(boolean value) { enabled = value; }
    public String realmGet$replyToContactsWhitelist() { return replyToContactsWhitelist; }
    public void realmSet$replyToContactsWhitelist(String value) { replyToContactsWhitelist = value; }
    public String realmGet$replyToContactsBlacklist() { return replyToContactsBlacklist; }
    public void realmSet$replyToContactsBlacklist(String value) { replyToContactsBlacklist = value; }
    public String realmGet$replyToContactsBlacklistReasons() { return replyToContactsBlacklistReasons; }
    public void realmSet$replyToContactsBlacklistReasons(String value) { replyToContactsBlacklistReasons = value; }
    public long realmGet$resetSessionMessagesAfterForContacts() { return resetSessionMessagesAfterForContacts; }
    public void realmSet$resetSessionMessagesAfterForContacts(long value) { resetSessionMessagesAfterForContacts = value; }
    public long realmGet$resetSessionAfter() { return resetSessionAfter; }
    public void realmSet$resetSessionAfter(long value) { resetSessionAfter = value; }
    public long realmGet$resetSessionAfterForContacts() { return resetSessionAfterForContacts; }
    public void realmSet$resetSessionAfterForContacts(long value) { resetSessionAfterForContacts = value; }
    public long realmGet$resetSessionMessagesAfter() { return resetSessionMessagesAfter; }
    public void realmSet$resetSessionMessagesAfter(long value) { resetSessionMessagesAfter = value; }
    public boolean realmGet$customized() { return customized; }
    public void realmSet$customized(boolean value) { customized = value; }
    public String realmGet$overrideConditions() { return overrideConditions; }
    public void realmSet$overrideConditions(String value) { overrideConditions = value; }
    public String realmGet$updateAt() { return updateAt; }
    public void realmSet$updateAt(String value) { updateAt = value; }
    /**
     * Returns the field reference itself; on an unstored object this is the same instance passed
     * to realmSet$firstStep, not a copy.
     */
    public CallAssistantStepRealmObject realmGet$firstStep() { return firstStep; }
    public void realmSet$firstStep(CallAssistantStepRealmObject value) { firstStep = value; }
    public String realmGet$scheduleString() { return scheduleString; }
    public void realmSet$scheduleString(String value) { scheduleString = value; }
    public String realmGet$vacationUntilDate() { return vacationUntilDate; }
    public void realmSet$vacationUntilDate(String value) { vacationUntilDate = value; }
    public String realmGet$vacationModeTypeString() { return vacationModeTypeString; }
    public void realmSet$vacationModeTypeString(String value) { vacationModeTypeString = value; }
    public boolean realmGet$hasScheduleTimes() { return hasScheduleTimes; }
    public void realmSet$hasScheduleTimes(boolean value) { hasScheduleTimes = value; }
    public boolean realmGet$meetingCanBeScheduled() { return meetingCanBeScheduled; }
    public void realmSet$meetingCanBeScheduled(boolean value) { meetingCanBeScheduled = value; }
    public String realmGet$downloadLinkUrl() { return downloadLinkUrl; }
    public void realmSet$downloadLinkUrl(String value) { downloadLinkUrl = value; }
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
    /**
     * Returns the list reference held in the field; on an unstored object this is null until it is
     * set.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$userCategories() { return userCategories; }
    public void realmSet$userCategories(RealmList<BusinessCategoryRealmObject> value) { userCategories = value; }
    public LocationRealmObject realmGet$userLocation() { return userLocation; }
    public void realmSet$userLocation(LocationRealmObject value) { userLocation = value; }
    public String realmGet$userReviewUrl() { return userReviewUrl; }
    public void realmSet$userReviewUrl(String value) { userReviewUrl = value; }
    /**
     * The value has float precision, so a double such as 4.3 must be cast and is held as the
     * nearest float value.
     */
    public float realmGet$userStarRating() { return userStarRating; }
    public void realmSet$userStarRating(float value) { userStarRating = value; }
    public int realmGet$userRatingsCount() { return userRatingsCount; }
    public void realmSet$userRatingsCount(int value) { userRatingsCount = value; }
    public String realmGet$allowedPremiumTypes() { return allowedPremiumTypes; }
    public void realmSet$allowedPremiumTypes(String value) { allowedPremiumTypes = value; }
    public String realmGet$replyPolicyTypeString() { return replyPolicyTypeString; }
    public void realmSet$replyPolicyTypeString(String value) { replyPolicyTypeString = value; }
    public String realmGet$replyToCallsMessagesTypeString() { return replyToCallsMessagesTypeString; }
    public void realmSet$replyToCallsMessagesTypeString(String value) { replyToCallsMessagesTypeString = value; }
}
