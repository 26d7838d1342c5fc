/*
 * Delivers updated group details built from a map builder to the outer listener, if one is set.
 */
package com.belravan.client.sdk.internal;

import com.google.common.collect.ImmutableMap;

class GroupDetailsUpdatedTask implements Runnable {
    final GroupDetailsCallback outer;
    final ImmutableMap.Builder body;

    GroupDetailsUpdatedTask(GroupDetailsCallback outer, ImmutableMap.Builder builder) {
        this.outer = outer;
        this.body = builder;
    }

    @Override
    public void run() {
        if (outer.listener != null) {
            outer.listener.onGroupDetailsUpdated(body.build(), null);
        }
        // Sent whether or not a listener exists, using its own build() of the same builder
        // entries.
        outer.apiProxy.getFacade().sendNotification("ApiGroupUpdateResult", body.build());
    }
}
