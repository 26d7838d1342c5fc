/*
 * Wraps a single image URL and converts it to and from an API map, an Android Parcel and thumbnail
 * URIs, with equality decided by the URL alone. ThumbnailVariant supplies the variant codes that
 * select a resized rendition.
 */
package com.belravan.client.sdk.dataobjects.picture;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Locale;
import java.util.Map;

public class Picture implements Parcelable {

    /**
     * Each constant carries the code sent as the "imvar" query parameter; the first group is for
     * JPG sources and the second for PNG.
     */
    public enum ThumbnailVariant {
        // Valid for JPG format
        THUMBNAIL_128_X_128("t128x128_jpg"),
        THUMBNAIL_384_X_384("t384x384_jpg"),
        THUMBNAIL_445_X_250("t445x250_jpg"),
        THUMBNAIL_750_X_560("t750x560_jpg"),
        THUMBNAIL_750("t750x0_jpg_noups"),
        //Valid for PNG format
        THUMBNAIL_PNG_40_X_40("t40x40"),
        THUMBNAIL_PNG_128_X_128("t128x128"),
        THUMBNAIL_PNG_445_X_250("t445x250"),
        THUMBNAIL_PNG_750_X_560("t750x560");

        String text;

        ThumbnailVariant(String text) {
            this.text = text;
        }

        public String getType() {
            return this.text;
        }

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Appends the variant as a query string using US locale formatting, e.g. "img/a" with
         * THUMBNAIL_128_X_128 gives "img/a?imvar=t128x128_jpg"; a null or empty URL gives null.
         */
        public Uri toUri(String urlString) {
            return Strings.isNullOrEmpty(urlString) ? null : Uri.parse(String.format(Locale.US, "%s?imvar=%s", urlString, this.toString()));
        }
    }

    protected String urlString;

    public Picture() {
    }

    public Picture(String urlString) {
        this.urlString = urlString;
    }

    public Picture(Picture toClone) {
        this.urlString = toClone.urlString;
    }

    public String getUrlString() {
        return urlString;
    }

    public Picture setUrlString(String urlString) {
        this.urlString = urlString;
        return this;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("urlString", urlString)
                .toString();
    }

    /**
     * Returns null for a null or empty map; a non-empty map without a usable "url" still returns a
     * Picture whose URL is null.
     */
    public static Picture from(Map<String, Object> dataMap) {
        if (dataMap == null || dataMap.isEmpty()) {
            return null;
        }
        Picture picture = new Picture();

        String urlString = StructContentUtil.getString(dataMap, "url");
        if (!Strings.isNullOrEmpty(urlString)) {
            picture.setUrlString(urlString);
        }
        return picture;
    }

    /**
     * Guava's ImmutableMap rejects null values, so this throws when urlString is null.
     */
    public Map<String, String> to() {
        return new ImmutableMap.Builder<String, String>()
                .put("url", urlString)
                .build();
    }

    /**
     * Delegates the URL and variant to SdkUtils.urlStringToUri rather than to
     * ThumbnailVariant.toUri.
     */
    public Uri toUri(ThumbnailVariant variant) {
        return SdkUtils.urlStringToUri(this.urlString, variant);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Picture picture = (Picture) o;

        // Equality and hash use urlString only, with two null URLs counting as equal.
        return urlString != null ? urlString.equals(picture.urlString) : picture.urlString == null;
    }

    @Override
    public int hashCode() {
        return urlString != null ? urlString.hashCode() : 0;
    }

    // android parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the URL string, which CREATOR passes back to the string constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlString);
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel parcelIn) {
            return new Picture(parcelIn.readString());
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
