/*
 * Delivers the assistant calendars list, a ListItemsResult, to a typed listener, or reports that
 * the list failed. The success body is cast and passed whole to onCalendarsListReceived. The error
 * name calls onCalendarsListError with no arguments. Either path then reaches SingleCallMediator.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantListCalendarsMediator extends SingleCallMediator {


    /**
     * This is the only constructor, so a mediator name must always be supplied.
     */
    public AssistantListCalendarsMediator(final String mediatorName,
                                          final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantCalendarsListReceived",
                "SdkAssistantCalendarsListError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantCalendarsListReceived":
                ((Listener) listener).onCalendarsListReceived(
                        (ListItemsResult) notification.getBody()
                );
                break;
            case "SdkAssistantCalendarsListError":
                ((Listener) listener).onCalendarsListError();
                break;
        }
        // This runs after the listener callback, whichever case matched.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onCalendarsListReceived(final ListItemsResult listItemsResult);

        void onCalendarsListError();

    }
}
