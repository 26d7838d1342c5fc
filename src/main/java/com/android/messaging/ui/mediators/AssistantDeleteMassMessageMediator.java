/*
 * Forwards the result of deleting a mass message to a listener. Success passes the body as a
 * String key, and failure calls a method with no arguments. No key is compared, so every matching
 * notification reaches the listener, followed by the base handler.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantDeleteMassMessageMediator extends SingleCallMediator {
    public AssistantDeleteMassMessageMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantDeleteMassMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantDeleteMassMessage", "SdkAssistantDeleteMassMessageError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantDeleteMassMessage":
                // A null body reaches the listener as a null key, and a non-String body throws
                // ClassCastException.
                listener.onMassMessageDeleted((String) notification.getBody());

                break;
            case "SdkAssistantDeleteMassMessageError":
                // The cast runs before the callback, so an error body of another type throws
                // ClassCastException and the listener is not called.
                SdkErrorMessage error = (SdkErrorMessage) notification.getBody();

                listener.onMassMessageDeleteError();

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onMassMessageDeleted(String massMessageKey);
        void onMassMessageDeleteError();
    }
}
