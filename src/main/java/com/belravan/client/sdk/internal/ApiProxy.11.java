package com.belravan.client.sdk.internal;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Strings.isNullOrEmpty;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.group.EditGroup;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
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

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private static ObjectMapper MAPPER = new ObjectMapper();
    Handler mainHandler = new Handler(Looper.getMainLooper());

    final CredentialsStore credentials;

    private Gson mGson;
    NetworkRetryModule networkRetryModule;

    interface AuthAccessCheckListener {

        void onAuthAccessCheckCompleted(boolean canNotify);
    }


    /**
     * Sends a group edit and reports the result to the listener on the main thread. A picture
     * upload switches the request to multipart, and each body type has its own retry policy. Group
     * name, id and the EditGroup type are checked before any request is built.
     */
    @Override
    public Call updateGroup(final Group group, final onGroupDetailsUpdatedListener listener) {
        checkArgument(!isNullOrEmpty(group.getName()), "wrong group.name");
        checkArgument(group instanceof EditGroup, "wrong class for group - should be " + EditGroup.class.getName());
        checkArgument(group.getGroupId() != null, "wrong group.id");
        final Call cl;
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment("update.json");

        RetryInterceptor retryInterceptor;
        final Picture picture = group.getPicture();
        // Multipart is used only for an UpdatePicture with a non-empty URL string. That string is
        // read as a local file path further down. Any other picture goes through the plain form
        // branch, so no picture data is sent.
        if (picture != null && group.getPicture() instanceof UpdatePicture && !isNullOrEmpty(group.getPicture().getUrlString())) {

            MultipartBody.Builder multiBodyBuild = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("x_token", credentials.getXToken());
            // Owners send the full user fields. Other members send the reduced set that
            // toParametersWithUsers builds for them.
            final boolean isAllUserField = group.userIsOwner(getLoggedInUser().getUserId());
            group.toParametersWithUsers(isAllUserField, multiBodyBuild, mGson);
            if (group.getSettings() != null && group.getSettings().containsKey(Group.SettingsType.GROUP_WIDE_SETTINGS)) {
                String widesettings_json = null;
                Map<String, Object> widesettings_map = (Map<String, Object>) group.getSettings().get(Group.SettingsType.GROUP_WIDE_SETTINGS);
                // An empty wide-settings map adds no field at all. This differs from user
                // settings, which always send at least "{}".
                if (widesettings_map.size() > 0) {
                    // a non-owner only sends the interstitial setting
                    if (!group.userIsOwner(getLoggedInUser().getUserId()) &&
                            widesettings_map.containsKey("call_interstitial_enabled")) {
                        // When the key is present, a non-owner's map is replaced by a new
                        // one-entry map. The caller's settings map is never changed.
                        Object valJsonObj = widesettings_map.get("call_interstitial_enabled");
                        widesettings_map = new HashMap<String, Object>();
                        widesettings_map.put("call_interstitial_enabled", valJsonObj);
                    }

                    try {
                        widesettings_json = MAPPER.writeValueAsString(widesettings_map);
                    } catch (Exception e) {
                        System.err.println("can't create string for widesettings map on update group request");
                        e.printStackTrace();
                    }

                    // If serialization failed, the wide-settings field is left out and the request
                    // still goes ahead.
                    if (widesettings_json != null) {
                        multiBodyBuild.addFormDataPart(Group.SettingsType.GROUP_WIDE_SETTINGS.toString(), widesettings_json);
                    }
                }
            }

            if (group.getSettings() != null && group.getSettings().containsKey(Group.SettingsType.GROUP_USER_SETTINGS)) {
                // Defaults to "{}", so the user-settings field is sent even when the map is empty
                // or fails to serialize.
                String usersettings_json = "{}";
                Map<String, Object> usersettings_map = (Map<String, Object>) group.getSettings().get(Group.SettingsType.GROUP_USER_SETTINGS);
                if (usersettings_map.size() > 0) {
                    try {
                        usersettings_json = MAPPER.writeValueAsString(usersettings_map);
                    } catch (Exception e) {
                        System.err.println("can't create string for usersettings map on update group request");
                        e.printStackTrace();
                    }
                }
                multiBodyBuild.addFormDataPart(Group.SettingsType.GROUP_USER_SETTINGS.toString(), usersettings_json);
            }


            final UpdatePicture updatePicture = (UpdatePicture) group.getPicture();
            // -1 means no crop edge was set, so the field is omitted.
            if (updatePicture.getPictureCropEdgeLength() != -1) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                multiBodyBuild.addFormDataPart("picture_crop_edge_len", String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
            }
            if (updatePicture.getPictureCropTopLeftPoint() != null)

            {
                // Sent as "[x,y]" with the fractions rounded away, e.g. (12.6, 40.2) becomes
                // "[13,40]".
                multiBodyBuild.addFormDataPart("picture_crop_top_left", String.format(Locale.US, "[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y));
            }
            // Every upload is labelled image/png, whatever the file's actual format.
            MediaType MEDIA_TYPE = MediaType.parse("image/png");
            File file = new File(updatePicture.getUrlString());
            multiBodyBuild.addFormDataPart("picture", file.getName(), RequestBody.create(MEDIA_TYPE, file));

            // The photo upload uses its own retry policy, separate from the one for plain edits.
            retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroupWithPhoto);
            OkHttpClient client = baseBuilderClient(retryInterceptor).build();
            cl = buildNewCall(client, new Request.Builder()
                    .url(urlBuilder.build())
                    .post(multiBodyBuild.build())
                    .build());

        } else {
            FormBody.Builder formBuilder = baseFormBodyWithToken();
            final boolean isAllUserField = group.userIsOwner(getLoggedInUser().getUserId());
            group.toParametersWithUsers(isAllUserField, formBuilder, mGson);

            if (group.getSettings() != null && group.getSettings().containsKey(Group.SettingsType.GROUP_WIDE_SETTINGS)) {
                String widesettings_json = null;
                Map<String, Object> widesettings_map = (Map<String, Object>) group.getSettings().get(Group.SettingsType.GROUP_WIDE_SETTINGS);
                if (widesettings_map.size() > 0) {
                    // a non-owner only sends the interstitial setting
                    if (!group.userIsOwner(getLoggedInUser().getUserId()) &&
                            widesettings_map.containsKey("call_interstitial_enabled")) {
                        Object valJsonObj = widesettings_map.get("call_interstitial_enabled");
                        widesettings_map = new HashMap<String, Object>();
                        widesettings_map.put("call_interstitial_enabled", valJsonObj);
                    }

                    try {
                        widesettings_json = MAPPER.writeValueAsString(widesettings_map);
                    } catch (Exception e) {
                        System.err.println("can't create string for widesettings map on update group request");
                        e.printStackTrace();
                    }

                    if (widesettings_json != null) {
                        formBuilder.add(Group.SettingsType.GROUP_WIDE_SETTINGS.toString(), widesettings_json);
                    }
                }
            }

            if (group.getSettings() != null && group.getSettings().containsKey(Group.SettingsType.GROUP_USER_SETTINGS)) {
                String usersettings_json = "{}";
                Map<String, Object> usersettings_map = (Map<String, Object>) group.getSettings().get(Group.SettingsType.GROUP_USER_SETTINGS);
                if (usersettings_map.size() > 0) {

                    try {
                        usersettings_json = MAPPER.writeValueAsString(usersettings_map);
                    } catch (Exception e) {
                        System.err.println("can't create string for user settings map on update group request");
                        e.printStackTrace();
                    }

                }
                formBuilder.add(Group.SettingsType.GROUP_USER_SETTINGS.toString(), usersettings_json);
            }


            retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
            OkHttpClient client = baseBuilderClient(retryInterceptor).build();
            cl = buildNewCall(client, new Request.Builder()
                    .url(urlBuilder.build())
                    .post(formBuilder.build())
                    .build());
        }

        // Callbacks run on an OkHttp thread. All listener calls and facade notifications are
        // posted to mainHandler.
        cl.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Every finished call is unregistered from the retry module first, on both the
                // failure and the response paths.
                networkRetryModule.unregisterRetryCall(call);
                final String message = e.getMessage();
                if (listener != null)
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGroupDetailsUpdated(null, createErrorMessage(message));
                        }
                    });
                // sendError runs on the network thread here, not through mainHandler.
                sendError("SdkUpdateGroupError", message);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once and parsed up front. Both the success branch and the error
                // branch need the parsed map.
                String responseStringData = response.body().string();
                // Here success means "the outcome has already been reported". A false value leads
                // to the generic error path after the response has been handled.
                boolean success = false;
                final Map<String, Object> responseMap = jsonToMap(responseStringData);

                if (response.isSuccessful()) {
                    success = true;
                    updateServerTimeAndSession(responseMap);
                    // A 2xx response without a parsable group is reported as group not found, not
                    // as success.
                    Group updatedGroup = parseGroup(responseMap);
                    if (updatedGroup != null) {
                        final SdkGroup sdkGroup = getSdkProxy().updateExistingSdkGroupWithUpdatedGroupInfo(updatedGroup);
                        // The caller gets the users the server could not add. The local SdkGroup
                        // is included only when one was found.
                        List<FailedToAddUserInfo> failedToAddedUsers = parseFailedToAddUsersInGroupResponse(responseMap, true);
                        final ImmutableMap.Builder<String, Object> resultBody = new ImmutableMap.Builder<>();
                        resultBody.put("failedToAddUsers", failedToAddedUsers);
                        if (sdkGroup != null) {
                            resultBody.put("group", sdkGroup);
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onGroupDetailsUpdated(resultBody.build(), null);
                                }
                                // build() is called a second time. The notification and the
                                // listener receive separate maps with the same entries.
                                getFacade().sendNotification("ApiGroupUpdateResult", resultBody.build());

                            }
                        });

                    } else {
                        if (listener != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onGroupDetailsUpdated(null, createErrorMessage("group not found"));
                                }
                            });
                        }
                        sendError("SdkUpdateGroupError", "group not found", null, "SdkGroupNotFoundErrorType");
                    }
                } else {
                    String status = null;
                    Map<String, Object> meta = null;
                    String code = null;
                    // meta and code stay null for an empty or unparsable body. That skips the
                    // switch and ends in the generic error.
                    if (responseMap != null && responseMap.size() > 0) {
                        meta = StructContentUtil.getMap(responseMap, "meta");
                        code = StructContentUtil.getString(meta, "code");
                    }
                    // status is read only when a code exists, because meta can be null otherwise.
                    if (code != null) {
                        status = StructContentUtil.getString(meta, "status");
                    }


                    if (code != null) {
                        // Each known code sends its own typed error and sets success so the
                        // generic error is not sent as well. Unknown codes fall through to the
                        // generic path.
                        switch (code) {
                            case "401.0011":
                                success = true;
                                sendError("SdkUpdateGroupError", retryInterceptor, status, null, "SdkUpdateGroupIsUnauthorizedErrorType");
                                break;
                            case "400.0003":
                                success = true;
                                sendError("SdkUpdateGroupError", retryInterceptor, status, null, "SdkUpdateGroupTooManyUsersErrorType");
                                break;
                            case "400.0014":
                                success = true;
                                sendError("SdkUpdateGroupError", retryInterceptor, status, null, "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType");
                                break;
                            case "400.0015":
                                success = true;
                                sendError("SdkUpdateGroupError", retryInterceptor, status, null, "SdkGroupNotFoundErrorType");
                                break;
                            case "400.0016":
                                success = true;
                                sendError("SdkUpdateGroupError", retryInterceptor, status, null, "SdkUserRemovedFromThisGroupErrorType");
                                break;
                            // An invalid-phone-numbers error is reported only when the body
                            // carries "extra". Otherwise it drops back to the generic error.
                            case "400.0013": {
                                success = true;
                                Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                                if (extraMap != null && extraMap.size() > 0) {
                                    Map<String, Object> argumentErrors = StructContentUtil.getMap(extraMap, "argument_errors");
                                    sendError("SdkUpdateGroupError", retryInterceptor, null, argumentErrors, "SdkUpdateGroupInvalidPhoneNumbersErrorType");
                                } else {
                                    success = false;
                                }
                                break;
                            }
                            // A name error takes precedence over a picture error. If neither is
                            // present, or "extra" is missing, the generic error is used.
                            case "400.0001": {
                                success = true;
                                Map<String, Object> extraMap = StructContentUtil.getMap(responseMap, "extra");
                                if (extraMap != null && extraMap.size() > 0) {
                                    Map<String, Object> argumentErrors = StructContentUtil.getMap(extraMap, "argument_errors");
                                    String error_name = StructContentUtil.getString(argumentErrors, "name");
                                    String error_picture = StructContentUtil.getString(argumentErrors, "picture");
                                    if (error_name != null && error_name.length() > 0) {
                                        sendError("SdkUpdateGroupError", retryInterceptor, null, error_name, "SdkGroupNameIsNotValidErrorType");
                                    } else if (error_picture != null && error_picture.length() > 0) {
                                        sendError("SdkUpdateGroupError", retryInterceptor, null, error_picture, "SdkGroupPictureIsTooLargeErrorType");
                                    } else {
                                        success = false;
                                    }
                                } else {
                                    success = false;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // For any non-2xx response the listener gets only "error", even when a typed
                    // error was sent above.
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onGroupDetailsUpdated(null, createErrorMessage("error"));
                            }
                        });
                    }
                }
                if (!success) {
                    // A required app update ends handling here. No generic error or session check
                    // follows.
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }
                    sendError("SdkUpdateGroupError", retryInterceptor, response);
                    // The session proxy is told only when the unauthorized check says the failure
                    // may be reported.
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean canNotify) {
                            if (canNotify) {
                                {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        }
                    });
                }
            }
        });
        return cl;
    }


    /**
     * Leaves the group. The identifier must be non-empty.
     */
    @Override
    public void leaveGroup(GroupId groupId) {
        checkArgument(!isNullOrEmpty(groupId.getIdentifier()), "group.id");
        leaveOrDeleteGroup(groupId, true);
    }

    /**
     * Deletes the group. The identifier must be non-empty.
     */
    @Override
    public void deleteGroup(GroupId groupId) {
        checkArgument(!isNullOrEmpty(groupId.getIdentifier()), "group.id");
        leaveOrDeleteGroup(groupId, false);
    }

    /**
     * Leave and delete share one endpoint pattern and one handler. The leave flag picks the path,
     * the notification name and which error codes get a typed error.
     */
    private void leaveOrDeleteGroup(final GroupId groupId, final boolean leave) {

        // Both actions reuse the UpdateGroup retry policy.
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment(leave ? "leave_group.json" : "delete.json");


        // Unlike updateGroup, this request also carries the session id.
        FormBody.Builder formBuilder = baseFormBodyWithTokenAndSessionId();

        formBuilder.add("group_id", groupId.getIdentifier());

        final FormBody formBody = formBuilder.build();

        Call call = buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(formBody)
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                networkRetryModule.unregisterRetryCall(call);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                networkRetryModule.unregisterRetryCall(call);

                String responseStringData = response.body().string();
                final Map<String, Object> responseMap = jsonToMap(responseStringData);

                if (response.isSuccessful()) {
                    // On a 2xx the body is not inspected. The groupId is sent back as the
                    // notification payload.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification(leave ? "ApiGroupLeaveResult" : "ApiGroupDeleteResult", groupId);
                        }
                    });
                } else {
                    boolean success = false;
                    String status = null;
                    Map<String, Object> meta;
                    String code;
                    // Empty, unparsable or code-less responses all go to the generic error.
                    if (responseMap == null || responseMap.size() == 0) {
                        success = false;
                    } else {
                        meta = StructContentUtil.getMap(responseMap, "meta");
                        code = StructContentUtil.getString(meta, "code");
                        if (code == null) {
                            success = false;
                        } else {
                            status = StructContentUtil.getString(meta, "status");

                            switch (code) {
                                // Unauthorized and live-remove codes get typed errors only for
                                // delete. For a leave they fall through to the generic error.
                                case "401.0011":
                                    if (!leave) {
                                        success = true;
                                        sendError("SdkDeleteGroupError", retryInterceptor, status, null, "SdkUpdateGroupIsUnauthorizedErrorType");
                                    }
                                    break;
                                case "400.0014":
                                    if (!leave) {
                                        success = true;
                                        sendError("SdkDeleteGroupError", retryInterceptor, status, null, "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType");
                                    }
                                    break;
                                // Group not found is reported with a type for both leave and
                                // delete.
                                case "400.0015":
                                    success = true;

                                    sendError(leave ? "SdkLeaveGroupError" : "SdkDeleteGroupError", retryInterceptor, status, null, "SdkGroupNotFoundErrorType");

                                    break;

                                // Only a leave maps this code to the owner-can't-leave error. For
                                // a delete it is generic.
                                case "400.0011":
                                    if (leave) {
                                        success = true;
                                        sendError("SdkLeaveGroupError", retryInterceptor, status, null, "SdkOwnerCantLeaveGroupErrorType");
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    if (!success) {
                        // A required app update suppresses the generic error and the session
                        // notification.
                        if (mandatoryAppUpdate(responseMap)) {
                            return;
                        }
                        sendError(leave ? "SdkLeaveGroupError" : "SdkDeleteGroupError", retryInterceptor, response);
                        unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean canNotify) {
                                if (canNotify) {
                                    {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });


    }

}
