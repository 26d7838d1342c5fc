/*
 * Forwards the outcome of a sent mass-messages list request to a listener. The two declared
 * notification names map one to one onto the two Listener methods in handleNotification. After
 * each dispatch the note is handed to the SingleCallMediator base. Because handleNotification
 * casts the listener, it must implement this file's Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantMassSentMessagesListMediator extends SingleCallMediator {

    public AssistantMassSentMessagesListMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantMassSentMessagesListMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // The switch below matches these exactly, including the singular "Message" in the error
        // name, so both lists must be edited together.
        String[] notificationList = {"SdkAssistantMassSentMessagesListReceived",
                                    "SdkAssistantMassSentMessageListError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener) listener);

        switch (notificationName) {
            case "SdkAssistantMassSentMessagesListReceived":
                // The body must be a ListItemsPaginatedResult or null for this cast to succeed.
                casedListener.onMassMessagesListReceived((ListItemsPaginatedResult) note.getBody());
                break;

            case "SdkAssistantMassSentMessageListError":
                casedListener.onMassMessagesListError();
                break;

        }
        // The base handling follows the listener callback for both success and error.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onMassMessagesListReceived(ListItemsPaginatedResult result);
        void onMassMessagesListError();
    }
}
