package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListNetworkReviewersResult;
import com.belravan.client.sdk.dataobjects.ListUsersYouKnowResult;
import com.belravan.client.sdk.dataobjects.ListVendorFullReviewersResult;
import com.belravan.client.sdk.dataobjects.SharedFriendsSummaryResult;
import com.belravan.client.sdk.dataobjects.user.NetworkReviewer;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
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

    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean allow);
    }

    @Override
    public Call listReviewers(String vendorId, boolean full, String cursor) {
        IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int limit = configurations.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        // A null or empty vendor id selects the full reviewers endpoint and leaves vendor_id out
        // of the form.
        final boolean isVendorSearch = !Strings.isNullOrEmpty(vendorId);

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment(isVendorSearch ? "vendor_reviewers_list.json" : "full_reviewers_list.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        // Locale.US keeps the limit in ASCII digits whatever the device locale, e.g. 20 is sent as
        // "20".
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
        if(isVendorSearch) {
            formBodyBuilder.add("vendor_id", vendorId);
        }
        // The cursor is sent only when it is non-empty, so null and "" both request the first
        // page.
        if(!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = full ? SearchModule.SearchType.LIST_FULL_REVIEWERS
                : SearchModule.SearchType.LIST_NETWORK_REVIEWERS;

        // The call is built and enqueued before it is returned, so the caller gets a handle it can
        // cancel but never a call that has not started.
        Call call = buildNewCall(client, new okhttp3.Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBodyBuilder.build())
                .build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call is one the caller dropped on purpose, so no failure is reported
                // to the search module for it; only real network failures reach it.
                if(!call.isCanceled()) {
                    // The empty string is the query value passed for list requests; cursor and
                    // vendorId identify which page failed.
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                // The body is read once as a string, so the same map serves both the success path
                // and the error checks below.
                final Map<String, Object> jsonObject = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    // Get Result from JSONObject
                    Map<String, Object> jsonData = StructContentUtil.getMap(jsonObject, "response");
                    List<Map<String, Object>> jsonItems = StructContentUtil.getListOfMaps(jsonData, "results");
                    // A missing results list is treated as an empty page, so the search module
                    // still gets a result instead of a failure.
                    if (jsonItems == null) {
                        jsonItems = ImmutableList.of();
                    }

                    // Get next page cursor
                    Map<String, Object> jsonExtra = StructContentUtil.getMap(jsonData, "extra");
                    // An absent or empty extra map yields a null next cursor, which the search
                    // module receives as the end of the list.
                    String nextCursor = jsonExtra != null && jsonExtra.size() > 0 ? StructContentUtil.getString(jsonExtra, "cursor") : null;

                    ListVendorFullReviewersResult result;
                    // The full list builds a bare result with no extra data, while the network
                    // list reads its extra fields from the same map the next cursor came from.
                    if(full) {
                        result = new ListVendorFullReviewersResult();
                    } else  {
                        // jsonExtra may be null here when the response has no extra map.
                        result = ListNetworkReviewersResult.from(jsonExtra);
                    }
                    result.setVendorId(vendorId);
                    result.setItems(new ArrayList<>(Lists.transform(jsonItems, NetworkReviewer::from)));
                    // The result counts as paginated only when this request carried a cursor, so
                    // the first page is always reported as not paginated, even if a next cursor
                    // exists.
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    // A mandatory update response ends handling here, so neither the search module
                    // nor the auth check is told about this failure.
                    if(mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    // The failure is reported only when the unauthorized-access check allows it;
                    // otherwise the session handling in that check takes over and the search
                    // module hears nothing for this page.
                    unauthorizedAccess(jsonObject, allow -> {
                        if(allow) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call listReviewersYouKnow(UserId userId, String cursor) {
        IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int limit = configurations.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_reviewers_you_know.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBodyBuilder.add("user_id", userId.getIdentifier());
        if(!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_REVIEWERS_YOU_KNOW;

        Call call = buildNewCall(client, new okhttp3.Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBodyBuilder.build())
                .build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                if(!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> jsonObject = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    // Get Result from JSONObject
                    Map<String, Object> jsonData = StructContentUtil.getMap(jsonObject, "response");
                    // Sections replace the flat results list here; a missing list is read as an
                    // empty page.
                    List<Map<String, Object>> jsonItems = StructContentUtil.getListOfMaps(jsonData, "sections");
                    if (jsonItems == null) {
                        jsonItems = ImmutableList.of();
                    }

                    // Get next page cursor
                    Map<String, Object> jsonExtra = StructContentUtil.getMap(jsonData, "extra");
                    String nextCursor = jsonExtra != null && jsonExtra.size() > 0 ? StructContentUtil.getString(jsonExtra, "cursor") : null;

                    // Pagination and user id are set after parsing, so the search module can match
                    // the page to the user and cursor it asked for.
                    ListUsersYouKnowResult result= ListUsersYouKnowResult.from(jsonItems);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setUserId(userId);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if(mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    unauthorizedAccess(jsonObject, allow -> {
                        if(allow) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call listCustomersYouKnow(UserId userId, String cursor) {
        IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int limit = configurations.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_customers_you_know.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBodyBuilder.add("user_id", userId.getIdentifier());
        if(!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_CUSTOMERS_YOU_KNOW;

        Call call = buildNewCall(client, new okhttp3.Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBodyBuilder.build())
                .build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                if(!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> jsonObject = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    // Get Result from JSONObject
                    Map<String, Object> jsonData = StructContentUtil.getMap(jsonObject, "response");
                    List<Map<String, Object>> jsonItems = StructContentUtil.getListOfMaps(jsonData, "sections");
                    if (jsonItems == null) {
                        jsonItems = ImmutableList.of();
                    }

                    // Get next page cursor
                    Map<String, Object> jsonExtra = StructContentUtil.getMap(jsonData, "extra");
                    String nextCursor = jsonExtra != null && jsonExtra.size() > 0 ? StructContentUtil.getString(jsonExtra, "cursor") : null;

                    ListUsersYouKnowResult result= ListUsersYouKnowResult.from(jsonItems);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setUserId(userId);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if(mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    unauthorizedAccess(jsonObject, allow -> {
                        if(allow) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call listRecommendersYouKnow(UserId userId, String cursor) {
        IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int limit = configurations.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_recommenders_you_know.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBodyBuilder.add("user_id", userId.getIdentifier());
        if(!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_RECOMMENDERS_YOU_KNOW;

        Call call = buildNewCall(client, new okhttp3.Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBodyBuilder.build())
                .build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                if(!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> jsonObject = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    // Get Result from JSONObject
                    Map<String, Object> jsonData = StructContentUtil.getMap(jsonObject, "response");
                    List<Map<String, Object>> jsonItems = StructContentUtil.getListOfMaps(jsonData, "sections");
                    if (jsonItems == null) {
                        jsonItems = ImmutableList.of();
                    }

                    // Get next page cursor
                    Map<String, Object> jsonExtra = StructContentUtil.getMap(jsonData, "extra");
                    String nextCursor = jsonExtra != null && jsonExtra.size() > 0 ? StructContentUtil.getString(jsonExtra, "cursor") : null;

                    ListUsersYouKnowResult result= ListUsersYouKnowResult.from(jsonItems);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setUserId(userId);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if(mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    unauthorizedAccess(jsonObject, allow -> {
                        if(allow) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public void getSharedFriendsSummary(final UserId userId) {
        // The default retry policy is used here, unlike the paged lists.
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_shared_friends_summary2.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("user_id", userId.getIdentifier());

        // This call is built without the extra flag the paged lists pass, and nothing is returned,
        // so the caller cannot cancel it.
        Call call = buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                // A network failure is always reported, even for a cancelled call, and carries the
                // exception message and user id.
                sendErrorFromMessage(ApiProxy.this, "SdkGetSharedFriendsSummaryError", e.getMessage(), userId,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> jsonObject = jsonToMap(response.body().string());

                // A null parsed body is sent to the error path even with a successful status, so
                // the parsing below always has a map to read from.
                if (response.isSuccessful() && jsonObject != null) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    Map<String, Object> jsonResponse, jsonSharedFriendsSummary;
                    jsonResponse = StructContentUtil.getMap(jsonObject, "response");
                    jsonSharedFriendsSummary = StructContentUtil.getMap(jsonResponse, "shared_friends_summary");

                    List<Map<String, Object>> jsonSharedFriendsList = StructContentUtil.getListOfMaps(jsonSharedFriendsSummary, "shared_friends");
                    // A missing shared friends list gives an empty item list while count and label
                    // are still read from the summary.
                    if (jsonSharedFriendsList == null) {
                        jsonSharedFriendsList = ImmutableList.of();
                    }

                    List<User> items = new ArrayList<>(Lists.transform(jsonSharedFriendsList, (item) -> User.from(item)));

                    final SharedFriendsSummaryResult result = new SharedFriendsSummaryResult();
                    result.setItems(items);
                    result.setSharedFriendsCount(StructContentUtil.getInt(jsonSharedFriendsSummary, "num_shared_friends"));
                    result.setSummary(StructContentUtil.getString(jsonSharedFriendsSummary, "summary_label"));
                    result.setUserId(userId);

                    // The success notification is posted to the main looper, since OkHttp delivers
                    // this callback on a background thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGetSharedFriendsSummary", result);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    // The error notification is sent before the auth check, so listeners hear of
                    // the failure whatever that check decides.
                    sendErrorFromResponse(ApiProxy.this, "SdkGetSharedFriendsSummaryError", response, userId,
                            "SdkGeneralErrorType");

                    unauthorizedAccess(jsonObject, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean allow) {
                            if (allow) {
                                // Only when the check allows it is the session told that a related
                                // API failed and should notify.
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call listSharedFriends(UserId userId, String cursor) {
        IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int limit = configurations.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_shared_friends_list2.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBodyBuilder.add("user_id", userId.getIdentifier());
        if(!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_SHARED_FRIENDS;

        Call call = buildNewCall(client, new okhttp3.Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBodyBuilder.build())
                .build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                // As in the other lists, a cancelled call reports nothing to the search module.
                if(!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Remove call from retry queue
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> jsonObject = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    // update server time
                    updateServerTime(jsonObject, true);

                    // Get Result from JSONObject
                    Map<String, Object> jsonData = StructContentUtil.getMap(jsonObject, "response");
                    List<Map<String, Object>> jsonItems = StructContentUtil.getListOfMaps(jsonData, "sections");
                    if (jsonItems == null) {
                        jsonItems = ImmutableList.of();
                    }

                    // Get next page cursor
                    Map<String, Object> jsonExtra = StructContentUtil.getMap(jsonData, "extra");
                    String nextCursor = jsonExtra != null && jsonExtra.size() > 0 ? StructContentUtil.getString(jsonExtra, "cursor") : null;

                    ListUsersYouKnowResult result= ListUsersYouKnowResult.from(jsonItems);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setUserId(userId);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if(mandatoryAppUpdate(jsonObject)) {
                        return;
                    }

                    unauthorizedAccess(jsonObject, allow -> {
                        if(allow) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                        }
                    });
                }
            }
        });

        return call;
    }

}
