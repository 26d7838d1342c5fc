/*
 * Reduces the assistant user-states notification to one boolean for the listener. The body is read
 * as a raw Map, and the "meetings_can_be_scheduled" entry is extracted through
 * StructContentUtil.getBool. That value is passed to onAssistantUserStatesReceived, and an error
 * notification calls a callback with no arguments. After either branch the notification goes on to
 * SingleCallMediator.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetUserStatesMediator extends SingleCallMediator {


    public AssistantGetUserStatesMediator(final String mediatorName,
                                          final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetUserStatesMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetUserStates",
                "SdkAssistantGetUserStatesError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantGetUserStates":
                ((Listener) listener).onAssistantUserStatesReceived(
                                StructContentUtil.getBool(
                                        (Map) notification.getBody()
                                        , "meetings_can_be_scheduled")
                );
                break;
            case "SdkAssistantGetUserStatesError":
                ((Listener) listener).onAssistantUserStatesReceiveError();
                break;
        }
        // This runs after the listener has received the flag or the error.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantUserStatesReceived(final boolean meetingsCanBeScheduled);

        void onAssistantUserStatesReceiveError();

    }
}
