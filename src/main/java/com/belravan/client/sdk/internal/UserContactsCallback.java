package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class UserContactsCallback {
    ApiProxy apiProxy;
    RetryInterceptor retryInterceptor;
    /**
     * result starts null. Readers must check it before use.
     */
    ListItemsPaginatedResult result;
}
