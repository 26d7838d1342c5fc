package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItemsResult;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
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
 * Proxy that issues the feed and activity-feed HTTP calls. Each call builds its own OkHttpClient
 * around a retry interceptor chosen per endpoint, then reports the outcome as a notification or to
 * a SearchModule.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Bound to the main looper so that notifications posted through it leave the OkHttp callback
     * thread and run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
	NetworkRetryModule networkRetryModule;

	/**
	 * Gets the outcome of unauthorizedAccess. The listeners here act only when passed is true.
	 */
	interface AuthAccessCheckListener {
		void onAuthAccessCheckCompleted(boolean passed);
	}
    
    
    @Override
    public Call listMainFeedItems(boolean withContacts, boolean testPurpose, final String cursor) {
        // FullDump is the retry policy shared by the list endpoints here. Dismiss uses UserStates,
        // and like and manage use Reinvite.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("main_feed");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        // A null or empty cursor requests the first page. The same test sets the paginated flag
        // below, so the two must stay in step.
        if (!Strings.isNullOrEmpty(cursor)) {
            formBuilder.add("cursor", cursor);
        }
        // The server takes booleans as "1" and "0", not "true" and "false".
        formBuilder.add("return_test_feed", testPurpose ? "1" : "0");
        formBuilder.add("contacts_enabled", withContacts ? "1" : "0");

        // Created before the request so that both the failure and the success paths report the
        // same object. Items stay null until a successful parse fills them.
        final ActivityFeedItemsResult result = new ActivityFeedItemsResult();
        result.setItems(null);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        result.setFilter(ActivityFeedItem.Filter.WORLD);
        result.setContactsEnabled(withContacts);

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_MAIN_FEED_ITEMS;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(okHttpClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
				// Every callback unregisters the call from the retry module first, on every exit
				// path, including the early return for a mandatory update.
				networkRetryModule.unregisterRetryCall(call);
                // A cancelled call is dropped without reporting to the search module, so a
                // superseded page request fails silently.
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                // The body is read in full before the status check, because the error branches
                // also inspect the parsed map.
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // search response parsing
                    Map<String, Object> responseInfoMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultItems = StructContentUtil.getListOfMaps(responseInfoMap, "results");
                    // A missing "results" list is treated as an empty page, so the search module
                    // still receives a result rather than a failure.
                    if (resultItems == null) {
                        resultItems = ImmutableList.of();
                    }
                    Map<String, Object> extraInfo = StructContentUtil.getMap(responseInfoMap, "extra");

                    String nextPageCursor = null;
                    // An absent or empty "extra" block leaves nextPageCursor null, which marks the
                    // last page.
                    if (extraInfo != null && extraInfo.size() > 0) {
                        nextPageCursor = StructContentUtil.getString(extraInfo, "cursor");
                    }

                    // Lists.transform is a lazy view. Copying it into an ArrayList maps each item
                    // exactly once and detaches the result from the raw maps.
                    result.setItems(new ArrayList<ActivityFeedItem>(
                        Lists.transform(resultItems, ActivityFeedItem::from)));

                    // now it's time to tell to the SearchModule we got search result
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextPageCursor);
                } else {
                    // On a mandatory-update response nothing else is reported, neither a failure
                    // nor an auth check.
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
										// The search failure is reported only when the auth check
										// passes. When it does not pass, the auth handling stands
										// in for the error.
										unauthorizedAccess(responseMap, isAuth -> {
											if (isAuth) {
												getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
											}
										});
                }
            }
        });

        return call;
    }

    @Override
    public Call listMainFeedOlderFriendsActivityItems(final String cursor) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("main_feed_older_friends_activity");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        if (!Strings.isNullOrEmpty(cursor)) {
            formBuilder.add("cursor", cursor);
        }

        final ActivityFeedItemsResult result = new ActivityFeedItemsResult();
        // This endpoint sends no test-feed or contacts flags, and it leaves the filter unset on
        // the result.
        result.setItems(null);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(okHttpClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    // This variant of searchFailedForQuery takes no result object, unlike the main
                    // feed path.
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // search response parsing
                    Map<String, Object> responseInfoMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultItems = StructContentUtil.getListOfMaps(responseInfoMap, "results");
                    if (resultItems == null) {
                        resultItems = ImmutableList.of();
                    }
                    Map<String, Object> extraInfo = StructContentUtil.getMap(responseInfoMap, "extra");

                    String nextPageCursor = null;
                    if (extraInfo != null && extraInfo.size() > 0) {
                        nextPageCursor = StructContentUtil.getString(extraInfo, "cursor");
                    }

                    result.setItems(new ArrayList<ActivityFeedItem>(
                        Lists.transform(resultItems, ActivityFeedItem::from)));
                    // Repeats the flag already set before the request. The cursor is the request
                    // cursor, not nextPageCursor.
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));

                    // now it's time to tell to the SearchModule we got search result
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, nextPageCursor);
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
										unauthorizedAccess(responseMap, isAuth -> {
											if (isAuth) {
												getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
											}
										});
                }
            }
        });

        return call;
    }

    @Override
    public void dismissMainFeedItem(final ActivityFeedItem feedItem, final ActivityFeedItem.Type feedItemType) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("main_feed_dismiss_item");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
				// Only the item type is sent. The feedItem itself is not serialised into the form
				// and is used only as the notification payload.
				formBuilder.add("feed_item_type", feedItemType.toString());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        buildNewCall(okHttpClient, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkMainFeedItemDismissError", e.getMessage(),
                    feedItem, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    // Success is announced with the original feedItem, not with anything parsed
                    // from the response.
                    mainHandler.post(() -> sendNotification("SdkMainFeedItemDismissed", feedItem));
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    // Here the error notification goes out before the auth check and regardless of
                    // its result. The list endpoint only notifies when the check passes.
                    sendResponseErrorNotification("SdkMainFeedItemDismissError", response, retryInterceptor,
                        feedItem, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, null);
                }
            }
        });
    }

    @Override
    public Call listPublicManagedActivityFeed(final GroupsListLoadInfo groupsListLoadInfo) {
        IConfigurationsProxy cfgProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        // The limit covers several pages in one request. For example, 3 pages with a page size of
        // 20 gives limit 60.
        int limit = groupsListLoadInfo.getLoadPagesNumber() * cfgProxy.getGroupListPageSize();
        int skipResults = groupsListLoadInfo.getSkipGroupsNumber();

        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
            .addPathSegment("activity_feed")
            .addPathSegment("public_managed");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        // Locale.US keeps the digits ASCII whatever the device locale is.
        formBuilder.add("limit", String.format(Locale.US, "%d", limit));
        // A negative skip is clamped to 0 on the wire. The paginated flag below reads the raw
        // value, so it is false for any skip of 0 or less.
        formBuilder.add("skip", String.format(Locale.US, "%d", skipResults < 0 ? 0 : skipResults));

        final ActivityFeedItemsResult result = new ActivityFeedItemsResult();
        result.setItems(null);
        result.setPaginated(groupsListLoadInfo.getSkipGroupsNumber() > 0);

        Request request = new Request.Builder()
            .url(urlBuilder.build())
            .post(formBuilder.build())
            .build();

        Call call = buildNewCall(okHttpClient, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkActivityManagedFeedItemsListError",
                    e.getMessage(), result, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                // Unlike the other endpoints, this success path does not call updateServerTime,
                // and it reads "items" rather than "results".
                if (response.isSuccessful()) {
                    Map<String, Object> extra = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultItems = StructContentUtil.getListOfMaps(extra, "items");
                    if (resultItems == null) {
                        resultItems = ImmutableList.of();
                    }

                    result.setItems(new ArrayList<ActivityFeedItem>(
                        Lists.transform(resultItems, ActivityFeedItem::from)));

                    // Posts through the facade directly, on the main thread, with the result
                    // object created before the request.
                    mainHandler.post(() -> getFacade().sendNotification(
                        "SdkActivityManagedFeedItemsListReceived", result));
                }
                else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    // The list error is notified only when the auth check passes.
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean passed) {
                            if (passed) {
                                sendResponseErrorNotification("SdkActivityManagedFeedItemsListError",
                                    response, retryInterceptor, result, "SdkGeneralErrorType");
                            }
                        }
                    });
                }
            }
        });

        return call;
    }

		@Override
		public void managePublicFeedItem(final String feedItemID, final ActivityFeedItem.ActionType actionType) {
			RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
			OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

			HttpUrl.Builder urlBuilder = baseUrlBuilder()
					.addPathSegment("activity_feed")
					.addPathSegment("manage_public_activity_feed_item");

			// The action enum is sent by its toString form, so renaming the constants changes the
			// value the server receives.
			FormBody.Builder formBuilder = baseFormBodyWithToken()
					.add("feed_item_id", feedItemID)
					.add("publish_action", actionType.toString());

			Request request = new Request.Builder()
					.url(urlBuilder.build())
					.post(formBuilder.build())
					.build();

			buildNewCall(okHttpClient, request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					networkRetryModule.unregisterRetryCall(call);
					// A cancelled manage call reports nothing.
					if (!call.isCanceled()) {
						sendErrorNotification("SdkActivityFeedItemManagePublicError",
								e.getMessage(), feedItemID, "SdkGeneralErrorType");
					}
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					networkRetryModule.unregisterRetryCall(call);
					Map<String, Object> responseMap = jsonToMap(response.body().string());
					if (response.isSuccessful()) {
						updateServerTime(responseMap, true);
						Map<String, Object> respMap = StructContentUtil.getMap(responseMap, "response");
						// The notification carries the server's copy of the item from
						// "response.item", not the ID that was sent.
						final ActivityFeedItem feedItem = ActivityFeedItem.from(
								StructContentUtil.getMap(respMap, "item"));
						mainHandler.post(() -> sendNotification("SdkActivityFeedItemManagePublic", feedItem));
					} else {
						if (mandatoryAppUpdate(responseMap)) {
							return;
						}
						sendResponseErrorNotification("SdkActivityFeedItemManagePublicError", response,
								retryInterceptor, feedItemID, "SdkGeneralErrorType");
						unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
							@Override
							public void onAuthAccessCheckCompleted(boolean passed) {
								// When the auth check passes, the session proxy is additionally
								// told that a non-session API failed.
								if (passed) getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
							}
						});
					}
				}
			});
		}

    @Override
    public void likeFeedItem(final String feedItemID, boolean like) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("like_unlike.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken()
            .add("feed_item_id", feedItemID)
            .add("like", like ? "1" : "0");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        buildNewCall(okHttpClient, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendErrorNotification("SdkActivityFeedItemLikeError",
                        e.getMessage(), feedItemID, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> respMap = StructContentUtil.getMap(responseMap, "response");
                    // The liked item is rebuilt from the response so that listeners see the
                    // server's like state.
                    final ActivityFeedItem feedItem = ActivityFeedItem.from(
                        StructContentUtil.getMap(respMap, "item"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkActivityFeedItemLiked", feedItem);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendResponseErrorNotification("SdkActivityFeedItemLikeError", response,
                        retryInterceptor, feedItemID, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean passed) {
                            if (passed) getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getFeedItem(final String feedItemId, boolean withDeepLink) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("get.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        formBuilder.add("feed_item_id", feedItemId);
        formBuilder.add("add_item_link", withDeepLink ? "1" : "0");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        // Unlike the other calls, this one passes an extra true to buildNewCall.
        buildNewCall(okHttpClient, request, true).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkGetActivityFeedItemError",
                    e.getMessage(), feedItemId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                // A null parsed body is routed to the error branch, so the mandatory-update and
                // auth checks there must handle a null map.
                if (response.isSuccessful() && responseMap != null) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> respMap = StructContentUtil.getMap(responseMap, "response");
                    final ActivityFeedItem feedItem = ActivityFeedItem.from(
                        StructContentUtil.getMap(respMap, "item"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGetActivityFeedItem", feedItem);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    // Uses the plain error notification, which does not take the retry
                    // interceptor.
                    sendPlainResponseErrorNotification("SdkGetActivityFeedItemError", response,
                        feedItemId, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean passed) {
                            if (passed) getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void updateFeedItem(final ActivityFeedItem feedItem) {
        // Builds the URL and form before the client, unlike the other methods. The order does not
        // matter, because nothing is sent until enqueue.
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
            .addPathSegment("review")
            .addPathSegment("update.json");
        FormBody.Builder formBuilder = baseFormBodyWithToken();
        // The item writes its own editable fields into the form, after the token fields added by
        // baseFormBodyWithToken.
        feedItem.toUpdate(formBuilder);

        // Updates use the UpdateGroup retry policy.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();
        Request request = new Request.Builder()
            .url(urlBuilder.build())
            .post(formBuilder.build())
            .build();

        buildNewCall(okHttpClient, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
							networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkActivityFeedItemUpdateError",
                    e.getMessage(), feedItem, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
							networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> respMap = StructContentUtil.getMap(responseMap, "response");
                    // The updated item is read from "response.review", not "response.item" as in
                    // the other item endpoints.
                    final ActivityFeedItem reviewItem = ActivityFeedItem.from(
                        StructContentUtil.getMap(respMap, "review"));
                    mainHandler.post(() -> getFacade().sendNotification(
                        "SdkActivityFeedItemUpdated", reviewItem));
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendResponseErrorNotification("SdkActivityFeedItemUpdateError", response,
                        retryInterceptor, feedItem, "SdkGeneralErrorType");
                    unauthorizedAccess(responseMap, isAuth -> {
											if (isAuth) {
												getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
											}
										});
                }
            }
        });
    }
}
