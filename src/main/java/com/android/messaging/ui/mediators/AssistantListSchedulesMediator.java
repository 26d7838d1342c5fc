/*
 * Passes the assistant schedules list, or its failure, to a typed listener. A received
 * notification delivers its body, cast to ListItemsResult, to onSchedulesListReceived. An error
 * notification calls onSchedulesListError with no arguments. After either branch the notification
 * is handed to SingleCallMediator.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantListSchedulesMediator extends SingleCallMediator {


    public AssistantListSchedulesMediator(final String mediatorName,
                                          final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantListSchedulesMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantSchedulesListReceived",
                "SdkAssistantSchedulesListError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantSchedulesListReceived":
                ((Listener) listener).onSchedulesListReceived(
                        (ListItemsResult) notification.getBody()
                );
                break;
            // Only the notification's name is used for errors; the body is never read.
            case "SdkAssistantSchedulesListError":
                ((Listener) listener).onSchedulesListError();
                break;
        }
        // This runs after the callback, and also for unmatched names.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onSchedulesListReceived(final ListItemsResult listItemsResult);

        void onSchedulesListError();

    }
}
