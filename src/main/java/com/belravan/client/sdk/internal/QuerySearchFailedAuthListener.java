/*
 * Runs after an auth access check for a query search and, only when the check says to notify,
 * reports the failure to the module for the callback's search type.
 */
package com.belravan.client.sdk.internal;

/**
 * Auth check listener that reports a failed search with the callback's query string and cursor.
 */
class QuerySearchFailedAuthListener implements ApiProxy.AuthAccessCheckListener {

    final QuerySearchCallback outer;

    QuerySearchFailedAuthListener(QuerySearchCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSdkProxy().searchModuleByType(this.outer.searchType).searchFailedForQuery(this.outer.queryString,
                    this.outer.cursor);
        }

    }
}
