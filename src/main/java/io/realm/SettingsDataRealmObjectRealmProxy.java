package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsDataRealmObjectRealmProxy extends SettingsDataRealmObject
    implements RealmObjectProxy, SettingsDataRealmObjectRealmProxyInterface {

    static final class SettingsDataRealmObjectColumnInfo extends ColumnInfo {

        public final long leftAloneAutoDisconnectTimeoutIndex;
        public final long leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex;
        public final long leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex;
        public final long temporaryDisconnectedTimeoutIndex;
        public final long autoDisconnectTimeoutOnNeverLiveGroupIndex;
        public final long groupConnectionDelayIndex;
        public final long supportedFileTypesIndex;
        public final long contactSuggestShowIndex;
        public final long consolidatedNotificationRefreshTimeIndex;
        public final long fileExtensionToIconsIndex;
        public final long defaultFileIconIndex;
        public final long groupListPageSizeIndex;
        public final long groupSearchPageSizeIndex;
        public final long userListAndSearchPageSizeIndex;
        public final long userDirectoryPageSizeIndex;
        public final long messagingPageSizeIndex;
        public final long exploreGroupsPageSizeIndex;
        public final long defaultInviteFriendEmailSubjectIndex;
        public final long defaultInviteFriendEmailBodyIndex;
        public final long defaultThemeIdIndex;
        public final long contactsAppSiteLinkIndex;
        public final long mimeTypeFileDescriptionsIndex;
        public final long guessUserGeolocationIndex;
        public final long defaultSearchRadiusMilesIndex;
        public final long mainExploreSectionGroupsLimitIndex;
        public final long userAboutMaxLengthIndex;
        public final long groupNameMaxLengthIndex;
        public final long userCollectionMaxFileSizeInBytesIndex;
        public final long userCollectionMaxFileCaptionLengthIndex;
        public final long secureFilesBaseUrlStringIndex;
        public final long guestUserEnabledIndex;
        public final long userFirstNameMaxLengthIndex;
        public final long userFirstNameMinLengthIndex;
        public final long userLastNameMaxLengthIndex;
        public final long userLastNameMinLengthIndex;
        public final long passwordMinLengthIndex;
        public final long passwordMaxLengthIndex;
        public final long supportedMediaTypesIndex;
        public final long mediaSharingEnabledIndex;
        public final long callFeedbackTookActionDelayIndex;
        public final long callFeedbackRingingPeriodIndex;
        public final long missedCallTemplateIndex;
        public final long showUserMissedCallInGroupTimeLimitIndex;
        public final long maxUsersInGroupIndex;
        public final long defaultProfileBackgroundPictureIndex;
        public final long invitePrizesIndex;
        public final long pointsForInviteIndex;
        public final long pointsForInvitedContactJoinedIndex;
        public final long aiBotSystemDownIndex;
        public final long aiBotExampleUserIdsIndex;
        public final long aiBotPerChatMaxAnswersCountIndex;
        public final long aiBotMessageMaxLenIndex;
        public final long aiBotDailyChatAnswersLeftIndex;
        public final long aiBotDailyChatMaxAnswersCountIndex;
        public final long aiBotCustomFactsMaxCountIndex;
        public final long aiBotCustomFactMaxLenIndex;
        public final long defaultCreateGroupTypeRawIndex;
        public final long liveConfiguratorRawIndex;
        public final long aiBotChatFooterMessageIndex;
        public final long defaultInviteProviderEmailSubjectIndex;
        public final long defaultInviteProviderEmailBodyIndex;
        public final long customerSupportIdIndex;
        public final long groupSettingsStringTemplatesIndex;
        public final long groupSettingsBoolTemplatesIndex;
        public final long subscriptionTeaserMessageIndex;
        public final long firebaseWebApiKeyIndex;
        public final long maxAddAsVendorRequestBulkSelectionIndex;
        public final long maxAskAboutVendorSelectionIndex;
        public final long maxAskFriendsMessageLengthIndex;
        public final long massMessagesRecipientsMaxLengthIndex;
        public final long maxGroupsForUserIndex;
        public final long callFeedbackMissedCallPeriodIndex;
        public final long callFeedbackMissedCallNotificationPeriodIndex;
        public final long jobOfferMinPaymentAmountIndex;
        public final long jobOfferMaxPaymentAmountIndex;
        public final long jobOfferFeePercentageIndex;
        public final long jobActionCommentMaxLengthIndex;
        public final long jobReviewMaxAttachmentsCountIndex;
        public final long jobReviewMaxFileSizeInBytesIndex;
        public final long userAndGroupPictureEdgeLengthIndex;
        public final long maxAvatarImageSizeInBytesIndex;
        public final long paymentRequestMinTaxPercentIndex;
        public final long paymentRequestMaxTaxPercentIndex;
        public final long paymentRequestMinShippingAndHandlingAmountIndex;
        public final long paymentRequestMaxShippingAndHandlingAmountIndex;
        public final long paymentRequestMinDiscountAmountIndex;
        public final long paymentRequestMaxDiscountAmountIndex;
        public final long paymentRequestMaxLineItemsCountIndex;
        public final long paymentRequestMaxLineItemQuantityIndex;
        public final long botAboutMeStepChoiceLabelIndex;
        public final long botViewScheduleStepChoiceLabelIndex;
        public final long botLeaveMessageStepChoiceLabelIndex;
        public final long botViewAddressStepChoiceLabelIndex;
        public final long botViewBusinessProfileStepChoiceLabelIndex;
        public final long botViewReviewsStepChoiceLabelIndex;
        public final long botScheduleMeetingStepChoiceLabelIndex;
        public final long botCallBackStepChoiceLabelIndex;
        public final long botViewDealStepChoiceLabelIndex;
        public final long botViewWorkExamplesStepChoiceLabelIndex;
        public final long botPostReviewStepChoiceLabelIndex;
        public final long botViewRecommendedVendorsStepChoiceLabelIndex;
        public final long botViewWebsiteStepChoiceLabelIndex;
        public final long botViewLinkedinLinkStepChoiceLabelIndex;
        public final long botViewFbLinkStepChoiceLabelIndex;
        public final long botViewWhatsappLinkStepChoiceLabelIndex;
        public final long botViewInstagramLinkStepChoiceLabelIndex;
        public final long botViewTiktokLinkStepChoiceLabelIndex;
        public final long botViewTwitterLinkStepChoiceLabelIndex;
        public final long defaultBotChoiceStepChoiceOpeningMessageIndex;
        public final long defaultBotFormStepClosingMessageIndex;
        public final long defaultBotLeaveMessageStepClosingMessageIndex;
        public final long defaultBotViewBusinessProfileStepClosingMessageIndex;
        public final long defaultBotCallBackStepOpeningMessageIndex;
        public final long defaultBotScheduleMeetingStepOpeningMessageIndex;
        public final long defaultBotLeaveMessageInputStepOpeningMessageIndex;
        public final long defaultBotPostReviewStepOpeningMessageIndex;
        public final long defaultBotRecommendedVendorsStepOpeningMessageIndex;
        public final long defaultBotViewWhatsappLinkStepOpeningMessageIndex;
        public final long defaultBotViewFbLinkStepOpeningMessageIndex;
        public final long defaultBotViewTiktokLinkStepOpeningMessageIndex;
        public final long defaultBotViewInstagramLinkStepOpeningMessageIndex;
        public final long defaultBotViewTwitterLinkStepOpeningMessageIndex;
        public final long defaultBotViewLinkedinLinkStepOpeningMessageIndex;
        public final long defaultBotViewReviewsStepOpeningMessageIndex;
        public final long botMessageMaxLengthIndex;
        public final long botGreetingMessageMaxLengthIndex;
        public final long botStepItemLabelMaxLengthIndex;
        public final long botRecommendedVendorsMaxCountIndex;
        public final long botEventTypeNameMaxLengthIndex;
        public final long botEventTypeDescriptionMaxLengthIndex;
        public final long tutorialsIndex;
        public final long botPromoFooterMessageIndex;
        public final long botPromoFooterDynamicIndex;
        public final long contactSuggestPrimaryTextIndex;
        public final long contactSuggestDisclaimerTextIndex;
        public final long contactSuggestButtonLabelIndex;
        public final long sharingUploadPhotosAheadNumberIndex;
        public final long sharingUploadPhotosBehindNumberIndex;
        public final long sharingPhotoMaxWidthIndex;
        public final long sharingLargePhotoQualityIndex;
        public final long sharingSmallPhotoQualityIndex;
        public final long vendorBusinessNameMinLengthIndex;
        public final long vendorBusinessNameMaxLengthIndex;
        public final long productServicesTitleMaxLengthIndex;
        public final long productServicesDescriptionMaxLengthIndex;
        public final long taphireDownloadLinkIndex;
        public final long sampleThemeIdIndex;
        public final long maxVendorBusinessCategoriesCountIndex;
        public final long miniWebsiteTitleMaxLenIndex;
        public final long miniWebsiteBioMaxLenIndex;
        public final long miniWebsiteItemTitleMaxLenIndex;
        public final long miniWebsiteAboutMeItemDefaultTitleIndex;
        public final long miniWebsiteVideoItemDefaultTitleIndex;
        public final long miniWebsiteItemContactInfoJobTitleMaxLenIndex;
        public final long miniWebsiteItemContactInfoAddressMaxLenIndex;
        public final long miniWebsiteWhatsappLinkItemDefaultTitleIndex;
        public final long miniWebsiteFormItemHeaderMaxLenIndex;
        public final long miniWebsiteItemTextCollapseTextMaxLenIndex;
        public final long miniWebsiteFormItemThankYouMessageMaxLenIndex;
        public final long miniWebsiteContactFormItemDefaultTitleIndex;
        public final long miniWebsiteFormItemDefaultTitleIndex;
        public final long miniWebsiteContactFormItemDefaultQuestionNameIndex;
        public final long miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex;
        public final long miniWebsiteContactFormItemDefaultQuestionSubjectIndex;
        public final long miniWebsiteContactFormItemDefaultQuestionMessageIndex;
        public final long miniWebsiteContactFormItemDefaultThankYouMessageIndex;
        public final long miniWebsiteContactFormInitItemDefaultTitleIndex;
        public final long socialBusinessCategoriesMaxCountIndex;
        public final long miniWebsiteItemPhotoAlbumMaxPhotosIndex;
        public final long socialMediaMaxCountIndex;
        public final long socialLinksMaxCountIndex;
        public final long socialPostTitleMaxLengthIndex;
        public final long socialPostTextMaxLengthIndex;
        public final long socialCommentTextMaxLengthIndex;
        public final long miniWebsitePhotoAlbumItemDefaultTitleIndex;
        public final long miniWebsiteViewReviewsItemDefaultTitleIndex;
        public final long miniWebsiteViewScheduleItemDefaultTitleIndex;
        public final long miniWebsiteViewAddressItemDefaultTitleIndex;
        public final long miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex;
        public final long miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex;
        public final long miniWebsiteWriteReviewItemDefaultTitleIndex;
        public final long miniWebsiteWarningDaysIndex;
        public final long botAssistantDownloadLinkIndex;
        public final long botAssistantPlayStoreDownloadLinkIndex;
        public final long botAssistantStopMessageIndex;
        public final long botAssistantStopMessageEmptyMenuIndex;
        public final long googleConnectUrlStringIndex;
        public final long growNetworkShareImageENIndex;
        public final long growNetworkShareImageHEIndex;
        public final long growNetworkShareImageROIndex;
        public final long socialShareImageHeaderENIndex;
        public final long socialShareImageHeaderHEIndex;
        public final long socialShareImageHeaderROIndex;
        public final long socialShareImageCardENIndex;
        public final long socialShareImageCardHEIndex;
        public final long socialShareImageCardROIndex;

        SettingsDataRealmObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(196);
            this.leftAloneAutoDisconnectTimeoutIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "leftAloneAutoDisconnectTimeout");
            indicesMap.put("leftAloneAutoDisconnectTimeout", this.leftAloneAutoDisconnectTimeoutIndex);

            this.leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "leftAloneOnOthersPhoneCallAutoDisconnectTimeout");
            indicesMap.put("leftAloneOnOthersPhoneCallAutoDisconnectTimeout", this.leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex);

            this.leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "leftAloneOnOthersReconnectAutoDisconnectTimeout");
            indicesMap.put("leftAloneOnOthersReconnectAutoDisconnectTimeout", this.leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex);

            this.temporaryDisconnectedTimeoutIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "temporaryDisconnectedTimeout");
            indicesMap.put("temporaryDisconnectedTimeout", this.temporaryDisconnectedTimeoutIndex);

            this.autoDisconnectTimeoutOnNeverLiveGroupIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "autoDisconnectTimeoutOnNeverLiveGroup");
            indicesMap.put("autoDisconnectTimeoutOnNeverLiveGroup", this.autoDisconnectTimeoutOnNeverLiveGroupIndex);

            this.groupConnectionDelayIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupConnectionDelay");
            indicesMap.put("groupConnectionDelay", this.groupConnectionDelayIndex);

            this.supportedFileTypesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "supportedFileTypes");
            indicesMap.put("supportedFileTypes", this.supportedFileTypesIndex);

            this.contactSuggestShowIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "contactSuggestShow");
            indicesMap.put("contactSuggestShow", this.contactSuggestShowIndex);

            this.consolidatedNotificationRefreshTimeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "consolidatedNotificationRefreshTime");
            indicesMap.put("consolidatedNotificationRefreshTime", this.consolidatedNotificationRefreshTimeIndex);

            this.fileExtensionToIconsIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "fileExtensionToIcons");
            indicesMap.put("fileExtensionToIcons", this.fileExtensionToIconsIndex);

            this.defaultFileIconIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultFileIcon");
            indicesMap.put("defaultFileIcon", this.defaultFileIconIndex);

            this.groupListPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupListPageSize");
            indicesMap.put("groupListPageSize", this.groupListPageSizeIndex);

            this.groupSearchPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupSearchPageSize");
            indicesMap.put("groupSearchPageSize", this.groupSearchPageSizeIndex);

            this.userListAndSearchPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userListAndSearchPageSize");
            indicesMap.put("userListAndSearchPageSize", this.userListAndSearchPageSizeIndex);

            this.userDirectoryPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userDirectoryPageSize");
            indicesMap.put("userDirectoryPageSize", this.userDirectoryPageSizeIndex);

            this.messagingPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "messagingPageSize");
            indicesMap.put("messagingPageSize", this.messagingPageSizeIndex);

            this.exploreGroupsPageSizeIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "exploreGroupsPageSize");
            indicesMap.put("exploreGroupsPageSize", this.exploreGroupsPageSizeIndex);

            this.defaultInviteFriendEmailSubjectIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultInviteFriendEmailSubject");
            indicesMap.put("defaultInviteFriendEmailSubject", this.defaultInviteFriendEmailSubjectIndex);

            this.defaultInviteFriendEmailBodyIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultInviteFriendEmailBody");
            indicesMap.put("defaultInviteFriendEmailBody", this.defaultInviteFriendEmailBodyIndex);

            this.defaultThemeIdIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultThemeId");
            indicesMap.put("defaultThemeId", this.defaultThemeIdIndex);

            this.contactsAppSiteLinkIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "contactsAppSiteLink");
            indicesMap.put("contactsAppSiteLink", this.contactsAppSiteLinkIndex);

            this.mimeTypeFileDescriptionsIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "mimeTypeFileDescriptions");
            indicesMap.put("mimeTypeFileDescriptions", this.mimeTypeFileDescriptionsIndex);

            this.guessUserGeolocationIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "guessUserGeolocation");
            indicesMap.put("guessUserGeolocation", this.guessUserGeolocationIndex);

            this.defaultSearchRadiusMilesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultSearchRadiusMiles");
            indicesMap.put("defaultSearchRadiusMiles", this.defaultSearchRadiusMilesIndex);

            this.mainExploreSectionGroupsLimitIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "mainExploreSectionGroupsLimit");
            indicesMap.put("mainExploreSectionGroupsLimit", this.mainExploreSectionGroupsLimitIndex);

            this.userAboutMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userAboutMaxLength");
            indicesMap.put("userAboutMaxLength", this.userAboutMaxLengthIndex);

            this.groupNameMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupNameMaxLength");
            indicesMap.put("groupNameMaxLength", this.groupNameMaxLengthIndex);

            this.userCollectionMaxFileSizeInBytesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userCollectionMaxFileSizeInBytes");
            indicesMap.put("userCollectionMaxFileSizeInBytes", this.userCollectionMaxFileSizeInBytesIndex);

            this.userCollectionMaxFileCaptionLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userCollectionMaxFileCaptionLength");
            indicesMap.put("userCollectionMaxFileCaptionLength", this.userCollectionMaxFileCaptionLengthIndex);

            this.secureFilesBaseUrlStringIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "secureFilesBaseUrlString");
            indicesMap.put("secureFilesBaseUrlString", this.secureFilesBaseUrlStringIndex);

            this.guestUserEnabledIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "guestUserEnabled");
            indicesMap.put("guestUserEnabled", this.guestUserEnabledIndex);

            this.userFirstNameMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userFirstNameMaxLength");
            indicesMap.put("userFirstNameMaxLength", this.userFirstNameMaxLengthIndex);

            this.userFirstNameMinLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userFirstNameMinLength");
            indicesMap.put("userFirstNameMinLength", this.userFirstNameMinLengthIndex);

            this.userLastNameMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userLastNameMaxLength");
            indicesMap.put("userLastNameMaxLength", this.userLastNameMaxLengthIndex);

            this.userLastNameMinLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userLastNameMinLength");
            indicesMap.put("userLastNameMinLength", this.userLastNameMinLengthIndex);

            this.passwordMinLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "passwordMinLength");
            indicesMap.put("passwordMinLength", this.passwordMinLengthIndex);

            this.passwordMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "passwordMaxLength");
            indicesMap.put("passwordMaxLength", this.passwordMaxLengthIndex);

            this.supportedMediaTypesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "supportedMediaTypes");
            indicesMap.put("supportedMediaTypes", this.supportedMediaTypesIndex);

            this.mediaSharingEnabledIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "mediaSharingEnabled");
            indicesMap.put("mediaSharingEnabled", this.mediaSharingEnabledIndex);

            this.callFeedbackTookActionDelayIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "callFeedbackTookActionDelay");
            indicesMap.put("callFeedbackTookActionDelay", this.callFeedbackTookActionDelayIndex);

            this.callFeedbackRingingPeriodIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "callFeedbackRingingPeriod");
            indicesMap.put("callFeedbackRingingPeriod", this.callFeedbackRingingPeriodIndex);

            this.missedCallTemplateIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "missedCallTemplate");
            indicesMap.put("missedCallTemplate", this.missedCallTemplateIndex);

            this.showUserMissedCallInGroupTimeLimitIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "showUserMissedCallInGroupTimeLimit");
            indicesMap.put("showUserMissedCallInGroupTimeLimit", this.showUserMissedCallInGroupTimeLimitIndex);

            this.maxUsersInGroupIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxUsersInGroup");
            indicesMap.put("maxUsersInGroup", this.maxUsersInGroupIndex);

            this.defaultProfileBackgroundPictureIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultProfileBackgroundPicture");
            indicesMap.put("defaultProfileBackgroundPicture", this.defaultProfileBackgroundPictureIndex);

            this.invitePrizesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "invitePrizes");
            indicesMap.put("invitePrizes", this.invitePrizesIndex);

            this.pointsForInviteIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "pointsForInvite");
            indicesMap.put("pointsForInvite", this.pointsForInviteIndex);

            this.pointsForInvitedContactJoinedIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "pointsForInvitedContactJoined");
            indicesMap.put("pointsForInvitedContactJoined", this.pointsForInvitedContactJoinedIndex);

            this.aiBotSystemDownIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotSystemDown");
            indicesMap.put("aiBotSystemDown", this.aiBotSystemDownIndex);

            this.aiBotExampleUserIdsIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotExampleUserIds");
            indicesMap.put("aiBotExampleUserIds", this.aiBotExampleUserIdsIndex);

            this.aiBotPerChatMaxAnswersCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotPerChatMaxAnswersCount");
            indicesMap.put("aiBotPerChatMaxAnswersCount", this.aiBotPerChatMaxAnswersCountIndex);

            this.aiBotMessageMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotMessageMaxLen");
            indicesMap.put("aiBotMessageMaxLen", this.aiBotMessageMaxLenIndex);

            this.aiBotDailyChatAnswersLeftIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotDailyChatAnswersLeft");
            indicesMap.put("aiBotDailyChatAnswersLeft", this.aiBotDailyChatAnswersLeftIndex);

            this.aiBotDailyChatMaxAnswersCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotDailyChatMaxAnswersCount");
            indicesMap.put("aiBotDailyChatMaxAnswersCount", this.aiBotDailyChatMaxAnswersCountIndex);

            this.aiBotCustomFactsMaxCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotCustomFactsMaxCount");
            indicesMap.put("aiBotCustomFactsMaxCount", this.aiBotCustomFactsMaxCountIndex);

            this.aiBotCustomFactMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotCustomFactMaxLen");
            indicesMap.put("aiBotCustomFactMaxLen", this.aiBotCustomFactMaxLenIndex);

            this.defaultCreateGroupTypeRawIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultCreateGroupTypeRaw");
            indicesMap.put("defaultCreateGroupTypeRaw", this.defaultCreateGroupTypeRawIndex);

            this.liveConfiguratorRawIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "liveConfiguratorRaw");
            indicesMap.put("liveConfiguratorRaw", this.liveConfiguratorRawIndex);

            this.aiBotChatFooterMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "aiBotChatFooterMessage");
            indicesMap.put("aiBotChatFooterMessage", this.aiBotChatFooterMessageIndex);

            this.defaultInviteProviderEmailSubjectIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultInviteProviderEmailSubject");
            indicesMap.put("defaultInviteProviderEmailSubject", this.defaultInviteProviderEmailSubjectIndex);

            this.defaultInviteProviderEmailBodyIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultInviteProviderEmailBody");
            indicesMap.put("defaultInviteProviderEmailBody", this.defaultInviteProviderEmailBodyIndex);

            this.customerSupportIdIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "customerSupportId");
            indicesMap.put("customerSupportId", this.customerSupportIdIndex);

            this.groupSettingsStringTemplatesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupSettingsStringTemplates");
            indicesMap.put("groupSettingsStringTemplates", this.groupSettingsStringTemplatesIndex);

            this.groupSettingsBoolTemplatesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "groupSettingsBoolTemplates");
            indicesMap.put("groupSettingsBoolTemplates", this.groupSettingsBoolTemplatesIndex);

            this.subscriptionTeaserMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "subscriptionTeaserMessage");
            indicesMap.put("subscriptionTeaserMessage", this.subscriptionTeaserMessageIndex);

            this.firebaseWebApiKeyIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "firebaseWebApiKey");
            indicesMap.put("firebaseWebApiKey", this.firebaseWebApiKeyIndex);

            this.maxAddAsVendorRequestBulkSelectionIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxAddAsVendorRequestBulkSelection");
            indicesMap.put("maxAddAsVendorRequestBulkSelection", this.maxAddAsVendorRequestBulkSelectionIndex);

            this.maxAskAboutVendorSelectionIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxAskAboutVendorSelection");
            indicesMap.put("maxAskAboutVendorSelection", this.maxAskAboutVendorSelectionIndex);

            this.maxAskFriendsMessageLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxAskFriendsMessageLength");
            indicesMap.put("maxAskFriendsMessageLength", this.maxAskFriendsMessageLengthIndex);

            this.massMessagesRecipientsMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "massMessagesRecipientsMaxLength");
            indicesMap.put("massMessagesRecipientsMaxLength", this.massMessagesRecipientsMaxLengthIndex);

            this.maxGroupsForUserIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxGroupsForUser");
            indicesMap.put("maxGroupsForUser", this.maxGroupsForUserIndex);

            this.callFeedbackMissedCallPeriodIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "callFeedbackMissedCallPeriod");
            indicesMap.put("callFeedbackMissedCallPeriod", this.callFeedbackMissedCallPeriodIndex);

            this.callFeedbackMissedCallNotificationPeriodIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "callFeedbackMissedCallNotificationPeriod");
            indicesMap.put("callFeedbackMissedCallNotificationPeriod", this.callFeedbackMissedCallNotificationPeriodIndex);

            this.jobOfferMinPaymentAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobOfferMinPaymentAmount");
            indicesMap.put("jobOfferMinPaymentAmount", this.jobOfferMinPaymentAmountIndex);

            this.jobOfferMaxPaymentAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobOfferMaxPaymentAmount");
            indicesMap.put("jobOfferMaxPaymentAmount", this.jobOfferMaxPaymentAmountIndex);

            this.jobOfferFeePercentageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobOfferFeePercentage");
            indicesMap.put("jobOfferFeePercentage", this.jobOfferFeePercentageIndex);

            this.jobActionCommentMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobActionCommentMaxLength");
            indicesMap.put("jobActionCommentMaxLength", this.jobActionCommentMaxLengthIndex);

            this.jobReviewMaxAttachmentsCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobReviewMaxAttachmentsCount");
            indicesMap.put("jobReviewMaxAttachmentsCount", this.jobReviewMaxAttachmentsCountIndex);

            this.jobReviewMaxFileSizeInBytesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "jobReviewMaxFileSizeInBytes");
            indicesMap.put("jobReviewMaxFileSizeInBytes", this.jobReviewMaxFileSizeInBytesIndex);

            this.userAndGroupPictureEdgeLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "userAndGroupPictureEdgeLength");
            indicesMap.put("userAndGroupPictureEdgeLength", this.userAndGroupPictureEdgeLengthIndex);

            this.maxAvatarImageSizeInBytesIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxAvatarImageSizeInBytes");
            indicesMap.put("maxAvatarImageSizeInBytes", this.maxAvatarImageSizeInBytesIndex);

            this.paymentRequestMinTaxPercentIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMinTaxPercent");
            indicesMap.put("paymentRequestMinTaxPercent", this.paymentRequestMinTaxPercentIndex);

            this.paymentRequestMaxTaxPercentIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMaxTaxPercent");
            indicesMap.put("paymentRequestMaxTaxPercent", this.paymentRequestMaxTaxPercentIndex);

            this.paymentRequestMinShippingAndHandlingAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMinShippingAndHandlingAmount");
            indicesMap.put("paymentRequestMinShippingAndHandlingAmount", this.paymentRequestMinShippingAndHandlingAmountIndex);

            this.paymentRequestMaxShippingAndHandlingAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMaxShippingAndHandlingAmount");
            indicesMap.put("paymentRequestMaxShippingAndHandlingAmount", this.paymentRequestMaxShippingAndHandlingAmountIndex);

            this.paymentRequestMinDiscountAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMinDiscountAmount");
            indicesMap.put("paymentRequestMinDiscountAmount", this.paymentRequestMinDiscountAmountIndex);

            this.paymentRequestMaxDiscountAmountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMaxDiscountAmount");
            indicesMap.put("paymentRequestMaxDiscountAmount", this.paymentRequestMaxDiscountAmountIndex);

            this.paymentRequestMaxLineItemsCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMaxLineItemsCount");
            indicesMap.put("paymentRequestMaxLineItemsCount", this.paymentRequestMaxLineItemsCountIndex);

            this.paymentRequestMaxLineItemQuantityIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "paymentRequestMaxLineItemQuantity");
            indicesMap.put("paymentRequestMaxLineItemQuantity", this.paymentRequestMaxLineItemQuantityIndex);

            this.botAboutMeStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botAboutMeStepChoiceLabel");
            indicesMap.put("botAboutMeStepChoiceLabel", this.botAboutMeStepChoiceLabelIndex);

            this.botViewScheduleStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewScheduleStepChoiceLabel");
            indicesMap.put("botViewScheduleStepChoiceLabel", this.botViewScheduleStepChoiceLabelIndex);

            this.botLeaveMessageStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botLeaveMessageStepChoiceLabel");
            indicesMap.put("botLeaveMessageStepChoiceLabel", this.botLeaveMessageStepChoiceLabelIndex);

            this.botViewAddressStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewAddressStepChoiceLabel");
            indicesMap.put("botViewAddressStepChoiceLabel", this.botViewAddressStepChoiceLabelIndex);

            this.botViewBusinessProfileStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewBusinessProfileStepChoiceLabel");
            indicesMap.put("botViewBusinessProfileStepChoiceLabel", this.botViewBusinessProfileStepChoiceLabelIndex);

            this.botViewReviewsStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewReviewsStepChoiceLabel");
            indicesMap.put("botViewReviewsStepChoiceLabel", this.botViewReviewsStepChoiceLabelIndex);

            this.botScheduleMeetingStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botScheduleMeetingStepChoiceLabel");
            indicesMap.put("botScheduleMeetingStepChoiceLabel", this.botScheduleMeetingStepChoiceLabelIndex);

            this.botCallBackStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botCallBackStepChoiceLabel");
            indicesMap.put("botCallBackStepChoiceLabel", this.botCallBackStepChoiceLabelIndex);

            this.botViewDealStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewDealStepChoiceLabel");
            indicesMap.put("botViewDealStepChoiceLabel", this.botViewDealStepChoiceLabelIndex);

            this.botViewWorkExamplesStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewWorkExamplesStepChoiceLabel");
            indicesMap.put("botViewWorkExamplesStepChoiceLabel", this.botViewWorkExamplesStepChoiceLabelIndex);

            this.botPostReviewStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botPostReviewStepChoiceLabel");
            indicesMap.put("botPostReviewStepChoiceLabel", this.botPostReviewStepChoiceLabelIndex);

            this.botViewRecommendedVendorsStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewRecommendedVendorsStepChoiceLabel");
            indicesMap.put("botViewRecommendedVendorsStepChoiceLabel", this.botViewRecommendedVendorsStepChoiceLabelIndex);

            this.botViewWebsiteStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewWebsiteStepChoiceLabel");
            indicesMap.put("botViewWebsiteStepChoiceLabel", this.botViewWebsiteStepChoiceLabelIndex);

            this.botViewLinkedinLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewLinkedinLinkStepChoiceLabel");
            indicesMap.put("botViewLinkedinLinkStepChoiceLabel", this.botViewLinkedinLinkStepChoiceLabelIndex);

            this.botViewFbLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewFbLinkStepChoiceLabel");
            indicesMap.put("botViewFbLinkStepChoiceLabel", this.botViewFbLinkStepChoiceLabelIndex);

            this.botViewWhatsappLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewWhatsappLinkStepChoiceLabel");
            indicesMap.put("botViewWhatsappLinkStepChoiceLabel", this.botViewWhatsappLinkStepChoiceLabelIndex);

            this.botViewInstagramLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewInstagramLinkStepChoiceLabel");
            indicesMap.put("botViewInstagramLinkStepChoiceLabel", this.botViewInstagramLinkStepChoiceLabelIndex);

            this.botViewTiktokLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewTiktokLinkStepChoiceLabel");
            indicesMap.put("botViewTiktokLinkStepChoiceLabel", this.botViewTiktokLinkStepChoiceLabelIndex);

            this.botViewTwitterLinkStepChoiceLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botViewTwitterLinkStepChoiceLabel");
            indicesMap.put("botViewTwitterLinkStepChoiceLabel", this.botViewTwitterLinkStepChoiceLabelIndex);

            this.defaultBotChoiceStepChoiceOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotChoiceStepChoiceOpeningMessage");
            indicesMap.put("defaultBotChoiceStepChoiceOpeningMessage", this.defaultBotChoiceStepChoiceOpeningMessageIndex);

            this.defaultBotFormStepClosingMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotFormStepClosingMessage");
            indicesMap.put("defaultBotFormStepClosingMessage", this.defaultBotFormStepClosingMessageIndex);

            this.defaultBotLeaveMessageStepClosingMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotLeaveMessageStepClosingMessage");
            indicesMap.put("defaultBotLeaveMessageStepClosingMessage", this.defaultBotLeaveMessageStepClosingMessageIndex);

            this.defaultBotViewBusinessProfileStepClosingMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewBusinessProfileStepClosingMessage");
            indicesMap.put("defaultBotViewBusinessProfileStepClosingMessage", this.defaultBotViewBusinessProfileStepClosingMessageIndex);

            this.defaultBotCallBackStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotCallBackStepOpeningMessage");
            indicesMap.put("defaultBotCallBackStepOpeningMessage", this.defaultBotCallBackStepOpeningMessageIndex);

            this.defaultBotScheduleMeetingStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotScheduleMeetingStepOpeningMessage");
            indicesMap.put("defaultBotScheduleMeetingStepOpeningMessage", this.defaultBotScheduleMeetingStepOpeningMessageIndex);

            this.defaultBotLeaveMessageInputStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotLeaveMessageInputStepOpeningMessage");
            indicesMap.put("defaultBotLeaveMessageInputStepOpeningMessage", this.defaultBotLeaveMessageInputStepOpeningMessageIndex);

            this.defaultBotPostReviewStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotPostReviewStepOpeningMessage");
            indicesMap.put("defaultBotPostReviewStepOpeningMessage", this.defaultBotPostReviewStepOpeningMessageIndex);

            this.defaultBotRecommendedVendorsStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotRecommendedVendorsStepOpeningMessage");
            indicesMap.put("defaultBotRecommendedVendorsStepOpeningMessage", this.defaultBotRecommendedVendorsStepOpeningMessageIndex);

            this.defaultBotViewWhatsappLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewWhatsappLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewWhatsappLinkStepOpeningMessage", this.defaultBotViewWhatsappLinkStepOpeningMessageIndex);

            this.defaultBotViewFbLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewFbLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewFbLinkStepOpeningMessage", this.defaultBotViewFbLinkStepOpeningMessageIndex);

            this.defaultBotViewTiktokLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewTiktokLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewTiktokLinkStepOpeningMessage", this.defaultBotViewTiktokLinkStepOpeningMessageIndex);

            this.defaultBotViewInstagramLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewInstagramLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewInstagramLinkStepOpeningMessage", this.defaultBotViewInstagramLinkStepOpeningMessageIndex);

            this.defaultBotViewTwitterLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewTwitterLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewTwitterLinkStepOpeningMessage", this.defaultBotViewTwitterLinkStepOpeningMessageIndex);

            this.defaultBotViewLinkedinLinkStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewLinkedinLinkStepOpeningMessage");
            indicesMap.put("defaultBotViewLinkedinLinkStepOpeningMessage", this.defaultBotViewLinkedinLinkStepOpeningMessageIndex);

            this.defaultBotViewReviewsStepOpeningMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "defaultBotViewReviewsStepOpeningMessage");
            indicesMap.put("defaultBotViewReviewsStepOpeningMessage", this.defaultBotViewReviewsStepOpeningMessageIndex);

            this.botMessageMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botMessageMaxLength");
            indicesMap.put("botMessageMaxLength", this.botMessageMaxLengthIndex);

            this.botGreetingMessageMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botGreetingMessageMaxLength");
            indicesMap.put("botGreetingMessageMaxLength", this.botGreetingMessageMaxLengthIndex);

            this.botStepItemLabelMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botStepItemLabelMaxLength");
            indicesMap.put("botStepItemLabelMaxLength", this.botStepItemLabelMaxLengthIndex);

            this.botRecommendedVendorsMaxCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botRecommendedVendorsMaxCount");
            indicesMap.put("botRecommendedVendorsMaxCount", this.botRecommendedVendorsMaxCountIndex);

            this.botEventTypeNameMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botEventTypeNameMaxLength");
            indicesMap.put("botEventTypeNameMaxLength", this.botEventTypeNameMaxLengthIndex);

            this.botEventTypeDescriptionMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botEventTypeDescriptionMaxLength");
            indicesMap.put("botEventTypeDescriptionMaxLength", this.botEventTypeDescriptionMaxLengthIndex);

            this.tutorialsIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "tutorials");
            indicesMap.put("tutorials", this.tutorialsIndex);

            this.botPromoFooterMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botPromoFooterMessage");
            indicesMap.put("botPromoFooterMessage", this.botPromoFooterMessageIndex);

            this.botPromoFooterDynamicIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botPromoFooterDynamic");
            indicesMap.put("botPromoFooterDynamic", this.botPromoFooterDynamicIndex);

            this.contactSuggestPrimaryTextIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "contactSuggestPrimaryText");
            indicesMap.put("contactSuggestPrimaryText", this.contactSuggestPrimaryTextIndex);

            this.contactSuggestDisclaimerTextIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "contactSuggestDisclaimerText");
            indicesMap.put("contactSuggestDisclaimerText", this.contactSuggestDisclaimerTextIndex);

            this.contactSuggestButtonLabelIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "contactSuggestButtonLabel");
            indicesMap.put("contactSuggestButtonLabel", this.contactSuggestButtonLabelIndex);

            this.sharingUploadPhotosAheadNumberIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sharingUploadPhotosAheadNumber");
            indicesMap.put("sharingUploadPhotosAheadNumber", this.sharingUploadPhotosAheadNumberIndex);

            this.sharingUploadPhotosBehindNumberIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sharingUploadPhotosBehindNumber");
            indicesMap.put("sharingUploadPhotosBehindNumber", this.sharingUploadPhotosBehindNumberIndex);

            this.sharingPhotoMaxWidthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sharingPhotoMaxWidth");
            indicesMap.put("sharingPhotoMaxWidth", this.sharingPhotoMaxWidthIndex);

            this.sharingLargePhotoQualityIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sharingLargePhotoQuality");
            indicesMap.put("sharingLargePhotoQuality", this.sharingLargePhotoQualityIndex);

            this.sharingSmallPhotoQualityIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sharingSmallPhotoQuality");
            indicesMap.put("sharingSmallPhotoQuality", this.sharingSmallPhotoQualityIndex);

            this.vendorBusinessNameMinLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "vendorBusinessNameMinLength");
            indicesMap.put("vendorBusinessNameMinLength", this.vendorBusinessNameMinLengthIndex);

            this.vendorBusinessNameMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "vendorBusinessNameMaxLength");
            indicesMap.put("vendorBusinessNameMaxLength", this.vendorBusinessNameMaxLengthIndex);

            this.productServicesTitleMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "productServicesTitleMaxLength");
            indicesMap.put("productServicesTitleMaxLength", this.productServicesTitleMaxLengthIndex);

            this.productServicesDescriptionMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "productServicesDescriptionMaxLength");
            indicesMap.put("productServicesDescriptionMaxLength", this.productServicesDescriptionMaxLengthIndex);

            this.taphireDownloadLinkIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "taphireDownloadLink");
            indicesMap.put("taphireDownloadLink", this.taphireDownloadLinkIndex);

            this.sampleThemeIdIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "sampleThemeId");
            indicesMap.put("sampleThemeId", this.sampleThemeIdIndex);

            this.maxVendorBusinessCategoriesCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "maxVendorBusinessCategoriesCount");
            indicesMap.put("maxVendorBusinessCategoriesCount", this.maxVendorBusinessCategoriesCountIndex);

            this.miniWebsiteTitleMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteTitleMaxLen");
            indicesMap.put("miniWebsiteTitleMaxLen", this.miniWebsiteTitleMaxLenIndex);

            this.miniWebsiteBioMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteBioMaxLen");
            indicesMap.put("miniWebsiteBioMaxLen", this.miniWebsiteBioMaxLenIndex);

            this.miniWebsiteItemTitleMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteItemTitleMaxLen");
            indicesMap.put("miniWebsiteItemTitleMaxLen", this.miniWebsiteItemTitleMaxLenIndex);

            this.miniWebsiteAboutMeItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteAboutMeItemDefaultTitle");
            indicesMap.put("miniWebsiteAboutMeItemDefaultTitle", this.miniWebsiteAboutMeItemDefaultTitleIndex);

            this.miniWebsiteVideoItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteVideoItemDefaultTitle");
            indicesMap.put("miniWebsiteVideoItemDefaultTitle", this.miniWebsiteVideoItemDefaultTitleIndex);

            this.miniWebsiteItemContactInfoJobTitleMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteItemContactInfoJobTitleMaxLen");
            indicesMap.put("miniWebsiteItemContactInfoJobTitleMaxLen", this.miniWebsiteItemContactInfoJobTitleMaxLenIndex);

            this.miniWebsiteItemContactInfoAddressMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteItemContactInfoAddressMaxLen");
            indicesMap.put("miniWebsiteItemContactInfoAddressMaxLen", this.miniWebsiteItemContactInfoAddressMaxLenIndex);

            this.miniWebsiteWhatsappLinkItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteWhatsappLinkItemDefaultTitle");
            indicesMap.put("miniWebsiteWhatsappLinkItemDefaultTitle", this.miniWebsiteWhatsappLinkItemDefaultTitleIndex);

            this.miniWebsiteFormItemHeaderMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteFormItemHeaderMaxLen");
            indicesMap.put("miniWebsiteFormItemHeaderMaxLen", this.miniWebsiteFormItemHeaderMaxLenIndex);

            this.miniWebsiteItemTextCollapseTextMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteItemTextCollapseTextMaxLen");
            indicesMap.put("miniWebsiteItemTextCollapseTextMaxLen", this.miniWebsiteItemTextCollapseTextMaxLenIndex);

            this.miniWebsiteFormItemThankYouMessageMaxLenIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteFormItemThankYouMessageMaxLen");
            indicesMap.put("miniWebsiteFormItemThankYouMessageMaxLen", this.miniWebsiteFormItemThankYouMessageMaxLenIndex);

            this.miniWebsiteContactFormItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultTitle");
            indicesMap.put("miniWebsiteContactFormItemDefaultTitle", this.miniWebsiteContactFormItemDefaultTitleIndex);

            this.miniWebsiteFormItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteFormItemDefaultTitle");
            indicesMap.put("miniWebsiteFormItemDefaultTitle", this.miniWebsiteFormItemDefaultTitleIndex);

            this.miniWebsiteContactFormItemDefaultQuestionNameIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultQuestionName");
            indicesMap.put("miniWebsiteContactFormItemDefaultQuestionName", this.miniWebsiteContactFormItemDefaultQuestionNameIndex);

            this.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail");
            indicesMap.put("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail", this.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex);

            this.miniWebsiteContactFormItemDefaultQuestionSubjectIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultQuestionSubject");
            indicesMap.put("miniWebsiteContactFormItemDefaultQuestionSubject", this.miniWebsiteContactFormItemDefaultQuestionSubjectIndex);

            this.miniWebsiteContactFormItemDefaultQuestionMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultQuestionMessage");
            indicesMap.put("miniWebsiteContactFormItemDefaultQuestionMessage", this.miniWebsiteContactFormItemDefaultQuestionMessageIndex);

            this.miniWebsiteContactFormItemDefaultThankYouMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormItemDefaultThankYouMessage");
            indicesMap.put("miniWebsiteContactFormItemDefaultThankYouMessage", this.miniWebsiteContactFormItemDefaultThankYouMessageIndex);

            this.miniWebsiteContactFormInitItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteContactFormInitItemDefaultTitle");
            indicesMap.put("miniWebsiteContactFormInitItemDefaultTitle", this.miniWebsiteContactFormInitItemDefaultTitleIndex);

            this.socialBusinessCategoriesMaxCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialBusinessCategoriesMaxCount");
            indicesMap.put("socialBusinessCategoriesMaxCount", this.socialBusinessCategoriesMaxCountIndex);

            this.miniWebsiteItemPhotoAlbumMaxPhotosIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteItemPhotoAlbumMaxPhotos");
            indicesMap.put("miniWebsiteItemPhotoAlbumMaxPhotos", this.miniWebsiteItemPhotoAlbumMaxPhotosIndex);

            this.socialMediaMaxCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialMediaMaxCount");
            indicesMap.put("socialMediaMaxCount", this.socialMediaMaxCountIndex);

            this.socialLinksMaxCountIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialLinksMaxCount");
            indicesMap.put("socialLinksMaxCount", this.socialLinksMaxCountIndex);

            this.socialPostTitleMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialPostTitleMaxLength");
            indicesMap.put("socialPostTitleMaxLength", this.socialPostTitleMaxLengthIndex);

            this.socialPostTextMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialPostTextMaxLength");
            indicesMap.put("socialPostTextMaxLength", this.socialPostTextMaxLengthIndex);

            this.socialCommentTextMaxLengthIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialCommentTextMaxLength");
            indicesMap.put("socialCommentTextMaxLength", this.socialCommentTextMaxLengthIndex);

            this.miniWebsitePhotoAlbumItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsitePhotoAlbumItemDefaultTitle");
            indicesMap.put("miniWebsitePhotoAlbumItemDefaultTitle", this.miniWebsitePhotoAlbumItemDefaultTitleIndex);

            this.miniWebsiteViewReviewsItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteViewReviewsItemDefaultTitle");
            indicesMap.put("miniWebsiteViewReviewsItemDefaultTitle", this.miniWebsiteViewReviewsItemDefaultTitleIndex);

            this.miniWebsiteViewScheduleItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteViewScheduleItemDefaultTitle");
            indicesMap.put("miniWebsiteViewScheduleItemDefaultTitle", this.miniWebsiteViewScheduleItemDefaultTitleIndex);

            this.miniWebsiteViewAddressItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteViewAddressItemDefaultTitle");
            indicesMap.put("miniWebsiteViewAddressItemDefaultTitle", this.miniWebsiteViewAddressItemDefaultTitleIndex);

            this.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteScheduleMeetingLinkItemDefaultTitle");
            indicesMap.put("miniWebsiteScheduleMeetingLinkItemDefaultTitle", this.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex);

            this.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteScheduleMeetingInlineItemDefaultTitle");
            indicesMap.put("miniWebsiteScheduleMeetingInlineItemDefaultTitle", this.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex);

            this.miniWebsiteWriteReviewItemDefaultTitleIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteWriteReviewItemDefaultTitle");
            indicesMap.put("miniWebsiteWriteReviewItemDefaultTitle", this.miniWebsiteWriteReviewItemDefaultTitleIndex);

            this.miniWebsiteWarningDaysIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "miniWebsiteWarningDays");
            indicesMap.put("miniWebsiteWarningDays", this.miniWebsiteWarningDaysIndex);

            this.botAssistantDownloadLinkIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botAssistantDownloadLink");
            indicesMap.put("botAssistantDownloadLink", this.botAssistantDownloadLinkIndex);

            this.botAssistantPlayStoreDownloadLinkIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botAssistantPlayStoreDownloadLink");
            indicesMap.put("botAssistantPlayStoreDownloadLink", this.botAssistantPlayStoreDownloadLinkIndex);

            this.botAssistantStopMessageIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botAssistantStopMessage");
            indicesMap.put("botAssistantStopMessage", this.botAssistantStopMessageIndex);

            this.botAssistantStopMessageEmptyMenuIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "botAssistantStopMessageEmptyMenu");
            indicesMap.put("botAssistantStopMessageEmptyMenu", this.botAssistantStopMessageEmptyMenuIndex);

            this.googleConnectUrlStringIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "googleConnectUrlString");
            indicesMap.put("googleConnectUrlString", this.googleConnectUrlStringIndex);

            this.growNetworkShareImageENIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "growNetworkShareImageEN");
            indicesMap.put("growNetworkShareImageEN", this.growNetworkShareImageENIndex);

            this.growNetworkShareImageHEIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "growNetworkShareImageHE");
            indicesMap.put("growNetworkShareImageHE", this.growNetworkShareImageHEIndex);

            this.growNetworkShareImageROIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "growNetworkShareImageRO");
            indicesMap.put("growNetworkShareImageRO", this.growNetworkShareImageROIndex);

            this.socialShareImageHeaderENIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageHeaderEN");
            indicesMap.put("socialShareImageHeaderEN", this.socialShareImageHeaderENIndex);

            this.socialShareImageHeaderHEIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageHeaderHE");
            indicesMap.put("socialShareImageHeaderHE", this.socialShareImageHeaderHEIndex);

            this.socialShareImageHeaderROIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageHeaderRO");
            indicesMap.put("socialShareImageHeaderRO", this.socialShareImageHeaderROIndex);

            this.socialShareImageCardENIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageCardEN");
            indicesMap.put("socialShareImageCardEN", this.socialShareImageCardENIndex);

            this.socialShareImageCardHEIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageCardHE");
            indicesMap.put("socialShareImageCardHE", this.socialShareImageCardHEIndex);

            this.socialShareImageCardROIndex = getValidColumnIndex(path, table, "SettingsDataRealmObject", "socialShareImageCardRO");
            indicesMap.put("socialShareImageCardRO", this.socialShareImageCardROIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final SettingsDataRealmObjectColumnInfo columnInfo;
    private RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIconsRealmList;
    private RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptionsRealmList;
    private RealmList<InvitePrizeRealmObject> invitePrizesRealmList;
    private RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplatesRealmList;
    private RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplatesRealmList;
    private RealmList<GroupSettingsTemplateStringValueRealmObject> tutorialsRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("leftAloneAutoDisconnectTimeout");
        fieldNames.add("leftAloneOnOthersPhoneCallAutoDisconnectTimeout");
        fieldNames.add("leftAloneOnOthersReconnectAutoDisconnectTimeout");
        fieldNames.add("temporaryDisconnectedTimeout");
        fieldNames.add("autoDisconnectTimeoutOnNeverLiveGroup");
        fieldNames.add("groupConnectionDelay");
        fieldNames.add("supportedFileTypes");
        fieldNames.add("contactSuggestShow");
        fieldNames.add("consolidatedNotificationRefreshTime");
        fieldNames.add("fileExtensionToIcons");
        fieldNames.add("defaultFileIcon");
        fieldNames.add("groupListPageSize");
        fieldNames.add("groupSearchPageSize");
        fieldNames.add("userListAndSearchPageSize");
        fieldNames.add("userDirectoryPageSize");
        fieldNames.add("messagingPageSize");
        fieldNames.add("exploreGroupsPageSize");
        fieldNames.add("defaultInviteFriendEmailSubject");
        fieldNames.add("defaultInviteFriendEmailBody");
        fieldNames.add("defaultThemeId");
        fieldNames.add("contactsAppSiteLink");
        fieldNames.add("mimeTypeFileDescriptions");
        fieldNames.add("guessUserGeolocation");
        fieldNames.add("defaultSearchRadiusMiles");
        fieldNames.add("mainExploreSectionGroupsLimit");
        fieldNames.add("userAboutMaxLength");
        fieldNames.add("groupNameMaxLength");
        fieldNames.add("userCollectionMaxFileSizeInBytes");
        fieldNames.add("userCollectionMaxFileCaptionLength");
        fieldNames.add("secureFilesBaseUrlString");
        fieldNames.add("guestUserEnabled");
        fieldNames.add("userFirstNameMaxLength");
        fieldNames.add("userFirstNameMinLength");
        fieldNames.add("userLastNameMaxLength");
        fieldNames.add("userLastNameMinLength");
        fieldNames.add("passwordMinLength");
        fieldNames.add("passwordMaxLength");
        fieldNames.add("supportedMediaTypes");
        fieldNames.add("mediaSharingEnabled");
        fieldNames.add("callFeedbackTookActionDelay");
        fieldNames.add("callFeedbackRingingPeriod");
        fieldNames.add("missedCallTemplate");
        fieldNames.add("showUserMissedCallInGroupTimeLimit");
        fieldNames.add("maxUsersInGroup");
        fieldNames.add("defaultProfileBackgroundPicture");
        fieldNames.add("invitePrizes");
        fieldNames.add("pointsForInvite");
        fieldNames.add("pointsForInvitedContactJoined");
        fieldNames.add("aiBotSystemDown");
        fieldNames.add("aiBotExampleUserIds");
        fieldNames.add("aiBotPerChatMaxAnswersCount");
        fieldNames.add("aiBotMessageMaxLen");
        fieldNames.add("aiBotDailyChatAnswersLeft");
        fieldNames.add("aiBotDailyChatMaxAnswersCount");
        fieldNames.add("aiBotCustomFactsMaxCount");
        fieldNames.add("aiBotCustomFactMaxLen");
        fieldNames.add("defaultCreateGroupTypeRaw");
        fieldNames.add("liveConfiguratorRaw");
        fieldNames.add("aiBotChatFooterMessage");
        fieldNames.add("defaultInviteProviderEmailSubject");
        fieldNames.add("defaultInviteProviderEmailBody");
        fieldNames.add("customerSupportId");
        fieldNames.add("groupSettingsStringTemplates");
        fieldNames.add("groupSettingsBoolTemplates");
        fieldNames.add("subscriptionTeaserMessage");
        fieldNames.add("firebaseWebApiKey");
        fieldNames.add("maxAddAsVendorRequestBulkSelection");
        fieldNames.add("maxAskAboutVendorSelection");
        fieldNames.add("maxAskFriendsMessageLength");
        fieldNames.add("massMessagesRecipientsMaxLength");
        fieldNames.add("maxGroupsForUser");
        fieldNames.add("callFeedbackMissedCallPeriod");
        fieldNames.add("callFeedbackMissedCallNotificationPeriod");
        fieldNames.add("jobOfferMinPaymentAmount");
        fieldNames.add("jobOfferMaxPaymentAmount");
        fieldNames.add("jobOfferFeePercentage");
        fieldNames.add("jobActionCommentMaxLength");
        fieldNames.add("jobReviewMaxAttachmentsCount");
        fieldNames.add("jobReviewMaxFileSizeInBytes");
        fieldNames.add("userAndGroupPictureEdgeLength");
        fieldNames.add("maxAvatarImageSizeInBytes");
        fieldNames.add("paymentRequestMinTaxPercent");
        fieldNames.add("paymentRequestMaxTaxPercent");
        fieldNames.add("paymentRequestMinShippingAndHandlingAmount");
        fieldNames.add("paymentRequestMaxShippingAndHandlingAmount");
        fieldNames.add("paymentRequestMinDiscountAmount");
        fieldNames.add("paymentRequestMaxDiscountAmount");
        fieldNames.add("paymentRequestMaxLineItemsCount");
        fieldNames.add("paymentRequestMaxLineItemQuantity");
        fieldNames.add("botAboutMeStepChoiceLabel");
        fieldNames.add("botViewScheduleStepChoiceLabel");
        fieldNames.add("botLeaveMessageStepChoiceLabel");
        fieldNames.add("botViewAddressStepChoiceLabel");
        fieldNames.add("botViewBusinessProfileStepChoiceLabel");
        fieldNames.add("botViewReviewsStepChoiceLabel");
        fieldNames.add("botScheduleMeetingStepChoiceLabel");
        fieldNames.add("botCallBackStepChoiceLabel");
        fieldNames.add("botViewDealStepChoiceLabel");
        fieldNames.add("botViewWorkExamplesStepChoiceLabel");
        fieldNames.add("botPostReviewStepChoiceLabel");
        fieldNames.add("botViewRecommendedVendorsStepChoiceLabel");
        fieldNames.add("botViewWebsiteStepChoiceLabel");
        fieldNames.add("botViewLinkedinLinkStepChoiceLabel");
        fieldNames.add("botViewFbLinkStepChoiceLabel");
        fieldNames.add("botViewWhatsappLinkStepChoiceLabel");
        fieldNames.add("botViewInstagramLinkStepChoiceLabel");
        fieldNames.add("botViewTiktokLinkStepChoiceLabel");
        fieldNames.add("botViewTwitterLinkStepChoiceLabel");
        fieldNames.add("defaultBotChoiceStepChoiceOpeningMessage");
        fieldNames.add("defaultBotFormStepClosingMessage");
        fieldNames.add("defaultBotLeaveMessageStepClosingMessage");
        fieldNames.add("defaultBotViewBusinessProfileStepClosingMessage");
        fieldNames.add("defaultBotCallBackStepOpeningMessage");
        fieldNames.add("defaultBotScheduleMeetingStepOpeningMessage");
        fieldNames.add("defaultBotLeaveMessageInputStepOpeningMessage");
        fieldNames.add("defaultBotPostReviewStepOpeningMessage");
        fieldNames.add("defaultBotRecommendedVendorsStepOpeningMessage");
        fieldNames.add("defaultBotViewWhatsappLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewFbLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewTiktokLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewInstagramLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewTwitterLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewLinkedinLinkStepOpeningMessage");
        fieldNames.add("defaultBotViewReviewsStepOpeningMessage");
        fieldNames.add("botMessageMaxLength");
        fieldNames.add("botGreetingMessageMaxLength");
        fieldNames.add("botStepItemLabelMaxLength");
        fieldNames.add("botRecommendedVendorsMaxCount");
        fieldNames.add("botEventTypeNameMaxLength");
        fieldNames.add("botEventTypeDescriptionMaxLength");
        fieldNames.add("tutorials");
        fieldNames.add("botPromoFooterMessage");
        fieldNames.add("botPromoFooterDynamic");
        fieldNames.add("contactSuggestPrimaryText");
        fieldNames.add("contactSuggestDisclaimerText");
        fieldNames.add("contactSuggestButtonLabel");
        fieldNames.add("sharingUploadPhotosAheadNumber");
        fieldNames.add("sharingUploadPhotosBehindNumber");
        fieldNames.add("sharingPhotoMaxWidth");
        fieldNames.add("sharingLargePhotoQuality");
        fieldNames.add("sharingSmallPhotoQuality");
        fieldNames.add("vendorBusinessNameMinLength");
        fieldNames.add("vendorBusinessNameMaxLength");
        fieldNames.add("productServicesTitleMaxLength");
        fieldNames.add("productServicesDescriptionMaxLength");
        fieldNames.add("taphireDownloadLink");
        fieldNames.add("sampleThemeId");
        fieldNames.add("maxVendorBusinessCategoriesCount");
        fieldNames.add("miniWebsiteTitleMaxLen");
        fieldNames.add("miniWebsiteBioMaxLen");
        fieldNames.add("miniWebsiteItemTitleMaxLen");
        fieldNames.add("miniWebsiteAboutMeItemDefaultTitle");
        fieldNames.add("miniWebsiteVideoItemDefaultTitle");
        fieldNames.add("miniWebsiteItemContactInfoJobTitleMaxLen");
        fieldNames.add("miniWebsiteItemContactInfoAddressMaxLen");
        fieldNames.add("miniWebsiteWhatsappLinkItemDefaultTitle");
        fieldNames.add("miniWebsiteFormItemHeaderMaxLen");
        fieldNames.add("miniWebsiteItemTextCollapseTextMaxLen");
        fieldNames.add("miniWebsiteFormItemThankYouMessageMaxLen");
        fieldNames.add("miniWebsiteContactFormItemDefaultTitle");
        fieldNames.add("miniWebsiteFormItemDefaultTitle");
        fieldNames.add("miniWebsiteContactFormItemDefaultQuestionName");
        fieldNames.add("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail");
        fieldNames.add("miniWebsiteContactFormItemDefaultQuestionSubject");
        fieldNames.add("miniWebsiteContactFormItemDefaultQuestionMessage");
        fieldNames.add("miniWebsiteContactFormItemDefaultThankYouMessage");
        fieldNames.add("miniWebsiteContactFormInitItemDefaultTitle");
        fieldNames.add("socialBusinessCategoriesMaxCount");
        fieldNames.add("miniWebsiteItemPhotoAlbumMaxPhotos");
        fieldNames.add("socialMediaMaxCount");
        fieldNames.add("socialLinksMaxCount");
        fieldNames.add("socialPostTitleMaxLength");
        fieldNames.add("socialPostTextMaxLength");
        fieldNames.add("socialCommentTextMaxLength");
        fieldNames.add("miniWebsitePhotoAlbumItemDefaultTitle");
        fieldNames.add("miniWebsiteViewReviewsItemDefaultTitle");
        fieldNames.add("miniWebsiteViewScheduleItemDefaultTitle");
        fieldNames.add("miniWebsiteViewAddressItemDefaultTitle");
        fieldNames.add("miniWebsiteScheduleMeetingLinkItemDefaultTitle");
        fieldNames.add("miniWebsiteScheduleMeetingInlineItemDefaultTitle");
        fieldNames.add("miniWebsiteWriteReviewItemDefaultTitle");
        fieldNames.add("miniWebsiteWarningDays");
        fieldNames.add("botAssistantDownloadLink");
        fieldNames.add("botAssistantPlayStoreDownloadLink");
        fieldNames.add("botAssistantStopMessage");
        fieldNames.add("botAssistantStopMessageEmptyMenu");
        fieldNames.add("googleConnectUrlString");
        fieldNames.add("growNetworkShareImageEN");
        fieldNames.add("growNetworkShareImageHE");
        fieldNames.add("growNetworkShareImageRO");
        fieldNames.add("socialShareImageHeaderEN");
        fieldNames.add("socialShareImageHeaderHE");
        fieldNames.add("socialShareImageHeaderRO");
        fieldNames.add("socialShareImageCardEN");
        fieldNames.add("socialShareImageCardHE");
        fieldNames.add("socialShareImageCardRO");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SettingsDataRealmObjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SettingsDataRealmObjectColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int realmGet$leftAloneAutoDisconnectTimeout() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.leftAloneAutoDisconnectTimeoutIndex);
    }

    public void realmSet$leftAloneAutoDisconnectTimeout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.leftAloneAutoDisconnectTimeoutIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex);
    }

    public void realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex);
    }

    public void realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$temporaryDisconnectedTimeout() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.temporaryDisconnectedTimeoutIndex);
    }

    public void realmSet$temporaryDisconnectedTimeout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.temporaryDisconnectedTimeoutIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$autoDisconnectTimeoutOnNeverLiveGroup() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.autoDisconnectTimeoutOnNeverLiveGroupIndex);
    }

    public void realmSet$autoDisconnectTimeoutOnNeverLiveGroup(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.autoDisconnectTimeoutOnNeverLiveGroupIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupConnectionDelay() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupConnectionDelayIndex);
    }

    public void realmSet$groupConnectionDelay(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupConnectionDelayIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$supportedFileTypes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.supportedFileTypesIndex);
    }

    public void realmSet$supportedFileTypes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.supportedFileTypesIndex);
            return;
        }
        row.setString(columnInfo.supportedFileTypesIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$contactSuggestShow() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.contactSuggestShowIndex);
    }

    public void realmSet$contactSuggestShow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.contactSuggestShowIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$consolidatedNotificationRefreshTime() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.consolidatedNotificationRefreshTimeIndex);
    }

    public void realmSet$consolidatedNotificationRefreshTime(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.consolidatedNotificationRefreshTimeIndex, value);
    }

    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$fileExtensionToIcons() {
        realm.checkIfValid();
        if (fileExtensionToIconsRealmList != null) {
            return fileExtensionToIconsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.fileExtensionToIconsIndex);
            fileExtensionToIconsRealmList = new RealmList<GroupSettingsTemplateStringValueRealmObject>(GroupSettingsTemplateStringValueRealmObject.class, linkView, realm);
            return fileExtensionToIconsRealmList;
        }
    }

    public void realmSet$fileExtensionToIcons(RealmList<GroupSettingsTemplateStringValueRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.fileExtensionToIconsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultFileIcon() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultFileIconIndex);
    }

    public void realmSet$defaultFileIcon(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultFileIconIndex);
            return;
        }
        row.setString(columnInfo.defaultFileIconIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupListPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupListPageSizeIndex);
    }

    public void realmSet$groupListPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupListPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupSearchPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupSearchPageSizeIndex);
    }

    public void realmSet$groupSearchPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupSearchPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userListAndSearchPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userListAndSearchPageSizeIndex);
    }

    public void realmSet$userListAndSearchPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userListAndSearchPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userDirectoryPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userDirectoryPageSizeIndex);
    }

    public void realmSet$userDirectoryPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userDirectoryPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$messagingPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.messagingPageSizeIndex);
    }

    public void realmSet$messagingPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.messagingPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$exploreGroupsPageSize() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.exploreGroupsPageSizeIndex);
    }

    public void realmSet$exploreGroupsPageSize(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.exploreGroupsPageSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultInviteFriendEmailSubject() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultInviteFriendEmailSubjectIndex);
    }

    public void realmSet$defaultInviteFriendEmailSubject(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultInviteFriendEmailSubjectIndex);
            return;
        }
        row.setString(columnInfo.defaultInviteFriendEmailSubjectIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultInviteFriendEmailBody() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultInviteFriendEmailBodyIndex);
    }

    public void realmSet$defaultInviteFriendEmailBody(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultInviteFriendEmailBodyIndex);
            return;
        }
        row.setString(columnInfo.defaultInviteFriendEmailBodyIndex, value);
    }

    public ThemeIdRealmObject realmGet$defaultThemeId() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.defaultThemeIdIndex)) {
            return null;
        }
        return realm.get(ThemeIdRealmObject.class, row.getLink(columnInfo.defaultThemeIdIndex));
    }

    public void realmSet$defaultThemeId(ThemeIdRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.defaultThemeIdIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.defaultThemeIdIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$contactsAppSiteLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contactsAppSiteLinkIndex);
    }

    public void realmSet$contactsAppSiteLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contactsAppSiteLinkIndex);
            return;
        }
        row.setString(columnInfo.contactsAppSiteLinkIndex, value);
    }

    public RealmList<MimeTypeFileDescriptionRealmObject> realmGet$mimeTypeFileDescriptions() {
        realm.checkIfValid();
        if (mimeTypeFileDescriptionsRealmList != null) {
            return mimeTypeFileDescriptionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.mimeTypeFileDescriptionsIndex);
            mimeTypeFileDescriptionsRealmList = new RealmList<MimeTypeFileDescriptionRealmObject>(MimeTypeFileDescriptionRealmObject.class, linkView, realm);
            return mimeTypeFileDescriptionsRealmList;
        }
    }

    public void realmSet$mimeTypeFileDescriptions(RealmList<MimeTypeFileDescriptionRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.mimeTypeFileDescriptionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$guessUserGeolocation() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.guessUserGeolocationIndex);
    }

    public void realmSet$guessUserGeolocation(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.guessUserGeolocationIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$defaultSearchRadiusMiles() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.defaultSearchRadiusMilesIndex);
    }

    public void realmSet$defaultSearchRadiusMiles(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.defaultSearchRadiusMilesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$mainExploreSectionGroupsLimit() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.mainExploreSectionGroupsLimitIndex);
    }

    public void realmSet$mainExploreSectionGroupsLimit(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.mainExploreSectionGroupsLimitIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userAboutMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userAboutMaxLengthIndex);
    }

    public void realmSet$userAboutMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userAboutMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupNameMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupNameMaxLengthIndex);
    }

    public void realmSet$groupNameMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupNameMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userCollectionMaxFileSizeInBytes() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userCollectionMaxFileSizeInBytesIndex);
    }

    public void realmSet$userCollectionMaxFileSizeInBytes(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userCollectionMaxFileSizeInBytesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userCollectionMaxFileCaptionLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userCollectionMaxFileCaptionLengthIndex);
    }

    public void realmSet$userCollectionMaxFileCaptionLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userCollectionMaxFileCaptionLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$secureFilesBaseUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.secureFilesBaseUrlStringIndex);
    }

    public void realmSet$secureFilesBaseUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.secureFilesBaseUrlStringIndex);
            return;
        }
        row.setString(columnInfo.secureFilesBaseUrlStringIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$guestUserEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.guestUserEnabledIndex);
    }

    public void realmSet$guestUserEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.guestUserEnabledIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userFirstNameMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userFirstNameMaxLengthIndex);
    }

    public void realmSet$userFirstNameMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userFirstNameMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userFirstNameMinLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userFirstNameMinLengthIndex);
    }

    public void realmSet$userFirstNameMinLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userFirstNameMinLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userLastNameMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userLastNameMaxLengthIndex);
    }

    public void realmSet$userLastNameMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userLastNameMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userLastNameMinLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userLastNameMinLengthIndex);
    }

    public void realmSet$userLastNameMinLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userLastNameMinLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$passwordMinLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.passwordMinLengthIndex);
    }

    public void realmSet$passwordMinLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.passwordMinLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$passwordMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.passwordMaxLengthIndex);
    }

    public void realmSet$passwordMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.passwordMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$supportedMediaTypes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.supportedMediaTypesIndex);
    }

    public void realmSet$supportedMediaTypes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.supportedMediaTypesIndex);
            return;
        }
        row.setString(columnInfo.supportedMediaTypesIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mediaSharingEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.mediaSharingEnabledIndex);
    }

    public void realmSet$mediaSharingEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.mediaSharingEnabledIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$callFeedbackTookActionDelay() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.callFeedbackTookActionDelayIndex);
    }

    public void realmSet$callFeedbackTookActionDelay(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.callFeedbackTookActionDelayIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$callFeedbackRingingPeriod() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.callFeedbackRingingPeriodIndex);
    }

    public void realmSet$callFeedbackRingingPeriod(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.callFeedbackRingingPeriodIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$missedCallTemplate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.missedCallTemplateIndex);
    }

    public void realmSet$missedCallTemplate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.missedCallTemplateIndex);
            return;
        }
        row.setString(columnInfo.missedCallTemplateIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$showUserMissedCallInGroupTimeLimit() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.showUserMissedCallInGroupTimeLimitIndex);
    }

    public void realmSet$showUserMissedCallInGroupTimeLimit(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.showUserMissedCallInGroupTimeLimitIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxUsersInGroup() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxUsersInGroupIndex);
    }

    public void realmSet$maxUsersInGroup(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxUsersInGroupIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultProfileBackgroundPicture() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultProfileBackgroundPictureIndex);
    }

    public void realmSet$defaultProfileBackgroundPicture(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultProfileBackgroundPictureIndex);
            return;
        }
        row.setString(columnInfo.defaultProfileBackgroundPictureIndex, value);
    }

    public RealmList<InvitePrizeRealmObject> realmGet$invitePrizes() {
        realm.checkIfValid();
        if (invitePrizesRealmList != null) {
            return invitePrizesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.invitePrizesIndex);
            invitePrizesRealmList = new RealmList<InvitePrizeRealmObject>(InvitePrizeRealmObject.class, linkView, realm);
            return invitePrizesRealmList;
        }
    }

    public void realmSet$invitePrizes(RealmList<InvitePrizeRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.invitePrizesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$pointsForInvite() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.pointsForInviteIndex);
    }

    public void realmSet$pointsForInvite(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.pointsForInviteIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$pointsForInvitedContactJoined() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.pointsForInvitedContactJoinedIndex);
    }

    public void realmSet$pointsForInvitedContactJoined(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.pointsForInvitedContactJoinedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$aiBotSystemDown() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.aiBotSystemDownIndex);
    }

    public void realmSet$aiBotSystemDown(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.aiBotSystemDownIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$aiBotExampleUserIds() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiBotExampleUserIdsIndex);
    }

    public void realmSet$aiBotExampleUserIds(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiBotExampleUserIdsIndex);
            return;
        }
        row.setString(columnInfo.aiBotExampleUserIdsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotPerChatMaxAnswersCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotPerChatMaxAnswersCountIndex);
    }

    public void realmSet$aiBotPerChatMaxAnswersCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotPerChatMaxAnswersCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotMessageMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotMessageMaxLenIndex);
    }

    public void realmSet$aiBotMessageMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotMessageMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotDailyChatAnswersLeft() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotDailyChatAnswersLeftIndex);
    }

    public void realmSet$aiBotDailyChatAnswersLeft(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotDailyChatAnswersLeftIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotDailyChatMaxAnswersCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotDailyChatMaxAnswersCountIndex);
    }

    public void realmSet$aiBotDailyChatMaxAnswersCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotDailyChatMaxAnswersCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotCustomFactsMaxCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotCustomFactsMaxCountIndex);
    }

    public void realmSet$aiBotCustomFactsMaxCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotCustomFactsMaxCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aiBotCustomFactMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.aiBotCustomFactMaxLenIndex);
    }

    public void realmSet$aiBotCustomFactMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.aiBotCustomFactMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultCreateGroupTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultCreateGroupTypeRawIndex);
    }

    public void realmSet$defaultCreateGroupTypeRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultCreateGroupTypeRawIndex);
            return;
        }
        row.setString(columnInfo.defaultCreateGroupTypeRawIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$liveConfiguratorRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.liveConfiguratorRawIndex);
    }

    public void realmSet$liveConfiguratorRaw(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.liveConfiguratorRawIndex);
            return;
        }
        row.setString(columnInfo.liveConfiguratorRawIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$aiBotChatFooterMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aiBotChatFooterMessageIndex);
    }

    public void realmSet$aiBotChatFooterMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aiBotChatFooterMessageIndex);
            return;
        }
        row.setString(columnInfo.aiBotChatFooterMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultInviteProviderEmailSubject() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultInviteProviderEmailSubjectIndex);
    }

    public void realmSet$defaultInviteProviderEmailSubject(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultInviteProviderEmailSubjectIndex);
            return;
        }
        row.setString(columnInfo.defaultInviteProviderEmailSubjectIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultInviteProviderEmailBody() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultInviteProviderEmailBodyIndex);
    }

    public void realmSet$defaultInviteProviderEmailBody(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultInviteProviderEmailBodyIndex);
            return;
        }
        row.setString(columnInfo.defaultInviteProviderEmailBodyIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$customerSupportId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customerSupportIdIndex);
    }

    public void realmSet$customerSupportId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customerSupportIdIndex);
            return;
        }
        row.setString(columnInfo.customerSupportIdIndex, value);
    }

    public RealmList<GroupSettingsStringTemplateRealmObject> realmGet$groupSettingsStringTemplates() {
        realm.checkIfValid();
        if (groupSettingsStringTemplatesRealmList != null) {
            return groupSettingsStringTemplatesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.groupSettingsStringTemplatesIndex);
            groupSettingsStringTemplatesRealmList = new RealmList<GroupSettingsStringTemplateRealmObject>(GroupSettingsStringTemplateRealmObject.class, linkView, realm);
            return groupSettingsStringTemplatesRealmList;
        }
    }

    public void realmSet$groupSettingsStringTemplates(RealmList<GroupSettingsStringTemplateRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.groupSettingsStringTemplatesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    public RealmList<GroupSettingsBoolTemplateRealmObject> realmGet$groupSettingsBoolTemplates() {
        realm.checkIfValid();
        if (groupSettingsBoolTemplatesRealmList != null) {
            return groupSettingsBoolTemplatesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.groupSettingsBoolTemplatesIndex);
            groupSettingsBoolTemplatesRealmList = new RealmList<GroupSettingsBoolTemplateRealmObject>(GroupSettingsBoolTemplateRealmObject.class, linkView, realm);
            return groupSettingsBoolTemplatesRealmList;
        }
    }

    public void realmSet$groupSettingsBoolTemplates(RealmList<GroupSettingsBoolTemplateRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.groupSettingsBoolTemplatesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$subscriptionTeaserMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.subscriptionTeaserMessageIndex);
    }

    public void realmSet$subscriptionTeaserMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.subscriptionTeaserMessageIndex);
            return;
        }
        row.setString(columnInfo.subscriptionTeaserMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$firebaseWebApiKey() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.firebaseWebApiKeyIndex);
    }

    public void realmSet$firebaseWebApiKey(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.firebaseWebApiKeyIndex);
            return;
        }
        row.setString(columnInfo.firebaseWebApiKeyIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxAddAsVendorRequestBulkSelection() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxAddAsVendorRequestBulkSelectionIndex);
    }

    public void realmSet$maxAddAsVendorRequestBulkSelection(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxAddAsVendorRequestBulkSelectionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxAskAboutVendorSelection() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxAskAboutVendorSelectionIndex);
    }

    public void realmSet$maxAskAboutVendorSelection(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxAskAboutVendorSelectionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxAskFriendsMessageLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxAskFriendsMessageLengthIndex);
    }

    public void realmSet$maxAskFriendsMessageLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxAskFriendsMessageLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$massMessagesRecipientsMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.massMessagesRecipientsMaxLengthIndex);
    }

    public void realmSet$massMessagesRecipientsMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.massMessagesRecipientsMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxGroupsForUser() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxGroupsForUserIndex);
    }

    public void realmSet$maxGroupsForUser(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxGroupsForUserIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$callFeedbackMissedCallPeriod() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.callFeedbackMissedCallPeriodIndex);
    }

    public void realmSet$callFeedbackMissedCallPeriod(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.callFeedbackMissedCallPeriodIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$callFeedbackMissedCallNotificationPeriod() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.callFeedbackMissedCallNotificationPeriodIndex);
    }

    public void realmSet$callFeedbackMissedCallNotificationPeriod(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.callFeedbackMissedCallNotificationPeriodIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$jobOfferMinPaymentAmount() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.jobOfferMinPaymentAmountIndex);
    }

    public void realmSet$jobOfferMinPaymentAmount(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.jobOfferMinPaymentAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$jobOfferMaxPaymentAmount() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.jobOfferMaxPaymentAmountIndex);
    }

    public void realmSet$jobOfferMaxPaymentAmount(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.jobOfferMaxPaymentAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$jobOfferFeePercentage() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.jobOfferFeePercentageIndex);
    }

    public void realmSet$jobOfferFeePercentage(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.jobOfferFeePercentageIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$jobActionCommentMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.jobActionCommentMaxLengthIndex);
    }

    public void realmSet$jobActionCommentMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.jobActionCommentMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$jobReviewMaxAttachmentsCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.jobReviewMaxAttachmentsCountIndex);
    }

    public void realmSet$jobReviewMaxAttachmentsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.jobReviewMaxAttachmentsCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$jobReviewMaxFileSizeInBytes() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.jobReviewMaxFileSizeInBytesIndex);
    }

    public void realmSet$jobReviewMaxFileSizeInBytes(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.jobReviewMaxFileSizeInBytesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userAndGroupPictureEdgeLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.userAndGroupPictureEdgeLengthIndex);
    }

    public void realmSet$userAndGroupPictureEdgeLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userAndGroupPictureEdgeLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxAvatarImageSizeInBytes() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxAvatarImageSizeInBytesIndex);
    }

    public void realmSet$maxAvatarImageSizeInBytes(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxAvatarImageSizeInBytesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMinTaxPercent() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMinTaxPercentIndex);
    }

    public void realmSet$paymentRequestMinTaxPercent(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMinTaxPercentIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMaxTaxPercent() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMaxTaxPercentIndex);
    }

    public void realmSet$paymentRequestMaxTaxPercent(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMaxTaxPercentIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMinShippingAndHandlingAmount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMinShippingAndHandlingAmountIndex);
    }

    public void realmSet$paymentRequestMinShippingAndHandlingAmount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMinShippingAndHandlingAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMaxShippingAndHandlingAmount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMaxShippingAndHandlingAmountIndex);
    }

    public void realmSet$paymentRequestMaxShippingAndHandlingAmount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMaxShippingAndHandlingAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMinDiscountAmount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMinDiscountAmountIndex);
    }

    public void realmSet$paymentRequestMinDiscountAmount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMinDiscountAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMaxDiscountAmount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMaxDiscountAmountIndex);
    }

    public void realmSet$paymentRequestMaxDiscountAmount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMaxDiscountAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMaxLineItemsCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMaxLineItemsCountIndex);
    }

    public void realmSet$paymentRequestMaxLineItemsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMaxLineItemsCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$paymentRequestMaxLineItemQuantity() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.paymentRequestMaxLineItemQuantityIndex);
    }

    public void realmSet$paymentRequestMaxLineItemQuantity(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.paymentRequestMaxLineItemQuantityIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botAboutMeStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botAboutMeStepChoiceLabelIndex);
    }

    public void realmSet$botAboutMeStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botAboutMeStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botAboutMeStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewScheduleStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewScheduleStepChoiceLabelIndex);
    }

    public void realmSet$botViewScheduleStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewScheduleStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewScheduleStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botLeaveMessageStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botLeaveMessageStepChoiceLabelIndex);
    }

    public void realmSet$botLeaveMessageStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botLeaveMessageStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botLeaveMessageStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewAddressStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewAddressStepChoiceLabelIndex);
    }

    public void realmSet$botViewAddressStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewAddressStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewAddressStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewBusinessProfileStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewBusinessProfileStepChoiceLabelIndex);
    }

    public void realmSet$botViewBusinessProfileStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewBusinessProfileStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewBusinessProfileStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewReviewsStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewReviewsStepChoiceLabelIndex);
    }

    public void realmSet$botViewReviewsStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewReviewsStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewReviewsStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botScheduleMeetingStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botScheduleMeetingStepChoiceLabelIndex);
    }

    public void realmSet$botScheduleMeetingStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botScheduleMeetingStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botScheduleMeetingStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botCallBackStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botCallBackStepChoiceLabelIndex);
    }

    public void realmSet$botCallBackStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botCallBackStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botCallBackStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewDealStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewDealStepChoiceLabelIndex);
    }

    public void realmSet$botViewDealStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewDealStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewDealStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewWorkExamplesStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewWorkExamplesStepChoiceLabelIndex);
    }

    public void realmSet$botViewWorkExamplesStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewWorkExamplesStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewWorkExamplesStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botPostReviewStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botPostReviewStepChoiceLabelIndex);
    }

    public void realmSet$botPostReviewStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botPostReviewStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botPostReviewStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewRecommendedVendorsStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewRecommendedVendorsStepChoiceLabelIndex);
    }

    public void realmSet$botViewRecommendedVendorsStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewRecommendedVendorsStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewRecommendedVendorsStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewWebsiteStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewWebsiteStepChoiceLabelIndex);
    }

    public void realmSet$botViewWebsiteStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewWebsiteStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewWebsiteStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewLinkedinLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewLinkedinLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewLinkedinLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewLinkedinLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewLinkedinLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewFbLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewFbLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewFbLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewFbLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewFbLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewWhatsappLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewWhatsappLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewWhatsappLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewWhatsappLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewWhatsappLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewInstagramLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewInstagramLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewInstagramLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewInstagramLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewInstagramLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewTiktokLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewTiktokLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewTiktokLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewTiktokLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewTiktokLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botViewTwitterLinkStepChoiceLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botViewTwitterLinkStepChoiceLabelIndex);
    }

    public void realmSet$botViewTwitterLinkStepChoiceLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botViewTwitterLinkStepChoiceLabelIndex);
            return;
        }
        row.setString(columnInfo.botViewTwitterLinkStepChoiceLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotChoiceStepChoiceOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotChoiceStepChoiceOpeningMessageIndex);
    }

    public void realmSet$defaultBotChoiceStepChoiceOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotChoiceStepChoiceOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotChoiceStepChoiceOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotFormStepClosingMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotFormStepClosingMessageIndex);
    }

    public void realmSet$defaultBotFormStepClosingMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotFormStepClosingMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotFormStepClosingMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotLeaveMessageStepClosingMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotLeaveMessageStepClosingMessageIndex);
    }

    public void realmSet$defaultBotLeaveMessageStepClosingMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotLeaveMessageStepClosingMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotLeaveMessageStepClosingMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewBusinessProfileStepClosingMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewBusinessProfileStepClosingMessageIndex);
    }

    public void realmSet$defaultBotViewBusinessProfileStepClosingMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewBusinessProfileStepClosingMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewBusinessProfileStepClosingMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotCallBackStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotCallBackStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotCallBackStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotCallBackStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotCallBackStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotScheduleMeetingStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotScheduleMeetingStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotScheduleMeetingStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotScheduleMeetingStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotScheduleMeetingStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotLeaveMessageInputStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotLeaveMessageInputStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotLeaveMessageInputStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotLeaveMessageInputStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotLeaveMessageInputStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotPostReviewStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotPostReviewStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotPostReviewStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotPostReviewStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotPostReviewStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotRecommendedVendorsStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotRecommendedVendorsStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotRecommendedVendorsStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotRecommendedVendorsStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotRecommendedVendorsStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewWhatsappLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewWhatsappLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewWhatsappLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewWhatsappLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewFbLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewFbLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewFbLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewFbLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewFbLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewTiktokLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewTiktokLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewTiktokLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewTiktokLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewTiktokLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewInstagramLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewInstagramLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewInstagramLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewInstagramLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewInstagramLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewTwitterLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewTwitterLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewTwitterLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewTwitterLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewTwitterLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewLinkedinLinkStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewLinkedinLinkStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewLinkedinLinkStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewLinkedinLinkStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultBotViewReviewsStepOpeningMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultBotViewReviewsStepOpeningMessageIndex);
    }

    public void realmSet$defaultBotViewReviewsStepOpeningMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultBotViewReviewsStepOpeningMessageIndex);
            return;
        }
        row.setString(columnInfo.defaultBotViewReviewsStepOpeningMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botMessageMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botMessageMaxLengthIndex);
    }

    public void realmSet$botMessageMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botMessageMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botGreetingMessageMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botGreetingMessageMaxLengthIndex);
    }

    public void realmSet$botGreetingMessageMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botGreetingMessageMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botStepItemLabelMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botStepItemLabelMaxLengthIndex);
    }

    public void realmSet$botStepItemLabelMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botStepItemLabelMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botRecommendedVendorsMaxCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botRecommendedVendorsMaxCountIndex);
    }

    public void realmSet$botRecommendedVendorsMaxCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botRecommendedVendorsMaxCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botEventTypeNameMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botEventTypeNameMaxLengthIndex);
    }

    public void realmSet$botEventTypeNameMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botEventTypeNameMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$botEventTypeDescriptionMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.botEventTypeDescriptionMaxLengthIndex);
    }

    public void realmSet$botEventTypeDescriptionMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.botEventTypeDescriptionMaxLengthIndex, value);
    }

    public RealmList<GroupSettingsTemplateStringValueRealmObject> realmGet$tutorials() {
        realm.checkIfValid();
        if (tutorialsRealmList != null) {
            return tutorialsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.tutorialsIndex);
            tutorialsRealmList = new RealmList<GroupSettingsTemplateStringValueRealmObject>(GroupSettingsTemplateStringValueRealmObject.class, linkView, realm);
            return tutorialsRealmList;
        }
    }

    public void realmSet$tutorials(RealmList<GroupSettingsTemplateStringValueRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.tutorialsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$botPromoFooterMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botPromoFooterMessageIndex);
    }

    public void realmSet$botPromoFooterMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botPromoFooterMessageIndex);
            return;
        }
        row.setString(columnInfo.botPromoFooterMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botPromoFooterDynamic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botPromoFooterDynamicIndex);
    }

    public void realmSet$botPromoFooterDynamic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botPromoFooterDynamicIndex);
            return;
        }
        row.setString(columnInfo.botPromoFooterDynamicIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$contactSuggestPrimaryText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contactSuggestPrimaryTextIndex);
    }

    public void realmSet$contactSuggestPrimaryText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contactSuggestPrimaryTextIndex);
            return;
        }
        row.setString(columnInfo.contactSuggestPrimaryTextIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$contactSuggestDisclaimerText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contactSuggestDisclaimerTextIndex);
    }

    public void realmSet$contactSuggestDisclaimerText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contactSuggestDisclaimerTextIndex);
            return;
        }
        row.setString(columnInfo.contactSuggestDisclaimerTextIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$contactSuggestButtonLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contactSuggestButtonLabelIndex);
    }

    public void realmSet$contactSuggestButtonLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contactSuggestButtonLabelIndex);
            return;
        }
        row.setString(columnInfo.contactSuggestButtonLabelIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sharingUploadPhotosAheadNumber() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sharingUploadPhotosAheadNumberIndex);
    }

    public void realmSet$sharingUploadPhotosAheadNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sharingUploadPhotosAheadNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sharingUploadPhotosBehindNumber() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sharingUploadPhotosBehindNumberIndex);
    }

    public void realmSet$sharingUploadPhotosBehindNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sharingUploadPhotosBehindNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$sharingPhotoMaxWidth() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.sharingPhotoMaxWidthIndex);
    }

    public void realmSet$sharingPhotoMaxWidth(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.sharingPhotoMaxWidthIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$sharingLargePhotoQuality() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.sharingLargePhotoQualityIndex);
    }

    public void realmSet$sharingLargePhotoQuality(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.sharingLargePhotoQualityIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$sharingSmallPhotoQuality() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.sharingSmallPhotoQualityIndex);
    }

    public void realmSet$sharingSmallPhotoQuality(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.sharingSmallPhotoQualityIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$vendorBusinessNameMinLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.vendorBusinessNameMinLengthIndex);
    }

    public void realmSet$vendorBusinessNameMinLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.vendorBusinessNameMinLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$vendorBusinessNameMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.vendorBusinessNameMaxLengthIndex);
    }

    public void realmSet$vendorBusinessNameMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.vendorBusinessNameMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$productServicesTitleMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.productServicesTitleMaxLengthIndex);
    }

    public void realmSet$productServicesTitleMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.productServicesTitleMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$productServicesDescriptionMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.productServicesDescriptionMaxLengthIndex);
    }

    public void realmSet$productServicesDescriptionMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.productServicesDescriptionMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$taphireDownloadLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.taphireDownloadLinkIndex);
    }

    public void realmSet$taphireDownloadLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.taphireDownloadLinkIndex);
            return;
        }
        row.setString(columnInfo.taphireDownloadLinkIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sampleThemeId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sampleThemeIdIndex);
    }

    public void realmSet$sampleThemeId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sampleThemeIdIndex);
            return;
        }
        row.setString(columnInfo.sampleThemeIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxVendorBusinessCategoriesCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.maxVendorBusinessCategoriesCountIndex);
    }

    public void realmSet$maxVendorBusinessCategoriesCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.maxVendorBusinessCategoriesCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteTitleMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteTitleMaxLenIndex);
    }

    public void realmSet$miniWebsiteTitleMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteTitleMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteBioMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteBioMaxLenIndex);
    }

    public void realmSet$miniWebsiteBioMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteBioMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteItemTitleMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteItemTitleMaxLenIndex);
    }

    public void realmSet$miniWebsiteItemTitleMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteItemTitleMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteAboutMeItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteAboutMeItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteAboutMeItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteAboutMeItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteAboutMeItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteVideoItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteVideoItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteVideoItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteVideoItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteVideoItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteItemContactInfoJobTitleMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteItemContactInfoJobTitleMaxLenIndex);
    }

    public void realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteItemContactInfoJobTitleMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteItemContactInfoAddressMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteItemContactInfoAddressMaxLenIndex);
    }

    public void realmSet$miniWebsiteItemContactInfoAddressMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteItemContactInfoAddressMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteWhatsappLinkItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteWhatsappLinkItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteWhatsappLinkItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteWhatsappLinkItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteFormItemHeaderMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteFormItemHeaderMaxLenIndex);
    }

    public void realmSet$miniWebsiteFormItemHeaderMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteFormItemHeaderMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteItemTextCollapseTextMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteItemTextCollapseTextMaxLenIndex);
    }

    public void realmSet$miniWebsiteItemTextCollapseTextMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteItemTextCollapseTextMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteFormItemThankYouMessageMaxLen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteFormItemThankYouMessageMaxLenIndex);
    }

    public void realmSet$miniWebsiteFormItemThankYouMessageMaxLen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteFormItemThankYouMessageMaxLenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteFormItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteFormItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteFormItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteFormItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteFormItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultQuestionNameIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultQuestionName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultQuestionNameIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultQuestionNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionSubject() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultQuestionSubjectIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultQuestionSubjectIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultQuestionSubjectIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultQuestionMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultQuestionMessageIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultQuestionMessageIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultQuestionMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormItemDefaultThankYouMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormItemDefaultThankYouMessageIndex);
    }

    public void realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormItemDefaultThankYouMessageIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormItemDefaultThankYouMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteContactFormInitItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteContactFormInitItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteContactFormInitItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteContactFormInitItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteContactFormInitItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialBusinessCategoriesMaxCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialBusinessCategoriesMaxCountIndex);
    }

    public void realmSet$socialBusinessCategoriesMaxCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialBusinessCategoriesMaxCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteItemPhotoAlbumMaxPhotos() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteItemPhotoAlbumMaxPhotosIndex);
    }

    public void realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteItemPhotoAlbumMaxPhotosIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialMediaMaxCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialMediaMaxCountIndex);
    }

    public void realmSet$socialMediaMaxCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialMediaMaxCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialLinksMaxCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialLinksMaxCountIndex);
    }

    public void realmSet$socialLinksMaxCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialLinksMaxCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialPostTitleMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialPostTitleMaxLengthIndex);
    }

    public void realmSet$socialPostTitleMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialPostTitleMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialPostTextMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialPostTextMaxLengthIndex);
    }

    public void realmSet$socialPostTextMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialPostTextMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$socialCommentTextMaxLength() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.socialCommentTextMaxLengthIndex);
    }

    public void realmSet$socialCommentTextMaxLength(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.socialCommentTextMaxLengthIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsitePhotoAlbumItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsitePhotoAlbumItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsitePhotoAlbumItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsitePhotoAlbumItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsitePhotoAlbumItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteViewReviewsItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteViewReviewsItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteViewReviewsItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteViewReviewsItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteViewReviewsItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteViewScheduleItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteViewScheduleItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteViewScheduleItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteViewScheduleItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteViewScheduleItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteViewAddressItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteViewAddressItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteViewAddressItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteViewAddressItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteViewAddressItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteWriteReviewItemDefaultTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteWriteReviewItemDefaultTitleIndex);
    }

    public void realmSet$miniWebsiteWriteReviewItemDefaultTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteWriteReviewItemDefaultTitleIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteWriteReviewItemDefaultTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$miniWebsiteWarningDays() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.miniWebsiteWarningDaysIndex);
    }

    public void realmSet$miniWebsiteWarningDays(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.miniWebsiteWarningDaysIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botAssistantDownloadLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botAssistantDownloadLinkIndex);
    }

    public void realmSet$botAssistantDownloadLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botAssistantDownloadLinkIndex);
            return;
        }
        row.setString(columnInfo.botAssistantDownloadLinkIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botAssistantPlayStoreDownloadLink() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botAssistantPlayStoreDownloadLinkIndex);
    }

    public void realmSet$botAssistantPlayStoreDownloadLink(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botAssistantPlayStoreDownloadLinkIndex);
            return;
        }
        row.setString(columnInfo.botAssistantPlayStoreDownloadLinkIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botAssistantStopMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botAssistantStopMessageIndex);
    }

    public void realmSet$botAssistantStopMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botAssistantStopMessageIndex);
            return;
        }
        row.setString(columnInfo.botAssistantStopMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$botAssistantStopMessageEmptyMenu() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.botAssistantStopMessageEmptyMenuIndex);
    }

    public void realmSet$botAssistantStopMessageEmptyMenu(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.botAssistantStopMessageEmptyMenuIndex);
            return;
        }
        row.setString(columnInfo.botAssistantStopMessageEmptyMenuIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$googleConnectUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.googleConnectUrlStringIndex);
    }

    public void realmSet$googleConnectUrlString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.googleConnectUrlStringIndex);
            return;
        }
        row.setString(columnInfo.googleConnectUrlStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$growNetworkShareImageEN() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.growNetworkShareImageENIndex);
    }

    public void realmSet$growNetworkShareImageEN(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.growNetworkShareImageENIndex);
            return;
        }
        row.setString(columnInfo.growNetworkShareImageENIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$growNetworkShareImageHE() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.growNetworkShareImageHEIndex);
    }

    public void realmSet$growNetworkShareImageHE(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.growNetworkShareImageHEIndex);
            return;
        }
        row.setString(columnInfo.growNetworkShareImageHEIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$growNetworkShareImageRO() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.growNetworkShareImageROIndex);
    }

    public void realmSet$growNetworkShareImageRO(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.growNetworkShareImageROIndex);
            return;
        }
        row.setString(columnInfo.growNetworkShareImageROIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageHeaderEN() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageHeaderENIndex);
    }

    public void realmSet$socialShareImageHeaderEN(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageHeaderENIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageHeaderENIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageHeaderHE() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageHeaderHEIndex);
    }

    public void realmSet$socialShareImageHeaderHE(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageHeaderHEIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageHeaderHEIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageHeaderRO() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageHeaderROIndex);
    }

    public void realmSet$socialShareImageHeaderRO(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageHeaderROIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageHeaderROIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageCardEN() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageCardENIndex);
    }

    public void realmSet$socialShareImageCardEN(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageCardENIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageCardENIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageCardHE() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageCardHEIndex);
    }

    public void realmSet$socialShareImageCardHE(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageCardHEIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageCardHEIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$socialShareImageCardRO() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.socialShareImageCardROIndex);
    }

    public void realmSet$socialShareImageCardRO(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.socialShareImageCardROIndex);
            return;
        }
        row.setString(columnInfo.socialShareImageCardROIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SettingsDataRealmObject")) {
            Table table = transaction.getTable("class_SettingsDataRealmObject");
            table.addColumn(RealmFieldType.INTEGER, "leftAloneAutoDisconnectTimeout", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "leftAloneOnOthersPhoneCallAutoDisconnectTimeout", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "leftAloneOnOthersReconnectAutoDisconnectTimeout", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "temporaryDisconnectedTimeout", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "autoDisconnectTimeoutOnNeverLiveGroup", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "groupConnectionDelay", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "supportedFileTypes", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "contactSuggestShow", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "consolidatedNotificationRefreshTime", Table.NOT_NULLABLE);
            if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
                GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fileExtensionToIcons", transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject"));
            table.addColumn(RealmFieldType.STRING, "defaultFileIcon", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "groupListPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "groupSearchPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userListAndSearchPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userDirectoryPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "messagingPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "exploreGroupsPageSize", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultInviteFriendEmailSubject", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultInviteFriendEmailBody", Table.NULLABLE);
            if (!transaction.hasTable("class_ThemeIdRealmObject")) {
                ThemeIdRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "defaultThemeId", transaction.getTable("class_ThemeIdRealmObject"));
            table.addColumn(RealmFieldType.STRING, "contactsAppSiteLink", Table.NULLABLE);
            if (!transaction.hasTable("class_MimeTypeFileDescriptionRealmObject")) {
                MimeTypeFileDescriptionRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mimeTypeFileDescriptions", transaction.getTable("class_MimeTypeFileDescriptionRealmObject"));
            table.addColumn(RealmFieldType.BOOLEAN, "guessUserGeolocation", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "defaultSearchRadiusMiles", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "mainExploreSectionGroupsLimit", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userAboutMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "groupNameMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userCollectionMaxFileSizeInBytes", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userCollectionMaxFileCaptionLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "secureFilesBaseUrlString", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "guestUserEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userFirstNameMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userFirstNameMinLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userLastNameMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userLastNameMinLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "passwordMinLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "passwordMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "supportedMediaTypes", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "mediaSharingEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "callFeedbackTookActionDelay", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "callFeedbackRingingPeriod", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "missedCallTemplate", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "showUserMissedCallInGroupTimeLimit", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxUsersInGroup", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultProfileBackgroundPicture", Table.NULLABLE);
            if (!transaction.hasTable("class_InvitePrizeRealmObject")) {
                InvitePrizeRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "invitePrizes", transaction.getTable("class_InvitePrizeRealmObject"));
            table.addColumn(RealmFieldType.INTEGER, "pointsForInvite", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "pointsForInvitedContactJoined", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "aiBotSystemDown", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiBotExampleUserIds", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotPerChatMaxAnswersCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotMessageMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotDailyChatAnswersLeft", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotDailyChatMaxAnswersCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotCustomFactsMaxCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "aiBotCustomFactMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultCreateGroupTypeRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "liveConfiguratorRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aiBotChatFooterMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultInviteProviderEmailSubject", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultInviteProviderEmailBody", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "customerSupportId", Table.NULLABLE);
            if (!transaction.hasTable("class_GroupSettingsStringTemplateRealmObject")) {
                GroupSettingsStringTemplateRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "groupSettingsStringTemplates", transaction.getTable("class_GroupSettingsStringTemplateRealmObject"));
            if (!transaction.hasTable("class_GroupSettingsBoolTemplateRealmObject")) {
                GroupSettingsBoolTemplateRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "groupSettingsBoolTemplates", transaction.getTable("class_GroupSettingsBoolTemplateRealmObject"));
            table.addColumn(RealmFieldType.STRING, "subscriptionTeaserMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "firebaseWebApiKey", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxAddAsVendorRequestBulkSelection", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxAskAboutVendorSelection", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxAskFriendsMessageLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "massMessagesRecipientsMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxGroupsForUser", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "callFeedbackMissedCallPeriod", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "callFeedbackMissedCallNotificationPeriod", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "jobOfferMinPaymentAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "jobOfferMaxPaymentAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "jobOfferFeePercentage", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "jobActionCommentMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "jobReviewMaxAttachmentsCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "jobReviewMaxFileSizeInBytes", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userAndGroupPictureEdgeLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxAvatarImageSizeInBytes", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMinTaxPercent", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMaxTaxPercent", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMinShippingAndHandlingAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMaxShippingAndHandlingAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMinDiscountAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMaxDiscountAmount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMaxLineItemsCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "paymentRequestMaxLineItemQuantity", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botAboutMeStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewScheduleStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botLeaveMessageStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewAddressStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewBusinessProfileStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewReviewsStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botScheduleMeetingStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botCallBackStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewDealStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewWorkExamplesStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botPostReviewStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewRecommendedVendorsStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewWebsiteStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewLinkedinLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewFbLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewWhatsappLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewInstagramLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewTiktokLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botViewTwitterLinkStepChoiceLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotChoiceStepChoiceOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotFormStepClosingMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotLeaveMessageStepClosingMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewBusinessProfileStepClosingMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotCallBackStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotScheduleMeetingStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotLeaveMessageInputStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotPostReviewStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotRecommendedVendorsStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewWhatsappLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewFbLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewTiktokLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewInstagramLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewTwitterLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewLinkedinLinkStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultBotViewReviewsStepOpeningMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botMessageMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botGreetingMessageMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botStepItemLabelMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botRecommendedVendorsMaxCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botEventTypeNameMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "botEventTypeDescriptionMaxLength", Table.NOT_NULLABLE);
            if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
                GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "tutorials", transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject"));
            table.addColumn(RealmFieldType.STRING, "botPromoFooterMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botPromoFooterDynamic", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "contactSuggestPrimaryText", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "contactSuggestDisclaimerText", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "contactSuggestButtonLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "sharingUploadPhotosAheadNumber", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "sharingUploadPhotosBehindNumber", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "sharingPhotoMaxWidth", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "sharingLargePhotoQuality", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "sharingSmallPhotoQuality", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "vendorBusinessNameMinLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "vendorBusinessNameMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "productServicesTitleMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "productServicesDescriptionMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "taphireDownloadLink", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sampleThemeId", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxVendorBusinessCategoriesCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteTitleMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteBioMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteItemTitleMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteAboutMeItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteVideoItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteItemContactInfoJobTitleMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteItemContactInfoAddressMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteWhatsappLinkItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteFormItemHeaderMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteItemTextCollapseTextMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteFormItemThankYouMessageMaxLen", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteFormItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultQuestionName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultQuestionSubject", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultQuestionMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormItemDefaultThankYouMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteContactFormInitItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialBusinessCategoriesMaxCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteItemPhotoAlbumMaxPhotos", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialMediaMaxCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialLinksMaxCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialPostTitleMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialPostTextMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "socialCommentTextMaxLength", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsitePhotoAlbumItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteViewReviewsItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteViewScheduleItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteViewAddressItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteScheduleMeetingLinkItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteScheduleMeetingInlineItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteWriteReviewItemDefaultTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "miniWebsiteWarningDays", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botAssistantDownloadLink", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botAssistantPlayStoreDownloadLink", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botAssistantStopMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "botAssistantStopMessageEmptyMenu", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "googleConnectUrlString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "growNetworkShareImageEN", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "growNetworkShareImageHE", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "growNetworkShareImageRO", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageHeaderEN", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageHeaderHE", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageHeaderRO", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageCardEN", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageCardHE", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "socialShareImageCardRO", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SettingsDataRealmObject");
    }

    public static SettingsDataRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SettingsDataRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SettingsDataRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SettingsDataRealmObject");
        if (table.getColumnCount() != 196) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 196 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 196; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SettingsDataRealmObjectColumnInfo columnInfo = new SettingsDataRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("leftAloneAutoDisconnectTimeout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftAloneAutoDisconnectTimeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftAloneAutoDisconnectTimeout") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'leftAloneAutoDisconnectTimeout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leftAloneAutoDisconnectTimeoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftAloneAutoDisconnectTimeout' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftAloneAutoDisconnectTimeout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leftAloneOnOthersPhoneCallAutoDisconnectTimeout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftAloneOnOthersPhoneCallAutoDisconnectTimeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftAloneOnOthersPhoneCallAutoDisconnectTimeout") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'leftAloneOnOthersPhoneCallAutoDisconnectTimeout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leftAloneOnOthersPhoneCallAutoDisconnectTimeoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftAloneOnOthersPhoneCallAutoDisconnectTimeout' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftAloneOnOthersPhoneCallAutoDisconnectTimeout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leftAloneOnOthersReconnectAutoDisconnectTimeout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftAloneOnOthersReconnectAutoDisconnectTimeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftAloneOnOthersReconnectAutoDisconnectTimeout") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'leftAloneOnOthersReconnectAutoDisconnectTimeout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leftAloneOnOthersReconnectAutoDisconnectTimeoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftAloneOnOthersReconnectAutoDisconnectTimeout' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftAloneOnOthersReconnectAutoDisconnectTimeout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("temporaryDisconnectedTimeout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'temporaryDisconnectedTimeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("temporaryDisconnectedTimeout") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'temporaryDisconnectedTimeout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.temporaryDisconnectedTimeoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'temporaryDisconnectedTimeout' does support null values in the existing Realm file. Use corresponding boxed type for field 'temporaryDisconnectedTimeout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("autoDisconnectTimeoutOnNeverLiveGroup")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoDisconnectTimeoutOnNeverLiveGroup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoDisconnectTimeoutOnNeverLiveGroup") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'autoDisconnectTimeoutOnNeverLiveGroup' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoDisconnectTimeoutOnNeverLiveGroupIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoDisconnectTimeoutOnNeverLiveGroup' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoDisconnectTimeoutOnNeverLiveGroup' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupConnectionDelay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupConnectionDelay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupConnectionDelay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupConnectionDelay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupConnectionDelayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupConnectionDelay' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupConnectionDelay' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("supportedFileTypes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'supportedFileTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supportedFileTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'supportedFileTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.supportedFileTypesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'supportedFileTypes' is required. Either set @Required to field 'supportedFileTypes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contactSuggestShow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactSuggestShow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactSuggestShow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'contactSuggestShow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contactSuggestShowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactSuggestShow' does support null values in the existing Realm file. Use corresponding boxed type for field 'contactSuggestShow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("consolidatedNotificationRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'consolidatedNotificationRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("consolidatedNotificationRefreshTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'consolidatedNotificationRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.consolidatedNotificationRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'consolidatedNotificationRefreshTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'consolidatedNotificationRefreshTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fileExtensionToIcons")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fileExtensionToIcons' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fileExtensionToIcons") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateStringValueRealmObject' for field 'fileExtensionToIcons'");
        }
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateStringValueRealmObject' for field 'fileExtensionToIcons'");
        }
        Table table_fileExtensionToIcons = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
        if (!table.getLinkTarget(columnInfo.fileExtensionToIconsIndex).hasSameSchema(table_fileExtensionToIcons)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fileExtensionToIcons': '" + table.getLinkTarget(columnInfo.fileExtensionToIconsIndex).getName() + "' expected - was '" + table_fileExtensionToIcons.getName() + "'");
        }
        if (!columnTypes.containsKey("defaultFileIcon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultFileIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultFileIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultFileIcon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultFileIconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultFileIcon' is required. Either set @Required to field 'defaultFileIcon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("groupListPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupListPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupListPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupListPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupListPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupListPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupListPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupSearchPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupSearchPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupSearchPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupSearchPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupSearchPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupSearchPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupSearchPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userListAndSearchPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userListAndSearchPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userListAndSearchPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userListAndSearchPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userListAndSearchPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userListAndSearchPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'userListAndSearchPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userDirectoryPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userDirectoryPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userDirectoryPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userDirectoryPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userDirectoryPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userDirectoryPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'userDirectoryPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("messagingPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messagingPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messagingPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'messagingPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.messagingPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'messagingPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'messagingPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("exploreGroupsPageSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exploreGroupsPageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exploreGroupsPageSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'exploreGroupsPageSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.exploreGroupsPageSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exploreGroupsPageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'exploreGroupsPageSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("defaultInviteFriendEmailSubject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultInviteFriendEmailSubject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultInviteFriendEmailSubject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultInviteFriendEmailSubject' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultInviteFriendEmailSubjectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultInviteFriendEmailSubject' is required. Either set @Required to field 'defaultInviteFriendEmailSubject' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultInviteFriendEmailBody")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultInviteFriendEmailBody' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultInviteFriendEmailBody") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultInviteFriendEmailBody' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultInviteFriendEmailBodyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultInviteFriendEmailBody' is required. Either set @Required to field 'defaultInviteFriendEmailBody' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultThemeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultThemeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultThemeId") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ThemeIdRealmObject' for field 'defaultThemeId'");
        }
        if (!transaction.hasTable("class_ThemeIdRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ThemeIdRealmObject' for field 'defaultThemeId'");
        }
        Table table_defaultThemeId = transaction.getTable("class_ThemeIdRealmObject");
        if (!table.getLinkTarget(columnInfo.defaultThemeIdIndex).hasSameSchema(table_defaultThemeId)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'defaultThemeId': '" + table.getLinkTarget(columnInfo.defaultThemeIdIndex).getName() + "' expected - was '" + table_defaultThemeId.getName() + "'");
        }
        if (!columnTypes.containsKey("contactsAppSiteLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactsAppSiteLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactsAppSiteLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactsAppSiteLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactsAppSiteLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactsAppSiteLink' is required. Either set @Required to field 'contactsAppSiteLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("mimeTypeFileDescriptions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mimeTypeFileDescriptions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mimeTypeFileDescriptions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MimeTypeFileDescriptionRealmObject' for field 'mimeTypeFileDescriptions'");
        }
        if (!transaction.hasTable("class_MimeTypeFileDescriptionRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MimeTypeFileDescriptionRealmObject' for field 'mimeTypeFileDescriptions'");
        }
        Table table_mimeTypeFileDescriptions = transaction.getTable("class_MimeTypeFileDescriptionRealmObject");
        if (!table.getLinkTarget(columnInfo.mimeTypeFileDescriptionsIndex).hasSameSchema(table_mimeTypeFileDescriptions)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mimeTypeFileDescriptions': '" + table.getLinkTarget(columnInfo.mimeTypeFileDescriptionsIndex).getName() + "' expected - was '" + table_mimeTypeFileDescriptions.getName() + "'");
        }
        if (!columnTypes.containsKey("guessUserGeolocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'guessUserGeolocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("guessUserGeolocation") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'guessUserGeolocation' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.guessUserGeolocationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'guessUserGeolocation' does support null values in the existing Realm file. Use corresponding boxed type for field 'guessUserGeolocation' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("defaultSearchRadiusMiles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultSearchRadiusMiles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultSearchRadiusMiles") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'defaultSearchRadiusMiles' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.defaultSearchRadiusMilesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultSearchRadiusMiles' does support null values in the existing Realm file. Use corresponding boxed type for field 'defaultSearchRadiusMiles' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("mainExploreSectionGroupsLimit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mainExploreSectionGroupsLimit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mainExploreSectionGroupsLimit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mainExploreSectionGroupsLimit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mainExploreSectionGroupsLimitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mainExploreSectionGroupsLimit' does support null values in the existing Realm file. Use corresponding boxed type for field 'mainExploreSectionGroupsLimit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userAboutMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userAboutMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userAboutMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userAboutMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userAboutMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userAboutMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userAboutMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupNameMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupNameMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupNameMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupNameMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupNameMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupNameMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupNameMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userCollectionMaxFileSizeInBytes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCollectionMaxFileSizeInBytes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userCollectionMaxFileSizeInBytes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userCollectionMaxFileSizeInBytes' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userCollectionMaxFileSizeInBytesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userCollectionMaxFileSizeInBytes' does support null values in the existing Realm file. Use corresponding boxed type for field 'userCollectionMaxFileSizeInBytes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userCollectionMaxFileCaptionLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCollectionMaxFileCaptionLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userCollectionMaxFileCaptionLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userCollectionMaxFileCaptionLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userCollectionMaxFileCaptionLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userCollectionMaxFileCaptionLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userCollectionMaxFileCaptionLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("secureFilesBaseUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'secureFilesBaseUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("secureFilesBaseUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'secureFilesBaseUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.secureFilesBaseUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'secureFilesBaseUrlString' is required. Either set @Required to field 'secureFilesBaseUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("guestUserEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'guestUserEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("guestUserEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'guestUserEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.guestUserEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'guestUserEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'guestUserEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userFirstNameMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userFirstNameMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userFirstNameMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userFirstNameMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userFirstNameMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userFirstNameMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userFirstNameMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userFirstNameMinLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userFirstNameMinLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userFirstNameMinLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userFirstNameMinLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userFirstNameMinLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userFirstNameMinLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userFirstNameMinLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userLastNameMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userLastNameMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userLastNameMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userLastNameMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userLastNameMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userLastNameMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userLastNameMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userLastNameMinLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userLastNameMinLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userLastNameMinLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userLastNameMinLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userLastNameMinLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userLastNameMinLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userLastNameMinLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("passwordMinLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'passwordMinLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passwordMinLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'passwordMinLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.passwordMinLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'passwordMinLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'passwordMinLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("passwordMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'passwordMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passwordMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'passwordMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.passwordMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'passwordMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'passwordMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("supportedMediaTypes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'supportedMediaTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supportedMediaTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'supportedMediaTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.supportedMediaTypesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'supportedMediaTypes' is required. Either set @Required to field 'supportedMediaTypes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("mediaSharingEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaSharingEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaSharingEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'mediaSharingEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mediaSharingEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mediaSharingEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'mediaSharingEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("callFeedbackTookActionDelay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'callFeedbackTookActionDelay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("callFeedbackTookActionDelay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'callFeedbackTookActionDelay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.callFeedbackTookActionDelayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'callFeedbackTookActionDelay' does support null values in the existing Realm file. Use corresponding boxed type for field 'callFeedbackTookActionDelay' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("callFeedbackRingingPeriod")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'callFeedbackRingingPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("callFeedbackRingingPeriod") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'callFeedbackRingingPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.callFeedbackRingingPeriodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'callFeedbackRingingPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'callFeedbackRingingPeriod' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("missedCallTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'missedCallTemplate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("missedCallTemplate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'missedCallTemplate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.missedCallTemplateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'missedCallTemplate' is required. Either set @Required to field 'missedCallTemplate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("showUserMissedCallInGroupTimeLimit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showUserMissedCallInGroupTimeLimit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showUserMissedCallInGroupTimeLimit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'showUserMissedCallInGroupTimeLimit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showUserMissedCallInGroupTimeLimitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showUserMissedCallInGroupTimeLimit' does support null values in the existing Realm file. Use corresponding boxed type for field 'showUserMissedCallInGroupTimeLimit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxUsersInGroup")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxUsersInGroup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxUsersInGroup") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxUsersInGroup' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxUsersInGroupIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxUsersInGroup' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxUsersInGroup' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("defaultProfileBackgroundPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultProfileBackgroundPicture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultProfileBackgroundPicture") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultProfileBackgroundPicture' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultProfileBackgroundPictureIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultProfileBackgroundPicture' is required. Either set @Required to field 'defaultProfileBackgroundPicture' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("invitePrizes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invitePrizes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invitePrizes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'InvitePrizeRealmObject' for field 'invitePrizes'");
        }
        if (!transaction.hasTable("class_InvitePrizeRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_InvitePrizeRealmObject' for field 'invitePrizes'");
        }
        Table table_invitePrizes = transaction.getTable("class_InvitePrizeRealmObject");
        if (!table.getLinkTarget(columnInfo.invitePrizesIndex).hasSameSchema(table_invitePrizes)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'invitePrizes': '" + table.getLinkTarget(columnInfo.invitePrizesIndex).getName() + "' expected - was '" + table_invitePrizes.getName() + "'");
        }
        if (!columnTypes.containsKey("pointsForInvite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pointsForInvite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pointsForInvite") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'pointsForInvite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointsForInviteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pointsForInvite' does support null values in the existing Realm file. Use corresponding boxed type for field 'pointsForInvite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pointsForInvitedContactJoined")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pointsForInvitedContactJoined' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pointsForInvitedContactJoined") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'pointsForInvitedContactJoined' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointsForInvitedContactJoinedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pointsForInvitedContactJoined' does support null values in the existing Realm file. Use corresponding boxed type for field 'pointsForInvitedContactJoined' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotSystemDown")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotSystemDown' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotSystemDown") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'aiBotSystemDown' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotSystemDownIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotSystemDown' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotSystemDown' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotExampleUserIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotExampleUserIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotExampleUserIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiBotExampleUserIds' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiBotExampleUserIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotExampleUserIds' is required. Either set @Required to field 'aiBotExampleUserIds' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiBotPerChatMaxAnswersCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotPerChatMaxAnswersCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotPerChatMaxAnswersCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotPerChatMaxAnswersCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotPerChatMaxAnswersCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotPerChatMaxAnswersCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotPerChatMaxAnswersCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotMessageMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotMessageMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotMessageMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotMessageMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotMessageMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotMessageMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotMessageMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotDailyChatAnswersLeft")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotDailyChatAnswersLeft' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotDailyChatAnswersLeft") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotDailyChatAnswersLeft' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotDailyChatAnswersLeftIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotDailyChatAnswersLeft' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotDailyChatAnswersLeft' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotDailyChatMaxAnswersCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotDailyChatMaxAnswersCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotDailyChatMaxAnswersCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotDailyChatMaxAnswersCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotDailyChatMaxAnswersCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotDailyChatMaxAnswersCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotDailyChatMaxAnswersCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotCustomFactsMaxCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotCustomFactsMaxCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotCustomFactsMaxCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotCustomFactsMaxCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotCustomFactsMaxCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotCustomFactsMaxCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotCustomFactsMaxCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("aiBotCustomFactMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotCustomFactMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotCustomFactMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'aiBotCustomFactMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aiBotCustomFactMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotCustomFactMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'aiBotCustomFactMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("defaultCreateGroupTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultCreateGroupTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultCreateGroupTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultCreateGroupTypeRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultCreateGroupTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultCreateGroupTypeRaw' is required. Either set @Required to field 'defaultCreateGroupTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("liveConfiguratorRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveConfiguratorRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveConfiguratorRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'liveConfiguratorRaw' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.liveConfiguratorRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveConfiguratorRaw' is required. Either set @Required to field 'liveConfiguratorRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aiBotChatFooterMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aiBotChatFooterMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aiBotChatFooterMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aiBotChatFooterMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aiBotChatFooterMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aiBotChatFooterMessage' is required. Either set @Required to field 'aiBotChatFooterMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultInviteProviderEmailSubject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultInviteProviderEmailSubject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultInviteProviderEmailSubject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultInviteProviderEmailSubject' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultInviteProviderEmailSubjectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultInviteProviderEmailSubject' is required. Either set @Required to field 'defaultInviteProviderEmailSubject' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultInviteProviderEmailBody")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultInviteProviderEmailBody' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultInviteProviderEmailBody") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultInviteProviderEmailBody' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultInviteProviderEmailBodyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultInviteProviderEmailBody' is required. Either set @Required to field 'defaultInviteProviderEmailBody' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customerSupportId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customerSupportId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customerSupportId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customerSupportId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customerSupportIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customerSupportId' is required. Either set @Required to field 'customerSupportId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("groupSettingsStringTemplates")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupSettingsStringTemplates' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupSettingsStringTemplates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsStringTemplateRealmObject' for field 'groupSettingsStringTemplates'");
        }
        if (!transaction.hasTable("class_GroupSettingsStringTemplateRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsStringTemplateRealmObject' for field 'groupSettingsStringTemplates'");
        }
        Table table_groupSettingsStringTemplates = transaction.getTable("class_GroupSettingsStringTemplateRealmObject");
        if (!table.getLinkTarget(columnInfo.groupSettingsStringTemplatesIndex).hasSameSchema(table_groupSettingsStringTemplates)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'groupSettingsStringTemplates': '" + table.getLinkTarget(columnInfo.groupSettingsStringTemplatesIndex).getName() + "' expected - was '" + table_groupSettingsStringTemplates.getName() + "'");
        }
        if (!columnTypes.containsKey("groupSettingsBoolTemplates")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupSettingsBoolTemplates' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupSettingsBoolTemplates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsBoolTemplateRealmObject' for field 'groupSettingsBoolTemplates'");
        }
        if (!transaction.hasTable("class_GroupSettingsBoolTemplateRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsBoolTemplateRealmObject' for field 'groupSettingsBoolTemplates'");
        }
        Table table_groupSettingsBoolTemplates = transaction.getTable("class_GroupSettingsBoolTemplateRealmObject");
        if (!table.getLinkTarget(columnInfo.groupSettingsBoolTemplatesIndex).hasSameSchema(table_groupSettingsBoolTemplates)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'groupSettingsBoolTemplates': '" + table.getLinkTarget(columnInfo.groupSettingsBoolTemplatesIndex).getName() + "' expected - was '" + table_groupSettingsBoolTemplates.getName() + "'");
        }
        if (!columnTypes.containsKey("subscriptionTeaserMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subscriptionTeaserMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscriptionTeaserMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subscriptionTeaserMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subscriptionTeaserMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subscriptionTeaserMessage' is required. Either set @Required to field 'subscriptionTeaserMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("firebaseWebApiKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firebaseWebApiKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firebaseWebApiKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firebaseWebApiKey' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.firebaseWebApiKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firebaseWebApiKey' is required. Either set @Required to field 'firebaseWebApiKey' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("maxAddAsVendorRequestBulkSelection")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxAddAsVendorRequestBulkSelection' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxAddAsVendorRequestBulkSelection") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxAddAsVendorRequestBulkSelection' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxAddAsVendorRequestBulkSelectionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxAddAsVendorRequestBulkSelection' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxAddAsVendorRequestBulkSelection' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxAskAboutVendorSelection")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxAskAboutVendorSelection' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxAskAboutVendorSelection") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxAskAboutVendorSelection' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxAskAboutVendorSelectionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxAskAboutVendorSelection' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxAskAboutVendorSelection' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxAskFriendsMessageLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxAskFriendsMessageLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxAskFriendsMessageLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxAskFriendsMessageLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxAskFriendsMessageLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxAskFriendsMessageLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxAskFriendsMessageLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("massMessagesRecipientsMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'massMessagesRecipientsMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("massMessagesRecipientsMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'massMessagesRecipientsMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.massMessagesRecipientsMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'massMessagesRecipientsMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'massMessagesRecipientsMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxGroupsForUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxGroupsForUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxGroupsForUser") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxGroupsForUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxGroupsForUserIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxGroupsForUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxGroupsForUser' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("callFeedbackMissedCallPeriod")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'callFeedbackMissedCallPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("callFeedbackMissedCallPeriod") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'callFeedbackMissedCallPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.callFeedbackMissedCallPeriodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'callFeedbackMissedCallPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'callFeedbackMissedCallPeriod' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("callFeedbackMissedCallNotificationPeriod")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'callFeedbackMissedCallNotificationPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("callFeedbackMissedCallNotificationPeriod") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'callFeedbackMissedCallNotificationPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.callFeedbackMissedCallNotificationPeriodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'callFeedbackMissedCallNotificationPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'callFeedbackMissedCallNotificationPeriod' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobOfferMinPaymentAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobOfferMinPaymentAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobOfferMinPaymentAmount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'jobOfferMinPaymentAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobOfferMinPaymentAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobOfferMinPaymentAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobOfferMinPaymentAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobOfferMaxPaymentAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobOfferMaxPaymentAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobOfferMaxPaymentAmount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'jobOfferMaxPaymentAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobOfferMaxPaymentAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobOfferMaxPaymentAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobOfferMaxPaymentAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobOfferFeePercentage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobOfferFeePercentage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobOfferFeePercentage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'jobOfferFeePercentage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobOfferFeePercentageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobOfferFeePercentage' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobOfferFeePercentage' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobActionCommentMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobActionCommentMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobActionCommentMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'jobActionCommentMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobActionCommentMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobActionCommentMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobActionCommentMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobReviewMaxAttachmentsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobReviewMaxAttachmentsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobReviewMaxAttachmentsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'jobReviewMaxAttachmentsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobReviewMaxAttachmentsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobReviewMaxAttachmentsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobReviewMaxAttachmentsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("jobReviewMaxFileSizeInBytes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobReviewMaxFileSizeInBytes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobReviewMaxFileSizeInBytes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'jobReviewMaxFileSizeInBytes' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jobReviewMaxFileSizeInBytesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobReviewMaxFileSizeInBytes' does support null values in the existing Realm file. Use corresponding boxed type for field 'jobReviewMaxFileSizeInBytes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userAndGroupPictureEdgeLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userAndGroupPictureEdgeLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userAndGroupPictureEdgeLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userAndGroupPictureEdgeLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userAndGroupPictureEdgeLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userAndGroupPictureEdgeLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'userAndGroupPictureEdgeLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maxAvatarImageSizeInBytes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxAvatarImageSizeInBytes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxAvatarImageSizeInBytes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxAvatarImageSizeInBytes' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxAvatarImageSizeInBytesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxAvatarImageSizeInBytes' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxAvatarImageSizeInBytes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMinTaxPercent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMinTaxPercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMinTaxPercent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMinTaxPercent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMinTaxPercentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMinTaxPercent' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMinTaxPercent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMaxTaxPercent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMaxTaxPercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMaxTaxPercent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMaxTaxPercent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMaxTaxPercentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMaxTaxPercent' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMaxTaxPercent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMinShippingAndHandlingAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMinShippingAndHandlingAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMinShippingAndHandlingAmount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMinShippingAndHandlingAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMinShippingAndHandlingAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMinShippingAndHandlingAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMinShippingAndHandlingAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMaxShippingAndHandlingAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMaxShippingAndHandlingAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMaxShippingAndHandlingAmount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMaxShippingAndHandlingAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMaxShippingAndHandlingAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMaxShippingAndHandlingAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMaxShippingAndHandlingAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMinDiscountAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMinDiscountAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMinDiscountAmount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMinDiscountAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMinDiscountAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMinDiscountAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMinDiscountAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMaxDiscountAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMaxDiscountAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMaxDiscountAmount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMaxDiscountAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMaxDiscountAmountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMaxDiscountAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMaxDiscountAmount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMaxLineItemsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMaxLineItemsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMaxLineItemsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMaxLineItemsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMaxLineItemsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMaxLineItemsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMaxLineItemsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paymentRequestMaxLineItemQuantity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentRequestMaxLineItemQuantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentRequestMaxLineItemQuantity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentRequestMaxLineItemQuantity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paymentRequestMaxLineItemQuantityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentRequestMaxLineItemQuantity' does support null values in the existing Realm file. Use corresponding boxed type for field 'paymentRequestMaxLineItemQuantity' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botAboutMeStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botAboutMeStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botAboutMeStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botAboutMeStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botAboutMeStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botAboutMeStepChoiceLabel' is required. Either set @Required to field 'botAboutMeStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewScheduleStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewScheduleStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewScheduleStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewScheduleStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewScheduleStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewScheduleStepChoiceLabel' is required. Either set @Required to field 'botViewScheduleStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botLeaveMessageStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botLeaveMessageStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botLeaveMessageStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botLeaveMessageStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botLeaveMessageStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botLeaveMessageStepChoiceLabel' is required. Either set @Required to field 'botLeaveMessageStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewAddressStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewAddressStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewAddressStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewAddressStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewAddressStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewAddressStepChoiceLabel' is required. Either set @Required to field 'botViewAddressStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewBusinessProfileStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewBusinessProfileStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewBusinessProfileStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewBusinessProfileStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewBusinessProfileStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewBusinessProfileStepChoiceLabel' is required. Either set @Required to field 'botViewBusinessProfileStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewReviewsStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewReviewsStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewReviewsStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewReviewsStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewReviewsStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewReviewsStepChoiceLabel' is required. Either set @Required to field 'botViewReviewsStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botScheduleMeetingStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botScheduleMeetingStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botScheduleMeetingStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botScheduleMeetingStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botScheduleMeetingStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botScheduleMeetingStepChoiceLabel' is required. Either set @Required to field 'botScheduleMeetingStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botCallBackStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botCallBackStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botCallBackStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botCallBackStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botCallBackStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botCallBackStepChoiceLabel' is required. Either set @Required to field 'botCallBackStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewDealStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewDealStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewDealStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewDealStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewDealStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewDealStepChoiceLabel' is required. Either set @Required to field 'botViewDealStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewWorkExamplesStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewWorkExamplesStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewWorkExamplesStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewWorkExamplesStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewWorkExamplesStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewWorkExamplesStepChoiceLabel' is required. Either set @Required to field 'botViewWorkExamplesStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botPostReviewStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botPostReviewStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botPostReviewStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botPostReviewStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botPostReviewStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botPostReviewStepChoiceLabel' is required. Either set @Required to field 'botPostReviewStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewRecommendedVendorsStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewRecommendedVendorsStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewRecommendedVendorsStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewRecommendedVendorsStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewRecommendedVendorsStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewRecommendedVendorsStepChoiceLabel' is required. Either set @Required to field 'botViewRecommendedVendorsStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewWebsiteStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewWebsiteStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewWebsiteStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewWebsiteStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewWebsiteStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewWebsiteStepChoiceLabel' is required. Either set @Required to field 'botViewWebsiteStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewLinkedinLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewLinkedinLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewLinkedinLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewLinkedinLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewLinkedinLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewLinkedinLinkStepChoiceLabel' is required. Either set @Required to field 'botViewLinkedinLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewFbLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewFbLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewFbLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewFbLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewFbLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewFbLinkStepChoiceLabel' is required. Either set @Required to field 'botViewFbLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewWhatsappLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewWhatsappLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewWhatsappLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewWhatsappLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewWhatsappLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewWhatsappLinkStepChoiceLabel' is required. Either set @Required to field 'botViewWhatsappLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewInstagramLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewInstagramLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewInstagramLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewInstagramLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewInstagramLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewInstagramLinkStepChoiceLabel' is required. Either set @Required to field 'botViewInstagramLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewTiktokLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewTiktokLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewTiktokLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewTiktokLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewTiktokLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewTiktokLinkStepChoiceLabel' is required. Either set @Required to field 'botViewTiktokLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botViewTwitterLinkStepChoiceLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botViewTwitterLinkStepChoiceLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botViewTwitterLinkStepChoiceLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botViewTwitterLinkStepChoiceLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botViewTwitterLinkStepChoiceLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botViewTwitterLinkStepChoiceLabel' is required. Either set @Required to field 'botViewTwitterLinkStepChoiceLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotChoiceStepChoiceOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotChoiceStepChoiceOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotChoiceStepChoiceOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotChoiceStepChoiceOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotChoiceStepChoiceOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotChoiceStepChoiceOpeningMessage' is required. Either set @Required to field 'defaultBotChoiceStepChoiceOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotFormStepClosingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotFormStepClosingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotFormStepClosingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotFormStepClosingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotFormStepClosingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotFormStepClosingMessage' is required. Either set @Required to field 'defaultBotFormStepClosingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotLeaveMessageStepClosingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotLeaveMessageStepClosingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotLeaveMessageStepClosingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotLeaveMessageStepClosingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotLeaveMessageStepClosingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotLeaveMessageStepClosingMessage' is required. Either set @Required to field 'defaultBotLeaveMessageStepClosingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewBusinessProfileStepClosingMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewBusinessProfileStepClosingMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewBusinessProfileStepClosingMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewBusinessProfileStepClosingMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewBusinessProfileStepClosingMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewBusinessProfileStepClosingMessage' is required. Either set @Required to field 'defaultBotViewBusinessProfileStepClosingMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotCallBackStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotCallBackStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotCallBackStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotCallBackStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotCallBackStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotCallBackStepOpeningMessage' is required. Either set @Required to field 'defaultBotCallBackStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotScheduleMeetingStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotScheduleMeetingStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotScheduleMeetingStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotScheduleMeetingStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotScheduleMeetingStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotScheduleMeetingStepOpeningMessage' is required. Either set @Required to field 'defaultBotScheduleMeetingStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotLeaveMessageInputStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotLeaveMessageInputStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotLeaveMessageInputStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotLeaveMessageInputStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotLeaveMessageInputStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotLeaveMessageInputStepOpeningMessage' is required. Either set @Required to field 'defaultBotLeaveMessageInputStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotPostReviewStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotPostReviewStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotPostReviewStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotPostReviewStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotPostReviewStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotPostReviewStepOpeningMessage' is required. Either set @Required to field 'defaultBotPostReviewStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotRecommendedVendorsStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotRecommendedVendorsStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotRecommendedVendorsStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotRecommendedVendorsStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotRecommendedVendorsStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotRecommendedVendorsStepOpeningMessage' is required. Either set @Required to field 'defaultBotRecommendedVendorsStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewWhatsappLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewWhatsappLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewWhatsappLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewWhatsappLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewWhatsappLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewWhatsappLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewWhatsappLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewFbLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewFbLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewFbLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewFbLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewFbLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewFbLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewFbLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewTiktokLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewTiktokLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewTiktokLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewTiktokLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewTiktokLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewTiktokLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewTiktokLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewInstagramLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewInstagramLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewInstagramLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewInstagramLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewInstagramLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewInstagramLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewInstagramLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewTwitterLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewTwitterLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewTwitterLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewTwitterLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewTwitterLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewTwitterLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewTwitterLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewLinkedinLinkStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewLinkedinLinkStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewLinkedinLinkStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewLinkedinLinkStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewLinkedinLinkStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewLinkedinLinkStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewLinkedinLinkStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultBotViewReviewsStepOpeningMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultBotViewReviewsStepOpeningMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultBotViewReviewsStepOpeningMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultBotViewReviewsStepOpeningMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultBotViewReviewsStepOpeningMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultBotViewReviewsStepOpeningMessage' is required. Either set @Required to field 'defaultBotViewReviewsStepOpeningMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botMessageMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botMessageMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botMessageMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botMessageMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botMessageMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botMessageMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'botMessageMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botGreetingMessageMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botGreetingMessageMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botGreetingMessageMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botGreetingMessageMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botGreetingMessageMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botGreetingMessageMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'botGreetingMessageMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botStepItemLabelMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botStepItemLabelMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botStepItemLabelMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botStepItemLabelMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botStepItemLabelMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botStepItemLabelMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'botStepItemLabelMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botRecommendedVendorsMaxCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botRecommendedVendorsMaxCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botRecommendedVendorsMaxCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botRecommendedVendorsMaxCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botRecommendedVendorsMaxCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botRecommendedVendorsMaxCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'botRecommendedVendorsMaxCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botEventTypeNameMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botEventTypeNameMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botEventTypeNameMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botEventTypeNameMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botEventTypeNameMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botEventTypeNameMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'botEventTypeNameMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botEventTypeDescriptionMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botEventTypeDescriptionMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botEventTypeDescriptionMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'botEventTypeDescriptionMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.botEventTypeDescriptionMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botEventTypeDescriptionMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'botEventTypeDescriptionMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("tutorials")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tutorials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tutorials") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'GroupSettingsTemplateStringValueRealmObject' for field 'tutorials'");
        }
        if (!transaction.hasTable("class_GroupSettingsTemplateStringValueRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_GroupSettingsTemplateStringValueRealmObject' for field 'tutorials'");
        }
        Table table_tutorials = transaction.getTable("class_GroupSettingsTemplateStringValueRealmObject");
        if (!table.getLinkTarget(columnInfo.tutorialsIndex).hasSameSchema(table_tutorials)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'tutorials': '" + table.getLinkTarget(columnInfo.tutorialsIndex).getName() + "' expected - was '" + table_tutorials.getName() + "'");
        }
        if (!columnTypes.containsKey("botPromoFooterMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botPromoFooterMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botPromoFooterMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botPromoFooterMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botPromoFooterMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botPromoFooterMessage' is required. Either set @Required to field 'botPromoFooterMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botPromoFooterDynamic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botPromoFooterDynamic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botPromoFooterDynamic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botPromoFooterDynamic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botPromoFooterDynamicIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botPromoFooterDynamic' is required. Either set @Required to field 'botPromoFooterDynamic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contactSuggestPrimaryText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactSuggestPrimaryText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactSuggestPrimaryText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactSuggestPrimaryText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactSuggestPrimaryTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactSuggestPrimaryText' is required. Either set @Required to field 'contactSuggestPrimaryText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contactSuggestDisclaimerText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactSuggestDisclaimerText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactSuggestDisclaimerText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactSuggestDisclaimerText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactSuggestDisclaimerTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactSuggestDisclaimerText' is required. Either set @Required to field 'contactSuggestDisclaimerText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contactSuggestButtonLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactSuggestButtonLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactSuggestButtonLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactSuggestButtonLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactSuggestButtonLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactSuggestButtonLabel' is required. Either set @Required to field 'contactSuggestButtonLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sharingUploadPhotosAheadNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingUploadPhotosAheadNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingUploadPhotosAheadNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sharingUploadPhotosAheadNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sharingUploadPhotosAheadNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingUploadPhotosAheadNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'sharingUploadPhotosAheadNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sharingUploadPhotosBehindNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingUploadPhotosBehindNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingUploadPhotosBehindNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sharingUploadPhotosBehindNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sharingUploadPhotosBehindNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingUploadPhotosBehindNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'sharingUploadPhotosBehindNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sharingPhotoMaxWidth")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingPhotoMaxWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingPhotoMaxWidth") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'sharingPhotoMaxWidth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sharingPhotoMaxWidthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingPhotoMaxWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'sharingPhotoMaxWidth' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sharingLargePhotoQuality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingLargePhotoQuality' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingLargePhotoQuality") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'sharingLargePhotoQuality' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sharingLargePhotoQualityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingLargePhotoQuality' does support null values in the existing Realm file. Use corresponding boxed type for field 'sharingLargePhotoQuality' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sharingSmallPhotoQuality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingSmallPhotoQuality' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingSmallPhotoQuality") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'sharingSmallPhotoQuality' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sharingSmallPhotoQualityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingSmallPhotoQuality' does support null values in the existing Realm file. Use corresponding boxed type for field 'sharingSmallPhotoQuality' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vendorBusinessNameMinLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessNameMinLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessNameMinLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'vendorBusinessNameMinLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vendorBusinessNameMinLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessNameMinLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'vendorBusinessNameMinLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vendorBusinessNameMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessNameMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessNameMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'vendorBusinessNameMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vendorBusinessNameMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessNameMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'vendorBusinessNameMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("productServicesTitleMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productServicesTitleMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productServicesTitleMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'productServicesTitleMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productServicesTitleMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productServicesTitleMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'productServicesTitleMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("productServicesDescriptionMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productServicesDescriptionMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productServicesDescriptionMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'productServicesDescriptionMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productServicesDescriptionMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productServicesDescriptionMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'productServicesDescriptionMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("taphireDownloadLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taphireDownloadLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("taphireDownloadLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'taphireDownloadLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.taphireDownloadLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'taphireDownloadLink' is required. Either set @Required to field 'taphireDownloadLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sampleThemeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sampleThemeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sampleThemeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sampleThemeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sampleThemeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sampleThemeId' is required. Either set @Required to field 'sampleThemeId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("maxVendorBusinessCategoriesCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxVendorBusinessCategoriesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxVendorBusinessCategoriesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxVendorBusinessCategoriesCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxVendorBusinessCategoriesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxVendorBusinessCategoriesCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxVendorBusinessCategoriesCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteTitleMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteTitleMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteTitleMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteTitleMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteTitleMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteTitleMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteTitleMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteBioMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteBioMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteBioMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteBioMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteBioMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteBioMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteBioMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteItemTitleMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteItemTitleMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteItemTitleMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteItemTitleMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteItemTitleMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteItemTitleMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteItemTitleMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteAboutMeItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteAboutMeItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteAboutMeItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteAboutMeItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteAboutMeItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteAboutMeItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteAboutMeItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteVideoItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteVideoItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteVideoItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteVideoItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteVideoItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteVideoItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteVideoItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteItemContactInfoJobTitleMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteItemContactInfoJobTitleMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteItemContactInfoJobTitleMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteItemContactInfoJobTitleMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteItemContactInfoJobTitleMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteItemContactInfoJobTitleMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteItemContactInfoJobTitleMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteItemContactInfoAddressMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteItemContactInfoAddressMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteItemContactInfoAddressMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteItemContactInfoAddressMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteItemContactInfoAddressMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteItemContactInfoAddressMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteItemContactInfoAddressMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteWhatsappLinkItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteWhatsappLinkItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteWhatsappLinkItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteWhatsappLinkItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteWhatsappLinkItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteWhatsappLinkItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteWhatsappLinkItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteFormItemHeaderMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteFormItemHeaderMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteFormItemHeaderMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteFormItemHeaderMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteFormItemHeaderMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteFormItemHeaderMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteFormItemHeaderMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteItemTextCollapseTextMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteItemTextCollapseTextMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteItemTextCollapseTextMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteItemTextCollapseTextMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteItemTextCollapseTextMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteItemTextCollapseTextMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteItemTextCollapseTextMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteFormItemThankYouMessageMaxLen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteFormItemThankYouMessageMaxLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteFormItemThankYouMessageMaxLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteFormItemThankYouMessageMaxLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteFormItemThankYouMessageMaxLenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteFormItemThankYouMessageMaxLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteFormItemThankYouMessageMaxLen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteFormItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteFormItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteFormItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteFormItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteFormItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteFormItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteFormItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultQuestionName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultQuestionName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultQuestionName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultQuestionName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultQuestionNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultQuestionName' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultQuestionName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultQuestionPhoneOrEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultQuestionSubject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultQuestionSubject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultQuestionSubject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultQuestionSubject' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultQuestionSubjectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultQuestionSubject' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultQuestionSubject' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultQuestionMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultQuestionMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultQuestionMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultQuestionMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultQuestionMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultQuestionMessage' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultQuestionMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormItemDefaultThankYouMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormItemDefaultThankYouMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormItemDefaultThankYouMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormItemDefaultThankYouMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormItemDefaultThankYouMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormItemDefaultThankYouMessage' is required. Either set @Required to field 'miniWebsiteContactFormItemDefaultThankYouMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteContactFormInitItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteContactFormInitItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteContactFormInitItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteContactFormInitItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteContactFormInitItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteContactFormInitItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteContactFormInitItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialBusinessCategoriesMaxCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialBusinessCategoriesMaxCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialBusinessCategoriesMaxCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialBusinessCategoriesMaxCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialBusinessCategoriesMaxCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialBusinessCategoriesMaxCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialBusinessCategoriesMaxCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteItemPhotoAlbumMaxPhotos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteItemPhotoAlbumMaxPhotos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteItemPhotoAlbumMaxPhotos") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteItemPhotoAlbumMaxPhotos' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteItemPhotoAlbumMaxPhotosIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteItemPhotoAlbumMaxPhotos' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteItemPhotoAlbumMaxPhotos' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("socialMediaMaxCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialMediaMaxCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialMediaMaxCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialMediaMaxCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialMediaMaxCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialMediaMaxCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialMediaMaxCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("socialLinksMaxCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialLinksMaxCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialLinksMaxCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialLinksMaxCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialLinksMaxCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialLinksMaxCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialLinksMaxCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("socialPostTitleMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialPostTitleMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialPostTitleMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialPostTitleMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialPostTitleMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialPostTitleMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialPostTitleMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("socialPostTextMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialPostTextMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialPostTextMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialPostTextMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialPostTextMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialPostTextMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialPostTextMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("socialCommentTextMaxLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialCommentTextMaxLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialCommentTextMaxLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialCommentTextMaxLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.socialCommentTextMaxLengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialCommentTextMaxLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'socialCommentTextMaxLength' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("miniWebsitePhotoAlbumItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsitePhotoAlbumItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsitePhotoAlbumItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsitePhotoAlbumItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsitePhotoAlbumItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsitePhotoAlbumItemDefaultTitle' is required. Either set @Required to field 'miniWebsitePhotoAlbumItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteViewReviewsItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteViewReviewsItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteViewReviewsItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteViewReviewsItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteViewReviewsItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteViewReviewsItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteViewReviewsItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteViewScheduleItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteViewScheduleItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteViewScheduleItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteViewScheduleItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteViewScheduleItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteViewScheduleItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteViewScheduleItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteViewAddressItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteViewAddressItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteViewAddressItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteViewAddressItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteViewAddressItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteViewAddressItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteViewAddressItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteScheduleMeetingLinkItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteScheduleMeetingLinkItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteScheduleMeetingLinkItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteScheduleMeetingLinkItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteScheduleMeetingLinkItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteScheduleMeetingLinkItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteScheduleMeetingLinkItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteScheduleMeetingInlineItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteScheduleMeetingInlineItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteScheduleMeetingInlineItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteScheduleMeetingInlineItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteScheduleMeetingInlineItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteScheduleMeetingInlineItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteScheduleMeetingInlineItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteWriteReviewItemDefaultTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteWriteReviewItemDefaultTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteWriteReviewItemDefaultTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteWriteReviewItemDefaultTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.miniWebsiteWriteReviewItemDefaultTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteWriteReviewItemDefaultTitle' is required. Either set @Required to field 'miniWebsiteWriteReviewItemDefaultTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteWarningDays")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteWarningDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteWarningDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'miniWebsiteWarningDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.miniWebsiteWarningDaysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteWarningDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'miniWebsiteWarningDays' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("botAssistantDownloadLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botAssistantDownloadLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botAssistantDownloadLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botAssistantDownloadLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botAssistantDownloadLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botAssistantDownloadLink' is required. Either set @Required to field 'botAssistantDownloadLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botAssistantPlayStoreDownloadLink")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botAssistantPlayStoreDownloadLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botAssistantPlayStoreDownloadLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botAssistantPlayStoreDownloadLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botAssistantPlayStoreDownloadLinkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botAssistantPlayStoreDownloadLink' is required. Either set @Required to field 'botAssistantPlayStoreDownloadLink' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botAssistantStopMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botAssistantStopMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botAssistantStopMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botAssistantStopMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botAssistantStopMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botAssistantStopMessage' is required. Either set @Required to field 'botAssistantStopMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("botAssistantStopMessageEmptyMenu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'botAssistantStopMessageEmptyMenu' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("botAssistantStopMessageEmptyMenu") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'botAssistantStopMessageEmptyMenu' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.botAssistantStopMessageEmptyMenuIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'botAssistantStopMessageEmptyMenu' is required. Either set @Required to field 'botAssistantStopMessageEmptyMenu' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("googleConnectUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'googleConnectUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("googleConnectUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'googleConnectUrlString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.googleConnectUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'googleConnectUrlString' is required. Either set @Required to field 'googleConnectUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("growNetworkShareImageEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'growNetworkShareImageEN' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("growNetworkShareImageEN") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'growNetworkShareImageEN' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.growNetworkShareImageENIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'growNetworkShareImageEN' is required. Either set @Required to field 'growNetworkShareImageEN' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("growNetworkShareImageHE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'growNetworkShareImageHE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("growNetworkShareImageHE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'growNetworkShareImageHE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.growNetworkShareImageHEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'growNetworkShareImageHE' is required. Either set @Required to field 'growNetworkShareImageHE' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("growNetworkShareImageRO")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'growNetworkShareImageRO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("growNetworkShareImageRO") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'growNetworkShareImageRO' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.growNetworkShareImageROIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'growNetworkShareImageRO' is required. Either set @Required to field 'growNetworkShareImageRO' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageHeaderEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageHeaderEN' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageHeaderEN") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageHeaderEN' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageHeaderENIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageHeaderEN' is required. Either set @Required to field 'socialShareImageHeaderEN' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageHeaderHE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageHeaderHE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageHeaderHE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageHeaderHE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageHeaderHEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageHeaderHE' is required. Either set @Required to field 'socialShareImageHeaderHE' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageHeaderRO")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageHeaderRO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageHeaderRO") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageHeaderRO' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageHeaderROIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageHeaderRO' is required. Either set @Required to field 'socialShareImageHeaderRO' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageCardEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageCardEN' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageCardEN") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageCardEN' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageCardENIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageCardEN' is required. Either set @Required to field 'socialShareImageCardEN' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageCardHE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageCardHE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageCardHE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageCardHE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageCardHEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageCardHE' is required. Either set @Required to field 'socialShareImageCardHE' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("socialShareImageCardRO")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialShareImageCardRO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialShareImageCardRO") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialShareImageCardRO' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialShareImageCardROIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'socialShareImageCardRO' is required. Either set @Required to field 'socialShareImageCardRO' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SettingsDataRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static SettingsDataRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SettingsDataRealmObject obj = realm.createObject(SettingsDataRealmObject.class);
        if (json.has("leftAloneAutoDisconnectTimeout")) {
            if (json.isNull("leftAloneAutoDisconnectTimeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leftAloneAutoDisconnectTimeout to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneAutoDisconnectTimeout((int) json.getInt("leftAloneAutoDisconnectTimeout"));
            }
        }
        if (json.has("leftAloneOnOthersPhoneCallAutoDisconnectTimeout")) {
            if (json.isNull("leftAloneOnOthersPhoneCallAutoDisconnectTimeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leftAloneOnOthersPhoneCallAutoDisconnectTimeout to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout((int) json.getInt("leftAloneOnOthersPhoneCallAutoDisconnectTimeout"));
            }
        }
        if (json.has("leftAloneOnOthersReconnectAutoDisconnectTimeout")) {
            if (json.isNull("leftAloneOnOthersReconnectAutoDisconnectTimeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leftAloneOnOthersReconnectAutoDisconnectTimeout to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout((int) json.getInt("leftAloneOnOthersReconnectAutoDisconnectTimeout"));
            }
        }
        if (json.has("temporaryDisconnectedTimeout")) {
            if (json.isNull("temporaryDisconnectedTimeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field temporaryDisconnectedTimeout to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$temporaryDisconnectedTimeout((int) json.getInt("temporaryDisconnectedTimeout"));
            }
        }
        if (json.has("autoDisconnectTimeoutOnNeverLiveGroup")) {
            if (json.isNull("autoDisconnectTimeoutOnNeverLiveGroup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field autoDisconnectTimeoutOnNeverLiveGroup to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$autoDisconnectTimeoutOnNeverLiveGroup((int) json.getInt("autoDisconnectTimeoutOnNeverLiveGroup"));
            }
        }
        if (json.has("groupConnectionDelay")) {
            if (json.isNull("groupConnectionDelay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupConnectionDelay to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupConnectionDelay((int) json.getInt("groupConnectionDelay"));
            }
        }
        if (json.has("supportedFileTypes")) {
            if (json.isNull("supportedFileTypes")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedFileTypes(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedFileTypes((String) json.getString("supportedFileTypes"));
            }
        }
        if (json.has("contactSuggestShow")) {
            if (json.isNull("contactSuggestShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field contactSuggestShow to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestShow((boolean) json.getBoolean("contactSuggestShow"));
            }
        }
        if (json.has("consolidatedNotificationRefreshTime")) {
            if (json.isNull("consolidatedNotificationRefreshTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field consolidatedNotificationRefreshTime to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$consolidatedNotificationRefreshTime((int) json.getInt("consolidatedNotificationRefreshTime"));
            }
        }
        if (json.has("fileExtensionToIcons")) {
            if (json.isNull("fileExtensionToIcons")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$fileExtensionToIcons(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$fileExtensionToIcons().clear();
                JSONArray array = json.getJSONArray("fileExtensionToIcons");
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$fileExtensionToIcons().add(item);
                }
            }
        }
        if (json.has("defaultFileIcon")) {
            if (json.isNull("defaultFileIcon")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultFileIcon(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultFileIcon((String) json.getString("defaultFileIcon"));
            }
        }
        if (json.has("groupListPageSize")) {
            if (json.isNull("groupListPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupListPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupListPageSize((int) json.getInt("groupListPageSize"));
            }
        }
        if (json.has("groupSearchPageSize")) {
            if (json.isNull("groupSearchPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupSearchPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSearchPageSize((int) json.getInt("groupSearchPageSize"));
            }
        }
        if (json.has("userListAndSearchPageSize")) {
            if (json.isNull("userListAndSearchPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userListAndSearchPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userListAndSearchPageSize((int) json.getInt("userListAndSearchPageSize"));
            }
        }
        if (json.has("userDirectoryPageSize")) {
            if (json.isNull("userDirectoryPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userDirectoryPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userDirectoryPageSize((int) json.getInt("userDirectoryPageSize"));
            }
        }
        if (json.has("messagingPageSize")) {
            if (json.isNull("messagingPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field messagingPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$messagingPageSize((int) json.getInt("messagingPageSize"));
            }
        }
        if (json.has("exploreGroupsPageSize")) {
            if (json.isNull("exploreGroupsPageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field exploreGroupsPageSize to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$exploreGroupsPageSize((int) json.getInt("exploreGroupsPageSize"));
            }
        }
        if (json.has("defaultInviteFriendEmailSubject")) {
            if (json.isNull("defaultInviteFriendEmailSubject")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailSubject(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailSubject((String) json.getString("defaultInviteFriendEmailSubject"));
            }
        }
        if (json.has("defaultInviteFriendEmailBody")) {
            if (json.isNull("defaultInviteFriendEmailBody")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailBody(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailBody((String) json.getString("defaultInviteFriendEmailBody"));
            }
        }
        if (json.has("defaultThemeId")) {
            if (json.isNull("defaultThemeId")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultThemeId(null);
            } else {
                ThemeIdRealmObject defaultThemeIdObj = ThemeIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("defaultThemeId"), update);
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultThemeId(defaultThemeIdObj);
            }
        }
        if (json.has("contactsAppSiteLink")) {
            if (json.isNull("contactsAppSiteLink")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactsAppSiteLink(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactsAppSiteLink((String) json.getString("contactsAppSiteLink"));
            }
        }
        if (json.has("mimeTypeFileDescriptions")) {
            if (json.isNull("mimeTypeFileDescriptions")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mimeTypeFileDescriptions(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$mimeTypeFileDescriptions().clear();
                JSONArray array = json.getJSONArray("mimeTypeFileDescriptions");
                for (int i = 0; i < array.length(); i++) {
                    MimeTypeFileDescriptionRealmObject item = MimeTypeFileDescriptionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$mimeTypeFileDescriptions().add(item);
                }
            }
        }
        if (json.has("guessUserGeolocation")) {
            if (json.isNull("guessUserGeolocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field guessUserGeolocation to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$guessUserGeolocation((boolean) json.getBoolean("guessUserGeolocation"));
            }
        }
        if (json.has("defaultSearchRadiusMiles")) {
            if (json.isNull("defaultSearchRadiusMiles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field defaultSearchRadiusMiles to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultSearchRadiusMiles((int) json.getInt("defaultSearchRadiusMiles"));
            }
        }
        if (json.has("mainExploreSectionGroupsLimit")) {
            if (json.isNull("mainExploreSectionGroupsLimit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mainExploreSectionGroupsLimit to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mainExploreSectionGroupsLimit((int) json.getInt("mainExploreSectionGroupsLimit"));
            }
        }
        if (json.has("userAboutMaxLength")) {
            if (json.isNull("userAboutMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userAboutMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userAboutMaxLength((int) json.getInt("userAboutMaxLength"));
            }
        }
        if (json.has("groupNameMaxLength")) {
            if (json.isNull("groupNameMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupNameMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupNameMaxLength((int) json.getInt("groupNameMaxLength"));
            }
        }
        if (json.has("userCollectionMaxFileSizeInBytes")) {
            if (json.isNull("userCollectionMaxFileSizeInBytes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userCollectionMaxFileSizeInBytes to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userCollectionMaxFileSizeInBytes((int) json.getInt("userCollectionMaxFileSizeInBytes"));
            }
        }
        if (json.has("userCollectionMaxFileCaptionLength")) {
            if (json.isNull("userCollectionMaxFileCaptionLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userCollectionMaxFileCaptionLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userCollectionMaxFileCaptionLength((int) json.getInt("userCollectionMaxFileCaptionLength"));
            }
        }
        if (json.has("secureFilesBaseUrlString")) {
            if (json.isNull("secureFilesBaseUrlString")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$secureFilesBaseUrlString(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$secureFilesBaseUrlString((String) json.getString("secureFilesBaseUrlString"));
            }
        }
        if (json.has("guestUserEnabled")) {
            if (json.isNull("guestUserEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field guestUserEnabled to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$guestUserEnabled((boolean) json.getBoolean("guestUserEnabled"));
            }
        }
        if (json.has("userFirstNameMaxLength")) {
            if (json.isNull("userFirstNameMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userFirstNameMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userFirstNameMaxLength((int) json.getInt("userFirstNameMaxLength"));
            }
        }
        if (json.has("userFirstNameMinLength")) {
            if (json.isNull("userFirstNameMinLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userFirstNameMinLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userFirstNameMinLength((int) json.getInt("userFirstNameMinLength"));
            }
        }
        if (json.has("userLastNameMaxLength")) {
            if (json.isNull("userLastNameMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userLastNameMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userLastNameMaxLength((int) json.getInt("userLastNameMaxLength"));
            }
        }
        if (json.has("userLastNameMinLength")) {
            if (json.isNull("userLastNameMinLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userLastNameMinLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userLastNameMinLength((int) json.getInt("userLastNameMinLength"));
            }
        }
        if (json.has("passwordMinLength")) {
            if (json.isNull("passwordMinLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field passwordMinLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$passwordMinLength((int) json.getInt("passwordMinLength"));
            }
        }
        if (json.has("passwordMaxLength")) {
            if (json.isNull("passwordMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field passwordMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$passwordMaxLength((int) json.getInt("passwordMaxLength"));
            }
        }
        if (json.has("supportedMediaTypes")) {
            if (json.isNull("supportedMediaTypes")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedMediaTypes(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedMediaTypes((String) json.getString("supportedMediaTypes"));
            }
        }
        if (json.has("mediaSharingEnabled")) {
            if (json.isNull("mediaSharingEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mediaSharingEnabled to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mediaSharingEnabled((boolean) json.getBoolean("mediaSharingEnabled"));
            }
        }
        if (json.has("callFeedbackTookActionDelay")) {
            if (json.isNull("callFeedbackTookActionDelay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackTookActionDelay to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackTookActionDelay((int) json.getInt("callFeedbackTookActionDelay"));
            }
        }
        if (json.has("callFeedbackRingingPeriod")) {
            if (json.isNull("callFeedbackRingingPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackRingingPeriod to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackRingingPeriod((int) json.getInt("callFeedbackRingingPeriod"));
            }
        }
        if (json.has("missedCallTemplate")) {
            if (json.isNull("missedCallTemplate")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$missedCallTemplate(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$missedCallTemplate((String) json.getString("missedCallTemplate"));
            }
        }
        if (json.has("showUserMissedCallInGroupTimeLimit")) {
            if (json.isNull("showUserMissedCallInGroupTimeLimit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field showUserMissedCallInGroupTimeLimit to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$showUserMissedCallInGroupTimeLimit((int) json.getInt("showUserMissedCallInGroupTimeLimit"));
            }
        }
        if (json.has("maxUsersInGroup")) {
            if (json.isNull("maxUsersInGroup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxUsersInGroup to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxUsersInGroup((int) json.getInt("maxUsersInGroup"));
            }
        }
        if (json.has("defaultProfileBackgroundPicture")) {
            if (json.isNull("defaultProfileBackgroundPicture")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultProfileBackgroundPicture(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultProfileBackgroundPicture((String) json.getString("defaultProfileBackgroundPicture"));
            }
        }
        if (json.has("invitePrizes")) {
            if (json.isNull("invitePrizes")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$invitePrizes(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$invitePrizes().clear();
                JSONArray array = json.getJSONArray("invitePrizes");
                for (int i = 0; i < array.length(); i++) {
                    InvitePrizeRealmObject item = InvitePrizeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$invitePrizes().add(item);
                }
            }
        }
        if (json.has("pointsForInvite")) {
            if (json.isNull("pointsForInvite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field pointsForInvite to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$pointsForInvite((int) json.getInt("pointsForInvite"));
            }
        }
        if (json.has("pointsForInvitedContactJoined")) {
            if (json.isNull("pointsForInvitedContactJoined")) {
                throw new IllegalArgumentException("Trying to set non-nullable field pointsForInvitedContactJoined to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$pointsForInvitedContactJoined((int) json.getInt("pointsForInvitedContactJoined"));
            }
        }
        if (json.has("aiBotSystemDown")) {
            if (json.isNull("aiBotSystemDown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotSystemDown to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotSystemDown((boolean) json.getBoolean("aiBotSystemDown"));
            }
        }
        if (json.has("aiBotExampleUserIds")) {
            if (json.isNull("aiBotExampleUserIds")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotExampleUserIds(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotExampleUserIds((String) json.getString("aiBotExampleUserIds"));
            }
        }
        if (json.has("aiBotPerChatMaxAnswersCount")) {
            if (json.isNull("aiBotPerChatMaxAnswersCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotPerChatMaxAnswersCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotPerChatMaxAnswersCount((int) json.getInt("aiBotPerChatMaxAnswersCount"));
            }
        }
        if (json.has("aiBotMessageMaxLen")) {
            if (json.isNull("aiBotMessageMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotMessageMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotMessageMaxLen((int) json.getInt("aiBotMessageMaxLen"));
            }
        }
        if (json.has("aiBotDailyChatAnswersLeft")) {
            if (json.isNull("aiBotDailyChatAnswersLeft")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotDailyChatAnswersLeft to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotDailyChatAnswersLeft((int) json.getInt("aiBotDailyChatAnswersLeft"));
            }
        }
        if (json.has("aiBotDailyChatMaxAnswersCount")) {
            if (json.isNull("aiBotDailyChatMaxAnswersCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotDailyChatMaxAnswersCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotDailyChatMaxAnswersCount((int) json.getInt("aiBotDailyChatMaxAnswersCount"));
            }
        }
        if (json.has("aiBotCustomFactsMaxCount")) {
            if (json.isNull("aiBotCustomFactsMaxCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotCustomFactsMaxCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotCustomFactsMaxCount((int) json.getInt("aiBotCustomFactsMaxCount"));
            }
        }
        if (json.has("aiBotCustomFactMaxLen")) {
            if (json.isNull("aiBotCustomFactMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field aiBotCustomFactMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotCustomFactMaxLen((int) json.getInt("aiBotCustomFactMaxLen"));
            }
        }
        if (json.has("defaultCreateGroupTypeRaw")) {
            if (json.isNull("defaultCreateGroupTypeRaw")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultCreateGroupTypeRaw(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultCreateGroupTypeRaw((String) json.getString("defaultCreateGroupTypeRaw"));
            }
        }
        if (json.has("liveConfiguratorRaw")) {
            if (json.isNull("liveConfiguratorRaw")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$liveConfiguratorRaw(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$liveConfiguratorRaw((String) json.getString("liveConfiguratorRaw"));
            }
        }
        if (json.has("aiBotChatFooterMessage")) {
            if (json.isNull("aiBotChatFooterMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotChatFooterMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotChatFooterMessage((String) json.getString("aiBotChatFooterMessage"));
            }
        }
        if (json.has("defaultInviteProviderEmailSubject")) {
            if (json.isNull("defaultInviteProviderEmailSubject")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailSubject(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailSubject((String) json.getString("defaultInviteProviderEmailSubject"));
            }
        }
        if (json.has("defaultInviteProviderEmailBody")) {
            if (json.isNull("defaultInviteProviderEmailBody")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailBody(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailBody((String) json.getString("defaultInviteProviderEmailBody"));
            }
        }
        if (json.has("customerSupportId")) {
            if (json.isNull("customerSupportId")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$customerSupportId(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$customerSupportId((String) json.getString("customerSupportId"));
            }
        }
        if (json.has("groupSettingsStringTemplates")) {
            if (json.isNull("groupSettingsStringTemplates")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSettingsStringTemplates(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsStringTemplates().clear();
                JSONArray array = json.getJSONArray("groupSettingsStringTemplates");
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsStringTemplateRealmObject item = GroupSettingsStringTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsStringTemplates().add(item);
                }
            }
        }
        if (json.has("groupSettingsBoolTemplates")) {
            if (json.isNull("groupSettingsBoolTemplates")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSettingsBoolTemplates(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsBoolTemplates().clear();
                JSONArray array = json.getJSONArray("groupSettingsBoolTemplates");
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsBoolTemplateRealmObject item = GroupSettingsBoolTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsBoolTemplates().add(item);
                }
            }
        }
        if (json.has("subscriptionTeaserMessage")) {
            if (json.isNull("subscriptionTeaserMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$subscriptionTeaserMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$subscriptionTeaserMessage((String) json.getString("subscriptionTeaserMessage"));
            }
        }
        if (json.has("firebaseWebApiKey")) {
            if (json.isNull("firebaseWebApiKey")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$firebaseWebApiKey(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$firebaseWebApiKey((String) json.getString("firebaseWebApiKey"));
            }
        }
        if (json.has("maxAddAsVendorRequestBulkSelection")) {
            if (json.isNull("maxAddAsVendorRequestBulkSelection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxAddAsVendorRequestBulkSelection to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAddAsVendorRequestBulkSelection((int) json.getInt("maxAddAsVendorRequestBulkSelection"));
            }
        }
        if (json.has("maxAskAboutVendorSelection")) {
            if (json.isNull("maxAskAboutVendorSelection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxAskAboutVendorSelection to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAskAboutVendorSelection((int) json.getInt("maxAskAboutVendorSelection"));
            }
        }
        if (json.has("maxAskFriendsMessageLength")) {
            if (json.isNull("maxAskFriendsMessageLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxAskFriendsMessageLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAskFriendsMessageLength((int) json.getInt("maxAskFriendsMessageLength"));
            }
        }
        if (json.has("massMessagesRecipientsMaxLength")) {
            if (json.isNull("massMessagesRecipientsMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field massMessagesRecipientsMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$massMessagesRecipientsMaxLength((int) json.getInt("massMessagesRecipientsMaxLength"));
            }
        }
        if (json.has("maxGroupsForUser")) {
            if (json.isNull("maxGroupsForUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxGroupsForUser to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxGroupsForUser((int) json.getInt("maxGroupsForUser"));
            }
        }
        if (json.has("callFeedbackMissedCallPeriod")) {
            if (json.isNull("callFeedbackMissedCallPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackMissedCallPeriod to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackMissedCallPeriod((int) json.getInt("callFeedbackMissedCallPeriod"));
            }
        }
        if (json.has("callFeedbackMissedCallNotificationPeriod")) {
            if (json.isNull("callFeedbackMissedCallNotificationPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackMissedCallNotificationPeriod to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackMissedCallNotificationPeriod((int) json.getInt("callFeedbackMissedCallNotificationPeriod"));
            }
        }
        if (json.has("jobOfferMinPaymentAmount")) {
            if (json.isNull("jobOfferMinPaymentAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobOfferMinPaymentAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferMinPaymentAmount((float) json.getDouble("jobOfferMinPaymentAmount"));
            }
        }
        if (json.has("jobOfferMaxPaymentAmount")) {
            if (json.isNull("jobOfferMaxPaymentAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobOfferMaxPaymentAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferMaxPaymentAmount((float) json.getDouble("jobOfferMaxPaymentAmount"));
            }
        }
        if (json.has("jobOfferFeePercentage")) {
            if (json.isNull("jobOfferFeePercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobOfferFeePercentage to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferFeePercentage((int) json.getInt("jobOfferFeePercentage"));
            }
        }
        if (json.has("jobActionCommentMaxLength")) {
            if (json.isNull("jobActionCommentMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobActionCommentMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobActionCommentMaxLength((int) json.getInt("jobActionCommentMaxLength"));
            }
        }
        if (json.has("jobReviewMaxAttachmentsCount")) {
            if (json.isNull("jobReviewMaxAttachmentsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobReviewMaxAttachmentsCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobReviewMaxAttachmentsCount((int) json.getInt("jobReviewMaxAttachmentsCount"));
            }
        }
        if (json.has("jobReviewMaxFileSizeInBytes")) {
            if (json.isNull("jobReviewMaxFileSizeInBytes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field jobReviewMaxFileSizeInBytes to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobReviewMaxFileSizeInBytes((int) json.getInt("jobReviewMaxFileSizeInBytes"));
            }
        }
        if (json.has("userAndGroupPictureEdgeLength")) {
            if (json.isNull("userAndGroupPictureEdgeLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userAndGroupPictureEdgeLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userAndGroupPictureEdgeLength((int) json.getInt("userAndGroupPictureEdgeLength"));
            }
        }
        if (json.has("maxAvatarImageSizeInBytes")) {
            if (json.isNull("maxAvatarImageSizeInBytes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxAvatarImageSizeInBytes to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAvatarImageSizeInBytes((int) json.getInt("maxAvatarImageSizeInBytes"));
            }
        }
        if (json.has("paymentRequestMinTaxPercent")) {
            if (json.isNull("paymentRequestMinTaxPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinTaxPercent to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinTaxPercent((int) json.getInt("paymentRequestMinTaxPercent"));
            }
        }
        if (json.has("paymentRequestMaxTaxPercent")) {
            if (json.isNull("paymentRequestMaxTaxPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxTaxPercent to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxTaxPercent((int) json.getInt("paymentRequestMaxTaxPercent"));
            }
        }
        if (json.has("paymentRequestMinShippingAndHandlingAmount")) {
            if (json.isNull("paymentRequestMinShippingAndHandlingAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinShippingAndHandlingAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinShippingAndHandlingAmount((int) json.getInt("paymentRequestMinShippingAndHandlingAmount"));
            }
        }
        if (json.has("paymentRequestMaxShippingAndHandlingAmount")) {
            if (json.isNull("paymentRequestMaxShippingAndHandlingAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxShippingAndHandlingAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxShippingAndHandlingAmount((int) json.getInt("paymentRequestMaxShippingAndHandlingAmount"));
            }
        }
        if (json.has("paymentRequestMinDiscountAmount")) {
            if (json.isNull("paymentRequestMinDiscountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinDiscountAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinDiscountAmount((int) json.getInt("paymentRequestMinDiscountAmount"));
            }
        }
        if (json.has("paymentRequestMaxDiscountAmount")) {
            if (json.isNull("paymentRequestMaxDiscountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxDiscountAmount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxDiscountAmount((int) json.getInt("paymentRequestMaxDiscountAmount"));
            }
        }
        if (json.has("paymentRequestMaxLineItemsCount")) {
            if (json.isNull("paymentRequestMaxLineItemsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxLineItemsCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxLineItemsCount((int) json.getInt("paymentRequestMaxLineItemsCount"));
            }
        }
        if (json.has("paymentRequestMaxLineItemQuantity")) {
            if (json.isNull("paymentRequestMaxLineItemQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxLineItemQuantity to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxLineItemQuantity((int) json.getInt("paymentRequestMaxLineItemQuantity"));
            }
        }
        if (json.has("botAboutMeStepChoiceLabel")) {
            if (json.isNull("botAboutMeStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAboutMeStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAboutMeStepChoiceLabel((String) json.getString("botAboutMeStepChoiceLabel"));
            }
        }
        if (json.has("botViewScheduleStepChoiceLabel")) {
            if (json.isNull("botViewScheduleStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewScheduleStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewScheduleStepChoiceLabel((String) json.getString("botViewScheduleStepChoiceLabel"));
            }
        }
        if (json.has("botLeaveMessageStepChoiceLabel")) {
            if (json.isNull("botLeaveMessageStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botLeaveMessageStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botLeaveMessageStepChoiceLabel((String) json.getString("botLeaveMessageStepChoiceLabel"));
            }
        }
        if (json.has("botViewAddressStepChoiceLabel")) {
            if (json.isNull("botViewAddressStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewAddressStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewAddressStepChoiceLabel((String) json.getString("botViewAddressStepChoiceLabel"));
            }
        }
        if (json.has("botViewBusinessProfileStepChoiceLabel")) {
            if (json.isNull("botViewBusinessProfileStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewBusinessProfileStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewBusinessProfileStepChoiceLabel((String) json.getString("botViewBusinessProfileStepChoiceLabel"));
            }
        }
        if (json.has("botViewReviewsStepChoiceLabel")) {
            if (json.isNull("botViewReviewsStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewReviewsStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewReviewsStepChoiceLabel((String) json.getString("botViewReviewsStepChoiceLabel"));
            }
        }
        if (json.has("botScheduleMeetingStepChoiceLabel")) {
            if (json.isNull("botScheduleMeetingStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botScheduleMeetingStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botScheduleMeetingStepChoiceLabel((String) json.getString("botScheduleMeetingStepChoiceLabel"));
            }
        }
        if (json.has("botCallBackStepChoiceLabel")) {
            if (json.isNull("botCallBackStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botCallBackStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botCallBackStepChoiceLabel((String) json.getString("botCallBackStepChoiceLabel"));
            }
        }
        if (json.has("botViewDealStepChoiceLabel")) {
            if (json.isNull("botViewDealStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewDealStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewDealStepChoiceLabel((String) json.getString("botViewDealStepChoiceLabel"));
            }
        }
        if (json.has("botViewWorkExamplesStepChoiceLabel")) {
            if (json.isNull("botViewWorkExamplesStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWorkExamplesStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWorkExamplesStepChoiceLabel((String) json.getString("botViewWorkExamplesStepChoiceLabel"));
            }
        }
        if (json.has("botPostReviewStepChoiceLabel")) {
            if (json.isNull("botPostReviewStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPostReviewStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPostReviewStepChoiceLabel((String) json.getString("botPostReviewStepChoiceLabel"));
            }
        }
        if (json.has("botViewRecommendedVendorsStepChoiceLabel")) {
            if (json.isNull("botViewRecommendedVendorsStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewRecommendedVendorsStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewRecommendedVendorsStepChoiceLabel((String) json.getString("botViewRecommendedVendorsStepChoiceLabel"));
            }
        }
        if (json.has("botViewWebsiteStepChoiceLabel")) {
            if (json.isNull("botViewWebsiteStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWebsiteStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWebsiteStepChoiceLabel((String) json.getString("botViewWebsiteStepChoiceLabel"));
            }
        }
        if (json.has("botViewLinkedinLinkStepChoiceLabel")) {
            if (json.isNull("botViewLinkedinLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewLinkedinLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewLinkedinLinkStepChoiceLabel((String) json.getString("botViewLinkedinLinkStepChoiceLabel"));
            }
        }
        if (json.has("botViewFbLinkStepChoiceLabel")) {
            if (json.isNull("botViewFbLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewFbLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewFbLinkStepChoiceLabel((String) json.getString("botViewFbLinkStepChoiceLabel"));
            }
        }
        if (json.has("botViewWhatsappLinkStepChoiceLabel")) {
            if (json.isNull("botViewWhatsappLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWhatsappLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWhatsappLinkStepChoiceLabel((String) json.getString("botViewWhatsappLinkStepChoiceLabel"));
            }
        }
        if (json.has("botViewInstagramLinkStepChoiceLabel")) {
            if (json.isNull("botViewInstagramLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewInstagramLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewInstagramLinkStepChoiceLabel((String) json.getString("botViewInstagramLinkStepChoiceLabel"));
            }
        }
        if (json.has("botViewTiktokLinkStepChoiceLabel")) {
            if (json.isNull("botViewTiktokLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTiktokLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTiktokLinkStepChoiceLabel((String) json.getString("botViewTiktokLinkStepChoiceLabel"));
            }
        }
        if (json.has("botViewTwitterLinkStepChoiceLabel")) {
            if (json.isNull("botViewTwitterLinkStepChoiceLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTwitterLinkStepChoiceLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTwitterLinkStepChoiceLabel((String) json.getString("botViewTwitterLinkStepChoiceLabel"));
            }
        }
        if (json.has("defaultBotChoiceStepChoiceOpeningMessage")) {
            if (json.isNull("defaultBotChoiceStepChoiceOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotChoiceStepChoiceOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotChoiceStepChoiceOpeningMessage((String) json.getString("defaultBotChoiceStepChoiceOpeningMessage"));
            }
        }
        if (json.has("defaultBotFormStepClosingMessage")) {
            if (json.isNull("defaultBotFormStepClosingMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotFormStepClosingMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotFormStepClosingMessage((String) json.getString("defaultBotFormStepClosingMessage"));
            }
        }
        if (json.has("defaultBotLeaveMessageStepClosingMessage")) {
            if (json.isNull("defaultBotLeaveMessageStepClosingMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageStepClosingMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageStepClosingMessage((String) json.getString("defaultBotLeaveMessageStepClosingMessage"));
            }
        }
        if (json.has("defaultBotViewBusinessProfileStepClosingMessage")) {
            if (json.isNull("defaultBotViewBusinessProfileStepClosingMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewBusinessProfileStepClosingMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewBusinessProfileStepClosingMessage((String) json.getString("defaultBotViewBusinessProfileStepClosingMessage"));
            }
        }
        if (json.has("defaultBotCallBackStepOpeningMessage")) {
            if (json.isNull("defaultBotCallBackStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotCallBackStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotCallBackStepOpeningMessage((String) json.getString("defaultBotCallBackStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotScheduleMeetingStepOpeningMessage")) {
            if (json.isNull("defaultBotScheduleMeetingStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotScheduleMeetingStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotScheduleMeetingStepOpeningMessage((String) json.getString("defaultBotScheduleMeetingStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotLeaveMessageInputStepOpeningMessage")) {
            if (json.isNull("defaultBotLeaveMessageInputStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageInputStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageInputStepOpeningMessage((String) json.getString("defaultBotLeaveMessageInputStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotPostReviewStepOpeningMessage")) {
            if (json.isNull("defaultBotPostReviewStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotPostReviewStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotPostReviewStepOpeningMessage((String) json.getString("defaultBotPostReviewStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotRecommendedVendorsStepOpeningMessage")) {
            if (json.isNull("defaultBotRecommendedVendorsStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotRecommendedVendorsStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotRecommendedVendorsStepOpeningMessage((String) json.getString("defaultBotRecommendedVendorsStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewWhatsappLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewWhatsappLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage((String) json.getString("defaultBotViewWhatsappLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewFbLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewFbLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewFbLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewFbLinkStepOpeningMessage((String) json.getString("defaultBotViewFbLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewTiktokLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewTiktokLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTiktokLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTiktokLinkStepOpeningMessage((String) json.getString("defaultBotViewTiktokLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewInstagramLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewInstagramLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewInstagramLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewInstagramLinkStepOpeningMessage((String) json.getString("defaultBotViewInstagramLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewTwitterLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewTwitterLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTwitterLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTwitterLinkStepOpeningMessage((String) json.getString("defaultBotViewTwitterLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewLinkedinLinkStepOpeningMessage")) {
            if (json.isNull("defaultBotViewLinkedinLinkStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage((String) json.getString("defaultBotViewLinkedinLinkStepOpeningMessage"));
            }
        }
        if (json.has("defaultBotViewReviewsStepOpeningMessage")) {
            if (json.isNull("defaultBotViewReviewsStepOpeningMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewReviewsStepOpeningMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewReviewsStepOpeningMessage((String) json.getString("defaultBotViewReviewsStepOpeningMessage"));
            }
        }
        if (json.has("botMessageMaxLength")) {
            if (json.isNull("botMessageMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botMessageMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botMessageMaxLength((int) json.getInt("botMessageMaxLength"));
            }
        }
        if (json.has("botGreetingMessageMaxLength")) {
            if (json.isNull("botGreetingMessageMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botGreetingMessageMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botGreetingMessageMaxLength((int) json.getInt("botGreetingMessageMaxLength"));
            }
        }
        if (json.has("botStepItemLabelMaxLength")) {
            if (json.isNull("botStepItemLabelMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botStepItemLabelMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botStepItemLabelMaxLength((int) json.getInt("botStepItemLabelMaxLength"));
            }
        }
        if (json.has("botRecommendedVendorsMaxCount")) {
            if (json.isNull("botRecommendedVendorsMaxCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botRecommendedVendorsMaxCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botRecommendedVendorsMaxCount((int) json.getInt("botRecommendedVendorsMaxCount"));
            }
        }
        if (json.has("botEventTypeNameMaxLength")) {
            if (json.isNull("botEventTypeNameMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botEventTypeNameMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botEventTypeNameMaxLength((int) json.getInt("botEventTypeNameMaxLength"));
            }
        }
        if (json.has("botEventTypeDescriptionMaxLength")) {
            if (json.isNull("botEventTypeDescriptionMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field botEventTypeDescriptionMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botEventTypeDescriptionMaxLength((int) json.getInt("botEventTypeDescriptionMaxLength"));
            }
        }
        if (json.has("tutorials")) {
            if (json.isNull("tutorials")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$tutorials(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$tutorials().clear();
                JSONArray array = json.getJSONArray("tutorials");
                for (int i = 0; i < array.length(); i++) {
                    GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$tutorials().add(item);
                }
            }
        }
        if (json.has("botPromoFooterMessage")) {
            if (json.isNull("botPromoFooterMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterMessage((String) json.getString("botPromoFooterMessage"));
            }
        }
        if (json.has("botPromoFooterDynamic")) {
            if (json.isNull("botPromoFooterDynamic")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterDynamic(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterDynamic((String) json.getString("botPromoFooterDynamic"));
            }
        }
        if (json.has("contactSuggestPrimaryText")) {
            if (json.isNull("contactSuggestPrimaryText")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestPrimaryText(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestPrimaryText((String) json.getString("contactSuggestPrimaryText"));
            }
        }
        if (json.has("contactSuggestDisclaimerText")) {
            if (json.isNull("contactSuggestDisclaimerText")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestDisclaimerText(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestDisclaimerText((String) json.getString("contactSuggestDisclaimerText"));
            }
        }
        if (json.has("contactSuggestButtonLabel")) {
            if (json.isNull("contactSuggestButtonLabel")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestButtonLabel(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestButtonLabel((String) json.getString("contactSuggestButtonLabel"));
            }
        }
        if (json.has("sharingUploadPhotosAheadNumber")) {
            if (json.isNull("sharingUploadPhotosAheadNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sharingUploadPhotosAheadNumber to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingUploadPhotosAheadNumber((int) json.getInt("sharingUploadPhotosAheadNumber"));
            }
        }
        if (json.has("sharingUploadPhotosBehindNumber")) {
            if (json.isNull("sharingUploadPhotosBehindNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sharingUploadPhotosBehindNumber to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingUploadPhotosBehindNumber((int) json.getInt("sharingUploadPhotosBehindNumber"));
            }
        }
        if (json.has("sharingPhotoMaxWidth")) {
            if (json.isNull("sharingPhotoMaxWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sharingPhotoMaxWidth to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingPhotoMaxWidth((float) json.getDouble("sharingPhotoMaxWidth"));
            }
        }
        if (json.has("sharingLargePhotoQuality")) {
            if (json.isNull("sharingLargePhotoQuality")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sharingLargePhotoQuality to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingLargePhotoQuality((float) json.getDouble("sharingLargePhotoQuality"));
            }
        }
        if (json.has("sharingSmallPhotoQuality")) {
            if (json.isNull("sharingSmallPhotoQuality")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sharingSmallPhotoQuality to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingSmallPhotoQuality((float) json.getDouble("sharingSmallPhotoQuality"));
            }
        }
        if (json.has("vendorBusinessNameMinLength")) {
            if (json.isNull("vendorBusinessNameMinLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field vendorBusinessNameMinLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessNameMinLength((int) json.getInt("vendorBusinessNameMinLength"));
            }
        }
        if (json.has("vendorBusinessNameMaxLength")) {
            if (json.isNull("vendorBusinessNameMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field vendorBusinessNameMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessNameMaxLength((int) json.getInt("vendorBusinessNameMaxLength"));
            }
        }
        if (json.has("productServicesTitleMaxLength")) {
            if (json.isNull("productServicesTitleMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field productServicesTitleMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$productServicesTitleMaxLength((int) json.getInt("productServicesTitleMaxLength"));
            }
        }
        if (json.has("productServicesDescriptionMaxLength")) {
            if (json.isNull("productServicesDescriptionMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field productServicesDescriptionMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$productServicesDescriptionMaxLength((int) json.getInt("productServicesDescriptionMaxLength"));
            }
        }
        if (json.has("taphireDownloadLink")) {
            if (json.isNull("taphireDownloadLink")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$taphireDownloadLink(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$taphireDownloadLink((String) json.getString("taphireDownloadLink"));
            }
        }
        if (json.has("sampleThemeId")) {
            if (json.isNull("sampleThemeId")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sampleThemeId(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sampleThemeId((String) json.getString("sampleThemeId"));
            }
        }
        if (json.has("maxVendorBusinessCategoriesCount")) {
            if (json.isNull("maxVendorBusinessCategoriesCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxVendorBusinessCategoriesCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxVendorBusinessCategoriesCount((int) json.getInt("maxVendorBusinessCategoriesCount"));
            }
        }
        if (json.has("miniWebsiteTitleMaxLen")) {
            if (json.isNull("miniWebsiteTitleMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteTitleMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteTitleMaxLen((int) json.getInt("miniWebsiteTitleMaxLen"));
            }
        }
        if (json.has("miniWebsiteBioMaxLen")) {
            if (json.isNull("miniWebsiteBioMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteBioMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteBioMaxLen((int) json.getInt("miniWebsiteBioMaxLen"));
            }
        }
        if (json.has("miniWebsiteItemTitleMaxLen")) {
            if (json.isNull("miniWebsiteItemTitleMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemTitleMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemTitleMaxLen((int) json.getInt("miniWebsiteItemTitleMaxLen"));
            }
        }
        if (json.has("miniWebsiteAboutMeItemDefaultTitle")) {
            if (json.isNull("miniWebsiteAboutMeItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteAboutMeItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteAboutMeItemDefaultTitle((String) json.getString("miniWebsiteAboutMeItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteVideoItemDefaultTitle")) {
            if (json.isNull("miniWebsiteVideoItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteVideoItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteVideoItemDefaultTitle((String) json.getString("miniWebsiteVideoItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteItemContactInfoJobTitleMaxLen")) {
            if (json.isNull("miniWebsiteItemContactInfoJobTitleMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemContactInfoJobTitleMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemContactInfoJobTitleMaxLen((int) json.getInt("miniWebsiteItemContactInfoJobTitleMaxLen"));
            }
        }
        if (json.has("miniWebsiteItemContactInfoAddressMaxLen")) {
            if (json.isNull("miniWebsiteItemContactInfoAddressMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemContactInfoAddressMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemContactInfoAddressMaxLen((int) json.getInt("miniWebsiteItemContactInfoAddressMaxLen"));
            }
        }
        if (json.has("miniWebsiteWhatsappLinkItemDefaultTitle")) {
            if (json.isNull("miniWebsiteWhatsappLinkItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle((String) json.getString("miniWebsiteWhatsappLinkItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteFormItemHeaderMaxLen")) {
            if (json.isNull("miniWebsiteFormItemHeaderMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteFormItemHeaderMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemHeaderMaxLen((int) json.getInt("miniWebsiteFormItemHeaderMaxLen"));
            }
        }
        if (json.has("miniWebsiteItemTextCollapseTextMaxLen")) {
            if (json.isNull("miniWebsiteItemTextCollapseTextMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemTextCollapseTextMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemTextCollapseTextMaxLen((int) json.getInt("miniWebsiteItemTextCollapseTextMaxLen"));
            }
        }
        if (json.has("miniWebsiteFormItemThankYouMessageMaxLen")) {
            if (json.isNull("miniWebsiteFormItemThankYouMessageMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteFormItemThankYouMessageMaxLen to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemThankYouMessageMaxLen((int) json.getInt("miniWebsiteFormItemThankYouMessageMaxLen"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultTitle")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultTitle((String) json.getString("miniWebsiteContactFormItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteFormItemDefaultTitle")) {
            if (json.isNull("miniWebsiteFormItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemDefaultTitle((String) json.getString("miniWebsiteFormItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultQuestionName")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultQuestionName")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionName(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionName((String) json.getString("miniWebsiteContactFormItemDefaultQuestionName"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail((String) json.getString("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultQuestionSubject")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultQuestionSubject")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject((String) json.getString("miniWebsiteContactFormItemDefaultQuestionSubject"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultQuestionMessage")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultQuestionMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage((String) json.getString("miniWebsiteContactFormItemDefaultQuestionMessage"));
            }
        }
        if (json.has("miniWebsiteContactFormItemDefaultThankYouMessage")) {
            if (json.isNull("miniWebsiteContactFormItemDefaultThankYouMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage((String) json.getString("miniWebsiteContactFormItemDefaultThankYouMessage"));
            }
        }
        if (json.has("miniWebsiteContactFormInitItemDefaultTitle")) {
            if (json.isNull("miniWebsiteContactFormInitItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormInitItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormInitItemDefaultTitle((String) json.getString("miniWebsiteContactFormInitItemDefaultTitle"));
            }
        }
        if (json.has("socialBusinessCategoriesMaxCount")) {
            if (json.isNull("socialBusinessCategoriesMaxCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialBusinessCategoriesMaxCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialBusinessCategoriesMaxCount((int) json.getInt("socialBusinessCategoriesMaxCount"));
            }
        }
        if (json.has("miniWebsiteItemPhotoAlbumMaxPhotos")) {
            if (json.isNull("miniWebsiteItemPhotoAlbumMaxPhotos")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemPhotoAlbumMaxPhotos to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemPhotoAlbumMaxPhotos((int) json.getInt("miniWebsiteItemPhotoAlbumMaxPhotos"));
            }
        }
        if (json.has("socialMediaMaxCount")) {
            if (json.isNull("socialMediaMaxCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialMediaMaxCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialMediaMaxCount((int) json.getInt("socialMediaMaxCount"));
            }
        }
        if (json.has("socialLinksMaxCount")) {
            if (json.isNull("socialLinksMaxCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialLinksMaxCount to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialLinksMaxCount((int) json.getInt("socialLinksMaxCount"));
            }
        }
        if (json.has("socialPostTitleMaxLength")) {
            if (json.isNull("socialPostTitleMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialPostTitleMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialPostTitleMaxLength((int) json.getInt("socialPostTitleMaxLength"));
            }
        }
        if (json.has("socialPostTextMaxLength")) {
            if (json.isNull("socialPostTextMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialPostTextMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialPostTextMaxLength((int) json.getInt("socialPostTextMaxLength"));
            }
        }
        if (json.has("socialCommentTextMaxLength")) {
            if (json.isNull("socialCommentTextMaxLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field socialCommentTextMaxLength to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialCommentTextMaxLength((int) json.getInt("socialCommentTextMaxLength"));
            }
        }
        if (json.has("miniWebsitePhotoAlbumItemDefaultTitle")) {
            if (json.isNull("miniWebsitePhotoAlbumItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsitePhotoAlbumItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsitePhotoAlbumItemDefaultTitle((String) json.getString("miniWebsitePhotoAlbumItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteViewReviewsItemDefaultTitle")) {
            if (json.isNull("miniWebsiteViewReviewsItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewReviewsItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewReviewsItemDefaultTitle((String) json.getString("miniWebsiteViewReviewsItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteViewScheduleItemDefaultTitle")) {
            if (json.isNull("miniWebsiteViewScheduleItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewScheduleItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewScheduleItemDefaultTitle((String) json.getString("miniWebsiteViewScheduleItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteViewAddressItemDefaultTitle")) {
            if (json.isNull("miniWebsiteViewAddressItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewAddressItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewAddressItemDefaultTitle((String) json.getString("miniWebsiteViewAddressItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteScheduleMeetingLinkItemDefaultTitle")) {
            if (json.isNull("miniWebsiteScheduleMeetingLinkItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle((String) json.getString("miniWebsiteScheduleMeetingLinkItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteScheduleMeetingInlineItemDefaultTitle")) {
            if (json.isNull("miniWebsiteScheduleMeetingInlineItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle((String) json.getString("miniWebsiteScheduleMeetingInlineItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteWriteReviewItemDefaultTitle")) {
            if (json.isNull("miniWebsiteWriteReviewItemDefaultTitle")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWriteReviewItemDefaultTitle(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWriteReviewItemDefaultTitle((String) json.getString("miniWebsiteWriteReviewItemDefaultTitle"));
            }
        }
        if (json.has("miniWebsiteWarningDays")) {
            if (json.isNull("miniWebsiteWarningDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteWarningDays to null.");
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWarningDays((int) json.getInt("miniWebsiteWarningDays"));
            }
        }
        if (json.has("botAssistantDownloadLink")) {
            if (json.isNull("botAssistantDownloadLink")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantDownloadLink(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantDownloadLink((String) json.getString("botAssistantDownloadLink"));
            }
        }
        if (json.has("botAssistantPlayStoreDownloadLink")) {
            if (json.isNull("botAssistantPlayStoreDownloadLink")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantPlayStoreDownloadLink(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantPlayStoreDownloadLink((String) json.getString("botAssistantPlayStoreDownloadLink"));
            }
        }
        if (json.has("botAssistantStopMessage")) {
            if (json.isNull("botAssistantStopMessage")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessage(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessage((String) json.getString("botAssistantStopMessage"));
            }
        }
        if (json.has("botAssistantStopMessageEmptyMenu")) {
            if (json.isNull("botAssistantStopMessageEmptyMenu")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessageEmptyMenu(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessageEmptyMenu((String) json.getString("botAssistantStopMessageEmptyMenu"));
            }
        }
        if (json.has("googleConnectUrlString")) {
            if (json.isNull("googleConnectUrlString")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$googleConnectUrlString(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$googleConnectUrlString((String) json.getString("googleConnectUrlString"));
            }
        }
        if (json.has("growNetworkShareImageEN")) {
            if (json.isNull("growNetworkShareImageEN")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageEN(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageEN((String) json.getString("growNetworkShareImageEN"));
            }
        }
        if (json.has("growNetworkShareImageHE")) {
            if (json.isNull("growNetworkShareImageHE")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageHE(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageHE((String) json.getString("growNetworkShareImageHE"));
            }
        }
        if (json.has("growNetworkShareImageRO")) {
            if (json.isNull("growNetworkShareImageRO")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageRO(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageRO((String) json.getString("growNetworkShareImageRO"));
            }
        }
        if (json.has("socialShareImageHeaderEN")) {
            if (json.isNull("socialShareImageHeaderEN")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderEN(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderEN((String) json.getString("socialShareImageHeaderEN"));
            }
        }
        if (json.has("socialShareImageHeaderHE")) {
            if (json.isNull("socialShareImageHeaderHE")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderHE(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderHE((String) json.getString("socialShareImageHeaderHE"));
            }
        }
        if (json.has("socialShareImageHeaderRO")) {
            if (json.isNull("socialShareImageHeaderRO")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderRO(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderRO((String) json.getString("socialShareImageHeaderRO"));
            }
        }
        if (json.has("socialShareImageCardEN")) {
            if (json.isNull("socialShareImageCardEN")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardEN(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardEN((String) json.getString("socialShareImageCardEN"));
            }
        }
        if (json.has("socialShareImageCardHE")) {
            if (json.isNull("socialShareImageCardHE")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardHE(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardHE((String) json.getString("socialShareImageCardHE"));
            }
        }
        if (json.has("socialShareImageCardRO")) {
            if (json.isNull("socialShareImageCardRO")) {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardRO(null);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardRO((String) json.getString("socialShareImageCardRO"));
            }
        }
        return obj;
    }

    public static SettingsDataRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SettingsDataRealmObject obj = realm.createObject(SettingsDataRealmObject.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("leftAloneAutoDisconnectTimeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leftAloneAutoDisconnectTimeout to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneAutoDisconnectTimeout((int) reader.nextInt());
                }
            } else if (name.equals("leftAloneOnOthersPhoneCallAutoDisconnectTimeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leftAloneOnOthersPhoneCallAutoDisconnectTimeout to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout((int) reader.nextInt());
                }
            } else if (name.equals("leftAloneOnOthersReconnectAutoDisconnectTimeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leftAloneOnOthersReconnectAutoDisconnectTimeout to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout((int) reader.nextInt());
                }
            } else if (name.equals("temporaryDisconnectedTimeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field temporaryDisconnectedTimeout to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$temporaryDisconnectedTimeout((int) reader.nextInt());
                }
            } else if (name.equals("autoDisconnectTimeoutOnNeverLiveGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field autoDisconnectTimeoutOnNeverLiveGroup to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$autoDisconnectTimeoutOnNeverLiveGroup((int) reader.nextInt());
                }
            } else if (name.equals("groupConnectionDelay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupConnectionDelay to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupConnectionDelay((int) reader.nextInt());
                }
            } else if (name.equals("supportedFileTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedFileTypes(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedFileTypes((String) reader.nextString());
                }
            } else if (name.equals("contactSuggestShow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field contactSuggestShow to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestShow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("consolidatedNotificationRefreshTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field consolidatedNotificationRefreshTime to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$consolidatedNotificationRefreshTime((int) reader.nextInt());
                }
            } else if (name.equals("fileExtensionToIcons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$fileExtensionToIcons(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$fileExtensionToIcons().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("defaultFileIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultFileIcon(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultFileIcon((String) reader.nextString());
                }
            } else if (name.equals("groupListPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupListPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupListPageSize((int) reader.nextInt());
                }
            } else if (name.equals("groupSearchPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupSearchPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSearchPageSize((int) reader.nextInt());
                }
            } else if (name.equals("userListAndSearchPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userListAndSearchPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userListAndSearchPageSize((int) reader.nextInt());
                }
            } else if (name.equals("userDirectoryPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userDirectoryPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userDirectoryPageSize((int) reader.nextInt());
                }
            } else if (name.equals("messagingPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field messagingPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$messagingPageSize((int) reader.nextInt());
                }
            } else if (name.equals("exploreGroupsPageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field exploreGroupsPageSize to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$exploreGroupsPageSize((int) reader.nextInt());
                }
            } else if (name.equals("defaultInviteFriendEmailSubject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailSubject(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailSubject((String) reader.nextString());
                }
            } else if (name.equals("defaultInviteFriendEmailBody")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailBody(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteFriendEmailBody((String) reader.nextString());
                }
            } else if (name.equals("defaultThemeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultThemeId(null);
                } else {
                    ThemeIdRealmObject defaultThemeIdObj = ThemeIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultThemeId(defaultThemeIdObj);
                }
            } else if (name.equals("contactsAppSiteLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactsAppSiteLink(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactsAppSiteLink((String) reader.nextString());
                }
            } else if (name.equals("mimeTypeFileDescriptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mimeTypeFileDescriptions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MimeTypeFileDescriptionRealmObject item = MimeTypeFileDescriptionRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$mimeTypeFileDescriptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("guessUserGeolocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field guessUserGeolocation to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$guessUserGeolocation((boolean) reader.nextBoolean());
                }
            } else if (name.equals("defaultSearchRadiusMiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field defaultSearchRadiusMiles to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultSearchRadiusMiles((int) reader.nextInt());
                }
            } else if (name.equals("mainExploreSectionGroupsLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mainExploreSectionGroupsLimit to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mainExploreSectionGroupsLimit((int) reader.nextInt());
                }
            } else if (name.equals("userAboutMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userAboutMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userAboutMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("groupNameMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupNameMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupNameMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("userCollectionMaxFileSizeInBytes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userCollectionMaxFileSizeInBytes to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userCollectionMaxFileSizeInBytes((int) reader.nextInt());
                }
            } else if (name.equals("userCollectionMaxFileCaptionLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userCollectionMaxFileCaptionLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userCollectionMaxFileCaptionLength((int) reader.nextInt());
                }
            } else if (name.equals("secureFilesBaseUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$secureFilesBaseUrlString(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$secureFilesBaseUrlString((String) reader.nextString());
                }
            } else if (name.equals("guestUserEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field guestUserEnabled to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$guestUserEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userFirstNameMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userFirstNameMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userFirstNameMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("userFirstNameMinLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userFirstNameMinLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userFirstNameMinLength((int) reader.nextInt());
                }
            } else if (name.equals("userLastNameMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userLastNameMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userLastNameMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("userLastNameMinLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userLastNameMinLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userLastNameMinLength((int) reader.nextInt());
                }
            } else if (name.equals("passwordMinLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field passwordMinLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$passwordMinLength((int) reader.nextInt());
                }
            } else if (name.equals("passwordMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field passwordMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$passwordMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("supportedMediaTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedMediaTypes(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$supportedMediaTypes((String) reader.nextString());
                }
            } else if (name.equals("mediaSharingEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mediaSharingEnabled to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$mediaSharingEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("callFeedbackTookActionDelay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackTookActionDelay to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackTookActionDelay((int) reader.nextInt());
                }
            } else if (name.equals("callFeedbackRingingPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackRingingPeriod to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackRingingPeriod((int) reader.nextInt());
                }
            } else if (name.equals("missedCallTemplate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$missedCallTemplate(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$missedCallTemplate((String) reader.nextString());
                }
            } else if (name.equals("showUserMissedCallInGroupTimeLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field showUserMissedCallInGroupTimeLimit to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$showUserMissedCallInGroupTimeLimit((int) reader.nextInt());
                }
            } else if (name.equals("maxUsersInGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxUsersInGroup to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxUsersInGroup((int) reader.nextInt());
                }
            } else if (name.equals("defaultProfileBackgroundPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultProfileBackgroundPicture(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultProfileBackgroundPicture((String) reader.nextString());
                }
            } else if (name.equals("invitePrizes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$invitePrizes(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        InvitePrizeRealmObject item = InvitePrizeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$invitePrizes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pointsForInvite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field pointsForInvite to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$pointsForInvite((int) reader.nextInt());
                }
            } else if (name.equals("pointsForInvitedContactJoined")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field pointsForInvitedContactJoined to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$pointsForInvitedContactJoined((int) reader.nextInt());
                }
            } else if (name.equals("aiBotSystemDown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotSystemDown to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotSystemDown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("aiBotExampleUserIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotExampleUserIds(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotExampleUserIds((String) reader.nextString());
                }
            } else if (name.equals("aiBotPerChatMaxAnswersCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotPerChatMaxAnswersCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotPerChatMaxAnswersCount((int) reader.nextInt());
                }
            } else if (name.equals("aiBotMessageMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotMessageMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotMessageMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("aiBotDailyChatAnswersLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotDailyChatAnswersLeft to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotDailyChatAnswersLeft((int) reader.nextInt());
                }
            } else if (name.equals("aiBotDailyChatMaxAnswersCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotDailyChatMaxAnswersCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotDailyChatMaxAnswersCount((int) reader.nextInt());
                }
            } else if (name.equals("aiBotCustomFactsMaxCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotCustomFactsMaxCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotCustomFactsMaxCount((int) reader.nextInt());
                }
            } else if (name.equals("aiBotCustomFactMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field aiBotCustomFactMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotCustomFactMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("defaultCreateGroupTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultCreateGroupTypeRaw(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultCreateGroupTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("liveConfiguratorRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$liveConfiguratorRaw(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$liveConfiguratorRaw((String) reader.nextString());
                }
            } else if (name.equals("aiBotChatFooterMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotChatFooterMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$aiBotChatFooterMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultInviteProviderEmailSubject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailSubject(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailSubject((String) reader.nextString());
                }
            } else if (name.equals("defaultInviteProviderEmailBody")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailBody(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultInviteProviderEmailBody((String) reader.nextString());
                }
            } else if (name.equals("customerSupportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$customerSupportId(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$customerSupportId((String) reader.nextString());
                }
            } else if (name.equals("groupSettingsStringTemplates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSettingsStringTemplates(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsStringTemplateRealmObject item = GroupSettingsStringTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsStringTemplates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("groupSettingsBoolTemplates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$groupSettingsBoolTemplates(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsBoolTemplateRealmObject item = GroupSettingsBoolTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$groupSettingsBoolTemplates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subscriptionTeaserMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$subscriptionTeaserMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$subscriptionTeaserMessage((String) reader.nextString());
                }
            } else if (name.equals("firebaseWebApiKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$firebaseWebApiKey(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$firebaseWebApiKey((String) reader.nextString());
                }
            } else if (name.equals("maxAddAsVendorRequestBulkSelection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxAddAsVendorRequestBulkSelection to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAddAsVendorRequestBulkSelection((int) reader.nextInt());
                }
            } else if (name.equals("maxAskAboutVendorSelection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxAskAboutVendorSelection to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAskAboutVendorSelection((int) reader.nextInt());
                }
            } else if (name.equals("maxAskFriendsMessageLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxAskFriendsMessageLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAskFriendsMessageLength((int) reader.nextInt());
                }
            } else if (name.equals("massMessagesRecipientsMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field massMessagesRecipientsMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$massMessagesRecipientsMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("maxGroupsForUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxGroupsForUser to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxGroupsForUser((int) reader.nextInt());
                }
            } else if (name.equals("callFeedbackMissedCallPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackMissedCallPeriod to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackMissedCallPeriod((int) reader.nextInt());
                }
            } else if (name.equals("callFeedbackMissedCallNotificationPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field callFeedbackMissedCallNotificationPeriod to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$callFeedbackMissedCallNotificationPeriod((int) reader.nextInt());
                }
            } else if (name.equals("jobOfferMinPaymentAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobOfferMinPaymentAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferMinPaymentAmount((float) reader.nextDouble());
                }
            } else if (name.equals("jobOfferMaxPaymentAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobOfferMaxPaymentAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferMaxPaymentAmount((float) reader.nextDouble());
                }
            } else if (name.equals("jobOfferFeePercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobOfferFeePercentage to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobOfferFeePercentage((int) reader.nextInt());
                }
            } else if (name.equals("jobActionCommentMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobActionCommentMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobActionCommentMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("jobReviewMaxAttachmentsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobReviewMaxAttachmentsCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobReviewMaxAttachmentsCount((int) reader.nextInt());
                }
            } else if (name.equals("jobReviewMaxFileSizeInBytes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field jobReviewMaxFileSizeInBytes to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$jobReviewMaxFileSizeInBytes((int) reader.nextInt());
                }
            } else if (name.equals("userAndGroupPictureEdgeLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userAndGroupPictureEdgeLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$userAndGroupPictureEdgeLength((int) reader.nextInt());
                }
            } else if (name.equals("maxAvatarImageSizeInBytes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxAvatarImageSizeInBytes to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxAvatarImageSizeInBytes((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMinTaxPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinTaxPercent to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinTaxPercent((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMaxTaxPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxTaxPercent to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxTaxPercent((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMinShippingAndHandlingAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinShippingAndHandlingAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinShippingAndHandlingAmount((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMaxShippingAndHandlingAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxShippingAndHandlingAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxShippingAndHandlingAmount((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMinDiscountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMinDiscountAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMinDiscountAmount((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMaxDiscountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxDiscountAmount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxDiscountAmount((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMaxLineItemsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxLineItemsCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxLineItemsCount((int) reader.nextInt());
                }
            } else if (name.equals("paymentRequestMaxLineItemQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field paymentRequestMaxLineItemQuantity to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$paymentRequestMaxLineItemQuantity((int) reader.nextInt());
                }
            } else if (name.equals("botAboutMeStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAboutMeStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAboutMeStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewScheduleStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewScheduleStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewScheduleStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botLeaveMessageStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botLeaveMessageStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botLeaveMessageStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewAddressStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewAddressStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewAddressStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewBusinessProfileStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewBusinessProfileStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewBusinessProfileStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewReviewsStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewReviewsStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewReviewsStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botScheduleMeetingStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botScheduleMeetingStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botScheduleMeetingStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botCallBackStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botCallBackStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botCallBackStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewDealStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewDealStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewDealStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewWorkExamplesStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWorkExamplesStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWorkExamplesStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botPostReviewStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPostReviewStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPostReviewStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewRecommendedVendorsStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewRecommendedVendorsStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewRecommendedVendorsStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewWebsiteStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWebsiteStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWebsiteStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewLinkedinLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewLinkedinLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewLinkedinLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewFbLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewFbLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewFbLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewWhatsappLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWhatsappLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewWhatsappLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewInstagramLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewInstagramLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewInstagramLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewTiktokLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTiktokLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTiktokLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("botViewTwitterLinkStepChoiceLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTwitterLinkStepChoiceLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botViewTwitterLinkStepChoiceLabel((String) reader.nextString());
                }
            } else if (name.equals("defaultBotChoiceStepChoiceOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotChoiceStepChoiceOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotChoiceStepChoiceOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotFormStepClosingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotFormStepClosingMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotFormStepClosingMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotLeaveMessageStepClosingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageStepClosingMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageStepClosingMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewBusinessProfileStepClosingMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewBusinessProfileStepClosingMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewBusinessProfileStepClosingMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotCallBackStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotCallBackStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotCallBackStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotScheduleMeetingStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotScheduleMeetingStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotScheduleMeetingStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotLeaveMessageInputStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageInputStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotLeaveMessageInputStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotPostReviewStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotPostReviewStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotPostReviewStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotRecommendedVendorsStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotRecommendedVendorsStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotRecommendedVendorsStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewWhatsappLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewFbLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewFbLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewFbLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewTiktokLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTiktokLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTiktokLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewInstagramLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewInstagramLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewInstagramLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewTwitterLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTwitterLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewTwitterLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewLinkedinLinkStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("defaultBotViewReviewsStepOpeningMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewReviewsStepOpeningMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$defaultBotViewReviewsStepOpeningMessage((String) reader.nextString());
                }
            } else if (name.equals("botMessageMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botMessageMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botMessageMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("botGreetingMessageMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botGreetingMessageMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botGreetingMessageMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("botStepItemLabelMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botStepItemLabelMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botStepItemLabelMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("botRecommendedVendorsMaxCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botRecommendedVendorsMaxCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botRecommendedVendorsMaxCount((int) reader.nextInt());
                }
            } else if (name.equals("botEventTypeNameMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botEventTypeNameMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botEventTypeNameMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("botEventTypeDescriptionMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field botEventTypeDescriptionMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botEventTypeDescriptionMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("tutorials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$tutorials(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((SettingsDataRealmObjectRealmProxyInterface) obj).realmGet$tutorials().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("botPromoFooterMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterMessage((String) reader.nextString());
                }
            } else if (name.equals("botPromoFooterDynamic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterDynamic(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botPromoFooterDynamic((String) reader.nextString());
                }
            } else if (name.equals("contactSuggestPrimaryText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestPrimaryText(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestPrimaryText((String) reader.nextString());
                }
            } else if (name.equals("contactSuggestDisclaimerText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestDisclaimerText(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestDisclaimerText((String) reader.nextString());
                }
            } else if (name.equals("contactSuggestButtonLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestButtonLabel(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$contactSuggestButtonLabel((String) reader.nextString());
                }
            } else if (name.equals("sharingUploadPhotosAheadNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sharingUploadPhotosAheadNumber to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingUploadPhotosAheadNumber((int) reader.nextInt());
                }
            } else if (name.equals("sharingUploadPhotosBehindNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sharingUploadPhotosBehindNumber to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingUploadPhotosBehindNumber((int) reader.nextInt());
                }
            } else if (name.equals("sharingPhotoMaxWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sharingPhotoMaxWidth to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingPhotoMaxWidth((float) reader.nextDouble());
                }
            } else if (name.equals("sharingLargePhotoQuality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sharingLargePhotoQuality to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingLargePhotoQuality((float) reader.nextDouble());
                }
            } else if (name.equals("sharingSmallPhotoQuality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sharingSmallPhotoQuality to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sharingSmallPhotoQuality((float) reader.nextDouble());
                }
            } else if (name.equals("vendorBusinessNameMinLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field vendorBusinessNameMinLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessNameMinLength((int) reader.nextInt());
                }
            } else if (name.equals("vendorBusinessNameMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field vendorBusinessNameMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessNameMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("productServicesTitleMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field productServicesTitleMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$productServicesTitleMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("productServicesDescriptionMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field productServicesDescriptionMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$productServicesDescriptionMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("taphireDownloadLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$taphireDownloadLink(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$taphireDownloadLink((String) reader.nextString());
                }
            } else if (name.equals("sampleThemeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sampleThemeId(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$sampleThemeId((String) reader.nextString());
                }
            } else if (name.equals("maxVendorBusinessCategoriesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxVendorBusinessCategoriesCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$maxVendorBusinessCategoriesCount((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteTitleMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteTitleMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteTitleMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteBioMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteBioMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteBioMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteItemTitleMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemTitleMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemTitleMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteAboutMeItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteAboutMeItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteAboutMeItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteVideoItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteVideoItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteVideoItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteItemContactInfoJobTitleMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemContactInfoJobTitleMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemContactInfoJobTitleMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteItemContactInfoAddressMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemContactInfoAddressMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemContactInfoAddressMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteWhatsappLinkItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteFormItemHeaderMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteFormItemHeaderMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemHeaderMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteItemTextCollapseTextMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemTextCollapseTextMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemTextCollapseTextMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteFormItemThankYouMessageMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteFormItemThankYouMessageMaxLen to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemThankYouMessageMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteFormItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteFormItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultQuestionName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionName(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionName((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultQuestionSubject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultQuestionMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormItemDefaultThankYouMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteContactFormInitItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormInitItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteContactFormInitItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("socialBusinessCategoriesMaxCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialBusinessCategoriesMaxCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialBusinessCategoriesMaxCount((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsiteItemPhotoAlbumMaxPhotos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteItemPhotoAlbumMaxPhotos to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteItemPhotoAlbumMaxPhotos((int) reader.nextInt());
                }
            } else if (name.equals("socialMediaMaxCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialMediaMaxCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialMediaMaxCount((int) reader.nextInt());
                }
            } else if (name.equals("socialLinksMaxCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialLinksMaxCount to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialLinksMaxCount((int) reader.nextInt());
                }
            } else if (name.equals("socialPostTitleMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialPostTitleMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialPostTitleMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("socialPostTextMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialPostTextMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialPostTextMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("socialCommentTextMaxLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field socialCommentTextMaxLength to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialCommentTextMaxLength((int) reader.nextInt());
                }
            } else if (name.equals("miniWebsitePhotoAlbumItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsitePhotoAlbumItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsitePhotoAlbumItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteViewReviewsItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewReviewsItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewReviewsItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteViewScheduleItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewScheduleItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewScheduleItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteViewAddressItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewAddressItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteViewAddressItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteScheduleMeetingLinkItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteScheduleMeetingInlineItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteWriteReviewItemDefaultTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWriteReviewItemDefaultTitle(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWriteReviewItemDefaultTitle((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteWarningDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field miniWebsiteWarningDays to null.");
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteWarningDays((int) reader.nextInt());
                }
            } else if (name.equals("botAssistantDownloadLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantDownloadLink(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantDownloadLink((String) reader.nextString());
                }
            } else if (name.equals("botAssistantPlayStoreDownloadLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantPlayStoreDownloadLink(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantPlayStoreDownloadLink((String) reader.nextString());
                }
            } else if (name.equals("botAssistantStopMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessage(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessage((String) reader.nextString());
                }
            } else if (name.equals("botAssistantStopMessageEmptyMenu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessageEmptyMenu(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$botAssistantStopMessageEmptyMenu((String) reader.nextString());
                }
            } else if (name.equals("googleConnectUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$googleConnectUrlString(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$googleConnectUrlString((String) reader.nextString());
                }
            } else if (name.equals("growNetworkShareImageEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageEN(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageEN((String) reader.nextString());
                }
            } else if (name.equals("growNetworkShareImageHE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageHE(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageHE((String) reader.nextString());
                }
            } else if (name.equals("growNetworkShareImageRO")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageRO(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$growNetworkShareImageRO((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageHeaderEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderEN(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderEN((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageHeaderHE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderHE(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderHE((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageHeaderRO")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderRO(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageHeaderRO((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageCardEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardEN(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardEN((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageCardHE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardHE(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardHE((String) reader.nextString());
                }
            } else if (name.equals("socialShareImageCardRO")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardRO(null);
                } else {
                    ((SettingsDataRealmObjectRealmProxyInterface) obj).realmSet$socialShareImageCardRO((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static SettingsDataRealmObject copyOrUpdate(Realm realm, SettingsDataRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static SettingsDataRealmObject copy(Realm realm, SettingsDataRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        SettingsDataRealmObject realmObject = realm.createObject(SettingsDataRealmObject.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$leftAloneAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$leftAloneAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$temporaryDisconnectedTimeout(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$temporaryDisconnectedTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$autoDisconnectTimeoutOnNeverLiveGroup(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$autoDisconnectTimeoutOnNeverLiveGroup());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$groupConnectionDelay(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupConnectionDelay());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$supportedFileTypes(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$supportedFileTypes());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$contactSuggestShow(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$contactSuggestShow());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$consolidatedNotificationRefreshTime(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$consolidatedNotificationRefreshTime());

        RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIconsList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$fileExtensionToIcons();
        if (fileExtensionToIconsList != null) {
            RealmList<GroupSettingsTemplateStringValueRealmObject> fileExtensionToIconsRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$fileExtensionToIcons();
            for (int i = 0; i < fileExtensionToIconsList.size(); i++) {
                GroupSettingsTemplateStringValueRealmObject fileExtensionToIconsItem = fileExtensionToIconsList.get(i);
                GroupSettingsTemplateStringValueRealmObject cachefileExtensionToIcons = (GroupSettingsTemplateStringValueRealmObject) cache.get(fileExtensionToIconsItem);
                if (cachefileExtensionToIcons != null) {
                    fileExtensionToIconsRealmList.add(cachefileExtensionToIcons);
                } else {
                    fileExtensionToIconsRealmList.add(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, fileExtensionToIconsList.get(i), update, cache));
                }
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultFileIcon(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultFileIcon());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$groupListPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupListPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$groupSearchPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupSearchPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userListAndSearchPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userListAndSearchPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userDirectoryPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userDirectoryPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$messagingPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$messagingPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$exploreGroupsPageSize(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$exploreGroupsPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultInviteFriendEmailSubject(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultInviteFriendEmailSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultInviteFriendEmailBody(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultInviteFriendEmailBody());

        ThemeIdRealmObject defaultThemeIdObj = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultThemeId();
        if (defaultThemeIdObj != null) {
            ThemeIdRealmObject cachedefaultThemeId = (ThemeIdRealmObject) cache.get(defaultThemeIdObj);
            if (cachedefaultThemeId != null) {
                ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultThemeId(cachedefaultThemeId);
            } else {
                ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultThemeId(ThemeIdRealmObjectRealmProxy.copyOrUpdate(realm, defaultThemeIdObj, update, cache));
            }
        } else {
            ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultThemeId(null);
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$contactsAppSiteLink(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$contactsAppSiteLink());

        RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptionsList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$mimeTypeFileDescriptions();
        if (mimeTypeFileDescriptionsList != null) {
            RealmList<MimeTypeFileDescriptionRealmObject> mimeTypeFileDescriptionsRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$mimeTypeFileDescriptions();
            for (int i = 0; i < mimeTypeFileDescriptionsList.size(); i++) {
                MimeTypeFileDescriptionRealmObject mimeTypeFileDescriptionsItem = mimeTypeFileDescriptionsList.get(i);
                MimeTypeFileDescriptionRealmObject cachemimeTypeFileDescriptions = (MimeTypeFileDescriptionRealmObject) cache.get(mimeTypeFileDescriptionsItem);
                if (cachemimeTypeFileDescriptions != null) {
                    mimeTypeFileDescriptionsRealmList.add(cachemimeTypeFileDescriptions);
                } else {
                    mimeTypeFileDescriptionsRealmList.add(MimeTypeFileDescriptionRealmObjectRealmProxy.copyOrUpdate(realm, mimeTypeFileDescriptionsList.get(i), update, cache));
                }
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$guessUserGeolocation(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$guessUserGeolocation());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultSearchRadiusMiles(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultSearchRadiusMiles());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$mainExploreSectionGroupsLimit(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$mainExploreSectionGroupsLimit());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userAboutMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userAboutMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$groupNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userCollectionMaxFileSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userCollectionMaxFileSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userCollectionMaxFileCaptionLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userCollectionMaxFileCaptionLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$secureFilesBaseUrlString(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$secureFilesBaseUrlString());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$guestUserEnabled(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$guestUserEnabled());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userFirstNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userFirstNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userFirstNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userFirstNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userLastNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userLastNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userLastNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userLastNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$passwordMinLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$passwordMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$passwordMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$passwordMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$supportedMediaTypes(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$supportedMediaTypes());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$mediaSharingEnabled(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$mediaSharingEnabled());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$callFeedbackTookActionDelay(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$callFeedbackTookActionDelay());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$callFeedbackRingingPeriod(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$callFeedbackRingingPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$missedCallTemplate(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$missedCallTemplate());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$showUserMissedCallInGroupTimeLimit(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$showUserMissedCallInGroupTimeLimit());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxUsersInGroup(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxUsersInGroup());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultProfileBackgroundPicture(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultProfileBackgroundPicture());

        RealmList<InvitePrizeRealmObject> invitePrizesList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$invitePrizes();
        if (invitePrizesList != null) {
            RealmList<InvitePrizeRealmObject> invitePrizesRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$invitePrizes();
            for (int i = 0; i < invitePrizesList.size(); i++) {
                InvitePrizeRealmObject invitePrizesItem = invitePrizesList.get(i);
                InvitePrizeRealmObject cacheinvitePrizes = (InvitePrizeRealmObject) cache.get(invitePrizesItem);
                if (cacheinvitePrizes != null) {
                    invitePrizesRealmList.add(cacheinvitePrizes);
                } else {
                    invitePrizesRealmList.add(InvitePrizeRealmObjectRealmProxy.copyOrUpdate(realm, invitePrizesList.get(i), update, cache));
                }
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$pointsForInvite(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$pointsForInvite());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$pointsForInvitedContactJoined(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$pointsForInvitedContactJoined());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotSystemDown(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotSystemDown());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotExampleUserIds(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotExampleUserIds());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotPerChatMaxAnswersCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotPerChatMaxAnswersCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotMessageMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotMessageMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotDailyChatAnswersLeft(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotDailyChatAnswersLeft());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotDailyChatMaxAnswersCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotDailyChatMaxAnswersCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotCustomFactsMaxCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotCustomFactsMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotCustomFactMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotCustomFactMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultCreateGroupTypeRaw(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultCreateGroupTypeRaw());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$liveConfiguratorRaw(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$liveConfiguratorRaw());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$aiBotChatFooterMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$aiBotChatFooterMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultInviteProviderEmailSubject(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultInviteProviderEmailSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultInviteProviderEmailBody(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultInviteProviderEmailBody());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$customerSupportId(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$customerSupportId());

        RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplatesList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupSettingsStringTemplates();
        if (groupSettingsStringTemplatesList != null) {
            RealmList<GroupSettingsStringTemplateRealmObject> groupSettingsStringTemplatesRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupSettingsStringTemplates();
            for (int i = 0; i < groupSettingsStringTemplatesList.size(); i++) {
                GroupSettingsStringTemplateRealmObject groupSettingsStringTemplatesItem = groupSettingsStringTemplatesList.get(i);
                GroupSettingsStringTemplateRealmObject cachegroupSettingsStringTemplates = (GroupSettingsStringTemplateRealmObject) cache.get(groupSettingsStringTemplatesItem);
                if (cachegroupSettingsStringTemplates != null) {
                    groupSettingsStringTemplatesRealmList.add(cachegroupSettingsStringTemplates);
                } else {
                    groupSettingsStringTemplatesRealmList.add(GroupSettingsStringTemplateRealmObjectRealmProxy.copyOrUpdate(realm, groupSettingsStringTemplatesList.get(i), update, cache));
                }
            }
        }

        RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplatesList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$groupSettingsBoolTemplates();
        if (groupSettingsBoolTemplatesList != null) {
            RealmList<GroupSettingsBoolTemplateRealmObject> groupSettingsBoolTemplatesRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupSettingsBoolTemplates();
            for (int i = 0; i < groupSettingsBoolTemplatesList.size(); i++) {
                GroupSettingsBoolTemplateRealmObject groupSettingsBoolTemplatesItem = groupSettingsBoolTemplatesList.get(i);
                GroupSettingsBoolTemplateRealmObject cachegroupSettingsBoolTemplates = (GroupSettingsBoolTemplateRealmObject) cache.get(groupSettingsBoolTemplatesItem);
                if (cachegroupSettingsBoolTemplates != null) {
                    groupSettingsBoolTemplatesRealmList.add(cachegroupSettingsBoolTemplates);
                } else {
                    groupSettingsBoolTemplatesRealmList.add(GroupSettingsBoolTemplateRealmObjectRealmProxy.copyOrUpdate(realm, groupSettingsBoolTemplatesList.get(i), update, cache));
                }
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$subscriptionTeaserMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$subscriptionTeaserMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$firebaseWebApiKey(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$firebaseWebApiKey());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxAddAsVendorRequestBulkSelection(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxAddAsVendorRequestBulkSelection());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxAskAboutVendorSelection(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxAskAboutVendorSelection());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxAskFriendsMessageLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxAskFriendsMessageLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$massMessagesRecipientsMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$massMessagesRecipientsMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxGroupsForUser(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxGroupsForUser());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$callFeedbackMissedCallPeriod(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$callFeedbackMissedCallPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$callFeedbackMissedCallNotificationPeriod(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$callFeedbackMissedCallNotificationPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferMinPaymentAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferMinPaymentAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferMaxPaymentAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferMaxPaymentAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferFeePercentage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferFeePercentage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobActionCommentMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobActionCommentMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobReviewMaxAttachmentsCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobReviewMaxAttachmentsCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$jobReviewMaxFileSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$jobReviewMaxFileSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$userAndGroupPictureEdgeLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$userAndGroupPictureEdgeLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxAvatarImageSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxAvatarImageSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMinTaxPercent(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMinTaxPercent());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMaxTaxPercent(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMaxTaxPercent());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMinShippingAndHandlingAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMinShippingAndHandlingAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMaxShippingAndHandlingAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMaxShippingAndHandlingAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMinDiscountAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMinDiscountAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMaxDiscountAmount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMaxDiscountAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMaxLineItemsCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMaxLineItemsCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$paymentRequestMaxLineItemQuantity(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$paymentRequestMaxLineItemQuantity());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botAboutMeStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botAboutMeStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewScheduleStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewScheduleStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botLeaveMessageStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botLeaveMessageStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewAddressStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewAddressStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewBusinessProfileStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewBusinessProfileStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewReviewsStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewReviewsStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botScheduleMeetingStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botScheduleMeetingStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botCallBackStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botCallBackStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewDealStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewDealStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewWorkExamplesStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewWorkExamplesStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botPostReviewStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botPostReviewStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewRecommendedVendorsStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewRecommendedVendorsStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewWebsiteStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewWebsiteStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewLinkedinLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewLinkedinLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewFbLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewFbLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewWhatsappLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewWhatsappLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewInstagramLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewInstagramLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewTiktokLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewTiktokLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botViewTwitterLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botViewTwitterLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotChoiceStepChoiceOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotChoiceStepChoiceOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotFormStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotFormStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotLeaveMessageStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotLeaveMessageStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewBusinessProfileStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewBusinessProfileStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotCallBackStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotCallBackStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotScheduleMeetingStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotScheduleMeetingStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotLeaveMessageInputStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotLeaveMessageInputStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotPostReviewStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotPostReviewStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotRecommendedVendorsStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotRecommendedVendorsStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewWhatsappLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewFbLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewFbLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewTiktokLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewTiktokLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewInstagramLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewInstagramLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewTwitterLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewTwitterLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewLinkedinLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$defaultBotViewReviewsStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$defaultBotViewReviewsStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botMessageMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botMessageMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botGreetingMessageMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botGreetingMessageMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botStepItemLabelMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botStepItemLabelMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botRecommendedVendorsMaxCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botRecommendedVendorsMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botEventTypeNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botEventTypeNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botEventTypeDescriptionMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botEventTypeDescriptionMaxLength());

        RealmList<GroupSettingsTemplateStringValueRealmObject> tutorialsList = ((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$tutorials();
        if (tutorialsList != null) {
            RealmList<GroupSettingsTemplateStringValueRealmObject> tutorialsRealmList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$tutorials();
            for (int i = 0; i < tutorialsList.size(); i++) {
                GroupSettingsTemplateStringValueRealmObject tutorialsItem = tutorialsList.get(i);
                GroupSettingsTemplateStringValueRealmObject cachetutorials = (GroupSettingsTemplateStringValueRealmObject) cache.get(tutorialsItem);
                if (cachetutorials != null) {
                    tutorialsRealmList.add(cachetutorials);
                } else {
                    tutorialsRealmList.add(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, tutorialsList.get(i), update, cache));
                }
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botPromoFooterMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botPromoFooterMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botPromoFooterDynamic(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botPromoFooterDynamic());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$contactSuggestPrimaryText(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$contactSuggestPrimaryText());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$contactSuggestDisclaimerText(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$contactSuggestDisclaimerText());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$contactSuggestButtonLabel(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$contactSuggestButtonLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sharingUploadPhotosAheadNumber(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sharingUploadPhotosAheadNumber());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sharingUploadPhotosBehindNumber(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sharingUploadPhotosBehindNumber());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sharingPhotoMaxWidth(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sharingPhotoMaxWidth());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sharingLargePhotoQuality(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sharingLargePhotoQuality());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sharingSmallPhotoQuality(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sharingSmallPhotoQuality());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$productServicesTitleMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$productServicesTitleMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$productServicesDescriptionMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$productServicesDescriptionMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$taphireDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$taphireDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$sampleThemeId(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$sampleThemeId());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$maxVendorBusinessCategoriesCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$maxVendorBusinessCategoriesCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteBioMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteBioMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteItemTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteItemTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteAboutMeItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteAboutMeItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteVideoItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteVideoItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteItemContactInfoJobTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteItemContactInfoAddressMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteItemContactInfoAddressMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteWhatsappLinkItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteFormItemHeaderMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteFormItemHeaderMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteItemTextCollapseTextMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteItemTextCollapseTextMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteFormItemThankYouMessageMaxLen(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteFormItemThankYouMessageMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteFormItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteFormItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultQuestionName(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultQuestionName());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultQuestionSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultQuestionMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormItemDefaultThankYouMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteContactFormInitItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteContactFormInitItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialBusinessCategoriesMaxCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialBusinessCategoriesMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteItemPhotoAlbumMaxPhotos());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialMediaMaxCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialMediaMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialLinksMaxCount(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialLinksMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialPostTitleMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialPostTitleMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialPostTextMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialPostTextMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialCommentTextMaxLength(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialCommentTextMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsitePhotoAlbumItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsitePhotoAlbumItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteViewReviewsItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteViewReviewsItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteViewScheduleItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteViewScheduleItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteViewAddressItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteViewAddressItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteWriteReviewItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteWriteReviewItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteWarningDays(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteWarningDays());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botAssistantDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botAssistantDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botAssistantPlayStoreDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botAssistantPlayStoreDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botAssistantStopMessage(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botAssistantStopMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$botAssistantStopMessageEmptyMenu(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$botAssistantStopMessageEmptyMenu());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$googleConnectUrlString(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$googleConnectUrlString());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$growNetworkShareImageEN(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$growNetworkShareImageEN());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$growNetworkShareImageHE(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$growNetworkShareImageHE());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$growNetworkShareImageRO(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$growNetworkShareImageRO());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageHeaderEN(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageHeaderEN());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageHeaderHE(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageHeaderHE());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageHeaderRO(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageHeaderRO());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageCardEN(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageCardEN());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageCardHE(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageCardHE());
        ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmSet$socialShareImageCardRO(((SettingsDataRealmObjectRealmProxyInterface) newObject).realmGet$socialShareImageCardRO());
        return realmObject;
    }

    public static SettingsDataRealmObject createDetachedCopy(SettingsDataRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        SettingsDataRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SettingsDataRealmObject) cachedObject.object;
            } else {
                standaloneObject = (SettingsDataRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new SettingsDataRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$leftAloneAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$leftAloneAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$leftAloneOnOthersReconnectAutoDisconnectTimeout(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$temporaryDisconnectedTimeout(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$temporaryDisconnectedTimeout());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$autoDisconnectTimeoutOnNeverLiveGroup(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$autoDisconnectTimeoutOnNeverLiveGroup());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupConnectionDelay(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupConnectionDelay());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$supportedFileTypes(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$supportedFileTypes());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$contactSuggestShow(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$contactSuggestShow());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$consolidatedNotificationRefreshTime(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$consolidatedNotificationRefreshTime());

        // Deep copy of fileExtensionToIcons
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$fileExtensionToIcons(null);
        } else {
            RealmList<GroupSettingsTemplateStringValueRealmObject> managedfileExtensionToIconsList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$fileExtensionToIcons();
            RealmList<GroupSettingsTemplateStringValueRealmObject> standalonefileExtensionToIconsList = new RealmList<GroupSettingsTemplateStringValueRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$fileExtensionToIcons(standalonefileExtensionToIconsList);
            int nextDepth = currentDepth + 1;
            int size = managedfileExtensionToIconsList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy(managedfileExtensionToIconsList.get(i), nextDepth, maxDepth, cache);
                standalonefileExtensionToIconsList.add(item);
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultFileIcon(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultFileIcon());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupListPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupListPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupSearchPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupSearchPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userListAndSearchPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userListAndSearchPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userDirectoryPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userDirectoryPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$messagingPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$messagingPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$exploreGroupsPageSize(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$exploreGroupsPageSize());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultInviteFriendEmailSubject(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultInviteFriendEmailSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultInviteFriendEmailBody(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultInviteFriendEmailBody());

        // Deep copy of defaultThemeId
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultThemeId(ThemeIdRealmObjectRealmProxy.createDetachedCopy(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultThemeId(), currentDepth + 1, maxDepth, cache));
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$contactsAppSiteLink(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$contactsAppSiteLink());

        // Deep copy of mimeTypeFileDescriptions
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$mimeTypeFileDescriptions(null);
        } else {
            RealmList<MimeTypeFileDescriptionRealmObject> managedmimeTypeFileDescriptionsList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$mimeTypeFileDescriptions();
            RealmList<MimeTypeFileDescriptionRealmObject> standalonemimeTypeFileDescriptionsList = new RealmList<MimeTypeFileDescriptionRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$mimeTypeFileDescriptions(standalonemimeTypeFileDescriptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedmimeTypeFileDescriptionsList.size();
            for (int i = 0; i < size; i++) {
                MimeTypeFileDescriptionRealmObject item = MimeTypeFileDescriptionRealmObjectRealmProxy.createDetachedCopy(managedmimeTypeFileDescriptionsList.get(i), nextDepth, maxDepth, cache);
                standalonemimeTypeFileDescriptionsList.add(item);
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$guessUserGeolocation(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$guessUserGeolocation());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultSearchRadiusMiles(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultSearchRadiusMiles());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$mainExploreSectionGroupsLimit(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$mainExploreSectionGroupsLimit());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userAboutMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userAboutMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userCollectionMaxFileSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userCollectionMaxFileSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userCollectionMaxFileCaptionLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userCollectionMaxFileCaptionLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$secureFilesBaseUrlString(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$secureFilesBaseUrlString());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$guestUserEnabled(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$guestUserEnabled());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userFirstNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userFirstNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userFirstNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userFirstNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userLastNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userLastNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userLastNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userLastNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$passwordMinLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$passwordMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$passwordMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$passwordMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$supportedMediaTypes(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$supportedMediaTypes());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$mediaSharingEnabled(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$mediaSharingEnabled());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$callFeedbackTookActionDelay(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$callFeedbackTookActionDelay());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$callFeedbackRingingPeriod(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$callFeedbackRingingPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$missedCallTemplate(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$missedCallTemplate());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$showUserMissedCallInGroupTimeLimit(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$showUserMissedCallInGroupTimeLimit());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxUsersInGroup(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxUsersInGroup());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultProfileBackgroundPicture(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultProfileBackgroundPicture());

        // Deep copy of invitePrizes
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$invitePrizes(null);
        } else {
            RealmList<InvitePrizeRealmObject> managedinvitePrizesList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$invitePrizes();
            RealmList<InvitePrizeRealmObject> standaloneinvitePrizesList = new RealmList<InvitePrizeRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$invitePrizes(standaloneinvitePrizesList);
            int nextDepth = currentDepth + 1;
            int size = managedinvitePrizesList.size();
            for (int i = 0; i < size; i++) {
                InvitePrizeRealmObject item = InvitePrizeRealmObjectRealmProxy.createDetachedCopy(managedinvitePrizesList.get(i), nextDepth, maxDepth, cache);
                standaloneinvitePrizesList.add(item);
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$pointsForInvite(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$pointsForInvite());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$pointsForInvitedContactJoined(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$pointsForInvitedContactJoined());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotSystemDown(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotSystemDown());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotExampleUserIds(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotExampleUserIds());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotPerChatMaxAnswersCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotPerChatMaxAnswersCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotMessageMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotMessageMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotDailyChatAnswersLeft(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotDailyChatAnswersLeft());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotDailyChatMaxAnswersCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotDailyChatMaxAnswersCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotCustomFactsMaxCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotCustomFactsMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotCustomFactMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotCustomFactMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultCreateGroupTypeRaw(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultCreateGroupTypeRaw());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$liveConfiguratorRaw(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$liveConfiguratorRaw());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$aiBotChatFooterMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$aiBotChatFooterMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultInviteProviderEmailSubject(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultInviteProviderEmailSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultInviteProviderEmailBody(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultInviteProviderEmailBody());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$customerSupportId(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$customerSupportId());

        // Deep copy of groupSettingsStringTemplates
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupSettingsStringTemplates(null);
        } else {
            RealmList<GroupSettingsStringTemplateRealmObject> managedgroupSettingsStringTemplatesList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupSettingsStringTemplates();
            RealmList<GroupSettingsStringTemplateRealmObject> standalonegroupSettingsStringTemplatesList = new RealmList<GroupSettingsStringTemplateRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupSettingsStringTemplates(standalonegroupSettingsStringTemplatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupSettingsStringTemplatesList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsStringTemplateRealmObject item = GroupSettingsStringTemplateRealmObjectRealmProxy.createDetachedCopy(managedgroupSettingsStringTemplatesList.get(i), nextDepth, maxDepth, cache);
                standalonegroupSettingsStringTemplatesList.add(item);
            }
        }

        // Deep copy of groupSettingsBoolTemplates
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupSettingsBoolTemplates(null);
        } else {
            RealmList<GroupSettingsBoolTemplateRealmObject> managedgroupSettingsBoolTemplatesList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$groupSettingsBoolTemplates();
            RealmList<GroupSettingsBoolTemplateRealmObject> standalonegroupSettingsBoolTemplatesList = new RealmList<GroupSettingsBoolTemplateRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$groupSettingsBoolTemplates(standalonegroupSettingsBoolTemplatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupSettingsBoolTemplatesList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsBoolTemplateRealmObject item = GroupSettingsBoolTemplateRealmObjectRealmProxy.createDetachedCopy(managedgroupSettingsBoolTemplatesList.get(i), nextDepth, maxDepth, cache);
                standalonegroupSettingsBoolTemplatesList.add(item);
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$subscriptionTeaserMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$subscriptionTeaserMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$firebaseWebApiKey(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$firebaseWebApiKey());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxAddAsVendorRequestBulkSelection(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxAddAsVendorRequestBulkSelection());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxAskAboutVendorSelection(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxAskAboutVendorSelection());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxAskFriendsMessageLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxAskFriendsMessageLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$massMessagesRecipientsMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$massMessagesRecipientsMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxGroupsForUser(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxGroupsForUser());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$callFeedbackMissedCallPeriod(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$callFeedbackMissedCallPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$callFeedbackMissedCallNotificationPeriod(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$callFeedbackMissedCallNotificationPeriod());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobOfferMinPaymentAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobOfferMinPaymentAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobOfferMaxPaymentAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobOfferMaxPaymentAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobOfferFeePercentage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobOfferFeePercentage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobActionCommentMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobActionCommentMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobReviewMaxAttachmentsCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobReviewMaxAttachmentsCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobReviewMaxFileSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$jobReviewMaxFileSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$userAndGroupPictureEdgeLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$userAndGroupPictureEdgeLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxAvatarImageSizeInBytes(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxAvatarImageSizeInBytes());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMinTaxPercent(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMinTaxPercent());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMaxTaxPercent(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMaxTaxPercent());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMinShippingAndHandlingAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMinShippingAndHandlingAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMaxShippingAndHandlingAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMaxShippingAndHandlingAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMinDiscountAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMinDiscountAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMaxDiscountAmount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMaxDiscountAmount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMaxLineItemsCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMaxLineItemsCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$paymentRequestMaxLineItemQuantity(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$paymentRequestMaxLineItemQuantity());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botAboutMeStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botAboutMeStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewScheduleStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewScheduleStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botLeaveMessageStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botLeaveMessageStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewAddressStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewAddressStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewBusinessProfileStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewBusinessProfileStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewReviewsStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewReviewsStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botScheduleMeetingStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botScheduleMeetingStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botCallBackStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botCallBackStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewDealStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewDealStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewWorkExamplesStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewWorkExamplesStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botPostReviewStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botPostReviewStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewRecommendedVendorsStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewRecommendedVendorsStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewWebsiteStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewWebsiteStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewLinkedinLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewLinkedinLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewFbLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewFbLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewWhatsappLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewWhatsappLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewInstagramLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewInstagramLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewTiktokLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewTiktokLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botViewTwitterLinkStepChoiceLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botViewTwitterLinkStepChoiceLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotChoiceStepChoiceOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotChoiceStepChoiceOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotFormStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotFormStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotLeaveMessageStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotLeaveMessageStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewBusinessProfileStepClosingMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewBusinessProfileStepClosingMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotCallBackStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotCallBackStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotScheduleMeetingStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotScheduleMeetingStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotLeaveMessageInputStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotLeaveMessageInputStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotPostReviewStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotPostReviewStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotRecommendedVendorsStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotRecommendedVendorsStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewWhatsappLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewWhatsappLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewFbLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewFbLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewTiktokLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewTiktokLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewInstagramLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewInstagramLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewTwitterLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewTwitterLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewLinkedinLinkStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewLinkedinLinkStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultBotViewReviewsStepOpeningMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$defaultBotViewReviewsStepOpeningMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botMessageMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botMessageMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botGreetingMessageMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botGreetingMessageMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botStepItemLabelMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botStepItemLabelMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botRecommendedVendorsMaxCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botRecommendedVendorsMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botEventTypeNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botEventTypeNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botEventTypeDescriptionMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botEventTypeDescriptionMaxLength());

        // Deep copy of tutorials
        if (currentDepth == maxDepth) {
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$tutorials(null);
        } else {
            RealmList<GroupSettingsTemplateStringValueRealmObject> managedtutorialsList = ((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$tutorials();
            RealmList<GroupSettingsTemplateStringValueRealmObject> standalonetutorialsList = new RealmList<GroupSettingsTemplateStringValueRealmObject>();
            ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$tutorials(standalonetutorialsList);
            int nextDepth = currentDepth + 1;
            int size = managedtutorialsList.size();
            for (int i = 0; i < size; i++) {
                GroupSettingsTemplateStringValueRealmObject item = GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy(managedtutorialsList.get(i), nextDepth, maxDepth, cache);
                standalonetutorialsList.add(item);
            }
        }
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botPromoFooterMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botPromoFooterMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botPromoFooterDynamic(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botPromoFooterDynamic());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$contactSuggestPrimaryText(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$contactSuggestPrimaryText());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$contactSuggestDisclaimerText(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$contactSuggestDisclaimerText());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$contactSuggestButtonLabel(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$contactSuggestButtonLabel());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingUploadPhotosAheadNumber(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sharingUploadPhotosAheadNumber());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingUploadPhotosBehindNumber(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sharingUploadPhotosBehindNumber());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingPhotoMaxWidth(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sharingPhotoMaxWidth());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingLargePhotoQuality(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sharingLargePhotoQuality());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sharingSmallPhotoQuality(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sharingSmallPhotoQuality());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessNameMinLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessNameMinLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessNameMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessNameMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$productServicesTitleMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$productServicesTitleMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$productServicesDescriptionMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$productServicesDescriptionMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$taphireDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$taphireDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$sampleThemeId(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$sampleThemeId());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$maxVendorBusinessCategoriesCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$maxVendorBusinessCategoriesCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteBioMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteBioMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteItemTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteItemTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteAboutMeItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteAboutMeItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteVideoItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteVideoItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteItemContactInfoJobTitleMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteItemContactInfoJobTitleMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteItemContactInfoAddressMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteItemContactInfoAddressMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteWhatsappLinkItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteWhatsappLinkItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteFormItemHeaderMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteFormItemHeaderMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteItemTextCollapseTextMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteItemTextCollapseTextMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteFormItemThankYouMessageMaxLen(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteFormItemThankYouMessageMaxLen());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteFormItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteFormItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultQuestionName(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultQuestionName());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultQuestionSubject(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultQuestionSubject());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultQuestionMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultQuestionMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormItemDefaultThankYouMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormItemDefaultThankYouMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteContactFormInitItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteContactFormInitItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialBusinessCategoriesMaxCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialBusinessCategoriesMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteItemPhotoAlbumMaxPhotos(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteItemPhotoAlbumMaxPhotos());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialMediaMaxCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialMediaMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialLinksMaxCount(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinksMaxCount());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialPostTitleMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialPostTitleMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialPostTextMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialPostTextMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialCommentTextMaxLength(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialCommentTextMaxLength());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsitePhotoAlbumItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsitePhotoAlbumItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteViewReviewsItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteViewReviewsItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteViewScheduleItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteViewScheduleItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteViewAddressItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteViewAddressItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteScheduleMeetingLinkItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteScheduleMeetingInlineItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteWriteReviewItemDefaultTitle(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteWriteReviewItemDefaultTitle());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteWarningDays(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteWarningDays());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botAssistantDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botAssistantDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botAssistantPlayStoreDownloadLink(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botAssistantPlayStoreDownloadLink());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botAssistantStopMessage(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botAssistantStopMessage());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$botAssistantStopMessageEmptyMenu(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$botAssistantStopMessageEmptyMenu());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$googleConnectUrlString(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$googleConnectUrlString());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$growNetworkShareImageEN(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$growNetworkShareImageEN());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$growNetworkShareImageHE(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$growNetworkShareImageHE());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$growNetworkShareImageRO(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$growNetworkShareImageRO());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageHeaderEN(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageHeaderEN());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageHeaderHE(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageHeaderHE());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageHeaderRO(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageHeaderRO());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageCardEN(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageCardEN());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageCardHE(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageCardHE());
        ((SettingsDataRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialShareImageCardRO(((SettingsDataRealmObjectRealmProxyInterface) realmObject).realmGet$socialShareImageCardRO());
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SettingsDataRealmObject = [");
        stringBuilder.append("{leftAloneAutoDisconnectTimeout:");
        stringBuilder.append(realmGet$leftAloneAutoDisconnectTimeout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftAloneOnOthersPhoneCallAutoDisconnectTimeout:");
        stringBuilder.append(realmGet$leftAloneOnOthersPhoneCallAutoDisconnectTimeout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftAloneOnOthersReconnectAutoDisconnectTimeout:");
        stringBuilder.append(realmGet$leftAloneOnOthersReconnectAutoDisconnectTimeout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temporaryDisconnectedTimeout:");
        stringBuilder.append(realmGet$temporaryDisconnectedTimeout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoDisconnectTimeoutOnNeverLiveGroup:");
        stringBuilder.append(realmGet$autoDisconnectTimeoutOnNeverLiveGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupConnectionDelay:");
        stringBuilder.append(realmGet$groupConnectionDelay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportedFileTypes:");
        stringBuilder.append(realmGet$supportedFileTypes() != null ? realmGet$supportedFileTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactSuggestShow:");
        stringBuilder.append(realmGet$contactSuggestShow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consolidatedNotificationRefreshTime:");
        stringBuilder.append(realmGet$consolidatedNotificationRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileExtensionToIcons:");
        stringBuilder.append("RealmList<GroupSettingsTemplateStringValueRealmObject>[").append(realmGet$fileExtensionToIcons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultFileIcon:");
        stringBuilder.append(realmGet$defaultFileIcon() != null ? realmGet$defaultFileIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupListPageSize:");
        stringBuilder.append(realmGet$groupListPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupSearchPageSize:");
        stringBuilder.append(realmGet$groupSearchPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userListAndSearchPageSize:");
        stringBuilder.append(realmGet$userListAndSearchPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDirectoryPageSize:");
        stringBuilder.append(realmGet$userDirectoryPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messagingPageSize:");
        stringBuilder.append(realmGet$messagingPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exploreGroupsPageSize:");
        stringBuilder.append(realmGet$exploreGroupsPageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultInviteFriendEmailSubject:");
        stringBuilder.append(realmGet$defaultInviteFriendEmailSubject() != null ? realmGet$defaultInviteFriendEmailSubject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultInviteFriendEmailBody:");
        stringBuilder.append(realmGet$defaultInviteFriendEmailBody() != null ? realmGet$defaultInviteFriendEmailBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultThemeId:");
        stringBuilder.append(realmGet$defaultThemeId() != null ? "ThemeIdRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactsAppSiteLink:");
        stringBuilder.append(realmGet$contactsAppSiteLink() != null ? realmGet$contactsAppSiteLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeTypeFileDescriptions:");
        stringBuilder.append("RealmList<MimeTypeFileDescriptionRealmObject>[").append(realmGet$mimeTypeFileDescriptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guessUserGeolocation:");
        stringBuilder.append(realmGet$guessUserGeolocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultSearchRadiusMiles:");
        stringBuilder.append(realmGet$defaultSearchRadiusMiles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainExploreSectionGroupsLimit:");
        stringBuilder.append(realmGet$mainExploreSectionGroupsLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAboutMaxLength:");
        stringBuilder.append(realmGet$userAboutMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupNameMaxLength:");
        stringBuilder.append(realmGet$groupNameMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCollectionMaxFileSizeInBytes:");
        stringBuilder.append(realmGet$userCollectionMaxFileSizeInBytes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCollectionMaxFileCaptionLength:");
        stringBuilder.append(realmGet$userCollectionMaxFileCaptionLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secureFilesBaseUrlString:");
        stringBuilder.append(realmGet$secureFilesBaseUrlString() != null ? realmGet$secureFilesBaseUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guestUserEnabled:");
        stringBuilder.append(realmGet$guestUserEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFirstNameMaxLength:");
        stringBuilder.append(realmGet$userFirstNameMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFirstNameMinLength:");
        stringBuilder.append(realmGet$userFirstNameMinLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLastNameMaxLength:");
        stringBuilder.append(realmGet$userLastNameMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLastNameMinLength:");
        stringBuilder.append(realmGet$userLastNameMinLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passwordMinLength:");
        stringBuilder.append(realmGet$passwordMinLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passwordMaxLength:");
        stringBuilder.append(realmGet$passwordMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportedMediaTypes:");
        stringBuilder.append(realmGet$supportedMediaTypes() != null ? realmGet$supportedMediaTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaSharingEnabled:");
        stringBuilder.append(realmGet$mediaSharingEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callFeedbackTookActionDelay:");
        stringBuilder.append(realmGet$callFeedbackTookActionDelay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callFeedbackRingingPeriod:");
        stringBuilder.append(realmGet$callFeedbackRingingPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{missedCallTemplate:");
        stringBuilder.append(realmGet$missedCallTemplate() != null ? realmGet$missedCallTemplate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showUserMissedCallInGroupTimeLimit:");
        stringBuilder.append(realmGet$showUserMissedCallInGroupTimeLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxUsersInGroup:");
        stringBuilder.append(realmGet$maxUsersInGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultProfileBackgroundPicture:");
        stringBuilder.append(realmGet$defaultProfileBackgroundPicture() != null ? realmGet$defaultProfileBackgroundPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitePrizes:");
        stringBuilder.append("RealmList<InvitePrizeRealmObject>[").append(realmGet$invitePrizes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsForInvite:");
        stringBuilder.append(realmGet$pointsForInvite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsForInvitedContactJoined:");
        stringBuilder.append(realmGet$pointsForInvitedContactJoined());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotSystemDown:");
        stringBuilder.append(realmGet$aiBotSystemDown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotExampleUserIds:");
        stringBuilder.append(realmGet$aiBotExampleUserIds() != null ? realmGet$aiBotExampleUserIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotPerChatMaxAnswersCount:");
        stringBuilder.append(realmGet$aiBotPerChatMaxAnswersCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotMessageMaxLen:");
        stringBuilder.append(realmGet$aiBotMessageMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotDailyChatAnswersLeft:");
        stringBuilder.append(realmGet$aiBotDailyChatAnswersLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotDailyChatMaxAnswersCount:");
        stringBuilder.append(realmGet$aiBotDailyChatMaxAnswersCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotCustomFactsMaxCount:");
        stringBuilder.append(realmGet$aiBotCustomFactsMaxCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotCustomFactMaxLen:");
        stringBuilder.append(realmGet$aiBotCustomFactMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultCreateGroupTypeRaw:");
        stringBuilder.append(realmGet$defaultCreateGroupTypeRaw() != null ? realmGet$defaultCreateGroupTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveConfiguratorRaw:");
        stringBuilder.append(realmGet$liveConfiguratorRaw() != null ? realmGet$liveConfiguratorRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aiBotChatFooterMessage:");
        stringBuilder.append(realmGet$aiBotChatFooterMessage() != null ? realmGet$aiBotChatFooterMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultInviteProviderEmailSubject:");
        stringBuilder.append(realmGet$defaultInviteProviderEmailSubject() != null ? realmGet$defaultInviteProviderEmailSubject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultInviteProviderEmailBody:");
        stringBuilder.append(realmGet$defaultInviteProviderEmailBody() != null ? realmGet$defaultInviteProviderEmailBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerSupportId:");
        stringBuilder.append(realmGet$customerSupportId() != null ? realmGet$customerSupportId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupSettingsStringTemplates:");
        stringBuilder.append("RealmList<GroupSettingsStringTemplateRealmObject>[").append(realmGet$groupSettingsStringTemplates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupSettingsBoolTemplates:");
        stringBuilder.append("RealmList<GroupSettingsBoolTemplateRealmObject>[").append(realmGet$groupSettingsBoolTemplates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptionTeaserMessage:");
        stringBuilder.append(realmGet$subscriptionTeaserMessage() != null ? realmGet$subscriptionTeaserMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firebaseWebApiKey:");
        stringBuilder.append(realmGet$firebaseWebApiKey() != null ? realmGet$firebaseWebApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAddAsVendorRequestBulkSelection:");
        stringBuilder.append(realmGet$maxAddAsVendorRequestBulkSelection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAskAboutVendorSelection:");
        stringBuilder.append(realmGet$maxAskAboutVendorSelection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAskFriendsMessageLength:");
        stringBuilder.append(realmGet$maxAskFriendsMessageLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{massMessagesRecipientsMaxLength:");
        stringBuilder.append(realmGet$massMessagesRecipientsMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxGroupsForUser:");
        stringBuilder.append(realmGet$maxGroupsForUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callFeedbackMissedCallPeriod:");
        stringBuilder.append(realmGet$callFeedbackMissedCallPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callFeedbackMissedCallNotificationPeriod:");
        stringBuilder.append(realmGet$callFeedbackMissedCallNotificationPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobOfferMinPaymentAmount:");
        stringBuilder.append(realmGet$jobOfferMinPaymentAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobOfferMaxPaymentAmount:");
        stringBuilder.append(realmGet$jobOfferMaxPaymentAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobOfferFeePercentage:");
        stringBuilder.append(realmGet$jobOfferFeePercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobActionCommentMaxLength:");
        stringBuilder.append(realmGet$jobActionCommentMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobReviewMaxAttachmentsCount:");
        stringBuilder.append(realmGet$jobReviewMaxAttachmentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobReviewMaxFileSizeInBytes:");
        stringBuilder.append(realmGet$jobReviewMaxFileSizeInBytes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAndGroupPictureEdgeLength:");
        stringBuilder.append(realmGet$userAndGroupPictureEdgeLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAvatarImageSizeInBytes:");
        stringBuilder.append(realmGet$maxAvatarImageSizeInBytes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMinTaxPercent:");
        stringBuilder.append(realmGet$paymentRequestMinTaxPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMaxTaxPercent:");
        stringBuilder.append(realmGet$paymentRequestMaxTaxPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMinShippingAndHandlingAmount:");
        stringBuilder.append(realmGet$paymentRequestMinShippingAndHandlingAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMaxShippingAndHandlingAmount:");
        stringBuilder.append(realmGet$paymentRequestMaxShippingAndHandlingAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMinDiscountAmount:");
        stringBuilder.append(realmGet$paymentRequestMinDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMaxDiscountAmount:");
        stringBuilder.append(realmGet$paymentRequestMaxDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMaxLineItemsCount:");
        stringBuilder.append(realmGet$paymentRequestMaxLineItemsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentRequestMaxLineItemQuantity:");
        stringBuilder.append(realmGet$paymentRequestMaxLineItemQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botAboutMeStepChoiceLabel:");
        stringBuilder.append(realmGet$botAboutMeStepChoiceLabel() != null ? realmGet$botAboutMeStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewScheduleStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewScheduleStepChoiceLabel() != null ? realmGet$botViewScheduleStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botLeaveMessageStepChoiceLabel:");
        stringBuilder.append(realmGet$botLeaveMessageStepChoiceLabel() != null ? realmGet$botLeaveMessageStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewAddressStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewAddressStepChoiceLabel() != null ? realmGet$botViewAddressStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewBusinessProfileStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewBusinessProfileStepChoiceLabel() != null ? realmGet$botViewBusinessProfileStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewReviewsStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewReviewsStepChoiceLabel() != null ? realmGet$botViewReviewsStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botScheduleMeetingStepChoiceLabel:");
        stringBuilder.append(realmGet$botScheduleMeetingStepChoiceLabel() != null ? realmGet$botScheduleMeetingStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botCallBackStepChoiceLabel:");
        stringBuilder.append(realmGet$botCallBackStepChoiceLabel() != null ? realmGet$botCallBackStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewDealStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewDealStepChoiceLabel() != null ? realmGet$botViewDealStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewWorkExamplesStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewWorkExamplesStepChoiceLabel() != null ? realmGet$botViewWorkExamplesStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botPostReviewStepChoiceLabel:");
        stringBuilder.append(realmGet$botPostReviewStepChoiceLabel() != null ? realmGet$botPostReviewStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewRecommendedVendorsStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewRecommendedVendorsStepChoiceLabel() != null ? realmGet$botViewRecommendedVendorsStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewWebsiteStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewWebsiteStepChoiceLabel() != null ? realmGet$botViewWebsiteStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewLinkedinLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewLinkedinLinkStepChoiceLabel() != null ? realmGet$botViewLinkedinLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewFbLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewFbLinkStepChoiceLabel() != null ? realmGet$botViewFbLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewWhatsappLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewWhatsappLinkStepChoiceLabel() != null ? realmGet$botViewWhatsappLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewInstagramLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewInstagramLinkStepChoiceLabel() != null ? realmGet$botViewInstagramLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewTiktokLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewTiktokLinkStepChoiceLabel() != null ? realmGet$botViewTiktokLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botViewTwitterLinkStepChoiceLabel:");
        stringBuilder.append(realmGet$botViewTwitterLinkStepChoiceLabel() != null ? realmGet$botViewTwitterLinkStepChoiceLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotChoiceStepChoiceOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotChoiceStepChoiceOpeningMessage() != null ? realmGet$defaultBotChoiceStepChoiceOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotFormStepClosingMessage:");
        stringBuilder.append(realmGet$defaultBotFormStepClosingMessage() != null ? realmGet$defaultBotFormStepClosingMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotLeaveMessageStepClosingMessage:");
        stringBuilder.append(realmGet$defaultBotLeaveMessageStepClosingMessage() != null ? realmGet$defaultBotLeaveMessageStepClosingMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewBusinessProfileStepClosingMessage:");
        stringBuilder.append(realmGet$defaultBotViewBusinessProfileStepClosingMessage() != null ? realmGet$defaultBotViewBusinessProfileStepClosingMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotCallBackStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotCallBackStepOpeningMessage() != null ? realmGet$defaultBotCallBackStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotScheduleMeetingStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotScheduleMeetingStepOpeningMessage() != null ? realmGet$defaultBotScheduleMeetingStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotLeaveMessageInputStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotLeaveMessageInputStepOpeningMessage() != null ? realmGet$defaultBotLeaveMessageInputStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotPostReviewStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotPostReviewStepOpeningMessage() != null ? realmGet$defaultBotPostReviewStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotRecommendedVendorsStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotRecommendedVendorsStepOpeningMessage() != null ? realmGet$defaultBotRecommendedVendorsStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewWhatsappLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewWhatsappLinkStepOpeningMessage() != null ? realmGet$defaultBotViewWhatsappLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewFbLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewFbLinkStepOpeningMessage() != null ? realmGet$defaultBotViewFbLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewTiktokLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewTiktokLinkStepOpeningMessage() != null ? realmGet$defaultBotViewTiktokLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewInstagramLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewInstagramLinkStepOpeningMessage() != null ? realmGet$defaultBotViewInstagramLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewTwitterLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewTwitterLinkStepOpeningMessage() != null ? realmGet$defaultBotViewTwitterLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewLinkedinLinkStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewLinkedinLinkStepOpeningMessage() != null ? realmGet$defaultBotViewLinkedinLinkStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBotViewReviewsStepOpeningMessage:");
        stringBuilder.append(realmGet$defaultBotViewReviewsStepOpeningMessage() != null ? realmGet$defaultBotViewReviewsStepOpeningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botMessageMaxLength:");
        stringBuilder.append(realmGet$botMessageMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botGreetingMessageMaxLength:");
        stringBuilder.append(realmGet$botGreetingMessageMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botStepItemLabelMaxLength:");
        stringBuilder.append(realmGet$botStepItemLabelMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botRecommendedVendorsMaxCount:");
        stringBuilder.append(realmGet$botRecommendedVendorsMaxCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botEventTypeNameMaxLength:");
        stringBuilder.append(realmGet$botEventTypeNameMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botEventTypeDescriptionMaxLength:");
        stringBuilder.append(realmGet$botEventTypeDescriptionMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorials:");
        stringBuilder.append("RealmList<GroupSettingsTemplateStringValueRealmObject>[").append(realmGet$tutorials().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botPromoFooterMessage:");
        stringBuilder.append(realmGet$botPromoFooterMessage() != null ? realmGet$botPromoFooterMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botPromoFooterDynamic:");
        stringBuilder.append(realmGet$botPromoFooterDynamic() != null ? realmGet$botPromoFooterDynamic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactSuggestPrimaryText:");
        stringBuilder.append(realmGet$contactSuggestPrimaryText() != null ? realmGet$contactSuggestPrimaryText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactSuggestDisclaimerText:");
        stringBuilder.append(realmGet$contactSuggestDisclaimerText() != null ? realmGet$contactSuggestDisclaimerText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactSuggestButtonLabel:");
        stringBuilder.append(realmGet$contactSuggestButtonLabel() != null ? realmGet$contactSuggestButtonLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingUploadPhotosAheadNumber:");
        stringBuilder.append(realmGet$sharingUploadPhotosAheadNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingUploadPhotosBehindNumber:");
        stringBuilder.append(realmGet$sharingUploadPhotosBehindNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingPhotoMaxWidth:");
        stringBuilder.append(realmGet$sharingPhotoMaxWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingLargePhotoQuality:");
        stringBuilder.append(realmGet$sharingLargePhotoQuality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingSmallPhotoQuality:");
        stringBuilder.append(realmGet$sharingSmallPhotoQuality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessNameMinLength:");
        stringBuilder.append(realmGet$vendorBusinessNameMinLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessNameMaxLength:");
        stringBuilder.append(realmGet$vendorBusinessNameMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productServicesTitleMaxLength:");
        stringBuilder.append(realmGet$productServicesTitleMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productServicesDescriptionMaxLength:");
        stringBuilder.append(realmGet$productServicesDescriptionMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taphireDownloadLink:");
        stringBuilder.append(realmGet$taphireDownloadLink() != null ? realmGet$taphireDownloadLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sampleThemeId:");
        stringBuilder.append(realmGet$sampleThemeId() != null ? realmGet$sampleThemeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxVendorBusinessCategoriesCount:");
        stringBuilder.append(realmGet$maxVendorBusinessCategoriesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteTitleMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteTitleMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteBioMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteBioMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteItemTitleMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteItemTitleMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteAboutMeItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteAboutMeItemDefaultTitle() != null ? realmGet$miniWebsiteAboutMeItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteVideoItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteVideoItemDefaultTitle() != null ? realmGet$miniWebsiteVideoItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteItemContactInfoJobTitleMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteItemContactInfoJobTitleMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteItemContactInfoAddressMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteItemContactInfoAddressMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteWhatsappLinkItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteWhatsappLinkItemDefaultTitle() != null ? realmGet$miniWebsiteWhatsappLinkItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteFormItemHeaderMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteFormItemHeaderMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteItemTextCollapseTextMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteItemTextCollapseTextMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteFormItemThankYouMessageMaxLen:");
        stringBuilder.append(realmGet$miniWebsiteFormItemThankYouMessageMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultTitle() != null ? realmGet$miniWebsiteContactFormItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteFormItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteFormItemDefaultTitle() != null ? realmGet$miniWebsiteFormItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultQuestionName:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultQuestionName() != null ? realmGet$miniWebsiteContactFormItemDefaultQuestionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() != null ? realmGet$miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultQuestionSubject:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultQuestionSubject() != null ? realmGet$miniWebsiteContactFormItemDefaultQuestionSubject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultQuestionMessage:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultQuestionMessage() != null ? realmGet$miniWebsiteContactFormItemDefaultQuestionMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormItemDefaultThankYouMessage:");
        stringBuilder.append(realmGet$miniWebsiteContactFormItemDefaultThankYouMessage() != null ? realmGet$miniWebsiteContactFormItemDefaultThankYouMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteContactFormInitItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteContactFormInitItemDefaultTitle() != null ? realmGet$miniWebsiteContactFormInitItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialBusinessCategoriesMaxCount:");
        stringBuilder.append(realmGet$socialBusinessCategoriesMaxCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteItemPhotoAlbumMaxPhotos:");
        stringBuilder.append(realmGet$miniWebsiteItemPhotoAlbumMaxPhotos());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialMediaMaxCount:");
        stringBuilder.append(realmGet$socialMediaMaxCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialLinksMaxCount:");
        stringBuilder.append(realmGet$socialLinksMaxCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialPostTitleMaxLength:");
        stringBuilder.append(realmGet$socialPostTitleMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialPostTextMaxLength:");
        stringBuilder.append(realmGet$socialPostTextMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialCommentTextMaxLength:");
        stringBuilder.append(realmGet$socialCommentTextMaxLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsitePhotoAlbumItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsitePhotoAlbumItemDefaultTitle() != null ? realmGet$miniWebsitePhotoAlbumItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteViewReviewsItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteViewReviewsItemDefaultTitle() != null ? realmGet$miniWebsiteViewReviewsItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteViewScheduleItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteViewScheduleItemDefaultTitle() != null ? realmGet$miniWebsiteViewScheduleItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteViewAddressItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteViewAddressItemDefaultTitle() != null ? realmGet$miniWebsiteViewAddressItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteScheduleMeetingLinkItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle() != null ? realmGet$miniWebsiteScheduleMeetingLinkItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteScheduleMeetingInlineItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle() != null ? realmGet$miniWebsiteScheduleMeetingInlineItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteWriteReviewItemDefaultTitle:");
        stringBuilder.append(realmGet$miniWebsiteWriteReviewItemDefaultTitle() != null ? realmGet$miniWebsiteWriteReviewItemDefaultTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteWarningDays:");
        stringBuilder.append(realmGet$miniWebsiteWarningDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botAssistantDownloadLink:");
        stringBuilder.append(realmGet$botAssistantDownloadLink() != null ? realmGet$botAssistantDownloadLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botAssistantPlayStoreDownloadLink:");
        stringBuilder.append(realmGet$botAssistantPlayStoreDownloadLink() != null ? realmGet$botAssistantPlayStoreDownloadLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botAssistantStopMessage:");
        stringBuilder.append(realmGet$botAssistantStopMessage() != null ? realmGet$botAssistantStopMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{botAssistantStopMessageEmptyMenu:");
        stringBuilder.append(realmGet$botAssistantStopMessageEmptyMenu() != null ? realmGet$botAssistantStopMessageEmptyMenu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleConnectUrlString:");
        stringBuilder.append(realmGet$googleConnectUrlString() != null ? realmGet$googleConnectUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growNetworkShareImageEN:");
        stringBuilder.append(realmGet$growNetworkShareImageEN() != null ? realmGet$growNetworkShareImageEN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growNetworkShareImageHE:");
        stringBuilder.append(realmGet$growNetworkShareImageHE() != null ? realmGet$growNetworkShareImageHE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growNetworkShareImageRO:");
        stringBuilder.append(realmGet$growNetworkShareImageRO() != null ? realmGet$growNetworkShareImageRO() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageHeaderEN:");
        stringBuilder.append(realmGet$socialShareImageHeaderEN() != null ? realmGet$socialShareImageHeaderEN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageHeaderHE:");
        stringBuilder.append(realmGet$socialShareImageHeaderHE() != null ? realmGet$socialShareImageHeaderHE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageHeaderRO:");
        stringBuilder.append(realmGet$socialShareImageHeaderRO() != null ? realmGet$socialShareImageHeaderRO() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageCardEN:");
        stringBuilder.append(realmGet$socialShareImageCardEN() != null ? realmGet$socialShareImageCardEN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageCardHE:");
        stringBuilder.append(realmGet$socialShareImageCardHE() != null ? realmGet$socialShareImageCardHE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShareImageCardRO:");
        stringBuilder.append(realmGet$socialShareImageCardRO() != null ? realmGet$socialShareImageCardRO() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingsDataRealmObjectRealmProxy aSettingsDataRealmObject = (SettingsDataRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aSettingsDataRealmObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSettingsDataRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSettingsDataRealmObject.row.getIndex()) return false;

        return true;
    }

}
