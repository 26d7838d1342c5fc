/*
 * Sends SdkUsersBySkillListReceived through the facade, with the outer callback's result as its
 * payload.
 */
package com.belravan.client.sdk.internal;

class UsersBySkillListTask implements Runnable {
    final UsersBySkillCallback outer;

    UsersBySkillListTask(UsersBySkillCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.apiProxy.getFacade().sendNotification("SdkUsersBySkillListReceived", outer.result);
    }
}
