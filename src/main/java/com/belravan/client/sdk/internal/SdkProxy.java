/*
 * Acts as the SDK's central PureMVC proxy. The constructor creates the API, session, media,
 * database, upload and chat-support proxies, the group and sharing state machines, the modules,
 * the Fresco pipeline and the rule-set adapters, and registers them on one facade. Client calls
 * arrive through the ISdkProxy methods and mostly forward to ApiProxy, to a SearchModule per
 * search type, or to the state machines. Results return as facade notifications, usually posted to
 * the main thread. Shared state sits behind separate locks: known and temporary groups, per-user
 * connection-state machines turned into avatar states, user events queued while the session is
 * blocked, and the pending deep link.
 */
package com.belravan.client.sdk.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.MediaChannel;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.chat.ChatHistory;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.group.ConnectionAvatarSessionState;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupTask;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.OnlineUserId;
import com.belravan.client.sdk.dataobjects.group.OnlineUserSessionInfo;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.job.JobActionType;
import com.belravan.client.sdk.dataobjects.job.JobCreateOffer;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.job.PaymentData;
import com.belravan.client.sdk.dataobjects.job.RequestPaymentData;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.offering.RequestOffering;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.picture.IPictureLoadListener;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.session.SessionStartData;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.dataobjects.user.UserSkill;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatCreateInfo;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMProxy;
import com.belravan.client.sdk.internal.media.MediaProxy;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.InitialAppDataLoadModule;
import com.belravan.client.sdk.internal.modules.MissedCallsModule;
import com.belravan.client.sdk.internal.modules.MissedChatMessagesModule;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.internal.modules.UploadVideosProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatDatabaseProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatFileMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatMediaProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatTextMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ContentDownloader;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.internal.realtimeUpdates.RealTimeUpdatesHandler;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.internal.sharing.SharePhotosProxy;
import com.belravan.client.sdk.internal.sharing.SharingSessionFSMProxy;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.belravan.client.sdk.rules.CreateGroupRuleSet;
import com.belravan.client.sdk.rules.DeleteGroupRuleSet;
import com.belravan.client.sdk.rules.LeaveGroupRuleSet;
import com.belravan.client.sdk.rules.SendActivationTokenRuleSet;
import com.belravan.client.sdk.rules.UpdateGroupRuleSet;
import com.belravan.client.sdk.rules.UserActivatedRuleSet;
import com.belravan.client.sdk.rules.UserLoggedInRuleSet;
import com.belravan.client.sdk.rules.UserUpdatedRuleSet;
import com.belravan.client.sdk.rules.fulldump.ListGroupsRuleSet;
import com.belravan.client.sdk.rules.fulldump.ListPublicGroupsInExploreSectionRuleSet;
import com.belravan.client.sdk.util.Foreground;
import com.belravan.client.sdk.util.Logger;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.squareup.picasso.RequestCreator;

import info.quavinia.base.rules.puremvc.RuleSetCommandAdapter;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Registered on the facade under the name "SdkProxy". It holds the only references to most
 * sub-proxies, so other classes reach them through its getters or through the facade. Its group
 * dictionaries are the in-memory source that list dumps, chat history syncs and one-on-one lookups
 * read from.
 */
public class SdkProxy extends Proxy implements ISdkProxy {

    /**
     * Kinds of user actions that can be held in userEventsQueue while the session is blocked for
     * external events. NOT_DEFINED is never queued, because queueUserEvent falls through to its
     * default branch for it.
     */
    public enum UserEventType {
        NOT_DEFINED,
        CONNECT,
        DISCONNECT,
        REFRESH_LIST_GROUPS
    }

    /**
     * Guarded by unexecutedDeepLinkLock. It is only read and written through getUnexecutedDeepLink
     * and setUnexecutedDeepLink, so a link set on one thread is seen whole on another.
     */
    private Uri unexecutedDeepLink;
    private final Logger logger = new Logger(this);
    /**
     * Empty until createChatProxy succeeds and emptied again by logout through getAndSet(null).
     * The foreground listener and the chat methods read it from different threads, so every caller
     * checks for null before using it.
     */
    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread after the current
     * message finishes, even when the poster is already on that thread.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Protects groupsDictionary and tempGroupsDictionary together. It is a ReentrantLock, so
     * updateOrInsertSdkGroupWithGroupInfo can take it and then call helpers that take it again
     * without deadlocking.
     */
    private final Lock groupsAccessLock = new ReentrantLock();
    /**
     * Groups loaded through list operations, keyed by id. It may hold the SILENCE placeholder,
     * which callers remove before building dumps. updateCurrentGroups with keepExisting false
     * replaces the whole map rather than clearing it.
     */
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();
    /**
     * Groups fetched one at a time (by id or from the database) whose member list contains the
     * current user but which are not in groupsDictionary. Every insertion into groupsDictionary
     * removes the same id from here, so an id is never expected in both maps at once.
     */
    private Map<GroupId, SdkGroup> tempGroupsDictionary = new HashMap<>();
    /**
     * Protects userEventsQueue. It is reentrant because processUserEvents holds it while calling
     * connectToGroup, which can queue or unqueue events again.
     */
    private final Lock userEventsLock = new ReentrantLock();
    /**
     * Protects userStateFSMProxiesMap. It is reentrant because createUserStatesFSMForGroup holds
     * it while calling resetUserStatesFSMs and translateUserStatesFSMsToAvatarStates, which lock
     * it again.
     */
    private final Lock userStatesAccessLock = new ReentrantLock();
    /**
     * At most one pending link-extraction call per URL. A new extraction or a link message for the
     * same URL cancels the previous call before a new one is stored.
     */
    private Map<String, Call> extractLinksCalls = Collections.synchronizedMap(new HashMap<>());
    /**
     * Counts outstanding responses in callGroupAndTransientUsers. The callback reports only when
     * the count falls to zero or below, so with two requests only the second response to arrive
     * produces a notification.
     */
    private final AtomicInteger apiResponseNotificationTriggerCount = new AtomicInteger(0);
    /**
     * The latest email-existence check. checkExistenceOfEmail cancels whatever is stored before
     * storing the new call, and logout cancels it too.
     */
    private AtomicReference<Call> emailExistenceCall = new AtomicReference<>();
    /**
     * One pending like or unlike request per social feed item id. A new request for the same item
     * cancels the earlier one first.
     */
    private Map<String, Call> likePostCalls = Collections.synchronizedMap(new HashMap<>());
    /**
     * Same scheme as likePostCalls, keyed by comment id instead of post id.
     */
    private Map<String, Call> likeCommentCalls = Collections.synchronizedMap(new HashMap<>());
    /**
     * The current create or update call for a social post. It is cancelled on a new post or
     * update, when the session run stops, and at logout, so at most one is tracked.
     */
    private AtomicReference<Call> socialPostCall = new AtomicReference<>();
    /**
     * Holds the call from the last updateAssistantBot(s) variant. Storing a new one replaces the
     * reference, so cancelUpdateAssistantBots cancels only the most recent call.
     */
    private AtomicReference<Call> updateBotCall = new AtomicReference<>();
    /**
     * Set by createStatEvent and cancelled by cancelCreatingStatEvent or logout.
     */
    private AtomicReference<Call> createAssistantStatCall = new AtomicReference<>();
    /**
     * Set by validatePurchase and cancelled by cancelValidateSubscription.
     */
    private AtomicReference<Call> validateSubscriptionCall = new AtomicReference<>();
    /**
     * Set only by the listener-less getAssistantSubscriptionState, so the variant with a listener
     * cannot be cancelled through cancelGetAssistantSubscriptionState.
     */
    private AtomicReference<Call> getSubscriptionStateCall = new AtomicReference<>();
    /**
     * Despite its name, this is set by validatePaypalPurchase. createPaypalOrder does not store
     * its call, so cancelPaypalOrder cancels the validation request.
     */
    private AtomicReference<Call> createPaypalOrderCall = new AtomicReference<>();
    /**
     * Guards unexecutedDeepLink so a set and a read on different threads do not interleave.
     */
    private final Lock unexecutedDeepLinkLock = new ReentrantLock();
    /**
     * One slot per event type: putting a second event of the same type replaces the first. The
     * value list always carries the event's parameters at index 0, either a GroupsListLoadInfo or
     * a SwitchGroupsActionData.
     */
    private Map<UserEventType, List<Object>> userEventsQueue;
    /**
     * Group ids whose chat history must be synced once a chat proxy exists.
     * queueChatModuleHistoryRefreshForGroup skips duplicates, and startChatConnection drains the
     * list 300 ms after the chat connection is started.
     */
    private List<GroupId> groupChatModulesRefreshQueue;
    /**
     * Group ids collected by queueUserAddedRefreshForGroup without duplicates and drained in
     * processUserAddedQueue after the chat connection starts.
     */
    private List<GroupId> groupUserAddedToQueue;
    /**
     * For each user, one state machine per known session. A user with an active call state but no
     * sessions gets one machine with no session instead. All reads and writes are expected to hold
     * userStatesAccessLock.
     */
    private Map<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesMap;
    /**
     * Taken from the configuration data once in the constructor. It decides call-assistant
     * behaviour, the chat stream host and the broadcast action prefix.
     */
    private final ApiConfiguration apiConfiguration;

    // sub-proxies
    private ApiProxy apiProxy;
    /**
     * Owns the session lifecycle. Many decisions here read its blocked-for-external-events flag,
     * its session and its pending session start data.
     */
    private SessionProxy sessionProxy;
    /**
     * This gets information from application
     */
    private IConfigurationsProxy configurationsProxy;
    /**
     * Declared as the interface but built as MediaProxy; the constructor casts it once to enable
     * assistant media.
     */
    private IMediaProxy mediaProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private ChatDatabaseProxy chatDatabaseProxy;
    private IPicturesCacheProxy picturesCacheProxy;
    private UserNotificationsProxy userNotificationsProxy;
    private ISharePhotosProxy sharePhotosProxy;
    private ContentDownloader contentDownloader;
    private ChatMediaProxy mChatMediaProxy;
    private UploadFilesProxy mUploadFilesProxy;
    private UploadVideosProxy mUploadVideosProxy;

    // state machines
    private SharingSessionFSMProxy sharingSessionStateMachine;
    /**
     * Created on GroupId.SILENCE. Its getGroupId is the group currently connected or being
     * connected, and SILENCE means none; dumps and updateCurrentGroups rely on that convention.
     */
    private SdkGroupFSMProxy groupsStateMachine;

    /**
     * Reference to Android application context.
     */
    private Context context;
    /**
     * Kept so getConfigData can hand the same object back to the client.
     */
    private SdkConfigurationData sdkConfigurationData;

    // listeners
    private Foreground.Listener internalForegroundStateChangeListener;
    /**
     * Registered as a mediator in the constructor, in addition to the internal Foreground
     * listener.
     */
    private ForegroundStateChangeListener foregroundStateChangeListener;

    // modules
    private MissedCallsModule missedCallsModule;
    private MissedChatMessagesModule missedChatMessagesModule;
    private InitialAppDataLoadModule appDataLoadModule;
    /**
     * Filled lazily by searchModuleByType, one module per SearchType. Starting and paging the same
     * list type reuse the same module, which keeps the paging state between calls.
     */
    private Map<SearchModule.SearchType, SearchModule> searchModules;

    /**
     * Receives the per-group real-time update batches passed to handleRealTimeUpdateChanges.
     */
    private RealTimeUpdatesHandler realTimeUpdatesHandler;

    // rule set command adapters
    private RuleSetCommandAdapter<SendActivationTokenRuleSet> sendActivationTokenRuleSet;
    /**
     * Each adapter holds at most one current rule set. Operations call createNewRuleSet just
     * before their API request so that the matching response is processed by a fresh rule set.
     */
    private RuleSetCommandAdapter<UserActivatedRuleSet> userActivatedRuleSet;
    private RuleSetCommandAdapter<UserLoggedInRuleSet> userLoggedInRuleSet;
    private RuleSetCommandAdapter<UserUpdatedRuleSet> userUpdatedRuleSet;
    /**
     * Built with ignoreWhenNoRuleSet("ApiGroupsListResult"), so a list result that arrives after
     * cancelCurrentListingGroups cleared the rule set is dropped.
     */
    private RuleSetCommandAdapter<ListGroupsRuleSet> groupsListRuleSet;
    private RuleSetCommandAdapter<ListPublicGroupsInExploreSectionRuleSet> publicGroupsListRuleSet;
    private RuleSetCommandAdapter<CreateGroupRuleSet> createGroupRuleSet;
    private RuleSetCommandAdapter<UpdateGroupRuleSet> updateGroupRuleSet;
    private RuleSetCommandAdapter<DeleteGroupRuleSet> deleteGroupRuleSet;
    private RuleSetCommandAdapter<LeaveGroupRuleSet> leaveGroupRuleSet;

    /**
     * Wires the whole SDK in a fixed order. If ApiProxy or SessionProxy construction throws, the
     * stack trace is printed and the constructor returns at once, so every field assigned after
     * that point stays null.
     */
    public SdkProxy(Facade facade, SdkConfigurationData sdkConfigurationData) {
        super("SdkProxy");

        // Registers itself before creating any sub-proxy, so the facade already returns "SdkProxy"
        // while the objects below are being built.
        facade.registerProxy(this);
        this.userEventsQueue = new HashMap<>();

        this.context = sdkConfigurationData.getContext();
        this.sdkConfigurationData = sdkConfigurationData;

        this.groupChatModulesRefreshQueue = new ArrayList<>();
        this.groupUserAddedToQueue = new ArrayList<>();
        this.userStateFSMProxiesMap = new HashMap<>();

        // The configurations proxy comes from the host application and is registered on the same
        // facade, so other proxies can reach it by name.
        this.configurationsProxy = sdkConfigurationData.getConfigurationsProxy();
        facade.registerProxy(this.configurationsProxy);

        this.apiConfiguration = sdkConfigurationData.getApiConfiguration();

        try {
            // ApiProxy gets its own cached thread pool for requests, the credentials store and the
            // whole configuration object.
            this.apiProxy = new ApiProxy(
                    apiConfiguration,
                    Executors.newCachedThreadPool(),
                    sdkConfigurationData.getCredentialsStore(),
                    sdkConfigurationData);
            facade.registerProxy(this.apiProxy);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // SessionProxy is given a dedicated, named Timer for its scheduled work.
            this.sessionProxy = new SessionProxy(sdkConfigurationData.getContext(), facade, new Timer("SessionProxyTimer"));
            facade.registerProxy(this.sessionProxy);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Registered only on the facade; this class keeps no field for it.
        facade.registerProxy(new HandleConnectDisconnectProxy());

        this.mediaProxy = new MediaProxy(sdkConfigurationData.getContext());
        // Media sounds are registered only when the configured map is non-null and non-empty; each
        // entry's value is passed together with its sound type key.
        if (sdkConfigurationData.getMediaSounds() != null && sdkConfigurationData.getMediaSounds().size() > 0) {
            for (Map.Entry<ISdkProxy.MediaSoundType, Integer> entry : sdkConfigurationData.getMediaSounds().entrySet()) {
                mediaProxy.registerMediaSound(entry.getValue(), entry.getKey());
            }
        }

        ((MediaProxy) this.mediaProxy).setAssistantMedia(sdkConfigurationData.getApiConfiguration().isCallAssistant());
        // Registered after the sounds and the assistant flag are set, so it is fully configured
        // when other components retrieve it.
        facade.registerProxy(this.mediaProxy);

        // The main and chat database proxies are built with the same name argument and the same
        // application value from the API configuration, and each is registered separately.
        this.mainDatabaseProxy = new MainDatabaseProxy(
                sdkConfigurationData.getContext(),
                facade,
                "bud",
                sdkConfigurationData.getApiConfiguration().getApplicationSecret());
        facade.registerProxy(this.mainDatabaseProxy);

        this.chatDatabaseProxy = new ChatDatabaseProxy(
                sdkConfigurationData.getContext(),
                facade,
                "bud",
                sdkConfigurationData.getApiConfiguration().getApplicationSecret());
        facade.registerProxy(this.chatDatabaseProxy);

        this.picturesCacheProxy = new PicturesCacheProxy();
        facade.registerProxy(this.picturesCacheProxy);

        this.userNotificationsProxy = new UserNotificationsProxy(sdkConfigurationData.getContext());
        facade.registerProxy(this.userNotificationsProxy);

        this.sharePhotosProxy = new SharePhotosProxy(sdkConfigurationData.getContext());
        facade.registerProxy(this.sharePhotosProxy);

        this.contentDownloader = new ContentDownloader(sdkConfigurationData.getContext());
        facade.registerProxy(this.contentDownloader);

        this.mChatMediaProxy = new ChatMediaProxy(sdkConfigurationData.getContext());
        facade.registerProxy(this.mChatMediaProxy);

        this.mUploadFilesProxy = new UploadFilesProxy(sdkConfigurationData.getContext());
        facade.registerProxy(this.mUploadFilesProxy);

        this.mUploadVideosProxy = new UploadVideosProxy(sdkConfigurationData.getContext());
        facade.registerProxy(this.mUploadVideosProxy);

        // The sharing state machine starts with no group, while the groups state machine starts on
        // SILENCE, the "not connected" group.
        this.sharingSessionStateMachine = new SharingSessionFSMProxy(this, facade, null);
        this.groupsStateMachine = new SdkGroupFSMProxy(this, facade, GroupId.SILENCE);

        // The three timer listeners from the configuration are handed to the groups state machine
        // so the client can display remaining disconnect time, connection delay and connected
        // time.
        this.groupsStateMachine.setTemporaryDisconnectRemainingTimeListener(sdkConfigurationData.getTemporaryDisconnectRemainingTimeListener());
        this.groupsStateMachine.setConnectionDelayRemainingTimeListener(sdkConfigurationData.getConnectionDelayRemainingTimeListener());
        this.groupsStateMachine.setConnectedTimeCounterListener(sdkConfigurationData.getConnectedTimeCounterListener());

        // Turns application foreground and background changes into an "AppForegroundStateChanged"
        // notification carrying true or false, then tells the chat proxy if one exists. The chat
        // proxy is read through the atomic reference because it may be absent before chat starts
        // or after logout.
        this.internalForegroundStateChangeListener = new Foreground.Listener() {
            @Override
            public void onBecameForeground() {
                facade.sendNotification("AppForegroundStateChanged", true);
                XMPPChatProxy chatProxy = mXMPPChatProxy.get();
                if (chatProxy != null) {
                    chatProxy.onAppForegroundStateChanged(true);
                }
            }

            @Override
            public void onBecameBackground() {
                facade.sendNotification("AppForegroundStateChanged", false);
                XMPPChatProxy chatProxy = mXMPPChatProxy.get();
                if (chatProxy != null) {
                    chatProxy.onAppForegroundStateChanged(false);
                }
            }
        };
        // Added to the process-wide Foreground helper; nothing in this class removes it
        // afterwards.
        Foreground.get().addListener(this.internalForegroundStateChangeListener);

        this.foregroundStateChangeListener = new ForegroundStateChangeListener("ForegroundStateChangeListener");
        facade.registerMediator(this.foregroundStateChangeListener);

        // Both missed-call and missed-message modules receive the facade, but only the data-load
        // module is registered as a mediator, so only it receives notifications through the
        // facade.
        this.missedCallsModule = new MissedCallsModule(sdkConfigurationData.getContext(), facade);
        this.missedChatMessagesModule = new MissedChatMessagesModule(sdkConfigurationData.getContext(), facade);
        this.appDataLoadModule = new InitialAppDataLoadModule(facade);
        facade.registerMediator(this.appDataLoadModule);

        // Image requests share the API proxy's cookie jar, so cookies such as the one renewed by
        // refreshPrivateFilesCookie also apply to image downloads. Connect, write and read
        // timeouts are 15 seconds each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(apiProxy.getCookieJar())
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build();

        // The bitmap memory cache uses the inner supplier that doubles Fresco's default size. The
        // disk cache allows 200 MiB normally, 80 MiB when disk space is low and 20 MiB when it is
        // very low; these values are in bytes.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setMaxCacheSize(209715200L)
                        .setMaxCacheSizeOnLowDiskSpace(83886080L)
                        .setMaxCacheSizeOnVeryLowDiskSpace(20971520L)
                        .build())
                .build();
        // Fresco is initialized here, so any Fresco image loading must happen after this
        // constructor has run. Logging is set to verbose.
        Fresco.initialize(sdkConfigurationData.getContext(), imagePipelineConfig);
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);

        this.searchModules = new HashMap<>();
        this.realTimeUpdatesHandler = new RealTimeUpdatesHandler(facade);

        // Rule-set adapters without ignoreWhenNoRuleSet handle their notifications even when no
        // rule set is current; the adapters below that name a notification drop it in that case.
        this.sendActivationTokenRuleSet = RuleSetCommandAdapter.<SendActivationTokenRuleSet>builder()
                .build(new SendActivationTokenRuleSet.Factory(facade), facade);

        this.userActivatedRuleSet = RuleSetCommandAdapter.<UserActivatedRuleSet>builder()
                .build(new UserActivatedRuleSet.Factory(facade), facade);

        // createGuestUser and both login methods call createNewRuleSet on this adapter before
        // "ApiLoggedIn" can arrive; otherwise the login result would be ignored.
        this.userLoggedInRuleSet = RuleSetCommandAdapter.<UserLoggedInRuleSet>builder()
                .ignoreWhenNoRuleSet("ApiLoggedIn")
                .build(new UserLoggedInRuleSet.Factory(facade), facade);

        // Every user-update path (updateUser, updateResidenceArea, contact-app user updates)
        // creates a new rule set first, so "ApiUserUpdateResult" is processed only for requests
        // made through them.
        this.userUpdatedRuleSet = RuleSetCommandAdapter.<UserUpdatedRuleSet>builder()
                .ignoreWhenNoRuleSet("ApiUserUpdateResult")
                .build(new UserUpdatedRuleSet.Factory(facade), facade);

        this.groupsListRuleSet = RuleSetCommandAdapter.<ListGroupsRuleSet>builder()
                .ignoreWhenNoRuleSet("ApiGroupsListResult")
                .build(new ListGroupsRuleSet.Factory(facade), facade);

        this.publicGroupsListRuleSet = RuleSetCommandAdapter.<ListPublicGroupsInExploreSectionRuleSet>builder()
                .ignoreWhenNoRuleSet("ApiExploreSectionGroupsListResult")
                .build(new ListPublicGroupsInExploreSectionRuleSet.Factory(facade), facade);

        this.createGroupRuleSet = RuleSetCommandAdapter.<CreateGroupRuleSet>builder()
                .build(new CreateGroupRuleSet.Factory(facade), facade);

        this.updateGroupRuleSet = RuleSetCommandAdapter.<UpdateGroupRuleSet>builder()
                .build(new UpdateGroupRuleSet.Factory(facade), facade);

        this.deleteGroupRuleSet = RuleSetCommandAdapter.<DeleteGroupRuleSet>builder()
                .build(new DeleteGroupRuleSet.Factory(facade), facade);

        this.leaveGroupRuleSet = RuleSetCommandAdapter.<LeaveGroupRuleSet>builder()
                .build(new LeaveGroupRuleSet.Factory(facade), facade);
    }

    /**
     * Exposes the connection state machine to the modules and rule sets that drive group
     * connections.
     */
    public SdkGroupFSMProxy getGroupsStateMachine() { return groupsStateMachine; }
    public SharingSessionFSMProxy getSharingSessionStateMachine() { return sharingSessionStateMachine; }
    public MissedCallsModule getMissedCallsModule() { return missedCallsModule; }
    public MissedChatMessagesModule getMissedChatMessagesModule() {  return missedChatMessagesModule; }
    /**
     * May return null before chat starts or after logout.
     */
    public XMPPChatProxy getXMPPChatProxy() { return mXMPPChatProxy.get(); }

    public ApiConfiguration getApiConfiguration() { return apiConfiguration; }

    /**
     * Reads the shared preferences owned by the credentials store, so it requires apiProxy to have
     * been created.
     */
    public SharedPreferences getSharedPreferences() { return apiProxy.getCredentials().getSharedPreferences(); }

    /**
     * Looks a trigger type up by the notification's name through
     * OperationTriggerType.getTriggerTypeByName.
     */
    @Override
    public OperationTriggerType operationTriggerTypeByNotificationType(String notificationType) {
        return OperationTriggerType.getTriggerTypeByName(notificationType);
    }

    /**
     * True only when a user profile is stored and at least one of the refresh token or the X token
     * is non-empty. For example, a stored profile with an empty refresh token but a valid X token
     * counts as having credentials; a token without a stored profile does not.
     */
    @Override
    public boolean hasCredentials() {
        return configurationsProxy.getUserProfile().isPresent() &&
                (!Strings.isNullOrEmpty(apiProxy.getCredentials().getRefreshToken()) ||
                        !Strings.isNullOrEmpty(apiProxy.getCredentials().getXToken()));
    }

    @Override
    public Context getAppContext() { return context; }

    @Override
    public SdkConfigurationData getConfigData() { return sdkConfigurationData; }

    //------------------------------------------------------------------------------

    public void processAsyncInMainThread(Runnable runnable) {
        // A null runnable is ignored silently. Posting is used even on the main thread, so the
        // runnable always runs after the current message.
        if (runnable != null) {
            mMainThreadHandler.post(runnable);
        }
    }

    /**
     * Delays under 100 ms are treated as immediate: 50 ms posts the runnable right away, while 300
     * ms uses postDelayed for 300 ms.
     */
    public void processAsyncInMainThread(Runnable runnable, long transitionTimeMillis) {
        if (runnable != null) {
            if (transitionTimeMillis < 100) {
                processAsyncInMainThread(runnable);
            } else {
                mMainThreadHandler.postDelayed(runnable, transitionTimeMillis);
            }
        }
    }

    //------------------------------------------------------------------------------

    @Override
    public ServiceConnectionState sdkServiceConnectionState() {
        return sessionProxy.serviceConnectionStateInSyncForClient();
    }
    /**
     * Unlike sdkServiceConnectionState, which returns the state as synced for the client, this
     * reports the session proxy's state in sync.
     */
    @Override
    public ServiceConnectionState sdkServiceConnectionWithRealFirstState() {
        return sessionProxy.serviceConnectionStateInSync();
    }
    @Override
    public int getSdkServiceConnectionFailedStartAttempts() {
        return sessionProxy.getNumberOfServiceConnectionFailedStartAttempts();
    }
    /**
     * While this returns true, connect requests and manual group-list refreshes are queued in
     * userEventsQueue instead of being executed.
     */
    @Override
    public boolean systemIsBlockedForExternalEvents() {
        return sessionProxy.isBlockedForExternalEvents();
    }
    /**
     * Sent by code that knows the session is fully up; it carries no body.
     */
    public void notifyClientOnSessionFullyEstablished() {
        this.sendNotification("SdkUserSessionFullyEstablished");
    }

    //------------------------------------------------------------------------------

    public void sendErrorMessage(String eventName, String errorMessage, Object body, String errorType) {
        // Fills in NOT_DEFINED as the failure transition and GENERAL as the failure type.
        sendErrorMessage(eventName, errorMessage, body, OnFailureTransitionType.NOT_DEFINED, SdkFailureType.GENERAL, errorType);
    }

    /**
     * Builds a new error message instead of sending the given one. A null sdkErrorMessage yields a
     * null text, the NOT_DEFINED transition, the GENERAL type and "SdkGeneralErrorType"; a message
     * with a null error type also gets "SdkGeneralErrorType". The error type becomes the
     * notification type.
     */
    public void sendErrorMessage(String eventName, Object body, SdkErrorMessage sdkErrorMessage) {
        SdkErrorMessage errorMessage = createErrorMessageWithMessage(
                sdkErrorMessage != null ? sdkErrorMessage.getErrorMessage() : null,
                body,
                sdkErrorMessage != null ? sdkErrorMessage.getOnFailureTransition() : OnFailureTransitionType.NOT_DEFINED,
                sdkErrorMessage != null ? sdkErrorMessage.getFailureType() : SdkFailureType.GENERAL,
                sdkErrorMessage != null && sdkErrorMessage.getErrorType() != null ?
                        sdkErrorMessage.getErrorType() : "SdkGeneralErrorType"
        );

        sendNotification(eventName, errorMessage, errorMessage.getErrorType());
    }

    /**
     * Same as the short form, but the caller chooses the transition and failure type; the
     * errorType string is both stored in the message and used as the notification type.
     */
    public void sendErrorMessage(String eventName,
                                 String errorMessage,
                                 Object body,
                                 OnFailureTransitionType onFailureTransitionType,
                                 SdkFailureType sdkFailureType,
                                 String errorType) {

        sendNotification(eventName, createErrorMessageWithMessage(errorMessage,
                body,
                onFailureTransitionType,
                sdkFailureType,
                errorType), errorType);
    }

    /**
     * Only builds the message and sends nothing; loadGroupFromDatabaseById uses it to pass an
     * error to a listener.
     */
    public SdkErrorMessage createErrorMessageWithMessage(String errorMessage,
                                                         Object body,
                                                         OnFailureTransitionType onFailureTransitionType,
                                                         SdkFailureType sdkFailureType,
                                                         String errorType) {
        SdkErrorMessage sdkErrorMessage = new SdkErrorMessage();
        sdkErrorMessage.setErrorMessage(errorMessage);
        sdkErrorMessage.setErrorType(errorType);
        sdkErrorMessage.setBody(body);
        sdkErrorMessage.setOnFailureTransition(onFailureTransitionType);
        sdkErrorMessage.setFailureType(sdkFailureType);

        return sdkErrorMessage;
    }

    //------------------------------------------------------------------------------
    public boolean phoneCallIsOngoing() {
        return mediaProxy.isPhoneCallOnGoing();
    }

    /**
     * Delegates to SessionProxy; connection helpers such as
     * sendGroupsDumpNotificationWithConnectedGroup check it first.
     */
    @Override
    public boolean systemIsRunning() {
        return sessionProxy.systemIsRunning();
    }

    /**
     * Ignored for a null group or the SILENCE group. Otherwise the API call is posted to the main
     * thread, so the state is sent after the current message finishes.
     */
    @Override
    public void setUserConnectCallState(final GroupUserState.ConnectCallState connectCallState, final GroupId groupId) {
        if (groupId == null || groupId.isSilenceGroupId()) {
            return;
        }

        mMainThreadHandler.post(() -> apiProxy.setUserConnectCallState(connectCallState, groupId));
    }

    /**
     * The interface form also searches the temporary groups.
     */
    @Override
    public SdkGroup currentGroupInfoById(GroupId groupId) {
        return currentGroupInfoById(groupId, true);
    }

    /**
     * Passed to the Fresco pipeline in the constructor. The only change from the default supplier
     * is the maximum cache size; every other limit is kept.
     */
    public class BitmapMemoryCacheParamsSupplier extends DefaultBitmapMemoryCacheParamsSupplier {

        public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
            super(activityManager);
        }

        // Doubles the default in-memory bitmap cache size.
        @Override
        public MemoryCacheParams get() {
            MemoryCacheParams response = super.get();
            // Only maxCacheSize is multiplied. For example, a default of 32 MB becomes 64 MB,
            // while the entry counts, eviction queue limits, per-entry size and check interval
            // stay as Fresco computed them.
            return new MemoryCacheParams(response.maxCacheSize * 2,
                    response.maxCacheEntries,
                    response.maxEvictionQueueSize,
                    response.maxEvictionQueueEntries,
                    response.maxCacheEntrySize,
                    response.paramsCheckIntervalMs);
        }
    }

    /**
     * Looks in the known groups first and falls back to the temporary groups only when
     * checkTempGroups is true. Both reads happen under groupsAccessLock, so a concurrent update
     * cannot swap a map halfway through. Returns null when the id is in neither map.
     */
    public SdkGroup currentGroupInfoById(GroupId groupId, boolean checkTempGroups) {
        groupsAccessLock.lock();
        SdkGroup sdkGroupInfo = groupsDictionary.get(groupId);
        if (sdkGroupInfo == null && checkTempGroups) {
            sdkGroupInfo = tempGroupsDictionary.get(groupId);
        }
        groupsAccessLock.unlock();
        return sdkGroupInfo;
    }

    /**
     * Also true for an id that is unknown in both maps, because only groupsDictionary is checked.
     */
    @Override
    public boolean isGroupTempById(GroupId groupId) {
        return !groupInfoExistsWithId(groupId);
    }

    /**
     * Ignores tempGroupsDictionary, so a group kept only as temporary reports false here.
     */
    public boolean groupInfoExistsWithId(GroupId groupId) {
        groupsAccessLock.lock();
        boolean result = groupsDictionary.get(groupId) != null;
        groupsAccessLock.unlock();
        return result;
    }

    /**
     * Stores the group only when it has a Group object, an internal user profile exists and that
     * user is a member. A group fetched for someone the user does not belong to is silently not
     * kept.
     */
    public void saveTempGroupInfo(SdkGroup sdkGroup) {
        boolean tempGroupValid = sdkGroup != null && sdkGroup.getGroup() != null;
        if (tempGroupValid) {
            User internalUser = getInternalUserProfile();
            if (internalUser != null) {
                boolean userIsMember = sdkGroup.getGroup().userInGroupById(internalUser.getUserId()) != null;
                if (userIsMember) {
                    groupsAccessLock.lock();
                    tempGroupsDictionary.put(sdkGroup.getGroup().getGroupId(), sdkGroup);
                    groupsAccessLock.unlock();
                }
            }
        }
    }

    /**
     * The in-memory group is marked offline if it is known. The database update runs even when the
     * group is unknown, receiving null as the group info. The notification carries a one-element
     * list of the group id and is posted to the main thread.
     */
    @Override
    public void onGroupWentOffline(final GroupId groupId) {
        final SdkGroup groupInfo = currentGroupInfoById(groupId);
        if (groupInfo != null) {
            groupInfo.setOffline();
        }
        logger.d("-onGroupWentOffline- updateDatabase with offline group on");
        // update the database
        mainDatabaseProxy.updateDatabaseOnSetGroupAsOffline(groupId, groupInfo);

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                sendNotification("SdkGroupsRealTimeWentOffline", new ImmutableList.Builder<GroupId>().add(groupId).build());
            }
        });
    }

    /**
     * SILENCE when no group is connected or being connected.
     */
    @Override
    public GroupId topGroupId() {
        return groupsStateMachine.getGroupId();
    }

    /**
     * Uses the last active session id, which can still be set after the session has ended, and the
     * logged-in user's id. sdkGroup must not be null.
     */
    @Override
    public boolean isCurrentUserSessionOnlineInGroup(SdkGroup sdkGroup) {
        User loggedInUser = loggedInUser();
        UserId userId = loggedInUser != null ? loggedInUser.getUserId() : null;
        String lastActiveSessionIdentifier = sessionProxy.getLastActiveSessionIdentifier();
        return SdkGroup.isUserSessionOnline(lastActiveSessionIdentifier, userId, sdkGroup.getOnlineUserIds());
    }

    /**
     * Compares against the active session id, not the last active one. With no active session or a
     * shared item without a session id, the answer is false.
     */
    @Override
    public boolean isCurrentUserSessionSharingMedia(SharedMediaInfo sharedMediaInfo) {
        String activeSessionIdentifier = sessionProxy.getActiveSessionIdentifier();
        boolean userSharingMedia = !Strings.isNullOrEmpty(activeSessionIdentifier) && sharedMediaInfo.getSessionId() != null && sharedMediaInfo.getSessionId().equals(activeSessionIdentifier);
        return userSharingMedia;
    }

    /**
     * Counts online users. Two or more always means live. With exactly one, the group is live only
     * if that one is not the current user. For example, {current user} gives false, {another user}
     * gives true and {} gives false.
     */
    @Override
    public boolean isGroupLiveBeforeCurrentUser(SdkGroup sdkGroup) {
        int liveCount = sdkGroup.getOnlineUserIds().size();
        User user = loggedInUser();
        UserId userId = user != null ? user.getUserId() : null;
        return liveCount >= 2 || (liveCount > 0 && !sdkGroup.isUserOnline(userId));
    }

    /**
     * Same rule as isGroupLiveBeforeCurrentUser, but the single online entry is compared per
     * session. So another session of the current user being online counts as the group being live
     * before this session.
     */
    @Override
    public boolean isGroupLiveBeforeCurrentUserSession(SdkGroup sdkGroup) {
        int liveCount = sdkGroup.getOnlineUserIds().size();
        User user = loggedInUser();
        UserId userId = user != null ? user.getUserId() : null;
        String lastActiveSessionIdentifier = sessionProxy.getLastActiveSessionIdentifier();
        return liveCount >= 2 || (liveCount > 0 && !sdkGroup.isUserSessionOnline(lastActiveSessionIdentifier, userId));
    }

    /**
     * A user that already has an id is treated as a phone-number change; only users without an id
     * are created.
     */
    @Override
    public void createUser(User user) {
        final UserId userId = user.getUserId();
        if (userId != null) {
            // change phone number
            apiProxy.changePhoneNumber(user.getPhoneNumber());
        } else {
            apiProxy.createUser(user);
        }
    }

    /**
     * On success with a User profile, a fresh login rule set is created before "ApiLoggedIn" is
     * sent with the user and an empty extra-parameter map, as the login adapter ignores that
     * notification without a rule set. Errors and non-User profiles produce nothing here.
     */
    @Override
    public void createGuestUser(Location location, float residenceLocationAccuracy, String timezoneId, String clientId, boolean onBackgroundThread) {
        apiProxy.createGuestUser(location, residenceLocationAccuracy, timezoneId, clientId, onBackgroundThread, new onProfileDetailsReceivedListener() {
            @Override
            public void onProfileDetailsReceived(IProfileObject profileObject, Vendor vendor, SdkErrorMessage error) {
                if (profileObject instanceof User) {
                    userLoggedInRuleSet.createNewRuleSet();
                    ImmutableMap<String, Object> dictionary = new ImmutableMap.Builder<String, Object>()
                            .put("userParameter", (User) profileObject).put("extraParameters", new HashMap<String, Object>()).build();
                    sendNotification("ApiLoggedIn", dictionary);
                }
            }
        });
    }

    @Override
    public void deleteGuestUser(String email, ISdkProxy.onCompletedListener l) {
        apiProxy.deleteGuestUser(email, l);
    }

    /**
     * Passes a null identifier and allows the API call without reading the database, so the result
     * only arrives as a "SdkGetUserProfile" or error notification.
     */
    @Override
    public void getUserProfile() {
        getOtherUserProfile(null, true, false, false);
    }

    /**
     * The caller's flag is passed in the fourth position, forceDatabaseRefresh, and the database
     * read is always attempted. So the return value is the cached profile or null, and a fresh one
     * follows by notification.
     */
    @Override
    public User getOtherUserProfile(UserId userId, boolean allowGetFromApiIfResponseOnDatabaseExists) {
        return (User) getOtherUserProfile(userId.getIdentifier(), false, false, allowGetFromApiIfResponseOnDatabaseExists);
    }

    /**
     * Reads the cached contact from the database and always requests the contact from the API as
     * well; the cast assumes the database returns a UserContact.
     */
    @Override
    public UserContact getContactProfile(String contactId) {
        return (UserContact) getOtherUserProfile(contactId, false, true, false);
    }

    @Override
    public User getCachedOtherUserProfile(UserId userId) {
        return mainDatabaseProxy.userProfile(userId);
    }

    /**
     * Returns a database copy synchronously when database reads are allowed and an identifier is
     * given; otherwise it returns null. It always issues the API request too. The answer is posted
     * to the main thread: a profile is sent as a user or contact notification, and an error is
     * marked SHOW_DIALOG and sent with its error type. If neither a profile nor an error comes
     * back, nothing is sent.
     */
    private IProfileObject getOtherUserProfile(String userIdentifier, boolean allowGetFromApiIfResponseOnDatabaseExists, boolean isContactId, boolean forceDatabaseRefresh) {
        IProfileObject profileObject = null;
        if (!allowGetFromApiIfResponseOnDatabaseExists && !Strings.isNullOrEmpty(userIdentifier)) {
            profileObject = isContactId ? mainDatabaseProxy.contactProfile(userIdentifier) : mainDatabaseProxy.userProfile(new UserId(userIdentifier));
        }

        apiProxy.getProfileForObject(userIdentifier, isContactId, forceDatabaseRefresh, false, (profileObject1, vendor, error) -> processAsyncInMainThread(() -> {
            if (profileObject1 != null) {
                sendNotification(isContactId ? "SdkGetContactProfile" : "SdkGetUserProfile", profileObject1);
            } else if (error != null) {
                error.setOnFailureTransition(OnFailureTransitionType.SHOW_DIALOG);
                sendNotification(isContactId ? "SdkGetContactProfileError" : "SdkGetUserProfileError", error, error.getErrorType());
            }
        }));
        return profileObject;
    }

    /**
     * A success notification needs both the profile and the vendor. A profile without a vendor and
     * with no error sends nothing, and errors are marked SHOW_DIALOG before being sent.
     */
    @Override
    public void getOtherUserAndVendorProfile(UserId otherUserId, boolean isUserSearchContext) {
        apiProxy.getProfileForObject(otherUserId.getIdentifier(), false, isUserSearchContext, true, (profileObject, vendor, error) -> processAsyncInMainThread(() -> {
            if (profileObject != null && vendor != null) {
                ImmutableMap<String, Object> dictionary = new ImmutableMap.Builder<String, Object>().put("userParameter", profileObject).put("vendor", vendor).build();
                sendNotification("SdkGetUserVendorProfile", dictionary);
            } else if (error != null) {
                error.setOnFailureTransition(OnFailureTransitionType.SHOW_DIALOG);
                sendNotification("SdkGetUserVendorProfileError", error, error.getErrorType());
            }
        }));
    }

    @Override
    public void getUserInsights(UserId userId) {
        apiProxy.getUserInsights(userId);
    }

    @Override
    public void getVendorSuggestContext(String vendorId) {
        apiProxy.getVendorSuggestContext(vendorId);
    }

    @Override
    public void dismissVendorSuggestion(String vendorId) {
        apiProxy.dismissVendorSuggestion(vendorId);
    }

    @Override
    public void forgotPassword(String email) {
        apiProxy.forgotPassword(email);
    }

    /**
     * Cancels any check still in flight before storing the new call, so only the answer for the
     * latest email typed can arrive.
     */
    @Override
    public void checkExistenceOfEmail(String email) {
        ApiUtil.cancelOperation(emailExistenceCall, "emailExistenceCall", logger);
        emailExistenceCall.set(apiProxy.checkExistenceOfEmail(email));
    }

    @Override
    public void addCustomerSupport(GroupId groupId) {
        apiProxy.addCustomerSupport(groupId);
    }

    @Override
    public void verifyPhoneNumber(String verificationCode) {
        apiProxy.verifyPhoneNumber(verificationCode);
    }

    @Override
    public void resendPhoneNumberVerificationCode() {
        apiProxy.resendActivationCode();
    }

    @Override
    public void changePhoneNumber(PhoneNo phoneNo) {
        apiProxy.changePhoneNumber(phoneNo);
    }

    @Override
    public void resendEmailVerificationCode() {
        apiProxy.resendEmailVerificationCode();
    }

    @Override
    public void changeEmail(String email) {
        apiProxy.changeEmail(email);
    }

    @Override
    public void sendActivationCode(String phoneNumber, String uniqueKey) {
        apiProxy.sendActivationCode(phoneNumber, uniqueKey);
    }

    @Override
    public void sendActivationVoiceCode(String phoneNumber) {
        apiProxy.sendActivationVoiceCode(phoneNumber);
    }

    @Override
    public void authenticateUser(ActivationData activationData, boolean guessResidenceArea) {
        apiProxy.authenticateUser(activationData, guessResidenceArea);
    }

    /**
     * Expects a logged-in user, since the flag is set on it without a null check, then renews the
     * private-files cookie.
     */
    @Override
    public void setUserActivatedAndWaitingForSetup() {
        final User user = loggedInUser();
        user.setWaitingForSetup(true);

        apiProxy.refreshPrivateFilesCookie();
    }

    /**
     * Fails fast on null. A new user-updated rule set is created before the request so that
     * "ApiUserUpdateResult" is processed instead of ignored.
     */
    @Override
    public void updateUserFromActivationData(ActivationData activationData) {
        Preconditions.checkNotNull(activationData, "SdkProxy.updateUserFromActivationData activationData should not be null");

        logger.d("---SdkProxy.updateUserFromActivationData called---");

        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateUser(activationData.getUser());
    }

    @Override
    public void updateUser(User userToUpdate) {
        Preconditions.checkNotNull(userToUpdate, "SdkProxy.updateUser user should not be null");

        logger.d("---SdkProxy.updateUser called---");

        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateUser(userToUpdate);
    }

    /**
     * Like updateUser, it needs a fresh rule set first, because the result arrives through the
     * same "ApiUserUpdateResult" path.
     */
    @Override
    public void updateResidenceArea(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateResidenceArea(user);
    }

    @Override
    public void updateContactsAppUser(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateContactsAppUser(user);
    }

    @Override
    public void upsertContactsAppUser(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.upsertContactsAppUser(user);
    }

    @Override
    public void changePrivacyForPastActivities(List<User.JobOfferPrivacyType> jobOffersPrivacyType, User.JobOfferPrivacyType newPrivacyForPassedActivities) {
        apiProxy.changePrivacyForPastActivities(jobOffersPrivacyType, newPrivacyForPassedActivities);
    }

    @Override
    public void updateUserLocale(UserLocale userLocale) {
        apiProxy.updateUserLocale(userLocale);
    }

    @Override
    public void updateDefaultOrganizationForUser(User user) {
        apiProxy.updateUserDefaultOrganization(user.getDefaultOrganizationId());
    }

    /**
     * Sending null to the same API call clears the default organization.
     */
    @Override
    public void deleteDefaultOrganizationForCurrentUser() {
        apiProxy.updateUserDefaultOrganization(null);
    }

    /******************/
    /*   User Files   */
    /******************/

    @Override
    public void listUserCollectionItems(UserId startUserId, int skipUsersNumber, int loadMaxUsersNumber) {
        // Reuses the group-list load descriptor: one page, no progress indicator, with the number
        // of users to skip stored as the skip count.
        final GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skipUsersNumber);

        apiProxy.listUserCollectionItems(groupsListLoadInfo, startUserId, loadMaxUsersNumber);
    }

    /**
     * Upload progress for each file is posted to the main thread as "SdkFileUploadProgress" with
     * the item, the progress and the file index.
     */
    @Override
    public void uploadUserCollectionFiles(List<UserCollectionFileItemToUpload> userCollectionFileItemsToUpload) {
        mUploadFilesProxy.uploadUserCollectionFiles(userCollectionFileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            // Collects only the files that produced an attachment. On success the list is sent as
            // "SdkUserCollectionFilesUploaded". On failure the same partial list is the body of an
            // error whose type is "SdkFileUploadError", so the client can tell which files made
            // it.
            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                processAsyncInMainThread(() -> {
                    if (result) {
                        sendNotification("SdkUserCollectionFilesUploaded", uploadedFiles);
                    } else {
                        sendErrorMessage("SdkUserCollectionFilesUploadError", null, uploadedFiles, "SdkFileUploadError");
                    }
                });
            }
        });
    }

    /**
     * Same upload and notification pattern as the user collection upload, with assistant website
     * notification names.
     */
    @Override
    public void uploadWebsiteAttachments(List<FileItemToUpload> fileItemsToUpload) {
        mUploadFilesProxy.uploadFiles(fileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            // Only files with an attachment are reported; on failure the partial list travels in
            // the error body.
            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                processAsyncInMainThread(() -> {
                    if (result) {
                        sendNotification("SdkAssistantWebsiteAttachmentsUploaded", uploadedFiles);
                    } else {
                        sendErrorMessage("SdkAssistantWebsiteAttachmentsUploadError", null, uploadedFiles, "SdkFileUploadError");
                    }
                });
            }
        });
    }

    /**
     * A null or empty list returns at once without any notification. The video proxy reports
     * compression progress before upload progress, and both reuse the SdkSocialVideoStreams
     * notification names.
     */
    @Override
    public void uploadWebsiteVideoAttachments(List<FileItemToUpload> fileItemsToUpload) {
        if (fileItemsToUpload == null || fileItemsToUpload.isEmpty()) {
            return;
        }

        mUploadVideosProxy.uploadFiles(fileItemsToUpload, new UploadVideosProxy.UploadVideosListener() {
            @Override
            public void onCompressProgressChanged(float compressProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsCompressProgressChanged",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", compressProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));
            }

            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploadProgressChanged",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));
            }

            // Unlike the other upload callbacks, the result is checked before posting, but the
            // outcome is the same: the attachments on success, or the partial list as the error
            // body on failure.
            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                if (result) {
                    processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploaded", uploadedFiles));
                } else {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkSocialVideoStreamsUploadError", null, uploadedFiles, "SdkFileUploadError"));
                }
            }
        });
    }

    @Override
    public void updateUserCollectionItem(UserCollectionItem userCollectionItem) {
        apiProxy.updateUserCollectionItem(userCollectionItem);
    }

    @Override
    public void deleteUserCollectionFile(String fileId) {
        apiProxy.deleteUserCollectionItem(fileId);
    }

    @Override
    public void moveUserCollectionFile(FileItemToMove fileItemToMove) {
        apiProxy.moveUserCollectionFile(fileItemToMove);
    }

    /**
     * The item is flagged to create a share link and uploaded alone. This listener reports
     * progress and failure only; success produces no notification here.
     */
    @Override
    public void createShareLinkAndUploadFile(final FileItemToUpload fileItemToUpload) {
        final List<FileItemToUpload> fileItemsToUpload = new ArrayList<>();
        fileItemToUpload.setCreateShareLink(true);
        fileItemsToUpload.add(fileItemToUpload);
        mUploadFilesProxy.uploadFiles(fileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                if (!result) {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkShareLinkCreateError", null, fileItemToUpload, "SdkFileUploadError"));
                }
            }
        });
    }

    /***********/
    /*   API   */
    /***********/

    @Override
    public String lastClientIp() {
        return apiProxy.lastClientIp();
    }

    /*******************/
    /*   Login Logout  */
    /*******************/
    public boolean login() {
        // The rule set is created before the profile is checked, so it exists even when no stored
        // profile is found.
        userLoggedInRuleSet.createNewRuleSet();

        Optional<User> optional = configurationsProxy.getUserProfile();
        boolean userOptional = optional.isPresent();

        // Logs in with the stored email and password, passing true as the third argument, which
        // the interactive login passes as false. Returns whether a stored profile existed, not
        // whether login succeeded.
        if (userOptional) {
            // call the API
            apiProxy.login(optional.get().getEmail(), optional.get().getPassword(), true);
        } else {
            logger.e("No userCredentials on system login", new Throwable("Unauthorized access: No credentials on system login"));
        }
        return userOptional;
    }

    /**
     * Starts a fresh login rule set so that "ApiLoggedIn" is processed when it arrives.
     */
    @Override
    public void login(String userEmail, String userPassword) {
        userLoggedInRuleSet.createNewRuleSet();
        apiProxy.login(userEmail, userPassword, false);
    }

    @Override
    public boolean isLoggedIn() {
        return apiProxy.isLoggedIn();
    }

    /**
     * Prefers the user held by ApiProxy. Otherwise it takes the stored profile and looks up that
     * user in the database. The database copy wins unless it is missing and the profile is a
     * guest, in which case the stored profile is returned. So a non-guest missing from the
     * database yields null, while a guest missing from it yields the stored profile.
     */
    @Override
    public User loggedInUser() {
        User user = apiProxy.getLoggedInUser();
        if (user == null) {
            User responseUser = getInternalUserProfile();
            if (responseUser != null) {
                logger.d("get loggedInUser - user != null with " + responseUser.getUserId());
                User databaseUser = mainDatabaseProxy.getCurrentUser(responseUser.getUserId());
                if (databaseUser != null || !responseUser.isGuest()) {
                    user = databaseUser;
                    logger.d("get loggedInUser - db with: " + databaseUser);
                } else {
                    user = responseUser;
                    logger.d("get loggedInUser db null -> fallback with: " + responseUser);
                }
            } else {
                logger.d("get loggedInUser - no internal user profile ");
            }
        }
        return user;
    }

    /**
     * Skips both ApiProxy and the database and returns the stored configuration profile, or null.
     */
    public User fallbackLoggedInUser() {
        return getInternalUserProfile();
    }

    /**
     * Tolerates both a null Optional and an absent value, returning null in either case.
     */
    private User getInternalUserProfile() {
        User user = null;
        Optional<User> optionalUser = configurationsProxy.getUserProfile();
        if (optionalUser != null && optionalUser.isPresent()) {
            user = optionalUser.get();
        }
        return user;
    }

    @Override
    public boolean isUserLoggedInAndVerified() {
        return apiProxy.isUserLoggedInAndVerified();
    }

    /**
     * Tears down in dependency order. The connection and loaders stop first so no new work starts;
     * searches and network calls are cancelled; the session stops; in-memory groups, queues and
     * the chat proxy are dropped; then credentials, the profile, the databases and the caches are
     * wiped. "SdkUserLoggedOut" goes out last, once everything is cleared.
     */
    @Override
    public void logout() {
        // Disconnecting first means the state machine is on SILENCE before groups and credentials
        // disappear.
        groupsStateMachine.fullyDisconnectWithNoAction();
        appDataLoadModule.logout();
        mediaProxy.stopCurrentPlayingMedia();
        mediaProxy.dropChannelForGroup(GroupId.SILENCE);
        stopMyGroupsSearch();
        stopUsersSearch();
        stopLocationsSearch();
        apiProxy.getNetworkRetryModule().cancelAllCalls();
        sessionProxy.stopOnLogout();
        // Only the records are removed; the link-extraction calls themselves are not cancelled by
        // this line.
        extractLinksCalls.clear();
        ApiUtil.cancelOperation(emailExistenceCall, "emailExistenceCall", logger);
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
        ApiUtil.cancelOperation(updateBotCall, "updateBotCall", logger);
        ApiUtil.cancelOperation(createAssistantStatCall, "createAssistantStatCall", logger);
        // Both group maps are cleared in one locked section, so no reader sees one cleared and the
        // other still filled.
        groupsAccessLock.lock();
        groupsDictionary.clear();
        tempGroupsDictionary.clear();
        groupsAccessLock.unlock();
        groupChatModulesRefreshQueue.clear();
        groupUserAddedToQueue.clear();
        // Swapping in null before disconnecting means that concurrent readers see no chat proxy
        // while the old one is shutting down.
        XMPPChatProxy previousChatProxy = mXMPPChatProxy.getAndSet(null);
        if (previousChatProxy != null) {
            previousChatProxy.disconnectAndReset();
        }
        // Removes the chat proxy's facade registration too, since createChatProxy registers a new
        // one on the next login.
        getFacade().removeProxy("XMPPChatProxy");
        getMissedCallsModule().resetLastSeenOnlineDates();
        getMissedChatMessagesModule().resetMissedMessagesMetadatas();
        userNotificationsProxy.unregisterForPushNotifications();
        apiProxy.clearCredentials();
        configurationsProxy.clearUserProfile();
        mainDatabaseProxy.clear(true);
        chatDatabaseProxy.clear(true);
        picturesCacheProxy.reset();
        sharePhotosProxy.clearDownloadedPhotosFromDisk();
        contentDownloader.clearDownloadedThumbnailsFromDisk();
        // The mic is turned back on so a later session does not inherit the previous user's mute.
        mediaProxy.setMicEnabled(true);
        mediaProxy.stopManagingChannels();
        // The notification type "SdkUserLoggedOutType" lets listeners distinguish it; the body is
        // null.
        sendNotification("SdkUserLoggedOut", null, "SdkUserLoggedOutType");
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void sendDeleteUserToken() {
        this.apiProxy.sendDeleteUserToken();
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void deleteUserWithToken(String token) {
        this.apiProxy.deleteUserWithToken(token);
    }

    /**
     * Writes an expired token into the credentials store; the name says the effect is seen after a
     * restart.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void expireTokenAfterRestart() {
        this.apiProxy.getCredentials().writeExpiredToken();
    }

    /**
     * Expires the token, then replaces the stored password and the second value passed to
     * setXTokenAndUser with fixed placeholder strings. The email, X token, its expiration and the
     * stored user are kept.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void setBadCredentials() {
        expireTokenAfterRestart();
        CredentialsStore credentialsStore = this.apiProxy.getCredentials();
        credentialsStore.setEmailAndPassword(credentialsStore.getEmail(), "____");
        credentialsStore.setXTokenAndUser(credentialsStore.getXToken(), "badtoken9999", credentialsStore.getXTokenExpiration(), credentialsStore.getUser());
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public String getLoggedInUserToken() {
        return this.apiProxy.getCredentials().getXToken();
    }

    /**
     * Linear scan by group id. The first match is removed from the caller's list, which must
     * therefore be mutable, and returned; no match returns null and leaves the list unchanged.
     */
    public SdkGroup findAndRemoveSdkGroup(GroupId groupId, List<SdkGroup> sdkGroups) {
        int size = sdkGroups.size();
        for (int i = 0; i < size; i++) {
            SdkGroup sg = sdkGroups.get(i);
            if (sg.getGroup().getGroupId().equals(groupId)) {
                sdkGroups.remove(i);
                return sg;
            }
        }
        return null;
    }

    /**
     * Builds the client's group list from memory. It snapshots the groups under the lock, sorts
     * them, drops SILENCE and picks the top group. The connection state is then fetched
     * asynchronously, and the listener is called on the main looper once it arrives.
     */
    private void createLocalDump(final ISdkProxy.onSdkGroupsDumpReceivedListener listener, final String finalLogString) {
        logger.d("createLocalDump called");
        groupsAccessLock.lock();
        ArrayList array = new ArrayList(groupsDictionary.values());
        groupsAccessLock.unlock();
        List<SdkGroup> sortedGroupsArray = SdkGroup.sortedGroups(array);
        SdkGroup topGroup = SdkGroup.SILENCE;
        SdkGroup topGroupDummy = null;
        // SILENCE is only ever used as the top group, so it must not appear in the list itself.
        sortedGroupsArray.remove(topGroup);
        final SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
        // Top group choice: the connected group when there is one; otherwise the group of a queued
        // CONNECT event, so a connect that waits for the session still shows on top. If neither is
        // found, SILENCE stays.
        GroupId groupId = getGroupsStateMachine().getGroupId();
        if (GroupId.SILENCE.equals(groupId)) {
            GroupId userEventGroupId = connectUserEventGroupIdInQueue();
            if (userEventGroupId != null) {
                topGroupDummy = findAndRemoveSdkGroup(userEventGroupId, sortedGroupsArray);
            }
        } else {
            topGroupDummy = findAndRemoveSdkGroup(groupId, sortedGroupsArray);
        }
        if (topGroupDummy != null) {
            topGroup = topGroupDummy;
        }
        missedCallsModule.configureMissedCallStateInGroups(sortedGroupsArray);
        // Missed-call flags are set for the list, but the top group is always reported without a
        // missed call.
        topGroup.getGroup().setCurrentUserMissedCall(false);
        groupsUpdate.setGroups(sortedGroupsArray);
        groupsUpdate.setTopGroup(topGroup);
        logger.d("createLocalDump- : before getCurrentConnectionState");
        getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

            @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
            public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                Group.ConnectionState stateToBeSent;
                SdkProxy.this.logger.d("createLocalDump- : onConnectionStateReceived connectionState");
                stateToBeSent = connectionState;
                groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                // A real group on top while the machine says disconnected or disconnecting is
                // reported as SERVER_CONNECTING. This covers a queued connect that has not reached
                // the state machine yet.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && !groupsUpdate.getTopGroup().isSilenceGroup()) {
                    stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                }
                // With SILENCE on top, pending session start data means a connection is about to
                // start. Its target group is moved to the top, and the mic is turned off if that
                // group requires joining muted. A target group not in the list (not loaded yet)
                // leaves SILENCE on top and the state as it is.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && groupsUpdate.getTopGroup().isSilenceGroup()) {
                    SessionProxy sessionProxy = (SessionProxy) getFacade().retrieveProxy("SessionProxy");
                    SdkGroup topGroup = sessionProxy.getSessionStartData() != null ? SdkProxy.this.findAndRemoveSdkGroup(sessionProxy.getSessionStartData().getConnectToGroupId(), sortedGroupsArray) : null;
                    if (topGroup != null) {
                        stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                        topGroup.getGroup().setCurrentUserMissedCall(false);
                        groupsUpdate.setGroups(sortedGroupsArray);
                        groupsUpdate.setTopGroup(topGroup);
                        if (topGroup.getGroup().getUserJoinsAsMutedState() == Group.UserJoinsInMuteState.MUTED_STATE) {
                            SdkProxy.this.setMicEnabled(false);
                            groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                        }
                    }
                }
                // The remaining timer values are read from the state machine at callback time, not
                // when the dump began.
                groupsUpdate.setConnectionState(stateToBeSent);
                groupsUpdate.setStateTransitionReason(reason);
                groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                // With a null listener the update is built and dropped. The log line is written
                // only when a log string was supplied.
                if (listener != null) {
                    if (finalLogString != null) {
                        SdkProxy.this.logger.i(finalLogString);
                    }
                    SdkProxy.this.logger.d("createLocalDump- : call onGroupsDumpReceived with online = " + groupsUpdate.getTopGroup());
                    listener.onGroupsDumpReceived(groupsUpdate);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Hands the dump to the caller's listener on the main thread instead of sending a
     * notification.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void sdkGroupsLocalDump(ISdkProxy.onSdkGroupsDumpReceivedListener listener) {
        createLocalDump(listener, "-groups update for client in listener - sdkGroupsLocalDump-");
    }

    /**
     * Sends the dump as "SdkGroupListReceived" with its action type; passing null as the log
     * string skips the extra info log.
     */
    public void sendGroupsLocalDump() {
        createLocalDump(new ISdkProxy.onSdkGroupsDumpReceivedListener() {

            @Override // com.belravan.client.sdk.ISdkProxy.onSdkGroupsDumpReceivedListener
            public void onGroupsDumpReceived(SdkGroupsUpdate groupsUpdate) {
                SdkProxy.this.logger.i("-groups update for client in SDK_GROUP_LIST_RECEIVED - (sendGroupsLocalDump) with group at top: " + groupsUpdate.getTopGroup());
                SdkProxy.this.getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
            }
        }, null);
    }

    /**
     * Runs only while the system is running, and acts only when the state machine reports
     * disconnected or disconnecting. The target group must be known and have at least one online
     * user.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void sendGroupsDumpNotificationWithConnectedGroup(final GroupId connectToGroupId) {
        if (systemIsRunning()) {
            getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

                @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
                public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                    if (connectionState == Group.ConnectionState.DISCONNECTED || connectionState == Group.ConnectionState.DISCONNECTING) {
                        Group.ConnectionState stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                        groupsAccessLock.lock();
                        List array = new ArrayList(groupsDictionary.values());
                        groupsAccessLock.unlock();
                        List<SdkGroup> sortedGroupsArray = SdkGroup.sortedGroups(array);
                        sortedGroupsArray.remove(SdkGroup.SILENCE);
                        SdkGroup topGroup = findAndRemoveSdkGroup(connectToGroupId, sortedGroupsArray);
                        if (topGroup != null && topGroup.getOnlineUserIds() != null && topGroup.getOnlineUserIds().size() != 0) {
                            SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
                            groupsUpdate.setGroups(sortedGroupsArray);
                            groupsUpdate.setTopGroup(topGroup);
                            // The mic is muted for a group that requires joining muted even if the
                            // session start data check below then fails and nothing is sent.
                            if (topGroup.getGroup().getUserJoinsAsMutedState() == Group.UserJoinsInMuteState.MUTED_STATE) {
                                SdkProxy.this.setMicEnabled(false);
                            }
                            groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                            groupsUpdate.setConnectionState(stateToBeSent);
                            groupsUpdate.setStateTransitionReason(reason);
                            groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                            groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                            groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                            SessionProxy sessionProxy = (SessionProxy) getFacade().retrieveProxy("SessionProxy");
                            // The pending start data is cleared before connecting, so this path
                            // runs once per startGroupConnectActionAfterFullDump call. The dump
                            // goes out before connectToGroup moves the machine away from SILENCE.
                            if (sessionProxy.getSessionStartData() != null) {
                                sessionProxy.setSessionStartData(null);
                                SdkProxy.this.logger.d("-groups update for client in SDK_GROUP_LIST_RECEIVED --- sendGroupsDumpNotification");
                                getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
                                SdkProxy.this.connectToGroup(new SwitchGroupsActionData(GroupId.SILENCE, connectToGroupId));
                            }
                        }
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Rebuilds memory from the database at start-up. It adds SILENCE, replaces groupsDictionary
     * through updateCurrentGroups without keeping existing entries, and sorts. If the connected
     * group is not in the database, updateCurrentGroups disconnects it.
     */
    public void sdkGroupsDatabaseDumpOnInit() {
        List<SdkGroup> sortedGroupsArray = new ArrayList<>(mainDatabaseProxy.getAllGroupsList(true));
        sortedGroupsArray.add(SdkGroup.SILENCE);
        List<SdkGroup> sortedGroupsArray2 = updateCurrentGroups(sortedGroupsArray, false, true);
        sortedGroupsArray2.remove(SdkGroup.SILENCE);
        // Limits the dump to one page. For example, 45 stored groups with a page size of 20 sends
        // the first 20. Because the top group is searched only in this page, a connected group at
        // position 30 is not found and SILENCE is shown on top.
        List<SdkGroup> sortedGroupsArray3 = sortedGroupsArray2.subList(0, Math.min(sortedGroupsArray2.size(), configurationsProxy.getGroupListPageSize()));
        final SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
        GroupId groupId = getGroupsStateMachine().getGroupId();
        SdkGroup topGroup = null;
        if (GroupId.SILENCE.equals(groupId)) {
            GroupId userEventGroupId = connectUserEventGroupIdInQueue();
            if (userEventGroupId != null) {
                topGroup = findAndRemoveSdkGroup(userEventGroupId, sortedGroupsArray3);
            }
        } else {
            topGroup = findAndRemoveSdkGroup(groupId, sortedGroupsArray3);
        }
        if (topGroup == null) {
            topGroup = SdkGroup.SILENCE;
        }
        missedCallsModule.configureMissedCallStateInGroups(sortedGroupsArray3);
        topGroup.getGroup().setCurrentUserMissedCall(false);
        groupsUpdate.setGroups(sortedGroupsArray3);
        groupsUpdate.setTopGroup(topGroup);
        getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

            @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
            public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                Group.ConnectionState stateToBeSent;
                stateToBeSent = connectionState;
                // Same state mapping as createLocalDump, without its pending session-start
                // handling.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && !groupsUpdate.getTopGroup().isSilenceGroup()) {
                    stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                }
                groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                groupsUpdate.setConnectionState(stateToBeSent);
                groupsUpdate.setStateTransitionReason(reason);
                groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                SdkProxy.this.logger.d("-groups update for client in SDK_GROUP_LIST_RECEIVED --- sdkGroupsDatabaseDumpOnInit");
                getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Marks the request as a next-page load and passes the pages already loaded as the skip value.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void listNextGroupsPage(ISdkProxy.OperationTriggerType operationTriggerType, int alreadyPagesNumber) {
        listGroups(operationTriggerType, false, true, alreadyPagesNumber);
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void listGroups(ISdkProxy.OperationTriggerType operationTriggerType, boolean showsProgressIndicator) {
        listGroups(operationTriggerType, showsProgressIndicator, false, 0);
    }

    /**
     * Internal-info triggers are rejected with a RuntimeException. A full refresh reloads enough
     * pages to cover the groups already in memory, counted without SILENCE. For example, 45 groups
     * with a page size of 20 gives ceil(2.25) = 3 pages. An empty dictionary or a next-page load
     * gives 1.
     */
    public void listGroups(ISdkProxy.OperationTriggerType operationTriggerType, boolean showsProgressIndicator, boolean nextPageLoad, int alreadyPagesNumber) {
        logger.d("SdkProxy.listGroups called with skip = " + alreadyPagesNumber);
        if (operationTriggerType == ISdkProxy.OperationTriggerType.INTERNAL_INFO_TRIGGER) {
            throw new RuntimeException("internal_info trigger is not supported");
        }
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(operationTriggerType);
        loadInfo.setShowsProgressIndicator(showsProgressIndicator);
        boolean containsSilence = groupsDictionary.containsKey(GroupId.SILENCE);
        int groupsNumber;
        if (containsSilence) {
            groupsNumber = groupsDictionary.size() - 1;
        } else {
            groupsNumber = groupsDictionary.size();
        }
        loadInfo.setLoadPagesNumber(groupsNumber > 0 && !nextPageLoad ? (int) Math.ceil((float) groupsNumber / configurationsProxy.getGroupListPageSize()) : 1);
        loadInfo.setSkipGroupsNumber(alreadyPagesNumber);
        loadInfo.setIsNextPageLoad(nextPageLoad);
        boolean isBlocked = sessionProxy.isBlockedForExternalEvents();
        // A first-page load (skip 0 or less) always proceeds to the blocked check. A later page
        // needs an unblocked session with an established connection; otherwise a pagination error
        // is posted instead.
        if (alreadyPagesNumber <= 0 || (!isBlocked && sdkServiceConnectionState() == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED)) {
            logger.d("SdkProxy.listGroups isBlocked for events = " + isBlocked);
            // While blocked, only manual refreshes are kept: the list mediator shows progress and
            // the load info is queued for processUserEvents. System or other triggers are dropped
            // without notice.
            if (isBlocked) {
                if (operationTriggerType == ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER) {
                    ((IProgressMediator) getFacade().retrieveMediator("GroupsListMediator")).actionInProgress(null);
                    logger.d("SdkProxy.listGroups add REFRESH_LIST_GROUPS to queue of events");
                    queueUserEvent(UserEventType.REFRESH_LIST_GROUPS, new ImmutableList.Builder().add((Object) loadInfo).build());
                    return;
                }
                return;
            }
            listGroupsWithLoadInfo(loadInfo, false);
            return;
        }
        processAsyncInMainThread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                SdkProxy.this.logger.d("SdkProxy.listGroups pagination error and wasBlocked" + isBlocked);
                SdkProxy.this.sendNotification("SdkGroupListPaginationError");
            }
        });
    }

    /**
     * Any list in progress is cancelled first. A fresh (non-paging) load also cancels the public
     * explore list. The full-dump flag selects sendRequestForListWithLoadInfo; otherwise the new
     * rule set uses retrieveListOfGroupsWithLoadInfo.
     */
    public void listGroupsWithLoadInfo(GroupsListLoadInfo groupsLoadInfo, boolean fullDump) {
        cancelCurrentListingGroups();
        if (!groupsLoadInfo.isNextPageLoad()) {
            cancelListingPublicGroups();
        }
        ListGroupsRuleSet ruleSet = this.groupsListRuleSet.createNewRuleSet();
        if (fullDump) {
            ruleSet.sendRequestForListWithLoadInfo(groupsLoadInfo);
        } else {
            ruleSet.retrieveListOfGroupsWithLoadInfo(groupsLoadInfo);
        }
    }

    /**
     * Clears any running explore-section rule set, so only the newest request's result is handled.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void listPublicGroupsInExploreSection() {
        cancelListingPublicGroups();
        this.publicGroupsListRuleSet.createNewRuleSet().retrievePublicGroupsForExploreSection();
    }

    public void cancelCurrentListingGroups() {
        this.groupsListRuleSet.clearCurrentRuleSet();
    }

    private void cancelListingPublicGroups() {
        this.publicGroupsListRuleSet.clearCurrentRuleSet();
    }

    /**
     * Bypasses the rule sets and calls the API directly. Pages needed are ceil(rowsLimit / page
     * size); for example, 50 rows with a page size of 20 gives 3 pages, while 0 or less gives 1.
     * pagesNumber is passed as the skip value.
     */
    @Override // com.belravan.client.sdk.ISdkProxy
    public void listGroups(Group.Filter filter, int rowsLimit, int pagesNumber) {
        GroupsListLoadInfo groupsLoadInfo = new GroupsListLoadInfo();
        groupsLoadInfo.setTriggerType(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsLoadInfo.setShowsProgressIndicator(false);
        if (rowsLimit > 0) {
            groupsLoadInfo.setLoadPagesNumber((int) Math.ceil((float) rowsLimit / configurationsProxy.getGroupListPageSize()));
        } else {
            groupsLoadInfo.setLoadPagesNumber(1);
        }
        groupsLoadInfo.setSkipGroupsNumber(pagesNumber);
        this.apiProxy.listGroups(groupsLoadInfo, filter);
    }

    // --- Methods that directly operate on SDK internal state

    /**
     * Update the currently connected group info:
     * adds current user to online user ids if not already present
     *
     * @param connectedGroupId the id of the connected group
     */
    public synchronized void updateConnectedGroup(
            final GroupId connectedGroupId, final Map<String, Object> info) {

        // Needs a non-null id, the group in memory (known or temporary), a logged-in user and a
        // current session. Its own session is added to or refreshed in the online list, and its
        // session state is created if missing with mute taken from the mic.
        Preconditions.checkNotNull(connectedGroupId,
                "SdkProxy.updateConnectedGroup connectedGroupId must be non-null");

        // The group is available in memory and in field currentGroups?
        SdkGroup sdkGroup = currentGroupInfoById(connectedGroupId);
        Preconditions.checkNotNull(sdkGroup,
                "SdkProxy must have connected group " + sdkGroup.getGroup().getName() +
                        " (" + connectedGroupId + ")");

        // Get online user ids of the group if any
        List<OnlineUserId> onlineUserIds = new ArrayList<>(sdkGroup.getOnlineUserIds());

        // Add connected user id to online user ids list
        User loggedInUser = loggedInUser();
        UserId currentUserId = loggedInUser.getUserId();

        // create online user id for the current user
        OnlineUserId userIdToOnlineUserId = new OnlineUserId();
        userIdToOnlineUserId.setIdentifier(currentUserId.getIdentifier());

        // The info map supplies the optional connection details. Missing keys give null, and each
        // null leaves the matching group field unchanged.
        DateTime userLastConnectedAt = (DateTime) info.get("userLastConnectedAt");
        DateTime groupLastOnlineAt = (DateTime) info.get("groupLastOnlineAt");
        OnlineUserSessionInfo lastInitiatorDetails =
                (OnlineUserSessionInfo) info.get("lastInitiatorDetails");

        // find index of current user id in online user ids list
        int indexOfCurrentUserInList = onlineUserIds.indexOf(userIdToOnlineUserId);

        Session session = sessionProxy.getSession();

        // The current user is not yet online: a new entry carrying this connection date and
        // session id is appended. Otherwise the existing entry's date is refreshed for this
        // session.
        if (indexOfCurrentUserInList == -1) {
            // not present, set connected date and add it
            userIdToOnlineUserId.updateConnectedDate(userLastConnectedAt, session.getIdentifier());

            onlineUserIds.add(userIdToOnlineUserId);
        } else {
            // present, update connected date of the existing entry
            OnlineUserId onlineUserId = onlineUserIds.get(indexOfCurrentUserInList);
            onlineUserId.updateConnectedDate(userLastConnectedAt, session.getIdentifier());
        }

        // Set updated list of online user ids
        sdkGroup.setOnlineUserIds(onlineUserIds);

        // update user state info in group info
        GroupUserState curUserState = sdkGroup.getUsersStates().get(currentUserId);

        // A default state is used when the group has none for the current user; the session state
        // below is then added to that state object.
        if (curUserState == null) {
            curUserState = GroupUserState.defaultUserState(currentUserId);
        }

        GroupUserSessionState currentUserSessionState =
                curUserState.sessionStateBySessionId(session.getIdentifier());

        // The current session gets a default session state when missing, so every connected
        // session has an entry to mute or unmute.
        if (currentUserSessionState == null) {
            currentUserSessionState =
                    GroupUserSessionState.defaultUserSessionState(session.getIdentifier());
            curUserState.getSessionStates().add(currentUserSessionState);
        }

        // session mute state set to App mic state
        currentUserSessionState.setMuted(!isMicEnabled());

        // Update connected at date also in group.users
        List<User> groupUsers = sdkGroup.getGroup().getUsers();
        // Group users are mapped to their ids to find the current user's position; -1 means the
        // user is not in the member list and no date is set.
        int currentUserIndex = new ArrayList<>(
                Lists.transform(groupUsers, User.GET_USER_ID)).indexOf(loggedInUser.getUserId());

        if (currentUserIndex != -1) {
            User currentUser = groupUsers.get(currentUserIndex);
            currentUser.setLastConnectedAt(userLastConnectedAt);
        }

        if (groupLastOnlineAt != null) {
            sdkGroup.getGroup().setLastOnlineAt(groupLastOnlineAt);
        }

        if (lastInitiatorDetails != null) {
            sdkGroup.getGroup().setLastInitiatorDetails(lastInitiatorDetails);
        }

        Long sortOrder = (Long) info.get("groupSortOrder");

        if (sortOrder != null) {
            sdkGroup.getGroup().setSortOrder(sortOrder);
        }

        List userIdsToCall = (List) info.get("userIdsToCall");

        // Checks the key rather than the value, so the call list is replaced only when the caller
        // included "userIdsToCall".
        if (info.containsKey("userIdsToCall")) {
            sdkGroup.getGroup().setUserIdsToCall(new ArrayList<>(userIdsToCall));
        }

        // A group known only as temporary is promoted into the known groups and the client gets a
        // fresh dump. The database is updated in every case.
        if (!groupInfoExistsWithId(connectedGroupId)) {
            updateCurrentGroupsWithGroup(sdkGroup);
            sendGroupsLocalDump();
        }

        // Update database
        mainDatabaseProxy.updateDatabaseWithGroup(sdkGroup);
    }

    /**
     * Update the disconnected group state and notify
     */
    public synchronized void updateDisconnectedGroup(final GroupId disconnectedGroupId) {

        // Reverses updateConnectedGroup for the last active session. The group must be in memory.
        // With no user held by ApiProxy the method returns without changing anything or notifying.
        Preconditions.checkNotNull(disconnectedGroupId,
                "SdkProxy.updateDisconnectedGroup disconnectedGroupId must be non-null");

        SdkGroupUpdate notificationInfo = new SdkGroupUpdate();
        // The group is available in memory and in field currentGroups?
        SdkGroup sdkGroup = currentGroupInfoById(disconnectedGroupId);
        Preconditions.checkNotNull(sdkGroup,
                "SdkProxy must have group " + sdkGroup.getGroup().getName() +
                        " (" + disconnectedGroupId + ")");

        // Get online user ids of the group if any
        List<OnlineUserId> onlineUserIds = new ArrayList<>(sdkGroup.getOnlineUserIds());

        // Reads ApiProxy's user directly, without the database or profile fallbacks that
        // loggedInUser() uses.
        User loggedInUser = apiProxy.getLoggedInUser();

        if (loggedInUser == null) {
            // no logged-in user, end
            return;
        }

        String lastActiveSessionUsed = sessionProxy.getLastActiveSessionIdentifier();

        // Remove current logged-in user id from online user ids list
        int indexOfCurrentUserInList = onlineUserIds.indexOf(loggedInUser.getUserId());

        // The list is a copy but its entries are the group's own objects, so removing the session
        // changes the group's entry even when the list is not set back.
        if (indexOfCurrentUserInList != -1) {
            OnlineUserId onlineUserId = onlineUserIds.get(indexOfCurrentUserInList);
            onlineUserId.removeOnlineSessionBySessionId(lastActiveSessionUsed);

            // The user's entry is dropped only once no sessions remain. A user with two sessions
            // who disconnects one stays online.
            if (onlineUserId.onlineSessionsSize() == 0) {
                // empty list for current user, remove current user
                onlineUserIds.remove(indexOfCurrentUserInList);
                sdkGroup.setOnlineUserIds(onlineUserIds);
            }
        }

        // Update user state info in group info
        GroupUserState curUserState = sdkGroup.getUsersStates().get(loggedInUser.getUserId());

        // The session's state is removed, and the user's call state returns to IDLE once no
        // session states are left.
        if (curUserState != null) {
            curUserState.removeSessionStateBySessionId(lastActiveSessionUsed);

            if (curUserState.getSessionStates().isEmpty()) {
                curUserState.setCallState(GroupUserState.ConnectCallState.IDLE);
            }
        }

        // reset avatar states
        sdkGroup.setAvatarStates(null);

        // If only one user remains online, then group is offline
        if (onlineUserIds.size() == 1) {
            // One remaining online user is not enough to keep the group live. For example, if two
            // were online and the current user leaves, the other user is cleared too and the group
            // is set offline.
            logger.d("-making group offline on disconnect-");
            sdkGroup.setOffline();
            onlineUserIds.clear();
        }

        // Remove balancer info (clear online info)
        if (onlineUserIds.size() == 0) {
            // With nobody online, the balancer info is cleared as well, so prepareCall returns
            // early for this group until new info arrives.
            sdkGroup.setBalancerInfo(null);
        }

        // Update database to reflect removal of current user from online user ids
        mainDatabaseProxy.updateDatabaseWithGroup(sdkGroup);

        // Set group notification info and notify
        notificationInfo.setSdkGroup(sdkGroup);
        // The notification always reports DISCONNECTED with an UNKNOWN reason, whatever caused the
        // disconnect.
        notificationInfo.setConnectionState(Group.ConnectionState.DISCONNECTED);
        notificationInfo.setStateTransitionReason(Group.ConnectionStateTransitionReason.UNKNOWN);

        logger.d("SDK_GROUP_CONNECTION_STATE_UPDATED: send notification with state updated " +
                "and onlineuserids = " + onlineUserIds.size());

        sendNotification("SdkGroupConnectionStateUpdated", notificationInfo);
    }

    /**
     * A temporarily disconnected group is reconnected only when no phone call is active. Chat is
     * started in both cases.
     */
    public void updateCurrentlyConnectedGroupOnSessionEstablished() {
        if (groupsStateMachine.isInTemporaryDisconnectedState(true) && !phoneCallIsOngoing()) {
            // reconnect group state
            groupsStateMachine.reconnect();
        }

        // connect the XMPP chat
        startChatConnection();
    }

    /**
     * Runs when the session stops. A connected group is either fully disconnected (phone call) or
     * put into temporary disconnect (any other reason), and the open sharing session is ended.
     * Uploads, the pending social post and retriable API calls are cancelled whether or not a
     * group was connected.
     */
    public void updateCurrentlyConnectedGroupOnSessionRunStopped(
            final ISessionProxy.SessionEndTransitionReason sessionEndTransitionReason) {

        if (!groupsStateMachine.isInDisconnectedState(true)) {
            // if group was connected (not in disconnected state) then
            // notify group state interruption
            Group.ConnectionStateTransitionReason connectionStateTransitionReason =
                    Group.ConnectionStateTransitionReason.UNKNOWN;

            // Only the phone-call session reason maps to a specific connection reason; every other
            // reason becomes UNKNOWN.
            if (sessionEndTransitionReason == ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION) {
                connectionStateTransitionReason =
                        Group.ConnectionStateTransitionReason.PHONE_CALL_INTERRUPTION;
            }

            // end associated sharing session
            sharingSessionStateMachine.endSessionWithGroupId(sharingSessionStateMachine.getGroupId());

            // A phone call ends the group connection outright, with SILENCE as the next group.
            // Other reasons keep it as a temporary disconnect, which
            // updateCurrentlyConnectedGroupOnSessionEstablished can later reconnect.
            if (connectionStateTransitionReason ==
                    Group.ConnectionStateTransitionReason.PHONE_CALL_INTERRUPTION) {
                disconnectFromGroup(new SwitchGroupsActionData(
                        groupsStateMachine.getGroupId(), GroupId.SILENCE));
            } else {
                groupsStateMachine.sessionTemporaryDisconnected(connectionStateTransitionReason);
            }
        }

        // Cancel video uploads
        cancelUploadingSocialVideos();

        cancelPostSocialFeedItemProcess();

        // Cancel retriable API calls
        apiProxy.cancelRetriableCalls();

        // if interruption is by phone call then chat connection is maintained
        // otherwise disconnect
        if (sessionEndTransitionReason !=
                ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION) {
            logger.d("-stop chat on session run just stopped (no phone call interruption)-");

            // Chat stays up when notifications are still waiting to be delivered: the proxy
            // reconnects instead of disconnecting.
            if (mXMPPChatProxy.get() != null) {
                if (userNotificationsProxy.hasDelayedMessageNotifications()) {
                    // delayed message notifications pending, reconnect instead of disconnecting
                    logger.d("-stop chat on session run just stopped calls reconnect-");
                    mXMPPChatProxy.get().reconnect();
                } else {
                    logger.d("-stop chat on session run just stopped calls disconnect-");
                    mXMPPChatProxy.get().disconnect();
                }
            }
        }

        // Sent at the end, after all cancellations, whatever the reason was.
        sendNotification("SdkUserSessionStoppedProcesses");
    }

    /**
     * Create the user states machines needed for group users
     */
    public void createUserStatesFSMForGroup(GroupId connectedGroupId) {
        // All existing machines are destroyed and rebuilt from the connected group's stored states
        // under userStatesAccessLock. The group must be in memory. The avatar notification is sent
        // after the lock is released.
        SdkGroup connectedSdkGroup;
        userStatesAccessLock.lock();
        try {
            // reset user states FSMs
            resetUserStatesFSMs();

            // Get the connected group SdkGroup object
            connectedSdkGroup = currentGroupInfoById(connectedGroupId);

            // Get users list from group
            List<User> users = new ArrayList<>(connectedSdkGroup.getGroup().getUsers());

            // Create user state FSMs
            Facade facade = getFacade();
            // A group without user states keeps an empty machine map and gets empty avatar states.
            Map<UserId, GroupUserState> groupUsersStates =
                    connectedSdkGroup.getUsersStates();

            if (groupUsersStates != null) {
                User loggedInUser = loggedInUser();
                String currentSessionId = sessionProxy.getSession() != null ?
                        sessionProxy.getSession().getIdentifier() : null;
                boolean userStateFSMCreatedForCurrentSession = false;

                for (User user : users) {
                    GroupUserState userState = groupUsersStates.get(user.getUserId());

                    if (userState != null) {
                        // One machine per stored session. The one whose session id equals the
                        // current session is flagged as the current session. Every machine is
                        // built with update notifications on.
                        if (userState.getSessionStates().size() > 0) {
                            // create a state machine for each user session state
                            for (GroupUserSessionState sessionState : userState.getSessionStates()) {
                                createUserStateFSMForUser(
                                        user.getUserId(), connectedGroupId, sessionState,
                                        userState.getCallState(),
                                        sessionState.getSessionId().equals(currentSessionId), true,
                                        facade);

                                if (!userStateFSMCreatedForCurrentSession &&
                                        sessionState.getSessionId().equals(currentSessionId)) {
                                    userStateFSMCreatedForCurrentSession = true;
                                }
                            }
                        } else if (GroupUserState.isActiveCallState(userState.getCallState())) {
                            // create a state with no session id only
                            // for the other users (not current user)
                            if (!loggedInUser.getUserId().equals(user.getUserId())) {
                                // A user with an active call but no sessions gets a session-less
                                // machine, except the current user, whose current session is
                                // handled below.
                                createUserStateFSMForUser(
                                        user.getUserId(), connectedGroupId, null,
                                        userState.getCallState(),
                                        false, true, facade);
                            }
                        }
                    }
                }

                // The current session always ends up with a machine. If no stored state matched
                // it, one is created with IDLE call state and the mic's mute.
                if (!userStateFSMCreatedForCurrentSession && currentSessionId != null) {
                    // create a user state FSM for the current user current session
                    if (loggedInUser != null) {
                        GroupUserSessionState sessionState = GroupUserSessionState.defaultUserSessionState(currentSessionId);

                        // session mute state set to App mic state
                        sessionState.setMuted(!isMicEnabled());

                        createUserStateFSMForUser(
                                loggedInUser.getUserId(), connectedGroupId, sessionState,
                                GroupUserState.ConnectCallState.IDLE, true, true, facade);
                    }
                }
            }

            // translate user states to avatar states
            connectedSdkGroup.setAvatarStates(translateUserStatesFSMsToAvatarStates());
        } finally {
            userStatesAccessLock.unlock();
        }

        // notify new avatar states
        sendNotification("SdkGroupUsersAvatarsStatesUpdated", connectedSdkGroup);
    }

    // Create user state FSM for userId, groupId, and sessionId
    // If GroupUserSessionState is null, then interpret it as no user session state
    private void createUserStateFSMForUser(
            final UserId userId,
            final GroupId groupId,
            final GroupUserSessionState groupUserSessionState,
            final GroupUserState.ConnectCallState connectCallState,
            final boolean isForCurrentSession,
            final boolean notifyOnUpdate,
            Facade facade) {

        // Callers hold userStatesAccessLock. The user's list is created on first use, and the
        // machine is appended without a duplicate check, so callers look up the session id first.
        List<GroupUserStateFSMProxy> userStateFSMProxies = userStateFSMProxiesMap.get(userId);

        if (userStateFSMProxies == null) {
            // user has no entry in map, create entry
            userStateFSMProxies = new ArrayList<>();
            userStateFSMProxiesMap.put(userId, userStateFSMProxies);
        }

        // add the user state FSM
        userStateFSMProxies.add(
                new GroupUserStateFSMProxy(
                        userId, groupId, groupUserSessionState, connectCallState,
                        isForCurrentSession, notifyOnUpdate, facade));
    }

    /**
     * Invalidate and destroy all user states FSMs
     */
    public void resetUserStatesFSMs() {
        // Every machine is invalidated before the map is cleared; clearing the map alone would
        // leave the machines themselves uninvalidated.
        userStatesAccessLock.lock();

        Collection<List<GroupUserStateFSMProxy>> userStateFSMProxies =
                userStateFSMProxiesMap.values();

        for (List<GroupUserStateFSMProxy> userFSMProxies : userStateFSMProxies) {
            for (GroupUserStateFSMProxy fsmToDelete : userFSMProxies) {
                fsmToDelete.invalidate();
            }
        }

        userStateFSMProxiesMap.clear();

        userStatesAccessLock.unlock();
    }

    /**
     * Refresh user states machines, translate to avatar states
     * @return avatar states
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> refreshUserStatesFromRealtimeForGroup(
            final GroupId groupId,
            final Set<UserId> changedUsers,
            final List<User> users,
            final List<OnlineUserId> onlineUserIds,
            final Map<UserId, GroupUserState> groupUserStates) {

        // search for new update data for each user
        // compare with in memory user group states and update if new data arrived
        // create user states FSM for all new user states
        User currentUser = loggedInUser();
        // Read before the lock is taken, so a session change during the loop is not seen.
        String currentSessionId = sessionProxy.getSession() != null ?
                sessionProxy.getSession().getIdentifier() : null;
        userStatesAccessLock.lock();
        try {
            Facade facade = getFacade();

            for (User user : users) {
                GroupUserState userState = groupUserStates.get(user.getUserId());

                // A user counts as active when they have session states or an active call state.
                // Inactive users go to the else branch at the end.
                if (userState != null && (!userState.getSessionStates().isEmpty() ||
                        GroupUserState.isActiveCallState(userState.getCallState()))) {
                    // there is active user state data
                    // if user has user states FSM entry in map, do sync procedure
                    // if not, create the entry and construct the FSM objects
                    List<GroupUserSessionState> sessionStates = userState.getSessionStates();

                    if (GroupUserState.isActiveCallState(userState.getCallState()) ||
                            !sessionStates.isEmpty()) {
                        List<GroupUserStateFSMProxy> userStateFSMProxies = userStateFSMProxiesMap.get(user.getUserId());

                        boolean isUserStateFSMProxyListNew = false;

                        // A user seen for the first time gets an empty list, and
                        // isUserStateFSMProxyListNew forces a machine for every session below.
                        if (userStateFSMProxies == null) {
                            // user has no entry in map, create entry
                            userStateFSMProxies = new ArrayList<>();
                            userStateFSMProxiesMap.put(user.getUserId(), userStateFSMProxies);
                            isUserStateFSMProxyListNew = true;
                        }

                        if (sessionStates.size() > 0) {
                            // there are user states
                            int emptySessionStateIndex = getUserStateProxyIndexBySessionId(
                                    GroupUserStateFSMProxy.EMPTY_SESSION_ID, userStateFSMProxies);

                            // Once real sessions exist, the session-less machine is invalidated
                            // and removed; removing it first keeps the session lookups below from
                            // matching it.
                            if (emptySessionStateIndex != -1) {
                                // had entry for no session
                                // delete it (will be recreated)
                                userStateFSMProxies.get(emptySessionStateIndex).invalidate();
                                userStateFSMProxies.remove(emptySessionStateIndex);
                            }

                            // create state machine for all users states that are not present in user states FSMs
                            for (GroupUserSessionState sessionState : sessionStates) {
                                GroupUserStateFSMProxy userState1FSMProxy = getUserStateProxyBySessionId(
                                        sessionState.getSessionId(), userStateFSMProxies);

                                // Machines created here notify nothing on update and are not
                                // flagged as the current session, unlike those built in
                                // createUserStatesFSMForGroup.
                                if (isUserStateFSMProxyListNew || userState1FSMProxy == null) {
                                    // user is new (not in this group) create FSM for all
                                    // session ids
                                    // or user is not new, create FSM for this session id
                                    createUserStateFSMForUser(user.getUserId(), groupId, sessionState,
                                            userState.getCallState(), false, false, facade);
                                }
                            }
                        } else if (GroupUserState.isActiveCallState(userState.getCallState())) {
                            // there are no user states but there is a call state active

                            // create a state with no session id only
                            // for the other users (not current user)
                            if (!currentUser.getUserId().equals(user.getUserId())) {
                                GroupUserStateFSMProxy userStateFSMProxy =
                                        getUserStateProxyBySessionId(
                                                GroupUserStateFSMProxy.EMPTY_SESSION_ID,
                                                userStateFSMProxies);
                                // Creates the session-less machine only when it is not already
                                // there, so repeated updates with the same active call do not
                                // stack machines.
                                if (isUserStateFSMProxyListNew || userStateFSMProxy == null) {
                                    createUserStateFSMForUser(
                                            user.getUserId(), groupId, null, userState.getCallState(),
                                            false, false, facade);
                                }
                            }
                        }

                        // The sync pass runs only for users named in changedUsers. Example with
                        // machines for s1, s2 and s3: s1 is online, s2 is offline in a phone call,
                        // s3 is missing and not current. s3 (index 2) is marked, s2 (index 1) is
                        // collected, and because s1 is online the indices [1, 2] are both deleted.
                        if (changedUsers.contains(user.getUserId())) {
                            // clean user states FSMs that need deletion

                            // first pass: if has session id, sessionId not in UserSessionsState (out of sync)
                            // and if current sessionId not reflected in one of the user states FSMs , update one
                            // else mark it for deletion

                            // second pass: delete all user states FSMs marked for deletion
                            List<Integer> userStatesFSMProxiesIndexesToDelete = new ArrayList<>();
                            List<Integer> phoneCallUserStatesFSMProxiesIndexesToDelete = new ArrayList<>();
                            boolean oneOfOtherUserSessionsIsOnline = false;

                            for (int i = 0; i < userStateFSMProxies.size(); i++) {
                                GroupUserStateFSMProxy userStateFSMProxy = userStateFSMProxies.get(i);
                                // A session-less machine only receives the latest call state.
                                if (userStateFSMProxy.isNoSession()) {
                                    userStateFSMProxy.updateStateMachineWithLatestState(
                                            null, false, userState.getCallState());
                                } else {
                                    GroupUserSessionState userSessionState = userState.sessionStateBySessionId(userStateFSMProxy.getSessionId());

                                    if (userSessionState != null) {
                                        boolean isOnline = SdkGroup.isUserSessionOnline(
                                                userStateFSMProxy.getSessionId(),
                                                user.getUserId(), onlineUserIds);
                                        if (isOnline) {
                                            oneOfOtherUserSessionsIsOnline = true;
                                        }

                                        // found corresponding user session for latest user state FSM proxy
                                        // call the FSM method that takes the user state and syncs the FSM
                                        userStateFSMProxy.updateStateMachineWithLatestState(
                                                userSessionState, isOnline,
                                                userState.getCallState());

                                        // An offline session in a phone call is removed only if
                                        // another of the user's sessions is online; otherwise it
                                        // stays, so the phone-call avatar can still show.
                                        if (!isOnline && userSessionState.isInPhoneCall()) {
                                            // collect phone call user sessions that are offline
                                            // at the end, if one user session is online, delete these indexes
                                            phoneCallUserStatesFSMProxiesIndexesToDelete.add(i);
                                        }
                                    } else {
                                        // A session missing from the update is kept if it is the
                                        // current session. A machine flagged for the current
                                        // session but holding an older id is moved to the new id.
                                        // Any other machine is marked for deletion.
                                        if (!userStateFSMProxy.getSessionId().equals(currentSessionId)) {
                                            if (userStateFSMProxy.isForCurrentSession()) {
                                                userStateFSMProxy.updateCurrentSessionId(currentSessionId);
                                            } else {
                                                // a user session state FSM that is out of sync
                                                // record it, delete it later
                                                userStatesFSMProxiesIndexesToDelete.add(i);
                                            }
                                        }
                                    }
                                }
                            }

                            if (oneOfOtherUserSessionsIsOnline && phoneCallUserStatesFSMProxiesIndexesToDelete.size() > 0) {
                                // also delete the offline phone call user states FSMs proxies
                                // since one of the user sessions is online
                                userStatesFSMProxiesIndexesToDelete.addAll(phoneCallUserStatesFSMProxiesIndexesToDelete);
                                // Sorting the merged lists keeps the indices in ascending order,
                                // so the reverse loop below removes from the end and the lower
                                // indices stay valid.
                                Collections.sort(userStatesFSMProxiesIndexesToDelete);
                            }

                            // delete marked indexes from list
                            for (int i = userStatesFSMProxiesIndexesToDelete.size() - 1; i >= 0; i--) {
                                int indexOfFSMProxyToDelete = userStatesFSMProxiesIndexesToDelete.get(i);

                                // delete user state FSM proxy
                                userStateFSMProxies.get(indexOfFSMProxyToDelete).invalidate();
                                userStateFSMProxies.remove(indexOfFSMProxyToDelete);
                            }
                        }
                    }
                } else {
                    // there is no user states for this user
                    // for the current user, update the current session FSM and invalidate others
                    // otherwise remove the list with user id entry
                    if (currentUser.getUserId().equals(user.getUserId())) {
                        // The current user has no active data. Machines for the current session
                        // follow the new session id, and the others are invalidated; the user's
                        // entry stays in the map.
                        List<GroupUserStateFSMProxy> userStateFSMProxies =
                                userStateFSMProxiesMap.get(user.getUserId());

                        if (userStateFSMProxies != null) {
                            for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxies) {
                                if (userStateFSMProxy.isForCurrentSession()) {
                                    userStateFSMProxy.updateCurrentSessionId(currentSessionId);
                                } else {
                                    userStateFSMProxy.invalidate();
                                }
                            }
                        }
                    } else {
                        // delete all remaining user states FSMs proxies
                        List<GroupUserStateFSMProxy> userStateFSMProxies =
                                userStateFSMProxiesMap.get(user.getUserId());

                        // Any other inactive user loses every machine and its map entry.
                        if (userStateFSMProxies != null) {
                            for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxies) {
                                userStateFSMProxy.invalidate();
                            }

                            userStateFSMProxiesMap.remove(user.getUserId());
                        }
                    }
                }
            }
        } finally {
            userStatesAccessLock.unlock();
        }

        // Computed after the lock is released; translateUserStatesFSMsToAvatarStates takes the
        // lock itself.
        return translateUserStatesFSMsToAvatarStates();
    }

    private GroupUserStateFSMProxy getUserStateProxyBySessionId(
            String sessionId, List<GroupUserStateFSMProxy> userStateFSMProxies) {
        int userStateProxyIndex = getUserStateProxyIndexBySessionId(sessionId, userStateFSMProxies);

        if (userStateProxyIndex != -1) {
            return userStateFSMProxies.get(userStateProxyIndex);
        }

        return null;
    }

    /**
     * A null session id never matches and returns -1. Session-less machines are found by passing
     * GroupUserStateFSMProxy.EMPTY_SESSION_ID, the value they report as their session id.
     */
    private int getUserStateProxyIndexBySessionId(
            String sessionId, List<GroupUserStateFSMProxy> userStateFSMProxies) {
        int userStateProxyIndex = -1;

        if (sessionId == null) {
            return userStateProxyIndex;
        }

        for (int i = 0; i < userStateFSMProxies.size(); i++) {
            GroupUserStateFSMProxy userStateFSMProxy = userStateFSMProxies.get(i);

            if (userStateFSMProxy.getSessionId().equals(sessionId)) {
                // found the user state in list
                userStateProxyIndex = i;
                break;
            }
        }

        return userStateProxyIndex;
    }

    /**
     * Transform the user states in FSMs to avatar states
     *
     * @return Map of UserId to avatars states
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> translateUserStatesFSMsToAvatarStates() {
        // The logged-in user and the current session id are read once and passed to each per-user
        // translation, so the whole map uses the same context.
        userStatesAccessLock.lock();
        try {
            Map<UserId, List<ConnectionAvatarSessionState>> avatarStates = null;
            User loggedInUser = loggedInUser();
            String currentSessionId =
                    sessionProxy.getSession() != null ?
                            sessionProxy.getSession().getIdentifier() : null;
            avatarStates = new HashMap<>();

            for (Map.Entry<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesEntry :
                    userStateFSMProxiesMap.entrySet()) {

                UserId userId = userStateFSMProxiesEntry.getKey();

                // The per-user list depends only on the user id, so the map ends with one entry
                // per user. A user whose machine list is empty gets no entry, because the inner
                // loop never runs.
                for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxiesEntry.getValue()) {
                    List<ConnectionAvatarSessionState> userAvatarStates =
                            translateUserStatesFSMToAvatarStatesForUser(
                                    userId, loggedInUser, currentSessionId);
                    avatarStates.put(userId, userAvatarStates);
                }
            }

            return avatarStates;
        } finally {
            userStatesAccessLock.unlock();
        }
    }

    /**
     * Transform the updated user in FSMs states to avatar states
     */
    public void translateAndUpdateAvatarStatesForUser(
            final UserId userId, final SdkGroup sdkGroup) {

        // The group's avatar map is created if missing, and only this user's entry is replaced;
        // the other users keep their previous avatar states.
        userStatesAccessLock.lock();
        try {
            // get available current avatar states
            if (sdkGroup.getAvatarStates() == null) {
                sdkGroup.setAvatarStates(new HashMap<UserId, List<ConnectionAvatarSessionState>>());
            }

            Map<UserId, List<ConnectionAvatarSessionState>> makerAvatarStates =
                    sdkGroup.getAvatarStates();
            List<ConnectionAvatarSessionState> updatedUserAvatarStates =
                    translateUserStatesFSMToAvatarStatesForUser(userId, null, null);

            // update avatar states with the new found data
            makerAvatarStates.put(userId, updatedUserAvatarStates);
        } finally {
            userStatesAccessLock.unlock();
        }
    }

    /**
     * A null user falls back to the logged-in user and a null session id to the current session.
     * The map must contain an entry for userId. The current user and other users follow different
     * display rules.
     */
    private List<ConnectionAvatarSessionState> translateUserStatesFSMToAvatarStatesForUser(UserId userId,
                                                                                           User user,
                                                                                           String currentSessionId) {
        if (user == null) {
            user = loggedInUser();
        }
        if (currentSessionId == null) {
            if (sessionProxy.getSession() != null) {
                currentSessionId = sessionProxy.getSession().getIdentifier();
            } else {
                currentSessionId = null;
            }
        }
        List<GroupUserStateFSMProxy> userStateProxies = userStateFSMProxiesMap.get(userId);
        List<ConnectionAvatarSessionState> avatarStates = new ArrayList<>();
        if (user.getUserId().equals(userId)) {
            // own sessions: the current one is always shown as online or muted, the others only while online or muted
            for (GroupUserStateFSMProxy proxy : userStateProxies) {
                ConnectionAvatarSessionState avatarState = new ConnectionAvatarSessionState(proxy.getSessionId());
                // The current session is always shown. Any state other than ONLINE or MUTED, for
                // example RINGING, is shown as ONLINE, and the entry is flagged as the current
                // user's session.
                if (currentSessionId != null && currentSessionId.equals(proxy.getSessionId())) {
                    avatarState.setState(proxy.getUserAvatarState());
                    if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                            && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                        avatarState.setState(GroupUserState.AvatarState.ONLINE);
                    }
                    avatarState.setForCurrentUserSession(true);
                    avatarStates.add(avatarState);
                    continue;
                }
                avatarState.setState(proxy.getUserAvatarState());
                if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                        && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                    continue;
                }
                avatarStates.add(avatarState);
            }
        } else {
            boolean anyOnline = false;
            boolean anyRinging = false;
            boolean anyMissedCall = false;
            boolean anyInPhoneCall = false;
            // The first pass records which non-online states are present, so the filter below can
            // choose the single entry to keep.
            for (GroupUserStateFSMProxy proxy : userStateProxies) {
                ConnectionAvatarSessionState avatarState = new ConnectionAvatarSessionState(proxy.getSessionId());
                avatarState.setState(proxy.getUserAvatarState());
                if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                        && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                    if (avatarState.getState() == GroupUserState.AvatarState.RINGING) {
                        anyRinging = true;
                    } else if (avatarState.getState() == GroupUserState.AvatarState.MISSED_CALL) {
                        anyMissedCall = true;
                    } else if (avatarState.getState() == GroupUserState.AvatarState.IN_PHONE_CALL) {
                        anyInPhoneCall = true;
                    }
                } else {
                    anyOnline = true;
                }
                avatarStates.add(avatarState);
            }
            final boolean isAnyOnlineState = anyOnline;
            final boolean isAnyRingingState = anyRinging;
            final boolean isAnyMissedCallState = anyMissedCall;
            final boolean isAnyInPhoneCallState = anyInPhoneCall;
            // other users: keep every online or muted session; otherwise keep a single combined session,
            // preferring ringing, then missed call, then in phone call, then the first one
            avatarStates = new ArrayList<>(Collections2.filter(avatarStates, new Predicate<ConnectionAvatarSessionState>() {
                private boolean stop = false;

                @Override
                public boolean apply(ConnectionAvatarSessionState sessionState) {
                    if (sessionState == null) {
                        return false;
                    }
                    GroupUserState.AvatarState state = sessionState.getState();
                    if (isAnyOnlineState) {
                        return state == GroupUserState.AvatarState.ONLINE || state == GroupUserState.AvatarState.MUTED;
                    }
                    if (isAnyRingingState) {
                        if (!stop && state == GroupUserState.AvatarState.RINGING) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (isAnyMissedCallState) {
                        if (!stop && state == GroupUserState.AvatarState.MISSED_CALL) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (isAnyInPhoneCallState) {
                        if (!stop && state == GroupUserState.AvatarState.IN_PHONE_CALL) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (!stop) {
                        sessionState.setCombined(true);
                        stop = true;
                        return true;
                    }
                    return false;
                }
            }));
        }
        return avatarStates;
    }

    /**
     * Every user with a state is treated as changed, so the full sync pass runs for each of them.
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> updateUserStatesFSMsWithNewTopGroupInfo(SdkGroup group) {
        Set<UserId> userIds = group.getUsersStates().keySet();
        return refreshUserStatesFromRealtimeForGroup(group.getGroup().getGroupId(), userIds, group.getGroup().getUsers(),
                group.getOnlineUserIds(), group.getUsersStates());
    }

    /**
     * Handled exactly like a new top group; transient users get no separate treatment.
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> updateUserStatesFSMsWithTransientUsersInfoInGroup(SdkGroup group) {
        return updateUserStatesFSMsWithNewTopGroupInfo(group);
    }

    /**
     * Looks among the current user's machines for the one matching the session and passes the
     * state and force flag to it; no matching machine means nothing happens.
     */
    public void updateCurrentUserStateInConnectedGroupWithState(GroupUserSessionState sessionState, boolean force) {
        User user = loggedInUser();
        if (user != null) {
            GroupUserStateFSMProxy userStateProxy = getUserStateProxyBySessionId(sessionState.getSessionId(),
                    userStateFSMProxiesMap.get(user.getUserId()));
            if (userStateProxy != null) {
                userStateProxy.updateCurrentUserStateMachineWithState(sessionState, force);
            }
        }
    }

    /**
     * With keepExisting false the map is replaced by a new one; the temporary map only loses the
     * ids that are now known. If the connected group is not among the known groups afterwards, it
     * is fully disconnected. The returned list is sorted only when requested.
     */
    public List<SdkGroup> updateCurrentGroups(List<SdkGroup> groups, boolean keepExisting, boolean sort) {
        groupsAccessLock.lock();
        try {
            if (groupsDictionary == null || !keepExisting) {
                groupsDictionary = new HashMap<>();
            }
            for (SdkGroup group : groups) {
                groupsDictionary.put(group.getGroup().getGroupId(), group);
                tempGroupsDictionary.remove(group.getGroup().getGroupId());
            }
            // the connected group is no longer known: drop the connection
            if (!groupsStateMachine.getGroupId().isSilenceGroupId()
                    && groupsDictionary.get(groupsStateMachine.getGroupId()) == null) {
                groupsStateMachine.fullyDisconnectWithNoAction();
            }
        } finally {
            groupsAccessLock.unlock();
        }
        return sort ? SdkGroup.sortedGroups(groups) : groups;
    }

    /**
     * Puts the group into the known groups and takes it out of the temporary ones; a null group or
     * one without a Group object is ignored.
     */
    public void updateCurrentGroupsWithGroup(SdkGroup group) {
        if (group != null && group.getGroup() != null) {
            groupsAccessLock.lock();
            groupsDictionary.put(group.getGroup().getGroupId(), group);
            tempGroupsDictionary.remove(group.getGroup().getGroupId());
            groupsAccessLock.unlock();
        }
    }

    /**
     * Updates only groups already in the known map, and stores new Group(group) rather than the
     * argument itself. Returns the existing SdkGroup, or null when the group is not known or the
     * argument is null.
     */
    SdkGroup updateExistingSdkGroupWithUpdatedGroupInfo(Group group) {
        if (group != null) {
            groupsAccessLock.lock();
            SdkGroup existingGroup = groupsDictionary.get(group.getGroupId());
            if (existingGroup != null) {
                existingGroup.setGroup(new Group(group));
            }
            groupsAccessLock.unlock();
            return existingGroup;
        }
        return null;
    }

    /**
     * Also searches the temporary groups. A temporary match is updated in place and stays
     * temporary, while a new group is inserted into the known map. The nested lock calls are
     * allowed because groupsAccessLock is reentrant.
     */
    SdkGroup updateOrInsertSdkGroupWithGroupInfo(Group group) {
        if (group != null) {
            groupsAccessLock.lock();
            SdkGroup sdkGroup = currentGroupInfoById(group.getGroupId());
            if (sdkGroup != null) {
                sdkGroup.setGroup(new Group(group));
            } else {
                sdkGroup = new SdkGroup(group);
                updateCurrentGroupsWithGroup(sdkGroup);
            }
            groupsAccessLock.unlock();
            return sdkGroup;
        }
        return null;
    }

    public void updateCurrentGroupsByRemovingGroup(GroupId groupId) {
        if (groupId != null) {
            groupsAccessLock.lock();
            groupsDictionary.remove(groupId);
            tempGroupsDictionary.remove(groupId);
            groupsAccessLock.unlock();
        }
    }

    /**
     * A copy is taken under the lock and SILENCE is removed from the copy, so the missed-calls
     * module never sees the placeholder.
     */
    void updateLastSeenGroupsCameOnlineDates() {
        groupsAccessLock.lock();
        Map<GroupId, SdkGroup> groups = new HashMap<>(groupsDictionary);
        groupsAccessLock.unlock();
        groups.remove(GroupId.SILENCE);
        getMissedCallsModule().updateLastSeenGroupsCameOnlineDates(groups);
    }

    @Override
    public GroupMissedMessagesMetadata getMissedMessagesMetadata(GroupId groupId) {
        return missedChatMessagesModule.getMissedMessagesMetadata(groupId);
    }

    public void updateMissedMessagesMetadataForGroup(GroupId groupId, GroupMissedMessagesMetadata metadata) {
        missedChatMessagesModule.updateMissedMessagesMetadataForGroup(groupId, metadata);
    }

    @Override
    public String lastChatNotificationMessageId(GroupId groupId) {
        return missedChatMessagesModule.lastChatNotificationMessageId(groupId);
    }

    /**
     * SILENCE and null are rejected through Preconditions. A known group's last-seen date is
     * updated and the client is notified before the connection, whether or not it runs now.
     */
    @Override
    public void connectToGroup(SwitchGroupsActionData data) {
        GroupId connectGroupId = data.getConnectGroupId();
        Preconditions.checkState(connectGroupId != null && !connectGroupId.isSilenceGroupId(),
                "sdk can't connect to silence or null group - incorrect call");
        logger.d("-SdkProxy.connectToGroup is called with data" + data);
        SdkGroup group = currentGroupInfoById(connectGroupId);
        if (group != null) {
            getMissedCallsModule().updateLastSeenOnlineDateForGroup(group.getGroup());
            sendNotification("SdkGroupMissedCallUpdated", group);
        }
        // While the session is blocked the connect is queued, and the list mediator shows
        // progress; processUserEvents replays it later.
        if (sessionProxy.isBlockedForExternalEvents()) {
            ((IProgressMediator) getFacade().retrieveMediator("GroupsListMediator")).actionInProgress(null);
            queueUserEvent(UserEventType.CONNECT, new ImmutableList.Builder<>().add(data).build());
            return;
        }
        // A queued DISCONNECT of the same group is cancelled, since the connect now supersedes it.
        unqueueConnectOrDisconnectEvent(UserEventType.DISCONNECT, connectGroupId);
        groupsStateMachine.connectToGroup(connectGroupId, data.getAdditionalInfo());
    }

    /**
     * Acts only when the id matches the group currently held by the state machine; a stale event
     * for another group is ignored.
     */
    public void onSecondUserEventUpdateConnectionToGroupWithId(final GroupId groupId, final boolean connect) {
        if (groupId != null && groupsStateMachine.getGroupId().equals(groupId)) {
            if (connect) {
                groupsStateMachine.establishConnectionToRealChannel(true);
            } else {
                groupsStateMachine.disconnectRealChannel(true);
            }
        }
    }

    /**
     * Pending session start data for this group is dropped, so a later dump does not reconnect it.
     * A queued CONNECT of this group is cancelled. Even while blocked, the disconnect also goes
     * straight to the state machine; the queued copy is skipped by processUserEvents.
     */
    @Override
    public void disconnectFromGroup(SwitchGroupsActionData data) {
        GroupId disconnectGroupId = data.getDisconnectGroupId();
        Preconditions.checkNotNull(disconnectGroupId, "SdkProxy.disconnectFromGroup groupId is not valid");
        Preconditions.checkState(!disconnectGroupId.isSilenceGroupId(),
                "sdk can't disconnect from silence group - incorrect call");
        if (sessionProxy.getSessionStartData() != null
                && sessionProxy.getSessionStartData().getConnectToGroupId().equals(disconnectGroupId)) {
            sessionProxy.setSessionStartData(null);
        }
        unqueueConnectOrDisconnectEvent(UserEventType.CONNECT, disconnectGroupId);
        if (sessionProxy.isBlockedForExternalEvents()) {
            queueUserEvent(UserEventType.DISCONNECT, new ImmutableList.Builder<>().add(data).build());
        }
        groupsStateMachine.disconnectWithNextGroupId(data.getConnectGroupId());
    }

    /**
     * The create rule set must exist before the request so its response is handled.
     */
    @Override
    public void createGroup(final Group group) {
        createGroupRuleSet.createNewRuleSet();
        apiProxy.createGroup(group);
    }

    @Override
    public void updateGroup(final Group group) {
        updateGroupRuleSet.createNewRuleSet();
        apiProxy.updateGroup(group, null);
    }

    /**
     * Returns the call so the caller can cancel it; cancelCurrentUpdateGroup clears the rule set
     * that would process the response.
     */
    public Call updateGroup(Group group, IApiProxy.onGroupDetailsUpdatedListener listener) {
        updateGroupRuleSet.createNewRuleSet();
        return apiProxy.updateGroup(group, listener);
    }

    public void cancelCurrentUpdateGroup() {
        updateGroupRuleSet.clearCurrentRuleSet();
    }

    /**
     * Rejects a null id before creating the rule set.
     */
    @Override
    public void deleteGroup(final GroupId groupId) {
        Preconditions.checkNotNull(groupId, "SdkProxy.deleteGroup groupId not null or empty");
        deleteGroupRuleSet.createNewRuleSet();
        apiProxy.deleteGroup(groupId);
    }

    @Override
    public void leaveGroup(final GroupId groupId) {
        leaveGroupRuleSet.createNewRuleSet();
        apiProxy.leaveGroup(groupId);
    }

    /**
     * The list must be non-empty and the group must be in memory. Users already in the group are
     * called, and the rest are added by email. Both requests share one callback, and only the last
     * response to arrive is reported.
     */
    @Override
    public void callGroupAndTransientUsers(final GroupId groupId,
                                           final List<User> transientUsers) {
        Preconditions.checkArgument(transientUsers != null && !transientUsers.isEmpty());
        List<String> transientUserEmails = new ArrayList<>();

        List<User> existingUserIds = new ArrayList<>();

        SdkGroup currentGroup = this.currentGroupInfoById(groupId);
        List<UserId> actualUsers = new ArrayList<>(Lists.transform(currentGroup.getGroup().getUsers(), User.GET_USER_ID));
        for (User user : transientUsers) {
            if (!actualUsers.contains(user.getUserId())) {
                transientUserEmails.add(user.getEmail());
            } else {
                existingUserIds.add(user);
            }
        }

        final boolean needsToCallExistingUsers = !existingUserIds.isEmpty();
        final boolean needsUpdatedGroupWithTransientUsers = !transientUserEmails.isEmpty();

        // For example, one existing and one new user give a count of 2. The first response only
        // decrements the count and the second reports its own result; with one kind of user the
        // count is 1 and the single response reports.
        this.apiResponseNotificationTriggerCount.set(
                (needsToCallExistingUsers ? 1 : 0) +
                        (needsUpdatedGroupWithTransientUsers ? 1 : 0));

        IApiProxy.onGroupDetailsUpdatedListener callback = new IApiProxy.onGroupDetailsUpdatedListener() {
            @Override
            public void onGroupDetailsUpdated(Map<String, ?> response, SdkErrorMessage errorMessage) {
                if (SdkProxy.this.apiResponseNotificationTriggerCount.decrementAndGet() <= 0) {
                    if (errorMessage != null) {
                        sendNotification("SdkUpdateGroupError", errorMessage, errorMessage.getErrorType());
                    } else {
                        sendNotification("SdkGroupUpdated", response.get("group"));
                    }

                }
            }
        };

        if (needsToCallExistingUsers) {
            this.apiProxy.callGroupUsers(groupId, existingUserIds, callback);
        }

        if (needsUpdatedGroupWithTransientUsers) {
            this.apiProxy.updateGroupWithTransientUsers(groupId, transientUserEmails, callback);
        }
    }

    /**
     * Loads the picture without a thumbnail variant.
     */
    @Override
    public ImageRequestBuilder loadPicture(Picture picture) {
        return loadPicture(picture, null);
    }

    @Override
    public ImageRequestBuilder loadPicture(Picture picture, Picture.ThumbnailVariant variant) {
        return SdkUtils.createRequestBuilder(picture, variant);
    }

    /**
     * Clears shared photos downloaded to disk, so each application start begins without them.
     */
    @Override
    public void onApplicationStartup() {
        this.sharePhotosProxy.clearDownloadedPhotosFromDisk();
    }

    public void handleRealTimeUpdateChanges(final Map<GroupId, List<RealTimeUpdate>> updateData) {
        this.realTimeUpdatesHandler.handleRealTimeUpdateChanges(updateData);
    }

    /**
     * RING maps to the Plus incoming-call type, any other notify setting except DONT_NOTIFY maps
     * to GETTING_TOGETHER, and DONT_NOTIFY sends no broadcast.
     */
    public void appReceivedBudPlusIncomingCallFromRealtimeForGroup(final Group group,
                                                                   final String relatedSessionId) {
        IUserNotificationsProxy.PushNotificationType notificationType = IUserNotificationsProxy.PushNotificationType.NOT_DEFINED;

        Group.NotifyUserOnGroupLiveType notifyUserOnGroupLiveType = group.getNotifyUserOnGroupLiveType();
        if (notifyUserOnGroupLiveType != Group.NotifyUserOnGroupLiveType.DONT_NOTIFY) {
            if (notifyUserOnGroupLiveType == Group.NotifyUserOnGroupLiveType.RING) {
                notificationType = IUserNotificationsProxy.PushNotificationType.PLUS_BUD_INCOMING_CALL;
            } else {
                notificationType = IUserNotificationsProxy.PushNotificationType.GETTING_TOGETHER;
            }
        }

        this.appReceivedIncomingCallFromRealtime(group.getGroupId(), notificationType, relatedSessionId);
    }

    /**
     * Same mapping, but RING maps to the plain INCOMING_CALL type.
     */
    public void appReceivedIncomingCallFromRealtimeForGroup(final GroupId groupId,
                                                            final Group.NotifyUserOnGroupLiveType notifyUserOnGroupLive,
                                                            final DateTime lastTimeUserSawTheConnectCallState,
                                                            final String relatedSessionId) {
        IUserNotificationsProxy.PushNotificationType notificationType = IUserNotificationsProxy.PushNotificationType.NOT_DEFINED;

        if (notifyUserOnGroupLive != Group.NotifyUserOnGroupLiveType.DONT_NOTIFY) {
            if (notifyUserOnGroupLive == Group.NotifyUserOnGroupLiveType.RING) {
                notificationType = IUserNotificationsProxy.PushNotificationType.INCOMING_CALL;
            } else {
                notificationType = IUserNotificationsProxy.PushNotificationType.GETTING_TOGETHER;
            }
        }

        this.appReceivedIncomingCallFromRealtime(groupId, notificationType, relatedSessionId);
    }

    /**
     * The current user's call state becomes RECEIVED even when no broadcast follows, unless the
     * group is SILENCE or null. A broadcast is sent only for a defined notification type.
     */
    private void appReceivedIncomingCallFromRealtime(final GroupId groupId,
                                                     final IUserNotificationsProxy.PushNotificationType
                                                             pushNotificationType,
                                                     final String relatedSessionId) {
        // set the current user state to Connect.RECEIVED
        this.setUserConnectCallState(GroupUserState.ConnectCallState.RECEIVED, groupId);

        if (pushNotificationType != IUserNotificationsProxy.PushNotificationType.NOT_DEFINED) {
            // broadcast the incoming group call to the client app
            final Intent intent = new Intent();
            // The action is prefixed with the configured bundle id, and the intent is limited to
            // this app's package, so only the app's own receivers receive it.
            intent.setAction(this.apiConfiguration.getBundleId() + ".REALTIME_INCOMING_CALL");
            intent.setPackage(this.context.getPackageName());
            // An absent session id is sent as an empty string, so receivers always find the extra.
            intent.putExtra("message",
                    relatedSessionId == null ? "" : relatedSessionId);
            intent.putExtra("type", pushNotificationType.toString());
            intent.putExtra("sound", "default");
            intent.putExtra("group_id", groupId.getIdentifier());
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public void processRemoteIncomingCallNotification(GroupId groupId,
                                                      IUserNotificationsProxy.OnRemoteNotificationProcessedListener onNotificationProcessedListener) {
        this.userNotificationsProxy.processRemoteNotification(groupId, onNotificationProcessedListener);
    }

    /**
     * When not logged in, the user comes from the database through the stored profile. If chat has
     * not started yet, the group's history is queued and a refresh is forced. With no user at all,
     * the listener is told the notification was handled and may release its lock.
     */
    @Override
    public void processRemoteChatMessageNotification(GroupId groupId,
                                                     Long messageTime,
                                                     String messageId,
                                                     String senderName,
                                                     DateTime messageSendDate,
                                                     Bundle messageDetails,
                                                     int unreadMessagesCount,
                                                     boolean playNotificationSound,
                                                     boolean playDeviceVibrate,
                                                     String messagePayloadAsJsonString,
                                                     IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener onNotificationProcessedListener) {

        boolean forceRefreshRequest = false;

        User existingUser = null;

        if (!this.isLoggedIn()) {
            this.logger.d("processRemoteChatMessageNotification: not logged in on message with id = " + messageId );

            Optional<User> optUserProfile = this.configurationsProxy.getUserProfile();
            if (optUserProfile.isPresent()) {
                existingUser = this.mainDatabaseProxy.getCurrentUser(optUserProfile.get().getUserId());
                XMPPChatProxy notificationSenderProxy = this.getXMPPChatProxy();
                if (notificationSenderProxy == null && existingUser != null) {
                    this.logger.d("processRemoteChatMessageNotification: -> queueChatModuleHistoryRefreshForGroup");
                    this.queueChatModuleHistoryRefreshForGroup(groupId);
                    forceRefreshRequest = true;
                }
            }
        } else {
            existingUser = this.loggedInUser();
        }

        if (existingUser == null) {
            this.logger.d("no existing user - cant process received chat message in " + groupId);
            if (onNotificationProcessedListener != null) {
                onNotificationProcessedListener.onNotificationProcessed(true,
                        null,
                        null,
                        senderName,
                        messageDetails,
                        true,
                        true);
                onNotificationProcessedListener.onLockCanBeReleased();
            }
        } else {
            // The message id is recorded as the group's last chat notification before the
            // notification is queued for display.
            this.missedChatMessagesModule.updateLastChatNotifications(groupId, messageId);

            this.userNotificationsProxy.queueChatMessageNotifications(groupId,
                    existingUser,
                    unreadMessagesCount,
                    forceRefreshRequest,
                    playNotificationSound,
                    playDeviceVibrate,
                    messageTime,
                    messageId,
                    senderName,
                    messageSendDate,
                    messageDetails,
                    messagePayloadAsJsonString,
                    onNotificationProcessedListener);
        }
    }

    /**
     * Same user resolution as the chat message path. Without a user the handler is called with the
     * details and released; otherwise the read or received info is queued, with the
     * history-refresh flag set when chat has not started.
     */
    @Override
    public void processLastReadRecvMessageInfoNotification(final com.belravan.client.sdk.dataobjects.group.GroupId groupId, final Bundle dictionary, final IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener processedHandler) {
        User user = null;
        boolean needHistoryRefresh = false;

        if (!isLoggedIn()) {
            logger.d("processLastReadRecvMessageInfoNotification: not logged in");

            Optional<User> opUser = configurationsProxy.getUserProfile();
            if (opUser.isPresent()) {
                user = mainDatabaseProxy.getCurrentUser(opUser.get().getUserId());

                if(getXMPPChatProxy() == null && user != null) {
                    needHistoryRefresh = true;
                    queueChatModuleHistoryRefreshForGroup(groupId);
                }
            }
        } else {
            user = loggedInUser();
        }

        if (user == null) {
            logger.d("no existing user - cant process received chat message");

            if (processedHandler != null) {
                processedHandler.onNotificationProcessed(true, null, null, null, dictionary, true, true);
                processedHandler.onLockCanBeReleased();
            }
            return;
        }

        userNotificationsProxy.queueReadRecvMessageInfoNotification(groupId, dictionary, user, needHistoryRefresh, processedHandler);
    }

    /**
     * Does nothing for a group without balancer info or when voice call permissions are missing.
     */
    @Override
    public void prepareCall(SdkGroup sdkGroup) {
        if (sdkGroup == null || sdkGroup.getBalancerInfo() == null) {
            return;
        }

        if (!SdkUtils.checkVoiceCallPermissions(context)) {
            return;
        }
        groupsStateMachine.prepareCallForGroup(sdkGroup);
    }

    public void clearChatNotificationsInfo() {
        logger.d("-clearChatNotificationsInfo-");
        mainDatabaseProxy.clearChatNotificationsInfo();
    }

    /**
     * Stores the group to connect after the next full dump. createLocalDump uses it to pick the
     * top group, sendGroupsDumpNotificationWithConnectedGroup consumes it and connects, and
     * disconnectFromGroup clears it for the same group.
     */
    @Override
    public void startGroupConnectActionAfterFullDump(GroupId groupId) {
        final SessionStartData sessionStartData = new SessionStartData();
        sessionStartData.setConnectToGroupId(groupId);

        sessionProxy.setSessionStartData(sessionStartData);
    }

    /**
     * The second argument is always false here.
     */
    @Override
    public void playSoundWithType(MediaSoundType soundType) {
        mediaProxy.playMediaSound(soundType, false);
    }

    @Override
    public boolean isMicEnabled() {
        return mediaProxy.getIsMicEnabled();
    }

    /**
     * Each change is also reported to the server, as muted = !isMicEnabled, for the connected
     * group.
     */
    @Override
    public void setMicEnabled(boolean isMicEnabled) {
        mediaProxy.setMicEnabled(isMicEnabled);

        // on each mic state set we send the muted state to the server
        getGroupsStateMachine().sendUserMutedOnServerConnectedWithMutedState(!isMicEnabled);
    }

    /*
    Switches microphone from mute to unmute state or vice versa

    */
    @Override
    public void switchMicEnabledState() {
        // The new mic state returned by the switch decides the muted flag sent to the server.
        boolean isMicEnabled = mediaProxy.switchMicEnabledState();

        // on each mic state set we send the muted state to the server
        getGroupsStateMachine().sendUserMutedOnServerConnectedWithMutedState(!isMicEnabled);
    }

    @Override
    public boolean isProximityOn() {
        return mediaProxy.isProximityOn();
    }

    /**
     * Indicates if speaker mode is on or off.
     *
     * @return boolean with speaker mode state
     */
    @Override
    public boolean getIsSpeakerModeEnabled() {
        return mediaProxy.getIsSpeakerModeEnabled();
    }

    @Override
    public void setSpeakerModeEnabled(boolean isEnabled) {
        mediaProxy.setSpeakerModeEnabled(isEnabled);
    }

    @Override
    public List<com.belravan.client.sdk.dataobjects.MediaChannel> availableMediaChannels() {
        return mediaProxy.availableMediaChannelsForClient();
    }

    @Override
    public com.belravan.client.sdk.dataobjects.MediaChannel activeMediaChannel() {
        return mediaProxy.activeMediaChannel();
    }

    @Override
    public void selectMediaChannel(MediaChannel mediaChannel) {
        mediaProxy.selectMediaChannel(mediaChannel);
    }

    /**
     * True only when an active network exists and is connected.
     */
    @Override
    public boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the Wi-Fi network directly, so it can be true while another network is the active
     * one.
     */
    @Override
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null && mWifi.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void startLoadingApplicationData() {
        appDataLoadModule.startLoading();
    }

    /**
     * Always asks for a refresh of the settings for the configured app version.
     */
    @Override
    public void refreshApplicationSettings(RefreshSettingsListener settingsCallback) {
        apiProxy.loadSettingsForAppVersion(configurationsProxy.getAppVersion(), true, settingsCallback);
    }

    @Override
    public void sendGAEventRequestAck(List<CallAssistGAEvent> ackParams) {
        apiProxy.sendGAEventRequestAck(ackParams);
    }

    /**
     * Returns when not logged in. Otherwise the setup-waiting flag is cleared, push is registered
     * for non-guests, and, outside call-assistant mode, the cookie is renewed and a session is
     * started if none runs.
     */
    @Override
    public void startApplicationConnection() {
        if (!isLoggedIn()) {
            return;
        }

        apiProxy.getLoggedInUser().setWaitingForSetup(false);
        registerForPushNotifications();

        // Make session start
        if (!apiConfiguration.isCallAssistant()) {
            // try refresh private_files cookie
            apiProxy.refreshPrivateFilesCookie();

            // If service is disconnected - make session start
            makeSessionStartOnLogin();
        }
    }

    /**
     * Guests never register for push notifications.
     */
    @Override
    public void registerForPushNotifications() {
        // Register for push notifications, guests excluded
        final User loggedInUser = loggedInUser();
        if (loggedInUser != null && !loggedInUser.isGuest()) {
            userNotificationsProxy.registerForPushNotifications();
        }
    }

    /**
     * Only starts when there is no service connection and call-assistant mode is off. The session
     * receives a system-triggered load info with a progress indicator before it starts.
     */
    public void makeSessionStartOnLogin() {
        if (sessionProxy.serviceConnectionStateInSync() != ServiceConnectionState.NO_CONNECTION ||
                apiConfiguration.isCallAssistant()) {
            return;
        }

        // If service is disconnected - make session start
        final GroupsListLoadInfo listLoadInfo = new GroupsListLoadInfo();
        listLoadInfo.setTriggerType(OperationTriggerType.SYSTEM_TRIGGER);
        listLoadInfo.setShowsProgressIndicator(true);
        sessionProxy.setListLoadInfo(listLoadInfo);

        sessionProxy.makeSessionStartOnAppStart();
    }

    @Override
    public void startLoginApplication() {
        appDataLoadModule.startLogin();
    }

    @Override
    public void reinvitePendingUserInGroup(UserId contactId, GroupId groupId) {
        apiProxy.reinvitePendingUserInGroup(contactId, groupId);
    }

    @Override
    public void reportUser(UserId contactId) {
        apiProxy.reportUser(contactId);
    }

    /**
     * A null or empty list completes at once with true, without an API call.
     */
    @Override
    public void syncUserContacts(List<UserContact> oldContacts, ISdkProxy.onCompletedListener completedCallback) {
        if (oldContacts != null && !oldContacts.isEmpty()) {
            apiProxy.saveUserContacts(oldContacts, completedCallback);
        } else {
            completedCallback.onCompletedListener(true);
        }
    }

    /**
     * A null or empty list completes at once with (true, true, false, false).
     */
    @Override
    public void newUploadContacts(List<UserContact> userContacts, ISdkProxy.onContactsCompletedListener completedCallback, int totalNumber) {
        if (userContacts != null && !userContacts.isEmpty()) {
            apiProxy.saveUserContacts(userContacts, completedCallback, totalNumber);
        } else {
            completedCallback.onCompletedListener(true, true, false, false);
        }
    }

    /*
       Saves a contact

       @param contact
     */
    @Override
    public void saveUserContact(final UserContact contact) {
        apiProxy.saveUserContact(contact);
    }

    /**
     * Returns number of contacts stored in db
     *
     * @return int - contacts count
     */
    @Override
    public int databaseContactsCount() {
        // Loads every stored contact just to count them.
        final List<UserContact> storedContacts = mainDatabaseProxy.loadContacts();
        return storedContacts.size();
    }

    @Override
    public void listUserContacts(int limit) {
        GroupsListLoadInfo listLoadInfo = new GroupsListLoadInfo();
        listLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        listLoadInfo.setShowsProgressIndicator(false);
        listLoadInfo.setLoadPagesNumber(1);
        listLoadInfo.setSkipGroupsNumber(limit);       // sets limit equal to skipGroupsNumber

        apiProxy.listUserContacts(listLoadInfo);
    }

    /**
     * The contacts search module is shared by start, next page and stop, so paging continues the
     * last started term.
     */
    @Override
    public void startSearchUserContacts(String term) {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.startSearch(term, null);
    }

    @Override
    public void loadNextPageForSearchUserContacts(String term) {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.loadNextPageForSearch(term, null);
    }

    @Override
    public void stopUserContactsSearch() {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.stopSearch();
    }

    /**
     * Returns the call, so the caller can cancel the check.
     */
    @Override
    public Call checkUserContactsAvailability(onContactsAvailabilityListener callback) {
        return apiProxy.checkUserContactsAvailability(callback);
    }

    @Override
    public void endorseContact(final UserContact endorsingContact, final UserSkill contactSkill) {
        apiProxy.endorseContact(endorsingContact, contactSkill);
    }

    @Override
    public void inviteContacts(List<UserContact> excludedUserContacts, List<UserContact> includedUserContacts) {
        apiProxy.inviteContacts(excludedUserContacts, includedUserContacts);
    }

    @Override
    public void informContacts(final List<UserContact> excludedUserContacts,
                               final List<UserContact> includedUserContacts,
                               final List<UserSkill> skills) {
        apiProxy.informContacts(excludedUserContacts, includedUserContacts, skills);
    }

    @Override
    public void inviteContacts(List<UserContact> userContacts,
                               String message,
                               ListUsersInSectionsInfo.ReturnInviteMessageType inviteMessageType,
                               boolean inviteAll) {
        apiProxy.inviteContacts(userContacts, message, inviteMessageType, inviteAll);
    }

    /**
     * A manual group-list refresh is queued; other triggers are dropped. A CONNECT or DISCONNECT
     * first removes a queued opposite event for the same group, then takes its type's single slot.
     * For example, a queued DISCONNECT of g1 followed by CONNECT g1 leaves only CONNECT g1 queued.
     */
    private void queueUserEvent(UserEventType type, final List<Object> params) {
        logger.d("-incoming " + type + " user event-");

        switch (type) {
            case REFRESH_LIST_GROUPS:
                GroupsListLoadInfo listLoadInfo = (GroupsListLoadInfo)params.get(0);
                Preconditions.checkNotNull(listLoadInfo, "SdkProxy.queueUserEvent info can not be null");

                if (listLoadInfo.getTriggerType() == OperationTriggerType.MANUAL_USER_TRIGGER) {
                    userEventsLock.lock();
                    logger.d("-user event refresh list groups is added to queue-");
                    userEventsQueue.put(type, params);

                    userEventsLock.unlock();
                }

                break;
            case CONNECT:
            case DISCONNECT:
                SwitchGroupsActionData actionData = (SwitchGroupsActionData)params.get(0);

                userEventsLock.lock();
                try {
                    final UserEventType oppositeEventType;
                    final GroupId eventGroupId;
                    if (type == UserEventType.CONNECT) {
                        oppositeEventType = UserEventType.DISCONNECT;
                        eventGroupId = actionData.getConnectGroupId();
                    } else {
                        oppositeEventType = UserEventType.CONNECT;
                        eventGroupId = actionData.getDisconnectGroupId();
                    }

                    // unqueueConnectOrDisconnectEvent takes userEventsLock again; this works
                    // because the lock is reentrant.
                    unqueueConnectOrDisconnectEvent(oppositeEventType, eventGroupId);
                    userEventsQueue.put(type, params);
                    logger.d("-user event " + type + " is added to queue-");
                } finally {
                    userEventsLock.unlock();
                }

                break;
            default:
                // do nothing
                break;
        }
    }

    private void unqueueUserEvent(UserEventType type) {
        userEventsLock.lock();
        userEventsQueue.remove(type);

        userEventsLock.unlock();
    }

    public void unqueueRefreshListEvent() {
        unqueueUserEvent(UserEventType.REFRESH_LIST_GROUPS);
    }

    /**
     * Only CONNECT and DISCONNECT can be removed here. The queued event is dropped only when it
     * targets the same group; an event without a group id is kept.
     */
    private void unqueueConnectOrDisconnectEvent(UserEventType type, GroupId groupId) {
        if (type != UserEventType.CONNECT && type != UserEventType.DISCONNECT) {
            return;
        }

        userEventsLock.lock();
        try {
            List<Object> existingEvent = userEventsQueue.get(type);
            if (existingEvent == null || existingEvent.size() <= 0) {
                return;
            }

            SwitchGroupsActionData actionData = (SwitchGroupsActionData)existingEvent.get(0);
            GroupId connectOrDisconnectGroupId = type == UserEventType.CONNECT ? actionData.getConnectGroupId() : actionData.getDisconnectGroupId();

            // do nothing if groupId does not exist
            if (connectOrDisconnectGroupId == null) {
                return;
            }

            logger.d("-user events queue has event for this type= " + type + " " + connectOrDisconnectGroupId);
            // If groups are equal so remove prev event connect or disconnect event
            if (connectOrDisconnectGroupId.equals(groupId)) {
                logger.d("-new user event will remove prev added " + type + " for this group-");
                userEventsQueue.remove(type);
            }

        } finally {
            userEventsLock.unlock();
        }
    }

    /**
     * Checked under the lock; true whenever a refresh is waiting, whatever its parameters.
     */
    public boolean isRefreshListEventInQueue() {
        userEventsLock.lock();
        try {
            final List<Object> event = userEventsQueue.get(UserEventType.REFRESH_LIST_GROUPS);
            return event != null;
        } finally {
            userEventsLock.unlock();
        }
    }

    /**
     * Used by the dump builders to put a waiting connect's group on top; returns null when no
     * CONNECT is queued.
     */
    public GroupId connectUserEventGroupIdInQueue() {
        userEventsLock.lock();
        try {
            List<Object> eventsForConnect = userEventsQueue.get(UserEventType.CONNECT);
            if (eventsForConnect != null && eventsForConnect.size() > 0) {
                SwitchGroupsActionData actionData = (SwitchGroupsActionData)eventsForConnect.get(0);
                return actionData.getConnectGroupId();
            }

        } finally {
            userEventsLock.unlock();
        }

        return null;
    }

    /**
     * Answers every queued event with an error, then clears the queue and tells the list mediator
     * the action is done. Exceptions are logged and swallowed. Nothing happens when the queue is
     * empty.
     */
    public void rejectUserEvents(SdkErrorMessage errorMessage) {
        userEventsLock.lock();
        try {
            if (userEventsQueue.size() > 0) {
                logger.i("---rejectUserEvents() called with events size=" + userEventsQueue.size() + " ---");

                if (userEventsQueue.get(UserEventType.REFRESH_LIST_GROUPS) != null) {
                    this.proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(false, errorMessage);
                }

                // The CONNECT error carries the queued group id as its body; sendErrorMessage
                // copies the fields, so the later change to errorMessage does not affect it.
                if (userEventsQueue.get(UserEventType.CONNECT) != null) {
                    List<Object> params = userEventsQueue.get(UserEventType.CONNECT);
                    SwitchGroupsActionData actionData = params.size() > 0 ? (SwitchGroupsActionData)params.get(0) : null;
                    sendErrorMessage("SdkGroupConnectError", actionData == null ? null : actionData.getConnectGroupId(), errorMessage);
                }

                if (userEventsQueue.get(UserEventType.DISCONNECT) != null) {
                    // The disconnect error is sent with the NOT_DEFINED transition, set on the
                    // caller's error object itself.
                    if (errorMessage != null) {
                        errorMessage.setOnFailureTransition(OnFailureTransitionType.NOT_DEFINED);
                    }
                    sendErrorMessage("SdkGroupDisconnectError", null, errorMessage);
                }
                userEventsQueue.clear();

                IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                mediator.actionDoneOk();
            }
        } catch(Exception e) {
            logger.e(" -----Sdkproxy.rejectUserEvents exception " + e);
        }
        finally {
            userEventsLock.unlock();
        }
    }

    /**
     * The queue is copied and cleared before replaying. A connect that is blocked again then
     * re-queues into the live map instead of being lost. Iteration order follows the HashMap copy,
     * not the order the events arrived in.
     */
    public void processUserEvents() {
        userEventsLock.lock();
        try {
            Map<UserEventType, List<Object>> userEventsQueueCopy = new HashMap<>(userEventsQueue);
            userEventsQueue.clear();
            logger.i("---processUserEvents() called with events size=" + userEventsQueueCopy.size() + " with connectExists=" + (userEventsQueueCopy.get(UserEventType.CONNECT) != null ? "yes" : "no") + " ---");

            for (Map.Entry<UserEventType, List<Object>> eventWithParams : userEventsQueueCopy.entrySet()) {
                UserEventType eventType = eventWithParams.getKey();

                if (eventType == UserEventType.CONNECT) {
                    List<Object> params = eventWithParams.getValue();
                    if (params.size() > 0) {
                        // The mediator is told the action is done here only when no refresh is
                        // also being replayed.
                        connectToGroup((SwitchGroupsActionData)params.get(0));

                        if (userEventsQueueCopy.get(UserEventType.REFRESH_LIST_GROUPS) == null) {
                            IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                            mediator.actionDoneOk();
                        }
                    }
                } else if (eventType == UserEventType.DISCONNECT) {
                    // queued disconnect events are not processed
                    logger.d("---disconnect event is not gonna be processed but it exists in queue---");
                } else if (eventType == UserEventType.REFRESH_LIST_GROUPS) {
                    List<Object> params = eventWithParams.getValue();

                    if (params.size() > 0) {
                        GroupsListLoadInfo info = (GroupsListLoadInfo)params.get(0);
                        if (info.getTriggerType() == OperationTriggerType.MANUAL_USER_TRIGGER) {
                            // Replays the refresh as a first-page manual load with its original
                            // progress setting.
                            listGroups(info.getTriggerType(), info.isShowsProgressIndicator());
                        }
                    }
                }
            }

            // nothing was queued: still report the action as done
            if (userEventsQueueCopy.size() == 0) {
                IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                mediator.actionDoneOk();
            }
        } catch(Exception e) {
            logger.e("-processUserEvents exception= " + e);
        } finally {
            userEventsLock.unlock();
        }
    }

    /**
     * With a network present, the failure is reported as the service being unreachable; without
     * one, as no network.
     */
    @Override
    public void informAboutFailedGroupsListRelatedRequest(SdkErrorMessage callErrorMessage) {
        String notificationName = isNetworkReachable() ? "SdkRequestErrorServiceUnreachable" : "SdkRequestErrorNoNetwork";
        sendNotification(notificationName, callErrorMessage);
    }

    /**
     * The isCancelled flag itself is the error body, and the error is posted to the main thread.
     */
    public void proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(final boolean isCancelled, final SdkErrorMessage callErrorMessage) {
        processAsyncInMainThread(new Runnable() {
            public void run() {
                sendErrorMessage("SdkGroupListError", isCancelled, callErrorMessage);
            }
        });
    }

    @Override
    public void startMediaSharingOnGroup(GroupId groupId, List<IPhotoInfo> photosToShareInit, int active_index) {
        getSharingSessionStateMachine().startOnGroup(groupId, photosToShareInit, active_index);
    }

    @Override
    public void cancelUploadingPhotos() {
        sharePhotosProxy.cancelUploadingPhotosAndClearCache(false);
    }

    @Override
    public void continuePhotoSharingOnGroup(GroupId groupId,List<IPhotoInfo> photosToShareInit, int active_index) {
        getSharingSessionStateMachine().continueSharingOnGroup(groupId, photosToShareInit, active_index);
    }

    /**
     * Pause and resume act on the sharing state machine's current session, whatever group id is
     * given.
     */
    @Override
    public void pauseMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().pauseMediaSharing();
    }

    @Override
    public void resumeMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().resumeMediaSharing();
    }

    @Override
    public void endMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().endSessionWithGroupId(groupId);
    }

    @Override
    public void photoSharingSessionChangedWithSelectedPhotoAtIndex(int selectedIndex) {
        getSharingSessionStateMachine().photoToShareSelectedAtIndex(selectedIndex);
    }

    @Override
    public void shareGroupPhoto(SharedMediaInfo photo, int index, GroupId groupId) {
        getSharingSessionStateMachine().shareCreatedPhotoWithInfo(photo, groupId, index);
    }

    /**
     * The maximum width from the settings is converted to an int and passed as the maximum size.
     */
    @Override
    public Bitmap getResizedBitmap(Uri imageUri) {
        int maxSize = (int)configurationsProxy.getSettingsData().getSharingPhotoMaxWidth();
        return SharePhotoUploadTask.getResizedBitmap(imageUri, context, maxSize, null, null);
    }

    /**
     * Always fetches the small version of the shared photo.
     */
    @Override
    public void retrieveSharedPhoto(SharedMediaInfo picture, GroupId groupId, IPictureLoadListener loadListener) {
        sharePhotosProxy.getSharedPhotoForPicture(picture.getSharedPhoto().getSmallPicture(), loadListener);
    }

    @Override
    public void cancelSharedPhotoRetrieval(SharedMediaInfo picture, GroupId groupId) {
        sharePhotosProxy.cancelDownloadingSharedPhotoForPicture(picture.getSharedPhoto().getSmallPicture());
    }

    /**
     * Only logs the call.
     */
    @Override
    public void playSharedVideo(SharedMediaInfo video, GroupId groupId, Object glView, Object glViewHolder) {
        logger.d("-playSharedVideo called-");
    }

    /**
     * Clears the remote video renderer by passing null for both arguments.
     */
    @Override
    public void cancelPlayingSharedVideo(SharedMediaInfo video, GroupId groupId) {
        logger.d("-cancelPlayingSharedVideo called-");
        mediaProxy.setupCurrentRemoteVideoInRender(null, null);
    }

    @Override
    public void setUseBackCamera(boolean useBackCamera) {
        mediaProxy.setUseBackCamera(useBackCamera);
    }

    @Override
    public void switchBackFrontCameras() {
        mediaProxy.switchBackFrontCameras();
    }

    /**
     * Returns the search module for the given type, creating it on first use.
     */
    public SearchModule searchModuleByType(final SearchModule.SearchType searchType) {
        if (searchType == SearchModule.SearchType.NOT_DEFINED) {
            return null;
        }

        SearchModule searcher = searchModules.get(searchType);
        if (searcher == null) {
            searcher = new SearchModule(this.getFacade(), searchType);
            searchModules.put(searchType, searcher);
        }
        return searcher;
    }

    @Override
    public void startSearchInMyGroups(String searchName) {
        final SearchModule localSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS);
        localSearcher.startSearch(searchName, null);
    }

    @Override
    public void loadNextPageForSearchInMyGroups(String searchID) {
        searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).loadNextPageForSearch(searchID, null);
    }

    @Override
    public void stopMyGroupsSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).stopSearch();
    }

    @Override
    public void startSearchUsers(final String searchValue, String organizationId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).startSearch(searchValue, organizationId);
    }

    @Override
    public void loadNextPageForSearchUsers(final String searchValue, String organizationId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).loadNextPageForSearch(searchValue, organizationId);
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

    /**
     * Routes the listener result to notifications on the main thread: the group as
     * "SdkGroupInfoReceivedNotification", or the error marked SHOW_DIALOG.
     */
    @Override
    public void getGroupDetailsById(final GroupId groupId) {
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

    /**
     * Lookup order: known groups (temporary ones skipped), then the database when offline, then
     * the API. A known group is returned at once on the caller's thread. The API request is issued
     * on the main thread, and is posted there when called from another thread.
     */
    @Override
    public void getGroupDetailsById(final GroupId groupId, final onGroupDetailsReceivedListener listener) {
        logger.d("getGroupDetailsById: groupId=" + groupId);
        SdkGroup foundedGroup = currentGroupInfoById(groupId, false);

        if (null != foundedGroup && null != foundedGroup.getGroup()) {
            //sdk group for group id exists, returns it
            logger.d("getGroupDetailsById: local group exists for groupId=" + groupId);
            if (null != listener) {
                listener.onGroupDetailsReceived(foundedGroup, null);
            }
            return;
        }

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
                        // The network may have dropped during the request: in that case the error
                        // falls back to the database instead of reaching the listener.
                        if (null != sdkErrorMessage  && !isNetworkReachable()) {
                            loadGroupFromDatabaseById(groupId, listener);
                            return;
                        }
                        // A fetched group that is not yet known is kept as temporary, but only
                        // when a listener was given, since the save sits inside that check.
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

        if (Looper.myLooper()!= Looper.getMainLooper())
        {
            logger.d("getGroupDetailsById: process runnable async in mainthread for groupId=" + groupId);
            processAsyncInMainThread(processRequestToGetGroupByIdRunnable);
        } else {
            logger.d("getGroupDetailsById: process runnable for groupId=" + groupId);
            processRequestToGetGroupByIdRunnable.run();
        }
    }

    /**
     * Offline fallback: a missing group produces a "no group in db" error whose body is the id.
     */
    private void loadGroupFromDatabaseById(GroupId groupId, onGroupDetailsReceivedListener listener) {
        SdkGroup groupFromDb = mainDatabaseProxy.getGroupDetailsById(groupId);
        if (null == groupFromDb) {
            //if no network and no group exists in db send error
            if (null != listener) {
                listener.onGroupDetailsReceived(null, createErrorMessageWithMessage("no group in db", groupId, OnFailureTransitionType.NOT_DEFINED, SdkFailureType.GENERAL, "SdkGeneralErrorType"));
            }
        }else if (null != listener) {
            listener.onGroupDetailsReceived(groupFromDb, null);
        }
    }

    // Updates a group that is not known yet, or whose stored sort order is lower than the given one
    boolean updateGroupDetails(SdkGroup sdkGroup, Long oldSortOrder, DateTime lastMessageDate) {

        // For example, a known group whose own sort order is 100 with oldSortOrder 150 is updated
        // to 150. With oldSortOrder 80 or null it is left unchanged and false is returned. A group
        // not yet known is always inserted.
        if (null == sdkGroup || (groupInfoExistsWithId(sdkGroup.getGroup().getGroupId())
                && (null == oldSortOrder
                       || oldSortOrder <= 0
                       || sdkGroup.getGroup().getSortOrder() >= oldSortOrder))) {
            return false;
        }

        Group group = sdkGroup.getGroup();

        if (null != oldSortOrder && oldSortOrder > 0) {
            group.setSortOrder(oldSortOrder);
        }

        if (null != lastMessageDate) {
            group.setLastMessageAt(lastMessageDate);
        }

        // An inserted or updated group is stored as known and a new dump is sent to the client.
        updateCurrentGroupsWithGroup(sdkGroup);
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

    /**
     * A one-on-one group without a vendor.
     */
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
        // Reuses the first known group that is not SILENCE, has more than one user, is ONE_ON_ONE,
        // contains the user, and has the same vendor id (both null or equal). With no match the
        // API gets or creates one; isIntro only matters for that creation path.
        List<SdkGroup> sdkGroups;

        groupsAccessLock.lock();
        sdkGroups = new ArrayList<SdkGroup>(groupsDictionary.values());
        groupsAccessLock.unlock();

        SdkGroup sdkGroup = null;

        for (SdkGroup sdkGroupPerc : sdkGroups) {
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

        // The found group and an optional chat message are posted as
        // "SdkOneOnOneGroupInfoReceivedNotification" on the main thread.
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
            apiProxy.getOrCreateOneOnOneGroup(userId, vendorId, true, isIntro, chatMessage);
        }
    }

    @Override
    public void reportGroup(GroupId groupId, Group.ReportAction reportAction) {
        apiProxy.reportGroup(groupId, reportAction);
    }

    @Override
    public void listPublicGroups(boolean fetchFixedSizeLists, int skip) {
        // The progress flag of the load info is always false; fetchFixedSizeLists only reaches the API
        // call. One page is loaded starting after skip groups.
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        info.setShowsProgressIndicator(false);
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(skip);

        apiProxy.listPublicGroups(fetchFixedSizeLists, false, info);
    }

    /**
     * Loads one page after skip users of the organization.
     */
    @Override
    public void listOrganizationUsers(String organizationId, int skip) {
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        info.setShowsProgressIndicator(false);
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(skip);

        apiProxy.listOrganizationUsers(organizationId, info);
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

    /**
     * Adds an id once; a second request for the same group is ignored.
     */
    public void queueUserAddedRefreshForGroup(GroupId groupId) {
        if (!groupUserAddedToQueue.contains(groupId)) {
            groupUserAddedToQueue.add(groupId);
        }
    }

    /**
     * Copies and clears before iterating, so ids added during the loop wait for the next drain.
     */
    private void processUserAddedQueue() {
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
        this.unexecutedDeepLink = value;
        this.unexecutedDeepLinkLock.unlock();
    }

    /**
     * Needs a logged-in user with both a jabber id and a password. The new proxy is stored and
     * registered on the facade under its own name; otherwise false is returned and the callers
     * stop.
     */
    private boolean createChatProxy() {
        User loggedInUser = loggedInUser();

        if(loggedInUser != null && !Strings.isNullOrEmpty(loggedInUser.getJabberId()) && !Strings.isNullOrEmpty(loggedInUser.getJabberPassword()))
        {
            Facade facade = getFacade();
            XMPPChatProxy xmppChatProxy = new XMPPChatProxy(
                    facade,
                    loggedInUser.getJabberId(),
                    loggedInUser.getJabberPassword(),
                    apiConfiguration.getXmppStreamHostName());
            mXMPPChatProxy.set(xmppChatProxy);
            facade.registerProxy(xmppChatProxy);
            return true;
        }
        return false;
    }
    /**
     * Guest users and call-assistant configurations never start chat. Without a proxy, one is
     * created and connected, and the queued history and user-added refreshes are drained 300 ms
     * later on the main thread. An existing proxy with a dropped stream is reinitialized; a
     * connected one is left alone.
     */
    public void startChatConnection()
    {
        if (apiProxy.getLoggedInUser().isGuest()) {
            return;
        }

        if (apiConfiguration.isCallAssistant() ) {
        	return;
        }
        	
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

    /**
     * A null room only connects; a given room is joined with true as the second argument, which
     * the connection setup handles.
     */
    private void startChatConnectionAndJoinToRoom(GroupChatRoom room)
    {
    	logger.d("startChatConnectionAndJoinToRoom with room=" + room);
        if (mXMPPChatProxy.get() == null)
        {
        	if (!createChatProxy()) return;
        }
        
        if (room != null)
        {
            mXMPPChatProxy.get().joinRoom(room, true);
        } else {
            mXMPPChatProxy.get().connect();
        }
    }

    /**
     * Adds the id once; the queue is drained by processChatModuleHistoryRefreshQueue.
     */
    private void queueChatModuleHistoryRefreshForGroup(GroupId groupId) {
        if (!groupChatModulesRefreshQueue.contains(groupId)) {
            groupChatModulesRefreshQueue.add(groupId);
        }
    }

    /**
     * Queued ids whose group is no longer in memory are dropped without a sync.
     */
    private void processChatModuleHistoryRefreshQueue() {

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
        if (!groups.isEmpty()) {
            syncGroupsChatHistoryForGroups(groups);
        }
    }

    /**
     * Group lookup order: memory, then the database (saving the result as temporary), then the
     * API. If the API returns nothing, joining is abandoned with a log line only.
     */
    @Override
    public void joinGroupChat(GroupId groupId) {

        SdkGroup sdkGroup = currentGroupInfoById(groupId);

        if (null == sdkGroup) {
            sdkGroup = mainDatabaseProxy.getGroupDetailsById(groupId);
            if (null != sdkGroup) {
                saveTempGroupInfo(sdkGroup);
            }
        }

        if (sdkGroup != null) {
            joinToGroupChat(sdkGroup);
        } else {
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

    /**
     * Requires a logged-in user. Without a chat proxy one is created and joins the room; otherwise
     * the existing proxy joins it directly.
     */
    private void joinToGroupChat(final SdkGroup sdkGroup) {
        User loggedInUser = loggedInUser();
        GroupChatRoom room = new GroupChatRoom(sdkGroup.getGroup(), loggedInUser.getUserId());

        XMPPChatProxy xmppChatProxy = mXMPPChatProxy.get();

        if(null == xmppChatProxy) {
            logger.d("---- startChatAndJoinToRoom ---");
            startChatConnectionAndJoinToRoom(room);
        } else {
            logger.d("---- joinToGroupChatRoom ---");
            xmppChatProxy.joinRoom(room, true);
        }
    }

    /**
     * Leaves without changing push subscriptions.
     */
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

    /**
     * Without a chat proxy the message is dropped silently.
     */
    @Override
    public void sendChatTextMessage(ChatTextMessageContent messageInfo) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if(xmppChatProxy != null) {
            xmppChatProxy.sendTextMessage(messageInfo);
        }
    }

    /**
     * Any pending extraction for the link is cancelled first. A message without preview data, or
     * with a valid preview, is sent as a link message; one with an invalid preview is sent as
     * plain text.
     */
    @Override
    public void sendChatLinkMessage(ChatTextMessageContent messageInfo) {
        cancelExtractLink(messageInfo.getLink());
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();

        if(xmppChatProxy != null) {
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

    /**
     * Unlike the other send methods, this creates and registers a chat proxy when none exists,
     * without calling connect here.
     */
    @Override
    public void sendChatMessagesWithContents(List<ChatMessageContent> messageContents, List<GroupId> groupIds) {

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

    /**
     * Returns null when chat has not started.
     */
    @Override
    public Map<UserId, ChatUserReceiptInfo> receiptInfosForMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            return xmppChatProxy.receiptInfosForMessage(groupId, chatMessage);
        }
        return null;
    }

    @Override
    public void sendChatUserState(GroupId groupId, ChatState chatState) {
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null){
            xmppChatProxy.sendChatState(groupId, chatState);
        }
    }

    /**
     * The cached history page is sent as "SdkGroupChatReceivedHistoryMessages" with the more-page
     * type and the index of the first unread message.
     */
    @Override
    public void loadMoreMessagesFromHistory(GroupId groupId, int page) {
    	 logger.d("-loadMoreMessagesFromHistory-");
        XMPPChatProxy xmppChatProxy = getXMPPChatProxy();
        if (xmppChatProxy != null) {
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
    public void answerQuestionMessageInGroup(GroupId groupId, String messageId, String questionId, String questionType, String userInput) {
        apiProxy.answerQuestionMessageInGroup(groupId, messageId, questionId, questionType, userInput);
    }

    /**
     * Wraps one group in a list.
     */
    public void syncGroupsChatHistoryForGroup(SdkGroup sdkGroup) {
        syncGroupsChatHistoryForGroups(new ImmutableList.Builder<SdkGroup>().add(sdkGroup).build());
    }

    // =================== GROUPS ========================
    public void syncGroupsChatHistoryForGroups(List<SdkGroup> groups) {
        // Without a user nothing happens. Without a chat proxy every group is queued for later.
        // Otherwise a dropped stream is reinitialized, and history is requested for the groups
        // whose room has a non-empty JID.
        logger.d("syncGroupsChatHistoryForGroups for groups " + groups.size());

        User loggedInUser = this.loggedInUser();
        if (loggedInUser == null) {
            logger.d("syncGroupsChatHistoryForGroups loggedInUser = null");
            return;
        }
        if (mXMPPChatProxy.get() == null) {
            logger.d("syncGroupsChatHistoryForGroups - no chat connection -> queue");
            for (SdkGroup group : groups) {
                queueChatModuleHistoryRefreshForGroup(group.getGroup().getGroupId());
            }
        } else {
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
            if (!chatRooms.isEmpty()) {
                logger.d("syncGroupsChatHistoryForGroups -> loadOOBHistoryForRooms");
                mXMPPChatProxy.get().loadOOBHistoryForRooms(chatRooms);
            }
        }
    }

    /**
     * Returns null when no user is logged in. The rooms are built from a locked snapshot of the
     * known groups, without SILENCE, sorted, and limited to rooms with a JID.
     */
    public List<GroupChatRoom> chatRoomsForAllGroups() {
        User loggedInUser = this.loggedInUser();
        if (loggedInUser == null) {
            return null;
        }

        groupsAccessLock.lock();
        List<SdkGroup> groups = new ArrayList<>(groupsDictionary.values());
        groupsAccessLock.unlock();

        groups.remove(SdkGroup.SILENCE);
        groups = SdkGroup.sortedGroups(groups);

        //remove invalid rooms
        List<GroupChatRoom> chatRooms = new ArrayList<>();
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
        cancelExtractLink(url);
        extractLinksCalls.put(url, apiProxy.extractLink(url, null));
    }

    @Override
    public void extractLink(final String url, final ExtractLinkListener listener) {
        cancelExtractLink(url);

        // The three-argument API callback is adapted to the listener's two arguments, dropping the
        // call; no listener means no callback.
        extractLinksCalls.put(url, apiProxy.extractLink(url, listener != null ? (call, success, result) -> listener.onLinkExtracted(success, result) : null));
    }

    /**
     * Empty or null URLs are ignored. The record is removed before the call is cancelled.
     */
    @Override
    public void cancelExtractLink(String url) {
        if (!Strings.isNullOrEmpty(url)) {
            Call call = extractLinksCalls.get(url);
            if (call != null) {
                removeCallForExtractLink(url);
                call.cancel();
            }
        }
    }

    /**
     * Package-private so other classes in this package can drop the record for a URL.
     */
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
        // Loads one page of the group's content of the given type, skipping skip items; the group
        // is sent by its identifier string.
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
    public void listMainFeedItems(boolean withContacts, boolean testPurpose, boolean loadNextPage) {
        // Loading a next page continues the current main-feed search. A fresh load first stops the
        // older-friends-activity search, then restarts the main feed with the two flags in this
        // order: withContacts, then testPurpose.
        if (loadNextPage) {
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_ITEMS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS).stopSearch();
            searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_ITEMS).startSearch("", null, new ImmutableList.Builder()
                    .add(withContacts)
                    .add(testPurpose)
                    .build());
        }
    }

    /**
     * Continues the older-friends activity list, which listMainFeedItems stops on a fresh load.
     */
    @Override
    public void listMainFeedOlderFriendsActivityItems() {
        searchModuleByType(SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS).loadNextPageForSearch("", null);
    }

    /**
     * Cancels only the module's current call; unlike stopSearch it does not stop the search
     * itself.
     */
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
    public void getFeedItem(String itemId, boolean withDeepLink) {
        apiProxy.getFeedItem(itemId, withDeepLink);
    }

    /**
     * With files, a new item is built from feedItem, and every uploaded attachment is appended to
     * it with the caption of its upload item. The update is sent only if all uploads succeed; a
     * failure sends the partly filled item as the error body. Without files the original item is
     * sent directly.
     */
    @Override
    public void updateFeedItem(ActivityFeedItem feedItem, List<FileItemToUpload> filesToUpload) {
        if (filesToUpload != null && !filesToUpload.isEmpty()) {
            final ActivityFeedItem activityFeedItem = new ActivityFeedItem(feedItem);
            mUploadFilesProxy.uploadFiles(filesToUpload, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(final float progress, final FileItemToUpload uploadFileItem, final int fileIndex) {
                    processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                            new ImmutableMap.Builder()
                                    .put("uploadFileItem", uploadFileItem)
                                    .put("uploadProgress", progress)
                                    .put("uploadFileIndex", fileIndex)
                                    .build()));
                }

                @Override
                public void onUploadCompleted(boolean success, final List<FileItemToUpload> uploadedFiles) {
                    List attachments = activityFeedItem.getAttachments() != null ? new ArrayList<>(activityFeedItem.getAttachments()) : new ArrayList<>();
                    for (FileItemToUpload uploadedFile : uploadedFiles) {
                        if (uploadedFile.getAttachment() != null) {
                            uploadedFile.getAttachment().setCaption(uploadedFile.getCaption());
                            attachments.add(uploadedFile.getAttachment());
                        }
                    }
                    activityFeedItem.setAttachments(attachments);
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
        // A non-negative maxResultsCount becomes pages of the user-directory size. For example, 25
        // with a page size of 10 gives 3 pages, and 0 gives 0 pages. A negative value, as passed
        // by the one-argument overload, gives 1.
        GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        if (maxResultsCount >= 0) {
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
    public void loadNextPageForSearchUserSkills(final String searchValue) {
        searchModuleByType(SearchModule.SearchType.SEARCH_USER_SKILLS).loadNextPageForSearch(searchValue, null);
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

    /**
     * The skills info is used only to start; later pages continue the module's own paging.
     */
    @Override
    public void listUsersBySkillInfo(ListUsersBySkillInfo listUsersBySkillInfo, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS).loadNextPageForSearch("", null);

        } else {
            searchModuleByType(SearchModule.SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS).startSearch("", null, new ImmutableList.Builder()
                    .add(listUsersBySkillInfo)
                    .build());
        }
    }

    /**
     * A null section list is replaced on the caller's object with an empty list before the search
     * starts.
     */
    @Override
    public void startSearchUsersInSections(ListUsersInSectionsInfo sectionsInfo, String keywords) {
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

    /**
     * The location type travels as the single extra parameter.
     */
    @Override
    public void searchLocations(String query, Location.Type locationType) {
        searchModuleByType(SearchModule.SearchType.SEARCH_LOCATIONS).startSearch(query, null, new ImmutableList.Builder().add(locationType).build());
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
     * clientInfo is passed as the search text and query in the second argument position.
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

    /**
     * A null category browses with an empty id.
     */
    @Override
    public void browseBusinessCategories(BusinessCategory businessCategory) {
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

    /**
     * An empty vendor id starts the search with no extra parameters.
     */
    @Override
    public void listVendorFullReviewers(String vendorId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_FULL_REVIEWERS).loadNextPageForSearch("", null);
        } else {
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
    public void listFeedItemComments(String postId, int skip) {
        if (skip > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_FEED_COMMENTS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_FEED_COMMENTS).startSearch("", null, new ImmutableList.Builder()
                    .add(postId)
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
    public void deleteFeedItemComment(String commentId) {
        apiProxy.deleteFeedItemComment(commentId);
    }

    // =================== OPERATIONS ========================
    @Override
    public RequestCreator loadContentThumbnail(ContentItem contentItem) {
        String localThumbnailPath = contentItem.getLocalThumbnailFilePath();
        if (!Strings.isNullOrEmpty(localThumbnailPath) && new File(localThumbnailPath).exists()) {
            return contentDownloader.getPicassoThumbnailsLoader().load(new File(localThumbnailPath));
        } else {
            String thumbnailUrl = contentItem.getThumbnailUrl();
            return contentDownloader.getPicassoThumbnailsLoader().load(thumbnailUrl);
        }
    }

    /**
     * Falls back from the local path to the thumbnail URL and returns null when both are empty.
     */
    @Override
    public ImageRequestBuilder loadContentThumbnailFB(ContentItem contentItem) {
        String localThumbnailPath = contentItem.getLocalThumbnailFilePath();
        if (Strings.isNullOrEmpty(localThumbnailPath) || !new File(localThumbnailPath).exists()) {
            localThumbnailPath = contentItem.getThumbnailUrl();
        }
        if (!Strings.isNullOrEmpty(localThumbnailPath)) {
            return ImageRequestBuilder.newBuilderWithSource(SdkUtils.getUriFromPath(localThumbnailPath));
        } else {
            return null;
        }
    }

    /**
     * Downloads go through the chat proxy; without one the call does nothing.
     */
    @Override
    public void downloadContentItem(ContentItem contentItem) {
        XMPPChatProxy xmppChatProxy = this.getXMPPChatProxy();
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

    /**
     * The downloader's progress is cast to int, so any fractional part is dropped.
     */
    @Override
    public int progressForContentItem(ContentItem contentItem) {
        return (int) contentDownloader.progressForContentItem(contentItem);
    }

    /**
     * The group's identifier string goes in the search module's second argument.
     */
    @Override
    public void startSearchGroupContentLinks(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS)
                .startSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void loadNextPageForSearchGroupContentLinks(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS)
                .loadNextPageForSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void stopGroupContentLinksSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS).stopSearch();
    }

    @Override
    public void startSearchGroupContentFiles(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES)
                .startSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void loadNextPageForSearchGroupContentFiles(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES)
                .loadNextPageForSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void stopGroupContentFilesSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES).stopSearch();
    }

    @Override
    public void createJobOffer(JobCreateOffer offer) {
        apiProxy.createJobOffer(offer);
    }

    @Override
    public <ParameterType> void startAction(JobActionType jobAction, ParameterType jobActionData, JobEntity jobEntity) {
        // Attached files are uploaded first; the action is sent once the upload succeeds
        if ((jobActionData instanceof JobActionData) && ((JobActionData) jobActionData).getFilesToUpload() != null
                && !((JobActionData) jobActionData).getFilesToUpload().isEmpty()) {

            mUploadFilesProxy.uploadFiles(((JobActionData) jobActionData).getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                            new ImmutableMap.Builder()
                                    .put("uploadFileItem", uploadFileItem)
                                    .put("uploadProgress", progress)
                                    .put("uploadFileIndex", uploadFileIndex)
                                    .build()));
                }

                // The action is sent from the upload callback after the upload succeeds. On
                // failure, the action, entity and data travel together in a map as the error body.
                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    if (result) {
                        apiProxy.startAction(jobAction, jobActionData, jobEntity);
                    } else {
                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("jobAction", jobAction);
                        data.put("jobEntity", jobEntity);
                        data.put("jobActionData", jobActionData);

                        sendErrorMessage("SdkJobActionError", null, data, "SdkFileUploadError");
                    }
                }
            });
        } else {
            apiProxy.startAction(jobAction, jobActionData, jobEntity);
        }
    }

    /**
     * Each offering's total is quantity × price, and the sum becomes the payment amount. For
     * example, 2 × 15 plus 1 × 10 gives 40. The given object is changed and returned.
     */
    @Override
    public PaymentData calcPayPayment(PaymentData paymentData) {
        int total = 0;
        for (RequestOffering offering : paymentData.getOfferings()) {

            offering.setTotal(offering.getQuantity() * offering.getOffering().getPrice());
            total += offering.getTotal();

        }
        paymentData.setPaymentAmount(total);

        return paymentData;
    }

    /**
     * Works on a new object built from the original. Tax is applied to the subtotal minus
     * discount, and the total adds shipping and is rounded half-up. For example, a subtotal of
     * 200, a discount of 50, 17 percent tax and shipping of 10 give 150, tax 25.5 rounded to 26,
     * and a total of 185.5 rounded to 186.
     */
    @Override
    public RequestPaymentData calcRequestPayment(RequestPaymentData originalData) {
        RequestPaymentData data = new RequestPaymentData(originalData);

        int subTotal = 0;

        for (RequestOffering offering : data.getOfferings()) {
            offering.setTotal(offering.getQuantity() * offering.getOffering().getPrice());
            subTotal += offering.getTotal();
        }
        data.setSubTotalAmount(subTotal);

        int totalBeforeTax = subTotal - data.getDiscount();

        BigDecimal totalBeforeTaxDecimal = new BigDecimal(Double.toString(totalBeforeTax));

        // Tax is a percentage of the discounted amount, and only applies when that amount is positive
        BigDecimal taxToAddDecimal = totalBeforeTax <= 0 ? BigDecimal.ZERO
                : ((new BigDecimal(data.getTaxPercentage()))
                .scaleByPowerOfTen(-2)
                .multiply(totalBeforeTaxDecimal));

        BigDecimal totalDecimal = totalBeforeTaxDecimal.add(taxToAddDecimal);

        data.setTaxAmount(taxToAddDecimal.setScale(0, RoundingMode.HALF_UP).intValueExact());

        totalDecimal = totalDecimal.add(new BigDecimal(Double.toString(data.getShipping())));

        totalDecimal = totalDecimal.setScale(0, RoundingMode.HALF_UP);

        // A negative total is clamped to zero. For example, a subtotal of 30 with a discount of 50
        // gives -20 before tax, no tax, and -10 after shipping of 10, which is reported as 0.
        data.setTotalAmount(totalDecimal.intValue() > 0 ? totalDecimal.intValue() : 0);

        return data;
    }

    @Override
    public void getVendorIntroRequestFromUs() {
        apiProxy.getVendorIntroRequestFromUs();
    }

    @Override
    public void notifyNativeInvite(String contactId, boolean asVendor, String offeredRewardToken) {
        apiProxy.notifyNativeInvite(contactId, asVendor, offeredRewardToken);
    }

    @Override
    public void updateTurpForUser(String userId, boolean postPayAddProviderCheckState, boolean rateOptionDismissed) {
        apiProxy.updateTurpForUser(userId, postPayAddProviderCheckState, rateOptionDismissed);
    }

    /**
     * assets must not be null. With assets, the item is copied and the uploaded attachments are
     * appended with their captions. Creation happens only after the uploads succeed, and a failure
     * sends the copy as the error body.
     */
    @Override
    public void createOfferingItem(OfferingItem toBeCreatedItem, String afterItemId, List<FileItemToUpload> assets) {
        if (!assets.isEmpty()) {
            OfferingItem offeringItem = OfferingItem.copy(toBeCreatedItem);
            mUploadFilesProxy.uploadFiles(assets, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build()));
                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    List attachments = null;

                    if (offeringItem.getAttachments() != null) {
                        attachments = new ArrayList<>(offeringItem.getAttachments());
                    } else {
                        attachments = new ArrayList<>();
                    }
                    for (FileItemToUpload value: filesToUpload) {
                        if (value.getAttachment() != null) {
                            value.getAttachment().setCaption(value.getCaption());
                            attachments.add(value.getAttachment());
                        }
                    }

                    offeringItem.setAttachments(attachments);

                    if (result) {
                        apiProxy.createOfferingItem(offeringItem, afterItemId);
                    } else {
                        processAsyncInMainThread(()-> sendErrorMessage("SdkCreateOfferingItemError", null, offeringItem, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createOfferingItem(toBeCreatedItem, afterItemId);
        }
    }

    @Override
    public void updateOfferingProfileItem(OfferingProfileItem item) {
        apiProxy.updateOfferingProfileItem(item);
    }

    @Override
    public void deleteOfferingProfileItem(String itemId, boolean forceHardDelete) {
        apiProxy.deleteOfferingProfileItem(itemId, forceHardDelete);
    }

    /**
     * The page value is passed as the skip count of a single-page load.
     */
    @Override
    public void listOfferingItems(List<OfferingProfileItem.Type> offeringTypes, boolean includeInactiveOfferings, boolean onlyWithPrice, UserId vendorId, int page) {
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        loadInfo.setShowsProgressIndicator(false);
        loadInfo.setLoadPagesNumber(1);
        loadInfo.setSkipGroupsNumber(page);

        apiProxy.listOfferingItems(loadInfo, offeringTypes, vendorId, includeInactiveOfferings, onlyWithPrice);
    }

    @Override
    public void moveOfferingProfileItem(String itemIdToMove, String insertAfterItemId) {
        apiProxy.moveOfferingProfileItem(itemIdToMove, insertAfterItemId);
    }

    /**
     * On failure, the error body is the original upload list rather than the attachments.
     */
    @Override
    public void uploadOfferingItemFiles(List<FileItemToUpload> items) {
        mUploadFilesProxy.uploadFiles(items, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                processAsyncInMainThread(
                        ()-> sendNotification("SdkFileUploadProgress",
                                new ImmutableMap.Builder()
                                        .put("uploadFileItem", uploadFileItem)
                                        .put("uploadProgress", progress)
                                        .put("uploadFileIndex", uploadFileIndex)
                                        .build())
                );
            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                List attachments = new ArrayList<>();
                for (FileItemToUpload value: filesToUpload) {
                    if (value.getAttachment() != null) {
                        value.getAttachment().setCaption(value.getCaption());
                        attachments.add(value.getAttachment());
                    }
                }

                if (result) {
                    processAsyncInMainThread(()-> sendNotification("SdkOfferingItemFilesUploaded", attachments));
                } else {
                    processAsyncInMainThread(()-> sendErrorMessage("SdkOfferingItemFilesUploadError", null, items, "SdkFileUploadError"));
                }
            }
        });
    }

    @Override
    public void getOffering(String offeringId) {
        apiProxy.getOffering(offeringId);
    }

    /**
     * The order profile and the profile item both come from getOfferingItem, selected by its
     * boolean.
     */
    @Override
    public void getOfferingOrderProfile(String offeringId) {
        apiProxy.getOfferingItem(offeringId, true);
    }

    @Override
    public void getOfferingProfileItem(String offeringId) {
        apiProxy.getOfferingItem(offeringId, false);
    }

    @Override
    public void listNextPossibleTimesAfter(OfferingPossibleTimes times) {
        apiProxy.listNextPossibleTimesAfter(times);
    }

    @Override
    public void sendFriendshipRequestToUser(UserId userId) {
        apiProxy.sendFriendshipRequestToUser(userId);
    }

    @Override
    public void sendFriendshipRequestBulk(List<IProfileObject> usersAndContacts) {
        apiProxy.sendFriendshipRequestBulk(usersAndContacts);
    }

    @Override
    public void sendFriendshipResponse(boolean approved, UserId userId) {
        apiProxy.sendFriendshipResponse(approved, userId);
    }

    @Override
    public void cancelFriendshipRequestToUser(UserId userId) {
        apiProxy.cancelFriendshipRequestToUser(userId);
    }

    @Override
    public void unfriendUser(UserId userId) {
        apiProxy.unfriendUser(userId);
    }

    /**
     * Lists notifications without limiting them to a community.
     */
    @Override
    public void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page) {
        listUserNotifications(types, page, null);
    }

    @Override
    public void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page, String communityId) {
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        loadInfo.setShowsProgressIndicator(false);
        loadInfo.setLoadPagesNumber(1);
        loadInfo.setSkipGroupsNumber(page);

        apiProxy.listUserNotifications(loadInfo, types, communityId);
    }

    @Override
    public void setReadUserNotificationsIds(List<String> ids) {
        apiProxy.setReadUserNotificationsIds(ids);
    }

    @Override
    public void getUserNotification(String notificationId) {
        apiProxy.getUserNotification(notificationId);
    }

    @Override
    public void dismissUserNotification(String notificationId) {
        apiProxy.dismissUserNotification(notificationId);
    }

    /**
     * With review files, a copy of the info is sent after uploading, with its file list replaced
     * by the upload results. The file list must not be null whenever review data exists. The
     * failure notification name depends on isOnReviewNotification.
     */
    @Override
    public void createVendorWorkStat(VendorWorkStatCreateInfo vendorWorkStatCreateInfo, boolean isOnReviewNotification) {
        if (vendorWorkStatCreateInfo.getReviewData() != null && !vendorWorkStatCreateInfo.getReviewData().getFilesToUpload().isEmpty()) {
            VendorWorkStatCreateInfo item = new VendorWorkStatCreateInfo(vendorWorkStatCreateInfo);

            mUploadFilesProxy.uploadFiles(vendorWorkStatCreateInfo.getReviewData().getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build())
                    );
                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    item.getReviewData().setFilesToUpload(new ArrayList<FileItemToUpload>(filesToUpload));

                    if (result) {
                        apiProxy.createVendorWorkStat(item, isOnReviewNotification);
                    } else {
                        processAsyncInMainThread(()-> sendErrorMessage(isOnReviewNotification ?
                                "SdkCreateVendorWorkStatErrorOnNotification" : "SdkCreateVendorWorkStatError", null, item, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createVendorWorkStat(vendorWorkStatCreateInfo, isOnReviewNotification);
        }
    }

    @Override
    public void deleteVendorWorkStat(String replacedId) {
        apiProxy.deleteVendorWorkStat(replacedId);
    }

    @Override
    public void deleteVendorWorkStat(UserId vendorUserId) {
        apiProxy.deleteVendorWorkStat(vendorUserId);
    }

    /**
     * Page 0 starts for the user; later pages continue without resending the user.
     */
    @Override
    public void listVendorWorkStatistics(UserId userId, int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_WORK_STATISTICS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_WORK_STATISTICS)
                    .startSearch("", null, new ImmutableList.Builder().add(userId).build());
        }
    }

    @Override
    public void sendAddAsVendorRequest(String userId, boolean isContact) {
        apiProxy.sendAddAsVendorRequest(userId, isContact);
    }

    @Override
    public void sendAddAsVendorRequestBulk(String message, List<IProfileObject> usersAndContacts) {
        apiProxy.sendAddAsVendorRequestBulk(message, usersAndContacts);
    }

    @Override
    public void sendAddAsVendorResponse(boolean ok, UserId customerUserId, JobActionData requestData) {
        apiProxy.sendAddAsVendorResponse(ok, customerUserId, requestData);
    }

    @Override
    public void askAboutVendors(String message, List<IProfileObject> groupCandidates) {
        apiProxy.askAboutVendors(message, groupCandidates);
    }

    @Override
    public void updatePendingVendor(Vendor vendor) {
        apiProxy.updatePendingVendor(vendor);
    }

    @Override
    public void deletePendingVendor(UserId userId) {
        apiProxy.deletePendingVendor(userId);
    }

    @Override
    public void updateRecommendation(PendingVendorRecommendationInfo recommendationInfo) {
        apiProxy.updateRecommendation(recommendationInfo);
    }

    @Override
    public void deleteRecommendationForUser(UserId userId, String suggestionId) {
        apiProxy.deleteRecommendationForUser(userId, suggestionId);
    }

    @Override
    public void sendVendorSuggestionResponse(boolean accepted, String vendorId, JobActionData actionData) {
        apiProxy.sendVendorSuggestionResponse(accepted, vendorId, actionData);
    }

    @Override
    public void listPossibleReferences(String vendorId, int page) {
        if (page > 0) {
            // The vendor id is passed as an extra parameter rather than as the search string,
            // which stays empty.
            searchModuleByType(SearchModule.SearchType.LIST_POSSIBLE_VENDOR_REFERENCES)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_POSSIBLE_VENDOR_REFERENCES)
                    .startSearch("", null, new ImmutableList.Builder().add(vendorId).build());
        }
    }

    /**
     * Unlike most list methods, the sections info is passed again when loading later pages.
     */
    @Override
    public void listProfessionalsInSections(ListProfessionalsInSectionsInfo sectionsInfo, int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_PROFESSIONALS_IN_SECTIONS)
                    .loadNextPageForSearch("", null, new ImmutableList.Builder().add(sectionsInfo).build());
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_PROFESSIONALS_IN_SECTIONS)
                    .startSearch("", null, new ImmutableList.Builder().add(sectionsInfo).build());
        }
    }

    @Override
    public void listProfessionalsForWelcome() {
        apiProxy.listProfessionalsInSignup();
    }

    /**
     * The limit is given only when starting; later pages reuse the module's own state.
     */
    @Override
    public void listRecommendedVendors(int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDED_VENDORS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDED_VENDORS)
                    .startSearch("", null, new ImmutableList.Builder().add(limit).build());
        }
    }

    @Override
    public void checkVendorsToRate() {
        apiProxy.checkVendorsToRate();
    }

    @Override
    public void listVendorsToRate(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_TO_RATE)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_TO_RATE)
                    .startSearch("", null);
        }
    }

    @Override
    public void listStarredVendors(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_STARRED_VENDORS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_STARRED_VENDORS)
                    .startSearch("", null);
        }
    }

    @Override
    public void starVendor(String vendorId, boolean star) {
        apiProxy.starVendor(vendorId, star);
    }

    /**
     * Parameters are read by position: vendor id, then limit.
     */
    @Override
    public void listRecommendingUsers(UserId vendorId, int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDING_USERS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDING_USERS)
                    .startSearch("", null, new ImmutableList.Builder().
                            add(vendorId).
                            add(limit).
                            build());
        }
    }

    @Override
    public void listVendorsRecommendedByUser(UserId providingUserId, int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_RECOMMENDED_BY_USER)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_RECOMMENDED_BY_USER)
                    .startSearch("", null, new ImmutableList.Builder().
                            add(providingUserId).
                            add(limit).
                            build());
        }
    }

    @Override
    public void getReviewDetails(String reviewId, UserId userId) {
        apiProxy.getReviewDetails(reviewId, userId);
    }

    /**
     * With files, the caller's data gets the uploaded file list before the review is created. A
     * failed upload sends the same object as the error body.
     */
    @Override
    public void createReview(JobActionData reviewToUpdateData, UserId customerUserId) {
        if (reviewToUpdateData.getFilesToUpload() != null && !reviewToUpdateData.getFilesToUpload().isEmpty()) {
            mUploadFilesProxy.uploadFiles(reviewToUpdateData.getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build());
                        }
                    });

                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    reviewToUpdateData.setFilesToUpload(new ArrayList<FileItemToUpload>(filesToUpload));

                    if (result) {
                        apiProxy.createReview(reviewToUpdateData, customerUserId);
                    } else {
                        processAsyncInMainThread(()-> sendErrorMessage("SdkReviewCreateError", null, reviewToUpdateData, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createReview(reviewToUpdateData, customerUserId);
        }
    }

    @Override
    public void deleteReview(String id) {
        apiProxy.deleteReview(id);
    }

    @Override
    public void updateVendorRating(JobActionData jobActionData, UserId reviewedUserId, boolean recentlyOnReviewedNotification) {
        apiProxy.updateVendorRating(jobActionData, reviewedUserId, recentlyOnReviewedNotification);
    }

    @Override
    public void notifyAboutSocialShareForFeedItem(String feedItemId, DateTime shareDate,
            List<String> shareData) {
        apiProxy.notifyAboutSocialShareForFeedItem(feedItemId, shareDate, shareData);
    }

    @Override
    public void getCommunityDetails(String communityId, boolean isUserSearchContext) {
        apiProxy.getCommunityDetails(communityId, isUserSearchContext);
    }

    @Override
    public void createCommunity(Community community, List<IProfileObject> users) {
        apiProxy.createCommunity(community, users);
    }

    @Override
    public void updateCommunity(Community community, List<IProfileObject> newMembers,
            List<IProfileObject> removedMembers, List<CommunityInvitation> invitationsToRemove) {
        apiProxy.updateCommunity(community, newMembers, removedMembers, invitationsToRemove);
    }

    @Override
    public void listUserCommunities(String userId, int offset, boolean adminOnly, int limit) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_USER_COMMUNITIES).loadNextPageForSearch("", null);
        } else {
            // The search module reads the parameters by position, so the order userId, adminOnly, limit
            // must be kept.
            searchModuleByType(SearchModule.SearchType.LIST_USER_COMMUNITIES).startSearch("", null, new ImmutableList.Builder().add(userId).add(adminOnly).add(limit).build());
        }
    }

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
    public void listCommunityUsers(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_USERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_USERS).startSearch("", null,
                    new ImmutableList.Builder().add(communityId).build());
        }
    }

    @Override
    public void listCommunityVendors(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_VENDORS).startSearch("", null, new ImmutableList.Builder().add(communityId).build());
        }
    }

    @Override
    public void listCommunityInvitedUsers(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_INVITED_USERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_INVITED_USERS).startSearch("", null, new ImmutableList.Builder().add(communityId).build());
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
    public void listCommunityFollowers(String communityId, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_FOLLOWERS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_COMMUNITY_FOLLOWERS).startSearch("", null, new ImmutableList.Builder().add(communityId).build());
        }
    }

    @Override
    public void inviteToJoinCommunityResponse(boolean accept, String communityId, String followerId) {
        apiProxy.inviteToJoinCommunityResponse(accept, communityId, followerId);
    }

    @Override
    public void joinCommunity(String communityId, String message) {
        apiProxy.joinCommunity(communityId, message);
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
    public void leaveCommunity(String communityId) {
        apiProxy.leaveCommunity(communityId);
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
    public void getJoinLinkforCommunity(String communityId, boolean revoke) {
        apiProxy.getJoinLinkforCommunity(communityId, revoke);
    }

    @Override
    public void joinCommunityWithToken(String token, String communityId) {
        apiProxy.joinCommunityWithToken(token, communityId);
    }

    /**
     * A fresh load starts with an empty parameter list; a next page continues the current one.
     */
    @Override
    public void listSocialFeed(boolean loadNextPage) {
        if (loadNextPage) {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_ITEMS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_ITEMS).startSearch("", null, new ImmutableList.Builder().build());
        }
    }

    /**
     * An earlier like request for the same item is cancelled and its record removed before the new
     * call is stored, so only the latest like or unlike remains pending.
     */
    @Override
    public void likeSocialFeedItem(SocialFeedItem feedItem, boolean like) {
        Call call = likePostCalls.get(feedItem.getIdentifier());
        if (call != null) {
            call.cancel();
            removeCallForLikePost(feedItem.getIdentifier());
        }

        likePostCalls.put(feedItem.getIdentifier(), apiProxy.likeSocialFeedItem(feedItem, like));
    }

    void removeCallForLikePost(String feedItemId) {
        likePostCalls.remove(feedItemId);
    }

    /**
     * Same replace-and-cancel scheme as post likes, keyed by comment id.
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

    void removeCallForLikeComment(String feedItemCommentId) {
        likeCommentCalls.remove(feedItemCommentId);
    }

    /**
     * Cancels any pending post call first. Each video that has a local thumbnail but no uploaded
     * thumbnail gets an extra upload item pointing to its parent video's id. For example, [video
     * A, image B] becomes [A, B, thumbnail of A]. Video items must carry an attachment.
     */
    @Override
    public void postSocialFeedItem(final SocialFeedItem feedItem) {
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
        if (feedItem.getFilesToUpload() != null && !feedItem.getFilesToUpload().isEmpty()) {
            List<FileItemToUpload> filesToUpload = new ArrayList<>();
            for (FileItemToUpload fileItemToUpload : feedItem.getFilesToUpload()) {
                if (fileItemToUpload.isVideo()) {
                    filesToUpload.add(fileItemToUpload);
                }
            }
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

            mUploadFilesProxy.uploadFiles(combinedFiles, new UploadFilesProxy.UploadFilesListener() {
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

                // Each uploaded thumbnail is attached to its parent video and then removed from
                // the list, from the highest index down. For example, [A, B, T] becomes [A, B]
                // with T as A's video thumbnail. When any thumbnail was handled, a progress of 1
                // is posted.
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
                        // Cancelled again because a call may have been stored while the files were
                        // uploading.
                        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
                        socialPostCall.set(apiProxy.postSocialFeedItem(feedItem));
                    } else {
                        processAsyncInMainThread(() -> {
                            sendErrorMessage("SdkSocialFeedItemCreateError", null, feedItem,
                                    "SdkFileUploadError");
                        });
                    }
                }
            }, false);
        } else {
            socialPostCall.set(apiProxy.postSocialFeedItem(feedItem));
        }
    }

    /**
     * Cancels the upload proxy's current uploading process and the stored post call; the session
     * stop path calls it too.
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
     * Same thumbnail pairing and cleanup as postSocialFeedItem, ending in an update call and
     * update-specific error names.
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

            mUploadFilesProxy.uploadFiles(combinedFiles, new UploadFilesProxy.UploadFilesListener() {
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
     * The comment's file list is replaced by the upload results only on success; on failure the
     * comment is the error body, unchanged.
     */
    @Override
    public void postSocialFeedItemComment(final SocialFeedItemComment feedItemComment) {
        if (feedItemComment.getFilesToUpload() != null && !feedItemComment.getFilesToUpload().isEmpty
                ()) {
            mUploadFilesProxy.uploadFiles(feedItemComment.getFilesToUpload(), new UploadFilesProxy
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
     * Mirrors postSocialFeedItemComment with the update call and notification names.
     */
    @Override
    public void updateSocialFeedItemComment(final SocialFeedItemComment feedItemComment) {
        if (feedItemComment.getFilesToUpload() != null && !feedItemComment.getFilesToUpload()
                .isEmpty()) {
            mUploadFilesProxy.uploadFiles(feedItemComment.getFilesToUpload(), new UploadFilesProxy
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

    /**
     * The notification types list itself is the extra parameter on a fresh start.
     */
    @Override
    public void listNotifications(List<UserNotification.PendingNotificationType> types, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_NOTIFICATIONS).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_NOTIFICATIONS).startSearch("", null, types);
        }
    }

    @Override
    public void setReadNotifications(List<UserNotification.PendingNotificationType> pendingNotificationTypes,
                                     List<String> identifiers) {
        apiProxy.setReadNotifications(pendingNotificationTypes, identifiers);
    }

    @Override
    public void listActivityLog(List<UserNotification.PendingNotificationType> types, int offset) {
        if (offset > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_ACTIVITY_LOG).loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_ACTIVITY_LOG).startSearch("", null, types);
        }
    }

    @Override
    public void listSocialFollowingObjects(List<ObjectTextMention.Type> types) {
        apiProxy.listSocialFollowingObjects(types);
    }

    @Override
    public void followSocialObject(ObjectTextMention.Type objectType, String objectId, boolean follow) {
        apiProxy.followSocialObject(objectType, objectId, follow);
    }

    /**
     * Each interaction type has its own search module, so the lists page independently; unknown
     * types use the general one. The user's identifier is the search text.
     */
    @Override
    public void listSocialFeedInteractedItems(UserId userId, SocialFeedItem.InteractionType interactionType, boolean listNextPage) {
        SearchModule.SearchType searchType;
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

        if (listNextPage) {
            searchModuleByType(searchType).loadNextPageForSearch(userId.getIdentifier(), null);
        } else {
            searchModuleByType(searchType).startSearch(userId.getIdentifier(), null, new ImmutableList.Builder<SocialFeedItem.InteractionType>().add(interactionType).build());
        }
    }

    /**
     * The object id is the search text, and the like type is passed only when starting.
     */
    @Override
    public void listObjectLikes(String objectId, SocialFeedItem.LikeType likeType, int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES).loadNextPageForSearch(objectId, null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES).startSearch(objectId, null, new ImmutableList.Builder<SocialFeedItem.LikeType>().add(likeType).build());
        }
    }

    /**
     * Null or empty input returns without notifying. Each item's metadata is copied onto its
     * attachment before the attachments are reported.
     */
    @Override
    public void uploadSocialVideoStreamItems(List<FileItemToUpload> fileItems) {
        if (fileItems == null || fileItems.isEmpty()) {
            return;
        }

        mUploadVideosProxy.uploadFiles(fileItems, new UploadVideosProxy.UploadVideosListener() {

            @Override
            public void onCompressProgressChanged(float progress, FileItemToUpload fileItem, int uploadedFilesCount) {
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
                 List<Object> uploadedAttachments = new ArrayList<>();
                 for (FileItemToUpload fileItem : file_items) {
                     if (fileItem.getAttachment() != null) {
                         // Add metadata to attachment
                         fileItem.getAttachment().setMetadata(fileItem.getMetadata());
                         uploadedAttachments.add(fileItem.getAttachment());
                     }
                 }

                if (success) {
                    processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploaded", uploadedAttachments));
                } else {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkSocialVideoStreamsUploadError", null, uploadedAttachments, "SdkFileUploadError"));
                }
            }
        });
    }

    /**
     * Cancels the current process and restarts the whole list from the beginning.
     */
    @Override
    public void resumeUploadSocialVideoStreamItems(List<FileItemToUpload> fileItems) {
        cancelUploadingSocialVideos();
        uploadSocialVideoStreamItems(fileItems);
    }

    /**
     * Both the Initialized and Started upload states are shown as creating pending streams; any
     * state not listed maps to NormalPost.
     */
    @Override
    public SocialFeedItem.UploadStatus getUploadingSocialVideoStreamItemsStatus() {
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

    /**
     * A fresh load starts with null parameters.
     */
    @Override
    public void listVendorProfileViewers(int page) {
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
    public void listMeetingSchedules(boolean keepInBg) {
        apiProxy.listMeetingSchedules(keepInBg);
    }

    @Override
    public void createMeetingType(MeetingType meetingType, String scheduleId) {
        apiProxy.createMeetingType(meetingType, scheduleId);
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

    /**
     * Lists meeting types with keepInBg set to false.
     */
    @Override
    public void listMeetingTypes() {
        apiProxy.listMeetingTypes(false);
    }

    @Override
    public void listMeetingTypes(boolean keepInBg) {
        apiProxy.listMeetingTypes(keepInBg);
    }

    @Override
    public void moveMeetingTypeItem(String meetingTypeId, String afterMeetingTypeId) {
        apiProxy.moveMeetingTypeItem(meetingTypeId, afterMeetingTypeId);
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
    public void getAssistantBots(List<CallAssistBot.Type> botTypes) {
        // Defaults to includeMassMsgs = false and no uniqueKey.
        apiProxy.getAssistantBots(botTypes, false, null);
    }

    @Override
    public void getAssistantBots(List<CallAssistBot.Type> botTypes, boolean includeMassMsgs, String uniqueKey) {
        apiProxy.getAssistantBots(botTypes, includeMassMsgs, uniqueKey);
    }

    @Override
    public void syncAssistantBots(boolean isBgSync) {
        apiProxy.syncAssistantBots(isBgSync);
    }

    /**
     * Cancels only the call stored by the most recent updateAssistantBot(s) variant.
     */
    @Override
    public void cancelUpdateAssistantBots() {
        ApiUtil.cancelOperation(updateBotCall, "updateBotCall", logger);
    }

    @Override
    public void updateAssistantBots(List<CallAssistBot> bots, CallAssistWebsite website) {
        updateBotCall.set(apiProxy.updateAssistantBots(bots, website, null, null));
    }

    /**
     * A single bot is wrapped in a list with no website and no listeners.
     */
    @Override
    public void updateAssistantBot(CallAssistBot bot) {
        updateBotCall.set(apiProxy.updateAssistantBots(new ImmutableList.Builder<CallAssistBot>().add(bot).build(), null, null, null));
    }

    /**
     * The UpdateBotListener goes in the third argument, while the UpdatedBotsListener variants use
     * the fourth.
     */
    @Override
    public void updateAssistantBot(CallAssistBot bot, IApiProxy.UpdateBotListener updateBotListener) {
        updateBotCall.set(apiProxy.updateAssistantBots(new ImmutableList.Builder<CallAssistBot>().add(bot).build(), null, updateBotListener, null));
    }

    /**
     * Not stored in updateBotCall, so cancelUpdateAssistantBots does not affect it.
     */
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
    public void getPhoneNumberSMSInfo(String phoneNumber, int timeout, GetPhoneSmsInfoListener listener) {
        apiProxy.getPhoneNumberSMSInfo(phoneNumber, timeout, listener);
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

    /**
     * A new client-generated UUID is created for each validation request.
     */
    @Override
    public void validatePurchase(String productId, String purchaseToken, boolean isSubscription, String packageName, SubscriptionStateListener callback) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        validateSubscriptionCall.set(apiProxy.validatePurchase(productId, purchaseToken, isSubscription, packageName, clientGeneratedUuid, callback));
    }

    @Override
    public void cancelValidateSubscription() {
        ApiUtil.cancelOperation(validateSubscriptionCall, "cancelValidateSubscription", logger);
    }

    /**
     * Stored in createPaypalOrderCall, which cancelPaypalOrder cancels.
     */
    @Override
    public void validatePaypalPurchase(String orderId, SubscriptionStateListener subscriptionStateListener) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        createPaypalOrderCall.set(apiProxy.validatePaypalPurchase(orderId, clientGeneratedUuid, subscriptionStateListener));
    }

    /**
     * A fresh UUID is made for each order, and this call is not stored for cancellation.
     */
    @Override
    public void createPaypalOrder(String productId, String currency, ISdkProxy.PaypalOrderListener createPaypalOrderListener) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.createPaypalOrder(productId, currency, clientGeneratedUuid, createPaypalOrderListener);
    }

    @Override
    public void cancelPaypalOrder() {
        ApiUtil.cancelOperation(createPaypalOrderCall, "createPaypalOrderCall", logger);
    }

    @Override
    public void getAssistantMultiAPI(boolean fetchGAEvents) {
        apiProxy.getAssistantMultiAPI(fetchGAEvents);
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

    /**
     * Requests the mass message with no listener and both flags true; the listener variant passes
     * false as the last flag.
     */
    @Override
    public void getAssistantMassMessage(String webUuid) {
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

    /**
     * Page 0 starts the list and later pages continue it.
     */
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

    /**
     * Each create, update and delete request below gets its own client-generated UUID.
     */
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
    public void updateAssistantRecipientGroup(CallAssistRecipientsGroup recipientsGroup, List<String> removedContactIds) {
        String clientGeneratedUuid = SdkUtils.generateUUIDWithDefaultFormat();
        apiProxy.updateAssistantRecipientGroup(recipientsGroup, removedContactIds, clientGeneratedUuid);
    }

    @Override
    public void deleteAssistantRecipientGroup(String webUuid) {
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
    public void getUserProductsAndServices(boolean returnProducts, boolean returnServices, ListReceivedListener listReceivedListener) {
        apiProxy.getUserProductsAndServices(returnProducts, returnServices, listReceivedListener);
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
     * This and the following overrides down to startSharingLiveVideoInRenderer have empty bodies,
     * so calling them has no effect.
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

    /**
     * Empty body: processUserAddedQueue calls it for each queued group, so draining that queue
     * only clears it.
     */
    public void updateDatabaseWithUserAddedGroup(GroupId groupId) {
    }
}
