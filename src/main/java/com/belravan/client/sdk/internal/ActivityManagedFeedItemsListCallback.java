package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.job.ActivityFeedItemsResult;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class ActivityManagedFeedItemsListCallback {
    ApiProxy proxy;
    RetryInterceptor retryInterceptor;
    /**
     * result starts null. Readers must not assume it was set before use.
     */
    ActivityFeedItemsResult result;
}
