// Stand-in for Play services' SMS Retriever client (a device service this host lacks): while it listens, the next
// SMS that arrives on the device (the platform's SMS-received broadcast) goes to the app as SMS_RETRIEVED_ACTION with
// status SUCCESS and the message's text; when its listening time runs out, with status TIMEOUT.
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    /** How long one start listens for an SMS. */
    private static final long LISTENING_MILLIS = 5 * 60 * 1000L;
    /** The SIM the SMS came in on: the platform's extra, and the retriever's. */
    private static final String SUBSCRIPTION_INDEX = "android.telephony.extra.SUBSCRIPTION_INDEX";
    private static final String EXTRA_SIM_SUBSCRIPTION_ID = "com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID";

    /** The app listens once at a time: a new start replaces the listening before it. */
    private static Listening listening;

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsRetriever() {
        synchronized (SmsRetrieverClient.class) {
            if (listening != null) {
                listening.stop();
            }
            listening = new Listening(context);
        }
        return Tasks.forResult(null);
    }

    private static final class Listening extends BroadcastReceiver implements Runnable {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Listening(Context context) {
            this.context = context;
            // Any SMS gets through here, and receiving it needs the RECEIVE_SMS permission; the
            // real retriever needs no such permission but only hands over messages that hold the
            // app's hash string.
            context.registerReceiver(this, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
            handler.postDelayed(this, LISTENING_MILLIS);
        }

        /** An SMS arrived: its text goes to the app, and listening ends. */
        @Override
        public void onReceive(Context receiving, Intent intent) {
            final SmsMessage[] parts;
            try {
                parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            } catch (RuntimeException e) {
                return;
            }
            if (parts == null || parts.length == 0) {
                return;
            }
            StringBuilder text = new StringBuilder();
            for (SmsMessage part : parts) {
                if (part != null && part.getMessageBody() != null) {
                    text.append(part.getMessageBody());
                }
            }
            stop();
            Intent retrieved = retrieved(CommonStatusCodes.SUCCESS).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text.toString());
            if (intent.hasExtra(SUBSCRIPTION_INDEX)) {
                retrieved.putExtra(EXTRA_SIM_SUBSCRIPTION_ID, intent.getIntExtra(SUBSCRIPTION_INDEX, -1));
            }
            context.sendBroadcast(retrieved);
        }

        /** The listening time ran out. */
        @Override
        public void run() {
            stop();
            context.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT));
        }

        private Intent retrieved(int statusCode) {
            return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.getPackageName())
                    .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        }

        void stop() {
            handler.removeCallbacks(this);
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // the application it listened in is gone (a new one runs)
            }
            synchronized (SmsRetrieverClient.class) {
                if (listening == this) {
                    listening = null;
                }
            }
        }
    }
}
