package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.internal.modules.chat.ContentDownloader;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.util.Logger;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {
    private final Logger logger = new Logger(this);

    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();

    //groupId -> group
    private final Lock groupsAccessLock = new ReentrantLock();
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();

    /**
     * Keyed by url and synchronized, because entries are added from the calling thread and may be
     * removed through removeCallForExtractLink from elsewhere.
     */
    private Map<String, Call> extractLinksCalls = Collections.synchronizedMap(new HashMap<>());

    private IConfigurationsProxy configurationsProxy;
    private ApiProxy apiProxy;


    private ContentDownloader contentDownloader;
    private UploadFilesProxy mUploadFilesProxy;

    // =================== GROUPS ========================
    public void syncGroupsChatHistoryForGroups(List<SdkGroup> groups) {
        logger.d("syncGroupsChatHistoryForGroups for groups " + groups.size());

        User loggedInUser = this.loggedInUser();
        if (loggedInUser == null) {
            logger.d("syncGroupsChatHistoryForGroups loggedInUser = null");
            return;
        }
        // With no chat connection yet, each group is queued for a later history refresh instead of
        // being dropped.
        if (mXMPPChatProxy.get() == null) {
            logger.d("syncGroupsChatHistoryForGroups - no chat connection -> queue");
            for (SdkGroup group : groups) {
                queueChatModuleHistoryRefreshForGroup(group.getGroup().getGroupId());
            }
        } else {
            // The connection is only reinitialized when the stream is down. The history load below
            // still runs right after, without waiting for the reconnect.
            if (!mXMPPChatProxy.get().isStreamConnected()) {
                logger.d("-syncGroupsChatHistoryForGroups-> reinitializeStreamConnection-");
                mXMPPChatProxy.get().reinitializeStreamConnection(false);
            }

            //remove invalid rooms
            List<GroupChatRoom> chatRooms = new ArrayList<>();
            for (SdkGroup grp : groups) {
                GroupChatRoom groupChatRoom = new GroupChatRoom(grp.getGroup(), loggedInUser.getUserId());
                if (!Strings.isNullOrEmpty(groupChatRoom.getRoomJID())) {
                    chatRooms.add(groupChatRoom);
                }
            }
            // The history load is skipped when no group produced a valid room, which includes an
            // empty groups list.
            if (!chatRooms.isEmpty()) {
                logger.d("syncGroupsChatHistoryForGroups -> loadOOBHistoryForRooms");
                mXMPPChatProxy.get().loadOOBHistoryForRooms(chatRooms);
            }
        }
    }

    public List<GroupChatRoom> chatRoomsForAllGroups() {
        User loggedInUser = this.loggedInUser();
        if (loggedInUser == null) {
            // Returns null rather than an empty list when nobody is logged in. Callers must tell
            // these two cases apart.
            return null;
        }

        // Only the snapshot copy is taken under the lock. Sorting and building rooms happen
        // outside it, so the lock is never held across those calls. The lock is not released in a
        // finally block, so a throw from the copy would leave it held.
        groupsAccessLock.lock();
        List<SdkGroup> groups = new ArrayList<>(groupsDictionary.values());
        groupsAccessLock.unlock();

        // The SILENCE group is left out of the returned rooms.
        groups.remove(SdkGroup.SILENCE);
        groups = SdkGroup.sortedGroups(groups);

        //remove invalid rooms
        List<GroupChatRoom> chatRooms = new ArrayList<>();
        // Rooms whose JID comes out null or empty are skipped, so every returned room has a usable
        // JID.
        for (SdkGroup grp : groups) {
            GroupChatRoom groupChatRoom = new GroupChatRoom(grp.getGroup(), loggedInUser.getUserId());
            if (!Strings.isNullOrEmpty(groupChatRoom.getRoomJID())) {
                chatRooms.add(groupChatRoom);
            }
        }
        return chatRooms;
    }

    // =================== LINKS ========================
    @Override
    public void extractLink(final String url) {
        // Any call already in flight for the same url is cancelled first, so the map holds at most
        // one call per url and the older request cannot report after the newer one.
        cancelExtractLink(url);
        extractLinksCalls.put(url, apiProxy.extractLink(url, null));
    }

    @Override
    public void extractLink(final String url, final ExtractLinkListener listener) {
        cancelExtractLink(url);

        // The adapter drops the Call argument and forwards only success and result. A null
        // listener is passed on as null rather than wrapped.
        extractLinksCalls.put(url, apiProxy.extractLink(url, listener != null ? (call, success, result) -> listener.onLinkExtracted(success, result) : null));
    }

    @Override
    public void cancelExtractLink(String url) {
        if (!Strings.isNullOrEmpty(url)) {
            Call call = extractLinksCalls.get(url);
            if (call != null) {
                // The entry is removed before cancelling, so whatever cancel triggers no longer
                // finds this call in the map. Only the call stored under this exact url is
                // affected.
                removeCallForExtractLink(url);
                call.cancel();
            }
        }
    }

    void removeCallForExtractLink(String url) {
        extractLinksCalls.remove(url);
    }

    @Override
    public void createDeepLink(DeepLinkInfo deepLinkInfo) {
        apiProxy.createDeepLink(deepLinkInfo);
    }

    @Override
    public void createSharedExperienceDeepLink(DeepLinkInfo deepLinkInfo) {
        apiProxy.createSharedExperienceDeepLink(deepLinkInfo);
    }

    // =================== FEED ========================
    @Override
    public void listGroupContentItems(GroupId groupId, ContentItem.Type contentType, int skip) {
        // Each of these list calls loads a single page from the given skip offset as a manual user
        // trigger, without a progress indicator.
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listGroupContent(groupId.getIdentifier(), groupsListLoadInfo, contentType);
    }

    @Override
    public void listActivityFeedItems(ActivityFeedItem.Filter filter, UserId userId, int skip, UserId requesterUserId) {
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listActivityFeed(groupsListLoadInfo, userId, requesterUserId, filter);
    }

    @Override
    public void listPublicActivityFeedItems(int skip) {
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listPublicActivityFeed(groupsListLoadInfo);
    }

    @Override
    public void listMainFeedItems(boolean newActivitiesOnly, boolean videoFeedEnabled, boolean loadNextPage) {
        // Loading a next page continues the current main-feed search. A fresh load first stops the
        // older-friends-activity search, then restarts the main feed with the two flags in this
        // order: newActivitiesOnly, then videoFeedEnabled.
        if (loadNextPage) {
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_ITEMS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS).stopSearch();
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_ITEMS).startSearch("", null, new ImmutableList.Builder()
                    .add(newActivitiesOnly)
                    .add(videoFeedEnabled)
                    .build());
        }
    }

    @Override
    public void listMainFeedOlderFriendsActivityItems() {
        searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS).loadNextPageForSearch("", null);
    }

    @Override
    public void cancelListingMainFeedOlderFriendsActivityItems() {
        searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS).cancelSearchCall();
    }

    @Override
    public void listPublicManagedActivityFeed(int skip) {
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listPublicManagedActivityFeed(groupsListLoadInfo);
    }

    @Override
    public void managePublicFeedItem(String feedItemId, ActivityFeedItem.ActionType actionType) {
        apiProxy.managePublicFeedItem(feedItemId, actionType);
    }

    @Override
    public void likeFeedItem(String feedItemId, boolean like) {
        apiProxy.likeFeedItem(feedItemId, like);
    }

    @Override
    public void getFeedItem(String feedItemId, boolean withPreview) {
        apiProxy.getFeedItem(feedItemId, withPreview);
    }


    @Override
    public void updateFeedItem(ActivityFeedItem feedItem, List<FileItemToUpload> filesToUpload) {
        // With no files to upload, the given item is sent as is, without copying.
        if (filesToUpload != null && !filesToUpload.isEmpty()) {
            // The upload listener works on this copy, so the uploaded attachments are added to it
            // and the caller's feedItem is left unchanged on this path.
            final ActivityFeedItem activityFeedItem = new ActivityFeedItem(feedItem);
            mUploadFilesProxy.uploadFiles1(filesToUpload, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress, final FileItemToUpload uploadFileItem, final int fileIndex) {
                    // Progress callbacks may arrive off the main thread, so notifications are
                    // posted through the main thread.
                    processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                            new ImmutableMap.Builder()
                                    .put("uploadFileItem", uploadFileItem)
                                    .put("uploadProgress", progress)
                                    .put("uploadFileIndex", fileIndex)
                                    .build()));
                }

                @Override
                public void onUploadCompleted(boolean success, final List<FileItemToUpload> uploadedFiles) {
                    // Starts from the item's existing attachments, or an empty list if it has
                    // none, then appends each uploaded file that has an attachment, carrying over
                    // its caption.
                    List attachments = activityFeedItem.getAttachments() != null ? new ArrayList<>(activityFeedItem.getAttachments()) : new ArrayList<>();
                    for (FileItemToUpload uploadedFile : uploadedFiles) {
                        if (uploadedFile.getAttachment() != null) {
                            uploadedFile.getAttachment().setCaption(uploadedFile.getCaption());
                            attachments.add(uploadedFile.getAttachment());
                        }
                    }
                    activityFeedItem.setAttachments(attachments);
                    // Attachments are merged even when the upload failed, but the item is only
                    // sent to the server on success. On failure an error notification carries the
                    // partially updated copy.
                    if (success) {
                        apiProxy.updateFeedItem(activityFeedItem);
                    } else {
                        processAsyncInMainThread(() -> sendErrorMessage(
                                "SdkActivityFeedItemUpdateError",
                                null,
                                activityFeedItem,
                                "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.updateFeedItem(feedItem);
        }
    }

    // =================== SKILLS ========================

    @Override
    public void listUserSkills(int skip, int maxResultsCount) {
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        // A negative maxResultsCount means no cap, so exactly one page is requested. The
        // single-argument overload relies on this by passing -1.
        if (maxResultsCount >= 0) {
            // Rounds up so the requested result count is fully covered by whole pages. With a page
            // size of 20, a maxResultsCount of 45 gives 45/20 = 2.25, which ceil makes 3 pages. A
            // maxResultsCount of 0 gives 0 pages. The divisor is cast to float, so a configured
            // page size of 0 yields infinity, which the int cast clamps to Integer.MAX_VALUE.
            groupsListLoadInfo.setLoadPagesNumber((int) Math.ceil((float) maxResultsCount / (float) configurationsProxy.getUserDirectoryPageSize()));
        } else {
            groupsListLoadInfo.setLoadPagesNumber(1);
        }
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listSkills(groupsListLoadInfo);
    }

    @Override
    public void listUserSkills(int skip) {
        listUserSkills(skip, -1);
    }

    @Override
    public void startSearchUserSkills(final String keywords) {
        searchModuleByType(SearchModule.SearchType.SEARCH_USER_SKILLS).startSearch(keywords, null);
    }

    @Override
    public void loadNextPageForSearchUserSkills(final String keywords) {
        searchModuleByType(SearchModule.SearchType.SEARCH_USER_SKILLS).loadNextPageForSearch(keywords, null);
    }

    @Override
    public void stopUserSkillsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_USER_SKILLS).stopSearch();
    }

    @Override
    public void listUsersBySkill(String skillId, int skip) {
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skip);
        apiProxy.listUsersBySkill(skillId, groupsListLoadInfo);
    }

    @Override
    public void listUsersBySkillInfo(ListUsersBySkillInfo skillInfo, int skip) {
        // Any skip above 0 only asks the module for its next page. The skill info is used only
        // when a search starts, at skip 0 or below. The same pattern holds for the reviewers,
        // customers, recommenders, shared friends and comments lists below.
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS).loadNextPageForSearch("", null);

        } else {
            searchModuleByType(SearchModule.SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS).startSearch("", null, new ImmutableList.Builder()
                    .add(skillInfo)
                    .build());
        }
    }

    @Override
    public void startSearchUsersInSections(ListUsersInSectionsInfo sectionsInfo, String keywords) {
        // A null section list is replaced with an empty one before the search starts. This changes
        // the caller's object.
        if (sectionsInfo.getSectionTypes() == null) {
            sectionsInfo.setSectionTypes(new ArrayList<>());
        }
        searchModuleByType(SearchModule.SearchType.SEARCH_USERS_IN_SECTIONS).startSearch(keywords, null, new ImmutableList.Builder()
                .add(sectionsInfo)
                .build());
    }

    @Override
    public void loadNextPageForSearchUserInSections(String keywords) {
        searchModuleByType(SearchModule.SearchType.SEARCH_USERS_IN_SECTIONS).loadNextPageForSearch(keywords, null);
    }

    @Override
    public void stopUsersInSectionsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_USERS_IN_SECTIONS).stopSearch();
    }

    @Override
    public void searchLocations(String text, Location.Type locationType) {
        searchModuleByType(SearchModule.SearchType.SEARCH_LOCATIONS).startSearch(text, null, new ImmutableList.Builder().add(locationType).build());
    }

    @Override
    public void stopLocationsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_LOCATIONS).stopSearch();
    }

    @Override
    public void startMainSearch(MainSearchInfo mainSearchInfo, String query) {
        searchModuleByType(SearchModule.SearchType.MAIN_SEARCH).startSearch(query, null, new ImmutableList.Builder().add(mainSearchInfo).build());
    }

    @Override
    public void loadNextPageForMainSearchWithQuery(String query) {
        searchModuleByType(SearchModule.SearchType.MAIN_SEARCH).loadNextPageForSearch(query, null);
    }

    @Override
    public void stopMainSearch() {
        searchModuleByType(SearchModule.SearchType.MAIN_SEARCH).stopSearch();
    }

    /**
     * Unlike the other searches, the second argument here carries the query while clientInfo takes
     * the keyword position.
     */
    @Override
    public void startMainSearchAutocompleteWithQuery(String clientInfo, String query) {
        searchModuleByType(SearchModule.SearchType.MAIN_SEARCH_AUTOCOMPLETE).startSearch(clientInfo, query);
    }

    @Override
    public void stopMainSearchAutocomplete() {
        searchModuleByType(SearchModule.SearchType.MAIN_SEARCH_AUTOCOMPLETE).stopSearch();
    }

    @Override
    public void startHomeSearchAutocomplete() {
        searchModuleByType(SearchModule.SearchType.HOME_SEARCH_AUTOCOMPLETE).startSearch("", null);
    }


    // =================== BUSINESS CATEGORIES ========================
    @Override
    public void startSearchBusinessCategories(String query) {
        searchModuleByType(SearchModule.SearchType.SEARCH_BUSINESS_CATEGORIES).startSearch(query, null);
    }

    @Override
    public void loadNextPageForSearchBusinessCategories(String query) {
        searchModuleByType(SearchModule.SearchType.SEARCH_BUSINESS_CATEGORIES).loadNextPageForSearch(query, null);
    }

    @Override
    public void stopBusinessCategoriesSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_BUSINESS_CATEGORIES).stopSearch();
    }

    @Override
    public void browseBusinessCategories(BusinessCategory businessCategory) {
        // A null category browses with an empty id.
        browseBusinessCategories(businessCategory != null ? businessCategory.getIdentifier() : "");
    }

    @Override
    public void browseBusinessCategories(String categoryId) {
        apiProxy.browseBusinessCategories(categoryId);
    }

    // =================== VENDORS ========================
    @Override
    public void startVendorInstantSearch(String keywords) {
        searchModuleByType(SearchModule.SearchType.VENDOR_INSTANT_SEARCH).startSearch(keywords, null);
    }

    @Override
    public void stopVendorInstantSearch() {
        searchModuleByType(SearchModule.SearchType.VENDOR_INSTANT_SEARCH).stopSearch();
    }


    // =================== REVIEWS ========================
    @Override
    public void listShareProvidersSuggestions() {
        apiProxy.listShareProvidersSuggestions();
    }

    @Override
    public void getNetworkReviewersSummary(String vendorId) {
        apiProxy.getNetworkReviewersSummary(vendorId);
    }

    @Override
    public void getVendorFullReviewersSummary(String vendorId) {
        apiProxy.getVendorFullReviewersSummary(vendorId);
    }

    @Override
    public void listVendorFullReviewers(String vendorId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_FULL_REVIEWERS).loadNextPageForSearch("", null);
        } else {
            // An empty vendorId starts the search with no extra parameters rather than a list
            // holding an empty id.
            searchModuleByType(SearchModule.SearchType.LIST_FULL_REVIEWERS).startSearch("", null, Strings.isNullOrEmpty(vendorId)? null: new ImmutableList.Builder()
                    .add(vendorId)
                    .build());
        }
    }

    @Override
    public void listReviewersYouKnow(UserId userId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_REVIEWERS_YOU_KNOW).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_REVIEWERS_YOU_KNOW).startSearch("", null, new ImmutableList.Builder()
                    .add(userId)
                    .build());
        }
    }

    @Override
    public void listCustomersYouKnow(UserId userId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_CUSTOMERS_YOU_KNOW).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_CUSTOMERS_YOU_KNOW).startSearch("", null, new ImmutableList.Builder()
                    .add(userId)
                    .build());
        }
    }

    @Override
    public void listRecommendersYouKnow(UserId userId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDERS_YOU_KNOW).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDERS_YOU_KNOW).startSearch("", null, new ImmutableList.Builder()
                    .add(userId)
                    .build());
        }
    }

    // =================== FRIENDS ========================
    @Override
    public void getSharedFriendsSummary(UserId userId) {
        apiProxy.getSharedFriendsSummary(userId);
    }

    @Override
    public void listSharedFriends(UserId userId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_SHARED_FRIENDS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_SHARED_FRIENDS).startSearch("", null, new ImmutableList.Builder()
                    .add(userId)
                    .build());
        }
    }


    // =================== FEED ITEM COMMENTS ========================
    @Override
    public void listFeedItemComments(String feedActivityItemId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_FEED_COMMENTS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_FEED_COMMENTS).startSearch("", null, new ImmutableList.Builder()
                    .add(feedActivityItemId)
                    .build());
        }
    }

    @Override
    public void postFeedItemComment(String feedActivityItemId, String comment) {
        apiProxy.postFeedItemComment(feedActivityItemId, comment);
    }

    @Override
    public void updateFeedItemComment(String feedActivityItemCommentId, String comment) {
        apiProxy.updateFeedItemComment(feedActivityItemCommentId, comment);
    }

    @Override
    public void deleteFeedItemComment(String feedActivityItemCommentId) {
        apiProxy.deleteFeedItemComment(feedActivityItemCommentId);
    }

    // =================== OPERATIONS ========================
    @Override
    public RequestCreator loadContentThumbnail(ContentItem contentItem) {
        String localThumbnailPath = contentItem.getLocalThumbnailFilePath();
        // The local thumbnail file is used only if its path is set and the file still exists.
        // Otherwise loading falls back to the remote URL, which may itself be null.
        if (!Strings.isNullOrEmpty(localThumbnailPath) && new File(localThumbnailPath).exists()) {
            return contentDownloader.getPicassoThumbnailsLoader().load(new File(localThumbnailPath));
        } else {
            String thumbnailUrl = contentItem.getThumbnailUrl();
            return contentDownloader.getPicassoThumbnailsLoader().load(thumbnailUrl);
        }
    }

    @Override
    public ImageRequestBuilder loadContentThumbnailFB(ContentItem contentItem) {
        String localThumbnailPath = contentItem.getLocalThumbnailFilePath();
        // Falls back to the remote URL when the local file is missing. Returns null when neither
        // is available, so callers must check.
        if (Strings.isNullOrEmpty(localThumbnailPath) || !new File(localThumbnailPath).exists()) {
            localThumbnailPath = contentItem.getThumbnailUrl();
        }
        if (!Strings.isNullOrEmpty(localThumbnailPath)) {
            return ImageRequestBuilder.newBuilderWithSource(SdkUtils.getUriFromPath(localThumbnailPath));
        } else {
            return null;
        }
    }

    @Override
    public void downloadContentItem(ContentItem contentItem) {
        XMPPChatProxy xmppChatProxy = this.getXMPPChatProxy();
        // The download is silently skipped when there is no chat proxy.
        if (xmppChatProxy != null) {
            xmppChatProxy.downloadContentItem(contentItem);
        }
    }

    @Override
    public void cancelDownloadingContentItem(ContentItem contentItem) {
        contentDownloader.cancelDownloadingContentItem(contentItem);
    }

    @Override
    public void cancelAllContentDownloads(GroupId groupId) {
        contentDownloader.cancelAllDownloads(groupId);
    }

    @Override
    public boolean hasContentItemStartedDownloading(ContentItem contentItem) {
        return contentDownloader.hasContentItemStartedDownloading(contentItem);
    }

}
