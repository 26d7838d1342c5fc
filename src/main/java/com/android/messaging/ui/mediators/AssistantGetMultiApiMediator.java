/*
 * Turns the assistant multi-API notifications into calls on a typed listener. A success
 * notification delivers its body, cast to MultiApiResult, to onAssistantMultiApiReceived. An error
 * notification calls a callback that takes no argument. After either branch the notification is
 * passed to SingleCallMediator. The listener held by the base class must implement the nested
 * Listener for the casts to succeed.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.MultiApiResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetMultiApiMediator extends SingleCallMediator {


    public AssistantGetMultiApiMediator(final String mediatorName,
                                        final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetMultiApiMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // These strings must equal the published notification names exactly. Note that the success
        // name has no "Get" and the error name has one.
        return new String[]{
                "SdkAssistantMultiApi",
                "SdkAssistantGetMultiApiError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantMultiApi":
                ((Listener) listener).onAssistantMultiApiReceived(
                        (MultiApiResult) notification.getBody()
                );
                break;
            case "SdkAssistantGetMultiApiError":
                ((Listener) listener).onAssistantMultiApiReceiveError();
                break;
        }
        // The base class is called after dispatch, whichever branch ran or if none did.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantMultiApiReceived(final MultiApiResult result);

        void onAssistantMultiApiReceiveError();

    }
}
