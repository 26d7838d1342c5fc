/*
 * Delivers the assistant recipient-group result, or its error text, to a typed listener. On
 * success the notification body is cast to CallAssistRecipientsGroup and passed on. On error the
 * body is unwrapped from an SdkErrorMessage into a String message. Unlike most mediators here,
 * this one passes error details to the listener. Both paths then hand the notification to
 * SingleCallMediator.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetRecipientGroupMediator extends SingleCallMediator {


    public AssistantGetRecipientGroupMediator(final String mediatorName,
                                              final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetRecipientGroupMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetRecipientGroup",
                "SdkAssistantGetRecipientGroupError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantGetRecipientGroup":
                ((Listener) listener).onAssistantRecipientGroupReceived(
                        (CallAssistRecipientsGroup) notification.getBody()
                );
                break;
            case "SdkAssistantGetRecipientGroupError":
                ((Listener) listener).onAssistantRecipientGroupReceiveError(
                        (String) ((SdkErrorMessage) notification.getBody()).getBody()
                );
                break;
        }
        // This runs after the listener has been notified, and also for names that match neither
        // case.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantRecipientGroupReceived(
                final CallAssistRecipientsGroup assistRecipientsGroup);

        void onAssistantRecipientGroupReceiveError(final String errorMessage);

    }
}
