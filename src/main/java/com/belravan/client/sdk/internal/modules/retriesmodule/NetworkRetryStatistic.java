/*
 * Mutable record of one failed network attempt: the request URL, HTTP status code and a reason
 * text, which the retry interceptor fills in and stores each time an attempt fails.
 */
package com.belravan.client.sdk.internal.modules.retriesmodule;

public class NetworkRetryStatistic {

    private String extraPath;
    /**
     * Holds the HTTP status, or 0 when the attempt threw instead of producing a response.
     */
    private int failureCode;
    private String failureReason;
    private long elapsedTime;

    public String getExtraPath() {
        return extraPath;
    }

    public void setExtraPath(String extraPath) {
        this.extraPath = extraPath;
    }

    public int getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(int failureCode) {
        this.failureCode = failureCode;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }
}
