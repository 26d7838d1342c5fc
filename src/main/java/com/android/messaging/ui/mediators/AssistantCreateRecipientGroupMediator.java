/*
 * Forwards the success and error notifications for creating a recipient group to a listener.
 * Success passes a CallAssistRecipientsGroup and failure passes nothing. No key is compared, so
 * one instance reports every such notification it receives, and the base handler runs after the
 * listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantCreateRecipientGroupMediator extends SingleCallMediator {
    public AssistantCreateRecipientGroupMediator(String mediatorName, BaseMediatorListener listener, String uniqueId) {
        super(mediatorName, listener);
    }

    public AssistantCreateRecipientGroupMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantRecipientGroupCreated", "SdkAssistantRecipientGroupCreateError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantRecipientGroupCreated":
                // The cast is unchecked. A null body reaches the listener as null, and a body of
                // another type throws ClassCastException before the base handler is reached.
                listener.onAssistantRecipientGroupCreated((CallAssistRecipientsGroup) notification.getBody());

                break;
            case "SdkAssistantRecipientGroupCreateError":
                // The error body is not read here, so this callback carries no detail about which
                // group failed.
                listener.onAssistantRecipientGroupCreateError();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantRecipientGroupCreated(CallAssistRecipientsGroup recipientGroup);
        void onAssistantRecipientGroupCreateError();
    }
}
