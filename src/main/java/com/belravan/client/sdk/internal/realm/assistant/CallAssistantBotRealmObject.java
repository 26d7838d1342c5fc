package com.belravan.client.sdk.internal.realm.assistant;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm persists every non-static, non-transient field of this class as a column, so renaming,
 * retyping, adding or removing a field changes the stored schema and needs a schema version bump
 * and migration. On a managed instance, reads and writes go through the accessors, so other code
 * should use them rather than touching fields directly. Setters on a managed instance must run
 * inside a write transaction.
 */
public class CallAssistantBotRealmObject extends RealmObject {


  /**
   * No primary-key annotation is present, so Realm does not enforce uniqueness here; two stored
   * bots can share the same identifier, and lookups by it must tolerate more than one match.
   */
  private String identifier;
  /**
   * Kind values are kept as plain strings because a Realm field cannot hold an enum; an unknown or
   * null string must be handled wherever it is converted back.
   */
  private String typeString;
  /**
   * Primitive columns such as this one cannot be null; an object created without a value reads as
   * false, or as 0 for numeric columns.
   */
  private boolean aiMode;
  private String welcomeMessage;
  private String aiWelcomeMessage;
  /**
   * Stored as a single string, so any list structure inside it is decided by whoever writes and
   * reads it, not by Realm.
   */
  private String replyModes;

  private String msTriggerMenuLabels;
  private String aiFacts;
  private String aiCustomFacts;

  private String msTermMessages;
  private String msTermMessage;

  private boolean aiIntroEnabled;
  private String aiIntroMessage;
  private boolean aiPauseEnabled;

  private boolean followupEnabled;
  /**
   * Plain long with no range check in the setter; zero or negative values are stored as given.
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
   * The four reset values are independent columns, each defaulting to 0 when never set, and the
   * setters accept any long.
   */
  private long resetSessionMessagesAfterForContacts;
  private long resetSessionAfter;
  private long resetSessionAfterForContacts;
  private long resetSessionMessagesAfter;
  private boolean customized;
  private String overrideConditions;
  private String updateAt;
  /**
   * This is a link to another stored object, not an embedded copy. Deleting this bot does not
   * delete the linked step, and replacing the link leaves the old step stored.
   */
  private CallAssistantStepRealmObject firstStep;

  private String scheduleString;
  private String vacationUntilDate;
  private String vacationModeTypeString;
  /**
   * The getter is named hasScheduleTimes() instead of the isX pattern used elsewhere; Realm maps
   * the field itself, so the accessor name does not affect storage.
   */
  private boolean hasScheduleTimes;

  private boolean meetingCanBeScheduled;

  private String downloadLinkUrl;

  private String userProfileUrl;
  private String userContactsAppId;
  private String userPhoneNumber;
  private String userDisplayName;
  private String userBusinessName;

  /**
   * On an unmanaged instance this list stays null until a list is assigned; deleting this bot does
   * not delete the categories it links to.
   */
  private RealmList<BusinessCategoryRealmObject> userCategories;
  /**
   * This is a link like firstStep, so the location object outlives this bot unless deleted
   * separately.
   */
  private LocationRealmObject userLocation;
  private String userReviewUrl;
  /**
   * A float column with no bounds check; the setter stores any value, including NaN.
   */
  private float userStarRating;
  private int userRatingsCount;
  private String allowedPremiumTypes;
  private String replyPolicyTypeString;
  private String replyToCallsMessagesTypeString;

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String aIdentifier) {
    this.identifier = aIdentifier;
  }

  public String getTypeString() {
    return typeString;
  }

  public void setTypeString(String aTypeString) {
    this.typeString = aTypeString;
  }

  public String getWelcomeMessage() {
    return welcomeMessage;
  }

  public void setWelcomeMessage(String aWelcomeMessage) {
    this.welcomeMessage = aWelcomeMessage;
  }

  public boolean isWhenPeopleSendHi() {
    return whenPeopleSendHi;
  }

  public void setWhenPeopleSendHi(boolean aWhenPeopleSendHi) {
    this.whenPeopleSendHi = aWhenPeopleSendHi;
  }

  public boolean isWhenContactsSendHi() {
    return whenContactsSendHi;
  }

  public void setWhenContactsSendHi(boolean aWhenContactsSendHi) {
    this.whenContactsSendHi = aWhenContactsSendHi;
  }

  public boolean isWhenMissingCallFromAll() {
    return whenMissingCallFromAll;
  }

  public void setWhenMissingCallFromAll(boolean aWhenMissingCallFromAll) {
    this.whenMissingCallFromAll = aWhenMissingCallFromAll;
  }

  public boolean isWhenMissingCallFromContacts() {
    return whenMissingCallFromContacts;
  }

  public void setWhenMissingCallFromContacts(boolean aWhenMissingCallFromContacts) {
    this.whenMissingCallFromContacts = aWhenMissingCallFromContacts;
  }

  public boolean isIgnoreInternationCall() {
    return ignoreInternationCall;
  }

  public void setIgnoreInternationCall(boolean aIgnoreInternationCall) {
    this.ignoreInternationCall = aIgnoreInternationCall;
  }

  public boolean isDontIgnoreLandline() {
    return dontIgnoreLandline;
  }

  public void setDontIgnoreLandline(boolean aDontIgnoreLandline) {
    this.dontIgnoreLandline = aDontIgnoreLandline;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean aEnabled) {
    this.enabled = aEnabled;
  }

  public boolean isCustomized() {
    return customized;
  }

  public void setCustomized(boolean aCustomized) {
    this.customized = aCustomized;
  }

  public long getResetSessionAfter() {
    return resetSessionAfter;
  }

  public void setResetSessionAfter(long aResetSessionAfter) {
    this.resetSessionAfter = aResetSessionAfter;
  }

  public long getResetSessionAfterForContacts() {
    return resetSessionAfterForContacts;
  }

  public void setResetSessionAfterForContacts(long aResetSessionAfterForContacts) {
    this.resetSessionAfterForContacts = aResetSessionAfterForContacts;
  }

  public String getUpdateAt() {
    return updateAt;
  }

  public void setUpdateAt(String aUpdateAt) {
    this.updateAt = aUpdateAt;
  }

  public CallAssistantStepRealmObject getFirstStep() {
    return firstStep;
  }

  /**
   * Passing null clears the link and leaves the previously linked step stored.
   */
  public void setFirstStep(CallAssistantStepRealmObject aFirstStep) {
    this.firstStep = aFirstStep;
  }

  /**
   * The name differs from the isX form, so bean-style tooling looking for isHasScheduleTimes will
   * not find this property.
   */
  public boolean hasScheduleTimes() {
    return hasScheduleTimes;
  }

  public void setHasScheduleTimes(boolean aHasScheduleTimes) {
    this.hasScheduleTimes = aHasScheduleTimes;
  }

  public boolean isMeetingCanBeScheduled() {
    return meetingCanBeScheduled;
  }

  public void setMeetingCanBeScheduled(boolean aMeetingCanBeScheduled) {
    this.meetingCanBeScheduled = aMeetingCanBeScheduled;
  }

  public String getUserProfileUrl() {
    return userProfileUrl;
  }

  public void setUserProfileUrl(String aUserProfileUrl) {
    this.userProfileUrl = aUserProfileUrl;
  }

  public String getUserContactsAppId() {
    return userContactsAppId;
  }

  public void setUserContactsAppId(String aUserContactsAppId) {
    this.userContactsAppId = aUserContactsAppId;
  }

  public String getUserPhoneNumber() {
    return userPhoneNumber;
  }

  public void setUserPhoneNumber(String aUserPhoneNumber) {
    this.userPhoneNumber = aUserPhoneNumber;
  }

  public String getUserDisplayName() {
    return userDisplayName;
  }

  public void setUserDisplayName(String aUserDisplayName) {
    this.userDisplayName = aUserDisplayName;
  }

  public String getUserBusinessName() {
    return userBusinessName;
  }

  public void setUserBusinessName(String aUserBusinessName) {
    this.userBusinessName = aUserBusinessName;
  }

  /**
   * This returns the live list rather than a copy. On a managed instance, changing it writes to
   * the database and must happen inside a write transaction.
   */
  public RealmList<BusinessCategoryRealmObject> getUserCategories() {
    return userCategories;
  }

  /**
   * On a managed instance, assigning a list replaces the stored links with the given elements;
   * unmanaged elements in it are copied into Realm.
   */
  public void setUserCategories(RealmList<BusinessCategoryRealmObject> aUserCategories) {
    this.userCategories = aUserCategories;
  }

  public LocationRealmObject getUserLocation() {
    return userLocation;
  }

  /**
   * On a managed instance, an unmanaged location passed here is copied into Realm; passing null
   * clears the link without deleting the old location.
   */
  public void setUserLocation(LocationRealmObject aUserLocation) {
    this.userLocation = aUserLocation;
  }

  public String getUserReviewUrl() {
    return userReviewUrl;
  }

  public void setUserReviewUrl(String aUserReviewUrl) {
    this.userReviewUrl = aUserReviewUrl;
  }

  public float getUserStarRating() {
    return userStarRating;
  }

  public void setUserStarRating(float aUserStarRating) {
    this.userStarRating = aUserStarRating;
  }

  public int getUserRatingsCount() {
    return userRatingsCount;
  }

  public void setUserRatingsCount(int aUserRatingsCount) {
    this.userRatingsCount = aUserRatingsCount;
  }

  public String getDownloadLinkUrl() {
    return downloadLinkUrl;
  }

  public void setDownloadLinkUrl(String aDownloadLinkUrl) {
    this.downloadLinkUrl = aDownloadLinkUrl;
  }

  public String getMsTermMessage() {
    return msTermMessage;
  }

  public void setMsTermMessage(String msTermMessage) {
    this.msTermMessage = msTermMessage;
  }

  public String getMsTermMessages() {
    return msTermMessages;
  }

  public void setMsTermMessages(String msTermMessages) {
    this.msTermMessages = msTermMessages;
  }

  public String getMsTriggerMenuLabels() {
    return msTriggerMenuLabels;
  }

  public void setMsTriggerMenuLabels(String msTriggerMenuLabels) {
    this.msTriggerMenuLabels = msTriggerMenuLabels;
  }

  public String getReplyToContactsWhitelist() {
    return replyToContactsWhitelist;
  }

  public void setReplyToContactsWhitelist(String aReplyToContactsWhitelist) {
    this.replyToContactsWhitelist = aReplyToContactsWhitelist;
  }

  public String getReplyToContactsBlacklist() {
    return replyToContactsBlacklist;
  }

  public void setReplyToContactsBlacklist(String aReplyToContactsBlacklist) {
    this.replyToContactsBlacklist = aReplyToContactsBlacklist;
  }

  public long getResetSessionMessagesAfter() {
    return resetSessionMessagesAfter;
  }

  public void setResetSessionMessagesAfter(long aResetSessionMessagesAfter) {
    this.resetSessionMessagesAfter = aResetSessionMessagesAfter;
  }

  public long getResetSessionMessagesAfterForContacts() {
    return resetSessionMessagesAfterForContacts;
  }

  public void setResetSessionMessagesAfterForContacts(long aResetSessionMessagesAfterForContacts) {
    this.resetSessionMessagesAfterForContacts = aResetSessionMessagesAfterForContacts;
  }

  public String getOverrideConditions() {
    return overrideConditions;
  }

  public void setOverrideConditions(String aOverrideConditions) {
    this.overrideConditions = aOverrideConditions;
  }

  public String getScheduleString() {
    return scheduleString;
  }

  public void setScheduleString(String aScheduleString) {
    this.scheduleString = aScheduleString;
  }

  public String getVacationModeTypeString() {
    return vacationModeTypeString;
  }

  public void setVacationModeTypeString(String aVacationModeTypeString) {
    this.vacationModeTypeString = aVacationModeTypeString;
  }

  public String getVacationUntilDate() {
    return vacationUntilDate;
  }

  public void setVacationUntilDate(String aVacationUntilDate) {
    this.vacationUntilDate = aVacationUntilDate;
  }

  public String getAllowedPremiumTypes() {
    return allowedPremiumTypes;
  }

  public void setAllowedPremiumTypes(String aAllowedPremiumTypes) {
    this.allowedPremiumTypes = aAllowedPremiumTypes;
  }

  public String getReplyToContactsBlacklistReasons() {
    return replyToContactsBlacklistReasons;
  }

  public void setReplyToContactsBlacklistReasons(String replyToContactsBlacklistReasons) {
    this.replyToContactsBlacklistReasons = replyToContactsBlacklistReasons;
  }

  public boolean isNoStopMenuItem() {
    return noStopMenuItem;
  }

  public void setNoStopMenuItem(boolean aNoStopMenuItem) {
    this.noStopMenuItem = aNoStopMenuItem;
  }

  public boolean isAiMode() {
    return aiMode;
  }

  public void setAiMode(boolean aAiMode) {
    this.aiMode = aAiMode;
  }

  public String getAiWelcomeMessage() {
    return aiWelcomeMessage;
  }

  public void setAiWelcomeMessage(String aAiWelcomeMessage) {
    this.aiWelcomeMessage = aAiWelcomeMessage;
  }

  public String getAiFacts() {
    return aiFacts;
  }

  public void setAiFacts(String aAiFacts) {
    this.aiFacts = aAiFacts;
  }

  public String getAiCustomFacts() {
    return aiCustomFacts;
  }

  public void setAiCustomFacts(String aAiCustomFacts) {
    this.aiCustomFacts = aAiCustomFacts;
  }

  public boolean isAiIntroEnabled() {
    return aiIntroEnabled;
  }

  public void setAiIntroEnabled(boolean aAiIntroEnabled) {
    this.aiIntroEnabled = aAiIntroEnabled;
  }

  public String getAiIntroMessage() {
    return aiIntroMessage;
  }

  public void setAiIntroMessage(String aAiIntroMessage) {
    this.aiIntroMessage = aAiIntroMessage;
  }

  public boolean isAiPauseEnabled() {
    return aiPauseEnabled;
  }

  public void setAiPauseEnabled(boolean aAiPauseEnabled) {
    this.aiPauseEnabled = aAiPauseEnabled;
  }

  public boolean isFollowupEnabled() {
    return followupEnabled;
  }

  public void setFollowupEnabled(boolean aFollowupEnabled) {
    this.followupEnabled = aFollowupEnabled;
  }

  public long getFollowupAfterMin() {
    return followupAfterMin;
  }

  public void setFollowupAfterMin(long aFollowupAfterMin) {
    this.followupAfterMin = aFollowupAfterMin;
  }

  public String getFollowupMessage() {
    return followupMessage;
  }

  public void setFollowupMessage(String aFollowupMessage) {
    this.followupMessage = aFollowupMessage;
  }

  public String getReplyPolicyTypeString() {
    return replyPolicyTypeString;
  }

  public void setReplyPolicyTypeString(String replyPolicyTypeString) {
    this.replyPolicyTypeString = replyPolicyTypeString;
  }

  public String getReplyToCallsMessagesTypeString() {
    return replyToCallsMessagesTypeString;
  }

  public void setReplyToCallsMessagesTypeString(String replyToCallsMessagesTypeString) {
    this.replyToCallsMessagesTypeString = replyToCallsMessagesTypeString;
  }

  public String getReplyModes() {
    return replyModes;
  }

  public void setReplyModes(String aReplyModes) {
    this.replyModes = aReplyModes;
  }
}
