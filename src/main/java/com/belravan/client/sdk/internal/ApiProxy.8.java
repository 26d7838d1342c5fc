package com.belravan.client.sdk.internal;

import static info.quavinia.base.net.httpclient.StructContentUtil.getInt;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.UserCollectionItemsResult;
import com.belravan.client.sdk.dataobjects.group.BalancerInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.OnlineUserId;
import com.belravan.client.sdk.dataobjects.group.OnlineUserSessionInfo;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.user.FailedToAddUserInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    ///Application/user/credentials state
    final CredentialsStore credentials;

    ///Local state
    Logger logger = new Logger(this);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;


    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthAccessRequested);
    }
    @Override
    public Call listUserCollectionItems(GroupsListLoadInfo groupsLoadInfo, UserId userId, int oldLoadCount) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        int defaultExploreSize = configurationsProxy.getExploreGroupsPageSize();
        // The requested size never drops below the explore page size. With a page size of 20, a
        // previous count of 45 asks for 45 again so a refresh keeps what was on screen, while a
        // previous count of 10, or the no-full-refresh value, asks for 20.
        int numberOfGroupsToLoad = oldLoadCount == ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE || oldLoadCount <= defaultExploreSize ? defaultExploreSize : oldLoadCount;
        // Any request that skips items fetches exactly one page, so only a load that starts from
        // the top can ask for the larger previous count.
        if(groupsLoadInfo.getSkipGroupsNumber() != 0){
            numberOfGroupsToLoad = defaultExploreSize;
        }
        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient.Builder builder = baseBuilderClient(retryInterceptor);
        OkHttpClient client = builder.build();

        HttpUrl.Builder urlBuilder = baseUrlNoAssistantBuilder().addPathSegment("users").addPathSegment("file_collection").addPathSegment("file_list.json");
        FormBody.Builder builderForm = baseFormBodyWithToken();
        builderForm.add("limit", String.format(Locale.US, "%d", numberOfGroupsToLoad ));
        // A negative skip count is sent as 0.
        builderForm.add("skip", String.format(Locale.US, "%d", Math.max(groupsLoadInfo.getSkipGroupsNumber(), 0) )) ;
        if(userId != null) {
            builderForm.add("user_id", userId.getIdentifier());
        }
        RequestBody body = builderForm.build();

        final UserCollectionItemsResult result = new UserCollectionItemsResult();
        // The items stay null until a successful response is parsed, so error notifications carry
        // a result with no items.
        result.setItems(null);
        // The result counts as paginated only when items were skipped. A skip of 0 or below marks
        // it as a first page.
        result.setPaginated(groupsLoadInfo.getSkipGroupsNumber() > 0);
        result.setUserId(userId);
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        ///build the request and send it
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The retry registration is dropped first, before the failure is reported.
                networkRetryModule.unregisterRetryCall(call);
                sendNotification("SdkUserCollectionItemsListError", e.getMessage(), result, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The retry registration is dropped as soon as any response arrives, whether it
                // succeeded or not.
                networkRetryModule.unregisterRetryCall(call);
                // The response body can only be read once, so it is kept as a string and parsed a
                // single time.
                final String jsonData = response.body().string();
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);
                    Map<String, Object> responseContainer = getMap(responseMap, "response");
                    //server sent what we expected
                    //parse the file list
                    List<Map<String, Object>> subMaps = getListOfMaps(responseContainer, "results");
                    // A missing results list is treated as an empty page so the transform below
                    // still runs.
                    if(subMaps == null) {
                        subMaps = ImmutableList.of();
                    }
                    Map<String, Object> extraMap = getMap(responseContainer, "extra");
                    // Lists.transform returns a lazy view. Copying it into an ArrayList applies
                    // UserCollectionItem.from once per entry and gives a list that does not depend
                    // on subMaps.
                    List<UserCollectionItem> groups = new ArrayList<>(Lists.transform(subMaps, UserCollectionItem::from));
                    result.setItems(groups);
                    result.setTotal(getInt(extraMap, "total_count"));
                    // Listeners are notified on the main looper thread, not on the network
                    // callback thread.
                    mainHandler.post(() -> getFacade().sendNotification("SdkUserCollectionItemsListReceived", result));
                } else {
                    //no access, let's see why
                    if (mandatoryAppUpdate(responseMap)) return;
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthAccessRequested) {
                            // The error notification is sent only when the auth check reports that
                            // access was requested. Otherwise the failure is dropped silently.
                            if(isAuthAccessRequested) {
                                sendNotification("SdkUserCollectionItemsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    /**
     * Reads the group under the "response" wrapper of the given JSON map.
     */
    private Group parseGroup(Map<String, Object> jsonMap){
        Map<String, Object> response = getMap(jsonMap, "response");
        return Group.from(getMap(response, "group"));
    }

    /**
     * Builds an SdkGroup from a single group response. Returns null when no group can be parsed.
     * Every optional section falls back to an empty or unset value.
     */
    private SdkGroup parseSdkGroup(Map<String, Object> jsonMap) {
        Map<String, Object> response = getMap(jsonMap, "response");
        Group group = Group.from(getMap(response, "group"));
        SdkGroup sdkGroup = null;
        if(group != null){
            sdkGroup = new SdkGroup();
            sdkGroup.setGroup(group);
            // The online users list starts empty so callers never see null, even when the online
            // section is missing.
            sdkGroup.setOnlineUserIds(ImmutableList.of());
            Map<String, Object> onlineUserInfo = getMap(response, "online_users_info");
            if(onlineUserInfo != null && onlineUserInfo.size() > 0) {
                Map<String, Object> balancerInfo = getMap(onlineUserInfo, "group_balancer_info");
                if(balancerInfo != null && balancerInfo.size() > 0){
                    BalancerInfo balancerInfoObject = BalancerInfo.from(balancerInfo);
                    if( balancerInfoObject != null) {
                        sdkGroup.setBalancerInfo(balancerInfoObject);
                    }
                }
                List<OnlineUserId> onlineUserIdList = parseOnlineUserIds(getListOfMaps(onlineUserInfo, "online_users"));
                sdkGroup.setOnlineUserIds(onlineUserIdList);
            }
            //parse shared media info
            Map<String, Object> sharedMediaInfo = getMap(response, "shared_media_info");
            if(sharedMediaInfo != null && sharedMediaInfo.size() > 0){
                SharedMediaInfo sharedMediaInfoObject = SharedMediaInfo.from( sharedMediaInfo );
                if(sharedMediaInfoObject != null){
                    sdkGroup.setSharedMediaInfo(sharedMediaInfoObject);
                }
            }
            //set initial state from group
            Map<UserId, GroupUserState> initialUserStates = new HashMap<>();
            // The map is attached before it is filled. The later puts go into the same instance
            // the SdkGroup holds.
            sdkGroup.setUsersStates(initialUserStates);
            //parse group users states info
            Map<String, Object> groupUserStates = getMap(response, "group_users_states_info");
            if(groupUserStates != null && groupUserStates.size() > 0) {
                List<Map<String, Object>> groupsUserStatesList = getListOfMaps(groupUserStates, "group_users_states");
                if(groupsUserStatesList != null ) {
                    for (Map<String, Object> userStateInfo : groupsUserStatesList) {
                        GroupUserState groupUserState = GroupUserState.from(userStateInfo);
                        if(groupUserState != null && groupUserState.getUserId() != null) {
                            // When the server lists the same user twice, the later entry wins.
                            initialUserStates.put(groupUserState.getUserId(), groupUserState);
                        }
                    }
                }
            }
            //fulfill the rest/missing with default values
            List<User> groupUsers = sdkGroup.getGroup().getUsers();
            for(User groupUser: groupUsers){
                UserId userId = groupUser.getUserId();
                // States sent by the server take priority. Defaults are only added for group users
                // that have no state yet, and users without an id are skipped.
                if(userId != null && !initialUserStates.containsKey(userId)){
                    initialUserStates.put(userId, GroupUserState.defaultUserState(userId));
                }
            }
        }
        return sdkGroup;
    }

    /**
     * Merges session entries into one OnlineUserId per user identifier, keeping the order in which
     * users first appear. For example, sessions for A, B, A give two entries: A with two sessions
     * and B with one. The list passed in must not be null, because the loop iterates it directly.
     */
    private List<OnlineUserId> parseOnlineUserIds(List<Map<String, Object>> onlineUserInfoSessionList) {
        List<OnlineUserId> onlineUserIdList = new ArrayList<>();
        Map<String, OnlineUserId> dirOnlineUserIds = new HashMap<>();
        for (Map<String, Object> onlineUserSessionInfoMap : onlineUserInfoSessionList){
            OnlineUserSessionInfo onlineUserSessionInfo = OnlineUserSessionInfo.from(onlineUserSessionInfoMap);
            // Entries that do not parse are ignored.
            if(onlineUserSessionInfo != null){
                OnlineUserId onlineUserId = dirOnlineUserIds.get(onlineUserSessionInfo.getUserIdentifier());
                if(onlineUserId == null){
                    onlineUserId = new OnlineUserId(onlineUserSessionInfo);
                    onlineUserIdList.add(onlineUserId);
                    dirOnlineUserIds.put(onlineUserSessionInfo.getUserIdentifier(), onlineUserId);
                } else {
                    onlineUserId.addOnlineSession(onlineUserSessionInfo);
                }
            }
        }
        return onlineUserIdList;
    }

    @Override
    public Call listGroups(GroupsListLoadInfo groupsLoadInfo) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        //get the number of groups that needs to be retrieved : load_pages * page size
        int numberOfGroupsToLoad = groupsLoadInfo.getLoadPagesNumber() * configurationsProxy.getGroupListPageSize();
        int skipNumber = groupsLoadInfo.getSkipGroupsNumber();

        RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder().addPathSegment("user").addPathSegment("groups.json")
                .addQueryParameter("limit", String.format(Locale.US, "%d", numberOfGroupsToLoad))
                .addQueryParameter("include_states", "1")
                .addQueryParameter("skip", String.format(Locale.US, "%d", skipNumber < 0 ? 0 : skipNumber));
        addTokenAndSession(urlBuilder);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        logger.d("listGroups started");
        ///build the request and send it
        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.d("listGroups onFailure");
                networkRetryModule.unregisterRetryCall(call);
                sendNotification("ApiGroupsListResult", e.getMessage(), null, "ApiGroupsListResultRegularErrorInBodyType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                logger.d("listGroups onResponse");
                networkRetryModule.unregisterRetryCall(call);
                final String jsonData;
                // A failure while reading the body is reported as a regular list error, the same
                // way a network failure is.
                try{
                    jsonData = response.body().string();
                } catch(Exception e){
                    logger.e("listGroups error : " + e);
                    sendNotification("ApiGroupsListResult", e.getMessage(), null, "ApiGroupsListResultRegularErrorInBodyType");
                    return;
                }
                logger.d("listGroups onResponse 1");
                Map<String, Object> responseMap = jsonToMap(jsonData);
                if (response.isSuccessful()) {
                    //server sent what we expected
                    updateServerTimeAndSession(responseMap);
                    Map<String, Object> responseContainer = getMap(responseMap, "response");

                    //update rt channel for groups
                    RealTimeChannel newRealTimeChannel = RealTimeChannel.from(getMap(responseContainer, "rt_info"));
                    SessionProxy sessionProxy = getSessionProxy();
                    // The top-level channel is registered first. Each optional section below may
                    // register its own channel after it.
                    sessionProxy.registerRealTimeUpdateChannel(newRealTimeChannel);

                    //parse groups part
                    List<Map<String, Object>> subMaps = getListOfMaps(responseContainer, "groups");
                    // Groups are keyed by id so the optional sections can attach data to them. If
                    // two groups share an id, the later one replaces the earlier.
                    Map<GroupId, SdkGroup> dirSdkGroups = new HashMap<>();
                    for (Map<String, Object> sdkGroupMap : subMaps){
                        SdkGroup sdkGroup = new SdkGroup();
                        sdkGroup.setGroup(Group.from(sdkGroupMap));
                        sdkGroup.setOnlineUserIds(new ArrayList<>()); //fill an empty online users list, to not handle null
                        //set the default states
                        Map<UserId, GroupUserState> initialUserStates = new HashMap<>();
                        List<User> groupUsers = sdkGroup.getGroup().getUsers();
                        for(User groupUser: groupUsers){
                            // Every user starts with the default state. The states section further
                            // down overwrites these defaults with server values.
                            initialUserStates.put(groupUser.getUserId(), GroupUserState.defaultUserState(groupUser.getUserId()));
                        }
                        sdkGroup.setUsersStates(initialUserStates);
                        dirSdkGroups.put(sdkGroup.getGroup().getGroupId(), sdkGroup);
                    }

                    //check for expendable online info user section
                    Map<String, Object> onlineUsersInfo = getMap(responseContainer,"online_users_info");
                    if(onlineUsersInfo != null && !onlineUsersInfo.isEmpty()){
                        //iterate on all groups, or at least the ones present in the output
                        newRealTimeChannel = RealTimeChannel.from(getMap(onlineUsersInfo, "rt_info"));
                        sessionProxy.registerRealTimeUpdateChannel(newRealTimeChannel);
                        // Only groups present both in this page and in the section are updated.
                        // Entries with an empty id or an unknown group are skipped.
                        for(Map<String, Object> singleGroupOnlineUsersInfo :getListOfMaps(onlineUsersInfo, "groups")){
                            GroupId groupId = new GroupId(getString(singleGroupOnlineUsersInfo, "group_id"));
                            // An entry without a group id cannot be matched, so it is skipped.
                            if(Strings.isNullOrEmpty(groupId.getIdentifier())) {continue;}

                            SdkGroup sdkGroupFound = dirSdkGroups.get(groupId);
                            // Section entries for groups that are not in this page are ignored.
                            if(sdkGroupFound == null) {continue;}
                            List<Map<String, Object>> onlineUserInfoSessionList = getListOfMaps(singleGroupOnlineUsersInfo, "online_users");
                            sdkGroupFound.setOnlineUserIds(parseOnlineUserIds(onlineUserInfoSessionList));
                            //parse balancer info
                            Map<String, Object> balancerInfo = getMap(singleGroupOnlineUsersInfo, "group_balancer_info");
                            if(balancerInfo != null && balancerInfo.size() > 0){
                                BalancerInfo balancerInfoObject = BalancerInfo.from(balancerInfo);
                                if( balancerInfoObject != null) {
                                    sdkGroupFound.setBalancerInfo(balancerInfoObject);
                                }
                            }
                        }
                    }
                    //check for expendable shared media info section
                    Map<String, Object> sharedMediaInfo = getMap(responseContainer, "shared_media_info");
                    if(sharedMediaInfo != null && !sharedMediaInfo.isEmpty()){
                        //iterate on all groups, or at least the ones present in the output
                        newRealTimeChannel = RealTimeChannel.from(getMap(sharedMediaInfo, "rt_info"));
                        sessionProxy.registerRealTimeUpdateChannel(newRealTimeChannel);
                        for(Map<String, Object> singleGroupSharedMediaInfo :getListOfMaps(sharedMediaInfo, "groups")) {
                            GroupId groupId = new GroupId(getString(singleGroupSharedMediaInfo, "group_id"));
                            if(Strings.isNullOrEmpty(groupId.getIdentifier())) {continue;}

                            SdkGroup sdkGroupFound = dirSdkGroups.get(groupId);
                            if(sdkGroupFound == null) {continue;}
                            SharedMediaInfo sharedMediaInfoObject = SharedMediaInfo.from( singleGroupSharedMediaInfo );
                            if(sharedMediaInfoObject != null){
                                sdkGroupFound.setSharedMediaInfo(sharedMediaInfoObject);
                            }
                        }
                    }
                    //check for expendable group users states section
                    Map<String, Object> userStatesInfo = getMap(responseContainer, "group_users_states_info");
                    if(userStatesInfo != null && !userStatesInfo.isEmpty()){
                        //iterate on all groups, or at least the ones present in the output
                        newRealTimeChannel = RealTimeChannel.from(getMap(userStatesInfo, "rt_info"));
                        sessionProxy.registerRealTimeUpdateChannel(newRealTimeChannel);
                        for(Map<String, Object> singleGroupUserStatesInfo :getListOfMaps(userStatesInfo, "groups")) {
                            GroupId groupId = new GroupId(getString(singleGroupUserStatesInfo, "group_id"));
                            if(Strings.isNullOrEmpty(groupId.getIdentifier())) {continue;}

                            SdkGroup sdkGroupFound = dirSdkGroups.get(groupId);
                            if(sdkGroupFound == null) {continue;}
                            //overwrite existing user state values
                            for(Map<String, Object> userStateInfo : getListOfMaps(singleGroupUserStatesInfo, "group_users_states")){
                                GroupUserState groupUserState = GroupUserState.from(userStateInfo);
                                if(groupUserState != null && groupUserState.getUserId() != null) {
                                    // Writes into the map that was filled with defaults above,
                                    // replacing the default for that user.
                                    sdkGroupFound.getUsersStates().put(groupUserState.getUserId(), groupUserState);
                                }
                            }
                        }
                    }
                    //parse user profile info
                    Map<String, Object> userProfileInfo = getMap(responseContainer, "user_profile_info");
                    if(userProfileInfo != null && !userProfileInfo.isEmpty()){
                        newRealTimeChannel = RealTimeChannel.from(getMap(userProfileInfo, "rt_info"));
                        sessionProxy.registerRealTimeUpdateChannel(newRealTimeChannel);
                        User currentUpdatedUser = User.from(getMap(userProfileInfo, "user"));
                        // The profile notification goes out only when the update changed the
                        // stored user.
                        if(currentUpdatedUser!= null && credentials.getUser().updateFromFullUser(currentUpdatedUser)){
                            updateCurrentUserInfo(credentials.getUser());
                            getSdkProxy().processAsyncInMainThread(() ->
                                    getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated", new ImmutableMap.Builder()
                                            .put("userParameter", credentials.getUser())
                                            .put("isFromFullDump", true)
                                            .build()));
                        }
                    }
                    logger.d("listGroups onResponse onParced response");
                    // The result map is posted to the main thread only after every section has
                    // been applied to it.
                    mainHandler.post(() -> getFacade().sendNotification("ApiGroupsListResult", dirSdkGroups, "ApiGroupsListResultTypeRegularSuccess"));
                } else {
                    //no access, let's see why
                    if (mandatoryAppUpdate(responseMap)) return;
                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthAccessRequested) {
                            if(isAuthAccessRequested) {
                                sendNotification("ApiGroupsListResult", response, retryInterceptor, false, "ApiGroupsListResultRegularErrorInBodyType");
                            }
                        }
                    });
                }
            }
        });
        return call;
    }

    private List<FailedToAddUserInfo> parseFailedToAddUsersInGroupResponse(Map<String, Object> userResponse, boolean atRootLevel) {
        // The failure details sit under response.extra when atRootLevel is true, and directly
        // under extra otherwise.
        Map<String, Object> failedToAddInfoRoot = atRootLevel ? getMap(getMap(userResponse, "response"), "extra") : getMap(userResponse, "extra");

        List<FailedToAddUserInfo> failedToAddUserInfoList = new ArrayList<>();
        // When neither failure key is present the result is an empty list, never null.
        if(failedToAddInfoRoot != null && failedToAddInfoRoot.size()> 0 &&
                (failedToAddInfoRoot.containsKey("failed_to_add_users") || failedToAddInfoRoot.containsKey("other_errors"))) {
            //somehow failed to add users to the group
            Map<String, Object> addUsersErrorsRoot;
            if(atRootLevel) {
                addUsersErrorsRoot = getMap(failedToAddInfoRoot, "failed_to_add_users");
            } else {
                //take the first entry of the other errors list
                List<Map<String, Object>> addUsersErrors = getListOfMaps(failedToAddInfoRoot, "other_errors");
                // Only the first entry of other_errors is read. An empty or missing list yields no
                // failures.
                addUsersErrorsRoot = addUsersErrors != null && !addUsersErrors.isEmpty() ? addUsersErrors.get(0) : null;
            }

            if(addUsersErrorsRoot != null && addUsersErrorsRoot.size() > 0  && addUsersErrorsRoot.containsKey("add_users_errors")){
                Map<String, Object> failedToAddUsersFromGroup = getMap(addUsersErrorsRoot, "add_users_errors");
                for (Map.Entry<String, Object> failedToAddElem : failedToAddUsersFromGroup.entrySet()) {
                    // Each key of add_users_errors is taken as the email of a user that could not
                    // be added.
                    String email = failedToAddElem.getKey();
                    Map<String,Object> userData = new HashMap<>();
                    userData.put("email", email);
                    // A value that is not a map adds nothing beyond the email.
                    if(failedToAddElem.getValue() instanceof Map) {
                        Map<String, Object> valueDetails = (Map<String, Object>) failedToAddElem.getValue();
                        // The user details are copied in after the email, so a details entry named
                        // "email" replaces the key.
                        userData.putAll(getMap(valueDetails, "user_details"));
                        String error = getString(valueDetails, "error");
                        if(error != null) {
                            userData.put("error", error);
                        }
                    }
                    if(userData.size() > 0){
                        FailedToAddUserInfo failedToAddUserInfo = FailedToAddUserInfo.from(userData);
                        // Entries that FailedToAddUserInfo cannot build are left out of the list.
                        if(failedToAddUserInfo != null) {
                            failedToAddUserInfoList.add(failedToAddUserInfo);
                        }
                    }
                }
            }
        }
        return failedToAddUserInfoList;
    }

}
