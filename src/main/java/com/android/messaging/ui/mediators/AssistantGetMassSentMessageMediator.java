/*
 * Turns two PureMVC notifications about an assistant mass-sent message into typed calls on a
 * listener. listNotificationInterests names the notifications the mediator takes.
 * handleNotification passes the success payload, cast to CallAssistMassMessage, to
 * onAssistantMassMessageReceived, and reports the error name through a callback that carries no
 * payload. The listener given at construction must implement the nested Listener, because each
 * dispatch casts it; any other type throws ClassCastException.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetMassSentMessageMediator extends SingleCallMediator {


    public AssistantGetMassSentMessageMediator(final String mediatorName,
                                               final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetMassSentMessageMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetMassSentMessage",
                "SdkAssistantGetMassSentMessageError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {
        // A name outside the two cases matches no branch, so no callback fires, but the
        // notification still reaches the base class below.
        switch (notification.getName()) {
            case "SdkAssistantGetMassSentMessage":
                ((Listener) listener).onAssistantMassMessageReceived(
                        (CallAssistMassMessage) notification.getBody()
                );
                break;
            case "SdkAssistantGetMassSentMessageError":
                ((Listener) listener).onAssistantMassMessageReceiveError();
                break;
        }
        // This runs after the listener callback for every name, so SingleCallMediator's handling
        // sees the notification only after the listener has been told.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantMassMessageReceived(
                final CallAssistMassMessage callAssistMassMessageResult);

        void onAssistantMassMessageReceiveError();

    }
}
