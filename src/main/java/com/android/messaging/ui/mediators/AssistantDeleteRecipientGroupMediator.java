/*
 * Forwards the result of deleting a recipient group to a listener. Success passes the body as a
 * String. An error passes the String found inside the SdkErrorMessage body. No id is compared, so
 * every matching notification is forwarded, and the base handler runs afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantDeleteRecipientGroupMediator extends SingleCallMediator {
    public AssistantDeleteRecipientGroupMediator(String mediatorName, BaseMediatorListener listener, String uniqueId) {
        super(mediatorName, listener);
    }

    public AssistantDeleteRecipientGroupMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantRecipientGroupDeleted", "SdkAssistantRecipientGroupDeleteError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantRecipientGroupDeleted":
                // A null body is passed on as null, and any non-String body throws
                // ClassCastException.
                listener.onAssistantRecipientGroupDeleted((String) notification.getBody());

                break;
            case "SdkAssistantRecipientGroupDeleteError":
                // A null SdkErrorMessage throws NullPointerException here. A null inner body is
                // handed to the listener as a null id.
                String groupId = (String) ((SdkErrorMessage) notification.getBody()).getBody();

                listener.onAssistantRecipientGroupDeleteError(groupId);

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantRecipientGroupDeleted(String massMessageKey);
        void onAssistantRecipientGroupDeleteError(String massMessageKey);
    }
}
