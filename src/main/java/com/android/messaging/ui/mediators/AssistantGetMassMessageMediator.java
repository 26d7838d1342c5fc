/*
 * Forwards the result of fetching a mass message to a listener, passing the body as a
 * CallAssistMassMessage on success and nothing on failure. Any notification with these two names
 * is forwarded whichever request it answers, and the base handler runs after the listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetMassMessageMediator extends SingleCallMediator {
    public AssistantGetMassMessageMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetMassMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantGetMassMessage", "SdkAssistantGetMassMessageError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        // This cast throws ClassCastException for every notification if the listener does not
        // implement this class's Listener.
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantGetMassMessage":
                listener.onAssistantMassMessageReceived((CallAssistMassMessage) notification.getBody());

                break;
            case "SdkAssistantGetMassMessageError":
                // The error notification's body is not read, so the listener learns only that the
                // fetch failed.
                listener.onAssistantMassMessageReceiveError();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantMassMessageReceived(CallAssistMassMessage massMessage);
        void onAssistantMassMessageReceiveError();
    }
}
