package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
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

/**
 * Proxy that issues the SDK's HTTP calls with OkHttp and turns each result into a facade
 * notification or an error report. All callbacks below run on OkHttp's background threads, so
 * anything observers see is posted through mainHandler.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
     * thread made the call.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean unauthorizedAccess);
    }

    @Override
    public Call setReadUserNotificationsIds(final List<String> ids) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);

        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder().addPathSegment("users").addPathSegment("user_notifications_mark_read.json");

        FormBody.Builder formBody = baseFormBodyWithToken();
        if (ids != null && !ids.isEmpty()) {
            // Each id is mapped through SdkUtils.TO_DOUBLE_QUOTES, joined with commas and wrapped
            // in brackets, so two ids give one field shaped like [first,second]. Locale.US keeps
            // the format independent of the device locale. A null or empty list leaves
            // notification_ids out of the form rather than sending [].
            String idsList = String.format(Locale.US, "[%s]", Joiner.on(',').join(Lists.transform(ids, SdkUtils.TO_DOUBLE_QUOTES)));
            formBody.add("notification_ids", idsList);
        }

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        // This is the only request here that passes true to buildNewCall. Keep it if the call is
        // rebuilt.
        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Each callback unregisters the call from the retry module before handling the
                // result, so a finished call is no longer tracked whether it failed or succeeded.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkSetReadUserNotificationsError", e.getMessage(), ids, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                // The body can be read only once, and it is parsed before the status check because
                // the failure branch also needs it for the app-update and authorization checks.
                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> userMap = StructContentUtil.getMap(jsonResponse, "response");
                    Map<String, Object> userNotificationsInfoMap = StructContentUtil.getMap(userMap, "user_notifications_info");
                    final User user = parseAndUpdateUserFromNotificationsInfo(userNotificationsInfoMap);

                    // Posted to the main thread so facade observers never run on OkHttp's thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkSetReadUserNotificationsSucceeded", user);
                        }
                    });
                } else {
                    // A mandatory-update response ends handling here, with no error reported and
                    // no authorization check.
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    // Unlike the other requests, this one reports an error only when the
                    // authorization check says the access was unauthorized. Other failed responses
                    // stay silent.
                    unauthorizedAccess(jsonResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedAccess) {
                            if (unauthorizedAccess) {
                                sendError("SdkSetReadUserNotificationsError", response, interceptor,
                                        ids, "SdkGeneralErrorType");
                            }
                        }
                    });
                }

            }
        });

        return call;
    }

    @Override
    public void getUserNotification(final String notificationId) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);

        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder().addPathSegment("users").addPathSegment("get_user_notification.json");

        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("notification_id", notificationId);

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkGetUserNotificationError", e.getMessage(), notificationId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    // The server clock is refreshed only from successful responses.
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> userMap = StructContentUtil.getMap(jsonResponse, "response");
                    Map<String, Object> userNotificationMap = StructContentUtil.getMap(userMap, "notification");
                    final UserNotification userNotification = UserNotification.from(userNotificationMap);
                    mainHandler.post(() -> sendNotification("SdkGetUserNotification", userNotification));
                } else {
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    // The error is reported first and the authorization check runs after it with
                    // no listener, so the check's result is not acted on here.
                    sendError("SdkGetUserNotificationError", response, interceptor,
                            notificationId, "SdkGeneralErrorType");

                    unauthorizedAccess(jsonResponse, null);
                }
            }
        });
    }

    @Override
    public Call dismissUserNotification(String notificationId) {
        // Dismissal goes through the shared action report with an auto-view count of 0.
        return reportUserNotification(notificationId, "dismiss", 0);
    }

    /**
     * Reports a user action on one notification. The server replies with the refreshed
     * notifications info, which updates the user, and with the single notification, which is
     * broadcast.
     */
    private Call reportUserNotification(final String notificationId, String action, int autoViewCount) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("report_user_notification_action.json");

        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("notification_id", notificationId)
                .add("action", action)
                .add("auto_view_count", String.format(Locale.US, "%d", autoViewCount));

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserNotificationActionReportError", e.getMessage(), notificationId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(jsonResponse, "response");

                    Map<String, Object> userNotificationsInfoMap = StructContentUtil.getMap(responseMap, "user_notifications_info");
                    // The returned user is not used; this call runs only for its update side
                    // effect.
                    parseAndUpdateUserFromNotificationsInfo(userNotificationsInfoMap);

                    Map<String, Object> userNotificationMap = StructContentUtil.getMap(responseMap, "notification");
                    final UserNotification userNotification = UserNotification.from(userNotificationMap);

                    mainHandler.post(() -> sendNotification("SdkUserNotificationActionReported", userNotification));
                } else {
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    sendError("SdkUserNotificationActionReportError", response, interceptor,
                            notificationId, "SdkGeneralErrorType");

                    unauthorizedAccess(jsonResponse, null);
                }
            }
        });

        return call;
    }

    @Override
    public Call registerToMessagingInGroup(final GroupId groupId, IApiProxy.RegisterToMessagingListener listener) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.MuteState);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("register_to_messaging.json");

        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier());

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);
                    // The listener is optional. When given, it is invoked on OkHttp's callback
                    // thread, not on the main thread.
                    if (listener != null) {
                        listener.registeredToMessaging(groupId);
                    }
                } else {
                    if (listener != null) {
                        listener.registrationToMessagingFailed(groupId, new Exception(response.message())); // this is called only if the message didn't fail, but the server response was no good
                    }

                    // The listener has already been told of the failure, so it hears about it even
                    // when a mandatory update cuts handling short.
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    unauthorizedAccess(jsonResponse, null);
                }
            }
        });

        return call;
    }

    @Override
    public void sendEmailTo(final SendEmailRequest emailRequest) {
        // An empty recipient throws IllegalArgumentException before any request is built.
        Preconditions.checkArgument(emailRequest.getTo().length() > 0);

        // Email sending uses no retry interceptor and is never registered with the retry module.
        OkHttpClient client = baseBuilderClient().build();

        // This request goes to the base URL without the assistant segment and carries no token.
        // Only the fields the request object adds itself are posted.
        HttpUrl.Builder url = baseUrlNoAssistantBuilder()
                .addPathSegment("util")
                .addPathSegment("send_email.json");

        FormBody.Builder bodyForm = new FormBody.Builder();
        emailRequest.addToRequest(bodyForm);

        Request request = new Request.Builder().url(url.build()).post(bodyForm.build()).build();

        // The call is enqueued directly and not returned, so it cannot be cancelled or tracked by
        // callers.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                sendError("SdkSendEmailError", e.getMessage(), emailRequest, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    mainHandler.post(() -> sendNotification("SdkEmailSent", emailRequest));
                } else {
                    sendError("SdkSendEmailError", response, emailRequest, "SdkGeneralErrorType");
                }
            }
        });
    }

    @Override
    public void sendPushTo() {

        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("util")
                .addPathSegment("send_push2.json");

        FormBody.Builder bodyForm = new FormBody.Builder();
        bodyForm.add("x_token", "YOUR_X_TOKEN");

        Request request = new Request.Builder().url(url.build()).post(bodyForm.build()).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                }
            }
        });
    }

    @Override
    public Call extractLink(final String url, IApiProxy.ExtractLinkListener listener) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);

        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder httpUrl = baseUrlBuilder()
                .addPathSegment("util")
                .addPathSegment("extract_link.json");

        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("url", url);

        Request request = new Request.Builder().url(httpUrl.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // The pending entry for this URL is removed before the outcome is handled, on both
                // paths, so a new extraction for the same URL can start.
                getSdkProxy().removeCallForExtractLink(url);

                // A cancelled call reports nothing, to neither the error channel nor the listener.
                if (!call.isCanceled()) {
                    sendError("SdkExtractLinkError", e.getMessage(), url, "SdkGeneralErrorType");
                    if (listener != null) {
                        // On failure the listener still receives a LinkData built from the
                        // original URL, with success set to false.
                        listener.onLinkExtracted(call, false, new LinkData(url));
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                getSdkProxy().removeCallForExtractLink(url);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(jsonResponse, "response");
                    Map<String, Object> linkDataMap = StructContentUtil.getMap(responseMap, "data");
                    final LinkData linkData = linkDataMap == null ? null : LinkData.from(linkDataMap);
                    // The error code may arrive as a string or an integer and is read as a string
                    // in both cases. It is null when there is no data map.
                    String errorCode = linkDataMap == null ? null : StructContentUtil.getStringFromStrInteger(linkDataMap, "error_code");

                    // The response counts as a failure even with HTTP success if the data is
                    // missing, typed ERROR, or carries any non-empty error code.
                    if (linkData == null || linkData.getType() == LinkData.Type.ERROR || !Strings.isNullOrEmpty(errorCode)) {
                        String errorMessage = StructContentUtil.getString(linkDataMap, "error_message");
                        // Only the code "400" is reported as an invalid URL. Every other code uses
                        // the general error type.
                        String errorType = (errorCode != null && errorCode.equals("400"))
                                ? "SdkExtractLinkInvalidUrlErrorType" : "SdkGeneralErrorType";
                        // This overload takes the interceptor and a message from the body, not the
                        // HTTP response, because the status itself was successful.
                        sendError("SdkExtractLinkError", interceptor, errorMessage, url, errorType);
                        if (listener != null) {
                            listener.onLinkExtracted(call, false, new LinkData(url));
                        }
                    } else {
                        // The broadcast goes through the main thread, but the listener below is
                        // called at once on the callback thread, so the listener may run before
                        // observers do.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getFacade().sendNotification("SdkLinkInfoExtracted", linkData);
                            }
                        });
                        if (listener != null) {
                            listener.onLinkExtracted(call, true, linkData);
                        }
                    }
                } else {
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    sendError("SdkExtractLinkError", response, interceptor, url, "SdkGeneralErrorType");
                    if (listener != null) {
                        listener.onLinkExtracted(call, false, new LinkData(url));
                    }
                    // An unauthorized result is escalated to the session proxy after the error and
                    // the listener have been handled.
                    unauthorizedAccess(jsonResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedAccess) {
                            if (unauthorizedAccess) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });

                }
            }
        });

        return call;
    }

    @Override
    public Call createDeepLink(final DeepLinkInfo info) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);

        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("deep_link")
                .addPathSegment("create.json");

        FormBody.Builder formBody = baseFormBodyWithToken();
        // The DeepLinkInfo writes its own creation fields into the token form.
        info.toCreate(formBody);

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkDeepLinkCreationError", e.getMessage(), info, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(jsonResponse, "response");
                    final DeepLinkInfo linkInfo = DeepLinkInfo.from(responseMap);
                    // A null parse of a successful response is treated as a creation error, with
                    // the message taken from the response map.
                    if (linkInfo == null) {
                        String errorMessage = StructContentUtil.getString(responseMap, "error_message");
                        sendError("SdkDeepLinkCreationError", interceptor, errorMessage, info, "SdkGeneralErrorType");
                    } else {
                        // Type and object identifier are copied from the request onto the parsed
                        // result, so receivers see the values that were asked for.
                        linkInfo.setType(info.getType());
                        linkInfo.setObjectIdentifier(info.getObjectIdentifier());

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getFacade().sendNotification("SdkDeepLinkCreated", linkInfo);
                            }
                        });
                    }

                } else {
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    sendError("SdkDeepLinkCreationError", response, interceptor, info, "SdkGeneralErrorType");
                    unauthorizedAccess(jsonResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedAccess) {
                            if (unauthorizedAccess) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });

                }
            }
        });

        return call;
    }

    @Override
    public Call createSharedExperienceDeepLink(final DeepLinkInfo info) {
        final RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);

        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("shared_experience")
                .addPathSegment("create_link.json");

        FormBody.Builder formBody = baseFormBodyWithToken();
        // Same flow as createDeepLink, but with the shared-experience form fields and path.
        info.toSharedExperienceCreate(formBody);

        Request request = new Request.Builder().url(url.build()).post(formBody.build()).build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkSharedExperienceDeepLinkCreationError", e.getMessage(), info, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> jsonResponse = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(jsonResponse, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(jsonResponse, "response");
                    final DeepLinkInfo linkInfo = DeepLinkInfo.from(responseMap);
                    if (linkInfo == null) {
                        String errorMessage = StructContentUtil.getString(responseMap, "error_message");
                        sendError("SdkSharedExperienceDeepLinkCreationError", interceptor, errorMessage, info, "SdkGeneralErrorType");
                    } else {
                        linkInfo.setType(info.getType());
                        linkInfo.setObjectIdentifier(info.getObjectIdentifier());
                        // Request params are also copied back here, which createDeepLink does not
                        // do.
                        linkInfo.setRequestParams(info.getRequestParams());

                        mainHandler.post(() -> getFacade().sendNotification("SdkSharedExperienceDeepLinkCreated", linkInfo));
                    }

                } else {
                    if (mandatoryAppUpdate(jsonResponse)) return;

                    sendError("SdkSharedExperienceDeepLinkCreationError", response, interceptor, info, "SdkGeneralErrorType");
                    // Same escalation as in createDeepLink, written as a lambda.
                    unauthorizedAccess(jsonResponse, unauthorizedAccess -> {
                        if (unauthorizedAccess) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });

                }
            }
        });

        return call;
    }

}
