package com.belravan.client.sdk.internal;

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.AddAsVendorResponseResult;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.NetworkReviewer;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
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
import com.google.gson.Gson;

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
 * Network proxy for the vendor, recommendation and reference endpoints. Every request posts a form
 * that carries the session token, runs on its own client with a retry interceptor, and reports its
 * outcome as a facade notification or error.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    NetworkRetryModule networkRetryModule;
    /**
     * OkHttp runs callbacks on its own threads, so success notifications are posted through this
     * handler and reach observers on the Android main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Gson mGson;


    @Override
    public void sendAddAsVendorRequestBulk(String messageUtf8, final List<IProfileObject> usersAndContacts) {
        // The interceptor is kept final because the error path passes it to sendError along with
        // the response.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("users").addPathSegment("add_as_vendor_request_bulk.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("message", messageUtf8);

        // Each recipient becomes a map with "_id" and "type". Anything that is not a User is sent
        // as "contact". For example, one User and one contact give
        // [{"_id":a,"type":"user"},{"_id":b,"type":"contact"}].
        List defaultAsVendorDataList = new ArrayList();
        for(IProfileObject u : usersAndContacts) {
            ImmutableMap.Builder defaultAsVendorData = new ImmutableMap.Builder();
            defaultAsVendorData.put("_id", u.getId());
            defaultAsVendorData.put("type", u instanceof User ? "user" : "contact");
            defaultAsVendorDataList.add(defaultAsVendorData.build());
        }
        // The whole list is sent as one JSON string in a single form field, not as repeated
        // fields.
        formBodyBuilder.add("users_and_contacts", mGson.toJson(defaultAsVendorDataList));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is unregistered from the retry module first, in both callbacks, so a
                // finished call is never retried or tracked.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAddAsVendorBulkRequestError", e.getMessage(), usersAndContacts, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read and parsed before the status is checked, because the error
                // branches also need the parsed map for app-update, auth and error-code checks. A
                // body can be consumed only once.
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    mainHandler.post(() -> sendNotification("SdkAddAsVendorBulkRequestSent", usersAndContacts));
                } else {
                    // A mandatory-update response ends handling here. No request error is sent and
                    // no auth check is made.
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkAddAsVendorBulkRequestError", response, retryInterceptor, usersAndContacts, "SdkGeneralErrorType");
                    // This runs after the error is sent. A null callback means this request takes
                    // no further action on an unauthorized result.
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public void sendAddAsVendorResponse(boolean isApproved, final UserId userId, JobActionData reviewData) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("users").addPathSegment("add_as_vendor_response.json");

        FormBody.Builder formBodyBuilder =
                baseFormBodyWithToken()
                .add("user_id", userId.getIdentifier())
                .add("response", isApproved ? "approve" : "reject");

        // Review fields are added only when review data is given. A plain approve or reject sends
        // just the user id and the response.
        if (reviewData != null) {
            reviewData.toReview(formBodyBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        // The result is filled before the call is enqueued so every callback branch can report the
        // same object. Only the success branches set the user profile.
        final AddAsVendorResponseResult addAsVendorResponseResult = new AddAsVendorResponseResult();
        addAsVendorResponseResult.setResponse(isApproved);
        addAsVendorResponseResult.setUserId(userId);
        addAsVendorResponseResult.setReviewData(reviewData);
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAddAsVendorResponseError", e.getMessage(), userId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseData = getMap(responseMap, "response");
                    Map<String, Object> otherUserInfo = getMap(responseData, "other_user");
                    User otherUser = User.from(otherUserInfo);
                    // The current user's notification info is refreshed from this response before
                    // the result is published.
                    parseAndUpdateUserFromNotificationsInfo(getMap(responseData, "user_notifications_info"));
                    addAsVendorResponseResult.setUserProfile(otherUser);
                    mainHandler.post(() -> sendNotification("SdkAddAsVendorResponseSent", addAsVendorResponseResult));
                } else if (!alternativeErrorHandling(responseMap)){
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkAddAsVendorResponseError", response, retryInterceptor, addAsVendorResponseResult, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, null);
                }
            }

            // Handles the server error codes that have a dedicated outcome; returns true if one was handled.
            boolean alternativeErrorHandling(Map<String, Object> responseMap) {
                // A null or empty map counts as unhandled, so the caller falls back to the generic
                // error path.
                if (responseMap != null && responseMap.size() > 0) {
                boolean error_handled = false;
                    Map<String, Object> meta = getMap(responseMap, "meta");
                    String code = getString(meta, "code");
                    if (code != null) {
                        String status = getString(meta, "status");
                        switch (code) {
                            case "400.0004":
                                sendError("SdkAddAsVendorResponseError", retryInterceptor, status, addAsVendorResponseResult, "SdkUserNotFoundErrorType");
                                error_handled = true;
                                break;
                            // This code is reported as a successful send, not as an error. The
                            // profile holds only the user id because the response has no user
                            // data.
                            case "400.0030":
                                // Reported as sent, with a profile built from the user id only.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The profile is set inside the posted runnable, so it is
                                        // written on the main thread just before the notification
                                        // goes out.
                                        addAsVendorResponseResult.setUserProfile(new User(userId));
                                        sendNotification("SdkAddAsVendorResponseSent", addAsVendorResponseResult);
                                    }
                                });
                                error_handled = true;
                                break;
                            case "400.0067":
                                sendError("SdkAddAsVendorResponseError", retryInterceptor, status, addAsVendorResponseResult, "SdkUsersAlreadyFriendsErrorType");
                                error_handled = true;
                                break;
                            default:
                                break;
                        }
                    }
                    return error_handled;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void askAboutVendors(String messageUtf8, final List<IProfileObject> usersContacts) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("users").addPathSegment("ask_about_vendors.json");

        FormBody.Builder formBodyBuilder =
                baseFormBodyWithToken().add("message", messageUtf8);

        List defaultAsVendorDataList = new ArrayList();
        for(IProfileObject u : usersContacts) {
            ImmutableMap.Builder defaultAsVendorData = new ImmutableMap.Builder();
            defaultAsVendorData.put("_id", u.getId());
            defaultAsVendorData.put("type", u instanceof User ? "user" : "contact");
            defaultAsVendorDataList.add(defaultAsVendorData.build());
        }
        formBodyBuilder.add("users_and_contacts", mGson.toJson(defaultAsVendorDataList));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAskAboutVendorsRequestError", e.getMessage(), usersContacts, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    mainHandler.post(() -> sendNotification("SdkAskAboutVendorsRequestSent", usersContacts));
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    // The error notification name differs from this method's failure notification
                    // in onFailure. Observers must listen for both names.
                    sendError("SdkVendorSuggestionResponseError", response, retryInterceptor, usersContacts, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public void updatePendingVendor(Vendor vendor) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("user").addPathSegment("update_normal_pending_vendor.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        // The vendor writes its own fields into the form after the token.
        vendor.toUpdate(formBodyBuilder);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkPendingVendorProfileUpdateError", e.getMessage(), vendor, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseData = getMap(responseMap, "response");
                    // The notification carries the vendor parsed from the server response, not the
                    // object that was passed in.
                    Vendor pendingVendor = Vendor.from(getMap(responseData, "vendor"));
                    mainHandler.post(() -> sendNotification("SdkPendingVendorProfileUpdated", pendingVendor));
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkPendingVendorProfileUpdateError", response, retryInterceptor, vendor, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public void deletePendingVendor(UserId userId) {
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("users").addPathSegment("delete_normal_pending_vendor.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("user_id", userId.getIdentifier());

        // Both delete methods use the UpdateGroup retry policy instead of the policy used by the
        // send methods.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkPendingVendorDeleteError", e.getMessage(), userId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    // This notification goes straight through the facade, not through this proxy's
                    // sendNotification.
                    mainHandler.post(() -> getFacade().sendNotification("SdkPendingVendorDelete", userId));
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkPendingVendorDeleteError", response, retryInterceptor, userId, "SdkGeneralErrorType");
                    // On an unauthorized result, the session proxy is told that a related API call
                    // failed and that it should notify.
                    unauthorizedAccess(responseMap, unauthorized -> {
                        if (unauthorized) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }
    @Override
    public void updateRecommendation(PendingVendorRecommendationInfo info) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Recommend);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("recommendation").addPathSegment("upsert.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        info.to(formBodyBuilder);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUpdateVendorRecommendationError", e.getMessage(), info, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseObjMap = getMap(responseMap, "response");
                    // The current user is updated only when the response yields one. A missing
                    // "current_user" leaves local state as it is.
                    Map<String, Object> currentUserMap = (Map<String, Object>) getMap(responseObjMap, "current_user");
                    User currentUser = User.from(currentUserMap);
                    if (currentUser != null) {
                        updateCurrentUserInfo(currentUser);
                    }
                    Vendor vendorProfile = Vendor.from(getMap(responseObjMap, "vendor"));
                    User userProfile = User.from(getMap(responseObjMap, "user"));
                    // The cast assumes createVendor returns a Vendor when it combines the user and
                    // vendor profiles.
                    Vendor recommendedVendor = (Vendor)Vendor.createVendor(userProfile, vendorProfile);
                    // The flag travels next to the vendor under "extraParameters" so observers can
                    // tell whether the search index has caught up with this change.
                    boolean searchIndexComplete = getBool(responseObjMap, "vendor_search_index_complete");

                    final Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("responseObject", recommendedVendor);
                    resultMap.put("extraParameters", searchIndexComplete);
                    mainHandler.post(() -> sendNotification("SdkVendorRecommendationUpdated", resultMap));
                } else if (!alternativeErrorHandling(responseMap)) {
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkUpdateVendorRecommendationError", response, retryInterceptor, info, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, null);
                }
            }

            // Handles the server error codes that have a dedicated outcome; returns true if one was handled.
            boolean alternativeErrorHandling(Map<String, Object> responseMap) {
                if (responseMap != null && responseMap.size() > 0) {
                    boolean error_handled = false;
                    Map<String, Object> meta = getMap(responseMap, "meta");
                    String code = getString(meta, "code");
                    if (code != null) {
                        String status = getString(meta, "status");
                        switch (code) {
                            // Only this error code gets its own error type. Every other code falls
                            // through to the generic error path.
                            case "400.0096":
                                sendError("SdkUpdateVendorRecommendationError", retryInterceptor, status, info, "SdkActionIssuedOnYourOwnUserErrorType");
                                error_handled = true;
                                break;
                            default:
                                break;
                        }
                    }

                    return error_handled;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void deleteRecommendationForUser(UserId userId, String communityId) {
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("recommendation").addPathSegment("delete.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        formBodyBuilder.add("user_id", userId.getIdentifier());
        // The community id is sent only when it is present. A null or empty id omits the field
        // entirely.
        if (!(Strings.isNullOrEmpty(communityId))) {
            formBodyBuilder.add("community_id", communityId);
        }

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkDeleteVendorRecommendationError", e.getMessage(), userId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseObjMap = getMap(responseMap, "response");

                    Vendor vendorProfile = Vendor.from(getMap(responseObjMap, "vendor"));
                    User userProfile = User.from(getMap(responseObjMap, "user"));
                    Vendor recommendedVendor = (Vendor)Vendor.createVendor(userProfile, vendorProfile);
                    // The delete result has no "extraParameters" entry. Observers reading that key
                    // get null for this notification.
                    final Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("responseObject", recommendedVendor);
                    mainHandler.post(() -> sendNotification("SdkVendorRecommendationDeleted", resultMap));
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    sendError("SdkDeleteVendorRecommendationError", response, retryInterceptor, userId, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, unauthorized -> {
                        if (unauthorized) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call listPossibleReferences(final String vendorId, final String cursor) {
        // The page size comes from configuration on each call, so a configuration change applies
        // to the next page request.
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int pageSize = configurationsProxy.getUserListAndSearchPageSize();
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("users").addPathSegment("possible_vendor_references.json");
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();
        // Locale.US keeps the digits ASCII whatever the device locale is. For example, a page size
        // of 20 is always sent as "20".
        formBodyBuilder.add("limit", String.format(Locale.US, "%d", pageSize));
        formBodyBuilder.add("vendor_id", vendorId);

        // The cursor field is left out on the first page rather than sent empty.
        if (!Strings.isNullOrEmpty(cursor)) {
            formBodyBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_POSSIBLE_VENDOR_REFERENCES;
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        // The extra flag is set only for this listing, and the call is returned so the caller can
        // cancel a page request that is no longer wanted.
        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call also ends up in onFailure. This check keeps a deliberate cancel
                // from being reported to the search module as a failed query.
                if (!call.isCanceled()) {
                    // The empty string is the query argument. This listing is keyed by vendor id
                    // and cursor, not by search text.
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseJson = response.body().string();
                Map<String, Object> responseMap = jsonToMap(responseJson);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseData = getMap(responseMap, "response");
                    List<Map<String, Object>> rawResultList = getListOfMaps(responseData, "results");
                    // A missing "results" list is treated as an empty page, so the search module
                    // always gets a list and never null.
                    if (rawResultList == null) rawResultList = ImmutableList.of();
                    Map<String, Object> extraMap = getMap(responseData, "extra");
                    String nextCursor;
                    // The next cursor stays null when "extra" is missing or empty. The search
                    // module can take that to mean there are no more pages.
                    if (extraMap != null && extraMap.size() > 0) {
                        nextCursor = getString(extraMap, "cursor");
                    } else {
                        nextCursor = null;
                    }

                    ListItemsPaginatedResult searchResultData = new ListItemsPaginatedResult();
                    // Lists.transform returns a lazy view that would call NetworkReviewer::from
                    // again on every access. Copying it into an ArrayList converts each entry
                    // once, right here.
                    searchResultData.setItems(new ArrayList<>(Lists.transform(rawResultList, NetworkReviewer::from)));
                    // Only a request that sent a cursor counts as paginated. A null or empty
                    // cursor means the first page.
                    searchResultData.setPaginated(!Strings.isNullOrEmpty(cursor));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(searchResultData, cursor, nextCursor);
                } else if (!mandatoryAppUpdate(responseMap)) {
                    unauthorizedAccess(responseMap, unauthorized -> {
                        if (unauthorized) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                        }
                    });
                }
            }
        });

        return call;
    }
}
