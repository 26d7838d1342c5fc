package com.android.messaging.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.sms.SmsSender;
import com.android.messaging.util.BuglePrefs;

import java.io.File;
import java.util.Set;

/**
 * Receives the platform's sent result of an assistant SMS or MMS, records it on the assistant
 * state and passes it to the listener the send registered under the request uri.
 */
public class SendStatusReceiver extends BroadcastReceiver {
    public static final String SMS_SENT_ACTION = "com.android.messaging.receiver.SendStatusReceiver.SMS_SENT";
    public static final String MMS_SENT_ACTION = "com.android.messaging.receiver.SendStatusReceiver.MMS_SENT";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_SUB_ID = "sub_id";
    public static final String EXTRA_RAW_PHONE = "raw_phone";
    public static final String EXTRA_RAW_MSG_TEXT = "raw_msg_text";
    private static final String EXTRA_CONTENT_URI = "content_uri";
    /** Added by the platform to the sent intent of an SMS. */
    private static final String EXTRA_ERROR_CODE = "errorCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean isSms = SMS_SENT_ACTION.equals(intent.getAction());
        if (!isSms && !MMS_SENT_ACTION.equals(intent.getAction())) {
            return;
        }
        final int resultCode = getResultCode();
        final int subId = intent.getIntExtra(EXTRA_SUB_ID, -1);
        // SMS results carry an errorCode and MMS results an HTTP status. 0 means neither was
        // given.
        final int error = intent.getIntExtra(isSms ? EXTRA_ERROR_CODE : SmsManager.EXTRA_MMS_HTTP_STATUS, 0);
        if (!isSms) {
            final Uri pdu = intent.getParcelableExtra(EXTRA_CONTENT_URI);
            // Only a file uri is deleted, which covers the temp PDU from MmsSender. Content uris
            // are left in place.
            if (pdu != null && ContentResolver.SCHEME_FILE.equals(pdu.getScheme())) {
                new File(pdu.getPath()).delete();
            }
            // later long texts on this SIM go out as SMS (see CallAssistantManager.sendSMS)
            if (resultCode != Activity.RESULT_OK) {
                final Set<String> failed = BuglePrefs.getAppPrefs().getAssistantMMSFailedSubIds();
                // A send without a sub id is recorded under "-1".
                failed.add(String.valueOf(subId));
                BuglePrefs.getAppPrefs().setAssistantMMSFailedSubIds(failed);
            }
        }
        // The listener is removed from the map, so it is called at most once. It is null when the
        // intent has no data uri or none was registered.
        final SmsSender.PendingMessageResultListener listener =
                intent.getData() != null ? SmsSender.sPendingMessagePassResultMap.remove(intent.getData()) : null;
        CallAssistantManager.onSendSmsResult(new CallAssistantManager(), intent.getStringExtra(EXTRA_RAW_PHONE), subId,
                intent.getStringExtra(EXTRA_RAW_MSG_TEXT), listener, resultCode, error, isSms);
    }
}
