package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.chat.ChatMessageParsedTextBody;
import com.belravan.client.sdk.dataobjects.chat.ChatMessagesSendRequest;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    final CredentialsStore credentials;
    private Gson mLinksGson;
    NetworkRetryModule networkRetryModule;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called once the unauthorized-access check is done; the flag says whether the caller should
     * report the failure.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean shouldNotifyFailure);

    }

    @Override
    public Call setUserConnectCallState(GroupUserState.ConnectCallState connectCallState, GroupId groupId) {
        // Nothing is sent without an x-token; callers receive null instead of a Call.
        if ( Strings.isNullOrEmpty(credentials.getXToken()))
            return null;

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group_user_state")
                .addPathSegment("set_connect_call_state.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken()
                .add("group_id", groupId.getIdentifier())
                .add("connect_call_state", connectCallState.toString());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request,true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every finished call is removed from the retry module, whether it failed or
                // succeeded.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                // The body is parsed before the status is checked, because both the success path
                // and the error path read server fields from it.
                Map<String, Object> res = jsonToMap(response.body().string());
                if ( response.isSuccessful()) {
                    updateServerTime(res, true);
                    return;
                }

                // Some error codes skip the app update and unauthorized access checks
                boolean mustSkipGeneralErrorLogic=false;
                if ( res!=null && res.size()>0) {
                    // meta or code may be missing; code stays null and the general error handling
                    // below applies.
                    Map<String, Object> meta = StructContentUtil.getMap(res, "meta");
                    String code = StructContentUtil.getString(meta, "code");
                    if (code != null)
                        switch (code) {
                            case "400.0015":
                            case "400.0027":
                                mustSkipGeneralErrorLogic = true;
                                break;
                            case "400.0004":
                            case "400.0016":
                                mustSkipGeneralErrorLogic = false;
                                break;
                        }
                }

                if (mustSkipGeneralErrorLogic) {
                    return;
                }

                // A mandatory update takes precedence and suppresses the unauthorized-access
                // handling.
                if ( mandatoryAppUpdate(res)) {
                    return;
                }

                // The session is told of the failure only when the auth check asks for it.
                unauthorizedAccess(res, new AuthAccessCheckListener() {
                    @Override
                    public void onAuthAccessCheckCompleted(boolean shouldNotifyFailure) {
                        if ( shouldNotifyFailure) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    }
                });
            }
        });

        return call;
    }

    @Override
    public Call setUserMuteState(boolean isMuted, GroupId groupId) {
        // A null or silence group id never reaches the server; the caller receives null.
        if (groupId == null || groupId.isSilenceGroupId()) return null;

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.MuteState);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("group_user_state")
                .addPathSegment("set_mute_state.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithTokenAndSessionId()
                .add("group_id", groupId.getIdentifier())
                .add("is_muted", isMuted ? "1" : "0");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> res = jsonToMap(response.body().string());
                if ( response.isSuccessful()) {
                    updateServerTime(res, true);
                    return;
                }

                boolean mustSkipGeneralErrorLogic=false;
                if ( res!=null && res.size()>0) {
                    Map<String, Object> meta = StructContentUtil.getMap(res, "meta");
                    String code = StructContentUtil.getString(meta, "code");
                    if (code != null)
                        switch (code) {
                            case "400.0015":
                            case "400.0017":
                                mustSkipGeneralErrorLogic = true;
                                break;
                            case "400.0004":
                                mustSkipGeneralErrorLogic = false;
                                break;
                        }
                }

                if (mustSkipGeneralErrorLogic) {
                    return;
                }

                if ( mandatoryAppUpdate(res)) {
                    return;
                }

                unauthorizedAccess(res, new AuthAccessCheckListener() {
                    @Override
                    public void onAuthAccessCheckCompleted(boolean shouldNotifyFailure) {
                        if ( shouldNotifyFailure) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    }
                });
            }
        });

        return call;
    }

    @Override
    public Call setUserLastMessageState(ChatUserReceiptInfo lastReceivedMessageInfo,
                                        final GroupId groupId, String userId,
                                        final setUserLastMessageStateListener listener) {

            RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
            OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("set_and_get_last_msg_user_state.json");

        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("group_id", groupId.getIdentifier())
                .add("x_token",userId)
                .add("last_recv_msg_ts", lastReceivedMessageInfo.getCustomRecvTimestamp())
                .add("last_recv_msg_id", lastReceivedMessageInfo.getRecv());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request,true);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if ( listener!=null) {
                    // The listener always runs on the main thread; a network failure reports false
                    // with no group or receipt.
                    mainHandler.post(() -> listener.onCompleted(false, groupId, null, null));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> res = jsonToMap(response.body().string());
                if ( response.isSuccessful()) {
                    updateServerTime(res, true);
                    if ( listener != null) {
                        // When "states" is absent, from may return null, so the user id is copied
                        // only when a receipt exists.
                        Map<String, Object> rsp = StructContentUtil.getMap(res, "response");
                        Map<String, Object> states = StructContentUtil.getMap(rsp, "states");
                                ChatUserReceiptInfo receiptInfo = ChatUserReceiptInfo.from (states);
                        if ( receiptInfo!=null)
                            receiptInfo.setUserId(lastReceivedMessageInfo.getUserId());

                        SdkGroup group = parseSdkGroup(res);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The group and receipt are built on the network thread and only
                                // handed to the main thread here.
                                listener.onCompleted(true, groupId, group, receiptInfo);
                            }
                        });
                    }
                    
                    return;
                }

                if (listener != null) {
                    // A 400.0015 error code is still reported as completed
                    boolean success = false;
                    if ( res!=null && res.size()>0) {
                        Map<String, Object> meta = StructContentUtil.getMap(res, "meta");
                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null && code.equals("400.0015"))
                            success = true;
                    }

                    final boolean fsuccess = success;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCompleted(fsuccess, groupId, null, null);
                        }
                    });
                }
                    
                // Unlike the other calls, no unauthorized-access check runs here, and the update
                // check runs after the listener has already been posted.
                mandatoryAppUpdate(res);
            }
        });

        return call;
    }

    @Override
    public Call sendChatMessagesWithBodies(List<List<ChatMessageParsedTextBody>> bodiesPerGroup, List<GroupId> groupIds) {
        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("send_message_to_groups_as_user.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        List<ChatMessagesSendRequest> envelops = new ArrayList<>();
        // bodiesPerGroup is read by the same index as groupIds, so it must hold at least as many
        // entries as groupIds or get(i) throws.
        for (int i = 0; i < groupIds.size(); i++) {
            GroupId grpId = groupIds.get(i);
            envelops.add(new ChatMessagesSendRequest(grpId.getIdentifier(), bodiesPerGroup.get(i)));
        }

        String envelopsString = mLinksGson.toJson(envelops);
        formBodyBuilder.add("envelops", envelopsString);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        // This call is created directly on the client rather than through buildNewCall, so neither
        // callback unregisters it from the retry module.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailedWithMessage(ApiProxy.this, "SdkGroupChatSendMessagesRequestFailed", e.getMessage(), null, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> res = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(res, true);
                    // The success notification goes out on the main thread, while failure
                    // notifications are sent from the callback thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkGroupChatSendMessagesRequestSucceeded");
                        }
                    });
                } else {
                    // The failure notification is sent before the update and auth checks, so it
                    // fires even when one of them handles the response.
                    notifyFailedWithResponse(ApiProxy.this, "SdkGroupChatSendMessagesRequestFailed", response, null, "SdkGeneralErrorType");

                    if (mandatoryAppUpdate(res))
                        return;

                    unauthorizedAccess(res, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean shouldNotifyFailure) {
                            if (shouldNotifyFailure) {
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
    public Call searchMyGroups(String query, String cursor) {
        // Search uses the FullDump retry policy, the same one used for organization and user
        // searches.
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build ();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("my_groups.json");


        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));

        FormBody.Builder formBodyBuilder;
        formBodyBuilder = baseFormBodyWithToken();
        // Without an x-token the request still goes out, but with neither "size" nor "query"; the
        // cursor alone may be added.
        if ( !Strings.isNullOrEmpty(credentials.getXToken()))
            formBodyBuilder = formBodyBuilder.add("size", String.format(Locale.US, "%d", configurationsProxy.getGroupSearchPageSize())).
                            add("query", query);

        if ( !Strings.isNullOrEmpty(cursor))
            formBodyBuilder.add("cursor", cursor);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).searchFailedForQuery(query, cursor);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> res = jsonToMap(response.body().string());
                if ( response.isSuccessful()) {
                    updateServerTime(res, true);

                    Map<String, Object> result = StructContentUtil.getMap(res, "response");
                    List<Map<String, Object>> unsortedGroups = StructContentUtil.getListOfMaps(result, "results");
                    // The results are copied into new lists, so the lazy Guava views are not
                    // re-run each time they are read.
                    List<Group> groups = new ArrayList<>(Lists.transform(unsortedGroups, Group.FROM));
                    List<SdkGroup> sdkGroups = new ArrayList<>(Lists.transform(groups, SdkGroup.FROM_GROUP ));

                    String cursorInternal = null;
                    Integer hits = null;
                    Map<String, Object> extra = StructContentUtil.getMap(result, "extra");
                    // A missing or empty "extra" leaves the cursor and hits null, which the search
                    // module receives as they are.
                    if ( extra!=null && extra.size()>0) {
                        cursorInternal = StructContentUtil.getString(extra, "cursor");
                        hits = StructContentUtil.getInteger(extra, "hits");
                    }

                    // The request cursor and the next-page cursor from the server are both passed,
                    // so results can be matched to the page that asked for them.
                    getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).receivedSearchResults(sdkGroups, query, cursor, cursorInternal, hits);
                    return;
                }

                if (mandatoryAppUpdate(res))
                    return;

                // When logged out the search is reported failed straight away, so the auth check
                // never runs for it.
                if ( !isLoggedIn()) {
                    getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).searchFailedForQuery(query, cursor);
                    return;
                }
                
                unauthorizedAccess(res, (boolean shouldNotifyFailure) -> {
                    if ( shouldNotifyFailure)
                        getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS).searchFailedForQuery(query, cursor);
                });
            }
        });

        return call;
    }

    @Override
    public Call searchOrganizationUsers(String query, String cursor, String organizationId) {
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build ();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("users.json");


        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));

        FormBody.Builder formBodyBuilder;
        // These calls always send "size" and "query", whether or not an x-token is present; the
        // page size comes from the group search setting.
        formBodyBuilder = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", configurationsProxy.getGroupSearchPageSize()))
                .add("query", query);

        if ( !Strings.isNullOrEmpty(cursor))
            formBodyBuilder.add("cursor", cursor);

        // The organization filter is added only when the id is non-empty; otherwise the search is
        // not scoped to an organization.
        if ( !Strings.isNullOrEmpty(organizationId))
            formBodyBuilder.add("organization_id", organizationId);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).searchFailedForQuery(query, cursor);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> res = jsonToMap(response.body().string());
                if ( response.isSuccessful()) {
                    updateServerTime(res, true);

                    Map<String, Object> result = StructContentUtil.getMap(res, "response");
                    List<Map<String, Object>> unsortedUsers = StructContentUtil.getListOfMaps(result, "results");
                    List<User> users = new ArrayList<>(Lists.transform(unsortedUsers, User::from));

                    String cursorInternal = null;
                    Integer hits = null;
                    Map<String, Object> extra = StructContentUtil.getMap(result, "extra");
                    if ( extra!=null && extra.size()>0) {
                        cursorInternal = StructContentUtil.getString(extra, "cursor");
                        hits = StructContentUtil.getInteger(extra, "hits");
                    }

                    getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).receivedSearchResults(users, query, cursor, cursorInternal, hits);
                    return;
                }

                if (mandatoryAppUpdate(res))
                    return;

                unauthorizedAccess(res, new AuthAccessCheckListener() {
                    @Override
                    public void onAuthAccessCheckCompleted(boolean shouldNotifyFailure) {
                        if ( shouldNotifyFailure)
                            getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).searchFailedForQuery(query, cursor);
                    }
                });
            }
        });

        return call;
    }

    @Override
    public Call searchOrganizations(String query, String cursor) {
        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build ();

        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("organizations.json");


        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));

        FormBody.Builder formBodyBuilder;
        formBodyBuilder = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", configurationsProxy.getGroupSearchPageSize()))
                .add("query", query);

        if ( !Strings.isNullOrEmpty(cursor))
            formBodyBuilder.add("cursor", cursor);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        // Response handling for this search lives in SearchOrganizationsCallback, which receives
        // the query and cursor in order to report results.
        call.enqueue(new SearchOrganizationsCallback(this, query, cursor));
        return call;
    }

}
