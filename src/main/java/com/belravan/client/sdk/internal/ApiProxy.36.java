package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.ProfessionalsInSectionsResult;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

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

/**
 * Proxy that issues the list, star, review and rating HTTP calls; every request is enqueued
 * asynchronously and results reach listeners as facade notifications or search-module callbacks.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    /**
     * OkHttp callbacks run on a background thread, so notifications are posted through this
     * main-thread handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean result);
    }

    @Override
    public Call listRecommendingUsers(UserId uid, String cursor, int size) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) (getFacade().retrieveProxy("ConfigurationsProxy"));
        int pageSize = configurationsProxy.getUserListAndSearchPageSize();
        // A caller-requested size only widens the first page (no cursor) and only when it exceeds
        // the configured page size; follow-up pages and the sentinel value always use the
        // configured size. Example: configured 20, size 50, no cursor gives limit 50; same with a
        // cursor gives limit 20.
        if ((size != ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE) && (size > pageSize) && (Strings.isNullOrEmpty(cursor))) {
            pageSize = size;
        }
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("recommending_users_list.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("limit", String.format(Locale.US, "%d", pageSize));
        formBody.add("vendor_id", uid.getIdentifier());
        if (!Strings.isNullOrEmpty(cursor)) {
            formBody.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_RECOMMENDING_USERS;
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        // The result is returned so the caller can cancel it; a cancelled call is not reported as
        // a failed search.
        final Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call1, IOException e) {
                // Every callback path unregisters the call first so the retry module stops
                // tracking it whatever the outcome.
                networkRetryModule.unregisterRetryCall(call1);
                // Cancellation also arrives here as an IOException, and it is not treated as a
                // failure.
                if (!call1.isCanceled())
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
            }

            @Override
            public void onResponse(Call call1, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call1);
                // The body is read once here and shared by both the success and error branches,
                // because an OkHttp body can only be consumed once.
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    // parse rest of data
                    Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");
                    // extract items
                    List<Map<String, Object>> dataList = StructContentUtil.getListOfMaps(responseValue, "results");
                    // A missing "results" list is treated as an empty page rather than an error.
                    if (dataList == null)
                        dataList = ImmutableList.of();
                    Map<String, Object> extraInfoMap = StructContentUtil.getMap(responseValue, "extra");
                    // The next cursor is only read when "extra" holds entries; a null next cursor
                    // is passed on when it is absent or empty.
                    String nextCursor = (extraInfoMap != null) && (extraInfoMap.size() > 0) ? StructContentUtil.getString(extraInfoMap, "cursor") : null;
                    final ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
                    listItemsPaginatedResult.setItems(new ArrayList(Lists.transform(dataList, User::from)));
                    // A page is marked paginated only when it was requested with a cursor, so the
                    // first page replaces earlier results instead of appending to them.
                    listItemsPaginatedResult.setPaginated(!Strings.isNullOrEmpty(cursor));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(listItemsPaginatedResult, cursor, nextCursor);
                } else {
                    // When a mandatory app update is reported, nothing else is signalled for this
                    // response.
                    if (mandatoryAppUpdate(map))
                        return;
                    // The search failure is reported only when the authorization check says the
                    // call failed; otherwise the session handling owns the outcome.
                    unauthorizedAccess(map, hasFailed -> {
                        if (hasFailed)
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call listStarredVendors(String cursor) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) (getFacade().retrieveProxy("ConfigurationsProxy"));
        int pageSize = configurationsProxy.getUserListAndSearchPageSize();
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user_starred_vendor")
                .addPathSegment("list.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        // The null check guards only the limit; the cursor and build steps below still use the
        // builder unchecked.
        if (formBody != null) {
            formBody.add("limit", String.format(Locale.US, "%d", pageSize));
        }
        if (!Strings.isNullOrEmpty(cursor)) {
            formBody.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_STARRED_VENDORS;
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        final Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call1, IOException e) {
                networkRetryModule.unregisterRetryCall(call1);
                if (!call1.isCanceled())
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    // parse rest of data
                    Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");
                    // extract items
                    List<Map<String, Object>> dataList = StructContentUtil.getListOfMaps(responseValue, "results");
                    if (dataList == null)
                        dataList = ImmutableList.of();
                    Map<String, Object> extraInfoMap = StructContentUtil.getMap(responseValue, "extra");
                    String nextCursor = (extraInfoMap != null) && (extraInfoMap.size() > 0) ? StructContentUtil.getString(extraInfoMap, "cursor") : null;
                    final ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
                    listItemsPaginatedResult.setItems(new ArrayList(Lists.transform(dataList, Vendor::from)));
                    listItemsPaginatedResult.setPaginated(!Strings.isNullOrEmpty(cursor));

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(listItemsPaginatedResult, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(map))
                        return;
                    unauthorizedAccess(map, hasFailed -> {
                        if (hasFailed)
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                    });
                }
            }
        });

        return call;
    }

    @Override
    public void starVendor(final String vendorId, final boolean star) {
        // Starring and unstarring share one endpoint family; the flag picks the path segment, and
        // the server returns the updated starred list in the same response.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user_starred_vendor")
                .addPathSegment(star ? "star_vendor.json" : "unstar_vendor.json");
        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("vendor_id", vendorId)
                .add("return_starred_vendors", "1");
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendError("SdkVendorStarError", e.getMessage(), vendorId, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    final Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");
                    final Vendor starredVendor = Vendor.from(StructContentUtil.getMap(responseValue, "vendor"));
                    List<Map<String, Object>> starredVendors = null;
                    // extract starred vendors
                    starredVendors = StructContentUtil.getListOfMaps(responseValue, "starred_vendors");
                    if (starredVendors == null)
                        starredVendors = ImmutableList.of();
                    final ProfessionalsInSectionsResult professionalsInSectionsResult = new ProfessionalsInSectionsResult();
                    professionalsInSectionsResult.setStarredVendors(new ArrayList(Lists.transform(starredVendors, Vendor::from)));
                    // Only the starred section is filled here, and the general items are set to an
                    // empty list so consumers never see null.
                    professionalsInSectionsResult.setItems(new ArrayList());
                    boolean hasMoreStarredVendors = StructContentUtil.getBool(responseValue, "has_more_starred_vendors");
                    professionalsInSectionsResult.setHasMoreStarredVendors(hasMoreStarredVendors);
                    professionalsInSectionsResult.setStarVendor(starredVendor);

                    mainHandler.post(() -> sendNotification("SdkVendorStarred", professionalsInSectionsResult));
                } else {
                    if (mandatoryAppUpdate(map))
                        return;
                    // The error is sent before the authorization check, so a star failure is
                    // reported even when the session is also flagged.
                    sendError("SdkVendorStarError", response, retryInterceptor, vendorId, "SdkGeneralErrorType");
                    unauthorizedAccess(map, hasFailed -> {
                        if (hasFailed)
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                    });
                }
            }
        });
    }

    @Override
    public void getReviewDetails(final String reviewId, UserId userId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("review")
                .addPathSegment("get_context.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        // Both identifiers are optional and only sent when present.
        if (!Strings.isNullOrEmpty(reviewId))
            formBody.add("review_id", reviewId);
        if (userId != null)
            formBody.add("user_id", userId.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Unlike the list calls, a cancelled call here still produces an error
                // notification.
                sendError("SdkGetReviewDetailsError", e.getMessage(), reviewId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                boolean handled = false;
                // A success status with an unparsable body falls through to the error branch.
                if (response.isSuccessful() && (map != null)) {
                    updateServerTime(map, false);
                    Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");

                    // review obj
                    Map<String, Object> reviewData = StructContentUtil.getMap(responseValue, "review");
                    ActivityFeedItem review = ActivityFeedItem.from(reviewData);
                    // Keys are added only for parts that parsed, so listeners must treat "review",
                    // "vendor" and "offerings" as optional.
                    ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<>();
                    if (review != null)
                        builder.put("review", review);

                    Map<String, Object> vendorData = StructContentUtil.getMap(responseValue, "vendor");
                    if ((vendorData != null) && !vendorData.isEmpty())
                        builder.put("vendor", Vendor.from(vendorData));

                    List<Map<String, Object>> offeringList = StructContentUtil.getListOfMaps(responseValue, "offerings");
                    if ((offeringList != null) && !offeringList.isEmpty())
                        builder.put("offerings", new ArrayList(Lists.transform(offeringList, OfferingItem.FROM)));

                    mainHandler.post(() -> sendNotification("SdkGetReviewDetails", builder.build()));
                } else {

                    if (map != null && map.size() > 0) {
                        Map<String, Object> metaValue = StructContentUtil.getMap(map, "meta");
                        String code = StructContentUtil.getString(metaValue, "code");
                        if (code != null) {
                            // A recognised server meta code is reported with its own error type
                            // and ends handling before the update and authorization checks run.
                            switch (code) {
                                // the server reports the user as not found
                                case "400.0001":
                                    handled = true;
                                    String status = StructContentUtil.getString(metaValue, "status");
                                    // The server status text is forwarded as the error message for
                                    // the user-not-found case.
                                    sendError("SdkGetReviewDetailsError", retryInterceptor, status, reviewId, "SdkUserNotFoundErrorType");
                                    break;
                            }
                        }
                    }

                    if (handled)
                        return;

                    if (mandatoryAppUpdate(map))
                        return;
                    unauthorizedAccess(map, hasFailed -> {
                        if (hasFailed)
                            sendError("SdkGetReviewDetailsError", response, retryInterceptor, reviewId, "SdkGeneralErrorType");
                    });
                }
            }
        });
    }

    @Override
    public Call createReview(JobActionData jobActionData, UserId vendorProfileOwnerId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("review")
                .addPathSegment("create.json");
        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("user_id", vendorProfileOwnerId.getIdentifier());
        if (jobActionData != null)
            jobActionData.toCreateNewReview(formBody);
        // Recommendation is sent only for an explicit yes or no; any other value omits the field.
        if ((jobActionData != null) && ((jobActionData.getRecommendation() == JobActionData.RecommendType.YES) || (jobActionData.getRecommendation() == JobActionData.RecommendType.NO))) {
            formBody.add("recommendation", jobActionData.getRecommendation() == JobActionData.RecommendType.YES ? "yes" : "no");
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // The profile owner id is passed as the error context instead of a review id,
                // because no review exists yet.
                sendError("SdkReviewCreateError", e.getMessage(), vendorProfileOwnerId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");
                    // return value
                    ActivityFeedItem review = ActivityFeedItem.from(StructContentUtil.getMap(responseValue, "review"));
                    // parse transient notifications
                    parseAndUpdateUserFromTransientNotificationsInfo(StructContentUtil.getMap(responseValue, "transient_notifications_info"));
                    // send response
                    final Map<String, Object> responseObj = new HashMap<>();
                    // The created review is wrapped under "responseObject" and may be null when
                    // the response lacks one.
                    responseObj.put("responseObject", review);

                    // Triggers a profile refresh after the review is created so counters reflect
                    // it; it runs before the created notification is posted.
                    getProfileForObject(null, false, false, false, null);
                    mainHandler.post(() -> {
                        sendNotification("SdkReviewCreated", responseObj);
                    });
                } else {
                    if (mandatoryAppUpdate(map))
                        return;
                    sendError("SdkReviewCreateError", response, retryInterceptor, vendorProfileOwnerId, "SdkGeneralErrorType");
                    // A null listener means no further action follows the authorization check for
                    // this call.
                    unauthorizedAccess(map, null);
                }
            }
        });

        return call;
    }

    @Override
    public void deleteReview(final String reviewId) {
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("review")
                .addPathSegment("delete.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("review_id", reviewId);
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        Call call = buildNewCall(baseBuilderClient(retryInterceptor).build(),
                new Request.Builder().url(urlBuilder.build()).post(formBody.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkReviewDeleteError", e.getMessage(), reviewId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    // The deleted id itself is the payload, since the server response carries no
                    // review data to forward.
                    mainHandler.post(() -> getFacade().sendNotification("SdkReviewDeleted", reviewId));
                } else {
                    if (mandatoryAppUpdate(map))
                        return;
                    sendError("SdkReviewDeleteError", response, retryInterceptor, reviewId, "SdkGeneralErrorType");
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean hasFailed) {
                            if (hasFailed) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void updateVendorRating(JobActionData jobActionData, UserId userId, boolean recentlyOnReviewedNotification) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("upsert_vendor_rating.json");
        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("user_id", userId.getIdentifier());
        if (jobActionData != null)
            jobActionData.toReview(formBody);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody.build())
                .build();
        // The error notification name follows the entry point, so an update started from a
        // reviewed notification reports to its own listeners.
        final String errorNotificationName = recentlyOnReviewedNotification ? "SdkUpdateVendorRatingErrorOnNotification" : "SdkUpdateVendorRatingError";
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(errorNotificationName, e.getMessage(), userId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);
                    Map<String, Object> responseValue = StructContentUtil.getMap(map, "response");
                    // user obj
                    Map<String, Object> userData = StructContentUtil.getMap(responseValue, "user");
                    final User user = User.from(userData);
                    User loggedInUser = getLoggedInUser();

                    // When the rated user is the logged-in user, the full session user and
                    // transient notifications are refreshed; any other user is only written to the
                    // local database.
                    if ((loggedInUser != null) && loggedInUser.getUserId().equals(userId)) {
                        // update current logged in user
                        parseUserAndUpdate(map);
                        // parse transient notifications
                        parseAndUpdateUserFromTransientNotificationsInfo(StructContentUtil.getMap(responseValue, "transient_notifications_info"));
                    } else {
                        // some other user
                        if (user != null) {
                            ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy"))
                                    .updateDatabaseWithUsers(new ImmutableList.Builder<User>()
                                            .add(user)
                                            .build());
                        }
                    }

                    // send response
                    final Map<String, Object> responseObj = new HashMap<>();
                    responseObj.put("responseObject", user);
                    // The success notification name mirrors the error name choice so both outcomes
                    // reach the same listener set.
                    mainHandler.post(() -> sendNotification(recentlyOnReviewedNotification ? "SdkVendorRatingUpdatedOnNotification" : "SdkVendorRatingUpdated", responseObj));
                } else {
                    if (mandatoryAppUpdate(map))
                        return;
                    sendError(errorNotificationName, response, retryInterceptor, userId, "SdkGeneralErrorType");
                    unauthorizedAccess(map, null);
                }
            }
        });
    }

}
