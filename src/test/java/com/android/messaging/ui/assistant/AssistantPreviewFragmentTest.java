/*
 * Robolectric tests of the bot preview, where the owner types messages and the SMS bot answers
 * inside the screen. openPreview grants the phone, contacts, call log and SMS permissions. It then
 * signs up the given phone through the SDK, uploads both test bots, reads the SMS bot back from
 * the local database and shows its preview in the main window. Each test signs up a different
 * phone against the one backend the class shares.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantPreviewFragmentTest {
    /** The owner's SMS bot: a greeting and a two-item menu. */
    private static final String BOT = "{'type':'sms','enabled':true,'reply_to_contacts':true,"
            + "'reply_to_non_contacts':true,'greeting_message':'Sorry I missed your call.','followup_after_min':30,'start':'s1','steps':{"
            + "'s1':{'name':'s1','type':'choice','opening_message':'How can I help?','items':["
            + "{'label':'Opening hours','next':'s2','enabled':true},{'label':'Our address','next':'s3','enabled':true}]},"
            + "'s2':{'name':'s2','type':'output','opening_message':'We are open 9-17.'},"
            + "'s3':{'name':'s3','type':'output','opening_message':'12 Main St.'}}}";
    /** Its bot for incoming messages. */
    private static final String INCOMING_BOT = "{'type':'sms_incoming_messages','enabled':true,'reply_policy':'always','followup_after_min':30}";
    /**
     * Started in BeforeClass and shared by both tests.
     */
    private static BackendStandIn sBackend;

    /** Before the Application, which reads the backend's settings as it starts. */
    @BeforeClass
    public static void startBackend() throws IOException {
        sBackend = BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        sBackend.stop();
    }

    /**
     * The JSON is written with single quotes and turned into double quotes before Gson parses it
     * into a Map for CallAssistBot.from. In BOT, the start step s1 is a choice whose items lead to
     * the output steps s2 and s3.
     */
    private static CallAssistBot bot(final String json) {
        return CallAssistBot.from(new Gson().fromJson(json.replace('\'', '"'), Map.class));
    }

    /** Signs up a user with the test bots and opens the SMS bot's preview in the main window. */
    private static AssistantPreviewFragment openPreview(final String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // The permissions are granted before sign-up and before the app starts.
        AppDriver.signUpBySdk(sBackend, phone);
        // Both bots are sent through the SDK in one call. settle lets the update finish before the
        // local database is read.
        UiUtils.getSdkProxy().updateAssistantBots(Arrays.asList(bot(INCOMING_BOT), bot(BOT)), null);
        AppDriver.settle();
        // Read back from the local database, because the JSON carries no identifier and the
        // preview needs one.
        final CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
        final ConversationListActivity main = (ConversationListActivity) AppDriver.launchApp();
        // The same identifier and type fill both pairs of bot arguments; the remaining options are
        // false or null.
        final AssistantPreviewFragment preview = AssistantPreviewFragment.newInstance(bot.getIdentifier(),
                bot.getType(), bot.getIdentifier(), bot.getType(), false, null, false);
        main.showFragmentOrActivity(preview);
        AppDriver.settle();
        return preview;
    }

    /** A message typed into the bot preview is answered with the bot's next step. */
    @Test
    public void typedMessageIsAnsweredByTheBot() throws Exception {
        final AssistantPreviewFragment preview = openPreview("+15551230001");
        final RecyclerView list = preview.getView().findViewById(android.R.id.list);
        // The row count before sending; the typed message and the reply must add exactly two.
        final int before = list.getAdapter().getItemCount();
        ((EditText) preview.getView().findViewById(R.id.compose_message_text)).setText("1");
        preview.getView().findViewById(R.id.send_message_button).performClick();
        AppDriver.settle();
        // the typed message, then the bot's reply
        assertEquals(before + 2, list.getAdapter().getItemCount());
        // A new view holder of view type 0 is bound to the reply's position. The check therefore
        // does not depend on which rows the RecyclerView has laid out.
        final RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Position before is the typed message, and before + 1 is the bot's reply.
        list.getAdapter().bindViewHolder(holder, before + 1);
        final ConversationMessageView reply = (ConversationMessageView) holder.itemView;
        // The reply stands on the incoming side, as a message from the bot.
        assertTrue(reply.getData().getIsIncoming());
        // "1" picks the first item, Opening hours, whose step s2 opens with this text.
        assertTrue(reply.getData().getText().startsWith("We are open 9-17."));
    }

    /** A delay command whose digits are beyond int range is not taken, and the preview goes on. */
    @Test
    public void delayCommandBeyondIntRangeDoesNotCrash() throws Exception {
        final AssistantPreviewFragment preview = openPreview("+15551230002");
        // The delay stored before the command, to compare against afterwards.
        final long delay = BuglePrefs.getAppPrefs().getSMSDelayTime();
        ((EditText) preview.getView().findViewById(R.id.compose_message_text)).setText("sms_delay:99999999999");
        preview.getView().findViewById(R.id.send_message_button).performClick();
        AppDriver.settle();
        // 99999999999 is above Integer.MAX_VALUE (2147483647). The command must leave the stored
        // delay as it was, and the preview must not crash.
        assertEquals(delay, BuglePrefs.getAppPrefs().getSMSDelayTime());
    }
}
