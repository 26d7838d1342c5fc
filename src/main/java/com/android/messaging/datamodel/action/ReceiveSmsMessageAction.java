/*
 * Stores a received SMS, given as ContentValues, as an incoming message on the action thread.
 * executeAction takes the sender's address as the only recipient and resolves it to participants
 * under the default SIM. It then gets the phone's thread id for that address, finds or creates the
 * conversation for the thread, and inserts the message there with the default self participant as
 * receiver. It returns the stored message, or null when the phone gives no thread.
 */
package com.android.messaging.datamodel.action;

import android.content.ContentValues;
import android.provider.Telephony;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.sms.MmsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores a received SMS as an incoming message of its sender's conversation, created when new.
 */
public class ReceiveSmsMessageAction extends Action {
    private static final String KEY_MESSAGE_VALUES = "message_values";

    /** @param messageValues the sender, text and sent time, as MmsUtils.parseReceivedSmsMessage gives them */
    public static void receiveSmsMessage(final ContentValues messageValues) {
        new ReceiveSmsMessageAction(messageValues).start();
    }

    private ReceiveSmsMessageAction(final ContentValues messageValues) {
        actionParameters.putParcelable(KEY_MESSAGE_VALUES, messageValues);
    }

    @Override
    protected Object executeAction() {
        final ContentValues values = actionParameters.getParcelable(KEY_MESSAGE_VALUES);
        final DatabaseWrapper db = DataModel.get().getDatabase();
        // The one-address list serves both the participant lookup and the thread lookup, so both
        // work from the same sender.
        final List<String> recipients =
                Collections.singletonList(values.getAsString(Telephony.Sms.ADDRESS));
        final ArrayList<ParticipantData> participants = BugleDatabaseOperations
                .getConversationParticipantsFromRecipients(recipients, ParticipantData.DEFAULT_SELF_SUB_ID);
        final long threadId = MmsUtils.getOrCreateThreadId(Factory.get().getApplicationContext(),
                recipients);
        // Without a thread nothing is stored; receiveSmsMessage starts the action with no monitor,
        // so this null only ends it.
        if (threadId < 0) {
            return null;
        }
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(db, threadId,
                false, participants, false, false, null);
        // participants.get(0) is the sender; the received time is taken now, while the sent time
        // comes from the SMS's DATE_SENT.
        final MessageData message = MessageData.createReceivedSmsMessage(conversationId,
                BugleDatabaseOperations.getOrCreateParticipant(db, participants.get(0)),
                BugleDatabaseOperations.getOrCreateSelfParticipant(db, ParticipantData.DEFAULT_SELF_SUB_ID),
                values.getAsString(Telephony.Sms.BODY), values.getAsLong(Telephony.Sms.DATE_SENT),
                System.currentTimeMillis());
        BugleDatabaseOperations.insertNewMessage(db, message);
        return message;
    }
}
