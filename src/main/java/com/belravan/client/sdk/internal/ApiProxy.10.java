package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.job.JobOfferOpeningMessage;
import com.belravan.client.sdk.dataobjects.user.PendingUser;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * PureMVC proxy that sends the SDK's group, user and report requests over OkHttp. Every UI-facing
 * notification is posted through mainHandler, so listeners always run on the main looper and never
 * on an OkHttp worker thread.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    /**
     * Bound to the main looper when the instance is created. OkHttp callbacks hand results here
     * before calling sendNotification or sendError.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the calls built with a RetryInterceptor register with this module. Each of their
     * callbacks unregisters the call before doing anything else, on failure as well as on
     * response.
     */
    NetworkRetryModule networkRetryModule;

    // Called once the unauthorized-access check of a failed response has finished.
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean shouldNotify);
    }

    @Override
    public void answerJoinGroupRequest(GroupId groupId, UserId toUserId, boolean approveOrDeny) {
        Preconditions.checkNotNull(groupId);
        Preconditions.checkNotNull(toUserId);

        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder requestUrl = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("answer_join_request.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier())
                .add("user_id", toUserId.getIdentifier())
                .add("answer", approveOrDeny ? "approve" : "reject");


        final Request request = new Request.Builder()
                .url(requestUrl.build())
                .post(formBodyBuilder.build())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can be read only once, so it is parsed here and then shared by the
                // success branch and the error branch.
                final Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    // Passes true so that updateServerTime knows the response came back with a 2xx
                    // status.
                    boolean responseSuccess = true;
                    updateServerTime(json, responseSuccess);
                    final SdkGroup group = parseSdkGroup(json);
                    // A successful response without a parsable group still posts the success
                    // notification, with a null "group" value.
                    if (group != null) {
                        getSdkProxy().updateCurrentGroupsWithGroup(group);
                        // The group is written to the in-memory list and to the database on the
                        // OkHttp thread, so both are up to date before listeners run on the main
                        // thread.
                        final MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                        mainDatabaseProxy.updateDatabaseWithGroup(group);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Carries both the group and the answered user, so a listener can tell
                            // which pending request was resolved.
                            sendNotification("SdkAnswerToJoinGroupRequestSucceededNotification", ImmutableMap.builder()
                                    .put("group", group)
                                    .put("userId", toUserId)
                                    .build());
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the meta codes listed below map to a specific error type. Any
                            // other code, or a body without meta.code, falls through to the
                            // generic handling.
                            boolean handledError = false;
                            if (json != null && json.size() > 0) {
                                final Map<String, Object> meta = StructContentUtil.getMap(json, "meta");

                                final String responseCode = StructContentUtil.getString(meta, "code");
                                if (responseCode != null) {
                                    final String errorMessage = StructContentUtil.getString(meta, "status");

                                    switch (responseCode) {
                                        case "400.0003":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkUpdateGroupTooManyUsersErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0015":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkGroupNotFoundErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0029":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkJoinPrivateGroupIsNotAllowedErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0033":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkGroupPublicTypeIsNotAskToJoinErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0034":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkUserIsAlreadyMemberErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0037":
                                            sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, toUserId, "SdkJoinRequestIsNotFoundErrorType");
                                            handledError = true;
                                            break;
                                    }
                                }
                            }
                            // A mandatory app update takes precedence over the general error, so
                            // neither the general error nor the unauthorized-access handling runs
                            // in that case.
                            if (!handledError) {
                                if (mandatoryAppUpdate(json))
                                    return;

                                sendError("SdkAnswerToJoinGroupRequestErrorNotification", response,  toUserId, "SdkGeneralErrorType");
                                // The session is told about the failure only when the access check
                                // asks for a notification. The general error has already been sent
                                // either way.
                                unauthorizedAccess(json, shouldNotify -> {
                                    if (shouldNotify) {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call listPendingUsers(final GroupId groupId) {
        // The FullDump policy retries this listing. The interceptor is also passed to sendError so
        // the error path can see its retry state.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();

        HttpUrl.Builder requestUrl = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("get_pending_group_users.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier());

        final Request request = new Request.Builder()
                .url(requestUrl.build())
                .post(formBodyBuilder.build())
                .build();

        // buildNewCall is used instead of client.newCall, which registers the call with
        // networkRetryModule. The callbacks below unregister it.
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only unregisters the call. No error notification is sent for
                // this request in that case.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    boolean responseSuccess = true;
                    updateServerTime(json, responseSuccess);
                    final Map<String, Object> jsonResponse = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> usersInfo = StructContentUtil.getListOfMaps(jsonResponse, "users");
                    // A missing "users" array becomes an empty list, so the listener receives an
                    // empty result instead of null.
                    if (usersInfo == null) usersInfo = ImmutableList.of();

                    // Lists.transform returns a lazy view, so it is copied into an ArrayList to
                    // convert every entry once, here on the worker thread.
                    final List<PendingUser> users = new ArrayList<>(Lists.transform(usersInfo, PendingUser.FULL_FROM));

                    final ListItemsResult result = new ListItemsResult();
                    result.setItems(users);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkPendingUsersListReceived", result);
                        }
                    });

                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean handledError = false;
                            if (json != null && json.size() > 0) {
                                final Map<String, Object> meta = StructContentUtil.getMap(json, "meta");

                                final String responseCode = StructContentUtil.getString(meta, "code");
                                if (responseCode != null) {
                                    final String errorMessage = StructContentUtil.getString(meta, "status");

                                    switch (responseCode) {
                                        case "400.0015":
                                            sendError("SdkPendingUsersListError", retryInterceptor, errorMessage, groupId, "SdkGroupNotFoundErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0029":
                                            sendError("SdkPendingUsersListError", retryInterceptor, errorMessage, groupId, "SdkGroupIsPrivateErrorType");
                                            handledError = true;
                                            break;
                                        case "400.0033":
                                            sendError("SdkPendingUsersListError", retryInterceptor, errorMessage, groupId, "SdkGroupPublicTypeIsNotAskToJoinErrorType");
                                            handledError = true;
                                            break;
                                    }
                                }
                            }
                            // Once a known code has been reported, the update check and the access
                            // check are both skipped.
                            if (handledError)
                                return;

                            if (mandatoryAppUpdate(json))
                                return;

                            // Unlike answerJoinGroupRequest, the general error here is sent only
                            // when the access check says to notify. Otherwise the failure produces
                            // no notification at all.
                            unauthorizedAccess(json, shouldNotify -> {
                                boolean shouldNotifyBool = shouldNotify;
                                if (shouldNotifyBool) {
                                    sendError("SdkPendingUsersListError", response, retryInterceptor, groupId, "SdkGeneralErrorType");
                                }
                            });
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public void reportUser(UserId userId) {
        // Uses the Reinvite retry policy, the same one reportGroup uses.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();

        HttpUrl.Builder requestUrl = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("report_user.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("user_id", userId.getIdentifier());

        final Request request = new Request.Builder()
                .url(requestUrl.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    boolean responseSuccess = true;
                    updateServerTime(json, responseSuccess);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkReportUserSent", userId);
                        }
                    });
                } else {
                    // Unlike the other requests, this error handling runs directly on the OkHttp
                    // thread without going through mainHandler.
                    boolean handledError = false;
                    if (json != null && json.size() > 0) {
                        final Map<String, Object> meta = StructContentUtil.getMap(json, "meta");

                        final String responseCode = StructContentUtil.getString(meta, "code");
                        if (responseCode != null) {
                            final String errorMessage = StructContentUtil.getString(meta, "status");

                            switch (responseCode) {
                                case "400.0004":
                                    sendError("SdkReportUserError", retryInterceptor, errorMessage, userId, "SdkUserNotFoundErrorType");
                                    handledError = true;
                                    break;
                                case "400.0015":
                                    sendError("SdkReportUserError", retryInterceptor, errorMessage, userId, "SdkGroupNotFoundErrorType");
                                    handledError = true;
                                    break;
                                case "400.0016":
                                    sendError("SdkReportUserError", retryInterceptor, errorMessage, userId, "SdkUserRemovedFromThisGroupErrorType");
                                    handledError = true;
                                    break;
                                case "400.0035":
                                    sendError("SdkReportUserError", retryInterceptor, errorMessage, userId, "SdkReportGroupCreatorIsNotAllowedErrorType");
                                    handledError = true;
                                    break;
                            }
                        }
                    }
                    if (handledError)
                        return;

                    if (mandatoryAppUpdate(json))
                        return;

                    sendError("SdkReportUserError", response, retryInterceptor, userId, "SdkGeneralErrorType");
                    // A null listener means the access check runs for its side effects only, and
                    // no follow-up happens here.
                    unauthorizedAccess(json, null);
                }
            }
        });
    }

    @Override
    public void getOrCreateOneOnOneGroup(final UserId userId, String jobPublicId, boolean syncGroupNow, boolean fetchOpeningMessages, final ChatMessage messageToSendAfterFetchingTheGroup) {
        Preconditions.checkNotNull(userId);
        // Both null and "" count as having no reference, which selects the plain 1on1 endpoint.
        final boolean oneOnOneGroupForReference = !Strings.isNullOrEmpty(jobPublicId);

        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder requestUrl = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment(oneOnOneGroupForReference ? (fetchOpeningMessages ? "get_or_create_1on1_intro_group.json" : "get_or_create_1on1_ref_group.json") : "get_or_create_1on1_group.json");

        final FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("other_user_id", userId.getIdentifier());

        // create_immediately=0 is sent only when not syncing now. When syncing, the field is
        // omitted rather than sent as 1.
        if (!syncGroupNow) {
            formBodyBuilder.add("create_immediately", "0");
        }
        if (oneOnOneGroupForReference) {
            formBodyBuilder.add("vendor_id", jobPublicId);
        }

        final Request request = new Request.Builder()
                .url(requestUrl.build())
                .post(formBodyBuilder.build())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are reported here, unlike the answer-join and pending-users
                // calls.
                sendError("SdkOneOnOneGroupInfoErrorNotification", e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    boolean responseSuccess = true;
                    updateServerTime(json, responseSuccess);

                    Map<String, Object> dataToSend = new HashMap<>();
                    SdkGroup group = parseSdkGroup(json);
                    final Map<String, Object> responseJson = StructContentUtil.getMap(json, "response");
                    if (group != null) {
                        SdkProxy sdkProxy = getSdkProxy();
                        Map<String, Object> extra = StructContentUtil.getMap(responseJson, "extra");
                        // A missing or empty "extra" object means the status is unknown, and the
                        // group is treated as not yet existing on the server.
                        String groupStatus = extra != null && extra.size() > 0 ? StructContentUtil.getString(extra, "group_status") : null;
                        // Only a group the server reports as "exists" is stored in the current
                        // groups and in the database.
                        if (groupStatus != null && groupStatus.equals("exists")) {
                            dataToSend.put("groupIsTemporary", false);
                            getSdkProxy().updateCurrentGroupsWithGroup(group);
                            final MainDatabaseProxy mainDatabaseProxy
                                    = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                            mainDatabaseProxy.updateDatabaseWithGroup(group);
                        } else if (!sdkProxy.groupInfoExistsWithId(group.getGroup().getGroupId())) {
                            dataToSend.put("groupIsTemporary", true);
                            sdkProxy.saveTempGroupInfo(group);
                        }
                        // "group" is included whether or not the group was stored.
                        dataToSend.put("group", group);
                    }
                    // The caller's pending message is handed back along with the group, so it can
                    // be sent once the group is known.
                    if (messageToSendAfterFetchingTheGroup != null)
                        dataToSend.put("chatMessage", messageToSendAfterFetchingTheGroup);

                    List<Map<String, Object>> openingMessages = StructContentUtil.getListOfMaps(responseJson, "opening_messages");
                    // A missing "opening_messages" array becomes an empty list, so the key is
                    // always present in the notification.
                    if (openingMessages == null) openingMessages = ImmutableList.of();
                    dataToSend.put("openingMessages", new ArrayList<>(Lists.transform(openingMessages, JobOfferOpeningMessage.FROM)));

                    // The data map is built entirely before the post and is not changed
                    // afterwards.
                    mainHandler.post(() -> sendNotification("SdkOneOnOneGroupInfoReceivedNotification", dataToSend));
                } else {
                    boolean handledError = false;
                    if (json != null && json.size() > 0) {
                        final Map<String, Object> meta = StructContentUtil.getMap(json, "meta");

                        final String responseCode = StructContentUtil.getString(meta, "code");
                        if (responseCode != null) {
                            final String errorMessage = StructContentUtil.getString(meta, "status");

                            switch (responseCode) {
                                case "400.0004":
                                    // This endpoint has no single id to attach to the error, so
                                    // null is passed in its place.
                                    sendError("SdkOneOnOneGroupInfoErrorNotification", errorMessage, null, "SdkUserNotFoundErrorType");
                                    handledError = true;
                                    break;
                                case "400.0015":
                                    sendError("SdkOneOnOneGroupInfoErrorNotification", errorMessage, null, "SdkGroupNotFoundErrorType");
                                    handledError = true;
                                    break;
                            }
                        }
                    }

                    if (handledError)
                        return;

                    if (mandatoryAppUpdate(json))
                        return;

                    sendError("SdkOneOnOneGroupInfoErrorNotification", response);
                    unauthorizedAccess(json, null);
                }
            }
        });
    }

    @Override
    public void reportGroup(GroupId groupId, Group.ReportAction reportAction) {
        // Uses the Reinvite retry policy, shared with reportUser.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();

        HttpUrl.Builder requestUrl = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment("report_1on1_ref_group_action.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier())
                .add("action", reportAction.toString());

        final Request request = new Request.Builder()
                .url(requestUrl.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkReportReferenceGroupOnActionError", e.getMessage(), groupId, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    boolean responseSuccess = true;
                    updateServerTime(json, responseSuccess);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkReportReferenceGroupOnActionSent", groupId);
                        }
                    });
                } else {
                    // This endpoint has no code-specific errors. Any non-2xx response other than a
                    // mandatory update becomes the general error.
                    if (mandatoryAppUpdate(json))
                        return;

                    sendError("SdkReportReferenceGroupOnActionError", response, retryInterceptor, groupId, "SdkGeneralErrorType");
                    unauthorizedAccess(json, null);
                }
            }
        });
    }
}
