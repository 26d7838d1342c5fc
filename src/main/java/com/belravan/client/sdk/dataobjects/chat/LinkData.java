/*
 * Describes a link preview: title, description, URL, provider, thumbnail size and URL, and a Type.
 * A LinkData is built from a string-keyed content map with from(), copied field by field, or
 * passed between Android components as a Parcelable. hasValidPreviewInfo decides whether enough
 * data is present to show a preview, using Type.isValidLinkType.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class LinkData implements Parcelable {

    private String title;

    private String description;

    private String url;

    private String providerUrl;

    private String providerName;

    private float  thumbnailWidth;

    private float  thumbnailHeight;

    private String thumbnailUrl;

    /**
     * @see Type
     */
    private Type type = Type.NOT_DEFINED;

    public LinkData() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: five strings, two
     * floats, the thumbnail URL, then the type through readValue. Changing either side alone
     * misaligns every later field.
     */
    protected LinkData(Parcel in) {
        title = in.readString();
        description = in.readString();
        url = in.readString();
        providerUrl = in.readString();
        providerName = in.readString();
        thumbnailWidth = in.readFloat();
        thumbnailHeight = in.readFloat();
        thumbnailUrl = in.readString();
        type = (Type) in.readValue(Type.class.getClassLoader());
    }

    /**
     * A shallow copy; the fields are strings, floats and an enum constant, so the copy shares no
     * mutable state with the source.
     */
    public LinkData(LinkData linkData) {
        title = linkData.title;
        description = linkData.description;
        url = linkData.url;
        providerUrl = linkData.providerUrl;
        providerName = linkData.providerName;
        thumbnailWidth = linkData.thumbnailWidth;
        thumbnailHeight = linkData.thumbnailHeight;
        thumbnailUrl = linkData.thumbnailUrl;
        type = linkData.type;
    }

    public LinkData(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public float getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(float thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public float getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(float thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * The map uses snake_case keys. A missing thumbnail width or height becomes 0. The link_type
     * string is resolved with Type.getEnum, so an absent or unknown value becomes NOT_DEFINED
     * rather than failing.
     */
    public static LinkData from(Map<String, Object> contents) {
        LinkData linkData = new LinkData();
        linkData.setTitle(StructContentUtil.getString(contents, "title"));
        linkData.setDescription(StructContentUtil.getString(contents, "description"));
        linkData.setUrl(StructContentUtil.getString(contents, "url"));
        linkData.setProviderUrl(StructContentUtil.getString(contents, "provider_url"));
        linkData.setProviderName(StructContentUtil.getString(contents, "provider_name"));

        Float thumbnailWidth = StructContentUtil.getFloat(contents, "thumbnail_width");
        linkData.setThumbnailWidth(thumbnailWidth != null ? thumbnailWidth : 0);

        Float thumbnailHeight = StructContentUtil.getFloat(contents, "thumbnail_height");
        linkData.setThumbnailHeight(thumbnailHeight != null ? thumbnailHeight : 0);

        linkData.setThumbnailUrl(StructContentUtil.getString(contents, "thumbnail_url"));
        linkData.setType(Type.getEnum(StructContentUtil.getString(contents, "link_type")));

        return linkData;
    }

    public boolean hasValidLinkType() {
        return Type.isValidLinkType(type);
    }

    /**
     * A preview needs a valid type, a non-empty URL, and at least one of title, thumbnail URL or
     * description. For example, type LINK with a URL and only a description passes, while type
     * ERROR fails whatever else is set.
     */
    public boolean hasValidPreviewInfo() {
        return hasValidLinkType() && !Strings.isNullOrEmpty(this.url)
                && (!Strings.isNullOrEmpty(this.title) || !Strings.isNullOrEmpty(this.thumbnailUrl)
                        || !Strings.isNullOrEmpty(this.description));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(providerUrl);
        dest.writeString(providerName);
        dest.writeFloat(thumbnailWidth);
        dest.writeFloat(thumbnailHeight);
        dest.writeString(thumbnailUrl);
        dest.writeValue(type);
    }

    /**
     * Android locates this field by name to recreate LinkData objects from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<LinkData> CREATOR = new Creator<LinkData>() {
                                                      @Override
                                                      public LinkData createFromParcel(
                                                              Parcel in) {
                                                          return new LinkData(
                                                                  in);
                                                      }

                                                      @Override
                                                      public LinkData[] newArray(
                                                              int size) {
                                                          return new LinkData[size];
                                                      }
                                                  };

    /**
     * The SerializedName values are the wire strings Gson reads and writes, and they match the
     * strings passed to each constant. MEDIA is stored as "photo", so its constant name and wire
     * value differ.
     */
    public enum Type {

        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("error")
        ERROR("error"),
        @SerializedName("link")
        LINK("link"),
        @SerializedName("video")
        VIDEO("video"),
        @SerializedName("photo")
        MEDIA("photo"),
        @SerializedName("rich")
        RICH("rich");

        String type;

        private Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matching is against toString(), which is the wire string, ignoring case. For example,
         * "PHOTO" gives MEDIA, but "media" matches nothing and gives NOT_DEFINED, as do null and
         * "".
         */
        public static Type getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (Type linkType : Type.values()) {
                if (linkType.toString().equalsIgnoreCase(type)) {
                    return linkType;
                }
            }
            return NOT_DEFINED;
        }

        /**
         * Null, NOT_DEFINED and ERROR are the only invalid values; LINK, VIDEO, MEDIA and RICH
         * pass.
         */
        public static boolean isValidLinkType(Type linkType) {
            return linkType != null && linkType != Type.NOT_DEFINED && linkType != Type.ERROR;
        }
    }

}
