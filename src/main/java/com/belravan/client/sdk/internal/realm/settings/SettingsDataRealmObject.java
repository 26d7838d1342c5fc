package com.belravan.client.sdk.internal.realm.settings;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm persistence model for one settings record. Every non-static field below becomes a stored
 * column, so adding, removing, renaming or retyping a field changes the Realm schema and needs a
 * matching schema version and migration. Realm also needs a public no-argument constructor; the
 * implicit one serves, so any constructor with parameters must sit beside an explicit no-argument
 * one. On a managed instance, Realm routes the accessors to the database, so read and write values
 * only through the getters and setters, never the fields. Each setter must then run inside a write
 * transaction on the thread that owns the instance.
 */
public class SettingsDataRealmObject extends RealmObject {

    /**
     * A nested RealmObject link, not a copy of its values. It stays null until set, so callers
     * must handle a record with no default theme.
     */
    private ThemeIdRealmObject defaultThemeId;
    /**
     * Numeric limits in this class are plain primitives. A record stored without a value reads
     * back as 0, never as null, so a caller cannot tell "missing" from "zero". A maximum of 0
     * would reject every input.
     */
    private int maxUsersInGroup;
    private int maxGroupsForUser;
    private int maxAvatarImageSizeInBytes;
    /**
     * Min/max pairs such as this one are stored independently. No method here checks that the
     * minimum stays at or below the maximum, so a record with min 5 and max 3 is stored and
     * returned unchanged.
     */
    private int userFirstNameMinLength;
    private int userFirstNameMaxLength;
    private int userLastNameMinLength;
    private int userLastNameMaxLength;
    private int vendorBusinessNameMinLength;
    private int vendorBusinessNameMaxLength;
    private int userAboutMaxLength;
    private int jobActionCommentMaxLength;
    /**
     * Payment bounds are floats, while the other payment-request bounds below are ints. Float
     * holds about seven significant digits, so 12345.67 is kept only approximately. Do not compare
     * these values for exact equality against a decimal amount.
     */
    private float jobOfferMinPaymentAmount;
    private float jobOfferMaxPaymentAmount;
    private int paymentRequestMaxLineItemsCount;
    private int paymentRequestMaxLineItemQuantity;
    /**
     * These payment-request bounds are ints, unlike the float job-offer amounts above. Comparing
     * them against float amounts converts the int side to float.
     */
    private int paymentRequestMinShippingAndHandlingAmount;
    private int paymentRequestMaxShippingAndHandlingAmount;
    private int paymentRequestMinDiscountAmount;
    private int paymentRequestMaxDiscountAmount;
    /**
     * Tax and fee figures are whole-number ints, so a fractional percentage such as 7.5 cannot be
     * stored here.
     */
    private int paymentRequestMinTaxPercent;
    private int paymentRequestMaxTaxPercent;
    private int jobOfferFeePercentage;
    private int jobReviewMaxFileSizeInBytes;
    private int jobReviewMaxAttachmentsCount;
    private int userCollectionMaxFileSizeInBytes;
    private int userCollectionMaxFileCaptionLength;
    /**
     * String columns are nullable in Realm by default. Any of these text, link or template fields
     * may read back as null, not as an empty string.
     */
    private String defaultProfileBackgroundPicture;
    private String customerSupportId;
    private int groupNameMaxLength;
    private int userAndGroupPictureEdgeLength;
    private int maxVendorBusinessCategoriesCount;
    private int maxAskAboutVendorSelection;
    private int maxAddAsVendorRequestBulkSelection;
    private int maxAskFriendsMessageLength;
    private int passwordMinLength;
    private int passwordMaxLength;
    /**
     * Delay and timeout fields carry no unit in their type. The same unit must be used wherever a
     * value is written and read, because nothing here converts between units.
     */
    private int groupConnectionDelay;
    private int temporaryDisconnectedTimeout;
    /**
     * Photo size and quality are floats, unlike the int limits around them, so fractional values
     * survive storage.
     */
    private float sharingPhotoMaxWidth;
    private float sharingSmallPhotoQuality;
    private float sharingLargePhotoQuality;
    /**
     * The upload "behind" and "ahead" counts are stored separately. No method here relates them to
     * each other or to any page size.
     */
    private int sharingUploadPhotosBehindNumber;
    private int sharingUploadPhotosAheadNumber;
    private int leftAloneAutoDisconnectTimeout;
    private int leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    private int leftAloneOnOthersReconnectAutoDisconnectTimeout;
    private int autoDisconnectTimeoutOnNeverLiveGroup;
    /**
     * Feature flags are primitive booleans, so an absent value reads as false. Every flag
     * therefore defaults to off until something explicitly sets it.
     */
    private boolean mediaSharingEnabled;
    private int callFeedbackRingingPeriod;
    private int callFeedbackMissedCallPeriod;
    private int callFeedbackTookActionDelay;
    private int callFeedbackMissedCallNotificationPeriod;
    private int consolidatedNotificationRefreshTime;
    /**
     * The template is stored verbatim. Any placeholder syntax inside it is interpreted elsewhere,
     * not here.
     */
    private String missedCallTemplate;
    /**
     * Page sizes are used as stored. A value of 0 or below is not rejected here.
     */
    private int groupListPageSize;
    private int groupSearchPageSize;
    private int exploreGroupsPageSize;
    private int mainExploreSectionGroupsLimit;
    private int userDirectoryPageSize;
    private int messagingPageSize;
    private int userListAndSearchPageSize;
    private String secureFilesBaseUrlString;
    private String defaultFileIcon;
    /**
     * A Realm to-many relationship. On an unmanaged instance it stays null until a setter assigns
     * a list. The annotation only silences the warning that the field is touched solely through
     * its accessors.
     */
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIcons;
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsTemplateStringValueRealmObject> tutorials;
    @SuppressWarnings("unused")
    private RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptions;
    /**
     * Type lists are held as one string. Any splitting into individual types happens outside this
     * class.
     */
    private String supportedFileTypes;
    private String supportedMediaTypes;
    /**
     * The "Raw" suffix marks a value kept in its stored string form. This class does no parsing,
     * so an unknown or null value reaches callers unchanged.
     */
    private String defaultCreateGroupTypeRaw;
    private int showUserMissedCallInGroupTimeLimit;
    private int pointsForInvite;
    private int pointsForInvitedContactJoined;
    /**
     * Same rule as the other RealmList fields: it is null until assigned on an unmanaged instance,
     * and the annotation only silences the unused-field warning.
     */
    @SuppressWarnings("unused")
    private RealmList<InvitePrizeRealmObject> invitePrizes;
    /**
     * Distance stored as whole miles in an int, so fractional radii cannot be kept.
     */
    private int defaultSearchRadiusMiles;
    private String defaultInviteFriendEmailSubject;
    private String defaultInviteFriendEmailBody;
    private String defaultInviteProviderEmailSubject;
    private String defaultInviteProviderEmailBody;
    private boolean contactSuggestShow;
    private String contactSuggestPrimaryText;
    private String contactSuggestButtonLabel;
    private String contactSuggestDisclaimerText;
    private String taphireDownloadLink;
    private String contactsAppSiteLink;
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplates;
    @SuppressWarnings("unused")
    private RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplates;
    /**
     * This flag and the next one are separate columns with similar names. Keep their accessors
     * paired correctly when editing.
     */
    private boolean guestUserEnabled;
    private boolean guessUserGeolocation;
    /**
     * The stored string is returned as is. This class applies no masking or checking to it.
     */
    private String firebaseWebApiKey;
    /**
     * This value is also stored raw. Its structure is not interpreted here, so a malformed or null
     * value passes straight through to callers.
     */
    private String liveConfiguratorRaw;
    /**
     * Localized variants are separate columns per language suffix, EN, RO and HE. Supporting
     * another language means new fields and therefore a schema migration, not a map entry.
     */
    private String socialShareImageHeaderEN;
    private String socialShareImageHeaderRO;
    private String socialShareImageHeaderHE;
    private String socialShareImageCardEN;
    private String socialShareImageCardRO;
    private String socialShareImageCardHE;
    private int socialPostTextMaxLength;
    private int socialCommentTextMaxLength;
    private int socialLinksMaxCount;
    private int socialMediaMaxCount;
    private int socialBusinessCategoriesMaxCount;
    private int socialPostTitleMaxLength;
    /**
     * These image fields follow the same per-language column layout as the social share images
     * above.
     */
    private String growNetworkShareImageEN;
    private String growNetworkShareImageRO;
    private String growNetworkShareImageHE;
    private String googleConnectUrlString;
    private int botGreetingMessageMaxLength;
    private int botMessageMaxLength;
    private int botStepItemLabelMaxLength;
    private int botEventTypeNameMaxLength;
    private int botEventTypeDescriptionMaxLength;
    /**
     * Despite the "Length" suffix, this is stored as a plain int like the other limits; its
     * meaning is fixed by its callers.
     */
    private int massMessagesRecipientsMaxLength;
    private String botAssistantDownloadLink;
    private String botAssistantStopMessage;
    private String botAssistantStopMessageEmptyMenu;
    private String botAssistantPlayStoreDownloadLink;
    private String botPromoFooterMessage;
    private String botPromoFooterDynamic;
    private String aiBotChatFooterMessage;

    /**
     * Bot step labels and default messages are independent string columns. Nothing ties a label to
     * its matching opening or closing message, so either may be null while the other is set.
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
     * Default messages are used only as stored strings. Any fallback when one is null must come
     * from callers.
     */
    private String defaultBotScheduleMeetingStepOpeningMessage;
    private String defaultBotChoiceStepChoiceOpeningMessage;
    private String defaultBotFormStepClosingMessage;
    private String defaultBotViewBusinessProfileStepClosingMessage;
    private String defaultBotViewReviewsStepOpeningMessage;
    private String defaultBotPostReviewStepOpeningMessage;

    private String botViewWhatsappLinkStepChoiceLabel;
    private String botViewInstagramLinkStepChoiceLabel;
    private String botViewFbLinkStepChoiceLabel;
    private String botViewTiktokLinkStepChoiceLabel;
    private String botViewTwitterLinkStepChoiceLabel;
    private String botViewLinkedinLinkStepChoiceLabel;
    private String botViewDealStepChoiceLabel;

    private String defaultBotViewWhatsappLinkStepOpeningMessage;
    private String defaultBotViewInstagramLinkStepOpeningMessage;
    private String defaultBotViewFbLinkStepOpeningMessage;
    private String defaultBotViewTwitterLinkStepOpeningMessage;
    private String defaultBotViewLinkedinLinkStepOpeningMessage;
    private String defaultBotViewTiktokLinkStepOpeningMessage;

    private String defaultBotLeaveMessageInputStepOpeningMessage;
    private String defaultBotLeaveMessageStepClosingMessage;
    private String defaultBotCallBackStepOpeningMessage;

    /**
     * Mini-website default titles and the limits that follow are separate columns. No title
     * default is checked against the matching max-length field.
     */
    private String miniWebsiteViewScheduleItemDefaultTitle;
    private String miniWebsiteScheduleMeetingLinkItemDefaultTitle;
    private String miniWebsiteWhatsappLinkItemDefaultTitle;
    private String miniWebsiteViewReviewsItemDefaultTitle;
    private String miniWebsiteWriteReviewItemDefaultTitle;
    private String miniWebsiteScheduleMeetingInlineItemDefaultTitle;
    private String miniWebsitePhotoAlbumItemDefaultTitle;
    private int miniWebsiteItemPhotoAlbumMaxPhotos;
    private String miniWebsiteVideoItemDefaultTitle;
    private String miniWebsiteFormItemDefaultTitle;
    private String miniWebsiteContactFormItemDefaultTitle;
    /**
     * Several limits here use the "MaxLen" suffix instead of "MaxLength". The getter and setter
     * names keep the same suffix, so match the exact spelling when looking one up.
     */
    private int miniWebsiteItemTitleMaxLen;
    private int miniWebsiteTitleMaxLen;
    private int miniWebsiteBioMaxLen;
    private int miniWebsiteItemTextCollapseTextMaxLen;
    private int miniWebsiteFormItemThankYouMessageMaxLen;
    private int miniWebsiteFormItemHeaderMaxLen;
    private int miniWebsiteItemContactInfoJobTitleMaxLen;
    private int miniWebsiteItemContactInfoAddressMaxLen;
    private String subscriptionTeaserMessage;
    private String miniWebsiteAboutMeItemDefaultTitle;
    private String miniWebsiteViewAddressItemDefaultTitle;
    private String miniWebsiteContactFormInitItemDefaultTitle;
    private String miniWebsiteContactFormItemDefaultThankYouMessage;
    private String miniWebsiteContactFormItemDefaultQuestionName;
    private String miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    private String miniWebsiteContactFormItemDefaultQuestionSubject;
    private String miniWebsiteContactFormItemDefaultQuestionMessage;
    /**
     * Stored as a whole number of days in an int.
     */
    private int miniWebsiteWarningDays;

    /**
     * A plain string, unlike the ThemeIdRealmObject link in defaultThemeId. The two are not kept
     * in sync by this class.
     */
    private String sampleThemeId;

    private int aiBotMessageMaxLen;
    /**
     * Several IDs are packed into one string. Splitting and validating them happens elsewhere.
     */
    private String aiBotExampleUserIds;
    private int aiBotCustomFactMaxLen;
    private int aiBotCustomFactsMaxCount;

    private int productServicesTitleMaxLength;
    private int productServicesDescriptionMaxLength;

    /**
     * A remaining-count value stored beside its maximums. Nothing here decrements it or keeps it
     * at or below aiBotDailyChatMaxAnswersCount.
     */
    private int aiBotDailyChatAnswersLeft;
    private int aiBotDailyChatMaxAnswersCount;
    private int aiBotPerChatMaxAnswersCount;
    /**
     * Primitive flag, so an absent value reads as false, meaning "not down".
     */
    private boolean aiBotSystemDown;

    private int botRecommendedVendorsMaxCount;
    private String botViewRecommendedVendorsStepChoiceLabel;

    private String defaultBotRecommendedVendorsStepOpeningMessage;


    /**
     * Returns the linked object itself. On a managed instance it is live and tied to this Realm's
     * thread.
     */
    public ThemeIdRealmObject getDefaultThemeId() {
        return defaultThemeId;
    }

    /**
     * Passing null clears the link. On a managed instance the argument must already be managed by
     * the same Realm or be something Realm can link.
     */
    public void setDefaultThemeId(ThemeIdRealmObject defaultThemeId) {
        this.defaultThemeId = defaultThemeId;
    }

    public int getMaxUsersInGroup() {
        return maxUsersInGroup;
    }

    public void setMaxUsersInGroup(int maxUsersInGroup) {
        this.maxUsersInGroup = maxUsersInGroup;
    }

    public int getMaxGroupsForUser() {
        return maxGroupsForUser;
    }

    public void setMaxGroupsForUser(int maxGroupsForUser) {
        this.maxGroupsForUser = maxGroupsForUser;
    }

    public int getMaxAvatarImageSizeInBytes() {
        return maxAvatarImageSizeInBytes;
    }

    public void setMaxAvatarImageSizeInBytes(int maxAvatarImageSizeInBytes) {
        this.maxAvatarImageSizeInBytes = maxAvatarImageSizeInBytes;
    }

    public int getUserFirstNameMinLength() {
        return userFirstNameMinLength;
    }

    public void setUserFirstNameMinLength(int userFirstNameMinLength) {
        this.userFirstNameMinLength = userFirstNameMinLength;
    }

    public int getUserFirstNameMaxLength() {
        return userFirstNameMaxLength;
    }

    public void setUserFirstNameMaxLength(int userFirstNameMaxLength) {
        this.userFirstNameMaxLength = userFirstNameMaxLength;
    }

    public int getUserLastNameMinLength() {
        return userLastNameMinLength;
    }

    public void setUserLastNameMinLength(int userLastNameMinLength) {
        this.userLastNameMinLength = userLastNameMinLength;
    }

    public int getUserLastNameMaxLength() {
        return userLastNameMaxLength;
    }

    public void setUserLastNameMaxLength(int userLastNameMaxLength) {
        this.userLastNameMaxLength = userLastNameMaxLength;
    }

    public int getVendorBusinessNameMinLength() {
        return vendorBusinessNameMinLength;
    }

    public void setVendorBusinessNameMinLength(
            int vendorBusinessNameMinLength) {
        this.vendorBusinessNameMinLength = vendorBusinessNameMinLength;
    }

    public int getVendorBusinessNameMaxLength() {
        return vendorBusinessNameMaxLength;
    }

    public void setVendorBusinessNameMaxLength(
            int vendorBusinessNameMaxLength) {
        this.vendorBusinessNameMaxLength = vendorBusinessNameMaxLength;
    }

    public int getUserAboutMaxLength() {
        return userAboutMaxLength;
    }

    public void setUserAboutMaxLength(int userAboutMaxLength) {
        this.userAboutMaxLength = userAboutMaxLength;
    }

    public int getJobActionCommentMaxLength() {
        return jobActionCommentMaxLength;
    }

    public void setJobActionCommentMaxLength(int jobActionCommentMaxLength) {
        this.jobActionCommentMaxLength = jobActionCommentMaxLength;
    }

    /**
     * Returns the float as stored. See the precision note on the field.
     */
    public float getJobOfferMinPaymentAmount() {
        return jobOfferMinPaymentAmount;
    }

    public void setJobOfferMinPaymentAmount(float jobOfferMinPaymentAmount) {
        this.jobOfferMinPaymentAmount = jobOfferMinPaymentAmount;
    }

    public float getJobOfferMaxPaymentAmount() {
        return jobOfferMaxPaymentAmount;
    }

    public void setJobOfferMaxPaymentAmount(
            float jobOfferMaxPaymentAmount) {
        this.jobOfferMaxPaymentAmount = jobOfferMaxPaymentAmount;
    }

    public int getPaymentRequestMaxLineItemsCount() {
        return paymentRequestMaxLineItemsCount;
    }

    public void setPaymentRequestMaxLineItemsCount(
            int paymentRequestMaxLineItemsCount) {
        this.paymentRequestMaxLineItemsCount = paymentRequestMaxLineItemsCount;
    }

    public int getPaymentRequestMaxLineItemQuantity() {
        return paymentRequestMaxLineItemQuantity;
    }

    public void setPaymentRequestMaxLineItemQuantity(
            int paymentRequestMaxLineItemQuantity) {
        this.paymentRequestMaxLineItemQuantity =
                paymentRequestMaxLineItemQuantity;
    }

    public int getPaymentRequestMinShippingAndHandlingAmount() {
        return paymentRequestMinShippingAndHandlingAmount;
    }

    public void setPaymentRequestMinShippingAndHandlingAmount(
            int paymentRequestMinShippingAndHandlingAmount) {
        this.paymentRequestMinShippingAndHandlingAmount =
                paymentRequestMinShippingAndHandlingAmount;
    }

    public int getPaymentRequestMaxShippingAndHandlingAmount() {
        return paymentRequestMaxShippingAndHandlingAmount;
    }

    public void setPaymentRequestMaxShippingAndHandlingAmount(
            int paymentRequestMaxShippingAndHandlingAmount) {
        this.paymentRequestMaxShippingAndHandlingAmount =
                paymentRequestMaxShippingAndHandlingAmount;
    }

    public int getPaymentRequestMinDiscountAmount() {
        return paymentRequestMinDiscountAmount;
    }

    public void setPaymentRequestMinDiscountAmount(
            int paymentRequestMinDiscountAmount) {
        this.paymentRequestMinDiscountAmount = paymentRequestMinDiscountAmount;
    }

    public int getPaymentRequestMaxDiscountAmount() {
        return paymentRequestMaxDiscountAmount;
    }

    public void setPaymentRequestMaxDiscountAmount(
            int paymentRequestMaxDiscountAmount) {
        this.paymentRequestMaxDiscountAmount = paymentRequestMaxDiscountAmount;
    }

    public int getPaymentRequestMinTaxPercent() {
        return paymentRequestMinTaxPercent;
    }

    public void setPaymentRequestMinTaxPercent(
            int paymentRequestMinTaxPercent) {
        this.paymentRequestMinTaxPercent = paymentRequestMinTaxPercent;
    }

    public int getPaymentRequestMaxTaxPercent() {
        return paymentRequestMaxTaxPercent;
    }

    public void setPaymentRequestMaxTaxPercent(
            int paymentRequestMaxTaxPercent) {
        this.paymentRequestMaxTaxPercent = paymentRequestMaxTaxPercent;
    }

    public int getJobOfferFeePercentage() {
        return jobOfferFeePercentage;
    }

    public void setJobOfferFeePercentage(int jobOfferFeePercentage) {
        this.jobOfferFeePercentage = jobOfferFeePercentage;
    }

    public int getJobReviewMaxFileSizeInBytes() {
        return jobReviewMaxFileSizeInBytes;
    }

    public void setJobReviewMaxFileSizeInBytes(
            int jobReviewMaxFileSizeInBytes) {
        this.jobReviewMaxFileSizeInBytes = jobReviewMaxFileSizeInBytes;
    }

    public int getJobReviewMaxAttachmentsCount() {
        return jobReviewMaxAttachmentsCount;
    }

    public void setJobReviewMaxAttachmentsCount(
            int jobReviewMaxAttachmentsCount) {
        this.jobReviewMaxAttachmentsCount = jobReviewMaxAttachmentsCount;
    }

    public int getUserCollectionMaxFileSizeInBytes() {
        return userCollectionMaxFileSizeInBytes;
    }

    public void setUserCollectionMaxFileSizeInBytes(
            int userCollectionMaxFileSizeInBytes) {
        this.userCollectionMaxFileSizeInBytes =
                userCollectionMaxFileSizeInBytes;
    }

    public int getUserCollectionMaxFileCaptionLength() {
        return userCollectionMaxFileCaptionLength;
    }

    public void setUserCollectionMaxFileCaptionLength(
            int userCollectionMaxFileCaptionLength) {
        this.userCollectionMaxFileCaptionLength =
                userCollectionMaxFileCaptionLength;
    }

    public String getDefaultProfileBackgroundPicture() {
        return defaultProfileBackgroundPicture;
    }

    public void setDefaultProfileBackgroundPicture(
            String defaultProfileBackgroundPicture) {
        this.defaultProfileBackgroundPicture = defaultProfileBackgroundPicture;
    }

    public String getCustomerSupportId() {
        return customerSupportId;
    }

    public void setCustomerSupportId(String customerSupportId) {
        this.customerSupportId = customerSupportId;
    }

    public int getGroupNameMaxLength() {
        return groupNameMaxLength;
    }

    public void setGroupNameMaxLength(int groupNameMaxLength) {
        this.groupNameMaxLength = groupNameMaxLength;
    }

    public int getUserAndGroupPictureEdgeLength() {
        return userAndGroupPictureEdgeLength;
    }

    public void setUserAndGroupPictureEdgeLength(
            int userAndGroupPictureEdgeLength) {
        this.userAndGroupPictureEdgeLength = userAndGroupPictureEdgeLength;
    }

    public int getMaxVendorBusinessCategoriesCount() {
        return maxVendorBusinessCategoriesCount;
    }

    public void setMaxVendorBusinessCategoriesCount(
            int maxVendorBusinessCategoriesCount) {
        this.maxVendorBusinessCategoriesCount = maxVendorBusinessCategoriesCount;
    }

    public int getMaxAskAboutVendorSelection() {
        return maxAskAboutVendorSelection;
    }

    public void setMaxAskAboutVendorSelection(
            int maxAskAboutVendorSelection) {
        this.maxAskAboutVendorSelection = maxAskAboutVendorSelection;
    }

    public int getMaxAddAsVendorRequestBulkSelection() {
        return maxAddAsVendorRequestBulkSelection;
    }

    public void setMaxAddAsVendorRequestBulkSelection(
            int maxAddAsVendorRequestBulkSelection) {
        this.maxAddAsVendorRequestBulkSelection =
                maxAddAsVendorRequestBulkSelection;
    }

    public int getMaxAskFriendsMessageLength() {
        return maxAskFriendsMessageLength;
    }

    public void setMaxAskFriendsMessageLength(int maxAskFriendsMessageLength) {
        this.maxAskFriendsMessageLength = maxAskFriendsMessageLength;
    }

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    public int getPasswordMaxLength() {
        return passwordMaxLength;
    }

    public void setPasswordMaxLength(int passwordMaxLength) {
        this.passwordMaxLength = passwordMaxLength;
    }

    public int getGroupConnectionDelay() {
        return groupConnectionDelay;
    }

    public void setGroupConnectionDelay(int groupConnectionDelay) {
        this.groupConnectionDelay = groupConnectionDelay;
    }

    public int getTemporaryDisconnectedTimeout() {
        return temporaryDisconnectedTimeout;
    }

    public void setTemporaryDisconnectedTimeout(
            int temporaryDisconnectedTimeout) {
        this.temporaryDisconnectedTimeout = temporaryDisconnectedTimeout;
    }

    public float getSharingPhotoMaxWidth() {
        return sharingPhotoMaxWidth;
    }

    public void setSharingPhotoMaxWidth(float sharingPhotoMaxWidth) {
        this.sharingPhotoMaxWidth = sharingPhotoMaxWidth;
    }

    public float getSharingSmallPhotoQuality() {
        return sharingSmallPhotoQuality;
    }

    public void setSharingSmallPhotoQuality(
            float sharingSmallPhotoQuality) {
        this.sharingSmallPhotoQuality = sharingSmallPhotoQuality;
    }

    public float getSharingLargePhotoQuality() {
        return sharingLargePhotoQuality;
    }

    public void setSharingLargePhotoQuality(float sharingLargePhotoQuality) {
        this.sharingLargePhotoQuality = sharingLargePhotoQuality;
    }

    public int getSharingUploadPhotosBehindNumber() {
        return sharingUploadPhotosBehindNumber;
    }

    public void setSharingUploadPhotosBehindNumber(
            int sharingUploadPhotosBehindNumber) {
        this.sharingUploadPhotosBehindNumber = sharingUploadPhotosBehindNumber;
    }

    public int getSharingUploadPhotosAheadNumber() {
        return sharingUploadPhotosAheadNumber;
    }

    public void setSharingUploadPhotosAheadNumber(
            int sharingUploadPhotosAheadNumber) {
        this.sharingUploadPhotosAheadNumber = sharingUploadPhotosAheadNumber;
    }

    public int getLeftAloneAutoDisconnectTimeout() {
        return leftAloneAutoDisconnectTimeout;
    }

    public void setLeftAloneAutoDisconnectTimeout(
            int leftAloneAutoDisconnectTimeout) {
        this.leftAloneAutoDisconnectTimeout =
                leftAloneAutoDisconnectTimeout;
    }

    public int getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout() {
        return leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    }

    public void setLeftAloneOnOthersPhoneCallAutoDisconnectTimeout(
            int leftAloneOnOthersPhoneCallAutoDisconnectTimeout) {
        this.leftAloneOnOthersPhoneCallAutoDisconnectTimeout =
                leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    }

    public int getLeftAloneOnOthersReconnectAutoDisconnectTimeout() {
        return leftAloneOnOthersReconnectAutoDisconnectTimeout;
    }

    public void setLeftAloneOnOthersReconnectAutoDisconnectTimeout(
            int leftAloneOnOthersReconnectAutoDisconnectTimeout) {
        this.leftAloneOnOthersReconnectAutoDisconnectTimeout =
                leftAloneOnOthersReconnectAutoDisconnectTimeout;
    }

    public int getAutoDisconnectTimeoutOnNeverLiveGroup() {
        return autoDisconnectTimeoutOnNeverLiveGroup;
    }

    public void setAutoDisconnectTimeoutOnNeverLiveGroup(
            int autoDisconnectTimeoutOnNeverLiveGroup) {
        this.autoDisconnectTimeoutOnNeverLiveGroup =
                autoDisconnectTimeoutOnNeverLiveGroup;
    }

    public boolean isMediaSharingEnabled() {
        return mediaSharingEnabled;
    }

    public void setMediaSharingEnabled(boolean mediaSharingEnabled) {
        this.mediaSharingEnabled = mediaSharingEnabled;
    }

    public int getCallFeedbackRingingPeriod() {
        return callFeedbackRingingPeriod;
    }

    public void setCallFeedbackRingingPeriod(int callFeedbackRingingPeriod) {
        this.callFeedbackRingingPeriod = callFeedbackRingingPeriod;
    }

    public int getCallFeedbackMissedCallPeriod() {
        return callFeedbackMissedCallPeriod;
    }

    public void setCallFeedbackMissedCallPeriod(
            int callFeedbackMissedCallPeriod) {
        this.callFeedbackMissedCallPeriod = callFeedbackMissedCallPeriod;
    }

    public int getCallFeedbackTookActionDelay() {
        return callFeedbackTookActionDelay;
    }

    public void setCallFeedbackTookActionDelay(
            int callFeedbackTookActionDelay) {
        this.callFeedbackTookActionDelay = callFeedbackTookActionDelay;
    }

    public int getCallFeedbackMissedCallNotificationPeriod() {
        return callFeedbackMissedCallNotificationPeriod;
    }

    public void setCallFeedbackMissedCallNotificationPeriod(
            int callFeedbackMissedCallNotificationPeriod) {
        this.callFeedbackMissedCallNotificationPeriod =
                callFeedbackMissedCallNotificationPeriod;
    }

    public int getConsolidatedNotificationRefreshTime() {
        return consolidatedNotificationRefreshTime;
    }

    public void setConsolidatedNotificationRefreshTime(
            int consolidatedNotificationRefreshTime) {
        this.consolidatedNotificationRefreshTime =
                consolidatedNotificationRefreshTime;
    }

    public String getMissedCallTemplate() {
        return missedCallTemplate;
    }

    public void setMissedCallTemplate(String missedCallTemplate) {
        this.missedCallTemplate = missedCallTemplate;
    }

    public int getGroupListPageSize() {
        return groupListPageSize;
    }

    public void setGroupListPageSize(int groupListPageSize) {
        this.groupListPageSize = groupListPageSize;
    }

    public int getGroupSearchPageSize() {
        return groupSearchPageSize;
    }

    public void setGroupSearchPageSize(int groupSearchPageSize) {
        this.groupSearchPageSize = groupSearchPageSize;
    }

    public int getExploreGroupsPageSize() {
        return exploreGroupsPageSize;
    }

    public void setExploreGroupsPageSize(int exploreGroupsPageSize) {
        this.exploreGroupsPageSize = exploreGroupsPageSize;
    }

    public int getMainExploreSectionGroupsLimit() {
        return mainExploreSectionGroupsLimit;
    }

    public void setMainExploreSectionGroupsLimit(
            int mainExploreSectionGroupsLimit) {
        this.mainExploreSectionGroupsLimit =
                mainExploreSectionGroupsLimit;
    }

    public int getUserDirectoryPageSize() {
        return userDirectoryPageSize;
    }

    public void setUserDirectoryPageSize(int userDirectoryPageSize) {
        this.userDirectoryPageSize = userDirectoryPageSize;
    }

    public int getMessagingPageSize() {
        return messagingPageSize;
    }

    public void setMessagingPageSize(int messagingPageSize) {
        this.messagingPageSize = messagingPageSize;
    }

    public int getUserListAndSearchPageSize() {
        return userListAndSearchPageSize;
    }

    public void setUserListAndSearchPageSize(
            int userListAndSearchPageSize) {
        this.userListAndSearchPageSize = userListAndSearchPageSize;
    }

    public String getSecureFilesBaseUrlString() {
        return secureFilesBaseUrlString;
    }

    public void setSecureFilesBaseUrlString(
            String secureFilesBaseUrlString) {
        this.secureFilesBaseUrlString = secureFilesBaseUrlString;
    }

    public String getDefaultFileIcon() {
        return defaultFileIcon;
    }

    public void setDefaultFileIcon(String defaultFileIcon) {
        this.defaultFileIcon = defaultFileIcon;
    }

    /**
     * May return null on an unmanaged instance that never had a list assigned. Callers should
     * check before iterating.
     */
    public RealmList<GroupSettingsTemplateStringValueRealmObject> getFileExtensionToIcons() {
        return fileExtensionToIcons;
    }

    /**
     * Replaces the whole relationship. Pass an empty list rather than null if callers iterate the
     * result without a null check.
     */
    public void setFileExtensionToIcons(
            RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIcons) {
        this.fileExtensionToIcons = fileExtensionToIcons;
    }

    public RealmList<GroupSettingsTemplateStringValueRealmObject> getTutorials() {
        return tutorials;
    }

    public void setTutorials(
            RealmList<GroupSettingsTemplateStringValueRealmObject> tutorials) {
        this.tutorials = tutorials;
    }

    public RealmList<MimeTypeFileDescriptionRealmObject> getMimeTypeFileDescriptions() {
        return mimeTypeFileDescriptions;
    }

    public void setMimeTypeFileDescriptions(
            RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptions) {
        this.mimeTypeFileDescriptions = mimeTypeFileDescriptions;
    }

    public String getSupportedFileTypes() {
        return supportedFileTypes;
    }

    public void setSupportedFileTypes(String supportedFileTypes) {
        this.supportedFileTypes = supportedFileTypes;
    }

    public String getSupportedMediaTypes() {
        return supportedMediaTypes;
    }

    public void setSupportedMediaTypes(String supportedMediaTypes) {
        this.supportedMediaTypes = supportedMediaTypes;
    }

    public String getDefaultCreateGroupTypeRaw() {
        return defaultCreateGroupTypeRaw;
    }

    public void setDefaultCreateGroupTypeRaw(
            String defaultCreateGroupTypeRaw) {
        this.defaultCreateGroupTypeRaw = defaultCreateGroupTypeRaw;
    }

    public int getShowUserMissedCallInGroupTimeLimit() {
        return showUserMissedCallInGroupTimeLimit;
    }

    public void setShowUserMissedCallInGroupTimeLimit(
            int showUserMissedCallInGroupTimeLimit) {
        this.showUserMissedCallInGroupTimeLimit =
                showUserMissedCallInGroupTimeLimit;
    }

    public int getPointsForInvite() {
        return pointsForInvite;
    }

    public void setPointsForInvite(int pointsForInvite) {
        this.pointsForInvite = pointsForInvite;
    }

    public int getPointsForInvitedContactJoined() {
        return pointsForInvitedContactJoined;
    }

    public void setPointsForInvitedContactJoined(
            int pointsForInvitedContactJoined) {
        this.pointsForInvitedContactJoined =
                pointsForInvitedContactJoined;
    }

    /**
     * Null when unset on an unmanaged instance, so callers must null-check before iterating.
     */
    public RealmList<InvitePrizeRealmObject> getInvitePrizes() {
        return invitePrizes;
    }

    public void setInvitePrizes(
            RealmList<InvitePrizeRealmObject> invitePrizes) {
        this.invitePrizes = invitePrizes;
    }

    public int getDefaultSearchRadiusMiles() {
        return defaultSearchRadiusMiles;
    }

    public void setDefaultSearchRadiusMiles(int defaultSearchRadiusMiles) {
        this.defaultSearchRadiusMiles = defaultSearchRadiusMiles;
    }

    public String getDefaultInviteFriendEmailSubject() {
        return defaultInviteFriendEmailSubject;
    }

    public void setDefaultInviteFriendEmailSubject(
            String defaultInviteFriendEmailSubject) {
        this.defaultInviteFriendEmailSubject =
                defaultInviteFriendEmailSubject;
    }

    public String getDefaultInviteFriendEmailBody() {
        return defaultInviteFriendEmailBody;
    }

    public void setDefaultInviteFriendEmailBody(
            String defaultInviteFriendEmailBody) {
        this.defaultInviteFriendEmailBody = defaultInviteFriendEmailBody;
    }

    public String getDefaultInviteProviderEmailSubject() {
        return defaultInviteProviderEmailSubject;
    }

    public void setDefaultInviteProviderEmailSubject(
            String defaultInviteProviderEmailSubject) {
        this.defaultInviteProviderEmailSubject =
                defaultInviteProviderEmailSubject;
    }

    public String getDefaultInviteProviderEmailBody() {
        return defaultInviteProviderEmailBody;
    }

    public void setDefaultInviteProviderEmailBody(
            String defaultInviteProviderEmailBody) {
        this.defaultInviteProviderEmailBody =
                defaultInviteProviderEmailBody;
    }

    public boolean isContactSuggestShow() {
        return contactSuggestShow;
    }

    public void setContactSuggestShow(boolean contactSuggestShow) {
        this.contactSuggestShow = contactSuggestShow;
    }

    public String getContactSuggestPrimaryText() {
        return contactSuggestPrimaryText;
    }

    public void setContactSuggestPrimaryText(
            String contactSuggestPrimaryText) {
        this.contactSuggestPrimaryText = contactSuggestPrimaryText;
    }

    public String getContactSuggestButtonLabel() {
        return contactSuggestButtonLabel;
    }

    public void setContactSuggestButtonLabel(
            String contactSuggestButtonLabel) {
        this.contactSuggestButtonLabel = contactSuggestButtonLabel;
    }

    public String getContactSuggestDisclaimerText() {
        return contactSuggestDisclaimerText;
    }

    public void setContactSuggestDisclaimerText(
            String contactSuggestDisclaimerText) {
        this.contactSuggestDisclaimerText =
                contactSuggestDisclaimerText;
    }

    public String getTaphireDownloadLink() {
        return taphireDownloadLink;
    }

    public void setTaphireDownloadLink(String taphireDownloadLink) {
        this.taphireDownloadLink = taphireDownloadLink;
    }

    public String getContactsAppSiteLink() {
        return contactsAppSiteLink;
    }

    public void setContactsAppSiteLink(String contactsAppSiteLink) {
        this.contactsAppSiteLink = contactsAppSiteLink;
    }

    /**
     * Null when unset on an unmanaged instance, same as the other list getters.
     */
    public RealmList<GroupSettingsBoolTemplateRealmObject> getGroupSettingsBoolTemplates() {
        return groupSettingsBoolTemplates;
    }

    public void setGroupSettingsBoolTemplates(
            RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplates) {
        this.groupSettingsBoolTemplates =
                groupSettingsBoolTemplates;
    }

    /**
     * Null when unset on an unmanaged instance, same as the other list getters.
     */
    public RealmList<GroupSettingsStringTemplateRealmObject> getGroupSettingsStringTemplates() {
        return groupSettingsStringTemplates;
    }

    public void setGroupSettingsStringTemplates(
            RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplates) {
        this.groupSettingsStringTemplates =
                groupSettingsStringTemplates;
    }

    public boolean isGuestUserEnabled() {
        return guestUserEnabled;
    }

    public void setGuestUserEnabled(boolean guestUserEnabled) {
        this.guestUserEnabled = guestUserEnabled;
    }

    /**
     * Reads the separate geolocation flag, not guestUserEnabled.
     */
    public boolean isGuessUserGeolocation() {
        return guessUserGeolocation;
    }

    public void setGuessUserGeolocation(boolean guessUserGeolocation) {
        this.guessUserGeolocation = guessUserGeolocation;
    }

    public String getFirebaseWebApiKey() {
        return firebaseWebApiKey;
    }

    public void setFirebaseWebApiKey(String firebaseWebApiKey) {
        this.firebaseWebApiKey = firebaseWebApiKey;
    }

    public String getLiveConfiguratorRaw() {
        return liveConfiguratorRaw;
    }

    public void setLiveConfiguratorRaw(
            String liveConfiguratorRaw) {
        this.liveConfiguratorRaw = liveConfiguratorRaw;
    }

    public String getSocialShareImageHeaderEN() {
        return socialShareImageHeaderEN;
    }

    public void setSocialShareImageHeaderEN(
            String socialShareImageHeaderEN) {
        this.socialShareImageHeaderEN = socialShareImageHeaderEN;
    }

    public String getSocialShareImageHeaderRO() {
        return socialShareImageHeaderRO;
    }

    public void setSocialShareImageHeaderRO(
            String socialShareImageHeaderRO) {
        this.socialShareImageHeaderRO = socialShareImageHeaderRO;
    }

    public String getSocialShareImageHeaderHE() {
        return socialShareImageHeaderHE;
    }

    public void setSocialShareImageHeaderHE(
            String socialShareImageHeaderHE) {
        this.socialShareImageHeaderHE = socialShareImageHeaderHE;
    }

    public String getSocialShareImageCardEN() {
        return socialShareImageCardEN;
    }

    public void setSocialShareImageCardEN(String socialShareImageCardEN) {
        this.socialShareImageCardEN = socialShareImageCardEN;
    }

    public String getSocialShareImageCardRO() {
        return socialShareImageCardRO;
    }

    public void setSocialShareImageCardRO(String socialShareImageCardRO) {
        this.socialShareImageCardRO = socialShareImageCardRO;
    }

    public String getSocialShareImageCardHE() {
        return socialShareImageCardHE;
    }

    public void setSocialShareImageCardHE(String socialShareImageCardHE) {
        this.socialShareImageCardHE = socialShareImageCardHE;
    }

    public int getSocialPostTextMaxLength() {
        return socialPostTextMaxLength;
    }

    public void setSocialPostTextMaxLength(int socialPostTextMaxLength) {
        this.socialPostTextMaxLength = socialPostTextMaxLength;
    }

    public int getSocialCommentTextMaxLength() {
        return socialCommentTextMaxLength;
    }

    public void setSocialCommentTextMaxLength(
            int socialCommentTextMaxLength) {
        this.socialCommentTextMaxLength = socialCommentTextMaxLength;
    }

    public int getSocialLinksMaxCount() {
        return socialLinksMaxCount;
    }

    public void setSocialLinksMaxCount(int socialLinksMaxCount) {
        this.socialLinksMaxCount = socialLinksMaxCount;
    }

    public int getSocialMediaMaxCount() {
        return socialMediaMaxCount;
    }

    public void setSocialMediaMaxCount(int socialMediaMaxCount) {
        this.socialMediaMaxCount = socialMediaMaxCount;
    }

    public int getSocialBusinessCategoriesMaxCount() {
        return socialBusinessCategoriesMaxCount;
    }

    public void setSocialBusinessCategoriesMaxCount(
            int socialBusinessCategoriesMaxCount) {
        this.socialBusinessCategoriesMaxCount =
                socialBusinessCategoriesMaxCount;
    }

    public int getSocialPostTitleMaxLength() {
        return socialPostTitleMaxLength;
    }

    public void setSocialPostTitleMaxLength(int socialPostTitleMaxLength) {
        this.socialPostTitleMaxLength = socialPostTitleMaxLength;
    }

    public String getGrowNetworkShareImageEN() {
        return growNetworkShareImageEN;
    }

    public void setGrowNetworkShareImageEN(
            String growNetworkShareImageEN) {
        this.growNetworkShareImageEN = growNetworkShareImageEN;
    }

    public String getGrowNetworkShareImageRO() {
        return growNetworkShareImageRO;
    }

    public void setGrowNetworkShareImageRO(
            String growNetworkShareImageRO) {
        this.growNetworkShareImageRO = growNetworkShareImageRO;
    }

    public String getGrowNetworkShareImageHE() {
        return growNetworkShareImageHE;
    }

    public void setGrowNetworkShareImageHE(
            String growNetworkShareImageHE) {
        this.growNetworkShareImageHE = growNetworkShareImageHE;
    }

    public String getGoogleConnectUrlString() {
        return googleConnectUrlString;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged into
     * googleConnectUrlString.
     */
    public void setGoogleConnectUrlString(String googleUrl) {
        this.googleConnectUrlString = googleUrl;
    }

    public int getBotGreetingMessageMaxLength() {
        return botGreetingMessageMaxLength;
    }

    public void setBotGreetingMessageMaxLength(int botGreetingMessageMaxLength) {
        this.botGreetingMessageMaxLength = botGreetingMessageMaxLength;
    }

    public int getBotMessageMaxLength() {
        return botMessageMaxLength;
    }

    public void setBotMessageMaxLength(int botMessageMaxLength) {
        this.botMessageMaxLength = botMessageMaxLength;
    }

    public int getBotStepItemLabelMaxLength() {
        return botStepItemLabelMaxLength;
    }

    public void setBotStepItemLabelMaxLength(int botStepItemLabelMaxLength) {
        this.botStepItemLabelMaxLength = botStepItemLabelMaxLength;
    }

    public int getBotEventTypeNameMaxLength() {
        return botEventTypeNameMaxLength;
    }

    public void setBotEventTypeNameMaxLength(int botEventTypeNameMaxLength) {
        this.botEventTypeNameMaxLength = botEventTypeNameMaxLength;
    }

    public int getBotEventTypeDescriptionMaxLength() {
        return botEventTypeDescriptionMaxLength;
    }

    public void setBotEventTypeDescriptionMaxLength(int botEventTypeDescriptionMaxLength) {
        this.botEventTypeDescriptionMaxLength = botEventTypeDescriptionMaxLength;
    }

    public int getMassMessagesRecipientsMaxLength() {
        return massMessagesRecipientsMaxLength;
    }

    public void setMassMessagesRecipientsMaxLength(int massMessagesRecipientsMaxLength) {
        this.massMessagesRecipientsMaxLength = massMessagesRecipientsMaxLength;
    }

    public String getBotAssistantDownloadLink() {
        return botAssistantDownloadLink;
    }

    public void setBotAssistantDownloadLink(String botAssistantDownloadLink) {
        this.botAssistantDownloadLink = botAssistantDownloadLink;
    }

    public String getBotAssistantStopMessage() {
        return botAssistantStopMessage;
    }

    public void setBotAssistantStopMessage(String botAssistantStopMessage) {
        this.botAssistantStopMessage = botAssistantStopMessage;
    }

    public String getBotAssistantStopMessageEmptyMenu() {
        return botAssistantStopMessageEmptyMenu;
    }

    public void setBotAssistantStopMessageEmptyMenu(String botAssistantStopMessageEmptyMenu) {
        this.botAssistantStopMessageEmptyMenu = botAssistantStopMessageEmptyMenu;
    }

    public String getBotAssistantPlayStoreDownloadLink() {
        return botAssistantPlayStoreDownloadLink;
    }

    public void setBotAssistantPlayStoreDownloadLink(String botAssistantPlayStoreDownloadLink) {
        this.botAssistantPlayStoreDownloadLink = botAssistantPlayStoreDownloadLink;
    }

    public String getBotPromoFooterMessage() {
        return botPromoFooterMessage;
    }

    public void setBotPromoFooterMessage(String botPromoFooterMessage) {
        this.botPromoFooterMessage = botPromoFooterMessage;
    }

    public String getBotPromoFooterDynamic() {
        return botPromoFooterDynamic;
    }

    public void setBotPromoFooterDynamic(String botPromoFooterDynamic) {
        this.botPromoFooterDynamic = botPromoFooterDynamic;
    }

    public String getAiBotChatFooterMessage() {
        return aiBotChatFooterMessage;
    }

    public void setAiBotChatFooterMessage(String aiBotChatFooterMessage) {
        this.aiBotChatFooterMessage = aiBotChatFooterMessage;
    }

    public String getBotAboutMeStepChoiceLabel() {
        return botAboutMeStepChoiceLabel;
    }

    public void setBotAboutMeStepChoiceLabel(String botAboutMeStepChoiceLabel) {
        this.botAboutMeStepChoiceLabel = botAboutMeStepChoiceLabel;
    }

    public String getBotScheduleMeetingStepChoiceLabel() {
        return botScheduleMeetingStepChoiceLabel;
    }

    public void setBotScheduleMeetingStepChoiceLabel(String botScheduleMeetingStepChoiceLabel) {
        this.botScheduleMeetingStepChoiceLabel = botScheduleMeetingStepChoiceLabel;
    }

    public String getBotViewScheduleStepChoiceLabel() {
        return botViewScheduleStepChoiceLabel;
    }

    public void setBotViewScheduleStepChoiceLabel(String botViewScheduleStepChoiceLabel) {
        this.botViewScheduleStepChoiceLabel = botViewScheduleStepChoiceLabel;
    }

    public String getBotViewAddressStepChoiceLabel() {
        return botViewAddressStepChoiceLabel;
    }

    public void setBotViewAddressStepChoiceLabel(String botViewAddressStepChoiceLabel) {
        this.botViewAddressStepChoiceLabel = botViewAddressStepChoiceLabel;
    }

    public String getBotViewWebsiteStepChoiceLabel() {
        return botViewWebsiteStepChoiceLabel;
    }

    public void setBotViewWebsiteStepChoiceLabel(String botViewWebsiteStepChoiceLabel) {
        this.botViewWebsiteStepChoiceLabel = botViewWebsiteStepChoiceLabel;
    }

    public String getBotViewReviewsStepChoiceLabel() {
        return botViewReviewsStepChoiceLabel;
    }

    public void setBotViewReviewsStepChoiceLabel(String botViewReviewsStepChoiceLabel) {
        this.botViewReviewsStepChoiceLabel = botViewReviewsStepChoiceLabel;
    }

    public String getBotViewWorkExamplesStepChoiceLabel() {
        return botViewWorkExamplesStepChoiceLabel;
    }

    public void setBotViewWorkExamplesStepChoiceLabel(String botViewWorkExamplesStepChoiceLabel) {
        this.botViewWorkExamplesStepChoiceLabel = botViewWorkExamplesStepChoiceLabel;
    }

    public String getBotViewBusinessProfileStepChoiceLabel() {
        return botViewBusinessProfileStepChoiceLabel;
    }

    public void setBotViewBusinessProfileStepChoiceLabel(String botViewBusinessProfileStepChoiceLabel) {
        this.botViewBusinessProfileStepChoiceLabel = botViewBusinessProfileStepChoiceLabel;
    }

    public String getBotLeaveMessageStepChoiceLabel() {
        return botLeaveMessageStepChoiceLabel;
    }

    public void setBotLeaveMessageStepChoiceLabel(String botLeaveMessageStepChoiceLabel) {
        this.botLeaveMessageStepChoiceLabel = botLeaveMessageStepChoiceLabel;
    }

    public String getBotCallBackStepChoiceLabel() {
        return botCallBackStepChoiceLabel;
    }

    public void setBotCallBackStepChoiceLabel(String botCallBackStepChoiceLabel) {
        this.botCallBackStepChoiceLabel = botCallBackStepChoiceLabel;
    }

    public String getBotPostReviewStepChoiceLabel() {
        return botPostReviewStepChoiceLabel;
    }

    public void setBotPostReviewStepChoiceLabel(String botPostReviewStepChoiceLabel) {
        this.botPostReviewStepChoiceLabel = botPostReviewStepChoiceLabel;
    }

    public String getDefaultBotScheduleMeetingStepOpeningMessage() {
        return defaultBotScheduleMeetingStepOpeningMessage;
    }

    public void setDefaultBotScheduleMeetingStepOpeningMessage(String defaultBotScheduleMeetingStepOpeningMessage) {
        this.defaultBotScheduleMeetingStepOpeningMessage = defaultBotScheduleMeetingStepOpeningMessage;
    }

    /**
     * The accessor order here differs from the field declaration order. That has no effect, since
     * Realm maps columns by field name.
     */
    public String getDefaultBotFormStepClosingMessage() {
        return defaultBotFormStepClosingMessage;
    }

    public void setDefaultBotFormStepClosingMessage(String defaultBotFormStepClosingMessage) {
        this.defaultBotFormStepClosingMessage = defaultBotFormStepClosingMessage;
    }

    public String getDefaultBotChoiceStepChoiceOpeningMessage() {
        return defaultBotChoiceStepChoiceOpeningMessage;
    }

    public void setDefaultBotChoiceStepChoiceOpeningMessage(String defaultBotChoiceStepChoiceOpeningMessage) {
        this.defaultBotChoiceStepChoiceOpeningMessage = defaultBotChoiceStepChoiceOpeningMessage;
    }

    public String getDefaultBotViewBusinessProfileStepClosingMessage() {
        return defaultBotViewBusinessProfileStepClosingMessage;
    }

    public void setDefaultBotViewBusinessProfileStepClosingMessage(String defaultBotViewBusinessProfileStepClosingMessage) {
        this.defaultBotViewBusinessProfileStepClosingMessage = defaultBotViewBusinessProfileStepClosingMessage;
    }

    public String getDefaultBotViewReviewsStepOpeningMessage() {
        return defaultBotViewReviewsStepOpeningMessage;
    }

    public void setDefaultBotViewReviewsStepOpeningMessage(String defaultBotViewReviewsStepOpeningMessage) {
        this.defaultBotViewReviewsStepOpeningMessage = defaultBotViewReviewsStepOpeningMessage;
    }

    public String getDefaultBotPostReviewStepOpeningMessage() {
        return defaultBotPostReviewStepOpeningMessage;
    }

    public void setDefaultBotPostReviewStepOpeningMessage(String defaultBotPostReviewStepOpeningMessage) {
        this.defaultBotPostReviewStepOpeningMessage = defaultBotPostReviewStepOpeningMessage;
    }

    public String getBotViewWhatsappLinkStepChoiceLabel() {
        return botViewWhatsappLinkStepChoiceLabel;
    }

    public void setBotViewWhatsappLinkStepChoiceLabel(String botViewWhatsappLinkStepChoiceLabel) {
        this.botViewWhatsappLinkStepChoiceLabel = botViewWhatsappLinkStepChoiceLabel;
    }

    public String getBotViewInstagramLinkStepChoiceLabel() {
        return botViewInstagramLinkStepChoiceLabel;
    }

    public void setBotViewInstagramLinkStepChoiceLabel(String botViewInstagramLinkStepChoiceLabel) {
        this.botViewInstagramLinkStepChoiceLabel = botViewInstagramLinkStepChoiceLabel;
    }

    public String getBotViewFbLinkStepChoiceLabel() {
        return botViewFbLinkStepChoiceLabel;
    }

    public void setBotViewFbLinkStepChoiceLabel(String botViewFbLinkStepChoiceLabel) {
        this.botViewFbLinkStepChoiceLabel = botViewFbLinkStepChoiceLabel;
    }

    public String getBotViewTiktokLinkStepChoiceLabel() {
        return botViewTiktokLinkStepChoiceLabel;
    }

    public void setBotViewTiktokLinkStepChoiceLabel(String botViewTiktokLinkStepChoiceLabel) {
        this.botViewTiktokLinkStepChoiceLabel = botViewTiktokLinkStepChoiceLabel;
    }

    public String getBotViewTwitterLinkStepChoiceLabel() {
        return botViewTwitterLinkStepChoiceLabel;
    }

    public void setBotViewTwitterLinkStepChoiceLabel(String botViewTwitterLinkStepChoiceLabel) {
        this.botViewTwitterLinkStepChoiceLabel = botViewTwitterLinkStepChoiceLabel;
    }

    public String getBotViewLinkedinLinkStepChoiceLabel() {
        return botViewLinkedinLinkStepChoiceLabel;
    }

    public void setBotViewLinkedinLinkStepChoiceLabel(String botViewLinkedinLinkStepChoiceLabel) {
        this.botViewLinkedinLinkStepChoiceLabel = botViewLinkedinLinkStepChoiceLabel;
    }

    public String getBotViewDealStepChoiceLabel() {
        return botViewDealStepChoiceLabel;
    }

    public void setBotViewDealStepChoiceLabel(String botViewDealStepChoiceLabel) {
        this.botViewDealStepChoiceLabel = botViewDealStepChoiceLabel;
    }

    public String getDefaultBotViewWhatsappLinkStepOpeningMessage() {
        return defaultBotViewWhatsappLinkStepOpeningMessage;
    }

    public void setDefaultBotViewWhatsappLinkStepOpeningMessage(String defaultBotViewWhatsappLinkStepOpeningMessage) {
        this.defaultBotViewWhatsappLinkStepOpeningMessage = defaultBotViewWhatsappLinkStepOpeningMessage;
    }

    public String getDefaultBotViewInstagramLinkStepOpeningMessage() {
        return defaultBotViewInstagramLinkStepOpeningMessage;
    }

    public void setDefaultBotViewInstagramLinkStepOpeningMessage(String defaultBotViewInstagramLinkStepOpeningMessage) {
        this.defaultBotViewInstagramLinkStepOpeningMessage = defaultBotViewInstagramLinkStepOpeningMessage;
    }

    public String getDefaultBotViewFbLinkStepOpeningMessage() {
        return defaultBotViewFbLinkStepOpeningMessage;
    }

    public void setDefaultBotViewFbLinkStepOpeningMessage(String defaultBotViewFbLinkStepOpeningMessage) {
        this.defaultBotViewFbLinkStepOpeningMessage = defaultBotViewFbLinkStepOpeningMessage;
    }

    public String getDefaultBotViewTwitterLinkStepOpeningMessage() {
        return defaultBotViewTwitterLinkStepOpeningMessage;
    }

    public void setDefaultBotViewTwitterLinkStepOpeningMessage(String defaultBotViewTwitterLinkStepOpeningMessage) {
        this.defaultBotViewTwitterLinkStepOpeningMessage = defaultBotViewTwitterLinkStepOpeningMessage;
    }

    public String getDefaultBotViewLinkedinLinkStepOpeningMessage() {
        return defaultBotViewLinkedinLinkStepOpeningMessage;
    }

    public void setDefaultBotViewLinkedinLinkStepOpeningMessage(String defaultBotViewLinkedinLinkStepOpeningMessage) {
        this.defaultBotViewLinkedinLinkStepOpeningMessage = defaultBotViewLinkedinLinkStepOpeningMessage;
    }

    public String getDefaultBotViewTiktokLinkStepOpeningMessage() {
        return defaultBotViewTiktokLinkStepOpeningMessage;
    }

    public void setDefaultBotViewTiktokLinkStepOpeningMessage(String defaultBotViewTiktokLinkStepOpeningMessage) {
        this.defaultBotViewTiktokLinkStepOpeningMessage = defaultBotViewTiktokLinkStepOpeningMessage;
    }

    public String getDefaultBotLeaveMessageInputStepOpeningMessage() {
        return defaultBotLeaveMessageInputStepOpeningMessage;
    }

    public void setDefaultBotLeaveMessageInputStepOpeningMessage(String defaultBotLeaveMessageInputStepOpeningMessage) {
        this.defaultBotLeaveMessageInputStepOpeningMessage = defaultBotLeaveMessageInputStepOpeningMessage;
    }

    public String getDefaultBotLeaveMessageStepClosingMessage() {
        return defaultBotLeaveMessageStepClosingMessage;
    }

    public void setDefaultBotLeaveMessageStepClosingMessage(String defaultBotLeaveMessageStepClosingMessage) {
        this.defaultBotLeaveMessageStepClosingMessage = defaultBotLeaveMessageStepClosingMessage;
    }

    public String getDefaultBotCallBackStepOpeningMessage() {
        return defaultBotCallBackStepOpeningMessage;
    }

    public void setDefaultBotCallBackStepOpeningMessage(String defaultBotCallBackStepOpeningMessage) {
        this.defaultBotCallBackStepOpeningMessage = defaultBotCallBackStepOpeningMessage;
    }

    public String getMiniWebsiteViewScheduleItemDefaultTitle() {
        return miniWebsiteViewScheduleItemDefaultTitle;
    }

    public void setMiniWebsiteViewScheduleItemDefaultTitle(String miniWebsiteViewScheduleItemDefaultTitle) {
        this.miniWebsiteViewScheduleItemDefaultTitle = miniWebsiteViewScheduleItemDefaultTitle;
    }

    public String getMiniWebsiteScheduleMeetingLinkItemDefaultTitle() {
        return miniWebsiteScheduleMeetingLinkItemDefaultTitle;
    }

    public void setMiniWebsiteScheduleMeetingLinkItemDefaultTitle(String miniWebsiteScheduleMeetingLinkItemDefaultTitle) {
        this.miniWebsiteScheduleMeetingLinkItemDefaultTitle = miniWebsiteScheduleMeetingLinkItemDefaultTitle;
    }

    public String getMiniWebsiteWhatsappLinkItemDefaultTitle() {
        return miniWebsiteWhatsappLinkItemDefaultTitle;
    }

    public void setMiniWebsiteWhatsappLinkItemDefaultTitle(String miniWebsiteWhatsappLinkItemDefaultTitle) {
        this.miniWebsiteWhatsappLinkItemDefaultTitle = miniWebsiteWhatsappLinkItemDefaultTitle;
    }

    public String getMiniWebsiteViewReviewsItemDefaultTitle() {
        return miniWebsiteViewReviewsItemDefaultTitle;
    }

    public void setMiniWebsiteViewReviewsItemDefaultTitle(String miniWebsiteViewReviewsItemDefaultTitle) {
        this.miniWebsiteViewReviewsItemDefaultTitle = miniWebsiteViewReviewsItemDefaultTitle;
    }

    public String getMiniWebsiteWriteReviewItemDefaultTitle() {
        return miniWebsiteWriteReviewItemDefaultTitle;
    }

    public void setMiniWebsiteWriteReviewItemDefaultTitle(String miniWebsiteWriteReviewItemDefaultTitle) {
        this.miniWebsiteWriteReviewItemDefaultTitle = miniWebsiteWriteReviewItemDefaultTitle;
    }

    public String getMiniWebsiteScheduleMeetingInlineItemDefaultTitle() {
        return miniWebsiteScheduleMeetingInlineItemDefaultTitle;
    }

    public void setMiniWebsiteScheduleMeetingInlineItemDefaultTitle(String miniWebsiteScheduleMeetingInlineItemDefaultTitle) {
        this.miniWebsiteScheduleMeetingInlineItemDefaultTitle = miniWebsiteScheduleMeetingInlineItemDefaultTitle;
    }

    public String getMiniWebsitePhotoAlbumItemDefaultTitle() {
        return miniWebsitePhotoAlbumItemDefaultTitle;
    }

    public void setMiniWebsitePhotoAlbumItemDefaultTitle(String miniWebsitePhotoAlbumItemDefaultTitle) {
        this.miniWebsitePhotoAlbumItemDefaultTitle = miniWebsitePhotoAlbumItemDefaultTitle;
    }

    public int getMiniWebsiteItemPhotoAlbumMaxPhotos() {
        return miniWebsiteItemPhotoAlbumMaxPhotos;
    }

    public void setMiniWebsiteItemPhotoAlbumMaxPhotos(int miniWebsiteItemPhotoAlbumMaxPhotos) {
        this.miniWebsiteItemPhotoAlbumMaxPhotos = miniWebsiteItemPhotoAlbumMaxPhotos;
    }

    public String getMiniWebsiteVideoItemDefaultTitle() {
        return miniWebsiteVideoItemDefaultTitle;
    }

    public void setMiniWebsiteVideoItemDefaultTitle(String miniWebsiteVideoItemDefaultTitle) {
        this.miniWebsiteVideoItemDefaultTitle = miniWebsiteVideoItemDefaultTitle;
    }

    public String getMiniWebsiteFormItemDefaultTitle() {
        return miniWebsiteFormItemDefaultTitle;
    }

    public void setMiniWebsiteFormItemDefaultTitle(String miniWebsiteFormItemDefaultTitle) {
        this.miniWebsiteFormItemDefaultTitle = miniWebsiteFormItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormItemDefaultTitle() {
        return miniWebsiteContactFormItemDefaultTitle;
    }

    public void setMiniWebsiteContactFormItemDefaultTitle(String miniWebsiteContactFormItemDefaultTitle) {
        this.miniWebsiteContactFormItemDefaultTitle = miniWebsiteContactFormItemDefaultTitle;
    }

    public int getMiniWebsiteItemTitleMaxLen() {
        return miniWebsiteItemTitleMaxLen;
    }

    public void setMiniWebsiteItemTitleMaxLen(int miniWebsiteItemTitleMaxLen) {
        this.miniWebsiteItemTitleMaxLen = miniWebsiteItemTitleMaxLen;
    }

    public int getMiniWebsiteTitleMaxLen() {
        return miniWebsiteTitleMaxLen;
    }

    public void setMiniWebsiteTitleMaxLen(int miniWebsiteTitleMaxLen) {
        this.miniWebsiteTitleMaxLen = miniWebsiteTitleMaxLen;
    }

    public int getMiniWebsiteBioMaxLen() {
        return miniWebsiteBioMaxLen;
    }

    public void setMiniWebsiteBioMaxLen(int miniWebsiteBioMaxLen) {
        this.miniWebsiteBioMaxLen = miniWebsiteBioMaxLen;
    }

    public int getMiniWebsiteItemTextCollapseTextMaxLen() {
        return miniWebsiteItemTextCollapseTextMaxLen;
    }

    public void setMiniWebsiteItemTextCollapseTextMaxLen(int miniWebsiteItemTextCollapseTextMaxLen) {
        this.miniWebsiteItemTextCollapseTextMaxLen = miniWebsiteItemTextCollapseTextMaxLen;
    }

    public int getMiniWebsiteFormItemThankYouMessageMaxLen() {
        return miniWebsiteFormItemThankYouMessageMaxLen;
    }

    public void setMiniWebsiteFormItemThankYouMessageMaxLen(int miniWebsiteFormItemThankYouMessageMaxLen) {
        this.miniWebsiteFormItemThankYouMessageMaxLen = miniWebsiteFormItemThankYouMessageMaxLen;
    }

    public int getMiniWebsiteFormItemHeaderMaxLen() {
        return miniWebsiteFormItemHeaderMaxLen;
    }

    public void setMiniWebsiteFormItemHeaderMaxLen(int miniWebsiteFormItemHeaderMaxLen) {
        this.miniWebsiteFormItemHeaderMaxLen = miniWebsiteFormItemHeaderMaxLen;
    }

    public int getMiniWebsiteItemContactInfoJobTitleMaxLen() {
        return miniWebsiteItemContactInfoJobTitleMaxLen;
    }

    public void setMiniWebsiteItemContactInfoJobTitleMaxLen(int miniWebsiteItemContactInfoJobTitleMaxLen) {
        this.miniWebsiteItemContactInfoJobTitleMaxLen = miniWebsiteItemContactInfoJobTitleMaxLen;
    }

    public int getMiniWebsiteItemContactInfoAddressMaxLen() {
        return miniWebsiteItemContactInfoAddressMaxLen;
    }

    public void setMiniWebsiteItemContactInfoAddressMaxLen(int miniWebsiteItemContactInfoAddressMaxLen) {
        this.miniWebsiteItemContactInfoAddressMaxLen = miniWebsiteItemContactInfoAddressMaxLen;
    }

    public String getSubscriptionTeaserMessage() {
        return subscriptionTeaserMessage;
    }

    public void setSubscriptionTeaserMessage(String subscriptionTeaserMessage) {
        this.subscriptionTeaserMessage = subscriptionTeaserMessage;
    }

    public String getMiniWebsiteAboutMeItemDefaultTitle() {
        return miniWebsiteAboutMeItemDefaultTitle;
    }

    public void setMiniWebsiteAboutMeItemDefaultTitle(String miniWebsiteAboutMeItemDefaultTitle) {
        this.miniWebsiteAboutMeItemDefaultTitle = miniWebsiteAboutMeItemDefaultTitle;
    }

    public String getMiniWebsiteViewAddressItemDefaultTitle() {
        return miniWebsiteViewAddressItemDefaultTitle;
    }

    public void setMiniWebsiteViewAddressItemDefaultTitle(String miniWebsiteViewAddressItemDefaultTitle) {
        this.miniWebsiteViewAddressItemDefaultTitle = miniWebsiteViewAddressItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormInitItemDefaultTitle() {
        return miniWebsiteContactFormInitItemDefaultTitle;
    }

    public void setMiniWebsiteContactFormInitItemDefaultTitle(String miniWebsiteContactFormInitItemDefaultTitle) {
        this.miniWebsiteContactFormInitItemDefaultTitle = miniWebsiteContactFormInitItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormItemDefaultThankYouMessage() {
        return miniWebsiteContactFormItemDefaultThankYouMessage;
    }

    public void setMiniWebsiteContactFormItemDefaultThankYouMessage(String miniWebsiteContactFormItemDefaultThankYouMessage) {
        this.miniWebsiteContactFormItemDefaultThankYouMessage = miniWebsiteContactFormItemDefaultThankYouMessage;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionName() {
        return miniWebsiteContactFormItemDefaultQuestionName;
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionName(String miniWebsiteContactFormItemDefaultQuestionName) {
        this.miniWebsiteContactFormItemDefaultQuestionName = miniWebsiteContactFormItemDefaultQuestionName;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() {
        return miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(String miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail) {
        this.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail = miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionSubject() {
        return miniWebsiteContactFormItemDefaultQuestionSubject;
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionSubject(String miniWebsiteContactFormItemDefaultQuestionSubject) {
        this.miniWebsiteContactFormItemDefaultQuestionSubject = miniWebsiteContactFormItemDefaultQuestionSubject;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionMessage() {
        return miniWebsiteContactFormItemDefaultQuestionMessage;
    }

    public void setMiniWebsiteContactFormItemDefaultQuestionMessage(String miniWebsiteContactFormItemDefaultQuestionMessage) {
        this.miniWebsiteContactFormItemDefaultQuestionMessage = miniWebsiteContactFormItemDefaultQuestionMessage;
    }

    public int getMiniWebsiteWarningDays() {
        return miniWebsiteWarningDays;
    }

    public void setMiniWebsiteWarningDays(int miniWebsiteWarningDays) {
        this.miniWebsiteWarningDays = miniWebsiteWarningDays;
    }

    public String getSampleThemeId() {
        return sampleThemeId;
    }

    public void setSampleThemeId(String sampleThemeId) {
        this.sampleThemeId = sampleThemeId;
    }

    public int getAiBotMessageMaxLen() {
        return aiBotMessageMaxLen;
    }

    public void setAiBotMessageMaxLen(int aiBotMessageMaxLen) {
        this.aiBotMessageMaxLen = aiBotMessageMaxLen;
    }

    public String getAiBotExampleUserIds() {
        return aiBotExampleUserIds;
    }

    public void setAiBotExampleUserIds(String aiBotExampleUserIds) {
        this.aiBotExampleUserIds = aiBotExampleUserIds;
    }

    public int getAiBotCustomFactMaxLen() {
        return aiBotCustomFactMaxLen;
    }

    public void setAiBotCustomFactMaxLen(int aiBotCustomFactMaxLen) {
        this.aiBotCustomFactMaxLen = aiBotCustomFactMaxLen;
    }

    public int getAiBotCustomFactsMaxCount() {
        return aiBotCustomFactsMaxCount;
    }

    public void setAiBotCustomFactsMaxCount(int aiBotCustomFactsMaxCount) {
        this.aiBotCustomFactsMaxCount = aiBotCustomFactsMaxCount;
    }

    public int getProductServicesTitleMaxLength() {
        return productServicesTitleMaxLength;
    }

    public void setProductServicesTitleMaxLength(int productServicesTitleMaxLength) {
        this.productServicesTitleMaxLength = productServicesTitleMaxLength;
    }

    public int getProductServicesDescriptionMaxLength() {
        return productServicesDescriptionMaxLength;
    }

    public void setProductServicesDescriptionMaxLength(int productServicesDescriptionMaxLength) {
        this.productServicesDescriptionMaxLength = productServicesDescriptionMaxLength;
    }

    /**
     * Returns the stored count only. Nothing here recomputes it from usage.
     */
    public int getAiBotDailyChatAnswersLeft() {
        return aiBotDailyChatAnswersLeft;
    }

    public void setAiBotDailyChatAnswersLeft(int aiBotDailyChatAnswersLeft) {
        this.aiBotDailyChatAnswersLeft = aiBotDailyChatAnswersLeft;
    }

    public int getAiBotDailyChatMaxAnswersCount() {
        return aiBotDailyChatMaxAnswersCount;
    }

    public void setAiBotDailyChatMaxAnswersCount(int aiBotDailyChatMaxAnswersCount) {
        this.aiBotDailyChatMaxAnswersCount = aiBotDailyChatMaxAnswersCount;
    }

    public int getAiBotPerChatMaxAnswersCount() {
        return aiBotPerChatMaxAnswersCount;
    }

    public void setAiBotPerChatMaxAnswersCount(int aiBotPerChatMaxAnswersCount) {
        this.aiBotPerChatMaxAnswersCount = aiBotPerChatMaxAnswersCount;
    }

    public boolean isAiBotSystemDown() {
        return aiBotSystemDown;
    }

    public void setAiBotSystemDown(boolean aiBotSystemDown) {
        this.aiBotSystemDown = aiBotSystemDown;
    }

    public int getBotRecommendedVendorsMaxCount() {
        return botRecommendedVendorsMaxCount;
    }

    public void setBotRecommendedVendorsMaxCount(int botRecommendedVendorsMaxCount) {
        this.botRecommendedVendorsMaxCount = botRecommendedVendorsMaxCount;
    }

    public String getBotViewRecommendedVendorsStepChoiceLabel() {
        return botViewRecommendedVendorsStepChoiceLabel;
    }

    public void setBotViewRecommendedVendorsStepChoiceLabel(String botViewRecommendedVendorsStepChoiceLabel) {
        this.botViewRecommendedVendorsStepChoiceLabel = botViewRecommendedVendorsStepChoiceLabel;
    }

    public String getDefaultBotRecommendedVendorsStepOpeningMessage() {
        return defaultBotRecommendedVendorsStepOpeningMessage;
    }

    public void setDefaultBotRecommendedVendorsStepOpeningMessage(String defaultBotRecommendedVendorsStepOpeningMessage) {
        this.defaultBotRecommendedVendorsStepOpeningMessage = defaultBotRecommendedVendorsStepOpeningMessage;
    }

}
