/*
 * Holds one large, flat set of configuration values persisted with Realm. These cover numeric
 * limits and page sizes, delays and timeouts, on/off flags, display texts and links, a link to a
 * theme object and several lists of nested Realm objects. Each public getter, is-method and setter
 * just forwards to the matching realmGet$ or realmSet$ method, and that method reads or writes the
 * private field of the same name. No method validates, converts, defaults or relates values, so
 * rules such as a minimum staying at or below its maximum rest entirely with the callers.
 */
package com.belravan.client.sdk.internal.realm.settings;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;

import io.realm.RealmList;
import io.realm.SettingsDataRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Extending RealmObject lets an instance be unmanaged or managed. An unmanaged instance is a plain
 * object whose fields hold the data. A managed instance is bound to a Realm and read through a
 * proxy subclass that overrides the realmGet$/realmSet$ methods, and in that case the private
 * fields here are not filled in. Code added to this class must therefore go through the accessors
 * rather than the fields. Managed instances also follow Realm's rules: writes happen only inside a
 * write transaction, and the object is used only on the thread that owns its Realm. The
 * implemented proxy interface names one realmGet$/realmSet$ pair per field, so renaming or
 * retyping a field means renaming its pair to match.
 */
public class SettingsDataRealmObject extends RealmObject implements SettingsDataRealmObjectRealmProxyInterface {

    /**
     * Link to a separate ThemeIdRealmObject, not a copied value. A fresh unmanaged instance holds
     * null here until setDefaultThemeId runs, so every reader must allow for a missing theme.
     */
    private ThemeIdRealmObject defaultThemeId;
    /**
     * The int limits from here on start at 0 on a new unmanaged instance, so a 0 read back cannot
     * tell an explicit zero from a value that was never written.
     */
    private int maxUsersInGroup;
    private int maxGroupsForUser;
    /**
     * A byte count in an int caps the storable limit at 2,147,483,647 bytes, just under 2 GiB.
     * Widening this value to compare it with a long file length keeps the check correct. Narrowing
     * a 3,000,000,000-byte length to int instead would wrap it to -1,294,967,296.
     */
    private int maxAvatarImageSizeInBytes;
    /**
     * Minimum and maximum name lengths are independent ints. Nothing here keeps a minimum at or
     * below its maximum, so a pair written as 3 and 2 is returned exactly as 3 and 2.
     */
    private int userFirstNameMinLength;
    private int userFirstNameMaxLength;
    private int userLastNameMinLength;
    private int userLastNameMaxLength;
    /**
     * Vendor business name bounds follow the same unchecked min/max pattern as the user name
     * fields above; each of the four is read and written on its own.
     */
    private int vendorBusinessNameMinLength;
    private int vendorBusinessNameMaxLength;
    /**
     * Single upper bounds with no matching minimum field in this class, so any lower limit for
     * these texts is not held here.
     */
    private int userAboutMaxLength;
    private int jobActionCommentMaxLength;
    /**
     * Job offer amounts are floats, which keep about seven significant digits. A value such as
     * 123456.78 is held as the nearest float, 123456.78125, and widening it to double shows that
     * exact binary value.
     */
    private float jobOfferMinPaymentAmount;
    private float jobOfferMaxPaymentAmount;
    /**
     * Payment request limits are ints, so amounts here are whole units. A shipping maximum of 50
     * comes back as 50 with no fractional part, unlike the float job offer amounts above.
     */
    private int paymentRequestMaxLineItemsCount;
    private int paymentRequestMaxLineItemQuantity;
    private int paymentRequestMinShippingAndHandlingAmount;
    private int paymentRequestMaxShippingAndHandlingAmount;
    private int paymentRequestMinDiscountAmount;
    private int paymentRequestMaxDiscountAmount;
    /**
     * Tax percents are kept as written: 17 is returned as 17, not 0.17, so any division by 100 is
     * left to the caller.
     */
    private int paymentRequestMinTaxPercent;
    private int paymentRequestMaxTaxPercent;
    /**
     * A whole-number percentage. A caller taking a 10 percent fee on 250 computes 250 * 10 / 100 =
     * 25 itself, since no helper here applies it.
     */
    private int jobOfferFeePercentage;
    /**
     * Byte and count limits for review attachments. Like every int here, they accept negative
     * values, which are stored and returned unchanged.
     */
    private int jobReviewMaxFileSizeInBytes;
    private int jobReviewMaxAttachmentsCount;
    /**
     * Has the same int byte ceiling as maxAvatarImageSizeInBytes. Collection and review size
     * limits are separate fields and need not match.
     */
    private int userCollectionMaxFileSizeInBytes;
    private int userCollectionMaxFileCaptionLength;
    private String defaultProfileBackgroundPicture;
    private String customerSupportId;
    private int groupNameMaxLength;
    /**
     * One edge length shared by user and group pictures. This object gives no separate width and
     * height.
     */
    private int userAndGroupPictureEdgeLength;
    /**
     * Selection and category caps kept as plain counts; each is set and read on its own, with no
     * cross-check against the others.
     */
    private int maxVendorBusinessCategoriesCount;
    private int maxAskAboutVendorSelection;
    private int maxAddAsVendorRequestBulkSelection;
    private int maxAskFriendsMessageLength;
    /**
     * Another unchecked min/max pair. A minimum of 8 with a maximum of 0, as on an object where
     * only the minimum was set, is returned as is.
     */
    private int passwordMinLength;
    private int passwordMaxLength;
    /**
     * Delays and timeouts from here on are bare ints with no unit recorded in this class. A 30
     * stored here is returned as 30, and every reader must agree on the unit it means.
     */
    private int groupConnectionDelay;
    private int temporaryDisconnectedTimeout;
    /**
     * Photo sizing and quality are floats with no range check. A quality of 1.5f or NaN is stored
     * and returned unchanged, so any clamping is left to the caller.
     */
    private float sharingPhotoMaxWidth;
    private float sharingSmallPhotoQuality;
    private float sharingLargePhotoQuality;
    /**
     * Counts of photos behind and ahead are two separate ints; setting one does not change the
     * other.
     */
    private int sharingUploadPhotosBehindNumber;
    private int sharingUploadPhotosAheadNumber;
    /**
     * Four independent auto-disconnect timeouts, one per situation in each name. No fallback
     * exists between them, so an unset one reads 0 rather than taking
     * leftAloneAutoDisconnectTimeout.
     */
    private int leftAloneAutoDisconnectTimeout;
    private int leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    private int leftAloneOnOthersReconnectAutoDisconnectTimeout;
    private int autoDisconnectTimeoutOnNeverLiveGroup;
    /**
     * Booleans start false on a fresh unmanaged instance, so this flag reads as disabled until
     * something sets it true.
     */
    private boolean mediaSharingEnabled;
    /**
     * Call feedback timings are separate ints with no ordering kept between them. They can be set
     * in any order and to any values.
     */
    private int callFeedbackRingingPeriod;
    private int callFeedbackMissedCallPeriod;
    private int callFeedbackTookActionDelay;
    private int callFeedbackMissedCallNotificationPeriod;
    private int consolidatedNotificationRefreshTime;
    /**
     * A single text template returned exactly as stored; this class fills in no placeholders.
     */
    private String missedCallTemplate;
    /**
     * Page sizes and list limits are independent. A 0, which an unset unmanaged instance holds, is
     * returned unchanged, so any paging or division by this value sees 0.
     */
    private int groupListPageSize;
    private int groupSearchPageSize;
    private int exploreGroupsPageSize;
    private int mainExploreSectionGroupsLimit;
    private int userDirectoryPageSize;
    private int messagingPageSize;
    private int userListAndSearchPageSize;
    /**
     * The base address is kept as a String, not a URL object, so it is never parsed or validated
     * when set.
     */
    private String secureFilesBaseUrlString;
    /**
     * The default icon is one String. The fileExtensionToIcons list below is a separate field, and
     * nothing here consults one when the other is missing.
     */
    private String defaultFileIcon;
    /**
     * Lists of nested Realm objects. Unmanaged, they are null until a list is set. A managed
     * instance hands back a live RealmList, which may be empty but is not null.
     */
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIcons;
    /**
     * Uses the same element type as fileExtensionToIcons, but the lists are separate fields;
     * adding to one leaves the other unchanged.
     */
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsTemplateStringValueRealmObject> tutorials;
    /**
     * Elements keep the order in which they were stored. This class offers no lookup by MIME type,
     * so finding one entry means walking the list.
     */
    @SuppressWarnings("unused")
    private RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptions;
    /**
     * Supported types are single Strings, not lists; splitting them into separate entries is up to
     * the reader.
     */
    private String supportedFileTypes;
    private String supportedMediaTypes;
    /**
     * Kept as an unparsed String; no conversion to a richer type happens in this class.
     */
    private String defaultCreateGroupTypeRaw;
    /**
     * A time limit as an int in an unstated unit, stored and returned without change.
     */
    private int showUserMissedCallInGroupTimeLimit;
    /**
     * Point values are ints. A reader totalling several events multiplies them itself, for example
     * 4 invites at 10 points each give 40.
     */
    private int pointsForInvite;
    private int pointsForInvitedContactJoined;
    /**
     * Prizes are separate Realm objects held by reference in order. Removing an element from a
     * managed list only drops the link; it does not delete that object from the Realm.
     */
    @SuppressWarnings("unused")
    private RealmList<InvitePrizeRealmObject> invitePrizes;
    /**
     * Whole miles in an int. Converting to kilometres is the caller's job: 25 miles times 1.609344
     * gives 40.2336 km.
     */
    private int defaultSearchRadiusMiles;
    /**
     * Subject and body are separate fields for each invite kind. Changing a friend invite subject
     * leaves the provider invite texts as they were.
     */
    private String defaultInviteFriendEmailSubject;
    private String defaultInviteFriendEmailBody;
    private String defaultInviteProviderEmailSubject;
    private String defaultInviteProviderEmailBody;
    /**
     * The flag and the three texts below are independent fields. Setting the flag true does not
     * require the texts to be non-null, so readers check each text.
     */
    private boolean contactSuggestShow;
    private String contactSuggestPrimaryText;
    private String contactSuggestButtonLabel;
    private String contactSuggestDisclaimerText;
    /**
     * Links are plain Strings, stored without parsing or validation.
     */
    private String taphireDownloadLink;
    private String contactsAppSiteLink;
    /**
     * Boolean and String templates sit in two lists of different element types, so a reader
     * needing both walks both lists.
     */
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplates;
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplates;
    /**
     * Two separate booleans, both false until set on an unmanaged instance.
     */
    private boolean guestUserEnabled;
    private boolean guessUserGeolocation;
    private String firebaseWebApiKey;
    /**
     * Another raw String, kept unparsed; any interpretation happens outside this class.
     */
    private String liveConfiguratorRaw;
    /**
     * Three parallel fields per image, one for each suffix. This class has no lookup by language,
     * so the caller chooses which getter to use.
     */
    private String socialShareImageHeaderEN;
    private String socialShareImageHeaderRO;
    private String socialShareImageHeaderHE;
    private String socialShareImageCardEN;
    private String socialShareImageCardRO;
    private String socialShareImageCardHE;
    /**
     * Social content limits are independent ints: text lengths and item counts, each returned as
     * stored.
     */
    private int socialPostTextMaxLength;
    private int socialCommentTextMaxLength;
    private int socialLinksMaxCount;
    private int socialMediaMaxCount;
    private int socialBusinessCategoriesMaxCount;
    private int socialPostTitleMaxLength;
    /**
     * The same three-suffix pattern as the social share images, held in separate Strings.
     */
    private String growNetworkShareImageEN;
    private String growNetworkShareImageRO;
    private String growNetworkShareImageHE;
    /**
     * Written through a setter whose parameter is named googleUrl; the value still lands in this
     * field.
     */
    private String googleConnectUrlString;
    /**
     * Bot text and list limits, stored as ints with no relation enforced among them.
     */
    private int botGreetingMessageMaxLength;
    private int botMessageMaxLength;
    private int botStepItemLabelMaxLength;
    private int botEventTypeNameMaxLength;
    private int botEventTypeDescriptionMaxLength;
    private int massMessagesRecipientsMaxLength;
    /**
     * Bot download links and fixed messages, each a nullable String with no format check.
     */
    private String botAssistantDownloadLink;
    private String botAssistantStopMessage;
    private String botAssistantStopMessageEmptyMenu;
    private String botAssistantPlayStoreDownloadLink;
    private String botPromoFooterMessage;
    private String botPromoFooterDynamic;
    private String aiBotChatFooterMessage;

    /**
     * Each bot step label is its own String; there is no map from step kind to label. Adding a
     * step kind means adding a field, its getter and setter, and its realmGet$/realmSet$ pair
     * together. Realm also treats a new field as a schema change, which needs a migration or a
     * reset of the stored Realm.
     */
    private String botAboutMeStepChoiceLabel;
    private String botScheduleMeetingStepChoiceLabel;
    private String botViewScheduleStepChoiceLabel;
    private String botViewAddressStepChoiceLabel;
    private String botViewWebsiteStepChoiceLabel;
    private String botViewReviewsStepChoiceLabel;
    private String botViewWorkExamplesStepChoiceLabel;
    private String botViewBusinessProfileStepChoiceLabel;
    private String botLeaveMessageStepChoiceLabel;
    private String botCallBackStepChoiceLabel;
    private String botPostReviewStepChoiceLabel;

    /**
     * Default opening and closing texts per bot step, independent of the labels above. A label can
     * be set while its message stays null.
     */
    private String defaultBotScheduleMeetingStepOpeningMessage;
    private String defaultBotChoiceStepChoiceOpeningMessage;
    private String defaultBotFormStepClosingMessage;
    private String defaultBotViewBusinessProfileStepClosingMessage;
    private String defaultBotViewReviewsStepOpeningMessage;
    private String defaultBotPostReviewStepOpeningMessage;

    /**
     * Labels for each link-style bot step, one String per kind.
     */
    private String botViewWhatsappLinkStepChoiceLabel;
    private String botViewInstagramLinkStepChoiceLabel;
    private String botViewFbLinkStepChoiceLabel;
    private String botViewTiktokLinkStepChoiceLabel;
    private String botViewTwitterLinkStepChoiceLabel;
    private String botViewLinkedinLinkStepChoiceLabel;
    private String botViewDealStepChoiceLabel;

    /**
     * One opening message per link kind, set separately from the matching label above.
     */
    private String defaultBotViewWhatsappLinkStepOpeningMessage;
    private String defaultBotViewInstagramLinkStepOpeningMessage;
    private String defaultBotViewFbLinkStepOpeningMessage;
    private String defaultBotViewTwitterLinkStepOpeningMessage;
    private String defaultBotViewLinkedinLinkStepOpeningMessage;
    private String defaultBotViewTiktokLinkStepOpeningMessage;

    /**
     * The remaining default bot messages, each returned exactly as stored.
     */
    private String defaultBotLeaveMessageInputStepOpeningMessage;
    private String defaultBotLeaveMessageStepClosingMessage;
    private String defaultBotCallBackStepOpeningMessage;

    /**
     * Default titles for mini website items, one String per item kind.
     */
    private String miniWebsiteViewScheduleItemDefaultTitle;
    private String miniWebsiteScheduleMeetingLinkItemDefaultTitle;
    private String miniWebsiteWhatsappLinkItemDefaultTitle;
    private String miniWebsiteViewReviewsItemDefaultTitle;
    private String miniWebsiteWriteReviewItemDefaultTitle;
    private String miniWebsiteScheduleMeetingInlineItemDefaultTitle;
    private String miniWebsitePhotoAlbumItemDefaultTitle;
    /**
     * The only int in this run of title fields. It defaults to 0 when unset, like the other ints.
     */
    private int miniWebsiteItemPhotoAlbumMaxPhotos;
    private String miniWebsiteVideoItemDefaultTitle;
    private String miniWebsiteFormItemDefaultTitle;
    private String miniWebsiteContactFormItemDefaultTitle;
    /**
     * Length caps for mini website texts are separate ints. A caller checking a 40-character title
     * against a cap of 30 compares them itself.
     */
    private int miniWebsiteItemTitleMaxLen;
    private int miniWebsiteTitleMaxLen;
    private int miniWebsiteBioMaxLen;
    private int miniWebsiteItemTextCollapseTextMaxLen;
    private int miniWebsiteFormItemThankYouMessageMaxLen;
    private int miniWebsiteFormItemHeaderMaxLen;
    private int miniWebsiteItemContactInfoJobTitleMaxLen;
    private int miniWebsiteItemContactInfoAddressMaxLen;
    /**
     * A single message String stored among the mini website fields.
     */
    private String subscriptionTeaserMessage;
    private String miniWebsiteAboutMeItemDefaultTitle;
    private String miniWebsiteViewAddressItemDefaultTitle;
    private String miniWebsiteContactFormInitItemDefaultTitle;
    /**
     * Default texts for contact form items, each its own nullable String.
     */
    private String miniWebsiteContactFormItemDefaultThankYouMessage;
    private String miniWebsiteContactFormItemDefaultQuestionName;
    private String miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    private String miniWebsiteContactFormItemDefaultQuestionSubject;
    private String miniWebsiteContactFormItemDefaultQuestionMessage;
    /**
     * A count of days as an int. Turning it into a date, for example adding 7 days to a start
     * date, is left to the caller.
     */
    private int miniWebsiteWarningDays;

    /**
     * A plain String, unlike defaultThemeId, which links a ThemeIdRealmObject; the two fields are
     * not connected here.
     */
    private String sampleThemeId;

    /**
     * AI bot length and count caps, stored as independent ints.
     */
    private int aiBotMessageMaxLen;
    /**
     * One String, not a list; this class does not split it into separate ids.
     */
    private String aiBotExampleUserIds;
    private int aiBotCustomFactMaxLen;
    private int aiBotCustomFactsMaxCount;

    /**
     * Title and description caps for products and services, set and read separately.
     */
    private int productServicesTitleMaxLength;
    private int productServicesDescriptionMaxLength;

    /**
     * No relation is kept between answers left and the two maximums. Setting 7 left with a daily
     * maximum of 5 stores both as given.
     */
    private int aiBotDailyChatAnswersLeft;
    private int aiBotDailyChatMaxAnswersCount;
    private int aiBotPerChatMaxAnswersCount;
    /**
     * Defaults to false on an unmanaged instance, so an unset object reads as not down.
     */
    private boolean aiBotSystemDown;

    /**
     * A count cap for recommended vendors, with its label and opening message in the two String
     * fields below.
     */
    private int botRecommendedVendorsMaxCount;
    private String botViewRecommendedVendorsStepChoiceLabel;

    private String defaultBotRecommendedVendorsStepOpeningMessage;


    /**
     * Reads through realmGet$ rather than the field, so a managed proxy answers from the database.
     * Null means no theme link is stored.
     */
    public ThemeIdRealmObject getDefaultThemeId() {
        return realmGet$defaultThemeId();
    }

    /**
     * Accepts null, which clears the link. On a managed object this call must run inside a Realm
     * write transaction, or Realm throws IllegalStateException.
     */
    public void setDefaultThemeId(ThemeIdRealmObject defaultThemeId) {
        realmSet$defaultThemeId(defaultThemeId);
    }

    /**
     * Returns the stored count with no floor or default substitution, so 0 comes back as 0.
     */
    public int getMaxUsersInGroup() {
        return realmGet$maxUsersInGroup();
    }

    /**
     * Takes a primitive int. Passing an Integer that is null fails with NullPointerException
     * during unboxing at the call, before this method runs.
     */
    public void setMaxUsersInGroup(int maxUsersInGroup) {
        realmSet$maxUsersInGroup(maxUsersInGroup);
    }

    public int getMaxGroupsForUser() {
        return realmGet$maxGroupsForUser();
    }

    public void setMaxGroupsForUser(int maxGroupsForUser) {
        realmSet$maxGroupsForUser(maxGroupsForUser);
    }

    /**
     * A stored 5242880 is 5 × 1024 × 1024 bytes. The getter hands back that raw number without
     * converting to kilobytes or megabytes.
     */
    public int getMaxAvatarImageSizeInBytes() {
        return realmGet$maxAvatarImageSizeInBytes();
    }

    public void setMaxAvatarImageSizeInBytes(int maxAvatarImageSizeInBytes) {
        realmSet$maxAvatarImageSizeInBytes(maxAvatarImageSizeInBytes);
    }

    /**
     * Read independently of the maximum. A caller validating a first name checks both bounds
     * itself.
     */
    public int getUserFirstNameMinLength() {
        return realmGet$userFirstNameMinLength();
    }

    public void setUserFirstNameMinLength(int userFirstNameMinLength) {
        realmSet$userFirstNameMinLength(userFirstNameMinLength);
    }

    /**
     * To check a 12-character name against a minimum of 2 and this maximum of 10, a caller calls
     * both getters and compares; nothing here combines them.
     */
    public int getUserFirstNameMaxLength() {
        return realmGet$userFirstNameMaxLength();
    }

    public void setUserFirstNameMaxLength(int userFirstNameMaxLength) {
        realmSet$userFirstNameMaxLength(userFirstNameMaxLength);
    }

    /**
     * Last name bounds are read the same way as first name bounds, each from its own field.
     */
    public int getUserLastNameMinLength() {
        return realmGet$userLastNameMinLength();
    }

    public void setUserLastNameMinLength(int userLastNameMinLength) {
        realmSet$userLastNameMinLength(userLastNameMinLength);
    }

    /**
     * Returns the maximum alone. Nothing here compares it with getUserLastNameMinLength.
     */
    public int getUserLastNameMaxLength() {
        return realmGet$userLastNameMaxLength();
    }

    public void setUserLastNameMaxLength(int userLastNameMaxLength) {
        realmSet$userLastNameMaxLength(userLastNameMaxLength);
    }

    /**
     * Paired with getVendorBusinessNameMaxLength only by name, never by code.
     */
    public int getVendorBusinessNameMinLength() {
        return realmGet$vendorBusinessNameMinLength();
    }

    /**
     * Writing a new minimum does not touch the maximum, so updating both bounds takes two setter
     * calls. On a managed object, both calls belong in one transaction if readers must never see
     * them half-changed.
     */
    public void setVendorBusinessNameMinLength(
            int vendorBusinessNameMinLength) {
        realmSet$vendorBusinessNameMinLength(vendorBusinessNameMinLength);
    }

    public int getVendorBusinessNameMaxLength() {
        return realmGet$vendorBusinessNameMaxLength();
    }

    public void setVendorBusinessNameMaxLength(
            int vendorBusinessNameMaxLength) {
        realmSet$vendorBusinessNameMaxLength(vendorBusinessNameMaxLength);
    }

    /**
     * Returns the cap as stored. A negative value written earlier comes back negative.
     */
    public int getUserAboutMaxLength() {
        return realmGet$userAboutMaxLength();
    }

    public void setUserAboutMaxLength(int userAboutMaxLength) {
        realmSet$userAboutMaxLength(userAboutMaxLength);
    }

    /**
     * A single length cap, returned unchanged.
     */
    public int getJobActionCommentMaxLength() {
        return realmGet$jobActionCommentMaxLength();
    }

    public void setJobActionCommentMaxLength(int jobActionCommentMaxLength) {
        realmSet$jobActionCommentMaxLength(jobActionCommentMaxLength);
    }

    /**
     * Returns a float. Widening to double shows the exact stored value, for example 0.1f becomes
     * 0.10000000149011612.
     */
    public float getJobOfferMinPaymentAmount() {
        return realmGet$jobOfferMinPaymentAmount();
    }

    /**
     * Any float is stored, including NaN, infinities and negatives. A NaN minimum makes every
     * numeric comparison with it false.
     */
    public void setJobOfferMinPaymentAmount(float jobOfferMinPaymentAmount) {
        realmSet$jobOfferMinPaymentAmount(jobOfferMinPaymentAmount);
    }

    public float getJobOfferMaxPaymentAmount() {
        return realmGet$jobOfferMaxPaymentAmount();
    }

    /**
     * Storing a maximum below the minimum is not prevented; both values are kept exactly as
     * written.
     */
    public void setJobOfferMaxPaymentAmount(
            float jobOfferMaxPaymentAmount) {
        realmSet$jobOfferMaxPaymentAmount(jobOfferMaxPaymentAmount);
    }

    /**
     * An item count limit. A request with 12 items against a stored 10 is over it only if the
     * caller compares them.
     */
    public int getPaymentRequestMaxLineItemsCount() {
        return realmGet$paymentRequestMaxLineItemsCount();
    }

    public void setPaymentRequestMaxLineItemsCount(
            int paymentRequestMaxLineItemsCount) {
        realmSet$paymentRequestMaxLineItemsCount(paymentRequestMaxLineItemsCount);
    }

    /**
     * A per-item quantity cap, kept apart from the line item count above.
     */
    public int getPaymentRequestMaxLineItemQuantity() {
        return realmGet$paymentRequestMaxLineItemQuantity();
    }

    public void setPaymentRequestMaxLineItemQuantity(
            int paymentRequestMaxLineItemQuantity) {
        realmSet$paymentRequestMaxLineItemQuantity(paymentRequestMaxLineItemQuantity);
    }

    /**
     * Whole-unit minimum; a stored 0 and an unset field read the same.
     */
    public int getPaymentRequestMinShippingAndHandlingAmount() {
        return realmGet$paymentRequestMinShippingAndHandlingAmount();
    }

    public void setPaymentRequestMinShippingAndHandlingAmount(
            int paymentRequestMinShippingAndHandlingAmount) {
        realmSet$paymentRequestMinShippingAndHandlingAmount(paymentRequestMinShippingAndHandlingAmount);
    }

    /**
     * Whole-unit maximum, held independently of the minimum.
     */
    public int getPaymentRequestMaxShippingAndHandlingAmount() {
        return realmGet$paymentRequestMaxShippingAndHandlingAmount();
    }

    public void setPaymentRequestMaxShippingAndHandlingAmount(
            int paymentRequestMaxShippingAndHandlingAmount) {
        realmSet$paymentRequestMaxShippingAndHandlingAmount(paymentRequestMaxShippingAndHandlingAmount);
    }

    /**
     * Discount bounds are plain ints; this class applies no discount.
     */
    public int getPaymentRequestMinDiscountAmount() {
        return realmGet$paymentRequestMinDiscountAmount();
    }

    public void setPaymentRequestMinDiscountAmount(
            int paymentRequestMinDiscountAmount) {
        realmSet$paymentRequestMinDiscountAmount(paymentRequestMinDiscountAmount);
    }

    /**
     * Returns the stored maximum discount unchanged.
     */
    public int getPaymentRequestMaxDiscountAmount() {
        return realmGet$paymentRequestMaxDiscountAmount();
    }

    public void setPaymentRequestMaxDiscountAmount(
            int paymentRequestMaxDiscountAmount) {
        realmSet$paymentRequestMaxDiscountAmount(paymentRequestMaxDiscountAmount);
    }

    /**
     * Returns 17 as 17. Tax of 17 percent on 200 is 200 * 17 / 100 = 34, but only when the caller
     * divides by 100.
     */
    public int getPaymentRequestMinTaxPercent() {
        return realmGet$paymentRequestMinTaxPercent();
    }

    public void setPaymentRequestMinTaxPercent(
            int paymentRequestMinTaxPercent) {
        realmSet$paymentRequestMinTaxPercent(paymentRequestMinTaxPercent);
    }

    /**
     * The upper tax bound, not checked against the lower one.
     */
    public int getPaymentRequestMaxTaxPercent() {
        return realmGet$paymentRequestMaxTaxPercent();
    }

    public void setPaymentRequestMaxTaxPercent(
            int paymentRequestMaxTaxPercent) {
        realmSet$paymentRequestMaxTaxPercent(paymentRequestMaxTaxPercent);
    }

    /**
     * With int math, 250 * 10 / 100 = 25, but 25 * 10 / 100 = 2, since 250 / 100 truncates.
     * Callers wanting fractions use floating point.
     */
    public int getJobOfferFeePercentage() {
        return realmGet$jobOfferFeePercentage();
    }

    public void setJobOfferFeePercentage(int jobOfferFeePercentage) {
        realmSet$jobOfferFeePercentage(jobOfferFeePercentage);
    }

    /**
     * A byte ceiling in an int, with the same 2,147,483,647 top as the avatar limit.
     */
    public int getJobReviewMaxFileSizeInBytes() {
        return realmGet$jobReviewMaxFileSizeInBytes();
    }

    public void setJobReviewMaxFileSizeInBytes(
            int jobReviewMaxFileSizeInBytes) {
        realmSet$jobReviewMaxFileSizeInBytes(jobReviewMaxFileSizeInBytes);
    }

    /**
     * A count of attachments, separate from their byte size.
     */
    public int getJobReviewMaxAttachmentsCount() {
        return realmGet$jobReviewMaxAttachmentsCount();
    }

    public void setJobReviewMaxAttachmentsCount(
            int jobReviewMaxAttachmentsCount) {
        realmSet$jobReviewMaxAttachmentsCount(jobReviewMaxAttachmentsCount);
    }

    /**
     * Returns the byte cap for collection files as stored.
     */
    public int getUserCollectionMaxFileSizeInBytes() {
        return realmGet$userCollectionMaxFileSizeInBytes();
    }

    public void setUserCollectionMaxFileSizeInBytes(
            int userCollectionMaxFileSizeInBytes) {
        realmSet$userCollectionMaxFileSizeInBytes(userCollectionMaxFileSizeInBytes);
    }

    /**
     * A caption length cap, independent of the file size cap.
     */
    public int getUserCollectionMaxFileCaptionLength() {
        return realmGet$userCollectionMaxFileCaptionLength();
    }

    public void setUserCollectionMaxFileCaptionLength(
            int userCollectionMaxFileCaptionLength) {
        realmSet$userCollectionMaxFileCaptionLength(userCollectionMaxFileCaptionLength);
    }

    /**
     * Returns whatever String was stored, including an empty one. No trimming or default
     * substitution is done here.
     */
    public String getDefaultProfileBackgroundPicture() {
        return realmGet$defaultProfileBackgroundPicture();
    }

    public void setDefaultProfileBackgroundPicture(
            String defaultProfileBackgroundPicture) {
        realmSet$defaultProfileBackgroundPicture(defaultProfileBackgroundPicture);
    }

    /**
     * Returns the stored id String or null, without lookup or parsing.
     */
    public String getCustomerSupportId() {
        return realmGet$customerSupportId();
    }

    public void setCustomerSupportId(String customerSupportId) {
        realmSet$customerSupportId(customerSupportId);
    }

    /**
     * A single cap on group name length.
     */
    public int getGroupNameMaxLength() {
        return realmGet$groupNameMaxLength();
    }

    public void setGroupNameMaxLength(int groupNameMaxLength) {
        realmSet$groupNameMaxLength(groupNameMaxLength);
    }

    /**
     * A value of 512 describes one side. The pixel count of a square picture at that edge, 512 ×
     * 512 = 262144, is the caller's calculation.
     */
    public int getUserAndGroupPictureEdgeLength() {
        return realmGet$userAndGroupPictureEdgeLength();
    }

    public void setUserAndGroupPictureEdgeLength(
            int userAndGroupPictureEdgeLength) {
        realmSet$userAndGroupPictureEdgeLength(userAndGroupPictureEdgeLength);
    }

    /**
     * A category count cap, returned as stored.
     */
    public int getMaxVendorBusinessCategoriesCount() {
        return realmGet$maxVendorBusinessCategoriesCount();
    }

    public void setMaxVendorBusinessCategoriesCount(
            int maxVendorBusinessCategoriesCount) {
        realmSet$maxVendorBusinessCategoriesCount(maxVendorBusinessCategoriesCount);
    }

    /**
     * Selection limits for two different flows live in separate fields; this one does not affect
     * maxAddAsVendorRequestBulkSelection.
     */
    public int getMaxAskAboutVendorSelection() {
        return realmGet$maxAskAboutVendorSelection();
    }

    public void setMaxAskAboutVendorSelection(
            int maxAskAboutVendorSelection) {
        realmSet$maxAskAboutVendorSelection(maxAskAboutVendorSelection);
    }

    /**
     * The bulk selection cap, independent of the previous one.
     */
    public int getMaxAddAsVendorRequestBulkSelection() {
        return realmGet$maxAddAsVendorRequestBulkSelection();
    }

    public void setMaxAddAsVendorRequestBulkSelection(
            int maxAddAsVendorRequestBulkSelection) {
        realmSet$maxAddAsVendorRequestBulkSelection(maxAddAsVendorRequestBulkSelection);
    }

    /**
     * A message length cap stored as an int.
     */
    public int getMaxAskFriendsMessageLength() {
        return realmGet$maxAskFriendsMessageLength();
    }

    public void setMaxAskFriendsMessageLength(int maxAskFriendsMessageLength) {
        realmSet$maxAskFriendsMessageLength(maxAskFriendsMessageLength);
    }

    /**
     * The password minimum comes from its own field. Setting the maximum never moves it.
     */
    public int getPasswordMinLength() {
        return realmGet$passwordMinLength();
    }

    public void setPasswordMinLength(int passwordMinLength) {
        realmSet$passwordMinLength(passwordMinLength);
    }

    /**
     * Returns the maximum alone. A stored 0 comes back as 0, not as "no limit".
     */
    public int getPasswordMaxLength() {
        return realmGet$passwordMaxLength();
    }

    public void setPasswordMaxLength(int passwordMaxLength) {
        realmSet$passwordMaxLength(passwordMaxLength);
    }

    /**
     * A delay in an unstated unit, returned without conversion.
     */
    public int getGroupConnectionDelay() {
        return realmGet$groupConnectionDelay();
    }

    public void setGroupConnectionDelay(int groupConnectionDelay) {
        realmSet$groupConnectionDelay(groupConnectionDelay);
    }

    /**
     * A timeout returned as stored; no unit conversion is done here.
     */
    public int getTemporaryDisconnectedTimeout() {
        return realmGet$temporaryDisconnectedTimeout();
    }

    public void setTemporaryDisconnectedTimeout(
            int temporaryDisconnectedTimeout) {
        realmSet$temporaryDisconnectedTimeout(temporaryDisconnectedTimeout);
    }

    /**
     * A float width. A caller sizing a bitmap rounds it itself, for example Math.round(1080.6f) =
     * 1081, since no integer copy is kept.
     */
    public float getSharingPhotoMaxWidth() {
        return realmGet$sharingPhotoMaxWidth();
    }

    public void setSharingPhotoMaxWidth(float sharingPhotoMaxWidth) {
        realmSet$sharingPhotoMaxWidth(sharingPhotoMaxWidth);
    }

    /**
     * Small and large qualities are separate floats. Nothing keeps the large one at or above the
     * small one.
     */
    public float getSharingSmallPhotoQuality() {
        return realmGet$sharingSmallPhotoQuality();
    }

    public void setSharingSmallPhotoQuality(
            float sharingSmallPhotoQuality) {
        realmSet$sharingSmallPhotoQuality(sharingSmallPhotoQuality);
    }

    /**
     * Returns the large-photo quality float unchanged.
     */
    public float getSharingLargePhotoQuality() {
        return realmGet$sharingLargePhotoQuality();
    }

    public void setSharingLargePhotoQuality(float sharingLargePhotoQuality) {
        realmSet$sharingLargePhotoQuality(sharingLargePhotoQuality);
    }

    /**
     * A photo count behind, read separately from the count ahead.
     */
    public int getSharingUploadPhotosBehindNumber() {
        return realmGet$sharingUploadPhotosBehindNumber();
    }

    public void setSharingUploadPhotosBehindNumber(
            int sharingUploadPhotosBehindNumber) {
        realmSet$sharingUploadPhotosBehindNumber(sharingUploadPhotosBehindNumber);
    }

    /**
     * A photo count ahead, independent of the count behind.
     */
    public int getSharingUploadPhotosAheadNumber() {
        return realmGet$sharingUploadPhotosAheadNumber();
    }

    public void setSharingUploadPhotosAheadNumber(
            int sharingUploadPhotosAheadNumber) {
        realmSet$sharingUploadPhotosAheadNumber(sharingUploadPhotosAheadNumber);
    }

    /**
     * The general left-alone timeout. The three situation-specific timeouts below do not fall back
     * to it.
     */
    public int getLeftAloneAutoDisconnectTimeout() {
        return realmGet$leftAloneAutoDisconnectTimeout();
    }

    public void setLeftAloneAutoDisconnectTimeout(
            int leftAloneAutoDisconnectTimeout) {
        realmSet$leftAloneAutoDisconnectTimeout(leftAloneAutoDisconnectTimeout);
    }

    /**
     * Its own timeout field; a 0 here is returned even when getLeftAloneAutoDisconnectTimeout is
     * non-zero.
     */
    public int getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout() {
        return realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout();
    }

    public void setLeftAloneOnOthersPhoneCallAutoDisconnectTimeout(
            int leftAloneOnOthersPhoneCallAutoDisconnectTimeout) {
        realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(leftAloneOnOthersPhoneCallAutoDisconnectTimeout);
    }

    /**
     * Stored separately from the other left-alone timeouts.
     */
    public int getLeftAloneOnOthersReconnectAutoDisconnectTimeout() {
        return realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout();
    }

    public void setLeftAloneOnOthersReconnectAutoDisconnectTimeout(
            int leftAloneOnOthersReconnectAutoDisconnectTimeout) {
        realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(leftAloneOnOthersReconnectAutoDisconnectTimeout);
    }

    /**
     * A fourth, independent auto-disconnect timeout.
     */
    public int getAutoDisconnectTimeoutOnNeverLiveGroup() {
        return realmGet$autoDisconnectTimeoutOnNeverLiveGroup();
    }

    public void setAutoDisconnectTimeoutOnNeverLiveGroup(
            int autoDisconnectTimeoutOnNeverLiveGroup) {
        realmSet$autoDisconnectTimeoutOnNeverLiveGroup(autoDisconnectTimeoutOnNeverLiveGroup);
    }

    /**
     * Uses the is- prefix, but Realm matches the column by the field name mediaSharingEnabled
     * through realmGet$, not by this method's name.
     */
    public boolean isMediaSharingEnabled() {
        return realmGet$mediaSharingEnabled();
    }

    public void setMediaSharingEnabled(boolean mediaSharingEnabled) {
        realmSet$mediaSharingEnabled(mediaSharingEnabled);
    }

    /**
     * A ringing period in an unstated unit, returned unchanged.
     */
    public int getCallFeedbackRingingPeriod() {
        return realmGet$callFeedbackRingingPeriod();
    }

    public void setCallFeedbackRingingPeriod(int callFeedbackRingingPeriod) {
        realmSet$callFeedbackRingingPeriod(callFeedbackRingingPeriod);
    }

    /**
     * Read separately from the ringing period; no ordering between them is kept.
     */
    public int getCallFeedbackMissedCallPeriod() {
        return realmGet$callFeedbackMissedCallPeriod();
    }

    public void setCallFeedbackMissedCallPeriod(
            int callFeedbackMissedCallPeriod) {
        realmSet$callFeedbackMissedCallPeriod(callFeedbackMissedCallPeriod);
    }

    /**
     * A delay, independent of the periods around it.
     */
    public int getCallFeedbackTookActionDelay() {
        return realmGet$callFeedbackTookActionDelay();
    }

    public void setCallFeedbackTookActionDelay(
            int callFeedbackTookActionDelay) {
        realmSet$callFeedbackTookActionDelay(callFeedbackTookActionDelay);
    }

    /**
     * A notification period, kept in its own field.
     */
    public int getCallFeedbackMissedCallNotificationPeriod() {
        return realmGet$callFeedbackMissedCallNotificationPeriod();
    }

    public void setCallFeedbackMissedCallNotificationPeriod(
            int callFeedbackMissedCallNotificationPeriod) {
        realmSet$callFeedbackMissedCallNotificationPeriod(callFeedbackMissedCallNotificationPeriod);
    }

    /**
     * A refresh time returned as stored.
     */
    public int getConsolidatedNotificationRefreshTime() {
        return realmGet$consolidatedNotificationRefreshTime();
    }

    public void setConsolidatedNotificationRefreshTime(
            int consolidatedNotificationRefreshTime) {
        realmSet$consolidatedNotificationRefreshTime(consolidatedNotificationRefreshTime);
    }

    /**
     * Returns the template text untouched; substitution, if any, happens outside this class.
     */
    public String getMissedCallTemplate() {
        return realmGet$missedCallTemplate();
    }

    public void setMissedCallTemplate(String missedCallTemplate) {
        realmSet$missedCallTemplate(missedCallTemplate);
    }

    /**
     * A page size for group lists, separate from the search page size below.
     */
    public int getGroupListPageSize() {
        return realmGet$groupListPageSize();
    }

    public void setGroupListPageSize(int groupListPageSize) {
        realmSet$groupListPageSize(groupListPageSize);
    }

    /**
     * Its own page size, not derived from getGroupListPageSize.
     */
    public int getGroupSearchPageSize() {
        return realmGet$groupSearchPageSize();
    }

    public void setGroupSearchPageSize(int groupSearchPageSize) {
        realmSet$groupSearchPageSize(groupSearchPageSize);
    }

    /**
     * A page size for exploring groups.
     */
    public int getExploreGroupsPageSize() {
        return realmGet$exploreGroupsPageSize();
    }

    public void setExploreGroupsPageSize(int exploreGroupsPageSize) {
        realmSet$exploreGroupsPageSize(exploreGroupsPageSize);
    }

    /**
     * A limit for one section, separate from the explore page size.
     */
    public int getMainExploreSectionGroupsLimit() {
        return realmGet$mainExploreSectionGroupsLimit();
    }

    public void setMainExploreSectionGroupsLimit(
            int mainExploreSectionGroupsLimit) {
        realmSet$mainExploreSectionGroupsLimit(mainExploreSectionGroupsLimit);
    }

    /**
     * A page size, returned as stored.
     */
    public int getUserDirectoryPageSize() {
        return realmGet$userDirectoryPageSize();
    }

    public void setUserDirectoryPageSize(int userDirectoryPageSize) {
        realmSet$userDirectoryPageSize(userDirectoryPageSize);
    }

    /**
     * A page size for messaging.
     */
    public int getMessagingPageSize() {
        return realmGet$messagingPageSize();
    }

    public void setMessagingPageSize(int messagingPageSize) {
        realmSet$messagingPageSize(messagingPageSize);
    }

    /**
     * Shared by lists and search in a single field.
     */
    public int getUserListAndSearchPageSize() {
        return realmGet$userListAndSearchPageSize();
    }

    public void setUserListAndSearchPageSize(
            int userListAndSearchPageSize) {
        realmSet$userListAndSearchPageSize(userListAndSearchPageSize);
    }

    /**
     * Joining this base with a path, including whether a slash is needed, is left to the caller.
     * The getter returns the String untouched.
     */
    public String getSecureFilesBaseUrlString() {
        return realmGet$secureFilesBaseUrlString();
    }

    public void setSecureFilesBaseUrlString(
            String secureFilesBaseUrlString) {
        realmSet$secureFilesBaseUrlString(secureFilesBaseUrlString);
    }

    /**
     * Returns the default icon String. It is not derived from fileExtensionToIcons.
     */
    public String getDefaultFileIcon() {
        return realmGet$defaultFileIcon();
    }

    public void setDefaultFileIcon(String defaultFileIcon) {
        realmSet$defaultFileIcon(defaultFileIcon);
    }

    /**
     * On a managed object the returned list is live: it shows later writes and can only be changed
     * inside a transaction. On an unmanaged object it is the list instance last set, or null.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> getFileExtensionToIcons() {
        return realmGet$fileExtensionToIcons();
    }

    /**
     * On an unmanaged object this stores the caller's list reference, so later edits to that list
     * show through this object.
     */
    public void setFileExtensionToIcons(
            RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIcons) {
        realmSet$fileExtensionToIcons(fileExtensionToIcons);
    }

    /**
     * Returns the tutorials list; its elements share a type with fileExtensionToIcons but live in
     * a separate list.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> getTutorials() {
        return realmGet$tutorials();
    }

    public void setTutorials(
            RealmList<GroupSettingsTemplateStringValueRealmObject> tutorials) {
        realmSet$tutorials(tutorials);
    }

    /**
     * Returns descriptions in stored order; finding one MIME type means walking the list.
     */
    public RealmList<MimeTypeFileDescriptionRealmObject> getMimeTypeFileDescriptions() {
        return realmGet$mimeTypeFileDescriptions();
    }

    public void setMimeTypeFileDescriptions(
            RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptions) {
        realmSet$mimeTypeFileDescriptions(mimeTypeFileDescriptions);
    }

    /**
     * A single String of file types, not split here.
     */
    public String getSupportedFileTypes() {
        return realmGet$supportedFileTypes();
    }

    public void setSupportedFileTypes(String supportedFileTypes) {
        realmSet$supportedFileTypes(supportedFileTypes);
    }

    /**
     * A single String of media types, separate from the file types.
     */
    public String getSupportedMediaTypes() {
        return realmGet$supportedMediaTypes();
    }

    public void setSupportedMediaTypes(String supportedMediaTypes) {
        realmSet$supportedMediaTypes(supportedMediaTypes);
    }

    /**
     * Returns the raw String without mapping it to any enum or type.
     */
    public String getDefaultCreateGroupTypeRaw() {
        return realmGet$defaultCreateGroupTypeRaw();
    }

    public void setDefaultCreateGroupTypeRaw(
            String defaultCreateGroupTypeRaw) {
        realmSet$defaultCreateGroupTypeRaw(defaultCreateGroupTypeRaw);
    }

    /**
     * A time limit returned as stored.
     */
    public int getShowUserMissedCallInGroupTimeLimit() {
        return realmGet$showUserMissedCallInGroupTimeLimit();
    }

    public void setShowUserMissedCallInGroupTimeLimit(
            int showUserMissedCallInGroupTimeLimit) {
        realmSet$showUserMissedCallInGroupTimeLimit(showUserMissedCallInGroupTimeLimit);
    }

    /**
     * Points per invite, independent of the points for a joined contact.
     */
    public int getPointsForInvite() {
        return realmGet$pointsForInvite();
    }

    public void setPointsForInvite(int pointsForInvite) {
        realmSet$pointsForInvite(pointsForInvite);
    }

    /**
     * A separate point value; setting it leaves getPointsForInvite unchanged.
     */
    public int getPointsForInvitedContactJoined() {
        return realmGet$pointsForInvitedContactJoined();
    }

    public void setPointsForInvitedContactJoined(
            int pointsForInvitedContactJoined) {
        realmSet$pointsForInvitedContactJoined(pointsForInvitedContactJoined);
    }

    /**
     * Returns the prize list. On a managed object, edits to it need a write transaction.
     */
    public RealmList<InvitePrizeRealmObject> getInvitePrizes() {
        return realmGet$invitePrizes();
    }

    public void setInvitePrizes(
            RealmList<InvitePrizeRealmObject> invitePrizes) {
        realmSet$invitePrizes(invitePrizes);
    }

    /**
     * Returns whole miles; any conversion or rounding to other units is the caller's.
     */
    public int getDefaultSearchRadiusMiles() {
        return realmGet$defaultSearchRadiusMiles();
    }

    public void setDefaultSearchRadiusMiles(int defaultSearchRadiusMiles) {
        realmSet$defaultSearchRadiusMiles(defaultSearchRadiusMiles);
    }

    /**
     * The friend invite subject, stored apart from its body.
     */
    public String getDefaultInviteFriendEmailSubject() {
        return realmGet$defaultInviteFriendEmailSubject();
    }

    public void setDefaultInviteFriendEmailSubject(
            String defaultInviteFriendEmailSubject) {
        realmSet$defaultInviteFriendEmailSubject(defaultInviteFriendEmailSubject);
    }

    /**
     * The friend invite body text, returned as stored.
     */
    public String getDefaultInviteFriendEmailBody() {
        return realmGet$defaultInviteFriendEmailBody();
    }

    public void setDefaultInviteFriendEmailBody(
            String defaultInviteFriendEmailBody) {
        realmSet$defaultInviteFriendEmailBody(defaultInviteFriendEmailBody);
    }

    /**
     * The provider invite subject, independent of the friend texts.
     */
    public String getDefaultInviteProviderEmailSubject() {
        return realmGet$defaultInviteProviderEmailSubject();
    }

    public void setDefaultInviteProviderEmailSubject(
            String defaultInviteProviderEmailSubject) {
        realmSet$defaultInviteProviderEmailSubject(defaultInviteProviderEmailSubject);
    }

    /**
     * The provider invite body, returned unchanged.
     */
    public String getDefaultInviteProviderEmailBody() {
        return realmGet$defaultInviteProviderEmailBody();
    }

    public void setDefaultInviteProviderEmailBody(
            String defaultInviteProviderEmailBody) {
        realmSet$defaultInviteProviderEmailBody(defaultInviteProviderEmailBody);
    }

    /**
     * False on an unset unmanaged object. Reading it does not check that the related texts are
     * present.
     */
    public boolean isContactSuggestShow() {
        return realmGet$contactSuggestShow();
    }

    public void setContactSuggestShow(boolean contactSuggestShow) {
        realmSet$contactSuggestShow(contactSuggestShow);
    }

    /**
     * May be null even when isContactSuggestShow returns true.
     */
    public String getContactSuggestPrimaryText() {
        return realmGet$contactSuggestPrimaryText();
    }

    public void setContactSuggestPrimaryText(
            String contactSuggestPrimaryText) {
        realmSet$contactSuggestPrimaryText(contactSuggestPrimaryText);
    }

    /**
     * The button label, stored on its own.
     */
    public String getContactSuggestButtonLabel() {
        return realmGet$contactSuggestButtonLabel();
    }

    public void setContactSuggestButtonLabel(
            String contactSuggestButtonLabel) {
        realmSet$contactSuggestButtonLabel(contactSuggestButtonLabel);
    }

    /**
     * The disclaimer text, stored on its own.
     */
    public String getContactSuggestDisclaimerText() {
        return realmGet$contactSuggestDisclaimerText();
    }

    public void setContactSuggestDisclaimerText(
            String contactSuggestDisclaimerText) {
        realmSet$contactSuggestDisclaimerText(contactSuggestDisclaimerText);
    }

    /**
     * Returns the link String as stored, without validation.
     */
    public String getTaphireDownloadLink() {
        return realmGet$taphireDownloadLink();
    }

    public void setTaphireDownloadLink(String taphireDownloadLink) {
        realmSet$taphireDownloadLink(taphireDownloadLink);
    }

    /**
     * Another link String, independent of the one above.
     */
    public String getContactsAppSiteLink() {
        return realmGet$contactsAppSiteLink();
    }

    public void setContactsAppSiteLink(String contactsAppSiteLink) {
        realmSet$contactsAppSiteLink(contactsAppSiteLink);
    }

    /**
     * Returns the list of boolean templates; string templates come from a separate getter.
     */
    public RealmList<GroupSettingsBoolTemplateRealmObject> getGroupSettingsBoolTemplates() {
        return realmGet$groupSettingsBoolTemplates();
    }

    public void setGroupSettingsBoolTemplates(
            RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplates) {
        realmSet$groupSettingsBoolTemplates(groupSettingsBoolTemplates);
    }

    /**
     * Returns the list of string templates, separate from the boolean ones.
     */
    public RealmList<GroupSettingsStringTemplateRealmObject> getGroupSettingsStringTemplates() {
        return realmGet$groupSettingsStringTemplates();
    }

    public void setGroupSettingsStringTemplates(
            RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplates) {
        realmSet$groupSettingsStringTemplates(groupSettingsStringTemplates);
    }

    /**
     * A boolean flag that reads false until set true.
     */
    public boolean isGuestUserEnabled() {
        return realmGet$guestUserEnabled();
    }

    public void setGuestUserEnabled(boolean guestUserEnabled) {
        realmSet$guestUserEnabled(guestUserEnabled);
    }

    /**
     * An independent flag, not tied to isGuestUserEnabled.
     */
    public boolean isGuessUserGeolocation() {
        return realmGet$guessUserGeolocation();
    }

    public void setGuessUserGeolocation(boolean guessUserGeolocation) {
        realmSet$guessUserGeolocation(guessUserGeolocation);
    }

    public String getFirebaseWebApiKey() {
        return realmGet$firebaseWebApiKey();
    }

    public void setFirebaseWebApiKey(String firebaseWebApiKey) {
        realmSet$firebaseWebApiKey(firebaseWebApiKey);
    }

    /**
     * Returns the raw String; parsing it is up to the caller.
     */
    public String getLiveConfiguratorRaw() {
        return realmGet$liveConfiguratorRaw();
    }

    public void setLiveConfiguratorRaw(
            String liveConfiguratorRaw) {
        realmSet$liveConfiguratorRaw(liveConfiguratorRaw);
    }

    /**
     * One of three header image fields, chosen by suffix. No fallback to another suffix happens if
     * this one is null.
     */
    public String getSocialShareImageHeaderEN() {
        return realmGet$socialShareImageHeaderEN();
    }

    public void setSocialShareImageHeaderEN(
            String socialShareImageHeaderEN) {
        realmSet$socialShareImageHeaderEN(socialShareImageHeaderEN);
    }

    /**
     * Same pattern as the previous getter, for another suffix.
     */
    public String getSocialShareImageHeaderRO() {
        return realmGet$socialShareImageHeaderRO();
    }

    public void setSocialShareImageHeaderRO(
            String socialShareImageHeaderRO) {
        realmSet$socialShareImageHeaderRO(socialShareImageHeaderRO);
    }

    /**
     * The third header image field, read on its own.
     */
    public String getSocialShareImageHeaderHE() {
        return realmGet$socialShareImageHeaderHE();
    }

    public void setSocialShareImageHeaderHE(
            String socialShareImageHeaderHE) {
        realmSet$socialShareImageHeaderHE(socialShareImageHeaderHE);
    }

    /**
     * Card images follow the same three-suffix pattern as the header images.
     */
    public String getSocialShareImageCardEN() {
        return realmGet$socialShareImageCardEN();
    }

    public void setSocialShareImageCardEN(String socialShareImageCardEN) {
        realmSet$socialShareImageCardEN(socialShareImageCardEN);
    }

    /**
     * A card image field for one suffix.
     */
    public String getSocialShareImageCardRO() {
        return realmGet$socialShareImageCardRO();
    }

    public void setSocialShareImageCardRO(String socialShareImageCardRO) {
        realmSet$socialShareImageCardRO(socialShareImageCardRO);
    }

    /**
     * The last card image field, with no fallback.
     */
    public String getSocialShareImageCardHE() {
        return realmGet$socialShareImageCardHE();
    }

    public void setSocialShareImageCardHE(String socialShareImageCardHE) {
        realmSet$socialShareImageCardHE(socialShareImageCardHE);
    }

    /**
     * A text length cap for posts, separate from the title cap below.
     */
    public int getSocialPostTextMaxLength() {
        return realmGet$socialPostTextMaxLength();
    }

    public void setSocialPostTextMaxLength(int socialPostTextMaxLength) {
        realmSet$socialPostTextMaxLength(socialPostTextMaxLength);
    }

    /**
     * A comment length cap, independent of the post caps.
     */
    public int getSocialCommentTextMaxLength() {
        return realmGet$socialCommentTextMaxLength();
    }

    public void setSocialCommentTextMaxLength(
            int socialCommentTextMaxLength) {
        realmSet$socialCommentTextMaxLength(socialCommentTextMaxLength);
    }

    /**
     * A count cap for links.
     */
    public int getSocialLinksMaxCount() {
        return realmGet$socialLinksMaxCount();
    }

    public void setSocialLinksMaxCount(int socialLinksMaxCount) {
        realmSet$socialLinksMaxCount(socialLinksMaxCount);
    }

    /**
     * A count cap for media, separate from links.
     */
    public int getSocialMediaMaxCount() {
        return realmGet$socialMediaMaxCount();
    }

    public void setSocialMediaMaxCount(int socialMediaMaxCount) {
        realmSet$socialMediaMaxCount(socialMediaMaxCount);
    }

    /**
     * A cap on business categories, separate from maxVendorBusinessCategoriesCount.
     */
    public int getSocialBusinessCategoriesMaxCount() {
        return realmGet$socialBusinessCategoriesMaxCount();
    }

    public void setSocialBusinessCategoriesMaxCount(
            int socialBusinessCategoriesMaxCount) {
        realmSet$socialBusinessCategoriesMaxCount(socialBusinessCategoriesMaxCount);
    }

    /**
     * The post title cap, kept apart from the post text cap.
     */
    public int getSocialPostTitleMaxLength() {
        return realmGet$socialPostTitleMaxLength();
    }

    public void setSocialPostTitleMaxLength(int socialPostTitleMaxLength) {
        realmSet$socialPostTitleMaxLength(socialPostTitleMaxLength);
    }

    /**
     * Grow-network images use the same three-suffix pattern.
     */
    public String getGrowNetworkShareImageEN() {
        return realmGet$growNetworkShareImageEN();
    }

    public void setGrowNetworkShareImageEN(
            String growNetworkShareImageEN) {
        realmSet$growNetworkShareImageEN(growNetworkShareImageEN);
    }

    /**
     * The image field for one more suffix.
     */
    public String getGrowNetworkShareImageRO() {
        return realmGet$growNetworkShareImageRO();
    }

    public void setGrowNetworkShareImageRO(
            String growNetworkShareImageRO) {
        realmSet$growNetworkShareImageRO(growNetworkShareImageRO);
    }

    /**
     * The last of the three grow-network image fields.
     */
    public String getGrowNetworkShareImageHE() {
        return realmGet$growNetworkShareImageHE();
    }

    public void setGrowNetworkShareImageHE(
            String growNetworkShareImageHE) {
        realmSet$growNetworkShareImageHE(growNetworkShareImageHE);
    }

    /**
     * Returns the stored String without parsing it as a URL.
     */
    public String getGoogleConnectUrlString() {
        return realmGet$googleConnectUrlString();
    }

    /**
     * The parameter is named googleUrl, yet it is forwarded to realmSet$googleConnectUrlString
     * like any other setter; the parameter name has no effect on what is stored.
     */
    public void setGoogleConnectUrlString(String googleUrl) {
        realmSet$googleConnectUrlString(googleUrl);
    }

    /**
     * A greeting length cap, separate from the general bot message cap.
     */
    public int getBotGreetingMessageMaxLength() {
        return realmGet$botGreetingMessageMaxLength();
    }

    public void setBotGreetingMessageMaxLength(int botGreetingMessageMaxLength) {
        realmSet$botGreetingMessageMaxLength(botGreetingMessageMaxLength);
    }

    /**
     * The general bot message length cap.
     */
    public int getBotMessageMaxLength() {
        return realmGet$botMessageMaxLength();
    }

    public void setBotMessageMaxLength(int botMessageMaxLength) {
        realmSet$botMessageMaxLength(botMessageMaxLength);
    }

    /**
     * A label length cap for step items.
     */
    public int getBotStepItemLabelMaxLength() {
        return realmGet$botStepItemLabelMaxLength();
    }

    public void setBotStepItemLabelMaxLength(int botStepItemLabelMaxLength) {
        realmSet$botStepItemLabelMaxLength(botStepItemLabelMaxLength);
    }

    /**
     * A cap on event type name length.
     */
    public int getBotEventTypeNameMaxLength() {
        return realmGet$botEventTypeNameMaxLength();
    }

    public void setBotEventTypeNameMaxLength(int botEventTypeNameMaxLength) {
        realmSet$botEventTypeNameMaxLength(botEventTypeNameMaxLength);
    }

    /**
     * A cap on event type description length, separate from the name cap.
     */
    public int getBotEventTypeDescriptionMaxLength() {
        return realmGet$botEventTypeDescriptionMaxLength();
    }

    public void setBotEventTypeDescriptionMaxLength(int botEventTypeDescriptionMaxLength) {
        realmSet$botEventTypeDescriptionMaxLength(botEventTypeDescriptionMaxLength);
    }

    /**
     * Returns the stored int unchanged.
     */
    public int getMassMessagesRecipientsMaxLength() {
        return realmGet$massMessagesRecipientsMaxLength();
    }

    public void setMassMessagesRecipientsMaxLength(int massMessagesRecipientsMaxLength) {
        realmSet$massMessagesRecipientsMaxLength(massMessagesRecipientsMaxLength);
    }

    /**
     * A download link String, returned as stored.
     */
    public String getBotAssistantDownloadLink() {
        return realmGet$botAssistantDownloadLink();
    }

    public void setBotAssistantDownloadLink(String botAssistantDownloadLink) {
        realmSet$botAssistantDownloadLink(botAssistantDownloadLink);
    }

    /**
     * A stop message, separate from the empty-menu variant below.
     */
    public String getBotAssistantStopMessage() {
        return realmGet$botAssistantStopMessage();
    }

    public void setBotAssistantStopMessage(String botAssistantStopMessage) {
        realmSet$botAssistantStopMessage(botAssistantStopMessage);
    }

    /**
     * The variant of the stop message kept in its own field.
     */
    public String getBotAssistantStopMessageEmptyMenu() {
        return realmGet$botAssistantStopMessageEmptyMenu();
    }

    public void setBotAssistantStopMessageEmptyMenu(String botAssistantStopMessageEmptyMenu) {
        realmSet$botAssistantStopMessageEmptyMenu(botAssistantStopMessageEmptyMenu);
    }

    /**
     * A second download link, independent of the first.
     */
    public String getBotAssistantPlayStoreDownloadLink() {
        return realmGet$botAssistantPlayStoreDownloadLink();
    }

    public void setBotAssistantPlayStoreDownloadLink(String botAssistantPlayStoreDownloadLink) {
        realmSet$botAssistantPlayStoreDownloadLink(botAssistantPlayStoreDownloadLink);
    }

    /**
     * A fixed footer String.
     */
    public String getBotPromoFooterMessage() {
        return realmGet$botPromoFooterMessage();
    }

    public void setBotPromoFooterMessage(String botPromoFooterMessage) {
        realmSet$botPromoFooterMessage(botPromoFooterMessage);
    }

    /**
     * Another footer String, independent of getBotPromoFooterMessage.
     */
    public String getBotPromoFooterDynamic() {
        return realmGet$botPromoFooterDynamic();
    }

    public void setBotPromoFooterDynamic(String botPromoFooterDynamic) {
        realmSet$botPromoFooterDynamic(botPromoFooterDynamic);
    }

    /**
     * A footer String for a different chat kind, stored separately.
     */
    public String getAiBotChatFooterMessage() {
        return realmGet$aiBotChatFooterMessage();
    }

    public void setAiBotChatFooterMessage(String aiBotChatFooterMessage) {
        realmSet$aiBotChatFooterMessage(aiBotChatFooterMessage);
    }

    /**
     * Each label getter returns one String; null means none was stored.
     */
    public String getBotAboutMeStepChoiceLabel() {
        return realmGet$botAboutMeStepChoiceLabel();
    }

    public void setBotAboutMeStepChoiceLabel(String botAboutMeStepChoiceLabel) {
        realmSet$botAboutMeStepChoiceLabel(botAboutMeStepChoiceLabel);
    }

    /**
     * A step label, returned as stored.
     */
    public String getBotScheduleMeetingStepChoiceLabel() {
        return realmGet$botScheduleMeetingStepChoiceLabel();
    }

    public void setBotScheduleMeetingStepChoiceLabel(String botScheduleMeetingStepChoiceLabel) {
        realmSet$botScheduleMeetingStepChoiceLabel(botScheduleMeetingStepChoiceLabel);
    }

    public String getBotViewScheduleStepChoiceLabel() {
        return realmGet$botViewScheduleStepChoiceLabel();
    }

    public void setBotViewScheduleStepChoiceLabel(String botViewScheduleStepChoiceLabel) {
        realmSet$botViewScheduleStepChoiceLabel(botViewScheduleStepChoiceLabel);
    }

    public String getBotViewAddressStepChoiceLabel() {
        return realmGet$botViewAddressStepChoiceLabel();
    }

    public void setBotViewAddressStepChoiceLabel(String botViewAddressStepChoiceLabel) {
        realmSet$botViewAddressStepChoiceLabel(botViewAddressStepChoiceLabel);
    }

    public String getBotViewWebsiteStepChoiceLabel() {
        return realmGet$botViewWebsiteStepChoiceLabel();
    }

    public void setBotViewWebsiteStepChoiceLabel(String botViewWebsiteStepChoiceLabel) {
        realmSet$botViewWebsiteStepChoiceLabel(botViewWebsiteStepChoiceLabel);
    }

    public String getBotViewReviewsStepChoiceLabel() {
        return realmGet$botViewReviewsStepChoiceLabel();
    }

    public void setBotViewReviewsStepChoiceLabel(String botViewReviewsStepChoiceLabel) {
        realmSet$botViewReviewsStepChoiceLabel(botViewReviewsStepChoiceLabel);
    }

    public String getBotViewWorkExamplesStepChoiceLabel() {
        return realmGet$botViewWorkExamplesStepChoiceLabel();
    }

    public void setBotViewWorkExamplesStepChoiceLabel(String botViewWorkExamplesStepChoiceLabel) {
        realmSet$botViewWorkExamplesStepChoiceLabel(botViewWorkExamplesStepChoiceLabel);
    }

    /**
     * A step label for the business profile step.
     */
    public String getBotViewBusinessProfileStepChoiceLabel() {
        return realmGet$botViewBusinessProfileStepChoiceLabel();
    }

    public void setBotViewBusinessProfileStepChoiceLabel(String botViewBusinessProfileStepChoiceLabel) {
        realmSet$botViewBusinessProfileStepChoiceLabel(botViewBusinessProfileStepChoiceLabel);
    }

    public String getBotLeaveMessageStepChoiceLabel() {
        return realmGet$botLeaveMessageStepChoiceLabel();
    }

    public void setBotLeaveMessageStepChoiceLabel(String botLeaveMessageStepChoiceLabel) {
        realmSet$botLeaveMessageStepChoiceLabel(botLeaveMessageStepChoiceLabel);
    }

    public String getBotCallBackStepChoiceLabel() {
        return realmGet$botCallBackStepChoiceLabel();
    }

    public void setBotCallBackStepChoiceLabel(String botCallBackStepChoiceLabel) {
        realmSet$botCallBackStepChoiceLabel(botCallBackStepChoiceLabel);
    }

    /**
     * The last of the first run of step labels.
     */
    public String getBotPostReviewStepChoiceLabel() {
        return realmGet$botPostReviewStepChoiceLabel();
    }

    public void setBotPostReviewStepChoiceLabel(String botPostReviewStepChoiceLabel) {
        realmSet$botPostReviewStepChoiceLabel(botPostReviewStepChoiceLabel);
    }

    /**
     * The default opening text for one step, independent of that step's label.
     */
    public String getDefaultBotScheduleMeetingStepOpeningMessage() {
        return realmGet$defaultBotScheduleMeetingStepOpeningMessage();
    }

    public void setDefaultBotScheduleMeetingStepOpeningMessage(String defaultBotScheduleMeetingStepOpeningMessage) {
        realmSet$defaultBotScheduleMeetingStepOpeningMessage(defaultBotScheduleMeetingStepOpeningMessage);
    }

    /**
     * These accessors come before those of defaultBotChoiceStepChoiceOpeningMessage, although the
     * fields are declared the other way round; method order has no effect on storage.
     */
    public String getDefaultBotFormStepClosingMessage() {
        return realmGet$defaultBotFormStepClosingMessage();
    }

    public void setDefaultBotFormStepClosingMessage(String defaultBotFormStepClosingMessage) {
        realmSet$defaultBotFormStepClosingMessage(defaultBotFormStepClosingMessage);
    }

    /**
     * The default opening text for the choice step.
     */
    public String getDefaultBotChoiceStepChoiceOpeningMessage() {
        return realmGet$defaultBotChoiceStepChoiceOpeningMessage();
    }

    public void setDefaultBotChoiceStepChoiceOpeningMessage(String defaultBotChoiceStepChoiceOpeningMessage) {
        realmSet$defaultBotChoiceStepChoiceOpeningMessage(defaultBotChoiceStepChoiceOpeningMessage);
    }

    public String getDefaultBotViewBusinessProfileStepClosingMessage() {
        return realmGet$defaultBotViewBusinessProfileStepClosingMessage();
    }

    public void setDefaultBotViewBusinessProfileStepClosingMessage(String defaultBotViewBusinessProfileStepClosingMessage) {
        realmSet$defaultBotViewBusinessProfileStepClosingMessage(defaultBotViewBusinessProfileStepClosingMessage);
    }

    public String getDefaultBotViewReviewsStepOpeningMessage() {
        return realmGet$defaultBotViewReviewsStepOpeningMessage();
    }

    public void setDefaultBotViewReviewsStepOpeningMessage(String defaultBotViewReviewsStepOpeningMessage) {
        realmSet$defaultBotViewReviewsStepOpeningMessage(defaultBotViewReviewsStepOpeningMessage);
    }

    public String getDefaultBotPostReviewStepOpeningMessage() {
        return realmGet$defaultBotPostReviewStepOpeningMessage();
    }

    public void setDefaultBotPostReviewStepOpeningMessage(String defaultBotPostReviewStepOpeningMessage) {
        realmSet$defaultBotPostReviewStepOpeningMessage(defaultBotPostReviewStepOpeningMessage);
    }

    /**
     * The first of the link-step labels, each held in its own field.
     */
    public String getBotViewWhatsappLinkStepChoiceLabel() {
        return realmGet$botViewWhatsappLinkStepChoiceLabel();
    }

    public void setBotViewWhatsappLinkStepChoiceLabel(String botViewWhatsappLinkStepChoiceLabel) {
        realmSet$botViewWhatsappLinkStepChoiceLabel(botViewWhatsappLinkStepChoiceLabel);
    }

    public String getBotViewInstagramLinkStepChoiceLabel() {
        return realmGet$botViewInstagramLinkStepChoiceLabel();
    }

    public void setBotViewInstagramLinkStepChoiceLabel(String botViewInstagramLinkStepChoiceLabel) {
        realmSet$botViewInstagramLinkStepChoiceLabel(botViewInstagramLinkStepChoiceLabel);
    }

    public String getBotViewFbLinkStepChoiceLabel() {
        return realmGet$botViewFbLinkStepChoiceLabel();
    }

    public void setBotViewFbLinkStepChoiceLabel(String botViewFbLinkStepChoiceLabel) {
        realmSet$botViewFbLinkStepChoiceLabel(botViewFbLinkStepChoiceLabel);
    }

    public String getBotViewTiktokLinkStepChoiceLabel() {
        return realmGet$botViewTiktokLinkStepChoiceLabel();
    }

    public void setBotViewTiktokLinkStepChoiceLabel(String botViewTiktokLinkStepChoiceLabel) {
        realmSet$botViewTiktokLinkStepChoiceLabel(botViewTiktokLinkStepChoiceLabel);
    }

    public String getBotViewTwitterLinkStepChoiceLabel() {
        return realmGet$botViewTwitterLinkStepChoiceLabel();
    }

    public void setBotViewTwitterLinkStepChoiceLabel(String botViewTwitterLinkStepChoiceLabel) {
        realmSet$botViewTwitterLinkStepChoiceLabel(botViewTwitterLinkStepChoiceLabel);
    }

    public String getBotViewLinkedinLinkStepChoiceLabel() {
        return realmGet$botViewLinkedinLinkStepChoiceLabel();
    }

    public void setBotViewLinkedinLinkStepChoiceLabel(String botViewLinkedinLinkStepChoiceLabel) {
        realmSet$botViewLinkedinLinkStepChoiceLabel(botViewLinkedinLinkStepChoiceLabel);
    }

    /**
     * A label for the deal step, stored like the link labels.
     */
    public String getBotViewDealStepChoiceLabel() {
        return realmGet$botViewDealStepChoiceLabel();
    }

    public void setBotViewDealStepChoiceLabel(String botViewDealStepChoiceLabel) {
        realmSet$botViewDealStepChoiceLabel(botViewDealStepChoiceLabel);
    }

    /**
     * The first of the link-step opening messages, each separate from its label.
     */
    public String getDefaultBotViewWhatsappLinkStepOpeningMessage() {
        return realmGet$defaultBotViewWhatsappLinkStepOpeningMessage();
    }

    public void setDefaultBotViewWhatsappLinkStepOpeningMessage(String defaultBotViewWhatsappLinkStepOpeningMessage) {
        realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(defaultBotViewWhatsappLinkStepOpeningMessage);
    }

    public String getDefaultBotViewInstagramLinkStepOpeningMessage() {
        return realmGet$defaultBotViewInstagramLinkStepOpeningMessage();
    }

    public void setDefaultBotViewInstagramLinkStepOpeningMessage(String defaultBotViewInstagramLinkStepOpeningMessage) {
        realmSet$defaultBotViewInstagramLinkStepOpeningMessage(defaultBotViewInstagramLinkStepOpeningMessage);
    }

    public String getDefaultBotViewFbLinkStepOpeningMessage() {
        return realmGet$defaultBotViewFbLinkStepOpeningMessage();
    }

    public void setDefaultBotViewFbLinkStepOpeningMessage(String defaultBotViewFbLinkStepOpeningMessage) {
        realmSet$defaultBotViewFbLinkStepOpeningMessage(defaultBotViewFbLinkStepOpeningMessage);
    }

    public String getDefaultBotViewTwitterLinkStepOpeningMessage() {
        return realmGet$defaultBotViewTwitterLinkStepOpeningMessage();
    }

    public void setDefaultBotViewTwitterLinkStepOpeningMessage(String defaultBotViewTwitterLinkStepOpeningMessage) {
        realmSet$defaultBotViewTwitterLinkStepOpeningMessage(defaultBotViewTwitterLinkStepOpeningMessage);
    }

    public String getDefaultBotViewLinkedinLinkStepOpeningMessage() {
        return realmGet$defaultBotViewLinkedinLinkStepOpeningMessage();
    }

    public void setDefaultBotViewLinkedinLinkStepOpeningMessage(String defaultBotViewLinkedinLinkStepOpeningMessage) {
        realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(defaultBotViewLinkedinLinkStepOpeningMessage);
    }

    /**
     * The opening message for the last link kind in this run.
     */
    public String getDefaultBotViewTiktokLinkStepOpeningMessage() {
        return realmGet$defaultBotViewTiktokLinkStepOpeningMessage();
    }

    public void setDefaultBotViewTiktokLinkStepOpeningMessage(String defaultBotViewTiktokLinkStepOpeningMessage) {
        realmSet$defaultBotViewTiktokLinkStepOpeningMessage(defaultBotViewTiktokLinkStepOpeningMessage);
    }

    /**
     * An opening message for the input part of the leave-message flow.
     */
    public String getDefaultBotLeaveMessageInputStepOpeningMessage() {
        return realmGet$defaultBotLeaveMessageInputStepOpeningMessage();
    }

    public void setDefaultBotLeaveMessageInputStepOpeningMessage(String defaultBotLeaveMessageInputStepOpeningMessage) {
        realmSet$defaultBotLeaveMessageInputStepOpeningMessage(defaultBotLeaveMessageInputStepOpeningMessage);
    }

    /**
     * A closing message, separate from the opening one above.
     */
    public String getDefaultBotLeaveMessageStepClosingMessage() {
        return realmGet$defaultBotLeaveMessageStepClosingMessage();
    }

    public void setDefaultBotLeaveMessageStepClosingMessage(String defaultBotLeaveMessageStepClosingMessage) {
        realmSet$defaultBotLeaveMessageStepClosingMessage(defaultBotLeaveMessageStepClosingMessage);
    }

    /**
     * The opening message for the call-back step.
     */
    public String getDefaultBotCallBackStepOpeningMessage() {
        return realmGet$defaultBotCallBackStepOpeningMessage();
    }

    public void setDefaultBotCallBackStepOpeningMessage(String defaultBotCallBackStepOpeningMessage) {
        realmSet$defaultBotCallBackStepOpeningMessage(defaultBotCallBackStepOpeningMessage);
    }

    /**
     * Mini website default titles are returned as stored, one per item kind.
     */
    public String getMiniWebsiteViewScheduleItemDefaultTitle() {
        return realmGet$miniWebsiteViewScheduleItemDefaultTitle();
    }

    public void setMiniWebsiteViewScheduleItemDefaultTitle(String miniWebsiteViewScheduleItemDefaultTitle) {
        realmSet$miniWebsiteViewScheduleItemDefaultTitle(miniWebsiteViewScheduleItemDefaultTitle);
    }

    public String getMiniWebsiteScheduleMeetingLinkItemDefaultTitle() {
        return realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle();
    }

    public void setMiniWebsiteScheduleMeetingLinkItemDefaultTitle(String miniWebsiteScheduleMeetingLinkItemDefaultTitle) {
        realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(miniWebsiteScheduleMeetingLinkItemDefaultTitle);
    }

    public String getMiniWebsiteWhatsappLinkItemDefaultTitle() {
        return realmGet$miniWebsiteWhatsappLinkItemDefaultTitle();
    }

    public void setMiniWebsiteWhatsappLinkItemDefaultTitle(String miniWebsiteWhatsappLinkItemDefaultTitle) {
        realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(miniWebsiteWhatsappLinkItemDefaultTitle);
    }

    public String getMiniWebsiteViewReviewsItemDefaultTitle() {
        return realmGet$miniWebsiteViewReviewsItemDefaultTitle();
    }

    public void setMiniWebsiteViewReviewsItemDefaultTitle(String miniWebsiteViewReviewsItemDefaultTitle) {
        realmSet$miniWebsiteViewReviewsItemDefaultTitle(miniWebsiteViewReviewsItemDefaultTitle);
    }

    public String getMiniWebsiteWriteReviewItemDefaultTitle() {
        return realmGet$miniWebsiteWriteReviewItemDefaultTitle();
    }

    public void setMiniWebsiteWriteReviewItemDefaultTitle(String miniWebsiteWriteReviewItemDefaultTitle) {
        realmSet$miniWebsiteWriteReviewItemDefaultTitle(miniWebsiteWriteReviewItemDefaultTitle);
    }

    public String getMiniWebsiteScheduleMeetingInlineItemDefaultTitle() {
        return realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle();
    }

    public void setMiniWebsiteScheduleMeetingInlineItemDefaultTitle(String miniWebsiteScheduleMeetingInlineItemDefaultTitle) {
        realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(miniWebsiteScheduleMeetingInlineItemDefaultTitle);
    }

    public String getMiniWebsitePhotoAlbumItemDefaultTitle() {
        return realmGet$miniWebsitePhotoAlbumItemDefaultTitle();
    }

    public void setMiniWebsitePhotoAlbumItemDefaultTitle(String miniWebsitePhotoAlbumItemDefaultTitle) {
        realmSet$miniWebsitePhotoAlbumItemDefaultTitle(miniWebsitePhotoAlbumItemDefaultTitle);
    }

    /**
     * Returns the photo cap as an int; 0 when unset.
     */
    public int getMiniWebsiteItemPhotoAlbumMaxPhotos() {
        return realmGet$miniWebsiteItemPhotoAlbumMaxPhotos();
    }

    /**
     * Stores any int, including 0 or negatives, with no check against photos already present.
     */
    public void setMiniWebsiteItemPhotoAlbumMaxPhotos(int miniWebsiteItemPhotoAlbumMaxPhotos) {
        realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(miniWebsiteItemPhotoAlbumMaxPhotos);
    }

    public String getMiniWebsiteVideoItemDefaultTitle() {
        return realmGet$miniWebsiteVideoItemDefaultTitle();
    }

    public void setMiniWebsiteVideoItemDefaultTitle(String miniWebsiteVideoItemDefaultTitle) {
        realmSet$miniWebsiteVideoItemDefaultTitle(miniWebsiteVideoItemDefaultTitle);
    }

    public String getMiniWebsiteFormItemDefaultTitle() {
        return realmGet$miniWebsiteFormItemDefaultTitle();
    }

    public void setMiniWebsiteFormItemDefaultTitle(String miniWebsiteFormItemDefaultTitle) {
        realmSet$miniWebsiteFormItemDefaultTitle(miniWebsiteFormItemDefaultTitle);
    }

    public String getMiniWebsiteContactFormItemDefaultTitle() {
        return realmGet$miniWebsiteContactFormItemDefaultTitle();
    }

    public void setMiniWebsiteContactFormItemDefaultTitle(String miniWebsiteContactFormItemDefaultTitle) {
        realmSet$miniWebsiteContactFormItemDefaultTitle(miniWebsiteContactFormItemDefaultTitle);
    }

    /**
     * An item title cap, separate from the site title cap below.
     */
    public int getMiniWebsiteItemTitleMaxLen() {
        return realmGet$miniWebsiteItemTitleMaxLen();
    }

    public void setMiniWebsiteItemTitleMaxLen(int miniWebsiteItemTitleMaxLen) {
        realmSet$miniWebsiteItemTitleMaxLen(miniWebsiteItemTitleMaxLen);
    }

    /**
     * The site title cap.
     */
    public int getMiniWebsiteTitleMaxLen() {
        return realmGet$miniWebsiteTitleMaxLen();
    }

    public void setMiniWebsiteTitleMaxLen(int miniWebsiteTitleMaxLen) {
        realmSet$miniWebsiteTitleMaxLen(miniWebsiteTitleMaxLen);
    }

    /**
     * The bio length cap.
     */
    public int getMiniWebsiteBioMaxLen() {
        return realmGet$miniWebsiteBioMaxLen();
    }

    public void setMiniWebsiteBioMaxLen(int miniWebsiteBioMaxLen) {
        realmSet$miniWebsiteBioMaxLen(miniWebsiteBioMaxLen);
    }

    /**
     * A text length cap for collapsed text.
     */
    public int getMiniWebsiteItemTextCollapseTextMaxLen() {
        return realmGet$miniWebsiteItemTextCollapseTextMaxLen();
    }

    public void setMiniWebsiteItemTextCollapseTextMaxLen(int miniWebsiteItemTextCollapseTextMaxLen) {
        realmSet$miniWebsiteItemTextCollapseTextMaxLen(miniWebsiteItemTextCollapseTextMaxLen);
    }

    public int getMiniWebsiteFormItemThankYouMessageMaxLen() {
        return realmGet$miniWebsiteFormItemThankYouMessageMaxLen();
    }

    public void setMiniWebsiteFormItemThankYouMessageMaxLen(int miniWebsiteFormItemThankYouMessageMaxLen) {
        realmSet$miniWebsiteFormItemThankYouMessageMaxLen(miniWebsiteFormItemThankYouMessageMaxLen);
    }

    public int getMiniWebsiteFormItemHeaderMaxLen() {
        return realmGet$miniWebsiteFormItemHeaderMaxLen();
    }

    public void setMiniWebsiteFormItemHeaderMaxLen(int miniWebsiteFormItemHeaderMaxLen) {
        realmSet$miniWebsiteFormItemHeaderMaxLen(miniWebsiteFormItemHeaderMaxLen);
    }

    public int getMiniWebsiteItemContactInfoJobTitleMaxLen() {
        return realmGet$miniWebsiteItemContactInfoJobTitleMaxLen();
    }

    public void setMiniWebsiteItemContactInfoJobTitleMaxLen(int miniWebsiteItemContactInfoJobTitleMaxLen) {
        realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(miniWebsiteItemContactInfoJobTitleMaxLen);
    }

    public int getMiniWebsiteItemContactInfoAddressMaxLen() {
        return realmGet$miniWebsiteItemContactInfoAddressMaxLen();
    }

    public void setMiniWebsiteItemContactInfoAddressMaxLen(int miniWebsiteItemContactInfoAddressMaxLen) {
        realmSet$miniWebsiteItemContactInfoAddressMaxLen(miniWebsiteItemContactInfoAddressMaxLen);
    }

    /**
     * Returns the teaser message String.
     */
    public String getSubscriptionTeaserMessage() {
        return realmGet$subscriptionTeaserMessage();
    }

    public void setSubscriptionTeaserMessage(String subscriptionTeaserMessage) {
        realmSet$subscriptionTeaserMessage(subscriptionTeaserMessage);
    }

    public String getMiniWebsiteAboutMeItemDefaultTitle() {
        return realmGet$miniWebsiteAboutMeItemDefaultTitle();
    }

    public void setMiniWebsiteAboutMeItemDefaultTitle(String miniWebsiteAboutMeItemDefaultTitle) {
        realmSet$miniWebsiteAboutMeItemDefaultTitle(miniWebsiteAboutMeItemDefaultTitle);
    }

    public String getMiniWebsiteViewAddressItemDefaultTitle() {
        return realmGet$miniWebsiteViewAddressItemDefaultTitle();
    }

    public void setMiniWebsiteViewAddressItemDefaultTitle(String miniWebsiteViewAddressItemDefaultTitle) {
        realmSet$miniWebsiteViewAddressItemDefaultTitle(miniWebsiteViewAddressItemDefaultTitle);
    }

    public String getMiniWebsiteContactFormInitItemDefaultTitle() {
        return realmGet$miniWebsiteContactFormInitItemDefaultTitle();
    }

    public void setMiniWebsiteContactFormInitItemDefaultTitle(String miniWebsiteContactFormInitItemDefaultTitle) {
        realmSet$miniWebsiteContactFormInitItemDefaultTitle(miniWebsiteContactFormInitItemDefaultTitle);
    }

    /**
     * The default thank-you message for the contact form.
     */
    public String getMiniWebsiteContactFormItemDefaultThankYouMessage() {
        return realmGet$miniWebsiteContactFormItemDefaultThankYouMessage();
    }

    public void setMiniWebsiteContactFormItemDefaultThankYouMessage(String miniWebsiteContactFormItemDefaultThankYouMessage) {
        realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(miniWebsiteContactFormItemDefaultThankYouMessage);
    }

    /**
     * The default name question, one of four separate question fields.
     */
    public String getMiniWebsiteContactFormItemDefaultQuestionName() {
        return realmGet$miniWebsiteContactFormItemDefaultQuestionName();
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionName(String miniWebsiteContactFormItemDefaultQuestionName) {
        realmSet$miniWebsiteContactFormItemDefaultQuestionName(miniWebsiteContactFormItemDefaultQuestionName);
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() {
        return realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail();
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(String miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail) {
        realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail);
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionSubject() {
        return realmGet$miniWebsiteContactFormItemDefaultQuestionSubject();
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionSubject(String miniWebsiteContactFormItemDefaultQuestionSubject) {
        realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(miniWebsiteContactFormItemDefaultQuestionSubject);
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionMessage() {
        return realmGet$miniWebsiteContactFormItemDefaultQuestionMessage();
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionMessage(String miniWebsiteContactFormItemDefaultQuestionMessage) {
        realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(miniWebsiteContactFormItemDefaultQuestionMessage);
    }

    /**
     * Returns the day count as stored; no date arithmetic happens here.
     */
    public int getMiniWebsiteWarningDays() {
        return realmGet$miniWebsiteWarningDays();
    }

    public void setMiniWebsiteWarningDays(int miniWebsiteWarningDays) {
        realmSet$miniWebsiteWarningDays(miniWebsiteWarningDays);
    }

    /**
     * Returns the String id. It is not resolved against any ThemeIdRealmObject.
     */
    public String getSampleThemeId() {
        return realmGet$sampleThemeId();
    }

    public void setSampleThemeId(String sampleThemeId) {
        realmSet$sampleThemeId(sampleThemeId);
    }

    /**
     * A message length cap for the AI bot.
     */
    public int getAiBotMessageMaxLen() {
        return realmGet$aiBotMessageMaxLen();
    }

    public void setAiBotMessageMaxLen(int aiBotMessageMaxLen) {
        realmSet$aiBotMessageMaxLen(aiBotMessageMaxLen);
    }

    /**
     * Returns the whole String as stored; splitting it into ids is the caller's job.
     */
    public String getAiBotExampleUserIds() {
        return realmGet$aiBotExampleUserIds();
    }

    public void setAiBotExampleUserIds(String aiBotExampleUserIds) {
        realmSet$aiBotExampleUserIds(aiBotExampleUserIds);
    }

    /**
     * A length cap per custom fact.
     */
    public int getAiBotCustomFactMaxLen() {
        return realmGet$aiBotCustomFactMaxLen();
    }

    public void setAiBotCustomFactMaxLen(int aiBotCustomFactMaxLen) {
        realmSet$aiBotCustomFactMaxLen(aiBotCustomFactMaxLen);
    }

    /**
     * A count cap on custom facts, separate from the per-fact length cap.
     */
    public int getAiBotCustomFactsMaxCount() {
        return realmGet$aiBotCustomFactsMaxCount();
    }

    public void setAiBotCustomFactsMaxCount(int aiBotCustomFactsMaxCount) {
        realmSet$aiBotCustomFactsMaxCount(aiBotCustomFactsMaxCount);
    }

    /**
     * A title length cap.
     */
    public int getProductServicesTitleMaxLength() {
        return realmGet$productServicesTitleMaxLength();
    }

    public void setProductServicesTitleMaxLength(int productServicesTitleMaxLength) {
        realmSet$productServicesTitleMaxLength(productServicesTitleMaxLength);
    }

    /**
     * A description length cap, separate from the title cap.
     */
    public int getProductServicesDescriptionMaxLength() {
        return realmGet$productServicesDescriptionMaxLength();
    }

    public void setProductServicesDescriptionMaxLength(int productServicesDescriptionMaxLength) {
        realmSet$productServicesDescriptionMaxLength(productServicesDescriptionMaxLength);
    }

    /**
     * Returns the remaining count as stored. It is not recomputed from the maximums.
     */
    public int getAiBotDailyChatAnswersLeft() {
        return realmGet$aiBotDailyChatAnswersLeft();
    }

    /**
     * Lowering the count takes a get then a set, for example reading 5 and writing 4. On a managed
     * object, doing both inside one write transaction keeps another writer from changing it in
     * between.
     */
    public void setAiBotDailyChatAnswersLeft(int aiBotDailyChatAnswersLeft) {
        realmSet$aiBotDailyChatAnswersLeft(aiBotDailyChatAnswersLeft);
    }

    /**
     * The daily maximum, unrelated in code to the count left.
     */
    public int getAiBotDailyChatMaxAnswersCount() {
        return realmGet$aiBotDailyChatMaxAnswersCount();
    }

    public void setAiBotDailyChatMaxAnswersCount(int aiBotDailyChatMaxAnswersCount) {
        realmSet$aiBotDailyChatMaxAnswersCount(aiBotDailyChatMaxAnswersCount);
    }

    /**
     * The per-chat maximum, separate from the daily maximum.
     */
    public int getAiBotPerChatMaxAnswersCount() {
        return realmGet$aiBotPerChatMaxAnswersCount();
    }

    public void setAiBotPerChatMaxAnswersCount(int aiBotPerChatMaxAnswersCount) {
        realmSet$aiBotPerChatMaxAnswersCount(aiBotPerChatMaxAnswersCount);
    }

    /**
     * Reads false until set true.
     */
    public boolean isAiBotSystemDown() {
        return realmGet$aiBotSystemDown();
    }

    public void setAiBotSystemDown(boolean aiBotSystemDown) {
        realmSet$aiBotSystemDown(aiBotSystemDown);
    }

    /**
     * A count cap, returned unchanged.
     */
    public int getBotRecommendedVendorsMaxCount() {
        return realmGet$botRecommendedVendorsMaxCount();
    }

    public void setBotRecommendedVendorsMaxCount(int botRecommendedVendorsMaxCount) {
        realmSet$botRecommendedVendorsMaxCount(botRecommendedVendorsMaxCount);
    }

    /**
     * The label String for the recommended-vendors step.
     */
    public String getBotViewRecommendedVendorsStepChoiceLabel() {
        return realmGet$botViewRecommendedVendorsStepChoiceLabel();
    }

    public void setBotViewRecommendedVendorsStepChoiceLabel(String botViewRecommendedVendorsStepChoiceLabel) {
        realmSet$botViewRecommendedVendorsStepChoiceLabel(botViewRecommendedVendorsStepChoiceLabel);
    }

    /**
     * The default opening text for that step; it may be null while the label is set.
     */
    public String getDefaultBotRecommendedVendorsStepOpeningMessage() {
        return realmGet$defaultBotRecommendedVendorsStepOpeningMessage();
    }

    /**
     * The last setter; like the others it forwards straight to realmSet$ without checks.
     */
    public void setDefaultBotRecommendedVendorsStepOpeningMessage(String defaultBotRecommendedVendorsStepOpeningMessage) {
        realmSet$defaultBotRecommendedVendorsStepOpeningMessage(defaultBotRecommendedVendorsStepOpeningMessage);
    }

    /**
     * The realmGet$/realmSet$ pairs are the only code that touches the fields directly. On an
     * unmanaged instance they are the storage. A managed proxy overrides them, and the fields here
     * keep their Java defaults.
     */
    public ThemeIdRealmObject realmGet$defaultThemeId() { return defaultThemeId; }
    /**
     * Plain assignment with no copy. An unmanaged caller that later edits the ThemeIdRealmObject
     * it passed sees the change through getDefaultThemeId.
     */
    public void realmSet$defaultThemeId(ThemeIdRealmObject value) { defaultThemeId = value; }
    /**
     * Each int pair is a direct read and write; no bounds checks or side effects run here.
     */
    public int realmGet$maxUsersInGroup() { return maxUsersInGroup; }
    public void realmSet$maxUsersInGroup(int value) { maxUsersInGroup = value; }
    public int realmGet$maxGroupsForUser() { return maxGroupsForUser; }
    public void realmSet$maxGroupsForUser(int value) { maxGroupsForUser = value; }
    public int realmGet$maxAvatarImageSizeInBytes() { return maxAvatarImageSizeInBytes; }
    public void realmSet$maxAvatarImageSizeInBytes(int value) { maxAvatarImageSizeInBytes = value; }
    public int realmGet$userFirstNameMinLength() { return userFirstNameMinLength; }
    public void realmSet$userFirstNameMinLength(int value) { userFirstNameMinLength = value; }
    public int realmGet$userFirstNameMaxLength() { return userFirstNameMaxLength; }
    public void realmSet$userFirstNameMaxLength(int value) { userFirstNameMaxLength = value; }
    public int realmGet$userLastNameMinLength() { return userLastNameMinLength; }
    public void realmSet$userLastNameMinLength(int value) { userLastNameMinLength = value; }
    public int realmGet$userLastNameMaxLength() { return userLastNameMaxLength; }
    public void realmSet$userLastNameMaxLength(int value) { userLastNameMaxLength = value; }
    public int realmGet$vendorBusinessNameMinLength() { return vendorBusinessNameMinLength; }
    public void realmSet$vendorBusinessNameMinLength(int value) { vendorBusinessNameMinLength = value; }
    public int realmGet$vendorBusinessNameMaxLength() { return vendorBusinessNameMaxLength; }
    public void realmSet$vendorBusinessNameMaxLength(int value) { vendorBusinessNameMaxLength = value; }
    public int realmGet$userAboutMaxLength() { return userAboutMaxLength; }
    public void realmSet$userAboutMaxLength(int value) { userAboutMaxLength = value; }
    public int realmGet$jobActionCommentMaxLength() { return jobActionCommentMaxLength; }
    public void realmSet$jobActionCommentMaxLength(int value) { jobActionCommentMaxLength = value; }
    /**
     * A float pair stores the value bit for bit, so -0.0f and NaN read back as -0.0f and NaN on an
     * unmanaged instance.
     */
    public float realmGet$jobOfferMinPaymentAmount() { return jobOfferMinPaymentAmount; }
    public void realmSet$jobOfferMinPaymentAmount(float value) { jobOfferMinPaymentAmount = value; }
    public float realmGet$jobOfferMaxPaymentAmount() { return jobOfferMaxPaymentAmount; }
    public void realmSet$jobOfferMaxPaymentAmount(float value) { jobOfferMaxPaymentAmount = value; }
    public int realmGet$paymentRequestMaxLineItemsCount() { return paymentRequestMaxLineItemsCount; }
    public void realmSet$paymentRequestMaxLineItemsCount(int value) { paymentRequestMaxLineItemsCount = value; }
    public int realmGet$paymentRequestMaxLineItemQuantity() { return paymentRequestMaxLineItemQuantity; }
    public void realmSet$paymentRequestMaxLineItemQuantity(int value) { paymentRequestMaxLineItemQuantity = value; }
    public int realmGet$paymentRequestMinShippingAndHandlingAmount() { return paymentRequestMinShippingAndHandlingAmount; }
    public void realmSet$paymentRequestMinShippingAndHandlingAmount(int value) { paymentRequestMinShippingAndHandlingAmount = value; }
    public int realmGet$paymentRequestMaxShippingAndHandlingAmount() { return paymentRequestMaxShippingAndHandlingAmount; }
    public void realmSet$paymentRequestMaxShippingAndHandlingAmount(int value) { paymentRequestMaxShippingAndHandlingAmount = value; }
    public int realmGet$paymentRequestMinDiscountAmount() { return paymentRequestMinDiscountAmount; }
    public void realmSet$paymentRequestMinDiscountAmount(int value) { paymentRequestMinDiscountAmount = value; }
    public int realmGet$paymentRequestMaxDiscountAmount() { return paymentRequestMaxDiscountAmount; }
    public void realmSet$paymentRequestMaxDiscountAmount(int value) { paymentRequestMaxDiscountAmount = value; }
    public int realmGet$paymentRequestMinTaxPercent() { return paymentRequestMinTaxPercent; }
    public void realmSet$paymentRequestMinTaxPercent(int value) { paymentRequestMinTaxPercent = value; }
    public int realmGet$paymentRequestMaxTaxPercent() { return paymentRequestMaxTaxPercent; }
    public void realmSet$paymentRequestMaxTaxPercent(int value) { paymentRequestMaxTaxPercent = value; }
    public int realmGet$jobOfferFeePercentage() { return jobOfferFeePercentage; }
    public void realmSet$jobOfferFeePercentage(int value) { jobOfferFeePercentage = value; }
    public int realmGet$jobReviewMaxFileSizeInBytes() { return jobReviewMaxFileSizeInBytes; }
    public void realmSet$jobReviewMaxFileSizeInBytes(int value) { jobReviewMaxFileSizeInBytes = value; }
    public int realmGet$jobReviewMaxAttachmentsCount() { return jobReviewMaxAttachmentsCount; }
    public void realmSet$jobReviewMaxAttachmentsCount(int value) { jobReviewMaxAttachmentsCount = value; }
    public int realmGet$userCollectionMaxFileSizeInBytes() { return userCollectionMaxFileSizeInBytes; }
    public void realmSet$userCollectionMaxFileSizeInBytes(int value) { userCollectionMaxFileSizeInBytes = value; }
    public int realmGet$userCollectionMaxFileCaptionLength() { return userCollectionMaxFileCaptionLength; }
    public void realmSet$userCollectionMaxFileCaptionLength(int value) { userCollectionMaxFileCaptionLength = value; }
    /**
     * String pairs keep the reference passed in. Since String is immutable, no later change can
     * reach the stored text through that reference.
     */
    public String realmGet$defaultProfileBackgroundPicture() { return defaultProfileBackgroundPicture; }
    public void realmSet$defaultProfileBackgroundPicture(String value) { defaultProfileBackgroundPicture = value; }
    public String realmGet$customerSupportId() { return customerSupportId; }
    public void realmSet$customerSupportId(String value) { customerSupportId = value; }
    public int realmGet$groupNameMaxLength() { return groupNameMaxLength; }
    public void realmSet$groupNameMaxLength(int value) { groupNameMaxLength = value; }
    public int realmGet$userAndGroupPictureEdgeLength() { return userAndGroupPictureEdgeLength; }
    public void realmSet$userAndGroupPictureEdgeLength(int value) { userAndGroupPictureEdgeLength = value; }
    public int realmGet$maxVendorBusinessCategoriesCount() { return maxVendorBusinessCategoriesCount; }
    public void realmSet$maxVendorBusinessCategoriesCount(int value) { maxVendorBusinessCategoriesCount = value; }
    public int realmGet$maxAskAboutVendorSelection() { return maxAskAboutVendorSelection; }
    public void realmSet$maxAskAboutVendorSelection(int value) { maxAskAboutVendorSelection = value; }
    public int realmGet$maxAddAsVendorRequestBulkSelection() { return maxAddAsVendorRequestBulkSelection; }
    public void realmSet$maxAddAsVendorRequestBulkSelection(int value) { maxAddAsVendorRequestBulkSelection = value; }
    public int realmGet$maxAskFriendsMessageLength() { return maxAskFriendsMessageLength; }
    public void realmSet$maxAskFriendsMessageLength(int value) { maxAskFriendsMessageLength = value; }
    public int realmGet$passwordMinLength() { return passwordMinLength; }
    public void realmSet$passwordMinLength(int value) { passwordMinLength = value; }
    public int realmGet$passwordMaxLength() { return passwordMaxLength; }
    public void realmSet$passwordMaxLength(int value) { passwordMaxLength = value; }
    public int realmGet$groupConnectionDelay() { return groupConnectionDelay; }
    public void realmSet$groupConnectionDelay(int value) { groupConnectionDelay = value; }
    public int realmGet$temporaryDisconnectedTimeout() { return temporaryDisconnectedTimeout; }
    public void realmSet$temporaryDisconnectedTimeout(int value) { temporaryDisconnectedTimeout = value; }
    /**
     * Float pairs for photo sizing behave like the payment ones: direct field access with no
     * rounding.
     */
    public float realmGet$sharingPhotoMaxWidth() { return sharingPhotoMaxWidth; }
    public void realmSet$sharingPhotoMaxWidth(float value) { sharingPhotoMaxWidth = value; }
    public float realmGet$sharingSmallPhotoQuality() { return sharingSmallPhotoQuality; }
    public void realmSet$sharingSmallPhotoQuality(float value) { sharingSmallPhotoQuality = value; }
    public float realmGet$sharingLargePhotoQuality() { return sharingLargePhotoQuality; }
    public void realmSet$sharingLargePhotoQuality(float value) { sharingLargePhotoQuality = value; }
    public int realmGet$sharingUploadPhotosBehindNumber() { return sharingUploadPhotosBehindNumber; }
    public void realmSet$sharingUploadPhotosBehindNumber(int value) { sharingUploadPhotosBehindNumber = value; }
    public int realmGet$sharingUploadPhotosAheadNumber() { return sharingUploadPhotosAheadNumber; }
    public void realmSet$sharingUploadPhotosAheadNumber(int value) { sharingUploadPhotosAheadNumber = value; }
    public int realmGet$leftAloneAutoDisconnectTimeout() { return leftAloneAutoDisconnectTimeout; }
    public void realmSet$leftAloneAutoDisconnectTimeout(int value) { leftAloneAutoDisconnectTimeout = value; }
    public int realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout() { return leftAloneOnOthersPhoneCallAutoDisconnectTimeout; }
    public void realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(int value) { leftAloneOnOthersPhoneCallAutoDisconnectTimeout = value; }
    public int realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout() { return leftAloneOnOthersReconnectAutoDisconnectTimeout; }
    public void realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(int value) { leftAloneOnOthersReconnectAutoDisconnectTimeout = value; }
    public int realmGet$autoDisconnectTimeoutOnNeverLiveGroup() { return autoDisconnectTimeoutOnNeverLiveGroup; }
    public void realmSet$autoDisconnectTimeoutOnNeverLiveGroup(int value) { autoDisconnectTimeoutOnNeverLiveGroup = value; }
    /**
     * A boolean pair whose field starts false on an unmanaged instance.
     */
    public boolean realmGet$mediaSharingEnabled() { return mediaSharingEnabled; }
    public void realmSet$mediaSharingEnabled(boolean value) { mediaSharingEnabled = value; }
    public int realmGet$callFeedbackRingingPeriod() { return callFeedbackRingingPeriod; }
    public void realmSet$callFeedbackRingingPeriod(int value) { callFeedbackRingingPeriod = value; }
    public int realmGet$callFeedbackMissedCallPeriod() { return callFeedbackMissedCallPeriod; }
    public void realmSet$callFeedbackMissedCallPeriod(int value) { callFeedbackMissedCallPeriod = value; }
    public int realmGet$callFeedbackTookActionDelay() { return callFeedbackTookActionDelay; }
    public void realmSet$callFeedbackTookActionDelay(int value) { callFeedbackTookActionDelay = value; }
    public int realmGet$callFeedbackMissedCallNotificationPeriod() { return callFeedbackMissedCallNotificationPeriod; }
    public void realmSet$callFeedbackMissedCallNotificationPeriod(int value) { callFeedbackMissedCallNotificationPeriod = value; }
    public int realmGet$consolidatedNotificationRefreshTime() { return consolidatedNotificationRefreshTime; }
    public void realmSet$consolidatedNotificationRefreshTime(int value) { consolidatedNotificationRefreshTime = value; }
    public String realmGet$missedCallTemplate() { return missedCallTemplate; }
    public void realmSet$missedCallTemplate(String value) { missedCallTemplate = value; }
    public int realmGet$groupListPageSize() { return groupListPageSize; }
    public void realmSet$groupListPageSize(int value) { groupListPageSize = value; }
    public int realmGet$groupSearchPageSize() { return groupSearchPageSize; }
    public void realmSet$groupSearchPageSize(int value) { groupSearchPageSize = value; }
    public int realmGet$exploreGroupsPageSize() { return exploreGroupsPageSize; }
    public void realmSet$exploreGroupsPageSize(int value) { exploreGroupsPageSize = value; }
    public int realmGet$mainExploreSectionGroupsLimit() { return mainExploreSectionGroupsLimit; }
    public void realmSet$mainExploreSectionGroupsLimit(int value) { mainExploreSectionGroupsLimit = value; }
    public int realmGet$userDirectoryPageSize() { return userDirectoryPageSize; }
    public void realmSet$userDirectoryPageSize(int value) { userDirectoryPageSize = value; }
    public int realmGet$messagingPageSize() { return messagingPageSize; }
    public void realmSet$messagingPageSize(int value) { messagingPageSize = value; }
    public int realmGet$userListAndSearchPageSize() { return userListAndSearchPageSize; }
    public void realmSet$userListAndSearchPageSize(int value) { userListAndSearchPageSize = value; }
    public String realmGet$secureFilesBaseUrlString() { return secureFilesBaseUrlString; }
    public void realmSet$secureFilesBaseUrlString(String value) { secureFilesBaseUrlString = value; }
    public String realmGet$defaultFileIcon() { return defaultFileIcon; }
    public void realmSet$defaultFileIcon(String value) { defaultFileIcon = value; }
    /**
     * A list pair that stores and returns the RealmList reference itself on an unmanaged instance.
     * Replacing it drops the old list from this object without altering that list.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$fileExtensionToIcons() { return fileExtensionToIcons; }
    public void realmSet$fileExtensionToIcons(RealmList<GroupSettingsTemplateStringValueRealmObject> value) { fileExtensionToIcons = value; }
    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$tutorials() { return tutorials; }
    public void realmSet$tutorials(RealmList<GroupSettingsTemplateStringValueRealmObject> value) { tutorials = value; }
    /**
     * The same direct list storage as the pairs above, for MIME type descriptions.
     */
    public RealmList<MimeTypeFileDescriptionRealmObject> realmGet$mimeTypeFileDescriptions() { return mimeTypeFileDescriptions; }
    public void realmSet$mimeTypeFileDescriptions(RealmList<MimeTypeFileDescriptionRealmObject> value) { mimeTypeFileDescriptions = value; }
    public String realmGet$supportedFileTypes() { return supportedFileTypes; }
    public void realmSet$supportedFileTypes(String value) { supportedFileTypes = value; }
    public String realmGet$supportedMediaTypes() { return supportedMediaTypes; }
    public void realmSet$supportedMediaTypes(String value) { supportedMediaTypes = value; }
    public String realmGet$defaultCreateGroupTypeRaw() { return defaultCreateGroupTypeRaw; }
    public void realmSet$defaultCreateGroupTypeRaw(String value) { defaultCreateGroupTypeRaw = value; }
    public int realmGet$showUserMissedCallInGroupTimeLimit() { return showUserMissedCallInGroupTimeLimit; }
    public void realmSet$showUserMissedCallInGroupTimeLimit(int value) { showUserMissedCallInGroupTimeLimit = value; }
    public int realmGet$pointsForInvite() { return pointsForInvite; }
    public void realmSet$pointsForInvite(int value) { pointsForInvite = value; }
    public int realmGet$pointsForInvitedContactJoined() { return pointsForInvitedContactJoined; }
    public void realmSet$pointsForInvitedContactJoined(int value) { pointsForInvitedContactJoined = value; }
    /**
     * Returns the exact prize list instance set last, or null if none was set, on an unmanaged
     * instance.
     */
    public RealmList<InvitePrizeRealmObject> realmGet$invitePrizes() { return invitePrizes; }
    public void realmSet$invitePrizes(RealmList<InvitePrizeRealmObject> value) { invitePrizes = value; }
    public int realmGet$defaultSearchRadiusMiles() { return defaultSearchRadiusMiles; }
    public void realmSet$defaultSearchRadiusMiles(int value) { defaultSearchRadiusMiles = value; }
    public String realmGet$defaultInviteFriendEmailSubject() { return defaultInviteFriendEmailSubject; }
    public void realmSet$defaultInviteFriendEmailSubject(String value) { defaultInviteFriendEmailSubject = value; }
    public String realmGet$defaultInviteFriendEmailBody() { return defaultInviteFriendEmailBody; }
    public void realmSet$defaultInviteFriendEmailBody(String value) { defaultInviteFriendEmailBody = value; }
    public String realmGet$defaultInviteProviderEmailSubject() { return defaultInviteProviderEmailSubject; }
    public void realmSet$defaultInviteProviderEmailSubject(String value) { defaultInviteProviderEmailSubject = value; }
    public String realmGet$defaultInviteProviderEmailBody() { return defaultInviteProviderEmailBody; }
    public void realmSet$defaultInviteProviderEmailBody(String value) { defaultInviteProviderEmailBody = value; }
    /**
     * A boolean pair, independent of the String pairs that follow it.
     */
    public boolean realmGet$contactSuggestShow() { return contactSuggestShow; }
    public void realmSet$contactSuggestShow(boolean value) { contactSuggestShow = value; }
    public String realmGet$contactSuggestPrimaryText() { return contactSuggestPrimaryText; }
    public void realmSet$contactSuggestPrimaryText(String value) { contactSuggestPrimaryText = value; }
    public String realmGet$contactSuggestButtonLabel() { return contactSuggestButtonLabel; }
    public void realmSet$contactSuggestButtonLabel(String value) { contactSuggestButtonLabel = value; }
    public String realmGet$contactSuggestDisclaimerText() { return contactSuggestDisclaimerText; }
    public void realmSet$contactSuggestDisclaimerText(String value) { contactSuggestDisclaimerText = value; }
    public String realmGet$taphireDownloadLink() { return taphireDownloadLink; }
    public void realmSet$taphireDownloadLink(String value) { taphireDownloadLink = value; }
    public String realmGet$contactsAppSiteLink() { return contactsAppSiteLink; }
    public void realmSet$contactsAppSiteLink(String value) { contactsAppSiteLink = value; }
    /**
     * Two list pairs with different element types, each storing its own reference.
     */
    public RealmList<GroupSettingsBoolTemplateRealmObject> realmGet$groupSettingsBoolTemplates() { return groupSettingsBoolTemplates; }
    public void realmSet$groupSettingsBoolTemplates(RealmList<GroupSettingsBoolTemplateRealmObject> value) { groupSettingsBoolTemplates = value; }
    public RealmList<GroupSettingsStringTemplateRealmObject> realmGet$groupSettingsStringTemplates() { return groupSettingsStringTemplates; }
    public void realmSet$groupSettingsStringTemplates(RealmList<GroupSettingsStringTemplateRealmObject> value) { groupSettingsStringTemplates = value; }
    /**
     * Two independent boolean pairs; writing one leaves the other untouched.
     */
    public boolean realmGet$guestUserEnabled() { return guestUserEnabled; }
    public void realmSet$guestUserEnabled(boolean value) { guestUserEnabled = value; }
    public boolean realmGet$guessUserGeolocation() { return guessUserGeolocation; }
    public void realmSet$guessUserGeolocation(boolean value) { guessUserGeolocation = value; }
    public String realmGet$firebaseWebApiKey() { return firebaseWebApiKey; }
    public void realmSet$firebaseWebApiKey(String value) { firebaseWebApiKey = value; }
    public String realmGet$liveConfiguratorRaw() { return liveConfiguratorRaw; }
    public void realmSet$liveConfiguratorRaw(String value) { liveConfiguratorRaw = value; }
    public String realmGet$socialShareImageHeaderEN() { return socialShareImageHeaderEN; }
    public void realmSet$socialShareImageHeaderEN(String value) { socialShareImageHeaderEN = value; }
    public String realmGet$socialShareImageHeaderRO() { return socialShareImageHeaderRO; }
    public void realmSet$socialShareImageHeaderRO(String value) { socialShareImageHeaderRO = value; }
    public String realmGet$socialShareImageHeaderHE() { return socialShareImageHeaderHE; }
    public void realmSet$socialShareImageHeaderHE(String value) { socialShareImageHeaderHE = value; }
    public String realmGet$socialShareImageCardEN() { return socialShareImageCardEN; }
    public void realmSet$socialShareImageCardEN(String value) { socialShareImageCardEN = value; }
    public String realmGet$socialShareImageCardRO() { return socialShareImageCardRO; }
    public void realmSet$socialShareImageCardRO(String value) { socialShareImageCardRO = value; }
    public String realmGet$socialShareImageCardHE() { return socialShareImageCardHE; }
    public void realmSet$socialShareImageCardHE(String value) { socialShareImageCardHE = value; }
    public int realmGet$socialPostTextMaxLength() { return socialPostTextMaxLength; }
    public void realmSet$socialPostTextMaxLength(int value) { socialPostTextMaxLength = value; }
    public int realmGet$socialCommentTextMaxLength() { return socialCommentTextMaxLength; }
    public void realmSet$socialCommentTextMaxLength(int value) { socialCommentTextMaxLength = value; }
    public int realmGet$socialLinksMaxCount() { return socialLinksMaxCount; }
    public void realmSet$socialLinksMaxCount(int value) { socialLinksMaxCount = value; }
    public int realmGet$socialMediaMaxCount() { return socialMediaMaxCount; }
    public void realmSet$socialMediaMaxCount(int value) { socialMediaMaxCount = value; }
    public int realmGet$socialBusinessCategoriesMaxCount() { return socialBusinessCategoriesMaxCount; }
    public void realmSet$socialBusinessCategoriesMaxCount(int value) { socialBusinessCategoriesMaxCount = value; }
    public int realmGet$socialPostTitleMaxLength() { return socialPostTitleMaxLength; }
    public void realmSet$socialPostTitleMaxLength(int value) { socialPostTitleMaxLength = value; }
    public String realmGet$growNetworkShareImageEN() { return growNetworkShareImageEN; }
    public void realmSet$growNetworkShareImageEN(String value) { growNetworkShareImageEN = value; }
    public String realmGet$growNetworkShareImageRO() { return growNetworkShareImageRO; }
    public void realmSet$growNetworkShareImageRO(String value) { growNetworkShareImageRO = value; }
    public String realmGet$growNetworkShareImageHE() { return growNetworkShareImageHE; }
    public void realmSet$growNetworkShareImageHE(String value) { growNetworkShareImageHE = value; }
    /**
     * The field and accessor names match googleConnectUrlString, even though the public setter's
     * parameter is named googleUrl.
     */
    public String realmGet$googleConnectUrlString() { return googleConnectUrlString; }
    public void realmSet$googleConnectUrlString(String value) { googleConnectUrlString = value; }
    public int realmGet$botGreetingMessageMaxLength() { return botGreetingMessageMaxLength; }
    public void realmSet$botGreetingMessageMaxLength(int value) { botGreetingMessageMaxLength = value; }
    public int realmGet$botMessageMaxLength() { return botMessageMaxLength; }
    public void realmSet$botMessageMaxLength(int value) { botMessageMaxLength = value; }
    public int realmGet$botStepItemLabelMaxLength() { return botStepItemLabelMaxLength; }
    public void realmSet$botStepItemLabelMaxLength(int value) { botStepItemLabelMaxLength = value; }
    public int realmGet$botEventTypeNameMaxLength() { return botEventTypeNameMaxLength; }
    public void realmSet$botEventTypeNameMaxLength(int value) { botEventTypeNameMaxLength = value; }
    public int realmGet$botEventTypeDescriptionMaxLength() { return botEventTypeDescriptionMaxLength; }
    public void realmSet$botEventTypeDescriptionMaxLength(int value) { botEventTypeDescriptionMaxLength = value; }
    public int realmGet$massMessagesRecipientsMaxLength() { return massMessagesRecipientsMaxLength; }
    public void realmSet$massMessagesRecipientsMaxLength(int value) { massMessagesRecipientsMaxLength = value; }
    public String realmGet$botAssistantDownloadLink() { return botAssistantDownloadLink; }
    public void realmSet$botAssistantDownloadLink(String value) { botAssistantDownloadLink = value; }
    public String realmGet$botAssistantStopMessage() { return botAssistantStopMessage; }
    public void realmSet$botAssistantStopMessage(String value) { botAssistantStopMessage = value; }
    public String realmGet$botAssistantStopMessageEmptyMenu() { return botAssistantStopMessageEmptyMenu; }
    public void realmSet$botAssistantStopMessageEmptyMenu(String value) { botAssistantStopMessageEmptyMenu = value; }
    public String realmGet$botAssistantPlayStoreDownloadLink() { return botAssistantPlayStoreDownloadLink; }
    public void realmSet$botAssistantPlayStoreDownloadLink(String value) { botAssistantPlayStoreDownloadLink = value; }
    public String realmGet$botPromoFooterMessage() { return botPromoFooterMessage; }
    public void realmSet$botPromoFooterMessage(String value) { botPromoFooterMessage = value; }
    public String realmGet$botPromoFooterDynamic() { return botPromoFooterDynamic; }
    public void realmSet$botPromoFooterDynamic(String value) { botPromoFooterDynamic = value; }
    public String realmGet$aiBotChatFooterMessage() { return aiBotChatFooterMessage; }
    public void realmSet$aiBotChatFooterMessage(String value) { aiBotChatFooterMessage = value; }
    /**
     * Step label pairs, one per field, with no shared storage between labels.
     */
    public String realmGet$botAboutMeStepChoiceLabel() { return botAboutMeStepChoiceLabel; }
    public void realmSet$botAboutMeStepChoiceLabel(String value) { botAboutMeStepChoiceLabel = value; }
    public String realmGet$botScheduleMeetingStepChoiceLabel() { return botScheduleMeetingStepChoiceLabel; }
    public void realmSet$botScheduleMeetingStepChoiceLabel(String value) { botScheduleMeetingStepChoiceLabel = value; }
    public String realmGet$botViewScheduleStepChoiceLabel() { return botViewScheduleStepChoiceLabel; }
    public void realmSet$botViewScheduleStepChoiceLabel(String value) { botViewScheduleStepChoiceLabel = value; }
    public String realmGet$botViewAddressStepChoiceLabel() { return botViewAddressStepChoiceLabel; }
    public void realmSet$botViewAddressStepChoiceLabel(String value) { botViewAddressStepChoiceLabel = value; }
    public String realmGet$botViewWebsiteStepChoiceLabel() { return botViewWebsiteStepChoiceLabel; }
    public void realmSet$botViewWebsiteStepChoiceLabel(String value) { botViewWebsiteStepChoiceLabel = value; }
    public String realmGet$botViewReviewsStepChoiceLabel() { return botViewReviewsStepChoiceLabel; }
    public void realmSet$botViewReviewsStepChoiceLabel(String value) { botViewReviewsStepChoiceLabel = value; }
    public String realmGet$botViewWorkExamplesStepChoiceLabel() { return botViewWorkExamplesStepChoiceLabel; }
    public void realmSet$botViewWorkExamplesStepChoiceLabel(String value) { botViewWorkExamplesStepChoiceLabel = value; }
    public String realmGet$botViewBusinessProfileStepChoiceLabel() { return botViewBusinessProfileStepChoiceLabel; }
    public void realmSet$botViewBusinessProfileStepChoiceLabel(String value) { botViewBusinessProfileStepChoiceLabel = value; }
    public String realmGet$botLeaveMessageStepChoiceLabel() { return botLeaveMessageStepChoiceLabel; }
    public void realmSet$botLeaveMessageStepChoiceLabel(String value) { botLeaveMessageStepChoiceLabel = value; }
    public String realmGet$botCallBackStepChoiceLabel() { return botCallBackStepChoiceLabel; }
    public void realmSet$botCallBackStepChoiceLabel(String value) { botCallBackStepChoiceLabel = value; }
    public String realmGet$botPostReviewStepChoiceLabel() { return botPostReviewStepChoiceLabel; }
    public void realmSet$botPostReviewStepChoiceLabel(String value) { botPostReviewStepChoiceLabel = value; }
    /**
     * Opening and closing message pairs mirror their fields one to one.
     */
    public String realmGet$defaultBotScheduleMeetingStepOpeningMessage() { return defaultBotScheduleMeetingStepOpeningMessage; }
    public void realmSet$defaultBotScheduleMeetingStepOpeningMessage(String value) { defaultBotScheduleMeetingStepOpeningMessage = value; }
    public String realmGet$defaultBotChoiceStepChoiceOpeningMessage() { return defaultBotChoiceStepChoiceOpeningMessage; }
    public void realmSet$defaultBotChoiceStepChoiceOpeningMessage(String value) { defaultBotChoiceStepChoiceOpeningMessage = value; }
    public String realmGet$defaultBotFormStepClosingMessage() { return defaultBotFormStepClosingMessage; }
    public void realmSet$defaultBotFormStepClosingMessage(String value) { defaultBotFormStepClosingMessage = value; }
    public String realmGet$defaultBotViewBusinessProfileStepClosingMessage() { return defaultBotViewBusinessProfileStepClosingMessage; }
    public void realmSet$defaultBotViewBusinessProfileStepClosingMessage(String value) { defaultBotViewBusinessProfileStepClosingMessage = value; }
    public String realmGet$defaultBotViewReviewsStepOpeningMessage() { return defaultBotViewReviewsStepOpeningMessage; }
    public void realmSet$defaultBotViewReviewsStepOpeningMessage(String value) { defaultBotViewReviewsStepOpeningMessage = value; }
    public String realmGet$defaultBotPostReviewStepOpeningMessage() { return defaultBotPostReviewStepOpeningMessage; }
    public void realmSet$defaultBotPostReviewStepOpeningMessage(String value) { defaultBotPostReviewStepOpeningMessage = value; }
    public String realmGet$botViewWhatsappLinkStepChoiceLabel() { return botViewWhatsappLinkStepChoiceLabel; }
    public void realmSet$botViewWhatsappLinkStepChoiceLabel(String value) { botViewWhatsappLinkStepChoiceLabel = value; }
    public String realmGet$botViewInstagramLinkStepChoiceLabel() { return botViewInstagramLinkStepChoiceLabel; }
    public void realmSet$botViewInstagramLinkStepChoiceLabel(String value) { botViewInstagramLinkStepChoiceLabel = value; }
    public String realmGet$botViewFbLinkStepChoiceLabel() { return botViewFbLinkStepChoiceLabel; }
    public void realmSet$botViewFbLinkStepChoiceLabel(String value) { botViewFbLinkStepChoiceLabel = value; }
    public String realmGet$botViewTiktokLinkStepChoiceLabel() { return botViewTiktokLinkStepChoiceLabel; }
    public void realmSet$botViewTiktokLinkStepChoiceLabel(String value) { botViewTiktokLinkStepChoiceLabel = value; }
    public String realmGet$botViewTwitterLinkStepChoiceLabel() { return botViewTwitterLinkStepChoiceLabel; }
    public void realmSet$botViewTwitterLinkStepChoiceLabel(String value) { botViewTwitterLinkStepChoiceLabel = value; }
    public String realmGet$botViewLinkedinLinkStepChoiceLabel() { return botViewLinkedinLinkStepChoiceLabel; }
    public void realmSet$botViewLinkedinLinkStepChoiceLabel(String value) { botViewLinkedinLinkStepChoiceLabel = value; }
    public String realmGet$botViewDealStepChoiceLabel() { return botViewDealStepChoiceLabel; }
    public void realmSet$botViewDealStepChoiceLabel(String value) { botViewDealStepChoiceLabel = value; }
    public String realmGet$defaultBotViewWhatsappLinkStepOpeningMessage() { return defaultBotViewWhatsappLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(String value) { defaultBotViewWhatsappLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotViewInstagramLinkStepOpeningMessage() { return defaultBotViewInstagramLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewInstagramLinkStepOpeningMessage(String value) { defaultBotViewInstagramLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotViewFbLinkStepOpeningMessage() { return defaultBotViewFbLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewFbLinkStepOpeningMessage(String value) { defaultBotViewFbLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotViewTwitterLinkStepOpeningMessage() { return defaultBotViewTwitterLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewTwitterLinkStepOpeningMessage(String value) { defaultBotViewTwitterLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotViewLinkedinLinkStepOpeningMessage() { return defaultBotViewLinkedinLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(String value) { defaultBotViewLinkedinLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotViewTiktokLinkStepOpeningMessage() { return defaultBotViewTiktokLinkStepOpeningMessage; }
    public void realmSet$defaultBotViewTiktokLinkStepOpeningMessage(String value) { defaultBotViewTiktokLinkStepOpeningMessage = value; }
    public String realmGet$defaultBotLeaveMessageInputStepOpeningMessage() { return defaultBotLeaveMessageInputStepOpeningMessage; }
    public void realmSet$defaultBotLeaveMessageInputStepOpeningMessage(String value) { defaultBotLeaveMessageInputStepOpeningMessage = value; }
    public String realmGet$defaultBotLeaveMessageStepClosingMessage() { return defaultBotLeaveMessageStepClosingMessage; }
    public void realmSet$defaultBotLeaveMessageStepClosingMessage(String value) { defaultBotLeaveMessageStepClosingMessage = value; }
    public String realmGet$defaultBotCallBackStepOpeningMessage() { return defaultBotCallBackStepOpeningMessage; }
    public void realmSet$defaultBotCallBackStepOpeningMessage(String value) { defaultBotCallBackStepOpeningMessage = value; }
    /**
     * Mini website title pairs, each a direct String read or write.
     */
    public String realmGet$miniWebsiteViewScheduleItemDefaultTitle() { return miniWebsiteViewScheduleItemDefaultTitle; }
    public void realmSet$miniWebsiteViewScheduleItemDefaultTitle(String value) { miniWebsiteViewScheduleItemDefaultTitle = value; }
    public String realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle() { return miniWebsiteScheduleMeetingLinkItemDefaultTitle; }
    public void realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(String value) { miniWebsiteScheduleMeetingLinkItemDefaultTitle = value; }
    public String realmGet$miniWebsiteWhatsappLinkItemDefaultTitle() { return miniWebsiteWhatsappLinkItemDefaultTitle; }
    public void realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(String value) { miniWebsiteWhatsappLinkItemDefaultTitle = value; }
    public String realmGet$miniWebsiteViewReviewsItemDefaultTitle() { return miniWebsiteViewReviewsItemDefaultTitle; }
    public void realmSet$miniWebsiteViewReviewsItemDefaultTitle(String value) { miniWebsiteViewReviewsItemDefaultTitle = value; }
    public String realmGet$miniWebsiteWriteReviewItemDefaultTitle() { return miniWebsiteWriteReviewItemDefaultTitle; }
    public void realmSet$miniWebsiteWriteReviewItemDefaultTitle(String value) { miniWebsiteWriteReviewItemDefaultTitle = value; }
    public String realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle() { return miniWebsiteScheduleMeetingInlineItemDefaultTitle; }
    public void realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(String value) { miniWebsiteScheduleMeetingInlineItemDefaultTitle = value; }
    public String realmGet$miniWebsitePhotoAlbumItemDefaultTitle() { return miniWebsitePhotoAlbumItemDefaultTitle; }
    public void realmSet$miniWebsitePhotoAlbumItemDefaultTitle(String value) { miniWebsitePhotoAlbumItemDefaultTitle = value; }
    /**
     * The only int pair in the mini website title run.
     */
    public int realmGet$miniWebsiteItemPhotoAlbumMaxPhotos() { return miniWebsiteItemPhotoAlbumMaxPhotos; }
    public void realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(int value) { miniWebsiteItemPhotoAlbumMaxPhotos = value; }
    public String realmGet$miniWebsiteVideoItemDefaultTitle() { return miniWebsiteVideoItemDefaultTitle; }
    public void realmSet$miniWebsiteVideoItemDefaultTitle(String value) { miniWebsiteVideoItemDefaultTitle = value; }
    public String realmGet$miniWebsiteFormItemDefaultTitle() { return miniWebsiteFormItemDefaultTitle; }
    public void realmSet$miniWebsiteFormItemDefaultTitle(String value) { miniWebsiteFormItemDefaultTitle = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultTitle() { return miniWebsiteContactFormItemDefaultTitle; }
    public void realmSet$miniWebsiteContactFormItemDefaultTitle(String value) { miniWebsiteContactFormItemDefaultTitle = value; }
    public int realmGet$miniWebsiteItemTitleMaxLen() { return miniWebsiteItemTitleMaxLen; }
    public void realmSet$miniWebsiteItemTitleMaxLen(int value) { miniWebsiteItemTitleMaxLen = value; }
    public int realmGet$miniWebsiteTitleMaxLen() { return miniWebsiteTitleMaxLen; }
    public void realmSet$miniWebsiteTitleMaxLen(int value) { miniWebsiteTitleMaxLen = value; }
    public int realmGet$miniWebsiteBioMaxLen() { return miniWebsiteBioMaxLen; }
    public void realmSet$miniWebsiteBioMaxLen(int value) { miniWebsiteBioMaxLen = value; }
    public int realmGet$miniWebsiteItemTextCollapseTextMaxLen() { return miniWebsiteItemTextCollapseTextMaxLen; }
    public void realmSet$miniWebsiteItemTextCollapseTextMaxLen(int value) { miniWebsiteItemTextCollapseTextMaxLen = value; }
    public int realmGet$miniWebsiteFormItemThankYouMessageMaxLen() { return miniWebsiteFormItemThankYouMessageMaxLen; }
    public void realmSet$miniWebsiteFormItemThankYouMessageMaxLen(int value) { miniWebsiteFormItemThankYouMessageMaxLen = value; }
    public int realmGet$miniWebsiteFormItemHeaderMaxLen() { return miniWebsiteFormItemHeaderMaxLen; }
    public void realmSet$miniWebsiteFormItemHeaderMaxLen(int value) { miniWebsiteFormItemHeaderMaxLen = value; }
    public int realmGet$miniWebsiteItemContactInfoJobTitleMaxLen() { return miniWebsiteItemContactInfoJobTitleMaxLen; }
    public void realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(int value) { miniWebsiteItemContactInfoJobTitleMaxLen = value; }
    public int realmGet$miniWebsiteItemContactInfoAddressMaxLen() { return miniWebsiteItemContactInfoAddressMaxLen; }
    public void realmSet$miniWebsiteItemContactInfoAddressMaxLen(int value) { miniWebsiteItemContactInfoAddressMaxLen = value; }
    public String realmGet$subscriptionTeaserMessage() { return subscriptionTeaserMessage; }
    public void realmSet$subscriptionTeaserMessage(String value) { subscriptionTeaserMessage = value; }
    public String realmGet$miniWebsiteAboutMeItemDefaultTitle() { return miniWebsiteAboutMeItemDefaultTitle; }
    public void realmSet$miniWebsiteAboutMeItemDefaultTitle(String value) { miniWebsiteAboutMeItemDefaultTitle = value; }
    public String realmGet$miniWebsiteViewAddressItemDefaultTitle() { return miniWebsiteViewAddressItemDefaultTitle; }
    public void realmSet$miniWebsiteViewAddressItemDefaultTitle(String value) { miniWebsiteViewAddressItemDefaultTitle = value; }
    public String realmGet$miniWebsiteContactFormInitItemDefaultTitle() { return miniWebsiteContactFormInitItemDefaultTitle; }
    public void realmSet$miniWebsiteContactFormInitItemDefaultTitle(String value) { miniWebsiteContactFormInitItemDefaultTitle = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultThankYouMessage() { return miniWebsiteContactFormItemDefaultThankYouMessage; }
    public void realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(String value) { miniWebsiteContactFormItemDefaultThankYouMessage = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionName() { return miniWebsiteContactFormItemDefaultQuestionName; }
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionName(String value) { miniWebsiteContactFormItemDefaultQuestionName = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() { return miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail; }
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(String value) { miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionSubject() { return miniWebsiteContactFormItemDefaultQuestionSubject; }
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(String value) { miniWebsiteContactFormItemDefaultQuestionSubject = value; }
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionMessage() { return miniWebsiteContactFormItemDefaultQuestionMessage; }
    public void realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(String value) { miniWebsiteContactFormItemDefaultQuestionMessage = value; }
    /**
     * An int pair for the day count, with no conversion.
     */
    public int realmGet$miniWebsiteWarningDays() { return miniWebsiteWarningDays; }
    public void realmSet$miniWebsiteWarningDays(int value) { miniWebsiteWarningDays = value; }
    /**
     * A String pair, unrelated to the defaultThemeId link pair at the top.
     */
    public String realmGet$sampleThemeId() { return sampleThemeId; }
    public void realmSet$sampleThemeId(String value) { sampleThemeId = value; }
    public int realmGet$aiBotMessageMaxLen() { return aiBotMessageMaxLen; }
    public void realmSet$aiBotMessageMaxLen(int value) { aiBotMessageMaxLen = value; }
    public String realmGet$aiBotExampleUserIds() { return aiBotExampleUserIds; }
    public void realmSet$aiBotExampleUserIds(String value) { aiBotExampleUserIds = value; }
    public int realmGet$aiBotCustomFactMaxLen() { return aiBotCustomFactMaxLen; }
    public void realmSet$aiBotCustomFactMaxLen(int value) { aiBotCustomFactMaxLen = value; }
    public int realmGet$aiBotCustomFactsMaxCount() { return aiBotCustomFactsMaxCount; }
    public void realmSet$aiBotCustomFactsMaxCount(int value) { aiBotCustomFactsMaxCount = value; }
    public int realmGet$productServicesTitleMaxLength() { return productServicesTitleMaxLength; }
    public void realmSet$productServicesTitleMaxLength(int value) { productServicesTitleMaxLength = value; }
    public int realmGet$productServicesDescriptionMaxLength() { return productServicesDescriptionMaxLength; }
    public void realmSet$productServicesDescriptionMaxLength(int value) { productServicesDescriptionMaxLength = value; }
    /**
     * Answers-left and the maximum pairs are separate fields; writing one never updates the
     * others.
     */
    public int realmGet$aiBotDailyChatAnswersLeft() { return aiBotDailyChatAnswersLeft; }
    public void realmSet$aiBotDailyChatAnswersLeft(int value) { aiBotDailyChatAnswersLeft = value; }
    public int realmGet$aiBotDailyChatMaxAnswersCount() { return aiBotDailyChatMaxAnswersCount; }
    public void realmSet$aiBotDailyChatMaxAnswersCount(int value) { aiBotDailyChatMaxAnswersCount = value; }
    public int realmGet$aiBotPerChatMaxAnswersCount() { return aiBotPerChatMaxAnswersCount; }
    public void realmSet$aiBotPerChatMaxAnswersCount(int value) { aiBotPerChatMaxAnswersCount = value; }
    /**
     * A boolean pair that starts false.
     */
    public boolean realmGet$aiBotSystemDown() { return aiBotSystemDown; }
    public void realmSet$aiBotSystemDown(boolean value) { aiBotSystemDown = value; }
    public int realmGet$botRecommendedVendorsMaxCount() { return botRecommendedVendorsMaxCount; }
    public void realmSet$botRecommendedVendorsMaxCount(int value) { botRecommendedVendorsMaxCount = value; }
    public String realmGet$botViewRecommendedVendorsStepChoiceLabel() { return botViewRecommendedVendorsStepChoiceLabel; }
    public void realmSet$botViewRecommendedVendorsStepChoiceLabel(String value) { botViewRecommendedVendorsStepChoiceLabel = value; }
    /**
     * The last pair. Adding a field after it means adding a matching pair here as well as a getter
     * and setter above.
     */
    public String realmGet$defaultBotRecommendedVendorsStepOpeningMessage() { return defaultBotRecommendedVendorsStepOpeningMessage; }
    public void realmSet$defaultBotRecommendedVendorsStepOpeningMessage(String value) { defaultBotRecommendedVendorsStepOpeningMessage = value; }
}
