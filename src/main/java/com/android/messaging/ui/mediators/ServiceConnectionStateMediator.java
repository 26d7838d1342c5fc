/*
 * Turns SDK connection events into a boolean connectivity callback and forwards file upload
 * progress to the same listener. A failed service connection reports false and a fully established
 * session reports true, so the latest of the two calls reflects the current state. Every
 * notification then goes on to the base class.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class ServiceConnectionStateMediator extends SingleCallMediator {

    public ServiceConnectionStateMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public ServiceConnectionStateMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkServiceConnectionStateFailed",
                "SdkUserSessionFullyEstablished",
                "SdkFileUploadProgress"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        // Cast on every call, so the constructor's listener must implement Listener.
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkServiceConnectionStateFailed":
                fragmentListener.onServiceConnectionChanged(false);
                break;
            case "SdkUserSessionFullyEstablished":
                fragmentListener.onServiceConnectionChanged(true);
                break;
            case "SdkFileUploadProgress":

                @SuppressWarnings("unchecked")
                Map<String, Object> progressMap = (Map<String, Object>) notification.getBody();
                fragmentListener.onFileUploadProgressChanged(progressMap);

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        /**
         * isConnected is true only for SdkUserSessionFullyEstablished and false only for
         * SdkServiceConnectionStateFailed.
         */
        public void onServiceConnectionChanged(boolean isConnected);

        public void onFileUploadProgressChanged(Map<String, Object> progressMap);
    }
}
