package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.PreparedUploadFileItem;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.network.util.DirectFileRequestBody;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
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
import okhttp3.logging.HttpLoggingInterceptor;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    Handler mainHandler = new Handler(Looper.getMainLooper());
    final private ApiConfiguration configuration;
    NetworkRetryModule networkRetryModule;
    private Gson mGson;
    private ApiUtil sessionUtil;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean authorized);
    }

    public class ApiLogger implements HttpLoggingInterceptor.Logger {
        private Logger logger = new Logger(OkHttpClient.class.getSimpleName());

        @Override
        public void log(String message) {
            logger.i(message);
        }

    }

    @Override
    public void invitePendingVendors(List<Vendor> includedUsers) {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("invite_pending_vendors.json");

        final Map<String, Object> body = new HashMap<>();
        body.put("includedUsers", includedUsers);
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        // The server receives only the vendor ids. The full vendor list is kept in body solely for
        // error reports.
        bodyParams.put("pv_ids", Lists.transform(includedUsers, input -> input.getId()));
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();

        Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every callback path unregisters the call from the retry module before anything
                // else, so the module does not keep tracking a finished call.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkPendingVendorsInvitationError", e.getMessage(), body, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(json, true);
                    // notify listener
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkPendingVendorsInvited");
                        }
                    });

                } else {
                    boolean handled = false;

                    if (json != null && json.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null) {
                            String errorMessage = StructContentUtil.getString(meta, "status");
                            switch (code) {
                                // This code means the invitation was sent too many times. It is
                                // reported as a limit-exceeded error instead of a general error.
                                case "400.0022":
                                    handled = true;
                                    // sent already too many times
                                    sendError("SdkPendingVendorsInvitationError", taskEngine, errorMessage, body, "SdkReinvitationLimitExceededErrorType");
                                    break;
                            }
                        }
                    }
                    // A recognised server error code has already been reported with its own error
                    // type, so the general error and the authorization check are skipped.
                    if (handled) return;

                    // When an app update is mandatory, no error is reported for the failed
                    // request.
                    if (mandatoryAppUpdate(json)) return;
                    sendError("SdkPendingVendorsInvitationError", response, taskEngine, body, "SdkGeneralErrorType");
                    // The authorization check runs with no listener, so any authorization outcome
                    // has no further effect for this request.
                    unauthorizedAccess(json, null);
                }

            }
        });

    }


    @Override
    public void loadTemplate(final Map<String, Object> params) {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("util")
                .addPathSegment("load_template.json");


        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        // With no params, the share-title template is requested. With params, the welcome-post
        // template is requested and the params are sent with it. The same params are passed back
        // in the success notification.
        if (params == null) {
            bodyParams.put("template_name", "vendor-fb-share-title");
        } else {
            bodyParams.put("params", params);
            bodyParams.put("template_name", "social-welcome-post-body");
        }
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();

        buildNewCall(client, request, true).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkLoadTemplateErrorNotification", e.getMessage(), params, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);
                    Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    final String text = StructContentUtil.getString(responseMap, "text");

                    // notify listener
                    mainHandler.post(() -> sendNotification("SdkLoadTemplateSuccess", params, text));

                } else {
                    if (mandatoryAppUpdate(json)) return;
                    sendError("SdkLoadTemplateErrorNotification", response, taskEngine, params, "SdkGeneralErrorType");
                    unauthorizedAccess(json, null);
                }

            }
        });

    }

    @Override
    public void allFriendsPVProfilesViewed() {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("all_pv_friends_profiles_viewed.json");


        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        // A fresh idempotency key is sent on each call, which lets the server recognise a retried
        // copy of the same request.
        bodyParams.put("idempotency_key", SdkUtils.generateUUIDWithDefaultFormat());
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();

        // Failures and unsuccessful responses are ignored here. Only the server time is updated on
        // success.
        buildNewCall(client, request, true).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);
                }

            }
        });

    }

    @Override
    public Call listVendorProfileViewers(final String cursor) {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("profile_viewers_list.json");


        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        // A null or empty cursor requests the first page, so the cursor is sent only when it has a
        // value.
        if (!Strings.isNullOrEmpty(cursor)) {
            bodyParams.put("cursor", cursor);
        }
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();

        SearchModule.SearchType searchType = SearchModule.SearchType.LIST_VENDOR_PROFILE_VIEWERS;
        Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // cancelled calls are not reported
                if (!call.isCanceled()) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> resultsRaw = StructContentUtil.getListOfMaps(responseMap, "results");
                    List<Map<String, Object>> results = resultsRaw;
                    if (results == null) {
                        results = ImmutableList.of();
                    }
                    Map<String, Object> extra = StructContentUtil.getMap(responseMap, "extra");
                    // The next cursor stays null when extra is missing or empty, which marks the
                    // last page.
                    String nextCursor = null;
                    if (extra != null && extra.size() > 0) {
                        nextCursor = StructContentUtil.getString(extra, "cursor");
                    }
                    ListItemsPaginatedResult paginatedResult= new ListItemsPaginatedResult();
                    // The list is copied into an ArrayList because Lists.transform returns a lazy
                    // view that would call User.from again on every access.
                    paginatedResult.setItems(new ArrayList(Lists.transform(results, new Function<Map<String, Object>, User>() {
                        @Override
                        public User apply(Map<String, Object> input) {
                            return User.from(input);
                        }
                    })));
                    // A result is marked as paginated only when a cursor was given, so the first
                    // page replaces the results and later pages add to them.
                    paginatedResult.setPaginated(!Strings.isNullOrEmpty(cursor));
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(paginatedResult, cursor, nextCursor);
                } else {
                    if (mandatoryAppUpdate(json)) return;
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean authorized) {
                            // A failure is reported only when the session is still authorized. An
                            // unauthorized response is left to the authorization handling.
                            if (authorized) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
                            }
                        }
                    });
                }


            }
        });
        return requestCall;

    }

    @Override
    public Call createPendingVideoStreamsForItem(final PreparedUploadFileItem item, final IApiProxy.UploadVideoStreamPendingBlock listener) {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder;
        // The endpoint depends on the configuration: the social endpoints are used normally, and
        // the video_streams endpoints are used when call assistant mode is on.
        if (!configuration.isCallAssistant()) {
            urlBuilder =  baseUrlBuilder()
                    .addPathSegment("social")
                    .addPathSegment("create_pending_video_streams.json");
        } else {
            urlBuilder =  baseUrlBuilder()
                    .addPathSegment("video_streams")
                    .addPathSegment("create.json");
        }

        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        List videoStreamsInfo = new ArrayList();
        // Exactly one stream is requested, so the listener receives at most the first returned
        // stream.
        videoStreamsInfo.add(new ImmutableMap.Builder<String, String>().put("filename", "movie01.mp4").build());
        bodyParams.put("video_streams_details", videoStreamsInfo);
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();
        Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                if (listener != null) {
                    listener.onUploadStreamCallCompleted(false, call.isCanceled(), null);
                }

                // cancelled calls are not reported
                if (!call.isCanceled()) {
                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> streamsDataList = StructContentUtil.getListOfMaps(responseMap, "video_streams");
                    if  (streamsDataList == null)  {
                        streamsDataList = ImmutableList.of();
                    }
                    // Lists.transform is lazy, so SocialFeedItemPendingVideoStream.from runs only
                    // for the elements actually read, here only the first.
                    List<SocialFeedItemPendingVideoStream> streams = Lists.transform(streamsDataList, new Function<Map<String, Object>, SocialFeedItemPendingVideoStream>() {
                        @Override
                        public SocialFeedItemPendingVideoStream apply(Map<String, Object> map) {
                            return SocialFeedItemPendingVideoStream.from(map);
                        }
                    });

                    if (listener != null) {
                        // Success means the server returned at least one stream. An empty list is
                        // reported as failure with a null stream.
                        listener.onUploadStreamCallCompleted(!streams.isEmpty(), call.isCanceled(), !streams.isEmpty() ? streams.get(0) : null);
                    }
                    // we don't notify for create pending streams
                } else {
                    // A mandatory update returns before the listener is called, so in that case
                    // the listener gets no completion callback.
                    if (mandatoryAppUpdate(json)) return;
                    if (listener != null) {
                        listener.onUploadStreamCallCompleted(false, call.isCanceled(), null);
                    }

                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean authorized) {
                            if (authorized) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }


            }
        });
        return requestCall;

    }

    @Override
    public Call getVideoStreamsStatusForItem(final PreparedUploadFileItem item, final IApiProxy.UploadVideoStreamPendingBlock listener) {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder;
        if (!configuration.isCallAssistant()) {
            urlBuilder =  baseUrlBuilder()
                    .addPathSegment("social")
                    .addPathSegment("get_video_streams.json");
        } else {
            urlBuilder =  baseUrlBuilder()
                    .addPathSegment("video_streams")
                    .addPathSegment("get.json");
        }

        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();
        List streamIds = new ArrayList();
        // This chain requires the item's attachment to already hold a social stream with an
        // identifier, normally one created earlier by createPendingVideoStreamsForItem.
        streamIds.add(item.getFileToUpload().getAttachment().getSocialStream().getIdentifier());
        bodyParams.put("video_stream_ids", streamIds);
        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();
        Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                if (listener != null) {
                    listener.onUploadStreamCallCompleted(false, call.isCanceled(), null);
                }

                // cancelled calls are not reported
                if (!call.isCanceled()) {
                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> streamsDataList = StructContentUtil.getListOfMaps(responseMap, "video_streams");
                    if  (streamsDataList == null)  {
                        streamsDataList = ImmutableList.of();
                    }
                    List<SocialFeedItemPendingVideoStream> streams = Lists.transform(streamsDataList, new Function<Map<String, Object>, SocialFeedItemPendingVideoStream>() {
                        @Override
                        public SocialFeedItemPendingVideoStream apply(Map<String, Object> map) {
                            return SocialFeedItemPendingVideoStream.from(map);
                        }
                    });

                    if (listener != null) {
                        listener.onUploadStreamCallCompleted(!streams.isEmpty(), call.isCanceled(), !streams.isEmpty() ? streams.get(0) : null);
                    }
                } else {
                    if (mandatoryAppUpdate(json)) return;
                    if (listener != null) {
                        listener.onUploadStreamCallCompleted(false, call.isCanceled(), null);
                    }
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean authorized) {
                            if (authorized) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }


            }
        });
        return requestCall;

    }

    @Override
    public void uploadStreamFileItem(PreparedUploadFileItem uploadItem, final IApiProxy.UploadCallCompletionListener listener) {

        File fileToUpload = new File(uploadItem.getFilePath());
        final long totalSize = fileToUpload.length();

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.UploadFile);
        // The upload uses the separate client from sessionUtil with an HTTP logging interceptor,
        // not the base client, because the target is the stream's upload host.
        OkHttpClient client = sessionUtil
                .amazonBuilderClient(taskEngine, new HttpLoggingInterceptor(new ApiLogger()))
                .build();

        // The upload goes to the stream's own upload URL rather than the base API URL.
        // HttpUrl.parse returns null for an unparseable URL, and the newBuilder call would then
        // throw before any request is made.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(uploadItem.getFileToUpload().getAttachment().getSocialStream().getUploadURL()).newBuilder();

        DirectFileRequestBody uploadFileBody = new DirectFileRequestBody(fileToUpload, new DirectFileRequestBody.ProgressListener() {
            int current = 0;

            @Override
            public void transferred(long num) {
                // Integer division is avoided by casting to float; e.g. 512 of 2048 bytes gives
                // 25.0, reported as 25. An empty file gives totalSize 0, so the percent is NaN or
                // infinity, the percent > 0 check fails for NaN, and no progress is reported.
                float percent = (num / (float) totalSize) * 100;
                // Progress is reported only when the whole percent changes, so many small
                // transfers inside the same percent send one callback instead of one per chunk. A
                // zero percent is never reported.
                if (percent > 0 && current != (int) percent) {
                    current = (int) percent;
                    if (listener != null) {
                        listener.onUploadProgressChanged(current);
                    }

                }
            }
        }) {

        };

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .put(uploadFileBody)
                .build();

        // need to execute now
        final Call uploadCall = buildNewCall(client, request);

        // notify listener that we have an upload call to cancel
        if (listener != null) {
            // The call is handed to the listener before it executes so that the listener can
            // cancel it while the blocking execute below is still running.
            listener.onUploadCallCreated(uploadCall);
        }

        try {
            // The upload runs synchronously on the calling thread, unlike the other requests here,
            // which are enqueued. The caller must not be on the main thread, and this method
            // returns only after the upload ends or fails.
            Response response = uploadCall.execute();

            networkRetryModule.unregisterRetryCall(uploadCall);
            if (listener != null) {
                listener.onUploadAttachmentCallCompleted(uploadCall, response.isSuccessful(), uploadItem.getFileToUpload().getAttachment());
            }

        } catch (Exception e) {
            networkRetryModule.unregisterRetryCall(uploadCall);

            if (listener != null) {
                listener.onUploadAttachmentCallCompleted(uploadCall, false, null);
            }
            // cancelled calls are not reported
            if (!uploadCall.isCanceled()) {
                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
            }
        }
    }

    @Override
    public Call listAssistantCalendars() {

        RetryInterceptor taskEngine = buildInterceptor(NetworkRetryPolicy.PolicyType.HeavyAssistantApi);
        OkHttpClient client = baseBuilderClient(taskEngine).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("calendar")
                .addPathSegment("list.json");


        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> bodyParams = baseParametersWithToken();

        builder.add("_json", mGson.toJson(bodyParams));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(builder.build())
                .build();

        Call requestCall = buildNewCall(client, request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAssistantCalendarsListError", e.getMessage(), null, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> json = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(json, true);

                    Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
                    List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (results == null) {
                        results = ImmutableList.of();
                    }
                    ListItemsResult result = new ListItemsResult();
                    // Each result is parsed as a Vendor and then reduced to its id, so the
                    // notification carries only ids and not user objects.
                    result.setItems(new ArrayList(Lists.transform(Lists.transform(results, Vendor::from), User::getId)));

                    mainHandler.post(() -> sendNotification("SdkAssistantCalendarsListReceived", result));

                } else {
                    if (mandatoryAppUpdate(json)) return;
                    unauthorizedAccess(json, authorized -> {
                        if (authorized) {
                            // The calendar error is sent only while the session is still
                            // authorized.
                            sendError("SdkAssistantCalendarsListError", response, taskEngine, null, "SdkGeneralErrorType");
                        }
                    });
                }

            }
        });
        return requestCall;

    }

}
