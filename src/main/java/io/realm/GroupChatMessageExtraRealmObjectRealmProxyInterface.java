/*
 * Declares a getter and setter pair for each of the sixteen fields of a message extra, most of
 * them strings.
 */
package io.realm;

public interface GroupChatMessageExtraRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$linkTypeRaw();
    public void realmSet$linkTypeRaw(String value);
    public String realmGet$mediaTypeRaw();
    public void realmSet$mediaTypeRaw(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$localPath();
    public void realmSet$localPath(String value);
    public String realmGet$providerName();
    public void realmSet$providerName(String value);
    public String realmGet$providerUrl();
    public void realmSet$providerUrl(String value);
    /**
     * size is a primitive long, so unlike the string fields it can never read as null.
     */
    public long realmGet$size();
    public void realmSet$size(long value);
    /**
     * Both thumbnail dimensions are primitive floats, so each always carries a numeric value,
     * never null.
     */
    public float realmGet$thumbnailHeight();
    public void realmSet$thumbnailHeight(float value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$localThumbnailPath();
    public void realmSet$localThumbnailPath(String value);
    public float realmGet$thumbnailWidth();
    public void realmSet$thumbnailWidth(float value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$itemTitle();
    public void realmSet$itemTitle(String value);
    public String realmGet$itemDescription();
    public void realmSet$itemDescription(String value);
}
