/*
 * Passes the result of updating a mass message to a listener. A success note's body is read as a
 * CallAssistMassMessage and handed to onAssistantMassMessageUpdated. An error note triggers a
 * callback with no arguments. Each note then reaches the SingleCallMediator base. Because the
 * listener is cast in handleNotification, it must implement this file's Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateMassMessageMediator extends SingleCallMediator {
    public AssistantUpdateMassMessageMediator(String mediatorName, BaseMediatorListener listener,
                                              String objectId) {
        super(mediatorName, listener);
    }

    public AssistantUpdateMassMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // The switch handles exactly these names and must be kept identical to them.
        String[] notificationList = {"SdkAssistantUpdateMassMessage",
                                    "SdkAssistantUpdateMassMessageError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case ("SdkAssistantUpdateMassMessage"):
                // The body must be a CallAssistMassMessage or null. It is forwarded without any
                // check.
                CallAssistMassMessage massMessageBody = (CallAssistMassMessage) note.getBody();
                casedListener.onAssistantMassMessageUpdated(massMessageBody);
                break;
            case ("SdkAssistantUpdateMassMessageError"):
                // The error body is not read, so the listener gets no detail about the failure.
                casedListener.onAssistantMassMessageUpdateError();
                break;
        }
        // Runs after the callback in both cases.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage);
        void onAssistantMassMessageUpdateError();
    }
}
