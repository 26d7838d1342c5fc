package io.realm;

/**
 * Accessors of a MIME type description, keyed by MIME type.
 */
public interface MimeTypeFileDescriptionRealmObjectRealmProxyInterface {
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$extension();
    public void realmSet$extension(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$mediaTypeRaw();
    public void realmSet$mediaTypeRaw(String value);
}
