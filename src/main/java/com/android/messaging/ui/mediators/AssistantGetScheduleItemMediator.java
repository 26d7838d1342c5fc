/*
 * Passes a fetched assistant schedule item, or its error, to a listener, but only when the item
 * belongs to the objectId this mediator was built with. Both the success body and the error's
 * inner body are read as a MeetingSetup, and its identifier is compared with objectId. A
 * notification for another item is dropped silently. The base class still receives every
 * notification, matched or not, after the check.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetScheduleItemMediator extends SingleCallMediator {

    /**
     * This is the identifier that a MeetingSetup must carry for a callback to fire. If it is null,
     * equals never matches and neither callback is ever made.
     */
    private final String objectId;

    public AssistantGetScheduleItemMediator(final String mediatorName,
                                            final BaseMediatorListener listener,
                                            final String objectId) {
        super(mediatorName, listener);
        this.objectId = objectId;
    }

    public AssistantGetScheduleItemMediator(final BaseMediatorListener listener,
                                            final String objectId) {
        super(listener);
        this.objectId = objectId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetScheduleItem",
                "SdkAssistantGetScheduleItemError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {
        switch (notification.getName()) {
            case "SdkAssistantGetScheduleItem": {
                // For example, with objectId "a1", a body whose identifier is "b2" is ignored, and
                // one with "a1" reaches onScheduleItemReceived. A null body or a null identifier
                // is also ignored.
                final MeetingSetup meetingSetup = (MeetingSetup)notification.getBody();
                if (meetingSetup != null
                        && meetingSetup.getIdentifier() != null
                        && meetingSetup.getIdentifier().equals(objectId)) {
                    //Check if it's the correct identifier
                    ((Listener) listener).onScheduleItemReceived(meetingSetup);
                }
                break;
            }
            case "SdkAssistantGetScheduleItemError": {
                // The error notification wraps the MeetingSetup inside an SdkErrorMessage. The
                // same identifier test then decides whether this mediator's listener sees the
                // error.
                final MeetingSetup meetingSetup = (MeetingSetup)
                        ((SdkErrorMessage) notification.getBody()).getBody();
                if (meetingSetup != null
                        && meetingSetup.getIdentifier() != null
                        && meetingSetup.getIdentifier().equals(objectId)) {
                    //Check if it's the correct identifier
                    ((Listener) listener).onScheduleItemReceiveError();
                }
                break;
            }
        }
        // This is reached even when the identifier check rejected the item, so base-class handling
        // does not depend on a match.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onScheduleItemReceived(final MeetingSetup meetingSetup);

        void onScheduleItemReceiveError();

    }
}
