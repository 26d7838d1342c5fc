package com.belravan.client.sdk.internal;
import android.net.Uri;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Facade behind ISdkProxy. Most methods forward to ApiProxy. List methods go through per-type
 * search modules, and post and comment writes upload attached files before sending the request.
 */
public class SdkProxy extends Proxy implements ISdkProxy {

    private ApiProxy apiProxy;
    private UploadFilesProxy mUploadFilesProxy;
    private final Logger logger = new Logger(this);

    /**
     * These are synchronized maps because the calls are started on the caller's thread, while
     * entries may be removed from other threads.
     */
    private Map<String, Call> likePostCalls = Collections.synchronizedMap(new HashMap<>());
    private Map<String, Call> likeCommentCalls = Collections.synchronizedMap(new HashMap<>());
    /**
     * Post and update share this single reference. Starting either one cancels whichever post or
     * update call is still pending.
     */
    private AtomicReference<Call> socialPostCall = new AtomicReference<>();

    @Override
    public void deleteReview(String id) {
        apiProxy.deleteReview(id);
    }

    @Override
    public void updateVendorRating(JobActionData jobAction, UserId vendorId, boolean hasError) {
        apiProxy.updateVendorRating(jobAction, vendorId, hasError);
    }

    @Override
    public void notifyAboutSocialShareForFeedItem(String feedItemId, DateTime shareDate,
            List<String> shareData) {
        apiProxy.notifyAboutSocialShareForFeedItem(feedItemId, shareDate, shareData);
    }

    @Override
    public void getCommunityDetails(String communityId, boolean isInvitation) {
        apiProxy.getCommunityDetails(communityId, isInvitation);
    }

    @Override
    public void createCommunity(Community community, List<IProfileObject> users) {
        apiProxy.createCommunity(community, users);
    }

    @Override
    public void updateCommunity(Community community, List<IProfileObject> usersToAdd,
            List<IProfileObject> usersToAdmin, List<CommunityInvitation> usersToInvite) {
        apiProxy.updateCommunity(community, usersToAdd, usersToAdmin, usersToInvite);
    }

    /**
     * A positive offset continues the current search with its next page. Zero or a negative offset
     * restarts the search with these parameters.
     */
    @Override
    public void listUserCommunities(String type, int offset, boolean active, int limit) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_USER_COMMUNITIES).loadNextPageForSearch("", null);
        } else {
            // The search module reads the parameters by position, so the order type, active, limit
            // must be kept.
            searchModuleByType(SearchModule.SearchType.LIST_USER_COMMUNITIES).startSearch("", null, new ImmutableList.Builder().add(type).add(active).add(limit).build());
        }
    }

    /**
     * Stops the running LIST_USER_COMMUNITIES search. A later call with offset 0 starts a new one.
     */
    @Override
    public void stopListingUserCommunities() {
        searchModuleByType(SearchModule.SearchType.LIST_USER_COMMUNITIES).stopSearch();
    }

    @Override
    public void listVendorCommunities(String vendorId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_COMMUNITIES).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_COMMUNITIES).startSearch("", null, new ImmutableList.Builder().add(vendorId).build());
        }
    }

    @Override
    public void listCommunityUsers(String type, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_USERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_USERS).startSearch("", null,
                    new ImmutableList.Builder().add(type).build());
        }
    }

    @Override
    public void listCommunityVendors(String type, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS).startSearch("", null, new ImmutableList.Builder().add(type).build());
        }
    }

    @Override
    public void listCommunityInvitedUsers(String type, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_INVITED_USERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_INVITED_USERS).startSearch("", null, new ImmutableList.Builder().add(type).build());
        }
    }

    @Override
    public void listCommunityVendorsInSections(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS).
                    loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS).
                    startSearch("", null, new ImmutableList.Builder().add(communityId).build());
        }
    }

    @Override
    public void listBotRecommendedVendors(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS).
                    loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS).
                    startSearch("", null, new ImmutableList.Builder().add(communityId).build());
        }
    }

    @Override
    public void listCommunityFollowers(String type, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_FOLLOWERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_FOLLOWERS).startSearch("", null, new ImmutableList.Builder().add(type).build());
        }
    }

    @Override
    public void inviteToJoinCommunityResponse(boolean accept, String communityId, String followerId) {
        apiProxy.inviteToJoinCommunityResponse(accept, communityId, followerId);
    }

    @Override
    public void joinCommunity(String memberId, String communityId) {
        apiProxy.joinCommunity(memberId, communityId);
    }

    @Override
    public void sendJoinCommunityResponse(boolean accept, String communityId, String userId, String token) {
        apiProxy.sendJoinCommunityResponse(accept, communityId, userId, token);
    }

    @Override
    public void followCommunity(String communityId, boolean follow) {
        apiProxy.followCommunity(communityId, follow);
    }

    @Override
    public void uninvite(String communityId, String userId) {
        apiProxy.uninvite(communityId, userId);
    }

    @Override
    public void reinvite(String communityId, String userId) {
        apiProxy.reinvite(communityId, userId);
    }

    @Override
    public void leaveCommunity(String memberId) {
        apiProxy.leaveCommunity(memberId);
    }

    @Override
    public void deleteCommunity(String communityId) {
        apiProxy.deleteCommunity(communityId);
    }

    @Override
    public void createAdmin(String communityId, String userId) {
        apiProxy.createAdmin(communityId, userId);
    }

    @Override
    public void removeAdmin(String communityId, String userId) {
        apiProxy.removeAdmin(communityId, userId);
    }

    @Override
    public void getJoinLinkforCommunity(String communityId, boolean isRecreate) {
        apiProxy.getJoinLinkforCommunity(communityId, isRecreate);
    }

    @Override
    public void joinCommunityWithToken(String token, String communityId) {
        apiProxy.joinCommunityWithToken(token, communityId);
    }

    @Override
    public void listSocialFeed(boolean firstPage) {
        if (firstPage) {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_ITEMS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_ITEMS).startSearch("", null, new ImmutableList.Builder().build());
        }
    }

    /**
     * Only one like request per post is kept in flight. A new toggle cancels the pending call for
     * the same identifier, so the last like or unlike the user chose is the one that reaches the
     * server.
     */
    @Override
    public void likeSocialFeedItem(SocialFeedItem feedItem, boolean like) {
        // The get, cancel, remove and put steps are not atomic together, even though each single
        // map operation is synchronized. Two threads liking the same post at once could each
        // replace the other's call.
        Call call = likePostCalls.get(feedItem.getIdentifier());
        if (call != null) {
            call.cancel();
            removeCallForLikePost(feedItem.getIdentifier());
        }

        // The call returned by apiProxy is stored under the post identifier so the next toggle can
        // cancel it.
        likePostCalls.put(feedItem.getIdentifier(), apiProxy.likeSocialFeedItem(feedItem, like));
    }

    /**
     * This is package-private so other classes in this package can drop a finished call. Otherwise
     * a later toggle would cancel a request that has already completed.
     */
    void removeCallForLikePost(String feedItemId) {
        likePostCalls.remove(feedItemId);
    }

    /**
     * Same rule as for posts: one pending like call per comment identifier, and the latest toggle
     * wins.
     */
    @Override
    public void likeSocialFeedItemComment(SocialFeedItemComment feedItemComment, boolean like) {
        Call call = likeCommentCalls.get(feedItemComment.getIdentifier());

        if (call != null) {
            call.cancel();
            removeCallForLikeComment(feedItemComment.getIdentifier());
        }

        likeCommentCalls.put(feedItemComment.getIdentifier(),
                apiProxy.likeSocialFeedItemComment(feedItemComment, like));

    }

    /**
     * Package-private counterpart of removeCallForLikePost, for comment likes.
     */
    void removeCallForLikeComment(String feedItemCommentId) {
        likeCommentCalls.remove(feedItemCommentId);
    }

    /**
     * Only videos get their local thumbnail uploaded as an extra file. Each added item points to
     * its video through the parent id and is merged back into that video once the upload
     * completes.
     */
    @Override
    public void postSocialFeedItem(final SocialFeedItem feedItem) {
        // Cancels any post or update request still pending before a new upload or request starts.
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
        if (feedItem.getFilesToUpload() != null && !feedItem.getFilesToUpload().isEmpty()) {
            List<FileItemToUpload> filesToUpload = new ArrayList<>();
            for (FileItemToUpload fileItemToUpload : feedItem.getFilesToUpload()) {
                if (fileItemToUpload.isVideo()) {
                    filesToUpload.add(fileItemToUpload);
                }
            }
            // Thumbnail items are appended after the feed item's own files, so those files keep
            // their original indices. The fileIndex in progress notifications counts over this
            // combined list.
            List<FileItemToUpload> combinedFiles = new ArrayList<>(feedItem.getFilesToUpload());
            if (!filesToUpload.isEmpty()) {
                // queue the local thumbnail of each video that has no uploaded thumbnail yet
                for (int z = 0; z < filesToUpload.size(); z++) {
                    FileItemToUpload fileItemToUpload = filesToUpload.get(z);
                    // Thumbnails are queued only when a local path exists and none has been
                    // uploaded yet. A retried post therefore does not upload the same thumbnail
                    // twice.
                    if (fileItemToUpload.getLocalThumbnailPath() != null && fileItemToUpload.getAttachment().getVideoThumbnail() == null) {
                        FileItemToUpload fileItemToUploadCreated = new FileItemToUpload();
                        fileItemToUploadCreated.setParentFileItemToUploadId(fileItemToUpload.getIdentifier());
                        fileItemToUploadCreated.setFileUri(Uri.fromFile(new File(fileItemToUpload.getLocalThumbnailPath())));
                        combinedFiles.add(fileItemToUploadCreated);
                    }
                }
            }

            mUploadFilesProxy.uploadFiles1(combinedFiles, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress,
                        final FileItemToUpload fileItemToUpload, final int fileIndex) {
                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("feedItem", feedItem)
                                            .put("uploadFileItem", fileItemToUpload)
                                            .put("uploadProgress", Float.valueOf(progress))
                                            .put("uploadFileIndex", Integer.valueOf(fileIndex))
                                            .build()
                            );
                        }
                    });
                }

                // Worked example: files [video A, image B, thumb T(parent A)]. Here indexed = [2],
                // A's attachment gets T's attachment as its thumbnail, and the list shrinks to [A,
                // B].
                @Override
                public void onUploadCompleted(boolean success, List<FileItemToUpload> files) {
                    // attach uploaded thumbnails to their videos and drop them from the list
                    List<Integer> indexed = new ArrayList<Integer>();
                    for (int y = 0; y < files.size(); y++) {
                        FileItemToUpload fl = files.get(y);
                        if (fl.getParentFileItemToUploadId() != null) {
                            indexed.add(y);
                            FileItemToUpload ul = null;
                            for (int z = 0; z < files.size(); z++) {
                                // Every file in the list must have a non-null identifier, or this
                                // comparison throws.
                                if (files.get(z).getIdentifier().equals(fl.getParentFileItemToUploadId())) {
                                    ul = files.get(z);
                                    break;
                                }
                            }

                            // If the parent video is not in the result, the thumbnail is still
                            // removed and simply discarded.
                            if (ul != null) {
                                ul.getAttachment().setVideoThumbnail(fl.getAttachment());
                            }
                        }
                    }
                    // Indices are removed from last to first so that earlier positions stay valid.
                    // intValue() is needed so remove(int) is chosen rather than remove(Object).
                    for (int u = indexed.size() - 1; u >= 0; u--) {
                        files.remove(indexed.get(u).intValue());
                    }
                    // Thumbnail items are stripped here even when the upload failed, so the feed
                    // item never carries them into a retry.
                    feedItem.setFilesToUpload(new ArrayList<>(files));
                    // A completion progress of 1 is announced only when thumbnails were part of
                    // the upload.
                    if (indexed.size() > 0) {
                        processAsyncInMainThread(() -> {
                            sendNotification("SdkSocialVideoStreamsUploadProgressChanged",
                                    new ImmutableMap.Builder()
                                            .put("uploadProgress", Float.valueOf(1))
                                            .build()
                            );
                        });
                    }
                    if (success) {
                        // This is cancelled again because another post or update may have set
                        // socialPostCall while the upload was running.
                        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
                        socialPostCall.set(apiProxy.postSocialFeedItem(feedItem));
                    } else {
                        // The error is delivered on the main thread. Its payload is the feed item
                        // as it stands after thumbnail merging.
                        processAsyncInMainThread(() -> {
                            sendErrorMessage("SdkSocialFeedItemCreateError", null, feedItem,
                                    "SdkFileUploadError");
                        });
                    }
                }
            }, false);
        } else {
            // With no files to upload, the request goes out right away on the caller's thread.
            socialPostCall.set(apiProxy.postSocialFeedItem(feedItem));
        }
    }

    /**
     * The upload is stopped first, then any pending post or update request is cancelled.
     */
    @Override
    public void cancelPostSocialFeedItemProcess() {
        mUploadFilesProxy.cancelUploadingProcess();
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
    }

    @Override
    public void deleteSocialFeedItem(SocialFeedItem feedItem) {
        apiProxy.deleteSocialFeedItem(feedItem);
    }

    /**
     * This mirrors postSocialFeedItem. It uses the same thumbnail handling and the shared
     * socialPostCall, but calls updateSocialFeedItem and reports update errors.
     */
    @Override
    public void updateSocialFeedItem(final SocialFeedItem feedItem) {
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
        if (feedItem.getFilesToUpload() != null && !feedItem.getFilesToUpload().isEmpty()) {
            List<FileItemToUpload> filesToUpload = new ArrayList<>();
            for (FileItemToUpload fileItemToUpload : feedItem.getFilesToUpload()) {
                if (fileItemToUpload.isVideo()) {
                    filesToUpload.add(fileItemToUpload);
                }
            }
            // Thumbnail items go at the end so the feed item's own files keep their indices.
            List<FileItemToUpload> combinedFiles = new ArrayList<>(feedItem.getFilesToUpload());
            if (!filesToUpload.isEmpty()) {
                // queue the local thumbnail of each video that has no uploaded thumbnail yet
                for (int z = 0; z < filesToUpload.size(); z++) {
                    FileItemToUpload fileItemToUpload = filesToUpload.get(z);
                    if (fileItemToUpload.getLocalThumbnailPath() != null && fileItemToUpload.getAttachment().getVideoThumbnail() == null) {
                        FileItemToUpload fileItemToUploadCreated = new FileItemToUpload();
                        fileItemToUploadCreated.setParentFileItemToUploadId(fileItemToUpload.getIdentifier());
                        fileItemToUploadCreated.setFileUri(Uri.fromFile(new File(fileItemToUpload.getLocalThumbnailPath())));
                        combinedFiles.add(fileItemToUploadCreated);
                    }
                }
            }

            mUploadFilesProxy.uploadFiles1(combinedFiles, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress,
                        final FileItemToUpload fileItemToUpload, final int fileIndex) {
                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("feedItem", feedItem)
                                            .put("uploadFileItem", fileItemToUpload)
                                            .put("uploadProgress", Float.valueOf(progress))
                                            .put("uploadFileIndex", Integer.valueOf(fileIndex))
                                            .build()
                            );
                        }
                    });
                }

                @Override
                public void onUploadCompleted(boolean success, List<FileItemToUpload> files) {
                    // attach uploaded thumbnails to their videos and drop them from the list
                    List<Integer> indexed = new ArrayList<Integer>();
                    for (int y = 0; y < files.size(); y++) {
                        FileItemToUpload fl = files.get(y);
                        if (fl.getParentFileItemToUploadId() != null) {
                            indexed.add(y);
                            FileItemToUpload ul = null;
                            for (int z = 0; z < files.size(); z++) {
                                if (files.get(z).getIdentifier().equals(fl.getParentFileItemToUploadId())) {
                                    ul = files.get(z);
                                    break;
                                }
                            }

                            if (ul != null) {
                                ul.getAttachment().setVideoThumbnail(fl.getAttachment());
                            }
                        }
                    }
                    // Removal runs in reverse order, and remove(int) is used for the same reasons
                    // as in postSocialFeedItem.
                    for (int u = indexed.size() - 1; u >= 0; u--) {
                        files.remove(indexed.get(u).intValue());
                    }
                    feedItem.setFilesToUpload(new ArrayList<>(files));
                    if (indexed.size() > 0) {
                        processAsyncInMainThread(() -> {
                            sendNotification("SdkSocialVideoStreamsUploadProgressChanged",
                                    new ImmutableMap.Builder()
                                            .put("uploadProgress", Float.valueOf(1))
                                            .build()
                            );
                        });
                    }
                    if (success) {
                        // Cancels any request started while the upload was in flight, so only this
                        // update remains pending.
                        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
                        socialPostCall.set(apiProxy.updateSocialFeedItem(feedItem));
                    } else {
                        processAsyncInMainThread(() -> {
                            sendErrorMessage("SdkSocialFeedItemUpdateError", null, feedItem,
                                    "SdkFileUploadError");
                        });
                    }
                }
            }, false);
        } else {
            socialPostCall.set(apiProxy.updateSocialFeedItem(feedItem));
        }
    }

    @Override
    public void listSocialFeedItemComments(String feedItemId, String offset, boolean reverse, String
            nextAnchor) {
        apiProxy.listSocialFeedItemComments(feedItemId, offset, reverse, nextAnchor);
    }

    @Override
    public void getSocialFeedItemPost(String postId) {
        apiProxy.getSocialFeedItemPost(postId);
    }

    @Override
    public void getCommentsAnchor(String sortParam, String feedItemCommentId) {
        apiProxy.getCommentsAnchor(sortParam, feedItemCommentId);
    }

    /**
     * Comment uploads do not get the video thumbnail step. The uploaded list replaces the
     * comment's files only on success.
     */
    @Override
    public void postSocialFeedItemComment(final SocialFeedItemComment feedItemComment) {
        if (feedItemComment.getFilesToUpload() != null && !feedItemComment.getFilesToUpload().isEmpty
                ()) {
            mUploadFilesProxy.uploadFiles1(feedItemComment.getFilesToUpload(), new UploadFilesProxy
                    .UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress, final FileItemToUpload
                        fileItemToUpload, final int fileIndex) {
                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", fileItemToUpload)
                                            .put("uploadProgress", Float.valueOf(progress))
                                            .put("uploadFileIndex", Integer.valueOf(fileIndex))
                                            .build()
                            );
                        }
                    });
                }

                @Override
                public void onUploadCompleted(boolean success, List<FileItemToUpload> files) {
                    if (success) {
                        // The list is copied so the comment does not hold the uploader's list
                        // instance.
                        feedItemComment.setFilesToUpload(new ArrayList<>(files));
                        apiProxy.postSocialFeedItemComment(feedItemComment);
                    } else {
                        processAsyncInMainThread(() -> {
                            sendErrorMessage("SdkSocialFeedItemCommentCreateError", null, feedItemComment,
                                    "SdkFileUploadError");
                        });
                    }
                }
            }, false);
        } else {
            apiProxy.postSocialFeedItemComment(feedItemComment);
        }
    }

    @Override
    public void deleteSocialFeedItemComment(SocialFeedItemComment feedItemComment) {
        apiProxy.deleteSocialFeedItemComment(feedItemComment);
    }

    /**
     * Same flow as postSocialFeedItemComment, ending in an update request or an update error.
     */
    @Override
    public void updateSocialFeedItemComment(final SocialFeedItemComment feedItemComment) {
        if (feedItemComment.getFilesToUpload() != null && !feedItemComment.getFilesToUpload()
                .isEmpty()) {
            mUploadFilesProxy.uploadFiles1(feedItemComment.getFilesToUpload(), new UploadFilesProxy
                    .UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress, final FileItemToUpload
                        fileItemToUpload, final int fileIndex) {
                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", fileItemToUpload)
                                            .put("uploadProgress", Float.valueOf(progress))
                                            .put("uploadFileIndex", Integer.valueOf(fileIndex))
                                            .build()
                            );
                        }
                    });
                }

                @Override
                public void onUploadCompleted(boolean success, List<FileItemToUpload> files) {
                    if (success) {
                        feedItemComment.setFilesToUpload(new ArrayList<>(files));
                        apiProxy.updateSocialFeedItemComment(feedItemComment);
                    } else {
                        processAsyncInMainThread(() -> {
                            sendErrorMessage("SdkSocialFeedItemCommentUpdateError", null,
                                    feedItemComment, "SdkFileUploadError");
                        });
                    }
                }
            }, false);
        } else {
            apiProxy.updateSocialFeedItemComment(feedItemComment);
        }
    }

    @Override
    public void listNotifications(List<UserNotification.PendingNotificationType> pendingNotificationTypes, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_NOTIFICATIONS).loadNextPageForSearch("", null);
        } else {
            // The notification types list is passed through as the search parameters on a restart
            // only. Later pages reuse the running search.
            searchModuleByType(SearchModule.SearchType.LIST_NOTIFICATIONS).startSearch("", null, pendingNotificationTypes);
        }
    }

    @Override
    public void setReadNotifications(List<UserNotification.PendingNotificationType> pendingNotificationTypes,
                                     List<String> identifiers) {
        apiProxy.setReadNotifications(pendingNotificationTypes, identifiers);
    }

    @Override
    public void listActivityLog(List<UserNotification.PendingNotificationType> pendingNotificationTypes, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_ACTIVITY_LOG).loadNextPageForSearch("", null);
        } else {
            // Paging here follows the same rule as listNotifications: a positive offset loads the
            // next page of the running search.
            searchModuleByType(SearchModule.SearchType.LIST_ACTIVITY_LOG).startSearch("", null, pendingNotificationTypes);
        }
    }

    @Override
    public void listSocialFollowingObjects(List<ObjectTextMention.Type> types) {
        apiProxy.listSocialFollowingObjects(types);
    }

    @Override
    public void followSocialObject(ObjectTextMention.Type objType, String id, boolean follow) {
        apiProxy.followSocialObject(objType, id, follow);
    }
}
