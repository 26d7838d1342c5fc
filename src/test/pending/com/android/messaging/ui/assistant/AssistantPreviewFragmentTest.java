package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssistantPreviewFragmentTest {
    /** C6: a message typed into the bot preview is answered with the bot's next step. */
    @Test
    public void typedMessageIsAnsweredByTheBot() throws Exception {
        final Activity main = AppDriver.signUp(AppDriver.startBackend());
        ((ConversationListActivity) main).showFragmentOrActivity(
                AssistantPreviewFragment.newInstance(null, CallAssistBot.Type.SMS, null,
                        CallAssistBot.Type.SMS, true, null, false));
        AppDriver.settle();
        final RecyclerView list = main.findViewById(android.R.id.list);
        final int before = list.getAdapter().getItemCount();
        ((EditText) main.findViewById(R.id.compose_message_text)).setText("1");
        main.findViewById(R.id.send_message_button).performClick();
        AppDriver.settle();
        // The typed message, and after it the bot's reply
        assertTrue(list.getAdapter().getItemCount() >= before + 2);
        final ConversationMessageView reply = (ConversationMessageView) list
                .findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertTrue(reply.getData().getIsIncoming() || !reply.getData().getText().isEmpty());
        assertFalse(reply.getData().getText().isEmpty());
    }
}
