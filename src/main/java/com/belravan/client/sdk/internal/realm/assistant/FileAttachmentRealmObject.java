/*
 * Persists one file attachment as a Realm record. It holds an identifier, a type string, caption,
 * file URL and name, a video flag with a stream URL, and a metadata string. A thumbnail is
 * described by its own identifier and two URLs. The thumbnail is kept as plain fields on the
 * attachment instead of as a linked object, so it is read and written along with the attachment.
 * Public accessors forward to the realmGet$/realmSet$ methods that Realm's proxy subclass
 * overrides for managed objects.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.FileAttachmentRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class FileAttachmentRealmObject extends RealmObject implements FileAttachmentRealmObjectRealmProxyInterface {
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    /**
     * The stored property is named isVideo, so the bean pair is isVideo() and setVideo, while the
     * proxy methods keep the full name realmGet$isVideo and realmSet$isVideo. A rename on either
     * side must keep the proxy names in step with the field.
     */
    public boolean isVideo() {
        return realmGet$isVideo();
    }

    public void setVideo(boolean video) {
        realmSet$isVideo(video);
    }

    /**
     * Returned as stored. Nothing here ties the stream URL to the video flag, so it may be set or
     * null whichever way isVideo reads.
     */
    public String getVideoStreamURL() {
        return realmGet$videoStreamURL();
    }

    public void setVideoStreamURL(String videoStreamURL) {
        realmSet$videoStreamURL(videoStreamURL);
    }

    /**
     * Metadata is kept as one opaque string and is not parsed or checked in this class.
     */
    public String getMetadata() {
        return realmGet$metadata();
    }

    public void setMetadata(String metadata) {
        realmSet$metadata(metadata);
    }

    public String getThumbnailIdentifier() {
        return realmGet$thumbnailIdentifier();
    }

    public void setThumbnailIdentifier(String thumbnailIdentifier) {
        realmSet$thumbnailIdentifier(thumbnailIdentifier);
    }

    public String getThumbnailFileUrl() {
        return realmGet$thumbnailFileUrl();
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl) {
        realmSet$thumbnailFileUrl(thumbnailFileUrl);
    }

    /**
     * This second thumbnail URL is stored beside thumbnailFileUrl. The two are independent
     * strings, and either may be null.
     */
    public String getThumbnailOriginFileUrl() {
        return realmGet$thumbnailOriginFileUrl();
    }

    public void setThumbnailOriginFileUrl(String thumbnailOriginFileUrl) {
        realmSet$thumbnailOriginFileUrl(thumbnailOriginFileUrl);
    }

    /**
     * Each field name is a stored Realm property name, so changing one, or its type, alters the
     * schema.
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

    /**
     * These accessors are the proxy interface the public methods use. A fresh unmanaged instance
     * reads null from each string accessor and false from the video flag.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$typeRaw() { return typeRaw; }
    public void realmSet$typeRaw(String value) { typeRaw = value; }
    public String realmGet$caption() { return caption; }
    public void realmSet$caption(String value) { caption = value; }
    public String realmGet$fileUrl() { return fileUrl; }
    public void realmSet$fileUrl(String value) { fileUrl = value; }
    public String realmGet$fileName() { return fileName; }
    public void realmSet$fileName(String value) { fileName = value; }
    public boolean realmGet$isVideo() { return isVideo; }
    public void realmSet$isVideo(boolean value) { isVideo = value; }
    public String realmGet$videoStreamURL() { return videoStreamURL; }
    public void realmSet$videoStreamURL(String value) { videoStreamURL = value; }
    public String realmGet$metadata() { return metadata; }
    public void realmSet$metadata(String value) { metadata = value; }
    public String realmGet$thumbnailIdentifier() { return thumbnailIdentifier; }
    public void realmSet$thumbnailIdentifier(String value) { thumbnailIdentifier = value; }
    public String realmGet$thumbnailFileUrl() { return thumbnailFileUrl; }
    public void realmSet$thumbnailFileUrl(String value) { thumbnailFileUrl = value; }
    public String realmGet$thumbnailOriginFileUrl() { return thumbnailOriginFileUrl; }
    public void realmSet$thumbnailOriginFileUrl(String value) { thumbnailOriginFileUrl = value; }
}
