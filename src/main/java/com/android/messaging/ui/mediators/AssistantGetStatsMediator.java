/*
 * Reports assistant statistics, a map from CallAssistBot.StatEvent to Integer counts, to a
 * listener. A success notification's map is copied. The copy goes to onAssistantStatsReceived only
 * if it has entries; an empty map is reported as an error, the same as the explicit error
 * notification. SingleCallMediator then handles the notification in every case.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.HashMap;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetStatsMediator extends SingleCallMediator {


    public AssistantGetStatsMediator(final String mediatorName,
                                     final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetStatsMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantStatsUpdated",
                "SdkAssistantStatsUpdateError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantStatsUpdated":
                // The copy is a new HashMap, so the listener can change it without affecting the
                // notification's map. The entries are shallow: StatEvent keys and Integer values
                // are shared. The body must be a non-null Map for the copy constructor.
                final Map<CallAssistBot.StatEvent, Integer> statsMap =
                        new HashMap<>((Map<CallAssistBot.StatEvent, Integer>) notification.getBody());
                // An empty map counts as failure. For example, a body of {} calls
                // onAssistantStatsReceiveError, while a map with one StatEvent mapped to 3
                // delivers that single entry.
                if (!statsMap.isEmpty()) {
                    ((Listener) listener).onAssistantStatsReceived(
                            statsMap
                    );
                } else {
                    ((Listener) listener).onAssistantStatsReceiveError();
                }
                break;
            case "SdkAssistantStatsUpdateError":
                ((Listener) listener).onAssistantStatsReceiveError();
                break;
        }
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onAssistantStatsReceived(final Map<CallAssistBot.StatEvent, Integer> statsMap);

        void onAssistantStatsReceiveError();

    }
}
