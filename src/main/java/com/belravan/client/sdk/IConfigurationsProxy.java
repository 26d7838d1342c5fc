/*
 * Declares the contract for a PureMVC proxy that exposes the client's settings and some session
 * state through typed accessors. Settings come in as one SettingsData object through
 * setupSettingsData, and hasValidSettings lets callers test the settings state first. The getters
 * are named for limits, page sizes, timeouts, labels, default texts and links. Setter and getter
 * pairs cover state the client writes itself: the user profile, saved and in-memory deep links,
 * meeting setup, recommended-vendor counters and a social feed item being processed.
 */
package com.belravan.client.sdk;

import android.net.Uri;

import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.MimeTypeFileDescription;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplate;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplateValue;
import com.belravan.client.sdk.dataobjects.invite.InvitePrize;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.ThemeId;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.IProxy;

/**
 * Extends the multicore IProxy, so an implementation sits in a PureMVC model and is identified
 * there by a proxy name.
 */
public interface IConfigurationsProxy extends IProxy {

    /**
     * Constant key for this proxy in PureMVC's name-based registry; code that registers or
     * retrieves the proxy through this constant stays in step if the string changes.
     */
    public static final String NAME = "ConfigurationsProxy";

    /**
     * Callers can check this before reading the accessors below, which have no return value set
     * aside to signal missing settings.
     */
    boolean hasValidSettings();
    /**
     * Takes the whole settings snapshot in one call; getSettingsData hands back a single object
     * rather than separate fields.
     */
    void setupSettingsData(SettingsData settingsData);

    SettingsData getSettingsData();

    int getTemporaryDisconnectedTimeout();

    boolean isGuessUserGeolocation();

    SettingsLiveConfigurator getLiveConfigurator();

    boolean isMediaSharingEnabled();

    int getSharingUploadPhotosBehindNumber();

    int getSharingUploadPhotosAheadNumber();

    boolean isGuestUserEnabled();

    float getSharingSmallPhotoQuality();

    float getSharingLargePhotoQuality();

    float getSharingPhotoMaxWidth();

    int getMaxUsersInGroup();

    int getMaxGroupsForUser();

    int getDefaultSearchRadiusMiles();

    String getSubscriptionTeaserMessage();

    /**
     * The three message-file accessors return android.net.Uri values rather than strings, so
     * callers can pass them straight to Android APIs that take a Uri.
     */
    Uri connectedMessageFileURL();

    Uri disconnectToSilenceMessageFileURL();

    Uri lastInGroupMessageFileURL();

    int getJobReviewMaxFileSizeInBytes();

    int getGroupListPageSize();

    int getExploreGroupsPageSize();

    int getGroupSearchPageSize();

    int getMainExploreSectionGroupsLimit();

    int getUserListAndSearchPageSize();

    int getUserDirectoryPageSize();

    int getMessagingPageSize();

    int getJobReviewMaxAttachmentsCount();

    int getJobOfferMaxPaymentAmount();

    String getMissedCallTemplate();

    int getUserAboutMaxLength();

    int getUserFirstNameMaxLength();

    int getUserFirstNameMinLength();

    int getUserLastNameMaxLength();

    int getUserLastNameMinLength();

    /**
     * Looks up an icon URL string by content type; getDefaultFileIcon is a separate value, and
     * getFileExtensionToIcons exposes a map keyed by file extension.
     */
    String getFileIconUrlString(String contentType);

    String getDefaultFileIcon();

    int getAutoDisconnectTimeoutOnNeverLiveGroup();

    int getConsolidatedNotificationRefreshTime();

    int getMaxAvatarImageSizeInBytes();

    /**
     * The profile is set, cleared and read as a trio; clearUserProfile takes no argument and is
     * the way to drop the held user.
     */
    void setUserProfile(User user);

    void clearUserProfile();

    /**
     * Returns a Guava Optional instead of a nullable User, so callers test isPresent before get,
     * which throws on an absent value.
     */
    Optional<User> getUserProfile();

    /**
     * File type data comes in two maps, one from extension to icon and one from MIME type to
     * MimeTypeFileDescription, plus the lists of supported media and file types below.
     */
    Map<String, String> getFileExtensionToIcons();

    Map<String, MimeTypeFileDescription> getMimeTypeToFileDescription();

    List<String> getSupportedMediaTypes();

    int getUserAndGroupPictureEdgeLength();

    List<String> getSupportedFileTypes();

    String getAppVersion();

    String getGoogleConnectUrlString();

    ThemeId getDefaultThemeId();

    int getUserCollectionMaxFileSizeInBytes();

    int getUserCollectionMaxFileCaptionLength();

    /**
     * Min and max lengths appear as separate int getters; a validator needs both to build an
     * inclusive range, for example min 2 and max 50 accepts names of 2 to 50 characters.
     */
    int getVendorBusinessNameMinLength();
    int getVendorBusinessNameMaxLength();
    int getGroupNameMaxLength();
    int getMaxVendorBusinessCategoriesCount();

    int getPasswordMinLength();
    int getPasswordMaxLength();

    int getLeftAloneAutoDisconnectTimeout();

    int getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout();

    int getLeftAloneOnOthersReconnectAutoDisconnectTimeout();

    boolean isContactSuggestShow();
    String getContactSuggestPrimaryText();
    String getContactSuggestDisclaimerText();
    String getContactSuggestButtonLabel();
    String getContactsAppSiteLink();
    int getMassMessagesRecipientsMaxLength();

    /**
     * The default group type is an enum nested in SettingsData, so the set of possible values is
     * fixed by that type.
     */
    SettingsData.DefaultCreateGroupType getDefaultCreateGroupType();

    int getMaxAddAsVendorRequestBulkSelection();
    int getMaxAskAboutVendorSelection();
    int getProductServicesTitleMaxLength();
    int getProductServicesDescriptionMaxLength();
    int getMaxAskFriendsMessageLength();

    /**
     * Payment request limits: the amount, shipping and tax settings each come as a min and max
     * pair of ints, while line items have only maxima for count and quantity.
     */
    int getPaymentRequestMaxLineItemsCount();
    int getPaymentRequestMaxLineItemQuantity();
    int getPaymentRequestMaxDiscountAmount();
    int getPaymentRequestMinDiscountAmount();
    int getPaymentRequestMaxShippingAndHandlingAmount();
    int getPaymentRequestMinShippingAndHandlingAmount();
    int getPaymentRequestMaxTaxPercent();
    int getPaymentRequestMinTaxPercent();


    /**
     * Job offer amounts pair with getJobOfferMaxPaymentAmount declared earlier; the fee is an int
     * percentage.
     */
    int getJobOfferMinPaymentAmount();

    int getJobOfferFeePercentage();

    int getJobActionCommentMaxLength();

    /**
     * Meeting setup is both readable and writable here, unlike most settings, which have only
     * getters.
     */
    MeetingSetup getMeetingsSetup();

    void setMeetingsSetup(MeetingSetup setup);

    /**
     * The argument is in milliseconds, so a value taken from a seconds-based clock must be
     * multiplied by 1000 first.
     */
    void setAssistantSyncLastAskTime(long lastAskTimeMS);

    /**
     * Takes one Integer per CallAssistBot.StatEvent key; a map with no entry for an event carries
     * no count for it.
     */
    void setupAssistantStats(Map<CallAssistBot.StatEvent, Integer> data);

    /**
     * The AI bot has a daily answers-left counter alongside a daily maximum, a per-chat maximum,
     * and a system-down flag.
     */
    boolean isAiBotSystemDown();
    int getAiBotDailyChatAnswersLeft();
    int getAiBotDailyChatMaxAnswersCount();

    int getAiBotPerChatMaxAnswersCount();

    int getAiBotMessageMaxLen();

    List<String> getAiBotExampleUserIds();

    int getAiBotCustomFactsMaxCount();
    int getAiBotCustomFactMaxLen();

    String getBotAssistantStopMessage();
    String getBotAssistantStopMessageEmptyMenu();

    String getBotAssistantDownloadLink();

    String getBotAssistantPlayStoreDownloadLink();

    /**
     * Bot step choice labels and default opening or closing messages are plain strings; each bot
     * step kind has its own accessor.
     */
    String getBotCallBackStepChoiceLabel();
    String getBotScheduleMeetingStepChoiceLabel();
    String getBotLeaveMessageStepChoiceLabel();

    String getBotAboutMeStepChoiceLabel();
    String getBotViewRecommendedVendorsStepChoiceLabel();
    String getBotViewWorkExamplesStepChoiceLabel();
    String getBotPostReviewStepChoiceLabel();

    String getBotViewDealStepChoiceLabel();

    String getDefaultBotChoiceStepChoiceOpeningMessage();
    String getDefaultBotCallBackStepOpeningMessage();
    String getDefaultBotScheduleMeetingStepOpeningMessage();
    String getDefaultBotLeaveMessageInputStepOpeningMessage();

    String getDefaultBotLeaveMessageStepClosingMessage();

    String getDefaultBotRecommendedVendorsStepOpeningMessage();
    String getDefaultBotPostReviewStepOpeningMessage();

    int getBotRecommendedVendorsMaxCount();

    String getBotViewBusinessProfileStepChoiceLabel();
    String getDefaultBotViewBusinessProfileStepClosingMessage();


    String getBotViewWebsiteStepChoiceLabel();
    String getBotViewAddressStepChoiceLabel();
    String getBotViewScheduleStepChoiceLabel();
    String getBotViewReviewsStepChoiceLabel();
    String getDefaultBotViewReviewsStepOpeningMessage();

    String getBotViewFbLinkStepChoiceLabel();
    String getBotViewInstagramLinkStepChoiceLabel();
    String getBotViewLinkedinLinkStepChoiceLabel();
    String getBotViewTiktokLinkStepChoiceLabel();
    String getBotViewTwitterLinkStepChoiceLabel();
    String getBotViewWhatsappLinkStepChoiceLabel();

    String getDefaultBotViewFbLinkStepOpeningMessage();
    String getDefaultBotViewInstagramLinkStepOpeningMessage();
    String getDefaultBotViewLinkedinLinkStepOpeningMessage();
    String getDefaultBotViewTiktokLinkStepOpeningMessage();
    String getDefaultBotViewTwitterLinkStepOpeningMessage();
    String getDefaultBotViewWhatsappLinkStepOpeningMessage();

    int getBotStepItemLabelMaxLength();
    int getBotGreetingMessageMaxLength();
    int getBotEventTypeNameMaxLength();
    int getBotEventTypeDescriptionMaxLength();
    int getBotMessageMaxLength();

    String getDefaultBotFormStepClosingMessage();

    /**
     * Default titles for mini website items, plus default question texts and thank-you text for
     * the contact form.
     */
    String getMiniWebsiteWriteReviewItemDefaultTitle();
    String getMiniWebsiteViewReviewsItemDefaultTitle();
    String getMiniWebsiteViewScheduleItemDefaultTitle();
    String getMiniWebsiteWhatsappLinkItemDefaultTitle();
    String getMiniWebsiteScheduleMeetingInlineItemDefaultTitle();
    String getMiniWebsiteScheduleMeetingLinkItemDefaultTitle();
    String getMiniWebsiteVideoItemDefaultTitle();
    String getMiniWebsiteViewAddressItemDefaultTitle();
    String getMiniWebsitePhotoAlbumItemDefaultTitle();
    String getMiniWebsiteFormItemDefaultTitle();
    String getMiniWebsiteContactFormInitItemDefaultTitle();
    String getMiniWebsiteContactFormItemDefaultQuestionName();
    String getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail();
    String getMiniWebsiteContactFormItemDefaultQuestionSubject();
    String getMiniWebsiteContactFormItemDefaultQuestionMessage();
    String getMiniWebsiteAboutMeItemDefaultTitle();
    String getMiniWebsiteContactFormItemDefaultThankYouMessage();
    String getMiniWebsiteContactFormItemDefaultTitle();

    String getCustomerSupportId();

    String getAIBotChatFooterMessage();

    String getDefaultInviteFriendEmailSubject();
    String getDefaultInviteFriendEmailBody();
    String getDefaultInviteCustomerEmailSubject();
    String getDefaultInviteCustomerEmailBody();
    String getDefaultInviteProviderEmailSubject();
    String getDefaultInviteProviderEmailBody();

    int getPointsForInvite();
    int getPointsForInvitedContactJoined();

    String getGrowNetworkShareImageUrl();

    /**
     * Mute-duration choices are returned as GroupSettingsTemplateValue entries, the same type used
     * for group settings template values.
     */
    List<GroupSettingsTemplateValue>  getOptionsForMutedUntilDate();

    List<GroupSettingsTemplate> getGroupSettingsTemplates();

    List<InvitePrize> getInvitePrizes();

    String getSecureFilesBaseUrlString();
    int getSocialBusinessCategoriesMaxCount();

    String getPromoFooterMessage();
    String getPromoFooterDynamic();

    String getSocialShareImageCard();
    String getSocialShareImageHeader();
    String getTaphireDownloadLink();

    int getSocialPostTitleMaxLength();
    int getSocialPostTextMaxLength();
    int getSocialMediaMaxCount();
    int getSocialLinksMaxCount();
    int getSocialCommentTextMaxLength();

    /**
     * Two persisted deep link slots exist, a general one and a follow-list one, each with its own
     * setter and getter; the general setter is named setSavedDeepLink while its getter is
     * getSavedDeepLinkInfo.
     */
    DeepLinkInfo getSavedDeepLinkInfo();

    void setSavedDeepLink(DeepLinkInfo deepLinkInfo);

    void setSavedFollowListDeepLink(DeepLinkInfo deepLinkInfo);

    DeepLinkInfo getSavedFollowListDeepLink();

    /**
     * Missed-call and call-feedback periods and delays are ints whose unit the interface does not
     * state.
     */
    int getShowUserMissedCallInGroupTimeLimit();

    int getCallFeedbackMissedCallPeriod();

    int getCallFeedbackMissedCallNotificationPeriod();

    int getCallFeedbackTookActionDelay();

    int getCallFeedbackRingingPeriod();

    /**
     * The recommended vendors count and its mass message id are set separately; the two getters
     * below read them back.
     */
    void setRecommendedVendorsCount(int recommendedVendorsCount);

    void setRecommendedVendorsMassMessageId(String massMessageId);

    String getRecommendedVendorsMassMessageId();

    int getRecommendedVendorsCount();

    /**
     * Firebase web API key string.
     */
    String getFirebaseWebApiKey();

    String getDefaultProfileBackgroundPicture();

    int getGroupConnectionDelay();

    /**
     * Mini website maxima cover title, bio, item title, collapsed text, contact info, form header
     * and thank-you text lengths, and photo album size.
     */
    int getMiniWebsiteTitleMaxLen();

    int getMiniWebsiteBioMaxLen();

    int getMiniWebsiteItemTitleMaxLen();

    int getMiniWebsiteItemTextCollapseTextMaxLen();

    int getMiniWebsiteItemContactInfoJobTitleMaxLen();

    int getMiniWebsiteItemContactInfoAddressMaxLen();

    int getMiniWebsiteFormItemHeaderMaxLen();

    int getMiniWebsiteFormItemThankYouMessageMaxLen();

    String getSampleThemeId();

    int getMiniWebsiteItemPhotoAlbumMaxPhotos();

    int getMiniWebsiteWarningDays();

    /**
     * A third deep link slot, kept apart from the two saved ones above; callers choose the slot by
     * calling the matching setter.
     */
    DeepLinkInfo getInMemoryDeepLinkInfo();

    void setInMemoryDeepLink(DeepLinkInfo deepLinkInfo);

    /**
     * Holds one SocialFeedItem at a time; each call to the setter supplies the item the getter
     * returns.
     */
    void setSocialProcessingItem(SocialFeedItem feedItem);

    SocialFeedItem getSocialProcessingItem();

    /**
     * Write-only flag in this interface: there is no matching getter declared here.
     */
    void setUserExistsForClientId(boolean isExist);
}
