package com.belravan.client.sdk.internal.media;

/**
 * Progress of a media conversion; once finished it reports no further progress.
 */
public class ProgressCalculator {

    /**
     * Volatile so a finish set on one thread is seen by the thread reporting progress.
     */
    private volatile boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
