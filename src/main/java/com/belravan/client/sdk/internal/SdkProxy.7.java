package com.belravan.client.sdk.internal;
import android.net.Uri;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatHistory;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupTask;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.chat.ChatFileMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatMediaProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatTextMessageContent;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jivesoftware.smackx.chatstates.ChatState;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {

    private final ApiConfiguration apiConfiguration;

    private ApiProxy apiProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private final Logger logger = new Logger(this);

    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();

    private ChatMediaProxy mChatMediaProxy;

    private final Lock groupsAccessLock = new ReentrantLock();

    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();

    private List<GroupId> groupChatModulesRefreshQueue;
    private List<GroupId> groupUserAddedToQueue;
    private Uri unexecutedDeepLink;
    private final Lock unexecutedDeepLinkLock = new ReentrantLock();

    @Override
    public void loadNextPageForSearchInMyGroups(String searchID) {
        searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).loadNextPageForSearch(searchID, null);
    }

    @Override
    public void stopMyGroupsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).stopSearch();
    }

    @Override
    public void startSearchUsers(final String searchID, String groupName) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).startSearch(searchID, groupName);
    }

    @Override
    public void loadNextPageForSearchUsers(final String searchID, String groupName) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).loadNextPageForSearch(searchID, groupName);
    }

    @Override
    public void stopUsersSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).stopSearch();
    }

    @Override
    public void startSearchOrganizations(String searchID) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).startSearch(searchID, null);
    }

    @Override
    public void loadNextPageForSearchOrganizations(String searchID) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).loadNextPageForSearch(searchID, null);
    }

    @Override
    public void stopOrganizationsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).stopSearch();
    }


    @Override
    public void getGroupDetailsById(final GroupId groupId) {
        // The listener path sends the result as a notification on the main thread; errors are
        // marked to show a dialog.
        getGroupDetailsById(groupId, new onGroupDetailsReceivedListener() {
            @Override
            public void onGroupDetailsReceived(final SdkGroup sdkGroup, final SdkErrorMessage errorMessage) {
                processAsyncInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != sdkGroup) {
                            sendNotification("SdkGroupInfoReceivedNotification", sdkGroup);
                        } else if (null != errorMessage) {
                            errorMessage.setOnFailureTransition(OnFailureTransitionType.SHOW_DIALOG);
                            sendNotification("SdkGetGroupInfoErrorNotification", errorMessage, errorMessage.getErrorType());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getGroupDetailsById(final GroupId groupId, final onGroupDetailsReceivedListener listener) {
        logger.d("getGroupDetailsById: groupId=" + groupId);
        // A local hit answers the listener synchronously on the caller's thread; the network path
        // below answers later and possibly on the main thread.
        SdkGroup foundedGroup = currentGroupInfoById(groupId, false);

        // An entry without a Group counts as missing and falls through to the lookup.
        if (null != foundedGroup && null != foundedGroup.getGroup()) {
            //sdk group for group id exists, returns it
            logger.d("getGroupDetailsById: local group exists for groupId=" + groupId);
            if (null != listener) {
                listener.onGroupDetailsReceived(foundedGroup, null);
            }
            return;
        }

        // Offline, the database is the only source; the listener gets an error message if the
        // group is not stored there either.
        if (!isNetworkReachable()) {
            logger.d("getGroupDetailsById: no network for groupId=" + groupId);
            loadGroupFromDatabaseById(groupId,listener);
            return;
        }

        Runnable processRequestToGetGroupByIdRunnable = new Runnable() {
            @Override
            public void run() {
                logger.d("getGroupDetailsById: processing runnable for groupId=" + groupId);
                apiProxy.getGroupByGroupId(groupId, new onGroupDetailsReceivedListener() {

                    @Override
                    public void onGroupDetailsReceived(SdkGroup sdkGroupResponse, SdkErrorMessage sdkErrorMessage) {
                        logger.d("getGroupDetailsById: api onGroupDetailsReceived: runnable for groupId=" + groupId);
                        // An error while the network has dropped falls back to the database
                        // instead of reporting the API error.
                        if (null != sdkErrorMessage  && !isNetworkReachable()) {
                            loadGroupFromDatabaseById(groupId, listener);
                            return;
                        }
                        // The fetched group is cached only when a listener was passed, and only if
                        // no entry appeared while the request was running, so a newer local entry
                        // is not overwritten.
                        if (null != listener) {
                            listener.onGroupDetailsReceived(sdkGroupResponse, sdkErrorMessage);
                            if (null != sdkGroupResponse && !groupInfoExistsWithId(groupId)) {
                                saveTempGroupInfo(sdkGroupResponse);
                            }
                        }
                    }
                });
            }
        };

        // The API request is always started on the main thread; from another thread it is posted
        // there, and from the main thread it runs inline.
        if (Looper.myLooper()!= Looper.getMainLooper())
        {
            logger.d("getGroupDetailsById: process runnable async in mainthread for groupId=" + groupId);
            processAsyncInMainThread(processRequestToGetGroupByIdRunnable);
        } else {
            logger.d("getGroupDetailsById: process runnable for groupId=" + groupId);
            processRequestToGetGroupByIdRunnable.run();
        }
    }

    private void loadGroupFromDatabaseById(GroupId groupId, onGroupDetailsReceivedListener listener) {
        SdkGroup groupFromDb = mainDatabaseProxy.getGroupDetailsById(groupId);
        if (null == groupFromDb) {
            //if no network and no group exists in db send error
            if (null != listener) {
                // The listener receives either a group or an error, never both.
                listener.onGroupDetailsReceived(null, createErrorMessageWithMessage("no group in db", groupId, OnFailureTransitionType.NOT_DEFINED, SdkFailureType.GENERAL, "SdkGeneralErrorType"));
            }
        }else if (null != listener) {
            listener.onGroupDetailsReceived(groupFromDb, null);
        }
    }


    // Updates a group that is not known yet, or whose stored sort order is lower than the given one
    boolean updateGroupDetails(SdkGroup sdkGroup, Long oldSortOrder, DateTime lastMessageDate) {

        // Returns false for a null group, and for a known group unless a positive old sort order
        // is given that is above the group's own. Example: stored 5, oldSortOrder 8 updates;
        // oldSortOrder 3, 0 or null on a known group is skipped. An unknown group is always taken.
        if (null == sdkGroup || (groupInfoExistsWithId(sdkGroup.getGroup().getGroupId())
                && (null == oldSortOrder
                       || oldSortOrder <= 0
                       || sdkGroup.getGroup().getSortOrder() >= oldSortOrder))) {
            return false;
        }

        Group group = sdkGroup.getGroup();

        // A positive old sort order overrides the incoming one, so a group keeps the place it
        // already held in the list.
        if (null != oldSortOrder && oldSortOrder > 0) {
            group.setSortOrder(oldSortOrder);
        }

        if (null != lastMessageDate) {
            group.setLastMessageAt(lastMessageDate);
        }

        updateCurrentGroupsWithGroup(sdkGroup);
        // The dump is sent only after the dictionary update, so listeners see the new state.
        sendGroupsLocalDump();

        return true;
    }

    @Override
    public void joinToGroup(GroupId groupId) {
        apiProxy.joinGroup(groupId);
    }

    @Override
    public void askToJoinGroup(GroupId groupId) {
        apiProxy.askToJoinGroup(groupId);
    }

    @Override
    public void answerJoinGroupRequest(GroupId groupId, UserId pendingUserId, boolean approved) {
        apiProxy.answerJoinGroupRequest(groupId, pendingUserId, approved);
    }

    @Override
    public void listPendingUsers(GroupId groupId) {
        apiProxy.listPendingUsers(groupId);
    }

    @Override
    public void openOneOnOneGroupWithUser(UserId userId, ChatMessage chatMessage) {
        openOneOnOneGroupWithUser(userId, null, chatMessage, false);
    }


    // open group with specified user and vendor If none exists, create a new one
    @Override
    public void openOneOnOneRefGroupWithUser(UserId userId, String vendorId, ChatMessage chatMessage) {
        openOneOnOneGroupWithUser(userId, vendorId, chatMessage, false);
    }

    // open group with specified user and vendor. If none exists, create a new one and flag as intro
    @Override
    public void openOneOnOneIntroGroupWithUser(UserId userId, String vendorId, ChatMessage chatMessage) {
        openOneOnOneGroupWithUser(userId, vendorId, chatMessage, true);
    }

    // open group with specified user and vendor. If none exists, create a new one (private method shared by the public variants)
    private void openOneOnOneGroupWithUser(final UserId userId, final String vendorId, final ChatMessage chatMessage, boolean isIntro) {
        List<SdkGroup> sdkGroups;

        groupsAccessLock.lock();
        // The lock only guards taking the snapshot; the scan below runs on the copy, so other
        // threads can change the dictionary meanwhile without a concurrent-modification failure,
        // and the scan may see slightly stale groups.
        sdkGroups = new ArrayList<SdkGroup>(groupsDictionary.values());
        groupsAccessLock.unlock();

        SdkGroup sdkGroup = null;

        for (SdkGroup sdkGroupPerc : sdkGroups) {
            // A match must be a non-silenced one-on-one group with more than one user that
            // contains the requested user. Vendor ids must both be null or be equal, so a plain
            // group never satisfies a vendor request and the reverse.
            if (!sdkGroupPerc.isSilenceGroup()
                    && sdkGroupPerc.getGroup() != null
                    && sdkGroupPerc.getGroup().getUsers().size() > 1
                    && sdkGroupPerc.getGroup().getType() == Group.GroupType.ONE_ON_ONE
                    && sdkGroupPerc.getGroup().userInGroupById(userId) != null
                    && (vendorId == null && sdkGroupPerc.getGroup().getVendorId() == null || sdkGroupPerc.getGroup().getVendorId() != null && sdkGroupPerc.getGroup().getVendorId().equals(vendorId))) {
                sdkGroup = sdkGroupPerc;
                break;
            }
        }

        if (null != sdkGroup) {
            final Map<String, Object> userInfo = new HashMap<>();
            userInfo.put("group", sdkGroup);
            if (null != chatMessage) {
                userInfo.put("chatMessage", chatMessage);
            }

            processAsyncInMainThread(new Runnable() {
                @Override
                public void run() {
                    sendNotification("SdkOneOnOneGroupInfoReceivedNotification", userInfo);
                }
            });
        } else {
            // No local match: the server is asked to get or create the group. The result then
            // arrives through the api proxy, not through the notification sent above.
            apiProxy.getOrCreateOneOnOneGroup(userId, vendorId, true, isIntro, chatMessage);
        }
    }

    @Override
    public void reportGroup(GroupId groupId, Group.ReportAction reportAction) {
        apiProxy.reportGroup(groupId, reportAction);
    }

    @Override
    public void listPublicGroups(boolean showProgress, int skip) {
        // The progress flag of the load info is always false; showProgress only reaches the API
        // call. One page is loaded starting after skip groups.
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        info.setShowsProgressIndicator(false);
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(skip);

        apiProxy.listPublicGroups(showProgress, false, info);
    }

    @Override
    public void listOrganizationUsers(String keyword, int skip) {
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        info.setShowsProgressIndicator(false);
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(skip);

        apiProxy.listOrganizationUsers(keyword, info);
    }

    @Override
    public void listOrganizations(int skip)  {
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        info.setShowsProgressIndicator(false);
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(skip);

        apiProxy.listOrganizations(info);
    }

    public void queueUserAddedRefreshForGroup(GroupId groupId) {
        // Duplicates are dropped so each group is refreshed once per drain of the queue.
        if (!groupUserAddedToQueue.contains(groupId)) {
            groupUserAddedToQueue.add(groupId);
        }
    }

    private void processUserAddedQueue() {
        // The queue is copied and cleared before the loop, so ids queued during processing wait
        // for the next drain instead of changing the list being iterated.
        List<GroupId> groupsToRefresh = new ArrayList<>(groupUserAddedToQueue);

        groupUserAddedToQueue.clear();

        for (GroupId groupId : groupsToRefresh) {
            updateDatabaseWithUserAddedGroup(groupId);
        }
    }

    @Override
    public Uri getUnexecutedDeepLink() {
        this.unexecutedDeepLinkLock.lock();
        try {
            return this.unexecutedDeepLink;
        } finally {
            this.unexecutedDeepLinkLock.unlock();
        }
    }

    @Override
    public void setUnexecutedDeepLink(Uri value) {
        this.unexecutedDeepLinkLock.lock();
        // There is no try/finally here, unlike the getter; the assignment cannot throw, so the
        // lock is always released.
        this.unexecutedDeepLink = value;
        this.unexecutedDeepLinkLock.unlock();
    }

    private boolean createChatProxy() {
        User loggedInUser = loggedInUser();

        // A chat proxy is built only for a logged-in user with both a jabber id and a jabber
        // password; otherwise nothing is registered and false is returned.
        if(loggedInUser != null && !Strings.isNullOrEmpty(loggedInUser.getJabberId()) && !Strings.isNullOrEmpty(loggedInUser.getJabberPassword()))
        {
            Facade facade = getFacade();
            XMPPChatProxy xmppChatProxy = new XMPPChatProxy(
                    facade,
                    loggedInUser.getJabberId(),
                    loggedInUser.getJabberPassword(),
                    apiConfiguration.getXmppStreamHostName());
            // The reference is set before registering with the facade, so code reached during
            // registration already finds the proxy.
            mXMPPChatProxy.set(xmppChatProxy);
            facade.registerProxy(xmppChatProxy);
            return true;
        }
        return false;
    }
    public void startChatConnection()
    {
        // Guests and call-assistant configurations never open a chat connection.
        if (apiProxy.getLoggedInUser().isGuest()) {
            return;
        }

        if (apiConfiguration.isCallAssistant() ) {
        	return;
        }
        	
        // First connection: create and connect, then drain the history and user-added queues after
        // a 300 ms delay on the main thread, so the connection has been started before the queued
        // groups are handled.
        if (mXMPPChatProxy.get() == null)
        {
        	logger.d("-startChatConnection call-");
        	startChatConnectionAndJoinToRoom(null);
            processAsyncInMainThread(new Runnable() {
                @Override
                public void run() {
                    processChatModuleHistoryRefreshQueue();
                    processUserAddedQueue();
                }
            }, 300L);
        } else if (!mXMPPChatProxy.get().isStreamConnected())
        {
        	logger.d("-startChatConnection  -> reinitializeStreamConnection-");
            mXMPPChatProxy.get().reinitializeStreamConnection(false);
        } 
    }

    private void startChatConnectionAndJoinToRoom(GroupChatRoom room)
    {
    	logger.d("startChatConnectionAndJoinToRoom with room=" + room);
        if (mXMPPChatProxy.get() == null)
        {
        	// Returns without connecting when no proxy can be created because credentials are
        	// missing.
        	if (!createChatProxy()) return;
        }
        
        // With a room, the proxy joins that room; with none, it only opens the connection.
        if (room != null)
        {
            mXMPPChatProxy.get().joinRoom(room, true);
        } else {
            mXMPPChatProxy.get().connect();
        }
    }

    private void queueChatModuleHistoryRefreshForGroup(GroupId groupId) {
        if (!groupChatModulesRefreshQueue.contains(groupId)) {
            groupChatModulesRefreshQueue.add(groupId);
        }
    }

    private void processChatModuleHistoryRefreshQueue() {

        // Snapshot and clear, as with the user-added queue; ids whose group is no longer known are
        // skipped.
        List<GroupId> groupsArray = new ArrayList<>(groupChatModulesRefreshQueue);
        groupChatModulesRefreshQueue.clear();
        List<SdkGroup> groups = new ArrayList<>();
        logger.d("processChatModuleHistoryRefreshQueue: with size " + groupsArray.size());
        for (GroupId groupId : groupsArray) {
            SdkGroup sdkGroup = currentGroupInfoById(groupId);

            if (sdkGroup != null) {
                groups.add(sdkGroup);
            }
        }
        // History sync runs only when at least one queued group is still known.
        if (!groups.isEmpty()) {
            syncGroupsChatHistoryForGroups(groups);
        }
    }

    @Override
    public void joinGroupChat(GroupId groupId) {

        SdkGroup sdkGroup = currentGroupInfoById(groupId);

        // A group found only in the database is put into the in-memory groups first, so later
        // lookups hit without going to the database again.
        if (null == sdkGroup) {
            sdkGroup = mainDatabaseProxy.getGroupDetailsById(groupId);
            if (null != sdkGroup) {
                saveTempGroupInfo(sdkGroup);
            }
        }

        if (sdkGroup != null) {
            joinToGroupChat(sdkGroup);
        } else {
            // Last resort is the full lookup; if that yields no group, the join is silently
            // dropped with just a log line.
            getGroupDetailsById(groupId, new onGroupDetailsReceivedListener() {
                @Override
                public void onGroupDetailsReceived(SdkGroup sdkGroup, SdkErrorMessage sdkErrorMessage) {
                    if (sdkGroup == null) {
                        logger.d("cant join to group chat : no sdk group");
                        return;
                    }
                    joinToGroupChat(sdkGroup);
                }
            });
        }
    }

    private void joinToGroupChat(final SdkGroup sdkGroup) {
        User loggedInUser = loggedInUser();
        GroupChatRoom room = new GroupChatRoom(sdkGroup.getGroup(), loggedInUser.getUserId());

        XMPPChatProxy xmppChatProxy = mXMPPChatProxy.get();

        // Without a proxy the connection is started with the room, so creating the proxy and
        // joining happen in one step.
        if(null == xmppChatProxy) {
            logger.d("---- startChatAndJoinToRoom ---");
            startChatConnectionAndJoinToRoom(room);
        } else {
            logger.d("---- joinToGroupChatRoom ---");
            xmppChatProxy.joinRoom(room, true);
        }
    }

    @Override
    public void leaveGroupChat(GroupId groupId) {
        leaveGroupChat(groupId, false);
    }

    public void leaveGroupChat(GroupId groupId, boolean unSubscribePush) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if(xmppChatProxy != null) {
            xmppChatProxy.leaveRoom(groupId,unSubscribePush);
        }
    }

    @Override
    public void sendChatTextMessage(ChatTextMessageContent messageInfo) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if(xmppChatProxy != null) {
            xmppChatProxy.sendTextMessage(messageInfo);
        }
    }

    @Override
    public void sendChatLinkMessage(ChatTextMessageContent messageInfo) {
        // Any pending link extraction for this link is cancelled before sending, whatever happens
        // next.
        cancelExtractLink(messageInfo.getLink());
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();

        if(xmppChatProxy != null) {
            // Link data whose preview is incomplete is sent as plain text; no link data at all
            // still goes out as a link message.
            if (null == messageInfo.getLinkData() || messageInfo.getLinkData().hasValidPreviewInfo()) {
                xmppChatProxy.sendLinkMessage(messageInfo);
            } else {
                sendChatTextMessage(messageInfo);
            }
        }
    }

    @Override
    public void sendChatFileMessage(ChatFileMessageContent fileMessageContent) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if(xmppChatProxy != null) {
            xmppChatProxy.sendFileMessage(fileMessageContent);
        }
    }

    @Override
    public File getNewVoiceRecordFile() {
        return mChatMediaProxy.getNewVoiceRecordFile();
    }

    @Override
    public void cancelUploadingContentItem(ContentItem contentItem) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if(xmppChatProxy!=null){
            xmppChatProxy.cancelUploadingContentItem(contentItem);
        }
    }

    @Override
    public void sendChatMessagesWithContents(List<ChatMessageContent> messageContents, List<GroupId> groupIds) {

        // Unlike the other send methods, this one creates the chat proxy on demand; it returns
        // without sending if no proxy can be created.
        if (mXMPPChatProxy.get() == null)
        {
            if (!createChatProxy()) return;
        }

        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();

        if (xmppChatProxy != null){
            xmppChatProxy.sendChatMessagesWithContents(messageContents, groupIds);
        }
    }

    @Override
    public void resendChatMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            xmppChatProxy.resendChatMessage(groupId, chatMessage);
        }
    }

    @Override
    public void redownloadChatMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            xmppChatProxy.redownloadChatMessage(groupId, chatMessage);
        }
    }

    @Override
    public Map<UserId, ChatUserReceiptInfo> receiptInfosForMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            return xmppChatProxy.receiptInfosForMessage(groupId, chatMessage);
        }
        // Null means there is no chat proxy, not an empty set of receipts.
        return null;
    }

    @Override
    public void sendChatUserState(GroupId groupId, ChatState chatState) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            xmppChatProxy.sendChatState(groupId, chatState);
        }
    }

    @Override
    public void loadMoreMessagesFromHistory(GroupId groupId, int page) {
    	 logger.d("-loadMoreMessagesFromHistory-");
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null) {
            // The loaded page is sent as a "more page" history notification; the last-read message
            // given to the callback is not used.
            xmppChatProxy.loadHistory(groupId, page, new XMPPChatProxy.CachedHistoryLoadingListener() {
                @Override
                public void onCachedHistoryLoaded(List<ChatMessage> messages, int firstUnreadMessageIndex, ChatMessage lastReadMessage) {
                    ChatHistory chatHistory = new ChatHistory(groupId);
                    chatHistory.setMessages(messages);
                    chatHistory.setFirstUnreadIndex(firstUnreadMessageIndex);

                    sendNotification("SdkGroupChatReceivedHistoryMessages", chatHistory, "SdkGroupChatHistoryMorePageType");
                }
            });
        }
    }

    @Override
    public void revalidateChatFiles(GroupId groupId) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null) {
            xmppChatProxy.revalidateChatFiles(groupId);
        }
    }

    @Override
    public void sendEmail(SendEmailRequest sendEmailRequest) {
        apiProxy.sendEmailTo(sendEmailRequest);
    }

    @Override
    public void sendTestWeeklyPushTo() {
        apiProxy.sendPushTo();
    }

    @Override
    public void createGroupTask(GroupTask task, GroupId groupId) {
        apiProxy.createGroupTask(task, groupId);
    }

    @Override
    public void postChatterFeedItem(final String parentId, final GroupId groupId) {
        apiProxy.postChatterFeedItem(parentId, groupId);
    }

    @Override
    public void answerQuestionMessageInGroup(GroupId groupId, String chatMessageId, String answer, String chatReplyAction, String chatReplyValue) {
        apiProxy.answerQuestionMessageInGroup(groupId, chatMessageId, answer, chatReplyAction, chatReplyValue);
    }

    public void syncGroupsChatHistoryForGroup(SdkGroup sdkGroup) {
        // Wraps the single group in a one-element list for the batch sync.
        syncGroupsChatHistoryForGroups(new ImmutableList.Builder<SdkGroup>().add(sdkGroup).build());
    }

}
