/*
 * Stores one immutable part of a message. A text part has type text/plain and no uri; a media part
 * has a content type and uri but no text. isText and isImage classify a part by its content type
 * alone. Parts travel between components as Parcelables, written and read field by field in the
 * same order.
 */
package com.android.messaging.datamodel.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One part of a message: its text, or an attachment given by content type and uri.
 */
public class MessagePartData implements Parcelable {
    public static final String CONTENT_TYPE_TEXT = "text/plain";

    private final String mText;
    private final String mContentType;
    private final Uri mContentUri;

    protected MessagePartData(final String text, final String contentType, final Uri contentUri) {
        mText = text;
        mContentType = contentType;
        mContentUri = contentUri;
    }

    public static MessagePartData createTextMessagePart(final String text) {
        return new MessagePartData(text, CONTENT_TYPE_TEXT, null);
    }

    public static MessagePartData createMediaMessagePart(final String contentType, final Uri contentUri) {
        return new MessagePartData(null, contentType, contentUri);
    }

    public String getText() {
        return mText;
    }

    public String getContentType() {
        return mContentType;
    }

    public Uri getContentUri() {
        return mContentUri;
    }

    public boolean isText() {
        // Only the content type decides; mText and mContentUri are not looked at.
        return CONTENT_TYPE_TEXT.equals(mContentType);
    }

    public boolean isImage() {
        // A null type is not an image, while a type such as image/png is.
        return mContentType != null && mContentType.startsWith("image/");
    }

    protected MessagePartData(final Parcel in) {
        // Java evaluates the arguments left to right, so the reads take text, type and uri in the
        // order writeToParcel writes them.
        this(in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mText);
        dest.writeString(mContentType);
        dest.writeParcelable(mContentUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessagePartData> CREATOR =
            new Parcelable.Creator<MessagePartData>() {
                @Override
                public MessagePartData createFromParcel(final Parcel in) {
                    return new MessagePartData(in);
                }

                @Override
                public MessagePartData[] newArray(final int size) {
                    return new MessagePartData[size];
                }
            };
}
