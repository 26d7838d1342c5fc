package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.search.MainSearchResult;
import com.belravan.client.sdk.dataobjects.search.MainSearchSample;
import com.belravan.client.sdk.dataobjects.search.UsersInSectionsSearchResult;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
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
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Sends search requests to the backend and hands parsed results or failures to the search module
 * for that search type. Every request is enqueued asynchronously, and the returned Call is what a
 * caller holds to cancel it.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Calls built with buildNewCall(client, request, true) stay registered here until a callback
     * unregisters them, so every callback path has to unregister first.
     */
    NetworkRetryModule networkRetryModule;
    private Gson mGson;

    @Override
    public Call searchUsersInSections(ListUsersInSectionsInfo info, String searchKey, String searchCursor) {
        SearchModule.SearchType mSearchType = SearchModule.SearchType.SEARCH_USERS_IN_SECTIONS;

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("users.json");

        // The page size is read from the facade on every call, so a configuration change applies
        // to the next search without rebuilding this proxy.
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("size", String.format(Locale.US, "%d", configurationsProxy.getUserListAndSearchPageSize()))
                .add("query", searchKey)
                .add("return_last_ask_about_vendors_selection", info.isReturnLastAskAboutVendors() ? "1" : "0")
                .add("return_last_add_as_vendor_request_message", info.isReturnLastAddAsVendorMessage() ? "1" : "0")
                .add("exclude_pending_vendors", info.isExcludePendingVendors() ? "1" : "0")
                .add("is_vendor_intro_request_from_us_context", info.isVendorIntroRequestFromUs() ? "1" : "0");
        // NOT_DEFINED means no invite message is wanted. The parameter is then left out, and the
        // response handler skips reading invite_message to match.
        if (info.getReturnInviteMessageType() != ListUsersInSectionsInfo.ReturnInviteMessageType.NOT_DEFINED)
            formBody.add("return_invite_message_for_type", info.getReturnInviteMessageType().toString());

        if(!Strings.isNullOrEmpty(searchCursor)){
            formBody.add("cursor", searchCursor);
        }
        // A null section list is replaced with all four sections in this order. The replacement is
        // written back into the caller's info object, so a later call with the same info keeps
        // this list.
        if (info.getSectionTypes() == null)
            info.setSectionTypes(
                    new ImmutableList.Builder<User.SectionType>()
                            .add(User.SectionType.TOP_PEOPLE)
                            .add(User.SectionType.FRIENDS)
                            .add(User.SectionType.CONTACTS)
                            .add(User.SectionType.WORLD)
                            .build()
            );

        // An empty list is kept as empty and sends no "sections" field at all. Whether the server
        // then returns every section is its own decision.
        if (info.getSectionTypes() != null && !info.getSectionTypes().isEmpty()){
            List<String> sectionsStringList = new ArrayList<>();

            for (User.SectionType type : info.getSectionTypes()){
                sectionsStringList.add(type.toString());
            }
            // Sections go as one JSON array string inside a form field, for example
            // ["TOP_PEOPLE","FRIENDS"], not as repeated form fields.
            formBody.add("sections", mGson.toJson(sectionsStringList, List.class));
        }

        RequestBody body = formBody.build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(body)
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call eCall, IOException e) {
                // The call is removed from the retry module before reporting, whether the request
                // failed or completed.
                networkRetryModule.unregisterRetryCall(eCall);
                getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
            }

            @Override
            public void onResponse(Call eCall, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(eCall);
                // The body is read and parsed before the status is checked, because error
                // responses also carry fields that mandatoryAppUpdate and unauthorizedAccess
                // inspect.
                Map<String, Object> result = jsonToMap(response.body().string());

                if(response.isSuccessful()){
                    updateServerTime(result, true);
                    Map<String, Object> responce = StructContentUtil.getMap(result, "response");

                    String cursor = StructContentUtil.getString(responce, "cursor");
                    List<Map<String, Object>> sectionsObj = StructContentUtil.getListOfMaps(responce, "sections");
                    // A missing "sections" key is treated as an empty result, so listeners still
                    // get a result object with no sections.
                    if (sectionsObj == null) sectionsObj = ImmutableList.of();

                    Map<User.SectionType, List> sectionsItems = new HashMap<>();
                    for (Map<String, Object> so : sectionsObj){
                        User.SectionType type = User.SectionType.getEnum(StructContentUtil.getString(so, "name"));
                        // Section names this client does not recognise map to NOT_DEFINED and are
                        // dropped. A repeated name overwrites the earlier section in the map.
                        if (type != User.SectionType.NOT_DEFINED)  {
                            List<Map<String, Object>> item = StructContentUtil.getListOfMaps(so, "results");
                            List sectionUsers = new ArrayList();
                            for (Map<String, Object> i : item){
                                Object un = null;
                                // The CONTACTS section holds address book entries and is parsed as
                                // UserContact. Every other section is parsed as User, so the lists
                                // are raw and mixed across sections.
                                if (type == User.SectionType.CONTACTS)
                                    un = UserContact.from(i);
                                else
                                    un = User.from(i);
                                if (un != null) sectionUsers.add(un);
                            }

                            sectionsItems.put(type, sectionUsers);
                        }

                    }

                    UsersInSectionsSearchResult sResult = new UsersInSectionsSearchResult(mSearchType);
                    sResult.setItemsBySections(sectionsItems);
                    // A result is marked paginated only when it answers a cursor request. The
                    // first page is not paginated even when the server returns a next cursor.
                    sResult.setPaginated(!Strings.isNullOrEmpty(searchCursor));
                    sResult.setQuery(searchKey);

                    // The selection is read only when the request asked for it. Otherwise the
                    // field stays unset rather than being set to an empty list.
                    if (info.isReturnLastAskAboutVendors()) {
                        List<Map<String, Object>> usersSel = StructContentUtil.getListOfMaps(responce, "last_ask_about_vendors_selection");
                        if (usersSel == null) usersSel = ImmutableList.of();

                        List usersSelection = new ArrayList<>();
                        for (Map<String, Object> i : usersSel) {
                            String type = StructContentUtil.getString(i, "type");
                            Object useri = null;
                            // Entries with a type other than "user" or "contact" are skipped. A
                            // missing type string throws here, because equals is called on it.
                            if (type.equals("user"))
                                useri = User.from(StructContentUtil.getMap(i, "user_or_contact"));
                            else if (type.equals("contact"))
                                useri = UserContact.from(StructContentUtil.getMap(i, "user_or_contact"));

                            if (useri != null) usersSelection.add(useri);
                        }
                        sResult.setLastAskAboutVendorsSelection(usersSelection);
                    }
                    if (info.isReturnLastAddAsVendorMessage())
                        sResult.setLastAddAsVendorRequestMessage(StructContentUtil.getString(responce, "last_add_as_vendor_request_message"));

                    if (info.getReturnInviteMessageType() != ListUsersInSectionsInfo.ReturnInviteMessageType.NOT_DEFINED)
                        sResult.setInviteMessage(StructContentUtil.getString(responce, "invite_message"));

                    // Both cursors are passed on: the one this page was requested with and the
                    // next one from the server. The module uses them to tell a first page from an
                    // appended page.
                    getSdkProxy().searchModuleByType(mSearchType).receivedSearchResult(
                            sResult,
                            searchCursor,
                            cursor
                    );
               }else{
                    // When a mandatory app update is required, nothing is reported to the search
                    // module here.
                    if(mandatoryAppUpdate(result)){ }
                    else{
                        // The failure is reported only after the auth check succeeds. If it fails,
                        // the query is never marked failed.
                        unauthorizedAccess(result, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean isSucc) {
                                if(isSucc){
                                    getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
                                }else{
                                    //Error status not handled
                                }
                            }
                        });
                    }
                }
            }
        });
        return call;
    }

    @Override
    public Call searchLocations(String searchKey, Location.Type locationType) {

        SearchModule.SearchType mSearchType = SearchModule.SearchType.SEARCH_LOCATIONS;

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder builder = baseUrlNoAssistantBuilder()
                .addPathSegment("places")
                .addPathSegment("search.json");

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("query", searchKey)
                .add("type", locationType.toString());

        RequestBody body = formBody.build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(body)
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call eCall, IOException e) {
                networkRetryModule.unregisterRetryCall(eCall);
                getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, null);
            }

            @Override
            public void onResponse(Call eCall, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(eCall);
                Map<String, Object> result = jsonToMap(response.body().string());

                if(response.isSuccessful()){
                    updateServerTime(result, true);
                    Map<String, Object> responseData = StructContentUtil.getMap(result, "response");
                    List<Map<String, Object>> resultData = StructContentUtil.getListOfMaps(responseData, "places");

                    if (resultData == null) resultData = ImmutableList.of();

                    // Lists.transform returns a lazy view, and the copy into an ArrayList runs
                    // Location.from on every entry once, right here. Entries that come back as
                    // null are kept.
                    List<Location> locations = new ArrayList<>(Lists.transform(resultData, Location::from));

                    // Location search is never paginated, so both cursors are null and the total
                    // count is this page's size.
                    getSdkProxy().searchModuleByType(mSearchType).receivedSearchResults(locations, searchKey, null, null, locations.size());

                }else {
                    if(mandatoryAppUpdate(result)){ }
                    else{
                        unauthorizedAccess(result, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean isSucc) {
                                if(isSucc){
                                    getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, null);
                                }else{
                                    //Error status not handled
                                }
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call searchMain(MainSearchInfo info, String searchKey, String searchCursor) {

        SearchModule.SearchType mSearchType = SearchModule.SearchType.MAIN_SEARCH;

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("main.json");

        FormBody.Builder formBody = baseFormBodyWithToken();

        if (!Strings.isNullOrEmpty(info.getCategoryId()))
            formBody.add("category_id", info.getCategoryId());
        else
            formBody.add("query", Strings.isNullOrEmpty(searchKey) ? "" : searchKey);

        if (!Strings.isNullOrEmpty(info.getCommunityId()))
            formBody.add("community_id", info.getCommunityId());

        // The location area writes its own parameters into the form.
        if (info.getLocationArea() != null)
            info.getLocationArea().toParams(formBody);

        // DEFAULT sends no "sort" field, and NOT_DEFINED sends no "result_type" field, so the
        // server's own defaults apply.
        if (info.getSortOrder() != MainSearchInfo.SortOrder.DEFAULT)
            formBody.add("sort", info.getSortOrder().toString());

        if (!Strings.isNullOrEmpty(searchCursor))
            formBody.add("cursor", searchCursor);

        if (info.getResultType() != MainSearchInfo.ResultType.NOT_DEFINED)
            formBody.add("result_type", info.getResultType().toString());

        // Always sent, as "1" or "0".
        formBody.add("is_user_search_context", info.isInSearchContext() ? "1" : "0");

        RequestBody body = formBody.build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(body)
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call eCall, IOException e) {
                networkRetryModule.unregisterRetryCall(eCall);
                getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
            }

            @Override
            public void onResponse(Call eCall, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(eCall);
                Map<String, Object> result = jsonToMap(response.body().string());

                if(response.isSuccessful()){
                    updateServerTime(result, true);
                    Map<String, Object> responce = StructContentUtil.getMap(result, "response");

                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(responce, "results");
                    if (items == null) items = ImmutableList.of();

                    List resultItems = new ArrayList(items.size());
                    for (Map<String, Object> i : items){
                        MainSearchInfo.ResultType type = MainSearchInfo.ResultType.getEnum(StructContentUtil.getString(i, "result_type"));
                        Map<String, Object> r = StructContentUtil.getMap(i, "result");

                        Object item = null;
                        // Types not listed here, including NOT_DEFINED, leave item null, and the
                        // entry is dropped at the end of the loop.
                        switch (type){
                            case COMMUNITY:
                                item = Community.from(r);
                                break;
                            case VENDOR:
                                item = Vendor.from(r);
                                break;
                            case USER:
                                item = User.from(r);
                                break;
                            // A sample groups a few hits of one kind with the total hit count.
                            // Inner entries of any other kind are skipped.
                            case VENDOR_SAMPLE: {
                                MainSearchSample sample = new MainSearchSample();
                                sample.setHitsNumber(StructContentUtil.getInt(r, "hits"));
                                List<Map<String, Object>> sampleItems = StructContentUtil.getListOfMaps(r, "results");
                                // A sample without a "results" list throws here, because its size
                                // is read directly.
                                List samples = new ArrayList(sampleItems.size());
                                for (Map<String, Object> l : sampleItems){
                                    MainSearchInfo.ResultType typeSample = MainSearchInfo.ResultType.getEnum(StructContentUtil.getString(l, "result_type"));
                                    Map<String, Object> rs = StructContentUtil.getMap(l, "result");

                                    Vendor vendorItem = null;
                                    switch (typeSample){
                                        case VENDOR:
                                            vendorItem = Vendor.from(rs);
                                            break;
                                    }
                                    if (vendorItem != null) samples.add(vendorItem);
                                }
                                sample.setItems(samples);
                                // The sample is tagged with its underlying type, VENDOR, and not
                                // with VENDOR_SAMPLE.
                                sample.setResultType(MainSearchInfo.ResultType.VENDOR);
                                item = sample;
                                break;
                            }
                            case USER_SAMPLE: {
                                MainSearchSample sample = new MainSearchSample();
                                sample.setHitsNumber(StructContentUtil.getInt(r, "hits"));
                                List<Map<String, Object>> sampleItems = StructContentUtil.getListOfMaps(r, "results");
                                List samples = new ArrayList(sampleItems.size());
                                for (Map<String, Object> l : sampleItems){
                                    MainSearchInfo.ResultType typeSample = MainSearchInfo.ResultType.getEnum(StructContentUtil.getString(l, "result_type"));
                                    Map<String, Object> rs = StructContentUtil.getMap(l, "result");

                                    User userItem = null;
                                    switch (typeSample){
                                        case USER:
                                            userItem = User.from(rs);
                                            break;
                                    }
                                    if (userItem != null) samples.add(userItem);
                                }
                                sample.setItems(samples);
                                sample.setResultType(MainSearchInfo.ResultType.USER);
                                item = sample;
                                break;
                            }
                            case COMMUNITY_SAMPLE: {
                                MainSearchSample sample = new MainSearchSample();
                                sample.setHitsNumber(StructContentUtil.getInt(r, "hits"));
                                List<Map<String, Object>> sampleItems = StructContentUtil.getListOfMaps(r, "results");
                                List samples = new ArrayList(sampleItems.size());
                                for (Map<String, Object> l : sampleItems){
                                    MainSearchInfo.ResultType typeSample = MainSearchInfo.ResultType.getEnum(StructContentUtil.getString(l, "result_type"));
                                    Map<String, Object> rs = StructContentUtil.getMap(l, "result");

                                    Community comItem = null;
                                    switch (typeSample){
                                        case COMMUNITY:
                                            comItem = Community.from(rs);
                                            break;
                                    }
                                    if (comItem != null) samples.add(comItem);
                                }
                                sample.setItems(samples);
                                sample.setResultType(MainSearchInfo.ResultType.COMMUNITY);
                                item = sample;
                                break;
                            }
                        }
                        if (item != null) resultItems.add(item);
                    }

                    String cursor = null;
                    Integer hits = null;

                    // Cursor and total hits come from "extra". When extra is missing or empty,
                    // both stay null, which means there is no next page and the count is unknown.
                    Map<String, Object> extra = StructContentUtil.getMap(responce, "extra");
                    if (extra != null && extra.size() > 0){
                        cursor = StructContentUtil.getString(extra, "cursor");
                        hits = StructContentUtil.getInteger(extra, "hits");
                    }

                    MainSearchResult mSearchResult = new MainSearchResult(mSearchType);
                    mSearchResult.setPaginated(!Strings.isNullOrEmpty(searchCursor));
                    mSearchResult.setHitsNumber(hits);
                    mSearchResult.setItems(resultItems);
                    mSearchResult.setQuery(searchKey);
                    // The request info is attached so listeners can tell which filters this result
                    // answers.
                    mSearchResult.setInfo(info);


                    getSdkProxy().searchModuleByType(mSearchType).receivedSearchResult(mSearchResult, searchCursor, cursor);
                }else {
                    if(mandatoryAppUpdate(result)){ }
                    else{
                        unauthorizedAccess(result, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean isSucc) {
                                if(isSucc){
                                    getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
                                }else{
                                    //Error status not handled
                                }
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call searchMainAutocomplete(String searchKey, String searchCommunityId, String searchCursor) {
        SearchModule.SearchType mSearchType = SearchModule.SearchType.MAIN_SEARCH_AUTOCOMPLETE;

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump)).build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("search")
                .addPathSegment("main_ac.json");

        FormBody.Builder formBody = baseFormBodyWithToken()
                .add("query", searchKey);

        if (!Strings.isNullOrEmpty(searchCommunityId))
            formBody.add("community_id", searchCommunityId);


        RequestBody body = formBody.build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(body)
                .build();

        Call call = buildNewCall(client, request, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call eCall, IOException e) {
                networkRetryModule.unregisterRetryCall(eCall);
                getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
            }

            @Override
            public void onResponse(Call eCall, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(eCall);
                Map<String, Object> result = jsonToMap(response.body().string());

                if(response.isSuccessful()){
                    updateServerTime(result, true);
                    Map<String, Object> responce = StructContentUtil.getMap(result, "response");

                    List<Map<String, Object>> items = StructContentUtil.getListOfMaps(responce, "results");
                    if (items == null) items = ImmutableList.of();

                    List resultItems = new ArrayList(items.size());
                    for (Map<String, Object> i : items){
                        MainSearchInfo.ResultType type = MainSearchInfo.ResultType.getEnum(StructContentUtil.getString(i, "result_type"));
                        // The raw Map is passed to the from methods unchecked.
                        Map r = StructContentUtil.getMap(i, "result");

                        Object item = null;
                        switch (type){
                            case COMMUNITY:
                                item = Community.from(r);
                                break;
                            case VENDOR:
                                item = Vendor.from(r);
                                break;
                            case USER:
                                item = User.from(r);
                                break;
                            case BUSINESS_CATEGORY: {
                                item = BusinessCategory.from(r);
                                break;
                            }
                            // A business category from the user's past queries. It is flagged as a
                            // history item so the UI can show it differently.
                            case BUSINESS_CATEGORY_QUERY: {
                                item = BusinessCategory.from(r);
                                ((BusinessCategory) item).setHistoryItem(true);
                                break;
                            }
                            case QUERY: {
                                // A plain query suggestion has no id, only the query text as its
                                // value.
                                item = new LabeledValue<>(null, StructContentUtil.getString(r, "query"));
                                break;
                            }
                        }
                        if (item != null) resultItems.add(item);
                    }

                    // Autocomplete has no next cursor and no hit count, so both are null.
                    getSdkProxy().searchModuleByType(mSearchType).receivedSearchResults(resultItems, searchKey, searchCursor, null, null);

                }else{
                    if(mandatoryAppUpdate(result)){ }
                    else{
                        unauthorizedAccess(result, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean isSucc) {
                                if(isSucc){
                                    getSdkProxy().searchModuleByType(mSearchType).searchFailedForQuery(searchKey, searchCursor);
                                }else{
                                    //Error status not handled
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
     * Receives the result of the unauthorized-access check on an error response. isSucc true means
     * the search should be reported as failed.
     */
    interface AuthAccessCheckListener{
        void onAuthAccessCheckCompleted(boolean isSucc);
    }

}
