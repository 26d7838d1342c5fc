/*
 * Relays the result of a locale update to a listener. On success it gives the UserLocale body; on
 * failure it gives the UserLocale carried inside the SdkErrorMessage body. Every notification then
 * passes on to the base class.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.UserLocale;

import org.puremvc.java.multicore.interfaces.INotification;

public class UpdateUserLocaleMediator extends SingleCallMediator {

    public UpdateUserLocaleMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkUserLocaleUpdated",

                "SdkUserLocaleUpdateError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkUserLocaleUpdated": {
                fragmentListener.onLocaleUpdated((UserLocale) notification.getBody());
                break;
            }
            case "SdkUserLocaleUpdateError": {
                // Unwraps two layers: the notification body is an SdkErrorMessage whose own body
                // is cast to UserLocale; a null inner body reaches the listener as null.
                fragmentListener.onLocaleUpdateError((UserLocale) ((SdkErrorMessage) notification.getBody()).getBody());
                break;
            }
        }

        super.handleNotification(notification);
    }

    public static interface Listener extends BaseMediatorListener {

        public void onLocaleUpdated(UserLocale userLocale);

        public void onLocaleUpdateError(UserLocale userLocale);
    }
}
