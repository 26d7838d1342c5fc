/*
 * Holds a snapshot of client settings (limits, page sizes, timeouts, default texts and templates)
 * and moves it between a stored SettingsDataRealmObject and an Android Parcel. The record
 * constructor copies each value, turns semicolon-separated strings into lists, merges two
 * positioned template lists into one ordered list, and parses a JSON string into a
 * SettingsLiveConfigurator. writeToParcel emits the fields in one fixed sequence, and
 * fillFieldsFromParcel reads them back in exactly that sequence, so the two methods must change
 * together. CREATOR builds an empty instance with the no-arg constructor and then fills it,
 * relying on the field initializers for the collections that are read in place.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplate;
import com.belravan.client.sdk.dataobjects.invite.InvitePrize;
import com.belravan.client.sdk.dataobjects.user.ThemeId;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client settings such as length limits, page sizes and default texts.
 */
public class SettingsData implements Parcelable {
    /**
     * Shared debug logger. Only some getters write their returned value to it, namely the group
     * limits, connection timing, photo upload counts, auto-disconnect and call-feedback ones. The
     * rest return silently.
     */
    private static Logger LOGGER = new Logger(Logger.getLogTag(SettingsData.class));
    /**
     * Separator for the list-valued settings that are stored as single strings. The constructor
     * embeds it in the regex \s*;\s*, so spaces next to a separator are dropped. It works
     * unescaped because ';' has no special meaning in a regex; a separator such as '|' or '.'
     * would have to go through Pattern.quote.
     */
    public static final String STRING_COMPONENTS_DIVIDER = ";";

    public static final String DEFAULT_SECURE_BASE_URL = "https://files.example";
    public static final String MUTED_UNTIL_DATE_KEY = "mute_until_dt";

    /**
     * Choice of group visibility used when creating a group. Each constant carries the lowercase
     * text used in stored data; getEnum turns that text back into a constant, and toString gives
     * it out again.
     */
    public enum DefaultCreateGroupType {
        ASK_TO_JOIN("ask_to_join"),
        ANYONE_CAN_JOIN("anyone_can_join"),
        PRIVATE("private"),
        SECRET("secret");

        /**
         * Reverse lookup from text to constant, filled once when the enum class initializes. It is
         * an anonymous HashMap subclass whose instance initializer loops over the constants. If
         * two constants had the same text, only the later one would be reachable.
         */
        private static final Map<String, DefaultCreateGroupType> GROUP_SETTINGS_TYPES =
                new HashMap<String, DefaultCreateGroupType>() {{
                    // values() already holds all four constants here, because enum constants are
                    // constructed before any later static field initializer of the enum runs.
                    for (DefaultCreateGroupType type : DefaultCreateGroupType.values()) {
                        put(type.text, type);
                    }
                }};

        /**
         * Text form as found in stored data. getEnum compares it exactly, so case matters.
         */
        private final String text;

        private DefaultCreateGroupType(String text) {
            this.text = text;
        }

        /**
         * Returns the text rather than the constant name, so string concatenation and logging show
         * anyone_can_join rather than ANYONE_CAN_JOIN.
         */
        @Override
        public String toString() {
            return text;
        }

        /**
         * Null or empty text falls back to ASK_TO_JOIN. Any other text is looked up exactly:
         * "secret" gives SECRET, while "Secret" or an unknown value gives null, which the caller
         * stores as is.
         */
        public static DefaultCreateGroupType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return ASK_TO_JOIN;
            } else {
                return GROUP_SETTINGS_TYPES.get(text);
            }
        }
    }

    /**
     * Built from the record's raw id only when that id is non-null, otherwise it stays null.
     * writeParcelable and readParcelable carry the null through a parcel.
     */
    private ThemeId defaultThemeId;

    /**
     * Integer limits from here on are copied from the record without checks. A minimum greater
     * than its maximum, or a zero, reaches callers unchanged.
     */
    private int maxUsersInGroup;
    private int maxGroupsForUser;
    private int maxAvatarImageSizeInBytes;
    private int userFirstNameMinLength;
    private int userFirstNameMaxLength;
    private int userLastNameMinLength;
    private int userLastNameMaxLength;
    private int vendorBusinessNameMinLength;
    private int vendorBusinessNameMaxLength;
    private int userAboutMaxLength;
    private int groupNameMaxLength;
    private int userAndGroupPictureEdgeLength;
    private int maxVendorBusinessCategoriesCount;
    private int maxAskAboutVendorSelection;
    private int maxAddAsVendorRequestBulkSelection;
    private int maxAskFriendsMessageLength;
    private int passwordMinLength;
    private int passwordMaxLength;
    private int jobActionCommentMaxLength;
    /**
     * The payment bounds are floats and go through writeFloat and readFloat. The shipping,
     * discount and tax bounds below are ints.
     */
    private float jobOfferMinPaymentAmount;
    private float jobOfferMaxPaymentAmount;
    private int jobOfferFeePercentage;
    private int paymentRequestMaxLineItemsCount;
    private int paymentRequestMaxLineItemQuantity;
    private int paymentRequestMinShippingAndHandlingAmount;
    private int paymentRequestMaxShippingAndHandlingAmount;
    private int paymentRequestMinDiscountAmount;
    private int paymentRequestMaxDiscountAmount;
    private int paymentRequestMinTaxPercent;
    private int paymentRequestMaxTaxPercent;
    private int jobReviewMaxFileSizeInBytes;
    private int jobReviewMaxAttachmentsCount;
    private int userCollectionMaxFileSizeInBytes;
    private int userCollectionMaxFileCaptionLength;
    /**
     * String settings may be null. Parcel.writeString and readString keep null as null, so a null
     * survives a round trip.
     */
    private String defaultProfileBackgroundPicture;
    private String customerSupportId;
    private int groupConnectionDelay;
    private int temporaryDisconnectedTimeout;
    /**
     * Booleans in this class are parcelled with writeValue, which boxes them. They are read back
     * with readValue, cast to Boolean and unboxed into the field.
     */
    private boolean mediaSharingEnabled;
    /**
     * Photo sharing values kept as floats. This class passes them through without interpreting
     * them.
     */
    private float sharingPhotoMaxWidth;
    private float sharingSmallPhotoQuality;
    private float sharingLargePhotoQuality;
    private int sharingUploadPhotosBehindNumber;
    private int sharingUploadPhotosAheadNumber;
    private int leftAloneAutoDisconnectTimeout;
    private int leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    private int leftAloneOnOthersReconnectAutoDisconnectTimeout;
    private int autoDisconnectTimeoutOnNeverLiveGroup;
    private int callFeedbackRingingPeriod;
    private int callFeedbackMissedCallPeriod;
    private int callFeedbackTookActionDelay;
    private int callFeedbackMissedCallNotificationPeriod;
    private int consolidatedNotificationRefreshTime;

    /**
     * Missed-call text template passed through as stored; no placeholders are filled in here.
     */
    private String missedCallTemplate;
    private String secureFilesBaseUrlString;
    private String googleConnectUrlString;
    private String defaultFileIcon;
    // map<ext, icon_url>
    private Map<String, String> fileExtensionToIcons = new HashMap<>();
    // map<type, MimeTypeFileDescription>
    private Map<String, MimeTypeFileDescription> mimeTypeToFileDescription = new HashMap<>();

    /**
     * Key-to-URL pairs rebuilt from the record's text/value entries. Like the other maps, it is
     * parcelled with a size prefix, or -1 for null.
     */
    private Map<String, String> tutorials = new HashMap<>();

    /**
     * Result of DefaultCreateGroupType.getEnum: ASK_TO_JOIN for a blank stored value and null for
     * an unrecognized one.
     */
    private DefaultCreateGroupType defaultCreateGroupType;

    /**
     * Initialized here rather than left null because fillFieldsFromParcel reads into these lists
     * with readStringList. That call fills an existing list instead of returning a new one.
     */
    private List<String> supportedFileTypes = new ArrayList<>();
    private List<String> supportedMediaTypes = new ArrayList<>();

    /**
     * Page sizes and item limits for paged lists, copied and parcelled as plain ints.
     */
    private int groupListPageSize;
    private int groupSearchPageSize;
    private int exploreGroupsPageSize;
    private int mainExploreSectionGroupsLimit;
    private int userDirectoryPageSize;
    private int messagingPageSize;
    private int userListAndSearchPageSize;
    private int showUserMissedCallInGroupTimeLimit;
    private int defaultSearchRadiusMiles;

    /**
     * Invite reward points. The two counters are separate and no relation between them is enforced
     * here.
     */
    private int pointsForInvite;
    private int pointsForInvitedContactJoined;
    /**
     * Null after the no-arg constructor, and null after the record constructor when the record has
     * no prize list. fillFieldsFromParcel always assigns a new list, so an unparceled instance
     * never has null here.
     */
    private List<InvitePrize> invitePrizes;

    private String defaultInviteFriendEmailBody;
    private String defaultInviteFriendEmailSubject;

    private String defaultInviteProviderEmailBody;
    private String defaultInviteProviderEmailSubject;

    private boolean contactSuggestShow;
    private String contactSuggestPrimaryText;
    private String contactSuggestButtonLabel;
    private String contactSuggestDisclaimerText;

    private String taphireDownloadLink;
    private String contactsAppSiteLink;

    /**
     * Feature flags, parcelled through writeValue like the other booleans.
     */
    private boolean guestUserEnabled;
    private boolean guessUserGeolocation;
    private String firebaseWebApiKey;

    /**
     * Localized image addresses, one field per language code (EN, RO, HE); callers pick the getter
     * for the language they need. Both parcel methods handle them in the order EN, RO, HE, which
     * differs from the declaration order but matches between the two.
     */
    private String socialShareImageHeaderRO;
    private String socialShareImageHeaderHE;
    private String socialShareImageHeaderEN;
    private String socialShareImageCardRO;
    private String socialShareImageCardEN;
    private String socialShareImageCardHE;

    private String growNetworkShareImageRO;
    private String growNetworkShareImageEN;
    private String growNetworkShareImageHE;

    /**
     * Bool and string templates merged into one list ordered by each template's positionIndex. The
     * constructor loop decides which entries are kept.
     */
    private List<GroupSettingsTemplate> groupSettingsTemplates;

    /**
     * Social post limits. The count fields bound numbers of items and the length fields bound text
     * lengths.
     */
    private int socialPostTextMaxLength;
    private int socialCommentTextMaxLength;
    private int socialLinksMaxCount;
    private int socialMediaMaxCount;
    private int socialBusinessCategoriesMaxCount;
    private int socialPostTitleMaxLength;

    /**
     * Bot message, recipient and vendor limits, passed through unchanged.
     */
    private int botGreetingMessageMaxLength;
    private int botMessageMaxLength;
    private int botStepItemLabelMaxLength;
    private int botEventTypeNameMaxLength;
    private int botEventTypeDescriptionMaxLength;
    private int massMessagesRecipientsMaxLength;
    private int botRecommendedVendorsMaxCount;

    /**
     * Bot links and texts as nullable strings, passed through as stored.
     */
    private String botAssistantDownloadLink;
    private String botAssistantPlayStoreDownloadLink;
    private String botAssistantStopMessage;
    private String botAssistantStopMessageEmptyMenu;
    private String botPromoFooterMessage;
    private String botPromoFooterDynamic;
    private String aiBotChatFooterMessage;

    /**
     * Labels for bot step choices, one independent nullable string per step kind.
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
    private String botViewWhatsappLinkStepChoiceLabel;
    private String botViewInstagramLinkStepChoiceLabel;
    private String botViewFbLinkStepChoiceLabel;
    private String botViewTiktokLinkStepChoiceLabel;
    private String botViewTwitterLinkStepChoiceLabel;
    private String botViewLinkedinLinkStepChoiceLabel;
    private String botViewDealStepChoiceLabel;
    private String botViewRecommendedVendorsStepChoiceLabel;

    /**
     * Default opening or closing messages for bot steps, used as passed, or null when the record
     * holds none.
     */
    private String defaultBotScheduleMeetingStepOpeningMessage;
    private String defaultBotFormStepClosingMessage;
    private String defaultBotChoiceStepChoiceOpeningMessage;
    private String defaultBotViewBusinessProfileStepClosingMessage;
    private String defaultBotViewReviewsStepOpeningMessage;
    private String defaultBotPostReviewStepOpeningMessage;
    private String defaultBotRecommendedVendorsStepOpeningMessage;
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
     * The mini website settings mix titles (String) with length and count limits (int). The parcel
     * sequence interleaves them exactly as listed, so changing the type of one field must be
     * mirrored in both parcel methods.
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
    private int miniWebsiteItemTitleMaxLen;
    private int miniWebsiteTitleMaxLen;
    private int miniWebsiteBioMaxLen;
    private int miniWebsiteItemTextCollapseTextMaxLen;
    private int miniWebsiteFormItemThankYouMessageMaxLen;
    private int miniWebsiteFormItemHeaderMaxLen;
    private int miniWebsiteItemContactInfoJobTitleMaxLen;
    private int miniWebsiteItemContactInfoAddressMaxLen;
    private String miniWebsiteAboutMeItemDefaultTitle;
    private String miniWebsiteViewAddressItemDefaultTitle;
    private String miniWebsiteContactFormInitItemDefaultTitle;
    private String miniWebsiteContactFormItemDefaultThankYouMessage;

    private String miniWebsiteContactFormItemDefaultQuestionName;
    private String miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    private String miniWebsiteContactFormItemDefaultQuestionSubject;
    private String miniWebsiteContactFormItemDefaultQuestionMessage;

    private int aiBotMessageMaxLen;

    /**
     * Split from one semicolon-separated string in the record. It is initialized so that
     * readStringList has a list to fill.
     */
    private List<String> aiBotExampleUserIds = new ArrayList<>();

    private int aiBotCustomFactMaxLen;
    private int aiBotCustomFactsMaxCount;

    private int productServicesTitleMaxLength;
    private int productServicesDescriptionMaxLength;

    /**
     * AI answer counters: answers left today, the daily maximum and the per-chat maximum. No
     * relation between them is checked here.
     */
    private int aiBotDailyChatAnswersLeft;
    private int aiBotDailyChatMaxAnswersCount;
    private int aiBotPerChatMaxAnswersCount;

    private boolean aiBotSystemDown;

    private String subscriptionTeaserMessage;
    private int miniWebsiteWarningDays;
    /**
     * Kept as a raw string, unlike defaultThemeId, which is wrapped in ThemeId.
     */
    private String sampleThemeId;

    /**
     * The record constructor sets this to a parsed or default instance, so it is non-null there.
     * After unparceling it holds whatever readParcelable returns.
     */
    private SettingsLiveConfigurator liveConfigurator;

    /**
     * Leaves primitives at zero, most strings and references null, and the collections at their
     * field initializers. CREATOR calls it before fillFieldsFromParcel overwrites the fields.
     */
    public SettingsData() {
    }

    /**
     * Copies every setting from the stored record. The record must be non-null. Its
     * file-extension, tutorial and both template collections are iterated or sized without a null
     * check. The invite prizes, supported types, MIME descriptions, example user ids and live
     * configurator text are each checked first.
     */
    public SettingsData(SettingsDataRealmObject realmObject) {
        if (realmObject.getDefaultThemeId() != null) {
            defaultThemeId = new ThemeId(realmObject.getDefaultThemeId());
        }

        maxUsersInGroup = realmObject.getMaxUsersInGroup();
        maxGroupsForUser = realmObject.getMaxGroupsForUser();
        maxAvatarImageSizeInBytes = realmObject.getMaxAvatarImageSizeInBytes();
        userFirstNameMinLength = realmObject.getUserFirstNameMinLength();
        userFirstNameMaxLength = realmObject.getUserFirstNameMaxLength();
        userLastNameMinLength = realmObject.getUserLastNameMinLength();
        userLastNameMaxLength = realmObject.getUserLastNameMaxLength();
        vendorBusinessNameMinLength = realmObject.getVendorBusinessNameMinLength();
        vendorBusinessNameMaxLength = realmObject.getVendorBusinessNameMaxLength();
        userAboutMaxLength = realmObject.getUserAboutMaxLength();
        groupNameMaxLength = realmObject.getGroupNameMaxLength();
        userAndGroupPictureEdgeLength = realmObject.getUserAndGroupPictureEdgeLength();
        maxVendorBusinessCategoriesCount = realmObject.getMaxVendorBusinessCategoriesCount();
        maxAskAboutVendorSelection = realmObject.getMaxAskAboutVendorSelection();
        maxAddAsVendorRequestBulkSelection = realmObject.getMaxAddAsVendorRequestBulkSelection();
        maxAskFriendsMessageLength = realmObject.getMaxAskFriendsMessageLength();
        passwordMinLength = realmObject.getPasswordMinLength();
        passwordMaxLength = realmObject.getPasswordMaxLength();
        jobActionCommentMaxLength = realmObject.getJobActionCommentMaxLength();
        jobOfferMinPaymentAmount = realmObject.getJobOfferMinPaymentAmount();
        jobOfferMaxPaymentAmount = realmObject.getJobOfferMaxPaymentAmount();
        jobOfferFeePercentage = realmObject.getJobOfferFeePercentage();
        paymentRequestMaxLineItemsCount = realmObject.getPaymentRequestMaxLineItemsCount();
        paymentRequestMaxLineItemQuantity = realmObject.getPaymentRequestMaxLineItemQuantity();
        paymentRequestMinShippingAndHandlingAmount = realmObject.getPaymentRequestMinShippingAndHandlingAmount();
        paymentRequestMaxShippingAndHandlingAmount = realmObject.getPaymentRequestMaxShippingAndHandlingAmount();
        paymentRequestMinDiscountAmount = realmObject.getPaymentRequestMinDiscountAmount();
        paymentRequestMaxDiscountAmount = realmObject.getPaymentRequestMaxDiscountAmount();
        paymentRequestMinTaxPercent = realmObject.getPaymentRequestMinTaxPercent();
        paymentRequestMaxTaxPercent = realmObject.getPaymentRequestMaxTaxPercent();
        jobReviewMaxFileSizeInBytes = realmObject.getJobReviewMaxFileSizeInBytes();
        jobReviewMaxAttachmentsCount = realmObject.getJobReviewMaxAttachmentsCount();
        userCollectionMaxFileSizeInBytes = realmObject.getUserCollectionMaxFileSizeInBytes();
        userCollectionMaxFileCaptionLength = realmObject.getUserCollectionMaxFileCaptionLength();
        defaultProfileBackgroundPicture = realmObject.getDefaultProfileBackgroundPicture();
        customerSupportId = realmObject.getCustomerSupportId();
        groupConnectionDelay = realmObject.getGroupConnectionDelay();
        temporaryDisconnectedTimeout = realmObject.getTemporaryDisconnectedTimeout();
        mediaSharingEnabled = realmObject.isMediaSharingEnabled();
        sharingPhotoMaxWidth = realmObject.getSharingPhotoMaxWidth();
        sharingSmallPhotoQuality = realmObject.getSharingSmallPhotoQuality();
        sharingLargePhotoQuality = realmObject.getSharingLargePhotoQuality();
        sharingUploadPhotosBehindNumber = realmObject.getSharingUploadPhotosBehindNumber();
        sharingUploadPhotosAheadNumber = realmObject.getSharingUploadPhotosAheadNumber();
        leftAloneAutoDisconnectTimeout = realmObject.getLeftAloneAutoDisconnectTimeout();
        leftAloneOnOthersPhoneCallAutoDisconnectTimeout = realmObject.getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout();
        leftAloneOnOthersReconnectAutoDisconnectTimeout = realmObject.getLeftAloneOnOthersReconnectAutoDisconnectTimeout();
        autoDisconnectTimeoutOnNeverLiveGroup = realmObject.getAutoDisconnectTimeoutOnNeverLiveGroup();
        callFeedbackRingingPeriod = realmObject.getCallFeedbackRingingPeriod();
        callFeedbackMissedCallPeriod = realmObject.getCallFeedbackMissedCallPeriod();
        callFeedbackTookActionDelay = realmObject.getCallFeedbackTookActionDelay();
        callFeedbackMissedCallNotificationPeriod = realmObject.getCallFeedbackMissedCallNotificationPeriod();
        consolidatedNotificationRefreshTime = realmObject.getConsolidatedNotificationRefreshTime();
        missedCallTemplate = realmObject.getMissedCallTemplate();
        secureFilesBaseUrlString = realmObject.getSecureFilesBaseUrlString();
        googleConnectUrlString = realmObject.getGoogleConnectUrlString();
        defaultFileIcon = realmObject.getDefaultFileIcon();
        // A fresh map replaces the one from the initializer. When two entries share a text key,
        // HashMap.put keeps the later value: pdf→a followed by pdf→b leaves pdf→b.
        fileExtensionToIcons = new HashMap<>();
        for (GroupSettingsTemplateStringValueRealmObject extToImageUrl : realmObject.getFileExtensionToIcons()) {
            fileExtensionToIcons.put(extToImageUrl.getText(), extToImageUrl.getValue());
        }
        // Same rebuild for tutorials, with the same rule that a repeated key keeps its later
        // value.
        tutorials = new HashMap<>();
        for (GroupSettingsTemplateStringValueRealmObject keyToUrl : realmObject.getTutorials()) {
            tutorials.put(keyToUrl.getText(), keyToUrl.getValue());
        }
        // Goes through getEnum, so a blank stored value becomes ASK_TO_JOIN and an unknown one
        // becomes null.
        defaultCreateGroupType = DefaultCreateGroupType.getEnum(realmObject.getDefaultCreateGroupTypeRaw());
        groupListPageSize = realmObject.getGroupListPageSize();
        groupSearchPageSize = realmObject.getGroupSearchPageSize();
        exploreGroupsPageSize = realmObject.getExploreGroupsPageSize();
        mainExploreSectionGroupsLimit = realmObject.getMainExploreSectionGroupsLimit();
        userDirectoryPageSize = realmObject.getUserDirectoryPageSize();
        messagingPageSize = realmObject.getMessagingPageSize();
        userListAndSearchPageSize = realmObject.getUserListAndSearchPageSize();
        showUserMissedCallInGroupTimeLimit = realmObject.getShowUserMissedCallInGroupTimeLimit();

        pointsForInvite = realmObject.getPointsForInvite();
        pointsForInvitedContactJoined = realmObject.getPointsForInvitedContactJoined();
        // Prizes are converted only when the record has a list. Without one, invitePrizes stays
        // null.
        if (realmObject.getInvitePrizes() != null) {
            invitePrizes = new ArrayList<>();
            for (InvitePrizeRealmObject invitePrizeRealmObject : realmObject.getInvitePrizes()) {
                invitePrizes.add(new InvitePrize(invitePrizeRealmObject));
            }
        }

        defaultSearchRadiusMiles = realmObject.getDefaultSearchRadiusMiles();
        defaultInviteFriendEmailBody = realmObject.getDefaultInviteFriendEmailBody();
        defaultInviteFriendEmailSubject = realmObject.getDefaultInviteFriendEmailSubject();
        defaultInviteProviderEmailBody = realmObject.getDefaultInviteProviderEmailBody();
        defaultInviteProviderEmailSubject = realmObject.getDefaultInviteProviderEmailSubject();
        contactSuggestShow = realmObject.isContactSuggestShow();
        contactSuggestPrimaryText = realmObject.getContactSuggestPrimaryText();
        contactSuggestButtonLabel = realmObject.getContactSuggestButtonLabel();
        contactSuggestDisclaimerText = realmObject.getContactSuggestDisclaimerText();
        taphireDownloadLink = realmObject.getTaphireDownloadLink();
        contactsAppSiteLink = realmObject.getContactsAppSiteLink();

        guestUserEnabled = realmObject.isGuestUserEnabled();
        guessUserGeolocation = realmObject.isGuessUserGeolocation();
        firebaseWebApiKey = realmObject.getFirebaseWebApiKey();
        socialShareImageCardEN = realmObject.getSocialShareImageCardEN();
        socialShareImageCardRO = realmObject.getSocialShareImageCardRO();
        socialShareImageCardHE = realmObject.getSocialShareImageCardHE();

        socialShareImageHeaderEN = realmObject.getSocialShareImageHeaderEN();
        socialShareImageHeaderRO = realmObject.getSocialShareImageHeaderRO();
        socialShareImageHeaderHE = realmObject.getSocialShareImageHeaderHE();

        growNetworkShareImageEN = realmObject.getGrowNetworkShareImageEN();
        growNetworkShareImageRO = realmObject.getGrowNetworkShareImageRO();
        growNetworkShareImageHE = realmObject.getGrowNetworkShareImageHE();

        // Sums both template kinds. Each index from 0 up to this total is then looked up in both
        // lists, one pass over each list per index. Example: bool templates at positions 0 and 2
        // and a string template at 1 give a count of 3 and the order bool, string, bool.
        int templatesCount = realmObject.getGroupSettingsBoolTemplates().size() + realmObject.getGroupSettingsStringTemplates().size();
        groupSettingsTemplates = new ArrayList<>(templatesCount);
        for (int i = 0; i < templatesCount; i++) {
            // Reset for each index, so an index matched by neither list adds nothing instead of
            // repeating the previous template.
            GroupSettingsTemplate template = null;
            for (GroupSettingsBoolTemplateRealmObject templateRealmObject : realmObject.getGroupSettingsBoolTemplates()) {
                if (templateRealmObject.getPositionIndex() == i) {
                    template = new GroupSettingsTemplate(templateRealmObject);
                    break;
                }
            }
            // Runs even when the bool loop found a match. When both kinds carry the same
            // positionIndex, the string template replaces the bool one.
            for (GroupSettingsStringTemplateRealmObject templateRealmObject : realmObject.getGroupSettingsStringTemplates()) {
                if (templateRealmObject.getPositionIndex() == i) {
                    template = new GroupSettingsTemplate(templateRealmObject);
                    break;
                }
            }
            // Indices with no match are skipped. A template whose positionIndex is at or beyond
            // the total count is never reached. Example: bool positions 0 and 5 with a string at 1
            // give a count of 3, and the list holds only the templates at 0 and 1.
            if (template != null) {
                groupSettingsTemplates.add(template);
            }
        }

        // Splits on the separator together with any spaces around it, so "pdf ; doc;txt" becomes
        // [pdf, doc, txt]. Spaces at the very start or end of the whole string are not next to a
        // separator and stay in the first or last item. String.split already drops trailing empty
        // items.
        if (realmObject.getSupportedFileTypes() != null) {
            supportedFileTypes = new ArrayList<>(Arrays.asList(realmObject.getSupportedFileTypes().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*")));
            // List.remove(Object) drops only the first empty item. A stored "" splits to [""] and
            // ends as an empty list; ";pdf" gives ["", pdf] and then [pdf].
            supportedFileTypes.remove("");
        }

        // Same parsing as the file types, applied to the media type string.
        if (realmObject.getSupportedMediaTypes() != null) {
            supportedMediaTypes = new ArrayList<>(Arrays.asList(realmObject.getSupportedMediaTypes().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*")));
            supportedMediaTypes.remove("");
        }

        // Entries go into the map created by the field initializer, keyed by the converted
        // description's getMimeType. Two descriptions with the same type leave the later one.
        if (realmObject.getMimeTypeFileDescriptions() != null) {
            for (MimeTypeFileDescriptionRealmObject descriptionRealmObject : realmObject.getMimeTypeFileDescriptions()) {
                MimeTypeFileDescription mimeTypeFileDescription = new MimeTypeFileDescription(descriptionRealmObject);
                mimeTypeToFileDescription.put(mimeTypeFileDescription.getMimeType(), mimeTypeFileDescription);
            }
        }

        socialPostTextMaxLength = realmObject.getSocialPostTextMaxLength();
        socialCommentTextMaxLength = realmObject.getSocialCommentTextMaxLength();
        socialLinksMaxCount = realmObject.getSocialLinksMaxCount();
        socialMediaMaxCount = realmObject.getSocialMediaMaxCount();
        socialBusinessCategoriesMaxCount = realmObject.getSocialBusinessCategoriesMaxCount();
        socialPostTitleMaxLength = realmObject.getSocialPostTitleMaxLength();

        botGreetingMessageMaxLength = realmObject.getBotGreetingMessageMaxLength();
        botMessageMaxLength = realmObject.getBotMessageMaxLength();
        botStepItemLabelMaxLength = realmObject.getBotStepItemLabelMaxLength();
        botEventTypeNameMaxLength = realmObject.getBotEventTypeNameMaxLength();
        botEventTypeDescriptionMaxLength = realmObject.getBotEventTypeDescriptionMaxLength();
        massMessagesRecipientsMaxLength = realmObject.getMassMessagesRecipientsMaxLength();
        botRecommendedVendorsMaxCount = realmObject.getBotRecommendedVendorsMaxCount();

        botAssistantDownloadLink = realmObject.getBotAssistantDownloadLink();
        botAssistantPlayStoreDownloadLink = realmObject.getBotAssistantPlayStoreDownloadLink();

        botAssistantStopMessage = realmObject.getBotAssistantStopMessage();
        botAssistantStopMessageEmptyMenu = realmObject.getBotAssistantStopMessageEmptyMenu();
        botPromoFooterMessage = realmObject.getBotPromoFooterMessage();
        botPromoFooterDynamic = realmObject.getBotPromoFooterDynamic();
        aiBotChatFooterMessage = realmObject.getAiBotChatFooterMessage();

        botAboutMeStepChoiceLabel = realmObject.getBotAboutMeStepChoiceLabel();
        botScheduleMeetingStepChoiceLabel = realmObject.getBotScheduleMeetingStepChoiceLabel();
        botViewScheduleStepChoiceLabel = realmObject.getBotViewScheduleStepChoiceLabel();
        botViewAddressStepChoiceLabel = realmObject.getBotViewAddressStepChoiceLabel();
        botViewWebsiteStepChoiceLabel = realmObject.getBotViewWebsiteStepChoiceLabel();
        botViewReviewsStepChoiceLabel = realmObject.getBotViewReviewsStepChoiceLabel();
        botViewWorkExamplesStepChoiceLabel = realmObject.getBotViewWorkExamplesStepChoiceLabel();
        botViewBusinessProfileStepChoiceLabel = realmObject.getBotViewBusinessProfileStepChoiceLabel();
        botLeaveMessageStepChoiceLabel = realmObject.getBotLeaveMessageStepChoiceLabel();
        botCallBackStepChoiceLabel = realmObject.getBotCallBackStepChoiceLabel();
        botPostReviewStepChoiceLabel = realmObject.getBotPostReviewStepChoiceLabel();
        botViewWhatsappLinkStepChoiceLabel = realmObject.getBotViewWhatsappLinkStepChoiceLabel();
        botViewInstagramLinkStepChoiceLabel = realmObject.getBotViewInstagramLinkStepChoiceLabel();
        botViewFbLinkStepChoiceLabel = realmObject.getBotViewFbLinkStepChoiceLabel();
        botViewTiktokLinkStepChoiceLabel = realmObject.getBotViewTiktokLinkStepChoiceLabel();
        botViewTwitterLinkStepChoiceLabel = realmObject.getBotViewTwitterLinkStepChoiceLabel();
        botViewLinkedinLinkStepChoiceLabel = realmObject.getBotViewLinkedinLinkStepChoiceLabel();
        botViewDealStepChoiceLabel = realmObject.getBotViewDealStepChoiceLabel();
        botViewRecommendedVendorsStepChoiceLabel = realmObject.getBotViewRecommendedVendorsStepChoiceLabel();
        defaultBotScheduleMeetingStepOpeningMessage = realmObject.getDefaultBotScheduleMeetingStepOpeningMessage();
        defaultBotFormStepClosingMessage = realmObject.getDefaultBotFormStepClosingMessage();
        defaultBotChoiceStepChoiceOpeningMessage = realmObject.getDefaultBotChoiceStepChoiceOpeningMessage();
        defaultBotViewBusinessProfileStepClosingMessage = realmObject.getDefaultBotViewBusinessProfileStepClosingMessage();
        defaultBotViewReviewsStepOpeningMessage = realmObject.getDefaultBotViewReviewsStepOpeningMessage();
        defaultBotPostReviewStepOpeningMessage = realmObject.getDefaultBotPostReviewStepOpeningMessage();
        defaultBotRecommendedVendorsStepOpeningMessage = realmObject.getDefaultBotRecommendedVendorsStepOpeningMessage();
        defaultBotViewWhatsappLinkStepOpeningMessage = realmObject.getDefaultBotViewWhatsappLinkStepOpeningMessage();
        defaultBotViewInstagramLinkStepOpeningMessage = realmObject.getDefaultBotViewInstagramLinkStepOpeningMessage();
        defaultBotViewFbLinkStepOpeningMessage = realmObject.getDefaultBotViewFbLinkStepOpeningMessage();
        defaultBotViewTwitterLinkStepOpeningMessage = realmObject.getDefaultBotViewTwitterLinkStepOpeningMessage();
        defaultBotViewLinkedinLinkStepOpeningMessage = realmObject.getDefaultBotViewLinkedinLinkStepOpeningMessage();
        defaultBotViewTiktokLinkStepOpeningMessage = realmObject.getDefaultBotViewTiktokLinkStepOpeningMessage();
        defaultBotLeaveMessageInputStepOpeningMessage = realmObject.getDefaultBotLeaveMessageInputStepOpeningMessage();
        defaultBotLeaveMessageStepClosingMessage = realmObject.getDefaultBotLeaveMessageStepClosingMessage();
        defaultBotCallBackStepOpeningMessage = realmObject.getDefaultBotCallBackStepOpeningMessage();

        miniWebsiteViewScheduleItemDefaultTitle = realmObject.getMiniWebsiteViewScheduleItemDefaultTitle();
        miniWebsiteScheduleMeetingLinkItemDefaultTitle = realmObject.getMiniWebsiteScheduleMeetingLinkItemDefaultTitle();
        miniWebsiteWhatsappLinkItemDefaultTitle = realmObject.getMiniWebsiteWhatsappLinkItemDefaultTitle();
        miniWebsiteViewReviewsItemDefaultTitle = realmObject.getMiniWebsiteViewReviewsItemDefaultTitle();
        miniWebsiteWriteReviewItemDefaultTitle = realmObject.getMiniWebsiteWriteReviewItemDefaultTitle();
        miniWebsiteScheduleMeetingInlineItemDefaultTitle = realmObject.getMiniWebsiteScheduleMeetingInlineItemDefaultTitle();
        miniWebsitePhotoAlbumItemDefaultTitle = realmObject.getMiniWebsitePhotoAlbumItemDefaultTitle();
        miniWebsiteItemPhotoAlbumMaxPhotos = realmObject.getMiniWebsiteItemPhotoAlbumMaxPhotos();
        miniWebsiteVideoItemDefaultTitle = realmObject.getMiniWebsiteVideoItemDefaultTitle();
        miniWebsiteFormItemDefaultTitle = realmObject.getMiniWebsiteFormItemDefaultTitle();
        miniWebsiteContactFormItemDefaultTitle = realmObject.getMiniWebsiteContactFormItemDefaultTitle();
        miniWebsiteItemTitleMaxLen = realmObject.getMiniWebsiteItemTitleMaxLen();
        miniWebsiteTitleMaxLen = realmObject.getMiniWebsiteTitleMaxLen();
        miniWebsiteBioMaxLen = realmObject.getMiniWebsiteBioMaxLen();
        miniWebsiteItemTextCollapseTextMaxLen = realmObject.getMiniWebsiteItemTextCollapseTextMaxLen();
        miniWebsiteFormItemThankYouMessageMaxLen = realmObject.getMiniWebsiteFormItemThankYouMessageMaxLen();
        miniWebsiteFormItemHeaderMaxLen = realmObject.getMiniWebsiteFormItemHeaderMaxLen();
        miniWebsiteItemContactInfoJobTitleMaxLen = realmObject.getMiniWebsiteItemContactInfoJobTitleMaxLen();
        miniWebsiteItemContactInfoAddressMaxLen = realmObject.getMiniWebsiteItemContactInfoAddressMaxLen();
        miniWebsiteAboutMeItemDefaultTitle = realmObject.getMiniWebsiteAboutMeItemDefaultTitle();
        miniWebsiteViewAddressItemDefaultTitle = realmObject.getMiniWebsiteViewAddressItemDefaultTitle();
        miniWebsiteContactFormInitItemDefaultTitle = realmObject.getMiniWebsiteContactFormInitItemDefaultTitle();
        miniWebsiteContactFormItemDefaultThankYouMessage = realmObject.getMiniWebsiteContactFormItemDefaultThankYouMessage();
        miniWebsiteContactFormItemDefaultQuestionName = realmObject.getMiniWebsiteContactFormItemDefaultQuestionName();
        miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail = realmObject.getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail();
        miniWebsiteContactFormItemDefaultQuestionSubject = realmObject.getMiniWebsiteContactFormItemDefaultQuestionSubject();
        miniWebsiteContactFormItemDefaultQuestionMessage = realmObject.getMiniWebsiteContactFormItemDefaultQuestionMessage();

        aiBotMessageMaxLen = realmObject.getAiBotMessageMaxLen();

        // Same separator split and single empty-item removal as the supported types. Without a
        // stored string, the list stays empty from its initializer.
        if (realmObject.getAiBotExampleUserIds() != null) {
            aiBotExampleUserIds = new ArrayList<>(Arrays.asList(realmObject.getAiBotExampleUserIds().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*")));
            aiBotExampleUserIds.remove("");
        }

        aiBotCustomFactMaxLen = realmObject.getAiBotCustomFactMaxLen();
        aiBotCustomFactsMaxCount = realmObject.getAiBotCustomFactsMaxCount();

        productServicesTitleMaxLength = realmObject.getProductServicesTitleMaxLength();
        productServicesDescriptionMaxLength = realmObject.getProductServicesDescriptionMaxLength();

        aiBotDailyChatAnswersLeft = realmObject.getAiBotDailyChatAnswersLeft();
        aiBotDailyChatMaxAnswersCount = realmObject.getAiBotDailyChatMaxAnswersCount();
        aiBotPerChatMaxAnswersCount = realmObject.getAiBotPerChatMaxAnswersCount();

        aiBotSystemDown = realmObject.isAiBotSystemDown();

        subscriptionTeaserMessage = realmObject.getSubscriptionTeaserMessage();
        miniWebsiteWarningDays = realmObject.getMiniWebsiteWarningDays();
        sampleThemeId = realmObject.getSampleThemeId();

        // A non-empty string is parsed with the shared Gson instance into a raw Map and handed to
        // SettingsLiveConfigurator.from. Gson throws on malformed JSON and nothing here catches
        // it, so the constructor fails. A null or empty string yields a default
        // SettingsLiveConfigurator instead.
        if (!Strings.isNullOrEmpty(realmObject.getLiveConfiguratorRaw())) {
            liveConfigurator = SettingsLiveConfigurator.from(SettingsLiveConfigurator.sGson.fromJson(realmObject.getLiveConfiguratorRaw(), Map.class));
        } else {
            liveConfigurator = new SettingsLiveConfigurator();
        }
    }

    /**
     * Debug-logs the id before returning it. The value is null when the record had no theme id.
     */
    public ThemeId getDefaultThemeId() {
        LOGGER.d("getDefaultThemeId " + defaultThemeId);
        return defaultThemeId;
    }

    public int getMaxUsersInGroup() {
        LOGGER.d("getMaxUsersInGroup " + maxUsersInGroup);
        return maxUsersInGroup;
    }

    public int getMaxGroupsForUser() {
        LOGGER.d("getMaxGroupsForUser " + maxGroupsForUser);
        return maxGroupsForUser;
    }

    public int getMaxAvatarImageSizeInBytes() {
        LOGGER.d("getMaxAvatarImageSizeInBytes " + maxAvatarImageSizeInBytes);
        return maxAvatarImageSizeInBytes;
    }

    /**
     * From here, most getters return the field directly with no logging. A zero result means
     * either the record supplied zero or the instance came from the no-arg constructor and was
     * never filled.
     */
    public int getUserFirstNameMinLength() {
        return userFirstNameMinLength;
    }

    public int getUserFirstNameMaxLength() {
        return userFirstNameMaxLength;
    }

    public int getUserLastNameMinLength() {
        return userLastNameMinLength;
    }

    public int getUserLastNameMaxLength() {
        return userLastNameMaxLength;
    }

    public int getVendorBusinessNameMinLength() {
        return vendorBusinessNameMinLength;
    }

    public int getVendorBusinessNameMaxLength() {
        return vendorBusinessNameMaxLength;
    }

    public int getUserAboutMaxLength() {
        return userAboutMaxLength;
    }

    public int getJobActionCommentMaxLength() {
        return jobActionCommentMaxLength;
    }

    public float getJobOfferMinPaymentAmount() {
        return jobOfferMinPaymentAmount;
    }

    public float getJobOfferMaxPaymentAmount() {
        return jobOfferMaxPaymentAmount;
    }

    public int getPaymentRequestMaxLineItemsCount() {
        return paymentRequestMaxLineItemsCount;
    }

    public int getPaymentRequestMaxLineItemQuantity() {
        return paymentRequestMaxLineItemQuantity;
    }

    public int getPaymentRequestMinShippingAndHandlingAmount() {
        return paymentRequestMinShippingAndHandlingAmount;
    }

    public int getPaymentRequestMaxShippingAndHandlingAmount() {
        return paymentRequestMaxShippingAndHandlingAmount;
    }

    public int getPaymentRequestMinDiscountAmount() {
        return paymentRequestMinDiscountAmount;
    }

    public int getPaymentRequestMaxDiscountAmount() {
        return paymentRequestMaxDiscountAmount;
    }

    public int getPaymentRequestMinTaxPercent() {
        return paymentRequestMinTaxPercent;
    }

    public int getPaymentRequestMaxTaxPercent() {
        return paymentRequestMaxTaxPercent;
    }

    public int getJobOfferFeePercentage() {
        return jobOfferFeePercentage;
    }

    public int getJobReviewMaxFileSizeInBytes() {
        return jobReviewMaxFileSizeInBytes;
    }

    public int getJobReviewMaxAttachmentsCount() {
        return jobReviewMaxAttachmentsCount;
    }

    public int getUserCollectionMaxFileSizeInBytes() {
        return userCollectionMaxFileSizeInBytes;
    }

    public int getUserCollectionMaxFileCaptionLength() {
        return userCollectionMaxFileCaptionLength;
    }

    public String getDefaultProfileBackgroundPicture() {
        return defaultProfileBackgroundPicture;
    }

    public String getCustomerSupportId() {
        return customerSupportId;
    }

    /**
     * Logs like the other group limit getters before returning.
     */
    public int getGroupNameMaxLength() {
        LOGGER.d("getGroupNameMaxLength " + groupNameMaxLength);
        return groupNameMaxLength;
    }

    public int getUserAndGroupPictureEdgeLength() {
        return userAndGroupPictureEdgeLength;
    }

    public int getMaxVendorBusinessCategoriesCount() {
        return maxVendorBusinessCategoriesCount;
    }

    public int getMaxAskAboutVendorSelection() {
        return maxAskAboutVendorSelection;
    }

    public int getMaxAddAsVendorRequestBulkSelection() {
        return maxAddAsVendorRequestBulkSelection;
    }

    public int getMaxAskFriendsMessageLength() {
        return maxAskFriendsMessageLength;
    }

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    public int getPasswordMaxLength() {
        return passwordMaxLength;
    }

    /**
     * The connection timing getters log their value at debug level on every call, so frequent
     * calls add a log line each time.
     */
    public int getGroupConnectionDelay() {
        LOGGER.d("getGroupConnectionDelay " + groupConnectionDelay);
        return groupConnectionDelay;
    }

    public int getTemporaryDisconnectedTimeout() {
        LOGGER.d("getTemporaryDisconnectedTimeout " + temporaryDisconnectedTimeout);
        return temporaryDisconnectedTimeout;
    }

    public boolean isMediaSharingEnabled() {
        return mediaSharingEnabled;
    }

    public float getSharingPhotoMaxWidth() {
        return sharingPhotoMaxWidth;
    }

    public float getSharingSmallPhotoQuality() {
        return sharingSmallPhotoQuality;
    }

    public float getSharingLargePhotoQuality() {
        return sharingLargePhotoQuality;
    }

    public int getSharingUploadPhotosBehindNumber() {
        LOGGER.d("getSharingUploadPhotosBehindNumber " + sharingUploadPhotosBehindNumber);
        return sharingUploadPhotosBehindNumber;
    }

    public int getSharingUploadPhotosAheadNumber() {
        LOGGER.d("getSharingUploadPhotosAheadNumber " + sharingUploadPhotosAheadNumber);
        return sharingUploadPhotosAheadNumber;
    }

    public int getLeftAloneAutoDisconnectTimeout() {
        LOGGER.d("getLeftAloneAutoDisconnectTimeout " + leftAloneAutoDisconnectTimeout);
        return leftAloneAutoDisconnectTimeout;
    }

    public int getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout() {
        LOGGER.d("getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout " + leftAloneOnOthersPhoneCallAutoDisconnectTimeout);
        return leftAloneOnOthersPhoneCallAutoDisconnectTimeout;
    }

    /**
     * Unlike the neighbouring auto-disconnect getters, this one does not log.
     */
    public int getLeftAloneOnOthersReconnectAutoDisconnectTimeout() {
        return leftAloneOnOthersReconnectAutoDisconnectTimeout;
    }

    public int getAutoDisconnectTimeoutOnNeverLiveGroup() {
        LOGGER.d("getAutoDisconnectTimeoutOnNeverLiveGroup " + autoDisconnectTimeoutOnNeverLiveGroup);
        return autoDisconnectTimeoutOnNeverLiveGroup;
    }

    public int getCallFeedbackRingingPeriod() {
        LOGGER.d("getCallFeedbackRingingPeriod " + callFeedbackRingingPeriod);
        return callFeedbackRingingPeriod;
    }

    @SuppressWarnings("unused")
    public int getCallFeedbackMissedCallPeriod() {
        LOGGER.d("getCallFeedbackMissedCallPeriod " + callFeedbackMissedCallPeriod);
        return callFeedbackMissedCallPeriod;
    }

    public int getCallFeedbackTookActionDelay() {
        LOGGER.d("getCallFeedbackTookActionDelay " + callFeedbackTookActionDelay);
        return callFeedbackTookActionDelay;
    }

    public int getCallFeedbackMissedCallNotificationPeriod() {
        LOGGER.d("getCallFeedbackMissedCallNotificationPeriod " + callFeedbackMissedCallNotificationPeriod);
        return callFeedbackMissedCallNotificationPeriod;
    }

    public int getConsolidatedNotificationRefreshTime() {
        return consolidatedNotificationRefreshTime;
    }

    public String getMissedCallTemplate() {
        return missedCallTemplate;
    }

    public String getSecureFilesBaseUrlString() {
        return secureFilesBaseUrlString;
    }

    public String getGoogleConnectUrlString() {
        return googleConnectUrlString;
    }

    public String getDefaultFileIcon() {
        return defaultFileIcon;
    }

    /**
     * Returns the map instance this object holds, so a caller that changes it changes these
     * settings too.
     */
    public Map<String, String> getFileExtensionToIcons() {
        return fileExtensionToIcons;
    }

    /**
     * Returns the held map itself; the same sharing applies as for the file icon map.
     */
    public Map<String, String> getTutorials() {
        return tutorials;
    }

    /**
     * A lookup for a MIME type with no description returns null from the map.
     */
    public Map<String, MimeTypeFileDescription> getMimeTypeToFileDescription() {
        return mimeTypeToFileDescription;
    }

    /**
     * Returns the held list itself. It is empty rather than null when the record had no string.
     */
    public List<String> getSupportedFileTypes() {
        return supportedFileTypes;
    }

    public List<String> getSupportedMediaTypes() {
        return supportedMediaTypes;
    }

    /**
     * May be null when the stored text matched no constant.
     */
    public DefaultCreateGroupType getDefaultCreateGroupType() {
        return defaultCreateGroupType;
    }

    /**
     * Ordered by positionIndex as built in the constructor, or in parcel order after unparceling.
     */
    public List<GroupSettingsTemplate> getGroupSettingsTemplates() {
        return groupSettingsTemplates;
    }

    public int getGroupListPageSize() {
        return groupListPageSize;
    }

    public int getGroupSearchPageSize() {
        return groupSearchPageSize;
    }

    public int getExploreGroupsPageSize() {
        return exploreGroupsPageSize;
    }

    public int getMainExploreSectionGroupsLimit() {
        return mainExploreSectionGroupsLimit;
    }

    public int getUserDirectoryPageSize() {
        return userDirectoryPageSize;
    }

    public int getMessagingPageSize() {
        return messagingPageSize;
    }

    public int getUserListAndSearchPageSize() {
        return userListAndSearchPageSize;
    }

    public int getShowUserMissedCallInGroupTimeLimit() {
        return showUserMissedCallInGroupTimeLimit;
    }

    public int getPointsForInvite() {
        return pointsForInvite;
    }

    public int getPointsForInvitedContactJoined() {
        return pointsForInvitedContactJoined;
    }

    /**
     * May be null for an instance built from a record without prizes. An unparceled instance
     * always has a list.
     */
    public List<InvitePrize> getInvitePrizes() {
        return invitePrizes;
    }

    public int getDefaultSearchRadiusMiles() {
        return defaultSearchRadiusMiles;
    }

    public boolean isContactSuggestShow() {
        return contactSuggestShow;
    }

    public String getContactSuggestPrimaryText() {
        return contactSuggestPrimaryText;
    }

    public String getContactSuggestButtonLabel() {
        return contactSuggestButtonLabel;
    }

    public String getContactSuggestDisclaimerText() {
        return contactSuggestDisclaimerText;
    }

    public String getTaphireDownloadLink() {
        return taphireDownloadLink;
    }

    public String getContactsAppSiteLink() {
        return contactsAppSiteLink;
    }

    public boolean isGuestUserEnabled() {
        return guestUserEnabled;
    }

    @SuppressWarnings("unused")
    public boolean isGuessUserGeolocation() {
        return guessUserGeolocation;
    }

    public String getFirebaseWebApiKey() {
        return firebaseWebApiKey;
    }

    public String getDefaultInviteFriendEmailSubject() {
        return defaultInviteFriendEmailSubject;
    }

    public String getDefaultInviteFriendEmailBody() {
        return defaultInviteFriendEmailBody;
    }

    public String getDefaultInviteProviderEmailSubject() {
        return defaultInviteProviderEmailSubject;
    }

    public String getDefaultInviteProviderEmailBody() {
        return defaultInviteProviderEmailBody;
    }

    public SettingsLiveConfigurator getLiveConfigurator() {
        return liveConfigurator;
    }

    public String getSocialShareImageHeaderEN() {
        return socialShareImageHeaderEN;
    }

    public String getSocialShareImageHeaderRO() {
        return socialShareImageHeaderRO;
    }

    public String getSocialShareImageHeaderHE() {
        return socialShareImageHeaderHE;
    }

    public String getSocialShareImageCardEN() {
        return socialShareImageCardEN;
    }

    public String getSocialShareImageCardRO() {
        return socialShareImageCardRO;
    }

    public String getSocialShareImageCardHE() {
        return socialShareImageCardHE;
    }

    public int getSocialPostTextMaxLength() {
        return socialPostTextMaxLength;
    }

    public int getSocialCommentTextMaxLength() {
        return socialCommentTextMaxLength;
    }

    public int getSocialLinksMaxCount() {
        return socialLinksMaxCount;
    }

    public int getSocialMediaMaxCount() {
        return socialMediaMaxCount;
    }

    public int getSocialBusinessCategoriesMaxCount() {
        return socialBusinessCategoriesMaxCount;
    }

    public int getSocialPostTitleMaxLength() {
        return socialPostTitleMaxLength;
    }

    public String getGrowNetworkShareImageEN() {
        return growNetworkShareImageEN;
    }

    public String getGrowNetworkShareImageRO() {
        return growNetworkShareImageRO;
    }

    public String getGrowNetworkShareImageHE() {
        return growNetworkShareImageHE;
    }

    @SuppressWarnings("unused")
    public int getBotGreetingMessageMaxLength() {
        return botGreetingMessageMaxLength;
    }

    public int getBotMessageMaxLength() {
        return botMessageMaxLength;
    }

    public int getBotStepItemLabelMaxLength() {
        return botStepItemLabelMaxLength;
    }

    public int getBotEventTypeNameMaxLength() {
        return botEventTypeNameMaxLength;
    }

    public int getBotEventTypeDescriptionMaxLength() {
        return botEventTypeDescriptionMaxLength;
    }

    public int getMassMessagesRecipientsMaxLength() {
        return massMessagesRecipientsMaxLength;
    }

    public int getBotRecommendedVendorsMaxCount() {
        return botRecommendedVendorsMaxCount;
    }

    public String getBotAssistantDownloadLink() {
        return botAssistantDownloadLink;
    }

    public String getBotAssistantPlayStoreDownloadLink() {
        return botAssistantPlayStoreDownloadLink;
    }

    public String getBotAssistantStopMessage() {
        return botAssistantStopMessage;
    }

    public String getBotAssistantStopMessageEmptyMenu() {
        return botAssistantStopMessageEmptyMenu;
    }

    public String getBotPromoFooterMessage() {
        return botPromoFooterMessage;
    }

    public String getBotPromoFooterDynamic() {
        return botPromoFooterDynamic;
    }

    public String getAiBotChatFooterMessage() {
        return aiBotChatFooterMessage;
    }

    public String getBotAboutMeStepChoiceLabel() {
        return botAboutMeStepChoiceLabel;
    }

    public String getBotScheduleMeetingStepChoiceLabel() {
        return botScheduleMeetingStepChoiceLabel;
    }

    public String getBotViewScheduleStepChoiceLabel() {
        return botViewScheduleStepChoiceLabel;
    }

    public String getBotViewAddressStepChoiceLabel() {
        return botViewAddressStepChoiceLabel;
    }

    public String getBotViewWebsiteStepChoiceLabel() {
        return botViewWebsiteStepChoiceLabel;
    }

    public String getBotViewReviewsStepChoiceLabel() {
        return botViewReviewsStepChoiceLabel;
    }

    public String getBotViewWorkExamplesStepChoiceLabel() {
        return botViewWorkExamplesStepChoiceLabel;
    }

    public String getBotViewBusinessProfileStepChoiceLabel() {
        return botViewBusinessProfileStepChoiceLabel;
    }

    public String getBotLeaveMessageStepChoiceLabel() {
        return botLeaveMessageStepChoiceLabel;
    }

    public String getBotCallBackStepChoiceLabel() {
        return botCallBackStepChoiceLabel;
    }

    public String getBotPostReviewStepChoiceLabel() {
        return botPostReviewStepChoiceLabel;
    }

    public String getBotViewWhatsappLinkStepChoiceLabel() {
        return botViewWhatsappLinkStepChoiceLabel;
    }

    public String getBotViewInstagramLinkStepChoiceLabel() {
        return botViewInstagramLinkStepChoiceLabel;
    }

    public String getBotViewFbLinkStepChoiceLabel() {
        return botViewFbLinkStepChoiceLabel;
    }

    public String getBotViewTiktokLinkStepChoiceLabel() {
        return botViewTiktokLinkStepChoiceLabel;
    }

    public String getBotViewTwitterLinkStepChoiceLabel() {
        return botViewTwitterLinkStepChoiceLabel;
    }

    public String getBotViewLinkedinLinkStepChoiceLabel() {
        return botViewLinkedinLinkStepChoiceLabel;
    }

    public String getBotViewDealStepChoiceLabel() {
        return botViewDealStepChoiceLabel;
    }

    public String getBotViewRecommendedVendorsStepChoiceLabel() {
        return botViewRecommendedVendorsStepChoiceLabel;
    }

    public String getDefaultBotScheduleMeetingStepOpeningMessage() {
        return defaultBotScheduleMeetingStepOpeningMessage;
    }

    public String getDefaultBotFormStepClosingMessage() {
        return defaultBotFormStepClosingMessage;
    }

    public String getDefaultBotChoiceStepChoiceOpeningMessage() {
        return defaultBotChoiceStepChoiceOpeningMessage;
    }

    public String getDefaultBotViewBusinessProfileStepClosingMessage() {
        return defaultBotViewBusinessProfileStepClosingMessage;
    }

    public String getDefaultBotViewReviewsStepOpeningMessage() {
        return defaultBotViewReviewsStepOpeningMessage;
    }

    public String getDefaultBotPostReviewStepOpeningMessage() {
        return defaultBotPostReviewStepOpeningMessage;
    }

    public String getDefaultBotRecommendedVendorsStepOpeningMessage() {
        return defaultBotRecommendedVendorsStepOpeningMessage;
    }

    public String getDefaultBotViewWhatsappLinkStepOpeningMessage() {
        return defaultBotViewWhatsappLinkStepOpeningMessage;
    }

    public String getDefaultBotViewInstagramLinkStepOpeningMessage() {
        return defaultBotViewInstagramLinkStepOpeningMessage;
    }

    public String getDefaultBotViewFbLinkStepOpeningMessage() {
        return defaultBotViewFbLinkStepOpeningMessage;
    }

    public String getDefaultBotViewTwitterLinkStepOpeningMessage() {
        return defaultBotViewTwitterLinkStepOpeningMessage;
    }

    public String getDefaultBotViewLinkedinLinkStepOpeningMessage() {
        return defaultBotViewLinkedinLinkStepOpeningMessage;
    }

    public String getDefaultBotViewTiktokLinkStepOpeningMessage() {
        return defaultBotViewTiktokLinkStepOpeningMessage;
    }

    public String getDefaultBotLeaveMessageInputStepOpeningMessage() {
        return defaultBotLeaveMessageInputStepOpeningMessage;
    }

    public String getDefaultBotLeaveMessageStepClosingMessage() {
        return defaultBotLeaveMessageStepClosingMessage;
    }

    public String getDefaultBotCallBackStepOpeningMessage() {
        return defaultBotCallBackStepOpeningMessage;
    }

    public String getMiniWebsiteViewScheduleItemDefaultTitle() {
        return miniWebsiteViewScheduleItemDefaultTitle;
    }

    public String getMiniWebsiteScheduleMeetingLinkItemDefaultTitle() {
        return miniWebsiteScheduleMeetingLinkItemDefaultTitle;
    }

    public String getMiniWebsiteWhatsappLinkItemDefaultTitle() {
        return miniWebsiteWhatsappLinkItemDefaultTitle;
    }

    public String getMiniWebsiteViewReviewsItemDefaultTitle() {
        return miniWebsiteViewReviewsItemDefaultTitle;
    }

    public String getMiniWebsiteWriteReviewItemDefaultTitle() {
        return miniWebsiteWriteReviewItemDefaultTitle;
    }

    public String getMiniWebsiteScheduleMeetingInlineItemDefaultTitle() {
        return miniWebsiteScheduleMeetingInlineItemDefaultTitle;
    }

    public String getMiniWebsitePhotoAlbumItemDefaultTitle() {
        return miniWebsitePhotoAlbumItemDefaultTitle;
    }

    public int getMiniWebsiteItemPhotoAlbumMaxPhotos() {
        return miniWebsiteItemPhotoAlbumMaxPhotos;
    }

    public String getMiniWebsiteVideoItemDefaultTitle() {
        return miniWebsiteVideoItemDefaultTitle;
    }

    public String getMiniWebsiteFormItemDefaultTitle() {
        return miniWebsiteFormItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormItemDefaultTitle() {
        return miniWebsiteContactFormItemDefaultTitle;
    }

    public int getMiniWebsiteItemTitleMaxLen() {
        return miniWebsiteItemTitleMaxLen;
    }

    public int getMiniWebsiteTitleMaxLen() {
        return miniWebsiteTitleMaxLen;
    }

    public int getMiniWebsiteBioMaxLen() {
        return miniWebsiteBioMaxLen;
    }

    public int getMiniWebsiteItemTextCollapseTextMaxLen() {
        return miniWebsiteItemTextCollapseTextMaxLen;
    }

    public int getMiniWebsiteFormItemThankYouMessageMaxLen() {
        return miniWebsiteFormItemThankYouMessageMaxLen;
    }

    public int getMiniWebsiteFormItemHeaderMaxLen() {
        return miniWebsiteFormItemHeaderMaxLen;
    }

    public int getMiniWebsiteItemContactInfoJobTitleMaxLen() {
        return miniWebsiteItemContactInfoJobTitleMaxLen;
    }

    public int getMiniWebsiteItemContactInfoAddressMaxLen() {
        return miniWebsiteItemContactInfoAddressMaxLen;
    }

    public String getMiniWebsiteAboutMeItemDefaultTitle() {
        return miniWebsiteAboutMeItemDefaultTitle;
    }

    public String getMiniWebsiteViewAddressItemDefaultTitle() {
        return miniWebsiteViewAddressItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormInitItemDefaultTitle() {
        return miniWebsiteContactFormInitItemDefaultTitle;
    }

    public String getMiniWebsiteContactFormItemDefaultThankYouMessage() {
        return miniWebsiteContactFormItemDefaultThankYouMessage;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionName() {
        return miniWebsiteContactFormItemDefaultQuestionName;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() {
        return miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionSubject() {
        return miniWebsiteContactFormItemDefaultQuestionSubject;
    }

    public String getMiniWebsiteContactFormItemDefaultQuestionMessage() {
        return miniWebsiteContactFormItemDefaultQuestionMessage;
    }

    public String getSubscriptionTeaserMessage() {
        return subscriptionTeaserMessage;
    }

    public int getMiniWebsiteWarningDays() {
        return miniWebsiteWarningDays;
    }

    public String getSampleThemeId() {
        return sampleThemeId;
    }

    public int getAiBotMessageMaxLen() {
        return aiBotMessageMaxLen;
    }

    /**
     * Returns the held list split from the stored string, empty when none was stored.
     */
    public List<String> getAiBotExampleUserIds() {
        return aiBotExampleUserIds;
    }

    public int getAiBotCustomFactMaxLen() {
        return aiBotCustomFactMaxLen;
    }

    public int getAiBotCustomFactsMaxCount() {
        return aiBotCustomFactsMaxCount;
    }

    public int getProductServicesTitleMaxLength() {
        return productServicesTitleMaxLength;
    }

    public int getProductServicesDescriptionMaxLength() {
        return productServicesDescriptionMaxLength;
    }

    public int getAiBotDailyChatAnswersLeft() {
        return aiBotDailyChatAnswersLeft;
    }

    public int getAiBotDailyChatMaxAnswersCount() {
        return aiBotDailyChatMaxAnswersCount;
    }

    public int getAiBotPerChatMaxAnswersCount() {
        return aiBotPerChatMaxAnswersCount;
    }

    public boolean isAiBotSystemDown() {
        return aiBotSystemDown;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence, which fillFieldsFromParcel reads back by position,
     * not by name. Inserting, removing or reordering a write without the matching read shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null marker for a null id, and readParcelable turns it back
        // into null.
        dest.writeParcelable(defaultThemeId, flags);
        dest.writeInt(maxUsersInGroup);
        dest.writeInt(maxGroupsForUser);
        dest.writeInt(maxAvatarImageSizeInBytes);
        dest.writeInt(userFirstNameMinLength);
        dest.writeInt(userFirstNameMaxLength);
        dest.writeInt(userLastNameMinLength);
        dest.writeInt(userLastNameMaxLength);
        dest.writeInt(vendorBusinessNameMinLength);
        dest.writeInt(vendorBusinessNameMaxLength);
        dest.writeInt(userAboutMaxLength);
        dest.writeInt(groupNameMaxLength);
        dest.writeInt(userAndGroupPictureEdgeLength);
        dest.writeInt(maxVendorBusinessCategoriesCount);
        dest.writeInt(maxAskAboutVendorSelection);
        dest.writeInt(maxAddAsVendorRequestBulkSelection);
        dest.writeInt(maxAskFriendsMessageLength);
        dest.writeInt(passwordMinLength);
        dest.writeInt(passwordMaxLength);
        dest.writeInt(jobActionCommentMaxLength);
        // Floats written with writeFloat must be read with readFloat at the same position; reading
        // them as ints would yield the raw bits.
        dest.writeFloat(jobOfferMinPaymentAmount);
        dest.writeFloat(jobOfferMaxPaymentAmount);
        dest.writeInt(jobOfferFeePercentage);
        dest.writeInt(paymentRequestMaxLineItemsCount);
        dest.writeInt(paymentRequestMaxLineItemQuantity);
        dest.writeInt(paymentRequestMinShippingAndHandlingAmount);
        dest.writeInt(paymentRequestMaxShippingAndHandlingAmount);
        dest.writeInt(paymentRequestMinDiscountAmount);
        dest.writeInt(paymentRequestMaxDiscountAmount);
        dest.writeInt(paymentRequestMinTaxPercent);
        dest.writeInt(paymentRequestMaxTaxPercent);
        dest.writeInt(jobReviewMaxFileSizeInBytes);
        dest.writeInt(jobReviewMaxAttachmentsCount);
        dest.writeInt(userCollectionMaxFileSizeInBytes);
        dest.writeInt(userCollectionMaxFileCaptionLength);
        dest.writeString(defaultProfileBackgroundPicture);
        dest.writeString(customerSupportId);
        dest.writeInt(groupConnectionDelay);
        dest.writeInt(temporaryDisconnectedTimeout);
        // writeValue boxes the boolean and tags it with its type. It takes more room than writeInt
        // but pairs with readValue on the read side.
        dest.writeValue(mediaSharingEnabled);
        dest.writeFloat(sharingPhotoMaxWidth);
        dest.writeFloat(sharingSmallPhotoQuality);
        dest.writeFloat(sharingLargePhotoQuality);
        dest.writeInt(sharingUploadPhotosBehindNumber);
        dest.writeInt(sharingUploadPhotosAheadNumber);
        dest.writeInt(leftAloneAutoDisconnectTimeout);
        dest.writeInt(leftAloneOnOthersPhoneCallAutoDisconnectTimeout);
        dest.writeInt(leftAloneOnOthersReconnectAutoDisconnectTimeout);
        dest.writeInt(autoDisconnectTimeoutOnNeverLiveGroup);
        dest.writeInt(callFeedbackRingingPeriod);
        dest.writeInt(callFeedbackMissedCallPeriod);
        dest.writeInt(callFeedbackTookActionDelay);
        dest.writeInt(callFeedbackMissedCallNotificationPeriod);
        dest.writeInt(consolidatedNotificationRefreshTime);
        dest.writeString(missedCallTemplate);
        dest.writeString(secureFilesBaseUrlString);
        dest.writeString(googleConnectUrlString);
        dest.writeString(defaultFileIcon);
        // Maps use a count prefix: -1 for a null map, otherwise the size followed by key then
        // value for each entry. For example {pdf→u} is written as 1, "pdf", "u". Entry order
        // follows HashMap iteration; the reader puts the entries back into a map, so the order
        // does not matter.
        if (fileExtensionToIcons == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(fileExtensionToIcons.size());
            for (Map.Entry<String, String> entry : fileExtensionToIcons.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        // Same count-prefix layout for the tutorials map.
        if (tutorials == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(tutorials.size());
            for (Map.Entry<String, String> entry : tutorials.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        // The enum goes through Java serialization by constant name, not by its text, so the text
        // values play no part in the parcel.
        dest.writeSerializable(defaultCreateGroupType);
        // writeTypedList writes each template through its own writeToParcel. The matching read is
        // readTypedList with GroupSettingsTemplate.CREATOR.
        dest.writeTypedList(groupSettingsTemplates);
        dest.writeInt(groupListPageSize);
        dest.writeInt(groupSearchPageSize);
        dest.writeInt(exploreGroupsPageSize);
        dest.writeInt(mainExploreSectionGroupsLimit);
        dest.writeInt(userDirectoryPageSize);
        dest.writeInt(messagingPageSize);
        dest.writeInt(userListAndSearchPageSize);
        dest.writeInt(showUserMissedCallInGroupTimeLimit);

        dest.writeInt(pointsForInvite);
        dest.writeInt(pointsForInvitedContactJoined);
        // Invite prizes use the same typed-list layout, and the read side always builds a new list
        // for them.
        dest.writeTypedList(invitePrizes);
        dest.writeInt(defaultSearchRadiusMiles);
        dest.writeString(defaultInviteFriendEmailBody);
        dest.writeString(defaultInviteFriendEmailSubject);
        dest.writeString(defaultInviteProviderEmailBody);
        dest.writeString(defaultInviteProviderEmailSubject);
        dest.writeValue(contactSuggestShow);
        dest.writeString(contactSuggestPrimaryText);
        dest.writeString(contactSuggestButtonLabel);
        dest.writeString(contactSuggestDisclaimerText);
        dest.writeString(taphireDownloadLink);
        dest.writeString(contactsAppSiteLink);

        dest.writeValue(guestUserEnabled);
        dest.writeValue(guessUserGeolocation);
        dest.writeString(firebaseWebApiKey);
        dest.writeString(socialShareImageHeaderEN);
        dest.writeString(socialShareImageHeaderRO);
        dest.writeString(socialShareImageHeaderHE);
        dest.writeString(socialShareImageCardEN);
        dest.writeString(socialShareImageCardRO);
        dest.writeString(socialShareImageCardHE);

        dest.writeInt(socialPostTextMaxLength);
        dest.writeInt(socialCommentTextMaxLength);
        dest.writeInt(socialLinksMaxCount);
        dest.writeInt(socialMediaMaxCount);
        dest.writeInt(socialBusinessCategoriesMaxCount);
        dest.writeInt(socialPostTitleMaxLength);
        dest.writeInt(botGreetingMessageMaxLength);
        dest.writeInt(botMessageMaxLength);
        dest.writeInt(botStepItemLabelMaxLength);
        dest.writeInt(botEventTypeNameMaxLength);
        dest.writeInt(botEventTypeDescriptionMaxLength);
        dest.writeInt(massMessagesRecipientsMaxLength);
        dest.writeInt(botRecommendedVendorsMaxCount);

        dest.writeString(botAssistantDownloadLink);
        dest.writeString(botAssistantPlayStoreDownloadLink);
        dest.writeString(botAssistantStopMessage);
        dest.writeString(botAssistantStopMessageEmptyMenu);
        dest.writeString(botPromoFooterMessage);
        dest.writeString(botPromoFooterDynamic);
        dest.writeString(aiBotChatFooterMessage);

        dest.writeString(botAboutMeStepChoiceLabel);
        dest.writeString(botScheduleMeetingStepChoiceLabel);
        dest.writeString(botViewScheduleStepChoiceLabel);
        dest.writeString(botViewAddressStepChoiceLabel);
        dest.writeString(botViewWebsiteStepChoiceLabel);
        dest.writeString(botViewReviewsStepChoiceLabel);
        dest.writeString(botViewWorkExamplesStepChoiceLabel);
        dest.writeString(botViewBusinessProfileStepChoiceLabel);
        dest.writeString(botLeaveMessageStepChoiceLabel);
        dest.writeString(botCallBackStepChoiceLabel);
        dest.writeString(botPostReviewStepChoiceLabel);
        dest.writeString(botViewWhatsappLinkStepChoiceLabel);
        dest.writeString(botViewInstagramLinkStepChoiceLabel);
        dest.writeString(botViewFbLinkStepChoiceLabel);
        dest.writeString(botViewTiktokLinkStepChoiceLabel);

        dest.writeString(botViewTwitterLinkStepChoiceLabel);
        dest.writeString(botViewLinkedinLinkStepChoiceLabel);
        dest.writeString(botViewDealStepChoiceLabel);
        dest.writeString(botViewRecommendedVendorsStepChoiceLabel);
        dest.writeString(defaultBotScheduleMeetingStepOpeningMessage);
        dest.writeString(defaultBotFormStepClosingMessage);
        dest.writeString(defaultBotChoiceStepChoiceOpeningMessage);
        dest.writeString(defaultBotViewBusinessProfileStepClosingMessage);
        dest.writeString(defaultBotViewReviewsStepOpeningMessage);
        dest.writeString(defaultBotPostReviewStepOpeningMessage);
        dest.writeString(defaultBotRecommendedVendorsStepOpeningMessage);
        dest.writeString(defaultBotViewWhatsappLinkStepOpeningMessage);
        dest.writeString(defaultBotViewInstagramLinkStepOpeningMessage);
        dest.writeString(defaultBotViewFbLinkStepOpeningMessage);
        dest.writeString(defaultBotViewTwitterLinkStepOpeningMessage);
        dest.writeString(defaultBotViewLinkedinLinkStepOpeningMessage);
        dest.writeString(defaultBotViewTiktokLinkStepOpeningMessage);
        dest.writeString(defaultBotLeaveMessageInputStepOpeningMessage);
        dest.writeString(defaultBotLeaveMessageStepClosingMessage);
        dest.writeString(defaultBotCallBackStepOpeningMessage);

        dest.writeString(miniWebsiteViewScheduleItemDefaultTitle);
        dest.writeString(miniWebsiteScheduleMeetingLinkItemDefaultTitle);
        dest.writeString(miniWebsiteWhatsappLinkItemDefaultTitle);
        dest.writeString(miniWebsiteViewReviewsItemDefaultTitle);
        dest.writeString(miniWebsiteWriteReviewItemDefaultTitle);
        dest.writeString(miniWebsiteScheduleMeetingInlineItemDefaultTitle);
        dest.writeString(miniWebsitePhotoAlbumItemDefaultTitle);
        dest.writeInt(miniWebsiteItemPhotoAlbumMaxPhotos);
        dest.writeString(miniWebsiteVideoItemDefaultTitle);
        dest.writeString(miniWebsiteFormItemDefaultTitle);
        dest.writeString(miniWebsiteContactFormItemDefaultTitle);
        dest.writeInt(miniWebsiteItemTitleMaxLen);
        dest.writeInt(miniWebsiteTitleMaxLen);
        dest.writeInt(miniWebsiteBioMaxLen);

        dest.writeInt(miniWebsiteItemTextCollapseTextMaxLen);
        dest.writeInt(miniWebsiteFormItemThankYouMessageMaxLen);
        dest.writeInt(miniWebsiteFormItemHeaderMaxLen);
        dest.writeInt(miniWebsiteItemContactInfoJobTitleMaxLen);
        dest.writeInt(miniWebsiteItemContactInfoAddressMaxLen);
        dest.writeString(miniWebsiteAboutMeItemDefaultTitle);
        dest.writeString(miniWebsiteViewAddressItemDefaultTitle);
        dest.writeString(miniWebsiteContactFormInitItemDefaultTitle);
        dest.writeString(miniWebsiteContactFormItemDefaultThankYouMessage);

        dest.writeString(miniWebsiteContactFormItemDefaultQuestionName);
        dest.writeString(miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail);
        dest.writeString(miniWebsiteContactFormItemDefaultQuestionSubject);
        dest.writeString(miniWebsiteContactFormItemDefaultQuestionMessage);
        dest.writeString(subscriptionTeaserMessage);
        dest.writeInt(miniWebsiteWarningDays);

        // sampleThemeId and the grow-network images come late in the sequence, after the mini
        // website block, and the read side mirrors that position.
        dest.writeString(sampleThemeId);
        dest.writeString(growNetworkShareImageEN);
        dest.writeString(growNetworkShareImageRO);
        dest.writeString(growNetworkShareImageHE);

        // Stored together with its class name, so readParcelable can recreate it with the class
        // loader passed on the read side.
        dest.writeParcelable(liveConfigurator, flags);

        // writeStringList records the count and then each string; the reader fills the existing
        // lists.
        dest.writeStringList(supportedFileTypes);
        dest.writeStringList(supportedMediaTypes);

        dest.writeInt(aiBotMessageMaxLen);
        dest.writeStringList(aiBotExampleUserIds);
        dest.writeInt(aiBotCustomFactMaxLen);
        dest.writeInt(aiBotCustomFactsMaxCount);

        dest.writeInt(productServicesTitleMaxLength);
        dest.writeInt(productServicesDescriptionMaxLength);
        
        // The three AI answer counters stay together in this order on both sides.
        dest.writeInt(aiBotDailyChatAnswersLeft);
        dest.writeInt(aiBotDailyChatMaxAnswersCount);
        dest.writeInt(aiBotPerChatMaxAnswersCount);

        dest.writeValue(aiBotSystemDown);

        // The MIME description map is the last item. Each value goes through writeParcelable, so
        // it carries its class, and the read loop uses MimeTypeFileDescription's class loader.
        if (mimeTypeToFileDescription == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(mimeTypeToFileDescription.size());
            for (Map.Entry<String, MimeTypeFileDescription> entry : mimeTypeToFileDescription.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    /**
     * Reads a parcel written by writeToParcel into an existing instance, in the same order. The
     * instance must have non-null supportedFileTypes, supportedMediaTypes and aiBotExampleUserIds
     * lists, as an instance from the no-arg constructor has, because those are filled in place.
     * Maps keep their current value when the parcel holds -1.
     */
    public static void fillFieldsFromParcel(SettingsData item, Parcel in) {
        // ThemeId's class loader lets readParcelable find the class named in the parcel.
        item.defaultThemeId = in.readParcelable(ThemeId.class.getClassLoader());

        item.maxUsersInGroup = in.readInt();
        item.maxGroupsForUser = in.readInt();
        item.maxAvatarImageSizeInBytes = in.readInt();
        item.userFirstNameMinLength = in.readInt();
        item.userFirstNameMaxLength = in.readInt();
        item.userLastNameMinLength = in.readInt();
        item.userLastNameMaxLength = in.readInt();
        item.vendorBusinessNameMinLength = in.readInt();
        item.vendorBusinessNameMaxLength = in.readInt();
        item.userAboutMaxLength = in.readInt();
        item.groupNameMaxLength = in.readInt();
        item.userAndGroupPictureEdgeLength = in.readInt();
        item.maxVendorBusinessCategoriesCount = in.readInt();
        item.maxAskAboutVendorSelection = in.readInt();
        item.maxAddAsVendorRequestBulkSelection = in.readInt();
        item.maxAskFriendsMessageLength = in.readInt();
        item.passwordMinLength = in.readInt();
        item.passwordMaxLength = in.readInt();
        item.jobActionCommentMaxLength = in.readInt();
        // Read as floats at the positions writeToParcel used for writeFloat.
        item.jobOfferMinPaymentAmount = in.readFloat();
        item.jobOfferMaxPaymentAmount = in.readFloat();
        item.jobOfferFeePercentage = in.readInt();
        item.paymentRequestMaxLineItemsCount = in.readInt();
        item.paymentRequestMaxLineItemQuantity = in.readInt();
        item.paymentRequestMinShippingAndHandlingAmount = in.readInt();
        item.paymentRequestMaxShippingAndHandlingAmount = in.readInt();
        item.paymentRequestMinDiscountAmount = in.readInt();
        item.paymentRequestMaxDiscountAmount = in.readInt();
        item.paymentRequestMinTaxPercent = in.readInt();
        item.paymentRequestMaxTaxPercent = in.readInt();
        item.jobReviewMaxFileSizeInBytes = in.readInt();
        item.jobReviewMaxAttachmentsCount = in.readInt();
        item.userCollectionMaxFileSizeInBytes = in.readInt();
        item.userCollectionMaxFileCaptionLength = in.readInt();
        item.defaultProfileBackgroundPicture = in.readString();
        item.customerSupportId = in.readString();
        item.groupConnectionDelay = in.readInt();
        item.temporaryDisconnectedTimeout = in.readInt();
        // readValue returns a Boolean that is cast and unboxed. A null or non-Boolean at this
        // position would make the cast or the unboxing throw.
        item.mediaSharingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        item.sharingPhotoMaxWidth = in.readFloat();
        item.sharingSmallPhotoQuality = in.readFloat();
        item.sharingLargePhotoQuality = in.readFloat();
        item.sharingUploadPhotosBehindNumber = in.readInt();
        item.sharingUploadPhotosAheadNumber = in.readInt();
        item.leftAloneAutoDisconnectTimeout = in.readInt();
        item.leftAloneOnOthersPhoneCallAutoDisconnectTimeout = in.readInt();
        item.leftAloneOnOthersReconnectAutoDisconnectTimeout = in.readInt();
        item.autoDisconnectTimeoutOnNeverLiveGroup = in.readInt();
        item.callFeedbackRingingPeriod = in.readInt();
        item.callFeedbackMissedCallPeriod = in.readInt();
        item.callFeedbackTookActionDelay = in.readInt();
        item.callFeedbackMissedCallNotificationPeriod = in.readInt();
        item.consolidatedNotificationRefreshTime = in.readInt();
        item.missedCallTemplate = in.readString();
        item.secureFilesBaseUrlString = in.readString();
        item.googleConnectUrlString = in.readString();
        item.defaultFileIcon = in.readString();
        // Count prefix for the file icon map. On -1 the map from the field initializer stays, so
        // after the no-arg constructor the field ends up empty rather than null.
        int size = in.readInt();
        if (size != -1) {
            item.fileExtensionToIcons = new HashMap<>();
            for (int i = 0; i < size; ++i) {
                String key = in.readString();
                String val = in.readString();
                item.fileExtensionToIcons.put(key, val);
            }
        }
        // Same decoding for tutorials, reusing the size variable.
        size = in.readInt();
        if (size != -1) {
            item.tutorials = new HashMap<>();
            for (int i = 0; i < size; ++i) {
                String key = in.readString();
                String val = in.readString();
                item.tutorials.put(key, val);
            }
        }
        // Cast back from Java serialization; a null written by writeSerializable reads back as
        // null.
        item.defaultCreateGroupType = (DefaultCreateGroupType) in.readSerializable();
        // A new list always replaces the field, so the templates are never null after this step.
        List<GroupSettingsTemplate> templates = new ArrayList<>();
        in.readTypedList(templates, GroupSettingsTemplate.CREATOR);
        item.groupSettingsTemplates = templates;
        item.groupListPageSize = in.readInt();
        item.groupSearchPageSize = in.readInt();
        item.exploreGroupsPageSize = in.readInt();
        item.mainExploreSectionGroupsLimit = in.readInt();
        item.userDirectoryPageSize = in.readInt();
        item.messagingPageSize = in.readInt();
        item.userListAndSearchPageSize = in.readInt();
        item.showUserMissedCallInGroupTimeLimit = in.readInt();

        item.pointsForInvite = in.readInt();
        item.pointsForInvitedContactJoined = in.readInt();
        // Same fresh-list pattern as the templates.
        List<InvitePrize> invitePrizes = new ArrayList<>();
        in.readTypedList(invitePrizes, InvitePrize.CREATOR);
        item.invitePrizes = invitePrizes;
        item.defaultSearchRadiusMiles = in.readInt();
        // The invite email body is read before its subject, matching the write. Both are strings,
        // so swapping the pair would still decode without error but with the texts exchanged.
        item.defaultInviteFriendEmailBody = in.readString();
        item.defaultInviteFriendEmailSubject = in.readString();
        item.defaultInviteProviderEmailBody = in.readString();
        item.defaultInviteProviderEmailSubject = in.readString();
        item.contactSuggestShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        item.contactSuggestPrimaryText = in.readString();
        item.contactSuggestButtonLabel = in.readString();
        item.contactSuggestDisclaimerText = in.readString();
        item.taphireDownloadLink = in.readString();
        item.contactsAppSiteLink = in.readString();

        // guestUserEnabled and guessUserGeolocation are read in written order. Both are Booleans,
        // so swapping them would exchange their values without any error.
        item.guestUserEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        item.guessUserGeolocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        item.firebaseWebApiKey = in.readString();
        item.socialShareImageHeaderEN = in.readString();
        item.socialShareImageHeaderRO = in.readString();
        item.socialShareImageHeaderHE = in.readString();
        item.socialShareImageCardEN = in.readString();
        item.socialShareImageCardRO = in.readString();
        item.socialShareImageCardHE = in.readString();

        item.socialPostTextMaxLength = in.readInt();
        item.socialCommentTextMaxLength = in.readInt();
        item.socialLinksMaxCount = in.readInt();
        item.socialMediaMaxCount = in.readInt();
        item.socialBusinessCategoriesMaxCount = in.readInt();
        item.socialPostTitleMaxLength = in.readInt();
        item.botGreetingMessageMaxLength = in.readInt();
        item.botMessageMaxLength = in.readInt();
        item.botStepItemLabelMaxLength = in.readInt();
        item.botEventTypeNameMaxLength = in.readInt();
        item.botEventTypeDescriptionMaxLength = in.readInt();
        item.massMessagesRecipientsMaxLength = in.readInt();
        item.botRecommendedVendorsMaxCount = in.readInt();

        item.botAssistantDownloadLink = in.readString();
        item.botAssistantPlayStoreDownloadLink = in.readString();
        item.botAssistantStopMessage = in.readString();
        item.botAssistantStopMessageEmptyMenu = in.readString();
        item.botPromoFooterMessage = in.readString();
        item.botPromoFooterDynamic = in.readString();
        item.aiBotChatFooterMessage = in.readString();

        item.botAboutMeStepChoiceLabel = in.readString();
        item.botScheduleMeetingStepChoiceLabel = in.readString();
        item.botViewScheduleStepChoiceLabel = in.readString();
        item.botViewAddressStepChoiceLabel = in.readString();
        item.botViewWebsiteStepChoiceLabel = in.readString();
        item.botViewReviewsStepChoiceLabel = in.readString();
        item.botViewWorkExamplesStepChoiceLabel = in.readString();
        item.botViewBusinessProfileStepChoiceLabel = in.readString();
        item.botLeaveMessageStepChoiceLabel = in.readString();
        item.botCallBackStepChoiceLabel = in.readString();
        item.botPostReviewStepChoiceLabel = in.readString();
        item.botViewWhatsappLinkStepChoiceLabel = in.readString();
        item.botViewInstagramLinkStepChoiceLabel = in.readString();
        item.botViewFbLinkStepChoiceLabel = in.readString();
        item.botViewTiktokLinkStepChoiceLabel = in.readString();
        item.botViewTwitterLinkStepChoiceLabel = in.readString();
        item.botViewLinkedinLinkStepChoiceLabel = in.readString();
        item.botViewDealStepChoiceLabel = in.readString();
        item.botViewRecommendedVendorsStepChoiceLabel = in.readString();
        item.defaultBotScheduleMeetingStepOpeningMessage = in.readString();
        item.defaultBotFormStepClosingMessage = in.readString();
        item.defaultBotChoiceStepChoiceOpeningMessage = in.readString();
        item.defaultBotViewBusinessProfileStepClosingMessage = in.readString();
        item.defaultBotViewReviewsStepOpeningMessage = in.readString();
        item.defaultBotPostReviewStepOpeningMessage = in.readString();
        item.defaultBotRecommendedVendorsStepOpeningMessage = in.readString();
        item.defaultBotViewWhatsappLinkStepOpeningMessage = in.readString();
        item.defaultBotViewInstagramLinkStepOpeningMessage = in.readString();
        item.defaultBotViewFbLinkStepOpeningMessage = in.readString();
        item.defaultBotViewTwitterLinkStepOpeningMessage = in.readString();
        item.defaultBotViewLinkedinLinkStepOpeningMessage = in.readString();
        item.defaultBotViewTiktokLinkStepOpeningMessage = in.readString();
        item.defaultBotLeaveMessageInputStepOpeningMessage = in.readString();
        item.defaultBotLeaveMessageStepClosingMessage = in.readString();
        item.defaultBotCallBackStepOpeningMessage = in.readString();

        item.miniWebsiteViewScheduleItemDefaultTitle = in.readString();
        item.miniWebsiteScheduleMeetingLinkItemDefaultTitle = in.readString();
        item.miniWebsiteWhatsappLinkItemDefaultTitle = in.readString();
        item.miniWebsiteViewReviewsItemDefaultTitle = in.readString();
        item.miniWebsiteWriteReviewItemDefaultTitle = in.readString();
        item.miniWebsiteScheduleMeetingInlineItemDefaultTitle = in.readString();
        item.miniWebsitePhotoAlbumItemDefaultTitle = in.readString();
        item.miniWebsiteItemPhotoAlbumMaxPhotos = in.readInt();
        item.miniWebsiteVideoItemDefaultTitle = in.readString();
        item.miniWebsiteFormItemDefaultTitle = in.readString();
        item.miniWebsiteContactFormItemDefaultTitle = in.readString();
        item.miniWebsiteItemTitleMaxLen = in.readInt();
        item.miniWebsiteTitleMaxLen = in.readInt();
        item.miniWebsiteBioMaxLen = in.readInt();

        item.miniWebsiteItemTextCollapseTextMaxLen = in.readInt();
        item.miniWebsiteFormItemThankYouMessageMaxLen = in.readInt();
        item.miniWebsiteFormItemHeaderMaxLen = in.readInt();
        item.miniWebsiteItemContactInfoJobTitleMaxLen = in.readInt();
        item.miniWebsiteItemContactInfoAddressMaxLen = in.readInt();
        item.miniWebsiteAboutMeItemDefaultTitle = in.readString();
        item.miniWebsiteViewAddressItemDefaultTitle = in.readString();
        item.miniWebsiteContactFormInitItemDefaultTitle = in.readString();
        item.miniWebsiteContactFormItemDefaultThankYouMessage = in.readString();

        item.miniWebsiteContactFormItemDefaultQuestionName = in.readString();
        item.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail = in.readString();
        item.miniWebsiteContactFormItemDefaultQuestionSubject = in.readString();
        item.miniWebsiteContactFormItemDefaultQuestionMessage = in.readString();
        item.subscriptionTeaserMessage = in.readString();
        item.miniWebsiteWarningDays = in.readInt();
        item.sampleThemeId = in.readString();
        item.growNetworkShareImageEN = in.readString();
        item.growNetworkShareImageRO = in.readString();
        item.growNetworkShareImageHE = in.readString();

        // Uses SettingsLiveConfigurator's class loader to recreate the object named in the parcel;
        // a null written there reads back as null.
        item.liveConfigurator = in.readParcelable(SettingsLiveConfigurator.class.getClassLoader());

        // readStringList fills the list the field already holds rather than assigning a new one.
        // That is why these lists are initialized at declaration.
        in.readStringList(item.supportedFileTypes);
        in.readStringList(item.supportedMediaTypes);

        item.aiBotMessageMaxLen = in.readInt();
        // Same in-place read for the example user ids, placed between the two ints written around
        // it.
        in.readStringList(item.aiBotExampleUserIds);
        item.aiBotCustomFactMaxLen = in.readInt();
        item.aiBotCustomFactsMaxCount = in.readInt();

        item.productServicesTitleMaxLength = in.readInt();
        item.productServicesDescriptionMaxLength = in.readInt();

        item.aiBotDailyChatAnswersLeft = in.readInt();
        item.aiBotDailyChatMaxAnswersCount = in.readInt();
        item.aiBotPerChatMaxAnswersCount = in.readInt();

        // The last boolean before the map, with the same cast and unboxing as the earlier
        // booleans.
        item.aiBotSystemDown = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // The size variable is reused for this map. The -1 marker leaves the declared empty
        // map in place.
        size = in.readInt();
        if (size != -1) {
            item.mimeTypeToFileDescription = new HashMap<>();
            for (int i = 0; i < size; ++i) {
                String key = in.readString();
                // Each value is read with MimeTypeFileDescription's class loader and stored under
                // the key read just before it.
                MimeTypeFileDescription val = in.readParcelable(MimeTypeFileDescription.class.getClassLoader());
                item.mimeTypeToFileDescription.put(key, val);
            }
        }
    }

    /**
     * Framework entry point for unparceling. It delegates to fillFieldsFromParcel, which can also
     * fill an instance created elsewhere.
     */
    public static final Parcelable.Creator<SettingsData> CREATOR = new Parcelable.Creator<SettingsData>() {
        // Starts from the no-arg constructor, so the collections exist before readStringList fills
        // them.
        public SettingsData createFromParcel(Parcel in) {
            SettingsData item = new SettingsData();
            fillFieldsFromParcel(item, in);
            return item;
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        public SettingsData[] newArray(int size) {
            return new SettingsData[size];
        }
    };
}
