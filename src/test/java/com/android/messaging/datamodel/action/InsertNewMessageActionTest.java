/*
 * Checks that an outgoing message carrying assistant data is stored and read back by its
 * conversation with the sending status, its text, direction and action type intact. After the
 * platform reports the SMS as sent, the test checks that the message moves to complete and that
 * the send callback saw RESULT_OK. The conversation is created straight in the database. A draft
 * builds the message, and InsertNewMessageAction inserts and sends it. A conversation binding
 * keeps the newest message it reads in mLast, and waitFor polls that field until the expected
 * status appears.
 */
package com.android.messaging.datamodel.action;

import static com.android.messaging.datamodel.action.GetOrCreateConversationActionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.telephony.SmsManager;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.belravan.client.sdk.util.ConfigurationConstants;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsertNewMessageActionTest {
    @Before
    public void setUp() {
        // The same SDK logging switch is set before each test as in
        // GetOrCreateConversationActionTest.
        ConfigurationConstants.DEBUG = true;
    }
    /**
     * Used both to send and to look up the shadow SmsManager later; the two must match, or the
     * last sent message is not found.
     */
    private static final int SUB_ID = 1;
    /**
     * Last message the conversation listener read; a one-element array so the anonymous listener
     * can replace it on each cursor update.
     */
    private final ConversationMessageData[] mLast = new ConversationMessageData[1];

    @Test
    public void assistantReplyIsStoredSentAndReadBackByTheConversation() throws Exception {
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(
                DataModel.get().getDatabase(), 7, false, BugleDatabaseOperations
                        .getConversationParticipantsFromRecipients(Collections.singletonList("+15551234567"), -1),
                false, false, null);
        // The assistant type and action type are set so the test can check they survive being
        // stored and read back.
        final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
        assistantData.setType(MessageAssistantData.Type.ASSISTANT);
        assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
        final DraftMessageData draft = DataModel.get().createDraftMessageData(conversationId);
        draft.setMessageText("Hello from the assistant");
        final MessageData message = draft.createMessageWithCurrentAttachments(true);
        message.setAssistantData(assistantData);
        final int[] sendResult = {0};
        // The callback records the result code; it starts at 0, which differs from RESULT_OK (-1),
        // so the final check shows the callback actually ran.
        InsertNewMessageAction.insertAndExecuteNewMessage(message, SUB_ID,
                (resultCode, errorCode, isSms) -> sendResult[0] = resultCode);

        // Bound after sending; the loader reads the stored message and calls back again whenever
        // the conversation's messages change.
        bindConversation(conversationId);
        waitFor(() -> mLast[0] != null && mLast[0].getStatus() == MessageData.BUGLE_STATUS_OUTGOING_SENDING);
        assertEquals("Hello from the assistant", mLast[0].getText());
        assertFalse(mLast[0].getIsIncoming());
        assertEquals(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU,
                mLast[0].getAssistantData().getActionType());

        // The platform reports the SMS sent
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(SUB_ID)).getLastSentTextMessageParams().getSentIntent()
                .send(Activity.RESULT_OK);
        // Firing the sent intent should move the message to complete; waitFor sees this because
        // the listener swaps in a newly read mLast on each update.
        waitFor(() -> mLast[0].getStatus() == MessageData.BUGLE_STATUS_OUTGOING_COMPLETE);
        assertEquals(Activity.RESULT_OK, sendResult[0]);
    }

    private void bindConversation(final String conversationId) {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Binding<ConversationData> binding = BindingBase.createBinding(this);
        binding.bind(DataModel.get().createConversationData(activity,
                new ConversationData.ConversationDataListener() {
                    @Override
                    public void onConversationMessagesCursorUpdated(final ConversationData data,
                            final Cursor cursor, final ConversationMessageData newestMessage,
                            final boolean isSync) {
                        // Takes the cursor's last row as the message to check; a null or empty
                        // cursor leaves mLast as it was.
                        if (cursor != null && cursor.moveToLast()) {
                            final ConversationMessageData last = new ConversationMessageData();
                            last.bind(cursor);
                            mLast[0] = last;
                        }
                    }

                    @Override
                    public void onConversationMetadataUpdated(final ConversationData data) {
                    }

                    @Override
                    public void closeConversation(final String conversationId) {
                    }

                    @Override
                    public void onConversationParticipantDataLoaded(final ConversationData data) {
                    }

                    @Override
                    public void onSubscriptionListDataLoaded(final ConversationData data) {
                    }
                }, conversationId));
        // Starts loading the conversation's messages through the activity's LoaderManager.
        binding.getData().init(LoaderManager.getInstance(activity), binding);
    }
}
