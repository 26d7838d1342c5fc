/*
 * Reports update results for one MeetingType, chosen by the identifier given at construction. A
 * success note's MeetingType body, or an error note's SdkErrorMessage wrapping a MeetingType, is
 * compared with that identifier. The listener is called only on a match. Notes for other
 * identifiers are ignored by the listener, but every note, matched or not, still goes to the
 * SingleCallMediator base.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import org.puremvc.java.multicore.interfaces.INotification;

/****
 * This mediator is a unique object for each updateable MeetingType
 * object and will only trigger the event if the object's id matches the local id
 * of the object when constructing the mediator. You must create a new mediator
 * each time, there is not a way to reuse it
 */
public class AssistantUpdateMeetingTypeMediator extends SingleCallMediator {
    /**
     * This is final, so the target identifier cannot change after construction.
     */
    private final String objectId;

    public AssistantUpdateMeetingTypeMediator(String mediatorName, BaseMediatorListener listener,
                                              String objectId) {
        super(mediatorName, listener);
        this.objectId = objectId;
    }

    public AssistantUpdateMeetingTypeMediator(BaseMediatorListener listener, String objectId) {
        super(listener);
        this.objectId = objectId;
    }

    @Override
    public String[] listNotificationInterests() {
        // Both names are filtered by identifier in handleNotification.
        String[] notificationList = {"SdkAssistantMeetingTypeUpdated",
                                    "SdkAssistantMeetingTypeUpdateError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case ("SdkAssistantMeetingTypeUpdated"):
                MeetingType objectBody = (MeetingType) note.getBody();
                // This requires a non-null body with a non-null identifier equal to objectId. For
                // example, with objectId "a", a body whose identifier is "b" or null is skipped,
                // and "a" triggers the callback.
                if (objectBody != null && objectBody.getIdentifier() != null
                        && objectBody.getIdentifier().equals(objectId)) {
                    casedListener.onMeetingTypeUpdated(objectBody);
                }
                break;
            case ("SdkAssistantMeetingTypeUpdateError"):
                // The error body must be a non-null SdkErrorMessage, because getBody is called on
                // it straight away.
                SdkErrorMessage errorMessage = (SdkErrorMessage) note.getBody();
                // The MeetingType that failed is read from inside the error message so that it can
                // be matched against objectId like a success.
                MeetingType errorObjectBody = (MeetingType) errorMessage.getBody();
                if (errorObjectBody != null && errorObjectBody.getIdentifier() != null
                        && errorObjectBody.getIdentifier().equals(objectId)) {
                    // Reached only when the failed object's identifier equals objectId.
                    casedListener.onMeetingTypeUpdateError();
                }
                break;
        }
        // Called whether or not the identifier matched, so the base sees notes about other objects
        // too.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onMeetingTypeUpdated(MeetingType meetingType);
        void onMeetingTypeUpdateError();
    }
}
