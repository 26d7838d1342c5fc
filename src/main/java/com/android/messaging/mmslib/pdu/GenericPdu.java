package com.android.messaging.mmslib.pdu;

/**
 * The headers every MMS PDU carries: its type, the sender and the date (seconds since the epoch).
 */
public class GenericPdu {
    private final int mMessageType;
    /**
     * Null until setFrom is called.
     */
    private EncodedStringValue mFrom;
    /**
     * Seconds, not milliseconds: 0 until set. A time from currentTimeMillis must be divided by
     * 1000.
     */
    private long mDate;

    public GenericPdu(int messageType) {
        mMessageType = messageType;
    }

    public int getMessageType() {
        return mMessageType;
    }

    public EncodedStringValue getFrom() {
        return mFrom;
    }

    public void setFrom(EncodedStringValue from) {
        mFrom = from;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        mDate = date;
    }
}
