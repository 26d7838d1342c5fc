package com.belravan.client.sdk.internal.modules;

/**
 * A file queued by the upload proxies: the item, the local file actually sent, and the listener of
 * its batch. A system-cancellable upload may be cancelled by the SDK itself.
 */
public class PreparedUploadFileItem {

    private FileItemToUpload fileToUpload;
    /**
     * Null until a task sets the file it actually sends. A video item that already has a path
     * skips its copy step.
     */
    private String filePath;
    private UploadFilesProxy.UploadFilesListener listener;
    private boolean systemCancellable;

    public FileItemToUpload getFileToUpload() {
        return fileToUpload;
    }

    public void setFileToUpload(FileItemToUpload fileToUpload) {
        this.fileToUpload = fileToUpload;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public UploadFilesProxy.UploadFilesListener getListener() {
        return listener;
    }

    public void setListener(UploadFilesProxy.UploadFilesListener listener) {
        this.listener = listener;
    }

    public void setSystemCancellable(boolean systemCancellable) {
        this.systemCancellable = systemCancellable;
    }
}
