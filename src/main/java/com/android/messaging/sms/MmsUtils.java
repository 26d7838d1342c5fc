package com.android.messaging.sms;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.mmslib.InvalidHeaderValueException;
import com.android.messaging.mmslib.pdu.EncodedStringValue;
import com.android.messaging.mmslib.pdu.SendReq;
import com.android.messaging.receiver.SendStatusReceiver;
import com.android.messaging.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * SMS/MMS helpers: sending an SMS through the platform SmsManager, reading a received SMS,
 * building an MMS send request and the telephony thread of a recipient set.
 */
public class MmsUtils {

    /** Trims a subject; an empty one gives null. */
    public static String cleanseMmsSubject(Resources resources, String subject) {
        // A subject that is only whitespace also gives null, so no empty subject header is ever
        // set.
        final String trimmed = subject != null ? subject.trim() : null;
        return TextUtils.isEmpty(trimmed) ? null : trimmed;
    }

    /** The text shown for a failed outgoing message. */
    public static int mapRawStatusToErrorResourceId(int bugleStatus, int rawStatus) {
        return R.string.send_message_failure;
    }

    /** The telephony thread id of the recipients, or -1 when the provider gives none. */
    public static long getOrCreateThreadId(Context context, List<String> recipients) {
        try {
            // The HashSet drops duplicate recipients, so the same set of numbers always maps to
            // the same thread whatever order or repeats it is given in.
            return Telephony.Threads.getOrCreateThreadId(context, new HashSet<>(recipients));
        } catch (RuntimeException e) {
            // Any runtime failure from the provider ends up here, so callers must treat -1 as "no
            // thread" instead of using it as an id.
            LogUtil.e(LogUtil.BUGLE_TAG, "getOrCreateThreadId failed", e);
            return -1;
        }
    }

    /** The sender, the joined text and the error code of a received (possibly multipart) SMS. */
    public static ContentValues parseReceivedSmsMessage(Context context, SmsMessage[] messages, int error) {
        final ContentValues values = new ContentValues();
        final StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            body.append(message.getDisplayMessageBody());
        }
        values.put(Telephony.Sms.ADDRESS, messages[0].getDisplayOriginatingAddress());
        values.put(Telephony.Sms.BODY, body.toString());
        values.put(Telephony.Sms.DATE_SENT, messages[0].getTimestampMillis());
        values.put(Telephony.Sms.ERROR_CODE, error);
        return values;
    }

    /**
     * Builds the MMS send request. Recipients containing "@" go out unchanged; for phone numbers,
     * "+1 (555) 010-0000" becomes "+15550100000/TYPE=PLMN".
     */
    public static SendReq createSendReq(Context context, int subId, String[] recipients, MessageData message,
            boolean requireDeliveryReport, boolean requireReadReport, long expirySeconds, int priority,
            long timestampMillis) throws InvalidHeaderValueException {
        final SendReq sendReq = new SendReq();
        final EncodedStringValue[] to = new EncodedStringValue[recipients.length];
        for (int i = 0; i < recipients.length; i++) {
            // Phone numbers are addressed as "<number>/TYPE=PLMN", e-mail addresses as they are
            to[i] = new EncodedStringValue(recipients[i].contains("@") ? recipients[i]
                    : PhoneNumberUtils.stripSeparators(recipients[i]) + "/TYPE=PLMN");
        }
        sendReq.setTo(to);
        final String subject = cleanseMmsSubject(context.getResources(), message.getMmsSubject());
        // The subject header is set only when the trimmed subject is non-empty.
        if (subject != null) {
            sendReq.setSubject(new EncodedStringValue(subject));
        }
        sendReq.setText(message.getMessageText());
        // The MMS date header is in whole seconds: 1700000000999 ms truncates to 1700000000.
        sendReq.setDate(timestampMillis / 1000L);
        sendReq.setDeliveryReport(requireDeliveryReport);
        sendReq.setReadReport(requireReadReport);
        sendReq.setExpiry(expirySeconds);
        sendReq.setPriority(priority);
        return sendReq;
    }

    /**
     * Sends text to dest on subId, in parts when it does not fit one SMS. The platform's sent
     * result comes back to SendStatusReceiver under requestUri, which passes it on to the listener.
     * No delivery report is requested. Returns false when the platform refused the message; the
     * failure is then reported the same way.
     */
    public static boolean sendSmsMessage(String dest, String text, Uri requestUri, int subId, String serviceCenter,
            boolean requireDeliveryReport, Context context, SmsSender.PendingMessageResultListener listener) {
        if (context == null) {
            // A null context falls back to the application context so the PendingIntent can still
            // be built.
            context = Factory.get().getApplicationContext();
        }
        final Intent sentIntent = new Intent(SendStatusReceiver.SMS_SENT_ACTION, requestUri, context, SendStatusReceiver.class)
                .putExtra(SendStatusReceiver.EXTRA_MESSAGE_ID, requestUri.toString())
                .putExtra(SendStatusReceiver.EXTRA_SUB_ID, subId)
                .putExtra(SendStatusReceiver.EXTRA_RAW_PHONE, dest)
                .putExtra(SendStatusReceiver.EXTRA_RAW_MSG_TEXT, text);
        // mutable: the platform adds its error code to the intent
        final PendingIntent sent = PendingIntent.getBroadcast(context, 0, sentIntent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (listener != null) {
            // The listener is registered before the send so that even an immediate result finds
            // it. A second send with the same uri replaces the first listener.
            SmsSender.sPendingMessagePassResultMap.put(requestUri, listener);
        }
        try {
            // An invalid subscription id sends through the default SIM.
            final SmsManager smsManager = SubscriptionManager.isValidSubscriptionId(subId)
                    ? SmsManager.getSmsManagerForSubscriptionId(subId) : SmsManager.getDefault();
            final ArrayList<String> parts = smsManager.divideMessage(text);
            if (parts.size() > 1) {
                // one result for the whole message: only the last part reports it
                final ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                for (int i = 0; i < parts.size(); i++) {
                    // Every part except the last gets null, so exactly one result broadcast
                    // arrives per message.
                    sentIntents.add(i == parts.size() - 1 ? sent : null);
                }
                smsManager.sendMultipartTextMessage(dest, serviceCenter, parts, sentIntents, null);
            } else {
                smsManager.sendTextMessage(dest, serviceCenter, text, sent, null);
            }
            return true;
        } catch (RuntimeException e) {
            LogUtil.e(LogUtil.BUGLE_TAG, "sendSmsMessage: platform refused the message", e);
            try {
                // A cancelled PendingIntent is ignored here; the method still returns false.
                sent.send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
            } catch (PendingIntent.CanceledException ignored) {
            }
            return false;
        }
    }
}
