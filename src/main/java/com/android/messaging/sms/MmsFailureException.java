package com.android.messaging.sms;

/**
 * Thrown when an MMS cannot be prepared for sending.
 */
public class MmsFailureException extends Exception {
    /**
     * The cause holds the I/O or runtime error that stopped the MMS.
     */
    public MmsFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
