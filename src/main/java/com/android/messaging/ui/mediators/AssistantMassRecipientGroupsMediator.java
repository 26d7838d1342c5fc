/*
 * Delivers the result of a recipient-groups list request to a listener. listNotificationInterests
 * declares one success name and one error name. handleNotification converts the received name into
 * a Listener call and then defers to the SingleCallMediator base. The listener passed in must
 * implement this file's Listener interface, since handleNotification casts it to that type every
 * time.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantMassRecipientGroupsMediator extends SingleCallMediator {

    public AssistantMassRecipientGroupsMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantMassRecipientGroupsMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // Each entry must equal a case label in handleNotification character for character. A
        // listed name with no matching case reaches only the base handling.
        String[] notificationList =
                {
                        "SdkAssistantRecipientGroupsListReceived",
                        "SdkAssistantRecipientGroupsListError"
                };
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case "SdkAssistantRecipientGroupsListReceived":
                // The success body is passed on as a ListItemsPaginatedResult, so the sender must
                // put that type, or null, in the note.
                casedListener.onMassMessagesListReceived((ListItemsPaginatedResult) note.getBody());
                break;

            case "SdkAssistantRecipientGroupsListError":
                casedListener.onMassMessagesListError();
                break;
        }
        // Called for every note after the switch, whichever case ran.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onMassMessagesListReceived(ListItemsPaginatedResult result);
        void onMassMessagesListError();
    }
}
