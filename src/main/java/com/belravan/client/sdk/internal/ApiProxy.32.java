package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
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
 * Proxy that sends community requests with OkHttp. Each method builds a client with its own retry
 * interceptor, posts a form, and reports the outcome as facade notifications, with success
 * notifications posted to the main thread.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications,
        SdkExternalNotifications {
    /**
     * Bound to the main looper, so work posted from OkHttp's background callbacks reaches
     * listeners on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every callback below unregisters its call here, so this must be set before any request is
     * enqueued.
     */
    NetworkRetryModule networkRetryModule;

    /**
     * Receives the result of an access check made after a failed response; ok decides whether the
     * session is told that a related call failed.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean ok);
    }

    @Override
    public void inviteToJoinCommunityResponse(boolean approve, String invitationId,
                                              String communityId) {
        // Kept in a local variable because the error reporting below is given the same interceptor
        // that the client was built with.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("invite_to_join_response.json");
        final FormBody.Builder formBody = baseFormBodyWithToken()
                .add("response", approve ? "approve" : "reject");
        // Both ids are optional here; a null or empty value is left out of the form rather than
        // sent as an empty field.
        if(!Strings.isNullOrEmpty(communityId)) {
            formBody.add("community_id", communityId);
        }
        if(!Strings.isNullOrEmpty(invitationId)) {
            formBody.add("notification_id", invitationId);
        }
        final Request request = new Request.Builder().url(builder.build())
                .post(formBody.build()).build();
        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is removed from the retry module before any reporting, in both
                // callbacks, so a finished call is not tracked any longer.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityInviteToJoinResponseError", e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once, before the status check, because the success and error
                // branches both need the parsed map and a body can only be consumed once.
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // Server time is refreshed only on success, from the same parsed body.
                    updateServerTime(jsonMap, true);
                    final Map<String, Object> subMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> userMap = StructContentUtil.getMap(subMap, "user_notifications_info");
                    parseAndUpdateUserFromNotificationsInfo(userMap);
                    final Map<String, Object> communityMap = StructContentUtil.getMap(subMap, "community");
                    final Community community = Community.from(communityMap);
                    // Parsing runs on the network callback thread; only the notification is posted
                    // to the main thread.
                    mainHandler.post(() -> sendNotification("SdkCommunityInviteToJoinResponseSent", community));
                } else {
                    // A mandatory app update takes priority, so no error notification is sent and
                    // the authorization check is skipped.
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError("SdkCommunityInviteToJoinResponseError", response, retryInterceptor, communityId, "SdkGeneralErrorType");
                    // Runs after the error is sent; passing null means nothing further happens
                    // once the access check completes.
                    unauthorizedAccess(jsonMap, null);
                }
            }
        });
    }

    @Override
    public void followCommunity(String communityId, boolean follow) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment(follow ? "follow.json" : "unfollow.json");
        final FormBody.Builder formBody = baseFormBodyWithToken()
                .add("community_id", communityId);
        final Request request = new Request.Builder().url(builder.build())
                .post(formBody.build()).build();

        // Both notification names are chosen once from the follow flag and captured by the
        // callback.
        final String sNotification = follow ? "SdkCommunityFollow" : "SdkCommunityUnfollow";
        final String eNotification = follow ? "SdkCommunityFollowError" : "SdkCommunityUnfollowError";

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(eNotification, e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(jsonMap, true);
                    final Map<String, Object> repMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> communityMap = StructContentUtil.getMap(repMap, "community");
                    final Community community = Community.from(communityMap);
                    mainHandler.post(() -> sendNotification(sNotification, community));
                } else {
                    // Stays false unless one of the known meta codes below matches, which decides
                    // whether the general error path still runs.
                    boolean handled = false;
                    // errors:
                    if(jsonMap != null && jsonMap.size() > 0) {
                        final Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
                        final String code = StructContentUtil.getString(metaMap, "code");
                        if(code != null) {
                            final String status = StructContentUtil.getString(metaMap, "status");
                            switch (code) {
                                // Each matched code reports the server's meta status text with a
                                // specific error type under the follow or unfollow error name.
                                case "400.0004":
                                    sendError(eNotification, retryInterceptor, status, communityId, "SdkUserNotFoundErrorType");
                                    handled = true;
                                    break;

                                case "400.0082":
                                    sendError(eNotification, retryInterceptor, status, communityId, "SdkCommunityLimitExceededErrorType");
                                    handled = true;
                                    break;

                                case "400.0081":
                                    sendError(eNotification, retryInterceptor, status, communityId, "SdkUserIsAlreadyMemberErrorType");
                                    handled = true;
                                    break;

                                case "400.0030":
                                    sendError(eNotification, retryInterceptor, status, communityId, "SdkGroupNotFoundErrorType");
                                    handled = true;
                                    break;
                            }
                        }
                    }
                    // Skips the app-update check and the general error once a specific error type
                    // was sent.
                    if(handled) {
                        return;
                    }

                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError(eNotification, response, retryInterceptor, communityId, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonMap, null);
                }
            }
        });
    }

    @Override
    public void uninvite(String inviteId, String communityId) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("uninvite.json");
        // Unlike inviteToJoinCommunityResponse, both ids are added without an empty check.
        final FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("community_id", communityId);
        formBody.add("invite_id", inviteId);
        final Request request = new Request.Builder().url(builder.build()).post(formBody.build()).build();
        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityUninviteError", e.getMessage(), inviteId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(jsonMap, true);
                    // Success sends only the invite id back; the response body is used just for
                    // the server time.
                    mainHandler.post(() -> sendNotification("SdkCommunityUninviteSent", inviteId));
                } else {
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError("SdkCommunityUninviteError", response, retryInterceptor, inviteId, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonMap, null);
                }
            }
        });
    }

    @Override
    public void reinvite(String reinviteId, String communityId) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("reinvite.json");
        final FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("community_id", communityId);
        formBody.add("invite_id", reinviteId);
        final Request request = new Request.Builder().url(builder.build()).post(formBody.build()).build();
        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityReinviteError", e.getMessage(), reinviteId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(jsonMap, true);
                    // Success sends only the reinvite id back; nothing else is read from the body.
                    mainHandler.post(() -> sendNotification("SdkCommunityReinviteSent", reinviteId));
                } else {
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError("SdkCommunityReinviteError", response, retryInterceptor, reinviteId, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonMap, null);
                }
            }
        });
    }

    @Override
    public void leaveCommunity(String communityId) {
        leaveOrDeleteCommunity(communityId, true);
    }

    @Override
    public void deleteCommunity(String communityId) {
        leaveOrDeleteCommunity(communityId, false);
    }

    /**
     * Shared by leaveCommunity and deleteCommunity: the flag picks the endpoint, the error name,
     * the success notification and its payload, and which server codes count as specific errors.
     */
    private void leaveOrDeleteCommunity(String communityId, boolean leave) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment(leave ? "leave.json" : "delete.json");
        // This request also carries the session id, unlike the other community requests here,
        // which send only the token.
        final FormBody.Builder formBody = baseFormBodyWithTokenAndSessionId();
        formBody.add("community_id", communityId);
        final Request request = new Request.Builder().url(builder.build()).post(formBody.build()).build();
        final String errorNotificationName = leave ? "SdkCommunityLeaveError" : "SdkCommunityDeleteError";

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(errorNotificationName, e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    final Map<String, Object> subMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> communityMap = StructContentUtil.getMap(subMap, "community");
                    final Community community = Community.from(communityMap);
                    // The leave notification carries the parsed community, while the delete
                    // notification carries only the id that was sent.
                    mainHandler.post(() -> getFacade().sendNotification(
                            leave ? "SdkCommunityLeft" : "SdkCommunityDeleted",
                            leave ? community : communityId)
                    );
                } else {
                    boolean handled = false;
                    // errors:
                    if(jsonMap != null && jsonMap.size() > 0) {
                        final Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
                        final String code = StructContentUtil.getString(metaMap, "code");
                        if(code != null) {
                            final String status = StructContentUtil.getString(metaMap, "status");
                            // Server error codes are matched as strings taken from meta.code; any
                            // code not listed here, or a missing meta map, leaves handled false
                            // and falls through to the general error path below.
                            switch (code) {
                                // This code counts as a specific error only for delete; on leave
                                // it breaks without setting handled, so a leave request gets the
                                // general error instead.
                                case "400.0014":
                                    if(!leave) {
                                        sendError("SdkCommunityDeleteError", retryInterceptor, status, communityId, "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType");
                                        handled = true;
                                    }
                                    break;

                                // Treated as a specific error only on delete; on leave the same
                                // code reaches the generic handling and the authorization check.
                                case "401.0011":
                                    if(!leave) {
                                        sendError("SdkCommunityDeleteError", retryInterceptor, status, communityId, "SdkUpdateGroupIsUnauthorizedErrorType");
                                        handled = true;
                                    }
                                    break;

                                // Only leave maps this code to the owner-cannot-leave error type;
                                // a delete with this code goes to the general error path.
                                case "400.0011":
                                    if(leave) {
                                        sendError("SdkCommunityLeaveError", retryInterceptor, status, communityId, "SdkOwnerCantLeaveGroupErrorType");
                                        handled = true;
                                    }
                                    break;

                                // Group-not-found applies to both leave and delete, so the
                                // notification name chosen from the leave flag is used instead of
                                // a fixed one.
                                case "400.0015":
                                    sendError(errorNotificationName, retryInterceptor, status, communityId, "SdkGroupNotFoundErrorType");
                                    handled = true;
                                    break;
                            }
                        }
                    }
                    // A specific error has already been reported, so the app-update check, the
                    // general error and the authorization check are all skipped for it.
                    if(handled) {
                        return;
                    }

                    // A mandatory-update response ends handling here, so neither an error
                    // notification nor the authorization check runs for it.
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError(errorNotificationName, response, communityId, "SdkGeneralErrorType");
                    // The listener flags the session only when the authorization check reports ok,
                    // meaning the failure came from this call rather than from lost access.
                    unauthorizedAccess(jsonMap, authOK -> {
                        if(authOK) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void createAdmin(String userId, String communityId) {
        // The interceptor is not kept, so the error path below reports without it.
        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup)).build();
        final HttpUrl.Builder builder = baseUrlBuilder().addPathSegment("communities")
                .addPathSegment("add_admin.json");
        final FormBody formBody = baseFormBodyWithToken()
                .add("community_id", communityId)
                .add("user_id", userId)
                .build();
        final Request request = new Request.Builder().url(builder.build())
                .post(formBody).build();
        // A single error name covers both transport failure and server rejection.
        final String notName = "SdkCommunityAdminAddError";

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(notName, e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    final Map<String, Object> subMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> communityMap = StructContentUtil.getMap(subMap, "community");
                    final Community community = Community.from(communityMap);
                    mainHandler.post(() -> getFacade().sendNotification("SdkCommunityAdminAdded", community));
                } else {
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError(notName, response, communityId, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonMap, authOK -> {
                        if(authOK) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void removeAdmin(String userId, String communityId) {
        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup)).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("remove_admin.json");
        final FormBody formBody = baseFormBodyWithToken()
                .add("community_id", communityId)
                .add("user_id", userId)
                .build();
        final Request request = new Request.Builder().url(builder.build())
                .post(formBody).build();
        // Used for both onFailure and unsuccessful responses.
        final String notName = "SdkCommunityAdminRemoveError";

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(notName, e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    final Map<String, Object> subMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> communityMap = StructContentUtil.getMap(subMap, "community");
                    final Community community = Community.from(communityMap);
                    mainHandler.post(() -> getFacade().sendNotification("SdkCommunityAdminRemoved", community));
                } else {
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError(notName, response, communityId, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonMap, authOK -> {
                        if(authOK) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getJoinLinkforCommunity(String communityId, boolean revoke) {
        // Uses the default retry policy instead of one of the community-specific policies.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("get_or_create_join_link.json");
        final FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("community_id", communityId);
        // The server receives the flag as "1" or "0", not as a boolean literal.
        formBody.add("revoke", revoke ? "1" : "0");
        final Request request = new Request.Builder().url(builder.build()).post(formBody.build()).build();

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityJoinLinkCreationError", e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> jsonMap = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(jsonMap, true);
                    final Map<String, Object> subMap = StructContentUtil.getMap(jsonMap, "response");
                    final Map<String, Object> communityMap = StructContentUtil.getMap(subMap, "community");
                    final String joinLink = StructContentUtil.getString(communityMap, "join_link");
                    // A successful HTTP status can still come without a link; that case is
                    // reported as a creation error using the server's error_message, which may be
                    // null.
                    if(Strings.isNullOrEmpty(joinLink)) {
                        // no link returned: report the server's error message
                        final String errorMessage = StructContentUtil.getString(subMap, "error_message");
                        sendError("SdkCommunityJoinLinkCreationError", retryInterceptor, errorMessage, communityId, "SdkGeneralErrorType");
                    } else {
                        mainHandler.post(() -> getFacade().sendNotification("SdkCommunityJoinLinkCreated", joinLink));
                    }
                } else {
                    if(mandatoryAppUpdate(jsonMap)) {
                        return;
                    }
                    sendError("SdkCommunityJoinLinkCreationError", response, retryInterceptor, communityId, "SdkGeneralErrorType");
                    // Same effect as the lambda listeners elsewhere: the session is flagged only
                    // when the access check reports ok.
                    unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean ok) {
                            if (ok) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }
}
