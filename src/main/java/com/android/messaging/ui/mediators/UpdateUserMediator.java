/*
 * Reports whether the current user's profile update succeeded. Success carries no data, while
 * failure hands back the User found in the error message body. Every notification is passed on to
 * the base class after dispatch.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;

import org.puremvc.java.multicore.interfaces.INotification;

public class UpdateUserMediator extends SingleCallMediator {

    private UserId userId;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UpdateUserMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public UpdateUserMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkCurrentUserProfileUpdated",

                "SdkCurrentUserProfileUpdateError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        // Cast on every call, so the listener given to the constructor must implement Listener.
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkCurrentUserProfileUpdated":
                fragmentListener.onLoggedUserProfileUpdated();
                break;
            case "SdkCurrentUserProfileUpdateError":
                final SdkErrorMessage message = (SdkErrorMessage) notification.getBody();
                // The error message body is cast to User and handed back as the attempted profile;
                // a null body passes through as null.
                fragmentListener.onLoggedUserProfileUpdateError((User)message.getBody());
                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        public void onLoggedUserProfileUpdateError(User updateProfile);

        public void onLoggedUserProfileUpdated();
    }
}
