package com.belravan.client.sdk.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMProxy;
import com.belravan.client.sdk.internal.media.MediaProxy;
import com.belravan.client.sdk.internal.modules.InitialAppDataLoadModule;
import com.belravan.client.sdk.internal.modules.MissedCallsModule;
import com.belravan.client.sdk.internal.modules.MissedChatMessagesModule;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.internal.modules.UploadVideosProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatDatabaseProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatMediaProxy;
import com.belravan.client.sdk.internal.modules.chat.ContentDownloader;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.internal.realtimeUpdates.RealTimeUpdatesHandler;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.internal.sharing.SharePhotosProxy;
import com.belravan.client.sdk.internal.sharing.SharingSessionFSMProxy;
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
import com.google.common.base.Strings;

import info.quavinia.base.rules.puremvc.RuleSetCommandAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Root PureMVC proxy that builds, registers and wires every SDK sub-proxy, state machine, module
 * and rule-set adapter, and answers ISdkProxy queries by delegating to them.
 */
public class SdkProxy extends Proxy implements ISdkProxy {

    public enum UserEventType {
        NOT_DEFINED,
        CONNECT,
        DISCONNECT,
        REFRESH_LIST_GROUPS
    }

    private Uri unexecutedDeepLink;
    private final Logger logger = new Logger(this);
    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final Lock groupsAccessLock = new ReentrantLock();
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();
    private Map<GroupId, SdkGroup> tempGroupsDictionary = new HashMap<>();
    private final Lock userEventsLock = new ReentrantLock();
    private final Lock userStatesAccessLock = new ReentrantLock();
    private Map<String, Call> extractLinksCalls = Collections.synchronizedMap(new HashMap<>());
    private final AtomicInteger apiResponseNotificationTriggerCount = new AtomicInteger(0);
    private AtomicReference<Call> emailExistenceCall = new AtomicReference<>();
    private Map<String, Call> likePostCalls = Collections.synchronizedMap(new HashMap<>());
    private Map<String, Call> likeCommentCalls = Collections.synchronizedMap(new HashMap<>());
    private AtomicReference<Call> socialPostCall = new AtomicReference<>();
    private AtomicReference<Call> updateBotCall = new AtomicReference<>();
    private AtomicReference<Call> createAssistantStatCall = new AtomicReference<>();
    private AtomicReference<Call> validateSubscriptionCall = new AtomicReference<>();
    private AtomicReference<Call> getSubscriptionStateCall = new AtomicReference<>();
    private AtomicReference<Call> createPaypalOrderCall = new AtomicReference<>();
    private final Lock unexecutedDeepLinkLock = new ReentrantLock();
    private Map<UserEventType, List<Object>> userEventsQueue;
    private List<GroupId> groupChatModulesRefreshQueue;
    private List<GroupId> groupUserAddedToQueue;
    private Map<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesMap;
    private final ApiConfiguration apiConfiguration;

    // sub-proxies
    private ApiProxy apiProxy;
    private SessionProxy sessionProxy;
    private IConfigurationsProxy configurationsProxy;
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
    private SdkGroupFSMProxy groupsStateMachine;

    private Context context;
    private SdkConfigurationData sdkConfigurationData;

    // listeners
    private Foreground.Listener internalForegroundStateChangeListener;
    private ForegroundStateChangeListener foregroundStateChangeListener;

    // modules
    private MissedCallsModule missedCallsModule;
    private MissedChatMessagesModule missedChatMessagesModule;
    private InitialAppDataLoadModule appDataLoadModule;
    private Map<SearchModule.SearchType, SearchModule> searchModules;

    private RealTimeUpdatesHandler realTimeUpdatesHandler;

    // rule set command adapters
    private RuleSetCommandAdapter<SendActivationTokenRuleSet> sendActivationTokenRuleSet;
    private RuleSetCommandAdapter<UserActivatedRuleSet> userActivatedRuleSet;
    private RuleSetCommandAdapter<UserLoggedInRuleSet> userLoggedInRuleSet;
    private RuleSetCommandAdapter<UserUpdatedRuleSet> userUpdatedRuleSet;
    private RuleSetCommandAdapter<ListGroupsRuleSet> groupsListRuleSet;
    private RuleSetCommandAdapter<ListPublicGroupsInExploreSectionRuleSet> publicGroupsListRuleSet;
    private RuleSetCommandAdapter<CreateGroupRuleSet> createGroupRuleSet;
    private RuleSetCommandAdapter<UpdateGroupRuleSet> updateGroupRuleSet;
    private RuleSetCommandAdapter<DeleteGroupRuleSet> deleteGroupRuleSet;
    private RuleSetCommandAdapter<LeaveGroupRuleSet> leaveGroupRuleSet;

    /**
     * Registers itself with the facade before anything else, so proxies and rule sets built later
     * in this constructor can already look it up by the name "SdkProxy".
     */
    public SdkProxy(Facade facade, SdkConfigurationData sdkConfigurationData) {
        super("SdkProxy");

        facade.registerProxy(this);
        this.userEventsQueue = new HashMap<>();

        this.context = sdkConfigurationData.getContext();
        this.sdkConfigurationData = sdkConfigurationData;

        this.groupChatModulesRefreshQueue = new ArrayList<>();
        this.groupUserAddedToQueue = new ArrayList<>();
        this.userStateFSMProxiesMap = new HashMap<>();

        this.configurationsProxy = sdkConfigurationData.getConfigurationsProxy();
        facade.registerProxy(this.configurationsProxy);

        this.apiConfiguration = sdkConfigurationData.getApiConfiguration();

        // If ApiProxy or SessionProxy fails to construct, the constructor returns early and every
        // later field stays null; callers such as hasCredentials or sdkServiceConnectionState then
        // throw on a half-built instance.
        try {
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
            this.sessionProxy = new SessionProxy(sdkConfigurationData.getContext(), facade, new Timer("SessionProxyTimer"));
            facade.registerProxy(this.sessionProxy);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        facade.registerProxy(new HandleConnectDisconnectProxy());

        this.mediaProxy = new MediaProxy(sdkConfigurationData.getContext());
        // Media sounds are optional; a null or empty map registers none.
        if (sdkConfigurationData.getMediaSounds() != null && sdkConfigurationData.getMediaSounds().size() > 0) {
            for (Map.Entry<ISdkProxy.MediaSoundType, Integer> entry : sdkConfigurationData.getMediaSounds().entrySet()) {
                mediaProxy.registerMediaSound(entry.getValue(), entry.getKey());
            }
        }

        ((MediaProxy) this.mediaProxy).setAssistantMedia(sdkConfigurationData.getApiConfiguration().isCallAssistant());
        facade.registerProxy(this.mediaProxy);

        // Both databases use the same name argument and the application secret from the API
        // configuration, so changing either value affects how both stores are opened.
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

        // Both state machines get this proxy as owner. The groups machine starts at
        // GroupId.SILENCE, and the sharing-session machine starts with null as its third argument.
        this.sharingSessionStateMachine = new SharingSessionFSMProxy(this, facade, null);
        this.groupsStateMachine = new SdkGroupFSMProxy(this, facade, GroupId.SILENCE);

        this.groupsStateMachine.setTemporaryDisconnectRemainingTimeListener(sdkConfigurationData.getTemporaryDisconnectRemainingTimeListener());
        this.groupsStateMachine.setConnectionDelayRemainingTimeListener(sdkConfigurationData.getConnectionDelayRemainingTimeListener());
        this.groupsStateMachine.setConnectedTimeCounterListener(sdkConfigurationData.getConnectedTimeCounterListener());

        // Forwards foreground/background changes both as an "AppForegroundStateChanged"
        // notification and directly to the chat proxy. The chat proxy is read through the
        // AtomicReference on each event, because it may not exist yet or may be replaced later.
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
        Foreground.get().addListener(this.internalForegroundStateChangeListener);

        this.foregroundStateChangeListener = new ForegroundStateChangeListener("ForegroundStateChangeListener");
        facade.registerMediator(this.foregroundStateChangeListener);

        this.missedCallsModule = new MissedCallsModule(sdkConfigurationData.getContext(), facade);
        this.missedChatMessagesModule = new MissedChatMessagesModule(sdkConfigurationData.getContext(), facade);
        this.appDataLoadModule = new InitialAppDataLoadModule(facade);
        facade.registerMediator(this.appDataLoadModule);

        // The OkHttp client shares the ApiProxy cookie jar, so image requests carry the same
        // cookies as API calls. It must be built after apiProxy is set, which the early returns
        // above guarantee.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(apiProxy.getCookieJar())
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build();

        // Disk cache limits are in bytes: 209715200 = 200 MiB normally, 83886080 = 80 MiB on low
        // disk space, 20971520 = 20 MiB on very low disk space.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setMaxCacheSize(209715200L)
                        .setMaxCacheSizeOnLowDiskSpace(83886080L)
                        .setMaxCacheSizeOnVeryLowDiskSpace(20971520L)
                        .build())
                .build();
        // Fresco is set up once per construction of this proxy; building a second SdkProxy in the
        // same process initializes it again with a new client.
        Fresco.initialize(sdkConfigurationData.getContext(), imagePipelineConfig);
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);

        this.searchModules = new HashMap<>();
        this.realTimeUpdatesHandler = new RealTimeUpdatesHandler(facade);

        this.sendActivationTokenRuleSet = RuleSetCommandAdapter.<SendActivationTokenRuleSet>builder()
                .build(new SendActivationTokenRuleSet.Factory(facade), facade);

        this.userActivatedRuleSet = RuleSetCommandAdapter.<UserActivatedRuleSet>builder()
                .build(new UserActivatedRuleSet.Factory(facade), facade);

        // Adapters built with ignoreWhenNoRuleSet drop the named notification when no rule set
        // instance is active, instead of handling it. The adapters without it have no notification
        // marked as ignorable.
        this.userLoggedInRuleSet = RuleSetCommandAdapter.<UserLoggedInRuleSet>builder()
                .ignoreWhenNoRuleSet("ApiLoggedIn")
                .build(new UserLoggedInRuleSet.Factory(facade), facade);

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

    public SdkGroupFSMProxy getGroupsStateMachine() { return groupsStateMachine; }
    public SharingSessionFSMProxy getSharingSessionStateMachine() { return sharingSessionStateMachine; }
    public MissedCallsModule getMissedCallsModule() { return missedCallsModule; }
    public MissedChatMessagesModule getMissedChatMessagesModule() {  return missedChatMessagesModule; }
    public XMPPChatProxy getXMPPChatProxy() { return mXMPPChatProxy.get(); }

    public ApiConfiguration getApiConfiguration() { return apiConfiguration; }

    /**
     * Requires the constructor to have finished creating apiProxy; otherwise it throws.
     */
    public SharedPreferences getSharedPreferences() { return apiProxy.getCredentials().getSharedPreferences(); }

    @Override
    public OperationTriggerType operationTriggerTypeByNotificationType(String notificationType) {
        return OperationTriggerType.getTriggerTypeByName(notificationType);
    }

    /**
     * True only when a user profile is stored and at least one of the refresh token or the X token
     * is non-null and non-empty.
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
        if (runnable != null) {
            mMainThreadHandler.post(runnable);
        }
    }

    /**
     * Delays under 100 ms are posted without a delay, so 50 runs as soon as the main looper gets
     * to it, while 100 or more uses postDelayed. A null runnable is ignored.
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
    @Override
    public ServiceConnectionState sdkServiceConnectionWithRealFirstState() {
        return sessionProxy.serviceConnectionStateInSync();
    }
    @Override
    public int getSdkServiceConnectionFailedStartAttempts() {
        return sessionProxy.getNumberOfServiceConnectionFailedStartAttempts();
    }
    @Override
    public boolean systemIsBlockedForExternalEvents() {
        return sessionProxy.isBlockedForExternalEvents();
    }
    /**
     * Sent from this proxy's own notifier, so any observer of "SdkUserSessionFullyEstablished"
     * gets it with no body.
     */
    public void notifyClientOnSessionFullyEstablished() {
        this.sendNotification("SdkUserSessionFullyEstablished");
    }

    //------------------------------------------------------------------------------

    public void sendErrorMessage(String eventName, String errorMessage, Object body, String errorType) {
        sendErrorMessage(eventName, errorMessage, body, OnFailureTransitionType.NOT_DEFINED, SdkFailureType.GENERAL, errorType);
    }

    /**
     * Fields missing from a null sdkErrorMessage fall back to NOT_DEFINED, GENERAL and the error
     * type "SdkGeneralErrorType". A non-null message with a null error type also gets
     * "SdkGeneralErrorType". The error type doubles as the notification type.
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
     * The errorType is both stored in the message and used as the notification type, so observers
     * filter on it.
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
     * Builds a new message on every call and copies each argument as given, with no defaults
     * applied here; nulls stay null.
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

    @Override
    public boolean systemIsRunning() {
        return sessionProxy.systemIsRunning();
    }

    /**
     * Null and silence group ids are ignored. The API call is posted to the main thread, so it
     * runs after this method returns.
     */
    @Override
    public void setUserConnectCallState(final GroupUserState.ConnectCallState connectCallState, final GroupId groupId) {
        if (groupId == null || groupId.isSilenceGroupId()) {
            return;
        }

        mMainThreadHandler.post(() -> apiProxy.setUserConnectCallState(connectCallState, groupId));
    }

    /**
     * Delegates with true as the second argument of the two-argument overload.
     */
    @Override
    public SdkGroup currentGroupInfoById(GroupId groupId) {
        return currentGroupInfoById(groupId, true);
    }



    /**
     * Supplies Fresco's bitmap memory cache limits from the platform ActivityManager.
     */
    public class BitmapMemoryCacheParamsSupplier extends DefaultBitmapMemoryCacheParamsSupplier {

        public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
            super(activityManager);
        }

        // Doubles the default in-memory bitmap cache size.
        @Override
        public MemoryCacheParams get() {
            MemoryCacheParams response = super.get();
            return new MemoryCacheParams(response.maxCacheSize * 2,
                    response.maxCacheEntries,
                    response.maxEvictionQueueSize,
                    response.maxEvictionQueueEntries,
                    response.maxCacheEntrySize,
                    response.paramsCheckIntervalMs);
        }
    }
}
