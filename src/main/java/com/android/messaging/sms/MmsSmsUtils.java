package com.android.messaging.sms;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import com.android.messaging.Factory;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;

import java.util.List;
import java.util.Objects;

/**
 * Lookups in the platform SMS/MMS store that the assistant makes around incoming and outgoing
 * messages, and the reset of its call statistics.
 */
public class MmsSmsUtils {
    /** Where the platform keeps RCS chats when the default messenger stores them. */
    private static final Uri RCS_CHAT_URI = Uri.parse("content://im/chat");
    /** PduHeaders.FROM, the sender's row in an MMS address table. */
    private static final int MMS_ADDRESS_FROM = 0x89;

    public interface IMmsSmsProcessResult {
        void onCheckMmsSmsProcessFinished(boolean hasRcsMessages);
    }

    /** A received message found in the store. */
    public static class RCSMsg {
        private final String mMessageGenID;
        private final int mSubId;

        /**
         * The id prefix keeps an SMS and an MMS with the same row id apart.
         */
        RCSMsg(String messageGenID, int subId) {
            mMessageGenID = messageGenID;
            mSubId = subId;
        }

        /** Unique per stored message: "sms_" or "mms_" and its row id. */
        public String getMessageGenID() {
            return mMessageGenID;
        }

        /** The SIM it came in on, -1 when the store does not say. */
        public int getSubId() {
            return mSubId;
        }

        @Override
        public String toString() {
            return mMessageGenID + "@" + mSubId;
        }
    }

    public static boolean isPhoneNumber(String text) {
        // The whole text must match, so a name with digits in it does not count. Null or empty
        // gives false.
        return !TextUtils.isEmpty(text) && Patterns.PHONE.matcher(text).matches();
    }

    /**
     * The date of a message sent to phone after afterTime (ms) whose text is not exceptText, or 0
     * when there is none.
     */
    public static long findAnySentMsgToNumber(String phone, long afterTime, String exceptText) {
        try (Cursor c = resolver().query(Telephony.Sms.Sent.CONTENT_URI,
                new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE},
                Telephony.Sms.DATE + " > ?", new String[] {String.valueOf(afterTime)}, Telephony.Sms.DATE + " DESC")) {
            // Rows come newest first, so the date returned is the latest match. Numbers are
            // compared with PhoneNumberUtils, so different formats of one number still match.
            while (c != null && c.moveToNext()) {
                // With a null exceptText, only sent messages whose body is null are passed over.
                if (PhoneNumberUtils.compare(c.getString(0), phone) && !Objects.equals(c.getString(1), exceptText)) {
                    return c.getLong(2);
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e(LogUtil.BUGLE_TAG, "findAnySentMsgToNumber failed", e);
        }
        return 0;
    }

    /**
     * The newest inbox message from number received since fromTime (ms; null for any time): an
     * SMS with the given text, or any MMS when mms is set. subId (null for any) limits the SIM;
     * messages whose ids are in excludedIds are passed over. Null when none is found.
     */
    public static RCSMsg findMsgInInbox(String number, String text, Integer subId, boolean mms, Long fromTime,
            List<String> excludedIds) {
        final long from = fromTime != null ? fromTime : 0;
        final Uri uri = mms ? Telephony.Mms.Inbox.CONTENT_URI : Telephony.Sms.Inbox.CONTENT_URI;
        // MMS dates are stored in seconds
        final String since = String.valueOf(mms ? from / 1000 : from);
        try (Cursor c = resolver().query(uri, null, Telephony.BaseMmsColumns.DATE + " >= ?", new String[] {since},
                Telephony.BaseMmsColumns.DATE + " DESC")) {
            while (c != null && c.moveToNext()) {
                final long id = c.getLong(c.getColumnIndexOrThrow(Telephony.BaseMmsColumns._ID));
                final int subIdColumn = c.getColumnIndex(Telephony.BaseMmsColumns.SUBSCRIPTION_ID);
                final int msgSubId = subIdColumn >= 0 ? c.getInt(subIdColumn) : -1;
                final String genId = (mms ? "mms_" : "sms_") + id;
                final String address = mms ? mmsSender(id) : c.getString(c.getColumnIndexOrThrow(Telephony.Sms.ADDRESS));
                // subId is unboxed here, so the SIM is compared by value.
                if (!PhoneNumberUtils.compare(address, number) || (subId != null && subId != msgSubId)
                        || (excludedIds != null && excludedIds.contains(genId))) {
                    continue;
                }
                // For an MMS the text is not compared, so the newest MMS from the number matches.
                if (mms || Objects.equals(text, c.getString(c.getColumnIndexOrThrow(Telephony.Sms.BODY)))) {
                    return new RCSMsg(genId, msgSubId);
                }
            }
        } catch (RuntimeException e) {
            // Any failure, including one from the MMS sender lookup, makes the whole search return
            // null.
            LogUtil.e(LogUtil.BUGLE_TAG, "findMsgInInbox failed", e);
        }
        return null;
    }

    private static String mmsSender(long mmsId) {
        final Uri addresses = Uri.parse("content://mms/" + mmsId + "/addr");
        try (Cursor c = resolver().query(addresses, new String[] {Telephony.Mms.Addr.ADDRESS},
                Telephony.Mms.Addr.TYPE + " = " + MMS_ADDRESS_FROM, null, null)) {
            // Null when the MMS has no sender row, and a null address matches no number.
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static void resetUndetectedMissedCalls() {
        UiUtils.getDatabaseProxy().clearAllMissedCallStats();
    }

    public static void resetUndetectedCallsAllTypes() {
        UiUtils.getDatabaseProxy().clearCallAllTypesStats();
    }

    /**
     * Looks on a background thread whether the store holds RCS chats; the answer comes on the main
     * thread.
     */
    public static void checkRCSInboxAsync(IMmsSmsProcessResult result) {
        // Every call starts a new thread. The answer is false when the store is missing or empty.
        new Thread(() -> {
            boolean hasRcs = false;
            try (Cursor c = resolver().query(RCS_CHAT_URI, null, null, null, null)) {
                hasRcs = c != null && c.getCount() > 0;
            } catch (RuntimeException e) {
                LogUtil.d(LogUtil.BUGLE_TAG, "checkRCSInboxAsync: no RCS store " + e);
            }
            final boolean found = hasRcs;
            new Handler(Looper.getMainLooper()).post(() -> result.onCheckMmsSmsProcessFinished(found));
        }).start();
    }

    private static ContentResolver resolver() {
        return Factory.get().getApplicationContext().getContentResolver();
    }
}
