package com.android.messaging.sms;

import static com.android.messaging.sms.AssistantHost.CALLER;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.belravan.backend.BackendStandIn;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI footer: queued with WorkManager once an AI reply is sent, sent when the platform runs
 * the work five minutes later. (A class of its own: WorkManager is made once per process.)
 */
@RunWith(RobolectricTestRunner.class)
public class CallAssistantFooterWorkerTest {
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

    @Test
    public void aiReplyIsFollowedByTheFooterFiveMinutesLater() throws Exception {
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT, AssistantHost.AI_INCOMING_BOT);
        AssistantHost.receiveSms(CALLER, "Do you deliver?");
        // Reported sent, as the footer work is queued once an AI reply is sent.
        AssistantHost.awaitSms().delivered();
        // awaitSms waits only about 10 s of looper time, well short of five minutes.
        assertNull("footer before its time", AssistantHost.awaitSms());

        // The WorkManager work runs as a JobScheduler job and is found by its 5-minute delay, give
        // or take a minute.
        assertTrue("no footer work", AssistantHost.runJobDueAfter(Duration.ofMinutes(5)));
        AssistantHost.SentSms footer = AssistantHost.awaitSms();
        assertNotNull("no footer", footer);
        assertTrue(footer.text, footer.text.startsWith(AssistantHost.app().getString(R.string.assistant_ai_prefix)));
        // Recorded so that the footer is sent to this number only once.
        assertTrue(new CallAssistantManager().getCallAssist(CALLER).isHasSentAIFooterOnce());
    }
}
