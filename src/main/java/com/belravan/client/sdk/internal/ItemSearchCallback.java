/*
 * Holds the proxy, search type, cursor and item id that ItemSearchFailedAuthListener reads when it
 * reports a failure.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.SearchModule;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class ItemSearchCallback {
    ApiProxy proxy;
    SearchModule.SearchType searchType;
    String cursor;
    Object itemId;
}
