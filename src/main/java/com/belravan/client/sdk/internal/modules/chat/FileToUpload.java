/*
 * Plain mutable holder for one upload: a file path, a name, a MIME type, a thumbnail flag and the
 * target group ids. Callers fill it through the setters and through the shared group list.
 */
package com.belravan.client.sdk.internal.modules.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat file (or its thumbnail) to upload to the given groups.
 */
public class FileToUpload {

    private String filePath;
    private String fileName;
    private String mimeType;
    private boolean thumbnail;
    /**
     * Created once and never replaced, so getGroupIds never returns null. Callers add ids through
     * the returned live list, which starts empty.
     */
    private final List<String> groupIds = new ArrayList<>();

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }
}
