/*
 * Pairs raw bytes with the charset that decodes them. getString builds a new String from those
 * bytes on each call.
 */
package com.android.messaging.mmslib.pdu;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A header text with its character set (an MMS Encoded-string-value).
 */
public class EncodedStringValue {
    private final byte[] mData;
    private final Charset mCharset;

    public EncodedStringValue(byte[] data, Charset charset) {
        mData = data;
        mCharset = charset;
    }

    public EncodedStringValue(String text) {
        // Text given as a String is always stored as UTF-8.
        this(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    public String getString() {
        return new String(mData, mCharset);
    }

    public byte[] getTextBytes() {
        // Returns the stored array itself, so changing its contents changes what getString
        // returns.
        return mData;
    }
}
