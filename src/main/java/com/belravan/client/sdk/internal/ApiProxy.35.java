package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.ListSuggestedVendorsResult;
import com.belravan.client.sdk.dataobjects.ProfessionalsInSectionsResult;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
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

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    @Override
    public void sendVendorSuggestionResponse(boolean approve, final String vendorId, JobActionData actionData) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("respond_to_vendor_suggestion.json");

        final FormBody.Builder fb = baseFormBodyWithToken()
                .add("vendor_id", vendorId)
                .add("response", approve ? "approve" : "reject");
        // Action data is optional; when present it adds its own fields to the same form before the
        // body is built.
        if (actionData != null) {
            actionData.toReview(fb);
        }

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every call path unregisters the call from the retry module first, on failure and
                // on response alike, so no finished call stays registered.
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkVendorSuggestionResponseError", e.getMessage(), vendorId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // Notifications are posted to the main looper because OkHttp delivers
                    // callbacks on a worker thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkVendorSuggestionResponseSent", vendorId);
                        }
                    });

                } else {

                    // Only meta code 400.0004 gets the user-not-found error type; every other
                    // failure falls through to the app-update check, then the general error and
                    // the unauthorized-access check.
                    boolean handled = false;
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(responseMap, "meta");
                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null) {
                            String status = StructContentUtil.getString(meta, "status");
                            switch (code) {
                                case "400.0004":
                                    handled = true;

                                    sendError("SdkVendorSuggestionResponseError", retryInterceptor, status,
                                            vendorId, "SdkUserNotFoundErrorType");
                                    break;
                            }
                        }
                    }
                    // Returning here keeps a user-not-found failure from also being reported as a
                    // general error.
                    if (handled) return;

                    // A mandatory update response suppresses every further error report for this
                    // call.
                    if (mandatoryAppUpdate(responseMap)) return;

                    sendError("SdkVendorSuggestionResponseError", response, retryInterceptor, vendorId, "SdkGeneralErrorType");

                    // Runs after the general error has already been sent, with no continuation, so
                    // the error is reported whatever this check decides.
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public Call listProfessionalsInSections(ListProfessionalsInSectionsInfo requestInfo, String cursor, int associatedJobRequestType) {

        int pageSize = 14;

        // A full refresh only widens the first page (no cursor) and only when the requested size
        // exceeds the default 14; e.g. a refresh of 40 items sends limit=40, while a refresh of 10
        // or any paginated call keeps 14.
        if (requestInfo.getFullRefreshWithItemsListSize() != ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE && requestInfo.getFullRefreshWithItemsListSize() > pageSize &&
                Strings.isNullOrEmpty(cursor)) {
            pageSize = requestInfo.getFullRefreshWithItemsListSize();
        }

        // Pages above 300 use the LargeProfessionals retry policy; any other size, including a
        // widened refresh up to 300, uses DefaultProfessionals.
        final RetryInterceptor retryInterceptor = buildInterceptor(pageSize > 300 ? NetworkRetryPolicy.PolicyType.LargeProfessionals : NetworkRetryPolicy.PolicyType.DefaultProfessionals);

        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("professionals_list.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        fb.add("limit", String.format(Locale.US, "%d", pageSize));

        fb.add("return_recommended_vendors", requestInfo.isReturnRecommendedVendors() ? "1" : "0");
        fb.add("return_starred_vendors", requestInfo.isReturnStarredVendors() ? "1" : "0");

        fb.add("return_all_pros", requestInfo.isReturnAllPros() ? "1" : "0");

        if (requestInfo.getLocationArea() != null) {
            requestInfo.getLocationArea().toParams(fb);
        }

        if (!Strings.isNullOrEmpty(cursor)) {
            fb.add("cursor", cursor);
        }
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_PROFESSIONALS_IN_SECTIONS;

        // The extra true argument is passed by every listing call here but not by the vendor
        // suggestion response.
        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // canceled calls are not reported as failed searches
                if(!call.isCanceled()) {
                    // The query argument is always an empty string here, since this listing has no
                    // search text; the request info is passed so the module can identify which
                    // request failed.
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, requestInfo);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> sections = StructContentUtil.getListOfMaps(responseResult, "sections");
                    // A missing sections list is treated as an empty result so the result is still
                    // delivered rather than dropped.
                    if (sections == null) {
                        sections = ImmutableList.of();
                    }

                    String newCursor = null;

                    Map<String, Object> extra = StructContentUtil.getMap(responseResult, "extra");
                    // The new cursor stays null when extra is absent or empty, which the search
                    // module receives as the end of pagination.
                    if (extra != null && extra.size() > 0) {
                        newCursor = StructContentUtil.getString(extra, "cursor");
                    }

                        ProfessionalsInSectionsResult result = ProfessionalsInSectionsResult.from(sections);

                        // A result is marked paginated when this request carried a cursor, i.e. it
                        // is a follow-up page rather than the first.
                        result.setPaginated(!Strings.isNullOrEmpty(cursor));
                        result.setTopRatedProfessionals(requestInfo.isReturnAllPros());

                        // Recommended vendors are read only when they were requested, so their
                        // fields stay unset otherwise.
                        if (requestInfo.isReturnRecommendedVendors()) {
                            List<Map<String, Object>> recommendedVendors = StructContentUtil.getListOfMaps(responseResult, "recommended_vendors");

                            result.setRecommendedVendors(new ArrayList<>(Lists.transform(recommendedVendors, Vendor::from)));
                            result.setHasMoreRecommendedVendors(StructContentUtil.getBool(responseResult, "has_more_recommended_vendors"));
                        }

                        if (requestInfo.isReturnStarredVendors()) {
                            List<Map<String, Object>> starredVendors = StructContentUtil.getListOfMaps(responseResult, "starred_vendors");

                            result.setStarredVendors(new ArrayList<>(Lists.transform(starredVendors, Vendor::from)));
                            result.setHasMoreStarredVendors(StructContentUtil.getBool(responseResult, "has_more_starred_vendors"));
                        }

                        result.setHasVendorsToRate(StructContentUtil.getBool(responseResult, "has_vendors_to_rate"));

                        // Results go straight to the search module on the OkHttp thread, unlike
                        // the notifications in this class that are posted to the main handler.
                        getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    // A failed search is reported only if the unauthorized-access check lets it
                    // proceed.
                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, requestInfo);
                        }
                    });
                }
            }
        });
        // The call is returned so the caller can cancel it; a canceled call is not reported as a
        // failed search.
        return call;
    }

    @Override
    public Call listProfessionalsInSignup() {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("post_signup_professionals_list.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkProfessionalsInSignupError", e.getMessage(), null, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseResult, "results");
                    if (results == null) {
                        results = ImmutableList.of();
                    }

                    ListItemsResult result = new ListItemsResult();
                    result.setItems(new ArrayList<>(Lists.transform(results, Vendor::from)));

                    // Items are copied into an ArrayList before posting, so the notification does
                    // not carry a lazy view.
                    mainHandler.post(() -> sendNotification("SdkProfessionalsInSignupReceived", result));

                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            // The error is sent only if the unauthorized-access check lets it
                            // proceed.
                            sendError("SdkProfessionalsInSignupError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listRecommendedVendors(String cursor, int requestedPageSize) {
        int pageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        // The configured page size is widened only for a first page whose requested size exceeds
        // it; e.g. config 20 and request 50 with no cursor sends limit=50, while the same request
        // with a cursor sends 20.
        if(requestedPageSize != ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE && requestedPageSize > pageSize && Strings.isNullOrEmpty(cursor)) {
            pageSize = requestedPageSize;
        }

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);

        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("recommended_vendors_list.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        fb.add("limit", String.format(Locale.US, "%d", pageSize));

        if (!Strings.isNullOrEmpty(cursor)) {
            fb.add("cursor", cursor);
        }
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_RECOMMENDED_VENDORS;

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // canceled calls are not reported as failed searches
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseResult, "results");
                    if (results == null) {
                        results = ImmutableList.of();
                    }

                    String newCursor = null;

                    Map<String, Object> extra = StructContentUtil.getMap(responseResult, "extra");
                    if (extra != null && extra.size() > 0) {
                        newCursor = StructContentUtil.getString(extra, "cursor");
                    }

                    ListSuggestedVendorsResult result = new ListSuggestedVendorsResult();

                    result.setItems(new ArrayList<>(Lists.transform(results, Vendor::from)));
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    // Total is read from extra even when extra is null or empty; whatever getInt
                    // returns then becomes the total.
                    result.setTotal(StructContentUtil.getInt(extra, "total"));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);

                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listVendorsRecommendedByUser(UserId userId, String cursor, int requestedPageSize) {
        int pageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        // The configured page size is widened only for a first page whose requested size exceeds
        // it; a cursor always keeps the configured size.
        if(requestedPageSize != ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE && requestedPageSize > pageSize && Strings.isNullOrEmpty(cursor)) {
            pageSize = requestedPageSize;
        }

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);

        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("vendors_recommended_by_user.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        fb.add("limit", String.format(Locale.US, "%d", pageSize));
        fb.add("user_id", userId.getIdentifier());

        if (!Strings.isNullOrEmpty(cursor)) {
            fb.add("cursor", cursor);
        }
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_VENDORS_RECOMMENDED_BY_USER;

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // canceled calls are not reported as failed searches
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseResult, "results");
                    if (results == null) {
                        results = ImmutableList.of();
                    }

                    String newCursor = null;

                    Map<String, Object> extra = StructContentUtil.getMap(responseResult, "extra");
                    if (extra != null && extra.size() > 0) {
                        newCursor = StructContentUtil.getString(extra, "cursor");
                    }

                    ListSuggestedVendorsResult result = new ListSuggestedVendorsResult();

                    result.setItems(new ArrayList<>(Lists.transform(results, Vendor::from)));
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setTotal(StructContentUtil.getInt(extra, "total"));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);

                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call checkVendorsToRate() {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("vendors_to_rate_list.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        // Asks for a single item, since only whether any vendor to rate exists matters.
        fb.add("limit", String.format(Locale.US, "%d", 1));

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // A canceled check is not reported as an error.
                if (!call.isCanceled()) {
                    sendError("SdkVendorsToRateListCheckError", e.getMessage(), null, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseResult, "results");

                    // True only when at least one result came back; a missing or empty list yields
                    // false.
                    mainHandler.post(() -> sendNotification("SdkVendorsToRateListCheckReceived", results != null && !results.isEmpty()));

                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            sendError("SdkVendorsToRateListCheckError", response, null, "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listVendorsToRate(String cursor) {
        // Unlike the other listings this one never widens the page size; it always uses the
        // configured value.
        int pageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);

        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("vendors_to_rate_list.json");

        final FormBody.Builder fb = baseFormBodyWithToken();

        fb.add("limit", String.format(Locale.US, "%d", pageSize));

        if (!Strings.isNullOrEmpty(cursor)) {
            fb.add("cursor", cursor);
        }
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_VENDORS_TO_RATE;

        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(urlBuilder.build())
                .post(fb.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // canceled calls are not reported as failed searches
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseResult = StructContentUtil.getMap(responseMap, "response");

                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseResult, "results");
                    if (results == null) {
                        results = ImmutableList.of();
                    }

                    String newCursor = null;

                    Map<String, Object> extra = StructContentUtil.getMap(responseResult, "extra");
                    if (extra != null && extra.size() > 0) {
                        newCursor = StructContentUtil.getString(extra, "cursor");
                    }

                    ListSuggestedVendorsResult result = new ListSuggestedVendorsResult();

                    result.setItems(new ArrayList<>(Lists.transform(results, Vendor::from)));
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setTotal(StructContentUtil.getInt(extra, "total"));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, proceed -> {
                        if (proceed) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                        }
                    });
                }
            }
        });
        return call;
    }

    /**
     * Bound to the main looper so posted notifications run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
}
