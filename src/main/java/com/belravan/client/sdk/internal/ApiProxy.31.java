package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListCommunityUsersResult;
import com.belravan.client.sdk.dataobjects.ProfessionalsInSectionsResult;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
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

/**
 * Proxy that posts the community list, join-request and join-response calls over OkHttp. Every
 * callback reports back either through the search module for its list type or through
 * notifications and errors.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * OkHttp runs enqueue callbacks on its own threads. Success notifications are posted through
     * this handler so they are delivered on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;

    /**
     * Fetches one page of vendors for a community. Pass a null or empty cursor for the first page,
     * or the cursor from the previous result for the next one. The returned call can be cancelled,
     * and a cancelled call reports no failure.
     */
    @Override
    public Call listCommunityVendors(final String communityId, final String cursor) {
        int searchPageSize =  ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("community_vendor_list.json");

        FormBody.Builder form = baseFormBodyWithToken();
        if (form != null) {
            // Locale.US keeps the limit in ASCII digits whatever the device locale is.
            form.add("limit", String.format(Locale.US, "%d", searchPageSize));
            form.add("community_id", communityId);
        }

        // The cursor is only sent when present, so a first-page request carries no cursor field at
        // all.
        if (!Strings.isNullOrEmpty(cursor)) {
            form.add("cursor", cursor);
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_VENDORS;

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build(), true);

        // Both callbacks first unregister the call from the retry module, so it stops tracking a
        // call that has already finished.
        finalCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call is treated as intentional and does not surface as a failed
                // search.
                if (!call.isCanceled()) {
                    // The query is always the empty string here. The cursor and community id
                    // identify which page failed.
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once into a string; an OkHttp response body cannot be read a
                // second time.
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    // The server time is refreshed only from successful responses.
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    // A missing results array is treated as an empty page, so the result always
                    // carries a non-null item list.
                    if (resultsList == null) resultsList = ImmutableList.of();
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    // The next cursor is taken only when "extra" exists and is non-empty.
                    // Otherwise it stays null, which marks the last page.
                    String nextCursor = extraMap != null && extraMap.size() > 0 ? StructContentUtil.getString(extraMap, "cursor") : null;

                    ListCommunityUsersResult result = new ListCommunityUsersResult();
                    // Lists.transform returns a lazy view. Copying it into an ArrayList runs
                    // Vendor.from once per element and fixes the list contents.
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, Vendor::from)));
                    // Paginated means this page was requested with a cursor, i.e. it is not the
                    // first page.
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setCommunityId(communityId);
                    result.setTotal(StructContentUtil.getInt(extraMap, "total"));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    // A mandatory app update takes over error handling. Nothing else is reported
                    // for this response.
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    // Only errors the callback marks as fatal are reported to the search module as
                    // a failed query.
                    unauthorizedAccess(allMap, fatalError -> {
                        if (fatalError) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                        }
                    });
                }
            }
        });

        return finalCall;
    }

    /**
     * Fetches one page of invitations for a community. Cursor, cancellation and error rules match
     * listCommunityVendors.
     */
    @Override
    public Call listCommunityInvitedUsers(final String communityId, final String cursor) {
        int searchPageSize =  ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("community_invited_list2.json");

        FormBody.Builder form = baseFormBodyWithToken();
        form.add("limit", String.format(Locale.US, "%d", searchPageSize));
        form.add("community_id", communityId);

        if (!Strings.isNullOrEmpty(cursor)) {
            form.add("cursor", cursor);
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_INVITED_USERS;

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build(), true);

        finalCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (resultsList == null) resultsList = ImmutableList.of();
                    // Items are CommunityInvitation objects rather than vendors, so the result
                    // list is typed as Object.
                    List<Object> itemsList = new ArrayList<>();
                    for (Map<String, Object> item: resultsList) {
                        itemsList.add(CommunityInvitation.from(item));
                    }
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String nextCursor = extraMap != null && extraMap.size() > 0 ? StructContentUtil.getString(extraMap, "cursor") : null;

                    ListCommunityUsersResult result = new ListCommunityUsersResult();
                    result.setItems(itemsList);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setCommunityId(communityId);
                    result.setTotal(StructContentUtil.getInt(extraMap, "total"));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    unauthorizedAccess(allMap, fatalError -> {
                        if (fatalError) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                        }
                    });
                }
            }
        });

        return finalCall;
    }

    /**
     * Fetches vendors grouped into sections. The page size is fixed at 12 here instead of the
     * configured list and search size. The result carries no community id or total.
     */
    @Override
    public Call listCommunityVendorsInSections(final String communityId, final String cursor) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("community_vendor_by_category_list.json");

        FormBody.Builder form = baseFormBodyWithToken();
        form.add("limit", String.format(Locale.US, "%d", 12));
        form.add("community_id", communityId);

        if (!Strings.isNullOrEmpty(cursor)) {
            form.add("cursor", cursor);
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS;

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build(), true);

        finalCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    // Sections are read from "sections" rather than "results". A missing array
                    // yields an empty result.
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "sections");
                    if (resultsList == null) resultsList = ImmutableList.of();
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String nextCursor = extraMap != null && extraMap.size() > 0 ? StructContentUtil.getString(extraMap, "cursor") : null;

                    // The sections result is built straight from the raw section maps.
                    ProfessionalsInSectionsResult result = ProfessionalsInSectionsResult.from(resultsList);
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    unauthorizedAccess(allMap, fatalError -> {
                        if (fatalError) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                        }
                    });
                }
            }
        });

        return finalCall;
    }

    /**
     * Fetches bot-recommended vendors for a community under the "users" path. Paging and error
     * rules match listCommunityVendors.
     */
    @Override
    public Call listBotRecommendedVendors(final String communityId, final String cursor) {
        int searchPageSize =  ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("community_bot_recommended_vendors_list.json");

        FormBody.Builder form = baseFormBodyWithToken();
        if (form != null) {
            form.add("limit", String.format(Locale.US, "%d", searchPageSize));
            form.add("community_id", communityId);
        }

        if (!Strings.isNullOrEmpty(cursor)) {
            form.add("cursor", cursor);
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS;

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build(), true);

        finalCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (resultsList == null) resultsList = ImmutableList.of();
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String nextCursor = extraMap != null && extraMap.size() > 0 ? StructContentUtil.getString(extraMap, "cursor") : null;

                    ListCommunityUsersResult result = new ListCommunityUsersResult();
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, Vendor::from)));
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setCommunityId(communityId);
                    result.setTotal(StructContentUtil.getInt(extraMap, "total"));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    unauthorizedAccess(allMap, fatalError -> {
                        if (fatalError) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                        }
                    });
                }
            }
        });

        return finalCall;
    }

    /**
     * Fetches a community's followers. The items are parsed with Vendor.from, and paging and error
     * rules match listCommunityVendors.
     */
    @Override
    public Call listCommunityFollowers(final String communityId, final String cursor) {
        int searchPageSize =  ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("community_follower_list.json");

        FormBody.Builder form = baseFormBodyWithToken();
        if (form != null) {
            form.add("limit", String.format(Locale.US, "%d", searchPageSize));
            form.add("community_id", communityId);
        }

        if (!Strings.isNullOrEmpty(cursor)) {
            form.add("cursor", cursor);
        }
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_FOLLOWERS;

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build(), true);

        finalCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (resultsList == null) resultsList = ImmutableList.of();
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String nextCursor = extraMap != null && extraMap.size() > 0 ? StructContentUtil.getString(extraMap, "cursor") : null;

                    ListCommunityUsersResult result = new ListCommunityUsersResult();
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, Vendor::from)));
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setCommunityId(communityId);
                    result.setTotal(StructContentUtil.getInt(extraMap, "total"));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    unauthorizedAccess(allMap, fatalError -> {
                        if (fatalError) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                        }
                    });
                }
            }
        });

        return finalCall;
    }

    /**
     * Sends a request to join a community, with an optional message. The outcome arrives as the
     * "SdkCommunityJoinRequestSent" notification on the main thread, or as a
     * "SdkCommunityJoinRequestError" error. No Call is returned, so the request cannot be
     * cancelled by the caller.
     */
    @Override
    public void joinCommunity(final String communityId, final String message) {
        // The interceptor is kept in a local because the error paths pass it to sendError along
        // with the status.
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("join_request.json");

        FormBody.Builder form = baseFormBodyWithToken().add("community_id", communityId);
        // An empty or null message is left out of the form entirely.
        if (!Strings.isNullOrEmpty(message)) {
            form.add("message", message);
        }

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build());

        finalCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Network failures are reported as general errors, keyed by the community id, with
                // the exception message as text.
                sendError("SdkCommunityJoinRequestError", e.getMessage(), communityId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    final Community community = Community.from(StructContentUtil.getMap(responseMap, "community"));
                    // The community parsed from the response is what the notification carries.
                    mainHandler.post(() -> ApiProxy.this.sendNotification("SdkCommunityJoinRequestSent", community));
                } else {
                    // Set when a known meta code has already been turned into a specific error, so
                    // the general error below is not sent as well.
                    boolean errorReported = false;
                    // Meta codes are inspected only when the body parsed into a non-empty map.
                    if (allMap != null && allMap.size() > 0) {
                        Map<String, Object> metaMap = StructContentUtil.getMap(allMap, "meta");
                        String code = StructContentUtil.getString(metaMap, "code");
                        if (code != null) {
                            String status = StructContentUtil.getString(metaMap, "status");
                            // Each known code maps to its own error type and carries the server's
                            // status text. Unknown codes fall through to the general handling.
                            switch (code) {
                                case "400.0004":
                                    errorReported = true;
                                    sendError("SdkCommunityJoinRequestError", interceptor, status, communityId, "SdkUserNotFoundErrorType");
                                    break;
                                case "400.0082":
                                    errorReported = true;
                                    sendError("SdkCommunityJoinRequestError", interceptor, status, communityId, "SdkCommunityLimitExceededErrorType");
                                    break;
                                case "400.0081":
                                    errorReported = true;
                                    sendError("SdkCommunityJoinRequestError", interceptor, status, communityId, "SdkUserIsAlreadyMemberErrorType");
                                    break;
                                case "400.0030":
                                    errorReported = true;
                                    sendError("SdkCommunityJoinRequestError", interceptor, status, communityId, "SdkGroupNotFoundErrorType");
                                    break;
                            }
                        }
                    }
                    // Specific codes are checked before the mandatory-update check. A recognised
                    // code therefore wins even when an update is also flagged.
                    if (errorReported) {
                        return;
                    }
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    // The general error is sent before the unauthorized-access check. No callback
                    // is passed, so that check adds no further report here.
                    sendError("SdkCommunityJoinRequestError", response, interceptor, communityId, "SdkGeneralErrorType");
                    unauthorizedAccess(allMap, null);
                }
            }
        });
    }

    /**
     * Approves or rejects a join request identified by its notification. The outcome arrives as
     * the "SdkCommunityJoinResponseSent" notification, or as a "SdkCommunityJoinResponseError"
     * error keyed by the notification id.
     */
    @Override
    public void sendJoinCommunityResponse(final boolean approved, final String notificationId, final String communityId, final String requestorId) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        HttpUrl.Builder url = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("join_response.json");

        FormBody.Builder form = baseFormBodyWithToken()
                .add("notification_id", notificationId)
                .add("response", approved ? "approve" : "reject");
        // The community and requestor ids are sent only as a pair. If either one is missing,
        // neither is added and the notification id alone identifies the request.
        if (!Strings.isNullOrEmpty(communityId) && !Strings.isNullOrEmpty(requestorId)) {
            form.add("community_id", communityId);
            form.add("requestor_id", requestorId);
        }

        Call finalCall = buildNewCall(client, new Request.Builder()
                .url(url.build())
                .post(form.build())
                .build());

        finalCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityJoinResponseError", e.getMessage(), notificationId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String content = response.body().string();
                Map<String, Object> allMap = jsonToMap(content);
                if (response.isSuccessful()) {
                    updateServerTime(allMap, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(allMap, "response");
                    // The user's notification info from the response is applied before the
                    // notification is posted.
                    parseAndUpdateUserFromNotificationsInfo(StructContentUtil.getMap(responseMap, "user_notifications_info"));
                    final Community community = Community.from(StructContentUtil.getMap(responseMap, "community"));
                    mainHandler.post(() -> ApiProxy.this.sendNotification("SdkCommunityJoinResponseSent", community));
                } else {
                    if (mandatoryAppUpdate(allMap)) {
                        return;
                    }
                    // Non-success responses always produce the general error type for this call.
                    // No specific codes are mapped.
                    sendError("SdkCommunityJoinResponseError", response, interceptor, notificationId, "SdkGeneralErrorType");
                    unauthorizedAccess(allMap, null);
                }
            }
        });
    }

}
