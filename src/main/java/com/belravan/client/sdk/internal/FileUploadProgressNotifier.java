/*
 * Wraps one file's upload progress in a Runnable that posts an "SdkFileUploadProgress"
 * notification through the owner's proxy. The payload has no feed item, only the file, its
 * progress value and its index.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.collect.ImmutableMap;

class FileUploadProgressNotifier implements Runnable {
    final FilesUploadCallback owner;
    final FileItemToUpload fileToUpload;
    final float progress;
    final int fileIndex;

    FileUploadProgressNotifier(FilesUploadCallback owner, FileItemToUpload fileToUpload, float progress, int fileIndex) {
        this.owner = owner;
        this.fileToUpload = fileToUpload;
        this.progress = progress;
        this.fileIndex = fileIndex;
    }

    @Override
    public void run() {
        // ImmutableMap.Builder.put throws a NullPointerException on a null value, so a null
        // fileToUpload fails here, inside run.
        owner.proxy.sendNotification("SdkFileUploadProgress",
                new ImmutableMap.Builder()
                        .put("uploadFileItem", fileToUpload)
                        .put("uploadProgress", progress)
                        .put("uploadFileIndex", fileIndex)
                        .build());
    }
}
