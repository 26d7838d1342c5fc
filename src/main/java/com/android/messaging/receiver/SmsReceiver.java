package com.android.messaging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.android.messaging.datamodel.action.ReceiveSmsMessageAction;
import com.android.messaging.sms.MmsUtils;

/**
 * Reading of the SMS a received-SMS broadcast carries; as the default SMS app's SMS_DELIVER
 * receiver, stores each delivered SMS in the app's conversations.
 */
public class SmsReceiver extends BroadcastReceiver {
    /** The parts of the SMS in the intent, or null when it carries none that parse. */
    public static SmsMessage[] getMessagesFromIntent(Intent intent) {
        // A malformed or empty SMS PDU makes the platform call throw, and that is reported as
        // null.
        try {
            return Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final SmsMessage[] messages = getMessagesFromIntent(intent);
        // Broadcasts with no readable SMS are dropped.
        if (messages != null && messages.length > 0) {
            ReceiveSmsMessageAction.receiveSmsMessage(
                    MmsUtils.parseReceivedSmsMessage(context, messages, 0));
        }
    }
}
