package com.android.messaging.datamodel.action;

import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.sms.SmsSender;

/**
 * Stores a message the user (or the assistant) sends in its conversation, then sends it.
 */
public class InsertNewMessageAction extends Action {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_SUB_ID = "sub_id";

    private static volatile long sLastSentMessageTimestamp = -1;

    private final SmsSender.PendingMessageResultListener mResultListener;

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
        actionParameters.putParcelable(KEY_MESSAGE, message);
        actionParameters.putInt(KEY_SUB_ID, subId);
        mResultListener = resultListener;
    }

    @Override
    protected Object executeAction() {
        final MessageData message = actionParameters.getParcelable(KEY_MESSAGE);
        final int subId = actionParameters.getInt(KEY_SUB_ID);
        final DatabaseWrapper db = DataModel.get().getDatabase();
        message.bindSelfId(BugleDatabaseOperations.getOrCreateSelfParticipant(db, subId));
        final long timestamp = System.currentTimeMillis();
        sLastSentMessageTimestamp = timestamp;
        message.markMessageSending(timestamp);
        BugleDatabaseOperations.insertNewMessage(db, message);
        SendMessageAction.sendMessage(message, subId, mResultListener);
        return message;
    }
}
