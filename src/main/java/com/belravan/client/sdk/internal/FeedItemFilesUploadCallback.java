/*
 * Pairs an SdkProxy with one SocialFeedItem in plain fields with no behaviour.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;

/**
 * State of an SdkProxy callback, read by the notifier it posts to the main thread.
 */
class FeedItemFilesUploadCallback {
    SdkProxy proxy;
    SocialFeedItem item;
}
