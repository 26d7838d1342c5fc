package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.ListSuggestedVendorsResult;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemsResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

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
 * Issues the social, notification and vendor-list requests. Each request is a form POST whose
 * single "_json" field holds the Gson-serialized parameter map. Each enqueued call reports back
 * through facade notifications or the matching search module, and its callbacks run on the HTTP
 * client's threads.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Called by unauthorizedAccess once it has decided whether the failed response still came from
     * an authorized session. Callers report their own error only when isAuthorized is true.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthorized);
    }

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread rather than the
     * network callback thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    NetworkRetryModule networkRetryModule;

    private Gson mGson;

    /**
     * Marks notifications as read, filtered by type and/or id. Returns null without sending
     * anything when no token-bearing base parameters are available.
     */
    @Override
    public Call setReadNotifications(final List<UserNotification.PendingNotificationType> notificationTypes, final List<String> notificationsIds) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("notifications_set_read.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        // Only this method checks for a null or empty base map. The other methods put into it
        // directly.
        Map<String, Object> requestBody = baseParametersWithToken();

        if (requestBody == null || requestBody.isEmpty()) {
            return null;
        }

        if (notificationTypes != null && !notificationTypes.isEmpty()) {
            // Sent as a JSON array literal embedded in a string, not as a list. For example, two
            // types become the string "[\"A\",\"B\"]" after each is wrapped in double quotes by
            // TO_DOUBLE_QUOTES.
            requestBody.put("notification_types", String.format(Locale.US, "[%s]", Joiner.on(',').join(Lists.transform(notificationTypes, SdkUtils.TO_DOUBLE_QUOTES))));
        }

        if (notificationsIds != null && !notificationsIds.isEmpty()) {
            requestBody.put("notification_ids", notificationsIds);
        }

        formBuilder.add("_json", mGson.toJson(requestBody));

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        // The extra true argument is passed only by this method, searchUserMentions and
        // listPendingVendors.
        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The call is unregistered from the retry module first on every outcome, so it is
                // no longer tracked once a terminal callback arrives.
                networkRetryModule.unregisterRetryCall(call);
                sendNotification("SdkSetReadNotificationsError", e.getMessage(), notificationTypes, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once here, before the success check, because a response body
                // can be consumed only once. Error responses are parsed too, so they can be
                // checked for forced-update and auth signals.
                Map<String, Object> map = jsonToMap(response.body().string());

                if (!response.isSuccessful()) {
                    // A mandatory-update response ends handling here, and no error notification is
                    // sent.
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    unauthorizedAccess(map, new ApiProxy.AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                sendNotification("SdkSetReadNotificationsError", response, interceptor, notificationTypes, "SdkGeneralErrorType");
                            }
                        }
                    });
                } else {
                    // Server time is refreshed only from successful responses.
                    updateServerTime(map, true);
                    User user = parseUserAndUpdate(map);
                    mainHandler.post(() -> {
                        // The facade notification is posted to the main thread, while parsing
                        // above stays on the network thread.
                        getFacade().sendNotification("SdkSetReadNotificationsSucceeded", user);
                    });
                }
            }
        });

        return call;
    }

    /**
     * Fetches one page of the activity log. An empty or null cursor requests the first page and
     * marks the result as not paginated. The notificationTypes argument is not sent.
     */
    @Override
    public Call listActivityLog(List<UserNotification.PendingNotificationType> notificationTypes, String cursor) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("activity_log.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        // There is no null check here, unlike setReadNotifications, so a null map from
        // baseParametersWithToken would throw here.
        Map<String, Object> requestBody = baseParametersWithToken();

        if (!Strings.isNullOrEmpty(cursor)) {
            requestBody.put("cursor", cursor);
        }

        formBuilder.add("_json", mGson.toJson(requestBody));

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        // This result object is created once per request and is shared by the failure and success
        // paths. Its items are left null, and the search module receives it unfilled.
        ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        result.setItems(null);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_ACTIVITY_LOG;

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelled calls are dropped silently, so a superseded page load does not report
                // failure. This method never unregisters its call from the retry module.
                if (call.isCanceled()) {
                    return;
                }
                // The query is an empty string because the activity log has no search text. The
                // cursor identifies which page failed.
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> map = jsonToMap(response.body().string());

                if (!response.isSuccessful()) {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    unauthorizedAccess(map, new ApiProxy.AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (!isAuthorized) {
                                return;
                            }

                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
                        }
                    });
                } else {
                    updateServerTime(map, true);

                    // the next page cursor, if any
                    String new_cursor = null;
                    // Here "extra" is read from the top-level JSON. The other paginated methods
                    // read it from inside "response".
                    Map<String, Object> extraMap = StructContentUtil.getMap(map, "extra");
                    if (extraMap != null && extraMap.size() > 0) {
                        new_cursor = StructContentUtil.getString(extraMap, "cursor");
                    }

                    // Passes both the requested cursor and the next one. A null next cursor means
                    // no further page was offered.
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, new_cursor);
                }
            }
        });

        return call;
    }

    /**
     * Lists followed objects of the given types, capped at 200 with no paging. The types argument
     * must not be null, because Lists.transform rejects a null list.
     */
    @Override
    public Call listSocialFollowingObjects(List<ObjectTextMention.Type> types) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("user_followed_object_list.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        requestBody.put("object_types", Lists.transform(types, Object::toString));
        requestBody.put("limit", 200);

        formBuilder.add("_json", mGson.toJson(requestBody));

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendNotification("SdkSocialGetFollowingObjectsError", e.getMessage(), types, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    List<Map<String, Object>> itemsMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(json, "response"), "results");
                    // Missing or invalid results are treated as an empty list, so the receiver
                    // always gets a non-null item list.
                    itemsMap = (itemsMap == null) ? ImmutableList.of() : itemsMap;

                    // Lists.transform returns a lazy view, so the items are copied into an
                    // ArrayList to run fromFollowing once and detach the result from the JSON
                    // maps.
                    List<ObjectTextMention> objectTextMentionList = new ArrayList<>(Lists.transform(itemsMap, ObjectTextMention::fromFollowing));

                    ListItemsResult result = new ListItemsResult();
                    result.setItems(objectTextMentionList);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkSocialGetFollowingObjectsReceived", result);
                        }
                    });
                } else {
                    // Unlike the other methods, the error branch runs entirely on the main thread,
                    // including the mandatory-update and auth checks.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mandatoryAppUpdate(json)) {
                                return;
                            }
                            unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                                    if (isAuthorized) {
                                        sendNotification("SdkSocialGetFollowingObjectsError", response, interceptor, types, "SdkGeneralErrorType");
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

    /**
     * Follows or unfollows one object. The flag selects both the endpoint and the success/error
     * notification pair. The Call is not returned, so callers cannot cancel it.
     */
    @Override
    public void followSocialObject(final ObjectTextMention.Type type, final String objectId, final boolean follow) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment(follow ? "follow_object.json" : "unfollow_object.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        // type must be non-null because toString is called on it.
        requestBody.put("object_type", type.toString());
        requestBody.put("object_id", objectId);

        formBuilder.add("_json", mGson.toJson(requestBody));

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        String sNotification = follow ? "SdkSocialFollowObjectSuccess" : "SdkSocialUnfollowObjectSuccess";
        String eNotification = follow ? "SdkSocialFollowObjectError" : "SdkSocialUnfollowObjectError";

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendNotification(eNotification, e.getMessage(), objectId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    mainHandler.post(() -> sendNotification(sNotification, objectId));
                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }

                    // The error notification goes out before the auth check and regardless of its
                    // result. The check gets a null listener, so its outcome is not observed here.
                    sendNotification(eNotification, response, interceptor, objectId, "SdkGeneralErrorType");
                    unauthorizedAccess(json, null);
                }
            }
        });
    }

    /**
     * Pages through a user's interacted posts. NOT_DEFINED sends no interaction filter and uses
     * the generic search type. A specific type both filters the request and routes the result to a
     * type-specific search module.
     */
    @Override
    public Call listSocialFeedInteractedItems(String user_id, SocialFeedItem.InteractionType itemsType, String cursor) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("user_interacted_posts")
                .addPathSegment("get.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        requestBody.put("user_id", user_id);

        if (!Strings.isNullOrEmpty(cursor)) {
            requestBody.put("cursor", cursor);
        }

        // A switch on a null itemsType would throw, so the argument must be non-null.
        if (itemsType != SocialFeedItem.InteractionType.NOT_DEFINED) {
            List<String> items = new ArrayList<>();
            items.add(itemsType.toString());
            requestBody.put("interaction_types", items);
        }

        formBuilder.add("_json", mGson.toJson(requestBody));

        SocialFeedItemsResult result = new SocialFeedItemsResult();
        result.setItems(null);
        result.setType(itemsType);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS;

        // Types other than these three keep the generic LIST_SOCIAL_FEED_INTERACTIONS_ITEMS
        // module.
        switch (itemsType) {
            case POSTED:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS;
                break;
            case COMMENTED:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS;
                break;
            case LIKED_POST:
                searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES;
                break;
        }

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        // The switch reassigns searchType, so an effectively final copy is needed for capture by
        // the anonymous callback.
        SearchModule.SearchType finalSearchType = searchType;
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Unregistering happens before the cancel check, so cancelled calls are still
                // released from the retry module.
                if (call.isCanceled()) {
                    return;
                }
                getSdkProxy().searchModuleByType(finalSearchType).searchFailedForQuery(user_id, cursor, result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> itemsMap = StructContentUtil.getListOfMaps(responseMap, "results");
                    itemsMap = (itemsMap == null) ? ImmutableList.of() : itemsMap;

                    // the next page cursor, if any
                    String new_cursor = null;
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    if (extraMap != null && extraMap.size() > 0) {
                        new_cursor = StructContentUtil.getString(extraMap, "cursor");
                    }

                    List<SocialFeedItem> socialFeedItemList = new ArrayList<>(Lists.transform(itemsMap, SocialFeedItem::from));

                    result.setItems(socialFeedItemList);
                    getSdkProxy().searchModuleByType(finalSearchType).receivedSearchResult(result, cursor, new_cursor);
                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }

                    unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                getSdkProxy().searchModuleByType(finalSearchType).searchFailedForQuery(user_id, cursor, result);
                            }
                        }
                    });
                }

            }
        });

        return call;
    }

    /**
     * Lists users who liked an object, 15 per page. The object type is optional and is omitted
     * when null.
     */
    @Override
    public Call listObjectLikes(String object_id, SocialFeedItem.LikeType objectType, String cursor) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("object_like_list.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        requestBody.put("object_id", object_id);
        if (!Strings.isNullOrEmpty(cursor)) {
            requestBody.put("cursor", cursor);
        }
        if (objectType != null) {
            requestBody.put("object_type", objectType.toString());
        }
        requestBody.put("limit", 15);

        formBuilder.add("_json", mGson.toJson(requestBody));

        ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        result.setItems(null);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES;

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (call.isCanceled()) {
                    return;
                }
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(object_id, cursor, result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");
                    List<Map<String, Object>> itemsMap = StructContentUtil.getListOfMaps(responseMap, "results");
                    itemsMap = (itemsMap == null) ? ImmutableList.of() : itemsMap;

                    // the next page cursor, if any
                    String new_cursor = null;
                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    if (extraMap != null && extraMap.size() > 0) {
                        new_cursor = StructContentUtil.getString(extraMap, "cursor");
                    }

                    // Each entry's "from" map becomes a User. Entries that User.from cannot turn
                    // into a user are skipped, so the page can hold fewer items than the server
                    // returned.
                    result.setItems(new ArrayList<>());
                    for (Map<String, Object> item : itemsMap) {
                        Map<String, Object> userMap = StructContentUtil.getMap(item, "from");
                        User user = User.from(userMap);
                        if (user != null) {
                            result.getItems().add(user);
                        }
                    }

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, new_cursor);
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }

                    unauthorizedAccess(map, new ApiProxy.AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(object_id, cursor, result);
                            }
                        }
                    });
                }

            }
        });

        return call;
    }

    /**
     * Searches mentionable users by text. Failures pass a null cursor, and results are reported
     * without paging cursors.
     */
    @Override
    public Call searchUserMentions(final String query) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("user_mentions.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        requestBody.put("query", query);

        formBuilder.add("_json", mGson.toJson(requestBody));

        SearchModule.SearchType searchType = SearchModule.SearchType.SOCIAL_USER_MENTIONS_SEARCH;

        // build
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    List<Map<String, Object>> itemsMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(json, "response"), "results");
                    itemsMap = (itemsMap == null) ? ImmutableList.of() : itemsMap;

                    List<Vendor> vendorList = new ArrayList<>(Lists.transform(itemsMap, Vendor::from));
                    // The count handed to the module is the number parsed from this response, not
                    // a server-side total.
                    int c = vendorList.size();

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResults(vendorList, query, null, null, c);
                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }

                    unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthorized) {
                            if (isAuthorized) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(query, null);
                            }
                        }
                    });
                }

            }
        });
        return call;
    }

    /**
     * This has two modes. With a listener it asks for at most one pending vendor, only to learn
     * whether any exist, and reports through the listener. Without a listener it fetches the list
     * and publishes it as a notification.
     */
    @Override
    public void listPendingVendors(final ISdkProxy.onContactsCompletedListener completedListener) {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor)
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("pvs_to_invite_list.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> requestBody = baseParametersWithToken();
        if (completedListener != null) {
            // The limit is sent as the string "1", unlike the integer limits elsewhere.
            requestBody.put("limit", "1");
        }

        formBuilder.add("_json", mGson.toJson(requestBody));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // The error notification is skipped for cancelled calls, but the listener is still
                // told the request did not complete, so it always gets an answer.
                if (!call.isCanceled()) {
                    sendNotification("SdkPendingVendorsListError", e.getMessage(), null, "SdkGeneralErrorType");
                }
                if (completedListener != null) {
                    completedListener.onCompletedListener(false, false, false, false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    List<Map<String, Object>> itemsMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(json, "response"), "results");
                    itemsMap = (itemsMap == null) ? ImmutableList.of() : itemsMap;

                    final ListSuggestedVendorsResult result = new ListSuggestedVendorsResult();
                    result.setItems(new ArrayList<>(Lists.transform(itemsMap, Vendor::from)));
                    result.setPaginated(false);

                    if (completedListener != null) {
                        // The last flag is true only when at least one vendor came back. The
                        // listener is called on the network thread, not the main thread.
                        completedListener.onCompletedListener(true, true, false, !result.getItems().isEmpty());
                    } else {
                        mainHandler.post(() -> sendNotification("SdkPendingVendorsListReceived", result));
                    }
                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }

                    // In listener mode the caller is only told of failure. The error notification
                    // and the auth check happen only in notification mode.
                    if (completedListener != null) {
                        completedListener.onCompletedListener(false, false, false, false);
                    } else {
                        sendNotification("SdkPendingVendorsListError", response, interceptor, null, "SdkGeneralErrorType");
                        unauthorizedAccess(json, null);
                    }
                }
            }
        });
    }
}
