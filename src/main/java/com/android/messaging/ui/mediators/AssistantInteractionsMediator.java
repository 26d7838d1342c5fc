/*
 * Forwards a single notification, "SdkAssistantInteractionsListUpdated", to the listener as
 * onAssistantInteractionsUpdated. The notification body is not read, and there is no error
 * notification. The listener must implement the nested Listener, and after the callback the
 * notification goes on to SingleCallMediator.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantInteractionsMediator extends SingleCallMediator {


    public AssistantInteractionsMediator(final String mediatorName,
                                         final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantInteractionsMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantInteractionsListUpdated"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            // The body is ignored, so the listener learns only that the list changed and must
            // fetch any new data itself.
            case "SdkAssistantInteractionsListUpdated":
                ((Listener) listener).onAssistantInteractionsUpdated();
                break;
        }
        // This runs after the callback.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantInteractionsUpdated();

    }
}
