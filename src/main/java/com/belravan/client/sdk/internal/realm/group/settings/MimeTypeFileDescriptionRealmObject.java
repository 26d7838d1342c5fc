/*
 * Describes one file type by its MIME type string, a description, an extension and two raw type
 * strings. setupFromSettings fills all five fields at once from a settings map that goes with the
 * MIME type, while the individual setters each change one field. Every path ends in the realmSet$
 * methods, which a managed proxy can override to persist the value.
 */
package com.belravan.client.sdk.internal.realm.group.settings;

import io.realm.MimeTypeFileDescriptionRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Map;

public class MimeTypeFileDescriptionRealmObject extends RealmObject
        implements MimeTypeFileDescriptionRealmObjectRealmProxyInterface {

    private String mimeType;
    private String description;
    private String extension;
    private String typeRaw;
    private String mediaTypeRaw;

    /**
     * Each value is cast to String, so a non-string entry throws ClassCastException, and a null
     * settings map throws NullPointerException on the first get. A missing key sets that field to
     * null for maps that return null on absence, which overwrites any earlier value. For example,
     * a map holding only desc and ext sets those two fields and leaves typeRaw and mediaTypeRaw
     * null, and keys other than desc, ext, type and media_type are ignored.
     */
    public void setupFromSettings(String mimeType, Map<String, ?> settings) {
        realmSet$mimeType(mimeType);
        realmSet$description((String) settings.get("desc"));
        realmSet$extension((String) settings.get("ext"));
        realmSet$typeRaw((String) settings.get("type"));
        realmSet$mediaTypeRaw((String) settings.get("media_type"));
    }

    public String getMimeType() {
        return realmGet$mimeType();
    }

    public void setMimeType(String mimeType) {
        realmSet$mimeType(mimeType);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getExtension() {
        return realmGet$extension();
    }

    public void setExtension(String extension) {
        realmSet$extension(extension);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public String getMediaTypeRaw() {
        return realmGet$mediaTypeRaw();
    }

    public void setMediaTypeRaw(String mediaTypeRaw) {
        realmSet$mediaTypeRaw(mediaTypeRaw);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$extension() {
        return extension;
    }

    @Override
    public String realmGet$mediaTypeRaw() {
        return mediaTypeRaw;
    }

    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public String realmGet$typeRaw() {
        return typeRaw;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$extension(String extension) {
        this.extension = extension;
    }

    @Override
    public void realmSet$mediaTypeRaw(String mediaTypeRaw) {
        this.mediaTypeRaw = mediaTypeRaw;
    }

    @Override
    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void realmSet$typeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }
}
