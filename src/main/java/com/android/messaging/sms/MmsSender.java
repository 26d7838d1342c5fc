/*
 * Turns a SendReq into the bytes of an MMS send request and stores them in a temporary cache file
 * whose uri goes to the platform. compose writes the headers in a fixed order, then a one-part
 * text body. The small writers below encode texts, lengths and integers in the binary forms the
 * headers need.
 */
package com.android.messaging.sms;

import android.content.Context;
import android.net.Uri;

import com.android.messaging.mmslib.pdu.EncodedStringValue;
import com.android.messaging.mmslib.pdu.PduHeaders;
import com.android.messaging.mmslib.pdu.SendReq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes an MMS send request as a binary PDU (OMA-MMS-ENC) for the platform to send.
 */
public class MmsSender {
    private static final int CHARSET_UTF8 = 0x80 | 106;

    /** Writes sendReq, encoded, to a file in the cache directory and returns its uri. */
    public static Uri writePduToTempFile(Context context, SendReq sendReq, int subId) throws MmsFailureException {
        try {
            final File file = File.createTempFile("send." + subId + ".", ".dat", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(compose(sendReq));
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            throw new MmsFailureException("Cannot write MMS PDU", e);
        }
    }

    private static byte[] compose(SendReq req) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PduHeaders.MESSAGE_TYPE);
        out.write(PduHeaders.MESSAGE_TYPE_SEND_REQ);
        out.write(PduHeaders.TRANSACTION_ID);
        // The transaction id is the current time in hexadecimal, so two requests composed in the
        // same millisecond share it.
        text(out, "T" + Long.toHexString(System.currentTimeMillis()));
        out.write(PduHeaders.MMS_VERSION);
        out.write(PduHeaders.MMS_VERSION_1_2);
        out.write(PduHeaders.DATE);
        longInteger(out, req.getDate());
        out.write(PduHeaders.FROM);
        // From is one byte long and holds only the insert-address token, so the sender's address
        // is left for the network to fill in.
        out.write(1);
        out.write(PduHeaders.FROM_INSERT_ADDRESS_TOKEN);
        for (EncodedStringValue to : req.getTo()) {
            out.write(PduHeaders.TO);
            encodedString(out, to);
        }
        if (req.getSubject() != null) {
            out.write(PduHeaders.SUBJECT);
            encodedString(out, req.getSubject());
        }
        out.write(PduHeaders.MESSAGE_CLASS);
        out.write(PduHeaders.MESSAGE_CLASS_PERSONAL);
        // Expiry is a relative token plus a long integer, wrapped in a value length. With an
        // expiry of 0 or less, the header is left out.
        if (req.getExpiry() > 0) {
            final ByteArrayOutputStream expiry = new ByteArrayOutputStream();
            expiry.write(PduHeaders.EXPIRY_RELATIVE_TOKEN);
            longInteger(expiry, req.getExpiry());
            out.write(PduHeaders.EXPIRY);
            valueLength(out, expiry.size());
            out.write(expiry.toByteArray(), 0, expiry.size());
        }
        out.write(PduHeaders.PRIORITY);
        // The priority is written as given, so it must already be a one-byte header value.
        out.write(req.getPriority());
        out.write(PduHeaders.DELIVERY_REPORT);
        out.write(req.getDeliveryReport() ? PduHeaders.VALUE_YES : PduHeaders.VALUE_NO);
        out.write(PduHeaders.READ_REPORT);
        out.write(req.getReadReport() ? PduHeaders.VALUE_YES : PduHeaders.VALUE_NO);
        // application/vnd.wap.multipart.mixed, with one text/plain; charset=utf-8 part
        out.write(PduHeaders.CONTENT_TYPE);
        out.write(0x80 | 0x23);
        final byte[] body = req.getText() != null ? req.getText().getBytes(StandardCharsets.UTF_8) : new byte[0];
        final byte[] partType = {3, (byte) (0x80 | 0x03), (byte) 0x81, (byte) CHARSET_UTF8};
        // The body is the part count, then the header and data lengths of the single part, then
        // the part header and the UTF-8 text. A null text gives an empty part.
        uintvar(out, 1);
        uintvar(out, partType.length);
        uintvar(out, body.length);
        out.write(partType, 0, partType.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String value) {
        final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // A text whose first byte has the top bit set gets a 0x7F byte in front, so it is not read
        // as a one-byte token. The text always ends with a zero byte.
        if (bytes.length > 0 && (bytes[0] & 0xFF) >= 0x80) {
            out.write(0x7F);
        }
        out.write(bytes, 0, bytes.length);
        out.write(0);
    }

    private static void encodedString(ByteArrayOutputStream out, EncodedStringValue value) {
        final byte[] bytes = value.getTextBytes();
        // The length counts the charset byte and the closing zero, so "abc" is written as 5,
        // charset, a, b, c, 0.
        valueLength(out, bytes.length + 2);
        out.write(CHARSET_UTF8);
        out.write(bytes, 0, bytes.length);
        out.write(0);
    }

    private static void valueLength(ByteArrayOutputStream out, int length) {
        // Lengths below 31 take one byte. Longer ones are a 31 byte and a uintvar, so 200 becomes
        // 31, 0x81, 0x48.
        if (length < 31) {
            out.write(length);
        } else {
            out.write(31);
            uintvar(out, length);
        }
    }

    private static void longInteger(ByteArrayOutputStream out, long value) {
        // Writes the byte count, then the value big-endian with leading zero bytes dropped, using
        // at least one byte: 0x1234 gives 2, 0x12, 0x34, and 0 gives 1, 0x00.
        int length = 1;
        while (length < 8 && (value >>> (8 * length)) != 0) {
            length++;
        }
        out.write(length);
        for (int i = length - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    private static void uintvar(ByteArrayOutputStream out, int value) {
        // Finds the highest non-empty 7-bit group, then writes the groups with the top bit set on
        // all but the last: 300 gives 0x82, 0x2C.
        int shift = 28;
        while (shift > 0 && (value >>> shift) == 0) {
            shift -= 7;
        }
        for (; shift > 0; shift -= 7) {
            out.write(0x80 | ((value >>> shift) & 0x7F));
        }
        out.write(value & 0x7F);
    }
}
