/*
 * Holds a transfer's progress value and whether it is an upload. Both fields are protected and
 * mutable. The no-argument constructor leaves progress at 0 and the upload flag false.
 */
package com.belravan.client.sdk.dataobjects;

/**
 * Progress of a transfer in percent, and whether it is an upload.
 */
public class Progress {

    protected float progress;
    protected boolean isUpload;

    public Progress() {
    }

    public Progress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    @Override
    public String toString() {
        return "Progress{progress=" + progress + ", isUpload=" + isUpload + '}';
    }
}
