package com.android.messaging.receiver;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Reading of the SMS a received-SMS broadcast carries.
 */
public class SmsReceiver {
    /** The parts of the SMS in the intent, or null when it carries none that parse. */
    public static SmsMessage[] getMessagesFromIntent(Intent intent) {
        try {
            return Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
