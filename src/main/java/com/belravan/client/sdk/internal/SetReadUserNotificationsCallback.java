package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import java.util.List;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class SetReadUserNotificationsCallback {
    ApiProxy proxy;
    RetryInterceptor retryInterceptor;
    /**
     * All three fields start null. types holds the notification types for this request.
     */
    List<UserNotification.PendingNotificationType> types;
}
