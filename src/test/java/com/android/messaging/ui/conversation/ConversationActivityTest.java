/*
 * Runs the conversation screen and the main list against the app's SMS data model, with the app
 * set as the default SMS app on subscription 1. Two tests create a conversation directly in the
 * database, open it by id, and send typed text; they then read both what the SMS manager sent and
 * the texts on screen. The third delivers an incoming SMS by broadcast and finds it in the chats
 * list and in its conversation. settle() follows every step that starts background or posted work,
 * and texts() collects visible on-screen text for the assertions.
 */
package com.android.messaging.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.GetOrCreateConversationActionTest;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.DeviceUuidFactory;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    private static final String PHONE = "+16505550123";
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Permissions and the default SMS package are set before any activity starts, since each
        // test builds its screens after this.
        shadowOf(mApp).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(mApp.getPackageName());
        // Subscription 1 is the one whose SmsManager the send test reads back.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        shadowOf(mApp.getPackageManager()).setSystemFeature(
                PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
    }

    /** Text typed in the compose box goes out as SMS and shows in the conversation. */
    @Test
    public void typedTextIsSentAsSmsAndShown() throws Exception {
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        participants.add(ParticipantData.getFromRawPhoneBySimLocale(PHONE,
                ParticipantData.DEFAULT_SELF_SUB_ID));
        // Thread id 7 and the participant make a conversation in the app's own database; its id is
        // what the activity is opened with.
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(
                DataModel.get().getDatabase(), 7L, false, participants, false, false, null);
        final Intent intent = new Intent(mApp, ConversationActivity.class)
                .putExtra(UIIntents.UI_INTENT_EXTRA_CONVERSATION_ID, conversationId);
        final ConversationActivity activity =
                Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.compose_message_text)).setText("See you at five");
        activity.findViewById(R.id.send_message_button).performClick();
        // The compose box is checked empty before settle, so it must be cleared by the click
        // itself, not by later work.
        assertEquals("", ((EditText) activity.findViewById(R.id.compose_message_text)).getText()
                .toString());
        settle();
        final ShadowSmsManager.TextSmsParams sent =
                shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams();
        assertEquals(PHONE, sent.getDestinationAddress());
        assertEquals("See you at five", sent.getText());
        assertTrue(texts(activity.findViewById(android.R.id.list)).contains("See you at five"));
    }

    /** A conversation screen that the system recreates still shows its conversation. */
    @Test
    public void recreatedScreenKeepsItsConversation() throws Exception {
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        participants.add(ParticipantData.getFromRawPhoneBySimLocale(PHONE,
                ParticipantData.DEFAULT_SELF_SUB_ID));
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(
                DataModel.get().getDatabase(), 8L, false, participants, false, false, null);
        final ActivityController<ConversationActivity> controller = Robolectric.buildActivity(
                ConversationActivity.class, new Intent(mApp, ConversationActivity.class)
                        .putExtra(UIIntents.UI_INTENT_EXTRA_CONVERSATION_ID, conversationId)).setup();
        settle();
        ((EditText) controller.get().findViewById(R.id.compose_message_text)).setText("Running late");
        controller.get().findViewById(R.id.send_message_button).performClick();
        settle();
        // recreate() destroys the activity and builds a new one from its saved state; the sent
        // text must still be listed afterwards.
        controller.recreate();
        settle();
        assertTrue(texts(controller.get().findViewById(android.R.id.list)).contains("Running late"));
    }

    /** An SMS delivered to the default SMS app is listed in the chats tab and shown in its conversation. */
    @Test
    public void deliveredSmsIsListedAndShown() throws Exception {
        // Registers the test's threads provider under the mms-sms authority before the SMS
        // arrives.
        Robolectric.setupContentProvider(GetOrCreateConversationActionTest.ThreadsProvider.class, "mms-sms");
        // Stopped in the finally block, so it stops even when an assertion fails.
        final BackendStandIn backend = AppDriver.startBackend();
        try {
            // A guest user is created with the device's time zone id and device UUID before the
            // message is delivered.
            UiUtils.getSdkProxy().createGuestUser(null, 0, ZonedDateTime.now().getZone().getId(),
                    new DeviceUuidFactory(mApp).getDeviceUuid().toString(), false);
            AppDriver.settle();
            BuglePrefs.getAppPrefs().setMeetingsSetup(new MeetingSetup());
            // SMS-DELIVER from PHONE, UCS-2 text
            final byte[] text = "Are you free at five?".getBytes(StandardCharsets.UTF_16BE);
            final ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(new byte[] {0x00, 0x04, 0x0B, (byte) 0x91, 0x61, 0x05, 0x55, 0x05, 0x21, (byte) 0xF3,
                    0x00, 0x08, 0x21, 0x21, 0x41, 0x50, 0x00, 0x00, 0x00, (byte) text.length});
            pdu.write(text);
            // Delivered as an SMS_DELIVER broadcast with the PDU in the pdus array and the 3gpp
            // format.
            mApp.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                    .putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
            settle();
            final Activity main = AppDriver.launchApp();
            settle();
            assertTrue(texts(main.findViewById(android.R.id.content)).contains("Are you free at five?"));
            // Clicking the listed conversation records an intent, which is then built into the
            // conversation screen.
            main.findViewById(R.id.swipeableContent).performClick();
            final ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            assertTrue(texts(conversation.findViewById(android.R.id.list)).contains("Are you free at five?"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Runs the data model's queued actions, then the main thread's work, delayed posts included,
     * giving the loaders' background threads time to answer.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Blocks until the executor runs an empty task; get fails the test with a
            // TimeoutException after 5 seconds.
            DataModel.get().getActionExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
            Thread.sleep(100);
            // Advances the main looper's clock by one second and runs what comes due, so delayed
            // posts run too; five rounds cover up to five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Gathers, depth first, the text of every visible TextView under view, EditTexts included. A
     * hidden TextView adds nothing, but any ViewGroup is walked whatever its visibility, so a
     * visible TextView inside a hidden group is still counted.
     */
    static ArrayList<String> texts(final View view) {
        final ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
