/*
 * Persists one attachment of a chat message in Realm. It holds raw type strings, a MIME type,
 * remote and local locations for the item and its thumbnail, a size, thumbnail dimensions, and
 * title and description text. Every public getter and setter forwards to its realmGet$ or
 * realmSet$ counterpart. A Realm proxy can then serve a managed object from the database, while an
 * unmanaged one uses the fields directly. The class holds data only and does no conversion,
 * parsing or validation.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageExtraRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * An extra (media, file or link item) attached to a chat message, keyed by identifier.
 */
public class GroupChatMessageExtraRealmObject extends RealmObject implements GroupChatMessageExtraRealmObjectRealmProxyInterface {
    private String identifier;
    /**
     * The three Raw fields keep type values as plain strings. They are not mapped to any typed
     * value in this class, so an unknown or null string is stored unchanged.
     */
    private String linkTypeRaw;
    private String mediaTypeRaw;
    /**
     * Stored as given; nothing here checks it against the file at localPath or url.
     */
    private String mimeType;
    /**
     * Local path and url are independent fields; either can be null, and setting one does not
     * clear or update the other.
     */
    private String localPath;
    /**
     * Provider name and URL are free strings, null until set.
     */
    private String providerName;
    private String providerUrl;
    /**
     * Primitive long, so an unknown size reads as 0 rather than null; no unit is fixed by this
     * class.
     */
    private long size;
    /**
     * Thumbnail width and height are floats defaulting to 0f until set. An aspect ratio computed
     * from an unset thumbnail is a division of zero by zero: for example, 0f / 0f gives NaN.
     */
    private float thumbnailHeight;
    /**
     * Remote thumbnail location, paired with localThumbnailPath; the two are set independently and
     * neither falls back to the other here.
     */
    private String thumbnailUrl;
    private String localThumbnailPath;
    private float thumbnailWidth;
    private String typeRaw;
    private String url;
    /**
     * Free text, null until set and not length-checked.
     */
    private String itemTitle;
    private String itemDescription;

    /**
     * Public accessors route through realmGet$ so that a managed proxy's override is used; reading
     * the field directly would bypass the proxy.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getLinkTypeRaw() {
        return realmGet$linkTypeRaw();
    }

    public void setLinkTypeRaw(String linkTypeRaw) {
        realmSet$linkTypeRaw(linkTypeRaw);
    }

    public String getMediaTypeRaw() {
        return realmGet$mediaTypeRaw();
    }

    public void setMediaTypeRaw(String mediaTypeRaw) {
        realmSet$mediaTypeRaw(mediaTypeRaw);
    }

    public String getMimeType() {
        return realmGet$mimeType();
    }

    public void setMimeType(String mimeType) {
        realmSet$mimeType(mimeType);
    }

    public String getLocalPath() {
        return realmGet$localPath();
    }

    public void setLocalPath(String localPath) {
        realmSet$localPath(localPath);
    }

    public String getProviderName() {
        return realmGet$providerName();
    }

    public void setProviderName(String providerName) {
        realmSet$providerName(providerName);
    }

    public String getProviderUrl() {
        return realmGet$providerUrl();
    }

    public void setProviderUrl(String providerUrl) {
        realmSet$providerUrl(providerUrl);
    }

    /**
     * Returns 0 when no size was ever stored.
     */
    public long getSize() {
        return realmGet$size();
    }

    public void setSize(long size) {
        realmSet$size(size);
    }

    /**
     * Returns 0f when unset, so callers should check it before dividing.
     */
    public float getThumbnailHeight() {
        return realmGet$thumbnailHeight();
    }

    public void setThumbnailHeight(float thumbnailHeight) {
        realmSet$thumbnailHeight(thumbnailHeight);
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        realmSet$thumbnailUrl(thumbnailUrl);
    }

    public String getLocalThumbnailPath() {
        return realmGet$localThumbnailPath();
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        realmSet$localThumbnailPath(localThumbnailPath);
    }

    public float getThumbnailWidth() {
        return realmGet$thumbnailWidth();
    }

    public void setThumbnailWidth(float thumbnailWidth) {
        realmSet$thumbnailWidth(thumbnailWidth);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getItemTitle() {
        return realmGet$itemTitle();
    }

    public void setItemTitle(String itemTitle) {
        realmSet$itemTitle(itemTitle);
    }

    public String getItemDescription() {
        return realmGet$itemDescription();
    }

    public void setItemDescription(String itemDescription) {
        realmSet$itemDescription(itemDescription);
    }

    /**
     * Proxy interface accessors: on an unmanaged instance they simply read and write the private
     * fields, with no validation.
     */
    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$linkTypeRaw() {
        return linkTypeRaw;
    }

    @Override
    public void realmSet$linkTypeRaw(String linkTypeRaw) {
        this.linkTypeRaw = linkTypeRaw;
    }

    @Override
    public String realmGet$mediaTypeRaw() {
        return mediaTypeRaw;
    }

    @Override
    public void realmSet$mediaTypeRaw(String mediaTypeRaw) {
        this.mediaTypeRaw = mediaTypeRaw;
    }

    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String realmGet$providerName() {
        return providerName;
    }

    @Override
    public void realmSet$providerName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String realmGet$providerUrl() {
        return providerUrl;
    }

    @Override
    public void realmSet$providerUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    /**
     * Long rather than int, so values above Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    @Override
    public long realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(long size) {
        this.size = size;
    }

    @Override
    public float realmGet$thumbnailHeight() {
        return thumbnailHeight;
    }

    @Override
    public void realmSet$thumbnailHeight(float thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String realmGet$localThumbnailPath() {
        return localThumbnailPath;
    }

    @Override
    public void realmSet$localThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }

    @Override
    public float realmGet$thumbnailWidth() {
        return thumbnailWidth;
    }

    @Override
    public void realmSet$thumbnailWidth(float thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    @Override
    public String realmGet$typeRaw() {
        return typeRaw;
    }

    @Override
    public void realmSet$typeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$itemTitle() {
        return itemTitle;
    }

    @Override
    public void realmSet$itemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @Override
    public String realmGet$itemDescription() {
        return itemDescription;
    }

    @Override
    public void realmSet$itemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }
}
