package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListCommunityUsersResult;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.NetworkReviewer;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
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

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications,
        SdkExternalNotifications {
    Handler mainHandler = new Handler(Looper.getMainLooper());

    final CredentialsStore credentials;

    NetworkRetryModule networkRetryModule;

    private Gson mGson;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean result);
    }

    @Override
    public void updateCommunity(final Community community,
                                List<IProfileObject> newMembers, List<IProfileObject> removedMembers,
                                List<CommunityInvitation> invitationsToRemove) {

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("communities").addPathSegment("update.json");

        List<Map<String, Object>> users_and_contacts_to_add = new ArrayList<>();
        Map<String, Object> map;
        if (newMembers != null) {
            for (IProfileObject profile : newMembers) {
                ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<String, Object>();
                builder.put("_id", profile.getId());
                // Only User instances are sent as "user"; every other profile type is sent as
                // "contact", so a new IProfileObject type would go out as a contact.
                builder.put("type", profile instanceof User ? "user" : "contact");
                map = builder.build();
                users_and_contacts_to_add.add(map);
            }
        }

        List<String> member_ids_to_remove = new ArrayList<String>();
        if (removedMembers != null && !removedMembers.isEmpty()) {
            // Lists.transform returns a lazy view, so getId runs again each time the list is read;
            // here it is read once, when Gson serialises it.
            member_ids_to_remove = Lists.transform(removedMembers, IProfileObject::getId);
        }

        List<String> invite_ids_to_remove = new ArrayList<String>();
        if (invitationsToRemove != null && !invitationsToRemove.isEmpty()) {
            // Same lazy view as for removed members; it is read once, by Gson, when the form part
            // is added.
            invite_ids_to_remove = Lists.transform(invitationsToRemove, invitation -> invitation.getIdentifier());
        }

        Request request;
        RetryInterceptor interceptor;
        Call newCall;

        // The multipart branch is taken only when the picture is an UpdatePicture with a non-empty
        // path; any other picture, including one already on the server, goes through the plain
        // form branch below.
        if (community.getPicture() != null && community.getPicture() instanceof UpdatePicture
                && !Strings.isNullOrEmpty(community.getPicture().getUrlString())) {
            // A new picture is uploaded, so the request goes out as a multipart form
            MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("x_token", credentials.getXToken());
            formBuilder.addFormDataPart("community_id", community.getIdentifier());
            community.to(formBuilder);
            formBuilder.addFormDataPart("users_and_contacts_to_add", mGson.toJson(users_and_contacts_to_add));
            formBuilder.addFormDataPart("member_ids_to_remove", mGson.toJson(member_ids_to_remove));
            formBuilder.addFormDataPart("invite_ids_to_remove", mGson.toJson(invite_ids_to_remove));

            UpdatePicture updatePicture = (UpdatePicture)community.getPicture();
            // -1 means no crop edge was set, so the field is left out and the server gets no crop
            // length.
            if(updatePicture.getPictureCropEdgeLength() != -1) {
                // Locale.US keeps the digits ASCII whatever the device locale, so the server can
                // parse the number.
                formBuilder.addFormDataPart("picture_crop_edge_len", String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
            }
            if(updatePicture.getPictureCropTopLeftPoint() != null) {
                // Coordinates are rounded to whole numbers and sent as a JSON-style pair, e.g.
                // (12.6, 40.2) is sent as "[13,40]".
                formBuilder.addFormDataPart("picture_crop_top_left", String.format(Locale.US, "[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y));
            }

            MediaType MEDIA_TYPE = MediaType.parse("image/png");
            // The URL string of an UpdatePicture is treated as a local file path; the file is read
            // when the request body is written, not here.
            File pictureFile = new File(updatePicture.getUrlString());

            // The part is always labelled image/png, whatever the real format of the file.
            formBuilder.addFormDataPart("picture", pictureFile.getName(), RequestBody.create(MEDIA_TYPE, pictureFile));

            interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroupWithPhoto);

            OkHttpClient client = baseBuilderClient(interceptor)
                    .build();

            request = new Request.Builder()
                    .url(urlBuilder.build())
                    .post(formBuilder.build())
                    .build();

            newCall = buildNewCall(client, request);
        }
        else {
            FormBody.Builder formBuilder = baseFormBodyWithToken();

            formBuilder.add("community_id", community.getIdentifier());
            community.to(formBuilder);
            formBuilder.add("users_and_contacts_to_add", mGson.toJson(users_and_contacts_to_add));
            formBuilder.add("member_ids_to_remove", mGson.toJson(member_ids_to_remove));
            formBuilder.add("invite_ids_to_remove", mGson.toJson(invite_ids_to_remove));

            interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);

            OkHttpClient client = baseBuilderClient(interceptor)
                    .build();

            request = new Request.Builder()
                    .url(urlBuilder.build())
                    .post(formBuilder.build())
                    .build();

            newCall = buildNewCall(client, request);
        }

        // The interceptor is copied into an effectively final local so the callback below can pass
        // it to sendError.
        RetryInterceptor self = interceptor;
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every outcome unregisters the call first, so the retry module stops tracking it
                // before any notification is sent.
                networkRetryModule.unregisterRetryCall(call);
                e.getMessage();
                sendError("SdkCommunityUpdateError", e.getMessage(), community.getIdentifier(), "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                boolean handled = false;
                // The body is read once here; the same map is used for both the success and the
                // error paths.
                Map<String, Object> responseMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    // Server time is taken from the outer envelope before responseMap is narrowed
                    // to its "response" object.
                    updateServerTime(responseMap, true);

                    responseMap = StructContentUtil.getMap(responseMap, "response");
                    Map<String, Object> communityMap = StructContentUtil.getMap(responseMap, "community");

                    Community community = Community.from(communityMap);
                    // Listeners get the update on the main thread, because OkHttp runs this
                    // callback on a background thread.
                    mainHandler.post(() -> getFacade().sendNotification("SdkCommunityUpdated", community));
                }
                else {
                    // Error codes are read from meta.code; a known code sets handled, which
                    // suppresses the generic error below.
                    if(responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> metaMap =StructContentUtil.getMap(responseMap, "meta");
                        String errorCode = StructContentUtil.getString(metaMap, "code");
                        if(errorCode != null) {
                            String errorMessage = StructContentUtil.getString(metaMap, "status");
                            switch (errorCode) {
                                case "400.0001": {
                                    Map<String, Object> extra;
                                    extra = StructContentUtil.getMap(responseMap, "extra");
                                    if(extra != null && extra.size() > 0) {
                                        Map<String, Object> arguments = StructContentUtil.getMap(extra, "argument_errors");
                                        String nameError = StructContentUtil.getString(arguments, "name");
                                        String pictureError = StructContentUtil.getString(arguments, "picture");

                                        // A name error wins over a picture error: break leaves the
                                        // switch so only one typed error is sent.
                                        if(nameError != null && nameError.length() > 0) {
                                            sendError("SdkCommunityUpdateError", self, null, community.getIdentifier(), "SdkGroupNameIsNotValidErrorType");
                                            handled = true;
                                            break;
                                        }

                                        if(pictureError != null && pictureError.length() > 0) {
                                            sendError("SdkCommunityUpdateError", self, null, community.getIdentifier(), "SdkGroupPictureIsTooLargeErrorType");
                                            handled = true;
                                        }
                                    }
                                    // If extra or its argument errors are missing, handled stays
                                    // false and the generic error is sent instead.
                                    break;
                                }
                                case "400.0003": {
                                    sendError("SdkCommunityUpdateError", self, errorMessage, community.getIdentifier(), "SdkUpdateGroupTooManyUsersErrorType");
                                    handled = true;
                                    break;
                                }
                                case "400.0016": {
                                    sendError("SdkCommunityUpdateError", self, errorMessage, community.getIdentifier(), "SdkUserRemovedFromThisGroupErrorType");
                                    handled = true;
                                    break;
                                }
                                case "401.0011": {
                                    sendError("SdkCommunityUpdateError", self, errorMessage, community.getIdentifier(), "SdkUpdateGroupIsUnauthorizedErrorType");
                                    handled = true;
                                    break;
                                }
                                case "400.0013": {
                                    Map<String, Object> extra;
                                    extra = StructContentUtil.getMap(responseMap, "extra");
                                    if(extra != null && extra.size() > 0) {
                                        Map<String, Object> arguments = StructContentUtil.getMap(extra, "argument_errors");
                                        // The argument errors map is passed on so the caller can
                                        // show which phone numbers were rejected.
                                        sendError("SdkCommunityUpdateError", self, community.getIdentifier(), arguments, "SdkUpdateGroupInvalidPhoneNumbersErrorType");
                                        handled = true;
                                    }
                                    break;
                                }
                                case "400.0014": {
                                    sendError("SdkCommunityUpdateError", self, errorMessage, community.getIdentifier(), "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType");
                                    handled = true;
                                    break;
                                }
                                case "400.0015": {
                                    sendError("SdkCommunityUpdateError", self, errorMessage, community.getIdentifier(), "SdkGroupNotFoundErrorType");
                                    handled = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A mandatory-update response stops all further handling, so no error is
                    // reported for it.
                    if(!handled) {
                        if (mandatoryAppUpdate(responseMap)) {
                            return;
                        }

                        // send back an error when updating the group
                        sendError("SdkCommunityUpdateError", response, community.getIdentifier(), "SdkGeneralErrorType");

                        unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result) {
                                if (result) {
                                    // Only when the failure is judged to be an authorisation
                                    // problem is the session told to notify.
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
    public Call listUserCommunities(String userId, boolean adminOnly, int requestedLimit, String cursor) {
        // The page size comes from the configuration proxy on every call, so a changed setting
        // applies to the next request.
        int userListAndSearchPageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();
        // The caller's limit wins only for a first page (no cursor), when it is not the
        // no-full-refresh marker and exceeds the configured page size; e.g. page size 20,
        // requested 50, no cursor gives 50, but the same request with a cursor gives 20, so
        // follow-up pages always use the configured size.
        int fixedLimit = requestedLimit != ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE && requestedLimit > userListAndSearchPageSize && Strings.isNullOrEmpty(cursor) == true ? requestedLimit : userListAndSearchPageSize;

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump))
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("communities").addPathSegment("user_community_list2.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        formBuilder.add("limit", String.format(Locale.US, "%d", fixedLimit));
        formBuilder.add("user_id", userId);
        if(adminOnly) {
            formBuilder.add("is_admin", "1");
        }

        if(Strings.isNullOrEmpty(cursor) == false) {
            formBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_USER_COMMUNITIES;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        // The extra true argument marks these list calls differently from the update call, which
        // uses the two-argument form.
        Call newCall = buildNewCall(client, request, true);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call is not reported as a failure, so replacing a search does not
                // show an error for the old one.
                if(call.isCanceled() == false) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    responseMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    // A missing results list is treated as an empty page, so the search module
                    // always gets a result.
                    resultsList = resultsList != null ? resultsList : ImmutableList.of();

                    Map<String, Object> extra = StructContentUtil.getMap(responseMap, "extra");
                    String next_cursor = null;
                    if(extra != null && extra.size() > 0) {
                        // next_cursor stays null when the server sends no extra object; a null
                        // cursor means there is no further page.
                        next_cursor = StructContentUtil.getString(extra, "cursor");
                    }

                    // A request that carried a cursor is a follow-up page; its items add to the
                    // earlier ones rather than replace them.
                    boolean paginated = Strings.isNullOrEmpty(cursor) == false;

                    ListItemsPaginatedResult result = new ListItemsPaginatedResult();
                    // The lazy transformed view is copied into an ArrayList so Community.from runs
                    // once per item and the result can be changed.
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, Community::from)));
                    result.setPaginated(paginated);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, next_cursor);
                }
                else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    // Non-auth errors other than mandatory update are dropped silently here; the
                    // search module hears of a failure only when the check reports an
                    // authorisation problem.
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result) {
                            if (result) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, userId);
                            }
                        }
                    });
                }
            }
        });

        return newCall;
    }

    @Override
    public Call listVendorCommunities(String vendorId, String cursor) {
        int userListAndSearchPageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump))
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("communities").addPathSegment("vendor_community_list.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        // If the token form builder is null, limit and vendor_id are skipped but the cursor line
        // below still uses the builder.
        if (formBuilder != null) {
            formBuilder.add("limit", String.format(Locale.US, "%d", userListAndSearchPageSize));
            formBuilder.add("vendor_id", vendorId);
        }

        if(Strings.isNullOrEmpty(cursor) == false) {
            formBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_VENDOR_COMMUNITIES;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call newCall = buildNewCall(client, request, true);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if(call.isCanceled() == false) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    responseMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    resultsList = resultsList != null ? resultsList : ImmutableList.of();

                    Map<String, Object> extra = StructContentUtil.getMap(responseMap, "extra");
                    String next_cursor = null;
                    if(extra != null && extra.size() > 0) {
                        next_cursor = StructContentUtil.getString(extra, "cursor");
                    }

                    boolean paginated = Strings.isNullOrEmpty(cursor) == false;

                    ListItemsPaginatedResult result = new ListItemsPaginatedResult();
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, Community::from)));
                    result.setPaginated(paginated);

                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, next_cursor);
                }
                else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result) {
                            if (result) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, vendorId);
                            }
                        }
                    });
                }
            }
        });

        return newCall;
    }

    @Override
    public Call listCommunityUsers(String communityId, String cursor) {
        int userListAndSearchPageSize = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).getUserListAndSearchPageSize();

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump))
                .build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("communities").addPathSegment("community_user_list.json");

        FormBody.Builder formBuilder = baseFormBodyWithToken();
        formBuilder.add("limit", String.format(Locale.US, "%d", userListAndSearchPageSize));
        formBuilder.add("community_id", communityId);

        if(Strings.isNullOrEmpty(cursor) == false) {
            formBuilder.add("cursor", cursor);
        }

        final SearchModule.SearchType searchType = SearchModule.SearchType.LIST_COMMUNITY_USERS;

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();

        Call newCall = buildNewCall(client, request, true);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if(call.isCanceled() == false) {
                    getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    responseMap = StructContentUtil.getMap(responseMap, "response");
                    List<Map<String, Object>> resultsList = StructContentUtil.getListOfMaps(responseMap, "results");
                    resultsList = resultsList != null ? resultsList : ImmutableList.of();

                    Map<String, Object> extra = StructContentUtil.getMap(responseMap, "extra");
                    String next_cursor = null;
                    boolean notAMember = false;
                    if(extra != null && extra.size() > 0) {
                        next_cursor = StructContentUtil.getString(extra, "cursor");
                        // not_a_member is read only when extra is present; otherwise it stays
                        // false.
                        notAMember = StructContentUtil.getBool(extra, "not_a_member");
                    }

                    boolean paginated = Strings.isNullOrEmpty(cursor) == false;

                    ListCommunityUsersResult result = new ListCommunityUsersResult();
                    // Community users are parsed as NetworkReviewer objects, not as Community
                    // objects like the other lists.
                    result.setItems(new ArrayList<>(Lists.transform(resultsList, NetworkReviewer::from)));
                    result.setPaginated(paginated);
                    result.setCommunityId(communityId);
                    // total is read from extra even when extra is null, so getInt decides the
                    // value for a missing extra.
                    result.setTotal(StructContentUtil.getInt(extra, "total"));
                    result.setNotAMember(notAMember);
                    getSdkProxy().searchModuleByType(searchType).receivedSearchResult(result, cursor, next_cursor);
                }
                else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result) {
                            if (result) {
                                getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor, communityId);
                            }
                        }
                    });
                }
            }
        });

        return newCall;
    }

}
