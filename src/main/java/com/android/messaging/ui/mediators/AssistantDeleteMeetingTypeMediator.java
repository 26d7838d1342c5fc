/*
 * Reports the result of deleting one meeting type to a listener, where the meeting type is
 * identified by the objectId fixed at construction. A success body is a MeetingType, and an error
 * body is an SdkErrorMessage wrapping one. In both cases the listener is called only when the
 * MeetingType's identifier equals objectId. The base handler receives every notification
 * afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantDeleteMeetingTypeMediator extends SingleCallMediator {
    /**
     * This is final, so one instance tracks one deletion. A null objectId means no notification
     * ever matches.
     */
    private final String objectId;

    public AssistantDeleteMeetingTypeMediator(String mediatorName, BaseMediatorListener listener, String objectId) {
        super(mediatorName, listener);

        this.objectId = objectId;
    }

    public AssistantDeleteMeetingTypeMediator(BaseMediatorListener listener, String objectId) {
        super(listener);

        this.objectId = objectId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantMeetingTypeDeleted", "SdkAssistantMeetingTypeDeleteError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantMeetingTypeDeleted":
                MeetingType meetingType = (MeetingType) notification.getBody();

                // The check compares getIdentifier, not the unique key used by the create
                // mediators. For example, objectId "42" matches only a MeetingType whose
                // identifier is "42", and a null body or null identifier is skipped.
                if (meetingType != null && meetingType.getIdentifier() != null && meetingType.getIdentifier().equals(objectId)) {
                    listener.onMeetingTypeDeleted(meetingType);
                }

                break;
            case "SdkAssistantMeetingTypeDeleteError":
                MeetingType meetingTypeError = (MeetingType) ((SdkErrorMessage) notification.getBody()).getBody();

                if (meetingTypeError != null && meetingTypeError.getIdentifier() != null && meetingTypeError.getIdentifier().equals(objectId)) {
                    listener.onMeetingTypeDeleteError();
                }

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onMeetingTypeDeleted(MeetingType meetingType);
        void onMeetingTypeDeleteError();
    }
}
