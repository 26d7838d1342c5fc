/*
 * Handles the HTTP result of an organization search for one query and cursor page. Both callbacks
 * first unregister the call from the retry module. On success, response.results is turned into
 * Organization objects and handed to receivedSearchResults, together with the optional
 * extra.cursor and extra.hits. A network failure, or an error response whose auth check creates a
 * new session, is reported through searchFailedForQuery. Nothing here is posted to the main
 * handler.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.organization.Organization;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SearchOrganizationsCallback implements Callback {
    final ApiProxy apiProxy;
    final String queryString;
    /**
     * The cursor this request asked for; it goes back to the search module with both results and
     * failures.
     */
    final String cursor;

    SearchOrganizationsCallback(ApiProxy proxy, String queryString, String cursor) {
        this.apiProxy = proxy;
        this.queryString = queryString;
        this.cursor = cursor;
    }

    /**
     * A transport failure is reported as failed directly, without any auth check.
     */
    public void onFailure(Call call, IOException e) {
        apiProxy.networkRetryModule.unregisterRetryCall(call);
        apiProxy.getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).searchFailedForQuery(queryString, cursor);
    }

    public void onResponse(Call call, Response response) throws IOException {
        apiProxy.networkRetryModule.unregisterRetryCall(call);
        // Parsed before branching because both the success path and the error checks read it.
        final Map json = apiProxy.jsonToMap(response.body().string());
        if (response.isSuccessful()) {
            apiProxy.updateServerTime(json, true);
            Map<String, Object> data = StructContentUtil.getMap(json, "response");
            List list = StructContentUtil.getListOfMaps(data, "results");
            // Lists.transform returns a lazy view, so copying it into an ArrayList applies
            // Organization.FROM to every result right away.
            ArrayList<Organization> groups = new ArrayList<>(Lists.transform(list, Organization.FROM));
            Map<String, Object> extra = StructContentUtil.getMap(data, "extra");
            // Both stay null when extra is missing or empty.
            String nextCursor = null;
            Integer hits = null;
            if (extra != null && extra.size() > 0) {
                nextCursor = StructContentUtil.getString(extra, "cursor");
                hits = StructContentUtil.getInteger(extra, "hits");
            }

            apiProxy.getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).receivedSearchResults(groups, queryString, cursor, nextCursor, hits);
        } else {

            // True from this check ends the call with nothing sent to the search module.
            if (apiProxy.mandatoryAppUpdate(json)) {
                return;
            }
            // If no new session is created, the search module hears nothing about this failed
            // response.
            apiProxy.unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
                    @Override
                    public void onAuthAccessCheckCompleted(boolean didCreateSession) {
                        if (didCreateSession) {
                            apiProxy.getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATIONS).searchFailedForQuery(queryString, cursor);
                        }
                    }
                });

        }
    }

}
