package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupPhotoToUpload;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Proxy that builds and sends the media sharing and group requests. Each call gets its own client
 * with a retry interceptor chosen by policy type, and every completion path unregisters the call
 * from the retry module.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    private static ObjectMapper MAPPER = new ObjectMapper();

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean shouldDisconnect);
    }

    Logger logger = new Logger(this);


    Handler mainHandler = new Handler(Looper.getMainLooper());

    NetworkRetryModule networkRetryModule;

    @Override
    public Call endMediaSharingOnGroup(final GroupId id){
        Call call = null;
        // A null or silence group id sends nothing and returns null, so callers must handle a null
        // Call here, unlike pause and resume, which throw on a null id.
        if(id == null || id.isSilenceGroupId()){
            return call;
        }
        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.MediaSharingManagement))
                        .build();
        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("end_media_sharing.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", id.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unregister on both failure and response so the retry module never keeps a call
                // that has finished.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read before the status check because the error branch also needs the
                // parsed map.
                String responseString = response.body().string();
                final Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    updateServerTimeAndSession(rootResponse);
                    final SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                    final SdkGroup sdkGroup = sdkProxy.currentGroupInfoById(id);
                    // The user id is only needed to decide whether the current user may clear the
                    // sharing state, so with no logged in user nothing is cleared.
                    final UserId currentLoggedUserId = getLoggedInUser() != null ? getLoggedInUser().getUserId() : null;
                    if(currentLoggedUserId != null){
                        // sdkGroup comes from the local cache and is dereferenced without a null
                        // check, so the group must still be known to SdkProxy when the response
                        // arrives.
                        SharedMediaInfo mediaInfo = sdkGroup.getSharedMediaInfo();
                        if(mediaInfo != null){
                            // A sharing info with no owner, or one owned by the current user, is
                            // cleared; sharing started by another member is left as is.
                            if(mediaInfo.getUserId() == null || mediaInfo.getUserId().equals(getLoggedInUser().getUserId()))
                            {
                                sdkGroup.setSharedMediaInfo(null);
                                // OkHttp runs callbacks on a background thread; the notification
                                // is posted to the main looper so observers receive it on the UI
                                // thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendNotification("SdkGroupSharingSessionEnded", sdkGroup);
                                    }
                                });
                            }
                        }
                    }
                }else{
                    // The error code is taken from meta.code; an empty or unparsable body leaves
                    // it null and falls through to the generic checks.
                    String responseCode = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        Object value = StructContentUtil.getString(meta, "code");
                        if(value != null){
                            responseCode = (String)value;
                        }
                    }
                    if(responseCode != null){
                        boolean ignoreError = false;
                        switch (responseCode) {
                            // For code "400.0019" the end request fails silently: no app update
                            // check and no session handling.
                            case "400.0019":
                                ignoreError = true;
                                break;
                            default:
                                break;
                        }
                        if (ignoreError) {
                            return;
                        }
                    }
                    // A mandatory app update takes precedence over the unauthorized access
                    // handling, so only one of the two reactions fires.
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    // The listener reports whether the session should be dropped; only then is the
                    // session proxy told that a related API failed.
                    unauthorizedAccess(rootResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldDisconnect) {
                            if(shouldDisconnect){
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
    public Call pauseMediaSharingOnGroup(final GroupId id){
        // Unlike endMediaSharingOnGroup, a null id throws here instead of returning null.
        Preconditions.checkNotNull(id);
        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.MediaSharingManagement))
                        .build();
        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("pause_media_sharing.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", id.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseString = response.body().string();
                Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    // On success only server time and session are refreshed; local sharing state
                    // is not changed by this call.
                    updateServerTimeAndSession(rootResponse);
                }else{
                    String responseCode = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        Object value = StructContentUtil.getString(meta, "code");
                        if(value != null){
                            responseCode = (String)value;
                        }
                    }
                    if(responseCode != null){
                        // The listed codes and the default branch do the same, so every error code
                        // goes on to the app update and auth checks.
                        switch (responseCode) {
                            case "400.0015":
                            case "400.0019":
                                // these codes get no special handling on this call
                                break;
                            default:
                                break;
                        }
                    }
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    unauthorizedAccess(rootResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldDisconnect) {
                            if(shouldDisconnect){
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
    public Call resumeMediaSharingOnGroup(final GroupId id){
        // A null id throws NullPointerException before any request is built.
        Preconditions.checkNotNull(id);
        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.MediaSharingManagement))
                        .build();
        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("resume_media_sharing.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", id.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseString = response.body().string();
                Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    updateServerTimeAndSession(rootResponse);
                    SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
                    // The sharing state machine is only moved to resumed after the server
                    // confirms, so a failed request leaves the local state unchanged.
                    sdkProxy.getSharingSessionStateMachine().mediaSharingResumed();
                }else{
                    String responseCode = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        Object value = StructContentUtil.getString(meta, "code");
                        if(value != null){
                            responseCode = (String)value;
                        }
                    }
                    if(responseCode != null){
                        switch (responseCode) {
                            case "400.0015":
                            case "400.0019":
                                // these codes get no special handling on this call
                                break;
                            default:
                                break;
                        }
                    }
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    unauthorizedAccess(rootResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldDisconnect) {
                            if(shouldDisconnect){
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    /**
     * Uploads the photo to the group and reports the upload call to the listener.
     * @param id - the id of the group
     * @param groupPhotoToUpload - the group photo to upload
     * @param uploadCallCompleted - the listener told when the upload call is created and completed
     */
    @Override
    public void createPhoto(final GroupId id, final GroupPhotoToUpload groupPhotoToUpload, WeakReference<IApiProxy.UploadCallCompletionListener> uploadCallCompleted) {
        // Runs synchronously through execute(), so this method blocks its thread until the upload
        // ends and must not be called on the main thread.
        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.CreatePhoto))
                        .build();

        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("create_photo.json");

        // The photo bytes are always sent as image/png under the file name image.png; the form
        // field name depends on the photo type.
        RequestBody bodyForFile = RequestBody.create(MediaType.parse("image/png"), groupPhotoToUpload.getPhotoBytes());

        MultipartBody.Builder multipartBuilder = this.baseMultipartBodyWithTokenAndSessionId();

        multipartBuilder.addFormDataPart("group_id", id.getIdentifier());
        multipartBuilder.addFormDataPart(groupPhotoToUpload.photoNameByType(), "image.png", bodyForFile);

        final Call call = this.buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(multipartBuilder.build())
                .build());
        // The listener is held weakly and may be collected at any time, so every use rechecks
        // get() for null.
        if(uploadCallCompleted.get() != null){
            // The listener gets the call before it runs, which lets it cancel an upload in
            // progress.
            uploadCallCompleted.get().onUploadCallCreated(call);
        }

        final IPhotoInfo photoInfo = groupPhotoToUpload.getPhotoInfo();
        try {
            Response response = call.execute();
            networkRetryModule.unregisterRetryCall(call);
            String responseString = response.body().string();
            Map<String, Object> rootResponse = jsonToMap(responseString);
            if (response.isSuccessful()) {
                Map<String, Object> result = StructContentUtil.getMap(rootResponse, "response");
                // A successful status with no "response" object gives no completion callback to
                // the listener.
                if(result != null){
                    Map<String, Object> photoMap = StructContentUtil.getMap(result, "photo");
                    // An empty or missing photo map still reports success, but the share photos
                    // proxy is not told about a created photo.
                    if(photoMap != null && photoMap.size() > 0){
                        SharedPhoto sharedPhoto = SharedPhoto.from(photoMap);
                        ((ISharePhotosProxy) getFacade().retrieveProxy("SharePhotosProxy")).photoCreated(sharedPhoto, photoInfo);
                    }
                    if(uploadCallCompleted.get() != null){
                        uploadCallCompleted.get().onUploadCallCompleted(call, true, null);
                    }
                }
            } else {
                // The failure is recorded before the app update check, so the share photos proxy
                // learns of it even when the method returns early.
                boolean photoCreationFailed = ((ISharePhotosProxy) getFacade().retrieveProxy("SharePhotosProxy")).photoCreationFailedForAssetWithInfo(photoInfo);
                // On a mandatory update the listener is not told the upload ended, since this
                // return happens before onUploadCallCompleted.
                if(mandatoryAppUpdate(rootResponse)){
                    return;
                }
                if(uploadCallCompleted.get() != null){
                    uploadCallCompleted.get().onUploadCallCompleted(call, false, null);
                }
                // Auth handling is posted to the main looper because this method runs on a worker
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // With no listener, unauthorizedAccess still runs its own checks but the
                    // session proxy is not notified; that happens only when the share photos proxy
                    // reports the failure as handled.
                    unauthorizedAccess(rootResponse, !photoCreationFailed ? null : shouldDisconnect -> {
                            if(shouldDisconnect){
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                });
            }
        } catch (Exception exc) {
            // Unregister here too, since an exception skips the unregister after execute().
            networkRetryModule.unregisterRetryCall(call);
            if(uploadCallCompleted.get() != null){
                uploadCallCompleted.get().onUploadCallCompleted(call, false, null);
            }
        }
    }

    @Override
    public Call shareGroupPhotoWithInfo(SharedMediaInfo sharedMediaInfo, final int photoIndex, final GroupId id) {
        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.ShareMedia)).build();

        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("share_photo.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", id.getIdentifier());
        formBuilder.add("photo_id", sharedMediaInfo.getSharedPhoto().getPhotoId().getIdentifier());

        // view_args is a JSON object string; with no pan or zoom set it stays "{}".
        Map<String, String> viewArgs = new HashMap<String,String>();
        String viewArgsString = "{}";
        // A zoom scale of exactly 0 counts as unset and is left out.
        if(sharedMediaInfo.getPicturePanZoomScale() != 0f){
            // Locale.US keeps the decimal point a period; %f gives six decimals, so a scale of 1.5
            // becomes "1.500000".
            viewArgs.put("zoom_scale",String.format(Locale.US,"%f",sharedMediaInfo.getPicturePanZoomScale()));
        }
        // The center is sent only when it differs from POINT_ZERO; x and y are always sent
        // together.
        if(!sharedMediaInfo.getPicturePanZoomCenter().equals(SharedMediaInfo.POINT_ZERO)){
            viewArgs.put("x_center",String.format(Locale.US,"%f", sharedMediaInfo.getPicturePanZoomCenter().x));
            viewArgs.put("y_center",String.format(Locale.US,"%f", sharedMediaInfo.getPicturePanZoomCenter().y));
        }
        if(viewArgs.size() > 0) {
            try {
                // A serialization failure is logged and the request still goes out with "{}".
                viewArgsString = MAPPER.writeValueAsString(viewArgs);
            }catch (Exception e){
                System.err.println("can't create request string for view_args on share photo request");
                e.printStackTrace();
            }
        }
        logger.d("-sharing photo request with photo coords: "+viewArgsString + " for photoId="+sharedMediaInfo.getSharedPhoto().getPhotoId().getIdentifier());
        formBuilder.add("view_args", viewArgsString);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseString = response.body().string();
                Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    // Server time is updated here with the second argument true, and the session
                    // data is not refreshed from this response.
                    updateServerTime(rootResponse, true);
                }else{
                    boolean statusError = false;
                    // The sharing failure is recorded for the photo index before the error code is
                    // read, so it is recorded for every error code.
                    final boolean photoSharingFailed = ((ISharePhotosProxy) getFacade().retrieveProxy("SharePhotosProxy")).photoSharingFailedForPhotoAtIndex(photoIndex);
                    String responseCode = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        Object value = StructContentUtil.getString(meta, "code");
                        if(value != null){
                            responseCode = (String)value;
                        }
                    }
                    if(responseCode != null){
                        switch (responseCode) {
                            // Only code "400.0020" stops handling early; all other codes,
                            // including the listed ones, go on to the update and auth checks.
                            case "400.0020":
                                statusError = true;
                                break;
                            case "400.0015":
                            case "400.0019":
                            default:
                                statusError = false;
                                break;
                        }
                    }
                    if(statusError){
                        return;
                    }
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    // The session proxy is notified only when the share photos proxy reports the
                    // failure for this index; otherwise no listener is passed.
                    unauthorizedAccess(rootResponse, !photoSharingFailed ? null : new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldDisconnect) {
                            if(shouldDisconnect){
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
    public Call shareGroupLiveVideoWithInfo(SharedMediaInfo sharedMediaInfo, GroupId groupId) {

        // Only the group id is checked; sharedMediaInfo is not used in the request.
        Preconditions.checkNotNull(groupId);

        OkHttpClient client =
                this.baseBuilderClient(this.buildInterceptor(NetworkRetryPolicy.PolicyType.ShareMedia)).build();

        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("media_sharing");
        urlBuilder.addPathSegment("share_live_video.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", groupId.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseString = response.body().string();
                Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    updateServerTime(rootResponse, true);
                }else{
                    String responseCode = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        Object value = StructContentUtil.getString(meta, "code");
                        if(value != null){
                            responseCode = (String)value;
                        }
                    }
                    if(responseCode != null){
                        // Every branch here does the same, so all error codes go on to the app
                        // update and auth checks.
                        switch (responseCode) {
                            case "400.0015":
                            case "400.0019":
                                // these codes get no special handling on this call
                                break;
                            default:
                                break;
                        }
                    }
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    unauthorizedAccess(rootResponse, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldDisconnect) {
                            if(shouldDisconnect){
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
    public void reinvitePendingUserInGroup(UserId pendingUserIdToReinvite, GroupId id) {
        // The interceptor is kept in a local so sendError can report the retry state with the
        // error.
        RetryInterceptor retryInterceptor = this.buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient client =
                this.baseBuilderClient(retryInterceptor)
                        .build();

        HttpUrl.Builder urlBuilder = this.baseUrlBuilder();
        urlBuilder.addPathSegment("group");
        urlBuilder.addPathSegment("reinvite_user.json");

        FormBody.Builder formBuilder = this.baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", id.getIdentifier());
        formBuilder.add("photo_id", pendingUserIdToReinvite.getIdentifier());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call call = this.buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseString = response.body().string();
                Map<String, Object> rootResponse = jsonToMap(responseString);
                if(response.isSuccessful()){
                    updateServerTime(rootResponse, true);
                    // The success notification carries no body and is posted to the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkPendingUserReinvitedNotification");
                        }
                    });
                }else{
                    boolean shouldReturn = false;

                    String reinvitationErrorType = null;
                    if(rootResponse != null && rootResponse.size() > 0){
                        Map<String, Object> meta = StructContentUtil.getMap(rootResponse, "meta");
                        String responseCode = StructContentUtil.getString(meta, "code");
                        // meta.status is passed as the error message for the mapped error types.
                        String responseError = StructContentUtil.getString(meta, "status");
                        if(responseCode != null){
                            // Known codes map to a specific reinvitation error type; any other
                            // code falls through to the generic error built from the response.
                            switch (responseCode) {
                                case "400.0004":
                                    reinvitationErrorType = "SdkUserNotFoundErrorType";
                                    break;
                                case "400.0022":
                                    reinvitationErrorType = "SdkReinvitationLimitExceededErrorType";
                                    break;
                                case "400.0015":
                                    reinvitationErrorType = "SdkGroupNotFoundErrorType";
                                    break;
                                case "400.0016":
                                    reinvitationErrorType = "SdkUserRemovedFromThisGroupErrorType";
                                    break;
                                case "401.0011":
                                    reinvitationErrorType = "SdkReinviteUserIsUnauthorizedErrorType";
                                    break;
                                case "401.0010":
                                    reinvitationErrorType = "SdkReinvitedUserIsAlreadyActiveErrorType";
                                    break;
                                default:
                                    break;
                            }

                            // A mapped error is sent once and ends handling, so the app update and
                            // auth checks do not run for these codes.
                            if (reinvitationErrorType != null) {
                                sendError("SdkPendingUserReinvitationError", retryInterceptor, responseError, null, reinvitationErrorType);
                                shouldReturn = true;
                            }
                        }
                    }
                    if(shouldReturn){
                        return;
                    }
                    if(mandatoryAppUpdate(rootResponse)){
                        return;
                    }
                    // Unmapped failures send a generic error before the auth check;
                    // unauthorizedAccess gets no listener, so the session proxy is not notified
                    // from this call.
                    sendError("SdkPendingUserReinvitationError", retryInterceptor, response);
                    unauthorizedAccess(rootResponse, null);
                }
            }
        });
    }
}
