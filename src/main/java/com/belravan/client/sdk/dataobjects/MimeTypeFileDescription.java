/*
 * A MIME type entry with a description, a file extension, a content item type and a chat media
 * type, read from a stored realm object or rebuilt from a Parcel. writeToParcel and CREATOR must
 * keep the same field order: three strings, then the two enum values.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;

public class MimeTypeFileDescription implements Parcelable {

    private String mimeType;
    private String description;
    private String extension;
    private ContentItem.Type type;
    private ChatMessage.MediaType mediaType;

    /**
     * Reads the fields in the exact order writeToParcel writes them. The two enums go through
     * readValue with their own class loaders, so a null written by writeValue comes back as null.
     */
    public static final Creator<MimeTypeFileDescription> CREATOR = new Creator<MimeTypeFileDescription>() {

        @Override
        public MimeTypeFileDescription createFromParcel(Parcel source) {
            MimeTypeFileDescription mimeTypeFileDescription = new MimeTypeFileDescription();
            mimeTypeFileDescription.mimeType = source.readString();
            mimeTypeFileDescription.description = source.readString();
            mimeTypeFileDescription.extension = source.readString();
            mimeTypeFileDescription.type = (ContentItem.Type)source.readValue(ContentItem.Type.class.getClassLoader());
            mimeTypeFileDescription.mediaType = (ChatMessage.MediaType)source.readValue(ChatMessage.MediaType.class.getClassLoader());
            return mimeTypeFileDescription;
        }

        @Override
        public MimeTypeFileDescription[] newArray(int size) {
            return new MimeTypeFileDescription[size];
        }

    };

    /**
     * Private, so instances come from CREATOR or the realm-object constructor, which both set
     * every field.
     */
    private MimeTypeFileDescription() {
    }

    /**
     * Package-private: copies the strings directly and turns the stored raw type strings into
     * enums through each enum's getEnum.
     */
    MimeTypeFileDescription(MimeTypeFileDescriptionRealmObject mimeTypeFileDescriptionRealmObject) {
        mimeType = mimeTypeFileDescriptionRealmObject.getMimeType();
        description = mimeTypeFileDescriptionRealmObject.getDescription();
        extension = mimeTypeFileDescriptionRealmObject.getExtension();
        type = ContentItem.Type.getEnum(mimeTypeFileDescriptionRealmObject.getTypeRaw());
        mediaType = ChatMessage.MediaType.getEnum(mimeTypeFileDescriptionRealmObject.getMediaTypeRaw());
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public ContentItem.Type getType() {
        return type;
    }

    public void setType(ContentItem.Type type) {
        this.type = type;
    }

    public ChatMessage.MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(ChatMessage.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order without the same change in createFromParcel would mix up the fields on
     * read; writeValue also accepts null enums.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeString(this.extension);
        dest.writeValue(this.type);
        dest.writeValue(this.mediaType);
    }
}
