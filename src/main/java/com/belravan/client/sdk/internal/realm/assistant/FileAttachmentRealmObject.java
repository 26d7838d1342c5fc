package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmObject;

/**
 * Realm-persisted attachment. Thumbnail data is kept in three separate fields rather than a linked
 * object, so a missing thumbnail means all three may be null.
 */
public class FileAttachmentRealmObject extends RealmObject {
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Getter is named isVideo while the setter is setVideo, matching the boolean field name
     * isVideo; Realm persists the field, so renaming it changes the schema.
     */
    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * Stream URL is kept apart from fileUrl; it is expected only for videos but nothing here
     * enforces that.
     */
    public String getVideoStreamURL() {
        return videoStreamURL;
    }

    public void setVideoStreamURL(String videoStreamURL) {
        this.videoStreamURL = videoStreamURL;
    }

    /**
     * Stored as an opaque string; any structure must be parsed by the caller.
     */
    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getThumbnailIdentifier() {
        return thumbnailIdentifier;
    }

    public void setThumbnailIdentifier(String thumbnailIdentifier) {
        this.thumbnailIdentifier = thumbnailIdentifier;
    }

    public String getThumbnailFileUrl() {
        return thumbnailFileUrl;
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl) {
        this.thumbnailFileUrl = thumbnailFileUrl;
    }

    public String getThumbnailOriginFileUrl() {
        return thumbnailOriginFileUrl;
    }

    public void setThumbnailOriginFileUrl(String thumbnailOriginFileUrl) {
        this.thumbnailOriginFileUrl = thumbnailOriginFileUrl;
    }

    /**
     * Field declarations define the Realm columns; changing names or types requires a migration.
     */
    private String identifier;
    private String typeRaw;
    private String caption;
    private String fileUrl;
    private String fileName;
    private boolean isVideo;
    private String videoStreamURL;
    private String metadata;
    private String thumbnailIdentifier;
    private String thumbnailFileUrl;
    private String thumbnailOriginFileUrl;
}
