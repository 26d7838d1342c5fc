/*
 * Declares the getter and setter pairs a proxy exposes for a file attachment record. It covers
 * identifier, raw type, file name and URL, caption, metadata, a video flag with its stream URL,
 * and a thumbnail identifier, file URL and origin file URL. Every value is a String except the
 * boolean isVideo.
 */
package io.realm;

public interface FileAttachmentRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$metadata();
    public void realmSet$metadata(String value);
    public boolean realmGet$isVideo();
    public void realmSet$isVideo(boolean value);
    public String realmGet$videoStreamURL();
    public void realmSet$videoStreamURL(String value);
    public String realmGet$thumbnailIdentifier();
    public void realmSet$thumbnailIdentifier(String value);
    public String realmGet$thumbnailFileUrl();
    public void realmSet$thumbnailFileUrl(String value);
    public String realmGet$thumbnailOriginFileUrl();
    public void realmSet$thumbnailOriginFileUrl(String value);
}
