/*
 * Holds the headers of an outgoing request on top of GenericPdu, fixing the message type to
 * send-req and leaving the sender unset. Every setter stores its value as given, except
 * setPriority, which rejects values outside the priority range.
 */
package com.android.messaging.mmslib.pdu;

import com.android.messaging.mmslib.InvalidHeaderValueException;

/**
 * An outgoing MMS (m-send-req): recipients, subject, text body and sending options.
 */
public class SendReq extends GenericPdu {
    /**
     * The array is stored as passed in, and it is null until setTo is called.
     */
    private EncodedStringValue[] mTo;
    private EncodedStringValue mSubject;
    private String mText;
    private boolean mDeliveryReport;
    private boolean mReadReport;
    /**
     * 0 until setExpiry is called.
     */
    private long mExpiry;
    /**
     * The default 0x81 lies inside the range setPriority accepts.
     */
    private int mPriority = PduHeaders.VALUE_NO;

    public SendReq() {
        super(PduHeaders.MESSAGE_TYPE_SEND_REQ);
        setFrom(null);
    }

    public EncodedStringValue[] getTo() {
        return mTo;
    }

    public void setTo(EncodedStringValue[] to) {
        mTo = to;
    }

    public EncodedStringValue getSubject() {
        return mSubject;
    }

    public void setSubject(EncodedStringValue subject) {
        mSubject = subject;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public boolean getDeliveryReport() {
        return mDeliveryReport;
    }

    public void setDeliveryReport(boolean deliveryReport) {
        mDeliveryReport = deliveryReport;
    }

    public boolean getReadReport() {
        return mReadReport;
    }

    public void setReadReport(boolean readReport) {
        mReadReport = readReport;
    }

    /** Seconds, relative to the time the message is sent. */
    public long getExpiry() {
        return mExpiry;
    }

    public void setExpiry(long expiry) {
        mExpiry = expiry;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) throws InvalidHeaderValueException {
        // 0x80 through 0x82 are accepted. A value such as 0x83 throws, and mPriority keeps its
        // previous value.
        if (priority < PduHeaders.PRIORITY_LOW || priority > PduHeaders.PRIORITY_HIGH) {
            throw new InvalidHeaderValueException("Invalid priority: " + priority);
        }
        mPriority = priority;
    }
}
