/*
 * Narrows the outcome notifications for creating a meeting type down to the one request this
 * instance tracks and reports it to a listener. The caller sets uniqueId. A success body, or the
 * MeetingType inside an error's SdkErrorMessage, is forwarded only when its unique key equals that
 * id. The base handler still receives every notification, matched or not.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantCreateMeetingTypeMediator extends SingleCallMediator {
    /**
     * This stays null until setUniqueId is called. While it is null no notification matches,
     * because a null unique key is rejected before equals is tried.
     */
    private String uniqueId;

    public AssistantCreateMeetingTypeMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantCreateMeetingTypeMediator(BaseMediatorListener listener) {
        super(listener);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantMeetingTypeCreated", "SdkAssistantMeetingTypeCreateError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantMeetingTypeCreated":
                MeetingType meetingType = (MeetingType) notification.getBody();

                // For example, with uniqueId "a", a body whose key is "b" is dropped silently. A
                // null body or a null key is dropped without throwing.
                if (meetingType != null && meetingType.getUniqueKey() != null && meetingType.getUniqueKey().equals(uniqueId)) {
                    listener.onMeetingTypeCreated(meetingType);
                }

                break;
            case "SdkAssistantMeetingTypeCreateError":
                MeetingType meetingTypeError = (MeetingType) ((SdkErrorMessage) notification.getBody()).getBody();

                if (meetingTypeError != null && meetingTypeError.getUniqueKey() != null && meetingTypeError.getUniqueKey().equals(uniqueId)) {
                    listener.onMeetingTypeCreateError();
                }

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onMeetingTypeCreated(MeetingType meetingType);
        void onMeetingTypeCreateError();
    }
}
