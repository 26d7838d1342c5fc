package com.belravan.client.sdk.model.media;

/**
 * Answer of a single-group chat upload.
 */
public class UploadFileResponse {

    /**
     * Null when Gson finds no "file" key in the answer.
     */
    private UploadedFile file;

    public UploadedFile getFile() {
        return file;
    }
}
