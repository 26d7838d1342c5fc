package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListCommentsAnchorResult;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemCommentsResult;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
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
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * PureMVC proxy that sends the social comment, post and notification requests. Each method builds
 * its own OkHttpClient around a retry interceptor, posts a form whose single field "_json" carries
 * the JSON parameters, and reports the outcome as a notification rather than a return value.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    private Gson mGson;

    NetworkRetryModule networkRetryModule;

    /**
     * Handler bound to the main looper. OkHttp runs enqueue callbacks on a background thread, so
     * success notifications are posted through this handler to reach observers on the UI thread.
     * Error notifications are sent directly from the callback thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callback given to unauthorizedAccess so the caller can react once the server response has
     * been checked for an authentication failure.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthenticaitonError);
    }

    /**
     * Lists one page of comments for a feed item. An empty or null cursor requests the first page,
     * and the result is then marked as not paginated. The page size is fixed at 15, and forward
     * picks the server direction "forward" or "back". The random argument is not sent. Returns the
     * enqueued call so the caller can cancel it.
     */
    public Call listSocialFeedItemComments(final String feedItemId,
                                           String feedItemType,
                                           final boolean forward,
                                           String cursor,
                                           boolean random) {
        // FullDump policy, unlike the UpdateGroup policy used by the create, update and delete
        // requests.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("comment")
                .addPathSegment("list.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        params.put("limit", 15);
        params.put("object_id", feedItemId);
        params.put("object_type", feedItemType);
        params.put("direction", forward ? "forward" : "back");
        // The cursor key is only added when a cursor exists, so the first page request carries no
        // cursor at all.
        if (!Strings.isNullOrEmpty(cursor)) {
            params.put("cursor", cursor);
        }
        formBuilder.add("_json", mGson.toJson(params));

        // The result is created before the request so that the failure paths can attach the same
        // feed item id and paging flags to the error notification.
        final SocialFeedItemCommentsResult result = new SocialFeedItemCommentsResult();
        result.setPostFeedItemId(feedItemId);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));
        result.setForward(forward);

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(httpClient, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call also arrives here with an IOException. Skipping it keeps a
                // deliberate cancel from being reported as an error.
                if (!call.isCanceled()) {
                    sendErrorNotification("SdkSocialFeedItemCommentsListError", e.getMessage(), result, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body can only be read once, so it is parsed before the status check. Both
                // branches use the parsed map.
                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> commentsList = StructContentUtil.getListOfMaps(responseMap, "comments");
                    // A missing "comments" key is treated as an empty page, so listeners always
                    // receive a non-null list.
                    if (commentsList == null) {
                        commentsList = ImmutableList.of();
                    }

                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String cursor = StructContentUtil.getString(extraMap, "cursor");
                    boolean hasMore = StructContentUtil.getBool(extraMap, "has_more");

                    // Lists.transform is a lazy view. Copying it into an ArrayList converts each
                    // comment once, and the result no longer depends on the source list.
                    ArrayList<SocialFeedItemComment> commentsArray = new ArrayList<>(Lists.transform(commentsList, SocialFeedItemComment::from));

                    result.setItems(commentsArray);
                    result.setHasMore(hasMore);
                    result.setCursor(cursor);
                    // Set again after parsing, although it was already set before the request with
                    // the same value.
                    result.setForward(forward);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedItemCommentsListReceived", result);
                    });
                } else {
                    // When the server demands an app update, no error notification or auth check
                    // is sent for this request.
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedItemCommentsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
                    // The error notification is sent before the auth check. On an authentication
                    // failure the session proxy is additionally told to notify.
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call postSocialFeedItemComment(final SocialFeedItemComment comment) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("comment")
                .addPathSegment("create.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        comment.toCreate(params);
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        // The third argument is false here but true for the list calls. Its effect is defined in
        // buildNewCall.
        Call call = buildNewCall(httpClient, request, false);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike the other methods, failures are reported here even when the call was
                // cancelled.
                networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkSocialFeedItemCommentCreateError", e.getMessage(), comment, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    Map<String, Object> commentMap = StructContentUtil.getMap(responseMap, "comment");
                    final SocialFeedItemComment newComment = SocialFeedItemComment.from(commentMap);
                    // Parent id and type are copied from the submitted comment onto the parsed
                    // one, so the new comment keeps its parent even when the server reply does not
                    // include it.
                    newComment.setParentIdentifier(comment.getParentIdentifier());
                    newComment.setParentType(comment.getParentType());

                    Map<String, Object> feedItemMap = StructContentUtil.getMap(responseMap, "root_post");
                    final SocialFeedItem newFeedItem = SocialFeedItem.from(feedItemMap);

                    final Map<String, Object> data = new HashMap<>();
                    data.put("feedItem", newFeedItem);
                    data.put("comment", newComment);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedItemCommentCreated", data);
                    });
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedItemCommentCreateError", response, retryInterceptor, comment, "SdkGeneralErrorType");
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public void deleteSocialFeedItemComment(SocialFeedItemComment comment) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("comment")
                .addPathSegment("delete.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        params.put("comment_id", comment.getIdentifier());
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        // This request is not returned, so a caller cannot cancel it.
        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendErrorNotification("SdkSocialFeedItemCommentDeleteError", e.getMessage(), comment, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    Map<String, Object> feedItemMap = StructContentUtil.getMap(responseMap, "root_post");
                    final SocialFeedItem newFeedItem = SocialFeedItem.from(feedItemMap);

                    final Map<String, Object> data = new HashMap<>();
                    data.put("feedItem", newFeedItem);
                    data.put("comment", comment);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedItemCommentDeleted", data);
                    });
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedItemCommentDeleteError", response, retryInterceptor, comment, "SdkGeneralErrorType");
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call updateSocialFeedItemComment(final SocialFeedItemComment comment) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("comment")
                .addPathSegment("update.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        comment.toUpdate(params);
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendErrorNotification("SdkSocialFeedItemCommentUpdateError", e.getMessage(), comment, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    Map<String, Object> commentMap = StructContentUtil.getMap(responseMap, "comment");
                    final SocialFeedItemComment updatedComment = SocialFeedItemComment.from(commentMap);

                    Map<String, Object> feedItemMap = StructContentUtil.getMap(responseMap, "root_post");
                    final SocialFeedItem updatedFeedItem = SocialFeedItem.from(feedItemMap);

                    final Map<String, Object> data = new HashMap<>();
                    data.put("feedItem", updatedFeedItem);
                    data.put("comment", updatedComment);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedItemCommentUpdated", data);
                    });
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedItemCommentUpdateError", response, retryInterceptor, comment, "SdkGeneralErrorType");
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call getSocialFeedItemPost(final String id) {
        // The Default policy is used for this single read, instead of FullDump.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("post")
                .addPathSegment("get.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        params.put("post_id", id);
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendErrorNotification("SdkSocialFeedItemPostGetError", e.getMessage(), id, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());

                if (response.isSuccessful() && map != null) {
                    // The second argument is false here, while every other success path passes
                    // true.
                    updateServerTime(map, false);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    Map<String, Object> feedItemMap = StructContentUtil.getMap(responseMap, "post");
                    final SocialFeedItem updatedFeedItem = SocialFeedItem.from(feedItemMap);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedItemPostReceived", updatedFeedItem);
                    });
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedItemPostGetError", response, retryInterceptor, id, "SdkGeneralErrorType");
                    unauthorizedAccess(map, (boolean isAuthenticationError) -> {
                        if (isAuthenticationError) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call getCommentsAnchor(String anchorCommentId, String feedItemId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("social")
                .addPathSegment("comment")
                .addPathSegment("list_anchor.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        params.put("anchor_comment_id", anchorCommentId);
        params.put("object_id", feedItemId);
        params.put("object_type", "post");
        formBuilder.add("_json", mGson.toJson(params));

        final ListCommentsAnchorResult result = new ListCommentsAnchorResult();
        result.setPostFeedItemId(feedItemId);

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        Call call = buildNewCall(httpClient, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Errors from this request carry the feed item id, not the anchor id.
                sendErrorNotification("SdkSocialFeedCommentAnchorGetError", e.getMessage(), feedItemId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> commentsList = StructContentUtil.getListOfMaps(responseMap, "comments");
                    if (commentsList == null) {
                        commentsList = ImmutableList.of();
                    }

                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String forwardCursor = StructContentUtil.getString(extraMap, "forward_cursor");
                    String backCursor = StructContentUtil.getString(extraMap, "back_cursor");

                    ArrayList<SocialFeedItemComment> commentsArray = new ArrayList<>(Lists.transform(commentsList, SocialFeedItemComment::from));

                    result.setItems(commentsArray);
                    result.setForwardCursor(forwardCursor);
                    result.setBackCursor(backCursor);

                    mainHandler.post(() -> {
                        sendNotification("SdkSocialFeedCommentAnchorReceived", result);
                    });
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    sendErrorNotification("SdkSocialFeedCommentAnchorGetError", response, retryInterceptor, feedItemId, "SdkGeneralErrorType");
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listNotifications(List<UserNotification.PendingNotificationType> types, final String cursor) {
        OkHttpClient httpClient = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump))
                .build();
        HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("notification_list.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        if (!Strings.isNullOrEmpty(cursor)) {
            params.put("cursor", cursor);
        }
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(formBuilder.build())
                .build();
        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_NOTIFICATIONS;

        final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        // The items start as null and are filled in only on success. The paginated flag records
        // whether a cursor was supplied.
        result.setItems(null);
        result.setPaginated(!Strings.isNullOrEmpty(cursor));

        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Failures are reported with an empty query because this search has no query text.
                // Cancelled calls are reported too.
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> map = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(map, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(map, "response");

                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> feedsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (feedsList == null) {
                        feedsList = ImmutableList.of();
                    }

                    // A raw ArrayList, since the items of a ListItemsPaginatedResult are typed
                    // more generally than UserNotification.
                    ArrayList feedArray = new ArrayList<>(Lists.transform(feedsList, UserNotification::from));
                    result.setItems(feedArray);

                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                    String newCursor = StructContentUtil.getString(extraMap, "cursor");

                    // Passes both the cursor that was sent and the new cursor from "extra", so the
                    // module can place this page and request the next one. This is delivered on
                    // the callback thread, not through mainHandler.
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);
                } else {
                    if (mandatoryAppUpdate(map)) {
                        return;
                    }
                    // On an unsuccessful response that is not an authentication error, the search
                    // module is never told, so the pending search gets no failure callback.
                    unauthorizedAccess(map, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthenticationError) {
                            if (isAuthenticationError) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

}
