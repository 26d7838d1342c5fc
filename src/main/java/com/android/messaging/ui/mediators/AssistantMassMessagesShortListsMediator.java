/*
 * Turns the two possible answers to a mass-message lists request into calls on a caller-supplied
 * listener. listNotificationInterests declares a success name and an error name.
 * handleNotification maps whichever one arrives to the matching Listener method and then passes
 * the note to the SingleCallMediator base. The listener given to either constructor must implement
 * this file's Listener, because it is cast to that type on every notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListMassMessagingItemsResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantMassMessagesShortListsMediator extends SingleCallMediator {

    public AssistantMassMessagesShortListsMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantMassMessagesShortListsMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // The switch in handleNotification matches each of these strings exactly, so a name
        // changed here must also change there.
        String[] notificationList = {"SdkAssistantMassMessageLists",
        "SdkAssistantMassMessageListsError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case "SdkAssistantMassMessageLists":
                // The success note must carry a ListMassMessagingItemsResult, or null, in its
                // body, or the cast fails.
                casedListener.onMassMessagesListsReceived((ListMassMessagingItemsResult) note.getBody());
                break;

            case "SdkAssistantMassMessageListsError":
                casedListener.onMassMessagesListsError();
                break;
        }
        // This runs after the listener callback, so the listener sees the notification before the
        // base class handles it.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onMassMessagesListsReceived(ListMassMessagingItemsResult list);
        void onMassMessagesListsError();
    }
}
