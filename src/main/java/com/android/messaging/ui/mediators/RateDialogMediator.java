/*
 * Listens for one SDK notification confirming that rating feedback was sent and tells the dialog's
 * listener through onRateSendFeedback. The notification is then passed to the base class. The
 * listener supplied at construction is cast to this class's Listener on every call.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class RateDialogMediator extends SingleCallMediator {

    public RateDialogMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public RateDialogMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkRateSendFeedback"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        // The cast happens before the switch, so a listener lacking Listener fails on any
        // notification.
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkRateSendFeedback":
                fragmentListener.onRateSendFeedback();
                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        public void onRateSendFeedback();
    }
}
