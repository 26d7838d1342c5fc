/*
 * Reports the result of disconnecting one calendar connection to a listener; the caller sets the
 * connection's id through setObjectId. On success the connection id comes from the notification
 * type and a Boolean flag comes from the body. On error the id is the String inside the
 * SdkErrorMessage body. Either outcome reaches the listener only when that id equals objectId, and
 * the base handler then sees every notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

import java.util.Objects;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantDisconnectCalendarMediator extends SingleCallMediator {
    private String objectId;

    public AssistantDisconnectCalendarMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantDisconnectCalendarMediator(BaseMediatorListener listener) {
        super(listener);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantDisconnectCalendar", "SdkAssistantDisconnectCalendarError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantDisconnectCalendar":
                String disconnectCalendarConnectionId = notification.getType();

                // Unboxing runs before the id check, so a null body throws NullPointerException
                // even for a notification meant for another connection.
                boolean isConnected = (Boolean) notification.getBody();

                // Objects.equals treats two nulls as equal. With objectId unset, a notification
                // whose type is null also matches.
                if (Objects.equals(disconnectCalendarConnectionId, objectId)) {
                    listener.onAssistantCalendarDisconnected(disconnectCalendarConnectionId, isConnected);
                }

                break;
            case "SdkAssistantDisconnectCalendarError":
                String disconnectCalendarConnectionError = (String) ((SdkErrorMessage) notification.getBody()).getBody();

                if (Objects.equals(disconnectCalendarConnectionError, objectId)) {
                    listener.onAssistantCalendarDisconnectError();
                }

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantCalendarDisconnected(String calendarConnectionId, boolean isCalendarConnectionDisconnected);
        void onAssistantCalendarDisconnectError();
    }
}
