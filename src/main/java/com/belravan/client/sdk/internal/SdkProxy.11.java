package com.belravan.client.sdk.internal;

import android.app.ActivityManager;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadVideosProxy;
import com.belravan.client.sdk.util.Logger;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {

    private final Logger logger = new Logger(this);
    private AtomicReference<Call> updateBotCall = new AtomicReference<>();
    private AtomicReference<Call> createAssistantStatCall = new AtomicReference<>();
    private AtomicReference<Call> validateSubscriptionCall = new AtomicReference<>();
    private AtomicReference<Call> getSubscriptionStateCall = new AtomicReference<>();
    private AtomicReference<Call> createPaypalOrderCall = new AtomicReference<>();
    private ApiProxy apiProxy;
    private UploadVideosProxy mUploadVideosProxy;

    @Override
    public void listSocialFeedInteractedItems(UserId userId, SocialFeedItem.InteractionType interactionType, boolean listNextPage) {
        SearchModule.SearchType searchType;
        // Each interaction type has its own search module, so paging state for posts, comments and
        // likes is kept apart; any other type uses the general interactions search.
        switch (interactionType) {
            case POSTED:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS;
                break;
            case COMMENTED:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS;
                break;
            case LIKED_POST:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES;
                break;
            default:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS;
                break;
        }

        // Next-page loads reuse the state of the search begun earlier on the same module and do
        // not send the interaction type again, so the first call for a type must pass false.
        if (listNextPage) {
            searchModuleByType(searchType).loadNextPageForSearch(userId.getIdentifier(), null);
        } else {
            searchModuleByType(searchType).startSearch(userId.getIdentifier(), null, new ImmutableList.Builder<SocialFeedItem.InteractionType>().add(interactionType).build());
        }
    }

    @Override
    public void listObjectLikes(String objectId, SocialFeedItem.LikeType likeType, int page) {
        // Any page above zero only advances the running search; the page number itself is never
        // sent, so page 0 must come first to set the object and like type.
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES).loadNextPageForSearch(objectId, null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES).startSearch(objectId, null, new ImmutableList.Builder<SocialFeedItem.LikeType>().add(likeType).build());
        }
    }

    @Override
    public void uploadSocialVideoStreamItems(List<FileItemToUpload> fileItems) {
        // A null or empty list returns at once, so no listener is registered and no upload,
        // completion or error notification is ever sent.
        if (fileItems == null || fileItems.isEmpty()) {
            return;
        }

        mUploadVideosProxy.uploadFiles(fileItems, new UploadVideosProxy.UploadVideosListener() {

            @Override
            public void onCompressProgressChanged(float progress, FileItemToUpload fileItem, int uploadedFilesCount) {
                // The callback may arrive off the main thread; the notification is posted to the
                // main thread so observers can touch UI state.
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsCompressProgressChanged", new ImmutableMap.Builder<String, Object>()
                        .put("uploadFileItem", fileItem)
                        .put("uploadProgress", progress)
                        .put("uploadFileIndex", uploadedFilesCount).build()));
            }

            @Override
            public void onUploadProgressChanged(float progress, FileItemToUpload fileItem, int uploadedFilesCount) {
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploadProgressChanged", new ImmutableMap.Builder<String, Object>()
                        .put("uploadFileItem", fileItem)
                        .put("uploadProgress", progress)
                        .put("uploadFileIndex", uploadedFilesCount).build()));
            }

            @Override
            public void onUploadCompleted(boolean success, List<FileItemToUpload> file_items) {
                 // Only files whose attachment is set are reported, and each gets its file's
                 // metadata copied onto it first; on failure the same partial list goes with the
                 // error, so listeners may get fewer attachments than files, or none.
                 List<Object> uploadedAttachments = new ArrayList<>();
                 for (FileItemToUpload fileItem : file_items) {
                     if (fileItem.getAttachment() != null) {
                         // Add metadata to attachment
                         fileItem.getAttachment().setMetadata(fileItem.getMetadata());
                         uploadedAttachments.add(fileItem.getAttachment());
                     }
                 }

                // Both outcomes post to the main thread, so listeners of either notification run
                // there and not on the upload callback thread.
                if (success) {
                    processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploaded", uploadedAttachments));
                } else {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkSocialVideoStreamsUploadError", null, uploadedAttachments, "SdkFileUploadError"));
                }
            }
        });
    }

    @Override
    public void resumeUploadSocialVideoStreamItems(List<FileItemToUpload> fileItems) {
        // Any upload in progress is cancelled before starting again, so two uploads never report
        // progress under the same notification names at once.
        cancelUploadingSocialVideos();
        uploadSocialVideoStreamItems(fileItems);
    }

    @Override
    public SocialFeedItem.UploadStatus getUploadingSocialVideoStreamItemsStatus() {
        // Initialized and Started both map to CreatingPendingVideoStreams; any status not listed
        // here, including idle ones, reads as NormalPost.
        switch (mUploadVideosProxy.getUploadStatus()) {
            case CompressingVideo:
                return SocialFeedItem.UploadStatus.CompressingVideo;
            case UploadingVideo:
                return SocialFeedItem.UploadStatus.UploadingVideo;
            case ConvertingVideo:
                return SocialFeedItem.UploadStatus.ConvertingVideo;
            case Initialized:
            case Started:
                return SocialFeedItem.UploadStatus.CreatingPendingVideoStreams;
            default:
                return SocialFeedItem.UploadStatus.NormalPost;
        }
    }

    @Override
    public void cancelUploadingSocialVideos() {
        mUploadVideosProxy.cancelUploadingProcess();
    }

    // Search

    @Override
    public void startSearchSocialUserMentions(String term) {
        searchModuleByType(SearchModule.SearchType.SOCIAL_USER_MENTIONS_SEARCH).startSearch(term, null);
    }

    @Override
    public void stopSocialUserMentionsSearch() {
        searchModuleByType(SearchModule.SearchType.SOCIAL_USER_MENTIONS_SEARCH).stopSearch();
    }

    @Override
    public void listPendingVendors(ISdkProxy.onContactsCompletedListener contactsCompletedListener) {
        apiProxy.listPendingVendors(contactsCompletedListener);
    }

    @Override
    public void invitePendingVendors(List<Vendor> vendors) {
        apiProxy.invitePendingVendors(vendors);
    }

    @Override
    public void loadTemplate(Map<String, Object> parameters){
        apiProxy.loadTemplate(parameters);
    }

    @Override
    public void allFriendsPVProfilesViewed() {
        apiProxy.allFriendsPVProfilesViewed();
    }

    @Override
    public void listVendorProfileViewers(int page) {
        // The search term is always empty because the listing is scoped by the server, not by a
        // query; the same rule holds for the mass message and recipient group lists below.
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_PROFILE_VIEWERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_PROFILE_VIEWERS).startSearch("", null, null);
        }
    }

    @Override
    public void createMeetingSchedule(MeetingSetup setup) {
        apiProxy.createMeetingSchedule(setup);
    }

    @Override
    public void updateMeetingSchedule(MeetingSetup setup) {
        apiProxy.updateMeetingSchedule(setup);
    }

    @Override
    public void getMeetingSchedule(String id) {
        apiProxy.getMeetingSchedule(id);
    }

    @Override
    public void listMeetingSchedules(boolean loadNextPage) {
        apiProxy.listMeetingSchedules(loadNextPage);
    }

    @Override
    public void createMeetingType(MeetingType meetingType, String locationUrl) {
        apiProxy.createMeetingType(meetingType, locationUrl);
    }

    @Override
    public void deleteMeetingType(MeetingType meetingType) {
        apiProxy.deleteMeetingType(meetingType);
    }

    @Override
    public void updateMeetingType(MeetingType meetingType) {
        apiProxy.updateMeetingType(meetingType);
    }

    @Override
    public void getMeetingType(String meetingTypeId) {
        apiProxy.getMeetingType(meetingTypeId);
    }

    @Override
    public void listMeetingTypes() {
        // Same as listMeetingTypes(false): always starts from the first page.
        apiProxy.listMeetingTypes(false);
    }

    @Override
    public void listMeetingTypes(boolean loadNextPage) {
        apiProxy.listMeetingTypes(loadNextPage);
    }

    @Override
    public void moveMeetingTypeItem(String meetingId, String pos) {
        apiProxy.moveMeetingTypeItem(meetingId, pos);
    }

    @Override
    public void listAssistantCalendars() {
        apiProxy.listAssistantCalendars();
    }

    @Override
    public void getCalendarConnectToken() {
        apiProxy.getCalendarConnectToken();
    }

    @Override
    public void disconnectCalendar(String calendarId) {
        apiProxy.disconnectCalendar(calendarId);
    }

    @Override
    public void getAssistantBots(List<CallAssistBot.Type> botsTypes) {
        // Defaults to replace = false and no substatus.
        apiProxy.getAssistantBots(botsTypes, false, null);
    }

    @Override
    public void getAssistantBots(List<CallAssistBot.Type> botsTypes, boolean replace, String substatus) {
        apiProxy.getAssistantBots(botsTypes, replace, substatus);
    }

    @Override
    public void syncAssistantBots(boolean replace) {
        apiProxy.syncAssistantBots(replace);
    }

    @Override
    public void cancelUpdateAssistantBots() {
        // Cancels whatever call updateBotCall holds at that moment, which is the most recent bot
        // update.
        ApiUtil.cancelOperation(updateBotCall, "updateBotCall", logger);
    }

    @Override
    public void updateAssistantBots(List<CallAssistBot> bots, CallAssistWebsite website) {
        // Every updateAssistantBot(s) variant stores its call in the same slot, so only the latest
        // update can be cancelled; an earlier one still running is no longer reachable from here.
        updateBotCall.set(apiProxy.updateAssistantBots(bots, website, null, null));
    }

    @Override
    public void updateAssistantBot(CallAssistBot bot) {
        updateBotCall.set(apiProxy.updateAssistantBots(new ImmutableList.Builder<CallAssistBot>().add(bot).build(), null, null, null));
    }

    @Override
    public void updateAssistantBot(CallAssistBot bot, IApiProxy.UpdateBotListener updateBotListener) {
        updateBotCall.set(apiProxy.updateAssistantBots(new ImmutableList.Builder<CallAssistBot>().add(bot).build(), null, updateBotListener, null));
    }

    @Override
    public void updateAssistantBlacklist(CallAssistBot bot, IApiProxy.UpdateBotListener updateBotListener) {
        apiProxy.updateAssistantBlacklist(bot, updateBotListener);
    }

    @Override
    public void updateAssistantBot(CallAssistBot bot, IApiProxy.UpdatedBotsListener updatedBotsListener) {
        updateBotCall.set(apiProxy.updateAssistantBots(new ImmutableList.Builder<CallAssistBot>().add(bot).build(), null, null, updatedBotsListener));
    }

    @Override
    public void updateAssistantBots(List<CallAssistBot> bots, CallAssistWebsite website, IApiProxy.UpdatedBotsListener updatedBotsListener) {
        updateBotCall.set(apiProxy.updateAssistantBots(bots, website, null, updatedBotsListener));
    }

    @Override
    public void getAssistantUserStates() {
        apiProxy.getAssistantUserStates();
    }

    @Override
    public void getPhoneNumberSMSInfo(String countryCode, int areaCode, GetPhoneSmsInfoListener listener) {
        apiProxy.getPhoneNumberSMSInfo(countryCode, areaCode, listener);
    }

    @Override
    public void getAssistantWebsiteThemes() {
        apiProxy.getAssistantWebsiteThemes();
    }

    @Override
    public void startCallAndHangup(String fromPhone, String toPhone) {
        apiProxy.startCallAndHangup(fromPhone, toPhone);
    }

    @Override
    public void getAssistantSubscriptionState() {
        // Only the listener-less overload stores its call, so cancelGetAssistantSubscriptionState
        // cannot stop a request started with a listener.
        getSubscriptionStateCall.set(apiProxy.getAssistantSubscriptionState(null));
    }

    @Override
    public void getAssistantSubscriptionState(SubscriptionStateListener subscriptionStateListener) {
        apiProxy.getAssistantSubscriptionState(subscriptionStateListener);
    }

    @Override
    public void cancelGetAssistantSubscriptionState() {
        ApiUtil.cancelOperation(getSubscriptionStateCall, "cancelGetAssistantSubscriptionState", logger);
    }

    @Override
    public void validatePurchase(String productId, String purchaseToken, boolean isSubscription, String packageName, SubscriptionStateListener callback) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        // A fresh client UUID is made for every call, so a retry through this method sends a new
        // one and the server sees it as a separate request.
        validateSubscriptionCall.set(apiProxy.validatePurchase(productId, purchaseToken, isSubscription, packageName, clientGeneratedUuid, callback));
    }

    @Override
    public void cancelValidateSubscription() {
        ApiUtil.cancelOperation(validateSubscriptionCall, "cancelValidateSubscription", logger);
    }

    @Override
    public void validatePaypalPurchase(String orderId, SubscriptionStateListener subscriptionStateListener) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        // The PayPal validation call goes in createPaypalOrderCall, so cancelPaypalOrder stops
        // this validation; createPaypalOrder does not store its call and cannot be cancelled.
        createPaypalOrderCall.set(apiProxy.validatePaypalPurchase(orderId, clientGeneratedUuid, subscriptionStateListener));
    }

    @Override
    public void createPaypalOrder(String productId, String currency, ISdkProxy.PaypalOrderListener createPaypalOrderListener) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        // The order request is not kept, so nothing here can cancel it.
        apiProxy.createPaypalOrder(productId, currency, clientGeneratedUuid, createPaypalOrderListener);
    }

    @Override
    public void cancelPaypalOrder() {
        ApiUtil.cancelOperation(createPaypalOrderCall, "createPaypalOrderCall", logger);
    }


    @Override
    public void getAssistantMultiAPI(boolean isHideDialog) {
        apiProxy.getAssistantMultiAPI(isHideDialog);
    }

    @Override
    public void getAndUpdateAssistantAIChatLimits(onCompletedListener completedListener) {
        apiProxy.getAndUpdateAssistantAIChatLimits(completedListener);
    }

    @Override
    public void startTrialSubscription() {
        apiProxy.startTrialSubscription();
    }

    @Override
    public void createStatEvent(CallAssistBot.StatEvent eventType, List<String> eventTagsList, IApiProxy.StatCreatedListener statCreatedListener) {
        // Only the latest stat event call is kept; starting a new one makes the previous one
        // uncancellable from here.
        createAssistantStatCall.set(apiProxy.createStatEvent(eventType, eventTagsList, statCreatedListener));
    }

    @Override
    public void cancelCreatingStatEvent() {
        ApiUtil.cancelOperation(createAssistantStatCall, "createAssistantStatCall", logger);
    }

    @Override
    public void getStatEvents() {
        apiProxy.getStatEvents();
    }

    @Override
    public void createAssistantMassMessage(String webUuid, CallAssistBot callAssistBot) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.createAssistantMassMessage(webUuid, callAssistBot, clientGeneratedUuid);
    }

    @Override
    public void updateAssistantMassMessage(String webUuid, String name, CallAssistBot callAssistBot) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateAssistantMassMessage(webUuid, name, callAssistBot, clientGeneratedUuid);
    }

    @Override
    public void getAssistantMassMessage(String webUuid) {
        // Without a listener the last flag is true; the listener overload passes false. The
        // meaning of the two flags is set in ApiProxy.
        apiProxy.getAssistantMassMessage(webUuid, null, true, true);
    }

    @Override
    public void getAssistantMassMessage(String webUuid, IApiProxy.GetMassMessageListener listener) {
        apiProxy.getAssistantMassMessage(webUuid, listener, true, false);
    }

    @Override
    public void deleteAssistantMassMessage(String webUuid) {
        apiProxy.deleteAssistantMassMessage(webUuid);
    }

    @Override
    public void getAssistantMassMessagesShortLists(int numberOfItems) {
        apiProxy.getAssistantMassMessagesShortLists(numberOfItems);
    }

    @Override
    public void listAssistantMassMessages(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_MASS_MESSAGES).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_MASS_MESSAGES).startSearch("", null);
        }
    }

    @Override
    public void listAssistantMassSentMessages(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_MASS_SENT_MESSAGES).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_MASS_SENT_MESSAGES).startSearch("", null);
        }
    }

    @Override
    public void listAssistantRecipientGroups(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_RECIPIENT_GROUPS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_ASSISTANT_RECIPIENT_GROUPS).startSearch("", null);
        }
    }

    @Override
    public void createAssistantMassSentMessage(String name, List<UserContact> userContacts) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.createAssistantMassSentMessage(name, userContacts, clientGeneratedUuid);
    }
    @Override
    public void updateAssistantMassSentMessage(CallAssistMassMessage message, List<UserContact> contacts, List<String> globalOptOuts, IApiProxy.UpdateMessageListener listener) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateAssistantMassSentMessage(message, contacts, globalOptOuts, listener, clientGeneratedUuid);
    }

    @Override
    public void getAssistantMassSentMessage(String webUuid) {
        apiProxy.getAssistantMassSentMessage(webUuid);
    }

    @Override
    public void createAssistantRecipientGroup(String name, List<UserContact> userContacts) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.createAssistantRecipientGroup(name, userContacts, clientGeneratedUuid);
    }

    @Override
    public void getAssistantRecipientGroup(String webUuid) {
        apiProxy.getAssistantRecipientGroup(webUuid);
    }

    @Override
    public void updateAssistantRecipientGroup(CallAssistRecipientsGroup group, List<String> contacts) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateAssistantRecipientGroup(group, contacts, clientGeneratedUuid);
    }

    @Override
    public void deleteAssistantRecipientGroup(String webUuid) {
        // Delete also sends a client UUID, like the create and update calls.
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.deleteAssistantRecipientGroup(webUuid, clientGeneratedUuid);
    }

    @Override
    public void chatAIBotTransient(CallAssistAIChatData data, ChatAIBotListener listener) {
        apiProxy.chatAIBotTransient(data, listener);
    }

    @Override
    public void chatAIBot(CallAssistAIChatData data, ChatAIBotListener listener) {
        apiProxy.chatAIBot(data, listener);
    }

    @Override
    public void getUserProductsAndServices(boolean onlyUserServices, boolean includeUnavailableProduct, ListReceivedListener listener) {
        apiProxy.getUserProductsAndServices(onlyUserServices, includeUnavailableProduct, listener);
    }

    @Override
    public void updateUserProducts(List<OfferingProduct> list) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateUserProducts(list, clientGeneratedUuid);
    }

    @Override
    public void updateUserServices(List<OfferingService> list) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateUserServices(list, clientGeneratedUuid);
    }

    @Override
    public void listAssistantRecommendedVendors() {
        apiProxy.getAssistantRecommendedVendors();
    }

    @Override
    public void updateAssistantRecommendedVendors(List<RecommendedVendor> vendors) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateAssistantRecommendedVendors(vendors, clientGeneratedUuid);
    }

    /**
     * Does nothing here; callers get no notification or error.
     */
    @Override
    public void dismissMainFeedItem(ActivityFeedItem item) {
    }

    @Override
    public void dismissMainFeedItemByType(ActivityFeedItem.Type type) {
    }

    @Override
    public void getBecomeVendorSummary() {
    }

    @Override
    public void newUserBecomeNonVendor() {
    }

    @Override
    public void newUserBecomeVendor(User user) {
    }

    @Override
    public void startMediaSharingOnGroup(GroupId groupId, Object renderer) {
    }

    @Override
    public void startSharingLiveVideoInRenderer(Object renderer) {
    }

    public void updateDatabaseWithUserAddedGroup(GroupId groupId) {
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing SdkProxy;
     * creating one needs an SdkProxy instance.
     */
    public class BitmapMemoryCacheParamsSupplier extends DefaultBitmapMemoryCacheParamsSupplier {
        public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
            super(activityManager);
        }

        @Override
        public MemoryCacheParams get() {
            MemoryCacheParams memoryCacheParams = super.get();
            // Doubles only the total byte budget of the default bitmap cache; entry count,
            // eviction queue limits, per-entry size cap and check interval stay at the defaults,
            // so a larger budget still cannot hold more entries than the default count.
            return new MemoryCacheParams(memoryCacheParams.maxCacheSize*2,
                    memoryCacheParams.maxCacheEntries,
                    memoryCacheParams.maxEvictionQueueSize,
                    memoryCacheParams.maxEvictionQueueEntries,
                    memoryCacheParams.maxCacheEntrySize,
                    memoryCacheParams.paramsCheckIntervalMs);
        }
    }

    public enum UserEventType {
        NOT_DEFINED,
        CONNECT,
        DISCONNECT,
        REFRESH_LIST_GROUPS
    }
}
