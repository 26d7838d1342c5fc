/*
 * Reports the result of reordering meeting types to a listener. On success the note body is read
 * as a String and handed to onMeetingTypesReordered. On error a callback with no arguments is
 * made. Every note then goes on to the SingleCallMediator base.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantMoveMeetingTypesMediator extends SingleCallMediator {
    public AssistantMoveMeetingTypesMediator(String mediatorName, BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantMoveMeetingTypesMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // These names pair with the two cases in handleNotification; both places must stay in
        // step.
        String[] notificationList = {"SdkAssistantMeetingTypeItemMoved",
                "SdkAssistantMeetingTypeItemMoveError"};
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);

        switch (notificationName) {
            case "SdkAssistantMeetingTypeItemMoved":
                // The success body must be a String or null. It is passed through without any
                // check.
                casedListener.onMeetingTypesReordered((String) note.getBody());
                break;
            case "SdkAssistantMeetingTypeItemMoveError":
                casedListener.onMeetingTypesReorderError();
                break;
        }
        // The base runs after the callback, so any base-side handling sees the note only once the
        // listener has reacted.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onMeetingTypesReordered(String Id);
        void onMeetingTypesReorderError();
    }
}
