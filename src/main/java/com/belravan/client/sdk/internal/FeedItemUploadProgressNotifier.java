/*
 * Wraps one file's upload progress in a Runnable that, when run, posts an "SdkFileUploadProgress"
 * notification through the owner's proxy. The payload carries the owner's feed item along with the
 * file, its progress value and its index.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.collect.ImmutableMap;

class FeedItemUploadProgressNotifier implements Runnable {

    final FeedItemFilesUploadCallback owner;
    final FileItemToUpload fileToUpload;
    final float progress;
    final int fileIndex;

    FeedItemUploadProgressNotifier(FeedItemFilesUploadCallback owner, FileItemToUpload fileToUpload, float progress, int fileIndex) {
        this.owner = owner;
        this.fileToUpload = fileToUpload;
        this.progress = progress;
        this.fileIndex = fileIndex;
    }

    @Override
    public void run() {
        // The map is built only when run executes, so owner.item is read then and not at
        // construction. Guava's ImmutableMap.Builder rejects null values, so a null item or file
        // makes run throw.
        owner.proxy.sendNotification("SdkFileUploadProgress",
                new ImmutableMap.Builder()
                        .put("feedItem", owner.item)
                        .put("uploadFileItem", fileToUpload)
                        .put("uploadProgress", progress)
                        .put("uploadFileIndex", fileIndex)
                        .build());
    }
}
