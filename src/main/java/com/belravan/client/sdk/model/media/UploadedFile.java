package com.belravan.client.sdk.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * A file the server stored for a chat upload, with the group it was sent to.
 */
public class UploadedFile {

    private String url;
    private String filename;
    private String mime;
    /**
     * Read from group_id. The setter lets a caller assign it after parsing.
     */
    @SerializedName("group_id")
    private String groupId;

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public String getMime() {
        return mime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
