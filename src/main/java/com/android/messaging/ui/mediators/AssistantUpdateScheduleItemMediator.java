/*
 * Reports update results for one MeetingSetup, chosen by objectId. Success and error notes are
 * both checked against that identifier before the listener is called. Unlike the fixed-id
 * MeetingType version, objectId can be read and replaced through a getter and a setter, so one
 * instance can be pointed at a different item. Every note still ends in the SingleCallMediator
 * base handling.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;

import org.puremvc.java.multicore.interfaces.INotification;

/****
 * This mediator is a unique object for each updateable MeetingSetup
 * object and will only trigger the event if the object's id matches the
 * mediator's object id.
 */
public class AssistantUpdateScheduleItemMediator extends SingleCallMediator {
    /**
     * This is not final, so the item it watches can change between notifications.
     */
    private String objectId;
    public AssistantUpdateScheduleItemMediator(String mediatorName, BaseMediatorListener listener,
                                               String objectId) {
        super(mediatorName, listener);
        this.objectId = objectId;
    }

    public AssistantUpdateScheduleItemMediator(BaseMediatorListener listener, String objectId) {
        super(listener);
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * Affects only notes handled after this call; a matching check already under way in
     * handleNotification reads the field as it stood.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public String[] listNotificationInterests() {
        // Both names are filtered by objectId before the listener is called.
        String[] notificationList =
                { "SdkAssistantScheduleItemUpdated",
                        "SdkAssistantScheduleItemUpdateError" };
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case ("SdkAssistantScheduleItemUpdated"):
                MeetingSetup objectBody = (MeetingSetup) note.getBody();
                // The body and its identifier must be non-null and equal to objectId. For example,
                // with objectId "x", an item "y" is ignored and "x" is delivered.
                if (objectBody != null && objectBody.getIdentifier() != null
                        && objectBody.getIdentifier().equals(objectId)) {
                    casedListener.onScheduleItemUpdated(objectBody);
                }
                break;
            case ("SdkAssistantScheduleItemUpdateError"):
                // The error body must be a non-null SdkErrorMessage, because its getBody is called
                // without a check.
                SdkErrorMessage errorMessage = (SdkErrorMessage) note.getBody();
                // The failed MeetingSetup is taken from the error message so that errors can be
                // matched against objectId in the same way as successes.
                MeetingSetup errorObjectBody = (MeetingSetup) errorMessage.getBody();
                if (errorObjectBody != null && errorObjectBody.getIdentifier() != null
                        && errorObjectBody.getIdentifier().equals(objectId)) {
                    // This fires only for the item currently watched; the callback itself carries
                    // no details.
                    casedListener.onScheduleItemUpdateError();
                }
                break;
        }
        // Runs for every note, including those whose identifier did not match.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onScheduleItemUpdated(MeetingSetup meetingSetupItem);
        void onScheduleItemUpdateError();
    }
}
