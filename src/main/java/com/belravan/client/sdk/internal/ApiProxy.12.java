package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SdkNotificationBody;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private Gson mGson;
    final CredentialsStore credentials;
    NetworkRetryModule networkRetryModule;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    Logger logger = new Logger(this);

    @Override
    public void updateGroupWithTransientUsers(final GroupId groupId, List<String> transientUsersEmails, final onGroupDetailsUpdatedListener listener) {
        OkHttpClient baseClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup)).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("group").addPathSegment("add_transient_users_and_groups.json");
        FormBody.Builder formBuilder = baseFormBodyWithTokenAndSessionId().add("group_id", groupId.getIdentifier());
        if (transientUsersEmails != null && transientUsersEmails.size() > 0) {
            // Each email is wrapped in double quotes and the list is joined with commas inside
            // brackets, forming a JSON array string. For example, a@x and b@y become
            // ["a@x","b@y"]. The field is left out entirely for a null or empty list.
            String emailsStrings = Joiner.on(',').join(Iterables.transform(transientUsersEmails, SdkUtils.TO_DOUBLE_QUOTES));
            formBuilder.add("emails_to_add", String.format(Locale.US, "[%s]", emailsStrings));
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (listener != null) {
                    // Listener callbacks are posted to the main looper because OkHttp invokes
                    // these callbacks on its own worker threads.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On a transport failure, the exception message becomes the error text
                            // and the group id is attached as the body, so the listener knows
                            // which group failed.
                            SdkErrorMessage sdkErrorMessage = createErrorMessage(e.getMessage());
                            sdkErrorMessage.setBody(groupId);
                            listener.onGroupDetailsUpdated(null, sdkErrorMessage);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is parsed before the status is checked, because both the success and
                // the error branches read fields from the same map.
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    // The server time and session are refreshed from every successful response,
                    // before the group is parsed.
                    updateServerTimeAndSession(map);
                    final Group group = parseGroup(map);
                    if (group != null) {
                        final SdkGroup sdkGroup = getSdkProxy().updateExistingSdkGroupWithUpdatedGroupInfo(group);
                        if (sdkGroup != null) {
                            sdkGroup.setAvatarStates(getSdkProxy().updateUserStatesFSMsWithTransientUsersInfoInGroup(sdkGroup));
                        }
                        if (listener != null) {
                            // The list of users that could not be added is reported even when the
                            // group was not found locally. In that case the result map holds only
                            // failedToAddUsers.
                            final List<FailedToAddUserInfo> failedToAddUsers = parseFailedToAddUsersInGroupResponse(map, true);
                            final ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<String, Object>().put("failedToAddUsers", failedToAddUsers);
                            if (sdkGroup != null) {
                                builder.put("group", sdkGroup);
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onGroupDetailsUpdated(builder.build(), null);
                                }
                            });
                        }
                    } else {
                        if (listener != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A successful response without a parsable group is still
                                    // reported as an error, using the same type as server code
                                    // 400.0015.
                                    SdkErrorMessage sdkErrorMessage = createErrorMessage("group not found");
                                    sdkErrorMessage.setBody(groupId);
                                    sdkErrorMessage.setErrorType("SdkGroupNotFoundErrorType");
                                    listener.onGroupDetailsUpdated(null, sdkErrorMessage);
                                }
                            });
                        }
                    }
                } else {
                    // When the server demands a mandatory app update, no error reaches the
                    // listener and no authorization check is made. The update flow is left to
                    // handle the user.
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    if (listener != null) {
                        SdkErrorMessage errorMesage = createErrorMessage(response.message());
                        errorMesage.setBody(groupId);
                        // The HTTP status text is the default message. When the body has a meta
                        // code, the meta status replaces it, and known codes map to specific error
                        // types. Unknown codes keep the message without a type.
                        if (map != null && map.size() > 0) {
                            Map<String, Object> meta = StructContentUtil.getMap(map, "meta");
                            String code = StructContentUtil.getString(meta, "code");
                            if (code != null) {
                                errorMesage.setErrorMessage(StructContentUtil.getString(meta, "status"));
                                switch (code) {
                                    case "400.0015":
                                        errorMesage.setErrorType("SdkGroupNotFoundErrorType");
                                        break;
                                    case "400.0016":
                                        errorMesage.setErrorType("SdkUserRemovedFromThisGroupErrorType");
                                        break;
                                    case "400.0017":
                                        errorMesage.setErrorType("SdkUserIsNotConnectedToGroupErrorType");
                                        break;
                                    case "400.0028":
                                        errorMesage.setErrorType("SdkUserIsNotAllowedToPlusBudInThisGroupErrorType");
                                        break;
                                    case "401.0011":
                                        errorMesage.setErrorType("SdkUpdateGroupIsUnauthorizedErrorType");
                                        break;
                                }
                            }
                        }
                        // This call runs on the OkHttp callback thread, unlike the other listener
                        // calls, which are posted to the main handler.
                        listener.onGroupDetailsUpdated(null, errorMesage);
                    }
                    // The authorization check is skipped for cancelled calls, so an aborted
                    // request cannot mark session-related APIs as failed. A failed check makes the
                    // session proxy notify, with true asking it to notify.
                    if (!call.isCanceled()) {
                        unauthorizedAccess(map, new ApiProxy.AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean sessionOtherRelatedAPIFailed) {
                                if (sessionOtherRelatedAPIFailed) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void callGroupUsers(final GroupId groupId, List<User> users, final onGroupDetailsUpdatedListener listener) {
        OkHttpClient baseClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup)).build();
        HttpUrl.Builder formBuilder = baseUrlBuilder().addPathSegment("session").addPathSegment("call_group_users.json");
        FormBody.Builder formBuilder2 = baseFormBodyWithTokenAndSessionId().add("group_id", groupId.getIdentifier());
        if (users != null && !users.isEmpty()) {
            // The user ids are quoted and joined the same way as the emails in
            // updateGroupWithTransientUsers. For example, ids 1 and 2 become ["1","2"].
            String ids = Joiner.on(',').join(Iterables.transform(Lists.transform(users, User.GET_USER_ID), SdkUtils.TO_DOUBLE_QUOTES));
            formBuilder2.add("user_ids", String.format(Locale.US, "[%s]", ids));
        }
        Request request = new Request.Builder()
                .url(formBuilder.build())
                .post(formBuilder2.build())
                .build();
        Call call = buildNewCall(baseClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SdkErrorMessage sdkErrorMessage = createErrorMessage(e.getMessage());
                            sdkErrorMessage.setBody(groupId);
                            listener.onGroupDetailsUpdated(null, sdkErrorMessage);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTimeAndSession(map);
                    if (listener != null) {
                        // Success data here comes from the locally cached group, not from the
                        // response body. A group that is missing from the cache is reported as not
                        // found even though the server accepted the call.
                        final SdkGroup sdkGroup = getSdkProxy().currentGroupInfoById(groupId);
                        if (sdkGroup != null) {
                            final ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<>();
                            builder.put("group", sdkGroup);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onGroupDetailsUpdated(builder.build(), null);
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SdkErrorMessage sdkErrorMessage = createErrorMessage("group not found");
                                    sdkErrorMessage.setBody(groupId);
                                    sdkErrorMessage.setErrorType("SdkGroupNotFoundErrorType");
                                    listener.onGroupDetailsUpdated(null, sdkErrorMessage);
                                }
                            });
                        }
                    }
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    if (listener != null) {
                        SdkErrorMessage errorMesage = createErrorMessage(response.message());
                        errorMesage.setBody(groupId);
                        if (map != null && map.size() > 0) {
                            Map<String, Object> meta = StructContentUtil.getMap(map, "meta");
                            String code = StructContentUtil.getString(meta, "code");
                            if (code != null) {
                                errorMesage.setErrorMessage(StructContentUtil.getString(meta, "status"));
                                // This mapping has no case for 400.0028, so that code is reported
                                // with the message only and no error type.
                                switch (code) {
                                    case "400.0015":
                                        errorMesage.setErrorType("SdkGroupNotFoundErrorType");
                                        break;
                                    case "400.0016":
                                        errorMesage.setErrorType("SdkUserRemovedFromThisGroupErrorType");
                                        break;
                                    case "400.0017":
                                        errorMesage.setErrorType("SdkUserIsNotConnectedToGroupErrorType");
                                        break;
                                    case "401.0011":
                                        errorMesage.setErrorType("SdkUpdateGroupIsUnauthorizedErrorType");
                                        break;
                                }
                            }
                        }
                        listener.onGroupDetailsUpdated(null, errorMesage);
                    }
                    if (!call.isCanceled()) {
                        unauthorizedAccess(map, new ApiProxy.AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean sessionOtherRelatedAPIFailed) {
                                if (sessionOtherRelatedAPIFailed) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public Call sipAddressForGroupWithId(GroupId groupId) {
        // The interceptor is kept in a variable because the failure transition and failure type
        // are read back from its last error message when the error is built.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.GetSipAddress);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        // This request goes to the balancer host, with the group id as a path segment and the
        // current user's id as a query parameter. The token is added to the URL instead of a form
        // body because this is a GET request.
        HttpUrl.Builder urlBuilder = baseBalancerUrlBuilder()
                .addPathSegment("groups").addPathSegment(String.format(Locale.US, "%s", groupId.getIdentifier()))
                .addQueryParameter("user_id", credentials.getUser().getUserId().getIdentifier());
        addToken(urlBuilder);
        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        final Call call = buildNewCall(baseClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                final SdkNotificationBody sdkNotificationBody = new SdkNotificationBody();
                sdkNotificationBody.setErrorMessage(e.getMessage());
                sdkNotificationBody.setData(groupId);
                final SdkErrorMessage errorMessage = getSdkProxy().createErrorMessageWithMessage(sdkNotificationBody.getErrorMessage(),
                        sdkNotificationBody, retryInterceptor.failureTransitionFromLastErrorMessage(),
                        retryInterceptor.failureTypeFromLastErrorMessage(),
                        "SdkGeneralErrorType");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getHandleConnectDisconnectProxy().handleStateChange("ApiGroupGetAddressError",
                                errorMessage, "SdkGeneralErrorType");
                    }
                });
                // Failures in address lookup tell the session proxy not to notify, unlike the
                // group update paths, which pass true.
                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    final String respGroupId = StructContentUtil.getString(map, "groupId");
                    final String sipAddress = StructContentUtil.getString(map, "sipAddress");
                    final String wssAddress = StructContentUtil.getString(map, "wssUri");
                    final String wssDestination = StructContentUtil.getString(map, "destination");
                    // The response is rejected when it names no group or a different group than
                    // requested, compared without regard to case. It is also rejected when it
                    // carries neither a SIP address nor a WSS destination, because then there is
                    // nothing to connect to. Having either one of the two is enough.
                    if (respGroupId == null || !respGroupId.equalsIgnoreCase(groupId.getIdentifier())
                            || (Strings.isNullOrEmpty(sipAddress) && Strings.isNullOrEmpty(wssDestination))) {
                        final SdkNotificationBody sdkNotificationBody = new SdkNotificationBody();
                        sdkNotificationBody.setData(groupId);
                        sdkNotificationBody.setErrorMessage("wrong group id or empty sip address");
                        final SdkErrorMessage sdkErrorMessage = getSdkProxy().createErrorMessageWithMessage(sdkNotificationBody.getErrorMessage(), sdkNotificationBody, ISdkProxy.OnFailureTransitionType.NOT_DEFINED, ISdkProxy.SdkFailureType.GENERAL, "SdkGeneralErrorType");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getHandleConnectDisconnectProxy().handleStateChange("ApiGroupGetAddressError",
                                        sdkErrorMessage, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        final SdkNotificationBody sdkNotificationBody = new SdkNotificationBody();
                        // The success body is stamped with the server time. Only non-empty
                        // optional fields are added, so consumers must check for the presence of a
                        // key before reading it.
                        sdkNotificationBody.setDate(serverTime());
                        Map<String, Object> dictionary = new HashMap<>();
                        dictionary.put("groupId", groupId);
                        if (sipAddress != null) {
                            dictionary.put("sipAddress", sipAddress);
                        }
                        List<Map<String, Object>> iceServers = StructContentUtil.getListOfMaps(map, "iceServers");
                        if (iceServers != null && iceServers.size() > 0) {
                            List<String> servers = new ArrayList<>();
                            for (Map<String, Object> iceServer : iceServers) {
                            }
                            dictionary.put("iceServers", servers);
                        }
                        if (!Strings.isNullOrEmpty(wssAddress)) dictionary.put("wssAddress", wssAddress);
                        if (!Strings.isNullOrEmpty(wssDestination))
                            dictionary.put("wssDestination", wssDestination);

                        sdkNotificationBody.setData(dictionary);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getHandleConnectDisconnectProxy().handleStateChange(
                                        "ApiGroupGetAddress",
                                        sdkNotificationBody, null);
                            }
                        });
                    }
                } else {
                    final SdkNotificationBody sdkNotificationBody = new SdkNotificationBody();
                    // For HTTP errors, the whole response description is used as the message
                    // instead of the body's meta status.
                    sdkNotificationBody.setErrorMessage(response.toString());
                    sdkNotificationBody.setData(groupId);
                    final SdkErrorMessage errorMessage = getSdkProxy().createErrorMessageWithMessage(sdkNotificationBody.getErrorMessage(),
                            sdkNotificationBody, retryInterceptor.failureTransitionFromLastErrorMessage(),
                            retryInterceptor.failureTypeFromLastErrorMessage(), "SdkGeneralErrorType");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getHandleConnectDisconnectProxy().handleStateChange("ApiGroupGetAddressError",
                                    errorMessage, "SdkGeneralErrorType");
                        }
                    });
                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
                }
            }
        });
        // The call is returned so the caller can cancel a pending address lookup.
        return call;
    }

    @Override
    public Session startSession(String oldSessionId, boolean oldConnectDisconnectRequestOnGoing, Map<String, ?> oldDisconnectRequestData) throws IOException {
        Preconditions.checkArgument(isLoggedIn(), "startSession can be called only when loggedIn");
        OkHttpClient baseClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.SessionStart)).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("session").addPathSegment("start.json");
        FormBody.Builder formBuilder = baseFormBodyWithToken();
        if (!Strings.isNullOrEmpty(oldSessionId)) {
            formBuilder.add("old_session_id", oldSessionId);
        }
        // The flag is sent as "0" when a connect or disconnect request is still ongoing and as "1"
        // otherwise, so the server reads it as whether the client is back from a temporary
        // disconnect.
        formBuilder.add("back_from_temp_disconnect", oldConnectDisconnectRequestOnGoing ? "0" : "1");
        if (oldDisconnectRequestData != null) {
            formBuilder.add("extra_disconnect_rtu_data", mGson.toJson(oldDisconnectRequestData));
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request);
        try {
            Response response = call.execute();
            Map<String, Object> map = jsonToMap(response.body().string());

            if (response.isSuccessful()) {
                // A successful start returns the session parsed from the body, and the server time
                // is refreshed in the same step.
                return updateServerTimeAndSession(map);
            } else {
                logger.d("throw exception on start session error");
                // A mandatory app update takes precedence over the authorization check, so the
                // unauthorized-access handling runs only when no forced update was signalled. No
                // listener is passed because this call is synchronous and the caller only sees the
                // null result.
                if (!mandatoryAppUpdate(map)) {
                    unauthorizedAccess(map, null);
                }
                return null;
            }
        } finally {
            // The retry registration is dropped in finally so the call is unregistered whether
            // execute returns, the body read throws, or parsing fails. An IOException still
            // propagates to the caller after this runs.
            networkRetryModule.unregisterRetryCall(call);
        }
    }

    @Override
    public void endSession(ISessionProxy.SessionEndTransitionReason endReason) {
        // With no current session there is nothing to end, so the method returns before the login
        // precondition is checked. Calling it while logged out with no session therefore does not
        // throw.
        Session currentSession = getCurrentSession();
        if (currentSession == null) {
            logger.d("no user session to call end for -> skip without error");
            return;
        }

        Preconditions.checkArgument(isLoggedIn(), "endSession can be called only when loggedIn");
        // No retry interceptor is used here, and the call is not registered with the retry module,
        // so nothing needs to be unregistered.
        OkHttpClient baseClient = baseBuilderClient().build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("session").addPathSegment("end.json");
        FormBody.Builder formBuilder = baseFormBodyWithTokenAndSessionId();
        // The in_phone_call flag is "1" only for a phone-call interruption. The is_logout field is
        // sent only on logout.
        formBuilder.add("in_phone_call", endReason == ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION ? "1" : "0");
        if (endReason == ISessionProxy.SessionEndTransitionReason.LOGOUT) {
            formBuilder.add("is_logout", "1");
        }
        // A reconnect_timeout of 0 is sent as extra disconnect data with every session end.
        Map<String, Object> map = new ImmutableMap.Builder<String, Object>()
                .put("reconnect_timeout", 0)
                .build();
        formBuilder.add("extra_disconnect_rtu_data", mGson.toJson(map));
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();
        OkHttpClient client = baseClient;
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    // The old session identifier is removed only after a successful end. After a
                    // failure, the identifier stays available to be sent as old_session_id at the
                    // next start.
                    updateServerTime(map, false);
                    getSessionProxy().removeOldSessionIdentifier();
                }
            }
        });
    }

    @Override
    public Call connectToGroupWithId(GroupId groupId, Map<String, ?> params) {
        // Connect and disconnect share one implementation. The boolean selects the direction, and
        // disconnect sends no parameters.
        return connectOrDisconnect(true, groupId, params);
    }

    @Override
    public Call disconnectFromGroupWithId(GroupId groupId) {
        return connectOrDisconnect(false, groupId, null);
    }

    /**
     * Reports whether the authorization check found that a session-related API failed, so the
     * caller can decide whether to notify.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean sessionOtherRelatedAPIFailed);
    }

}
