/*
 * Turns the success and error notifications for creating a sent mass message into listener calls.
 * Success passes the body as a CallAssistMassMessage, and failure passes nothing. Any notification
 * with these names is forwarded whichever request it answers, and then the base handler runs.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantCreateMassSentMessageMediator extends SingleCallMediator {
    public AssistantCreateMassSentMessageMediator(String mediatorName, BaseMediatorListener listener, String uniqueId) {
        super(mediatorName, listener);
    }

    public AssistantCreateMassSentMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantMassSentMessageCreated", "SdkAssistantMassSentMessageCreateError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantMassSentMessageCreated":
                // The callback has the same signature as the one in
                // AssistantCreateMassMessageMediator.Listener. A class implementing both
                // interfaces therefore gets both results through one method.
                listener.onAssistantMassMessageCreated((CallAssistMassMessage) notification.getBody());

                break;
            case "SdkAssistantMassSentMessageCreateError":
                listener.onAssistantMassMessageCreateError();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantMassMessageCreated(CallAssistMassMessage massMessage);
        void onAssistantMassMessageCreateError();
    }
}
