package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.group.ExploreGroupsResult;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.organization.Organization;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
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
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
    private Gson mGson;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean access);
    }


    /**
     * Fetches a page of public groups and reports it through facade notifications; the returned
     * Call can be used to cancel the request.
     */
    @Override
    public Call listPublicGroups(final boolean fetchFixedSizeLists, final boolean listForMainSection, final GroupsListLoadInfo groupsListLoadInfo) {

        final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        // The main explore section uses its own group limit, while the explore page uses the
        // general page size.
        int groupListPageSize = listForMainSection ?
                configurationsProxy.getMainExploreSectionGroupsLimit() : configurationsProxy.getGroupListPageSize();


        // The limit covers every requested page at once: loading 3 pages of 20 asks the server for
        // 60 groups, starting at the skip offset.
        int limit = groupsListLoadInfo.getLoadPagesNumber() * groupListPageSize;
        final int skip = groupsListLoadInfo.getSkipGroupsNumber();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("groups")
                .addPathSegment("public_lists.json")
                .addQueryParameter("limit", String.format(Locale.US, "%d", limit))
                .addQueryParameter("fetch_fixed_size_lists", fetchFixedSizeLists ? "1" : "0")
                .addQueryParameter("skip", String.format(Locale.US, "%d", (skip < 0 ? 0 : skip)));
        addToken(builder);


        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(builder.build())
                .build());

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // Every completion path unregisters the call first, so the retry module stops
                // tracking it whether the request failed, succeeded or returned an error status.
                networkRetryModule.unregisterRetryCall(call);

                // Main-section failures go out under the result notification with an error type,
                // whereas the explore page has its own error notification.
                if (listForMainSection)
                    ApiProxy.this.sendNotification("ApiExploreSectionGroupsListResult", e.getMessage(), null, "ApiExploreSectionGroupsListResultRegularErrorInBodyType");
                else
                    ApiProxy.this.sendNotification("SdkExplorePageGroupListError", e.getMessage(), null, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read as a string before the success check, so failed responses are
                // parsed too; mandatoryAppUpdate and unauthorizedAccess below inspect that same
                // map.
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {

                    updateServerTime(payloadMsgMap, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(payloadMsgMap, "response");
                    List<Map<String, Object>> groupsMap = StructContentUtil.getListOfMaps(responseMap, "general");
                    // A missing "general" list becomes an empty one, so the result is an empty
                    // list rather than null.
                    if (groupsMap == null)
                        groupsMap = ImmutableList.of();
                    // Lists.transform gives a lazy view that would run Group.FROM on every read;
                    // copying into an ArrayList converts each entry exactly once.
                    final ArrayList<Group> exploreList = new ArrayList<>(Lists.transform(groupsMap, Group.FROM));

                    final ExploreGroupsResult exploreGroupsResult = new ExploreGroupsResult();
                    exploreGroupsResult.setItems(exploreList);
                    // The result counts as a further page only when groups were skipped; a first
                    // load (skip 0) is not paginated, so listeners can tell a fresh list from an
                    // appended one.
                    exploreGroupsResult.setPaginated(groupsListLoadInfo.getSkipGroupsNumber() > 0);

                    // The three fixed-size lists are read only when they were requested through
                    // the fetch_fixed_size_lists flag; otherwise they are never set on the result.
                    if (fetchFixedSizeLists) {
                        Map<String, List<Group>> fixedSizeListGroups = new HashMap<>();
                        List<Map<String, Object>> promotedMap = StructContentUtil.getListOfMaps(responseMap, "promoted");
                        if (promotedMap == null)
                            promotedMap = ImmutableList.of();
                        fixedSizeListGroups.put("promotedGroups", new ArrayList<>(Lists.transform(promotedMap, Group.FROM)));
                        List<Map<String, Object>> recentlyCreatedMap = StructContentUtil.getListOfMaps(responseMap, "recently_created");
                        if (recentlyCreatedMap == null)
                            recentlyCreatedMap = ImmutableList.of();
                        fixedSizeListGroups.put("recentlyCreatedGroups", new ArrayList<>(Lists.transform(recentlyCreatedMap, Group.FROM)));
                        List<Map<String, Object>> fullMap = StructContentUtil.getListOfMaps(responseMap, "full");
                        if (fullMap == null)
                            fullMap = ImmutableList.of();
                        fixedSizeListGroups.put("fullGroups", new ArrayList<>(Lists.transform(fullMap, Group.FROM)));

                        exploreGroupsResult.setFixedSizeLists(fixedSizeListGroups);
                    }
                    // Response callbacks run off the main thread, so the result notification is
                    // posted to the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ApiProxy.this.getFacade().sendNotification(listForMainSection ? "ApiExploreSectionGroupsListResult" : "SdkExplorePageGroupListReceived", exploreGroupsResult, "ApiGroupsListResultTypeRegularSuccess");
                        }
                    });
                } else if (!mandatoryAppUpdate(payloadMsgMap)) {
                    // The error is forwarded only when the access check reports access; when it
                    // reports no access, no error notification is sent from here.
                    unauthorizedAccess(payloadMsgMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean access) {
                            if (access) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listForMainSection)
                                            ApiProxy.this.sendNotification("ApiExploreSectionGroupsListResult", response, retryInterceptor, false, "ApiExploreSectionGroupsListResultRegularErrorInBodyType");
                                        else
                                            ApiProxy.this.sendNotification("SdkExplorePageGroupListError", response, retryInterceptor, null, "SdkGeneralErrorType");

                                    }
                                });
                            }
                        }
                    });

                }

            }

        });

        return call;

    }

    /**
     * Fetches a page of users, optionally narrowed to one organization, stores them in the main
     * database and then notifies listeners.
     */
    @Override
    public Call listOrganizationUsers(final String organizationId, final GroupsListLoadInfo groupsListLoadInfo) {

        final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        final int groupListPageSize = configurationsProxy.getUserDirectoryPageSize();


        // The limit is the page count times the user directory page size, e.g. 2 pages of 25 gives
        // 50.
        final int limit = groupsListLoadInfo.getLoadPagesNumber() * groupListPageSize;
        final int skip = groupsListLoadInfo.getSkipGroupsNumber();

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("org_users_list.json")
                .addQueryParameter("limit", String.format(Locale.US, "%d", limit))
                .addQueryParameter("skip", String.format(Locale.US, "%d", (skip < 0 ? 0 : skip)))
                .addQueryParameter("platform", User.PlatformType.android.toString());


        // Without an organization id the parameter is left out entirely rather than sent empty.
        if (!Strings.isNullOrEmpty(organizationId))
            builder.addQueryParameter("organization_id", organizationId);

        addToken(builder);


        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(builder.build())
                .build());

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                ApiProxy.this.sendNotification("SdkOrganizationUsersListError", e.getMessage(), null, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {

                    updateServerTime(payloadMsgMap, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(payloadMsgMap, "response");
                    List<Map<String, Object>> resultsMap = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (resultsMap == null)
                        resultsMap = ImmutableList.of();
                    final ArrayList<User> result = new ArrayList<>(Lists.transform(resultsMap, User::from));

                    ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy")).updateDatabaseWithUsers(result);

                    final ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
                    listItemsPaginatedResult.setItems(result);
                    listItemsPaginatedResult.setPaginated(groupsListLoadInfo.getSkipGroupsNumber() > 0);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ApiProxy.this.getFacade().sendNotification("SdkOrganizationUsersListReceived", listItemsPaginatedResult);
                        }
                    });
                } else if (!mandatoryAppUpdate(payloadMsgMap)) {
                    unauthorizedAccess(payloadMsgMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean access) {
                            if (access)
                                ApiProxy.this.sendNotification("SdkOrganizationUsersListError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        }
                    });
                }

            }

        });

        return call;

    }


    /**
     * Searches organizations with a POST whose form body carries the token together with limit and
     * skip.
     */
    @Override
    public Call listOrganizations(final GroupsListLoadInfo groupsListLoadInfo) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("organizations.json");


        final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        final int groupListPageSize = configurationsProxy.getExploreGroupsPageSize();


        int limit = groupsListLoadInfo.getLoadPagesNumber() * groupListPageSize;
        final int skip = groupsListLoadInfo.getSkipGroupsNumber();

        FormBody.Builder bodyBuilder = baseFormBodyWithToken()
                .add("limit", String.format(Locale.US, "%d", limit))
                .add("skip", String.format(Locale.US, "%d", (skip < 0 ? 0 : skip)));


        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(builder.build())
                .post(bodyBuilder.build())
                .build());

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // A transport failure only unregisters the call; no notification is sent for it.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(payloadMsgMap, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(payloadMsgMap, "response");
                    List<Map<String, Object>> resultsMap = StructContentUtil.getListOfMaps(responseMap, "results");
                    if (resultsMap == null)
                        resultsMap = ImmutableList.of();
                    final ArrayList<Organization> resultList = new ArrayList<>(Lists.transform(resultsMap, Organization.FROM));

                    final ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
                    listItemsPaginatedResult.setItems(resultList);
                    listItemsPaginatedResult.setPaginated(groupsListLoadInfo.getSkipGroupsNumber() > 0);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ApiProxy.this.getFacade().sendNotification("SdkOrganizationsListReceived", listItemsPaginatedResult);
                        }
                    });
                } else if (!mandatoryAppUpdate(payloadMsgMap)) {
                    unauthorizedAccess(payloadMsgMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean access) {
                            if (access)
                                ApiProxy.this.sendNotification("SdkOrganizationsListError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        }
                    });
                }

            }

        });

        return call;

    }


    /**
     * Uploads the user's contacts and reports only success or failure through the listener.
     */
    @Override
    public Call saveUserContacts(final List<UserContact> contactsList, final ISdkProxy.onCompletedListener completedListener) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.SaveContacts);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("save_users_contacts.json");

        final FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        // A null or empty list is still sent, as the JSON array "[]".
        if (contactsList != null && contactsList.size() > 0) {

            List<Map<String, Object>> mapList = new ArrayList<>();
            for (UserContact c : contactsList)
                mapList.add(c.to());
            // Each contact is converted to a map and the whole list is sent as one JSON string in
            // the "contacts" field.
            bodyBuilder.add("contacts", mGson.toJson(mapList, List.class));

        } else {

            bodyBuilder.add("contacts", "[]");
        }


        // This overload of buildNewCall takes an extra true flag, unlike the list requests.
        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(bodyBuilder.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // The listener is optional; a null listener simply receives no result.
                if (completedListener != null)
                    completedListener.onCompletedListener(false);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    // Server time is updated here with false, unlike the list requests.
                    updateServerTime(payloadMsgMap, false);

                    if (completedListener != null)
                        completedListener.onCompletedListener(true);

                } else {
                    if (completedListener != null)
                        completedListener.onCompletedListener(false);

                    // The listener is told of the failure before the update check runs, so it is
                    // called even when an app update is required.
                    mandatoryAppUpdate(payloadMsgMap);
                }

            }

        });

        return call;

    }

    /**
     * Same upload as the two-argument overload, but can also ask the server for vendor rating and
     * invite information.
     */
    @Override
    public Call saveUserContacts(final List<UserContact> contactsList, final ISdkProxy.onContactsCompletedListener completedListener, final int timeoutInSeconds) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.SaveContacts);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("save_users_contacts.json");

        final FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        if (contactsList != null && contactsList.size() > 0) {

            List<Map<String, Object>> mapList = new ArrayList<>();
            for (UserContact c : contactsList)
                mapList.add(c.to());
            bodyBuilder.add("contacts", mGson.toJson(mapList, List.class));

        } else {

            bodyBuilder.add("contacts", "[]");
        }

        // The rating fields are added only for a positive timeout; 0 or a negative value sends the
        // plain contact upload.
        if (timeoutInSeconds > 0) {
            bodyBuilder.add("vendors_to_rate_list_timeout_sec", String.format(Locale.US, "%d", timeoutInSeconds));
            bodyBuilder.add("vendors_to_rate_list_limit", "1");
        }


        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(bodyBuilder.build())
                .build(), true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // Failures report all four values as false, the same as an error status.
                if (completedListener != null)
                    completedListener.onCompletedListener(false, false, false, false);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(payloadMsgMap, false);

                    boolean sentQuestionnaire = false;
                    boolean responsePencakeEmailUser = false;
                    boolean responsePendingVerificationEmailUser = false;

                    // Response flags are read only when they were requested; otherwise all three
                    // stay false.
                    if (timeoutInSeconds > 0) {
                        final Map<String, Object> responseMap = StructContentUtil.getMap(payloadMsgMap, "response");
                        sentQuestionnaire = StructContentUtil.getBool(responseMap, "vendors_to_rate_list_completed");
                        responsePencakeEmailUser = StructContentUtil.getBool(responseMap, "has_vendors_to_rate");
                        responsePendingVerificationEmailUser = StructContentUtil.getBool(responseMap,"has_pvs_to_invite");
                    }

                    if (completedListener != null)
                        completedListener.onCompletedListener(true, sentQuestionnaire, responsePencakeEmailUser, responsePendingVerificationEmailUser);

                } else {
                    if (completedListener != null)
                        completedListener.onCompletedListener(false, false, false, false);

                    mandatoryAppUpdate(payloadMsgMap);
                }

            }

        });

        return call;

    }

    /**
     * Saves a single contact and notifies with the contact list from the response.
     */
    @Override
    public Call saveUserContact(final UserContact contact) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();

        final HttpUrl.Builder httpUrlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("add_user_contact.json");

        final FormBody.Builder bodyBuilder = baseFormBodyWithToken();

        // The single contact is sent as one JSON object, not as an array.
        bodyBuilder.add("contact", mGson.toJson(contact.to(), Map.class));


        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpUrlBuilder.build())
                .post(bodyBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // The failed contact is passed along with the error so listeners can tell which
                // save failed.
                ApiProxy.this.sendNotification("SdkUserContactSaveError", e.getMessage(), contact, "SdkGeneralErrorType");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> payloadMsgMap = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(payloadMsgMap, true);

                    final Map<String, Object> responseMap = StructContentUtil.getMap(payloadMsgMap, "response");
                    List<Map<String, Object>> resultsMap = StructContentUtil.getListOfMaps(responseMap, "contacts");
                    if (resultsMap == null)
                        resultsMap = ImmutableList.of();
                    // Contacts are copied out of the lazy transformed view so UserContact::from
                    // runs once per entry.
                    final ArrayList<UserContact> resultList = new ArrayList<>(Lists.transform(resultsMap, UserContact::from));

                    final ListItemsResult listItemsPaginatedResult = new ListItemsResult();
                    listItemsPaginatedResult.setItems(resultList);

                    mainHandler.post(() -> ApiProxy.this.sendNotification("SdkUserContactSaved", listItemsPaginatedResult));
                } else if (!mandatoryAppUpdate(payloadMsgMap)) {

                    // Here the error is sent before the access check and regardless of its result,
                    // and no listener is given for the check.
                    ApiProxy.this.sendNotification("SdkUserContactSaveError", response, retryInterceptor, contact, "SdkGeneralErrorType");
                    unauthorizedAccess(payloadMsgMap, null);
                }

            }

        });

        return call;

    }
}
