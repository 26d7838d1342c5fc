/*
 * Sends SdkCurrentUserProfileRealTimeUpdated through the SDK proxy with a one-entry map holding
 * the credentials' current user under userParameter. The user must be non-null, since
 * ImmutableMap.Builder.put rejects null values.
 */
package com.belravan.client.sdk.internal;

import com.google.common.collect.ImmutableMap;

class UserProfileRealTimeUpdateTask implements Runnable {
    final ProfileUpdateRunnable outer;

    UserProfileRealTimeUpdateTask(ProfileUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.apiProxy.getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated", new ImmutableMap.Builder()
            .put("userParameter", outer.outer.apiProxy.credentials.getUser())
            .build());
    }
}
