/*
 * Signals a listener that the selected SIM was updated. It watches one notification and reads
 * nothing from its body. The listener is cast to this file's Listener before the switch, so it
 * must implement that interface, and the SingleCallMediator base handles the note last.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantSelectedSimUpdatedMediator extends SingleCallMediator {
    public AssistantSelectedSimUpdatedMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantSelectedSimUpdatedMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // A new one-element array is returned on each call and matches the single case below.
        return new String[] {"SdkAssistantSelectedSimUpdated"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        Listener casedListener = ((Listener) listener);
        switch (notificationName) {
            case "SdkAssistantSelectedSimUpdated":
                // The callback takes no arguments, so any updated state has to be fetched by the
                // listener itself.
                casedListener.onAssistantSelectedSimUpdated();
                break;
        }
        // Base handling comes after the listener has been told.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantSelectedSimUpdated();
    }
}
