package com.android.messaging.datamodel.action;

import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.sms.SmsSender;

/**
 * Stores a message the user (or the assistant) sends in its conversation, then sends it.
 */
public class InsertNewMessageAction extends SendMessageAction {
    /**
     * Stays -1 until the first send. It is volatile because it is written on the action thread and
     * read from others.
     */
    private static volatile long sLastSentMessageTimestamp = -1;

    /** When the latest message was sent from this app, for animating its arrival in the list. */
    public static long getLastSentMessageTimestamp() {
        return sLastSentMessageTimestamp;
    }

    /**
     * @param subId the SIM to send from, ParticipantData.DEFAULT_SELF_SUB_ID for the default one
     * @param resultListener hears of the send's outcome; may be null
     */
    public static void insertAndExecuteNewMessage(final MessageData message, final int subId,
            final SmsSender.PendingMessageResultListener resultListener) {
        new InsertNewMessageAction(message, subId, resultListener).start();
    }

    private InsertNewMessageAction(final MessageData message, final int subId,
            final SmsSender.PendingMessageResultListener resultListener) {
        super(message, subId, resultListener);
    }

    @Override
    protected Object executeAction() {
        final MessageData message = actionParameters.getParcelable(KEY_MESSAGE);
        final DatabaseWrapper db = DataModel.get().getDatabase();
        // DEFAULT_SELF_SUB_ID resolves to the default self participant.
        message.bindSelfId(BugleDatabaseOperations.getOrCreateSelfParticipant(db,
                actionParameters.getInt(KEY_SUB_ID)));
        // One timestamp serves both the shared value and the message's sending mark, so the two
        // are equal.
        final long timestamp = System.currentTimeMillis();
        sLastSentMessageTimestamp = timestamp;
        message.markMessageSending(timestamp);
        // The message is stored before super sends it, so the status updates made while sending
        // apply to a stored message.
        BugleDatabaseOperations.insertNewMessage(db, message);
        return super.executeAction();
    }
}
