/*
 * Tells a listener when a frequent-callers scan has finished. It watches a single notification
 * that carries no payload the code reads. After the callback, the note goes to the
 * SingleCallMediator base.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantScanFreqCallersMediator extends SingleCallMediator {
    public AssistantScanFreqCallersMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantScanFreqCallersMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // This is the only name handled; the switch has a single case for it.
        return new String[]{"SdkAssistantScanFreqCallersFinished"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        Listener casedListener = ((Listener) listener);

        switch (notificationName) {
            case "SdkAssistantScanFreqCallersFinished":
                // The note body is ignored; the listener receives no data, only the event.
                casedListener.onAssistantFreqCallersScanFinished();
                break;
        }
        // Runs for every note after the optional callback.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantFreqCallersScanFinished();
    }
}
