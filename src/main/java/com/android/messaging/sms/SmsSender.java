package com.android.messaging.sms;

import android.net.Uri;
import android.telephony.SmsManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Result plumbing of outgoing assistant SMS/MMS: each send registers its listener under its
 * request uri, and SendStatusReceiver hands the platform's sent result back to it.
 */
public class SmsSender {
    /** Listeners waiting for a sent result, by request uri. */
    public static final Map<Uri, PendingMessageResultListener> sPendingMessagePassResultMap = new ConcurrentHashMap<>();

    /**
     * Implementations are kept in sPendingMessagePassResultMap under their request uri. The
     * ConcurrentHashMap lets senders and the receiver add and take entries without a shared lock.
     */
    public interface PendingMessageResultListener {
        /**
         * resultCode is Activity.RESULT_OK on success, else the SmsManager error; errorCode is the
         * extra error the platform reported; isSms is false for an MMS.
         */
        void onPendingMessageReceivedResult(int resultCode, int errorCode, boolean isSms);
    }

    /**
     * Holds only static helpers for turning stored failure codes into text.
     */
    public static class SendResult {
        /** Offset added to an MMS result code in stored failure codes. */
        private static final int MMS_FAILURE_OFFSET = 10000;

        /**
         * Describes a stored failure code: an SmsManager SMS result, or MMS_FAILURE_OFFSET plus
         * an MMS result. Returns null for a code it does not know.
         */
        public static String getFailureString(int failureCode) {
            // Every MMS code lands here first, whatever result was added to the offset. For
            // example, 10000 + 3 = 10003 gives "MMS failed".
            if (failureCode >= MMS_FAILURE_OFFSET) {
                return "MMS failed";
            }
            switch (failureCode) {
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    return "Generic failure";
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    return "Radio off";
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    return "Message could not be built";
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    return "No service";
                case SmsManager.RESULT_ERROR_LIMIT_EXCEEDED:
                    return "Sending limit exceeded";
                default:
                    // Zero and any unlisted SMS code give null, so callers need a fallback text.
                    return null;
            }
        }
    }
}
