package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    Logger logger = new Logger(this);

    private static ObjectMapper MAPPER = new ObjectMapper();

    final CredentialsStore credentials;

    NetworkRetryModule networkRetryModule;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthorized);
    }

    @Override
    public Call listenToRealTimeUpdatesOnChannels(Set<RealTimeChannel> channels) {
        // Listening needs a logged-in session because the form body carries the session token and
        // id.
        Preconditions.checkArgument(isLoggedIn(), "listenToRealTimeUpdatesOnChannels " +
                "can be called only when loggedIn");

        OkHttpClient okHttpClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Realtime))
                .build();

        HttpUrl.Builder httpBuilder = baseRtuUrlBuilder()
                .addPathSegment("realtime_updates")
                .addPathSegment("listen.json");

        List<Map<String, Object>> reqChannels = new ArrayList<>(channels.size());
        for (RealTimeChannel channel : channels) {
            ImmutableMap.Builder<String, Object> mapBuilder = new ImmutableMap.Builder<>();
            Map<String, Object> map = channel.to(mapBuilder).build();
            reqChannels.add(map);
        }

        // If serialization fails the request is still sent with an empty channels field.
        String channelString = "";
        try {
            channelString = MAPPER.writeValueAsString(reqChannels);
        } catch (Exception e) {
            System.err.println("can't create request string for channel types on listen request");
            e.printStackTrace();
        }

        FormBody.Builder formBodyBuilder = baseFormBodyWithTokenAndSessionId();
        formBodyBuilder.add("channels", channelString);
        RequestBody requestBody = formBodyBuilder.build();
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(requestBody)
                .build();

        // The private files cookie is refreshed before the call is built so the long poll goes out
        // with the current value.
        refreshPrivateFilesCookie();

        Call call = buildNewCall(okHttpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is removed from the retry registry first, on every path, so a finished
                // call is never retried again.
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call is a deliberate stop, so it is neither marked finished nor
                // retried.
                if (call.isCanceled()) {
                    logger.d("---Listen cancelled on exception: " + e);
                    return;
                }

                logger.d("---Listen retryEstablishingRealtimeConnection on: " + e);

                SessionProxy sessionProxy = getSessionProxy();
                sessionProxy.markListenRealTimeUpdatesCallFinished(call);
                sessionProxy.retryEstablishingRealtimeConnection();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once in full before the status is checked, because error
                // responses also carry JSON that is needed for the update and authorization
                // checks.
                String respStr = response.body().string();
                Map<String, Object> jsonMap = jsonToMap(respStr);
                networkRetryModule.unregisterRetryCall(call);

                if (response.isSuccessful()) {
                    logger.d("---Listen updates success response---");

                    SessionProxy sessionProxy = getSessionProxy();
                    sessionProxy.listeningUpdatesSucceeded();

                    updateServerTimeAndSession(jsonMap);

                    Map<String, Object> responseMap = StructContentUtil.getMap(jsonMap, "response");
                    final List<Map<String, Object>> dataList = StructContentUtil.getListOfMaps(responseMap, "data");

                    List<Map<String, Object>> extraData = StructContentUtil.getListOfMaps(responseMap, "extra_data");
                    // Channels in extra_data are registered even when no data arrives, so later
                    // listen requests cover them.
                    if (extraData != null && extraData.size() > 0) {
                        for (Map<String, Object> extra : extraData) {
                            Map<String, Object> rtInfo = StructContentUtil.getMap(extra, "rt_info");
                            if (rtInfo != null) {
                                RealTimeChannel channel = RealTimeChannel.from(rtInfo);
                                sessionProxy.registerRealTimeUpdateChannel(channel);
                            }
                        }
                    }

                    // An empty data list means the long poll returned with nothing new; the call
                    // is marked finished and listening resumes with no dispatch.
                    if (dataList == null || dataList.size() == 0) {
                        sessionProxy.markListenRealTimeUpdatesCallFinished(call);
                        sessionProxy.continueListenRealTimeUpdates();
                        return;
                    }

                    for (Map<String, Object> data : dataList) {
                        Map<String, Object> rt = StructContentUtil.getMap(data, "rt_info");
                        RealTimeChannel channel = RealTimeChannel.from(rt);
                        sessionProxy.registerRealTimeUpdateChannel(channel);

                        // A users-groups channel is handled here before the general path because
                        // membership changes need the group list reloaded rather than per-group
                        // processing.
                        if (channel.getType() == RealTimeUpdate.ChannelType.CHANNEL_USERS_GROUPS) {
                            List<Map<String, Object>> messages = StructContentUtil.getListOfMaps(data, "messages");

                            Set<String> acceptedNotifyTypes = new HashSet<String>();
                            acceptedNotifyTypes.add(RealTimeUpdate.ActionType.ACTION_INVITED_TO_GROUP.toString());
                            acceptedNotifyTypes.add(RealTimeUpdate.ActionType.ACTION_REMOVED_FROM_GROUP.toString());
                            acceptedNotifyTypes.add(RealTimeUpdate.ActionType.ACTION_INVITED_TO_GROUP_AS_TRANSIENT.toString());
                            acceptedNotifyTypes.add(RealTimeUpdate.ActionType.ACTION_REMOVED_FROM_GROUP_AS_TRANSIENT.toString());


                            boolean reloadGroupsList = false;
                            List<SdkGroup> sdkGroupsForForcedSyncChatting = new ArrayList<>();
                            List<GroupId> noMoreInGroupIds = new ArrayList<>();
                            for (Map<String, Object> message : messages) {
                                String type = StructContentUtil.getString(message, "type");
                                if (type != null && acceptedNotifyTypes.contains(type)) {
                                    RealTimeUpdate realTimeUpdate = RealTimeUpdate.from(message);
                                    if (realTimeUpdate != null) {
                                        if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_INVITED_TO_GROUP_AS_TRANSIENT) {
                                            String incomingCall = realTimeUpdate.getIncomingCallNotificationText();
                                            // Only updates that carry a group are merged into the
                                            // current groups and queued for a forced chat history
                                            // sync.
                                            if (realTimeUpdate.getSdkGroup() != null) {
                                                SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                                                sdkProxy.updateCurrentGroupsWithGroup(realTimeUpdate.getSdkGroup());
                                                if (!Strings.isNullOrEmpty(incomingCall)) {
                                                    Group group = realTimeUpdate.getSdkGroup().getGroup();
                                                    // The incoming call notice is posted to the main
                                                    // looper because the OkHttp callback runs on a
                                                    // background thread.
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sdkProxy.appReceivedBudPlusIncomingCallFromRealtimeForGroup(group, incomingCall);
                                                        }
                                                    });
                                                }
                                                sdkGroupsForForcedSyncChatting.add(realTimeUpdate.getSdkGroup());
                                            }
                                        }
                                        else if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_REMOVED_FROM_GROUP_AS_TRANSIENT) {
                                            noMoreInGroupIds.add(realTimeUpdate.getGroupId());
                                        }
                                        else if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_INVITED_TO_GROUP) {
                                            String incomingCall = realTimeUpdate.getIncomingCallNotificationText();
                                            if (realTimeUpdate.getSdkGroup() != null) {
                                                SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                                                sdkProxy.updateCurrentGroupsWithGroup(realTimeUpdate.getSdkGroup());
                                                if (!Strings.isNullOrEmpty(incomingCall)) {
                                                    Group group = realTimeUpdate.getSdkGroup().getGroup();
                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sdkProxy.appReceivedIncomingCallFromRealtimeForGroup(group.getGroupId(), group.getNotifyUserOnGroupLiveType(), group.getLastOnlineAt(), incomingCall);
                                                        }
                                                    });
                                                }
                                                sdkGroupsForForcedSyncChatting.add(realTimeUpdate.getSdkGroup());
                                            }
                                        }
                                    }
                                    // Any message whose type is one of the four accepted
                                    // membership types forces a reload, even when its update fails
                                    // to parse or carries no group.
                                    reloadGroupsList = true;
                                }
                            }

                            if (!noMoreInGroupIds.isEmpty()) {
                                SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                                // Groups left as transient are reported on the main thread as one
                                // batch, after every message has been scanned.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sdkProxy.sendNotification("SdkGroupsRealTimeWentOffline", noMoreInGroupIds);
                                    }
                                });
                            }
                            if (reloadGroupsList) {
                                SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                                if (!sdkGroupsForForcedSyncChatting.isEmpty()) {
                                    sdkProxy.syncGroupsChatHistoryForGroups(sdkGroupsForForcedSyncChatting);
                                }

                                // The group list is reloaded as a system-triggered operation after
                                // any chat history sync for the affected groups has been
                                // requested.
                                sdkProxy.listGroups(ISdkProxy.OperationTriggerType.SYSTEM_TRIGGER, false);
                                // Returning here skips the background dispatch and the restart of
                                // listening for every data entry in this response, so other
                                // channels delivered in the same response are not processed.
                                return;
                            }
                        }
                    }
                    // Work from the response body, including the per-message dispatch and sorting,
                    // runs on a fresh single-thread executor so the network callback can return at
                    // once and the next listen call is not held up.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            Map<GroupId, List<RealTimeUpdate>> groupsForProcessing = new HashMap<>();

                            for (Map<String, Object> data : dataList) {
                                List<Map<String, Object>> messages = StructContentUtil.getListOfMaps(data, "messages");

                                for (Map<String, Object> message : messages) {
                                    RealTimeUpdate realTimeUpdate = RealTimeUpdate.from(message);
                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_NOT_DEFINED) {
                                        continue;
                                    }

                                    // Any update tied to a group is gathered per group for ordered
                                    // processing, whatever its action type; only updates with no
                                    // group reach the user-level checks below.
                                    GroupId groupId = realTimeUpdate.getGroupId();
                                    if (groupId != null) {
                                        List<RealTimeUpdate> groupMessages = groupsForProcessing.get(groupId);
                                        if (groupMessages == null) {
                                            groupMessages = new ArrayList<>();
                                            groupsForProcessing.put(groupId, groupMessages);
                                        }
                                        groupMessages.add(realTimeUpdate);
                                        continue;
                                    }

                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_USER_PROFILE_CHANGED) {
                                        // The stored user is changed only when updateFromRTUser
                                        // reports a difference, which avoids sending a profile
                                        // notification for an update that changed nothing.
                                        if (credentials.getUser().updateFromRTUser(realTimeUpdate.getUserInfo())) {
                                            updateCurrentUserInfo(credentials.getUser());
                                            getSdkProxy().processAsyncInMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated", new ImmutableMap.Builder()
                                                            .put("userParameter", credentials.getUser()).build());
                                                }
                                            });
                                        }
                                        continue;
                                    }

                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_USER_NOTIFICATIONS_CHANGED) {
                                        final User currentUser = credentials.getUser();

                                        boolean userChange = false;

                                        // The first three checks are chained with else-if, since
                                        // one difference is enough; the forced payment check
                                        // stands alone but has the same effect of marking a
                                        // change.
                                        if (currentUser.getUnreadNotificationsCount() != realTimeUpdate.getUnreadNotificationsCount()) {
                                            userChange = true;
                                        }
                                        else if (!(currentUser.getAutoViewPendingNotificationId() != null ?
                                                currentUser.getAutoViewPendingNotificationId().equals(realTimeUpdate.getAutoViewPendingNotificationId()) :
                                                realTimeUpdate.getAutoViewPendingNotificationId() == null)) {
                                            userChange = true;
                                        }
                                        else if (currentUser.isShowNotificationsList() != realTimeUpdate.isShowNotificationsList()) {
                                            userChange = true;
                                        }
                                        if (currentUser.isHasForcedPaymentNotifications() != realTimeUpdate.isHasForcedPaymentNotifications()) {
                                            userChange = true;
                                        }

                                        // On any change all four notification fields are copied
                                        // from the update, not just the ones that differ, so the
                                        // stored user matches the update as a whole.
                                        if (userChange) {
                                            credentials.getUser().setUnreadNotificationsCount(realTimeUpdate.getUnreadNotificationsCount());
                                            credentials.getUser().setAutoViewPendingNotificationId(realTimeUpdate.getAutoViewPendingNotificationId());
                                            credentials.getUser().setShowNotificationsList(realTimeUpdate.isShowNotificationsList());
                                            credentials.getUser().setHasForcedPaymentNotifications(realTimeUpdate.isHasForcedPaymentNotifications());
                                            updateCurrentUserInfo(credentials.getUser());
                                            getSdkProxy().processAsyncInMainThread(() -> getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated", new ImmutableMap.Builder()
                                                    .put("userParameter", credentials.getUser())
                                                    .put("isNewPaymentRequest", realTimeUpdate.isNewPaymentRequest())
                                                    .build()));
                                        }
                                        continue;
                                    }

                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_TRANSIENT_NOTIFICATIONS_CHANGED) {
                                        final User currentUser = credentials.getUser();

                                        boolean userChange = false;

                                        if (!(currentUser.getTransientNotifications() != null ?
                                                currentUser.getTransientNotifications().equals(realTimeUpdate.getTransientNotifications()) :
                                                realTimeUpdate.getTransientNotifications() == null)) {
                                            userChange = true;
                                        }

                                        if (userChange) {
                                            // The list is copied into a new ArrayList so the
                                            // stored user does not share the update's list; this
                                            // assumes the update's list is not null whenever a
                                            // change is found.
                                            credentials.getUser().setTransientNotifications(new ArrayList<>(realTimeUpdate.getTransientNotifications()));
                                            updateCurrentUserInfo(credentials.getUser());
                                            getSdkProxy().processAsyncInMainThread(() -> getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated", new ImmutableMap.Builder()
                                                    .put("userParameter", credentials.getUser())
                                                    .build()));
                                        }
                                        continue;
                                    }

                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_REFRESH_MAIN_FEED) {
                                        getSdkProxy().processAsyncInMainThread(() -> getSdkProxy().sendNotification("SdkMainFeedRefreshReceived"));
                                        continue;
                                    }

                                    if (realTimeUpdate.getType() == RealTimeUpdate.ActionType.ACTION_PROFESSIONALS_REFRESH) {
                                        getSdkProxy().processAsyncInMainThread(() -> getSdkProxy().sendNotification("SdkProfessionalsListRefreshReceived"));
                                        continue;
                                    }
                                }
                            }

                            for (List<RealTimeUpdate> groupMessages : groupsForProcessing.values()) {
                                if (groupMessages.size() > 0) {
                                    // Entries with a null update time sort after every timed
                                    // entry, so each group's updates run oldest first and untimed
                                    // ones trail at the end.
                                    Collections.sort(groupMessages, (RealTimeUpdate t0, RealTimeUpdate t1) -> {
                                        if (t0.getUpdateTime() == null) {
                                            return 1;
                                        }
                                        if (t1.getUpdateTime() == null) {
                                            return -1;
                                        }

                                        return t0.getUpdateTime().compareTo(t1.getUpdateTime());
                                    });
                                }
                            }

                            SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
                            sdkProxy.handleRealTimeUpdateChanges(groupsForProcessing);
                        }
                    });

                    sessionProxy.markListenRealTimeUpdatesCallFinished(call);
                    // The next listen request starts right after the background work is queued,
                    // without waiting for it, so group updates may still be in flight while the
                    // next poll is open.
                    sessionProxy.startListenRealTimeUpdates();
                } else {
                    if (call.isCanceled()) {
                        logger.d("---Listen cancelled---");
                        return;
                    }

                    getSessionProxy().markListenRealTimeUpdatesCallFinished(call);

                    // Failures not reported as client level are treated as transient and the
                    // realtime connection is retried; only client-level errors go on to the update
                    // and authorization checks.
                    boolean clientLevelFailureOnErrorMessage = RetryInterceptor.clientLevelFailureOnErrorMessage(response);
                    if (!clientLevelFailureOnErrorMessage) {
                        getSessionProxy().retryEstablishingRealtimeConnection();
                        return;
                    }

                    logger.d("---Listen updates error---" + response);

                    // A mandatory app update takes priority; once it is reported, listening is not
                    // marked as failed.
                    if (mandatoryAppUpdate(jsonMap)) {
                        return;
                    }

                    unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            // Listening is marked as failed only while access is still authorized;
                            // an unauthorized result is handled by unauthorizedAccess itself.
                            if (isAuthorized) {
                                getSessionProxy().listeningUpdatesFailed();
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call keepAliveSessionCallWithPolicy(final NetworkRetryPolicy.PolicyType policyType) {
        OkHttpClient okHttpClient = baseBuilderClient(buildInterceptor(policyType))
                .build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("session")
                .addPathSegment("keep_alive.json");

        // Without a token no request is sent; failure is reported on the main thread and null is
        // returned, so callers must handle a null call.
        if (Strings.isNullOrEmpty(getLoggedInUsersToken())) {
            getSdkProxy().processAsyncInMainThread(() -> getSessionProxy().keepAliveFailed());
            return null;
        }

        FormBody.Builder formBodyBuilder = baseFormBodyWithTokenAndSessionId();
        RequestBody requestBody = formBodyBuilder.build();
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(requestBody)
                .build();

        Call call = buildNewCall(okHttpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled keep-alive is a deliberate stop and is not reported as a failure.
                if (!call.isCanceled()) {
                    getSessionProxy().keepAliveFailed();
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTimeAndSession(jsonMap);
                    getSessionProxy().keepAliveSucceeded();
                }
                else {
                    // The cancel check comes after the successful branch, so a response that
                    // succeeds is still applied even if the call was cancelled meanwhile.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (mandatoryAppUpdate(jsonMap)) {
                        return;
                    }

                    unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                getSessionProxy().keepAliveFailed();
                            }
                        }
                    });
                }
            }
        });

        return call;
    }
    /**
     * Starts media sharing in a group; success and failure both go to the sharing state machine,
     * the success on the main thread.
     */
    @Override
    public Call startMediaSharingOnGroup(final GroupId groupId) {
        OkHttpClient okHttpClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.MediaSharingManagement))
                .build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("media_sharing")
                .addPathSegment("start_media_sharing.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithTokenAndSessionId();
        formBodyBuilder.add("group_id", groupId.getIdentifier());

        RequestBody requestBody = formBodyBuilder.build();
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(requestBody)
                .build();

        Call call = buildNewCall(okHttpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only unregisters the call; the sharing state machine gets no
                // start failure on this path.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                String respStr = response.body().string();
                Map<String, Object> jsonMap = jsonToMap(respStr);
                if (response.isSuccessful()) {
                    updateServerTimeAndSession(jsonMap);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((SdkProxy)getFacade().retrieveProxy("SdkProxy")).getSharingSessionStateMachine().started(groupId);
                        }
                    });
                }
                else {
                    // false once the error code is a known sharing error that needs no further handling
                    boolean notifySelf = true;
                    // Unknown or missing error codes keep the general error type and go on to the
                    // app update and authorization checks.
                    String errorNotificationType = "SdkGeneralErrorType";
                    if (jsonMap != null && jsonMap.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(jsonMap, "meta");
                        String errorCode = StructContentUtil.getString(meta, "code");

                        if (errorCode != null) {
                            switch (errorCode) {
                                case "400.0028":
                                    errorNotificationType = "SdkUserIsNotAuthorizedToShareInThisGroupErrorType";
                                    notifySelf = false;
                                    break;
                                case "400.0018":
                                    errorNotificationType = "SdkAnotherUserIsSharingInThisGroupErrorType";
                                    notifySelf = false;
                                    break;
                                case "400.0015":
                                    break;
                                case "400.0017":
                                    break;
                            }

                        }
                    }

                    ((SdkProxy)getFacade().retrieveProxy("SdkProxy")).getSharingSessionStateMachine().startFailed(errorNotificationType);
                    // For known sharing conflicts the state machine failure is the only report, so
                    // no session-level failure notice is raised.
                    if (!notifySelf) {
                        return;
                    }

                    if (mandatoryAppUpdate(jsonMap)) {
                        return;
                    }

                    unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                // The flag passed as true asks the session proxy to send a notice
                                // for this failure.
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });

        return call;
    }
}
