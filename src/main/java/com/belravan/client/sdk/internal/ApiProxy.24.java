package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.group.GroupContentItemsResult;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItemsResult;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.chat.ChatMediaProxy;
import com.belravan.client.sdk.internal.modules.chat.FileToUpload;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.model.GeneralResponse;
import com.belravan.client.sdk.model.media.UploadFileResponse;
import com.belravan.client.sdk.model.media.UploadFilesResponse;
import com.belravan.client.sdk.model.media.UploadedFile;
import com.belravan.client.sdk.network.util.CountingFileRequestBody;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
    private Gson mGson;
    private Gson mLinksGson;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean success);
    }

    @Override
    public void uploadChatFile(FileToUpload fileUpload, WeakReference<UploadCallCompletionListener> listener) {
        File file = new File(fileUpload.getFilePath());
        long totalSize = file.length();
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UploadFile);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        MultipartBody.Builder requestBodyBuilder = baseMultipartBodyWithToken();
        List<String> groupIds = fileUpload.getGroupIds();
        // More than one target group switches to the multi-target endpoint, which takes a JSON
        // array of ids and answers with a list of files. An empty group list fails at
        // groupIds.get(0) before any request is built.
        boolean sendManyTargets = (groupIds.size() > 1);

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment(sendManyTargets ? "upload_file_for_messaging3.json" : "upload_file_for_messaging2.json");

        if (sendManyTargets) {
            requestBodyBuilder.addFormDataPart("group_ids", mGson.toJson(groupIds));
        } else {
            requestBodyBuilder.addFormDataPart("group_id", groupIds.get(0));
        }
        requestBodyBuilder
                .addFormDataPart("is_thumbnail", fileUpload.isThumbnail() ? "1" : "0")
                .addFormDataPart(
                        "file",
                        (!Strings.isNullOrEmpty(fileUpload.getFileName()) ? fileUpload.getFileName() : file.getName()),
                        new CountingFileRequestBody(file, fileUpload.getMimeType(),
                                fileUpload.isThumbnail() ? null : new CountingFileRequestBody.ProgressListener() {
                                    private int current = 0;

                                    // Reports progress only when the whole percentage changes
                                    @Override
                                    public void transferred(long num) {
                                        // Fraction of the file sent so far, as a percentage; for
                                        // example, 512 of 2048 bytes gives 25.0. If the file
                                        // length is 0 the division yields NaN or infinity and the
                                        // (int) cast gives 0 or Integer.MAX_VALUE, so no sensible
                                        // progress is reported.
                                        float p = (float) num / totalSize * 100.0F;

                                        // Zero is skipped and only a change in the whole
                                        // percentage is reported, so the listener gets at most
                                        // about one call per percent instead of one per buffer
                                        // written.
                                        if ((p > 0.0F) && (current != (int) p)) {
                                            current = (int) p;

                                            // The listener is held weakly, so it may be collected
                                            // at any point during the upload; every use checks it
                                            // again, and a collected listener silently gets no
                                            // callbacks.
                                            if (listener.get() != null) {
                                                listener.get().onUploadProgressChanged(current);
                                            }
                                        }
                                    }
                                }));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(requestBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);

        if (listener.get() != null) {
            // The call is handed to the listener before it runs, which lets the listener cancel
            // it; a cancelled call surfaces as an exception and is reported as a failed
            // completion.
            listener.get().onUploadCallCreated(call);
        }

        List<UploadedFile> uploadedFiles = null;
        try {

            // This runs synchronously on the calling thread, so uploadChatFile must not be called
            // on the main thread.
            Response response = call.execute();
            // The call is unregistered from the retry module on both the success and the exception
            // path, so each finished call is always removed once.
            networkRetryModule.unregisterRetryCall(call);

            if (response.isSuccessful()) {
                if (sendManyTargets) {
                    String pictureJson = response.body().string();
                    TypeToken<GeneralResponse<UploadFilesResponse>> token = new TypeToken<GeneralResponse<UploadFilesResponse>>() {
                    };
                    GeneralResponse<UploadFilesResponse> parsed = mLinksGson.fromJson(pictureJson, token.getType());
                    uploadedFiles = parsed.getResponse().getFiles();
                } else {
                    String pictureJson = response.body().string();
                    TypeToken<GeneralResponse<UploadFileResponse>> token = new TypeToken<GeneralResponse<UploadFileResponse>>() {
                    };
                    GeneralResponse<UploadFileResponse> parsed = mLinksGson.fromJson(pictureJson, token.getType());
                    UploadedFile uploadedFile = parsed.getResponse().getFile();
                    if (uploadedFile != null) {
                        // The single-target response does not carry the group, so the id that was
                        // sent is stamped onto the file to match the multi-target results.
                        uploadedFile.setGroupId(groupIds.get(0));
                        uploadedFiles = new ArrayList<>();
                        uploadedFiles.add(uploadedFile);
                    }
                }
            }
            if (listener.get() != null) {
                // Success means at least one file was parsed. A 2xx response whose single-file
                // payload has no file still counts as a failure.
                listener.get().onUploadCallCompleted(call, uploadedFiles != null, uploadedFiles);
            }
        } catch (Exception e) {
            networkRetryModule.unregisterRetryCall(call);
            if (listener.get() != null) {
                listener.get().onUploadCallCompleted(call, false, null);
            }
        }
    }

    @Override
    public Call listGroupContent(final String groupId, GroupsListLoadInfo loadInfo, ContentItem.Type type) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int pageSize = configurationsProxy.getUserDirectoryPageSize();
        // The limit covers every requested page at once; for example, 3 pages of 20 gives a limit
        // of 60.
        int limit = loadInfo.getLoadPagesNumber() * pageSize;
        int skip = loadInfo.getSkipGroupsNumber();
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group_content_item")
                .addPathSegment("list.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        formBuilder.add("limit", String.format(Locale.US, "%d", limit));
        // A negative skip is clamped to 0 before it is sent.
        formBuilder.add("skip", String.format(Locale.US, "%d", skip < 0 ? 0 : skip));
        formBuilder.add("platform", User.PlatformType.android.toString());
        formBuilder.add("group_id", groupId);
        formBuilder.add("item_type", type.toString());

        final GroupContentItemsResult result = new GroupContentItemsResult();
        result.setGroupId(new GroupId(groupId));
        // Items stay null until a successful response, so error notifications carry a result with
        // no items.
        result.setItems(null);
        // A result counts as paginated whenever it does not start at the beginning, so receivers
        // can append instead of replacing.
        result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);
        result.setType(type);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkGroupContentItemsListError", e.getMessage(), result, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final String body = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(body);
                if (response.isSuccessful()) {
                    // Server time is updated only from successful responses.
                    updateServerTime(responseMap, true);

                    final Map<String, Object> dataMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(dataMap, "results");
                    if (items == null) {
                        // A missing results list is treated as empty, so a success notification is
                        // still sent with zero items.
                        items = ImmutableList.of();
                    }

                    List<ContentItem> contentItems = new ArrayList<>(Lists.transform(items, ContentItem.FROM));
                    ChatMediaProxy mediaProxy = (ChatMediaProxy) getFacade().retrieveProxy("ChatMediaProxy");
                    for (ContentItem item : contentItems) {
                        // Local paths are filled in on the network thread, before the result is
                        // posted to the main thread.
                        mediaProxy.fillLocalPathsForContentItem(item);
                    }
                    result.setItems(contentItems);
                    // OkHttp runs this callback on a background thread; the notification is posted
                    // to the main looper so observers handle it on the UI thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGroupContentItemsListReceived", result);
                        }
                    });
                } else {
                    // A mandatory-update response stops handling here, and no error is sent for
                    // this request.
                    if (mandatoryAppUpdate(responseMap)) return;
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean success) {
                            // The error is sent only when the auth check reports success;
                            // otherwise the request is dropped silently.
                            if (success) {
                                sendError("SdkGroupContentItemsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call searchGroupContent(final String searchText, final String cursor, final String groupId, final ContentItem.Type type) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("group_content_items.json");

        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        FormBody.Builder formBuilder = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", configurationsProxy.getGroupSearchPageSize()))
                .add("query", searchText)
                .add("group_id", groupId)
                .add("type", type.toString());
        // The cursor is sent only for follow-up pages. The same cursor, including null, is passed
        // back to the search module so results can be matched to the request.
        if (!Strings.isNullOrEmpty(cursor)) {
            formBuilder.add("cursor", cursor);
        }

        // Any type other than FILE is routed to the links search module.
        final SearchModule.SearchType searchType = type == ContentItem.Type.FILE
                ? SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES
                : SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(searchText, cursor);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final String body = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(body);

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    final Map<String, Object> dataMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(dataMap, "results");
                    if (items == null) {
                        items = ImmutableList.of();
                    }
                    List<ContentItem> contentItems = new ArrayList<>(Lists.transform(items, ContentItem.FROM));
                    ChatMediaProxy mediaProxy = (ChatMediaProxy) getFacade().retrieveProxy("ChatMediaProxy");
                    for (ContentItem item : contentItems) {
                        mediaProxy.fillLocalPathsForContentItem(item);
                    }

                    final Map<String, Object> extraMap = StructContentUtil.getMap(dataMap, "extra");
                    String resultsCursor = null;
                    Integer totalResults = null;

                    // Cursor and hit count stay null when extra is missing or empty, which the
                    // search module receives as-is.
                    if ((extraMap != null) && (extraMap.size() > 0)) {
                        resultsCursor = StructContentUtil.getString(extraMap, "cursor");
                        totalResults = StructContentUtil.getInteger(extraMap, "hits");
                    }

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResults(contentItems, searchText, cursor, resultsCursor, totalResults);
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean success) {
                            if (success) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(searchText, cursor);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    @Override
    public Call listActivityFeed(final GroupsListLoadInfo loadInfo, final UserId otherUserId, final UserId reviewerId, final ActivityFeedItem.Filter filter) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int pageSize = configurationsProxy.getGroupListPageSize();
        int limit = loadInfo.getLoadPagesNumber() * pageSize;
        int skip = loadInfo.getSkipGroupsNumber();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("activity_feed");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        formBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBuilder.add("skip", String.format(Locale.US, "%d", skip < 0 ? 0 : skip));
        formBuilder.add("filter", filter.toString());

        // These filters are about a specific other user, so its id is required; a null otherUserId
        // throws here.
        if ((filter == ActivityFeedItem.Filter.WORLD_AND_OTHER_USER)
                || (filter == ActivityFeedItem.Filter.MY_FRIENDS_AND_OTHER_USER)
                || (filter == ActivityFeedItem.Filter.ME_AND_OTHER_USER)
                || (filter == ActivityFeedItem.Filter.JOBS_GIVEN_BY_OTHER_USER_TO_WORLD)
                || (filter == ActivityFeedItem.Filter.JOBS_TAKEN_BY_OTHER_USER_FROM_WORLD)
                || (filter == ActivityFeedItem.Filter.MY_REVIEWS_OF_OTHER_USER)) {
            formBuilder.add("other_user_id", otherUserId.getIdentifier());
        } else if (filter == ActivityFeedItem.Filter.OFFERING_REVIEWS) {
            formBuilder.add("user_offering_id", otherUserId.getIdentifier());
        }

        // GENERAL and USER_VENDOR_REVIEWS read both ids without a null check, so callers must pass
        // a reviewerId for them. For COMMUNITY_PUBLIC, otherUserId holds the community id.
        switch (filter) {
            case GENERAL:
                formBuilder.add("target_id", otherUserId.getIdentifier());
                formBuilder.add("actor_id", reviewerId.getIdentifier());
                break;

            case USER_VENDOR_REVIEWS:
                formBuilder.add("reviewed_user_id", otherUserId.getIdentifier());
                formBuilder.add("reviewer_id", reviewerId.getIdentifier());
                break;


            case COMMUNITY_PUBLIC:
                formBuilder.add("community_id", otherUserId.getIdentifier());
                break;

            case JOBS_TAKEN_BY_OTHER_USER_FROM_WORLD:
                // Here reviewerId only acts as a flag: when it is present and non-empty, the
                // server is asked to include my latest review of the other user, and the id itself
                // is not sent.
                if (reviewerId != null && reviewerId.getIdentifier().length() > 0) {
                    formBuilder.add("return_my_latest_review_of_other_user", "1");
                }
        }

        final ActivityFeedItemsResult result = new ActivityFeedItemsResult();
        result.setItems(null);
        result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);
        result.setOtherUserId(otherUserId);
        result.setFilter(filter);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Cancelled calls are not reported as errors, so callers can cancel the returned
                // Call without triggering an error notification.
                if (!call.isCanceled()) {
                    sendError("SdkActivityFeedItemsListError", e.getMessage(), result, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                final String body = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(body);

                boolean didHandleError = false;

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    final Map<String, Object> responseInfo = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(responseInfo, "items");
                    if (items == null) {
                        items = ImmutableList.of();
                    }
                    // The latest review is set only when the server returns a non-empty one, so it
                    // stays unset for filters that never ask for it.
                    Map<String, Object> latestReview = StructContentUtil.getMap(responseInfo, "my_latest_review_of_other_user");
                    if (latestReview != null && !latestReview.isEmpty()) {
                        result.setMyLatestReview(ActivityFeedItem.from(latestReview));
                    }
                    List<ActivityFeedItem> feedItems = new ArrayList<>(Lists.transform(items, ActivityFeedItem::from));
                    result.setItems(feedItems);
                    mainHandler.post(() -> getFacade().sendNotification("SdkActivityFeedItemsListReceived", result));
                } else {
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> metaInfo = StructContentUtil.getMap(responseMap, "meta");
                        String errorCode = StructContentUtil.getString(metaInfo, "code");
                        if (errorCode != null) {
                            String responseBody = StructContentUtil.getString(metaInfo, "status");
                            switch (errorCode) {
                                // The friends feed is still being prepared; the friends filter is asked for again shortly
                                case "400.0076":
                                    sendError("SdkActivityFeedItemsListError", retryInterceptor, responseBody, result, "SdkFriendsFeedProcessingError");

                                    // Only the FRIENDS filter is retried, once every 2000 ms until
                                    // the code stops coming back. The retry passes a null
                                    // reviewerId, which FRIENDS never reads.
                                    if (filter == ActivityFeedItem.Filter.FRIENDS) {
                                        getSdkProxy().processAsyncInMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listActivityFeed(loadInfo, otherUserId, null, filter);
                                            }
                                        }, 2000L);
                                    }
                                    didHandleError = true;
                                    break;
                            }
                        }
                    }

                    // Responses with no meta code, or any other code, fall through to the general
                    // update and auth handling.
                    if (!didHandleError) {
                        if (mandatoryAppUpdate(responseMap)) return;
                        unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean success) {
                                if (success) {
                                    sendError("SdkActivityFeedItemsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
                                }
                            }
                        });
                    }
                }
            }
        });
        return call;
    }

    @Override
    public Call listPublicActivityFeed(GroupsListLoadInfo loadInfo) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int pageSize = configurationsProxy.getGroupListPageSize();
        int limit = loadInfo.getLoadPagesNumber() * pageSize;
        int skip = loadInfo.getSkipGroupsNumber();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("activity_feed")
                .addPathSegment("public");

        // This body starts without the token, unlike the other requests, so the public feed is
        // fetched anonymously.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("limit", String.format(Locale.US, "%d", limit));
        formBuilder.add("skip", String.format(Locale.US, "%d", skip < 0 ? 0 : skip));

        final ActivityFeedItemsResult result = new ActivityFeedItemsResult();
        result.setItems(null);
        result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);
        // The public feed is always labelled with the WORLD filter, so receivers can tell it apart
        // from per-user feeds.
        result.setFilter(ActivityFeedItem.Filter.WORLD);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkActivityFeedItemsListError", e.getMessage(), result, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final String body = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(body);

                // Unlike the other lists, a successful public feed does not update the server
                // time.
                if (response.isSuccessful()) {
                    Map<String, Object> responseInfo = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(responseInfo, "items");
                    if (items == null) {
                        items = ImmutableList.of();
                    }
                    List<ActivityFeedItem> feedItems = new ArrayList<>(Lists.transform(items, ActivityFeedItem::from));
                    result.setItems(feedItems);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkActivityFeedItemsListReceived", result);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) return;
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean success) {
                            if (success) {
                                sendError("SdkActivityFeedItemsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

}
