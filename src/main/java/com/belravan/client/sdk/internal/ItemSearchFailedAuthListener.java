/*
 * Runs after an auth access check for an item search. Only when the check says to notify, it sends
 * the failure to the search module chosen by the callback's search type.
 */
package com.belravan.client.sdk.internal;

/**
 * Auth check listener that reports a failed search to the module that matches the callback's
 * search type.
 */
class ItemSearchFailedAuthListener implements ApiProxy.AuthAccessCheckListener {

    /**
     * The callback's fields are read only when the check completes.
     */
    final ItemSearchCallback outer;

    ItemSearchFailedAuthListener(ItemSearchCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            // The query is always passed as an empty string; only the cursor and item id identify
            // the failed search.
            this.outer.proxy.getSdkProxy().searchModuleByType(this.outer.searchType).searchFailedForQuery("", this.outer.cursor,
                    this.outer.itemId);
        }

    }
}
