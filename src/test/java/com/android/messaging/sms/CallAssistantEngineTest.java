/*
 * Robolectric tests drive the assistant through AssistantHost. setUp signs in an account with the
 * given bot JSON, missedCall and receiveSms feed the platform's broadcasts, and awaitSms returns
 * the next SMS the app sent, or null when none came. One BackendStandIn serves the whole class; it
 * starts in BeforeClass and stops in AfterClass. The tests check recipients and texts. One of them
 * takes the scheduled follow-up alarm from the shadow AlarmManager and fires it by hand.
 */
package com.android.messaging.sms;

import static com.android.messaging.sms.AssistantHost.CALLER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The call and SMS assistant as the platform drives it: call-state and received-SMS broadcasts in,
 * SMS out through the platform's SmsManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CallAssistantEngineTest {
    /**
     * Static and shared, so every test talks to the server that the Application was started
     * against.
     */
    static BackendStandIn BACKEND;

    /** In the test's process before the Application, which reads the backend's address as it starts the SDK. */
    @BeforeClass
    public static void startBackend() {
        BACKEND = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /**
     * Texts come from the running Application's resources, so the assertions follow whatever those
     * strings hold.
     */
    private static String string(int id) {
        return AssistantHost.app().getString(id);
    }

    @Test
    public void missedCallGetsTheBotsOpeningSms() throws Exception {
        // With only SMS_BOT set up, a missed call is what starts the exchange.
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT);

        AssistantHost.missedCall(CALLER);

        AssistantHost.SentSms sms = AssistantHost.awaitSms();
        assertNotNull("no SMS after the missed call", sms);
        assertEquals(CALLER, sms.to);
        assertTrue(sms.text, sms.text.startsWith("Sorry I missed your call."));
        // Menu items are numbered lines made of a number, a dot and two spaces, joined by
        // newlines.
        assertTrue(sms.text, sms.text.contains("1.  Opening hours\n2.  Our address"));
        // the promo footer the backend made for the account: a link to its mini website
        assertTrue(sms.text, sms.text.endsWith(BACKEND.url() + "/site/" + AssistantHost.sdk().loggedInUser().getId()));

        // the account's own bots, as the engine syncs them from the server, answer a call and the menu's reply
        AssistantHost.sdk().syncAssistantBots(true);
        AppDriver.settle();
        // A number that has not yet been answered, so the reply shows the synced bots rather than
        // the first exchange.
        String other = "+447700900456";
        AssistantHost.missedCall(other);
        String menu = AssistantHost.awaitSms().text;
        assertTrue(menu, menu.startsWith("Hi! How can we help?\n\n1.  Call me back"));
        // The reply "1" picks the first item of that menu, and its step's text comes back.
        AssistantHost.receiveSms(other, "1");
        AssistantHost.SentSms step = AssistantHost.awaitSms();
        assertEquals(other, step.to);
        assertTrue(step.text, step.text.startsWith("We will call you back soon."));
    }

    @Test
    public void answeringTheMenuGetsTheNextStepAndStopPausesTheNumber() throws Exception {
        // INCOMING_BOT is added so that a received SMS, with no missed call first, gets the menu.
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT, AssistantHost.INCOMING_BOT);

        AssistantHost.receiveSms(CALLER, "Hello");
        String menu = AssistantHost.awaitSms().text;
        assertTrue(menu, menu.contains("How can I help?"));

        // Item 1 of the menu leads to the opening-hours step.
        AssistantHost.receiveSms(CALLER, "1");
        String step = AssistantHost.awaitSms().text;
        assertTrue(step, step.startsWith("We are open 9-17."));

        // the number the menu shows for stopping the assistant
        Matcher stop = Pattern.compile("(\\d+)\\.  " + Pattern.quote(string(R.string.stop_assistant_message))).matcher(menu);
        // find must succeed before group(1) is read; otherwise group throws IllegalStateException.
        assertTrue(menu, stop.find());
        AssistantHost.receiveSms(CALLER, stop.group(1));
        String stopped = AssistantHost.awaitSms().text;
        // The resource is a format string. Only the text before its first % placeholder is fixed,
        // so only that prefix is compared.
        assertTrue(stopped, stopped.startsWith(string(R.string.assistant_no_longer_running).split("%")[0]));

        AssistantHost.receiveSms(CALLER, "1");
        // awaitSms returning null is the proof that nothing was sent to the stopped number.
        assertNull("the assistant answered a stopped number", AssistantHost.awaitSms());

        // the start word the stop reply names resumes it (the stop had synced the account's bots from the server)
        AssistantHost.receiveSms(CALLER, string(R.string.start_assistant_message));
        assertNotNull("the start word did not resume the assistant", AssistantHost.awaitSms());
    }

    @Test
    public void menuItemWhoseStepIsMissingIsLeftOut() throws Exception {
        // The replace works only if SMS_BOT holds that exact text, where the first step's item
        // list closes. It adds a third item whose next step, sms9, the test expects to be absent.
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT.replace("]},'sms2'",
                ",{'label':'Directions','next':'sms9','enabled':true}]},'sms2'"));

        AssistantHost.missedCall(CALLER);

        String sms = AssistantHost.awaitSms().text;
        assertTrue(sms, sms.contains("1.  Opening hours\n2.  Our address"));
        assertTrue(sms, !sms.contains("Directions"));
    }

    @Test
    public void followUpAlarmSendsItsSms() throws Exception {
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT);
        AssistantHost.missedCall(CALLER);
        // The first SMS is marked delivered before the alarms are inspected.
        AssistantHost.awaitSms().delivered();

        ShadowAlarmManager alarms = shadowOf(AssistantHost.app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm followUp = alarms.getNextScheduledAlarm();
        assertNotNull("no follow-up scheduled", followUp);
        // The alarm must be at least 29 minutes ahead: 29 × 60,000 ms = 1,740,000 ms after the
        // current time.
        assertTrue(followUp.triggerAtTime >= System.currentTimeMillis() + 29 * 60_000L);
        // The shadow AlarmManager only records alarms, so the test sends the alarm's PendingIntent
        // itself. Idling the main looper then runs the work it posts.
        followUp.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        AssistantHost.SentSms sms = AssistantHost.awaitSms();
        assertEquals(CALLER, sms.to);
        assertEquals("Still need help? Reply 1 or 2.", sms.text);
    }

    @Test
    public void aiModeRepliesWithTheBackendsAnswer() throws Exception {
        // AI_INCOMING_BOT takes the place of the menu bot for received SMS.
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT, AssistantHost.AI_INCOMING_BOT);

        AssistantHost.receiveSms(CALLER, "Do you deliver?");

        AssistantHost.SentSms reply = AssistantHost.awaitSms();
        assertNotNull("no AI reply", reply);
        assertEquals(CALLER, reply.to);
        // The server's answer repeats the message after "You wrote: ", which proves the text
        // reached it and the reply came back.
        assertTrue(reply.text, reply.text.contains("You wrote: Do you deliver?"));
    }
}
