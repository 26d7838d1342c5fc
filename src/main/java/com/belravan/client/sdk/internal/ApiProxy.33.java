package com.belravan.client.sdk.internal;

import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListUserItemsResult;
import com.belravan.client.sdk.dataobjects.VendorWorkStatisticResult;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserInsight;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatCreateInfo;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatistic;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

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
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Proxy for the SDK's HTTP API calls; each method sends a form POST with the session token and
 * reports the outcome as facade notifications or to search modules.
 */
public class ApiProxy extends Proxy
        implements IApiProxy,
                SdkInternalNotifications,
                SdkExternalNotifications {

    /**
     * Handler on the main looper, used to deliver notifications from the network callback threads
     * to the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks calls that may be retried; each callback unregisters its call as soon as it
     * completes.
     */
    NetworkRetryModule networkRetryModule;

    @Override
    public void joinCommunityWithToken(final String communityId, final String joinToken) {
        // Each request builds its own client around a retry interceptor with the policy for this
        // kind of operation; the interceptor is also passed to the errors sent below.
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("join_with_token.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("community_id", communityId);
        formBodyBuilder.add("join_token", joinToken);
        RequestBody requestBody = formBodyBuilder.build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every callback first unregisters the call from the retry module, on failure and
                // on response alike, so finished calls are not kept for retry.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityJoinWithTokenResponseError",
                          e.getMessage(),
                          communityId,
                          "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body can be read only once, so it is read here, before the success check,
                // and the same parsed map serves both the success and error branches.
                String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    // The server time is updated only from successful responses.
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseData = getMap(responseMap, "response");
                    Map<String, Object> communityData = getMap(responseData, "community");
                    final Community community = Community.from(communityData);
                    // The community is built on the OkHttp callback thread, and only the
                    // notification is posted to the main looper, so observers always receive it on
                    // the UI thread.
                    mainHandler.post(() -> sendNotification("SdkCommunityJoinWithTokenSent", community));
                } else {
                    // Set when a known meta code has already produced a specific error, so the
                    // generic error and the app-update check below are skipped for that response.
                    boolean executed = false;
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> meta = getMap(responseMap, "meta");
                        String code = getString(meta, "code");
                        if (null != code) {
                            String status = getString(meta, "status");
                            switch (code) {
                                case "400.0004":
                                    executed = true;
                                    sendError("SdkCommunityJoinWithTokenResponseError",
                                            interceptor,
                                            status,
                                            communityId,
                                            "SdkUserNotFoundErrorType");
                                    break;
                                case "400.0030":
                                    executed = true;
                                    sendError("SdkCommunityJoinWithTokenResponseError",
                                            interceptor,
                                            status,
                                            communityId,
                                            "SdkGroupNotFoundErrorType");
                                    break;
                                case "400.0081":
                                    executed = true;
                                    sendError("SdkCommunityJoinWithTokenResponseError",
                                            interceptor,
                                            status,
                                            communityId,
                                            "SdkUserIsAlreadyMemberErrorType");
                                    break;
                                case "400.0082":
                                    executed = true;
                                    sendError("SdkCommunityJoinWithTokenResponseError",
                                            interceptor,
                                            status,
                                            communityId,
                                            "SdkCommunityLimitExceededErrorType");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (executed) {
                        return;
                    }
                    // A mandatory app update takes precedence over the generic error: when it
                    // applies, no error notification is sent.
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError("SdkCommunityJoinWithTokenResponseError",
                            response,
                            interceptor,
                            communityId,
                            "SdkGeneralErrorType");
                    // Passing null means the auth check has no follow-up here; the generic error
                    // above is sent whether or not the access turns out to be unauthorized.
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public void getUserInsights(UserId userId) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_insights.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("user_id", userId.getIdentifier());
        RequestBody requestBody = formBodyBuilder.build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        // The extra true argument is used only by the insights and statistics-list calls.
        buildNewCall(client, request, true).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkGetUserInsightsError",
                          e.getMessage(),
                          userId,
                          "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(jsonData);
                // A successful status with an unparsable body is treated like an error response.
                if (response.isSuccessful() && responseMap != null) {
                    updateServerTime(responseMap, true);

                    List<Map<String, Object>> responseObjectList = getListOfMaps(
                            getMap(responseMap, "response"), "insights");
                    // A missing "insights" list yields an empty result rather than a null list, so
                    // observers always get a list.
                    if (null == responseObjectList) {
                        responseObjectList = ImmutableList.of();
                    }
                    final ListUserItemsResult result = new ListUserItemsResult();
                    // Lists.transform is a lazy view; copying into an ArrayList converts every
                    // item once, here on the callback thread.
                    result.setItems(new ArrayList<>(Lists.transform(responseObjectList, UserInsight::from)));
                    result.setUserId(userId);
                    mainHandler.post(() -> sendNotification("SdkGetUserInsights", result));
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    // The generic error is sent only when the auth check reports true, so an
                    // unauthorized response produces no insights error of its own.
                    unauthorizedAccess(responseMap, (authCheckResult) -> {
                        if (authCheckResult) {
                            sendError("SdkGetUserInsightsError",
                                    response,
                                    interceptor,
                                    userId,
                                    "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call createVendorWorkStat(VendorWorkStatCreateInfo vendorWorkStatCreateInfo, boolean isOnReviewNotification) {
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("vendor_user_work_stats")
                .addPathSegment("create.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        vendorWorkStatCreateInfo.to(formBodyBuilder);
        RequestBody requestBody = formBodyBuilder.build();
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        // Chosen once so every failure path of this request reports under the same name, whether
        // it came from a review notification or not.
        final String errorNotificationName = isOnReviewNotification ? "SdkCreateVendorWorkStatErrorOnNotification" : "SdkCreateVendorWorkStatError";
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        // The call is kept and returned so the caller can cancel it before the response arrives.
        final Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(errorNotificationName,
                        e.getMessage(),
                        vendorWorkStatCreateInfo,
                        "SdkGeneralErrorType");
            }

            // On success the stat, its vendor profile and the transient notifications info are all
            // read from the "response" map.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseBodyMap = getMap(responseMap, "response");
                    VendorWorkStatistic responseObject = VendorWorkStatistic.from(getMap(responseBodyMap, "stat"));
                    responseObject.setVendorFullUserProfile(Vendor.from(getMap(responseBodyMap, "vendor")));
                    // User state carried in the transient notifications info is applied before
                    // observers are notified.
                    parseAndUpdateUserFromTransientNotificationsInfo(getMap(responseBodyMap, "transient_notifications_info"));
                    // The stat is wrapped in a map under "responseObject" because observers read
                    // it from that key, not as the bare notification body.
                    final Map<String, Object> transientResponseMap = new HashMap<>();
                    transientResponseMap.put("responseObject", responseObject);
                    // Refreshes the current profile with all flags off and no target object, so
                    // profile-derived state reflects the new stat; this runs before the created
                    // notification is posted.
                    getProfileForObject(null, false, false, false, null);
                    mainHandler.post(() -> sendNotification(isOnReviewNotification ? "SdkVendorWorkStatCreatedOnNotification" : "SdkVendorWorkStatCreated", transientResponseMap));
                } else {
                    boolean executed = false;
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> meta = getMap(responseMap, "meta");
                        String code = getString(meta, "code");
                        if (null != code) {
                            String status = getString(meta, "status");
                            switch (code) {
                                case "400.0015":
                                    executed = true;
                                    sendError(errorNotificationName,
                                            interceptor,
                                            status,
                                            vendorWorkStatCreateInfo,
                                            "SdkGroupNotFoundErrorType");
                                    break;
                                case "400.0080":
                                    executed = true;
                                    sendError(errorNotificationName,
                                            interceptor,
                                            status,
                                            vendorWorkStatCreateInfo,
                                            "SdkActionIssuedOnYourOwnUserErrorType");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (executed) {
                        return;
                    }
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError(errorNotificationName,
                            response,
                            vendorWorkStatCreateInfo,
                            "SdkGeneralErrorType");
                    // The error has already been sent above; a true auth result additionally tells
                    // the session proxy that an unrelated API failed and it should notify.
                    unauthorizedAccess(responseMap, (authCheckResult) -> {
                        if (authCheckResult) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });

                }
            }
        });
        return requestCall;
    }

    @Override
    public void deleteVendorWorkStat(String id) {
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("vendor_user_work_stats")
                .addPathSegment("delete.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("stat_id", id);
        RequestBody requestBody = formBodyBuilder.build();
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkVendorWorkStatDeleteError",
                          e.getMessage(),
                          id,
                          "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseBody = getMap(responseMap, "response");
                    parseAndUpdateUserFromTransientNotificationsInfo(getMap(responseBody, "transient_notifications_info"));

                    // As after creation, the profile is refreshed before the deleted notification
                    // is posted.
                    getProfileForObject(null, false, false, false, null);

                    // The notification carries the stat id that was deleted, not any data from the
                    // response.
                    mainHandler.post(() -> getFacade().sendNotification("SdkVendorWorkStatDeleted", id));
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError("SdkVendorWorkStatDeleteError",
                            response,
                            interceptor,
                            id,
                            "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, (authCheckResult) -> {
                        if (authCheckResult) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void deleteVendorWorkStat(final UserId vendorId) {
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("vendor_user_work_stats")
                .addPathSegment("delete_by_vendor_id.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("vendor_id", vendorId.getIdentifier());
        RequestBody requestBody = formBodyBuilder.build();
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkVendorWorkStatDeleteError",
                        e.getMessage(),
                        vendorId,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseBody = getMap(responseMap, "response");
                    parseAndUpdateUserFromTransientNotificationsInfo(getMap(responseBody, "transient_notifications_info"));

                    // Here the notification carries the vendor id, so observers of the same
                    // notification name receive either a stat id or a vendor id depending on which
                    // overload was used.
                    mainHandler.post(() -> getFacade().sendNotification("SdkVendorWorkStatDeleted", vendorId));
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError("SdkVendorWorkStatDeleteError",
                            response,
                            interceptor,
                            vendorId,
                            "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, (authCheckResult) -> {
                        if (authCheckResult) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call listVendorWorkStatistics(final UserId userId, String cursor) {
        // The page size comes from the configurations proxy at call time, so a configuration
        // change affects the next page request.
        IConfigurationsProxy businessLogicConfigProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        final int limit = businessLogicConfigProxy.getUserListAndSearchPageSize();
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("vendor_user_work_stats")
                .addPathSegment("vendor_list.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        if (formBodyBuilder != null) {
            // Formatted with Locale.US so the digits are always ASCII, whatever the device locale.
            formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
            formBodyBuilder.add("user_id", userId.getIdentifier());
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_VENDOR_WORK_STATISTICS;
        // add cursor param here
        if (!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }
        RequestBody requestBody = formBodyBuilder.build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();
        final Call requestCall = buildNewCall(client, request, true);
        // Captured so the callbacks report results and failures against the cursor this request
        // was sent with.
        final String cursorFinal = cursor;
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call, for example one superseded by a newer page request, is not
                // reported as a search failure.
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType)
                                 .searchFailedForQuery("", cursorFinal, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseBodyMap = getMap(responseMap, "response");
                    List<Map<String, Object>> responseObjectList = getListOfMaps(responseBodyMap, "stats");
                    // A missing "stats" list is handled as an empty page rather than a failure.
                    if (null == responseObjectList) {
                        responseObjectList = ImmutableList.of();
                    }
                    final Map<String, Object> extraMap = getMap(responseBodyMap, "extra");
                    // Stays null when the response has no non-empty "extra" map, which the search
                    // module receives as having no further page.
                    String nextCursor = null;
                    if (extraMap != null
                            && extraMap.size() > 0) {
                        nextCursor = getString(extraMap, "cursor");
                    }
                    final VendorWorkStatisticResult result = new VendorWorkStatisticResult();
                    result.setItems(new ArrayList<>(Lists.transform(responseObjectList, VendorWorkStatistic.FROM)));
                    // Only a request that carried a cursor is marked paginated, so the first page
                    // replaces results while later pages are treated as continuations.
                    result.setPaginated(!Strings.isNullOrEmpty(cursorFinal));
                    getSdkProxy().searchModuleByType(searchType)
                                 .receivedSearchResult(result, cursorFinal, nextCursor);
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    unauthorizedAccess(responseMap, (authCheckResult) -> {
                        if (authCheckResult) {
                            getSdkProxy().searchModuleByType(searchType)
                                    .searchFailedForQuery("", cursorFinal, userId);
                        }
                    });

                }
            }
        });
        return requestCall;
    }

    @Override
    public void sendAddAsVendorRequest(final String contactOrUserId, final boolean isContact) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();
        HttpUrl.Builder baseUrl = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("add_as_vendor_request.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        if (isContact) {
            formBodyBuilder.add("contact_id", contactOrUserId);
        } else {
            formBodyBuilder.add("user_id", contactOrUserId);
        }
        RequestBody requestBody = formBodyBuilder.build();
        //build request
        Request request = new Request.Builder()
                .url(baseUrl.build())
                .post(requestBody)
                .build();

        buildNewCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAddAsVendorRequestError",
                          e.getMessage(),
                          contactOrUserId,
                          "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String jsonData = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseData = getMap(responseMap, "response");
                    // Either a UserContact or a User, so observers of the sent notification must
                    // handle both types.
                    final Object otherUser;
                    if (isContact) {
                        otherUser = UserContact.from(getMap(responseData, "contact"));
                    } else {
                        otherUser = User.from(getMap(responseData, "other_user"));
                    }
                    mainHandler.post(() -> sendNotification("SdkAddAsVendorRequestSent", otherUser));
                } else {
                    // Known meta codes map to specific error types; any other code, or a body
                    // without meta, falls through to the app-update check and the generic error.
                    boolean executed = false;
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> meta = getMap(responseMap, "meta");
                        String code = getString(meta, "code");
                        if (null != code) {
                            String status = getString(meta, "status");
                            switch (code) {
                                case "400.0004":
                                    executed = true;
                                    sendError("SdkAddAsVendorRequestError",
                                            interceptor,
                                            status,
                                            contactOrUserId,
                                            "SdkUserNotFoundErrorType");
                                    break;
                                case "400.0022":
                                    executed = true;
                                    sendError("SdkAddAsVendorRequestError",
                                            interceptor,
                                            status,
                                            contactOrUserId,
                                            "SdkReinvitationLimitExceededErrorType");
                                    break;
                                case "400.0080":
                                    executed = true;
                                    sendError("SdkAddAsVendorRequestError",
                                            interceptor,
                                            status,
                                            contactOrUserId,
                                            "SdkActionIssuedOnYourOwnUserErrorType");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (executed) {
                        return;
                    }
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError("SdkAddAsVendorRequestError",
                            response,
                            interceptor,
                            contactOrUserId,
                            "SdkGeneralErrorType");
                    // Null again means no follow-up on the auth check; the generic error has
                    // already been sent.
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

}
