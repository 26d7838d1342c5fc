/*
 * When the auth check created a new session, reports the outer search's query and cursor as failed
 * to the organization-users search module; otherwise it reports nothing.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.SearchModule;

class SearchUsersAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final SearchUsersCallback outer;

    SearchUsersAuthCheckListener(SearchUsersCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean didCreateSession) {
        if (didCreateSession) {
            outer.apiProxy.getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_ORGANIZATION_USERS).searchFailedForQuery(outer.queryString, outer.cursor);
        }
    }
}
