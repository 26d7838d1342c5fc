/*
 * Passes the calendar connect token to a listener. The success notification's body is forwarded as
 * a String, and the error notification calls a method with no arguments. No request key is
 * checked, so any such notification reaches the listener before the base handler sees it.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetCalendarConnectTokenMediator extends SingleCallMediator {
    public AssistantGetCalendarConnectTokenMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetCalendarConnectTokenMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantGetCalendarConnectToken", "SdkAssistantGetCalendarConnectTokenError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantGetCalendarConnectToken":
                // A null body arrives as a null token. A body that is not a String throws
                // ClassCastException, and the base handler is not reached.
                listener.onAssistantGetConnectToken((String) notification.getBody());

                break;
            case "SdkAssistantGetCalendarConnectTokenError":
                listener.onAssistantGetConnectTokenError();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantGetConnectToken(String connectToken);
        void onAssistantGetConnectTokenError();
    }
}
