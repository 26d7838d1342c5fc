/*
 * Holds one entry of a media list, text, photo, video or file, with its original and cropped URIs,
 * MIME type, description and photo size, and passes it between components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, with URIs
 * stored as strings. equals compares type and both URIs, plus the description for text items, and
 * hashCode hashes only what identifies each kind.
 */
package com.android.messaging.ui.profile;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class MediaItem implements Parcelable {
    /**
     * Type codes stored in type; items default to TEXT.
     */
    public static final int TEXT = 0;
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;
    public static final int FILE = 3;
    /**
     * Required by Parcelable; each parcel is read back through the parcel constructor.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }

        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }
    };
    private int type = TEXT;
    private Uri uriCropped;
    private Uri uriOrigin;
    private String description;
    private String mimeType;
    private int photoWidth;
    private int photoHeight;

    /**
     * The read order must mirror writeToParcel field by field; a null or empty string read back
     * leaves that URI null.
     */
    public MediaItem(Parcel source) {
        type = source.readInt();
        String cropped = source.readString();
        if (!TextUtils.isEmpty(cropped)) {
            uriCropped = Uri.parse(cropped);
        }
        String origin = source.readString();
        if (!TextUtils.isEmpty(origin)) {
            uriOrigin = Uri.parse(origin);
        }
        mimeType = source.readString();
        description = source.readString();
        photoWidth = source.readInt();
        photoHeight = source.readInt();
    }

    public MediaItem(String description) {
        this.description = description;
    }

    /**
     * Only the original URI is set; cropped URI, MIME type, description and size stay unset until
     * their setters run.
     */
    public MediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Uri getUriCropped() {
        return uriCropped;
    }

    public void setUriCropped(Uri uriCropped) {
        this.uriCropped = uriCropped;
    }

    public Uri getUriOrigin() {
        return uriOrigin;
    }

    public void setUriOrigin(Uri uriOrigin) {
        this.uriOrigin = uriOrigin;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public boolean isVideo() {
        return type == VIDEO;
    }

    public boolean isPhoto() {
        return type == PHOTO;
    }

    public boolean isFile() {
        return type == FILE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // Null URIs are written as null strings so the reader can restore them as null.
        dest.writeString(uriCropped == null ? null : uriCropped.toString());
        dest.writeString(uriOrigin == null ? null : uriOrigin.toString());
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(photoWidth);
        dest.writeInt(photoHeight);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        // Text items are identified by their description, media items by their URIs
        if (type == TEXT) {
            // A text item with a null description hashes to 31.
            return 31 + (description == null ? 0 : description.hashCode());
        }
        // A media item with both URIs null hashes to 31 * 31 = 961.
        int result = 31 + (uriCropped == null ? 0 : uriCropped.hashCode());
        result = 31 * result + (uriOrigin == null ? 0 : uriOrigin.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        if (type != other.type) {
            return false;
        }
        if (!Objects.equals(uriCropped, other.uriCropped)) {
            return false;
        }
        if (!Objects.equals(uriOrigin, other.uriOrigin)) {
            return false;
        }
        // The description counts only for text items, matching hashCode; two photos with the same
        // URIs but different descriptions are equal.
        if (type == TEXT) {
            return Objects.equals(description, other.description);
        }
        return true;
    }

    @Override
    public String toString() {
        // Description, MIME type and photo size are left out of this text.
        return "MediaItem [type=" + type + ", uriCropped=" + uriCropped + ", uriOrigin=" + uriOrigin + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
