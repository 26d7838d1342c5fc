package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.UnhandledReview;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.PreparedUploadFileItem;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * Proxy that issues the SDK's HTTP calls. Callbacks run on OkHttp threads, and results reach the
 * facade or listeners through mainHandler, so notifications are always sent on the main thread.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    final CredentialsStore credentials;
    private Gson mGson;
    NetworkRetryModule networkRetryModule;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
     * thread creates this proxy.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called once unauthorizedAccess has looked at an error response. The flag says whether the
     * session proxy should be told that another API failed.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean sessionCheckNeeded);
    }

    /**
     * Sets or clears the user's default organization on the server. The call is asynchronous, and
     * the outcome comes back as a facade notification.
     */
    @Override
    public void updateUserDefaultOrganization(String orgId) {
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("user").addPathSegment("update.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        // An empty or null orgId is sent as the literal text "null", not as a missing field, so
        // the server is asked to clear the value.
        formBody.add("default_organization", Strings.isNullOrEmpty(orgId) ? "null" : orgId);
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserNoPhoto);
        Call call = this.buildNewCall(baseBuilderClient(retryInterceptor).build(), new Request.Builder().url(urlBuilder.build()).post(formBody.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCurrentUserProfileUpdateError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read here on the OkHttp thread. It can be read only once, so the
                // posted Runnable works on the parsed map and never on the body.
                final String responseString = response.body().string();
                final Map<String, Object> json = jsonToMap(responseString);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(response.isSuccessful())
                        {
                            // Only the default organization id is copied into the stored user. The
                            // rest of the returned user goes out in the notification and is not
                            // saved.
                            updateServerTimeAndSession(json);
                            Map<String, Object> responseJSON = StructContentUtil.getMap(json, "response");
                            Map<String, Object> dicUser = StructContentUtil.getMap(responseJSON, "user");
                            User user = User.from(dicUser);
                            credentials.getUser().setDefaultOrganizationId(user.getDefaultOrganizationId());
                            ImmutableMap.Builder<String, Object> map = new ImmutableMap.Builder<>();
                            map.put("userParameter", user);
                            getFacade().sendNotification("SdkCurrentUserProfileUpdated", map.build(), "SdkUserLoggedInTypeRegular");
                        }
                        else
                        {
                            // A mandatory-update response ends handling here. No error is sent and
                            // no session check is done for it. The same order, update check first,
                            // then the error, then the auth check, is used in every call below.
                            if(mandatoryAppUpdate(json)) {
                                return;
                            }
                            else {
                                sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, response);
                            }
                            unauthorizedAccess(json, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                                    if (sessionCheckNeeded) {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocks until the upload finishes, because it uses execute() and not enqueue(). Callers must
     * run it off the main thread, where Android rejects network I/O.
     */
    @Override
    public void createUserCollectionFile(PreparedUploadFileItem fileItem, WeakReference<UploadCallCompletionListener> completionListener) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserNoPhoto);
        OkHttpClient okHttpClientNoQueue = baseBuilderClient(retryInterceptor).build();
        MultipartBody.Builder multiBody = baseMultipartBodyWithToken();
        HttpUrl.Builder urlBuilder = baseUrlNoAssistantBuilder().addPathSegment("users").addPathSegment("file_collection").addPathSegment("create_file.json");
        UserCollectionItem fileCreated;

        if (fileItem.getFileToUpload() instanceof UserCollectionFileItemToUpload) {
            UserCollectionFileItemToUpload specificFile = (UserCollectionFileItemToUpload) fileItem.getFileToUpload();
            // after_file_id is sent only for UserCollectionFileItemToUpload and only when it is
            // non-empty. Otherwise the server's default placement applies.
            if (!Strings.isNullOrEmpty(specificFile.getAfterFileId()))
                multiBody.addFormDataPart("after_file_id", specificFile.getAfterFileId());
        }
        // The caption lives on the upload item. It must be copied onto the attachment before the
        // attachment is turned into JSON, or it will be missing from the request.
        fileItem.getFileToUpload().getAttachment().setCaption(fileItem.getFileToUpload().getCaption());
        multiBody.addFormDataPart("attachment", mGson.toJson(fileItem.getFileToUpload().getAttachment().to()));

        Call uploadCall = this.buildNewCall(okHttpClientNoQueue, new Request.Builder().url(urlBuilder.build()).post(multiBody.build()).build());
        // The listener is held weakly and can be collected at any time, so get() is checked again
        // before each use and not cached.
        if (completionListener.get() != null) {
            completionListener.get().onUploadCallCreated(uploadCall);
        }

        // The catch also covers failures while parsing the response. In every case the listener
        // hears of completion exactly once and the call is unregistered.
        try {
            Response response = uploadCall.execute();
            networkRetryModule.unregisterRetryCall(uploadCall);
            if (response.isSuccessful()) {
                Map<String, Object> json = jsonToMap(response.body().string());
                Map<String, Object> dicResponse = StructContentUtil.getMap(json, "response");
                Map<String, Object> dicFileCollectionItem = StructContentUtil.getMap(dicResponse, "file_collection_item");
                fileCreated = UserCollectionItem.from(dicFileCollectionItem);
            } else {
                // A non-2xx response leaves fileCreated null, and the listener is then told the
                // upload failed and gets no attachment.
                fileCreated = null;
            }
            if (completionListener.get() != null) {
                completionListener.get().onUploadAttachmentCallCompleted(uploadCall, fileCreated != null, fileCreated != null ? fileCreated.getAttachment() : null);
            }
        } catch (Exception exception) {
            networkRetryModule.unregisterRetryCall(uploadCall);
            if (completionListener.get() != null) {
                completionListener.get().onUploadAttachmentCallCompleted(uploadCall, false, null);
            }
        }
    }

    /**
     * Sends the edited attachment of a collection item. Errors carry the original item so the
     * receiver can match them to its request.
     */
    @Override
    public void updateUserCollectionItem(UserCollectionItem item) {
        HttpUrl.Builder urlBuilder = baseUrlNoAssistantBuilder().addPathSegment("users").addPathSegment("file_collection").addPathSegment("update_file.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("file_collection_item_id", item.getIdentifier());
        formBody.add("attachment", mGson.toJson(item.getAttachment().to()));
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        this.buildNewCall(baseBuilderClient(retryInterceptor).build(), new Request.Builder().url(urlBuilder.build()).post(formBody.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserCollectionFileUpdateError", e.getMessage(), item, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(json, true);
                    Map<String, Object> responseJSON = StructContentUtil.getMap(json, "response");
                    Map<String, Object> fileCollectionItem = StructContentUtil.getMap(responseJSON, "file_collection_item");
                    // This shadows the outer item. The notification carries the server's version,
                    // while the error paths above and below still report the caller's item.
                    UserCollectionItem item = UserCollectionItem.from(fileCollectionItem);
                    mainHandler.post(() -> getFacade().sendNotification("SdkUserCollectionFileUpdated", item));
                }
                else {
                    if(mandatoryAppUpdate(json)) {
                        return;
                    }
                    else {
                        sendError("SdkUserCollectionFileUpdateError", response, retryInterceptor, item, "SdkGeneralErrorType");
                    }
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                            if(sessionCheckNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes a collection item by id. On success the notification carries only the id, because
     * the response body is not inspected past the server time.
     */
    @Override
    public void deleteUserCollectionItem(final String fileId) {
        HttpUrl.Builder urlBuilder = baseUrlNoAssistantBuilder().addPathSegment("users").addPathSegment("file_collection").addPathSegment("delete_file.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("file_collection_item_id", fileId);
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        Call call = this.buildNewCall(baseBuilderClient(retryInterceptor).build(), new Request.Builder().url(urlBuilder.build()).post(formBody.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserCollectionFileDeleteError", e.getMessage(), fileId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(json, true);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkUserCollectionFileDeleted", fileId);
                        }
                    });
                }
                else {
                    if(mandatoryAppUpdate(json)) {
                        return;
                    }
                    else {
                        sendError("SdkUserCollectionFileDeleteError", response, retryInterceptor, fileId, "SdkGeneralErrorType");
                    }
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                            if(sessionCheckNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Moves a collection item so that it follows another one.
     */
    @Override
    public void moveUserCollectionFile(FileItemToMove move) {
        HttpUrl.Builder urlBuilder = baseUrlNoAssistantBuilder().addPathSegment("users").addPathSegment("file_collection").addPathSegment("move_after.json");
        FormBody.Builder formBody = baseFormBodyWithToken();
        formBody.add("file_collection_item_id_to_move", move.getIdentifier());
        // A null target id is sent as an empty string, so the field is always present in the form.
        formBody.add("after_file_id", move.getAfterFileId() == null ? "" : move.getAfterFileId());
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        this.buildNewCall(baseBuilderClient(retryInterceptor).build(), new Request.Builder().url(urlBuilder.build()).post(formBody.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserCollectionFileMoveError", e.getMessage(), move, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(json, true);
                    mainHandler.post(() -> getFacade().sendNotification("SdkUserCollectionFileMoved", move));
                }
                else {
                    if(mandatoryAppUpdate(json)) {
                        return;
                    }
                    else {
                        sendError("SdkUserCollectionFileMoveError", response, retryInterceptor, move, "SdkGeneralErrorType");
                    }
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                            if(sessionCheckNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches a profile, which is a contact, the logged-in user or another user, and gives it to
     * the listener on the main thread. A null listener only makes this fire-and-forget, because
     * the stored user and the database are still updated.
     */
    @Override
    public void getProfileForObject(final String currentId, final boolean isContact, final boolean isUserSearchContext, final boolean isVendorRequested, final ISdkProxy.onProfileDetailsReceivedListener listener) {

        // A null currentId means the logged-in user, except for contacts. For example,
        // isContact=false with currentId=null picks get.json and sends no user_id.
        final boolean isCurrentlyLoggedInUser = !isContact && (currentId == null || (credentials.getUser() != null && credentials.getUser().getId().equals(currentId)));
        // With no token the request is never built, and the listener receives a "no logged in"
        // error instead.
        if (Strings.isNullOrEmpty(credentials.getXToken())) {
            if (listener != null) {
                mainHandler.post(() -> listener.onProfileDetailsReceived(null, null, this.createErrorMessage("no logged in")));
            }
            return;
        }
        OkHttpClient okHttpClientNoQueue = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();
        String apiName;
        if (isContact) {
            apiName = "get_contact_profile.json";
        } else {
            if (isCurrentlyLoggedInUser) {
                apiName = "get.json";
            } else {
                apiName = "get_other_user_profile.json";
            }
        }
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("user").addPathSegment(apiName);
        // Contacts send only contact_id. Other users also send the search-context flag.
        // return_vendor is sent for every non-contact request, including the user's own.
        if (isContact) {
            urlBuilder.addQueryParameter("contact_id", currentId);
        } else {
            if (!isCurrentlyLoggedInUser) {
                urlBuilder.addQueryParameter("user_id", currentId);
                urlBuilder.addQueryParameter("is_user_search_context", isUserSearchContext ? "1" : "0");
            }
            urlBuilder.addQueryParameter("return_vendor", isVendorRequested ? "1" : "0");
        }
        addToken(urlBuilder);

        // The id placed on error bodies. With no currentId it falls back to the logged-in user's
        // id, so the listener can still tell which request failed.
        final String fIdentifier = !Strings.isNullOrEmpty(currentId) ? currentId : (credentials.getUser() != null ? credentials.getUser().getId() : null);
        this.buildNewCall(okHttpClientNoQueue, new Request.Builder().url(urlBuilder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // Cancelled calls are silent, so the listener gets no error for a request its
                // owner abandoned.
                if(listener != null && !call.isCanceled()) {
                    String errorMessage = e.getMessage();
                    final SdkErrorMessage error = createErrorMessage(errorMessage);
                    error.setBody(fIdentifier);
                    mainHandler.post(() -> listener.onProfileDetailsReceived(null, null, error));
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final String responseString = response.body().string();
                final Map<String, Object> json = ApiProxy.jsonToMap(responseString);

                // A successful status with a body that is not JSON goes down the error path, and
                // it is reported with the HTTP status message.
                if (response.isSuccessful() && json != null) {
                    updateServerTime(json, false);

                    Map<String, Object> dicResponse = StructContentUtil.getMap(json, "response");
                    IProfileObject profileObject;
                    Vendor associatedVendor = null;
                    if (isContact) {
                        Map<String, Object> dicContact = StructContentUtil.getMap(dicResponse, "contact");
                        profileObject = UserContact.from(dicContact);
                    } else {
                        Map<String, Object> dicUser = StructContentUtil.getMap(dicResponse, "user");
                        User user = User.from(dicUser);
                        profileObject = user;
                        User loggedInUser = getLoggedInUser();
                        String oldRegisteredUserId = user.getOldRegisteredUserId();
                        // The profile counts as the logged-in user's own when the user id matches,
                        // or when the old registered id matches the current id. In that case the
                        // full response goes through parseUserAndUpdate, and the stored user is
                        // replaced.
                        if(loggedInUser != null && (loggedInUser.getUserId().equals(user.getUserId()) || (oldRegisteredUserId != null && loggedInUser.getId().equals(oldRegisteredUserId)))) {
                            // The fetched profile is the logged-in user's own, so the stored user is refreshed from it
                            profileObject = parseUserAndUpdate(json);
                        } else if(user != null) {
                            // Profiles of other users are cached in the main database as a
                            // single-element list.
                            MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                            mainDatabaseProxy.updateDatabaseWithUsers(new ImmutableList.Builder<User>().add(user).build());
                        }
                        // The vendor is read only for non-contact profiles and only when it was
                        // asked for. Otherwise the listener gets a null vendor.
                        if (isVendorRequested) {
                            Map<String, Object> dicVendor = StructContentUtil.getMap(dicResponse, "vendor");
                            associatedVendor = Vendor.from(dicVendor);
                        }
                    }
                    if (listener != null) {
                        final IProfileObject finalProfileObject = profileObject;
                        final Vendor finalAssociatedVendor = associatedVendor;
                        mainHandler.post(() -> listener.onProfileDetailsReceived(finalProfileObject, finalAssociatedVendor, null));
                    }
                } else {
                    if (listener != null) {
                        SdkErrorMessage error = ApiProxy.this.createErrorMessage(response.message());
                        error.setBody(fIdentifier);
                        // Server code 400.0004 is mapped to the user-not-found type. Any other
                        // code keeps the default error type.
                        if(json != null && json.size() > 0) {
                            Map<String, Object> dicMeta = StructContentUtil.getMap(json, "meta");
                            String errorCode = StructContentUtil.getString(dicMeta, "code");
                            if(errorCode != null) {
                                switch (errorCode) {
                                    case "400.0004": {
                                        error.setErrorType("SdkUserNotFoundErrorType");
                                        break;
                                    }
                                }
                            }
                        }
                        mainHandler.post(() -> listener.onProfileDetailsReceived(null, null, error));
                    }
                    // Here the listener is told first, and the mandatory-update check runs after
                    // it with its result ignored. Unlike the other calls, this path makes no
                    // unauthorized-access check.
                    mandatoryAppUpdate(json);
                }
            }
        });
    }

    /**
     * Loads the vendor-suggestion context and sends the vendor together with the initial plan
     * steps in one notification.
     */
    @Override
    public void getVendorSuggestContext(final String vendorIdentifier) {
        OkHttpClient okHttpClientNoQueue = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();
        // Despite its name, this is also false for an empty string. In that case vendor_id is left
        // out of the form altogether.
        final boolean isVendorIdentifierNonNull = !Strings.isNullOrEmpty(vendorIdentifier);

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("vendor_suggest").addPathSegment("get_context.json");
        FormBody.Builder builder = baseFormBodyWithToken();
        if (isVendorIdentifierNonNull) {
            builder.add("vendor_id", vendorIdentifier);
        }
        this.buildNewCall(okHttpClientNoQueue, new Request.Builder().url(urlBuilder.build()).post(builder.build()).build()).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        networkRetryModule.unregisterRetryCall(call);
                        sendError("SdkGetVendorSuggestionContextError", e.getMessage(), vendorIdentifier, "SdkGeneralErrorType");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        networkRetryModule.unregisterRetryCall(call);
                        final String responseString = response.body().string();
                        final Map<String, Object> json = ApiProxy.jsonToMap(responseString);
                        if(response.isSuccessful() && json != null) {
                            updateServerTime(json, true);
                            Map<String, Object> dicResponse = StructContentUtil.getMap(json, "response");
                            Map<String, Object> dicVendor = StructContentUtil.getMap(dicResponse, "vendor");
                            Vendor vendor = Vendor.from(dicVendor);
                            // This stays an empty list, never null, when the response has no
                            // initial_plan, so receivers can iterate it without a null check.
                            ArrayList<UnhandledReview.ReviewVendorStep> initialPlan = new ArrayList<>();
                            List<Map<String, Object>> dicExtraInitialSteps = StructContentUtil.getListOfMaps(dicResponse, "initial_plan");
                            if (dicExtraInitialSteps != null) {
                                // Lists.transform gives a lazy view. Copying it into an ArrayList
                                // runs getFromMap once per step now, and not again on each later
                                // access.
                                initialPlan = new ArrayList<>(Lists.transform(dicExtraInitialSteps, UnhandledReview.ReviewVendorStep::getFromMap));
                            }
                            Map<String, Object> notificationBody = new HashMap<>();
                            notificationBody.put("vendor", vendor);
                            notificationBody.put("extraInitialSteps", initialPlan);
                            mainHandler.post(() -> getFacade().sendNotification("SdkGetVendorSuggestionContext", notificationBody));
                        } else {
                            if(mandatoryAppUpdate(json)) {
                                return;
                            } else {
                                // This error is built without the retry interceptor, unlike the
                                // other calls.
                                sendError("SdkGetVendorSuggestionContextError", response, vendorIdentifier, "SdkGeneralErrorType");
                            }
                            unauthorizedAccess(json, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                                    if(sessionCheckNeeded) {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Dismisses a vendor suggestion. The enqueued Call is returned so the caller can cancel it.
     */
    @Override
    public Call dismissVendorSuggestion(final String vendorId) {
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
        OkHttpClient okHttpClientNoQueue = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("vendor_suggest").addPathSegment("dismiss.json");
        FormBody.Builder builder = baseFormBodyWithToken().add("vendor_id", vendorId);
        Call call = this.buildNewCall(okHttpClientNoQueue, new Request.Builder().url(urlBuilder.build()).post(builder.build()).build(), true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkDismissVendorSuggestionError", e.getMessage(), vendorId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                if(response.isSuccessful()) {
                    updateServerTime(json, true);
                    // A successful dismiss can carry transient-notifications info, which updates
                    // the stored user before the success notification is posted.
                    Map<String, Object> dicNotification = StructContentUtil.getMap(StructContentUtil.getMap(json, "response"), "transient_notifications_info");
                    parseAndUpdateUserFromTransientNotificationsInfo(dicNotification);
                    mainHandler.post(() -> getFacade().sendNotification("SdkDismissVendorSuggestionSucceeded", vendorId));
                }
                else {
                    if(mandatoryAppUpdate(json)) {
                        return;
                    }
                    else {
                        sendError("SdkDismissVendorSuggestionError", response, retryInterceptor, vendorId, "SdkGeneralErrorType");
                    }
                    unauthorizedAccess(json, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean sessionCheckNeeded) {
                            if(sessionCheckNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
        return call;
    }



}
