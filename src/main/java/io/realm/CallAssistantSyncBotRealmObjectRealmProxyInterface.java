/*
 * Declares the accessor contract for a persisted model with many scalar settings, one list of
 * business categories and two single links to other model objects. Each field has a realmGet$ and
 * realmSet$ pair of the same Java type. Code that holds only this interface can read or write any
 * field by casting to it, as the social-link proxy in this package does with its own interface.
 * Values are typed as String, boolean, long, int and float, or as a RealmList or a linked object.
 * The interface declares no order in which the calls must be made.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;

/**
 * An implementing class must supply every getter and setter below; each field name appears in
 * exactly one realmGet$ and one realmSet$, and their types match.
 */
public interface CallAssistantSyncBotRealmObjectRealmProxyInterface {
    /**
     * identifier and updateAt are plain Strings; nothing in this interface marks either one as a
     * key or as required.
     */
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$updateAt();
    public void realmSet$updateAt(String value);
    /**
     * Flags use primitive boolean, so unlike the String accessors they can never pass null through
     * the interface.
     */
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public String realmGet$typeString();
    public void realmSet$typeString(String value);
    public boolean realmGet$customized();
    public void realmSet$customized(boolean value);
    public String realmGet$overrideConditions();
    public void realmSet$overrideConditions(String value);
    public String realmGet$welcomeMessage();
    public void realmSet$welcomeMessage(String value);
    public String realmGet$replyModes();
    public void realmSet$replyModes(String value);
    public String realmGet$replyPolicyTypeString();
    public void realmSet$replyPolicyTypeString(String value);
    /**
     * Session reset values, here and for messages further down, are primitive long, so no null can
     * stand for an unset value.
     */
    public long realmGet$resetSessionAfter();
    public void realmSet$resetSessionAfter(long value);
    public long realmGet$resetSessionAfterForContacts();
    public void realmSet$resetSessionAfterForContacts(long value);
    public boolean realmGet$ignoreInternationCall();
    public void realmSet$ignoreInternationCall(boolean value);
    public boolean realmGet$dontIgnoreLandline();
    public void realmSet$dontIgnoreLandline(boolean value);
    /**
     * The whitelist, blacklist and blacklist-reason fields are each a single String, not a list
     * type.
     */
    public String realmGet$replyToContactsWhitelist();
    public void realmSet$replyToContactsWhitelist(String value);
    public String realmGet$replyToContactsBlacklist();
    public void realmSet$replyToContactsBlacklist(String value);
    public String realmGet$replyToContactsBlacklistReasons();
    public void realmSet$replyToContactsBlacklistReasons(String value);
    public String realmGet$scheduleString();
    public void realmSet$scheduleString(String value);
    public String realmGet$msTriggerMenuLabels();
    public void realmSet$msTriggerMenuLabels(String value);
    public String realmGet$msTermMessage();
    public void realmSet$msTermMessage(String value);
    public String realmGet$msTermMessages();
    public void realmSet$msTermMessages(String value);
    public boolean realmGet$aiMode();
    public void realmSet$aiMode(boolean value);
    public String realmGet$aiIntroMessage();
    public void realmSet$aiIntroMessage(String value);
    public String realmGet$aiWelcomeMessage();
    public void realmSet$aiWelcomeMessage(String value);
    public boolean realmGet$aiIntroEnabled();
    public void realmSet$aiIntroEnabled(boolean value);
    public boolean realmGet$aiPauseEnabled();
    public void realmSet$aiPauseEnabled(boolean value);
    public String realmGet$vacationModeTypeString();
    public void realmSet$vacationModeTypeString(String value);
    public String realmGet$vacationUntilDate();
    public void realmSet$vacationUntilDate(String value);
    public boolean realmGet$noStopMenuItem();
    public void realmSet$noStopMenuItem(boolean value);
    public String realmGet$downloadLinkUrl();
    public void realmSet$downloadLinkUrl(String value);
    public String realmGet$replyToCallsMessagesTypeString();
    public void realmSet$replyToCallsMessagesTypeString(String value);
    public boolean realmGet$whenContactsSendHi();
    public void realmSet$whenContactsSendHi(boolean value);
    public boolean realmGet$whenPeopleSendHi();
    public void realmSet$whenPeopleSendHi(boolean value);
    public boolean realmGet$whenMissingCallFromContacts();
    public void realmSet$whenMissingCallFromContacts(boolean value);
    public boolean realmGet$whenMissingCallFromAll();
    public void realmSet$whenMissingCallFromAll(boolean value);
    public boolean realmGet$followupEnabled();
    public void realmSet$followupEnabled(boolean value);
    /**
     * followupAfterMin is also a primitive long, like the session reset values.
     */
    public long realmGet$followupAfterMin();
    public void realmSet$followupAfterMin(long value);
    public String realmGet$followupMessage();
    public void realmSet$followupMessage(String value);
    public long realmGet$resetSessionMessagesAfter();
    public void realmSet$resetSessionMessagesAfter(long value);
    public long realmGet$resetSessionMessagesAfterForContacts();
    public void realmSet$resetSessionMessagesAfterForContacts(long value);
    /**
     * Categories are exchanged as a whole RealmList of BusinessCategoryRealmObject; the interface
     * offers no per-element add or remove.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$userCategories();
    public void realmSet$userCategories(RealmList<BusinessCategoryRealmObject> value);
    public String realmGet$userContactsAppId();
    public void realmSet$userContactsAppId(String value);
    public String realmGet$userDisplayName();
    public void realmSet$userDisplayName(String value);
    public String realmGet$userBusinessName();
    public void realmSet$userBusinessName(String value);
    public String realmGet$userPhoneNumber();
    public void realmSet$userPhoneNumber(String value);
    /**
     * userRatingsCount is an int and userStarRating a float, the only int and the only float
     * fields in this interface.
     */
    public int realmGet$userRatingsCount();
    public void realmSet$userRatingsCount(int value);
    public float realmGet$userStarRating();
    public void realmSet$userStarRating(float value);
    public String realmGet$userReviewUrl();
    public void realmSet$userReviewUrl(String value);
    /**
     * userLocation and firstStep each hold one object of another model class, LocationRealmObject
     * and CallAssistantStepSyncRealmObject.
     */
    public LocationRealmObject realmGet$userLocation();
    public void realmSet$userLocation(LocationRealmObject value);
    public String realmGet$userProfileUrl();
    public void realmSet$userProfileUrl(String value);
    public CallAssistantStepSyncRealmObject realmGet$firstStep();
    public void realmSet$firstStep(CallAssistantStepSyncRealmObject value);
}
