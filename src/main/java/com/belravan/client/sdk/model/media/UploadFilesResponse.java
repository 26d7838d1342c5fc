package com.belravan.client.sdk.model.media;

import java.util.List;

/**
 * Answer of a chat upload sent to several groups: one stored file per group.
 */
public class UploadFilesResponse {

    /**
     * One entry per target group. Null when the answer has no "files" key.
     */
    private List<UploadedFile> files;

    public List<UploadedFile> getFiles() {
        return files;
    }
}
