package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.ListGroupItemsResult;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

/**
 * Proxy for the group REST endpoints. Each method builds an OkHttp call, enqueues it, and reports
 * the outcome as a facade notification or a listener callback. Results that reach UI code are
 * re-posted to the main looper, because OkHttp invokes Callback methods on its own background
 * threads.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    final CredentialsStore credentials;
    private static ObjectMapper MAPPER = new ObjectMapper();
    NetworkRetryModule networkRetryModule;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread created
     * this proxy.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the result of unauthorizedAccess. When isAuthEnable is true, the caller still has
     * to report its own error.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthEnable);
    }


    /**
     * Requests one window of the user's groups. limit is the number of pages times the configured
     * page size. For example, 3 pages of 20 gives limit=60. A negative skip is sent as 0. Returns
     * the enqueued Call so the caller can cancel it.
     */
    @Override
    public Call listGroups(final GroupsListLoadInfo loadInfo, final Group.Filter filter) {


        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

        // Integer multiply with no bounds check. A zero page count or page size sends limit=0.
        int limit = loadInfo.getLoadPagesNumber() * configurationsProxy.getGroupListPageSize();
        int skipGroupsNumber = loadInfo.getSkipGroupsNumber();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        // Locale.US keeps the digits ASCII on devices whose default locale uses other numerals.
        // include_states=0 makes the server omit per-user states. Each user is instead given a
        // default state below.
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("groups.json")
                .addQueryParameter("limit", String.format(Locale.US, "%d", limit))
                .addQueryParameter("skip", String.format(Locale.US, "%d", (skipGroupsNumber < 0 ? 0 : skipGroupsNumber)))
                .addQueryParameter("include_states", "0");
        // NOT_DEFINED and null both mean no filter parameter is sent.
        if (filter != null && filter != Group.Filter.NOT_DEFINED) {
            urlBuilder.addQueryParameter("filter", filter.toString());
        }
        // The token and session go into the query string because this is a GET with no body.
        addTokenAndSession(urlBuilder);

        Request request = new Request.Builder().url(urlBuilder.build()).build();
        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is unregistered from the retry module before anything else, on both the
                // failure and the response paths. This runs even if parsing later throws.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkGroupItemsListError",e.getMessage(), filter, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException
            {
                networkRetryModule.unregisterRetryCall(call);
                // body().string() reads the whole body and can be consumed only once. Every later
                // branch uses responseBody or the parsed map.
                String responseBody = response.body().string();

                    final Map<String, Object> jsonResponse = jsonToMap(responseBody);

                    // parse response
                    if (response.isSuccessful()) {
                        // Server time and session are refreshed only on success.
                        updateServerTimeAndSession(jsonResponse);

                        Map<String, Object> responseMap = StructContentUtil.getMap(jsonResponse, "response");
                        List<Map<String, Object>> groups = StructContentUtil.getListOfMaps(responseMap, "groups");

                        final List<SdkGroup> sdkGroups = new ArrayList<>();

                        final ListGroupItemsResult listGroupItemsResult = new ListGroupItemsResult();

                        // Every group gets an empty online list and a default state for each
                        // member. Consumers therefore never see null for either, even though no
                        // states were requested.
                        for (Map<String, Object> map : groups)
                        {
                            SdkGroup sdkGroup = new SdkGroup();
                            Group g = Group.from(map);
                            sdkGroup.setGroup(g);
                            sdkGroup.setOnlineUserIds(new ArrayList<UserId>());

                            Map<UserId, GroupUserState> groupMap = new HashMap<>();
                            GroupUserState groupUserState;
                            for (User user : g.getUsers())
                            {
                                groupUserState =GroupUserState.defaultUserState(user.getUserId());
                                groupMap.put(user.getUserId(), groupUserState);
                            }
                            sdkGroup.setUsersStates(groupMap);
                            sdkGroups.add(sdkGroup);
                        }


                        listGroupItemsResult.setItems(sdkGroups);
                        // The result counts as paginated only when skip is positive. A negative or
                        // zero skip is treated as the first page.
                        listGroupItemsResult.setPaginated(loadInfo.getSkipGroupsNumber()>0);
                        // The filter is passed back so the receiver can match the result to its
                        // request, including null or NOT_DEFINED.
                        listGroupItemsResult.setFilter(filter);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getFacade().sendNotification("SdkGroupItemsListReceived", listGroupItemsResult);
                            }
                        });
                    } else {
                        // A mandatory app update stops all further error reporting for this
                        // response. The braced block that follows is unconditional and is reached
                        // only when no update is required.
                        if (mandatoryAppUpdate(jsonResponse))
                            return;
                            {
                            // The list error is sent only when the auth check reports
                            // isAuthEnable. Otherwise the auth handling owns the outcome.
                            unauthorizedAccess(jsonResponse, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean isAuthEnable) {
                                    if (isAuthEnable) {
                                        sendError("SdkGroupItemsListError", response, retryInterceptor, filter, "SdkGeneralErrorType");
                                    }
                                }
                            });
                        }
                    }

            }

        });

        return call;
    }

    /**
     * Creates a group. The name must be non-empty, or IllegalArgumentException is thrown before
     * any request is built. With a local picture file the body is multipart; otherwise it is a
     * url-encoded form. Both bodies carry the same user, contact and settings fields.
     */
    @Override
    public void createGroup(Group group) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(group.getName()), "group.name");

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment("create.json");

        // Builds a JSON-style array of quoted ids. For example, ids a and b give ["a","b"], and no
        // users give [].
        String user_ids;
        {
            // Lists.transform returns a lazy view, so apply runs again whenever the list is read.
            // Joiner reads it only once here.
            List<UserId> listOfUserIds = Lists.transform(group.getUsers(), new Function<User, UserId>() {
                @Override
                public UserId apply(User user) {
                    return user.getUserId();
                }
            });
            List<String> listQuotStringIds = Lists.transform(listOfUserIds, UserId.TO_DOUBLE_QUOTES_IDENTIFIER);
            String commaStringValues = Joiner.on(',').join(listQuotStringIds);
            user_ids = String.format(Locale.US,"[%s]", commaStringValues);
        }

        String contact_ids;
        {
            List<String> listOfStringIds = Lists.transform(group.getContacts(), contact -> contact.getContactId());
            List<String> listQuotStringIds = Lists.transform(listOfStringIds, SdkUtils.TO_DOUBLE_QUOTES);
            String commaStringValues = Joiner.on(',').join(listQuotStringIds);
            contact_ids = String.format(Locale.US,"[%s]", commaStringValues);
        }

        Call call;
        // Both settings fields default to an empty JSON object. A settings key that is present
        // with an empty map, or one that fails to serialize, is still sent as {}.
        String widesetting = "{}";
        String usersettings = "{}";

        RetryInterceptor interceptor;
        // The multipart path is taken only for an UpdatePicture with a non-empty path. Any other
        // picture type goes through the form path, and no file is uploaded.
        if (group.getPicture() != null
                && group.getPicture() instanceof UpdatePicture
                && !Strings.isNullOrEmpty(group.getPicture().getUrlString())) {
            MultipartBody.Builder multipartBody = baseMultipartBodyWithTokenAndSessionId();
            group.to(multipartBody);

            multipartBody.addFormDataPart("user_ids", user_ids);
            multipartBody.addFormDataPart("contact_ids", contact_ids);
            if (group.getSettings() != null) {
                if (group.getSettings().containsKey(Group.SettingsType.GROUP_WIDE_SETTINGS)) {
                    Object oValue = group.getSettings().get(Group.SettingsType.GROUP_WIDE_SETTINGS);
                    // This unchecked cast assumes the settings values are String-keyed maps. A
                    // value of another type throws ClassCastException here, before the call is
                    // enqueued.
                    Map<String, Object> widesettingMap = (Map<String, Object>) oValue;
                    if(widesettingMap.size()>0) {
                        try {
                            // A serialization failure is only logged, and the request still goes
                            // out with {}.
                            widesetting = MAPPER.writeValueAsString(widesettingMap);
                        } catch (Exception e) {
                            System.err.println("can't create string for widesettings Map on create group request");
                            e.printStackTrace();
                        }
                    }
                    multipartBody.addFormDataPart(Group.SettingsType.GROUP_WIDE_SETTINGS.toString(), widesetting);
                }
                if (group.getSettings().containsKey(Group.SettingsType.GROUP_USER_SETTINGS)) {
                    Object oValue = group.getSettings().get(Group.SettingsType.GROUP_USER_SETTINGS);
                    Map<String, Object> usersettingsMap = (Map<String, Object>) oValue;
                    if(usersettingsMap.size()>0) {
                        try {
                            usersettings = MAPPER.writeValueAsString(usersettingsMap);
                        } catch (Exception e) {
                            System.err.println("can't create string for usersettings Map on create group request");
                            e.printStackTrace();
                        }
                    }
                    multipartBody.addFormDataPart(Group.SettingsType.GROUP_USER_SETTINGS.toString(), usersettings);
                }
            }

            UpdatePicture updatePicture = (UpdatePicture) group.getPicture();
            // -1 means no crop edge was set, so the field is omitted.
            if (updatePicture.getPictureCropEdgeLength() != -1) {
                String value = String.format(Locale.US,"%d", updatePicture.getPictureCropEdgeLength());
                multipartBody.addFormDataPart("picture_crop_edge_len", value);
            }
            if (updatePicture.getPictureCropTopLeftPoint() != null) {
                // The crop corner is rounded to whole numbers with %.0f. For example, (12.6, 3.2)
                // gives [13,3].
                String value = String.format(Locale.US,"[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y);
                multipartBody.addFormDataPart("picture_crop_top_left", value);
            }

            MediaType IMAGE = MediaType.parse("image/png");
            // The picture's URL string is used as a local file path. The upload is always labelled
            // image/png, whatever the file holds.
            File file = new File(updatePicture.getUrlString());
            multipartBody.addFormDataPart("picture", file.getName(), RequestBody.create(IMAGE, file));

            // The photo upload has its own retry policy, separate from the plain create.
            interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroupWithPhoto);
            OkHttpClient httpClient = baseBuilderClient(interceptor).build();
            Request request = new Request.Builder().url(urlBuilder.build()).post(multipartBody.build()).build();
            call = buildNewCall(httpClient, request);
        } else {
            FormBody.Builder formBuilder = baseFormBodyWithTokenAndSessionId();
            group.to(formBuilder);

            formBuilder.add("user_ids", user_ids);
            formBuilder.add("contact_ids", contact_ids);
            if (group.getSettings() != null) {
                if (group.getSettings().containsKey(Group.SettingsType.GROUP_WIDE_SETTINGS)) {
                    Object oValue = group.getSettings().get(Group.SettingsType.GROUP_WIDE_SETTINGS);
                    Map<String, Object> widesettingMap = (Map<String, Object>) oValue;
                    if(widesettingMap.size()>0) {
                        try {
                            widesetting = MAPPER.writeValueAsString(widesettingMap);
                        } catch (Exception e) {
                            System.err.println("can't create string for widesettings Map on create group request");
                            e.printStackTrace();
                        }
                    }
                    formBuilder.add( Group.SettingsType.GROUP_WIDE_SETTINGS.toString(), widesetting);
                }
                if (group.getSettings().containsKey(Group.SettingsType.GROUP_USER_SETTINGS)) {
                    Object oValue = group.getSettings().get(Group.SettingsType.GROUP_USER_SETTINGS);
                    Map<String, Object> usersettingsMap = (Map<String, Object>) oValue;
                    if(usersettingsMap.size()>0) {
                        try {
                            usersettings = MAPPER.writeValueAsString(usersettingsMap);
                        } catch (Exception e) {
                            System.err.println("can't create string for usersettings Map on create group request");
                            e.printStackTrace();
                        }
                    }
                    formBuilder.add( Group.SettingsType.GROUP_USER_SETTINGS.toString(), usersettings);
                }
            }


            interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
            OkHttpClient httpClient = baseBuilderClient(interceptor).build();
            Request request = new Request.Builder().url(urlBuilder.build()).post(formBuilder.build()).build();
            call = buildNewCall(httpClient, request);
        }

        // A final copy of the interceptor, so the anonymous callback can pass it to sendError.
        final RetryInterceptor r = interceptor;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkCreateGroupError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseBody = response.body().string();
                Map<String, Object> params = jsonToMap(responseBody);

                if (response.isSuccessful()) {
                    updateServerTimeAndSession(params);
                    final Group g = parseGroup(params);
                    final SdkGroup sdkg = new SdkGroup(g);

                    // true marks a successful create. The error branch below calls the same parser
                    // with false.
                    List<?> failedToAdd = parseFailedToAddUsersInGroupResponse(params, true);


                    // ImmutableMap rejects null values. Both failedToAdd and sdkg must therefore
                    // be non-null here, or the builder throws.
                    final Map<String, Object> body = new ImmutableMap.Builder<String, Object>()
                            .put("failedToAddUsers", failedToAdd)
                            .put("group", sdkg)
                            .build();

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("ApiGroupCreateResult",body);
                        }
                    });

                } else {
                    // Tracks whether a specific error was already reported. This prevents the
                    // generic error from also being sent.
                    boolean isErrorNotified = false;

                    if (null != params && params.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(params, "meta");
                        String code = StructContentUtil.getString(meta, "code");
                        if (null != code) {

                            switch (code) {
                                // Each recognized meta code maps to its own error type. Codes not
                                // listed fall through to the generic handling at the end.
                                case "400.0003": {
                                    // max number of users in group
                                    String status = StructContentUtil.getString(meta, "status");
                                    sendError("SdkCreateGroupError", r, status, null, "SdkUpdateGroupTooManyUsersErrorType");

                                    isErrorNotified = true;
                                    break;
                                }
                                case "400.0001": {
                                    Map<String, Object> extra = StructContentUtil.getMap(params, "extra");

                                    if (null != extra && extra.size() > 0) {

                                        Map<String, Object> argsMap = StructContentUtil.getMap(extra, "argument_errors");
                                        String name = StructContentUtil.getString(argsMap, "name");
                                        String picture = StructContentUtil.getString(argsMap, "picture");

                                        // Argument errors are checked in a fixed order: a name
                                        // error is reported first, then a picture error, then
                                        // failed phone numbers, and only one of them is sent. A
                                        // 400.0001 with none of these falls through to the generic
                                        // error.
                                        if (null != name && name.length() > 0) {
                                            sendError("SdkCreateGroupError", r, null, name, "SdkGroupNameIsNotValidErrorType");
                                            isErrorNotified = true;
                                        } else if (null != picture && picture.length() > 0) {
                                            sendError("SdkCreateGroupError", r, null, picture, "SdkGroupPictureIsTooLargeErrorType");
                                            isErrorNotified = true;
                                        }


                                        if (!isErrorNotified) {

                                            List<?> failedToAdd = parseFailedToAddUsersInGroupResponse(params, false);
                                            if (!failedToAdd.isEmpty()) {
                                                sendError("SdkCreateGroupError", r, null, argsMap, "SdkCreateGroupInvalidPhoneNumbersErrorType");
                                                isErrorNotified = true;
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "400.0013": {
                                    Map<String, Object> extra = StructContentUtil.getMap(params, "extra");
                                    if (null != extra && extra.size() > 0) {
                                        Map<String, Object> argsMap = StructContentUtil.getMap(extra, "argument_errors");
                                        sendError("SdkCreateGroupError", r, null, argsMap, "SdkCreateGroupInvalidPhoneNumbersErrorType");
                                        isErrorNotified = true;
                                    }
                                    break;
                                }
                                case "400.0005": {
                                    // max number of groups per user, create failed
                                    String status = StructContentUtil.getString(meta, "status");
                                    sendError("SdkCreateGroupError", r, status, null, "SdkUserHasTooManyGroupsErrorType");

                                    isErrorNotified = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Generic fallback. Unlike listGroups, the error is sent before the auth check
                    // runs. A successful auth check then asks the session proxy to notify.
                    if (!isErrorNotified) {
                        /// no error was notified, the default behaviour anyway will notify a general error
                        if (mandatoryAppUpdate(params))
                            return;
                            {
                            sendError("SdkCreateGroupError", r, response);

                            unauthorizedAccess(params, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean isAuthEnable) {
                                    if (isAuthEnable) {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        });
    }

    /**
     * Fetches a single group for the listener. With no stored token it returns silently, and the
     * listener is never called. Results and errors are delivered on the main thread; a null
     * listener gets nothing.
     */
    @Override
    public void getGroupByGroupId(final GroupId groupId, final ISdkProxy.onGroupDetailsReceivedListener listener) {
        Preconditions.checkNotNull(groupId);

        RetryInterceptor r = buildInterceptor(NetworkRetryPolicy.PolicyType.InitializationModule);
        OkHttpClient httpClient = baseBuilderClient(r).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment("get.json")
                .addQueryParameter("group_id", groupId.getIdentifier());
        addToken(urlBuilder);
        Request request = new Request.Builder().url(urlBuilder.build()).build();

        // The token check comes after the request is built, so an empty token still costs the
        // request construction but sends nothing.
        if(Strings.isNullOrEmpty(credentials.getXToken())) {
            return;
        }

        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                if (listener != null) {
                    final String message = e.getMessage();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGroupDetailsReceived(null, createErrorMessage(message));
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseBody = response.body().string();
                Map<String, Object> params = jsonToMap(responseBody);

                // A successful status whose body parses to null takes the error path.
                if (response.isSuccessful() && null != params) {
                    updateServerTime(params, false);

                    if (null != listener) {
                        final SdkGroup sdkGroup = parseSdkGroup(params);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onGroupDetailsReceived(sdkGroup, null);
                            }
                        });
                    }
                } else {
                    if (null != listener) {
                        final SdkErrorMessage sdkErrorMessage = createErrorMessage(response.message());
                        // The group id is attached to the error message so the listener can tell
                        // which lookup failed.
                        sdkErrorMessage.setBody(groupId);

                        if (null != params && params.size() > 0) {
                            Map<String, Object> meta = StructContentUtil.getMap(params, "meta");
                            String code = StructContentUtil.getString(meta, "code");
                            if (code != null) {
                                switch (code) {
                                    // 400.0029 marks a private group. Any other code keeps the
                                    // error type set by createErrorMessage.
                                    case "400.0029":
                                        sdkErrorMessage.setErrorType("SdkGroupIsPrivateErrorType");
                                        break;
                                }
                            }
                        }

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onGroupDetailsReceived(null, sdkErrorMessage);
                            }
                        });
                    }

                    // Its return value is ignored. The listener has already been handed the error
                    // regardless of the update result.
                    mandatoryAppUpdate(params);
                }
            }

        });
    }

    /**
     * Joins a group. It is sent without a retry interceptor and registered with no retry module,
     * so this callback unregisters nothing. Transport failures are dropped silently, and nothing
     * is sent without a token.
     */
    @Override
    public void joinGroup(final GroupId groupId) {
        Preconditions.checkNotNull(groupId);

        OkHttpClient httpClient = baseBuilderClient().build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group")
                .addPathSegment("join.json");
        FormBody formBody = baseFormBodyWithTokenAndSessionId().add("group_id", groupId.getIdentifier()).build();
        Request request = new Request.Builder().url(urlBuilder.build()).post(formBody).build();

        if(Strings.isNullOrEmpty(credentials.getXToken())) {
            return;
        }

        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                Map<String, Object> params = jsonToMap(responseBody);

                if (response.isSuccessful()) {
                    updateServerTimeAndSession(params);
                    // On success, both the in-memory group list and the database are updated
                    // before the notification is posted. The notification is posted even when
                    // parsing yields a null group.
                    final SdkGroup group = parseSdkGroup(params);

                    if (null != group) {
                        getSdkProxy().updateCurrentGroupsWithGroup(group);

                        MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                        mainDatabaseProxy.updateDatabaseWithGroup(group);
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkUserJoinedGroupNotification", group);
                        }
                    });

                } else {

                    boolean isProvided = false;
                    if (null != params && params.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(params, "meta");

                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null) {
                            final String status = StructContentUtil.getString(meta, "status");
                            switch (code) {
                                // Private-group and banned-user codes get their own error types,
                                // and these skip the generic error and the auth check.
                                case "400.0029":
                                    isProvided = true;
                                    sendError("SdkJoinGroupErrorNotification", status, groupId, "SdkJoinPrivateGroupIsNotAllowedErrorType");
                                    break;
                                case "400.0036":
                                    isProvided = true;
                                    sendError("SdkJoinGroupErrorNotification", status, groupId, "SdkJoinForBannedUserIsNotAllowedErrorType");
                                    break;
                            }
                        }
                    }

                    if (!isProvided) {
                        if (mandatoryAppUpdate(params))
                            return;
                        {
                            sendError("SdkJoinGroupErrorNotification", response, groupId, "SdkGeneralErrorType");
                            unauthorizedAccess(params, new AuthAccessCheckListener() {
                                @Override
                                public void onAuthAccessCheckCompleted(boolean isAuthEnable) {
                                    if (isAuthEnable) {
                                        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        });
    }


    /**
     * Asks to join a group, using the reinvite retry policy. Success is notified directly from the
     * OkHttp thread rather than through mainHandler.
     */
    @Override
    public void askToJoinGroup(final GroupId groupId) {

        final RetryInterceptor r = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);

        OkHttpClient httpClient = baseBuilderClient(r).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("ask_to_join.json");
        FormBody formBody = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier())
                .build();
        Request request = new Request.Builder().url(urlBuilder.build()).post(formBody).build();

        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError(SdkAskToJoinGroupErrorNotification, e.getMessage(), groupId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String responseBody = response.body().string();
                Map<String, Object> params = jsonToMap(responseBody);

                if (response.isSuccessful()) {
                    sendNotification(SdkAskToJoinGroupResultNotification, groupId);
                } else {

                    boolean isProvided = false;
                    if (null != params && params.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(params, "meta");

                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null) {
                            final String status = StructContentUtil.getString(meta, "status");
                            switch (code) {
                                // 400.0034 counts as handled but sends nothing, so the request
                                // ends silently, with neither a result nor an error.
                                case "400.0034":
                                    isProvided = true;
                                    break;
                                case "400.0029":
                                    isProvided = true;
                                    sendError(SdkAskToJoinGroupErrorNotification, status, groupId, "SdkGroupIsPrivateErrorType");
                                    break;
                                case "400.0030":
                                    isProvided = true;
                                    sendError(SdkAskToJoinGroupErrorNotification, status, groupId, "SdkGroupIsFullErrorType");
                                    break;
                            }
                        }
                    }


                    // Unknown codes, or a body with no meta code, produce a general error. This
                    // path makes no mandatory-update or auth check.
                    if (!isProvided) {
                        sendError(SdkAskToJoinGroupErrorNotification, response, r, groupId, "SdkGeneralErrorType");
                    }
                }
            }

        });
    }

}
