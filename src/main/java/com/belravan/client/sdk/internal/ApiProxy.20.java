package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.HomeAutocompleteSectionsResult;
import com.belravan.client.sdk.dataobjects.ListCategoriesResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.NetworkReviewersSummaryResult;
import com.belravan.client.sdk.dataobjects.VendorFullReviewersSummaryResult;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.NetworkReviewer;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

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

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

/**
 * Proxy that sends the SDK's search, category and reviewer requests with OkHttp. Each request
 * method builds its own client around a fresh RetryInterceptor and returns or starts the enqueued
 * call. Every callback unregisters its call from the retry module before doing anything else, so
 * each finished call is released whether it failed or succeeded. Results reach callers in two
 * ways: search requests go to the matching search module, and the other requests become facade
 * notifications posted to the main looper.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private Gson mGson;
    NetworkRetryModule networkRetryModule;
    /**
     * Bound to the main looper so facade notifications sent from OkHttp's background callback
     * threads run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    // Notified once the unauthorized-access check of a failed response has finished.
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean completed);
    }

    @Override
    public Call searchHomeAutocomplete() {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("main_ac.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("query", "")
                .add("return_starred_vendors", "1");

        SearchModule.SearchType searchType = SearchModule.SearchType.HOME_SEARCH_AUTOCOMPLETE;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request, true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                // The request was sent with an empty query, so the failure is reported for that
                // same empty query.
                String query = "";
                ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    ApiProxy.this.updateServerTime(json, true);

                    Map<String, Object> responseMap = getMap(json, "response");

                    List<Map<String, Object>> items = getListOfMaps(responseMap, "results");
                    // A missing "results" list is handled as an empty one, so an empty section is
                    // still delivered rather than a failure.
                    if (items == null) {
                        items = ImmutableList.of();
                    }

                    List<Object> uiAdaptedItems = new ArrayList<>(items.size());
                    for (Map<String, Object> jsonResult : items) {
                        MainSearchInfo.ResultType resultType =
                                MainSearchInfo.ResultType.getEnum(getString(jsonResult, "result_type"));
                        Map<String, Object> jsonInnerResult = getMap(jsonResult, "result");
                        // Result types with no case below leave model null and are dropped. The
                        // remaining items keep the server's order.
                        Object model = null;

                        switch (resultType) {
                            case VENDOR: {
                                model = Vendor.from(jsonInnerResult);
                                break;
                            }
                            case USER: {
                                model = User.from(jsonInnerResult);
                                break;
                            }
                            case BUSINESS_CATEGORY: {
                                model = BusinessCategory.from(jsonInnerResult);
                                break;
                            }
                            case BUSINESS_CATEGORY_QUERY: {
                                // Both category result types use the same parser. This type is
                                // also marked as a history item so the UI can show it differently.
                                model = BusinessCategory.from(jsonInnerResult);
                                ((BusinessCategory) model).setHistoryItem(true);
                                break;
                            }
                            case QUERY: {
                                // A bare query suggestion has no model of its own, so only its
                                // text is wrapped.
                                model = new LabeledValue<>(null, getString(jsonInnerResult, "query"));
                                break;
                            }
                            case COMMUNITY: {
                                model = Community.from(jsonInnerResult);
                                break;
                            }
                        }

                        if (model != null) {
                            uiAdaptedItems.add(model);
                        }
                    }

                    List<Map<String, Object>> stList = getListOfMaps(responseMap, "starred_vendors");
                    if (stList == null) {
                        stList = ImmutableList.of();
                    }
                    HomeAutocompleteSectionsResult result = new HomeAutocompleteSectionsResult(searchType);
                    // Lists.transform returns a lazy view. Copying it into an ArrayList parses
                    // each vendor exactly once, instead of again on every read of the view.
                    result.setStarredVendors(new ArrayList<>(Lists.transform(stList, Vendor::from)));
                    result.setItems(uiAdaptedItems);
                    // Tells the UI whether the server holds more starred vendors than were
                    // returned in this response.
                    result.setHasMoreStarredVendors(getBool(responseMap, "has_more_starred_vendors"));
                    ApiProxy.this.getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, null, null);
                } else {
                    // When a mandatory app update is required, that flow takes over and no search
                    // failure is reported.
                    if (ApiProxy.this.mandatoryAppUpdate(json)) return;
                    // The failure reaches the search module only after the unauthorized-access
                    // check completes with true.
                    ApiProxy.this.unauthorizedAccess(json, (completed) -> {
                        if (completed) {
                            String query = "";
                            ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call vendorInstantSearch(String query) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("vendor_instant_search.json");

        // Unlike most requests here, this body has a single "_json" field. It holds the token
        // parameters and the query serialized together as one JSON string.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> paramsMap = baseParametersWithToken();
        paramsMap.put("query", query);
        String paramsJson = mGson.toJson(paramsMap);
        formBodyBuilder.add("_json", paramsJson);

        SearchModule.SearchType searchType = SearchModule.SearchType.VENDOR_INSTANT_SEARCH;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request, true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> responseMap = getMap(json, "response");
                    List<Map<String, Object>> items = getListOfMaps(responseMap, "results");
                    // A missing results list yields an empty vendor list, reported as a successful
                    // search with a count of 0.
                    if (items == null) items = ImmutableList.of();
                    List<Vendor> vendors = new ArrayList<>(items.size());
                    for (Map<String, Object> vendorMap : items) {
                        Vendor vendor = Vendor.from(getMap(vendorMap, "result"));
                        vendors.add(vendor);
                    }
                    // This endpoint gives no server timestamp or cursor, so those are passed as
                    // null. The count is the number of vendors parsed from this response.
                    ApiProxy.this.getSdkProxy().searchModuleByType(searchType).receivedSearchResults(vendors, query, null, null, vendors.size());
                } else {
                    if (ApiProxy.this.mandatoryAppUpdate(json)) return;
                    ApiProxy.this.unauthorizedAccess(json, (completed) -> {
                        if (completed) {
                            ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call searchBusinessCategories(String query, String cursor) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("business_categories_ac.json");

        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", 25))
                .add("query", query);
        if (!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        SearchModule.SearchType searchType = SearchModule.SearchType.SEARCH_BUSINESS_CATEGORIES;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request, true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                // The failure is reported with the cursor that was sent, so the caller knows which
                // page was lost.
                ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, cursor);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> responseMap = getMap(json, "response");
                    List<Map<String, Object>> items = getListOfMaps(responseMap, "results");
                    if (items == null) items = ImmutableList.of();
                    List<BusinessCategory> categoryEntries = new ArrayList<>(items.size());
                    for (Map<String, Object> categoryMap : items) {
                        BusinessCategory category = BusinessCategory.from(getMap(categoryMap, "result"));
                        categoryEntries.add(category);
                    }
                    // server_ts and cursor are read from the inner "response" map, not the
                    // top-level JSON. Either one may be null when the server leaves it out.
                    ApiProxy.this.getSdkProxy().searchModuleByType(searchType).receivedSearchResults(categoryEntries, query, getString(responseMap, "server_ts"), getString(responseMap, "cursor"), categoryEntries.size());
                } else {
                    if (ApiProxy.this.mandatoryAppUpdate(json)) return;
                    ApiProxy.this.unauthorizedAccess(json, (completed) -> {
                        if (completed) {
                            ApiProxy.this.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, cursor);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call browseBusinessCategories(String rootId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("business_categories")
                .addPathSegment("browse");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // With no rootId the parameter is left out of the request.
        if (!Strings.isNullOrEmpty(rootId)) {
            formBodyBuilder.add("root_category_id", rootId);
        }
        FormBody formBody = formBodyBuilder.build();

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody)
                .build();
        Call call = buildNewCall(baseClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                notifyErrorWithMessage(ApiProxy.this, "SdkBrowseBusinessCategoriesListError", e.getMessage(), rootId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> responseMap = getMap(json, "response");
                    List<Map<String, Object>> items = getListOfMaps(responseMap, "categories");
                    if (items == null) items = ImmutableList.of();
                    List<BusinessCategory> entries = new ArrayList<>(Lists.transform(items, BusinessCategory::from));
                    final ListCategoriesResult result = new ListCategoriesResult(rootId);
                    result.setItems(entries);
                    // The result is built on the callback thread and only the notification is
                    // posted to the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkBrowseBusinessCategoriesListReceived", result);
                        }
                    });
                } else {
                    // Unlike the search requests, the update and auth checks for this request run
                    // on the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mandatoryAppUpdate(json)) return;
                            unauthorizedAccess(json, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean completed) {
                                    if (completed) {
                                        // The error notification is given the retry interceptor,
                                        // so the error it reports is tied to this request's retry
                                        // state.
                                        notifyErrorFromResponseWithRetry(ApiProxy.this, "SdkBrowseBusinessCategoriesListError", response, retryInterceptor, rootId, "SdkGeneralErrorType");
                                    }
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
    public Call listShareProvidersSuggestions() {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("get_share_providers_suggestions.json");

        FormBody formBody = baseFormBodyWithToken().build();

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody)
                .build();
        Call call = buildNewCall(baseClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                notifyErrorWithMessage(ApiProxy.this, "SdkShareProvidersSuggestionsListError", e.getMessage(), null, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> responseMap = getMap(json, "response");
                    List<Map<String, Object>> items = getListOfMaps(responseMap, "share_providers_suggestions");
                    if (items == null) items = ImmutableList.of();
                    // Suggestions come in a different shape from browsed categories, so they are
                    // parsed with fromSuggestion. The result list is still of BusinessCategory.
                    List<BusinessCategory> entries = new ArrayList<>(Lists.transform(items, BusinessCategory::fromSuggestion));

                    final ListItemsResult result = new ListItemsResult();
                    result.setItems(entries);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkShareProvidersSuggestionsListReceived", result);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mandatoryAppUpdate(json)) return;
                            unauthorizedAccess(json, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean completed) {
                                    if (completed) {
                                        notifyErrorFromResponseWithRetry(ApiProxy.this, "SdkShareProvidersSuggestionsListError", response, retryInterceptor, null, "SdkGeneralErrorType");
                                    }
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
    public void getNetworkReviewersSummary(String vendorId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("vendor_user_work_stats")
                .addPathSegment("reviewers_in_network_summary.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("vendor_id", vendorId);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                notifyErrorWithMessage(ApiProxy.this, "SdkGetVendorNetworkReviewersSummaryError", e.getMessage(), vendorId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                // A successful status with a body that does not parse to JSON goes to the error
                // branch.
                if (response.isSuccessful() && json != null) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> resp = getMap(json, "response");
                    Map<String, Object> responseAdd = getMap(resp, "reviewers_in_network_summary");
                    List<Map<String, Object>> items = getListOfMaps(responseAdd, "reviewers");
                    if (items == null) items = ImmutableList.of();
                    List<NetworkReviewer> entries = new ArrayList<>(Lists.transform(items, NetworkReviewer::from));
                    // The summary fields are read from the same inner map that holds the reviewers
                    // list. The list is then set on the result on its own.
                    final NetworkReviewersSummaryResult result = NetworkReviewersSummaryResult.from(responseAdd);
                    result.setItems(entries);
                    result.setVendorId(vendorId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGetVendorNetworkReviewersSummary", result);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(json)) return;
                    // Here the error is reported before the auth check and does not depend on its
                    // outcome. A completed check then also flags the session that another API call
                    // failed.
                    notifyErrorFromResponse(ApiProxy.this, "SdkGetVendorNetworkReviewersSummaryError", response, vendorId, "SdkGeneralErrorType");
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean completed) {
                            if (completed) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getVendorFullReviewersSummary(String vendorId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient baseClient = baseBuilderClient(retryInterceptor).build();

        boolean hasVendorId = !Strings.isNullOrEmpty(vendorId);
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment(hasVendorId ? "vendor_reviewers_summary.json" : "full_reviewers_summary.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        if (hasVendorId)
            formBodyBuilder.add("vendor_id", vendorId);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();
        Call call = buildNewCall(baseClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                notifyErrorWithMessage(ApiProxy.this, "SdkGetVendorFullReviewersSummaryError", e.getMessage(), vendorId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful() && json != null) {
                    ApiProxy.this.updateServerTime(json, true);
                    Map<String, Object> resp = getMap(json, "response");
                    // This key has to match the endpoint chosen above: "summary" for a vendor and
                    // "full_reviewers_summary" for the full list.
                    Map<String, Object> responseAdd = getMap(resp, hasVendorId ? "summary" : "full_reviewers_summary");
                    List<Map<String, Object>> items = getListOfMaps(responseAdd, "reviewers");
                    if (items == null) items = ImmutableList.of();
                    List<NetworkReviewer> entries = new ArrayList<>(Lists.transform(items, NetworkReviewer::from));
                    final VendorFullReviewersSummaryResult result = VendorFullReviewersSummaryResult.from(responseAdd);
                    result.setItems(entries);
                    // vendorId may be null or empty here. Listeners can use that to tell the full
                    // summary apart from a vendor's summary.
                    result.setVendorId(vendorId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGetVendorFullReviewersSummary", result);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(json)) return;
                    // The order is the same as for the network summary: the error is notified
                    // first, then the session is flagged when the auth check completes.
                    notifyErrorFromResponse(ApiProxy.this, "SdkGetVendorFullReviewersSummaryError", response, vendorId, "SdkGeneralErrorType");
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean completed) {
                            if (completed) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

}
