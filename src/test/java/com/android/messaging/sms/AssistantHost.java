package com.android.messaging.sms;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.messaging.AppDriver;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

/**
 * The phone around the assistant in tests: one UK SIM, the permissions granted, the platform's SMS
 * store, the owner signed up through the SDK against the backend stand-in, and the bots the owner
 * set up (as synced today). Outgoing SMS are read where the platform's SmsManager records them.
 */
public final class AssistantHost {
    public static final String OWNER = "+15551230001";
    public static final String CALLER = "+447700900123";
    /**
     * The one subscription used for the SIM, SmsManager lookups and received-SMS broadcasts. These
     * must all match.
     */
    static final int SUB_ID = 1;

    /** The common SMS bot: answers missed calls with a greeting and a two-item menu, follows up after 30 min. */
    public static final String SMS_BOT = "{'_id':'bot-sms','type':'sms','enabled':true,'add_stop_option':true,"
            + "'reply_to_contacts':true,'reply_to_non_contacts':true,'reply_mode':['default'],"
            + "'greeting_message':'Sorry I missed your call.','followup_enabled':true,'followup_after_min':30,"
            + "'followup_message':'Still need help? Reply 1 or 2.'," + menu("sms") + "}";
    /** The bot answering SMS from numbers with no conversation, with the same menu. */
    public static final String INCOMING_BOT = "{'_id':'bot-in','type':'sms_incoming_messages','enabled':true,'followup_after_min':0,"
            + "'add_stop_option':true,'reply_to_contacts':true,'reply_to_non_contacts':true," + menu("in") + "}";

    /** The incoming bot in AI mode: the backend writes its replies. */
    public static final String AI_INCOMING_BOT = INCOMING_BOT.replace("'enabled':true,", "'enabled':true,'ai_mode':true,");

    private AssistantHost() {
    }

    /**
     * Step names carry the prefix so that two bots' menus stay distinct. For example, menu("sms")
     * starts at sms1, a choice whose two items lead to the outputs sms2 and sms3. The choice is
     * sent numbered, as "1.  Opening hours\n2.  Our address".
     */
    private static String menu(String prefix) {
        return "'start':'" + prefix + "1','steps':{"
                + "'" + prefix + "1':{'name':'" + prefix + "1','type':'choice','opening_message':'How can I help?','items':["
                + "{'label':'Opening hours','next':'" + prefix + "2','enabled':true},"
                + "{'label':'Our address','next':'" + prefix + "3','enabled':true}]},"
                + "'" + prefix + "2':{'name':'" + prefix + "2','type':'output','opening_message':'We are open 9-17.'},"
                + "'" + prefix + "3':{'name':'" + prefix + "3','type':'output','opening_message':'12 Main St.'}}";
    }

    public static ISdkProxy sdk() {
        return UiUtils.getSdkProxy();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the phone up, signs the owner up and stores the bots, given as the server sends them. */
    public static void setUp(BackendStandIn backend, String... bots) throws Exception {
        // These are all granted before any broadcast or SDK call that needs them.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS,
                "android.permission.BROADCAST_SMS");
        // A single active UK subscription, matching the UK number in CALLER.
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(SUB_ID).setCountryIso("gb")
                        .buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(SUB_ID);
        TelephonyManager telephony = app().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("gb");
        // Lookups of the TelephonyManager by SUB_ID return this same shadowed manager with its
        // "gb" SIM.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SUB_ID, telephony);
        // The app's reads and writes of the SMS store land in this provider.
        Robolectric.setupContentProvider(TelephonyTestStore.class, "sms");
        signUp(backend);
        for (String json : bots) {
            // The bot JSON is written with single quotes and turned into double quotes here.
            // Because of that, no bot text may contain an apostrophe.
            CallAssistBot bot = CallAssistBot.from(new Gson().fromJson(json.replace('\'', '"'), Map.class));
            // Each bot is stored both as a bot and as a sync bot.
            UiUtils.getDatabaseProxy().createOrUpdateAssistantBot(bot);
            UiUtils.getDatabaseProxy().createOrUpdateAssistantSyncBot(bot);
        }
        // the settings synced as the engine does each day (with the account's promo footer), then
        // settings, bots and subscription count as synced today
        sdk().refreshApplicationSettings((success, settings) -> { });
        AppDriver.settle();
        // These are set after the refresh has settled, so that each one counts as asked today.
        BuglePrefs.getAppPrefs().setLoadSettingsLastAskTimeTime(System.currentTimeMillis());
        BuglePrefs.getAppPrefs().setAssistantSyncLastAskTime(System.currentTimeMillis());
        BuglePrefs.getAppPrefs().setAssistantPurchaseLastAskTime(System.currentTimeMillis());
    }

    private static void signUp(BackendStandIn backend) throws InterruptedException {
        sdk().sendActivationCode(OWNER, "key-1");
        for (int i = 0; i < 500 && backend.codeSentTo(OWNER) == null; i++) {
            Thread.sleep(10);
        }
        User user = new User();
        user.setFirstName("Dana");
        user.setLastName("Levi");
        user.setPhoneNumber(new PhoneNo(OWNER));
        sdk().authenticateUser(new ActivationData().setUser(user).setActivationCode(backend.codeSentTo(OWNER)), false);
        // Up to 100 settle rounds for the sign-in to finish. The assert then fails if it did not.
        for (int i = 0; i < 100 && sdk().loggedInUser() == null; i++) {
            AppDriver.settle();
        }
        assertNotNull("signed up", sdk().loggedInUser());
        AppDriver.settle();
    }

    /** The call state broadcast the platform sends for a call from number. */
    public static void callState(String number, String state) {
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idled so that the receivers have run before the next state is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call from number that rings and stops before it is answered. */
    public static void missedCall(String number) {
        // Ringing followed by idle, with no off-hook state in between, is a call that was never
        // answered.
        callState(number, TelephonyManager.EXTRA_STATE_RINGING);
        callState(number, TelephonyManager.EXTRA_STATE_IDLE);
    }

    /** An SMS from number, stored in the inbox and broadcast as the platform does. */
    public static void receiveSms(String from, String text) {
        TelephonyTestStore.storeReceived(app(), from, text, SUB_ID);
        // The SMS is stored before the broadcast, as the platform does, so that the receiver finds
        // it in the inbox.
        app().sendBroadcast(TelephonyTestStore.smsReceivedIntent(from, text, SUB_ID));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An SMS the app handed to the platform: its text and the intent the platform reports its result with. */
    public static final class SentSms {
        public final String to;
        public final String text;
        final PendingIntent sentIntent;

        SentSms(String to, String text, PendingIntent sentIntent) {
            this.to = to;
            this.text = text;
            this.sentIntent = sentIntent;
        }

        /** The platform reports the SMS sent. */
        public void delivered() throws PendingIntent.CanceledException {
            // Reports RESULT_OK through the sent intent and runs its receiver.
            sentIntent.send(app(), Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next SMS the app sends, waiting for it while the app works; null when none comes. */
    public static SentSms awaitSms() {
        ShadowSmsManager sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SUB_ID));
        // Up to 100 rounds. Each round advances the main looper 100 ms and sleeps 20 ms, so about
        // 10 s of looper time pass before null is returned.
        for (int i = 0; i < 100; i++) {
            if (sms.getLastSentTextMessageParams() != null) {
                ShadowSmsManager.TextSmsParams p = sms.getLastSentTextMessageParams();
                // Cleared so that the next call does not return the same SMS again.
                sms.clearLastSentTextMessageParams();
                return new SentSms(p.getDestinationAddress(), p.getText(), p.getSentIntent());
            }
            if (sms.getLastSentMultipartTextMessageParams() != null) {
                ShadowSmsManager.TextMultipartParams p = sms.getLastSentMultipartTextMessageParams();
                sms.clearLastSentMultipartTextMessageParams();
                // The parts are joined with no separator. The last part's sent intent stands for
                // the whole message.
                return new SentSms(p.getDestinationAddress(), TextUtils.join("", p.getParts()),
                        p.getSentIntents().get(p.getSentIntents().size() - 1));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /**
     * The platform's JobScheduler starts the app's pending job whose delay is this long (to the
     * minute), as it does once that time has passed; false when there is none.
     */
    @SuppressWarnings("unchecked")
    public static boolean runJobDueAfter(Duration delay) throws Exception {
        for (JobInfo job : app().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // Matches within 60 000 ms. For example, 5 min (300 000 ms) matches a minimum latency
            // from 240 001 to 359 999 ms. The first match wins.
            if (Math.abs(job.getMinLatencyMillis() - delay.toMillis()) < 60_000) {
                Class<? extends JobService> service = (Class<? extends JobService>) Class.forName(job.getService().getClassName());
                // onStartJob is called directly, as the scheduler would call it once the delay had
                // passed.
                Robolectric.setupService(service).onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                        job.getTransientExtras(), null, 0, false, false, false, null, null, null));
                return true;
            }
        }
        return false;
    }
}
