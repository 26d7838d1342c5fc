/*
 * Turns the two outcome notifications for creating a mass message into listener callbacks. Success
 * passes the body as a CallAssistMassMessage, and failure calls a method with no arguments. No
 * request key is compared, so every notification with these names reaches the listener, and the
 * base handler runs afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantCreateMassMessageMediator extends SingleCallMediator {
    public AssistantCreateMassMessageMediator(String mediatorName, BaseMediatorListener listener, String uniqueId) {
        super(mediatorName, listener);
    }

    public AssistantCreateMassMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantMassMessageCreated", "SdkAssistantMassMessageCreateError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantMassMessageCreated":
                // The body is cast without a check. A null body reaches the listener as null, and
                // a body of another type throws ClassCastException.
                listener.onAssistantMassMessageCreated((CallAssistMassMessage) notification.getBody());

                break;
            case "SdkAssistantMassMessageCreateError":
                listener.onAssistantMassMessageCreateError();

                break;
        }

        // This runs after the switch, so the listener has already been called when the base class
        // sees the notification.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantMassMessageCreated(CallAssistMassMessage massMessage);
        void onAssistantMassMessageCreateError();
    }
}
