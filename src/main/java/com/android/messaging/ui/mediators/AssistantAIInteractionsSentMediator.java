/*
 * Relays the notification named "SdkAIAssistantInteractionsSent" to a listener by calling its
 * single no-argument callback, then passes the notification to the base class handler. The
 * notification body is never read.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantAIInteractionsSentMediator extends SingleCallMediator {
    public AssistantAIInteractionsSentMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantAIInteractionsSentMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // This is the only name listed, so the switch below has one case to match.
        return new String[]{"SdkAIAssistantInteractionsSent"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        // This cast throws ClassCastException for every notification if the listener given to the
        // constructor does not implement this class's Listener.
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAIAssistantInteractionsSent":
                listener.onAIAssistantInteractionSentOnce();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAIAssistantInteractionSentOnce();
    }
}
