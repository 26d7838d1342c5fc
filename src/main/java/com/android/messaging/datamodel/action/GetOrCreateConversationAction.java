/*
 * Looks up or creates the conversation for a list of participants on the action thread and reports
 * its id through a monitor. getOrCreateConversation wraps the caller's data and listener in a
 * monitor, stores the participants in the action's bundle and starts the action. executeAction
 * reads them back, asks the phone for a message thread for their send destinations, and finds or
 * makes the conversation for that thread. A null result reaches the listener as a failure, and a
 * string reaches it as the conversation id.
 */
package com.android.messaging.datamodel.action;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.sms.MmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the conversation with a set of participants, creating it when there is none.
 */
public class GetOrCreateConversationAction extends Action {
    /**
     * Bundle key for the participants, so they travel with the action when it is parcelled.
     */
    private static final String KEY_PARTICIPANTS_LIST = "participants_list";

    public interface GetOrCreateConversationActionListener {
        void onGetOrCreateConversationSucceeded(ActionMonitor monitor, Object data,
                String conversationId);

        void onGetOrCreateConversationFailed(ActionMonitor monitor, Object data);
    }

    public static class GetOrCreateConversationActionMonitor extends ActionMonitor {
        private final GetOrCreateConversationActionListener mListener;

        GetOrCreateConversationActionMonitor(final Object data,
                final GetOrCreateConversationActionListener listener) {
            super(data);
            mListener = listener;
        }

        @Override
        protected void onActionSucceeded(final Object result) {
            // The cast holds because the only non-null result executeAction returns is the
            // conversation id string.
            mListener.onGetOrCreateConversationSucceeded(this, getData(), (String) result);
        }

        @Override
        protected void onActionFailed() {
            mListener.onGetOrCreateConversationFailed(this, getData());
        }
    }

    /**
     * Starts the lookup; the listener hears of the conversation id, or of the failure when there
     * are no participants or the phone gives no message thread for them.
     */
    public static GetOrCreateConversationActionMonitor getOrCreateConversation(
            final ArrayList<ParticipantData> participants, final Object data,
            final GetOrCreateConversationActionListener listener) {
        final GetOrCreateConversationActionMonitor monitor =
                new GetOrCreateConversationActionMonitor(data, listener);
        // The caller keeps this monitor and may unregister it to drop the outcome.
        new GetOrCreateConversationAction(participants).start(monitor);
        return monitor;
    }

    private GetOrCreateConversationAction(final ArrayList<ParticipantData> participants) {
        actionParameters.putParcelableArrayList(KEY_PARTICIPANTS_LIST, participants);
    }

    @Override
    protected Object executeAction() {
        final ArrayList<ParticipantData> participants =
                actionParameters.getParcelableArrayList(KEY_PARTICIPANTS_LIST);
        // With no participants there is no thread to look up, so the action fails at once.
        if (participants == null || participants.isEmpty()) {
            return null;
        }
        final List<String> recipients = new ArrayList<>();
        for (final ParticipantData participant : participants) {
            recipients.add(participant.getSendDestination());
        }
        final long threadId = MmsUtils.getOrCreateThreadId(Factory.get().getApplicationContext(),
                recipients);
        // A negative id means the phone gave no thread; returning null makes the monitor call
        // onGetOrCreateConversationFailed.
        if (threadId < 0) {
            return null;
        }
        return BugleDatabaseOperations.getOrCreateConversation(DataModel.get().getDatabase(),
                threadId, false, participants, false, false, null);
    }
}
