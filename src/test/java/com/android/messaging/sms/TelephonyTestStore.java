package com.android.messaging.sms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The device side of SMS for tests: the platform's SMS store (authority "sms": inbox and sent
 * boxes), and received-SMS broadcasts carrying real GSM SMS-DELIVER PDUs.
 */
public class TelephonyTestStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // An in-memory database, so each provider instance starts with an empty store.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER, sub_id INTEGER, type INTEGER)");
        return true;
    }

    private static int box(Uri uri) {
        // Only a last segment of "sent" selects the sent box. Every other URI, including the bare
        // "sms" one, reads and writes the inbox.
        return "sent".equals(uri.getLastPathSegment()) ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_INBOX;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The box filter is always applied. The caller's selection is put in parentheses so that
        // an OR inside it cannot widen the filter.
        String where = "type = " + box(uri) + (selection != null ? " AND (" + selection + ")" : "");
        return db.query("sms", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The box comes from the URI and overrides any type in values.
        values.put("type", box(uri));
        // The new row id is appended to the URI. SQLiteDatabase.insert gives -1 when the insert
        // fails.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Stores an SMS from `from` in the inbox, as the platform does before it broadcasts it. */
    public static void storeReceived(android.content.Context context, String from, String body, int subId) {
        ContentValues values = new ContentValues();
        values.put("address", from);
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("sub_id", subId);
        context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
    }

    /** The SMS_RECEIVED broadcast of one SMS from `from` (an international number). */
    public static Intent smsReceivedIntent(String from, String body, int subId) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // One PDU per SMS, as a byte[] inside an Object[], as the platform's broadcast carries it.
        intent.putExtra("pdus", new Object[] {deliverPdu(from, body)});
        intent.putExtra("format", "3gpp");
        intent.putExtra("android.telephony.extra.SUBSCRIPTION_INDEX", subId);
        return intent;
    }

    /** A GSM SMS-DELIVER PDU (3GPP TS 23.040) with the text in UCS-2. */
    static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER, no more messages
        // The address length counts digits, not bytes. For example, "+447700900123" gives 12
        // digits, so 12 is written here, followed by 6 bytes.
        pdu.write(digits.length());
        pdu.write(0x91); // international number
        // Digits are packed two to a byte with the second digit in the high nibble. An odd last
        // digit is padded with F, so "123" becomes 0x21, 0xF3.
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write((high << 4) | low);
        }
        pdu.write(0x00); // protocol id
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[] {0x52, 0x10, 0x21, 0x31, 0x00, 0x00, 0x00}, 0, 7); // 2025-01-12 13:00:00 UTC
        // UCS-2 as big-endian UTF-16, two octets per character. The length byte counts octets, so
        // "Hello" gives 10.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
