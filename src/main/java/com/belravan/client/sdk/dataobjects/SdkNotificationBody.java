package com.belravan.client.sdk.dataobjects;

import org.joda.time.DateTime;

/**
 * Body of an internal API notification: the request's data, an error message when it failed, and
 * the server time it was answered at.
 */
public class SdkNotificationBody {

    private Object data;
    /**
     * Null on success.
     */
    private String errorMessage;
    /**
     * The server time of the answer; set only through setDate.
     */
    private DateTime date;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }
}
