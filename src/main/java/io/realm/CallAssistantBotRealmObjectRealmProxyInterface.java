/*
 * Declares a realmGet$/realmSet$ accessor pair for each field of CallAssistantBotRealmObject. Most
 * of the fields are String values, and the rest are boolean, long, int or float primitives, except
 * three that reach other model types. firstStep links one CallAssistantStepRealmObject,
 * userLocation links one LocationRealmObject, and userCategories holds a RealmList of
 * BusinessCategoryRealmObject.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

public interface CallAssistantBotRealmObjectRealmProxyInterface {
    /**
     * This is a single link to a CallAssistantStepRealmObject: the setter takes a model object,
     * unlike the scalar pairs that follow.
     */
    public CallAssistantStepRealmObject realmGet$firstStep();
    public void realmSet$firstStep(CallAssistantStepRealmObject value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$typeString();
    public void realmSet$typeString(String value);
    /**
     * The type here is String rather than a date type, so any parsing or format rule is left to
     * callers; updateAt is typed the same way.
     */
    public String realmGet$vacationUntilDate();
    public void realmSet$vacationUntilDate(String value);
    public String realmGet$vacationModeTypeString();
    public void realmSet$vacationModeTypeString(String value);
    public String realmGet$welcomeMessage();
    public void realmSet$welcomeMessage(String value);
    public String realmGet$aiIntroMessage();
    public void realmSet$aiIntroMessage(String value);
    public String realmGet$aiWelcomeMessage();
    public void realmSet$aiWelcomeMessage(String value);
    public String realmGet$aiFacts();
    public void realmSet$aiFacts(String value);
    public String realmGet$aiCustomFacts();
    public void realmSet$aiCustomFacts(String value);
    public String realmGet$replyModes();
    public void realmSet$replyModes(String value);
    /**
     * This is a to-many link: the getter returns a RealmList of BusinessCategoryRealmObject, the
     * model whose proxy persists identifier and name.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$userCategories();
    public void realmSet$userCategories(RealmList<BusinessCategoryRealmObject> value);
    public String realmGet$scheduleString();
    public void realmSet$scheduleString(String value);
    public String realmGet$msTermMessages();
    public void realmSet$msTermMessages(String value);
    public String realmGet$msTermMessage();
    public void realmSet$msTermMessage(String value);
    public String realmGet$msTriggerMenuLabels();
    public void realmSet$msTriggerMenuLabels(String value);
    /**
     * This is a primitive boolean, so the pair has no null state, unlike the String and link
     * accessors.
     */
    public boolean realmGet$hasScheduleTimes();
    public void realmSet$hasScheduleTimes(boolean value);
    public String realmGet$updateAt();
    public void realmSet$updateAt(String value);
    public boolean realmGet$customized();
    public void realmSet$customized(boolean value);
    /**
     * The four reset-session values are primitive long, so each always holds a number and never
     * null; followupAfterMin is typed the same way.
     */
    public long realmGet$resetSessionAfter();
    public void realmSet$resetSessionAfter(long value);
    public long realmGet$resetSessionMessagesAfter();
    public void realmSet$resetSessionMessagesAfter(long value);
    public long realmGet$resetSessionAfterForContacts();
    public void realmSet$resetSessionAfterForContacts(long value);
    public long realmGet$resetSessionMessagesAfterForContacts();
    public void realmSet$resetSessionMessagesAfterForContacts(long value);
    public String realmGet$replyPolicyTypeString();
    public void realmSet$replyPolicyTypeString(String value);
    public String realmGet$replyToCallsMessagesTypeString();
    public void realmSet$replyToCallsMessagesTypeString(String value);
    public boolean realmGet$whenMissingCallFromAll();
    public void realmSet$whenMissingCallFromAll(boolean value);
    public boolean realmGet$whenMissingCallFromContacts();
    public void realmSet$whenMissingCallFromContacts(boolean value);
    public boolean realmGet$whenPeopleSendHi();
    public void realmSet$whenPeopleSendHi(boolean value);
    public boolean realmGet$whenContactsSendHi();
    public void realmSet$whenContactsSendHi(boolean value);
    public String realmGet$replyToContactsWhitelist();
    public void realmSet$replyToContactsWhitelist(String value);
    public String realmGet$replyToContactsBlacklist();
    public void realmSet$replyToContactsBlacklist(String value);
    public String realmGet$allowedPremiumTypes();
    public void realmSet$allowedPremiumTypes(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public boolean realmGet$aiMode();
    public void realmSet$aiMode(boolean value);
    public String realmGet$userDisplayName();
    public void realmSet$userDisplayName(String value);
    public String realmGet$userPhoneNumber();
    public void realmSet$userPhoneNumber(String value);
    public String realmGet$userContactsAppId();
    public void realmSet$userContactsAppId(String value);
    public String realmGet$userBusinessName();
    public void realmSet$userBusinessName(String value);
    public String realmGet$userProfileUrl();
    public void realmSet$userProfileUrl(String value);
    /**
     * This is the only int field that the interface declares.
     */
    public int realmGet$userRatingsCount();
    public void realmSet$userRatingsCount(int value);
    /**
     * This is the only float field that the interface declares.
     */
    public float realmGet$userStarRating();
    public void realmSet$userStarRating(float value);
    public boolean realmGet$followupEnabled();
    public void realmSet$followupEnabled(boolean value);
    public long realmGet$followupAfterMin();
    public void realmSet$followupAfterMin(long value);
    public String realmGet$followupMessage();
    public void realmSet$followupMessage(String value);
    public boolean realmGet$dontIgnoreLandline();
    public void realmSet$dontIgnoreLandline(boolean value);
    public boolean realmGet$aiIntroEnabled();
    public void realmSet$aiIntroEnabled(boolean value);
    public String realmGet$downloadLinkUrl();
    public void realmSet$downloadLinkUrl(String value);
    public String realmGet$overrideConditions();
    public void realmSet$overrideConditions(String value);
    public boolean realmGet$aiPauseEnabled();
    public void realmSet$aiPauseEnabled(boolean value);
    public String realmGet$replyToContactsBlacklistReasons();
    public void realmSet$replyToContactsBlacklistReasons(String value);
    public boolean realmGet$ignoreInternationCall();
    public void realmSet$ignoreInternationCall(boolean value);
    public boolean realmGet$noStopMenuItem();
    public void realmSet$noStopMenuItem(boolean value);
    public boolean realmGet$meetingCanBeScheduled();
    public void realmSet$meetingCanBeScheduled(boolean value);
    public String realmGet$userReviewUrl();
    public void realmSet$userReviewUrl(String value);
    /**
     * This is a single link to a LocationRealmObject, set by passing a model object.
     */
    public LocationRealmObject realmGet$userLocation();
    public void realmSet$userLocation(LocationRealmObject value);
}
