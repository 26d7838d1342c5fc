/*
 * Notifies a listener when an incoming support-chat notification arrives, without passing any
 * payload. It then lets the SingleCallMediator base handle the note. The listener must implement
 * this file's Listener, because handleNotification casts it.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantSupportChatMediator extends SingleCallMediator {

    public AssistantSupportChatMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantSupportChatMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // This array holds a single name, matched by the one case below.
        return new String[] {"SdkSupportChatIncoming"};
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener) listener);
        switch (notificationName) {
            case "SdkSupportChatIncoming":
                // No break follows, but since this is the last case, control simply leaves the
                // switch.
                casedListener.onAssistantSupportChatReceived();
        }
        // Runs after the callback for every note.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantSupportChatReceived();
    }
}
