package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.FileItem;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItemComment;
import com.belravan.client.sdk.dataobjects.job.FeedItemCommentsResult;
import com.belravan.client.sdk.dataobjects.user.UserSkill;
import com.belravan.client.sdk.internal.modules.PreparedUploadFileItem;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.network.util.CountingFileRequestBody;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import static info.quavinia.base.net.httpclient.StructContentUtil.getInteger;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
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

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications
{

    NetworkRetryModule  networkRetryModule;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    private Gson mGson;

    /**
     * Callback for unauthorizedAccess. A true result is what triggers the caller's failure
     * reporting.
     */
    interface AuthAccessCheckListener
    {
        void onAuthAccessCheckCompleted(boolean result);
    }

    @Override
    public Call listFeedItemComments(final String feedItemId, final String cursor)
    {
        int numResultsLimit = ((IConfigurationsProxy)this.getFacade()
                .retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);

        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("comment_list.json");

        FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        // Locale.US formats the number with ASCII digits so the server can parse it on devices
        // with any locale.
        bodyBuilder.add("limit", String.format(Locale.US, "%d", numResultsLimit));

        bodyBuilder.add("feed_item_id", feedItemId);

        if(!Strings.isNullOrEmpty(cursor)) {
            bodyBuilder.add("cursor", cursor);
        }

        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_FEED_COMMENTS;

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        Call newCall = buildNewCall(client, request, true);
        newCall.enqueue(new Callback()
        {
            @Override
            public void onFailure(final Call call, IOException e)
            {
                // unregister the call, we're done with it but there
                // was an error
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call is not reported as a failure, so a search the caller abandoned
                // does not show up as an error in the search module.
                if(!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, feedItemId);
                }
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException
            {
                // unregister the call, we're done with it and it got a response
                networkRetryModule.unregisterRetryCall(call);

                // The body is read before the status is checked, because the error handling below
                // also needs the parsed map for the update and auth checks.
                final Map<String, Object> responseMap = jsonToMap(response.body().string());

                if(response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseObject = getMap(responseMap, "response");

                    List<Map<String, Object>> responseObjs = getListOfMaps(responseObject, "results");

                    // A missing "results" list is treated as an empty page, so the search module
                    // still gets a result and the feed item id.
                    if(responseObjs == null) {
                        responseObjs = ImmutableList.of();
                    }


                    String newCursor = getString(responseObject, "cursor");

                    final FeedItemCommentsResult result = new FeedItemCommentsResult();

                    result.setItems(new ArrayList<>(Lists.transform(responseObjs, ActivityFeedItemComment::from)));
                    // The result counts as a follow-on page when a cursor was sent with the
                    // request, not when the server returns a new one. The first page is never
                    // marked paginated.
                    result.setPaginated(!Strings.isNullOrEmpty(cursor));
                    result.setFeedItemId(feedItemId);

                    // The cursor this request was sent with and the next cursor go back together,
                    // so the search module can match the reply to the page it asked for.
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, newCursor);


                } else {

                    // A mandatory app update takes priority over every other error handling. When
                    // it applies, the search module is not told of the failure.
                    if(mandatoryAppUpdate(responseMap))
                        return;

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener()
                    {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result)
                        {
                            // The search failure is reported only when the auth check completes
                            // with true.
                            if(result) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, feedItemId);
                            }
                        }
                    });


                }

            }
        });

        return newCall;
    }

    @Override
    public void postFeedItemComment(final String commentStr, final String itemId)
    {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);

        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("post_comment.json");

        FormBody.Builder bodyBuilder = baseFormBodyWithToken()
                .add("feed_item_id", itemId)
                .add("comment", commentStr);

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        // Unlike the other requests, this call is not passed through buildNewCall, so it is never
        // registered or unregistered with the retry module.
        client.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                sendError("SdkPostFeedItemCommentError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {

                Map<String, Object> responseMap = jsonToMap(response.body().string());

                boolean handledError = false;


                if(response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseObject = getMap(responseMap, "response");
                    Map<String, Object> commentObj = getMap(responseObject, "comment");

                    final Map<String, Object> notificationBody = new HashMap<>();

                    notificationBody.put("responseObject", ActivityFeedItemComment.from(commentObj));

                    Map<String, Object> activityFeedItemObj = getMap(responseObject, "item");

                    // The parent feed item is attached only when the server sent a non-empty one,
                    // so receivers must treat "feedItem" as optional.
                    if(activityFeedItemObj != null && !activityFeedItemObj.isEmpty()) {
                        notificationBody.put("feedItem", ActivityFeedItem.from(activityFeedItemObj));
                    }



                    // Notifications go out on the main thread, because this callback runs on an
                    // OkHttp worker thread.
                    mainHandler.post(() -> getFacade().sendNotification("SdkFeedItemCommentPosted", notificationBody));
                } else {

                    // Known server error codes are checked first. A code with its own error type
                    // skips the general error, the update check and the auth check below.
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> meta = getMap(responseMap, "meta");
                        String errorCode = getString(meta, "code");
                        if (errorCode != null) {
                            String errorMsg = getString(meta, "status");
                            switch (errorCode) {

                                // This case has no break inside its block; control falls to the
                                // shared lines under it. Any new case added below would need its
                                // own break.
                                case "400.0015": {
                                    sendError("SdkPostFeedItemCommentError", null, errorMsg, itemId, "SdkGroupNotFoundErrorType");
                                }

                                handledError = true;
                                break;
                            }
                        }

                    }

                    // Only unmatched errors reach here. The general error is sent before the auth
                    // check, and is never sent when an app update is required.
                    if(!handledError) {
                        if(mandatoryAppUpdate(responseMap))
                            return;

                        sendError("SdkPostFeedItemCommentError", response, itemId, "SdkGeneralErrorType");

                        unauthorizedAccess(responseMap, new AuthAccessCheckListener()
                        {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result)
                            {
                               if(result) {
                                   getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                               }
                            }
                        });
                    }
                }

            }
        });

    }

    @Override
    public void updateFeedItemComment(final String commentStr, final String commentId)
    {
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("update_comment.json");

        FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        bodyBuilder.add("comment_id", commentId);
        bodyBuilder.add("comment", commentStr);

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        Call newCall = buildNewCall(baseBuilderClient(retryInterceptor).build(), request);
        newCall.enqueue(new Callback()
        {
            @Override
            public void onFailure(final Call call, IOException e)
            {
                // unregister the call, we're done with it but there
                // was an error
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkUpdateFeedItemCommentError", e.getMessage(), commentId, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException
            {
                // unregister the call, we're done with it and it got a response
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> responseMap = jsonToMap(response.body().string());

                if(response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseObject = getMap(responseMap, "response");
                    Map<String, Object> commentObj = getMap(responseObject, "comment");

                    final Map<String, Object> notificationBody = new HashMap<>();

                    notificationBody.put("responseObject", ActivityFeedItemComment.from(commentObj));

                    Map<String, Object> activityFeedItemObj = getMap(responseObject, "item");

                    if(activityFeedItemObj != null && !activityFeedItemObj.isEmpty()) {
                        notificationBody.put("feedItem", ActivityFeedItem.from(activityFeedItemObj));
                    }


                    mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getFacade().sendNotification("SdkFeedItemCommentUpdated", notificationBody);
                        }
                    });

                } else {
                    if(mandatoryAppUpdate(responseMap))
                        return;

                    // The interceptor goes with the error, unlike the one in the comment post
                    // path, so the error report can draw on the retry state.
                    sendError("SdkUpdateFeedItemCommentError", response, retryInterceptor, commentId, "SdkGeneralErrorType");

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener()
                    {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result)
                        {
                            if(result) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });

                }

            }
        });

    }

    @Override
    public void deleteFeedItemComment(final String commentId)
    {

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("activity_feed")
                .addPathSegment("item")
                .addPathSegment("delete_comment.json");

        FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        bodyBuilder.add("comment_id", commentId);

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        Call newCall = buildNewCall(baseBuilderClient(retryInterceptor).build(), request);
        newCall.enqueue(new Callback()
        {
            @Override
            public void onFailure(final Call call, IOException e)
            {
                // unregister the call, we're done with it but there
                // was an error
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkDeleteFeedItemCommentError", e.getMessage(), commentId, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException
            {
                // unregister the call, we're done with it and it got a response
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> responseMap = jsonToMap(response.body().string());

                if(response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseObject = getMap(responseMap, "response");

                    Map<String, Object> activityFeedItemObj = getMap(responseObject, "item");

                    // The deleted notification carries the updated feed item alone, not a map. An
                    // absent "item" is passed to ActivityFeedItem.from as is.
                    final ActivityFeedItem feedItem = ActivityFeedItem.from(activityFeedItemObj);


                    mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getFacade().sendNotification("SdkFeedItemCommentDeleted", feedItem);
                        }
                    });

                } else {
                    if(mandatoryAppUpdate(responseMap))
                        return;

                    sendError("SdkDeleteFeedItemCommentError", response, retryInterceptor, commentId, "SdkGeneralErrorType");

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener()
                    {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result)
                        {
                            if(result) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });

                }

            }
        });


    }

    @Override
    public void uploadFileItem(final PreparedUploadFileItem item,
                               final WeakReference<IApiProxy.UploadCallCompletionListener> listener, boolean disableRetryCall)
    {
        final File f = new File(item.getFilePath());
        final long totalSize = f.length();

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UploadFile);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        MultipartBody.Builder bodyBuilder = baseMultipartBodyWithToken();

        // Assistant upload items go to the base URL and all others to the non-assistant base.
        // getFileToUpload() is dereferenced here with no null check, although the metadata test
        // below checks it for null.
        HttpUrl.Builder urlBuilder = item.getFileToUpload().isAssistantUploadItem() ? baseUrlBuilder() : baseUrlNoAssistantBuilder();
        urlBuilder.addPathSegment("file_object")
                .addPathSegment("create.json");

        bodyBuilder
            .addFormDataPart(
                    "file",
                    f.getName(),
                    new CountingFileRequestBody(f, "image/jpeg", new CountingFileRequestBody.ProgressListener()
                    {
                        int current = 0;

                        @Override
                        public void transferred(long num)
                        {
                            // Progress is reported as a whole percent and only when that percent
                            // changes, so the listener sees at most about 100 calls however many
                            // chunks are written. Example: 5,000 of 200,000 bytes gives 2.5,
                            // reported as 2, and the next report comes at 6,000 bytes (3). A
                            // zero-length file gives NaN or infinity, so this check is false or
                            // the cast clamps to a large int.
                            float programPercentage = (float) num / (float) totalSize * 100;
                            if (programPercentage > 0 && current!=(int)programPercentage) {
                                current = (int)programPercentage;
                                if (listener.get() != null) listener.get().onUploadProgressChanged(current);
                            }
                        }
                    })
            );

        if(item.getFileToUpload() != null && item.getFileToUpload().getMetadata() != null
        && item.getFileToUpload().getMetadata().isEmpty() == false) {
            // The metadata part is sent only when there is at least one entry. An empty or null
            // metadata map leaves the part out entirely.
            bodyBuilder.addFormDataPart("metadata", mGson.toJson(item.getFileToUpload().getMetadata(), Map.class));
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        FileAttachment fileAttachment = null;

        // Retry registration is the inverse of disableRetryCall, so a caller that handles its own
        // retries can opt out.
        Call call = buildNewCall(client, request, !disableRetryCall);

        // The call is handed to the listener before it runs, so the listener can cancel it. The
        // listener is weakly held, so every use checks get() for null, and a listener that has
        // been collected misses later callbacks silently.
        if(listener.get() != null) {
            listener.get().onUploadCallCreated(call);
        }


        try
        {
            // This call is synchronous and blocks the calling thread until the upload finishes or
            // fails, so this method must not run on the main thread.
            Response res = call.execute();

            // Every exit from execute, success or exception, unregisters the call so the retry
            // module does not keep a call that has finished.
            networkRetryModule.unregisterRetryCall(call);

            if(res.isSuccessful()) {
                // The body is read only on success. On an HTTP error no attachment is produced and
                // the listener gets failure with a null attachment, and no error notification or
                // auth check is done here.
                Map<String, Object> responseMap = jsonToMap(res.body().string());
                Map<String, Object> responseObject = getMap(responseMap, "response");
                fileAttachment = FileAttachment.fromNewFileObject(getMap(responseObject, "file"));
            }

            if(listener.get() != null) {
                listener.get().onUploadAttachmentCallCompleted(call, fileAttachment != null, fileAttachment);
            }

        } catch (Exception e) {
            networkRetryModule.unregisterRetryCall(call);

            if(listener.get() != null) {
                listener.get().onUploadAttachmentCallCompleted(call, false, null);
            }
        }


    }

    @Override
    public void createLinkFileItem(final PreparedUploadFileItem item,
                                   final WeakReference<IApiProxy.UploadCallCompletionListener> listener)
    {
        final File f = new File(item.getFilePath());
        final long totalSize = f.length();

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UploadFile);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        MultipartBody.Builder bodyBuilder = baseMultipartBodyWithToken();

        HttpUrl.Builder urlBuilder = baseUrlBuilder();
        urlBuilder.addPathSegment("fb_share")
                .addPathSegment("create_link.json");

        bodyBuilder
                .addFormDataPart(
                        "image",
                        f.getName(),
                        new CountingFileRequestBody(f, "image/jpeg", new CountingFileRequestBody.ProgressListener()
                        {
                            int current = 0;

                            @Override
                            public void transferred(long num)
                            {
                                float programPercentage = (float) num / (float) totalSize * 100;
                                if (programPercentage > 0 && current!=(int)programPercentage) {
                                    current = (int)programPercentage;
                                    if (listener.get() != null) listener.get().onUploadProgressChanged(current);
                                }
                            }
                        })
                );

        if(item.getFileToUpload() != null && item.getFileToUpload().getMetadata() != null
                && item.getFileToUpload().getMetadata().isEmpty() == false) {
            bodyBuilder.addFormDataPart("metadata", mGson.toJson(item.getFileToUpload().getMetadata(), Map.class));
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        FileAttachment fileAttachment = null;

        Call call = buildNewCall(client, request);

        if(listener.get() != null) {
            listener.get().onUploadCallCreated(call);
        }


        String link = null;

        try
        {
            Response res = call.execute();

            networkRetryModule.unregisterRetryCall(call);

            boolean success = res.isSuccessful();

            if(success) {
                Map<String, Object> responseMap = jsonToMap(res.body().string());
                Map<String, Object> responseObject = getMap(responseMap, "response");
                link = getString(responseObject, "url");
            }

            // An attachment is built even when the request failed, so its link may be null.
            // Callers must read the success flag rather than testing the attachment for null.
            fileAttachment = new FileAttachment();
            fileAttachment.setFile(new FileItem(link));

            if(listener.get() != null) {
                listener.get().onUploadAttachmentCallCompleted(call, success, fileAttachment);
            }

        } catch (Exception e) {
            networkRetryModule.unregisterRetryCall(call);

            if(listener.get() != null) {
                listener.get().onUploadAttachmentCallCompleted(call, false, null);
            }

            // Returning here keeps the link check below from running, so an exception produces
            // exactly one completion call.
            return;
        }

        // A null link can mean a failed request or a success with no "url". Either way the
        // listener is told a second time, now with failure, so it may get two completion calls for
        // one request.
        if(link != null) {
            final String finalLink = link;
            mainHandler.post(() -> getFacade().sendNotification("SdkShareLinkCreated", finalLink));

        } else {
            if(listener.get() != null) {
                listener.get().onUploadAttachmentCallCompleted(call, false, null);
            }
        }

    }

    @Override
    public Call searchSkills(final String queryString, final String cursor)
    {
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);

        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("search")
                .addPathSegment("user_skills");

        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy)getFacade().retrieveProxy("ConfigurationsProxy");

        FormBody.Builder bodyBuilder = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", configurationsProxy.getGroupSearchPageSize()))
                .add("query", queryString);

        if(!Strings.isNullOrEmpty(cursor)) {
            bodyBuilder.add("cursor", cursor);
        }

        SearchModule.SearchType searchType = SearchModule.SearchType.SEARCH_USER_SKILLS;

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(bodyBuilder.build())
                .build();

        Call newCall = buildNewCall(client, request, true);

        newCall.enqueue(new Callback()
        {
            @Override
            public void onFailure(final Call call, IOException e)
            {
                // unregister the call, we're done with it but there
                // was an error
                networkRetryModule.unregisterRetryCall(call);

                // Unlike the comment list, this reports failure even when the call was cancelled.
                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(queryString, cursor);
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // unregister the call, we're done with it and it got a response
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseObject = getMap(responseMap, "response");

                    List<Map<String, Object>> responseObjs = getListOfMaps(responseObject, "results");

                    if (responseObjs == null) {
                        responseObjs = ImmutableList.of();
                    }

                    List<UserSkill> skills = new ArrayList<>(Lists.transform(responseObjs, UserSkill.FROM));

                    // The next cursor and the hit count are read only from a non-empty "extra"
                    // object. Otherwise both stay null, which the search module gets as no further
                    // pages and an unknown total.
                    Map<String, Object> extra = getMap(responseObject, "extra");

                    String newCursor = null;
                    Integer hits = null;

                    if (extra != null && extra.size() > 0) {
                        newCursor = getString(extra, "cursor");
                        hits = getInteger(extra, "hits");

                    }

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResults(skills, queryString, cursor, newCursor, hits);

                } else {


                    if(mandatoryAppUpdate(responseMap))
                        return;

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener()
                    {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result)
                        {
                            if(result) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery(queryString, cursor);
                            }

                        }
                    });
                }
            }
        });

        return newCall;
    }

}
