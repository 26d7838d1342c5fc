package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.AddAsVendorResponseResult;
import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class AddAsVendorResponseCallback {
    ApiProxy proxy;
    /**
     * result and userId both start null until the request assigns them.
     */
    AddAsVendorResponseResult result;
    UserId userId;
}
