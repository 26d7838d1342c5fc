/*
 * Forwards four account-deletion results to a listener: the delete token was sent or failed to
 * send, and the account was deleted or failed to be deleted. Each notification name maps to one
 * callback on the nested Listener, and the single-call base class then handles the notification.
 * The listener passed in must implement Listener, because it is cast to that type on every call.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class DeleteAccountMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkDeleteUserTokenSent",
                "SdkSendDeleteUserTokenError",
                "SdkUserDeleted",
                "SdkUserDeletionError",
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkUserDeleted":
                listener.onAccountDeleted();
                break;

            case "SdkUserDeletionError":
                listener.onAccountDeleteError();
                break;

            case "SdkDeleteUserTokenSent":
                listener.onSentDeleteToken();
                break;

            // The token-send error passes the notification's type string, not its body, as the
            // error. It is null when the sender set no type.
            case "SdkSendDeleteUserTokenError":
                listener.onSendDeleteTokenError(iNotification.getType());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAccountDeleted();
        void onAccountDeleteError();
        void onSentDeleteToken();
        void onSendDeleteTokenError(String error);
    }

    public DeleteAccountMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public DeleteAccountMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
