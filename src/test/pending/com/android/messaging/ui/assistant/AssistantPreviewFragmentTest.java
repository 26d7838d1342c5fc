package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

@RunWith(AndroidJUnit4.class)
public class AssistantPreviewFragmentTest {
    @Before
    public void setUp() {
        final Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
    }

    /** C6: a message typed into the bot preview is answered with the bot's next step. */
    @Test
    public void typedMessageIsAnsweredByTheBot() {
        try (ActivityScenario<ConversationListActivity> scenario =
                ActivityScenario.launch(ConversationListActivity.class)) {
            scenario.onActivity(activity -> activity.showFragmentOrActivity(
                    AssistantPreviewFragment.newInstance(null, CallAssistBot.Type.SMS, null,
                            CallAssistBot.Type.SMS, true, null, false)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            final int[] before = new int[1];
            scenario.onActivity(activity -> {
                final RecyclerView list = activity.findViewById(android.R.id.list);
                before[0] = list.getAdapter().getItemCount();
                ((EditText) activity.findViewById(R.id.compose_message_text)).setText("1");
                activity.findViewById(R.id.send_message_button).performClick();
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            scenario.onActivity(activity -> {
                final RecyclerView list = activity.findViewById(android.R.id.list);
                // The typed message and after it the bot's reply
                assertTrue(list.getAdapter().getItemCount() >= before[0] + 2);
                final ConversationMessageData reply = ((ConversationMessageView) list
                        .findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
                        .itemView).getData();
                assertFalse(reply.getText().isEmpty());
            });
        }
    }
}
