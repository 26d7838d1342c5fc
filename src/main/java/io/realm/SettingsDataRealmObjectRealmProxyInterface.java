/*
 * Declares the read and write accessors through which Realm reaches every stored field of one
 * settings record, as a realmGet$ and realmSet$ pair per field. Each pair shares a single piece of
 * state, the field it names, so a setter followed by the matching getter on the same object
 * returns the value just written. Field types are int, float, boolean, String, RealmList of
 * related records, and one single-object link. For a managed object, Realm needs setters to run
 * inside a write transaction on the thread that owns the Realm; getters need only that thread and
 * an object that is still valid.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;

/**
 * Every method here is abstract and public, including those written without the public modifier,
 * since interface members are public by default. There are 196 getter and setter pairs, so any
 * implementing class must supply all 392 methods. Adding or renaming a field here breaks every
 * implementor until it matches. On a managed object, a setter called outside a write transaction
 * throws IllegalStateException. Any getter or setter called from a thread other than the Realm's
 * owner, or after the object is deleted, also throws.
 */
public interface SettingsDataRealmObjectRealmProxyInterface {
    /**
     * Timeouts and delays are plain ints with the full Java int range. The units are not fixed
     * here, and nothing in this interface rejects zero or negative values. Any bounds checking
     * belongs to the code that reads these values. A zero stored here comes back as zero, not as a
     * default.
     */
    public int realmGet$leftAloneAutoDisconnectTimeout();
    public void realmSet$leftAloneAutoDisconnectTimeout(int value);
    public int realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout();
    public void realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(int value);
    public int realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout();
    public void realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(int value);
    public int realmGet$temporaryDisconnectedTimeout();
    public void realmSet$temporaryDisconnectedTimeout(int value);
    public int realmGet$autoDisconnectTimeoutOnNeverLiveGroup();
    public void realmSet$autoDisconnectTimeoutOnNeverLiveGroup(int value);
    public int realmGet$groupConnectionDelay();
    public void realmSet$groupConnectionDelay(int value);
    /**
     * Several file types sit in one String rather than in a list. If the value holds more than one
     * entry, splitting it is left to whoever reads it. For String fields, null and the empty
     * string are separate stored values.
     */
    public String realmGet$supportedFileTypes();
    public void realmSet$supportedFileTypes(String value);
    /**
     * The missing public modifier changes nothing, because this getter is public like the others.
     * A boolean field always reads back true or false, since primitive Realm fields cannot hold
     * null.
     */
    boolean realmGet$contactSuggestShow();
    public void realmSet$contactSuggestShow(boolean value);
    public int realmGet$consolidatedNotificationRefreshTime();
    public void realmSet$consolidatedNotificationRefreshTime(int value);
    /**
     * On a managed object, this getter returns a live RealmList backed by the database, so changes
     * to it made inside a write transaction are visible at once to other readers of the same
     * object. The setter replaces the whole list, not single entries. The same element type also
     * backs the list at the tutorials accessors.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$fileExtensionToIcons();
    public void realmSet$fileExtensionToIcons(RealmList<GroupSettingsTemplateStringValueRealmObject> value);
    public String realmGet$defaultFileIcon();
    public void realmSet$defaultFileIcon(String value);
    /**
     * Each page size is an independent int. Nothing here keeps them positive, so a stored 0 or
     * negative value reaches callers unchanged.
     */
    public int realmGet$groupListPageSize();
    public void realmSet$groupListPageSize(int value);
    public int realmGet$groupSearchPageSize();
    public void realmSet$groupSearchPageSize(int value);
    public int realmGet$userListAndSearchPageSize();
    public void realmSet$userListAndSearchPageSize(int value);
    public int realmGet$userDirectoryPageSize();
    public void realmSet$userDirectoryPageSize(int value);
    public int realmGet$messagingPageSize();
    public void realmSet$messagingPageSize(int value);
    public int realmGet$exploreGroupsPageSize();
    public void realmSet$exploreGroupsPageSize(int value);
    /**
     * Like the other getters without the public modifier, this one is still public. It returns
     * exactly the String last stored, which may be null unless Realm marks the field as required.
     */
    String realmGet$defaultInviteFriendEmailSubject();
    public void realmSet$defaultInviteFriendEmailSubject(String value);
    String realmGet$defaultInviteFriendEmailBody();
    public void realmSet$defaultInviteFriendEmailBody(String value);
    /**
     * This is a link to a single related record, not a copy held inside this one. Passing null to
     * the setter clears the link, and the getter then returns null, so readers must handle a
     * missing value.
     */
    public ThemeIdRealmObject realmGet$defaultThemeId();
    public void realmSet$defaultThemeId(ThemeIdRealmObject value);
    public String realmGet$contactsAppSiteLink();
    public void realmSet$contactsAppSiteLink(String value);
    /**
     * This list follows the same live-list rules as the other RealmList accessors. Setting it
     * replaces every entry at once, and an empty list is a valid stored value separate from any
     * other state.
     */
    public RealmList<MimeTypeFileDescriptionRealmObject> realmGet$mimeTypeFileDescriptions();
    public void realmSet$mimeTypeFileDescriptions(RealmList<MimeTypeFileDescriptionRealmObject> value);
    boolean realmGet$guessUserGeolocation();
    public void realmSet$guessUserGeolocation(boolean value);
    /**
     * These are whole-number values only, so a fractional value cannot be stored here. For
     * example, a radius of 2.5 would have to be rounded before it reaches this setter.
     */
    public int realmGet$defaultSearchRadiusMiles();
    public void realmSet$defaultSearchRadiusMiles(int value);
    public int realmGet$mainExploreSectionGroupsLimit();
    public void realmSet$mainExploreSectionGroupsLimit(int value);
    public int realmGet$userAboutMaxLength();
    public void realmSet$userAboutMaxLength(int value);
    public int realmGet$groupNameMaxLength();
    public void realmSet$groupNameMaxLength(int value);
    /**
     * This byte count is an int, so the largest value it can hold is 2,147,483,647 bytes, just
     * under 2 GiB. A larger limit cannot be represented without changing the field type here and
     * in every implementor.
     */
    public int realmGet$userCollectionMaxFileSizeInBytes();
    public void realmSet$userCollectionMaxFileSizeInBytes(int value);
    public int realmGet$userCollectionMaxFileCaptionLength();
    public void realmSet$userCollectionMaxFileCaptionLength(int value);
    String realmGet$secureFilesBaseUrlString();
    public void realmSet$secureFilesBaseUrlString(String value);
    public boolean realmGet$guestUserEnabled();
    public void realmSet$guestUserEnabled(boolean value);
    /**
     * Each minimum and maximum length is stored as its own field. Nothing in this interface keeps
     * a minimum at or below its matching maximum. For example, storing min 10 and max 5 succeeds,
     * and any consistency check has to happen in calling code.
     */
    public int realmGet$userFirstNameMaxLength();
    public void realmSet$userFirstNameMaxLength(int value);
    public int realmGet$userFirstNameMinLength();
    public void realmSet$userFirstNameMinLength(int value);
    public int realmGet$userLastNameMaxLength();
    public void realmSet$userLastNameMaxLength(int value);
    public int realmGet$userLastNameMinLength();
    public void realmSet$userLastNameMinLength(int value);
    public int realmGet$passwordMinLength();
    public void realmSet$passwordMinLength(int value);
    public int realmGet$passwordMaxLength();
    public void realmSet$passwordMaxLength(int value);
    public String realmGet$supportedMediaTypes();
    public void realmSet$supportedMediaTypes(String value);
    public boolean realmGet$mediaSharingEnabled();
    public void realmSet$mediaSharingEnabled(boolean value);
    /**
     * These call-feedback periods and delays are independent ints with no units fixed here. They
     * follow the same no-validation rule as the timeouts above.
     */
    public int realmGet$callFeedbackTookActionDelay();
    public void realmSet$callFeedbackTookActionDelay(int value);
    public int realmGet$callFeedbackRingingPeriod();
    public void realmSet$callFeedbackRingingPeriod(int value);
    public String realmGet$missedCallTemplate();
    public void realmSet$missedCallTemplate(String value);
    public int realmGet$showUserMissedCallInGroupTimeLimit();
    public void realmSet$showUserMissedCallInGroupTimeLimit(int value);
    public int realmGet$maxUsersInGroup();
    public void realmSet$maxUsersInGroup(int value);
    String realmGet$defaultProfileBackgroundPicture();
    public void realmSet$defaultProfileBackgroundPicture(String value);
    /**
     * This is a live list of related prize records, following the RealmList rules above. The point
     * values after it are separate ints, so changing the list does not change them.
     */
    public RealmList<InvitePrizeRealmObject> realmGet$invitePrizes();
    public void realmSet$invitePrizes(RealmList<InvitePrizeRealmObject> value);
    public int realmGet$pointsForInvite();
    public void realmSet$pointsForInvite(int value);
    public int realmGet$pointsForInvitedContactJoined();
    public void realmSet$pointsForInvitedContactJoined(int value);
    /**
     * This getter is public even without the modifier. As a primitive boolean field it reads false
     * until a value is set, because false is Java's default for boolean.
     */
    boolean realmGet$aiBotSystemDown();
    public void realmSet$aiBotSystemDown(boolean value);
    public String realmGet$aiBotExampleUserIds();
    public void realmSet$aiBotExampleUserIds(String value);
    public int realmGet$aiBotPerChatMaxAnswersCount();
    public void realmSet$aiBotPerChatMaxAnswersCount(int value);
    public int realmGet$aiBotMessageMaxLen();
    public void realmSet$aiBotMessageMaxLen(int value);
    /**
     * The remaining count and the maximum count are stored independently. For example, left can be
     * set to 12 while the maximum is 10, because no accessor here compares them.
     */
    public int realmGet$aiBotDailyChatAnswersLeft();
    public void realmSet$aiBotDailyChatAnswersLeft(int value);
    public int realmGet$aiBotDailyChatMaxAnswersCount();
    public void realmSet$aiBotDailyChatMaxAnswersCount(int value);
    public int realmGet$aiBotCustomFactsMaxCount();
    public void realmSet$aiBotCustomFactsMaxCount(int value);
    public int realmGet$aiBotCustomFactMaxLen();
    public void realmSet$aiBotCustomFactMaxLen(int value);
    /**
     * Both values are kept as raw Strings. Turning them into typed values happens outside this
     * interface, so the setter accepts any text, including text that a later conversion may fail
     * to parse.
     */
    public String realmGet$defaultCreateGroupTypeRaw();
    public void realmSet$defaultCreateGroupTypeRaw(String value);
    public String realmGet$liveConfiguratorRaw();
    public void realmSet$liveConfiguratorRaw(String value);
    public String realmGet$aiBotChatFooterMessage();
    public void realmSet$aiBotChatFooterMessage(String value);
    public String realmGet$defaultInviteProviderEmailSubject();
    public void realmSet$defaultInviteProviderEmailSubject(String value);
    public String realmGet$defaultInviteProviderEmailBody();
    public void realmSet$defaultInviteProviderEmailBody(String value);
    public String realmGet$customerSupportId();
    public void realmSet$customerSupportId(String value);
    /**
     * The string and boolean template lists are two separate RealmLists of different element
     * types. Each setter replaces only its own list and leaves the other unchanged.
     */
    public RealmList<GroupSettingsStringTemplateRealmObject> realmGet$groupSettingsStringTemplates();
    public void realmSet$groupSettingsStringTemplates(RealmList<GroupSettingsStringTemplateRealmObject> value);
    public RealmList<GroupSettingsBoolTemplateRealmObject> realmGet$groupSettingsBoolTemplates();
    public void realmSet$groupSettingsBoolTemplates(RealmList<GroupSettingsBoolTemplateRealmObject> value);
    public String realmGet$subscriptionTeaserMessage();
    public void realmSet$subscriptionTeaserMessage(String value);
    public String realmGet$firebaseWebApiKey();
    public void realmSet$firebaseWebApiKey(String value);
    public int realmGet$maxAddAsVendorRequestBulkSelection();
    public void realmSet$maxAddAsVendorRequestBulkSelection(int value);
    public int realmGet$maxAskAboutVendorSelection();
    public void realmSet$maxAskAboutVendorSelection(int value);
    public int realmGet$maxAskFriendsMessageLength();
    public void realmSet$maxAskFriendsMessageLength(int value);
    public int realmGet$massMessagesRecipientsMaxLength();
    public void realmSet$massMessagesRecipientsMaxLength(int value);
    public int realmGet$maxGroupsForUser();
    public void realmSet$maxGroupsForUser(int value);
    public int realmGet$callFeedbackMissedCallPeriod();
    public void realmSet$callFeedbackMissedCallPeriod(int value);
    public int realmGet$callFeedbackMissedCallNotificationPeriod();
    public void realmSet$callFeedbackMissedCallNotificationPeriod(int value);
    /**
     * These payment bounds are floats. A float holds exact whole numbers only up to 16,777,216,
     * and decimals such as 0.1 are stored approximately. A stored 0.1 may therefore compare
     * unequal to a freshly computed 0.1.
     */
    public float realmGet$jobOfferMinPaymentAmount();
    public void realmSet$jobOfferMinPaymentAmount(float value);
    public float realmGet$jobOfferMaxPaymentAmount();
    public void realmSet$jobOfferMaxPaymentAmount(float value);
    /**
     * The fee is an int, so it can hold whole percentages like 10 but not fractional ones like
     * 2.5. Any fractional rate would be cut off when converted to int before calling this setter.
     */
    public int realmGet$jobOfferFeePercentage();
    public void realmSet$jobOfferFeePercentage(int value);
    public int realmGet$jobActionCommentMaxLength();
    public void realmSet$jobActionCommentMaxLength(int value);
    /**
     * The count and size limits here follow the same int rules as above. The byte sizes are capped
     * at 2,147,483,647, and nothing enforces a positive value.
     */
    public int realmGet$jobReviewMaxAttachmentsCount();
    public void realmSet$jobReviewMaxAttachmentsCount(int value);
    public int realmGet$jobReviewMaxFileSizeInBytes();
    public void realmSet$jobReviewMaxFileSizeInBytes(int value);
    public int realmGet$userAndGroupPictureEdgeLength();
    public void realmSet$userAndGroupPictureEdgeLength(int value);
    public int realmGet$maxAvatarImageSizeInBytes();
    public void realmSet$maxAvatarImageSizeInBytes(int value);
    /**
     * Each payment-request minimum and maximum pair is stored in two unrelated ints. Keeping min
     * at or below max, and within any range callers expect, is not done by these accessors.
     */
    public int realmGet$paymentRequestMinTaxPercent();
    public void realmSet$paymentRequestMinTaxPercent(int value);
    public int realmGet$paymentRequestMaxTaxPercent();
    public void realmSet$paymentRequestMaxTaxPercent(int value);
    public int realmGet$paymentRequestMinShippingAndHandlingAmount();
    public void realmSet$paymentRequestMinShippingAndHandlingAmount(int value);
    public int realmGet$paymentRequestMaxShippingAndHandlingAmount();
    public void realmSet$paymentRequestMaxShippingAndHandlingAmount(int value);
    public int realmGet$paymentRequestMinDiscountAmount();
    public void realmSet$paymentRequestMinDiscountAmount(int value);
    public int realmGet$paymentRequestMaxDiscountAmount();
    public void realmSet$paymentRequestMaxDiscountAmount(int value);
    public int realmGet$paymentRequestMaxLineItemsCount();
    public void realmSet$paymentRequestMaxLineItemsCount(int value);
    public int realmGet$paymentRequestMaxLineItemQuantity();
    public void realmSet$paymentRequestMaxLineItemQuantity(int value);
    /**
     * Each step choice label is its own nullable String field. Adding a new step kind means adding
     * another getter and setter pair here, and every implementing class must then add it too.
     */
    public String realmGet$botAboutMeStepChoiceLabel();
    public void realmSet$botAboutMeStepChoiceLabel(String value);
    public String realmGet$botViewScheduleStepChoiceLabel();
    public void realmSet$botViewScheduleStepChoiceLabel(String value);
    public String realmGet$botLeaveMessageStepChoiceLabel();
    public void realmSet$botLeaveMessageStepChoiceLabel(String value);
    public String realmGet$botViewAddressStepChoiceLabel();
    public void realmSet$botViewAddressStepChoiceLabel(String value);
    public String realmGet$botViewBusinessProfileStepChoiceLabel();
    public void realmSet$botViewBusinessProfileStepChoiceLabel(String value);
    public String realmGet$botViewReviewsStepChoiceLabel();
    public void realmSet$botViewReviewsStepChoiceLabel(String value);
    public String realmGet$botScheduleMeetingStepChoiceLabel();
    public void realmSet$botScheduleMeetingStepChoiceLabel(String value);
    public String realmGet$botCallBackStepChoiceLabel();
    public void realmSet$botCallBackStepChoiceLabel(String value);
    public String realmGet$botViewDealStepChoiceLabel();
    public void realmSet$botViewDealStepChoiceLabel(String value);
    public String realmGet$botViewWorkExamplesStepChoiceLabel();
    public void realmSet$botViewWorkExamplesStepChoiceLabel(String value);
    public String realmGet$botPostReviewStepChoiceLabel();
    public void realmSet$botPostReviewStepChoiceLabel(String value);
    public String realmGet$botViewRecommendedVendorsStepChoiceLabel();
    public void realmSet$botViewRecommendedVendorsStepChoiceLabel(String value);
    public String realmGet$botViewWebsiteStepChoiceLabel();
    public void realmSet$botViewWebsiteStepChoiceLabel(String value);
    public String realmGet$botViewLinkedinLinkStepChoiceLabel();
    public void realmSet$botViewLinkedinLinkStepChoiceLabel(String value);
    public String realmGet$botViewFbLinkStepChoiceLabel();
    public void realmSet$botViewFbLinkStepChoiceLabel(String value);
    public String realmGet$botViewWhatsappLinkStepChoiceLabel();
    public void realmSet$botViewWhatsappLinkStepChoiceLabel(String value);
    public String realmGet$botViewInstagramLinkStepChoiceLabel();
    public void realmSet$botViewInstagramLinkStepChoiceLabel(String value);
    public String realmGet$botViewTiktokLinkStepChoiceLabel();
    public void realmSet$botViewTiktokLinkStepChoiceLabel(String value);
    public String realmGet$botViewTwitterLinkStepChoiceLabel();
    public void realmSet$botViewTwitterLinkStepChoiceLabel(String value);
    /**
     * The default opening and closing messages are stored as free text. The accessors neither trim
     * nor check them for length against the bot length limits below.
     */
    public String realmGet$defaultBotChoiceStepChoiceOpeningMessage();
    public void realmSet$defaultBotChoiceStepChoiceOpeningMessage(String value);
    public String realmGet$defaultBotFormStepClosingMessage();
    public void realmSet$defaultBotFormStepClosingMessage(String value);
    public String realmGet$defaultBotLeaveMessageStepClosingMessage();
    public void realmSet$defaultBotLeaveMessageStepClosingMessage(String value);
    public String realmGet$defaultBotViewBusinessProfileStepClosingMessage();
    public void realmSet$defaultBotViewBusinessProfileStepClosingMessage(String value);
    public String realmGet$defaultBotCallBackStepOpeningMessage();
    public void realmSet$defaultBotCallBackStepOpeningMessage(String value);
    public String realmGet$defaultBotScheduleMeetingStepOpeningMessage();
    public void realmSet$defaultBotScheduleMeetingStepOpeningMessage(String value);
    public String realmGet$defaultBotLeaveMessageInputStepOpeningMessage();
    public void realmSet$defaultBotLeaveMessageInputStepOpeningMessage(String value);
    public String realmGet$defaultBotPostReviewStepOpeningMessage();
    public void realmSet$defaultBotPostReviewStepOpeningMessage(String value);
    public String realmGet$defaultBotRecommendedVendorsStepOpeningMessage();
    public void realmSet$defaultBotRecommendedVendorsStepOpeningMessage(String value);
    public String realmGet$defaultBotViewWhatsappLinkStepOpeningMessage();
    public void realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewFbLinkStepOpeningMessage();
    public void realmSet$defaultBotViewFbLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewTiktokLinkStepOpeningMessage();
    public void realmSet$defaultBotViewTiktokLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewInstagramLinkStepOpeningMessage();
    public void realmSet$defaultBotViewInstagramLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewTwitterLinkStepOpeningMessage();
    public void realmSet$defaultBotViewTwitterLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewLinkedinLinkStepOpeningMessage();
    public void realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(String value);
    public String realmGet$defaultBotViewReviewsStepOpeningMessage();
    public void realmSet$defaultBotViewReviewsStepOpeningMessage(String value);
    /**
     * These length and count limits are stored as ints. They are not applied to the message
     * Strings above by anything in this interface.
     */
    public int realmGet$botMessageMaxLength();
    public void realmSet$botMessageMaxLength(int value);
    public int realmGet$botGreetingMessageMaxLength();
    public void realmSet$botGreetingMessageMaxLength(int value);
    public int realmGet$botStepItemLabelMaxLength();
    public void realmSet$botStepItemLabelMaxLength(int value);
    public int realmGet$botRecommendedVendorsMaxCount();
    public void realmSet$botRecommendedVendorsMaxCount(int value);
    public int realmGet$botEventTypeNameMaxLength();
    public void realmSet$botEventTypeNameMaxLength(int value);
    public int realmGet$botEventTypeDescriptionMaxLength();
    public void realmSet$botEventTypeDescriptionMaxLength(int value);
    /**
     * This list has the same element type as the file-extension list but is a separate field.
     * Replacing one list through its setter leaves the other as it was.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$tutorials();
    public void realmSet$tutorials(RealmList<GroupSettingsTemplateStringValueRealmObject> value);
    public String realmGet$botPromoFooterMessage();
    public void realmSet$botPromoFooterMessage(String value);
    public String realmGet$botPromoFooterDynamic();
    public void realmSet$botPromoFooterDynamic(String value);
    public String realmGet$contactSuggestPrimaryText();
    public void realmSet$contactSuggestPrimaryText(String value);
    public String realmGet$contactSuggestDisclaimerText();
    public void realmSet$contactSuggestDisclaimerText(String value);
    public String realmGet$contactSuggestButtonLabel();
    public void realmSet$contactSuggestButtonLabel(String value);
    /**
     * The upload-ahead and upload-behind counts are ints. The width and quality values after them
     * are floats with no range enforced here. For example, a quality of 1.5 or -1 is stored as
     * given.
     */
    public int realmGet$sharingUploadPhotosAheadNumber();
    public void realmSet$sharingUploadPhotosAheadNumber(int value);
    public int realmGet$sharingUploadPhotosBehindNumber();
    public void realmSet$sharingUploadPhotosBehindNumber(int value);
    public float realmGet$sharingPhotoMaxWidth();
    public void realmSet$sharingPhotoMaxWidth(float value);
    public float realmGet$sharingLargePhotoQuality();
    public void realmSet$sharingLargePhotoQuality(float value);
    public float realmGet$sharingSmallPhotoQuality();
    public void realmSet$sharingSmallPhotoQuality(float value);
    /**
     * The vendor name minimum and maximum follow the same rule as the other min/max pairs: the two
     * values are independent, and their order is not checked.
     */
    public int realmGet$vendorBusinessNameMinLength();
    public void realmSet$vendorBusinessNameMinLength(int value);
    public int realmGet$vendorBusinessNameMaxLength();
    public void realmSet$vendorBusinessNameMaxLength(int value);
    public int realmGet$productServicesTitleMaxLength();
    public void realmSet$productServicesTitleMaxLength(int value);
    public int realmGet$productServicesDescriptionMaxLength();
    public void realmSet$productServicesDescriptionMaxLength(int value);
    public String realmGet$taphireDownloadLink();
    public void realmSet$taphireDownloadLink(String value);
    public String realmGet$sampleThemeId();
    public void realmSet$sampleThemeId(String value);
    public int realmGet$maxVendorBusinessCategoriesCount();
    public void realmSet$maxVendorBusinessCategoriesCount(int value);
    /**
     * The mini-website length limits are ints, and the default titles are Strings. Each is read
     * and written on its own, so changing a limit does not shorten a title that is already stored.
     */
    public int realmGet$miniWebsiteTitleMaxLen();
    public void realmSet$miniWebsiteTitleMaxLen(int value);
    public int realmGet$miniWebsiteBioMaxLen();
    public void realmSet$miniWebsiteBioMaxLen(int value);
    public int realmGet$miniWebsiteItemTitleMaxLen();
    public void realmSet$miniWebsiteItemTitleMaxLen(int value);
    public String realmGet$miniWebsiteAboutMeItemDefaultTitle();
    public void realmSet$miniWebsiteAboutMeItemDefaultTitle(String value);
    public String realmGet$miniWebsiteVideoItemDefaultTitle();
    public void realmSet$miniWebsiteVideoItemDefaultTitle(String value);
    public int realmGet$miniWebsiteItemContactInfoJobTitleMaxLen();
    public void realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(int value);
    public int realmGet$miniWebsiteItemContactInfoAddressMaxLen();
    public void realmSet$miniWebsiteItemContactInfoAddressMaxLen(int value);
    public String realmGet$miniWebsiteWhatsappLinkItemDefaultTitle();
    public void realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(String value);
    public int realmGet$miniWebsiteFormItemHeaderMaxLen();
    public void realmSet$miniWebsiteFormItemHeaderMaxLen(int value);
    public int realmGet$miniWebsiteItemTextCollapseTextMaxLen();
    public void realmSet$miniWebsiteItemTextCollapseTextMaxLen(int value);
    public int realmGet$miniWebsiteFormItemThankYouMessageMaxLen();
    public void realmSet$miniWebsiteFormItemThankYouMessageMaxLen(int value);
    public String realmGet$miniWebsiteContactFormItemDefaultTitle();
    public void realmSet$miniWebsiteContactFormItemDefaultTitle(String value);
    public String realmGet$miniWebsiteFormItemDefaultTitle();
    public void realmSet$miniWebsiteFormItemDefaultTitle(String value);
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionName();
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionName(String value);
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail();
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(String value);
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionSubject();
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(String value);
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionMessage();
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(String value);
    public String realmGet$miniWebsiteContactFormItemDefaultThankYouMessage();
    public void realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(String value);
    public String realmGet$miniWebsiteContactFormInitItemDefaultTitle();
    public void realmSet$miniWebsiteContactFormInitItemDefaultTitle(String value);
    /**
     * These are count limits only. The lists they might limit are not linked to these fields, so
     * lowering a maximum does not remove any existing entries.
     */
    public int realmGet$socialBusinessCategoriesMaxCount();
    public void realmSet$socialBusinessCategoriesMaxCount(int value);
    public int realmGet$miniWebsiteItemPhotoAlbumMaxPhotos();
    public void realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(int value);
    public int realmGet$socialMediaMaxCount();
    public void realmSet$socialMediaMaxCount(int value);
    public int realmGet$socialLinksMaxCount();
    public void realmSet$socialLinksMaxCount(int value);
    public int realmGet$socialPostTitleMaxLength();
    public void realmSet$socialPostTitleMaxLength(int value);
    public int realmGet$socialPostTextMaxLength();
    public void realmSet$socialPostTextMaxLength(int value);
    public int realmGet$socialCommentTextMaxLength();
    public void realmSet$socialCommentTextMaxLength(int value);
    public String realmGet$miniWebsitePhotoAlbumItemDefaultTitle();
    public void realmSet$miniWebsitePhotoAlbumItemDefaultTitle(String value);
    public String realmGet$miniWebsiteViewReviewsItemDefaultTitle();
    public void realmSet$miniWebsiteViewReviewsItemDefaultTitle(String value);
    public String realmGet$miniWebsiteViewScheduleItemDefaultTitle();
    public void realmSet$miniWebsiteViewScheduleItemDefaultTitle(String value);
    public String realmGet$miniWebsiteViewAddressItemDefaultTitle();
    public void realmSet$miniWebsiteViewAddressItemDefaultTitle(String value);
    public String realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle();
    public void realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(String value);
    public String realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle();
    public void realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(String value);
    public String realmGet$miniWebsiteWriteReviewItemDefaultTitle();
    public void realmSet$miniWebsiteWriteReviewItemDefaultTitle(String value);
    /**
     * A day count stored as an int. Like every int here, it can be zero or negative unless calling
     * code rejects such values.
     */
    public int realmGet$miniWebsiteWarningDays();
    public void realmSet$miniWebsiteWarningDays(int value);
    /**
     * Links, messages and URL strings are stored as plain text. The setters do not check that a
     * value is a well-formed URL.
     */
    public String realmGet$botAssistantDownloadLink();
    public void realmSet$botAssistantDownloadLink(String value);
    public String realmGet$botAssistantPlayStoreDownloadLink();
    public void realmSet$botAssistantPlayStoreDownloadLink(String value);
    public String realmGet$botAssistantStopMessage();
    public void realmSet$botAssistantStopMessage(String value);
    public String realmGet$botAssistantStopMessageEmptyMenu();
    public void realmSet$botAssistantStopMessageEmptyMenu(String value);
    public String realmGet$googleConnectUrlString();
    public void realmSet$googleConnectUrlString(String value);
    /**
     * Each image kind is kept as three parallel String fields, one per suffix. Supporting another
     * suffix means adding a new pair for each image kind, and every implementor must add it too.
     */
    public String realmGet$growNetworkShareImageEN();
    public void realmSet$growNetworkShareImageEN(String value);
    public String realmGet$growNetworkShareImageHE();
    public void realmSet$growNetworkShareImageHE(String value);
    public String realmGet$growNetworkShareImageRO();
    public void realmSet$growNetworkShareImageRO(String value);
    /**
     * The header images follow the same three-field pattern as the images above. Each suffix's
     * value is set and read on its own, so one may be null while another is set.
     */
    public String realmGet$socialShareImageHeaderEN();
    public void realmSet$socialShareImageHeaderEN(String value);
    public String realmGet$socialShareImageHeaderHE();
    public void realmSet$socialShareImageHeaderHE(String value);
    public String realmGet$socialShareImageHeaderRO();
    public void realmSet$socialShareImageHeaderRO(String value);
    /**
     * The card images complete the three-field pattern. Writing one suffix's field never fills in
     * the others, so readers must handle each of the three separately.
     */
    public String realmGet$socialShareImageCardEN();
    public void realmSet$socialShareImageCardEN(String value);
    public String realmGet$socialShareImageCardHE();
    public void realmSet$socialShareImageCardHE(String value);
    public String realmGet$socialShareImageCardRO();
    public void realmSet$socialShareImageCardRO(String value);
}
