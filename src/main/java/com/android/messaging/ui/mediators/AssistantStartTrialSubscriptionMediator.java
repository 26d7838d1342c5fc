/*
 * Relays the outcome of starting a trial subscription to a listener. A success note supplies a
 * SubscriptionStateResult to onAssistantStartedTrialSubscription. An error note triggers a
 * callback with no arguments. Both paths end in the SingleCallMediator base handling. The listener
 * supplied to either constructor must implement this file's Listener, since it is cast on each
 * notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantStartTrialSubscriptionMediator extends SingleCallMediator {
    public AssistantStartTrialSubscriptionMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantStartTrialSubscriptionMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // These two names are the only ones the switch acts on, and they must match its case
        // labels exactly.
        String[] notificationList =
                {
                        "SdkAssistantStartTrialSubscription",
                        "SdkAssistantStartTrialSubscriptionError"
                };
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case "SdkAssistantStartTrialSubscription":
                // The success body must be a SubscriptionStateResult or null, or the cast throws
                // ClassCastException.
                casedListener.onAssistantStartedTrialSubscription((SubscriptionStateResult) note.getBody());
                break;

            case "SdkAssistantStartTrialSubscriptionError":
                // The error body is not read, so the listener learns only that the start failed.
                casedListener.onAssistantStartTrialSubscriptionError();
                break;
        }
        // Called after the switch, whichever case matched.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantStartedTrialSubscription(SubscriptionStateResult subscriptionStateResult);
        void onAssistantStartTrialSubscriptionError();
    }
}
