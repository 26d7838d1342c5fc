/*
 * Callbacks for a list screen: one render method for each result type a mediator delivers, plus
 * onError for failed requests.
 */
package com.android.messaging.ui.mediators.base;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.search.SearchResult;

public interface BaseListItemsResultListener extends BaseMediatorListener {

    void renderReceivedItems(SearchResult searchResult);

    void renderReceivedItems(ListItemsPaginatedResult paginatedResult);

    void onError();
}
