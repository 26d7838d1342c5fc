/*
 * Relays recipient-group update results to a listener without filtering by object. A success
 * note's CallAssistRecipientsGroup is forwarded as it is. For an error note, the identifier of the
 * group inside the SdkErrorMessage is extracted and passed on, so the listener must decide whether
 * that failure concerns it. The SingleCallMediator base handles every note afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateRecipientGroupMediator extends SingleCallMediator {
    public AssistantUpdateRecipientGroupMediator(String mediatorName, BaseMediatorListener listener,
                                                 String objectId) {
        super(mediatorName, listener);
    }

    public AssistantUpdateRecipientGroupMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // These names map one to one onto the two Listener methods in handleNotification.
        String[] notificationList =
                {
                    "SdkAssistantRecipientGroupUpdated",
                    "SdkAssistantRecipientGroupUpdateError"
                };
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);
        switch (notificationName) {
            case "SdkAssistantRecipientGroupUpdated":
                // The success body must be a CallAssistRecipientsGroup or null; no identifier
                // check is made.
                CallAssistRecipientsGroup recipientsGroup = (CallAssistRecipientsGroup) note.getBody();
                casedListener.onAssistantRecipientGroupUpdated(recipientsGroup);
                break;
            case "SdkAssistantRecipientGroupUpdateError":
                // The error body must be a non-null SdkErrorMessage, whose own body must be a
                // non-null CallAssistRecipientsGroup, because both are dereferenced next.
                SdkErrorMessage errorRecipientGroup = (SdkErrorMessage) note.getBody();
                // Only the failed group's identifier reaches the listener, which must compare it
                // with the group it is waiting for.
                casedListener.onAssistantRecipientGroupUpdateError(((CallAssistRecipientsGroup) errorRecipientGroup
                        .getBody()).getIdentifier());
                break;
        }

        // The base handling runs after either callback.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantRecipientGroupUpdated(CallAssistRecipientsGroup recipientsGroup);
        void onAssistantRecipientGroupUpdateError(final String errorObjectId);
    }
}
