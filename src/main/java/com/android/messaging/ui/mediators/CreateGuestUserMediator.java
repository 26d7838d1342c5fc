/*
 * Tells a listener whether creating a guest user succeeded or failed. One success name and one
 * error name each map to a callback on the nested Listener, neither callback takes data from the
 * notification, and the single-call base class handles every notification afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class CreateGuestUserMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkUserCreated",
                "SdkUserCreationError"
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        // Only the notification name decides which callback runs; the body and type are not read.
        switch (name) {
            case "SdkUserCreated":
                listener.onGuestAccountCreated();
                break;

            case "SdkUserCreationError":
                listener.onGuestAccountCreateError();
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onGuestAccountCreated();
        void onGuestAccountCreateError();
    }

    public CreateGuestUserMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public CreateGuestUserMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
