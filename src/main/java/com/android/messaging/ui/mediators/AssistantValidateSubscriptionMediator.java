/*
 * Reports the outcome of a subscription validation to a listener. On success the notification body
 * is passed on as a SubscriptionStateResult, and on failure the error callback is called with no
 * detail. The single-call base class then handles the notification. The listener given at
 * construction must implement the nested Listener, because it is cast to that type on every
 * notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantValidateSubscriptionMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantValidateSubscription",
                "SdkAssistantValidateSubscriptionError"
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantValidateSubscriptionError":
                listener.onValidateSubscriptionError();
                break;
            // The success body is cast straight to SubscriptionStateResult, so a sender must put
            // that exact type in the body.
            case "SdkAssistantValidateSubscription":
                listener.onValidateSubscriptionSuccess((SubscriptionStateResult) iNotification.getBody());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onValidateSubscriptionError();

        void onValidateSubscriptionSuccess(SubscriptionStateResult subscriptionState);
    }

    public AssistantValidateSubscriptionMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public AssistantValidateSubscriptionMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
