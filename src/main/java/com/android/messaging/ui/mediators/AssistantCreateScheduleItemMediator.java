/*
 * Reports the outcome of creating one schedule item, carried as a MeetingSetup, to a listener. A
 * success body is a MeetingSetup, and an error body wraps one inside an SdkErrorMessage. Either is
 * forwarded only when its unique key equals the uniqueId set on this instance, so results for
 * other requests are ignored. Every notification still goes on to the base handler.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantCreateScheduleItemMediator extends SingleCallMediator {
    private String uniqueId;

    public AssistantCreateScheduleItemMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantCreateScheduleItemMediator(BaseMediatorListener listener) {
        super(listener);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Call this before the result notification arrives. A notification handled while uniqueId is
     * null never reaches the listener.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantScheduleItemCreated", "SdkAssistantScheduleItemCreateError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantScheduleItemCreated":
                MeetingSetup scheduleItem = (MeetingSetup) notification.getBody();

                // For example, uniqueId "x" with a body keyed "x" calls the listener. A null body
                // or a null key is skipped without throwing.
                if (scheduleItem != null && scheduleItem.getUniqueKey() != null && scheduleItem.getUniqueKey().equals(uniqueId)) {
                    listener.onScheduleItemCreated(scheduleItem);
                }

                break;
            case "SdkAssistantScheduleItemCreateError":
                // Here, unlike the success case, a null error body throws NullPointerException,
                // because getBody is called on the SdkErrorMessage before any null check.
                MeetingSetup scheduleItemError = (MeetingSetup) ((SdkErrorMessage) notification.getBody()).getBody();

                if (scheduleItemError != null && scheduleItemError.getUniqueKey() != null && scheduleItemError.getUniqueKey().equals(uniqueId)) {
                    listener.onScheduleItemCreateError();
                }

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onScheduleItemCreated(MeetingSetup scheduleItem);
        void onScheduleItemCreateError();
    }
}
