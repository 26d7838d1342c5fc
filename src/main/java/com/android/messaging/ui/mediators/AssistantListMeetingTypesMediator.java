/*
 * Routes the assistant meeting-types list notifications to a listener. A received notification
 * passes its body, cast to ListItemsResult, to onMeetingTypesListReceived. An error notification
 * calls onMeetingTypesListError, which carries no details. Both paths finish with
 * SingleCallMediator's handling, and the listener held by the base class must implement the nested
 * Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantListMeetingTypesMediator extends SingleCallMediator {


    public AssistantListMeetingTypesMediator(final String mediatorName,
                                             final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantListMeetingTypesMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantMeetingTypesListReceived",
                "SdkAssistantMeetingTypesListError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantMeetingTypesListReceived":
                ((Listener) listener).onMeetingTypesListReceived(
                        (ListItemsResult) notification.getBody()
                );
                break;
            case "SdkAssistantMeetingTypesListError":
                ((Listener) listener).onMeetingTypesListError();
                break;
        }
        // This runs after dispatch, including for names that match no case.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onMeetingTypesListReceived(final ListItemsResult listItemsResult);

        void onMeetingTypesListError();
    }
}
