package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

public class ApiProxy extends Proxy
        implements IApiProxy,
        SdkInternalNotifications,
        SdkExternalNotifications {

    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
    private Gson mGson;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean unauthorizedTokenDetected);
    }

    @Override
    public void getOfferingItem(String identifier, boolean ordering) {
        final String fIdentifier = identifier;

        // Each request gets its own client and retry interceptor; the policy type decides how this
        // call is retried.
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient.Builder builder = baseBuilderClient(interceptor);
        OkHttpClient client = builder.build();

        HttpUrl.Builder urlBuilder = null;
        if (ordering) {
            urlBuilder = baseUrlBuilder()
                    .addPathSegment("user_offerings")
                    .addPathSegment("get.json");
        } else {
            urlBuilder = baseUrlBuilder()
                    .addPathSegment("user_offerings_profile")
                    .addPathSegment("items")
                    .addPathSegment("get.json");
        }
        // ordering selects both the endpoint and the parameter name: "offering_id" together with
        // extended details for orders, or "item_id" for profile items.
        if (ordering) {
            urlBuilder.addQueryParameter("offering_id", identifier);
            urlBuilder.addQueryParameter("extended_details", "1");
        } else {
            urlBuilder.addQueryParameter("item_id", identifier);
        }
        addToken(urlBuilder);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every call is removed from the retry module once it finishes, whether it failed
                // or succeeded, so it is not retried again.
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call has been dropped on purpose, so no error is reported for it.
                if (!call.isCanceled()) {
                    sendError(ordering ? "SdkGetOfferingOrderProfileError" : "SdkGetOfferingProfileError",
                            e.getMessage(),
                            fIdentifier,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once here and shared by the success and failure branches; an
                // OkHttp response body cannot be read a second time.
                Map<String, Object> dic = ApiProxy.jsonToMap(response.body().string());
                // A successful status with a body that does not parse is treated as a failure.
                if (response.isSuccessful() == true && dic != null) {
                    // The second argument differs between calls; getCommunityDetails passes false
                    // where the others pass true.
                    updateServerTime(dic, true);

                    Map<String, Object> responseParam = StructContentUtil.getMap(dic, "response");
                    Map<String, Object> offeringDic = StructContentUtil.getMap(responseParam, ordering ? "offering" : "item");

                    final Object item =
                            ordering ? OfferingItem.FROM.apply(offeringDic) :
                                    OfferingProfileItem.from(offeringDic);

                    // Callbacks run on an OkHttp worker thread, so notifications are posted to the
                    // main looper before observers get them.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification(
                                    ordering ? "SdkGetOfferingOrderProfile" : "SdkGetOfferingProfile",
                                    item);
                        }
                    });
                } else {
                    // If a mandatory app update is signalled, it takes priority and no request
                    // error is sent.
                    if (mandatoryAppUpdate(dic)) return;

                    sendError(ordering ? "SdkGetOfferingOrderProfileError" : "SdkGetOfferingProfileError",
                            response,
                            fIdentifier,
                            "SdkGeneralErrorType");

                    // The generic error has already been sent, and the token check additionally
                    // tells the session proxy when the token was rejected.
                    unauthorizedAccess(dic, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedTokenDetected) {
                            if (unauthorizedTokenDetected) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify((true));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call listNextPossibleTimesAfter(OfferingPossibleTimes possibleTimesAfter) {
        final OfferingPossibleTimes times = possibleTimesAfter;
        IConfigurationsProxy configurationsProxy =
                ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));
        final int pageSize = configurationsProxy.getUserListAndSearchPageSize();

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user_offerings_profile")
                .addPathSegment("offering_product")
                .addPathSegment("get_possible_times.json");

        // The form is built with a null guard, but body.build() below runs regardless.
        FormBody.Builder body = baseFormBodyWithToken();
        if (body != null) {
            // Locale.US keeps the limit as ASCII digits, for example 20 becomes "20" under every
            // device locale.
            body.add("limit", String.format(Locale.US, "%d", pageSize))
                    .add("type", times.getType().toString())
                    .add("offering_id", times.getOfferingId())
                    .add("cursor", times.getCursor());
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body.build())
                .build();

        // The interceptor is captured so that error reports from inside the callback can include
        // the retry state of this request.
        final RetryInterceptor finalInterceptor = interceptor;
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (!call.isCanceled()) {
                    sendError("SdkOfferingPossibleTimesListError",
                            e.getMessage(),
                            times,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> dic = ApiProxy.jsonToMap(response.body().string());
                // Unlike the other calls, success here does not also require a parsed body, so a
                // null dic goes straight to the parser.
                if (response.isSuccessful()) {
                    updateServerTime(dic, true);

                    Map<String, Object> responseParam = StructContentUtil.getMap(dic, "response");
                    final OfferingPossibleTimes result = OfferingPossibleTimes.from(responseParam);
                    // A non-empty cursor means this request continued an earlier page, so the
                    // result is marked as paginated and keeps the offering id and type of the
                    // request, not those from the server.
                    result.setPaginated(!Strings.isNullOrEmpty(times.getCursor()));
                    result.setOfferingId(times.getOfferingId());
                    result.setType(times.getType());

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkOfferingPossibleTimesListReceived", result);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(dic)) return;

                    // As in getCommunityDetails, a failed response is reported only when the token
                    // is unauthorized; other failures send no error.
                    unauthorizedAccess(dic, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedTokenDetected) {
                            if (unauthorizedTokenDetected) {
                                sendError("SdkOfferingPossibleTimesListError",
                                        response,
                                        finalInterceptor,
                                        times,
                                        "SdkGeneralErrorType");
                            }
                        }
                    });
                }
            }
        });

        // The call is returned so the caller can cancel it, for example when paging away; a
        // cancelled call then reports no error.
        return call;
    }

    @Override
    public void getCommunityDetails(String communityId, boolean isUserSearchContext) {
        final String fCommunityId = communityId;

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("get.json");

        FormBody.Builder body = baseFormBodyWithToken();
        body.add("community_id", communityId)
                .add("is_user_search_context", isUserSearchContext ? "1" : "0");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body.build())
                .build();

        final RetryInterceptor finalInterceptor = interceptor;
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityInfoError",
                        e.getMessage(),
                        fCommunityId,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> dic = ApiProxy.jsonToMap(response.body().string());
                if (response.isSuccessful() == true && dic != null) {
                    updateServerTime(dic, false);

                    Map<String, Object> responseParam = StructContentUtil.getMap(dic, "response");
                    Map<String, Object> communityParam = StructContentUtil.getMap(responseParam, "community");
                    final Community community = Community.from(communityParam);

                    mainHandler.post(() ->
                            sendNotification("SdkCommunityInfoReceivedNotification", community));
                } else {
                    // Code 400.0030 is reported as a group-not-found error and returns early, so
                    // it skips the app-update and token checks.
                    boolean hasError = false;
                    if (dic != null && dic.size() > 0) {
                        Map<String, Object> metaParam = StructContentUtil.getMap(dic, "meta");
                        String code = StructContentUtil.getString(metaParam, "code");
                        if (code != null) {
                            switch (code) {
                                case "400.0030":
                                    hasError = true;
                                    String message = StructContentUtil.getString(metaParam, "status");
                                    sendError("SdkCommunityInfoError",
                                            finalInterceptor,
                                            message,
                                            fCommunityId,
                                            "SdkGroupNotFoundErrorType");
                                    break;
                            }
                        }
                    }

                    if (hasError) return;

                    if (mandatoryAppUpdate(dic)) return;

                    // On this path, an error is sent only when the token check finds an
                    // unauthorized token; other failures stay silent.
                    unauthorizedAccess(dic, unauthorizedTokenDetected -> {
                        if (unauthorizedTokenDetected) {
                            sendError("SdkCommunityInfoError",
                                    response,
                                    finalInterceptor,
                                    fCommunityId,
                                    "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void createCommunity(Community community, List<IProfileObject> list) {
        final Community localCommunity = community;
        final List<IProfileObject> localList = list;

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("communities")
                .addPathSegment("create.json");

        List<Map<String, String>> usersAndContactsToAdd = new ArrayList<>();
        // Each member is sent as {"_id", "type"}, where any User becomes "user" and every other
        // profile object becomes "contact"; an empty list sends "[]".
        for (IProfileObject profileObject : localList) {
            ImmutableMap.Builder itemBuilder = new ImmutableMap.Builder();
            itemBuilder.put("_id", profileObject.getId());
            itemBuilder.put("type", (profileObject instanceof User ? "user" : "contact"));

            usersAndContactsToAdd.add(itemBuilder.build());
        }

        Call call = null;
        RetryInterceptor interceptor = null;
        // A new picture is uploaded only when it is an UpdatePicture with a non-empty local path;
        // any other case sends a plain form and leaves the picture untouched on the server.
        if (community.getPicture() == null ||
                community.getPicture() instanceof UpdatePicture == false ||
                Strings.isNullOrEmpty(community.getPicture().getUrlString())) {
            FormBody.Builder body = baseFormBodyWithToken();
            community.to(body);
            body.add("users_and_contacts_to_add", mGson.toJson(usersAndContactsToAdd));

            interceptor =
                    buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
            OkHttpClient client = baseBuilderClient(interceptor).build();

            Request request = new Request.Builder()
                    .url(urlBuilder.build())
                    .post(body.build())
                    .build();

            call = buildNewCall(client, request);
        } else {
            MultipartBody.Builder body = baseMultipartBodyWithToken();
            community.to(body);
            body.addFormDataPart("users_and_contacts_to_add", mGson.toJson(usersAndContactsToAdd));

            UpdatePicture updatePicture = (UpdatePicture) community.getPicture();
            // A crop edge length of -1 means no crop size was chosen, so the field is left out and
            // the server keeps its own default.
            if (updatePicture.getPictureCropEdgeLength() != -1) {
                body.addFormDataPart("picture_crop_edge_len",
                        String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
            }
            if (updatePicture.getPictureCropTopLeftPoint() != null) {
                // The top-left point is sent as whole numbers in brackets, for example (12.6,
                // 40.2) becomes "[13,40]"; Locale.US keeps the digits ASCII under every device
                // locale.
                body.addFormDataPart("picture_crop_top_left",
                        String.format(Locale.US, "[%.0f,%.0f]",
                                updatePicture.getPictureCropTopLeftPoint().x,
                                updatePicture.getPictureCropTopLeftPoint().y));
            }

            MediaType fileMedia = MediaType.parse("image/png");
            // For an UpdatePicture the URL string holds a local file path, and the file is
            // streamed as the multipart "picture" part with type image/png.
            File localCircularPictureFile = new File(updatePicture.getUrlString());
            body.addFormDataPart("picture", localCircularPictureFile.getName(),
                    RequestBody.create(fileMedia, localCircularPictureFile));

            interceptor =
                    buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroupWithPhoto);
            OkHttpClient client = baseBuilderClient(interceptor).build();

            Request request = new Request.Builder()
                    .url(urlBuilder.build())
                    .post(body.build())
                    .build();

            call = buildNewCall(client, request);
        }

        final RetryInterceptor finalInterceptor = interceptor;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCommunityCreateError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> dic = ApiProxy.jsonToMap(response.body().string());
                if (response.isSuccessful() == true) {
                    updateServerTime(dic, true);

                    Map<String, Object> responseParam = StructContentUtil.getMap(dic, "response");
                    Map<String, Object> communityParam = StructContentUtil.getMap(responseParam, "community");
                    final Community newCommunity = Community.from(communityParam);

                    mainHandler.post(() ->
                            getFacade().sendNotification("SdkCommunityCreated", newCommunity));
                } else {
                    // Known validation codes are reported with a specific error type, and hasError
                    // then stops the generic error below so the caller gets only one error
                    // notification.
                    boolean hasError = false;
                    if (dic != null && dic.size() > 0) {
                        Map<String, Object> metaParam = StructContentUtil.getMap(dic, "meta");
                        String code = StructContentUtil.getString(metaParam, "code");
                        if (code != null) {
                            switch (code) {
                                case "400.0001":
                                    Map<String, Object> extParam = StructContentUtil.getMap(dic, "extra");
                                    if (extParam != null && extParam.size() > 0) {
                                        Map<String, Object> argumentErrorsParam = StructContentUtil.getMap(extParam, "argument_errors");
                                        String name = StructContentUtil.getString(argumentErrorsParam, "name");
                                        String picture = StructContentUtil.getString(argumentErrorsParam, "picture");

                                        boolean hasArgumentsError = false;
                                        // Only the first argument error is reported: a bad name
                                        // wins over a bad picture, and invalid phone numbers are
                                        // checked only when neither is set.
                                        if (name != null && name.length() > 0) {
                                            hasArgumentsError = true;
                                            sendError("SdkCommunityCreateError",
                                                    finalInterceptor,
                                                    null,
                                                    name,
                                                    "SdkGroupNameIsNotValidErrorType");
                                        } else if (picture != null && picture.length() > 0) {
                                            hasArgumentsError = true;
                                            sendError("SdkCommunityCreateError",
                                                    finalInterceptor,
                                                    null,
                                                    picture,
                                                    "SdkGroupPictureIsTooLargeErrorType");
                                        }
                                        if (!hasArgumentsError) {
                                            if (!parseFailedToAddUsersInGroupResponse(dic, false).isEmpty()) {
                                                hasArgumentsError = true;
                                                sendError("SdkCommunityCreateError",
                                                        finalInterceptor,
                                                        null,
                                                        argumentErrorsParam,
                                                        "SdkCreateGroupInvalidPhoneNumbersErrorType");
                                            }
                                        }
                                        // If code 400.0001 has no argument error that is
                                        // recognised here, hasError stays false and the response
                                        // falls through to the app-update, generic error and token
                                        // checks.
                                        hasError = hasArgumentsError;
                                    }

                                    break;
                                // The status message from meta is passed along as the error text
                                // for the too-many-users and too-many-groups cases.
                                case "400.0003":
                                    hasError = true;

                                    String message1 = StructContentUtil.getString(metaParam, "status");
                                    sendError("SdkCommunityCreateError",
                                            finalInterceptor,
                                            message1,
                                            null,
                                            "SdkUpdateGroupTooManyUsersErrorType");
                                    break;
                                case "400.0005":
                                    hasError = true;

                                    String message2 = StructContentUtil.getString(metaParam, "status");
                                    sendError("SdkCommunityCreateError",
                                            finalInterceptor,
                                            message2,
                                            null,
                                            "SdkUserHasTooManyGroupsErrorType");
                                    break;
                                // Code 400.0013 counts as handled only when an "extra" block is
                                // present; without one it falls through to the generic handling.
                                case "400.0013":
                                    Map<String, Object> extParam2 = StructContentUtil.getMap(dic, "extra");
                                    if (extParam2 != null && extParam2.size() > 0) {
                                        hasError = true;
                                        Map<String, Object> argumentErrorsParam = StructContentUtil.getMap(extParam2, "argument_errors");
                                        sendError("SdkCommunityCreateError",
                                                finalInterceptor,
                                                null,
                                                argumentErrorsParam,
                                                "SdkCreateGroupInvalidPhoneNumbersErrorType");
                                    }

                                    break;
                            }
                        }
                    }

                    if (hasError) return;

                    if (mandatoryAppUpdate(dic)) return;

                    // Here the generic error is always sent before the token check, and an
                    // unauthorized token additionally notifies the session proxy.
                    sendError("SdkCommunityCreateError", finalInterceptor, response);

                    unauthorizedAccess(dic, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean unauthorizedTokenDetected) {
                            if (unauthorizedTokenDetected) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

}
