/*
 * Forwards the outcome of updating a sent mass message to a listener. A success note supplies a
 * CallAssistMassMessage to onAssistantMassMessageUpdated, and an error note triggers a callback
 * with no arguments. Afterwards the SingleCallMediator base handles the note. The listener must
 * implement this file's Listener, whose methods have the same names as those in the unsent
 * mass-message mediator but are reached through different notification names.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateMassSentMessageMediator extends SingleCallMediator {
    public AssistantUpdateMassSentMessageMediator(String mediatorName, BaseMediatorListener listener, String objectId) {
        super(mediatorName, listener);
    }

    public AssistantUpdateMassSentMessageMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // These two names are the only ones dispatched and must match the case labels exactly.
        String[] notificationList = {"SdkAssistantMassSentMessageUpdate",
                                    "SdkAssistantMassSentMessageUpdateError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener) listener);

        switch (notificationName) {
            case ("SdkAssistantMassSentMessageUpdate"):
                // The success body must be a CallAssistMassMessage or null, or the cast fails.
                CallAssistMassMessage massMessageBody = (CallAssistMassMessage) note.getBody();
                casedListener.onAssistantMassMessageUpdated(massMessageBody);
                break;

            case ("SdkAssistantMassSentMessageUpdateError"):
                // No payload is passed, so the listener cannot tell which message failed.
                casedListener.onAssistantMassMessageUpdateError();
                break;
        }
        // The base handling always follows the switch.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage);
        void onAssistantMassMessageUpdateError();
    }
}
