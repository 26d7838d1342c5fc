/*
 * Reports the outcome of sending an email to a listener. On success it passes the SendEmailRequest
 * body; on failure it unwraps the SdkErrorMessage to hand back the request that failed. Every
 * notification is then passed to the base class.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.model.SendEmailRequest;

import org.puremvc.java.multicore.interfaces.INotification;

public class SentEmailMediator extends SingleCallMediator {

    public SentEmailMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public SentEmailMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkEmailSent",
                "SdkSendEmailError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        // Cast on every call, so the listener given to the constructor must implement Listener.
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkEmailSent": {
                fragmentListener.onEmailSent((SendEmailRequest) notification.getBody());
                break;
            }
            case "SdkSendEmailError": {
                SdkErrorMessage sdkErrorMessage = (SdkErrorMessage) notification.getBody();
                // The inner error body is cast to SendEmailRequest, so the sender must place the
                // failed request there; a null inner body reaches the listener as null.
                fragmentListener.onEmailSendError((SendEmailRequest) sdkErrorMessage.getBody());
                break;
            }
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        public void onEmailSent(SendEmailRequest sendEmailRequest);

        public void onEmailSendError(SendEmailRequest sendEmailRequest);
    }
}
