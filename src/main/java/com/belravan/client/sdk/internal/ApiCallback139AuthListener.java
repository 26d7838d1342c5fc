package com.belravan.client.sdk.internal;

/**
 * Auth check listener that reports a failed search with the callback's query string and cursor.
 */
class ApiCallback139AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback139 outer;

    ApiCallback139AuthListener(ApiCallback139 outer) {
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
