package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Network proxy for social-feed and share operations. Each call builds its own client with a retry
 * interceptor for its policy type and enqueues asynchronously. Results are reported as SDK
 * notifications or to the search module.
 */
public class ApiProxy extends Proxy
        implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Bound to the main looper so notification dispatch always runs on the UI thread, whichever
     * thread OkHttp calls back on.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Gson mGson;
    NetworkRetryModule networkRetryModule;


    @Override
    public void notifyAboutSocialShareForFeedItem(String feedTokenEncoded, DateTime sharedDate,
                                                  List<String> rewardTokens) {
        // Like, share-notify and comment-like use the Reinvite retry policy. Post create, update
        // and delete use UpdateGroup, and feed listing uses FullDump.
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.Reinvite;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("public")
                .addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("notify_share_to_social_media.json");

        // This endpoint posts plain form fields from baseFormBodyWithToken, while the social
        // endpoints wrap parameters as a single "_json" field.
        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("feed_item_id", feedTokenEncoded);

        // A null share date leaves "shared_at" out of the form entirely rather than sending an
        // empty value.
        if (sharedDate != null) {
            formBodyBuilder.add("shared_at", ApiConfiguration.stringFromCustomDateTime(sharedDate, 0));
        }
        // Only the first reward token is sent. Any further tokens in the list are ignored, and a
        // null or empty list omits the field.
        if (rewardTokens != null && !rewardTokens.isEmpty()) {
            formBodyBuilder.add("share_own_review_to_fb_offered_reward_token",
                    rewardTokens.get(0));
        }
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every callback unregisters the call from the retry module first, whatever the
                // outcome, so retry tracking never holds finished calls.
                networkRetryModule.unregisterRetryCall(call);
                sendGenericPostError("SdkNotifyAboutActivityFeedItemSocialShareSendError", e.getMessage(),
                        feedTokenEncoded, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> restResult = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restResult, true);
                    // Notifications are posted to the main looper because OkHttp delivers
                    // callbacks on a background thread.
                    mainHandler.post(() -> sendNotification("SdkNotifyAboutActivityFeedItemSocialShareSent",
                            null, feedTokenEncoded));
                } else {
                    // Same ordering as the other endpoints: a mandatory-update response ends
                    // handling before any error notification.
                    if (mandatoryAppUpdate(restResult)) return;
                    sendGenericPostError("SdkNotifyAboutActivityFeedItemSocialShareSendError",
                            response, interceptor, feedTokenEncoded, "SdkGeneralErrorType");
                    unauthorizedAccess(restResult, null);
                }

            }
        });
    }

    @Override
    public Call listSocialFeed(final String cursor) {
        OkHttpClient client = baseBuilderClient(
                buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();
        String socialFeedActionUrlPathPrefix = "get";

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("feed")
                .addPathSegment(socialFeedActionUrlPathPrefix + ".json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        if (!Strings.isNullOrEmpty(cursor)) {
            requestData.put("cursor", cursor);
        }
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        // Items stay null until a successful response. Failure callbacks pass this same result
        // object, so on error the listener sees null items, not an empty list.
        result.setItems(null);
        // A request that carries a cursor is a follow-up page. With no cursor, or an empty one,
        // this is the first page and its results replace earlier ones.
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_SOCIAL_FEED_ITEMS;

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled listing (for example, superseded by a newer query) reports nothing.
                // This keeps a stale failure from reaching the search module after a fresh request
                // replaced it.
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);

                    Map<String, Object> payloadData = StructContentUtil.getMap(restData, "response");
                    List<Map<String, Object>> itemsData = StructContentUtil.getListOfMaps(payloadData, "posts");
                    // A missing "posts" key is treated as an empty page rather than an error, so
                    // the search module still receives a result.
                    if (null == itemsData) {
                        itemsData = ImmutableList.of();
                    }
                    Map<String, Object> requestExtraData = StructContentUtil.getMap(payloadData,
                            "extra");
                    String newCursor = null;
                    // The next cursor is read only from a non-empty "extra" map. A missing or
                    // empty map yields a null cursor, which marks the last page.
                    if (null != requestExtraData && requestExtraData.size() > 0) {
                        newCursor = StructContentUtil.getString(requestExtraData, "cursor");
                    }
                    // The transformed view is copied into an ArrayList so each SocialFeedItem is
                    // built once, not again on every access to the lazy Guava view.
                    result.setItems(new ArrayList<>(Lists.transform(itemsData, SocialFeedItem::from)));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result,
                            cursor, newCursor);
                } else {
                    // A forced app update takes precedence over every other error handling.
                    // Nothing else is reported for that response.
                    if (mandatoryAppUpdate(restData)) return;
                    // On a non-auth error the listener is told of the failure only when the
                    // session check says it should notify. Otherwise the search module gets no
                    // failure callback.
                    unauthorizedAccess(restData, shouldNotify -> {
                        if (shouldNotify) {
                            getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, result);
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call likeSocialFeedItem(final SocialFeedItem item, final boolean shouldLike) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.Reinvite;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        // The same endpoint family serves both directions: "create.json" likes and "delete.json"
        // unlikes the object named by object_id/object_type.
        String actionUrlPathPrefix = shouldLike ? "create" : "delete";

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("like")
                .addPathSegment(actionUrlPathPrefix + ".json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        requestData.put("object_id", item.getIdentifier());
        // object_type selects what is liked. "post" is used here and "comment" in
        // likeSocialFeedItemComment. Both hit the same like endpoints.
        requestData.put("object_type", "post");
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    // Clear the per-post in-flight entry before notifying, so a listener reacting
                    // to the error can start a new like call for the same item.
                    getSdkProxy().removeCallForLikePost(item.getIdentifier());
                    // revert the optimistic like state
                    item.setLikedByMe(!shouldLike);
                    sendGenericPostError(shouldLike ? "SdkSocialFeedItemLikeError" : "SdkSocialFeedItemUnlikeError",
                            e.getMessage(), item, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The in-flight entry is removed on every response, success or not, and before the
                // body is parsed. A parse failure therefore cannot leave the post locked.
                getSdkProxy().removeCallForLikePost(item.getIdentifier());
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);
                    Map<String, Object> payloadData = StructContentUtil.getMap(restData,
                            "response");
                    Map<String, Object> objectData = StructContentUtil.getMap(payloadData, "object");

                    SocialFeedItem likeResult = SocialFeedItem.from(objectData);
                    mainHandler.post(() -> sendNotification(shouldLike ? "SdkSocialFeedItemLiked" : "SdkSocialFeedItemUnliked",
                            likeResult));
                } else {
                    if (mandatoryAppUpdate(restData)) return;
                    // Server rejection restores the pre-toggle like state. Here the revert runs
                    // after the mandatory-update check, so a forced update leaves the optimistic
                    // state in place.
                    item.setLikedByMe(!shouldLike);
                    sendGenericPostError(shouldLike ? "SdkSocialFeedItemLikeError" : "SdkSocialFeedItemUnlikeError",
                            response, interceptor, item, "SdkGeneralErrorType");
                    unauthorizedAccess(restData, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification) {
                            if (shouldSendInvalidSessionNotification) {
                                SessionProxy sessionProxy = getSessionProxy();
                                // An invalid-session decision is forwarded to the session proxy
                                // instead of a per-request notification, so the session layer
                                // handles re-authentication once.
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call likeSocialFeedItemComment(final SocialFeedItemComment item, final boolean shouldLike) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.Reinvite;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();
        String actionUrlPathPrefix = shouldLike ? "create" : "delete";

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("like")
                .addPathSegment(actionUrlPathPrefix + ".json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        requestData.put("object_id", item.getIdentifier());
        requestData.put("object_type", "comment");
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    // Unlike the feed-item path, a failed comment like does not revert any local
                    // like state. Only the in-flight call entry is dropped, so another like or
                    // unlike can be issued.
                    getSdkProxy().removeCallForLikeComment(item.getIdentifier());
                    sendGenericPostError(shouldLike ? "SdkSocialFeedItemCommentLikeError" : "SdkSocialFeedItemCommentUnlikeError",
                            e.getMessage(), item, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // As with posts, the in-flight entry for this comment is cleared on every response
                // before the body is read.
                getSdkProxy().removeCallForLikeComment(item.getIdentifier());
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);
                    Map<String, Object> payloadData = StructContentUtil.getMap(restData,
                            "response");
                    Map<String, Object> objectData = StructContentUtil.getMap(payloadData, "object");
                    Map<String, Object> rootObjectData = StructContentUtil.getMap(payloadData, "root_post");

                    SocialFeedItemComment likeResult = SocialFeedItemComment.from(objectData);
                    // A comment like returns both the comment and its root post. Both are sent so
                    // listeners can refresh the comment and the parent's counters together.
                    SocialFeedItem feedItem = SocialFeedItem.from(rootObjectData);
                    Map<String, Object> data = new HashMap<>();
                    data.put("feedItem", feedItem);
                    data.put("comment", likeResult);

                    mainHandler.post(() -> sendNotification(shouldLike ? "SdkSocialFeedItemCommentLiked" : "SdkSocialFeedItemCommentUnliked",
                            data));
                } else {
                    if (mandatoryAppUpdate(restData)) return;
                    sendGenericPostError(shouldLike ? "SdkSocialFeedItemCommentLikeError" : "SdkSocialFeedItemCommentUnlikeError",
                            response, interceptor, item, "SdkGeneralErrorType");
                    unauthorizedAccess(restData, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification) {
                            if (shouldSendInvalidSessionNotification) {
                                SessionProxy sessionProxy = getSessionProxy();
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call postSocialFeedItem(final SocialFeedItem item) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.UpdateGroup;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("post")
                .addPathSegment("create.json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        // The item writes its own create fields into the shared request map after the base token
        // parameters. A key it shares with the base set overwrites the base value.
        item.toCreate(requestData);
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendGenericPostError("SdkSocialFeedItemCreateError", e.getMessage(), item,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);
                    Map<String, Object> payloadData = StructContentUtil.getMap(restData,
                            "response");
                    Map<String, Object> objectData = StructContentUtil.getMap(payloadData, "post");

                    SocialFeedItem resultData = SocialFeedItem.from(objectData);
                    // The server response has no client unique key, so the local one is copied
                    // over. Listeners can then match the created post to the pending local item.
                    // The notification also carries the pre-create identifier for that purpose.
                    resultData.setUniqueKey(item.getUniqueKey());
                    mainHandler.post(() -> sendNotification("SdkSocialFeedItemCreated",
                            resultData, item.getIdentifier()));
                } else {
                    if (mandatoryAppUpdate(restData)) return;
                    sendGenericPostError("SdkSocialFeedItemCreateError", response, interceptor,
                            item, "SdkGeneralErrorType");
                    unauthorizedAccess(restData, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification) {
                            if (shouldSendInvalidSessionNotification) {
                                SessionProxy sessionProxy = getSessionProxy();
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public void deleteSocialFeedItem(final SocialFeedItem item) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.UpdateGroup;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("post")
                .addPathSegment("delete.json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        requestData.put("post_id", item.getIdentifier());
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendGenericPostError("SdkSocialFeedItemDeleteError", e.getMessage(), item,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);
                    // Delete reports the local item as sent, since the response body is only used
                    // for server time.
                    mainHandler.post(() -> sendNotification("SdkSocialFeedItemDeleted", item));
                } else {
                    if (mandatoryAppUpdate(restData)) return;
                    sendGenericPostError("SdkSocialFeedItemDeleteError", response, interceptor,
                            item, "SdkGeneralErrorType");
                    unauthorizedAccess(restData, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification) {
                            if (shouldSendInvalidSessionNotification) {
                                SessionProxy sessionProxy = getSessionProxy();
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call updateSocialFeedItem(final SocialFeedItem item) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.UpdateGroup;
        RetryInterceptor interceptor = buildInterceptor(policyType);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("post")
                .addPathSegment("update.json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, Object> requestData = baseParametersWithToken();
        // As in create, the item adds its update fields on top of the base token parameters.
        item.toUpdate(requestData);
        formBodyBuilder.add("_json", mGson.toJson(requestData));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendGenericPostError("SdkSocialFeedItemUpdateError", e.getMessage(), item,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> restData = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(restData, true);
                    Map<String, Object> payloadData = StructContentUtil.getMap(restData,
                            "response");
                    Map<String, Object> objectData = StructContentUtil.getMap(payloadData, "post");

                    SocialFeedItem resultData = SocialFeedItem.from(objectData);
                    mainHandler.post(() -> sendNotification("SdkSocialFeedItemUpdated",
                            resultData));
                } else {
                    if (mandatoryAppUpdate(restData)) return;
                    sendGenericPostError("SdkSocialFeedItemUpdateError", response, interceptor,
                            item, "SdkGeneralErrorType");
                    unauthorizedAccess(restData, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification) {
                            if (shouldSendInvalidSessionNotification) {
                                SessionProxy sessionProxy = getSessionProxy();
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listSocialFeedItemCommentsFirstPage(String feedItemId, String lastCursor) {
        // First page: no forced reload and no extra comment id. The trailing flag marks the
        // first-page variant.
        return listSocialFeedItemComments(feedItemId, lastCursor, false, null, true);
    }

    @Override
    public Call listSocialFeedItemComments(final String feedItemId, final String lastCursor, final boolean isForced, final String additionalCommentId) {
        // Paged variant: same request path as the first page, with the first-page flag cleared.
        return listSocialFeedItemComments(feedItemId, lastCursor, isForced, additionalCommentId, false);
    }

    /**
     * Callback for unauthorizedAccess. The flag says whether the caller should surface an
     * invalid-session or failure notification for this response.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean shouldSendInvalidSessionNotification);
    }
}
