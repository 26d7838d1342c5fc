/*
 * Maps the assistant subscription-state notifications onto a typed listener. A success
 * notification passes its body, cast to SubscriptionStateResult, to
 * onAssistantSubscriptionStateReceived. An error notification calls a callback with no arguments.
 * The listener stored by the base class is cast to the nested Listener each time, and
 * SingleCallMediator then handles the notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetSubscriptionStateMediator extends SingleCallMediator {


    public AssistantGetSubscriptionStateMediator(final String mediatorName,
                                                 final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetSubscriptionStateMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetSubscriptionState",
                "SdkAssistantGetSubscriptionStateError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {
        switch (notification.getName()) {
            case "SdkAssistantGetSubscriptionState":
                ((Listener) listener).onAssistantSubscriptionStateReceived(
                        (SubscriptionStateResult) notification.getBody()
                );
                break;
            case "SdkAssistantGetSubscriptionStateError":
                ((Listener) listener).onAssistantSubscriptionStateReceiveError();
                break;
        }
        // Base-class handling follows the listener callback, and runs even for names that match no
        // case.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantSubscriptionStateReceived(
                final SubscriptionStateResult result);

        void onAssistantSubscriptionStateReceiveError();

    }
}
