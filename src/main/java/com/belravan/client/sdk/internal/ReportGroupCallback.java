package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.group.GroupId;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class ReportGroupCallback {
    ApiProxy apiProxy;
    /**
     * groupId starts null until the report request assigns it.
     */
    GroupId groupId;
}
