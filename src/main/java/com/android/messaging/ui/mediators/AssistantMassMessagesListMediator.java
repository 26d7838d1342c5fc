/*
 * Hands a paginated list of assistant mass messages to a listener. The received notification's
 * body is cast to ListItemsPaginatedResult and passed to onMassMessagesListReceived. The error
 * notification calls onMassMessagesListError with no arguments. Both paths then go to
 * SingleCallMediator, and the listener held by the base class must implement the nested Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantMassMessagesListMediator extends SingleCallMediator {


    public AssistantMassMessagesListMediator(final String mediatorName,
                                             final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantMassMessagesListMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantMassMessagesListReceived",
                "SdkAssistantMassMessageListError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantMassMessagesListReceived":
                ((Listener) listener).onMassMessagesListReceived(
                        (ListItemsPaginatedResult) notification.getBody()
                );
                break;
            case "SdkAssistantMassMessageListError":
                ((Listener) listener).onMassMessagesListError();
                break;
        }
        // This runs after the listener callback, whichever case matched.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onMassMessagesListReceived(final ListItemsPaginatedResult listItemsResult);

        void onMassMessagesListError();

    }
}
