/*
 * Reads the message type, sender and date of a binary MMS PDU from its header fields. parse walks
 * the bytes once with the shared cursor mPos. next and peek read at the cursor, and uintvar,
 * valueLength, longInteger, text and encodedString each decode one value and move the cursor past
 * it. Fields that are not kept are skipped according to their first byte. Reading past the end of
 * the array turns into a null result, not an exception.
 */
package com.android.messaging.mmslib.pdu;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads the headers of a binary MMS PDU as it arrives in a WAP push (OMA-MMS-ENC / WAP-230-WSP
 * encoding): the message type, the sender's address and the date. Parsing stops at Content-Type, where the
 * headers end; other fields are skipped by their generic encoding.
 */
public class PduParser {
    private final byte[] mData;
    /**
     * Index of the next unread byte; every reader only moves it forward.
     */
    private int mPos;

    /**
     * parseContentDisposition concerns the body parts, which this parser does not read.
     */
    public PduParser(byte[] data, boolean parseContentDisposition) {
        mData = data;
    }

    /**
     * Returns null for a PDU that is missing, truncated, or does not start with its message type.
     */
    public GenericPdu parse() {
        if (mData == null || mData.length < 2 || (mData[0] & 0xFF) != PduHeaders.MESSAGE_TYPE) {
            return null;
        }
        try {
            // Byte 0 was checked to be the message-type field, so decoding starts with that
            // field's value at byte 1.
            mPos = 1;
            final GenericPdu pdu = new GenericPdu(next());
            while (mPos < mData.length) {
                final int field = next();
                if (field == PduHeaders.CONTENT_TYPE) {
                    break;
                } else if (field == PduHeaders.DATE) {
                    pdu.setDate(longInteger());
                } else if (field == PduHeaders.FROM) {
                    // From is framed by a Value-length. The end offset is taken before reading
                    // inside the field, and mPos jumps to it afterwards, so an absent-address
                    // token or unread trailing bytes still leave the cursor just after the field.
                    final int end = valueLength() + mPos;
                    if (next() == PduHeaders.FROM_ADDRESS_PRESENT_TOKEN) {
                        // the address without its type suffix ("+15551234/TYPE=PLMN")
                        final String from = encodedString().getString();
                        final int type = from.indexOf("/TYPE=");
                        pdu.setFrom(new EncodedStringValue(type < 0 ? from : from.substring(0, type)));
                    }
                    mPos = end;
                } else if (field >= 0x80) {
                    skipValue();
                } else {
                    skipText();
                    skipValue();
                }
            }
            return pdu;
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    private int next() {
        return mData[mPos++] & 0xFF;
    }

    private int peek() {
        return mData[mPos] & 0xFF;
    }

    private int uintvar() {
        int value = 0;
        int b;
        do {
            b = next();
            // Each byte adds 7 bits, most significant first, and a set top bit means another byte
            // follows. Example: 0x81 0x00 gives 128.
            value = (value << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        if (value < 0) {
            // a length that does not fit an int cannot lie within the PDU
            throw new ArrayIndexOutOfBoundsException(value);
        }
        return value;
    }

    /** Short-length (0-30) or Length-quote (31) followed by a uintvar. */
    private int valueLength() {
        final int first = next();
        // Example: 0x05 gives 5, and 0x1F 0x81 0x00 gives 128.
        return first < 31 ? first : uintvar();
    }

    private long longInteger() {
        // A count byte, then that many bytes in big-endian order. Example: 0x02 0x01 0x00 gives
        // 256.
        final int length = next();
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | next();
        }
        return value;
    }

    private byte[] text() {
        // A leading 0x7F quote byte is dropped. The result runs up to, but not including, the NUL,
        // and the NUL itself is consumed.
        if (peek() == 0x7F) {
            mPos++;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = next()) != 0) {
            out.write(b);
        }
        return out.toByteArray();
    }

    private void skipText() {
        while (next() != 0) {
        }
    }

    /** Text-string, or Value-length Char-set Text-string. */
    private EncodedStringValue encodedString() {
        Charset charset = StandardCharsets.UTF_8;
        // A first byte below 32 starts the Value-length form. The length is read only to move past
        // it. The charset number follows, either as a short integer (top bit set, low 7 bits kept)
        // or as a long integer. Only 3 and 4 change the charset; any other value keeps UTF-8.
        if (peek() < 32) {
            valueLength();
            final int mib = peek() >= 0x80 ? next() & 0x7F : (int) longInteger();
            if (mib == 3) {
                charset = StandardCharsets.US_ASCII;
            } else if (mib == 4) {
                charset = StandardCharsets.ISO_8859_1;
            }
        }
        return new EncodedStringValue(text(), charset);
    }

    private void skipValue() {
        final int first = peek();
        // Below 32, the value is length-prefixed and its bytes are jumped over without reading
        // them. From 32 to 127 it is NUL-ended text. From 128 up it is a single byte.
        if (first < 32) {
            final int length = valueLength();
            mPos += length;
        } else if (first < 128) {
            skipText();
        } else {
            mPos++;
        }
    }
}
