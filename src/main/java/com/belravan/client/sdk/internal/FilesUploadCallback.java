/*
 * Holds only an SdkProxy reference; this type has no behaviour.
 */
package com.belravan.client.sdk.internal;

/**
 * State of an SdkProxy callback, read by the notifier it posts to the main thread.
 */
class FilesUploadCallback {
    SdkProxy proxy;
}
