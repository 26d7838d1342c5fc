package com.belravan.client.sdk.internal.realm.assistant;

import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.concurrent.TimeUnit;

/**
 * This is a Realm model for one assistant bot. Each non-static field becomes a persisted column,
 * so renaming, retyping or removing a field changes the stored schema. The field initializers only
 * run when the object is built in Java. Rows read back from the database carry whatever values
 * were stored, not these defaults.
 */
public class CallAssistantSyncBotRealmObject extends RealmObject {

    private String identifier;
    private String typeString;
    /**
     * Unlike every other boolean here, this one starts true, so a newly built bot is on until
     * something turns it off.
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
     * All four reset windows are in milliseconds and default to one day, which is 24 × 60 × 60 ×
     * 1000 = 86,400,000. A caller passing seconds or minutes would shrink the window a
     * thousandfold or more.
     */
    private long resetSessionAfter = TimeUnit.DAYS.toMillis(1);
    /**
     * This window is kept apart from the one above, so contacts can get a different reset
     * interval. Changing one never changes the other.
     */
    private long resetSessionAfterForContacts = TimeUnit.DAYS.toMillis(1);
    /**
     * The message reset windows are stored separately from the session windows above, although all
     * of them start at the same one-day value.
     */
    private long resetSessionMessagesAfter = TimeUnit.DAYS.toMillis(1);
    private long resetSessionMessagesAfterForContacts = TimeUnit.DAYS.toMillis(1);
    /**
     * The update time is kept as a string, so it is not parsed or checked here. Any ordering or
     * comparison is left to the code that reads it.
     */
    private String updateAt;
    /**
     * This holds a single linked step object rather than a list. Setting it replaces the reference
     * the bot points to.
     */
    private CallAssistantStepSyncRealmObject firstStep;
    private String userProfileUrl;
    private String userContactsAppId;
    private String userPhoneNumber;
    private String userDisplayName;
    private String userBusinessName;
    private String scheduleString;
    /**
     * Like the other fields ending in "TypeString", this stores the type as free text. No value is
     * checked here, so an unknown string is saved as-is.
     */
    private String vacationModeTypeString;
    /**
     * The vacation end date is kept as a string and is not parsed or validated by this class.
     */
    private String vacationUntilDate;
    private String overrideConditions;
    /**
     * On an object built in Java this stays null until a list is set. Callers must handle null as
     * well as an empty list.
     */
    private RealmList<BusinessCategoryRealmObject> userCategories;
    private LocationRealmObject userLocation;
    private String userReviewUrl;
    /**
     * The rating defaults to 0, and so does the count below. A zero count therefore cannot be told
     * apart from an unset one by these fields alone.
     */
    private float userStarRating;
    private int userRatingsCount;
    private String downloadLinkUrl;
    private String msTermMessage;
    /**
     * This sits next to the singular field above as a separate column. Writing one does not update
     * the other.
     */
    private String msTermMessages;
    private String msTriggerMenuLabels;
    private boolean noStopMenuItem;
    /**
     * The whitelist, blacklist and blacklist reasons are each one string. Any list structure
     * inside them is up to the code that writes and reads them.
     */
    private String replyToContactsWhitelist;
    private String replyToContactsBlacklist;
    private String replyToContactsBlacklistReasons;

    private boolean aiMode;
    private String aiWelcomeMessage;
    private boolean aiIntroEnabled;
    private String aiIntroMessage;
    private boolean aiPauseEnabled;

    private boolean followupEnabled;
    /**
     * No initializer is given, so a new object starts at 0. Going by the name the unit is minutes,
     * unlike the millisecond reset windows above, so do not mix the two.
     */
    private long followupAfterMin;
    private String followupMessage;

    private String replyPolicyTypeString;
    private String replyToCallsMessagesTypeString;
    /**
     * This is stored as a single string, with no split into separate modes at this level.
     */
    private String replyModes;


    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public boolean isWhenPeopleSendHi() {
        return whenPeopleSendHi;
    }

    public void setWhenPeopleSendHi(boolean whenPeopleSendHi) {
        this.whenPeopleSendHi = whenPeopleSendHi;
    }

    public boolean isWhenContactsSendHi() {
        return whenContactsSendHi;
    }

    public void setWhenContactsSendHi(boolean whenContactsSendHi) {
        this.whenContactsSendHi = whenContactsSendHi;
    }

    public boolean isWhenMissingCallFromAll() {
        return whenMissingCallFromAll;
    }

    public void setWhenMissingCallFromAll(boolean whenMissingCallFromAll) {
        this.whenMissingCallFromAll = whenMissingCallFromAll;
    }

    public boolean isWhenMissingCallFromContacts() {
        return whenMissingCallFromContacts;
    }

    public void setWhenMissingCallFromContacts(boolean whenMissingCallFromContacts) {
        this.whenMissingCallFromContacts = whenMissingCallFromContacts;
    }

    public boolean isIgnoreInternationCall() {
        return ignoreInternationCall;
    }

    public void setIgnoreInternationCall(boolean ignoreInternationCall) {
        this.ignoreInternationCall = ignoreInternationCall;
    }

    public boolean isDontIgnoreLandline() {
        return dontIgnoreLandline;
    }

    public void setDontIgnoreLandline(boolean dontIgnoreLandline) {
        this.dontIgnoreLandline = dontIgnoreLandline;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * This overrides the default of true set at construction.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    public long getResetSessionAfter() {
        return resetSessionAfter;
    }

    /**
     * The value is in milliseconds, to match the one-day default. No range check is made, so zero
     * or negative values are stored unchanged.
     */
    public void setResetSessionAfter(long resetSessionAfter) {
        this.resetSessionAfter = resetSessionAfter;
    }

    public long getResetSessionAfterForContacts() {
        return resetSessionAfterForContacts;
    }

    public void setResetSessionAfterForContacts(long resetSessionAfterForContacts) {
        this.resetSessionAfterForContacts = resetSessionAfterForContacts;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * The step object is returned as stored, not copied, so a caller that changes it changes the
     * object this bot refers to.
     */
    public CallAssistantStepSyncRealmObject getFirstStep() {
        return firstStep;
    }

    /**
     * The new step replaces the old reference. The object previously referred to is not removed by
     * this setter.
     */
    public void setFirstStep(CallAssistantStepSyncRealmObject firstStep) {
        this.firstStep = firstStep;
    }

    public String getUserProfileUrl() {
        return userProfileUrl;
    }

    public void setUserProfileUrl(String userProfileUrl) {
        this.userProfileUrl = userProfileUrl;
    }

    public String getUserContactsAppId() {
        return userContactsAppId;
    }

    public void setUserContactsAppId(String userContactsAppId) {
        this.userContactsAppId = userContactsAppId;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getUserBusinessName() {
        return userBusinessName;
    }

    public void setUserBusinessName(String userBusinessName) {
        this.userBusinessName = userBusinessName;
    }

    /**
     * The list is returned as stored, so adding or removing items through it changes the list this
     * bot holds.
     */
    public RealmList<BusinessCategoryRealmObject> getUserCategories() {
        return userCategories;
    }

    public void setUserCategories(RealmList<BusinessCategoryRealmObject> userCategories) {
        this.userCategories = userCategories;
    }

    public LocationRealmObject getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(LocationRealmObject userLocation) {
        this.userLocation = userLocation;
    }

    public String getUserReviewUrl() {
        return userReviewUrl;
    }

    public void setUserReviewUrl(String userReviewUrl) {
        this.userReviewUrl = userReviewUrl;
    }

    public float getUserStarRating() {
        return userStarRating;
    }

    public void setUserStarRating(float userStarRating) {
        this.userStarRating = userStarRating;
    }

    public int getUserRatingsCount() {
        return userRatingsCount;
    }

    public void setUserRatingsCount(int userRatingsCount) {
        this.userRatingsCount = userRatingsCount;
    }

    public String getDownloadLinkUrl() {
        return downloadLinkUrl;
    }

    public void setDownloadLinkUrl(String downloadLinkUrl) {
        this.downloadLinkUrl = downloadLinkUrl;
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

    public void setReplyToContactsWhitelist(String replyToContactsWhitelist) {
        this.replyToContactsWhitelist = replyToContactsWhitelist;
    }

    public String getReplyToContactsBlacklist() {
        return replyToContactsBlacklist;
    }

    public void setReplyToContactsBlacklist(String replyToContactsBlacklist) {
        this.replyToContactsBlacklist = replyToContactsBlacklist;
    }

    public long getResetSessionMessagesAfter() {
        return resetSessionMessagesAfter;
    }

    public void setResetSessionMessagesAfter(long resetSessionMessagesAfter) {
        this.resetSessionMessagesAfter = resetSessionMessagesAfter;
    }

    public long getResetSessionMessagesAfterForContacts() {
        return resetSessionMessagesAfterForContacts;
    }

    public void setResetSessionMessagesAfterForContacts(long resetSessionMessagesAfterForContacts) {
        this.resetSessionMessagesAfterForContacts = resetSessionMessagesAfterForContacts;
    }

    public String getOverrideConditions() {
        return overrideConditions;
    }

    public void setOverrideConditions(String overrideConditions) {
        this.overrideConditions = overrideConditions;
    }

    public String getScheduleString() {
        return scheduleString;
    }

    public void setScheduleString(String scheduleString) {
        this.scheduleString = scheduleString;
    }

    public String getVacationModeTypeString() {
        return vacationModeTypeString;
    }

    public void setVacationModeTypeString(String vacationModeTypeString) {
        this.vacationModeTypeString = vacationModeTypeString;
    }

    public String getVacationUntilDate() {
        return vacationUntilDate;
    }

    public void setVacationUntilDate(String vacationUntilDate) {
        this.vacationUntilDate = vacationUntilDate;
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

    public void setNoStopMenuItem(boolean noStopMenuItem) {
        this.noStopMenuItem = noStopMenuItem;
    }

    public boolean isAiMode() {
        return aiMode;
    }

    public void setAiMode(boolean aiMode) {
        this.aiMode = aiMode;
    }

    public String getAiWelcomeMessage() {
        return aiWelcomeMessage;
    }

    public void setAiWelcomeMessage(String aiWelcomeMessage) {
        this.aiWelcomeMessage = aiWelcomeMessage;
    }

    public boolean isAiIntroEnabled() {
        return aiIntroEnabled;
    }

    public void setAiIntroEnabled(boolean aiIntroEnabled) {
        this.aiIntroEnabled = aiIntroEnabled;
    }

    public String getAiIntroMessage() {
        return aiIntroMessage;
    }

    public void setAiIntroMessage(String aiIntroMessage) {
        this.aiIntroMessage = aiIntroMessage;
    }

    public boolean isAiPauseEnabled() {
        return aiPauseEnabled;
    }

    public void setAiPauseEnabled(boolean aiPauseEnabled) {
        this.aiPauseEnabled = aiPauseEnabled;
    }

    public boolean isFollowupEnabled() {
        return followupEnabled;
    }

    public void setFollowupEnabled(boolean followupEnabled) {
        this.followupEnabled = followupEnabled;
    }

    public long getFollowupAfterMin() {
        return followupAfterMin;
    }

    /**
     * Any long is accepted, including zero or a negative number, and no check is made here.
     */
    public void setFollowupAfterMin(long followupAfterMin) {
        this.followupAfterMin = followupAfterMin;
    }

    public String getFollowupMessage() {
        return followupMessage;
    }

    public void setFollowupMessage(String followupMessage) {
        this.followupMessage = followupMessage;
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

    public void setReplyModes(String replyModes) {
        this.replyModes = replyModes;
    }

}
