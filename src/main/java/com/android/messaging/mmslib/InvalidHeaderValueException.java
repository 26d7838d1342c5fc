package com.android.messaging.mmslib;

/**
 * Thrown when an MMS header is given a value its field does not allow.
 */
public class InvalidHeaderValueException extends Exception {
    /**
     * A checked exception: callers must catch or declare it.
     */
    public InvalidHeaderValueException(String message) {
        super(message);
    }
}
