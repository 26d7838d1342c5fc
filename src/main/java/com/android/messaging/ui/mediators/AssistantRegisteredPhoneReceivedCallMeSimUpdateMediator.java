/*
 * Watches a single notification and hands the listener the inverse of its Boolean body. It then
 * defers to the SingleCallMediator base. The listener must implement this file's Listener for the
 * cast in handleNotification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantRegisteredPhoneReceivedCallMeSimUpdateMediator extends SingleCallMediator {
    public AssistantRegisteredPhoneReceivedCallMeSimUpdateMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantRegisteredPhoneReceivedCallMeSimUpdateMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // A fresh one-element array is built on each call.
        return new String[] {"SdkAssistantCallMeUpdateImei"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        Listener casedListener = ((Listener) listener);
        switch (notificationName) {
            case "SdkAssistantCallMeUpdateImei":
                // The body is unboxed and negated, so it must be a non-null Boolean. A body of
                // true gives the listener false, and false gives it true.
                casedListener.onAssistantNoSelectedSimSubIdFound(!(Boolean)notification.getBody());
                break;
        }
        // The base handling always follows the switch.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantNoSelectedSimSubIdFound(boolean isAssistantSim);
    }
}
